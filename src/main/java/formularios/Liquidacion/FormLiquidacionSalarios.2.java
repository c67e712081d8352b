/*
 * A Swing dialog for settling one employee's pay over a date range. The user enters an employee
 * code or picks one, types the from and to dates, and presses the search button. The button then
 * fills two tables and several totals from the database. Commission rows come from confirmed,
 * non-deleted sales by that seller whose commission is still uncollected. Sale rows are counted by
 * vehicle type, and dollar and guaraní advances are summed. Most state is held in static fields
 * (the widgets, the table models, emp and the amount totals), so static methods such as
 * buscarAdelanto can reach it. emp must be set before the search runs.
 */
package formularios.Liquidacion;
import Model.EmpleadoVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import View.FormConempleado;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Implements InterfaceEmpleado, InterfaceSeguridad and InterfaceAnulacion. The searches read the
 * date fields, txtCodemp and emp straight from the static fields rather than taking them as
 * parameters.
 */
public class FormLiquidacionSalarios extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion{

    /**
     * Being static, this one model is shared by every instance of the dialog. buscarComision fills
     * it with 18-value rows whose last value is a Boolean.
     */
    public static TableModel modeloComision = new TableModel();
    /**
     * Also shared across instances; buscarVentas fills it with five-value rows (sale number, date,
     * chassis, detail, vehicle type).
     */
    public static TableModel modeloComision1 = new TableModel();
    
    /**
     * Shared helper: ut.cambDecimal turns each amount into the text placed in table cells and
     * fields, and ut.soloEnteros receives every key typed in the code field.
     */
    public static utGen ut = new utGen();
    /**
     * The current employee. btnBusMarc checks it is non-null with a code above 0, but
     * buscarAdelanto calls emp.getCodigo() with no check, so it must only run after emp is set.
     */
    public static EmpleadoVO emp;
    
