/*
 * Builds a point-of-sale sales dialog: a header for currency, customer, ticket number and date, a
 * product entry line, an item table, tax and total boxes, a panel of exchange quotes with totals
 * and change in four foreign currencies, and a bottom bar of action buttons. initComponents
 * constructs every widget, sets its text, font and colour, places it at fixed pixel coordinates
 * with AbsoluteLayout, and forwards each event to a handler method of this class named after the
 * widget and the event. The widgets are fields, so the handlers share them as the form's state and
 * depend on initComponents having assigned them first.
 */
package View;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

import java.awt.event.KeyEvent;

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
import javax.swing.table.DefaultTableModel;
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
import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Model.ParametroVO;
import Model.VentacabVO;
import formularios.DlgBuscadorProducto;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import java.sql.ResultSet;
import jdbc.DB;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.TargetaVO;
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
 * A JDialog that also implements six Util interfaces, so an instance can be handed to any code
 * that expects one of those types. All visible state lives in the component fields below, and
 * initComponents builds and wires them.
 */
public class FormVentaSuper extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnBorrar;
    /**
     * Two other buttons have close names: btnCcaja is labelled "C. Caja" and btnCacaja "Ca.
     * Chica". Each sits at its own x position on the y 140 row.
     */
    private JButton btnCacaja;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCcaja;
    private JButton btnCobrar;
    private JButton btnDescuento;
    private JButton btnDevolucion;
    private JButton btnEspera;
    private JButton btnF7;
    private JButton btnGasto;
    private JButton btnGrabar;
    private JButton btnRimpresion;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkPedido;
    private JCheckBox chkTurista;
    /**
     * Currency selector with five fixed entries. initComponents sets the model, so the item order
     * (guarani first, euro last) is fixed there.
     */
    private JComboBox cmbMoneda;
    /**
     * Price-level selector with four fixed entries, in index order minimum, base, wholesale,
     * credit.
     */
    private JComboBox cmbPrecio;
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
     * Value boxes for exempt, 5% and 10% IVA amounts. Each starts at "0", and the labels above
     * them read EXENTA, IVA 5% and IVA 10%.
     */
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbNumventa;
    /**
     * Totals in dollar, euro, Argentine peso and real. They sit in jPanel3 and start at "0,00",
     * using a comma as the decimal mark.
     */
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * Last-change boxes for the foreign currencies, in the right-hand column of jPanel3. The
     * guarani change is lbVueltoguarani in the bottom bar.
     */
    private JLabel lbVueltodolar;
    private JLabel lbVueltoeuro;
    private JLabel lbVueltoguarani;
    private JLabel lbVueltopeso;
    private JLabel lbVueltoreal;
    /**
     * Item grid. It is shown through jScrollPane1 and gets its model in initComponents.
     */
    private JTable tableGrid;
    private JTextField txtCantidad;
    /**
     * Despite the txt prefix, these four are JLabels, not text fields. Each shows one currency's
     * quote in red beside its flag button, and the user can't edit them.
     */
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
    /**
     * Date field bound to a MaskFormatter, so its content is held to the ##/##/#### pattern.
     */
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    /**
     * A JLabel, not a text field. It shows the subtotal beside the SUB-TOTAL caption.
     */
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;

/**
 * Every widget must exist before its setup lines run. That is why constructors come first: the
 * group before the try and the remainder at the top of the try are all built before any
 * configuration. The same order holds for jPanel1 and jPanel3, which are created before anything
 * is added to them.
 */
    /**
     * As FormVentaSuperHind builds itself: the components, then the grid model, then a fixed size.
     */
    public FormVentaSuper(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        this.setResizable(false);
    }

