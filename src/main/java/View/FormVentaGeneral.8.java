/*
 * Runs a sales dialog whose working state is a list of sale lines (listaproducto) kept in step
 * with a nine-column grid (code, detail, quantity, unit, unit price, discount, then line totals
 * for the 0, 5 and 10 IVA rates). Amounts are held in guaraní and converted to the currency chosen
 * in cmbMoneda only when shown. Each line added or changed is also written out through agrArtSQL,
 * and price changes first remove the stored line with elimiCarga. The original lines of an
 * existing sale can be loaded from the database, and stock changes made while editing a sale are
 * collected in listproalterado. Most edits end by calling calculaTotal and then iniprod.
 */
package View;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaGeneral extends JDialog implements InterfaceClientes, InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion 
{
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCodigo;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;

    /**
     * Grid model; each row is built from a VentadetVO in listaproducto, so the two must be changed
     * together.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Current sale lines in guaraní. A product can appear more than once, for example as an
     * original line plus a negative correction line.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Lines of the original sale as read by carOriginal, kept apart from the lines being edited.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * Stock changes made while a sale is modified, one entry per correction with a signed quantity
     * and a description.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Product most recently looked up, read by carTablaprod for detail, unit, IVA and prices.
     */
    private ProductosVO producto;
    private utGen ut;
    /**
     * Set only through the autorizacion callback.
     */
    private boolean autorizacion =false;
    private PanControlVO conf;
    /**
     * Set to 1 by cambPrecio while a price change is pending and back to 0 by actPrecio once it
     * has been applied.
     */
    private int modPrecio = 0;

   /**
    * Returns the pro_stock of the first product whose pro_codori matches cod, or -1 when no row
    * matches or the query fails. Either case also shows a message, so -1 can be told apart from a
    * real stock of 0.
    */
   private double datProducto(String cod) {
        double cantidad=0;
        try {
                DB.conecta();
                // quotes are doubled so the code cannot break out of the SQL literal
                String SQL="Select pro_stock from productos where pro_codori='"+String.valueOf(cod).replace("'", "''")+"' limit 1";
                DB.executeSQLQuery(SQL);
                
                if(DB.resultset.next()){

                        cantidad = DB.resultset.getDouble("pro_stock");

                    
                } else
                {
                    JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                    
                    // -1 marks not found, because 0 is a valid stock level.
                    cantidad = -1;
                }
               
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Error al buscar producto : "+e.getMessage());
                cantidad = -1;
            } 
        return cantidad;
    }
   /**
    * Appends every non-deleted detail line of sale numventa to listaproductoModori without
    * clearing it first. The left joins keep lines whose product or unit row is missing, and those
    * null columns become empty strings.
    */
   private void carOriginal(int numventa) {

        try {
            DB.conecta();
            String sql="select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion"
                    +" from ventadet left join productos on det_codprod= pro_codori"
                    +" left join unidad on det_unidadv=und_nro"
                    +" where det_nro ="+numventa+" and det_borrado =0";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                VentadetVO productodet = new VentadetVO();
                // The line's code holds det_nro, which is the sale number and not a per-line id,
                // so all lines loaded here share it.
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                if (DB.resultset.getString("det_codprod")!=null)
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                else
                    productodet.getProducto().setCodorigen("");
                if (DB.resultset.getString("pro_detalle")!=null)
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                else
                    productodet.getProducto().setDetalle("");
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                if (DB.resultset.getString("und_descripcion")!=null)
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                else
                    productodet.getUnidadventa().setDescripcion("");
                // The product unit is filled from the same det_unidadv column as the sale unit.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("det_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // The stored price is in guaraní. Each foreign price is that price divided by ut's
                // rate, so 70000 at a dollar rate of 7000 gives 10.
                productodet.setPrecioventad(precio/ut.getDolar());
                productodet.setPrecioventar(precio/ut.getReal());
                productodet.setPrecioventap(precio/ut.getPeso());
                productodet.setPrecioventae(precio/ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                if (DB.resultset.getString("det_lote")!=null)
                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                else
                    productodet.getProducto().getDstock().setLote("");
                listaproductoModori.add(productodet);
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cargar Detalles de compra orig : "+e.getMessage());
            e.printStackTrace();
        } finally
        {
              // Runs even after a failure, so the connection is always released here.
              DB.desconecta();
        }
    }
     /**
      * Adds a negative correction line for the product in the selected grid row. It needs at least
      * one row, and a code field such as "-3" with a leading sign and at least one more character.
      * Any exception, including the one thrown when no row is selected, shows the "select a
      * product" message.
      */
     private void modificaVenta(){
     if (modelotabla.getRowCount()>0){
             if (txtCodigo.getText().length()>1){
                try {
                    // Defaults to 0 when no line matches. When several lines share the code the
                    // last one wins, because each match overwrites i.
                    int i=0;
                    int r= tableGrid.getSelectedRow();
                    for (int s=0;s<listaproducto.size();s++){
                        VentadetVO ven =listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))i=s;
                    }

                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok =true;
                    // Everything after the first character is parsed as the quantity, so "-3"
                    // gives 3.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO() ;
                    // a leading "-" in the code field removes that quantity from the selected product
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        double cantreal = 0;

                        // Adds up the quantities of every line with this code, earlier negative
                        // lines included, to get what is still sold.
                        for (VentadetVO ven : listaproducto) {
                            if (ven.getProducto().getCodorigen().trim().equals(listaproducto.get(i).getProducto().getCodorigen())) {
                                cantreal = cantreal + ven.getCantidad();
                            }
                        }
                        // Strictly greater, so the full remaining quantity cannot be removed. For
                        // lines of 5 and -2 the net is 3: "-2" is accepted and adds a -2 line,
                        // while "-3" is rejected.
                        if (cantreal > valor) {
                            productodet.setProducto(new ProductosVO());
                            productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                            productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
                            productodet.setUnidadventa(new UnidadVO());
                            productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
                            productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                            productodet.setIva(listaproducto.get(i).getIva());
                            double precio = listaproducto.get(i).getPrecioventa();
                            productodet.setPrecioventa(precio);
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(precio / ut.getDolar());
                            productodet.setPrecioventar(precio / ut.getReal());
                            productodet.setPrecioventap(precio / ut.getPeso());
                            productodet.setPrecioventae(precio / ut.getEuro());
                            // The total of a negative quantity is negative, so calculaTotal can
                            // subtract it. The item discount stays at its default.
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);

                            // The correction is stored as its own line, and the earlier line for
                            // the product stays as it was.
                            agrArtSQL(productodet);

                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            // Logs the signed quantity so the stock change can be applied later.
                            listproalterado.add(proalt);
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }

                    // Also reached when the code does not start with "-". In that case productodet
                    // has no product, so reading it throws and the catch shows its message.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = productodet.getProducto().getCodorigen().trim();
                        temp[1] = productodet.getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(productodet.getCantidad());
                        // The unit text is read from the grid at row index i, which is the list
                        // index and not the selected row r.
                        temp[3] = (String) tableGrid.getValueAt(i, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));
                        // Only IVA values 0, 5 and 10 fill columns 6 to 8. Any other rate leaves
                        // them null.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), this.cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), this.cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), this.cmbMoneda.getSelectedIndex()));
                        }
                        // The correction is appended as a new grid row, so the grid keeps the same
                        // number of rows as listaproducto.
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }else{
            JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }else{
                JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");

         }
    }

     @Override
    public void autorizacion(boolean b) {
        this.autorizacion = b;
    }
  /**
   * Runs when the quantity field loses focus. It reformats the quantity, recomputes the line total
   * as quantity times unit price minus the item discount, and describes the quantity in larger
   * packing units from the product's TipoCantidad list.
   */
  private void lostCant(){
      if (!this.txtCantidad.getText().equals("")){
        this.txtCantidad.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())));
        this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())*ut.cambNumero(this.txtPreciounit.getText()) - ut.cambNumero(this.txtDescuentoitem.getText())));
        this.txtSubcantidad.setText("");
            TipoCantidadVO cantidad =new TipoCantidadVO();
            cantidad.setCodproducto(this.txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(this.txtCantidad.getText());
            // Walks from the last entry down to index 1, and each step reads the entry below it at
            // i-1. This assumes the list is ordered by rising size. Index 0 is never used as the
            // divisor.
            for (int i=lista.size()-1;i>0 ;i--){
                cantidad = lista.get(i);
                if (cantidad.getCantidad()<=cant){
                    // When an entry's size fits, the quantity is divided by that size. For
                    // example, 24 with an entry of 12 gives 2 of them and 24 − 2×12 = 0 left over.
                    double subunidades = ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1= unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    // The count is labelled with the unit of the entry at i-1, and the leftover
                    // with desc1, the unit of the entry at i.
                    cantidad = lista.get(i-1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    // calculara sobrante
                    String respuesta = ut.redondeo(subunidades)+" "+unidad.getDescripcion()+"(S)";
                    respuesta=respuesta.concat(" y "+ut.redondeo(cant-(subunidades*cantsobra)));
                    respuesta=respuesta.concat(" "+desc1+"(S)");
                    this.txtSubcantidad.setText(respuesta);
                    // The count carries on to the next smaller level, and each level that fits
                    // overwrites txtSubcantidad, so the last level that matches sets the text
                    // shown.
                    cant = subunidades;
                }
            }
      }else{
       // An empty quantity falls back to one unit with no discount, and the total becomes the unit
       // price.
       this.txtCantidad.setText("1,00");
       this.txtTotalpar.setText("0,00");
       this.txtDescuentoitem.setText("0,00");
       this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())*ut.cambNumero(this.txtPreciounit.getText()) - ut.cambNumero(this.txtDescuentoitem.getText())));
      }
  }
  /**
   * Rebuilds the whole grid from listaproducto. Runs after a change of currency or of the tourist
   * flag, so every amount is converted again with the selected currency index.
   */
  private void camOperaion(){

        // The update step decrements and then increments i, so i stays 0 and row 0 is removed
        // again and again until the table is empty.
        for (int i=0;i<modelotabla.getRowCount();i--,i++)this.modelotabla.removeRow(i);
          for (VentadetVO det:this.listaproducto){
                String temp[]=new String[9];
                temp[0]=det.getProducto().getCodorigen().trim();
                temp[1]=det.getProducto().getDetalle().trim();
                temp[2]=ut.cambDecimal(det.getCantidad());
                temp[3]=det.getUnidadventa().getDescripcion().trim();
                temp[4]=ut.cambDecimal(ut.aCambio(det.getPrecioventa(),this.cmbMoneda.getSelectedIndex()));
                temp[5]=ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),this.cmbMoneda.getSelectedIndex()));
                int iva=0;
                // A tourist sale shows every line in the 0% column whatever its own rate. The
                // stored IVA of the line does not change.
                if (chkTurista.isSelected())iva=0;
                else iva=det.getIva();
                if (iva==0){
                    temp[6]=ut.cambDecimal(this.ut.aCambio(det.getPrecioventa()*det.getCantidad(),this.cmbMoneda.getSelectedIndex()));
                    temp[7]="0,00";
                    temp[8]="0,00";
                }
                if(iva==5){
                   temp[6]="0,00";
                   temp[7]=ut.cambDecimal(this.ut.aCambio(det.getPrecioventa()*det.getCantidad(),this.cmbMoneda.getSelectedIndex()));
                   temp[8]="0,00";
                }
                if(iva==10){
                    temp[6]="0,00";
                    temp[7]="0,00";
                   temp[8]=ut.cambDecimal(this.ut.aCambio(det.getPrecioventa()*det.getCantidad(),this.cmbMoneda.getSelectedIndex()));
                }

                modelotabla.addRow(temp);

            }
          // The global discount is cleared, because it was typed in the previous currency.
          this.txtDescuento.setText("0,00");
          this.calculaTotal();
          this.iniprod();

  }
  /**
   * Adds the looked-up product as a new line. The quantity is the typed amount plus cant, which
   * lets the caller add an extra quantity. The line is stored through agrArtSQL and shown at once.
   */
  private void carTablaprod(double cant)
        {
                VentadetVO productodet = new VentadetVO() ;
                productodet.setProducto(new ProductosVO());

                productodet.getProducto().setCodorigen(txtCodigo.getText());
                productodet.getProducto().setDetalle(producto.getDetalle());
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
                productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
                productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
                productodet.setIva(producto.getIva());
                // The typed unit price is in the selected currency and is converted to guaraní for
                // storage.
                double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()),this.cmbMoneda.getSelectedIndex());
                productodet.setPrecioventa(precio);
                // Keeps the product's second price on the line as well.
                productodet.setPrecioventa1(producto.getVenta2());
                productodet.setCantidad(ut.cambNumero(this.txtCantidad.getText())+cant);
                productodet.setPrecioventad(precio/ut.getDolar());
                productodet.setPrecioventar(precio/ut.getReal());
                productodet.setPrecioventap(precio/ut.getPeso());
                productodet.setPrecioventae(precio/ut.getEuro());
                productodet.getProducto().setPro_contstock(producto.getPro_contstock());
                // The total is rounded by redondeoCompleto before being stored, and the same
                // rounded value is shown in the IVA columns below.
                productodet.setTotalitem(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())));
                productodet.setDescuentoitem(ut.cambNumero(this.txtDescuentoitem.getText()));
                productodet.getProducto().setPro_imppro(producto.getPro_imppro());

                listaproducto.add(productodet);
                agrArtSQL(productodet);
                String temp[]=new String[9];
                temp[0]= productodet.getProducto().getCodorigen();
                temp[1]= producto.getDetalle();
                temp[2]= ut.cambDecimal((ut.cambNumero(txtCantidad.getText()))+cant);
                temp[3]= this.txtTcantidad.getText();
                // Columns 4 and 5 show the text as typed, not values converted from the stored
                // guaraní amounts.
                temp[4]= this.txtPreciounit.getText();
                temp[5]= this.txtDescuentoitem.getText();

                if (producto.getIva()==0){
                    temp[6]=ut.cambDecimal(this.ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())),this.cmbMoneda.getSelectedIndex()));
                    temp[7]="0,00";
                    temp[8]="0,00";
                }
                if(producto.getIva()==5){
                    temp[6]="0,00";
                    temp[7]=ut.cambDecimal(this.ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())),this.cmbMoneda.getSelectedIndex()));
                    temp[8]="0,00";
                }
                if(producto.getIva()==10){
                    temp[6]="0,00";
                    temp[7]="0,00";
                    temp[8]=ut.cambDecimal(this.ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())),this.cmbMoneda.getSelectedIndex()));
                }

                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
        }
  /**
   * Starts a price change for the selected line. It reloads the product by its code, then locks
   * the code and quantity fields so that only the price can change, and moves focus to the price
   * list. The new price is applied later by actPrecio.
   */
  private void cambPrecio(){
  if (modelotabla.getRowCount()>0){
             // With an empty code field the method does nothing and shows no message.
             if (txtCodigo.getText().length()>0){
                try {
                    int i=0;
                    int r= tableGrid.getSelectedRow();
                    for (int s=0;s<listaproducto.size();s++){
                        VentadetVO ven =listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))i=s;
                    }
                    // Set before the lookup so that buscaProcodigo and the code after it can tell
                    // that a price change is under way.
                    modPrecio = 1 ;
                    this.txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());    
                    buscaProcodigo();
                    // The fields are locked only when the lookup found a product with a positive
                    // code.
                    if (producto != null && producto.getCodigo()>0){
                        this.txtCodigo.setEnabled(false);
                        this.txtCantidad.setEnabled(false);
                        // Fills in the product's second price and selects the matching entry in
                        // the price list.
                        this.txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        this.cmbPrecio.setSelectedIndex(1);
                        this.cmbPrecio.requestFocus();
                    }
                }catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
        }

             }
         }else{
                JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");

         }
  }    
   /**
    * Applies the price in txtPreciounit to the line that matches the selected row. It recomputes
    * the line total, replaces the stored line, and replaces the grid row.
    */
   private void actPrecio() {
     if (modelotabla.getRowCount()>0){
             if (txtCodigo.getText().length()>0){
                try {
                    int i=0;
                    int r= tableGrid.getSelectedRow();
                    for (int s=0;s<listaproducto.size();s++){
                        VentadetVO ven =listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))i=s;
                    }
                    double valor =ut.cambNumero(txtPreciounit.getText());
                    // The typed price is converted to guaraní, so the line stays in the same base
                    // currency as the others.
                    valor =ut.aGuarani(valor ,this.cmbMoneda.getSelectedIndex());
                    listaproducto.get(i).setPrecioventa(valor);
                    // The stored total subtracts the item discount, while the grid columns below
                    // show price times quantity without it.
                    listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa()* listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    // The old stored line for this code is removed before the updated one is
                    // stored, so the line is not kept twice.
                    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                    agrArtSQL(listaproducto.get(i));
                    // Ends the price-change mode that cambPrecio started.
                    modPrecio =0;
			String temp[]=new String[9];
		    temp[0]= listaproducto.get(i).getProducto().getCodorigen().trim();
		    temp[1]= listaproducto.get(i).getProducto().getDetalle().trim();
		    temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
		    // Reads the unit from grid row i, which is the list index, before row r is removed.
		    temp[3]= (String) this.tableGrid.getValueAt(i,3);
		    temp[4]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),this.cmbMoneda.getSelectedIndex()));
		    temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),this.cmbMoneda.getSelectedIndex()));
			if (listaproducto.get(i).getIva()==0){
                        temp[6]=ut.cambDecimal(this.ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),this.cmbMoneda.getSelectedIndex()));
                        temp[7]="0,00";
                        temp[8]="0,00";
                    }
                    if(listaproducto.get(i).getIva()==5){
                        temp[6]="0,00";
                        temp[7]=ut.cambDecimal(this.ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),this.cmbMoneda.getSelectedIndex()));
                        temp[8]="0,00";
                    }
                    if(listaproducto.get(i).getIva()==10){
                        temp[6]="0,00";
                        temp[7]="0,00";
                        temp[8]=ut.cambDecimal(this.ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),this.cmbMoneda.getSelectedIndex()));
                    }
                    // The selected row is removed and the new one is appended, so the edited line
                    // moves to the bottom of the grid.
                    this.modelotabla.removeRow(r);
                    this.modelotabla.addRow(temp);
                    this.calculaTotal();
                    this.iniprod();
                } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
        }
            }else{
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
       } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");

        }
    }
  }
