/*
 * A modal or modeless Swing dialog for entering pre-sales, which registers as a listener for
 * clients, products, sales, security, authorization, operations and credit sales. The constructor
 * builds the components and fills the table. It then keeps the control configuration, parameters
 * and utility object, and fills the currency combo. Finally it shows or hides the auxiliary panel,
 * reprint button, supplier button and wholesale checkbox based on the company code in the
 * configuration and the logged-in user's level.
 */
package View;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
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
import javax.swing.SwingConstants;

import jdbc.Conexion;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import Model.DepstockVO;
import Model.InteresVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.DialogoAviso;
import Util.TableModel;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.VentacabVO;
import Util.NtoLetras;
import formularios.AbmProveedores;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOUnidad;
import Model.CotizacionVO;
import Model.DetticketsVO;
import Model.UnidadVO;
import Util.DialogoTemporizado;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.DB;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.TargetaVO;
import Controler.DAOPagare;
import Controler.DAOUsuario;
import Controler.DAOVentacred;
import Model.EmpleadoVO;
import Model.PagareVO;
import Model.VentacredVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.ReportPagareMat;
import jdbc.DB1;
import jdbc.DB2;

/**
 * Pre-sales form. The constructor sets up the window, stores the configuration,
 * parameters and utilities, and shows or hides controls depending on the company.
 */
