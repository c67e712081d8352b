/*
 * A sales dialog that loads a stored budget (presupuesto) into the current sale and checks it
 * against deposit stock. It prints the sale note paged across several sheets, prints a sheet of
 * items short on stock, and prints a promissory note (pagaré) for credit sales. Budget header and
 * detail rows are read through the static DB helper. They fill listaproducto and the shared table
 * model, and isStock then gathers the short lines into listaproductoModori for impFaltante.
 * Printing builds a String[] header array plus one String[] per line, then picks a report class
 * from the PanControlVO settings.
 */
package View;
import Controler.DAOPagare;
import Controler.DAOUsuario;
import Controler.DAOVentacred;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.NtoLetras;
import Util.ReportPagareMat;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;
import jdbc.DB1;

public class FormPreVentas extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion,InterfaceOperacion,InterfaceVentacred {
    private JCheckBox chkTurista;
    private JLabel lbNumventa;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JFormattedTextField txtFecha;

    /**
     * Grid rows shown in the dialog; each budget line adds one 9-column row here, parallel to
     * listaproducto.
     */
    private TableModel modelotabla = new TableModel(); 
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
/**
 * Lines whose quantity exceeds deposit stock; rebuilt from scratch on every isStock call and read
 * only by impFaltante.
 */
private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
 private VentacabVO ventacab;
 private utGen ut;
 /**
  * Sale type used on the shortage sheet: 1 prints CONTADO, 2 or 3 print CREDITO, 0 prints
  * FALTANTE.
  */
 private int tipoventa;
 private int usuariov;
 private PanControlVO conf;
 private int numventa;
private ClienteVO cliente;
ParametroVO par;
    private NtoLetras n = new NtoLetras();
    
 
 /*imprime nota de venta*/
    private void impNota(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha, double entrega) {
        int numfact = 1;
        // Cash sales (tipoventa 1 or less) fit 17 lines per sheet; any higher sale type fits 8.
        int ni=17;
                if(ven.getTipoventa()>1)
                    ni=8;
                
        if(lista.size()>ni)
            numfact=2;
        if(lista.size()>(ni*2))
            numfact=3;
        if(lista.size()>(ni*3))
            numfact=4;
        if(lista.size()>(ni*4))
            numfact=5;
        if(lista.size()>(ni*5))
            numfact=6;
        if(lista.size()>(ni*6))
            numfact=7;
        if(lista.size()>(ni*7))
            numfact=8;
        if(lista.size()>(ni*8))
            numfact=9;
        if(lista.size()>(ni*9))
            numfact=10;
        
        int ind=0;
        for(int i=1;i<=numfact;i++){
            // Totals restart for each page, so the figures printed on a sheet cover only that
            // sheet's lines.
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, totitem=0;
        List<String[]> lis= new ArrayList<String[]>();
        
        // ind is the offset of the page's first line. A line with pro_imppro other than 0 is
        // neither listed nor totalled, but it still uses one of the page's ni slots.
        for(int pro=0;pro+ind<lista.size() & pro<ni;pro++){
               if(lista.get(ind+pro).getProducto().getPro_imppro()==0){
               double exenta=0, iva5s=0, iva10s=0;
                int iva=0;
                 // For a tourist sale (turis == 1) every line is treated as exempt, whatever its
                 // stored rate.
                 if(turis!=1) iva=lista.get(ind+pro).getIva();
                 if(iva==0)           
                    exenta+=lista.get(ind+pro).getTotalitem();
                 if(iva==5)
                 iva5s+=lista.get(ind+pro).getTotalitem();
                 if(iva==10)
                 iva10s+=lista.get(ind+pro).getTotalitem();
                
                 totitem+=lista.get(ind+pro).getCantidad();
                 totfact+=lista.get(ind+pro).getTotalitem();
                 totiva5+=iva5s;
                 totiva10+=iva10s;
                 totexenta+=exenta;  
             String[] dat = {lista.get(ind + pro).getProducto().getCodorigen(), ut.trim(lista.get(ind + pro).getProducto().getDetalle()), ut.cambDecimal(lista.get(ind + pro).getCantidad()), ut.redondeo(lista.get(ind + pro).getPrecioventa()), ut.redondeo(lista.get(ind + pro).getTotalitem())};
             lis.add(dat);
       }
       }     
        // Header array of 17 entries. Address, phone and RUC-plus-div slots (5, 7, 9) stay null
        // when no client is given.
        String[] datos={ut.trim(par.getRazon()).toUpperCase(),"VENTA",String.valueOf(ven.getCodigo()),cliente!=null ? ut.trim(cliente.getNombre())+" "+ut.trim(cliente.getApellido()) : "",fecha+" "+ut.getHora(),null,null,null,null,null,null,null,null,null,null,null,null};
if(cliente!=null){
            datos[5]=ut.trim(cliente.getDireccion()).toUpperCase();
            datos[7]=ut.trim(cliente.getTelefono());
            datos[9]=ut.trim(cliente.getRuc())+" - "+ut.trim(cliente.getDiv());
        }
         String tipo="";
             if(ven.getTipoventa()==1) {tipo="FCONTADO";}
             if(ven.getTipoventa()==2) {tipo="CREDITO";}
             if(ven.getTipoventa()==3) {tipo="CREDITO";}
        
            // Sale type plus page position, e.g. "CREDITO    2/3" on the second of three sheets.
            datos[6]=tipo+"    "+i+"/"+numfact;
            
          // The seller is looked up from the ventacab field's code, not from the ven argument, so
          // that field must hold the printed sale.
          EmpleadoVO emp= buscaEmpl(numvendedor(ventacab.getCodigo()));
           if(emp.getNombre()!=null & emp.getApellido()!=null) 
               datos[8]=ut.trim(emp.getNombre())+" "+ut.trim(emp.getApellido()); 
           else
               datos[8]="";
           
            datos[10]=ut.redondeo(totfact);
            datos[11]=ut.cambDecimal(totitem);
            // Balance printed on each sheet: that sheet's total less the whole sale's discount and
            // the down payment (entrega). Example: page total 100000, discount 5000, entrega 20000
            // gives 75000.
            datos[12]=ut.redondeo(totfact-ven.getDescuento()-entrega) ;
            datos[13]=ut.trim(par.getTelefono());
            datos[14]=ut.nombrePC();
              datos[15]=ut.cambDecimal(ven.getDescuento());
                datos[16]=ut.cambDecimal(entrega); 
             // Report layout is chosen by pc_tipnota 1..9. Any other value prints nothing for the
             // page, though ind still advances.
             if(conf.getPc_tipnota()==1){
                    ImpNotadis is=new ImpNotadis();
                      // Company 21 on layout 1 gets the same split as layout 9: a cash layout for
                      // tipoventa 1 and a credit layout otherwise.
                      if(conf.getPc_empresa()==21) {
                            if(ven.getTipoventa()==1)
                                is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                            else{
                                is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                            }
                    }
                      else{
                    is.runReportGeneric(lis, datos);
                      }
                }else if(conf.getPc_tipnota()==2){
                    ImpNota n=new ImpNota();
                   n.ReciboPresupuesCelsi(datos, lis);
                }else if(conf.getPc_tipnota()==3){
                    ImpNota n=new ImpNota();
                   n.ReciboImpnormal(datos, lis);
                }else if(conf.getPc_tipnota()==4){
                    ImpNotadis is = new ImpNotadis();
                    is.runReport(lis, datos);
                }else if(conf.getPc_tipnota()==5){
                    ImpNotadis is=new ImpNotadis();
                    is.runReportGenericFerreteriaedit(lis, datos);
                }else if(conf.getPc_tipnota()==6){
                    ImpNotadis is=new ImpNotadis();
                    is.runReportGenericElectro(lis, datos);
                    
                }else if(conf.getPc_tipnota()==7){
                    ImpNotadis is=new ImpNotadis();
                    is.runReportNotateo(lis, datos);
                }else if(conf.getPc_tipnota()==8){
                    ImpNota is=new ImpNota();
                    is.ReciboNotaDistripar(datos, lis);
                }else if(conf.getPc_tipnota()==9){
                    ImpNotadis is=new ImpNotadis();
                      if(ven.getTipoventa()==1) 
                            is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                          else{
                               is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                          }
                }
                // Move to the first line of the next sheet.
                ind+=ni;
        }
    }

/*carga la cabecera del presupuesto en el formulario*/
 private boolean carCabPresu(int numpresupuesto){
     try{
             DB.conecta();
          // Reads only the first matching header, joined to its client by cedula; a budget whose
          // client row is missing is not found.
          String SQL="select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro="+numpresupuesto+" limit 1";  
         DB.executeSQLQuery(SQL);
          // Fills client code and "apellido, nombre" from the first row and returns at once. A
          // null name throws, which lands in the catch and returns false.
          while (DB.resultset.next()){
           txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
           txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());    
           return true;
          }
          // Reached when the query returns no row.
          JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");                   
         return false;
     }catch (Exception e) {
              JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
              e.printStackTrace();
              return false;
          }
 
 }
 private void carDetallePresupuesto(int numpresuesto){
      VentadetVO productodet;
         try{
             DB.conecta();
           // The inner join on products drops detail lines whose product code is unknown. The left
           // join on unidad keeps lines without a unit, leaving und_descripcion null.
           String sql="select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion from presupuestodet inner join productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro where prd_nro ="+numpresuesto;
          DB.executeSQLQuery(sql);
            while (DB.resultset.next()){
               productodet =new VentadetVO();
               productodet.setCodigo(DB.resultset.getInt("prd_nro"));
               productodet.setProducto(new ProductosVO());
                 productodet.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                 productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                             productodet.setUnidadventa(new UnidadVO());
                             productodet.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));
                             productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                 productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                 productodet.setIva(DB.resultset.getInt("pro_iva"));
                 double precio=DB.resultset.getDouble("prd_preciov");
                 productodet.setPrecioventa(precio);
                 productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                 // The same unit price is passed through ut.aCambio with selectors 1 to 4 to fill
                 // the four alternate price fields.
                 productodet.setPrecioventad(ut.aCambio(precio,1));
                 productodet.setPrecioventar(ut.aCambio(precio,2));
                 productodet.setPrecioventap(ut.aCambio(precio,3));
                 productodet.setPrecioventae(ut.aCambio(precio,4));
                 productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
                 productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                 productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                 listaproducto.add(productodet);
              // Grid columns: code, detail, quantity, unit, price, line discount, then the exempt,
              // 5% and 10% amounts.
              String[] temp = new String[9];
              temp[0] = productodet.getProducto().getCodorigen().trim();
              temp[1] = productodet.getProducto().getDetalle().trim();
              temp[2] = ut.cambDecimal(productodet.getCantidad());
              // Guards the null unit description that the left join can produce.
              if(productodet.getUnidadventa().getDescripcion()!=null)
               temp[3] = productodet.getUnidadventa().getDescripcion().trim();
              else
                   temp[3] = "";
              temp[4] = ut.cambDecimal(productodet.getPrecioventa());
              temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
		// Only the column for the line's IVA rate gets price × quantity; the other two get "0,00".
		// Example: rate 10, price 5000, quantity 3 puts 15000 in column 8. The stored line total
		// and discount are not used here, and a rate other than 0, 5 or 10 leaves all three
		// columns null.
		if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
			temp[7] = "0,00";
			temp[8] = "0,00";
		}
		if (productodet.getIva() == 5) {
			temp[6] = "0,00";
			temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
			temp[8] = "0,00";
		}
		if (productodet.getIva() == 10) {
			temp[6] = "0,00";
			temp[7] = "0,00";
			temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
		}
              modelotabla.addRow(temp);                   
              // Totals and the product-entry state are refreshed after each added row, not once at
              // the end.
              calculaTotal();
              iniprod();
            }
        }catch(Exception e){
              JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
              e.printStackTrace();
          }finally{
                // Closes the connection opened at the start of this method, whether loading
                // succeeded or failed.
                DB.desconecta();            
            }
 }