private void initComponents() {

        jPanel1 = new JPanel();
        cmbMoneda = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel28 = new JLabel();
        jLabel2 = new JLabel();
        lbNumventa = new JLabel();
        jSeparator2 = new JSeparator();
        txtPreciounit = new JTextField();
        jLabel13 = new JLabel();
        txtDescripcion = new JTextField();
        txtCodigo = new JTextField();
        jLabel16 = new JLabel();
        jLabel19 = new JLabel();
        btnVerprod = new JButton();
        cmbPrecio = new JComboBox<>();
        jLabel18 = new JLabel();
        txtTotalpar = new JTextField();
        jLabel20 = new JLabel();
        txtCantidad = new JTextField();
        jLabel21 = new JLabel();
        btnAgregar = new JButton();
        btnCancelarprod = new JButton();
        jScrollPane1 = new JScrollPane();
        tableGrid = new JTable();
        lbExenta = new JLabel();
        lbIva5 = new JLabel();
        lbIva10 = new JLabel();
        jLabel5 = new JLabel();
        lbTotaliva = new JLabel();
        btnDescuento = new JButton();
        txtDescuento = new JTextField();
        lbItems = new JLabel();
        jLabel6 = new JLabel();
        jPanel3 = new JPanel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        lbTotaleuro = new JLabel();
        lbTotalpeso = new JLabel();
        lbTotaldolar = new JLabel();
        jLabel23 = new JLabel();
        lbTotalreal = new JLabel();
        jLabel32 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel8 = new JLabel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jButton3 = new JButton();
        txtCdolar = new JLabel();
        txtCreal = new JLabel();
        txtCpeso = new JLabel();
        txtCeuro = new JLabel();
        jSeparator3 = new JSeparator();
        lbVueltodolar = new JLabel();
        lbVueltoreal = new JLabel();
        lbVueltopeso = new JLabel();
        lbVueltoeuro = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();

        // any failure in this block (e.g. a missing icon) skips the rest of it and setup goes on after the catch
        try {
            // Each # in the mask accepts one digit, so the field holds ten characters: two digits,
            // a slash, two digits, a slash, four digits. MaskFormatter's constructor declares
            // ParseException, so it must sit inside a try.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);

            btnBorrar = new JButton();
            jLabel27 = new JLabel();
            txtTcantidad = new JTextField();
            jLabel30 = new JLabel();
            txtDescuentoitem = new JTextField();
            jLabel31 = new JLabel();
            jLabel33 = new JLabel();
            txtSubcantidad = new JTextField();
            jLabel1 = new JLabel();
            jLabel3 = new JLabel();
            jLabel7 = new JLabel();
            jLabel22 = new JLabel();
            lbTotalguarani = new JLabel();
            jLabel10 = new JLabel();
            txtSubtotal = new JLabel();
            chkTurista = new JCheckBox();
            btnGasto = new JButton();
            btnRimpresion = new JButton();
            btnCcaja = new JButton();
            btnCacaja = new JButton();
            chkPedido = new JCheckBox();
            jPanel2 = new JPanel();
            btnSalir = new JButton();
            btnCancelar = new JButton();
            btnGrabar = new JButton();
            btnDevolucion = new JButton();
            btnEspera = new JButton();
            jButton5 = new JButton();
            lbVueltoguarani = new JLabel();
            jLabel9 = new JLabel();
            btnF7 = new JButton();
            btnCobrar = new JButton();
            jButtonAdelanto = new JButton();
            jButtonAjuste = new JButton();
            jButtonDesglose = new JButton();
            jButtonPagosalario = new JButton();
            jButtonPagocompra = new JButton();

            // With DO_NOTHING_ON_CLOSE the window manager's close button neither hides nor
            // disposes the dialog. Closing is left entirely to formWindowClosing, reached through
            // the listener below.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("COMERCIAL EJEMPLO");
            // windowOpened fires once, on the first time the dialog is shown. windowActivated
            // fires every time it regains focus, so work placed in formWindowActivated repeats
            // each time the user returns to the dialog.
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
            // AbsoluteLayout places each child by an AbsoluteConstraints of x, y, width and height
            // in pixels. A width or height of -1 means the component's preferred size is used.
            // Nothing reflows when the dialog is resized.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // jPanel1 holds everything above the bottom button bar, placed by the same absolute
            // coordinates.
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // The second Font argument is the style: 0 is plain and 1 is bold, so ("Tahoma", 1,
            // 11) is bold Tahoma at 11 points.
            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
            // The list index and the leading number differ by one. For example, "3 -  REAL" is at
            // index 2. Some entries have two spaces after the dash, so any code that matches item
            // text must use these exact strings.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            // The combo reports selection changes, focus gain and key presses to separate
            // handlers. Changing the selection by keyboard can therefore fire both the key and the
            // action handler.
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
            // At (10, 40, 105, 20) the combo is 10 px from the left and 40 px down, 105 wide and
            // 20 high. That puts it directly under the MONEDA caption, which starts at y 20.
            jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 105, 20));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 50, 20));

            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel29.setText("C.I.N° CLIENTE");
            jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 100, -1));

            txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The customer field starts with "0" rather than empty, so code reading it always
            // finds a numeric-looking value before the user types anything.
            txtCodCliente.setText("0");
            txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }
            });
            // Both keyPressed and keyTyped are forwarded. keyPressed sees function and navigation
            // keys, while keyTyped sees only characters that produce text.
            txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 40, 100, 20));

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

            // Not editable, so the user can't type a name. Only code that sets its text changes
            // it.
            txtCliNombre.setEditable(false);
            jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, 250, 20));

            jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel28.setText("NOMBRE/S DEL CLIENTE");
            jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 120, -1));

            // A JLabel's background is painted only when it is opaque, which is why
            // setOpaque(true) follows the colour. Without it the green would not show. The same
            // pairing appears on every coloured label below.
            jLabel2.setBackground(new java.awt.Color(51, 204, 0));
            jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("TICKET N°");
            jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 10, 130, 20));

            // Ticket number display. It is given no initial text, so it stays blank until code
            // sets it.
            lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24));
            lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
            lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 30, 130, 30));
            // A horizontal separator, 990 px wide at y 70, divides the header row from the product
            // entry row.
            jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 990, 10));

            // Although not editable, the field can still take focus and fire key events, so its
            // focus and key handlers still run when the user tabs into it.
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The amount fields start at "0,00", with a comma as the decimal separator. Any
            // parsing of their text has to accept that format.
            txtPreciounit.setText("0,00");
            txtPreciounit.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPreciounitFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPreciounitFocusLost(evt);
                }
            });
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

            // Product code entry, in a 24-point bold font, 260 px wide and 30 high: the largest
            // input on the form. With setOpaque(false) its background isn't painted, so jPanel1
            // shows through behind the text.
            txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 24));
            txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtCodigo.setOpaque(false);
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // Key press, release and typed events all reach their own handlers, and focus loss is
            // forwarded too. Moving the cursor out of the field can therefore trigger code just as
            // a key can.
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

            // The F3 in the label is only text. Any key binding would have to come from the key
            // handlers, since no mnemonic is set on this button.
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

            // Indices run 0 to 3 in the order minimum, base, wholesale, credit. The last entry's
            // text ends in a period.
            cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO." }));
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

            // Partial total for the current line. It is read-only, starts at "0,00", and sits
            // under the TOTAL PARCIAL caption at (230, 120).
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
            // Quantity defaults to "1,00", so one unit is assumed until the user changes it.
            txtCantidad.setText("1,00");
            // A JTextField fires actionPerformed when the user presses Enter in it, so this
            // handler runs on Enter. The key handlers below also see that same key press.
            txtCantidad.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtCantidadActionPerformed(evt);
                }
            });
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
            // The add button starts disabled. Until code enables it, clicking does nothing and it
            // can't take focus.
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

            tableGrid.setFont(new java.awt.Font("Ubuntu", 1, 18));
            // The model set here has four columns and four rows of nulls, so the grid shows four
            // blank rows at first. Any code that reads cells by column index depends on whichever
            // model is in place when it runs.
            tableGrid.setModel(new DefaultTableModel(
                new Object[][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
            ));
            // Key presses inside the grid go to tableGridKeyPressed. Keys the JTable consumes
            // itself for navigation or editing may also be acted on there.
            tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tableGridKeyPressed(evt);
                }
            });
            // The table goes in a scroll pane because a JTable shows its column header only inside
            // one. Rows beyond the 200 px height then scroll.
            jScrollPane1.setViewportView(tableGrid);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 990, 200));

            // The tax row sits at y 390 with boxes at x 620, 750 and 880, 121 px wide each. The
            // captions EXENTA, IVA 5% and IVA 10% sit at y 370 directly above.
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

            // The right-hand summary column stacks captions at x 760 with values at x 880: TOTAL
            // IVA at y 420, SUB-TOTAL at 450 and the discount at 480. The guarani total caption
            // follows at 510, with its value below it at 540.
            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel5.setText("SUB-TOTAL");
            jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 450, -1, 20));

            lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbTotaliva.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaliva.setText("0");
            lbTotaliva.setOpaque(true);
            jPanel1.add(lbTotaliva, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 420, 121, 20));

            // The button text has a leading space, unlike the other function-key labels.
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
            // A disabled field can't take focus or receive keys, so the focus and key handlers
            // below stay idle until the field is enabled.
            txtDescuento.setEnabled(false);
            txtDescuento.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDescuentoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtDescuentoFocusLost(evt);
                }
            });
            txtDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyTyped(evt);
                }
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 480, 120, 20));

            // Item count, at (360, 390), with the ITEM(S) caption at x 290 to its left.
            lbItems.setBackground(new java.awt.Color(153, 204, 255));
            lbItems.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 390, 121, 20));

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, -1, 20));

            // A titled border with an empty title, which draws a frame around the quotes and
            // totals panel.
            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // jPanel3 is a grid with rows at y 40, 70, 100 and 130 for dollar, real, peso and
            // euro. The columns are the quote at x 70, the caption at 210, the total at 370 and
            // the last change at 570. The euro total, for example, is at (370, 130).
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

            // Vertical separators at x 520 and at x 190 split the panel into quote, totals and
            // change columns.
            jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 20, 140));

            jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel8.setForeground(new java.awt.Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            // The flag icons are loaded from the classpath folder /graficos. Field numbering does
            // not follow row order: jButton2 is row y 40, jButton4 is 70, jButton1 is 100 and
            // jButton3 is 130.
            jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
            jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

            jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
            jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

            jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
            jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

            jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

            // The quote labels use red 15-point bold Ubuntu. Each is laid out at its preferred
            // size, so a longer value widens the label to the right.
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

            // The change boxes repeat the total boxes' style but sit at x 570, in the column
            // headed ULTIMO VUELTO.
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

            jLabel11.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel11.setText("T O T A L E S");
            jPanel3.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

            jLabel12.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel12.setText("ULTIMO VUELTO");
            jPanel3.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 10, -1, -1));

            // jPanel3 spans x 0 to 740 and y 420 to 580 inside jPanel1, leaving the x 760 summary
            // column beside it clear.
            jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 420, 740, 160));
        } catch (Exception excepcion) {
        }

        // Not editable, so the masked date can't be typed into. The focus and key handlers still
        // run when it gains or loses focus.
        txtFecha.setEditable(false);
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
        // Height -1 gives the date field its preferred height, not a fixed 20 px like its
        // neighbours.
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 40, 130, -1));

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

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel27.setText("CANT.");
        jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 80, -1, -1));

        // Read-only companion to the quantity field, under the T. CANT. caption at x 660.
        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 100, 80, 20));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 120, -1, -1));

        txtDescuentoitem.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtDescuentoitem.setText("0,00");
        // Starts disabled like the general discount field, so its handlers do nothing until
        // something enables it.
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
        jPanel1.add(txtDescuentoitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 100, 20));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("DESCUENTO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 120, -1, -1));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("D. CANTIDAD");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 120, -1, -1));

        // Read-only, under the D. CANTIDAD caption at (120, 120).
        txtSubcantidad.setEditable(false);
        jPanel1.add(txtSubcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 100, 20));

        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 370, -1, -1));

        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 370, -1, -1));

        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, -1, -1));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel22.setText("TOTAL GUARANIES");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 510, 200, -1));

        // The guarani total uses a 36-point bold font in a 240 by 40 box, the largest figure on
        // the form.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 36));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 540, 240, 40));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 420, -1, 20));

        // This label's background colour is set apart from the 153, 204, 255 used by the other
        // value boxes.
        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 450, 120, 20));

        // TURISTA reports clicks to chkTuristaActionPerformed. PEDIDO below has no listener, so
        // toggling it runs no code in this class.
        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });
        jPanel1.add(chkTurista, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 80, 20));

        // The four buttons on the y 140 row at x 350, 430, 540 and 620 share the purple background
        // and white bold text. Whether the background colour shows depends on the look and feel.
        btnGasto.setBackground(new java.awt.Color(204, 51, 255));
        btnGasto.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnGasto.setForeground(new java.awt.Color(255, 255, 255));
        btnGasto.setText("Gastos");
        btnGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGastoActionPerformed(evt);
            }
        });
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

        chkPedido.setText("PEDIDO");
        jPanel1.add(chkPedido, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 370, 70, 20));

        // jPanel1 spans 1030 px wide. A height of -1 lets AbsoluteLayout use the panel's preferred
        // height, which comes from how far its children extend.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1030, -1));

        // A JPanel is not focusable by default, so this listener only receives key events if the
        // panel is made focusable and given focus.
        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir.setFont(new java.awt.Font("Tahoma", 1, 12));
        // setMnemonic makes the key, pressed with the look and feel's mnemonic modifier (usually
        // Alt), click the button. The key shown in the label may differ from the mnemonic.
        btnSalir.setMnemonic(KeyEvent.VK_F11);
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
        btnCancelar.setMnemonic(KeyEvent.VK_F8);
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
        btnGrabar.setMnemonic(KeyEvent.VK_F5);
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

        btnDevolucion.setMnemonic(KeyEvent.VK_D);
        btnDevolucion.setText("Devolucion");
        btnDevolucion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDevolucionActionPerformed(evt);
            }
        });
        jPanel2.add(btnDevolucion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 100, -1));

        btnEspera.setMnemonic(KeyEvent.VK_E);
        btnEspera.setText("Espera");
        btnEspera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEsperaActionPerformed(evt);
            }
        });
        jPanel2.add(btnEspera, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 110, -1));

        jButton5.setMnemonic(KeyEvent.VK_C);
        jButton5.setText("CLIENTE");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 100, -1));

        // The guarani change uses a 36-point bold red figure in a 240 by 35 box, at the right end
        // of the bottom bar.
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

        // The mnemonic is F7 while the label reads ULTIMO COD, so the key is not shown on the
        // button.
        btnF7.setMnemonic(KeyEvent.VK_F7);
        btnF7.setText("ULTIMO COD");
        btnF7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnF7ActionPerformed(evt);
            }
        });
        jPanel2.add(btnF7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 110, -1));

        // No mnemonic or key listener is set here, unlike the buttons beside it, so F8 in the text
        // is not tied to this button by these lines.
        btnCobrar.setFont(new java.awt.Font("Tahoma", 1, 12));
        btnCobrar.setText("F8 COBRANZA DE CRÉDITOS");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 230, -1));

        // These five buttons carry mnemonics A, M, S, L and P. They sit on the y 70 and y 100 rows
        // of jPanel2.
        jButtonAdelanto.setMnemonic(KeyEvent.VK_A);
        jButtonAdelanto.setText("adelanto");
        jButtonAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAdelantoActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 100, -1));

        jButtonAjuste.setMnemonic(KeyEvent.VK_M);
        jButtonAjuste.setText("AJUSTE");
        jButtonAjuste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAjusteActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonAjuste, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 110, -1));

        jButtonDesglose.setMnemonic(KeyEvent.VK_S);
        jButtonDesglose.setText("DESGLOSAR");
        jButtonDesglose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDesgloseActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonDesglose, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 100, -1));

        jButtonPagosalario.setMnemonic(KeyEvent.VK_L);
        jButtonPagosalario.setText("P. SALARIO");
        jButtonPagosalario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPagosalarioActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonPagosalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, 110, -1));

        jButtonPagocompra.setMnemonic(KeyEvent.VK_P);
        jButtonPagocompra.setText("P. COMPRA");
        jButtonPagocompra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPagocompraActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonPagocompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 100, -1));

        // The bottom bar is fixed at y 586 and 40 px high, below jPanel1's contents, which end at
        // y 580.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 586, 1030, 40));

        // pack sizes the dialog from its children's preferred sizes. setLocationRelativeTo(null)
        // then centres it on the screen, so it must come after pack, since centring uses the
        // packed size.
        pack();
        setLocationRelativeTo(null);
    }
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    /**
     * Holds the grid rows; column 0 carries the product code used to pair each row with its
     * listaproducto entry. btnAgregar reassigns it from tableGrid after every add.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Holds the sale lines. Adding a code that is already present removes the old entry first, so
     * each code should appear at most once.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * Filled only when a line is removed during an exchange (OPERACION 2). Each entry records the
     * code and quantity with the marker "D".
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    /**
     * Set by every lookup in buscaProcodigo, including failed ones, so it may be null or hold a
     * product with codigo 0 after a miss.
     */
    private ProductosVO producto;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double total = 0;
    private double totalsdsc = 0;
    /**
     * precio1 to precio4 hold the current product's venta1 to venta4 after a successful lookup,
     * except that precio2 may instead hold the customer price from utltPreVenta when pc_empresa is
     * 45. They keep their previous values when a lookup fails.
     */
    private double precio1 = 0;
    private int usuariov;
      
    /**
     * Sale type read from ven_tipo when the header loads.
     */
    private int tipoventamodi;
    /**
     * Decides how confirmaVenta saves the header: 1 updates it, 2 calls anular() first and then
     * updates it, and any other value skips both.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes, so it must be turned true while that
     * dialog is open. It is reset to false after each use so every removal needs its own approval.
     */
    private boolean autorizacion = false;
    /**
     * Read once when the dialog object is created, so this instance never sees later changes to
     * the control panel settings. Every branch of buscaProcodigo reads pc_empresa and
     * pc_ventamayorista from it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    /**
     * Sale currently being edited. recVenta passes the old value to CancelaVen before it
     * overwrites this field.
     */
    private int numventa;
    /**
     * Set to 1 by cambPrecio when a line's price is loaded for editing and back to 0 by actPrecio
     * once it is written.
     */
    private int modPrecio = 0;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

  private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter presses the button, and every key is then also passed to botonGen for the shared
        // shortcuts.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // The sale for numventa is cancelled first, and only then is the form reset by
        // inicializar.
        CancelaVen(numventa);
        inicializar();
    }
  private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }
  private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty grid blocks payment. Otherwise the modal payment form gets the total, user,
        // sale number, client code text, sale type and date text as they stand now.
        if (modelotabla.getRowCount() > 0) {
            FormCobroVenta pago = new FormCobroVenta(this, true);
            pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi,txtFecha.getText());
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
     * Panel-level shortcuts: F5 records, F8 cancels, F11 exits, each by clicking the matching
     * button so the same handlers run.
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

        // Opens the modal client search with origin 1. Any chosen client has to come back through
        // the callback interfaces, since nothing is read here after show returns.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();

    }
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The client field stays disabled until the currency is confirmed with Enter, which
            // enforces the entry order.
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {

            // Empty text, or text that trims to "0", counts as no client. That branch shows a
            // message and puts "0" back in the field.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                //lenar cliente vo.
                cliente.setCedula(txtCodCliente.getText());
                //busca cliente.
                cliente = DAOCliente.buscarCliente(cliente);
                // A code above 0 means the lookup by cedula matched. Only then are the product
                // code field and product search enabled, so products cannot be entered without a
                // known client.
                if (cliente.getCodigo() > 0) {
                    //hallado.
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    //no hallado.
                    txtCliNombre.setText("");
                    //pregunta por crear
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // Return status 1 means the cashier accepted. AbmClientes then opens with the
                    // typed code and "1" so the new client can be created from it.
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        //preparar condicion.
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
        // Focus goes back to the code field before the modal product search opens, so typing
        // resumes there when the search closes. The search gets the shared conf, ut and user.
        FormBusprodVenta f = new FormBusprodVenta(this, true, conf, ut, usua);
        f.show();
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);

    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        //puede ser lector o teclado
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Normalizes scanner and keyboard input, for example "sxt123" becomes "SXT123" and
            // then "123". Only the upper-case form of the prefix is stripped, which is why the
            // text is upper-cased first.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            // The first character chooses the action: '+', '-' or '*' go to aumentaDisminuye, '/'
            // goes to cambPrecio, and anything else is looked up as a product code and added at
            // once. Empty text leaves valor as "", so it takes the lookup path.
            if (OPERACION == 1) {
                String valor = "";

                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        //aumenta o disminuye cantidad
                        aumentaDisminuye();
                        // When the company number in the connection settings is 70, an adjust by
                        // '+', '-' or '*' also clicks btnF7 and runs cambPrecio. The exchange
                        // branch below has no such step.
                        if (Conexion.getConf().getPc_empresa() == 70) {
                            btnF7.doClick();
                            cambPrecio();
                        }

                    } else {
                        cambPrecio();
                    }

                } else {
                    buscaProcodigo();
                    btnAgregar.doClick();
                }
            }
            // Same routing as a sale, but the authorization flag is cleared afterwards so an
            // approval given during this entry does not carry over.
            if (OPERACION == 2) {
                String valor = "";

                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        //aumenta o disminuye cantidad
                        aumentaDisminuye();

                    } else {
                        cambPrecio();

                    }
                } else {
                    buscaProcodigo();
                    btnAgregar.doClick();
                }
                autorizacion = false;
            }
        }
        // Arrow down moves into the grid only when it has rows.
        if (evt.getKeyCode() == evt.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);

    }

  
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        // lostCant runs both when the quantity field gains focus and when it loses focus, so its
        // work is redone on entry as well as on exit.
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // For company numbers 45 and 28 Enter opens the unit price for typing. Every other
            // company goes to the price-tier combo instead.
            if (conf.getPc_empresa() == 45 || conf.getPc_empresa() == 28) {
                txtPreciounit.setEditable(true);
                txtPreciounit.requestFocus();
            } else {
                cmbPrecio.requestFocus();
            }

        }
        botonGen(evt);

    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
        // The selected index picks one of precio1 to precio4, converted for the currency index in
        // cmbMoneda. The line total is then quantity times unit price, for example 3 × 1500 =
        // 4500.
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio((precio3), cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio((precio4), cmbMoneda.getSelectedIndex())));
        }
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter with modPrecio at 0 adds the line; any other value updates the price through
            // actPrecio.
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

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing happens unless productoOk accepts the current entry. cant keeps the quantity
        // already in the list for this code, or 0 when yaAgregado returns a negative index.
        if (productoOk()) {

            double cant = 0;
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }
            // The deposit stock is checked when either conf.getPc_cstock() or the product's
            // getPro_contstock() is 0. The available quantity must cover the typed amount plus
            // what is already listed, for example 2 typed with 3 listed needs at least 5.
            // Otherwise the line is added without a check.
            if (conf.getPc_cstock() == 0 || producto.getPro_contstock() == 0) {
                //chequea stock en deposito para la cantidad.
                if (canDeposito(sto) >= (ut.cambNumero(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()))) + cant)) {
                    //si fue agregado anteriormente.
                    if (ya >= 0) {
                        // A repeated product first loses its old list entry and its grid rows,
                        // matched by the trimmed code text. carTablaprod then receives the old
                        // quantity.
                        listaproducto.remove(ya);
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                            if (cod.equals(txtCodigo.getText().trim())) {
                                modelotabla.removeRow(i);
                            }
                        }
                    }
                    carTablaprod(cant);
                } else {
                    // When stock falls short, the product entry fields are reset by iniprod and no
                    // line is added.
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    iniprod();
                }
            } else {
                //sin chequear stock.
                if (ya >= 0) {
                    listaproducto.remove(ya);
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(txtCodigo.getText().trim())) {
                            modelotabla.removeRow(i);
                        }
                    }
                }
                carTablaprod(cant);

            }
            // With the tourist option ticked, camOperaion runs again after every add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }

            // Scrolls to the last grid row and selects it so the newest line stays visible. The
            // field is then rebound to the table's own model and a refresh is fired.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {

        if (OPERACION == 1) {
            // When conf.getPc_seneliminar() is 0, removal needs approval through FormAutorizacion
            // mode 2, and even the last remaining line may be removed. Any other value skips
            // approval but refuses to empty the grid.
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        // Finds the list entry whose trimmed product code equals column 0 of the
                        // selected row; if several match, the last one wins. The entry and the row
                        // are removed together, and the totals are recalculated.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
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
            } else {
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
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
        } else if (OPERACION == 2) {

            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // In an exchange, the removed line is logged before it goes. The log entry
                        // holds the code, quantity, marker "D", the value from ut.nombrePC() and
                        // the value from ut.fechaActual().
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());
                        listproalterado.add(proalt);
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                }
            } else {
                try {
                    // Without approval, at least one line must stay in the exchange, so a grid
                    // with a single row refuses the removal.
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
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
                        calculaTotal();
                    } else {
                        JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        }
        // Focus always returns to the code field, whatever the outcome, so scanning can continue.
        txtCodigo.requestFocus();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {

        // A non-empty discount is allowed only up to the limit that ut.calculaPor returns for
        // totalsdsc and the interest record's getInt_limredondeo(). A larger value is replaced by
        // "0,00". Either way the field is disabled again and calculaTotal runs, so the total
        // always reflects the final discount.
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

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuentoitem.selectAll();
    }

    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {
        // The line total is recomputed as quantity times unit price minus the item discount, for
        // example 2 × 1000 − 100 = 1900. An empty discount is first set to "0,00", so nothing is
        // subtracted.
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal(((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))) - ut.cambNumero(txtDescuentoitem.getText())));

        }
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter on an empty item discount only fills in "0,00". agregaDescuento runs only when
            // some value was typed.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        // Unlike the other buttons, botonGen sees the key before Enter triggers the click.
        botonGen(evt);
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void tableGridKeyPressed(java.awt.event.KeyEvent evt) {
        // F7 on the grid opens the per-line discount field.
        if (evt.getKeyCode() == evt.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_ENTER) {

            txtCodigo.requestFocus();
        }
        // Enter is consumed after returning focus to the code field, so the table does not also
        // act on it.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == evt.VK_F12) {

        }

        botonGen(evt);
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        if (!txtCodigo.getText().equals("")) {
            // Input is limited by ut.soloDecimales only when the text starts with '+', '-' or '/'.
            // A leading '*' leaves typing unrestricted.
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {

    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the currency, like toggling the tourist option below, reruns camOperaion.
        camOperaion();

    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // Everything after the sixth character is taken as the year, so the text is expected to
        // start with "dd/MM/". A two-digit year gets 2000 added, for example "05/03/24" becomes
        // "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();

        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);

            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));

        }

        // Non-lenient parsing rejects impossible dates such as 31/02/2024 instead of rolling them
        // forward. On failure the field falls back to ut.fechaActual().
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



    private void btnGastoKeyPressed(java.awt.event.KeyEvent evt) {
        // Passes every key to botonGen so the shared shortcuts work while this button has focus.
        botonGen(evt);
    }
    private DlgBuscadorProducto buscaprod;

    /**
     * The key handlers for the print, cash-close and petty-cash buttons all forward to botonGen,
     * so those buttons share one keyboard behaviour.
     */
    private void btnRimpresionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCacajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Each of these handlers builds its dialog as modal, so show() blocks and the sale form waits
     * until the child dialog is closed.
     */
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

    /**
     * The company code picks the arqueo form: codes 8 and 0 use FormArqueoSuper and any other uses
     * FormArqueo. For example, with getPc_empresa() == 3 and getPc_bloqueacierrecaja() == 1, the
     * verification dialog runs first and FormArqueo opens only if its static ok flag is true
     * afterwards.
     */
    private void btnCcajaActionPerformed(ActionEvent evt) {
        if (Conexion.getConf().getPc_empresa() == 8 ||
            Conexion.getConf().getPc_empresa() == 0) {
            if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
                FormArqueoSuper a = new FormArqueoSuper(null, true);
                a.Login(usuariov, true, null);
                a.show();
            } else {
                // muestra formulario de autorizacion
                FormVerificasenasuperususario fvs =
                    new FormVerificasenasuperususario(this, true);
                fvs.show();
                // The static ok flag is read only after the modal show() returns, so it reflects
                // what was entered in that dialog.
                if (FormVerificasenasuperususario.ok) {
                    FormArqueoSuper a = new FormArqueoSuper(null, true);
                    a.Login(usuariov, true, null);
                    a.show();
                }
            }

        } else {
            if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
                FormArqueo a = new FormArqueo(null, true);
                a.Login(usuariov, true, null);
                a.show();
            } else {
                // muestra formulario de autorizacion
                FormVerificasenasuperususario fvs =
                    new FormVerificasenasuperususario(this, true);
                fvs.show();
                if (FormVerificasenasuperususario.ok) {
                    FormArqueo a = new FormArqueo(null, true);
                    a.Login(usuariov, true, null);
                    a.show();
                }
            }
        }
    }

    private void btnCacajaActionPerformed(ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, null);
        c.show();
    }

    /**
     * When getPc_sendevolucion() is 0, a return needs authorization first. The autorizacion field
     * is checked after the modal FormAutorizacion closes and is reset at once, so every later
     * return has to be authorized again.
     */
    private void btnDevolucionActionPerformed(ActionEvent evt) {
        if (conf.getPc_sendevolucion() == 0) {
            FormAutorizacion f = new FormAutorizacion(this, true, 1);
            f.show();
            if (autorizacion == true) {
                autorizacion = false;
                FomInsertNumdev i = new FomInsertNumdev(this, true);
                i.show();
            }
        } else {
            FomInsertNumdev i = new FomInsertNumdev(this, true);
            i.show();
        }
    }

    /**
     * Holding a sale works only when OPERACION is 1. While espera is 0, a grid with rows is held
     * under the current numventa and the form is reset. While espera is not 0, a held sale can
     * only be recovered into an empty grid, after which espera returns to 0.
     */
    private void btnEsperaActionPerformed(ActionEvent evt) {
        if (OPERACION == 1) {
            if (espera == 0) {
                if (modelotabla.getRowCount() > 0) {
                    // espera doubles as the hold marker: 0 means nothing is held, and any other
                    // value is the sale number that was held.
                    espera = numventa;
                    carListespera();
                    inicializar();
                    JOptionPane.showMessageDialog(this,
                                                  "Venta a Espera!!!");
                } else {
                    JOptionPane.showMessageDialog(this,
                                                  "Favor introducir productos para dejar espera!!!");
                }
            } else {
                if (modelotabla.getRowCount() > 0) {
                    JOptionPane.showMessageDialog(this,
                                                  "Favor Cancelar Venta para Recuperar!!!");
                } else {
                    recEspera();
                    espera = 0;
                    OPERACION = 1;
                    JOptionPane.showMessageDialog(this,
                                                  "Venta en Espera Recuperada!!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(this,
                                          "No se puede pasar a espera venta a modificar!!!");
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    /**
     * On leaving the code field the text is upper-cased before the literal token is removed, so
     * the token is also stripped when it was typed in lower case.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT",
                                                                    ""));
    }

    /**
     * With the grid focused, the current selection is kept; otherwise the last row is selected so
     * the following item action has a row to target. The "+" code and the item-discount field are
     * then prepared for that row.
     */
    private void btnF7ActionPerformed(ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            try {
                if (!tableGrid.isFocusOwner()) {
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1,
                                              false, false);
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
        FormCobroCred cobro = new FormCobroCred(null, true);
        cobro.Login(usuariov, true, null);
        cobro.show();
    }

    private void txtCantidadActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter turns the price text into a number and back so it is stored in the display format,
     * then triggers Agregar. botonGen runs for every key, Enter included.
     */
    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * The price field uses the same number-to-text round trip on focus loss, so a value typed in
     * another format shows up in the display format.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
    }

    private void jButtonAdelantoActionPerformed(ActionEvent evt) {
        FormAdelantoSuper fa = new FormAdelantoSuper(null, true);
        fa.Login(usuariov, true, usua);
        fa.show();
    }

    private void jButtonAjusteActionPerformed(ActionEvent evt) {
        FormAjusteStockDirecto fa =
            new FormAjusteStockDirecto(null, true, Conexion.getUsua());
        fa.show();
    }

    /**
     * Focus goes back to the product code after the modal dialog closes, so scanning can continue
     * right away.
     */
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

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The form is built on the Swing event thread. Closing the window ends the JVM, which is
        // only suitable when the form runs standalone.
        EventQueue.invokeLater(new Runnable() {
                public void run() {
                    FormVentaSuper dialog =
                        new FormVentaSuper(null, true);
                    dialog.addWindowListener(new WindowAdapter() {
                            public void windowClosing(WindowEvent e) {
                                System.exit(0);
                            }
                        });
                    dialog.show();
                }
            });

    }
    /**
     * Lines of the sale as stored, loaded by carOriginal. They serve as the baseline for quantity
     * checks in modify mode, and acStoct uses them to return stock on cancellation.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>();
    private VentacabVO ventacab;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totaldesxitem = 0;
    private int tipoventa;
    private int vendedor;
    /**
     * Customer key used to filter ventacre by venc_cliente and clientes by cli_cedula during
     * cancellation.
     */
    private int clienteMod;
    private int DEPOSITO = conf.getPc_deposito();
    /**
     * Only carCab reads it, when it decides whether an unconfirmed sale that is still open may be
     * loaded.
     */
    private int espera=0;// si es mayor que 0 no se verifica la confirmacion de la venta
    ParametroVO par = DAOParametro.busca();
    private String sqlCancelar = "";
    /**
     * Copy of a sale set aside, filled by carListespera and read back by recEspera.
     */
    private List <VentadetVO> listespera = new ArrayList();

    /**
     * Resets the form for a new sale. Exchange-rate labels are refreshed, the lists are replaced,
     * the grid is emptied and OPERACION is set back to 1. If no cards are loaded, the dialog is
     * disposed after a warning; if cards exist but no banks do, only a warning is shown.
     */
    public void inicializar() {
        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto = new ArrayList<VentadetVO>();
        listaproductoModori = new ArrayList<VentadetVO>();
        listproalterado = new ArrayList<ProAlteracionVO>();
        listaprodcargar = new ArrayList<VentadetVO>();
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        // i-- followed by i++ leaves i at 0, so every pass removes row 0 until the model is empty.
        // For 3 rows, row 0 is removed three times and then the condition 0 < 0 ends the loop.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++)
            modelotabla.removeRow(i);
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        // iniprod has just enabled the code field; it is disabled again here so products can't be
        // entered before buscaCliente accepts a client.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null,
                                              "Favor cargar bancos antes de comenzar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null,
                                          "Favor Cargar targetas de credito antes de comenzar!!!");
            this.dispose();
        }
        cliInicial();
        // A pc_fecventa of 0 allows the sale date to be edited. Any other value fixes it to
        // today's date.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        resVentanum();
        txtCodigo.requestFocus();
    }

    /**
     * Same reset as inicializar, used for editing a sale, with these differences: the lists are
     * emptied in place instead of replaced, chkPedido and OPERACION are left alone, resVentanum is
     * not called, and focus goes to the currency combo.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // removeAll with the list itself empties the existing list object, so any other holder of
        // the same reference also sees it empty.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        listaprodcargar.removeAll(listaprodcargar);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++)
            modelotabla.removeRow(i);
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null,
                                              "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null,
                                          "Favor Cargar targetas de credito antes de continuar!!!");
            this.dispose();
        }
        cliInicial();
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }


    /**
     * Looks the client up when a search dialog is open, or when the code is not blank and not "0".
     * For example, typing "0" with buscacli null does nothing.
     */
    public void buscaCliente(String codigo) {
        if (buscacli != null ||
            (codigo != null && ut.trim(codigo).length() > 0 &&
             !ut.trim(codigo).equals("0"))) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarCliente(cliente);
            // A positive client code means the client was found. Only then are product entry and
            // the product viewer enabled, and buscacli cleared so the next lookup needs a real
            // code.
            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " +
                                     cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    private void tablaPopular() {
        tableGrid.setModel(modelotabla);
        // The header order sets the column indexes used below: 0 code through 8 IVA10%. The widths
        // and renderers depend on this count of nine.
        String[] temp = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        // Null data with these headers leaves the model with the nine columns and no rows.
        modelotabla.setDataVector((Object[][])null, (Object[])temp);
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
        // One left-aligned renderer is shared by every column, so numbers are left-aligned too.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        // Ajustando Alineacion de Columnas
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

    /**
     * Asks before leaving and cancels the current sale number first. A user of level 2 ends the
     * whole application; any other user, or no user, only closes this dialog.
     */
    private void salir() {
        DialogoAviso dia =
            new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                CancelaVen(numventa);
                if (usua != null) {
                    if (usua.getNivel() != 2)
                        this.dispose();
                    else
                        System.exit(0);
                } else
                    dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Allows only digits, backspace, delete and the 'r' character. Any other key beeps and is
     * consumed, so it never reaches the field.
     */
    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE &&
                                      c != 'r' &&
                                      c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Runs only when the product search dialog has a selected code. That code is cleared after it
     * is read, so the same selection is not loaded twice.
     */
    public void buscaProductos(String codigo) {
        if (!(buscaprod == null || buscaprod.getCodigo().equals(""))) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (!(txtCodigo == null || txtCodigo.getText().equals(""))) {
                ProductosVO productos =
                    DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    // The prices come from the first lookup result, producto, while the found
                    // check and the description use the second lookup, productos.
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    // The first sale price is converted with the selected currency index before it
                    // is shown, so the field shows the price in the chosen currency.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1,
                                                                    cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // The quantity is reset to zero here, so productoOk rejects the line until a
                    // positive quantity is entered.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                }
            }
        }
    }

    /**
     * Comma is the only decimal separator allowed, which matches the "0,00" display format used
     * across the form.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == KeyEvent.VK_COMMA) && !Character.isDigit(c) && !(c ==
                                                                   KeyEvent.VK_BACK_SPACE) &&
            !(c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    // Verifica datos de Venta antes de Agregar
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {
            if (txtCantidad.getText().equals("") ||
                ut.cambNumero(txtCantidad.getText()) <= 0) {
                resp = false;
                JOptionPane.showMessageDialog(null,
                                              "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
            if (resp) {
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <=
                      ut.cambNumero(txtTotalpar.getText()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null,
                                                  "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            }
        } else {
            resp = false;
            JOptionPane.showMessageDialog(null,
                                          "Favor introducir codigo de producto!!!");
            // An empty code resets the product entry area, so leftover price or quantity values
            // can't be added.
            iniprod();
        }
        return resp;
    }

    /**
     * Compares each line's origin code with the typed code, ignoring case and surrounding spaces.
     * The loop does not stop at a match, so the index of the last match is returned; -1 means the
     * product is not in the sale.
     */
    private int yaAgregado() {
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    // Inicializa datos de producto
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        // A pc_ventamayorista of 0 selects the first price list. Any other value selects the
        // second.
        if (conf.getPc_ventamayorista() == 0) {
            cmbPrecio.setSelectedIndex(0);
        } else {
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
     * Stock rows of the deposit for the products in the sale, filled by confirmaVenta just before
     * printing.
     */
    private List<DepstockVO> lisstock;
    private int indexStock;
    private List<ProductosVO> lp;

    /**
     * Recomputes every total from listaproducto and must run after each list change, because
     * cargaVentacab reads the item count and the IVA breakdown back from the labels set here.
     */
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;
        // Totaliza el listado de productos
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            // Each line total is rounded before it is added, while the IVA sums below use the
            // unrounded value.
            total += ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));
            int iva = 0;
            // For a tourist sale every line counts as exempt, so iva5 and iva10 stay at zero and
            // the whole amount goes into ivae.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }

            // Totaliza el iva del listado de producto
            if (iva == 0) {
                ivae += venta.getTotalitem();
            }
            if (iva == 5) {
                // Line totals already include the tax, so the 5% share is total times 5/105, which
                // is total/21; a line of 21000 adds 1000 here.
                iva5 += venta.getTotalitem() / 21;
            }
            if (iva == 10) {
                // The 10% share is total times 10/110, which is total/11; a line of 11000 adds
                // 1000.
                iva10 += venta.getTotalitem() / 11;
            }
            // Adds up quantities rather than lines, so two lines of 1.5 and 2 show 3.5 items.
            item += venta.getCantidad();
        }
        totaliva = iva5 + iva10;

        // cmbMoneda index 0 shows the IVA breakdown in guaraníes; indexes 1 to 4 divide by the
        // dollar, real, peso and euro rates from ut.
        if (cmbMoneda.getSelectedIndex() == 0) {
            lbExenta.setText(ut.cambDecimal(ivae));
            lbIva5.setText(ut.cambDecimal(iva5));
            lbIva10.setText(ut.cambDecimal(iva10));
            lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if (cmbMoneda.getSelectedIndex() == 1) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getDolar()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getDolar()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getDolar()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getDolar()));

        }
        if (cmbMoneda.getSelectedIndex() == 2) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getReal()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getReal()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getReal()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getReal()));

        }
        if (cmbMoneda.getSelectedIndex() == 3) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getPeso()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getPeso()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getPeso()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getPeso()));

        }
        if (cmbMoneda.getSelectedIndex() == 4) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getEuro()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getEuro()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getEuro()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getEuro()));

        }
        // The discount is typed in the selected currency and converted to guaraníes, so total
        // always stays in guaraníes; for example, with index 1 and a discount of 2 it becomes 2
        // times the dollar rate, if aGuarani multiplies by the rate.
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total -= descuento;

        lbItems.setText(ut.cambDecimal(item));
        // The subtotal is shown before the discount and in the selected currency, while the five
        // total labels below show the discounted total in every currency at once.
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Maps function keys to the form's actions; the numbers are the standard Java key codes noted
     * beside each test, and each test is separate, so one key press triggers one action.
     */
    private void botonGen(KeyEvent e) {
        // Puede accederse por su nombre de tecla
        if (e.getKeyCode() == KeyEvent.VK_F2) {// VK_F2
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {// VK_F7
            preCant();
        }
        
        if (e.getKeyCode() == KeyEvent.VK_F12) {// VK_F12
            // F12 searches for the current customer by cedula, with quotes doubled by literalSQL,
            // and shows the credit limit and the balance from recSaldoAdelanto; it reads the
            // cliente field, so a customer must already be loaded.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '"+literalSQL(ut.trim(cliente.getCedula()))+"'");
            JOptionPane.showMessageDialog(null,"Cliente " + ut.trim(cli.getNombre()).toUpperCase()+" "+ ut.trim(cli.getApellido().toUpperCase())+
                                         "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito())+" \n Saldo disponible = "+ ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {// VK_F8
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {// VK_F3
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {// VK_F9
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {// VK_F10
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {// VK_F6
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {// VK_F5
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {// VK_F11
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {// VK_F1
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {// VK_F4
            btnDescuento.doClick();
        }
    }

    /**
     * Builds a new header from the current form state; totaliva, descuento and total are the
     * guaraní fields, but the item count and the exempt, 5% and 10% amounts are parsed back from
     * the labels, so they are in whatever currency cmbMoneda shows.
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
        // Stores the currency as the combo index plus one, so guaraní is 1 and euro is 5.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        // Depends on calculaTotal having already filled the labels; an unparsed or stale label
        // text ends up in the header.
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
        ventacab.setVen_confirmado(0);
        // Note the inversion: a tourist sale stores ven_regturista as 0 and any other sale stores
        // 1.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        }else{
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    /**
     * Callback from the payment dialog that closes the sale: it shows the change in each currency,
     * saves the header, loads stock, stores price alterations, prints, saves the details and
     * resets the form, in that order, so grabDet and inicializar run only after printing has
     * started or been declined.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        // Recibe os valores de venta
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        tipoventa = tipventa;
        vendedor = vendedorv;
        // Carga la cabecera de la procedencia y toda la informacion
        // para la impresion y el grabado
        cargaVentacab();

        // The header is always built as unconfirmed in cargaVentacab and marked confirmed here,
        // only on this path.
        ventacab.setVen_confirmado(1);
        // Validacion de operacion
        if (OPERACION == 1) {
            //Modificar
            DAOVenta.modVentacab(ventacab);
        } else if (OPERACION == 2) {
            //Modificar y Anula
            anular();
            DAOVenta.modVentacab(ventacab);
        }
        // Builds one "sto_codprod = ... or" test per sale line; listaproducto must hold at least
        // one line, because the four characters of the last " or " are cut off below.
        String prod = "";
        for (VentadetVO s : listaproducto) {
            prod += " sto_codprod = '" + literalSQL(s.getProducto().getCodorigen()) + "' or ";
        }
        // Restricts the stock query to undeleted rows in the configured deposit; products
        // appearing twice in the sale just repeat the same test.
        String sqlStock = "select sto_nro, sto_cantidad, sto_codprod, sto_vencimiento, sto_lote, pro_codigo, pro_contstock from depstock inner join productos on pro_codori = sto_codprod where sto_borrado=0 and sto_deposito=" + conf.getPc_deposito() + " and (" + prod.substring(0, prod.length() - 4) + ")";
        System.out.println(sqlStock);
        lisstock = DAODepstock.lisdpstockSQL(sqlStock);

        ImprimirTicket imp = new ImprimirTicket();
        // Each alteration takes the last stored code plus one right before its insert, so the
        // codes follow each other only while each alta is stored before the next ultCod call.
        for (ProAlteracionVO proa : listproalterado) {
            proa.setCodigo(DAOProalteracion.ultCod() + 1);
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);
        }
        // The cash drawer opens for every sale type except 2.
        if (tipventa != 2) {
            imp.abrirCajon();
        }
        // Lista de item de la venta para impresion del ticket
        final List<VentadetVO> lis = new ArrayList<VentadetVO>();
        // The ticket thread works on copies of the lines, so the save's later changes to
        // listaproducto and its lines leave the printed lines unchanged.
        for (VentadetVO det : listaproducto) {
            VentadetVO copia = new VentadetVO();
            copia.setProducto(det.getProducto());
            copia.setCantidad(det.getCantidad());
            copia.setPrecioventa(det.getPrecioventa());
            copia.setTotalitem(det.getTotalitem());
            lis.add(copia);
        }
        // impresion de la venta
        if (conf.getPc_empresa() == 45) {
            DialogoAviso s = new DialogoAviso(this, true, "Imprimir Etiqueta de Envio??");
            s.show();
            if (s.getReturnStatus() == DialogoAviso.RET_OK) {
                FormEtiquetaEnvio fe = new FormEtiquetaEnvio(null, true, ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()) + " \n" + ut.trim(cliente.getDireccion()));
                fe.show();
            }
        }

        if (conf.getPc_tipcieimp() == 0) {
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir nota??");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    impNota();
                }
            } else {
                impNota();
            }
        } else {
            // The anonymous thread needs a final value, so the sale type is captured here as it
            // stands when printing is set up.
            final int tipo = tipoventa;
            final String numTicket = lbNumventa.getText();
            final double dscTicket = descuento;
            final ClienteVO cliTicket = ventacab.getCliente();
            // Ticket printing runs off the event thread, with the sale number, discount, client
            // and lines taken before the save and the reset go on.
            Thread th = new Thread() {

                @Override
                public void run() {
                    // genaramos el listado de ticket
                    List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                    for (VentadetVO ven : lis) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen());
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    // pc_tickettipo 1 uses ImprimirTicket; any other value uses ImpTicketSelect,
                    // and in both cases sale type 1 prints the cash layout and every other type
                    // prints the credit layout.
                    if (conf.getPc_tickettipo() == 1) {
                        if (tipo == 1) {
                            imp.ticVentacont(ltics, numTicket, usuariov,
                                    vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        } else {
                            imp.ticVentacred(ltics, numTicket, usuariov,
                                    vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());

                        }

                    } else {
                        ImpTicketSelect impsele = new ImpTicketSelect();
                        if (tipo == 1) {
                            impsele.ImpContado(ltics, numTicket, usuariov,
                                    vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        } else {
                            impsele.ImpCredito(ltics, numTicket, usuariov,
                                    vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        }
                    }
                    this.stop();
                    pausa(1000);
                }

            };
            // With pc_preventa 0 the user is asked before the ticket prints; otherwise it prints
            // at once, and declining means the thread is never started.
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

        // The details are saved after printing has been set up, whether or not anything was
        // printed.
        grabDet();
        if (legal == 0) {
            if (conf.getPc_empresa() == 45) {
                impLegalDistripar();
            } else {
                impLegal();
            }
        }
        // An order sale prints a note as well, even if a note or ticket was already printed above.
        if (chkPedido.isSelected()) {
            impNota();
        }

        // Resets the form last, so every value used above was read before it is cleared.
        inicializar();
    }

    /**
     * Doubles single quotes for values placed inside quoted SQL literals, so d'oro becomes d''oro;
     * a null value becomes the text "null" through String.valueOf.
     */
    private String literalSQL(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Sleeps the calling thread; an interruption is ignored, so the pause may end early without
     * notice.
     */
    public void pausa(int mlSeg) {
        try {
            Thread.sleep(mlSeg);
        } catch (Exception e) {
        }
    }

    /**
     * Security callback: the user id and UsuarioVO are kept only when the login succeeded, and a
     * failed login leaves the previous user in place.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        /* Controla la operacion */
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }
    }

    /**
     * Loads the product for the code coming from the product lookup; the deposit and lot arguments
     * are not used here, and an empty code does nothing.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        // The code is copied into txtCodigo first, so this test checks the incoming code through
        // the field's text.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // existe un codigo
            //  Se llama el metodo para buscar un producto
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // Realiza la evaluacion del producto recuperado
            if (producto != null && producto.getCodigo() > 0) {
                //Asigna los precios del productos a las variables
                precio1 = producto.getVenta1();
                // For pc_empresa 45 the unit price is the one returned by utltPreVenta for this
                // customer and product when that is positive, and otherwise the product's second
                // price.
                if(conf.getPc_empresa() == 45){
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if(precio > 0) precio2 = precio;
                    else precio2 = producto.getVenta2();
                }else
                    precio2 = producto.getVenta2();
               
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // Asigna descripcion al campo de descripcion y el precio
                // segun el que este definido el la lista de precio
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // The quantity starts at one, written with a comma decimal to match the form's
                // number format.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                // Activa los botones generados del formulario
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                // Apart from companies 45 and 28, the product is added at once with quantity 1;
                // those two leave it for the user to confirm.
                if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                    btnAgregar.doClick();
                }

            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }

    }

    /**
     * Picks the lot to sell from for a product in the configured deposit by reading all its stock
     * rows and keeping one lot; it returns an empty string when no row qualifies and null after an
     * error.
     */
    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            // A left join, so a stock row whose product is missing still appears, with
            // pro_contstock read as 0.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote, pro_contstock from depstock left join productos  on pro_codori = sto_codprod where sto_codprod=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            ResultSet rs = DB.stmt.executeQuery();
            // Local list that shadows the lisstock field; the field is not changed here.
            List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad")); //sto_cantidad
                sto.getProducto().setPro_contstock(rs.getInt("pro_contstock"));
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Holds the day count of the best dated lot so far; 0 means none has been chosen yet.
            int dias = 0;
            // Rows are taken in query order and each qualifying branch overwrites lote, so a later
            // undated row replaces an earlier dated choice.
            for (DepstockVO sto : lisstock) {
                // Inicializamos los vecimientos
                if ((conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0) || (conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0)) {
                    // When pro_contstock is 0 and pc_cstock is 0 or 1, rows with no stock left are
                    // skipped; in every other case rows are considered whatever their quantity.
                    if (sto.getProducto().getStock() > 0) {
                        // A row with no expiry and lot "0" is taken as it comes.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = sto.getLote();
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                            // Dated rows keep the one with the smallest comparaFecha value from
                            // today; for example, rows at 10 and then 5 days pick the first, then
                            // switch to the second because 5 is below 10.
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        } else {
                            lote = sto.getLote();
                        }
                    }
                } else {
                    // Same selection as above, but rows with zero or negative stock are also
                    // considered.
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = sto.getLote();
                    } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                        if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        }
                    } else {
                        lote = sto.getLote();
                    }
                }
            }
            // Returns the last lot chosen by the loop, or an empty string if no row qualified.
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Reached only after an exception, because the try block always returns.
        return null;
    }

    /**
     * Writes the stock quantity of one product lot in the configured deposit; the value is set,
     * not subtracted, so the caller must pass the new total in the product's stock field.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            // The deposit comes from conf, so the update touches only the same deposit that
            // busProvenlote reads.
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setDouble(1, sto.getProducto().getStock());
            DB.stmt.setString(2, sto.getProducto().getCodorigen());
            DB.stmt.setString(3, sto.getLote());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + e.getMessage());
            e.printStackTrace();
            // On failure the user sees the error and false is returned, and the connection is
            // still closed by the finally block.
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }
    
    /**
     * Sums sto_cantidad for the product's codorigen in the given deposit. JDBC getDouble returns 0
     * for a NULL sum, so no stock and no rows both yield 0. On any exception it shows a message
     * and returns 0, so callers cannot tell an error from empty stock. The finally block
     * disconnects even after the return.
     */
    private double canDeposito(DepstockVO stoc) 
       {
        double deptotal=0.00;
          try 
               {
                DB.conecta(); 
                
                // Single quotes in the product code are doubled so the code stays inside the SQL
                // string literal. The deposit number is concatenated as is.
                String SQL= "select sum(sto_cantidad) as sto_cantidad from depstock where sto_codprod='"+stoc.getProducto().getCodorigen().replace("'", "''")+"' and sto_deposito="+stoc.getDeposito();
                        DB.executeSQLQuery(SQL);     
                        // The aggregate gives at most one row; the loop keeps whatever the last
                        // row holds.
                        while (DB.resultset.next()) 
                            {
                              deptotal=DB.resultset.getDouble("sto_cantidad");
                            }
                return deptotal;
               }       
         catch(Exception r)
              {
                JOptionPane.showMessageDialog(null,"Error al calcular total en stock  "+r.getMessage());
                r.printStackTrace();  
                return 0.00; 
              }
          
       finally
              {
                DB.desconecta();
              }  
      
       }
     
    
    // recuperaciones
     @Override
     public void recVenta(int numventa)
    {
       // The previous sale must be cancelled before numventa takes the new value. In the reverse
       // order the newly requested sale would be the one cancelled.
       CancelaVen(this.numventa) ;     
        inicializarEdicion(); 
        this.OPERACION=2;
        this.numventa = numventa;
         // Details and the original are loaded only when carCab accepts the header. camOperaion
         // runs in every case.
         if(carCab(numventa))
                        {
                          carDetalle(numventa);
                          carOriginal(numventa);    
                        }
         camOperaion();
       
    }
    
      
    /**
     * Returns true only when the row exists, ven_cierre is 0, and either ven_confirmado is 1 or
     * espera is above 0. Every other path calls inicializar and returns false. The header fields
     * are filled before these checks, so a rejected sale briefly fills the form until inicializar
     * runs.
     */
    private boolean carCab(int numventa)// carga cabecera en edicion
    {
      try 
          {
            DB.conecta();
            // The sale number is an int concatenated into the query. Because the where clause
            // names the sale number, limit 1 returns at most that single header.
            String SQL=("select ven_nro, ven_cierre, ven_cliente, ven_descuento, ven_tipo, ven_confirmado,ven_regturista, cli_nombre, cli_apelli from ventacab left join clientes on ven_cliente=cli_cedula where ven_nro="+numventa+" limit 1");
                     DB.executeSQLQuery(SQL);  
                     if (DB.resultset.next()) 
                        {
                            lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                            txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                            clienteMod=DB.resultset.getInt("ven_cliente");
                            tipoventamodi=DB.resultset.getInt("ven_tipo");
                            // The name is filled only when both surname and first name are
                            // non-null. Otherwise txtCliNombre keeps whatever text it already had.
                            if(DB.resultset.getString("cli_apelli")!=null && DB.resultset.getString("cli_nombre")!=null)
                              { 
                                  txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());
                              }
                            lbNumventa.setText(String.valueOf(numventa));
                            // A ven_regturista of 0 checks chkTurista; any other value clears it.
                            if(DB.resultset.getInt("ven_regturista")==0)
                              {
                                chkTurista.setSelected(true);  
                              }
                            else
                              {
                                chkTurista.setSelected(false);  
                              }
                            cargaVentacab();
                            // Examples: cierre 0 with confirmado 1 loads the sale; cierre 0,
                            // confirmado 0 and espera 0 is rejected as closed; any nonzero cierre
                            // is rejected no matter what confirmado holds.
                            if(DB.resultset.getInt("ven_cierre")==0)
                              {
                               if(DB.resultset.getInt("ven_confirmado")!=1 && espera<=0) 
                                {
                                  JOptionPane.showMessageDialog(this,"Venta no recuperada por cierre!!!");
                                  inicializar(); 
                                  return false;
                                }  
                              }
                            else
                              {
                               JOptionPane.showMessageDialog(this,"Cierre de venta ya realizado consultar con administrador!!!");
                               inicializar(); 
                               return false;
                              }
                            
                           
                        }
                      else
                        {
                            JOptionPane.showMessageDialog(null,"Venta no recuperada .registro no encontrado!!!");
                            inicializar();
                            return false;
                        }  
                      
        } catch(Exception c)
            {
                JOptionPane.showMessageDialog(null,"Error al buscar venta cabecera : "+c.getMessage());
                c.printStackTrace();
                inicializar();
                return false;
            }
    return true;
      
    }
    
     /**
      * Appends each non-deleted detail line of the sale to listaproducto and modelotabla. Missing
      * product or unit joins become empty strings, so the later trim calls cannot hit null.
      */
     private void carDetalle(int numventa)// carga productos en edicion
     {
      try {
           DB.conecta();
           String sql="select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, det_lote, und_descripcion from ventadet left join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro"
                   +" where det_nro ="+numventa+" and det_borrado=0"+ // detalles borrados no se cargan
                   " order by det_nro";
                   
            DB.executeSQLQuery(sql);
          while (DB.resultset.next())
            {
              VentadetVO productodet=new VentadetVO(); 
             
              // det_nro is fixed to numventa by the where clause, so every line gets the sale
              // number as its code.
              productodet.setCodigo(DB.resultset.getInt("det_nro"));
              productodet.setProducto(new ProductosVO());
              if(DB.resultset.getString("det_codprod")!=null)
                  {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                  }
                else
                  {
                      productodet.getProducto().setCodorigen(""); 
                  }
              if(DB.resultset.getString("pro_detalle")!=null)
                {
                  productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                }
              else
                {
                  productodet.getProducto().setDetalle("");  
                }
              productodet.setUnidadventa(new UnidadVO());
              productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                  if(DB.resultset.getString("und_descripcion")!=null)
                  {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                  }
                else
                  {
                      productodet.getUnidadventa().setDescripcion("");
                  }
              // The sale unit code is stored in both unit fields.
              productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
              productodet.setIva(DB.resultset.getInt("pro_iva"));
              // det_preciov is kept as the base price. Foreign prices divide it by the ut rates:
              // for example, 70000 with a rate of 7000 gives 10. A zero rate gives Infinity or NaN
              // in double arithmetic, not an exception.
              double precio=DB.resultset.getDouble("det_preciov");
              productodet.setPrecioventa(precio);
              productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));                         
              productodet.setPrecioventad(precio/ut.getDolar());
              productodet.setPrecioventar(precio/ut.getReal()); 
              productodet.setPrecioventap(precio/ut.getPeso());
              productodet.setPrecioventae(precio/ut.getEuro());
              productodet.setTotalitem(DB.resultset.getDouble("det_total"));
              productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
             
             listaproducto.add(productodet);
                 
                    // The row holds display strings. The amount goes into exactly one of columns 6
                    // to 8, chosen by the IVA rate.
                    String temp[] = new String[9];
                    temp[0]= productodet.getProducto().getCodorigen().trim();
                    temp[1]= productodet.getProducto().getDetalle().trim();
                    temp[2]= ut.cambDecimal(productodet.getCantidad()) ;
                    temp[3]= productodet.getUnidadventa().getDescripcion().trim();
                    temp[4]= ut.cambDecimal(productodet.getPrecioventa());
                    temp[5]= ut.cambDecimal(productodet.getDescuentoitem());
                    // The amount is price times quantity, before any discount. For example, IVA
                    // 10, price 5000 and quantity 2 put 10000, as formatted by cambDecimal, in
                    // column 8. A rate other than 0, 5 or 10 leaves columns 6 to 8 null.
                    if(productodet.getIva()==0)
                      {
                        temp[6]= ut.cambDecimal(precio*productodet.getCantidad());
                        temp[7]= "0,00";
                        temp[8]="0,00";
                      }
                    if(productodet.getIva()==5)
                      {
                        temp[6]= "0,00";
                        temp[7]=ut.cambDecimal(precio*productodet.getCantidad());
                        temp[8]="0,00";
                      }
                     if(productodet.getIva()==10)
                      {
                        temp[6]= "0,00";
                        temp[7]="0,00";
                        temp[8]=ut.cambDecimal(precio*productodet.getCantidad());;
                      }  
                    modelotabla.addRow(temp);
                    // Totals are recalculated and the product inputs reset after every row, not
                    // once at the end.
                    calculaTotal();
                    iniprod();
             }
        }
    catch(Exception c)
      {
        JOptionPane.showMessageDialog(null,"Error al cargar Detalles de compra : "+c.getMessage());
        c.printStackTrace();
        
      }
    finally
      {
        DB.desconecta(); 
      }    
        
    }
     
     /**
      * True only when DAOTargeta.buscar(1) returns a non-null card whose code is positive.
      */
     private boolean isTargetas()
          {
              TargetaVO tar=DAOTargeta.buscar(1);
              if(tar!=null && tar.getCodigo()>0)
                {
                return true;  
                }
              return false;
          }
     
      /**
       * True only when DAOBanco.buscar(1) returns a non-null bank whose code is positive.
       */
      private boolean isBanco()
          {
              BancoVO ban=DAOBanco.buscar(1);
              if(ban!=null && ban.getCodigo()>0)
                {
                return true;  
                }
              return false;
          }
      
    
      /**
       * Applies the discount in txtDescuentoitem to the selected grid row and does nothing when
       * the grid is empty.
       */
      private void agregaDescuento()
          {
              if(modelotabla.getRowCount()>0)
                    {  
                      try
                          {
                          // i starts at 0 and takes the last list index whose trimmed code equals
                          // column 0 of the selected row.
                          int i=0;
                          // With no selection r is -1, getValueAt throws, and the catch asks the
                          // user to select a product.
                          int r=tableGrid.getSelectedRow();
                            for (int s=0;s<listaproducto.size();s++)
                              {// recupera de la lista seleccionada
                                VentadetVO ven=listaproducto.get(s);
                               if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)) )
                                  {
                                    i=s;
                                  }
                              }
                             // The discount is typed in the currency chosen in cmbMoneda and
                             // passed through ut.aGuarani with that index. The item total is price
                             // times quantity minus the discount: price 10000, quantity 3 and
                             // discount 2000 give 28000.
                             listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()),cmbMoneda.getSelectedIndex()));
                             listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
                             
                                String temp[] = new String[9];
                                  temp[0]= listaproducto.get(i).getProducto().getCodorigen();
                                  temp[1]= listaproducto.get(i).getProducto().getDetalle();
                                  temp[2]= ut.cambDecimal(listaproducto.get(i).getCantidad());
                                  // The unit text is copied from the grid row being replaced.
                                  temp[3]= (String)tableGrid.getValueAt(r, 3); //unidades 
                                  // Displayed amounts are converted back with ut.aCambio to the
                                  // selected currency. The IVA columns still show the gross price
                                  // times quantity, before the discount.
                                  temp[4]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
                                  temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));// descuento
                                  if(listaproducto.get(i).getIva()==0)
                                    {
                                      temp[6]= ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
                                      temp[7]= "0,00";
                                      temp[8]="0,00";
                                    }
                                  if(listaproducto.get(i).getIva()==5)
                                    {
                                      temp[6]= "0,00";
                                      temp[7]=ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
                                      temp[8]="0,00";
                                    }
                                   if(listaproducto.get(i).getIva()==10)
                                    { 
                                      temp[6]= "0,00";
                                      temp[7]="0,00";
                                      temp[8]=ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));;
                                    }  
                               
                               // Removing and re-adding moves the edited row to the end of the
                               // grid. This is why lines are matched by code rather than by
                               // position.
                               modelotabla.removeRow(r);
                               modelotabla.addRow(temp);
                               // The discount field is disabled and reset to zero after a discount
                               // is applied, and also on error.
                               txtDescuentoitem.setEnabled(false);
                               txtDescuentoitem.setText("0,00");
                               calculaTotal();
                               iniprod();
                              }  
                          catch(Exception e)
                            { 
                              JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                              txtDescuentoitem.setEnabled(false);
                              txtDescuentoitem.setText("0,00");
                              tableGrid.requestFocus();
                            }  
                      
                    }
          }

    // Busca el producto por codigo; si no existe, intenta interpretar codigos de balanza o EAN-13
     private void buscaProcodigo() { 
        // Starts true so that a hit from the direct lookup or from a barcode layout skips both
        // later blocks. Every failing branch sets it false, which lets the 13-digit step run and,
        // if that also fails, shows the not-found message.
        boolean encontrado = true;
        // An empty code field makes the method return without any message or change to the other
        // fields.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // producto is overwritten by every lookup, so after a miss it holds whatever the DAO
            // returned, possibly null.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A returned product whose codigo is 0 or less counts as a miss, the same as null.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                if (conf.getPc_empresa() == 45) {
                    // When pc_empresa is 45, a positive price from utltPreVenta, called with the
                    // customer code in txtCodCliente and the product's codorigen, replaces venta2.
                    // A result of zero or less falls back to venta2.
                    double precio10 = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio10 > 0) {
                        precio2 = precio10;
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }                
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The unit price shown is precio2, passed with the selected currency index through
                // ut.aCambio and formatted by ut.cambDecimal. precio1, precio3 and precio4 are
                // stored but not displayed here.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                // The unit description comes from a second lookup, keyed by the product's
                // tipcantidad code.
                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(u.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // The default quantity uses a comma as the decimal separator, matching the
                // quantity text that the barcode paths build.
                txtCantidad.setText("1,00");
                // Focus moves to the quantity so the cashier can type over it; selectAll on the
                // price only marks that field's text.
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                // A pc_ventamayorista of 0 picks the first price-list entry and any other value
                // picks the second. Every successful path repeats this choice.
                if (conf.getPc_ventamayorista()==0) {
                    cmbPrecio.setSelectedIndex(0);
                } else {
                    cmbPrecio.setSelectedIndex(1);
                }
            } else {
                // Scratch strings for the barcode paths: codigoProducto receives the extracted
                // product code, uno and dos receive pieces of the quantity or amount, and tres
                // receives the text that becomes the quantity.
                String uno = "";
                String dos = "";
                String tres = "";
                String codigoProducto = "";
                // Only these pc_empresa values use their own layouts below; any other value goes
                // to the generic layout that looks for a 20 or 24 prefix.
                if (conf.getPc_empresa() == 8 || conf.getPc_empresa() == 62 || conf.getPc_empresa() == 70 || conf.getPc_empresa() == 73 || conf.getPc_empresa() == 20) {
                    if (conf.getPc_empresa() == 62) {
                        // The pc_empresa 62 layout needs more than 11 characters. Characters 0 to
                        // 5 are the product code and characters 6 to 10 are a quantity split after
                        // two digits; for 123456012345X the code is 123456 and the quantity text
                        // is 01,234.
                        if (txtCodigo.getText().length() > 11) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(0, 6));
                            if (producto != null && producto.getCodigo() > 0) {
                                codigoProducto = txtCodigo.getText().substring(0, 6);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                uno = txtCodigo.getText().substring(6, 8);
                                dos = txtCodigo.getText().substring(8, 11);
                                tres = uno + "," + dos;
                                txtCantidad.setText(tres);
                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                // Replacing the scanned text with the bare product code leaves
                                // txtCodigo holding a code that a direct lookup would find.
                                txtCodigo.setText(codigoProducto);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    } else if (conf.getPc_empresa() == 20) {
                        if (txtCodigo.getText().length() > 11 & txtCodigo.getText().substring(0, 1).equals("2")) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                            if (producto != null && producto.getCodigo() > 0) {
                                codigoProducto = txtCodigo.getText().substring(2, 7);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                if (txtCodigo.getText().substring(0, 2).equals("20")) {
                                    uno = txtCodigo.getText().substring(7, 9);
                                    dos = txtCodigo.getText().substring(9, 12);
                                    tres = uno + dos;
                                } else if (txtCodigo.getText().substring(0, 2).equals("24")) {
                                    uno = txtCodigo.getText().substring(7, 12);
                                    tres = uno;
                                }

                                txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(tres) / producto.getVenta2()));
                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                txtCodigo.setText(codigoProducto);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    } else if (conf.getPc_empresa() == 73) {
                        // The pc_empresa 73 layout needs more than 11 characters and a leading 2.
                        // Characters 1 to 4 form a four-character product code.
                        if (txtCodigo.getText().length() > 11 & txtCodigo.getText().substring(0, 1).equals("2")) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 5));
                            if (producto != null && producto.getCodigo() > 0) {
                                codigoProducto = txtCodigo.getText().substring(1, 5);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                if (txtCodigo.getText().substring(0, 1).equals("fulano")) {
                                    uno = txtCodigo.getText().substring(5, 9);
                                    dos = txtCodigo.getText().substring(9, 12);
                                    tres = uno + dos;
                                } else if (txtCodigo.getText().substring(0, 1).equals("2")) {
                                    // Characters 5 to 11 are taken as one seven-character amount;
                                    // for 2123412345678 the code is 1234 and tres is 1234567.
                                    uno = txtCodigo.getText().substring(5, 12);
                                    tres = uno;
                                }

                                // The amount is divided by venta2 to turn it into a quantity, so
                                // the barcode is read as carrying a price total rather than a
                                // weight. This path formats the result with ut.cambDecimal instead
                                // of cambDecimalbALANZA.
                                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(tres) / producto.getVenta2()));

                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                txtCodigo.setText(codigoProducto);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    } else if (conf.getPc_empresa() == 8 || conf.getPc_empresa() == 70) {
                        // The pc_empresa 8 and 70 layout needs more than 11 characters and a
                        // leading 2. Characters 1 to 5 are the product code.
                        if (txtCodigo.getText().length() > 11 & txtCodigo.getText().substring(0, 1).equals("2")) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 6));
                            if (producto != null && producto.getCodigo() > 0) {
                                codigoProducto = txtCodigo.getText().substring(1, 6);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                // The first character is already known to be 2 here, so characters
                                // 6 to 11 are joined without a comma; for 2123450012345 the code
                                // is 12345 and tres is 001234.
                                if (txtCodigo.getText().substring(0, 1).equals("2")) {
                                    uno = txtCodigo.getText().substring(6, 9);
                                    dos = txtCodigo.getText().substring(9, 12);
                                    tres = uno + dos;
                                } else if (txtCodigo.getText().substring(0, 2).equals("24")) {
                                    uno = txtCodigo.getText().substring(7, 12);
                                    tres = uno;
                                }

                                // As in the pc_empresa 73 path, the value is divided by venta2 to
                                // yield a quantity, but here it is formatted through
                                // cambDecimalbALANZA.
                                txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(tres) / producto.getVenta2()));

                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                txtCodigo.setText(codigoProducto);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    }

                } else {
                    // In the generic layout, a code starting with 20 or 24 has its product code in
                    // characters 2 to 6.
                    if (txtCodigo.getText().length() > 8 && (txtCodigo.getText().substring(0, 2).equals("20") || txtCodigo.getText().substring(0, 2).equals("24"))) {
                        producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                        if (producto != null && producto.getCodigo() > 0) {
                            codigoProducto = txtCodigo.getText().substring(2, 7);
                            precio1 = producto.getVenta1();
                            precio2 = producto.getVenta2();
                            precio3 = producto.getVenta3();
                            precio4 = producto.getVenta4();
                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                            txtDescripcion.setText(producto.getDetalle().trim());
                            UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                            txtTcantidad.setText(u.getDescripcion());
                            txtCantidad.setEnabled(true);
                            btnAgregar.setEnabled(true);
                            btnBorrar.setEnabled(true);
                            // The 20 prefix carries a weight written as two digits, a comma and
                            // three digits; for 2012345012507 the code is 12345 and the quantity
                            // text is 01,250.
                            if (txtCodigo.getText().substring(0, 2).equals("20")) {
                                uno = txtCodigo.getText().substring(7, 9);
                                dos = txtCodigo.getText().substring(9, 12);
                                tres = uno + "," + dos;
                            } else if (txtCodigo.getText().substring(0, 2).equals("24")) {
                                uno = txtCodigo.getText().substring(7, 12);
                                tres = uno;
                            }
                            // Unlike the company-specific layouts, this value is not divided by
                            // venta2; it goes to cambDecimalbALANZA as the quantity itself.
                            txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(tres)));
                            txtCantidad.requestFocus();
                            txtPreciounit.selectAll();
                            txtCodigo.setText(codigoProducto);
                            btnGrabar.setEnabled(true);
                            btnCancelar.setEnabled(true);
                            if (conf.getPc_ventamayorista()==0) {
                                cmbPrecio.setSelectedIndex(0);
                            } else {
                                cmbPrecio.setSelectedIndex(1);
                            }
                        } else {
                            encontrado = false;
                        }
                    } else {
                        encontrado = false;
                    }
                }

            }
            // The last attempt applies only when the trimmed code has exactly 13 numeric
            // characters. The final character is dropped and the remaining text is searched with
            // BuscaDetalleprodCodigoSindigito.
            if (!encontrado) {
                if (txtCodigo.getText().trim().length() == 13) {
                    if (isNumeric(txtCodigo.getText().trim())) {
                        producto = DAOProductos.BuscaDetalleprodCodigoSindigito(txtCodigo.getText().substring(0, txtCodigo.getText().length() - 1));
                        if (producto != null && producto.getCodigo() > 0) {
                            precio1 = producto.getVenta1();
                            if (conf.getPc_empresa() == 45) {
                                double precio10 = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                                if (precio10 > 0) {
                                    precio2 = precio10;
                                } else {
                                    precio2 = producto.getVenta2();
                                }
                            } else {
                                precio2 = producto.getVenta2();
                            }
                            // The scanned code is replaced by the found product's trimmed
                            // codorigen, so from here on the field shows the product's own code.
                            txtCodigo.setText(ut.trim(producto.getCodorigen()));
                            precio3 = producto.getVenta3();
                            precio4 = producto.getVenta4();
                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                            txtDescripcion.setText(producto.getDetalle().trim());
                            UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                            txtTcantidad.setText(u.getDescripcion());
                            txtCantidad.setEnabled(true);
                            btnAgregar.setEnabled(true);
                            btnBorrar.setEnabled(true);
                            txtCantidad.setText("1,00");
                            txtCantidad.requestFocus();
                            txtPreciounit.selectAll();
                            btnGrabar.setEnabled(true);
                            btnCancelar.setEnabled(true);
                            if (conf.getPc_ventamayorista()==0) {
                                cmbPrecio.setSelectedIndex(0);
                            } else {
                                cmbPrecio.setSelectedIndex(1);
                            }
                            // Setting encontrado back to true is what stops the not-found message
                            // below from appearing.
                            encontrado = true;
                        } else {
                            encontrado = false;
                        }
                    } else {
                        encontrado = false;
                    }
                } else {
                    encontrado = false;
                }
            }

            // On a miss the message is shown first, then focus returns to the code field and the
            // field is cleared for a new scan.
            if (!encontrado) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Applies the command typed in txtCodigo to the selected grid row, for example "+3", "-2" or
     * "*1500". The line is found by matching its product code against column 0 of that row. If
     * several lines share the code, the last one in the list wins.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    // Builds a stock query for this product in the configured deposit.
                    // canDeposito's result is used only as the upper limit in the "+" checks.
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    // Everything after the first character is parsed as the amount. A
                    // one-character entry was already rejected by the length test.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));

                    // The first character selects the operation: "+" adds, "-" removes, "*" sets the unit price
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        // In modify mode, cant becomes the quantity added since the sale was
                        // loaded (current minus original), so only the increase counts against the
                        // deposit stock. For example, original 4, current 6, deposit 3: "+1"
                        // passes because 1 + 2 = 3 ≤ 3.
                        double cant = listaproducto.get(i).getCantidad();
                        if (OPERACION == 2) {//MODIFICAR
                            int v = 0;
                            int d = tableGrid.getSelectedRow();
                            for (int s = 0; s < listaproductoModori.size(); s++) {
                                VentadetVO ven = listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            cant = cant - listaproductoModori.get(v).getCantidad();
                        }
                        // When both the global and the product stock flags are nonzero, the
                        // quantity changes without consulting cnt. Otherwise the deposit limit
                        // applies.
                        if (conf.getPc_cstock() != 0 && listaproducto.get(i).getProducto().getPro_contstock() != 0) {
                            // For the listed pc_empresa values, "+n" sets the quantity to n
                            // instead of adding n. This list includes 44, and the list in the
                            // stock-checked branch below does not.
                            if (conf.getPc_empresa() != 70 && conf.getPc_empresa() != 8 && conf.getPc_empresa() != 20 && conf.getPc_empresa() != 44 && conf.getPc_empresa() != 58 && conf.getPc_empresa() != 62 && conf.getPc_empresa() != 73) {
                                listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                            } else {
                                listaproducto.get(i).setCantidad(valor);
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                            }
                        } else {
                            if (conf.getPc_empresa() != 70 && conf.getPc_empresa() != 8 && conf.getPc_empresa() != 20 && conf.getPc_empresa() != 58 && conf.getPc_empresa() != 62 && conf.getPc_empresa() != 73) {

                                // The check compares the amount plus cant against the deposit.
                                // With 5 in the deposit, a line of 2 and no modify mode, "+3"
                                // passes and "+4" is refused.
                                if ((valor + cant) <= cnt) {
                                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            } else {
                                // For these values the check looks only at the new absolute
                                // quantity, because the line quantity is replaced rather than
                                // increased.
                                if (valor <= cnt) {
                                    listaproducto.get(i).setCantidad(valor);
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            }

                        }

                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The comparison is strict, so a line can never be brought to zero or
                        // below this way. With quantity 5, "-2" leaves 3, while "-5" is refused.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            if (OPERACION == 2) {
                                // The removal is logged with the quantity it had before the
                                // decrease.
                                ProAlteracionVO proalt = new ProAlteracionVO();
                                proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                                proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                                proalt.setPalt_descripcion("D");
                                proalt.setCaja(ut.nombrePC());
                                proalt.setFecha(ut.fechaActual());
                                listproalterado.add(proalt);
                            }
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());//TOTAL
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }

                    }
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        // The typed price is taken in the currency chosen in cmbMoneda and stored
                        // through ut.aGuarani. For display it is converted back with ut.aCambio.
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                    }

                    // The grid row is rebuilt only when no check failed. A refused change leaves
                    // both the list and the grid untouched.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(r, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        // The price times quantity goes into exactly one of columns 6–8, chosen by
                        // the line's IVA rate (0, 5 or 10). The discount is not subtracted here,
                        // although totalitem subtracts it.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
                        }

                        // The old row is removed and the new one appended, so the edited line
                        // moves to the bottom of the grid.
                        modelotabla.removeRow(r);
                        modelotabla.addRow(temp);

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
     * Loads the customer whose cedula is "1" as the starting customer. The code field and the
     * product button are enabled only when the lookup returns a code above zero.
     */
    private void cliInicial() {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    private void modSteup() {
        if (OPERACION == 2) {
        }
    }

    /**
     * Cancels the selected line by appending a copy with negated quantity rather than removing the
     * row. The original line and its copy net to zero in the totals. For example, 3 units at 1000
     * with no discount produce a line of -3 with total -3000.
     */
    private void eliModificacion() {
        int i = 0;
        int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++) {
            VentadetVO ven = listaproducto.get(s);
            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // The sale number is read from the label. A non-numeric label throws here.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        // The copy takes its IVA from the product record, while the grid column below is chosen by
        // the original line's IVA.
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventar());
        vennuevo.setPrecioventap(detventa.getPrecioventap());
        vennuevo.setPrecioventae(detventa.getPrecioventae());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(r, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa() * vennuevo.getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa() * vennuevo.getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa() * vennuevo.getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
        }
        modelotabla.addRow(temp);

        calculaTotal();
        iniprod();
    }

    /**
     * Nothing runs unless the label holds a sale number above zero. The credit and stock steps run
     * only when aPagoventa reports success.
     */
    private void anular() {
        if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null) {
            if (aPagoventa()) {
                // Types 2 and 3 of the sale being changed carry a credit record, so only those
                // have their credit reversed.
                if (tipoventamodi == 2 || tipoventamodi == 3) {
                    aVentacre();
                }

                acStoct();
            }

        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }

    /**
     * Marks every active payment of the sale as deleted, then restores the one with the highest
     * pven_nro, so exactly that payment stays active. The result reflects only the second update:
     * a failure in the first update is shown but still lets the cancellation continue.
     */
    private boolean aPagoventa() {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 0 where pven_nro= (select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + ") and pven_numventa=" + Integer.parseInt(lbNumventa.getText());
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Reverses a credit sale in three steps. It picks a credit number, marks the sale's credits
     * deleted for clienteMod, then subtracts that credit's venc_saldo from the customer's cli_sal.
     * Each query uses its own connection, and a failure in one is shown without stopping the rest.
     */
    private void aVentacre() {
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {

                codigo = DB.resultset.getInt("codigo");
                // When the current sale type is 2 or 3, the number one below the highest active
                // credit is used. For example, a max of 15 gives 14.
                if (tipoventa == 2 || tipoventa == 3) {
                    codigo = codigo - 1;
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
            // Runs before the saldo lookup below. That lookup filters only on number and customer,
            // not on venc_borrado, so it still finds the row.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_cliente=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        double valorcre = 0;
        double deucli = 0;
        try {
            DB.conecta();
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + clienteMod + " limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                // If no credit is found, valorcre stays 0 and the balance below is written back
                // unchanged.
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
            String sql = "select cli_sal from clientes where cli_cedula=" + clienteMod;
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
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            // The new balance is the old debt minus the credit's outstanding amount. For example,
            // 500000 − 200000 = 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the stock of the stored lines and deletes those lines, using three batched SQL
     * strings built from listaproductoModori. Product codes, lots, the machine name and the
     * customer text have their quotes doubled before they are concatenated.
     */
    private void acStoct() {
        String sql = "";
        // Deletes all detail rows of the loaded header's code, not only the active ones.
        sql = sql + "delete from ventadet where det_nro=" + ventacab.getCodigo() + ";";
        String sqlprod = "";
        String sqlHistorial = "";
        for (VentadetVO det : listaproductoModori) {
            String codprod = det.getProducto().getCodorigen().replace("'", "''");
            String lote = det.getProducto().getDstock().getLote().replace("'", "''");
            String maquina = ut.nombrePC().replace("'", "''");
            // Adds the original quantity back to the matching product and lot in depstock, and to
            // pro_stock in productos.
            sql = sql + "update depstock set  sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codprod + "' and sto_lote = '" + lote + "' limit 1) + " + det.getCantidad() + "  where sto_lote = '" + lote + "' and sto_codprod = '" + codprod + "';";
            sqlprod = sqlprod + "update productos set  pro_stock = (Select pro_stock from productos  where pro_codori = '" + codprod + "' limit 1)+ " + det.getCantidad() + "  where pro_codori = '" + codprod + "';";
            // Each history row records the deposit sum before and after the return. For example, a
            // sum of 10 and a returned quantity of 3 give a previous stock of 10 and a current
            // stock of 13.
            sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                    + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                    + "values('Devolución'," + det.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codprod + "'), 0)"
                    + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codprod + "'), 0) + " + det.getCantidad() + ""
                    + ", (select pro_coststo from productos where pro_codori = '" + codprod + "'), " + det.getPrecioventa() + ""
                    + ",'" + txtCodCliente.getText().replace("'", "''") + "', " + numventa + ","
                    + "" + Conexion.getUsua().getCodigo() + ", '" + maquina + "', '" + codprod + "');";
        }
        System.out.println(sqlHistorial);
        // The history batch must run before the stock batch. Otherwise hp_stockant would read the
        // sum with the quantity already added and would count it twice.
        ut.executeSQL(sqlHistorial);
        System.out.println(sql);
        ut.executeSQL(sql);
        System.out.println(sqlprod);
        ut.executeSQL(sqlprod);
    }

    /**
     * Appends the active detail lines of the given sale to listaproductoModori, without clearing
     * it first. Null codes, details, unit descriptions and lots become "" so later trim and
     * replace calls do not fail.
     */
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, "
                    + "pro_detalle, und_descripcion from ventadet left join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado =0";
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
                double precio = DB.resultset.getDouble("det_preciov");

                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));

                // The prices in the other currencies are derived by dividing the base price by
                // each rate held in ut. For example, 70000 at a rate of 7000 gives 10.
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                // The lot read here selects the depstock row that acStoct later credits.
                if (DB.resultset.getString("det_lote") != null) {
                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                } else {
                    productodet.getProducto().getDstock().setLote("");
                }
                listaproductoModori.add(productodet);

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }

    /**
     * formatea cantidad cuando se pierde el foco del componente :
     */
    private void lostCant() {
        // An empty quantity falls through to the else branch, which restores a quantity of one.
        if (!txtCantidad.getText().equals("")) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            // Line total is quantity times unit price minus the item discount, all parsed from the
            // text fields.
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
            txtSubcantidad.setText("");
            /* realiza conversion de  unidad*/
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            // Loads the product's unit-conversion entries, which the loop below reads as ordered
            // pairs.
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(txtCantidad.getText());
            // Walks from the last entry down to index 1, so entry 0 is only ever used as the
            // larger unit's label and never as a divisor.
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                if (cantidad.getCantidad() <= cant) {
                    // Number of whole larger units, e.g. with an entry quantity of 12 and cant 24
                    // this gives 2, and the remainder below is 24 - 2*12 = 0.
                    double subunidades = ut.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String unidadResto = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();

                    // The previous entry supplies the description shown for the subunidades count,
                    // while unidadResto labels the remainder.
                    cantidad = lista.get(i - 1);

                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)";
                    // Remainder left after taking out the whole units, expressed in the current
                    // entry's unit.
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - subunidades * cantsobra));
                    respuesta = respuesta.concat(" " + unidadResto + "(S)");
                    txtSubcantidad.setText(respuesta);
                    // Carries the whole-unit count into the next, lower index, so nested
                    // conversions break it down again and each match overwrites txtSubcantidad.
                    cant = subunidades;
                }
            }
        } else {
            // Defaults to one unit with no discount, then recomputes the line total from the
            // current unit price.
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    /* recarga la tabla con la moneda y el iva actuales */
    private void camOperaion() {
        //limpia tabla
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            // The loop counter is decremented and incremented together, so it stays at 0 and row 0
            // is removed until the grid is empty.
            modelotabla.removeRow(i);
        }
        //agrega a la seccion
        for (VentadetVO det : listaproducto) {
            // Columns are code, description, quantity, unit, price, item discount, then the
            // exempt, 5% and 10% amounts.
            String[] temp = new String[9];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = det.getUnidadventa().getDescripcion().trim();
            // Stored prices are in guaranies; aCambio converts them to the currency currently
            // selected.
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
            int iva = 0;
            // A tourist sale shows every line in the exempt column regardless of the product's
            // rate.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = det.getIva();
            }

            // Only rates 0, 5 and 10 fill the tax columns; any other rate leaves them null. The
            // amounts are price times quantity without the item discount.
            if (iva == 0) {
                temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00";
                temp[8] = "0,00";
            }
            if (iva == 5) {
                temp[6] = "0,00";
                temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (iva == 10) {
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
            }
            modelotabla.addRow(temp);
        }
        // The sale discount is cleared on every reload before the totals are recomputed.
        txtDescuento.setText("0,00");
        calculaTotal();
        iniprod();
    }

    /**
     * Carga Tabla con productos
     *
     * @param cant cantidad de tipo como venta
     */
    private void carTablaprod(double cant) {
        // Builds the sale line from the current product and the entry fields, then appends it to
        // both the list and the grid.
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodigo(producto.getCodigo());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.setUnidadventa(new UnidadVO());
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        // The typed price is in the selected currency and is converted to guaranies before
        // storing.
        double precio = ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        productodet.setPrecioventa1(producto.getVenta2());
        // cant is added to the typed quantity, so the stored and shown quantity is txtCantidad
        // plus cant.
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText()) + cant);
        // Per-currency prices divide the guarani price by the rates held in ut.
        productodet.setPrecioventad(precio / ut.getDolar());
        productodet.setPrecioventar(precio / ut.getReal());
        productodet.setPrecioventap(precio / ut.getPeso());
        productodet.setPrecioventae(precio / ut.getEuro());
        productodet.getProducto().setPro_contstock(producto.getPro_contstock());
        // Line total uses price times quantity only; the item discount is stored separately on the
        // next line.
        productodet.setTotalitem(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())));
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        productodet.getProducto().setPro_imppro(producto.getPro_imppro());
        // Appended before the grid row so the list index and the new row index match.
        listaproducto.add(productodet);
        String[] temp = new String[9];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtTcantidad.getText();
        temp[4] = txtPreciounit.getText();
        temp[5] = txtDescuentoitem.getText();
        // Uses the product's own rate here, unlike camOperaion, which also applies the tourist
        // checkbox.
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * First half of a price edit: loads the product for the selected grid row so the user can pick
     * a new price.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    // With no selection this is -1 and getValueAt throws, which the catch below
                    // reports as a request to select a product.
                    int r = tableGrid.getSelectedRow();
                    // Finds the list index whose trimmed code matches the row's first column; the
                    // last match wins, and index 0 is kept when nothing matches.
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    // Marks that a price edit is in progress until actPrecio resets it.
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    // The edit proceeds only when the lookup left a product with a positive code;
                    // otherwise the fields stay enabled and nothing is changed.
                    if (producto != null && producto.getCodigo() > 0) {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        // Selects price-combo index 0 or 1 according to pc_ventamayorista.
                        if (conf.getPc_ventamayorista() == 0) {
                            cmbPrecio.setSelectedIndex(0);
                        } else {
                            cmbPrecio.setSelectedIndex(1);
                        }
                        cmbPrecio.requestFocus();
                    }

                } catch (Exception e) {
                    // Also shown for any other failure inside the block, not only for a missing
                    // selection.
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Second half of a price edit: writes the typed price into the matching line and refreshes its
     * grid row and the totals.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {

            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();

                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    // The typed price is in the selected currency and is stored in guaranies.
                    double valor = ut.cambNumero(txtPreciounit.getText());
                    valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    listaproducto.get(i).setPrecioventa(valor);
                    // Unlike carTablaprod, this total subtracts the item discount from price times
                    // quantity.
                    listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    // Ends the edit started by cambPrecio.
                    modPrecio = 0;
                    String[] temp = new String[9];
                    temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] = (String) tableGrid.getValueAt(r, 3);
                    temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                    //iva

                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[7] = "0,00";
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 5) {
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 10) {
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    }
                    // The refreshed row is added at the end of the grid, so the edited line moves
                    // to the bottom while its list position stays the same.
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
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Picks the sale number from the last stored one: reuses and updates it when BusEstVenta
     * reports true for it, otherwise inserts a header with the next number.
     */
    private void resVentanum() {
        int num = DAOVenta.ultimoCod();
        // Both branches fill ventacab through cargaVentacab before setting its code, so the header
        // always carries the current form values.
        if (DAOVenta.BusEstVenta(num)) {
            numventa = num;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        } else {
            // New header numbers are the last code plus one.
            numventa = num + 1;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }
    }

    /**
     * Marks a sale header by number with a ven_confirmado code that depends on OPERACION; a
     * failure only shows a message.
     */
    private void CancelaVen(int numven) {
        try {
            Connection con = Conexion.conectar();
            String sql = "";
            // OPERACION 2 writes code 1; every other value writes code 3.
            if (OPERACION == 2) {
                sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
            } else {
                sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
            }
            PreparedStatement ps = con.prepareStatement(sql);
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cancelar venta");
        }
    }

    /**
     * Prints the sale as one or more fiscal invoices of at most ci lines each, with totals split
     * by tax rate.
     */
    private void impLegal() {
        int numfact = 1;
        // Lines per invoice: 13 by default, changed for company codes 20 and 62.
        int ci = 13;//cantidad de items para legal
        if (conf.getPc_empresa() == 20) {
            ci = 10;
        } else {
            if (conf.getPc_empresa() == 62) {
                ci = 7;
            }
        }
        // Invoice count grows by one for each full block of ci lines, up to 10; e.g. with ci 13
        // and 30 lines, 30 > 13 and 30 > 26 give 3 invoices.
        if (listaproducto.size() > ci) {
            numfact = 2;
        }
        if (listaproducto.size() > ci * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > ci * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > ci * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > ci * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > ci * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > ci * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > ci * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > ci * 9) {
            numfact = 10;
        }

        // Index of the first line of the current invoice; it advances by ci after each one.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            List<String[]> lis = new ArrayList<>();
            // Takes up to ci lines starting at ind and stops at the end of the list.
            for (int pro = 0; pro + ind < listaproducto.size() && pro < ci; pro++) {
                // Only lines whose product has pro_imppro 0 are printed or counted in the totals.
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0 ) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    // Tourist sales keep the rate at 0, so every amount goes to the exempt total.
                    if (!chkTurista.isSelected()) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // Share of the sale discount for this line, in percent of total plus discount;
                    // e.g. 2 units at 5000 with no item discount against 45000 + 5000 give 20%, so
                    // desp is 1000.
                    double porcent = ((listaproducto.get(ind + pro).getCantidad() * (listaproducto.get(ind + pro).getPrecioventa() - listaproducto.get(ind + pro).getDescuentoitem())) * 100.00) / (ventacab.getTotal() + ventacab.getDescuento());
                    double desp = (ventacab.getDescuento() * porcent) / 100.00;

                    if (iva == 0) {
                        exenta = exenta + listaproducto.get(ind + pro).getTotalitem() - desp;
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem() - desp;
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem() - desp;
                    }

                    // Invoice total uses the line totals before the sale discount; some printing
                    // branches subtract the discount afterwards.
                    totfact = totfact + listaproducto.get(ind + pro).getTotalitem();

                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(), ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.cambDecimal(exenta), ut.cambDecimal(iva5s), ut.cambDecimal(iva10s)};
                    lis.add(dat);
                }
            }
            //impresión legal según empresa
            ImprimirLegal l = new ImprimirLegal();
            // Printing routine and arguments depend on pc_empresa; a value that matches no branch
            // prints nothing.
            if (conf.getPc_empresa() == 8) {
                l.legalMarisol(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
            } else {
                if (conf.getPc_empresa() == 0) {
                    // Only company code 0 records each invoice with its page number i before
                    // printing.
                    ut.nuevafactura(ventacab.getCodigo(), i, totfact);
                    l.legalReal(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
                } else {
                    if (conf.getPc_empresa() == 1) {
                        // These branches pass the invoice total minus the whole sale discount,
                        // applied to every invoice page.
                        l.RunGuai2(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo(), ventacab.getDescuento());
                    } else {
                        if (conf.getPc_empresa() == 20) {
                            l.Rep2Hermanas(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo());
                        } else {
                            if (conf.getPc_empresa() == 62) {
                                l.RunLegalAracely(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo(), ventacab.getDescuento());
                            }
                        }
                    }
                }

            }

            // Moves to the next block of lines for the next invoice.
            ind = ind + ci;
        }
    }

    /**
     * Formats a number with exactly three decimals using the default locale, e.g. 1.5 becomes
     * 1,500 where the locale uses a decimal comma.
     */
    public String cambDecimalbALANZA(double num) {
        try {
            // getInstance depends on the JVM default locale, so the separators vary between
            // machines.
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(3);
            f.setMinimumFractionDigits(3);
            return f.format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            // Falls back to a two-decimal zero string after showing the error message.
            return "0,00";
        }
    }

    /**
     * Prints one note per page of ci items, using a layout from getPc_tipnota(); every page
     * carries its own page totals and an "i/numfact" marker.
     */
    private void impNota(){
        int numfact=1;
        // Items per page; layout 8 fits 34 lines, every other layout 17.
        int ci=17;
        if(conf.getPc_tipnota()==8){
            ci=34;
        }
        // Page count grows by one for each full ci block passed, capped at 10. For example, 40
        // items with ci=17 pass 17 and 34 but not 51, giving 3 pages; lists longer than ci*10
        // still stop at 10 pages.
        if(this.listaproducto.size()>ci){
            numfact=2;
        }
        if(this.listaproducto.size()>(ci*2)){
            numfact=3;
        }
        if(this.listaproducto.size()>(ci*3)){
            numfact=4;
        }
        if(this.listaproducto.size()>(ci*4)){
            numfact=5;
        }
        if(this.listaproducto.size()>(ci*5)){
            numfact=6;
        }
        if(this.listaproducto.size()>(ci*6)){
            numfact=7;
        }
        if(this.listaproducto.size()>(ci*7)){
            numfact=8;
        }
        if(this.listaproducto.size()>(ci*8)){
            numfact=9;
        }
        if(this.listaproducto.size()>(ci*9)){
            numfact=10;
        }
        
        // Index of the first item of the current page in listaproducto; it moves ahead by ci after
        // each page.
        int ind=0;
       
        for(int i=1; i<=numfact;i++){
            
            double totexenta =0;
            double totiva5 =0;
            double totiva10=0;
            double totfact=0;
            double totitem=0;
            List<String[]> lis = new ArrayList();
            // Stops at the page size or at the end of the list, so the last page may hold fewer
            // rows.
            for(int pro=0; pro+ind < this.listaproducto.size() && pro < ci; pro ++  ){
                double exenta=0;
                double iva5s=0;
                double iva10s=0;
                int iva=0;
                // With the tourist box checked, iva stays 0 and every amount is counted as exempt,
                // whatever the product's rate.
                if(!this.chkTurista.isSelected()){
                    iva=this.listaproducto.get(ind+pro).getIva();
                }
                if(iva==0){
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                }
                if(iva == 5){
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                }
                if(iva ==10){
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();
                }                         
                // Adds quantities, not line counts, so 2.5 kg and 3 units give a total of 5.5.
                totitem+=listaproducto.get(ind+pro).getCantidad();
                
                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                String dat[] = {
                    this.listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    this.listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(this.listaproducto.get(ind+pro).getCantidad()),
                    ut.redondeo(this.listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(this.listaproducto.get(ind+pro).getTotalitem()),
                };
                lis.add(dat);
            }
            
            // Only slots 0 to 15 are filled; slot 13 is set to an empty string and slot 16 stays
            // null.
            String datos[]= new String[17];
            
            datos[0]=par.getRazon().trim().toUpperCase();
            if(chkPedido.isSelected()){
                datos[1]="PEDIDO";
            }else{
                datos[1]="NOTA INTERNA";
            }
            datos[2]=lbNumventa.getText();
            
            // cliente is read here before the null check below, so this line needs a selected
            // customer.
            datos[3]=this.cliente.getNombre().trim()+" "+this.cliente.getApellido().trim();
            datos[4]=txtFecha.getText()+" "+ut.getHora();
    
            if(cliente!= null){
                datos[5]=this.cliente.getDireccion().trim().toUpperCase();
                datos[7]=cliente.getTelefono().trim();
                datos[9]=cliente.getRuc().trim()+" - "+this.cliente.getDiv().trim();
            }
            // Page marker such as "2/3" for the second of three pages.
            datos[6]=i+"/"+numfact;
            // The seller is looked up again on every page, through the sale code kept in ventacab.
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
            // A name is printed only if both parts are non-null; otherwise the slot is empty
            // rather than null.
            if(emp.getNombre()!= null && emp.getApellido()!=null){
                datos[8]=emp.getNombre().trim()+" "+emp.getApellido().trim();
            }else{
                datos[8]="";
            }
            // Slots 10 and 12 both get the undiscounted page total; the discount travels apart in
            // slot 15.
            datos[10]=ut.redondeo(totfact);
            datos[11]= ut.cambDecimal(totitem);
            datos[12]=ut.redondeo(totfact);
            datos[13]="";
            datos[14]=ut.nombrePC();
            datos[15]=ut.cambDecimal(ventacab.getDescuento());
            // Any layout code outside 1 to 9 builds the page data but prints nothing.
            if(conf.getPc_tipnota()==1){
               ImpNotadis is = new ImpNotadis();
               is.runReportGeneric(lis, datos);  
            }
            else if(conf.getPc_tipnota()==2){
               ImpNota n= new ImpNota();
               n.ReciboPresupuesCelsi(datos, lis);
            }
            else if(conf.getPc_tipnota()==3){
               ImpNota n= new ImpNota();
               n.ReciboImpnormal(datos, lis);
            }
            else if(conf.getPc_tipnota()==4){
               ImpNotadis is = new ImpNotadis();
               is.runReport(lis, datos);  
            }
            else if(conf.getPc_tipnota()==5){
               ImpNotadis is = new ImpNotadis();
               is.runReportGenericFerreteriaedit(lis, datos);                 
            }
            else if(conf.getPc_tipnota()==6){
               ImpNotadis is = new ImpNotadis();
               is.runReportGenericElectro(lis, datos);                 
            }
            else if(conf.getPc_tipnota()==7){
               ImpNotadis is = new ImpNotadis();
               is.runReportNotateo(lis, datos);                 
            }
            else if(conf.getPc_tipnota()==8){
               ImpNota is = new ImpNota();
               is.ReciboNotaDistripar(datos, lis);                 
            }
            else if(conf.getPc_tipnota()==9){
               ImpNotadis is = new ImpNotadis();
               // Layout 9 picks its report by payment type: tipoventa 1 uses the cash report, any
               // other value the credit one.
               if(ventacab.getTipoventa()==1){
                   is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
               }else{
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
               }
            }
            ind+=ci;
        }
    }

    /**
     * Returns the seller code stored on sale row ven_nro = numventa. It returns 0 when no row
     * matches or when the query throws, after showing the error message.
     */
    private int numvendedor(int numventa){
        int codigo=0;
            try{
            DB.conecta();
            String SQL = "select ven_vendedor from ventacab where ven_nro="+numventa;    
            DB.executeSQLQuery(SQL);
                if (DB.resultset.next()){
                  codigo = DB.resultset.getInt("ven_vendedor");
                }
                return codigo;
            } catch (Exception e) {
                           JOptionPane.showMessageDialog(
                               null,e.getMessage());
            return 0;
        }         
    }

    /**
     * Prints the legal invoice through runRep30Super at 16 items per page and records each page
     * with ut.nuevafactura.
     */
    private void impLegalMat(){
        int numfact=1;
        int art =16;
        // Same capped page count as in impNota: 33 items give 3 pages, and lists longer than 160
        // still stop at 10.
        if(this.listaproducto.size()>art){
            numfact=2;
        }
        if(this.listaproducto.size()>(art*2)){
            numfact=3;
        }
        if(this.listaproducto.size()>(art*3)){
            numfact=4;
        }
        if(this.listaproducto.size()>(art*4)){
            numfact=5;
        }
        if(this.listaproducto.size()>(art*5)){
            numfact=6;
        }
        if(this.listaproducto.size()>(art*6)){
            numfact=7;
        }
        if(this.listaproducto.size()>(art*7)){
            numfact=8;
        }
        if(this.listaproducto.size()>(art*8)){
            numfact=9;
        }
        if(this.listaproducto.size()>(art*9)){
            numfact=10;
        }
        int ind=0;
        for(int i=1; i<=numfact;i++){
            
            double totexenta =0;
            double totiva5 =0;
            double totiva10=0;
            double totfact=0;            
            List<String[]> lis = new ArrayList();
            for(int pro=0; pro+ind < this.listaproducto.size() && pro < art; pro ++  ){
                
                // Only products with pro_imppro equal to 0 are printed, but skipped items still
                // take up a place in the 16-item window, so a page can show fewer lines.
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0){
                    double exenta=0;
                    double iva5s=0;
                    double iva10s=0;
                    int iva=0;
                    if(!this.chkTurista.isSelected()){
                        iva=this.listaproducto.get(ind+pro).getIva();
                    }
                    if(iva==0){
                        exenta+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva == 5){
                        iva5s+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva ==10){
                        iva10s+=listaproducto.get(ind+pro).getTotalitem();
                    }                         

                    totfact+=listaproducto.get(ind+pro).getTotalitem();
                    totiva5+=iva5s;
                    totiva10+=iva10s;
                    totexenta+=exenta;
                    // Unlike the note row, each line here carries its amount in one of three tax
                    // columns, and the other two hold the rounded zero.
                    String dat[] = {
                        this.listaproducto.get(ind+pro).getProducto().getCodorigen(),
                        ut.redondeoCompleto(this.listaproducto.get(ind+pro).getCantidad()),
                        this.listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                        ut.redondeo(this.listaproducto.get(ind+pro).getPrecioventa()),
                        ut.redondeo(exenta),
                        ut.redondeo(iva5s),
                        ut.redondeo(iva10s),
                    };
                    lis.add(dat);
                }
            }
            String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
            String dat[]=new String[17];
            // Day, month name and year part are cut from fixed character positions of
            // ut.fechaActual(); characters 3 to 4 are read as the month number, so "07" selects
            // meses[6].
            dat[0]=ut.fechaActual().substring(0, 2);
            dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3, 5))-1];
            dat[2]=ut.fechaActual().substring(8, 10);
            
            // Marks one of two boxes: slot 3 when tipoventa is 1, otherwise slot 4.
            if(ventacab.getTipoventa()==1){
                dat[3]="x";
                dat[4]="";
            }else{
                dat[3]="";
                dat[4]="x";                
            }
            
            // Customer data is read fresh from the clientes table by cedula, not from the cliente
            // field.
            String cli[]=datosCliente(String.valueOf(ventacab.getCliente().getCedula()));
            dat[5]=ut.trim(cli[0])+ " "+ut.trim(cli[1]);
            dat[6]=ut.trim(cli[2]) + " - "+ ut.trim(cli[3]);
            dat[7]=ut.trim(cli[4]);
            dat[8]=ut.trim(cli[5]);    
            dat[9]=ut.redondeoCompleto(totexenta);
            dat[10]=ut.redondeo(totiva5);
            dat[11]=ut.redondeo(totiva10);
            dat[12]=ut.redondeo(totfact);
            // The page totals of the 5 and 10 columns are divided by 21 and 11. For example,
            // totiva10 = 11000 gives 1000 in slot 14, and slot 15 adds both parts.
            dat[13]=ut.redondeo(totiva5/21);
            dat[14]=ut.redondeo(totiva10/11);
            dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
            NtoLetras n= new NtoLetras();
            // The rounded total must be plain integer text; otherwise Long.parseLong throws
            // NumberFormatException, which nothing in this method catches.
            dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact)))); 
            ImpNotadis in= new ImpNotadis();
            in.runRep30Super(lis, dat);
            // The page number i and that page's own total are passed, so a sale split into three
            // pages makes three calls.
            ut.nuevafactura(ventacab.getCodigo(), i, totfact);
            ind+=art;
        }
    }

    /**
     * Returns six strings in the order name, surname, RUC, check digit, address and phone. This is
     * not the column order of the SELECT. Every slot stays null when no row matches or the query
     * fails.
     */
    private String[] datosCliente(String cedula){
        String cli[]=new String[6];
        String sql="select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula=?";
        // Try-with-resources closes the result set, statement and connection even when an
        // exception is caught.
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                if(rs.next()){
                    cli[0]=rs.getString("cli_nombre");
                    cli[1]=rs.getString("cli_apelli");
                    cli[2]=rs.getString("cli_ruc");
                    cli[3]=rs.getString("cli_dv");
                    cli[4]=rs.getString("cli_direc");
                    cli[5]=rs.getString("cli_tel");
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
        }
        return cli;
    }

    /**
     * doClick runs the F7 button's action listeners at once on the calling thread, as if the user
     * had pressed it.
     */
    private void preCant(){
      this.btnF7.doClick();  
    }

    /**
     * Legal invoice for the Distripar layout at 26 items per page, sent through ImprimirLegal with
     * raw totals instead of a string array.
     */
    private void impLegalDistripar(){
        int numfact=1;
        int ni = 26;
        if(this.listaproducto.size()>ni){
            numfact=2;
        }
        if(this.listaproducto.size()>(ni*2)){
            numfact=3;
        }
        if(this.listaproducto.size()>(ni*3)){
            numfact=4;
        }
        if(this.listaproducto.size()>(ni*4)){
            numfact=5;
        }
        if(this.listaproducto.size()>(ni*5)){
            numfact=6;
        }
        if(this.listaproducto.size()>(ni*6)){
            numfact=7;
        }
        if(this.listaproducto.size()>(ni*7)){
            numfact=8;
        }
        if(this.listaproducto.size()>(ni*8)){
            numfact=9;
        }
        if(this.listaproducto.size()>(ni*9)){
            numfact=10;
        }
        int ind=0;
        for(int i=1; i<=numfact;i++){
            double totexenta =0;
            double totiva5 =0;
            double totiva10=0;
            double totfact=0;            
            List<String[]> lis = new ArrayList();
            for(int pro=0; pro+ind < this.listaproducto.size() && pro < ni; pro ++  ){
                // As in impLegalMat, items whose pro_imppro is not 0 are skipped but still count
                // toward the 26-item window.
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0){
                    double exenta=0;
                    double iva5s=0;
                    double iva10s=0;
                    int iva=0;
                    if(!this.chkTurista.isSelected()){
                        iva=this.listaproducto.get(ind+pro).getIva();
                    }
                    if(iva==0){
                        exenta+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva == 5){
                        iva5s+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva ==10){
                        iva10s+=listaproducto.get(ind+pro).getTotalitem();
                    }                         

                    totfact+=listaproducto.get(ind+pro).getTotalitem();
                    totiva5+=iva5s;
                    totiva10+=iva10s;
                    totexenta+=exenta;
                    String dat[] = {
                        this.listaproducto.get(ind+pro).getProducto().getCodorigen(),
                        ut.cambDecimal(this.listaproducto.get(ind+pro).getCantidad()),
                        ut.trim(this.listaproducto.get(ind+pro).getProducto().getDetalle()),
                        ut.redondeo(this.listaproducto.get(ind+pro).getPrecioventa()),
                        ut.redondeo(exenta),
                        ut.redondeo(iva5s),
                        ut.redondeo(iva10s),
                    };
                    lis.add(dat);
                }
            }
           ImprimirLegal l = new ImprimirLegal();
           // The whole sale discount is taken off the total of each page, and also passed on its
           // own as the last argument.
           l.RunLegalDistripar(lis,ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, (totfact - ventacab.getDescuento()),ventacab.getCodigo(), ventacab.getDescuento());
           // The recorded page total is the same discounted value given to the printer.
           ut.nuevafactura(ventacab.getCodigo(), i, totfact - ventacab.getDescuento());
           ind+=ni;
        }
    }

    /**
     * Credit still open for a customer: cli_credit minus the customer balance cli_sal plus all
     * open advances (not deleted, not settled) of the employee with the same id number. For
     * example, credit 1,000,000, balance 300,000 and advances 200,000 leave 500,000. It returns 0
     * when no customer matches or when any error occurs.
     */
    private double recSaldoAdelanto(String cedula){
        try {
            double limite=0;
            Connection conn =Conexion.conectar();
            // coalesce makes a person with no open advances add 0 rather than turning the whole
            // saldo to NULL.
            String sql="select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)" +
                                                    "as monto " +
                                                    "from adelanto " +
                                                    "where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) "+
                                                    "and ad_borrado = 0 " +
                                                    "and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            // The same trimmed cedula is bound twice, once for the employee lookup and once for
            // the customer, and both sides of each comparison are trimmed.
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs= ps.executeQuery();
            if(rs.next()){
                limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }
            if(conn !=null){
                conn.close();
            }
            if(rs !=null){
                rs.close();
            }
            return limite;
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null,"Error al calcular saldo .! "+e);
           e.printStackTrace();
           return 0;
        }
    }

    /**
     * Replaces listespera with new copies of every line in listaproducto. Each copy gets its own
     * ProductosVO and UnidadVO filled field by field, so only the fields set below come back when
     * the sale is restored.
     */
    private void carListespera(){
        this.listespera=new ArrayList();
        for(VentadetVO det: this.listaproducto){
            VentadetVO productodet = new VentadetVO();

            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());//codigo del producto
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());//descripcion 
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());

            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            // The product unit object is passed on as is rather than rebuilt like the sale unit.
            productodet.setUnidadprod(det.getUnidadprod());

            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());

            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());//iva
            // The value returned by this conversion is not stored anywhere in the loop.
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());//cantidad
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());//importe
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            this.listespera.add(productodet);
        }
    }

    /**
     * Appends a new copy of every held line to listaproducto and a matching 9-column row to
     * modelotabla. listespera is not cleared here, so each call adds all held lines again.
     */
    private void recEspera(){
        for(VentadetVO det: this.listespera){
            VentadetVO productodet = new VentadetVO();

            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());//codigo del producto
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());//descripcion 
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());

            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            productodet.setUnidadprod(det.getUnidadprod());

            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());

            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());//iva
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());//cantidad
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());//importe
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            
            this.listaproducto.add(productodet);
            
            
            // Row layout: code, description, quantity, an empty slot, unit price, discount, then
            // the line amount in one of three columns (exempt, 5, 10), chosen by the item's iva.
            String []temp= new String[9];
            temp[0]=productodet.getProducto().getCodorigen();
            temp[1]=det.getProducto().getDetalle();
            temp[2]=ut.cambDecimal(det.getCantidad());
            temp[3]="";
            temp[4]=ut.cambDecimal(det.getPrecioventa());
            temp[5]=ut.cambDecimal(det.getDescuentoitem());
            if(det.getIva()==0){
                // The stored total is converted with the currency selected in cmbMoneda when the
                // row is rebuilt.
                temp[6]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),this.cmbMoneda.getSelectedIndex()));
                temp[7]="0,00";
                temp[8]="0,00";
            }
            if(det.getIva()==5){
                temp[6]="0,00";
                temp[7]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),this.cmbMoneda.getSelectedIndex()));
                temp[8]="0,00";
            }
            // An iva other than 0, 5 or 10 leaves slots 6 to 8 null.
            if(det.getIva()==10){
                temp[6]="0,00";
                temp[7]="0,00";
                temp[8]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),this.cmbMoneda.getSelectedIndex()));
            }
            this.modelotabla.addRow(temp);
            // Totals and the product entry fields are recomputed after every restored line, not
            // once at the end.
            this.calculaTotal();
            this.iniprod();
            
        }
    }

       // Grabar detalle de venta
    private void grabDet() {
        // Each statement below takes its values as parameters, one row per batch entry.
        List<Object[]> updProductos = new ArrayList<Object[]>();
        List<Object[]> updDepstock = new ArrayList<Object[]>();
        List<Object[]> insHistorial = new ArrayList<Object[]>();
        List<Object[]> insDetalle = new ArrayList<Object[]>();
        // tipo de movimiento para el historial segun el tipo de venta
        String movimiento = "Venta Contado";
        if (ventacab.getTipoventa() > 1) {
            movimiento = "Venta Credito";
        }
        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, "
                + "det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        String sqlUpdProducto = "update productos set pro_Stock=CASE WHEN ((pro_stock-?) >0) then (pro_stock-?)  else 0 END where pro_codori = ?";
        String sqlUpdDepstock = "update depstock set sto_cantidad=case when ? < 0 then 0 else ? end where sto_nro = ?";
        String sqlHistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, "
                + "hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                + "values(?, ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - ?, "
                + "(select pro_coststo from productos where pro_codori = ? limit 1), ?, ?, ?, ?, ?, ?)";
        String ced = String.valueOf(ventacab.getCliente().getCedula());
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            String cod = String.valueOf(venta.getProducto().getCodorigen());
            updProductos.add(new Object[]{venta.getCantidad(), venta.getCantidad(), cod});
            double cantidad = venta.getCantidad();
            double dscItem = venta.getDescuentoitem();
            double cantlinea = venta.getCantidad();
            double dsclinea = venta.getDescuentoitem();
            double totallinea = venta.getTotalitem();
            while (cantidad > 0) {
                if (OPERACION == 1) {
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0
                            || conf.getPc_cstock() == 1 && venta.getProducto().getPro_contstock() == 0) {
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
                            //aplicar la diferencia
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad = cantidad - lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0);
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
                        insDetalle.add(new Object[]{venta.getCodigo(), cod, venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(),
                                venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(),
                                venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(),
                                ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(),
                                venta.getIva(), String.valueOf(venta.getProducto().getDstock().getLote()), venta.getPrecioventa1()});

                        if (indexStock >= 0) {
                            updDepstock.add(new Object[]{sto.getProducto().getStock(), sto.getProducto().getStock(), lisstock.get(indexStock).getCodigo()});
                        }
//                        inserta el historial de producto
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), cod, cod, venta.getCantidad(), cod,
                                venta.getPrecioventa(), ced, venta.getCodigo(),
                                Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), cod});
                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        //aplicar la diferencia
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
                        insDetalle.add(new Object[]{venta.getCodigo(), cod, venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(),
                                venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(),
                                venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(),
                                ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(),
                                venta.getIva(), String.valueOf(venta.getProducto().getDstock().getLote()), venta.getPrecioventa1()});

                        if (indexStock >= 0) {
                            updDepstock.add(new Object[]{sto.getProducto().getStock(), sto.getProducto().getStock(), lisstock.get(indexStock).getCodigo()});
                        }
