/*
 * Edits one sale in a Swing dialog and can load a saved budget (presupuesto) into it. The sale's
 * items live in listaproducto and are shown as matching rows in modelotabla, found again by the
 * product code in column 0. Every method that reaches the database uses the shared static
 * connection, statement and result set in DB, so only one query can be in flight at a time.
 * recPresupuesto sets the order of steps: cancel the reserved sale, clear the form, load the
 * header, load the details, then check stock. Printing splits the item list into pages of 17 and
 * builds one note per page.
 */
package formularios;
import Controler.DAOEmpleado;
import Controler.DAOUsuario;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Holds one sale at a time: its items, its display rows, the reserved number in numventa and the
 * header in ventacab. The other methods read and change these fields, so the order in which they
 * are called matters.
 */
public class FormVentaDistHVN extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {
    
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
   
    private TableModel modelotabla=new TableModel();
    /**
     * Stores prices in guarani. Display rows convert them to the currency picked in cmbMoneda with
     * ut.aCambio.
     */
    private List<VentadetVO> listaproducto=new ArrayList <VentadetVO>();// almacena los items de la venta
    /**
     * isStock rebuilds this list on each call with only the items whose requested quantity is
     * above stock. impFaltante prints it.
     */
    private List <VentadetVO> listaproductoModori=new ArrayList <VentadetVO>();
    private VentacabVO ventacab;// almacena los datos de la cabecera de la venta
    private utGen ut;
    /**
     * impNota prints 1 as contado and 2 or 3 as credito. impFaltante also prints 0 as FALTANTE.
     */
    private int tipoventa;// tipo de venta ( contado,credito,financiado)
    private int usuariov;// cod. del usuario
    /**
     * Used as the sto_deposito filter in datStockTotal, so stock is always read from this one
     * deposit.
     */
    private int DEPOSITO=1;
    private PanControlVO conf;
    private int modPrecio=0;// manejo del precio de venta
    /**
     * resVentanum sets this number. CancelaVen and recPresupuesto use it to cancel the sale
     * currently reserved.
     */
    private int numventa;// Numventa
    /**
     * Can be null. The print methods check it before reading the address, phone or RUC.
     */
    private ClienteVO cliente;
    ParametroVO par;
    private NtoLetras n=new NtoLetras();
    
