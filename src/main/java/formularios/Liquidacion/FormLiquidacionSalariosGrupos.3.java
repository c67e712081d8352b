/*
 * Settles one employee's liquidation for a date range and prints the supporting reports.
 * insertarDatos reads totals from the form's text fields and writes a liquidacion_empleado row. It
 * then ties the checked table rows to that liquidation number, can book the payout as a cash-box
 * expense, prints a summary, and flags the range's discounts and advances as settled. The other
 * handlers reuse the selected employee emp and the same Desde/Hasta range to print a sales-margin
 * detail and a collections list, or to open the credit-collection dialog. Every date passes
 * through fechaSQL before it is placed in SQL text.
 */
package formularios.Liquidacion;

import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.reportDetalleVenta;
import Util.reportliscobranzas;
import Util.utGen;

import View.FormCobroCred;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion{
   
private JButton btnBusMarc;
/**
 * Static, so all instances of this dialog share one combo. insertarDatos maps index 0 to currency
 * code 1 and any other index to 2, the same codes the advance updates use with the guaraní fields
 * (1) and the dollar fields (2).
 */
public static JComboBox cmbMoneda;

/**
 * insertarDatos reads column 0 as a presupuesto_venta id and column 17 as the selection flag. Its
 * row count comes from modeloComision, so the table's row order must match that model.
 */
private JTable tabla;
private JTextField txt12autos;
private JTextField txt2autos;
private JTextField txt5autos;
private JTextField txt8autos;
private JTextField txtAdelantoDolar;
private JTextField txtAdelantoGuarani;
private JTextField txtCodemp;
private JTextField txtDescuento;
private JFormattedTextField txtDesde;

private JTextField txtDolarCompra;
private JTextField txtDolarVenta;
private JFormattedTextField txtHasta;
private JTextField txtNomempleado;
private JTextField txtNumliquidacion;
private JTextField txtTotalAdelanto;
private JTextField txtTotalCobrar;
private JTextField txtTotalComision;
private JTextField txtTotalDeuda;
private JTextField txtTotalMetas;
private JTextField txtTotalOtroingreso;
private JTextField txtTotalSueldo;
/**
 * Its getRowCount bounds the loop that marks budget rows as commission-collected.
 */
private TableModel modeloComision = new TableModel();	
//<editor-fold defaultstate="collapsed" desc=" Descripción ">
    private utGen ut = new utGen();
	/**
	 * The selected employee. insertarDatos, btnCobros and the advance updates call getCodigo on
	 * it, so it must be set before those run.
	 */
	private EmpleadoVO emp;
	/**
	 * Starts at 0 and is written into lie_usuario and the expense's usuario, and passed to
	 * FormCobroCred.Login.
	 */
	private int usuario = 0;
     /**
      * Expected dollar advance for the range. insertarDatos only settles dollar advances when this
      * is above zero and compares it with txtAdelantoDolar; the guaraní field works the same way
      * with txtAdelantoGuarani.
      */
     public double montodolaradelanto = 0;
     public double montoguaraniadelanto = 0;
	/**
	 * Loaded once when the dialog is built; its deposit is copied into every expense this form
	 * books.
	 */
	private PanControlVO conf = DAOPanControl.busca();
//</editor-fold>
     private String fechaSQL(String texto) throws ParseException {
        String valor = texto == null ? "" : texto.trim();
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date fecha = formato.parse(valor, pos);
        // parse(String, ParsePosition) stops without error at trailing text. Comparing the end
        // index with the length rejects input like a valid date followed by "x", which would stop
        // at index 10 of 11.
        if (fecha == null || pos.getIndex() != valor.length()) {
            // When the parser set no error index, the stop position is reported as the offset.
            throw new ParseException(valor, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
        }
        return formato.format(fecha);
     }
     /**
      * Runs the whole settlement in a fixed order: insert, mark budgets, optional expense, report,
      * discounts, then dollar and guaraní advances, then inicializar. Each statement runs on its
      * own, so if a later step throws, the earlier writes stay and the form is not reset.
      */
     private void insertarDatos(){
        try {
       
            // A blank or non-numeric number field throws here, before anything is written, and the
            // catch only prints the trace.
            int cod = Integer.parseInt(txtNumliquidacion.getText());
            int codemp = Integer.parseInt(txtCodemp.getText());
            // Both dates are validated before any write, so a malformed range stops the whole
            // settlement.
            String desde = fechaSQL(txtDesde.getText());
            String hasta = fechaSQL(txtHasta.getText());
             int moneda = 0;
             if(cmbMoneda.getSelectedIndex() == 0){ moneda = 1; }else{ moneda = 2;}
             double comision = ut.cambNumero(txtTotalComision.getText());
             double metastotal = ut.cambNumero(txtTotalMetas.getText());
             double autos12 = ut.cambNumero(txt12autos.getText());
             double autos8 = ut.cambNumero(txt8autos.getText());
             double autos5 = ut.cambNumero(txt5autos.getText());
             double autos2 = ut.cambNumero(txt2autos.getText());
             double sueldo = ut.cambNumero(txtTotalSueldo.getText());
             double otroingreso = ut.cambNumero(txtTotalOtroingreso.getText());
             double deuda = ut.cambNumero(txtTotalDeuda.getText());
             double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
             double descuento = ut.cambNumero(txtDescuento.getText());
             double cobrar = ut.cambNumero(txtTotalCobrar.getText());
            // The liquidation row takes every figure from the text fields as shown, not
            // recomputed. It records the machine name from ut.nombrePC alongside usuario.
            String insert = "INSERT INTO liquidacion_empleado( " +
            "            lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, lie_totalcomisiones, " +
            "             lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, " +
            "             lie_sueldo, lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_usuario, " +
            "             lie_maquina, lie_descuento) " +
            "    VALUES ("+cod+", "+codemp+", '"+desde+"', '"+hasta+"', "+moneda+", "+comision+", " +
            "             "+metastotal+", "+autos12+", "+autos8+", "+autos5+", "+autos2+", " +
            "             "+sueldo+", "+otroingreso+", "+deuda+", "+adelanto+", "+cobrar+", "+usuario+", " +
            "             '"+ut.nombrePC()+"', "+descuento+")";
            
            
            ut.executeSQL(insert);
            
               for (int i = 0; i < modeloComision.getRowCount(); i++) {
        
            // Compared as text, so a Boolean TRUE cell and a "true" string both select the row.
            // Unchecked rows keep their current liquidation and commission state.
            if(tabla.getValueAt(i, 17).toString().equals("true")){
           
                String cod4 = tabla.getValueAt(i, 0).toString();

            // Each checked budget gets this liquidation's id and prv_comisioncobrada=1, so the
            // same budget is marked with the latest liquidation.
            String sqls = "UPDATE presupuesto_venta SET prv_nroliquidacion="+cod+", prv_comisioncobrada=1 WHERE prv_id="+cod4;

            ut.executeSQL(sqls);
     
            }
          
             }
            
               int x = JOptionPane.showConfirmDialog(this, "¿Desea ingresar en caja?", "Atencion", JOptionPane.YES_NO_OPTION);
               System.out.println("x"+x);
               
               // 0 is JOptionPane.YES_OPTION; No or closing the dialog skips the expense but not
               // the rest of the settlement.
               if(x == 0){
               // The cash amount is amount-to-collect plus debt. For example, 800000 to collect
               // and 200000 debt books 1000000.
               double total = ut.cambNumero(txtTotalCobrar.getText())+ut.cambNumero(txtTotalDeuda.getText());
               GastoVO gasto = new GastoVO();
			// Next code is the current highest plus one, read just before the insert.
			gasto.setCodigo(DAOGasto.ultimoCod() + 1);
			gasto.setCaja(ut.nombrePC());
			gasto.setFecha(ut.fechaActual());
			gasto.setMonto(total);
                        System.out.println("usuario "+usuario);
			gasto.setMoneda(moneda);
			gasto.setUsuario(usuario);
			gasto.setFechacarga(ut.fechaActual());
			// The motivo text carries the employee's name and the validated Hasta date.
			gasto.setMotivo("LIQUIDACION DE " + txtNomempleado.getText() + " HASTA "+hasta);
			gasto.setG_deposito(conf.getPc_deposito());
			int t_gasto = 1;
			gasto.setG_tipgasto(t_gasto);
			gasto.setValor(total);
			gasto.setIngresarencaja(1);
			
			// A false result only shows a message; the report and the settlement updates still
			// run.
			boolean estado = DAOGasto.alta(gasto);
			if (!estado) {
				JOptionPane.showMessageDialog(null, "no graba");

			}
               }
            
             // The summary report runs whether or not the expense was booked. Its array order is
             // comision, metas, sueldo, otro ingreso, deuda, adelanto, cobrar, name, descuento.
             reportCobrador r = new reportCobrador(); 
           String[] datoss = {ut.cambDecimal(comision), ut.cambDecimal(metastotal), ut.cambDecimal(sueldo), ut.cambDecimal(otroingreso),
           ut.cambDecimal(deuda), ut.cambDecimal(adelanto), ut.cambDecimal(cobrar), txtNomempleado.getText(),ut.cambDecimal(descuento)};
           
           r.runReportLIQUIDACION(datoss);
           
        
           // Marks every pending, non-deleted discount of the employee dated inside the range as
           // estado 1. Discounts outside the range are left pending.
           String sqldesc = " update descuentos set estado = 1 where estado = 0 and borrado = 0 "
 +"   and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')"
 +" AND   empleado = "+emp.getCodigo()+"";
           
           ut.executeSQL(sqldesc);
           
            
          
           // Both branches mark all unsettled type-0 dollar advances in the range as liquidated.
           // They differ only in whether a shortfall becomes debt.
           if(montodolaradelanto > 0){
           double monto = ut.cambNumero(txtAdelantoDolar.getText());
            
            // Exact double comparison: any difference between the expected amount and the typed
            // amount goes to the partial-payment branch.
            if(montodolaradelanto == monto){
            
            String sql = "UPDATE adelanto set ad_liquidado=1  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
            
            }else{
            String sql = "UPDATE adelanto set ad_liquidado=1  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
            
            // Shortfall is expected minus typed. For example, 300 expected and 200 typed leaves
            // 100, which goes to debt. If the typed amount exceeds the expected one, the result is
            // negative and nothing more happens.
            double resta = montodolaradelanto-monto; 
            if(resta > 0){
                    
                
                  DialogoAviso d = new DialogoAviso(this, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO DOLARES");
                    d.show();
                    // Only a return status of 1 from the warning dialog books the shortfall
                    // through cargarCred with currency code 2.
                    if(d.getReturnStatus() == 1){
                    
                     
                    cargarCred(resta,2);
                      
                    }
            
            }
            }
           
           }
           // Guaraní counterpart of the dollar block, using ad_moneda 1 and currency code 1 for
           // cargarCred.
           if(montoguaraniadelanto > 0){
           double monto = ut.cambNumero(txtAdelantoGuarani.getText());
            
            if(montoguaraniadelanto == monto){
            
            String sql = "UPDATE adelanto set ad_liquidado=1  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
            
            }else{
            String sql = "UPDATE adelanto set ad_liquidado=1  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
             // Same shortfall rule as dollars. For example, 500000 expected and 350000 typed gives
             // 150000 to offer as debt.
             double resta = montoguaraniadelanto-monto; 
            if(resta > 0){
                DialogoAviso d = new DialogoAviso(this, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO GUARANIES");
                    d.show();
                    if(d.getReturnStatus() == 1){
                    
                     cargarCred(resta,1);
                      
                    }
            
            }
            }
           
           }
            
           // Reached only when no step threw, so a failed settlement leaves the form's values in
           // place.
           inicializar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
    }
     
     
      
    
   




private void btnImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
    reportMarcaciones();       
	             
    
             
}//GEN-LAST:event_btnImprimirActionPerformed

private void btnBusMarcKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnBusMarcKeyPressed
    // Lets Enter on the focused search button act as a click.
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						btnBusMarc.doClick();
					}
}//GEN-LAST:event_btnBusMarcKeyPressed

private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    // Exchange rates are loaded each time the window opens and shown formatted. Focus then goes to
    // the employee code field.
    CotizacionVO cot = DAOCotizacion.consultar();
			txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
			txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtCodemp.requestFocus();
}//GEN-LAST:event_formWindowOpened

private void btnTotalVentasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnTotalVentasActionPerformed

	  // Without a selected employee with a positive code, the button does nothing.
	  if (emp != null && emp.getCodigo() > 0) {
		  List<String[]> lista = new ArrayList<String[]>();
            
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            
            try {
                String desdeSQL = fechaSQL(txtDesde.getText());
                String hastaSQL = fechaSQL(txtHasta.getText());
                DB.conecta();
               		// One row per detail line of confirmed, non-deleted sales by this seller that
               		// are still unliquidated (ven_liquidacion = 0) and dated inside the range.
               		String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,"
					+ "ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo " +
					" from ventadet inner join ventacab on det_nro=ven_nro " +
					" inner join productos on det_codprod=pro_codori " +
					" where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
					+ desdeSQL + "','dd/MM/yyyy') and to_timestamp('" + hastaSQL
                        + "','dd/MM/yyyy') and det_borrado=0  and ven_confirmado = 1 and ven_vendedor =" +emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0";
                
                
                DB.executeSQLQuery(sql);

                while(DB.resultset.next()){
                
                 // Each result row becomes a header object carrying exactly one detail, so a sale
                 // with three lines yields three entries.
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
			double toti=0;
			double totc=0;
			double totv=0;
			double totuu=0;
			double totdes=0;
			for (VentacabVO ven : list) {
				double totdesxitem=0;
			// Share of the sale's gross (total plus header discount) taken by this line. For
			// example, 2 units at 50 with no item discount is 100; on a total of 180 with a 20
			// discount that is 100·100/200 = 50%. A sale whose total plus discount is 0 gives a
			// non-finite share.
			double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()))*100/(ven.getTotal()+ven.getDescuento());
			// The header discount is spread by that share; in the example, 20·50/100 = 10.
			double  desp = (ven.getDescuento()*porcent)/100;
				double util=ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad()
				-ven.getDetalle().getDescuentoitem()
						-(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad())-desp;
				// Unit margin: sale price minus item discount minus product cost.
				double utiluni=ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
				// Discount charged to this line: item discount plus its share of the header
				// discount.
				totdesxitem=ven.getDetalle().getDescuentoitem()+desp;
				String[] dat = { ven.getDetalle().getProducto().getCodorigen().trim(),
						String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim()+" "+ven.getHora().trim(),
						ven.getDetalle().getProducto().getDetalle().trim(),
						ut.cambDecimal(ven.getDetalle().getCantidad()),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), 0)),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)), 
						ut.cambDecimal(ut.aCambio(utiluni, 0)), 
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*utiluni-desp, 0)), ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
				utilitario=utilitario+(ven.getDetalle().getCantidad()*utiluni-desp);
				toti=toti+ven.getDetalle().getCantidad();
				totc=totc+(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad());
				// Gross sales sum price times quantity, before any discount. It is the base for
				// the report header's total.
				totv=totv+(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad());
				totuu=totuu+utiluni;
				totdes=totdes+totdesxitem;
				// Report row: product code, sale number, date and time, description, quantity, net
				// unit price, net line total, and discount share. Amounts pass through ut.aCambio
				// with 0 before formatting.
				String[] dat1 = { ven.getDetalle().getProducto().getCodorigen().trim(),
						String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim()+" "+ven.getHora().trim(),
						ven.getDetalle().getProducto().getDetalle().trim(),
						ut.cambDecimal(ven.getDetalle().getCantidad()),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(), 0)),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()), 0)),
						 ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                lista.add(dat1);
			}
			// The total sales discount from descuentoVentasTotal is subtracted from gross sales in
			// the header and also printed on its own.
			double desventa = descuentoVentasTotal();
				String[] dat = new String[6];
				dat[0] = txtDesde.getText();
				dat[1] = txtHasta.getText();
				dat[2] = ut.trim(txtNomempleado.getText());
				// Net total shown is gross sales minus that discount.
				dat[3] = ut.cambDecimal(totv-desventa);
				dat[4] = "TODAS LAS VENTAS";
				dat[5] = ut.cambDecimal(desventa);
				reportDetalleVenta r = new reportDetalleVenta();
				
				r.runReportVenliquidacion(lista, dat);
                
            } catch (Exception e) {
            
               // Errors, including an invalid date, are shown in a message prefixed "total
               // ventas".
               JOptionPane.showMessageDialog(null, "total ventas "+e);
               e.printStackTrace();
            }
            
            
				
        
        
    }       
   
}//GEN-LAST:event_btnTotalVentasActionPerformed