public class FormPreVentas extends JDialog implements
	InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad,
        InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred{
    
    private utGen ut;
    /**
     * Control configuration whose getPc_empresa value drives every visibility decision in the
     * constructor.
     */
    private PanControlVO conf;
    /**
     * Package-private, unlike ut and conf, so other classes in the View package can read it
     * directly.
     */
    ParametroVO par;

    public FormPreVentas(Frame parent, boolean modal, PanControlVO conf , ParametroVO par, utGen ut) {
        super(parent, modal);
        // Must come first: the visibility calls further down dereference component fields that
        // have no initializer here.
        initComponents();
        // Runs before conf, par and ut are assigned, so at this point those three fields are still
        // null.
        tablaPopular();
        this.conf=conf;
        this.par=par;
        this.ut=ut;
        // Called only after the three injected objects are stored.
        cmbMoneda();
        
        // The auxiliary panel is only shown for certain companies
        if (conf.getPc_empresa() != 16 && conf.getPc_empresa() != 2 && conf.getPc_empresa() != 14 && conf.getPc_empresa() != 21){
            // Only companies 16, 2, 14 and 21 skip this hide. With company 66 the panel is hidden
            // here, then shown again by the next block.
            lbBauxiliar.setVisible(false);
        }
        
        // Company 66 is the only case that shows the supplier button and hides the reprint button.
        // For every other company the reprint button's visibility is left as the components were
        // built.
        if (conf.getPc_empresa() == 66){
            lbBauxiliar.setVisible(true);
            btnRimpresion.setVisible(false);
            jButtonProveedor.setVisible(true);
            // Wholesale option only for users with level 1 or lower
            if(Conexion.getUsua().getNivel()>1){
                // A user at level 2 or above loses the checkbox. At level 0 or 1 its visibility is
                // left unchanged.
                jCheckBoxMayorista.setVisible(false);
            }
        } else {
            // Any company other than 66 hides both controls, whatever the user's level.
            jButtonProveedor.setVisible(false);
            jCheckBoxMayorista.setVisible(false);
        }

        
    }

    /**
     * Components declared without initializers. The constructor's visibility calls rely on
     * lbBauxiliar, btnRimpresion, jButtonProveedor and jCheckBoxMayorista being set before they
     * run.
     */
    private JButton banMoneda2;
    /**
     * banMoneda2 to banMoneda5 are flag buttons in the rate panel, one per currency row from 2 to
     * 5. Each sits at the same y as its TOTAL caption (banMoneda2 and TOTAL DOLAR both at y 40),
     * and none of them gets a listener in initComponents.
     */
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;

    // Variables declaration - NO modificar                     
    private javax.swing.JButton btnAgregar;
    private JButton btnBorrar;
    /**
     * btnCacaja, btnCcaja and btnGasto are built before the try block and share the purple
     * background with bold white text that btnRimpresion also uses.
     */
    private JButton btnCacaja;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCcaja;
    private JButton btnClientefoc;
    private JButton btnDescuento;
    private JButton btnGasto;
    private JButton btnGrabar;
    private JButton btnPresupuesto;
    private JButton btnRimpresion;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    /**
     * These combo boxes are raw JComboBox fields filled with String models in initComponents.
     * getSelectedItem therefore yields a String, and getSelectedIndex is the position in the list
     * given there, so reordering those lists shifts every index-based check.
     */
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JComboBox cmbTipoventa;
    private JButton jButtonProveedor;
    /**
     * No listener is attached to this check box, so its state is only visible to code that calls
     * isSelected.
     */
    private JCheckBox jCheckBoxMayorista;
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
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    /**
     * Despite the lb prefix this is a JPanel. It holds the Proveedor and R. Impresion buttons and
     * is placed left of jPanel2, under the main panel.
     */
    private JPanel lbBauxiliar;
    /**
     * lbExenta, lbItems, lbIva10 and lbIva5 are parsed back with cambNumero in cargaVentacab, so
     * their text must stay in the form's number format.
     */
    private javax.swing.JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    /**
     * Caption labels for the totals; the amounts themselves go in lbTotalguarani, lbTotaldolar,
     * lbTotalreal, lbTotalpeso and lbTotaleuro, which sit on the same rows.
     */
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    /**
     * Starts empty; shown bold at 18 points in the grey box under the NUMERO caption at the top
     * right of the form.
     */
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * Bordered box holding the ENTREGA and MESES inputs and the CALCULA INT. MENSUAL caption.
     * Along with jPanel4, it is laid out with GroupLayout inside the otherwise absolutely
     * positioned jPanel1.
     */
    private JPanel panIntCuota;
    /**
     * Item grid shown inside jScrollPane1. initComponents gives it only a four-by-four model of
     * null cells, and key presses on it go to tableGridKeyPressed.
     */
    private JTable tableGrid;
    private JTextField txtCantidad;
    /**
     * Like txtCreal, txtCpeso, txtCeuro and txtSubtotal, this is a JLabel despite the txt prefix,
     * so it displays text set through setText and never takes user input.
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
     * Parsed with cambNumero at the start of confirmaVenta.
     */
    private javax.swing.JTextField txtEntrega;
    /**
     * Formatted field built with a ##/##/#### MaskFormatter, so its content always has two, two
     * and four digit slots separated by fixed slashes. It is made read-only right after the try
     * block.
     */
    private JFormattedTextField txtFecha;
    private JTextField txtMeses;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * The client search, client creation and product search dialogs are not assigned in the
     * constructor, so they start as null.
     */
    private DlgBuscadorCiente buscacli;
    private FormClientesSimplificados creaCliente;
    /**
     * Search dialogs that buscaCliente and buscaProductos read; buscacli is set to null after a
     * customer is found, while buscaprod only has its code cleared.
     */
    private DlgBuscadorProducto buscaprod;
    // End of variables declaration

    private void initComponents() {
        // Creates every widget first, then configures each one and adds it with absolute
        // coordinates to jPanel1, jPanel2, jPanel3 or lbBauxiliar. Finally it stacks jPanel1 above
        // lbBauxiliar and jPanel2 in the content pane. The widgets from here up to the try are
        // constructed outside it, so these fields are set even if something inside the block
        // throws.
        btnCacaja = new JButton();
        btnCcaja = new JButton();
        btnGasto = new JButton();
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
        lbMoneda4Total = new JLabel();
        lbMoneda5Total = new JLabel();
        lbTotaleuro = new JLabel();
        lbTotalpeso = new JLabel();
        lbTotaldolar = new JLabel();
        lbMoneda2Total = new JLabel();
        lbTotalreal = new JLabel();
        lbMoneda3Total = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        banMoneda4 = new JButton();
        banMoneda3 = new JButton();
        banMoneda5 = new JButton();
        banMoneda2 = new JButton();
        txtCdolar = new JLabel();
        txtCreal = new JLabel();
        txtCpeso = new JLabel();
        txtCeuro = new JLabel();
        // Any failure while building this first block of the form is ignored
        try {
            // MaskFormatter's constructor declares the checked ParseException, which the enclosing
            // try satisfies. With this fixed pattern each # accepts one digit and the slashes
            // cannot be overwritten.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
            // The remaining widgets are constructed here, at the top of the try and ahead of every
            // setter and image load. A throw further down therefore still leaves them non-null for
            // the code after the catch, which configures and adds them.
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
            lbTotalguarani = new JLabel();
            jLabel10 = new JLabel();
            txtSubtotal = new JLabel();
            chkTurista = new JCheckBox();
            chkPresupuesto = new JCheckBox();
            txtNumpresupuesto = new JTextField();
            lbMoneda1Total = new JLabel();
            panIntCuota = new JPanel();
            txtMeses = new JTextField();
            txtEntrega = new JTextField();
            jLabel4 = new JLabel();
            jLabel11 = new JLabel();
            jLabel12 = new JLabel();
            jPanel4 = new JPanel();
            jScrollPane1 = new JScrollPane();
            tableGrid = new JTable();
            cmbTipoventa = new JComboBox<>();
            jLabel22 = new JLabel();
            jCheckBoxMayorista = new JCheckBox();
            jPanel2 = new JPanel();
            btnSalir = new JButton();
            btnCancelar = new JButton();
            btnGrabar = new JButton();
            btnClientefoc = new JButton();
            btnPresupuesto = new JButton();
            lbBauxiliar = new JPanel();
            btnRimpresion = new JButton();
            jButtonProveedor = new JButton();
            // Color(204, 51, 255) background with white bold Tahoma 11 text; Font style 1 is
            // Font.BOLD, and the 0 used further down is Font.PLAIN.
            btnCacaja.setBackground(new Color(204, 51, 255));
            btnCacaja.setFont(new Font("Tahoma", 1, 11));
            btnCacaja.setForeground(new Color(255, 255, 255));
            btnCacaja.setText("Ca. Chica");
            // Every anonymous listener in this method only forwards its event to the matching
            // method of the dialog; for example, a click here reaches btnCacajaActionPerformed.
            // Behaviour is changed in those methods, not in this wiring.
            btnCacaja.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnCacajaActionPerformed(evt);
                }
            });
            btnCacaja.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnCacajaKeyPressed(evt);
                }
            });
            btnCcaja.setBackground(new Color(204, 51, 255));
            btnCcaja.setFont(new Font("Tahoma", 1, 11));
            btnCcaja.setForeground(new Color(255, 255, 255));
            btnCcaja.setText("C. Caja");
            btnCcaja.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnCcajaActionPerformed(evt);
                }
            });
            btnCcaja.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnCcajaKeyPressed(evt);
                }
            });
            btnGasto.setBackground(new Color(204, 51, 255));
            btnGasto.setFont(new Font("Tahoma", 1, 11));
            btnGasto.setForeground(new Color(255, 255, 255));
            btnGasto.setText("Gastos");
            btnGasto.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnGastoActionPerformed(evt);
                }
            });
            // btnGasto listens to both keyPressed and keyTyped. For a key that produces a
            // character, Swing delivers pressed before typed, so btnGastoKeyPressed always runs
            // first for the same keystroke. Keys such as function keys reach only the pressed
            // handler.
            btnGasto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnGastoKeyPressed(evt);
                }

                @Override
                public void keyTyped(KeyEvent evt) {
                    btnGastoKeyTyped(evt);
                }
            });
            // With DO_NOTHING_ON_CLOSE the title-bar close button neither
            // hides nor disposes the dialog by itself. Closing happens only if formWindowClosing,
            // registered just below, does it.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setTitle("TIENDA EJEMPLO");
            setResizable(false);
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });
            // AbsoluteLayout puts each child at the x, y, width and height of its
            // AbsoluteConstraints. A width or height of -1 uses the child's preferred size, as
            // with cmbMoneda at (10, 40) with width 105 and height -1.
            jPanel1.setLayout(new AbsoluteLayout());
            cmbMoneda.setFont(new Font("Tahoma", 0, 10));
            // Index i holds the prefix i + 1, so index 1 is the DOLAR item numbered 2. Items 2 to
            // 4 have two spaces after the dash, so any exact text comparison has to include them.
            cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL",
                    "4 -  PESO ARG.", "5 - EURO"}));
            cmbMoneda.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            cmbMoneda.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    cmbMonedaFocusGained(evt);
                }
            });
            cmbMoneda.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            // The top row at y 40 runs, left to right: currency at x 10, customer code at 120, the
            // F2 VER button at 230, customer name at 310, date at 570 and sale type at 710. The
            // sale number box is at 850 (y 30), and captions sit at y 20.
            jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 40, 105, -1));
            jLabel17.setFont(new Font("Tahoma", 1, 11));
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new AbsoluteConstraints(10, 20, 50, 20));
            jLabel29.setFont(new Font("Tahoma", 1, 11));
            jLabel29.setText("C.I.N\u00b0 CLIENTE");
            jPanel1.add(jLabel29, new AbsoluteConstraints(120, 20, -1, -1));
            txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
            // The customer code starts as 0 rather than empty, so code reading it before any
            // typing gets a number. Focus gain and loss, and both key events, are forwarded to
            // handlers.
            txtCodCliente.setText("0");
            txtCodCliente.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    txtCodClienteFocusLost(evt);
                }
            });
            txtCodCliente.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    txtCodClienteKeyPressed(evt);
                }

                @Override
                public void keyTyped(KeyEvent evt) {
                    txtCodClienteKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodCliente, new AbsoluteConstraints(120, 40, 100, -1));
            btnVercli.setFont(new Font("Tahoma", 0, 10));
            // setText only sets the caption. F2 here, and F3, F4, F6, F9 and F10 on the other
            // buttons, are not bound to keys by this method, so any function-key handling comes
            // from the key handlers.
            btnVercli.setText("F2 VER");
            btnVercli.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnVercliActionPerformed(evt);
                }
            });
            btnVercli.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnVercliKeyPressed(evt);
                }
            });
            jPanel1.add(btnVercli, new AbsoluteConstraints(230, 40, 70, 20));
            // Read-only: the customer name is shown, not typed, and changes only through setText.
            txtCliNombre.setEditable(false);
            jPanel1.add(txtCliNombre, new AbsoluteConstraints(310, 40, 250, -1));
            jLabel28.setFont(new Font("Tahoma", 1, 11));
            jLabel28.setText("NOMBRE DEL CLIENTE");
            jPanel1.add(jLabel28, new AbsoluteConstraints(370, 20, 120, -1));
            jLabel2.setBackground(new Color(51, 204, 0));
            jLabel2.setFont(new Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText("NUMERO");
            jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new AbsoluteConstraints(850, 10, 130, 20));
            lbNumventa.setBackground(new Color(204, 204, 204));
            lbNumventa.setFont(new Font("Tahoma", 1, 18));
            lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
            // A JLabel is transparent by default, so setOpaque(true) is what makes the grey
            // background paint. Every coloured label below pairs setBackground with
            // setOpaque(true) for the same reason.
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new AbsoluteConstraints(850, 30, 130, 30));
            jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 980, 10));
            // Read-only yet still focusable, so tabbing into it can trigger its focus and key
            // handlers. Like the other amount fields, it starts at 0,00 with a comma as decimal
            // separator.
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(SwingConstants.CENTER);
            txtPreciounit.setText("0,00");
            txtPreciounit.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    txtPreciounitFocusGained(evt);
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    txtPreciounitFocusLost(evt);
                }
            });
            txtPreciounit.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    txtPreciounitKeyPressed(evt);
                }

                @Override
                public void keyTyped(KeyEvent evt) {
                    txtPreciounitKeyTyped(evt);
                }
            });
            jPanel1.add(txtPreciounit, new AbsoluteConstraints(870, 92, 110, -1));
            jLabel13.setFont(new Font("Tahoma", 1, 11));
            jLabel13.setText("CODIGO DEL PRODUCTO");
            jPanel1.add(jLabel13, new AbsoluteConstraints(10, 70, -1, 20));
            txtDescripcion.setEditable(false);
            jPanel1.add(txtDescripcion, new AbsoluteConstraints(280, 92, 280, -1));
            // The product code field is the largest input, 170 by 30 at bold 15 point, and the
            // only one wired to pressed, released and typed key events. For each keystroke Swing
            // delivers pressed, then typed for character keys, then released, so the three
            // handlers run in that order.
            txtCodigo.setFont(new Font("Ubuntu", 1, 15));
            txtCodigo.setForeground(new Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
            txtCodigo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            txtCodigo.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }

                @Override
                public void keyReleased(KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }

                @Override
                public void keyTyped(KeyEvent evt) {
                    txtCodigoKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodigo, new AbsoluteConstraints(10, 90, 170, 30));
            jLabel16.setFont(new Font("Tahoma", 1, 11));
            jLabel16.setText("PRECIOS");
            jPanel1.add(jLabel16, new AbsoluteConstraints(750, 80, -1, -1));
            jLabel19.setFont(new Font("Tahoma", 1, 11));
            jLabel19.setText("DESCRIPCION DEL PRODUCTO");
            jPanel1.add(jLabel19, new AbsoluteConstraints(280, 80, -1, -1));
            btnVerprod.setFont(new Font("Tahoma", 0, 10));
            btnVerprod.setText("F3 VER");
            btnVerprod.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnVerprodActionPerformed(evt);
                }
            });
            btnVerprod.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnVerprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnVerprod, new AbsoluteConstraints(190, 100, 80, 20));
            // cmbPrecio indices 0 to 3 are PRECIO MIN., PRECIO BASE, PRECIO MAY. and PRECIO
            // CREDITO.; code that uses getSelectedIndex depends on this order.
            cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[]{"PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.",
                    "PRECIO CREDITO."}));
            cmbPrecio.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    cmbPrecioActionPerformed(evt);
                }
            });
            cmbPrecio.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    cmbPrecioKeyPressed(evt);
                }
            });
            // The product row runs: code at x 10 (y 90), F3 VER at 190, description at 280,
            // quantity at 560, total quantity at 660, price list at 750 and unit price at 870.
            jPanel1.add(cmbPrecio, new AbsoluteConstraints(750, 92, 110, -1));
            jLabel18.setFont(new Font("Tahoma", 1, 11));
            jLabel18.setText("T.  CANT.");
            jPanel1.add(jLabel18, new AbsoluteConstraints(660, 80, -1, -1));
            // Read-only but still focusable, and it has an action listener, which a JTextField
            // fires when Enter is pressed in it. Its focusGained handler runs whenever it receives
            // focus.
            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    txtTotalparActionPerformed(evt);
                }
            });
            txtTotalpar.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    txtTotalparFocusGained(evt);
                }
            });
            jPanel1.add(txtTotalpar, new AbsoluteConstraints(510, 140, 110, -1));
            jLabel20.setFont(new Font("Tahoma", 1, 11));
            jLabel20.setText("PRECIO UNIT.");
            jPanel1.add(jLabel20, new AbsoluteConstraints(880, 80, -1, -1));
            txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
            // Quantity starts at 1,00, written with the same comma decimal separator as the 0,00
            // defaults elsewhere. Double.parseDouble, for one, throws on text in this form.
            txtCantidad.setText("1,00");
            txtCantidad.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            txtCantidad.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }

                @Override
                public void keyTyped(KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }
            });
            jPanel1.add(txtCantidad, new AbsoluteConstraints(560, 92, 90, -1));
            jLabel21.setFont(new Font("Tahoma", 1, 11));
            jLabel21.setText("TIPO VENTA");
            jPanel1.add(jLabel21, new AbsoluteConstraints(710, 20, -1, -1));
            btnAgregar.setFont(new Font("Tahoma", 0, 10));
            btnAgregar.setText("F9 Agregar");
            // Disabled at start, so it can be neither clicked nor focused until some code calls
            // setEnabled(true); only then can btnAgregarFocusGained run.
            btnAgregar.setEnabled(false);
            btnAgregar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnAgregarActionPerformed(evt);
                }
            });
            btnAgregar.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    btnAgregarFocusGained(evt);
                }
            });
            btnAgregar.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnAgregarKeyPressed(evt);
                }
            });
            jPanel1.add(btnAgregar, new AbsoluteConstraints(640, 140, 100, 20));
            btnCancelarprod.setFont(new Font("Tahoma", 0, 10));
            btnCancelarprod.setText("F6 Cancelar ");
            btnCancelarprod.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnCancelarprodActionPerformed(evt);
                }
            });
            btnCancelarprod.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnCancelarprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnCancelarprod, new AbsoluteConstraints(880, 140, 110, 20));
            // Exempt, IVA 5% and IVA 10% amounts sit side by side at y 390, with their captions at
            // y 370. Right alignment makes the amounts line up on their right
            // edges; each starts at 0.
            lbExenta.setBackground(new Color(153, 204, 255));
            lbExenta.setFont(new Font("Tahoma", 0, 14));
            lbExenta.setHorizontalAlignment(SwingConstants.RIGHT);
            lbExenta.setText("0");
            lbExenta.setOpaque(true);
            jPanel1.add(lbExenta, new AbsoluteConstraints(620, 390, 121, 20));
            lbIva5.setBackground(new Color(153, 204, 255));
            lbIva5.setFont(new Font("Tahoma", 0, 14));
            lbIva5.setHorizontalAlignment(SwingConstants.RIGHT);
            lbIva5.setText("0");
            lbIva5.setOpaque(true);
            jPanel1.add(lbIva5, new AbsoluteConstraints(750, 390, 121, 20));
            lbIva10.setBackground(new Color(153, 204, 255));
            lbIva10.setFont(new Font("Tahoma", 0, 14));
            lbIva10.setHorizontalAlignment(SwingConstants.RIGHT);
            lbIva10.setText("0");
            lbIva10.setOpaque(true);
            jPanel1.add(lbIva10, new AbsoluteConstraints(880, 390, 121, 20));
            jLabel5.setFont(new Font("Tahoma", 1, 14));
            jLabel5.setText("SUB-TOTAL");
            jPanel1.add(jLabel5, new AbsoluteConstraints(760, 450, -1, 20));
            lbTotaliva.setBackground(new Color(153, 204, 255));
            lbTotaliva.setFont(new Font("Tahoma", 0, 14));
            lbTotaliva.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotaliva.setText("0");
            lbTotaliva.setOpaque(true);
            jPanel1.add(lbTotaliva, new AbsoluteConstraints(880, 420, 121, 20));
            // The caption reads F4 Redondeo with a leading space. The button sits at x 760 on the
            // same row as txtDescuento, which starts disabled.
            btnDescuento.setText(" F4 Redondeo");
            btnDescuento.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    btnDescuentoActionPerformed(evt);
                }
            });
            btnDescuento.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    btnDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(btnDescuento, new AbsoluteConstraints(760, 480, -1, 20));
            txtDescuento.setFont(new Font("Tahoma", 0, 14));
            txtDescuento.setHorizontalAlignment(SwingConstants.CENTER);
            txtDescuento.setText("0,00");
            // A disabled field receives neither focus nor key events, so none of txtDescuento's
            // four handlers can run until something enables it. txtDescuentoitem below starts the
            // same way.
            txtDescuento.setEnabled(false);
            txtDescuento.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    txtDescuentoFocusGained(evt);
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    txtDescuentoFocusLost(evt);
                }
            });
            txtDescuento.addKeyListener(new KeyAdapter() {
                @Override
                public void keyTyped(KeyEvent evt) {
                    txtDescuentoKeyTyped(evt);
                }

                @Override
                public void keyPressed(KeyEvent evt) {
                    txtDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(txtDescuento, new AbsoluteConstraints(880, 480, 120, 20));
            // The item count starts at 0, right-aligned at (460, 390) beside the ITEM(S) caption.
            lbItems.setBackground(new Color(153, 204, 255));
            lbItems.setFont(new Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new AbsoluteConstraints(460, 390, 121, 20));
            jLabel6.setFont(new Font("Tahoma", 1, 14));
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new AbsoluteConstraints(390, 390, -1, 20));
            // jPanel3 is a bordered box placed at (0, 420), 520 by 160. Exchange rates sit to the
            // left of a vertical separator at x 190 and totals to the right, with rows at y 40,
            // 70, 100 and 130 for DOLAR, REAL, PESO ARG. and EURO.
            jPanel3.setBorder(BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new AbsoluteLayout());
            lbMoneda4Total.setFont(new Font("Tahoma", 1, 14));
            lbMoneda4Total.setText("TOTAL PESO ARG.");
            jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(210, 100, -1, -1));
            lbMoneda5Total.setFont(new Font("Tahoma", 1, 14));
            lbMoneda5Total.setText("TOTAL EURO");
            jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(210, 130, -1, -1));
            lbTotaleuro.setBackground(new Color(153, 204, 255));
            lbTotaleuro.setFont(new Font("Tahoma", 1, 12));
            lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotaleuro.setText("0,00");
            lbTotaleuro.setOpaque(true);
            jPanel3.add(lbTotaleuro, new AbsoluteConstraints(370, 130, 140, 20));
            lbTotalpeso.setBackground(new Color(153, 204, 255));
            lbTotalpeso.setFont(new Font("Tahoma", 1, 12));
            lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotalpeso.setText("0,00");
            lbTotalpeso.setOpaque(true);
            jPanel3.add(lbTotalpeso, new AbsoluteConstraints(370, 100, 140, 20));
            lbTotaldolar.setBackground(new Color(153, 204, 255));
            lbTotaldolar.setFont(new Font("Tahoma", 1, 12));
            lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotaldolar.setText("0,00");
            lbTotaldolar.setOpaque(true);
            jPanel3.add(lbTotaldolar, new AbsoluteConstraints(370, 40, 140, 20));
            lbMoneda2Total.setFont(new Font("Tahoma", 1, 14));
            lbMoneda2Total.setText("TOTAL DOLAR");
            jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(210, 40, -1, -1));
            lbTotalreal.setBackground(new Color(153, 204, 255));
            lbTotalreal.setFont(new Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));
            lbMoneda3Total.setFont(new Font("Tahoma", 1, 14));
            lbMoneda3Total.setText("TOTAL REAL");
            jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(210, 70, -1, -1));
            // The vertical orientation makes this the 20-wide, 140-high divider
            // between the rate and total columns.
            jSeparator1.setOrientation(SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new AbsoluteConstraints(190, 10, 20, 140));
            jLabel8.setFont(new Font("Ubuntu", 1, 15));
            jLabel8.setForeground(new Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new AbsoluteConstraints(10, 10, -1, -1));
            jLabel9.setFont(new Font("Ubuntu", 1, 15));
            jLabel9.setText("T O T A L E S");
            jPanel3.add(jLabel9, new AbsoluteConstraints(310, 10, -1, -1));
            // getResource returns null when the image is not on the classpath, and ImageIcon then
            // throws. The try catches it, but every statement after the failing one up to the
            // catch is skipped, including the rate labels and the final add of jPanel3.
            banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
            jPanel3.add(banMoneda4, new AbsoluteConstraints(10, 100, 40, 20));
            banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
            jPanel3.add(banMoneda3, new AbsoluteConstraints(10, 70, 40, 20));
            banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            jPanel3.add(banMoneda5, new AbsoluteConstraints(10, 130, 40, 20));
            banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
            jPanel3.add(banMoneda2, new AbsoluteConstraints(10, 40, 40, 20));
            txtCdolar.setFont(new Font("Ubuntu", 1, 15));
            txtCdolar.setForeground(new Color(255, 0, 0));
            txtCdolar.setText("jLabel10");
            jPanel3.add(txtCdolar, new AbsoluteConstraints(70, 40, -1, -1));
            txtCreal.setFont(new Font("Ubuntu", 1, 15));
            txtCreal.setForeground(new Color(255, 0, 0));
            txtCreal.setText("jLabel11");
            jPanel3.add(txtCreal, new AbsoluteConstraints(70, 70, -1, -1));
            txtCpeso.setFont(new Font("Ubuntu", 1, 15));
            txtCpeso.setForeground(new Color(255, 0, 0));
            txtCpeso.setText("jLabel12");
            jPanel3.add(txtCpeso, new AbsoluteConstraints(70, 100, -1, -1));
            txtCeuro.setFont(new Font("Ubuntu", 1, 15));
            txtCeuro.setForeground(new Color(255, 0, 0));
            txtCeuro.setText("jLabel14");
            jPanel3.add(txtCeuro, new AbsoluteConstraints(70, 130, -1, -1));
            // Adding jPanel3 is the last step in the try, so the rates and totals box appears only
            // if every step above it completed.
            jPanel1.add(jPanel3, new AbsoluteConstraints(0, 420, 520, 160));
        } catch (Exception e1) {}
        // Nothing from here down is inside the try; it relies on txtFecha and the other widgets
        // having been constructed at the top of the block. Being read-only, the date field shows
        // only text that code sets into it.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new AbsoluteConstraints(570, 40, 110, -1));
        btnBorrar.setFont(new Font("Tahoma", 0, 10));
        btnBorrar.setText("F10 Eliminar");
        btnBorrar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        // The item action row at y 140 holds the partial total at x 510, then F9 Agregar at 640,
        // F10 Eliminar at 750 and F6 Cancelar at 880.
        jPanel1.add(btnBorrar, new AbsoluteConstraints(750, 140, 110, 20));
        jLabel27.setFont(new Font("Tahoma", 1, 11));
        jLabel27.setText("CANTIDAD");
        jPanel1.add(jLabel27, new AbsoluteConstraints(570, 80, -1, -1));
        // Read-only total-quantity field beside CANTIDAD; txtSubcantidad further down is read-only
        // too.
        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new AbsoluteConstraints(660, 92, 80, -1));
        jLabel30.setFont(new Font("Tahoma", 1, 11));
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new AbsoluteConstraints(520, 120, -1, -1));
        txtDescuentoitem.setHorizontalAlignment(SwingConstants.CENTER);
        txtDescuentoitem.setText("0,00");
        txtDescuentoitem.setEnabled(false);
        txtDescuentoitem.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtDescuentoitemFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtDescuentoitemFocusLost(evt);
            }
        });
        txtDescuentoitem.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                txtDescuentoitemKeyTyped(evt);
            }

            @Override
            public void keyPressed(KeyEvent evt) {
                txtDescuentoitemKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescuentoitem, new AbsoluteConstraints(90, 140, 120, -1));
        jLabel31.setFont(new Font("Tahoma", 1, 11));
        jLabel31.setText("DESCUENTO");
        jPanel1.add(jLabel31, new AbsoluteConstraints(120, 120, -1, -1));
        jLabel33.setFont(new Font("Tahoma", 1, 11));
        jLabel33.setText("DESGLOSE-CANTIDAD");
        jPanel1.add(jLabel33, new AbsoluteConstraints(300, 120, -1, -1));
        txtSubcantidad.setEditable(false);
        jPanel1.add(txtSubcantidad, new AbsoluteConstraints(220, 140, 280, -1));
        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(620, 370, -1, -1));
        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new AbsoluteConstraints(750, 370, -1, -1));
        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new AbsoluteConstraints(880, 370, -1, -1));
        // The Guarani total is the largest figure on the form, bold 24 point, right-aligned at
        // (760, 540) under the TOTAL GUARANIES caption.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 24));
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new AbsoluteConstraints(760, 540, 240, 40));
        jLabel10.setFont(new Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new AbsoluteConstraints(760, 420, -1, 20));
        txtSubtotal.setBackground(new Color(145, 203, 219));
        txtSubtotal.setFont(new Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        // A label with its own background, Color(145, 203, 219), showing the SUB-TOTAL amount at
        // (880, 450); it starts at 0.
        jPanel1.add(txtSubtotal, new AbsoluteConstraints(880, 450, 120, 20));
        // A check box fires its action event on every click, whether it becomes checked or
        // unchecked, so the handler has to read isSelected to learn the new state.
        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });
        jPanel1.add(chkTurista, new AbsoluteConstraints(10, 370, 100, 20));
        chkPresupuesto.setText("PRESUPUESTO");
        chkPresupuesto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkPresupuestoActionPerformed(evt);
            }
        });
        jPanel1.add(chkPresupuesto, new AbsoluteConstraints(110, 370, -1, -1));
        txtNumpresupuesto.setFont(new Font("Tahoma", 0, 12));
        txtNumpresupuesto.setHorizontalAlignment(SwingConstants.CENTER);
        // The quotation number starts at 0, and its focus-gained, key-pressed and key-typed events
        // are forwarded to handlers.
        txtNumpresupuesto.setText("0");
        txtNumpresupuesto.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtNumpresupuestoFocusGained(evt);
            }
        });
        txtNumpresupuesto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtNumpresupuestoKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtNumpresupuestoKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumpresupuesto, new AbsoluteConstraints(230, 370, 80, 30));
        lbMoneda1Total.setFont(new Font("Tahoma", 1, 18));
        lbMoneda1Total.setText("TOTAL GUARANIES");
        jPanel1.add(lbMoneda1Total, new AbsoluteConstraints(760, 510, 200, -1));
        panIntCuota.setBorder(BorderFactory.createTitledBorder(""));
        txtMeses.setHorizontalAlignment(SwingConstants.CENTER);
        txtMeses.setText("0");
        txtMeses.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtMesesFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtMesesFocusLost(evt);
            }
        });
        txtMeses.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtMesesKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtMesesKeyTyped(evt);
            }
        });
        txtEntrega.setHorizontalAlignment(SwingConstants.CENTER);
        txtEntrega.setText("0");
        txtEntrega.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtEntregaFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtEntregaFocusLost(evt);
            }
        });
        txtEntrega.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtEntregaKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtEntregaKeyTyped(evt);
            }
        });
        jLabel4.setFont(new Font("Tahoma", 1, 11));
        jLabel4.setText("MESES:");
        jLabel11.setFont(new Font("Tahoma", 1, 11));
        jLabel11.setText("ENTREGA:");
        jLabel12.setFont(new Font("Tahoma", 1, 11));
        jLabel12.setText("CALCULA INT. MENSUAL");
        // In these GroupLayout calls, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. So addComponent(txtMeses, -2, 47, -2) pins the field at 47 wide, and a
        // preferred gap with a 32767 maximum stretches to push each field to the right edge.
        GroupLayout panIntCuotaLayout = new GroupLayout(panIntCuota);
        panIntCuota.setLayout(panIntCuotaLayout);
        panIntCuotaLayout.setHorizontalGroup(panIntCuotaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panIntCuotaLayout.createSequentialGroup()
                .addGroup(panIntCuotaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                panIntCuotaLayout.createSequentialGroup().addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(txtMeses, -2, 47, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                panIntCuotaLayout.createSequentialGroup().addContainerGap()
                .addGroup(panIntCuotaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                panIntCuotaLayout.createSequentialGroup().addGap(0, 0, 32767).addComponent(jLabel12))
                .addGroup(GroupLayout.Alignment.TRAILING,
                panIntCuotaLayout.createSequentialGroup().addComponent(jLabel11)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(txtEntrega, -2, 128, -2))))).addContainerGap()));
        // Vertically the ENTREGA row comes first, then a fixed 46-pixel gap, the CALCULA INT.
        // MENSUAL caption, a stretchable gap, and the MESES row at the bottom.
        panIntCuotaLayout.setVerticalGroup(panIntCuotaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                panIntCuotaLayout.createSequentialGroup().addContainerGap()
                .addGroup(panIntCuotaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(txtEntrega, -2, -1, -2).addComponent(jLabel11)).addGap(46, 46, 46).addComponent(jLabel12)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(panIntCuotaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(txtMeses, -2, -1, -2).addComponent(jLabel4))));
        // The instalment box gets a fixed 210 by 60 slot at (530, 480), between jPanel3 on the
        // left and the rounding row on the right.
        jPanel1.add(panIntCuota, new AbsoluteConstraints(530, 480, 210, 60));
        // DefaultTableModel reports every cell as editable, so while this four-row, four-column
        // model of nulls is in place, a cell can be edited by typing or double-clicking.
        tableGrid.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null},
                {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableGrid.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        // The table becomes the scroll pane's viewport view, so its column header shows in the
        // scroll pane and rows beyond the visible height scroll.
        jScrollPane1.setViewportView(tableGrid);
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // The scroll pane has default minimum, preferred 990 and unbounded maximum width.
        // Vertically it is fixed at 181 with a stretchable gap below, inside the 990 by 190 slot
        // jPanel4 gets at (10, 170).
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, -1, 990, 32767));
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup().addComponent(jScrollPane1, -2, 181, -2)
                .addContainerGap(-1, 32767)));
        jPanel1.add(jPanel4, new AbsoluteConstraints(10, 170, 990, 190));
        // cmbTipoventa indices are 0 CONTADO, 1 CREDITO CON ENTREGA and 2 CREDITO; selection
        // changes reach cmbTipoventaActionPerformed.
        cmbTipoventa.setModel(new DefaultComboBoxModel<>(new String[]{"CONTADO", "CREDITO CON ENTREGA", "CREDITO"}));
        cmbTipoventa.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbTipoventaActionPerformed(evt);
            }
        });
        cmbTipoventa.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbTipoventaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipoventa, new AbsoluteConstraints(710, 40, 130, -1));
        jLabel22.setFont(new Font("Tahoma", 1, 11));
        jLabel22.setText("FECHA DE EMISION");
        jPanel1.add(jLabel22, new AbsoluteConstraints(570, 20, -1, -1));
        jCheckBoxMayorista.setText("VENTA MAYORISTA");
        jPanel1.add(jCheckBoxMayorista, new AbsoluteConstraints(10, 390, -1, -1));
        jPanel2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());
        btnSalir.setFont(new Font("Arial", 1, 12));
        // setMnemonic takes a KeyEvent virtual-key code: VK_F11 matches the F11 caption,
        // and VK_F8 and VK_F5 below are for Cancelar and Grabar. The look-and-feel
        // triggers a mnemonic together with its modifier key, so these are not plain function-key
        // bindings.
        btnSalir.setMnemonic(KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        // jPanel2 lays the main buttons along y 0: PRESUPUESTO at x 130, F5 Grabar at 240, F8
        // Cancelar at 350 and F11 Salir at 470.
        jPanel2.add(btnSalir, new AbsoluteConstraints(470, 0, 98, 20));
        btnCancelar.setFont(new Font("Arial", 1, 12));
        btnCancelar.setMnemonic(KeyEvent.VK_F8);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new AbsoluteConstraints(350, 0, 110, -1));
        btnGrabar.setFont(new Font("Arial", 1, 12));
        btnGrabar.setMnemonic(KeyEvent.VK_F5);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        btnGrabar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel2.add(btnGrabar, new AbsoluteConstraints(240, 0, 98, -1));
        // VK_C is the first letter of the cliente caption, just as VK_P and VK_R below are for
        // PRESUPUESTO and R. Impresion.
        btnClientefoc.setMnemonic(KeyEvent.VK_C);
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new AbsoluteConstraints(130, 50, 110, -1));
        btnPresupuesto.setFont(new Font("Arial", 1, 12));
        btnPresupuesto.setMnemonic(KeyEvent.VK_P);
        btnPresupuesto.setText("PRESUPUESTO");
        btnPresupuesto.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        btnPresupuesto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnPresupuestoActionPerformed(evt);
            }
        });
        jPanel2.add(btnPresupuesto, new AbsoluteConstraints(130, 0, -1, -1));
        // lbBauxiliar uses AbsoluteLayout like jPanel1: Proveedor sits at x 20, 130 wide, and R.
        // Impresion at x 180 at its preferred width, both 20 high.
        lbBauxiliar.setLayout(new AbsoluteLayout());
        btnRimpresion.setBackground(new Color(204, 51, 255));
        btnRimpresion.setFont(new Font("Tahoma", 1, 11));
        btnRimpresion.setForeground(new Color(255, 255, 255));
        btnRimpresion.setMnemonic(KeyEvent.VK_R);
        btnRimpresion.setText("R. Impresion");
        btnRimpresion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnRimpresionActionPerformed(evt);
            }
        });
        btnRimpresion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnRimpresionKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                btnRimpresionKeyTyped(evt);
            }
        });
        lbBauxiliar.add(btnRimpresion, new AbsoluteConstraints(180, 0, -1, 20));
        jButtonProveedor.setText("Proveedor");
        jButtonProveedor.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonProveedorActionPerformed(evt);
            }
        });
        lbBauxiliar.add(jButtonProveedor, new AbsoluteConstraints(20, 0, 130, 20));
        // Horizontally, the content pane holds two trailing-aligned alternatives after a
        // stretchable leading gap. One is lbBauxiliar at 322, a 30 gap, jPanel2 at 588 and a 10
        // gap, 950 in all; the other is jPanel1 at its preferred size followed by the container
        // gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap(-1, 32767)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addComponent(lbBauxiliar, -2, 322, -2).addGap(30, 30, 30)
                .addComponent(jPanel2, -2, 588, -2).addGap(10, 10, 10))
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addComponent(jPanel1, -2, -1, -2).addContainerGap()))));
        // Vertically, jPanel1 comes first at its preferred height, then an unrelated-size gap.
        // Below it, lbBauxiliar and jPanel2 sit side by side in a non-resizable group aligned on
        // their bottom edges, with jPanel2 preferring 31 high.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(jPanel1, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(lbBauxiliar, -1, -1, 32767).addComponent(jPanel2, -2, 31, 32767))));
        // Center the dialog on screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 1035 by 655 window using integer division. On a 1920 by 1080 screen, x
        // is (1920 - 1035) / 2 = 442 and y is (1080 - 655) / 2 = 212; a screen smaller than the
        // window gives a negative origin.
        setBounds((screenSize.width - 1035) / 2, (screenSize.height - 655) / 2, 1035, 655);
    }

    /**
     * Grid rows; column 0 holds the product code that add and delete match against txtCodigo and
     * listaproducto. btnAgregar reassigns this field from tableGrid.getModel() after each add.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines. btnAgregar removes any existing line for the same code before carTablaprod runs,
     * passing the old quantity, so a code is re-added rather than listed twice.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Each entry is stored by confirmaVenta with a fresh code and linked to the header code;
     * inicializarEdicion empties the list.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();

    /**
     * Product last loaded by buscaProductos; iniprod sets it back to null, and while it is null
     * productoOk skips the cost-price check.
     */
    private ProductosVO producto;
    /**
     * Four price tiers picked by cmbPrecio indexes 0 to 3; each is converted by the selected
     * currency before display.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Base amount for the global discount limit checked in txtDescuentoFocusLost.
     */
    private double totalsdsc = 0;
    private int usuariov;
    /**
     * 1 sends code entry to lookup and quantity or price edits, 2 sends it to modificaVenta; the
     * delete handler acts only when it is 1.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes, and set back to false once used so one
     * approval covers one action.
     */
    private boolean autorizacion = false;
    /**
     * With 0, Enter on cmbPrecio adds the line; any other value makes Enter call actPrecio
     * instead.
     */
    private int modPrecio = 0;
    
    /**
     * The sale number chosen by resVentanum and shown in lbNumventa.
     */
    private int numventa;
    private InteresVO inte;
    private UsuarioVO usua;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Enter clicks the button; botonGen then sees every key so global shortcuts still work while
     * the button has focus.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);

    }

    /**
     * Runs CancelaVen, then LiberarProducto, then inicializar. Unchecking chkPresupuesto and
     * btnPresupuesto reuse the same order.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        LiberarProducto();
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Saving needs at least one grid row. Client code "1" cannot take tipo venta index 1 or 2.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            if (ut.trim(txtCodCliente.getText()).equals("1") && (cmbTipoventa.getSelectedIndex() == 1 || cmbTipoventa.getSelectedIndex() == 2)) {
                JOptionPane.showMessageDialog(null, "No se puede dar venta credito a cliente ocasional !!!");
            } else {
                // For company 66, the sale is confirmed and then a vendor is chosen. The chosen
                // values come back through static fields of FormSeleccionaVendedor, read after its
                // modal show() returns.
                if (Conexion.getConf().getPc_empresa() == 66) {
                    DialogoAviso d = new DialogoAviso(this, true, "Confirmar venta?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        FormSeleccionaVendedor r = new FormSeleccionaVendedor(this, true);
                        r.show();
                        
                        // A vendor code of zero or less leaves confirmaPreventa uncalled.
                        if(FormSeleccionaVendedor.codigovendedor>0){
                        	confirmaPreventa(FormSeleccionaVendedor.codigovendedor, FormSeleccionaVendedor.codigoguia, FormSeleccionaVendedor.montoguia);
                        }
                    }
                } else {
                    // Other companies open FormRecVendedor; nothing further runs here after it
                    // closes.
                    FormRecVendedor r = new FormRecVendedor(this, true);
                    r.show();
                }

            }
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
     * Panel shortcuts: F5 saves, F8 cancels the sale, F11 exits.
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
        // Origin 1 is passed to the client search dialog.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The client code field stays disabled until Enter is pressed on the currency combo.
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Picks the product browser: a stock price list for company 3; for company 66, a level-1
     * variant when the logged-in user's nivel is 1; otherwise the normal browser. The company 3
     * check reads the conf field, the others read Conexion.getConf().
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.requestFocus();

        if (conf.getPc_empresa() == 3) {
            FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
            f.show();
        } else {
            if (Conexion.getConf().getPc_empresa() == 66) {
                if (Conexion.getUsua().getNivel() == 1) {
                    FormBusVentaSiscentronivel1 bv = new FormBusVentaSiscentronivel1(this, true, usua);
                    bv.show();
                } else {
                    FormBusVentaSiscentro bv = new FormBusVentaSiscentro(this, true, usua);
                    bv.show();
                }

            } else {
                FormBusVentaNormalConStockcero bv = new FormBusVentaNormalConStockcero(this, true, usua);
                bv.show();
            }
        }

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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Uppercases the code and strips "SXT", so "sxt123" becomes "123" before lookup.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {
                String valor = "";
                // An empty code leaves valor as "", which falls through to buscaProcodigo.
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                // A leading "+", "-" or "*" goes to aumentaDisminuye and a leading "/" to
                // cambPrecio; any other first character is treated as a product code.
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
            if (OPERACION == 2) {
                // With pc_sendevolucion 0, modifying needs approval through FormAutorizacion mode
                // 1. Otherwise modificaVenta runs directly.
                if (conf.getPc_sendevolucion() == 0) {
                    FormAutorizacion f = new FormAutorizacion(this, true, 1);
                    f.show();
                    if (autorizacion) {
                        modificaVenta();
                    }
                } else {
                    modificaVenta();
                }
                autorizacion = false;
            }
        }

        // Down arrow moves into the grid only when it has rows.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0) {
            tableGrid.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Code entry and the product browser button are enabled only once Enter is pressed on
            // the date.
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
        // lostCant runs on focus gain as well as focus loss.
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
            // Enter on quantity: company 14 adds the line at once, company 66 moves to an editable
            // unit price, and every other company goes to the price tier combo.
            if (conf.getPc_empresa() == 14) {
                btnAgregar.doClick();
            } else if (conf.getPc_empresa() == 66) {
                txtPreciounit.requestFocus();
                txtPreciounit.setEditable(true);
                txtPreciounit.selectAll();


            } else {

                cmbPrecio.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {

        // Combo index 0 to 3 picks precio1 to precio4. ut.aCambio converts the price with the
        // currency index, and ut.cambDecimal formats it.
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

        // Line total is quantity times unit price; e.g. 3 and 2.5 give 7.5 before formatting.
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));

    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

        // Nothing is added unless both productoOk and isPrecioOK pass. ya is the index of an
        // existing line for this product, or negative if there is none.
        if (productoOk() && isPrecioOK()) {
            double cant = 0;
            int ya = yaAgregado();
            // Stock query key: the product's code plus the configured deposit.
            DepstockVO sto=new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            

            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }
            
           
            // Stock is checked only when both pc_cstock and the product's pro_contstock are 0. The
            // check covers the new quantity plus what is already on the sale: with stock 10 and 4
            // already listed, typing 7 needs 11 and is refused.
            if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
            	 double stockactual=canDeposito(sto);
            	 
            	 if(stockactual>=ut.cambNumero(txtCantidad.getText())+ cant){
            		 // The old line and its grid rows are removed before carTablaprod receives the
            		 // old quantity in cant.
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
            	 }else{
            		 JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
            		 txtCantidad.requestFocus();
            	 }                        
            }else{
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

            // Tourist sales rerun camOperaion after each add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }
            // Scrolls to and selects the last row. With no rows, row is -1,
            // setRowSelectionInterval throws, and the catch swallows it.
            try {
                int row = tableGrid.getRowCount() - 1;
                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            } catch (Exception ee) {
            }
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
        // Deleting is handled only when OPERACION is 1. With pc_seneliminar 0 it needs approval
        // through FormAutorizacion mode 2; otherwise the same steps run directly.
        if (OPERACION == 1) {
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        // Finds the listaproducto index whose code matches column 0 of the
                        // selected row. The last match wins, and i stays 0 when none matches.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // The removal is logged in listproalterado with code and quantity before
                        // eliProducto runs and the line leaves the list.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);
                        eliProducto(listaproducto.get(i).getProducto().getCodorigen());
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();

                    } catch (Exception e) {
                        // No selected row (index -1) or an empty list makes the lookups throw,
                        // which lands here.
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }

                    // The flag is reset only on the approved path; a refused approval leaves it
                    // false already.
                    autorizacion = false;
                }
            } else {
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
                    eliProducto(listaproducto.get(i).getProducto().getCodorigen());
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else if (OPERACION == 2) {

        }
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtDescuento.getText().equals("")) {
            // The discount may not exceed ut.calculaPor of totalsdsc and the interest record's
            // int_limredondeo. An amount over that limit is replaced by "0,00".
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
            // The field is disabled on every path, and calculaTotal always runs afterwards.
            txtDescuento.setEnabled(false);
        }
        calculaTotal();
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            // Line total minus the item discount; e.g. 2 × 10 − 3 gives 17.
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));

        }

    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            // An empty item discount becomes "0,00"; only a non-empty one is applied through
            // agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }


        }

    }

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        // The text checked here is the text before the typed character is inserted. Once it starts
        // with "+", "-" or "/", input is limited by both soloDecimales and Alfanumerico; a leading
        // "*" gets only the Alfanumerico filter.
        if (!txtCodigo.getText().equals("") && (txtCodigo.getText().substring(0, 1).equals("+")
                || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/"))) {
            ut.soloDecimales(evt);
        }
        ut.Alfanumerico(evt);
    }

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // Everything after position 6 is taken as the year. A two-digit year gets 2000 added, so
        // "05/03/24" becomes "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        // Parsing is strict dd/MM/yyyy, so a value such as 31/02/2024 is rejected and replaced
        // with the current date.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());


        }

    }

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {

        // Applies the same "SXT" stripping as Enter, so the code is normalised even when focus
        // just leaves the field.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));

    }

    private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void chkPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {
        // Checking the box opens the number field at "0". Unchecking cancels and resets the sale
        // the same way btnCancelar does.
        if (chkPresupuesto.isSelected()) {
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
        } else {
            CancelaVen(numventa);
            LiberarProducto();
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
        }
    }

    private void txtNumpresupuestoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The number is parsed as an int. soloEnteros on key typed limits the field to digits.
            recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
        }

    }

    private void txtNumpresupuestoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtNumpresupuestoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumpresupuesto.selectAll();
    }

    private void btnPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {
        // The current sale is cancelled and reset before the budget form opens with this dialog's
        // user.
        CancelaVen(numventa);
        LiberarProducto();
        inicializar();
        FormPresupuesto p = new FormPresupuesto(null, true);
        p.Login(usuariov, true, usua);
        p.inicializar();
        p.show();
    }

    private void txtMesesKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves from months to the down payment field.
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
        // An empty month count becomes "0" before totals are recalculated.
        if (txtMeses.getText().length() == 0) {
            txtMeses.setText("0");

        }
        calculaTotal();
    }

    private void txtMesesFocusGained(java.awt.event.FocusEvent evt) {
        txtMeses.selectAll();
    }
    /**
     * Detail lines as they stood before the sale was modified; read when OPERACION is 2 to leave
     * the originally sold quantity out of the stock check, and by acStoct to return those
     * quantities to stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList();
    /**
     * Sale header whose code is copied onto every detail row as det_nro.
     */
    private VentacabVO ventacab;

    /**
     * Rebuilt from zero on every calculaTotal call, in the unit ut.aGuarani converts into; total
     * ends as the line sum minus descuento, while totalsdsc keeps the sum before the discount.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double intmensual = 0;
    /**
     * Set from confirmaVenta's tipventa. A value of 2 triggers actualizaStock, 2 or 3 offers the
     * pagaré, and 1 chooses the cash ticket over the credit one.
     */
    private int tipoventa;
    private int tipoventamodi;

    private int vendedor = 0;
    private int clienteMod; //esta variable la utilizare para guardar la modificacion de cliente para cobrar ventas.
    private int DEPOSITO = 1;

    private ClienteVO cliente;

    private NtoLetras n = new NtoLetras();
    /**
     * Reloaded on every confirmaVenta; busProvenlotes scans it, and indexStock keeps the position
     * of the entry it chose last.
     */
    private List<DepstockVO> lisstock;
    private int indexStock;

    /**
     * Makes the card and bank check in inicializar run only on the first reset of this dialog
     * instance.
     */
    private boolean targetas = false;
    /**
     * Amount parsed from txtEntrega at confirmation and passed on to impNota.
     */
    private double entrega = 0;

    /**
     * An empty field becomes 0,00, and a value below total is reformatted through cambNumero and
     * cambDecimal. A value equal to or above total is rejected and reset: with total 100.000,
     * typing 150000 shows the warning and leaves 0,00. calculaTotal runs in every case.
     */
    private void txtEntregaFocusLost(FocusEvent evt) {
        if (txtEntrega.getText().length() == 0) {
            txtEntrega.setText("0,00");
        } else {
            if ((ut.cambNumero(txtEntrega.getText())) < total) {
                txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega.getText())));
            } else {
                JOptionPane.showMessageDialog(null, "ENTREGA DEBE SER MENOR A TOTAL !");
                txtEntrega.setText("0,00");
            }
        }
        calculaTotal();
    }

    private void txtEntregaFocusGained(FocusEvent evt) {
        txtEntrega.selectAll();
    }

    private void txtEntregaKeyPressed(KeyEvent evt) {
        // Enter jumps straight to the save button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
    }

    private void txtTotalparActionPerformed(ActionEvent evt) {
    }

    private void tableGridKeyPressed(KeyEvent evt) {
        // F7 unlocks the per-line discount field and moves focus to it.
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }

        // Enter sends focus back to the product code so the next item can be typed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }

        // Consuming Enter here keeps the JTable's own Enter binding, which moves the selection
        // down a row, from running as well.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
        }

        // Any other function key still reaches the shared shortcuts.
        botonGen(evt);
    }

    /**
     * Each of these buttons opens a modal child form and passes it the same usuariov and usua
     * through Login before show.
     */
    private void btnCacajaActionPerformed(ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, usua);
        c.show();

    }

    private void btnCacajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaActionPerformed(ActionEvent evt) {
        FormArqueo a = new FormArqueo(null, true);
        a.Login(usuariov, true, usua);
        a.show();
    }

    private void btnCcajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionActionPerformed(ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, usua);
        r.show();
    }

    private void btnRimpresionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionKeyTyped(KeyEvent evt) {

    }

    private void btnGastoActionPerformed(ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuariov, true, usua);
        g.show();
    }

    private void btnGastoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGastoKeyTyped(KeyEvent evt) {

    }

    private void cmbTipoventaActionPerformed(ActionEvent evt) {

        // Sale type index 1 shows panIntCuota and any other index hides it, which overrides what
        // inicializar chose from the company code.
        if (cmbTipoventa.getSelectedIndex() == 1) {
            panIntCuota.setVisible(true);

        } else {
            panIntCuota.setVisible(false);
        }

    }

    private void txtCodigoKeyReleased(KeyEvent evt) {

        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));

    }

    private void cmbTipoventaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Same normalisation as the down payment field, but with no range check against the total.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        if (txtPreciounit.getText().length() == 0) {
            txtPreciounit.setText("0,00");
        } else {
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }

    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        // Enter on the unit price adds the line, as if btnAgregar had been pressed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }

    }

    private void txtCodClienteFocusLost(FocusEvent evt) {
        clientelost();
    }

    private void jButtonProveedorActionPerformed(ActionEvent evt) {
        AbmProveedores ab = new AbmProveedores(null);
        ab.show();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Nimbus is chosen when it is installed; any failure is only logged, and the default look
        // and feel stays.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Standalone launch: builds the dialog on the event thread with null collaborators and
        // ends the JVM when the window closes.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormPreVentas d = new FormPreVentas(null, false,null,null,null);
                d.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }

    /**
     * Resets the dialog for a new sale: it empties the lists and the table, zeroes the totals,
     * reselects the default currency and sale type, and locks product entry until a customer is
     * found.
     */
    public void inicializar() {

        // Company code 7 shows the interest/instalment panel from the start;
        // cmbTipoventaActionPerformed can change this again later.
        if (conf.getPc_empresa() == 7) {
            panIntCuota.setVisible(true);
        } else {
            panIntCuota.setVisible(false);
        }

        // Interest settings are loaded only once and kept across later resets.
        if (inte == null) {
            inte = DAOInteres.buscaInt();

        }
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);

        txtNumpresupuesto.setText("0");

        modPrecio = 0;

        // This check reads Conexion.getConf() while the others read conf. With company code 66,
        // chkTurista is preselected, which makes calculaTotal treat every line as rate 0.
        if (Conexion.getConf().getPc_empresa() == 66) {
            chkTurista.setSelected(true);
        } else {
            chkTurista.setSelected(false);
        }

        jCheckBoxMayorista.setSelected(false);

        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        // iniprod runs before the lists are cleared; it only touches the entry row and producto.
        iniprod();

        // The number shown is the last stored code plus one, so 41 becomes 42.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));

        // removeAll with the list itself empties it in place, so any other holder of the same
        // reference also sees it empty.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.fechaActual());

        txtCodCliente.setText("");
        txtCliNombre.setText("");
        if (conf.getPc_empresa() == 66) {
            cmbMoneda.setSelectedIndex(2);
        } else {
            cmbMoneda.setSelectedIndex(0);
        }

        cmbTipoventa.setSelectedIndex(0);

        // i queda en 0: se borra siempre la primera fila hasta vaciar la tabla
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }

        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        // This overrides iniprod, which had just enabled txtCodigo and btnVerprod; product entry
        // only opens again in buscaCliente.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);

        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        txtEntrega.setText("0");
        entrega = 0;

        // Recomputing with the now empty list makes every total label show zero.
        calculaTotal();

        // targetas is set before the checks so they are never repeated. Missing cards dispose the
        // dialog, and the steps below still run afterwards.
        if (!targetas) {
            targetas = true;

            if (isTargetas()) {
                if (!isBanco()) {
                    JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
                this.dispose();
            }

        }

        cliInicial();
        // pc_fecventa 0 lets the user edit the sale date; any other value keeps the current date
        // set above.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }

        resVentanum();

    }

    /**
     * Lookup proceeds when buscacli is set, or when the code is non-blank and not "0". On a hit
     * (codigo > 0) it fills the customer fields, opens product entry, moves focus to txtCodigo and
     * clears buscacli. On a miss nothing on the form changes.
     */
    @Override
    public void buscaCliente(String codigo) {

        if (buscacli != null
                || (codigo != null && ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0"))) {

            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);

            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText((cliente.getApellido() + ", " + cliente.getNombre()));

                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);

                txtCodigo.requestFocus();
                buscacli = null;
            }

        }
    }

    /**
     * Installs modelotabla with nine headers and no data. Auto-resize is turned off so the fixed
     * preferred widths are kept instead of being squeezed into the viewport.
     */
    private void tablaPopular() {
        tableGrid.setModel(modelotabla);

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
        modelotabla.setDataVector((Object[][]) null, temp);
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);

    }

    /**
     * Acts only when the dialog returns status 1. It calls CancelaVen with numventa and then
     * LiberarProducto, then disposes the dialog, or ends the JVM when the user level is 2. An
     * exception from these steps is printed, and the dialog stays open.
     */
    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                CancelaVen(numventa);
                LiberarProducto();
                if (usua.getNivel() != 2) {
                    this.dispose();
                } else {
                    System.exit(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The code comes from buscaprod, and nothing happens while its code is empty.
     */
    @Override
    public void buscaProductos(String codigo) {

        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {

            txtCodigo.setText(buscaprod.getCodigo().trim());

            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // Clearing the search code means a repeated call does nothing until another product is
            // picked.
            buscaprod.setCodigo("");

            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                // Existence is judged on this second lookup, while the price fields below read the
                // four prices from producto, the result of the first.
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

                if (productos != null && productos.getCodigo() > 0) {

                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();

                    // Price level 1, converted to the selected currency index, pre-fills the unit
                    // price.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());

                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at 0,00, so productoOk rejects the line until the user types
                    // a positive amount.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();

                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                } else {
                    // When the product is not found, the user may open AbmProducto; nothing is
                    // reloaded after it closes, so the code has to be searched again.
                    int respuesta = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto",
                            JOptionPane.YES_NO_OPTION);
                    if (respuesta == JOptionPane.YES_OPTION) { //pulsado botón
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
     * Lets through only digits, the comma, backspace and VK_DELETE, and consumes anything else
     * with a beep; the comma is the decimal separator, matching the 0,00 format used across the
     * form.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == ',' || Character.isDigit(c) || c == '\b' || c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Checks run in order: a code is present, the quantity is positive, the line discount is not
     * above txtTotalpar, and the price converted to base currency is not below preCompra. The
     * first failure shows its message, moves focus or clears the row, and returns false. For
     * example, quantity 0,00 gives the quantity message.
     */
    private boolean productoOk() {

        boolean resp = true;

        if (!txtCodigo.getText().equals("")) {

            if (!txtCantidad.getText().equals("") && (ut.cambNumero(txtCantidad.getText()) > 0)) {

                if (ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText())) {

                    // When producto is null, the cost comparison is skipped and the line passes
                    // this check.
                    if (producto == null || preCompra(producto.getCodorigen()) <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
                    } else {
                        resp = false;
                        JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                        // A price below cost clears the whole entry row through iniprod, not just
                        // the price.
                        iniprod();

                    }
                } else {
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
            iniprod();
        }

        return resp;
    }

    /**
     * Returns the index of the last line whose codorigen matches txtCodigo after trimming and
     * upper-casing both, or -1 when none match. With lines [A1, b2] and "B2 " typed, the result is
     * 1.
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
     * Prepares the row for the next product: quantity defaults to 1,00 and the price selector to
     * index 1, quantity and discount stay disabled until a product loads, and producto is set back
     * to null.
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
        cmbPrecio.setSelectedIndex(1);
        txtPreciounit.setText("0,00");
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Line totals include tax, so the tax part is a line total divided by 11 at 10% and by 21 at
     * 5%. An 11.000 line at 10% adds 1.000 to iva10 and to totaliva. The discount is converted
     * from the selected currency to base with aGuarani and subtracted after the sum, and the
     * labels convert back with aCambio.
     */
    private void calculaTotal() {

        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        intmensual = 0;
        double item = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += venta.getTotalitem();
            int iva = 0;
            // A checked chkTurista makes every line count as rate 0, so no tax is accumulated.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            if (iva == 0) {
                ivae += venta.getTotalitem() / 11.0;
                ivae = 0; // para controlar el total exento en 0
            }
            if (iva == 5) {
                iva5 += (venta.getTotalitem() / 21.0);
                totaliva += (venta.getTotalitem() / 21.0);
            }
            if (iva == 10) {
                iva10 += (venta.getTotalitem() / 11.0);
                totaliva += (venta.getTotalitem() / 11.0);
            }
            // Counts quantities, not lines: 2 of one product plus 3 of another gives 5.
            item += venta.getCantidad();

        }

        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, cmbMoneda.getSelectedIndex())));
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, cmbMoneda.getSelectedIndex())));
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, cmbMoneda.getSelectedIndex())));
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, cmbMoneda.getSelectedIndex())));
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio((totalsdsc), cmbMoneda.getSelectedIndex())));
        // The base total is shown unconverted, and the next four labels use fixed currency indexes
        // 1 to 4 whatever the combo shows.
        lbTotalguarani.setText(ut.cambDecimal((total)));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio((total), 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio((total), 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio((total), 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio((total), 4)));
    }

    /**
     * Shared function-key map: F2 btnVercli, F3 btnVerprod, F4 btnDescuento, F5 btnGrabar, F6
     * btnCancelarprod, F8 btnCancelar, F9 btnAgregar, F10 btnBorrar, F11 btnSalir. doClick fires a
     * button's action only while that button is enabled, so the keys follow the form's enable
     * state.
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
    }

    /**
     * Resets the dialog for a new entry: shows the four exchange rates, empties the three lists
     * and the table, selects the first currency, and zeroes tipoventa and tipoventamodi before
     * recomputing totals.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // removeAll with the list itself as argument leaves it empty; the next two lines do the
        // same.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);

        //elimina la tabla
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            // The update clause i--, i++ keeps i at 0, so row 0 is removed on every pass until
            // getRowCount reaches zero.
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
        // Runs after the table is emptied so the total labels show zero again.
        calculaTotal();
        // With no cards loaded the dialog is disposed; with cards but no banks it only warns and
        // stays open.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        // The sale date can be edited only when pc_fecventa is 0.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds a fresh header from form fields and state. confirmaVenta sets tipoventa and vendedor
     * just before calling it, so their values must already be current. Item count and tax totals
     * are parsed back from the labels with cambNumero, so those labels must hold the latest
     * calculaTotal output.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        if (OPERACION == 1) {
            ventacab.setCodigo(numventa);
        } else if (OPERACION == 2) {
            ventacab.setCodigo(numventa);
        }
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The combo index is zero-based and the stored currency is one-based: index 0 is saved as
        // 1.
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
        // The flags are inverted: checked stores 0 and unchecked stores 1, matching carCab, which
        // reads ven_regturista 0 as checked. The mayorista flag below follows the same rule.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        if (jCheckBoxMayorista.isSelected()) {
            ventacab.setVen_mayorista(0);
        } else {
            ventacab.setVen_mayorista(1);
        }
        //agregando el codio de deposito
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    /**
     * Confirms the pre-sale. Steps run in this order: parse the delivered amount, build the
     * header, optionally pick a guide, reload stock, store the header, store the details, update
     * stock for type 2, store alterations, print, notify, then reset through LiberarProducto and
     * inicializar.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            entrega = ut.cambNumero(txtEntrega.getText());
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            //se establece como pre-venta
            ventacab.setVen_confirmado(4);
            // The guide question is asked only for this company code. The guide code is read from
            // FormSeleccionarGuia's static codigo field after that dialog closes, and only if the
            // answer status was 1.
            if (Conexion.getConf().getPc_empresa() == 66) {
                DialogoAviso d = new DialogoAviso(this, true, "Seleccinar guía?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    FormSeleccionarGuia fg = new FormSeleccionarGuia(this, true);
                    fg.show();
                    ventacab.setVen_guia(FormSeleccionarGuia.codigo);
                }
            }
            //carga el stock
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad > 0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                // Both operation values take the same path; the header is written before grabDet
                // stores the lines.
                modVentacab(ventacab);
            } else if (OPERACION == 2) {
                modVentacab(ventacab);
            }
            grabDet();
            //actualiza stock depósito
            if (tipoventa == 2) {
                // Stock is updated only for sale type 2, keyed by the sale number field numventa.
                actualizaStock(numventa);
            }
            //grabando alteracion del producto si exite
            for (ProAlteracionVO proa : listproalterado) {
                // Each alteration takes ultCod()+1 right before alta, so codes go up by one per
                // pass; for example, a last code of 40 gives 41 and then 42.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // A pc_tipcieimp of 0 selects the note and pagaré path; any other value selects the
            // ticket path.
            if (conf.getPc_tipcieimp()== 0) {
                // tur is 1 when the tourist box is checked, the opposite encoding of the header's
                // ven_regturista.
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                if (conf.getPc_tipnota()> 0) {
                    // With pc_preventa 0 the user is asked before the note prints; any other value
                    // prints it without asking.
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                            impNota(this.listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                        }
                    } else {
                        impNota(this.listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                    }
                }
                // Printing the pagaré is offered only for credit-type sales 2 and 3, and only when
                // pc_imppagaremat is 0.
                if (conf.getPc_imppagaremat() == 0) { //impersion de pagare
                    if (tipventa == 2 || tipventa == 3) {
                        DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                        di.show();
                        if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                            impPagare();
                        }
                    }
                }
            } else {
                //validadindo los tipos de negocios 
                if (conf.getPc_tipnegocio()== 1 || conf.getPc_tipnegocio()== 2 || conf.getPc_tipnegocio()== 4) {
                    //impresora
                    new ImprimirTicket();
                    // Ticket lines are copied from listaproducto: detail, origin code, quantity,
                    // unit price and line total.
                    ImpTicketSelect i = new ImpTicketSelect();
                    //rellenando lista de tkkert con el detalles de venta
                    List<DetticketsVO> ltics = new ArrayList<>();
                    for (VentadetVO ven : listaproducto) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            // Each line opens and closes its own DB connection. If a line fails, a
                            // message is shown, that line is left out of ltics, and the loop goes
                            // on.
                            DB.conecta();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen());
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            //agregando ticket a la lista
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                    }
                    // Type 1 prints the cash ticket and any other type prints the credit one. Both
                    // get the zero-based combo index, not the one-based value stored in the
                    // header.
                    if (tipoventa == 1) {
                        i.ImpContadoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    } else {
                        i.ImpCreditoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    }
                }
            }
            // A pc_mensjconfventa of 0 shows a modal message, 1 shows a timed dialog, and any
            // other value shows nothing.
            if (conf.getPc_mensjconfventa()== 0) {
                JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            } else if (conf.getPc_mensjconfventa()== 1) {
                DialogoTemporizado d = new DialogoTemporizado(this, true, "Venta Confirmada !!!", 1);
                d.show();
            }
            LiberarProducto();
            inicializar();

        } catch (Exception e) {
            // Any exception from the steps above ends here with a dialog and stack trace;
            // LiberarProducto and inicializar are then skipped, so the form keeps its contents.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            this.usuariov = usuario;
            this.usua = usua;
        }
    }

    @Override
    public void locProducto(String codigo, int deposito,String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo()>0) {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                //carga al textField
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                //activa los txt para ventas
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // Quantity defaults to 1 in the comma-decimal format used by cambDecimal
                // throughout the form.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                //activa el boton grabar
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Picks a stock lot for codorigen from lisstock, recording its lot and stock in a new
     * DepstockVO and its position in indexStock. The argument is compared as given to the trimmed,
     * upper-cased stored code, so callers must pass it trimmed and upper-case. It returns an empty
     * DepstockVO when nothing matches, and null only after an exception.
     */
    private DepstockVO busProvenlotes( String codorigen) {
        
        try {
            String lote = "";
            
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new  ProductosVO());
            int dias = 0;
            //buscando stock para el producto
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);
                if (ut.trim(sto.getProducto().getCodorigen().trim().toUpperCase()).equals(codorigen)) {
                    // With pc_cstock 0 only entries whose product stock is above zero are
                    // considered; with any other value every matching entry is considered.
                    if (Conexion.getConf().getPc_cstock() == 0) {
                        //solo se consideran lotes con stock
                        if (sto.getProducto().getStock() > 0) {
                            //controlando si tiene control de vencimiento
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                                lote = ut.trim(sto.getLote());
                                storet.setLote(ut.trim(sto.getLote()));
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            } else {
                                if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                    // Among dated lots the one with the smallest comparaFecha
                                    // result wins, and dias 0 means none has been chosen yet.
                                    // Example: lots giving 30 and then 10 set dias to 30 and then
                                    // replace it with 10 because 10 < 30.
                                    if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                        lote = ut.trim(sto.getLote());
                                        storet.setLote(ut.trim(sto.getLote()));
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                        indexStock = i;
                                    }
                                } else {
                                    lote = "0";
                                    storet.setLote(ut.trim(sto.getLote()));
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    indexStock = i;
                                }
                            }
                        }
                    } else //controlando si tiene control de vencimiento
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = "0";
                        storet.setLote(ut.trim(sto.getLote()));
                        storet.getProducto().setStock(sto.getProducto().getStock());
                        indexStock = i;

                    } else {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                            // Same nearest-expiry rule as above, applied without the
                            // positive-stock filter.
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = ut.trim(sto.getLote());
                                storet.setLote(ut.trim(sto.getLote()));
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                indexStock = i;
                            }
                        } else {
                            lote = ut.trim(sto.getLote());
                            storet.setLote(ut.trim(sto.getLote()));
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
     * Returns the product's total quantity in stoc's deposit minus what reserva_venta holds for
     * other operations, meaning those whose rv_operacion differs from the current header code.
     * Example: 50 in stock with 12 reserved elsewhere gives 38. coalesce turns "no reservations"
     * into 0. It reads ventacab.getCodigo(), so cargaVentacab must have run first. Errors show a
     * message and return 0.
     */
    private double canDeposito(DepstockVO stoc) {
        double deptotal = 0;
        try {
            Connection con = Conexion.conectar();
            //stock del deposito menos lo reservado por otras operaciones
            String sql = "select sum(sto_cantidad) as stock,  coalesce((select sum(rv_cantidad) as cantidad from reserva_venta where trim(rv_codprod) = trim(?) and rv_operacion <> "+this.ventacab.getCodigo()+"),0) as reservado  from depstock where UPPER(sto_codprod)=? and sto_deposito=" + stoc.getDeposito() ;
            PreparedStatement ps = con.prepareStatement(sql);
            // Both placeholders get the same trimmed, upper-cased product code: the first is for
            // the reservation subquery and the second for the depstock filter.
            ps.setString(1, ut.trim(stoc.getProducto().getCodorigen()).toUpperCase());
            ps.setString(2, ut.trim(stoc.getProducto().getCodorigen()).toUpperCase());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                deptotal = rs.getDouble("stock") - rs.getDouble("reservado");
            }
            ps.close();
            rs.close();
            con.close();
            return deptotal;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + ex.getMessage());
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Replaces the sale being edited with a stored one. CancelaVen gets the old this.numventa
     * because it runs before the field is overwritten. OPERACION is set to 2 only after
     * inicializarEdicion, because the reset would otherwise follow it.
     */
    @Override
    public void recVenta(int numventa) {
        //Cancela el ingrego antes de recuperar
        CancelaVen(this.numventa);
        LiberarProducto();
        inicializarEdicion();
        this.OPERACION = 2;
        this.numventa = numventa;
        // Details and the original lines load only if the header was found; camOperaion runs
        // either way.
        if (carCab(numventa)) {
            carDetalle(numventa);
            carOriginal(numventa);
        }
        camOperaion();
    }

    /**
     * Loads one header joined to its client into the form. clienteMod and tipoventamodi keep the
     * stored client and sale type apart from the editable fields. It returns false both when no
     * row is found and on error, with a message in each case.
     */
    private boolean carCab(int numventa) {
        try {
            //conecta
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod= DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));
                // A stored value of 0 means tourist, the same encoding cargaVentacab writes.
                if (DB.resultset.getInt("ven_regturista")== 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rebuilds listaproducto and the grid from the non-deleted detail rows of the sale. The inner
     * join with productos drops lines whose code has no product, and the left join keeps lines
     * with no unit, whose description then shows as an empty string. Totals are recomputed after
     * each row.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori"
                    + " left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // Converts the stored price into the four currencies with aCambio indexes 1 to 4.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                //agregando la lista
                listaproducto.add(productodet);
                //agregando la tabla
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                // The line amount goes into one column chosen by pro_iva, and the other two hold
                // "0,00". Example: price 10000, quantity 3, iva 10 puts 30000 in column 8. Any
                // other iva leaves columns 6 to 8 null. The amount is price times quantity, so
                // det_descuento is not taken off here.
                if (productodet.getIva()== 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva()== 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva()== 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                //agregando filas
                modelotabla.addRow(temp);
                //calculando sub-total
                calculaTotal();
                //inicializa las variable producto
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    // End of variables declaration//GEN-END:variables



    /**
     * True only when DAOTargeta returns a record for code 1 whose own code is positive; a null
     * result or a code of 0 gives false.
     */
    private boolean isTargetas()
      {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null && tar.getCodigo() > 0)
            return true;
        else
            return false;
    }

    /**
     * Same test as isTargetas, against the bank record with code 1.
     */
    private boolean isBanco()
      {
        BancoVO ban = DAOBanco.buscar(1);
        if (ban != null && ban.getCodigo() > 0)
            return true;
        else
            return false;
    }


    /**
     * Applies the discount typed in txtDescuentoitem to the selected row; it does nothing when the
     * table is empty, and any exception, such as no row being selected, shows a message and resets
     * the discount field.
     */
    private void agregaDescuento()
      {
            if (modelotabla.getRowCount() > 0){
             try{
                
                int i = 0;
                // getSelectedRow returns -1 when nothing is selected, so getValueAt throws and
                // control goes to the catch block.
                int r = tableGrid.getSelectedRow();

                // The last entry whose code equals column 0 wins; if none matches, i stays 0.
                for (int s=0; s<listaproducto.size(); s++)
                  {
                   

                    VentadetVO ven = listaproducto.get(s);

                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i = s;
                }

               // The discount text is parsed with ut.cambNumero and passed through ut.aGuarani
               // with the currency index before it is stored. The total is price times quantity
               // minus discount: price 1000, quantity 2 and discount 100 give a totalitem of 1900.
               listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));//Calcula el Descuento
               listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//Calcula el Total

                String[] temp = new String[9];

                temp[0] = listaproducto.get(i).getProducto().getCodorigen(); //codigo del producto
                temp[1] = listaproducto.get(i).getProducto().getDetalle(); //detalle del producto
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad()); //Cantidad
                temp[3] = (String)tableGrid.getValueAt(r, 3); //unidad de medida
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex())); //Precio de venta
                temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex())); //Dezene de descuento
                // Only the column that matches the IVA rate (0, 5 or 10) gets the gross amount,
                // price times quantity before the discount; the others show "0,00". Any other rate
                // leaves columns 6 to 8 null.
                if (listaproducto.get(i).getIva() == 0)
                  {
                    temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                if (listaproducto.get(i).getIva() == 5)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                 if (listaproducto.get(i).getIva() == 10)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 10%
                }
                
                // Removing and re-adding moves the edited row to the end of the table.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);

                // The discount field is reset and disabled, so another discount needs it to be
                // enabled again.
                txtDescuentoitem.setText("0,00");
                calculaTotal();

                iniprod();
               }catch(Exception e){
                 JOptionPane.showMessageDialog(null,"Favor seleccionar producto para Descuento!!!");
                 txtDescuentoitem.setEnabled(false);
                 txtDescuentoitem.setText("0,00");
                 tableGrid.requestFocus();
               }

            } 
    }

    /**
     * Looks up the entered code first as a full product code and then as a scale barcode; when
     * both fail, b is false and the field is cleared with a message.
     */
    private void buscaProcodigo()
      {
        boolean b = true;
        if (txtCodigo!= null && !txtCodigo.getText().equals("")){
            // The first lookup uses the whole text as the product code.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

            if (producto != null && producto.getCodigo() > 0)
              {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                // The unit price shown is precio2 passed through ut.aCambio with the selected
                // currency index, and the quantity defaults to "1,00".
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

                // Index 1 keeps the price combo on the second price, which is the one placed in
                // txtPreciounit.
                cmbPrecio.setSelectedIndex(1);
             }else
              {
                
                String enteros = "";
                String decimales = "";
                 String textoCantidad = "";
                String codigoProducto = "";
                //Buscaremos por codigo de barras
                if (txtCodigo.getText().length()>6)
                  {
                    //primero obtendremos el codigo (NO COGEMOS EL DIGITO VERIFICADOR)
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));

                    if (producto != null && producto.getCodigo() > 0)
                      {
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

                            //Ahora Obtendremos la cantidad o el peso segun  codigo.
                            if (txtCodigo.getText().substring(0, 2).equals("20") && txtCodigo.getText().length()>=12)
                              {
                                enteros = txtCodigo.getText().substring(7, 9);
                                decimales = txtCodigo.getText().substring(9, 12);
                                textoCantidad = enteros+","+decimales;
                            }else if (txtCodigo.getText().substring(0, 2).equals("21") && txtCodigo.getText().length()>=12)
                              {
                               // Prefix "21" takes characters 7 to 11 as they are, e.g. "01250",
                               // with no comma inserted.
                               enteros = txtCodigo.getText().substring(7, 12);
                                textoCantidad = enteros;
                            }
                             txtCantidad.setText(ut.cambDecimal(ut.cambNumero(textoCantidad)));
                             txtCantidad.requestFocus();
                             txtPreciounit.selectAll();

                             // The barcode in the field is replaced by the bare product code,
                             // so the field holds a product code again.
                             txtCodigo.setText(codigoProducto);
                             btnGrabar.setEnabled(true);
                             btnCancelar.setEnabled(true);

                             cmbPrecio.setSelectedIndex(1);
                     }else
                      {
                         b = false;
                    }
                    
                }else
                  {
                    b = false;
                }

               
            }
        if (!b){
            JOptionPane.showMessageDialog(null,"Producto no encontrado!!!");
            txtCodigo.requestFocus();
            txtCodigo.setText("");
        }
      }
    }


    //ESTE METODO SE USA PARA AUMENTAR O DISMINUIR CANTIDADES DE ARTICULOS O MODIFICAR LOS PRECIOS
    private void aumentaDisminuye()
      {
        // Reads an operator and a number from txtCodigo: "+n" adds n units, "-n" removes n and
        // "*n" sets a new unit price for the selected row. The length check requires at least one
        // character after the operator, and each outer branch has its own message.
        if (modelotabla.getRowCount() > 0)
          {
          if (txtCodigo.getText().length() > 1)
            {
            try
              {
                int i = 0;
                int r = tableGrid.getSelectedRow();

                for (int s=0; s<listaproducto.size(); s++)
                  {


                    VentadetVO ven = listaproducto.get(s);

                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i = s;
                }

                //buscamos la cantidad seleccionada en el deposito
                DepstockVO sto = new DepstockVO();
                // A probe DepstockVO holding only the product code and the configured depot is
                // passed to canDeposito, and its result cnt is the limit used for "+" when stock
                // checking is on.
                sto.setProducto(new ProductosVO());
                sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                sto.setDeposito(conf.getPc_deposito());
                boolean ok = true;
                double cnt = canDeposito(sto);
                // Everything after the first character is parsed as the value, so "+2" gives 2.
                double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                if ((txtCodigo.getText().substring(0, 1)).equals("+"))
                  {
                  double cant = listaproducto.get(i).getCantidad();

                  // When editing an existing sale (OPERACION 2), the original quantity of this
                  // product is subtracted before the check. With 5 now, 3 originally, 2 to add and
                  // 4 in stock, 2 + 2 ≤ 4 passes.
                  if (OPERACION == 2)
                    {
                      int v = 0;
                      int d = tableGrid.getSelectedRow();

                      for (int s=0; s<listaproductoModori.size(); s++)
                        {


                          VentadetVO ven = listaproductoModori.get(s);

                          if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0)))
                              v = s;
                      }
                      //le restamos la cantidad de venta original ya que le sumaremos la cantidad total
                      cant = cant - listaproductoModori.get(v).getCantidad();

                  }
                  //Ya Realizado estos procesos procedemos a aumentar la cantidad total
    
                  if (conf.getPc_cstock() == 0)
                    {
                    //aqui se valida la cantidad contra el stock del deposito antes de aumentarla
                    if (valor + cant <= cnt)
                      {
                        // Reached only when getPc_cstock() is 0 and the new amount fits;
                        // resProducto is given the new total quantity, the product code and the
                        // sale code.
                        listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                        -listaproducto.get(i).getDescuentoitem());


                        resProducto(listaproducto.get(i).getCantidad(), listaproducto.get(i).getProducto().getCodorigen(), ventacab.getCodigo());
                    }else
                      {
                        // Setting ok to false skips the row redraw, so the table keeps its old
                        // values even though no list entry changed.
                        JOptionPane.showMessageDialog(null,"Stock Insuficuente!!!");
                        ok = false;
                    }
                }else
                  {
                    //en este caso no se valida el stock
                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                    // With stock checking off, the quantity grows without consulting cnt and
                    // resProducto is not called.
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                    -listaproducto.get(i).getDescuentoitem());
                }
            }

            if ((txtCodigo.getText().substring(0, 1)).equals("-"))
              {
                // The current quantity must be strictly greater than the amount removed: a
                // quantity of 3 with "-3" is refused, so a line never drops to zero here.
                if (listaproducto.get(i).getCantidad() > valor)
                  {
                    listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                    -listaproducto.get(i).getDescuentoitem());
                    resProducto(listaproducto.get(i).getCantidad(), listaproducto.get(i).getProducto().getCodorigen(), ventacab.getCodigo());
                }else
                  {
                    JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
                    ok = false;
                }
            }

            if ((txtCodigo.getText().substring(0, 1)).equals("*"))
              {
                //tomaremos en cuenta solo la moneda de cambio de la venta
                valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                // The new price, after ut.aGuarani with the currency index, must be at least the
                // value preCompra returns for the product; otherwise nothing changes.
                if (valor >= preCompra(listaproducto.get(i).getProducto().getCodorigen()))
                  {
                    listaproducto.get(i).setPrecioventa(valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                    -listaproducto.get(i).getDescuentoitem());
                }else
                  {
                    JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
                    ok = false;
                }
              }
            // The row is rebuilt only if the chosen operation succeeded, with the same column
            // layout as agregaDescuento.
            if (ok)
              {
                String[] temp = new String[9];

                temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim(); //codigo del producto
                temp[1] = listaproducto.get(i).getProducto().getDetalle().trim(); //detalle del producto
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad()); //Cantidad
                temp[3] = (String)tableGrid.getValueAt(r, 3); //unidad de medida
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));//Precio de venta
                temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex())); //Dezene de descuento
                if (listaproducto.get(i).getIva() == 0)
                  {
                    temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                if (listaproducto.get(i).getIva() == 5)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                if (listaproducto.get(i).getIva() == 10)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 10%
                }
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }


        }catch(Exception e)
              {
                // Catches failures such as no selected row (index -1) or a value that cannot be
                // parsed.
                JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");

        }

    }else
              {
                JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
        }
   }else
              {
                JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Loads the client with cedula "1" through DAOCliente.buscarClienteReducido. Only a positive
     * code fills the client fields and enables product entry, with focus moved to the code field.
     */
    private void cliInicial()
      {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0){
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    /**
     * Marks one earlier payment of the current sale as deleted and returns true only if that
     * update runs without an exception.
     */
    private boolean aPagoventa()
      {
        int codigo = 0;

        //buscamos el codigo
        try
          {
            DB.conecta();
            // The sale number comes from lbNumventa, so a non-numeric label throws inside parseInt
            // and shows the query error.
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSQLQuery(query1); if (DB.resultset.next()){

                codigo = DB.resultset.getInt("codigo");//traemos el ultimo codigo de tabla
                // The target is one below the highest live payment number: with a maximum of 4,
                // payment 3 is marked deleted. If no payment exists, MAX gives NULL, getInt reads
                // 0 and codigo becomes -1, matching no row.
                codigo = codigo - 1;

            }
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al consultar pago venta anterior "+e); e.printStackTrace();}
        finally{ DB.desconecta();}

        //Ahora si actualizamos con el valor encontrado
        try
          {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;

      }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al anular Pago de venta : "+e.getMessage()); e.printStackTrace();}
        finally{ DB.desconecta();}

        return false;
    }

    /**
     * Marks the sale's credit rows deleted and takes the credit's saldo off the client's balance.
     * It runs in four separate connections: find the number, mark the rows, read the saldo, then
     * update the balance.
     */
    private void aVentacre()
      {
        int codigo = 0;
        //buscamos el codigo
        try
          {
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
            DB.executeSQLQuery(query1); if (DB.resultset.next()){

                codigo = DB.resultset.getInt("codigo");//traemos el ultimo codigo de tabla
                // For tipoventa 2 or 3 (credit or term) the number is one below the maximum; for
                // cash sales the maximum itself is used.
                if (tipoventa == 2 || tipoventa == 3)
                  {
                    codigo = codigo - 1; //solo si la venta es al credito o a plazo le restamos 1
                }

            }
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al consultar pago venta anterior "+e); e.printStackTrace();}
        finally{ DB.desconecta();}

        //Ahora si actualizamos
        try
          {
            DB.conecta();
            // The update filters only by sale number and clienteMod, so every credit row of this
            // sale for that client is marked, whatever codigo is.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_cliente="+clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();

         }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al Anular Credito de venta : "+e.getMessage()); e.printStackTrace();}
        finally{ DB.desconecta();}


        //MODIFICAMOS TAMBIEN TU DEUDA DE CLIENTE
        //Para esto primero tenemos que conservar el valor de venta para restarlo a la deuda del cliente
        double valorcre = 0, deucli = 0;
        //primero obtenemos el valor de venta de la venta
        try
          {
            DB.conecta();
            // This select has no venc_borrado filter, so it still finds the row marked deleted
            // just before.
            String sql = "select venc_saldo from ventacre where venc_nro="+codigo+" and venc_cliente="+clienteMod+" limit 1";
            DB.executeSQLQuery(sql); if (DB.resultset.next()){// si solo se necesita un row insertamos un limit 1
                valorcre = DB.resultset.getDouble("venc_saldo");
            }else
              {
                // When no credit row is found, valorcre stays 0 and the balance is written back
                // unchanged.
                JOptionPane.showMessageDialog(null,"Credito no encontrado!!! ");
            }
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al buscar credito!!! "+e.getMessage()); e.printStackTrace();}
        finally{ DB.desconecta();}

        //Ahora si buscamos el saldo de cliente
       try
          {
            DB.conecta();
            String sql = "select cli_sal from clientes where cli_cedula="+clienteMod;
            DB.executeSQLQuery(sql); if (DB.resultset.next()){
                deucli = DB.resultset.getDouble("cli_sal");
            }else
              {
                JOptionPane.showMessageDialog(null,"Saldo de cliente no encontrado!!!");
            }
          }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al buscar saldo del cliente : "+e.getMessage()); e.printStackTrace();}
          finally{ DB.desconecta();}


        //ahora si actualizamos el saldo de acliente
        try
          {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula="+clienteMod;
            DB.executeSqlPs(sql);
            // The new balance is the current balance minus the credit saldo: 500000 owed and
            // 200000 of credit leave 300000.
            DB.stmt.setDouble(1, deucli-valorcre);
            DB.stmt.executeUpdate();
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al actualizar deuda de cliente : "+e.getMessage()); e.printStackTrace(); return;}
        finally{ DB.desconecta();}


    }

    /**
     * Marks the sale's detail rows deleted, then for each original line adds the sold quantity
     * back to both the depot stock and the product's total stock.
     */
    private void acStoct()
      {
        //Aqui actualizaremos el stock de los productos insertados y luego los insertaran de nuevo.
        //Primero marcamos como borrado el detalle de la venta.

        try
          {
            DB.conecta();
            // Every ventadet row carrying this sale code is flagged in one statement, before any
            // stock is touched.
            String SQL = "update ventadet set det_borrado=1 where det_nro="+ventacab.getCodigo()+" and 1=1";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();

         }catch(Exception e){JOptionPane.showMessageDialog(null,"Error al actualizar Stock : "+e.getMessage()); e.printStackTrace();}
        
        //ahora si podemos recuperar el stock en caso de que se haya vendido el producto
            for (VentadetVO det : listaproductoModori)
              {
                 //buscaremos el stock actual del producto segun deposito
                double canstock;
                // Current depot stock for the product and lot is read through datStock; a result
                // of -1 ends the loop, leaving later lines unrestored.
                canstock = datStock(det.getProducto().getCodorigen(), det.getProducto().getDstock().getLote());
                if (canstock == -1)
                    break;

                //actualizamos con el stock anterior. sumando la cantidad vendida
                try
                  {
                    DB.conecta();
                    // Code and lot are compared in upper case with trimmed parameters, within the
                    // configured depot only.
                    String SQL = "update depstock set sto_cantidad = ? where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito ="+conf.getPc_deposito();
                    DB.executeSqlPs(SQL);
                    // The stock read is raised by the sold quantity: 10 in stock and 3 sold gives
                    // 13.
                    DB.stmt.setDouble(1, canstock+det.getCantidad());
                    DB.stmt.setString(2, det.getProducto().getCodorigen().toUpperCase().trim());
                    DB.stmt.setString(3, det.getProducto().getDstock().getLote().toUpperCase().trim());
                    DB.stmt.executeUpdate();

                 }catch(Exception e){JOptionPane.showMessageDialog(null,"Error al actualizar Stock : "+e.getMessage()); e.printStackTrace();}

                //Ahora actualizaremos tambien el stock de la tabla producto
                double cant;
                // The product's total stock is read through datProducto, and -1 again ends the
                // whole loop.
                cant = datProducto(det.getProducto().getCodorigen());

                if (cant == -1)
                    break;

                //Ahora guardamos el pro stock acutualizado
                try
                  {
                    DB.conecta();
                    // Unlike the depot update, pro_codori is compared with the code exactly as
                    // stored in the line, without upper-casing or trimming.
                    String SQL = "update productos set pro_stock = ? where pro_codori = ?";
                    DB.executeSqlPs(SQL);
                    DB.stmt.setDouble(1, cant+det.getCantidad());
                    DB.stmt.setString(2, det.getProducto().getCodorigen());
                    DB.stmt.executeUpdate();

                }catch(Exception e){JOptionPane.showMessageDialog(null,"Error al actualizar productos : "+e.getMessage()); e.printStackTrace();}

         }


    }
   
    /**
     * Returns the stock quantity of one product lot in the configured deposit, or -1 after showing
     * a message when no row matches or the query fails; a stock of 0 comes back as 0, not -1.
     */
    private double datStock(String cod,String lote){
        double cantidad = 0;
        Connection conn = null;
        try {
            // The deposit number is joined into the SQL text, while the code and lot are bound as
            // parameters, trimmed and upper-cased to match the UPPER columns, so the lookup
            // ignores case.
            conn = Conexion.conectar();
            //los valores se pasan como parametros de la consulta
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito = "+conf.getPc_deposito()+" limit 1";
            
            PreparedStatement ps = conn.prepareStatement(SQL);
            ps.setString(1, cod.trim().toUpperCase());
            ps.setString(2, lote.trim().toUpperCase());
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                cantidad =  rs.getDouble("sto_cantidad");
            }else{
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }
              return cantidad;
        } catch (Exception e) {
             JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
             e.printStackTrace();
            return -1;
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            cerrarConexion(conn);
        }
    }
    
    /**
     * Accepts null so callers can use it in finally even when conectar failed; a close error is
     * only printed.
     */
    private void cerrarConexion(Connection conn){
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Reads the product-level stock by origin code without deposit or lot, returning -1 after a
     * message when the product is missing or the query fails.
     */
    private double datProducto(String cod){
        
        double cantidad = 0;
      
        Connection conn = null;
        try {
            conn = Conexion.conectar();
             //el codigo se pasa como parametro de la consulta
             String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            PreparedStatement ps = conn.prepareStatement(SQL);
            ps.setString(1, String.valueOf(cod));
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                cantidad =  rs.getDouble("pro_stock");
            }else{
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
         
         }catch (Exception e) {
             JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
                               } finally {
            cerrarConexion(conn);
        }
    return cantidad;
    }
    
    /**
     * Loads the stored detail lines of sale numventa into listaproductoModori, rebuilding each
     * line's product, unit, prices in the four ut.aCambio currencies, total, discount and lot.
     */
    private void carOriginal(int numventa){
        try{
           DB.conecta();
         // Only lines with det_borrado = 0 are read, and the inner joins also drop any line whose
         // product or unit has no match.
         String sql= "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv,"+
               " det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion"+
               " from ventadet"+
               " inner join productos on det_codprod= pro_codori"+
               " inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+
               " and det_borrado =0";
         DB.executeSQLQuery(sql);
         while (DB.resultset.next()) {
             VentadetVO productodet = new VentadetVO();
             
             // The code field receives det_nro, which is the sale number shared by every line, not
             // a per-line id.
             productodet.setCodigo(DB.resultset.getInt("det_nro"));
             productodet.setProducto(new ProductosVO());
             productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
             productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
             
             productodet.setUnidadventa(new UnidadVO()); 
             productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
             productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
             
             // The production unit is filled from the same det_unidadv column as the sale unit.
             productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
             productodet.setIva(DB.resultset.getInt("det_iva"));
            //Precio del producto      
             double precio = DB.resultset.getDouble("det_preciov");
             productodet.setPrecioventa(precio);
             productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
             productodet.setPrecioventad(ut.aCambio(precio,1));
             productodet.setPrecioventar(ut.aCambio(precio,2));
             productodet.setPrecioventap(ut.aCambio(precio,3));
             productodet.setPrecioventae(ut.aCambio(precio,4));
             //demas detalles
             productodet.setTotalitem(DB.resultset.getDouble("det_total"));
             productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
             productodet.getProducto().setDstock(new DepstockVO());
             productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
             
             // The list is never cleared here, so loading the same sale twice duplicates its
             // lines.
             listaproductoModori.add(productodet); 
          
         }
        
        } catch (Exception e) { 
           JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();             
         } finally { 

            // DB keeps its connection and resultset statically, so the loop above must finish
            // before this disconnect.
            DB.desconecta();
        }      
    }

    /**
     * Applies a signed quantity typed in txtCodigo to the selected product; a leading minus adds a
     * negative line for that amount instead of editing the existing line.
     */
    private void modificaVenta(){
         if(modelotabla.getRowCount()>0){
          // The length check requires a sign plus at least one digit, as in "-2".
          if(txtCodigo.getText().length()>1 ){
            try {
               
                int i = 0,r;
                // With no selection r is -1, getValueAt throws, and the catch below shows the
                // select-a-product message.
                r = tableGrid.getSelectedRow();
                
                // The last list entry whose code matches the selected row wins; with no match, i
                // stays at 0 and points to the first line.
                for(int s = 0;s < listaproducto.size();s++){
                    VentadetVO ven = listaproducto.get(s);
                    if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                        i = s;
                    }
                }
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                sto.setDeposito(conf.getPc_deposito());
                boolean ok  = true;
                  // Parses everything after the sign, so "-2" gives valor 2.
                  double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
                  VentadetVO productodet = new VentadetVO();
          
                 // Only a leading minus builds productodet.
                 if(txtCodigo.getText().substring(0,1).equals("-")){
                    double cantreal = 0;
                    //suma las cantidades del producto en la lista para verificar lo que se puede remover
                    for(VentadetVO ven : listaproducto){
                        if(ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen())){
                            cantreal = cantreal + ven.getCantidad();
                        }
                    }

                    // The comparison is strict: with lines totalling 5, "-2" is accepted, but "-5"
                    // is rejected, so the full quantity cannot be removed this way.
                    if(cantreal > valor){

                        productodet.setProducto(new ProductosVO());
                        productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                        productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());

                        productodet.setUnidadventa(new UnidadVO()); 
                        productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());

                        productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                        productodet.setIva(listaproducto.get(i).getIva());

                        double precio = listaproducto.get(i).getPrecioventa();
                        productodet.setPrecioventa(precio);
                        // For example, valor 2 is stored as quantity -2, and with a price of
                        // 10.000 the total below becomes -20.000.
                        productodet.setCantidad((-1)*valor);

                        productodet.setPrecioventad(ut.aCambio(precio,1));
                        productodet.setPrecioventar(ut.aCambio(precio,2));
                        productodet.setPrecioventap(ut.aCambio(precio,3));
                        productodet.setPrecioventae(ut.aCambio(precio,4));

                        productodet.setTotalitem(precio * productodet.getCantidad());
                        listaproducto.add(productodet);
                        //alteracion producto
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                        proalt.setPalt_cantidad(productodet.getCantidad());
                        proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                        listproalterado.add(proalt);

                    }else{
                        JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
                    ok = false;
                    }

                }
                if(ok){
                      String[] temp = new String[9];
                      temp[0] =productodet.getProducto().getCodorigen().trim();
                      temp[1] =productodet.getProducto().getDetalle().trim();
                      temp[2] =ut.cambDecimal(productodet.getCantidad());
                      // Reads the unit column from the selected table row.
                      temp[3] =(String)tableGrid.getValueAt(r, 3);
                      temp[4] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(),cmbMoneda.getSelectedIndex()));
                      temp[5] =ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
                      // The amount goes into column 6, 7 or 8 for IVA 0, 5 or 10; any other IVA
                      // value leaves all three columns null.
                      if (listaproducto.get(i).getIva() == 0) {
                          temp[6] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                          temp[7] ="0,00";
                          temp[8] ="0,00";
                      }                  
                      if (listaproducto.get(i).getIva() == 5) {
                          temp[6] ="0,00";
                          temp[7] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                          temp[8] ="0,00";
                      }                 
                      if (listaproducto.get(i).getIva() == 10) {
                          temp[6] ="0,00";
                          temp[7] ="0,00";
                          temp[8] =ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                      }

                      // The negative line is appended as a new row at the end, while the original
                      // row stays, so the totals include both.
                      modelotabla.addRow(temp);

                      calculaTotal();

                      iniprod();   
                }


            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
            }

         }else{
             JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
         }
        }else{
            JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }
    
    @Override
    public void autorizacion(boolean b) {
        this.autorizacion = b;
        
    }

    /**
     * Normalizes the typed quantity and recomputes the partial total as quantity times unit price
     * minus item discount; an empty quantity falls back to 1, so with a price of 5.000 the total
     * shown is 5.000.
     */
    private void lostCant(){
        if(!txtCantidad.getText().equals("")){
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
            txtSubcantidad.setText("");
        }else{
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
            
        }
    }
    
    /**
     * Rebuilds every table row from listaproducto in the currently selected currency, used when
     * the currency or tourist option changes.
     */
    private void camOperaion(){
        // The i--, i++ update leaves i at 0, so each pass removes the first row until the table is
        // empty.
        for(int i = 0;i<modelotabla.getRowCount(); i--,i++){modelotabla.removeRow(i);}
        for(VentadetVO det:listaproducto){
            String[] temp = new String[9];
            
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            // A line without a unit description shows an empty unit cell.
            if(det.getUnidadventa().getDescripcion()!=null){
                temp[3] = det.getUnidadventa().getDescripcion().trim();
            }else{
                temp[3] = "";
            }            
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(),cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
            
            int iva = 0;
            
            // A tourist sale puts every amount in the exempt column, whatever the product's IVA.
            if(chkTurista.isSelected()){
                iva = 0;
            }else{
                iva = det.getIva();
            }

            if (iva == 0) {
                temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00"  ;
                temp[8] = "0,00"  ;
            }
            if (iva == 5) {
                temp[6] = "0,00"  ;
                temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (iva == 10) {
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(),cmbMoneda.getSelectedIndex()));
            }            
            
           modelotabla.addRow(temp); 
        }
        // The general discount is reset because it was typed in the previous currency.
        txtDescuento.setText("0,00");
        calculaTotal();
        iniprod();
    }
    
    /**
     * Adds the product currently in the form as a new line with quantity txtCantidad plus cant;
     * for example, txtCantidad 2 and cant 1.5 give a line of 3.5.
     */
    private void carTablaprod(double cant){
        VentadetVO productodet = new VentadetVO();
 
        productodet.setProducto(new ProductosVO());
        // The code is taken from the text field, not from producto, so it must still hold the
        // searched code.
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());

        productodet.setUnidadventa(new UnidadVO()); 
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());

        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());        
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        
        // The unit price is typed in the display currency and converted with ut.aGuarani before
        // storing.
        double precio = ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
    
        productodet.setPrecioventad(ut.aCambio(precio,1));
        productodet.setPrecioventar(ut.aCambio(precio,2));
        productodet.setPrecioventap(ut.aCambio(precio,3));
        productodet.setPrecioventae(ut.aCambio(precio,4));
    
        productodet.getProducto().setCostototal(producto.getCostototal());
        productodet.getProducto().setCostomayorista(producto.getCostomayorista());
        
        // The line total is price times quantity; the item discount is stored separately on the
        // next lines, not subtracted here.
        productodet.setTotalitem(precio * productodet.getCantidad());
         
       
 
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        
        productodet.getProducto().setPro_contstock(producto.getPro_contstock());
        
  
         
        // The line is added even when a line with the same code already exists, so one product can
        // occupy several entries.
        listaproducto.add(productodet);
   
        // Needs ventacab to be set, since its code identifies the sale the quantity is booked
        // against.
        resProducto(productodet.getCantidad(),productodet.getProducto().getCodorigen(), ventacab.getCodigo());

        String[] temp = new String[9];
       
        temp[0] = productodet.getProducto().getCodorigen(); //codigo
        temp[1] = producto.getDetalle(); //descripcion
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant); //cantidad
        temp[3] = txtTcantidad.getText(); //tipo cantidad
        // The price and discount cells reuse the typed text already in display currency, while the
        // amount columns are converted back from the stored price.
        temp[4] = txtPreciounit.getText(); //precio
        temp[5] = txtDescuentoitem.getText(); //descuento item
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00"  ;
            temp[8] = "0,00"  ;
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00"  ;
            temp[7] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp); 
         

        calculaTotal();

        iniprod();
    }  

 
    /**
     * Starts a price change for the selected row by loading its product into the form and locking
     * the code and quantity fields, so that only the price can then be confirmed through
     * actPrecio.
     */
    private void cambPrecio(){
        if(modelotabla.getRowCount()>0){
            // An empty code field ends the method silently, with no message.
            if(txtCodigo.getText().length()>0){
                try {
                    int i = 0,r;
                    r = tableGrid.getSelectedRow();
                    for(int s = 0;s < listaproducto.size();s++){
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                            i = s;
                        }
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    // Runs with modPrecio already at 1, so the product search can tell it is
                    // serving a price change.
                    buscaProcodigo();
                    if(producto!=null){
                        if(producto.getCodigo()>0){
                            txtCodigo.setEnabled(false);
                            txtCantidad.setEnabled(false);
                            // The suggested price comes from getVenta2 and matches price option 1
                            // selected next.
                            txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                            cmbPrecio.setSelectedIndex(1);
                            cmbPrecio.requestFocus();
                        }

                    }
                                
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
                }

            }
        }else{
            JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }
        
    /**
     * Confirms a price change for the selected line, accepting it only when it is not below the
     * purchase price, and rebuilds the row either way.
     */
    private void actPrecio(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>1 ){
                try {
                   
                    int i = 0,r;
                    r = tableGrid.getSelectedRow();
                    
                    for(int s = 0;s < listaproducto.size();s++){
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                            i = s;
                        }
                    }

                      double valor = ut.cambNumero(txtPreciounit.getText());
                      // The typed price is converted back to the stored currency before the
                      // purchase price comparison.
                      valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    
                    //valida el precio con el precio de compra
                    if( preCompra(listaproducto.get(i).getProducto().getCodorigen())<=valor){
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem());
                    }else{
                        JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
                    }

                    // Cleared even when the price was rejected, which ends the pending change.
                    modPrecio = 0;

                    String[] temp = new String[9];
                    temp[0] =listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] =listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] =ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] =(String)tableGrid.getValueAt(r, 3);
                    temp[4] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
                    temp[5] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));
                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
                        temp[7] ="0,00";
                        temp[8] ="0,00";
                    }                  
                    if (listaproducto.get(i).getIva() == 5) {
                        temp[6] ="0,00";
                        temp[7] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
                        temp[8] ="0,00";
                    }                 
                    if (listaproducto.get(i).getIva() == 10) {
                        temp[6] ="0,00";
                        temp[7] ="0,00";
                        temp[8] =ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
                    }
                    
                    // The rebuilt row is appended after the old one is removed, so the edited line
                    // moves to the bottom of the table.
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    
                    calculaTotal();
                    
                    iniprod();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
                }
                
                
                
                
            }else{
                JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
            } 
  
        }else{
            JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }
    
    /**
     * Chooses the sale number by looking at the last one: if BusEstVenta accepts it, that header
     * is reused and updated, otherwise the next number is created; for example, a last number of
     * 120 gives either 120 or 121.
     */
    private void resVentanum(){
        int num = DAOVenta.ultimoCod();
        if(DAOVenta.BusEstVenta(num)){
            numventa = num;
            // cargaVentacab must run before the code is set, so the header carries the chosen
            // number when saved.
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }else{
            numventa = num+1;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }  
    }
    
    /**
     * Marks sale numven with confirmation state 3, showing a message if the update fails.
     */
    private void CancelaVen(int numven){
        try{
        Connection conn=Conexion.conectar();
        // The sale number is an int joined into the SQL text.
        String sql = "update ventacab set ven_confirmado=3 where ven_nro="+numven;
        conn.prepareStatement(sql).executeUpdate();
        // Reached only when the update succeeds.
        if (conn != null) {
                conn.close();
        }
        }catch(Exception e){
           JOptionPane.showMessageDialog(this,"Error al cancelar venta");
        }                 
    }
    
 
 /*imprime nota de venta*/
    private void impNota(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha, double entrega) {
        int numfact = 1;
        // Cash sales (tipoventa 1 or less) fit 17 lines per sheet; any higher sale type fits 8.
        int ni=17;
                if(ven.getTipoventa()>1)
                    ni=8;
                
        if(lista.size()>ni)
            numfact=2;
        if(lista.size()>(ni*2))
            numfact=3;
        if(lista.size()>(ni*3))
            numfact=4;
        if(lista.size()>(ni*4))
            numfact=5;
        if(lista.size()>(ni*5))
            numfact=6;
        if(lista.size()>(ni*6))
            numfact=7;
        if(lista.size()>(ni*7))
            numfact=8;
        if(lista.size()>(ni*8))
            numfact=9;
        if(lista.size()>(ni*9))
            numfact=10;
        
        int ind=0;
        for(int i=1;i<=numfact;i++){
            // Totals restart for each page, so the figures printed on a sheet cover only that
            // sheet's lines.
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, totitem=0;
        List<String[]> lis= new ArrayList<String[]>();
        
        // ind is the offset of the page's first line. A line with pro_imppro other than 0 is
        // neither listed nor totalled, but it still uses one of the page's ni slots.
        for(int pro=0;pro+ind<lista.size() & pro<ni;pro++){
               if(lista.get(ind+pro).getProducto().getPro_imppro()==0){
               double exenta=0, iva5s=0, iva10s=0;
                int iva=0;
                 // For a tourist sale (turis == 1) every line is treated as exempt, whatever its
                 // stored rate.
                 if(turis!=1) iva=lista.get(ind+pro).getIva();
                 if(iva==0)           
                    exenta+=lista.get(ind+pro).getTotalitem();
                 if(iva==5)
                 iva5s+=lista.get(ind+pro).getTotalitem();
                 if(iva==10)
                 iva10s+=lista.get(ind+pro).getTotalitem();
                
                 totitem+=lista.get(ind+pro).getCantidad();
                 totfact+=lista.get(ind+pro).getTotalitem();
                 totiva5+=iva5s;
                 totiva10+=iva10s;
                 totexenta+=exenta;  
             String[] dat = {lista.get(ind + pro).getProducto().getCodorigen(), ut.trim(lista.get(ind + pro).getProducto().getDetalle()), ut.cambDecimal(lista.get(ind + pro).getCantidad()), ut.redondeo(lista.get(ind + pro).getPrecioventa()), ut.redondeo(lista.get(ind + pro).getTotalitem())};
             lis.add(dat);
       }
       }     
        // Header array of 17 entries. Address, phone and RUC-plus-div slots (5, 7, 9) stay null
        // when no client is given.
        String[] datos={ut.trim(par.getRazon()).toUpperCase(),"VENTA",String.valueOf(ven.getCodigo()),cliente!=null ? ut.trim(cliente.getNombre())+" "+ut.trim(cliente.getApellido()) : "",fecha+" "+ut.getHora(),null,null,null,null,null,null,null,null,null,null,null,null};
if(cliente!=null){
            datos[5]=ut.trim(cliente.getDireccion()).toUpperCase();
            datos[7]=ut.trim(cliente.getTelefono());
            datos[9]=ut.trim(cliente.getRuc())+" - "+ut.trim(cliente.getDiv());
        }
         String tipo="";
             if(ven.getTipoventa()==1) {tipo="FCONTADO";}
             if(ven.getTipoventa()==2) {tipo="CREDITO";}
             if(ven.getTipoventa()==3) {tipo="CREDITO";}
        
            // Sale type plus page position, e.g. "CREDITO    2/3" on the second of three sheets.
            datos[6]=tipo+"    "+i+"/"+numfact;
            
          // The seller is looked up from the ventacab field's code, not from the ven argument, so
          // that field must hold the printed sale.
          EmpleadoVO emp= buscaEmpl(numvendedor(ventacab.getCodigo()));
           if(emp.getNombre()!=null & emp.getApellido()!=null) 
               datos[8]=ut.trim(emp.getNombre())+" "+ut.trim(emp.getApellido()); 
           else
               datos[8]="";
           
            datos[10]=ut.redondeo(totfact);
            datos[11]=ut.cambDecimal(totitem);
            // Balance printed on each sheet: that sheet's total less the whole sale's discount and
            // the down payment (entrega). Example: page total 100000, discount 5000, entrega 20000
            // gives 75000.
            datos[12]=ut.redondeo(totfact-ven.getDescuento()-entrega) ;
            datos[13]=ut.trim(par.getTelefono());
            datos[14]=ut.nombrePC();
              datos[15]=ut.cambDecimal(ven.getDescuento());
                datos[16]=ut.cambDecimal(entrega); 
             // Report layout is chosen by pc_tipnota 1..9. Any other value prints nothing for the
             // page, though ind still advances.
             if(conf.getPc_tipnota()==1){
                    ImpNotadis is=new ImpNotadis();
                      // Company 21 on layout 1 gets the same split as layout 9: a cash layout for
                      // tipoventa 1 and a credit layout otherwise.
                      if(conf.getPc_empresa()==21) {
                            if(ven.getTipoventa()==1)
                                is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                            else{
                                is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                            }
                    }
                      else{
                    is.runReportGeneric(lis, datos);
                      }
                }else if(conf.getPc_tipnota()==2){
                    ImpNota n=new ImpNota();
                   n.ReciboPresupuesCelsi(datos, lis);
                }else if(conf.getPc_tipnota()==3){
                    ImpNota n=new ImpNota();
                   n.ReciboImpnormal(datos, lis);
                }else if(conf.getPc_tipnota()==4){
                    ImpNotadis is = new ImpNotadis();
                    is.runReport(lis, datos);
                }else if(conf.getPc_tipnota()==5){
                    ImpNotadis is=new ImpNotadis();
                    is.runReportGenericFerreteriaedit(lis, datos);
                }else if(conf.getPc_tipnota()==6){
                    ImpNotadis is=new ImpNotadis();
                    is.runReportGenericElectro(lis, datos);
                    
                }else if(conf.getPc_tipnota()==7){
                    ImpNotadis is=new ImpNotadis();
                    is.runReportNotateo(lis, datos);
                }else if(conf.getPc_tipnota()==8){
                    ImpNota is=new ImpNota();
                    is.ReciboNotaDistripar(datos, lis);
                }else if(conf.getPc_tipnota()==9){
                    ImpNotadis is=new ImpNotadis();
                      if(ven.getTipoventa()==1) 
                            is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                          else{
                               is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                          }
                }
                // Move to the first line of the next sheet.
                ind+=ni;
        }
    }

