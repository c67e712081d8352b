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
}
