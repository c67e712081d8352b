/*
 * Turns a caller-built select on the clock-in table into a list of MarcacionesVO, copying only the
 * columns present in the result. The query runs through the shared DB helper, whose static
 * resultset holds the rows. The connection is closed in finally on every path, including the error
 * path, which shows a Swing dialog and yields null.
 */
package Controler;

import Model.MarcacionesVO;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Employees' clock-in records (table marcaciones).
 */
public class DAOMarcacion {

    /**
     * Runs the given select on marcaciones and returns its rows, reading only the mc_ columns it
     * names (the callers' selects name different ones); null on error.
     */
    public static List<MarcacionesVO> busLisMarcacion(String SQL) {
        try {
            DB.conecta();
            List<MarcacionesVO> lista = new ArrayList<MarcacionesVO>();
            DB.executeSQLQuery(SQL);
            // Holds the lower-cased column labels of the result. Labels reflect any alias in the
            // select, and lower-casing lets the lookups below match whatever case the driver
            // reports.
            Set<String> c = new HashSet<String>();
            ResultSetMetaData md = DB.resultset.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                c.add(md.getColumnLabel(i).toLowerCase());
            }
            while (DB.resultset.next()) {
                MarcacionesVO mar = new MarcacionesVO();
                // Each field is read only when its column is in the set, because asking the
                // ResultSet for a column it lacks throws and would end the whole listing in the
                // catch.
                if (c.contains("mc_fecha")) mar.setMc_fecha(DB.resultset.getString("mc_fecha"));
                if (c.contains("mc_inghora1")) mar.setMc_inghora1(DB.resultset.getString("mc_inghora1"));
                if (c.contains("mc_salhora1")) mar.setMc_salhora1(DB.resultset.getString("mc_salhora1"));
                if (c.contains("mc_horaextra")) mar.setMc_horaextra(DB.resultset.getString("mc_horaextra"));
                if (c.contains("mc_ingmin")) mar.setMc_ingmin(DB.resultset.getString("mc_ingmin"));
                if (c.contains("mc_salmin")) mar.setMc_salmin(DB.resultset.getString("mc_salmin"));
                // getInt returns 0 for a SQL null, so a null mc_feriado or mc_justificacion reads
                // as 0.
                if (c.contains("mc_feriado")) mar.setMc_feriado(DB.resultset.getInt("mc_feriado"));
                if (c.contains("mc_justificacion")) mar.setMc_justificacion(DB.resultset.getInt("mc_justificacion"));
                lista.add(mar);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar marcaciones " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
