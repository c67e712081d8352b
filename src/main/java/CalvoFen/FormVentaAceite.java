/*
 * Builds the sales dialog used to ring up a ticket. It holds a customer field, a product code with
 * a price list and quantity, item and overall discounts, a line-item table, VAT and total labels
 * in guaraníes and four other currencies, the last change given, and a bar of cash and admin
 * buttons. Every widget is a field that stays null until initComponents constructs it, sets its
 * text and defaults, and places it at fixed pixels with NetBeans AbsoluteLayout. Each listener is
 * an anonymous adapter that only forwards its event to a named handler method of this class, so
 * all behaviour lives in those handlers.
 */
package CalvoFen;

import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.DialogoAviso;
import Util.TableModel;
import Util.utGen;
import View.FormAutorizacion;
import View.FormBusprodVenta;
import View.FormCobroVenta;
import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Model.ParametroVO;
import Model.VentacabVO;
import View.FomInsertNumdev;
import View.FormAdelantoSuper;
import View.FormAjusteStockDirecto;
import View.FormArqueo;
import View.FormArqueoSuper;
import View.FormCajaChica;
import View.FormCobroCred;
import View.FormDesgloseSuper;
import View.FormGasto;
import View.FormPagocompracaja;
import View.FormPagosalariocaja;
import View.FormReVenta;
import View.FormVerificasenasuperususario;
import formularios.DlgBuscadorProducto;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.CotizacionVO;
import Model.DetticketsVO;
import Model.UnidadVO;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import View.FormEtiquetaEnvio;
import javax.swing.JDialog;
import jdbc.DB;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.TargetaVO;
import java.sql.ResultSet;
import Controler.DAOTipoCantidad;
import Model.TipoCantidadVO;
import Util.ImprimirLegal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.NumberFormat;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.NtoLetras;

/**
 * Implementing these six Util interfaces lets this dialog be passed wherever those types are
 * expected; initComponents calls none of their methods and wires only Swing listeners.
 */