/**
 * Lists non-deleted payments in the range from clients whose assigned collector is emp, excluding
 * payment type 3. It requires emp to be set, and any failure ends the handler without output.
 */
private void btnCobrosActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCobrosActionPerformed

      
    try {
        List<String[]> listacuot = new ArrayList<String[]>();
       
        double total=0;
            String desdeSQL = fechaSQL(txtDesde.getText());
            String hastaSQL = fechaSQL(txtHasta.getText());
            DB.conecta();
            String sql = "select pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador"
            + " from pagoventa left join clientes on pven_cliente=cli_cedula left join empleado on cli_cobrador=emp_nro where "
            + " to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('"+desdeSQL+"','dd/mm/yyyy') and to_timestamp('"+hastaSQL+"','dd/mm/yyyy') "
            + "and pven_borrado = 0 and pven_tipventa <> 3 and cli_cobrador = "+emp.getCodigo()+"";

            DB.executeSQLQuery(sql);
            
            
        while (DB.resultset.next()) {
            
            String tipo="";
            
            // Type 4 is labelled as a quota collection and type 5 as a partial quota payment; any
            // other type keeps an empty label.
            if(DB.resultset.getInt("pven_tipventa") == 4){
                
                tipo = "Cob. Cuota";
                
            }
            
            if(DB.resultset.getInt("pven_tipventa") == 5){
                
                tipo = "Pag. Par. Cuo.";
                
            }
            
           double totalop = 0;
            
            if(DB.resultset.getInt("pven_tipventa") == 3){
                
                totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto");
            }else{
                totalop = DB.resultset.getDouble("pven_montorgs");
            }
            // Row layout: payment date, client "SURNAME ,NAME", amount, sub-operation number,
            // collector, and type label.
            String[] dat = new String[]{ 
                   DB.resultset.getString("pven_fecha"),DB.resultset.getString("cli_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("cli_nombre").trim().toUpperCase(), ut.cambDecimal(totalop),
                   ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")), DB.resultset.getString("emp_numced").trim()+" - "+DB.resultset.getString("emp_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("emp_nombre").trim().toUpperCase()
                      ,tipo
                   };
            // The collector column is cut back to the part before " - ", so "1234 - PEREZ ,JUAN"
            // prints as "1234".
            String sp = dat[4];
					String[] tem = sp.split(" - ");

					dat[4] = tem[0];
           listacuot.add(dat);
           // The report total is the sum of the amounts listed.
           total = total + totalop;
        }
            
              reportliscobranzas r = new reportliscobranzas();
                      r.runReport(txtDesde.getText(), txtHasta.getText(), listacuot, ut.cambDecimal(total));
            
    } catch (Exception e) {
    }
   
      
      
}//GEN-LAST:event_btnCobrosActionPerformed

private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
    // Opens the modal credit-collection dialog with the employee's ID number as the client, logged
    // in as usuario. Nothing happens without a selected employee.
    if (emp != null && emp.getCodigo() > 0) {
		FormCobroCred cobro = new FormCobroCred(null, true);
			cobro.Login(usuario, true, null);
			cobro.buscaCliente2(emp.getNumced());
			cobro.habilitarDesabilitarBotones();
			
    cobro.show();
}
  
}//GEN-LAST:event_jButton8ActionPerformed
    
   
}
