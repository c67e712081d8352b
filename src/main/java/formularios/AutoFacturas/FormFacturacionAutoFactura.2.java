/*
 * Builds the Swing dialog titled REGISTRO DE AUTO FACTURAS. It holds inputs for currency, date,
 * client, one vehicle line (chassis code, description, IVA rate and unit price), a line-item grid,
 * document number, timbrado, payment condition and deposit, plus totals per IVA rate and per
 * currency. initComponents first constructs every control, then sets its look and default text. It
 * then hooks each listener to a handler method of this class and places the control either by
 * pixel coordinates in jPanel1 or through GroupLayout in the sub-panels. All controls live in
 * static fields, so every instance of the dialog and every other class share one set of
 * components.
 */
package formularios.AutoFacturas;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.JTextFieldHint;
import Util.utGen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Extends JDialog and implements the five Util interfaces, so an instance can be passed to any
 * code that expects one of those types. The fields it lays out are static, so the state seen
 * through an instance is the same for all instances.
 */
public class FormFacturacionAutoFactura extends javax.swing.JDialog
        implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {
    /**
     * A single utGen shared by every instance and reachable from other classes as
     * FormFacturacionAutoFactura.ut. initComponents calls its fechaActual() once, right after the
     * first try block, to give txtFecha its starting text. Being a static initializer, it is ready
     * before any constructor can run initComponents.
     */
    public static utGen ut = new utGen();

    // Creates the dialog's controls, wires their listeners and lays out the panels.
    @SuppressWarnings("unchecked")

    private void initComponents() {

        // Every field is constructed here, before any is configured or placed. The listener,
        // setter and GroupLayout code below names components from several panels, and reaching a
        // field that is still null would throw a NullPointerException. Because the fields are
        // static, each call rebinds them, so building a second dialog while a first is showing
        // replaces the objects both dialogs reach through these names.
        jLabel18 = new javax.swing.JLabel();
        txtTcantidad = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        txtTotalpar = new javax.swing.JTextField();
        btnDescuento = new javax.swing.JButton();
        txtDescuento = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtSubtotal = new javax.swing.JLabel();
        btnClientefoc = new javax.swing.JButton();
        btnUltmod = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel10 = new javax.swing.JLabel();
        lbTotaliva = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        // JTextFieldHint is built from a fresh JTextField plus two strings and is stored in a
        // field typed JTextField, so it is a JTextField subtype. txtCliNombre, txtPreciounit,
        // txtDescripcion and txtCodigo are created the same way, each with its own pair of
        // strings.
        txtCedula = new JTextFieldHint(new JTextField(), "vacio", "Cedula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y Apellido");
        lbNumventa = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        txtPreciounit = new JTextFieldHint(new JTextField(), "US-dollar", "");
        txtDescripcion = new JTextFieldHint(new JTextField(), "vacio",
                "Detalle del vehiculo!");
        txtCodigo = new JTextFieldHint(new JTextField(), "chasis", "Chasis");
        btnVerprod = new javax.swing.JButton();
        cmbIVA = new javax.swing.JComboBox<>();
        btnAgregar = new javax.swing.JButton();
        lbItems = new javax.swing.JLabel();
        // All statements from here to the catch run in one try whose catch ignores the exception.
        // The MaskFormatter constructor throws ParseException on a bad pattern. A missing image
        // makes getResource return null, which the ImageIcon constructor rejects. If either
        // happens, the statements after it in this block are skipped and their fields stay null.
        // The code after the catch, starting with txtFecha, then works on objects that were never
        // made, so every step here has to complete.
        try {
            // Each # accepts exactly one digit and the two slashes are fixed. The field therefore
            // holds ten characters: two digits, a slash, two digits, a slash and four digits.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // Passing the formatter to the constructor lets the mask govern txtFecha. Under the
            // default commit-or-revert focus-lost behaviour, text that does not fit the mask is
            // replaced by the last valid value when focus leaves the field.
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            lbMoneda1Total = new javax.swing.JLabel();
            pn1 = new javax.swing.JPanel();
            txtMeses = new javax.swing.JTextField();
            txtEntrega = new javax.swing.JTextField();
            jLabel4 = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            jLabel12 = new javax.swing.JLabel();
            jPanel3 = new javax.swing.JPanel();
            lbMoneda4Total = new javax.swing.JLabel();
            lbMoneda5Total = new javax.swing.JLabel();
            lbTotaleuro = new javax.swing.JLabel();
            lbTotalpeso = new javax.swing.JLabel();
            lbTotaldolar = new javax.swing.JLabel();
            lbMoneda2Total = new javax.swing.JLabel();
            lbTotalreal = new javax.swing.JLabel();
            lbMoneda3Total = new javax.swing.JLabel();
            jSeparator1 = new javax.swing.JSeparator();
            jLabel8 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            banMoneda4 = new javax.swing.JButton();
            banMoneda3 = new javax.swing.JButton();
            banMoneda5 = new javax.swing.JButton();
            banMoneda2 = new javax.swing.JButton();
            txtCdolar = new javax.swing.JLabel();
            txtCreal = new javax.swing.JLabel();
            txtCpeso = new javax.swing.JLabel();
            txtCeuro = new javax.swing.JLabel();
            txtNumpresupuesto = new javax.swing.JTextField();
            chkPresupuesto = new javax.swing.JCheckBox();
            chkTurista = new javax.swing.JCheckBox();
            lbBauxiliar = new javax.swing.JPanel();
            btnCacaja = new javax.swing.JButton();
            btnCcaja = new javax.swing.JButton();
            btnRimpresion = new javax.swing.JButton();
            btnGasto = new javax.swing.JButton();
            btnDevolucion = new javax.swing.JButton();
            jButton1 = new javax.swing.JButton();
            jLabel31 = new javax.swing.JLabel();
            txtStock = new javax.swing.JTextField();
            txtDescuentoitem = new javax.swing.JTextField();
            jLabel32 = new javax.swing.JLabel();
            txtSubcantidad = new javax.swing.JTextField();
            jLabel33 = new javax.swing.JLabel();
            jPanel4 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tableGrid = new javax.swing.JTable();
            cmbVenta = new javax.swing.JComboBox<>();
            jLabel34 = new javax.swing.JLabel();
            btnCancelarprod = new javax.swing.JButton();
            btnBorrar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            txtNrodocumento = new javax.swing.JFormattedTextField();
            jLabel14 = new javax.swing.JLabel();
            jComboBox1 = new javax.swing.JComboBox<>();
            cmbDeposito = new javax.swing.JComboBox<>();
            jLabel16 = new javax.swing.JLabel();
            jLabel19 = new javax.swing.JLabel();
            txtTimbrado = new javax.swing.JTextField();
            jLabel20 = new javax.swing.JLabel();
            lbMoneda1Total2 = new javax.swing.JLabel();
            lbMoneda1Total3 = new javax.swing.JLabel();
            lbMoneda1Total4 = new javax.swing.JLabel();
            txt10total = new javax.swing.JLabel();
            txt5total = new javax.swing.JLabel();
            txtExentatotal = new javax.swing.JLabel();
            lbTotalguarani = new javax.swing.JLabel();

            // In every setFont call in this method, the second Font argument is the style, where 1
            // is Font.BOLD and 0 is Font.PLAIN, and the third is the point size. Here that is bold
            // 11-point Tahoma.
            jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel18.setText("T.  CANT.");
            txtTcantidad.setEditable(false);

            txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The quantity starts at one, written with a comma as the decimal separator. The same
            // comma style appears in the 0,00 defaults of txtTotalpar, txtDescuento,
            // txtPreciounit, txtStock and txtDescuentoitem. Any parsing of these texts has to
            // accept the comma rather than a dot.
            txtCantidad.setText("1,00");
            // Both focus gain and focus loss are forwarded, so txtCantidadFocusGained runs each
            // time the caret enters the quantity field and txtCantidadFocusLost each time it
            // leaves, including when another window takes focus.
            txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            // For each key, keyPressed fires first, and it covers every key, including Enter,
            // arrows and the F-keys. keyTyped follows only for keys that produce a character. A
            // handler that filters characters therefore sees them in txtCantidadKeyTyped, while
            // reactions to Enter or function keys can only come through txtCantidadKeyPressed. The
            // same split applies to every field below that registers both methods.
            txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyTyped(evt);

                }

                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }
            });
            // The user cannot edit txtTotalpar, so its text changes only through setText in code.
            // A non-editable field can still take focus, so its focus-gained event still reaches
            // txtTotalparFocusGained.
            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtTotalparActionPerformed(evt);
                }
            });
            txtTotalpar.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent e) {
                    txtTotalparFocusGained(e);
                }
            });
            // The caption names F4, but no key binding for F4 is registered in this method. The
            // button runs btnDescuentoActionPerformed when activated, and its key listener
            // receives presses only while the button itself holds focus.
            btnDescuento.setText(" F4 Redondeo");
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
            txtDescuento.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
            txtDescuento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtDescuento.setText("0,00");
            // txtDescuento starts disabled. It neither takes focus nor receives key events until
            // code enables it, so txtDescuentoFocusGained, txtDescuentoKeyPressed and
            // txtDescuentoKeyTyped cannot run before then.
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
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyPressed(evt);
                }

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyTyped(evt);
                }
            });
            jLabel1.setText("EXENTA");

            jLabel3.setText("IVA 5%");

            jLabel7.setText("IVA 10%");

            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel5.setText("SUB-TOTAL");

            // JLabel is transparent by default, and setOpaque(true) is what makes the background
            // colour visible. Every coloured total label below uses the same pair of calls, and
            // dropping the setOpaque call would leave only the text showing.
            txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
            txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14)); // NOI18N
            txtSubtotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            txtSubtotal.setText("0");
            txtSubtotal.setOpaque(true);

            // A mnemonic fires the button's action from anywhere in the focused window. The key is
            // the look-and-feel modifier, Alt in the standard ones, together with C, so
            // btnClientefocActionPerformed can run without the button having focus.
            btnClientefoc.setMnemonic(KeyEvent.VK_C);
            btnClientefoc.setText("cliente");
            btnClientefoc.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnClientefocActionPerformed(evt);
                }
            });
            btnUltmod.setText("ultimo mod.");
            btnUltmod.setBorderPainted(false);
            btnUltmod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnUltmodActionPerformed(evt);
                }
            });
            jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel10.setText("TOTAL IVA:");

            lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
            lbTotaliva.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaliva.setText("0");
            lbTotaliva.setOpaque(true);

            // With DO_NOTHING_ON_CLOSE the window stays open when its close button is pressed. The
            // windowClosing callback registered just below is the only code path that reacts, so
            // formWindowClosing alone decides whether the dialog is hidden or disposed.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("REGISTRO DE AUTO FACTURAS");
            addWindowListener(new java.awt.event.WindowAdapter() {

                // windowOpened is delivered once, the first time the dialog becomes visible.
                // formWindowOpened therefore runs after initComponents has finished and all fields
                // set here exist.
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);

                }

                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });
            // AbsoluteLayout places each child at the x, y, width and height in its
            // AbsoluteConstraints, and -1 means the child's preferred size on that axis. Nothing
            // reflows when the dialog is resized. Each jPanel1.add call below fixes a pixel
            // position, so moving one control can leave it overlapping a neighbour.
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // The model is installed before any listener is attached, so the automatic selection
            // of its first entry fires no event. Every entry starts with a number and a dash, but
            // the spacing after the dash differs between entries. Code that splits the text on the
            // dash has to trim what follows.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(
                    new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            // A user's change of selection fires itemStateChanged twice, DESELECTED for the old
            // entry and then SELECTED for the new one, and actionPerformed once.
            // cmbMonedaItemStateChanged sees both states, and cmbMonedaActionPerformed runs for
            // the same single change.
            cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent evt) {
                    cmbMonedaItemStateChanged(evt);
                }
            });
            cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    cmbMonedaFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    cmbMonedaFocusLost(evt);
                }
            });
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
            // The combo sits at x 10, y 36, 138 by 25. That matches the column of txtCedula at x
            // 10, y 71 below it, so the currency and the client id line up.
            jPanel1.add(cmbMoneda,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 138, 25));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            // Runs of spaces in this one label position the MONEDA, FECHA and operation-number
            // captions over the controls below. The label spans x 32 to 1039. Changing the number
            // of spaces shifts each caption away from cmbMoneda at x 10, txtFecha at x 158 and
            // lbNumventa at x 912.
            jLabel17.setText(
                    "MONEDA:                                 FECHA:                                                                                                                                                                                                                                         NRO DE OPERACI\u00d3N:");
            jPanel1.add(jLabel17,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(32, 10, 1007, 20));

            txtCedula.setHorizontalAlignment(javax.swing.JTextField.LEFT);
            // Only focus gain is forwarded for the client id field. Leaving the field triggers no
            // handler, so whatever the key handlers do with the id happens on keys, not on focus
            // loss.
            txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCedulaFocusGained(evt);
                }
            });
            // The id field forwards both key methods: txtCedulaKeyPressed receives Enter and
            // function keys, and txtCedulaKeyTyped receives the characters.
            txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCedulaKeyPressed(evt);
                }

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCedulaKeyTyped(evt);
                }
            });
            jPanel1.add(txtCedula,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 71, 138, 25));

            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // The caption names F2, but like F4 it has no binding here. btnVercliActionPerformed
            // runs on activation, and btnVercliKeyPressed only while the button holds focus.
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
            jPanel1.add(btnVercli,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(158, 71, 104, 25));

            // The client name cannot be edited and only changes through setText. It shares row y
            // 71 with txtCedula and btnVercli, spanning x 272 to 572, just left of cmbVenta at x
            // 579.
            txtCliNombre.setEditable(false);
            jPanel1.add(txtCliNombre,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 71, 300, 25));

            // lbNumventa gets a green opaque background and bold 18-point text but no initial
            // text, so it shows as an empty green box at x 912, y 36 until code sets its text.
            lbNumventa.setBackground(new java.awt.Color(153, 255, 153));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(912, 36, 127, 25));
            jPanel1.add(jSeparator2,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 106, 1045, 1));

            // The unit price field cannot be edited, yet it keeps focus, action and key listeners.
            // It can still take focus and receive key and Enter events, so those handlers still
            // run even though typing does not change the text.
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
            txtPreciounit.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtPreciounitActionPerformed(evt);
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
            jPanel1.add(txtPreciounit,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(738, 122, 150, 25));
            // The description cannot be edited; txtDescripcionKeyPressed is its only listener and
            // runs while it holds focus.
            txtDescripcion.setEditable(false);
            txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDescripcionKeyPressed(evt);
                }
            });
            jPanel1.add(txtDescripcion,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 122, 336, 25));
            txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The chassis field forwards only focus loss, not focus gain, so txtCodigoFocusLost is
            // the point where leaving the field after typing a code gets handled.
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // txtCodigoKeyPressed receives Enter and F-keys, such as the F3 named on btnVerprod
            // beside it, while txtCodigoKeyTyped receives the typed characters of the code.
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodigo,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 174, 25));

            btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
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
            jPanel1.add(btnVerprod,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 122, 80, 25));

            // Model order sets the indices: 0 is EXENTA, 1 is IVA 5 and 2 is IVA 10. Code that
            // reads getSelectedIndex depends on this order.
            cmbIVA.setModel(new javax.swing.DefaultComboBoxModel<>(
                    new String[] { "EXENTA", "IVA 5", "IVA 10" }));
            // Selecting index 2 makes IVA 10 the default rate. The call comes before the action
            // listener is attached on the following statements, so cmbIVAActionPerformed is not
            // called for this initial choice and only runs on later changes.
            cmbIVA.setSelectedIndex(2);
            cmbIVA.setToolTipText("");
            cmbIVA.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbIVAActionPerformed(evt);
                }
            });
            cmbIVA.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbIVAKeyPressed(evt);
                }
            });
            jPanel1.add(cmbIVA,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(622, 122, 110, 25));

            btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // A path starting with a slash is resolved from the root of the classpath. If the
            // image is absent, getResource returns null and the ImageIcon constructor throws. This
            // call is inside the try, so that failure would silently end the block here.
            btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
            btnAgregar.setText("AGREGAR");
            // btnAgregar starts disabled. It cannot be clicked or focused, so
            // btnAgregarActionPerformed, btnAgregarFocusGained and btnAgregarKeyPressed cannot run
            // until code enables it.
            btnAgregar.setEnabled(false);
            btnAgregar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            btnAgregar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            btnAgregar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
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
            // The right-hand button column has fixed slots 132 pixels wide at x 907: btnAgregar at
            // y 117, btnBorrar at y 162 and btnCancelarprod at y 207, 45 pixels apart. Each is 35
            // high, leaving 10-pixel gaps between them.
            jPanel1.add(btnAgregar,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(907, 117, 132, 35));
            btnAgregar.getAccessibleContext().setAccessibleName("");

            lbItems.setBackground(new java.awt.Color(153, 204, 255));
            lbItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
            lbItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            // lbItems shows the item count under the ITEM(S): caption, jLabel14, which sits at the
            // same x 910 but y 250, 20 pixels higher.
            jPanel1.add(lbItems,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 270, 120, 25));
        } catch (Exception e) {
        }
        // Runs outside the try, so it needs txtFecha and the other fields created inside the
        // block. The text from ut.fechaActual() goes straight into the field. It has to fit the
        // ##/##/#### shape, or the field reverts it when focus leaves.
        txtFecha.setText(ut.fechaActual());
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {

            // Only focus loss is forwarded. txtFechaFocusLost runs when the caret leaves the date,
            // so it reacts to a typed date at the moment of leaving rather than on each keystroke.
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(158, 36, 104, 25));

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL :");
        // This TOTAL caption sits at y 330, the same row as lbTotalguarani at x 880. Its 90-pixel
        // width right-aligns the text against the value box.
        jPanel1.add(lbMoneda1Total,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 330, 90, 30));

        // A titled border with an empty title draws only the frame line around pn1, with no
        // caption.
        pn1.setBorder(BorderFactory.createTitledBorder(""));

        // Months and down payment start at 0 written as integers, without the comma-decimal format
        // the price and quantity fields use.
        txtMeses.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMeses.setText("0");
        txtMeses.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMesesFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMesesFocusLost(evt);
            }
        });
        txtMeses.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMesesKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMesesKeyTyped(evt);
            }
        });
        txtEntrega.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtEntrega.setText("0");
        txtEntrega.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntregaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntregaFocusLost(evt);
            }
        });
        txtEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntregaKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntregaKeyTyped(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("MESES:");

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("ENTREGA:");

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel12.setText("CALCULA INT. MENSUAL");

        jPanel3.setBorder(BorderFactory.createTitledBorder(""));
        // jPanel3 uses its own AbsoluteLayout. The currency quotes sit in the left column at x 70,
        // the vertical separator at x 190, the captions at x 210 and the totals at x 370.
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda4Total.setText("TOTAL PESO ARG.");
        // Each currency has one row: dollar at y 40, real at y 70, peso at y 100 and euro at y
        // 130. The flag button, quote label, caption and total for a currency share that y. A new
        // currency therefore needs a new y, 30 pixels below the last.
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda5Total.setText("TOTAL EURO");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        // Each total is 140 pixels wide, starting at x 370 and ending at x 510, inside the
        // 520-pixel width that pn1's layout gives jPanel3.
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda2Total.setText("TOTAL DOLAR");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda3Total.setText("TOTAL REAL");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

        jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 0, 0));
        jLabel8.setText("COTIZACIONES DEL DIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel9.setText("T O T A L E S");
        jPanel3.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

        // These icon loads sit outside any try. A missing image throws out of initComponents and
        // stops the rest of the method, unlike the add1.png load inside the try, whose failure is
        // swallowed.
        banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jPanel3.add(banMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

        banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jPanel3.add(banMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

        banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jPanel3.add(banMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

        banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jPanel3.add(banMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

        txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
        // Each quote label starts showing its own builder-style text, such as jLabel10, until code
        // replaces it with a quote.
        txtCdolar.setText("jLabel10");
        jPanel3.add(txtCdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, -1, -1));

        txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCreal.setForeground(new java.awt.Color(255, 0, 0));
        txtCreal.setText("jLabel11");
        jPanel3.add(txtCreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCpeso.setText("jLabel12");
        jPanel3.add(txtCpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

        txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCeuro.setText("jLabel14");
        jPanel3.add(txtCeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

        // Starts at 0 and registers focus gain and both key methods. There is no focus-loss
        // handler, so typed budget numbers are handled through keys only.
        txtNumpresupuesto.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtNumpresupuesto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumpresupuesto.setText("0");
        txtNumpresupuesto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumpresupuestoFocusGained(evt);
            }
        });
        txtNumpresupuesto.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumpresupuestoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumpresupuestoKeyTyped(evt);
            }
        });
        jPanel3.add(txtNumpresupuesto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 80, 30));

        // A check box fires actionPerformed on every toggle, both to checked and to unchecked.
        // chkPresupuestoActionPerformed and chkTuristaActionPerformed have to read isSelected to
        // tell the direction.
        chkPresupuesto.setText("PRESUPUESTO");
        chkPresupuesto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkPresupuestoActionPerformed(evt);
            }
        });
        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });
        // The five small action buttons share one style: background colour 204,51,255, white
        // foreground and bold 11-point Tahoma. A new button in the row needs the same three calls
        // to match.
        btnCacaja.setBackground(new java.awt.Color(204, 51, 255));
        btnCacaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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
        btnCcaja.setBackground(new java.awt.Color(204, 51, 255));
        btnCcaja.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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
        btnRimpresion.setBackground(new java.awt.Color(204, 51, 255));
        btnRimpresion.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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
        btnGasto.setBackground(new java.awt.Color(204, 51, 255));
        btnGasto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        btnDevolucion.setBackground(new java.awt.Color(204, 51, 255));
        btnDevolucion.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnDevolucion.setForeground(new java.awt.Color(255, 255, 255));
        // Alt with D, in the standard look and feels, triggers btnDevolucionActionPerformed from
        // anywhere in the window. It uses the same mechanism as Alt with C on btnClientefoc and
        // Alt with A on jButton1.
        btnDevolucion.setMnemonic(KeyEvent.VK_D);
        btnDevolucion.setText("DEVOLUCION");
        btnDevolucion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDevolucionActionPerformed(evt);
            }
        });
        btnDevolucion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDevolucionKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                btnDevolucionKeyTyped(evt);
            }
        });

        jButton1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton1.setMnemonic(KeyEvent.VK_A);
        jButton1.setText("Act. Moneda");
        jButton1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // GroupLayout needs every component to appear in both the horizontal and the vertical
        // group. A button added to one group but not the other makes layout throw
        // IllegalStateException.
        javax.swing.GroupLayout lbBauxiliarLayout = new javax.swing.GroupLayout(lbBauxiliar);
        lbBauxiliar.setLayout(lbBauxiliarLayout);
        // Horizontally there are two rows. The first holds the five buttons in sequence with gaps
        // of 7, 9, 9 and 7 pixels. The second starts with a container gap and then jButton1.
        lbBauxiliarLayout.setHorizontalGroup(
                lbBauxiliarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(lbBauxiliarLayout.createSequentialGroup()
                                .addComponent(btnCacaja)
                                .addGap(7, 7, 7)
                                .addComponent(btnCcaja)
                                .addGap(9, 9, 9)
                                .addComponent(btnGasto)
                                .addGap(9, 9, 9)
                                .addComponent(btnDevolucion)
                                .addGap(7, 7, 7)
                                .addComponent(btnRimpresion))
                        .addGroup(lbBauxiliarLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jButton1)));
        // Vertically, the five buttons share one band, each fixed at 20 pixels high. A flexible
        // gap that may grow to Short.MAX_VALUE pushes jButton1 to the bottom, followed by a
        // container gap.
        lbBauxiliarLayout.setVerticalGroup(
                lbBauxiliarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(lbBauxiliarLayout.createSequentialGroup()
                                .addGroup(lbBauxiliarLayout
                                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(btnCacaja, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnCcaja, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnGasto, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnDevolucion, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnRimpresion, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jButton1)
                                .addContainerGap()));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("STOCK");

        // Stock cannot be edited and starts at 0,00. txtStockActionPerformed is attached, but the
        // user cannot type into the field.
        txtStock.setEditable(false);
        txtStock.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtStock.setText("0,00");
        txtStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtStockActionPerformed(evt);

            }
        });
        txtDescuentoitem.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtDescuentoitem.setText("0,00");
        // Like txtDescuento, the item discount starts disabled. Its focus and key handlers stay
        // silent until code enables the field.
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
        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DESCUENTO");

        // The quantity breakdown cannot be edited and has no listener. Its text changes only
        // through setText.
        txtSubcantidad.setEditable(false);

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DESGLOSE-CANTIDAD");

        javax.swing.GroupLayout pn1Layout = new javax.swing.GroupLayout(pn1);
        pn1.setLayout(pn1Layout);
        // In pn1's horizontal layout, captions and the STOCK, DESCUENTO and DESGLOSE-CANTIDAD
        // fields come first. The fixed widths of 70, 120 and 280 are separated by 10-pixel gaps.
        // Then comes the column of chkTurista and lbBauxiliar at 134 wide, then jPanel3 at 520,
        // and finally the column of txtEntrega at 128 and txtMeses at 47.
        pn1Layout.setHorizontalGroup(
                pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pn1Layout.createSequentialGroup()
                                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel4)
                                        .addComponent(jLabel11)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                pn1Layout.createSequentialGroup()
                                                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addComponent(chkPresupuesto)
                                                        .addPreferredGap(
                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(pn1Layout
                                                                .createParallelGroup(
                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addGroup(pn1Layout.createSequentialGroup()
                                                                        .addComponent(jLabel31)
                                                                        .addGap(74, 74, 74)
                                                                        .addComponent(jLabel32)
                                                                        .addGap(116, 116, 116)
                                                                        .addComponent(jLabel33))
                                                                .addGroup(pn1Layout.createSequentialGroup()
                                                                        .addComponent(txtStock,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                70,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(10, 10, 10)
                                                                        .addComponent(txtDescuentoitem,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                120,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(10, 10, 10)
                                                                        .addComponent(txtSubcantidad,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                280,
                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                        .addGap(2, 2, 2)))
                                .addGroup(pn1Layout
                                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(chkTurista, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lbBauxiliar, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                134, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, 520,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                pn1Layout.createSequentialGroup()
                                                        .addGroup(pn1Layout.createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(txtEntrega,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        128,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(txtMeses,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        47,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addContainerGap())
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                pn1Layout.createSequentialGroup()
                                                        .addComponent(jLabel12)
                                                        .addGap(37, 37, 37)))));
        // In pn1's vertical layout, a fixed 592-pixel gap sits above the stock, discount and
        // breakdown captions, and their fields follow 6 pixels lower. Then come the months row, an
        // 18-pixel gap, the down-payment row and a trailing 35-pixel gap. jPanel3 is pinned at 160
        // pixels high.
        pn1Layout.setVerticalGroup(
                pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pn1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(pn1Layout.createSequentialGroup()
                                                .addGroup(pn1Layout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(jLabel12,
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(lbBauxiliar,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING,
                                                                pn1Layout.createSequentialGroup()
                                                                        .addGap(12, 12, 12)
                                                                        .addGroup(
                                                                                pn1Layout
                                                                                        .createParallelGroup(
                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                        .addGroup(pn1Layout
                                                                                                .createSequentialGroup()
                                                                                                .addGap(592, 592,
                                                                                                        592)
                                                                                                .addGroup(
                                                                                                        pn1Layout
                                                                                                                .createParallelGroup(
                                                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                .addComponent(
                                                                                                                        jLabel31)
                                                                                                                .addComponent(
                                                                                                                        jLabel32)
                                                                                                                .addComponent(
                                                                                                                        jLabel33))
                                                                                                .addGap(6, 6, 6)
                                                                                                .addGroup(
                                                                                                        pn1Layout
                                                                                                                .createParallelGroup(
                                                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                .addComponent(
                                                                                                                        txtStock,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                .addComponent(
                                                                                                                        txtDescuentoitem,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                .addComponent(
                                                                                                                        txtSubcantidad,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                                                        .addComponent(
                                                                                                chkPresupuesto))))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(
                                                        pn1Layout.createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(txtMeses,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(jLabel4)
                                                                .addComponent(chkTurista,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE, 20,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(18, 18, 18)
                                                .addGroup(
                                                        pn1Layout.createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                                .addComponent(txtEntrega,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(jLabel11))
                                                .addGap(35, 35, 35))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                pn1Layout.createSequentialGroup()
                                                        .addComponent(jPanel3,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE, 160,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addContainerGap()))));
        // pn1 receives its bounds from these AbsoluteConstraints: x 0, y 590, 90 wide and 30 high.
        // Its own GroupLayout arranges the children inside that box.
        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 90, 30));

        // The grid starts with four rows of null under the headers Title 1 to Title 4.
        // DefaultTableModel makes every cell editable by default. Any code that reads the grid
        // before its model is replaced sees those four empty rows.
        tableGrid.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] {
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null }
                },
                new String[] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        // Key listeners run before the table's own key bindings. tableGridKeyPressed therefore
        // sees Enter, Delete and arrow keys before the table acts on them, and consuming the event
        // stops the table's default action, such as moving the selection.
        tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tableGrid);

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // The grid's scroll pane is fixed at 881 by 160 pixels with a trailing container gap, so
        // jPanel4's preferred size follows those numbers.
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 881,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()));
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 160,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)));

        // jPanel4 sits at x 10, y 162 at its preferred size. With the 881-pixel scroll pane, its
        // right edge comes close to the x 907 button column.
        jPanel1.add(jPanel4,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 162, -1, -1));

        // Starts with only a placeholder entry. actionPerformed fires for programmatic changes
        // too, such as setSelectedItem or selection changes in the model, not only for a user's
        // pick, so cmbVentaActionPerformed can run while code fills the list.
        cmbVenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE VENTA!" }));
        cmbVenta.setToolTipText("");
        cmbVenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbVentaActionPerformed(evt);

            }
        });
        cmbVenta.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVentaKeyPressed(evt);
            }
        });
        // The sale selector fills the rest of row y 71, from x 579 to 1039, beside the client
        // name.
        jPanel1.add(cmbVenta,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(579, 71, 460, 25));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(jLabel34,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(1045, 61, -1, -1));

        btnCancelarprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnCancelarprod.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelarprod.setText("CANCELAR");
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
        jPanel1.add(btnCancelarprod,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(907, 207, 132, 35));
        btnCancelarprod.getAccessibleContext().setAccessibleName("");

        btnBorrar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash2.png"))); // NOI18N
        btnBorrar.setText("ELIMINAR");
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
        jPanel1.add(btnBorrar,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(907, 162, 132, 35));
        btnBorrar.getAccessibleContext().setAccessibleName("");

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        // A mnemonic needs the look-and-feel modifier, Alt in the standard ones, with F5. A plain
        // F5 reaches btnGrabarKeyPressed only while this button holds focus. The same holds for F8
        // on btnCancelar and F11 on btnSalir.
        btnGrabar.setMnemonic(KeyEvent.VK_F5);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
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
        // The three bottom buttons sit on row y 470, each 135 by 45. They are at x 290, 440 and
        // 590, which leaves 15 pixels between neighbours.
        jPanel1.add(btnGrabar,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 470, 135, 45));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setMnemonic(KeyEvent.VK_F8);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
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
        jPanel1.add(btnCancelar,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 470, 135, 45));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setMnemonic(KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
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
        jPanel1.add(btnSalir,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 470, 135, 45));
        // The document-number field was built at the top without a formatter and gets its mask
        // here. A ParseException is printed and the method carries on, so on failure the field
        // accepts free text.
        try {
            // Thirteen digits in groups of three, three and seven, with the two dashes fixed, fill
            // fifteen characters. Typing 0010020000015 shows as 001-002-0000015.
            txtNrodocumento.setFormatterFactory(new DefaultFormatterFactory(
                    new javax.swing.text.MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        txtNrodocumento
                .setHorizontalAlignment(javax.swing.JFormattedTextField.CENTER);
        txtNrodocumento.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Only keyPressed is forwarded. txtNrodocumentoKeyPressed sees Enter and function keys,
        // while typed characters go straight to the mask.
        txtNrodocumento.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                txtNrodocumentoKeyPressed(e);
            }
        });
        jPanel1.add(txtNrodocumento,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 340, 150, 30));

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel14.setText("ITEM(S):");
        jPanel1.add(jLabel14,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 250, 120, -1));

        jComboBox1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Index 0 is CONTADO and index 1 is CREDITO, and the field starts on CONTADO. This method
        // gives the combo only a key listener, so a change of condition triggers nothing here.
        // Code that needs the condition reads getSelectedIndex or getSelectedItem when it needs
        // it.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO" }));
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        jPanel1.add(jComboBox1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 380, 150, 30));

        // No model is set, so the deposit list starts empty. Adding the first item to an empty
        // combo model selects it, which fires itemStateChanged and actionPerformed.
        // cmbDepositoItemStateChanged and cmbDepositoActionPerformed can therefore run while code
        // is still filling the list.
        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 380, 270, 30));

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel16.setText("TIMBRADO:");
        jPanel1.add(jLabel16,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 340, 80, 30));

        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel19.setText("CONDICION:");
        jPanel1.add(jLabel19,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 120, 30));

        // The timbrado field has no mask or formatter. Any check on its content happens in code,
        // and this method attaches only txtTimbradoKeyPressed.
        txtTimbrado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTimbradoKeyPressed(evt);
            }
        });
        jPanel1.add(txtTimbrado,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 340, 180, 30));

        jLabel20.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel20.setText("NRO DOCUMENTO:");
        jPanel1.add(jLabel20,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 340, 120, 30));

        lbMoneda1Total2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbMoneda1Total2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total2.setText("TOTAL IVA 10 :");
        // The IVA summary rows sit at fixed y values: 330 for the grand total, 370 for IVA 5, 400
        // for IVA 10 and 430 for EXENTA. Each caption is at x 770, 100 wide, and each value at x
        // 880, 140 wide.
        jPanel1.add(lbMoneda1Total2,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 400, 100, 25));

        lbMoneda1Total3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbMoneda1Total3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total3.setText("TOTAL IVA 5 :");
        jPanel1.add(lbMoneda1Total3,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 370, 100, 25));

        lbMoneda1Total4.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbMoneda1Total4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total4.setText("TOTAL EXENTA:");
        jPanel1.add(lbMoneda1Total4,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 430, 100, 25));

        txt10total.setBackground(new java.awt.Color(153, 204, 255));
        txt10total.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txt10total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txt10total.setText("0");
        txt10total.setOpaque(true);
        jPanel1.add(txt10total,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 400, 140, 25));

        txt5total.setBackground(new java.awt.Color(153, 204, 255));
        txt5total.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txt5total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txt5total.setText("0");
        txt5total.setOpaque(true);
        jPanel1.add(txt5total,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, 140, 25));

        txtExentatotal.setBackground(new java.awt.Color(153, 204, 255));
        txtExentatotal.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtExentatotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtExentatotal.setText("0");
        txtExentatotal.setOpaque(true);
        jPanel1.add(txtExentatotal,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 430, 140, 25));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0");
        lbTotalguarani.setOpaque(true);
        // lbTotalguarani is the value box for the TOTAL caption on row y 330 and starts at 0,
        // written without decimals, unlike the 0,00 currency totals in jPanel3.
        jPanel1.add(lbTotalguarani,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 330, 140, 25));

        // The content pane uses GroupLayout. Horizontally, jPanel1 takes its preferred width
        // between a leading container gap and a flexible trailing one.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertically, jPanel1 is fixed at 525 pixels and aligned to the bottom. A gap of 0 to 8
        // pixels, growing without limit, absorbs any extra height above it.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                layout.createSequentialGroup()
                                .addGap(0, 8, Short.MAX_VALUE)
                                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 525,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)));
        // setSize fixes the window at 1069 by 572 instead of packing to preferred sizes.
        // setLocationRelativeTo(null) then centres the window on the screen, and it has to come
        // after setSize so the centring uses the final size.
        setSize(new java.awt.Dimension(1069, 572));
        setLocationRelativeTo(null);
    }

    // Variables declaration - do not modify
    public static javax.swing.JButton banMoneda2;
    /**
     * Every component field is static, and all but cmbDeposito are public. One set of components
     * is shared by all instances and reachable from other classes through the class name. Each
     * field is null until initComponents assigns it.
     */
    public static javax.swing.JButton banMoneda3;
    public static javax.swing.JButton banMoneda4;
    public static javax.swing.JButton banMoneda5;
    public static javax.swing.JButton btnAgregar;
    public static javax.swing.JButton btnBorrar;
    public static javax.swing.JButton btnCacaja;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnCancelarprod;
    public static javax.swing.JButton btnCcaja;
    public static javax.swing.JButton btnClientefoc;
    public static javax.swing.JButton btnDescuento;
    public static javax.swing.JButton btnDevolucion;
    public static javax.swing.JButton btnGasto;
    public static javax.swing.JButton btnGrabar;
    public static javax.swing.JButton btnRimpresion;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnUltmod;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JButton btnVerprod;
    /**
     * The only private component. Unlike the others, code in other classes cannot reach
     * cmbDeposito by the class name.
     */
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.ButtonGroup buttonGroup1;
    public static javax.swing.JCheckBox chkPresupuesto;
    public static javax.swing.JCheckBox chkTurista;
    public static javax.swing.JComboBox cmbIVA;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbVenta;
    public static javax.swing.JButton jButton1;
    /**
     * Holds the payment condition chosen between CONTADO and CREDITO. Its selected index is the
     * value to read.
     */
    public static javax.swing.JComboBox jComboBox1;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel16;
    public static javax.swing.JLabel jLabel17;
    public static javax.swing.JLabel jLabel18;
    public static javax.swing.JLabel jLabel19;
    public static javax.swing.JLabel jLabel20;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel32;
    public static javax.swing.JLabel jLabel33;
    public static javax.swing.JLabel jLabel34;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JPanel jPanel4;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JSeparator jSeparator1;
    public static javax.swing.JSeparator jSeparator2;
    public static javax.swing.JPanel lbBauxiliar;
    public static javax.swing.JLabel lbItems;
    public static javax.swing.JLabel lbMoneda1Total;
    public static javax.swing.JLabel lbMoneda1Total2;
    public static javax.swing.JLabel lbMoneda1Total3;
    public static javax.swing.JLabel lbMoneda1Total4;

    public static javax.swing.JLabel lbMoneda2Total;
    public static javax.swing.JLabel lbMoneda3Total;
    public static javax.swing.JLabel lbMoneda4Total;
    public static javax.swing.JLabel lbMoneda5Total;
    /**
     * The operation-number box in the top-right corner stays empty until code sets its text.
     */
    public static javax.swing.JLabel lbNumventa;
    public static javax.swing.JLabel lbTotaldolar;
    public static javax.swing.JLabel lbTotaleuro;
    public static javax.swing.JLabel lbTotalguarani;
    public static javax.swing.JLabel lbTotaliva;
    public static javax.swing.JLabel lbTotalpeso;
    public static javax.swing.JLabel lbTotalreal;
    public static javax.swing.JPanel pn1;
    /**
     * Starts with the four-row placeholder model. Replacing the model is what gives the grid its
     * real columns.
     */
    public static javax.swing.JTable tableGrid;
    public static javax.swing.JLabel txt10total;
    public static javax.swing.JLabel txt5total;
    public static javax.swing.JTextField txtCantidad;
    public static javax.swing.JLabel txtCdolar;
    /**
     * At runtime this holds a JTextFieldHint, even though the field is typed JTextField. Calls
     * through the field see only JTextField methods unless the value is cast.
     */
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JLabel txtCeuro;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodigo;
    public static javax.swing.JLabel txtCpeso;
    public static javax.swing.JLabel txtCreal;
    public static javax.swing.JTextField txtDescripcion;
    public static javax.swing.JTextField txtDescuento;
    public static javax.swing.JTextField txtDescuentoitem;
    public static javax.swing.JTextField txtEntrega;
    public static javax.swing.JLabel txtExentatotal;
    /**
     * A formatted field whose MaskFormatter allows only ten characters in ##/##/#### form. Invalid
     * text reverts on focus loss.
     */
    public static javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JTextField txtMeses;
    /**
     * Carries the ###-###-####### mask when the formatter was installed without a ParseException.
     * getText returns the text with its dashes.
     */
    public static javax.swing.JFormattedTextField txtNrodocumento;
    public static javax.swing.JTextField txtNumpresupuesto;
    public static javax.swing.JTextField txtPreciounit;
    public static javax.swing.JTextField txtStock;
    public static javax.swing.JTextField txtSubcantidad;
    public static javax.swing.JLabel txtSubtotal;
    public static javax.swing.JTextField txtTcantidad;
    public static javax.swing.JTextField txtTimbrado;
    /**
     * A read-only field starting at 0,00, the last of the static component fields that
     * initComponents assigns.
     */
    public static javax.swing.JTextField txtTotalpar;
    // End of variables declaration
}