    /**
     * Selecting the whole text on focus means the next digits typed replace the old code instead
     * of being appended to it.
     */
    private void txtCodempFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodempFocusGained
        txtCodemp.selectAll();
    }//GEN-LAST:event_txtCodempFocusGained

    /**
     * An empty field is reset to "0" so that later Integer.parseInt calls on this text get a
     * number and not an empty string.
     */
    private void txtCodempFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodempFocusLost
        if (txtCodemp.getText().length()==0)
            txtCodemp.setText("0");
    }//GEN-LAST:event_txtCodempFocusLost

    /**
     * On Enter with a positive code, inicializar2 runs first, then busEmpleado does the lookup,
     * and the user is warned if isEmpleado reports no match.
     */
    private void txtCodempKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodempKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            // The && short-circuits, so parseInt is never reached for empty text. Non-digit text
            // is not checked here, so the key filter in txtCodempKeyTyped is what keeps this parse
            // working.
            if (txtCodemp.getText().length()>0&&Integer.parseInt(txtCodemp.getText())>0){
                inicializar2();
                busEmpleado(Integer.parseInt(txtCodemp.getText()));
                // isEmpleado is read only after busEmpleado, so the order of these two calls
                // matters.
                if (!isEmpleado()){
                    JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                    txtCodemp.selectAll();
                }         
            }        
        }
       // botonGen receives every key press, not only Enter, so any shared key handling still runs
       // when no lookup happened.
       botonGen(evt);
        
    }//GEN-LAST:event_txtCodempKeyPressed

    /**
     * Clears the commission table, then reloads it with uncollected commissions for the seller in
     * txtCodemp over the date range, and writes the row count to txtTotalVenta.
     */
    private void buscarComision(){
   	
     // Rows are removed from the last one back to the first, because each removal shifts later
     // rows up. With 3 rows this removes indexes 2, 1 and 0, where a forward loop would skip rows.
     for (int i=modeloComision.getRowCount()-1;i>=0;i--)
			modeloComision.removeRow(i);
        
        // Any failure (a bad date, a non-numeric code, an SQL error) is printed and ends the
        // method. The table has already been cleared by then, and txtTotalVenta keeps its earlier
        // value.
        try {
                // fechaSQL runs before any connection is opened, so an invalid date such as day 32
                // or month 13 throws here and no query is sent.
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
                
                DB.conecta();
                // Only sales that are confirmed, not deleted, not desisted and whose commission is
                // not yet collected (prv_comisioncobrada=0) are kept. prv_fecha is text in
                // dd/MM/yyyy form, so both it and the bounds go through to_timestamp, and BETWEEN
                // includes both end days. Each row's prv_comision lands in only one currency
                // column: code 1 fills comisionguaranies, code 2 fills comisiondolares, and the
                // other column is 0.
                String sql = " SELECT " 
                        + "				  prv_id as nroventa, " 
                        + "				  presupuesto_venta.prv_fecha as fecha, " 
                        + "				  presupuesto_venta.prv_cedula as cedula, " 
                        + "				  clientes.cli_nombre || ' ' || " 
                        + "				  clientes.cli_apelli as cliente, " 
                        + "				  presupuesto_venta.prv_vehiculo as chasis, " 
                        + "				 productos.pro_detalle as detalle, " 
                      
		        + "                                 case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, "                         
                        + "				 presupuesto_venta.prv_total as total," 
                        + "                                presupuesto_venta.prv_entregaminima as entregaminima,	 " 
                        + "				  presupuesto_venta.prv_entregatotal as entregado, " 
                        + "				  presupuesto_venta.prv_vendedor || ' - ' ||   " 
                        + "				 empleado.emp_nombre || ' ' ||  " 
                        + "				 empleado.emp_apelli as vendedor, " 
                        + "				  case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then 'CREDITO CON ENTREGA' end AS formadepago, " 
                        + "				  presupuesto_venta.prv_cantidadcuota as cantidadcuota, " 
                        + "				  presupuesto_venta.prv_saldo as saldo, " 
                        + "				 case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies,  " 
                        + "				  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,  " 
                        
                        + "				    case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA'   " 
                        + "				 when prv_comisionmoneda = 1 then 'GUARANIES' when  " 
                        + "				 prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision " 
                        + "				 FROM ventacab,presupuesto_venta, clientes, empleado, productos " 
                        + "				 WHERE  " 
                        + "				  ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND " 
                        + "				 presupuesto_venta.prv_cedula = clientes.cli_cedula AND " 
                        + "				 presupuesto_venta.prv_vendedor = empleado.emp_nro AND " 
                        + "                                 ventacab.ven_desistioya = 0 AND " 
                        + "				 prv_comisioncobrada=0 and " 
                        + "				 presupuesto_venta.prv_vehiculo = productos.pro_codori AND " 
                        + "				  ventacab.ven_confirmado = 1 AND " 
                        + "				  ventacab.ven_borrado = 0 AND " 
                        + "				  presupuesto_venta.prv_borrado = 0 " 
                
                        + "  			 and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') "
                        + " 			 and to_timestamp('"+hasta+"', 'dd/MM/yyyy') ";
                
                // The seller filter comes from the txtCodemp text, not from emp. Both must name
                // the same employee, or the commissions and the advances (which use emp) will
                // disagree.
                sql += "and prv_vendedor="+Integer.parseInt(txtCodemp.getText().trim());
                
                sql += " order by prv_vendedor ";
                System.out.println(sql);      
                // The results are read back through the shared DB.resultset, so another query
                // started before this loop ends would replace them.
                DB.executeSQLQuery(sql);
                
                double montototalguaranies = 0;
                double montototaldolares = 0;
                int cant=0;
             while(DB.resultset.next()){
                    String    nroventa = DB.resultset.getString("nroventa");
                    String    fecha = DB.resultset.getString("fecha");
                    String    cedula = DB.resultset.getString("cedula");
                    String    cliente = DB.resultset.getString("cliente");
                    String    chasis = DB.resultset.getString("chasis");
                    
                    String    detalle = DB.resultset.getString("detalle");
                    String    moneda = DB.resultset.getString("moneda");
                    
                    // JDBC getDouble returns 0 for SQL NULL, so a missing amount shows as a
                    // formatted zero instead of failing.
                    double    total = DB.resultset.getDouble("total");
                    double    entregaminima = DB.resultset.getDouble("entregaminima");
                    double    entregado = DB.resultset.getDouble("entregado");
                    String    vendedor = DB.resultset.getString("vendedor");
                    
                    String    formadepago = DB.resultset.getString("formadepago");
                    String    cantidadcuota = DB.resultset.getString("cantidadcuota");
                    double    saldo = DB.resultset.getDouble("saldo");
                    double    comisionguaranies = DB.resultset.getDouble("comisionguaranies");
                    double    comisiondolares = DB.resultset.getDouble("comisiondolares");
                    String    monedacomision = DB.resultset.getString("monedacomision");
                
                        // Each row adds to only one of the two sums, because the query already set
                        // the other currency's commission to 0.
                        montototalguaranies = montototalguaranies + comisionguaranies;
                        montototaldolares = montototaldolares + comisiondolares;
                        
               // The value order must match the column order of modeloComision. Amounts go in as
               // cambDecimal text rather than numbers, and the final false fills the Boolean
               // column.
               Object dat[]={nroventa, fecha, cedula, cliente, chasis, detalle, moneda, ut.cambDecimal(total), ut.cambDecimal(entregaminima),
                             ut.cambDecimal(entregado), vendedor, formadepago, cantidadcuota, ut.cambDecimal(saldo), ut.cambDecimal(comisionguaranies),
                             ut.cambDecimal(comisiondolares), monedacomision,  false};
               
                    modeloComision.addRow(dat);
                    cant++;
                }              
             
                DB.desconecta(); 
                
                // The count shown is the number of rows loaded, not an amount.
                txtTotalVenta.setText(cant+"");
    
        }
        catch(Exception e){
                e.printStackTrace();
        }


}
    
    
    /**
     * Clears and reloads the sales table for the same seller and date range. Unlike
     * buscarComision, it does not filter on prv_comisioncobrada, so sales whose commission was
     * already collected are listed too. It then counts the rows by vehicle type.
     */
    private void buscarVentas(){
   	
     // Same backward removal as in buscarComision, so no row is skipped when indexes shift.
     for (int i=modeloComision1.getRowCount()-1;i>=0;i--)
			modeloComision1.removeRow(i);
        
        try {
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
                
                DB.conecta();
                // The vehiculo outer join is on ve_detprod = pro_codori. If a product matches
                // several vehiculo rows, the sale appears once per vehicle. The CASE takes the
                // first branch that matches: ve_recienimportado=1 with ve_recuperado=0 gives
                // USADO, not RECUPERADO. When no branch matches, tipovehi is NULL.
                String sql = " SELECT " 
                        + "				  prv_id as nroventa, " 
                        + "				  presupuesto_venta.prv_fecha as fecha, " 
                        + "				  presupuesto_venta.prv_cedula as cedula, " 
                        + "				  clientes.cli_nombre || ' ' || " 
                        + "				  clientes.cli_apelli as cliente, " 
                        + "				  presupuesto_venta.prv_vehiculo as chasis, " 
                        + "				 productos.pro_detalle as detalle, " 
                      
		        + "                                 case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, "                         
                        + "				 presupuesto_venta.prv_total as total," 
                        + "                                presupuesto_venta.prv_entregaminima as entregaminima,	 " 
                        + "				  presupuesto_venta.prv_entregatotal as entregado, " 
                        + "				  presupuesto_venta.prv_vendedor || ' - ' ||   " 
                        + "				 empleado.emp_nombre || ' ' ||  " 
                        + "				 empleado.emp_apelli as vendedor, " 
                        + "				  case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then 'CREDITO CON ENTREGA' end AS formadepago, " 
                        + "				  presupuesto_venta.prv_cantidadcuota as cantidadcuota, " 
                        + "				  presupuesto_venta.prv_saldo as saldo, " 
                        + "				 case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies,  " 
                        + "				  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,  " 
                        
                        + "				    case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA'   " 
                        + "				 when prv_comisionmoneda = 1 then 'GUARANIES' when  " 
                        + "				 prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision, " 
                        + "				 CASE WHEN ve_recienimportado=0 THEN 'RECIEN IMPORTADO' WHEN ve_recienimportado=1 THEN 'USADO' WHEN (ve_recienimportado=2 or ve_recuperado = 0) THEN 'RECUPERADO' end as tipovehi"
                        
                        + "				 FROM ventacab,presupuesto_venta, clientes, empleado, productos full outer join vehiculo on ve_detprod = pro_codori " 
                        + "				 WHERE  " 
                        + "				  ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND " 
                        + "				 presupuesto_venta.prv_cedula = clientes.cli_cedula AND " 
                        + "				 presupuesto_venta.prv_vendedor = empleado.emp_nro AND " 
                        + "				 presupuesto_venta.prv_vehiculo = productos.pro_codori AND " 
                        + "				  ventacab.ven_confirmado = 1 AND " 
                        + "				  ventacab.ven_borrado = 0 AND " 
                        + "				  presupuesto_venta.prv_borrado = 0 AND " 
                        + "                                 ventacab.ven_desistioya = 0 " 
                
                        + "  			 and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') "
                        + " 			 and to_timestamp('"+hasta+"', 'dd/MM/yyyy') ";
                
                // The seller filter again comes from txtCodemp, so the same parse rules and the
                // same need to match emp apply here.
                sql += "and prv_vendedor="+Integer.parseInt(txtCodemp.getText().trim());
                
                sql += " order by prv_vendedor ";
                System.out.println(sql);      
                DB.executeSQLQuery(sql);
                
                double montototalguaranies = 0;
                double montototaldolares = 0;
                int cant=0;
                // a, b and c count RECIEN IMPORTADO, USADO and RECUPERADO rows in that order, and
                // they feed txtTotalVenta1 to txtTotalVenta3.
                int a = 0, b = 0, c = 0;
                
             while(DB.resultset.next()){
                    String    nroventa = DB.resultset.getString("nroventa");
                    String    fecha = DB.resultset.getString("fecha");
                    String    chasis = DB.resultset.getString("chasis");
                    
                    String    detalle = DB.resultset.getString("detalle");
                    String    tipo    = DB.resultset.getString("tipovehi");
                    
                    // Only five columns are copied, in the order modeloComision1 expects. The
                    // other selected columns are not read.
                    Object dat[]={nroventa, fecha, chasis, detalle, tipo};
               
                    modeloComision1.addRow(dat);
                    
                    // tipo is null when the product has no matching vehicle row
                    if("RECIEN IMPORTADO".equals(tipo)) a++;
                    // Calling equals on the literal means a null tipo simply fails each test
                    // instead of throwing a NullPointerException.
                    if("USADO".equals(tipo)) b++;
                    if("RECUPERADO".equals(tipo)) c++;
                    
                    // cant counts every row, so it can be larger than a+b+c. Five rows typed
                    // RECIEN IMPORTADO, USADO, USADO, null and RECUPERADO give 1, 2, 1 and a total
                    // of 5.
                    cant++;
                }              
             
                DB.desconecta(); 
                
                // The three type counts and the overall row count go to four separate fields. On
                // an exception, all four keep their earlier values.
                txtTotalVenta1.setText(a+"");
                txtTotalVenta2.setText(b+"");
                txtTotalVenta3.setText(c+"");
                txtTotalVenta4.setText(cant+"");
    
        }
        catch(Exception e){
                e.printStackTrace();
        }


}
    
    /**
     * A strict parse followed by a format gives back canonical dd/MM/yyyy text. A single-digit day
     * or month gains a leading zero, surrounding spaces are trimmed, and a day 32 or month 13
     * throws ParseException instead of rolling into the next month. It is static so that
     * buscarAdelanto can call it.
     */
    private static String fechaSQL(String texto) throws ParseException {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        return formato.format(formato.parse(texto.trim()));
    }

    /**
     * Every typed key goes through ut.soloEnteros before it reaches the code field.
     */
    private void txtCodempKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodempKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCodempKeyTyped

    /**
     * Opens FormConempleado with this dialog passed as its owner argument. That form is the other
     * way to choose an employee besides typing a code.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        FormConempleado form = new FormConempleado(this,true);
        form.setVisible(true);
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    /**
     * Enter moves focus from the from-date to the to-date, and botonGen still sees the key.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDesdeKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDesdeKeyPressed

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHastaKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            
            // Enter on the to-date moves focus to btnBusMarc. The keyboard path is code, Enter,
            // from-date, Enter, to-date, Enter, then the search button.
            btnBusMarc.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtHastaKeyPressed

    private void txtUltLiquidacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtUltLiquidacionKeyPressed
    }//GEN-LAST:event_txtUltLiquidacionKeyPressed

    /**
     * dispose releases the window, but the static fields (emp, the table models, the totals)
     * belong to the class and keep their values.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    Thread th = new Thread(){
            // Runs busMarcacion, then calLiquidacion with the current employee's code, and hides
            // proc only after both return. emp must be non-null before run starts.
            public void run(){
                busMarcacion();
                calLiquidacion(emp.getCodigo());
                proc.setVisible(false);
            }
        };
    /**
     * Does nothing unless an employee with a positive code is set. It then runs every search over
     * one date range and enables btnLiquidar only after they all finish.
     */
    private void btnBusMarcActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBusMarcActionPerformed
        if (emp!=null && emp.getCodigo()>0){
           // The dates are locked before the searches so that every query, and whatever follows,
           // uses the same range. Nothing in this handler unlocks them again.
           txtDesde.setEditable(false);
           txtHasta.setEditable(false);
           buscarComision();
           buscarVentas();
           buscarPrestamo();
           buscarAdelanto();
           buscarDescuento();
           // totalTotal is called last, after every search has written its fields.
           totalTotal();
           btnLiquidar.setEnabled(true);
           th = null;
        }
    }//GEN-LAST:event_btnBusMarcActionPerformed

    /**
     * Plain-number copies of the two advance sums, updated together with txtAdelantoDolar and
     * txtAdelantoGuarani.
     */
    public static double montodolaradelanto = 0;
    public static double montoguaraniadelanto = 0;
    
    /**
     * Two independent blocks sum the employee's advances over the date range: dollars
     * (ad_moneda=2) first, then guaraníes (ad_moneda=1). Only rows that are not deleted, have
     * ad_tipo=0, are not set up as an account and are not yet settled are counted. Because each
     * block has its own try, a failure in the dollar block still lets the guaraní block run.
     */
    public static void buscarAdelanto(){
        
        try{
        
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
                
                    DB.conecta();
                    // ad_empleado is fixed to one code, so grouping by employee columns returns at
                    // most one row. Two dollar advances of 100 and 50 come back as a single row of
                    // 150.
                    String sql = "select sum(ad_monto) as monto "
                            + " from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                            + " where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                            + " between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "
                            + "  and ad_tipo = 0 "
                            + " and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 "
                            + " group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";
                   DB.executeSQLQuery(sql);
                   double montodolar = 0;                
                   // With no matching advances the query returns no rows, the loop never runs and
                   // the field shows a formatted 0.
                   while(DB.resultset.next()){
                        
                        montodolar = montodolar + DB.resultset.getDouble("monto");  
                        
                   }
                   
                   txtAdelantoDolar.setText(ut.cambDecimal(montodolar));
                   // The static total is assigned only after a successful read. If this block
                   // fails, montodolaradelanto keeps its earlier value while the text field may
                   // still show the old one.
                   montodolaradelanto = montodolar;
        
             } catch(Exception e){
                  e.printStackTrace();
            }
        
        
        try {
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
             
                    DB.conecta();
                    // The same query as the dollar block, except for ad_moneda = 1.
                    String sql = "select sum(ad_monto) as monto "
                            + " from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                            + " where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                            + " between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "
                            + "  and ad_tipo = 0 "
                            + " and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 "
                            + " group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";
                   DB.executeSQLQuery(sql);
                   double monto = 0;                
                   while(DB.resultset.next()){
                        
                        monto = monto + DB.resultset.getDouble("monto");  
                        
                   }
                   
                   txtAdelantoGuarani.setText(ut.cambDecimal(monto));
                   // As with the dollar total, a failure leaves montoguaraniadelanto unchanged.
                   montoguaraniadelanto = monto;

           } catch(Exception e){
                    e.printStackTrace();
              }   
        
    }

    /**
     * A per-currency pair in the same style as the advance totals, held at class level.
     */
    public static double montodolardescuento = 0;
    public static double montoguaranidescuento = 0;

    /**
     * The widget fields are public static, so static methods such as buscarAdelanto can read and
     * write them without a dialog reference. This also means only one dialog's widgets can be held
     * at a time.
     */
    public static JButton btnBusLiquidacion;
    public static JButton btnBusMarc;
    public static JButton btnBuscar;
    public static JButton btnBuscar1;
    public static JButton btnCancelar;
    public static JButton btnCobros;
    public static JButton btnComicutilidad;
    public static JButton btnImprimir;
    public static JButton btnLiquidar;
    public static JButton btnSalir;
    public static JButton btnSalir1;
    public static JButton btnTotalVentas;
    public static JButton btnVencategorias1;
    public static JButton btnVencontado1;
    public static JButton btnVencredito1;
    public static JComboBox cmbDeposito;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbMonedaDeuda;
    public static JButton jButton1;
    public static JButton jButton2;
    public static JButton jButton3;
    public static JButton jButton4;
    public static JButton jButton5;
    public static JButton jButton6;
    public static JButton jButton7;
    public static JButton jButton8;
    public static JButton jButton9;
    public static JButton jButtonAnpago;
    public static JCheckBox jCheckBox1;
    public static JCheckBox jCheckBox2;
    public static JLabel jLabel1;
    public static JLabel jLabel10;
    public static JLabel jLabel11;
    public static JLabel jLabel12;
    public static JLabel jLabel13;
    public static JLabel jLabel14;
    public static JLabel jLabel15;
    public static JLabel jLabel16;
    public static JLabel jLabel17;
    public static JLabel jLabel18;
    public static JLabel jLabel19;
    public static JLabel jLabel2;
    public static JLabel jLabel20;
    public static JLabel jLabel21;
    public static JLabel jLabel22;
    public static JLabel jLabel23;
    public static JLabel jLabel24;
    public static JLabel jLabel25;
    public static JLabel jLabel26;
    public static JLabel jLabel27;
    public static JLabel jLabel28;
    public static JLabel jLabel29;
    public static JLabel jLabel3;
    public static JLabel jLabel30;
    public static JLabel jLabel31;
    public static JLabel jLabel32;
    public static JLabel jLabel33;
    public static JLabel jLabel34;
    public static JLabel jLabel35;
    public static JLabel jLabel36;
    public static JLabel jLabel37;
    public static JLabel jLabel38;
    public static JLabel jLabel39;
    public static JLabel jLabel4;
    public static JLabel jLabel40;
    public static JLabel jLabel41;
    public static JLabel jLabel42;
    public static JLabel jLabel43;
    public static JLabel jLabel44;
    public static JLabel jLabel45;
    public static JLabel jLabel46;
    public static JLabel jLabel47;
    public static JLabel jLabel48;
    public static JLabel jLabel49;
    public static JLabel jLabel5;
    public static JLabel jLabel50;
    public static JLabel jLabel51;
    public static JLabel jLabel6;
    public static JLabel jLabel7;
    public static JLabel jLabel8;
    public static JLabel jLabel9;
    public static JPanel jPanel1;
    public static JPanel jPanel2;
    public static JPanel jPanel5;
    public static JPanel jPanel6;
    public static JPanel jPanel7;
    public static JScrollPane jScrollPane1;
    public static JScrollPane jScrollPane2;
    public static JScrollPane jScrollPane3;
    public static JTabbedPane jTabbedPane1;
    public static JTable tabla;
    public static JTable tabla1;
    public static JTable tabla2;
    public static JTextField txt12autos;
    public static JTextField txt2autos;
    public static JTextField txt5autos;
    public static JTextField txt8autos;
    public static JTextField txtAdelantoDolar;
    public static JTextField txtAdelantoGuarani;
    public static JTextField txtCantdias;
    public static JTextField txtCodVendedor;
    /**
     * The searches read this text directly through Integer.parseInt, so it must hold digits only
     * when the search button is pressed.
     */
    public static JTextField txtCodemp;
    public static JTextField txtComiCobros;
    public static JTextField txtComiVentas;
    public static JTextField txtComixUtilidad;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoDolar;
    public static JTextField txtDescuentoGuarani;
    public static JTextField txtDescuentoxatraso;
    /**
     * Passed through fechaSQL before it is used in any query. Its text must be dd/MM/yyyy or the
     * search stops.
     */
    public static JFormattedTextField txtDesde;
    public static JFormattedTextField txtDesde1;
    public static JTextField txtDeuda;
    public static JTextField txtDolarCompra;
    public static JTextField txtDolarVenta;
    /**
     * The upper bound of the range, included in every BETWEEN comparison.
     */
    public static JFormattedTextField txtHasta;
    public static JFormattedTextField txtHasta1;
    public static JTextField txtMonextra;
    public static JTextField txtMonferiado;
    public static JTextField txtNomempleado;
    public static JTextField txtNumliquidacion;
    public static JTextField txtOtrosdescuentos;
    public static JTextField txtSueldo;
    public static JTextField txtTotalAdelanto;
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComision;
    public static JTextField txtTotalComisionDolar;
    public static JTextField txtTotalComisionGuarani;
    public static JTextField txtTotalDeuda;
    public static JTextField txtTotalGs;
    public static JTextField txtTotalMetas;
    public static JTextField txtTotalOtroingreso;
    public static JTextField txtTotalSueldo;
    public static JTextField txtTotalUS;
    /**
     * Holds the number of commission rows, not a money amount.
     */
    public static JTextField txtTotalVenta;
    public static JTextField txtTotalVenta1;
    public static JTextField txtTotalVenta2;
    public static JTextField txtTotalVenta3;
    /**
     * Holds the count of all sale rows, including those whose vehicle type is NULL.
     */
    public static JTextField txtTotalVenta4;
    public static JTextField txtTotcomision;
    public static JTextField txtTotferiado;
    public static JTextField txtTothextra;
    public static JFormattedTextField txtUltLiquidacion;
    public static JTextField txtVendedor;
}
