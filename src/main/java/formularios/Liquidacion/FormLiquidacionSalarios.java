/*
 * Builds a Swing dialog with two tabs. The first tab has an employee lookup, a date range, two
 * tables, and entry fields for salary, commission, goals, other income, discount, company debt and
 * advances in guaraníes and dollars. Those amounts lead to a total to collect, next to dollar buy
 * and sell rate fields. The second tab lists records, filtered by date range, a company combo and
 * a seller. Every widget sits in a public static field, so the dialog, outside callers such as
 * pasarCodigo and the named handler methods all share one set of components. Construction must run
 * initComponents before tabPopular, inicializar and addItemDeposito.
 */
package formularios.Liquidacion;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Modal or modeless dialog, depending on the flag passed to the constructor, owned by the given
 * frame. It also implements the three Util interfaces, whose contracts are defined outside this
 * class.
 */
public class FormLiquidacionSalarios extends javax.swing.JDialog implements InterfaceEmpleado,InterfaceSeguridad,InterfaceAnulacion {

    /**
     * All components are static, so they belong to the class rather than to one dialog. Building a
     * second FormLiquidacionSalarios reassigns every field, and from then on static access reaches
     * the newest dialog's widgets. Every field stays null until the first constructor call reaches
     * initComponents.
     */
    public static JButton btnBusLiquidacion;
    public static JButton btnBusMarc;
    public static JButton btnBuscar;
    public static JButton btnBuscar1;
    public static JButton btnCancelar;
    public static JButton btnCobros;
    public static JButton btnComicutilidad;
    public static JButton btnImprimir;
    public static JButton btnLiquidar;
    public static JButton btnSalir;
    public static JButton btnSalir1;
    public static JButton btnTotalVentas;
    public static JButton btnVencategorias1;
    public static JButton btnVencontado1;
    public static JButton btnVencredito1;
    /**
     * cmbDeposito is created with the no-argument constructor and never given a model here. It
     * therefore starts with an empty model, and its items must be added after initComponents.
     */
    public static JComboBox cmbDeposito;
    /**
     * cmbMoneda and cmbMonedaDeuda each get a two-entry model. Index 0 is "1 - GUARANIES" and
     * index 1 is "2 -  DOLARES", with two spaces after the dash, which matters to any code that
     * compares the item text.
     */
    public static JComboBox cmbMoneda;
    public static JComboBox cmbMonedaDeuda;
    public static JButton jButton1;
    public static JButton jButton2;
    public static JButton jButton3;
    public static JButton jButton4;
    public static JButton jButton5;
    public static JButton jButton6;
    public static JButton jButton7;
    public static JButton jButton8;
    public static JButton jButton9;
    public static JButton jButtonAnpago;
    public static JCheckBox jCheckBox1;
    public static JCheckBox jCheckBox2;
    public static JLabel jLabel1;
    public static JLabel jLabel10;
    public static JLabel jLabel11;
    public static JLabel jLabel12;
    public static JLabel jLabel13;
    public static JLabel jLabel14;
    public static JLabel jLabel15;
    public static JLabel jLabel16;
    public static JLabel jLabel17;
    public static JLabel jLabel18;
    public static JLabel jLabel19;
    public static JLabel jLabel2;
    public static JLabel jLabel20;
    public static JLabel jLabel21;
    public static JLabel jLabel22;
    public static JLabel jLabel23;
    public static JLabel jLabel24;
    public static JLabel jLabel25;
    public static JLabel jLabel26;
    public static JLabel jLabel27;
    public static JLabel jLabel28;
    public static JLabel jLabel29;
    public static JLabel jLabel3;
    public static JLabel jLabel30;
    public static JLabel jLabel31;
    public static JLabel jLabel32;
    public static JLabel jLabel33;
    public static JLabel jLabel34;
    public static JLabel jLabel35;
    public static JLabel jLabel36;
    public static JLabel jLabel37;
    public static JLabel jLabel38;
    public static JLabel jLabel39;
    public static JLabel jLabel4;
    public static JLabel jLabel40;
    public static JLabel jLabel41;
    public static JLabel jLabel42;
    public static JLabel jLabel43;
    public static JLabel jLabel44;
    public static JLabel jLabel45;
    public static JLabel jLabel46;
    public static JLabel jLabel47;
    public static JLabel jLabel48;
    public static JLabel jLabel49;
    public static JLabel jLabel5;
    public static JLabel jLabel50;
    public static JLabel jLabel51;
    public static JLabel jLabel6;
    public static JLabel jLabel7;
    public static JLabel jLabel8;
    public static JLabel jLabel9;
    public static JPanel jPanel1;
    public static JPanel jPanel2;
    public static JPanel jPanel5;
    public static JPanel jPanel6;
    public static JPanel jPanel7;
    public static JScrollPane jScrollPane1;
    public static JScrollPane jScrollPane2;
    public static JScrollPane jScrollPane3;
    /**
     * Holds two tabs in insertion order. Index 0 is jPanel2, the settlement entry screen, and
     * index 1 is jPanel5, the list with its filters.
     */
    public static JTabbedPane jTabbedPane1;
    /**
     * tabla and tabla1 sit on the first tab and tabla2 on the second. Each starts with a
     * four-by-four model of nulls, and only tabla reacts to mouse clicks.
     */
    public static JTable tabla;
    public static JTable tabla1;
    public static JTable tabla2;
    /**
     * Four editable amount fields for the goals section, each starting at "0,00" with a comma as
     * the decimal separator. Each forwards focus-lost and all three key events to its own handler.
     */
    public static JTextField txt12autos;
    public static JTextField txt2autos;
    public static JTextField txt5autos;
    public static JTextField txt8autos;
    /**
     * The advance is entered twice, once in dollars and once in guaraníes, and the two share the
     * ADELANTO section with txtTotalAdelanto on the right.
     */
    public static JTextField txtAdelantoDolar;
    public static JTextField txtAdelantoGuarani;
    public static JTextField txtCantdias;
    public static JTextField txtCodVendedor;
    public static JTextField txtCodemp;
    public static JTextField txtComiCobros;
    public static JTextField txtComiVentas;
    public static JTextField txtComixUtilidad;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoDolar;
    public static JTextField txtDescuentoGuarani;
    public static JTextField txtDescuentoxatraso;
    /**
     * txtDesde/txtHasta belong to the first tab and txtDesde1/txtHasta1 to the second. All four
     * are built with a MaskFormatter, so they only accept text that fits a two-digit day,
     * two-digit month and four-digit year pattern.
     */
    public static JFormattedTextField txtDesde;
    public static JFormattedTextField txtDesde1;
    public static JTextField txtDeuda;
    public static JTextField txtDolarCompra;
    public static JTextField txtDolarVenta;
    public static JFormattedTextField txtHasta;
    public static JFormattedTextField txtHasta1;
    public static JTextField txtMonextra;
    public static JTextField txtMonferiado;
    public static JTextField txtNomempleado;
    /**
     * Starts as "0" and is not editable, so only code can change the number it shows.
     */
    public static JTextField txtNumliquidacion;
    public static JTextField txtOtrosdescuentos;
    public static JTextField txtSueldo;
    public static JTextField txtTotalAdelanto;
    /**
     * Shown in bold dark green, right-aligned, at the foot of the totals column. It is read-only,
     * so its value can only come from code.
     */
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComision;
    public static JTextField txtTotalComisionDolar;
    public static JTextField txtTotalComisionGuarani;
    public static JTextField txtTotalDeuda;
    public static JTextField txtTotalGs;
    public static JTextField txtTotalMetas;
    public static JTextField txtTotalOtroingreso;
    public static JTextField txtVendedor;

