/*
 * Builds a sale inside a dialog: products typed into the code, quantity, price and discount fields
 * become VentadetVO lines in listaproducto, and each line is mirrored as a row in the table model.
 * Amounts are stored in guaraní and shown in the currency selected in cmbMoneda. Each row places
 * its amount in one of three columns by the line's IVA value (0, 5 or 10), and the tourist
 * checkbox forces every line into the first column. A price change takes two calls: cambPrecio
 * loads the selected line and locks the code and quantity fields, then actPrecio writes the new
 * price back. resVentanum reserves or reuses a sale header number, and impLegal splits the lines
 * over as many printed invoices as the configured company format needs.
 */
package CalvoFen;
import Controler.DAOPanControl;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirLegal;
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

public class FormVentaAceite extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
        InterfaceSeguridad, InterfaceRecVenta,InterfaceAutorizacion {
    /**
     * Holds the visible rows, one String[9] per line: code, detail, quantity, unit, price,
     * discount, then the amount in the column for IVA 0, 5 or 10.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail lines with prices in guaraní, in parallel with the table rows. Rows are matched back
     * to lines by the code in column 0, not by position, because actPrecio re-appends an edited
     * row at the end.
     */
    private List<VentadetVO> listaproducto = new ArrayList();
    private JComboBox cmbPrecio;
    private JComboBox cmbMoneda;
    private JTextField txtTotalpar;
    private JTextField txtCodigo;
    private JTextField txtTcantidad;
    private JTextField txtPreciounit;
    private JTextField txtCantidad;    
    private JTextField txtDescuentoitem;
    private JTextField txtDescuento;
    private JCheckBox chkTurista;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtSubcantidad;
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private int OPERACION;
    /**
     * Written only through the autorizacion callback.
     */
    private boolean autorizacion=false;
    /**
     * Read once when the dialog is built. The company code picks the invoice layout in impLegal,
     * and the wholesale flag picks the price list in cambPrecio.
     */
    private PanControlVO conf = DAOPanControl.busca();    
   
    /**
     * Callback from InterfaceAutorizacion that stores the granted or denied result.
     */
    public void autorizacion(boolean b){
       
        autorizacion=b;
    }  
    
    /**
     * Recomputes the line total as quantity × unit price − item discount, for example 3 × 1000 −
     * 500 = 2500. It also writes a breakdown of the quantity into larger and smaller units for the
     * product.
     */
    private void lostCant() {
        if (!txtCantidad.getText().equals("")) {
           this.txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
           this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
           txtSubcantidad.setText("");
                TipoCantidadVO cantidad=new TipoCantidadVO();
                cantidad.setCodproducto(txtCodigo.getText());
                // The unit table for the product is walked from its last entry down to index 1.
                // Index 0 is only reached as the lower neighbour (i-1) of a match.
                List<TipoCantidadVO> lista=DAOTipoCantidad.buscar(cantidad);
                double cant=ut.cambNumero(txtCantidad.getText());
                for (int i=lista.size()-1;i>0;i--) {
                    cantidad=lista.get(i);
                    // A unit size that fits into the remaining quantity produces the text "N <unit
                    // at i-1>(S) y R <unit at i>(S)". R is cant minus N × that size, so with size
                    // 12 and cant 30, R = 30 − N × 12.
                    if(cantidad.getCantidad()<=cant){
                       double subunidades=ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
                       UnidadVO  unidad=DAOUnidad.buscar(cantidad.getCodunidad());
                        String desc1=unidad.getDescripcion();
                        double cantsobra=cantidad.getCantidad();
                       cantidad=lista.get(i-1);
                        unidad=DAOUnidad.buscar(cantidad.getCodunidad());
                       String respuesta=ut.redondeo(subunidades)+" "+unidad.getDescripcion()+"(S)";
                       respuesta=respuesta.concat(" y "+ut.redondeo(cant-(subunidades*cantsobra)));
                       respuesta=respuesta.concat(" "+desc1 +"(S)");
                       this.txtSubcantidad.setText(respuesta);
                       // The unit count becomes the quantity for the next smaller entry, so a
                       // later match overwrites the text with a finer breakdown.
                       cant=subunidades;
                    }
                }
           }else{
           this.txtCantidad.setText("1,00");
           this.txtTotalpar.setText("0,00");
           this.txtDescuentoitem.setText("0,00");
           this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
           }
    }
    
    /**
     * Rebuilds every table row from listaproducto, for example after the currency or the tourist
     * checkbox changes. Stored guaraní prices are converted with aCambio for the selected currency
     * index.
     */
    private void camOperaion() {
        // i stays at 0, so the first row is removed until the table is empty
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            this.modelotabla.removeRow(i);
        }
        for (VentadetVO det : listaproducto) {
            String[] temp = new String[9];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = det.getUnidadventa().getDescripcion().trim();
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));
            int iva =0;
                // Tourist sales are shown with every line in the IVA 0 column, whatever the
                // product's own rate is.
                if(chkTurista.isSelected()){
                    iva=0;
                            
                }else{
                iva = det.getIva();
                }
            // The column amount is price × quantity with no item discount subtracted. An IVA value
            // other than 0, 5 or 10 leaves columns 6–8 unset.
            if (iva == 0) {
                temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00";
                temp[8] = "0,00";
            }
            if (iva == 5) {
                temp[6] = "0,00";
                temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (iva == 10) {
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(), cmbMoneda.getSelectedIndex()));
            }
            this.modelotabla.addRow(temp);
        }
        // The general discount is reset whenever the rows are rebuilt, before calculaTotal runs.
        this.txtDescuento.setText("0,00");
        calculaTotal();
        iniprod();
    }

    /**
     * Adds the current product as a new line. The quantity is the typed quantity plus cant, so a
     * caller can add extra units on top of what was typed.
     */
    private void carTablaprod(double cant) {
       VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
       productodet.getProducto().setCodigo(producto.getCodigo());
           productodet.getProducto().setCodorigen(txtCodigo.getText());
           productodet.getProducto().setDetalle(producto.getDetalle());
           productodet.setUnidadventa(new UnidadVO());
           productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
           productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
           productodet.getUnidadventa().setDescripcion(this.txtTcantidad.getText());
           productodet.setIva(producto.getIva());
           // The typed unit price is in the selected currency. It is converted to guaraní before
           // storing, and the dollar, real, peso and euro prices are then derived by dividing by
           // each rate.
           double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()), this.cmbMoneda.getSelectedIndex());
           productodet.setPrecioventa(precio);
           productodet.setPrecioventa1(producto.getVenta2());
           productodet.setCantidad(ut.cambNumero(this.txtCantidad.getText())+cant);
           productodet.setPrecioventad(precio / ut.getDolar());
           productodet.setPrecioventar(precio / ut.getReal());
           productodet.setPrecioventap(precio / ut.getPeso());
           productodet.setPrecioventae(precio / ut.getEuro()); 
           productodet.getProducto().setPro_contstock(producto.getPro_contstock());
           // The stored total is price × quantity without the item discount. actPrecio, by
           // contrast, subtracts the discount when it recomputes the total.
           productodet.setTotalitem(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())));
           productodet.setDescuentoitem(ut.cambNumero(this.txtDescuentoitem.getText()));
           productodet.getProducto().setPro_imppro(producto.getPro_imppro());
           this.listaproducto.add(productodet);
           String[] temp = new String[9];
           temp[0] = productodet.getProducto().getCodorigen();
           temp[1] = producto.getDetalle();
           temp[2] = ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())+cant);
           temp[3] = this.txtTcantidad.getText();
           // The price and discount cells reuse the typed text unchanged, so they already show the
           // selected currency.
           temp[4] = this.txtPreciounit.getText();
           temp[5] = this.txtDescuentoitem.getText();
           if (producto.getIva() == 0) {
               temp[6] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())), this.cmbMoneda.getSelectedIndex()));
               temp[7] = "0,00";
               temp[8] = "0,00";
           }
           if (producto.getIva() == 5) {
               temp[6] = "0,00";
               temp[7] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())), this.cmbMoneda.getSelectedIndex()));
               temp[8] = "0,00";
           }
           if (producto.getIva() == 10) {
               temp[6] = "0,00";
               temp[7] = "0,00";
               temp[8] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())), this.cmbMoneda.getSelectedIndex()));
           }
           this.modelotabla.addRow(temp);
       calculaTotal();
       iniprod();
    }
     /**
      * 1 while a price edit started by cambPrecio is pending, and reset to 0 by actPrecio.
      */
     private int modPrecio=0;
    /**
     * First step of a price change. It finds the list line whose code matches column 0 of the
     * selected row, reloads that product, and locks the code and quantity fields so only the price
     * can change before actPrecio.
     */
    private void cambPrecio(){
        if (modelotabla.getRowCount() > 0) {
            if (this.txtCodigo.getText().length() > 0) {
                try {
                    // With no selected row, r is -1 and the lookup throws, so the catch shows the
                    // selection message. With duplicate codes the last matching line wins, because
                    // i keeps the final match.
                    int i = 0, r = tableGrid.getSelectedRow();
                    for (int s = 0; s < this.listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }   modPrecio=1;
                        txtCodigo.setText(this.listaproducto.get(i).getProducto().getCodorigen());
                        this.buscaProcodigo();
                        // The fields are locked and the price filled only when buscaProcodigo left
                        // a product with a positive code.
                        if(producto!=null && producto.getCodigo()>0){
                             this.txtCodigo.setEnabled(false);
                             this.txtCantidad.setEnabled(false);
                             this.txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                             // The price list starts at index 0 or 1 depending on whether
                             // wholesale selling is configured.
                             if(conf.getPc_ventamayorista()==0){
                               this.cmbPrecio.setSelectedIndex(0);
                             }else{
                               this.cmbPrecio.setSelectedIndex(1);
                             }
                              this.cmbPrecio.requestFocus();
                             
                        }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
                                
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }
    
    /**
     * Second step of a price change. It stores the typed price, converted to guaraní, in the
     * matching line and rebuilds that line's row.
     */
    private void actPrecio(){
        if (modelotabla.getRowCount() > 0) {
            if (this.txtCodigo.getText().length() > 0) {
                try {
                    int i = 0, r = tableGrid.getSelectedRow();
                    for (int s = 0; s < this.listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                        double valor=ut.cambNumero(txtPreciounit.getText());
                        valor=ut.aGuarani(valor, this.cmbMoneda.getSelectedIndex());
                        this.listaproducto.get(i).setPrecioventa(valor);
                        
                        // Total is price × quantity − item discount. For example, 2 × 5000 − 1000
                        // = 9000.
                        double total=this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad()-this.listaproducto.get(i).getDescuentoitem();
                        this.listaproducto.get(i).setTotalitem(total);
                        modPrecio=0;
                                String[] temp = new String[9];
                   temp[0] = this.listaproducto.get(i).getProducto().getCodorigen().trim();
                   temp[1] = this.listaproducto.get(i).getProducto().getDetalle().trim();
                   temp[2] = ut.cambDecimal(this.listaproducto.get(i).getCantidad());
                   temp[3] = (String) tableGrid.getValueAt(r, 3);
                   temp[4] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
                   temp[5] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));
                   if (this.listaproducto.get(i).getIva() == 0) {
                       temp[6] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad(), this.cmbMoneda.getSelectedIndex()));
                       temp[7] = "0,00";
                       temp[8] = "0,00";
                   }
                   if (this.listaproducto.get(i).getIva() == 5) {
                       temp[6] = "0,00";
                       temp[7] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad(), this.cmbMoneda.getSelectedIndex()));
                       temp[8] = "0,00";
                   }
                   if (this.listaproducto.get(i).getIva() == 10) {
                       temp[6] = "0,00";
                       temp[7] = "0,00";
                       temp[8] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad(), this.cmbMoneda.getSelectedIndex()));
                   }
                    // The old row is removed and the new one appended, so the edited row moves to
                    // the end of the table while the list keeps its order.
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    calculaTotal();
                    iniprod();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }                                
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
                }
           }else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }
    
     private int numventa;

    /**
     * Picks the sale header number. If the last number passes BusEstVenta, that header is reused
     * and updated. Otherwise the next number (last + 1) is inserted as a new header. Either way
     * the number is shown in lbNumventa.
     */
    private void resVentanum() {
        int num = DAOVenta.ultimoCod();
        if (DAOVenta.BusEstVenta(num) == true) {
            numventa = num;
            cargaVentacab();
            this.ventacab.setCodigo(numventa);
           
            DAOVenta.modVentacab(this.ventacab);
            this.lbNumventa.setText(String.valueOf(numventa));
        } else {
            numventa = num + 1;
            cargaVentacab();
            this.ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(this.ventacab);
            this.lbNumventa.setText(String.valueOf(numventa));
        }
    }
    
      /**
       * Marks the header numven as ven_confirmado 1 when OPERACION is 2, and as 3 otherwise. Any
       * failure only shows a message.
       */
      private void CancelaVen(int numven) {
        try {
            Connection con;
            con = Conexion.conectar();
            String sql = "";
            if(this.OPERACION==2){
                sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
            }else{
                sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
            }
            PreparedStatement ps = con.prepareStatement(sql);
            ps.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cancelar venta");
        }
    }
      
     /**
      * Prints the sale as one or more invoices. Each invoice takes up to ci list positions. For
      * example, 30 lines with ci = 13 exceed 13 and 26 but not 39, giving 3 invoices covering
      * positions 0–12, 13–25 and 26–29. At most 10 invoices are produced.
      */
     private void impLegal() {
        // ci: items per printed invoice, depending on the company
        int numfact=1;
        // The default of 13 positions changes to 10 for company code 20 and to 7 for company code
        // 62.
        int ci=13;
        if(conf.getPc_empresa()==20){
            ci=10;
        }else{
            if(conf.getPc_empresa()==62){
                ci=7;
            }
        }
       if(this.listaproducto.size()>ci){
           numfact=2;
       }
       if(listaproducto.size()>(ci*2)){
           numfact=3;
       }
       if(listaproducto.size()>(ci*3)){
           numfact=4;
       }
       if(listaproducto.size()>(ci*4)){
           numfact=5;
       }
       if(listaproducto.size()>(ci*5)){
           numfact=6;
       }
       if(listaproducto.size()>(ci*6)){
           numfact=7;
       }
       if(listaproducto.size()>(ci*7)){
           numfact=8;
       }
       if(listaproducto.size()>(ci*8)){
           numfact=9;
       }
       if(listaproducto.size()>(ci*9)){
           numfact=10;
       }
       int ind=0;
       for(int i=1;i<=numfact;i++){
           double totexenta=0,totiva5=0,totiva10=0,totfact=0;
           List<String[]> lis = new ArrayList();
           // Lines with pro_imppro other than 0 are skipped, but they still use up one of the ci
           // positions on their invoice.
           for (int pro=0;(pro+ind)<listaproducto.size();pro++) {
               if(pro==ci)
                   break;
                if (this.listaproducto.get(ind+pro).getProducto().getPro_imppro()==0) {
                   double exenta = 0, iva5s = 0, iva10s = 0;
                   int iva = 0;
                   if(chkTurista.isSelected()){
                       iva=0;
                   }else{
                    iva = this.listaproducto.get(ind+pro).getIva();
                   }
                   // The line's share of the gross sale, as a percentage of total + general
                   // discount. With quantity 2, price 5000, no item discount, a total of 45000 and
                   // a discount of 5000, the share is 10000 × 100 / 50000 = 20, so desp = 5000 ×
                   // 20 / 100 = 1000 is taken off that line's taxed amount.
                   double porcent=(this.listaproducto.get(ind+pro).getCantidad()*(this.listaproducto.get(ind+pro).getPrecioventa()-this.listaproducto.get(ind+pro).getDescuentoitem()))*100/(this.ventacab.getTotal()+this.ventacab.getDescuento());
                    double desp=(this.ventacab.getDescuento()*(porcent))/100;
                if (iva == 0) {
                    exenta += this.listaproducto.get(ind+pro).getTotalitem()-desp;
                }
                if (iva == 5) {
                    iva5s += this.listaproducto.get(ind+pro).getTotalitem()-desp;
                }
                if (iva == 10) {
                    iva10s += this.listaproducto.get(ind+pro).getTotalitem()-desp;
                }
                // totfact adds up the line totals before the discount share. Some layouts below
                // receive totfact minus the header discount instead.
                totfact+=this.listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                String[] dat={this.listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(this.listaproducto.get(ind+pro).getCantidad()),
                this.listaproducto.get(ind+pro).getProducto().getDetalle().trim(),ut.cambDecimal(this.listaproducto.get(ind+pro).getPrecioventa()),ut.cambDecimal(exenta),ut.cambDecimal(iva5s),
                ut.cambDecimal(iva10s)};
                lis.add(dat);
                    }
            }
                // The company code in conf selects the print layout. Code 0 also calls
                // nuevafactura for each invoice index before printing, and a code outside 8, 0, 1,
                // 20 and 62 prints nothing.
                ImprimirLegal l = new ImprimirLegal();
                if (conf.getPc_empresa() == 8) {
                    l.legalMarisol(lis, this.ventacab.getCliente().getCedula(), this.ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, this.ventacab.getCodigo());
                }else{
                    if(conf.getPc_empresa() == 0){
                    ut.nuevafactura(ventacab.getCodigo(),i,totfact);
                    l.legalReal(lis,this.ventacab.getCliente().getCedula(), this.ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, this.ventacab.getCodigo());    
                    }else{
                    if(conf.getPc_empresa() == 1){
                            l.RunGuai2(lis,this.ventacab.getCliente().getCedula(), this.ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact-this.ventacab.getDescuento(), this.ventacab.getCodigo(),this.ventacab.getDescuento());    
                    }else{
                    if(conf.getPc_empresa() == 20){
                            l.Rep2Hermanas(lis,this.ventacab.getCliente().getCedula(), this.ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact-this.ventacab.getDescuento(), this.ventacab.getCodigo());    
                    }else{
                            if(conf.getPc_empresa() == 62){
                            l.RunLegalAracely(lis,this.ventacab.getCliente().getCedula(), this.ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact-this.ventacab.getDescuento(), this.ventacab.getCodigo(),ventacab.getDescuento());    
                    }
                   }
                    }
                }                    
                }
            // Moves to the first list position of the next invoice.
            ind+=ci;
       }

    }
     
    /**
     * Formats num with exactly three decimals, using the default locale's separators. "0,00" is
     * returned only if formatting throws.
     */
    public String cambDecimalbALANZA(double num) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(3);
            f.setMinimumFractionDigits(3);
            String myString = f.format(num);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
        }
        return "0,00";
    }
}
