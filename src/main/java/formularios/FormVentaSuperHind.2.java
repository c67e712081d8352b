/*
 * Builds the screen of a point-of-sale dialog where a cashier picks a currency and a client, keys
 * product codes, sees items in a grid, and reads totals split by VAT class and converted into four
 * other currencies. initComponents creates every widget, sets its text, font and pixel position,
 * and wires each listener to a same-named handler method of this class, so all screen behaviour
 * goes through those handlers. The layout has jPanel1 for the header, product row, grid and
 * totals, jPanel3 nested in it for rates and per-currency totals, and jPanel2 for the action
 * buttons. Several widgets start hidden, disabled or zero-sized until code changes them.
 */
package formularios;
import Util.HintTextFieldUI;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

/**
 * All of the dialog's state shown here lives in the Swing fields below. Each one stays null until
 * initComponents has run, so any code that reads or changes a widget must run after that call.
 */
public class FormVentaSuperHind extends javax.swing.JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion{

	/**
	 * Starts disabled (set in initComponents). A disabled button can neither be clicked nor take
	 * focus, so adding an item through it needs code to enable it first.
	 */
	private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCacaja;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCancelarprod;
    private javax.swing.JButton btnCcaja;
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnDevolucion;
    private javax.swing.JButton btnEspera;
    private javax.swing.JButton btnF7;
    /**
     * This button and btnRimpresion, btnCcaja and btnCacaja are created hidden. They keep their
     * listeners, so they respond once code calls setVisible(true).
     */
    private javax.swing.JButton btnGasto;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnRimpresion;
    private javax.swing.JButton btnSalir;
    /**
     * Has no text, zero width and is not focusable, so the user can neither see it nor tab to it.
     * Code can still fire its action listener through doClick.
     */
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVerprod;
    /**
     * Created hidden, with no listener of its own, so only its selected state matters to code that
     * reads it.
     */
    private javax.swing.JCheckBox chkPedido;
    private javax.swing.JCheckBox chkTurista;
    /**
     * Raw JComboBox type: the items are plain strings, and getSelectedItem returns Object, which
     * callers must cast.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButtonAdelanto;
    private javax.swing.JButton jButtonAjuste;
    private javax.swing.JButton jButtonDesglose;
    private javax.swing.JButton jButtonPagocompra;
    private javax.swing.JButton jButtonPagosalario;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JLabel lbExenta;
    private javax.swing.JLabel lbItems;
    private javax.swing.JLabel lbIva10;
    private javax.swing.JLabel lbIva5;
    /**
     * Shows the ticket number under the "TICKET N°" caption. initComponents gives it no text, so
     * it stays blank until code sets it.
     */
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotaliva;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    /**
     * This label and the other lbVuelto fields start invisible. AbsoluteLayout keeps their
     * reserved positions, so setVisible(true) shows them in place without moving other widgets.
     */
    private javax.swing.JLabel lbVueltodolar;
    private javax.swing.JLabel lbVueltoeuro;
    private javax.swing.JLabel lbVueltoguarani;
    private javax.swing.JLabel lbVueltopeso;
    private javax.swing.JLabel lbVueltoreal;
    /**
     * Holds a four-row, four-column placeholder model of nulls after initComponents. Code that
     * shows real items has to install its own model, because columns are only named "Title 1" to
     * "Title 4" until then.
     */
    private javax.swing.JTable tableGrid;
    /**
     * Laid out with zero width, so it takes no visible space on screen. It still keeps its text
     * and can receive keystrokes when focus is requested on it.
     */
    private javax.swing.JTextField txtCantidad;
    /**
     * A JLabel despite the txt prefix, like txtCreal, txtCpeso, txtCeuro and txtSubtotal, so the
     * user can never edit it. Its placeholder text "jLabel10" shows until code replaces it.
     */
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
    /**
     * A formatted field built with a MaskFormatter, so any text it shows has to fit the
     * slash-separated digit mask.
     */
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtSubcantidad;
    /**
     * A JLabel showing the sub-total. Its background colour differs slightly from the other amount
     * labels.
     */
    private javax.swing.JLabel txtSubtotal;
    /**
     * Zero width and not editable, so its text is seen or changed only by code.
     */
    private javax.swing.JTextField txtTcantidad;
    private javax.swing.JTextField txtTotalpar;