public void recPresupuesto(int numpresupuesto){
        // Clears the sale in progress and its reserved products before the budget replaces them.
        CancelaVen(numventa);
        LiberarProducto();
          inicializar();
    // Detail lines load only when the header was found.
    if(carCabPresu(numpresupuesto)){
    carDetallePresupuesto(numpresupuesto);
    }
// The stock check always runs. After a failed header, listaproducto is empty and the check passes.
if(isStock()==false){
    DialogoAviso d=new DialogoAviso(this,true,"EISTEN PRODUCTOS FALTANTES EN STOCK, IMPRIMIR?!!!");
        d.show();
      // A return status of 1 prints the shortage sheet.
      if(d.getReturnStatus()==1){
          impFaltante();
      } 
         // On any shortage the form is cleared again, whatever the answer, so a budget with
         // missing stock is never left loaded.
         CancelaVen(numventa);
        LiberarProducto();
          inicializar();
  
}
}
private boolean isStock(){
    listaproductoModori= new ArrayList<VentadetVO>();
boolean ok=true;
 
for(VentadetVO ven : listaproducto){
    // Each line is compared alone against the product's total stock; repeated lines of one product
    // are not summed. Example: two lines of 3 against stock 5 both pass. A stock-read error
    // returns -1, which marks every line short.
    if(datStockTotal(ven.getProducto().getCodorigen())<ven.getCantidad()){
        ok= false;
            listaproductoModori.add(ven);
    }
}
return ok;
}

