/*
 * Builds a Swing dialog with many buttons, labels, text fields, two combo boxes and a table, then
 * prepares it for use. The constructor receives a PanControlVO, a ParametroVO and a utGen object
 * from the caller and keeps them as shared state for the dialog's other methods, together with a
 * deposit number copied from the PanControlVO. Setup follows a fixed order: first the widgets,
 * then the table, then the stored references, and last the currency combo box.
 */
package View;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;

import formularios.AbmClientes;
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
import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.DialogoAviso;
import Util.TableModel;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import Controler.DAOProductos;
import Model.VentacabVO;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import jdbc.Conexion;
import Controler.DAOProalteracion;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.CotizacionVO;
import Model.UnidadVO;
import Util.ImprimirTicket;
import jdbc.DB;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.TargetaVO;
import java.sql.ResultSet;
import Controler.DAOTipoCantidad;
import Model.TipoCantidadVO;
import Controler.DAODepstock;
import Util.ImprimirLegal;
import java.text.NumberFormat;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.NtoLetras;

/**
 * Because it implements six Util interfaces, this one dialog can be handed to other components as
 * any of those types, and every such caller reaches the same instance and its fields.
 */
public class FormVentaGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion
{
	private utGen ut;
	/**
	 * Set once in the constructor and read there to obtain DEPOSITO, so a null argument makes
	 * construction fail.
	 */
	private PanControlVO conf;
	/**
	 * Holds a copy of conf.getPc_deposito() taken at construction, so later changes made inside
	 * conf are not reflected here.
	 */
	private int DEPOSITO;
	/**
	 * Has no access modifier, so other classes in package View can read or replace it.
	 */
	ParametroVO par;

    /**
     * These four buttons only show the flags for the dollar, real, peso and euro rows. No listener
     * is attached to them.
     */
    private javax.swing.JButton banMoneda2;
        private JButton banMoneda3;
        private JButton banMoneda4;
        private JButton banMoneda5;
        private javax.swing.JButton btnAgregar;
        private javax.swing.JButton btnBorrar;
        private javax.swing.JButton btnCacaja;
        private javax.swing.JButton btnCancelar;
        private javax.swing.JButton btnCancelarprod;
        private javax.swing.JButton btnCcaja;
        private javax.swing.JButton btnCobrar;
        private javax.swing.JButton btnConsumicion;
        private javax.swing.JButton btnDescuento;
        private javax.swing.JButton btnDevolucion;
        private javax.swing.JButton btnEspera;
    /**
     * Pressed in code by preCant.
     */
    private javax.swing.JButton btnF7;
        private javax.swing.JButton btnGasto;
        private javax.swing.JButton btnGrabar;
        private javax.swing.JButton btnRimpresion;
        private javax.swing.JButton btnSalir;
        private javax.swing.JButton btnVercli;
        private javax.swing.JButton btnVerprod;
    
    /**
     * When checked, the note title is PEDIDO instead of NOTA INTERNA.
     */
    private javax.swing.JCheckBox chkPedido;
    /**
     * When checked, IVA is ignored and every printed line counts as exempt.
     */
    private javax.swing.JCheckBox chkTurista;
    /**
     * The combo box fields are declared raw but hold String items, so getSelectedItem returns an
     * Object that callers must cast or convert with toString.
     */
    private javax.swing.JComboBox cmbMoneda;
        private javax.swing.JComboBox cmbPrecio;
        private javax.swing.JButton jButton5;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabel10;
        private javax.swing.JLabel jLabel11;
        private javax.swing.JLabel jLabel12;
        private javax.swing.JLabel jLabel13;
        private javax.swing.JLabel jLabel16;
        private javax.swing.JLabel jLabel17;
        private javax.swing.JLabel jLabel18;
        private javax.swing.JLabel jLabel19;
        private javax.swing.JLabel jLabel2;
        private javax.swing.JLabel jLabel20;
        private javax.swing.JLabel jLabel21;
        private javax.swing.JLabel jLabel27;
        private javax.swing.JLabel jLabel28;
        private javax.swing.JLabel jLabel29;
        private javax.swing.JLabel jLabel3;
        private javax.swing.JLabel jLabel30;
        private javax.swing.JLabel jLabel31;
        private javax.swing.JLabel jLabel33;
        private javax.swing.JLabel jLabel5;
        private javax.swing.JLabel jLabel6;
        private javax.swing.JLabel jLabel7;
        private javax.swing.JLabel jLabel8;
        private javax.swing.JLabel jLabel9;
    /**
     * jPanel1 holds the header, entry row, grid and totals. jPanel2 holds the bottom action bar.
     * jPanel3 is the bordered currency panel nested inside jPanel1.
     */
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
         * Five total labels numbered one to five, matching the five banMoneda-style buttons,
         * although only banMoneda2 to banMoneda5 are declared as fields.
         */
        private javax.swing.JLabel lbMoneda1Total;
        private javax.swing.JLabel lbMoneda2Total;
        private javax.swing.JLabel lbMoneda3Total;
        private javax.swing.JLabel lbMoneda4Total;
        private javax.swing.JLabel lbMoneda5Total;

    //Controles Diversos//
    private JLabel lbNumventa;
        private javax.swing.JLabel lbTotaldolar;
        private javax.swing.JLabel lbTotaleuro;
        private javax.swing.JLabel lbTotalguarani;
        private javax.swing.JLabel lbTotaliva;
        private javax.swing.JLabel lbTotalpeso;
        private javax.swing.JLabel lbTotalreal;
        private javax.swing.JLabel lbVueltodolar;
        private javax.swing.JLabel lbVueltoeuro;
        private javax.swing.JLabel lbVueltoguarani;
        private javax.swing.JLabel lbVueltopeso;
        private javax.swing.JLabel lbVueltoreal;
    /**
     * The sale grid. Its model is replaced through setModel, and anything reading it must use the
     * model current at that moment.
     */
    private javax.swing.JTable tableGrid;
        private javax.swing.JTextField txtCantidad;
    /**
     * These fields are JLabels despite the txt prefix and show the day's exchange rates for
     * dollar, euro, peso and real.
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
     * A masked date field. getText returns the text with its fixed slashes, while getValue goes
     * through the MaskFormatter.
     */
    private javax.swing.JFormattedTextField txtFecha;
        private javax.swing.JTextField txtPreciounit;
        private javax.swing.JTextField txtSubcantidad;
    /**
     * txtSubtotal is a JLabel, unlike most txt-prefixed fields, and txtSubcantidad is a read-only
     * JTextField under the "D. CANTIDAD" caption.
     */
    private javax.swing.JLabel txtSubtotal;
        private javax.swing.JTextField txtTcantidad;
        private javax.swing.JTextField txtTotalpar;
        /**
         * The constructor assigns none of these three dialog references, so each is null when
         * construction finishes.
         */
        private DlgBuscadorCiente buscacli;
	private AbmClientes creaCliente;
	private DlgBuscadorProducto buscaprod;

	/** Creates new form FormVentaGeneral */
	public FormVentaGeneral(java.awt.Frame parent, boolean modal, PanControlVO conf, ParametroVO par, utGen ut)
	{
		// The call to super must come first, because Java requires it; it sets the owner frame and
		// whether the dialog blocks input to other windows while shown.
		super(parent, modal);
		// Runs before conf, par and ut are assigned, so initComponents and tablaPopular see those
		// fields as null and must not depend on them.
		this.initComponents();
		this.tablaPopular();
		this.conf = conf;
		this.par = par;
		this.ut = ut;
		// If conf is null, this line throws a NullPointerException and the dialog is never built.
		DEPOSITO = conf.getPc_deposito();
		// cmbMoneda runs only after conf, par, ut and DEPOSITO are set, which makes it the first
		// setup step able to use them.
		this.cmbMoneda();		
		// Disables resizing so the user cannot change the window size that the setup steps above
		// produced.
		this.setResizable(false);
	}   

