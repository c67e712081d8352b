/*
 * A salary-liquidation dialog that gathers figures in text fields and prints them through
 * reportLiquidacion, in one of two layouts chosen by the loaded configuration. It also holds
 * helpers that look up a sale instalment and that undo or settle payment records across the
 * pagoventa, clientes, ventacre and vencuota tables. All database work goes through the static DB
 * connection. Each helper calls DB.conecta, then DB.executeSqlPs, then binds any parameters on
 * DB.stmt and executes, so calls must not overlap. Errors are shown in a dialog and printed, not
 * rethrown.
 */
package formularios.Liquidacion;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.VentacoutVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.reportLiquidacion;
import Util.utGen;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad,
        InterfaceAnulacion {

    private JTextField txtAdelantoDolar;
    private JTextField txtCantdias;
    private JTextField txtComiCobros;
    private JTextField txtComiVentas;
    private JTextField txtDescuentoxatraso;
    private JFormattedTextField txtDesde;
    private JTextField txtDeuda;
    private JFormattedTextField txtHasta;
    private JTextField txtMonextra;
    private JTextField txtMonferiado;
    private JTextField txtNomempleado;
    private JTextField txtNumliquidacion;
    private JTextField txtOtrosdescuentos;
    private JTextField txtSueldo;
    private JTextField txtTotalCobrar;
    private JTextField txtTotalComisionGuarani;
    private JTextField txtTotferiado;
    private JTextField txtTothextra;
    private JFormattedTextField txtUltLiquidacion;
    private utGen ut = new utGen();
    private EmpleadoVO emp;
    /**
     * These totals start at zero and are read only by impliquiq2, which formats them with
     * ut.cambDecimal for the summary report.
     */
    private double totpventas;
    private double totpcosto;
    private double totutilidad;
    private double totcomiuti;
    private double saldocomiuti;
    private double totcantitems;
    /**
     * Loaded once when the dialog is built; impliquiq reads its pc_empresa to choose the report
     * layout.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Looks up the non-deleted instalment matching the sale number and instalment number of the
     * given object. If no row matches, it returns a new VentacoutVO that keeps its default field
     * values. It returns null only when an exception is caught, after showing an error. The
     * connection is closed in finally on every path.
     */
    public static VentacoutVO BuscaCuot(VentacoutVO cuotas) {
        try {
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            String busca = "select * from vencuota where vcta_numventa="+cuotas.getNumventa()+" and vcta_borrado=0 and vcta_numcuota="
                    + cuotas.getNumcuota();
            DB.executeSQLQuery(busca);
            // Every matching row is copied into the same object, so if several rows match, the
            // last one read is what is returned.
            while (DB.resultset.next()) {
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // trim() throws a NullPointerException when the column is null. The catch block
                // handles it, so the method returns null in that case.
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago").trim());
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci").trim());
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
            }
            return cuota;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuota de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    private void impliquiq() {
        // The slot order is fixed and must match the positions the report methods read. Moving an
        // entry shifts every field after it on the printout.
        String[] liq = new String[20];
        liq[0] = ut.fechaActual()+" "+ut.getHora();
        // emp must already be set, or this line throws a NullPointerException.
        liq[1] = txtNomempleado.getText() + "    C.I.N.: " + ut.trim(emp.getNumced());
        liq[2] = txtNumliquidacion.getText();
        liq[3] = txtDesde.getText();
        liq[4] = txtHasta.getText();
        liq[5] = txtUltLiquidacion.getText();
        liq[6] = txtTotferiado.getText();
        liq[7] = txtTothextra.getText();
        liq[8] = txtMonferiado.getText();
        liq[9] = txtMonextra.getText();
        liq[10] = txtTotalComisionGuarani.getText();
        liq[11] = txtComiVentas.getText();
        liq[12] = txtComiCobros.getText();
        liq[13] = txtSueldo.getText();
        liq[14] = txtDeuda.getText();
        liq[15] = txtAdelantoDolar.getText();
        liq[16] = txtCantdias.getText();
        liq[17] = txtTotalCobrar.getText();
        liq[18] = txtOtrosdescuentos.getText();
        liq[19] = txtDescuentoxatraso.getText();

        reportLiquidacion l = new reportLiquidacion();
        // A pc_empresa value of 53 selects runReportZap. Any other value uses runReport with the
        // same 20-slot array.
        if (conf.getPc_empresa() != 53) {
            l.runReport(liq);            
        }
        else {
            l.runReportZap(liq);            
        }
    }

    /**
     * Marks one payment row with pven_liquidacion = 2 and stores the current liquidation number.
     * The statement must be prepared before setString binds the number to the single placeholder.
     * Failures are only reported, so callers cannot tell if the row changed.
     */
    private void pagDeudaLiq(int pago) {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_liquidacion = 2, pven_nroliquidacion = ? where pven_nro = "+pago;
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, txtNumliquidacion.getText());
            DB.stmt.executeUpdate();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al liquidar pago por deuda !!!");
            ex.printStackTrace();                        
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Sets the deleted flag on one payment row. It returns true once the update runs and false
     * when an exception is caught.
     */
    private boolean anPago(int numpago) {
        try {
            DB.conecta();
            String SQL = "update pagoventa set pven_borrado = 1 where pven_nro=" + numpago;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular recibo : " + e.getMessage());
            e.printStackTrace();
            return false;

        }
    }

    /**
     * Adds valorreci to the client's balance. For example, a cli_sal of 100000 with valorreci
     * 25000 becomes 125000, and a negative amount lowers the balance. It returns false when the
     * update throws.
     */
    private boolean acDeudacli(String cedula, double valorreci) {
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = cli_sal + " + valorreci + " where cli_cedula=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cedula);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Moves valorreci from the delivered total back into the outstanding balance and clears the
     * cancelled flag. For example, venc_entretot 300000 and venc_saldo 200000 with valorreci 50000
     * become 250000 and 250000. Their sum does not change.
     */
    private void acVencredito(int numcredito, double valorreci) {
        try {
            DB.conecta();
            String SQL = "update ventacre set venc_entretot = venc_entretot - " + valorreci
                    + ", venc_saldo= venc_saldo +" + valorreci + ", venc_cancelado=0  where venc_nro=" + numcredito;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Venta credito : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Takes montoreci off the amount delivered for one instalment, identified by credit number
     * plus instalment number. It then marks that instalment unpaid and blanks its payment date.
     */
    private void acPagcuota(double montoreci, int numcuota, int numcredito) {
        try {
            DB.conecta();
            String SQL = "update vencuota set vcta_entrega = vcta_entrega - " + montoreci
                    + ",vcta_pagado=0,vcta_fechapago='' where vcta_nrocredito=" + numcredito + " and vcta_numcuota=" + numcuota;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar cuotas : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the eight-slot summary: the date range from the text fields, followed by the item
     * count, sale and cost totals, profit, and both commission figures, for runReport2.
     */
    private void impliquiq2() {
        String[] liq = new String[8];
        liq[0] = txtDesde.getText();
        liq[1] = txtHasta.getText();
        liq[2] = ut.cambDecimal(totcantitems);
        liq[3] = ut.cambDecimal(totpventas);
        liq[4] = ut.cambDecimal(totpcosto);
        liq[5] = ut.cambDecimal(totutilidad);
        liq[6] = ut.cambDecimal(totcomiuti);
        liq[7] = ut.cambDecimal(saldocomiuti);

        reportLiquidacion l = new reportLiquidacion();
        l.runReport2(liq);
    }
}
