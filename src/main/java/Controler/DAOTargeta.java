/*
 * Reads card types by number through the shared DB helper, opening it at the start of each method
 * and releasing it with DB.desconecta in finally; errors show a dialog and return null.
 */
package Controler;

import Model.TargetaVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Credit and debit card types (table targeta).
 */
public class DAOTargeta {

    /**
     * Returns an empty TargetaVO (code 0) when the code is not found, and null on error.
     */
    public static TargetaVO buscar(int codigo) {
        try {
            DB.conecta();
            TargetaVO targeta = new TargetaVO();
            // The prepared statement binds the code as a parameter instead of joining it into the
            // text, and its rows are read from the local rs, not DB.resultset.
            DB.executeSqlPs("select * from targeta where tar_nro=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // Each matching row overwrites the same object; with none, the code stays 0.
            while (rs.next()) {
                targeta.setCodigo(rs.getInt("tar_nro"));
                targeta.setDescripcion(rs.getString("tar_descripcion"));
            }
            return targeta;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar targeta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * All card types ordered by number, one new TargetaVO per row; null on error.
     */
    public static List<TargetaVO> listaTargeta() {
        try {
            DB.conecta();
            List<TargetaVO> lista = new ArrayList<TargetaVO>();
            DB.executeSQLQuery("select * from targeta order by tar_nro");
            while (DB.resultset.next()) {
                TargetaVO targeta = new TargetaVO();
                targeta.setCodigo(DB.resultset.getInt("tar_nro"));
                targeta.setDescripcion(DB.resultset.getString("tar_descripcion"));
                lista.add(targeta);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar targetas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
