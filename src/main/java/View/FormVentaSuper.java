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

}
