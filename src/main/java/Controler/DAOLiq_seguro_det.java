/*
 * Adds the lines of an insurance settlement one by one, and flags every line of one settlement as
 * deleted in a single update. Each line carries its settlement number in lqsd_idliqseguro, and
 * that is the value the cancel matches on. Errors are only printed and come back as false.
 */
package Controler;

import Model.Liq_seguro_detVO;

import jdbc.DB;

/**
 * Instalments paid out in an insurance settlement (table liq_seguro_det).
 */
public class DAOLiq_seguro_det {

    public static boolean insert(Liq_seguro_detVO det) {
        try {
            DB.conecta();
            String sql = "insert into liq_seguro_det (lqsd_idliqseguro, lqsd_cliente, lqsd_numcredito, lqsd_nropago, lqsd_nrocuota, lqsd_nrorecibo, lqsd_fecha, lqsd_monto, lqsd_tipo) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // The settlement number is bound first, and the nine values follow the column list in
            // order.
            DB.stmt.setInt(1, det.getLqsd_idliqseguro());
            DB.stmt.setString(2, det.getLqsd_cliente());
            DB.stmt.setInt(3, det.getLqsd_numcredito());
            DB.stmt.setInt(4, det.getLqsd_nropago());
            DB.stmt.setInt(5, det.getLqsd_nrocuota());
            DB.stmt.setInt(6, det.getLqsd_nrorecibo());
            DB.stmt.setString(7, det.getLqsd_fecha());
            DB.stmt.setDouble(8, det.getLqsd_monto());
            DB.stmt.setInt(9, det.getLqsd_tipo());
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
     * Marks the lines of settlement codigo deleted.
     */
    public static boolean anularLiquidaciondet(int codigo) {
        try {
            DB.conecta();
            // One update flags every line of the settlement, however many there are; a number with
            // no lines changes nothing and still returns true.
            DB.executeSqlPs("update liq_seguro_det set lqsd_borrado=1 where lqsd_idliqseguro=?");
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
