/*
 * Builds and edits the detail lines of a pre-sale in a dialog, keeping two parallel views of the
 * same lines: listaproducto holds VentadetVO objects with prices in the base currency, and
 * modelotabla holds their formatted rows converted into the currency chosen in cmbMoneda. Adding a
 * product, removing quantity with a signed entry, or changing a price first updates the list and
 * then appends or replaces a table row, always ending with calculaTotal and iniprod. Stock and
 * product queries open their own JDBC connection, while header numbering and stored detail loading
 * go through DAOVenta and DB. cambPrecio must run before actPrecio, and resVentanum must set
 * ventacab before carTablaprod uses it.
 */
package View;
import Controler.DAOVenta;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Sale dialog that several selection and authorization interfaces call back into, so other windows
 * can hand results to it.
 */
public class FormPreVentas extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred {
    
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JLabel lbNumventa;
 
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtSubcantidad;
    private javax.swing.JTextField txtTcantidad;
    private javax.swing.JTextField txtTotalpar;
   
    private TableModel modelotabla = new TableModel(); //modelo tabla
    /**
     * One entry per sale line, including the negative lines added by modificaVenta; the same code
     * can appear more than once, and the table rows are built from these entries.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Lines of an already stored sale, filled by carOriginal and kept apart from the lines being
     * edited.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * Records of quantity reductions, one for each negative line that modificaVenta adds.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab; 
    private utGen ut;
    
    /**
     * Set only through the autorizacion callback.
     */
    private boolean autorizacion = false;
 
    /**
     * Supplies the deposit number used by the stock query; it must be set before datStock runs.
     */
    private PanControlVO conf;
    /**
     * Set to 1 by cambPrecio while a price change is pending, and reset to 0 by actPrecio.
     */
    private int modPrecio = 0;
    
    /**
     * The sale number chosen by resVentanum and shown in lbNumventa.
     */
    private int numventa;
   
