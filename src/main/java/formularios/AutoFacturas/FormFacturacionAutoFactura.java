/*
 * Sets up a modal sales dialog for auto-invoices that reads the control-panel settings once and
 * adjusts which action buttons show according to the company type. The settings are loaded in a
 * field initializer, so they are ready before the constructor body checks them. The constructor
 * first builds the components, then fills the grid, deposit list and currency list, and last hides
 * buttons. Every widget is held in a static field, so other classes can reach the controls through
 * the class name without holding the dialog.
 */
package formularios.AutoFacturas;
import Controler.DAOPanControl;
import Model.PanControlVO;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import Util.JTextFieldHint;
import Util.utGen;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import javax.swing.BorderFactory;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import Controler.DAOAutofactura_detalle;
import Controler.DAOAutofacturas;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.Notacredito_detalleVO;
import Model.NotacreditosVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.VentadetVO;
import Util.DialogoAviso;
import Util.TableModel;
import View.FormAutorizacion;
import View.FormStockListaprecio;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import Controler.DAOInteres;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Util.NtoLetras;
import View.AbmProducto;
import View.FormArqueo;
import View.FormCajaChica;
import View.FormDevoluciones;
import View.FormGasto;
import View.FormReVenta;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import jdbc.DB;
import Model.CotizacionVO;
import Util.ImprimirLegal;
import Util.nroLetra;
import Util.ImpNotadis;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Controler.DAOUnidad;
import Model.BancoVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Controler.DAOUsuario;
import Util.ImpNota;
import View.FormConNotaemitidas;
import javax.swing.ImageIcon;
import jdbc.DB1;
import Controler.DAOColor;
import Controler.DAODeposito;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOVehiculo;
import Model.ColorVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.VehiculoVO;
import jdbc.DB2;

/*
 * Auto-invoice sales form. The constructor sets up the dialog and hides
 * controls depending on the company type.
 */
public class FormFacturacionAutoFactura extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {

    /**
     * Read once for each dialog built; field initializers run after the super call and before the
     * constructor body, so the company check below sees this value.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * None of these three dialog references is assigned in the constructor, so each starts as
     * null.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;

    /**
     * The static widget fields start as null, so initComponents must run before the setVisible
     * calls and the set-up calls that follow it.
     */
    public FormFacturacionAutoFactura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();

        tablaPopular();
        carDeposito();
        cmbMoneda();
        // Hidden on every open, whatever the company type.
        lbBauxiliar.setVisible(false);
        // Company type 2 keeps returns but hides expense and cash-register buttons
        if (conf.getPc_empresa() != 2) {
            // Any company type other than 2 loses the returns button, while the expense and
            // cash-register buttons keep their default visibility.
            btnDevolucion.setVisible(false);
        } else {
            // This branch is reached only when the type equals 2, so this test always passes here.
            if (conf.getPc_empresa() == 2) {
                btnGasto.setVisible(false);
                btnCcaja.setVisible(false);
                btnCacaja.setVisible(false);
            }
        }
    }

    /**
     * The only private widget, so it can be reached only inside this class, unlike the public
     * static controls below.
     */
    private static JComboBox cmbDeposito;
    /**
     * Static fields are shared by every instance, so opening a second dialog rebinds these names,
     * and callers using the class name reach whichever controls were assigned last.
     */
    public static JButton btnAgregar;
    public static JButton btnBorrar;
    public static JButton btnCancelar;
    public static JButton btnCancelarprod;
    public static JButton btnCcaja;
    public static JButton btnClientefoc;
    public static JButton btnDevolucion;
    public static JButton btnDescuento;
    public static JButton btnGasto;
    public static JButton btnGrabar;
    public static JButton btnRimpresion;
    public static JButton btnSalir;
    public static JButton btnUltmod;
    public static JButton btnVercli;
    public static JButton btnVerprod;
    /**
     * Index 0, 1 or 2 stands for exempt, 5% or 10%, both when new items are added and when the
     * table is rebuilt.
     */
    public static JComboBox cmbIVA;
    /**
     * In every print method, jComboBox1 index 0 prints CONTADO and any other index prints CREDITO;
     * cmbMoneda index 0 selects guaranies, but only impLegalMat reads it.
     */
    public static JComboBox cmbMoneda;
    public static JComboBox cmbVenta;
    public static JCheckBox chkPresupuesto;
    public static JButton jButton1;
    /**
     * Holds the payment condition chosen between CONTADO and CREDITO. Its selected index is the
     * value to read.
     */
    public static JComboBox jComboBox1;
    public static JLabel jLabel3;
    public static JLabel jLabel4;
    public static JLabel jLabel5;
    public static JLabel jLabel7;
    public static JLabel jLabel32;
    public static JLabel jLabel33;
    public static JLabel jLabel34;
    public static JPanel jPanel1;
    public static JPanel jPanel3;
    public static JPanel jPanel4;
    public static JSeparator jSeparator1;
    public static JSeparator jSeparator2;
    public static JScrollPane jScrollPane1;
    public static JPanel lbBauxiliar;
    public static JLabel lbItems;
    /**
     * The operation-number box in the top-right corner stays empty until code sets its text.
     */
    public static JLabel lbNumventa;
    public static JLabel lbTotaliva;
    public static JPanel pn1;
    /**
     * Starts with the four-row placeholder model. Replacing the model is what gives the grid its
     * real columns.
     */
    public static JTable tableGrid;
    /**
     * Static controls are shared by every instance; impLegalMat reads chkTurista to print all
     * items as exempt.
     */
    public static JCheckBox chkTurista;
    public static JTextField txtCantidad;
    /**
     * At runtime this holds a JTextFieldHint, even though the field is typed JTextField. Calls
     * through the field see only JTextField methods unless the value is cast.
     */
    public static JTextField txtCedula;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigo;
    /**
     * A formatted field whose MaskFormatter allows only ten characters in ##/##/#### form. Invalid
     * text reverts on focus loss.
     */
    public static JFormattedTextField txtFecha;
    public static JTextField txtDescripcion;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoitem;
    public static JTextField txtMeses;
    /**
     * Carries the ###-###-####### mask when the formatter was installed without a ParseException.
     * getText returns the text with its dashes.
     */
    public static JFormattedTextField txtNrodocumento;
    public static JTextField txtNumpresupuesto;
    public static JTextField txtPreciounit;
    public static JTextField txtStock;
    public static JTextField txtSubcantidad;
    /**
     * A JLabel despite the txt prefix, so the subtotal is display-only and the user can't type
     * into it.
     */
    public static JLabel txtSubtotal;
    public static JLabel txt5total;
    public static JLabel txt10total;
    public static JTextField txtTcantidad;
    /**
     * A read-only field starting at 0,00, the last of the static component fields that
     * initComponents assigns.
     */
    public static JTextField txtTotalpar;
    public static JTextField txtTimbrado;
    public static ButtonGroup buttonGroup1;
    public static JLabel jLabel1;
    public static JLabel lbTotalguarani;
    public static JLabel lbTotaldolar;
    public static JLabel lbTotalpeso;
    public static JLabel lbTotalreal;
    public static JLabel lbTotaleuro;
    public static JLabel jLabel8;
    public static JTextField txtEntrega;
    public static JLabel jLabel9;
    public static JLabel txtCeuro;
    /**
     * These four labels show the dollar, euro, peso and real rates that camOperaion takes from ut.
     */
    public static JLabel txtCdolar;
    public static JLabel txtCpeso;
    public static JLabel txtCreal;
    public static JLabel jLabel10;
    public static JLabel jLabel11;
    public static JLabel jLabel12;
    public static JLabel jLabel14;
    /**
     * These currency totals are labels, so they show computed amounts and are not input fields.
     */
    public static JLabel lbMoneda4Total;
    public static JLabel jLabel16;
    public static JLabel lbMoneda5Total;
    public static JLabel jLabel17;
    public static JLabel lbMoneda1Total;
    public static JLabel jLabel18;
    public static JLabel lbMoneda1Total2;
    public static JLabel jLabel19;
    public static JLabel lbMoneda1Total3;
    public static JLabel jLabel20;
    public static JLabel lbMoneda2Total;
    public static JLabel jLabel31;
    public static JLabel lbMoneda3Total;
    public static JLabel lbMoneda1Total4;
    public static JLabel txtExentatotal;
    public static JButton btnCacaja;
    /**
     * The currency buttons start at 2, which leaves the first currency without a button of its
     * own.
     */
    public static JButton banMoneda2;
    /**
     * Every component field is static, and all but cmbDeposito are public. One set of components
     * is shared by all instances and reachable from other classes through the class name. Each
     * field is null until initComponents assigns it.
     */
    public static JButton banMoneda3;
    public static JButton banMoneda4;
    public static JButton banMoneda5;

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
    /**
     * Grid model whose rows run in step with listaproducto; the save step reads columns 0 to 6 of
     * each row.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Product lines behind the grid; add and delete look entries up here by the code in grid
     * column 0.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Log of removed lines, each with its product code, quantity and a description.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Last product resolved by locProducto or buscaProcodigo.
     */
    private ProductosVO producto;
    /**
     * Four price levels for the current product; the cmbIVA index 0 to 3 picks one of them into
     * the unit price.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Base amount that txtDescuentoFocusLost uses to derive the discount limit.
     */
    private double totalsdsc = 0;
    private int vendedor;
    /**
     * Set while the authorization dialog is open; the delete handler reads it after that dialog
     * closes, then resets it to false.
     */
    private boolean autorizacion = false;

    /**
     * Static, so the client found here is shared by every instance; it is set to null when the ID
     * entry is empty or zero.
     */
    public static ClienteVO cliente;
    /**
     * Source of the discount rounding limit; it must be set before the discount field loses focus.
     */
    private InteresVO inte;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        // Enter on a focused button fires the same action as a click.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        // Any exception during saving is printed to the console and shown to the user.
        try {
            // An empty grid skips the whole save and only asks for products.
            if (modelotabla.getRowCount() > 0) {
                if (JOptionPane.showConfirmDialog(null, "Guardar auto facturas? ", "GUARDAR", JOptionPane.YES_NO_OPTION)
                        == JOptionPane.YES_OPTION) {
                    NotacreditosVO notacreditos = new NotacreditosVO();

                    // The new header code comes from DAOAutofacturas.max(), and every detail row
                    // reuses it as the link to this header.
                    notacreditos.setNcr_codigo(DAOAutofacturas.max());
                    notacreditos.setNcr_fecha(txtFecha.getText());
                    notacreditos.setNcr_moneda(cmbMoneda.getSelectedIndex());
                    notacreditos.setNcr_cedula(txtCedula.getText());
                    notacreditos.setNcr_nrodocumento(txtNrodocumento.getText());
                    notacreditos.setNcr_timbrado(txtTimbrado.getText());
                    notacreditos.setNcr_condicion(jComboBox1.getSelectedIndex());
                    // The depot combo text is split on " - " and the first piece is parsed as the
                    // company number, so an item like "3 - Deposito" stores 3; an item without a
                    // leading integer makes parseInt throw.
                    String[] empresa = cmbDeposito.getSelectedItem().toString().trim().split(" - ");
                    notacreditos.setNcr_empresa(Integer.parseInt(empresa[0]));
                    // The totals are read back from the display labels and parsed by cambNumero,
                    // so they must already match the grid, as calculaTotal keeps them.
                    notacreditos.setNcr_total(ut.cambNumero(lbTotalguarani.getText()));
                    notacreditos.setNcr_5total(ut.cambNumero(txt5total.getText()));
                    notacreditos.setNcr_10total(ut.cambNumero(txt10total.getText()));
                    notacreditos.setNcr_exentatotal(ut.cambNumero(txtExentatotal.getText()));

                    notacreditos.setNcr_usuario(usuariov);
                    notacreditos.setNcr_maquina(ut.nombrePC());
                    notacreditos.setNcr_borrado(0);
                    // Detail rows are written only when the header insert reports success.
                    if (DAOAutofacturas.insert(notacreditos)) {

                        // Column mapping: 0 code, 1 description, 2 quantity, 3 unit price, 4
                        // exempt amount, 5 amount at 5%, 6 amount at 10%.
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            Notacredito_detalleVO notacredito_detalle = new Notacredito_detalleVO();
                            notacredito_detalle.setNcd_codigo(notacreditos.getNcr_codigo());
                            notacredito_detalle.setNcd_chasis(modelotabla.getValueAt(i, 0).toString());
                            notacredito_detalle.setNcd_detalle(modelotabla.getValueAt(i, 1).toString());
                            notacredito_detalle.setNcd_cantidad(ut.cambNumero(modelotabla.getValueAt(i, 2).toString()));
                            notacredito_detalle.setNcd_precio(ut.cambNumero(modelotabla.getValueAt(i, 3).toString()));
                            notacredito_detalle.setNcd_5precio(ut.cambNumero(modelotabla.getValueAt(i, 5).toString()));
                            notacredito_detalle.setNcd_10precio(ut.cambNumero(modelotabla.getValueAt(i, 6).toString()));
                            notacredito_detalle.setNcd_0precio(ut.cambNumero(modelotabla.getValueAt(i, 4).toString()));

                            DAOAutofactura_detalle.insert(notacredito_detalle);
                        }

                        // Runs only after the header insert succeeded, with fixed arguments
                        // 1, 0.0, 0.0 and 0 around the user and seller.
                        confirmaVenta(1, usuariov, vendedor, 0.0, 0.0, 0);

                        JOptionPane.showMessageDialog(null, "FACTURACION GRABADA");
                    } else {
                        JOptionPane.showMessageDialog(null, "Error al grabar auto factura!!!");
                    }
                }
            } else {
                JOptionPane.showMessageDialog(this, "favor ingresar productos");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar auto factura : " + e.getMessage());
            e.printStackTrace();
        }
