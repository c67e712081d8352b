/*
 * Prints the current sale's item lines as internal notes, orders or legal invoices, saves sale
 * detail rows, and sets up the currency selector. The three print methods each read the shared
 * listaproducto in order and split it into pages of a fixed size, up to ten pages. For each page
 * they build one row per printable item and running totals split by IVA rate, then hand these to a
 * printing helper. Header data comes from the shared ventacab, cliente, conf and par fields and
 * from database lookups through the static DB connection. altaDetventa is static and writes one
 * detail row on its own, and cmbMoneda uses conf to decide which currency comes first.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.ParametroVO;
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
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormVentaGeneral extends javax.swing.JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion{
    /**
     * Item lines of the sale being printed. The print methods only read it, indexing it as
     * ind+pro, so its order sets which items land on which page.
     */
    private List<VentadetVO>listaproducto=new ArrayList();
    
     /**
      * Sale header. It supplies the sale number used to look up the seller, the customer's cedula,
      * tipoventa and the discount.
      */
     private VentacabVO ventacab;
    
    
    private utGen ut;
     /**
      * impNota reads the name from this before its null check, so it must be set before a note is
      * printed.
      */
     private ClienteVO cliente;
    
  
    /**
     * pc_tipnota picks the note layout and page size in impNota, and pc_moneda picks the currency
     * order in cmbMoneda.
     */
    private PanControlVO conf;
      ParametroVO par;
    
    private void impNota(){
       // numfact is the number of pages and ci is the number of item slots per page.
       int numfact=1,ci;
      ci=17;
      
      if(conf.getPc_tipnota()==8)
          ci=34;
      
      // These steps give numfact = ceil(size/ci), capped at 10. For example, 40 items with ci=17
      // pass the 17 and 34 tests but fail the 51 test, so there are 3 pages of 17, 17 and 6 slots.
      // Past ci*10 items numfact stays 10.
      if(listaproducto.size()>ci){ numfact=2;}
      if(listaproducto.size()>ci*2){numfact=3;}
      if(listaproducto.size()>ci*3){numfact=4; }
      if(listaproducto.size()>ci*4){numfact=5;}
      if(listaproducto.size()>ci*5){numfact=6;}
      if(listaproducto.size()>ci*6){numfact=7;}
      if(listaproducto.size()>ci*7){numfact=8;}
      if(listaproducto.size()>ci*8){numfact=9;}
      if(listaproducto.size()>ci*9){numfact=10;}
      
        
      // Index of the first item on the current page. It moves forward by ci after each page.
      int ind=0;
      //hace la cantidad de facturas que va a imprimir
      for(int i=1;i<=numfact;i++){
          // Totals are reset for each page, so every printed page shows only the sum of its own
          // items.
          double totexenta=0,totiva5=0,totiva10=0,totfact=0,totitem=0;
          
          List<String[]>lis=new ArrayList();
          // pro counts slots within the page. The loop stops at the end of the list or after ci
          // slots, whichever comes first.
          for(int pro=0;(pro+ind)<listaproducto.size();pro++){
              
              if(pro>=ci)
                  break;
  
              // Only items whose product has pro_imppro 0 are printed and added to the totals.
              // Skipped items still use a slot, so a page can show fewer than ci lines.
              if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
            
            double  exenta=0,iva5s=0,iva10s=0;
            int iva=0;
             // With the tourist box checked, iva stays 0 and every line counts as exempt.
             if(!chkTurista.isSelected())
                iva=listaproducto.get(ind+pro).getIva();
            // A line whose iva is not 0, 5 or 10 still adds to totfact but to none of the rate
            // buckets.
            if(iva==0)
              exenta+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==5)
            iva5s+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==10)
            
           iva10s+=listaproducto.get(ind+pro).getTotalitem();
           totitem+=listaproducto.get(ind+pro).getCantidad();
           totfact+=listaproducto.get(ind+pro).getTotalitem();
                   totiva5+=iva5s;
                    totiva10+=iva10s;
                   totexenta+=exenta;
           // Row columns are product code, trimmed detail, quantity, unit price and line total.
           String[]dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
           ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(listaproducto.get(ind+pro).getTotalitem())};
           lis.add(dat);
              }
          }
           // Header fields for the note. Slots 5, 7 and 9 stay null when cliente is null.
           String[] datos=new String[15];
      datos[0]=par.getRazon().trim().toUpperCase();
      if(chkPedido.isSelected()){
          datos[1]="PEDIDO";
      }else{
        datos[1]="NOTA INTERNA";  
      }
      
      datos[2]=lbNumventa.getText();
      datos[3]=cliente.getNombre().trim()+" "+cliente.getApellido().trim();
      datos[4]=txtFecha.getText()+" "+ut.getHora();//fecha y hora
      if(cliente!=null){
          datos[5]=cliente.getDireccion().trim().toUpperCase();
          datos[7]=cliente.getTelefono().trim();
      datos[9]=cliente.getRuc().trim()+" - "+cliente.getDiv().trim();}
   // Page label, for example "2/3" for the second of three pages.
   datos[6]=i+"/"+numfact;  
      // The seller code is read from ventacab through numvendedor and then resolved to a name.
      // This happens again for every page.
      EmpleadoVO emp=DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
      if(emp.getNombre()!=null && emp.getApellido()!=null)
      datos[8]=emp.getNombre().trim()+" "+emp.getApellido().trim();
      else
          datos[8]="";
      
      // Slots 10 and 12 both get the page total, and slot 11 gets the summed quantities.
      datos[10]=ut.redondeo(totfact);
      datos[11]=ut.cambDecimal(totitem);
      datos[12]=ut.redondeo(totfact);
      datos[13]="";
      datos[14]=ut.nombrePC();

      // A pc_tipnota other than 1, 2, 3, 4 or 8 prints nothing, although the page loop still runs.
      if(conf.getPc_tipnota()==1){
         ImpNotadis is=new ImpNotadis();
            is.runReportGeneric(lis,datos);
        }else if(conf.getPc_tipnota()==2){
          ImpNota n=new ImpNota();
          n.ReciboPresupuesCelsi(datos,lis);
      }else if(conf.getPc_tipnota()==3){
          ImpNota n=new ImpNota();
          n.ReciboImpnormal(datos,lis);
      }else if(conf.getPc_tipnota()==4){
          ImpNotadis is=new ImpNotadis();
            is.runReport(lis,datos);
      }else if(conf.getPc_tipnota()==8){
          ImpNota is=new ImpNota();
         is.ReciboNotaDistripar(datos,lis);
      }

      ind+=ci;
      }
    }
    
    /**
     * Returns ven_vendedor for the ventacab row with ven_nro equal to numventa. It returns 0 when
     * no row matches, and also when a query error occurs, after showing that error.
     */
    private int numvendedor(int numventa){
        int codigo=0;
      try{
      DB.conecta();    
      String sql="select ven_vendedor from ventacab where ven_nro="+numventa;
      DB.executeSQLQuery(sql);
      if(DB.resultset.next()){
      codigo=DB.resultset.getInt("ven_vendedor");}
      return codigo;
      }catch(Exception e){
        JOptionPane.showMessageDialog(null, e.getMessage());
        return 0;
      }
    }
    
    
    
    /**
     * Prints legal invoices at 16 slots per page. Each row puts its line total in the column for
     * its IVA rate, and the page's customer data, totals, tax amounts and amount in words go to
     * runRep30Super.
     */
    private void impLegalMat(){
       int numfact=1;
        int art=16;
        if(listaproducto.size()>art){numfact=2;}
        if(listaproducto.size()>art*2){numfact=3;}
        if(listaproducto.size()>art*3){numfact=4;}
        if(listaproducto.size()>art*4){numfact=5;}
        if(listaproducto.size()>art*5){numfact=6;}
        if(listaproducto.size()>art*6){numfact=7;}
        if(listaproducto.size()>art*7){numfact=8;}
        if(listaproducto.size()>art*8){numfact=9;}
        if(listaproducto.size()>art*9){numfact=10;}
        
        
       int ind=0;
      //hace la cantidad de facturas que va a imprimir
      for(int i=1;i<=numfact;i++){
          double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
          List<String[]>lis=new ArrayList();
          for(int pro=0;(pro+ind)<listaproducto.size();pro++){
              if(pro>=art)
                  break;
          if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
           
            double  exenta=0,iva5s=0,iva10s=0;
             int iva=0;
             if(!chkTurista.isSelected())
                iva=listaproducto.get(ind+pro).getIva();
            if(iva==0)
              exenta+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==5)
            iva5s+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==10)
                iva10s+=listaproducto.get(ind+pro).getTotalitem();
                    totfact+=listaproducto.get(ind+pro).getTotalitem();
                           totiva5+=iva5s;
                    totiva10+=iva10s;
                   totexenta+=exenta;
           // Row columns are code, quantity, detail and unit price, then the exempt, 5% and 10%
           // amounts. Only the column for the line's rate holds its total; the other two are
           // ut.redondeo(0).
           String[]dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
           ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
           lis.add(dat);
              }
          }
          //comienza la creacion de la factura legal
      String []meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
      String[] dat=new String[17];
      //fecha
      dat[0]=ut.fechaActual().substring(0, 2);
      dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3, 5))-1];
      dat[2]=ut.fechaActual().substring(8, 10);
      // A tipoventa of 1 marks the first box; any other value marks the second.
      if(ventacab.getTipoventa()==1){
          dat[3]="x";
          dat[4]="";
      }else{
          dat[3]="";
          dat[4]="x";
      }
      
      // Customer name, RUC with DV, address and phone are reloaded from clientes by cedula. If no
      // row matches or the query fails, the blank defaults above are printed. The connection is
      // closed in finally on both paths.
      String cedula=ventacab.getCliente().getCedula();
      dat[5]=" ";
      dat[6]=" - ";
      dat[7]="";
      dat[8]="";
      try{
          DB.conecta();
          DB.executeSqlPs("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula=?");
          DB.stmt.setString(1, cedula);
          java.sql.ResultSet rscli=DB.stmt.executeQuery();
          if(rscli.next()){
              dat[5]=ut.trim(rscli.getString("cli_nombre"))+" "+ut.trim(rscli.getString("cli_apelli"));
              dat[6]=ut.trim(rscli.getString("cli_ruc"))+" - "+ut.trim(rscli.getString("cli_dv"));
              dat[7]=ut.trim(rscli.getString("cli_direc"));
              dat[8]=ut.trim(rscli.getString("cli_tel"));
          }
      }catch(Exception e){
          JOptionPane.showMessageDialog(null, e.getMessage());
      }finally{
          DB.desconecta();
      }
          //totales
      dat[9]=ut.redondeoCompleto(totexenta);// exenta
      dat[10]=ut.redondeo(totiva5);// gravada 5%
       dat[11]=ut.redondeo(totiva10); //gravada 10%
      dat[12]=ut.redondeo(totfact);
        //iva
     dat[13]=ut.redondeo(totiva5/21);
     dat[14]=ut.redondeo(totiva10/11);
     dat[15]=ut.redondeo(totiva5/21+totiva10/11);
     //total a letras
      NtoLetras n=new NtoLetras();
      // The rounded total goes through String into Long.parseLong, so redondeoCompleto must return
      // only digits here for the amount to be written in words.
      dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
        ImpNotadis in=new ImpNotadis();
    in.runRep30Super(lis, dat);
      ind+=art;    
      }
    }
    
    /**
     * Fires btnF7's action listeners at once, on the calling thread, as if the user had pressed
     * it.
     */
    private void preCant(){
        btnF7.doClick();
    }
    
     /**
      * Prints legal invoices at 26 slots per page through ImprimirLegal, passing the totals as
      * numbers rather than text.
      */
     private void impLegalDistripar(){
       int numfact=1;
        int ni=26;
        if(listaproducto.size()>ni){numfact=2;}
        if(listaproducto.size()>ni*2){numfact=3;}
        if(listaproducto.size()>ni*3){numfact=4;}
        if(listaproducto.size()>ni*4){numfact=5;}
        if(listaproducto.size()>ni*5){numfact=6;}
        if(listaproducto.size()>ni*6){numfact=7;}
        if(listaproducto.size()>ni*7){numfact=8;}
        if(listaproducto.size()>ni*8){numfact=9;}
        if(listaproducto.size()>ni*9){numfact=10;}
        
        
       // iva is declared outside the page loop but reset to 0 for every item, so one item's rate
       // never carries over to the next.
       int ind=0,iva=0;
      //hace la cantidad de facturas que va a imprimir
      for(int i=1;i<=numfact;i++){
          double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
          List<String[]>lis=new ArrayList();
          for(int pro=0;(pro+ind)<listaproducto.size();pro++){
              if(pro>=ni)
                  break;
          if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
            
            double  exenta=0,iva5s=0,iva10s=0;
            iva=0;
             if(!chkTurista.isSelected())
                iva=listaproducto.get(ind+pro).getIva();
            if(iva==0)
              exenta+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==5)
            iva5s+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==10)
            
           iva10s+=listaproducto.get(ind+pro).getTotalitem();
           totfact+=listaproducto.get(ind+pro).getTotalitem();
                   totiva5+=iva5s;
                    totiva10+=iva10s;
                   totexenta+=exenta;
           // Same columns as impLegalMat, but the quantity uses cambDecimal and the detail uses
           // ut.trim.
           String[]dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
           ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
           lis.add(dat);
              }
          }
         
          ImprimirLegal l=new ImprimirLegal();
          // Each page's call gets the sale discount subtracted from that page's total, and the
          // discount is also passed on separately.
          l.RunLegalDistripar(lis,ventacab.getCliente().getCedula(),ventacab.getTipoventa(),totexenta, totiva5, totiva10, totfact-ventacab.getDescuento(), ventacab.getCodigo(), ventacab.getDescuento());
          ind+=ni;
      }
    }
    
    
    /**
     * Inserts one ventadet row from venta alone. It returns true on success; on any failure it
     * shows the error, prints the stack trace and returns false. The connection is closed in
     * finally either way.
     */
    public static boolean altaDetventa(VentadetVO venta){
      
      try{
          DB.conecta();
            String alta="insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, "
              + "det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, "
              + "det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1, det_deposito)"
              + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         // There are 17 placeholders, set below in the same order as the column list. Adding a
         // column means adding both a placeholder and a setter at the matching index.
         DB.executeSqlPs(alta);
         DB.stmt.setInt(1, venta.getCodigo());
         DB.stmt.setString(2, venta.getProducto().getCodorigen());
         DB.stmt.setDouble(3, venta.getCantidad());
         DB.stmt.setInt(4, venta.getUnidadprod());
         DB.stmt.setDouble(5, venta.getPrecioventa());
         DB.stmt.setDouble(6, venta.getPrecioventad());
         DB.stmt.setDouble(7, venta.getPrecioventar());
         DB.stmt.setDouble(8, venta.getPrecioventap());
         DB.stmt.setDouble(9, venta.getPrecioventae());
         DB.stmt.setDouble(10, venta.getDescuentoitem());
         DB.stmt.setInt(11, venta.getUnidadventa().getCodigo());
         DB.stmt.setString(12, venta.getUnidadcantidad());
         DB.stmt.setDouble(13, venta.getTotalitem());
         DB.stmt.setDouble(14, venta.getIva());
         // Lot and deposit come from the product's dstock, so the product must carry stock data
         // when saved.
         DB.stmt.setString(15, venta.getProducto().getDstock().getLote());
         DB.stmt.setDouble(16, venta.getPrecioventa1());
         DB.stmt.setInt(17, venta.getProducto().getDstock().getDeposito());

         DB.stmt.executeUpdate();
         return true;
      }catch(Exception e){
        JOptionPane.showMessageDialog(null, "error al grabar datos"+e.getMessage());
        e.printStackTrace();
      return false;
      }finally{
          DB.desconecta();
      }
      
  }
    
    /**
     * Puts the configured home currency in slot 1. The currency it replaces moves into that one's
     * usual slot, so slots 2–5 keep a fixed order, and slots 2–5 also get matching flag icons.
     */
    private void cmbMoneda(){
        try{
            String moneda1="",moneda2="",moneda3="",moneda4="",moneda5="";
            
            // A pc_moneda outside 0–4 leaves all five names empty and the icons unchanged.
            if(conf.getPc_moneda()==0){
                moneda1="GUARANIES";
                moneda2="DOLARES";
                moneda3="REALES";
                moneda4="PESOS";
                moneda5="EUROS";
                // If an image resource is missing, the null URL makes the ImageIcon constructor
                // throw, and control jumps to the catch before the combo and labels are rebuilt.
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==1){
                moneda1="DOLARES";
                moneda2="GUARANIES";
                moneda3="REALES";
                moneda4="PESOS";
                moneda5="EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==2){
                moneda1="REALES";
                moneda2="DOLARES";
                moneda3="GUARANIES";
                moneda4="PESOS";
                moneda5="EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==3){
                moneda1="PESOS";
                moneda2="DOLARES";
                moneda3="REALES";
                moneda4="GUARANIES";
                moneda5="EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==4){
                moneda1="EUROS";
                moneda2="DOLARES";
                moneda3="REALES";
                moneda4="PESOS";
                moneda5="GUARANIES";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            

           // Items are numbered "1 - " to "5 - " in slot order, so each combo index matches a
           // currency total label below.
           cmbMoneda.removeAllItems();
           cmbMoneda.addItem("1 - "+moneda1);
           cmbMoneda.addItem("2 - "+moneda2);
           cmbMoneda.addItem("3 - "+moneda3);
           cmbMoneda.addItem("4 - "+moneda4);
           cmbMoneda.addItem("5 - "+moneda5);
           
           lbMoneda1Total.setText("TOTAL "+moneda1);
           lbMoneda2Total.setText("TOTAL "+moneda2);
           lbMoneda3Total.setText("TOTAL "+moneda3);
           lbMoneda4Total.setText("TOTAL "+moneda4);
           lbMoneda5Total.setText("TOTAL "+moneda5);
        }catch(Exception e){ 
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
    /**
     * Pressed in code by preCant.
     */
    private javax.swing.JButton btnF7;
    
    /**
     * When checked, the note title is PEDIDO instead of NOTA INTERNA.
     */
    private javax.swing.JCheckBox chkPedido;
    /**
     * When checked, IVA is ignored and every printed line counts as exempt.
     */
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbNumventa;
    /**
     * Its text, followed by the current time, is printed as the note's date.
     */
    private javax.swing.JFormattedTextField txtFecha;
    // End of variables declaration                   
    
}