    /**
     * Static, so another window can fill the seller filter on the second tab without holding a
     * reference to this dialog. It writes to whichever components the most recent constructor
     * created, and it throws NullPointerException if no dialog has been built yet because both
     * fields are still null.
     */
    public static void pasarCodigo(int codigo,String nombre){
        // Concatenating with an empty string turns the int into its decimal text. For example, 42
        // becomes "42" and -7 becomes "-7", with no padding or grouping.
        txtCodVendedor.setText(codigo+"");
        txtVendedor.setText(nombre);
    }
	/**
	 * The constructor runs four steps in a fixed order: build and lay out every component, then
	 * tabPopular, then inicializar, then addItemDeposito with 0. Each later step runs only after
	 * the static fields are non-null.
	 */
	public FormLiquidacionSalarios(java.awt.Frame parent, boolean modal) {
		
		// The JDialog constructor must be the first statement. It records the owner frame and
		// whether the dialog blocks input to other windows while visible.
		super(parent, modal); 
		// Must come first among the four steps, because it is the only place the static component
		// fields are assigned. Anything read from them earlier would be null.
		initComponents();
                tabPopular();
                inicializar();        
                // Runs last, after inicializar, with the argument 0. Whatever it does to the
                // widgets happens after the earlier setup steps.
                addItemDeposito(0);
	}
                                                 