private void impFaltante(){
int numfact= 1;
          // Same paging as impNota but fixed at 17 lines per sheet, capped at 10 sheets.
          if(listaproductoModori.size()>17)numfact=2;
          if(listaproductoModori.size()>34)numfact=3;
          if(listaproductoModori.size()>51)numfact=4;
          if(listaproductoModori.size()>68)numfact=5;
          if(listaproductoModori.size()>85)numfact=6;
          if(listaproductoModori.size()>102)numfact=7;
          if(listaproductoModori.size()>119)numfact=8;
          if(listaproductoModori.size()>136)numfact=9;
          if(listaproductoModori.size()>153)numfact=10;
      int ind=0;
      for(int i=1;i<=numfact;i++){
          double totexenta=0, totiva5=0, totiva10=0, totfact=0, totitem=0;
          List<String[]> lis= new ArrayList<String[]>();
        for(int pro=0;pro+ind<listaproductoModori.size() & pro<17;pro++){
          if(listaproductoModori.get(ind+pro).getProducto().getPro_imppro()==0){
             double exenta=0, iva5s=0, iva10s=0;
            int iva=0;
             // Here the tourist check box, not a parameter, decides whether rates count or every
             // line is exempt.
             if(!chkTurista.isSelected()) iva=listaproductoModori.get(ind+pro).getIva();
             if(iva==0)           
                exenta+=listaproductoModori.get(ind+pro).getTotalitem();
             if(iva==5)                      
              iva5s+=listaproductoModori.get(ind+pro).getTotalitem();
             if(iva==10)
              iva10s+=listaproductoModori.get(ind+pro).getTotalitem();
            
             totitem+=listaproductoModori.get(ind+pro).getCantidad();
             totfact+=listaproductoModori.get(ind+pro).getTotalitem();
             totiva5+=iva5s;
             totiva10+=iva10s;
             totexenta+=exenta;
            String[] dat={listaproductoModori.get(ind+pro).getProducto().getCodorigen(),listaproductoModori.get(ind+pro).getProducto().getDetalle().trim(),ut.cambDecimal(listaproductoModori.get(ind+pro).getCantidad()),ut.cambDecimal(listaproductoModori.get(ind+pro).getPrecioventa()),ut.cambDecimal(listaproductoModori.get(ind+pro).getTotalitem())};
            
            lis.add(dat);
          }
           }
        
               // Header of 14 entries, built from the dialog's own fields rather than from a
               // VentacabVO.
               String[] datos={par.getRazon().trim().toUpperCase(),"FALTANTES",lbNumventa.getText(),txtCliNombre.getText().trim().toUpperCase(),txtFecha.getText()+" "+ut.getHora(),null,null,null,null,null,null,null,null,null};
        if(cliente!=null){
            datos[5]=cliente.getDireccion().trim().toUpperCase();
            datos[7]=cliente.getTelefono().trim();
            datos[9]=cliente.getRuc().trim();       

        }
         if(tipoventa==1) {datos[6]="CONTADO";}
         if(tipoventa==2) {datos[6]="CREDITO";}
         if(tipoventa==3) {datos[6]="CREDITO";}
         if(tipoventa==0){datos[6]="FALTANTE";}
       // User code 1989 prints "PROGRAMADOR" without a user lookup; any other code is looked up
       // through DAOUsuario.
       if(usuariov !=1989){ 
         UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
         datos[8] =u.getNombapelli().trim().toUpperCase(); 
       }else
           datos[8] ="PROGRAMADOR";
                datos[10]=ut.redondeo(totfact);
                datos[11]=ut.cambDecimal(totitem);
                // No discount or down payment applies on this sheet, so the balance equals the
                // sheet total.
                datos[12]=ut.redondeo(totfact) ;
                datos[13]=ut.trim(par.getTelefono());
    ImpNota n= new ImpNota();
    // Business type 3 uses the plain receipt layout; every other type uses the ImpNotadis report.
    if(conf.getPc_tipnegocio()==3)
    n.ReciboImpnormal(datos, lis);
    else{
     ImpNotadis is=new ImpNotadis();
       is.runReport(lis, datos);    
    }
    ind+=17;      
      }
            
}

