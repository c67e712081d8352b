/*
 * Builds a salary-settlement dialog for one employee, where each button handler turns database
 * rows into String arrays and hands them to a report class. Most handlers read the date range from
 * txtDesde and txtHasta, normalise it through fechaSql and filter by the employee in the static
 * field emp. Every query goes through the shared static DB connection and its single DB.resultset,
 * so each handler consumes its rows before anything else runs a query. Sales handlers split each
 * sale's global discount across its items before building rows. Other handlers list collections
 * and advances, open a collection form, or detail a settlement selected in tabla2.
 */
package formularios.Liquidacion;
import Model.EmpleadoVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.replistadelanto;
import Util.reportDetalleVenta;
import Util.reportliscobranzas;
import Util.utGen;

import View.FormCobroCred;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormLiquidacionSalarios extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    
     /**
      * Table model and table shared statically with the rest of the dialog;
      * btnVencontado1ActionPerformed reads column 0 of the selected tabla2 row as a settlement
      * number.
      */
     public static TableModel modelo2 = new TableModel();
     public static JTable tabla2;
    
    public static utGen ut = new utGen();
    /**
     * Employee the dialog works on; most handlers do nothing unless it is non-null with a positive
     * code, but btnCobrosActionPerformed dereferences it without that check.
     */
    public static EmpleadoVO emp;
  
    /**
     * User number forwarded to FormCobroCred.Login when the collection form is opened.
     */
    public static int usuario = 0;

    /**
     * The handlers declare local variables named list that shadow this field, so none of them read
     * or fill it.
     */
    public static List<String[]> list = new ArrayList<String[]>();

    /**
     * Parses with leniency off, so an impossible date such as day 31 in month 02 throws
     * ParseException instead of rolling into the next month. Re-formatting pads single-digit days
     * and months to two digits. Any exception aborts the calling handler before a query is sent.
     */
    private static String fechaSql(String texto) throws ParseException
    {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        // The input is trimmed first because the text fields may hold surrounding spaces, and the
        // output is always in dd/MM/yyyy to match the pattern passed to to_timestamp in every
        // query.
        return formato.format(formato.parse(texto.trim()));
    }

    /**
     * Reports every unsettled sale line of the employee within the date range, with each item's
     * share of the sale-level discount worked out.
     */
    private void btnTotalVentasActionPerformed(ActionEvent evt) 
    {                                                 
        if (emp != null && emp.getCodigo() > 0)
        {
            List<String[]> lista = new ArrayList<String[]>();
            
            // One VentacabVO per result row, so a sale with three items yields three objects with
            // the same code, each carrying a single detail.
            List<VentacabVO> list = new ArrayList<VentacabVO>();

             try {
                 DB.conecta();
                 // Dates are stored as dd/MM/yyyy text, so both sides go through to_timestamp; a
                 // plain text comparison would order by day before month. Only confirmed,
                 // non-deleted lines of non-deleted sales with ven_liquidacion = 0 for this seller
                 // are returned.
                 String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro " +
                              "inner join productos on det_codprod=pro_codori " +
                              "where to_timestamp(ven_fecha,'dd/MM/yyyy') between " +
                              "to_timestamp('"+fechaSql(txtDesde.getText())+"','dd/MM/yyyy') and to_timestamp('"+fechaSql(txtHasta.getText())+"','dd/MM/yyyy') " +
                              "and det_borrado=0  and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0";
                         DB.executeSQLQuery(sql);

                         while(DB.resultset.next())
                         {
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
                         
                  double utilitario =0D,toti=0D,totc=0D,totv=0D,totuu=0D,totdes=0D;
                  for(VentacabVO ven:list)
                  {
                      double totdesxitem = 0;
                      // share of the sale's global discount that falls on this item
                      double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()))*100D/(ven.getTotal()+ven.getDescuento());
                      // Worked example: ven_total 90 and ven_descuento 10 give a base of 100; two
                      // units at 30 with no item discount are 60, so porcent is 60 and desp is 6.
                      // If the total plus the discount is 0, the double division yields NaN or
                      // Infinity rather than an exception, and that value reaches the report
                      // strings.
                      double desp = (ven.getDescuento()*porcent)/100D;
                      double util =(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()-(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad())-desp;
                      // Per-unit margin before the sale discount is applied: for example, price 30
                      // minus item discount 2 minus cost 20 gives 8.
                      double utiluni =ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
                      
                      // Total discount shown for the line: the item's own discount plus its share
                      // of the sale discount, for example 2 + 6 = 8.
                      totdesxitem = ven.getDetalle().getDescuentoitem()+desp;
                      String[] dat = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(),0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),ut.cambDecimal(ut.aCambio(utiluni,0)),ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp,0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      utilitario+=(ven.getDetalle().getCantidad()*utiluni)-desp;
                      toti+=ven.getDetalle().getCantidad();
                      totc+=(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad());
                      // totv is gross quantity times price with no discount deducted; the header
                      // total below subtracts the sale discounts afterwards.
                      totv+=(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad());
                      totuu+=utiluni;
                      totdes+=totdesxitem;
                      // Report row columns: product code, sale number, date and time, description,
                      // quantity, unit price net of item discount, that net price times quantity,
                      // and total discount. Money values pass through ut.aCambio with 0 and then
                      // ut.cambDecimal.
                      String[] dat1 = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(), 0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()),0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      lista.add(dat1);
                      
                      
                  }
                  
                  // totales
                  double desventa = descuentoVentasTotal();
                  // Header fields: the dates as typed (not the normalised form), employee name,
                  // net total, a fixed label and the discount.
                  String[] dat = new String[6];
                  dat[0]=txtDesde.getText();
                  dat[1]=txtHasta.getText();
                  dat[2]=ut.trim(txtNomempleado.getText());
                  dat[3]=ut.cambDecimal(totv-desventa);
                  dat[4]="TODAS LAS VENTAS";
                  dat[5]= ut.cambDecimal(desventa);
                    reportDetalleVenta r = new reportDetalleVenta();
                    r.runReportVenliquidacion(lista, dat);
              } catch (Exception e) {
                  // ParseException, SQL errors and report errors all end here; the message shows
                  // the exception text and no report opens.
                  JOptionPane.showMessageDialog(null, "total ventas "+e);
                  e.printStackTrace();
              }
        }
        
    }                                                
 

    /**
     * Lists collection payments made by clients whose cli_cobrador is this employee within the
     * date range. If emp is null, the resulting NullPointerException falls into the empty catch
     * and nothing is shown.
     */
    private void btnCobrosActionPerformed(ActionEvent evt) 
    {                                          
        try 
        {
            List<String[]> listacuot = new ArrayList<String[]>();
            
            double total = 0;
            
            DB.conecta();
            // Rows with pven_tipventa 3 are excluded. The condition on cli_cobrador also drops
            // payments that have no matching client, even though the joins are left joins.
            String sql = "select pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, "+
                         "cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador "+
                         "from pagoventa left join clientes on pven_cliente=cli_cedula left join empleado on cli_cobrador=emp_nro "+
                         "where  to_timestamp(pven_fecha,'dd/mm/yyyy') between " +
                         "to_timestamp('"+fechaSql(txtDesde.getText())+"','dd/mm/yyyy') and to_timestamp('"+fechaSql(txtHasta.getText())+"','dd/mm/yyyy') " +
                         "and pven_borrado = 0 and pven_tipventa <> 3 and cli_cobrador = "+emp.getCodigo();
            
            DB.executeSQLQuery(sql);
            
            while (DB.resultset.next())
            {

                String tipo="";
                
                // Only types 4 and 5 get a label; any other type is printed with an empty type
                // column.
                if (DB.resultset.getInt("pven_tipventa")==4)
                {
                    tipo = "Cob. Cuota";
                }
                
                if (DB.resultset.getInt("pven_tipventa")==5)
                {
                    tipo = "Pag. Par. Cuo.";
                }

                double totalop = 0;
                
                // Type 3 payments are netted against the change given; every other type uses
                // pven_montorgs as is.
                if (DB.resultset.getInt("pven_tipventa") == 3)
                {
                    totalop = DB.resultset.getDouble("pven_montorgs")-DB.resultset.getDouble("pven_vuelto");
                }else
                {
                    totalop = DB.resultset.getDouble("pven_montorgs");
                }

// Columns: date, client as "SURNAME ,NAME", amount, sub-operation number via ut.redondeoCompleto,
// collector text and type label. A null name or id column would throw on trim and end the whole
// listing.
String [] dat = {DB.resultset.getString("pven_fecha"), DB.resultset.getString("cli_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("cli_nombre").trim().toUpperCase(), ut.cambDecimal(totalop), ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")), DB.resultset.getString("emp_numced").trim() + " - "+DB.resultset.getString("emp_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("emp_nombre").trim().toUpperCase(), tipo};
                // Keeps only the part before " - ", so "X - SURNAME ,NAME" becomes "X" and column
                // 4 ends up holding emp_numced alone.
                String sp = dat[4];
                String[] tem = sp.split(" - ");
                dat[4] = tem[0];
                listacuot.add(dat);

                // The running total uses the same totalop as the printed row, so the footer
                // matches the sum of the listed amounts.
                total+= totalop;

            }

            reportliscobranzas r = new reportliscobranzas();
            r.runReport(txtDesde.getText(), txtHasta.getText(), listacuot, ut.cambDecimal(total));
        } catch (Exception e) {
        }
        
        
    }                                         

    /**
     * Opens the credit collection form pre-loaded with the client whose id equals the employee's
     * emp_numced, so the employee's own credit purchases can be collected.
     */
    private void jButton8ActionPerformed(ActionEvent evt) 
    {                                         

        if (emp != null && emp.getCodigo() > 0)
        {
            FormCobroCred cobro  =   new FormCobroCred(null,true);
            cobro.Login(usuario, true, null);

            // Login runs before buscaCliente2 and habilitarDesabilitarBotones, so the form knows
            // the user before it enables its buttons for the client found.
            cobro.buscaCliente2(emp.getNumced());

            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
    }                                        

    /**
     * Lists the salary advances (ad_tipo = 0, not deleted) in the date range. Note that it filters
     * by the code typed in txtCodemp, not by emp, which only gates the action.
     */
    private void jButton5ActionPerformed(ActionEvent evt) 
    {                                         

        if(emp != null && emp.getCodigo() > 0)
        {
            List<String[]> lis = new ArrayList<String[]>();
            
            double total = 0;
            
            try 
            {
                DB.conecta();
                
                String sql = "select * from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "+
                             "where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('"+fechaSql(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+fechaSql(txtHasta.getText())+"', 'dd/MM/yyyy') " +
                             " and ad_tipo = 0 ";
                
                // An empty or non-numeric txtCodemp throws NumberFormatException, which is
                // reported by the generic error message below.
                sql+= " and ad_empleado ="+Integer.parseInt(txtCodemp.getText());
                
                DB.executeSQLQuery(sql);

                while (DB.resultset.next())
                {
                    // Columns: advance number, receipt number, user who recorded it, amount,
                    // upper-cased observation, date with time, and the observation again as
                    // stored.
                    String[] str = new String[7];

                    str[0] = DB.resultset.getString("ad_nro");                   
                    str[1] = DB.resultset.getString("ad_nrorecibo");
                    str[2] = ut.trim(DB.resultset.getString("us_nombre"));
                    str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));                    
                    str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();                    
                    str[5] = ut.trim(DB.resultset.getString("ad_fecha"))+" "+ut.trim(DB.resultset.getString("ad_hora"));                    
                    str[6] = ut.trim(DB.resultset.getString("ad_observacion"));
                    
                    lis.add(str);
                    
                    total+= DB.resultset.getDouble("ad_monto");
                }

            } catch (Exception e) 
            {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
                e.printStackTrace();
            }finally
            {
                // The connection is closed even on failure; the report is built afterwards from
                // the in-memory list, so it needs no open connection.
                DB.desconecta();
            }
                
                // With no advances in range nothing is shown at all. Only the first two of the
                // four header slots are filled: name and formatted total.
                if (lis.size()>0)
                {
                    String emps = txtNomempleado.getText();
                    String[] dat = new String[4];
                    dat[0]= emps;
                    dat[1]= ut.cambDecimal(total);
                    
                    replistadelanto a = new replistadelanto();
                    a.runReportxEmpleado(lis, dat);
                }
        }                                        
    }  

    /**
     * Enter moves focus to txtDesde when it is editable, otherwise to txtHasta, and then locks
     * txtCantdias against further editing.
     */
    private void txtCantdiasKeyPressed(KeyEvent evt) 
    {                                       
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if (txtDesde.isEditable())
            {
                txtDesde.requestFocus();
            }else{
                
                txtHasta.requestFocus();
                
            }
            
            txtCantdias.setEditable(false);
        }
    }                                      

    private void txtCantdiasFocusGained(FocusEvent evt) 
    {                                        
        txtCantdias.selectAll();
    }                                       

    /**
     * An emptied field is reset to "0", so it is never left blank after losing focus.
     */
    private void txtCantdiasFocusLost(FocusEvent evt) 
    {                                      
        if (txtCantdias.getText().length()<=0)
        {
            txtCantdias.setText("0");
        }
    }                                     

    /**
     * Typed-key filtering is delegated to ut.soloEnteros.
     */
    private void txtCantdiasKeyTyped(KeyEvent evt) 
    {                                     
        ut.soloEnteros(evt);  
    }                                    

    /**
     * Enter walks the focus chain txtDesde1, then txtHasta1, then btnBusLiquidacion.
     */
    private void txtDesde1KeyPressed(KeyEvent evt) 
    {                                     
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            txtHasta1.requestFocus();
        }
    }                                    

    private void txtHasta1KeyPressed(KeyEvent evt) 
    {                                     
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            btnBusLiquidacion.requestFocus();
        }
    }                                    

    /**
     * Details the sales already tied to the settlement selected in tabla2 (ven_liquidacion = 1,
     * ven_tipo = 1). The date fields do not filter this query; they are only printed in the
     * header.
     */
    private void btnVencontado1ActionPerformed(ActionEvent evt) 
    {                                               
        if (modelo2.getRowCount()>0)
        {
         try {
             // With no row selected, getSelectedRow returns -1 and getValueAt throws; the outer
             // catch then asks the user to select a settlement.
             String numliq = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
            List<String[]> lista = new ArrayList<String[]>();
            
            List<VentacabVO> list = new ArrayList<VentacabVO>();

             try {
                 DB.conecta();
                 String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro " +
                              "inner join productos on det_codprod=pro_codori " +
                              "where det_borrado=0  and ven_confirmado = 1 and ven_liquidacion =1 and ven_borrado = 0 and ven_tipo = 1 and ven_nroliquidacion = "+numliq;
                  DB.executeSQLQuery(sql);

                         while(DB.resultset.next())
                         {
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
                         
                  // The discount split and the per-line figures follow the same arithmetic as
                  // btnTotalVentasActionPerformed, including the NaN case when a sale's total plus
                  // discount is 0.
                  double utilitario =0D,toti=0D,totc=0D,totv=0D,totuu=0D,totdes=0D;
                  for(VentacabVO ven:list)
                  {
                      double totdesxitem = 0;
                      // share of the sale's global discount that falls on this item
                      double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()))*100D/(ven.getTotal()+ven.getDescuento());
                      double desp = (ven.getDescuento()*porcent)/100D;
                      double util =(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()-(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad())-desp;
                      double utiluni =ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
                      
                      totdesxitem = ven.getDetalle().getDescuentoitem()+desp;
                      String[] dat = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(),0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),ut.cambDecimal(ut.aCambio(utiluni,0)),ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp,0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      utilitario+=(ven.getDetalle().getCantidad()*utiluni)-desp;
                      toti+=ven.getDetalle().getCantidad();
                      totc+=(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad());
                      totv+=(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad());
                      totuu+=utiluni;
                      totdes+=totdesxitem;
                      String[] dat1 = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(), 0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()),0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      lista.add(dat1);
                      
                      
                  }
                  
                  // Unlike the unsettled-sales report, the total here is the gross totv with no
                  // discount subtracted. It goes to runReport instead of runReportVenliquidacion,
                  // and only four of the five header slots are filled.
                  String[] dat = new String[5];
                  dat[0]=txtDesde.getText();
                  dat[1]=txtHasta.getText();
                  dat[2]=ut.trim(txtNomempleado.getText());
                  dat[3]=ut.cambDecimal(totv);
                    reportDetalleVenta r = new reportDetalleVenta();

                    r.runReport(lista, dat);
                  
              } catch (Exception e) {
                  // The inner catch covers query and report failures and shows the exception text;
                  // the outer catch only covers a failure in reading the selection.
                  JOptionPane.showMessageDialog(null, "total ventas "+e);
                  e.printStackTrace();
              }
         } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion a detallar !!!");
            e.printStackTrace();
         }
        }
    }                                              

    // Variables declaration - do not modify                     
    public static JButton btnBusLiquidacion;
    public static JTextField txtCantdias;
    public static JTextField txtCodemp;
    public static JFormattedTextField txtDesde;
    public static JFormattedTextField txtHasta;
    public static JFormattedTextField txtHasta1;
    public static JTextField txtNomempleado;
    // End of variables declaration                   
}
