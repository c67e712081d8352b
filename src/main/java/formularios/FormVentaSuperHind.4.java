/*
 * Runs a point-of-sale dialog in which a cashier picks a customer, adds products to a grid and
 * then saves, cancels or holds the sale. Customer and product lookups arrive through interface
 * callbacks: buscaCliente unlocks product entry once a customer is found, and buscaProductos loads
 * the chosen product's prices into the entry fields. productoOk validates each line before it is
 * added. All of this works on shared state: the table model, the detail lists, the price tiers and
 * the mode fields OPERACION and espera. inicializar, or inicializarEdicion when editing, must run
 * to reset that state between sales; toolbar buttons open the related cash and stock dialogs for
 * the same user.
 */
package formularios;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;

import View.FomInsertNumdev;
import View.FormAdelantoSuper;
import View.FormAjusteStockDirecto;
import View.FormArqueo;
import View.FormAutorizacion;
import View.FormCajaChica;
import View.FormDesgloseSuper;
import View.FormGasto;
import View.FormPagocompracaja;
import View.FormPagosalariocaja;
import View.FormReVenta;
import View.FormVerificasenasuperususario;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

/**
 * Implements the lookup, sale, security, resale and authorization callback interfaces, so the
 * dialogs it opens can report back through this instance.
 */
