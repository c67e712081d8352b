/*
 * Lets the user pick a salary liquidation and act on it: itemized sales reports, reprinting its
 * summary, voiding it or its payment, and listing an employee's advances for a date range. Column
 * 0 of tabla2 holds the liquidation number, and every per-liquidation handler starts from the
 * selected row there. The controls, the chosen employee and the configuration are static fields,
 * so all handlers share one set of widgets and one configuration read when the class is first
 * loaded. The two sales-detail handlers differ only in their sale-type filter. Each handler ends
 * in a report class that receives formatted String arrays.
 */
package formularios.Liquidacion;
import Controler.DAOLiquidaciones;
import Controler.DAOPanControl;
import Model.EmpleadoVO;
import Model.LiquidacionVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.replistadelanto;
import Util.reportDetalleVenta;
import Util.reportLiquidacion;
import Util.utGen;
import View.FormMotAnulacion;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Runs as a dialog whose private handlers are bound to its buttons; apart from the key handler,
 * each ignores its event argument and reads its inputs from the shared static fields.
 */
public class FormLiquidacionSalarios extends javax.swing.JDialog implements
        InterfaceEmpleado, InterfaceSeguridad ,  InterfaceAnulacion {

    /**
     * Pressing Enter on this button triggers a programmatic click on it, which runs
     * carLiquidaciones.
     */
    public static javax.swing.JButton btnBusLiquidacion;
    /**
     * Holds the liquidations; column 0 must contain the liquidation number, because the handlers
     * concatenate it into SQL or parse it as an int.
     */
    public static javax.swing.JTable tabla2;
    public static javax.swing.JTextField txtCodemp;
    /**
     * txtDesde and txtHasta carry the period as text; the advance listing parses both strictly as
     * dd/MM/yyyy, and the sales reports copy them unchanged into the report header.
     */
    public static javax.swing.JFormattedTextField txtDesde;
    public static javax.swing.JFormattedTextField txtHasta;
    public static javax.swing.JTextField txtNomempleado;
    /**
     * Tested for row count before the sales and reprint handlers do anything, so an empty table
     * makes those buttons do nothing.
     */
    public static TableModel modelo2 = new TableModel();
    /**
     * Shared helper for trimming, rounding and number formatting in every handler.
     */
    public static utGen ut = new utGen();
    /**
     * Must be non-null with a positive code before the advance listing runs.
     */
    public static EmpleadoVO emp ;
    /**
     * Loaded once during class initialization; its company code chooses which summary layout the
     * reprint handler produces.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    public static java.util.List<String[]> list = new java.util.ArrayList<>();

    /**
     * Builds the itemized sales report for the selected liquidation, limited to sales of type 2 or
     * 3.
     */
    private void btnVencredito1ActionPerformed(java.awt.event.ActionEvent evt) {                                               
        if(modelo2.getRowCount()>0){
            try {
                // If reading the selected row fails, the outer catch shows the prompt to select a
                // liquidation.
                String numliq = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                    java.util.List<String[]> lista = new ArrayList<>();
                    List<VentacabVO> list = new ArrayList<>();
                    try{
                        // Results are read through the static DB.resultset, so the loop must
                        // finish before another query runs on DB.
                        DB.conecta();
                    // Each result row is one sale line joined with its header and product. A sale
                    // with three items therefore yields three VentacabVO objects, each with a
                    // single VentadetVO. Rows must be confirmed, not deleted, flagged with
                    // ven_liquidacion 1, and tied to this liquidation number.
                    String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro inner join productos on det_codprod=pro_codori where det_borrado=0  and ven_confirmado = 1 and ven_liquidacion =1 and ven_borrado = 0 and (ven_tipo = 2 or ven_tipo = 3) and ven_nroliquidacion = "+numliq;
                    DB.executeSQLQuery(sql);
                    while(DB.resultset.next()){
                        VentacabVO ven = new VentacabVO();
                        ven.setTotal(DB.resultset.getDouble("ven_total"));
                        ven.setCodigo(DB.resultset.getInt("ven_nro"));
                        ven.setFecha(DB.resultset.getString("ven_fecha"));
                        ven.setHora(DB.resultset.getString("ven_hora"));
                        ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                        ven.setDetalle(new VentadetVO());
                        ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                        ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                        ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                        ven.getDetalle().setProducto(new ProductosVO());
                        ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                        ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                        ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                        list.add(ven);
                    }
                    

                    // Of these running totals, only totv, the gross value before any discount,
                    // goes into the report header.
                    double utilitario=0;
                    double toti = 0;
                    double totc = 0;
                    double totv = 0;
                    double totuu = 0;
                    double totdes = 0;

                    for(VentacabVO ven : list){
                        double totdesxitem = 0;
                        // share of the sale-level discount that falls on this item
                        double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem())*100)/(ven.getTotal()+ven.getDescuento());
                        // desp is this item's slice of the sale-level discount. For example,
                        // quantity 2, price 50, item discount 10, ven_total 180 and ven_descuento
                        // 20 give porcent = 2*40*100/200 = 40, so desp = 20*40/100 = 8.
                        double desp = (ven.getDescuento()*porcent)/100;
                        double util =((ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad()) - desp);
                        // Per-unit margin after the item discount. With price 50, item discount 10
                        // and cost 30 it is 10.
                        double utiluni = (ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()));
                        // Total discount attributed to the line, item discount plus prorated
                        // share; in the example 10 + 8 = 18.
                        totdesxitem =ven.getDetalle().getDescuentoitem()+desp;
                        String dat[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), 0)),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),
                                ut.cambDecimal(ut.aCambio(utiluni, 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp, 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                        utilitario +=(ven.getDetalle().getCantidad()*utiluni)-desp;
                        toti+=ven.getDetalle().getCantidad();
                        totc += ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad();
                        // Accumulates price times quantity with no discounts applied; in the
                        // example 2*50 adds 100.
                        totv += ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad();
                        totuu += utiluni;
                        totdes += totdesxitem;
                    // Report row layout: code, sale number, date and time, description, quantity,
                    // net unit price, net line amount and total discount. In the example the net
                    // unit price is 40, the line amount 80 and the discount 18. aCambio(...,0) is
                    // applied before cambDecimal formats each amount.
                    String dat1[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem(), 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem())), 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};

                    // Rows are added in the order the query returned them.
                    lista.add(dat1);

                    }


                    // Report header: the period texts as typed, the trimmed employee name and the
                    // formatted gross total.
                    String dat[] = new String[5];
                    dat[0] = txtDesde.getText();
                    dat[1] = txtHasta.getText();
                    dat[2] = ut.trim(txtNomempleado.getText());
                    dat[3] = ut.cambDecimal(totv);

                    // The report is built only after every line has been formatted, using the full
                    // list.
                    reportDetalleVenta r = new reportDetalleVenta();
                    r.runReport(lista, dat);

                    }catch(Exception e){
                     // Catches query and report errors separately from the selection failure and
                     // shows the exception text after a fixed prefix, leaving the dialog open.
                     JOptionPane.showMessageDialog(null, "total ventas "+e);
                     e.printStackTrace();
                   }


            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion a detallar !!!");
                e.printStackTrace();
            }

        }
    }                                              

    private void btnVencategorias1ActionPerformed(java.awt.event.ActionEvent evt) {                                                  
    }                                                 

    /**
     * Same itemized sales report as btnVencredito1ActionPerformed, but without the sale-type
     * filter, so it takes in every confirmed, liquidated sale of the selected liquidation.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
   if(modelo2.getRowCount()>0){
            try {
                String numliq = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                    java.util.List<String[]> lista = new ArrayList<>();
                    List<VentacabVO> list = new ArrayList<>();
                    try{
                        DB.conecta();
                    // Identical to the filtered query except for the missing ven_tipo condition;
                    // changes to the columns or joins must be kept in step in both handlers.
                    String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro inner join productos on det_codprod=pro_codori where det_borrado=0  and ven_confirmado = 1 and ven_liquidacion =1 and ven_borrado = 0 and ven_nroliquidacion = "+numliq;
                    DB.executeSQLQuery(sql);
                    while(DB.resultset.next()){
                        VentacabVO ven = new VentacabVO();
                        ven.setTotal(DB.resultset.getDouble("ven_total"));
                        ven.setCodigo(DB.resultset.getInt("ven_nro"));
                        ven.setFecha(DB.resultset.getString("ven_fecha"));
                        ven.setHora(DB.resultset.getString("ven_hora"));
                        ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                        ven.setDetalle(new VentadetVO());
                        ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                        ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                        ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                        ven.getDetalle().setProducto(new ProductosVO());
                        ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                        ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                        ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                        list.add(ven);
                    }


                    double utilitario=0;
                    double toti = 0;
                    double totc = 0;
                    double totv = 0;
                    double totuu = 0;
                    double totdes = 0;

                    for(VentacabVO ven : list){
                        double totdesxitem = 0;
                        // share of the sale-level discount that falls on this item
                        double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem())*100)/(ven.getTotal()+ven.getDescuento());
                        double desp = (ven.getDescuento()*porcent)/100;
                        double util =((ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad()) - desp);
                        double utiluni = (ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()));
                        totdesxitem =ven.getDetalle().getDescuentoitem()+desp;
                        String dat[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), 0)),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),
                                ut.cambDecimal(ut.aCambio(utiluni, 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp, 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                        utilitario +=(ven.getDetalle().getCantidad()*utiluni)-desp;
                        toti+=ven.getDetalle().getCantidad();
                        totc += ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad();
                        totv += ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad();
                        totuu += utiluni;
                        totdes += totdesxitem;
                    String dat1[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem(), 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem())), 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};

                    // One report row per sale line, in query order, with the same eight-column
                    // layout as the filtered report.
                    lista.add(dat1);

                    }


                    String dat[] = new String[5];
                    dat[0] = txtDesde.getText();
                    dat[1] = txtHasta.getText();
                    dat[2] = ut.trim(txtNomempleado.getText());
                    // Header gross total, the sum of undiscounted price times quantity over all
                    // lines.
                    dat[3] = ut.cambDecimal(totv);

                    reportDetalleVenta r = new reportDetalleVenta();
                    r.runReport(lista, dat);

                    }catch(Exception e){
                     JOptionPane.showMessageDialog(null, "total ventas "+e);
                     e.printStackTrace();
                   }


            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion a detallar !!!");
                e.printStackTrace();
            }

        }
    }                                        

    /**
     * Reloads the liquidation list; the table contents come from carLiquidaciones.
     */
    private void btnBusLiquidacionActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        carLiquidaciones();
    }

    /**
     * Reprints the stored summary of the selected liquidation; no totals are recomputed here.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if(modelo2.getRowCount()>0){
            try {
               
            // With company code 35 the short layout is used: eight fields sent to runReport2,
            // where position 2 is always a formatted zero.
            if(conf.getPc_empresa() == 35){
                String c = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                // The liq_borrado = 0 condition excludes deleted liquidations. The left join keeps
                // the liquidation even when no employee row matches.
                LiquidacionVO l =  DAOLiquidaciones.busLiq("select * from liquidaciones left join empleado on liq_empleado = emp_nro where liq_nro ="+c+""
                    + " and liq_borrado = 0");
                String liq[] = new String[8];
                liq[0] = ut.trim(l.getLiq_fechadesde());
                liq[1] = ut.trim(l.getLiq_fechahasta());
                liq[2] = ut.cambDecimal(0.0);
                liq[3] = ut.cambDecimal(l.getLiq_totpventas());
                liq[4] = ut.cambDecimal(l.getLiq_totpcosto());
                liq[5] = ut.cambDecimal(l.getLiq_totutilidad());
                liq[6] = ut.cambDecimal(l.getLiq_totcomiuti());
                liq[7] = ut.cambDecimal(l.getLiq_saldocomiuti());

                reportLiquidacion s = new reportLiquidacion();
                s.runReport2(liq);
              
            } else {

                String c = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                LiquidacionVO l =  DAOLiquidaciones.busLiq("select * from liquidaciones left join empleado on liq_empleado = emp_nro where liq_nro ="+c+""
                    + " and liq_borrado = 0");
                // Fixed twenty-position layout consumed by runReport; reordering these indexes
                // changes which value prints in each report field.
                String liq[] = new String[20];
                liq[0] = ut.trim(l.getLiq_fecha())+" "+ut.trim(l.getLiq_hora());
                // Name and surname come from the joined employee row, read through
                // getLiq_empledao.
                liq[1] = ut.trim(l.getLiq_empledao().getNombre())+" "+ut.trim(l.getLiq_empledao().getApellido());
                liq[2] = String.valueOf(l.getCodigo());
                liq[3] = ut.trim(l.getLiq_fechadesde());
                liq[4] = ut.trim(l.getLiq_fechahasta());
                liq[5] = ut.trim(l.getLiq_ultliquidacion());
                liq[6] = ut.trim(l.getLiq_totferiado());
                liq[7] = ut.trim(l.getLiq_totextra());

                liq[8] = ut.cambDecimal(l.getLiq_montferiado());
                liq[9] = ut.cambDecimal(l.getLiq_monthextra());
                liq[10] = ut.cambDecimal(l.getLiq_totventas());
                liq[11] = ut.cambDecimal(l.getLiq_totcomiventa());
                liq[12] = ut.cambDecimal(l.getLiq_totcomicobro());
                liq[13] = ut.cambDecimal(l.getLiq_sueldo());
                liq[14] = ut.cambDecimal(l.getLiq_descuotcompra());
                liq[15] = ut.cambDecimal(l.getLiq_adelanto());
                // The day count is rounded with redondeo rather than formatted with cambDecimal
                // like the amounts.
                liq[16] = ut.redondeo(l.getLiq_cantdias());
                liq[17] = ut.cambDecimal(l.getLiq_saldo());
                liq[18] = ut.cambDecimal(l.getLiq_tototrosdescuentos());
                liq[19] = ut.cambDecimal(l.getLiq_totdescxatraso());

                reportLiquidacion s = new reportLiquidacion();
                s.runReport(liq);
               
                        }

            } catch (Exception e) {
                // Any failure in either branch, including a missing selection, ends here with a
                // single reprint error message.
                JOptionPane.showMessageDialog(null, "Error al reimprimir liquidación !!!");
                e.printStackTrace();
            }
        }
    }         

    private void btnBusLiquidacionKeyPressed(java.awt.event.KeyEvent evt) {                                             
        // Key code 10 is Enter (KeyEvent.VK_ENTER).
        if(evt.getKeyCode()==10){
            btnBusLiquidacion.doClick();
        }
    }                                            

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // show blocks until the modal dialog closes. A return status of 1 is the only answer that
        // goes on to anLiquidacion.
        DialogoAviso d = new DialogoAviso(this, true, "Desea Anular liquidación ?");
           d.show();
           if(d.getReturnStatus()==1){
               anLiquidacion();
           }
    }                                        

    private void btnComicutilidadActionPerformed(java.awt.event.ActionEvent evt) {
    }                                                   

    /**
     * Lists the type-1 advances of the chosen employee inside the period and sends them to the
     * advance report with their total.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
     // Although emp must be set, the query filters by the number typed in txtCodemp.
     if(emp != null && emp.getCodigo()>0){
         List<String[]> lis = new java.util.ArrayList<>();
         double total = 0;
        try {
            DB.conecta();
            // Both period bounds go through fechaSQL first, so a malformed date throws before the
            // query runs and falls into the catch. ad_fecha is converted with to_timestamp so the
            // BETWEEN compares dates, not text.
            String sql = "select * from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario where ad_borrado = 0 "
                    + "and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('"+fechaSQL(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+fechaSQL(txtHasta.getText())+"', 'dd/MM/yyyy')  and ad_tipo = 1 ";
            // A non-numeric employee code throws NumberFormatException, which is handled by the
            // same catch as database errors.
            sql+=" and ad_empleado ="+Integer.parseInt(txtCodemp.getText());
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                 // Seven report columns. Position 4 holds the observation in upper case and
                 // position 6 holds it trimmed in its stored case.
                 String[] str = new String[7];
             str[0] = DB.resultset.getString("ad_nro");
             str[1] = DB.resultset.getString("ad_nrorecibo");
             str[2] = ut.trim(DB.resultset.getString("us_nombre"));
             str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
             str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();
             str[5] = ut.trim(DB.resultset.getString("ad_fecha"))+" "+ut.trim(DB.resultset.getString("ad_hora"));
             str[6] = ut.trim(DB.resultset.getString("ad_observacion"));
              lis.add(str);
             // The total adds the raw ad_monto as a double, not the formatted string placed in the
             // row.
             total +=DB.resultset.getDouble("ad_monto");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
            e.printStackTrace();
        } finally{
            // Disconnects whether the query succeeded or failed.
            DB.desconecta();
        }


          // With no matching advances, or after an error, nothing is shown.
          if(lis.size()>0){

              String emps = txtNomempleado.getText();
                    String dat[] = new String[4];
                    dat[0] = emps;
                    dat[1] = ut.cambDecimal(total);
                    
                    replistadelanto a = new replistadelanto();
                    a.runReportxEmpleadoOtrosdescuentos(lis, dat);

          }

      }
    }                                        

    /**
     * Parses strictly and reformats, so the text sent to SQL always has two-digit day and month.
     * Leading and trailing spaces are removed, a one-digit day comes back zero-padded, and a day
     * past the end of its month is rejected with ParseException because leniency is off.
     */
    private static String fechaSQL(String texto) throws java.text.ParseException {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy");
        f.setLenient(false);
        return f.format(f.parse(texto.trim()));
    }

    /**
     * Clears the payment state of the selected liquidation after asking for a reason.
     */
    private void jButtonAnpagoActionPerformed(java.awt.event.ActionEvent evt) {                                              
        try {
            // Parsing column 0 as int keeps the number concatenated into the update numeric.
            int codigo = Integer.parseInt(tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString());
            // Sets paid to 0, clears the paying user, PC and cash-closing numbers, and stamps
            // liq_fechapago with the database's now().
            String sql = "update liquidaciones set liq_usuariopago = 0,  liq_pagado = 0, liq_fechapago = now(), liq_pcpago = '', "
                    + "liq_cierrecajanro = 0, liq_cierrecajagennro = 0  where liq_nro = " + codigo;
         
            FormMotAnulacion f = new FormMotAnulacion(null, true);
            // Passes 30, the liquidation number and the logged-in user's code to the reason
            // dialog.
            f.pasDatos(30, codigo, Conexion.getUsua().getCodigo());
            f.show();
            // The update runs after the modal reason dialog has closed. The success message
            // appears only when executeSQLB returns true.
            if(ut.executeSQLB(sql))
            {
                 JOptionPane.showMessageDialog(null, "Pago de liquidacion anulada con exito !");
            }
        } catch (Exception ex) {
             // Every exception, whether from a missing selection, a parse failure or the dialog,
             // shows this prompt, and the stack trace is not printed.
             JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion");
        }
    }                                             

}
