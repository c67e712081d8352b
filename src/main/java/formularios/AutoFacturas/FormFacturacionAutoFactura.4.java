/*
 * Drives a Swing dialog for entering a self-issued invoice. A client is looked up by cedula, a
 * prior sale can be picked from a combo to preload its product, price, condition and currency, and
 * product lines are collected in a table backed by list state. inicializar resets every list,
 * table row and field to a fresh invoice, takes the next number from cabecerafacturacionlibre, and
 * is the reset point that jButton1 also reaches. Most widgets and the current client are static,
 * so the static pasaCli can fill the form without an instance. Key handlers chain focus on Enter
 * and pass keys on to botonGen, while buttons open modal cash, expense, reprint and return forms
 * for the same user.
 */
package formularios.AutoFacturas;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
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
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;

import View.AbmProducto;
import View.FormArqueo;
import View.FormCajaChica;
import View.FormDevoluciones;
import View.FormGasto;
import View.FormReVenta;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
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

import jdbc.DB;

public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,InterfaceSeguridad, InterfaceRecVenta {
    /**
     * Model shared with tableGrid once tablaPopular binds it; its rows are matched to
     * listaproducto entries by the code in column 0.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines behind the grid; inicializar empties it together with listaproductoModori and
     * listproalterado.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private UsuarioVO usua;
    public static utGen ut = new utGen();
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
    private double intmensual = 0;
    private int tipoventa, tipoventamodi;
    private int vendedor;
    /**
     * Only DEPOSITO starts at 1; OPERACION is set to 1 by inicializar.
     */
    private int usuariov, OPERACION, clienteMod, DEPOSITO = 1;
    private boolean autorizacion = false;
    /**
     * Loaded once when the dialog is built; its pc_empresa, pc_fecventa and pc_ventadirecta values
     * steer panel visibility, default currency, date editing and exit behaviour.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int modPrecio = 0;
    private int numventa;
    /**
     * Static, so the client found by pasaCli or buscaCliente is shared by every instance of the
     * form.
     */
    public static ClienteVO cliente;
    ParametroVO par = DAOParametro.busca();
    private NtoLetras n = new NtoLetras();
    private InteresVO inte;
    private List<DepstockVO> lisstock;
    private int indexStock;
    private boolean targetas = false;

    /**
     * Next invoice number as max(fl_codigo) + 1; on an empty table max is SQL NULL and getInt
     * returns 0 for it, so the first number is 0, and any failure shows the message and also
     * yields 0.
     */
    private int cod() {
        int codigo = 0;
        try {
            DB.conecta();
            String sql = "select max(fl_codigo) + 1 AS cod from cabecerafacturacionlibre ";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("cod");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return (0);
        }
    }

    public void inicializar() {
        // Panel pn1 is shown only for company code 7.
        if (conf.getPc_empresa() == 7) {
            pn1.setVisible(true);
        } else {
            pn1.setVisible(false);
        }
        // Interest settings are read once and kept across later resets.
        if (inte == null) {
            inte = DAOInteres.buscaInt();
        }
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        modPrecio = 0;
        chkTurista.setSelected(false);
        // Exchange-rate labels are refreshed from the shared utGen on every reset.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // The number label, lists and table rows are all cleared before calculaTotal runs further
        // down, and cmbVenta is emptied last so only cargarVentasCombo refills it once a client is
        // chosen.
        lbNumventa.setText(cod() + "");
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCedula.setText("");
        txtCliNombre.setText("");
        // Company 27 starts on the third currency, all others on the first.
        if (conf.getPc_empresa() == 27) {
            cmbMoneda.setSelectedIndex(2);
        } else {
            cmbMoneda.setSelectedIndex(0);
        }
        // the index stays at 0, so the first row is removed until the table is empty
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtNrodocumento.setText("");
        txtTimbrado.setText("");
        txtCodigo.setEnabled(true);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(true);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // The date is editable only when pc_fecventa is 0.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        // The label takes the text after " - " in the selected item, so an item such as "1 -
        // GUARANIES" gives "TOTAL EN GUARANIES"; every currency item must contain that separator.
        String[] mone = ((String) cmbMoneda.getSelectedItem()).split(" - ");
        lbMoneda1Total.setText("TOTAL EN " + mone[1]);
        cmbVenta.removeAllItems();
    }

    /**
     * Static twin of buscaCliente for callers without an instance; a code of 0 or less from
     * buscarClienteReducido means not found and leaves the fields untouched.
     */
    public static void pasaCli(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(codigo);
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCedula.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
            cargarVentasCombo();
        }
    }

    @Override
    public void buscaCliente(String codigo) {
        // Because && binds tighter than ||, a non-null buscacli alone is enough to proceed;
        // otherwise the code must be non-blank after trimming and not "0".
        if (buscacli != null || codigo != null && ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCedula.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                // Clearing buscacli means the next call must again pass a real code.
                buscacli = null;
                cargarVentasCombo();
            }
        }
    }

    private void tablaPopular() {
        // setDataVector with null data and the seven headers yields an empty grid with rebuilt
        // columns, so widths are set afterwards by index in header order.
        tableGrid.setModel(modelotabla);
        String[] temp = new String[7];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANTIDAD";
        temp[3] = "PRECIO UNIT.";
        temp[4] = "EXENTA";
        temp[5] = "IVA5%";
        temp[6] = "IVA10%";
        modelotabla.setDataVector((Object[][]) null, temp);
        // 0 is JTable.AUTO_RESIZE_OFF, keeping the preferred widths below instead of stretching
        // columns to fit.
        tableGrid.setAutoResizeMode(0);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(280);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(20);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(20);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(150);
    }

    private void salir() {
        // Modal, so show blocks until answered; return status 1 is the confirmation.
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir ?");
        dia.show();
        if (dia.getReturnStatus() == 1) {
            try {
                if (usua != null) {
                    // A level 2 user with pc_ventadirecta 0 ends the whole application; everyone
                    // else only closes this dialog.
                    if (usua.getNivel() == 2 && conf.getPc_ventadirecta() == 0) {
                        System.exit(0);
                    } else {
                        dispose();
                    }
                } else {
                    dispose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets through digits plus backspace, carriage return and delete; anything else beeps and is
     * consumed so it never reaches the field.
     */
    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && c != '\b' && c != '\r' && c != '\u007f') {
            getToolkit().beep();
            e.consume();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
        // Acts only when buscaprod holds a non-empty code; that code is cleared after the lookup,
        // so a later call does nothing until a new search fills it.
        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    // Prices come from the first lookup and the description from the second, both
                    // made with the same code; precio1 is shown, the other three are kept in
                    // fields.
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    txtPreciounit.setText(ut.cambDecimal(precio1));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity resets to zero, so productoOk rejects the line until a quantity is
                    // typed.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                } else {
                    // Option 0 of the yes/no confirm is yes, which opens the product editor as the
                    // same user.
                    int x = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto", 0);
                    if (x == 0) {
                        AbmProducto pro = new AbmProducto(null, true);
                        pro.Login(usuariov, true, usua);
                        pro.show();
                    } else {
                        txtCodigo.requestFocus();
                        txtCodigo.selectAll();
                    }
                }
            }
        }
    }

    /**
     * Same filter as soloEntero but also accepts the comma used as decimal separator, and does not
     * accept carriage return.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (c != ',' && !Character.isDigit(c) && c != '\b' && c != '\u007f') {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Checks code, then quantity, then discount; the first failure shows its message, moves focus
     * to the field to correct and returns false. A discount of 150,00 on a line total of 100,00 is
     * rejected, while one equal to the total passes.
     */
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {
            if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0.0) {
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        } else {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            // With no code the product entry fields are reset rather than focused.
            iniprod();
        }
        return resp;
    }
    
     /**
      * Widgets are static so static members such as pasaCli can reach them.
      */
     public static JButton btnAgregar;
    public static JButton btnBorrar;
    public static JButton btnCancelar;
    public static JButton btnGrabar;
    public static JButton btnVerprod;
    public static JCheckBox chkPresupuesto;
    public static JCheckBox chkTurista;
    private static JComboBox cmbDeposito;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbVenta;
    public static JComboBox jComboBox1;
    public static JLabel lbMoneda1Total;
    public static JLabel lbNumventa;
    public static JPanel pn1;
    public static JTable tableGrid;
    public static JTextField txtCantidad;
    public static JLabel txtCdolar;
    public static JTextField txtCedula;
    public static JLabel txtCeuro;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigo;
    public static JLabel txtCpeso;
    public static JLabel txtCreal;
    public static JTextField txtDescripcion;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoitem;
    public static JTextField txtEntrega;
    public static JFormattedTextField txtFecha;
    public static JTextField txtMeses;
    public static JFormattedTextField txtNrodocumento;
    public static JTextField txtNumpresupuesto;
    public static JTextField txtPreciounit;
    public static JLabel txtSubtotal;
    public static JTextField txtTimbrado;
    public static JTextField txtTotalpar;
    /**
     * buscaCliente proceeds whenever buscacli is non-null, buscaProductos only when buscaprod is
     * non-null and holds a code.
     */
    private DlgBuscadorCiente buscacli;
    private DlgBuscadorProducto buscaprod;

    private void txtMesesKeyPressed(java.awt.event.KeyEvent evt) {
       // Key code 10 is Enter; months, then down payment, then the save button form this Enter
       // chain.
       if (evt.getKeyCode() == 10){
           txtEntrega.requestFocus();
       }
    }

    private void txtMesesKeyTyped(java.awt.event.KeyEvent evt) {
       ut.soloEnteros(evt);
    }

    private void txtEntregaKeyTyped(java.awt.event.KeyEvent evt) {
       ut.soloDecimales(evt);
    }

    private void txtMesesFocusLost(java.awt.event.FocusEvent evt) {
        // An empty month count becomes 0 before calculaTotal reads it.
        if (txtMeses.getText().length() == 0)
        {
            txtMeses.setText("0");
        }
        calculaTotal();
    }

    private void txtMesesFocusGained(java.awt.event.FocusEvent evt) {
        txtMeses.selectAll();
    }

    private void txtEntregaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntrega.getText().length() == 0)
        {
            txtEntrega.setText("0,00");
        }
        else{
            // Round-trips the text through cambNumero and cambDecimal so it is stored in the same
            // comma format the rest of the form uses.
            txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega.getText())));
        }
        calculaTotal();
    }

    private void txtEntregaFocusGained(java.awt.event.FocusEvent evt) {
        txtEntrega.selectAll();
    }
    
    private void txtEntregaKeyPressed(java.awt.event.KeyEvent evt) {
       if (evt.getKeyCode() == 10){
            btnGrabar.requestFocus();
        }
    }

    private void txtTotalparActionPerformed(java.awt.event.ActionEvent evt) 
    {
            
    }                                            

    private void tableGridKeyPressed(java.awt.event.KeyEvent evt)
    {
      // 118 is F7, which unlocks the item discount field.
      if (evt.getKeyCode() == 118){
            txtDescuentoitem.setEnabled(true);
    	    txtDescuentoitem.requestFocus();
        }
        
        // Enter returns to the code field and is consumed so the table does not also move its
        // selection down a row.
        if (evt.getKeyCode() == 10)
        {
            txtCodigo.requestFocus();
        } 
        if (evt.getKeyCode() == 10) { 
            evt.consume(); 
            
        } 
        
        // Every key, including those handled above, is passed on to botonGen.
        botonGen(evt);
    }

    private void btnCacajaActionPerformed(java.awt.event.ActionEvent evt) 
    {
        // Modal forms opened from here receive the same user number and user object; show blocks
        // until they close.
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true,usua);
        c.show();    
    }

    private void btnCacajaKeyPressed(KeyEvent e) 
    {
        botonGen(e);    
    }

    private void btnCcajaActionPerformed(java.awt.event.ActionEvent evt) 
    {
     
        FormArqueo a = new FormArqueo(null, true);
        a.Login(usuariov, true,usua);
        a.show();
    }

    private void btnCcajaKeyPressed(KeyEvent e) 
    {
      botonGen(e);    
    }

    private void btnRimpresionActionPerformed(java.awt.event.ActionEvent evt) 
    {
       
        FormReVenta r = new FormReVenta(null,true);
        r.Login(usuariov, true,usua);
        r.show();
    }

    private void btnRimpresionKeyPressed(KeyEvent e) 
    {
      botonGen(e);
    }

    private void btnRimpresionKeyTyped(KeyEvent e) 
    {
        
    }

    private void btnGastoActionPerformed(java.awt.event.ActionEvent evt) 
    {
       
        FormGasto g = new FormGasto(null,true);
        g.Login(usuariov, true,usua);
        g.show();
    }

    private void btnGastoKeyPressed(KeyEvent e) 
    {
      botonGen(e);
    }

    private void btnGastoKeyTyped(KeyEvent e) 
    {
        
    }

    private void txtStockActionPerformed(ActionEvent e) 
    {
        
    }

    private void txtPreciounitFocusLost(FocusEvent e) 
    {
         if(txtPreciounit.getText().length()==0){
            txtPreciounit.setText("0,00");
       }else{
           txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
       }
    }
    
    private void txtPreciounitActionPerformed(java.awt.event.ActionEvent evt)                                                 
    {                                                  
    }                                                

    private void txtPreciounitKeyPressed(KeyEvent e) 
    {
         // Enter in the price field adds the line through btnAgregar's own action.
         if (e.getKeyCode() == 10){
            btnAgregar.doClick();
        }
    }

    private void btnUltmodActionPerformed(java.awt.event.ActionEvent evt) 
    {                                             
     if (modelotabla.getRowCount() > 0) {
            try {
                // Without table focus the last row is selected, so the action applies to the last
                // line entered.
                if (!tableGrid.isFocusOwner()) {
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false, false);
                }
                int r = tableGrid.getSelectedRow();
                int i = 0;
               
                // Finds the list entry whose codorigen matches column 0 of the selected row; with
                // duplicates the last match wins, and with no match index 0 is used.
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }

                // Turns the stored discount amount back into a percentage of the line: discount
                // 5000 on price 10000 times quantity 2 gives 5000 * 100 / 20000 = 25.
                double porcent = (listaproducto.get(i).getDescuentoitem() * 100)/(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                
                // "+" goes into the code field while the percentage goes into the discount field.
                txtCodigo.setText("+");
                txtCodigo.requestFocus();
                txtDescuentoitem.setEnabled(true);
                txtDescuentoitem.setText(ut.cambDecimal(porcent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }   
    }  

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) 
    {
      // A fresh utGen replaces the shared static one before inicializar reads exchange rates from
      // it.
      ut = new utGen();
      inicializar();
    }

    private void btnDevolucionActionPerformed(ActionEvent e) 
    {
        
        FormDevoluciones dv = new FormDevoluciones(null, true);
        dv.Login(usuariov, true, usua);
        dv.show();
    }
    private void btnDevolucionKeyPressed(KeyEvent e) 
    {
        
    }

    private void btnDevolucionKeyTyped(KeyEvent e) 
    {
     
    }

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) 
    {                                          
        if (evt.getKeyCode() == 10){
            txtDescripcion.nextFocus();
        }
    }                                         

    private void formWindowOpened(java.awt.event.WindowEvent evt) 
    {                                  
       txtCedula.requestFocus();
    }                                 

    private void txtNrodocumentoKeyPressed(java.awt.event.KeyEvent evt)
    {
           // Enter chain for the header: document number, timbrado, jComboBox1, then the deposit
           // combo.
           if (evt.getKeyCode() == 10){
        txtTimbrado.requestFocus();
    }
        botonGen(evt);
    }                                         

    /**
     * Same label rule as in inicializar, applied whenever the currency combo loses focus.
     */
    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {                                    
            String[]mone = ((String)cmbMoneda.getSelectedItem()).split(" - ");
            lbMoneda1Total.setText("TOTAL EN " + mone[1]);
    }                                   

    private void cmbVentaActionPerformed(java.awt.event.ActionEvent evt)   
    {                                             
       
    }                                            

    private void cmbVentaKeyPressed(java.awt.event.KeyEvent evt) 
    {                                    
        // Nothing happens, not even botonGen, while the first entry is selected.
        if (cmbVenta.getSelectedIndex() > 0)
        {
            if (evt.getKeyCode() == 10) {

                    // Items must hold seven " - " separated parts: sale number, date, condition,
                    // invoice, company, price and currency.
                    String[] datos = cmbVenta.getSelectedItem().toString().trim().split(" - ");
                    
                    int nroventa = Integer.parseInt(datos[0]);
                    String fecha = datos[1];
                    String condicion = datos[2];
                    String factura = datos[3];
                    String empresa = datos[4];
                    double precio = ut.cambNumero(datos[5]);
                    String moneda = datos[6];
                    
                    // CONTADO selects the first condition entry, any other text the second.
                    if (condicion.trim().equals("CONTADO"))
                    {
                        jComboBox1.setSelectedIndex(0);
                    }
                    else{
                        jComboBox1.setSelectedIndex(1);
                    }
                    // Starts empty, so with no matching detail row the code field is cleared
                    // before buscaProcodigo runs.
                    String chasis = "";   
                    try
                    {
                        DB.conecta();
                        // Takes the product code of the first non-deleted detail row of that sale
                        // as the chassis value.
                        String sql = "SELECT trim(det_codprod) as chasis FROM ventadet where det_borrado = 0 and det_nro = "+nroventa;
                        DB.executeSQLQuery(sql);
                        if (DB.resultset.next()) {
                               chasis = DB.resultset.getString("chasis");
                        }
                        DB.desconecta();
                    }
                    catch(Exception e)
                    {
                     e.printStackTrace();   
                    }
                    
                    txtCodigo.setText(chasis);
                    buscaProcodigo();
                    
                    // The price from the combo replaces whatever buscaProcodigo put in the field
                    // and stays editable.
                    txtPreciounit.setText(datos[5]);
                    txtPreciounit.setEditable(true);   
                    
                    // GUARANIES selects the first currency, anything else the second.
                    if(moneda.equals("GUARANIES"))
                    {
                        cmbMoneda.setSelectedIndex(0);
                    }
                    else{
                        cmbMoneda.setSelectedIndex(1);
                    }
            }

     botonGen(evt);
            
        }
        
    }                                   

    private void cmbMonedaItemStateChanged(ItemEvent e) 
    {
// Only the first two currencies set this label; other indexes keep the previous text.
if (cmbMoneda.getSelectedIndex() == 0) {
            lbMoneda1Total.setText("TOTAL GUARANIES: ");
        }if (cmbMoneda.getSelectedIndex() == 1) {
            lbMoneda1Total.setText("TOTAL DOLARES: ");
        }
    }

    private void cmbDepositoItemStateChanged(ItemEvent arg0) 
    {                
       
    }  

    private void cmbDepositoActionPerformed(ActionEvent e) 
    {
           
    }

    private void cmbDepositoKeyPressed(KeyEvent e) 
    {
        if (e.getKeyCode() == 10)
        {
            
        }
            botonGen(e);
    }                                         

    private void txtTimbradoKeyPressed(java.awt.event.KeyEvent evt) 
    {                                       
      if (evt.getKeyCode() == 10){
        jComboBox1.requestFocus();
    }    
    botonGen(evt);    
    }                                      

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt)                                     
    {                                    
      if (evt.getKeyCode() == 10){
        cmbDeposito.requestFocus();
    }           
      
      botonGen(evt);
    } 
     
     /**
      * Standalone entry point: builds the dialog without owner and non-modal on the event thread,
      * and exits the JVM when its window closes.
      */
     public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormFacturacionAutoFactura d = new FormFacturacionAutoFactura(null, false);
                d.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }

}
