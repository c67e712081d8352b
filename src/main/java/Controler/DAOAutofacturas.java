/*
 * Reads the next self-invoice code, stores a self-invoice header and annuls one by flag. Each
 * method opens its own connection through DB and closes it in a finally block, reading the
 * statement or result set from DB's static fields after each query call. insert stores the code
 * the NotacreditosVO carries, so the caller sets it first, for example from max(). delete later
 * matches on that same code.
 */
package Controler;

import Model.NotacreditosVO;

import jdbc.DB;

/**
 * Self-invoices issued for vehicles bought from private persons (table autofacturas); their lines are in autofactura_detalle.
 */
public class DAOAutofacturas {

    /**
     * The code for a new self-invoice: the highest stored code plus one (1 for an empty table), 0 on
     * error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            // coalesce turns the null max of an empty table into 0 before the plus one, so the
            // first code is 1. With codes 1 to 7 stored, the result is 8.
            DB.executeSQLQuery("select coalesce(max(ncr_codigo), 0) + 1 as cod from autofacturas");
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

    public static boolean insert(NotacreditosVO autofactura) {
        try {
            DB.conecta();
            String sql = "insert into autofacturas (ncr_codigo, ncr_fecha, ncr_moneda, ncr_cedula, ncr_nrodocumento, ncr_timbrado, ncr_condicion, ncr_empresa, ncr_total, ncr_5total, ncr_10total, ncr_exentatotal, ncr_usuario, ncr_maquina, ncr_borrado) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // A null DB.stmt means no statement was prepared, so the method reports failure. The
            // finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            // Indexes follow the order of the column list above, so moving a column there means
            // renumbering every bind below it.
            DB.stmt.setInt(1, autofactura.getNcr_codigo());
            DB.stmt.setString(2, autofactura.getNcr_fecha());
            DB.stmt.setInt(3, autofactura.getNcr_moneda());
            DB.stmt.setString(4, autofactura.getNcr_cedula());
            DB.stmt.setString(5, autofactura.getNcr_nrodocumento());
            DB.stmt.setString(6, autofactura.getNcr_timbrado());
            DB.stmt.setInt(7, autofactura.getNcr_condicion());
            DB.stmt.setInt(8, autofactura.getNcr_empresa());
            DB.stmt.setDouble(9, autofactura.getNcr_total());
            DB.stmt.setDouble(10, autofactura.getNcr_5total());
            DB.stmt.setDouble(11, autofactura.getNcr_10total());
            DB.stmt.setDouble(12, autofactura.getNcr_exentatotal());
            DB.stmt.setInt(13, autofactura.getNcr_usuario());
            DB.stmt.setString(14, autofactura.getNcr_maquina());
            // The deleted flag is taken from the VO as given. Nothing here forces a new
            // self-invoice to start active.
            DB.stmt.setInt(15, autofactura.getNcr_borrado());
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
     * Annuls the self-invoice: marks it deleted with the user, machine and date given.
     */
    public static boolean delete(NotacreditosVO autofactura) {
        try {
            DB.conecta();
            DB.executeSqlPs("update autofacturas set ncr_borrado=?, ncr_usuarioborrado=?, ncr_maquinaborrado=?, ncr_fechaborrado=? where ncr_codigo=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, autofactura.getNcr_borrado());
            DB.stmt.setInt(2, autofactura.getNcr_usuarioborrado());
            DB.stmt.setString(3, autofactura.getNcr_maquinaborrado());
            DB.stmt.setString(4, autofactura.getNcr_fechaborrado());
            // The code is bound last because it fills the where clause. If no row has that code,
            // executeUpdate changes nothing and the method still returns true.
            DB.stmt.setInt(5, autofactura.getNcr_codigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