public class FormVentaAceite extends javax.swing.JDialog implements InterfaceClientes,
InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion{
    /**
     * Built disabled in initComponents, so clicks, focus and keys reach none of its handlers until
     * setEnabled(true) is called on it.
     */
    private JButton btnAgregar;
    private JButton btnBorrar;
    /**
     * btnCacaja ("Ca. Chica") and btnCcaja ("C. Caja") differ by one letter but are separate
     * buttons with separate handlers.
     */
    private JButton btnCacaja;
    /**
     * btnCancelar is the "F1 Cancelar" button in the bottom bar; btnCancelarprod is the "F6
     * Cancelar" button in the product row, and each has its own handler.
     */
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCcaja;
    private JButton btnCobrar;
    private JButton btnDescuento;
    private JButton btnDevolucion;
    private JButton btnEspera;
    /**
     * Despite its name, this button is labelled "ULTIMO COD" and has the mnemonic 'v'; nothing in
     * initComponents binds the F7 key to it.
     */
    private JButton btnF7;
    private JButton btnGasto;
    private JButton btnGrabar;
    private JButton btnRimpresion;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    /**
     * No listener is attached to this check box, so toggling it calls no handler; its state is
     * kept only in the check box itself.
     */
    private JCheckBox chkPedido;
    /**
     * When selected, every line's tax rate is treated as 0, so the whole line total goes into the
     * exempt column on every printout.
     */
    private JCheckBox chkTurista;
    /**
     * Has five fixed entries whose index is the leading number minus one, e.g. index 0 is "1 -
     * GUARANI" and index 4 is "5 - EURO". Code that reads getSelectedIndex depends on this order.
     */
    private JComboBox cmbMoneda;
    /**
     * Has four fixed entries, from index 0 "PRECIO MIN." to index 3 "PRECIO CREDITO."; reordering
     * the array changes which index each price label has.
     */
    private JComboBox cmbPrecio;
    /**
     * jButton1 to jButton4 show only flag icons and get no listener, so clicking them calls
     * nothing.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButtonAdelanto;
    private JButton jButtonAjuste;
    private JButton jButtonDesglose;
    private JButton jButtonPagocompra;
    private JButton jButtonPagosalario;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    /**
     * lbExenta, lbIva5 and lbIva10 sit under the EXENTA, IVA 5% and IVA 10% headings and start at
     * "0", while the currency totals start at "0,00".
     */
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    /**
     * Large navy label beside the "TICKET N°" heading; it starts with no text.
     */
    private JLabel lbNumventa;
    /**
     * The four foreign totals sit in jPanel3 on fixed rows: dolar at y=40, real at 70, peso at 100
     * and euro at 130. These are the same rows as the matching flag button and quote label.
     */
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * The "ULTIMO VUELTO" column uses the same four rows at x=570, and lbVueltoguarani sits
     * separately in the bottom bar.
     */
    private JLabel lbVueltodolar;
    private JLabel lbVueltoeuro;
    private JLabel lbVueltoguarani;
    private JLabel lbVueltopeso;
    private JLabel lbVueltoreal;
    /**
     * Line-item grid. It starts with a placeholder four-column model and gets key presses through
     * tableGridKeyPressed.
     */
    private JTable tableGrid;
    /**
     * Starts at "1,00". Like every numeric default on this form, it uses a comma as the decimal
     * separator.
     */
    private JTextField txtCantidad;
    /**
     * txtCdolar, txtCreal, txtCpeso and txtCeuro are JLabels despite the txt prefix. The user
     * cannot type into them, and their text changes only through setText.
     */
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JTextField txtDescripcion;
    /**
     * txtDescuento and txtDescuentoitem start disabled. A disabled field cannot take focus, so
     * their focus and key handlers run only after they are enabled.
     */
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    /**
     * The only field built from a MaskFormatter, so it is the only one whose construction can
     * raise the checked ParseException handled in initComponents.
     */
    private JFormattedTextField txtFecha;
    /**
     * Not editable, but it stays focusable, so its focus and key handlers still run even though
     * typing cannot change its text.
     */
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    /**
     * A JLabel despite its name; it shows the value beside the "SUB-TOTAL" heading.
     */
    private JLabel txtSubtotal;
    /**
     * txtTcantidad and txtSubcantidad are read-only and have no listeners; only setText changes
     * what they show.
     */
    private JTextField txtTcantidad;
    /**
     * Read-only "TOTAL PARCIAL" field that still forwards focus gains to txtTotalparFocusGained.
     */
    private JTextField txtTotalpar;
    
    public FormVentaAceite(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        this.setResizable(false);
    }

    /** Builds the sale form: its components, their layout and their listeners. */
    private void initComponents() {                          
        // Components are constructed first and configured later. This block builds the ones
        // created outside the try below, so they exist whatever happens there.
        jPanel1 = new javax.swing.JPanel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbNumventa = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        txtPreciounit = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        btnVerprod = new javax.swing.JButton();
        cmbPrecio = new javax.swing.JComboBox();
        jLabel18 = new javax.swing.JLabel();
        txtTotalpar = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        btnAgregar = new javax.swing.JButton();
        btnCancelarprod = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableGrid = new javax.swing.JTable();
        lbExenta = new javax.swing.JLabel();
        lbIva5 = new javax.swing.JLabel();
        lbIva10 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbTotaliva = new javax.swing.JLabel();
        btnDescuento = new javax.swing.JButton();
        txtDescuento = new javax.swing.JTextField();
        lbItems = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        lbTotaleuro = new javax.swing.JLabel();
        lbTotalpeso = new javax.swing.JLabel();
        lbTotaldolar = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        lbTotalreal = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel8 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        txtCdolar = new javax.swing.JLabel();
        txtCreal = new javax.swing.JLabel();
        txtCpeso = new javax.swing.JLabel();
        txtCeuro = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        lbVueltodolar = new javax.swing.JLabel();
        lbVueltoreal = new javax.swing.JLabel();
        lbVueltopeso = new javax.swing.JLabel();
        lbVueltoeuro = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
      //fecha
        MaskFormatter mascara;
        
        // The try exists because the MaskFormatter constructor declares ParseException. Every
        // construction and configuration step down to the catch shares this block.
        try {
            // In MaskFormatter, '#' accepts exactly one digit and other characters are fixed
            // literals. The field therefore holds two digits, a slash, two digits, a slash and
            // four digits.
            mascara = new MaskFormatter ("##/##/####");
            // The field is created here, but its editability, listeners and placement are set
            // after the catch, so that code runs outside the try.
            txtFecha = new JFormattedTextField (mascara);
            
            
        	
            // These constructions follow the mask inside the same try. They run only once the mask
            // has been built.
            btnBorrar = new javax.swing.JButton();
            jLabel27 = new javax.swing.JLabel();
            txtTcantidad = new javax.swing.JTextField();
            jLabel30 = new javax.swing.JLabel();
            txtDescuentoitem = new javax.swing.JTextField();
            jLabel31 = new javax.swing.JLabel();
            jLabel33 = new javax.swing.JLabel();
            txtSubcantidad = new javax.swing.JTextField();
            jLabel1 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            jLabel22 = new javax.swing.JLabel();
            lbTotalguarani = new javax.swing.JLabel();
            jLabel10 = new javax.swing.JLabel();
            txtSubtotal = new javax.swing.JLabel();
            chkTurista = new javax.swing.JCheckBox();
            btnGasto = new javax.swing.JButton();
            btnRimpresion = new javax.swing.JButton();
            btnCcaja = new javax.swing.JButton();
            btnCacaja = new javax.swing.JButton();
            chkPedido = new javax.swing.JCheckBox();
            jPanel2 = new javax.swing.JPanel();
            btnSalir = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnDevolucion = new javax.swing.JButton();
            btnEspera = new javax.swing.JButton();
            jButton5 = new javax.swing.JButton();
            lbVueltoguarani = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            btnF7 = new javax.swing.JButton();
            btnCobrar = new javax.swing.JButton();
            jButtonAdelanto = new javax.swing.JButton();
            jButtonAjuste = new javax.swing.JButton();
            jButtonDesglose = new javax.swing.JButton();
            jButtonPagosalario = new javax.swing.JButton();
            jButtonPagocompra = new javax.swing.JButton();

            // With DO_NOTHING_ON_CLOSE, the window's close box neither hides nor disposes the
            // dialog. windowClosing still fires, so formWindowClosing alone decides what happens.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("EJEMPLO COMERCIAL");
            // windowOpened fires once, on the first show. windowActivated fires every time the
            // dialog becomes the active window again, and windowClosing fires on each close
            // request.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowActivated(java.awt.event.WindowEvent evt) {
                    formWindowActivated(evt);
                }
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // Under AbsoluteLayout, each add takes AbsoluteConstraints(x, y, width, height) in
            // pixels from the container's top-left corner. A width or height of -1 means the
            // component's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // jPanel1 holds everything except the bottom button bar (jPanel2), and its children
            // are positioned in its own coordinates.
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // In java.awt.Font the second argument is the style (0 plain, 1 bold) and the third is
            // the point size.
            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            // A JComboBox fires actionPerformed both on a user choice and when the selection is
            // set from code. A setSelectedIndex call therefore also reaches
            // cmbMonedaActionPerformed.
            cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            // Focus and key events go to separate handlers, so the combo reacts to entering it and
            // to keys such as Enter independently of selection changes.
            cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    cmbMonedaFocusGained(evt);
                }
            });
            cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 105, 20));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 50, 20));

            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel29.setText("C.I.N° CLIENTE");
            jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 100, -1));

            // The customer code is centered and starts as "0", so the field is never empty when
            // the dialog first shows.
            txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtCodCliente.setText("0");
            txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }
            });
            // keyPressed gets every key, including Enter and the F keys, with its key code.
            // keyTyped gets only keys that produce a character, and consuming that event stops the
            // character from being inserted.
            txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 40, 100, 20));

            // "F2" appears only in the text. The keyboard reaches this button's logic through
            // btnVercliKeyPressed, and no F2 binding is made here.
            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnVercli.setText("F2 VER");
            btnVercli.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVercliActionPerformed(evt);
                }
            });
            btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVercliKeyPressed(evt);
                }
            });
            jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 40, 70, 20));

            // Read-only. The customer name is shown through setText, not typed.
            txtCliNombre.setEditable(false);
            jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, 250, 20));

            jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel28.setText("NOMBRE/S DEL CLIENTE");
            jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 120, -1));

            // A JLabel is non-opaque by default. Without setOpaque(true) below, this green
            // background and the black line border frame would show no fill.
            jLabel2.setBackground(new java.awt.Color(51, 204, 0));
            jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("TICKET N°");
            jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 10, 130, 20));

            // Gray fill, 24-point bold navy text, centered in a 130 by 30 box under the "TICKET
            // N°" heading.
            lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24));
            lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
            lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 30, 130, 30));
            // Full-width separator at y=70 that divides the customer and ticket row from the
            // product row.
            jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 990, 10));

            // Starts at "0,00" and is placed at the far right under "PRECIO UNIT.", next to the
            // price list combo.
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPreciounit.setText("0,00");
            txtPreciounit.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPreciounitFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPreciounitFocusLost(evt);
                }
            });
            // Key presses and typed characters go to separate handlers, the same split as the
            // customer code field.
            txtPreciounit.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPreciounitKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPreciounitKeyTyped(evt);
                }
            });
            jPanel1.add(txtPreciounit, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 100, 110, 20));

            jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel13.setText("CODIGO DEL PRODUCTO");
            jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

            txtDescripcion.setEditable(false);
            txtDescripcion.setFont(new java.awt.Font("Tahoma", 1, 12));
            jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 280, 20));

            // Bold 24-point Ubuntu text. If that font is not installed, the JDK substitutes a
            // default family and the 260 by 30 box keeps its size.
            txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 24));
            txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Non-opaque, so the field paints no background and the panel behind it shows through.
            txtCodigo.setOpaque(false);
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // Three key hooks are set here. keyPressed and keyTyped run before the text component
            // inserts the character, while keyReleased runs after it, so txtCodigoKeyReleased sees
            // the text including the latest keystroke.
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 260, 30));

            jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel16.setText("PRECIOS");
            jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 80, -1, -1));

            jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel19.setText("DESCRIPCION DEL PRODUCTO");
            jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, -1, -1));

            // "F3" appears only in the text. The keyboard path is btnVerprodKeyPressed.
            btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnVerprod.setText("F3 VER");
            btnVerprod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVerprodActionPerformed(evt);
                }
            });
            btnVerprod.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVerprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 77, 80, 20));

            // Price list choices. Its ActionListener also fires when the selection is set from
            // code, just like cmbMoneda.
            cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "PRECIO MIN.", "PRECIO BASE","PRECIO MAY.", "PRECIO CREDITO." }));
            cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbPrecioActionPerformed(evt);
                }
            });
            cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbPrecioKeyPressed(evt);
                }
            });
            jPanel1.add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 100, 110, 20));

            jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel18.setText("T.  CANT.");
            jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 80, -1, -1));

            // Read-only total for the current line, starting at "0,00". It sits under "TOTAL
            // PARCIAL" at 230,120.
            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtTotalparFocusGained(evt);
                }
            });
            jPanel1.add(txtTotalpar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 140, 110, 20));

            jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel20.setText("PRECIO UNIT.");
            jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 80, -1, -1));

            txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 12));
            txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Starts at one unit, written "1,00" with a comma decimal.
            txtCantidad.setText("1,00");
            // A JTextField fires actionPerformed when Enter is pressed. Key listeners run before
            // key bindings, so if txtCantidadKeyPressed consumes Enter, txtCantidadActionPerformed
            // is not called.
            txtCantidad.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtCantidadActionPerformed(evt);
                }
            });
            // Both entering and leaving the quantity field are hooked, so txtCantidadFocusLost
            // also runs when the user clicks elsewhere without pressing Enter.
            txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }
            });
            jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(565, 100, 90, 20));

            jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel21.setText("FECHA DE EMISION");
            jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 20, -1, -1));

            btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnAgregar.setText("F9 Agregar");
            // A disabled button also cannot become the focus owner. btnAgregarFocusGained and
            // btnAgregarKeyPressed stay silent until it is enabled.
            btnAgregar.setEnabled(false);
            btnAgregar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnAgregarActionPerformed(evt);
                }
            });
            btnAgregar.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    btnAgregarFocusGained(evt);
                }
            });
            btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnAgregarKeyPressed(evt);
                }
            });
            jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 140, -1, 20));

            // "F6 Cancelar " keeps its trailing space, and the button is placed at 890,140 with a
            // fixed 90-pixel width.
            btnCancelarprod.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnCancelarprod.setText("F6 Cancelar ");
            btnCancelarprod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCancelarprodActionPerformed(evt);
                }
            });
            btnCancelarprod.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCancelarprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnCancelarprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 140, 90, 20));

            // Rows are drawn in bold 18-point Ubuntu.
            tableGrid.setFont(new java.awt.Font("Ubuntu", 1, 18));
            // The initial model has four empty rows under the headings "Title 1" to "Title 4".
            // DefaultTableModel reports every cell as editable, so double-clicking a cell opens an
            // editor while this model is in place.
            tableGrid.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
            ));
            // This listener runs before JTable's own bindings for Enter, Tab and the arrow keys.
            // Those bindings still act unless tableGridKeyPressed consumes the event.
            tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tableGridKeyPressed(evt);
                }
            });
            // A JTable shows its column header automatically only inside a JScrollPane. Putting it
            // in the viewport also adds scrolling once rows exceed the 200-pixel height.
            jScrollPane1.setViewportView(tableGrid);
            
            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 990, 200));

            // All total labels share the light blue (153, 204, 255) fill and right alignment, so
            // the digits line up on the right edge. setOpaque(true) is what makes the fill
            // visible.
            lbExenta.setBackground(new java.awt.Color(153, 204, 255));
            lbExenta.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbExenta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbExenta.setText("0");
            lbExenta.setOpaque(true);
            jPanel1.add(lbExenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 390, 121, 20));

            lbIva5.setBackground(new java.awt.Color(153, 204, 255));
            lbIva5.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbIva5.setText("0");
            lbIva5.setOpaque(true);
            jPanel1.add(lbIva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 390, 121, 20));

            lbIva10.setBackground(new java.awt.Color(153, 204, 255));
            lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbIva10.setText("0");
            lbIva10.setOpaque(true);
            jPanel1.add(lbIva10, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 390, 121, 20));

            // "SUB-TOTAL" at 760,450 pairs with txtSubtotal at 880,450 on the same row.
            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel5.setText("SUB-TOTAL");
            jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 450, -1, 20));

            // Paired with the "TOTAL IVA" heading (jLabel10) at 760,420, one row above the
            // subtotal.
            lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbTotaliva.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaliva.setText("0");
            lbTotaliva.setOpaque(true);
            jPanel1.add(lbTotaliva, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 420, 121, 20));

            // "F4" appears only in the text; the keyboard path is btnDescuentoKeyPressed. The
            // button sits beside txtDescuento on row y=480.
            btnDescuento.setText(" F4 Descuento");
            btnDescuento.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnDescuentoActionPerformed(evt);
                }
            });
            btnDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(btnDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 480, -1, 20));

            txtDescuento.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtDescuento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtDescuento.setText("0,00");
            // Disabled at start, so txtDescuentoFocusGained cannot run until the field is enabled.
            txtDescuento.setEnabled(false);
            txtDescuento.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDescuentoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtDescuentoFocusLost(evt);
                }
            });
            // Registration order does not matter here, because keyTyped and keyPressed are
            // separate event types that each reach only their own handler.
            txtDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyTyped(evt);
                }
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 480, 120, 20));

            // Shown beside the "ITEM(S)" heading at 290,390, on the same row as the three VAT
            // labels.
            lbItems.setBackground(new java.awt.Color(153, 204, 255));
            lbItems.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 390, 121, 20));

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, -1, 20));

            // A titled border with an empty title draws only the frame, with no caption text.
            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Inside jPanel3, x=210 is the row-label column for the totals, x=370 the totals,
            // x=570 the change and x=10 the flags.
            jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel24.setText("TOTAL PESO ARG.");
            jPanel3.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

            jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel25.setText("TOTAL EURO");
            jPanel3.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

            lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaleuro.setText("0,00");
            lbTotaleuro.setOpaque(true);
            jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

            lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotalpeso.setText("0,00");
            lbTotalpeso.setOpaque(true);
            jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

            lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaldolar.setText("0,00");
            lbTotaldolar.setOpaque(true);
            jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

            jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel23.setText("TOTAL DOLAR");
            jPanel3.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

            lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

            jLabel32.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel32.setText("TOTAL REAL");
            jPanel3.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

            // Vertical rule at x=520 that separates the totals column from the "ULTIMO VUELTO"
            // column. jSeparator3 at x=190 separates the quotes from the totals.
            jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 20, 140));

            // Red 15-point heading above the flag and quote column.
            jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel8.setForeground(new java.awt.Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            // A resource name with a leading slash is resolved from the classpath root, not from
            // the CalvoFen package. The GIF must be at /graficos on the classpath.
            jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); 
            jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

            jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
            jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

            jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
            jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

            // The resource name contains a space, which getResource accepts as part of the file
            // name.
            jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

            // The red quote labels sit at x=70, one per flag row, using the same y values as the
            // totals and change columns.
            txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15));
            txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
            txtCdolar.setText("jLabel10");
            jPanel3.add(txtCdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, -1, -1));

            txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15));
            txtCreal.setForeground(new java.awt.Color(255, 0, 0));
            txtCreal.setText("jLabel11");
            jPanel3.add(txtCreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

            txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15));
            txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
            txtCpeso.setText("jLabel12");
            jPanel3.add(txtCpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

            txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15));
            txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
            txtCeuro.setText("jLabel14");
            jPanel3.add(txtCeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

            jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
            jPanel3.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

            // Change labels start at "0,00" and share the fill and right alignment of the totals,
            // so the two columns line up row by row.
            lbVueltodolar.setBackground(new java.awt.Color(153, 204, 255));
            lbVueltodolar.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbVueltodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbVueltodolar.setText("0,00");
            lbVueltodolar.setOpaque(true);
            jPanel3.add(lbVueltodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 40, 140, 20));

            lbVueltoreal.setBackground(new java.awt.Color(153, 204, 255));
            lbVueltoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbVueltoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbVueltoreal.setText("0,00");
            lbVueltoreal.setOpaque(true);
            jPanel3.add(lbVueltoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 70, 140, 20));

            lbVueltopeso.setBackground(new java.awt.Color(153, 204, 255));
            lbVueltopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbVueltopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbVueltopeso.setText("0,00");
            lbVueltopeso.setOpaque(true);
            jPanel3.add(lbVueltopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 140, 20));

            lbVueltoeuro.setBackground(new java.awt.Color(153, 204, 255));
            lbVueltoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbVueltoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbVueltoeuro.setText("0,00");
            lbVueltoeuro.setOpaque(true);
            jPanel3.add(lbVueltoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 130, 140, 20));

            // Letter-spaced headings over the totals column (x=310) and the change column (x=580).
            jLabel11.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel11.setText("T O T A L E S");
            jPanel3.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

            jLabel12.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel12.setText("ULTIMO VUELTO");
            jPanel3.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 10, -1, -1));

            // jPanel3 spans y=420 to 580 inside jPanel1. Its bottom edge lies six pixels above the
            // bottom bar, which the content pane places at y=586.
            jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 420, 740, 160));

        }catch (Exception exc) {
            // errors while building these components are ignored
        }       
        //fecha
         txtFecha.setEditable(false);
         // The field was made non-editable on the line above, yet it stays focusable, so
         // txtFechaFocusLost and txtFechaKeyPressed still run. These lines depend on txtFecha
         // having been created inside the try.
         txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
         txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
           public void focusLost(java.awt.event.FocusEvent evt) {
              txtFechaFocusLost(evt);
           }
         });
         txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
           public void keyPressed(java.awt.event.KeyEvent evt) {
              txtFechaKeyPressed(evt);
           }
         });
         // Placed at 600,40 under the "FECHA DE EMISION" heading, at its preferred height.
         jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 40, 130, -1));
        
        // "F10 Eliminar" sits at 800,140, between "F9 Agregar" at 710 and "F6 Cancelar" at 890 on
        // the same row.
        btnBorrar.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnBorrar.setText("F10 Eliminar");
            btnBorrar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBorrarActionPerformed(evt);
                }
            });
            btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnBorrarKeyPressed(evt);
                }
            });
            jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 140, -1, 20));

            // "CANT." heads the quantity field at 565,100, and "T. CANT." heads the read-only
            // txtTcantidad at 660,100.
            jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel27.setText("CANT.");
            jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 80, -1, -1));

            // Read-only with no listeners, so its content changes only through setText.
            txtTcantidad.setEditable(false);
            jPanel1.add(txtTcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 100, 80, 20));

            jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel30.setText("TOTAL PARCIAL");
            jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 120, -1, -1));

            txtDescuentoitem.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtDescuentoitem.setText("0,00");
            // Starts disabled at "0,00". A disabled field cannot be focused, so its four handlers
            // stay idle until it is enabled.
            txtDescuentoitem.setEnabled(false);
            txtDescuentoitem.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDescuentoitemFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtDescuentoitemFocusLost(evt);
                }
            });
            txtDescuentoitem.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDescuentoitemKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDescuentoitemKeyTyped(evt);
                }
            });
            // Under the "DESCUENTO" heading at 30,120; "D. CANTIDAD" and txtSubcantidad follow at
            // x=120.
            jPanel1.add(txtDescuentoitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 100, 20));

            jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel31.setText("DESCUENTO");
            jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 120, -1, -1));

            jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel33.setText("D. CANTIDAD");
            jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 120, -1, -1));

            // Read-only with no listeners, placed beside the item discount field on row y=140.
            txtSubcantidad.setEditable(false);
            jPanel1.add(txtSubcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 100, 20));

            // The EXENTA, IVA 5% and IVA 10% headings share x with lbExenta, lbIva5 and lbIva10 at
            // 620, 750 and 880, one row above them.
            jLabel1.setText("EXENTA");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 370, -1, -1));

            jLabel3.setText("IVA 5%");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 370, -1, -1));

            jLabel7.setText("IVA 10%");
            jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, -1, -1));

            // The guaraní total uses 36-point bold text in a 240 by 40 box at 760,540, the largest
            // value on the form.
            jLabel22.setFont(new java.awt.Font("Tahoma", 1, 18));
            jLabel22.setText("TOTAL GUARANIES");
            jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 510, 200, -1));

            lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 36));
            lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotalguarani.setText("0,00");
            lbTotalguarani.setOpaque(true);
            jPanel1.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 540, 240, 40));

            jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel10.setText("TOTAL IVA");
            jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 420, -1, 20));

            // Its fill (145, 203, 219) is a different blue from the (153, 204, 255) used by the
            // other total labels.
            txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
            txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14));
            txtSubtotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            txtSubtotal.setText("0");
            txtSubtotal.setOpaque(true);
            jPanel1.add(txtSubtotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 450, 120, 20));

            // A JCheckBox fires actionPerformed after its selected state has toggled. isSelected
            // inside chkTuristaActionPerformed therefore already returns the new state.
            chkTurista.setText("TURISTA");
            chkTurista.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkTuristaActionPerformed(evt);
                }
            });
            jPanel1.add(chkTurista, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 80, 20));

            // The four purple buttons share the same colours and bold font and sit on row y=140 at
            // x=350, 430, 540 and 620.
            btnGasto.setBackground(new java.awt.Color(204, 51, 255));
            btnGasto.setFont(new java.awt.Font("Tahoma", 1, 11));
            btnGasto.setForeground(new java.awt.Color(255, 255, 255));
            btnGasto.setText("Gastos");
            btnGasto.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnGastoActionPerformed(evt);
                }
            });
            // Like the other paired hooks, keyPressed gets the key code and keyTyped gets only
            // character-producing keys.
            btnGasto.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnGastoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    btnGastoKeyTyped(evt);
                }
            });
            jPanel1.add(btnGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 140, -1, 20));

            btnRimpresion.setBackground(new java.awt.Color(204, 51, 255));
            btnRimpresion.setFont(new java.awt.Font("Tahoma", 1, 11));
            btnRimpresion.setForeground(new java.awt.Color(255, 255, 255));
            btnRimpresion.setText("R. Impresion");
            btnRimpresion.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnRimpresionActionPerformed(evt);
                }
            });
            btnRimpresion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnRimpresionKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    btnRimpresionKeyTyped(evt);
                }
            });
            jPanel1.add(btnRimpresion, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 140, -1, 20));

            btnCcaja.setBackground(new java.awt.Color(204, 51, 255));
            btnCcaja.setFont(new java.awt.Font("Tahoma", 1, 11));
            btnCcaja.setForeground(new java.awt.Color(255, 255, 255));
            btnCcaja.setText("C. Caja");
            btnCcaja.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCcajaActionPerformed(evt);
                }
            });
            btnCcaja.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCcajaKeyPressed(evt);
                }
            });
            jPanel1.add(btnCcaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 140, -1, 20));

            btnCacaja.setBackground(new java.awt.Color(204, 51, 255));
            btnCacaja.setFont(new java.awt.Font("Tahoma", 1, 11));
            btnCacaja.setForeground(new java.awt.Color(255, 255, 255));
            btnCacaja.setText("Ca. Chica");
            btnCacaja.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCacajaActionPerformed(evt);
                }
            });
            btnCacaja.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCacajaKeyPressed(evt);
                }
            });
            jPanel1.add(btnCacaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 140, -1, 20));

            // No listener is attached; the check box only holds its selected state.
            chkPedido.setText("PEDIDO");
            jPanel1.add(chkPedido, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 370, 70, 20));

            // jPanel1 is 1030 pixels wide and takes its preferred height, which AbsoluteLayout
            // derives from the farthest child edge.
            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1030, -1));

            // Key events go only to the focus owner. This listener fires while jPanel2 itself has
            // focus, not while one of its buttons does.
            jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    jPanel2KeyPressed(evt);
                }
            });
            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            btnSalir.setFont(new java.awt.Font("Tahoma", 1, 12));
            // setMnemonic('z') makes Alt+Z click the button under the default look and feel. The
            // "F11" in the text is not bound in initComponents and reaches the code only through
            // btnSalirKeyPressed.
            btnSalir.setMnemonic('z');
            btnSalir.setText("F11 Salir");
            btnSalir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
            btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });
            jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 0, 98, -1));

            btnCancelar.setFont(new java.awt.Font("Tahoma", 1, 12));
            // Alt+W clicks "F1 Cancelar"; setMnemonic uppercases a letter to its key code, so case
            // does not matter.
            btnCancelar.setMnemonic('w');
            btnCancelar.setText("F1 Cancelar");
            btnCancelar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCancelarActionPerformed(evt);
                }
            });
            btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCancelarKeyPressed(evt);
                }
            });
            jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 0, 110, -1));

            btnGrabar.setFont(new java.awt.Font("Tahoma", 1, 12));
            // Alt+T clicks "F5 Grabar", and any F5 handling goes through btnGrabarKeyPressed.
            btnGrabar.setMnemonic('t');
            btnGrabar.setText("F5 Grabar");
            btnGrabar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnGrabarActionPerformed(evt);
                }
            });
            btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnGrabarKeyPressed(evt);
                }
            });
            jPanel2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 98, -1));

            // The twelve mnemonics in this bar (z, w, t, D, E, C, v, A, M, S, L, P) are all
            // different letters, so each Alt combination clicks exactly one button.
            btnDevolucion.setMnemonic('D');
            btnDevolucion.setText("Devolucion");
            btnDevolucion.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnDevolucionActionPerformed(evt);
                }
            });
            jPanel2.add(btnDevolucion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 100, -1));

            btnEspera.setMnemonic('E');
            btnEspera.setText("Espera");
            btnEspera.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnEsperaActionPerformed(evt);
                }
            });
            jPanel2.add(btnEspera, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 110, -1));

            jButton5.setMnemonic('C');
            jButton5.setText("CLIENTE");
            jButton5.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton5ActionPerformed(evt);
                }
            });
            jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 100, -1));

            // Red 36-point change amount in guaraníes, placed at the right end of the bottom bar
            // next to the "ULTIMO VUELTO GS." caption.
            lbVueltoguarani.setBackground(new java.awt.Color(153, 204, 255));
            lbVueltoguarani.setFont(new java.awt.Font("Tahoma", 1, 36));
            lbVueltoguarani.setForeground(new java.awt.Color(255, 51, 51));
            lbVueltoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbVueltoguarani.setText("0,00");
            lbVueltoguarani.setOpaque(true);
            jPanel2.add(lbVueltoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 0, 240, 35));

            jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel9.setText("ULTIMO VUELTO GS.");
            jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, -1, -1));

            btnF7.setMnemonic('v');
            btnF7.setText("ULTIMO COD");
            btnF7.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnF7ActionPerformed(evt);
                }
            });
            jPanel2.add(btnF7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 110, -1));

            // The only button in the bar with no mnemonic. Its "F8" text binds no key.
            btnCobrar.setFont(new java.awt.Font("Tahoma", 1, 12));
            btnCobrar.setText("F8 COBRANZA DE CRÉDITOS");
            btnCobrar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCobrarActionPerformed(evt);
                }
            });
            jPanel2.add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 230, -1));

            // The second and third button rows use y=40, 70 and 100 within jPanel2, in the same x
            // columns as the first row's left buttons.
            jButtonAdelanto.setMnemonic('A');
            jButtonAdelanto.setText("adelanto");
            jButtonAdelanto.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonAdelantoActionPerformed(evt);
                }
            });
            jPanel2.add(jButtonAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 100, -1));

            jButtonAjuste.setMnemonic('M');
            jButtonAjuste.setText("AJUSTE");
            jButtonAjuste.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonAjusteActionPerformed(evt);
                }
            });
            jPanel2.add(jButtonAjuste, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 110, -1));

            jButtonDesglose.setMnemonic('S');
            jButtonDesglose.setText("DESGLOSAR");
            jButtonDesglose.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonDesgloseActionPerformed(evt);
                }
            });
            jPanel2.add(jButtonDesglose, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 100, -1));

            jButtonPagosalario.setMnemonic('L');
            jButtonPagosalario.setText("P. SALARIO");
            jButtonPagosalario.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonPagosalarioActionPerformed(evt);
                }
            });
            jPanel2.add(jButtonPagosalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, 110, -1));

            jButtonPagocompra.setMnemonic('P');
            jButtonPagocompra.setText("P. COMPRA");
            jButtonPagocompra.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonPagocompraActionPerformed(evt);
                }
            });
            jPanel2.add(jButtonPagocompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 100, -1));

            // The bar is placed at y=586 in the content pane with a fixed 1030 by 40 size, below
            // jPanel1's contents.
            getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 586, 1030, 40));

            // pack sizes the dialog from the content pane's preferred size, which AbsoluteLayout
            // takes as the farthest right and bottom constraint edges.
            pack();
        // Passing null centers the dialog on the screen. It must come after pack because centering
        // uses the current size, and before pack that size is zero.
        setLocationRelativeTo(null);
    }                   

    
    /**
     * Grid model whose rows mirror listaproducto; column 0 holds the product code used to find the
     * matching list entry. It is re-read from tableGrid after every add.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines in the order they were added; entries are located by comparing their codorigen
     * with grid column 0, so list and grid order need not agree.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * In return mode, every deleted line appends one record here with the removed code and
     * quantity, description "D", and caja and fecha values taken from ut.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Product found by the latest lookup; each lookup overwrites it, and a failed one may leave it
     * null or holding a product whose code is not above zero.
     */
    private ProductosVO producto;
    /**
     * Formatting and conversion helper used for prices and quantities.
     */
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * Four price levels; cmbPrecio indexes 0 to 3 select precio1 to precio4 respectively.
     */
    private double precio1 = 0.0;
    private double precio2 = 0.0;
    private double precio3 = 0.0;
    private double precio4 = 0.0;
    /**
     * total is handed to the payment form, while totalsdsc is the base from which the global
     * discount limit is computed.
     */
    private double total = 0.0;
    private double totalsdsc = 0.0;
    private int tipoventamodi;
    private int usuariov;
    /**
     * 1 means sale and 2 means return; the code-entry and delete handlers branch on it and ignore
     * any other value.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes and reset to false after each use, so one
     * grant covers a single delete or code entry.
     */
    private boolean autorizacion = false;
    /**
     * Loaded once when the dialog is built; deposit, stock-control, delete-authorization and
     * pc_empresa values are all read from this copy.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    /**
     * When 0, Enter on the price combo adds the line; any other value routes Enter to actPrecio
     * instead.
     */
    private int modPrecio = 0;
    /**
     * Sale number passed both to the payment form and to CancelaVen.
     */
    private int numventa;
    private AbmClientes creaCliente;
    /**
     * A non-null searcher means a lookup dialog has made a selection, so buscaCliente and
     * buscaProductos accept it even without a typed code.
     */
    private DlgBuscadorCiente buscacli;

    
    /**
     * The window-closing handler calls the same salir, so both exits behave alike.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Key handlers follow one pattern: Enter clicks the button, then every key also goes to
     * botonGen so shortcut keys work whichever control has focus.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * CancelaVen runs first with the current numventa, and only then is inicializar called.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Payment is refused with a message when the grid is empty. Otherwise the modal payment form
     * receives the total, user, sale number, client code text, tipoventamodi and date text, and
     * show blocks until it closes.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            FormCobroVenta pago = new FormCobroVenta(this, true);
            pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi, txtFecha.getText());
            pago.show();
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }
    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Panel shortcuts: F5 saves, F8 cancels and F11 exits, each by clicking the matching button so
     * the button handlers' checks still apply; other keys are ignored here.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyCode();

        switch (key) {
            case KeyEvent.VK_F5:
                btnGrabar.doClick();
                break;

            case KeyEvent.VK_F8:
                btnCancelar.doClick();
                break;

            case KeyEvent.VK_F11:
                btnSalir.doClick();
                break;
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    /**
     * Enter on the currency combo is what unlocks the client code field, so currency must be
     * chosen before a client.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter looks the client up by cedula using the typed text. Empty input, or text that trims to
     * "0", shows a message and resets the field to "0". A found client (codigo > 0) fills the name
     * and unlocks product entry. Otherwise the name is cleared and the user is offered creation. A
     * return status of 1 opens AbmClientes with the typed code, and product entry stays locked.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {//si existe
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {//si no existe
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }

                }

            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.requestFocus();
        FormBusprodVenta f = new FormBusprodVenta(this, true, conf, ut, usua);
        f.show();
    }

    /**
     * Quantity, unit price and global discount share the dialog's own soloDecimales filter.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    /**
     * Enter first uppercases the code and removes every "SXT" in it, so "sxt123" becomes "123".
     * The first character then selects the action. +, - or * changes the quantity through
     * aumentaDisminuye. / changes the price through cambPrecio. Anything else, including empty
     * text, looks the product up and clicks Agregar. Both mode blocks are tested, so only the one
     * matching OPERACION acts.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {//si es modo venta
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    // The empty check keeps substring(0, 1) from being called on an empty string;
                    // valor then stays "" and falls into the product-lookup branch.
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    buscaProcodigo();//si no es signo busca producto
                    btnAgregar.doClick();// y agrega producto
                } else {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();//si es signo muda cant
                        // This reads pc_empresa through Conexion.getConf() rather than the cached
                        // conf. When it is 70, a quantity change is followed by the F7 button
                        // click and a price change.
                        if (Conexion.getConf().getPc_empresa() == 70) {
                            btnF7.doClick();
                            cambPrecio();
                        }

                    } else {
                        cambPrecio();//o modifica precio
                    }
                }

            }
            if (OPERACION == 2) {//si es modo devolucion
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    buscaProcodigo();//si no es signo busca producto
                    btnAgregar.doClick();// y agrega producto
                } else {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();//si es signo muda cant
                    } else {
                        cambPrecio();//o modifica precio
                    }
                }
                // Clearing the flag after every Enter in return mode keeps an earlier grant from
                // applying to the next entry.
                autorizacion = false;
            }
        }
        // Down arrow moves focus into the grid only when it has rows; it is checked independently
        // of Enter.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0) {//si se preciona flecha abajo
            tableGrid.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the date unlocks product entry directly, without requiring a client.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {//si se preciona enter
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * lostCant runs on both focus gain and focus loss of the quantity field.
     */
    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * When pc_empresa is 45 or 28, Enter on quantity makes the unit price editable and focuses it.
     * Every other value sends focus to the price combo, where the price comes from the selected
     * level.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {//si se preciona enter
            if (conf.getPc_empresa() == 45 || conf.getPc_empresa() == 28) {
                txtPreciounit.setEditable(true);
                txtPreciounit.requestFocus();//activa precio
            } else {
                cmbPrecio.requestFocus();//sino foco a cmb precio
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        lostCant();
    }

    /**
     * The selected level's stored price goes through ut.aCambio with the currency index before
     * being shown. The line total is then quantity times shown unit price, e.g. 2 × 1500 = 3000
     * before formatting. An index outside 0 to 3 leaves the price text as it was but still
     * recomputes the total.
     */
    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
        }
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));

    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {//si se preciona enter en precio
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }
        }
        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    /**
     * Agregar acts only when productoOk passes. yaAgregado gives the index of an existing line for
     * this product, or a negative value. The previous quantity cant is read before that line is
     * removed from both list and grid, and is then passed to carTablaprod. If the turista box is
     * ticked, camOperaion runs after the add. The last grid row is then selected and scrolled into
     * view.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if (productoOk()) {//y valida datos
            double cant = 0.0;
            int ya = yaAgregado();//busca si esta en la tabla
            // Stock query key: this product's codorigen in the deposit configured in conf.
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            //busca stock
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {//si ya esta agregado devuelve indice
                cant = listaproducto.get(ya).getCantidad();//poner valor en la cant
            }
           

            // When both the configuration's pc_cstock and the product's pro_contstock are
            // non-zero, the line is loaded without consulting deposit stock.
            if(conf.getPc_cstock()!=0&&producto.getPro_contstock()!=0){//carga sin verificar stock en deposito
              if (ya >= 0) {
                listaproducto.remove(ya); //remueve el productoVO de la lista paquetes y del grid
                for (int i = 0; i < modelotabla.getRowCount(); i++) {
                    String cod = (String) tableGrid.getValueAt(i, 0);
                    if (cod.equals(txtCodigo.getText().trim())) {
                        modelotabla.removeRow(i);
                    }
                }
                }
                carTablaprod(cant);
            }else{//sino verifica stock en deposito
                // Otherwise canDeposito must cover the typed quantity plus the quantity already in
                // the line. For example, stock 5 with 3 already added and 3 typed needs 6, so it
                // is refused and iniprod runs.
                if ( canDeposito(sto) >= ut.cambNumero(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()))) + cant) {//si hay en stock para la cant
                    if (ya >= 0) {
                            listaproducto.remove(ya); //remueve el productoVO de la lista paquetes y del grid
                            for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                                if (cod.equals(txtCodigo.getText().trim())) {
                                     modelotabla.removeRow(i);
                                }
                            }
                    }
                    carTablaprod(cant);
                    
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    iniprod();
                }
            }
            if (chkTurista.isSelected()) {
                camOperaion();
            }
            // The last row is selected because carTablaprod is expected to append the line at the
            // end; the model reference is then refreshed from the grid.
            int row = tableGrid.getRowCount() - 1;
            Rectangle rect = tableGrid.getCellRect(row, 0, true);
            tableGrid.scrollRectToVisible(rect);
            tableGrid.clearSelection();
            if (row >= 0) {
                tableGrid.setRowSelectionInterval(row, row);
            }

            modelotabla = (TableModel) tableGrid.getModel();
            modelotabla.fireTableDataChanged();
        }

    }

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {
        iniprod();
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Delete has four paths: sale or return, each with or without authorization. When
     * pc_seneliminar is 0, the modal FormAutorizacion with type 2 must have set autorizacion
     * before anything is removed, and the last remaining row may be deleted. Without that setting,
     * at least two rows must exist. The list entry is the last one whose trimmed codorigen equals
     * column 0 of the selected row. Any exception during lookup or removal is reported as a
     * missing selection.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (OPERACION == 1) {//operacion venta
            if (conf.getPc_seneliminar() == 0) {//si esta configurado para pedir autorizacion siempre
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {//se valida autorizacion
                    autorizacion = false;
                    try {
                        int i = 0;

                        int r = tableGrid.getSelectedRow();//se obtiene fila selec

                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }

                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();

                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                }
            } else {//borrar sin autorizacion
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;

                        int r = tableGrid.getSelectedRow();

                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }

                        listaproducto.remove(i);
                        modelotabla.removeRow(r);

                        calculaTotal();
                    } else {
                        JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else {
            if (OPERACION == 2) {//operacion devolucion
                if (conf.getPc_seneliminar() == 0) {//si se pide autorizacion
                    FormAutorizacion f = new FormAutorizacion(this, true, 2);
                    f.show();
                    if (autorizacion) {
                        autorizacion = false;
                        try {
                            int i = 0;

                            int r = tableGrid.getSelectedRow();//devuelve indice de la tabla selec

                            for (int s = 0; s < listaproducto.size(); s++) {
                                VentadetVO ven = listaproducto.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                    i = s;
                                }
                            }

                            // The return record reads the entry's code and quantity, so it must be
                            // built before listaproducto.remove(i) discards it.
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                            proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                            proalt.setPalt_descripcion("D");
                            proalt.setCaja(ut.nombrePC());
                            proalt.setFecha(ut.fechaActual());
                            listproalterado.add(proalt);

                            listaproducto.remove(i);
                            // The grid row is removed by its own index r, and the list entry by
                            // the matched index i, because the two orders can differ.
                            modelotabla.removeRow(r);
                            calculaTotal();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                        }
                    }
                } else {
                    try {
                        if (modelotabla.getRowCount() > 1) {
                            int i = 0;

                            int r = tableGrid.getSelectedRow();//devuelve indice de la tabla selec

                            for (int s = 0; s < listaproducto.size(); s++) {
                                VentadetVO ven = listaproducto.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                    i = s;
                                }
                            }

                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                            proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                            proalt.setPalt_descripcion("D");
                            proalt.setCaja(ut.nombrePC());
                            proalt.setFecha(ut.fechaActual());
                            listproalterado.add(proalt);

                            listaproducto.remove(i);
                            modelotabla.removeRow(r);
                            // calculaTotal runs after both removals so totals reflect the reduced
                            // list.
                            calculaTotal();
                        } else {
                            JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                        }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                }
            }
        }
        // Focus always returns to the code field, whether or not anything was deleted.
        txtCodigo.requestFocus();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    /**
     * The allowed maximum comes from ut.calculaPor applied to totalsdsc and the int_limredondeo
     * read from DAOInteres. A value at or below it is kept; a larger one shows a message and
     * becomes "0,00", as does empty input. The field is disabled in every case and calculaTotal
     * always runs.
     */
    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtDescuento.getText().equals("")) {
            InteresVO inte = DAOInteres.buscaInt();
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            } else {
                JOptionPane.showMessageDialog(this, "Cantidad excede al limite permitido!!!");
                txtDescuento.setText("0,00");
                txtDescuento.setEnabled(false);
            }
        } else {
            txtDescuento.setText("0,00");
            txtDescuento.setEnabled(false);
        }
        calculaTotal();
    }

    /**
     * Enter disables the discount field and moves focus to Grabar, and losing focus triggers the
     * limit check above.
     */
    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);

    }

    private void btnCancelarprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Item discount filters keystrokes with ut.soloDecimales rather than the dialog's own
     * soloDecimales.
     */
    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuentoitem.selectAll();
    }

    /**
     * Line total after an item discount is quantity × unit price − discount, e.g. 2 × 100 − 15 =
     * 185. Empty input is set to "0,00" first, so the same formula subtracts zero.
     */
    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));
        }

    }

    /**
     * Enter on an empty item discount only fills in "0,00"; otherwise agregaDescuento applies it.
     * This handler never calls botonGen, so shortcut keys do not work from this field.
     */
    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }

    /**
     * Here botonGen runs before the Enter click, the reverse of the other button handlers.
     */
    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnDescuento.doClick();
        }
    }

    /**
     * F7 in the grid opens the item discount field. Enter returns focus to the code field and is
     * consumed, which keeps JTable's own Enter binding from moving the row selection.
     */
    private void tableGridKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            txtCodigo.requestFocus();
        }


        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            evt.consume();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F12) {
        }
        botonGen(evt);
    }

    /**
     * After a leading +, - or / only decimal input passes the filter. * is not in this test, so
     * any character is accepted after it even though Enter treats * as a sign.
     */
    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+")
                    || txtCodigo.getText().substring(0, 1).equals("-")
                    || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);//solo decimales en caso que sea operador
            }
        }
    }

    /**
     * Focusing Agregar re-enables it, so tabbing to it makes it usable even after it was disabled.
     */
    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {
    }

    /**
     * Changing currency and toggling the turista box both call camOperaion.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    /**
     * A two-digit year is widened by adding 2000, so "05/03/24" becomes "05/03/2024". The text is
     * then parsed strictly as dd/MM/yyyy, so an impossible date such as 31/02/2024 is rejected. On
     * rejection the field is reset to ut.fechaActual() after a message.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        //sacar anho de fecha
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = 2000 + anhos;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void btnGastoKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void btnRimpresionKeyTyped(java.awt.event.KeyEvent evt) {

    }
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
    /**
     * Lines as stored in ventadet, loaded by carOriginal. In modification mode their quantities
     * are subtracted before stock checks, and acStoct uses them to return stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>(); // son los productos recuperado de la base
    private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>(); // juntar los ya cargados y los nuevos para guardar
    /**
     * Sale header; its code, tipoventa, descuento and cliente are read while printing, so it must
     * be set before any print method runs.
     */
    private VentacabVO ventacab;
    private double ivae = 0 ;
    private double iva5 = 0 ;
    private double iva10 = 0 ;
    private double totaliva = 0;
    private double descuento = 0;
    private double totaldesxitem = 0;
    /**
     * tipoventa follows the existing comment in confirmaVenta (1 cash, 2 credit). OPERACION picks
     * how confirmaVenta writes the header: 1 modifies it, and 2 runs anular first and then
     * modifies it.
     */
    private int tipoventa;
    private int vendedor;
    /**
     * Used as both venc_cliente and cli_cedula in the credit and balance queries of aVentacre.
     */
    private int clienteMod;
    private int DEPOSITO = conf.getPc_deposito();
    /**
     * When above zero, carCab accepts a sale that has no closure even if it is unconfirmed.
     */
    private int espera = 0;
    /**
     * Settings row whose razon field is printed, upper-cased, as the heading of internal notes.
     */
    ParametroVO par = DAOParametro.busca();

    private String sqlCancelar = "";

    /**
     * Parked copy of the sale lines, filled by carListespera and read by recEspera.
     */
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
      String[] columnas = { "CODIGO", "DETALLE", "CANT.", "TIPO","PRECIO UNIT.","DSC.","EXENTA","IVA5%","IVA10%"};
      // A null data vector with the header array gives nine columns and zero rows. With
      // auto-resize off, the preferred widths hold and the grid scrolls sideways.
      modelotabla.setDataVector((Object[][]) null,columnas);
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
            if(dia.getReturnStatus()==DialogoAviso.RET_OK){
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


    /**
     * Rebuilds every accumulator from listaproducto, so call it after any line, currency, discount
     * or tourist change and before cargaVentacab. Prices include VAT, so the tax share is
     * recovered from the item total: 5% is total/21 and 10% is total/11. For example, an 11000
     * item at 10% adds 1000 to iva10.
     */
    private void calculaTotal() {
        double item = 0;
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            // The grand total adds the rounded item amount, while the VAT buckets below use the
            // raw item amount.
            total = total + ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));
            int iva = 0;
            // A tourist sale treats every line as exempt, whatever the product's own rate.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            if (iva == 0) {
                ivae = ivae + venta.getTotalitem();
            }
            if (iva == 5) {
                iva5 = iva5 + (venta.getTotalitem() / 21);
            }
            if (iva == 10) {
                iva10 = iva10 + (venta.getTotalitem() / 11);
            }            
            // Counts quantities, not lines. Two lines of 1.5 and 2 give 3.5 items.
            item=item+venta.getCantidad();
        }
        totaliva = (iva5 + iva10);