//GEN-LAST:event_btnGrabarActionPerformed
    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // Opened with origin 1; the chosen client comes back through the InterfaceClientes
        // callback.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The ID field is enabled here, on Enter in the currency combo.
            txtCedula.setEnabled(true);
            txtCedula.requestFocus();

        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            // An empty ID or a value of 0 or less falls through to the warning branch; soloEntero
            // on key typing keeps the text numeric for parseInt.
            if (!txtCedula.getText().equals("") && Integer.parseInt(txtCedula.getText()) > 0) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // The lookup result counts as found only when its code is greater than 0.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                    // Once a client is found, product entry opens and cargarVentasCombo runs for
                    // that client.
                    cargarVentasCombo();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // A return status of 1 means the user accepted, and the client form opens
                    // prefilled with the typed ID.
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        creaCliente = new AbmClientes(this, txtCedula.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                cliente = null;
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                // Resets the field to "0" so the next Enter does not re-parse an empty string.
                txtCedula.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyTyped
        soloEntero(evt);
    }//GEN-LAST:event_txtCedulaKeyTyped

    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerprodActionPerformed
        txtCodigo.requestFocus();
        // Modal stock and price list in mode 0; a chosen product comes back through the
        // InterfaceProductos callback.
        FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
        f.show();
    }//GEN-LAST:event_btnVerprodActionPerformed

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPreciounitKeyTyped
        soloDecimales(evt);
    }//GEN-LAST:event_txtPreciounitKeyTyped

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoKeyTyped
        soloDecimales(evt);
    }//GEN-LAST:event_txtDescuentoKeyTyped

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // "SXT" is removed from the upper-cased text before the code is interpreted.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            String valor = "";
            if (!txtCodigo.getText().equals("")) {
                // The first character selects the action: "+", "-" and "*" adjust the current line
                // through aumentaDisminuye, "/" changes the price through cambPrecio, and anything
                // else is looked up as a product code.
                valor = txtCodigo.getText().substring(0, 1);
            }
            if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }
            } else {
                buscaProcodigo();
            }
        }
        // The down arrow moves focus to the grid only when the grid has rows.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the date opens product entry directly, without going through the client
            // step.
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();

        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCedulaFocusGained
        txtCedula.selectAll();
    }//GEN-LAST:event_txtCedulaFocusGained

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPreciounitFocusGained
        txtPreciounit.selectAll();
    }//GEN-LAST:event_txtPreciounitFocusGained

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalparFocusGained
        txtTotalpar.selectAll();
    }//GEN-LAST:event_txtTotalparFocusGained

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbIVA.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCantidadKeyPressed

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusLost
    }//GEN-LAST:event_txtCantidadFocusLost

    private void cmbIVAActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbIVAActionPerformed
        // Each index writes its price level into the unit price field, so index 2 shows precio3.
        if (cmbIVA.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(precio1));
        }
        if (cmbIVA.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(precio2));
        }
        if (cmbIVA.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(precio3));
        }
        if (cmbIVA.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(precio4));
        }
        // The line total is quantity times unit price, so 2 × 15000 gives 30000, shown through
        // cambDecimal.
        txtTotalpar.setText(ut.cambDecimal(
                (ut.cambNumero(txtCantidad.getText())) * (ut.cambNumero(txtPreciounit.getText()))));
    }//GEN-LAST:event_cmbIVAActionPerformed

    private void cmbIVAKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbIVAKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPreciounit.requestFocus();
            // The unit price stays read-only until Enter is pressed on the price-level combo.
            txtPreciounit.setEditable(true);
            txtPreciounit.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbIVAKeyPressed

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDescuentoActionPerformed
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }//GEN-LAST:event_btnDescuentoActionPerformed

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        // productoOk and isPrecioOK must both pass before anything changes in the grid or list.
        if (productoOk() && isPrecioOK()) {
            double cant = 0;
            // Index of this product in listaproducto, or a negative value when the product is new.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();


            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());


            if (ya >= 0) {
                // The earlier quantity is kept and passed to carTablaprod, which writes the single
                // merged row.
                cant = listaproducto.get(ya).getCantidad();
            }

            if (ya >= 0) {
                // The old entry is removed from both the list and the grid before the row is
                // rebuilt, so the code never shows twice.
                listaproducto.remove(ya);
                for (int i = 0; i < modelotabla.getRowCount(); i++) {
                    String cod = (String) tableGrid.getValueAt(i, 0);
                    // Grid rows are matched against the trimmed code field, so the field must
                    // still hold the code that was added.
                    if (cod.equals(txtCodigo.getText().trim().trim())) {
                        modelotabla.removeRow(i);
                    }
                }
            }
            carTablaprod(cant);

            try {
                // Scrolls to and selects the newest row; with an empty grid the row is -1, and any
                // exception here is caught with no action.
                int row = tableGrid.getRowCount() - 1;

                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                // The model reference is fetched again from the table before the data-changed
                // event is fired.
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            } catch (Exception e) {
            }


        }
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarprodActionPerformed
        iniprod();

    }//GEN-LAST:event_btnCancelarprodActionPerformed

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnAgregarKeyPressed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed

        if (OPERACION == 1) {
            // A pc_seneliminar value of 0 means removal needs authorization through
            // FormAutorizacion in mode 2, which sets autorizacion during its modal run.
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {

                    try {
                        int i = 0;
                        // With no row selected, r is -1 and getValueAt throws, which ends in the
                        // "select an item" message.
                        int r = tableGrid.getSelectedRow();
                        // i starts at 0, and when codes repeat the last matching entry wins.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // The removal is logged before the entry leaves the list, so the quantity
                        // recorded is the one removed.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);
                        listaproducto.remove(i);
                        // The list entry and the grid row are both removed so that the two stay
                        // aligned, then the totals are recomputed.
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                    // Resets the flag so the next removal asks for authorization again.
                    autorizacion = false;
                }
            } else {
                // The same removal steps, with no authorization, when the configuration does not
                // require it.
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    ProAlteracionVO proalt = new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else if (OPERACION == 2) {
        }
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        salir();
    }//GEN-LAST:event_formWindowClosing

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoFocusGained
        txtDescuento.selectAll();
    }//GEN-LAST:event_txtDescuentoFocusGained

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoFocusLost
        if (!txtDescuento.getText().equals("")) {
            // The limit comes from calculaPor on the pre-discount total and the rounding limit in
            // inte; a value over the limit is replaced by "0,00".
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.cambNumero(txtDescuento.getText()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                // The field is disabled in every branch, so the discount button must be pressed
                // again to edit it.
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
        // Totals are recomputed whether or not the discount was accepted.
        calculaTotal();
    }//GEN-LAST:event_txtDescuentoFocusLost

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescuentoKeyPressed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerprodKeyPressed

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBorrarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnBorrarKeyPressed

    private void btnCancelarprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarprodKeyPressed

    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoitemKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDescuentoitemKeyTyped

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoitemFocusGained
        txtDescuentoitem.selectAll();
    }//GEN-LAST:event_txtDescuentoitemFocusGained

    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoitemFocusLost
        if (!txtDescuentoitem.getText().equals("")) {
            // The line total is quantity × price minus the item discount, so 3 × 10000 − 500 gives
            // 29500.
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            // An empty discount counts as zero, so the line total falls back to quantity × price.
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }//GEN-LAST:event_txtDescuentoitemFocusLost

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoitemKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on an empty item discount only writes "0,00"; a value is applied through
            // agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }//GEN-LAST:event_txtDescuentoitemKeyPressed

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnDescuentoKeyPressed
        // Unlike the other buttons, botonGen runs before the click here.
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDescuento.doClick();
        }
    }//GEN-LAST:event_btnDescuentoKeyPressed

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        if (!txtCodigo.getText().equals("")) {
            // The "+", "-" and "/" prefixes limit later keystrokes to decimal input; "*" does not.
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }//GEN-LAST:event_txtCodigoKeyTyped

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_btnAgregarFocusGained
        btnAgregar.setEnabled(true);
    }//GEN-LAST:event_btnAgregarFocusGained

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusGained
    }//GEN-LAST:event_cmbMonedaFocusGained

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
        // Currency changes and the tourist checkbox both go through camOperaion.
        camOperaion();
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkTuristaActionPerformed
        camOperaion();
    }//GEN-LAST:event_chkTuristaActionPerformed

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFechaFocusLost
        // The year is the text from index 6 on; two digits are widened by adding 2000, so 15
        // becomes 2015.
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible days, and any parse failure resets the field to
        // ut.fechaActual().
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }//GEN-LAST:event_txtFechaFocusLost

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }//GEN-LAST:event_txtCodigoFocusLost

    private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnClientefocActionPerformed
        txtCedula.requestFocus();
    }//GEN-LAST:event_btnClientefocActionPerformed

    private void chkPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkPresupuestoActionPerformed
        // Checking the box opens the budget number field at "0"; unchecking it resets the whole
        // form through inicializar.
        if (chkPresupuesto.isSelected()) {
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
        } else {
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
        }
    }//GEN-LAST:event_chkPresupuestoActionPerformed

    private void txtNumpresupuestoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumpresupuestoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && !txtNumpresupuesto.getText().equals("")) {
            // The budget number is limited to digits by soloEnteros; recPresupuesto loads the
            // budget with that number.
            recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
        }
    }//GEN-LAST:event_txtNumpresupuestoKeyPressed

    private void txtNumpresupuestoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumpresupuestoKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumpresupuestoKeyTyped

    private void txtNumpresupuestoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumpresupuestoFocusGained
        txtNumpresupuesto.selectAll();
    }//GEN-LAST:event_txtNumpresupuestoFocusGained

    /**
     * Read only by the '+' branch of aumentaDisminuye in edit mode, with entries matched by the
     * same origin code as grid column 0.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * Sale header whose total, discount, type and client feed the legal invoice. It must be set
     * before impLegalSantarosaCuruguaty runs.
     */
    private VentacabVO ventacab;
    private UsuarioVO usua;
    /**
     * Each print loop declares its own local total, which shadows this field, so printing never
     * changes it.
     */
    private double total = 0;
    /**
     * Running VAT amounts rebuilt from scratch on every calculaTotal call; totaliva is the sum of
     * the 5% and 10% parts.
     */
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double intmensual = 0;
    /**
     * Sale type and seller are set through confirmaVenta just before the header is built;
     * inicializarEdicion resets the sale type to 0.
     */
    private int tipoventa, tipoventamodi;
    /**
     * Only DEPOSITO starts at 1; OPERACION is set to 1 by inicializar.
     */
    private int usuariov, OPERACION, clienteMod, DEPOSITO = 1;
    private int modPrecio = 0;
    /**
     * Number of the sale being edited, stored by recVenta.
     */
    private int numventa;
    /**
     * System parameters loaded when the dialog is built. The company name and phone are printed on
     * the notes.
     */
    ParametroVO par = DAOParametro.busca();
    private NtoLetras n = new NtoLetras();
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
        } finally {
            DB.desconecta();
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
        // Auto-resize off keeps the preferred widths below instead of stretching the columns to
        // fit.
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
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
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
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
                    // Yes opens the product editor as the same user.
                    int respuesta = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto", JOptionPane.YES_NO_OPTION);
                    if (respuesta == JOptionPane.YES_OPTION) {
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

    private void txtMesesKeyPressed(java.awt.event.KeyEvent evt) {
       // Months, then down payment, then the save button form this Enter
       // chain.
       if (evt.getKeyCode() == KeyEvent.VK_ENTER){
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
       if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
    }

    private void txtTotalparActionPerformed(java.awt.event.ActionEvent evt) 
    {
            
    }                                            

    private void tableGridKeyPressed(java.awt.event.KeyEvent evt)
    {
      // F7 unlocks the item discount field.
      if (evt.getKeyCode() == KeyEvent.VK_F7){
            txtDescuentoitem.setEnabled(true);
    	    txtDescuentoitem.requestFocus();
        }
        
        // Enter returns to the code field and is consumed so the table does not also move its
        // selection down a row.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtCodigo.requestFocus();
        } 
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { 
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
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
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
           if (evt.getKeyCode() == KeyEvent.VK_ENTER){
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
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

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
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            
        }
            botonGen(e);
    }                                         

    private void txtTimbradoKeyPressed(java.awt.event.KeyEvent evt) 
    {                                       
      if (evt.getKeyCode() == KeyEvent.VK_ENTER){
        jComboBox1.requestFocus();
    }    
    botonGen(evt);    
    }                                      

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt)                                     
    {                                    
      if (evt.getKeyCode() == KeyEvent.VK_ENTER){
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

    
    /**
     * Applies only when the configured company is 26 or 27. The price typed in txtPreciounit must
     * be at least the product's venta3 value. If not, it warns, puts focus back on the price field
     * and returns false; for any other company it always returns true.
     */
    private boolean isPrecioOK() {
        boolean resp = true;
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27) {
            if (!(producto != null && producto.getVenta3() <= ut.cambNumero(txtPreciounit.getText()))) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(producto.getVenta3()));
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    /**
     * Same check as isPrecioOK, but compares two given values instead of reading the current
     * product. For example, precio 90 with preciomin 100 for company 26 returns false.
     */
    private boolean isPrecioOK2(double precio, double preciomin) {
        boolean resp = true;
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27) {
            if (!(preciomin <= precio)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(preciomin));
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    /**
     * Compares each line's origin code with txtCodigo, trimmed and upper-cased on both sides.
     * Because the loop does not stop at a match, the index of the last matching line is returned,
     * or -1 when the list has none.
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

    /**
     * Resets the product entry fields to their defaults: quantity 1, price 0 and the third VAT
     * option. It disables Add until a product is chosen and clears the current producto.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtDescripcion.setEditable(false);
        txtCantidad.setText("1,00");
        cmbIVA.setSelectedIndex(2);
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtStock.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Amounts are VAT-inclusive, so the tax is taken out of each line total. At 10% it is
     * total/11, so 110.000 holds 10.000 of VAT; at 5% it is total/21, so 105.000 holds 5.000. When
     * chkTurista is ticked, every line counts as rate 0. The item count is the sum of quantities,
     * not the number of lines.
     */
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        double item = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += venta.getTotalitem();
            int iva = 0;
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            if (iva == 0) {
                ivae += venta.getTotalitem();
            }
            if (iva == 5) {
                iva5 += venta.getTotalitem() / 21.0;
                totaliva += venta.getTotalitem() / 21.0;
            }
            if (iva == 10) {
                iva10 += venta.getTotalitem() / 11.0;
                totaliva += venta.getTotalitem() / 11.0;
            }
            item += venta.getCantidad();
        }
        txtExentatotal.setText(ut.cambDecimal(ivae));
        txt5total.setText(ut.cambDecimal(iva5));
        txt10total.setText(ut.cambDecimal(iva10));
        lbTotaliva.setText(ut.cambDecimal(totaliva));
        lbItems.setText(ut.cambDecimal(item));
        // The subtotal label shows totalsdsc, the pre-discount total computed above; every currency
        // label receives the same total.
        totalsdsc = total;
        txtSubtotal.setText(ut.cambDecimal(totalsdsc));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total));
        lbTotalreal.setText(ut.cambDecimal(total));
        lbTotalpeso.setText(ut.cambDecimal(total));
        lbTotaleuro.setText(ut.cambDecimal(total));
    }

    /**
     * Maps function keys F2 to F11 to their buttons by calling doClick, so a key press runs the
     * same handler as the button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDescuento.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            btnUltmod.doClick();
        }
    }

    //METODO PRINCIPAL LIMPIA EL FORMULARIO PREPARA PARA CARGAR UNA VENTA
    public void inicializarEdicion() {
        // Reloads the current exchange rates from ut into the rate labels each time a new sale
        // starts.
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // Removing a list from itself empties it.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCedula.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        // Because i is decremented and then incremented, it stays at 0, so row 0 is removed
        // repeatedly until the table is empty.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(true);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(true);
        cmbMoneda.requestFocus();
        // Totals are recalculated from the now-empty list so all labels show zero.
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // The sale date can be edited only when the configuration's pc_fecventa is 0.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }

    }
    
    /**
     * Builds a new sale header with code 0. Its item count and VAT breakdown are parsed back from
     * the labels that calculaTotal filled, so those labels must be current first.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        ventacab.setCodigo(0);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCedula.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The currency is stored as the combo index plus one, so the first entry is currency 1.
        // impLegalAutofactura uses 1 to choose the guaraní wording.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        // A sale that totals zero or less is stored with a total of 0.1 instead.
        if (total > 0) {
            ventacab.setTotal(total);
        } else {
            ventacab.setTotal(0.1);
        }
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(txtExentatotal.getText()));
        ventacab.setTotaliva5(ut.cambNumero(txt5total.getText()));
        ventacab.setTotaliva10(ut.cambNumero(txt10total.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // ven_regturista is 0 for a tourist sale and 1 otherwise.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }
    
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    /**
     * Stores the chosen sale type and seller, then builds the header. Only if the dialog returns
     * status 1 does it print. Any exception, including one from printing or the date parsing, is
     * shown in a message box and the stack trace is printed.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            DialogoAviso dialo = new DialogoAviso(this, true, "Desea Imprimir Factura Legal?");
            dialo.show();
            //si opcion es confirmar lo hace 
            if (dialo.getReturnStatus() == DialogoAviso.RET_OK) {
                impLegalAutofactura();
            }
            // inicializar is called after printing or declining, so it always runs when no
            // exception occurs.
            inicializar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    /**
     * Prints one invoice for every block of three lines. numfact becomes the number of items
     * divided by three, rounded up and capped at 10. For example, 7 items pass the checks for more
     * than 3 and more than 6, giving 3 invoices. With the cap, at most 30 lines are printed.
     */
    private void impLegalAutofactura(){
        int numfact = 1;
        int art=3;
        if(listaproducto.size()>art){numfact=2;}
        if(listaproducto.size()>art*2){numfact=3;}
        if(listaproducto.size()>art*3){numfact=4;}
        if(listaproducto.size()>art*4){numfact=5;}
        if(listaproducto.size()>art*5){numfact=6;}
        if(listaproducto.size()>art*6){numfact=7;}
        if(listaproducto.size()>art*7){numfact=8;}
        if(listaproducto.size()>art*8){numfact=9;}
        if(listaproducto.size()>art*9){numfact=10;}
        // ind is the list index where the current invoice's block starts.
        int ind=0;
        
        for(int i=1;i<=numfact;i++){
            double totexenta=0;
            double totiva5=0;
            double totiva10=0;
            double totfact=0;
            double total=0;
            List<String[]> lis= new ArrayList();
            String chasis = "";
                // Takes up to three lines starting at ind, stopping early on the last, partial
                // block.
                for(int pro=0;(pro+ind)<listaproducto.size()&&pro<art;pro++){                                     
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                int iva = 0;             
                iva=listaproducto.get(ind+pro).getIva();
                if (iva == 0) {
                        exenta+=listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5) {
                        iva5s+=listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10) {
                        iva10s+=listaproducto.get(ind+pro).getTotalitem();
                }
                // totfact, total and the per-rate sums add the line totals.
                totfact+=listaproducto.get(ind+pro).getTotalitem();                
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                total+=listaproducto.get(ind+pro).getTotalitem();
                // Each printed row holds the rounded quantity, origin code, description, and the
                // unit sale price twice.
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    listaproducto.get(ind+pro).getProducto().getDetalle(),
                    ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa())};
                lis.add(dat);
                }
        
                    String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                String[] dat = new String[20];
                    // Builds a date of the form "<day> de <month name> del <year>" by position.
                    // The day is characters 0 to 2, the month number 3 to 5 and the year 6 to 10.
                    // A date text in another layout throws, and confirmaVenta reports the error.
                    dat[1]=ventacab.getFecha().substring(0,2)+" de "+meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1]+" del "+ ventacab.getFecha().substring(6,10);
                    if(jComboBox1.getSelectedIndex()==0){dat[2]="CONTADO";}else{dat[2]="CREDITO";}
                    // Loads the client whose trimmed cedula matches the header's, with single
                    // quotes doubled inside the literal. The name and address fields below are
                    // taken from this record.
                    ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" +ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
                    dat[3]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
                    // Clients with cli_contribuyente equal to 1 are shown as cedula followed by
                    // the check digit.
                    if(cli.getCli_contribuyente()==1){dat[4]=ut.trim(cli.getCedula())+" - "+ut.trim(cli.getDiv());}else{dat[4]=ut.trim(cli.getCedula());}
                    dat[5]=ut.trim(cli.getDireccion());
                    dat[6]="1";
                    dat[7]=chasis;
                        dat[8]=ut.cambDecimal(total);
                        dat[9]="0";
                        dat[10]="0";
                        dat[11]=ut.cambDecimal(total);
                        dat[12]=ut.cambDecimal(total);
                        dat[13]=ut.cambDecimal(total);
                         if(ventacab.getMoneda()==1){dat[14]="X";dat[15]="";}else{dat[14]="";dat[15]="X";}
                        dat[17]="0";//exta
                        dat[18]=ut.cambDecimal(totiva10/11);//10
                        dat[19]=ut.cambDecimal(totiva10/11);//10
                        
                        nroLetra numero = new nroLetra(0);
                        // Cents are the fractional part times 100, rounded, so a total of 12.5
                        // gives 50. For currency 1 the words never include cents.
                        if ((total - Math.floor(total)) > 0) {
                        double ver = Math.round((total - Math.floor(total)) * 100);
                        if(ventacab.getMoneda()==1){dat[16]="GURANIES " + numero.convertirLetras(total);}else{dat[16]="DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";} 
                        } else {
                        if(ventacab.getMoneda()==1){dat[16]="GURANIES " + numero.convertirLetras(total);}else{dat[16]="DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";} 
                        }
                for (int j = 0; j < lis.size(); j++) {
                    String[] ss = lis.get(j);
                }
                ImprimirLegal lega= new ImprimirLegal();
               // Only the formatted date, the client's cedula, the rows of this block, the
               // currency and this block's total are passed to the printer.
               lega.ImprimirAutofacturaFacLibre(dat[1], ut.trim(cli.getCedula()), "", lis, ventacab.getMoneda(), total);
            // Moves the start index forward by three for the next invoice.
            ind+=art;
        }

}

    /**
     * Prints pages of two items each through ImprimirLegal.ImprimirLegalTriplicado, with a 21-slot
     * header built from ventacab and the customer record.
     */
    private void impLegalMatTriplicado()
    {
        // The if ladder yields ceil(size/art) pages capped at 10. For example, 5 items with art 2:
        // 5>2 gives 2, 5>4 gives 3 and 5>6 fails, so 3 pages. Items past art*10 are never printed,
        // and an empty list still prints one page with no rows.
        int numfact=1;
        int art=2;

        if(listaproducto.size()>art)
            numfact=2;
        if(listaproducto.size()>art*2)
            numfact=3;
        if(listaproducto.size()>art*3)
            numfact=4;
        if(listaproducto.size()>art*4)
            numfact=5;
        if(listaproducto.size()>art*5)
            numfact=6;
        if(listaproducto.size()>art*6)
            numfact=7;
        if(listaproducto.size()>art*7)
            numfact=8;
        if(listaproducto.size()>art*8)
            numfact=9;
        if(listaproducto.size()>art*9)
            numfact=10;
         // ind is the list index of the current page's first item; it advances by art at the end
         // of each page.
         int ind=0;
        for(int i=1;i<=numfact;i++)
        {
            // Totals restart at zero on every page, so each printed page carries only its own
            // items' amounts.
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, total=0;
            List<String[]> lis= new ArrayList();
            String chasis="";
            // Stops at art rows or at the end of the list, so the last page may hold fewer rows.
            for(int pro=0;(pro+ind)<listaproducto.size() &&pro<art;pro++)
            {
                double exenta=0, iva5s=0, iva10s=0;

                // A rate other than 0, 5 or 10 leaves all three column amounts at zero, but the
                // item still counts in totfact and total.
                int iva=0;
                iva=listaproducto.get(ind+pro).getIva();

                if(iva==0)
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5)
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10)
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();

                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                // total adds getPrecioventa rather than getTotalitem, and header slots 8 and 11-13
                // show this sum.
                total+=listaproducto.get(ind+pro).getPrecioventa();
                
                // Row columns: formatted quantity, product detail, price, then the exempt, 5% and
                // 10% amounts; only the column matching the item's rate is nonzero.
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                              listaproducto.get(ind+pro).getProducto().getDetalle(),
                              ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()),
                              ut.cambDecimal(exenta), 
                              ut.cambDecimal(iva5s),
                              ut.cambDecimal(iva10s)
                        };
                System.out.println("detalle-> "+listaproducto.get(ind+pro).getProducto().getDetalle());
                lis.add(dat);                
            }

            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat=new String[21];
            // Reads the sale date by position: day characters, month name looked up at month
            // number minus one, then the year characters. Month 03 picks "Marzo", and a month
            // outside 01-12 throws.
            dat[1]=ventacab.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1] + " del "+ventacab.getFecha().substring(6,10);
            if(jComboBox1.getSelectedIndex()==0)
                dat[2]="CONTADO";
            else
                dat[2]="CREDITO";
            // Finds the customer by trimmed cedula, doubling single quotes so the value stays
            // inside the SQL literal; the code then uses cli without a null check.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
            dat[3]=ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            // Taxpayers (flag 1) get " - " and the getDiv value appended to the id; everyone else
            // gets the bare cedula.
            if(cli.getCli_contribuyente()==1)
                dat[4]=ut.trim(cli.getCedula()) + " - " +ut.trim(cli.getDiv());
            else
                dat[4]=ut.trim(cli.getCedula()) ;

            dat[5]=ut.trim(cli.getDireccion());
            // Slots 6, 9, 10 and 17 hold fixed text, and slot 7 is always empty because chasis is
            // never assigned; slot 0 stays null.
            dat[6]="1";
            dat[7]=chasis;
            dat[8]=ut.cambDecimal(total);
            dat[9]="0";
            dat[10]="0";
            dat[11]=ut.cambDecimal(total);
            dat[12]=ut.cambDecimal(total);
            dat[13]=ut.cambDecimal(total);
            // Currency comes from the sale header here: moneda 1 marks slot 14, anything else
            // marks slot 15.
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[14]="X";
                dat[15]="";
            }
            else{//si es dolares
                dat[14]="";
                dat[15]="X";
            }
            dat[17]="0";
            // totiva10/11 extracts the VAT included in a 10%-inclusive amount; 110000 gives 10000.
            // Slots 18 and 19 receive the same value.
            dat[18]=ut.cambDecimal(totiva10/11);
            dat[19]=ut.cambDecimal(totiva10/11);
            dat[20]="10";
            nroLetra numero= new nroLetra(0);
            // With a fractional part, the cents are rounded separately: total 12.35 gives ver =
            // round(0.35*100) = 35, and the dollar text ends "con" plus 35 in words plus
            // "centavos". Guarani text is the same in both branches.
            if((total-Math.floor(total))>0)
            {
               double ver= Math.round((total-Math.floor(total))*100);
               if(ventacab.getMoneda()==1){//si es guaranies
                    dat[16]= "GURANIES " + numero.convertirLetras(total);
               }
                else
                    dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
            }
            else
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[16]= "GURANIES " + numero.convertirLetras(total);
            }
            else
                dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";
            for (int j = 0; j <lis.size(); j++) {
                String[] ss=lis.get(j);
            }

            // A new printer object is created for every page, so each page is a separate print
            // call.
            ImprimirLegal lega= new ImprimirLegal();
            lega.ImprimirLegalTriplicado(dat, lis);
            ind+=art;
        }
    }
    /**
     * Prints credit-note pages with the same two-item pagination, rows and totals as
     * impLegalMatTriplicado. The header has 20 slots, though, so there is no slot 20, and the
     * address is blanked.
     */
    private void impLegalNotaCredito()
    {
        int numfact=1;
        int art=2;

        if(listaproducto.size()>art)
            numfact=2;
        if(listaproducto.size()>art*2)
            numfact=3;
        if(listaproducto.size()>art*3)
            numfact=4;
        if(listaproducto.size()>art*4)
            numfact=5;
        if(listaproducto.size()>art*5)
            numfact=6;
        if(listaproducto.size()>art*6)
            numfact=7;
        if(listaproducto.size()>art*7)
            numfact=8;
        if(listaproducto.size()>art*8)
            numfact=9;
        if(listaproducto.size()>art*9)
            numfact=10;
         int ind=0;
        for(int i=1;i<=numfact;i++)
        {
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, total=0;
            List<String[]> lis= new ArrayList();
            String chasis="";
            for(int pro=0;(pro+ind)<listaproducto.size() &&pro<art;pro++)
            {
                double exenta=0, iva5s=0, iva10s=0;

                int iva=0;
                iva=listaproducto.get(ind+pro).getIva();

                if(iva==0)
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5)
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10)
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();

                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                total+=listaproducto.get(ind+pro).getPrecioventa();
                
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                              listaproducto.get(ind+pro).getProducto().getDetalle(),
                              ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()), 
                              ut.cambDecimal(exenta), 
                              ut.cambDecimal(iva5s),
                              ut.cambDecimal(iva10s)
                        };
                lis.add(dat);   
                System.out.println("detalle-> "+listaproducto.get(ind+pro).getProducto().getDetalle());
            }

            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // Only slots 1-19 are filled; slot 0 stays null.
            String[] dat=new String[20];
            dat[1]=ventacab.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1] + " del "+ventacab.getFecha().substring(6,10);
            if(jComboBox1.getSelectedIndex()==0)
                dat[2]="CONTADO";
            else
                dat[2]="CREDITO";
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
            dat[3]=ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            if(cli.getCli_contribuyente()==1)
                dat[4]=ut.trim(cli.getCedula()) + " - " +ut.trim(cli.getDiv());
            else
                dat[4]=ut.trim(cli.getCedula()) ;

            // Six spaces replace the customer address on credit notes.
            dat[5]="      ";
            dat[6]="1";
            dat[7]=chasis;
            dat[8]=ut.cambDecimal(total);
            dat[9]="0";
            dat[10]="0";
            dat[11]=ut.cambDecimal(total);
            dat[12]=ut.cambDecimal(total);
            dat[13]=ut.cambDecimal(total);
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[14]="X";
                dat[15]="";
            }
            else{//si es dolares
                dat[14]="";
                dat[15]="X";
            }
            dat[17]="0";
            dat[18]=ut.cambDecimal(totiva10/11);
            dat[19]=ut.cambDecimal(totiva10/11);

            nroLetra numero= new nroLetra(0);
            if((total-Math.floor(total))>0)
            {
               double ver= Math.round((total-Math.floor(total))*100);
               if(ventacab.getMoneda()==1){//si es guaranies
                    dat[16]= "GURANIES " + numero.convertirLetras(total);
               }
                else
                    dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
            }
            else
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[16]= "GURANIES " + numero.convertirLetras(total);
            }
            else
                dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";
            for (int j = 0; j <lis.size(); j++) {
                String[] ss=lis.get(j);
            }

            ImprimirLegal lega= new ImprimirLegal();
            lega.ImprimirLegalTriplicado(dat, lis);
            ind+=art;
        }
    }
    /**
     * Prints pages of up to 19 items through ImpNotadis.runLegalHVNLibre. Rows use the product's
     * getCodorigen, and the header layout differs from the triplicate one.
     */
    private void impLegalMat()
    {
        int numfact=1;
        // With art 19, up to 190 items print; 40 items give 40>19 for 2 pages and 40>38 for 3
        // pages, while 40>57 fails, so 3 pages.
        int art=19;

        if(listaproducto.size()>art)
            numfact=2;
        if(listaproducto.size()>art*2)
            numfact=3;
        if(listaproducto.size()>art*3)
            numfact=4;
        if(listaproducto.size()>art*4)
            numfact=5;
        if(listaproducto.size()>art*5)
            numfact=6;
        if(listaproducto.size()>art*6)
            numfact=7;
        if(listaproducto.size()>art*7)
            numfact=8;
        if(listaproducto.size()>art*8)
            numfact=9;
        if(listaproducto.size()>art*9)
            numfact=10;
         int ind=0;
        for(int i=1;i<=numfact;i++)
        {
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, total=0;
            List<String[]> lis= new ArrayList();
            for(int pro=0;(pro+ind)<listaproducto.size() &&pro<art;pro++)
            {
                // Items whose getPro_imppro is not 0 still use a page slot but add no row or
                // amount, so a page can print fewer than 19 rows.
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0)
                {
                double exenta=0, iva5s=0, iva10s=0;

                int iva=0;
                // When the tourist box is ticked, iva stays 0, so every item's full totalitem goes
                // to the exempt column.
                if(!chkTurista.isSelected())
                  iva=listaproducto.get(ind+pro).getIva();

                if(iva==0)
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5)
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10)
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();

                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                total+=listaproducto.get(ind+pro).getPrecioventa();
                
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                              listaproducto.get(ind+pro).getProducto().getCodorigen(),
                              ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()), 
                              ut.cambDecimal(exenta), 
                              ut.cambDecimal(iva5s),
                              ut.cambDecimal(iva10s)
                        };
                lis.add(dat);   
                }
            }

            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // Layout: 0 condition, 1 date, 2 empty, 3 sale code, 4 null, 5 name, 6 id, 7 address,
            // 8 phone, 9-12 column totals and grand total, 13-15 VAT amounts, 16 amount in words,
            // 17-18 currency marks.
            String[] dat=new String[19];
            if(jComboBox1.getSelectedIndex()==0)
                dat[0]="CONTADO";
            else
                dat[0]="CREDITO";
            // The date here comes from the txtFecha text field, not from ventacab.
            dat[1]=txtFecha.getText().trim().substring(0, 2) + " de " + meses[Integer.parseInt(txtFecha.getText().trim().substring(3,5))-1] + " del "+txtFecha.getText().trim().substring(6,10) ;
            dat[2]="";
            dat[3]=ventacab.getCodigo()+"";
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
            dat[5]=ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            if(cli.getCli_contribuyente()==1)
                dat[6]=ut.trim(cli.getCedula()) + " - " +ut.trim(cli.getDiv());
            else
                dat[6]=ut.trim(cli.getCedula()) ;
            dat[7]=ut.trim(cli.getDireccion());
            dat[8]=ut.trim(cli.getTelefono());
            dat[9]=ut.cambDecimal(totexenta);
            dat[10]=ut.cambDecimal(totiva5);
            dat[11]=ut.cambDecimal(totiva10);
            dat[12]=ut.cambDecimal(totfact);
            // totiva5/21 extracts the VAT included in a 5%-inclusive amount; 21000 gives 1000.
            // Slot 15 is the sum of both VAT amounts.
            dat[13]=ut.cambDecimal(totiva5/21);
            dat[14]=ut.cambDecimal(totiva10/11);
            dat[15]=ut.cambDecimal(totiva5/21 +totiva10/11);

            nroLetra numero= new nroLetra(0);
            if((total-Math.floor(total))>0)
            {
               double ver= Math.round((total-Math.floor(total))*100);
               // The currency choice here follows the cmbMoneda index, not the sale header's
               // moneda.
               if(cmbMoneda.getSelectedIndex()==0){//si es guaranies
                    dat[16]= "GURANIES " + numero.convertirLetras(total);
               }
                else
                    dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
            }
            else
            if(cmbMoneda.getSelectedIndex()==0){//si es guaranies
                dat[16]= "GURANIES " + numero.convertirLetras(total);
            }
            else
                dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";
            // Index 0 marks slot 17 and any other index marks slot 18.
            if(cmbMoneda.getSelectedIndex()==0){//si es guaranies
                dat[17]="X";
                dat[18]="";
            }
            else{//si es dolares
                dat[17]="";
                dat[18]="X";
            }
            // Unlike the other printers, this call takes the rows first and the header second.
            ImpNotadis in= new ImpNotadis();
            in.runLegalHVNLibre(lis, dat);
            ind+=art;
        }
    }
    /**
     * Joins the sale detail with vehicle, brand, model, year and color tables for det_nro equal to
     * numventa. It returns brand, model and year text from the first row only, or "" when no row
     * matches or a failure occurs.
     */
    private String marcaModeloAno(int numventa){

        String volver="";
        try
        {
            DB.conecta();

            // numventa is an int, so it is concatenated directly into the query as a number.
            String sql="SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            
            DB.executeSQLQuery(sql);

            if(DB.resultset.next()){
                    String a="";
                    String b="";
                    String c="";
                // Each part is added only when its column is not null; b and c keep their leading
                // comma even when a is empty, so a row with only a model gives ",  MODELO: ...".
                if(DB.resultset.getString("marca")!=null)
                    a="  MARCA:  "+DB.resultset.getString("marca").trim();
                if(DB.resultset.getString("modelo")!=null)
                    b=",  MODELO:  "+DB.resultset.getString("modelo").trim();
                if(DB.resultset.getString("ano")!=null)
                    c=",  AÑO:  "+DB.resultset.getString("ano").trim();

                volver=a+b+c;
            }
        }
        catch(Exception e){
            // Errors are reported in a dialog over this window and the method still returns
            // whatever volver holds.
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
        finally{
            // Runs after both success and failure, so the shared connection is closed on every
            // call.
            DB.desconecta();
        }
        return volver;
    }

     /**
      * Runs the same join as marcaModeloAno but builds color, chassis and plate text; the plate comes
      * from the chapa alias (ve_chapanro), not from chapasn.
      */
     private String colorChasisChapa(int numventa){

        String volver="";
        try
        {
            DB.conecta();

            String sql="SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            

            DB.executeSQLQuery(sql);

            // Only the first matching row is read; null columns are skipped, as in marcaModeloAno.
            if(DB.resultset.next()){
                    String a="";
                    String b="";
                    String c="";
                if(DB.resultset.getString("color")!=null)
                    a=" COLOR:  "+DB.resultset.getString("color").trim();
                if(DB.resultset.getString("chasis")!=null)
                    b=",  CHASIS:  "+DB.resultset.getString("chasis").trim();
                if(DB.resultset.getString("chapa")!=null)
                    c=",  CHAPA:  "+DB.resultset.getString("chapa").trim();

                volver=a+b+c;
            }
        }
        catch(Exception e){
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
        finally{
            // The connection is closed whether or not the query succeeded.
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Security callback: the user id and user object are stored only when login is true; a failed
     * login keeps any previous values.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if(login){
            this.usuariov=usuario;
            this.usua=usua;
        }

    }

    
    
    /**
     * Returns a one-line vehicle description for a product detail code, built from the first row
     * of a join of vehicle with brand, model, year and colour. Each part is added only when its
     * column is not null. Every part except the first starts with a comma, so with only marca and
     * color present the text is "  MARCA:  <marca>, COLOR:  <color>". If marca is null, the text
     * begins with a comma. When no row matches, or a database error occurs, the method returns the
     * empty string; on an error it also shows the message.
     */
    private String detalleEE(String num){
        
        String volver="";
        
        try{
            
            DB.conecta();
            
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM vehiculo, marca, modelo, anfabricacion, color WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='"+String.valueOf(num).replace("'", "''")+"'";
            
            DB.executeSQLQuery(sql);
            
            if(DB.resultset.next()){
                String marcaTxt = "";
                String modeloTxt = "";
                String anoTxt = "";
                String colorTxt = "";
                String chasisTxt = "";
                String chapaTxt = "";

                if (DB.resultset.getString("marca") != null) {
                    marcaTxt = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    modeloTxt = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    anoTxt = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }
                if (DB.resultset.getString("color") != null) {
                    colorTxt = ", COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    chasisTxt = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    chapaTxt = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                }
                
                volver=marcaTxt+modeloTxt+anoTxt+colorTxt+chasisTxt+chapaTxt;
            }
            
            return volver;
            
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        }finally{
            // Runs on both return paths, so the connection is always released.
            DB.desconecta();
        }

    }

    /**
     * Callback that receives a product code. The method puts the code in txtCodigo, looks it up,
     * and on success shows the second price list, the description and the unit, sets quantity to
     * "1,00", enables adding, deleting, saving and cancelling, and moves focus to quantity. If the
     * product is not found, it reports that and clears the code field.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {

        txtCodigo.setText(codigo);

        if (txtCodigo != null && txtCodigo.getText().equals("") == false) {

            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A product counts as found only when the DAO returns an object whose code is
            // positive. A null result and code 0 are both treated as not found.
            if (producto != null && producto.getCodigo() > 0) {

                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                txtPreciounit.setText(ut.cambDecimal(precio2));
                txtDescripcion.setText(producto.getDetalle().trim());
                // The unit text comes from a second lookup keyed by the product's tipcantidad
                // code.
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

            } else {

                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                // Focus returns to the code field and the field is emptied so a new code can be
                // typed.
                txtCodigo.requestFocus();
                txtCodigo.setText("");

            }

        }

    }

    /**
     * Returns the total stock of one product in one deposit by adding sto_cantidad over every
     * matching depstock row. For example, two rows of 3 and 2.5 give 5.5. The code comparison is
     * case-insensitive because both sides are upper-cased. When there are no rows, or on an error,
     * the result is 0; on an error a message is also shown.
     */
    private double canDeposito(DepstockVO stoc) {

        try {

            double deptotal = 0;

            DB.conecta();

            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='" + stoc.getProducto().getCodorigen().trim().toUpperCase().replace("'", "''") + "' and sto_deposito=" + stoc.getDeposito();

            DB.executeSQLQuery(SQL);

            // sumar existencias del deposito
            while (DB.resultset.next()) {
                deptotal = deptotal + DB.resultset.getDouble("sto_cantidad");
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

    /**
     * Reopens a stored sale for editing. Edit fields are reset first and the mode is set to 2
     * before anything loads. Detail lines load only if carCab found the header. camOperaion runs
     * in every case, even when the header was missing.
     */
    @Override
    public void recVenta(int numventa) {

        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;

        if (carCab(numventa)) {
            carDetalle(numventa);
        }

        camOperaion();

    }

    /**
     * Loads the header of sale numventa together with its customer name and fills the header
     * fields. Because of the inner join, a sale whose customer is missing from clientes returns no
     * row and is reported as not recovered. A null name column makes trim throw; the catch reports
     * that and returns false, so carDetalle is then skipped.
     */
    private boolean carCab(int numventa) {

        try {

            DB.conecta();

            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";

            DB.executeSQLQuery(SQL);

            if (DB.resultset.next()) {

                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCedula.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                // Shown as cli_apelli, a comma, then cli_nombre.
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));

                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }

                return true;

            } else {

                JOptionPane.showMessageDialog(null, "no recuperadao !!!");
                return false;

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Loads the sale's lines where det_borrado is 0, appending each one to listaproducto and
     * adding a matching grid row. The inner join on productos drops lines whose code has no
     * product row. The left join on unidad keeps lines that have no unit. If an exception occurs
     * partway through, a message is shown and the lines already added stay in both the list and
     * the grid.
     */
    private void carDetalle(int numventa) {

        try {

            DB.conecta();

            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                VentadetVO productodet = new VentadetVO();
                // This holds det_nro, the sale number, so every line of one sale carries the same
                // code.
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                // The unit number is kept twice, as a UnidadVO and as the plain unidadprod value.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // All four alternative price fields receive the stored sale price, so the loaded
                // line keeps the price it was sold at whichever field is read later.
                productodet.setPrecioventad(precio);
                productodet.setPrecioventar(precio);
                productodet.setPrecioventap(precio);
                productodet.setPrecioventae(precio);
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);

                // armar fila para la grilla
                String[] temp = new String[7];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                temp[3] = ut.cambDecimal(productodet.getPrecioventa());

                // total en la columna según tasa de IVA
                if (productodet.getIva() == 0) {
                    temp[4] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[5] = "0,00";
                    temp[6] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[4] = "0,00";
                    temp[5] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[6] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[4] = "0,00";
                    temp[5] = "0,00";
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                }

                modelotabla.addRow(temp);
                // Totals are recomputed and the product entry reset after every row, not once at
                // the end.
                calculaTotal();
                iniprod();

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * True only when card record 1 exists with a positive code.
     */
    private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null && tar.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when bank record 1 exists with a positive code.
     */
    private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        if (ban != null && ban.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    
    /**
     * Applies the discount typed in txtDescuentoitem to the line shown in the selected grid row,
     * and recomputes the line total as price times quantity minus the discount. For example, price
     * 5000, quantity 3 and discount 1000 give 14000. The grid's IVA column still shows the gross
     * 15000. Any exception in the block, such as reading a row when nothing is selected, is
     * reported as a missing selection and the discount field is disabled and reset.
     */
    private void agregaDescuento() {

        if (modelotabla.getRowCount() > 0) {

            try {

                int i = 0;
                int r = tableGrid.getSelectedRow();
                // buscar producto en la lista
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                // agregar descuento item a la lista
                listaproducto.get(i).setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                // armar nueva fila para la grilla
                String[] temp = new String[7];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = ut.cambDecimal(listaproducto.get(i).getPrecioventa());

                // total en la columna según tasa de IVA
                if (listaproducto.get(i).getIva() == 0) {
                    temp[4] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                    temp[5] = "0,00";
                    temp[6] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5) {
                    temp[4] = "0,00";
                    temp[5] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                    temp[6] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {
                    temp[4] = "0,00";
                    temp[5] = "0,00";
                    temp[6] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                }
                // reemplazar fila en la tabla
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                // The discount field is disabled and cleared after each use, so every discount
                // needs a fresh entry.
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
     * Resolves the code typed in txtCodigo. For a known product it shows the first price list,
     * sets quantity to "1" and moves focus to the IVA combo. For an unknown code it switches to
     * free entry: price "0,00", an editable empty description, unit "otros", quantity "1,00", and
     * IVA combo index 2. In both cases adding, deleting, saving and cancelling are enabled.
     */
    private void buscaProcodigo() {

        boolean b = true;
        
        if (txtCodigo != null && txtCodigo.getText().equals("") == false) {

            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {

                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                txtPreciounit.setText(ut.cambDecimal(precio1));
                txtDescripcion.setText(producto.getDetalle().trim());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1");
                cmbIVA.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

            } else {
                
                    txtPreciounit.setText("0,00");
                    txtDescripcion.setText("");
                    txtTcantidad.setText("otros");
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("1,00");
                    txtDescripcion.requestFocus();
                    // Only in the unknown-code case is the description made editable, so the user
                    // can type the item name.
                    txtDescripcion.setEditable(true);
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    cmbIVA.setSelectedIndex(2);

            }

        }

    }
    
    /**
     * Reads txtCodigo as an operator followed by a number and applies it to the selected line. '+'
     * adds to the quantity, '-' subtracts from it, and '*' replaces the unit price. Each
     * recomputes the line total as price times quantity minus the discount, then rebuilds the row
     * the same way agregaDescuento does. For example, "+2" on quantity 3 at price 1000 with no
     * discount gives quantity 5 and total 5000. A first character that is none of the three
     * operators changes nothing, but the row is still rebuilt and moved to the bottom.
     */
    private void aumentaDisminuye(){
        
        if (modelotabla.getRowCount() > 0) {
            
            // The text needs at least an operator and one more character. Otherwise a request for
            // a value is shown.
            if(txtCodigo.getText().length() > 1){
                
            try {
                int i = 0;
                int r = tableGrid.getSelectedRow();

                // buscar producto en la lista
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                sto.setDeposito(conf.getPc_deposito());
                
                boolean ok = true;
                    
                canDeposito(sto);
                // Everything after the first character is parsed as the operand, through
                // ut.cambNumero.
                double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
                
                // SUMAR CANTIDAD
                if(txtCodigo.getText().substring(0,1).equals("+")){
                                
                    double cant = listaproducto.get(i).getCantidad();
                    
                    if(OPERACION == 2){
                        
                        int v = 0;
                        int d = tableGrid.getSelectedRow();
                
                        for (int s = 0; s < listaproductoModori.size(); s++) {

                            VentadetVO ven = listaproductoModori.get(s);
                
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0))) {
                                v = s;
                            }
                
                        }
                        
                        cant = cant - listaproductoModori.get(v).getCantidad();
                
                    }
                        
                    // The operand is added to the line's current quantity in the list.
                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                                
                }
                // RESTAR CANTIDAD
                if(txtCodigo.getText().substring(0,1).equals("-")){
                                
                    // The test is strict, so a quantity can never reach zero. For example, "-3" on
                    // quantity 3 is refused, just like "-5".
                    if(listaproducto.get(i).getCantidad() > valor){
                
                        listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())- listaproducto.get(i).getDescuentoitem());
                
                    }else{
                
                        JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                        // Clearing ok leaves both the list entry and its grid row untouched.
                        ok = false;
                
                    }

                }
                // CAMBIAR PRECIO
                if(txtCodigo.getText().substring(0,1).equals("*")){
                                
                    // The operand becomes the new unit price, and the quantity is not changed.
                    listaproducto.get(i).setPrecioventa(valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())- listaproducto.get(i).getDescuentoitem());

                }
                
                // ok is false only when a subtraction was refused, and then the grid row is left
                // as it was.
                if(ok){
                
                String[] temp = new String[7];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = ut.cambDecimal(listaproducto.get(i).getPrecioventa());
                    // total en la columna según tasa de IVA
                    if(listaproducto.get(i).getIva() == 0){
                        temp[4] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                        temp[5] = "0,00";
                        temp[6] = "0,00";
                    }
                    if(listaproducto.get(i).getIva() == 5){
                        temp[4] = "0,00";
                        temp[5] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                        temp[6] = "0,00";
                    }
                    if(listaproducto.get(i).getIva() == 10){
                        temp[4] = "0,00";
                        temp[5] = "0,00";
                        temp[6] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                    }
                
                // r was read before this removal, so the removed row is the one that was selected.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
                } 
                
            } catch (Exception e) {
                // Any exception here, such as one from no row being selected or from an operand
                // that cannot be parsed, is reported as a missing selection.
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
            }
            
        }else{
            
            JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            
        }
            
        }else{
            
            // Operators are accepted only when the grid already has at least one row.
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
            
        }
        
    }
    
    private void modSteup(){
            
        if (OPERACION == 2) {
        }

    }


    /**
     * Reverses the selected row by appending a copy with negated quantity rather than removing the
     * item. The search keeps the last list index whose code matches column 0 of the selected row,
     * and falls back to index 0 when nothing matches. Example: an item with quantity 3, price 1000
     * and discount 0 yields a line with quantity -3 and total -3000.
     */
    private void eliModificacion(){
        int i = 0;
        int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++){
            VentadetVO ven = listaproducto.get(s);
            if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                i = s;
            }
        }
        VentadetVO detventa = listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        vennuevo.setCantidad((-1)*detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // The sale number label must hold an integer, or parseInt throws and the reversal is not
        // added.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        // The r, p and e prices all copy the d price of the original item, not its own r, p or e
        // values.
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        listaproducto.add(vennuevo);
        // Set after the add, which is still valid because the list holds this same object.
        vennuevo.setTotalitem((vennuevo.getPrecioventa()* vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(i, 3);
        temp[4] = ut.cambDecimal(vennuevo.getPrecioventa());
        temp[5] = ut.cambDecimal(vennuevo.getDescuentoitem());
        // The tax column is chosen from the original item's IVA (0, 5 or 10); any other value
        // leaves columns 6 to 8 null.
        if (listaproducto.get(i).getIva() == 0){
            temp[6] = ut.cambDecimal(vennuevo.getPrecioventa()* vennuevo.getCantidad());
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 5){
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(vennuevo.getPrecioventa()* vennuevo.getCantidad());
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 10){
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(vennuevo.getPrecioventa()* vennuevo.getCantidad());
        }
        modelotabla.addRow(temp);
        // Totals are recalculated before iniprod resets the product entry fields.
        calculaTotal();
        iniprod();
    }

    /**
     * Requires a sale number above 0. aPagoventa always runs first; because of short-circuit
     * evaluation, the credit is voided only when that update succeeded and tipoventamodi is 2 or
     * 3.
     */
    private void anular(){
        if(Integer.parseInt(lbNumventa.getText())>0 && listaproducto!=null){
            if(aPagoventa() && (tipoventamodi == 2 || tipoventamodi==3)){
                aVentacre();
            }
        }else{JOptionPane.showMessageDialog(null, "Favor seleccionar!!!");}
    }

    /**
     * Soft-deletes one payment row, the one numbered one below the highest undeleted number for
     * this sale. Example: a highest pven_nro of 7 marks row 6. If no undeleted rows exist, max is
     * SQL NULL, getInt gives 0 and the target becomes -1, so no row matches. Returns true whenever
     * the update runs without an exception, even if it changed no rows.
     */
    private boolean aPagoventa(){
        boolean anula=false;int codigo = 0;
        try{
            DB.conecta();
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if(DB.resultset.next()){
                codigo = DB.resultset.getInt("codigo");
                // When the lookup fails, codigo stays 0 and the update below still runs with it.
                codigo=codigo-1;
            }
        }catch(Exception e ){
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        try{
            DB.conecta();
            String sql="update pagoventa set pven_borrado = 1 where  pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            anula=true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : "+e.getMessage());
            e.printStackTrace();
            anula=false;
        }finally{
            DB.desconecta();
        }
        return anula;
    }

    /**
     * Voids the sale's credit in four separate steps: find a credit number, mark every credit row
     * of this sale and client as deleted, read the saldo of the numbered credit, and subtract it
     * from the client's cli_sal.
     */
    private void aVentacre(){
        int codigo=0;
        try{
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if(DB.resultset.next()){
                codigo = DB.resultset.getInt("codigo");
                // The decrement depends on tipoventa, not on tipoventamodi, which anular checked.
                if(tipoventa==2||tipoventa==3){codigo=codigo-1;}
            }
        }catch(Exception e ){
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

        try{
            DB.conecta();
            // This update is not limited to codigo; it flags all credit rows for the sale and
            // client.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa="+Integer.parseInt(lbNumventa.getText())+
                         " and venc_cliente='"+clienteMod+"'";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        
        double valorcre=0, deucli = 0;

        // Consulta de Saldo del credito.
        try{
            DB.conecta();
            // Runs after the rows were flagged and has no venc_borrado filter, so the flagged
            // credit can still be found here.
            String sql = "select venc_saldo from ventacre where venc_nro="+codigo+" " +
                         "and venc_cliente='"+clienteMod+"' limit 1";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                valorcre = DB.resultset.getDouble("venc_saldo");
            }else{ JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");}
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

        // Consulta de saldo del cliente
        try{
            DB.conecta();
            String sql= "select cli_sal from clientes where cli_cedula='"+clienteMod+"'";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                deucli = DB.resultset.getDouble("cli_sal");
            }else{JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");}
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

        // update saldo del cliente
        try{
            DB.conecta();
            String sql= "update clientes set cli_sal = ? where cli_cedula="+clienteMod;
            DB.executeSqlPs(sql);
            // Example: cli_sal 500000 and a credit saldo of 200000 store 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : "+e.getMessage());
            e.printStackTrace();
            return;
        }finally{
            DB.desconecta();
        }

    }


    //******************************************************************************************************
    //******************************************************************************************************
    //*************************************Carga de la Tabla************************************************
    //******************************************************************************************************
    //******************************************************************************************************
    private void camOperaion(){
        // Configured companies 26, 27 and 28 with the first currency selected use cotSantaRosa
        // rates; every other case uses cotNormal. Either way the four rate labels are refreshed
        // from ut.
        if((conf.getPc_empresa()==26||conf.getPc_empresa()==27||conf.getPc_empresa()==28)&&cmbMoneda.getSelectedIndex()==0){
            ut.cotSantaRosa();
            txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
            txtCreal.setText(ut.cambDecimal(ut.getReal()));
            txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
            txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        }else{
            ut.cotNormal();
            txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
            txtCreal.setText(ut.cambDecimal(ut.getReal()));
            txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
            txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        }
        // The update step decrements and then increments, so i stays 0 and row 0 is removed until
        // the model is empty.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++){
            modelotabla.removeRow(i);
        }
        // Rows are rebuilt from listaproducto, so anything shown only in the table is lost here.
        for(VentadetVO det: listaproducto){
            String[] temp = new String[7];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = ut.cambDecimal(det.getPrecioventa());
            // The tax column follows the current cmbIVA selection for every item, not each item's
            // stored IVA.
            if(cmbIVA.getSelectedIndex() == 0){
                temp[4] = ut.cambDecimal(det.getPrecioventa()* det.getCantidad());
                temp[5] = "0,00";
                temp[6] = "0,00";
            }
            if(cmbIVA.getSelectedIndex() == 1){
                temp[4] = "0,00";
                temp[5] = ut.cambDecimal(det.getPrecioventa()* det.getCantidad());
                temp[6] = "0,00";
            }
            if(cmbIVA.getSelectedIndex() == 2){
                temp[4] = "0,00";
                temp[5] = "0,00";
                temp[6] = ut.cambDecimal(det.getPrecioventa()* det.getCantidad());
            }
            modelotabla.addRow(temp);
        }
        // The general discount is reset to "0,00" before totals are recalculated.
        txtDescuento.setText("0,00");
        calculaTotal();
    }


    //******************************************************************************************************
    //******************************************************************************************************
    //*****************************Carga de productos en la tabla*******************************************
    //******************************************************************************************************
    //******************************************************************************************************
    private void carTablaprod(double cant){
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(txtDescripcion.getText());
        productodet.getProducto().setVenta1(ut.cambNumero(txtPreciounit.getText()));
        // Combo index 0, 1 or 2 maps to IVA 0, 5 or 10; any other index keeps 0.
        int iva = 0;
        if(cmbIVA.getSelectedIndex() == 0){
            // Exenta
            iva = 0;
        }else if(cmbIVA.getSelectedIndex() == 1){
            // 5%
            iva = 5;
        }else if(cmbIVA.getSelectedIndex() == 2){
            // 10%
            iva = 10;
        }
        productodet.setIva(iva);
        double precio = ut.cambNumero(txtPreciounit.getText());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
        productodet.setPrecioventad(precio);
        productodet.setPrecioventar(precio);
        productodet.setPrecioventap(precio);
        productodet.setPrecioventae(precio);
        productodet.setPrecioventa1(precio);
        // The item total is price times quantity with no item discount.
        productodet.setTotalitem(precio*productodet.getCantidad());
        listaproducto.add(productodet);
        // This row has seven cells (code, detail, quantity, typed price text and three tax
        // columns), unlike the nine-cell rows built elsewhere.
        String[] temp = new String[7];
        temp[0] =  productodet.getProducto().getCodorigen();
        temp[1] = productodet.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant);
        temp[3] = txtPreciounit.getText();
        if(iva == 0){
            temp[4] = ut.cambDecimal(precio*productodet.getCantidad());
            temp[5] = "0,00";
            temp[6] = "0,00";
        }
        if(iva == 5){
            temp[4] = "0,00";
            temp[5] = ut.cambDecimal(precio*productodet.getCantidad());
            temp[6] = "0,00";
        }
        if(iva == 10){
            temp[4] = "0,00";
            temp[5] = "0,00";
            temp[6] = ut.cambDecimal(precio*productodet.getCantidad());
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Prepares a price change: finds the list item whose code matches the selected row and sets
     * modPrecio to 1. It then looks the code up with buscaProcodigo, and if producto is found,
     * fills the unit price with the product's venta2 and selects IVA index 2. Only the code field
     * stays enabled, because quantity entry is disabled. Runs only when the table has rows and the
     * code field is not empty.
     */
    private void cambPrecio(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>0){
               try{
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++){
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                            i = s;
                        }
                    }
                    modPrecio=1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();

                    if(producto != null && producto.getCodigo()>0){
                        txtCodigo.setEnabled(true);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        cmbIVA.setSelectedIndex(2);
                        cmbIVA.requestFocus();
                    }
                }catch(Exception e){JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");}
            }
        }else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    //******************************************************************************************************
    //******************************************************************************************************
    //*****************************Recuperar Presupuesto******************************************************
    //******************************************************************************************************
    //******************************************************************************************************
    private boolean carCabPresu(int numpresupuesto){
        try{
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab" +
                         " inner join clientes on pr_cliente=cli_cedula"+
                         " where pr_nro="+numpresupuesto+
                         " limit 1";
            DB.executeSQLQuery(SQL);
            if(DB.resultset.next()){
               txtCedula.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
               txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());
               return true;
            }else{ JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!"); return false;}
        }catch(Exception e){JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : "+e.getMessage()); e.printStackTrace(); return false;}finally{DB.desconecta();}
    }

    /**
     * Appends every detail row of the budget to listaproducto and the table. The unit comes
     * through a left join, so a missing unit gives a null description.
     */
    private void carDetallePresupuesto(int numpresuesto){
        try{
            DB.conecta();
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, "+
                         "pro_vehiculo, und_descripcion from presupuestodet "+
                         "inner join productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro "+
                         "where prd_nro ="+numpresuesto;
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("prd_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("prd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                productodet.setPrecioventad(precio);
                productodet.setPrecioventar(precio);
                productodet.setPrecioventap(precio);
                productodet.setPrecioventae(precio);
                // The stored prd_total is kept as the item total, while the tax column below shows
                // price times quantity without discount.
                productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                listaproducto.add(productodet);
                String[] temp = new String[7];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                temp[3] = ut.cambDecimal(productodet.getPrecioventa());
                if(productodet.getIva() == 0){
                    temp[4] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[5] = "0,00";
                    temp[6] = "0,00";
                }
                if(productodet.getIva() == 5){
                    temp[4] = "0,00";
                    temp[5] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[6] = "0,00";
                }
                if(productodet.getIva() == 10){
                    temp[4] = "0,00";
                    temp[5] = "0,00";
                    temp[6] = ut.cambDecimal(precio*productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                // Totals are recalculated and the entry fields reset once per loaded row, not once
                // at the end.
                calculaTotal();
                iniprod();
            }
        }catch(Exception e){JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : "+e.getMessage());e.printStackTrace();return;}finally{DB.desconecta();}
    }

    /**
     * inicializar runs first, and the details load only when the header was found and shown.
     */
    public void recPresupuesto(int numpresupuesto){
        inicializar();
        if(carCabPresu(numpresupuesto)){
            carDetallePresupuesto(numpresupuesto);
        }
    }


    /**
     * Prints listaproductoModori as one or more notes titled FALTANTES, one note per block of 17
     * items, each with its own totals and the same header data.
     */
    private void impFaltante() {
        // Prints the missing-items note in pages of 17 items
        int numfact = 1;
        // The page count is the item count divided by 17, rounded up and capped at 10, so at most
        // 170 items are read. For example, 40 items give 3 pages of 17, 17 and 6. An empty list
        // still gives one page with no rows.
        if (listaproductoModori.size() > 17) {
            numfact = 2;
        }
        if (listaproductoModori.size() > 34) {
            numfact = 3;
        }
        if (listaproductoModori.size() > 51) {
            numfact = 4;
        }
        if (listaproductoModori.size() > 68) {
            numfact = 5;
        }
        if (listaproductoModori.size() > 85) {
            numfact = 6;
        }
        if (listaproductoModori.size() > 102) {
            numfact = 7;
        }
        if (listaproductoModori.size() > 119) {
            numfact = 8;
        }
        if (listaproductoModori.size() > 136) {
            numfact = 9;
        }
        if (listaproductoModori.size() > 153) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            // Totals restart on every page, so each printed note shows only the sums of its own
            // rows.
            double totexenta = 0, totiva5 = 0, totiva10 = 0, totfact = 0, totitem = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // The loop stops at 17 rows or at the end of the list, whichever comes first, so the
            // last page may be short.
            for (int pro = 0; pro + ind < listaproductoModori.size() && pro < 17; pro++) {
                // Items whose pro_imppro is not 0 are skipped but still use one of the 17 slots,
                // so such a page prints fewer rows.
                if (listaproductoModori.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0, iva5s = 0, iva10s = 0;
                    int iva = 0;
                    // When the tourist box is checked, iva stays 0, so every item is added to the
                    // exempt amount whatever its own rate.
                    if (!chkTurista.isSelected()) {
                        iva = listaproductoModori.get(ind + pro).getIva();
                    }
                    // Only rates 0, 5 and 10 fill a tax bucket. An item with any other rate still
                    // adds to totfact and totitem.
                    if (iva == 0) {
                        exenta = exenta + listaproductoModori.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproductoModori.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproductoModori.get(ind + pro).getTotalitem();
                    }
                    totitem = totitem + listaproductoModori.get(ind + pro).getCantidad();
                    totfact = totfact + listaproductoModori.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    // Row columns are origin code, trimmed detail, quantity, unit price and item
                    // total, each number formatted by cambDecimal.
                    String dat[] = {listaproductoModori.get(ind + pro).getProducto().getCodorigen(),
                        listaproductoModori.get(ind + pro).getProducto().getDetalle().trim(), ut.cambDecimal(listaproductoModori.get(ind + pro).getCantidad()),
                        ut.cambDecimal(listaproductoModori.get(ind + pro).getPrecioventa()),
                        ut.cambDecimal(listaproductoModori.get(ind + pro).getTotalitem())};
                    lis.add(dat);
                }
            }
            // Header array read by both printers. Slots 5, 7 and 9 come from the client, slot 6
            // from the sale type and slot 8 from the operator.
            String[] datos = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();//razon del sistema
            datos[1] = "FALTANTES";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
////////////verificamos si el cliente es nulo
            if (cliente != null) {
                datos[5] = cliente.getDireccion().trim().toUpperCase();//////direccion cliente
                datos[7] = cliente.getTelefono().trim();///////////telefono cliente
                datos[9] = cliente.getRuc().trim();///////////////ruc cliente
            }
            // Sale types 2 and 3 both print as CREDITO, and 0 prints as FALTANTE. Any other value
            // leaves slot 6 null.
            if (tipoventa == 1) {
                datos[6] = "CONTADO";
            }
            if (tipoventa == 2) {
                datos[6] = "CREDITO";
            }
            if (tipoventa == 3) {
                datos[6] = "CREDITO";
            }
            if (tipoventa==0){
                datos[6] ="FALTANTE";
            }
            ////////////////CAJERO OPERADOR
            if (usuariov != 1989) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = u.getNombapelli().trim().toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }
            // Slots 10 and 12 both carry the rounded page total, and slot 11 carries the summed
            // quantity.
            datos[10] = ut.redondeo(totfact);//////TOTAL
            datos[11] = ut.cambDecimal(totitem);///TOTAL ITEM
            datos[12] = ut.redondeo(totfact);////TOTAL FACTURA
            datos[13] = ut.trim(par.getTelefono());///////////telefono
            ImpNota n = new ImpNota();
            // Business type 3 prints through ImpNota. Every other type goes to
            // ImpNotadis.runReport, which takes the rows before the header.
            if (conf.getPc_tipnegocio() == 3) {
                n.ReciboImpnormal(datos, lis);////IMPRESION NO LEGAL
            } else {
                ImpNotadis is=new ImpNotadis();
                is.runReport(lis, datos);
            }
            // Moves the start index to the first item of the next page.
            ind += 17;
        }
    }

    /**
     * Returns the due date of the instalment with the highest vcta_nro for credit cred, or an
     * empty string if none is found. It uses two queries, each opening and closing its own
     * connection.
     */
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
            // The maximum instalment number is taken as the last instalment of the credit. If no
            // row matches or the query fails, numcuo stays 0.
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + cred;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numcuo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        // The second query runs even if the first failed, using whatever numcuo holds.
        try {
            DB.conecta();
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return fecha;
    }

    /**
     * Reads the vendor code stored on sale header numventa through the DB1 connection. Returns 0
     * when no row matches or on error.
     */
    private int numvendedor(int numventa) {
        int codigo = 0;
        try {
            DB1.conecta();
            String sql = "select ven_vendedor from ventacab where ven_nro=" + numventa;
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                codigo = DB1.resultset.getInt("ven_vendedor");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            // The finally block still closes DB1 before this return value reaches the caller.
            return 0;
        } finally {
            DB1.desconecta();
        }
        return codigo;
    }

    /**
     * Chooses the lot of product codorigen to sell from in the configured deposit. Returns an
     * empty string when there is no stock row or when an error occurs.
     */
    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            // The code is matched case-insensitively after trimming, and single quotes are doubled
            // so the value stays inside the SQL literal. Only rows with positive quantity are
            // read.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock "
                    + "where UPPER(sto_codprod)='" + codorigen.toUpperCase().trim().replace("'", "''") + "' and sto_deposito=" + conf.getPc_deposito() + " and sto_cantidad>0";
            DB.executeSQLQuery(SQL);
            List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
            while (DB.resultset.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                // A null expiry is stored as an empty string so the checks below can call trim and
                // length on it.
                if (DB.resultset.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(DB.resultset.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Picks the lot that expires soonest
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                // With pc_cstock equal to 0, a lot is considered only when its stock is above 0.
                // The query already filters on sto_cantidad>0, so both branches see the same rows.
                if (conf.getPc_cstock() == 0) {
                    if (sto.getProducto().getStock() > 0) {
                        // A lot with no expiry and lot number 0 sets the result to 0 without
                        // touching dias, so a later dated lot can still replace it.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = "0";
                            continue;
                        }
                        // Once dias is set, a lot is taken only if its comparaFecha value against
                        // today is smaller than the best so far. While dias is 0, the next dated
                        // lot is taken unconditionally.
                        if (dias != 0) {
                            if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) >= dias) {
                                continue;
                            }
                        }
                        lote = sto.getLote();
                        // Records the comparison value of the chosen lot. If it equals 0, the next
                        // lot is again accepted without comparison.
                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                    }
                } else {
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = "0";
                        continue;
                    }
                    if (dias != 0) {
                        if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) >= dias) {
                            continue;
                        }
                    }
                    lote = sto.getLote();
                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                }

            }
            // The result is whichever lot was assigned last while scanning the rows in order.
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            // On any error, the user sees a fixed message and the caller receives an empty string.
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns pro_coststo for the product whose origin code matches cod case-insensitively.
     * Returns 0 when no product matches or the query throws.
     */
    private double preCompra(String cod) {
        double compra = 0;
        try {
            DB.conecta();
            String sql = "select pro_coststo from productos where  UPPER(pro_codori)='" + cod.toUpperCase().trim().replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                compra = DB.resultset.getDouble("pro_coststo");
            }
            // A product with no match keeps the initial cost of 0.
            return compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Switches the look and feel to Nimbus when that look and feel is installed. Otherwise the
     * current one stays.
     */
    private void look() {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is logged at SEVERE under the FormConNotaemitidas logger name, and the
            // method goes on.
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
           java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        JOptionPane.showMessageDialog(null, "aca");
    }

    ////////FORMAS DE PAGOS MONEDAS
    private void cmbMoneda() {
        // Fills the currency combo, the five total labels and flags 2 to 5 from pc_moneda, in the
        // range 0 to 4. The configured currency always comes first, and GUARANIES takes the slot
        // that currency would otherwise use.
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";

            // With pc_moneda 0, the order is GUARANIES, DOLARES, REALES, PESOS, EUROS. The other
            // cases swap GUARANIES with the local currency's usual slot.
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANIES";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }

            // For pc_moneda 3, PESOS moves to first place and GUARANIES takes slot 4, so flag 4
            // shows the Paraguay icon.
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }

            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            // Clearing first lets the method run again without duplicating items. The 1 to 5
            // prefix matches the position of the name in the lists below.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    ///////////*************************IMPRESION LEGAL*********////

    private void impLegalSantarosaCuruguaty() {
        // Prints listaproducto as legal invoices of 18 items per page, up to 10 pages. Each item's
        // share of the general sale discount is spread across the rows, and each page has its own
        // totals.
        int numfact = 1;
        // Page size. The count works like impFaltante: 40 items give 3 pages (18, 18, 4), and more
        // than 180 items are not read.
        int art = 18;
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0, totiva5 = 0, totiva10 = 0, totfact = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // Rows are taken from ind up to 18 items or the end of the list, and items with
            // nonzero pro_imppro are skipped.
            for (int pro = 0; pro + ind < listaproducto.size() && pro < art; pro++) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0, iva5s = 0, iva10s = 0;
                    int iva = 0;
                    // Checking the tourist box forces rate 0, so every line amount lands in the
                    // exempt column.
                    if (!chkTurista.isSelected()) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // Share of the general discount that falls on this item
                    double porcent = (listaproducto.get(ind + pro).getCantidad() * listaproducto.get(ind + pro).getPrecioventa()
                            - listaproducto.get(ind + pro).getDescuentoitem()) * 100
                            / (ventacab.getTotal() + ventacab.getDescuento());
                    // For example, an item at 2 × 50 with no item discount, on a sale with total
                    // 270 and discount 30, gets porcent 100×100/300 = 33.33, so desp =
                    // 30×33.33/100 = 10. This assumes total plus discount is not zero.
                    double desp = ventacab.getDescuento() * porcent / 100;
                    if (iva == 0) {
                        // Line amount is the item total minus its own discount minus its share of
                        // the general discount. Using the example, 100 − 0 − 10 = 90 lands in the
                        // column for its rate.
                        exenta = exenta + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    }
                    if (iva == 5) {
                        iva5s = iva5s + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    }
                    if (iva == 10) {
                        iva10s = iva10s + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    }
                    // The page total gets the same net amount even when the rate is not 0, 5 or
                    // 10.
                    totfact = totfact + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    // Row columns are code, quantity, detail, unit price, then the exempt, 5% and
                    // 10% amounts. Only one of the last three is nonzero.
                    String dat[] = {listaproducto.get(ind + pro).getProducto().getCodorigen(), 
                        ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
            }
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};// meses 
            String[] dat = new String[18];
            dat[0] = ut.fechaActual();
            // Characters 3 and 4 of the current date are read as a month number from 1 to 12 and
            // used to index meses.
            dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            // Only the single character at index 9 of the current date is printed.
            dat[2] = ut.fechaActual().substring(9, 10);
            // Any sale type other than 1 prints as CREDITO, and slot 3 is always empty.
            if (ventacab.getTipoventa() == 1) {
                dat[3] = "";
                dat[4] = "CONTADO";
            } else {//CREDITO
                dat[3] = "";
                dat[4] = "CREDITO";
            }
            // Reloads the client by trimmed ID number to get name, RUC with check digit, address
            // and phone. Quotes in the ID are doubled so the SQL literal stays intact.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,"
                    + "cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // The tax inside a price that already includes it is total/21 at 5% and total/11 at
            // 10%. For example, 1100 at 10% holds 1100/11 = 100 of tax, and 2100 at 5% holds 100.
            dat[13] = ut.redondeo(totiva5/21);
            dat[14] = ut.redondeo(totiva10/11);
            dat[15] = ut.redondeo((totiva5/21)+(totiva10/11));
            NtoLetras n = new NtoLetras();
            // The amount in words is built from the rounded total text. Long.parseLong needs that
            // text to be digits only, or it throws NumberFormatException.
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            // The general discount is printed once per page, not split across pages.
            dat[17]="Descuento: "+ut.cambDecimal(ventacab.getDescuento());
                       
            // Each page goes to ImpNotadis.runRepSantarosacurugua as its own report.
            ImpNotadis in = new ImpNotadis();
            in.runRepSantarosacurugua(lis, dat);

            ind += art;
        }
    }


    private void impLegalVehiculoMat() {
        int i = 1;
        int ind = 0;

        double totexenta = 0.0;
        double totiva5 = 0.0;
        double totiva10 = 0.0;
        double totfact = 0.0;
        int pro = 0;
        List<String[]> lis = new ArrayList<String[]>();
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0.0;
            double iva5s = 0.0;
            double iva10s = 0.0;

            int iva = 0;

            if (this.chkTurista.isSelected() == false) {
                iva = listaproducto.get(ind + pro).getIva();
            }

            double totales = listaproducto.get(ind + pro).getTotalitem();
            exenta += ut.calculaPor(totales, conf.getPc_exevehiculo());
            iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
            iva10s += ut.calculaPor(totales, conf.getPc_10vehiculo());

            totfact = totfact + (listaproducto.get(ind + pro).getTotalitem());

            totiva5 += iva5s;
            totiva10 += iva10s;
            totexenta += exenta;
            String articulos = "";

            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());

            String[] datDES = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                listaproducto.get(ind + pro).getProducto().getDetalle().trim(), "", "", "", ""};
            lis.add(datDES);

            String[] datMODELO = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMODELO);

            String[] datMARCA = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMARCA);

            String[] datCOLOR = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datCOLOR);

            String[] datNumChasis = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);
        }

        pro++;

        String[] dat = new String[17];
        dat[0] = ut.fechaActual();
        dat[1] = "";
        dat[2] = "";
        if (ventacab.getTipoventa() == 1) {
            dat[3] = "x";
            dat[4] = "";
        } else {
            dat[3] = "";
            dat[4] = "x";
        }

        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where "
                + "trim(cli_cedula)='" + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");

        dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());

        dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
        dat[7] = ut.trim(cli.getDireccion());
        dat[8] = ut.trim(cli.getTelefono());
        dat[9] = ut.redondeoCompleto(totexenta);
        dat[10] = ut.redondeo(totiva5);
        dat[11] = ut.redondeo(totiva10);
        dat[12] = ut.redondeo(totfact);
        dat[13] = ut.redondeo(totiva5 / 21);
        dat[14] = ut.redondeo(totiva10 / 11);
        dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));

        NtoLetras n = new NtoLetras();
        dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));

        ImpNotadis in = new ImpNotadis();

        if (conf.getPc_empresa() == 17) {
            in.runRepLegalMyG(lis, dat);
        } else if (conf.getPc_empresa() == 19) {
            in.runRepLegalMyGKM11(lis, dat);
        }

        ind += 13;
        i++;

    }

    public static EmpleadoVO buscaEmpl(int empleado) {
        try {
            DB2.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_nro=" + empleado;
            DB2.executeSQLQuery(listar);
            while (DB2.resultset.next()) {
                emple.setCodigo(DB2.resultset.getInt("emp_nro"));
                emple.setNombre(DB2.resultset.getString("emp_nombre").trim());
                emple.setApellido(DB2.resultset.getString("emp_apelli").trim());
                emple.setModalidad(DB2.resultset.getInt("emp_modalidad"));
                emple.setFechaingreso(DB2.resultset.getString("emp_fechaingre").trim());
                emple.setFehcanaci(DB2.resultset.getString("emp_fechanaci").trim());
                emple.setUsuasistema(DB2.resultset.getInt("emp_usistema"));
                emple.setTelef1(DB2.resultset.getString("emp_tele1").trim());
                emple.setTelef2(DB2.resultset.getString("emp_tele2").trim());
                emple.setTelef3(DB2.resultset.getString("emp_tele3").trim());
                emple.setDoimicilio(DB2.resultset.getString("emp_domicilio").trim());
                emple.setNroDom(DB2.resultset.getString("emp_nrodomi").trim());
                emple.setDomicinum(DB2.resultset.getString("emp_dominum").trim());
                emple.setEdad(DB2.resultset.getInt("emp_edad"));
                emple.setSexo(DB2.resultset.getInt("emp_sexo"));
                emple.setEstcivil(DB2.resultset.getInt("emp_estcivil"));//'Estado civil
                emple.setProfesion(DB2.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB2.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB2.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB2.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB2.resultset.getDouble("emp_horaxdia"));//'Horas por día
                emple.setHoraextra(DB2.resultset.getDouble("emp_horaextra"));//'Coste Hora Extra:
                emple.setFeriadocosto(DB2.resultset.getDouble("emp_fercosto"));//'Coste día Feriado:
                emple.setComisiontipo(DB2.resultset.getInt("emp_comitipo"));
                emple.setPreciotipo(DB2.resultset.getInt("emp_prectipo"));
                emple.setVentacontado(DB2.resultset.getInt("emp_ventacont"));
                emple.setVentacredito(DB2.resultset.getInt("emp_ventacred"));
                emple.setCobrador(DB2.resultset.getInt("emp_cobrador"));
                emple.setObservacion(DB2.resultset.getString("emp_observacion").trim());
                emple.setMoneda(DB2.resultset.getInt("emp_moneda"));
                emple.setBorrado(DB2.resultset.getInt("emp_borrado"));
                emple.setComivcontado(DB2.resultset.getDouble("emp_comivcont"));
                emple.setComivcredito(DB2.resultset.getDouble("emp_comivcred"));
                emple.setNumced(DB2.resultset.getString("emp_numced").trim());
                emple.setRuc(DB2.resultset.getString("emp_ruc").trim());
                emple.setCargo(DB2.resultset.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(DB2.resultset.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(DB2.resultset.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(DB2.resultset.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(DB2.resultset.getDouble("emp_comivfijocred"));
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB2.desconecta();
        }
    }

    private void muestraStock() {
        DepstockVO sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
    }

    private void verifStock() {
        double cant = 0;
        int ya = yaAgregado();
        DepstockVO sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());

        if (ya >= 0) {
            cant = listaproducto.get(ya).getCantidad();
        }
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
        if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
            if (!(stockactual >= ut.cambNumero(txtCantidad.getText()) + cant)) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito, Stock Actual : " + ut.cambDecimal(stockactual));
                txtCantidad.requestFocus();
            }
        }
    }

    private boolean todoEspecial() {
        boolean si = true;
        for (VentadetVO ven : listaproducto) {
            if (ven.getProducto().getPro_libre() == 1) {
                si = false;
            }
        }
        return si;
    }

    private void impLegalMatFarmSadi() {
        // one printed invoice per block of "art" items, up to 10 invoices
        int numfact = 1;
        int art = 11;
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > (art * 2)) {
            numfact = 3;
        }
        if (listaproducto.size() > (art * 3)) {
            numfact = 4;
        }
        if (listaproducto.size() > (art * 4)) {
            numfact = 5;
        }
        if (listaproducto.size() > (art * 5)) {
            numfact = 6;
        }
        if (listaproducto.size() > (art * 6)) {
            numfact = 7;
        }
        if (listaproducto.size() > (art * 7)) {
            numfact = 8;
        }
        if (listaproducto.size() > (art * 8)) {
            numfact = 9;
        }
        if (listaproducto.size() > (art * 9)) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0.0;
            double totiva5 = 0.0;
            double totiva10 = 0.0;
            double totfact = 0.0;
            List<String[]> lis = new ArrayList<String[]>();
            for (int pro = 0; (pro + ind) < listaproducto.size() && pro < art; pro++) {

                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0.0;
                    double iva5s = 0.0;
                    double iva10s = 0.0;

                    int iva = 0;

                    if (this.chkTurista.isSelected() == false) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }

                    double porcent = ((listaproducto.get(ind + pro).getCantidad() * listaproducto.get(ind + pro).getPrecioventa()) - listaproducto.get(ind + pro).getDescuentoitem()) * 100 / (ventacab.getTotal() + ventacab.getDescuento());

                    double desp = (ventacab.getDescuento() * porcent) / 100;
                    
                    if (iva == 0) {
                        exenta += ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 5) {
                        iva5s += ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 10) {
                        iva10s += ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    totfact = totfact + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);

                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;

                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                        ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);

                }
            }

            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            String[] dat = new String[18];
            dat[0] = ut.fechaActual().substring(0, 2);
            dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            dat[2] = ut.fechaActual().substring(6, 10);
            if (ventacab.getTipoventa() == 1) {
                dat[3] = "x";
                dat[4] = "";
            } else {
                dat[3] = "";
                dat[4] = "x";
            }

            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where "
                    + "trim(cli_cedula)='" + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");

            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));

            NtoLetras n = new NtoLetras();
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));

            dat[17] = "Descuento: "+ut.cambDecimal(ventacab.getDescuento());
            
            ImpNotadis in = new ImpNotadis();
            
            in.runRepFarmSadi(lis, dat);

            ind += art;
        }

    }

    public static void cargarVentasCombo() {

        try {
            DB.conecta();

            String sql = "SELECT "
                    + " ven_nro || ' - ' || "
                    + "trim(ven_fecha) || ' - ' || "
                    + "case when ven_tipo = 1 then 'CONTADO' when ven_tipo = 2 then 'CREDITO' when ven_tipo = 3 then 'CREDITO C/ ENTR.' END || ' - ' || "
                    + "trim(ven_numerofactura)  AS tipo , "
                    + "case when trim(emp_empresa) is null then '*SIN EMPRESA*' else trim(emp_empresa) end as empresa,  "
                    + "ven_total as total , "
                    + "case when ven_moneda = 1 then 'GUARANIES' WHEN ven_moneda = 2 then 'DOLARES' ELSE 'VERI MONEDA' END AS moneda "
                    + "  FROM ventacab "
                    + "full outer join empresa  on emp_cod = ven_empresa "
                    + "where ven_borrado = 0 "
                    + "AND ven_confirmado = 1 "
                    + "AND ven_cliente = '" + txtCedula.getText().replace("'", "''") + "'";


            DB.executeSQLQuery(sql);
            cmbVenta.removeAllItems();
            cmbVenta.addItem("SELECCIONE VENTA!");
            while (DB.resultset.next()) {
                String datos = DB.resultset.getString("tipo") + " - " + DB.resultset.getString("empresa")
                        + " - " + ut.cambDecimal(DB.resultset.getDouble("total"))
                        + " - " + DB.resultset.getString("moneda");

                cmbVenta.addItem(datos);
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void carDeposito() {

        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - "
                    + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre()
                    + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }
    }

}
