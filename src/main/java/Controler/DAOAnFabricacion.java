package Controler;

import Model.AnFabricacionVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Years of manufacture (table anfabricacion) on the main database; DAOAnFabricacionPrueba is its twin.
 */
public class DAOAnFabricacion {

    /**
     * Returns an empty AnFabricacionVO (code 0) when the code is not found, and null on error.
     */
    public static AnFabricacionVO buscar1(int codigo) {
        try {
            DB.conecta();
            AnFabricacionVO anho = new AnFabricacionVO();
            DB.executeSqlPs("select * from anfabricacion where anfa_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                anho.setCodigo(rs.getInt("anfa_cod"));
                anho.setAnfa_descripcion(rs.getString("anfa_descripcion").toUpperCase().trim());
            }
            return anho;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar año de fabricacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * All years ordered by description; null on error.
     */
    public static List<AnFabricacionVO> listar() {
        try {
            DB.conecta();
            List<AnFabricacionVO> lista = new ArrayList<AnFabricacionVO>();
            DB.executeSQLQuery("select * from anfabricacion order by anfa_descripcion");
            while (DB.resultset.next()) {
                AnFabricacionVO anho = new AnFabricacionVO();
                anho.setCodigo(DB.resultset.getInt("anfa_cod"));
                anho.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion").toUpperCase().trim());
                lista.add(anho);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar años de fabricacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
