/*
 * Settles an employee's salary for a period. The static text fields hold the dialog's figures.
 * regLiquidacion stores them as a liquidaciones row plus an expense entry, and liqRegistros stamps
 * the period's sales, attendance marks, collections, installments and advances with the
 * liquidation number. pagCuotas pays the installments the employee still owes as a customer, and
 * genAde turns a negative net amount into an advance. All members are static and share emp,
 * usuario, conf and pago, so emp must be set and the fields filled before any of them run.
 * pagCuotas reads only installments not yet flagged as liquidated, and liqRegistros sets that
 * flag, so pagCuotas must run first for those installments to be paid.
 */
package formularios.Liquidacion;

import Controler.DAOAdelanto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.AdelantoVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.LiquidacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.util.Date;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;
import jdbc.DB2;

public class FormLiquidacionSalarios extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    public static JTextField txtAdelantoDolar;
    public static JTextField txtCodemp;
    public static JTextField txtComiCobros;
    public static JTextField txtComiVentas;
    public static JFormattedTextField txtDesde;
    public static JTextField txtDeuda;
    public static JFormattedTextField txtHasta;
    public static JTextField txtMonextra;
    public static JTextField txtMonferiado;
    public static JTextField txtNomempleado;
    public static JTextField txtNumliquidacion;
    public static JTextField txtOtrosdescuentos;
    public static JTextField txtSueldo;
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComisionGuarani;
    public static JTextField txtTotcomision;
    public static JTextField txtTotferiado;
    public static JTextField txtTothextra;
    public static JFormattedTextField txtUltLiquidacion;
    public static utGen ut = new utGen();
    /**
     * Employee being settled; its code filters sales, attendance, collections and advances, and
     * its cedula identifies the employee as a customer for installments and payments. It must be
     * set before any method that reads it.
     */
    public static EmpleadoVO emp;
    /**
     * Discount for late arrivals, computed outside these methods and copied into
     * liq_totdescxatraso by regLiquidacion.
     */
    public static double totmontoatraso = 0;
    /**
     * User id stored by Login and written into the liquidation, the expense entry, the payment and
     * the generated advance.
     */
    public static int usuario = 0;
    /**
     * Payment built by cargaPago and read by pagCuotas; each cargaPago call replaces it with a new
     * object.
     */
    public static PagoventaVO pago;
    /**
     * Profit-commission totals, filled outside these methods and copied as they stand into the
     * liquidation row.
     */
    public static double totpventas, totpcosto, totutilidad, totcomiuti, saldocomiuti;
    /**
     * Control-panel settings, loaded once when the class is initialised; pc_tipnegocio equal to 5
     * switches the installment filter in liqRegistros and pagCuotas.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    /**
     * Returns true when the customer has at most one confirmed, non-deleted sale. The query stops
     * at two rows, which is enough to tell "one or none" from "more". On any error it shows a
     * message, logs it and returns false, and the connection is always closed.
     */
    public static boolean praVenta(String cliente) {
        try {
            DB.conecta();
            // single quotes are doubled so the value stays inside the SQL literal
            String sql = "select ven_nro from ventacab "
                    + "where ven_cliente ='" + String.valueOf(cliente).replace("'", "''")
                    + "' and ven_confirmado = 1 and ven_borrado = 0 "
                    + "limit 2";
            DB.executeSQLQuery(sql);
            int i = 0;
            while (DB.resultset.next()) {
                i++;
            }
            if (i <= 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar primera venta ! " + e);
            ut.errorTxt("error al buscar primera venta " + e, "form liquidacion ");
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Doubles single quotes so a value can be placed inside an SQL string literal; a null argument
     * becomes the text "null".
     */
    private static String texto(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Throws NumberFormatException when the liquidation-number field is empty or not an integer.
     */
    private static int nroLiquidacion() {
        return Integer.parseInt(txtNumliquidacion.getText().trim());
    }

    /**
     * Sends one batch of five updates that tag the period's records with the liquidation number.
     * Each update only touches rows whose flag is still 0, so running it twice does not move
     * records already settled in an earlier liquidation.
     */
    public static void liqRegistros() {
        int nro = nroLiquidacion();
        String desde = texto(txtDesde.getText());
        String hasta = texto(txtHasta.getText());
        String numced = texto(emp.getNumced());
        String sql = "update ventacab set ven_liquidacion = 1, ven_nroliquidacion = " + nro + " where to_timestamp(ven_fecha, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy')"
                + " and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and "
                + " ven_vendedor = " + emp.getCodigo() + " and ven_liquidacion = 0;";
        sql = sql + "update marcaciones set mc_liquidado = 1, mc_nroliquidacion = " + nro + " where "
                + " to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and "
                + "mc_empleado =" + emp.getCodigo() + " and mc_liquidado = 0;";
        // Collections of sale types 4 and 5 are selected by the customer's assigned collector,
        // with no date limit, so every unsettled collection of this collector is included.
        sql = sql + "update pagoventa set pven_liquidacion = 1, pven_nroliquidacion = " + nro + " where "
                + "(select cli_cobrador from clientes where cli_cedula = pven_cliente) = " + emp.getCodigo() + " "
                + "and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0;";
        // Installments are selected by the employee's own cedula as customer, so these are
        // purchases the employee makes, not sales.
        sql = sql + "update vencuota set vcta_liquidado = 1, vcta_nroliquidacion = " + nro + " where "
                + " vcta_liquidado = 0 ";
        // For business type 5, installments of credits whose operation type is not 17 are taken
        // whatever their due date, and type-17 credits only when due within the period. Other
        // business types take only installments due within the period. Installments of deleted
        // credits are skipped in both cases.
        if (conf.getPc_tipnegocio() == 5) {
            sql = sql + " and vcta_cliente = '" + numced + "' "
                    + " and ((select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy')"
                    + " and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and (select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) = 17)) "
                    + "and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        } else {
            sql = sql + " "
                    + " and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy')"
                    + " and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and vcta_cliente = '" + numced + "' "
                    + "and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        }
        sql = sql + "update adelanto set ad_liquidado = 1, ad_nroliquidacion = " + nro + " where "
                + "ad_empleado = " + emp.getCodigo() + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')"
                + " between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy');";
        ut.executeSQLB(sql);
    }

    /**
     * Copies the dialog's figures into a LiquidacionVO, inserts it into liquidaciones, then
     * records the net amount as an expense.
     */
    public static void regLiquidacion() {
        LiquidacionVO lq = new LiquidacionVO();
        lq.setCodigo(Integer.parseInt(txtNumliquidacion.getText()));
        lq.setLiq_adelanto(ut.cambNumero(txtAdelantoDolar.getText()));
        lq.setLiq_canthora("");
        lq.setLiq_descuotcompra(ut.cambNumero(txtDeuda.getText()));
        lq.setLiq_empledao(emp);
        lq.setLiq_fecha(ut.fechaActual());
        lq.setLiq_fechadesde(txtDesde.getText());
        lq.setLiq_fechahasta(txtHasta.getText());
        lq.setLiq_hora(ut.getHora());
        lq.setLiq_montferiado(ut.cambNumero(txtMonferiado.getText()));
        lq.setLiq_monthextra(ut.cambNumero(txtMonextra.getText()));
        lq.setLiq_saldo(ut.cambNumero(txtTotalCobrar.getText()));
        lq.setLiq_sueldo(ut.cambNumero(txtSueldo.getText()));
        lq.setLiq_totcomision(ut.cambNumero(txtTotcomision.getText()));
        lq.setLiq_totextra(txtTothextra.getText());
        lq.setLiq_totferiado(txtTotferiado.getText());
        // liq_totventas is taken from the guaraní commission total field.
        lq.setLiq_totventas(ut.cambNumero(txtTotalComisionGuarani.getText()));
        lq.setLiq_usuario(usuario);
        lq.setLiq_ultliquidacion(txtUltLiquidacion.getText());
        lq.setLiq_totcomicobro(ut.cambNumero(txtComiCobros.getText()));
        lq.setLiq_totcomiventa(ut.cambNumero(txtComiVentas.getText()));
        lq.setLiq_totpventas(totpventas);
        lq.setLiq_totpcosto(totpcosto);
        lq.setLiq_totutilidad(totutilidad);
        lq.setLiq_totcomiuti(totcomiuti);
        lq.setLiq_saldocomiuti(saldocomiuti);
        lq.setLiq_tototrosdescuentos(ut.cambNumero(txtOtrosdescuentos.getText()));
        lq.setLiq_totdescxatraso(totmontoatraso);
        String sql = "insert into liquidaciones (liq_nro, liq_adelanto, liq_canthora, liq_descuotcompra,"
                + "liq_empleado, liq_fecha,liq_hora, liq_montferiado, liq_monthextra, liq_saldo, liq_sueldo, "
                + "liq_totcomision, liq_totextra, liq_totferiado,liq_totventas, liq_usuario,liq_totcomiventa, "
                + "liq_totcomicobro, liq_fechadesde, liq_fechahasta, liq_ultliquidacion,"
                + "liq_totpventas, liq_totpcosto, liq_totutilidad, liq_totcomiuti, liq_saldocomiuti, "
                + "liq_tototrosdescuentos,liq_totdescxatraso)"
                + "values("
                + lq.getCodigo() + ","
                + lq.getLiq_adelanto() + ",'"
                + texto(lq.getLiq_canthora()) + "',"
                + lq.getLiq_descuotcompra() + ","
                + lq.getLiq_empledao().getCodigo() + ",'"
                + lq.getLiq_fecha() + "','"
                + lq.getLiq_hora() + "',"
                + lq.getLiq_montferiado() + ","
                + lq.getLiq_monthextra() + ","
                + lq.getLiq_saldo() + ","
                + lq.getLiq_sueldo() + ","
                + lq.getLiq_totcomision() + ",'"
                + texto(lq.getLiq_totextra()) + "','"
                + texto(lq.getLiq_totferiado()) + "',"
                + lq.getLiq_totventas() + ","
                + lq.getLiq_usuario() + ","
                + lq.getLiq_totcomiventa() + ","
                + lq.getLiq_totcomicobro() + ",'"
                + texto(lq.getLiq_fechadesde()) + "','"
                + texto(lq.getLiq_fechahasta()) + "','"
                + texto(lq.getLiq_ultliquidacion()) + "',"
                + lq.getLiq_totpventas() + ","
                + lq.getLiq_totpcosto() + ","
                + lq.getLiq_totutilidad() + ","
                + lq.getLiq_totcomiuti() + ","
                + lq.getLiq_saldocomiuti() + ","
                + lq.getLiq_tototrosdescuentos() + ","
                + lq.getLiq_totdescxatraso() + ")";
        ut.executeSQLB(sql);
        // The expense carries the same net amount that is stored as liq_saldo, and the liquidation
        // number serves as its reference.
        DAOIngresoEgreso.insertarConFecha("GASTO", lq.getCodigo(), "GASTOS POR LIQUIDACION DE SALARIO DE  " + txtNomempleado.getText().toUpperCase(), 1, 0.0, ut.cambNumero(txtTotalCobrar.getText()), usuario, ut.fechaActual());
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Returns the end date of the employee's highest-numbered liquidation, taken from emp rather
     * than from the argument. If that liquidation is marked deleted, or none exists, the result is
     * an empty string, and an error also yields an empty string after a message.
     */
    public static String recultfecha(int cod) {
        try {
            String fecha = "";
            DB.conecta();
            String sql = "select liq_fechahasta from liquidaciones where liq_nro = "
                    + "(select max(liq_nro) as cod from liquidaciones where liq_empleado = "
                    + emp.getCodigo() + ") and liq_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = ut.trim(DB.resultset.getString("liq_fechahasta"));
            }
            return fecha;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultima liquidación ! " + e);
            ut.errorTxt("error al buscar ultima liquidación " + e, "form liquidacion ");
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Pays the employee's pending unpaid installments out of the settlement. For each one it
     * writes a receipt line, marks the installment paid and reduces the credit balance, then
     * registers a single payment for the accumulated amount. Rows are read through DB2, which is
     * closed in the finally block.
     */
    public static void pagCuotas() {
        try {
            DB2.conecta();
            String sql = "select vcta_numcuota, vcta_numventa,vcta_fechavenci, vcta_nrocredito,  vcta_totcuota, vcta_entrega, vcta_cliente, venc_nro from vencuota "
                    + "left join ventacre on "
                    + "venc_numventa = vcta_numventa "
                    + "where vcta_pagado = 0 ";
            if (conf.getPc_tipnegocio() == 5) {
                sql = sql + " and vcta_cliente = '" + texto(emp.getNumced()) + "' "
                        + " and vcta_liquidado = 0 and (venc_tipoperacion <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"
                        + texto(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('" + texto(txtHasta.getText()) + "', 'dd/MM/yyyy') and venc_tipoperacion = 17))"
                        + " and venc_borrado = 0";
            } else {
                sql = sql + " "
                        + " and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"
                        + texto(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('" + texto(txtHasta.getText()) + "', 'dd/MM/yyyy') and vcta_cliente = '"
                        + texto(emp.getNumced()) + "' and vcta_liquidado = 0 and venc_borrado = 0";
            }

            DB2.executeSQLQuery(sql);
            double total = 0;
            // A provisional payment is built before the loop so that pago.getCodigo() already
            // holds the next payment number used by the receipt lines.
            cargaPago(0, 11, total, Integer.parseInt(txtNumliquidacion.getText()));
            while (DB2.resultset.next()) {

                // Running total of what was pending: for example, installments of 100000 with
                // 40000 delivered and 50000 with nothing delivered give 60000 and then 110000. The
                // receipt line below stores this running value.
                total = (total + DB2.resultset.getDouble("vcta_totcuota")) - DB2.resultset.getDouble("vcta_entrega");
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(DB2.resultset.getInt("venc_nro"));
                cuota.setNumventa(DB2.resultset.getInt("vcta_numventa"));
                cuota.setNumcuota(DB2.resultset.getInt("vcta_numcuota"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(DB2.resultset.getString("vcta_cliente")));
                // Fetched before updateCuota, so cuotas still holds the amounts from before this
                // payment; their difference is the amount applied to the credit below.
                VentacoutVO cuotas = BuscaCuot(cuota);
                cuota.setFechapago(ut.fechaActual());
                cuota.setTotalpagar(DB2.resultset.getDouble("vcta_totcuota"));
                cuota.setPagado(1);
                String sql2 = "";
                // The receipt number is the current maximum plus one, or 1 when det_recibo is
                // empty.
                sql2 = sql2.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                        + "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 "
                        + "ELSE(select max(dr_nro)+1 from det_recibo) END, " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + total
                        + ", '" + ut.fechaActual() + "', " + cuota.getNumcredito() + "," + 0 + ");");
                ut.executeSQL(sql2);
                cuota.setEntregado(cuota.getTotalpagar());
                cuota.setVcta_entinteres(cuota.getVcta_entinteres());
                DAOVentacuota.updateCuota(cuota);
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(DB2.resultset.getString("vcta_cliente"));
                credito.setCodigo(DB2.resultset.getInt("vcta_nrocredito"));
                credito = DAOVentacred.Busca(credito);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(DB2.resultset.getInt("vcta_nrocredito"));
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(DB2.resultset.getString("vcta_cliente"));
                // Delivered amount grows and balance shrinks by the pending part of the
                // installment. The credit is marked cancelled only when the balance comes out
                // exactly 0.
                credact.setEntrega(credito.getEntrega() + (cuotas.getTotalpagar() - cuotas.getEntregado()));
                credact.setSaldo(credito.getSaldo() - (cuotas.getTotalpagar() - cuotas.getEntregado()));
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }
                DAOVentacred.updateCredito(credact);
                pagDeudaLiq(DAOPagoventa.ultimoCod());
            }
            // The payment is rebuilt with the final total and a fresh code, and it is stored only
            // when something was actually pending.
            if (total > 0) {
                cargaPago(0, 11, total, Integer.parseInt(txtNumliquidacion.getText()));
                DAOPagoventa.alta(pago);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al pagar cuotas pendientes !!!!");
            e.printStackTrace();
        } finally {
            DB2.desconecta();
        }
    }

    /**
     * Fills the shared pago as a cash payment in guaraníes for the employee as customer. The code
     * is the last payment code plus one. The last argument is stored as the sub-operation number,
     * and pagCuotas passes the liquidation number there.
     */
    public static void cargaPago(int nrocredito, int operacion, double total, int numcuota) {
        pago = new PagoventaVO();
        pago.setNroperacion(nrocredito);
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(emp.getNumced());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setExoneracion(0.0);
        pago.setTotalgs(total);
        // ut.aCambio with codes 1 to 4 converts the total into dollars, reais, pesos and euros,
        // the same currencies whose rates divide the total for the received amounts below.
        pago.setTotald(ut.aCambio(total, 1));
        pago.setTotalr(ut.aCambio(total, 2));
        pago.setTotalp(ut.aCambio(total, 3));
        pago.setTotale(ut.aCambio(total, 4));
        pago.setMontoreci(total);
        // These are double divisions, so a rate of 0 gives Infinity or NaN instead of an
        // exception.
        pago.setMontorecid(total / ut.getDolar());
        pago.setMontorecir(total / ut.getReal());
        pago.setMontorecip(total / ut.getPeso());
        pago.setMontorecie(total / ut.getEuro());
        pago.setMontofalt(0.0);
        pago.setVuelto(0.0);
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        pago.setEfectivo(1);
        pago.setTotalefectivo(total);
        pago.setToteguarani(total);
        pago.setTotedolar(ut.aCambio(total, 1));
        pago.setTotereal(ut.aCambio(total, 2));
        pago.setTotepeso(ut.aCambio(total, 3));
        pago.setToteeuro(ut.aCambio(total, 4));
        pago.setBorrado(0);
        pago.setNrosuboperacion(numcuota);
        pago.setVendedor(1);
    }

    /**
     * When the net amount to collect is negative, the shortfall becomes an advance for the
     * employee, which the next liquidation can deduct. For example, a net of -150000 creates an
     * advance of 150000 dated tomorrow.
     */
    public static void genAde() {
        if (ut.cambNumero(txtTotalCobrar.getText()) < 0) {
            AdelantoVO adelanto = new AdelantoVO();
            adelanto.setCodigo(DAOAdelanto.ultCodigo() + 1);
            adelanto.setAd_empleado(new EmpleadoVO());
            adelanto.getAd_empleado().setCodigo(Integer.parseInt(txtCodemp.getText()));
            Date fecha = ut.stringData(ut.fechaActual());
            // Date normalises overflow, so the last day of a month rolls into the first day of the
            // next month.
            fecha.setDate(fecha.getDate() + 1);
            adelanto.setAd_fecha(ut.dataString(fecha));
            // The minus sign is stripped from the text before parsing, which turns the negative
            // net into a positive amount.
            adelanto.setAd_monto(ut.cambNumero(txtTotalCobrar.getText().replace("-", "")));
            // The receipt number repeats the code lookup; DAOAdelanto.ultCodigo() is called here
            // before the advance is inserted, so it yields the same next number as the code.
            adelanto.setAd_nrorecibo(DAOAdelanto.ultCodigo() + 1);
            adelanto.setAd_observacion("Faltante en ultima liquidación");
            adelanto.setAd_usuario(usuario);
            adelanto.setAd_hora(ut.getHora());
            DAOAdelanto.altaAdelanto(adelanto);
            // Links the new advance to the liquidation that produced it, through ad_liqgenerado.
            String sql = "update adelanto set ad_liqgenerado = " + nroLiquidacion() + " where ad_nro = " + adelanto.getCodigo();
            ut.executeSQLB(sql);
        }
    }
}
