/*
 * Inserts, updates and lists phone-call records in the llamadas table through the shared static
 * jdbc.DB connection and prepared statement. Each method connects, prepares or runs one statement
 * and disconnects in finally. Errors show the exception message in a dialog, print the stack trace
 * and return false, 0 or null.
 */
package Controler;

import Model.LlamadasVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLlamadas {

    /**
     * The record number is computed inside the insert as max(l_nro)+1, the CASE turning the NULL
     * max of an empty table into 0: with no rows the first call gets 1, and with a maximum of 7
     * the next call gets 8. llamada.getCodigo() is not used; the eight placeholders bind date,
     * time, client, user, observation, duration, fixed date and credit in that order.
     */
    public static boolean altaLlamada(LlamadasVO llamada) {
        try {
            DB.conecta();
            String sql = "insert into llamadas (l_nro, l_fecha, l_hora, l_cliente, l_usuario, "
                    + "l_observacion, l_duracion, l_fecfijada, l_credito)"
                    + "values((select (CASE WHEN max(l_nro) isnull THEN 0 ELSE max(l_nro) END)+1  as codigo from llamadas),?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, llamada.getL_fecha());
            DB.stmt.setString(2, llamada.getL_hora());
            DB.stmt.setString(3, llamada.getL_cliente());
            DB.stmt.setInt(4, llamada.getL_usuario());
            DB.stmt.setString(5, llamada.getL_observacion());
            DB.stmt.setString(6, llamada.getL_duracion());
            DB.stmt.setString(7, llamada.getL_fecfijada());
            DB.stmt.setInt(8, llamada.getL_credito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rewrites every column except l_nro and l_credito for the row whose l_nro equals
     * llamada.getCodigo(); true is returned even if no row matches.
     */
    public static boolean modLlamada(LlamadasVO llamada) {
        try {
            DB.conecta();
            String sql = "update llamadas set l_fecha = ?, l_hora =?, "
                    + "l_cliente =?, l_usuario=?, l_observacion=?, l_duracion=?, l_fecfijada=?"
                    + " where l_nro=" + llamada.getCodigo();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, llamada.getL_fecha());
            DB.stmt.setString(2, llamada.getL_hora());
            DB.stmt.setString(3, llamada.getL_cliente());
            DB.stmt.setInt(4, llamada.getL_usuario());
            DB.stmt.setString(5, llamada.getL_observacion());
            DB.stmt.setString(6, llamada.getL_duracion());
            DB.stmt.setString(7, llamada.getL_fecfijada());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest l_nro, or 0 when the table is empty (max is NULL, read as 0) or when the query
     * fails.
     */
    public static int ultCod() {
        try {
            int cod = 0;
            DB.conecta();
            String sql = "select max(l_nro) as codigo from llamadas";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                cod = DB.resultset.getInt("codigo");
            }
            return cod;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The calls made to the client of that cedula, newest first; null on error.
     */
    public static java.util.List<LlamadasVO> listar(String cedula) {
        try {
            DB.conecta();
            java.util.List<LlamadasVO> lista = new java.util.ArrayList<LlamadasVO>();
            // Both sides are trimmed, so a cedula stored or passed with surrounding spaces still
            // matches.
            DB.executeSqlPs("select * from llamadas where trim(l_cliente) = trim(?) order by l_nro desc");
            DB.stmt.setString(1, cedula);
            // Rows are read from a local result set rather than DB.resultset.
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                LlamadasVO l = new LlamadasVO();
                l.setCodigo(rs.getInt("l_nro"));
                l.setL_fecha(rs.getString("l_fecha"));
                l.setL_hora(rs.getString("l_hora"));
                l.setL_cliente(rs.getString("l_cliente"));
                l.setL_usuario(rs.getInt("l_usuario"));
                l.setL_observacion(rs.getString("l_observacion"));
                l.setL_duracion(rs.getString("l_duracion"));
                l.setL_fecfijada(rs.getString("l_fecfijada"));
                l.setL_credito(rs.getInt("l_credito"));
                lista.add(l);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