private double datStockTotal(String cod){
  double cantidad=0;
    try{
            DB.conecta();
            // Sums sto_cantidad over every row for the product in the configured deposit, matching
            // the code case-insensitively. Single quotes are doubled before the code goes into the
            // SQL text.
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='"+cod.trim().toUpperCase().replace("'", "''")+"' and sto_deposito = "+conf.getPc_deposito();
            DB.executeSQLQuery(SQL);
        while(DB.resultset.next()){
            cantidad+=DB.resultset.getDouble("sto_cantidad");
        }
            return cantidad;
    }catch (Exception e) {
           JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
                e.printStackTrace();
                // An error yields -1, which callers compare as a stock quantity.
                return -1;

        }
 }

private void impPagare(){
    // Resolves the sale's credit number; 0 when the sale has no credit row.
    int numcredito= buscNumcred(numventa);
    VentacredVO credito=DAOVentacred.BuscaCon(numcredito); 
        PagareVO pagare= DAOPagare.busca(numcredito);
        pagare.setPa_numcredito(numcredito);
        pagare.setPa_fechavencimiento("");
        pagare.setPa_interes("");
        // An existing pagaré (code > 0) is updated. Otherwise it gets the next code after the
        // highest stored one and is inserted. Due date and interest are blanked either way.
        if(pagare.getCodigo()>0)
            DAOPagare.modifca(pagare);
        else{
                pagare.setCodigo(DAOPagare.ultCod()+1);
                DAOPagare.alta(pagare);
            }
        
     // Due date of the credit's highest-numbered installment, used as the pagaré's maturity.
     String fechav= fechaVpagare(numcredito);
     String[] datos=new String[19];
            datos[0] = String.valueOf(numventa);//numero de venta
            datos[1] = ut.cambDecimal(credito.getTotalcredit()); //importe
            datos[2] = fechav;// fecha de vencimiento
            datos[3] = String.valueOf(cliente.getCodigo());
            String fecha = "";
            String[] meses = new String[] { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
                            "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };
            // fechav must hold the day in characters 0-1 and the month number in 3-4. Example:
            // month "03" gives index 2, "Marzo", so the text reads "<day> de Marzo".
            fecha = fecha.concat(fechav.substring(0, 2) + " de "
                            + meses[Integer.parseInt(fechav.substring(3, 5)) - 1]);// fecha vencimiento en letras
            datos[4] = fecha;//string fecha
            datos[5] = par.getRuc();//string ruc
            // Amount in words. The rounded credit total must come back from redondeoCompleto as a
            // plain integer string, or Long.parseLong throws.
            datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit())));// importe en letras
            datos[7] = "5";
            datos[8] = cliente.getNombre().trim().toUpperCase() + " " + cliente.getApellido().trim().toUpperCase();//string nombre cliente
            datos[9] = cliente.getCedula();//string ci de cliente
            datos[10] = cliente.getCodeudor();//string nombre codeudor
            datos[11] = String.valueOf(cliente.getCedcodeudor());//nro ci codeudor
            datos[12] = cliente.getDireccion().trim().toUpperCase();//string direccion del cliente
            datos[13] ="";
            datos[14] ="";
            datos[15] ="";
            datos[16] ="";
            datos[17] ="";
            datos[18] =credito.getFecha();
            ReportPagareMat p = new ReportPagareMat();
            p.runReport(datos);
    }

