package formularios;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import java.awt.Frame;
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
import Util.HintTextFieldUI;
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
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ParametroVO;
import Model.VentacabVO;
import View.FomInsertNumdev;
import View.FormAdelantoSuper;
import View.FormAjusteStockDirecto;
import View.FormArqueo;
import View.FormCajaChica;
import View.FormDesgloseSuper;
import View.FormGasto;
import View.FormPagocompracaja;
import View.FormPagosalariocaja;
import View.FormReVenta;
import View.FormVerificasenasuperususario;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOUnidad;
import Model.CotizacionVO;
import Model.DetticketsVO;
import Model.UnidadVO;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import View.FormEtiquetaEnvio;
import View.FormImpDocumento;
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
import java.util.Collections;

/**
 * Runs as a Swing dialog tied to a parent Frame and implements six interfaces from the Util
 * package, so one instance can be handed to any code that expects one of those types.
 */
public class FormVentaSuperHind extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * Every component field below starts as null, as Java fields do, and stays null until
     * something assigns it, so code that reads a field before it is set gets a
     * NullPointerException.
     */
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCacaja;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCcaja;
    private JButton btnCobrar;
    private JButton btnDescuento;
    private JButton btnDevolucion;
    private JButton btnEspera;
    /**
     * Clicked from code for company code 70 after a quantity adjustment.
     */
    private JButton btnF7;
    /**
     * This button and btnRimpresion, btnCcaja and btnCacaja are created hidden. They keep their
     * listeners, so they respond once code calls setVisible(true).
     */
    private JButton btnGasto;
    private JButton btnGrabar;
    private JButton btnRimpresion;
    private JButton btnSalir;
    /**
     * Has no text, zero width and is not focusable, so the user can neither see it nor tab to it.
     * Code can still fire its action listener through doClick.
     */
    private JButton btnVercli;
    private JButton btnVerprod;
    /**
     * Created hidden, with no listener of its own, so only its selected state matters to code that
     * reads it.
     */
    private JCheckBox chkPedido;
    /**
     * When checked, every detail row's IVA is set to 0 before its values are written into the
     * insert.
     */
    private JCheckBox chkTurista;
    /**
     * Raw JComboBox types with no element type, so items come back as Object and any reader has to
     * cast them.
     */
    private JComboBox cmbMoneda;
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
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    /**
     * Shows the ticket number under the "TICKET N°" caption. initComponents gives it no text, so
     * it stays blank until code sets it.
     */
    private JLabel lbNumventa;
    /**
     * One total label per currency (dolar, euro, guarani, peso, real), matched by the lbVuelto
     * labels just after; adding or dropping a currency means changing both groups together.
     */
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * This label and the other lbVuelto fields start invisible. AbsoluteLayout keeps their
     * reserved positions, so setVisible(true) shows them in place without moving other widgets.
     */
    private JLabel lbVueltodolar;
    private JLabel lbVueltoeuro;
    private JLabel lbVueltoguarani;
    private JLabel lbVueltopeso;
    private JLabel lbVueltoreal;
    /**
     * Holds a four-row, four-column placeholder model of nulls after initComponents. Code that
     * shows real items has to install its own model, because columns are only named "Title 1" to
     * "Title 4" until then.
     */
    private JTable tableGrid;
    /**
     * Laid out with zero width, so it takes no visible space on screen. It still keeps its text
     * and can receive keystrokes when focus is requested on it.
     */
    private JTextField txtCantidad;
    /**
     * Despite the txt prefix, txtCdolar, txtCeuro, txtCpeso, txtCreal and txtSubtotal are JLabel,
     * not text fields, so they only show values and the user cannot type into them.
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
     * A JFormattedTextField keeps a typed value as well as its text, so readers should use
     * getValue rather than parse getText.
     */
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    /**
     * A JLabel showing the sub-total. Its background colour differs slightly from the other amount
     * labels.
     */
    private JLabel txtSubtotal;
    /**
     * Zero width and not editable, so its text is seen or changed only by code.
     */
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;

    /**
     * None of these three dialog references is created by the constructor, so each is null until
     * assigned.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Customer creation form, opened only when a typed document number is not found and the user
     * agrees to create it.
     */
    private AbmClientes creaCliente;
    /**
     * Holds the product picked in the search dialog; buscaProductos reads its code and then blanks
     * it.
     */
    private DlgBuscadorProducto buscaprod;

    public FormVentaSuperHind(Frame parent, boolean modal) {
        // A Java constructor must call the superclass first; this sets the owner frame and, when
        // modal is true, blocks input to other windows while the dialog is shown.
        super(parent, modal);
        initComponents();
        tablaPopular();
        // Users can no longer resize the window, so it keeps the size it has when setup ends.
        this.setResizable(false);
    }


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

        txtCodCliente.setFont(new java.awt.Font("Tahoma", 0, 24));
        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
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
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(881, 0, 111, 20));

        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24));
        lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);
        jPanel1.add(lbNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(881, 20, 111, 30));
        // Spans the full 990-pixel panel width at y 61, dividing the header row from the product
        // row beneath it.
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 61, 990, 10));

        // A non-editable JTextField can still take focus, so its focus and key handlers keep
        // receiving events even though the user cannot change the text.
        txtPreciounit.setEditable(false);
        txtPreciounit.setHorizontalAlignment(SwingConstants.CENTER);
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
        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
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
        txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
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
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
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
        lbExenta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExenta.setText("0");
        lbExenta.setOpaque(true);
        jPanel1.add(lbExenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 382, 121, 20));

        lbIva5.setBackground(new java.awt.Color(153, 204, 255));
        lbIva5.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbIva5.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva5.setText("0");
        lbIva5.setOpaque(true);
        jPanel1.add(lbIva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 382, 121, 20));

        lbIva10.setBackground(new java.awt.Color(153, 204, 255));
        lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbIva10.setHorizontalAlignment(SwingConstants.RIGHT);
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
        lbTotaliva.setHorizontalAlignment(SwingConstants.RIGHT);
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
        txtDescuento.setHorizontalAlignment(SwingConstants.CENTER);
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
        lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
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
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel23.setText("TOTAL DOLAR");
        jPanel3.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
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
        lbVueltodolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbVueltodolar.setText("0,00");
        lbVueltodolar.setOpaque(true);
        jPanel3.add(lbVueltodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 40, 140, 20));
        // Hidden from the start; the label keeps its slot at x 570, right of the separator at x
        // 520, ready for setVisible(true).
        lbVueltodolar.setVisible(false);

        lbVueltoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltoreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbVueltoreal.setText("0,00");
        lbVueltoreal.setOpaque(true);
        jPanel3.add(lbVueltoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 70, 140, 20));
        lbVueltoreal.setVisible(false);

        lbVueltopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltopeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbVueltopeso.setText("0,00");
        lbVueltopeso.setOpaque(true);
        jPanel3.add(lbVueltopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 140, 20));
        lbVueltopeso.setVisible(false);

        lbVueltoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbVueltoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbVueltoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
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
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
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

        txtDescuentoitem.setHorizontalAlignment(SwingConstants.CENTER);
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
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 522, 240, 40));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 412, -1, 20));

        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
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
        lbVueltoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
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

    /**
     * Model behind tableGrid. It is re-read from the grid after every add, so later row counts and
     * removals act on the model the grid shows.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines kept alongside the grid rows. They are matched to rows by the product code in
     * column 0, not by position.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Lines removed while OPERACION is 2. Each is tagged "D" with its quantity, machine name and
     * current date.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Read by btnAgregar for its code and its stock-control flag.
     */
    private ProductosVO producto;//productos selec
	/** Objeto para varios complementos de la aplicacion */
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * precio1 to precio4 are the current product's four prices, picked by cmbPrecio index 0 to 3.
     * total is what the payment form receives. totalsdsc is the base for the overall discount
     * limit.
     */
    private double precio1 = 0, precio2 = 0, precio3 = 0, precio4 = 0, total = 0, totalsdsc = 0;
    /**
     * Handed unchanged to the payment form.
     */
    private int tipoventamodi;
    private int usuariov;
    /**
     * Mode switch read by the code field and the delete button. Any value other than 1 or 2 makes
     * both do nothing.
     */
    private int OPERACION;
    /**
     * Read after the modal FormAutorizacion closes. It is reset to false before a deletion, so one
     * approval covers one removal.
     */
    private boolean autorizacion = false;
    /**
     * Settings loaded once when the dialog is built. They supply the deposit, the stock-control
     * flag, the delete-authorization flag and the company code.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    /**
     * 0 makes Enter on cmbPrecio add the line. Any other value makes it call actPrecio instead.
     */
    private int modPrecio = 0;
    /**
     * Sale number passed to CancelaVen and to the payment form.
     */
    private int numventa;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Enter acts as a click. Every key, Enter included, is
     * still passed to botonGen afterwards.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * CancelaVen runs with the current numventa before inicializar resets the form, so the two
     * calls must stay in this order.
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
     * Saving is refused on an empty grid. The payment dialog is modal, so show() blocks until it
     * closes; it receives the total, user, sale number, typed customer code, sale type and date
     * text.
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
     * F5 saves, F8 cancels and F11 exits by clicking the same buttons. Any other key is ignored
     * here.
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
        // The search dialog is told its caller through origin 1.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the currency combo enables the customer field and moves to it.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // An empty field, or one that trims to "0", is rejected and reset to "0".
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The lookup is by document number. A returned codigo above 0 means found, which
                // unlocks product entry and loads the sale header through cargaVentacab.
                cliente = DAOCliente.buscarCliente(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                    cargaVentacab();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // Return status 1 means the user accepted. AbmClientes is then opened with the
                    // typed number already filled in.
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

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        // Quantity, unit price and discount all go through the dialog's own soloDecimales filter.
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The code is upper-cased and every "SXT" is removed, so "sxt123" becomes "123". Its
            // first character then decides the route, and an empty field goes to the product
            // lookup.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();
                        // For company code 70, a quantity adjustment is followed by a click on
                        // btnF7 and then cambPrecio.
                        if (Conexion.getConf().getPc_empresa() == 70) {
                            btnF7.doClick();
                            cambPrecio();
                        }
                    } else {
                        cambPrecio();
                    }
                } else {
                    buscaProcodigo();
                }
            }

            // In mode 2 a found product is added at once by clicking btnAgregar, and autorizacion
            // is cleared after every Enter.
            if (OPERACION == 2) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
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
                    btnAgregar.doClick();
                }
                autorizacion = false;
            }
        }
        // The down arrow moves to the grid only when it has rows.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the date field unlocks product entry.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
        // lostCant runs both when the quantity field gains focus and when it loses it.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // For company codes 45 and 28 the unit price becomes editable and takes focus. Every
            // other company goes to the price-list combo.
            if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                cmbPrecio.requestFocus();
            } else {
                txtPreciounit.setEditable(true);
                txtPreciounit.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 to 3 picks precio1 to precio4, converts it with ut.aCambio for the selected
        // currency and formats it. Any other index leaves the price text unchanged.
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
        // The partial total is quantity times unit price, so 2 × 1500 gives 3000 before
        // formatting.
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // With modPrecio 0, Enter adds the line. Otherwise it updates the price through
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

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//AGREGA PRODUCTO EN GRID
        if (productoOk()) {
            double cant = 0;

            // yaAgregado gives the list index of an existing line for this product, or a negative
            // value. The existing line's quantity is carried into carTablaprod.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {
                cant = (listaproducto.get(ya)).getCantidad();
            }
            // When both the configured flag and the product flag are non-zero, the line is
            // replaced without asking the deposit for stock.
            if (conf.getPc_cstock() != 0 && producto.getPro_contstock() != 0) {//con control de stock
                if (ya >= 0) {
                    System.out.println("segundo + ya=" + ya);
                    listaproducto.remove(ya);
                    // Removes the earlier line for this code from the grid and from ventadet_temp
                    // for this machine. Quotes in the code are doubled for the SQL literal.
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(producto.getCodorigen().trim())) {
                            ut.executeSQL("DELETE FROM ventadet_temp where dett_codprod = '" + cod.replace("'", "''") + "' AND dett_maquina='" + ut.nombrePC() + "'");
                            modelotabla.removeRow(i);
                        }
                    }
                }
                carTablaprod(cant);
            } else {
                System.out.println("primero");
                // The deposit quantity must cover the typed quantity plus what is already in the
                // grid. With 5 in the deposit and 3 already added, typing 2 passes (5 ≥ 5) and
                // typing 3 fails.
                if (canDeposito(sto) >= ut.cambNumero(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()))) + cant) {
                    if (ya >= 0) {
                        listaproducto.remove(ya);
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);//codigo
                            if (cod.equals(producto.getCodorigen().trim())) {
                                ut.executeSQL("DELETE FROM ventadet_temp where dett_codprod = '" + cod.replace("'", "''") + "' AND dett_maquina='" + ut.nombrePC() + "'");
                                modelotabla.removeRow(i);//row
                            }
                        }
                    }
                    carTablaprod(cant);
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    // When stock is short, the product entry fields are reset and nothing is
                    // added.
                    iniprod();
                }
            }
            // In tourist mode, camOperaion runs again after each add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }
            // Scrolls to the last row so the newest line is visible.
            int row = tableGrid.getRowCount() - 1;
            Rectangle rect = tableGrid.getCellRect(row, 0, true);
            tableGrid.scrollRectToVisible(rect);
            tableGrid.clearSelection();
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
            // A pc_seneliminar value of 0 means each removal needs approval through
            // FormAutorizacion type 2.
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        // Finds the list entry whose trimmed code equals the selected row's column
                        // 0. If several match, the last one wins.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        ut.executeSQL("DELETE FROM ventadet_temp where dett_codprod = '" + String.valueOf(tableGrid.getValueAt(r, 0)).replace("'", "''") + "' AND dett_maquina='" + ut.nombrePC() + "'");
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");

                    }
                }
            } else {
                try {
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
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // Before removal in mode 2, the line is recorded as a "D" alteration with
                        // its code, quantity, machine and date.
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
                    // Without authorization, mode 2 refuses to remove the last remaining line, so
                    // a sale keeps at least one item.
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para sacar el de lista producto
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
        txtCodigo.requestFocus();

    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        // The entered discount may not exceed ut.calculaPor(totalsdsc, int_limredondeo). A larger
        // value is replaced by "0,00".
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
        // The field is disabled on every path and the total is always recalculated, even when the
        // discount was rejected.
        calculaTotal();
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter locks the discount and moves on to the save button.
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
        if (!txtDescuentoitem.getText().equals("")) {
            // The line total is quantity × price minus the item discount, so 2 × 1000 − 100 gives
            // 1900. An empty field counts as "0,00".
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter with an empty item discount only fills in "0,00". Otherwise the discount is
            // applied through agregaDescuento.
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
        // Unlike the other buttons, this one sends the key to botonGen before acting on Enter.
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void tableGridKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F7) { // F7: descuento por item
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        // Enter returns to the code field. It is consumed so the table does not also run its own
        // Enter action and move the selection down.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F12) {
        }
        botonGen(evt);
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        // Once the code starts with +, - or /, typed characters are limited by ut.soloDecimales.
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        // Gaining focus re-enables the add button.
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the currency and toggling tourist mode both go through camOperaion.
        camOperaion();
    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }



    private void txtFechaFocusLost(FocusEvent evt) {
        // a two-digit year is expanded to 20xx
        String anho = txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects dates such as 31/02/2024 instead of rolling them into March, so
        // only real calendar dates survive.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            // A bad date is replaced with the current date rather than left for the sale to use.
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void btnGastoKeyTyped(KeyEvent evt) {
    }

    private void btnRimpresionKeyTyped(KeyEvent evt) {
    }

    private void btnGastoKeyPressed(KeyEvent evt) {
        // Every button's key handler goes through botonGen, so keyboard shortcuts behave the same
        // whichever control has focus.
        botonGen(evt);
    }

    private void btnRimpresionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCacajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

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

    private void btnCcajaActionPerformed(ActionEvent evt) {
        // A configuration value of zero lets the cash count open directly; any other value puts a
        // check in front of it.
        if(Conexion.getConf().getPc_bloqueacierrecaja()==0){
            FormArqueo a = new FormArqueo(null, true);
            a.Login(usuariov, true, null);
            a.show();
        }else{
            // closing the cash register requires a supervisor password
            FormVerificasenasuperususario fvs = new FormVerificasenasuperususario(this, true);
            fvs.show();
            // The verification dialog is modal, so this static flag is read only after it closes.
            if(FormVerificasenasuperususario.ok){
                FormArqueo a = new FormArqueo(null, true);
                a.Login(usuariov, true, null);
                a.show();
            }
        }
    }

    private void btnCacajaActionPerformed(ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, null);
        c.show();
    }

    private void btnDevolucionActionPerformed(ActionEvent evt) {
        // When pc_sendevolucion is zero, a return needs authorization type 1 first; otherwise the
        // return-number dialog opens directly.
        if(conf.getPc_sendevolucion()==0){
            FormAutorizacion f = new FormAutorizacion(this, true, 1);
            f.show();
            // The flag is read after the modal authorization dialog closes, then cleared so that
            // the next return needs authorization again.
            if(autorizacion){
                autorizacion = false;
                FomInsertNumdev i = new FomInsertNumdev(this, true);
                i.show();
            }
        }else{
            FomInsertNumdev i = new FomInsertNumdev(this, true);
            i.show();
        }
    }

    private void btnEsperaActionPerformed(ActionEvent evt) {
        // Holding and recovering work only in new-sale mode (OPERACION 1); any other value gets
        // the message about a sale being modified.
        if(OPERACION==1){
            if(espera==0){
                if(modelotabla.getRowCount()>0){
                    // espera holds the number of the held sale, and zero means nothing is held, so
                    // only one sale can wait at a time.
                    espera = numventa;
                    carListespera();
                    inicializar();
                    JOptionPane.showMessageDialog(this, "Venta a Espera!!!");
                }else{
                    JOptionPane.showMessageDialog(this, "Favor introducir productos para dejar espera!!!");
                }
            }else if(modelotabla.getRowCount()<=0){
                recEspera();
                espera = 0;
                OPERACION = 1;
                JOptionPane.showMessageDialog(this, "Venta en Espera Recuperada!!!");
            }else{
                JOptionPane.showMessageDialog(this, "Favor Cancelar Venta para Recuperar!!!");
            }
        }else{
            JOptionPane.showMessageDialog(this, "No se puede pasar a espera venta a modificar!!!");
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
        // Drops every "SXT" occurrence after uppercasing, so the sequence is removed in any letter
        // case.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void btnF7ActionPerformed(ActionEvent evt) {
        if(modelotabla.getRowCount()>0){
            try {
                // When the grid lacks focus, the last row is selected, so the "+" entry and the
                // item discount apply to the most recent line.
                if(!tableGrid.isFocusOwner()){
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false, false);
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
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, null);
        r.show();
    }

    private void txtCantidadActionPerformed(ActionEvent evt) {
    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter reformats the typed price through cambNumero and cambDecimal before adding the
            // line; botonGen still runs for every key.
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void txtPreciounitFocusLost(FocusEvent evt) {
        // Normalizing on focus loss keeps the field in the same decimal format that productoOk
        // later parses.
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
    }

    private void jButtonAdelantoActionPerformed(ActionEvent evt) {
        FormAdelantoSuper fa = new FormAdelantoSuper(null, true);
        fa.Login(usuariov, true, usua);
        fa.show();
    }

    private void jButtonAjusteActionPerformed(ActionEvent evt) {
        FormAjusteStockDirecto fa = new FormAjusteStockDirecto(null, true, Conexion.getUsua());
        fa.show();
    }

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

    private void jPanel1FocusGained(FocusEvent evt) {
    }

    private void formWindowIconified(WindowEvent evt) {
    }
    
    public void inicializar(){
        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        // Exchange rates are refreshed for each new sale rather than kept from the previous one.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
                  
       // iniprod runs first so the product entry fields and producto are cleared before the sale
       // lists are replaced.
       iniprod();
       
       // New lists are created here, so a list object handed out during the previous sale keeps
       // its old contents.
       listaproducto = new ArrayList<VentadetVO>();
       listaproductoModori = new ArrayList<VentadetVO>();
       listproalterado = new ArrayList<ProAlteracionVO>();
       listaprodcargar = new ArrayList<VentadetVO>();
       txtFecha.setValue(ut.dataString(ut.getDate()));
       txtCodCliente.setText("");
       txtCliNombre.setText("");
       // The currency defaults to the configured pc_moneda index each time.
       cmbMoneda.setSelectedIndex(conf.getPc_moneda());
      // always removes the first row until the table is empty
      for(int i = 0; i<modelotabla.getRowCount(); i--){
            modelotabla.removeRow(i);
            i++;
       }
       txtSubtotal.setText("0,00");
       txtDescuento.setText("0,00");
       txtCodigo.setEnabled(false);
       cmbMoneda.setEnabled(true);
       btnVerprod.setEnabled(false);
      
       OPERACION = 1;
       // Both sale-type fields return to zero so a new sale never inherits the previous sale's
       // type.
       tipoventa = 0;
       tipoventamodi = 0;
       calculaTotal();
      // The sale screen needs credit cards loaded, and banks as well; without cards the dialog is
      // disposed.
      if(isTargetas()){
          if(!isBanco()){      
            JOptionPane.showMessageDialog(null,"Favor cargar bancos antes de comenzar!!!");
          }
       }else{
            JOptionPane.showMessageDialog(null,"Favor Cargar targetas de credito antes de comenzar!!!");
              dispose();
       }
       
       cliInicial();
       // pc_fecventa zero lets the cashier edit the sale date; any other value locks it to today.
       if(conf.getPc_fecventa()==0){
           txtFecha.setEditable(true);
       }else{
           txtFecha.setEditable(false);
       }
       // Only a new sale calls resVentanum; inicializarEdicion sets the number label itself.
       resVentanum();
       txtCodigo.requestFocus();
       OPERACION = 1;
    }
    
    public void inicializarEdicion(){
       chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        
      iniprod();
      
      // The shown number is the last stored sale code plus one; if the last code is 120, the label
      // reads 121.
      lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod()+1));
      // The lists are emptied in place here rather than replaced, so every reference to them sees
      // them empty.
      listaproducto.removeAll(listaproducto);
      listaproductoModori.removeAll(listaproductoModori);
      listproalterado.removeAll(listproalterado);
      listaprodcargar.removeAll(listaprodcargar);
      txtFecha.setValue(ut.dataString(ut.getDate()));
      txtCodCliente.setText("");
      txtCliNombre.setText("");
      cmbMoneda.setSelectedIndex(conf.getPc_moneda());
      // always removes the first row until the table is empty
      for(int i = 0; i<modelotabla.getRowCount(); i--){
            modelotabla.removeRow(i);
            i++;
       }
       txtSubtotal.setText("0,00");
       txtDescuento.setText("0,00");
       txtCodigo.setEnabled(false);
       cmbMoneda.setEnabled(true);
       btnVerprod.setEnabled(false);
       // Focus starts on the currency, unlike a new sale, which starts on the product code;
       // OPERACION is left unchanged.
       cmbMoneda.requestFocus();
       tipoventa = 0;
       tipoventamodi = 0;
       calculaTotal();
      if(isTargetas()){
          if(!isBanco()){      
            JOptionPane.showMessageDialog(null,"Favor cargar bancos antes de continuar!!!");
          }
       }else{
            JOptionPane.showMessageDialog(null,"Favor Cargar targetas de credito antes de continuar!!!");
              dispose();
       }
       
       cliInicial();
        if(conf.getPc_fecventa()==0){
           txtFecha.setEditable(true);
       }else{
           txtFecha.setEditable(false);
       }
    }
    
    @Override
    public void buscaCliente(String codigo) {
         // A lookup runs when the search dialog is active, or when a non-blank code other than "0"
         // was typed.
         if(buscacli!=null||(codigo!=null&&ut.trim(codigo).length()>0&&!ut.trim(codigo).equals("0"))){
          cliente = new ClienteVO();
          // The typed code is matched as the customer's cedula, and a returned code greater than
          // zero means a customer was found.
          cliente.setCedula(codigo);
          cliente = DAOCliente.buscarCliente(cliente);
          if(cliente.getCodigo()>0){
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                // Clearing the search dialog means a later call needs a typed code again; when no
                // customer is found, nothing on screen changes.
                this.buscacli=null;
           }
         }
    }
    
    private void tablaPopular(){
        tableGrid.setModel(modelotabla);
        String []temp;
        // Column indexes 0 to 8 fix the grid's layout: code, detail, quantity, type, unit price,
        // discount, then exempt, 5% and 10% VAT amounts.
        temp = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
         temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        // A null data vector clears all rows while it installs the headers.
        modelotabla.setDataVector((Object[][]) null,temp);
        // With auto-resize off, the preferred widths below are kept and the grid scrolls sideways
        // instead of squeezing columns.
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
        DialogoAviso dia = new DialogoAviso(this,true,"Desea salir de la Venta?");
        dia.show();
        // Status 1 means the user confirmed leaving.
        if(dia.getReturnStatus()==DialogoAviso.RET_OK){
            try {
                // The current sale is cancelled before the window closes; if this throws, the
                // trace is printed and the dialog stays open.
                CancelaVen(numventa);
              // level 2 users close the whole application
              if(usua!=null){
                  if(usua.getNivel()!=2){
                      dispose();
                  }else{
                     System.exit(0);
                  }
              }else{
                  dispose();
              }
            } catch (Exception e) {
                
                e.printStackTrace();
            }
            
        } 
    }
     
   private void soloEntero(java.awt.event.KeyEvent e){
        char c = e.getKeyChar();
        // Digits, backspace, delete and the letter 'r' pass through; any other key beeps and is
        // consumed so it never reaches the field.
        if(!Character.isDigit(c)&&(c!=KeyEvent.VK_BACK_SPACE)&&
                      c!='r'&&(c!=KeyEvent.VK_DELETE)){
            getToolkit().beep();
            e.consume();
        }
        
    }
   
   @Override
   public void buscaProductos(String codigo) {
       // The codigo argument is ignored; the code comes from the product search dialog and is then
       // blanked, so a repeated call does nothing.
       if(this.buscaprod!=null&&!this.buscaprod.getCodigo().equals("")){
        this.txtCodigo.setText(buscaprod.getCodigo().trim());
        this.producto=DAOProductos.BuscaDetalleprod(txtCodigo.getText());
        this.buscaprod.setCodigo("");
        if(this.txtCodigo!=null &&
                    !this.txtCodigo.getText().equals("")){
         ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
        if (productos != null && productos.getCodigo() > 0) {
        // All four price tiers are kept, but tier 1 is converted into the selected currency and
        // shown as the starting price.
        precio1 = producto.getVenta1();
        precio2 = producto.getVenta2();
        precio3 = producto.getVenta3();
        precio4 = producto.getVenta4();
       txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
       txtDescripcion.setText(productos.getDetalle().trim());
       txtCantidad.setEnabled(true);
       btnAgregar.setEnabled(true);
       btnBorrar.setEnabled(true);
       // Quantity starts at 0,00 and takes the focus, so the cashier must type a quantity before
       // productoOk accepts the line.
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
        // Only the comma is accepted as a decimal separator, which matches the "0,00" format used
        // throughout the dialog.
        if(!(c==','||Character.isDigit(c)||(c==KeyEvent.VK_BACK_SPACE)||
                           (c==KeyEvent.VK_DELETE))){
            getToolkit().beep();
            e.consume();
        }
        
    }
   private boolean productoOk(){
    boolean resp = true;    
    // Checks run in order: code, quantity above zero, item discount not above line total, then
    // price against cost; the first failure shows a message, focuses the field and returns false.
    if(!this.txtCodigo.getText().equals("")){
    if(!this.txtCantidad.getText().equals("")&&(ut.cambNumero(this.txtCantidad.getText())>0)){
      if(ut.cambNumero(this.txtDescuentoitem.getText())<=ut.cambNumero(this.txtTotalpar.getText())){
         // The price is converted back to guaraníes so it is compared with cost in one currency.
         double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
         
         // The price must be strictly above cost: with a cost of 10.000, a price of 9.500 or
         // 10.000 is refused and 10.500 passes.
         if(precio<producto.getCostototal()){
             resp=false;
             JOptionPane.showMessageDialog(null, "Precio menor al costo, su costo es: "+ut.cambDecimal(producto.getCostototal()));
             this.txtPreciounit.requestFocus();
         }else{
           if(producto.getCostototal()==precio){
               resp=false;
               JOptionPane.showMessageDialog(null,"Precio es igual al costo");
               this.txtPreciounit.requestFocus();
           }
         }
      }else{
          resp = false;
          JOptionPane.showMessageDialog(null,"Descuento no puede ser mayor a total!!!");
          this.txtDescuentoitem.requestFocus();
      }
    }else{
      resp = false;
      JOptionPane.showMessageDialog(null,"Favor introducir cantidad a comprar!!!");
      this.txtCantidad.requestFocus();
    }
    }else{
       resp = false;  
       JOptionPane.showMessageDialog(null,"Favor introducir codigo de producto!!!");
       // A missing code resets the whole entry row rather than only the code field.
       iniprod();
    }
    return resp;  
   }
   private int yaAgregado(){
    int resp = -1;
    for (int i = 0; i < listaproducto.size(); i++) {
       VentadetVO venta = listaproducto.get(i);
       // Matching uses the trimmed, uppercased origin code, so " ab1" and "AB1" count as the same
       // product.
       if(venta.getProducto().getCodorigen().trim().toUpperCase().
                              equals(producto.getCodorigen().trim().toUpperCase())){
        // The loop does not stop at a match, so the index of the last matching line is returned,
        // or -1 when none matches.
        resp = i;    
       }
    }
    return resp;
  }
   private void iniprod(){
       btnAgregar.setEnabled(false);
       txtDescuentoitem.setEnabled(false);
       txtCantidad.setEnabled(false);
       txtCodigo.setText("");
       txtCodigo.setEnabled(true);
       btnVerprod.setEnabled(true);
       txtDescripcion.setText("");
       txtCantidad.setText("1,00");
       // Retail mode (pc_ventamayorista zero) preselects price tier index 0; wholesale mode
       // preselects index 1.
       if(conf.getPc_ventamayorista()==0){
            cmbPrecio.setSelectedIndex(0);   
       }else{
            cmbPrecio.setSelectedIndex(1);   
       }
       txtPreciounit.setText("0,00");
       // The price is read-only until something enables it, so a cashier cannot change it by
       // default.
       txtPreciounit.setEditable(false);
       txtTotalpar.setText("0,00");
       txtDescuentoitem.setText("0,00");
       txtSubcantidad.setText("");
       // Clearing producto means later steps need a fresh lookup before a line can be added.
       producto = null;
       txtCodigo.requestFocus();
   }
    

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the Swing event thread when run alone, and ends the
        // process when the window closes.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormVentaSuperHind dialog = new FormVentaSuperHind(null,
                        true);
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
     * Detail of the sale as stored, filled by carOriginal. aumentaDisminuye subtracts its
     * quantities before checking stock, and acStoct adds its quantities back to stock when the
     * sale is voided.
     */
    private List<VentadetVO>listaproductoModori = new ArrayList<VentadetVO>();
    private List<VentadetVO>listaprodcargar = new ArrayList<VentadetVO>();
     /**
      * Sale header. Its code is the sale number used to find the seller and to record each printed
      * invoice, and tipoventa 1 selects the cash variants.
      */
    private VentacabVO ventacab;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private final double totaldesxitem = 0;
    /**
     * Sale types; in anular and aVentacre the values 2 and 3 select the credit handling.
     */
    private int tipoventa;
    private int vendedor;
    /**
     * Client value used both as venc_cliente in ventacre and as cli_cedula in clientes when a
     * credit is reversed.
     */
    private int clienteMod;
    private int DEPOSITO = conf.getPc_deposito();
    /**
     * Number of the sale on hold, or zero when none is held.
     */
    private int espera = 0;
     /**
      * Business parameters; the company name from razon heads every note sheet in upper case.
      */
    ParametroVO par = DAOParametro.busca();
    private String sqlCancelar = "";
     /**
      * Parked copy of the sale lines; carListespera replaces it with a new list each time it runs.
      */
     private List<VentadetVO>listespera = new ArrayList<VentadetVO>();
    /**
     * Depstock rows used to choose lots; grabDet lowers their stock in memory, so a later pick in
     * the same save skips a lot already used up.
     */
     private List<DepstockVO>lisstock;
    /**
     * Written by busProvenlotes as the position in lisstock of the lot it returned; grabDet reads
     * it right after each call, so the two calls must stay paired.
     */
     private int indexStock;
     private List<ProductosVO>lp;

    public void pausa(int mlSeg) {
        try {
            Thread.sleep(mlSeg);
        } catch (Exception e) {
        }
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            this.usuariov = usuario;
            this.usua = usua;
        }

    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        this.txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                if (conf.getPc_empresa() == 45) {
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio;
                    }else{
                        precio2 = producto.getVenta2();
                    }
                }else{
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote, pro_contstock from depstock left join productos  on pro_codori = sto_codprod where sto_codprod=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            ResultSet rs = DB.stmt.executeQuery();
            List<DepstockVO> lisstock = new ArrayList<>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                sto.getProducto().setPro_contstock(rs.getInt("pro_contstock"));
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                if ((conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0) || (conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0)) {
                    if (sto.getProducto().getStock() > 0) {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = sto.getLote();
                        } else {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                                if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                }
                            } else {
                                lote = sto.getLote();
                            }
                        }
                    }
                } else {
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = sto.getLote();
                    } else {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        } else {
                            lote = sto.getLote();
                        }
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

    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setDouble(1, sto.getProducto().getStock());
            DB.stmt.setString(2, sto.getProducto().getCodorigen());
            DB.stmt.setString(3, sto.getLote());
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

    /// **Recalcular Totales**/
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;

        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));
            int iva = (venta.getIva());
            if (iva == 0) {
                ivae += venta.getTotalitem();
            }
            if (iva == 5) {
                iva5 += venta.getTotalitem() / 21;
            }
            if (iva == 10) {
                iva10 += venta.getTotalitem() / 11;
            }          
            item += venta.getCantidad();
        }
        totaliva = iva5 + iva10;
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

        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total -= descuento;

        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            preCant();
        }
        if (e.getKeyCode() == KeyEvent.VK_F12) {
            ClienteVO cli = DAOCliente.buscarClienteCI(ut.trim(cliente.getCedula()));
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCobrar.doClick();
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
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDescuento.doClick();
        }
    }

    private void cargaVentacab() {
        ventacab = new VentacabVO();
        ventacab.setCodigo(numventa);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(this.tipoventa);
        ventacab.setVendedor(this.vendedor);
        ventacab.setUsuario(this.usuariov);
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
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
        ventacab.setVen_confirmado(0);
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        this.tipoventa = tipventa;
        this.vendedor = vendedorv;
        cargaVentacab();
        ventacab.setVen_confirmado(1);
        if (OPERACION == 1) {
            DAOVenta.modVentacab(ventacab);
        } else if (OPERACION == 2) {
            anular();
            DAOVenta.modVentacab(ventacab);
        }
        String prod = "";
        for (VentadetVO s : listaproducto) {
            prod += " sto_codprod = '" + sqlTexto(s.getProducto().getCodorigen()) + "' or ";

        }
        String sqlStock = "select sto_nro, sto_cantidad, sto_codprod, sto_vencimiento, sto_lote, pro_codigo, pro_contstock from depstock inner join productos on pro_codori = sto_codprod where sto_borrado=0 and sto_deposito=" + conf.getPc_deposito() + " and (" + prod.substring(0, prod.length() - 4) + ")";
        System.out.println(sqlStock);

        lisstock = DAODepstock.lisdpstockSQL(sqlStock);
        ImprimirTicket imp = new ImprimirTicket();
        for (ProAlteracionVO proa : listproalterado) {
            proa.setCodigo(DAOProalteracion.ultCod() + 1);
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);

        }
        if (tipventa != 2) {
            imp.abrirCajon();
        }

        List<VentadetVO> lis = new ArrayList<>();
        for (VentadetVO det : listaproducto) {
            VentadetVO copia = new VentadetVO();
            copia.setProducto(det.getProducto());
            copia.setCantidad(det.getCantidad());
            copia.setPrecioventa(det.getPrecioventa());
            copia.setTotalitem(det.getTotalitem());
            lis.add(copia);
        }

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
            final int tipo = tipoventa;
            final String numTicket = lbNumventa.getText();
            final double dscTicket = descuento;
            final ClienteVO cliTicket = ventacab.getCliente();
            Thread th = new Thread() {
                @Override
                public void run() {
                    List<DetticketsVO> ltics = new ArrayList<>();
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
                    if (conf.getPc_tickettipo() == 1) {
                        if (tipo == 1) {
                            imp.ticVentacont(ltics, numTicket, usuariov, vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        } else {
                            imp.ticVentacred(ltics, numTicket, usuariov, vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        }
                    } else {
                        ImpTicketSelect impsele = new ImpTicketSelect();
                        if (tipo == 1) {
                            impsele.ImpContado(ltics, numTicket, usuariov, vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        } else {
                            impsele.ImpCredito(ltics, numTicket, usuariov, vuelto, efectivo, tipventa, dscTicket, cliTicket.getCedula());
                        }
                    }
                    this.stop();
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

        DialogoAviso d = new DialogoAviso(this, true, "Desea Imprimir Documentos!!!");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            FormImpDocumento impred = new FormImpDocumento(null, true, ventacab.getCodigo());
            impred.show();
        }

        grabDet();
        if (legal == 0) {
            if (conf.getPc_empresa() == 45) {
                impLegalDistripar();
            } else {
                impLegal();
            }
        }
        if (chkPedido.isSelected()) {
            impNota();
        }
        inicializar();

    }

	/**
	 * Calcula la cantidad total en stock del producto en el deposito
	 * 
	 * @param stoc
	 *            Recibe el producto y el deposito
	 * @return la cantidad en stock, o 0 si ocurrio un error
	 */
	private double canDeposito(DepstockVO stoc) {
		double deptotal = 0;
		String SQL = "";

		try {
			DB.conecta();

			SQL = "select sum(sto_cantidad) as sto_cantidad from depstock where sto_codprod='"
					+ sqlTexto(stoc.getProducto().getCodorigen()) + "' and sto_deposito=" + stoc.getDeposito();

			DB.executeSQLQuery(SQL);

			while (DB.resultset.next()) {
				deptotal = DB.resultset.getDouble("sto_cantidad");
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

	@Override
	public void recVenta(int numventa) {
		CancelaVen(this.numventa);
		inicializarEdicion();
		OPERACION = 2;
		this.numventa = numventa;
		if (carCab(numventa)) {
			carDetalle(numventa);
			carOriginal(numventa);
		}
		camOperaion();

	}

	/** Carga los cabecera para su edicion de datos */
	private boolean carCab(int numventa) {
		try {
			DB.conecta();
			String SQL = "select ven_nro, ven_cierre, ven_cliente, ven_descuento, ven_tipo, ven_confirmado,"
					+ "ven_regturista, cli_nombre, cli_apelli from ventacab left join clientes on ven_cliente=cli_cedula where ven_nro="
					+ numventa + " limit 1";
			DB.executeSQLQuery(SQL);
			if (DB.resultset.next()) {
				lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
				txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));

				clienteMod = DB.resultset.getInt("ven_cliente");
				tipoventamodi = DB.resultset.getInt("ven_tipo");

				if (DB.resultset.getString("cli_apelli") != null && DB.resultset.getString("cli_nombre") != null) {
					txtCliNombre
							.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
				}

				lbNumventa.setText(String.valueOf(numventa));

				if (DB.resultset.getInt("ven_regturista") == 0) {
					chkTurista.setSelected(true);
				} else {
					chkTurista.setSelected(false);
				}

				cargaVentacab();
				if (DB.resultset.getInt("ven_cierre") == 0) {
					if (DB.resultset.getInt("ven_confirmado") == 1 || espera > 0) {
						return true;
					} else {
						JOptionPane.showMessageDialog(this, "Venta no recuperada por cierre!!!");
						inicializar();
						return false;
					}
				} else {
					JOptionPane.showMessageDialog(this, "Cierre de venta ya realizado consultar con administrador!!!");
					inicializar();
					return false;
				}

			} else {
				JOptionPane.showMessageDialog(null, "Venta no recuperada .registro no encontrado!!!");
				inicializar();
				return false;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
			e.printStackTrace();
			inicializar();
			return false;
		}

	}

	/** Carga los detalles en la tabla original para su edicion de datos */
	private void carDetalle(int numventa) {
		String sql = "";
		try {
			DB.conecta();
			sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total,"
					+ " pro_iva, pro_detalle, det_lote, und_descripcion from ventadet left join productos on det_codprod= pro_codori "
					+ "left join unidad on det_unidadv=und_nro where det_nro ="
					+ numventa
					+ " and det_borrado=0"
					+ " order by det_nro";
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
				productodet.setIva(DB.resultset.getInt("pro_iva"));

				double precio = DB.resultset.getDouble("det_preciov");
				productodet.setPrecioventa(precio);
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.setPrecioventad(precio / ut.getDolar());
				productodet.setPrecioventar(precio / ut.getReal());
				productodet.setPrecioventap(precio / ut.getPeso());
				productodet.setPrecioventae(precio / ut.getEuro());

				productodet.setTotalitem(DB.resultset.getDouble("det_total"));
				productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));

				listaproducto.add(productodet);

				String[] temp = new String[9];
				temp[0] = productodet.getProducto().getCodorigen().trim();
				temp[1] = productodet.getProducto().getDetalle().trim();
				temp[2] = ut.cambDecimal(productodet.getCantidad());
				temp[3] = productodet.getUnidadventa().getDescripcion().trim();
				temp[4] = ut.cambDecimal(productodet.getPrecioventa());
				temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
				if (productodet.getIva() == 0) {
					temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
					temp[7] = "0,00";
					temp[8] = "0,00";
				}
				if (productodet.getIva() == 5) {
					temp[6] = "0,00";
					temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
					temp[8] = "0,00";
				}
				if (productodet.getIva() == 10) {
					temp[6] = "0,00";
					temp[7] = "0,00";
					temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
				}
				modelotabla.addRow(temp);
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

	private boolean isTargetas() {
		TargetaVO tar = DAOTargeta.buscar(1);
		if (tar != null && tar.getCodigo() > 0) {
			return true;
		} else {
			return false;
		}

	}

	private boolean isBanco() {
		BancoVO ban = DAOBanco.buscar(1);
		if (ban != null && ban.getCodigo() > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Agrega el Descuento al Item seleccionado en la lista
	 */
	private void agregaDescuento() {
		int i = 0;
		int r;
		VentadetVO ven;

		if (modelotabla.getRowCount() > 0) {
			try {
				r = tableGrid.getSelectedRow();

				for (int s = 0; s < listaproducto.size(); s++) {
					ven = listaproducto.get(s);
					if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
						i = s;
					}
				}

				listaproducto.get(i).setDescuentoitem(
						ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));
				listaproducto.get(i).setTotalitem(
						(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i)
								.getDescuentoitem()));

				String[] temp = new String[9];
				temp[0] = listaproducto.get(i).getProducto().getCodorigen();
				temp[1] = listaproducto.get(i).getProducto().getDetalle();
				temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
				temp[3] = (String) tableGrid.getValueAt(r, 3);
				temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
				temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
				if (listaproducto.get(i).getIva() == 0) {
					temp[6] = ut.cambDecimal(ut.aCambio(
							listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),
							cmbMoneda.getSelectedIndex()));
					temp[7] = "0,00";
					temp[8] = "0,00";
				}
				if (listaproducto.get(i).getIva() == 5) {
					temp[6] = "0,00";
					temp[7] = ut.cambDecimal(ut.aCambio(
							listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),
							cmbMoneda.getSelectedIndex()));
					temp[8] = "0,00";
				}
				if (listaproducto.get(i).getIva() == 10) {
					temp[6] = "0,00";
					temp[7] = "0,00";
					temp[8] = ut.cambDecimal(ut.aCambio(
							listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),
							cmbMoneda.getSelectedIndex()));
				}

				modelotabla.removeRow(r);
				modelotabla.addRow(temp);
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

	/** Busca el codigo del producto y sus detalles */
	private void buscaProcodigo() {
		boolean b = true;
		if (txtCodigo != null && !txtCodigo.getText().equals("")) {

			producto = DAOProductos.BuscaDetalleAjus(txtCodigo.getText());
			if (producto != null && producto.getCodigo() > 0) {
				precio1 = producto.getVenta1();
				if (conf.getPc_empresa() == 45) {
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
				txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
				txtDescripcion.setText(producto.getDetalle().trim());
				UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
				txtTcantidad.setText(unidad.getDescripcion());

				txtCantidad.setEnabled(true);
				btnAgregar.setEnabled(true);
				btnBorrar.setEnabled(true);
				txtCantidad.setText("1,00");
				txtPreciounit.selectAll();
				btnGrabar.setEnabled(true);
				btnCancelar.setEnabled(true);
				cmbPrecio.requestFocus();
			} else {

				String parteEntera = "";
				String parteDecimal = "";
				String cantidadEtiqueta = "";
				String codigoProducto = "";
				if (conf.getPc_empresa() != 8
						&& conf.getPc_empresa() != 62
						&& conf.getPc_empresa() != 70
						&& conf.getPc_empresa() != 73
						&& conf.getPc_empresa() != 73) {

					// Codigo de balanza: prefijo 20 o 24, codigo del producto y cantidad
					if (txtCodigo.getText().length() > 8
							&& (txtCodigo.getText().substring(0, 2).equals("20") || txtCodigo.getText().substring(0, 2)
									.equals("24"))) {

						producto = DAOProductos.BuscaDetalleAjus(txtCodigo.getText().substring(2, 7));
						if (producto != null && producto.getCodigo() > 0) {
							codigoProducto = txtCodigo.getText().substring(2, 7);
							precio1 = producto.getVenta1();
							precio2 = producto.getVenta2();
							precio3 = producto.getVenta3();
							precio4 = producto.getVenta4();

							txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
							txtDescripcion.setText(producto.getDetalle().trim());
							UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
							txtTcantidad.setText(unidad.getDescripcion());

							txtCantidad.setEnabled(true);
							btnAgregar.setEnabled(true);
							btnBorrar.setEnabled(true);

							if (txtCodigo.getText().substring(0, 2).equals("20")) {
								parteEntera = txtCodigo.getText().substring(7, 9);
								parteDecimal = txtCodigo.getText().substring(9, 12);
								cantidadEtiqueta = parteEntera + "," + parteDecimal;
							} else if (txtCodigo.getText().substring(0, 2).equals("24")) {
								parteEntera = txtCodigo.getText().substring(7, 12);
								cantidadEtiqueta = parteEntera;
							}

							txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidadEtiqueta)));
							txtPreciounit.selectAll();
							txtCodigo.setText(codigoProducto);
							btnGrabar.setEnabled(true);
							btnCancelar.setEnabled(true);
							cmbPrecio.requestFocus();
						} else {
							b = false;
						}
					} else {
						b = false;
					}
				}
			}

			if (!b) {
				producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

				if (producto != null && producto.getCodigo() > 0) {
					precio1 = producto.getVenta1();
					if (conf.getPc_empresa() == 45) {
						double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
						if (precio > 0) {
							precio2 = precio;
						} else {
							precio2 = producto.getVenta2();
						}
					} else {
						precio2 = producto.getVenta2();
					}

					txtCodigo.setText(ut.trim(producto.getCodorigen()));
					precio3 = producto.getVenta3();
					precio4 = producto.getVenta4();
					txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
					txtDescripcion.setText(producto.getDetalle().trim());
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

					if (conf.getPc_ventamayorista() == 0) {
						cmbPrecio.setSelectedIndex(0);
					} else {
						cmbPrecio.setSelectedIndex(1);
					}
					b = true;
					cmbPrecio.requestFocus();
				} else {
					b = false;
				}
			}

			if (!b) {

				JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
				txtCodigo.requestFocus();
				txtCodigo.setText("");
			}
		}
	}


    // Applies the operation typed in txtCodigo (+ add, - remove, * new price) to the selected row
    private void aumentaDisminuye() {
        if (this.modelotabla.getRowCount() > 0) {
            // The text must be longer than one character: an operator character followed by at
            // least one digit, for example "+3".
            if (txtCodigo.getText().length() > 1) {
                try {
                    // Keeps the last list index whose code equals column 0 of the selected row. If
                    // nothing matches, i stays 0 and the first line is edited. With no row
                    // selected r is -1, getValueAt throws, and the catch below shows the
                    // select-product message.
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    // A key made of product code and configured deposit, passed to canDeposito to
                    // get the quantity available there (cnt).
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    // The number after the operator character, so "+3" gives 3 and "*1500" gives
                    // 1500.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, (txtCodigo.getText().length())));
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        // While modifying, cant becomes current quantity minus the originally sold
                        // quantity, so only the excess over the stored sale is checked. Example:
                        // original 5, current 7, stock 4, "+2": cant is 2 and 2+2 <= 4 passes.
                        if (this.OPERACION == 2) {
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
                        // When both the configuration and the product have stock control non-zero,
                        // the quantity changes here without comparing against cnt; in the else
                        // branch it is compared against cnt.
                        if ((conf.getPc_cstock() != 0) && (listaproducto.get(i).getProducto().getPro_contstock() != 0)) {
                            // For empresa codes outside this list the typed value adds to the
                            // quantity; for the listed codes it replaces it. The total is price
                            // times quantity minus discount, for example 1000 × 3 − 200 = 2800.
                            if((conf.getPc_empresa()!=70 && conf.getPc_empresa()!=8 && conf.getPc_empresa()!=20 && conf.getPc_empresa()!=44 && conf.getPc_empresa()!=58&& conf.getPc_empresa()!=62 && conf.getPc_empresa()!=73)){
                            listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                            }else{
                                listaproducto.get(i).setCantidad(valor);
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                            }
                        } else {
                            // Same add-or-replace split, but the new quantity must fit within cnt.
                            // A replaced value is compared alone; an added value is compared
                            // together with cant.
                            if((conf.getPc_empresa()==70 || conf.getPc_empresa()==8 || conf.getPc_empresa()==20 || conf.getPc_empresa()==58 || conf.getPc_empresa()==62 || conf.getPc_empresa()==73)){
                                if (valor <= cnt) {
                                    listaproducto.get(i).setCantidad(valor);
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                                } else {
                                   JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                           }else{
                                if (valor + cant <= cnt) {
                                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                           }
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // Removal requires the current quantity to be strictly greater than the
                        // value, so a line cannot be taken to zero here. With quantity 3, "-3" is
                        // rejected.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            if (this.OPERACION == 2) {
                                // Records the product code, the quantity before the reduction,
                                // marker "D", machine name and date in listproalterado.
                                ProAlteracionVO proalt = new ProAlteracionVO();
                                proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                                proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                                proalt.setPalt_descripcion("D");
                                proalt.setCaja(ut.nombrePC());
                                proalt.setFecha(ut.fechaActual());
                                this.listproalterado.add(proalt);
                            }
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                           
                        } else {
                              JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    // The typed price is read in the currency selected in cmbMoneda and stored in
                    // guaraní. This path runs no stock check and always leaves ok true.
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                    }
                    // The grid row is rebuilt only when every check passed. Columns 0 to 5 are
                    // code, detail, quantity, unit copied from the grid, price and discount in
                    // display currency.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(r, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),  cmbMoneda.getSelectedIndex()));
                        // Columns 6 to 8 hold the gross amount (price × quantity, discount not
                        // subtracted) under exempt, 5% or 10% according to the line's IVA. Any
                        // other rate leaves all three null.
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

                        // The old row is removed and the new one appended, so the edited line
                        // moves to the end of the grid.
                        modelotabla.removeRow(r);
                        modelotabla.addRow(temp);
                        // Totals are recomputed from the updated list, and then the product input
                        // is reset.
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
     * Loads the client whose cedula is "1" as the default buyer. Product entry is enabled only
     * when the lookup returns a code above 0.
     */
    private void cliInicial() {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente); // busca cliente
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    private void modSteup() {
        if (this.OPERACION == 2) {
        }
    }

    /**
     * Instead of changing the selected line, appends a copy with negated quantity so its total
     * offsets the original. Example: 4 units at 500 become −4 with a total of −2000 minus the
     * discount. Line lookup by column 0 works the same way as in aumentaDisminuye.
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
        // Throws NumberFormatException when lbNumventa does not hold an integer; nothing in this
        // method catches it.
        vennuevo.setCodigo(Integer.parseInt(this.lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod((detventa.getUnidadventa().getCodigo()));
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        // The same object is added before its total is set, so the list entry also sees the total
        // computed on the next line.
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad() - vennuevo.getDescuentoitem()));
        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(r, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        // The tax column is chosen from the selected line at index i; vennuevo itself is appended
        // at the end of the list.
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }

        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }

        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        this.modelotabla.addRow(temp);
        this.calculaTotal();
        iniprod();
    }

    private void anular() {
        // Requires a positive sale number in lbNumventa; text that is not a number throws from
        // parseInt. Credit reversal and stock return run only after aPagoventa reports success.
        if (Integer.parseInt(lbNumventa.getText()) > 0 && !(listaproducto==null)) {
            if(this.aPagoventa()){
                if(this.tipoventamodi==2 || this.tipoventamodi==3){
                    aVentacre();
                }               
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }
    
    /**
     * Runs two separate updates. First every active payment of the sale is marked deleted; then
     * the payment with the highest pven_nro is marked active again, so exactly that one stays
     * active. A failure in the first step only shows a message; the return value reflects the
     * second step alone.
     */
    private boolean aPagoventa(){
        try {
            DB.conecta();           
            String sql = "update pagoventa set pven_borrado = 1 where pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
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
            String sql = "update pagoventa set pven_borrado = 0 where pven_nro= (select max(pven_nro) as codigo from pagoventa where  pven_numventa="+Integer.parseInt(lbNumventa.getText())+") and pven_numventa="+Integer.parseInt(lbNumventa.getText());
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
    
    private void aVentacre() {

        int codigo = 0;
        try {
            DB.conecta();
            // Takes the highest active credit number for the sale. For tipoventa 2 or 3 it steps
            // back one, for example from 15 to 14, and that number selects the credit whose
            // balance is reversed below.
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                if (tipoventa == 2 || tipoventa == 3) {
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
            // Marks every credit of the sale for this client as deleted, before the balance is
            // read.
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
            // If no credit matches, a message is shown and valorcre stays 0, so the client balance
            // update below leaves the amount unchanged.
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + clienteMod + " limit 1";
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
        // New balance equals old balance minus the credit balance, for example 500000 − 120000 =
        // 380000. When the client row was not found, deucli is 0 but the update matches no row.
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, (deucli - valorcre));
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Builds three batches of ';'-joined statements from listaproductoModori. For each original
     * line, depstock for the same lote and productos.pro_stock get the sold quantity added back,
     * and a 'Devolución' history row is written. Requires ventacab to be set, because its code
     * selects which ventadet rows are deleted.
     */
    private void acStoct() { // actualiza stock
        String sql = "";
        sql = sql + "delete from ventadet where det_nro=" + ventacab.getCodigo() + ";"; // elimina detalle de venta
        String sqlprod = "";
        String sqlHistorial = "";
        for (VentadetVO det : listaproductoModori) {
            String codprod = sqlTexto(det.getProducto().getCodorigen());
            String lote = sqlTexto(det.getProducto().getDstock().getLote());
            sql = sql + "update depstock set  sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codprod + "' and sto_lote = '" + lote + "' limit 1) + " + det.getCantidad() + "  where sto_lote = '" + lote + "' and sto_codprod = '" + codprod + "';";
            sqlprod = sqlprod + "update productos set  pro_stock = (Select pro_stock from productos  where pro_codori = '" + codprod + "' limit 1)+ " + det.getCantidad() + "  where pro_codori = '" + codprod + "';";
            // Stock before and after is taken as the sum over all deposits, plus the returned
            // quantity for "after". Example: 10 in stock and 3 returned are recorded as 10 and 13.
            sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, " +
                    "hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Devolución'," + 
                    (det.getCantidad()) + ", coalesce((select sum(sto_cantidad) " +
                    "from depstock where sto_codprod = '" + codprod + "'), 0), coalesce((select sum(sto_cantidad) " +
                    "from depstock where sto_codprod = '" + codprod + "'), 0) + " + (det.getCantidad()) + 
                    ", (select pro_coststo from productos where pro_codori = '" + codprod + "'), " + 
                    det.getPrecioventa() +",'" + txtCodCliente.getText().replace("'", "''") + "', " + numventa + "," + Conexion.getUsua().getCodigo() + ", '" +
                    sqlTexto(ut.nombrePC()) + "', '" + codprod + "');";
            
        }
        System.out.println(sqlHistorial);
        // The history batch runs before the stock updates, so its subselects read the stock as it
        // was before the return. With an empty original list only the delete is executed, because
        // the other two strings stay empty.
        ut.executeSQL(sqlHistorial);
        System.out.println(sql);
        ut.executeSQL(sql);
        System.out.println(sqlprod);
        ut.executeSQL(sqlprod);
    }

    /**
     * Makes a value fit inside a single-quoted SQL literal by doubling backslashes and single
     * quotes, so a'b becomes a''b. A null becomes the text "null".
     */
    private String sqlTexto(String valor) {
        return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
    }
    
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            // Reads only detail rows not marked deleted. The left joins keep a line even when its
            // product or unit is missing, and the null checks then replace the missing text with
            // "".
            String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion "
                    + "from ventadet "
                    + "left join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro "
                    + "where det_nro =" + numventa + " and det_borrado =0";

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
                // Foreign-currency prices are the guaraní price divided by the ut rates; for
                // example 70000 at a rate of 7000 gives 10.
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                // The lote is kept because acStoct returns stock to the same lote.
                if (DB.resultset.getString("det_lote") != null) {
                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                } else {
                    productodet.getProducto().getDstock().setLote("");
                }
                // Lines are appended without clearing the list first, so loading the same sale
                // twice duplicates its lines.
                this.listaproductoModori.add(productodet);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }  
    
    /**
     * Receives the result of an authorization request through InterfaceAutorizacion and keeps it
     * in the autorizacion field.
     */
    @Override
    public void autorizacion(boolean b) {
        this.autorizacion = b;
    }

	/**
	 * Normalises the typed quantity, recomputes the line total as quantity × unit price − item
	 * discount, and shows the quantity split into larger units.
	 */
	private void lostCant() {
		if (!txtCantidad.getText().equals("")) {
			txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())));
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())
					* ut.cambNumero(txtPreciounit.getText())
					- ut.cambNumero(txtDescuentoitem.getText())));
			txtSubcantidad.setText("");

			// Breaks the quantity down into the product's larger units
			TipoCantidadVO cantidad = new TipoCantidadVO();
			cantidad.setCodproducto(txtCodigo.getText());
			List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
			// The unit list is walked from the last entry down to index 1, so entry 0 is never
			// divided into; each matching entry replaces the message and reduces cant for the
			// next, smaller entry.
			double cant = ut.cambNumero(txtCantidad.getText());
			for (int i = lista.size() - 1; i > 0; i--) {
				cantidad = lista.get(i);
				if (cantidad.getCantidad() <= cant) {
					// Number of whole packs of this size, rounded through the string helpers; with
					// cant 24 and pack size 12 it is 2.
					double subunidades = ut
							.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
					UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
					String desc1 = unidad.getDescripcion();
					double cantsobra = cantidad.getCantidad();
					cantidad = lista.get(i - 1);
					unidad = DAOUnidad.buscar(cantidad.getCodunidad());
					String respuesta = ut.redondeo(subunidades)
							+ " " + unidad.getDescripcion() + "(S)";
					// Remainder is cant minus packs × pack size, e.g. 24 − 2 × 12 = 0 for the case
					// above.
					respuesta = respuesta.concat(" y "
							+ ut.redondeo(cant - (subunidades * cantsobra)));
					respuesta = respuesta.concat(" " + desc1 + "(S)");
					txtSubcantidad.setText(respuesta);
					cant = subunidades;
				}
			}
		} else {
			// An empty quantity falls back to 1 with no item discount, so the total becomes simply
			// the unit price.
			this.txtCantidad.setText("1,00");
			this.txtTotalpar.setText("0,00");
			this.txtDescuentoitem.setText("0,00");
			this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText() ) * 
                    		ut.cambNumero(this.txtPreciounit.getText()) -
                    		ut.cambNumero(this.txtDescuentoitem.getText()) ));
		}
	}

	/**
	 * Rebuilds every visible row from listaproducto in the current currency; the tourist box
	 * forces every line into the exempt column.
	 */
	private void camOperaion() {
		// Because i-- and i++ cancel out, i stays 0 and row 0 is removed until the table is empty.
		for (int i = 0; i < this.modelotabla.getRowCount(); i--, i++) {
			this.modelotabla.removeRow(i);
		}
		for (VentadetVO det : this.listaproducto) {
			String[] temp = new String[9];

			temp[0] = det.getProducto().getCodorigen().trim();
			temp[1] = det.getProducto().getDetalle().trim();
			temp[2] = ut.cambDecimal(det.getCantidad());
			temp[3] = det.getUnidadventa().getDescripcion().trim();
			temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(),
					this.cmbMoneda.getSelectedIndex()));
			temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),
					this.cmbMoneda.getSelectedIndex()));

			int iva = 0;
			if (this.chkTurista.isSelected()) {
				iva = 0;
			} else {
				iva = det.getIva();
			}
			// Only VAT rates 0, 5 and 10 fill the amount columns; any other rate leaves them null.
			if (iva == 0) {
				temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()
						* det.getCantidad(), this.cmbMoneda.getSelectedIndex()));
				temp[7] = "0,00";
				temp[8] = "0,00";
			}
			if (iva == 5) {
				temp[6] = "0,00";
				temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()
						* det.getCantidad(), this.cmbMoneda.getSelectedIndex()));
				temp[8] = "0,00";
			}
			if (iva == 10) {
				temp[6] = "0,00";
				temp[7] = "0,00";
				temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()
						* det.getCantidad(), this.cmbMoneda.getSelectedIndex()));
			}
			this.modelotabla.addRow(temp);
		}

		// The sale-wide discount is reset whenever rows are rebuilt, so it must be entered again
		// after a currency change.
		this.txtDescuento.setText("0,00");
		calculaTotal();
		iniprod();
	}

	/**
	 * Adds the product currently loaded in producto as a new line; cant is added to the typed
	 * quantity before storing and displaying.
	 */
	private void carTablaprod(double cant) {
		VentadetVO productodet = new VentadetVO();
		productodet.setProducto(new ProductosVO());
		productodet.getProducto().setCodigo(this.producto.getCodigo());
		productodet.getProducto().setCodorigen(this.producto.getCodorigen());
		productodet.getProducto().setDetalle(this.producto.getDetalle());
		productodet.setUnidadventa(new UnidadVO());
		productodet.getUnidadventa().setCodigo(
				this.producto.getTipcantidad().getCodigo());
		productodet.setUnidadprod(this.producto.getTipcantidad().getCodigo());
		productodet.getUnidadventa().setDescripcion(this.txtTcantidad.getText());
		productodet.setIva(this.producto.getIva());
		// The typed price is in the display currency and is converted to guarani before storing,
		// so every stored price is in one currency.
		double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()),
				this.cmbMoneda.getSelectedIndex());
		productodet.setPrecioventa(precio);
		productodet.setPrecioventa1(this.producto.getVenta2());
		productodet.setCantidad(ut.cambNumero(this.txtCantidad.getText())
				+ cant);
		// Each foreign price is the guarani price divided by that currency's rate from utGen.
		productodet.setPrecioventad(precio / ut.getDolar());
		productodet.setPrecioventar(precio / ut.getReal());
		productodet.setPrecioventap(precio / ut.getPeso());
		productodet.setPrecioventae(precio / ut.getEuro());
		productodet.getProducto().setPro_contstock(
				this.producto.getPro_contstock());
		// The stored line total is rounded price × quantity and does not subtract the item
		// discount entered below.
		productodet.setTotalitem(ut.cambNumero(ut
				.redondeoCompleto((precio * productodet.getCantidad())) ));

		productodet.setDescuentoitem(ut.cambNumero(this.txtDescuentoitem.getText()));

		productodet.getProducto().setPro_imppro(this.producto.getPro_imppro());

		this.listaproducto.add(productodet);
		String[] temp = new String[9];

		temp[0] = productodet.getProducto().getCodorigen();
		temp[1] = this.producto.getDetalle();
		temp[2] = ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText()) + cant);
		temp[3] = this.txtTcantidad.getText();
		// Price and discount columns reuse the typed text, so they appear exactly as entered in
		// the current currency.
		temp[4] = this.txtPreciounit.getText();
		temp[5] = this.txtDescuentoitem.getText();

		if (this.producto.getIva() == 0) {
			temp[6] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut
					.redondeoCompleto((precio * productodet.getCantidad()))),
					this.cmbMoneda.getSelectedIndex()));
			temp[7] = "0,00";
			temp[8] = "0,00";
		}
		if (this.producto.getIva() == 5) {
			temp[6] = "0,00";
			temp[7] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut
					.redondeoCompleto((precio * productodet.getCantidad()))),
					this.cmbMoneda.getSelectedIndex()));
			temp[8] = "0,00";
		}
		if (this.producto.getIva() == 10) {
			temp[6] = "0,00";
			temp[7] = "0,00";
			temp[8] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut
					.redondeoCompleto((precio * productodet.getCantidad()))),
					this.cmbMoneda.getSelectedIndex()));
		}

		this.modelotabla.addRow(temp);

		calculaTotal();
		iniprod();

	}

	

	/**
	 * First half of a reprice: finds the list entry whose code matches column 0 of the selected
	 * row, reloads that product and locks code and quantity so only the price can change.
	 */
	private void cambPrecio() {
		if (this.modelotabla.getRowCount() > 0) {
			if (this.txtCodigo.getText().length() > 0) {
				try {
					int i = 0;
					int r = this.tableGrid.getSelectedRow();
					// When no entry matches, i stays 0 and the first line is edited; when several
					// match, the last one wins.
					for (int s = 0; s < this.listaproducto.size(); s++) {
						VentadetVO ven = this.listaproducto.get(s);

						if (ven.getProducto().getCodorigen().trim()
								.equals(this.tableGrid.getValueAt(r, 0))) {
							i = s;
						}
					}
					this.modPrecio = 1;
					this.txtCodigo.setText(this.listaproducto.get(i)
							.getProducto().getCodorigen());
					buscaProcodigo();
					if ((this.producto != null) && (this.producto.getCodigo() > 0)) {
						this.txtCodigo.setEnabled(false);
						this.txtCantidad.setEnabled(false);
						this.txtPreciounit.setText(ut.cambDecimal(this.producto
								.getVenta2()));
						// The wholesale flag in the configuration picks which price option is
						// preselected.
						if (this.conf.getPc_ventamayorista() == 0) {
							this.cmbPrecio.setSelectedIndex(0);
						} else {
							this.cmbPrecio.setSelectedIndex(1);
						}
						this.cmbPrecio.requestFocus();
					}
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null,
							"Favor seleccionar producto a modificicar!!!!");
				}
			}
		} else {
			JOptionPane
					.showMessageDialog(null, "No se encuentran productos en tabla!!!");
		}
	}

	/**
	 * Second half of a reprice: stores the typed price in guarani, recomputes that line's total
	 * with its item discount, and redraws its row.
	 */
	private void actPrecio() {
		if (this.modelotabla.getRowCount() > 0) {
			if (this.txtCodigo.getText().length() > 0) {
				try {
					int i = 0;
					int r = this.tableGrid.getSelectedRow();
					for (int s = 0; s < this.listaproducto.size(); s++) {
						VentadetVO ven = this.listaproducto.get(s);

						if (ven.getProducto().getCodorigen().trim()
								.equals(this.tableGrid.getValueAt(r, 0))) {
							i = s;
						}
					}
					double valor = ut.cambNumero(this.txtPreciounit.getText());
					valor = ut.aGuarani(valor, this.cmbMoneda.getSelectedIndex());
					this.listaproducto.get(i).setPrecioventa(valor);
					this.listaproducto.get(i).setTotalitem((this.listaproducto
							.get(i)).getPrecioventa()
							* (this.listaproducto.get(i)).getCantidad()
							- (this.listaproducto.get(i)).getDescuentoitem());
					this.modPrecio = 0;

					String[] temp = new String[9];

					temp[0] = this.listaproducto.get(i).getProducto()
							.getCodorigen().trim();
					temp[1] = this.listaproducto.get(i).getProducto()
							.getDetalle().trim();
					temp[2] = ut.cambDecimal(this.listaproducto
							.get(i).getCantidad());
					// The unit text is copied from the old row before that row is removed below;
					// reading it after removeRow would read a different row.
					temp[3] = ((String) this.tableGrid.getValueAt(r, 3));
					temp[4] = ut.cambDecimal(ut.aCambio((this.listaproducto.get(i))
							.getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
					temp[5] = ut.cambDecimal(ut.aCambio((this.listaproducto.get(i))
							.getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));

					if ((this.listaproducto.get(i)).getIva() == 0) {
						temp[6] = ut.cambDecimal(ut.aCambio(this.listaproducto
								.get(i).getPrecioventa()
								* (this.listaproducto.get(i)).getCantidad(),
								this.cmbMoneda.getSelectedIndex()));
						temp[7] = "0,00";
						temp[8] = "0,00";
					}
					if ((this.listaproducto.get(i)).getIva() == 5) {
						temp[6] = "0,00";
						temp[7] = ut.cambDecimal(ut.aCambio(this.listaproducto
								.get(i).getPrecioventa()
								* (this.listaproducto.get(i)).getCantidad(),
								this.cmbMoneda.getSelectedIndex()));
						temp[8] = "0,00";
					}
					if ((this.listaproducto.get(i)).getIva() == 10) {
						temp[6] = "0,00";
						temp[7] = "0,00";
						temp[8] = ut.cambDecimal(ut.aCambio(this.listaproducto
								.get(i).getPrecioventa()
								* (this.listaproducto.get(i)).getCantidad(),
								this.cmbMoneda.getSelectedIndex()));
					}

					// The replacement row is appended at the end of the table, so the edited line
					// moves to the bottom.
					this.modelotabla.removeRow(r);
					this.modelotabla.addRow(temp);

					calculaTotal();
					iniprod();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null,
							"Favor seleccionar producto a modificicar!!!!");
				}
			} else
				JOptionPane.showMessageDialog(null,
						"Favor introducir valor para operAcion!!!!");
		} else {
			JOptionPane
					.showMessageDialog(null, "No se encuentran productos en tabla!!!");
		}
	}

	/**
	 * Reuses the last sale number when DAOVenta.BusEstVenta accepts it and updates that header;
	 * otherwise takes the next number and inserts a new header.
	 */
	private void resVentanum() {
		int num = DAOVenta.ultimoCod();
		if (DAOVenta.BusEstVenta(num)) {
			this.numventa = num;
			cargaVentacab();
			// The number is assigned after cargaVentacab has filled ventacab, and the header is
			// written to the database before the label shows the number.
			this.ventacab.setCodigo(this.numventa);
			DAOVenta.modVentacab(this.ventacab);
			this.lbNumventa.setText(String.valueOf(this.numventa));
		} else {
			this.numventa = (num + 1);
			cargaVentacab();
			this.ventacab.setCodigo(this.numventa);
			DAOVenta.altaVentacab(this.ventacab);
			this.lbNumventa.setText(String.valueOf(this.numventa));
		}
	}

	/**
	 * OPERACION 2 marks the sale with state 1; every other operation marks it with state 3.
	 */
	private void CancelaVen(int numven) {
		try (Connection con = Conexion.conectar()) {
			String sql = "";
			if (this.OPERACION == 2)
				sql = "update ventacab set ven_confirmado=1 where ven_nro="
						+ numven;
			else {
				sql = "update ventacab set ven_confirmado=3 where ven_nro="
						+ numven;
			}
			try (PreparedStatement ps = con.prepareStatement(sql)) {
				ps.executeUpdate();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cancelar venta");
		}
	}

	/**
	 * Prints the sale as one or more invoices, ci lines each, with the header discount spread
	 * across lines in proportion to their value.
	 */
	private void impLegal() {
		int numfact = 1;

		// Items per printed invoice, depending on the company
		int ci = 13;

		if (this.conf.getPc_empresa() == 20)
			ci = 10;
		else if (this.conf.getPc_empresa() == 62) {
			ci = 7;
		}

		// The chained checks give the ceiling of lines / ci, capped at 10; for example 30 lines
		// with ci 13 exceed 13 and 26 but not 39, so 3 invoices.
		if (this.listaproducto.size() > ci) {
			numfact = 2;
		}
		if (this.listaproducto.size() > ci * 2) {
			numfact = 3;
		}
		if (this.listaproducto.size() > ci * 3) {
			numfact = 4;
		}
		if (this.listaproducto.size() > ci * 4) {
			numfact = 5;
		}
		if (this.listaproducto.size() > ci * 5) {
			numfact = 6;
		}
		if (this.listaproducto.size() > ci * 6) {
			numfact = 7;
		}
		if (this.listaproducto.size() > ci * 7) {
			numfact = 8;
		}
		if (this.listaproducto.size() > ci * 8) {
			numfact = 9;
		}
		if (this.listaproducto.size() > ci * 9) {
			numfact = 10;
		}
		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0.0D;
			double totiva5 = 0.0D;
			double totiva10 = 0.0D;
			double totfact = 0.0D;
			List<String[]> lis = new ArrayList<>();
			// Each invoice consumes ci list positions starting at ind, including lines whose
			// pro_imppro is not 0; those are skipped and leave the invoice shorter.
			for (int pro = 0; (pro + ind < this.listaproducto.size()) && (pro < ci); pro++) {
				if ((this.listaproducto.get(ind + pro)).getProducto().getPro_imppro() == 0) {

					double exenta = 0.0D;
					double iva5s = 0.0D;
					double iva10s = 0.0D;
					int iva = 0;
					if (!this.chkTurista.isSelected()) {
						iva = this.listaproducto.get(ind + pro).getIva();
					}
					// Share of the sale's total discount that falls on this item
					double porcent = (this.listaproducto.get(ind + pro))
							.getCantidad()
							* ((this.listaproducto.get(ind + pro))
									.getPrecioventa() - (this.listaproducto
									.get(ind + pro)).getDescuentoitem())
							* 100.0D
							/ (this.ventacab.getTotal() + this.ventacab
									.getDescuento());
					double desp = this.ventacab.getDescuento() * porcent
							/ 100.0D;
					if (iva == 0) {
						exenta = exenta
								+ ((this.listaproducto.get(ind + pro))
										.getTotalitem() - desp);
					}
					if (iva == 5) {
						iva5s = iva5s
								+ ((this.listaproducto.get(ind + pro))
										.getTotalitem() - desp);
					}
					if (iva == 10) {
						iva10s = iva10s
								+ ((this.listaproducto.get(ind + pro))
										.getTotalitem() - desp);
					}

					// The invoice total adds line totals before the discount share, which is why
					// some printer calls below receive totfact minus the header discount.
					totfact += (this.listaproducto.get(ind + pro)).getTotalitem();
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = {
							(this.listaproducto.get(ind + pro)).getProducto()
									.getCodorigen(),
							ut.cambDecimal((this.listaproducto.get(ind + pro))
									.getCantidad()),
							(this.listaproducto.get(ind + pro)).getProducto()
									.getDetalle().trim(),
							ut.cambDecimal((this.listaproducto.get(ind + pro))
									.getPrecioventa() ),
							ut.cambDecimal(exenta), ut.cambDecimal(iva5s),
							ut.cambDecimal(iva10s) };
					lis.add(dat);
				}
			}
			ImprimirLegal l = new ImprimirLegal();
			// Company code 0 also records a new invoice through ut.nuevafactura with the invoice
			// index before printing; company codes with no branch here print nothing.
			if (this.conf.getPc_empresa() == 8) {
				l.legalMarisol(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10, totfact, this.ventacab.getCodigo());
			} else if (this.conf.getPc_empresa() == 0) {
				ut.nuevafactura(this.ventacab.getCodigo(), i, totfact);
				l.legalReal(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10, totfact, this.ventacab.getCodigo());
			} else if (this.conf.getPc_empresa() == 1) {
				l.RunGuai2(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10,
						totfact - this.ventacab.getDescuento(),
						this.ventacab.getCodigo(), this.ventacab.getDescuento());
			} else if (this.conf.getPc_empresa() == 20) {
				l.Rep2Hermanas(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10,
						totfact - this.ventacab.getDescuento(),
						this.ventacab.getCodigo());
			} else if (this.conf.getPc_empresa() == 62) {
				l.RunLegalAracely(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10,
						totfact - this.ventacab.getDescuento(),
						this.ventacab.getCodigo(), this.ventacab.getDescuento());
			}

			ind += ci;
		}
	}

	/**
	 * Formats a number with exactly three decimals using the default locale's separators, e.g. 1.5
	 * gives "1,500" where the comma is the decimal mark; on an exception it shows a prompt and
	 * returns "0,00".
	 */
	public String cambDecimalbALANZA(double num) {
		try {
			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(3);
			f.setMinimumFractionDigits(3);
			return f.format(num);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Favor ingresar numero Correcto");
		}
		return "0,00";
	}


        private void impNota(){
           int  numfact=1;
                 // ci is the maximum number of lines per note sheet: 17, or 34 when the layout is
                 // 8.
                 int ci =17; if(conf.getPc_tipnota() == 8 ) ci =34;
                // The sheet count grows by threshold checks and tops out at 10. For example, with
                // 40 lines and ci 17, 40 is greater than 17 and greater than 34 but not greater
                // than 51, so numfact ends at 3.
                if(listaproducto.size() > ci ){
               numfact = 2;
                }
                if(listaproducto.size() > ci*2 ){
               numfact = 3;
                }
                if(listaproducto.size() > ci*3 ){
               numfact = 4;
                }
                if(listaproducto.size() > ci*4 ){
               numfact = 5;
                }
                if(listaproducto.size() > ci *5 ){
               numfact = 6;
                }
                if(listaproducto.size() > ci *6 ){
               numfact = 7;
                }
                if(listaproducto.size() > ci *7 ){
               numfact = 8;
                }
                if(listaproducto.size() > ci *8 ){
               numfact = 9;
                }
                if(listaproducto.size() > ci *9 ){
               numfact = 10;
                }
               // ind is the list position of the first line on the current sheet; it moves ahead
               // by ci after each sheet.
               int ind=0;
               for (int i=1; i<=numfact; i++){
                    double  totexenta=0,totiva5=0,totiva10=0,totfact=0, totitem=0;
                    List<String[]> lis = new ArrayList<String[]>();
             // Stops at the end of the list or after ci lines, so the last sheet may hold fewer
             // rows.
             for (int pro=0; ((pro+ind)<listaproducto.size())&& (pro<ci); pro++){
                  double  exenta=0,iva5s=0,iva10s=0;
                  int iva=0;
                    // When the tourist box is checked, iva stays 0, so every line falls into the
                    // exempt amount whatever its product rate.
                    if(!chkTurista.isSelected()){ iva=listaproducto.get(ind+pro).getIva();}
                  
                  if(iva==0) {
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                 }
                  if(iva==5) {
                    iva5s += listaproducto.get(ind+pro).getTotalitem();
                 }
                  if(iva==10) {
                    iva10s += listaproducto.get(ind+pro).getTotalitem();
                 }
                  // totitem adds up quantities, not the number of lines, so 3 lines of 2 units
                  // each give 6.
                  totitem= totitem+listaproducto.get(ind+pro).getCantidad();
                  
                  totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
                  totiva5=totiva5+iva5s;
                  totiva10=totiva10+iva10s;
                  totexenta=totexenta+exenta;
                    // One printed row: origin code, trimmed detail, quantity, unit price and line
                    // total, formatted through utGen.
                    String [] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                                ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                                ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                ut.redondeo(listaproducto.get(ind+pro).getTotalitem()),
                               };
                    lis.add(dat);
                }
                // Header slots for the note. Slot 16 is never filled here and stays null, as do
                // the client slots when cliente is null.
                String [] datos= new String [17];
                     datos[0] =  par.getRazon().trim().toUpperCase();
                     // The title slot is "PEDIDO" when the order box is checked, otherwise "NOTA
                     // INTERNA".
                     if(chkPedido.isSelected()) datos[1] = "PEDIDO";
                     else datos[1] = "NOTA INTERNA";
                     datos[2] = lbNumventa.getText();
                     datos[3] =cliente.getNombre().trim()+" "+cliente.getApellido().trim();
                     datos[4] =txtFecha.getText()+" "+ut.getHora();
                     if(cliente!=null){
                         datos[5] = cliente.getDireccion().trim().toUpperCase();
                         datos[7] = cliente.getTelefono().trim();
                         datos[9] = cliente.getRuc().trim()+" - "+cliente.getDiv().trim();
                     }
                     // Sheet position text, for example "2/3" for the second of three sheets.
                     datos[6] =i+"/"+numfact;
                       // The seller is queried again on every sheet through numvendedor. If the
                       // employee has no name or surname, an empty seller is printed.
                       EmpleadoVO emp = DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
                      if(emp.getNombre() != null && emp.getApellido() !=null ){
                     datos[8] = emp.getNombre().trim() +" "+emp.getApellido().trim();
                      }else{
                          datos[8] = "";
                      }
                    // Slots 10 and 12 both carry this sheet's total, and slot 11 the quantity sum.
                    // Slot 15 is the whole sale's discount, not a per-sheet value.
                    datos[10] =ut.redondeo(totfact);
                    datos[11] =ut.cambDecimal(totitem);
                    datos[12] =ut.redondeo(totfact);
                    datos[13] ="";
                    datos[14] =ut.nombrePC();
                    datos[15] =ut.cambDecimal(ventacab.getDescuento());
                    // Picks the report routine by pc_tipnota. A value outside 1 to 9 prints
                    // nothing, but the loop still advances through all sheets.
                    if(conf.getPc_tipnota()==1){
                        ImpNotadis  is = new  ImpNotadis();
                       is.runReportGeneric(lis, datos);
                    }else if(conf.getPc_tipnota() == 2){
                           ImpNota n = new ImpNota();
                           n.ReciboPresupuesCelsi(datos,lis);
                    }else if(conf.getPc_tipnota() == 3){
                           ImpNota n = new ImpNota();
                           n.ReciboImpnormal(datos,lis);
                    }else if(conf.getPc_tipnota() == 4){
                        ImpNotadis is = new ImpNotadis();
                        is.runReport(lis, datos);  
                    }else if(conf.getPc_tipnota() == 5){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericFerreteriaedit(lis, datos);  
                    }else if(conf.getPc_tipnota() == 6){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericElectro(lis, datos);  
                       }else if(conf.getPc_tipnota() == 7){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportNotateo(lis, datos);  
                       }else if(conf.getPc_tipnota() == 8){
                            ImpNota is = new ImpNota();
                            is.ReciboNotaDistripar(datos, lis);  
                       }else if(conf.getPc_tipnota() == 9){
                            ImpNotadis is = new ImpNotadis();
                             // Layout 9 has separate cash and credit reports; tipoventa 1 selects
                             // the cash one.
                             if(ventacab.getTipoventa()==1)  {
                                 is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                             }else{
                                 is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                             }
                       }
                   // Moves to the next sheet's first line. This must come after printing so the
                   // next inner loop starts where this one ended.
                   ind += ci;
                }
             
         }
         
         // busca el vendedor de la venta
      private int numvendedor(int numventa){
          // Returns the ven_vendedor column of the ventacab row whose ven_nro equals the sale
          // number. It returns 0 when no row matches or when an error occurs, and shows the error
          // message in that case. It uses the shared DB connection and resultset.
          int codigo=0;
        try{
             
            DB.conecta();
            String sql ="select ven_vendedor"
                    + " from ventacab"
                    + " where ven_nro="+numventa;
            DB.executeSQLQuery(sql);
           // Only the first matching row is read.
           if( DB.resultset.next()){
               codigo=(DB.resultset.getInt("ven_vendedor"));
           }
           return codigo;
            
        }catch(Exception e){
            JOptionPane.showMessageDialog( null,  e.getMessage());
            return 0;
          }
      }
        // impresion de legal material
          private void impLegalMat(){
                 // Prints legal invoice sheets of at most 16 lines each. Every sheet carries the
                 // current date split into parts, the cash or credit mark, client data, per-rate
                 // totals, the tax contained in them and the total in words. Each sheet is then
                 // recorded through ut.nuevafactura.
                 int  numfact=1;
                int art =16;
                if(listaproducto.size() > art ){
               numfact = 2;
                }
                if(listaproducto.size() > art * 2 ){
               numfact = 3;
                }
                if(listaproducto.size() > art *3 ){
               numfact = 4;
                }
                if(listaproducto.size() > art *4 ){
               numfact = 5;
                }
                if(listaproducto.size() > art *5 ){
               numfact = 6;
                }
                if(listaproducto.size() > art *6 ){
               numfact = 7;
                }
                if(listaproducto.size() > art *7 ){
               numfact = 8;
                }
                if(listaproducto.size() > art *8 ){
               numfact = 9;
                }
                if(listaproducto.size() > art *9 ){
               numfact = 10;
                }
               int ind=0;
               for (int i=1; i<=numfact; i++){
                    double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
                    List<String[]> lis = new ArrayList<String[]>();
             for (int pro=0; ((pro+ind)<listaproducto.size())&& (pro<art); pro++){
                 // Lines whose product has pro_imppro other than 0 are left off, but they still
                 // use a place in the 16-line window. A sheet can therefore show fewer than 16
                 // rows even when more lines follow.
                 if( listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
                     double  exenta=0,iva5s=0,iva10s=0;
                     int iva=0;
                     if(!chkTurista.isSelected()){ iva=listaproducto.get(ind+pro).getIva();}
                  
                    if(iva==0) {
                       exenta += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==5) {
                      iva5s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==10) {
                      iva10s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
                              totiva5=totiva5+iva5s;
                              totiva10=totiva10+iva10s;
                              totexenta=totexenta+exenta;
                              // Row columns: code, quantity, detail, unit price, then the line
                              // total in exactly one of the exempt, 5 and 10 columns, with zero in
                              // the other two.
                              String [] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                    ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                                    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                    ut.redondeo(exenta),                                    
                                    ut.redondeo(iva5s),
                                    ut.redondeo(iva10s)
                                   };
                        lis.add(dat);                       
                 }
                }               
                  // Month names indexed by month number minus one; the month is parsed from the
                  // current date text.
                  String [] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};  
                  String dat []= new String[17];
                              // Takes characters 0 to 2 of fechaActual as the day, 3 to 5 as the
                              // month number and 8 to 10 as the year digits. This relies on that
                              // fixed text layout.
                              dat[0]=ut.fechaActual().substring(0,2);
                              dat[1]=meses[(Integer.parseInt(ut.fechaActual().substring(3,5)))-1];
                              dat[2]=ut.fechaActual().substring(8,10);
                             // tipoventa 1 puts the mark in slot 3, and any other value puts it in
                             // slot 4.
                             if(ventacab.getTipoventa()==1) {
                                   dat[3]="x";
                                   dat[4]="";
                                   
                            }else{
                                    dat[3]="";
                                    dat[4]="x";
                                   
                            }
                                   // Client data is read again from clientes by the header's
                                   // cedula. The slots come back as name, surname, RUC, check
                                   // digit, address and phone.
                                   String [] cli = buscaDatosCliente(ventacab.getCliente().getCedula());
                                   dat[5]=ut .trim(cli[0]) + " " + ut.trim(cli[1]);
                                   dat[6]=ut.trim(cli[2]) + " - " + ut.trim(cli[3]);    
                                   dat[7] = ut.trim(cli[4]);
                                   dat[8] = ut.trim(cli[5]);
                                   dat[9] =ut.redondeoCompleto(totexenta);
                                   dat[10] =ut.redondeo(totiva5);
                                   dat[11] =ut.redondeo(totiva10);
                                   dat[12] =ut.redondeo(totfact);
                                   // Tax contained in amounts that already include it: total/21
                                   // for the 5% rate and total/11 for the 10% rate. For example,
                                   // 11000 at 10% holds 1000 of tax, and 2100 at 5% holds 100.
                                   dat[13] =ut.redondeo(totiva5/21);
                                   dat[14] =ut.redondeo(totiva10/11);
                                   dat[15] =ut.redondeo((totiva5/21)+(totiva10/11));
                                   NtoLetras n = new NtoLetras();
                                // The total in words is built from the text of redondeoCompleto
                                // parsed as a long, so that text must be a plain whole number or
                                // parseLong throws.
                                dat[16] =n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
                                ImpNotadis in = new ImpNotadis();
                                in.runRep30Super(lis, dat);
                                // Records each sheet with the sale code, the sheet number and that
                                // sheet's total.
                                ut.nuevafactura(ventacab.getCodigo(), i,totfact);
                                ind += art;
                          }
      }
            // busca nombre, apellido, ruc, dv, direccion y telefono del cliente
            private String[] buscaDatosCliente(String cedula){
                // Six slots in the order name, surname, RUC, check digit, address, phone. All stay
                // null when no client matches or the query fails.
                String [] datos = new String[6];
                try {
                    Connection conn = Conexion.conectar();
                    PreparedStatement ps = conn.prepareStatement("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel" +
                                                                 " from clientes where cli_cedula = ?");
                    ps.setString(1, cedula);
                    ResultSet rs = ps.executeQuery();
                    if(rs.next()){
                        // Values are read by column name, so the order in the select list does not
                        // matter; name goes in slot 0 and surname in slot 1.
                        datos[0] = rs.getString("cli_nombre");
                        datos[1] = rs.getString("cli_apelli");
                        datos[2] = rs.getString("cli_ruc");
                        datos[3] = rs.getString("cli_dv");
                        datos[4] = rs.getString("cli_direc");
                        datos[5] = rs.getString("cli_tel");
                    }
                    rs.close();
                    ps.close();
                    conn.close();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog( null, e.getMessage());
                }
                return datos;
            }
            // pulsa el boton F7
            private void preCant(){
                // Fires the F7 button's action listeners as if the user had pressed it.
                btnF7.doClick();
            }
            // impresion legal para distripar
             private void impLegalDistripar(){
                 int  numfact=1;
                // Same sheet slicing as impLegalMat but with 26 lines per sheet. The rows and
                // per-rate totals go to ImprimirLegal.RunLegalDistripar together with the client
                // cedula, the sale type, the sale code and the discount.
                int ni =26;
                if(listaproducto.size() > ni ){
               numfact = 2;
                }
                if(listaproducto.size() > ni * 2 ){
               numfact = 3;
                }
                if(listaproducto.size() > ni *3 ){
               numfact = 4;
                }
                if(listaproducto.size() > ni *4 ){
               numfact = 5;
                }
                if(listaproducto.size() > ni *5 ){
               numfact = 6;
                }
                if(listaproducto.size() > ni *6 ){
               numfact = 7;
                }
                if(listaproducto.size() > ni *7 ){
               numfact = 8;
                }
                if(listaproducto.size() > ni *8 ){
               numfact = 9;
                }
                if(listaproducto.size() > ni *9 ){
               numfact = 10;
                }
               int ind=0;
               for (int i=1; i<=numfact; i++){
                   double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
                    List<String[]> lis = new ArrayList<String[]>();
             for (int pro=0; ((pro+ind)<listaproducto.size())&& (pro<ni); pro++){
                 // As in impLegalMat, products with pro_imppro other than 0 are left off but still
                 // count toward the 26-line window.
                 if( listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
                     double  exenta=0,iva5s=0,iva10s=0;
                     int iva=0;
                     if(!chkTurista.isSelected()){ iva=listaproducto.get(ind+pro).getIva();}
                  
                    if(iva==0) {
                       exenta += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==5) {
                      iva5s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva==10) {
                      iva10s += listaproducto.get(ind+pro).getTotalitem();
                    }
                    totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
                              totiva5=totiva5+iva5s;
                              totiva10=totiva10+iva10s;
                              totexenta=totexenta+exenta;
                              // Quantity is formatted with cambDecimal here, where impLegalMat
                              // uses redondeoCompleto; the detail is passed through ut.trim.
                              String [] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                                    ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
                                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                    ut.redondeo(exenta),                                    
                                    ut.redondeo(iva5s),
                                    ut.redondeo(iva10s)
                                   };
                        lis.add(dat);                       
                 }
                }               
                  ImprimirLegal l = new ImprimirLegal();
                  // The header discount is taken off every sheet's total, not spread across
                  // sheets. For example, sheets of 50000 and 30000 with a discount of 5000 print
                  // 45000 and 25000.
                  l.RunLegalDistripar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(),totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(),ventacab.getCodigo(),ventacab.getDescuento());
                    // The recorded invoice amount matches the discounted total passed to the
                    // printer.
                    ut.nuevafactura(ventacab.getCodigo(), i,totfact-ventacab.getDescuento());
                                ind += ni;
       }
    }
       
             // calcula el credito disponible del cliente, sumando al saldo los adelantos pendientes
        private double recSaldoAdelanto(String cedula){
            
            try {
            // Available credit equals cli_credit minus the client's balance plus the open advances
            // of the employee whose cedula matches. For example, a credit of 1000000, a balance of
            // 300000 and advances of 200000 give 500000. It returns 0 when no client matches or
            // the query fails.
            double limite=0;
            Connection conn =  Conexion.conectar();
            // Only advances with ad_borrado 0 and ad_liquidado 0 count, and coalesce makes the sum
            // 0 when there are none. Both parameters get the same trimmed cedula, compared with
            // trimmed columns.
            String sql = "select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) " +
                         "and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs=ps.executeQuery();            
           // Without a matching client row, limite stays 0.
           if(rs.next()){                
                limite =rs.getDouble("cli_credit") - rs.getDouble("saldo");
           }if( conn != null )  conn.close();
            if( rs != null ) rs.close();
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog( null, "Error al calcular saldo .! "+e );
            e.printStackTrace();
            return 0;
        }
            
        }
        
    
    // carga la lista de los productos en espera 
      private void carListespera(){
          // Takes a fresh snapshot of the sale lines. Each line gets a new ProductosVO and
          // UnidadVO, so later changes to those parts of listaproducto do not reach the parked
          // copy. The unidadprod value is passed over as is, and only the fields set below are
          // kept.
          listespera = new ArrayList();
      for(VentadetVO det:listaproducto){
                   VentadetVO productodet = new VentadetVO();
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
                   ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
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
      // recupera los productos que estan en espera
      private void recEspera(){
          // Appends a copy of each parked line to listaproducto rather than replacing it, and adds
          // a matching table row in the same step so list and table stay aligned. listespera is
          // not cleared here, so restoring twice adds the lines twice.
          for(VentadetVO det:listespera){
                   VentadetVO productodet = new VentadetVO();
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
                   ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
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

                 // Table row: code, detail, quantity, an empty slot, price, item discount, then
                 // the line total converted by aCambio for the selected currency. The total goes
                 // in the column for the line's rate, with "0,00" in the other two.
                 String [] temp = new String[9];
                    temp[0]=productodet.getProducto().getCodorigen();
                    temp[1]=det.getProducto().getDetalle();
                    temp[2]=ut.cambDecimal(det.getCantidad());
                    temp[3]="";
                   temp[4]=ut.cambDecimal(det.getPrecioventa());
                   temp[5]=ut.cambDecimal(det.getDescuentoitem());
             // A rate other than 0, 5 or 10 leaves slots 6 to 8 null.
             if (det.getIva()==0){
                  temp[6]=ut.cambDecimal(ut.aCambio( det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                 temp[7]="0,00";
                temp[8]="0,00";
            }
              if(det.getIva()==5){
                 temp[6]="0,00";
                temp[7]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                temp[8]="0,00";
                 }
             if(det.getIva()==10){
                temp[6]="0,00";
                temp[7]="0,00";
                temp[8]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                 }                
                   modelotabla.addRow(temp);
                   // Totals are recomputed and product entry is reset after each restored line, so
                   // the running total includes every line added so far.
                   calculaTotal();
                   iniprod();
          }
      }
    
    

    private void grabDet() {

        List<String> sqlupdate = new ArrayList<>();
        List<Object[]> paramsUpdate = new ArrayList<>();
        List<String> sqlHistorial = new ArrayList<>();
        List<Object[]> paramsHistorial = new ArrayList<>();
        List<Object> paramsDet = new ArrayList<>();
        // Sale types above 1 are logged as credit: tipoventa 1 gives "Venta Contado" and 2 gives
        // "Venta Credito".
        String movimiento = "Venta Contado";
        if (ventacab.getTipoventa() > 1) {
            movimiento = "Venta Credito";
        }

        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, "
                + "det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
        for (int i = 0; i < listaproducto.size(); i++) {

            VentadetVO venta = listaproducto.get(i);
            // One product-level decrease per sale line, using the full quantity before the lot
            // loop changes it. CASE keeps the stock at zero or above: pro_stock 3 with quantity 5
            // stores 0. paramsUpdate must stay index-aligned with sqlupdate.
            sqlupdate.add("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad() + ") >0) then (pro_stock-" + venta.getCantidad() + ")  else 0 END where pro_codori = ?");
            paramsUpdate.add(new Object[]{venta.getProducto().getCodorigen()});

            // se reparte la cantidad vendida entre los lotes con stock
            double cantidad = venta.getCantidad();
            double dscItem = venta.getDescuentoitem();
            double cantlinea = venta.getCantidad();
            double dsclinea = venta.getDescuentoitem();
            double totallinea = venta.getTotalitem();
            // Only the lot-splitting branches can leave cantidad above 0, which sends the loop
            // back for another lot of the same product.
            while (cantidad > 0) {

                if (OPERACION == 1) {
                    // With pc_cstock 0 or 1 this reduces to pro_contstock == 0, so in operation 1
                    // lot splitting depends only on the product flag.
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0
                            || conf.getPc_cstock() == 1 && venta.getProducto().getPro_contstock() == 0) {
                        // Also sets indexStock, which the lisstock write-back and the sto_nro in
                        // the update below rely on.
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());//nro deposito de configuracion...
                        // Example: lot stock 10, remaining 4 leaves the lot at 6, the row quantity
                        // at 4, and ends the loop. Lot stock 3, remaining 5 empties the lot,
                        // writes a row for 3, and loops with 2 left.
                        if (indexStock < 0) {
                            lote.setLote("0");
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            // The write-back to lisstock is what lets the next busProvenlotes call
                            // see the reduced stock; it skips lots whose stock is 0.
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0);
                        }

                        // The total is quantity times base price less the line's discount, which
                        // only the first pass carries: 3 units at 1500 with 500 off gives 4000.
                        venta.setDescuentoitem(dscItem);
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - dscItem);
                        dscItem = 0;
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }

                        // Numbers are written straight into the text when the row is built, so
                        // each pass keeps that pass's quantity and total even though venta is
                        // changed again on the next pass.
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        // Targets the chosen lot's sto_nro; CASE stores 0 if the new value is
                        // negative. An empty parameter array keeps paramsUpdate aligned with
                        // sqlupdate.
                        if (indexStock >= 0) {
                            sqlupdate.add("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + "< 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo());
                            paramsUpdate.add(new Object[0]);
                        }
                        // hp_stockant is the product's summed depstock at run time and hp_stockact
                        // is that sum minus this row's quantity. The cost comes from productos,
                        // and the user code is written in as a literal.
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        // Seven values for the seven placeholders, in order: movement text,
                        // product code three times for the subselects, client cedula for
                        // hp_codigocp, machine name, product code.
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});
                    } else {

                        // Product without lot tracking: the whole remaining quantity goes in one
                        // pass under lot "0". The computed stock may be negative (clamped by the
                        // SQL CASE), and lisstock is not written back.
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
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

                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        if (indexStock >= 0) {
                            sqlupdate.add("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + " < 0 then  0 else " + sto.getProducto().getStock() + " end where sto_nro = " + lisstock.get(indexStock).getCodigo());
                            paramsUpdate.add(new Object[0]);
                        }
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});
                    }
                }
                // Operation 2 splits across lots only when both pc_cstock and pro_contstock are 0.
                // With pc_cstock 1 it takes the single-pass branch, unlike operation 1.
                if (OPERACION == 2) {

                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());//nro deposito de configuracion...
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

                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        if (indexStock >= 0) {
                            sqlupdate.add("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo());
                            paramsUpdate.add(new Object[0]);
                        }
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});
                    } else {

                        // Same single-pass handling as in operation 1: lot "0", full quantity, no
                        // write-back to lisstock.
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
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

                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        if (indexStock >= 0) {
                            sqlupdate.add("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo());
                            paramsUpdate.add(new Object[0]);
                        }
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});

                    }

                }
            }
            // Each row above took one lot's share; the list line keeps the whole quantity, item
            // discount and total, which the legal invoice and the note print.
            venta.setCantidad(cantlinea);
            venta.setDescuentoitem(dsclinea);
            venta.setTotalitem(totallinea);

        }
        // History runs first so its depstock subselects read stock from before this sale's
        // updates. Each call opens its own connection, so a failure in one batch does not stop the
        // batches after it.
        ejecutarSQL(sqlHistorial, paramsHistorial);
        ejecutarSQL(sqlupdate, paramsUpdate);
        // Removes the trailing comma of the last group; all detail rows go in one statement, with
        // paramsDet as its single flat parameter array.
        ejecutarSQL(Collections.singletonList(sqlInsertDet.substring(0, sqlInsertDet.length() - 1)),
                Collections.singletonList(paramsDet.toArray()));
    }

    /**
     * Runs each statement on one shared connection, binding parametros.get(i) in order to
     * placeholders 1..n of sentencias.get(i); the two lists must have the same length and order.
     * Any exception shows a dialog and skips the rest of the list.
     */
    private void ejecutarSQL(List<String> sentencias, List<Object[]> parametros) {
        try (Connection conn = Conexion.conectar()) {
            for (int i = 0; i < sentencias.size(); i++) {
                try (PreparedStatement ps = conn.prepareStatement(sentencias.get(i))) {
                    Object[] valores = parametros.get(i);
                    for (int j = 0; j < valores.length; j++) {
                        ps.setObject(j + 1, valores[j]);
                    }
                    ps.executeUpdate();
                }
                // Prints only statements that ran without an exception.
                System.out.println(sentencias.get(i));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar " + e);
            e.printStackTrace();
        }
    }

    /**
     * Scans all of lisstock for rows whose trimmed code equals codorigen; callers pass it
     * upper-cased and trimmed, as lisdpstockSQL stores it. Returns a new DepstockVO holding only
     * the chosen lot and its stock, and sets indexStock. With no match the object keeps a new
     * DepstockVO's defaults and indexStock is -1.
     */
    private DepstockVO busProvenlotes(String codorigen) {
        indexStock = -1;
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            // 0 means no dated lot has been chosen yet, so the first dated lot is taken without
            // comparing.
            int dias = 0;
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);//busco en el for...
                // Rows are read in list order, and a later qualifying row can replace an earlier
                // choice.
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
                    // Same test as grabDet's operation-1 branch; in this branch only lots with
                    // stock above 0 are considered.
                    if ((conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0)
                            || (conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0)) {
                        if (sto.getProducto().getStock() > 0) {
                            // An undated row with lot "0" always replaces the current choice,
                            // whether or not a dated lot was chosen before it.
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {// si no tiene vencimiento
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            } else {
                                if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                    // A dated lot wins when no dated lot has been taken yet or
                                    // when ut.comparaFecha from today to its expiry is smaller
                                    // than the best so far, so the lowest value is kept.
                                    if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));//si es el primer lote entro directamente
                                        indexStock = i;
                                    }
                                } else {
                                    lote = "0";
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    indexStock = i;
                                }
                            }
                        }
                    } else {
                        // Without lot tracking there is no stock > 0 filter, so the same date
                        // rules can pick a lot with zero or negative stock.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {// si no tiene vencimiento
                            lote = "0";
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        } else {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));//si es el primer lote entro directamente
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
            }

            // indexStock already points at the same entry as the returned lot and stock.
            return storet;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            // Returns null after showing the dialog.
            return null;
        }
    }

    /**
     * Runs the caller's query text as is and maps pro_codigo and pro_codori (upper-cased, trimmed)
     * into ProductosVO. Each column is read in its own try, so a missing or null column leaves
     * that field unset but the row is kept. No rows gives an empty list; a failure gives null.
     */
    public static List<ProductosVO> lisProbuscarSQL(String SQL) {
        try {
            Connection conn = Conexion.conectar();
            List<ProductosVO> lista = new ArrayList<>();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                ProductosVO v = new ProductosVO();
                try {
                    v.setCodigo(rs.getInt("pro_codigo"));
                } catch (Exception e) {
                }
                try {
                    v.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                } catch (Exception e) {
                }
                lista.add(v);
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

    /**
     * Maps depstock rows from the caller's query into DepstockVO, with a column left unset
     * whenever reading it throws. Code and lot are trimmed and upper-cased so busProvenlotes'
     * equality test and its lot "0" test match; vencimiento is kept untrimmed.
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
                    // The ProductosVO must exist first, because the stock, code, cost and expiry
                    // setters below all go through getProducto().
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
     * Returns det_preciov from the client's highest-numbered sale that includes the product. The
     * subquery finds that det_nro for the same code and client pair. If that sale has several
     * lines of the product, the first row returned is used. Returns 0 when there is no earlier
     * sale or the query fails.
     */
    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ? "
                    + "and det_nro = (select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ?)";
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

    /**
     * Parses one character at a time, so any character Integer.parseInt rejects ends in false:
     * "123" gives true, "12a" gives false. A null argument throws inside the try and also gives
     * false.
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

}
