/*
 * Inserts one self-invoice line into autofactura_detalle, opening the shared connection and
 * closing it in finally. It returns true after the insert and false when no statement is prepared
 * or any step throws.
 */
package Controler;

import Model.Notacredito_detalleVO;

import jdbc.DB;

/**
 * Lines of a self-invoice (table autofactura_detalle, ncd_codigo = ncr_codigo).
 */
public class DAOAutofactura_detalle {

    public static boolean insert(Notacredito_detalleVO detalle) {
        try {
            DB.conecta();
            String sql = "insert into autofactura_detalle (ncd_codigo, ncd_chasis, ncd_detalle, ncd_cantidad, ncd_precio, ncd_0precio, ncd_5precio, ncd_10precio) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // When executeSqlPs leaves no statement, the method returns false without writing;
            // finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, detalle.getNcd_codigo());
            DB.stmt.setString(2, detalle.getNcd_chasis());
            DB.stmt.setString(3, detalle.getNcd_detalle());
            // Quantity is bound as a double, so fractional quantities are stored as given.
            DB.stmt.setDouble(4, detalle.getNcd_cantidad());
            DB.stmt.setDouble(5, detalle.getNcd_precio());
            DB.stmt.setDouble(6, detalle.getNcd_0precio());
            DB.stmt.setDouble(7, detalle.getNcd_5precio());
            DB.stmt.setDouble(8, detalle.getNcd_10precio());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // Errors are only printed; the caller learns of them through the false result.
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
