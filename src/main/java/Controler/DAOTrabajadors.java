/*
 * Lists the workers not marked deleted, ordered by name, through the shared DB helper, closing it
 * with DB.desconecta in finally.
 */
package Controler;

import Model.TrabajadorsVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Workers of the steering-wheel shop (table trabajadors).
 */
public class DAOTrabajadors {

    /**
     * The workers not deleted, by name.
     */
    public static List<TrabajadorsVO> listarTrabajadors() {
        try {
            DB.conecta();
            List<TrabajadorsVO> lista = new ArrayList<TrabajadorsVO>();
            DB.executeSQLQuery("select * from trabajadors where tra_borrado = 0 order by tra_nombre");
            while (DB.resultset.next()) {
                // Id, name and observation are copied as stored, without trimming.
                TrabajadorsVO tra = new TrabajadorsVO();
                tra.setTra_id(DB.resultset.getInt("tra_id"));
                tra.setTra_nombre(DB.resultset.getString("tra_nombre"));
                tra.setTra_observacion(DB.resultset.getString("tra_observacion"));
                lista.add(tra);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar trabajadores " + e);
            e.printStackTrace();
            // On error the dialog is shown and an empty list is returned, so callers never receive
            // null.
            return new ArrayList<TrabajadorsVO>();
        } finally {
            DB.desconecta();
        }
    }
}