/*carga la cabecera del presupuesto en el formulario*/
 private boolean carCabPresu(int numpresupuesto){
     try{
             DB.conecta();
          // Reads only the first matching header, joined to its client by cedula; a budget whose
          // client row is missing is not found.
          String SQL="select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro="+numpresupuesto+" limit 1";  
         DB.executeSQLQuery(SQL);
          // Fills client code and "apellido, nombre" from the first row and returns at once. A
          // null name throws, which lands in the catch and returns false.
          while (DB.resultset.next()){
           txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
           txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());    
           return true;
          }
          // Reached when the query returns no row.
          JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");                   
         return false;
     }catch (Exception e) {
              JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
              e.printStackTrace();
              return false;
          }
 
 }
 private void carDetallePresupuesto(int numpresuesto){
      VentadetVO productodet;
         try{
             DB.conecta();
           // The inner join on products drops detail lines whose product code is unknown. The left
           // join on unidad keeps lines without a unit, leaving und_descripcion null.
           String sql="select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion from presupuestodet inner join productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro where prd_nro ="+numpresuesto;
          DB.executeSQLQuery(sql);
            while (DB.resultset.next()){
               productodet =new VentadetVO();
               productodet.setCodigo(DB.resultset.getInt("prd_nro"));
               productodet.setProducto(new ProductosVO());
                 productodet.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                 productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                             productodet.setUnidadventa(new UnidadVO());
                             productodet.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));
                             productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                 productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                 productodet.setIva(DB.resultset.getInt("pro_iva"));
                 double precio=DB.resultset.getDouble("prd_preciov");
                 productodet.setPrecioventa(precio);
                 productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                 // The same unit price is passed through ut.aCambio with selectors 1 to 4 to fill
                 // the four alternate price fields.
                 productodet.setPrecioventad(ut.aCambio(precio,1));
                 productodet.setPrecioventar(ut.aCambio(precio,2));
                 productodet.setPrecioventap(ut.aCambio(precio,3));
                 productodet.setPrecioventae(ut.aCambio(precio,4));
                 productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
                 productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                 productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                 listaproducto.add(productodet);
              // Grid columns: code, detail, quantity, unit, price, line discount, then the exempt,
              // 5% and 10% amounts.
              String[] temp = new String[9];
              temp[0] = productodet.getProducto().getCodorigen().trim();
              temp[1] = productodet.getProducto().getDetalle().trim();
              temp[2] = ut.cambDecimal(productodet.getCantidad());
              // Guards the null unit description that the left join can produce.
              if(productodet.getUnidadventa().getDescripcion()!=null)
               temp[3] = productodet.getUnidadventa().getDescripcion().trim();
              else
                   temp[3] = "";
              temp[4] = ut.cambDecimal(productodet.getPrecioventa());
              temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
		// Only the column for the line's IVA rate gets price × quantity; the other two get "0,00".
		// Example: rate 10, price 5000, quantity 3 puts 15000 in column 8. The stored line total
		// and discount are not used here, and a rate other than 0, 5 or 10 leaves all three
		// columns null.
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
              // Totals and the product-entry state are refreshed after each added row, not once at
              // the end.
              calculaTotal();
              iniprod();
            }
        }catch(Exception e){
              JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
              e.printStackTrace();
          }finally{
                // Closes the connection opened at the start of this method, whether loading
                // succeeded or failed.
                DB.desconecta();            
            }
 }
