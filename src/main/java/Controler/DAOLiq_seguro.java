/*
 * Creates, completes and cancels insurance settlement headers. No number is generated here:
 * maxLiqSeguro reports the highest in use, and insert stores whatever number the VO holds.
 * actualizarcodexterno only updates an existing header, so it must follow insert. Each call opens
 * and closes its own connection, prints any error and returns 0 or false.
 */
package Controler;

import Model.Liq_seguroVO;

import jdbc.DB;

/**
 * Settlements of the insurance instalments collected (table liq_seguro); their lines are in liq_seguro_det.
 */
public class DAOLiq_seguro {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int maxLiqSeguro() {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(lqs_nro) as cod from liq_seguro");
            // An empty table gives SQL null, which getInt reads as 0.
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

    public static boolean insert(Liq_seguroVO liq) {
        try {
            DB.conecta();
            String sql = "insert into liq_seguro (lqs_nro, lqs_fecha, lqs_hora, lqs_cantcuota, lqs_montototal, lqs_montogasto, lqs_montoganacia, usuariosct, maquinasct) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // Each write stops and returns false when executeSqlPs leaves DB.stmt null; the
            // finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, liq.getLqs_nro());
            DB.stmt.setString(2, liq.getLqs_fecha());
            DB.stmt.setString(3, liq.getLqs_hora());
            DB.stmt.setInt(4, liq.getLqs_cantcuota());
            DB.stmt.setDouble(5, liq.getLqs_montototal());
            DB.stmt.setDouble(6, liq.getLqs_montogasto());
            DB.stmt.setDouble(7, liq.getLqs_montoganacia());
            DB.stmt.setInt(8, liq.getUsuariosct());
            DB.stmt.setString(9, liq.getMaquinasct());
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
     * Stores the expense and the other income the settlement produced.
     */
    public static boolean actualizarcodexterno(Liq_seguroVO liq) {
        try {
            DB.conecta();
            // Both ids are written together, and the column lqs_otrosingresos takes the VO's
            // lqs_otrosingresosid. An unknown lqs_nro changes no row and still returns true.
            DB.executeSqlPs("update liq_seguro set lqs_gastoid=?, lqs_otrosingresos=? where lqs_nro=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, liq.getLqs_gastoid());
            DB.stmt.setInt(2, liq.getLqs_otrosingresosid());
            DB.stmt.setInt(3, liq.getLqs_nro());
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
     * Marks the settlement deleted.
     */
    public static boolean anularLiquidacion(int codigo) {
        try {
            DB.conecta();
            // Only the header is flagged; its lines are flagged separately by
            // DAOLiq_seguro_det.anularLiquidaciondet with the same number.
            DB.executeSqlPs("update liq_seguro set lqs_borrado=1 where lqs_nro=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, codigo);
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