//                        inserta el historial de producto
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), cod, cod, venta.getCantidad(), cod,
                                venta.getPrecioventa(), ced, venta.getCodigo(),
                                Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), cod});
                    }
                }
                
                if (OPERACION == 2) {
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {//Busca por fechas de expiración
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
                            cantidad = cantidad - lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0);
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
                        insDetalle.add(new Object[]{venta.getCodigo(), cod, venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(),
                                venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(),
                                venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(),
                                ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(),
                                venta.getIva(), String.valueOf(venta.getProducto().getDstock().getLote()), venta.getPrecioventa1()});

                        if (indexStock >= 0) {
                            updDepstock.add(new Object[]{sto.getProducto().getStock(), sto.getProducto().getStock(), lisstock.get(indexStock).getCodigo()});
                        }
//                        inserta el historial de producto
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), cod, cod, venta.getCantidad(), cod,
                                venta.getPrecioventa(), ced, venta.getCodigo(),
                                Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), cod});
                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());                    
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        //aplicar la diferencia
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
                        insDetalle.add(new Object[]{venta.getCodigo(), cod, venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(),
                                venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(),
                                venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(),
                                ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(),
                                venta.getIva(), String.valueOf(venta.getProducto().getDstock().getLote()), venta.getPrecioventa1()});

                        if (indexStock >= 0) {
                            updDepstock.add(new Object[]{sto.getProducto().getStock(), sto.getProducto().getStock(), lisstock.get(indexStock).getCodigo()});
                        }
