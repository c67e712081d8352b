/*
 * A modal point-of-sale dialog that builds one sale at a time. It picks a client by ID number,
 * loads products with their four price tiers, and lists sale lines in a nine-column grid. It can
 * park one sale on hold and recover it later. The form starts from field initializers that read
 * the control-panel and parameter records, then inicializar or inicializarEdicion resets the form.
 * Further buttons open modal cash-register dialogs, passing the current user before show() blocks
 * until they close. Input is validated per line, and closing the dialog cancels the current sale
 * number before disposing.
 */
package CalvoFen;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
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
import View.FormArqueoSuper;
import View.FormAutorizacion;
import View.FormCajaChica;
import View.FormCobroCred;
import View.FormDesgloseSuper;
import View.FormGasto;
import View.FormPagocompracaja;
import View.FormPagosalariocaja;
import View.FormReVenta;
import View.FormVerificasenasuperususario;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

/**
 * The public buscaCliente and buscaProductos methods let a client or product selection be pushed
 * in from outside; the selection then drives which entry fields become enabled.
 */
public class FormVentaAceite extends javax.swing.JDialog  implements  InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPedido;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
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
     * A non-null searcher means a lookup dialog has made a selection, so buscaCliente and
     * buscaProductos accept it even without a typed code.
     */
    private DlgBuscadorCiente buscacli;
    private DlgBuscadorProducto buscaprod;


   /**
    * Key presses on these cash buttons are all routed to botonGen, so shared keyboard shortcuts
    * work whichever button has focus.
    */
   private void btnGastoKeyPressed(java.awt.event.KeyEvent evt) {
         botonGen(evt);
   }

   private void btnRimpresionKeyPressed(java.awt.event.KeyEvent evt) {
         botonGen(evt);
   }

   private void btnCcajaKeyPressed(java.awt.event.KeyEvent evt) {
       botonGen(evt);
   }

   private void btnCacajaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
   }

   private void btnGastoActionPerformed(java.awt.event.ActionEvent evt) {
         FormGasto g = new FormGasto(null,true);
         // Login gets the seller id and a null user before show; the dialog is modal, so show
         // returns only after it closes.
         g.Login(usuariov,true,null);
         g.show();
   }

   private void btnRimpresionActionPerformed(java.awt.event.ActionEvent evt) {
         FormReVenta r = new FormReVenta(null,true);
         r.Login(usuariov, true,null);
         r.show();
   }

   private void btnCcajaActionPerformed(java.awt.event.ActionEvent evt) {
        // Company setting 8 or 0 opens the supervisor cash count, and any other value opens the
        // plain one. Within each branch, a nonzero close-lock setting first asks for the
        // supervisor password.
        if(Conexion.getConf().getPc_empresa() == 8 || Conexion.getConf().getPc_empresa() == 0 ){
          if(Conexion.getConf().getPc_bloqueacierrecaja()== 0){
            FormArqueoSuper a = new FormArqueoSuper(null,true);
            a.Login(usuariov, true,null);
            a.show();      
              
          }else{
            FormVerificasenasuperususario fvs  = new FormVerificasenasuperususario(this,true);
            fvs.show();
            // The password dialog is modal, so its static ok flag is already final when show
            // returns. The count opens only if that check passed.
            if(FormVerificasenasuperususario.ok){
                FormArqueoSuper a = new FormArqueoSuper(null,true);
                a.Login(usuariov, true,null);
                a.show();
            }
          }
        }else{   
          if(Conexion.getConf().getPc_bloqueacierrecaja()== 0){
            FormArqueo a = new FormArqueo(null,true);
            a.Login(usuariov, true,null);
            a.show();      
              
          }else{
            FormVerificasenasuperususario fvs  = new FormVerificasenasuperususario(this,true);
            fvs.show();
            if(FormVerificasenasuperususario.ok){
                FormArqueo a = new FormArqueo(null,true);
                a.Login(usuariov, true,null);
                a.show();
              }
          }  
        }  
   }

   private void btnCacajaActionPerformed(java.awt.event.ActionEvent evt) {
         FormCajaChica c = new FormCajaChica(null,true);
         c.Login(usuariov, true, null);
         c.show();
   }

   private void btnDevolucionActionPerformed(java.awt.event.ActionEvent evt) {
       // A return-authorization setting of 0 makes a return need authorization type 1 first; any
       // other value opens the return-number dialog directly.
       if(conf.getPc_sendevolucion()== 0 ){
        FormAutorizacion f = new FormAutorizacion(this,true,1);
        f.show();
        if(autorizacion){
          // The flag is cleared right after use, so every later return must be authorized again.
          autorizacion = false;
          FomInsertNumdev i = new FomInsertNumdev(this,true);
          i.show();
        }
       }else{
        FomInsertNumdev i = new FomInsertNumdev(this,true);
        i.show();
       }

   }

  private void btnEsperaActionPerformed(java.awt.event.ActionEvent evt) {
    // Holding is allowed only when OPERACION is 1, the value inicializar sets for a new sale,
    // never while editing an existing one.
    if (OPERACION == 1){
      // espera 0 means no sale is parked. Otherwise it stores the numventa of the parked sale, so
      // only one sale can be held at a time.
      if (espera == 0){
        if (modelotabla.getRowCount()>0){
          // The sale number is saved and the lines copied before inicializar clears the grid and
          // lists, because that reset would lose them.
          espera = numventa;
          carListespera();
          inicializar();
          JOptionPane.showMessageDialog(this, "Venta a Espera!!!");
        }else{
               JOptionPane.showMessageDialog(this, "Favor introducir productos para dejar espera!!!");
        }
      }else{
        // Recovery needs an empty grid, so the parked lines never mix with a sale in progress.
        if (modelotabla.getRowCount()<=0) {
          recEspera();
          espera = 0;
          OPERACION = 1;
          JOptionPane.showMessageDialog(this, "Venta en Espera Recuperada!!!");
        }else{
             JOptionPane.showMessageDialog(this, "Favor Cancelar Venta para Recuperar!!!");
        }
      }
    }else{
         JOptionPane.showMessageDialog(this, "No se puede pasar a espera venta a modificar!!!");
    }
}


    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        // Upper-cases the typed code and strips every "SXT" from it. For example "abcsxt" becomes
        // "ABC".
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void btnF7ActionPerformed(java.awt.event.ActionEvent evt) {
       // Does nothing on an empty grid. Otherwise, if the grid is not focused, it selects the last
       // row's second column, puts "+" in the code field and enables the per-item discount.
       if(modelotabla.getRowCount()>0){
            try{
                if(!tableGrid.isFocusOwner()){
                tableGrid.changeSelection(tableGrid.getRowCount()-1,1,false,false);
                }
                txtCodigo.setText("+");
                txtCodigo.requestFocus();
                txtDescuentoitem.setEnabled(true);
            }catch(Exception e){
                e.printStackTrace();
            }
       }
    }

    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));

    }

    private void btnCobrarActionPerformed(java.awt.event.ActionEvent evt) {
    FormCobroCred cobro = new FormCobroCred(null,true);
    cobro.Login(usuariov, true,null);
    cobro.show();
    }

    private void txtCantidadActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPreciounitKeyPressed(java.awt.event.KeyEvent evt) {
      if (evt.getKeyCode()==KeyEvent.VK_ENTER){
        // Enter first rewrites the price through cambNumero and then cambDecimal into the
        // comma-decimal display format, and only then clicks Agregar, so the line is added with
        // the normalized value.
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        btnAgregar.doClick();
      }
      // Runs for every key, Enter included, so the shared shortcuts still work from the price
      // field.
      botonGen(evt);
    }

    private void txtPreciounitFocusLost(java.awt.event.FocusEvent evt) {
         txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
    }

    private void jButtonAdelantoActionPerformed(java.awt.event.ActionEvent evt) {
        FormAdelantoSuper fa = new FormAdelantoSuper(null,true);
        fa.Login(usuariov, true, usua);
        fa.show();
    }

    private void jButtonAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        // The stock adjustment gets the connection's current user rather than the seller id used
        // by the other dialogs.
        FormAjusteStockDirecto fa = new FormAjusteStockDirecto(null, true,Conexion.getUsua());
        fa.show();
    }

    private void jButtonDesgloseActionPerformed(java.awt.event.ActionEvent evt) {
        FormDesgloseSuper fd = new FormDesgloseSuper(null,true);
        fd.show();
        txtCodigo.requestFocus();
    }

    private void jButtonPagosalarioActionPerformed(java.awt.event.ActionEvent evt) {

         FormPagosalariocaja pf = new FormPagosalariocaja(null,true);
         pf.Login(usuariov,true, usua);
         pf.show();
    }

    private void jButtonPagocompraActionPerformed(java.awt.event.ActionEvent evt) {
         FormPagocompracaja fp = new FormPagocompracaja(null,true);
         fp.show();
    }


    /**
     * Standalone launcher: builds the dialog on the Swing event thread with no owner and ends the
     * JVM when the window closes.
     */
    public static void main(String args[]) {
      java.awt.EventQueue.invokeLater(new Runnable() {
                public void run() {
                    FormVentaAceite dialog = new FormVentaAceite(null, true);
                    dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                        public void windowClosing(java.awt.event.WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    dialog.setVisible(true);
                }
            });
      }

    private TableModel modelotabla  = new TableModel();
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();   // lista de productos guardados en la tabla Java
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>(); // son los productos recuperado de la base
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();  // procesos con componentes
    private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>(); // juntar los ya cargados y los nuevos para guardar

    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut  = new utGen();
    private ClienteVO cliente;

    private double precio1 = 0 ;
    private double precio2 = 0 ;
    private double precio3 = 0 ;
    private double precio4 = 0 ;
    private double total = 0 ;
    private double ivae = 0 ;
    private double iva5 = 0 ;
    private double iva10 = 0 ;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private double totaldesxitem = 0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov ;
    private int OPERACION;
    private int clienteMod;
    private boolean autorizacion = false;
    /**
     * Field initializers run in source order, so conf is loaded before DEPOSITO reads the
     * warehouse from it. Moving DEPOSITO above conf would throw a NullPointerException during
     * construction.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int DEPOSITO = conf.getPc_deposito();
    private UsuarioVO usua;
    /**
     * The per-sale running values below are all reset by inicializar and inicializarEdicion
     * through calculaTotal and the list resets.
     */
    private int modPrecio = 0;
    private int numventa;
    private int espera = 0;
    ParametroVO par = DAOParametro.busca();

    private String sqlCancelar = "";

    private List<VentadetVO> listespera = new ArrayList<VentadetVO>(); // Lista de productos a ser guardados en espera

    private List<DepstockVO> lisstock;
    private int indexStock;
    private List<ProductosVO> lp;

    /**
     * Full reset for a new sale. It puts fresh exchange rates in the labels, builds new lists
     * rather than clearing the old ones, sets OPERACION to 1 and fetches a sale number with
     * resVentanum.
     */
    public void inicializar() {
        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto =  new ArrayList<VentadetVO>();
        listaproductoModori = new ArrayList<VentadetVO>();
        listproalterado = new ArrayList<ProAlteracionVO>();
        listaprodcargar = new ArrayList<VentadetVO>(); // juntar los ya cargados y los nuevos para guardar

        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        // The update step i--,i++ leaves i at 0, so each pass removes row 0 until the grid is
        // empty. With 3 rows, row 0 is removed three times and the loop ends at count 0.
        for (int i = 0; i < modelotabla.getRowCount(); i--,i++){
             modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // Having no credit cards set up closes the dialog, while having no banks only warns and
        // lets the sale go on.
        if (isTargetas()){
            if (!isBanco()){
              JOptionPane.showMessageDialog(null,"Favor cargar bancos antes de comenzar!!!");
            }
        }else{
            JOptionPane.showMessageDialog(null,"Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }
        cliInicial();
        // The sale date is editable only when the control-panel date setting is 0.
        if (conf.getPc_fecventa() == 0){
            txtFecha.setEditable(true);
        }else{
            txtFecha.setEditable(false);
        }
        resVentanum();
        txtCodigo.requestFocus();
    }

    /**
     * Reset used before editing an existing sale. Unlike inicializar it empties the lists in
     * place, leaves OPERACION and the order checkbox as they are, gets no new sale number, and
     * puts focus on the currency box.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // removeAll with the list itself as argument removes every element, so the same list
        // objects stay in use but become empty.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        listaprodcargar.removeAll(listaprodcargar);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        for (int i = 0; i < modelotabla.getRowCount(); i--,i++){
             modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        if (isTargetas()){
            if (!isBanco()){
              JOptionPane.showMessageDialog(null,"Favor cargar bancos antes de continuar!!!");
            }
        }else{
            JOptionPane.showMessageDialog(null,"Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        if (conf.getPc_fecventa() == 0){
             txtFecha.setEditable(true);
        }else{
            txtFecha.setEditable(false);
        }

    }

    public void buscaCliente(String codigo){
      // Proceeds if a lookup dialog is pending, or if the code is non-blank and not "0". A blank
      // or "0" code typed by hand is ignored.
      if ((buscacli != null) || ((codigo != null)&&(ut.trim(codigo).length()>0)&&(!ut.trim(codigo).equals("0")))){
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // A client code above 0 counts as found. Only then is product entry enabled, and
            // buscacli is cleared so a later call again needs a real code.
            if (cliente.getCodigo()>0){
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
      String[] temp = { "CODIGO", "DETALLE", "CANT.", "TIPO","PRECIO UNIT.","DSC.","EXENTA","IVA5%","IVA10%"};
      // A null data vector with the header array gives nine columns and zero rows. With
      // auto-resize off, the preferred widths hold and the grid scrolls sideways.
      modelotabla.setDataVector((Object[][]) null,temp);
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
      // One left-aligned renderer is shared by all nine columns, so numbers line up on the left
      // like the text.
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
            DialogoAviso dia  = new DialogoAviso(this,true,"Desea salir de la Venta?");
            dia.show();
            // Return status 1 means the user confirmed. The open sale number is cancelled before
            // closing, and a user of level 2 ends the whole JVM instead of just disposing.
            if(dia.getReturnStatus()==1){
                try {
                    CancelaVen(numventa);
                    if(usua!=null){
                     if(usua.getNivel() != 2){
                         dispose();
                     }else{
                        System.exit(0);
                     }
                    }else{
                      dispose();
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
    }

    private void soloEntero(java.awt.event.KeyEvent e){
     char c = e.getKeyChar();
      // Lets through digits, backspace, delete and the letter 'r'. Any other key beeps and is
      // consumed, so it never reaches the field.
      if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c!='r' && c!= KeyEvent.VK_DELETE) {
       getToolkit().beep();
       e.consume();
       }
    }


    public void buscaProductos(String codigo){
	  // Works only when the product searcher holds a non-empty code. That code replaces the field
	  // text and is then cleared in the searcher, so a repeated call does not load the product
	  // again.
	  if(buscaprod != null && !buscaprod.getCodigo().equals("")){
	    txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
	    buscaprod.setCodigo("");
	    if (txtCodigo != null && !txtCodigo.getText().equals("")){
	      ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
	      if (productos != null && productos.getCodigo() > 0){
                 // All four price tiers are kept in fields. The unit price shown is tier 1
                 // converted by aCambio to the currency selected in cmbMoneda.
                 precio1 = producto.getVenta1();
                 precio2 = producto.getVenta2();
                 precio3 = producto.getVenta3();
                 precio4 = producto.getVenta4();
                 txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1,cmbMoneda.getSelectedIndex())));
                 txtDescripcion.setText(productos.getDetalle().trim());
                 txtCantidad.setEnabled(true);
                 btnAgregar.setEnabled(true);
                 btnBorrar.setEnabled(true);
                 // Quantity starts at 0,00 and gets focus, so the cashier must enter an amount
                 // before productoOk will accept the line.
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
        // Same as soloEntero, but the comma is allowed as the decimal separator, matching the
        // "0,00" format used in the fields.
        if ((c!= ',') && (!Character.isDigit(c)) && (c!= KeyEvent.VK_BACK_SPACE) && (c!= KeyEvent.VK_DELETE)){
          getToolkit().beep();
          e.consume();
        }
     }

     /**
      * Checks run in order: code present, then quantity above zero, then item discount not above
      * the line total. The first failure shows a message, moves focus and returns false. For
      * example, discount 50,00 with total 40,00 is rejected.
      */
     private boolean productoOk(){
      boolean resp = true;
      if (!txtCodigo.getText().equals("")){
        if ((!txtCantidad.getText().equals(""))&&(ut.cambNumero(txtCantidad.getText())>0)){
          if (!(ut.cambNumero(txtDescuentoitem.getText())<=ut.cambNumero(txtTotalpar.getText()))){
               resp = false;
               JOptionPane.showMessageDialog(null,"Descuento no puede ser mayor a total!!!");
               txtDescuentoitem.requestFocus();
          }
        }else{
         resp = false;
         JOptionPane.showMessageDialog(null,"Favor introducir cantidad a comprar!!!");
         txtCantidad.requestFocus();
        }
      }else{
         resp = false;
         JOptionPane.showMessageDialog(null,"Favor introducir codigo de producto!!!");
         // With no code there is nothing to fix, so the whole product entry area is reset rather
         // than a single field focused.
         iniprod();
      }
      return resp;
     }

    /**
     * Compares the typed code with each line's product origin code, trimmed and case-insensitive.
     * The loop does not stop early, so it returns the last matching index, or -1 when nothing
     * matches.
     */
    private int yaAgregado(){
      int resp = -1;
      for (int i  = 0;i<listaproducto.size();i++){
        VentadetVO venta = listaproducto.get(i);
        if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())){
            resp = i;
        }
     }
     return resp;
   }



    /**
     * Clears the product entry area back to waiting for a code. The quantity defaults to 1,00, the
     * price is read-only, and the current product is set to null.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        // A wholesale setting of 0 selects price list 0, and any other value selects list 1.
        if (conf.getPc_ventamayorista()==0){
          cmbPrecio.setSelectedIndex(0);
        }else{
          cmbPrecio.setSelectedIndex(1);
        }
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
   }

}
