/*
 * Adds a fixed asset after checking that no other asset that isn't deleted uses its code, all
 * within one connection that the finally block closes.
 */
package Controler;

import Model.BienVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Fixed assets (table bien).
 */
public class DAOBien {

    /**
     * Adds the asset, active and not deleted; its id is the highest stored plus one. A code that
     * another asset not deleted already has is refused.
     */
    public static boolean alta(BienVO bien) {
        try {
            DB.conecta();
            // Both sides are trimmed and upper-cased, so ' ab1' and 'AB1' count as the same code.
            // Assets with bie_borrado other than 0 are ignored, so their codes can be used again.
            DB.executeSqlPs("select count(*) from bien where upper(trim(bie_codigo)) = upper(trim(?)) and bie_borrado = 0");
            DB.stmt.setString(1, bien.getBie_codigo());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next() && DB.resultset.getInt(1) > 0) {
                JOptionPane.showMessageDialog(null, "Ya existe un bien con ese codigo");
                return false;
            }
            // The id is worked out inside the insert as max plus one, or 1 for an empty table.
            // bie_baja and bie_borrado are fixed at 0.
            DB.executeSqlPs("insert into bien (bie_id, bie_codigo, bie_descripcion, bie_fechaingreso, bie_moneda, bie_valorinicial, "
                    + "bie_valortasado, bie_deposito, bie_observacion, bie_usuariocarga, bie_baja, bie_borrado) "
                    + "values (coalesce((select max(bie_id) from bien), 0) + 1, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0)");
            // Code, description and observation are stored trimmed and upper-cased to match the
            // duplicate check. A null in any of them throws, is shown in the dialog and returns
            // false.
            DB.stmt.setString(1, bien.getBie_codigo().trim().toUpperCase());
            DB.stmt.setString(2, bien.getDescripcion().trim().toUpperCase());
            DB.stmt.setString(3, bien.getFechaingreso());
            DB.stmt.setInt(4, bien.getMoneda());
            DB.stmt.setDouble(5, bien.getValorinicial());
            DB.stmt.setDouble(6, bien.getValortasado());
            DB.stmt.setInt(7, bien.getDeposito());
            DB.stmt.setString(8, bien.getObservacion().trim().toUpperCase());
            DB.stmt.setInt(9, bien.getUsuario());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar bien " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