public void recPresupuesto(int numpresupuesto){
        // Clears the sale in progress and its reserved products before the budget replaces them.
        CancelaVen(numventa);
        LiberarProducto();
          inicializar();
    // Detail lines load only when the header was found.
    if(carCabPresu(numpresupuesto)){
    carDetallePresupuesto(numpresupuesto);
    }
// The stock check always runs. After a failed header, listaproducto is empty and the check passes.
if(isStock()==false){
    DialogoAviso d=new DialogoAviso(this,true,"EISTEN PRODUCTOS FALTANTES EN STOCK, IMPRIMIR?!!!");
        d.show();
      // A return status of 1 prints the shortage sheet.
      if(d.getReturnStatus()==DialogoAviso.RET_OK){
          impFaltante();
      } 
         // On any shortage the form is cleared again, whatever the answer, so a budget with
         // missing stock is never left loaded.
         CancelaVen(numventa);
        LiberarProducto();
          inicializar();
  
}
}
private boolean isStock(){
    listaproductoModori= new ArrayList<VentadetVO>();
boolean ok=true;
 
for(VentadetVO ven : listaproducto){
    // Each line is compared alone against the product's total stock; repeated lines of one product
    // are not summed. Example: two lines of 3 against stock 5 both pass. A stock-read error
    // returns -1, which marks every line short.
    if(datStockTotal(ven.getProducto().getCodorigen())<ven.getCantidad()){
        ok= false;
            listaproductoModori.add(ven);
    }
}
return ok;
}

