/*
 * Prints a sale's legal invoices and writes its header back to the ventacab table. Printing splits
 * the shared item list into pages of fixed size and totals exempt, 5% and 10% amounts for each
 * page. impLegalTopmodas reads the listaproducto, ventacab, conf, chkTurista and ut fields, so all
 * of them must be set before it is called. modVentacab opens its own connection and runs one
 * parameterized update keyed by sale number. On any exception it shows a message dialog and
 * returns false.
 */
package View;
import Model.PanControlVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormVenta extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta, InterfaceAutorizacion{
    private JCheckBox chkTurista;
    /**
     * Sale items in order; impLegalTopmodas reads them in blocks of ci.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
     private VentacabVO ventacab;
    private utGen ut;
    /**
     * Supplies the company code that sets the page size and the currency used for every printed
     * amount.
     */
    private PanControlVO conf;
    
      
  private void impLegalTopmodas(){
    int numfact=1;
    // Items per page: 13, or 10 when the company setting is 7.
    int ci=13; 
     if(conf.getPc_empresa()==7){
      ci=10;  
    }

    // one legal invoice is printed for each block of ci items
    if(listaproducto.size()>ci)numfact=2;
    // Each threshold crossed adds a page, up to 10 pages. For example, 27 items with ci=13 exceed
    // 13 and 26, so numfact=3.
    if(listaproducto.size()>ci*2)numfact=3;
    if(listaproducto.size()>ci*3)numfact=4;
    if(listaproducto.size()>ci*4)numfact=5; 
    if(listaproducto.size()>ci*5)numfact=6;
    if(listaproducto.size()>ci*6)numfact=7;
    if(listaproducto.size()>ci*7)numfact=8;
    if(listaproducto.size()>ci*8)numfact=9;
    if(listaproducto.size()>ci*9)numfact=10;
 
    // Index of the first item on the current page. It advances by ci after each print, so pages
    // never overlap.
    int ind=0;
    for(int i=1;i<=numfact;i++){ 
      double totexenta=0;
      double totiva5=0;
      double totiva10=0;
      double totfact=0;
      List<String[]> lis = new ArrayList<>();   
      // Stops at the end of the list or after ci items, so the last page may be short.
      for(int pro=0;ind+pro<listaproducto.size() && pro<ci;pro++){        
        // Only items whose getPro_imppro is 0 are listed and summed. Other items still use up a
        // slot on the page because ind always advances by ci.
        if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
        // The item's net share of the gross sale (total plus discount). For example,
        // 3×1000−200=2800 against 9000+1000 gives 28%, so desp=1000×28/100=280 of the header
        // discount is charged to this item.
        double porcent = ((listaproducto.get(ind+pro).getCantidad() * listaproducto.get(ind+pro).getPrecioventa() -  listaproducto.get(ind+pro).getDescuentoitem())*100)/(ventacab.getTotal() + ventacab.getDescuento());
        double desp = ventacab.getDescuento() * porcent/100;
        double exenta=0;
        double iva5s=0;
        double iva10s=0; 
         int iva = 0;
         // With the tourist box checked, every item is treated as rate 0 and goes to the exempt
         // column.
         if(!chkTurista.isSelected()) iva = listaproducto.get(ind+pro).getIva();
        // Each item lands in one column by its rate. A rate other than 0, 5 or 10 adds to totfact
        // only.
        if(iva==0) exenta+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        if(iva==5) iva5s+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        if(iva==10) iva10s+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        totfact+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        totiva5+=iva5s;
        totiva10+=iva10s;
        totexenta+=exenta;     
        // Row columns are code, quantity, detail, unit price, and then the exempt, 5% and 10%
        // amounts. Money values are converted to the configured currency and rounded.
        String[] dat = {listaproducto.get(ind+pro).getProducto().getCodorigen(),
          ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()), ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
          ut.redondeo(ut.aCambio(listaproducto.get(ind+pro).getPrecioventa(),conf.getPc_moneda()))
          , ut.redondeo(ut.aCambio(exenta,conf.getPc_moneda()))
          , ut.redondeo(ut.aCambio(iva5s,conf.getPc_moneda())), ut.redondeo(ut.aCambio(iva10s,conf.getPc_moneda()))};
        lis.add(dat);
        }
      }
       // One legal print per page, carrying that page's totals, the customer id, the sale type and
       // the sale code.
       ImprimirLegal l = new ImprimirLegal();
        l.legalTopmodas(lis,ventacab.getCliente().getCedula(), ventacab.getTipoventa()
        ,ut.aCambio(totexenta,conf.getPc_moneda()),ut.aCambio(totiva5,conf.getPc_moneda())
        ,ut.aCambio(totiva10,conf.getPc_moneda()),ut.aCambio(totfact,conf.getPc_moneda()),ventacab.getCodigo());  
        ind+=ci;
    } 
     }

 private boolean modVentacab(VentacabVO venta){ 
  try{
      Connection conn = Conexion.conectar(); 
        // Placeholders 1–25 set the columns in this order, and 26 is the ven_nro key.
        String alta = "update ventacab set ven_fecha=?, ven_fechacarga=?, ven_hora=?, ven_cliente=?"
                + ", ven_tipo=?, ven_total=?, ven_cdolar=?, ven_creal=?, ven_cpeso=?," +
                "ven_ceuro=?, ven_vendedor=?, ven_moneda=?, ven_descuento=?, ven_totalexe=?, ven_totaliva5=?"
                + ", ven_totaliva10=?,ven_totalitem=?,ven_totaliva=?, ven_borrado=?, ven_usuario=?, ven_regturista=?"
                + ", ven_confirmado=?, ven_saldoanterior=?, ven_deposito = ?, ven_numerofactura = ? " +
                " where ven_nro=?";
         PreparedStatement ps = conn.prepareStatement(alta);
        ps.setString(1,venta.getFecha());
        ps.setString(2,venta.getFechacarga());
        ps.setString(3,venta.getHora());
        ps.setString(4,venta.getCliente().getCedula().trim());
        ps.setInt(5,venta.getTipoventa());
        ps.setDouble(6,venta.getTotal());
        ps.setDouble(7,venta.getCotizaciondia().getDolarventa()); 
        ps.setDouble(8,venta.getCotizaciondia().getRealventa());
        ps.setDouble(9,venta.getCotizaciondia().getPesoventa());
        ps.setDouble(10,venta.getCotizaciondia().getEuroventa()); 
        ps.setInt(11,venta.getVendedor()); 
        ps.setInt(12,venta.getMoneda()); 
        ps.setDouble(13,venta.getDescuento()); 
        ps.setDouble(14,venta.getTotalivaexe()); 
        ps.setDouble(15,venta.getTotaliva5()); 
        ps.setDouble(16,venta.getTotaliva10());
        ps.setDouble(17,venta.getTotalitem());    
        ps.setDouble(18,venta.getTotaliva()); 
        // ven_borrado is always written as 0.
        ps.setInt(19,0); 
        ps.setInt(20,venta.getUsuario()); 
        ps.setInt(21,venta.getVen_regturista());
        ps.setInt(22,venta.getVen_confirmado());
        ps.setDouble(23,venta.getVen_saldoanterior());
        ps.setInt(24,venta.getVen_deposito());
        ps.setString(25,venta.getVen_numerofactura());
        ps.setObject(26,venta.getCodigo());
        ps.executeUpdate();
        ps.close();
     conn.close();
     return true;
  }catch(Exception e){
      // Any failure, including connecting or binding a field, ends here and the method returns
      // false.
      JOptionPane.showMessageDialog(null,"Error al guardar venta!!! "+e);
      e.printStackTrace();
  }
  return false;
}

     }
