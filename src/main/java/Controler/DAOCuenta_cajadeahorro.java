/*
 * Creates, updates and looks up client savings accounts through the static DB helper, whose shared
 * stmt and resultset each method uses between DB.conecta and DB.desconecta in finally. max reads
 * the highest id, and insert writes a whole Cuenta_cajadeahorroVO with the id it carries. modify
 * adds amounts to the stored balances, and buscaCuenta_cajadeahorro finds the live account of one
 * cedula.
 */
package Controler;

import Model.Cuenta_cajadeahorroVO;

import java.sql.ResultSet;

import jdbc.DB;

/**
 * Savings accounts of clients (table cuenta_cajadeahorro); the movements are in caja_ahorro.
 */
public class DAOCuenta_cajadeahorro {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            // On an empty table, max still returns one row holding SQL NULL, which getInt reads as
            // 0. So the result is 0 in that case as well as on error.
            DB.executeSQLQuery("select max(ccj_id) as cod from cuenta_cajadeahorro");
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

    /**
     * Writes every column from the VO, the id included, so the caller must supply ccj_id. Returns
     * false when DB.stmt is null or any step throws.
     */
    public static boolean insert(Cuenta_cajadeahorroVO cuenta) {
        try {
            DB.conecta();
            String sql = "insert into cuenta_cajadeahorro (ccj_id, ccj_cliente, ccj_fechacreacion, ccj_estado, ccj_saldodolares, ccj_saldoguaranies, ccj_detallecuenta, ccj_borrado) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, cuenta.getCcj_id());
            DB.stmt.setString(2, cuenta.getCcj_cliente());
            DB.stmt.setString(3, cuenta.getCcj_fechacreacion());
            DB.stmt.setInt(4, cuenta.getCcj_estado());
            DB.stmt.setDouble(5, cuenta.getCcj_saldodolares());
            DB.stmt.setDouble(6, cuenta.getCcj_saldoguaranies());
            DB.stmt.setString(7, cuenta.getCcj_detallecuenta());
            DB.stmt.setInt(8, cuenta.getCcj_borrado());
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
     * Adds the deposit held in the two balances of cuenta to the account's balances and stores its
     * detail; the account is found by ccj_id.
     */
    public static boolean modify(Cuenta_cajadeahorroVO cuenta) {
        try {
            DB.conecta();
            // Balances are incremented, not replaced: with 100 dollars stored and 25 in the VO,
            // the row ends at 125, and 0 leaves it unchanged. Detail, state and borrado are
            // overwritten from the VO.
            DB.executeSqlPs("update cuenta_cajadeahorro set ccj_saldodolares=ccj_saldodolares+?, "
                    + "ccj_saldoguaranies=ccj_saldoguaranies+?, ccj_detallecuenta=?, ccj_estado=?, ccj_borrado=? where ccj_id=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setDouble(1, cuenta.getCcj_saldodolares());
            DB.stmt.setDouble(2, cuenta.getCcj_saldoguaranies());
            DB.stmt.setString(3, cuenta.getCcj_detallecuenta());
            DB.stmt.setInt(4, cuenta.getCcj_estado());
            DB.stmt.setInt(5, cuenta.getCcj_borrado());
            DB.stmt.setInt(6, cuenta.getCcj_id());
            // Returns true once the update runs, even if no account has that ccj_id, since the row
            // count is not read.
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
     * The client's account (by cedula), or an empty Cuenta_cajadeahorroVO (id 0) when the client has
     * none; null on error.
     */
    public static Cuenta_cajadeahorroVO buscaCuenta_cajadeahorro(String cedula) {
        try {
            DB.conecta();
            Cuenta_cajadeahorroVO cuenta = new Cuenta_cajadeahorroVO();
            // Only accounts with ccj_borrado 0 match, and only the first row read is used. The VO
            // gets id, client and the two balances; its other fields keep their defaults.
            DB.executeSqlPs("select * from cuenta_cajadeahorro where ccj_cliente=? and ccj_borrado=0");
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cuenta.setCcj_id(rs.getInt("ccj_id"));
                cuenta.setCcj_cliente(rs.getString("ccj_cliente"));
                cuenta.setCcj_saldodolares(rs.getDouble("ccj_saldodolares"));
                cuenta.setCcj_saldoguaranies(rs.getDouble("ccj_saldoguaranies"));
            }
            return cuenta;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