private void impFaltante(){
int numfact= 1;
          // Same paging as impNota but fixed at 17 lines per sheet, capped at 10 sheets.
          if(listaproductoModori.size()>17)numfact=2;
          if(listaproductoModori.size()>34)numfact=3;
          if(listaproductoModori.size()>51)numfact=4;
          if(listaproductoModori.size()>68)numfact=5;
          if(listaproductoModori.size()>85)numfact=6;
          if(listaproductoModori.size()>102)numfact=7;
          if(listaproductoModori.size()>119)numfact=8;
          if(listaproductoModori.size()>136)numfact=9;
          if(listaproductoModori.size()>153)numfact=10;
      int ind=0;
      for(int i=1;i<=numfact;i++){
          double totexenta=0, totiva5=0, totiva10=0, totfact=0, totitem=0;
          List<String[]> lis= new ArrayList<String[]>();
        for(int pro=0;pro+ind<listaproductoModori.size() & pro<17;pro++){
          if(listaproductoModori.get(ind+pro).getProducto().getPro_imppro()==0){
             double exenta=0, iva5s=0, iva10s=0;
            int iva=0;
             // Here the tourist check box, not a parameter, decides whether rates count or every
             // line is exempt.
             if(!chkTurista.isSelected()) iva=listaproductoModori.get(ind+pro).getIva();
             if(iva==0)           
                exenta+=listaproductoModori.get(ind+pro).getTotalitem();
             if(iva==5)                      
              iva5s+=listaproductoModori.get(ind+pro).getTotalitem();
             if(iva==10)
              iva10s+=listaproductoModori.get(ind+pro).getTotalitem();
            
             totitem+=listaproductoModori.get(ind+pro).getCantidad();
             totfact+=listaproductoModori.get(ind+pro).getTotalitem();
             totiva5+=iva5s;
             totiva10+=iva10s;
             totexenta+=exenta;
            String[] dat={listaproductoModori.get(ind+pro).getProducto().getCodorigen(),listaproductoModori.get(ind+pro).getProducto().getDetalle().trim(),ut.cambDecimal(listaproductoModori.get(ind+pro).getCantidad()),ut.cambDecimal(listaproductoModori.get(ind+pro).getPrecioventa()),ut.cambDecimal(listaproductoModori.get(ind+pro).getTotalitem())};
            
            lis.add(dat);
          }
           }
        
               // Header of 14 entries, built from the dialog's own fields rather than from a
               // VentacabVO.
               String[] datos={par.getRazon().trim().toUpperCase(),"FALTANTES",lbNumventa.getText(),txtCliNombre.getText().trim().toUpperCase(),txtFecha.getText()+" "+ut.getHora(),null,null,null,null,null,null,null,null,null};
        if(cliente!=null){
            datos[5]=cliente.getDireccion().trim().toUpperCase();
            datos[7]=cliente.getTelefono().trim();
            datos[9]=cliente.getRuc().trim();       

        }
         if(tipoventa==1) {datos[6]="CONTADO";}
         if(tipoventa==2) {datos[6]="CREDITO";}
         if(tipoventa==3) {datos[6]="CREDITO";}
         if(tipoventa==0){datos[6]="FALTANTE";}
       // User code 1989 prints "PROGRAMADOR" without a user lookup; any other code is looked up
       // through DAOUsuario.
       if(usuariov !=1989){ 
         UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
         datos[8] =u.getNombapelli().trim().toUpperCase(); 
       }else
           datos[8] ="PROGRAMADOR";
                datos[10]=ut.redondeo(totfact);
                datos[11]=ut.cambDecimal(totitem);
                // No discount or down payment applies on this sheet, so the balance equals the
                // sheet total.
                datos[12]=ut.redondeo(totfact) ;
                datos[13]=ut.trim(par.getTelefono());
    ImpNota n= new ImpNota();
    // Business type 3 uses the plain receipt layout; every other type uses the ImpNotadis report.
    if(conf.getPc_tipnegocio()==3)
    n.ReciboImpnormal(datos, lis);
    else{
     ImpNotadis is=new ImpNotadis();
       is.runReport(lis, datos);    
    }
    ind+=17;      
      }
            
}