    /**
     * Builds the entire screen in a fixed order: every widget is instantiated, the dialog is
     * configured, jPanel1 is filled (with jPanel3 nested in it), jPanel1 and jPanel2 go into the
     * content pane, three zero-width helpers are added directly to the content pane, and finally
     * the dialog is packed and centred. A second call would replace every field with fresh widgets
     * and add another copy of each panel to the content pane.
     */
    private void initComponents() {

        jCheckBox1 = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        lbNumventa = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        txtPreciounit = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        cmbPrecio = new javax.swing.JComboBox<>();
        txtTotalpar = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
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
        // The try is needed because the MaskFormatter constructor declares the checked
        // ParseException. It also wraps the creation of the rest of the widgets and the whole
        // jPanel3 block, down to setting txtFecha's font. The catch ignores any exception and
        // continues with the txtFecha setup after it.
        try{
        // date field restricted to a dd/mm/yyyy input mask
        javax.swing.text.MaskFormatter mascara=null;
        // Each "#" accepts a single digit and each "/" is a fixed literal. The user therefore
        // types only eight digits, and the mask checks positions, not whether day or month are in
        // range.
        mascara = new javax.swing.text.MaskFormatter("##/##/####");
       // Passing the formatter to the constructor makes this field use the mask for its text.
       txtFecha = new javax.swing.JFormattedTextField(mascara);
        btnBorrar = new javax.swing.JButton();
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
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnDevolucion = new javax.swing.JButton();
        btnEspera = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        lbVueltoguarani = new javax.swing.JLabel();
        btnF7 = new javax.swing.JButton();
        btnCobrar = new javax.swing.JButton();
        jButtonAdelanto = new javax.swing.JButton();
        jButtonAjuste = new javax.swing.JButton();
        jButtonDesglose = new javax.swing.JButton();
        jButtonPagosalario = new javax.swing.JButton();
        jButtonPagocompra = new javax.swing.JButton();
        btnVerprod = new javax.swing.JButton();
        btnVercli = new javax.swing.JButton();
        txtTcantidad = new javax.swing.JTextField();

        jCheckBox1.setText("jCheckBox1");

        // With DO_NOTHING_ON_CLOSE the close button neither hides nor disposes the dialog on its
        // own. The windowClosing event still fires, so formWindowClosing, registered just below,
        // is the only reaction to it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("HVN IMPORTACIONES");
        // One adapter forwards four window events; the remaining window events are left at the
        // adapter's empty defaults.
        addWindowListener(new java.awt.event.WindowAdapter() {
            // windowActivated fires every time the dialog regains focus, including after another
            // window placed in front of it closes. windowOpened fires only the first time the
            // dialog is shown.
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowIconified(java.awt.event.WindowEvent evt) {
                formWindowIconified(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints, relative to its container. A width or height of -1 means the
        // child's preferred size, and children do not move or resize when the window changes.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jPanel1FocusGained(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // In the Font constructor the style argument 0 is plain and 1 is bold. Throughout this
        // method, captions are bold and entry fields mostly plain.
        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Five currencies, indexes 0 to 4, with guaraní at index 0, so it is selected by default.
        // Two entries have a double space after the dash, so any code comparing item text must
        // match it exactly.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
        });
        // JComboBox fires actionPerformed on a user selection and also when code calls
        // setSelectedIndex or setSelectedItem. The handler therefore runs on programmatic changes
        // too.
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 90, 30));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("MONEDA");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(27, 0, 56, -1));

        // Horizontal alignment 0 is SwingConstants.CENTER. The amount labels further down use 4,
        // SwingConstants.RIGHT, so their digits line up on the right.
        txtCodCliente.setFont(new java.awt.Font("Tahoma", 0, 24));
        txtCodCliente.setHorizontalAlignment(0);
        // The client code starts as "0". The tooltip points the user to F2 for a client search.
        txtCodCliente.setText("0");
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed sees non-character keys such as F2 and Enter, while keyTyped sees only typed
        // characters. Consuming a keyTyped event stops that character from being inserted.
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 110, 30));

        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true));
        // Not editable, so the user cannot type a client name here; only code can set its text.
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Tahoma", 0, 24));
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 480, 30));

        // A JLabel paints its background only when opaque, so this green colour appears only
        // because of setOpaque(true) a few lines below. The same holds for every coloured label in
        // this method.
        jLabel2.setBackground(new java.awt.Color(51, 204, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
        jLabel2.setHorizontalAlignment(0);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(881, 0, 111, 20));

        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24));
        lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(0);
        lbNumventa.setOpaque(true);
        jPanel1.add(lbNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(881, 20, 111, 30));
        // Spans the full 990-pixel panel width at y 61, dividing the header row from the product
        // row beneath it.
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 61, 990, 10));

        // A non-editable JTextField can still take focus, so its focus and key handlers keep
        // receiving events even though the user cannot change the text.
        txtPreciounit.setEditable(false);
        txtPreciounit.setHorizontalAlignment(0);
        // Initial amounts in this method are written with a comma as the decimal separator, for
        // example "0,00" and "1,00". Anything that parses these texts has to read the comma as the
        // decimal mark.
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
        jPanel1.add(txtPreciounit, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 81, 110, -1));

        txtDescripcion.setUI(new HintTextFieldUI("DESCRIPCIÓN DEL PRODUCTO", true));
        // Read-only; product descriptions are filled in by code, and the tooltip names F3 for a
        // product search.
        txtDescripcion.setEditable(false);
        txtDescripcion.setFont(new java.awt.Font("Ubuntu", 1, 24));
        txtDescripcion.setToolTipText("PRESIONE F3 PARA BUSCAR PRODUCTO");
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 71, 470, 30));

        // The product code field is the main entry point of the product row. setOpaque(false) lets
        // the panel's background show behind the typed code.
        txtCodigo.setUI(new HintTextFieldUI("COD, DEL PRODUCTO", true));
        txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 24));
        txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
        txtCodigo.setHorizontalAlignment(0);
        txtCodigo.setToolTipText("PRESIONE F3 PARA BUSCAR PRODUCTO");
        txtCodigo.setOpaque(false);
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // All three key events are handled. By keyReleased, a typed character is already in the
        // document, so that handler sees the updated text, while keyPressed runs before the
        // change.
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
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 71, 260, 30));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel16.setText("PRECIOS");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 71, -1, 9));

        // Four price tiers, indexes 0 to 3; "PRECIO MIN." at index 0 is selected by default.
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
        jPanel1.add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 81, 110, -1));

        // Read-only field placed under the "TOTAL PARCIAL" caption; only code writes its text.
        txtTotalpar.setEditable(false);
        txtTotalpar.setHorizontalAlignment(0);
        txtTotalpar.setText("0,00");
        txtTotalpar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalparFocusGained(evt);
            }
        });
        jPanel1.add(txtTotalpar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 132, 110, -1));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel20.setText("PRECIO UNIT.");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 71, -1, 9));

        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 12));
        txtCantidad.setHorizontalAlignment(0);
        // Quantity defaults to one unit, written with a comma decimal, "1,00".
        txtCantidad.setText("1,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        // A JTextField fires actionPerformed when Enter is pressed in it, alongside the keyPressed
        // event the key listener receives.
        txtCantidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCantidadActionPerformed(evt);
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
        // Width 0 at x 750 gives this field no visible area next to the price combo. It still
        // keeps its text and can hold focus.
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 81, 0, 20));

        btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnAgregar.setText("F9 Agregar");
        // Stays disabled until code enables it, so neither a click nor focus can reach it at
        // first.
        btnAgregar.setEnabled(false);
        btnAgregar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btnAgregarFocusGained(evt);
            }
        });
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        // Width -1 lets the button take its preferred width. The height is fixed at 20 to match
        // the other buttons in this row at y 132.
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 132, -1, 20));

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
        jPanel1.add(btnCancelarprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 132, 90, 20));

        tableGrid.setFont(new java.awt.Font("Ubuntu", 1, 18));
        // A four-by-four placeholder of nulls with generic headers. Column names and row data have
        // to come from a model that code sets later.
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
        // The grid has only a key listener in this method, so actions on grid rows are reached
        // through the keyboard handler.
        tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        // Putting the table in a scroll pane's viewport is what makes its column header appear and
        // lets rows scroll within the 200-pixel-high area below.
        jScrollPane1.setViewportView(tableGrid);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 162, 990, 200));

        // Exempt, 5% and 10% VAT amounts form one row at y 382, each 121 pixels wide. Their
        // captions sit at y 362, added further down.
        lbExenta.setBackground(new java.awt.Color(153, 204, 255));
        lbExenta.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbExenta.setHorizontalAlignment(4);
        lbExenta.setText("0");
        lbExenta.setOpaque(true);
        jPanel1.add(lbExenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 382, 121, 20));

        lbIva5.setBackground(new java.awt.Color(153, 204, 255));
        lbIva5.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbIva5.setHorizontalAlignment(4);
        lbIva5.setText("0");
        lbIva5.setOpaque(true);
        jPanel1.add(lbIva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 382, 121, 20));

        lbIva10.setBackground(new java.awt.Color(153, 204, 255));
        lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbIva10.setHorizontalAlignment(4);
        lbIva10.setText("0");
        lbIva10.setOpaque(true);
        jPanel1.add(lbIva10, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 382, 121, 20));

        // Caption for txtSubtotal, which sits on the same y, 442, at x 880.
        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel5.setText("SUB-TOTAL");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 442, -1, 20));

        // Paired with the "TOTAL IVA" caption at y 412 added further down. It sits between the
        // VAT-class row above and the sub-total below.
        lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotaliva.setHorizontalAlignment(4);
        lbTotaliva.setText("0");
        lbTotaliva.setOpaque(true);
        jPanel1.add(lbTotaliva, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 412, 121, 20));

        // Paired with txtDescuento on the same row, y 472. The leading space in the text only
        // shifts the label.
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
        jPanel1.add(btnDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 472, -1, 20));

        txtDescuento.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtDescuento.setHorizontalAlignment(0);
        txtDescuento.setText("0,00");
        // Disabled at start, so it cannot take focus or input until code enables it.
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
        jPanel1.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 472, 120, 20));

        // Item counter, right-aligned and starting at "0", with its "ITEM(S)" caption just to its
        // left.
        lbItems.setBackground(new java.awt.Color(153, 204, 255));
        lbItems.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbItems.setHorizontalAlignment(4);
        lbItems.setText("0");
        lbItems.setOpaque(true);
        jPanel1.add(lbItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 382, 121, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel6.setText("ITEM(S)");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 382, -1, 20));

        // A titled border with an empty title draws only the frame. Inside, coordinates are
        // relative to jPanel3, and vertical separators at x 190 and x 520 split it into three
        // columns: rates, totals and change amounts.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel24.setText("TOTAL PESO ARG.");
        jPanel3.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel25.setText("TOTAL EURO");
        jPanel3.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

        // Each currency uses the same y in every column: dollar 40, real 70, peso 100, euro 130. A
        // flag button, rate label, total caption, total amount and hidden change label thus line
        // up across the panel.
        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaleuro.setHorizontalAlignment(4);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalpeso.setHorizontalAlignment(4);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaldolar.setHorizontalAlignment(4);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel23.setText("TOTAL DOLAR");
        jPanel3.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalreal.setHorizontalAlignment(4);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel32.setText("TOTAL REAL");
        jPanel3.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 20, 140));

        // Red heading over the rates column at the top-left of jPanel3.
        jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel8.setForeground(new java.awt.Color(255, 0, 0));
        jLabel8.setText("COTIZACIONES DEL DIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // throws. Because this runs inside the try, such a failure skips the rest of the block,
        // including adding jPanel3 to jPanel1.
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

        // The four rate labels start with placeholder texts such as "jLabel10" and are positioned
        // at x 70, right of each 40-pixel flag button.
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

        // Separates the rates column, x 10 to 190, from the totals column.
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

        lbVueltodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltodolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltodolar.setHorizontalAlignment(4);
        lbVueltodolar.setText("0,00");
        lbVueltodolar.setOpaque(true);
        jPanel3.add(lbVueltodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 40, 140, 20));
        // Hidden from the start; the label keeps its slot at x 570, right of the separator at x
        // 520, ready for setVisible(true).
        lbVueltodolar.setVisible(false);

        lbVueltoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltoreal.setHorizontalAlignment(4);
        lbVueltoreal.setText("0,00");
        lbVueltoreal.setOpaque(true);
        jPanel3.add(lbVueltoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 70, 140, 20));
        lbVueltoreal.setVisible(false);

        lbVueltopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltopeso.setHorizontalAlignment(4);
        lbVueltopeso.setText("0,00");
        lbVueltopeso.setOpaque(true);
        jPanel3.add(lbVueltopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 140, 20));
        lbVueltopeso.setVisible(false);

        lbVueltoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltoeuro.setHorizontalAlignment(4);
        lbVueltoeuro.setText("0,00");
        lbVueltoeuro.setOpaque(true);
        jPanel3.add(lbVueltoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 130, 140, 20));
        lbVueltoeuro.setVisible(false);

        // Heading over the totals column, roughly centred between the separators at x 190 and x
        // 520.
        jLabel11.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel11.setText("T O T A L E S");
        jPanel3.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

        // jPanel3 fills the lower left of jPanel1, 740 pixels wide from y 412. The right-hand side
        // of that band holds TOTAL IVA, SUB-TOTAL, the discount row and the guaraní total.
        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 412, 740, 160));
        txtFecha.setFont(new java.awt.Font("Ubuntu", 1, 24));
   }catch(Exception e){}
        // Runs after the try, so txtFecha must already exist by this point. Being non-editable, it
        // cannot be typed into, but its focus-lost and key handlers still fire when it has focus.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(0);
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
        // Placed in the header between the client name, which ends at x 710, and the ticket number
        // at x 881.
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(722, 20, 149, 30));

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
        // Sits between F9 Agregar at x 710 and F6 Cancelar at x 890 on the y 132 row.
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 132, -1, 20));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Caption above txtTotalpar at x 230, y 132.
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(233, 112, -1, -1));

        txtDescuentoitem.setHorizontalAlignment(0);
        txtDescuentoitem.setText("0,00");
        // Per-item discount field, disabled at start like the overall discount field, at the left
        // end of the y 132 row.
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
        jPanel1.add(txtDescuentoitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 132, 100, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("DESCUENTO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 112, -1, -1));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("D. CANTIDAD");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(123, 112, -1, -1));

        // Read-only field under the "D. CANTIDAD" caption; only code writes its text.
        txtSubcantidad.setEditable(false);
        jPanel1.add(txtSubcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 132, 100, -1));

        // Captions for the three VAT-class amounts, placed 20 pixels above them at the same x
        // positions, 620, 750 and 880.
        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 362, -1, -1));

        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 362, -1, -1));

        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 362, -1, -1));

        // Caption above lbTotalguarani. At 36 points, that label shows the largest amount on the
        // screen.
        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel22.setText("TOTAL GUARANIES");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 494, 200, 30));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 36));
        lbTotalguarani.setHorizontalAlignment(4);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 522, 240, 40));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 412, -1, 20));

        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(4);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 442, 120, 20));

        // Hidden right after creation. A hidden checkbox cannot be clicked, and code that calls
        // setSelected does not fire actionPerformed, so chkTuristaActionPerformed runs only after
        // it is shown and clicked, or through doClick.
        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });
        jPanel1.add(chkTurista, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 382, 80, 20));
        chkTurista.setVisible(false);

        // First of four hidden purple buttons along the y 132 row, at x 350, 430, 540 and 620,
        // between TOTAL PARCIAL and F9 Agregar.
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
        jPanel1.add(btnGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 132, -1, 20));
        btnGasto.setVisible(false);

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
        jPanel1.add(btnRimpresion, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 132, -1, 20));
        btnRimpresion.setVisible(false);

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
        jPanel1.add(btnCcaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 132, -1, 20));
        btnCcaja.setVisible(false);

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
        jPanel1.add(btnCacaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 132, -1, 20));
        btnCacaja.setVisible(false);

        // Hidden from the start; it sits just above chkTurista at x 100.
        chkPedido.setText("PEDIDO");
        jPanel1.add(chkPedido, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 362, 70, 20));
        chkPedido.setVisible(false);

        chkPedido.setVisible(false);

        // Captions for the header row: CÓDIGO sits above the client code field at x 110, and FECHA
        // above the date field at x 722.
        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel18.setText("CÓDIGO");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(138, 0, 56, -1));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel19.setText("FECHA");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(768, 0, 56, -1));

        // jPanel1 is inset 10 pixels in the content pane and is 1010 by 570, ending at x 1020, the
        // same right edge as jPanel2.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1010, 570));

        // Bottom action bar, placed at y 586 below jPanel1, with its own AbsoluteLayout.
        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir.setFont(new java.awt.Font("Tahoma", 1, 12));
        btnSalir.setMnemonic(java.awt.event.KeyEvent.VK_F11);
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 10, 98, -1));

        btnCancelar.setFont(new java.awt.Font("Tahoma", 1, 12));
        btnCancelar.setMnemonic(java.awt.event.KeyEvent.VK_F8);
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
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 10, 110, -1));

        btnGrabar.setFont(new java.awt.Font("Tahoma", 1, 12));
        btnGrabar.setMnemonic(java.awt.event.KeyEvent.VK_F5);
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
        jPanel2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 10, 98, -1));

        // A letter mnemonic that occurs in the button text is underlined. Under the default look
        // and feel, pressing it with Alt activates the button. The same applies to the other
        // letter mnemonics below.
        btnDevolucion.setMnemonic(java.awt.event.KeyEvent.VK_D);
        btnDevolucion.setText("Devolucion");
        btnDevolucion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDevolucionActionPerformed(evt);
            }
        });
        jPanel2.add(btnDevolucion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 100, -1));

        btnEspera.setMnemonic(java.awt.event.KeyEvent.VK_E);
        btnEspera.setText("Espera");
        btnEspera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEsperaActionPerformed(evt);
            }
        });
        jPanel2.add(btnEspera, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 110, -1));

        jButton5.setMnemonic(java.awt.event.KeyEvent.VK_C);
        jButton5.setText("CLIENTE");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 100, -1));

        // Hidden, red, 36-point label that is only 60 pixels wide, placed at the top of jPanel2.
        lbVueltoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltoguarani.setFont(new java.awt.Font("Tahoma", 1, 36));
        lbVueltoguarani.setForeground(new java.awt.Color(255, 51, 51));
        lbVueltoguarani.setHorizontalAlignment(4);
        lbVueltoguarani.setText("0,00");
        lbVueltoguarani.setOpaque(true);
        jPanel2.add(lbVueltoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, 60, 35));
        lbVueltoguarani.setVisible(false);

        btnF7.setMnemonic(java.awt.event.KeyEvent.VK_F7);
        btnF7.setText("ULTIMO COD");
        btnF7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnF7ActionPerformed(evt);
            }
        });
        jPanel2.add(btnF7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 110, -1));

        // At 230 pixels, the widest button in the bar. Its label and its handler name differ, so
        // go by the handler when tracing what it does.
        btnCobrar.setFont(new java.awt.Font("Tahoma", 1, 12));
        btnCobrar.setText("Reimpresión");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, 230, -1));

        jButtonAdelanto.setMnemonic(java.awt.event.KeyEvent.VK_A);
        jButtonAdelanto.setText("adelanto");
        jButtonAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAdelantoActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 100, -1));

        jButtonAjuste.setMnemonic(java.awt.event.KeyEvent.VK_M);
        jButtonAjuste.setText("AJUSTE");
        jButtonAjuste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAjusteActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonAjuste, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 110, -1));

        jButtonDesglose.setMnemonic(java.awt.event.KeyEvent.VK_S);
        jButtonDesglose.setText("DESGLOSAR");
        jButtonDesglose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDesgloseActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonDesglose, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 100, -1));

        jButtonPagosalario.setMnemonic(java.awt.event.KeyEvent.VK_L);
        jButtonPagosalario.setText("P. SALARIO");
        jButtonPagosalario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPagosalarioActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonPagosalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, 110, -1));

        jButtonPagocompra.setMnemonic(java.awt.event.KeyEvent.VK_P);
        jButtonPagocompra.setText("P. COMPRA");
        jButtonPagocompra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPagocompraActionPerformed(evt);
            }
        });
        jPanel2.add(jButtonPagocompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 100, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 586, 1020, 40));

        // Added straight to the content pane, outside both panels, with width 0 and no text. It is
        // never visible and never focusable, so only code can trigger its action through doClick.
        btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVerprod.setFocusPainted(false);
        btnVerprod.setFocusable(false);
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
        getContentPane().add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, 0, 20));

        // Same arrangement as btnVerprod, placed at y 50 near the client fields instead of y 100.
        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setFocusPainted(false);
        btnVercli.setFocusable(false);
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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, 0, 20));

        // A zero-width, read-only text field in the content pane. It takes no screen space, so its
        // text is visible only to code.
        txtTcantidad.setEditable(false);
        getContentPane().add(txtTcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 100, 0, -1));

        // pack sizes the dialog to the content pane's preferred size, which AbsoluteLayout takes
        // from the furthest child edges. jPanel1 ends at x 10 + 1010 = 1020, and jPanel2 ends at y
        // 586 + 40 = 626, giving about 1020 by 626 pixels of content plus window decorations.
        pack();
        // Passing null centres the dialog on the screen. It has to follow pack, because centring
        // uses the window's current size.
        setLocationRelativeTo(null);
    }

}
