/*
 * Runs a select given by the caller on paquetes and turns each row into a PaquetesVO holding its
 * code and description, opening and closing the connection around the query. Errors show a dialog
 * and return null.
 */
package Controler;

import Model.PaquetesVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Hotel packages (table paquetes).
 */
public class DAOPaquetes {

    /**
     * Runs the given select on paquetes; null on error.
     */
    public static List<PaquetesVO> lispaq(String SQL) {
        try {
            DB.conecta();
            List<PaquetesVO> lista = new ArrayList<PaquetesVO>();
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                PaquetesVO paq = new PaquetesVO();
                // The select must return paq_codigo and paq_descripcion, or reading them throws
                // and the method returns null.
                paq.setCodigo(DB.resultset.getInt("paq_codigo"));
                paq.setPaq_descripcion(DB.resultset.getString("paq_descripcion"));
                lista.add(paq);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar paquetes " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