private double datStockTotal(String cod){
  double cantidad=0;
    try{
            DB.conecta();
            // Sums sto_cantidad over every row for the product in the configured deposit, matching
            // the code case-insensitively. Single quotes are doubled before the code goes into the
            // SQL text.
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='"+cod.trim().toUpperCase().replace("'", "''")+"' and sto_deposito = "+conf.getPc_deposito();
            DB.executeSQLQuery(SQL);
        while(DB.resultset.next()){
            cantidad+=DB.resultset.getDouble("sto_cantidad");
        }
            return cantidad;
    }catch (Exception e) {
           JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
                e.printStackTrace();
                // An error yields -1, which callers compare as a stock quantity.
                return -1;

        }
 }

private void impPagare(){
    // Resolves the sale's credit number; 0 when the sale has no credit row.
    int numcredito= buscNumcred(numventa);
    VentacredVO credito=DAOVentacred.BuscaCon(numcredito); 
        PagareVO pagare= DAOPagare.busca(numcredito);
        pagare.setPa_numcredito(numcredito);
        pagare.setPa_fechavencimiento("");
        pagare.setPa_interes("");
        // An existing pagaré (code > 0) is updated. Otherwise it gets the next code after the
        // highest stored one and is inserted. Due date and interest are blanked either way.
        if(pagare.getCodigo()>0)
            DAOPagare.modifca(pagare);
        else{
                pagare.setCodigo(DAOPagare.ultCod()+1);
                DAOPagare.alta(pagare);
            }
        
     // Due date of the credit's highest-numbered installment, used as the pagaré's maturity.
     String fechav= fechaVpagare(numcredito);
     String[] datos=new String[19];
            datos[0] = String.valueOf(numventa);//numero de venta
            datos[1] = ut.cambDecimal(credito.getTotalcredit()); //importe
            datos[2] = fechav;// fecha de vencimiento
            datos[3] = String.valueOf(cliente.getCodigo());
            String fecha = "";
            String[] meses = new String[] { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
                            "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };
            // fechav must hold the day in characters 0-1 and the month number in 3-4. Example:
            // month "03" gives index 2, "Marzo", so the text reads "<day> de Marzo".
            fecha = fecha.concat(fechav.substring(0, 2) + " de "
                            + meses[Integer.parseInt(fechav.substring(3, 5)) - 1]);// fecha vencimiento en letras
            datos[4] = fecha;//string fecha
            datos[5] = par.getRuc();//string ruc
            // Amount in words. The rounded credit total must come back from redondeoCompleto as a
            // plain integer string, or Long.parseLong throws.
            datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit())));// importe en letras
            datos[7] = "5";
            datos[8] = cliente.getNombre().trim().toUpperCase() + " " + cliente.getApellido().trim().toUpperCase();//string nombre cliente
            datos[9] = cliente.getCedula();//string ci de cliente
            datos[10] = cliente.getCodeudor();//string nombre codeudor
            datos[11] = String.valueOf(cliente.getCedcodeudor());//nro ci codeudor
            datos[12] = cliente.getDireccion().trim().toUpperCase();//string direccion del cliente
            datos[13] ="";
            datos[14] ="";
            datos[15] ="";
            datos[16] ="";
            datos[17] ="";
            datos[18] =credito.getFecha();
            ReportPagareMat p = new ReportPagareMat();
            p.runReport(datos);
    }