     /**
      * Finds the item for the selected row by matching its code to column 0. It turns the typed
      * price into guarani and recomputes the item total as price times quantity minus the item
      * discount. Example: price 10000, quantity 3 and discount 2000 give 28000.
      */
     private void actPrecio(){
/**
 * Actualizar precio de venta
 */
         if (modelotabla.getRowCount()>0) {
          // The code field must hold at least two characters, or only a message is shown.
          if (txtCodigo.getText().length()>1) {
              // Any exception in this block, including one from a row index that is not valid,
              // ends in the "select a product" message and leaves the table unchanged.
              try {
                  // i starts at 0 and the loop keeps the last match. So item 0 is updated when no
                  // code matches, and the last one wins when codes repeat.
                  int i=0;
                  int r=tableGrid.getSelectedRow();
                  for (int s = 0; s < listaproducto.size(); s++) {
                      VentadetVO ven=listaproducto.get(s);
                      if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                          i=s;
                      }
                  }
                  // Prices are typed in the selected currency but stored in guarani. cmbMoneda's
                  // index picks the rate for the conversion each way.
                  double valor=ut.cambNumero(txtPreciounit.getText());          /* pasaje a guarani */
                  valor=ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                  listaproducto.get(i).setPrecioventa(valor);
                  listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()* listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
                  modPrecio=0;
                  // The nine columns are code, detail, quantity, first price, current price,
                  // discount, then exempt, 5% and 10% amounts. Only the column for the item's IVA
                  // rate gets price times quantity; the other two are "0,00".
                  String temp[]=new String[9];
                  temp[0]=listaproducto.get(i).getProducto().getCodorigen().trim();
                  temp[1]=listaproducto.get(i).getProducto().getDetalle().trim();
                  temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
                  temp[3]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa1(), cmbMoneda.getSelectedIndex()));/* cambia la mondeda en la que se vende*/
                  temp[4]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));/*para visualizar*/
                  temp[5]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                  if(listaproducto.get(i).getIva()==0){
                       temp[6]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                       temp[7]="0,00";
                       temp[8]="0,00";
                  }
                  if(listaproducto.get(i).getIva()==5){
                       temp[6]="0,00";
                       temp[7]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                       temp[8]="0,00";
                  }
                  if(listaproducto.get(i).getIva()==10){
                       temp[6]="0,00";
                       temp[7]="0,00";
                       temp[8]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                  }
                  // The row is removed and added again, so after an edit the changed item moves to
                  // the end of the table.
                  modelotabla.removeRow(r);
                  modelotabla.addRow(temp);
                  // The totals are computed before iniprod clears the input controls for the next
                  // product.
                  calculaTotal();
                  iniprod(); //limpia controles y prepara para la venta
              } catch (Exception e) {
                  JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
              }
          }else{JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");}
          }else{JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");}
    }
     
    /**
     * Takes the last sale number from DAOVenta.ultimoCod. If BusEstVenta accepts that number, the
     * header is rewritten with modVentacab; if not, the next number is inserted with altaVentacab.
     * Example: if the last is 150, the sale gets 150 when reusable, otherwise 151.
     */
    private void resVentanum(){
/**
 * reserva numero de factura de venta
 */  
        int num= DAOVenta.ultimoCod();
        if(DAOVenta.BusEstVenta(num)){
            numventa=num;            
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }else{
            numventa=num+1;            
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));            
        } 
    }
    
     /**
      * Marks sale numven as cancelled by setting ven_confirmado to 3. A failure only shows a
      * message, and the caller goes on.
      */
     private void CancelaVen(int numven){
/**
 * Cancela la venta (ven_confirmado=3)
 */       
         try {
             DB.conecta();
             String sql="update ventacab set ven_confirmado=3 where ven_nro="+numven;
             DB.executeSqlPs(sql);
             DB.stmt.executeUpdate();
         } catch (Exception e) {
             JOptionPane.showMessageDialog(this, "Error al cancelar venta");
         } 
     }
     
    /**
     * Prints the sale as one note per group of 17 items. numfact is the page count: 40 items pass
     * the thresholds for 17 and 34, so they print as 3 pages of 17, 17 and 6. The largest value it
     * reaches is 10.
     */
    private void impNota(){
/**
 * Imprime la venta
 */  
         int numfact= 1;
        if (listaproducto.size()>17) {
                numfact=2;
            }
            if (listaproducto.size()>34) {
                numfact=3;
            }
            if (listaproducto.size()>51) {
                numfact=4;
            }
            if (listaproducto.size()>68) {
                numfact=5;
            }
            if (listaproducto.size()>85) {
                numfact=6;
            }
            if (listaproducto.size()>102) {
                numfact=7;
            }
            if (listaproducto.size()>119) {
                numfact=8;
            }
            if (listaproducto.size()>136) {
                numfact=9;
            }
            if (listaproducto.size()>153) {
                numfact=10;
            }           
            // ind is the list position of the first item on the current page. It moves forward by
            // 17 after each page.
            int ind=0;
            for (int i = 1; i <= numfact; i++) {
            double totexenta=0;
            double totiva5=0;
            double totiva10=0;
            double totfact=0;
            double totitem=0;
            List<String[]> lis= new ArrayList<String[]>();
            // A page ends at 17 slots or at the end of the list, whichever comes first.
            for (int pro = 0; (pro+ind) < listaproducto.size() && pro<17; pro++) {
                // Only items whose getPro_imppro is 0 are printed and added to the totals. Skipped
                // items still use one of the page's 17 slots.
                if (listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0) {
                    double exenta=0;
                double iva5s=0;
                double iva10s=0;        
                int iva=0;
                // When the tourist box is checked, iva stays 0, so every amount falls in the
                // exempt total.
                if (!chkTurista.isSelected()) {
                    iva= listaproducto.get(ind+pro).getIva();
                }                 
                if(iva==0) exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5) iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10) iva10s+=listaproducto.get(ind+pro).getTotalitem();
                totitem+=listaproducto.get(ind+pro).getCantidad();                
                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;                
                String [] dat= new String[5];
                dat[0]= listaproducto.get(ind+pro).getProducto().getCodorigen();
                dat[1]= listaproducto.get(ind+pro).getProducto().getDetalle().trim();
                dat[2]= ut.cambDecimal(listaproducto.get(ind+pro).getCantidad());
                // Price and total go through ut.redondeo here, while impFaltante formats them with
                // cambDecimal.
                dat[3]= ut.redondeo(listaproducto.get(ind+pro).getPrecioventa());
                dat[4]= ut.redondeo(listaproducto.get(ind+pro).getTotalitem()); 
                lis.add(dat);
                }
            }                                                   
            // Fields are: 0 company name, 1 title, 2 sale number, 3 client, 4 date and time, 5
            // address, 6 type and page, 7 phone, 8 seller, 9 RUC and check digit, 10 and 12 total,
            // 11 total quantity and 13 company phone. With no client, 5, 7 and 9 stay null.
            String datos[]=new String[14];
                            
                datos[0]=par.getRazon().trim().toUpperCase();
                datos[1]="VENTA";
                datos[2]=lbNumventa.getText();                
                if(cliente!=null){
                    datos[3]=cliente.getNombre().trim()+" "+cliente.getApellido().trim();
                }else datos[3]="";
                datos[4]=txtFecha.getText()+" "+ut.getHora(); 
                if(cliente!=null){
                    datos[5]=cliente.getDireccion().trim().toUpperCase();
                    datos[7]=cliente.getTelefono().trim();
                    datos[9]=cliente.getRuc().trim()+" - " + cliente.getDiv().trim();
                }
                String tipo="";
                if(tipoventa==1) tipo="FCONTADO";
                if(tipoventa==2) tipo="CREDITO";
                if(tipoventa==3) tipo="CREDITO";                                
                // Adds the page position to the type, for example "CREDITO    2/3" on the second
                // of three pages.
                datos[6]=tipo+"    "+i+"/"+numfact;
                // The seller comes from the number numvendedor returns for this sale's code. The
                // field is left empty if the name or surname is null.
                EmpleadoVO emp= DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
                if (emp.getNombre() == null || emp.getApellido()==null) {
                    datos[8]="";
                }else datos[8]= emp.getNombre().trim()+" "+emp.getApellido().trim();                                  
                datos[10]=ut.redondeo(totfact);
                datos[11]=ut.cambDecimal(totitem);
                datos[12]=ut.redondeo(totfact);
                datos[13]=ut.trim(par.getTelefono());
                ImpNota n= new ImpNota();
                // The ImpNotadis report is used unless the business type is 3 or the company is 2;
                // in those cases it is ImpNota.ReciboImpnormal. impFaltante tests only the
                // business type.
                if (conf.getPc_tipnegocio()!=3 && conf.getPc_empresa()!=2) {                                 
                   ImpNotadis is= new ImpNotadis();                                                
                   is.runReport(lis, datos );
                }else n.ReciboImpnormal(datos ,lis);
                ind+=17;    
        }   
    }  
       
  
    /**
     * Reads the budget header joined to its client by cedula. It fills the client code and the
     * "surname, name" field. It returns true only when a row is found; a missing row or an
     * exception returns false after a message.
     */
    private boolean carCabPresu(int numpresupuesto){
 /**
  * carga el cliente del presupuesto al momento de recuperar
  */  
            try {
                DB.conecta();
                // The query asks for only one row, and only the first is read.
                String SQL="select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro="+ numpresupuesto +" limit 1";                         
                DB.executeSQLQuery(SQL);
                if (DB.resultset.next()) {
                    txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));                    
                    txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());
                    return true;
                }else{
                    JOptionPane.showMessageDialog(null,"Presupueto no recuperado!!!");
                    return false;}
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Error al buscar presupuesto cabecera : "+e.getMessage());
                e.printStackTrace();
                return false;
            }
        }
    /**
     * Adds one item per budget detail line to listaproducto and one row to the table. The left
     * join on unidad lets the unit description be null; the table then shows an empty string. The
     * connection is always closed in finally, also after an error.
     */
    private void carDetallePresupuesto(int numpresuesto){        
    /**
     * carga los detalles del prespuesto al momento de recuperar
     */ 
        try {
            DB.conecta();   
            String sql="select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, "+
                    "pro_iva, pro_detalle, pro_vehiculo, und_descripcion "+
                    "from presupuestodet inner join productos on prd_codprod= pro_codori "+
                    "left join unidad on prd_unidadv=und_nro "+
                    "where prd_nro ="+numpresuesto;              
            DB.executeSQLQuery(sql);           
            while (DB.resultset.next()) {
            VentadetVO productodet= new VentadetVO();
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
            
            // Keeps the price in each other currency by dividing the guarani price by the rate
            // from ut. Example: 70000 at a dollar rate of 7000 gives 10.
            productodet.setPrecioventad(precio/ut.getDolar());
                    productodet.setPrecioventar(precio/ut.getReal());
                    productodet.setPrecioventap(precio/ut.getPeso());
                    productodet.setPrecioventae(precio/ut.getEuro());
            
            
            // The total and discount are taken as saved in the budget, not computed again from
            // price and quantity.
            productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
            productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
            productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
            listaproducto.add(productodet);
            String temp[]=new String[9];
            temp[0]=productodet.getProducto().getCodorigen().trim();
            temp[1]=productodet.getProducto().getDetalle().trim();
            temp[2]=ut.cambDecimal(productodet.getCantidad());
            // Unlike actPrecio, column 3 holds the unit description here. The amounts are shown in
            // guarani, without aCambio.
            if (productodet.getUnidadventa().getDescripcion()!=null) {
               temp[3]=productodet.getUnidadventa().getDescripcion().trim();              
            }else temp[3]="";
            temp[4]=ut.cambDecimal(productodet.getPrecioventa());
            temp[5]=ut.cambDecimal(productodet.getDescuentoitem());
            if(productodet.getIva()==0){
                 temp[6]=ut.cambDecimal(precio*productodet.getCantidad());
                 temp[7]="0,00";
                 temp[8]="0,00";
            }
            if(productodet.getIva()==5){
                 temp[6]="0,00";
                 temp[7]=ut.cambDecimal(precio*productodet.getCantidad());
                 temp[8]="0,00";
            }
            if(productodet.getIva()==10){
                 temp[6]="0,00";
                 temp[7]="0,00";
                 temp[8]=ut.cambDecimal(precio*productodet.getCantidad());
            }
            modelotabla.addRow(temp);
            // Totals are computed again and the product inputs cleared after each row, so the form
            // is up to date at every step of the loop.
            calculaTotal();
            iniprod();             
            }
       
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : "+e.getMessage());
            e.printStackTrace();
        }finally{DB.desconecta();}
    }
    
    /**
     * Replaces the current sale with the contents of budget numpresupuesto. If stock is short, the
     * loaded items are thrown away.
     */
    public void recPresupuesto(int numpresupuesto){
       // The sale reserved before is marked cancelled first, so it does not stay open once the
       // form is cleared.
       CancelaVen(numventa);// cancela venta anterior
       inicializar();
       // Details load only when the header was found. Otherwise the list stays empty and the stock
       // check below passes.
       if (carCabPresu(numpresupuesto)) {//busca la cabecera del prespuesto
           carDetallePresupuesto(numpresupuesto);//carga lo datos de la tabla del presupuesto
       }        
        if (!isStock()) {
           DialogoAviso d = new DialogoAviso(this, true,"EISTEN PRODUCTOS FALTANTES EN STOCK, IMPRIMIR?!!!");
           d.show();
            // A return status of 1 prints the list of missing items. Either way the sale is then
            // cancelled and the form cleared, so a budget short on stock is never left loaded.
            if (d.getReturnStatus() == 1) {
                impFaltante();
            }
            CancelaVen(numventa);// cancela venta anterior
            inicializar();
       }
     
    }
    
     /**
      * Returns true only if every item's quantity fits within the stock of deposit DEPOSITO. Each
      * short item is collected in listaproductoModori for printing.
      */
     private boolean isStock (){
/**
 * Verifica si la cantidad solicitado del producto se encuentra en stock
*/
         listaproductoModori= new ArrayList <VentadetVO>();
         boolean ok = true;
         for (VentadetVO ven: listaproducto) {             
             // Each line is checked alone, so two lines of the same product are not added
             // together. datStockTotal returns -1 on error, which makes any item with a positive
             // quantity count as missing.
             if (datStockTotal(ven.getProducto().getCodorigen())<ven.getCantidad()) {
                 ok=false;
                 listaproductoModori.add(ven);
             }
         }
         return ok;           
     }
     
      /**
       * Prints the missing items with the same 17-item paging as impNota. The title is FALTANTES,
       * the client name comes from the text field and the RUC has no check digit.
       */
      private void impFaltante(){
        int numfact= 1;
        if (listaproductoModori.size()>17) {
                numfact=2;
            }
            if (listaproductoModori.size()>34) {
                numfact=3;
            }
            if (listaproductoModori.size()>51) {
                numfact=4;
            }
            if (listaproductoModori.size()>68) {
                numfact=5;
            }
            if (listaproductoModori.size()>85) {
                numfact=6;
            }
            if (listaproductoModori.size()>102) {
                numfact=7;
            }
            if (listaproductoModori.size()>119) {
                numfact=8;
            }
            if (listaproductoModori.size()>136) {
                numfact=9;
            }
            if (listaproductoModori.size()>153) {
                numfact=10;
            }                       
            int ind=0;
            for (int i = 1; i <= numfact; i++) {
            double totexenta=0;
            double totiva5=0;
            double totiva10=0;
            double totfact=0;
            double totitem=0;
            List<String[]> lis= new ArrayList<String[]>();
            for (int pro = 0; (pro+ind) < listaproductoModori.size() && pro<17; pro++) {
                if (listaproductoModori.get(ind+pro).getProducto().getPro_imppro() == 0) {
                    double exenta=0;
                        double iva5s=0;
                        double iva10s=0;        
                        int iva=0;
                        if (!chkTurista.isSelected()) {
                            iva= listaproductoModori.get(ind+pro).getIva();
                        }                 
                        if(iva==0) exenta+=listaproductoModori.get(ind+pro).getTotalitem();
                        if(iva==5) iva5s+=listaproductoModori.get(ind+pro).getTotalitem();
                        if(iva==10) iva10s+=listaproductoModori.get(ind+pro).getTotalitem();
                        totitem+=listaproductoModori.get(ind+pro).getCantidad();                
                        totfact+=listaproductoModori.get(ind+pro).getTotalitem();
                        totiva5+=iva5s;
                        totiva10+=iva10s;
                        totexenta+=exenta;                
                        String [] dat= new String[5];
                        dat[0]= listaproductoModori.get(ind+pro).getProducto().getCodorigen();
                        dat[1]= listaproductoModori.get(ind+pro).getProducto().getDetalle().trim();
                        dat[2]= ut.cambDecimal(listaproductoModori.get(ind+pro).getCantidad());
                        dat[3]= ut.cambDecimal(listaproductoModori.get(ind+pro).getPrecioventa());
                        dat[4]= ut.cambDecimal(listaproductoModori.get(ind+pro).getTotalitem()); 
                        lis.add(dat);
                }
            }                                                   
            String datos[]=new String[14];
                            
                datos[0]=par.getRazon().trim().toUpperCase();
                datos[1]="FALTANTES";
                datos[2]=lbNumventa.getText();                
                // The client name is read from the form field, so it prints even when cliente is
                // null.
                datos[3]=txtCliNombre.getText().trim().toUpperCase();
                datos[4]=txtFecha.getText()+" "+ut.getHora(); 
                if(cliente!=null){
                    datos[5]=cliente.getDireccion().trim().toUpperCase();
                    datos[7]=cliente.getTelefono().trim();
                    datos[9]=cliente.getRuc().trim();
                }
                if(tipoventa==1) datos[6]="CONTADO";
                if(tipoventa==2) datos[6]="CREDITO";
                if(tipoventa==3) datos[6]="CREDITO";
                if(tipoventa==0) datos[6]="FALTANTE";
                // User code 1989 prints "PROGRAMADOR" without looking it up. Any other code is
                // searched with DAOUsuario.buscaUsuaxcod.
                if(usuariov != 1989){
                    UsuarioVO u=DAOUsuario.buscaUsuaxcod(usuariov);
                    datos[8]=u.getNombapelli().trim().toUpperCase();
                }
                else{datos[8]="PROGRAMADOR";}  
                datos[10]=ut.redondeo(totfact);
                datos[11]=ut.cambDecimal(totitem);
                datos[12]=ut.redondeo(totfact);
                datos[13]=ut.trim(par.getTelefono());
                ImpNota n= new ImpNota(); 
                // Only business type 3 uses ImpNota. Every other type uses the ImpNotadis report.
                if (conf.getPc_tipnegocio()==3 ) {                       
                   n.ReciboImpnormal(datos ,lis);
                }else{
                   ImpNotadis is= new ImpNotadis();
                   is.runReport(lis, datos );
                }                
                ind+=17;    
        }  
     }  
    
     
   /**
    * Adds up sto_cantidad over all rows for the product in deposit DEPOSITO. It returns 0 when
    * there are no rows and -1 after an error.
    */
   private double datStockTotal(String cod) {
/**
 * Consultar el stock del producto a generar la Venta
 */        
        double cantidad=0;
        try {
            DB.conecta();
            // The product code and deposit are bound as parameters instead of being joined into
            // the SQL text.
            String SQL="select sto_cantidad from depstock where sto_codprod=? and sto_deposito = ?";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.stmt.setInt(2, DEPOSITO);
            DB.resultset=DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad+=DB.resultset.getDouble("sto_cantidad"); 
            }       
           return cantidad;          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al buscar Stock : "+e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }
 }