    /**
     * Returns the stock quantity of one product lot in the configured deposit, or -1 after showing
     * a message when no row matches or the query fails; a stock of 0 comes back as 0, not -1.
     */
    private double datStock(String cod,String lote){
        double cantidad = 0;
        Connection conn = null;
        try {
            // The deposit number is joined into the SQL text, while the code and lot are bound as
            // parameters, trimmed and upper-cased to match the UPPER columns, so the lookup
            // ignores case.
            conn = Conexion.conectar();
            //los valores se pasan como parametros de la consulta
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito = "+conf.getPc_deposito()+" limit 1";
            
            PreparedStatement ps = conn.prepareStatement(SQL);
            ps.setString(1, cod.trim().toUpperCase());
            ps.setString(2, lote.trim().toUpperCase());
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                cantidad =  rs.getDouble("sto_cantidad");
            }else{
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }
              return cantidad;
        } catch (Exception e) {
             JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
             e.printStackTrace();
            return -1;
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            cerrarConexion(conn);
        }
    }
    
    /**
     * Accepts null so callers can use it in finally even when conectar failed; a close error is
     * only printed.
     */
    private void cerrarConexion(Connection conn){
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Reads the product-level stock by origin code without deposit or lot, returning -1 after a
     * message when the product is missing or the query fails.
     */
    private double datProducto(String cod){
        
        double cantidad = 0;
      
        Connection conn = null;
        try {
            conn = Conexion.conectar();
             //el codigo se pasa como parametro de la consulta
             String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            PreparedStatement ps = conn.prepareStatement(SQL);
            ps.setString(1, String.valueOf(cod));
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                cantidad =  rs.getDouble("pro_stock");
            }else{
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
         
         }catch (Exception e) {
             JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
                               } finally {
            cerrarConexion(conn);
        }
    return cantidad;
    }
    
    /**
     * Loads the stored detail lines of sale numventa into listaproductoModori, rebuilding each
     * line's product, unit, prices in the four ut.aCambio currencies, total, discount and lot.
     */
    private void carOriginal(int numventa){
        try{
           DB.conecta();
         // Only lines with det_borrado = 0 are read, and the inner joins also drop any line whose
         // product or unit has no match.
         String sql= "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv,"+
               " det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion"+
               " from ventadet"+
               " inner join productos on det_codprod= pro_codori"+
               " inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+
               " and det_borrado =0";
         DB.executeSQLQuery(sql);
         while (DB.resultset.next()) {
             VentadetVO productodet = new VentadetVO();
             
             // The code field receives det_nro, which is the sale number shared by every line, not
             // a per-line id.
             productodet.setCodigo(DB.resultset.getInt("det_nro"));
             productodet.setProducto(new ProductosVO());
             productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
             productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
             
             productodet.setUnidadventa(new UnidadVO()); 
             productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
             productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
             
             // The production unit is filled from the same det_unidadv column as the sale unit.
             productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
             productodet.setIva(DB.resultset.getInt("det_iva"));
            //Precio del producto      
             double precio = DB.resultset.getDouble("det_preciov");
             productodet.setPrecioventa(precio);
             productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
             productodet.setPrecioventad(ut.aCambio(precio,1));
             productodet.setPrecioventar(ut.aCambio(precio,2));
             productodet.setPrecioventap(ut.aCambio(precio,3));
             productodet.setPrecioventae(ut.aCambio(precio,4));
             //demas detalles
             productodet.setTotalitem(DB.resultset.getDouble("det_total"));
             productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
             productodet.getProducto().setDstock(new DepstockVO());
             productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
             
             // The list is never cleared here, so loading the same sale twice duplicates its
             // lines.
             listaproductoModori.add(productodet); 
          
         }
        
        } catch (Exception e) { 
           JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();             
         } finally { 

            // DB keeps its connection and resultset statically, so the loop above must finish
            // before this disconnect.
            DB.desconecta();
        }      
    }

    /**
     * Applies a signed quantity typed in txtCodigo to the selected product; a leading minus adds a
     * negative line for that amount instead of editing the existing line.
     */
    private void modificaVenta(){
         if(modelotabla.getRowCount()>0){
          // The length check requires a sign plus at least one digit, as in "-2".
          if(txtCodigo.getText().length()>1 ){
            try {
               
                int i = 0,r;
                // With no selection r is -1, getValueAt throws, and the catch below shows the
                // select-a-product message.
                r = tableGrid.getSelectedRow();
                
                // The last list entry whose code matches the selected row wins; with no match, i
                // stays at 0 and points to the first line.
                for(int s = 0;s < listaproducto.size();s++){
                    VentadetVO ven = listaproducto.get(s);
                    if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                        i = s;
                    }
                }
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                sto.setDeposito(conf.getPc_deposito());
                boolean ok  = true;
                  // Parses everything after the sign, so "-2" gives valor 2.
                  double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
                  VentadetVO productodet = new VentadetVO();
          
                 // Only a leading minus builds productodet.
                 if(txtCodigo.getText().substring(0,1).equals("-")){
                    double cantreal = 0;
                    //suma las cantidades del producto en la lista para verificar lo que se puede remover
                    for(VentadetVO ven : listaproducto){
                        if(ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen())){
                            cantreal = cantreal + ven.getCantidad();
                        }
                    }

                    // The comparison is strict: with lines totalling 5, "-2" is accepted, but "-5"
                    // is rejected, so the full quantity cannot be removed this way.
                    if(cantreal > valor){

                        productodet.setProducto(new ProductosVO());
                        productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                        productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());

                        productodet.setUnidadventa(new UnidadVO()); 
                        productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());

                        productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                        productodet.setIva(listaproducto.get(i).getIva());

                        double precio = listaproducto.get(i).getPrecioventa();
                        productodet.setPrecioventa(precio);
                        // For example, valor 2 is stored as quantity -2, and with a price of
                        // 10.000 the total below becomes -20.000.
                        productodet.setCantidad((-1)*valor);

                        productodet.setPrecioventad(ut.aCambio(precio,1));
                        productodet.setPrecioventar(ut.aCambio(precio,2));
                        productodet.setPrecioventap(ut.aCambio(precio,3));
                        productodet.setPrecioventae(ut.aCambio(precio,4));

                        productodet.setTotalitem(precio * productodet.getCantidad());
                        listaproducto.add(productodet);
                        //alteracion producto
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                        proalt.setPalt_cantidad(productodet.getCantidad());
                        proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                        listproalterado.add(proalt);

                    }else{
                        JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
                    ok = false;
                    }

                }
                if(ok){
                      String[] temp = new String[9];
                      temp[0] =productodet.getProducto().getCodorigen().trim();
                      temp[1] =productodet.getProducto().getDetalle().trim();
                      temp[2] =ut.cambDecimal(productodet.getCantidad());
                      // Reads the unit column from table row i, using the list index as a table
                      // row number.
                      temp[3] =(String)tableGrid.getValueAt(i, 3);
                      temp[4] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(),cmbMoneda.getSelectedIndex()));
                      temp[5] =ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
                      // The amount goes into column 6, 7 or 8 for IVA 0, 5 or 10; any other IVA
                      // value leaves all three columns null.
                      if (listaproducto.get(i).getIva() == 0) {
                          temp[6] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                          temp[7] ="0,00";
                          temp[8] ="0,00";
                      }                  
                      if (listaproducto.get(i).getIva() == 5) {
                          temp[6] ="0,00";
                          temp[7] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                          temp[8] ="0,00";
                      }                 
                      if (listaproducto.get(i).getIva() == 10) {
                          temp[6] ="0,00";
                          temp[7] ="0,00";
                          temp[8] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                      }

                      // The negative line is appended as a new row at the end, while the original
                      // row stays, so the totals include both.
                      modelotabla.addRow(temp);

                      calculaTotal();

                      iniprod();   
                }


            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
            }

         }else{
             JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
         }
        }else{
            JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }
    
    @Override
    public void autorizacion(boolean b) {
        this.autorizacion = b;
        
    }

    /**
     * Normalizes the typed quantity and recomputes the partial total as quantity times unit price
     * minus item discount; an empty quantity falls back to 1, so with a price of 5.000 the total
     * shown is 5.000.
     */
    private void lostCant(){
        if(!txtCantidad.getText().equals("")){
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
            txtSubcantidad.setText("");
        }else{
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
            
        }
    }
    
    /**
     * Rebuilds every table row from listaproducto in the currently selected currency, used when
     * the currency or tourist option changes.
     */
    private void camOperaion(){
        // The i--, i++ update leaves i at 0, so each pass removes the first row until the table is
        // empty.
        for(int i = 0;i<modelotabla.getRowCount(); i--,i++){modelotabla.removeRow(i);}
        for(VentadetVO det:listaproducto){
            String[] temp = new String[9];
            
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            // A line without a unit description shows an empty unit cell.
            if(det.getUnidadventa().getDescripcion()!=null){
                temp[3] = det.getUnidadventa().getDescripcion().trim();
            }else{
                temp[3] = "";
            }            
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(),cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
            
            int iva = 0;
            
            // A tourist sale puts every amount in the exempt column, whatever the product's IVA.
            if(chkTurista.isSelected()){
                iva = 0;
            }else{
                iva = det.getIva();
            }

            if (iva == 0) {
                temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00"  ;
                temp[8] = "0,00"  ;
            }
            if (iva == 5) {
                temp[6] = "0,00"  ;
                temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (iva == 10) {
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(),cmbMoneda.getSelectedIndex()));
            }            
            
           modelotabla.addRow(temp); 
        }
        // The general discount is reset because it was typed in the previous currency.
        txtDescuento.setText("0,00");
        calculaTotal();
        iniprod();
    }
    
    /**
     * Adds the product currently in the form as a new line with quantity txtCantidad plus cant;
     * for example, txtCantidad 2 and cant 1.5 give a line of 3.5.
     */
    private void carTablaprod(double cant){
        VentadetVO productodet = new VentadetVO();
 
        productodet.setProducto(new ProductosVO());
        // The code is taken from the text field, not from producto, so it must still hold the
        // searched code.
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());

        productodet.setUnidadventa(new UnidadVO()); 
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());

        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());        
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        
        // The unit price is typed in the display currency and converted with ut.aGuarani before
        // storing.
        double precio = ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
    
        productodet.setPrecioventad(ut.aCambio(precio,1));
        productodet.setPrecioventar(ut.aCambio(precio,2));
        productodet.setPrecioventap(ut.aCambio(precio,3));
        productodet.setPrecioventae(ut.aCambio(precio,4));
    
        productodet.getProducto().setCostototal(producto.getCostototal());
        productodet.getProducto().setCostomayorista(producto.getCostomayorista());
        
        // The line total is price times quantity; the item discount is stored separately on the
        // next lines, not subtracted here.
        productodet.setTotalitem(precio * productodet.getCantidad());
         
       
 
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        
        productodet.getProducto().setPro_contstock(producto.getPro_contstock());
        
  
         
        // The line is added even when a line with the same code already exists, so one product can
        // occupy several entries.
        listaproducto.add(productodet);
   
        // Needs ventacab to be set, since its code identifies the sale the quantity is booked
        // against.
        resProducto(productodet.getCantidad(),productodet.getProducto().getCodorigen(), ventacab.getCodigo());

        String[] temp = new String[9];
       
        temp[0] = productodet.getProducto().getCodorigen(); //codigo
        temp[1] = producto.getDetalle(); //descripcion
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant); //cantidad
        temp[3] = txtTcantidad.getText(); //tipo cantidad
        // The price and discount cells reuse the typed text already in display currency, while the
        // amount columns are converted back from the stored price.
        temp[4] = txtPreciounit.getText(); //precio
        temp[5] = txtDescuentoitem.getText(); //descuento item
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00"  ;
            temp[8] = "0,00"  ;
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00"  ;
            temp[7] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp); 
         

        calculaTotal();

        iniprod();
    }  

 
    /**
     * Starts a price change for the selected row by loading its product into the form and locking
     * the code and quantity fields, so that only the price can then be confirmed through
     * actPrecio.
     */
    private void cambPrecio(){
        if(modelotabla.getRowCount()>0){
            // An empty code field ends the method silently, with no message.
            if(txtCodigo.getText().length()>0){
                try {
                    int i = 0,r;
                    r = tableGrid.getSelectedRow();
                    for(int s = 0;s < listaproducto.size();s++){
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                            i = s;
                        }
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    // Runs with modPrecio already at 1, so the product search can tell it is
                    // serving a price change.
                    buscaProcodigo();
                    if(producto!=null){
                        if(producto.getCodigo()>0){
                            txtCodigo.setEnabled(false);
                            txtCantidad.setEnabled(false);
                            // The suggested price comes from getVenta2 and matches price option 1
                            // selected next.
                            txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                            cmbPrecio.setSelectedIndex(1);
                            cmbPrecio.requestFocus();
                        }

                    }
                                
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
                }

            }
        }else{
            JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }
        
    /**
     * Confirms a price change for the selected line, accepting it only when it is not below the
     * purchase price, and rebuilds the row either way.
     */
    private void actPrecio(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>1 ){
                try {
                   
                    int i = 0,r;
                    r = tableGrid.getSelectedRow();
                    
                    for(int s = 0;s < listaproducto.size();s++){
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                            i = s;
                        }
                    }

                      double valor = ut.cambNumero(txtPreciounit.getText());
                      // The typed price is converted back to the stored currency before the
                      // purchase price comparison.
                      valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    
                    //valida el precio con el precio de compra
                    if( preCompra(listaproducto.get(i).getProducto().getCodorigen())<=valor){
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem());
                    }else{
                        JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
                    }

                    // Cleared even when the price was rejected, which ends the pending change.
                    modPrecio = 0;

                    String[] temp = new String[9];
                    temp[0] =listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] =listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] =ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] =(String)tableGrid.getValueAt(i, 3);
                    temp[4] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
                    temp[5] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));
                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
                        temp[7] ="0,00";
                        temp[8] ="0,00";
                    }                  
                    if (listaproducto.get(i).getIva() == 5) {
                        temp[6] ="0,00";
                        temp[7] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
                        temp[8] ="0,00";
                    }                 
                    if (listaproducto.get(i).getIva() == 10) {
                        temp[6] ="0,00";
                        temp[7] ="0,00";
                        temp[8] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
                    }
                    
                    // The rebuilt row is appended after the old one is removed, so the edited line
                    // moves to the bottom of the table.
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    
                    calculaTotal();
                    
                    iniprod();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
                }
                
                
                
                
            }else{
                JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
            } 
  
        }else{
            JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }
    
    /**
     * Chooses the sale number by looking at the last one: if BusEstVenta accepts it, that header
     * is reused and updated, otherwise the next number is created; for example, a last number of
     * 120 gives either 120 or 121.
     */
    private void resVentanum(){
        int num = DAOVenta.ultimoCod();
        if(DAOVenta.BusEstVenta(num)){
            numventa = num;
            // cargaVentacab must run before the code is set, so the header carries the chosen
            // number when saved.
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }else{
            numventa = num+1;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }  
    }
    
    /**
     * Marks sale numven with confirmation state 3, showing a message if the update fails.
     */
    private void CancelaVen(int numven){
        try{
        Connection conn=Conexion.conectar();
        // The sale number is an int joined into the SQL text.
        String sql = "update ventacab set ven_confirmado=3 where ven_nro="+numven;
        conn.prepareStatement(sql).executeUpdate();
        // Reached only when the update succeeds.
        if (conn != null) {
                conn.close();
        }
        }catch(Exception e){
           JOptionPane.showMessageDialog(this,"Error al cancelar venta");
        }                 
    }
 

}
