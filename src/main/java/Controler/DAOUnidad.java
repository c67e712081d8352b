package Controler;

import Model.UnidadVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Units of measure (table unidad).
 */
public class DAOUnidad {

    /**
     * Returns an empty UnidadVO (code 0, null description) when the code is not found, and null on
     * error.
     */
    public static UnidadVO buscar(int codigo) {
        try {
            DB.conecta();
            UnidadVO unidad = new UnidadVO();
            DB.executeSqlPs("select * from unidad where und_nro=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                unidad.setCodigo(rs.getInt("und_nro"));
                unidad.setDescripcion(rs.getString("und_descripcion"));
            }
            return unidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar unidad " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