    /**
     * Builds the whole dialog in two passes. First it constructs every component, then it sets
     * each one's text, editability, alignment and listeners and places it. Each listener is an
     * anonymous adapter that does nothing but pass the event to a named handler, so behaviour
     * changes belong in those handlers and not here.
     */
    private void initComponents() {

        // Construction pass. Every component must exist before the configuration pass below
        // touches it, because many of them are configured long after they are created.
        jLabel17 = new javax.swing.JLabel();
        txtCantdias = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtTotferiado = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtTothextra = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtMonferiado = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtMonextra = new javax.swing.JTextField();
        btnTotalVentas = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtComixUtilidad = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        txtComiCobros = new javax.swing.JTextField();
        btnComicutilidad = new javax.swing.JButton();
        btnCobros = new javax.swing.JButton();
        txtComiVentas = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtTotcomision = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        txtOtrosdescuentos = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        txtDescuentoxatraso = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        btnVencontado1 = new javax.swing.JButton();
        btnVencredito1 = new javax.swing.JButton();
        btnVencategorias1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButtonAnpago = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        txtCodemp = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        txtNomempleado = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        // This opens the outer of three nested try blocks. MaskFormatter declares ParseException,
        // so its construction must sit in a try. Here '#' accepts one digit, giving an eight-digit
        // date with fixed slashes.
        try{   MaskFormatter mascara = new MaskFormatter("##/##/####");
            // txtDesde, txtHasta and txtUltLiquidacion are all given this same mascara object
            // rather than three separate formatters.
            txtDesde = new javax.swing.JFormattedTextField(mascara);
        jLabel7 = new javax.swing.JLabel();
        txtHasta = new javax.swing.JFormattedTextField(mascara);
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        // The middle try opens here. Braces pair with the nearest open try, so this one stays open
        // until the catch placed just before txtUltLiquidacion's configuration. It covers the
        // whole construction pass for the remaining first-tab components.
        try{
        txtUltLiquidacion = new javax.swing.JFormattedTextField(mascara);
        jLabel2 = new javax.swing.JLabel();
        txtNumliquidacion = new javax.swing.JTextField();
        txtTotalComisionGuarani = new javax.swing.JTextField();
        txtSueldo = new javax.swing.JTextField();
        txtDeuda = new javax.swing.JTextField();
        txtAdelantoDolar = new javax.swing.JTextField();
        txtTotalCobrar = new javax.swing.JTextField();
        btnLiquidar = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnBusMarc = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jLabel23 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txt12autos = new javax.swing.JTextField();
        txtTotalComisionDolar = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        txt8autos = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        txt5autos = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        txt2autos = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        txtTotalSueldo = new javax.swing.JTextField();
        txtTotalComision = new javax.swing.JTextField();
        txtTotalMetas = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtTotalDeuda = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        txtTotalAdelanto = new javax.swing.JTextField();
        txtAdelantoGuarani = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jLabel40 = new javax.swing.JLabel();
        cmbMonedaDeuda = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        txtTotalVenta = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtDolarVenta = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txtDolarCompra = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel41 = new javax.swing.JLabel();
        txtTotalOtroingreso = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        txtDescuento = new javax.swing.JTextField();
        txtDescuentoGuarani = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        txtDescuentoDolar = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        jCheckBox2 = new javax.swing.JCheckBox();
        jScrollPane3 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        txtTotalVenta1 = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        jLabel49 = new javax.swing.JLabel();
        txtTotalVenta2 = new javax.swing.JTextField();
        jLabel50 = new javax.swing.JLabel();
        txtTotalVenta3 = new javax.swing.JTextField();
        jLabel51 = new javax.swing.JLabel();
        txtTotalVenta4 = new javax.swing.JTextField();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jLabel19 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        // The inner try, with its own formatter mascar for the second tab's txtDesde1 and
        // txtHasta1. It closes at the first catch, placed after jLabel6 is added, so it also
        // covers the start of the configuration pass.
        try{   MaskFormatter mascar = new MaskFormatter("##/##/####");
        txtDesde1 = new javax.swing.JFormattedTextField(mascar);
        txtHasta1 = new javax.swing.JFormattedTextField(mascar);
        btnBusLiquidacion = new javax.swing.JButton();
        jLabel45 = new javax.swing.JLabel();
        jLabel46 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox<>();
        btnSalir1 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        txtTotalGs = new javax.swing.JTextField();
        jLabel47 = new javax.swing.JLabel();
        txtTotalUS = new javax.swing.JTextField();
        jLabel48 = new javax.swing.JLabel();
        txtCodVendedor = new javax.swing.JTextField();
        btnBuscar1 = new javax.swing.JButton();
        txtVendedor = new javax.swing.JTextField();
        jCheckBox1 = new javax.swing.JCheckBox();
        jButton9 = new javax.swing.JButton();

        // From here on each block configures one component and, on the tabs, places it with
        // AbsoluteConstraints.
        jLabel17.setText("CANT. DE DIAS");

        // Read-only and starting at "0", yet still focusable. That is why its focus and key
        // listeners can fire even though the user cannot type into it.
        txtCantdias.setEditable(false);
        txtCantdias.setHorizontalAlignment(0);
        txtCantdias.setText("0");
        // focusGained and focusLost are both forwarded, so a handler runs every time focus enters
        // or leaves the field, whatever the trigger.
        txtCantdias.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantdiasFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantdiasFocusLost(evt);
            }
        });
        // keyPressed arrives before keyTyped. keyTyped is delivered before the character reaches
        // the document, so a handler there can still consume it.
        txtCantdias.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantdiasKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantdiasKeyTyped(evt);
            }
        });

        jLabel3.setText("TOTAL FERIADOS");

        // The feriado and overtime fields are centered, since alignment 0 is
        // SwingConstants.CENTER, and not editable. Their values can only be written by code.
        txtTotferiado.setEditable(false);
        txtTotferiado.setHorizontalAlignment(0);

        jLabel4.setText("TOT. HORAS EXTRAS");

        txtTothextra.setEditable(false);
        txtTothextra.setHorizontalAlignment(0);

        jLabel5.setText("MONTO POR FERIADO");

        txtMonferiado.setEditable(false);
        txtMonferiado.setHorizontalAlignment(0);

        jLabel8.setText("MONTO HRS. EXTRAS");

        txtMonextra.setEditable(false);
        txtMonextra.setHorizontalAlignment(0);

        // Font style 1 is Font.BOLD, at 11 points. The same bold style is used on the other action
        // buttons below.
        btnTotalVentas.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnTotalVentas.setText("jButton5");
        // The button itself only forwards the click. Everything that happens on click lives in
        // btnTotalVentasActionPerformed.
        btnTotalVentas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTotalVentasActionPerformed(evt);
            }
        });

        // The commission-by-profit and commission-on-collections fields are both read-only and
        // centered. Each pairs with a button that triggers its own handler.
        jLabel9.setText("TOT. COMI. X UTIL. VENTAS");

        txtComixUtilidad.setEditable(false);
        txtComixUtilidad.setHorizontalAlignment(0);

        jLabel16.setText("TOTAL COMISION COBROS");

        txtComiCobros.setEditable(false);
        txtComiCobros.setHorizontalAlignment(0);

        btnComicutilidad.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnComicutilidad.setText("jButton4");
        btnComicutilidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnComicutilidadActionPerformed(evt);
            }
        });

        btnCobros.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnCobros.setText("jButton5");
        btnCobros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrosActionPerformed(evt);
            }
        });

        txtComiVentas.setEditable(false);
        txtComiVentas.setHorizontalAlignment(0);

        jLabel10.setText("TOTAL COMISION");

        txtTotcomision.setEditable(false);
        txtTotcomision.setHorizontalAlignment(0);

        // The other-discounts and late-arrival discount fields are read-only, and jButton4
        // triggers the handler next to them.
        jLabel21.setText("OTROS DESCUENTOS");

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton4.setText("jButton4");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        txtOtrosdescuentos.setEditable(false);
        txtOtrosdescuentos.setHorizontalAlignment(0);

        jLabel22.setText("DESCUENTO POR ATRASOS");

        txtDescuentoxatraso.setEditable(false);
        txtDescuentoxatraso.setHorizontalAlignment(0);

        // The titled border draws the caption inside the panel's frame. The four sales buttons sit
        // in one row within it.
        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("VENTAS"));

        btnVencontado1.setText("VENTAS CONTADO");
        btnVencontado1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVencontado1ActionPerformed(evt);
            }
        });

        btnVencredito1.setText("VENTAS CRÉDITO");
        btnVencredito1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVencredito1ActionPerformed(evt);
            }
        });

        btnVencategorias1.setText("VENTAS POR CATEGORIA");
        btnVencategorias1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVencategorias1ActionPerformed(evt);
            }
        });

        jButton1.setText("TOTAL VENTAS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // jPanel6 uses GroupLayout, not the AbsoluteLayout used on the tabs. The leading container
        // gap can grow from 32 to Short.MAX_VALUE, so extra width goes to the left and pushes the
        // row of buttons against the right edge.
        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // The first three buttons have fixed widths of 166, 128 and 130, with 18-pixel gaps
        // between them. btnVencategorias1 keeps its natural width.
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap(32, Short.MAX_VALUE)
                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 166, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btnVencontado1, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btnVencredito1, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btnVencategorias1)
                .addContainerGap())
        );
        // BASELINE alignment lines up the four buttons' text baselines. The trailing gap can grow
        // without limit, so extra height collects below the row.
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnVencredito1)
                    .addComponent(btnVencategorias1)
                    .addComponent(btnVencontado1)
                    .addComponent(jButton1))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel7 holds the reprint and the two cancel actions, each forwarding to its own
        // handler.
        jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder("OPCIONES"));

        jButton2.setText("REIMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("ANULAR LIQUIDACIÓN");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButtonAnpago.setText("ANULAR PAGO LIQ.");
        jButtonAnpago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAnpagoActionPerformed(evt);
            }
        });

        // In the top row, jButton2 is fixed at 108 pixels and jButton3 stretches to fill the rest.
        // jButtonAnpago on its own row also stretches, so it matches the full width of the row
        // above.
        javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 108, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jButton3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jButtonAnpago, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The two top buttons share a baseline, and jButtonAnpago sits one related gap below them.
        // Spare height goes to the bottom gap.
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonAnpago)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Closing the window disposes it. The static fields still refer to the disposed components
        // until another dialog is built, so pasarCodigo keeps writing to them in the meantime.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires only the first time the window becomes visible, so formWindowOpened
        // runs once per dialog, not every time it is shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // AbsoluteLayout places each child at fixed x, y, width and height given by its
        // AbsoluteConstraints. A width or height of -1 means the component's preferred size. Both
        // tabs and jPanel1 rely on these fixed coordinates.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The employee-code field is centered and forwards focus in and out as well as pressed,
        // released and typed key events. Any lookup on entry or on Enter happens in those
        // handlers.
        txtCodemp.setHorizontalAlignment(0);
        txtCodemp.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodempFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodempFocusLost(evt);
            }
        });
        txtCodemp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodempKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodempKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodempKeyTyped(evt);
            }
        });
        // Placed at x 10, y 11, 90 wide, with -1 so its height follows its preferred size.
        jPanel2.add(txtCodemp, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 90, -1));

        // The button label shows the F6 shortcut. The key listener is on the button itself, so it
        // only hears keys while the button has focus.
        btnBuscar.setText("F6 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel2.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        // Read-only, so the employee name shown here can only be set by code.
        txtNomempleado.setEditable(false);
        jPanel2.add(txtNomempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(203, 11, 390, -1));

        // Sits at y 279 directly left of txtTotalVenta, which starts at x 490. This label ends at
        // x 480.
        jLabel6.setText("TOTAL DE VENTA:");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 279, 110, 20));
        }catch (Exception e){}
        // Enter or other keys in the start-date field go to txtDesdeKeyPressed. The end date gets
        // the same treatment just below.
        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel2.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 35, 110, -1));

        jLabel7.setText("Hasta");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 35, 40, 20));

        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel2.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 35, 120, -1));

        // The initial model is four rows of nulls under generic titles. Listeners are attached to
        // the JTable rather than to the model, so they stay in place if another model is set
        // later.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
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
        // Only tabla gets a mouse listener. tabla1 gets only a key listener and tabla2 gets none.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        // The table's scroll pane is 590 by 190 at x 10, y 67, directly below the date row.
        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 67, 590, 190));

        jLabel1.setText("ULTIMA LIQUIDACIÓN");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 110, 20));
        }catch (Exception e){}
        // Read-only and centered, but a key listener is still attached and fires while the field
        // has focus.
        txtUltLiquidacion.setEditable(false);
        txtUltLiquidacion.setHorizontalAlignment(0);
        txtUltLiquidacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUltLiquidacionKeyPressed(evt);
            }
        });
        jPanel2.add(txtUltLiquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 35, 140, -1));

        jLabel2.setText("NRO. LIQ.");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 62, -1, -1));

        txtNumliquidacion.setEditable(false);
        txtNumliquidacion.setHorizontalAlignment(0);
        txtNumliquidacion.setText("0");
        jPanel2.add(txtNumliquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(677, 62, 130, -1));

        // The commission totals are shown twice, in guaraníes at x 620 and in dollars at x 810,
        // each read-only and starting at "0,00".
        txtTotalComisionGuarani.setEditable(false);
        txtTotalComisionGuarani.setHorizontalAlignment(0);
        txtTotalComisionGuarani.setText("0,00");
        jPanel2.add(txtTotalComisionGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 107, 120, -1));

        // Editable salary field starting at "0,00". AWT delivers keyPressed, then keyTyped, then
        // keyReleased. Only keyReleased sees the document with the new character in it, so a
        // handler that recalculates from the field's text must run at that point.
        txtSueldo.setEditable(true);
        txtSueldo.setHorizontalAlignment(0);
        txtSueldo.setText("0,00");
        txtSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSueldoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSueldoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSueldoKeyTyped(evt);
            }
        });
        jPanel2.add(txtSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 279, 140, -1));

        // The debt amount has focus listeners as well as key listeners. Its handlers can react
        // when the user tabs in or out, not only on keystrokes.
        txtDeuda.setEditable(true);
        txtDeuda.setHorizontalAlignment(0);
        txtDeuda.setText("0,00");
        txtDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDeudaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDeudaFocusLost(evt);
            }
        });
        txtDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDeudaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDeudaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDeudaKeyTyped(evt);
            }
        });
        jPanel2.add(txtDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(635, 415, 140, -1));

        // Editable dollar advance, with the guaraní advance field placed just above it in the
        // ADELANTO section.
        txtAdelantoDolar.setEditable(true);
        txtAdelantoDolar.setHorizontalAlignment(0);
        txtAdelantoDolar.setText("0,00");
        txtAdelantoDolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyTyped(evt);
            }
        });
        jPanel2.add(txtAdelantoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 488, 140, -1));

        // Font style 1 is bold, and alignment 4 is SwingConstants.RIGHT, so the amount lines up on
        // its right edge with the totals column above it.
        txtTotalCobrar.setEditable(false);
        txtTotalCobrar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtTotalCobrar.setForeground(new java.awt.Color(0, 102, 0));
        txtTotalCobrar.setHorizontalAlignment(4);
        txtTotalCobrar.setText("0,00");
        jPanel2.add(txtTotalCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 518, 180, 30));

        // The F5 label shows the settle action's shortcut. The button only forwards to
        // btnLiquidarActionPerformed.
        btnLiquidar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnLiquidar.setText("F5 LIQUIDAR");
        btnLiquidar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLiquidarActionPerformed(evt);
            }
        });
        // The bottom row at y 518, left to right, is IMPRIMIR at x 20, LIQUIDAR at 170, CANCELAR
        // at 310 and SALIR at 450.
        jPanel2.add(btnLiquidar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 518, 130, -1));

        btnImprimir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel2.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 518, 130, -1));

        btnCancelar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 518, 130, -1));

        btnSalir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 518, 120, -1));

        // Placed at the right end of the date row, at x 620. It forwards both clicks and key
        // presses, so pressing keys while it has focus reaches btnBusMarcKeyPressed.
        btnBusMarc.setText("F4 CALCULAR LIQUIDACION");
        btnBusMarc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMarcActionPerformed(evt);
            }
        });
        btnBusMarc.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusMarcKeyPressed(evt);
            }
        });
        jPanel2.add(btnBusMarc, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 34, 190, -1));

        // A small 30-by-20 button to the right of the ADELANTO header. jButton8 plays the same
        // role beside the DEUDA header.
        jButton5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton5.setText("jButton5");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(965, 444, 30, 20));

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton8.setText("jButton5");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 377, 30, 20));

        // Right-aligned, so the caption ends at x 980, just left of txtTotalCobrar at x 1000.
        jLabel23.setHorizontalAlignment(4);
        jLabel23.setText("TOTAL A COBRAR:");
        jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 518, 360, 30));

        jLabel14.setText("Guaranies");
        jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 106, 60, 20));

        jLabel24.setText("Guaranies");
        jPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 150, 80, 20));

        // Editable and enabled. Focus-lost lets a handler react when the user leaves the field
        // without pressing a key. The 8-, 5- and 2-autos fields are set up the same way.
        txt12autos.setEditable(true);
        txt12autos.setHorizontalAlignment(0);
        txt12autos.setText("0,00");
        txt12autos.setEnabled(true);
        txt12autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt12autosFocusLost(evt);
            }
        });
        txt12autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt12autosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt12autosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt12autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt12autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 150, 120, -1));

        txtTotalComisionDolar.setEditable(false);
        txtTotalComisionDolar.setHorizontalAlignment(0);
        txtTotalComisionDolar.setText("0,00");
        jPanel2.add(txtTotalComisionDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 106, 120, -1));

        // Goal rows stack in 20-pixel steps: caption at x 620, amount at 680, currency label at
        // 810.
        jLabel26.setText("12 autos:");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 150, 60, 20));

        jLabel27.setText("8 autos:");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 170, 60, 20));

        txt8autos.setEditable(true);
        txt8autos.setHorizontalAlignment(0);
        txt8autos.setText("0,00");
        txt8autos.setEnabled(true);
        txt8autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt8autosFocusLost(evt);
            }
        });
        txt8autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt8autosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt8autosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt8autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt8autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 170, 120, -1));

        jLabel28.setText("Guaranies");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 170, 80, 20));

        jLabel29.setText("5 autos:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 190, 60, 20));

        txt5autos.setEditable(true);
        txt5autos.setHorizontalAlignment(0);
        txt5autos.setText("0,00");
        txt5autos.setEnabled(true);
        txt5autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt5autosFocusLost(evt);
            }
        });
        txt5autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt5autosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt5autosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt5autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt5autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 190, 120, -1));

        jLabel30.setText("Guaranies");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 190, 80, 20));

        jLabel31.setText("2 autos:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 210, 60, 20));

        txt2autos.setEditable(true);
        txt2autos.setHorizontalAlignment(0);
        txt2autos.setText("0,00");
        txt2autos.setEnabled(true);
        txt2autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt2autosFocusLost(evt);
            }
        });
        txt2autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt2autosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt2autosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt2autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt2autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 206, 120, -1));

        jLabel32.setText("Guaranies");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 210, 80, 20));

        // Section headers on the right are labels with etched borders at x 620, each 350 wide.
        // From top to bottom they are commission at y 85, goals at 132, salary at 261, other
        // income at 305 and discount at 333. Debt and advance headers are narrower at 330.
        jLabel33.setText("SUELDO");
        jLabel33.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 261, 350, -1));

        // The headers are followed by their currency captions, one for each entry field.
        jLabel34.setText("Dolares");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 106, 40, 20));

        jLabel35.setText("TOTAL COMISION VENTAS");
        jLabel35.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 85, 350, -1));

        jLabel36.setText("METAS");
        jLabel36.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 132, 350, -1));

        // The right-hand totals column sits at x 1000, 180 wide and right-aligned. Income-side
        // totals such as salary, commission, goals and other income are green (0,153,0), and
        // deductions are red.
        txtTotalSueldo.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalSueldo.setHorizontalAlignment(4);
        txtTotalSueldo.setText("0,00");
        txtTotalSueldo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalSueldoFocusLost(evt);
            }
        });
        txtTotalSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 261, 180, -1));

        txtTotalComision.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalComision.setHorizontalAlignment(4);
        txtTotalComision.setText("0,00");
        txtTotalComision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalComisionFocusLost(evt);
            }
        });
        txtTotalComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 97, 180, -1));

        txtTotalMetas.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalMetas.setHorizontalAlignment(4);
        txtTotalMetas.setText("0,00");
        txtTotalMetas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalMetasFocusLost(evt);
            }
        });
        txtTotalMetas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalMetas, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 147, 180, -1));

        jLabel37.setText("DEUDA CON LA EMPRESA");
        jLabel37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 377, 330, -1));

        // Debt, advance and discount totals are red, with 255,0,0 here and 204,0,0 for discount.
        // They stay editable because setEditable is never set to false.
        txtTotalDeuda.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalDeuda.setHorizontalAlignment(4);
        txtTotalDeuda.setText("0,00");
        txtTotalDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalDeudaFocusLost(evt);
            }
        });
        txtTotalDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 377, 180, -1));

        jLabel38.setText("Moneda");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 279, 80, 20));

        jLabel39.setText("ADELANTO");
        jLabel39.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(635, 444, 330, -1));

        // Besides focus and key events, txtTotalAdelanto has an ActionListener, which a JTextField
        // fires when Enter is pressed inside it.
        txtTotalAdelanto.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalAdelanto.setHorizontalAlignment(4);
        txtTotalAdelanto.setText("0,00");
        txtTotalAdelanto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalAdelantoFocusLost(evt);
            }
        });
        txtTotalAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalAdelantoActionPerformed(evt);
            }
        });
        txtTotalAdelanto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(1015, 444, 180, -1));

        txtAdelantoGuarani.setEditable(true);
        txtAdelantoGuarani.setHorizontalAlignment(0);
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoGuarani.setEnabled(true);
        txtAdelantoGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyTyped(evt);
            }
        });
        jPanel2.add(txtAdelantoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(635, 462, 140, -1));

        jLabel15.setText("Guaranies");
        jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(785, 462, 80, 20));

        jLabel40.setText("Dolares");
        jPanel2.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 488, 80, 20));

        // Font style 0 is plain, at 10 points. Changing the selection from index 0 to 1 fires
        // itemStateChanged twice: DESELECTED for "1 - GUARANIES", then SELECTED for "2 -
        // DOLARES". actionPerformed follows, so each handler must tolerate running on each of
        // these events.
        cmbMonedaDeuda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMonedaDeuda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
        cmbMonedaDeuda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaDeudaItemStateChanged(evt);
            }
        });
        // Focus, mouse-click, mouse-enter, mouse-press and key events are all forwarded too. One
        // user gesture can reach several handlers, in the order Swing delivers them.
        cmbMonedaDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaDeudaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaDeudaFocusLost(evt);
            }
        });
        cmbMonedaDeuda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMousePressed(evt);
            }
        });
        cmbMonedaDeuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaDeudaActionPerformed(evt);
            }
        });
        cmbMonedaDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaDeudaKeyPressed(evt);
            }
        });
        // Placed to the right of txtDeuda at y 415, with jCheckBox2 further right on the same row.
        jPanel2.add(cmbMonedaDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(785, 415, 140, 20));

        // The Desde caption sits between txtUltLiquidacion, which ends at x 270, and txtDesde at x
        // 320.
        jLabel11.setText("Desde");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 35, 40, 20));

        // Disabled, so it cannot take focus or edits. Its disabled text color is set to black, so
        // its value still reads like normal text instead of greyed out.
        txtTotalVenta.setHorizontalAlignment(4);
        txtTotalVenta.setText("0");
        txtTotalVenta.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta.setEnabled(false);
        jPanel2.add(txtTotalVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 279, 110, -1));

        // The exchange-rate row across the top right: sell rate in txtDolarVenta at x 803, buy
        // rate in txtDolarCompra at x 993.
        jLabel13.setText("COTIZACIÓN:  DOLAR -> VENTA:");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(613, 10, 190, 20));

        // Both rates start at "0,00". Any conversion that divides by a rate must handle this zero
        // starting value until the user enters one.
        txtDolarVenta.setText("0,00");
        txtDolarVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyTyped(evt);
            }
        });
        jPanel2.add(txtDolarVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(803, 10, 120, -1));

        jLabel20.setText("COMPRA:");
        jPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(933, 10, 60, 20));

        // The buy-rate field forwards only released and typed keys, so there is no keyPressed
        // handler for it.
        txtDolarCompra.setText("0,00");
        txtDolarCompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDolarCompraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDolarCompraKeyTyped(evt);
            }
        });
        jPanel2.add(txtDolarCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(993, 10, 120, -1));

        // The same two-entry currency model as cmbMonedaDeuda, with the same double-space item
        // text and the same sequence of item and action events on a change.
        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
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
        cmbMoneda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaMousePressed(evt);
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
        // Placed above the totals column at x 1000, y 49, so the chosen currency reads as applying
        // to the totals below it.
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 49, 146, 30));

        // The other-income header sits at y 305, with its total in txtTotalOtroingreso at the same
        // height in the right-hand column.
        jLabel41.setText("OTRO INGRESO");
        jLabel41.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 305, 350, -1));

        txtTotalOtroingreso.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalOtroingreso.setHorizontalAlignment(4);
        txtTotalOtroingreso.setText("0,00");
        txtTotalOtroingreso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalOtroingresoFocusLost(evt);
            }
        });
        txtTotalOtroingreso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalOtroingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 305, 180, -1));

        // A red caption spanning the table width. It names F1 as marking all commissions and F2 as
        // unmarking them, behaviour left to the table's key handler.
        jLabel12.setForeground(new java.awt.Color(255, 51, 51));
        jLabel12.setText("F1 MARCA TODAS LAS COMISIONES   -- F2 DESMARCAR TODAS LAS COMISIONES");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 261, 600, -1));

        jLabel42.setText("DESCUENTO");
        jLabel42.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 333, 350, -1));

        // The discount total, in dark red, sits at x 1000, level with the DESCUENTO header.
        txtDescuento.setForeground(new java.awt.Color(204, 0, 0));
        txtDescuento.setHorizontalAlignment(4);
        txtDescuento.setText("0,00");
        txtDescuento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDescuentoFocusLost(evt);
            }
        });
        txtDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 331, 180, -1));

        // Discount entry in guaraníes at x 620, 100 wide, with the dollar entry at x 780, 90 wide,
        // on the same row at y 351.
        txtDescuentoGuarani.setEditable(true);
        txtDescuentoGuarani.setHorizontalAlignment(0);
        txtDescuentoGuarani.setText("0,00");
        txtDescuentoGuarani.setEnabled(true);
        txtDescuentoGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuentoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 351, 100, -1));

        jLabel25.setText("Guaranies");
        jPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 351, 50, 20));

        jLabel43.setText("Dolares");
        jPanel2.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 351, 80, 20));

        txtDescuentoDolar.setEditable(true);
        txtDescuentoDolar.setHorizontalAlignment(0);
        txtDescuentoDolar.setText("0,00");
        txtDescuentoDolar.setEnabled(true);
        txtDescuentoDolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuentoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 351, 90, -1));

        jButton7.setText("VER COMISIONES PAGADAS");
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 488, 190, 30));

        jCheckBox2.setText("DAUDA NO SUME PARA GASTOS");
        jPanel2.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(935, 415, 260, -1));

        // Same four-row null model as tabla. Only keyPressed is forwarded, so it cannot receive
        // mouse handling from this class.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tabla1);

        // 590 by 100 at y 315, under the instruction caption and above the row of four small count
        // fields.
        jPanel2.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 315, 590, 100));

        // Four small disabled fields at y 420, each starting at "0" with black disabled text.
        // Their captions are REC. IMP., Recupe., Usado. and Total.
        txtTotalVenta1.setHorizontalAlignment(4);
        txtTotalVenta1.setText("0");
        txtTotalVenta1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta1.setEnabled(false);
        jPanel2.add(txtTotalVenta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 420, 48, 25));

        jLabel44.setText("REC. IMP.:");
        jPanel2.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 420, 70, 20));

        jLabel49.setText("Recupe.:");
        jPanel2.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 420, 60, 25));

        txtTotalVenta2.setHorizontalAlignment(4);
        txtTotalVenta2.setText("0");
        txtTotalVenta2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta2.setEnabled(false);
        jPanel2.add(txtTotalVenta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 420, 48, 25));

        jLabel50.setText("Usado.:");
        jPanel2.add(jLabel50, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 420, 50, 25));

        txtTotalVenta3.setHorizontalAlignment(4);
        txtTotalVenta3.setText("0");
        txtTotalVenta3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta3.setEnabled(false);
        jPanel2.add(txtTotalVenta3, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 420, 48, 25));

        jLabel51.setText("Total:");
        jPanel2.add(jLabel51, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 420, 64, 25));

        txtTotalVenta4.setHorizontalAlignment(4);
        txtTotalVenta4.setText("0");
        txtTotalVenta4.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta4.setEnabled(false);
        jPanel2.add(txtTotalVenta4, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 420, 50, 25));

        // Added first, so the entry screen is tab index 0 and is the one shown when the dialog
        // opens.
        jTabbedPane1.addTab("LIQUIDACION DE EMPLEADOS", jPanel2);

        // The second tab also uses AbsoluteLayout. Its filters run along the top and its list
        // table sits below them.
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // tabla2 has no listeners of its own. Selections in it are only read when another
        // control's handler, such as jButton9's, queries the table.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane2.setViewportView(tabla2);

        // 1090 by 300 at y 110. This leaves a strip on the right, at x 1110, for jButton9.
        jPanel5.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 1090, 300));

        jLabel19.setText("Hasta");
        jPanel5.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, -1, -1));

        jLabel18.setText("Desde");
        jPanel5.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));
        }catch (Exception e){}
        // Start and end date fields for the list filter, each forwarding keyPressed to its own
        // handler.
        txtDesde1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesde1KeyPressed(evt);
            }
        });
        jPanel5.add(txtDesde1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, 110, -1));

        txtHasta1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHasta1KeyPressed(evt);
            }
        });
        jPanel5.add(txtHasta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 30, 120, -1));

        // getResource looks up the path from the classpath root because it starts with a slash.
        // The image must be on the classpath, since ImageIcon throws NullPointerException on a
        // null URL, and this line is outside every try.
        btnBusLiquidacion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBusLiquidacion.setText("BUSCAR");
        btnBusLiquidacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusLiquidacionActionPerformed(evt);
            }
        });
        btnBusLiquidacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusLiquidacionKeyPressed(evt);
            }
        });
        // Placed at the right end of the filter row, 159 by 50, so it spans both the date row and
        // the seller row.
        jPanel5.add(btnBusLiquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 30, 159, 50));

        jLabel45.setText("FILTRO FECHA DE LIQUIDACION DE SALARIO");
        jPanel5.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 320, -1));

        // Bold caption (style 1) directly left of cmbDeposito, which is the company filter on this
        // tab.
        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel46.setText("EMPRESA:");
        jPanel5.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 80, 20));

        // Only key presses are forwarded. Selecting an item with the mouse reaches no handler from
        // this class.
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel5.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 30, 310, 20));

        // The exit and print buttons share the bottom row at y 510, with print at x 880 and exit
        // at x 1040.
        btnSalir1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnSalir1.setText(" SALIR");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        jPanel5.add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 510, 120, -1));

        jButton6.setText("IMPRIMIR");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 510, 140, -1));

        // Totals in guaraníes and dollars, both disabled with black disabled text, so they read
        // like normal text but cannot be edited.
        txtTotalGs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalGs.setEnabled(false);
        jPanel5.add(txtTotalGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(979, 420, 190, 30));

        jLabel47.setText("TOTAL GS:");
        jPanel5.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 420, 70, 30));

        txtTotalUS.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalUS.setEnabled(false);
        jPanel5.add(txtTotalUS, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 460, 190, 30));

        jLabel48.setText("TOTAL US:");
        jPanel5.add(jLabel48, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 460, 70, 30));

        // Seller code for the list filter. pasarCodigo writes it from outside, and focus and key
        // events are forwarded here as well.
        txtCodVendedor.setHorizontalAlignment(0);
        txtCodVendedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodVendedorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodVendedorFocusLost(evt);
            }
        });
        txtCodVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyTyped(evt);
            }
        });
        jPanel5.add(txtCodVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 120, -1));

        // Same F6 label as the first tab's btnBuscar, but wired to its own handlers.
        btnBuscar1.setText("F6 BUSCAR");
        btnBuscar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscar1ActionPerformed(evt);
            }
        });
        btnBuscar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscar1KeyPressed(evt);
            }
        });
        jPanel5.add(btnBuscar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(217, 60, 100, -1));

        // Read-only and filled by pasarCodigo along with the code field.
        txtVendedor.setEditable(false);
        jPanel5.add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, 400, -1));

        jCheckBox1.setText("Vendedor");
        jPanel5.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 80, -1));

        // 40 pixels tall, beside the top of the list table at x 1110.
        jButton9.setText("ANULAR");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 110, -1, 40));

        // Added second, so it is tab index 1.
        jTabbedPane1.addTab("LISTA LIQUIDACIONES", jPanel5);

        // The tab pane fills jPanel1 at a fixed 1200 by 600 from the top-left corner.
        jPanel1.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1200, 600));

        // The content pane uses GroupLayout around jPanel1 only. jPanel1 is held at its preferred
        // width, and a gap that can grow past 19 takes up any remaining width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 19, Short.MAX_VALUE))
        );
        // Vertically, jPanel1 is trailing-aligned with a preferred height of 610 and may stretch
        // without limit.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
        );

        // The dialog is sized directly to 1235 by 649 instead of being packed. This fixes the
        // window size regardless of each component's preferred size.
        setSize(new java.awt.Dimension(1235, 649));
        // A null argument centers the dialog on the screen. It has to follow setSize, because
        // centering uses the window's current size.
        setLocationRelativeTo(null);
    }
}
