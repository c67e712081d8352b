/*
 * Reads reservations through the shared DB helper, building each row from DB.resultset and closing
 * the helper with DB.desconecta in finally; failures show a dialog and give null. LisRes maps many
 * rows to short records with code and dates, and busRes maps one row in full.
 */
package Controler;

import Model.ClienteVO;
import Model.ReservaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Room reservations (table reservas).
 */
public class DAOReservas {

    /**
     * Runs the given select, which names res_codigo, res_diaingreso and res_diasalida; null on
     * error.
     */
    public static List<ReservaVO> LisRes(String SQL) {
        try {
            DB.conecta();
            List<ReservaVO> lista = new ArrayList<ReservaVO>();
            DB.executeSQLQuery(SQL);
            // The caller's select must return these three columns by name; if one is missing the
            // getter throws, so the whole call shows the dialog and returns null.
            while (DB.resultset.next()) {
                ReservaVO res = new ReservaVO();
                res.setCodigo(DB.resultset.getInt("res_codigo"));
                res.setRes_diaingreso(DB.resultset.getString("res_diaingreso"));
                res.setRes_diasalida(DB.resultset.getString("res_diasalida"));
                lista.add(res);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar reservas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the given select on reservas (all columns) and returns its last row; an empty ReservaVO
     * (code 0) when none, null on error.
     */
    public static ReservaVO busRes(String SQL) {
        try {
            DB.conecta();
            // Built before the loop, so a query with no rows still returns it with code 0.
            ReservaVO res = new ReservaVO();
            DB.executeSQLQuery(SQL);
            // Each row overwrites the same object, so only the last row's values are kept.
            while (DB.resultset.next()) {
                res.setCodigo(DB.resultset.getInt("res_codigo"));
                res.setRes_diaingreso(DB.resultset.getString("res_diaingreso"));
                res.setRes_diasalida(DB.resultset.getString("res_diasalida"));
                res.setRes_horaingreso(DB.resultset.getString("res_horaingreso"));
                res.setRes_horasalida(DB.resultset.getString("res_horasalida"));
                res.setRes_cantdias(DB.resultset.getInt("res_cantdias"));
                res.setRes_total(DB.resultset.getDouble("res_total"));
                res.setRes_entregado(DB.resultset.getDouble("res_entregado"));
                // The client in charge holds only the cedula read from res_clienteencargado; no
                // other client field is filled.
                res.setRes_clienteencargado(new ClienteVO());
                res.getRes_clienteencargado().setCedula(DB.resultset.getString("res_clienteencargado"));
            }
            return res;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar reserva " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