private int buscNumcred(int numven){
    try{
      DB.conecta();
            String sql="select venc_nro from ventacre where venc_numventa="+numven;
            DB.executeSQLQuery(sql);
            // Takes the first credit row of the sale; no row or an error both give 0.
            if(DB.resultset.next()){
                return DB.resultset.getInt("venc_nro");
            }else
                return 0;
        }catch(Exception e){
            JOptionPane.showMessageDialog(this,e.getMessage());
            e.printStackTrace();
            return 0;
        }finally{
           DB.desconecta();  
        }
    }
private String fechaVpagare(int cred){
    int numcuo=0;
       String fecha="";
     try{
            DB.conecta();
            // First query: the highest installment number of the credit. A failure leaves numcuo
            // at 0.
            String sql="select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+cred;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                numcuo= DB.resultset.getInt("codigo");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
      
        }finally{
           DB.desconecta();  
        }
           try{
            DB.conecta();
            // Second query: the due date of the installment row with that number. If nothing
            // matches, an empty string is returned.
            String sql="select vcta_fechavenci from vencuota where vcta_nro="+numcuo;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                fecha= DB.resultset.getString("vcta_fechavenci");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
      
        }finally{
           DB.desconecta();  
        }
        return fecha;
}

 /**
  * Reads the seller code of a sale through the DB1 helper instead of DB; 0 when the sale is
  * missing or the query fails.
  */
 private int numvendedor(int numventa) {
        int codigo=0;
        try {
         
                DB1.conecta();
            String sql = "select ven_vendedor from ventacab where ven_nro="+numventa;
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
               codigo=  DB1.resultset.getInt("ven_vendedor");
            }
        } catch (Exception e) {
          JOptionPane.showMessageDialog(null, e.getMessage());
        } finally{
                DB1.desconecta();
            }
        return codigo;
    } 

    /**
     * Builds one insert per lot used for each line item, then runs them all together. Two cases
     * apply: when both the configuration and the product have stock control at 0, quantity is
     * taken lot by lot; otherwise the full quantity goes into one row with lot "0". An exception
     * on one item shows a message and moves on to the next item, and the rows already collected
     * are still executed at the end.
     */
    private void grabDet() {


        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1,det_preciocompra)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        List<String> sentencias = new ArrayList<String>();
        List<Object[]> valores = new ArrayList<Object[]>();
        for (int i = 0; i < listaproducto.size(); i++) {
            try {
                VentadetVO venta = listaproducto.get(i);


                double cantidad = venta.getCantidad();
                double dscItem = venta.getDescuentoitem();
                // Each pass writes one row; in the lot branch the loop ends only when the
                // remaining quantity reaches 0, so one item can produce several rows.
                while (cantidad > 0 && OPERACION == 1) {
                    if ((OPERACION) == 1) {
                        if (Conexion.getConf().getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {

                            // Lot to draw from for this product; its stock caps how much this row
                            // can take.
                            DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                            DepstockVO sto = new DepstockVO();
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim()); //producto
                            sto.setLote(lote.getLote()); // lote

                            // Strict comparison: a lot whose stock equals the remaining quantity
                            // goes to the else branch, takes everything and is removed. Example:
                            // 10 units wanted, first lot holds 4, so the row gets 4, 6 remain and
                            // the lot is dropped; a next lot holding 8 then takes 6 and keeps 2.
                            double cantfila;
                            if (lote.getProducto().getStock() <= 0) {
                                throw new Exception("Stock insuficiente para " + venta.getProducto().getCodorigen());
                            }
                            if (lote.getProducto().getStock() > cantidad) {
                                sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                                // Keeps the in-memory lot list in step with the stock left after
                                // this row.
                                lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                                cantfila = cantidad;
                                cantidad = 0;
                            } else {
                                sto.getProducto().setStock(0);
                                // The row gets only what the lot holds and the rest stays in
                                // cantidad for the next pass.
                                cantfila = lote.getProducto().getStock();
                                cantidad -= lote.getProducto().getStock();
                                lisstock.remove(indexStock);
                            }

                            // Row total is computed per row because the quantity may be
                            // just this lot's share.
                            double totalfila = cantfila * venta.getPrecioventa() - dscItem;

                            venta.getProducto().setDstock(new DepstockVO());
                            venta.getProducto().getDstock().setLote(lote.getLote());

                            venta.setCodigo(ventacab.getCodigo());

                            // Tourist sales are stored with zero VAT on every row.
                            if (chkTurista.isSelected()) {
                                venta.setIva(0);
                            }
                            // Purchase cost written with the row: total cost by default, wholesale
                            // cost when the wholesale box is ticked.
                            double pcompra = venta.getProducto().getCostototal();
                            if (this.jCheckBoxMayorista.isSelected()) {
                                pcompra = venta.getProducto().getCostomayorista();
                            }

                            sentencias.add(sqlInsertDet);
                            // Values are boxed into the array at this point, so later setCantidad
                            // calls on the same item do not change rows already added; order must
                            // match the 17 placeholders of sqlInsertDet.
                            valores.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), cantfila, venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), dscItem, venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), totalfila, venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1(), pcompra});
                            dscItem = 0;



                        } else {
                            // Without lot control the lot is still looked up, but the row is
                            // stored under lot "0" with the whole remaining quantity, so each item
                            // yields exactly one row.
                            DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                            DepstockVO sto = new DepstockVO();
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim()); //producto
                            sto.setLote("0"); // lote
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
                            double pcompra = venta.getProducto().getCostototal();
                            if (this.jCheckBoxMayorista.isSelected()) {
                                pcompra = venta.getProducto().getCostomayorista();
                            }

                            sentencias.add(sqlInsertDet);
                            valores.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1(), pcompra});

                        }
                    }
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "ERROR A GRABAR DATOS ! " + ex);
                ex.printStackTrace();
            }
        }
        // All rows collected so far go into a single transaction.
        ejecutarSentencias(sentencias, valores);
    }

    /**
     * Runs the statements in order, each bound to the value array at the same index, so both lists
     * must have equal length and matching order. Auto-commit is off, so a failure on any statement
     * rolls back all earlier ones in the batch and shows the error; empty lists just commit
     * nothing. The connection is closed in every case.
     */
    private void ejecutarSentencias(List<String> sentencias, List<Object[]> valores) {
        Connection conn = null;
        try {
            conn = Conexion.conectar();
            conn.setAutoCommit(false);
            for (int i = 0; i < sentencias.size(); i++) {
                PreparedStatement ps = conn.prepareStatement(sentencias.get(i));
                Object[] fila = valores.get(i);
                for (int j = 0; j < fila.length; j++) {
                    // JDBC parameters are 1-based, hence j + 1.
                    ps.setObject(j + 1, fila[j]);
                }
                ps.executeUpdate();
                ps.close();
            }
            conn.commit();
        } catch (Exception e) {
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (Exception ignored) {
            }
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

//OBTENER EL COSTO DE COMPRA DEL PRODUCTO
    private double preCompra(String cod) {
        double compra = 0;
        String precio = "pro_coststo";
        if (this.jCheckBoxMayorista.isSelected()) {
            precio = "pro_costomayorista";
        }
        try {
            Connection conn = Conexion.conectar();
            String sql = "select " + precio + " from productos where  UPPER(trim(pro_codori))=upper(trim(?))";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, cod.toUpperCase().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                compra = rs.getDouble(precio);
            }

            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }


//CARGAR LAS MONEDAS
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANIES";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
            }



            // Old items are removed first so calling this again does not duplicate entries.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

            // Label order matches the combo items, so slot n's total label names slot n's
            // currency.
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

    /**
     * **************************************************************************
     * ***************METODO BUSCAR EMPLEADO****************
     * **************************************************************************
     */
    public static EmpleadoVO buscaEmpl(int empleado) {
        try {
            DB2.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_nro=" + empleado;
            DB2.executeSQLQuery(listar);

            while (DB2.resultset.next()) {
                emple.setCodigo(DB2.resultset.getInt("emp_nro"));
                emple.setNombre(DB2.resultset.getString("emp_nombre").trim());
                emple.setApellido((DB2.resultset.getString("emp_apelli").trim()));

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
                emple.setEstcivil(DB2.resultset.getInt("emp_estcivil"));
                emple.setProfesion(DB2.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB2.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB2.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB2.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB2.resultset.getDouble("emp_horaxdia"));
                emple.setHoraextra(DB2.resultset.getDouble("emp_horaextra"));
                emple.setFeriadocosto(DB2.resultset.getDouble("emp_fercosto"));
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

    @Override
    public void numOperacion(int vendedor) {
        this.vendedor = vendedor;
        // Combo index 1 maps to type 3 and index 2 to type 2, so the index and the stored code
        // differ for credit sales.
        if (cmbTipoventa.getSelectedIndex() == 0) {
            tipoventa = 1;
        } else if (cmbTipoventa.getSelectedIndex() == 1) {
            tipoventa = 3;
        } else if (cmbTipoventa.getSelectedIndex() == 2) {
            tipoventa = 2;
        }
        if (vendedor > 0) // if para verificar que se ligo un vendedor
        {
            if (cmbTipoventa.getSelectedIndex() == 0) // if si es venta al contado
            {
                // Cash sale: confirmed right away with the stored user and seller.
                confirmaVenta(tipoventa, usuariov, vendedor, 0, 0, 0);
            } else if (cmbTipoventa.getSelectedIndex() == 1) {
                // Credit with down payment: blocked with a message unless the entered amount
                // parses to more than 0.
                if (ut.cambNumero(txtEntrega.getText()) > 0) {
                    // VENTA CON ENTREGA /// TOMAR EL DATO DE LA ENTREGA -- TRAER EL FORMULARIO DE CREDITOS --- PASAR EL TOTAL + LA ENTREGA
                    double entregado = ut.cambNumero(txtEntrega.getText());
                    FormVentaCredito credito = new FormVentaCredito(this, true);
                    credito.setUsuario(usuariov);
                    // The credit form receives the full total and the down payment separately.
                    credito.ventaCre(total, entregado, cliente.getCedula(), numventa, 0);
                    credito.show();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir monto de entrega para venta credito !!!");
                }
            } else if (cmbTipoventa.getSelectedIndex() == 2) {

                // VENTA CREDITO SIN ENTREGA  PASAR EL TOTAL + ENTREGA SERA CEROS
                FormVentaCredito credito = new FormVentaCredito(this, true);
                // Credit without down payment passes 0 as the amount paid.
                credito.ventaCre(total, 0, cliente.getCedula(), numventa, 0);
                credito.show();
            }
        }
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
    }

    @Override
    public void GrabaPago(int numcred) {  
        confirmaVenta(tipoventa, usuariov, vendedor,  0, 0, 0);
    }



    /**
     * Applies a saved sale to stock by reloading its details and header from the database, not
     * from listaproducto. Each detail produces a history insert plus two updates: product stock
     * clamped at 0, and the depot lot in the configured depot. The header is flagged confirmed in
     * the same batch as the updates, so the flag is written only if all updates succeed.
     */
    private void actualizaStock(int venta) {
        List<VentadetVO> lis = DAOVenta.listaDetalle(venta);        
        VentacabVO ventacab = DAOVenta.BuscaVenta(venta);
        List<String> sqlupdate = new ArrayList<String>();
        List<Object[]> valUpdate = new ArrayList<Object[]>();
        List<String> sqlHistorial = new ArrayList<String>();
        List<Object[]> valHistorial = new ArrayList<Object[]>();
        String movimiento = "Venta Contado";
        // Any type above 1 is logged as a credit sale; type 1 as cash.
        if(ventacab.getTipoventa() > 1){
            movimiento = "Venta Credito";
        }        
        
        for (int i = 0; i < lis.size(); i++) {
            VentadetVO vent = lis.get(i);
            // The CASE keeps product stock from going negative: stock 2 minus 5 stores 0, while
            // stock 10 minus 3 stores 7.
            sqlupdate.add("update productos set pro_Stock=CASE WHEN ((pro_stock-?) >0) then (pro_stock-?)  else 0 END where UPPER(pro_codori)=? and pro_borrado=0");
            valUpdate.add(new Object[]{vent.getCantidad(), vent.getCantidad(), vent.getProducto().getCodorigen().toUpperCase().trim()});
            sqlupdate.add("update depstock set sto_cantidad= sto_cantidad -(?)  "
                    + " where UPPER(sto_codprod)=?  and UPPER(sto_lote)=? and sto_deposito=?");
            valUpdate.add(new Object[]{vent.getCantidad(), ut.trim(vent.getProducto().getCodorigen()).toUpperCase(), ut.trim(vent.getStock().getLote()), conf.getPc_deposito()});
            // Stock before and after are both computed from the depot total of the product across
            // all depots and lots, and cost is read from productos at insert time. Example: depot
            // total 10, quantity 3 gives before 10 and after 7.
            sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values(?,?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - ?, (select pro_coststo from productos where pro_codori = ?), ?,?, ?,?, ?, ?)");
            // The sale number goes into hp_nrooperacion and the client's id number into
            // hp_codigocp; user and machine name identify who confirmed it.
            valHistorial.add(new Object[]{movimiento, vent.getCantidad(), vent.getProducto().getCodorigen(), vent.getProducto().getCodorigen(), vent.getCantidad(), vent.getProducto().getCodorigen(), vent.getPrecioventa(), ventacab.getCliente().getCedula(), venta, Conexion.getUsua().getCodigo(), ut.nombrePC(), vent.getProducto().getCodorigen()});
            
        }
        sqlupdate.add("update ventacab set ven_confirmado = 1 where ven_nro =?");
        valUpdate.add(new Object[]{venta});
         // History runs before the stock updates so its depot totals still show pre-sale stock.
         // The two batches are separate transactions, so history can be saved even when the
         // updates roll back.
         ejecutarSentencias(sqlHistorial, valHistorial);
        ejecutarSentencias(sqlupdate, valUpdate);
    }

    /**
     * Overwrites every header column of the existing ventacab row whose ven_nro equals
     * venta.getCodigo(). Returns true on success; on any exception it shows the error and returns
     * false, so no exception reaches the caller.
     */
    private boolean modVentacab(VentacabVO venta) {
        try {
            Connection conn = Conexion.conectar();
            // The key is appended to the text while the other 27 values use placeholders, so the
            // setter indices below must follow this column order exactly.
            String alta = "update ventacab set ven_fecha=?, ven_fechacarga=?, ven_hora=?, ven_cliente=?, "
                    + "ven_tipo=?, ven_total=?, ven_cdolar=?, ven_creal=?, "
                    + "ven_cpeso=?,ven_ceuro=?, ven_vendedor=?, ven_moneda=?, ven_descuento=?, "
                    + "ven_totalexe=?, ven_totaliva5=?, ven_totaliva10=?, ven_totalitem=?,"
                    + "ven_totaliva=?, ven_borrado=?, ven_usuario=?, ven_regturista=?, ven_confirmado=?, "
                    + "ven_saldoanterior=?, ven_guia = ?, ven_montoguia = ?, ven_mayorista = ?,"
                    + "ven_local = ? where ven_nro=" + venta.getCodigo();
            PreparedStatement ps = conn.prepareStatement(alta);
            ps.setString(1, venta.getFecha());
            ps.setString(2, venta.getFechacarga());
            ps.setString(3, venta.getHora());
            // A null client or cedula throws here, which ends in the catch and returns false.
            ps.setString(4, venta.getCliente().getCedula().trim());
            ps.setInt(5, venta.getTipoventa());
            ps.setDouble(6, venta.getTotal());
            // The four currency columns take the sale rates from the day's cotizacion object, not
            // buying rates.
            ps.setDouble(7, venta.getCotizaciondia().getDolarventa());
            ps.setDouble(8, venta.getCotizaciondia().getRealventa());
            ps.setDouble(9, venta.getCotizaciondia().getPesoventa());
            ps.setDouble(10, venta.getCotizaciondia().getEuroventa());
            ps.setInt(11, venta.getVendedor());
            ps.setInt(12, venta.getMoneda());
            ps.setDouble(13, venta.getDescuento());
            ps.setDouble(14, venta.getTotalivaexe());
            ps.setDouble(15, venta.getTotaliva5());
            ps.setDouble(16, venta.getTotaliva10());
            ps.setDouble(17, venta.getTotalitem());
            ps.setDouble(18, venta.getTotaliva());
            // ven_borrado is always written as 0, so saving a header also clears its deleted flag.
            ps.setInt(19, 0);
            ps.setInt(20, venta.getUsuario());
            ps.setInt(21, venta.getVen_regturista());
            ps.setInt(22, venta.getVen_confirmado());
            ps.setDouble(23, venta.getVen_saldoanterior());
            ps.setInt(24, venta.getVen_guia());
            ps.setDouble(25, venta.getVen_montoguia());
            ps.setInt(26, venta.getVen_mayorista());
            // ven_local comes from the global configuration, not from the venta object.
            ps.setInt(27, Conexion.getConf().getPc_local());
            ps.executeUpdate();
            ps.close();
            conn.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar venta!!! " + e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts the typed price with ut.aGuarani using the selected currency index and compares it
     * with a floor that depends on pc_empresa. On failure it shows a message, refocuses the price
     * field and returns false. Equality passes: with a floor of 5000, a typed price converting to
     * 5000 is accepted and 4999 is rejected.
     */
    private boolean isPrecioOK() {
        boolean resp = true;
        // For company 66 the floor is venta1, and a user whose level is 1 bypasses it. Without a
        // loaded product only level 1 passes. Example: venta1 10000, typed 9000, level 2 gives
        // false.
        if (conf.getPc_empresa() == 66) {
            if (producto == null) {
                if (Conexion.getUsua().getNivel() != 1) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mínimo !!!");
                    txtPreciounit.requestFocus();
                }
            } else if (producto.getVenta1() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
            } else if (Conexion.getUsua().getNivel() == 1) {
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mínimo !!! Precio mínimo: " + ut.cambDecimal(ut.aCambio(producto.getVenta1(), cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else if (conf.getPc_empresa() == 13) {
            if (producto == null) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!!");
                txtPreciounit.requestFocus();
            } else if (producto.getVenta3() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else {
            if (producto == null) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio compra !!!");
                txtPreciounit.requestFocus();
            } else if (producto.getCostototal() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio compra !!!");
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    /**
     * Does nothing beyond setting the type code when vendedor is 0 or negative. For index 0 it
     * confirms at once with vuelto, efectivo and legal all 0. For indexes 1 and 2 it opens
     * FormVentaCredito with this dialog as owner and passes the total, the client cedula and
     * numventa.
     */
    public void confirmaPreventa(int vendedor, int guia, double montoguia) {
        this.vendedor = vendedor;
        if (cmbTipoventa.getSelectedIndex() == 0) {
            tipoventa = 1;
        } else if (cmbTipoventa.getSelectedIndex() == 1) {
            tipoventa = 3;
        } else if (cmbTipoventa.getSelectedIndex() == 2) {
            tipoventa = 2;
        }
        if (vendedor > 0) {
            if (cmbTipoventa.getSelectedIndex() == 0) {
                confirmaPreventa2(tipoventa, usuariov, vendedor, 0, 0, 0, guia, montoguia);
            } else {
                if (cmbTipoventa.getSelectedIndex() == 1) {
                    // Index 1 requires a positive down payment; zero shows a message and opens
                    // nothing.
                    if (ut.cambNumero(txtEntrega.getText()) > 0) {
                        double entregado = ut.cambNumero(txtEntrega.getText());
                        FormVentaCredito credito = new FormVentaCredito(this, true);
                        credito.setUsuario(usuariov);
                        credito.ventaCre(total, entregado, cliente.getCedula(), numventa, 0);
                        credito.show();
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor introducir monto de entrega para venta credito !!!");
                    }
                } else {
                    if (cmbTipoventa.getSelectedIndex() == 2) {
                        // Index 2 opens the credit form with a down payment of 0 and without
                        // setting its user, unlike index 1.
                        FormVentaCredito credito = new FormVentaCredito(this, true);
                        credito.ventaCre(total, 0, cliente.getCedula(), numventa, 0);
                        credito.show();
                    }
                }
            }
        }
    }

    /**
     * Runs the confirmation in a fixed order: build the header, save it, save the details, adjust
     * stock, store alterations, print, then reset the form. Any exception is shown and skips the
     * remaining steps, including inicializar, so the form keeps its data.
     */
    private void confirmaPreventa2(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal, int guia, double montoguia) {
        try {
            // The down payment, type and vendor are stored on the fields before cargaVentacab is
            // called.
            this.entrega = ut.cambNumero(txtEntrega.getText());
            this.tipoventa = tipventa;
            this.vendedor = vendedorv;
            cargaVentacab();
            // Set after cargaVentacab, so 4 is the confirmed value written by modVentacab.
            ventacab.setVen_confirmado(4);
            // Only company 66 writes the guide and its amount; for others the header keeps
            // whatever cargaVentacab left.
            if (Conexion.getConf().getPc_empresa() == 66) {
                ventacab.setVen_guia(guia);
                ventacab.setVen_montoguia(montoguia);
            }
            // Reloads the configured depot's non-deleted stock rows with positive quantity before
            // the details are saved.
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                modVentacab(ventacab);
            } else {
                if (OPERACION == 2) {
                    modVentacab(ventacab);
                }
            }
            grabDet();
            // Stock is adjusted here only for type code 2, which comes from combo index 2.
            if (this.tipoventa == 2) {
                actualizaStock(numventa);
            }
            for (ProAlteracionVO proa : this.listproalterado) {
                // The code is recomputed as ultCod()+1 on each pass, so the alterations get
                // consecutive codes when each alta stores its row.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // pc_tipcieimp 0 selects the printed note and pagare route; any other value selects
            // tickets.
            if (conf.getPc_tipcieimp() == 0) {
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                if (conf.getPc_tipnota() > 0) {
                    // With pc_preventa 0 the user is asked first; otherwise the note prints
                    // without asking.
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                            impNota(listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                        }
                    } else {
                        impNota(listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                    }
                }
                // The pagare is offered only when pc_imppagaremat is 0 and the sale is a credit
                // type, 2 or 3.
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                        impPagare();
                    }
                }
            } else {
                // Tickets print only for business types 1, 2 and 4; other types print nothing on
                // this route.
                if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2 || conf.getPc_tipnegocio() == 4) {
                    new ImprimirTicket();
                    ImpTicketSelect i = new ImpTicketSelect();
                    List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                    for (VentadetVO ven : listaproducto) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            // A DB connection is opened and closed around each item. A failing
                            // item is reported and left out while the rest are still printed.
                            DB.conecta();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen());
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                    }
                    // Type 1 uses the cash layout; types 2 and 3 use the credit layout.
                    if (this.tipoventa == 1) {
                        i.ImpContadoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    } else {
                        i.ImpCreditoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    }
                }
            }
            // Mode 0 shows a blocking message and mode 1 a timed dialog; any other value confirms
            // silently.
            if (conf.getPc_mensjconfventa() == 0) {
                JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            } else {
                if (conf.getPc_mensjconfventa() == 1) {
                    DialogoTemporizado d = new DialogoTemporizado(this, true, "Venta Confirmada !!!", 1);
                    d.show();
                }
            }
            inicializar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    /**
     * Fills the client from txtCodCliente and enables product entry when the lookup returns a code
     * above 0. A blank code or "0" is replaced by client "1".
     */
    private void clientelost() {
        if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
            } else {
                txtCliNombre.setText("");
                DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // After the creation dialog closes, the method calls itself to look the code
                    // up again. If the client still does not exist, the user is asked again, which
                    // repeats until they decline.
                    creaCliente = new FormClientesSimplificados(this, txtCodCliente.getText());
                    creaCliente.buscaCliente("1");
                    creaCliente.show();
                    clientelost();
                } else {
                    // fall back to the default client "1"
                    txtCodCliente.setText("1");
                    cliente = new ClienteVO();
                    cliente.setCedula("1");
                    cliente = DAOCliente.buscarClienteReducido(cliente);
                    // Product entry stays disabled when even the default client is not found.
                    if (cliente.getCodigo() > 0) {
                        txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                        txtCodigo.setEnabled(true);
                        btnVerprod.setEnabled(true);
                    }
                }
            }
        } else {
            // The client is cleared before the message, so a failing lookup of client "1" leaves
            // whatever buscarClienteReducido returned.
            cliente = null;
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("1");
            cliente = new ClienteVO();
            cliente.setCedula("1");
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
            }
        }
    }

    /**
     * Replaces the reservation for one product on this PC and operation. Deleting first and then
     * inserting means cant becomes the reserved quantity rather than being added to it. Example:
     * reserving 3 and later 5 leaves one row with 5. Errors are shown and not rethrown.
     */
    private void resProducto(double cant, String codprod, int operacion) {
        try {
            Connection conn = Conexion.conectar();
            // The trim calls let stored values padded with spaces still match the given code and
            // machine name.
            PreparedStatement del = conn.prepareStatement("delete from reserva_venta where trim(rv_codprod) = ? and trim(rv_pc) = ? and rv_operacion = ?");
            del.setString(1, codprod);
            del.setString(2, ut.nombrePC());
            del.setInt(3, operacion);
            del.executeUpdate();
            del.close();
            PreparedStatement ins = conn.prepareStatement("insert into reserva_venta (rv_cantidad, rv_pc, rv_codprod, rv_operacion) values(?, ?, ?, ?)");
            ins.setDouble(1, cant);
            ins.setString(2, ut.nombrePC());
            ins.setString(3, codprod);
            ins.setInt(4, operacion);
            ins.executeUpdate();
            ins.close();
            conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al reservar producto!!! " + e);
            e.printStackTrace();
        }
    }

    /**
     * Removes this PC's reservation of one product for the current sale's code. ventacab must
     * already be loaded, or the catch reports the error.
     */
    private void eliProducto(String codprod) {
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("delete from reserva_venta where trim(rv_codprod) = ? and trim(rv_pc) = ? and  rv_operacion = " + ventacab.getCodigo());
            ps.setString(1, codprod);
            ps.setString(2, ut.nombrePC());
            ps.executeUpdate();
            ps.close();
            conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al eliminar reserva!!! " + e);
            e.printStackTrace();
        }
    }

    /**
     * Releases every product this PC reserved for the current sale in one statement. The machine
     * name and sale code are placed straight into the text passed to ut.executeSQL.
     */
    private void LiberarProducto() {
        String sql = "delete from reserva_venta where trim(rv_pc) = '" + ut.nombrePC() + "' and rv_operacion = " + ventacab.getCodigo() + ";";
        ut.executeSQL(sql);
    }
}