//                        inserta el historial de producto
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), cod, cod, venta.getCantidad(), cod,
                                venta.getPrecioventa(), ced, venta.getCodigo(),
                                Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), cod});
                    }
                } 
            }
            // Each row above took one lot's share; the list line keeps the whole quantity, item
            // discount and total, which the legal invoice and the note print.
            venta.setCantidad(cantlinea);
            venta.setDescuentoitem(dsclinea);
            venta.setTotalitem(totallinea);
        }
        ejecutarLote(sqlHistorial, insHistorial);
        System.out.println(sqlHistorial);
        ejecutarLote(sqlUpdProducto, updProductos);
        ejecutarLote(sqlUpdDepstock, updDepstock);
        System.out.println(sqlUpdProducto + ";" + sqlUpdDepstock);
        ejecutarLote(sqlInsertDet, insDetalle);
        System.out.println(sqlInsertDet);
    }

    /**
     * Runs the statement once per row, with the row's values as its parameters in order, in one
     * batch on its own connection; a failure only shows its message, as ut.executeSQL does.
     */
    private void ejecutarLote(String sql, List<Object[]> filas) {
        if (filas.isEmpty()) {
            return;
        }
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (Object[] fila : filas) {
                for (int j = 0; j < fila.length; j++) {
                    ps.setObject(j + 1, fila[j]);
                }
                ps.addBatch();
            }
            ps.executeBatch();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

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
                    if (conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0
                            || conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0) {   
                        if (sto.getProducto().getStock() > 0) {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")){
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                                }else if(ut.trim(sto.getProducto().getVencimiento()).length()!= 0){
                                    if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias ){
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                        indexStock = i; //guarda indice de stock para su actualizacion en el array
                                    }
                                }else{
                                    lote = "0";
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    indexStock = i;
                                }
                        }
                    }else{
                        //buscar stock del producto con un solo stock
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")){
                            lote = "0";
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                       }else if(ut.trim(sto.getProducto().getVencimiento()).length()!= 0){
                           if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias){
                               lote = sto.getLote();
                               storet.setLote(sto.getLote());
                               storet.getProducto().setStock(sto.getProducto().getStock());
                               dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                               indexStock = i; //guarda indice de stock para busqueda en el array
                           }
                       }else {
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

   
    /**
     * Lista de Producto de la consulta en un SQL
     *
     * @param SQL consulta a ejecutar
     * @return lista de productos
     */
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
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Verifica si todos los caracteres de un String son digitos
     *
     * @param cod texto a verificar
     * @return true si cada caracter es un digito
     */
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

   

    /**
     * Lista de DepstockVO
     *
     * @param SQL consulta a ejecutar
     * @return List <DepstockVO>
     */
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

   
    /**
     * Buscar el Ultimo Precio de venta de un producto a un cliente
     */  
    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro "
                    + "where  det_codprod = ? and ven_cliente = ? and det_nro = "
                    + "(select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro "
                    + "where  det_codprod = ? and ven_cliente = ?)";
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
    
}
