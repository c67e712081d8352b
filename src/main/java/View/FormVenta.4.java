/*
 * Runs a sales-entry dialog. The cashier picks a currency, enters a customer code that is looked
 * up by cedula, and then enters product codes. Each product's four sale prices are stored in
 * fields and shown through the price combo in the selected currency. The key handlers pass focus
 * from field to field, and most of them end in botonGen. Enter in txtCodigo branches on OPERACION
 * and on the first character of the code. inicializar resets the lists, totals and controls for a
 * new sale. productoOk and isPrecioOK block prices below the cost or floor price before a line is
 * added or a price is changed.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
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

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Implements several callback interfaces, so the search, authorization and client dialogs it opens
 * with this as owner can call back into it.
 */
public class FormVenta extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,
        InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion{
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JButton btnVerprod;
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JFormattedTextField jTextFieldNumeroFactura;
    private JLabel lbNumventa;
    private JPanel panIntCuota;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JFormattedTextField txtFecha;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JLabel txtSubtotal;
    private JTextField txtTotalpar;
    /**
     * Non-null only while a customer search started from btnVercli is pending. buscaCliente uses
     * it as one of its two entry conditions and clears it after a successful lookup.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;

    /**
     * On Enter, the action depends on modPrecio. When it is 0, the line is added through
     * btnAgregar. When it is non-zero, the edited price is applied with actPrecio, but only if
     * isPrecioOK accepts it. botonGen runs for every key, not only for Enter.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(modPrecio==0){
                btnAgregar.doClick();
            }else{//si es modificado
                if(isPrecioOK()){
                    actPrecio();
                }
            }
            
        }
        botonGen(evt);
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {
       // Combo indexes 0 to 3 map to precio1 to precio4. Any other index leaves txtPreciounit
       // unchanged, but the line total below is still recomputed.
       if(cmbPrecio.getSelectedIndex()==0){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
       }
       if(cmbPrecio.getSelectedIndex()==1){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
       }
       if(cmbPrecio.getSelectedIndex()==2){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
       }
       if(cmbPrecio.getSelectedIndex()==3){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
       }
          // The line total is quantity times unit price, both parsed from their text fields. For
          // example, a quantity that parses to 2 and a price that parses to 1500 give 3000. The
          // result is formatted back with cambDecimal.
          txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())));
    }

    private void btnVerprodKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerprodActionPerformed(ActionEvent evt) {
    // Focus is requested before the modal product browser opens. show() blocks until that browser
    // closes.
    txtCodigo.requestFocus();
    // The browser is chosen by configuration: pc_empresa 3 or 66, then pc_empresa 2, then
    // pc_tipnegocio 6. Every other case gets FormBusVentaNormal. The first match wins, so the
    // pc_empresa checks take precedence over the business type.
    if(conf.getPc_empresa()==3 || conf.getPc_empresa()==66){
       FormStockListaprecio f = new FormStockListaprecio(this, true,0);
       f.show();
    }else if(conf.getPc_empresa()==2){
       FormBusprodVentaElectro f = new FormBusprodVentaElectro(this, true);
       f.show();
    }else if(conf.getPc_tipnegocio()==6) { // ferreterias
        FormBusVentaFerreteria bf = new FormBusVentaFerreteria(this, true, usua );
        bf.show();
    } else {
        FormBusVentaNormal bv = new FormBusVentaNormal(this, true, usua);
       bv.show();
    }
        
    }

    private void txtCodigoKeyTyped(KeyEvent evt) {
        // Key filtering applies only when the code already starts with +, - or /. In that case the
        // text is treated as a numeric command rather than a product code. An empty field is
        // skipped so that substring(0, 1) cannot fail.
        if(!txtCodigo.getText().equals("")){
            if(txtCodigo.getText().substring(0, 1).equals("+")  ||
               txtCodigo.getText().substring(0, 1).equals("-") ||
               txtCodigo.getText().substring(0, 1).equals("/")){
               ut.soloDecimales(evt);
            }
        }
    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
      txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void txtCodigoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // The code is upper-cased and every "SXT" is removed before it is interpreted. Focus
            // loss applies the same cleanup, so both paths leave the same text.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            // OPERACION 1 is set by inicializar. In this mode the first character selects the
            // action: +, - or * calls aumentaDisminuye, / calls cambPrecio, and anything else,
            // including an empty field, is searched as a product code.
            if(OPERACION==1){
              String valor="";  
              if(!txtCodigo.getText().equals("")){
                 valor = txtCodigo.getText().substring(0,1);
              }
              if(!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/") ){//Nro de Codigo de barra
                  buscaProcodigo();
              }else if(!valor.equals("/")){//aumenta o disminui
                  aumentaDisminuye();
              }else{//cambia el precio
                  cambPrecio();
              }
             }
            // In OPERACION 2, when pc_sendevolucion is 0, modificaVenta runs only if the
            // autorizacion flag is true after the modal FormAutorizacion closes. Otherwise
            // modificaVenta runs without asking.
            if(OPERACION==2 ){
                if(conf.getPc_sendevolucion()==0){
                    FormAutorizacion f = new FormAutorizacion(this,true,1);
                    f.show();
                   if(autorizacion){
                     modificaVenta();
                   }
                }else{
                    modificaVenta();
                }
                // The flag is reset after each attempt, so an authorization granted once never
                // carries over to a later Enter.
                autorizacion=false;
             
            
            }  
           
        }
         // The Down arrow moves into the grid only when it has rows.
         if(evt.getKeyCode()==KeyEvent.VK_DOWN){
             if(modelotabla.getRowCount()>0){
                 tableGrid.requestFocus();
             }
        }
        botonGen(evt);
        
       
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
       txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void txtPreciounitKeyTyped(KeyEvent evt) {
        // Negative-aware filtering applies only when pc_empresa is 3 and the product's pro_libre
        // is 0. Every other case, including no product loaded yet, uses the local soloDecimales
        // filter.
        if(producto!=null && conf!=null){
           if(conf.getPc_empresa()==3 && producto.getPro_libre()==0){
              ut.soloDecimalesNegativos(evt);
           }else{
              soloDecimales(evt);
           }
        }else{
           soloDecimales(evt);
        }
    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnAgregar.doClick();
        }
    }

    /**
     * An empty price becomes "0,00". Any other text is parsed and reformatted, so the field always
     * holds the normalized decimal form after leaving it.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        if(txtPreciounit.getText().length()==0){
           txtPreciounit.setText("0,00");
        }else{
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }
    }

    private void txtPreciounitFocusGained(FocusEvent evt) {
       txtPreciounit.selectAll();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVercliActionPerformed(ActionEvent evt) {
       buscacli = new DlgBuscadorCiente(this, true,"Busca Clientes");
       // Origin 1 tags this search as coming from the sale form.
       buscacli.setOrigen(1);//Venta
       buscacli.show();
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
       ut.Alfanumerico(evt);
    }

    private void txtCodClienteKeyPressed(KeyEvent evt) {
         DialogoAviso d;
        if(evt.getKeyCode()==KeyEvent.VK_ENTER ){  
           // Both an empty code and "0" count as missing: they clear cliente, show a warning and
           // put "0" back in the field. Product entry stays disabled in that case.
           if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
                 cliente = new ClienteVO();
                 cliente.setCedula(txtCodCliente.getText());
                 cliente = DAOCliente.buscarClienteReducido(cliente);
                 // A code greater than 0 means the lookup found a customer. Product entry
                 // (txtCodigo and btnVerprod) is enabled only on this path.
                 if(cliente.getCodigo()>0){
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                 }else{
                        txtCliNombre.setText("");
                        d = new DialogoAviso(this, true,"Cliente no encontrado, Desea Crearlo?");
                        d.show();
                        // When the user confirms with return status 1, AbmClientes is opened
                        // pre-filled with the typed code so the missing customer can be created.
                        if(d.getReturnStatus()==1){
                           creaCliente = new AbmClientes(this, txtCodCliente.getText());
                           creaCliente.buscaCliente("1");
                           creaCliente.show();
                        }
                    }
           }else{
             cliente=null;
             JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
             txtCodCliente.setText("0");
             txtCliNombre.setText("");
           }
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {
      txtCodCliente.selectAll();
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
      if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          // Enter on the currency combo is the only shown step that enables the customer code
          // field, which makes currency the first choice of a sale.
          txtCodCliente.setEnabled(true);
          txtCodCliente.requestFocus();
      }
      botonGen(evt);
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
        // Changing the currency delegates to camOperaion.
        camOperaion();
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
        
        
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Installs Nimbus when it is available. Otherwise the default look and feel stays, and the
        // failure is logged.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Opens a standalone, non-modal instance built with null arguments. Closing its
                // window ends the JVM.
                FormVenta d = new FormVenta(null,false,null,null,null);
                d.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }

    /**
     * Backs tableGrid. tablaPopular replaces its columns, and inicializar removes all of its rows.
     */
    private TableModel modelotabla=new TableModel();
    private List<VentadetVO> listaproducto=new ArrayList<VentadetVO>();
    private List<VentadetVO> listaproductoModori=new ArrayList<VentadetVO>();
    private List<ProAlteracionVO> listproalterado=new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private UsuarioVO usua;
    private utGen ut;
    /**
     * The four sale prices of the current product, filled by buscaProductos and chosen through
     * cmbPrecio. They are passed through aCambio with the currency index whenever they are
     * displayed.
     */
    private double precio1=0;
    private double precio2=0;
    private double precio3=0;
    private double precio4=0;
    private double total=0;
    private double ivae=0;
    private double iva5=0;
    private double iva10=0;
    private double totaliva=0;
    private double descuento=0;
    private double totalsdsc=0;
    private double intmensual=0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * 1 for a normal sale, as set in inicializar. 2 selects the modification branch in
     * txtCodigoKeyPressed.
     */
    private int OPERACION;
    private int clienteMod;
    private int DEPOSITO=1;
    /**
     * Read after FormAutorizacion closes and reset to false right after.
     */
    private boolean autorizacion=false;
    private PanControlVO conf;
    /**
     * When 0, Enter on cmbPrecio adds the line. When non-zero, it applies a changed price after
     * isPrecioOK. inicializar resets it to 0.
     */
    private int modPrecio=0;
    private int numventa;
    private ClienteVO cliente;
    ParametroVO par;
    private InteresVO inte;
    private List<DepstockVO> lisstock;
    private int indexStock;
    /**
     * Set to true the first time inicializar runs. This makes the card and bank checks happen only
     * once for each dialog instance.
     */
    private boolean targetas=false;
    
    private double saldoanterior;
    /**
     * Static, so the value is shared by every FormVenta instance.
     */
    public static int tipoMoneda=0;
    
    /**
     * Must run before a sale is entered. It resets the visible state, the three detail lists, the
     * totals and OPERACION for a fresh sale.
     */
    public void inicializar(){
        // The interest/installment panel is shown only when pc_empresa is 7.
        if(conf.getPc_empresa()==7){
           panIntCuota.setVisible(true);
        }else{
           panIntCuota.setVisible(false);
        }
        // The interest record is loaded only once and then reused by later calls.
        if(inte==null){
          inte = DAOInteres.buscaInt();
        }
        //Presupuesto
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        //Descuento
        modPrecio=0;
        
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        
        saldoanterior=0;
        
        // The sale number shown is one more than DAOVenta.ultimoCod(). For example, a last code of
        // 120 shows 121.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod()+1));
        // removeAll with the list itself as argument empties each list.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        // The default currency index depends on pc_empresa: 27 selects index 2, 69 selects index
        // 1, and everything else selects index 0.
        if(conf.getPc_empresa()==27){
           cmbMoneda.setSelectedIndex(2);
        }else if(conf.getPc_empresa()==69){
           cmbMoneda.setSelectedIndex(1);
        }else{
           cmbMoneda.setSelectedIndex(0);
        }   
        // The i-- and i++ cancel out, so i stays at 0 and the first row is removed until the count
        // is 0. This empties the table however many rows it has.
        for (int i = 0; i < modelotabla.getRowCount(); i--,i++)modelotabla.removeRow(i);//borra la tabla
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        jTextFieldNumeroFactura.setValue("000-000-0000000");
        // Product entry starts disabled. Only a successful customer lookup enables it again.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION=1;
        tipoventa=0;//venta contado
        tipoventamodi=0;//no modificada
        calculaTotal();
    
        if (targetas == false) {
            targetas = true;
            // With no cards configured, the dialog is disposed after the warning. With cards but
            // no banks, it only warns and stays open.
            if(isTargetas()){
                if(!isBanco()){
                     JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                }
                }else{
                JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
                   dispose();
                }
         }
         cliInicial();
         // The sale date can be edited only when pc_fecventa is 0.
         if(conf.getPc_fecventa()==0){
           txtFecha.setEditable(true);
         }else{
           txtFecha.setEditable(false);
         }
         ut.restauraMoneda();
         resVentanum();
    }

    public void buscaCliente(String codigo) {
        // Runs the lookup when either a search dialog is pending or the trimmed code is exactly
        // "0". Any other direct call with buscacli null does nothing.
        if(buscacli!=null || (codigo!=null && ut.trim(codigo).length()>0 && ut.trim(codigo).equals("0"))){
            //Busca cliente directamente
            //Se utiliza para la opcion de cliente 0.
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // The fields change only when a customer is found, and clearing buscacli then ends
            // that pending search. When no customer is found, the form stays as it was.
            if(cliente.getCodigo()>0){
              txtCodCliente.setText(String.valueOf(cliente.getCedula()));
              txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
              txtCodigo.setEnabled(true);
              btnVerprod.setEnabled(true);
              txtCodigo.requestFocus();
              buscacli=null;
            }
        
        }
    }


    private void tablaPopular(){
        tableGrid.setModel(modelotabla);
        
        // Nine columns. The indexes here must match the widths below and the rows added by the
        // rest of the form.
        String [] temp = new String [9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        
        modelotabla.setDataVector(null,temp);
        // Auto-resize is turned off so the preferred widths are kept as set instead of being
        // scaled to the viewport.
        tableGrid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(350);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(80);// cantidad
        // TIPO gets a preferred width of 0, which keeps it out of view while it stays in the
        // model.
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(0);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(90);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(80);// descuento
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(80);// exenta
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(80);// iva5
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(80);// iva10
        
        tableGrid.setDefaultRenderer(Object.class, new Render());
        
    }
    
    private void salir(){
        // The sale is cancelled through CancelaVen(numventa) only after the user confirms with
        // return status 1.
        DialogoAviso dia=new DialogoAviso(this, true,"Desea salir de la Venta?");
        dia.show();
        if(dia.getReturnStatus()==1){
            try{
              CancelaVen(numventa);
              if(usua!=null){
                 // For a user at level 2 when pc_ventadirecta is 0, leaving ends the whole
                 // application. Every other case, including a null user, only closes this dialog.
                 if(usua.getNivel()==2 && conf.getPc_ventadirecta()==0){ //Con Menu
                      System.exit(0);
                 }else{
                       dispose();
                 }
              }else{
                   dispose();
              }
            }catch(Exception e){
                   e.printStackTrace();
            }
        }
    }

    private void soloEntero(KeyEvent e){
       char c=e.getKeyChar();
       // Digits, backspace, delete and the character 'r' pass. Any other key beeps and is
       // consumed, so it never reaches the field.
       if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != 'r') && (c != KeyEvent.VK_DELETE)){
           getToolkit().beep();
           e.consume();
       }
    }

    public void buscaProductos(String codigo) {
        // Acts only when the product search dialog returned a non-empty code. The code argument is
        // not read. The returned code is cleared after use, so the same selection is not loaded
        // twice.
        if(buscaprod!=null && !buscaprod.getCodigo().equals("")){
            //Se utiliza para cuando se busca el producto con la opcion de busqueda
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if(txtCodigo!=null && !txtCodigo.getText().equals("")){
               ProductosVO productos;
               productos=DAOProductos.BuscaDetalleprod(txtCodigo.getText());
               // The product must be found with a code greater than 0. Then the prices are stored,
               // price 1 is shown in the current currency, and quantity entry and the action
               // buttons are enabled. Quantity restarts at "0,00", so productoOk rejects it until
               // a quantity is typed.
               if(productos!=null && productos.getCodigo()>0){
                   precio1=producto.getVenta1();
                   precio2=producto.getVenta2();
                   precio3=producto.getVenta3();
                   precio4=producto.getVenta4();
                   txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                   txtDescripcion.setText(productos.getDetalle().trim());
                   txtCantidad.setEnabled(true);
                   btnAgregar.setEnabled(true);
                   btnBorrar.setEnabled(true);
                   txtCantidad.setText("0,00");
                   txtCantidad.requestFocus();
                   txtPreciounit.selectAll();
                   btnGrabar.setEnabled(true);
                   btnCancelar.setEnabled(true);
               }
            }
       }
    }

    private void soloDecimales(KeyEvent e){
       char c=e.getKeyChar();
       // Only the comma is accepted as a decimal separator, which matches the "0,00" format used
       // across the form.
       if (!(c==',') && !Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)){
           getToolkit().beep();
           e.consume();
       }
    }

    /**
     * Checks run in order, and the first failure shows its message, moves focus or resets the
     * product, and returns false. The order is: empty code, then quantity empty or at most 0, then
     * discount above the line total, then price below cost.
     */
    private boolean productoOk(){
       boolean resp=true;
       if(!txtCodigo.getText().equals("")){
          if(txtCantidad.getText().equals("") || ut.cambNumero(txtCantidad.getText())<=0){
            resp=false;
            JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
            txtCantidad.requestFocus(); 
          } else if( !( (ut.cambNumero(txtDescuentoitem.getText())<=ut.cambNumero(txtTotalpar.getText())) ||
                         producto.getPro_libre()==0) ){
            resp=false;
            JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
            txtDescuentoitem.requestFocus(); 
          }
          else if( (producto==null || 
                     !(preCompra(producto.getCodorigen())<=
                          ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex())) ) &&
                     producto.getPro_libre()!=0 ){
            resp=false;
            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
            iniprod();
          }
       }else{
          resp=false;
          JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
          iniprod();
       }
       return resp;
    }
    
   
    
    /**
     * Sets a floor price by pc_empresa. Codes 26, 27, 61 and 49 require at least venta3. Code 13
     * requires at least venta1. Every other code accepts any price. The entered price is converted
     * by aGuarani before the comparison. For example, with a venta3 of 8000, a price that converts
     * to 7500 fails and focus returns to the price field.
     */
    private boolean isPrecioOK(){
       boolean resp=true;
       if(conf.getPc_empresa()==26 || conf.getPc_empresa()==27 || conf.getPc_empresa()==61 
          || conf.getPc_empresa()==49){ //uso el precio 3
          if( producto==null ||
                 !(producto.getVenta3()<=ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex())) ){
            resp=false;
            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: "+
                                          ut.cambDecimal(ut.aCambio(producto.getVenta3(),cmbMoneda.getSelectedIndex())));
            txtPreciounit.requestFocus();
          }
          
       }else if(conf.getPc_empresa()==13){
          if( (producto==null ||
               !(producto.getVenta1()<=ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex())) )){
              resp=false;
              JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: "+
                                          ut.cambDecimal(ut.aCambio(producto.getVenta3(),cmbMoneda.getSelectedIndex())));
              txtPreciounit.requestFocus();
          }
       }       
       return resp;
    }
    
}
