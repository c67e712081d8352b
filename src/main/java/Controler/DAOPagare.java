/*
 * Reads and writes rows of pagare through the static DB helper. ultCod reports the highest code,
 * alta inserts a note with a code the caller supplies, modifca rewrites it by that code, and busca
 * finds it by credit number. Each call connects, runs one statement and disconnects in finally.
 * alta and busca also show a Swing dialog on failure; the other two only print the trace.
 */
package Controler;

import Model.PagareVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Promissory notes signed for credits (table pagare).
 */
public class DAOPagare {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int ultCod() {
        // volver stays 0 when the query fails or the table is empty, since getInt reads the SQL
        // NULL of max as 0.
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(pa_codigo) as cod from pagare");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public static boolean alta(PagareVO pagare) {
        try {
            DB.conecta();
            String sql = "insert into pagare (pa_codigo, pa_numcredito, pa_fechavencimiento, pa_interes, pa_nrofactura, pa_cedcodeudor) "
                    + "values (?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // pa_codigo is taken from the object; this class does not generate it.
            DB.stmt.setInt(1, pagare.getCodigo());
            DB.stmt.setInt(2, pagare.getPa_numcredito());
            DB.stmt.setString(3, pagare.getPa_fechavencimiento());
            // Interest and due date are stored as the strings the object holds, with no parsing or
            // format check.
            DB.stmt.setString(4, pagare.getPa_interes());
            DB.stmt.setString(5, pagare.getPa_nrofactura());
            DB.stmt.setString(6, pagare.getPa_cedcodeudor());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pagare " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rewrites the note found by its code.
     */
    public static boolean modifca(PagareVO pagare) {
        try {
            DB.conecta();
            // The key pa_codigo is the sixth placeholder, after the five values. An update that
            // matches no row still returns true.
            DB.executeSqlPs("update pagare set pa_numcredito=?, pa_fechavencimiento=?, pa_interes=?, pa_nrofactura=?, pa_cedcodeudor=? where pa_codigo=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, pagare.getPa_numcredito());
            DB.stmt.setString(2, pagare.getPa_fechavencimiento());
            DB.stmt.setString(3, pagare.getPa_interes());
            DB.stmt.setString(4, pagare.getPa_nrofactura());
            DB.stmt.setString(5, pagare.getPa_cedcodeudor());
            DB.stmt.setInt(6, pagare.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The promissory note of that credit; an empty PagareVO (code 0) when it has none, null on
     * error.
     */
    public static PagareVO busca(int numcredito) {
        try {
            DB.conecta();
            PagareVO pagare = new PagareVO();
            // The lookup is by pa_numcredito, not by code. When several rows share the credit, the
            // loop leaves the last one.
            DB.executeSqlPs("select * from pagare where pa_numcredito=?");
            // DB.stmt is not checked for null here; a null statement throws and ends in the dialog
            // and a null result.
            DB.stmt.setInt(1, numcredito);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                pagare.setCodigo(rs.getInt("pa_codigo"));
                pagare.setPa_numcredito(rs.getInt("pa_numcredito"));
                pagare.setPa_fechavencimiento(rs.getString("pa_fechavencimiento"));
                pagare.setPa_interes(rs.getString("pa_interes"));
                pagare.setPa_nrofactura(rs.getString("pa_nrofactura"));
                pagare.setPa_cedcodeudor(rs.getString("pa_cedcodeudor"));
            }
            return pagare;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pagare " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