    // CREA LOS COMPONENTES DEL FORMULARIO, SUS EVENTOS Y SU UBICACION
    private void initComponents() {
        // Most controls are created before any of them is configured, and the rest of the method
        // only styles, wires and places them. A field that is configured before its own assignment
        // would throw a NullPointerException, so a new control must be created above its first
        // use.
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
        banMoneda2 = new JButton();
        banMoneda4 = new JButton();
        banMoneda3 = new JButton();
        banMoneda5 = new JButton();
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
        // The MaskFormatter constructor declares a checked ParseException, which is why this block
        // sits inside a try. The block also creates and configures the remaining controls and the
        // whole currency panel, not only the date field.
        try {
            //CAMPO DE FECHA CON MASCARA DD/MM/AAAA
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // In the mask each # accepts exactly one digit and the slashes are fixed literals. The
            // field therefore always shows the two slashes, and complete text is ten characters
            // long: eight digits in day/month/year order.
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
            lbMoneda1Total = new JLabel();
            lbTotalguarani = new JLabel();
            jLabel10 = new JLabel();
            txtSubtotal = new JLabel();
            chkTurista = new JCheckBox();
            btnGasto = new JButton();
            btnRimpresion = new JButton();
            btnCcaja = new JButton();
            btnCacaja = new JButton();
            chkPedido = new JCheckBox();
            btnConsumicion = new JButton();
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
            // With DO_NOTHING_ON_CLOSE, clicking the close box never hides or
            // disposes the dialog by itself; it only fires windowClosing, so formWindowClosing
            // decides whether and how the dialog goes away.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setTitle("COMERCIAL EJEMPLO");
            // Three window events are forwarded. windowOpened fires once, the first time the
            // dialog is shown. windowActivated fires every time the dialog becomes the active
            // window again, for example after another window opened from it closes, so any work in
            // formWindowActivated repeats on each return.
            addWindowListener(new WindowAdapter() {
                public void windowActivated(WindowEvent evt) {
                    formWindowActivated(evt);
                }
                public void windowClosing(WindowEvent evt) {
                    formWindowClosing(evt);
                }
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // With AbsoluteLayout every add gives x, y, width and height in pixels relative to the
            // container. A width or height of -1 means the component's preferred size. Moving a
            // control means editing its constraints, and overlapping rectangles are not detected.
            getContentPane().setLayout(new AbsoluteLayout());
            jPanel1.setLayout(new AbsoluteLayout());
            cmbMoneda.setFont(new Font("Tahoma", 0, 10));
            // The entries are numbered 1 to 5. Entries 2 to 5 follow the same top-to-bottom order
            // as the flag, rate, total and change rows in jPanel3 (y = 40, 70, 100 and 130), while
            // entry 1 matches the large total and change labels outside that panel. Entries 2 to 4
            // have two spaces after the dash.
            cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            // JComboBox fires an action event whenever the selection changes, including when it is
            // set from code. cmbMonedaActionPerformed therefore also runs whenever other code
            // calls setSelectedIndex or setSelectedItem.
            cmbMoneda.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            cmbMoneda.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    cmbMonedaFocusGained(evt);
                }
            });
            // The key listener sees keys that the combo box's own bindings would otherwise handle.
            // A listener that consumes the event stops the default behaviour, such as arrow keys
            // changing the selection.
            cmbMoneda.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 40, 105, 20));
            jLabel17.setFont(new Font("Tahoma", 1, 11));
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new AbsoluteConstraints(10, 20, 50, 20));
            jLabel29.setFont(new Font("Tahoma", 1, 11));
            jLabel29.setText("C.I.N\u00b0 CLIENTE");
            jPanel1.add(jLabel29, new AbsoluteConstraints(120, 20, 100, -1));
            // The field starts with the text "0", which is the value
            // the customer handlers see before anything is typed.
            txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
            txtCodCliente.setText("0");
            txtCodCliente.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }
            });
            // Both keyPressed and keyTyped are forwarded. Function keys and Enter produce only
            // key-pressed events, while printable characters also produce a key-typed event. A
            // keyTyped handler that consumes the event stops the character from being inserted,
            // which is the usual way to restrict a field to digits.
            txtCodCliente.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtCodClienteKeyPressed(evt);
                }
                public void keyTyped(KeyEvent evt) {
                    txtCodClienteKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodCliente, new AbsoluteConstraints(120, 40, 100, 20));
            btnVercli.setFont(new Font("Tahoma", 0, 10));
            // The "F2" in the label is only text. No mnemonic or key binding is set here, so
            // pressing F2 does something only if a key handler checks for it.
            btnVercli.setText("F2 VER");
            btnVercli.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnVercliActionPerformed(evt);
                }
            });
            btnVercli.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnVercliKeyPressed(evt);
                }
            });
            jPanel1.add(btnVercli, new AbsoluteConstraints(230, 40, 70, 20));
            // The field is read-only, so the customer name shown here can only change through
            // setText.
            txtCliNombre.setEditable(false);
            jPanel1.add(txtCliNombre, new AbsoluteConstraints(310, 40, 250, 20));
            jLabel28.setFont(new Font("Tahoma", 1, 11));
            jLabel28.setText("NOMBRE/S DEL CLIENTE");
            jPanel1.add(jLabel28, new AbsoluteConstraints(370, 20, 120, -1));
            // A JLabel does not paint its background unless it is opaque, so the green background
            // appears only because of the setOpaque(true) that follows. The same pairing recurs on
            // every coloured label below.
            jLabel2.setBackground(new Color(51, 204, 0));
            jLabel2.setFont(new Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText("TICKET N\u00b0");
            jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new AbsoluteConstraints(860, 10, 130, 20));
            // lbNumventa has no text here, so the ticket number box starts empty until code sets
            // it.
            lbNumventa.setBackground(new Color(204, 204, 204));
            lbNumventa.setFont(new Font("Tahoma", 1, 24));
            lbNumventa.setForeground(new Color(0, 0, 102));
            lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new AbsoluteConstraints(860, 30, 130, 30));
            // The horizontal separator spans the full 990-pixel content width and divides the
            // header row from the product-entry row.
            jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 990, 10));
            // The field is not editable but is still focusable, so its focus and key handlers
            // still fire. Its text can only change through setText. "0,00" uses a comma as the
            // decimal separator, as do the other money and quantity defaults in this form.
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(SwingConstants.CENTER);
            txtPreciounit.setText("0,00");
            txtPreciounit.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtPreciounitFocusGained(evt);
                }
                public void focusLost(FocusEvent evt) {
                    txtPreciounitFocusLost(evt);
                }
            });
            txtPreciounit.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtPreciounitKeyPressed(evt);
                }
                public void keyTyped(KeyEvent evt) {
                    txtPreciounitKeyTyped(evt);
                }
            });
            jPanel1.add(txtPreciounit, new AbsoluteConstraints(880, 100, 110, 20));
            jLabel13.setFont(new Font("Tahoma", 1, 11));
            jLabel13.setText("CODIGO DEL PRODUCTO");
            jPanel1.add(jLabel13, new AbsoluteConstraints(20, 70, -1, 20));
            txtDescripcion.setEditable(false);
            txtDescripcion.setFont(new Font("Tahoma", 1, 12));
            jPanel1.add(txtDescripcion, new AbsoluteConstraints(280, 100, 280, 20));
            // The product code field uses a large bold font and is non-opaque, so its background
            // is not painted and the panel shows through behind the text.
            txtCodigo.setFont(new Font("Ubuntu", 1, 24));
            txtCodigo.setForeground(new Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
            txtCodigo.setOpaque(false);
            txtCodigo.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // For a character key the events arrive in the order pressed, typed, released. A text
            // field inserts the character only after the keyTyped listeners have run. A
            // keyReleased handler therefore sees the updated text, while a keyPressed or keyTyped
            // handler still sees the text as it was before the key.
            txtCodigo.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }
                public void keyReleased(KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }
                public void keyTyped(KeyEvent evt) {
                    txtCodigoKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodigo, new AbsoluteConstraints(10, 90, 260, 30));
            jLabel16.setFont(new Font("Tahoma", 1, 11));
            jLabel16.setText("PRECIOS");
            jPanel1.add(jLabel16, new AbsoluteConstraints(750, 80, -1, -1));
            jLabel19.setFont(new Font("Tahoma", 1, 11));
            jLabel19.setText("DESCRIPCION DEL PRODUCTO");
            jPanel1.add(jLabel19, new AbsoluteConstraints(370, 80, -1, -1));
            btnVerprod.setFont(new Font("Tahoma", 0, 10));
            btnVerprod.setText("F3 VER");
            btnVerprod.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnVerprodActionPerformed(evt);
                }
            });
            btnVerprod.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnVerprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnVerprod, new AbsoluteConstraints(280, 77, 80, 20));
            // Price tiers by index: 0 is the minimum price, 1 the base price, 2 the wholesale
            // price and 3 the credit price. Code that maps the selected index to a price column
            // depends on this order.
            cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[] { "PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO." }));
            // Like cmbMoneda, this fires on every selection change, including changes made from
            // code.
            cmbPrecio.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cmbPrecioActionPerformed(evt);
                }
            });
            cmbPrecio.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    cmbPrecioKeyPressed(evt);
                }
            });
            jPanel1.add(cmbPrecio, new AbsoluteConstraints(750, 100, 110, 20));
            jLabel18.setFont(new Font("Tahoma", 1, 11));
            jLabel18.setText("T.  CANT.");
            jPanel1.add(jLabel18, new AbsoluteConstraints(660, 80, -1, -1));
            // The partial-total field is read-only and shows a figure computed elsewhere. It still
            // takes focus, so txtTotalparFocusGained runs when the user tabs into it.
            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtTotalparFocusGained(evt);
                }
            });
            jPanel1.add(txtTotalpar, new AbsoluteConstraints(120, 140, 110, 20));
            jLabel20.setFont(new Font("Tahoma", 1, 11));
            jLabel20.setText("PRECIO UNIT.");
            jPanel1.add(jLabel20, new AbsoluteConstraints(890, 80, -1, -1));
            txtCantidad.setFont(new Font("Tahoma", 1, 12));
            txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
            // The quantity field starts at "1,00", so a product added without touching this field
            // counts as one unit.
            txtCantidad.setText("1,00");
            // A JTextField fires an action event on Enter. The keyPressed listener runs before the
            // field's key bindings, so if txtCantidadKeyPressed consumes Enter,
            // txtCantidadActionPerformed does not run. Otherwise both run for the same key press,
            // first keyPressed and then the action.
            txtCantidad.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    txtCantidadActionPerformed(evt);
                }
            });
            txtCantidad.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }
                public void focusLost(FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            txtCantidad.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }
                public void keyTyped(KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }
            });
            jPanel1.add(txtCantidad, new AbsoluteConstraints(565, 100, 90, 20));
            jLabel21.setFont(new Font("Tahoma", 1, 11));
            jLabel21.setText("FECHA DE EMISION");
            jPanel1.add(jLabel21, new AbsoluteConstraints(610, 20, -1, -1));
            btnAgregar.setFont(new Font("Tahoma", 0, 10));
            btnAgregar.setText("F9 Agregar");
            // The Add button starts disabled. A disabled button cannot be clicked or take focus,
            // so none of its three handlers runs until other code calls setEnabled(true).
            btnAgregar.setEnabled(false);
            btnAgregar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnAgregarActionPerformed(evt);
                }
            });
            btnAgregar.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    btnAgregarFocusGained(evt);
                }
            });
            btnAgregar.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnAgregarKeyPressed(evt);
                }
            });
            jPanel1.add(btnAgregar, new AbsoluteConstraints(730, 140, -1, 20));
            btnCancelarprod.setFont(new Font("Tahoma", 0, 10));
            btnCancelarprod.setText("F6 Cancelar ");
            btnCancelarprod.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnCancelarprodActionPerformed(evt);
                }
            });
            btnCancelarprod.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnCancelarprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnCancelarprod, new AbsoluteConstraints(910, 140, 90, 20));
            tableGrid.setFont(new Font("Ubuntu", 1, 18));
            // The model installed here holds four rows of nulls under four generic headers. Any
            // cell read before another model or data replaces it returns null.
            tableGrid.setModel(new DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
            // The listener runs before JTable's own key bindings, such as Enter or the arrow keys
            // moving the selection. Consuming the event in tableGridKeyPressed suppresses that
            // default navigation.
            tableGrid.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    tableGridKeyPressed(evt);
                }
            });
            // The table is placed in the scroll pane's viewport instead of being added directly,
            // which is what lets the column header appear and lets rows beyond the 200-pixel
            // height scroll.
            jScrollPane1.setViewportView(tableGrid);
            jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 170, 990, 200));
            // Right alignment makes amounts line up on their right edge. The exempt, 5%
            // tax and 10% tax labels form one row at y=390, with their captions at y=370.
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
            // The F4 discount button sits beside txtDescuento, which starts disabled. The discount
            // field becomes usable only once code, presumably this button's handler, enables it.
            btnDescuento.setText(" F4 Descuento");
            btnDescuento.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnDescuentoActionPerformed(evt);
                }
            });
            btnDescuento.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(btnDescuento, new AbsoluteConstraints(760, 480, -1, 20));
            txtDescuento.setFont(new Font("Tahoma", 0, 14));
            txtDescuento.setHorizontalAlignment(SwingConstants.CENTER);
            txtDescuento.setText("0,00");
            // A disabled text field cannot take focus or receive typing, so its focus and key
            // handlers stay inactive until it is enabled.
            txtDescuento.setEnabled(false);
            txtDescuento.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtDescuentoFocusGained(evt);
                }
                public void focusLost(FocusEvent evt) {
                    txtDescuentoFocusLost(evt);
                }
            });
            txtDescuento.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent evt) {
                    txtDescuentoKeyTyped(evt);
                }
                public void keyPressed(KeyEvent evt) {
                    txtDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(txtDescuento, new AbsoluteConstraints(880, 480, 120, 20));
            // lbItems shows the number of items as a plain integer, "0", not in the decimal "0,00"
            // form used for amounts.
            lbItems.setBackground(new Color(153, 204, 255));
            lbItems.setFont(new Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new AbsoluteConstraints(360, 390, 121, 20));
            jLabel6.setFont(new Font("Tahoma", 1, 14));
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new AbsoluteConstraints(290, 390, -1, 20));
            // A titled border with an empty title draws only the outline around the currency
            // panel.
            jPanel3.setBorder(BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new AbsoluteLayout());
            // In jPanel3 each currency occupies one row. The flag button is at x=10, the exchange
            // rate at x=70, the caption at x=210, the total at x=370 and the last change at x=570.
            // The rows are dollar (y=40), real (70), peso (100) and euro (130).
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
            // This vertical separator divides the totals column
            // from the change column, and jSeparator3 divides the exchange rates from the totals.
            jSeparator1.setOrientation(SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new AbsoluteConstraints(520, 10, 20, 140));
            jLabel8.setFont(new Font("Ubuntu", 1, 15));
            jLabel8.setForeground(new Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new AbsoluteConstraints(10, 10, -1, -1));
            // The flag images are loaded from /graficos on the classpath. getResource returns null
            // for a missing file, and an ImageIcon built from null throws, so these files must
            // ship with the program. The euro file name contains a space.
            banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
            jPanel3.add(banMoneda2, new AbsoluteConstraints(10, 40, 40, 20));
            banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
            jPanel3.add(banMoneda4, new AbsoluteConstraints(10, 100, 40, 20));
            banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
            jPanel3.add(banMoneda3, new AbsoluteConstraints(10, 70, 40, 20));
            banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            jPanel3.add(banMoneda5, new AbsoluteConstraints(10, 130, 40, 20));
            // The exchange-rate fields are JLabels despite the txt prefix. They are display-only
            // and can change only through setText.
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
            jSeparator3.setOrientation(SwingConstants.VERTICAL);
            jPanel3.add(jSeparator3, new AbsoluteConstraints(190, 10, 20, 140));
            // The change labels line up under the "ULTIMO VUELTO" caption at x=570, one per
            // foreign currency. The guarani change has its own large label in the bottom bar.
            lbVueltodolar.setBackground(new Color(153, 204, 255));
            lbVueltodolar.setFont(new Font("Tahoma", 1, 12));
            lbVueltodolar.setHorizontalAlignment(SwingConstants.RIGHT);
            lbVueltodolar.setText("0,00");
            lbVueltodolar.setOpaque(true);
            jPanel3.add(lbVueltodolar, new AbsoluteConstraints(570, 40, 140, 20));
            lbVueltoreal.setBackground(new Color(153, 204, 255));
            lbVueltoreal.setFont(new Font("Tahoma", 1, 12));
            lbVueltoreal.setHorizontalAlignment(SwingConstants.RIGHT);
            lbVueltoreal.setText("0,00");
            lbVueltoreal.setOpaque(true);
            jPanel3.add(lbVueltoreal, new AbsoluteConstraints(570, 70, 140, 20));
            lbVueltopeso.setBackground(new Color(153, 204, 255));
            lbVueltopeso.setFont(new Font("Tahoma", 1, 12));
            lbVueltopeso.setHorizontalAlignment(SwingConstants.RIGHT);
            lbVueltopeso.setText("0,00");
            lbVueltopeso.setOpaque(true);
            jPanel3.add(lbVueltopeso, new AbsoluteConstraints(570, 100, 140, 20));
            lbVueltoeuro.setBackground(new Color(153, 204, 255));
            lbVueltoeuro.setFont(new Font("Tahoma", 1, 12));
            lbVueltoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
            lbVueltoeuro.setText("0,00");
            lbVueltoeuro.setOpaque(true);
            jPanel3.add(lbVueltoeuro, new AbsoluteConstraints(570, 130, 140, 20));
            jLabel11.setFont(new Font("Ubuntu", 1, 15));
            jLabel11.setText("T O T A L E S");
            jPanel3.add(jLabel11, new AbsoluteConstraints(310, 10, -1, -1));
            jLabel12.setFont(new Font("Ubuntu", 1, 15));
            jLabel12.setText("ULTIMO VUELTO");
            jPanel3.add(jLabel12, new AbsoluteConstraints(580, 10, -1, -1));
            // jPanel3 occupies the lower-left 740x160 area of jPanel1. This leaves the column from
            // x=750 free for the tax, subtotal, discount and guarani total controls.
            jPanel1.add(jPanel3, new AbsoluteConstraints(0, 420, 740, 160));
        } catch (Exception e1) {}
        // The date field is created inside the try but configured here. It is read-only, so its
        // value comes from code, while its focus and key handlers still fire.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new AbsoluteConstraints(600, 40, 130, -1));
        // The F10 delete button is enabled from the start, unlike btnAgregar. Its handler
        // therefore runs even when the grid has no selection.
        btnBorrar.setFont(new Font("Tahoma", 0, 10));
        btnBorrar.setText("F10 Eliminar");
        btnBorrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBorrar, new AbsoluteConstraints(820, 140, -1, 20));
        jLabel27.setFont(new Font("Tahoma", 1, 11));
        jLabel27.setText("CANT.");
        jPanel1.add(jLabel27, new AbsoluteConstraints(570, 80, -1, -1));
        // txtTcantidad is read-only and sits under the "T. CANT." caption, so it shows a figure
        // computed elsewhere.
        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new AbsoluteConstraints(660, 100, 80, 20));
        jLabel30.setFont(new Font("Tahoma", 1, 11));
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new AbsoluteConstraints(120, 120, -1, -1));
        // The per-item discount field starts disabled with "0,00". An item added before it is
        // enabled sees that zero default.
        txtDescuentoitem.setHorizontalAlignment(SwingConstants.CENTER);
        txtDescuentoitem.setText("0,00");
        txtDescuentoitem.setEnabled(false);
        txtDescuentoitem.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDescuentoitemFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDescuentoitemFocusLost(evt);
            }
        });
        txtDescuentoitem.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDescuentoitemKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDescuentoitemKeyTyped(evt);
            }
        });
        jPanel1.add(txtDescuentoitem, new AbsoluteConstraints(10, 140, 100, 20));
        jLabel31.setFont(new Font("Tahoma", 1, 11));
        jLabel31.setText("DESCUENTO");
        jPanel1.add(jLabel31, new AbsoluteConstraints(30, 120, -1, -1));
        jLabel33.setFont(new Font("Tahoma", 1, 11));
        jLabel33.setText("D. CANTIDAD");
        jPanel1.add(jLabel33, new AbsoluteConstraints(900, 620, -1, -1));
        txtSubcantidad.setEditable(false);
        jPanel1.add(txtSubcantidad, new AbsoluteConstraints(900, 640, 100, 20));
        // These three captions sit 20 pixels above the exempt, 5% tax and 10% tax amount labels,
        // which share their x positions of 620, 750 and 880.
        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(620, 370, -1, -1));
        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new AbsoluteConstraints(750, 370, -1, -1));
        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new AbsoluteConstraints(880, 370, -1, -1));
        // The guarani total uses a much larger font than the other currency totals, making it the
        // main figure on the form.
        lbMoneda1Total.setFont(new Font("Tahoma", 1, 18));
        lbMoneda1Total.setText("TOTAL GUARANIES");
        jPanel1.add(lbMoneda1Total, new AbsoluteConstraints(760, 510, 200, -1));
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 36));
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new AbsoluteConstraints(760, 540, 240, 40));
        jLabel10.setFont(new Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new AbsoluteConstraints(760, 420, -1, 20));
        // txtSubtotal is a JLabel despite its prefix. It is opaque so its blue background shows,
        // and right-aligned like the other amounts.
        txtSubtotal.setBackground(new Color(145, 203, 219));
        txtSubtotal.setFont(new Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new AbsoluteConstraints(880, 450, 120, 20));
        // Toggling the TURISTA check box fires an action event that is forwarded to
        // chkTuristaActionPerformed.
        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });
        jPanel1.add(chkTurista, new AbsoluteConstraints(10, 370, 80, 20));
        // The purple buttons Gastos, R. Impresion, C. Caja, Ca. Chica and Consumicion share one
        // style and sit in a row at y=140. Each forwards its action and key events to its own
        // handler.
        btnGasto.setBackground(new Color(204, 51, 255));
        btnGasto.setFont(new Font("Tahoma", 1, 11));
        btnGasto.setForeground(new Color(255, 255, 255));
        btnGasto.setText("Gastos");
        btnGasto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGastoActionPerformed(evt);
            }
        });
        btnGasto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGastoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                btnGastoKeyTyped(evt);
            }
        });
        jPanel1.add(btnGasto, new AbsoluteConstraints(370, 140, -1, 20));
        btnRimpresion.setBackground(new Color(204, 51, 255));
        btnRimpresion.setFont(new Font("Tahoma", 1, 11));
        btnRimpresion.setForeground(new Color(255, 255, 255));
        btnRimpresion.setText("R. Impresion");
        btnRimpresion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRimpresionActionPerformed(evt);
            }
        });
        btnRimpresion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnRimpresionKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                btnRimpresionKeyTyped(evt);
            }
        });
        jPanel1.add(btnRimpresion, new AbsoluteConstraints(450, 140, -1, 20));
        btnCcaja.setBackground(new Color(204, 51, 255));
        btnCcaja.setFont(new Font("Tahoma", 1, 11));
        btnCcaja.setForeground(new Color(255, 255, 255));
        btnCcaja.setText("C. Caja");
        btnCcaja.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCcajaActionPerformed(evt);
            }
        });
        btnCcaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCcajaKeyPressed(evt);
            }
        });
        jPanel1.add(btnCcaja, new AbsoluteConstraints(560, 140, -1, 20));
        btnCacaja.setBackground(new Color(204, 51, 255));
        btnCacaja.setFont(new Font("Tahoma", 1, 11));
        btnCacaja.setForeground(new Color(255, 255, 255));
        btnCacaja.setText("Ca. Chica");
        btnCacaja.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCacajaActionPerformed(evt);
            }
        });
        btnCacaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCacajaKeyPressed(evt);
            }
        });
        jPanel1.add(btnCacaja, new AbsoluteConstraints(640, 140, -1, 20));
        // The PEDIDO check box has no listener, so toggling it triggers nothing immediately. Any
        // code that depends on it has to read isSelected() when it runs.
        chkPedido.setText("PEDIDO");
        jPanel1.add(chkPedido, new AbsoluteConstraints(100, 370, 70, 20));
        btnConsumicion.setBackground(new Color(204, 51, 255));
        btnConsumicion.setFont(new Font("Tahoma", 1, 11));
        btnConsumicion.setForeground(new Color(255, 255, 255));
        btnConsumicion.setText("Consumicion");
        btnConsumicion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnConsumicionActionPerformed(evt);
            }
        });
        btnConsumicion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnConsumicionKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                btnConsumicionKeyTyped(evt);
            }
        });
        jPanel1.add(btnConsumicion, new AbsoluteConstraints(241, 140, 120, 20));
        // jPanel1 is added at the origin with a fixed 1072x580 size. jPanel2 below starts at
        // y=586, which leaves a 6-pixel gap between the two.
        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 1072, 580));
        // This forwards key presses that reach the bottom panel itself. Keys typed while one of
        // its buttons has focus go to that button's listeners instead.
        jPanel2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());
        btnSalir.setFont(new Font("Tahoma", 1, 12));
        // VK_F11 matches the label. A mnemonic is triggered with the
        // look-and-feel's mnemonic modifier, Alt in the standard ones, plus that key, so Alt+F11
        // clicks this button.
        btnSalir.setMnemonic(KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(480, 0, 98, -1));
        btnCancelar.setFont(new Font("Tahoma", 1, 12));
        btnCancelar.setMnemonic(KeyEvent.VK_F8);
        btnCancelar.setText("F1 Cancelar");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new AbsoluteConstraints(360, 0, 110, -1));
        btnGrabar.setFont(new Font("Tahoma", 1, 12));
        // VK_F5 matches the "F5 Grabar" label. As with Salir, it takes the
        // mnemonic modifier plus that key.
        btnGrabar.setMnemonic(KeyEvent.VK_F5);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel2.add(btnGrabar, new AbsoluteConstraints(250, 0, 98, -1));
        // For letters, a KeyEvent key code equals the uppercase character code, so 68, 69 and 67
        // make D, E and C the mnemonics of Devolucion, Espera and CLIENTE. The look-and-feel
        // underlines the first matching letter in each label.
        btnDevolucion.setMnemonic(KeyEvent.VK_D);
        btnDevolucion.setText("Devolucion");
        btnDevolucion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDevolucionActionPerformed(evt);
            }
        });
        jPanel2.add(btnDevolucion, new AbsoluteConstraints(20, 40, 100, -1));
        btnEspera.setMnemonic(KeyEvent.VK_E);
        btnEspera.setText("Espera");
        btnEspera.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEsperaActionPerformed(evt);
            }
        });
        jPanel2.add(btnEspera, new AbsoluteConstraints(130, 40, 110, -1));
        jButton5.setMnemonic(KeyEvent.VK_C);
        jButton5.setText("CLIENTE");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new AbsoluteConstraints(250, 40, 100, -1));
        // The guarani change is the only red amount and uses the same large font as the guarani
        // total, so it stands out in the bottom bar.
        lbVueltoguarani.setBackground(new Color(153, 204, 255));
        lbVueltoguarani.setFont(new Font("Tahoma", 1, 36));
        lbVueltoguarani.setForeground(new Color(255, 51, 51));
        lbVueltoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbVueltoguarani.setText("0,00");
        lbVueltoguarani.setOpaque(true);
        jPanel2.add(lbVueltoguarani, new AbsoluteConstraints(760, 0, 240, 35));
        jLabel9.setFont(new Font("Ubuntu", 1, 15));
        jLabel9.setText("ULTIMO VUELTO GS.");
        jPanel2.add(jLabel9, new AbsoluteConstraints(600, 10, -1, -1));
        // VK_F7 matches the field name btnF7.
        btnF7.setMnemonic(KeyEvent.VK_F7);
        btnF7.setText("ULTIMO COD");
        btnF7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnF7ActionPerformed(evt);
            }
        });
        jPanel2.add(btnF7, new AbsoluteConstraints(360, 40, 110, -1));
        // btnCobrar has no mnemonic, so the "F8" in its label is only text unless a key handler
        // checks for it.
        btnCobrar.setFont(new Font("Tahoma", 1, 12));
        btnCobrar.setText("F8 COBRANZA DE CR\u00c9DITOS");
        btnCobrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCobrar, new AbsoluteConstraints(10, 0, 230, -1));
        getContentPane().add(jPanel2, new AbsoluteConstraints(0, 586, 1030, 40));
        // pack() sizes the dialog to its content's preferred size. For AbsoluteLayout that is the
        // furthest right and bottom edge of the placed components. pack() has to run before
        // getSize() in the centring step below; otherwise the size read there would still be zero.
        pack();
        //CENTRA EL FORMULARIO EN LA PANTALLA
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        // Integer division centres the dialog. For example, on a 1366x768 screen with a packed
        // size of 1078x655, the location is ((1366-1078)/2, (768-655)/2) = (144, 56). A dialog
        // larger than the screen gets negative coordinates and starts off-screen.
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }



    /**
     * Grid model whose column 0 holds the product code, which is matched against listaproducto
     * entries' codorigen on deletion. After each add it is taken back from tableGrid.getModel(),
     * so both references point to the same model.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Lines of the current sale, at most one per product code. Adding a code that is already
     * present removes the old entry, and carTablaprod then re-adds it with the earlier quantity
     * passed in.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	/**
	 * salir writes each of these lines back through agrArtSQL when leaving an edit (OPERACION 2).
	 * It also walks them when cancelling a parked sale.
	 */
	private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();//Guardaremos el original de la venta en edicion
    /**
     * In mode 2 each deleted line is appended here with its code, its quantity, "D", the PC name
     * and the current date.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Product most recently looked up, read by carTablaprod for detail, unit, IVA and prices.
     */
    private ProductosVO producto;
     /**
      * impNota reads the name from this before its null check, so it must be set before a note is
      * printed.
      */
     private ClienteVO cliente;

    /**
     * The four sale prices of the looked-up product. precio1 is the default, converted to the
     * selected currency by aCambio using the combo index.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;

    /**
     * Sale totals. The initializers call calculaTotal right after the grid is emptied, so the
     * totals match an empty sale.
     */
    private double total = 0;
    private double totalsdsc = 0;
    /**
     * Sale type read from the recovered header by carCab.
     */
    private int tipoventamodi;
    private int usuariov;
    /**
     * Only the values 1 and 2 are acted on; with any other value, cancel, code entry and deletion
     * skip their mode branches.
     */
    private int OPERACION;
    /**
     * Consumed once per authorized deletion and reset to false. In mode 2 every Enter in the code
     * field also clears it.
     */
    private boolean autorizacion = false;
    private UsuarioVO usua;
    /**
     * 0 makes Enter on the price combo add the line; any other value routes Enter to actPrecio
     * instead.
     */
    private int modPrecio = 0;
    /**
     * Number of the sale on screen; recVenta cancels this one before taking the new number.
     */
    private int numventa;
    /**
     * Run through ut.executeSQLB on cancel and then emptied, so pressing cancel a second time does
     * not run the same text again.
     */
    private String sqlCancelar = "";

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }


    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter clicks the button so keyboard and mouse share
        // one handler, and every key is still passed on to botonGen.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Mode 1 calls CancelaVen with numventa first, then elimiCargaCancelar, and only then runs
        // the accumulated SQL before clearing it.
        if (OPERACION == 1) {
            CancelaVen(numventa);
            elimiCargaCancelar();
            ut.executeSQLB(sqlCancelar);
            sqlCancelar = "";
        }
        // Mode 2 runs the same SQL step and then re-applies every entry of listaproductoModori
        // through agrArtSQL. inicializar runs afterwards in every mode.
        if (OPERACION == 2) {
            elimiCargaCancelar();
            ut.executeSQLB(sqlCancelar);
            sqlCancelar = "";
            for (VentadetVO ven : listaproductoModori) {
                agrArtSQL(ven);
            }
        }
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty grid blocks payment. Otherwise the dialog gets total, usuariov, numventa, the
        // client code text, tipoventamodi and the date text exactly as typed.
        if (modelotabla.getRowCount() > 0) {
            FormCobroVenta pago = new FormCobroVenta(this, true);
            pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi, txtFecha.getText());
            pago.show();

        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }

    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the save button clicks it, as F5 does.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyCode();
        // F5, F8 and F11 go through doClick, so they run the very same handlers as save, cancel
        // and exit.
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
            default:
                break;
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }
    
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the currency combo is the step that enables the client code field, so it cannot
        // be used before a currency step.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // An empty code, or one that is "0" after ut.trim, is rejected and the field is reset
            // to "0". Otherwise the client is searched by cedula, and a codigo greater than 0
            // means it was found.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarCliente(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    // Product entry is enabled only after a client lookup succeeds.
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true,
                            "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // Return status 1 from the dialog opens AbmClientes preloaded with the typed
                    // code; any other answer leaves the field as it is.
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
            // Upper-casing comes first, so a lowercase "sxt" is removed as well: "abcsxt12"
            // becomes "ABC12".
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));//descarta el texto SXT del codigo leido
            if (OPERACION == 1) {
                String valor = "";
                // The first character picks the action. "+", "-" or "*" call aumentaDisminuye, "/"
                // calls cambPrecio, and anything else, including an empty field, calls
                // buscaProcodigo. For example, "+3" goes to aumentaDisminuye.
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    buscaProcodigo();
                    // In mode 1, company settings 45 and 28 do not add the line at once; the
                    // operator goes on through quantity and unit price instead.
                    if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                        btnAgregar.doClick();
                    }
                } else if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }
            }
            if (OPERACION == 2) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    // In mode 2 a looked-up product is always added straight away, whatever the
                    // company setting.
                    buscaProcodigo();
                    btnAgregar.doClick();
                } else if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }  
                    autorizacion=false;

            }
        }
        // The down arrow moves focus into the grid only when the grid has at
        // least one row.
        if(evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount()>0)
        {
            tableGrid.requestFocus();
        }
        botonGen(evt);

    }

    

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the date enables product entry, just as a successful client lookup does.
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
        // lostCant runs on both gaining and losing focus, so the quantity is processed again
        // whichever way the operator moves.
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
            // For every company setting except 45 and 28 the next stop is the price list combo.
            // For those two, the unit price field is made editable and focused instead.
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
        // Each index from 0 to 3 takes its stored price, converts it with ut.aCambio using the
        // currency index and writes the formatted result. An index outside that range leaves the
        // price text unchanged.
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

        // The subtotal is recomputed from the formatted text of both fields. For example, a
        // quantity of 2 and a unit price of 1500 give 3000.
        txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())
                * ut.cambNumero(txtPreciounit.getText()))));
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

        if (productoOk()) {
            // cant is the quantity already in the sale for this code, so the stock test covers old
            // plus new. With 3 already listed and 2 typed, canDeposito must return at least 5.
            double cant = 0;//para verificar el stok
            int ya = yaAgregado();//si ya esta agregado, remueve ese registro para agregar el acumulado
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            // Stock is counted only in the deposit named by the configuration.
            sto.setDeposito(conf.getPc_deposito());//deposito de la configuracion

            if (ya >= 0) {
                cant = (listaproducto.get(ya)).getCantidad();
            }
            // The stock check applies only when the product's pro_contstock is 0 and the
            // configuration's cstock is 0 or 1. Every other combination adds the line without
            // checking.
            if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0
                    || conf.getPc_cstock() == 1 && producto.getPro_contstock() == 0) {//controla la configuracion y el producto en lo referente al stock
                if (canDeposito(sto) >= ut.cambNumero(txtCantidad.getText()) + cant) {
                    if (ya >= 0) {//se remueve de la grilla y de la lista
                        listaproducto.remove(ya);
                        // Each grid row whose column 0 equals the trimmed code text has elimiCarga
                        // called before it is removed, so load records and grid rows leave
                        // together.
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                            if (cod.equals(txtCodigo.getText().trim())) {
                                elimiCarga(cod);
                                modelotabla.removeRow(i);
                            }
                        }
                    }
                    // The previous quantity is handed to carTablaprod so the new row can carry the
                    // accumulated amount.
                    carTablaprod(cant);
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    // When stock is short, iniprod resets product entry and neither the list nor
                    // the grid is changed.
                    iniprod();
                }
            } else {
                if (ya >= 0) {//se remueve de la grilla y de la lista
                    listaproducto.remove(ya);
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(txtCodigo.getText().trim())) {
                            elimiCarga(cod);
                            modelotabla.removeRow(i);
                        }
                    }
                }
                carTablaprod(cant);//luego se agrega a la grilla
            }
            // With the tourist box checked, camOperaion runs after every add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }

            //esto es para posicionase luego de agregar al final de los agregados a la lista
            int row = tableGrid.getRowCount() - 1;
            // The last row is scrolled into view and selected, because adds always land at the end
            // of the grid.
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

        // When pc_seneliminar is 0, a type 2 authorization is required and even the last line can
        // be removed. Otherwise no authorization is asked for, but a grid with a single row is
        // refused.
        if (OPERACION == 1) {
            if (conf.getPc_seneliminar() == 0) {

                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {

                    autorizacion = false;
                    try {
                        int i = 0;
                        // The list index is found by comparing each entry's trimmed codorigen with
                        // column 0 of the selected row. With no row selected, getSelectedRow
                        // returns -1, and the resulting exception shows the "select an article"
                        // message.
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }
                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }

                }


            } else {
                //verifica si hay mas de uno en la grilla
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }
                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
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
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }


                        // The record is built before listaproducto.remove, because it reads the
                        // code and quantity from the entry about to be dropped.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());
                        listproalterado.add(proalt);

                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                }


            } else {
                //verifica si hay mas de uno en la grilla
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }
                        // This path records the deletion in listproalterado just as the authorized
                        // path does, but it needs no authorization.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());
                        listproalterado.add(proalt);

                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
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
        // Focus always goes back to the code field, whether the deletion succeeded or not.
        txtCodigo.requestFocus();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        //para verificar si no excede el limite de descuento            
        if (!txtDescuento.getText().equals("")) {
            InteresVO inte = DAOInteres.buscaInt();
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            } else {
                // A discount over the limit is replaced by "0,00" and is not capped. The field
                // ends up disabled in every branch, and calculaTotal always runs afterwards.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter only disables the field and moves to save; the limit check itself lives in the
            // focus-lost handler.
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
        // The line subtotal is quantity times unit price minus the item discount. For example, 2 ×
        // 1500 − 200 gives 2800.
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())
                    * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            // A blank item discount is written as "0,00" first, so the same formula then takes off
            // nothing.
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())
                    * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter with a blank field only resets it; any other value goes to agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    

  private void formWindowOpened(java.awt.event.WindowEvent evt) {
  }

  private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt){
      // Here botonGen runs before doClick, the reverse of the order used by the other Enter
      // handlers.
      botonGen(evt);
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
          btnDescuento.doClick();
      }
  }

    private void tableGridKeyPressed(KeyEvent evt)
    {
    	
        // F7 enables the per-item discount field and moves the cursor there,
        // so a discount can be typed for the selected row.
        if (evt.getKeyCode() == KeyEvent.VK_F7)
        {
        	
        	//F7
        	txtDescuentoitem.setEnabled(true);
        	txtDescuentoitem.requestFocus();
        	
        }
        // Enter sends focus back to the product code field so scanning can continue.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
        	
        	//enter
        	
        	txtCodigo.requestFocus();
        	
        }
        
        // Consuming Enter stops the JTable's own Enter handling, which would otherwise move the
        // row selection down after focus has already left the grid.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
			evt.consume();
		}
        
        if  (evt.getKeyCode()== KeyEvent.VK_F12) {
        	
			
		}
        
        
        // Every key also goes through botonGen, so the shared function-key shortcuts keep working
        // while the grid has focus.
        botonGen(evt);
    }

    private void txtCodigoKeyTyped(KeyEvent evt) {
    	
    	// Input is limited to decimal characters only when the code field starts with +, - or /.
    	// btnF7 puts a + there, so the next keystrokes are read as a number, not a product code.
    	// The empty check guards substring(0,1) against an empty field.
    	if (!txtCodigo.getText().equals("") && (txtCodigo.getText().substring(0, 1).equals("+")
    			|| txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")))
    	{
    		
    		ut.soloDecimales(evt);
    		
    		
    	}
    	
    	
    }

    private void btnAgregarFocusGained(FocusEvent evt) {
    	
    	btnAgregar.setEnabled(true);
    	
    
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    
    }

    private void formWindowActivated(WindowEvent evt) {
    	
    }

	private void cmbMonedaActionPerformed(ActionEvent evt) {
		
		// Both the currency combo and the tourist checkbox lead to camOperaion, so the reaction to
		// either change is handled in one place.
		camOperaion();
		
		
	}

	private void chkTuristaActionPerformed(ActionEvent evt) {
		
		camOperaion();
		
	}

	private void txtFechaFocusLost(FocusEvent evt) {
		
		// Everything after dd/MM/ is taken as the year. For 05/03/24 the year is 24, so 2000 is
		// added and the text becomes 05/03/2024. Four-digit years are left as they are.
		String anho=txtFecha.getText().substring(6).trim();
		
		if (anho.length()==2) {
			
			int anhos=Integer.parseInt(anho); 
			
			int an= anhos+2000;
			
			txtFecha.setValue(txtFecha.getText().substring(0,6).concat(String.valueOf(an)));
			
		}
		
		// A non-lenient parse rejects impossible dates such as 31/02/2024 instead of rolling them
		// into March. Any failure shows a warning and resets the field to today.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        
        try {
			df.parse(txtFecha.getText());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this,"Favor introducir fecha correcta!!");
			txtFecha.setValue(ut.fechaActual());
		}
		
	}

	private void btnGastoKeyTyped(KeyEvent evt) {
	}

	private void btnRimpresionKeyTyped(KeyEvent evt) {
	}

	/**
	 * These key handlers only forward to botonGen, so the shortcuts keep working while a toolbar
	 * button has focus.
	 */
	private void btnGastoKeyPressed(KeyEvent evt) {
		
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
		
		FormGasto g=new FormGasto(null,true);
		g.Login(usuariov, true,null);
		g.show();
	}

	private void btnRimpresionActionPerformed(ActionEvent evt) {
		
		FormReVenta r=new FormReVenta(null,true);
		
		r.Login(usuariov, true,null);
		
		r.show();
	}

	private void btnCcajaActionPerformed(ActionEvent evt) {
		
		// When pc_bloqueacierrecaja is 0 the cash close form opens directly. Any other value
		// requires supervisor verification first.
		if (Conexion.getConf().getPc_bloqueacierrecaja()==0) {
				
				FormArqueo a= new FormArqueo(null,true);
				a.Login(usuariov, true, null);
				a.show();
				
		
		} else {
			
			
			FormVerificasenasuperususario fvs= new FormVerificasenasuperususario(this, true);
			fvs.show();
			
			
			// The static ok flag is read only after the verification dialog's show() call returns.
			// If it is false, nothing opens.
			if (FormVerificasenasuperususario.ok) {
				
				FormArqueo a= new FormArqueo(null,true);
				a.Login(usuariov, true, null);
				a.show();
				
			}
			
		}
	}

	private void btnCacajaActionPerformed(ActionEvent evt) {
		
		FormCajaChica c= new FormCajaChica(null,true);
		
		c.Login(usuariov, true, null);
		
		c.show();
	}

	private void btnDevolucionActionPerformed(ActionEvent evt) {
		
		// A pc_sendevolucion of 0 means returns need authorization. Any other value opens the
		// return-number form straight away.
		if (conf.getPc_sendevolucion()==0) 
		{
			
			
			FormAutorizacion f= new FormAutorizacion(this,true,1);
			
			f.show();
			
			// The autorizacion field is checked once the authorization dialog returns and is
			// cleared at once, so each return needs a fresh approval.
			if (autorizacion)
			{
				autorizacion=false;
				FomInsertNumdev i=new FomInsertNumdev(this,true);
		    	 i.show();
				
			}
		} 
		else 
		{
			
			 FomInsertNumdev i=new FomInsertNumdev(this,true);
	    	 i.show();
			
		}
	     
		
		
	}

	private void btnEsperaActionPerformed(ActionEvent evt) {
		
		//poner a espera
		
		if (OPERACION==1)//solo en venta en cargar puedo entrar a espera
		{
			// espera is 0 when no sale is parked and otherwise holds the parked sale's number. One
			// press parks the current sale and the next press recovers it.
			if (espera==0)
	    	{
	    		
		    	if (modelotabla.getRowCount()>0)//Pregunto si tiene productos cargados
		    	{
		    		// The current sale number is kept before inicializar clears the grid and lists
		    		// for a new sale.
		    		espera=numventa;//Poner en espera la venta con un numero
		    		
		    		
		    		inicializar();
		    		
		    		JOptionPane.showMessageDialog(this, "Venta a Espera!!!");
		    		
		    	} 
		    	else
		    	{
		    	
		    		JOptionPane.showMessageDialog(this, "Favor introducir productos para dejar espera!!!");
		    	
		    	}
		    	
	    	} 
	    	else //Cuando volvemos a ese pedido y queremos continuar ahi mismo
	    	{
	    		
	    		// Recovery is allowed only on an empty grid, because recVenta loads the parked
	    		// sale into it. espera is zeroed afterwards, so a later press parks again.
	    		if (modelotabla.getRowCount()<=0) {
	    			
	    			recVenta(espera);
	    			
	    			espera=0; //Cancelar el pedido en espera
	    			
	    			OPERACION=1;
	    			
	    			JOptionPane.showMessageDialog(this, "Venta en Espera Recuperada!!!");
	    		} 
	    		else 
	    		{
	    			JOptionPane.showMessageDialog(this, "Favor Cancelar Venta para Recuperar!!!");
	    		}
	    		
	    		
	    	}
			
			
			
		} 
		else 
		{
			
			JOptionPane.showMessageDialog(this, "No se puede pasar a espera venta a modificar!!!");
			
		}
			
	}
    
    
    private void jButton5ActionPerformed(ActionEvent evt) {
		
    	txtCodCliente.requestFocus();
		
	}

	private void txtCodigoFocusLost(FocusEvent evt) {
		
		// Turns the typed code to upper case and strips any SXT text when the field loses focus.
		txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
		
	}

	private void btnF7ActionPerformed(ActionEvent evt) {
		
    	if (modelotabla.getRowCount()>0)
    	{
    	
	    	try
	    	{
	    		// If the grid is not focused, the last row is selected so the F7 action applies to
	    		// the newest line. The + placed in the code field switches that field to
	    		// decimal-only input (see txtCodigoKeyTyped).
	    		if (!tableGrid.isFocusOwner())
	    			tableGrid.changeSelection(tableGrid.getRowCount()-1,1,false,false);
	    		
	    		txtCodigo.setText("+");
	    		txtCodigo.requestFocus();
	    		txtDescuentoitem.setEnabled(true);
	    			
	    	} catch (Exception e)
	    	{
	    		e.printStackTrace();
	    		
	    	}
    		
    	}
		
	}

	private void txtCodigoKeyReleased(KeyEvent evt) {
		
		// Upper-cases the code after every key release, so the field never keeps lowercase text.
		txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
		
		
	}

	private void btnCobrarActionPerformed(ActionEvent evt) {
		
		FormCobroCred cobro=new FormCobroCred(null, true);
		
		cobro.Login(usuariov,true, null);
		
		cobro.show();
	
	
	}

	private void txtCantidadActionPerformed(ActionEvent evt) {
	}

	private void txtPreciounitKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER)
	    {
	
			// Passing the text through cambNumero and back through cambDecimal rewrites the price
			// in the screen's decimal format before btnAgregar adds the line.
			txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
			btnAgregar.doClick();
			
	    }
		
		
		
		 botonGen(evt);
		
	}

	private void txtPreciounitFocusLost(FocusEvent evt) {
		
		txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
		
		
	}

	private void btnConsumicionActionPerformed(ActionEvent evt) {
		
		// Opens the room status form in mode 1 with this dialog's configuration and parameters. It
		// logs in with usua's code, so usua must be set.
		FormEstadoHabitaciones eh=new FormEstadoHabitaciones(null, true, conf, par, 1);
		
		eh.Login(usua.getCodigo(), true,usua);
		
		eh.show();
		
	}

	private void btnConsumicionKeyPressed(KeyEvent evt) {
	}

	private void btnConsumicionKeyTyped(KeyEvent evt) {
	}
	
	/**
	 * Stand-alone launcher: the dialog is built with a null owner, configuration and user, and
	 * closing it ends the JVM.
	 */
	public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {

				FormVentaGeneral dialog = new FormVentaGeneral(null,
						true,null,null, null);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});

	}
	private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>();
    
     /**
      * Sale header. It supplies the sale number used to look up the seller, the customer's cedula,
      * tipoventa and the discount.
      */
     private VentacabVO ventacab;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totaldesxitem = 0;
    /**
     * Current sale type; in aVentacre a value of 2 or 3 moves the credit number it looks up back
     * by one.
     */
    private int tipoventa;
    private int vendedor;
    /**
     * Client code of the recovered header, kept apart from the editable txtCodCliente.
     */
    private int clienteMod;

    /**
     * When greater than zero, carCab accepts an unconfirmed sale with an open closing instead of
     * rejecting it.
     */
    private int espera = 0;
	
  
    public void inicializar() {

        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        

        iniprod();
        listaproducto = new ArrayList<VentadetVO>();//Se limpian los datos de la lista de ventadet
        listaproductoModori=new ArrayList<VentadetVO>();
        listproalterado=new ArrayList<ProAlteracionVO>();
        listaprodcargar=new ArrayList<VentadetVO>();
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        // The i-- followed by i++ leaves i at 0, so row 0 is removed again and again until the
        // model is empty. This avoids skipping rows as the indices shift.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");

        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);

        cmbMoneda.requestFocus();

        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi=0;
        calculaTotal();
        // A sale cannot start without credit cards and banks configured. If either is missing, a
        // warning is shown and the dialog is disposed.
        if (isTargetas()) 
        {
            if (!isBanco()) 
            {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                dispose();
            }
        } else 
        {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }
        cliInicial();
   
        // A pc_fecventa of 0 lets the user edit the sale date. Any other value keeps the date at
        // today.
        if (conf.getPc_fecventa()==0)
        {
        	txtFecha.setEditable(true);
        }
        else 
        {
           	txtFecha.setEditable(false); 	
			
		}
        resVentanum();
        
    }

    /**
     * Same reset as inicializar, adapted for edit mode. OPERACION and chkPedido are kept, the
     * lists are emptied in place rather than replaced, and resVentanum is not called. Missing
     * banks only produce a warning and do not close the dialog.
     */
    public void inicializarEdicion() {
    	
        chkTurista.setSelected(false);

        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
    
        iniprod();
        
        // Calling removeAll with the list itself empties it while keeping the same list object.
        listaproducto.removeAll(listaproducto);//Se limpian los datos de la lista de ventadet
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        listaprodcargar.removeAll(listaprodcargar);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");

        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi=0;
        calculaTotal();
        if (isTargetas()) 
        {
            if (!isBanco()) 
            {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else 
        {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
         
        if (conf.getPc_fecventa()==0)
        {
        	txtFecha.setEditable(true);
        }
        else 
        {
           	txtFecha.setEditable(false); 	
			
		}
    }

    @Override
    public void buscaCliente(String cedula) 
    {

        // A search runs when the search dialog is set, or when a non-blank cedula other than 0 is
        // given. A blank or 0 cedula with no dialog does nothing.
        if (buscacli != null || (cedula != null && ut.trim(cedula).length() > 0 && !ut.trim(cedula).equals("0"))) 
        {
            cliente = new ClienteVO();
            cliente.setCedula(cedula);

            cliente = DAOCliente.buscarCliente(cliente);

            // A codigo above 0 marks a found customer. Only then is product entry enabled and the
            // search dialog reference cleared, so a failed lookup leaves the screen unchanged.
            if (cliente.getCodigo() > 0) 
            {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    private void tablaPopular() {

        tableGrid.setModel(modelotabla);
        // The column order here fixes the indices used by the widths and renderers below: 0 is the
        // code, 4 the unit price, and 6 to 8 the exempt and VAT amounts.
        String[] temp = new String[9];;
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

        // Auto-resize is off so the fixed preferred widths hold and the grid scrolls horizontally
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

        // One left-aligned renderer is shared by all nine columns, the numeric ones included.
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

    private void salir() {

        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        // Status 1 is the confirmation. Any other answer leaves the sale as it was.
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) 
        {
        	try 
        	{
            
        		// For a new sale, the sale number is cancelled and the queued cancel SQL is run.
        		// For an edit, the same SQL runs and then every original line is written back,
        		// restoring the sale to its state before editing.
        		if (OPERACION==1)
        		{
        			CancelaVen(numventa);
        		
                	elimiCargaCancelar();
                	ut.executeSQLB(sqlCancelar);
                	sqlCancelar="";
        		}
                if (OPERACION==2) 
                {
                    
                	elimiCargaCancelar();
                	ut.executeSQLB(sqlCancelar);
                	sqlCancelar="";
                	
                	for (VentadetVO ven : listaproductoModori) {
                    	agrArtSQL(ven);
                    }
                	
                	
                }
                
                // A parked sale is cancelled too. Its original lines are reloaded by carOriginal,
                // elimiCargaEspera is called for each of them with the parked number, and espera
                // is then cleared.
                if (espera>0)//Si esta en espera la cancelo
    			{
                	
                	CancelaVen(espera);
                	carOriginal(espera);
                	
                    for (VentadetVO ven : listaproductoModori) 
                    {
                    	elimiCargaEspera(ven.getProducto().getCodorigen(), espera);
                    }
                    
                	espera=0;
    	            
    			}
        		//El usuario principal cierra la aplicacion
          
                if (usua != null)
                {
                    // Level 2 users exit the whole application. Everyone else just closes this
                    // dialog.
                    if (usua.getNivel() != 2) //que no sea usuario principal
                    {
                        dispose();
                    } 
                    else 
                    {
                        System.exit(0);
                    }
                } 
                else 
                {
                   	dispose();
                }
        	}
        	catch (Exception e) {
        		
        		e.printStackTrace();
        	}
        
        }
        
    }

    private void soloEntero(KeyEvent e) {

        char car = e.getKeyChar();

        // Digits, backspace, delete and the letter r pass through. Any other key beeps and is
        // consumed.
        if ((Character.isDigit(car) == false) && //si no está entre 0-9
                (car != KeyEvent.VK_BACK_SPACE) && //si no es un "BackSpace"
                (car != 'r') &&
                (car != KeyEvent.VK_DELETE)) 
        {
            getToolkit().beep();
            e.consume();
        }
    }

    @Override
    public void buscaProductos(String cod) 
    {

        // Runs only after the product search has picked a code. The dialog's code is blanked
        // afterwards so the same result is not reused on the next call.
        if (buscaprod != null && !buscaprod.getCodigo().equals(""))//si se hizo la busqueda y se encontro un producto
        {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");

            if (txtCodigo != null && !txtCodigo.getText().equals("")) //si el objeto es distinto de nulo
            {
	            ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
	            
	            // A codigo above 0 marks a found product. The line editor opens with quantity
	            // 0,00, so the user must type an amount, and saving and cancelling become
	            // available.
	            if (productos != null && productos.getCodigo() > 0) 
	            {
	                precio1 = producto.getVenta1();
	                precio2 = producto.getVenta2();
	                precio3 = producto.getVenta3();
	                precio4 = producto.getVenta4();
	                
	                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
	                txtDescripcion.setText(productos.getDetalle().trim());
	                txtCantidad.setEnabled(true);
	                btnAgregar.setEnabled(true);
	                btnBorrar.setEnabled(true);
	                txtCantidad.setText("0,00");
	                txtCantidad.requestFocus();
	                txtPreciounit.selectAll();
                
	                btnGrabar.setEnabled(true);//habilitamos guardar y cancelar
            		btnCancelar.setEnabled(true);
	            }
            }
        }
    }

    private void soloDecimales(KeyEvent e) {

        char car = e.getKeyChar();

        // The comma is the decimal separator, matching the 0,00 format used throughout the screen.
        if ((car != KeyEvent.VK_COMMA) && (Character.isDigit(car) == false)
                && //si no es un dígito
                (car != KeyEvent.VK_BACK_SPACE) && //si no es un "BackSpace"
                (car != KeyEvent.VK_DELETE)) 
        {
            getToolkit().beep();
            e.consume();
        }
    }

    private boolean productoOk() {
        boolean resp = true;

    	// Checks run in order and stop at the first failure, each focusing the field to fix: code
    	// present, then quantity above 0, then item discount not above the line total. For
    	// example, a line total of 100,00 with a discount of 120,00 is rejected.
    	if (!txtCodigo.getText().equals("")) 
        {
            if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0) 
            {
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText()))) 
                {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            } 
            else 
            {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        } 
        else 
        {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            iniprod();
        }
        return resp;
    }
    
    private int yaAgregado(){
        int resp=-1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if(venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())){
                resp=i;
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
        cmbPrecio.setSelectedIndex(1);
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto=null;
        txtCodigo.requestFocus();
    }
    
    private void calculaTotal(){
        total=0;
        ivae=0;
        iva5=0;
        iva10=0;
        totaliva=0;
        descuento=0;
        totalsdsc=0;
        double item=0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);            
            total+=ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));            
            int iva=0;
            if(chkTurista.isSelected()){
                iva=0;
            }else{
                iva=venta.getIva();
            }
            if(iva==0){
                ivae+=venta.getTotalitem();
            }
            if(iva==5){                
                iva5+=venta.getTotalitem()/21;
            }
            if(iva==10){                
                iva10+=venta.getTotalitem()/11;
            }
            item+=venta.getCantidad();
        }
        totaliva=iva5+iva10;
        if(cmbMoneda.getSelectedIndex()==0){
            lbExenta.setText(ut.cambDecimal(ivae));
            lbIva5.setText(ut.cambDecimal(iva5));
            lbIva10.setText(ut.cambDecimal(iva10));
            lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if(cmbMoneda.getSelectedIndex()==1){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getDolar()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getDolar()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getDolar()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getDolar()));
        }
        if(cmbMoneda.getSelectedIndex()==2){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getReal()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getReal()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getReal()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getReal()));
        }
        if(cmbMoneda.getSelectedIndex()==3){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getPeso()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getPeso()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getPeso()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getPeso()));
        }
        if(cmbMoneda.getSelectedIndex()==4){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getEuro()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getEuro()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getEuro()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getEuro()));
        }
        
        descuento=ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc=total;
        total-=descuento;
        
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc,cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total/ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total/ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total/ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total/ut.getEuro())  );
        
        
    }
    
    private void botonGen(java.awt.event.KeyEvent evt){
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F2){
            btnVercli.doClick();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F7){
            preCant();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F12){
            ClienteVO cli=DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '" + ut.trim(cliente.getCedula()) +"'");
            JOptionPane.showMessageDialog(null,"Cliente " + ut.trim(cli.getNombre()).toUpperCase() +" "+ ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " +  ut.cambDecimal(cli.getCredito()-cli.getSaldo()));
        }

        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F8){
            btnCobrar.doClick();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F3){
            btnVerprod.doClick();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F9){
            btnAgregar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F10){
            btnBorrar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F6){
            btnCancelarprod.doClick();
        }else if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F11){
            btnSalir.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F1){            
            btnCancelar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F4){
          btnDescuento.doClick();  
        }
    }
    
    private void cargaVentacab(){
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
        ventacab.setMoneda(cmbMoneda.getSelectedIndex()+1);        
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
        if(chkTurista.isSelected()){
            ventacab.setVen_regturista(0);
        }else{
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());        
    }

    @Override
    public void lPago(double totalventa,int usuario,int numventa,String cliente,int operacion,String fecha){}
    
    @Override
    public void confirmaVenta(int tipventa,int usuario,int vendedorv,double vuelto,double efectivo,int legal){
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        this.tipoventa=tipventa;
        this.vendedor=vendedorv;
        cargaVentacab();
        ventacab.setVen_confirmado(1);
        if(OPERACION==1){
            DAOVenta.modVentacab(ventacab);
        }
        else if(OPERACION ==2){
            anular();
            DAOVenta.modVentacab(ventacab);           
        }
        new ImprimirTicket();
        
        for (ProAlteracionVO proa : listproalterado) {
            proa.setCodigo(DAOProalteracion.ultCod()+1);
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);
            }
        inicializar();        
        
        
    }
    
    public void pausa(int mlSeg){
	try {
		Thread.sleep(mlSeg);
	} catch (Exception e) { }
    }

    @Override
    public void Login(int usuario,boolean login,UsuarioVO usua){
        if(login){
            this.usuariov=usuario;
            this.usua=usua;
            if(usua.getNivel()==6){
                btnConsumicion.setVisible(false);
            }else if(conf.getPc_tipnegocio()!=4){
                btnConsumicion.setVisible(false);
            }
        }
    }

    @Override
    public void locProducto(String codigo,int deposito,String lote){
        txtCodigo.setText(codigo);
        if(txtCodigo !=null && !txtCodigo.getText().equals("")){
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText()) ;
            if(producto !=null && producto.getCodigo()>0){
                precio1= producto.getVenta1();
                precio2= producto.getVenta2();
                precio3= producto.getVenta3();
                precio4= producto.getVenta4();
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
                if(conf.getPc_empresa()!=45 && conf.getPc_empresa()!=28){
                    btnAgregar.doClick();
                }
            }else{
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }
    
    private String busProvenlote(String codorigen,int deposito){
        try {
            String lote="";
            DB.conecta();
            String SQL ="select sto_vencimiento, sto_cantidad, sto_lote from depstock where sto_codprod=? and sto_deposito=?";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            DB.stmt.setInt(2, deposito);
            DB.resultset = DB.stmt.executeQuery();
            List<DepstockVO> lisstock= new ArrayList<DepstockVO>();
            while(DB.resultset.next()){
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                if(DB.resultset.getString("sto_vencimiento") !=null){
                    sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());    
                }else{
                    sto.getProducto().setVencimiento("");    
                }                                
                sto.setLote(DB.resultset.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Keeps the lot whose expiry date is nearest; lots without expiry give "0"
            int dias=0;
            for(DepstockVO sto:lisstock){                
                if(conf.getPc_cstock()==0){
                    if(sto.getProducto().getStock()>=0){
                        if(sto.getProducto().getVencimiento().length()!=0){
                            if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
                                lote=sto.getLote();
                                dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }                                                                                
                        }else{
                            lote="0";
                        }
                    }
                }else{
                    if(sto.getProducto().getVencimiento().length()!=0){
                        if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
                            lote=sto.getLote();
                            dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));        
                        }                                                                
                    }else{
                        lote="0";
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
    
    private DepstockVO busProvenDeposito(String codorigen){
		try {
                        DepstockVO dep = null;
			DB.conecta();
			String SQL ="select sto_vencimiento, sto_cantidad, sto_lote, sto_deposito, pro_contstock from depstock left join productos on sto_codprod = pro_codori where sto_codprod=?";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, codorigen);
			DB.resultset = DB.stmt.executeQuery();
			List<DepstockVO> lisstock= new ArrayList<DepstockVO>();
			while(DB.resultset.next()){
				DepstockVO sto = new DepstockVO();
                                sto.setProducto(new ProductosVO());
				sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				if(DB.resultset.getString("sto_vencimiento") !=null){
					sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
				}else{
					sto.getProducto().setVencimiento("");
				}
                                sto.getProducto().setPro_contstock(DB.resultset.getInt("pro_contstock"));
				sto.setLote(DB.resultset.getString("sto_lote"));
				sto.setDeposito(DB.resultset.getInt("sto_deposito"));
				lisstock.add(sto);
			}
			// Keeps the stock entry whose expiry date is nearest
			int dias=0;
			for(DepstockVO sto:lisstock){
				if((conf.getPc_cstock()==0 && sto.getProducto().getPro_contstock()==0) || (conf.getPc_cstock()==1 && sto.getProducto().getPro_contstock()==0)){
                                    
                                    if(sto.getProducto().getStock()>0){
                                        if(sto.getProducto().getVencimiento().length()!=0){
                                            if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
                                                dep = sto;
                                                dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                            }
                                        }else{
                                            dep = sto;
                                        }
                                            }
				}else{
					if(sto.getProducto().getVencimiento().length()!=0){
						if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
							dep = sto;
							dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
						}                                                                
					}else{
						dep = sto;
					}
				}
			}
			return dep;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar lote");
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}
	
	private boolean actLote(DepstockVO sto){
		try {
			DB.conecta();
			String SQL ="update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=?";
			DB.executeSqlPs(SQL);
			DB.stmt.setDouble(1, sto.getProducto().getStock());
			DB.stmt.setString(2, sto.getProducto().getCodorigen());
			DB.stmt.setString(3, sto.getLote());
			DB.stmt.setInt(4, sto.getDeposito());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto "+e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	private double canDeposito(DepstockVO stoc){
		try {
			double deptotal=0;
			DB.conecta();
			String SQL="select sum(sto_cantidad) as cantidad from depstock where sto_codprod=?";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, stoc.getProducto().getCodorigen());
			DB.resultset = DB.stmt.executeQuery();
			while(DB.resultset.next()){
				deptotal+=DB.resultset.getDouble("cantidad");
			}
			return deptotal;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al calcular total en stock  "+e.getMessage());
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}
	}

    @Override
    public void recVenta(int numventa)
    {

        // Must run before this.numventa is overwritten, so the sale being cancelled is the one on
        // screen and not the one being loaded.
        CancelaVen(this.numventa);

        inicializarEdicion();

        OPERACION = 2;

        // Assigned only after the cancel and the reset; the reset itself does not see the new
        // number.
        this.numventa = numventa;

        // Lines and the original copy are loaded only when the header was accepted. On rejection
        // carCab has already called inicializar.
        if (carCab(numventa))
        {
            cliente = new ClienteVO();
            cliente.setCedula(String.valueOf(clienteMod));
            cliente = DAOCliente.buscarCliente(cliente);
            carDetalle(numventa);
            carOriginal(numventa);

        }
        // Runs whether or not the header was accepted, so the screen mode is always updated.
        camOperaion();

    }// fin recventa

    /**
     * Reads the header of one sale and fills the client, the number and the tourist flag. Returns
     * true only when the row exists, its closing flag ven_cierre is 0, and either it is confirmed
     * or espera is positive. Every false path shows a message and calls inicializar first.
     */
    private boolean carCab(int numventa)
    {
        try
        {
            DB.conecta();
            // Left join, so a sale whose client is not in clientes still returns a row with null
            // name columns.
            String SQL = "select ven_nro, ven_cierre, ven_cliente, ven_descuento,"
                    + " ven_tipo, ven_confirmado,ven_regturista, cli_nombre, cli_apelli"
                    + " from ventacab left join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa
                    + " limit 1";

            DB.executeSQLQuery(SQL);

            if (DB.resultset.next())
            {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");

                // Both name parts must be non-null, because each is trimmed; otherwise the name
                // field keeps its previous text.
                if (DB.resultset.getString("cli_apelli") != null && DB.resultset.getString("cli_nombre") != null)
                {
                    txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                }
                // Overwrites the label set above with the requested number; both are the same when
                // the row was found by ven_nro.
                lbNumventa.setText(String.valueOf(numventa));
                // The tourist box is ticked when ven_regturista is 0 and cleared for any other
                // value.
                if (DB.resultset.getInt("ven_regturista") == 0)
                {
                    chkTurista.setSelected(true);
                }
                else
                {
                    chkTurista.setSelected(false);
                }
                // Runs before the closing checks, so header data is loaded even for a sale that is
                // then rejected and reset.
                cargaVentacab();

                if (DB.resultset.getInt("ven_cierre") == 0)
                {
                    // Example: ven_cierre 0, ven_confirmado 0, espera 0 gives the "not recovered"
                    // message and false; the same sale with espera 1 returns true.
                    if (!(DB.resultset.getInt("ven_confirmado") == 1) && espera <= 0)
                    {
                        JOptionPane.showMessageDialog(this, "Venta no recuperada por cierre!!!");

                        inicializar();
                        return false;
                    }
                    return true;

                }
                else
                {
                    JOptionPane.showMessageDialog(this, "Cierre de venta ya realizado consultar con administrador!!!");
                    inicializar();
                    return false;
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Venta no recuperada .registro no encontrado!!!");
                inicializar();
                return false;
            }

        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            inicializar();
            return false;
        }
        finally
        {
            DB.desconecta();
        }// fin try
    }

    /**
     * Appends every non-deleted line of the sale to listaproducto and modelotabla, in det_nro
     * order. Nothing is cleared first, so it relies on recVenta's reset having emptied both.
     */
    private void carDetalle(int numventa)
    {
        try
        {
            DB.conecta();

            // Left joins: a line whose product or unit is gone still loads, with blank code,
            // detail or unit text set below.
            String sql = "select "
                    + "det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle,"
                    + " und_descripcion from ventadet left join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro where det_nro =" + numventa
                    + " and det_borrado=0 order by det_nro";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next())
            {

                VentadetVO productodet = new VentadetVO();

                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());

                if (DB.resultset.getString("det_codprod") != null)
                {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                }
                else
                {
                    productodet.getProducto().setCodorigen("");
                }

                if (DB.resultset.getString("pro_detalle") != null)
                {
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                }
                else
                {
                    productodet.getProducto().setDetalle("");
                }

                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));

                if (DB.resultset.getString("und_descripcion") != null)
                {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                }
                else
                {
                    productodet.getUnidadventa().setDescripcion("");
                }

                // The unit code is stored both as the sale unit object and as the plain unidadprod
                // value.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));

                // Stored price in the base currency; the four lines below derive each foreign
                // price by dividing by that currency's rate from ut.
                double precio = DB.resultset.getDouble("det_preciov");

                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));

                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());

                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));

                listaproducto.add(productodet);// almacena en lista de productos
                // Grid row layout: code, detail, quantity, unit, unit price, discount, then one
                // amount column per tax rate, exempt, 5 and 10.
                String[] temp = new String[9];

                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());

                temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());

                // The gross amount, price times quantity and without the discount, goes in the
                // column for the product's tax rate, and the other two get "0,00". Example: price
                // 10000, quantity 2, iva 10 puts 20000 formatted by ut.cambDecimal in column 8. A
                // rate other than 0, 5 or 10 leaves columns 6 to 8 null.
                if (productodet.getIva() == 0)
                {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5)
                {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10)
                {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());

                }

                modelotabla.addRow(temp);

                // Called for every loaded line, so the totals are correct after each row, not only
                // at the end.
                calculaTotal();
                iniprod(); // inicia componentes de entrada producto
            }

        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Closes the connection opened above, even when reading a line fails part way.
            DB.desconecta();
        }
    }
    

    /**
     * True only when the card record with code 1 exists and has a positive code.
     */
    private boolean isTargetas()
    {
        TargetaVO tar;

        tar = DAOTargeta.buscar(1);

        if (tar != null)
        {
            if (tar.getCodigo() > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isTargetas, against the bank record with code 1.
     */
    private boolean isBanco()
    {

        BancoVO ban;

        ban = DAOBanco.buscar(1);
        if (ban != null)
        {
            if (ban.getCodigo() > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the discount typed in txtDescuentoitem to the line selected in the grid. Does
     * nothing on an empty grid.
     */
    private void agregaDescuento()
    {
        if (modelotabla.getRowCount() > 0)
        {
            try
            {
                int i = 0;
                // With no row selected this is -1, getValueAt then throws, and the catch below
                // asks the user to select a product.
                int r = tableGrid.getSelectedRow();

                // Keeps the last entry whose code equals the selected row's code. If none matches,
                // i stays 0 and the first entry is changed.
                for (int s = 0; s < listaproducto.size(); s++)
                {
                    VentadetVO ven = listaproducto.get(s);

                    if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))
                    {
                        i = s;
                    }
                }// fin for

                // The typed value is in the display currency and is converted to the base currency
                // before it is stored.
                listaproducto.get(i).setDescuentoitem(
                        ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));

                // Example: price 5000, quantity 3, discount 1000 gives a line total of 14000.
                listaproducto.get(i).setTotalitem(
                        (listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());

                String[] temp = new String[9];

                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                // The unit text is copied from the old grid row, because the row is rebuilt from
                // the list entry but the unit is not read from it here.
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));

                // As in carDetalle, the tax column holds the gross price times quantity. The
                // discount shows only in column 5 and in totalitem. The values are converted to
                // the display currency.
                if (listaproducto.get(i).getIva() == 0)
                {
                    temp[6] = ut.cambDecimal(
                            ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5)
                {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(
                            ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10)
                {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(
                            ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));

                }

                // Removing and re-adding moves the changed line to the bottom of the grid, while
                // listaproducto keeps its order. This is why rows are matched by code and not by
                // index.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);

                // The discount field is disabled and reset to "0,00" on both success and failure,
                // so each discount needs a fresh selection.
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");

                calculaTotal();
                iniprod(); // inicia componentes de entrada producto

            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }
        } // fin if
    }

    /**
     * Looks up the code in txtCodigo and prepares the entry fields for adding a line. It first
     * tries the whole code as a product code. When that fails, it decodes a scale barcode whose
     * layout depends on conf.getPc_empresa(). b becomes false on any miss and triggers the "not
     * found" path.
     */
    private void buscaProcodigo()
    {

        boolean b = true;
        String a1, a2, a3, codigoProducto;

        if (txtCodigo != null)
        {
            if (!txtCodigo.getText().equals(""))
            {
                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

                // A product counts as found only when it is non-null and has a positive code.
                if (producto != null && producto.getCodigo() > 0)
                {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();

                    // Shows price level 2 in the selected currency; cmbPrecio index 1 below marks
                    // that level as chosen.
                    txtPreciounit.setText(
                            ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                    txtDescripcion.setText(producto.getDetalle().trim());

                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());

                    txtTcantidad.setText(unidad.getDescripcion());

                    txtCantidad.setEnabled(true);

                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);

                    // A direct hit always starts with quantity "1,00", ready for the user to
                    // change.
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    cmbPrecio.setSelectedIndex(1);

                }
                else
                {//si el producto no existe buscar por peso
                    a1 = "";
                    a2 = "";
                    a3 = "";
                    codigoProducto = "";

                    if (conf.getPc_empresa() != 8)
                    {
                        // Layout for every company except 8: prefix "20" or "24", product code in
                        // characters 2 to 6, quantity from character 7 on.
                        if (txtCodigo.getText().length() > 8 && (txtCodigo.getText().substring(0, 2).equals("20")
                                || txtCodigo.getText().substring(0, 2).equals("24")))
                        {

                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));

                            if (producto != null)
                            {
                                if (producto.getCodigo() > 0)
                                {
                                    codigoProducto = txtCodigo.getText().substring(2, 7);
                                    precio1 = producto.getVenta1();
                                    precio2 = producto.getVenta2();
                                    precio3 = producto.getVenta3();
                                    precio4 = producto.getVenta4();

                                    txtPreciounit.setText(ut.cambDecimal(
                                            ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                    txtDescripcion.setText(producto.getDetalle().trim());

                                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());

                                    txtTcantidad.setText(unidad.getDescripcion());

                                    txtCantidad.setEnabled(true);

                                    btnAgregar.setEnabled(true);

                                    btnBorrar.setEnabled(true);

                                    // With prefix "20", characters 7-8 are the whole part and 9-11
                                    // the decimals: a code with "01" and "250" there gives
                                    // "01,250", a quantity of 1.25.
                                    if (txtCodigo.getText().substring(0, 2).equals("20"))
                                    {

                                        a1 = txtCodigo.getText().substring(7, 9);
                                        a2 = txtCodigo.getText().substring(9, 12);
                                        a3 = a1 + "," + a2;

                                    }
                                    else
                                    {
                                        if (txtCodigo.getText().substring(0, 2).equals("24"))
                                        {
                                            // With prefix "24", characters 7 to 11 are passed to
                                            // ut.cambNumero with no decimal comma added.
                                            a1 = txtCodigo.getText().substring(7, 12);
                                            a3 = a1;
                                        }

                                    }

                                    txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(a3)));

                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    // Replaces the scanned barcode with the five-character product
                                    // code, so the line is added under the product's own code.
                                    txtCodigo.setText(codigoProducto);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);
                                    cmbPrecio.setSelectedIndex(1);
                                }
                                else
                                {
                                    b = false;
                                }// fin if
                            }
                            else
                            {
                                b = false;
                            }// fin if

                        }
                        else
                        {
                            b = false;
                        }// fin if

                    }
                    else
                    {

                        // Layout for company 8: prefix "2", code longer than 11 characters,
                        // product code in characters 1 to 5, and six digits at 6 to 11 read as an
                        // amount, not a quantity.
                        if (txtCodigo.getText().length() > 11 & (txtCodigo.getText().substring(0, 1).equals("2")))
                        {

                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 6));

                            if (producto != null)
                            {
                                if (producto.getCodigo() > 0)
                                {
                                    codigoProducto = txtCodigo.getText().substring(1, 6);
                                    precio1 = producto.getVenta1();
                                    precio2 = producto.getVenta2();
                                    precio3 = producto.getVenta3();
                                    precio4 = producto.getVenta4();

                                    txtPreciounit.setText(ut.cambDecimal(
                                            ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                    txtDescripcion.setText(producto.getDetalle().trim());

                                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());

                                    txtTcantidad.setText(unidad.getDescripcion());

                                    txtCantidad.setEnabled(true);

                                    btnAgregar.setEnabled(true);

                                    btnBorrar.setEnabled(true);

                                    if (txtCodigo.getText().substring(0, 1).equals("2"))
                                    {

                                        // The two three-digit groups are joined without a comma,
                                        // giving a six-digit whole number.
                                        a1 = txtCodigo.getText().substring(6, 9);
                                        a2 = txtCodigo.getText().substring(9, 12);
                                        a3 = a1 + a2;

                                    }
                                    else
                                    {
                                        if (txtCodigo.getText().substring(0, 2).equals("24"))
                                        {
                                            a1 = txtCodigo.getText().substring(7, 12);
                                            a3 = a1;
                                        }

                                    }

                                    // el codigo trae el importe; la cantidad se obtiene dividiendo por el precio
                                    txtCantidad.setText(
                                            cambDecimalbALANZA(ut.cambNumero(a3) / producto.getVenta2()));
                                    // Example for the quantity set above: if the six digits read
                                    // as 15000 and price level 2 is 5000, the quantity is 3.
                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    txtCodigo.setText(codigoProducto);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);
                                    cmbPrecio.setSelectedIndex(1);
                                }
                                else
                                {
                                    b = false;
                                }// fin if
                            }
                            else
                            {
                                b = false;
                            }// fin if

                        }
                        else
                        {
                            b = false;
                        }// fin if

                    }
                }// fin else del producto encontrado

                // On any miss the user is told, and the code field is cleared and focused for
                // another scan.
                if (!b)
                {
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo.requestFocus();
                    txtCodigo.setText("");
                }
                else
                {

                    // For users of level 6, a product found with pro_tipo 0 is rejected after
                    // loading: a message is shown and iniprod clears the entry fields.
                    if (usua.getNivel() == 6 && producto != null)
                    {

                        if (producto.getPro_tipo() == 0)
                        {//debe ser una entrada
                            JOptionPane.showMessageDialog(null, "Entrada no encontrada .!");
                            iniprod();
                        }

                    }
                }

            }// fin if txt codigo

        } // fin if txt
    }
	/**
	 * Actualiza la tableGrid en sus precios y cantidades cuando se ingresa nuevo 
	 * en txtCodigo utilizamos *,+ y - y asi podemos discernir si aumentamo , 
	 * disminuimos o modificamos el precio
	 */
	private void aumentaDisminuye() {
    	if(modelotabla.getRowCount()>0){
    		// At least one character must follow the operator, so "+3" is accepted and a lone "+"
    		// is rejected.
    		if(txtCodigo.getText().length() >1){
 		       try{
 		    	    int i = 0;
 		    	    // Returns -1 when no row is selected; getValueAt then throws, and the catch
 		    	    // below shows the select-a-product message.
 		    	    int r = tableGrid.getSelectedRow();
 		    	    // Linear scan that keeps the last item whose trimmed code equals column 0 of
 		    	    // the selected row. If nothing matches, i stays 0 and the first item is the
 		    	    // one edited.
 		    	    for(int s =0;s<listaproducto.size();s++){
 		    	    	VentadetVO ven = listaproducto.get(s);
 		    	    	if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))){
 		    	    		i=s;
 		    	    	}
 		    	    }
		    	    // A minimal stock record with only the product code and the configured deposit
		    	    // is enough for canDeposito to return the available quantity.
		    	    DepstockVO sto = new DepstockVO();
		    	    sto.setProducto(new ProductosVO());
		    	    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
		    	    sto.setDeposito(conf.getPc_deposito());
		            boolean ok  = true;
			        double cnt = canDeposito(sto);
			        // Parses everything after the operator character, so "+3" yields 3 and
			        // "*15000" yields 15000.
			        double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
			        if(txtCodigo.getText().substring(0, 1).equals("+")){
			        	double cant = listaproducto.get(i).getCantidad();
			        	if(OPERACION == 2){
				        	int v=0;
			    	        int d = tableGrid.getSelectedRow();
			    	        for(int s =0;s<listaproductoModori.size();s++){
			    	        	VentadetVO ven = listaproductoModori.get(s);
			    	        	if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(d,0))){
			    	        		v=s;
			    	        	}
			    	        }
                            cant = cant - listaproductoModori.get(v).getCantidad();				        		
				        }
			        	// Because && binds tighter than ||, this is true when the product's
			        	// pro_contstock is 0 and pc_cstock is 0 or 1. Only in that case is the
			        	// entered amount checked against the deposit quantity cnt.
			        	if(conf.getPc_cstock()== 0 && listaproducto.get(i).getProducto().getPro_contstock()==0 || conf.getPc_cstock()==1 && listaproducto.get(i).getProducto().getPro_contstock()==0){
			        		// For company codes 8 and 20, "+" replaces the quantity instead of
			        		// adding to it: with quantity 2, "+5" gives 5 here and 7 in the else
			        		// branch.
			        		if(conf.getPc_empresa() == 8 || conf.getPc_empresa() == 20){
			        			if(valor <= cnt){
			        			    listaproducto.get(i).setCantidad(valor);
								    // Line total is price times quantity minus the item discount,
								    // e.g. 5000 * 3 - 1000 = 14000.
								    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());				        			
							   	    // The item is removed by code and then added again, so the
							   	    // stored line matches the edited quantity and total.
							   	    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
				        		    agrArtSQL(listaproducto.get(i));
			        		    }else{
			        			JOptionPane.showMessageDialog(null,"Stock Insuficiente para producto en deposito!!!");
			        	        ok = false;
			        		    }
			        		}else{
							// Only the entered amount is compared with cnt, not the resulting sum.
							if(valor <= cnt){ 
				        		listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
			        			listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
							    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
			        		    agrArtSQL(listaproducto.get(i));
							}else{
							    JOptionPane.showMessageDialog(null,"Stock Insuficiente para producto en deposito!!!");
					   	        ok = false;
							}
			        		}
			        	}else{
			        		// Without a stock check, company codes 8, 20 and 44 replace the
			        		// quantity and all others add to it.
			        		if(conf.getPc_empresa() == 8 || conf.getPc_empresa()==20 || conf.getPc_empresa() == 44){
			        			listaproducto.get(i).setCantidad(valor);
			        			listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
							    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
			        		    agrArtSQL(listaproducto.get(i));
			        		}else{
			        		// aumentar el saldo a facturar
			        		listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
		        			listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
						    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
		        		    agrArtSQL(listaproducto.get(i));
			        		}
			        	}
			        }
			        if(txtCodigo.getText().substring(0, 1).equals("-")){
			        	// The current quantity must be strictly greater than the amount removed:
			        	// with 3 on the line, "-2" leaves 1 and "-3" is rejected.
			        	if(listaproducto.get(i).getCantidad() > valor){
                        // In modify mode, each removal is logged as an alteration marked "D". It
                        // records the quantity before the subtraction, the machine name and the
                        // current date.
                        if(OPERACION == 2){
                        	ProAlteracionVO proalt = new ProAlteracionVO();
                        	proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        	proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        	proalt.setPalt_descripcion("D");
                        	proalt.setCaja(ut.nombrePC());
                        	proalt.setFecha(ut.fechaActual());
                        	listproalterado.add(proalt);
			        	    }
		        		listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
		        		listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
					    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
	        		    agrArtSQL(listaproducto.get(i));
			        	}else{
			        	JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
    	                ok = false;
			        	}
			        }
		        	// The entered price is in the currency chosen in cmbMoneda and is converted
		        	// with aGuarani before it is stored. Display code converts it back with
		        	// aCambio.
		        	if(txtCodigo.getText().substring(0, 1).equals("*")){
		        		valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
		        		listaproducto.get(i).setPrecioventa(valor);
		        		listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
					    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
	        		    agrArtSQL(listaproducto.get(i));
		        	}
		        	// ok is false only after a failed stock or removal check. Any other leading
		        	// character still leads to the row being rebuilt.
		        	if(ok){
			        // Nine grid columns: code, description, quantity, the unit text copied from
			        // the old row, price, discount and three amount columns. The gross price times
			        // quantity goes into exactly one of the last three, chosen by IVA 0, 5 or 10.
			        String[] temp = new String[9];
					temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
					temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
					temp[3] = (String)tableGrid.getValueAt(r, 3);
					temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
					temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));
					if(listaproducto.get(i).getIva() == 0){
			    	temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
					temp[7] = "0,00";
					temp[8] = "0,00";
				    }
					if(listaproducto.get(i).getIva() == 5){
					temp[6] = "0,00";
			        temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
					temp[8] = "0,00";    
				    }
					if(listaproducto.get(i).getIva() == 10){
					temp[6] = "0,00";
					temp[7] = "0,00";
					temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
				    }
					// The updated row is removed and appended, so it moves to the end of the table
					// and the old selection index no longer points to it.
					modelotabla.removeRow(r);
			        modelotabla.addRow(temp);
	                calculaTotal();
			        iniprod();
	    	        }
 		       }catch (Exception e) {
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
	 * Actualiza datos del cliente inicial con cedula '1'
	 */
	private void cliInicial(){
		// Looks up the client whose cedula is "1". Fields are filled and product entry is enabled
		// only when the lookup returns a positive code; otherwise the controls are left as they
		// were.
		cliente = new ClienteVO();
		cliente.setCedula("1");
		cliente = DAOCliente.buscarCliente(cliente);
		if(cliente.getCodigo()>0){
		txtCodCliente.setText(String.valueOf(cliente.getCedula()));
		txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
		txtCodigo.setEnabled(true);
		btnVerprod.setEnabled(true);
		txtCodigo.requestFocus();
		}
	}
	
	private void modSteup(){
	if(OPERACION == 2){

	}
	}
	
	/**
	 * Eliminar procedimiento de agregado creando un nuevo detalle de venta en negativo
	 */
	private void eliModificacion(){
		// Same lookup as in aumentaDisminuye: the last matching item wins, and the index defaults
		// to 0 when nothing matches.
		int i = 0;
	    int r = tableGrid.getSelectedRow();
	    for(int s =0;s<listaproducto.size();s++){
	    	VentadetVO ven = listaproducto.get(s);
	    	if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))){
	    		i=s;
	    	}
	    }
		VentadetVO detventa = listaproducto.get(i);
		VentadetVO vennuevo = new VentadetVO();
		vennuevo.setProducto(new ProductosVO());
		vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
		vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
		// The negated quantity cancels the original line in the totals, e.g. 4 becomes -4.
		vennuevo.setCantidad(-detventa.getCantidad());
		vennuevo.setPrecioventa(detventa.getPrecioventa());
		// The sale number is parsed from the label, which throws NumberFormatException if the
		// label is not numeric.
		vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
		vennuevo.setUnidadventa(new UnidadVO());
		vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
		vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
		// IVA is taken from the product, not from the detail line.
		vennuevo.setIva(detventa.getProducto().getIva());
		vennuevo.setPrecioventad(detventa.getPrecioventad());
		vennuevo.setPrecioventar(detventa.getPrecioventad());
		vennuevo.setPrecioventap(detventa.getPrecioventad());
		vennuevo.setPrecioventae(detventa.getPrecioventad());
		vennuevo.setDescuentoitem(detventa.getDescuentoitem());
		// The item is added before its total is set. Because the list holds the same object, the
		// total set on the next line is what the list sees, e.g. 5000 * -4 - 0 = -20000.
		listaproducto.add(vennuevo);
		vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
		temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
		temp[2] = ut.cambDecimal(vennuevo.getCantidad());
		temp[3] = (String)tableGrid.getValueAt(r, 3);
		temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(),cmbMoneda.getSelectedIndex()));
		temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
		// The IVA column is chosen from the original item, not from the new negative line.
		if(listaproducto.get(i).getIva() == 0){
    	temp[6] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa()*vennuevo.getCantidad()),cmbMoneda.getSelectedIndex()));
		temp[7] = "0,00";
		temp[8] = "0,00";
	    }
		if(listaproducto.get(i).getIva() == 5){
		temp[6] = "0,00";
        temp[7] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa()*vennuevo.getCantidad()),cmbMoneda.getSelectedIndex()));
		temp[8] = "0,00";    
	    }
		if(listaproducto.get(i).getIva() == 10){
		temp[6] = "0,00";
		temp[7] = "0,00";
		temp[8] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa()*vennuevo.getCantidad()),cmbMoneda.getSelectedIndex()));
	    }
		// The original row stays in the grid and the negative row is appended beside it.
		modelotabla.addRow(temp);
        calculaTotal();
	    iniprod();	
	}
	
	/**
	 * Metodo para anular Ventas
	 */
	private void anular(){
		// Requires a positive sale number. The credit reversal runs only when aPagoventa returns
		// true and the original type tipoventamodi is 2 or 3.
		if(Integer.parseInt(lbNumventa.getText())>0 && listaproducto!=null){
		if(aPagoventa()){
		if(tipoventamodi == 2 || tipoventamodi==3){
			aVentacre();
		}
		}
        }else{
			JOptionPane.showMessageDialog(null,"Favor seleccionar venta!!!");
		}
	}
	/**
	 * Anula los pagos de la venta y deja activo solo el ultimo pago
	 * @return true or false
	 */
	private boolean aPagoventa(){
		// Three steps, each with its own connection: find the highest active payment number, mark
		// every active payment deleted, then reactivate that highest one. With active payments 1,
		// 2 and 3, only 3 stays active.
		int codigo =0;
		try{
		DB.conecta();
		String query1 = "select max(pven_nro) as codigo from pagoventa where "
			+ " pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()) {
				// With no active payments the max is SQL NULL, getInt returns 0, and the final
				// update matches no pven_nro of 0 if none exists.
				codigo = DB.resultset.getInt("codigo");
			}			
			}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		// A failure here only shows a message and the next step still runs. The method returns
		// true only when the final update succeeds.
		try {
			DB.conecta();
			String sql = "update pagoventa set pven_borrado = 1 where " +
			"pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and " +
			"pven_borrado = 0";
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
			String sql = "update pagoventa set pven_borrado = 0 where " +
			"pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText());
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
	 * Metodo para anular el credito anterior en caso de que el original sea
	 * credito se procede a:<br> 
	 * una actualizacion para el saldo de lo anulado y buscar el anterior para el caso en que se
	 * Modifique la venta por segunda vez
	 */
	private void aVentacre(){
		// Finds the highest active credit number for the sale, or 0 when none is found.
		int codigo =0;
		try{
		DB.conecta();
		String query1 = "select max(venc_nro) as codigo from ventacre where "
			+ " venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()) {
				codigo = DB.resultset.getInt("codigo");
				// When the current type is also 2 or 3, the number steps back by one, e.g. 7
				// becomes 6, to target the earlier credit.
				if(tipoventa == 2 || tipoventa == 3){
					codigo --;
				}
			}			
			}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		try {
			DB.conecta();
			// Marks every credit of this sale and client deleted, whether or not it was already
			// deleted.
			String sql = "update ventacre set venc_borrado = 1 where " +
			"venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and " +
			"venc_cliente="+clienteMod;
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		///BUSCA EL SALDO DEL CREDITO
		double valorcre = 0;
		double deucli = 0;
		try {
			DB.conecta();
			// Reads the balance of the chosen credit. If no row is found, valorcre stays 0 and a
			// message is shown.
			String sql = "select venc_saldo from ventacre where " +
			"venc_nro="+codigo+" and " +
			"venc_cliente=" +clienteMod +" "+
			"limit 1";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				valorcre = DB.resultset.getDouble("venc_saldo");
			}else{
				JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar credito!!! "+e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		try {
			DB.conecta();
			// Reads the client's current debt; it stays 0 when the client is not found.
			String sql = "select cli_sal from clientes where " +
			"cli_cedula="+clienteMod;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				deucli = DB.resultset.getDouble("cli_sal");
			}else{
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
			// Writes the debt minus the credit balance, e.g. 500000 - 200000 = 300000. This update
			// runs even when either lookup above failed and left its value at 0.
			String sql = "update clientes set " +
			"cli_sal = ? where cli_cedula="+clienteMod;
			DB.executeSqlPs(sql);
			DB.stmt.setDouble(1, deucli -valorcre);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Actualiza stoct de producto y lo borra de VentaDet
	 */
	private void acStoct(){
	try{
	DB.conecta();
	// Marks every detail row of the sale header deleted before quantities are returned to stock.
	String SQL = "update ventadet set det_borrado=1 where det_nro="+ventacab.getCodigo()+" and 1=1";
	DB.executeSqlPs(SQL);
	DB.stmt.executeUpdate();
	}catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+ e.getMessage());
		e.printStackTrace();
	}
	// Each original line is returned to stock by reading the current level and writing back that
	// level plus the line quantity.
	for(VentadetVO det:listaproductoModori){
	   	 double canstock = datStock(det.getProducto().getCodorigen(),det.getProducto().getDstock().getLote());
		 // A missing or failed stock read (-1) ends the whole loop, so later lines are returned
		 // neither to depstock nor to productos.
		 if(canstock==-1) break;
		 try{
			DB.conecta();
			String SQL = "update depstock set " +
					"sto_cantidad = ? where sto_codprod=? and "+
					"sto_lote=? and sto_deposito =" +
					det.getProducto().getDstock().getDeposito();
			DB.executeSqlPs(SQL);
			// New level is the current level plus the returned quantity, e.g. 10 + 3 = 13.
			DB.stmt.setDouble(1, canstock+det.getCantidad());
			DB.stmt.setString(2, det.getProducto().getCodorigen());
			DB.stmt.setString(3, det.getProducto().getDstock().getLote());
			DB.stmt.executeUpdate();
			}catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+ e.getMessage());
				e.printStackTrace();
			}
		   double cant = datProducto(det.getProducto().getCodorigen());
		   // A -1 from datProducto also ends the loop, after this line's depstock update has
		   // already been written.
		   if(cant == -1) break;
			try{
				DB.conecta();
				String SQL = "update productos set " +
						"pro_stock = ? where pro_codori =? ";
				DB.executeSqlPs(SQL);
				DB.stmt.setDouble(1, cant+det.getCantidad());
				DB.stmt.setString(2, det.getProducto().getCodorigen());
				DB.stmt.executeUpdate();
				}catch (Exception e) {
					JOptionPane.showMessageDialog(null, "Error al actualizar productos : "+ e.getMessage());
					e.printStackTrace();
				}
	}
	}
	
	/**
	 * Busca el Stock de un producto dentro del deposito seleccionado
	 * @param cod
	 * @param lote
	 * @return cantidad en el deposito, -1 con error
	 */
	private double datStock(String cod,String lote){
		// Code and lot are bound as parameters; limit 1 takes the first matching row for the
		// DEPOSITO deposit.
		double cantidad = 0;
		try{
		DB.conecta();
		String SQL = "select sto_cantidad from depstock where sto_codprod=? and " +
				"sto_lote=? and sto_deposito = " + DEPOSITO + " limit 1";
		DB.executeSqlPs(SQL);
		DB.stmt.setString(1, cod);
		DB.stmt.setString(2, lote);
		ResultSet rs = DB.stmt.executeQuery();
		if(rs.next()){
		cantidad = rs.getDouble("sto_cantidad");
		}else{
		// Both a missing row and an exception return -1, which acStoct uses to stop its loop.
		JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
		cantidad = -1;
		}
		return cantidad;
		}catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al buscar Stock : "+e.getMessage());
		e.printStackTrace();
		return -1;
		}
	}

   /**
    * Returns the pro_stock of the first product whose pro_codori matches cod, or -1 when no row
    * matches or the query fails. Either case also shows a message, so -1 can be told apart from a
    * real stock of 0.
    */
   private double datProducto(String cod) {
        double cantidad=0;
        try {
                DB.conecta();
                // quotes are doubled so the code cannot break out of the SQL literal
                String SQL="Select pro_stock from productos where pro_codori='"+String.valueOf(cod).replace("'", "''")+"' limit 1";
                DB.executeSQLQuery(SQL);
                
                if(DB.resultset.next()){

                        cantidad = DB.resultset.getDouble("pro_stock");

                    
                } else
                {
                    JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                    
                    // -1 marks not found, because 0 is a valid stock level.
                    cantidad = -1;
                }
               
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Error al buscar producto : "+e.getMessage());
                cantidad = -1;
            } 
        return cantidad;
    }
   /**
    * Appends every non-deleted detail line of sale numventa to listaproductoModori without
    * clearing it first. The left joins keep lines whose product or unit row is missing, and those
    * null columns become empty strings.
    */
   private void carOriginal(int numventa) {

        try {
            DB.conecta();
            String sql="select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion"
                    +" from ventadet left join productos on det_codprod= pro_codori"
                    +" left join unidad on det_unidadv=und_nro"
                    +" where det_nro ="+numventa+" and det_borrado =0";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                VentadetVO productodet = new VentadetVO();
                // The line's code holds det_nro, which is the sale number and not a per-line id,
                // so all lines loaded here share it.
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                if (DB.resultset.getString("det_codprod")!=null)
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                else
                    productodet.getProducto().setCodorigen("");
                if (DB.resultset.getString("pro_detalle")!=null)
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                else
                    productodet.getProducto().setDetalle("");
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                if (DB.resultset.getString("und_descripcion")!=null)
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                else
                    productodet.getUnidadventa().setDescripcion("");
                // The product unit is filled from the same det_unidadv column as the sale unit.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("det_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // The stored price is in guaraní. Each foreign price is that price divided by ut's
                // rate, so 70000 at a dollar rate of 7000 gives 10.
                productodet.setPrecioventad(precio/ut.getDolar());
                productodet.setPrecioventar(precio/ut.getReal());
                productodet.setPrecioventap(precio/ut.getPeso());
                productodet.setPrecioventae(precio/ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                if (DB.resultset.getString("det_lote")!=null)
                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                else
                    productodet.getProducto().getDstock().setLote("");
                listaproductoModori.add(productodet);
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al cargar Detalles de compra orig : "+e.getMessage());
            e.printStackTrace();
        } finally
        {
              // Runs even after a failure, so the connection is always released here.
              DB.desconecta();
        }
    }
     /**
      * Adds a negative correction line for the product in the selected grid row. It needs at least
      * one row, and a code field such as "-3" with a leading sign and at least one more character.
      * Any exception, including the one thrown when no row is selected, shows the "select a
      * product" message.
      */
     private void modificaVenta(){
     if (modelotabla.getRowCount()>0){
             if (txtCodigo.getText().length()>1){
                try {
                    // Defaults to 0 when no line matches. When several lines share the code the
                    // last one wins, because each match overwrites i.
                    int i=0;
                    int r= tableGrid.getSelectedRow();
                    for (int s=0;s<listaproducto.size();s++){
                        VentadetVO ven =listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))i=s;
                    }

                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok =true;
                    // Everything after the first character is parsed as the quantity, so "-3"
                    // gives 3.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO() ;
                    // a leading "-" in the code field removes that quantity from the selected product
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        double cantreal = 0;

                        // Adds up the quantities of every line with this code, earlier negative
                        // lines included, to get what is still sold.
                        for (VentadetVO ven : listaproducto) {
                            if (ven.getProducto().getCodorigen().trim().equals(listaproducto.get(i).getProducto().getCodorigen())) {
                                cantreal = cantreal + ven.getCantidad();
                            }
                        }
                        // Strictly greater, so the full remaining quantity cannot be removed. For
                        // lines of 5 and -2 the net is 3: "-2" is accepted and adds a -2 line,
                        // while "-3" is rejected.
                        if (cantreal > valor) {
                            productodet.setProducto(new ProductosVO());
                            productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                            productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
                            productodet.setUnidadventa(new UnidadVO());
                            productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
                            productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                            productodet.setIva(listaproducto.get(i).getIva());
                            double precio = listaproducto.get(i).getPrecioventa();
                            productodet.setPrecioventa(precio);
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(precio / ut.getDolar());
                            productodet.setPrecioventar(precio / ut.getReal());
                            productodet.setPrecioventap(precio / ut.getPeso());
                            productodet.setPrecioventae(precio / ut.getEuro());
                            // The total of a negative quantity is negative, so calculaTotal can
                            // subtract it. The item discount stays at its default.
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);

                            // The correction is stored as its own line, and the earlier line for
                            // the product stays as it was.
                            agrArtSQL(productodet);

                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            // Logs the signed quantity so the stock change can be applied later.
                            listproalterado.add(proalt);
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }

                    // Also reached when the code does not start with "-". In that case productodet
                    // has no product, so reading it throws and the catch shows its message.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = productodet.getProducto().getCodorigen().trim();
                        temp[1] = productodet.getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(productodet.getCantidad());
                        // The unit text is read from the selected grid row r.
                        temp[3] = (String) tableGrid.getValueAt(r, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));
                        // Only IVA values 0, 5 and 10 fill columns 6 to 8. Any other rate leaves
                        // them null.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), this.cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), this.cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), this.cmbMoneda.getSelectedIndex()));
                        }
                        // The correction is appended as a new grid row, so the grid keeps the same
                        // number of rows as listaproducto.
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }else{
            JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }else{
                JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");

         }
    }

     @Override
    public void autorizacion(boolean b) {
        this.autorizacion = b;
    }
  /**
   * Runs when the quantity field loses focus. It reformats the quantity, recomputes the line total
   * as quantity times unit price minus the item discount, and describes the quantity in larger
   * packing units from the product's TipoCantidad list.
   */
  private void lostCant(){
      if (!this.txtCantidad.getText().equals("")){
        this.txtCantidad.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())));
        this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())*ut.cambNumero(this.txtPreciounit.getText()) - ut.cambNumero(this.txtDescuentoitem.getText())));
        this.txtSubcantidad.setText("");
            TipoCantidadVO cantidad =new TipoCantidadVO();
            cantidad.setCodproducto(this.txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(this.txtCantidad.getText());
            // Walks from the last entry down to index 1, and each step reads the entry below it at
            // i-1. This assumes the list is ordered by rising size. Index 0 is never used as the
            // divisor.
            for (int i=lista.size()-1;i>0 ;i--){
                cantidad = lista.get(i);
                if (cantidad.getCantidad()<=cant){
                    // When an entry's size fits, the quantity is divided by that size. For
                    // example, 24 with an entry of 12 gives 2 of them and 24 − 2×12 = 0 left over.
                    double subunidades = ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String unidadResto= unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    // The count is labelled with the unit of the entry at i-1, and the leftover
                    // with unidadResto, the unit of the entry at i.
                    cantidad = lista.get(i-1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    // calculara sobrante
                    String respuesta = ut.redondeo(subunidades)+" "+unidad.getDescripcion()+"(S)";
                    respuesta=respuesta.concat(" y "+ut.redondeo(cant-(subunidades*cantsobra)));
                    respuesta=respuesta.concat(" "+unidadResto+"(S)");
                    this.txtSubcantidad.setText(respuesta);
                    // The count carries on to the next smaller level, and each level that fits
                    // overwrites txtSubcantidad, so the last level that matches sets the text
                    // shown.
                    cant = subunidades;
                }
            }
      }else{
       // An empty quantity falls back to one unit with no discount, and the total becomes the unit
       // price.
       this.txtCantidad.setText("1,00");
       this.txtTotalpar.setText("0,00");
       this.txtDescuentoitem.setText("0,00");
       this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText())*ut.cambNumero(this.txtPreciounit.getText()) - ut.cambNumero(this.txtDescuentoitem.getText())));
      }
  }
  /**
   * Rebuilds the whole grid from listaproducto. Runs after a change of currency or of the tourist
   * flag, so every amount is converted again with the selected currency index.
   */
  private void camOperaion(){

        // The update step decrements and then increments i, so i stays 0 and row 0 is removed
        // again and again until the table is empty.
        for (int i=0;i<modelotabla.getRowCount();i--,i++)this.modelotabla.removeRow(i);
          for (VentadetVO det:this.listaproducto){
                String temp[]=new String[9];
                temp[0]=det.getProducto().getCodorigen().trim();
                temp[1]=det.getProducto().getDetalle().trim();
                temp[2]=ut.cambDecimal(det.getCantidad());
                temp[3]=det.getUnidadventa().getDescripcion().trim();
                temp[4]=ut.cambDecimal(ut.aCambio(det.getPrecioventa(),this.cmbMoneda.getSelectedIndex()));
                temp[5]=ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),this.cmbMoneda.getSelectedIndex()));
                int iva=0;
                // A tourist sale shows every line in the 0% column whatever its own rate. The
                // stored IVA of the line does not change.
                if (chkTurista.isSelected())iva=0;
                else iva=det.getIva();
                if (iva==0){
                    temp[6]=ut.cambDecimal(this.ut.aCambio(det.getPrecioventa()*det.getCantidad(),this.cmbMoneda.getSelectedIndex()));
                    temp[7]="0,00";
                    temp[8]="0,00";
                }
                if(iva==5){
                   temp[6]="0,00";
                   temp[7]=ut.cambDecimal(this.ut.aCambio(det.getPrecioventa()*det.getCantidad(),this.cmbMoneda.getSelectedIndex()));
                   temp[8]="0,00";
                }
                if(iva==10){
                    temp[6]="0,00";
                    temp[7]="0,00";
                   temp[8]=ut.cambDecimal(this.ut.aCambio(det.getPrecioventa()*det.getCantidad(),this.cmbMoneda.getSelectedIndex()));
                }

                modelotabla.addRow(temp);

            }
          // The global discount is cleared, because it was typed in the previous currency.
          this.txtDescuento.setText("0,00");
          this.calculaTotal();
          this.iniprod();

  }
  /**
   * Adds the looked-up product as a new line. The quantity is the typed amount plus cant, which
   * lets the caller add an extra quantity. The line is stored through agrArtSQL and shown at once.
   */
  private void carTablaprod(double cant)
        {
                VentadetVO productodet = new VentadetVO() ;
                productodet.setProducto(new ProductosVO());

                productodet.getProducto().setCodorigen(txtCodigo.getText());
                productodet.getProducto().setDetalle(producto.getDetalle());
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
                productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
                productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
                productodet.setIva(producto.getIva());
                // The typed unit price is in the selected currency and is converted to guaraní for
                // storage.
                double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()),this.cmbMoneda.getSelectedIndex());
                productodet.setPrecioventa(precio);
                // Keeps the product's second price on the line as well.
                productodet.setPrecioventa1(producto.getVenta2());
                productodet.setCantidad(ut.cambNumero(this.txtCantidad.getText())+cant);
                productodet.setPrecioventad(precio/ut.getDolar());
                productodet.setPrecioventar(precio/ut.getReal());
                productodet.setPrecioventap(precio/ut.getPeso());
                productodet.setPrecioventae(precio/ut.getEuro());
                productodet.getProducto().setPro_contstock(producto.getPro_contstock());
                // The gross total is rounded by redondeoCompleto and the item discount is taken
                // off before it is stored; the IVA columns below show the rounded gross value.
                productodet.setDescuentoitem(ut.aGuarani(ut.cambNumero(this.txtDescuentoitem.getText()),this.cmbMoneda.getSelectedIndex()));
                productodet.setTotalitem(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())) - productodet.getDescuentoitem());
                productodet.getProducto().setPro_imppro(producto.getPro_imppro());

                listaproducto.add(productodet);
                agrArtSQL(productodet);
                String temp[]=new String[9];
                temp[0]= productodet.getProducto().getCodorigen();
                temp[1]= producto.getDetalle();
                temp[2]= ut.cambDecimal((ut.cambNumero(txtCantidad.getText()))+cant);
                temp[3]= this.txtTcantidad.getText();
                // Columns 4 and 5 show the text as typed, not values converted from the stored
                // guaraní amounts.
                temp[4]= this.txtPreciounit.getText();
                temp[5]= this.txtDescuentoitem.getText();

                if (producto.getIva()==0){
                    temp[6]=ut.cambDecimal(this.ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())),this.cmbMoneda.getSelectedIndex()));
                    temp[7]="0,00";
                    temp[8]="0,00";
                }
                if(producto.getIva()==5){
                    temp[6]="0,00";
                    temp[7]=ut.cambDecimal(this.ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())),this.cmbMoneda.getSelectedIndex()));
                    temp[8]="0,00";
                }
                if(producto.getIva()==10){
                    temp[6]="0,00";
                    temp[7]="0,00";
                    temp[8]=ut.cambDecimal(this.ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio*productodet.getCantidad())),this.cmbMoneda.getSelectedIndex()));
                }

                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
        }
  /**
   * Starts a price change for the selected line. It reloads the product by its code, then locks
   * the code and quantity fields so that only the price can change, and moves focus to the price
   * list. The new price is applied later by actPrecio.
   */
  private void cambPrecio(){
  if (modelotabla.getRowCount()>0){
             // With an empty code field the method does nothing and shows no message.
             if (txtCodigo.getText().length()>0){
                try {
                    int i=0;
                    int r= tableGrid.getSelectedRow();
                    for (int s=0;s<listaproducto.size();s++){
                        VentadetVO ven =listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))i=s;
                    }
                    // Set before the lookup so that buscaProcodigo and the code after it can tell
                    // that a price change is under way.
                    modPrecio = 1 ;
                    this.txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());    
                    buscaProcodigo();
                    // The fields are locked only when the lookup found a product with a positive
                    // code.
                    if (producto != null && producto.getCodigo()>0){
                        this.txtCodigo.setEnabled(false);
                        this.txtCantidad.setEnabled(false);
                        // Fills in the product's second price and selects the matching entry in
                        // the price list.
                        this.txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        this.cmbPrecio.setSelectedIndex(1);
                        this.cmbPrecio.requestFocus();
                    }
                }catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
        }

             }
         }else{
                JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");

         }
  }    
   /**
    * Applies the price in txtPreciounit to the line that matches the selected row. It recomputes
    * the line total, replaces the stored line, and replaces the grid row.
    */
   private void actPrecio() {
     if (modelotabla.getRowCount()>0){
             if (txtCodigo.getText().length()>0){
                try {
                    int i=0;
                    int r= tableGrid.getSelectedRow();
                    for (int s=0;s<listaproducto.size();s++){
                        VentadetVO ven =listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))i=s;
                    }
                    double valor =ut.cambNumero(txtPreciounit.getText());
                    // The typed price is converted to guaraní, so the line stays in the same base
                    // currency as the others.
                    valor =ut.aGuarani(valor ,this.cmbMoneda.getSelectedIndex());
                    listaproducto.get(i).setPrecioventa(valor);
                    // The stored total subtracts the item discount, while the grid columns below
                    // show price times quantity without it.
                    listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa()* listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    // The old stored line for this code is removed before the updated one is
                    // stored, so the line is not kept twice.
                    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                    agrArtSQL(listaproducto.get(i));
                    // Ends the price-change mode that cambPrecio started.
                    modPrecio =0;
			String temp[]=new String[9];
		    temp[0]= listaproducto.get(i).getProducto().getCodorigen().trim();
		    temp[1]= listaproducto.get(i).getProducto().getDetalle().trim();
		    temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
		    // Reads the unit from the selected grid row r before it is removed.
		    temp[3]= (String) this.tableGrid.getValueAt(r,3);
		    temp[4]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),this.cmbMoneda.getSelectedIndex()));
		    temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),this.cmbMoneda.getSelectedIndex()));
			if (listaproducto.get(i).getIva()==0){
                        temp[6]=ut.cambDecimal(this.ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),this.cmbMoneda.getSelectedIndex()));
                        temp[7]="0,00";
                        temp[8]="0,00";
                    }
                    if(listaproducto.get(i).getIva()==5){
                        temp[6]="0,00";
                        temp[7]=ut.cambDecimal(this.ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),this.cmbMoneda.getSelectedIndex()));
                        temp[8]="0,00";
                    }
                    if(listaproducto.get(i).getIva()==10){
                        temp[6]="0,00";
                        temp[7]="0,00";
                        temp[8]=ut.cambDecimal(this.ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),this.cmbMoneda.getSelectedIndex()));
                    }
                    // The selected row is removed and the new one is appended, so the edited line
                    // moves to the bottom of the grid.
                    this.modelotabla.removeRow(r);
                    this.modelotabla.addRow(temp);
                    this.calculaTotal();
                    this.iniprod();
                } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
        }
            }else{
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
       } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");

        }
    }

	private void agrArtSQL(VentadetVO venta) {

		ProductosVO producto1 = DAOProductos.BuscaStockprod(venta.getProducto().getCodorigen());
		double cantidadact = producto1.getStock();
		if ((conf.getPc_cstock() == 0 && producto1.getPro_contstock() == 0)
				|| (conf.getPc_cstock() == 1 && producto1.getPro_contstock() == 0)) {
			producto1.setStock(cantidadact - venta.getCantidad());
		} else {
			if (cantidadact - venta.getCantidad() < 0) {
				producto1.setStock(0);
			} else {
				producto1.setStock(cantidadact - venta.getCantidad());
			}
		}
		if (DAOProductos.modificaStock(producto1)) {
			double cantidad = venta.getCantidad();
			double cantlinea = venta.getCantidad();
			double totallinea = venta.getTotalitem();
			while (cantidad > 0) {
				double antes = cantidad;
				producto1.setDstock(new DepstockVO());
				if (OPERACION == 1) {
					if ((conf.getPc_cstock() == 0 && producto1.getPro_contstock() == 0)
							|| (conf.getPc_cstock() == 1 && producto1.getPro_contstock() == 0)) {

						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());

						DepstockVO stocdatos = DAODepstock.busdpstockSolo(
								"select sto_nro, sto_codprod, sto_cantidad from depstock where upper(sto_codprod)='"
										+ ut.trim(producto1.getCodorigen()).toUpperCase().replace("'", "''") + "'  and upper(sto_lote)='"
										+ ut.trim(lote).toUpperCase() + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());

						if (stocdatos != null && stocdatos.getCodigo() > 0) {

							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());

							if (stocdatos.getProducto().getStock() > cantidad) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
								venta.setCantidad(cantidad);
								cantidad = 0;
							} else {
								sto.getProducto().setStock(0);
								venta.setCantidad(stocdatos.getProducto().getStock());
								cantidad = cantidad - stocdatos.getProducto().getStock();

							}

							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());
							venta.setCodigo(ventacab.getCodigo());
							if (chkTurista.isSelected()) {
								venta.setIva(0);
							}
							altaDetventa(venta);
							actLote(sto);
						}
					} else {
						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());

						DepstockVO stocdatos = DAODepstock.busdpstockSQL(
								"select * from depstock where sto_codprod='" + producto1.getCodorigen().replace("'", "''")
										+ "'  and sto_lote='" + lote + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());
						if (stocdatos != null && stocdatos.getCodigo() > 0) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());
							if (stocdatos.getProducto().getStock() - cantidad >= 0) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
							} else {
								sto.getProducto().setStock(0);
							}

							venta.setCantidad(cantidad);
							cantidad = 0;
							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());

							venta.setCodigo(ventacab.getCodigo());
							if (chkTurista.isSelected()) {
								venta.setIva(0);
							}
							altaDetventa(venta);
							actLote(sto);
						}
					}
				}
				if (OPERACION == 2) {
					if ((conf.getPc_cstock() == 0 && producto1.getPro_contstock() == 0)
							|| (conf.getPc_cstock() == 1 && producto1.getPro_contstock() == 0)) {
						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());
						DepstockVO stocdatos = DAODepstock.busdpstockSQL(
								"select * from depstock where sto_codprod='" + producto1.getCodorigen().replace("'", "''")
										+ "'  and sto_lote='" + lote + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());
						if (stocdatos != null && stocdatos.getCodigo() > 0) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());
							if (stocdatos.getProducto().getStock() > cantidad) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
								venta.setCantidad(cantidad);
								cantidad = 0;
							} else {
								sto.getProducto().setStock(0);
								venta.setCantidad(stocdatos.getProducto().getStock());
								cantidad = cantidad - stocdatos.getProducto().getStock();
							}
							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());
							venta.setCodigo(ventacab.getCodigo());
							altaDetventa(venta);
							actLote(sto);
						}
					} else {
						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());
						DepstockVO stocdatos = DAODepstock.busdpstockSQL(
								"select * from depstock where sto_codprod='" + producto1.getCodorigen().replace("'", "''")
										+ "'  and sto_lote='" + lote + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());
						if (stocdatos != null && stocdatos.getCodigo() > 0) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());
							if (stocdatos.getProducto().getStock() - cantidad > 0) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
							} else {
								sto.getProducto().setStock(0);
							}
							venta.setCantidad(cantidad);
							cantidad = 0;
							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());
							venta.setCodigo(ventacab.getCodigo());
							altaDetventa(venta);
							actLote(sto);
						}
					}
				}
				if (cantidad == antes) {
					break;
				}
			}
			// Each row above took one lot's share; the list line keeps the whole quantity and
			// total, which the grid, the sale's totals and the next change of the line use.
			venta.setCantidad(cantlinea);
			venta.setTotalitem(totallinea);
		}
	}

	private void resVentanum() {
		int num = DAOVenta.ultimoCod();
		if (DAOVenta.BusEstVenta(num)) {

			numventa = num;

			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.modVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
		} else {
			numventa = num + 1;

			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.altaVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
		}
	}

	private void elimiCarga(String codprod) {
		busArtelimar(numventa, codprod);
		String sql = "";
		for (VentadetVO det : listaprodcargar) {
			sql = sql.concat("update depstock set sto_cantidad = sto_cantidad +" + det.getCantidad()
					+ " where sto_codprod='" + det.getProducto().getCodorigen().replace("'", "''") + "' and sto_lote='"
					+ det.getProducto().getDstock().getLote() + "' and sto_deposito ="
					+ det.getProducto().getDstock().getDeposito() + ";");
			sql = sql.concat("update productos set pro_stock = pro_stock + " + det.getCantidad() + " where pro_codori ='"
					+ det.getProducto().getCodorigen().replace("'", "''") + "';");

		}
		sql = sql.concat("delete from ventadet where det_nro=" + numventa + " and det_codprod='" + codprod.replace("'", "''") + "';");
		listaprodcargar.removeAll(listaprodcargar);
		ut.executeSQL(sql);
	}

	private void elimiCargaCancelar() {
		busArtelimarCancelar(numventa);
		String sql = "";
		for (VentadetVO det : listaprodcargar) {
			sql = sql.concat("update depstock set sto_cantidad = sto_cantidad +" + det.getCantidad()
					+ " where sto_codprod='" + det.getProducto().getCodorigen() + "' and sto_lote='"
					+ det.getProducto().getDstock().getLote() + "' and sto_deposito ="
					+ det.getProducto().getDstock().getDeposito() + ";");
			sql = sql.concat("update productos set pro_stock = pro_stock + " + det.getCantidad() + " where pro_codori ='"
					+ det.getProducto().getCodorigen() + "';");

		}
		sql = sql.concat("delete from ventadet where det_nro=" + numventa + ";");
		listaprodcargar.removeAll(listaprodcargar);
		sqlCancelar += sql;
	}

	private void elimiCargaEspera(String codprod, int numespera) {
		busArtelimar(numespera, codprod);
		String sql = "";
		for (VentadetVO det : listaprodcargar) {
			sql = sql.concat("update depstock set sto_cantidad = sto_cantidad +" + det.getCantidad()
					+ " where sto_codprod='" + det.getProducto().getCodorigen() + "' and sto_lote='"
					+ det.getProducto().getDstock().getLote() + "' and sto_deposito ="
					+ det.getProducto().getDstock().getDeposito() + ";");
			sql = sql.concat("update productos set pro_stock = pro_stock + " + det.getCantidad() + " where pro_codori ='"
					+ det.getProducto().getCodorigen() + "';");

		}
		sql = sql.concat("delete from ventadet where det_nro=" + numespera + " and det_codprod='" + codprod + "';");
		listaprodcargar.removeAll(listaprodcargar);
		ut.executeSQL(sql);
	}
	

	private void busArtelimar(int numventa, String codprod) {
		try {
			DB.conecta();
			String sql = "select det_nro, det_codprod, det_cantidad, det_lote,det_iva, det_deposito from ventadet where det_nro ="
					+ numventa + " and det_codprod='" + codprod.replace("'", "''") + "' and det_borrado =0";

			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {

				VentadetVO productodet = new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				productodet.getProducto().getDstock().setDeposito(DB.resultset.getInt("det_deposito"));
				listaprodcargar.add(productodet);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

	}

	private void busArtelimarCancelar(int numventa) {
		try {
			DB.conecta();
			String sql = "select det_nro, det_codprod, det_cantidad, det_lote,det_iva from ventadet where det_nro ="
					+ numventa + " and det_borrado =0";

			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {

				VentadetVO productodet = new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				listaprodcargar.add(productodet);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

	}


	private void CancelaVen(int numven) {
		try {
			DB.conecta();
			String sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cancelar venta");
		} finally {
			DB.desconecta();
		}
	}

	private void impLegal() {
		int numfact = 1;
		if (listaproducto.size() > 13) {
			numfact = 2;
		}
		if (listaproducto.size() > 26) {
			numfact = 3;
		}
		if (listaproducto.size() > 39) {
			numfact = 4;
		}
		if (listaproducto.size() > 52) {
			numfact = 5;
		}
		if (listaproducto.size() > 65) {
			numfact = 6;
		}
		if (listaproducto.size() > 78) {
			numfact = 7;
		}
		if (listaproducto.size() > 91) {
			numfact = 8;
		}
		if (listaproducto.size() > 104) {
			numfact = 9;
		}
		if (listaproducto.size() > 117) {
			numfact = 10;
		}
		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0;
			double totiva5 = 0;
			double totiva10 = 0;
			double totfact = 0;
			List<String[]> lis = new ArrayList<String[]>();
			int pro = 0;
			while ((pro + ind) < listaproducto.size() && pro < 13) {
				if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
					double exenta = 0;
					double iva5s = 0;
					double iva10s = 0;
					int iva = 0;
					if (!chkTurista.isSelected()) {
						iva = listaproducto.get(ind + pro).getIva();
					}
					double porcent = listaproducto.get(ind + pro).getCantidad()
							* (listaproducto.get(ind + pro).getPrecioventa()
									- listaproducto.get(ind + pro).getDescuentoitem())
							* 100 / (ventacab.getTotal() + ventacab.getDescuento());
					double desp = (ventacab.getDescuento() * porcent) / 100;
					if (iva == 0) {
						exenta += listaproducto.get(ind + pro).getTotalitem() - desp;
					}
					if (iva == 5) {
						iva5s += listaproducto.get(ind + pro).getTotalitem() - desp;
					}
					if (iva == 10) {
						iva10s += listaproducto.get(ind + pro).getTotalitem() - desp;
					}
					totfact += listaproducto.get(ind + pro).getTotalitem();
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = { listaproducto.get(ind + pro).getProducto().getCodorigen(),
							ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
							listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
							ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()), ut.cambDecimal(exenta),
							ut.cambDecimal(iva5s), ut.cambDecimal(iva10s) };
					lis.add(dat);
				}
				pro++;

			}
			ImprimirLegal l = new ImprimirLegal();
			if (conf.getPc_empresa() == 0) {

				l.legalReal(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5,
						totiva10, totfact - 0, ventacab.getCodigo());
			} else {
				if (conf.getPc_empresa() == 1) {

					l.RunGuai(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5,
							totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo(),
							ventacab.getDescuento());
				}

			}

			ind += 13;

		}
	}

	public String cambDecimalbALANZA(double num) {
		String myString = "";
		try {

			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(3);
			f.setMinimumFractionDigits(3);
			myString = f.format(num);

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
			myString = "0,00";
		}
		return myString;
	}
    
    private void impNota(){
       // numfact is the number of pages and ci is the number of item slots per page.
       int numfact=1,ci;
      ci=17;
      
      if(conf.getPc_tipnota()==8)
          ci=34;
      
      // These steps give numfact = ceil(size/ci), capped at 10. For example, 40 items with ci=17
      // pass the 17 and 34 tests but fail the 51 test, so there are 3 pages of 17, 17 and 6 slots.
      // Past ci*10 items numfact stays 10.
      if(listaproducto.size()>ci){ numfact=2;}
      if(listaproducto.size()>ci*2){numfact=3;}
      if(listaproducto.size()>ci*3){numfact=4; }
      if(listaproducto.size()>ci*4){numfact=5;}
      if(listaproducto.size()>ci*5){numfact=6;}
      if(listaproducto.size()>ci*6){numfact=7;}
      if(listaproducto.size()>ci*7){numfact=8;}
      if(listaproducto.size()>ci*8){numfact=9;}
      if(listaproducto.size()>ci*9){numfact=10;}
      
        
      // Index of the first item on the current page. It moves forward by ci after each page.
      int ind=0;
      //hace la cantidad de facturas que va a imprimir
      for(int i=1;i<=numfact;i++){
          // Totals are reset for each page, so every printed page shows only the sum of its own
          // items.
          double totexenta=0,totiva5=0,totiva10=0,totfact=0,totitem=0;
          
          List<String[]>lis=new ArrayList();
          // pro counts slots within the page. The loop stops at the end of the list or after ci
          // slots, whichever comes first.
          for(int pro=0;(pro+ind)<listaproducto.size();pro++){
              
              if(pro>=ci)
                  break;
  
              // Only items whose product has pro_imppro 0 are printed and added to the totals.
              // Skipped items still use a slot, so a page can show fewer than ci lines.
              if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
            
            double  exenta=0,iva5s=0,iva10s=0;
            int iva=0;
             // With the tourist box checked, iva stays 0 and every line counts as exempt.
             if(!chkTurista.isSelected())
                iva=listaproducto.get(ind+pro).getIva();
            // A line whose iva is not 0, 5 or 10 still adds to totfact but to none of the rate
            // buckets.
            if(iva==0)
              exenta+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==5)
            iva5s+=listaproducto.get(ind+pro).getTotalitem();
            if(iva==10)
            
           iva10s+=listaproducto.get(ind+pro).getTotalitem();
           totitem+=listaproducto.get(ind+pro).getCantidad();
           totfact+=listaproducto.get(ind+pro).getTotalitem();
                   totiva5+=iva5s;
                    totiva10+=iva10s;
                   totexenta+=exenta;
           // Row columns are product code, trimmed detail, quantity, unit price and line total.
           String[]dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
           ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(listaproducto.get(ind+pro).getTotalitem())};
           lis.add(dat);
              }
          }
           // Header fields for the note. Slots 5, 7 and 9 stay null when cliente is null.
           String[] datos=new String[15];
      datos[0]=par.getRazon().trim().toUpperCase();
      if(chkPedido.isSelected()){
          datos[1]="PEDIDO";
      }else{
        datos[1]="NOTA INTERNA";  
      }
      
      datos[2]=lbNumventa.getText();
      datos[3]=cliente.getNombre().trim()+" "+cliente.getApellido().trim();
      datos[4]=txtFecha.getText()+" "+ut.getHora();//fecha y hora
      if(cliente!=null){
          datos[5]=cliente.getDireccion().trim().toUpperCase();
          datos[7]=cliente.getTelefono().trim();
      datos[9]=cliente.getRuc().trim()+" - "+cliente.getDiv().trim();}
   // Page label, for example "2/3" for the second of three pages.
   datos[6]=i+"/"+numfact;  
      // The seller code is read from ventacab through numvendedor and then resolved to a name.
      // This happens again for every page.
      EmpleadoVO emp=DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
      if(emp.getNombre()!=null && emp.getApellido()!=null)
      datos[8]=emp.getNombre().trim()+" "+emp.getApellido().trim();
      else
          datos[8]="";
      
      // Slots 10 and 12 both get the page total, and slot 11 gets the summed quantities.
      datos[10]=ut.redondeo(totfact);
      datos[11]=ut.cambDecimal(totitem);
      datos[12]=ut.redondeo(totfact);
      datos[13]="";
      datos[14]=ut.nombrePC();

      // A pc_tipnota other than 1, 2, 3, 4 or 8 prints nothing, although the page loop still runs.
      if(conf.getPc_tipnota()==1){
         ImpNotadis is=new ImpNotadis();
            is.runReportGeneric(lis,datos);
        }else if(conf.getPc_tipnota()==2){
          ImpNota n=new ImpNota();
          n.ReciboPresupuesCelsi(datos,lis);
      }else if(conf.getPc_tipnota()==3){
          ImpNota n=new ImpNota();
          n.ReciboImpnormal(datos,lis);
      }else if(conf.getPc_tipnota()==4){
          ImpNotadis is=new ImpNotadis();
            is.runReport(lis,datos);
      }else if(conf.getPc_tipnota()==8){
          ImpNota is=new ImpNota();
         is.ReciboNotaDistripar(datos,lis);
      }

      ind+=ci;
      }
    }
    
    /**
     * Returns ven_vendedor for the ventacab row with ven_nro equal to numventa. It returns 0 when
     * no row matches, and also when a query error occurs, after showing that error.
     */
    private int numvendedor(int numventa){
        int codigo=0;
      try{
      DB.conecta();    
      String sql="select ven_vendedor from ventacab where ven_nro="+numventa;
      DB.executeSQLQuery(sql);
      if(DB.resultset.next()){
      codigo=DB.resultset.getInt("ven_vendedor");}
      return codigo;
      }catch(Exception e){
        JOptionPane.showMessageDialog(null, e.getMessage());
        return 0;
      }finally{
        DB.desconecta();
      }
    }
    
    
    
    /**
     * Prints legal invoices at 16 slots per page. Each row puts its line total in the column for
     * its IVA rate, and the page's customer data, totals, tax amounts and amount in words go to
     * runRep30Super.
     */
    private void impLegalMat(){
       int numfact=1;
        int art=16;
        if(listaproducto.size()>art){numfact=2;}
        if(listaproducto.size()>art*2){numfact=3;}
        if(listaproducto.size()>art*3){numfact=4;}
        if(listaproducto.size()>art*4){numfact=5;}
        if(listaproducto.size()>art*5){numfact=6;}
        if(listaproducto.size()>art*6){numfact=7;}
        if(listaproducto.size()>art*7){numfact=8;}
        if(listaproducto.size()>art*8){numfact=9;}
        if(listaproducto.size()>art*9){numfact=10;}
        
        
       int ind=0;
      //hace la cantidad de facturas que va a imprimir
      for(int i=1;i<=numfact;i++){
          double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
          List<String[]>lis=new ArrayList();
          for(int pro=0;(pro+ind)<listaproducto.size();pro++){
              if(pro>=art)
                  break;
          if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
           
            double  exenta=0,iva5s=0,iva10s=0;
             int iva=0;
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
           // Row columns are code, quantity, detail and unit price, then the exempt, 5% and 10%
           // amounts. Only the column for the line's rate holds its total; the other two are
           // ut.redondeo(0).
           String[]dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
           ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
           lis.add(dat);
              }
          }
          //comienza la creacion de la factura legal
      String []meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
      String[] dat=new String[17];
      //fecha
      dat[0]=ut.fechaActual().substring(0, 2);
      dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3, 5))-1];
      dat[2]=ut.fechaActual().substring(8, 10);
      // A tipoventa of 1 marks the first box; any other value marks the second.
      if(ventacab.getTipoventa()==1){
          dat[3]="x";
          dat[4]="";
      }else{
          dat[3]="";
          dat[4]="x";
      }
      
      // Customer name, RUC with DV, address and phone are reloaded from clientes by cedula. If no
      // row matches or the query fails, the blank defaults above are printed. The connection is
      // closed in finally on both paths.
      String cedula=ventacab.getCliente().getCedula();
      dat[5]=" ";
      dat[6]=" - ";
      dat[7]="";
      dat[8]="";
      try{
          DB.conecta();
          DB.executeSqlPs("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula=?");
          DB.stmt.setString(1, cedula);
          java.sql.ResultSet rscli=DB.stmt.executeQuery();
          if(rscli.next()){
              dat[5]=ut.trim(rscli.getString("cli_nombre"))+" "+ut.trim(rscli.getString("cli_apelli"));
              dat[6]=ut.trim(rscli.getString("cli_ruc"))+" - "+ut.trim(rscli.getString("cli_dv"));
              dat[7]=ut.trim(rscli.getString("cli_direc"));
              dat[8]=ut.trim(rscli.getString("cli_tel"));
          }
      }catch(Exception e){
          JOptionPane.showMessageDialog(null, e.getMessage());
      }finally{
          DB.desconecta();
      }
          //totales
      dat[9]=ut.redondeoCompleto(totexenta);// exenta
      dat[10]=ut.redondeo(totiva5);// gravada 5%
       dat[11]=ut.redondeo(totiva10); //gravada 10%
      dat[12]=ut.redondeo(totfact);
        //iva
     dat[13]=ut.redondeo(totiva5/21);
     dat[14]=ut.redondeo(totiva10/11);
     dat[15]=ut.redondeo(totiva5/21+totiva10/11);
     //total a letras
      NtoLetras n=new NtoLetras();
      // The rounded total goes through String into Long.parseLong, so redondeoCompleto must return
      // only digits here for the amount to be written in words.
      dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
        ImpNotadis in=new ImpNotadis();
    in.runRep30Super(lis, dat);
      ind+=art;    
      }
    }
    
    /**
     * Fires btnF7's action listeners at once, on the calling thread, as if the user had pressed
     * it.
     */
    private void preCant(){
        btnF7.doClick();
    }
    
     /**
      * Prints legal invoices at 26 slots per page through ImprimirLegal, passing the totals as
      * numbers rather than text.
      */
     private void impLegalDistripar(){
       int numfact=1;
        int ni=26;
        if(listaproducto.size()>ni){numfact=2;}
        if(listaproducto.size()>ni*2){numfact=3;}
        if(listaproducto.size()>ni*3){numfact=4;}
        if(listaproducto.size()>ni*4){numfact=5;}
        if(listaproducto.size()>ni*5){numfact=6;}
        if(listaproducto.size()>ni*6){numfact=7;}
        if(listaproducto.size()>ni*7){numfact=8;}
        if(listaproducto.size()>ni*8){numfact=9;}
        if(listaproducto.size()>ni*9){numfact=10;}
        
        
       // iva is declared outside the page loop but reset to 0 for every item, so one item's rate
       // never carries over to the next.
       int ind=0,iva=0;
      //hace la cantidad de facturas que va a imprimir
      for(int i=1;i<=numfact;i++){
          double  totexenta=0,totiva5=0,totiva10=0,totfact=0;
          List<String[]>lis=new ArrayList();
          for(int pro=0;(pro+ind)<listaproducto.size();pro++){
              if(pro>=ni)
                  break;
          if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
            
            double  exenta=0,iva5s=0,iva10s=0;
            iva=0;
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
           // Same columns as impLegalMat, but the quantity uses cambDecimal and the detail uses
           // ut.trim.
           String[]dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
           ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
           lis.add(dat);
              }
          }
         
          ImprimirLegal l=new ImprimirLegal();
          // Each page's call gets the sale discount subtracted from that page's total, and the
          // discount is also passed on separately.
          l.RunLegalDistripar(lis,ventacab.getCliente().getCedula(),ventacab.getTipoventa(),totexenta, totiva5, totiva10, totfact-ventacab.getDescuento(), ventacab.getCodigo(), ventacab.getDescuento());
          ind+=ni;
      }
    }
    
    
    /**
     * Inserts one ventadet row from venta alone. It returns true on success; on any failure it
     * shows the error, prints the stack trace and returns false. The connection is closed in
     * finally either way.
     */
    public static boolean altaDetventa(VentadetVO venta){
      
      try{
          DB.conecta();
            String alta="insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, "
              + "det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, "
              + "det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1, det_deposito)"
              + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         // There are 17 placeholders, set below in the same order as the column list. Adding a
         // column means adding both a placeholder and a setter at the matching index.
         DB.executeSqlPs(alta);
         DB.stmt.setInt(1, venta.getCodigo());
         DB.stmt.setString(2, venta.getProducto().getCodorigen());
         DB.stmt.setDouble(3, venta.getCantidad());
         DB.stmt.setInt(4, venta.getUnidadprod());
         DB.stmt.setDouble(5, venta.getPrecioventa());
         DB.stmt.setDouble(6, venta.getPrecioventad());
         DB.stmt.setDouble(7, venta.getPrecioventar());
         DB.stmt.setDouble(8, venta.getPrecioventap());
         DB.stmt.setDouble(9, venta.getPrecioventae());
         DB.stmt.setDouble(10, venta.getDescuentoitem());
         DB.stmt.setInt(11, venta.getUnidadventa().getCodigo());
         DB.stmt.setString(12, venta.getUnidadcantidad());
         DB.stmt.setDouble(13, venta.getTotalitem());
         DB.stmt.setDouble(14, venta.getIva());
         // Lot and deposit come from the product's dstock, so the product must carry stock data
         // when saved.
         DB.stmt.setString(15, venta.getProducto().getDstock().getLote());
         DB.stmt.setDouble(16, venta.getPrecioventa1());
         DB.stmt.setInt(17, venta.getProducto().getDstock().getDeposito());

         DB.stmt.executeUpdate();
         return true;
      }catch(Exception e){
        JOptionPane.showMessageDialog(null, "error al grabar datos"+e.getMessage());
        e.printStackTrace();
      return false;
      }finally{
          DB.desconecta();
      }
      
  }
    
    /**
     * Puts the configured home currency in slot 1. The currency it replaces moves into that one's
     * usual slot, so slots 2–5 keep a fixed order, and slots 2–5 also get matching flag icons.
     */
    private void cmbMoneda(){
        try{
            String moneda1="",moneda2="",moneda3="",moneda4="",moneda5="";
            
            // A pc_moneda outside 0–4 leaves all five names empty and the icons unchanged.
            if(conf.getPc_moneda()==0){
                moneda1="GUARANIES";
                moneda2="DOLARES";
                moneda3="REALES";
                moneda4="PESOS";
                moneda5="EUROS";
                // If an image resource is missing, the null URL makes the ImageIcon constructor
                // throw, and control jumps to the catch before the combo and labels are rebuilt.
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==1){
                moneda1="DOLARES";
                moneda2="GUARANIES";
                moneda3="REALES";
                moneda4="PESOS";
                moneda5="EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==2){
                moneda1="REALES";
                moneda2="DOLARES";
                moneda3="GUARANIES";
                moneda4="PESOS";
                moneda5="EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==3){
                moneda1="PESOS";
                moneda2="DOLARES";
                moneda3="REALES";
                moneda4="GUARANIES";
                moneda5="EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda()==4){
                moneda1="EUROS";
                moneda2="DOLARES";
                moneda3="REALES";
                moneda4="PESOS";
                moneda5="GUARANIES";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            

           // Items are numbered "1 - " to "5 - " in slot order, so each combo index matches a
           // currency total label below.
           cmbMoneda.removeAllItems();
           cmbMoneda.addItem("1 - "+moneda1);
           cmbMoneda.addItem("2 - "+moneda2);
           cmbMoneda.addItem("3 - "+moneda3);
           cmbMoneda.addItem("4 - "+moneda4);
           cmbMoneda.addItem("5 - "+moneda5);
           
           lbMoneda1Total.setText("TOTAL "+moneda1);
           lbMoneda2Total.setText("TOTAL "+moneda2);
           lbMoneda3Total.setText("TOTAL "+moneda3);
           lbMoneda4Total.setText("TOTAL "+moneda4);
           lbMoneda5Total.setText("TOTAL "+moneda5);
        }catch(Exception e){ 
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    // End of variables declaration                   
    
}
