/*
 * A sales-entry dialog that loads a product by typed code or by weighed-item barcode and fills the
 * price, description and unit fields. It can also reload a saved sale's header and detail lines,
 * apply a discount to one line, pick a stock lot by expiry date, and write lot quantities to the
 * depstock table. listaproducto and modelotabla are filled in step, so list entries and grid rows
 * share product codes. precio1 to precio4 hold the levels of the last product found, and conf sets
 * company-specific pricing, stock mode, deposit and the default price list. recVenta first cancels
 * the loaded sale, then resets the form, and reads detail lines only once the header is found.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOUnidad;

import Model.BancoVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TargetaVO;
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class FormVenta extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtTcantidad;

    /**
     * Each grid row has nine strings: code, detail, quantity, unit, price, discount, then the
     * amount placed in one of three columns for IVA 0, 5 or 10; the other two hold "0,00".
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Line items behind the grid; agregaDescuento finds an entry by the product code of the
     * selected row, because grid order and list order can differ.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * Product returned by the last successful code lookup; the entry methods read its prices,
     * detail and quantity type from here.
     */
    private ProductosVO producto;
    private utGen ut;
    /**
     * Price levels copied from the last product found; precio2 is the one shown in txtPreciounit,
     * and for company 45 it may hold the client's last sale price instead of list price 2.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * ven_tipo read from the recovered sale header by carCab.
     */
    private int tipoventamodi; 
    /**
     * Set to 2 by recVenta before the saved sale is loaded.
     */
    private int OPERACION;
    /**
     * Client code read from the recovered sale header, kept apart from the editable client field.
     */
    private int clienteMod;
    /**
     * Configuration read throughout: company number, stock mode (pc_cstock), deposit and wholesale
     * default (pc_ventamayorista).
     */
    private PanControlVO conf;
    /**
     * Number of the sale now loaded; recVenta passes the old value to CancelaVen before it
     * overwrites it.
     */
    private int numventa;
  
     /**
      * Stock rows that busProvenlotes scans; each holds a lot, a deposit and a product carrying
      * stock and expiry date.
      */
     private List<DepstockVO> lisstock; 
    /**
     * Position in lisstock of the lot picked by the last busProvenlotes call; no match leaves the
     * old value in place.
     */
    private int indexStock;
    

 /**
  * Fills the product fields for a code handed in from outside, by the same lookup as the
  * direct-code branch of buscaProcodigo but without choosing a price list or showing stock; an
  * unknown code shows a message and clears the code field.
  */
 @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo()>0) {
                    precio1 = producto.getVenta1();
                    if (conf.getPc_empresa() == 45){
                        // For company 45, a positive price from utltPreVenta for this client and
                        // product replaces list price 2; zero or less keeps the list price.
                        double precio =utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                        if (precio>0) precio2 = precio; else precio2 = producto.getVenta2();
                    }else 
                        precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();                       
                    // The unit price shown is precio2 converted by ut.aCambio for the currency
                    // index selected in cmbMoneda, then formatted with cambDecimal.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(producto.getDetalle().trim());
                    // The unit is looked up by the product's quantity-type code, and only its
                    // description is shown next to the quantity.
                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                    txtTcantidad.setText(unidad.getDescripcion());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at one, written with a decimal comma as cambDecimal formats
                    // numbers.
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }
    
      /**
       * Picks one lot of the given product from lisstock and returns a new DepstockVO holding that
       * lot and its stock, with indexStock pointing at the row. When pc_cstock is 0 only rows with
       * stock above zero count; otherwise every row of the product counts. Rows with an expiry
       * date compete on ut.comparaFecha from today: the first one sets dias, and a later one wins
       * only with a smaller value. For example, lots giving 10 and then 4 end with the second lot.
       * Each matching row without an expiry date simply replaces the current choice.
       */
      private DepstockVO busProvenlotes(String codorigen){
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            int dias = 0;

            // Every row is scanned with no early exit, so the choice depends on the full list and
            // its order.
            for (int i = 0; i < lisstock.size(); i++) {

                DepstockVO sto = lisstock.get(i);
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
                    if (conf.getPc_cstock()==0){
                        if ( sto.getProducto().getStock()>0) {
                                    // An undated row whose lot is "0" is the plain, lot-less stock
                                    // of the product.
                                    if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")){
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        indexStock=i;
                                    }else{
                                        if (ut.trim(sto.getProducto().getVencimiento()).length()!=0){
                                             // dias at 0 means no dated lot has set it yet, so
                                             // this row is taken without comparing.
                                             if (dias==0){  
                                              lote= sto.getLote();
                                              storet.setLote(sto.getLote());
                                              storet.getProducto().setStock(sto.getProducto().getStock());
                                              dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                              indexStock=i;
                                          }else if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<(dias)){
                                              lote = sto.getLote();
                                              storet.setLote(sto.getLote());
                                              storet.getProducto().setStock(sto.getProducto().getStock());
                                              dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                              indexStock=i;
                                            }      
                                        }else{
                                            lote="0";
                                            storet.setLote(sto.getLote());
                                            storet.getProducto().setStock(sto.getProducto().getStock());
                                            indexStock=i;
                                        }
                                    }    
                                   
                            }        
                    }else{
                        // With pc_cstock not 0, stock level is ignored, so a lot with no stock can
                        // still be chosen.
                        if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")){
                                lote="0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock=i;
                                 
                        }else{
                                if (ut.trim(sto.getProducto().getVencimiento()).length()!=0){
                                     if (dias==0){  
                                          lote = sto.getLote();
                                          storet.setLote(sto.getLote());
                                          storet.getProducto().setStock(sto.getProducto().getStock());
                                          dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                          indexStock=i;
                                     }else if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<(dias)){
                                           lote = sto.getLote();
                                           storet.setLote(sto.getLote());
                                           storet.getProducto().setStock(sto.getProducto().getStock());
                                           dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                           indexStock=i;
                                     }      
                                }else{
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        indexStock=i;
                                 } 
                        }    
                    }
                     
                 }
            }   
            // If no row matched, the result has no lot set and the stock of a fresh ProductosVO,
            // and indexStock is unchanged.
            return storet;
        } catch (Exception e) {
            // On any exception the caller gets null after the message, so callers must check for
            // it.
            JOptionPane.showMessageDialog(null,"Error al buscar lote");
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Writes one lot's quantity in the configured deposit: the stock carried by sto when pc_cstock
     * is 0, otherwise zero. Returns true once executeUpdate runs without an exception, even if no
     * row matched, and the connection is closed in finally.
     */
    private boolean actLote(DepstockVO sto){
       boolean result=false;
       try {
            DB.conecta();
            
            // Code and lot are compared in upper case on both sides, so stored case and spacing of
            // the parameters do not matter; the deposit number comes from conf.
            String SQL="update depstock set sto_cantidad=?  where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito="+conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            if (conf.getPc_cstock()==0) DB.stmt.setDouble(1, sto.getProducto().getStock());
            else DB.stmt.setDouble(1, 0);
            DB.stmt.setString(2, sto.getProducto().getCodorigen().trim().toUpperCase());
            DB.stmt.setString(3, sto.getLote().toUpperCase().trim());
            DB.stmt.executeUpdate();
            result = true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al actualizar stock de producto "+e.getMessage());
            e.printStackTrace();
        } finally{
            DB.desconecta();
        }
       return result;
    }
      /**
       * Sums sto_cantidad over every lot of the product in the deposit set on stoc, for example 3
       * + 2.5 gives 5.5. An error also returns 0, which looks the same as no stock.
       */
      private double canDeposito(DepstockVO stoc){
        double deptotal = 0;
        try {
            Connection con = Conexion.conectar();
            
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and sto_deposito="+stoc.getDeposito();
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setString(1, stoc.getProducto().getCodorigen().trim().toUpperCase());
            ResultSet rs = ps.executeQuery();
            while (rs.next()){
                deptotal= deptotal+rs.getDouble("sto_cantidad");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  "+e.getMessage());
            e.printStackTrace();
            deptotal = 0;
        }
        return deptotal;
    }
     /**
      * Loads a saved sale for editing: cancel the current one, reset the form, mark the operation
      * as 2, then take the new number.
      */
     @Override
    public void recVenta(int numventa) {
        // Must run before this.numventa is reassigned, since it acts on the sale loaded until now.
        CancelaVen(this.numventa);
        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;
        // Detail and original lines are read only when the header row exists; camOperaion runs in
        // both cases.
        if (carCab(numventa)) {
          carDetalle(numventa);
          carOriginal(numventa);
        }
        camOperaion();
    }
    
     /**
      * Reads the sale header joined to its client by cedula and fills number, client code, client
      * name and tourist flag, and keeps client and sale type in fields. Returns false when no row
      * comes back or on error.
      */
     private boolean carCab(int numventa) {
        boolean result = false;
        try {
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab "
                    + "inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));              
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi =DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                // The label ends up showing the requested number, whatever ven_nro held.
                lbNumventa.setText(String.valueOf(numventa));
                // The tourist box is checked when ven_regturista is 0 and cleared for any other
                // value.
                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
                result = true;
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                result = false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            result = false;
        }
        return result;
    }
    
     /**
      * Adds each non-deleted line of the sale (det_borrado=0) to listaproducto and as a row to the
      * grid, in the same order. The unit is a left join, so a line with no unit row gets an empty
      * unit column.
      */
     private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, "
                    + "pro_iva, pro_detalle, pro_libre, und_descripcion from "
                    + "ventadet inner join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro "
                    + "where det_nro =" + numventa+" and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
      
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());

                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
              
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // Precomputes the price in currency indexes 1 to 4 with ut.aCambio, so later steps
                // can switch currency without reading the database again.
                productodet.setPrecioventad(ut.aCambio(precio,1));
                productodet.setPrecioventar(ut.aCambio(precio,2));
                productodet.setPrecioventap(ut.aCambio(precio,3));
                productodet.setPrecioventae(ut.aCambio(precio,4));
               
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));
                
                listaproducto.add(productodet);  
                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                 if (productodet.getUnidadventa().getDescripcion()!= null)  
                     temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                 else
                     temp[3] = "";
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
               
                // The line amount is price times quantity, with no discount taken off, placed by
                // IVA rate: price 5000 and quantity 2 at IVA 10 put 10000 in column 8 and "0,00"
                // in 6 and 7. An IVA other than 0, 5 or 10 leaves those three entries null.
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00"; 
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio*productodet.getCantidad());
                }

                
                modelotabla.addRow(temp);
                // Totals and the entry fields are reset after every line added, not once at the
                // end.
                calculaTotal();
                iniprod();

            }
         
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }
     /**
      * True when card record 1 exists with a positive code.
      */
     private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        return (tar != null && tar.getCodigo() > 0);
    }
     /**
      * True when bank record 1 exists with a positive code.
      */
     private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        return (ban != null && ban.getCodigo() > 0);
    }
     /**
      * Applies the discount typed in txtDescuentoitem to the selected grid line: it updates the
      * matching list entry, then rebuilds that row. Nothing happens on an empty grid.
      */
     private void agregaDescuento() {
         if (modelotabla.getRowCount() > 0) {
             try {
                int i=0;
                int r = tableGrid.getSelectedRow();
                // Compares each entry's code with column 0 of the selected row; when several
                // entries share the code, the last one is used.
                for (int s=0; s<listaproducto.size();s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {                        
                       i = s;
                    }
                }
                 listaproducto.get(i).setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
                 // Line total is price times quantity less the discount: 5000 × 3 − 1000 = 14000.
                 listaproducto.get(i).setTotalitem( (listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
                 String temp[] = new String[9];
                 temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                 temp[1] = listaproducto.get(i).getProducto().getDetalle();
                 temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                 // The unit text is taken from the old grid row, because the list entry is not
                 // read for it here.
                 temp[3] = (String)tableGrid.getValueAt(r, 3);
                 // Amounts pass through ut.aCambio with index 0 before formatting, unlike the IVA
                 // columns filled by carDetalle, which use the raw price.
                 temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),0));                 
                 temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),0));                 
             
                // Here the IVA column gets the discounted amount, for example 14000 in column 8
                // for IVA 10.
                if (listaproducto.get(i).getIva() == 0) {                    
                    temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem()),0));
                    temp[7] = "0,00";
                    temp[8] = "0,00";                    
                }
                if (listaproducto.get(i).getIva()== 5) {                    
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem(),0));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {                   
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem(),0));
                }
               

                // The old row is removed and the new one appended, so the edited line moves to the
                // bottom while listaproducto keeps its order.
                modelotabla.removeRow(r); 
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                calculaTotal ();
                 iniprod();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }

         } 
     }
