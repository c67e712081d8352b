/*
 * Loads every collection state, ordered by id, as a list of id and description pairs, for callers
 * that show or choose a venc_cobrar value.
 */
package Controler;

import Model.EstadocobranzaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Collection states of a credit (table estadocobranza, the value of venc_cobrar).
 */
public class DAOEstadoCobranza {

    public static List<EstadocobranzaVO> listarEstadocobranza() {
        try {
            DB.conecta();
            List<EstadocobranzaVO> lista = new ArrayList<EstadocobranzaVO>();
            DB.executeSQLQuery("select * from estadocobranza order by id");
            while (DB.resultset.next()) {
                EstadocobranzaVO estado = new EstadocobranzaVO();
                estado.setId(DB.resultset.getInt("id"));
                estado.setDescripcion(DB.resultset.getString("descripcion"));
                lista.add(estado);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar estados de cobranza " + e);
            e.printStackTrace();
            // On error the user sees a dialog and gets an empty list rather than null, so callers
            // can iterate the result without a check.
            return new ArrayList<EstadocobranzaVO>();
        } finally {
            DB.desconecta();
        }
    }
}
