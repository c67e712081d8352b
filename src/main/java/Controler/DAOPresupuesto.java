package Controler;

import Model.PresupuestoVO;
import Model.VentadetVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Quotations (table presupuestocab) and their lines (presupuestodet, prd_nro = pr_nro).
 */
public class DAOPresupuesto {

    /**
     * Highest quotation number, 0 when there is none or on error.
     */
    public static int ultCod() {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(pr_nro) as cod from presupuestocab");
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

    public static boolean alta(PresupuestoVO presupuesto) {
        try {
            DB.conecta();
            String sql = "insert into presupuestocab (pr_nro, pr_fecha, pr_hora, pr_cliente, pr_vendedor, pr_usuario, pr_descuento, pr_total, pr_totalitem, pr_cdolar, pr_creal, pr_cpeso, pr_ceuro) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, presupuesto.getCodigo());
            DB.stmt.setString(2, presupuesto.getPr_fecha());
            DB.stmt.setString(3, presupuesto.getPr_hora());
            DB.stmt.setString(4, presupuesto.getPr_cliente().getCedula());
            DB.stmt.setInt(5, presupuesto.getPr_vendedor());
            DB.stmt.setInt(6, presupuesto.getPr_usuario());
            DB.stmt.setDouble(7, presupuesto.getPr_descuento());
            DB.stmt.setDouble(8, presupuesto.getPr_total());
            DB.stmt.setDouble(9, presupuesto.getPr_totalitem());
            DB.stmt.setDouble(10, presupuesto.getPr_cotizaciondia().getDolarventa());
            DB.stmt.setDouble(11, presupuesto.getPr_cotizaciondia().getRealventa());
            DB.stmt.setDouble(12, presupuesto.getPr_cotizaciondia().getPesoventa());
            DB.stmt.setDouble(13, presupuesto.getPr_cotizaciondia().getEuroventa());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar presupuesto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores one line of the quotation detalle.getCodigo().
     */
    public static boolean altaDetpresupuesto(VentadetVO detalle) {
        try {
            DB.conecta();
            String sql = "insert into presupuestodet (prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total) "
                    + "values (?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, detalle.getCodigo());
            DB.stmt.setString(2, detalle.getProducto().getCodorigen());
            DB.stmt.setDouble(3, detalle.getCantidad());
            DB.stmt.setInt(4, detalle.getUnidadventa().getCodigo());
            DB.stmt.setDouble(5, detalle.getPrecioventa());
            DB.stmt.setDouble(6, detalle.getDescuentoitem());
            DB.stmt.setDouble(7, detalle.getTotalitem());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de presupuesto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
