/*
 * Lists product brands by running a select supplied by the caller over DB's static result set.
 */
package Controler;

import Model.Prod_marcaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Product brands (table prod_marca).
 */
public class DAOProdmarca {

    /**
     * Runs the given select on prod_marca; null on error.
     */
    public static List<Prod_marcaVO> lisMarca(String SQL) {
        try {
            DB.conecta();
            List<Prod_marcaVO> lista = new ArrayList<Prod_marcaVO>();
            // The SQL runs exactly as given. Its rows must carry m_cod and m_descripcion;
            // otherwise reading them throws, and the method shows a dialog and returns null.
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                Prod_marcaVO marca = new Prod_marcaVO();
                marca.setCodigo(DB.resultset.getInt("m_cod"));
                marca.setDescripcion(DB.resultset.getString("m_descripcion"));
                lista.add(marca);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
