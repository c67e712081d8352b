/*
 * Gives the highest code in use so a caller can choose the next one, and inserts a gain or loss
 * row with every column bound from the VO. Errors are only printed and come back as 0 or false.
 */
package Controler;

import Model.Ganancia_perdidaVO;

import jdbc.DB;

/**
 * Money kept from cancelled down payments, as gain or loss (table ganancia_perdida).
 */
public class DAOGanancia_perdida {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(gse_id) as cod from ganancia_perdida");
            // max over an empty table yields one row holding SQL null, which getInt reads as 0, so
            // an empty table and an error both return 0.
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

    public static boolean insert(Ganancia_perdidaVO ganancia) {
        try {
            DB.conecta();
            String sql = "insert into ganancia_perdida (gse_id, gse_chasis, gse_cedula, gse_monto, gse_moneda, gse_fecha, gse_motivo, gse_borrado, gse_pc, gse_usuario, gse_tipo) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // If executeSqlPs leaves DB.stmt null, the method reports failure without using the
            // statement; the finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            // The parameters follow the column list in order, 1 to 11; the id is whatever the
            // caller put in the VO, and gse_fecha is bound as text.
            DB.stmt.setInt(1, ganancia.getGse_id());
            DB.stmt.setString(2, ganancia.getGse_chasis());
            DB.stmt.setString(3, ganancia.getGse_cedula());
            DB.stmt.setDouble(4, ganancia.getGse_monto());
            DB.stmt.setInt(5, ganancia.getGse_moneda());
            DB.stmt.setString(6, ganancia.getGse_fecha());
            DB.stmt.setString(7, ganancia.getGse_motivo());
            DB.stmt.setInt(8, ganancia.getGse_borrado());
            DB.stmt.setString(9, ganancia.getGse_pc());
            DB.stmt.setInt(10, ganancia.getGse_usuario());
            DB.stmt.setInt(11, ganancia.getGse_tipo());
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
