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
import Model.EmpleadoVO;
import Util.TableModel;
import Util.utGen;
import View.FormConempleado;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import javax.swing.JOptionPane;
import jdbc.DB;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagocomision;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.GastoVO;
import Model.PagocomisionVO;
import Model.PanControlVO;
import Util.DialogoAviso;
import Util.reportCobrador;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.replistadelanto;
import Util.reportDetalleVenta;
import Util.reportliscobranzas;
import View.FormCobroCred;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import Controler.DAOLiquidaciones;
import Model.LiquidacionVO;
import Util.reportLiquidacion;
import View.FormMotAnulacion;
import jdbc.Conexion;
import Controler.DAOEmpleado;
import Controler.DAOBorrarliquidacion;
import Controler.DAOInteres;
import Controler.DAOMarcacion;
import Model.BorrarliquidacionVO;
import Model.InteresVO;
import Model.MarcacionesVO;
import Model.PagoventaVO;
import Util.FormCargando;
import Util.RenderLiqmarcacion;
import java.text.DateFormat;
import java.util.Date;
import Controler.DAOVenta;
import Controler.DAOAdelanto;
import Controler.DAOPagoventa;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.AdelantoVO;
import Model.ClienteVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import jdbc.DB2;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOInideucliente;
import Model.DepositoVO;
import Model.InideuclienteVO;
import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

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
    /**
     * These static widgets are shared by every instance and by the static helpers, so the dialog's
     * constructor or layout code must assign them before any helper is called.
     */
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
    /**
     * Its text decides the currency txtSueldo is read in: "GUARANIES" takes one path in
     * totalTotal, any other text takes the other.
     */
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
    /**
     * Holds the liquidations; column 0 must contain the liquidation number, because the handlers
     * concatenate it into SQL or parse it as an int.
     */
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
    /**
     * The searches read this text directly through Integer.parseInt, so it must hold digits only
     * when the search button is pressed.
     */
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
    /**
     * The upper bound of the range, included in every BETWEEN comparison.
     */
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
            // txtDesde, txtHasta and txtUltLiquidacion each get their own formatter with this
            // mask.
            txtDesde = new javax.swing.JFormattedTextField(mascara);
        jLabel7 = new javax.swing.JLabel();
        txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        // The middle try opens here. Braces pair with the nearest open try, so this one stays open
        // until the catch placed just before txtUltLiquidacion's configuration. It covers the
        // whole construction pass for the remaining first-tab components.
        try{
        txtUltLiquidacion = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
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
        txtHasta1 = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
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
        txtCantdias.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        // The feriado and overtime fields are centered and not editable. Their values can only
        // be written by code.
        txtTotferiado.setEditable(false);
        txtTotferiado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel4.setText("TOT. HORAS EXTRAS");

        txtTothextra.setEditable(false);
        txtTothextra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel5.setText("MONTO POR FERIADO");

        txtMonferiado.setEditable(false);
        txtMonferiado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel8.setText("MONTO HRS. EXTRAS");

        txtMonextra.setEditable(false);
        txtMonextra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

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
        txtComixUtilidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel16.setText("TOTAL COMISION COBROS");

        txtComiCobros.setEditable(false);
        txtComiCobros.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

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
        txtComiVentas.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel10.setText("TOTAL COMISION");

        txtTotcomision.setEditable(false);
        txtTotcomision.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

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
        txtOtrosdescuentos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel22.setText("DESCUENTO POR ATRASOS");

        txtDescuentoxatraso.setEditable(false);
        txtDescuentoxatraso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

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
        txtCodemp.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtUltLiquidacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUltLiquidacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUltLiquidacionKeyPressed(evt);
            }
        });
        jPanel2.add(txtUltLiquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 35, 140, -1));

        jLabel2.setText("NRO. LIQ.");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 62, -1, -1));

        txtNumliquidacion.setEditable(false);
        txtNumliquidacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtNumliquidacion.setText("0");
        jPanel2.add(txtNumliquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(677, 62, 130, -1));

        // The commission totals are shown twice, in guaraníes at x 620 and in dollars at x 810,
        // each read-only and starting at "0,00".
        txtTotalComisionGuarani.setEditable(false);
        txtTotalComisionGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotalComisionGuarani.setText("0,00");
        jPanel2.add(txtTotalComisionGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 107, 120, -1));

        // Editable salary field starting at "0,00". AWT delivers keyPressed, then keyTyped, then
        // keyReleased. Only keyReleased sees the document with the new character in it, so a
        // handler that recalculates from the field's text must run at that point.
        txtSueldo.setEditable(true);
        txtSueldo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtDeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtAdelantoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        // Font style 1 is bold, and the right alignment lines the amount up on
        // its right edge with the totals column above it.
        txtTotalCobrar.setEditable(false);
        txtTotalCobrar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtTotalCobrar.setForeground(new java.awt.Color(0, 102, 0));
        txtTotalCobrar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel23.setText("TOTAL A COBRAR:");
        jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 518, 360, 30));

        jLabel14.setText("Guaranies");
        jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 106, 60, 20));

        jLabel24.setText("Guaranies");
        jPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 150, 80, 20));

        // Editable and enabled. Focus-lost lets a handler react when the user leaves the field
        // without pressing a key. The 8-, 5- and 2-autos fields are set up the same way.
        txt12autos.setEditable(true);
        txt12autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtTotalComisionDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotalComisionDolar.setText("0,00");
        jPanel2.add(txtTotalComisionDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 106, 120, -1));

        // Goal rows stack in 20-pixel steps: caption at x 620, amount at 680, currency label at
        // 810.
        jLabel26.setText("12 autos:");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 150, 60, 20));

        jLabel27.setText("8 autos:");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 170, 60, 20));

        txt8autos.setEditable(true);
        txt8autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txt5autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txt2autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtTotalSueldo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtTotalComision.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtTotalMetas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtTotalDeuda.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtTotalAdelanto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtAdelantoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtTotalVenta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtTotalOtroingreso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtDescuento.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtDescuentoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtDescuentoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        txtTotalVenta1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalVenta1.setText("0");
        txtTotalVenta1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta1.setEnabled(false);
        jPanel2.add(txtTotalVenta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 420, 48, 25));

        jLabel44.setText("REC. IMP.:");
        jPanel2.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 420, 70, 20));

        jLabel49.setText("Recupe.:");
        jPanel2.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 420, 60, 25));

        txtTotalVenta2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalVenta2.setText("0");
        txtTotalVenta2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta2.setEnabled(false);
        jPanel2.add(txtTotalVenta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 420, 48, 25));

        jLabel50.setText("Usado.:");
        jPanel2.add(jLabel50, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 420, 50, 25));

        txtTotalVenta3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalVenta3.setText("0");
        txtTotalVenta3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta3.setEnabled(false);
        jPanel2.add(txtTotalVenta3, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 420, 48, 25));

        jLabel51.setText("Total:");
        jPanel2.add(jLabel51, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 420, 64, 25));

        txtTotalVenta4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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
        txtCodVendedor.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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


    /**
     * Being static, this one model is shared by every instance of the dialog. buscarComision fills
     * it with 18-value rows whose last value is a Boolean.
     */
    public static TableModel modeloComision = new TableModel();
    /**
     * Also shared across instances; buscarVentas fills it with five-value rows (sale number, date,
     * chassis, detail, vehicle type).
     */
    public static TableModel modeloComision1 = new TableModel();
    
    /**
     * Shared helper: ut.cambDecimal turns each amount into the text placed in table cells and
     * fields, and ut.soloEnteros receives every key typed in the code field.
     */
    public static utGen ut = new utGen();
    /**
     * The current employee. btnBusMarc checks it is non-null with a code above 0, but
     * buscarAdelanto calls emp.getCodigo() with no check, so it must only run after emp is set.
     */
    public static EmpleadoVO emp;
    
    /**
     * Selecting the whole text on focus means the next digits typed replace the old code instead
     * of being appended to it.
     */
    private void txtCodempFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodempFocusGained
        txtCodemp.selectAll();
    }//GEN-LAST:event_txtCodempFocusGained

    /**
     * An empty field is reset to "0" so that later Integer.parseInt calls on this text get a
     * number and not an empty string.
     */
    private void txtCodempFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodempFocusLost
        if (txtCodemp.getText().length()==0)
            txtCodemp.setText("0");
    }//GEN-LAST:event_txtCodempFocusLost

    /**
     * On Enter with a positive code, inicializar2 runs first, then busEmpleado does the lookup,
     * and the user is warned if isEmpleado reports no match.
     */
    private void txtCodempKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodempKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            // The && short-circuits, so parseInt is never reached for empty text. Non-digit text
            // is not checked here, so the key filter in txtCodempKeyTyped is what keeps this parse
            // working.
            if (txtCodemp.getText().length()>0&&Integer.parseInt(txtCodemp.getText())>0){
                inicializar2();
                busEmpleado(Integer.parseInt(txtCodemp.getText()));
                // isEmpleado is read only after busEmpleado, so the order of these two calls
                // matters.
                if (!isEmpleado()){
                    JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                    txtCodemp.selectAll();
                }         
            }        
        }
       // botonGen receives every key press, not only Enter, so any shared key handling still runs
       // when no lookup happened.
       botonGen(evt);
        
    }//GEN-LAST:event_txtCodempKeyPressed

    /**
     * Clears the commission table, then reloads it with uncollected commissions for the seller in
     * txtCodemp over the date range, and writes the row count to txtTotalVenta.
     */
    private void buscarComision(){
   	
     // Rows are removed from the last one back to the first, because each removal shifts later
     // rows up. With 3 rows this removes indexes 2, 1 and 0, where a forward loop would skip rows.
     for (int i=modeloComision.getRowCount()-1;i>=0;i--)
			modeloComision.removeRow(i);
        
        // Any failure (a bad date, a non-numeric code, an SQL error) is printed and ends the
        // method. The table has already been cleared by then, and txtTotalVenta keeps its earlier
        // value.
        try {
                // fechaSQL runs before any connection is opened, so an invalid date such as day 32
                // or month 13 throws here and no query is sent.
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
                
                DB.conecta();
                // Only sales that are confirmed, not deleted, not desisted and whose commission is
                // not yet collected (prv_comisioncobrada=0) are kept. prv_fecha is text in
                // dd/MM/yyyy form, so both it and the bounds go through to_timestamp, and BETWEEN
                // includes both end days. Each row's prv_comision lands in only one currency
                // column: code 1 fills comisionguaranies, code 2 fills comisiondolares, and the
                // other column is 0.
                String sql = " SELECT " 
                        + "				  prv_id as nroventa, " 
                        + "				  presupuesto_venta.prv_fecha as fecha, " 
                        + "				  presupuesto_venta.prv_cedula as cedula, " 
                        + "				  clientes.cli_nombre || ' ' || " 
                        + "				  clientes.cli_apelli as cliente, " 
                        + "				  presupuesto_venta.prv_vehiculo as chasis, " 
                        + "				 productos.pro_detalle as detalle, " 
                      
		        + "                                 case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, "                         
                        + "				 presupuesto_venta.prv_total as total," 
                        + "                                presupuesto_venta.prv_entregaminima as entregaminima,	 " 
                        + "				  presupuesto_venta.prv_entregatotal as entregado, " 
                        + "				  presupuesto_venta.prv_vendedor || ' - ' ||   " 
                        + "				 empleado.emp_nombre || ' ' ||  " 
                        + "				 empleado.emp_apelli as vendedor, " 
                        + "				  case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then 'CREDITO CON ENTREGA' end AS formadepago, " 
                        + "				  presupuesto_venta.prv_cantidadcuota as cantidadcuota, " 
                        + "				  presupuesto_venta.prv_saldo as saldo, " 
                        + "				 case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies,  " 
                        + "				  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,  " 
                        
                        + "				    case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA'   " 
                        + "				 when prv_comisionmoneda = 1 then 'GUARANIES' when  " 
                        + "				 prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision " 
                        + "				 FROM ventacab,presupuesto_venta, clientes, empleado, productos " 
                        + "				 WHERE  " 
                        + "				  ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND " 
                        + "				 presupuesto_venta.prv_cedula = clientes.cli_cedula AND " 
                        + "				 presupuesto_venta.prv_vendedor = empleado.emp_nro AND " 
                        + "                                 ventacab.ven_desistioya = 0 AND " 
                        + "				 prv_comisioncobrada=0 and " 
                        + "				 presupuesto_venta.prv_vehiculo = productos.pro_codori AND " 
                        + "				  ventacab.ven_confirmado = 1 AND " 
                        + "				  ventacab.ven_borrado = 0 AND " 
                        + "				  presupuesto_venta.prv_borrado = 0 " 
                
                        + "  			 and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') "
                        + " 			 and to_timestamp('"+hasta+"', 'dd/MM/yyyy') ";
                
                // The seller filter comes from the txtCodemp text, not from emp. Both must name
                // the same employee, or the commissions and the advances (which use emp) will
                // disagree.
                sql += "and prv_vendedor="+Integer.parseInt(txtCodemp.getText().trim());
                
                sql += " order by prv_vendedor ";
                System.out.println(sql);      
                // The results are read back through the shared DB.resultset, so another query
                // started before this loop ends would replace them.
                DB.executeSQLQuery(sql);
                
                double montototalguaranies = 0;
                double montototaldolares = 0;
                int cant=0;
             while(DB.resultset.next()){
                    String    nroventa = DB.resultset.getString("nroventa");
                    String    fecha = DB.resultset.getString("fecha");
                    String    cedula = DB.resultset.getString("cedula");
                    String    cliente = DB.resultset.getString("cliente");
                    String    chasis = DB.resultset.getString("chasis");
                    
                    String    detalle = DB.resultset.getString("detalle");
                    String    moneda = DB.resultset.getString("moneda");
                    
                    // JDBC getDouble returns 0 for SQL NULL, so a missing amount shows as a
                    // formatted zero instead of failing.
                    double    total = DB.resultset.getDouble("total");
                    double    entregaminima = DB.resultset.getDouble("entregaminima");
                    double    entregado = DB.resultset.getDouble("entregado");
                    String    vendedor = DB.resultset.getString("vendedor");
                    
                    String    formadepago = DB.resultset.getString("formadepago");
                    String    cantidadcuota = DB.resultset.getString("cantidadcuota");
                    double    saldo = DB.resultset.getDouble("saldo");
                    double    comisionguaranies = DB.resultset.getDouble("comisionguaranies");
                    double    comisiondolares = DB.resultset.getDouble("comisiondolares");
                    String    monedacomision = DB.resultset.getString("monedacomision");
                
                        // Each row adds to only one of the two sums, because the query already set
                        // the other currency's commission to 0.
                        montototalguaranies = montototalguaranies + comisionguaranies;
                        montototaldolares = montototaldolares + comisiondolares;
                        
               // The value order must match the column order of modeloComision. Amounts go in as
               // cambDecimal text rather than numbers, and the final false fills the Boolean
               // column.
               Object dat[]={nroventa, fecha, cedula, cliente, chasis, detalle, moneda, ut.cambDecimal(total), ut.cambDecimal(entregaminima),
                             ut.cambDecimal(entregado), vendedor, formadepago, cantidadcuota, ut.cambDecimal(saldo), ut.cambDecimal(comisionguaranies),
                             ut.cambDecimal(comisiondolares), monedacomision,  false};
               
                    modeloComision.addRow(dat);
                    cant++;
                }              
             
                DB.desconecta(); 
                
                // The count shown is the number of rows loaded, not an amount.
                txtTotalVenta.setText(cant+"");
    
        }
        catch(Exception e){
                e.printStackTrace();
        }


}
    
    
    /**
     * Clears and reloads the sales table for the same seller and date range. Unlike
     * buscarComision, it does not filter on prv_comisioncobrada, so sales whose commission was
     * already collected are listed too. It then counts the rows by vehicle type.
     */
    private void buscarVentas(){
   	
     // Same backward removal as in buscarComision, so no row is skipped when indexes shift.
     for (int i=modeloComision1.getRowCount()-1;i>=0;i--)
			modeloComision1.removeRow(i);
        
        try {
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
                
                DB.conecta();
                // The vehiculo outer join is on ve_detprod = pro_codori. If a product matches
                // several vehiculo rows, the sale appears once per vehicle. The CASE takes the
                // first branch that matches: ve_recienimportado=1 with ve_recuperado=0 gives
                // USADO, not RECUPERADO. When no branch matches, tipovehi is NULL.
                String sql = " SELECT " 
                        + "				  prv_id as nroventa, " 
                        + "				  presupuesto_venta.prv_fecha as fecha, " 
                        + "				  presupuesto_venta.prv_cedula as cedula, " 
                        + "				  clientes.cli_nombre || ' ' || " 
                        + "				  clientes.cli_apelli as cliente, " 
                        + "				  presupuesto_venta.prv_vehiculo as chasis, " 
                        + "				 productos.pro_detalle as detalle, " 
                      
		        + "                                 case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, "                         
                        + "				 presupuesto_venta.prv_total as total," 
                        + "                                presupuesto_venta.prv_entregaminima as entregaminima,	 " 
                        + "				  presupuesto_venta.prv_entregatotal as entregado, " 
                        + "				  presupuesto_venta.prv_vendedor || ' - ' ||   " 
                        + "				 empleado.emp_nombre || ' ' ||  " 
                        + "				 empleado.emp_apelli as vendedor, " 
                        + "				  case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then 'CREDITO CON ENTREGA' end AS formadepago, " 
                        + "				  presupuesto_venta.prv_cantidadcuota as cantidadcuota, " 
                        + "				  presupuesto_venta.prv_saldo as saldo, " 
                        + "				 case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies,  " 
                        + "				  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,  " 
                        
                        + "				    case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA'   " 
                        + "				 when prv_comisionmoneda = 1 then 'GUARANIES' when  " 
                        + "				 prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision, " 
                        + "				 CASE WHEN ve_recienimportado=0 THEN 'RECIEN IMPORTADO' WHEN ve_recienimportado=1 THEN 'USADO' WHEN (ve_recienimportado=2 or ve_recuperado = 0) THEN 'RECUPERADO' end as tipovehi"
                        
                        + "				 FROM ventacab,presupuesto_venta, clientes, empleado, productos full outer join vehiculo on ve_detprod = pro_codori " 
                        + "				 WHERE  " 
                        + "				  ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND " 
                        + "				 presupuesto_venta.prv_cedula = clientes.cli_cedula AND " 
                        + "				 presupuesto_venta.prv_vendedor = empleado.emp_nro AND " 
                        + "				 presupuesto_venta.prv_vehiculo = productos.pro_codori AND " 
                        + "				  ventacab.ven_confirmado = 1 AND " 
                        + "				  ventacab.ven_borrado = 0 AND " 
                        + "				  presupuesto_venta.prv_borrado = 0 AND " 
                        + "                                 ventacab.ven_desistioya = 0 " 
                
                        + "  			 and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') "
                        + " 			 and to_timestamp('"+hasta+"', 'dd/MM/yyyy') ";
                
                // The seller filter again comes from txtCodemp, so the same parse rules and the
                // same need to match emp apply here.
                sql += "and prv_vendedor="+Integer.parseInt(txtCodemp.getText().trim());
                
                sql += " order by prv_vendedor ";
                System.out.println(sql);      
                DB.executeSQLQuery(sql);
                
                double montototalguaranies = 0;
                double montototaldolares = 0;
                int cant=0;
                // a, b and c count RECIEN IMPORTADO, USADO and RECUPERADO rows in that order, and
                // they feed txtTotalVenta1 to txtTotalVenta3.
                int a = 0, b = 0, c = 0;
                
             while(DB.resultset.next()){
                    String    nroventa = DB.resultset.getString("nroventa");
                    String    fecha = DB.resultset.getString("fecha");
                    String    chasis = DB.resultset.getString("chasis");
                    
                    String    detalle = DB.resultset.getString("detalle");
                    String    tipo    = DB.resultset.getString("tipovehi");
                    
                    // Only five columns are copied, in the order modeloComision1 expects. The
                    // other selected columns are not read.
                    Object dat[]={nroventa, fecha, chasis, detalle, tipo};
               
                    modeloComision1.addRow(dat);
                    
                    // tipo is null when the product has no matching vehicle row
                    if("RECIEN IMPORTADO".equals(tipo)) a++;
                    // Calling equals on the literal means a null tipo simply fails each test
                    // instead of throwing a NullPointerException.
                    if("USADO".equals(tipo)) b++;
                    if("RECUPERADO".equals(tipo)) c++;
                    
                    // cant counts every row, so it can be larger than a+b+c. Five rows typed
                    // RECIEN IMPORTADO, USADO, USADO, null and RECUPERADO give 1, 2, 1 and a total
                    // of 5.
                    cant++;
                }              
             
                DB.desconecta(); 
                
                // The three type counts and the overall row count go to four separate fields. On
                // an exception, all four keep their earlier values.
                txtTotalVenta1.setText(a+"");
                txtTotalVenta2.setText(b+"");
                txtTotalVenta3.setText(c+"");
                txtTotalVenta4.setText(cant+"");
    
        }
        catch(Exception e){
                e.printStackTrace();
        }


}
    
    /**
     * A strict parse followed by a format gives back canonical dd/MM/yyyy text. A single-digit day
     * or month gains a leading zero, surrounding spaces are trimmed, and a day 32 or month 13
     * throws ParseException instead of rolling into the next month. It is static so that
     * buscarAdelanto can call it.
     */
    private static String fechaSQL(String texto) throws ParseException {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        return formato.format(formato.parse(texto.trim()));
    }

    /**
     * Every typed key goes through ut.soloEnteros before it reaches the code field.
     */
    private void txtCodempKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodempKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCodempKeyTyped

    /**
     * Opens FormConempleado with this dialog passed as its owner argument. That form is the other
     * way to choose an employee besides typing a code.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        FormConempleado form = new FormConempleado(this,true);
        form.setVisible(true);
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    /**
     * Enter moves focus from the from-date to the to-date, and botonGen still sees the key.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDesdeKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDesdeKeyPressed

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHastaKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            
            // Enter on the to-date moves focus to btnBusMarc. The keyboard path is code, Enter,
            // from-date, Enter, to-date, Enter, then the search button.
            btnBusMarc.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtHastaKeyPressed

    private void txtUltLiquidacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtUltLiquidacionKeyPressed
    }//GEN-LAST:event_txtUltLiquidacionKeyPressed

    /**
     * dispose releases the window, but the static fields (emp, the table models, the totals)
     * belong to the class and keep their values.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Runs the attendance load before `calLiquidacion`, which gets the code of the static `emp`
     * that `busEmpleado` set. `emp` must therefore hold a found employee before the thread starts.
     */
    Thread th = new Thread(){
            // Runs busMarcacion, then calLiquidacion with the current employee's code, and hides
            // proc once both end, even by an exception. emp must be non-null before run starts.
            public void run(){
                try {
                    busMarcacion();
                    calLiquidacion(emp.getCodigo());
                } finally {
                    proc.setVisible(false);
                }
            }
        };
    /**
     * Does nothing unless an employee with a positive code is set. It then runs every search over
     * one date range and enables btnLiquidar only after they all finish.
     */
    private void btnBusMarcActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBusMarcActionPerformed
        if (emp!=null && emp.getCodigo()>0){
           // The dates are locked before the searches so that every query, and whatever follows,
           // uses the same range. Nothing in this handler unlocks them again.
           txtDesde.setEditable(false);
           txtHasta.setEditable(false);
           SwingUtilities.invokeLater(new Thread(th)::start);
           proc.setVisible(true);
           buscarComision();
           buscarVentas();
           buscarPrestamo();
           buscarAdelanto();
           buscarDescuento();
           // totalTotal is called last, after every search has written its fields.
           totalTotal();
           btnLiquidar.setEnabled(true);
        }
    }//GEN-LAST:event_btnBusMarcActionPerformed

    /**
     * Plain-number copies of the two advance sums, updated together with txtAdelantoDolar and
     * txtAdelantoGuarani.
     */
    public static double montodolaradelanto = 0;
    public static double montoguaraniadelanto = 0;
    
    /**
     * Two independent blocks sum the employee's advances over the date range: dollars
     * (ad_moneda=2) first, then guaraníes (ad_moneda=1). Only rows that are not deleted, have
     * ad_tipo=0, are not set up as an account and are not yet settled are counted. Because each
     * block has its own try, a failure in the dollar block still lets the guaraní block run.
     */
    public static void buscarAdelanto(){
        
        try{
        
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
                
                    DB.conecta();
                    // ad_empleado is fixed to one code, so grouping by employee columns returns at
                    // most one row. Two dollar advances of 100 and 50 come back as a single row of
                    // 150.
                    String sql = "select sum(ad_monto) as monto "
                            + " from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                            + " where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                            + " between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "
                            + "  and ad_tipo = 0 "
                            + " and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 "
                            + " group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";
                   DB.executeSQLQuery(sql);
                   double montodolar = 0;                
                   // With no matching advances the query returns no rows, the loop never runs and
                   // the field shows a formatted 0.
                   while(DB.resultset.next()){
                        
                        montodolar = montodolar + DB.resultset.getDouble("monto");  
                        
                   }
                   
                   txtAdelantoDolar.setText(ut.cambDecimal(montodolar));
                   // The static total is assigned only after a successful read. If this block
                   // fails, montodolaradelanto keeps its earlier value while the text field may
                   // still show the old one.
                   montodolaradelanto = montodolar;
        
             } catch(Exception e){
                  e.printStackTrace();
            }
        
        
        try {
                String desde = fechaSQL(txtDesde.getText());
                String hasta = fechaSQL(txtHasta.getText());
             
                    DB.conecta();
                    // The same query as the dollar block, except for ad_moneda = 1.
                    String sql = "select sum(ad_monto) as monto "
                            + " from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                            + " where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                            + " between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "
                            + "  and ad_tipo = 0 "
                            + " and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 "
                            + " group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";
                   DB.executeSQLQuery(sql);
                   double monto = 0;                
                   while(DB.resultset.next()){
                        
                        monto = monto + DB.resultset.getDouble("monto");  
                        
                   }
                   
                   txtAdelantoGuarani.setText(ut.cambDecimal(monto));
                   // As with the dollar total, a failure leaves montoguaraniadelanto unchanged.
                   montoguaraniadelanto = monto;

           } catch(Exception e){
                    e.printStackTrace();
              }   
        
    }

    /**
     * A per-currency pair in the same style as the advance totals, held at class level.
     */
    public static double montodolardescuento = 0;
    public static double montoguaranidescuento = 0;
    public static JTextField txtTotalSueldo;
    public static JTextField txtTotalUS;
    /**
     * Holds the number of commission rows, not a money amount.
     */
    public static JTextField txtTotalVenta;
    public static JTextField txtTotalVenta1;
    public static JTextField txtTotalVenta2;
    public static JTextField txtTotalVenta3;
    /**
     * Holds the count of all sale rows, including those whose vehicle type is NULL.
     */
    public static JTextField txtTotalVenta4;
    public static JTextField txtTotcomision;
    public static JTextField txtTotferiado;
    public static JTextField txtTothextra;
    public static JFormattedTextField txtUltLiquidacion;

    /**
     * User number forwarded to FormCobroCred.Login when the collection form is opened.
     */
    public static int usuario = 0;
    /**
     * Loaded once during class initialization; its company code chooses which summary layout the
     * reprint handler produces.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    public static void buscarDescuento(){
        try {
            String desde = escaparTexto(txtDesde.getText());
            String hasta = escaparTexto(txtHasta.getText());

            DB.conecta();
            String sql = " SELECT  sum(monto) as guaranies" +
                    " FROM descuentos where estado = 0 and borrado = 0" +
                    " and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')" +
                    " AND   empleado = "+emp.getCodigo()+" and moneda = 1 group by monto ";

            System.out.println(""+sql);
            DB.executeSQLQuery(sql);
            double monto = 0;
            while (DB.resultset.next()) {
                monto += DB.resultset.getDouble("guaranies");
            }
            txtDescuentoGuarani.setText(ut.cambDecimal(monto));
            montoguaranidescuento = monto;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String desde = escaparTexto(txtDesde.getText());
            String hasta = escaparTexto(txtHasta.getText());

            DB.conecta();
            String sql =  " SELECT  sum(monto) as guaranies" +
                    " FROM descuentos where estado = 0 and borrado = 0   " +
                    " and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')" +
                    " AND   empleado = "+emp.getCodigo()+" and moneda = 2 group by monto ";

            DB.executeSQLQuery(sql);
            double montodolar = 0;
            while (DB.resultset.next()) {
                montodolar += DB.resultset.getDouble("guaranies");
            }
            txtDescuentoDolar.setText(ut.cambDecimal(montodolar));
            montodolardescuento = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void buscarPrestamo() {
        double totprestamosdolar = 0;

        try {
            DB.conecta();

            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";

            sql4 += "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('" + escaparTexto(txtHasta.getText()) + "', 'dd/MM/yyyy') and vcta_cliente = '"+escaparTexto(String.valueOf(emp.getNumced()))+"' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                totprestamosdolar += DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
            }

            txtDeuda.setText(ut.cambDecimal(totprestamosdolar));
            if(monedacuota == 1){
                cmbMonedaDeuda.setSelectedIndex(0);
            }else{
                cmbMonedaDeuda.setSelectedIndex(1);
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        }
    }

    private void txtCodempKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar();
    }

    private void btnLiquidarActionPerformed(java.awt.event.ActionEvent evt) {
        insertarDatos();
    }

    public static void insertarDatos() {
        try {
            int cod = Integer.parseInt(txtNumliquidacion.getText());
            int codemp = Integer.parseInt(txtCodemp.getText());
            String desde = txtDesde.getText();
            String hasta = txtHasta.getText();
            String desdeSql = escaparTexto(desde);
            String hastaSql = escaparTexto(hasta);
            int moneda = 0;
            if (cmbMoneda.getSelectedIndex() == 0) {
                moneda = 1;
            } else {
                moneda = 2;
            }
            double comision = ut.cambNumero(txtTotalComision.getText());
            double metastotal = ut.cambNumero(txtTotalMetas.getText());
            double autos12 = ut.cambNumero(txt12autos.getText());
            double autos8 = ut.cambNumero(txt8autos.getText());
            double autos5 = ut.cambNumero(txt5autos.getText());
            double autos2 = ut.cambNumero(txt2autos.getText());
            double sueldo = ut.cambNumero(txtTotalSueldo.getText());
            double otroingreso = ut.cambNumero(txtTotalOtroingreso.getText());
            double deuda = ut.cambNumero(txtTotalDeuda.getText());
            double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
            double descuento = ut.cambNumero(txtDescuento.getText());
            double cobrar = ut.cambNumero(txtTotalCobrar.getText());
            String insert = "INSERT INTO liquidacion_empleado("
                    + "             lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, lie_totalcomisiones, "
                    + "             lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, "
                    + "             lie_sueldo, lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_usuario, "
                    + "             lie_maquina, lie_descuento)"
                    + "     VALUES ("+cod+", "+codemp+", '"+desdeSql+"', '"+hastaSql+"', "+moneda+", "+comision+", "
                    + "             "+metastotal+", "+autos12+", "+autos8+", "+autos5+", "+autos2+", "
                    + "             "+sueldo+", "+otroingreso+", "+deuda+", "+adelanto+", "+cobrar+", "+usuario+", "
                    + "'"+ut.nombrePC()+"', "+descuento+")";
            ut.executeSQL(insert);
            String chasis="";
            for (int i = 0; i < modeloComision.getRowCount(); i++) {
                System.out.println("tabla.getValueAt(i, 17).toString()"+tabla.getValueAt(i, 17).toString());
                if(tabla.getValueAt(i, 17).toString().equals("true")){
                    String cod4 = tabla.getValueAt(i, 0).toString();
                    String sqls = "UPDATE presupuesto_venta SET prv_nroliquidacion="+cod+", prv_comisioncobrada=1 WHERE prv_id=" + cod4;

                    PagocomisionVO pagocomision = new PagocomisionVO();
                    pagocomision.setPagc_chasis(tabla.getValueAt(i, 4).toString().trim());
                    pagocomision.setPagc_fechapago(ut.fechaActual());
                    pagocomision.setPagc_horapago(ut.getHora());
                    pagocomision.setPagc_vendedor(Integer.parseInt(txtCodemp.getText()));

                    String monedas = tabla.getValueAt(i, 16).toString().trim();
                    if (monedas.equals("GUARANIES")) {
                        pagocomision.setPagc_moneda(1);
                        pagocomision.setPagc_monto(ut.cambNumero(tabla.getValueAt(i, 14).toString().trim()));
                    } else {
                        pagocomision.setPagc_moneda(2);
                        pagocomision.setPagc_monto(ut.cambNumero(tabla.getValueAt(i, 15).toString().trim()));
                    }
                    pagocomision.setPagc_maquina(ut.nombrePC());
                    pagocomision.setPagc_usuariopago(usuario);
                    pagocomision.setPagc_nroliquidacion(cod);
                    if(DAOPagocomision.insert(pagocomision)){
                        chasis = chasis+" - "+pagocomision.getPagc_chasis();
                    }
                    ut.executeSQL(sqls);
                }
            }

            if (comision > 0) {
                DAOIngresoEgreso.insertarConFecha("COMISION", cod, "PAGO COMISION DE " + txtNomempleado.getText()+" CHASIS: "+chasis, moneda, 0, comision, usuario, ut.fechaActual());
            }

            if (metastotal > 0) {
                DAOIngresoEgreso.insertarConFecha("META", cod, "PAGO META DE " +txtNomempleado.getText()+" CHASIS: "+chasis, moneda, 0, metastotal, usuario, ut.fechaActual());
            }

            if (otroingreso > 0) {
                DAOIngresoEgreso.insertarConFecha("PLUS", cod, "PAGO OTROS INGRESOS DE " +txtNomempleado.getText() , moneda, 0, otroingreso, usuario, ut.fechaActual());
            }

            if (sueldo > 0) {
                DAOIngresoEgreso.insertarConFecha("SUELDO", cod, "PAGO SUELDO DE " +txtNomempleado.getText() , moneda, 0, sueldo, usuario, ut.fechaActual());
            }

            if (descuento > 0) {
                DAOIngresoEgreso.insertarConFecha("DESCUENTO", cod, "DESCUENTO DE " +txtNomempleado.getText() + " - POR APP", moneda, descuento, 0, usuario, ut.fechaActual());
            }

            if (adelanto > 0) {
                DAOIngresoEgreso.insertarConFecha("DESCUENTO ADELANTO", cod, "DESCUENTO DE ADELANTO DE " +txtNomempleado.getText(), moneda, adelanto, 0, usuario, ut.fechaActual());
            }

            //VE SI INGRESA COMO GASTO LA SUMA DEL COBRAR + DEUDA
            double total = 0;
            if (jCheckBox2.isSelected()) {
                total = ut.cambNumero(txtTotalCobrar.getText());
            } else {
                total = ut.cambNumero(txtTotalCobrar.getText()) + ut.cambNumero(txtTotalDeuda.getText());
            }

            GastoVO gasto = new GastoVO();

            gasto.setCodigo(DAOGasto.ultimoCod() + 1);
            gasto.setCaja(ut.nombrePC());
            gasto.setFecha(ut.fechaActual());
            gasto.setMonto(total);
            System.out.println("usuario "+usuario);
            gasto.setMoneda(moneda);
            gasto.setUsuario(usuario);
            gasto.setFechacarga(ut.fechaActual());
            gasto.setMotivo("LIQUIDACION DE "+txtNomempleado.getText() + " HASTA " + hasta);
            gasto.setG_deposito(conf.getPc_deposito());
            int t_gasto = 1;
            gasto.setG_tipgasto(t_gasto);
            gasto.setValor(total);
            gasto.setIngresarencaja(1);
            gasto.setCodigoliquidacion(cod);


            boolean estado = DAOGasto.altaSinEgreIngLiquida(gasto);
            if (!estado) {
                JOptionPane.showMessageDialog(null, "no graba");
            }

            reportCobrador r = new reportCobrador();
            String datoss[] = {ut.cambDecimal(comision), ut.cambDecimal(metastotal), ut.cambDecimal(sueldo),
                ut.cambDecimal(otroingreso), ut.cambDecimal(deuda), ut.cambDecimal(adelanto), ut.cambDecimal(cobrar), txtNomempleado.getText(), ut.cambDecimal(descuento)};
            r.runReportLIQUIDACION(datoss);

            //SE GUARDA EL ESTADO COMO 1 para marcar los descuentos del periodo como liquidados
            String sqldesc = " update descuentos set estado = 1, liquidacion = "+cod+" where estado = 0 and borrado = 0 " +
                    "   and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')" +
                    " AND   empleado = "+emp.getCodigo()+"";

            ut.executeSQL(sqldesc);

            if (montodolaradelanto > 0) {
                double monto = ut.cambNumero(txtAdelantoDolar.getText());
                //Cuando ya se va a pagar todo el adelanto
                if(montodolaradelanto == monto){
                    String sql = "UPDATE adelanto set ad_liquidado=1, ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                }else{
                    //Cuando no se pagó todo el adelanto
                    String sql = "UPDATE adelanto set ad_liquidado=1 , ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                    double resta = montodolaradelanto-monto;
                    if(resta > 0){
                        DialogoAviso d = new DialogoAviso(null, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO DOLARES");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                            cargarCred(resta, 2, cod);
                        }
                    }

                }
            }

            if (montoguaraniadelanto > 0) {
                double monto = ut.cambNumero(txtAdelantoGuarani.getText());
                if(montoguaraniadelanto == monto){
                    String sql = "UPDATE adelanto set ad_liquidado=1 , ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                }else{
                    String sql = "UPDATE adelanto set ad_liquidado=1 , ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                    double resta = montoguaraniadelanto-monto;
                    if(resta > 0){
                        DialogoAviso d = new DialogoAviso(null, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO GUARANIES");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                            cargarCred(resta, 1, cod);
                        }
                    }
                }
            }



            inicializar();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        reportMarcaciones();
    }

    private void btnBusMarcKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBusMarc.doClick();
        }
    }

    private static String escaparTexto(String texto) {
        return texto == null ? null : texto.replace("'", "''");
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        CotizacionVO cot = DAOCotizacion.consultar();
        txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
        txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtCodemp.requestFocus();
    }


    
     /**
      * Table model and table shared statically with the rest of the dialog;
      * btnVencontado1ActionPerformed reads column 0 of the selected tabla2 row as a settlement
      * number.
      */
     public static TableModel modelo2 = new TableModel();

    /**
     * The handlers declare local variables named list that shadow this field, so none of them read
     * or fill it.
     */
    public static List<String[]> list = new ArrayList<String[]>();

    /**
     * Parses with leniency off, so an impossible date such as day 31 in month 02 throws
     * ParseException instead of rolling into the next month. Re-formatting pads single-digit days
     * and months to two digits. Any exception aborts the calling handler before a query is sent.
     */
    private static String fechaSql(String texto) throws ParseException
    {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        // The input is trimmed first because the text fields may hold surrounding spaces, and the
        // output is always in dd/MM/yyyy to match the pattern passed to to_timestamp in every
        // query.
        return formato.format(formato.parse(texto.trim()));
    }

    /**
     * Reports every unsettled sale line of the employee within the date range, with each item's
     * share of the sale-level discount worked out.
     */
    private void btnTotalVentasActionPerformed(ActionEvent evt) 
    {                                                 
        if (emp != null && emp.getCodigo() > 0)
        {
            List<String[]> lista = new ArrayList<String[]>();
            
            // One VentacabVO per result row, so a sale with three items yields three objects with
            // the same code, each carrying a single detail.
            List<VentacabVO> list = new ArrayList<VentacabVO>();

             try {
                 DB.conecta();
                 // Dates are stored as dd/MM/yyyy text, so both sides go through to_timestamp; a
                 // plain text comparison would order by day before month. Only confirmed,
                 // non-deleted lines of non-deleted sales with ven_liquidacion = 0 for this seller
                 // are returned.
                 String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro " +
                              "inner join productos on det_codprod=pro_codori " +
                              "where to_timestamp(ven_fecha,'dd/MM/yyyy') between " +
                              "to_timestamp('"+fechaSql(txtDesde.getText())+"','dd/MM/yyyy') and to_timestamp('"+fechaSql(txtHasta.getText())+"','dd/MM/yyyy') " +
                              "and det_borrado=0  and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0";
                         DB.executeSQLQuery(sql);

                         while(DB.resultset.next())
                         {
                            VentacabVO ven = new VentacabVO();
                            ven.setTotal(DB.resultset.getDouble("ven_total"));
                            ven.setCodigo(DB.resultset.getInt("ven_nro"));
                            ven.setFecha(DB.resultset.getString("ven_fecha"));
                            ven.setHora(DB.resultset.getString("ven_hora"));
                            ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                            ven.setDetalle(new VentadetVO());
                            ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                            ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                            ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                            ven.getDetalle().setProducto(new ProductosVO());
                            ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                            ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                            ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));

                            list.add(ven);
                         }
                         
                  double utilitario =0D,toti=0D,totc=0D,totv=0D,totuu=0D,totdes=0D;
                  for(VentacabVO ven:list)
                  {
                      double totdesxitem = 0;
                      // share of the sale's global discount that falls on this item
                      double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()))*100D/(ven.getTotal()+ven.getDescuento());
                      // Worked example: ven_total 90 and ven_descuento 10 give a base of 100; two
                      // units at 30 with no item discount are 60, so porcent is 60 and desp is 6.
                      // If the total plus the discount is 0, the double division yields NaN or
                      // Infinity rather than an exception, and that value reaches the report
                      // strings.
                      double desp = (ven.getDescuento()*porcent)/100D;
                      double util =(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()-(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad())-desp;
                      // Per-unit margin before the sale discount is applied: for example, price 30
                      // minus item discount 2 minus cost 20 gives 8.
                      double utiluni =ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
                      
                      // Total discount shown for the line: the item's own discount plus its share
                      // of the sale discount, for example 2 + 6 = 8.
                      totdesxitem = ven.getDetalle().getDescuentoitem()+desp;
                      String[] dat = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(),0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),ut.cambDecimal(ut.aCambio(utiluni,0)),ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp,0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      utilitario+=(ven.getDetalle().getCantidad()*utiluni)-desp;
                      toti+=ven.getDetalle().getCantidad();
                      totc+=(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad());
                      // totv is gross quantity times price with no discount deducted; the header
                      // total below subtracts the sale discounts afterwards.
                      totv+=(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad());
                      totuu+=utiluni;
                      totdes+=totdesxitem;
                      // Report row columns: product code, sale number, date and time, description,
                      // quantity, unit price net of item discount, that net price times quantity,
                      // and total discount. Money values pass through ut.aCambio with 0 and then
                      // ut.cambDecimal.
                      String[] dat1 = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(), 0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()),0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      lista.add(dat1);
                      
                      
                  }
                  
                  // totales
                  double desventa = descuentoVentasTotal();
                  // Header fields: the dates as typed (not the normalised form), employee name,
                  // net total, a fixed label and the discount.
                  String[] dat = new String[6];
                  dat[0]=txtDesde.getText();
                  dat[1]=txtHasta.getText();
                  dat[2]=ut.trim(txtNomempleado.getText());
                  dat[3]=ut.cambDecimal(totv-desventa);
                  dat[4]="TODAS LAS VENTAS";
                  dat[5]= ut.cambDecimal(desventa);
                    reportDetalleVenta r = new reportDetalleVenta();
                    r.runReportVenliquidacion(lista, dat);
              } catch (Exception e) {
                  // ParseException, SQL errors and report errors all end here; the message shows
                  // the exception text and no report opens.
                  JOptionPane.showMessageDialog(null, "total ventas "+e);
                  e.printStackTrace();
              }
        }
        
    }                                                
 

    /**
     * Lists collection payments made by clients whose cli_cobrador is this employee within the
     * date range. If emp is null, the resulting NullPointerException falls into the empty catch
     * and nothing is shown.
     */
    private void btnCobrosActionPerformed(ActionEvent evt) 
    {                                          
        try 
        {
            List<String[]> listacuot = new ArrayList<String[]>();
            
            double total = 0;
            
            DB.conecta();
            // Rows with pven_tipventa 3 are excluded. The condition on cli_cobrador also drops
            // payments that have no matching client, even though the joins are left joins.
            String sql = "select pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, "+
                         "cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador "+
                         "from pagoventa left join clientes on pven_cliente=cli_cedula left join empleado on cli_cobrador=emp_nro "+
                         "where  to_timestamp(pven_fecha,'dd/mm/yyyy') between " +
                         "to_timestamp('"+fechaSql(txtDesde.getText())+"','dd/mm/yyyy') and to_timestamp('"+fechaSql(txtHasta.getText())+"','dd/mm/yyyy') " +
                         "and pven_borrado = 0 and pven_tipventa <> 3 and cli_cobrador = "+emp.getCodigo();
            
            DB.executeSQLQuery(sql);
            
            while (DB.resultset.next())
            {

                String tipo="";
                
                // Only types 4 and 5 get a label; any other type is printed with an empty type
                // column.
                if (DB.resultset.getInt("pven_tipventa")==4)
                {
                    tipo = "Cob. Cuota";
                }
                
                if (DB.resultset.getInt("pven_tipventa")==5)
                {
                    tipo = "Pag. Par. Cuo.";
                }

                double totalop = 0;
                
                // Type 3 payments are netted against the change given; every other type uses
                // pven_montorgs as is.
                if (DB.resultset.getInt("pven_tipventa") == 3)
                {
                    totalop = DB.resultset.getDouble("pven_montorgs")-DB.resultset.getDouble("pven_vuelto");
                }else
                {
                    totalop = DB.resultset.getDouble("pven_montorgs");
                }

// Columns: date, client as "SURNAME ,NAME", amount, sub-operation number via ut.redondeoCompleto,
// collector text and type label. A null name or id column would throw on trim and end the whole
// listing.
String [] dat = {DB.resultset.getString("pven_fecha"), DB.resultset.getString("cli_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("cli_nombre").trim().toUpperCase(), ut.cambDecimal(totalop), ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")), DB.resultset.getString("emp_numced").trim() + " - "+DB.resultset.getString("emp_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("emp_nombre").trim().toUpperCase(), tipo};
                // Keeps only the part before " - ", so "X - SURNAME ,NAME" becomes "X" and column
                // 4 ends up holding emp_numced alone.
                String sp = dat[4];
                String[] tem = sp.split(" - ");
                dat[4] = tem[0];
                listacuot.add(dat);

                // The running total uses the same totalop as the printed row, so the footer
                // matches the sum of the listed amounts.
                total+= totalop;

            }

            reportliscobranzas r = new reportliscobranzas();
            r.runReport(txtDesde.getText(), txtHasta.getText(), listacuot, ut.cambDecimal(total));
        } catch (Exception e) {
        }
        
        
    }                                         

    /**
     * Opens the credit collection form pre-loaded with the client whose id equals the employee's
     * emp_numced, so the employee's own credit purchases can be collected.
     */
    private void jButton8ActionPerformed(ActionEvent evt) 
    {                                         

        if (emp != null && emp.getCodigo() > 0)
        {
            FormCobroCred cobro  =   new FormCobroCred(null,true);
            cobro.Login(usuario, true, null);

            // Login runs before buscaCliente2 and habilitarDesabilitarBotones, so the form knows
            // the user before it enables its buttons for the client found.
            cobro.buscaCliente2(emp.getNumced());

            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
    }                                        

    /**
     * Lists the salary advances (ad_tipo = 0, not deleted) in the date range. Note that it filters
     * by the code typed in txtCodemp, not by emp, which only gates the action.
     */
    private void jButton5ActionPerformed(ActionEvent evt) 
    {                                         

        if(emp != null && emp.getCodigo() > 0)
        {
            List<String[]> lis = new ArrayList<String[]>();
            
            double total = 0;
            
            try 
            {
                DB.conecta();
                
                String sql = "select * from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "+
                             "where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('"+fechaSql(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+fechaSql(txtHasta.getText())+"', 'dd/MM/yyyy') " +
                             " and ad_tipo = 0 ";
                
                // An empty or non-numeric txtCodemp throws NumberFormatException, which is
                // reported by the generic error message below.
                sql+= " and ad_empleado ="+Integer.parseInt(txtCodemp.getText());
                
                DB.executeSQLQuery(sql);

                while (DB.resultset.next())
                {
                    // Columns: advance number, receipt number, user who recorded it, amount,
                    // upper-cased observation, date with time, and the observation again as
                    // stored.
                    String[] str = new String[7];

                    str[0] = DB.resultset.getString("ad_nro");                   
                    str[1] = DB.resultset.getString("ad_nrorecibo");
                    str[2] = ut.trim(DB.resultset.getString("us_nombre"));
                    str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));                    
                    str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();                    
                    str[5] = ut.trim(DB.resultset.getString("ad_fecha"))+" "+ut.trim(DB.resultset.getString("ad_hora"));                    
                    str[6] = ut.trim(DB.resultset.getString("ad_observacion"));
                    
                    lis.add(str);
                    
                    total+= DB.resultset.getDouble("ad_monto");
                }

            } catch (Exception e) 
            {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
                e.printStackTrace();
            }finally
            {
                // The connection is closed even on failure; the report is built afterwards from
                // the in-memory list, so it needs no open connection.
                DB.desconecta();
            }
                
                // With no advances in range nothing is shown at all. Only the first two of the
                // four header slots are filled: name and formatted total.
                if (lis.size()>0)
                {
                    String emps = txtNomempleado.getText();
                    String[] dat = new String[4];
                    dat[0]= emps;
                    dat[1]= ut.cambDecimal(total);
                    
                    replistadelanto a = new replistadelanto();
                    a.runReportxEmpleado(lis, dat);
                }
        }                                        
    }  

    /**
     * Enter moves focus to txtDesde when it is editable, otherwise to txtHasta, and then locks
     * txtCantdias against further editing.
     */
    private void txtCantdiasKeyPressed(KeyEvent evt) 
    {                                       
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if (txtDesde.isEditable())
            {
                txtDesde.requestFocus();
            }else{
                
                txtHasta.requestFocus();
                
            }
            
            txtCantdias.setEditable(false);
        }
    }                                      

    private void txtCantdiasFocusGained(FocusEvent evt) 
    {                                        
        txtCantdias.selectAll();
    }                                       

    /**
     * An emptied field is reset to "0", so it is never left blank after losing focus.
     */
    private void txtCantdiasFocusLost(FocusEvent evt) 
    {                                      
        if (txtCantdias.getText().length()<=0)
        {
            txtCantdias.setText("0");
        }
    }                                     

    /**
     * Typed-key filtering is delegated to ut.soloEnteros.
     */
    private void txtCantdiasKeyTyped(KeyEvent evt) 
    {                                     
        ut.soloEnteros(evt);  
    }                                    

    /**
     * Enter walks the focus chain txtDesde1, then txtHasta1, then btnBusLiquidacion.
     */
    private void txtDesde1KeyPressed(KeyEvent evt) 
    {                                     
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            txtHasta1.requestFocus();
        }
    }                                    

    private void txtHasta1KeyPressed(KeyEvent evt) 
    {                                     
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            btnBusLiquidacion.requestFocus();
        }
    }                                    

    /**
     * Details the sales already tied to the settlement selected in tabla2 (ven_liquidacion = 1,
     * ven_tipo = 1). The date fields do not filter this query; they are only printed in the
     * header.
     */
    private void btnVencontado1ActionPerformed(ActionEvent evt) 
    {                                               
        if (modelo2.getRowCount()>0)
        {
         try {
             // With no row selected, getSelectedRow returns -1 and getValueAt throws; the outer
             // catch then asks the user to select a settlement.
             String numliq = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
            List<String[]> lista = new ArrayList<String[]>();
            
            List<VentacabVO> list = new ArrayList<VentacabVO>();

             try {
                 DB.conecta();
                 String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro " +
                              "inner join productos on det_codprod=pro_codori " +
                              "where det_borrado=0  and ven_confirmado = 1 and ven_liquidacion =1 and ven_borrado = 0 and ven_tipo = 1 and ven_nroliquidacion = "+numliq;
                  DB.executeSQLQuery(sql);

                         while(DB.resultset.next())
                         {
                            VentacabVO ven = new VentacabVO();
                            ven.setTotal(DB.resultset.getDouble("ven_total"));
                            ven.setCodigo(DB.resultset.getInt("ven_nro"));
                            ven.setFecha(DB.resultset.getString("ven_fecha"));
                            ven.setHora(DB.resultset.getString("ven_hora"));
                            ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                            ven.setDetalle(new VentadetVO());
                            ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                            ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                            ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                            ven.getDetalle().setProducto(new ProductosVO());
                            ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                            ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                            ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));

                            list.add(ven);
                         }
                         
                  // The discount split and the per-line figures follow the same arithmetic as
                  // btnTotalVentasActionPerformed, including the NaN case when a sale's total plus
                  // discount is 0.
                  double utilitario =0D,toti=0D,totc=0D,totv=0D,totuu=0D,totdes=0D;
                  for(VentacabVO ven:list)
                  {
                      double totdesxitem = 0;
                      // share of the sale's global discount that falls on this item
                      double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()))*100D/(ven.getTotal()+ven.getDescuento());
                      double desp = (ven.getDescuento()*porcent)/100D;
                      double util =(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()-(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad())-desp;
                      double utiluni =ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
                      
                      totdesxitem = ven.getDetalle().getDescuentoitem()+desp;
                      String[] dat = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(),0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),ut.cambDecimal(ut.aCambio(utiluni,0)),ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp,0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      utilitario+=(ven.getDetalle().getCantidad()*utiluni)-desp;
                      toti+=ven.getDetalle().getCantidad();
                      totc+=(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad());
                      totv+=(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad());
                      totuu+=utiluni;
                      totdes+=totdesxitem;
                      String[] dat1 = {ven.getDetalle().getProducto().getCodorigen().trim(),String.valueOf(ven.getCodigo()).trim(),ven.getFecha().trim()+" "+ven.getHora().trim(),ven.getDetalle().getProducto().getDetalle().trim(),ut.cambDecimal(ven.getDetalle().getCantidad()),ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(), 0)),ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()),0)),ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                      lista.add(dat1);
                      
                      
                  }
                  
                  // Unlike the unsettled-sales report, the total here is the gross totv with no
                  // discount subtracted. It goes to runReport instead of runReportVenliquidacion,
                  // and only four of the five header slots are filled.
                  String[] dat = new String[5];
                  dat[0]=txtDesde.getText();
                  dat[1]=txtHasta.getText();
                  dat[2]=ut.trim(txtNomempleado.getText());
                  dat[3]=ut.cambDecimal(totv);
                    reportDetalleVenta r = new reportDetalleVenta();

                    r.runReport(lista, dat);
                  
              } catch (Exception e) {
                  // The inner catch covers query and report failures and shows the exception text;
                  // the outer catch only covers a failure in reading the selection.
                  JOptionPane.showMessageDialog(null, "total ventas "+e);
                  e.printStackTrace();
              }
         } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion a detallar !!!");
            e.printStackTrace();
         }
        }
    }                                              

    /**
     * Builds the itemized sales report for the selected liquidation, limited to sales of type 2 or
     * 3.
     */
    private void btnVencredito1ActionPerformed(java.awt.event.ActionEvent evt) {                                               
        if(modelo2.getRowCount()>0){
            try {
                // If reading the selected row fails, the outer catch shows the prompt to select a
                // liquidation.
                String numliq = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                    java.util.List<String[]> lista = new ArrayList<>();
                    List<VentacabVO> list = new ArrayList<>();
                    try{
                        // Results are read through the static DB.resultset, so the loop must
                        // finish before another query runs on DB.
                        DB.conecta();
                    // Each result row is one sale line joined with its header and product. A sale
                    // with three items therefore yields three VentacabVO objects, each with a
                    // single VentadetVO. Rows must be confirmed, not deleted, flagged with
                    // ven_liquidacion 1, and tied to this liquidation number.
                    String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro inner join productos on det_codprod=pro_codori where det_borrado=0  and ven_confirmado = 1 and ven_liquidacion =1 and ven_borrado = 0 and (ven_tipo = 2 or ven_tipo = 3) and ven_nroliquidacion = "+numliq;
                    DB.executeSQLQuery(sql);
                    while(DB.resultset.next()){
                        VentacabVO ven = new VentacabVO();
                        ven.setTotal(DB.resultset.getDouble("ven_total"));
                        ven.setCodigo(DB.resultset.getInt("ven_nro"));
                        ven.setFecha(DB.resultset.getString("ven_fecha"));
                        ven.setHora(DB.resultset.getString("ven_hora"));
                        ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                        ven.setDetalle(new VentadetVO());
                        ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                        ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                        ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                        ven.getDetalle().setProducto(new ProductosVO());
                        ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                        ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                        ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                        list.add(ven);
                    }
                    

                    // Of these running totals, only totv, the gross value before any discount,
                    // goes into the report header.
                    double utilitario=0;
                    double toti = 0;
                    double totc = 0;
                    double totv = 0;
                    double totuu = 0;
                    double totdes = 0;

                    for(VentacabVO ven : list){
                        double totdesxitem = 0;
                        // share of the sale-level discount that falls on this item
                        double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem())*100)/(ven.getTotal()+ven.getDescuento());
                        // desp is this item's slice of the sale-level discount. For example,
                        // quantity 2, price 50, item discount 10, ven_total 180 and ven_descuento
                        // 20 give porcent = 2*40*100/200 = 40, so desp = 20*40/100 = 8.
                        double desp = (ven.getDescuento()*porcent)/100;
                        double util =((ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad()) - desp);
                        // Per-unit margin after the item discount. With price 50, item discount 10
                        // and cost 30 it is 10.
                        double utiluni = (ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()));
                        // Total discount attributed to the line, item discount plus prorated
                        // share; in the example 10 + 8 = 18.
                        totdesxitem =ven.getDetalle().getDescuentoitem()+desp;
                        String dat[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), 0)),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),
                                ut.cambDecimal(ut.aCambio(utiluni, 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp, 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                        utilitario +=(ven.getDetalle().getCantidad()*utiluni)-desp;
                        toti+=ven.getDetalle().getCantidad();
                        totc += ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad();
                        // Accumulates price times quantity with no discounts applied; in the
                        // example 2*50 adds 100.
                        totv += ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad();
                        totuu += utiluni;
                        totdes += totdesxitem;
                    // Report row layout: code, sale number, date and time, description, quantity,
                    // net unit price, net line amount and total discount. In the example the net
                    // unit price is 40, the line amount 80 and the discount 18. aCambio(...,0) is
                    // applied before cambDecimal formats each amount.
                    String dat1[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem(), 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem())), 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};

                    // Rows are added in the order the query returned them.
                    lista.add(dat1);

                    }


                    // Report header: the period texts as typed, the trimmed employee name and the
                    // formatted gross total.
                    String dat[] = new String[5];
                    dat[0] = txtDesde.getText();
                    dat[1] = txtHasta.getText();
                    dat[2] = ut.trim(txtNomempleado.getText());
                    dat[3] = ut.cambDecimal(totv);

                    // The report is built only after every line has been formatted, using the full
                    // list.
                    reportDetalleVenta r = new reportDetalleVenta();
                    r.runReport(lista, dat);

                    }catch(Exception e){
                     // Catches query and report errors separately from the selection failure and
                     // shows the exception text after a fixed prefix, leaving the dialog open.
                     JOptionPane.showMessageDialog(null, "total ventas "+e);
                     e.printStackTrace();
                   }


            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion a detallar !!!");
                e.printStackTrace();
            }

        }
    }                                              

    private void btnVencategorias1ActionPerformed(java.awt.event.ActionEvent evt) {                                                  
    }                                                 

    /**
     * Same itemized sales report as btnVencredito1ActionPerformed, but without the sale-type
     * filter, so it takes in every confirmed, liquidated sale of the selected liquidation.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
   if(modelo2.getRowCount()>0){
            try {
                String numliq = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                    java.util.List<String[]> lista = new ArrayList<>();
                    List<VentacabVO> list = new ArrayList<>();
                    try{
                        DB.conecta();
                    // Identical to the filtered query except for the missing ven_tipo condition;
                    // changes to the columns or joins must be kept in step in both handlers.
                    String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo from ventadet inner join ventacab on det_nro=ven_nro inner join productos on det_codprod=pro_codori where det_borrado=0  and ven_confirmado = 1 and ven_liquidacion =1 and ven_borrado = 0 and ven_nroliquidacion = "+numliq;
                    DB.executeSQLQuery(sql);
                    while(DB.resultset.next()){
                        VentacabVO ven = new VentacabVO();
                        ven.setTotal(DB.resultset.getDouble("ven_total"));
                        ven.setCodigo(DB.resultset.getInt("ven_nro"));
                        ven.setFecha(DB.resultset.getString("ven_fecha"));
                        ven.setHora(DB.resultset.getString("ven_hora"));
                        ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
                        ven.setDetalle(new VentadetVO());
                        ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
                        ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                        ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                        ven.getDetalle().setProducto(new ProductosVO());
                        ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                        ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                        ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                        list.add(ven);
                    }


                    double utilitario=0;
                    double toti = 0;
                    double totc = 0;
                    double totv = 0;
                    double totuu = 0;
                    double totdes = 0;

                    for(VentacabVO ven : list){
                        double totdesxitem = 0;
                        // share of the sale-level discount that falls on this item
                        double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem())*100)/(ven.getTotal()+ven.getDescuento());
                        double desp = (ven.getDescuento()*porcent)/100;
                        double util =((ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad())-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad()) - desp);
                        double utiluni = (ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()- (ven.getDetalle().getProducto().getCostototal()));
                        totdesxitem =ven.getDetalle().getDescuentoitem()+desp;
                        String dat[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), 0)),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)),
                                ut.cambDecimal(ut.aCambio(utiluni, 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*utiluni)-desp, 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                        utilitario +=(ven.getDetalle().getCantidad()*utiluni)-desp;
                        toti+=ven.getDetalle().getCantidad();
                        totc += ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad();
                        totv += ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad();
                        totuu += utiluni;
                        totdes += totdesxitem;
                    String dat1[] = {
                                ven.getDetalle().getProducto().getCodorigen().trim(),
                                String.valueOf(ven.getCodigo()).trim(),
                                ven.getFecha().trim()+" "+ven.getHora().trim(),
                                ven.getDetalle().getProducto().getDetalle().trim(),
                                ut.cambDecimal(ven.getDetalle().getCantidad()),
                                ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem(), 0)),
                                ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()- ven.getDetalle().getDescuentoitem())), 0)),
                                ut.cambDecimal(ut.aCambio(totdesxitem, 0))};

                    // One report row per sale line, in query order, with the same eight-column
                    // layout as the filtered report.
                    lista.add(dat1);

                    }


                    String dat[] = new String[5];
                    dat[0] = txtDesde.getText();
                    dat[1] = txtHasta.getText();
                    dat[2] = ut.trim(txtNomempleado.getText());
                    // Header gross total, the sum of undiscounted price times quantity over all
                    // lines.
                    dat[3] = ut.cambDecimal(totv);

                    reportDetalleVenta r = new reportDetalleVenta();
                    r.runReport(lista, dat);

                    }catch(Exception e){
                     JOptionPane.showMessageDialog(null, "total ventas "+e);
                     e.printStackTrace();
                   }


            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion a detallar !!!");
                e.printStackTrace();
            }

        }
    }                                        

    /**
     * Reloads the liquidation list; the table contents come from carLiquidaciones.
     */
    private void btnBusLiquidacionActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        carLiquidaciones();
    }

    /**
     * Reprints the stored summary of the selected liquidation; no totals are recomputed here.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if(modelo2.getRowCount()>0){
            try {
               
            // With company code 35 the short layout is used: eight fields sent to runReport2,
            // where position 2 is always a formatted zero.
            if(conf.getPc_empresa() == 35){
                String c = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                // The liq_borrado = 0 condition excludes deleted liquidations. The left join keeps
                // the liquidation even when no employee row matches.
                LiquidacionVO l =  DAOLiquidaciones.busLiq("select * from liquidaciones left join empleado on liq_empleado = emp_nro where liq_nro ="+c+""
                    + " and liq_borrado = 0");
                String liq[] = new String[8];
                liq[0] = ut.trim(l.getLiq_fechadesde());
                liq[1] = ut.trim(l.getLiq_fechahasta());
                liq[2] = ut.cambDecimal(0.0);
                liq[3] = ut.cambDecimal(l.getLiq_totpventas());
                liq[4] = ut.cambDecimal(l.getLiq_totpcosto());
                liq[5] = ut.cambDecimal(l.getLiq_totutilidad());
                liq[6] = ut.cambDecimal(l.getLiq_totcomiuti());
                liq[7] = ut.cambDecimal(l.getLiq_saldocomiuti());

                reportLiquidacion s = new reportLiquidacion();
                s.runReport2(liq);
              
            } else {

                String c = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString();
                LiquidacionVO l =  DAOLiquidaciones.busLiq("select * from liquidaciones left join empleado on liq_empleado = emp_nro where liq_nro ="+c+""
                    + " and liq_borrado = 0");
                // Fixed twenty-position layout consumed by runReport; reordering these indexes
                // changes which value prints in each report field.
                String liq[] = new String[20];
                liq[0] = ut.trim(l.getLiq_fecha())+" "+ut.trim(l.getLiq_hora());
                // Name and surname come from the joined employee row, read through
                // getLiq_empledao.
                liq[1] = ut.trim(l.getLiq_empledao().getNombre())+" "+ut.trim(l.getLiq_empledao().getApellido());
                liq[2] = String.valueOf(l.getCodigo());
                liq[3] = ut.trim(l.getLiq_fechadesde());
                liq[4] = ut.trim(l.getLiq_fechahasta());
                liq[5] = ut.trim(l.getLiq_ultliquidacion());
                liq[6] = ut.trim(l.getLiq_totferiado());
                liq[7] = ut.trim(l.getLiq_totextra());

                liq[8] = ut.cambDecimal(l.getLiq_montferiado());
                liq[9] = ut.cambDecimal(l.getLiq_monthextra());
                liq[10] = ut.cambDecimal(l.getLiq_totventas());
                liq[11] = ut.cambDecimal(l.getLiq_totcomiventa());
                liq[12] = ut.cambDecimal(l.getLiq_totcomicobro());
                liq[13] = ut.cambDecimal(l.getLiq_sueldo());
                liq[14] = ut.cambDecimal(l.getLiq_descuotcompra());
                liq[15] = ut.cambDecimal(l.getLiq_adelanto());
                // The day count is rounded with redondeo rather than formatted with cambDecimal
                // like the amounts.
                liq[16] = ut.redondeo(l.getLiq_cantdias());
                liq[17] = ut.cambDecimal(l.getLiq_saldo());
                liq[18] = ut.cambDecimal(l.getLiq_tototrosdescuentos());
                liq[19] = ut.cambDecimal(l.getLiq_totdescxatraso());

                reportLiquidacion s = new reportLiquidacion();
                s.runReport(liq);
               
                        }

            } catch (Exception e) {
                // Any failure in either branch, including a missing selection, ends here with a
                // single reprint error message.
                JOptionPane.showMessageDialog(null, "Error al reimprimir liquidación !!!");
                e.printStackTrace();
            }
        }
    }         

    private void btnBusLiquidacionKeyPressed(java.awt.event.KeyEvent evt) {                                             
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBusLiquidacion.doClick();
        }
    }                                            

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // show blocks until the modal dialog closes. A return status of 1 is the only answer that
        // goes on to anLiquidacion.
        DialogoAviso d = new DialogoAviso(this, true, "Desea Anular liquidación ?");
           d.show();
           if(d.getReturnStatus()==DialogoAviso.RET_OK){
               anLiquidacion();
           }
    }                                        

    private void btnComicutilidadActionPerformed(java.awt.event.ActionEvent evt) {
    }                                                   

    /**
     * Lists the type-1 advances of the chosen employee inside the period and sends them to the
     * advance report with their total.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
     // Although emp must be set, the query filters by the number typed in txtCodemp.
     if(emp != null && emp.getCodigo()>0){
         List<String[]> lis = new java.util.ArrayList<>();
         double total = 0;
        try {
            DB.conecta();
            // Both period bounds go through fechaSQL first, so a malformed date throws before the
            // query runs and falls into the catch. ad_fecha is converted with to_timestamp so the
            // BETWEEN compares dates, not text.
            String sql = "select * from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario where ad_borrado = 0 "
                    + "and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('"+fechaSQL(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+fechaSQL(txtHasta.getText())+"', 'dd/MM/yyyy')  and ad_tipo = 1 ";
            // A non-numeric employee code throws NumberFormatException, which is handled by the
            // same catch as database errors.
            sql+=" and ad_empleado ="+Integer.parseInt(txtCodemp.getText());
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                 // Seven report columns. Position 4 holds the observation in upper case and
                 // position 6 holds it trimmed in its stored case.
                 String[] str = new String[7];
             str[0] = DB.resultset.getString("ad_nro");
             str[1] = DB.resultset.getString("ad_nrorecibo");
             str[2] = ut.trim(DB.resultset.getString("us_nombre"));
             str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
             str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();
             str[5] = ut.trim(DB.resultset.getString("ad_fecha"))+" "+ut.trim(DB.resultset.getString("ad_hora"));
             str[6] = ut.trim(DB.resultset.getString("ad_observacion"));
              lis.add(str);
             // The total adds the raw ad_monto as a double, not the formatted string placed in the
             // row.
             total +=DB.resultset.getDouble("ad_monto");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
            e.printStackTrace();
        } finally{
            // Disconnects whether the query succeeded or failed.
            DB.desconecta();
        }


          // With no matching advances, or after an error, nothing is shown.
          if(lis.size()>0){

              String emps = txtNomempleado.getText();
                    String dat[] = new String[4];
                    dat[0] = emps;
                    dat[1] = ut.cambDecimal(total);
                    
                    replistadelanto a = new replistadelanto();
                    a.runReportxEmpleadoOtrosdescuentos(lis, dat);

          }

      }
    }                                        

    /**
     * Clears the payment state of the selected liquidation after asking for a reason.
     */
    private void jButtonAnpagoActionPerformed(java.awt.event.ActionEvent evt) {                                              
        try {
            // Parsing column 0 as int keeps the number concatenated into the update numeric.
            int codigo = Integer.parseInt(tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString());
            // Sets paid to 0, clears the paying user, PC and cash-closing numbers, and stamps
            // liq_fechapago with the database's now().
            String sql = "update liquidaciones set liq_usuariopago = 0,  liq_pagado = 0, liq_fechapago = now(), liq_pcpago = '', "
                    + "liq_cierrecajanro = 0, liq_cierrecajagennro = 0  where liq_nro = " + codigo;
         
            FormMotAnulacion f = new FormMotAnulacion(null, true);
            // Passes 30, the liquidation number and the logged-in user's code to the reason
            // dialog.
            f.pasDatos(30, codigo, Conexion.getUsua().getCodigo());
            f.show();
            // The update runs after the modal reason dialog has closed. The success message
            // appears only when executeSQLB returns true.
            if(ut.executeSQLB(sql))
            {
                 JOptionPane.showMessageDialog(null, "Pago de liquidacion anulada con exito !");
            }
        } catch (Exception ex) {
             // Every exception, whether from a missing selection, a parse failure or the dialog,
             // shows this prompt, and the stack trace is not printed.
             JOptionPane.showMessageDialog(null, "Favor seleccionar liquidacion");
        }
    }                                             


    private void txtDeudaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDeudaKeyReleased(java.awt.event.KeyEvent evt) {
        txtDeuda.setText(ut.mascaraDecimal(txtDeuda.getText()));
    }

    private void txtDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter runs descuentaprestamo; botonGen receives every key, Enter
        // included, after that.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            descuentaprestamo();
        }
        botonGen(evt);
    }

    private void txtDeudaFocusGained(java.awt.event.FocusEvent evt) {
        txtDeuda.selectAll();
    }

    private void txtDeudaFocusLost(java.awt.event.FocusEvent evt) {
        // An empty field is set to 0,00 first, so the reformat on the next line and
        // descuentaprestamo get a number instead of blank text.
        if (txtDeuda.getText().equals(""))
            txtDeuda.setText("0,00");
        // Round-trips the text through cambNumero and cambDecimal so the field ends in the same
        // format as the computed totals.
        txtDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText())));
        descuentaprestamo();
    }

    private void txtTotalAdelantoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaDeudaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Index 0 sets default currency 0 on the shared ut and any other index sets 1; totalTotal
        // uses the same index 0 against other split to decide whether txtDeuda is copied or
        // converted at the exchange rate.
        if (cmbMonedaDeuda.getSelectedIndex() == 0)
            ut.setDefMoneda(0);
        else
            ut.setDefMoneda(1);
    }

    private void cmbMonedaDeudaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaDeudaFocusLost(java.awt.event.FocusEvent evt) {
        String[] itemCombo = ((String) cmbMonedaDeuda.getSelectedItem()).split(" - ");
    }

    private void cmbMonedaDeudaMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaDeudaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaDeudaMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaDeudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    private void txtDolarVentaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDolarVentaKeyReleased(java.awt.event.KeyEvent evt) {
        txtDolarVenta.setText(ut.mascaraDecimal(txtDolarVenta.getText()));
    }

    private void txtDolarCompraKeyReleased(java.awt.event.KeyEvent evt) {
        txtDolarCompra.setText(ut.mascaraDecimal(txtDolarCompra.getText()));
    }

    private void txtDolarCompraKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDolarVentaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves from the dollar selling rate to the buying rate, the two rates totalTotal
        // reads.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDolarCompra.requestFocus();
        }
    }

    private void txt12autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt8autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt5autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt2autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt12autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt12autos.setText(ut.mascaraDecimal(txt12autos.getText()));
    }

    private void txt8autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt8autos.setText(ut.mascaraDecimal(txt8autos.getText()));
    }

    private void txt5autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt5autos.setText(ut.mascaraDecimal(txt5autos.getText()));
    }

    private void txt2autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt2autos.setText(ut.mascaraDecimal(txt2autos.getText()));
    }

    private void txt12autosKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter walks the meta fields in the order 12, 8, 5, 2, and the last one hands focus to
        // txtDeuda.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt8autos.requestFocus();
        }

        botonGen(evt);
    }

    private void txt8autosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt5autos.requestFocus();
        }

        botonGen(evt);
    }

    private void txt5autosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt2autos.requestFocus();
        }

        botonGen(evt);
    }

    private void txt2autosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDeuda.requestFocus();
        }

        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Changing the output currency recomputes every total in the newly chosen currency.
        totalTotal();
    }
    
    /**
     * Reads both exchange rates, fills each total field in the currency chosen by cmbMoneda, then
     * sums those fields into txtTotalCobrar. Dollar amounts are multiplied by the buying rate for
     * guaraní output, and guaraní amounts are divided by the selling rate for dollar output.
     * Because the final sum reads the fields back, txtTotalOtroingreso, which no branch writes,
     * goes in exactly as typed.
     */
    public static void totalTotal() {
        double dolarventa = ut.cambNumero(txtDolarVenta.getText());
        double dolarcompra = ut.cambNumero(txtDolarCompra.getText());
        // Index 0 produces every total in guaraníes; any other index produces them in dollars.
        if (cmbMoneda.getSelectedIndex() == 0) {
            double guaranies = ut.cambNumero(txtTotalComisionGuarani.getText());
            // Dollar commission is converted at the buying rate. For example, Gs 500000 plus
            // US$100 at 7000 gives a commission of 1200000.
            double dolares = ut.cambNumero(txtTotalComisionDolar.getText()) * dolarcompra;
            double autos12 = 0;
            double autos8 = 0;
            double autos5 = 0;
            double autos2 = 0;
            double adelanto = 0;
            double descuento = 0;

            double comision = guaranies + dolares;
            txtTotalComision.setText(ut.cambDecimal(comision));

            autos12 = ut.cambNumero(txt12autos.getText());
            autos8 = ut.cambNumero(txt8autos.getText());
            autos5 = ut.cambNumero(txt5autos.getText());
            autos2 = ut.cambNumero(txt2autos.getText());

            // In this branch the four meta fields are summed without conversion, so 100000 + 50000
            // + 0 + 0 shows 150000.
            double metastotal = autos12 + autos8 + autos5 + autos2;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));
            if (jLabel38.getText().equals("GUARANIES")) {
                // The salary is copied when the label reads GUARANIES, otherwise it is multiplied
                // by the buying rate.
                txtTotalSueldo.setText(txtSueldo.getText());
            } else {
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) * dolarcompra));
            }

            if (cmbMonedaDeuda.getSelectedIndex() == 0) {
                // Index 0 copies the debt unchanged; any other index multiplies it by the buying
                // rate.
                txtTotalDeuda.setText(txtDeuda.getText());
            } else {
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) * dolarcompra));
            }

            // Advance is the guaraní part plus the dollar part at the buying rate, so Gs 100000
            // and US$10 at 7000 give 170000; the discount on the next lines is built the same way.
            adelanto = ut.cambNumero(txtAdelantoGuarani.getText()) + ut.cambNumero(txtAdelantoDolar.getText()) * dolarcompra;
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            descuento = ut.cambNumero(txtDescuentoGuarani.getText()) + ut.cambNumero(txtDescuentoDolar.getText()) * dolarcompra;
            txtDescuento.setText(ut.cambDecimal(descuento));
        } else {
            double guaranies = ut.cambNumero(txtTotalComisionGuarani.getText());
            double dolares = ut.cambNumero(txtTotalComisionDolar.getText());

            double autos12 = 0;
            double autos8 = 0;
            double autos5 = 0;
            double autos2 = 0;
            double adelanto = 0;
            double descuento = 0;

            // Dollar output: the guaraní commission is divided by the selling rate and the dollar
            // commission is added as is, so Gs 700000 at 7000 plus US$50 gives 150.
            double comision = guaranies / dolarventa + dolares;
            txtTotalComision.setText(ut.cambDecimal(comision));

            autos12 = ut.cambNumero(txt12autos.getText());
            autos8 = ut.cambNumero(txt8autos.getText());
            autos5 = ut.cambNumero(txt5autos.getText());
            autos2 = ut.cambNumero(txt2autos.getText());

            // The meta sum is treated as guaraníes and divided by the selling rate, so a sum of
            // 350000 at 7000 shows 50.
            double metastotal = (autos12 + autos8 + autos5 + autos2) / dolarventa;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));
            if (jLabel38.getText().equals("GUARANIES")) {
                // The branch is mirrored from the guaraní case: a GUARANIES salary is divided by
                // the selling rate, and a salary in any other currency is copied.
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) / dolarventa));
            } else {
                txtTotalSueldo.setText(txtSueldo.getText());
            }
            if (cmbMonedaDeuda.getSelectedIndex() == 0) {
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) / dolarventa));
            } else {
                txtTotalDeuda.setText(txtDeuda.getText());
            }

            // Advance and discount take the guaraní part at the selling rate and add the dollar
            // part unchanged.
            adelanto = ut.cambNumero(txtAdelantoGuarani.getText()) / dolarventa + ut.cambNumero(txtAdelantoDolar.getText());
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            descuento = ut.cambNumero(txtDescuentoGuarani.getText()) / dolarventa + ut.cambNumero(txtDescuentoDolar.getText());
            txtDescuento.setText(ut.cambDecimal(descuento));

        }
        // Values are read back from the displayed fields rather than from the locals above, so the
        // formatted text, not the raw double, feeds the final sum.
        double comisionS = ut.cambNumero(txtTotalComision.getText());
        double metastotalS = ut.cambNumero(txtTotalMetas.getText());
        double sueldoS = ut.cambNumero(txtTotalSueldo.getText());

        double otroingresoS = ut.cambNumero(txtTotalOtroingreso.getText());
        double deudaS = ut.cambNumero(txtTotalDeuda.getText());
        double adelantoS = ut.cambNumero(txtTotalAdelanto.getText());
        double descuentos = ut.cambNumero(txtDescuento.getText());

        // Income minus deductions. With commission 1200000, metas 150000, salary 2000000, other 0,
        // debt 400000, advance 170000 and discount 0, the amount to collect is 2780000.
        double cobrar = comisionS + metastotalS + sueldoS + otroingresoS - (deudaS + adelantoS + descuentos);

        txtTotalCobrar.setText(ut.cambDecimal(cobrar));
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
    }
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Flips the tick of the clicked row by comparing its text with "false"; any value other
        // than "false" ends up unticked.
        if (tabla.getValueAt(tabla.getSelectedRow(), 17).toString().equals("false")){
            tabla.setValueAt(true, tabla.getSelectedRow(), 17);
        } else {
            tabla.setValueAt(false, tabla.getSelectedRow(), 17);
        }

        // Recomputes commission and net totals right away, so the figures always follow the ticks.
        totalComision();
    }
    
    /**
     * Sums columns 14 (guaraníes) and 15 (dollars) over the rows whose column 17 reads "true",
     * writes both sums, then calls totalTotal. Ticking rows worth 100000/0 and 0/50 gives Gs
     * 100000 and US$50; with no rows ticked, both fields show zero.
     */
    public static void totalComision(){
        double totaldolar = 0;
        double totalguarani = 0;
        for (int i = 0; i < modeloComision.getRowCount(); i++) {
            // The loop bound comes from modeloComision, but the cells are read through tabla at
            // the same indexes.
            if(tabla.getValueAt(i, 17).toString().equals("true")){
                totalguarani += ut.cambNumero(tabla.getValueAt(i, 14).toString());
                totaldolar += ut.cambNumero(tabla.getValueAt(i, 15).toString());
            }
        }
        txtTotalComisionGuarani.setText(ut.cambDecimal(totalguarani));
        txtTotalComisionDolar.setText(ut.cambDecimal(totaldolar));
        
        totalTotal();
    }
    
    private void txt12autosFocusLost(java.awt.event.FocusEvent evt) {
        // Leaving any of the four meta fields calls totalmetas.
        totalmetas();
    }

    private void txt8autosFocusLost(java.awt.event.FocusEvent evt) {
        totalmetas();
    }

    private void txt5autosFocusLost(java.awt.event.FocusEvent evt) {
        totalmetas();
    }

    private void txt2autosFocusLost(java.awt.event.FocusEvent evt) {
        totalmetas();
    }

    private void txtTotalComisionKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves on to the next total field and recalculates; the chain runs commission,
        // metas, salary, other income, debt, advance.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalMetas.requestFocus();
            totalTotal();
        }

        // botonGen also gets the key in each of these handlers, after any Enter handling.
        botonGen(evt);
    }

    private void txtTotalComisionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalMetasKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalSueldoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalOtroingresoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalDeudaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalAdelantoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalComisionKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalComision.setText(ut.mascaraDecimal(txtTotalComision.getText()));
    }

    private void txtTotalMetasKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalMetas.setText(ut.mascaraDecimal(txtTotalMetas.getText()));
    }

    private void txtTotalSueldoKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalSueldo.setText(ut.mascaraDecimal(txtTotalSueldo.getText()));
    }

    private void txtTotalOtroingresoKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalOtroingreso.setText(ut.mascaraDecimal(txtTotalOtroingreso.getText()));
    }

    private void txtTotalDeudaKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }

    private void txtTotalAdelantoKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }

    private void txtTotalMetasKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalSueldo.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalSueldoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalOtroingreso.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalOtroingresoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalDeuda.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalAdelanto.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalComisionFocusLost(java.awt.event.FocusEvent evt) {
        // Every total field recalculates on focus loss; totalTotal rewrites all of them from their
        // inputs except txtTotalOtroingreso, so only that field keeps a typed value.
        totalTotal();
    }

    private void txtTotalMetasFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalSueldoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalOtroingresoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalAdelantoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalAdelantoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // txtTotalAdelanto ends the Enter chain, so it recalculates without moving focus.
            totalTotal();
        }

    }

    private void txtAdelantoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Totals are recalculated before focus moves on to the dollar advance field.
            totalTotal();
            txtAdelantoDolar.requestFocus();
        }
    }

    private void txtAdelantoDolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The dollar advance is the last advance field: Enter only recalculates.
            totalTotal();
        }
    }

    private void txtAdelantoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoGuarani.setText(ut.mascaraDecimal(txtAdelantoGuarani.getText()));
    }

    private void txtAdelantoDolarKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoDolar.setText(ut.mascaraDecimal(txtAdelantoDolar.getText()));
    }

    private void txtAdelantoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtAdelantoDolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    // F1 marks every row of the table, F2 unmarks them
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_F1){
            for(int i=0; i < modeloComision.getRowCount(); i++){
                tabla.setValueAt(true, i, 17);
            }
        }
        if(evt.getKeyCode() == KeyEvent.VK_F2){
            for(int i=0; i < modeloComision.getRowCount(); i++){
                tabla.setValueAt(false, i, 17);
            }
        }
        
        // Runs after every key pressed in the table, not only F1 and F2, so the totals match the
        // ticks after bulk changes.
        totalComision();
    }

    private void txtSueldoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Typing only filters and reformats the salary; Enter or the total fields trigger the
     * recalculation that uses it.
     */
    private void txtSueldoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSueldo.setText(ut.mascaraDecimal(txtSueldo.getText()));
    }

    private void txtSueldoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            totalTotal();
        }

    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only closes the dialog; the static fields and list keep their values.
        this.dispose();
    }
    
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Report header data in a fixed order: index 0 the guaraní total, index 1 the company
        // label built from cmbDeposito, index 2 the dollar total.
        String[] datos = new String[3];
        datos[0] = txtTotalGs.getText();
        datos[1] = "EMPRESA: "+cmbDeposito.getSelectedItem().toString();
        datos[2] = txtTotalUS.getText();

        reportCobrador r = new reportCobrador();
        // Passes list and the three header strings to runReportLIQUIDACIONTotal.
        r.runReportLIQUIDACIONTotal(list, datos);
    }
    
    private void txtCodVendedorFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtCodVendedorFocusLost(java.awt.event.FocusEvent evt) {
        EmpleadoVO emp = new EmpleadoVO();
        // Parses the typed code as an int and looks the employee up through DAOEmpleado.buscaEmpl.
        emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
        // A code above zero counts as found and shows first name and surname joined by a space;
        // otherwise the name field is cleared.
        if (emp.getCodigo() > 0) {
            txtVendedor.setText(emp.getNombre() + " " + emp.getApellido());
        } else {
            txtVendedor.setText("");
        }
    }
    

    /**
     * On Enter, looks up the seller code and shows the full name, or a not-found message. Only
     * codes greater than zero reach the DAO; an empty or zero code clears both fields. The `emp`
     * declared here is local and leaves the static `emp` untouched.
     */
    private void txtCodVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {//Apreto Enter
            if (txtCodVendedor.getText().length() > 0 && Integer.parseInt(txtCodVendedor.getText()) > 0) {
                EmpleadoVO emp = new EmpleadoVO();
                emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
                if (emp.getCodigo() > 0) {
                    txtVendedor.setText(emp.getNombre() + " " + emp.getApellido());
                } else {
                    JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                    txtVendedor.setText("");
                }
            } else {
                txtCodVendedor.setText("");
                txtVendedor.setText("");
            }
        }
    }

    private void txtCodVendedorKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Every typed key goes through `ut.soloEnteros`, which keeps this field fit for the
     * `Integer.parseInt` in the Enter handler.
     */
    private void txtCodVendedorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnBuscar1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The search form is modal, so `setVisible(true)` blocks here until it closes;
        // `codigointerno` is set before it opens.
        FormConempleado form = new FormConempleado(this, true);
        form.codigointerno = 1;
        form.setVisible(true);
    }

    private void btnBuscar1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Annuls the liquidation in the selected row of `tabla2`, whose column 0 holds the liquidation
     * number (see `col2`). Nothing happens without a selected row or unless the confirm dialog
     * returns status 1.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla2.getRowCount() > 0 && tabla2.getSelectedRow() >= 0) {
            DialogoAviso avi = new DialogoAviso(this, true, "Desea anular la liquidación?");
            avi.show();
            if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString().trim();
                BorrarliquidacionVO borrarliquidacion = new BorrarliquidacionVO();
                borrarliquidacion.setCodigoliquidacion(Integer.parseInt(cod));
                borrarliquidacion.setBorrado(1);
                borrarliquidacion.setFecha(ut.fechaActual());
                borrarliquidacion.setHora(ut.getHora());
                borrarliquidacion.setMaquina(ut.nombrePC());
                borrarliquidacion.setUsuario(this.usuario);
                // The follow-up DAO calls run only if the annulment record was inserted, and all
                // of them receive the same record. The list is then reloaded so the annulled
                // liquidation shows its new state.
                if (DAOBorrarliquidacion.insert(borrarliquidacion)) {
                    DAOBorrarliquidacion.adelanto(borrarliquidacion);
                    DAOBorrarliquidacion.descuentos(borrarliquidacion);
                    DAOBorrarliquidacion.deuinicial(borrarliquidacion);
                    DAOBorrarliquidacion.gasto(borrarliquidacion);
                    DAOBorrarliquidacion.ingresoegreso(borrarliquidacion);
                    DAOBorrarliquidacion.liquidacion_empleado(borrarliquidacion);
                    DAOBorrarliquidacion.pagocomision(borrarliquidacion);
                    DAOBorrarliquidacion.presupuesto_venta(borrarliquidacion);
                    DAOBorrarliquidacion.ventacre(borrarliquidacion);
                    JOptionPane.showMessageDialog(null, "SE ANULO CON EXITO!");
                    carLiquidaciones();
                }
            }
        }
    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
        }
    }

    /**
     * Adds the four goal fields, each parsed with `ut.cambNumero` (for example 100, 50, 0 and 25
     * give 175). It writes the sum formatted by `ut.cambDecimal` before calling `totalTotal`.
     */
    public static void totalmetas() {
        double autos12 = ut.cambNumero(txt12autos.getText());
        double autos8 = ut.cambNumero(txt8autos.getText());
        double autos5 = ut.cambNumero(txt5autos.getText());
        double autos2 = ut.cambNumero(txt2autos.getText());
        double total = autos12 + autos8 + autos5 + autos2;
        txtTotalMetas.setText(ut.cambDecimal(total));
        totalTotal();
    }

    /**
     * Standalone launch with no owner window; closing the dialog ends the JVM through
     * `System.exit(0)`.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormLiquidacionSalarios dialog = new FormLiquidacionSalarios(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Header texts for the three tables; index 17 ("MARCAR") is the column that `tabPopular` gives
     * a checkbox editor and renderer.
     */
    public static String[] col = {"NRO VENTA", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "DETALLE", "MONEDA", "TOTAL", "ENTREGA MINIMA", "ENTREGADO", "VENDEDOR", "FORMA DE PAGO", "CANTIDAD CUOTA", "SALDO","COMISION GUARANIES", "COMISION DOLARES", "MONEDA COMISION", "MARCAR"};
    public static String[] col1 = {"NRO VENTA", "FECHA", "CHASIS", "DETALLE", "TIPO"};
    public static String[] col2 = {"NRO. LIQUIDACION", "EMPLEADO", "FECHA LIQ.", "DESDE", "HASTA", "MONTO LIQUIDADO", "MONEDA"};
    /**
     * Holds the same row arrays that `busMarcacion` adds to `modeloComision`, so changing an array
     * here also changes the row shown.
     */
    public static List<String[]> lisMarcacion;
    /**
     * Loaded once when the class is first initialised, not each time a dialog opens; the same
     * holds for `conf`.
     */
    public static InteresVO inte = DAOInteres.buscaInt();
    /**
     * Running totals for overtime, holiday hours and lateness. Of these, `inicializar` resets only
     * `tothoraextra`.
     */
    public static double tothoraextra = 0;
    public static double totminutoextra = 0;
    public static double montohoraextra = 0;
    public static double tothoraferiado = 0;
    public static double totminferiado = 0;
    public static double montohoraferiado = 0;
    public static double totminatraso = 0;
    /**
     * Discount for late arrivals, computed outside these methods and copied into
     * liq_totdescxatraso by regLiquidacion.
     */
    public static double totmontoatraso = 0;
    /**
     * Loading dialog shown while the work runs; the thread `th` hides it once its steps finish.
     */
    private FormCargando proc = new FormCargando(this, true);
    /**
     * Payment built by cargaPago and read by pagCuotas; each cargaPago call replaces it with a new
     * object.
     */
    public static PagoventaVO pago;
    /**
     * Sales, cost, profit and profit-share totals from the last run; calLiquidacion resets them to
     * 0 and fills them in its profit-share section.
     */
    public static double totpventas;
    public static double totpcosto;
    public static double totutilidad;
    public static double totcomiuti;
    public static double saldocomiuti;
    public static double totcantitems;
    public static RenderLiqmarcacion rm = new RenderLiqmarcacion();

    /**
     * Binds each table to its model and sets the headers. `setDataVector(null, ...)` leaves each
     * model with no rows.
     */
    public static void tabPopular() {
        tabla.setModel(modeloComision);
        modeloComision.setDataVector(null, col);
        tabla1.setModel(modeloComision1);
        modeloComision1.setDataVector(null, col1);
        // Must come after `setDataVector`: replacing the column structure makes the JTable rebuild
        // its columns by default, which would drop an editor or renderer set earlier.
        tabla.getColumnModel().getColumn(17).setCellEditor(new Celda_CheckBox());
        tabla.getColumnModel().getColumn(17).setCellRenderer(new Render_CheckBox());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.setModel(modelo2);
        modelo2.setDataVector(null, col2);
    }

    /**
     * Shared key handler that maps F4, F5, F6, F8 and F11 to clicks on the matching buttons, so a
     * shortcut runs the same action handler as the mouse.
     */
    public static void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F6) {//Apreto F6
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {//Apreto F5
            btnLiquidar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {//Apreto F8
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {//Apreto F11
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F4) {//Apreto F4
            btnImprimir.doClick();
        }
    }
   
    /**
     * Loads the employee into the static `emp` and the header fields. A null result or a code of
     * zero or less leaves every field as it was. Currency code 1 shows "GUARANIES" and any other
     * value shows "DOLARES".
     */
    public static void busEmpleado(int codigo){
        emp = DAOEmpleado.buscaEmpl(codigo);
        if (emp == null) {
        } else {
            if (emp.getCodigo() > 0) {
                txtCodemp.setText(String.valueOf(emp.getCodigo()));
                txtNomempleado.setText(ut.trim(emp.getNombre())+" "+ut.trim(emp.getApellido()));
                txtUltLiquidacion.setValue(DAOLiquidaciones.ultLiq(emp.getCodigo()));
                txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));
                if (emp.getMoneda() == 1) {
                    jLabel38.setText("GUARANIES");
                } else {
                    jLabel38.setText("DOLARES");
                }
            }
        }
    }
    /**
     * Looks the employee up again from the text in `txtCodemp`. Any exception, such as non-numeric
     * text or a failed lookup, counts as not found, just like a code of zero or less.
     */
    public static boolean isEmpleado(){
        boolean ban = true;
        try{
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));
            if(em.getCodigo() <= 0){
                ban = false;
            }
        }catch(Exception e){
            ban = false;
        }
        return ban;
    }
    /**
     * Callback with the chosen employee code. After `busEmpleado`, the code in `txtCodemp` is
     * checked; if it is invalid, an error is shown and the text is selected for retyping.
     */
    public void recCodigo(int codigo) {
        busEmpleado(codigo);
        if (!isEmpleado()) {
            JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
            txtCodemp.selectAll();
        } else {
            String fec = "";
            if (fec.length() > 0) {
                txtDesde.setEnabled(false);
                Date d = ut.stringData(fec);
                d.setDate(d.getDate() + 1);
                txtDesde.setValue(ut.dataString(d));
                txtHasta.requestFocus();
            } else {
                txtDesde.requestFocus();
            }
        }
    }

    /**
     * Full reset for a new liquidation. It splits the current date on "/" and uses the second and
     * third parts for month and year, so "dd/MM/yyyy" becomes "01/MM/yyyy" and the range runs from
     * the first of the month to today.
     */
    public static void inicializar() {
        tothoraextra = 0;
        String[] fec = ut.fechaActual().split("/");
        txtDesde.setValue("01/" + fec[1] + "/" + fec[2]);
        txtHasta.setValue(ut.fechaActual());
        txtDesde.setEditable(true);
        txtHasta.setEditable(true);
        btnLiquidar.setEnabled(false);
        jLabel38.setText("GUARANIES");
        txtCodemp.setText("0");
        // The number shown for the next liquidation is one more than `DAOLiquidaciones.ultCod2()`;
        // for example 41 gives 42.
        txtNumliquidacion.setText(String.valueOf(DAOLiquidaciones.ultCod2() + 1));
        CotizacionVO cot = DAOCotizacion.consultar();
        txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
        txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtTotalComisionGuarani.setText("0,00");
        txtTotalComisionDolar.setText("0,00");
        txt12autos.setText("0,00");
        txt8autos.setText("0,00");
        txt5autos.setText("0,00");
        txt2autos.setText("0,00");
        txtSueldo.setText("0,00");
        txtDeuda.setText("0,00");
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoDolar.setText("0,00");
        txtTotalVenta.setText("0");
        txtDescuento.setText("0,00");
        txtDescuentoDolar.setText("0,00");
        txtDescuentoGuarani.setText("0,00");
        txtTotalComision.setText("0,00");
        txtTotalMetas.setText("0,00");
        txtTotalSueldo.setText("0,00");
        txtTotalDeuda.setText("0,00");
        txtTotalAdelanto.setText("0,00");
        txtTotalCobrar.setText("0,00");
        txtTotalOtroingreso.setText("0,00");
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // remove valid.
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        txtDesde1.setText(ut.fechaActual());
        txtHasta1.setText(ut.fechaActual());
    }

    /**
     * Lighter reset. Unlike `inicializar`, it keeps the date range, employee code, exchange rates,
     * discount fields and the Liquidar button state, and it clears the totals and table rows.
     */
    public static void inicializar2() {
        jLabel38.setText("GUARANIES");
        txtNumliquidacion.setText(String.valueOf(DAOLiquidaciones.ultCod2() + 1));
        txtTotalComisionGuarani.setText("0,00");
        txtTotalComisionDolar.setText("0,00");
        txt12autos.setText("0,00");
        txt8autos.setText("0,00");
        txt5autos.setText("0,00");
        txt2autos.setText("0,00");
        txtSueldo.setText("0,00");
        txtDeuda.setText("0,00");
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoDolar.setText("0,00");
        txtTotalVenta.setText("0");
        txtTotalComision.setText("0,00");
        txtTotalMetas.setText("0,00");
        txtTotalSueldo.setText("0,00");
        txtTotalDeuda.setText("0,00");
        txtTotalAdelanto.setText("0,00");
        txtTotalCobrar.setText("0,00");
        txtTotalOtroingreso.setText("0,00");
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
    }

    /**
     * Clears the table and rebuilds one 8-slot row per attendance record in the range. Slots 0 to
     * 6 hold the date, entry, exit, time worked, overtime, entry minutes and exit minutes. Slot 7
     * stays null.
     */
    public static void busMarcacion() {

        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<String[]>();
        // Las fechas van entre comillas simples; se duplican las comillas del texto ingresado
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones where mc_empleado =" + Integer.parseInt(txtCodemp.getText()) + " and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText().replace("'", "''") + "', 'dd/MM/yyyy') and to_timestamp('" + txtHasta.getText().replace("'", "''") + "', 'dd/MM/yyyy')";
        List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);
        for (MarcacionesVO mar : list) {
            Date date1 = new Date();
            Date date2 = new Date();
            Date date3 = new Date();

            String[] dat = new String[8];
            dat[0] = ut.trim(mar.getMc_fecha());

            try {

                if (ut.trim(mar.getMc_inghora1()).length() > 0) {

                    // The regex " * " splits on runs of one or more spaces. Token 0 is joined with
                    // token 2 to match the "dd/MM/yyyy HH:mm:ss" pattern, and token 1 is skipped.
                    String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");

                    dat[1] = tem[2] + " - " + tem[0];
                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                } else {
                    dat[1] = "";

                    // With no entry punch, `date1` is taken from the exit punch, so the worked
                    // time later comes out as 00:00:00.
                    String[] tem = mar.getMc_salhora1().split(" * ");

                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);

                }
            } catch (Exception e) {
                // On a parse error, a message is shown and the row is still built. A `Date` that
                // was not parsed keeps the time it was created.
                JOptionPane.showMessageDialog(null, "Error al convertir");
            }

            if (ut.trim(mar.getMc_salhora1()).length() > 0) {

                String[] tem = mar.getMc_salhora1().split(" * ");

                dat[2] = tem[2] + " - " + tem[0];

                try {
                    date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                }
                // Breaks the gap between exit and entry into whole hours, minutes and seconds. For
                // example, 08:00:00 to 17:30:15 is 34,215,000 ms, which gives 9 h, 30 min and 15
                // s.
                long diffMillSec = date2.getTime() - date1.getTime();
                int hTrabj = (int) (diffMillSec / (3600 * 1000));
                int mTrabj = (int) ((diffMillSec % (3600 * 1000)) / (60 * 1000));
                int sTrabj = (int) (((diffMillSec % (3600 * 1000)) % (60 * 1000)) / 1000);
                String horaex = String.valueOf(hTrabj);
                
                // Each part is padded to two digits, so the example above is shown as "09:30:15".
                if(horaex.length() == 1){
                    horaex = "0"+horaex;
                }
                
                String minex = String.valueOf(mTrabj);
                if(minex.length() == 1){
                    minex = "0"+minex;
                }
                
                String segex = String.valueOf(sTrabj);
                if(segex.length() == 1){
                    segex = "0"+segex;
                }
                
                dat[3] = horaex+":"+minex+":"+segex;
                if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                    // The overtime text is expected as two numbers joined by " - ". Both are
                    // trimmed and padded, so "2 - 5" becomes "02:05:00".
                    String[] hor = mar.getMc_horaextra().split(" - ");
                    if(ut.trim(hor[0]).length() == 1){
                        hor[0] = "0"+ut.trim(hor[0]);
                    }
                    if(ut.trim(hor[1]).length() == 1){
                        hor[1] = "0"+ut.trim(hor[1]);
                    }
                   dat[4]=hor[0]+":"+ut.trim(hor[1])+":00";
                }else{
                    dat[4]="00:00:00";
                }  
            } else {
                // No exit punch means the row is marked "Sin Marcar" and the worked and overtime
                // slots are set to zero.
                dat[2] = "Sin Marcar";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
            }
            
            if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                // Entry and exit minute texts are also split on " - ". The two parts fill the
                // minute and second places behind a "00:" hour, so "5 - 30" becomes "00:5:30" with
                // no padding.
                String[] at = mar.getMc_ingmin().split(" - ");
                dat[5]="00:"+at[0]+":"+at[1];
           }else{
               dat[5]="00:00:00";
           }
            if (ut.trim(mar.getMc_salmin()).length() > 0) {
                String[] at = mar.getMc_salmin().split(" - ");
                dat[6]="00:"+at[0]+":"+at[1];
           }else{
               dat[6]="00:00:00";
           }
            
             
            lisMarcacion.add(dat);
            modeloComision.addRow(dat);
        }

    }

    /**
     * Converts an amount in currency code `m` to the base currency by multiplying by the stored
     * buying rate. For example, 100 with code 2 and a dollar buying rate of 7000 gives 700000.
     * Code 1 returns the amount unchanged, and any code outside 1 to 5 returns 0. The rates are
     * queried again on every call.
     */
    public static double aGuarani(double valorg, int m) {
        double resul = 0;
        CotizacionVO cotizacion = DAOCotizacion.consultar();

        if (m == 1) {
            resul = valorg;
        }
        if (m == 2) {
            resul = valorg * cotizacion.getDolarcompra();
        }
        if (m == 3) {
            resul = valorg * cotizacion.getRealcompra();
        }
        if (m == 4) {
            resul = valorg * cotizacion.getPesocompra();
        }
        if (m == 5) {
            resul = valorg * cotizacion.getEurocompra();
        }
        return resul;
    }

    /**
     * Reverse of `aGuarani`: it divides by the same buying rates, so 700000 with code 2 at 7000
     * gives 100. As double division, a rate of zero yields Infinity or NaN instead of an
     * exception, and an unknown code gives 0.
     */
    public static double aCambio(double moneda, int m) {
        double resul = 0;
        CotizacionVO cotizacion = DAOCotizacion.consultar();

        if (m == 1) {
            resul = moneda;
        }
        if (m == 2) {
            resul = moneda / cotizacion.getDolarcompra();
        }
        if (m == 3) {
            resul = moneda / cotizacion.getRealcompra();
        }
        if (m == 4) {
            resul = moneda / cotizacion.getPesocompra();
        }
        if (m == 5) {
            resul = moneda / cotizacion.getEurocompra();
        }
        return resul;
    }


    /**
     * Recomputes the whole settlement for the static emp; the empleado argument only filters the
     * clock-record query, while sales, advances and instalments use emp's own codes, so both must
     * refer to the same person.
     */
    public static void calLiquidacion(int empleado) {
        // Zeroing first matters because the totals are static and would otherwise add onto the
        // figures from the previous employee or range.
        tothoraextra = 0;
        totminatraso = 0;
        totmontoatraso = 0;
        totminutoextra = 0;
        montohoraextra = 0;
        totpventas = 0;
        totpcosto = 0;
        totutilidad = 0;
        totcomiuti = 0;
        saldocomiuti = 0;
        totcantitems = 0;
        //LISTA LAS MARCACIONES SIN LIQUIDAR
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_feriado, "
                + "mc_horaextra, mc_ingmin, mc_salmin,"
                + "(select count(jus_codigo) from justificacion where mc_empleado = jus_empleado and mc_fecha = jus_fechajustificada) "
                + "as mc_justificacion from marcaciones "
                + "where mc_empleado =" + empleado + " and mc_liquidado = 0 and trim(mc_horaextra)<> '' "
                + "and to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"
                + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                + literal(txtHasta.getText()) + "', 'dd/MM/yyyy')";
        // Loads clock records that are not yet settled, have a non-blank overtime value and fall
        // in the date range; each row also carries the number of justifications for that employee
        // and day.
        List<MarcacionesVO> lism = DAOMarcacion.busLisMarcacion(sql);
        // Overtime is kept as text of the form "H - M", split on " - "; a value without that
        // separator makes hora[1] fail with an index error.
        for (MarcacionesVO m : lism) {
            String hora[] = m.getMc_horaextra().split(" - ");
            int horaex = Integer.parseInt(ut.trim(hora[0]));
            int minex = Integer.parseInt(ut.trim(hora[1]));
            tothoraextra = tothoraextra + horaex;
            totminutoextra = totminutoextra + minex;
        }
        // Hours and minutes are priced separately: with hours 3, minutes 30 and an hourly rate of
        // 6000, the amount is 3*6000 + (6000/60)*30 = 21000.
        if (tothoraextra >= 0) {
            montohoraextra = tothoraextra * emp.getHoraextra();
            if (totminutoextra > 0) {
                double valorminutohoraextra = emp.getHoraextra() / 60;
                montohoraextra = montohoraextra + (valorminutohoraextra * totminutoextra);
            }
        }
        // A result of a single character gets a leading zero so the field reads like a clock
        // value; two or more characters are kept as they are.
        String tothorex = String.valueOf(ut.redondeo(tothoraextra));
        if (tothorex.length() == 1) {
            tothorex = "0" + tothorex;
        }
        String totminex = String.valueOf(ut.redondeo(totminutoextra));
        if (totminex.length() == 1) {
            totminex = "0" + totminex;
        }
        txtTothextra.setText(tothorex + ":" + totminex + ":00");
        txtMonextra.setText(ut.cambDecimal(montohoraextra));
        // Holiday totals are reset here rather than at the top, just before they are summed.
        montohoraferiado = 0;
        tothoraferiado = 0;
        totminferiado = 0;
        // Second pass over the same list: only records flagged as holiday count, so their hours
        // appear both in overtime and here, priced at the holiday rate.
        for (MarcacionesVO m : lism) { //RECORRE LISTA DE MARCACIONES SIN  LIQUIDAR
            if (m.getMc_feriado() == 1) { // solo las marcaciones en feriado

                String hora[] = m.getMc_horaextra().split(" - ");

                int horaex = Integer.parseInt(ut.trim(hora[0]));
                int minex = Integer.parseInt(ut.trim(hora[1]));
                tothoraferiado = tothoraferiado + horaex;
                totminferiado = totminferiado + minex;
            }
        }
        // redondeo already returns text here, so no String.valueOf is needed, unlike the overtime
        // formatting above.
        String tothorfer = ut.redondeo(tothoraferiado);
        if (tothorfer.length() == 1) {
            tothorfer = "0" + tothorfer;
        }
        String totminfer = ut.redondeo(totminferiado);
        if (totminfer.length() == 1) {
            totminfer = "0" + totminfer;
        }
        // Unlike the overtime block, nothing is charged unless there is at least one whole holiday
        // hour; minutes alone leave montohoraferiado at 0.
        if (tothoraferiado > 0) {
            montohoraferiado = tothoraferiado * emp.getFeriadocosto();
            if (totminferiado > 0) {
                double valorminhorferiado = emp.getFeriadocosto() / 60;
                montohoraferiado = montohoraferiado + (valorminhorferiado * totminferiado);
            }
        }
        // Shown as hours:minutes:00 in the same padded form as the overtime field.
        txtTotferiado.setText(tothorfer + ":" + totminfer + ":00");
        txtMonferiado.setText(ut.cambDecimal(montohoraferiado));
        // Lateness counts only days with no justification; early-arrival and early-leave minutes
        // are both stored as "H - M" and converted to minutes.
        for (MarcacionesVO m : lism) {
            // Example: ingmin "0 - 15" and salmin "1 - 05" on an unjustified day add 15 + 65 = 80
            // minutes.
            if (ut.trim(m.getMc_ingmin()).length() > 0 && m.getMc_justificacion() == 0) {
                String hora[] = m.getMc_ingmin().split(" - ");
                int horaex = Integer.parseInt(ut.trim(hora[0]));
                int minex = Integer.parseInt(ut.trim(hora[1]));
                totminatraso = totminatraso + (horaex * 60);
                totminatraso = totminatraso + minex;
            }
            if (ut.trim(m.getMc_salmin()).length() > 0 && m.getMc_justificacion() == 0) {
                String salhora[] = m.getMc_salmin().split(" - ");
                int horaex = Integer.parseInt(ut.trim(salhora[0]));
                int minex = Integer.parseInt(ut.trim(salhora[1]));
                totminatraso = totminatraso + (horaex * 60);
                totminatraso = totminatraso + minex;
            }
        }
        // The discount is plain minutes times the configured per-minute rate; with 80 minutes and
        // a rate of 500 it is 40000.
        if (totminatraso > 0) {
            totmontoatraso = totminatraso * conf.getPc_multxmin();
        }
        txtDescuentoxatraso.setText(ut.cambDecimal(totmontoatraso));
        // Base query for the employee's sales in the date range; the seller filter is appended
        // below, depending on company and work type.
        String sql2 = "select * from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') ";

        // For company code 66, work type 0 filters by ven_vendedor and type 1 by ven_guia; any
        // other type adds no person filter here.
        if (Conexion.getConf().getPc_empresa() == 66) {
            if (emp.getEmp_tiptrabajo() == 0) {
                sql2 = sql2 + " and ven_vendedor = " + emp.getCodigo() + " ";
            } else if (emp.getEmp_tiptrabajo() == 1) {
                sql2 = sql2 + " and ven_guia = " + emp.getCodigo() + " ";
            }
        } else {
            sql2 = sql2 + " and ven_vendedor =" + emp.getCodigo() + " ";
        }
        // Only confirmed, not deleted and not yet settled sales are counted.
        sql2 = sql2 + " and ven_liquidacion =0 and ven_confirmado = 1 and ven_borrado = 0";
        // totalcomision gathers every commission for the net total, totalcomiventas only the sales
        // part shown in txtComiVentas, and totcomicontado and totcomicredito split employee-rate
        // commission by payment type.
        double totalventas = 0;
        double totalcomision = 0;
        double totalcomiventas = 0;
        double totcomicontado = 0, totcomicredito = 0;
        List<VentacabVO> lis = DAOVenta.listaVentaSql(sql2);
        for (VentacabVO ven : lis) {
            // praVenta is called with the client's cedula; its result picks between the
            // pracomision rates and the ordinary rates for every line of this sale.
            boolean prVenta = praVenta(ven.getCliente().getCedula());
            // Every listed sale adds to totalventas, even one whose type the employee does not
            // earn commission on.
            totalventas = totalventas + ven.getTotal();
            // Commission applies to type 1 only if the employee has ventacontado set, and to types
            // 2 or 3 only with ventacredito set.
            if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {
                // Comision type 1 pays a fixed amount per unit sold: the sum of det_cantidad for
                // the sale times emp_comivfijocont; 4 units at 2000 add 8000.
                if (emp.getComisiontipo() == 1) {
                    try {
                        // On a query error a message is shown and logged, and the loop goes on
                        // with the next sale; finally always releases the shared connection.
                        DB.conecta();
                        String sqlsum = "select SUM(det_cantidad) as total from ventadet where det_nro =" + ven.getCodigo();
                        DB.executeSQLQuery(sqlsum);
                        if (DB.resultset.next()) {
                            totalcomision = totalcomision + (emp.getEmp_comivfijocont() * DB.resultset.getDouble("total"));
                            totalcomiventas = totalcomiventas + (emp.getEmp_comivfijocont() * DB.resultset.getDouble("total"));
                        }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al buscar itenes");
                        ut.errorTxt("error al buscar itenes", "form liquidacion");
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
                } else {
                    String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join "
                            + "categorias on cat_cod = pro_categoria   where det_nro =" + ven.getCodigo();
                    // Detail lines come joined with their product and category so that category
                    // rates are available for each line.
                    List<VentadetVO> lis2 = DAOVenta.listaDetalleSQL(sql3);
                    for (VentadetVO det : lis2) {
                        double precio = 0;

                        // Price type 1 uses the product's current venta2 price instead of the
                        // price recorded on the sale line.
                        if (emp.getPreciotipo() == 1) {
                            precio = det.getProducto().getVenta2();
                        } else {
                            precio = det.getPrecioventa();
                        }
                        // The line amount is unit price times quantity: 10000 * 3 gives 30000.
                        precio = precio * det.getCantidad();

                        // Each line adds two shares: one at a category rate picked by payment
                        // type, praVenta result and work type (the "ex" rates when work type is
                        // not 0), and one at the employee's own rate for that case.
                        if (ven.getTipoventa() == 1) {
                            if (prVenta) {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                                }
                                // The employee-rate share also feeds totcomicontado, which is not
                                // used again in this method.
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getEmp_comivpracont());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getEmp_comivpracont());
                                totcomicontado = totcomicontado + ut.calculaPor(precio, emp.getEmp_comivpracont());
                            }
                            else {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                                }
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getComivcontado());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getComivcontado());
                                totcomicontado = totcomicontado + ut.calculaPor(precio, emp.getComivcontado());
                            }
                        } else {
                            // Sale types 2 and 3 take the credit variants of the same rate choice.
                            if (prVenta) {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                                }
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getEmp_comivpracred());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getEmp_comivpracred());
                                totcomicredito = totcomicredito + ut.calculaPor(precio, emp.getEmp_comivpracred());
                            }
                            else {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                                }
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getComivcredito());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getComivcredito());
                                totcomicredito = totcomicredito + ut.calculaPor(precio, emp.getComivcredito());
                            }
                        }
                    }
                }
            }
        }
        // desc combines calculaPor shares of descuentoVentasContado and descuentoVentasCredito at
        // the employee's cash and credit rates, and is taken off both commission totals.
        double desc = ut.calculaPor(descuentoVentasContado(), emp.getComivcontado()) + ut.calculaPor(descuentoVentasCredito(), emp.getComivcredito());
        totalcomiventas = totalcomiventas - desc;
        totalcomision = totalcomision - desc;
        // cantcobro stays 0 unless the employee is a collector, so txtComiCobros then shows zero.
        double cantcobro = 0;

        if (emp.getCobrador() == 1) {
            // Interest type 1 pays the intcobrador share of the summed amounts collected; any
            // other type pays a fixed montocobrador for each collection.
            if (inte.getTipIcobro() == 1) {
                try {
                    DB.conecta();
                    // Collections count when they are unsettled, of payment type 4 or 5, in the
                    // date range, and from clients assigned to this collector.
                    String sqlcob = "select sum(pven_montorgs) as suma from pagoventa left join clientes on "
                            + "pven_cliente = cli_cedula where cli_cobrador = " + emp.getCodigo()
                            + " and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('"
                            + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                            + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                    DB.executeSQLQuery(sqlcob);
                    if (DB.resultset.next()) {
                        cantcobro = cantcobro + ut.calculaPor(DB.resultset.getDouble("suma"), inte.getIntcobrador());
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                    ut.errorTxt("Error al buscar comision cobros " + e, " fromulario liquidacion");
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
                // Collection commission goes only into the grand total, not into totalcomiventas.
                totalcomision = totalcomision + cantcobro;
            } else {
                try {
                    DB.conecta();
                    String sqlcob = "select count(pven_nro) as cantidad from pagoventa left join clientes on pven_cliente "
                            + "= cli_cedula where cli_cobrador = " + emp.getCodigo()
                            + " and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('" + literal(txtDesde.getText())
                            + "', 'dd/MM/yyyy') and to_timestamp('" + literal(txtHasta.getText())
                            + "', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                    DB.executeSQLQuery(sqlcob);
                    if (DB.resultset.next()) {
                        // Count times fixed amount: 12 collections at 1500 give 18000.
                        cantcobro = DB.resultset.getInt("cantidad") * (inte.getMontocobrador());
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                    ut.errorTxt("Error al buscar comision cobros " + e, " fromulario liquidacion");
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
                totalcomision = totalcomision + cantcobro;
            }
        }
        // Loan deduction: unpaid, unsettled instalments of non-deleted credits where the
        // employee's cedula is the client.
        double totprestamos = 0;
        try {
            DB.conecta();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota "
                    + "left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            // The lower date bound is fixed and the upper is txtHasta, so overdue instalments from
            // earlier periods are included too.
            sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and "
                    + "to_timestamp('" + literal(txtHasta.getText())
                    + "', 'dd/MM/yyyy') and vcta_cliente = '" + literal(emp.getNumced())
                    + "' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            // monedacuota ends up holding the currency of the last row read, and that value is
            // used to convert the whole sum.
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                // For company code 53 no instalment is added, so the loan deduction stays 0.
                if (conf.getPc_empresa() != 53) {
                    // Each instalment adds what is still owed: total quota minus what has already
                    // been delivered.
                    totprestamos = totprestamos + (DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
                }
            }
            // The sum goes through aGuarani with the instalment currency and then through aCambio
            // with the employee's currency.
            totprestamos = aCambio(aGuarani(totprestamos, monedacuota), emp.getMoneda());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            ut.errorTxt("Error al buscar prestamos" + e, " fromulario liquidacion");
            e.printStackTrace();
        }
        // Advances with ad_tipo 0 in the range, unsettled and not deleted, summed; a null SUM is
        // read as 0 by getDouble.
        double totadelanto = 0;
        try {
            DB.conecta();
            String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo()
                    + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                    + "between to_timestamp('" + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                    + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') and ad_tipo = 0";
            DB.executeSQLQuery(sql5);
            if (DB.resultset.next()) {
                totadelanto = totadelanto + DB.resultset.getDouble("suma");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ut.errorTxt(e.getStackTrace() + " Error al buscar adelantos" + e, " fromulario liquidacion");
            e.printStackTrace();
        }
        // The same query with ad_tipo 1 gives the other-discounts total.
        double tototrosdescuentos = 0;
        try {
            DB.conecta();
            String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo()
                    + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                    + "between to_timestamp('" + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                    + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') and ad_tipo = 1";
            DB.executeSQLQuery(sql5);
            if (DB.resultset.next()) {
                tototrosdescuentos = tototrosdescuentos + DB.resultset.getDouble("suma");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ut.errorTxt(e.getStackTrace() + " Error al buscar adelantos" + e, " fromulario liquidacion");
            e.printStackTrace();
        }
        //ACA LO UTILIDAD POR PORCENTAJE
        String sql4 = "select * from ventacab left join  empleado on ven_guia = emp_nro where "
                + "to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') ";
        // Same filter as the commission query, except that work type 3 also selects by ven_guia
        // here.
        if (Conexion.getConf().getPc_empresa() == 66) {
            if (emp.getEmp_tiptrabajo() == 0) {
                sql4 = sql4 + " and ven_vendedor =" + emp.getCodigo() + " ";
            } else if (emp.getEmp_tiptrabajo() == 1 || emp.getEmp_tiptrabajo() == 3) {
                sql4 = sql4 + " and ven_guia =" + emp.getCodigo() + " ";
            }
        } else {
            sql4 = sql4 + " and ven_vendedor =" + emp.getCodigo() + " ";
        }
        // Same status filter as the sales commission query, but the list is loaded through
        // listaVentaSql rather than DAOVenta.listaVentaSql.
        sql4 = sql4 + " and ven_liquidacion =0 and ven_confirmado = 1 and  ven_borrado = 0";
        double totalporcentajeutilidad = 0;
        double totalutilidad = 0;
        // Profit share: for each eligible sale, margin per line times quantity, paid at the
        // employee's emp_porcxutilidad rate.
        List<VentacabVO> lis2 = listaVentaSql(sql4);
        for (VentacabVO ven : lis2) {
            if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {
                String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join "
                        + "categorias on cat_cod = pro_categoria   where det_nro =" + ven.getCodigo();
                List<VentadetVO> lis3 = DAOVenta.listaDetalleSQL(sql3);

                for (VentadetVO det : lis3) {
                    double precio = 0;
                    double compra = det.getProducto().getCostototal();
                    precio = det.getPrecioventa();
                    // Items, sales and cost totals are kept in static fields for use after the
                    // method returns.
                    totcantitems = totcantitems + det.getCantidad();
                    totpventas = totpventas + precio * det.getCantidad();
                    totpcosto = totpcosto + compra * det.getCantidad();
                    // For company 66 and work type 0, the guide's ven_porcentajeguia share of the
                    // unit margin is taken off the price first: price 12000, cost 8000, guide rate
                    // 10 leaves a margin of 3600 if calculaPor(4000, 10) gives 400.
                    if (Conexion.getConf().getPc_empresa() == 66 && emp.getEmp_tiptrabajo() == 0) {
                        double utilididadaux = precio - compra;
                        double porcentajeguia = ut.calculaPor(utilididadaux, ven.getVen_porcentajeguia());
                        precio = precio - porcentajeguia;
                    }
                    // Line profit is unit margin times quantity; a price below cost gives a
                    // negative profit and a negative share.
                    precio = (precio - compra) * det.getCantidad();
                    double porcentaje = emp.getEmp_porcxutilidad();
                    // Work type 3 earns 5 points less: a rate of 20 becomes 15.
                    if (emp.getEmp_tiptrabajo() == 3) {
                        porcentaje = porcentaje - 5;
                    }
                    totalporcentajeutilidad = totalporcentajeutilidad + (ut.calculaPor(precio, porcentaje));
                    totalutilidad = totalutilidad + precio;
                }
            }
        }
        // saldocomiuti is the profit left after the share paid out.
        totutilidad = totalutilidad;
        totcomiuti = totalporcentajeutilidad;
        saldocomiuti = totutilidad - totcomiuti;
        txtComixUtilidad.setText(ut.cambDecimal(totalporcentajeutilidad));
        txtAdelantoDolar.setText(ut.cambDecimal(totadelanto));
        txtDeuda.setText(ut.cambDecimal(totprestamos));
        txtComiVentas.setText(ut.cambDecimal(totalcomiventas));
        txtComiCobros.setText(ut.cambDecimal(cantcobro));
        // Salary type 0 uses the fixed sueldo; any other type multiplies txtCantdias by the daily
        // wage, and a non-integer txtCantdias throws NumberFormatException.
        if (emp.getEmp_tipsalario() == 0) {
            txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));
        } else {
            int cantdias = Integer.parseInt(txtCantdias.getText());
            txtSueldo.setText(ut.cambDecimal(cantdias * emp.getEmp_sueldoxdia()));
        }
        // The profit share is added to totalcomision only after txtComiVentas has been filled, so
        // it shows in txtTotcomision but not in the sales commission field.
        totalcomision = totalcomision + totalporcentajeutilidad;
        txtTotcomision.setText(ut.cambDecimal(totalcomision));
        // The guaraní commission field receives the same total commission, which totalTotal
        // adds to the amount to collect.
        txtTotalComisionGuarani.setText(ut.cambDecimal(totalcomision));
        txtOtrosdescuentos.setText(ut.cambDecimal(tototrosdescuentos));
        // Net pay = commissions + salary read back from txtSueldo − (loans + advances + other
        // discounts + lateness), e.g. 500000 + 2000000 − (300000 + 100000 + 0 + 40000) = 2060000.
        txtTotalCobrar.setText(ut.cambDecimal(totalcomision + ut.cambNumero(txtSueldo.getText())
                - (totprestamos + totadelanto + tototrosdescuentos + totmontoatraso)));
    }

    /**
     * Doubles every single quote so typed text stays inside a quoted SQL literal: O'Hara becomes
     * O''Hara; null is returned as null.
     */
    private static String literal(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Returns true when the customer has at most one confirmed, non-deleted sale. The query stops
     * at two rows, which is enough to tell "one or none" from "more". On any error it shows a
     * message, logs it and returns false, and the connection is always closed.
     */
    public static boolean praVenta(String cliente) {
        try {
            DB.conecta();
            // single quotes are doubled so the value stays inside the SQL literal
            String sql = "select ven_nro from ventacab "
                    + "where ven_cliente ='" + String.valueOf(cliente).replace("'", "''")
                    + "' and ven_confirmado = 1 and ven_borrado = 0 "
                    + "limit 2";
            DB.executeSQLQuery(sql);
            int i = 0;
            while (DB.resultset.next()) {
                i++;
            }
            if (i <= 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar primera venta ! " + e);
            ut.errorTxt("error al buscar primera venta " + e, "form liquidacion ");
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Doubles single quotes so a value can be placed inside an SQL string literal; a null argument
     * becomes the text "null".
     */
    private static String texto(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Throws NumberFormatException when the liquidation-number field is empty or not an integer.
     */
    private static int nroLiquidacion() {
        return Integer.parseInt(txtNumliquidacion.getText().trim());
    }

    /**
     * Sends one batch of five updates that tag the period's records with the liquidation number.
     * Each update only touches rows whose flag is still 0, so running it twice does not move
     * records already settled in an earlier liquidation.
     */
    public static void liqRegistros() {
        int nro = nroLiquidacion();
        String desde = texto(txtDesde.getText());
        String hasta = texto(txtHasta.getText());
        String numced = texto(emp.getNumced());
        String sql = "update ventacab set ven_liquidacion = 1, ven_nroliquidacion = " + nro + " where to_timestamp(ven_fecha, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy')"
                + " and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and "
                + " ven_vendedor = " + emp.getCodigo() + " and ven_liquidacion = 0;";
        sql = sql + "update marcaciones set mc_liquidado = 1, mc_nroliquidacion = " + nro + " where "
                + " to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and "
                + "mc_empleado =" + emp.getCodigo() + " and mc_liquidado = 0;";
        // Collections of sale types 4 and 5 are selected by the customer's assigned collector,
        // with no date limit, so every unsettled collection of this collector is included.
        sql = sql + "update pagoventa set pven_liquidacion = 1, pven_nroliquidacion = " + nro + " where "
                + "(select cli_cobrador from clientes where cli_cedula = pven_cliente) = " + emp.getCodigo() + " "
                + "and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0;";
        // Installments are selected by the employee's own cedula as customer, so these are
        // purchases the employee makes, not sales.
        sql = sql + "update vencuota set vcta_liquidado = 1, vcta_nroliquidacion = " + nro + " where "
                + " vcta_liquidado = 0 ";
        // For business type 5, installments of credits whose operation type is not 17 are taken
        // whatever their due date, and type-17 credits only when due within the period. Other
        // business types take only installments due within the period. Installments of deleted
        // credits are skipped in both cases.
        if (conf.getPc_tipnegocio() == 5) {
            sql = sql + " and vcta_cliente = '" + numced + "' "
                    + " and ((select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy')"
                    + " and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and (select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) = 17)) "
                    + "and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        } else {
            sql = sql + " "
                    + " and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy')"
                    + " and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and vcta_cliente = '" + numced + "' "
                    + "and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        }
        sql = sql + "update adelanto set ad_liquidado = 1, ad_nroliquidacion = " + nro + " where "
                + "ad_empleado = " + emp.getCodigo() + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')"
                + " between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy');";
        ut.executeSQLB(sql);
    }

    /**
     * Copies the dialog's figures into a LiquidacionVO, inserts it into liquidaciones, then
     * records the net amount as an expense.
     */
    public static void regLiquidacion() {
        LiquidacionVO lq = new LiquidacionVO();
        lq.setCodigo(Integer.parseInt(txtNumliquidacion.getText()));
        lq.setLiq_adelanto(ut.cambNumero(txtAdelantoDolar.getText()));
        lq.setLiq_canthora("");
        lq.setLiq_descuotcompra(ut.cambNumero(txtDeuda.getText()));
        lq.setLiq_empledao(emp);
        lq.setLiq_fecha(ut.fechaActual());
        lq.setLiq_fechadesde(txtDesde.getText());
        lq.setLiq_fechahasta(txtHasta.getText());
        lq.setLiq_hora(ut.getHora());
        lq.setLiq_montferiado(ut.cambNumero(txtMonferiado.getText()));
        lq.setLiq_monthextra(ut.cambNumero(txtMonextra.getText()));
        lq.setLiq_saldo(ut.cambNumero(txtTotalCobrar.getText()));
        lq.setLiq_sueldo(ut.cambNumero(txtSueldo.getText()));
        lq.setLiq_totcomision(ut.cambNumero(txtTotcomision.getText()));
        lq.setLiq_totextra(txtTothextra.getText());
        lq.setLiq_totferiado(txtTotferiado.getText());
        // liq_totventas is taken from the guaraní commission total field.
        lq.setLiq_totventas(ut.cambNumero(txtTotalComisionGuarani.getText()));
        lq.setLiq_usuario(usuario);
        lq.setLiq_ultliquidacion(txtUltLiquidacion.getText());
        lq.setLiq_totcomicobro(ut.cambNumero(txtComiCobros.getText()));
        lq.setLiq_totcomiventa(ut.cambNumero(txtComiVentas.getText()));
        lq.setLiq_totpventas(totpventas);
        lq.setLiq_totpcosto(totpcosto);
        lq.setLiq_totutilidad(totutilidad);
        lq.setLiq_totcomiuti(totcomiuti);
        lq.setLiq_saldocomiuti(saldocomiuti);
        lq.setLiq_tototrosdescuentos(ut.cambNumero(txtOtrosdescuentos.getText()));
        lq.setLiq_totdescxatraso(totmontoatraso);
        String sql = "insert into liquidaciones (liq_nro, liq_adelanto, liq_canthora, liq_descuotcompra,"
                + "liq_empleado, liq_fecha,liq_hora, liq_montferiado, liq_monthextra, liq_saldo, liq_sueldo, "
                + "liq_totcomision, liq_totextra, liq_totferiado,liq_totventas, liq_usuario,liq_totcomiventa, "
                + "liq_totcomicobro, liq_fechadesde, liq_fechahasta, liq_ultliquidacion,"
                + "liq_totpventas, liq_totpcosto, liq_totutilidad, liq_totcomiuti, liq_saldocomiuti, "
                + "liq_tototrosdescuentos,liq_totdescxatraso)"
                + "values("
                + lq.getCodigo() + ","
                + lq.getLiq_adelanto() + ",'"
                + texto(lq.getLiq_canthora()) + "',"
                + lq.getLiq_descuotcompra() + ","
                + lq.getLiq_empledao().getCodigo() + ",'"
                + lq.getLiq_fecha() + "','"
                + lq.getLiq_hora() + "',"
                + lq.getLiq_montferiado() + ","
                + lq.getLiq_monthextra() + ","
                + lq.getLiq_saldo() + ","
                + lq.getLiq_sueldo() + ","
                + lq.getLiq_totcomision() + ",'"
                + texto(lq.getLiq_totextra()) + "','"
                + texto(lq.getLiq_totferiado()) + "',"
                + lq.getLiq_totventas() + ","
                + lq.getLiq_usuario() + ","
                + lq.getLiq_totcomiventa() + ","
                + lq.getLiq_totcomicobro() + ",'"
                + texto(lq.getLiq_fechadesde()) + "','"
                + texto(lq.getLiq_fechahasta()) + "','"
                + texto(lq.getLiq_ultliquidacion()) + "',"
                + lq.getLiq_totpventas() + ","
                + lq.getLiq_totpcosto() + ","
                + lq.getLiq_totutilidad() + ","
                + lq.getLiq_totcomiuti() + ","
                + lq.getLiq_saldocomiuti() + ","
                + lq.getLiq_tototrosdescuentos() + ","
                + lq.getLiq_totdescxatraso() + ")";
        ut.executeSQLB(sql);
        // The expense carries the same net amount that is stored as liq_saldo, and the liquidation
        // number serves as its reference.
        DAOIngresoEgreso.insertarConFecha("GASTO", lq.getCodigo(), "GASTOS POR LIQUIDACION DE SALARIO DE  " + txtNomempleado.getText().toUpperCase(), 1, 0.0, ut.cambNumero(txtTotalCobrar.getText()), usuario, ut.fechaActual());
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Returns the end date of the employee's highest-numbered liquidation, taken from emp rather
     * than from the argument. If that liquidation is marked deleted, or none exists, the result is
     * an empty string, and an error also yields an empty string after a message.
     */
    public static String recultfecha(int cod) {
        try {
            String fecha = "";
            DB.conecta();
            String sql = "select liq_fechahasta from liquidaciones where liq_nro = "
                    + "(select max(liq_nro) as cod from liquidaciones where liq_empleado = "
                    + emp.getCodigo() + ") and liq_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = ut.trim(DB.resultset.getString("liq_fechahasta"));
            }
            return fecha;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultima liquidación ! " + e);
            ut.errorTxt("error al buscar ultima liquidación " + e, "form liquidacion ");
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Pays the employee's pending unpaid installments out of the settlement. For each one it
     * writes a receipt line, marks the installment paid and reduces the credit balance, then
     * registers a single payment for the accumulated amount. Rows are read through DB2, which is
     * closed in the finally block.
     */
    public static void pagCuotas() {
        try {
            DB2.conecta();
            String sql = "select vcta_numcuota, vcta_numventa,vcta_fechavenci, vcta_nrocredito,  vcta_totcuota, vcta_entrega, vcta_cliente, venc_nro from vencuota "
                    + "left join ventacre on "
                    + "venc_numventa = vcta_numventa "
                    + "where vcta_pagado = 0 ";
            if (conf.getPc_tipnegocio() == 5) {
                sql = sql + " and vcta_cliente = '" + texto(emp.getNumced()) + "' "
                        + " and vcta_liquidado = 0 and (venc_tipoperacion <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"
                        + texto(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('" + texto(txtHasta.getText()) + "', 'dd/MM/yyyy') and venc_tipoperacion = 17))"
                        + " and venc_borrado = 0";
            } else {
                sql = sql + " "
                        + " and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"
                        + texto(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('" + texto(txtHasta.getText()) + "', 'dd/MM/yyyy') and vcta_cliente = '"
                        + texto(emp.getNumced()) + "' and vcta_liquidado = 0 and venc_borrado = 0";
            }

            DB2.executeSQLQuery(sql);
            double total = 0;
            // A provisional payment is built before the loop so that pago.getCodigo() already
            // holds the next payment number used by the receipt lines.
            cargaPago(0, 11, total, Integer.parseInt(txtNumliquidacion.getText()));
            while (DB2.resultset.next()) {

                // Running total of what was pending: for example, installments of 100000 with
                // 40000 delivered and 50000 with nothing delivered give 60000 and then 110000. The
                // receipt line below stores only this installment's pending part.
                total = (total + DB2.resultset.getDouble("vcta_totcuota")) - DB2.resultset.getDouble("vcta_entrega");
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(DB2.resultset.getInt("venc_nro"));
                cuota.setNumventa(DB2.resultset.getInt("vcta_numventa"));
                cuota.setNumcuota(DB2.resultset.getInt("vcta_numcuota"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(DB2.resultset.getString("vcta_cliente")));
                // Fetched before updateCuota, so cuotas still holds the amounts from before this
                // payment; their difference is the amount applied to the credit below.
                VentacoutVO cuotas = BuscaCuot(cuota);
                cuota.setFechapago(ut.fechaActual());
                cuota.setTotalpagar(DB2.resultset.getDouble("vcta_totcuota"));
                cuota.setPagado(1);
                String sql2 = "";
                // The receipt number is the current maximum plus one, or 1 when det_recibo is
                // empty.
                sql2 = sql2.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                        + "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 "
                        + "ELSE(select max(dr_nro)+1 from det_recibo) END, " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (DB2.resultset.getDouble("vcta_totcuota") - DB2.resultset.getDouble("vcta_entrega"))
                        + ", '" + ut.fechaActual() + "', " + cuota.getNumcredito() + "," + 0 + ");");
                ut.executeSQL(sql2);
                cuota.setEntregado(cuota.getTotalpagar());
                cuota.setVcta_entinteres(cuota.getVcta_entinteres());
                DAOVentacuota.updateCuota(cuota);
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(DB2.resultset.getString("vcta_cliente"));
                credito.setCodigo(DB2.resultset.getInt("vcta_nrocredito"));
                credito = DAOVentacred.Busca(credito);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(DB2.resultset.getInt("vcta_nrocredito"));
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(DB2.resultset.getString("vcta_cliente"));
                // Delivered amount grows and balance shrinks by the pending part of the
                // installment. The credit is marked cancelled only when the balance comes out
                // exactly 0.
                credact.setEntrega(credito.getEntrega() + (cuotas.getTotalpagar() - cuotas.getEntregado()));
                credact.setSaldo(credito.getSaldo() - (cuotas.getTotalpagar() - cuotas.getEntregado()));
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }
                DAOVentacred.updateCredito(credact);
            }
            // The payment is rebuilt with the final total and a fresh code, and it is stored and
            // tagged with this liquidation only when something was actually pending.
            if (total > 0) {
                cargaPago(0, 11, total, Integer.parseInt(txtNumliquidacion.getText()));
                DAOPagoventa.alta(pago);
                pagDeudaLiq(pago.getCodigo());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al pagar cuotas pendientes !!!!");
            e.printStackTrace();
        } finally {
            DB2.desconecta();
        }
    }

    /**
     * Fills the shared pago as a cash payment in guaraníes for the employee as customer. The code
     * is the last payment code plus one. The last argument is stored as the sub-operation number,
     * and pagCuotas passes the liquidation number there.
     */
    public static void cargaPago(int nrocredito, int operacion, double total, int numcuota) {
        pago = new PagoventaVO();
        pago.setNroperacion(nrocredito);
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(emp.getNumced());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setExoneracion(0.0);
        pago.setTotalgs(total);
        // ut.aCambio with codes 1 to 4 converts the total into dollars, reais, pesos and euros,
        // the same currencies whose rates divide the total for the received amounts below.
        pago.setTotald(ut.aCambio(total, 1));
        pago.setTotalr(ut.aCambio(total, 2));
        pago.setTotalp(ut.aCambio(total, 3));
        pago.setTotale(ut.aCambio(total, 4));
        pago.setMontoreci(total);
        // These are double divisions, so a rate of 0 gives Infinity or NaN instead of an
        // exception.
        pago.setMontorecid(total / ut.getDolar());
        pago.setMontorecir(total / ut.getReal());
        pago.setMontorecip(total / ut.getPeso());
        pago.setMontorecie(total / ut.getEuro());
        pago.setMontofalt(0.0);
        pago.setVuelto(0.0);
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        pago.setEfectivo(1);
        pago.setTotalefectivo(total);
        pago.setToteguarani(total);
        pago.setTotedolar(ut.aCambio(total, 1));
        pago.setTotereal(ut.aCambio(total, 2));
        pago.setTotepeso(ut.aCambio(total, 3));
        pago.setToteeuro(ut.aCambio(total, 4));
        pago.setBorrado(0);
        pago.setNrosuboperacion(numcuota);
        pago.setVendedor(1);
    }

    /**
     * When the net amount to collect is negative, the shortfall becomes an advance for the
     * employee, which the next liquidation can deduct. For example, a net of -150000 creates an
     * advance of 150000 dated tomorrow.
     */
    public static void genAde() {
        if (ut.cambNumero(txtTotalCobrar.getText()) < 0) {
            AdelantoVO adelanto = new AdelantoVO();
            adelanto.setCodigo(DAOAdelanto.ultCodigo() + 1);
            adelanto.setAd_empleado(new EmpleadoVO());
            adelanto.getAd_empleado().setCodigo(Integer.parseInt(txtCodemp.getText()));
            Date fecha = ut.stringData(ut.fechaActual());
            // Date normalises overflow, so the last day of a month rolls into the first day of the
            // next month.
            fecha.setDate(fecha.getDate() + 1);
            adelanto.setAd_fecha(ut.dataString(fecha));
            // The minus sign is stripped from the text before parsing, which turns the negative
            // net into a positive amount.
            adelanto.setAd_monto(ut.cambNumero(txtTotalCobrar.getText().replace("-", "")));
            // The receipt number repeats the code lookup; DAOAdelanto.ultCodigo() is called here
            // before the advance is inserted, so it yields the same next number as the code.
            adelanto.setAd_nrorecibo(DAOAdelanto.ultCodigo() + 1);
            adelanto.setAd_observacion("Faltante en ultima liquidación");
            adelanto.setAd_usuario(usuario);
            adelanto.setAd_hora(ut.getHora());
            DAOAdelanto.altaAdelanto(adelanto);
            // Links the new advance to the liquidation that produced it, through ad_liqgenerado.
            String sql = "update adelanto set ad_liqgenerado = " + nroLiquidacion() + " where ad_nro = " + adelanto.getCodigo();
            ut.executeSQLB(sql);
        }
    }

    /**
     * The report reads the array by index, so the order of slots is part of its contract. emp must
     * be non-null, because its id number is appended to the name in slot 1.
     */
    public static void impliquiq() {
        String[] liq = new String[20];

        liq[0] = ut.fechaActual() + " " + ut.getHora();
        liq[1] = txtNomempleado.getText() + "    C.I.N.: " + ut.trim(emp.getNumced());
        liq[2] = txtNumliquidacion.getText();
        liq[3] = txtDesde.getText();
        liq[4] = txtHasta.getText();
        liq[5] = txtUltLiquidacion.getText();
        liq[6] = txtTotferiado.getText();
        liq[7] = txtTothextra.getText();
        liq[8] = txtMonferiado.getText();
        liq[9] = txtMonextra.getText();
        liq[10] = txtTotalComisionGuarani.getText();
        liq[11] = txtComiVentas.getText();
        liq[12] = txtComiCobros.getText();
        liq[13] = txtSueldo.getText();
        liq[14] = txtDeuda.getText();
        liq[15] = txtAdelantoDolar.getText();
        liq[16] = txtCantdias.getText();
        liq[17] = txtTotalCobrar.getText();
        liq[18] = txtOtrosdescuentos.getText();
        liq[19] = txtDescuentoxatraso.getText();

        reportLiquidacion l = new reportLiquidacion();
        // A company code of 53 selects runReportZap; every other value uses runReport with the
        // same array.
        if (conf.getPc_empresa() != 53) {
            l.runReport(liq);
        } else {
            l.runReportZap(liq);
        }

    }

    /**
     * Each call rebuilds the table from scratch, so repeated searches never stack rows.
     */
    public static void carLiquidaciones() {
        // Rows are removed from last to first so that each removal leaves the indices still to be
        // visited unchanged.
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        String sql2 = "SELECT emp_nombre, emp_apelli, lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, lie_totalcomisiones, lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, lie_sueldo, lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_borrado, lie_usuario, lie_maquina, to_char(lie_creacion , 'dd/MM/yyyy') as lie_creacion, lie_descuento  FROM liquidacion_empleado left join empleado on lie_empleado = emp_nro ";
        // Creation timestamps are cut to their day by formatting them as dd/MM/yyyy and parsing
        // back, so a record created late on the Hasta1 day still matches; BETWEEN includes both
        // bounds. Only rows with lie_borrado = 0 are listed.
        sql2 = sql2.concat(" where to_timestamp(to_char(lie_creacion , 'dd/MM/yyyy'),'dd/MM/yyyy') between to_timestamp('" + literal(txtDesde1.getText()) + "','dd/MM/yyyy') and to_timestamp('" + literal(txtHasta1.getText()) + "','dd/MM/yyyy') and lie_borrado = 0");
        if (jCheckBox1.isSelected()) {
            sql2 += " and lie_empleado = '" + literal(txtCodVendedor.getText()) + "'";
        }
        // Index 0 means no company filter. Otherwise the item text is split on " - " and its first
        // part is used as the company number, so "3 - Central" adds emp_empresa = 3.
        if (cmbDeposito.getSelectedIndex() > 0) {
            String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
            sql2 += " and emp_empresa = " + depo[0];
        }
        System.out.println("sql->" + sql2);
        List<LiquidacionVO> lis = DAOLiquidaciones.LisLiqui2(sql2);
        // list is replaced on every call, so it always mirrors the rows just added to modelo2, in
        // the same order.
        list = new ArrayList<String[]>();

        double totalG = 0;
        double totalD = 0;
        for (int i = 0; i < lis.size(); i++) {
            LiquidacionVO l = lis.get(i);
            String[] dat = new String[7];
            dat[0] = String.valueOf(l.getCodigo());
            dat[1] = ut.trim(l.getLiq_empledao().getNombre()) + " " + l.getLiq_empledao().getApellido();
            dat[2] = ut.trim(l.getLiq_fecha());
            dat[3] = ut.trim(l.getLiq_fechadesde());
            dat[4] = ut.trim(l.getLiq_fechahasta());
            dat[5] = ut.cambDecimal(l.getLiq_saldo());
            // A currency of 1 is shown as guaraníes and summed into totalG; every other value is
            // shown as dollars and summed into totalD.
            if (l.getMoneda() == 1) {
                dat[6] = "GUARANIES";
                totalG += l.getLiq_saldo();
            } else {
                dat[6] = "DOLARES";
                totalD += l.getLiq_saldo();
            }
            modelo2.addRow(dat);
            list.add(dat);
        }
        txtTotalGs.setText(ut.cambDecimal(totalG));
        txtTotalUS.setText(ut.cambDecimal(totalD));
    }

    /**
     * Marks one payment with settlement flag 2 and the current settlement number; anLiquidacion
     * later finds exactly these rows to reverse them. A non-integer settlement number throws,
     * which is caught and shown as an error, and the connection is always closed in finally.
     */
    public static void pagDeudaLiq(int pago) {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_liquidacion = 2, pven_nroliquidacion = ? where pven_nro = ?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(txtNumliquidacion.getText().trim()));
            DB.stmt.setInt(2, pago);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al liquidar pago por deuda !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The settlement number comes from column 0 of the selected row. With no selection,
     * getSelectedRow returns -1, getValueAt throws, and the catch shows the prompt to select a
     * settlement.
     */
    public static void anLiquidacion() {
        try {
            int numliq = Integer.parseInt(tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString());

            // Advances generated by this settlement are flagged deleted before any payment is
            // reversed.
            String anliq = "update adelanto set ad_borrado = 1 where ad_liqgenerado = " + numliq + ";";
            ut.executeSQLB(anliq);

            //Anular pago de deuda
            //busca los pagos de la liquidacion
            String sql = "select * from pagoventa where pven_tipventa = 11 and pven_nroliquidacion = " + numliq + " and pven_liquidacion = 2";
            // Only payments that pagDeudaLiq tagged with flag 2 and this settlement number are
            // reversed.
            List<PagoventaVO> lis = DAOPagoventa.lisPagventaSQL(sql);
            // Each payment is undone in four steps. For a payment of 50000, the receipt is
            // deleted, cli_sal rises by 50000, venc_entretot falls and venc_saldo rises by 50000,
            // and vcta_entrega of the matching installment falls by 50000.
            for (PagoventaVO pg : lis) {
                anPago(pg.getCodigo());
                acDeudacli(ut.trim(pg.getCliente().getCedula()), pg.getMontoreci());
                acVencredito(pg.getNroperacion(), pg.getMontoreci());
                acPagcuota(pg.getMontoreci(), pg.getNrosuboperacion(), pg.getNroperacion());
            }
            // The statements are joined with semicolons and sent in one executeSQLB call. Each one
            // matches only rows carrying this settlement number and resets that number to 0, which
            // detaches sales, markings, payments, installments and advances from the annulled
            // settlement.
            String sql2 = "update ventacab set ven_liquidacion = 0, ven_nroliquidacion = 0 where ven_liquidacion = 1 and ven_nroliquidacion = " + numliq + ";";
            sql2 += "update marcaciones set mc_liquidado = 0, mc_nroliquidacion = 0 where  mc_liquidado = 1 and mc_nroliquidacion = " + numliq + ";";
            sql2 += "update pagoventa set pven_liquidacion = 0, pven_nroliquidacion = 0 where pven_liquidacion = 1 and pven_nroliquidacion = " + numliq + ";";
            sql2 += "update vencuota set vcta_liquidado = 0, vcta_nroliquidacion = 0 where vcta_liquidado = 1 and vcta_nroliquidacion = " + numliq + ";";
            sql2 += "update adelanto set ad_liquidado = 0, ad_nroliquidacion = 0 where ad_liquidado = 1 and ad_nroliquidacion = " + numliq + ";";
            sql2 += "update liquidaciones set liq_borrado = 1 where liq_nro =" + numliq + ";";
            ut.executeSQLB(sql2);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor selecionar liquidación a anular !!!");
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the receipt's deleted flag is set. On failure it shows the error and
     * returns false, but anLiquidacion ignores the returned value.
     */
    public static boolean anPago(int numpago) {
        try {
            DB.conecta();
            String SQL = "update pagoventa set pven_borrado = 1 where pven_nro=" + numpago;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular recibo : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the received amount back onto the balance of the client whose id equals cedula exactly,
     * which is why anLiquidacion passes a trimmed value. Returns false after showing the error on
     * failure.
     */
    public static boolean acDeudacli(String cedula, double valorreci) {
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = cli_sal + ? where cli_cedula = ?";
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, valorreci);
            DB.stmt.setString(2, cedula);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Moves the amount from delivered back to balance on the credit sale and sets venc_cancelado
     * to 0, so the credit counts as open again.
     */
    public static void acVencredito(int numcredito, double valorreci) {
        try {
            DB.conecta();
            String SQL = "update ventacre set venc_entretot = venc_entretot - " + valorreci + ", venc_saldo= venc_saldo +" + valorreci + ", venc_cancelado=0  where venc_nro=" + numcredito;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Venta credito : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Looks up a non-deleted installment by sale number and installment number. If several rows
     * match, the last one read wins. If none match, a VentacoutVO with default values is returned;
     * null is returned only after an exception.
     */
    public static VentacoutVO BuscaCuot(VentacoutVO cuotas) {
        try {
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            String busca = "select * from vencuota where vcta_numventa=" + cuotas.getNumventa() + " and vcta_borrado=0 and vcta_numcuota=" + cuotas.getNumcuota();
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // A null payment or due date makes trim throw; the catch then shows the error and
                // the method returns null.
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago").trim());
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci").trim());
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
            }
            return cuota;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuota de cliente");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return null;
    }

    /**
     * Matches the installment by credit number and installment number, lowers its delivered
     * amount, clears the paid flag and blanks the payment date.
     */
    public static void acPagcuota(double montoreci, int numcuota, int numcredito) {
        try {
            DB.conecta();
            String SQL = "update vencuota set vcta_entrega = vcta_entrega - " + montoreci + ",vcta_pagado=0,vcta_fechapago='' where vcta_nrocredito=" + numcredito + " and vcta_numcuota=" + numcuota;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar cuotas : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Fills slots 0 and 1 with the period bounds and slots 2 to 7 with the static totals formatted
     * by cambDecimal, in the order runReport2 reads them.
     */
    public static void impliquiq2() {
        String[] liq = new String[8];

        liq[0] = txtDesde.getText();
        liq[1] = txtHasta.getText();
        liq[2] = ut.cambDecimal(totcantitems);
        liq[3] = ut.cambDecimal(totpventas);
        liq[4] = ut.cambDecimal(totpcosto);
        liq[5] = ut.cambDecimal(totutilidad);
        liq[6] = ut.cambDecimal(totcomiuti);
        liq[7] = ut.cambDecimal(saldocomiuti);

        reportLiquidacion l = new reportLiquidacion();
        l.runReport2(liq);
    }


    public static void busMarcacionTurnos() {
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        DateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat formato2 = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<String[]>();
        // Las comillas simples se duplican para que el texto no altere la consulta
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones"
                + " where mc_empleado =" + Integer.parseInt(txtCodemp.getText())
                + " and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText().replace("'", "''")
                + "', 'dd/MM/yyyy') and to_timestamp('" + txtHasta.getText().replace("'", "''") + "', 'dd/MM/yyyy')";
        List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);
        int cantd = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));

        Date fecini = ut.stringData(txtDesde.getText());
        for (int i = 0; i <= cantd; i++) {
            boolean localizado = false;
            MarcacionesVO mar = new MarcacionesVO();
            String[] fec;
            //Primer turno
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(1, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(1, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String dat[] = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn1()).length() > 0 && !ut.trim(emp.getEmp_turn1()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn2())) {
                String[] dat = new String[8];
                dat[0] = ut.dataString(fecini);
                dat[1] = "AUSENTE";
                dat[2] = "AUSENTE";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
                dat[5] = "00:00:00";
                dat[6] = "00:00:00";
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            }
            //Segundo Turno
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(2, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(2, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn3()).length() > 0 && !ut.trim(emp.getEmp_turn3()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn4())) {
                String[] dat = new String[8];
                dat[0] = ut.dataString(fecini);
                dat[1] = "AUSENTE";
                dat[2] = "AUSENTE";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
                dat[5] = "00:00:00";
                dat[6] = "00:00:00";
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            }

            //Tercer turno.
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(3, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(3, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn5()).length() > 0 && !ut.trim(emp.getEmp_turn5()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn6())) {
                String[] dat = new String[8];
                dat[0] = ut.dataString(fecini);
                dat[1] = "AUSENTE";
                dat[2] = "AUSENTE";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
                dat[5] = "00:00:00";
                dat[6] = "00:00:00";
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            }
            //Cuarto turno
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(4, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(4, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn7()).length() > 0 && !ut.trim(emp.getEmp_turn7()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn8())) {
                String[] dat = new String[8];
                dat[0] = ut.dataString(fecini);
                dat[1] = "AUSENTE";
                dat[2] = "AUSENTE";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
                dat[5] = "00:00:00";
                dat[6] = "00:00:00";
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            }

            fecini.setDate(fecini.getDate() + 1);

        }

    }

    /**
     * Only turno 1 is checked; any other turno returns false. fechac is the day as a date string
     * and mhora a full date-time. Entry window: turn1 minus 30 to turn1 plus half the shift. Exit
     * window: turn2 minus half the shift to turn2 plus 30. Example: 08:00–16:00 is 480 minutes, so
     * totMt is 240; entry is accepted from 07:30 to 12:00 and exit from 12:00 to 16:30.
     */
    public static boolean isNmar(int turno, int horario, String fechac, String mhora){
        //devuelve true si el registro cumple condiciones del sistema
        boolean localizado=false;

        // turn1 must be non-blank and not 99:99:99, and all three date-times must parse, before
        // any Date is built; otherwise the result stays false.
        if (turno==1 && ut.trim(emp.getEmp_turn1()).length() > 0 && !ut.trim(emp.getEmp_turn1()).equals("99:99:99") &&
                ut.fechaHoraCorrecta(fechac + " " + emp.getEmp_turn1()) &&
                ut.fechaHoraCorrecta(fechac + " " + emp.getEmp_turn2()) &&
                ut.fechaHoraCorrecta(mhora)){


            Date t1 = ut.stringDataHora( fechac + " " + emp.getEmp_turn1());
            Date t2 = ut.stringDataHora( fechac + " " + emp.getEmp_turn2());

            if (t1 != null && t2 != null){

                 Date ha=ut.stringDataHora(mhora);
                //si la salida es anterior a la entrada el turno pasa al dia siguiente
                if (ut.comparaMinutos(t1, t2) < 0){

                    // A mark later than midnight of fechac moves the start back to the previous
                    // evening. Otherwise the end moves to the next morning. Either way t1 now
                    // comes before t2.
                    if (ut.comparaMinutos(ha, ut.stringDataHora(fechac + " " + "00:00:00")) < 0){
                        t1.setDate( t1.getDate() - 1);
                    }else{
                        t2.setDate(t2.getDate() + 1);
                    }

                }

                 // Only this half-span uses the adjusted t1 and t2. The window bounds below are
                 // rebuilt from fechac, and Date.setMinutes rolls overflowing minutes into the
                 // next or previous day.
                 int totMt=ut.comparaMinutos(t1, t2) / 2;

                if (horario == 1){//entrada

                    // isEa and isEd start as separate Date objects from the same time, so moving
                    // one bound does not move the other.
                    Date isEa = ut.stringDataHora(fechac + " " + emp.getEmp_turn1());

                    Date isEd = ut.stringDataHora(fechac + " " + emp.getEmp_turn1());

                    isEa.setMinutes(isEa.getMinutes() - 30); //se toma en cuenta 30 minutos antes para atras
                    isEd.setMinutes(isEd.getMinutes() + totMt); //se toma en cuenta la mitad del turno para adelante

                    //hora limite entrada y salida
                    /*
                        limite inferior = horario de entrada - 30
                        limite superior = horario de entrada + (total minutos del turno / 2)
                    */

                    if (ut.comparaMinutos(isEa, ha) >= 0 && ut.comparaMinutos(ha, isEd) >= 0){
                        localizado=true; //esta dentro del rango valido
                    }

                }else{//salida

                    // As on the entry side, two separate Date objects are built so the lower and
                    // upper exit bounds can move independently.
                    Date isSa = ut.stringDataHora(fechac + " " + emp.getEmp_turn2());

                    Date isSd = ut.stringDataHora(fechac + " " + emp.getEmp_turn2());

                    isSa.setMinutes(isSa.getMinutes() - totMt); //se toma en cuenta la mitad del turno para atras
                    isSd.setMinutes(isSd.getMinutes() + 30); //se toma en cuenta 30 minutos despues de del horario de salida

                    //hora limite entrada y salida
                    /*
                        limite inferior = horario de salida - (total minutos del turno / 2)
                        limite superior = horario de salida + 30
                    */


                    if (ut.comparaMinutos(isSa, ha) >= 0 && ut.comparaMinutos(ha, isSd) >= 0){
                        localizado=true; //esta dentro del rango valido
                    }

                }

            }

        }

        return localizado;

    }

    /**
     * Adds up the open balance of every credit for the client and stores the total as the client's
     * debt.
     */
    public static void saldoCli(String ced) {

        double totsaldo = 0;

        try {

            DB.conecta();

            // The cédula is trimmed and single quotes are doubled before it is placed in the
            // query; only credits with venc_borrado = 0 count.
            String sql = "select venc_saldo from ventacre where trim(venc_cliente)='" + ut.trim(ced).replace("'", "''") + "' and venc_borrado = 0";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                totsaldo = totsaldo + DB.resultset.getDouble("venc_saldo");

            }

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        // This runs after finally even when the query failed, so the debt is set to whatever was
        // summed before the error, possibly 0.
        DAOCliente.actDeuda(totsaldo, ced);

    }

    /**
     * Sums discounts of confirmed, not-yet-settled, non-deleted sales by emp in the date range.
     */
    public static double descuentoVentasTotal(){
          String sql;
           double descuento=0;
           // Both bounds are compared as dd/MM/yyyy timestamps and are inclusive, so the text
           // fields must hold that format.
           sql = "select sum(ven_descuento) as total from ventacab "
                   + "where to_timestamp(ven_fecha,'dd/MM/yyyy') "
                   + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
                   + "and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0";
            try
        {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();

            // SUM over no rows yields SQL NULL, and getDouble reads NULL as 0, so an empty range
            // returns 0.
            if(rs.next()){
                descuento=rs.getDouble("total");
            }
            if(conn!= null) conn.close();
            if(rs!=null) rs.close();

        } catch (Exception ex) {
           ex.printStackTrace();
        }
           return descuento;
    }

    /**
     * Same query as the total, restricted to non-deleted sales with ven_tipo 1.
     */
    public static double descuentoVentasContado(){
          String sql;
           double descuento=0;
           sql = "select sum(ven_descuento) as total from ventacab "
                   + "where to_timestamp(ven_fecha,'dd/MM/yyyy') "
                   + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
                   + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and ven_tipo = 1";


            try
        {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();

            if(rs.next()){
                descuento=rs.getDouble("total");
            }
            if(conn!= null) conn.close();
            if(rs!=null) rs.close();

        } catch (Exception ex) {
           ex.printStackTrace();
        }
           return descuento;
    }

    /**
     * Same query as the total, restricted to non-deleted sales with ven_tipo 2 or 3; cash plus
     * credit covers only types 1 to 3.
     */
    public static double descuentoVentasCredito(){
          String sql;
           double descuento=0;
           sql = "select sum(ven_descuento) as total from ventacab "
                   + "where to_timestamp(ven_fecha,'dd/MM/yyyy') "
                   + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
                   + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and (ven_tipo = 2 or ven_tipo = 3)";

            try
        {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();

            if(rs.next()){
                descuento=rs.getDouble("total");
            }
            if(conn!= null) conn.close();
            if(rs!=null) rs.close();

        } catch (Exception ex) {
           ex.printStackTrace();
        }
           return descuento;
    }

    @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {

    }

    /**
     * The debt text is copied into the total-debt field before totalTotal runs, so any read of
     * txtTotalDeuda inside that call sees the new value.
     */
    public static void descuentaprestamo(){

        txtTotalDeuda.setText(txtDeuda.getText());

        totalTotal();

    }

    /**
     * Builds a single-instalment credit for the employee's cédula with monto as total, instalment
     * and balance, dated today. Only if the credit header is saved are the instalment row and debt
     * entry written. codigoliqui ties all three to one settlement.
     */
    public static void cargarCred(double monto, int moneda, int codigoliqui){
        
        VentacredVO ventacre = new VentacredVO();

        // The next code is the current highest plus one, read just before insertion; the
        // instalment and debt codes below are chosen the same way.
        ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(emp.getNumced());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(8); /* adelanto sueldo */
        ventacre.setTipopago(3);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(1);

        // The start date is today's date formatted as dd/MM/yyyy, matching the date format the
        // queries in this class parse.
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(new Date())); 

        ventacre.setInteres(0);
        ventacre.setMontoxcuo(monto);
        ventacre.setTotalcredit(monto);
        ventacre.setEntrega(0);
        ventacre.setMoneda(moneda);
        ventacre.setSaldo(monto);
        ventacre.setInientrega(0);

        ventacre.setCotizaciondia(new CotizacionVO());

        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());

        ventacre.setFecentrega(new SimpleDateFormat("dd/MM/yyyy").format(new Date())); 

        ventacre.setEmpleado(1);

        ventacre.setGeneradoporliquidacion(codigoliqui);
        
        
        /**
         *  guarda el detalle del credito
         */
        if (DAOVentacred.altaLiquidacion(ventacre)) {

                //Guarda cuotas del cliente

                VentacoutVO cuotas = new VentacoutVO();

                // The instalment is number 1 of 1, due today, and unpaid, with vcta_pagado 0 and
                // an empty payment date. It points back to the credit through numcredito.
                cuotas.setCodigo(DAOVentacuota.ultimoCod() + 1);

                cuotas.setNumcuota(1);
                cuotas.setNumventa(0);
                cuotas.setNumcredito(ventacre.getCodigo());
                cuotas.setTipcobro(0); //NO ASOCIA A COBRADOR
                cuotas.setCliente(new ClienteVO());
                cuotas.getCliente().setCedula(ut.trim(emp.getNumced()));
                cuotas.setFechapago("");
                cuotas.setFechavencimiento(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                cuotas.setVcta_fechaultpago(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                cuotas.setTotalpagar(monto);
                cuotas.setInterespaga(0);
                
                cuotas.setCotizaciondia(new CotizacionVO());
                
                cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                cuotas.getCotizaciondia().setRealventa(ut.getReal());
                cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

                // The instalment is written directly as SQL rather than through a DAO, with
                // vcta_borrado 0 and vcta_tipocuota 'C'.
                String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, "
                        + "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, "
                        + "vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, "
                        + "vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
                sql = sql.concat("(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",'"
                        + ut.trim(cuotas.getCliente().getCedula()) + "','" + cuotas.getFechapago() + "','" + cuotas.getFechavencimiento() + "'," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + ","
                        + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa()
                        + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",'"+ cuotas.getVcta_fechaultpago()+"', 'C')");
                ut.executeSQL(sql);

                // guarda cuenta cliente por liquidacion
                InideuclienteVO deuda = new InideuclienteVO();

                // The debt entry records the full monto as owed with nothing paid, and its
                // description names today's date.
                deuda.setCodigo(DAOInideucliente.ultCod() + 1);
                deuda.setCliente(emp.getNumced());
                deuda.setFecha(ut.fechaActual());
                deuda.setFecoperacion(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                deuda.setFecpago("");
                // Static usuario defaults to 0 and must be set elsewhere for the entry to carry a
                // real user.
                deuda.setUsuario(usuario);
                deuda.setNumcredito(ventacre.getCodigo());
                deuda.setNumcuofaltantes(0);
                deuda.setProducto("SALDO DE LA LIQUIDACION DEL DIA " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + " - ADELANTO");
                deuda.setTotoperacion(monto);
                deuda.setTotpagado(0);

                deuda.setGeneradoporliquidacion(codigoliqui);

                DAOInideucliente.altaLiquidacion(deuda);

        }


    }

    /**
     * Fills the code and range fields, loads the employee, then clicks the search button. doClick
     * runs that button's listeners at once, so they see the fields already set.
     */
    public static void pasarDatos(String cod, String desde, String hasta) {

        txtCodemp.setText(cod);
        txtDesde.setText(desde);
        txtHasta.setText(hasta);
        
        // cod must be a whole number, because Integer.parseInt throws NumberFormatException
        // otherwise.
        busEmpleado(Integer.parseInt(cod));
        
        btnBusMarc.doClick();

    }
    private void addItemDeposito(int cod){
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        if(cod > 0){
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro asc");
            int index = 0;
            for(int i=0; i< lista.size(); i++){
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - "+ c.getDescripcion());
                if(cod == c.getCodigo()){
                    // el indice 0 del combo es "TODOS"
                    index = i + 1;
                }
            }
                cmbDeposito.setSelectedIndex(index);
        }else{
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for(int i=0; i< lista.size(); i++){
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - "+ c.getDescripcion());
            }
        }
    }
    /**
     * The caller's SQL must return the ven_ columns read below. cli_nombre, cli_apelli and
     * emp_porcxutilidad are optional, because a missing column throws and that error is ignored.
     * The method returns an empty list when no rows match and null on any other error.
     */
    public static List<VentacabVO> listaVentaSql(String SQL ){
            Connection conn = Conexion.conectar();
            try
            {

                List <VentacabVO> lista = new ArrayList<VentacabVO>();

                PreparedStatement ps = conn.prepareStatement(SQL);

                ResultSet rs = ps.executeQuery();
                while(rs.next())
                {
                  VentacabVO venta = new VentacabVO();
                  venta.setCodigo(rs.getInt("ven_nro"));
                  venta.setFecha(rs.getString("ven_fecha"));

                  venta.setFechacarga(rs.getString("ven_fechacarga"));

                  venta.setHora(rs.getString("ven_hora"));
                  venta.setCliente(new ClienteVO());
                  // A null ven_cliente throws here, which sends control to the outer catch and
                  // makes the method return null.
                  venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
                  try {
                      venta.getCliente().setNombre(rs.getString("cli_nombre"));
                  } catch (Exception e) {

                  }
                  try {
                     venta.getCliente().setApellido(rs.getString("cli_apelli"));
                  } catch (Exception e) {

                  }

                  venta.setTipoventa(rs.getInt("ven_tipo"));
                  venta.setTotal(rs.getDouble("ven_total"));

                  venta.setCotizaciondia( new CotizacionVO());
                  venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
                  venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
                  venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
                  venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));

                  venta.setVendedor(rs.getInt("ven_vendedor"));
                  venta.setMoneda(rs.getInt("ven_moneda"));
                  venta.setDescuento(rs.getDouble("ven_descuento"));
                  venta.setTotalivaexe( rs.getDouble("ven_totalexe"));
                  venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
                  venta.setTotaliva10( rs.getDouble("ven_totaliva10"));
                  venta.setTotalitem( rs.getDouble("ven_totalitem"));
                  venta.setTotaliva( rs.getDouble("ven_totaliva"));
                  venta.setBorrado( rs.getInt("ven_borrado"));
                  venta.setUsuario( rs.getInt("ven_usuario"));
                  venta.setVen_regturista( rs.getInt("ven_regturista"));
                  venta.setVen_confirmado(rs.getInt("ven_confirmado"));
                  
                  try {
                      venta.setVen_porcentajeguia(rs.getDouble("emp_porcxutilidad"));
                  } catch (Exception e) {
                  }


                  lista.add(venta);
                }
                ps.close();
                rs.close();
                conn.close();
                return lista;
            }catch(Exception e)
            {
                JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
                e.printStackTrace();
                return null;
            }
    }

    /**
     * Loads the compiled attendance report from the classpath and fills it from lisMarcacion. The
     * period and employee name are passed as report parameters. The result opens in a maximised
     * viewer.
     */
    public void reportMarcaciones() {

        try {

          URL master = this.getClass().getResource("/reportes/reportListaasistencia.jasper");

            System.out.println("master " + master);

            // Only this report is abandoned if the report file is missing or cannot be loaded.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
         
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
                
               
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }



            Map parametro = new HashMap();
            parametro.put("periodo", txtDesde.getText() +" - "+txtHasta.getText());
            parametro.put("funcionario", txtNomempleado.getText());


        // inddet starts at -1 so the first next() moves to row 0. The report reads rows one after
        // another, and each field name is the array index as text.
        JRDataSource data = new JRDataSource() {

            int inddet = -1;
            double totingreso = 0;


            @Override
            public boolean next() throws JRException {
                return ++inddet < lisMarcacion.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                Object value = null;

                // String.valueOf turns a null array entry into the text "null" instead of failing.
                if ("0".equals(jrf.getName())) {
                    value = String.valueOf(lisMarcacion.get(inddet)[0]);
                }


                if ("1".equals(jrf.getName())) {
                    value= String.valueOf(lisMarcacion.get(inddet)[1]);
                }

                if ("2".equals(jrf.getName())) {
                      value = String.valueOf(lisMarcacion.get(inddet)[2]);
                }

                if ("3".equals(jrf.getName())) {
                    value = String.valueOf(lisMarcacion.get(inddet)[3]);
                }

                if ("4".equals(jrf.getName())) {
                    value = String.valueOf(lisMarcacion.get(inddet)[4]);
                }

                if ("5".equals(jrf.getName())) {
                    value = String.valueOf(lisMarcacion.get(inddet)[5]);
                }

                  if ("6".equals(jrf.getName())) {
                    value = String.valueOf(lisMarcacion.get(inddet)[6]);
                }

                return value;
            }
        };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The second argument false means closing the viewer only closes that window and
            // leaves the application running.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EXTRACTO ARQUEO DE CAJA - ACMESOFT COPYRIGHT");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE); //los dialogos modales no bloquean el visor
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);



        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
     

    
}
}
