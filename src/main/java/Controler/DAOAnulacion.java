/*
 * Records cancellations in the anulacion table through the DB helper and reads them back. alta
 * stores a row whose an_nro the caller supplies, ultCod gives the current highest number, and
 * listar returns one user's records within a date range. Each method connects, uses DB's shared
 * statement and disconnects in finally. Errors show a dialog and return false, 0 or null.
 */
package Controler;

import Model.AnulacionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAnulacion {

    /**
     * The dialog shows only the exception message. Parameters 1 to 8 follow the column order of
     * the insert.
     */
    public static boolean alta(AnulacionVO anulacion) {
        try {
            DB.conecta();
            String SQL="insert into anulacion (an_nro, an_motivo, an_operacion, an_numoperacio, "
                +"an_usuario, an_fecha, an_hora, an_pc)values(?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(SQL);
            DB.stmt.setInt(1, anulacion.getCodigo());
            DB.stmt.setString(2, anulacion.getMotivo());
            DB.stmt.setInt(3, anulacion.getOperacion());
            DB.stmt.setInt(4, anulacion.getNumoperacion());
            DB.stmt.setInt(5, anulacion.getUsuario());
            DB.stmt.setString(6, anulacion.getFecha());
            DB.stmt.setString(7, anulacion.getHora());
            DB.stmt.setString(8, anulacion.getPc());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar anulacion : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * An empty table or an error both give 0, because a NULL maximum reads as 0 through getInt.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(an_nro) as codigo from anulacion";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }

            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar anulacion " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The cancellations recorded by the user between the two dates (dd/MM/yyyy), newest first;
     * null on error.
     */
    public static java.util.List<AnulacionVO> listar(int usuario, String desde, String hasta) {
        try {
            DB.conecta();
            java.util.List<AnulacionVO> lista = new java.util.ArrayList<AnulacionVO>();
            // an_fecha is stored as text and converted with to_date for the comparison. BETWEEN
            // includes both endpoints, so records dated on desde or on hasta are listed. The user
            // and both dates are bound parameters.
            DB.executeSqlPs("select * from anulacion where an_usuario = ? and to_date(an_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') "
                    + "and to_date(?, 'dd/MM/yyyy') order by an_nro desc");
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, desde);
            DB.stmt.setString(3, hasta);
            // Rows are read from the prepared statement's own ResultSet, not from DB.resultset.
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                AnulacionVO an = new AnulacionVO();
                an.setCodigo(rs.getInt("an_nro"));
                an.setMotivo(rs.getString("an_motivo"));
                an.setOperacion(rs.getInt("an_operacion"));
                an.setNumoperacion(rs.getInt("an_numoperacio"));
                an.setUsuario(rs.getInt("an_usuario"));
                an.setFecha(rs.getString("an_fecha"));
                an.setHora(rs.getString("an_hora"));
                an.setPc(rs.getString("an_pc"));
                lista.add(an);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar anulaciones " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
