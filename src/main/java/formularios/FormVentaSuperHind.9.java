/*
 * Prints the sale in progress as internal notes, orders and legal invoices, splitting its lines
 * into numbered sheets. It also reads the seller and the client from the database, works out a
 * client's available credit, and parks or restores the current item list. Every print routine
 * reads the same shared state: listaproducto for the lines, ventacab for the header, conf for the
 * layout choice, and the checkboxes. A tourist sale treats every line as tax exempt, and the
 * Pedido box changes the note title. ventacab must be set before printing, because the seller
 * lookup and the invoice recording both use its code.
 */
package formularios;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Holds a single sale being edited, so the print, parking and restore routines all act on one set
 * of fields.
 */
public class FormVentaSuperHind extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

     /**
      * Rows in this table model follow the same order as listaproducto, because recEspera appends
      * to both in the same step.
      */
     private TableModel modelotabla = new TableModel();
     /**
      * Current sale lines; the print routines slice this list by position into sheets, so its
      * order is the printed order.
      */
     private List<VentadetVO> listaproducto = new ArrayList();
     /**
      * Sale header. Its code is the sale number used to find the seller and to record each printed
      * invoice, and tipoventa 1 selects the cash variants.
      */
     private VentacabVO ventacab;
     private utGen ut = new utGen();
     private ClienteVO cliente;
     /**
      * Loaded once when the dialog is built. Its pc_tipnota chooses the note layout, and value 8
      * also doubles the lines per note sheet.
      */
     private PanControlVO conf = DAOPanControl.busca();
     /**
      * Business parameters; the company name from razon heads every note sheet in upper case.
      */
     ParametroVO par = DAOParametro.busca();
     /**
      * Parked copy of the sale lines; carListespera replaces it with a new list each time it runs.
      */
     private List<VentadetVO> listespera = new ArrayList();
      private JButton btnF7;
      private JCheckBox chkPedido;
      private JCheckBox chkTurista;
      private JComboBox cmbMoneda;
      private JLabel lbNumventa;
      private JFormattedTextField txtFecha;
      private JTextField txtPreciounit;

        private void impNota(){
           int  numfact=1;
                 // ci is the maximum number of lines per note sheet: 17, or 34 when the layout is
                 // 8.
                 int ci =17; if(conf.getPc_tipnota() == 8 ) ci =34;
                // The sheet count grows by threshold checks and tops out at 10. For example, with
                // 40 lines and ci 17, 40 is greater than 17 and greater than 34 but not greater
                // than 68, so numfact ends at 3.
                if(listaproducto.size() > ci ){
               numfact = 2;
                }
                if(listaproducto.size() > ci*2 ){
               numfact = 3;
                }
                if(listaproducto.size() > ci*4 ){
               numfact = 4;
                }
                if(listaproducto.size() > ci*5 ){
               numfact = 5;
                }
                if(listaproducto.size() > ci *6 ){
               numfact = 6;
                }
                if(listaproducto.size() > ci *7 ){
               numfact = 7;
                }
                if(listaproducto.size() > ci *8 ){
               numfact = 8;
                }
                if(listaproducto.size() > ci *9 ){
               numfact = 9;
                }
                if(listaproducto.size() > ci *10 ){
               numfact = 10;
                }
               // ind is the list position of the first line on the current sheet; it moves ahead
               // by ci after each sheet.
               int ind=0;
               for (int i=1; i<=numfact; i++){
                    double  totexenta=0,totiva5=0,totiva10=0,totfact=0, totitem=0;
                    List<String[]> lis = new ArrayList<String[]>();
             // Stops at the end of the list or after ci lines, so the last sheet may hold fewer
             // rows.
             for (int pro=0; ((pro+ind)<listaproducto.size())&& (pro<ci); pro++){
                  double  exenta=0,iva5s=0,iva10s=0;
                  int iva=0;
                    // When the tourist box is checked, iva stays 0, so every line falls into the
                    // exempt amount whatever its product rate.
                    if(!chkTurista.isSelected()){ iva=listaproducto.get(ind+pro).getIva();}
                  
                  if(iva==0) {
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                 }
                  if(iva==5) {
                    iva5s += listaproducto.get(ind+pro).getTotalitem();
                 }
                  if(iva==10) {
                    iva10s += listaproducto.get(ind+pro).getTotalitem();
                 }
                  // totitem adds up quantities, not the number of lines, so 3 lines of 2 units
                  // each give 6.
                  totitem= totitem+listaproducto.get(ind+pro).getCantidad();
                  
                  totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
                  totiva5=totiva5+iva5s;
                  totiva10=totiva10+iva10s;
                  totexenta=totexenta+exenta;
                    // One printed row: origin code, trimmed detail, quantity, unit price and line
                    // total, formatted through utGen.
                    String [] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                                ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                                ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                ut.redondeo(listaproducto.get(ind+pro).getTotalitem()),
                               };
                    lis.add(dat);
                }
                // Header slots for the note. Slot 16 is never filled here and stays null, as do
                // the client slots when cliente is null.
                String [] datos= new String [17];
                     datos[0] =  par.getRazon().trim().toUpperCase();
                     // The title slot is "PEDIDO" when the order box is checked, otherwise "NOTA
                     // INTERNA".
                     if(chkPedido.isSelected()) datos[1] = "PEDIDO";
                     else datos[1] = "NOTA INTERNA";
                     datos[2] = lbNumventa.getText();
                     datos[3] =cliente.getNombre().trim()+" "+cliente.getApellido().trim();
                     datos[4] =txtFecha.getText()+" "+ut.getHora();
                     if(cliente!=null){
                         datos[5] = cliente.getDireccion().trim().toUpperCase();
                         datos[7] = cliente.getTelefono().trim();
                         datos[9] = cliente.getRuc().trim()+" - "+cliente.getDiv().trim();
                     }
                     // Sheet position text, for example "2/3" for the second of three sheets.
                     datos[6] =i+"/"+numfact;
                       // The seller is queried again on every sheet through numvendedor. If the
                       // employee has no name or surname, an empty seller is printed.
                       EmpleadoVO emp = DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
                      if(emp.getNombre() != null && emp.getApellido() !=null ){
                     datos[8] = emp.getNombre().trim() +" "+emp.getApellido().trim();
                      }else{
                          datos[8] = "";
                      }
                    // Slots 10 and 12 both carry this sheet's total, and slot 11 the quantity sum.
                    // Slot 15 is the whole sale's discount, not a per-sheet value.
                    datos[10] =ut.redondeo(totfact);
                    datos[11] =ut.cambDecimal(totitem);
                    datos[12] =ut.redondeo(totfact);
                    datos[13] ="";
                    datos[14] =ut.nombrePC();
                    datos[15] =ut.cambDecimal(ventacab.getDescuento());
                    // Picks the report routine by pc_tipnota. A value outside 1 to 9 prints
                    // nothing, but the loop still advances through all sheets.
                    if(conf.getPc_tipnota()==1){
                        ImpNotadis  is = new  ImpNotadis();
                       is.runReportGeneric(lis, datos);
                    }else if(conf.getPc_tipnota() == 2){
                           ImpNota n = new ImpNota();
                           n.ReciboPresupuesCelsi(datos,lis);
                    }else if(conf.getPc_tipnota() == 3){
                           ImpNota n = new ImpNota();
                           n.ReciboImpnormal(datos,lis);
                    }else if(conf.getPc_tipnota() == 4){
                        ImpNotadis is = new ImpNotadis();
                        is.runReport(lis, datos);  
                    }else if(conf.getPc_tipnota() == 5){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericFerreteriaedit(lis, datos);  
                    }else if(conf.getPc_tipnota() == 6){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericElectro(lis, datos);  
                       }else if(conf.getPc_tipnota() == 7){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportNotateo(lis, datos);  
                       }else if(conf.getPc_tipnota() == 8){
                            ImpNota is = new ImpNota();
                            is.ReciboNotaDistripar(datos, lis);  
                       }else if(conf.getPc_tipnota() == 9){
                            ImpNotadis is = new ImpNotadis();
                             // Layout 9 has separate cash and credit reports; tipoventa 1 selects
                             // the cash one.
                             if(ventacab.getTipoventa()==1)  {
                                 is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                             }else{
                                 is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                             }
                       }
                   // Moves to the next sheet's first line. This must come after printing so the
                   // next inner loop starts where this one ended.
                   ind += ci;
                }
             
         }
         
         // busca el vendedor de la venta
      private int numvendedor(int numventa){
          // Returns the ven_vendedor column of the ventacab row whose ven_nro equals the sale
          // number. It returns 0 when no row matches or when an error occurs, and shows the error
          // message in that case. It uses the shared DB connection and resultset.
          int codigo=0;
        try{
             
            DB.conecta();
            String sql ="select ven_vendedor"
                    + " from ventacab"
                    + " where ven_nro="+numventa;
            DB.executeSQLQuery(sql);
           // Only the first matching row is read.
           if( DB.resultset.next()){
               codigo=(DB.resultset.getInt("ven_vendedor"));
           }
           return codigo;
            
        }catch(Exception e){
            JOptionPane.showMessageDialog( null,  e.getMessage());
            return 0;
          }
      }
        // impresion de legal material
          private void impLegalMat(){
                 // Prints legal invoice sheets of at most 16 lines each. Every sheet carries the
                 // current date split into parts, the cash or credit mark, client data, per-rate
                 // totals, the tax contained in them and the total in words. Each sheet is then
                 // recorded through ut.nuevafactura.
                 int  numfact=1;
                int art =16;
                if(listaproducto.size() > art ){
               numfact = 2;
                }
                if(listaproducto.size() > art * 2 ){
               numfact = 3;
                }
                if(listaproducto.size() > art *3 ){
               numfact = 4;
                }
                if(listaproducto.size() > art *4 ){
               numfact = 5;
                }
                if(listaproducto.size() > art *5 ){
               numfact = 6;
                }
                if(listaproducto.size() > art *6 ){
               numfact = 7;
                }
                if(listaproducto.size() > art *7 ){
               numfact = 8;
                }
                if(listaproducto.size() > art *8 ){
               numfact = 9;
                }
                if(listaproducto.size() > art *9 ){
               numfact = 10;
                }
               int ind=0;
               for (int i=1; i<=numfact; i++){
                    double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
                    List<String[]> lis = new ArrayList<String[]>();
             for (int pro=0; ((pro+ind)<listaproducto.size())&& (pro<art); pro++){
                 // Lines whose product has pro_imppro other than 0 are left off, but they still
                 // use a place in the 16-line window. A sheet can therefore show fewer than 16
                 // rows even when more lines follow.
                 if( listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
                     double  exenta=0,iva5s=0,iva10s=0;
                     int iva=0;
                     if(!chkTurista.isSelected()){ iva=listaproducto.get(ind+pro).getIva();}
                  
                    if(iva==0) {
                       exenta += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==5) {
                      iva5s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==10) {
                      iva10s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
                              totiva5=totiva5+iva5s;
                              totiva10=totiva10+iva10s;
                              totexenta=totexenta+exenta;
                              // Row columns: code, quantity, detail, unit price, then the line
                              // total in exactly one of the exempt, 5 and 10 columns, with zero in
                              // the other two.
                              String [] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                    ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                                    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                    ut.redondeo(exenta),                                    
                                    ut.redondeo(iva5s),
                                    ut.redondeo(iva10s)
                                   };
                        lis.add(dat);                       
                 }
                }               
                  // Month names indexed by month number minus one; the month is parsed from the
                  // current date text.
                  String [] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};  
                  String dat []= new String[17];
                              // Takes characters 0 to 2 of fechaActual as the day, 3 to 5 as the
                              // month number and 8 to 10 as the year digits. This relies on that
                              // fixed text layout.
                              dat[0]=ut.fechaActual().substring(0,2);
                              dat[1]=meses[(Integer.parseInt(ut.fechaActual().substring(3,5)))-1];
                              dat[2]=ut.fechaActual().substring(8,10);
                             // tipoventa 1 puts the mark in slot 3, and any other value puts it in
                             // slot 4.
                             if(ventacab.getTipoventa()==1) {
                                   dat[3]="x";
                                   dat[4]="";
                                   
                            }else{
                                    dat[3]="";
                                    dat[4]="x";
                                   
                            }
                                   // Client data is read again from clientes by the header's
                                   // cedula. The slots come back as name, surname, RUC, check
                                   // digit, address and phone.
                                   String [] cli = buscaDatosCliente(ventacab.getCliente().getCedula());
                                   dat[5]=ut .trim(cli[0]) + " " + ut.trim(cli[1]);
                                   dat[6]=ut.trim(cli[2]) + " - " + ut.trim(cli[3]);    
                                   dat[7] = ut.trim(cli[4]);
                                   dat[8] = ut.trim(cli[5]);
                                   dat[9] =ut.redondeoCompleto(totexenta);
                                   dat[10] =ut.redondeo(totiva5);
                                   dat[11] =ut.redondeo(totiva10);
                                   dat[12] =ut.redondeo(totfact);
                                   // Tax contained in amounts that already include it: total/21
                                   // for the 5% rate and total/11 for the 10% rate. For example,
                                   // 11000 at 10% holds 1000 of tax, and 2100 at 5% holds 100.
                                   dat[13] =ut.redondeo(totiva5/21);
                                   dat[14] =ut.redondeo(totiva10/11);
                                   dat[15] =ut.redondeo((totiva5/21)+(totiva10/11));
                                   NtoLetras n = new NtoLetras();
                                // The total in words is built from the text of redondeoCompleto
                                // parsed as a long, so that text must be a plain whole number or
                                // parseLong throws.
                                dat[16] =n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
                                ImpNotadis in = new ImpNotadis();
                                in.runRep30Super(lis, dat);
                                // Records each sheet with the sale code, the sheet number and that
                                // sheet's total.
                                ut.nuevafactura(ventacab.getCodigo(), i,totfact);
                                ind += art;
                          }
      }
            // busca nombre, apellido, ruc, dv, direccion y telefono del cliente
            private String[] buscaDatosCliente(String cedula){
                // Six slots in the order name, surname, RUC, check digit, address, phone. All stay
                // null when no client matches or the query fails.
                String [] datos = new String[6];
                try {
                    Connection conn = Conexion.conectar();
                    PreparedStatement ps = conn.prepareStatement("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel" +
                                                                 " from clientes where cli_cedula = ?");
                    ps.setString(1, cedula);
                    ResultSet rs = ps.executeQuery();
                    if(rs.next()){
                        // Values are read by column name, so the order in the select list does not
                        // matter; name goes in slot 0 and surname in slot 1.
                        datos[0] = rs.getString("cli_nombre");
                        datos[1] = rs.getString("cli_apelli");
                        datos[2] = rs.getString("cli_ruc");
                        datos[3] = rs.getString("cli_dv");
                        datos[4] = rs.getString("cli_direc");
                        datos[5] = rs.getString("cli_tel");
                    }
                    rs.close();
                    ps.close();
                    conn.close();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog( null, e.getMessage());
                }
                return datos;
            }
            // pulsa el boton F7
            private void preCant(){
                // Fires the F7 button's action listeners as if the user had pressed it.
                btnF7.doClick();
            }
            // impresion legal para distripar
             private void impLegalDistripar(){
                 int  numfact=1;
                // Same sheet slicing as impLegalMat but with 26 lines per sheet. The rows and
                // per-rate totals go to ImprimirLegal.RunLegalDistripar together with the client
                // cedula, the sale type, the sale code and the discount.
                int ni =26;
                if(listaproducto.size() > ni ){
               numfact = 2;
                }
                if(listaproducto.size() > ni * 2 ){
               numfact = 3;
                }
                if(listaproducto.size() > ni *3 ){
               numfact = 4;
                }
                if(listaproducto.size() > ni *4 ){
               numfact = 5;
                }
                if(listaproducto.size() > ni *5 ){
               numfact = 6;
                }
                if(listaproducto.size() > ni *6 ){
               numfact = 7;
                }
                if(listaproducto.size() > ni *7 ){
               numfact = 8;
                }
                if(listaproducto.size() > ni *8 ){
               numfact = 9;
                }
                if(listaproducto.size() > ni *9 ){
               numfact = 10;
                }
               int ind=0;
               for (int i=1; i<=numfact; i++){
                   double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
                    List<String[]> lis = new ArrayList<String[]>();
             for (int pro=0; ((pro+ind)<listaproducto.size())&& (pro<ni); pro++){
                 // As in impLegalMat, products with pro_imppro other than 0 are left off but still
                 // count toward the 26-line window.
                 if( listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
                     double  exenta=0,iva5s=0,iva10s=0;
                     int iva=0;
                     if(!chkTurista.isSelected()){ iva=listaproducto.get(ind+pro).getIva();}
                  
                    if(iva==0) {
                       exenta += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==5) {
                      iva5s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==10) {
                      iva10s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
                              totiva5=totiva5+iva5s;
                              totiva10=totiva10+iva10s;
                              totexenta=totexenta+exenta;
                              // Quantity is formatted with cambDecimal here, where impLegalMat
                              // uses redondeoCompleto; the detail is passed through ut.trim.
                              String [] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                                    ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
                                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                    ut.redondeo(exenta),                                    
                                    ut.redondeo(iva5s),
                                    ut.redondeo(iva10s)
                                   };
                        lis.add(dat);                       
                 }
                }               
                  ImprimirLegal l = new ImprimirLegal();
                  // The header discount is taken off every sheet's total, not spread across
                  // sheets. For example, sheets of 50000 and 30000 with a discount of 5000 print
                  // 45000 and 25000.
                  l.RunLegalDistripar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(),totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(),ventacab.getCodigo(),ventacab.getDescuento());
                    // The recorded invoice amount matches the discounted total passed to the
                    // printer.
                    ut.nuevafactura(ventacab.getCodigo(), i,totfact-ventacab.getDescuento());
                                ind += ni;
       }
    }
       
             // calcula el credito disponible del cliente, sumando al saldo los adelantos pendientes
        private double recSaldoAdelanto(String cedula){
            
            try {
            // Available credit equals cli_credit minus the client's balance plus the open advances
            // of the employee whose cedula matches. For example, a credit of 1000000, a balance of
            // 300000 and advances of 200000 give 500000. It returns 0 when no client matches or
            // the query fails.
            double limite=0;
            Connection conn =  Conexion.conectar();
            // Only advances with ad_borrado 0 and ad_liquidado 0 count, and coalesce makes the sum
            // 0 when there are none. Both parameters get the same trimmed cedula, compared with
            // trimmed columns.
            String sql = "select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) " +
                         "and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs=ps.executeQuery();            
           // Without a matching client row, limite stays 0.
           if(rs.next()){                
                limite =rs.getDouble("cli_credit") - rs.getDouble("saldo");
           }if( conn != null )  conn.close();
            if( rs != null ) rs.close();
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog( null, "Error al calcular saldo .! "+e );
            e.printStackTrace();
            return 0;
        }
            
        }
        
    
    // carga la lista de los productos en espera 
      private void carListespera(){
          // Takes a fresh snapshot of the sale lines. Each line gets a new ProductosVO and
          // UnidadVO, so later changes to those parts of listaproducto do not reach the parked
          // copy. The unidadprod value is passed over as is, and only the fields set below are
          // kept.
          listespera = new ArrayList();
      for(VentadetVO det:listaproducto){
                   VentadetVO productodet = new VentadetVO();
                   productodet.setProducto(new ProductosVO());
                   productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());
                   productodet.getProducto().setDetalle(det.getProducto().getDetalle());
                   productodet.getProducto().setVenta1(det.getProducto().getVenta1());
                   productodet.getProducto().setVenta3(det.getProducto().getVenta3());
                   productodet.setUnidadventa(new UnidadVO());
                   productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
                   productodet.setUnidadprod(det.getUnidadprod());
                   productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());
                   productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
                   productodet.setIva(det.getIva());
                   ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
                   productodet.setPrecioventa(det.getPrecioventa());
                   productodet.setCantidad(det.getCantidad());
                   productodet.setPrecioventad(det.getPrecioventad());
                   productodet.setPrecioventar(det.getPrecioventar());
                   productodet.setPrecioventap(det.getPrecioventap());
                   productodet.setPrecioventae(det.getPrecioventae());
                   productodet.setPrecioventa1(det.getPrecioventa1());
                   productodet.setTotalitem(det.getTotalitem());
                   productodet.setDescuentoitem(det.getDescuentoitem());
                   productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
                   productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
                   listespera.add(productodet);
               }
      }
      // recupera los productos que estan en espera
      private void recEspera(){
          // Appends a copy of each parked line to listaproducto rather than replacing it, and adds
          // a matching table row in the same step so list and table stay aligned. listespera is
          // not cleared here, so restoring twice adds the lines twice.
          for(VentadetVO det:listespera){
                   VentadetVO productodet = new VentadetVO();
                   productodet.setProducto(new ProductosVO());
                   productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());
                   productodet.getProducto().setDetalle(det.getProducto().getDetalle());
                   productodet.getProducto().setVenta1(det.getProducto().getVenta1());
                   productodet.getProducto().setVenta3(det.getProducto().getVenta3());
                   productodet.setUnidadventa(new UnidadVO());
                   productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
                   productodet.setUnidadprod(det.getUnidadprod());
                   productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());
                   productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
                   productodet.setIva(det.getIva());
                   ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
                   productodet.setPrecioventa(det.getPrecioventa());
                   productodet.setCantidad(det.getCantidad());
                   productodet.setPrecioventad(det.getPrecioventad());
                   productodet.setPrecioventar(det.getPrecioventar());
                   productodet.setPrecioventap(det.getPrecioventap());
                   productodet.setPrecioventae(det.getPrecioventae());
                   productodet.setPrecioventa1(det.getPrecioventa1());
                   productodet.setTotalitem(det.getTotalitem());
                   productodet.setDescuentoitem(det.getDescuentoitem());
                   productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
                   productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
                   listaproducto.add(productodet);  

                 // Table row: code, detail, quantity, an empty slot, price, item discount, then
                 // the line total converted by aCambio for the selected currency. The total goes
                 // in the column for the line's rate, with "0,00" in the other two.
                 String [] temp = new String[9];
                    temp[0]=productodet.getProducto().getCodorigen();
                    temp[1]=det.getProducto().getDetalle();
                    temp[2]=ut.cambDecimal(det.getCantidad());
                    temp[3]="";
                   temp[4]=ut.cambDecimal(det.getPrecioventa());
                   temp[5]=ut.cambDecimal(det.getDescuentoitem());
             // A rate other than 0, 5 or 10 leaves slots 6 to 8 null.
             if (det.getIva()==0){
                  temp[6]=ut.cambDecimal(ut.aCambio( det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                 temp[7]="0,00";
                temp[8]="0,00";
            }
              if(det.getIva()==5){
                 temp[6]="0,00";
                temp[7]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                temp[8]="0,00";
                 }
             if(det.getIva()==10){
                temp[6]="0,00";
                temp[7]="0,00";
                temp[8]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                 }                
                   modelotabla.addRow(temp);
                   // Totals are recomputed and product entry is reset after each restored line, so
                   // the running total includes every line added so far.
                   calculaTotal();
                   iniprod();
          }
      }
    
    
}