/**
 * Looks up txtCodigo first as a plain product code, then, if that fails and the text is longer
 * than 7 characters, as a weighed-item barcode. A hit fills price, description, unit and quantity,
 * enables the entry buttons, chooses the default price list and calls muestraStock.
 */
private void buscaProcodigo() {
        boolean b = true;
        
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo()>0) {
                    precio1 = producto.getVenta1();
                    if (conf.getPc_empresa() == 45){
                        double precio =utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                        if (precio>0) precio2 = precio; else precio2 = producto.getVenta2();
                    }else 
                        precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();                       
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(producto.getDetalle().trim());
                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                    txtTcantidad.setText(unidad.getDescripcion());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    // The price combo starts at index 0 when pc_ventamayorista is 0 and at index 1
                    // otherwise.
                    if (conf.getPc_ventamayorista()==0) cmbPrecio.setSelectedIndex(0); else cmbPrecio.setSelectedIndex(1);
                    muestraStock();
            } else {
                // Weighed-item barcode: product code in positions 2-7, quantity after it
                String a1 = "";
                String a2 = "";
                String a3 = "";
                String a4 = "";
                if (txtCodigo.getText().length() > 7) {
                    // substring(2, 7) takes five characters, indexes 2 to 6.
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    if (producto != null && producto.getCodigo() > 0) {
                        a4 = txtCodigo.getText().substring(2, 7);
                        precio1 = producto.getVenta1();
                        // In the barcode branch precio2 is always list price 2; the company 45
                        // client price is not applied.
                        precio2 = producto.getVenta2();
                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();                       
                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());
                        UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        txtTcantidad.setText(unidad.getDescripcion());
                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);                                                
                            // Prefix "20" means chars 7-8 are the whole part and 9-11 the
                            // decimals: "2012345012500" gives a1 "01", a2 "250" and a3 "01,250".
                            // Prefix "21" takes chars 7-11 as the quantity, and any other prefix
                            // leaves a3 empty.
                            if (txtCodigo.getText().substring(0, 2).equals("20")) {
                               a1 = txtCodigo.getText().substring(7, 9);
                               a2 = txtCodigo.getText().substring(9, 12);
                               a3 = a1 + "," + a2;
                            } else if (txtCodigo.getText().substring(0, 2).equals("21")) {
                               a1 = txtCodigo.getText().substring(7, 12);
                               a3 = a1;
                            }
                       
                        // The built quantity text is read by ut.cambNumero and formatted again, so
                        // it matches the field's usual number format.
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(a3)));
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        // The barcode in the field is replaced by the five-character product code,
                        // so later steps see only the plain code.
                        txtCodigo.setText(a4);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                           
                          if (conf.getPc_ventamayorista()==0) cmbPrecio.setSelectedIndex(0); else cmbPrecio.setSelectedIndex(1);
                          muestraStock();

                    } else {
                        b = false;
                    }
                } else {
                    b = false;
                }
            }

            // b is false when neither lookup found the product; the field is then cleared and
            // focus returned for a new entry.
            if (!b) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente favor verificar .!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

}