//CARGAR LOS TOTALES IVA
        if (cmbMoneda.getSelectedIndex()==0){
        lbExenta.setText(ut.cambDecimal(ivae));
        lbIva5.setText(ut.cambDecimal(iva5));
        lbIva10.setText(ut.cambDecimal(iva10));
        lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if (cmbMoneda.getSelectedIndex()==1){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getDolar()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getDolar()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getDolar()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getDolar()));
        }
        if (cmbMoneda.getSelectedIndex()==2){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getReal()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getReal()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getReal()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getReal()));
        }
        if (cmbMoneda.getSelectedIndex()==3){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getPeso()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getPeso()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getPeso()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getPeso()));
        }
        if (cmbMoneda.getSelectedIndex()==4){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getEuro()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getEuro()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getEuro()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getEuro()));
        }
        // The discount is typed in the selected currency and converted to guaraní before it is
        // subtracted, so total stays in guaraní.
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        // Keeps the pre-discount amount for the subtotal label. The guaraní label and the
        // converted labels below show the discounted total.
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Maps function-key codes to the same actions as the buttons, so keyboard and mouse share one
     * code path.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) { //F2
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) { //F7
            preCant();
        }
        if (e.getKeyCode() == KeyEvent.VK_F12) { //F12
            // Needs cliente to be set already, because the balance uses cliente. The lookup reads
            // the client ID in the client field. Quotes in the ID are doubled before it goes
            // into the SQL text.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select trim(cli_apelli)cli_apelli, "
                    + "trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, cli_dv, "
                    + "trim(cli_direc)cli_direc, "
                    + "trim(cli_tel)cli_tel,"
                    + "cli_credit from clientes where trim(cli_cedula)='"
                    + String.valueOf(ut.trim(txtCodCliente.getText())).replace("'", "''") + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n"
                    + " Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n"
                    + " Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) { //COBRAR
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) { //F3
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) { //F9
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) { //F10
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) { //F6
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) { //F5
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) { //F11
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) { //F1
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) { //F4
            btnDescuento.doClick();
        }
    }

    /**
     * Replaces ventacab with a fresh header, built from the form fields and the totals left by
     * calculaTotal. The client holds only the ID typed in the field.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        ventacab.setCodigo(numventa);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The stored currency is the combo index plus one, so 1 to 5.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        // Records the exchange rates current at this moment, so the sale keeps the rates that were
        // used for it.
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // Saved as unconfirmed by default. confirmaVenta switches it to 1 right after building it.
        ventacab.setVen_confirmado(0);
        // Inverted from the checkbox: a checked tourist sale stores 0, an unchecked one stores 1.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    /**
     * Left empty, so payment-list callbacks have no effect in this dialog.
     */
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {//TIPOVENTA 1=CONTADO; 2=CREDITO; USUARIO; VENDEDOR
        // The change amount comes in guaraní. aCambio indexes 1 to 4 match the combo order:
        // dollar, real, peso, euro.
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        tipoventa = tipventa;
        vendedor = vendedorv;
        cargaVentacab();
        ventacab.setVen_confirmado(1);
        // Any other OPERACION value skips the header write here.
        if (OPERACION == 1) {
            DAOVenta.modVentacab(ventacab);
        } else if (OPERACION == 2) {
            anular();
            DAOVenta.modVentacab(ventacab);
        }
        // Builds one OR condition per sale line. The substring below removes the trailing " or "
        // (4 characters). With no lines, prod is empty and that substring throws, so at least one
        // line is required.
        String prod = "";
        for (VentadetVO s : listaproducto) {
            prod = prod + " sto_codprod = '" + String.valueOf(s.getProducto().getCodorigen()).replace("'", "''") + "' or ";
        }
        //consulta de stock de los productos de la venta
        String sqlStock = "select sto_nro, sto_cantidad, sto_codprod, sto_vencimiento, sto_lote, pro_codigo, pro_contstock from depstock "
                + "inner join productos on pro_codori = sto_codprod "
                + "where sto_borrado=0 and sto_deposito=" + conf.getPc_deposito() + " and "
                + "(" + prod.substring(0, (prod.length() - 4)) + ")";
        System.out.println(sqlStock);
        lisstock = DAODepstock.lisdpstockSQL(sqlStock);
        ImprimirTicket imp = new ImprimirTicket();
        //Alteracion de productos ADD
        for (ProAlteracionVO proa : listproalterado) {
            // Asks for the highest code before each insert, so each alteration gets the next free
            // code in turn.
            proa.setCodigo((DAOProalteracion.ultCod() + 1));
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);
        }
        //si la venta no es a credito abre el cajon
        if (tipventa != 2) {
            imp.abrirCajon();
        }
        //METODO PARA IMPRESION HILO
        List<VentadetVO> lis = new ArrayList();
        for (VentadetVO det : listaproducto) {
            VentadetVO copia = new VentadetVO();
            copia.setProducto(det.getProducto());
            copia.setCantidad(det.getCantidad());
            copia.setPrecioventa(det.getPrecioventa());
            copia.setTotalitem(det.getTotalitem());
            lis.add(copia);
        }
        // Company 45 is offered a shipping label with the client's name and address, so cliente
        // must be loaded.
        if (conf.getPc_empresa() == 45) {
            DialogoAviso s = new DialogoAviso(this, true, "Imprimir Etiqueta de Envio??");
            s.show();
            if (s.getReturnStatus() == DialogoAviso.RET_OK) {
                FormEtiquetaEnvio fe = new FormEtiquetaEnvio(null, true,
                        ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()) + " \n"
                        + ut.trim(cliente.getDireccion()));
                fe.show();
            }
        }
        // With pc_tipcieimp at 0 a note is printed instead of a ticket. pc_preventa 0 means ask
        // first, any other value means print without asking.
        if (conf.getPc_tipcieimp() == 0) {
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir nota??");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    impNota();
                }
            } else {//IMPRIME NOTA SIEMPRE
                impNota();
            }
        } else {
            // TICKET
            final int tipo = tipoventa;
            final String numTicket = lbNumventa.getText();
            final double dscTicket = descuento;
            final ClienteVO cliTicket = ventacab.getCliente();
            // Printing runs on its own thread while this method goes on to save details and reset.
            // The thread uses the sale number, discount, client and lines taken before it is
            // created.
            Thread th = new Thread() {
                public void run() {
                    List<DetticketsVO> ltics = new ArrayList();
                    for (VentadetVO ven : lis) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen()); //TRAE EL COD ORIGEN
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    // pc_tickettipo 1 uses ImprimirTicket, any other value uses ImpTicketSelect.
                    // Within each, only type 1 prints the cash format, and all others print the
                    // credit format.
                    if (conf.getPc_tickettipo() == 1) {
                        if (tipo == 1) {
                            imp.ticVentacont(ltics, numTicket, usuariov, vuelto, efectivo,
                                    tipventa, dscTicket, cliTicket.getCedula());
                        } else {
                            imp.ticVentacred(ltics, numTicket, usuariov, vuelto, efectivo,
                                    tipventa, dscTicket, cliTicket.getCedula());
                        }
                    } else {
                        ImpTicketSelect impsele = new ImpTicketSelect();
                        if (tipo == 1) {
                            impsele.ImpContado(ltics, numTicket, usuariov, vuelto, efectivo,
                                    tipventa, dscTicket, cliTicket.getCedula());
                        } else {
                            impsele.ImpCredito(ltics, numTicket, usuariov, vuelto, efectivo,
                                    tipventa, dscTicket, cliTicket.getCedula());
                        }
                    }
                    stop();
                    pausa(1000);
                }
            };
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir Tikect??");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    th.start();
                }
            } else {
                th.start();
            }
        }
        // Details are saved after printing has been set off, so a slow printer does not hold up
        // the save.
        grabDet();
        // A legal value of 0 asks for the legal document, with a separate routine for company 45.
        if (legal == 0) {
            if (conf.getPc_empresa() == 45) {
                impLegalDistripar();
            } else {
                impLegal();
            }
        }
        // An order prints a note here even if one was already printed above.
        if (chkPedido.isSelected()) {
            impNota();
        }
        // Runs last, after everything this thread reads from the form's lines and totals.
        inicializar();
    }

    /**
     * Sleeps on the calling thread and ignores interruption or any other exception.
     */
    public void pausa(int mlSeg) {
        try {
            Thread.sleep(mlSeg);
        } catch (Exception e) {
        }
    }

    /**
     * A failed login keeps the previous user and usuariov unchanged.
     */
    @Override // INTERFACE LOGIN USUARIO
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }
    }

    @Override //INTERFACE PRODUCTO ( BUSQUEDA DE PRODUCTO)
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A product counts as found only when it is non-null and has a positive code.
            // Otherwise the code field is cleared for a new entry.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                // For company 45, price 2 becomes the last price this client paid, when that price
                // is above zero. Otherwise it stays the product's list price 2.
                if (conf.getPc_empresa() == 45) {//ULTIMO PRECIO DE VENTA AL CLIENTE
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio;
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // Price 2 is the one shown, converted to the selected currency.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // Quantity starts at one, so an automatic add below enters a single unit.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                    btnAgregar.doClick(); //NO AGREGA AUTOMATICAMENTE PARA LAS EMPRESAS 45 Y 28
                }
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Returns the chosen lot for the product in the configured deposit. It returns an empty string
     * when no row qualifies and null when the query fails, and it always disconnects afterwards.
     */
    private String busProvenlote(String codorigen) {//ENVIO CODORIGEN PARA BUSCAR
        try {
            String lote = "";
            DB.conecta();
            String SQL
                    = "select sto_vencimiento, sto_cantidad, sto_lote, pro_contstock from depstock "
                    + "left join productos  on pro_codori = sto_codprod where sto_codprod='"
                    + String.valueOf(codorigen).replace("'", "''") + "' and sto_deposito=" + conf.getPc_deposito();
            DB.executeSQLQuery(SQL);
            // A local list that shadows the lisstock field, so the field is not touched here.
            List<DepstockVO> lisstock = new ArrayList();
            while (DB.resultset.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                sto.getProducto().setPro_contstock(DB.resultset.getInt("pro_contstock"));
                // A null expiry becomes an empty string so that the trim and length checks below
                // work.
                if (DB.resultset.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(DB.resultset.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Zero means no dated lot has been taken yet. Among dated lots the smaller
            // comparaFecha value wins: values 30 then 10 keep the lot that gave 10.
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                // Both halves require pro_contstock 0 and differ only in pc_cstock (0 or 1). Such
                // products consider only rows with stock above zero, while the else branch
                // considers every row.
                if (((conf.getPc_cstock() == 0) && (sto.getProducto().getPro_contstock() == 0))
                        || ((conf.getPc_cstock() == 1) && (sto.getProducto().getPro_contstock() == 0))) {
                    if (sto.getProducto().getStock() > 0) {
                        // A row with no expiry and lot "0" is taken directly. A later row of
                        // either kind can still replace it, since the loop keeps going.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = sto.getLote();
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0
                                && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                            if (dias == 0
                                    || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        } else {
                            // Rows whose expiry is not a valid date are taken as they are,
                            // overriding any earlier choice.
                            lote = sto.getLote();
                        }
                    }
                } else {
                    // Same choice rules as above, but without the positive-stock filter.
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = sto.getLote();
                    } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0
                            && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                        if (dias == 0
                                || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        }
                    } else {
                        lote = sto.getLote();
                    }
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
        
    /**
     * Overwrites, rather than adds to, the quantity of one product lot in the configured deposit,
     * using the product's getStock value. On any exception it shows a message and returns false,
     * and the connection is closed in finally on both paths.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            // Only the deposit is concatenated into the SQL. The product code and lot are bound as
            // strings through String.valueOf.
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setDouble(1, sto.getProducto().getStock());
            DB.stmt.setString(2, String.valueOf(sto.getProducto().getCodorigen()));
            DB.stmt.setString(3, String.valueOf(sto.getLote()));
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Sums the quantity over all lots of the product in the deposit of the record passed in, not
     * the configured deposit. It returns 0 both when there is no stock and when the query fails.
     */
    private double canDeposito(DepstockVO stoc) {
        double deptotal=0;
        try {
            DB.conecta();

            String SQL = "select sum(sto_cantidad) as sto_cantidad from depstock where sto_codprod=? and sto_deposito=" +stoc.getDeposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, String.valueOf(stoc.getProducto().getCodorigen()));
            ResultSet rs = DB.stmt.executeQuery();
            // SUM without GROUP BY yields exactly one row, so the loop runs once. When no lot
            // exists, SUM is SQL NULL and getDouble reads it as 0.
            while (rs.next()) {
                deptotal = rs.getDouble("sto_cantidad");
                }
            return deptotal;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
            
        }

    }
    
     // ============================recuperacion  de  venta =================================
    @Override
    public void recVenta(int numventa) {
        // The previous sale is cancelled using the field's value before the field is replaced by
        // the parameter.
        CancelaVen(this.numventa);
        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;
        // Lines and originals load only when the header passes its checks.
        if (carCab(numventa) == true) {
        cliente = new ClienteVO();
        cliente.setCedula(String.valueOf(clienteMod));
        cliente = DAOCliente.buscarClienteReducido(cliente);
        carDetalle(numventa);
        carOriginal(numventa);
        }
        camOperaion();
               
    }
    
    /**
     * Reads the header joined with the client. It returns true only when ven_cierre is 0 and
     * either ven_confirmado is 1 or espera is above zero. For example, cierre 0, confirmado 0 and
     * espera 0 shows a message, calls inicializar and returns false. Cierre 1 always returns
     * false.
     */
    private boolean carCab(int numventa) {
        try {                        
            DB.conecta();
            String SQL="select ven_nro, ven_cierre, ven_cliente, ven_descuento, ven_tipo, ven_confirmado,ven_regturista, cli_nombre, cli_apelli" +
            		" from ventacab left join clientes on ven_cliente=cli_cedula" +
            		" where ven_nro="+ numventa +" limit 1";
                    
            DB.executeSQLQuery(SQL);
                        
            if (DB.resultset.next()) {
                // carga los datos del cliente a la ventana
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                // The name is written only when both parts are present; otherwise the field keeps
                // its earlier text.
                if (DB.resultset.getString("cli_apelli") != null && DB.resultset.getString("cli_nombre") != null) {
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());                                  
                }
                // Same value as ven_nro, because the query filters on that number.
                lbNumventa.setText(String.valueOf(numventa));
                // cargar datos de la venta en cuestion
                if (DB.resultset.getInt("ven_regturista")==0) {
                	chkTurista.setSelected(true);
                } else chkTurista.setSelected(false);
                
                // cargaVentacab runs before the closure checks, so header data is loaded even for
                // a sale that is then rejected and reset by inicializar.
                cargaVentacab();
                if (DB.resultset.getInt("ven_cierre") == 0) {
                    if (DB.resultset.getInt("ven_confirmado") != 1 && espera<=0)  {                        
                        JOptionPane.showMessageDialog(this, "Venta no recuperada por cierre!!!");
                        inicializar();
                        return false;
                    }                    
                } else {
                    JOptionPane.showMessageDialog(this, "Cierre de venta ya realizado consultar con administrador!!!");
                    inicializar();
                    return false;
                }
                return true;
            }
            JOptionPane.showMessageDialog(null, "Venta no recuperada .registro no encontrado!!!");
            inicializar();
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            inicializar();
            return false;
        } finally {
            DB.desconecta();
        } 
         
    }
    
/**
 * Builds one VentadetVO and one table row for each line not marked deleted. Because of the left
 * joins, a missing product or unit comes back as null and is replaced by an empty string.
 */
private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, det_lote, und_descripcion"
                    + " from ventadet left join productos on det_codprod= pro_codori"
                    + " left join unidad on det_unidadv=und_nro"
                    + " where det_nro =" + numventa + " and det_borrado=0 order by det_nro";

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                if (DB.resultset.getString("det_codprod") != null) {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                } else {
                    productodet.getProducto().setCodorigen("");
                }
                if (DB.resultset.getString("pro_detalle") != null) {
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                } else {
                    productodet.getProducto().setDetalle("");
                }                
                
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                
                if (DB.resultset.getString("und_descripcion") != null) {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));                    
                } else {
                    productodet.getUnidadventa().setDescripcion("");
                }
                // The product unit receives the same sale-unit code.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // Foreign prices are the stored price divided by each ut rate. For example, a
                // price of 70000 with getDolar 7000 gives 10.
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);
                // Table columns are: 0 code, 1 detail, 2 quantity, 3 unit, 4 price, 5 discount,
                // and 6 to 8 the gross amount per VAT bracket.
                String[] fila = new String[9];
                fila[0] = productodet.getProducto().getCodorigen().trim();
                fila[1] = productodet.getProducto().getDetalle().trim();
                fila[2] = ut.cambDecimal(productodet.getCantidad());
                fila[3] = productodet.getUnidadventa().getDescripcion().trim();
                fila[4] = ut.cambDecimal(productodet.getPrecioventa());
                fila[5] = ut.cambDecimal(productodet.getDescuentoitem());
                // The bracket amount is price times quantity before the discount. For example, 2 ×
                // 15000 at iva 10 puts 30000 in column 8 and "0,00" in columns 6 and 7. Any other
                // iva value leaves columns 6 to 8 null.
                if (productodet.getIva() == 0) {
                    fila[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    fila[7] = "0,00";
                    fila[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    fila[6] = "0,00";
                    fila[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    fila[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    fila[6] = "0,00";
                    fila[7] = "0,00";
                    fila[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                modelotabla.addRow(fila);
                // Totals are recomputed and product entry is reset after every row, not only once
                // at the end.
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
 * Returns true only when DAOTargeta.buscar(1) returns a record whose code is above zero. isBanco
 * applies the same test to DAOBanco.
 */
private boolean isTargetas () {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null) {
                if (tar.getCodigo() > 0) {
                    return true;                    
                }
            }                
    return false;
}

private boolean isBanco () {
BancoVO ban = DAOBanco.buscar(1);
if (ban != null) {
        if (ban.getCodigo() > 0) {
            return true;
        }
    }    
    return false;
}

    
/**
 * Applies the typed discount to the line matching the selected row, then rewrites that row in the
 * currency chosen in cmbMoneda.
 */
private void agregaDescuento() {
    if (modelotabla.getRowCount() > 0) {
        try {
            // If no entry matches, i stays 0 and the first list entry is edited. With duplicate
            // codes, the last match wins.
            int i = 0;
            // With no selection this is -1, so getValueAt throws and the catch block reports it.
            int r = tableGrid.getSelectedRow();

            for (int s = 0; s < listaproducto.size(); s++) {
                VentadetVO ven = listaproducto.get(s);
                
                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                    i = s;                    
                }
            }
        // The typed discount is converted with ut.aGuarani using the combo index. The line total
        // is price × quantity − discount: for example, 10000 × 3 − 5000 = 25000.
        listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex())); 
        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());                    
        String[] fila = new String[9];
         fila[0] = listaproducto.get(i).getProducto().getCodorigen();
         fila[1] = listaproducto.get(i).getProducto().getDetalle();
         fila[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
         // The unit description is copied from the old row, because the list entry only stores the
         // unit code and description loaded earlier.
         fila[3] = (String) tableGrid.getValueAt(r, 3);
         // Price and discount are shown converted through ut.aCambio for the selected currency,
         // while the list keeps the unconverted values.
         fila[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
         fila[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
         if (listaproducto.get(i).getIva() == 0) {
             fila[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
             fila[7] = "0,00";
             fila[8] = "0,00";
         }
         if (listaproducto.get(i).getIva() == 5) {
             fila[6] = "0,00";
             fila[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
             fila[8] = "0,00";
         }
         if (listaproducto.get(i).getIva() == 10) {
             fila[6] = "0,00";
             fila[7] = "0,00";
             fila[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
         }        
         // Removing the row and appending the new one moves the edited line to the end of the
         // table, while listaproducto keeps its original order.
         modelotabla.removeRow(r);
         modelotabla.addRow(fila);         
         txtDescuentoitem.setEnabled(false);
         txtDescuentoitem.setText("0,00");
         calculaTotal();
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
     * Runs the lookup chain described above, using the sw flag to decide whether a later step is
     * tried and whether the not-found message is shown.
     */
    private void buscaProcodigo() {
        // Starts true and only failed branches set it false, so a direct hit, or an empty code,
        // never reaches the fallback or the message.
        boolean sw = true;
        // A null or empty code field does nothing at all: no lookup, no message, and the other
        // fields keep their values.
        if (txtCodigo == null || txtCodigo.getText().equals("")) {
            
        } else {
            // First attempt: the whole text as a product code.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

            // A product counts as found only when it is non-null and its code is above zero.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                if(conf.getPc_empresa() == 45){
                    // When getPc_empresa() returns 45, a positive value from utltPreVenta for this
                    // client and the product's codorigen overrides venta2 as the displayed price;
                    // zero or less falls back to venta2.
                    double preciov = utltPreVenta(txtCodCliente.getText(),producto.getCodorigen());
                    if(preciov > 0){
                        precio2 = preciov;
                    }else{
                        precio2 = producto.getVenta2();
                    }
                }else{
                    precio2 = producto.getVenta2();
                }
                
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The price shown is precio2 passed through ut.aCambio with the selected currency
                // index and then formatted by ut.cambDecimal.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());


                // The unit description comes from a second lookup keyed by the product's
                // tipcantidad code.
                UnidadVO uni = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                this.txtTcantidad.setText(uni.getDescripcion());

                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // A direct hit always starts at a quantity of one, written with a comma as decimal
                // separator like the other quantity texts here.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

                // A pc_ventamayorista of zero selects the first entry of cmbPrecio; any other
                // value selects the second.
                if(conf.getPc_ventamayorista()== 0){
                    cmbPrecio.setSelectedIndex(0);
                }else{
                    cmbPrecio.setSelectedIndex(1);
                }
                
            } else // BUSQUEDA DE CODIGO INTERNO
            {

               //comprobamos el largo del codigo, 
               //20 -codigo-pesp
               //24- codigo-cantprec
               // Verificamos si es una balanza

                    String pcodigo =  "";
                    String segundos =  "";
                    String cantidad =  "";
                    String codorigen = "";

                    // Scale-label parsing for getPc_empresa() values other than 8, 20, 62, 70 and 73:
                    // a code longer than 8 characters whose first two characters are 20 or 24
                    // carries the product code in characters 2 to 6.
                    if(conf.getPc_empresa() != 8 && conf.getPc_empresa() != 62 && conf.getPc_empresa() != 70 && conf.getPc_empresa() != 73 && conf.getPc_empresa() != 20 ){
                        if(txtCodigo.getText().length() > 8 && (txtCodigo.getText().substring(0, 2).equals("20") || txtCodigo.getText().substring(0, 2).equals("24"))){
                            // For the label 2012345012507 this looks up product 12345.
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                            if(producto !=null && producto.getCodigo() > 0 ){
                                // Kept so the code field can be replaced by the bare product code
                                // once the quantity is set.
                                codorigen =  txtCodigo.getText().substring(2, 7);
                                precio1=  producto.getVenta1();
                                precio2=  producto.getVenta2();
                                precio3=  producto.getVenta3();
                                precio4=  producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(uni.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);

                                // With prefix 20 the quantity is two whole digits, a comma and
                                // three decimals: for 2012345012507, characters 7-8 give 01 and
                                // 9-11 give 250, so the text is 01,250.
                                if(txtCodigo.getText().substring(0, 2).equals("20")){
                                    pcodigo = txtCodigo.getText().substring(7, 9);
                                    segundos = txtCodigo.getText().substring(9, 12);
                                    cantidad =   pcodigo + "," + segundos ;
                                }else
                                if(txtCodigo.getText().substring(0, 2).equals("24")){
                                    //VALE LA CANTIDAD ES POR 24
                                    pcodigo =   txtCodigo.getText().substring(7, 12);
                                    // With prefix 24 the five characters 7 to 11 are taken as they
                                    // are, with no comma inserted; 2412345012507 gives 01250.
                                    cantidad =   pcodigo  ;
                                }

                                // The built text goes through ut.cambNumero and then
                                // cambDecimalbALANZA before it becomes the quantity.
                                txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidad)));
                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                // Replaces the scanned label with the bare product code, so the
                                // field no longer shows the weight digits.
                                txtCodigo.setText(codorigen);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);

                                if(conf.getPc_ventamayorista()== 0){
                                    cmbPrecio.setSelectedIndex(0);
                                }else{
                                    cmbPrecio.setSelectedIndex(1);
                                }

                            }else{
                                // Product code embedded in the label was not found, so the
                                // 13-digit fallback is tried.
                                sw=false;
                            }
                        }else{
                            // Code too short or without a 20 or 24 prefix; falls through to the
                            // 13-digit fallback.
                            sw=false;
                        }
                    }else{
                         // For getPc_empresa() 62 the label starts with a six-character product
                         // code and needs more than 11 characters, since it is read up to index
                         // 11.
                         if(conf.getPc_empresa() == 62 ){
                                
                         if(txtCodigo.getText().length() > 11 ){
                             // For 1234560125009 this looks up product 123456.
                             producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(0, 6));
                                if(producto !=null && producto.getCodigo() > 0 ){
                                    codorigen =  txtCodigo.getText().substring(0, 6);
                                    precio1=  producto.getVenta1();
                                    precio2=  producto.getVenta2();
                                    precio3=  producto.getVenta3();
                                    precio4=  producto.getVenta4();
                                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                    txtDescripcion.setText(producto.getDetalle().trim());
                                    UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                    txtTcantidad.setText(uni.getDescripcion());
                                    txtCantidad.setEnabled(true);
                                    btnAgregar.setEnabled(true);
                                    btnBorrar.setEnabled(true);

                                    // Characters 6-7 and 8-10 form the quantity with a comma, so
                                    // 1234560125009 gives 01,250.
                                    pcodigo = txtCodigo.getText().substring(6, 8);
                                    segundos = txtCodigo.getText().substring(8, 11);
                                    cantidad =  pcodigo+ "," + segundos  ;

                                    // Unlike the other label layouts, this text is put in the
                                    // quantity field as built, without numeric conversion.
                                    txtCantidad.setText(cantidad);
                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    txtCodigo.setText(codorigen);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);

                                    if(conf.getPc_ventamayorista()== 0){
                                        cmbPrecio.setSelectedIndex(0);
                                    }else{
                                        cmbPrecio.setSelectedIndex(1);
                                    }

                                }else{
                                    sw=false;
                                }

                        }else{
                            sw=false;
                        }
                        }else{ 
                            // Layout used when getPc_empresa() is 20: the code must be longer than
                            // 11 characters and start with 2, and characters 2 to 6 are the
                            // product code.
                            if(conf.getPc_empresa() == 20){
                                if(txtCodigo.getText().length()>11 & txtCodigo.getText().substring(0, 1).equals("2")){
                                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                                if(producto !=null && producto.getCodigo() > 0 ){
                                    codorigen =  txtCodigo.getText().substring(2, 7);
                                    precio1=  producto.getVenta1();
                                    precio2=  producto.getVenta2();
                                    precio3=  producto.getVenta3();
                                    precio4=  producto.getVenta4();
                                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                    txtDescripcion.setText(producto.getDetalle().trim());

                                    UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                    txtTcantidad.setText(uni.getDescripcion());

                                    txtCantidad.setEnabled(true);
                                    btnAgregar.setEnabled(true);
                                    btnBorrar.setEnabled(true);

                                    if(txtCodigo.getText().substring(0, 2).equals("20")){
                                        pcodigo = txtCodigo.getText().substring(7, 9);
                                        segundos = txtCodigo.getText().substring(9, 12);
                                        // The two parts are joined without a comma, so
                                        // 2012345012507 gives 01250, read as a value rather than a
                                        // weight.
                                        cantidad =   pcodigo   +segundos ;

                                    }else
                                    if(txtCodigo.getText().substring(0, 2).equals("24")){
                                        //VALE LA CANTIDAD ES POR 24
                                        pcodigo =   txtCodigo.getText().substring(7, 12);
                                        cantidad =   pcodigo  ;
                                    }


                                    // The quantity is the embedded value divided by venta2; if
                                    // ut.cambNumero reads 01250 as 1250 and venta2 is 500, the
                                    // quantity becomes 2.5.
                                    txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidad)/producto.getVenta2()));
                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    txtCodigo.setText(codorigen);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);

                                    if(conf.getPc_ventamayorista()== 0){
                                        cmbPrecio.setSelectedIndex(0);
                                    }else{
                                        cmbPrecio.setSelectedIndex(1);
                                    }

                                }else{
                                    sw=false;
                                }
                            }else{
                                sw=false;
                            }

                            }else{
                               // For getPc_empresa() 73 the label must be longer than 11
                               // characters and start with 2, and only characters 1 to 4 form the
                               // product code.
                               if(conf.getPc_empresa() == 73){
                                   if(txtCodigo.getText().length()>11 & txtCodigo.getText().substring(0, 1).equals("2")){
                                    // For 2123400125009 this looks up product 1234.
                                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 5));
                                    if(producto !=null && producto.getCodigo() > 0 ){
                                        codorigen =  txtCodigo.getText().substring(1, 5);
                                        precio1=  producto.getVenta1();
                                        precio2=  producto.getVenta2();
                                        precio3=  producto.getVenta3();
                                        precio4=  producto.getVenta4();

                                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                        txtDescripcion.setText(producto.getDetalle().trim());

                                        UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                        txtTcantidad.setText(uni.getDescripcion());

                                        txtCantidad.setEnabled(true);
                                        btnAgregar.setEnabled(true);
                                        btnBorrar.setEnabled(true);

                                        if(txtCodigo.getText().substring(0, 1).equals("usrdemo")){
                                            pcodigo = txtCodigo.getText().substring(5, 9);
                                            segundos = txtCodigo.getText().substring(9, 12);
                                            cantidad =   pcodigo   +segundos ;

                                        }else
                                        if(txtCodigo.getText().substring(0, 1).equals("2")){
                                            // The seven characters 5 to 11 are the embedded value;
                                            // 2123400125009 gives 0012500.
                                            pcodigo =   txtCodigo.getText().substring(5, 12);
                                            cantidad =   pcodigo  ;
                                        }


                                        // Quantity is the embedded value divided by venta2,
                                        // formatted with ut.cambDecimal instead of
                                        // cambDecimalbALANZA.
                                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(cantidad)/producto.getVenta2()));
                                        txtCantidad.requestFocus();
                                        txtPreciounit.selectAll();
                                        txtCodigo.setText(codorigen);
                                        btnGrabar.setEnabled(true);
                                        btnCancelar.setEnabled(true);

                                        if(conf.getPc_ventamayorista()== 0){
                                            cmbPrecio.setSelectedIndex(0);
                                        }else{
                                            cmbPrecio.setSelectedIndex(1);
                                        }

                                    }else{
                                        sw=false;
                                    }
                                   }else{
                                       sw=false;
                                   }

                               }else{
                                  // For getPc_empresa() 8 or 70 the label must be longer than 11
                                  // characters and start with 2, and characters 1 to 5 are the
                                  // product code.
                                  if(conf.getPc_empresa() == 8 || conf.getPc_empresa() == 70){
                                      
                                    if(txtCodigo.getText().length()>11 & txtCodigo.getText().substring(0, 1).equals("2")){
                                        // BUSQUEDA TIPO BALANZA
                                        producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 6));
                                        if(producto !=null && producto.getCodigo() > 0 ){
                                            codorigen =  txtCodigo.getText().substring(1, 6);
                                            precio1=  producto.getVenta1();
                                            precio2=  producto.getVenta2();
                                            precio3=  producto.getVenta3();
                                            precio4=  producto.getVenta4();
                                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                            txtDescripcion.setText(producto.getDetalle().trim());
                                            UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                            txtTcantidad.setText(uni.getDescripcion());
                                            txtCantidad.setEnabled(true);
                                            btnAgregar.setEnabled(true);
                                            btnBorrar.setEnabled(true);                                                   
                                        
                                            if(txtCodigo.getText().substring(0, 1).equals("2")){
                                                // Characters 6-8 and 9-11 are joined without a
                                                // comma, so 2123450125005 gives 012500.
                                                pcodigo = txtCodigo.getText().substring(6, 9);
                                                segundos = txtCodigo.getText().substring(9, 12);
                                                cantidad =   pcodigo   + segundos ;
                                            }else
                                            if(txtCodigo.getText().substring(0, 2).equals("24")){
                                                //VALE LA CANTIDAD ES POR 24
                                                pcodigo =   txtCodigo.getText().substring(7, 12);
                                                cantidad =   pcodigo  ;
                                            }     
                                            
                                            // As in the other value-label layouts, the embedded
                                            // value divided by venta2 becomes the quantity.
                                            txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidad)/producto.getVenta2()));
                                            txtCantidad.requestFocus();
                                            txtPreciounit.selectAll();
                                            txtCodigo.setText(codorigen);
                                            btnGrabar.setEnabled(true);
                                            btnCancelar.setEnabled(true);

                                            if(conf.getPc_ventamayorista()== 0){
                                                cmbPrecio.setSelectedIndex(0);
                                            }else{
                                                cmbPrecio.setSelectedIndex(1);
                                            }

                                        }else{
                                            // Embedded product not found; the 13-digit fallback
                                            // decides next.
                                            sw=false;  
                                        }                                             
                                    }else{
                                        sw=false;
                                    }
                                  }

                                }
                           }
                        }
                }
            }

            // Fallback tried only when every earlier step failed: a code of exactly 13 digits is
            // looked up without its last digit.
            if(sw==false){
                //si el codigo es de 13 digitos y les quitamos el digito
                if(txtCodigo.getText().trim().length() == 13 && isNumeric(txtCodigo.getText().trim())){
                    // Buscamos por el codigo sin el ultimo digito 
                    producto = DAOProductos.BuscaDetalleprodCodigoSindigito(txtCodigo.getText().substring(0, txtCodigo.getText().length()-1));
                    if(producto != null && producto.getCodigo() > 0){
                        precio1 = producto.getVenta1();
                        if(conf.getPc_empresa() == 45){
                            // The same getPc_empresa() 45 price override as in the direct lookup
                            // applies here.
                            double preciov = utltPreVenta(txtCodCliente.getText(),producto.getCodorigen());
                            if(preciov > 0){
                                precio2 = preciov;
                            }else{
                                precio2 = producto.getVenta2();
                            }
                        }else{
                            precio2 = producto.getVenta2();
                        }

                        // The field is rewritten with the product's own trimmed codorigen,
                        // replacing the scanned 13 digits.
                        txtCodigo.setText(ut.trim(producto.getCodorigen()));

                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();
                        
                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());

                        UnidadVO uni = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        this.txtTcantidad.setText(uni.getDescripcion());

                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);
                        txtCantidad.setText("1,00");
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);

                        if(conf.getPc_ventamayorista()== 0){
                            cmbPrecio.setSelectedIndex(0);
                        }else{
                            cmbPrecio.setSelectedIndex(1);
                        }
                        // Marks the fallback as a hit so the not-found message below is skipped.
                        sw= true;
                    }else{
                        sw=false;
                    }
                }else{
                    // Codes that are not exactly 13 characters or not numeric end the search here.
                    sw=false;
                }
            }



            // Reached only when all steps failed; after the message the code field is cleared and
            // focused for a new entry, while the other fields and buttons keep their earlier
            // state.
            if(sw==false){
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }

        }
    }

   

    //AUMENTA Y DISMINUYE CANTIDAD DE PRODUCO DEL ITEM SELECCIONADO
    private void aumentaDisminuye() {
        // txtCodigo holds a command: one operator character followed by a number, so at least two
        // characters are required. For example, "+3" gives operator "+" and valor 3.
        if (this.modelotabla.getRowCount() > 0) {
            if (this.txtCodigo.getText().length() > 1) {
                try {
                    //BUSCA EL CODIGO DEL PRODUCTO 
                    int i = 0, r = this.tableGrid.getSelectedRow();
                    for (int s = 0; s < this.listaproducto.size(); s++) {
                        VentadetVO ven = this.listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(this.tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    //DECLARA DEPSTOSCK PARA BUSCAR LA CANTIDAD EN DEPOSITO
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(this.listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(this.conf.getPc_deposito());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    double valor = this.ut.cambNumero(this.txtCodigo.getText().substring(1, this.txtCodigo.getText().length()));
                    if (this.txtCodigo.getText().substring(0, 1).equals("+")) {
                        // cant starts as the current quantity. In modification mode the stored
                        // quantity is subtracted so that only the amount beyond the original sale
                        // is checked against stock. Example: stored 5, current 7, cnt 4, "+2":
                        // cant is 2, 2+2=4 ≤ 4 is accepted, and the quantity becomes 9.
                        double cant = this.listaproducto.get(i).getCantidad();
                        if (OPERACION == 2) {
                            int v = 0, d = this.tableGrid.getSelectedRow();
                            for (int s = 0; s < this.listaproductoModori.size(); s++) {
                                VentadetVO ven = this.listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(this.tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            cant -= this.listaproductoModori.get(v).getCantidad();
                        }
                        // No stock check is made when both the global flag and the product's flag
                        // are non-zero; otherwise the new amount must fit within cnt.
                        if (conf.getPc_cstock() != 0 && this.listaproducto.get(i).getProducto().getPro_contstock() != 0) {
                            // For these empresa codes the typed value replaces the quantity; for
                            // the others it is added. totalitem is price times quantity minus
                            // discount, e.g. 10000 × 3 − 500 = 29500.
                            if (conf.getPc_empresa() == 70 || conf.getPc_empresa() == 8 || conf.getPc_empresa() == 20 || conf.getPc_empresa() == 44 || conf.getPc_empresa() == 58 || conf.getPc_empresa() == 62 || conf.getPc_empresa() == 73) {
                                this.listaproducto.get(i).setCantidad(valor);
                                this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                            } else {
                                this.listaproducto.get(i).setCantidad(valor + this.listaproducto.get(i).getCantidad());
                                this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                            }
                        } else {
                            // Same replace-or-add split, but checked against stock. Code 44 is not
                            // in this list, so here it follows the add rule.
                            if (conf.getPc_empresa() == 70 || conf.getPc_empresa() == 8 || conf.getPc_empresa() == 20 || conf.getPc_empresa() == 58 || conf.getPc_empresa() == 62 || conf.getPc_empresa() == 73) {
                                if (valor <= cnt) {
                                    this.listaproducto.get(i).setCantidad(valor);
                                    this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            } else {
                                // For the add rule, the increase plus the already counted quantity
                                // must not exceed cnt.
                                if ((valor + cant) <= cnt) {
                                    this.listaproducto.get(i).setCantidad(valor + this.listaproducto.get(i).getCantidad());
                                    this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            }
                        }

                    }
                    if (this.txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The current quantity must be strictly greater than valor, so a row can
                        // never reach zero: with quantity 3, "-3" is rejected.
                        if (this.listaproducto.get(i).getCantidad() > valor) {
                            if (OPERACION == 2) {
                                //REGISTRA ITEM ELIMINADO EN NUEVO ARRAYLIST
                                ProAlteracionVO proalt = new ProAlteracionVO();
                                proalt.setPalt_codprod(this.listaproducto.get(i).getProducto().getCodorigen());
                                proalt.setPalt_cantidad(this.listaproducto.get(i).getCantidad());
                                proalt.setPalt_descripcion("D");
                                proalt.setCaja(ut.nombrePC());
                                proalt.setFecha(ut.fechaActual());
                                listproalterado.add(proalt);
                            }
                            this.listaproducto.get(i).setCantidad(this.listaproducto.get(i).getCantidad() - valor);
                            this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());

                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (this.txtCodigo.getText().substring(0, 1).equals("*")) {
                        // "*" sets the unit price. The typed value is converted with ut.aGuarani
                        // from the currency selected in cmbMoneda, and it is shown again through
                        // ut.aCambio. Quantity is not changed and stock is not checked.
                        valor = this.ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        this.listaproducto.get(i).setPrecioventa(valor);
                        this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                    }
                    // A rejected command leaves both list and table unchanged. Any other leading
                    // character changes nothing, but the row is still rebuilt and moved to the
                    // bottom.
                    if (ok) {
                        String fila[] = new String[9];
                        fila[0] = this.listaproducto.get(i).getProducto().getCodorigen().trim();
                        fila[1] = this.listaproducto.get(i).getProducto().getDetalle().trim();
                        fila[2] = this.ut.cambDecimal(this.listaproducto.get(i).getCantidad());
                        // Column 3 is copied from the existing grid row, not taken from the line
                        // item.
                        fila[3] = (String) this.tableGrid.getValueAt(r, 3);
                        fila[4] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        fila[5] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        // iva 0, 5 or 10 decides which of columns 6–8 shows price × quantity in
                        // the displayed currency. That amount excludes the discount, whereas
                        // totalitem subtracts it. Any other iva leaves all three null.
                        if (this.listaproducto.get(i).getIva() == 0) {
                            fila[6] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            fila[7] = "0,00";
                            fila[8] = "0,00";
                        }
                        if (this.listaproducto.get(i).getIva() == 5) {
                            fila[6] = "0,00";
                            fila[7] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            fila[8] = "0,00";
                        }
                        if (this.listaproducto.get(i).getIva() == 10) {
                            fila[6] = "0,00";
                            fila[7] = "0,00";
                            fila[8] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        // Removing and re-adding puts the edited row last, so table order drifts
                        // from list order.
                        this.modelotabla.removeRow(r);
                        this.modelotabla.addRow(fila);

                        // calculaTotal and iniprod run only after a successful edit.
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {

                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {

                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }

    }

        /**
         * Looks up the client with cedula "1" through DAOCliente.buscarClienteReducido. Only if
         * the returned code is positive are the client fields filled and product entry enabled and
         * focused.
         */
        private void cliInicial()

    {

        this.cliente = new ClienteVO();

        this.cliente.setCedula("1");

        this.cliente = DAOCliente.buscarClienteReducido(this.cliente);

        if (this.cliente.getCodigo() > 0) {

            this.txtCodCliente.setText(String.valueOf(this.cliente.getCedula()));

            this.txtCliNombre.setText(this.cliente.getApellido() + ", " + this.cliente.getNombre());

            this.txtCodigo.setEnabled(true);

            this.btnVerprod.setEnabled(true);

            this.txtCodigo.requestFocus();

        }

    }

    private void modSteup() {

        if (this.OPERACION == 2) {}

    }

    //ELIMINA ITEM CON CANTIDAD NEGATIVA PARA DEVOLVER A DEPOSITO EL PRODUCTO
    private void eliModificacion() {

       
        // Instead of editing the selected line, a negated copy is appended. The original and its
        // negation both stay in the list and the table, so their quantities net to zero.
        int i = 0, r = this.tableGrid.getSelectedRow();
        for (int s = 0; s < this.listaproducto.size(); s++) {
            VentadetVO ven = this.listaproducto.get(s);
            if (ven.getProducto().getCodorigen().trim().equals(this.tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = this.listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        // Example: quantity 4 becomes −4, and with price 5000 and no discount totalitem = 5000 ×
        // −4 − 0 = −20000.
        vennuevo.setCantidad(-(detventa.getCantidad()));
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // Integer.parseInt throws NumberFormatException if the label does not hold an integer.
        vennuevo.setCodigo(Integer.parseInt(this.lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        // The unit code is copied into both unidadventa and unidadprod. iva is taken from the
        // product, not from the line.
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem() );
        
        // The object is added before totalitem is set; since the list holds the same reference,
        // the later setter still reaches it.
        this.listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String fila[] = new String[9];
        fila[0] = vennuevo.getProducto().getCodorigen();
        fila[1] = vennuevo.getProducto().getDetalle();
        fila[2] = this.ut.cambDecimal(vennuevo.getCantidad());
        fila[3] = (String) this.tableGrid.getValueAt(r, 3);
        fila[4] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        fila[5] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        // The amount column is chosen by the iva of the original line at index i, while the amount
        // shown is the negated one.
        if (this.listaproducto.get(i).getIva() == 0) {
            fila[6] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            fila[7] = "0,00";
            fila[8] = "0,00";
        }
        if (this.listaproducto.get(i).getIva() == 5) {
            fila[6] = "0,00";
            fila[7] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            fila[8] = "0,00";
        }
        if (this.listaproducto.get(i).getIva() == 10) {
            fila[6] = "0,00";
            fila[7] = "0,00";
            fila[8] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        // The row is appended without removing the original, which keeps it visible in the table.
        this.modelotabla.addRow(fila);

        calculaTotal();
        iniprod();
    }

   

    private void anular()

    {

        // A positive number in lbNumventa is required. Credit and stock are touched only after
        // aPagoventa reports success; credit reversal happens only when tipoventamodi is 2 or 3,
        // and stock is always restored after that.
        if (Integer.parseInt(this.lbNumventa.getText()) > 0 && listaproducto != null) {

            if (aPagoventa()) {

                if (tipoventamodi == 2 || tipoventamodi == 3)

                {

                    aVentacre();

                }

                acStoct();

            }

        } else {

            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");

        }

    }

    private boolean aPagoventa() {

        // First marks every live pagoventa row of this sale as deleted.
        try {

            DB.conecta();

            String sql = "update pagoventa set pven_borrado = 1 where pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and pven_borrado = 0";

            DB.executeSqlPs(sql);

            DB.stmt.executeUpdate();

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        // Then undeletes the row with the highest pven_nro for the sale, so only the latest
        // payment stays live. A failure in the first update only shows a message; the result
        // returned reflects the second update alone.
        try {

            DB.conecta();

            String sql = "update pagoventa set pven_borrado = 0 where pven_nro= (select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + ") and pven_numventa=" + Integer.parseInt(this.lbNumventa.getText());

            DB.executeSqlPs(sql);

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        return false;

    }

    private void aVentacre() {

        int codigo = 0;

        try {

            DB.conecta();

            // Takes the highest live venc_nro for the sale. When tipoventa is 2 or 3 it is
            // decremented, e.g. 15 becomes 14, so the saldo read below comes from the row before
            // it. A NULL max reads as 0 through getInt.
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_borrado = 0";

            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {

                codigo = DB.resultset.getInt("codigo");

                if (this.tipoventa == 2 || this.tipoventa == 3) {

                    codigo--;

                }

            }

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        try {

            DB.conecta();

            // Marks every credit row of this sale and client as deleted, whatever its current
            // venc_borrado.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_cliente=" + this.clienteMod;

            DB.executeSqlPs(sql);

            DB.stmt.executeUpdate();

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        // Both values stay 0 when a lookup fails or finds no row. The final update writes deucli −
        // valorcre: for example 800000 − 300000 = 500000, and with no credit found the balance is
        // rewritten unchanged.
        double valorcre = 0;

        double deucli = 0;

        try {

            DB.conecta();

            // Filters only by venc_nro and client, not by sale number or deleted flag, and reads
            // the first row.
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + this.clienteMod + " limit 1";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {

                valorcre = DB.resultset.getDouble("venc_saldo");

            } else {

                JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");

            }

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        try {

            DB.conecta();

            String sql = "select cli_sal from clientes where cli_cedula=" + this.clienteMod;

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {

                deucli = DB.resultset.getDouble("cli_sal");

            } else {

                JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");

            }

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        try {

            DB.conecta();

            String sql = "update clientes set cli_sal = ? where cli_cedula=" + this.clienteMod;

            DB.executeSqlPs(sql);

            // The new balance is bound as a parameter; the cedula is concatenated into the
            // statement.
            DB.stmt.setDouble(1, deucli - valorcre);

            DB.stmt.executeUpdate();

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());

            e.printStackTrace();

            // The finally block still disconnects after this return.
            return;

        } finally {

            DB.desconecta();

        }

    }

    /**
     * Builds three batches of semicolon-joined statements from listaproductoModori. The history
     * batch runs first, so its stock-before subquery reads depstock before quantities are added
     * back. Example: depstock sum 10 and line quantity 3 give hp_stockant 10 and hp_stockact 13.
     */
    private void acStoct() {

        String sql = "";

        // Deletes every ventadet row for ventacab's code, so ventacab must be set. The delete
        // leads the depstock batch.
        sql += "delete from ventadet where det_nro=" + this.ventacab.getCodigo() + ";";

        String sqlprod = "";

        String sqlHistorial = "";

        for (VentadetVO det : this.listaproductoModori) {

            // Single quotes are doubled so the values fit inside SQL string literals.
            String codprod = det.getProducto().getCodorigen().replace("'", "''");

            String lote = det.getProducto().getDstock().getLote().replace("'", "''");

            // The depstock row for this code and lot gets the stored quantity added, starting from
            // the first matching row's quantity.
            sql += "update depstock set  sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codprod + "' and sto_lote = '" + lote + "' limit 1) + " + det.getCantidad() + "  where sto_lote = '" + lote + "' and sto_codprod = '" + codprod + "';";
            

            // pro_stock of the product is raised by the same quantity.
            sqlprod += "update productos set  pro_stock = (Select pro_stock from productos  where pro_codori = '" + codprod + "' limit 1)+ " + det.getCantidad() + "  where pro_codori = '" + codprod + "';";
            
            sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Devolución',"+det.getCantidad()+", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+codprod+"'), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+codprod+"'), 0) + "+det.getCantidad()+", (select pro_coststo from productos where pro_codori = '"+codprod+"'), "+det.getPrecioventa()+",'"+txtCodCliente.getText().replace("'", "''")+"', "+numventa+","+Conexion.getUsua().getCodigo()+", '"+ut.nombrePC().replace("'", "''")+"', '"+codprod+"');";
            
        }
        // Each batch is printed to standard output before it is executed.
        System.out.println(sqlHistorial);
        ut.executeSQL(sqlHistorial);

        System.out.println(sql);

        ut.executeSQL(sql);

        System.out.println(sqlprod);

        ut.executeSQL(sqlprod);
        
        

    }

    /**
     * Loads the non-deleted ventadet rows of a sale, left-joined with productos and unidad, so a
     * missing product or unit yields null columns that are replaced by empty strings. Rows are
     * appended without clearing listaproductoModori, so repeated calls accumulate.
     */
    private void carOriginal(int numventa) {

        try {

            DB.conecta();

            String sql;

            sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion "

                    + "from ventadet left join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado =0";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                VentadetVO productodet = new VentadetVO();

                productodet.setCodigo(DB.resultset.getInt("det_nro"));

                productodet.setProducto(new ProductosVO());

                if (DB.resultset.getString("det_codprod") != null) {

                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));

                } else {

                    productodet.getProducto().setCodorigen("");

                }

                if (DB.resultset.getString("pro_detalle") != null) {

                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));

                } else {

                    productodet.getProducto().setDetalle("");

                }

                productodet.setUnidadventa(new UnidadVO());

                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));

                if (DB.resultset.getString("und_descripcion") != null) {

                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));

                } else {

                    productodet.getUnidadventa().setDescripcion("");

                }

                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));

                productodet.setIva(DB.resultset.getInt("det_iva"));

                // Alternate-currency prices are the stored price divided by each ut rate, e.g.
                // 70000 / 7000 = 10. A zero rate gives Infinity under double division.
                double precio = DB.resultset.getDouble("det_preciov");

                productodet.setPrecioventa(precio);

                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));

                productodet.setPrecioventad(precio / this.ut.getDolar());

                productodet.setPrecioventar(precio / this.ut.getReal());

                productodet.setPrecioventap(precio / this.ut.getPeso());

                productodet.setPrecioventae(precio / this.ut.getEuro());

                // totalitem is taken from det_total as stored, not recomputed from price, quantity
                // and discount.
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));

                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));

                // The lot goes into a new DepstockVO on the product; acStoct reads it from there
                // when returning stock.
                productodet.getProducto().setDstock(new DepstockVO());

                if (DB.resultset.getString("det_lote") != null) {

                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));

                } else {

                    productodet.getProducto().getDstock().setLote("");

                }

                this.listaproductoModori.add(productodet);

            }

        } catch (Exception e) {

            // On an error the list keeps the rows read before the failure.
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());

            e.printStackTrace();

            return;

        } finally {

            DB.desconecta();

        }
    }
   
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
            String[] fila = new String[9];
            fila[0] = det.getProducto().getCodorigen().trim();
            fila[1] = det.getProducto().getDetalle().trim();
            fila[2] = ut.cambDecimal(det.getCantidad());
            fila[3] = det.getUnidadventa().getDescripcion().trim();
            fila[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
            fila[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));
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
                fila[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(), cmbMoneda.getSelectedIndex()));
                fila[7] = "0,00";
                fila[8] = "0,00";
            }
            if (iva == 5) {
                fila[6] = "0,00";
                fila[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(), cmbMoneda.getSelectedIndex()));
                fila[8] = "0,00";
            }
            if (iva == 10) {
                fila[6] = "0,00";
                fila[7] = "0,00";
                fila[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(), cmbMoneda.getSelectedIndex()));
            }
            this.modelotabla.addRow(fila);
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
           String[] fila = new String[9];
           fila[0] = productodet.getProducto().getCodorigen();
           fila[1] = producto.getDetalle();
           fila[2] = ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())+cant);
           fila[3] = this.txtTcantidad.getText();
           // The price and discount cells reuse the typed text unchanged, so they already show the
           // selected currency.
           fila[4] = this.txtPreciounit.getText();
           fila[5] = this.txtDescuentoitem.getText();
           if (producto.getIva() == 0) {
               fila[6] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())), this.cmbMoneda.getSelectedIndex()));
               fila[7] = "0,00";
               fila[8] = "0,00";
           }
           if (producto.getIva() == 5) {
               fila[6] = "0,00";
               fila[7] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())), this.cmbMoneda.getSelectedIndex()));
               fila[8] = "0,00";
           }
           if (producto.getIva() == 10) {
               fila[6] = "0,00";
               fila[7] = "0,00";
               fila[8] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())), this.cmbMoneda.getSelectedIndex()));
           }
           this.modelotabla.addRow(fila);
       calculaTotal();
       iniprod();
    }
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
                                String[] fila = new String[9];
                   fila[0] = this.listaproducto.get(i).getProducto().getCodorigen().trim();
                   fila[1] = this.listaproducto.get(i).getProducto().getDetalle().trim();
                   fila[2] = ut.cambDecimal(this.listaproducto.get(i).getCantidad());
                   fila[3] = (String) tableGrid.getValueAt(r, 3);
                   fila[4] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
                   fila[5] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));
                   if (this.listaproducto.get(i).getIva() == 0) {
                       fila[6] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad(), this.cmbMoneda.getSelectedIndex()));
                       fila[7] = "0,00";
                       fila[8] = "0,00";
                   }
                   if (this.listaproducto.get(i).getIva() == 5) {
                       fila[6] = "0,00";
                       fila[7] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad(), this.cmbMoneda.getSelectedIndex()));
                       fila[8] = "0,00";
                   }
                   if (this.listaproducto.get(i).getIva() == 10) {
                       fila[6] = "0,00";
                       fila[7] = "0,00";
                       fila[8] = ut.cambDecimal(ut.aCambio(this.listaproducto.get(i).getPrecioventa()*this.listaproducto.get(i).getCantidad(), this.cmbMoneda.getSelectedIndex()));
                   }
                    // The old row is removed and the new one appended, so the edited row moves to
                    // the end of the table while the list keeps its order.
                    modelotabla.removeRow(r);
                    modelotabla.addRow(fila);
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
            ps.close();
            con.close();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cancelar venta");
        }
    }
      
     /**
      * Prints the sale as one or more invoices. Each invoice takes up to lineasPorPagina list positions. For
      * example, 30 lines with lineasPorPagina = 13 exceed 13 and 26 but not 39, giving 3 invoices covering
      * positions 0–12, 13–25 and 26–29. At most 10 invoices are produced.
      */
     private void impLegal() {
        // lineasPorPagina: items per printed invoice, depending on the company
        int numfact=1;
        // The default of 13 positions changes to 10 for company code 20 and to 7 for company code
        // 62.
        int lineasPorPagina=13;
        if(conf.getPc_empresa()==20){
            lineasPorPagina=10;
        }else{
            if(conf.getPc_empresa()==62){
                lineasPorPagina=7;
            }
        }
       if(this.listaproducto.size()>lineasPorPagina){
           numfact=2;
       }
       if(listaproducto.size()>(lineasPorPagina*2)){
           numfact=3;
       }
       if(listaproducto.size()>(lineasPorPagina*3)){
           numfact=4;
       }
       if(listaproducto.size()>(lineasPorPagina*4)){
           numfact=5;
       }
       if(listaproducto.size()>(lineasPorPagina*5)){
           numfact=6;
       }
       if(listaproducto.size()>(lineasPorPagina*6)){
           numfact=7;
       }
       if(listaproducto.size()>(lineasPorPagina*7)){
           numfact=8;
       }
       if(listaproducto.size()>(lineasPorPagina*8)){
           numfact=9;
       }
       if(listaproducto.size()>(lineasPorPagina*9)){
           numfact=10;
       }
       int ind=0;
       for(int i=1;i<=numfact;i++){
           double totexenta=0,totiva5=0,totiva10=0,totfact=0;
           List<String[]> lis = new ArrayList();
           // Lines with pro_imppro other than 0 are skipped, but they still use up one of the lineasPorPagina
           // positions on their invoice.
           for (int pro=0;(pro+ind)<listaproducto.size();pro++) {
               if(pro==lineasPorPagina)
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
            ind+=lineasPorPagina;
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
            return f.format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
        }
        return "0,00";
    }
  
  
    /* IMPRIME UNA NOTA NORMAL
    *  -----------------------
    */
    private void impNota(){
        // Page count: each test adds one page once the list exceeds another multiple of lineasPorPagina. For
        // example, 40 lines with lineasPorPagina 17 pass the 17 and 34 tests but not 51, giving 3 pages of 17,
        // 17 and 6 lines. The count stops at 10, so at most lineasPorPagina*10 lines are sent.
        int numfact=1;
        // Lines per page, doubled to 34 when layout 8 is configured.
        int lineasPorPagina = 17;
        if (conf.getPc_tipnota()==8){
            lineasPorPagina = 34;
        }
        if (listaproducto.size()>lineasPorPagina) numfact=2;
        if (listaproducto.size()>(lineasPorPagina * 2)) numfact=3;
        if (listaproducto.size()>(lineasPorPagina * 3)) numfact=4;
        if (listaproducto.size()>(lineasPorPagina * 4)) numfact=5;
        if (listaproducto.size()>(lineasPorPagina * 5)) numfact=6;
        if (listaproducto.size()>(lineasPorPagina * 6)) numfact=7;
        if (listaproducto.size()>(lineasPorPagina * 7)) numfact=8;
        if (listaproducto.size()>(lineasPorPagina * 8)) numfact=9;
        if (listaproducto.size()>(lineasPorPagina * 9)) numfact=10;
        // Index in listaproducto of the first line of the current page; it moves forward by lineasPorPagina
        // after each page.
        int ind=0;
        for (int i=1; i<=numfact; i++){
            double totexenta    = 0;
            double totiva5      = 0;
            double totiva10     = 0;
            double totfact      = 0;
            double totitem      = 0;
            List <String[]> lis = new ArrayList<String[]>();
            // Takes up to lineasPorPagina lines starting at ind and stops early at the end of the list, so the
            // last page may be short.
            for (int pro=0; (pro+ind) < listaproducto.size() && pro < lineasPorPagina; pro++){
                double exenta   = 0;
                double iva5s     = 0;
                double iva10s    = 0;
                int iva = 0;
                // The rate stays 0 for tourist sales, so the amount falls into the exempt total.
                if (!chkTurista.isSelected()){
                    iva = listaproducto.get(ind+pro).getIva();
                }
                if (iva == 0){
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5){
                    iva5s += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10){
                    iva10s += listaproducto.get(ind+pro).getTotalitem();
                }
                // totitem adds up quantities, not the number of lines; it is printed as the item
                // total.
                totitem     +=  listaproducto.get(ind+pro).getCantidad();
                totfact     +=  listaproducto.get(ind+pro).getTotalitem();
                totiva5     += iva5s;
                totiva10    += iva10s;
                totexenta   += exenta; 
                // Row columns: origin code, trimmed description, quantity, unit price and line
                // total, all formatted through ut.
                String[] dat = {
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(listaproducto.get(ind+pro).getTotalitem())
                };
                lis.add(dat);
            }
            String[] datos = new String[17];
            datos[0] = par.getRazon().trim().toUpperCase();
            if (chkPedido.isSelected()){
                datos[1] = "PEDIDO";
            }else{
                datos[1] = "NOTA INTERNA";
            }
            datos[2] = lbNumventa.getText();
            datos[3] = cliente.getNombre().trim()+" "+cliente.getApellido().trim();
            // Date field text plus the current time from ut.getHora.
            datos[4] = txtFecha.getText()+" "+ut.getHora();
            if (cliente!=null){
                datos[5] = cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim()+" - "+cliente.getDiv().trim();
            }
            // Page marker, for example "2/3" on the second of three pages.
            datos[6] = i+"/"+numfact;
            // The seller is found by reading ven_vendedor for the sale code and then loading that
            // employee; the name is printed only when both first and last names are present.
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(this.numvendedor(ventacab.getCodigo()));
            if (emp.getNombre()!=null && emp.getApellido()!=null){
                datos[8] = emp.getNombre().trim()+" "+emp.getApellido().trim();  
            }else{
                datos[8] = "";
            }
            // Slots 10 and 12 both hold the page total, not the whole sale's total; slot 15
            // repeats the sale-wide discount on every page.
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = "";
            datos[14] = ut.nombrePC();
            datos[15] = ut.cambDecimal(ventacab.getDescuento());
            // Picks the report routine by pc_tipnota; any value outside 1 to 9 matches no branch,
            // so the page loop runs but nothing is printed.
            if (conf.getPc_tipnota()==1){
                ImpNotadis is = new ImpNotadis();
                is.runReportGeneric(lis, datos);
            }else if (conf.getPc_tipnota()==2){
                ImpNota n = new ImpNota();
                n.ReciboPresupuesCelsi(datos, lis);
            }else if (conf.getPc_tipnota()==3){
                ImpNota n = new ImpNota(); 
                n.ReciboImpnormal(datos, lis);
            }else if (conf.getPc_tipnota()==4){
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);
            }else if (conf.getPc_tipnota()==5){
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericFerreteriaedit(lis, datos);
            }else if (conf.getPc_tipnota()==6){
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericElectro(lis, datos);
            }else if (conf.getPc_tipnota()==7){
                ImpNotadis is = new ImpNotadis();
                is.runReportNotateo(lis, datos);
            }else if (conf.getPc_tipnota()==8){
                ImpNota is = new ImpNota();
                is.ReciboNotaDistripar(datos, lis);
            }else if (conf.getPc_tipnota()==9){
                ImpNotadis is = new ImpNotadis();
                // Layout 9 has separate variants: tipoventa 1 uses the cash report, and any other
                // value uses the credit report.
                if (ventacab.getTipoventa()==1){
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                }else{
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                }
            }
            ind += lineasPorPagina;
        }
    }
    /**
     * Reads the seller code stored on the sale through the shared DB connection and result set; it
     * returns 0 when no row matches, and also after showing the error message when the query
     * fails.
     */
    private int numvendedor(int numventa){
        int codigo=0;
        try{
            DB.conecta();
            String sql = "select ven_vendedor from ventacab where ven_nro="+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                codigo = DB.resultset.getInt("ven_vendedor");
            }
            return codigo;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            return 0;
        }finally{
            DB.desconecta();
        }
    }
    /**
     * IMPRIME UNA FACTURA LEGAL
     */
    private void impLegalMat(){
        // Legal invoice with 16 lines per page, counted the same way as in impNota and capped at
        // 10 pages. Each page is sent to runRep30Super and then recorded with ut.nuevafactura
        // using the sale code, the page number and the page total.
        int numfact=1;
        int lineasPorPagina = 16;
        if (listaproducto.size()>lineasPorPagina) {
            numfact=2;
        }
        if (listaproducto.size()>(lineasPorPagina * 2 ) ) {
            numfact=3;
        }
        if (listaproducto.size()>(lineasPorPagina * 3 ) ) {
            numfact=4;
        }
        if (listaproducto.size()>(lineasPorPagina * 4 ) ) {
           numfact=5;
        }
        if (listaproducto.size()>(lineasPorPagina * 5 ) ) {
            numfact=6;
        }
        if (listaproducto.size()>(lineasPorPagina * 6 ) ) {
            numfact=7;
        }
        if (listaproducto.size()>(lineasPorPagina * 7 ) ) {
            numfact=8;
        }
        if (listaproducto.size()>(lineasPorPagina * 8 ) ) {
            numfact=9;
        }
        if (listaproducto.size()>(lineasPorPagina * 9 ) ) {
            numfact=10;
        }
        int ind=0;
        for (int i=1; i<=numfact; i++){
            double totexenta    = 0;
            double totiva5      = 0;
            double totiva10     = 0;
            double totfact      = 0; 
            List <String[]> lis = new ArrayList<String[]>();
            for (int pro=0; (pro + ind) < (listaproducto.size() ) && pro < lineasPorPagina; pro++){
              // Lines whose pro_imppro is not 0 are skipped but still use up one of the page's 16
              // slots, so a page can print fewer rows than its window covers.
              if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){  
                double exenta = 0;
                double iva5   = 0;
                double iva10  = 0;
                int iva       = 0;
                if (!chkTurista.isSelected()){
                    iva = listaproducto.get(ind+pro).getIva();
                }
                if (iva ==  0){
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5){
                    iva5   += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10){
                    iva10  += listaproducto.get(ind+pro).getTotalitem();
                }
                totfact +=  listaproducto.get(ind+pro).getTotalitem();
                totiva5 += iva5;
                totiva10+= iva10;
                totexenta += exenta; 
                // Row columns: code, quantity, description, unit price, then the amount under
                // exempt, 5% or 10%; only the column matching the line's rate is non-zero.
                String[] dat = {
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(exenta),
                    ut.redondeo(iva5),
                    ut.redondeo(iva10)
                };
                lis.add(dat);
              }
            }
            String[] meses ={"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", 
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[17];
            // Characters 0-1 of the current date become the day, 3-4 select the month name through
            // meses, and 8-9 are printed as the year digits.
            dat[0] = ut.fechaActual().substring( 0 , 2 );
            dat[1] = meses[ Integer.parseInt( ut.fechaActual().substring( 3 , 5 ) )-1 ];
            dat[2] = ut.fechaActual().substring( 8,10 );
            // Puts the mark in slot 3 when tipoventa is 1 and in slot 4 otherwise.
            if (ventacab.getTipoventa()==1){
                dat[3] = "x";
                dat[4] = "";
            }else{
                dat[3] = "";
                dat[4] = "x";
            }
            String cliNombre = null;
            String cliApellido = null;
            String cliRuc = null;
            String cliDv = null;
            String cliDirec = null;
            String cliTel = null;
            // Client data is read again by trimmed cedula with a bound parameter. When no row
            // matches, or the query fails and its error is shown, the six fields stay null and are
            // passed to ut.trim as null.
            try{
                Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(
                    "select trim(cli_apelli)cli_apelli, "+
                    "trim(cli_nombre)cli_nombre, "+
                    "trim(cli_ruc)cli_ruc, "+
                    "cli_dv, "+
                    "trim(cli_direc)cli_direc, "+
                    "trim(cli_tel)cli_tel "+
                    "from clientes where trim(cli_cedula)=?");
                ps.setString(1, ut.trim(ventacab.getCliente().getCedula()));
                ResultSet rs = ps.executeQuery();
                if (rs.next()){
                    cliApellido = rs.getString("cli_apelli");
                    cliNombre   = rs.getString("cli_nombre");
                    cliRuc      = rs.getString("cli_ruc");
                    cliDv       = rs.getString("cli_dv");
                    cliDirec    = rs.getString("cli_direc");
                    cliTel      = rs.getString("cli_tel");
                }
                if (rs!=null)   rs.close();
                if (conn!=null) conn.close();
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al buscar cliente .! "+e);
                e.printStackTrace();
            }
            dat[5] = ut.trim(cliNombre)+" "+ut.trim(cliApellido);
            dat[6] = ut.trim(cliRuc)+" - " +ut.trim( cliDv );
            dat[7] = ut.trim(cliDirec);
            dat[8] = ut.trim(cliTel);
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // Tax already included in the totals: for a 5% rate the tax is 5/105 = 1/21 of the
            // amount, and for 10% it is 10/110 = 1/11. For example, 110000 at 10% gives 10000.
            // Slot 15 is the sum of both.
            dat[13] = ut.redondeo(totiva5/21);
            dat[14] = ut.redondeo(totiva10/11);
            dat[15] = ut.redondeo((totiva5/21)+(totiva10/11) );
            NtoLetras n = new NtoLetras();
            // The page total in words: the value rounded by redondeoCompleto is turned into text
            // and parsed as a long, so that text must hold only an integer or a
            // NumberFormatException leaves the method.
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact)) ));
            ImpNotadis in = new ImpNotadis();
            in.runRep30Super(lis, dat);
            // Called once per printed page, so a sale spread over three pages records three
            // invoices numbered 1 to 3.
            ut.nuevafactura(ventacab.getCodigo(), i, totfact);
            ind +=lineasPorPagina;
        }
    }
    private void preCant(){
        // Runs the F7 button's action listeners on the calling thread, just as a user click would.
        btnF7.doClick();
    }
    /**
     * IMPRIME UNA FACTURA LEGAL
     */
    private void impLegalDistripar(){
        // Legal invoice in another layout with 26 lines per page, using the same page counting,
        // pro_imppro skipping and per-page nuevafactura recording as impLegalMat.
        int numfact=1;
        int lineasPorPagina = 26;
        if (listaproducto.size()>lineasPorPagina) {
            numfact=2;
        }
        if (listaproducto.size()>(lineasPorPagina * 2 ) ) {
            numfact=3;
        }
        if (listaproducto.size()>(lineasPorPagina * 3 ) ) {
            numfact=4;
        }
        if (listaproducto.size()>(lineasPorPagina * 4 ) ) {
           numfact=5;
        }
        if (listaproducto.size()>(lineasPorPagina * 5 ) ) {
            numfact=6;
        }
        if (listaproducto.size()>(lineasPorPagina * 6 ) ) {
            numfact=7;
        }
        if (listaproducto.size()>(lineasPorPagina * 7 ) ) {
            numfact=8;
        }
        if (listaproducto.size()>(lineasPorPagina * 8 ) ) {
            numfact=9;
        }
        if (listaproducto.size()>(lineasPorPagina * 9 ) ) {
            numfact=10;
        }
        int ind=0;
        for (int i=1; i<=numfact; i++){
            double totexenta    = 0;
            double totiva5      = 0;
            double totiva10     = 0;
            double totfact      = 0; 
            List <String[]> lis = new ArrayList<String[]>();
            for (int pro=0; (pro + ind) < (listaproducto.size() ) && pro < lineasPorPagina; pro++){
              if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){  
                double exenta = 0;
                double iva5   = 0;
                double iva10  = 0;
                int iva       = 0;
                if (!chkTurista.isSelected()){
                    iva = listaproducto.get(ind+pro).getIva();
                }
                if (iva ==  0){
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5){
                    iva5   += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10){
                    iva10  += listaproducto.get(ind+pro).getTotalitem();
                }
                totfact +=  listaproducto.get(ind+pro).getTotalitem();
                totiva5 += iva5;
                totiva10+= iva10;
                totexenta += exenta; 
                // Unlike impLegalMat, the quantity is formatted with cambDecimal and the
                // description is trimmed through ut.trim.
                String[] dat = {
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                    ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(exenta),
                    ut.redondeo(iva5),
                    ut.redondeo(iva10)
                };
                lis.add(dat);
              }
            }
            ImprimirLegal l = new ImprimirLegal();        
            // The printed and recorded total is the page total minus the whole sale's discount,
            // and the discount is subtracted on every page. For example, pages of 100000 and 50000
            // with a 5000 discount print as 95000 and 45000.
            l.RunLegalDistripar(lis, 
                    ventacab.getCliente().getCedula(), 
                    ventacab.getTipoventa(), 
                    totexenta,
                    totiva5,
                    totiva10,
                    totfact-ventacab.getDescuento(), 
                    ventacab.getCodigo(),
                    ventacab.getDescuento());
            ut.nuevafactura(ventacab.getCodigo(), i, totfact-ventacab.getDescuento());
            ind +=lineasPorPagina;
        }
    }
    /**
     * RECUPERO SALDO PARA EL CLIENTE AL QUE SE LE VENDE
     * @param cedula
     * @return Saldo
     */
    private double recSaldoAdelanto(String cedula){
        // Available credit is cli_credit minus (cli_sal plus the sum of adelanto amounts that are
        // neither deleted nor settled for the employee whose emp_numced matches the same cedula).
        // For example, 1000000 - (300000 + 200000) = 500000. It returns 0 when no client row
        // matches or when an error is shown, so a 0 result alone does not tell those cases apart.
        try{
            double limite=0;
            Connection conn = Conexion.conectar();
            String sql = "select cli_credit, cli_sal + "+
            "(select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo "+
            "from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            // The same trimmed cedula is bound to both placeholders: one matches the employee in
            // the subquery and the other matches the client.
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs    = ps.executeQuery();            
            if (rs.next()) {
                limite  = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }
            if (conn!=null) conn.close();
            if (rs!=null)   rs.close();
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular saldo .! "+e);
            e.printStackTrace();
            return 0;
        }    
    }
    /**
     * CARGO LOS DATOS DE LA VENTA EN LISTA AUXILIAR PARA RECUPERACION
     */
    private void carListespera(){
        // Starts from a new list, so parking a sale replaces whatever was parked before.
        listespera = new ArrayList<VentadetVO>();
        for (VentadetVO det : listaproducto){
            // Each parked line gets its own VentadetVO, ProductosVO and UnidadVO, so later edits
            // to those objects in listaproducto do not reach the parked copy; only the fields
            // copied below are kept.
            VentadetVO productodet      = new VentadetVO();
            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());
            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            productodet.setUnidadprod(det.getUnidadprod());
            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());
            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            listespera.add(productodet);
        }
    }
    /**
     * RECUPERA LA VENTA A ESPERA
     */
    private void recEspera(){
        // Appends the parked lines to listaproducto without clearing it first, so any lines
        // already in the sale stay ahead of the recovered ones.
        for ( VentadetVO det : listespera ){
            VentadetVO productodet      = new VentadetVO();
            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());
            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            productodet.setUnidadprod(det.getUnidadprod());
            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());
            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            listaproducto.add(productodet);
            // Table row: code, description, quantity, an empty slot, unit price, line discount,
            // then the exempt, 5% and 10% amounts converted with aCambio for the selected
            // currency.
            String[] fila               = new String[9];
            fila[0] = productodet.getProducto().getCodorigen();
            fila[1] = det.getProducto().getDetalle();
            fila[2] = ut.cambDecimal(det.getCantidad());
            fila[3] = "";
            fila[4] = ut.cambDecimal(det.getPrecioventa());
            fila[5] = ut.cambDecimal(det.getDescuentoitem());
            // Only rates 0, 5 and 10 fill columns 6 to 8; for any other rate they stay null.
            if (det.getIva()==0){
                fila[6] = ut.cambDecimal(ut.aCambio(
                        det.getTotalitem(), cmbMoneda.getSelectedIndex()));
                fila[7] = "0,00";
                fila[8] = "0,00";
            }
            if (det.getIva()==5){
                fila[6] = "0,00";
                fila[7] = ut.cambDecimal(ut.aCambio(
                        det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                fila[8] = "0,00";
            }
            if (det.getIva()==10){
                fila[6] = "0,00";
                fila[7] = "0,00";
                fila[8] = ut.cambDecimal(ut.aCambio(
                        det.getTotalitem(), cmbMoneda.getSelectedIndex()));
            }
            // The row is added and the totals recalculated after each recovered line, not just
            // once at the end.
            modelotabla.addRow(fila);
            calculaTotal();
            iniprod();
        }
    }

    //Se arma la sentencia para actualizar los datos de la venta...
    private void grabDet() {
        String sqlupdate = "";
        String sqlHistorial = "";
        String movimiento = "Venta Contado";

        if (ventacab.getTipoventa() > 1) {
            movimiento = "Venta Credito";
        }
        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
        String cedSql = String.valueOf(ventacab.getCliente().getCedula()).replace("'", "''");
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            String codSql = String.valueOf(venta.getProducto().getCodorigen()).replace("'", "''");
            sqlupdate = sqlupdate.concat("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad() + ") >0) then (pro_stock-" + venta.getCantidad() + ")  else 0 END where pro_codori = '" + codSql + "';");
            double cantidad = venta.getCantidad();
            double dscItem = venta.getDescuentoitem();
            double cantlinea = venta.getCantidad();
            double dsclinea = venta.getDescuentoitem();
            double totallinea = venta.getTotalitem();
            while (cantidad > 0) {
                if (OPERACION == 1) {
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0 || conf.getPc_cstock() == 1 && venta.getProducto().getPro_contstock() == 0) {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());

                        if (indexStock < 0) {
                            lote.setLote("0");
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0.0);
                        }
                        venta.setDescuentoitem(dscItem);
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - dscItem);
                        dscItem = 0;
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + codSql + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        if (indexStock >= 0) {
                            sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + "< 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        }
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + codSql + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + cedSql + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + codSql + "');";
                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);
                        cantidad = 0;

                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - venta.getDescuentoitem());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + codSql + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        if (indexStock >= 0) {
                            sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + " < 0 then  0 else " + sto.getProducto().getStock() + " end where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        }
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + codSql + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + cedSql + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + codSql + "');";
                    }
                }
                if (OPERACION == 2) {
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());

                        if (indexStock < 0) {
                            lote.setLote("0");
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0.0);
                        }
                        venta.setDescuentoitem(dscItem);
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - dscItem);
                        dscItem = 0;
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + codSql + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        if (indexStock >= 0) {
                            sqlupdate = sqlupdate.concat("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        }
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + codSql + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + cedSql + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + codSql + "');";
                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);
                        cantidad = 0;

                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - venta.getDescuentoitem());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + codSql + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        if (indexStock >= 0) {
                            sqlupdate = sqlupdate.concat("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        }
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codSql + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + codSql + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + cedSql + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + codSql + "');";
                    }
                }
            }
            // Each row above took one lot's share; the list line keeps the whole quantity, item
            // discount and total, which the legal invoice and the note print.
            venta.setCantidad(cantlinea);
            venta.setDescuentoitem(dsclinea);
            venta.setTotalitem(totallinea);
        }
        ut.executeSQL(sqlHistorial);
        System.out.println(sqlHistorial);
        ut.executeSQL(sqlupdate);
        System.out.println(sqlupdate);
        ut.executeSQL(sqlInsertDet.substring(0, sqlInsertDet.length() - 1));
        System.out.println(sqlInsertDet.substring(0, sqlInsertDet.length() - 1));
    }

    //Busca en lisstock el lote del que se descuenta el producto y guarda su posicion en indexStock
    private DepstockVO busProvenlotes(String codorigen) {
        indexStock = -1;
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            int dias = 0;
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
                    if (conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0 || conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0) {

                        if (sto.getProducto().getStock() > 0) {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                    indexStock = i;
                                }
                            } else {
                                lote = "0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            }
                        }
                    } else {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = "0";
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                indexStock = i;
                            }
                        } else {
                            lote = sto.getLote();
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        }
                    }
                }
            }
            return storet;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        }
    }

    public static List<ProductosVO> lisProbuscarSQL(String SQL) {
        try {
            Connection conn = Conexion.conectar();
            List<ProductosVO> lista = new ArrayList<>();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                ProductosVO producto = new ProductosVO();
                try {
                    producto.setCodigo(rs.getInt("pro_codigo"));
                } catch (Exception e) {
                }
                try {
                    producto.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                } catch (Exception e) {
                }
                lista.add(producto);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        }
    }

    public static List<DepstockVO> lisdpstockSQL(String SQL) {
        try {
            List<DepstockVO> lista = new ArrayList<>();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                DepstockVO stock = new DepstockVO();
                try {
                    stock.setCodigo(rs.getInt("sto_nro"));
                } catch (Exception e) {
                }
                try {
                    stock.setProducto(new ProductosVO());
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setStock(rs.getDouble("sto_cantidad"));
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setCodorigen(rs.getString("sto_codprod").trim().toUpperCase());
                } catch (Exception e) {
                }

                try {
                    stock.getProducto().setCostototal(rs.getDouble("sto_precompra"));
                } catch (Exception e) {
                }
                try {
                    stock.setLote(rs.getString("sto_lote").trim().toUpperCase());
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setVencimiento(rs.getString("sto_vencimiento"));
                } catch (Exception e) {
                }
                try {
                    stock.setDeposito(rs.getInt("sto_deposito"));
                } catch (Exception e) {
                }
                try {
                    stock.setFecha(rs.getString("sto_fecha").trim());
                } catch (Exception e) {
                }
                lista.add(stock);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ? and det_nro = (select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ?)";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, codprod);
            ps.setString(2, cliente);
            ps.setString(3, codprod);
            ps.setString(4, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                precio = rs.getDouble("det_preciov");
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! " + ex);
            ex.printStackTrace();
        }
        return precio;
    }

    private boolean isNumeric(String cod) {
        try {
            for (int i = 0; i < cod.length(); i++) {
                Integer.parseInt(cod.substring(i, i + 1));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