public class FormVentaSuperHind extends javax.swing.JDialog implements InterfaceClientes,
                     InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,
                                                                                                InterfaceAutorizacion {

    private void txtFechaFocusLost(FocusEvent evt) {
        // a two-digit year is expanded to 20xx
        String anho = txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects dates such as 31/02/2024 instead of rolling them into March, so
        // only real calendar dates survive.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            // A bad date is replaced with the current date rather than left for the sale to use.
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void btnGastoKeyTyped(KeyEvent evt) {
    }

    private void btnRimpresionKeyTyped(KeyEvent evt) {
    }

    private void btnGastoKeyPressed(KeyEvent evt) {
        // Every button's key handler goes through botonGen, so keyboard shortcuts behave the same
        // whichever control has focus.
        botonGen(evt);
    }

    private void btnRimpresionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCacajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGastoActionPerformed(ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuariov, true, null);
        g.show();
    }

    private void btnRimpresionActionPerformed(ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, null);
        r.show();
    }

    private void btnCcajaActionPerformed(ActionEvent evt) {
        // A configuration value of zero lets the cash count open directly; any other value puts a
        // check in front of it.
        if(Conexion.getConf().getPc_bloqueacierrecaja()==0){
            FormArqueo a = new FormArqueo(null, true);
            a.Login(usuariov, true, null);
            a.show();
        }else{
            // closing the cash register requires a supervisor password
            FormVerificasenasuperususario fvs = new FormVerificasenasuperususario(this, true);
            fvs.show();
            // The verification dialog is modal, so this static flag is read only after it closes.
            if(FormVerificasenasuperususario.ok){
                FormArqueo a = new FormArqueo(null, true);
                a.Login(usuariov, true, null);
                a.show();
            }
        }
    }

    private void btnCacajaActionPerformed(ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, null);
        c.show();
    }

    private void btnDevolucionActionPerformed(ActionEvent evt) {
        // When pc_sendevolucion is zero, a return needs authorization type 1 first; otherwise the
        // return-number dialog opens directly.
        if(conf.getPc_sendevolucion()==0){
            FormAutorizacion f = new FormAutorizacion(this, true, 1);
            f.show();
            // The flag is read after the modal authorization dialog closes, then cleared so that
            // the next return needs authorization again.
            if(autorizacion){
                autorizacion = false;
                FomInsertNumdev i = new FomInsertNumdev(this, true);
                i.show();
            }
        }else{
            FomInsertNumdev i = new FomInsertNumdev(this, true);
            i.show();
        }
    }

    private void btnEsperaActionPerformed(ActionEvent evt) {
        // Holding and recovering work only in new-sale mode (OPERACION 1); any other value gets
        // the message about a sale being modified.
        if(OPERACION==1){
            if(espera==0){
                if(modelotabla.getRowCount()>0){
                    // espera holds the number of the held sale, and zero means nothing is held, so
                    // only one sale can wait at a time.
                    espera = numventa;
                    carListespera();
                    inicializar();
                    JOptionPane.showMessageDialog(this, "Venta a Espera!!!");
                }else{
                    JOptionPane.showMessageDialog(this, "Favor introducir productos para dejar espera!!!");
                }
            }else if(modelotabla.getRowCount()<=0){
                recEspera();
                espera = 0;
                OPERACION = 1;
                JOptionPane.showMessageDialog(this, "Venta en Espera Recuperada!!!");
            }else{
                JOptionPane.showMessageDialog(this, "Favor Cancelar Venta para Recuperar!!!");
            }
        }else{
            JOptionPane.showMessageDialog(this, "No se puede pasar a espera venta a modificar!!!");
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
        // Drops every "SXT" occurrence after uppercasing, so the sequence is removed in any letter
        // case.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void btnF7ActionPerformed(ActionEvent evt) {
        if(modelotabla.getRowCount()>0){
            try {
                // When the grid lacks focus, the last row is selected, so the "+" entry and the
                // item discount apply to the most recent line.
                if(!tableGrid.isFocusOwner()){
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false, false);
                }
                txtCodigo.setText("+");
                txtCodigo.requestFocus();
                txtDescuentoitem.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void btnCobrarActionPerformed(ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, null);
        r.show();
    }

    private void txtCantidadActionPerformed(ActionEvent evt) {
    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter reformats the typed price through cambNumero and cambDecimal before adding the
            // line; botonGen still runs for every key.
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void txtPreciounitFocusLost(FocusEvent evt) {
        // Normalizing on focus loss keeps the field in the same decimal format that productoOk
        // later parses.
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
    }

    private void jButtonAdelantoActionPerformed(ActionEvent evt) {
        FormAdelantoSuper fa = new FormAdelantoSuper(null, true);
        fa.Login(usuariov, true, usua);
        fa.show();
    }

    private void jButtonAjusteActionPerformed(ActionEvent evt) {
        FormAjusteStockDirecto fa = new FormAjusteStockDirecto(null, true, Conexion.getUsua());
        fa.show();
    }

    private void jButtonDesgloseActionPerformed(ActionEvent evt) {
        FormDesgloseSuper fd = new FormDesgloseSuper(null, true);
        fd.show();
        txtCodigo.requestFocus();
    }

    private void jButtonPagosalarioActionPerformed(ActionEvent evt) {
        FormPagosalariocaja pf = new FormPagosalariocaja(null, true);
        pf.Login(usuariov, true, usua);
        pf.show();
    }

    private void jButtonPagocompraActionPerformed(ActionEvent evt) {
        FormPagocompracaja fp = new FormPagocompracaja(null, true);
        fp.show();
    }

    private void jPanel1FocusGained(FocusEvent evt) {
    }

    private void formWindowIconified(WindowEvent evt) {
    }
    
    public void inicializar(){
        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        // Exchange rates are refreshed for each new sale rather than kept from the previous one.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
                  
       // iniprod runs first so the product entry fields and producto are cleared before the sale
       // lists are replaced.
       iniprod();
       
       // New lists are created here, so a list object handed out during the previous sale keeps
       // its old contents.
       listaproducto = new ArrayList<VentadetVO>();
       listaproductoModori = new ArrayList<VentadetVO>();
       listproalterado = new ArrayList<ProAlteracionVO>();
       listaprodcargar = new ArrayList<VentadetVO>();
       txtFecha.setValue(ut.dataString(ut.getDate()));
       txtCodCliente.setText("");
       txtCliNombre.setText("");
       // The currency defaults to the configured pc_moneda index each time.
       cmbMoneda.setSelectedIndex(conf.getPc_moneda());
      // always removes the first row until the table is empty
      for(int i = 0; i<modelotabla.getRowCount(); i--){
            modelotabla.removeRow(i);
            i++;
       }
       txtSubtotal.setText("0,00");
       txtDescuento.setText("0,00");
       txtCodigo.setEnabled(false);
       cmbMoneda.setEnabled(true);
       btnVerprod.setEnabled(false);
      
       OPERACION = 1;
       // Both sale-type fields return to zero so a new sale never inherits the previous sale's
       // type.
       tipoventa = 0;
       tipoventamodi = 0;
       calculaTotal();
      // The sale screen needs credit cards loaded, and banks as well; without cards the dialog is
      // disposed.
      if(isTargetas()){
          if(!isBanco()){      
            JOptionPane.showMessageDialog(null,"Favor cargar bancos antes de comenzar!!!");
          }
       }else{
            JOptionPane.showMessageDialog(null,"Favor Cargar targetas de credito antes de comenzar!!!");
              dispose();
       }
       
       cliInicial();
       // pc_fecventa zero lets the cashier edit the sale date; any other value locks it to today.
       if(conf.getPc_fecventa()==0){
           txtFecha.setEditable(true);
       }else{
           txtFecha.setEditable(false);
       }
       // Only a new sale calls resVentanum; inicializarEdicion sets the number label itself.
       resVentanum();
       txtCodigo.requestFocus();
       OPERACION = 1;
    }
    
    public void inicializarEdicion(){
       chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        
      iniprod();
      
      // The shown number is the last stored sale code plus one; if the last code is 120, the label
      // reads 121.
      lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod()+1));
      // The lists are emptied in place here rather than replaced, so every reference to them sees
      // them empty.
      listaproducto.removeAll(listaproducto);
      listaproductoModori.removeAll(listaproductoModori);
      listproalterado.removeAll(listproalterado);
      listaprodcargar.removeAll(listaprodcargar);
      txtFecha.setValue(ut.dataString(ut.getDate()));
      txtCodCliente.setText("");
      txtCliNombre.setText("");
      cmbMoneda.setSelectedIndex(conf.getPc_moneda());
      // always removes the first row until the table is empty
      for(int i = 0; i<modelotabla.getRowCount(); i--){
            modelotabla.removeRow(i);
            i++;
       }
       txtSubtotal.setText("0,00");
       txtDescuento.setText("0,00");
       txtCodigo.setEnabled(false);
       cmbMoneda.setEnabled(true);
       btnVerprod.setEnabled(false);
       // Focus starts on the currency, unlike a new sale, which starts on the product code;
       // OPERACION is left unchanged.
       cmbMoneda.requestFocus();
       tipoventa = 0;
       tipoventamodi = 0;
       calculaTotal();
      if(isTargetas()){
          if(!isBanco()){      
            JOptionPane.showMessageDialog(null,"Favor cargar bancos antes de continuar!!!");
          }
       }else{
            JOptionPane.showMessageDialog(null,"Favor Cargar targetas de credito antes de continuar!!!");
              dispose();
       }
       
       cliInicial();
        if(conf.getPc_fecventa()==0){
           txtFecha.setEditable(true);
       }else{
           txtFecha.setEditable(false);
       }
    }
    
    @Override
    public void buscaCliente(String codigo) {
         // A lookup runs when the search dialog is active, or when a non-blank code other than "0"
         // was typed.
         if(buscacli!=null||(codigo!=null&&ut.trim(codigo).length()>0&&!ut.trim(codigo).equals("0"))){
          cliente = new ClienteVO();
          // The typed code is matched as the customer's cedula, and a returned code greater than
          // zero means a customer was found.
          cliente.setCedula(codigo);
          cliente = DAOCliente.buscarCliente(cliente);
          if(cliente.getCodigo()>0){
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                // Clearing the search dialog means a later call needs a typed code again; when no
                // customer is found, nothing on screen changes.
                this.buscacli=null;
           }
         }
    }
    
    private void tablaPopular(){
        tableGrid.setModel(modelotabla);
        String []temp;
        // Column indexes 0 to 8 fix the grid's layout: code, detail, quantity, type, unit price,
        // discount, then exempt, 5% and 10% VAT amounts.
        temp = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
         temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        // A null data vector clears all rows while it installs the headers.
        modelotabla.setDataVector((Object[][]) null,temp);
        // With auto-resize off, the preferred widths below are kept and the grid scrolls sideways
        // instead of squeezing columns.
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(50);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
         tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        tableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(8).setCellRenderer(tcr);
    }
    
    
     private void salir(){
        DialogoAviso dia = new DialogoAviso(this,true,"Desea salir de la Venta?");
        dia.show();
        // Status 1 means the user confirmed leaving.
        if(dia.getReturnStatus()==1){
            try {
                // The current sale is cancelled before the window closes; if this throws, the
                // trace is printed and the dialog stays open.
                CancelaVen(numventa);
              // level 2 users close the whole application
              if(usua!=null){
                  if(usua.getNivel()!=2){
                      dispose();
                  }else{
                     System.exit(0);
                  }
              }else{
                  dispose();
              }
            } catch (Exception e) {
                
                e.printStackTrace();
            }
            
        } 
    }
     
   private void soloEntero(java.awt.event.KeyEvent e){
        char c = e.getKeyChar();
        // Digits, backspace, delete and the letter 'r' pass through; any other key beeps and is
        // consumed so it never reaches the field.
        if(!Character.isDigit(c)&&(c!=KeyEvent.VK_BACK_SPACE)&&
                      c!='r'&&(c!=KeyEvent.VK_DELETE)){
            getToolkit().beep();
            e.consume();
        }
        
    }
   
   @Override
   public void buscaProductos(String codigo) {
       // The codigo argument is ignored; the code comes from the product search dialog and is then
       // blanked, so a repeated call does nothing.
       if(this.buscaprod!=null&&!this.buscaprod.getCodigo().equals("")){
        this.txtCodigo.setText(buscaprod.getCodigo().trim());
        this.producto=DAOProductos.BuscaDetalleprod(txtCodigo.getText());
        this.buscaprod.setCodigo("");
        if(this.txtCodigo!=null &&
                    !this.txtCodigo.getText().equals("")){
         ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
        if (productos != null && productos.getCodigo() > 0) {
        // All four price tiers are kept, but tier 1 is converted into the selected currency and
        // shown as the starting price.
        precio1 = producto.getVenta1();
        precio2 = producto.getVenta2();
        precio3 = producto.getVenta3();
        precio4 = producto.getVenta4();
       txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
       txtDescripcion.setText(productos.getDetalle().trim());
       txtCantidad.setEnabled(true);
       btnAgregar.setEnabled(true);
       btnBorrar.setEnabled(true);
       // Quantity starts at 0,00 and takes the focus, so the cashier must type a quantity before
       // productoOk accepts the line.
       txtCantidad.setText("0,00");
       txtCantidad.requestFocus();
       txtPreciounit.selectAll();
       btnGrabar.setEnabled(true);
       btnCancelar.setEnabled(true);
      }
        }
      }
    }
   
   private void soloDecimales(java.awt.event.KeyEvent e){
        char c = e.getKeyChar();
        // Only the comma is accepted as a decimal separator, which matches the "0,00" format used
        // throughout the dialog.
        if(!(c==','||Character.isDigit(c)||(c==KeyEvent.VK_BACK_SPACE)||
                           (c==KeyEvent.VK_DELETE))){
            getToolkit().beep();
            e.consume();
        }
        
    }
   private boolean productoOk(){
    boolean resp = true;    
    // Checks run in order: code, quantity above zero, item discount not above line total, then
    // price against cost; the first failure shows a message, focuses the field and returns false.
    if(!this.txtCodigo.getText().equals("")){
    if(!this.txtCantidad.getText().equals("")&&(ut.cambNumero(this.txtCantidad.getText())>0)){
      if(ut.cambNumero(this.txtDescuentoitem.getText())<=ut.cambNumero(this.txtTotalpar.getText())){
         // The price is converted back to guaraníes so it is compared with cost in one currency.
         double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
         
         // The price must be strictly above cost: with a cost of 10.000, a price of 9.500 or
         // 10.000 is refused and 10.500 passes.
         if(precio<producto.getCostototal()){
             resp=false;
             JOptionPane.showMessageDialog(null, "Precio menor al costo, su costo es: "+ut.cambDecimal(producto.getCostototal()));
             this.txtPreciounit.requestFocus();
         }else{
           if(producto.getCostototal()==precio){
               resp=false;
               JOptionPane.showMessageDialog(null,"Precio es igual al costo");
               this.txtPreciounit.requestFocus();
           }
         }
      }else{
          resp = false;
          JOptionPane.showMessageDialog(null,"Descuento no puede ser mayor a total!!!");
          this.txtDescuentoitem.requestFocus();
      }
    }else{
      resp = false;
      JOptionPane.showMessageDialog(null,"Favor introducir cantidad a comprar!!!");
      this.txtCantidad.requestFocus();
    }
    }else{
       resp = false;  
       JOptionPane.showMessageDialog(null,"Favor introducir codigo de producto!!!");
       // A missing code resets the whole entry row rather than only the code field.
       iniprod();
    }
    return resp;  
   }
   private int yaAgregado(){
    int resp = -1;
    for (int i = 0; i < listaproducto.size(); i++) {
       VentadetVO venta = listaproducto.get(i);
       // Matching uses the trimmed, uppercased origin code, so " ab1" and "AB1" count as the same
       // product.
       if(venta.getProducto().getCodorigen().trim().toUpperCase().
                              equals(producto.getCodorigen().trim().toUpperCase())){
        // The loop does not stop at a match, so the index of the last matching line is returned,
        // or -1 when none matches.
        resp = i;    
       }
    }
    return resp;
  }
   private void iniprod(){
       btnAgregar.setEnabled(false);
       txtDescuentoitem.setEnabled(false);
       txtCantidad.setEnabled(false);
       txtCodigo.setText("");
       txtCodigo.setEnabled(true);
       btnVerprod.setEnabled(true);
       txtDescripcion.setText("");
       txtCantidad.setText("1,00");
       // Retail mode (pc_ventamayorista zero) preselects price tier index 0; wholesale mode
       // preselects index 1.
       if(conf.getPc_ventamayorista()==0){
            cmbPrecio.setSelectedIndex(0);   
       }else{
            cmbPrecio.setSelectedIndex(1);   
       }
       txtPreciounit.setText("0,00");
       // The price is read-only until something enables it, so a cashier cannot change it by
       // default.
       txtPreciounit.setEditable(false);
       txtTotalpar.setText("0,00");
       txtDescuentoitem.setText("0,00");
       txtSubcantidad.setText("");
       // Clearing producto means later steps need a fresh lookup before a line can be added.
       producto = null;
       txtCodigo.requestFocus();
   }
    

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the Swing event thread when run alone, and ends the
        // process when the window closes.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormVentaSuperHind dialog = new FormVentaSuperHind(null,
                        true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPedido;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JLabel lbNumventa;
    
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JFormattedTextField txtFecha;
    
    private javax.swing.JTextField txtPreciounit;
    
    private javax.swing.JTextField txtSubcantidad;
    private javax.swing.JLabel txtSubtotal;
   
    private javax.swing.JTextField txtTotalpar;
    /**
     * Set while a customer search is active; buscaCliente clears it after a match.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Holds the product picked in the search dialog; buscaProductos reads its code and then blanks
     * it.
     */
    private DlgBuscadorProducto buscaprod;

 /**
  * Backs tableGrid; tablaPopular installs the columns and the initialization methods empty its
  * rows.
  */
 private TableModel modelotabla = new TableModel();
    /**
     * Detail lines of the sale being entered; yaAgregado searches it by origin code.
     */
    private List<VentadetVO>listaproducto = new ArrayList<VentadetVO>();
    private List<VentadetVO>listaproductoModori = new ArrayList<VentadetVO>();
    private List<ProAlteracionVO>listproalterado = new ArrayList<ProAlteracionVO>();
    private List<VentadetVO>listaprodcargar = new ArrayList<VentadetVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * The selected product's four sale price tiers, in guaraníes as stored on the product.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private final double totaldesxitem = 0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * Sale mode: 1 is a new sale, which is the only mode that allows holding.
     */
    private int OPERACION;
    private int clienteMod;
    private boolean autorizacion = false;
    /**
     * Loaded when the dialog is constructed; it must stay declared before DEPOSITO, whose
     * initializer reads it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int DEPOSITO = conf.getPc_deposito();
    private UsuarioVO usua;
    private int modPrecio = 0;
    private int numventa;
    /**
     * Number of the sale on hold, or zero when none is held.
     */
    private int espera = 0;
    ParametroVO par = DAOParametro.busca();
    private String sqlCancelar = "";
     private List<VentadetVO>listespera = new ArrayList<VentadetVO>();
     private List<DepstockVO>lisstock;
     private int indexStock;
     private List<ProductosVO>lp;
}
