/*
 * Backs a salary settlement dialog whose static widgets and running totals are shared by static
 * routines that print, list and annul settlements. impliquiq and impliquiq2 copy field values into
 * positional string arrays for reportLiquidacion. carLiquidaciones builds a filtered query, fills
 * modelo2 and list, and shows per-currency totals. anLiquidacion reverses a selected settlement.
 * It marks its advances deleted, undoes each debt payment through anPago, acDeudacli, acVencredito
 * and acPagcuota, then detaches linked rows in several tables. Database routines share DB's static
 * connection and statement, so DB.conecta must run before DB.executeSqlPs and before any use of
 * DB.stmt.
 */
package formularios.Liquidacion;
import Controler.DAOLiquidaciones;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.LiquidacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.VentacoutVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportLiquidacion;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Salary settlement dialog. Holds the form's shared fields and the routines
 * that load, print, annul and update settlement records, pending payments,
 * credit sales and installments in the database.
 */
public class FormLiquidacionSalarios extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * The widgets are static, so the static routines below read and write them directly. They have
     * no initializer and stay null until assigned, so they must be set before any routine that
     * reads them runs.
     */
    public static JComboBox cmbDeposito;
    public static JCheckBox jCheckBox1;
    public static JTable tabla2;
    public static JTextField txtAdelantoDolar;
    public static JTextField txtCantdias;
    public static JTextField txtCodVendedor;
    public static JTextField txtComiCobros;
    public static JTextField txtComiVentas;
    public static JTextField txtDescuentoxatraso;
    public static JFormattedTextField txtDesde;
    public static JFormattedTextField txtDesde1;
    public static JTextField txtDeuda;
    public static JFormattedTextField txtHasta;
    public static JFormattedTextField txtHasta1;
    public static JTextField txtMonextra;
    public static JTextField txtMonferiado;
    public static JTextField txtNomempleado;
    public static JTextField txtNumliquidacion;
    public static JTextField txtOtrosdescuentos;
    public static JTextField txtSueldo;
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComisionGuarani;
    public static JTextField txtTotalGs;
    public static JTextField txtTotalUS;
    public static JTextField txtTotferiado;
    public static JTextField txtTothextra;
    public static JFormattedTextField txtUltLiquidacion;
    /**
     * Backs the settlement list table; carLiquidaciones empties and refills it on every call.
     */
    public static TableModel modelo2 = new TableModel();
    public static utGen ut = new utGen();
    public static EmpleadoVO emp;
    /**
     * impliquiq2 prints these totals exactly as they stand when it is called; each starts at zero.
     */
    public static double totpventas = 0;
    public static double totpcosto = 0;
    public static double totutilidad = 0;
    public static double totcomiuti = 0;
    public static double saldocomiuti = 0;
    public static double totcantitems = 0;
    /**
     * Loaded once, when the class is initialized; impliquiq reads its company code to choose the
     * report layout.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    /**
     * The report reads the array by index, so the order of slots is part of its contract. emp must
     * be non-null, because its id number is appended to the name in slot 1.
     */
    public static void impliquiq() {
        String[] liq = new String[20];

        liq[0] = ut.fechaActual() + " " + ut.getHora();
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
        // A company code of 53 selects runReportZap; every other value uses runReport with the
        // same array.
        if (conf.getPc_empresa() != 53) {
            l.runReport(liq);
        } else {
            l.runReportZap(liq);
        }

    }

    /**
     * Each call rebuilds the table from scratch, so repeated searches never stack rows.
     */
    public static void carLiquidaciones() {
        // Rows are removed from last to first so that each removal leaves the indices still to be
        // visited unchanged.
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        String sql2 = "SELECT emp_nombre, emp_apelli, lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, lie_totalcomisiones, lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, lie_sueldo, lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_borrado, lie_usuario, lie_maquina, to_char(lie_creacion , 'dd/MM/yyyy') as lie_creacion, lie_descuento  FROM liquidacion_empleado left join empleado on lie_empleado = emp_nro ";
        // Creation timestamps are cut to their day by formatting them as dd/MM/yyyy and parsing
        // back, so a record created late on the Hasta1 day still matches; BETWEEN includes both
        // bounds. Only rows with lie_borrado = 0 are listed.
        sql2 = sql2.concat(" where to_timestamp(to_char(lie_creacion , 'dd/MM/yyyy'),'dd/MM/yyyy') between to_timestamp('" + literal(txtDesde1.getText()) + "','dd/MM/yyyy') and to_timestamp('" + literal(txtHasta1.getText()) + "','dd/MM/yyyy') and lie_borrado = 0");
        if (jCheckBox1.isSelected()) {
            sql2 += " and lie_empleado = '" + literal(txtCodVendedor.getText()) + "'";
        }
        // Index 0 means no company filter. Otherwise the item text is split on " - " and its first
        // part is used as the company number, so "3 - Central" adds emp_empresa = 3.
        if (cmbDeposito.getSelectedIndex() > 0) {
            String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
            sql2 += " and emp_empresa = " + depo[0];
        }
        System.out.println("sql->" + sql2);
        List<LiquidacionVO> lis = DAOLiquidaciones.LisLiqui2(sql2);
        // list is replaced on every call, so it always mirrors the rows just added to modelo2, in
        // the same order.
        list = new ArrayList<String[]>();

        double totalG = 0;
        double totalD = 0;
        for (int i = 0; i < lis.size(); i++) {
            LiquidacionVO l = lis.get(i);
            String[] dat = new String[7];
            dat[0] = String.valueOf(l.getCodigo());
            dat[1] = ut.trim(l.getLiq_empledao().getNombre()) + " " + l.getLiq_empledao().getApellido();
            dat[2] = ut.trim(l.getLiq_fecha());
            dat[3] = ut.trim(l.getLiq_fechadesde());
            dat[4] = ut.trim(l.getLiq_fechahasta());
            dat[5] = ut.cambDecimal(l.getLiq_saldo());
            // A currency of 1 is shown as guaraníes and summed into totalG; every other value is
            // shown as dollars and summed into totalD.
            if (l.getMoneda() == 1) {
                dat[6] = "GUARANIES";
                totalG += l.getLiq_saldo();
            } else {
                dat[6] = "DOLARES";
                totalD += l.getLiq_saldo();
            }
            modelo2.addRow(dat);
            list.add(dat);
        }
        txtTotalGs.setText(ut.cambDecimal(totalG));
        txtTotalUS.setText(ut.cambDecimal(totalD));
    }

    public static List<String[]> list = new ArrayList<String[]>();

    /**
     * Doubles single quotes so the value stays inside one quoted SQL literal: 12'3 becomes 12''3.
     * A null value becomes an empty string.
     */
    private static String literal(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

    /**
     * Marks one payment with settlement flag 2 and the current settlement number; anLiquidacion
     * later finds exactly these rows to reverse them. A non-integer settlement number throws,
     * which is caught and shown as an error, and the connection is always closed in finally.
     */
    public static void pagDeudaLiq(int pago) {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_liquidacion = 2, pven_nroliquidacion = ? where pven_nro = ?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(txtNumliquidacion.getText().trim()));
            DB.stmt.setInt(2, pago);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al liquidar pago por deuda !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The settlement number comes from column 0 of the selected row. With no selection,
     * getSelectedRow returns -1, getValueAt throws, and the catch shows the prompt to select a
     * settlement.
     */
    public static void anLiquidacion() {
        try {
            int numliq = Integer.parseInt(tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString());

            // Advances generated by this settlement are flagged deleted before any payment is
            // reversed.
            String anliq = "update adelanto set ad_borrado = 1 where ad_liqgenerado = " + numliq + ";";
            ut.executeSQLB(anliq);

            //Anular pago de deuda
            //busca los pagos de la liquidacion
            String sql = "select * from pagoventa where pven_tipventa = 11 and pven_nroliquidacion = " + numliq + " and pven_liquidacion = 2";
            // Only payments that pagDeudaLiq tagged with flag 2 and this settlement number are
            // reversed.
            List<PagoventaVO> lis = DAOPagoventa.lisPagventaSQL(sql);
            // Each payment is undone in four steps. For a payment of 50000, the receipt is
            // deleted, cli_sal rises by 50000, venc_entretot falls and venc_saldo rises by 50000,
            // and vcta_entrega of the matching installment falls by 50000.
            for (PagoventaVO pg : lis) {
                anPago(pg.getCodigo());
                acDeudacli(ut.trim(pg.getCliente().getCedula()), pg.getMontoreci());
                acVencredito(pg.getNroperacion(), pg.getMontoreci());
                acPagcuota(pg.getMontoreci(), pg.getNrosuboperacion(), pg.getNroperacion());
            }
            // The statements are joined with semicolons and sent in one executeSQLB call. Each one
            // matches only rows carrying this settlement number and resets that number to 0, which
            // detaches sales, markings, payments, installments and advances from the annulled
            // settlement.
            String sql2 = "update ventacab set ven_liquidacion = 0, ven_nroliquidacion = 0 where ven_liquidacion = 1 and ven_nroliquidacion = " + numliq + ";";
            sql2 += "update marcaciones set mc_liquidado = 0, mc_nroliquidacion = 0 where  mc_liquidado = 1 and mc_nroliquidacion = " + numliq + ";";
            sql2 += "update pagoventa set pven_liquidacion = 1, pven_nroliquidacion = 0 where pven_liquidacion = 1 and pven_nroliquidacion = " + numliq + ";";
            sql2 += "update vencuota set vcta_liquidado = 0, vcta_nroliquidacion = 0 where vcta_liquidado = 1 and vcta_nroliquidacion = " + numliq + ";";
            sql2 += "update adelanto set ad_liquidado = 1, ad_nroliquidacion = 0 where ad_liquidado = 1 and ad_nroliquidacion = " + numliq + ";";
            sql2 += "update liquidaciones set liq_borrado = 1 where liq_nro =" + numliq + ";";
            ut.executeSQLB(sql2);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor selecionar liquidación a anular !!!");
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the receipt's deleted flag is set. On failure it shows the error and
     * returns false, but anLiquidacion ignores the returned value.
     */
    public static boolean anPago(int numpago) {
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
     * Adds the received amount back onto the balance of the client whose id equals cedula exactly,
     * which is why anLiquidacion passes a trimmed value. Returns false after showing the error on
     * failure.
     */
    public static boolean acDeudacli(String cedula, double valorreci) {
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = cli_sal + ? where cli_cedula = ?";
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, valorreci);
            DB.stmt.setString(2, cedula);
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
     * Moves the amount from delivered back to balance on the credit sale and sets venc_cancelado
     * to 0, so the credit counts as open again.
     */
    public static void acVencredito(int numcredito, double valorreci) {
        try {
            DB.conecta();
            String SQL = "update ventacre set venc_entretot = venc_entretot - " + valorreci + ", venc_saldo= venc_saldo +" + valorreci + ", venc_cancelado=0  where venc_nro=" + numcredito;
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
     * Looks up a non-deleted installment by sale number and installment number. If several rows
     * match, the last one read wins. If none match, a VentacoutVO with default values is returned;
     * null is returned only after an exception.
     */
    public static VentacoutVO BuscaCuot(VentacoutVO cuotas) {
        try {
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            String busca = "select * from vencuota where vcta_numventa=" + cuotas.getNumventa() + " and vcta_borrado=0 and vcta_numcuota=" + cuotas.getNumcuota();
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // A null payment or due date makes trim throw; the catch then shows the error and
                // the method returns null.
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
        } finally {
            DB.desconecta();
        }
        return null;
    }

    /**
     * Matches the installment by credit number and installment number, lowers its delivered
     * amount, clears the paid flag and blanks the payment date.
     */
    public static void acPagcuota(double montoreci, int numcuota, int numcredito) {
        try {
            DB.conecta();
            String SQL = "update vencuota set vcta_entrega = vcta_entrega - " + montoreci + ",vcta_pagado=0,vcta_fechapago='' where vcta_nrocredito=" + numcredito + " and vcta_numcuota=" + numcuota;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar cuotas : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Fills slots 0 and 1 with the period bounds and slots 2 to 7 with the static totals formatted
     * by cambDecimal, in the order runReport2 reads them.
     */
    public static void impliquiq2() {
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
