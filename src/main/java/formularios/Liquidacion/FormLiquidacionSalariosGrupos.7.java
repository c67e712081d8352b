/*
 * A payroll settlement dialog that closes an employee's pay period. recultfecha finds where the
 * previous settlement ended. pagCuotas settles the employee's own unpaid credit installments as a
 * cash payment. regLiquidacion stores the settlement totals and books them as an expense.
 * liqRegistros stamps every sale, attendance mark, collected payment, installment and advance in
 * the period with the settlement number. genAde turns a negative balance into an advance for the
 * next day. All of these read the same form fields, the employee in emp, the user id from Login
 * and the configuration loaded into conf.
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

public class FormLiquidacionSalariosGrupos extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion{

    // Variables declaration                 
    private javax.swing.JTextField txtAdelantoDolar;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JTextField txtComiCobros;
    private javax.swing.JTextField txtComiVentas;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtMonextra;
    private javax.swing.JTextField txtMonferiado;
    private javax.swing.JTextField txtNomempleado;
    private javax.swing.JTextField txtNumliquidacion;
    private javax.swing.JTextField txtOtrosdescuentos;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTotalCobrar;
    private javax.swing.JTextField txtTotalComisionGuarani;
    private javax.swing.JTextField txtTotcomision;
    private javax.swing.JTextField txtTotferiado;
    private javax.swing.JTextField txtTothextra;
    private javax.swing.JFormattedTextField txtUltLiquidacion;
    // End of variables declaration          

    private utGen ut = new utGen();
    private EmpleadoVO emp;
    /**
     * Late-arrival deduction total that regLiquidacion writes as liq_totdescxatraso.
     */
    private double totmontoatraso = 0;
    /**
     * User id received through Login, recorded on the settlement, payments, expense entry and
     * advances.
     */
    private int usuario = 0;
    /**
     * Payment under construction; cargaPago replaces it, and pagCuotas reads its code for receipt
     * rows before persisting it.
     */
    private PagoventaVO pago;
    /**
     * Profit-commission totals copied into the settlement row as they stand when regLiquidacion
     * runs.
     */
    private double totpventas;
    private double totpcosto;
    private double totutilidad;
    private double totcomiuti;
    private double saldocomiuti;
    
    /**
     * Loaded once when the dialog is created; business type 5 switches which installments count as
     * due in this period.
     */
    private PanControlVO conf = DAOPanControl.busca();


    /**
     * Returns true when the client has at most one confirmed, non-deleted sale. LIMIT 2 is enough
     * to tell one from more than one. Any error is shown, logged and answered with false.
     */
    private boolean praVenta(String cliente){
        try {
            DB.conecta();
            // Single quotes are doubled so the value stays inside the SQL literal
            String clienteSeguro = cliente == null ? null : cliente.replace("'", "''");
            String sql = "select ven_nro from ventacab where ven_cliente ='"+clienteSeguro+"' and ven_confirmado = 1 and ven_borrado = 0 limit 2";
            DB.executeSQLQuery(sql);
            int i = 0;
            while (DB.resultset.next()) {                
                i++;
            }
            // Zero rows also yields true, so a client with no sales counts the same as one with a
            // single sale.
            if (i<=1) {
                return true;
            }else{
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar primera venta ! "+e);
            ut.errorTxt("error al buscar primera venta "+e, "form liquidacion ");
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
        
    }

    /**
     * Used for every text value placed between quotes in the SQL built here; numeric values are
     * concatenated without it.
     */
    private String sqlTexto(String valor){
        // Single quotes are doubled so the value stays inside the SQL literal
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Builds one semicolon-separated batch that marks the period's records as settled under the
     * current number and runs it in a single call. Every update filters on its flag still being 0,
     * so rows already tied to an earlier settlement keep their original number.
     */
    private void liqRegistros(){
        int nroLiq = Integer.parseInt(txtNumliquidacion.getText());
        String desde = sqlTexto(txtDesde.getText());
        String hasta = sqlTexto(txtHasta.getText());
        String numced = sqlTexto(emp.getNumced());
        // Dates are stored as dd/MM/yyyy text, so both sides go through to_timestamp for the range
        // test; comparing the raw strings would order by day first.
        String sql = "update ventacab set ven_liquidacion = 1, ven_nroliquidacion = "+nroLiq+" where to_timestamp(ven_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and  ven_vendedor = "+emp.getCodigo()+" and ven_liquidacion = 0;";
        sql = sql+"update marcaciones set mc_liquidado = 1, mc_nroliquidacion = "+nroLiq+" where  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and mc_empleado ="+emp.getCodigo()+" and mc_liquidado = 0;";
        // Payments of sale types 4 and 5 are matched through the client's assigned collector
        // rather than by date, so every unsettled one for that collector is stamped.
        sql = sql+"update pagoventa set pven_liquidacion = 1, pven_nroliquidacion = "+nroLiq+" where (select cli_cobrador from clientes where cli_cedula = pven_cliente) = "+emp.getCodigo()+" and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0;";
        // The vencuota statement is left open here so one of the two branches can append its
        // conditions and the closing semicolon.
        sql = sql+"update vencuota set vcta_liquidado = 1, vcta_nroliquidacion = "+nroLiq+" where  vcta_liquidado = 0 ";
        if (conf.getPc_tipnegocio() == 5) {
            // For business type 5, installments of credits whose operation type is not 17 are
            // stamped whatever their due date. Type 17 installments are stamped only when they
            // fall due inside the period.
            sql = sql+" and vcta_cliente = '"+numced+"'  and ((select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and (select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) = 17)) and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        }else{
            sql = sql+"  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and vcta_cliente = '"+numced+"' and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        }        
        // Advances are matched by employee, date range and non-deleted state; the row created by
        // genAde is dated the next day and carries its own number.
        sql = sql+"update adelanto set ad_liquidado = 1, ad_nroliquidacion = "+nroLiq+" where ad_empleado = "+emp.getCodigo()+" and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy');";            
        ut.executeSQLB(sql);
    }


    /**
     * Copies the form's figures into a LiquidacionVO and inserts it into liquidaciones. It then
     * records the same amount to be collected as an expense entry tied to the settlement number.
     * Numeric fields pass through ut.cambNumero so formatted text becomes a double before
     * concatenation.
     */
    private void regLiquidacion(){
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
        // Extra-hour and holiday totals are kept as the raw field text and inserted as quoted
        // strings, unlike the numeric fields.
        lq.setLiq_totextra(txtTothextra.getText());
        lq.setLiq_totferiado(txtTotferiado.getText());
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
        
        String sql = "insert into liquidaciones (liq_nro, liq_adelanto, liq_canthora, liq_descuotcompra,"+
                        "liq_empleado, liq_fecha,liq_hora, liq_montferiado, liq_monthextra, liq_saldo, "+
                        "liq_sueldo, liq_totcomision, liq_totextra, liq_totferiado,liq_totventas, "+
                        "liq_usuario,liq_totcomiventa, liq_totcomicobro, liq_fechadesde, liq_fechahasta, "+
                        "liq_ultliquidacion,liq_totpventas, liq_totpcosto, liq_totutilidad, liq_totcomiuti, "+
                        "liq_saldocomiuti, liq_tototrosdescuentos,liq_totdescxatraso)"+

                     "values("+lq.getCodigo()+","+lq.getLiq_adelanto()+",'"+sqlTexto(lq.getLiq_canthora())+"',"+lq.getLiq_descuotcompra()+","+
                        lq.getLiq_empledao().getCodigo()+",'"+
                        sqlTexto(lq.getLiq_fecha())+"','"+sqlTexto(lq.getLiq_hora())+"',"+lq.getLiq_montferiado()+","+lq.getLiq_monthextra()+","+
                        lq.getLiq_saldo()+","+lq.getLiq_sueldo()+","+lq.getLiq_totcomision()+",'"+
                        sqlTexto(lq.getLiq_totextra())+"','"+sqlTexto(lq.getLiq_totferiado())+"',"+lq.getLiq_totventas()+","+
                        lq.getLiq_usuario()+","+lq.getLiq_totcomiventa()+","+
                        lq.getLiq_totcomicobro()+",'"+sqlTexto(lq.getLiq_fechadesde())+"','"+sqlTexto(lq.getLiq_fechahasta())+"','"+sqlTexto(lq.getLiq_ultliquidacion())+"',"+
                        lq.getLiq_totpventas()+","+lq.getLiq_totpcosto()+","+lq.getLiq_totutilidad()+","+lq.getLiq_totcomiuti()+","+
                        lq.getLiq_saldocomiuti()+","+lq.getLiq_tototrosdescuentos()+","+lq.getLiq_totdescxatraso()
                      + ")";
        ut.executeSQLB(sql);
        // The expense uses the settlement number as its reference and the uppercased employee name
        // in its description, so it can be traced back to this settlement.
        DAOIngresoEgreso.insertarConFecha("GASTO", lq.getCodigo(), "GASTOS POR LIQUIDACION DE SALARIO DE  "+
                txtNomempleado.getText().toUpperCase(), 1, 0,
                ut.cambNumero(txtTotalCobrar.getText()), usuario, ut.fechaActual());
    }
    
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Reads liq_fechahasta of the employee's highest-numbered settlement. If that row is marked
     * deleted the query finds nothing and an empty string is returned. Errors are shown, logged
     * and also answered with an empty string.
     */
    private String recultfecha(int cod){
        try {
            String fecha = "";
            DB.conecta();
            String sql = "select liq_fechahasta from liquidaciones where liq_nro = (select max(liq_nro) as cod from liquidaciones where liq_empleado = "+emp.getCodigo()+") and liq_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = ut.trim(DB.resultset.getString("liq_fechahasta"));
            }
            return fecha;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultima liquidación ! "+e);
            ut.errorTxt("error al buscar ultima liquidación "+e, "form liquidacion ");
            e.printStackTrace();
            return "";
        }finally{
            DB.desconecta();
        }
        
    }

    /**
     * Pays off the employee's own unsettled credit installments, looked up by the employee's ID
     * number as a client, using the same period rules as liqRegistros. Each installment is marked
     * paid, gets a receipt detail row, and its credit's delivered amount and balance are adjusted.
     * It runs on the DB2 connection, which stays open for the whole loop while the DAOs are called
     * inside it.
     */
    private void pagCuotas(){
        try {
            DB2.conecta();
            String sql = "select vcta_numcuota, vcta_numventa,vcta_fechavenci, vcta_nrocredito,  vcta_totcuota, vcta_entrega, vcta_cliente, venc_nro from vencuota left join ventacre on venc_numventa = vcta_numventa where vcta_pagado = 0 ";
            if (conf.getPc_tipnegocio() == 5) {
                sql = sql+" and vcta_cliente = '"+sqlTexto(emp.getNumced())+"'  and vcta_liquidado = 0 and (venc_tipoperacion <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+sqlTexto(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+sqlTexto(txtHasta.getText())+"', 'dd/MM/yyyy') and venc_tipoperacion = 17)) and venc_borrado = 0";
            }else{
                sql = sql+"  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+sqlTexto(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+sqlTexto(txtHasta.getText())+"', 'dd/MM/yyyy') and vcta_cliente = '"+sqlTexto(emp.getNumced())+"' and vcta_liquidado = 0 and venc_borrado = 0";
            }     
            DB2.executeSQLQuery(sql);
            double total = 0;
            
            // Builds a provisional payment with total 0 so pago.getCodigo() is available for the
            // receipt rows inserted inside the loop.
            cargaPago(0, 11, total,Integer.parseInt(txtNumliquidacion.getText()));
            while (DB2.resultset.next()) {            
                // total is a running sum of what remains on each installment. With one installment
                // of 100 with 20 delivered and a next one of 50 with none, the first receipt row
                // gets 80 and the second 130.
                total = total + DB2.resultset.getDouble("vcta_totcuota") - DB2.resultset.getDouble("vcta_entrega");
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(DB2.resultset.getInt("venc_nro"));
                cuota.setNumventa(DB2.resultset.getInt("vcta_numventa"));
                cuota.setNumcuota(DB2.resultset.getInt("vcta_numcuota"));        
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(DB2.resultset.getString("vcta_cliente")));
                // Fetched before updateCuota so cuotas still holds the pre-payment amounts that
                // the credit adjustment below relies on.
                VentacoutVO cuotas = BuscaCuot(cuota);
                cuota.setFechapago(ut.fechaActual());                                
                cuota.setTotalpagar(DB2.resultset.getDouble("vcta_totcuota"));
                cuota.setPagado(1);
                String sql2 = "";
                // dr_nro is max+1 over det_recibo, or 1 when the table is empty and max returns
                // null.
                sql2 = sql2.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)" +
                "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, " +
                pago.getCodigo() + ", "+cuota.getNumcuota()+", "+total+", '"+ut.fechaActual()+"', "+cuota.getNumcredito()+","+0+");");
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
                // The credit's delivered amount rises and its balance falls by what was
                // outstanding on this installment before it was paid. For example, a balance of
                // 500 with an installment of 100 with 20 delivered leaves 420.
                credact.setEntrega(credito.getEntrega()+(cuotas.getTotalpagar()-cuotas.getEntregado()));
                credact.setSaldo(credito.getSaldo()-(cuotas.getTotalpagar()-cuotas.getEntregado()));
                // The credit is flagged cancelled only when the balance comes out exactly 0.
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                }else{
                    credact.setCancelado(0);
                }            
                DAOVentacred.updateCredito(credact);
                this.pagDeudaLiq(DAOPagoventa.ultimoCod());            
            }
            // The payment is saved only when something was actually owed. It is rebuilt first so
            // its totals carry the final sum.
            if (total > 0) {
                this.cargaPago(0,11,total,Integer.parseInt(txtNumliquidacion.getText()));
                DAOPagoventa.alta(pago);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al pagar cuotas pendientes !!!!");        
            e.printStackTrace();
        }finally{
            DB2.desconecta();
        }
        
    }

    /**
     * Replaces pago with a fresh cash payment in guaraníes for the employee. Its code is the last
     * payment code plus one, read at the time of the call. Foreign-currency fields are derived
     * from total: aCambio indices 1 to 4 feed the dollar, real, peso and euro fields, and the
     * received amounts are total divided by each day's rate.
     */
    private void cargaPago(int nrocredito,int operacion, double total, int numcuota){
        pago = new PagoventaVO();        
        pago.setNroperacion(nrocredito);
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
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
        pago.setExoneracion(0);
        pago.setTotalgs(total);
        pago.setTotald(ut.aCambio(total, 1));
        pago.setTotalr(ut.aCambio(total, 2));
        pago.setTotalp(ut.aCambio(total, 3));
        pago.setTotale(ut.aCambio(total, 4));
        pago.setMontoreci(total);
        // The divisions rely on the rates from ut being nonzero; a rate of 0 would store infinity,
        // or NaN when total is also 0.
        pago.setMontorecid(total/ut.getDolar());
        pago.setMontorecir(total/ut.getReal());
        pago.setMontorecip(total/ut.getPeso());
        pago.setMontorecie(total/ut.getEuro());
        pago.setMontofalt(0);
        pago.setVuelto(0);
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
        // pagCuotas passes the settlement number here, so the sub-operation links the payment to
        // this settlement.
        pago.setNrosuboperacion(numcuota);
        pago.setVendedor(1);
    }

    /**
     * When the amount to collect is negative the employee ended the period owing money. The
     * shortfall becomes an advance dated the next day, so it lands in the following period and is
     * deducted there.
     */
    private void genAde(){
        if (ut.cambNumero(txtTotalCobrar.getText()) < 0) {
            AdelantoVO adelanto = new AdelantoVO();
            // The advance code and receipt number both come from separate ultCodigo calls before
            // the insert, so both equal the last code plus one.
            adelanto.setCodigo(DAOAdelanto.ultCodigo()+1);
            adelanto.setAd_empleado(new EmpleadoVO());
            adelanto.getAd_empleado().setCodigo(Integer.parseInt(txtCodemp.getText()));
            Date fecha = ut.stringData(ut.fechaActual());
            // java.util.Date normalises day overflow, so adding one to the last day of a month
            // rolls over to the first of the next month.
            fecha.setDate(fecha.getDate()+1);
            adelanto.setAd_fecha(ut.dataString(fecha));
            // Dropping the minus sign stores the shortfall as a positive amount: a total of
            // -150000 becomes an advance of 150000.
            adelanto.setAd_monto(ut.cambNumero(txtTotalCobrar.getText().replace("-", "")));
            adelanto.setAd_nrorecibo(DAOAdelanto.ultCodigo()+1);
            adelanto.setAd_observacion("Faltante en ultima liquidación");
            adelanto.setAd_usuario(usuario);
            adelanto.setAd_hora(ut.getHora());
            DAOAdelanto.altaAdelanto(adelanto);
            // Records which settlement generated the advance, so the advance can be traced to the
            // shortfall that produced it.
            String sql = "update adelanto set ad_liqgenerado = "+Integer.parseInt(txtNumliquidacion.getText())+" where ad_nro = "+adelanto.getCodigo();
            ut.executeSQLB(sql);
        }
    }
}
