package Controler;

import Model.AnulacionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAnulacion {

    /**
     * Records a cancellation with its reason, operation type and operation number; on failure the
     * message is shown and false is returned.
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
     * Highest cancellation number or 0 when empty or on error; the next number is derived from it
     * by the caller.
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
}