private int buscNumcred(int numven){
    try{
      DB.conecta();
            String sql="select venc_nro from ventacre where venc_numventa="+numven;
            DB.executeSQLQuery(sql);
            // Takes the first credit row of the sale; no row or an error both give 0.
            if(DB.resultset.next()){
                return DB.resultset.getInt("venc_nro");
            }else
                return 0;
        }catch(Exception e){
            JOptionPane.showMessageDialog(this,e.getMessage());
            e.printStackTrace();
            return 0;
        }finally{
           DB.desconecta();  
        }
    }
private String fechaVpagare(int cred){
    int numcuo=0;
       String fecha="";
     try{
            DB.conecta();
            // First query: the highest installment number of the credit. A failure leaves numcuo
            // at 0.
            String sql="select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+cred;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                numcuo= DB.resultset.getInt("codigo");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
      
        }finally{
           DB.desconecta();  
        }
           try{
            DB.conecta();
            // Second query: the due date of the installment row with that number. If nothing
            // matches, an empty string is returned.
            String sql="select vcta_fechavenci from vencuota where vcta_nro="+numcuo;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                fecha= DB.resultset.getString("vcta_fechavenci");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
      
        }finally{
           DB.desconecta();  
        }
        return fecha;
}

 /**
  * Reads the seller code of a sale through the DB1 helper instead of DB; 0 when the sale is
  * missing or the query fails.
  */
 private int numvendedor(int numventa) {
        int codigo=0;
        try {
         
                DB1.conecta();
            String sql = "select ven_vendedor from ventacab where ven_nro="+numventa;
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
               codigo=  DB1.resultset.getInt("ven_vendedor");
            }
        } catch (Exception e) {
          JOptionPane.showMessageDialog(null, e.getMessage());
        } finally{
                DB1.desconecta();
            }
        return codigo;
    } 
}
