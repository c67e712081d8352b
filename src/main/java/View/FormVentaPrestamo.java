/*
 * Builds a sale dialog over a parent Frame; the constructor sets up its layout, grid, currency
 * choices and visible buttons. It first creates the components and fills the table, then stores
 * the configuration, parameters and utility object, and only then fills the currency combo. Any
 * step before those assignments sees conf, par and ut as null. The configuration then decides
 * which cash and expense buttons stay visible, and pn1 always starts hidden.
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
import Util.InterfaceVentacred;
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
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import Controler.DAOCliente;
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
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import Controler.DAOInteres;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.VentacabVO;
import Util.NtoLetras;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Model.CotizacionVO;
import Model.DetticketsVO;
import Util.DialogoTemporizado;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import jdbc.DB;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Controler.DAOUnidad;
import Model.BancoVO;
import Model.TargetaVO;
import Model.UnidadVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import Controler.DAOTipoCantidad;
import Model.TipoCantidadVO;
import Controler.DAOPagoventa;
import Model.EmpleadoVO;
import Model.PagoventaVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPagare;
import Controler.DAOUsuario;
import Controler.DAOVehiculo;
import Controler.DAOVentacred;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PagareVO;
import Model.VehiculoVO;
import Model.VentacredVO;
import Util.ReportPagareMat;
import jdbc.DB1;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import jdbc.DB2;
import java.awt.Component;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Implements seven Util interfaces, so one instance can be passed wherever any of them is
 * expected.
 */
@SuppressWarnings("serial")
public class FormVentaPrestamo extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
		InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {
    private utGen ut; //clase generica de metodos utiles
	/**
	 * Read in the constructor to decide which buttons are hidden; it is still null while
	 * initComponents and tablaPopular run.
	 */
	private PanControlVO conf;
	/**
	 * Package-private, unlike the other fields, so other classes in the View package can reach it
	 * directly.
	 */
	ParametroVO par;
	private JButton btnSalir;
	private JButton btnVercli;
      
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
	private JButton btnBorrar;
	private JButton btnGrabar;
	private JButton btnCancelar;
	private JButton btnCancelarprod;
	private JButton btnUltmod;
	private JButton btnClientefoc;
	private JTextField txtCantidad;
	private JTextField txtCliNombre;
	private JTextField txtCodCliente;
	private JTextField txtCodigo;
	private JCheckBox chkPresupuesto;
	
	/**
	 * When selected, impLegal leaves iva at 0 for every line, so each amount goes to the exempt
	 * column.
	 */
	private javax.swing.JCheckBox chkTurista;
	private JButton btnPresupuesto;
	private JTextField txtDescripcion;
	private JTextField txtDescuento;
	private JButton btnDescuento;
	private JTextField txtNumpresupuesto;
	private JComboBox cmbPrecio;
    /**
     * cmbMoneda is declared as a raw JComboBox, so getSelectedItem returns Object and callers must
     * cast it. The model built in initComponents holds only Strings.
     */
    private JComboBox cmbMoneda;
	private JTextField txtPreciounit;
    /**
     * txtFecha carries the digit mask from initComponents but is set to read-only there.
     */
    private JFormattedTextField txtFecha;
    /**
     * tableGrid starts with the four-row placeholder model set in initComponents.
     */
    private JTable tableGrid;
	private JTextField txtSubcantidad;
	private JTextField txtStock;
    /**
     * Holds the months and entrega fields. inicializar shows it only for company code 7.
     */
    private JPanel panIntCuota;
	private JPanel pn1;
	private JTextField txtMeses;
	private JTextField txtEntrega;
	private JLabel jLabel27;
	private JLabel jLabel28;
	private JLabel jLabel32;
	private JLabel jLabel33;
	private JButton btnDevolucion;
	private JLabel jLabel9;
	private JLabel jLabel10;
	private JButton btnGasto;
	private JTextField txtDescuentoitem;
	private JLabel jLabel11;
	private JLabel txtCreal;
    /**
     * txtCdolar, txtCeuro, txtCpeso and txtCreal are JLabels, so the rates can only be set by code
     * and cannot be typed by the user.
     */
    private JLabel txtCdolar;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel lbItems;
	private JLabel lbTotalguarani;
	private JLabel lbTotaldolar;
    /**
     * lbNumventa starts empty and is the only place the form shows the record number.
     */
    private JLabel lbNumventa;
	private JLabel lbIva10;
	private JLabel lbIva5;
	private JLabel lbExenta;
	private JLabel lbTotaliva;
	private JLabel lbTotalreal;
	private JLabel lbMoneda1Total;
	private JLabel lbMoneda2Total;
	private JLabel lbTotalpeso;
	private JLabel lbTotaleuro;
	private JLabel txtCpeso;
	private JLabel txtCeuro;
	private JLabel lbMoneda3Total;
	private JTextField txtTotalpar;
	private JLabel lbMoneda4Total;
	private JLabel lbMoneda5Total;
	private JTextField txtTcantidad;
    /**
     * lbBauxiliar is a JPanel that holds btnCcaja, btnRimpresion and btnGasto through its
     * GroupLayout.
     */
    private JPanel lbBauxiliar;
	private JButton btnRimpresion;
	private JPanel jPanel1;
	private JButton jButton1;
	private JButton btnVerprod;
	private JLabel jLabel16;
	private JLabel jLabel17;
	private JLabel jLabel12;

    /**
     * These are the flag buttons beside the rate labels. initComponents gives them icons but no
     * listeners.
     */
    private JButton banMoneda2;
	private JButton banMoneda3;
	private JButton banMoneda4;
	private JButton banMoneda5;
	private JPanel jPanel2;
	private JButton btnCacaja;
	private JButton btnCcaja;
	private JLabel jLabel19;
	private JLabel jLabel20;
	private JLabel jLabel21;
	private JPanel jPanel3;
	private JLabel jLabel29;
	private JLabel jLabel30;
	private JLabel jLabel31;
	private JPanel jPanel4;
    /**
     * txtSubtotal is a JLabel, unlike the other txt fields, so it is display-only.
     */
    private JLabel txtSubtotal;
	private JLabel jLabel1;
	private JLabel jLabel7;
	private JLabel jLabel8;
  
    /**
     * Both dialogs are reassigned whenever they are opened, so these fields hold only the latest
     * instance.
     */
    private DlgBuscadorCiente buscacli;
	private AbmClientes creaCliente;
	private JSeparator jSeparator2;
    /**
     * Product search dialog whose code buscaProductos reads and then blanks.
     */
    private DlgBuscadorProducto buscaprod;
	private JSeparator jSeparator1;
	private JScrollPane jScrollPane1;

	
	/**
	 * modal goes straight to JDialog; conf must be non-null, because its getters are called
	 * without a check and a null value throws NullPointerException.
	 */
	public FormVentaPrestamo(Frame principal, boolean modal, PanControlVO conf, ParametroVO par, utGen ut) {
		super(principal, modal);
		initComponents();
		tablaPopular();
		this.conf = conf;
		this.par=par;
		this.ut=ut;
		// Runs after conf, par and ut are assigned, so it is the first setup step that can use
		// them.
		cmbMoneda();

		// These two visibility settings apply whatever the configuration says.
		lbBauxiliar.setVisible(true);
        txtTcantidad.setVisible(false);
		// A company code of 2 hides the expense button and both cash buttons. For example, company
		// 2 with business type 7 hides all three, and the next check changes nothing.
		if (conf.getPc_empresa() == 2) {
			btnGasto.setVisible(false);
			btnCcaja.setVisible(false);
			btnCacaja.setVisible(false);
			}
		
		// A business type of 7 hides only btnCcaja, leaving btnGasto and btnCacaja as the previous
		// check set them.
		if (conf.getPc_tipnegocio() == 7) {
			btnCcaja.setVisible(false);
			}
		
		pn1.setVisible(false);

	}

   /**
    * Works in three phases: it creates every widget, then configures each one and places it panel
    * by panel, and finally assembles the content pane. A component has to exist before a listener,
    * a layout group or a sibling's setup names it, which is why all constructors run before any
    * configuration. It is private, so only code in this class can call it.
    */
   private void initComponents() {

        // jPanel1 is the main panel. It uses absolute positioning, and it holds the header fields,
        // the item-entry row, the grid panel, the large guaraní total and the nested pn1 panel.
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
        jLabel19 = new JLabel();
        btnVerprod = new JButton();
        txtTotalpar = new JTextField();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        btnAgregar = new JButton();
        btnCancelarprod = new JButton();

     // MaskFormatter's constructor declares ParseException, so it has to sit in a try. The same
     // block also spans the creation of every component from txtFecha onward and the setup of the
     // header and item-entry widgets up to btnCancelarprod. The statements after the catch use
     // those fields, so they depend on this block completing.
     try {
         // In a MaskFormatter pattern, each '#' accepts exactly one digit and the slashes are
         // fixed literals. The field therefore takes two digits, two digits and four digits, for
         // ten characters in all.
         MaskFormatter mascara = new MaskFormatter("##/##/####");
        // The formatter is passed at construction, so the mask stays in force for the whole life
        // of the field. getText returns the literal slashes along with the digits.
        txtFecha = new JFormattedTextField( mascara);
        btnBorrar = new JButton();
        jLabel30 = new JLabel();
        txtDescuentoitem = new JTextField();
        lbTotalguarani = new JLabel();
        lbMoneda1Total = new JLabel();
        jPanel4 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tableGrid = new JTable();
        jLabel16 = new JLabel();
        cmbPrecio = new JComboBox<>();
        jLabel32 = new JLabel();
        pn1 = new JPanel();
        txtNumpresupuesto = new JTextField();
        chkPresupuesto = new JCheckBox();
        chkTurista = new JCheckBox();
        jLabel27 = new JLabel();
        txtCantidad = new JTextField();
        jLabel33 = new JLabel();
        txtSubcantidad = new JTextField();
        txtStock = new JTextField();
        jLabel31 = new JLabel();
        txtTcantidad = new JTextField();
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
        panIntCuota = new JPanel();
        txtMeses = new JTextField();
        txtEntrega = new JTextField();
        jLabel4 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        lbExenta = new JLabel();
        lbIva5 = new JLabel();
        lbIva10 = new JLabel();
        jLabel5 = new JLabel();
        lbTotaliva = new JLabel();
        btnDescuento = new JButton();
        txtDescuento = new JTextField();
        lbItems = new JLabel();
        jLabel6 = new JLabel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel7 = new JLabel();
        jLabel10 = new JLabel();
        txtSubtotal = new JLabel();
        btnPresupuesto = new JButton();
        jButton1 = new JButton();
        btnCacaja = new JButton();
        btnDevolucion = new JButton();
        jPanel2 = new JPanel();
        btnSalir = new JButton();
        btnCancelar = new JButton();
        btnGrabar = new JButton();
        btnClientefoc = new JButton();
        btnUltmod = new JButton();
        lbBauxiliar = new JPanel();
        btnCcaja = new JButton();
        btnRimpresion = new JButton();
        btnGasto = new JButton();
        jLabel14 = new JLabel();

        // With DO_NOTHING_ON_CLOSE, a close request from the title bar leaves the dialog open.
        // Whether the dialog closes then depends entirely on formWindowClosing, which is
        // registered just below. Removing that listener would make the close button do nothing.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("EMPRESA EJEMPLO");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        // Throughout this method, a Font style of 0 means Font.PLAIN and 1 means Font.BOLD. The
        // third argument is the point size.
        cmbMoneda.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        // The order of these five entries fixes the selected index of each currency: 0 for the
        // first entry through 4 for the last. lbMoneda1Total to lbMoneda5Total and the four rate
        // labels follow the same order, so reordering the entries would desynchronize any handler
        // that maps an index to those labels.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        // JComboBox fires actionPerformed whenever the selection changes, including changes made
        // by setSelectedIndex or setSelectedItem. cmbMonedaActionPerformed therefore also runs
        // when code changes the currency, not only when the user does.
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
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        // AbsoluteConstraints takes x, y, width and height in pixels, relative to the panel. A
        // width or height of -1 lets the component keep its preferred size in that dimension.
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 40, 105, -1));

        jLabel17.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("MONEDA");
        jPanel1.add(jLabel17, new AbsoluteConstraints(10, 20, 50, 20));

        jLabel29.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("C.I.N\u00b0 CLIENTE");
        jPanel1.add(jLabel29, new AbsoluteConstraints(120, 20, 90, -1));

        // The field starts with "0" instead of being empty, so code that parses it gets a number
        // before the user types anything.
        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed receives non-character keys such as Enter and the function keys, while
        // keyTyped receives only keys that produce a character. That is why key filtering and key
        // navigation are wired to two separate handlers.
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(120, 40, 100, -1));

        btnVercli.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F2 VER");
        // btnVercli forwards both clicks and key presses, so its lookup can be started with the
        // mouse or from the keyboard while the button holds focus.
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

        // The customer name is read-only, so it changes only through setText calls from code,
        // typically after the customer field is processed.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(310, 40, 250, -1));

        jLabel28.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel28, new AbsoluteConstraints(370, 20, 120, -1));

        // A JLabel paints its background only when it is opaque, so the setOpaque(true) call a few
        // lines down is what makes this green fill visible. The same pairing is repeated for every
        // colored label below.
        jLabel2.setBackground(new Color(51, 204, 0));
        jLabel2.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(JLabel.CENTER);
        jLabel2.setText("NUMERO");
        jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new AbsoluteConstraints(850, 10, 130, 20));

        // lbNumventa gets no initial text, so it shows an empty gray box until code sets a number
        // on it.
        lbNumventa.setBackground(new Color(204, 204, 204));
        lbNumventa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbNumventa.setHorizontalAlignment(JLabel.CENTER);
        lbNumventa.setOpaque(true);
        jPanel1.add(lbNumventa, new AbsoluteConstraints(850, 30, 130, 30));
        jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 980, 10));

        // The field is not editable, yet it still gets focus and key listeners. A non-editable
        // JTextField can hold focus and still receives key events, so its handlers run even though
        // typing does not change the text. "0,00" uses a comma as the decimal separator, like
        // every money field in the form.
        txtPreciounit.setEditable(false);
        txtPreciounit.setHorizontalAlignment(JTextField.CENTER);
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
        jPanel1.add(txtPreciounit, new AbsoluteConstraints(680, 90, 110, -1));

        jLabel13.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        // The label text here differs from the one on txtDescripcion's row. The column holds
        // txtCodigo, which is the field with the lookup handlers.
        jLabel13.setText("CODIGO DEL PLAN");
        jPanel1.add(jLabel13, new AbsoluteConstraints(10, 70, -1, 20));

        txtDescripcion.setEditable(false);
        txtDescripcion.setHorizontalAlignment(JTextField.LEFT);
        jPanel1.add(txtDescripcion, new AbsoluteConstraints(260, 90, 400, -1));

        // This code field is 30px tall and uses a larger bold font. AWT delivers each keystroke to
        // its listeners in the order pressed, typed, released, so the three key handlers below see
        // every key in that sequence, and txtCodigoFocusLost runs when the user tabs away.
        txtCodigo.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        txtCodigo.setForeground(new Color(1, 1, 1));
        txtCodigo.setHorizontalAlignment(JTextField.CENTER);
        txtCodigo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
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
        jPanel1.add(txtCodigo, new AbsoluteConstraints(10, 90, 170, 30));

        jLabel19.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("MONTO PRESTAMO");
        jPanel1.add(jLabel19, new AbsoluteConstraints(260, 70, -1, 20));

        // The F3 in the caption is only text. Shortcut handling has to come from a key handler,
        // such as txtCodigoKeyPressed.
        btnVerprod.setFont(new Font("Tahoma", 0, 10)); // NOI18N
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
        jPanel1.add(btnVerprod, new AbsoluteConstraints(190, 90, -1, 20));

        // The partial total is read-only but still has action and focus-gained handlers. It shows
        // a computed value that the user never types.
        txtTotalpar.setEditable(false);
        txtTotalpar.setHorizontalAlignment(JTextField.CENTER);
        txtTotalpar.setText("0,00");
        txtTotalpar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalparActionPerformed(evt);
            }
        });
        txtTotalpar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtTotalparFocusGained(evt);
            }
        });
        jPanel1.add(txtTotalpar, new AbsoluteConstraints(140, 140, 110, -1));

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("INTERES CAPITAL");
        jPanel1.add(jLabel20, new AbsoluteConstraints(680, 70, -1, 20));

        jLabel21.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("FECHA DE EMISION");
        jPanel1.add(jLabel21, new AbsoluteConstraints(610, 20, -1, -1));

        // The button starts disabled, and a disabled button fires no action events.
        // btnAgregarActionPerformed therefore cannot run from a click until code enables the
        // button, usually after a valid item has been entered.
        btnAgregar.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        btnAgregar.setText("F9 Agregar");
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
        jPanel1.add(btnAgregar, new AbsoluteConstraints(270, 140, 100, 20));

        // There are two cancel buttons: this one, labelled F6, sits on the item row, while
        // btnCancelar, labelled F8, sits in the bottom button bar. Each one forwards to its own
        // handler.
        btnCancelarprod.setFont(new Font("Tahoma", 0, 10)); // NOI18N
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
        jPanel1.add(btnCancelarprod, new AbsoluteConstraints(510, 140, 110, 20));
     } catch (Exception excep) {
            
        } 
        
        // The date field is read-only, so the user cannot type over the mask. Its focus-lost and
        // key-pressed handlers can still fire, because a non-editable field can hold focus.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(JTextField.CENTER);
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
        jPanel1.add(txtFecha, new AbsoluteConstraints(610, 40, 110, -1));

        // The F10 button sits between Agregar and Cancelar on the row at y=140. Its key listener
        // allows keyboard use once it has focus.
        btnBorrar.setFont(new Font("Tahoma", 0, 10)); // NOI18N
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
        jPanel1.add(btnBorrar, new AbsoluteConstraints(380, 140, 110, 20));

        jLabel30.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new AbsoluteConstraints(150, 120, -1, -1));

        // The per-item discount starts disabled. A disabled text field can neither take focus nor
        // receive key events, so its focus and key handlers run only after code enables it.
        txtDescuentoitem.setHorizontalAlignment(JTextField.CENTER);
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
        jPanel1.add(txtDescuentoitem, new AbsoluteConstraints(10, 140, 120, -1));

        // The guaraní total is the first currency in cmbMoneda, and it gets the largest label, at
        // 24pt. It is placed directly on jPanel1, while the other four totals sit in jPanel3.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new AbsoluteConstraints(750, 400, 240, 40));

        lbMoneda1Total.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbMoneda1Total.setText("TOTAL GUARANIES");
        jPanel1.add(lbMoneda1Total, new AbsoluteConstraints(750, 370, 200, -1));

        // The initial model has four rows of nulls under the generic headers "Title 1" to "Title
        // 4". getValueAt returns null for every cell, so any code that reads the grid before the
        // model is filled must handle null.
        tableGrid.setModel(new DefaultTableModel(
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
        // A JComponent notifies its key listeners before it processes its key bindings.
        // tableGridKeyPressed can therefore consume a key such as Enter or Delete, which stops the
        // table's own action for that key.
        tableGrid.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        // Putting the table in a scroll pane lets the table install its header as the pane's
        // column header, so the column titles stay visible while the rows scroll.
        jScrollPane1.setViewportView(tableGrid);

        jLabel16.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("PRECIOS");

        // These are the price-list options. A handler that uses the selected index gets 0 for the
        // first entry through 3 for the last, so the order matters just as it does for cmbMoneda.
        cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[] {"PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO."}));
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

        // jPanel4's GroupLayout stacks the table's scroll pane, which is 181px tall, at least
        // 980px wide and free to stretch, above the PRECIOS label and cmbPrecio. The label and
        // combo box are indented 40px from the left edge.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 980, Short.MAX_VALUE)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel16)
                            .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel4 is pinned at 990 by 190 inside jPanel1. AbsoluteLayout uses these bounds no
        // matter what preferred size jPanel4's GroupLayout computes.
        jPanel1.add(jPanel4, new AbsoluteConstraints(10, 170, 990, 190));

        jLabel32.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DESCUENTO");
        jPanel1.add(jLabel32, new AbsoluteConstraints(40, 120, -1, -1));

        // The budget number field defaults to "0" and pairs with chkPresupuesto. Both are arranged
        // by pn1's GroupLayout, not placed with absolute coordinates.
        txtNumpresupuesto.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtNumpresupuesto.setHorizontalAlignment(JTextField.CENTER);
        txtNumpresupuesto.setText("0");
        txtNumpresupuesto.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumpresupuestoFocusGained(evt);
            }
        });
        txtNumpresupuesto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumpresupuestoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNumpresupuestoKeyTyped(evt);
            }
        });

        chkPresupuesto.setText("PRESUPUESTO");
        chkPresupuesto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkPresupuestoActionPerformed(evt);
            }
        });

        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });

        jLabel27.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("CANTIDAD");

        // Quantity starts at "1,00", so a line can be processed without typing a quantity. Enter
        // (action), leaving the field (focus lost) and single keys (pressed and typed) each reach
        // their own handler.
        txtCantidad.setHorizontalAlignment(JTextField.CENTER);
        txtCantidad.setText("1,00");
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

        jLabel33.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DESGLOSE-CANTIDAD");

        // The sub-quantity, stock and total-quantity fields are all read-only, so the values they
        // show come only from code.
        txtSubcantidad.setEditable(false);

        txtStock.setEditable(false);
        txtStock.setHorizontalAlignment(JTextField.CENTER);
        txtStock.setText("0,00");
        txtStock.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtStockActionPerformed(evt);
            }
        });

        jLabel31.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("STOCK");

        txtTcantidad.setEditable(false);

        // An empty title string still draws the titled border's frame, but with no visible
        // caption. jPanel3 uses absolute coordinates of its own.
        jPanel3.setBorder(BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new AbsoluteLayout());

        // The four currency totals in jPanel3 follow cmbMoneda's order from the second entry on:
        // dollar at y=40, real at 70, peso at 100 and euro at 130. The rate labels and flag
        // buttons sit on the same rows.
        lbMoneda4Total.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda4Total.setText("TOTAL PESO ARG.");
        jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(210, 100, -1, -1));

        lbMoneda5Total.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda5Total.setText("TOTAL EURO");
        jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(210, 130, -1, -1));

        // The amount labels in jPanel3 are right-aligned, opaque and start at "0,00". They are
        // JLabels, so only code can change them.
        lbTotaleuro.setBackground(new Color(153, 204, 255));
        lbTotaleuro.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new Color(153, 204, 255));
        lbTotalpeso.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new Color(153, 204, 255));
        lbTotaldolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new AbsoluteConstraints(370, 40, 140, 20));

        lbMoneda2Total.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda2Total.setText("TOTAL DOLAR");
        jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new Color(153, 204, 255));
        lbTotalreal.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));

        lbMoneda3Total.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda3Total.setText("TOTAL REAL");
        jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(210, 70, -1, -1));

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new AbsoluteConstraints(190, 10, 20, 140));

        jLabel8.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabel8.setForeground(new Color(255, 0, 0));
        jLabel8.setText("COTIZACIONES DEL DIA");
        jPanel3.add(jLabel8, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel9.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabel9.setText("T O T A L E S");
        jPanel3.add(jLabel9, new AbsoluteConstraints(310, 10, -1, -1));

        // getResource returns null when an image is not on the classpath, and new ImageIcon with a
        // null URL throws NullPointerException. All four images must therefore be packaged under
        // /graficos, or the dialog cannot be built. The flag buttons get no listeners, so clicking
        // them does nothing.
        banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jPanel3.add(banMoneda4, new AbsoluteConstraints(10, 100, 40, 20));

        banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jPanel3.add(banMoneda3, new AbsoluteConstraints(10, 70, 40, 20));

        banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jPanel3.add(banMoneda5, new AbsoluteConstraints(10, 130, 40, 20));

        banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jPanel3.add(banMoneda2, new AbsoluteConstraints(10, 40, 40, 20));

        // The rate labels start with placeholder text such as "jLabel10". The daily rates appear
        // here only once code calls setText on them.
        txtCdolar.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        txtCdolar.setForeground(new Color(255, 0, 0));
        txtCdolar.setText("jLabel10");
        jPanel3.add(txtCdolar, new AbsoluteConstraints(70, 40, -1, -1));

        txtCreal.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        txtCreal.setForeground(new Color(255, 0, 0));
        txtCreal.setText("jLabel11");
        jPanel3.add(txtCreal, new AbsoluteConstraints(70, 70, -1, -1));

        txtCpeso.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        txtCpeso.setForeground(new Color(255, 0, 0));
        txtCpeso.setText("jLabel12");
        jPanel3.add(txtCpeso, new AbsoluteConstraints(70, 100, -1, -1));

        txtCeuro.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        txtCeuro.setForeground(new Color(255, 0, 0));
        txtCeuro.setText("jLabel14");
        jPanel3.add(txtCeuro, new AbsoluteConstraints(70, 130, -1, -1));

        // panIntCuota has an empty titled border and absolute coordinates. Every position given
        // below is relative to its own top-left corner, not to jPanel1.
        panIntCuota.setBorder(BorderFactory.createTitledBorder(""));
        panIntCuota.setLayout(new AbsoluteLayout());

        // The months and down-payment fields both start at "0", so they parse as zero until
        // edited. Each has focus-gained, focus-lost, key-pressed and key-typed handlers.
        txtMeses.setHorizontalAlignment(JTextField.CENTER);
        txtMeses.setText("0");
        txtMeses.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMesesFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMesesFocusLost(evt);
            }
        });
        txtMeses.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMesesKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMesesKeyTyped(evt);
            }
        });
        panIntCuota.add(txtMeses, new AbsoluteConstraints(994, 129, 47, -1));

        txtEntrega.setHorizontalAlignment(JTextField.CENTER);
        txtEntrega.setText("0");
        txtEntrega.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtEntregaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtEntregaFocusLost(evt);
            }
        });
        txtEntrega.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtEntregaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtEntregaKeyTyped(evt);
            }
        });
        panIntCuota.add(txtEntrega, new AbsoluteConstraints(994, 149, 128, -1));

        jLabel4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("MESES:");
        panIntCuota.add(jLabel4, new AbsoluteConstraints(937, 129, -1, -1));

        jLabel11.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("ENTREGA:");
        panIntCuota.add(jLabel11, new AbsoluteConstraints(937, 152, -1, -1));

        jLabel12.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel12.setText("CALCULA INT. MENSUAL");
        panIntCuota.add(jLabel12, new AbsoluteConstraints(937, 17, -1, -1));

        // The exempt, 5% VAT and 10% VAT labels, along with the total VAT and item count below,
        // start at "0" with no decimal part. This differs from the "0,00" money fields, so
        // whatever code formats them decides how they finally look.
        lbExenta.setBackground(new Color(153, 204, 255));
        lbExenta.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        lbExenta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExenta.setText("0");
        lbExenta.setOpaque(true);
        panIntCuota.add(lbExenta, new AbsoluteConstraints(620, 390, 121, 20));

        lbIva5.setBackground(new Color(153, 204, 255));
        lbIva5.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        lbIva5.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva5.setText("0");
        lbIva5.setOpaque(true);
        panIntCuota.add(lbIva5, new AbsoluteConstraints(750, 390, 121, 20));

        lbIva10.setBackground(new Color(153, 204, 255));
        lbIva10.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        lbIva10.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva10.setText("0");
        lbIva10.setOpaque(true);
        panIntCuota.add(lbIva10, new AbsoluteConstraints(880, 390, 121, 20));

        jLabel5.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel5.setText("SUB-TOTAL");
        panIntCuota.add(jLabel5, new AbsoluteConstraints(760, 450, -1, 20));

        lbTotaliva.setBackground(new Color(153, 204, 255));
        lbTotaliva.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        lbTotaliva.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaliva.setText("0");
        lbTotaliva.setOpaque(true);
        panIntCuota.add(lbTotaliva, new AbsoluteConstraints(880, 420, 121, 20));

        // The button's caption is " F4 Redondeo". It is paired with txtDescuento, which starts
        // disabled, and it reacts through both its action handler and its key handler.
        btnDescuento.setText(" F4 Redondeo");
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
        panIntCuota.add(btnDescuento, new AbsoluteConstraints(760, 480, -1, 20));

        // This discount field starts disabled, so its focus and key handlers cannot fire until
        // code enables it, for example from btnDescuentoActionPerformed.
        txtDescuento.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        txtDescuento.setHorizontalAlignment(JTextField.CENTER);
        txtDescuento.setText("0,00");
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
            public void keyPressed(KeyEvent evt) {
                txtDescuentoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDescuentoKeyTyped(evt);
            }
        });
        panIntCuota.add(txtDescuento, new AbsoluteConstraints(880, 480, 120, 20));

        lbItems.setBackground(new Color(153, 204, 255));
        lbItems.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
        lbItems.setText("0");
        lbItems.setOpaque(true);
        panIntCuota.add(lbItems, new AbsoluteConstraints(460, 390, 121, 20));

        jLabel6.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel6.setText("ITEM(S)");
        panIntCuota.add(jLabel6, new AbsoluteConstraints(390, 390, -1, 20));

        jLabel1.setText("EXENTA");
        panIntCuota.add(jLabel1, new AbsoluteConstraints(620, 370, -1, -1));

        jLabel3.setText("IVA 5%");
        panIntCuota.add(jLabel3, new AbsoluteConstraints(750, 370, -1, -1));

        jLabel7.setText("IVA 10%");
        panIntCuota.add(jLabel7, new AbsoluteConstraints(880, 370, -1, -1));

        jLabel10.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel10.setText("TOTAL IVA");
        panIntCuota.add(jLabel10, new AbsoluteConstraints(760, 420, -1, 20));

        // The subtotal is shown in a JLabel despite its txt prefix. It gets a slightly different
        // blue from the other totals and starts at "0".
        txtSubtotal.setBackground(new Color(145, 203, 219));
        txtSubtotal.setFont(new Font("Ubuntu", 1, 14)); // NOI18N
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        panIntCuota.add(txtSubtotal, new AbsoluteConstraints(880, 450, 120, 20));

        btnPresupuesto.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnPresupuesto.setText("Presupuesto");
        btnPresupuesto.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        btnPresupuesto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPresupuestoActionPerformed(evt);
            }
        });
        panIntCuota.add(btnPresupuesto, new AbsoluteConstraints(90, 0, -1, -1));

        // setMnemonic makes Alt+A press this button while it is showing in the focused window.
        jButton1.setFont(new Font("Arial", 1, 12)); // NOI18N
        jButton1.setMnemonic('A');
        jButton1.setText("Act. Moneda");
        jButton1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        panIntCuota.add(jButton1, new AbsoluteConstraints(0, 0, -1, -1));

        // btnCacaja, btnDevolucion and the three buttons in lbBauxiliar share a purple background
        // with white bold text.
        btnCacaja.setBackground(new Color(204, 51, 255));
        btnCacaja.setFont(new Font("Tahoma", 1, 11)); // NOI18N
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
        panIntCuota.add(btnCacaja, new AbsoluteConstraints(200, 7, -1, 20));

        // Alt+D presses the button. Its key listener handles both pressed and typed events.
        btnDevolucion.setBackground(new Color(204, 51, 255));
        btnDevolucion.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btnDevolucion.setForeground(new Color(255, 255, 255));
        btnDevolucion.setMnemonic('D');
        btnDevolucion.setText("DEVOLUCION");
        btnDevolucion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDevolucionActionPerformed(evt);
            }
        });
        btnDevolucion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnDevolucionKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                btnDevolucionKeyTyped(evt);
            }
        });
        panIntCuota.add(btnDevolucion, new AbsoluteConstraints(6, 7, -1, 20));

        // pn1's GroupLayout arranges a single row: panIntCuota at 80px wide, jPanel3 at 50px, then
        // the stock and quantity fields, and finally the budget checkbox with its number field and
        // the tourist checkbox. GroupLayout adds each component to pn1 itself, which is why none
        // of these widgets has an explicit add call.
        GroupLayout pn1Layout = new GroupLayout(pn1);
        pn1.setLayout(pn1Layout);
        pn1Layout.setHorizontalGroup(
            pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pn1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panIntCuota, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(pn1Layout.createSequentialGroup()
                                .addComponent(jLabel31)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(txtTcantidad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                            .addComponent(txtStock, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel33))
                    .addComponent(txtSubcantidad, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel27))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addComponent(chkPresupuesto)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtNumpresupuesto, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addComponent(chkTurista, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, each column of that row is laid out on its own from the top. The BASELINE
        // groups align text baselines within a column, such as txtNumpresupuesto beside
        // chkPresupuesto.
        pn1Layout.setVerticalGroup(
            pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pn1Layout.createSequentialGroup()
                .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addComponent(chkTurista, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtNumpresupuesto, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chkPresupuesto)))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(pn1Layout.createSequentialGroup()
                                .addGap(12, 12, 12)
                                .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(pn1Layout.createSequentialGroup()
                                .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel33)
                                    .addComponent(txtTcantidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(3, 3, 3)
                                .addComponent(txtSubcantidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(pn1Layout.createSequentialGroup()
                                .addComponent(jLabel27)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(panIntCuota, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addGroup(pn1Layout.createSequentialGroup()
                                    .addComponent(jLabel31)
                                    .addGap(6, 6, 6)
                                    .addComponent(txtStock, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // pn1 gets a fixed 100 by 40 box in jPanel1. AbsoluteLayout applies these bounds whatever
        // preferred size pn1's GroupLayout reports, so all of pn1's children are arranged inside
        // that box.
        jPanel1.add(pn1, new AbsoluteConstraints(20, 370, 100, 40));

        // jPanel2 is the bottom button bar. Its key listener receives key events only while the
        // panel itself owns focus, not while one of its buttons does.
        jPanel2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());

        // setMnemonic with a lowercase letter is mapped to the uppercase key code, so 'z' means
        // Alt+Z. btnCancelar ('w') and btnGrabar ('t') follow the same rule.
        btnSalir.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnSalir.setMnemonic('z');
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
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
        jPanel2.add(btnSalir, new AbsoluteConstraints(410, 0, 98, -1));

        btnCancelar.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setMnemonic('w');
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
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
        jPanel2.add(btnCancelar, new AbsoluteConstraints(290, 0, 110, -1));

        // The save button is the leftmost in jPanel2, at x=180, followed by Cancelar at 290 and
        // Salir at 410. Each button forwards both clicks and key presses.
        btnGrabar.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setMnemonic('t');
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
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
        jPanel2.add(btnGrabar, new AbsoluteConstraints(180, 0, 98, -1));

        // btnClientefoc and btnUltmod are placed at y=50 in jPanel2, below the main button row.
        // Alt+C presses btnClientefoc.
        btnClientefoc.setMnemonic('C');
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new AbsoluteConstraints(130, 50, 110, -1));

        // With setBorderPainted(false) the button draws no border, so it looks closer to plain
        // text than the raised buttons beside it.
        btnUltmod.setText("ultimo mod.");
        btnUltmod.setBorderPainted(false);
        btnUltmod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnUltmodActionPerformed(evt);
            }
        });
        jPanel2.add(btnUltmod, new AbsoluteConstraints(250, 50, 90, -1));

        // These three buttons are never passed to an add call. lbBauxiliar's GroupLayout adds them
        // to that panel when they are placed in its groups below.
        btnCcaja.setBackground(new Color(204, 51, 255));
        btnCcaja.setFont(new Font("Tahoma", 1, 11)); // NOI18N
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

        btnRimpresion.setBackground(new Color(204, 51, 255));
        btnRimpresion.setFont(new Font("Tahoma", 1, 11)); // NOI18N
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

        btnGasto.setBackground(new Color(204, 51, 255));
        btnGasto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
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

        // The horizontal group keeps a gap of at least 205px that can grow without limit before
        // the buttons, which pushes them to the right edge. RELATED and UNRELATED select the
        // platform's small and larger spacing between buttons.
        GroupLayout lbBauxiliarLayout = new GroupLayout(lbBauxiliar);
        lbBauxiliar.setLayout(lbBauxiliarLayout);
        lbBauxiliarLayout.setHorizontalGroup(
            lbBauxiliarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lbBauxiliarLayout.createSequentialGroup()
                .addContainerGap(205, Short.MAX_VALUE)
                .addComponent(btnCcaja)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnRimpresion)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnGasto)
                .addContainerGap())
        );
        // The buttons are baseline-aligned at a height of 20px, followed by a fixed 39px gap below
        // them.
        lbBauxiliarLayout.setVerticalGroup(
            lbBauxiliarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lbBauxiliarLayout.createSequentialGroup()
                .addGroup(lbBauxiliarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnRimpresion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnCcaja, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnGasto, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addGap(39, 39, 39))
        );

        // The large "PRESTAMOS" heading is centered in an 820px slot that starts 105px from the
        // left edge.
        jLabel14.setFont(new Font("Arial", 1, 18)); // NOI18N
        jLabel14.setForeground(new Color(0, 0, 153));
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("PRESTAMOS");
        jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);

        // The content pane stacks three parts: the heading, jPanel1 at a fixed 1010px width, and a
        // bottom row of lbBauxiliar and jPanel2 that are both 31px tall. lbBauxiliar stretches
        // horizontally, so jPanel2 stays right-aligned.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(lbBauxiliar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(37, 37, 37)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 1010, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(105, 105, 105)
                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 820, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The flexible container gap at the top of the vertical group absorbs any extra height.
        // When the dialog is taller than needed, the content shifts down rather than up.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbBauxiliar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The bounds center a 1049 by 574 window. On a 1366 by 768 screen, x = (1366-1049)/2 = 158
        // and y = (768-574)/2 = 97. A screen narrower than 1049 gives a negative x, which pushes
        // the left edge off the screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1049)/2, (screenSize.height-574)/2, 1049, 574);
    }

    /**
     * Backing model of tableGrid. tablaPopular defines its nine columns, and inicializar empties
     * its rows.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail rows of the sale being built. btnUltmod finds a row here by matching the product's
     * codorigen against column 0 of the selected grid row.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>(); //lista de detalles
    /**
     * Grows by one ProAlteracionVO (code, quantity, description) each time a line is deleted;
     * nothing shown here removes entries from it.
     */
    private List<ProAlteracionVO> listproalterado=new ArrayList<ProAlteracionVO>();
    /**
     * Product last loaded by buscaProductos. productoOk and isPrecioOK treat null as no product
     * chosen and reject the line.
     */
    private ProductosVO producto;
    private UsuarioVO usua;    
    /**
     * precio1 to precio4 copy venta1 to venta4 of the loaded product. Only precio1 is shown as the
     * default unit price, converted to the selected currency.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Amount handed to the financing dialog; totalsdsc is the base used to compute the allowed
     * global discount.
     */
    private double total=0;
    private double totalsdsc = 0; //total sin descuento
    /**
     * Chooses what Enter in the product code field does (1 or 2) and what delete does (1, 2 or
     * 777); any other value makes both do nothing.
     */
    private int OPERACION;
    /**
     * Only meaningful right after a modal FormAutorizacion returns; it is reset to false once the
     * guarded action has been handled.
     */
    private boolean autorizacion=false;
    /**
     * When 0, Enter on the price combo adds the line; any other value validates the price and
     * calls actPrecio instead.
     */
    private int modPrecio=0;            
    /**
     * Sale number shared by cancel (CancelaVen) and by the financing dialog (ventaCre).
     */
    private int numventa;
    private ClienteVO cliente;        
    private InteresVO inte;
    /**
     * Recomputed from saldoTotal for the current client on every save attempt, before the
     * financing dialog opens.
     */
    private double saldoanterior;
    
    /**
     * Same exit path as closing the window.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }
    
    /**
     * Enter acts as a click; the key is then passed to botonGen, as in the other handlers.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnSalir.doClick();
        botonGen(evt);
    }
    
    /**
     * CancelaVen receives numventa before inicializar runs, so the reset happens after the
     * cancellation.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        inicializar();
    }
    
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnCancelar.doClick();
        botonGen(evt);
    }
    
    /**
     * Three guards in order: at least one table row, a real client, and every line with a
     * quantity. Only then does it open the financing dialog with total and numventa. Example: an
     * empty table shows "favor ingresar productos" and never looks at the client.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        
        if(modelotabla.getRowCount()>0){
            // A null client (left by Enter on a blank or "0" code), one not found and the cedula "1" all take
            // the occasional-client branch.
            if(cliente!=null && cliente.getCodigo()>0 && !cliente.getCedula().equals("1")){
                saldoanterior=saldoTotal(cliente.getCedula());
               if(todoConCantidad()){
                    FormFinanciacionPrestamo credito=new FormFinanciacionPrestamo(this,true);                    
                    // The user code comes from Conexion.getUsua(), not from the usua field.
                    credito.setUsuario(Conexion.getUsua().getCodigo());
                    credito.ventaCre(total,0,cliente.getCedula(),numventa,0);    
                    credito.show();
               }else
                   JOptionPane.showMessageDialog(this,"favor ingresar cantidad a todos los productos .!");
            }else{
                JOptionPane.showMessageDialog(null,"No se puede otorgar prestamo a cliente ocasional .!");
                txtCodCliente.requestFocus();
            }    
        }else
            JOptionPane.showMessageDialog(this,"favor ingresar productos");                               
    }
    
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnGrabar.doClick();
        botonGen(evt);
    }
    
    /**
     * F5 saves, F8 cancels and F11 exits by clicking the matching button; every other key is
     * ignored here.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {       
        int key=evt.getKeyCode();
        switch(key){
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
        // A new search dialog is created on every click and kept in buscacli; origen 1 is passed
        // as given.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);        
        buscacli.show();        
    }
    
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // The client code field is enabled only when Enter is pressed on the currency combo.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtCodCliente.setEnabled(true);
           txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter with a blank code, or one that ut.trim turns into "0", clears cliente and resets the
     * field to "0". Any other code is looked up by cedula. When the result has codigo > 0, the
     * name is shown as "apellido, nombre" and product entry is enabled. Otherwise the operator is
     * asked whether to create the client, and a return status of 1 opens AbmClientes with the
     * typed code.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
               cliente=new ClienteVO();
               cliente.setCedula(txtCodCliente.getText());
               // The object returned by buscarCliente replaces cliente, so the codigo > 0 test
               // below is the only check that the client was found.
               cliente=DAOCliente.buscarCliente(cliente);               
               if(cliente.getCodigo()>0){
                   txtCliNombre.setText(cliente.getApellido()+", "+ cliente.getNombre());                   
                   txtCodigo.setEnabled(true);
                   btnVerprod.setEnabled(true);
                   txtCodigo.requestFocus();
               }else{
                   txtCliNombre.setText("");                       
                   DialogoAviso d=new DialogoAviso(this,true,"Cliente no encontrado, Desea Crearlo?");
                   d.show();
                   if(d.getReturnStatus()==DialogoAviso.RET_OK){
                       creaCliente=new  AbmClientes(this,txtCodCliente.getText());
                       creaCliente.buscaCliente("1");
                       creaCliente.show();
                   }                       
               }
            }else{
                cliente=null;
                JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");                
            }                    
        }
        botonGen(evt);
    }
    
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Typed characters go through ut.Alfanumerico.
        ut.Alfanumerico(evt);
    }
    
    /**
     * Picks the product search dialog from configuration: empresa 3 opens FormStockListaprecio,
     * empresa 2 opens FormBusprodVentaElectro, otherwise tipnegocio 6 opens the ferreteria search
     * and every other case opens the normal search. Focus is moved to the product code field
     * before the modal dialog opens.
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {        
        txtCodigo.requestFocus();
        if(conf.getPc_empresa()==3){
            FormStockListaprecio f=new FormStockListaprecio(this,true,0);
            f.show();
        }else            
            if(conf.getPc_empresa()==2){
                FormBusprodVentaElectro f=new FormBusprodVentaElectro(this,true);
                f.show();
            }else{
                if(conf.getPc_tipnegocio()==6){                    
                    FormBusVentaFerreteria bf=new FormBusVentaFerreteria(this,true,usua);
                    bf.show();                    
                }else{
                    FormBusVentaNormal bv=new FormBusVentaNormal(this,true,usua); 
                    bv.show();
                }
            }
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        // Quantity, unit price and global discount all share the soloDecimales key filter.
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }
    
    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }
    
    /**
     * On Enter the code is uppercased and every "SXT" is removed, so "sxt123" becomes "123". In
     * OPERACION 1 the first character picks the action: "+", "-" or "*" goes to aumentaDisminuye,
     * "/" to cambPrecio, and anything else (including empty text) to buscaProcodigo. In OPERACION
     * 2, pc_sendevolucion 0 requires authorization of type 1 before modificaVenta.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if(OPERACION==1){
                String valor="";
                // Empty text leaves valor as "", which fails every operator test and reaches
                // buscaProcodigo.
                if(!txtCodigo.getText().equals(""))
                    valor=txtCodigo.getText().substring(0,1);
                if(!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/"))
                    buscaProcodigo();
                else
                    if(!valor.equals("/"))
                        aumentaDisminuye();
                    else
                        cambPrecio();             
            }    
            if(OPERACION==2){
                if(conf.getPc_sendevolucion()==0){
                    FormAutorizacion f=new FormAutorizacion(this,true, 1);
                    f.show();
                    if(autorizacion)
                        modificaVenta();
                }else
                    modificaVenta();
                // Cleared even when no authorization dialog was shown.
                autorizacion=false;    
            }    
        }            
        // Down arrow moves into the grid only when it has rows.
        if(evt.getKeyCode()==KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0 ) {
            tableGrid.requestFocus();
        }    
        botonGen(evt);
    }
    
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the date enables product entry, the same as a found client does.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){        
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
        // lostCant runs on both focus gain and focus loss of the quantity field.
        lostCant();
        txtCantidad.selectAll();
    }
    
    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
       txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * Enter on quantity: empresa 14 adds the line at once and skips the stock check. Empresas 26,
     * 27, 39, 49 and 61 jump to an editable unit price, and all others go to the price combo. In
     * both of these cases verifStock runs after focus has moved.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(conf.getPc_empresa()==14)
                btnAgregar.doClick();
            else{
                if(conf.getPc_empresa()==26 ||conf.getPc_empresa()==27  ||conf.getPc_empresa()==39|| conf.getPc_empresa()==61 || conf.getPc_empresa()==49){
                    txtPreciounit.requestFocus();
                    txtPreciounit.setEditable(true);
                    txtPreciounit.selectAll();
                }else
                    cmbPrecio.requestFocus();

                verifStock();
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
         lostCant();
    }

    /**
     * Maps combo index 0 to 3 onto precio1 to precio4 and then recomputes the line total as
     * quantity times unit price. Example: quantity 2 with a unit price of 1500 gives 3000 before
     * ut.cambDecimal. An index outside 0 to 3 keeps the current price but still recomputes the
     * total.
     */
    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
            if( cmbPrecio.getSelectedIndex() == 0)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1,cmbMoneda.getSelectedIndex())));
            if( cmbPrecio.getSelectedIndex() == 1)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
            if( cmbPrecio.getSelectedIndex() == 2)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3,cmbMoneda.getSelectedIndex())));
            if( cmbPrecio.getSelectedIndex() == 3)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4,cmbMoneda.getSelectedIndex())));                
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){         
            // modPrecio decides between adding the line and updating the price, which is done only
            // when isPrecioOK passes.
            if(modPrecio==0)
                btnAgregar.doClick();
            else
                if(isPrecioOK())
                    actPrecio();    
        }
        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {
        // The global discount field stays disabled until this button is used and is disabled again
        // when it loses focus or on Enter.
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    /**
     * Adds the current product or merges it with an existing line. yaAgregado gives the index of a
     * line that is already there, and its quantity cant is handed to carTablaprod. The stock check
     * runs only when both pc_cstock and pro_contstock are 0: deposit stock must cover the typed
     * quantity plus cant. Example: 3 already added, 2 typed and stock 4 gives 5 > 4, so the line
     * is rejected and focus returns to quantity. On success the old line is removed from the list
     * and the table before it is reloaded.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if(productoOk() && isPrecioOK()){
            double cant=0;
            int ya = yaAgregado();
            // The stock query object carries only the product code and the configured deposit.
            DepstockVO sto=new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if(ya >= 0){
                cant=listaproducto.get(ya).getCantidad();
            }    
            if(conf.getPc_cstock()==0 && producto.getPro_contstock()==0){
                double stockactual=canDeposito(sto);
                if((stockactual>= ut.cambNumero(txtCantidad.getText())+ cant)){
                    if(ya >= 0){
                       listaproducto.remove(ya);
                       for(int i=0 ; i< modelotabla.getRowCount();i++){
                            // Table rows are matched on column 0 against the trimmed product code.
                            String cod=(String)tableGrid.getValueAt(i, 0);
                            if(cod.equals(txtCodigo.getText().trim()))
                                modelotabla.removeRow(i);
                        }
                    }                
                    carTablaprod(cant);
                }else{                  
                    JOptionPane.showMessageDialog(null,"Stock insuficiente para producto en deposito, Stock Actual : "+ ut.cambDecimal(stockactual)); 
                    txtCantidad.requestFocus();
                }
            }else{
                if(ya >= 0){
                        listaproducto.remove(ya);
                        for(int i=0 ; i< modelotabla.getRowCount();i++){
                            String cod=(String)tableGrid.getValueAt(i, 0);
                            if(cod.equals(txtCodigo.getText().trim()))
                                modelotabla.removeRow(i);
                        }
                }                        
                carTablaprod(cant);            
            }
            // With the tourist box ticked, camOperaion runs again after every add.
            if(chkTurista.isSelected())
                camOperaion();
            
            // Scrolls to the last row, selects it and refreshes the model. Any exception is
            // swallowed, so a failure only skips the scroll and the selection.
            try{
                int row = tableGrid.getRowCount()-1;
                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                    tableGrid.setRowSelectionInterval(row,row);
                    modelotabla=(TableModel)tableGrid.getModel();
                    modelotabla.fireTableDataChanged();
            }catch(Exception e){
            }    
        }    
    }

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {
            // Product entry is reset through iniprod without touching existing lines.
            iniprod();
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
           btnAgregar.doClick();
        botonGen(evt);    
    }

    /**
     * Deletes the selected line in OPERACION 1 or 2. pc_seneliminar 0 first requires authorization
     * of type 2; otherwise the line is removed directly. Both paths record the removal in
     * listproalterado before deleting. OPERACION 777 goes to eliModificacion instead.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if(OPERACION==1 || OPERACION==2){
            if(conf.getPc_seneliminar()==0){
                FormAutorizacion f=new FormAutorizacion(this,true, 2);
                f.show();
                if(autorizacion){
                try{                
                    int i=0;
                    // With no selected row, r is -1 and getValueAt throws, which ends in the
                    // "select an article" message; the loop keeps the last list index whose code
                    // matches.
                    int r=tableGrid.getSelectedRow();
                    for(int s=0; s< listaproducto.size();s++){
                        VentadetVO ven=listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r,0)))
                            i=s; 
                    }    
                    ProAlteracionVO proalt=new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                }catch(Exception e){               
                    JOptionPane.showMessageDialog(null,"Favor seleccionar articulo a remover!!");               
                }   
                autorizacion=false;
                }
            }else{
                try{                
                    int i=0;
                    int r=tableGrid.getSelectedRow();
                    for(int s=0; s< listaproducto.size();s++){
                        VentadetVO ven=listaproducto.get(s);
                        // This path compares codes case-insensitively, unlike the authorized path
                        // above.
                        if(ven.getProducto().getCodorigen().toUpperCase().equals(String.valueOf(tableGrid.getValueAt(r,0)).toUpperCase()))
                            i=s; 
                    }    
                    ProAlteracionVO proalt=new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    
                    // The list entry removed here is the first one matching the trimmed,
                    // uppercased code, looked up again instead of reusing i.
                    for(int s=0; s< listaproducto.size();s++){
                        VentadetVO ven=listaproducto.get(s);
                        if(ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(r,0))).toUpperCase())){
                            listaproducto.remove(s);
                            break;
                        }
                    }    
                    // The table row is removed by its view index r, and calculaTotal then
                    // recomputes from the remaining lines.
                    modelotabla.removeRow(r);
                    calculaTotal();
                 }catch(Exception e){               
                    JOptionPane.showMessageDialog(null,"Favor seleccionar articulo a remover!!");               
                 }   
            }    
        }else    
            if(OPERACION==777)  
                eliModificacion();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }
    /**
     * A non-blank discount is accepted only if it is at most ut.calculaPor(totalsdsc,
     * inte.getInt_limredondeo()); a larger value shows a message and resets to "0,00", and a blank
     * value also becomes "0,00". Every branch disables the field and then recalculates the total.
     */
    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtDescuento.getText().equals("")){
            double porc= ut.calculaPor(totalsdsc,inte.getInt_limredondeo());
            if(ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex()) <= porc){
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            }else{
                JOptionPane.showMessageDialog(this,"Cantidad excede al limite permitido!!!");
                txtDescuento.setText("0,00");
                txtDescuento.setEnabled(false);
            }    
        }else{
            txtDescuento.setText("0,00");            
            txtDescuento.setEnabled(false);
        }
        calculaTotal();        
    }
    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){       
           // Enter closes the discount and sends focus to the save button; the value itself is
           // checked when focus leaves.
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
        // The item discount field uses ut.soloDecimales rather than the class method used by the
        // other numeric fields.
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
       txtDescuentoitem.selectAll();
    }

    /**
     * Line total is quantity times unit price minus the item discount; a blank discount is first
     * set to "0,00". Example: 2 × 1500 − 100 gives 2900.
     */
    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtDescuentoitem.getText().equals("")){
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));                        
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        }else{
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        }    
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // A blank item discount is only set to "0,00"; agregaDescuento runs only for non-blank
            // text.
            if(txtDescuentoitem.getText().equals(""))
                txtDescuentoitem.setText("0,00");
            else
                agregaDescuento();
        }
    }

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        // Here botonGen runs before the Enter click, the reverse of the other button handlers.
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnDescuento.doClick();
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        // Once the code starts with "+", "-" or "/", further typing goes through ut.soloDecimales;
        // a leading "*" is not filtered.
        if(!txtCodigo.getText().equals(""))            
            if(txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/") )
                ut.soloDecimales(evt);
    } 
    
    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        // Receiving focus always re-enables the add button.
        btnAgregar.setEnabled(true);
    }
    
    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    
    }
    
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the currency and toggling the tourist box both go through camOperaion.
        camOperaion();
    }
    
    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
       camOperaion();
    }
    
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // A two-digit year after the first six characters is widened by adding 2000, so a year
        // part of 24 becomes 2024. The result must then parse strictly as dd/MM/yyyy;
        // setLenient(false) rejects out-of-range days or months instead of rolling them over. Any
        // failure shows a message and resets the field to ut.fechaActual().
        String anho=txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos=Integer.parseInt(anho);
            int an=anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy");
		df.setLenient(false);
		try {
		    df.parse(txtFecha.getText());
		}catch(Exception e) {
	           JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        // The same "SXT" stripping as on Enter, so the code is cleaned whether the operator
        // presses Enter or just leaves the field.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {
    txtCodCliente.requestFocus();
}
    
    // End of variables declaration//GEN-END:variables
    

  /**
   * Sale lines as first loaded; acStoct returns exactly these quantities to stock, so edits to
   * listaproducto never affect what a void gives back.
   */
  private List<VentadetVO> listaproductoModori = new ArrayList<>();
	
	/**
	 * Header filled by cargaVentacab and saved by resVentanum; printing reads its client, sale
	 * type and code from here.
	 */
	private VentacabVO ventacab;
    private double ivae = 0; //iva exentas de la fila
    private double iva5 = 0; //iva del 5 de la fila
    private double iva10 = 0;//iva del 10 de la fila
    private double totaliva = 0; //total del iva de la factura generada
    private double descuento = 0; //total de los descuentos de las filas
    private double intmensual = 0;
  /**
   * tipoventa and tipoventamodi decide credit handling: the value 2 or 3 triggers the ventacre
   * steps in anular and aVentacre.
   */
  private int tipoventa;
    /**
     * Filled from ven_tipo when a sale is reloaded through carCab.
     */
    private int tipoventamodi;
	/**
	 * vendedor and usuariov are passed unchanged to confirmaVenta by GrabaPago.
	 */
	private int vendedor;
    /**
     * User code; 1989 is printed as a fixed label with no lookup.
     */
    private int usuariov;
  /**
   * Used as the customer key in the ventacre and clientes updates, where it is compared with
   * venc_cliente and cli_cedula.
   */
  private int clienteMod;
    private int DEPOSITO = 1;
    /**
     * Turns the note amount into words in impPagare; impFaltante declares its own local n, which
     * hides this field there.
     */
    private NtoLetras n = new NtoLetras();
    private List<DepstockVO> lisstock;
    /**
     * Position in lisstock of the lot chosen by busProvenlotes; -1 when no entry matches.
     */
    private int indexStock;
    /**
     * Guards the card and bank check in inicializar so it runs only on the first reset of this
     * dialog instance.
     */
    private boolean targetas = false;

    /**
     * Checking the box enables the budget number field starting at "0". Unchecking cancels the
     * current sale number and resets the whole form.
     */
    private void chkPresupuestoActionPerformed(ActionEvent evt) {
        if (chkPresupuesto.isSelected()) {
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
        } else {
            CancelaVen(numventa);
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
        }
    }

    private void txtNumpresupuestoKeyPressed(KeyEvent evt) {
        // On Enter the typed number is parsed and handed to recPresupuesto.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
        }
    }

    private void txtNumpresupuestoKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtNumpresupuestoFocusGained(FocusEvent evt) {
        txtNumpresupuesto.selectAll();
    }

    private void btnPresupuestoActionPerformed(ActionEvent evt) {
        // The current sale is cancelled and the form reset before the budget form opens, so no
        // half-built sale is left behind.
        CancelaVen(numventa);
        inicializar();
        FormPresupuesto p = new FormPresupuesto(null, true);
        p.Login(usuariov, true, usua);
        p.inicializar();
        p.show();
    }

    private void txtMesesKeyPressed(KeyEvent evt) {
        // Enter moves focus in a fixed keyboard chain: months, then entrega, then the save button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtEntrega.requestFocus();
        }
    }

    private void txtMesesKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtEntregaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtMesesFocusLost(FocusEvent evt) {
        // An empty months field is set to "0" before calculaTotal runs, so the total is computed
        // from a number.
        if (txtMeses.getText().length() == 0) {
            txtMeses.setText("0");
        }
        calculaTotal();
    }

    private void txtMesesFocusGained(FocusEvent evt) {
        txtMeses.selectAll();
    }

    private void txtEntregaFocusLost(FocusEvent evt) {
        if (txtEntrega.getText().length() == 0) {
            // An empty field becomes "0,00". Otherwise the text is parsed by cambNumero and
            // reformatted by cambDecimal, so the field always shows the app's comma-decimal
            // format.
            txtEntrega.setText("0,00");
        } else {
            txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega.getText())));
        }
        calculaTotal();
    }

    private void txtEntregaFocusGained(FocusEvent evt) {
        txtEntrega.selectAll();
    }

    private void txtEntregaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
    }

    private void txtTotalparActionPerformed(ActionEvent evt) {

    }

    private void tableGridKeyPressed(KeyEvent evt) {
        // F7 enables the per-item discount field and moves focus to it.
        if (evt.getKeyCode() == KeyEvent.VK_F7) { //si se presiona la tecla F7
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { //si se presiona la tecla enter
            txtCodigo.requestFocus();
        }
        // Enter is consumed after focus moves back to the code field, so JTable's default Enter
        // handling does not move the selection down a row.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
        }
        // All other keys go to the shared shortcut handler, as on the toolbar buttons.
        botonGen(evt);
    }

    private void btnCacajaActionPerformed(java.awt.event.ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, usua);
        c.show();
    }

    private void btnCacajaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaActionPerformed(java.awt.event.ActionEvent evt) {
        // When pc_bloqueacierrecaja is 0, the cash count form opens at once. Otherwise a superuser
        // password dialog is shown first, and its static ok flag is read after show returns.
        if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
            FormArqueo a = new FormArqueo(null, true);
            a.Login(usuariov, true, null);
            a.show();
        } else {
            FormVerificasenasuperususario fvs = new FormVerificasenasuperususario(this, true);
            fvs.show();
            if (FormVerificasenasuperususario.ok) {
                FormArqueo a = new FormArqueo(null, true);
                a.Login(usuariov, true, null);
                a.show();
            }
        }
    }

    private void btnCcajaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionActionPerformed(java.awt.event.ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, usua);
        r.show();
    }

    private void btnRimpresionKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void btnGastoActionPerformed(java.awt.event.ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuariov, true, usua);
        g.show();
    }

    private void btnGastoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGastoKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtStockActionPerformed(ActionEvent evt) {

    }

    private void txtPreciounitFocusLost(FocusEvent evt) {
        if (txtPreciounit.getText().length() == 0) {
            txtPreciounit.setText("0,00");
        } else {
            // Same normalization as entrega: parse, then reformat to the comma-decimal format.
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }
    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { //si se presiona la tecla enter
            // Enter adds the line by clicking Agregar, so keyboard and mouse share one path.
            btnAgregar.doClick();
        }
    }

    private void btnUltmodActionPerformed(ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {//si se selecciono por lo menos un producto
            try {
                // When the grid does not have focus, the last row is selected, so the button acts
                // on the newest line.
                if (tableGrid.isFocusOwner() == false) {
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false, false);
                }
                int r = tableGrid.getSelectedRow();
                int i = 0;
                // The loop keeps the last index whose codorigen matches column 0 of the row. If
                // nothing matches, i stays 0 and the first detail is used.
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                // The stored discount amount is turned back into a percentage of the line gross.
                // For example, a 1500 discount on 2 units at 5000 gives 1500*100/(5000*2) = 15.
                double porcent = (listaproducto.get(i).getDescuentoitem() * 100) / (listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()));
                // "+" in the code field and the filled discount field put the form into
                // item-discount entry for that line.
                txtCodigo.setText("+");
                txtCodigo.requestFocus();
                txtDescuentoitem.setEnabled(true);
                txtDescuentoitem.setText(ut.cambDecimal(porcent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // The utility object is recreated before the sale is cancelled and the form reset.
        ut = new utGen();
        CancelaVen(numventa);
        inicializar();
    }

    private void btnDevolucionActionPerformed(ActionEvent evt) {
        FormDevoluciones dv = new FormDevoluciones(null, true);
        dv.Login(usuariov, true, usua);
        dv.show();
    }

    private void btnDevolucionKeyPressed(KeyEvent evt) {

    }

    private void btnDevolucionKeyTyped(KeyEvent evt) {

    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
        // Runs on key release, so every keystroke rewrites the product code in upper case.
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void txtCantidadActionPerformed(ActionEvent evt) {

    }

    public void inicializar() {
        // The panel with the months and entrega fields is shown only when the configured company
        // code is 7.
        if (conf.getPc_empresa() == 7) {
            panIntCuota.setVisible(true);

        } else {
            panIntCuota.setVisible(false);
        }
        // The interest record is fetched once, and later resets reuse it.
        if (inte == null) {
            inte = DAOInteres.buscaInt();
        }
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        modPrecio = 0;
        chkTurista.setSelected(false);
        // The four exchange rate labels are refreshed from ut on every reset.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        saldoanterior = 0;
        // The next sale number shown is the last stored code plus one. For example, 41 gives 42.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));
        // Each list empties itself, so no detail, original detail or alteration survives from the
        // previous sale.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");

        // Company code 27 starts on currency index 2. All others start on index 0.
        if (conf.getPc_empresa() == 27) {
            cmbMoneda.setSelectedIndex(2);
        } else {
            cmbMoneda.setSelectedIndex(0);
        }
        // The update step i--, i++ leaves i at 0, so row 0 is removed on each pass until the model
        // has no rows.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        // Product entry stays disabled until buscaCliente finds a client.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        // Totals are recomputed after the lists and grid are emptied, so the summary fields show a
        // blank sale.
        calculaTotal();

        // The flag is set before the check, so the check runs only once. With no cards the dialog
        // is disposed. With cards but no banks there is only a warning.
        if (targetas == false) {
            targetas = true;
            if (isTargetas() == true) {
                if (isBanco() == false) {// si existen targetas y no hay bancos
                    JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
                dispose();
            }

        }
        cliInicial();
        // pc_fecventa 0 lets the user edit the sale date. Any other value locks it to the date set
        // above.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        resVentanum();

    }

    /**
     * A lookup runs when the client search dialog is set, or when the trimmed code is exactly "0".
     * Any other typed code is ignored. The search is by cedula, and only a positive codigo counts
     * as found. Clearing buscacli means the next lookup needs a new search or the code "0".
     */
    @Override
    public void buscaCliente(String codigo) {
        if ((buscacli != null) || ((codigo != null) && (ut.trim(codigo).length() > 0) && (ut.trim(codigo).equals("0")))) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarCliente(cliente);//buscamos el cliente
            if (cliente.getCodigo() > 0) { //si se encontro algo
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }
    /*
     * Metodo para popular la tabla y setear el modelo por defecto
     */

    private void tablaPopular() {
        // Column order matters: btnUltmod reads the product code from column 0.
        tableGrid.setModel(modelotabla);
        //Creamos las columnas
        String[] cabeceras = new String[9];
        cabeceras[0] = "CODIGO";
        cabeceras[1] = "DETALLE";
        cabeceras[2] = "CANT.";
        cabeceras[3] = "TIPO";
        cabeceras[4] = "PRECIO UNIT.";
        cabeceras[5] = "DSC.";
        cabeceras[6] = "EXENTA";//EXENTA
        cabeceras[7] = "IVA5%";
        cabeceras[8] = "IVA10%";
        // A null data vector leaves only the headers, with no rows.
        modelotabla.setDataVector(null, cabeceras); //cargamos los titulos
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //ajustar el largo de las columnas
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(350);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(80);
        // The TIPO column keeps a zero preferred width.
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(0);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(90);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(80);
        tableGrid.setDefaultRenderer(Object.class, new Render());
    }

    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        // Return status 1 confirms leaving. Anything else keeps the sale open.
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                // The sale in progress is cancelled before the window closes or the program ends.
                CancelaVen(numventa);
                if (usua != null) {
                    // A level 2 user with pc_ventadirecta 0 ends the whole JVM. Every other case
                    // only closes this dialog.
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

    private void soloEntero(KeyEvent e) {
        // Rejected keys beep and are consumed, so they never reach the field.
        char c = e.getKeyChar();
        //Validar que sean solo numeros
        if (Character.isDigit(c) == false && c != KeyEvent.VK_BACK_SPACE
                && c != 'r' && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
        // Works only when the product search dialog holds a non-empty code. The codigo argument is
        // not read.
        if ((buscaprod != null) && (!buscaprod.getCodigo().equals(""))) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // The search dialog's code is cleared right after it is read, so the same selection is
            // not handled twice.
            buscaprod.setCodigo("");
            if ((txtCodigo != null) && (!txtCodigo.getText().equals(""))) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if ((productos != null) && (productos.getCodigo() > 0)) {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    // The default unit price is venta1, converted from the stored currency to the
                    // selected currency index.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at "0,00", so productoOk rejects the line until a positive
                    // quantity is typed.
                    txtCantidad.setText("0,00");
                    txtPreciounit.requestFocus();
                    txtPreciounit.setEditable(true);
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                }
            }
        }
    }

    private void soloDecimales(KeyEvent e) {
        // Comma is allowed because the app writes decimals with a comma, as in "0,00".
        char c = e.getKeyChar();
        //Validar que sean solo numeros o el caracter coma(,)
        if (c != KeyEvent.VK_COMMA && Character.isDigit(c) == false && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Checks run in order: code present, then quantity above 0, then discount not above the
     * partial total, then price not below cost. The first failure shows its message, moves focus
     * and returns false.
     */
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {//si se introdujo un codigo
            if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0) {//si se introdujo una cantidad
                if (ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText())) {
                    //el producto tiene que existir y su precio no puede ser menor al de costo
                    if (producto == null || !(preCompra(producto.getCodorigen()) <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex()))) {
                        resp = false;
                        JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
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

    private boolean isPrecioOK() {
        boolean resp = true;
        // For company codes 26, 27, 61 and 49, the converted price must be at least venta3. For
        // code 13 it is compared with venta1. All other codes always pass.
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61 || conf.getPc_empresa() == 49) {
            if (producto == null || !(producto.getVenta3() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex()))) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else {
            if (conf.getPc_empresa() == 13) {
                if (producto == null || !(producto.getVenta1() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                    txtPreciounit.requestFocus();
                }
            }
        }
        return resp;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Nimbus is used when it is installed. Otherwise the default look and feel stays, and
        // reflection failures are only logged.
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

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Started on its own, the dialog gets null owner and null arguments, and closing
                // it ends the JVM.
                FormVentaPrestamo d = new FormVentaPrestamo(null, false, null, null, null);
                d.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }
    // End of variables declaration//GEN-END:variables


    public void inicializarEdicion() {
        // inicializando datos nueva venta
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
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
        tipoventamodi = 0;
        calculaTotal();
        if (this.isTargetas()) {
            if (!this.isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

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
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        if (total > 0) {
            ventacab.setTotal(total);
        } else {
            ventacab.setTotal(0.1);
        }
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        // cotizacion del dia
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // verificando si es turista
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
        ventacab.setVen_saldoanterior(saldoanterior);
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            tipoventa = tipventa;
            vendedor = vendedorv;

            cargaVentacab();
            ventacab.setVen_confirmado(1);
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                DAOVenta.modVentacab(ventacab);
            } else if (OPERACION == 2) {
                anular();
                DAOVenta.modVentacab(ventacab);
            }
            grabDet();
            // inserta cambio de precio si existe
            for (ProAlteracionVO proa : listproalterado) {
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }

            if (conf.getPc_tipnegocio() == 3 && (tipventa == 2 || tipventa == 3)) {
                //imprimiendo documentos
                DialogoAviso d = new DialogoAviso(this, true, "Desea Imprimir Documentos!!!");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    FormImpDocumento impred = new FormImpDocumento(null, true, ventacab.getCodigo());
                    impred.show();
                }
            }
            // impresion de certificado si hay vehiculos
            if (conf.getPc_certificado() == 0) {
                boolean vei = false;
                for (VentadetVO ven : listaproducto) {
                    if (ven.getProducto().getPro_vehiculo() == 1) {
                        vei = true;
                    }
                }
                if (vei && ventacab.getTipoventa() == 1) {
                    DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir certificado?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        FromCertificado c = new FromCertificado(this, true, ventacab.getCodigo());
                        c.show();
                    }
                }
            }
            // consulta si imprimir factura legal
            if (conf.getPc_legimp() == 0) {
                DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Factura Legal!!");
                di.show();
                if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                    legal = 0;
                }
            }
            // impresion de factura legal
            if (legal == 0) {
                // verificando si es vehiculo
                boolean vei = false;
                for (VentadetVO ven : listaproducto) {
                    if (ven.getProducto().getPro_vehiculo() == 1) {
                        vei = true;
                    }
                }
                if (!vei) {
                    if (conf.getPc_empresa() == 45) {
                        impLegalDistripar();
                    } else if (conf.getPc_empresa() == 17 || conf.getPc_empresa() == 19) {
                        impLegalMat();
                    } else if (conf.getPc_empresa() == 13) {
                        impLegalSantarosaCuruguaty();
                    } else if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61) {
                        impLegalSantarosaKm7();
                    } else {
                        impLegal();
                    }
                } else {
                    if (conf.getPc_empresa() == 17 || conf.getPc_empresa() == 19) {
                        impLegalVehiculoMat();
                    } else {
                        impLegalVehiculo();
                    }
                }
            } else if (conf.getPc_tipcieimp() == 0) {
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                List<VentadetVO> l = this.carImpresion();
                if (conf.getPc_empresa() != 13) {
                     if (conf.getPc_preventa() == 0) {
           				 DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                               impNota(l, tur, cliente, ventacab, txtFecha.getText(), cmbMoneda.getSelectedIndex());
                        }
                     } else {
                            impNota(l, tur, cliente, ventacab, txtFecha.getText(), cmbMoneda.getSelectedIndex());
                     }
                }
                // impresion de pagare
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                        impPagare();
                    }
                }
            } else {
                if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2 || conf.getPc_tipnegocio() == 4) {
                    boolean ok = false;
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir ticket?");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                            ok = true;
                        }
                    } else {
                        ok = true;
                    }
                    if (ok) {
                        List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                        for (VentadetVO ven : listaproducto) {
                            try {
                                DetticketsVO tic = new DetticketsVO();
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
                        if (conf.getPc_tickettipo() == 1) {
                            ImprimirTicket imp = new ImprimirTicket();
                            if (tipoventa == 1) {
                                // cotizacion
                                if (conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61) {
                                    imp.ticVentacontCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                                } else {
                                    imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula());
                                }
                            } else {
                                imp.ticVentacred(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula());
                            }
                        } else {
                            ImpTicketSelect imp = new ImpTicketSelect();
                            if (tipoventa == 1) {
                                imp.ImpContadoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            } else {
                                imp.ImpCreditoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            }
                        }
                    }
                }
            }
            // mensaje de venta confirmada
            if (conf.getPc_mensjconfventa() == 0) {
                JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            } else if (conf.getPc_mensjconfventa() == 1) {
                // mensaje temporizado
                DialogoTemporizado d = new DialogoTemporizado(this, true, "Venta Confirmada !!!", 1);
                d.show();
            }
            // se inicializa form
            inicializar();
        } catch (java.lang.Exception e) {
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

    private boolean isPrecioOK2(double precio, double preciomin) {
        // verificando precio minimo del producto
        boolean resp = true;
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61 || conf.getPc_empresa() == 49) {
            if (!(preciomin <= precio)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else if (conf.getPc_empresa() == 13) {
            if (!(preciomin <= precio)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio minimo !!! Precio minimo: " + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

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

    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        if (conf.getPc_ventamayorista() == 0) {
            cmbPrecio.setSelectedIndex(0);
        } else {
            cmbPrecio.setSelectedIndex(1);
        }
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtStock.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;

        txtCodigo.requestFocus();
    }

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
        int iva = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            // total de gravadas e iva
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getPro_libre() == 1) {
                total += venta.getTotalitem();
                if (chkTurista.isSelected()) {
                    iva = 0;
                } else {
                    iva = venta.getIva();
                }
                if (iva == 0) {
                    ivae += venta.getTotalitem() / 11;
                    ivae=0;
                    }
                if (iva == 5) {
                    iva5 += venta.getTotalitem() / 21;
                    totaliva += venta.getTotalitem() / 21;
                }
                if (iva == 10) {
                    iva10 += venta.getTotalitem() / 11;
                    totaliva += venta.getTotalitem() / 11;
                }
                item += venta.getCantidad();
            }
        }
        // total exentas
        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, cmbMoneda.getSelectedIndex())));
        // total iva 5
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, cmbMoneda.getSelectedIndex())));
        // total iva10
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, cmbMoneda.getSelectedIndex())));

        //total iva
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, cmbMoneda.getSelectedIndex())));

        //buscando descuento global y total sin descuento
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        //calculando total final de la venta con descuento
        total = total - descuento;
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        // interes mensual solo si son mas de 2 meses y la entrega es menor al total
        if (ut.cambNumero(txtMeses.getText()) > 2 && ut.cambNumero(txtEntrega.getText()) < total) {
            double restotal = total - ut.cambNumero(txtEntrega.getText());
            intmensual = ut.calculaPor(restotal, ut.cambNumero(txtMeses.getText()) * inte.getInt_intmensual());
            total = total + intmensual;
        } else {
            txtEntrega.setText("0,00");
            txtMeses.setText("0");
        }
        // cambiando item
        lbItems.setText(ut.cambDecimal(item));
        //total en guaranies
        lbTotalguarani.setText(ut.cambDecimal(total));

        //total en dolares
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));

        //total en reales
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));

        //total en pesos
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));

        //total en euros
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
    }

    private void botonGen(java.awt.event.KeyEvent e) {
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
        // tecla F12 para ver limites de credito
        if (e.getKeyCode() == KeyEvent.VK_F12 && cliente != null) {
            String cedula = ut.trim(cliente.getCedula());
            // comillas escapadas para la consulta
            String cedulaSql = cedula == null ? null : cedula.replace("'", "''");
            ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '" + cedulaSql + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
    }
    
    /**
     * Callback that receives a chosen product code; the deposito and lote arguments are not read
     * here.
     */
    @Override
    public void locProducto(String codigo ,int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // Products are looked up by the text code; a null result or a code of zero or less
            // counts as not found.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());            
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                // For company 45 only, the second price is replaced by utltPreVenta for this
                // client and product when that returns a positive value, otherwise the catalogue
                // price 2 is used.
                if (conf.getPc_empresa() == 45) {
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio; // ultimo precio
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The stored price is passed through ut.aCambio with the selected currency index
                // before it is formatted for display.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // The default quantity is one, written in the comma-decimal format the form's
                // fields use.
                txtCantidad.setText("1,00");
                txtPreciounit.requestFocus();
                txtPreciounit.setEditable(true);
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            }else{
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
        
    }
     /**
      * Chooses a stock lot for the given product code from lisstock and returns a new DepstockVO
      * carrying only that lot and its stock. Every qualifying entry overwrites the current choice,
      * so the result is the last entry in list order that qualified. A dated entry qualifies only
      * when its day count from today is below the smallest count seen so far: with entries due in
      * 30 and then 10 days, the second replaces the first. Returns an empty DepstockVO when
      * nothing matches and null on any exception.
      */
     private DepstockVO busProvenlotes(String codorigen) {    
        indexStock = -1;
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            int dias = 0;
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);
                // Both sides of the comparison are trimmed codes, so padded codes from the
                // database still match.
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {                
                    /*
                    busca en producto 
                        si hay vencimientos
                            busca el mas antiguo
                        * no hay vencimiento 
                            toma cualquier stock
                    */
                    if(conf.getPc_cstock() == 0){    
                        if(sto.getProducto().getStock()>0){                       
                            if( ut.trim(sto.getProducto().getVencimiento()).length() == 0  && ut.trim(sto.getLote()).equals("0")){
                                //sin vencimiento
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                               
                                
                               
                            }else if( ut.trim(sto.getProducto().getVencimiento()).length() != 0){
                                 // dias == 0 means no dated lot has been chosen yet, so the first
                                 // dated entry is always taken.
                                 if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                                   
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                    indexStock= i;                           
                                 }
                               
                            }else{
                                lote = "0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                            }
                        }  
                        
                    }else{
                       
                         if( ut.trim(sto.getProducto().getVencimiento()).length() == 0  && ut.trim(sto.getLote()).equals("0")){
                                //sin vencimiento
                                lote = "0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                               
                                
                               
                            }else if( ut.trim(sto.getProducto().getVencimiento()).length() != 0){
                                 if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                                   
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                    indexStock= i;                           
                                 }
                               
                            }else{
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                            }
                       
                                
                        
                    }
                }        
            }  
            
            
            return storet;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            ex.printStackTrace();
            return null;
        }
    }
    /**
     * Writes the quantity of one lot in the configured deposit. The row is found by upper-cased
     * trimmed product code and lot. When pc_cstock is 0 the lot's stock value is written,
     * otherwise 0.0. Returns false after showing the error, and the shared DB connection is closed
     * in either case.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            
            DB.conecta();
            String SQL = "update depstock set sto_cantidad=?  where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito="+conf.getPc_deposito();
            
            // Prepares the statement into DB.stmt, so the parameters must be bound after this call
            // and before executeUpdate.
            DB.executeSqlPs(SQL);
            if(conf.getPc_cstock() == 0){
                //con stock
                DB.stmt.setDouble(1, sto.getProducto().getStock());
            }else{
                //no controla stock
                DB.stmt.setDouble(1, 0.0);
            }            
            DB.stmt.setString(2, sto.getProducto().getCodorigen().trim().toUpperCase());
            DB.stmt.setString(3, sto.getLote().toUpperCase().trim());
            
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + ex.getMessage());
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
      
    }
    /**
     * Adds up sto_cantidad over every lot of the product in the deposit stored in the argument.
     * Example: lots holding 4 and 6 give 10. An error returns 0.0, the same value as a product
     * with no stock.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            double deptotal = 0.0;
            Connection con = Conexion.conectar();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and sto_deposito="+stoc.getDeposito();
            PreparedStatement pr = con.prepareStatement(SQL);
            pr.setString(1, stoc.getProducto().getCodorigen().trim().toUpperCase());
            ResultSet rs = pr.executeQuery();
            while (rs.next()) {
                deptotal += rs.getDouble("sto_cantidad");
            }
            rs.close();
            con.close();
            return deptotal;
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + ex.getMessage());
            ex.printStackTrace();
            return 0.0;
        }
       
    }

    /**
     * metodo para anular un comprobante de venta y recuperar hacia un nuevo
     * comprobante
     *
     * @param numventa
     */
    @Override
    public void recVenta(int numventa) {
        // The cancel runs with the sale number already in the field, before it is replaced by the
        // number being recovered.
        CancelaVen(this.numventa);
        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;
        // Detail and original data are loaded only when the header was found; camOperaion runs
        // either way.
        if (carCab(numventa)) {
            cliente = new ClienteVO();
            cliente.setCedula(String.valueOf(clienteMod));
            cliente = DAOCliente.buscarCliente(cliente);
            carDetalle(numventa);
            carOriginal(numventa);
        }        
        camOperaion();
    }

    /**
     * Loads the header of the given sale and its client into the form and into clienteMod and
     * tipoventamodi. Returns false when no row exists or the query fails.
     */
    private boolean carCab(int numventa) {
        boolean b = true;
        try {
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli"
                    + " from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));
                // The tourist box is checked when ven_regturista is 0 and cleared for any other
                // value.
                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                b = false;
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + ex.getMessage());
            b = false;
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return b;
    }

    /**
     * Rebuilds listaproducto and the table from the non-deleted detail lines of the sale. Each
     * line keeps its stored price and four converted copies from ut.aCambio with indexes 1 to 4.
     * The shown amount is price times quantity before the item discount, placed in the column for
     * tax rate 0, 5 or 10. Example: price 1000, quantity 3, rate 10 puts 3000 in the last column.
     * Any other rate leaves those three cells null.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            double precio;
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva,"
                    + " pro_detalle, pro_libre, und_descripcion from ventadet inner join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                //venta detalle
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
                precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));
                listaproducto.add(productodet);
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                // The unit comes from a left join, so its description can be null and is shown as
                // an empty cell.
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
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
                // Totals and the entry fields are refreshed after every loaded line, not once at
                // the end.
                calculaTotal();
                iniprod();
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + ex.getMessage());
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    

    /**
     * True only when card record 1 exists with a positive code; isBanco applies the same test to
     * bank record 1.
     */
    private boolean isTargetas() {
        boolean is = true;
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar == null || tar.getCodigo() <= 0) {
            is = false;
        }
        return is;
    }

    private boolean isBanco() {
        boolean is = true;
        BancoVO ban = DAOBanco.buscar(1);
        if (ban == null || ban.getCodigo() <= 0) {
            is = false;
        }
        return is;
    }
    /**
     * agregar un descuento a un producto
     */
    private void agregaDescuento() {
        // Applies the discount field to the selected table row. The list entry is found by
        // comparing product codes, the last match wins, and index 0 is used if none matches.
        if (modelotabla.getRowCount() > 0) {
            try {
                int i = 0;
                // With no row selected this is -1, getValueAt throws, and the catch asks the user
                // to select a product.
                int r = tableGrid.getSelectedRow();
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                // The typed discount is in the selected currency and goes through ut.aGuarani
                // before being stored, so the list keeps amounts in the same unit as precioventa.
                listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));
                // Item total = price × quantity − discount. Example: 1000 × 3 − 500 = 2500.
                listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                String[] temp = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));

                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                }
                // The row is removed and added again, so the edited item moves to the end of the
                // table while its list position stays the same.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                calculaTotal();
                iniprod();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }
        }
    }
    /**
     * metodo para verificar el codigo de producto con lector barrade
     */
    private void buscaProcodigo() {        
        //verifica Venta mayor o minorista
        boolean b = true;
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
             producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText()); 
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();            
                if (conf.getPc_empresa() == 45) {
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio; // ultimo precio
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
                txtPreciounit.requestFocus();
                txtPreciounit.setEditable(true);
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                // Non-wholesale configuration selects the first price option, any other value the
                // second.
                if (conf.getPc_ventamayorista() == 0) {
                    cmbPrecio.setSelectedIndex(0);
                } else {
                    cmbPrecio.setSelectedIndex(1);
                }
                muestraStock();
            }else{
                String enteros = "", decimales = "", textoCantidad = "", codigoProducto = "";
                // Only labels longer than seven characters are split; shorter unknown codes go
                // straight to the error message.
                if (txtCodigo.getText().length() > 7) {
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7)); 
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
                        // Prefix 20 gives a quantity with three decimals: characters 7 to 9 plus a
                        // comma plus characters 9 to 12. For example, 01 and 250 become 01,250,
                        // which is 1.25. Prefix 21 takes characters 7 to 12 as the quantity as
                        // written.
                        if (txtCodigo.getText().substring(0, 2).equals("20")) {
                            enteros = txtCodigo.getText().substring(7, 9);
                            decimales = txtCodigo.getText().substring(9, 12);
                            textoCantidad = enteros + "," + decimales;
                        } else if (txtCodigo.getText().substring(0, 2).equals("21")) {
                            enteros = txtCodigo.getText().substring(7, 12);
                            textoCantidad = enteros;
                        }
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(textoCantidad)));
                        txtPreciounit.requestFocus();
                        txtPreciounit.setEditable(true);
                        // The code field is overwritten with only the product code taken from the
                        // label.
                        txtCodigo.setText(codigoProducto);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        if (conf.getPc_ventamayorista() == 0) {
                            cmbPrecio.setSelectedIndex(0);
                        } else {
                            cmbPrecio.setSelectedIndex(1);
                        }
                        muestraStock();
                    }else{
                        b= false;
                        
                    }
                }else{
                     b= false;
                }
            }
            // b is false only when neither lookup found a product, and the stock message is shown
            // in that case.
            if (!b) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente favor verificar .!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    // Applies "+n", "-n" or "*price" from txtCodigo to the selected table row
    private void aumentaDisminuye() {
        
    // The command needs at least one grid row and a text of at least two characters: an operator
    // sign followed by a number.
    if( modelotabla.getRowCount() > 0){
        if(txtCodigo.getText().length() > 1){
        try
        {
            int i=0;
            int r=tableGrid.getSelectedRow();
            // Keeps the last list index whose trimmed, upper-cased code equals the selected row's
            // code. If nothing matches, i stays 0 and the first line is edited.
            for(int s=0;s<listaproducto.size();s++)            
            {
                VentadetVO ven = listaproducto.get(s);            
                if(ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(r,0)))))
                {
                    i=s;
                }
            }        
            // Builds a lookup object with only the product code and the configured deposit, so
            // canDeposito can return the available quantity cnt.
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            boolean ok = true;
            double cnt = canDeposito(sto);
            // Takes the number after the sign, e.g. "+3" gives 3 and "*15000" gives 15000.
            double valor=ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
            if(txtCodigo.getText().substring(0, 1).equals("+"))
            {
                double cant = listaproducto.get(i).getCantidad();
                if(OPERACION == 2){
                    int v=0;
                    int d=tableGrid.getSelectedRow();
                    for(int s=0;s<listaproductoModori.size();s++)            
                    {

                        VentadetVO ven = listaproductoModori.get(s);            
                        if(ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(d,0)))))
                        {
                            v=s;
                        }
                    }
                    cant -= listaproductoModori.get(v).getCantidad();
                }
                // When pc_cstock is 0, '+' sets the quantity to the entered value and accepts it
                // only if the value is within cnt. Otherwise it adds without any check. Example
                // with cnt 10, current 2 and "+5": the first case gives 5, the second gives 7.
                if(conf.getPc_cstock() == 0){
                    if(valor <= cnt){
                        listaproducto.get(i).setCantidad(valor);
                        // Line total is price times quantity minus the line discount, e.g.
                        // 2000*5-500 = 9500.
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem                   
                    }else{
                        JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                        ok = false;
                    }
                }else{

                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem  
                }
            }    
             if(txtCodigo.getText().substring(0, 1).equals("-"))
            { 
                // Removal needs the current quantity to be strictly greater than the value, so a
                // line never reaches zero this way. With 3 units, "-2" leaves 1 and "-3" is
                // rejected.
                if(listaproducto.get(i).getCantidad()>valor)
                {                  
                    listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad()-valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem                   
                }else
                {
                    JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                    ok = false;
                }
            }  
            if(txtCodigo.getText().substring(0, 1).equals("*")) 
            {  
                // The entered price is converted from the selected currency with ut.aGuarani
                // before it is compared and stored.
                valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                
                // pc_empresa 13 validates against venta1 and all others against venta3. In both
                // cases the price must also pass isPrecioOK2 and be at least preCompra for the
                // product. An isPrecioOK2 failure rejects the change without a message from this
                // method.
                if(conf.getPc_empresa() == 13)
                {
                    if(isPrecioOK2(valor, ut.aCambio(listaproducto.get(i).getProducto().getVenta1(), cmbMoneda.getSelectedIndex()))){
                        if(valor >=preCompra(listaproducto.get(i).getProducto().getCodorigen())){
                            listaproducto.get(i).setPrecioventa(valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem  
                        }else{
                            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                            ok = false;
                        }
                    }else{
                        ok = false;
                    }
                }else{
                    if(isPrecioOK2(valor, ut.aCambio(listaproducto.get(i).getProducto().getVenta3(), cmbMoneda.getSelectedIndex()))){
                        if(valor >=preCompra(listaproducto.get(i).getProducto().getCodorigen())){
                            listaproducto.get(i).setPrecioventa(valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem  
                        }else{
                            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                            ok = false;
                        }
                    }else{
                        ok = false;
                    }
                }
            }    
            // The grid is rebuilt only when every check passed. On failure the list may still hold
            // an earlier change only in the cases that set ok to false after assigning, and none
            // here do.
            if(ok){
                String temp[] = new String[9];
                temp[0]=listaproducto.get(i).getProducto().getCodorigen().trim();
                temp[1]=listaproducto.get(i).getProducto().getDetalle().trim();
                temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
                // Column 3 is copied from the selected grid row r.
                temp[3]=(String)tableGrid.getValueAt(r,3);
                temp[4]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));

                // Only IVA 0, 5 and 10 fill columns 6 to 8. Any other IVA leaves those cells null.
                // Amounts are shown converted to the selected currency via ut.aCambio.
                if(listaproducto.get(i).getIva()==0)
                {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }                                   
                if(listaproducto.get(i).getIva()==5)
                {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if(listaproducto.get(i).getIva()==10)
                {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                }            
                // The edited row is removed and re-appended, so it moves to the bottom of the
                // grid. Totals are then recomputed and product entry is reset.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }
         }catch(Exception e){JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");}
        }else{JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");}
    }else{JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");}
}
    
/**
 * Looks up the customer whose cedula is "1". Only when DAOCliente returns a positive codigo does
 * it fill the customer fields and enable product entry.
 */
private void cliInicial(){   
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente);
        if(cliente.getCodigo()>0){
            txtCodCliente.setText(ut.trim(cliente.getCedula()));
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
       
    // Adds a line that reverses the quantity of the selected sale line
    private void eliModificacion(){
        // Same match as in aumentaDisminuye but with plain equals, with no trim or case change.
        // With no selection, getValueAt(-1,0) throws, and nothing here catches it.
        int i=0;        
        int r=tableGrid.getSelectedRow();
        for(int s=0;s<listaproducto.size();s++)            
        { 
            VentadetVO ven = listaproducto.get(s);                        
            if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r,0)))
            {              
                i=s;
            }
        }         
        VentadetVO detventa = listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        // The negated quantity makes the new line cancel the original in the totals. Example: 4
        // units at 2500 become -4, giving totalitem -10000 minus the copied discount.
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // The line takes the sale number from the label. Integer.parseInt throws if the label is
        // not numeric.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        // The r, p and e price variants are all copied from the original's precioventad.
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        // The line is added before totalitem is set. This is harmless because the list holds the
        // same object.
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa()*vennuevo.getCantidad())-vennuevo.getDescuentoitem());        
        
        String temp[] = new String[9];
        temp[0]=vennuevo.getProducto().getCodorigen();
        temp[1]=vennuevo.getProducto().getDetalle();
        temp[2]=ut.cambDecimal(vennuevo.getCantidad());
        temp[3]=(String)tableGrid.getValueAt(r,3);
        temp[4]=ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5]=ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        
        // The IVA column is chosen from listaproducto.get(i), the original line, while vennuevo's
        // own IVA comes from the product.
        if(listaproducto.get(i).getIva()==0)
        {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }                                   
        if(listaproducto.get(i).getIva()==5)
        {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if(listaproducto.get(i).getIva()==10)
        {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);  
        calculaTotal();
        iniprod();
    }

    private void anular() {
        // Needs a positive sale number in the label and a list. Payment is voided first; credit
        // and stock are touched only when that returns true. Credit runs only for tipoventamodi 2
        // or 3, and stock runs every time.
        if (Integer.parseInt(this.lbNumventa.getText()) > 0 && this.listaproducto != null) {
            if (aPagoventa()) {
                if ((this.tipoventamodi == 2) || (this.tipoventamodi == 3)) {
                    aVentacre();
                }
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }

    private boolean aPagoventa() {
        // Voids the payment just below the highest undeleted pven_nro for the sale, e.g. max 7
        // marks 6. With no payments, MAX returns NULL, getInt returns 0 and codigo becomes -1, so
        // the update matches nothing.
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                codigo--;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            // Returns true whenever the update executes, even if it changed no rows. It returns
            // false only on an exception.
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
        String sql = "";
        try {
            DB.conecta();
            // Takes the highest undeleted venc_nro for the sale and steps back one only when
            // tipoventa is 2 or 3. That number selects whose saldo is subtracted below.
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                if ((this.tipoventa == 2) || (this.tipoventa == 3)) {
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
            // Marks every credit row of this sale and customer deleted, whatever codigo is.
            sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_cliente=" + this.clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        double valorcre = 0.0;
        try {
            DB.conecta();
            // Reads saldo from row codigo with no borrado filter, so it still finds the row
            // deleted just above. If nothing is found, valorcre stays 0 and the balance is
            // rewritten unchanged.
            sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + this.clienteMod + " limit 1";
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
        double deucli = 0.0;
        try {
            DB.conecta();
            sql = "select cli_sal from clientes where cli_cedula=" + this.clienteMod;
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
        try {
            DB.conecta();
            // The new balance is the old one minus the credit's saldo, e.g. 500000 - 200000 =
            // 300000. It is read and written in separate connections, not one transaction.
            sql = "update clientes set cli_sal = ? where cli_cedula=" + this.clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }
    }

    // Deletes the sale lines and returns the original quantities to stock
    private void acStoct() {

        JOptionPane.showMessageDialog(null, "Actualizar stock");

        try { 
            DB.conecta();
            // Detail rows are deleted by ventacab's codigo, not by the label number used
            // elsewhere. A failure is reported and the stock loop still runs.
            String SQL = "delete from ventadet where det_nro=" + this.ventacab.getCodigo();
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
            e.printStackTrace();
        }
        // For each originally loaded line, adds its quantity back to the lot stock in the
        // configured deposit and then to the product total. Each step reads the current value
        // first and writes the sum.
        for (VentadetVO det : this.listaproductoModori) {
            double canstock = datStock(det.getProducto().getCodorigen(), det.getProducto().getDstock().getLote());
            if (canstock == -1.0D) {
                // A missing stock row or product stops the whole loop. Lines already processed
                // stay updated and later lines are not returned.
                break;
            }
            try {
                DB.conecta();
                // Code and lot are matched case-insensitively and trimmed, the same way datStock
                // reads them, so the row read is the row written.
                String SQL = "update depstock set sto_cantidad = ? where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito =" + this.conf.getPc_deposito();
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, canstock + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen().toUpperCase().trim());
                DB.stmt.setString(3, det.getProducto().getDstock().getLote().toUpperCase().trim());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }
            double cant = datProducto(det.getProducto().getCodorigen());
            if (cant == -1.0D) {
                break;
            }
            try {
                DB.conecta();
                String SQL = "update productos set pro_stock = ? where pro_codori = ?";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, cant + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    // Returns the stock of the product and lot in the configured deposit, or -1 if not found
    private double datStock(String cod, String lote) {
        // Only the first matching row is read. Any exception is reported and also yields -1, which
        // acStoct treats as a stop.
        double cantidad = 0.0D;
        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito = " + this.conf.getPc_deposito() + " limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod.trim().toUpperCase());
            DB.stmt.setString(2, lote.trim().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cantidad = DB.resultset.getDouble("sto_cantidad");
            } else {
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1.0D;
            }
            return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return -1.0D;
    }

    // Returns the total stock of the product, or -1 if not found
    private double datProducto(String cod) {
        // The code is matched exactly, with no trim or case change, unlike datStock. Errors and a
        // missing product both return -1.
        double cantidad = 0.0D;
        try {
            DB.conecta();
            String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cantidad = DB.resultset.getDouble("pro_stock");
            } else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1.0D;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1.0D;
        }
        return cantidad;
    }
	
	/**
	 * Reads the non-deleted ventadet rows whose det_nro equals numventa, joined to productos and
	 * unidad. Each row becomes a VentadetVO whose price is also copied into the four converted
	 * price fields through ut.aCambio indexes 1 to 4. The connection is closed in finally, so an
	 * error partway through keeps the rows read so far and shows a message.
	 */
	private void carOriginal(int numventa){
		try{
			DB.conecta();
			String sql="select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+" and det_borrado =0";
			DB.executeSQLQuery(sql);
			while(DB.resultset.next()){
				VentadetVO productodet=new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
				productodet.setUnidadventa(new UnidadVO());
				productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
				productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
				productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				double precio=DB.resultset.getDouble("det_preciov");
				productodet.setPrecioventa(precio);
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.setPrecioventad(ut.aCambio(precio, 1));
				productodet.setPrecioventar(ut.aCambio(precio, 2));
				productodet.setPrecioventap(ut.aCambio(precio, 3));
				productodet.setPrecioventae(ut.aCambio(precio, 4));
				productodet.setTotalitem(DB.resultset.getDouble("det_total"));
				productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				listaproductoModori.add(productodet);
			}
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al cargar Detalles de compra orig : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}		
	}

	/**
	 * Applies a sign-and-amount command typed into txtCodigo to the product in the selected table
	 * row. The first character is the operation and the rest is the amount, so the text must be at
	 * least two characters long.
	 */
	private void modificaVenta(){
		if(modelotabla.getRowCount()>0){
			if(txtCodigo.getText().length()>1){ 
				try{
					int i=0;
					// With no row selected, r is -1 and getValueAt throws; the catch below then
					// asks the user to select a product.
					int r=tableGrid.getSelectedRow();
					for (int s=0; s<listaproducto.size(); s++){
						VentadetVO ven=listaproducto.get(s);
						// Keeps the last list index whose code matches the row, because earlier
						// corrections add more items with the same code.
						if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
							i=s;
					}
					DepstockVO sto=new DepstockVO();
					sto.setProducto(new ProductosVO());
					sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
					sto.setDeposito(conf.getPc_deposito());
					boolean ok =true;
					double valor=ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
					VentadetVO productodet=new VentadetVO();
					// For "-", the reduction is checked against the net quantity of every item
					// with that code, earlier negative lines included. Example: 5 sold, then "-2"
					// gives a net of 5, which is greater than 2, so a line of -2 at the same price
					// is added with total -2*precio; a later "-3" gives a net of 3, which is not
					// greater than 3, and is refused.
					if(txtCodigo.getText().substring(0, 1).equals("-")){
						double cantreal=0;
						for(VentadetVO ven : listaproducto)
							if (ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen()))
								cantreal+=ven.getCantidad();
						// The comparison is strict, so removing the whole remaining quantity is
						// refused.
						if (cantreal>valor){
							productodet.setProducto(new ProductosVO());
							productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
							productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
							productodet.setUnidadventa(new UnidadVO());
							productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
							productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
							productodet.setIva(listaproducto.get(i).getIva());
							double precio=listaproducto.get(i).getPrecioventa();
							productodet.setPrecioventa(precio);
							productodet.setCantidad(-valor);
							productodet.setPrecioventad(ut.aCambio(precio, 1));
							productodet.setPrecioventar(ut.aCambio(precio, 2));
							productodet.setPrecioventap(ut.aCambio(precio, 3));
							productodet.setPrecioventae(ut.aCambio(precio, 4));
							productodet.setTotalitem(precio*productodet.getCantidad());
							listaproducto.add(productodet);	
							//se carga los items alterados
							ProAlteracionVO proalt=new ProAlteracionVO();
							proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
							proalt.setPalt_cantidad(productodet.getCantidad());
							proalt.setPalt_descripcion("modificacion de venta(disminuye)");
							listproalterado.add(proalt);
						}
						else{
							JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
							ok=false;
						}
					}
					// The new row shows the correction on its own, with a negative amount in the
					// IVA column, and calculaTotal then recomputes the totals.
					if (ok){
						String[]temp=new String[9];
              			temp[0]=productodet.getProducto().getCodorigen().trim();
              			temp[1]=productodet.getProducto().getDetalle().trim();
              			temp[2]=ut.cambDecimal(productodet.getCantidad());
              			temp[3]= (String) tableGrid.getValueAt(r,3);
              			temp[4]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(),cmbMoneda.getSelectedIndex()));
              			temp[5]=ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
              			// The IVA rate picks the display column: 0 goes to column 6, 5 to column 7
              			// and 10 to column 8. Any other rate leaves those three cells null.
              			if(listaproducto.get(i).getIva()==0){
	              			temp[6]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
	              			temp[7]="0,00";
	              			temp[8]="0,00";
              			}
              			if(listaproducto.get(i).getIva()==5){
	              			temp[6]="0,00";
	              			temp[7]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
	              			temp[8]="0,00";
              			}
              			if(listaproducto.get(i).getIva()==10){
	              			temp[6]="0,00";
	              			temp[7]="0,00";
	              			temp[8]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
              			}
              			modelotabla.addRow(temp);
              			calculaTotal();
              			iniprod();
					}
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
				}
			}
			else
				JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
		}
		else
			JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
	}
	
	@Override
	public void autorizacion(boolean habilitado) {
		autorizacion=habilitado;
	}
	
	/**
	 * Reformats the typed quantity, recomputes the line total as quantity times unit price minus
	 * item discount, and writes a breakdown of the quantity into the product's packaging units
	 * from DAOTipoCantidad.
	 */
	private void lostCant(){
		if(!txtCantidad.getText().equals("")){
			txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
			txtSubcantidad.setText("");
			TipoCantidadVO cantidad=new TipoCantidadVO();
			
			cantidad.setCodproducto(txtCodigo.getText());
			List<TipoCantidadVO>lista=DAOTipoCantidad.buscar(cantidad);
			double cant=ut.cambNumero(txtCantidad.getText());
			// Walks the packaging entries from the last down to index 1. Each entry whose quantity
			// fits splits the current count into whole packages and a remainder. Example: with
			// cant 24 and an entry quantity of 12, subunidades is 2, named with entry i-1's unit,
			// and the remainder 24-2*12 is 0, named with entry i's unit. cant then becomes 2 for
			// the next lower entry, so the text that stays is the one from the last entry that
			// fits.
			for (int i=lista.size()-1; i>0; i--){
				cantidad=lista.get(i);
				if (cantidad.getCantidad()<= cant){
					double subunidades=ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
					UnidadVO unidad=DAOUnidad.buscar(cantidad.getCodunidad());
					String unidadResto=unidad.getDescripcion();
					double cantsobra=cantidad.getCantidad();
					cantidad=lista.get(i-1);
					unidad=DAOUnidad.buscar(cantidad.getCodunidad());
					String respuesta=ut.redondeo(subunidades)+" "+unidad.getDescripcion()+"(S)";
					// cantsobra holds entry i's quantity, saved before cantidad is moved to entry
					// i-1.
					respuesta=respuesta.concat(" y "+ut.redondeo(cant-subunidades*cantsobra));
					respuesta=respuesta.concat(" "+unidadResto+"(S)");
					txtSubcantidad.setText(respuesta);
					cant=subunidades;
				}
			}
		}else{
			txtCantidad.setText("1,00");
			txtTotalpar.setText("0,00");
			txtDescuentoitem.setText("0,00");
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
		}
	}
	
	/**
	 * Reloads the exchange rates, then redraws every row in the currency now selected.
	 */
	private void camOperaion(){
		// For these pc_empresa values with cmbMoneda index 0, the rates come from ut.cotSantaRosa;
		// in every other case they come from ut.cotNormal.
		if(conf.getPc_empresa()==26 || conf.getPc_empresa()==27 || conf.getPc_empresa()==28  || conf.getPc_empresa()==61 || conf.getPc_empresa()==49){
			if (cmbMoneda.getSelectedIndex()==0){
				ut.cotSantaRosa();
				txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
				txtCreal.setText(ut.cambDecimal(ut.getReal()));
				txtCpeso.setText(ut.cambDecimal(ut.getPeso()));	
				txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
			}
			else{
				ut.cotNormal();
				txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
				txtCreal.setText(ut.cambDecimal(ut.getReal()));
				txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
				txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
		      }
		}
		else{
			ut.cotNormal();
			txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
			txtCreal.setText(ut.cambDecimal(ut.getReal()));
			txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
			txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
		}			
		// The i--,i++ step leaves i at 0, so the loop keeps removing the first row until the table
		// is empty.
		for(int i=0; i< modelotabla.getRowCount();i--,i++)
			modelotabla.removeRow(i);
		for(VentadetVO det : listaproducto){
			String[]temp=new String[9];
			temp[0]=det.getProducto().getCodorigen().trim();
			temp[1]=det.getProducto().getDetalle().trim();
			temp[2]=ut.cambDecimal(det.getCantidad());
			if (det.getUnidadventa().getDescripcion()!=null)
				temp[3]=det.getUnidadventa().getDescripcion().trim();
			else
				temp[3]="";
			temp[4]=ut.cambDecimal(ut.aCambio(det.getPrecioventa(),cmbMoneda.getSelectedIndex()));
			temp[5]=ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
			int iva=0;
			// When chkTurista is selected, every item is shown in the IVA 0 column whatever its
			// stored rate.
			if(chkTurista.isSelected())
				iva=0;
			else
				iva=det.getIva();
			if(iva==0){
				temp[6]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
				temp[7]="0,00";
				temp[8]="0,00";
			}
			if(iva==5){
				temp[6]="0,00";
				temp[7]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
				temp[8]="0,00";
			}
			if(iva==10){
				temp[6]="0,00";
				temp[7]="0,00";
				temp[8]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
			}
			modelotabla.addRow(temp);
		}
		// The global discount is cleared because the amounts were just redrawn in a different
		// currency.
		txtDescuento.setText("0,00");
		calculaTotal();
	}
	/**
	 * Adds the product loaded in producto as a new item, with cant added to the typed quantity.
	 * Example: "2,00" typed and cant 1 gives quantity 3.
	 */
	private void carTablaprod(double cant){
		VentadetVO productodet=new VentadetVO();
		productodet.setProducto(new ProductosVO());
		productodet.getProducto().setCodorigen(txtCodigo.getText());
		productodet.getProducto().setDetalle(producto.getDetalle());
		productodet.getProducto().setVenta1(producto.getVenta1());
		productodet.getProducto().setVenta3(producto.getVenta3());
		productodet.setUnidadventa(new UnidadVO());
		productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
		productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
		productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
		productodet.getProducto().setPro_libre(producto.getPro_libre());
		productodet.setIva(producto.getIva());
		// The typed price is in the selected currency, so it is converted back with ut.aGuarani
		// before it is stored. Every later redraw can then convert it again with ut.aCambio.
		double precio=ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
		productodet.setPrecioventa(precio);
		productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
		productodet.setPrecioventad(ut.aCambio(precio, 1));
		productodet.setPrecioventar(ut.aCambio(precio, 2));
		productodet.setPrecioventap(ut.aCambio(precio, 3));
		productodet.setPrecioventae(ut.aCambio(precio, 4));
		productodet.setPrecioventa1(producto.getVenta2());
		// The item total here does not subtract the item discount, while actPrecio does subtract
		// it.
		productodet.setTotalitem(precio*productodet.getCantidad());
		productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
		productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
		productodet.getProducto().setPro_contstock(producto.getPro_contstock());
		listaproducto.add(productodet);	
		String[]temp=new String[9];
		temp[0]=productodet.getProducto().getCodorigen();
		temp[1]= producto.getDetalle();
		temp[2]=ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant);
		temp[3]=txtTcantidad.getText();
		temp[4]=ut.cambDecimal(ut.cambNumero(txtPreciounit.getText()));
		// The discount cell copies the text field as typed, while the other amount cells are
		// reformatted.
		temp[5]=txtDescuentoitem.getText();
		if(producto.getIva()==0){
			temp[6]=ut.cambDecimal(ut.aCambio(precio*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
			temp[7]="0,00";
			temp[8]="0,00";
		}
		if(producto.getIva()==5){
			temp[6]="0,00";
			temp[7]=ut.cambDecimal(ut.aCambio(precio*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
			temp[8]="0,00";
		}
		if(producto.getIva()==10){
			temp[6]="0,00";
			temp[7]="0,00";
			temp[8]=ut.cambDecimal(ut.aCambio(precio*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
		}
		modelotabla.addRow(temp);
		calculaTotal();
		// Clears the entry fields after the row is added, so producto and the text fields must not
		// be read afterwards.
		iniprod();	
	}
	/**
	 * First step of a price change: finds the selected row's item, puts its code back into
	 * txtCodigo and looks the product up again.
	 */
	private void cambPrecio(){
		if(modelotabla.getRowCount()>0){
			if(txtCodigo.getText().length()>0){ 
				try{
					int i=0;
					int r=tableGrid.getSelectedRow();
					for (int s=0; s<listaproducto.size(); s++){
						VentadetVO ven=listaproducto.get(s);
						if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
							i=s;
					}
					// modPrecio is set before the lookup so the rest of the dialog treats this
					// entry as a price change, not a new sale line.
					modPrecio=1;
					txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
					buscaProcodigo();
					// The code and quantity fields are locked and the price is prefilled with
					// venta2. cmbPrecio starts on index 0 or 1 depending on pc_ventamayorista, and
					// actPrecio is expected to follow.
					if (producto!=null && producto.getCodigo()>0){
						txtCodigo.setEnabled(false);
						txtCantidad.setEnabled(false);
						txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
						if(conf.getPc_ventamayorista()==0) cmbPrecio.setSelectedIndex(0);
						else cmbPrecio.setSelectedIndex(1);
						cmbPrecio.requestFocus();
					}
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
				}
			}
		}
		else
			JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
	}

	/**
	 * Second step of a price change: stores the typed price on the selected item and rebuilds its
	 * row.
	 */
	private void actPrecio(){
		if(modelotabla.getRowCount()>0){
			if(txtCodigo.getText().length()>1){ 
				try{
					int i=0;
					int r=tableGrid.getSelectedRow();
					for (int s=0; s<listaproducto.size(); s++){
						VentadetVO ven=listaproducto.get(s);
						if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
							i=s;
					}
					double valor=ut.cambNumero(txtPreciounit.getText());
					valor=ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
					// The new price must be strictly above the value preCompra returns for the
					// code, so a price equal to it is refused too. A refused price still redraws
					// the row with the old price.
					if (preCompra(listaproducto.get(i).getProducto().getCodorigen())<valor){
						listaproducto.get(i).setPrecioventa(valor);
						listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem());
					}
					else
						JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
					// modPrecio goes back to 0 whether or not the price was accepted.
					modPrecio=0;
					String[]temp=new String[9];
          			temp[0]=listaproducto.get(i).getProducto().getCodorigen().trim();
          			temp[1]=listaproducto.get(i).getProducto().getDetalle().trim();
          			temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
          			temp[3]= (String) tableGrid.getValueAt(r,3);
          			temp[4]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
          			temp[5]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));
          			if(listaproducto.get(i).getIva()==0){
              			temp[6]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
              			temp[7]="0,00";
              			temp[8]="0,00";
          			}
          			if(listaproducto.get(i).getIva()==5){
              			temp[6]="0,00";
              			temp[7]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
              			temp[8]="0,00";
          			}
          			if(listaproducto.get(i).getIva()==10){
              			temp[6]="0,00";
              			temp[7]="0,00";
              			temp[8]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
          			}
          			// The edited row is removed from its place and appended, so after a price
          			// change it appears at the bottom of the table.
          			modelotabla.removeRow(r);
          			modelotabla.addRow(temp);
          			calculaTotal();
          			iniprod();
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
				}
			}
			else
				JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
		}
		else
			JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
	}

	
	
	/**
	 * Example: if ultimoCod returns 120, the sale uses 120 when BusEstVenta(120) is true and
	 * updates that header with modVentacab; otherwise it uses 121 and inserts a new header with
	 * altaVentacab. Both branches call cargaVentacab before setting the code, so the saved header
	 * always reflects the current dialog fields.
	 */
	private void resVentanum() {
		// Reutiliza el ultimo numero si BusEstVenta lo indica; de lo contrario usa el siguiente
		int num = DAOVenta.ultimoCod();
		if (DAOVenta.BusEstVenta(num))
			{
			//seta num venta
			numventa =  num; 
			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.modVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
			
			}
		else
			{
			numventa =  num + 1;
			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.altaVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
				
			}
}
	
	/*
	 * Cancela la venta
	 */
	private void CancelaVen(int numven) {
		// The connection is opened first and the statement is prepared by executeSqlPs before
		// executeUpdate runs on DB.stmt, so the order of these calls matters. Any exception only
		// shows a message and is not rethrown, so the caller cannot tell the update failed.
		try {
			DB.conecta();
			String sql = "";
			if(OPERACION == 2){
				sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
			}else{
				sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
			}
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cancelar venta");
		} finally {
			DB.desconecta();
		}
	}
	/**
	 * The chain of if statements sets numfact to the number of pages, capped at 10. Example with
	 * ci 13 and 30 lines: 30 > 13 gives 2, 30 > 26 gives 3, and 30 > 39 is false, so there are 3
	 * pages of 13, 13 and 4 lines.
	 */
	private void impLegal(){
            //Imprimir legal o nota especial
                    int numfact = 1;
                    // ci is the number of lines per page: 13 by default, or 10 when pc_empresa is
                    // 7.
                    int ci = 13;
                    if(conf.getPc_empresa()==7)
                    ci = 10;
                     
                          if(listaproducto.size() > ci)
                            numfact = 2;
                          if(listaproducto.size() > ci *2)
                            numfact = 3;
                          if(listaproducto.size() > ci *3) 
                            numfact = 4;
                          if(listaproducto.size() > ci *4) 
                            numfact = 5;
                          if(listaproducto.size() > ci *5) 
                            numfact = 6;
                          if(listaproducto.size() > ci *6) 
                            numfact = 7;
                          if(listaproducto.size() > ci *7) 
                            numfact = 8;
                          if(listaproducto.size() > ci *8) 
                            numfact = 9;
                          if(listaproducto.size() > ci *9) 
                            numfact = 10;
                            
                        
                          
                        // ind is the list index of the first line of the current page; it moves
                        // ahead by ci after each page.
                        int ind = 0;  
                        for(int i = 1; i <= numfact; i ++){
                            // The totals are reset for each page, so every printed invoice carries
                            // only the sums of its own lines.
                            double totexenta = 0;
                            double totiva5 = 0;
                            double totiva10 = 0;
                            double totfact = 0;      
                            List<String[]> lis= new ArrayList<String[]>();
                            // The inner loop stops at the page size or at the end of the list,
                            // whichever comes first, so the last page may be shorter.
                            for(int pro = 0; (pro + ind < listaproducto.size() && pro < ci) ; pro++){
                                // Only lines whose product has pro_imppro equal to 0 get a row and
                                // add to the totals. Skipped lines still use a slot in the page,
                                // so a page can print fewer than ci rows.
                                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0 ){
                                double exenta = 0;
                                double iva5s = 0;
                                double iva10s = 0;
                                int iva = 0;
                                if(chkTurista.isSelected() ==false){
                                  iva = listaproducto.get(ind + pro).getIva();
                                 
                                    }
                                // An item total goes to exactly one column for iva 0, 5 or 10.
                                // Example: a total of 11000 with iva 10 gives iva10s 11000 and
                                // exenta 0. Any other iva value adds only to totfact.
                                if(iva == 0)
                                    exenta += listaproducto.get(ind + pro).getTotalitem();
                                if(iva == 5 )
                                    iva5s += listaproducto.get(ind + pro).getTotalitem();
                                if(iva == 10)
                                    iva10s += listaproducto.get(ind + pro).getTotalitem();
                                totfact += listaproducto.get(ind + pro).getTotalitem();
                                
                                totiva5 += iva5s;
                                totiva10 += iva10s;
                                totexenta += exenta;
                           
                                // Row order is code, quantity, detail, unit price, then the
                                // exempt, iva 5 and iva 10 amounts; at most one of the last three
                                // is non-zero.
                                String[] dat = {
                                        listaproducto.get(ind + pro).getProducto().getCodorigen(), 
                                        ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()), 
                                        ut.trim(listaproducto.get(ind + pro).getProducto().getDetalle()),
                                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                                        ut.redondeo(exenta),
                                        ut.redondeo(iva5s),
                                        ut.redondeo(iva10s)};
                                lis.add(dat);
                                }
                            }
                     
                    // A new printer is made for each page. pc_empresa 3 and 7 each pick a layout;
                    // for any other value, totals are computed but nothing is printed.
                    ImprimirLegal l = new ImprimirLegal();
                    if(conf.getPc_empresa()==3)
                    	l.legalCredihogar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
                    else if(conf.getPc_empresa()==7)
                    	   l.SanAndres(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5,totiva10, totfact, ventacab.getCodigo());
                    
                    ind += ci;
                            
                        }
        }

        //Impresion de notas internas de venta
        private void impNota(final List<VentadetVO> lista, final int turis, final ClienteVO cliente, final VentacabVO ven, final String fecha, final int moneda) {
            
            // The work runs on its own thread so the caller is not blocked. The thread reads conf,
            // par and ut when it runs, so it sees any change made to them after start.
            final double saldoant = saldoanterior;
            final Thread th = new Thread() {
            @Override
            public void run()  {
            	
            	// Reads the payment flags of this sale for sale types 1, 2 and 3.
            	PagoventaVO pago = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where (pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3)  and pven_numventa = " + ven.getCodigo());
                String formpago = "" ;
                int fpago = 0 ;
                // Each flag equal to 1 adds to fpago and sets the label, and later flags overwrite
                // earlier ones; debit and credit card share one label. Example: cash plus cheque
                // gives fpago 2, so the label is "Varios". With no flag set, formpago stays empty.
                if(pago.getEfectivo() == 1) { fpago++; formpago = "Efectivo";}
                 if(pago.getCheque() == 1) { fpago++; formpago = "Cheque";}
                  if(pago.getTdebito() == 1) { fpago++;formpago = "Targeta"; }
                   if(pago.getTcredito() == 1) { fpago++;formpago = "Targeta"; }
                   if(pago.getNota() == 1) { fpago++; formpago = "Nota crédito";}
                if(fpago > 1) formpago = "Varios";
                   
                    // Pages are counted the same way as in impLegal, but with 17 lines per page,
                    // or 10 when pc_tipnota is 7. Example: 40 lines with ci 17 give 3 pages of 17,
                    // 17 and 6.
                    int numfact = 1;
                    int ci = 17;
                    if(conf.getPc_tipnota()==7)
                        ci = 10;
                          if(lista.size() > ci)
                            numfact = 2;
                          if(lista.size() > ci *2)
                            numfact = 3;
                          if(lista.size() > ci *3) 
                            numfact = 4;
                          if(lista.size() > ci *4) 
                            numfact = 5;
                          if(lista.size() > ci *5) 
                            numfact = 6;
                          if(lista.size() > ci *6) 
                            numfact = 7;
                          if(lista.size() > ci *7) 
                            numfact = 8;
                          if(lista.size() > ci *8) 
                            numfact = 9;
                          if(lista.size() > ci *9) 
                            numfact = 10;
                          
                          
                        int ind = 0;  
                        for(int i = 1; i <= numfact; i ++){
                            double totexenta = 0;
                            double totiva5 = 0;
                            double totiva10 = 0;
                            double totfact = 0;      
                            // totitem sums the quantities, not the amounts, and is printed in slot
                            // 11.
                            double totitem = 0;
                            List<String[]> lis= new ArrayList<String[]>();
                            for(int pro = 0; (pro + ind < lista.size() && pro < ci) ; pro++){
                                double exenta = 0;
                                double iva5s = 0;
                                double iva10s = 0;
                                int iva = 0;
                                // A turis value of 1 keeps iva at 0, so every amount goes to the
                                // exempt total.
                                if(turis !=1){
                                  iva = lista.get(ind + pro).getIva();
                                 
                                    }
                                if(iva == 0)
                                    exenta += lista.get(ind + pro).getTotalitem();
                                if(iva == 5 )
                                    iva5s += lista.get(ind + pro).getTotalitem();
                                if(iva == 10)
                                    iva10s += lista.get(ind + pro).getTotalitem();
                                totitem += lista.get(ind + pro).getCantidad();
                                totfact += lista.get(ind + pro).getTotalitem();
                                
                                totiva5 += iva5s;
                                totiva10 += iva10s;
                                totexenta += exenta;
                                // Prices and totals are converted with ut.aCambio into moneda.
                                // pc_moneda 0 formats them with redondeo, and other values use
                                // cambDecimal. The note row order is code, detail, quantity,
                                // price, total, which differs from the legal row order.
                                if(conf.getPc_moneda()==0){
                               String[] dat = {
                                        lista.get(ind + pro).getProducto().getCodorigen(), 
                                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                                        ut.cambDecimal(lista.get(ind + pro).getCantidad()), 
                                        ut.redondeo(ut.aCambio((lista.get(ind + pro).getPrecioventa()), moneda)),
                                        ut.redondeo(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                                 lis.add(dat);
                                 } else {
                                String[] dat = {
                                        lista.get(ind + pro).getProducto().getCodorigen(), 
                                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                                        ut.cambDecimal(lista.get(ind + pro).getCantidad()), 
                                        ut.cambDecimal(ut.aCambio((lista.get(ind + pro).getPrecioventa()), moneda)),
                                        ut.cambDecimal(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                                 lis.add(dat);
                                 
                               }
                            }
                            
                         // The 22 slots form a fixed layout that the printer methods index by
                         // position. Slots 5, 7 and 9 are filled only when cliente is not null.
                         String[] datos = new String[22];
                         // entrega is fetched again for each page with the same sale code, so
                         // every page uses the same value.
                         double entrega = busEntrega( ven.getCodigo());       
                         datos[0] = ut.trim(par.getRazon()).toUpperCase(); 
                 		 datos[1] = "NOTA INTERNA";                           
                         datos[2] = String.valueOf(ven.getCodigo());     
                         datos[3] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());           
                         datos[4] = fecha +" " + ut.getHora();                                       
                         if(cliente != null){                                                   
                         datos[5] = (ut.trim(cliente.getDireccion()).toUpperCase());             
                         datos[7] = ut.trim(cliente.getTelefono());                             
                         datos[9] = ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv());   
                         }
                          String tipo = ""; 
                         if(ven.getTipoventa()==1) tipo = "CONTADO";
                         if(ven.getTipoventa()==2) tipo = "CREDITO";
                         if(ven.getTipoventa()==3) tipo = "CREDITO";  
                         
                         // Example: a credit sale on page 2 of 3 gives "CREDITO    2/3". Types 2
                         // and 3 both print CREDITO, and any other type prints an empty type.
                         datos[6] = tipo + "    " + i+"/"+numfact;                                      
                         // The seller comes from the sale's vendor number; the name is left blank
                         // when either the first or last name is null.
                         EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
                         if(emp != null && emp.getNombre() != null && emp.getApellido() != null)
                        	 datos[8] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                         else
                        	 datos[8] = "";
                       
         // Slot 10 is the page total in moneda. When pc_tipnota is 7, slot 12 is net of discount
         // and entrega. Example: totfact 100000, descuento 5000 and entrega 20000 give 75000.
         if(conf.getPc_moneda()==0){
                   datos[10] = ut.redondeo(ut.aCambio( totfact, moneda)); 
                   if(conf.getPc_tipnota()==7){
                       datos[12] = ut.redondeo(ut.aCambio((totfact - ven.getDescuento())-entrega, moneda));
                   }else{
                       datos[12] = ut.redondeo(ut.aCambio( totfact, moneda));
                    	 }
         }else{
                   datos[10] = ut.cambDecimal( ut.aCambio((totfact), moneda));  
                   if(conf.getPc_tipnota()==7){
                       datos[12] = ut.cambDecimal(ut.aCambio((totfact - ven.getDescuento())-entrega, moneda));
                   }else{
                       datos[12] = ut.cambDecimal(ut.aCambio(totfact, moneda));
                    	 }
         }
                         datos[11] = ut.cambDecimal(totitem);
                         datos[12] = ut.redondeo(ut.aCambio((totfact - ven.getDescuento())-entrega, moneda));
                         datos[13] = ut.trim(par.getTelefono());
                         datos[14] = ut.nombrePC();
                         datos[15] = ut.cambDecimal(ut.aCambio(ven.getDescuento(), moneda));
                         datos[16] = ut.cambDecimal(ut.aCambio((entrega), moneda));
                         // Slot 17 holds the client's total balance from saldoTotal, looked up by
                         // cedula and converted to moneda.
                         datos[17] = ut.cambDecimal(ut.aCambio((saldoTotal(cliente.getCedula())), moneda));
                         
                         // Slot 18 gets a currency name from pc_moneda; values outside 0 to 4
                         // leave it null.
                         if(conf.getPc_moneda()==0)
                             datos[18] = "Guarani";
                         else if(conf.getPc_moneda()==1)
                             datos[18] = "Dolar";
                         else if(conf.getPc_moneda()==2)
                             datos[18] = "Real";
                         else if(conf.getPc_moneda()==3)
                             datos[18] = "Peso";
                         else if(conf.getPc_moneda()==4)
                             datos[18] = "Euro";
                         
                         // For pc_empresa 53, slot 18 holds the item quantity total instead of the
                         // currency name.
                         if(conf.getPc_empresa() == 53)
                        	 datos[18] = ut.cambDecimal(totitem);
                         
                         datos[19] = ut.cambDecimal(saldoant);
                         datos[20] = ut.trim(par.getMessa());
                         datos[21] = formpago;
                         // pc_tipnota from 1 to 10 picks the report; any other value prints
                         // nothing for the page. For value 1, the electro variant is used only
                         // when pc_empresa is 2.
                         if(conf.getPc_tipnota()==1){
                             ImpNotadis is = new ImpNotadis();
                             if(conf.getPc_empresa()!=2)
                                 is.runReportGeneric(lis,datos);  
                             else
                             is.runReportGenericElectro(lis,datos);    
                         }else if(conf.getPc_tipnota()==2){
                             ImpNota n = new ImpNota(); 
                             n.ReciboPresupuesCelsi(datos,lis);
                         }else if(conf.getPc_tipnota()==3){
                             ImpNota n = new ImpNota(); 
                             n.ReciboImpnormal(datos,lis);  
                         }else if(conf.getPc_tipnota()==4){
                             ImpNotadis is = new ImpNotadis();
                             is.runReport(lis,datos);    
                         }else if(conf.getPc_tipnota()==5){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericFerreteriaedit(lis,datos);   
                         }else if(conf.getPc_tipnota()==6){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericElectro(lis,datos);   
                         }else if(conf.getPc_tipnota()==7){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportNotateo(lis,datos);   
                         }else if(conf.getPc_tipnota()==8){
                            ImpNota is = new ImpNota();
                              is.ReciboNotaDistripar(datos,lis);  
                         }else if(conf.getPc_tipnota()==9){
                        	 ImpNotadis is = new ImpNotadis();
                        	 // The contado or credito report is chosen from the ven parameter.
                        	 if(ven.getTipoventa() == 1)
                        		 is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                        	 else
                        		 is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                         }else if(conf.getPc_tipnota()==10){
                        	 ImpNotadis is = new ImpNotadis();
                        	 is.runReportNotaZapModas(lis, datos);
                        	 // La empresa 53 imprime ademas la version de paso de hoja
                        	 if(conf.getPc_empresa() == 53)
                        		 is.runReportNotaZapModasPasodeHoja(lis, datos);
                         }
                    // Moves ind to the first line of the next page.
                    ind += ci;
                            
                        }
                        //Parar thread   
        stop();
            }
        };
        th.start();  
        
            }

    /**
     * Builds the legal invoice from the first sale line only, since ind and pro are both 0 when
     * read. When that line is a vehicle, its total is split into exempt, 5% and 10% parts and its
     * description rows are added. The totals and rows then go to one of two ImprimirLegal layouts.
     * When the first line is not a vehicle, lis stays empty and every total stays zero, but
     * printing still runs.
     */
    private void impLegalVehiculo() {
        int i = 1;
        int ind = 0;
        double totexenta = 0;
        double totiva5 = 0;
        double totiva10 = 0;
        double totfact = 0;
        int pro;
        pro = 0;
        List<String[]> lis = new ArrayList<>();
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            int iva = (!chkTurista.isSelected()) ? listaproducto.get(ind + pro).getIva() : 0;
            double totales = listaproducto.get(ind + pro).getTotalitem();
            // With company code 3, the exempt part comes from the total divided by 1.02, and the
            // 10% part is whatever the exempt part leaves. For a total of 1,020,000 the base given
            // to calculaPor is 1,000,000, and the 10% part is 1,020,000 minus the exempt result.
            // The 5% part still uses the full total.
            if (conf.getPc_empresa() == 3) {
                double totgrabada = totales / 1.02;
                exenta += ut.calculaPor(totgrabada, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += totales - exenta;
            } else {
                // For other companies each of the three parts is calculaPor of the full total with
                // its own configured value, so they are not forced to add up to the total.
                exenta += ut.calculaPor(totales, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += ut.calculaPor(totales, conf.getPc_10vehiculo());
            }
            totfact += listaproducto.get(ind + pro).getTotalitem();
            totiva5 += iva5s;
            totiva10 += iva10s;
            totexenta += exenta;
            String articulos = "";
            // The vehicle is found by the product's origin code; its brand, color and model
            // records are then fetched by the codes it holds.
            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            // Each row has seven columns: code, quantity, description, unit price, exempt, 5% and
            // 10%. Description rows leave the money columns blank, so only the chassis row carries
            // amounts.
            String datDES[] = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()), listaproducto.get(ind + pro).getProducto().getDetalle().trim(), "", "", "", ""};
            lis.add(datDES);
            String datMODELO[] = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMODELO);
            String datMARCA[] = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMARCA);
            String datCOLOR[] = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datCOLOR);
            // Company code 7 adds an engine-number row and also picks the other print layout
            // below.
            if (conf.getPc_empresa() == 7) {
                String datMotor[] = {"", "", "N° Motor: " + ut.trim(vei.getVe_nromotor()).toUpperCase(), "", "", "", ""};
                lis.add(datMotor);
            }
            String datNumChasis[] = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);
        }
        pro++;
        ImprimirLegal l = new ImprimirLegal();
        // Both layouts receive the rows, the client's cedula, the sale type, the four totals and
        // the sale code, so ventacab and its client must be set before this runs.
        if (conf.getPc_empresa() == 7) {
            l.SanAndres(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        } else {
            l.legalCredihogar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        }
        ind += 13;
        i++;
    }

    /**
     * Reads the quote header joined to its client by cedula and fills the client code and name
     * fields. Returns true only when a row is found; a missing quote or a query error shows a
     * message and returns false.
     */
    private boolean carCabPresu(int numpresupuesto) {
        try {
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli "
                    + "from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro=" + numpresupuesto + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
                // The name field is written surname first. For cli_apelli "X " and cli_nombre " Y"
                // it reads "X, Y".
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                return true;
            }
            JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins each quote line to its product by origin code and, through a left join, to its unit. A
     * missing unit therefore yields a null description. Each line becomes a VentadetVO in
     * listaproducto plus a row in modelotabla, and totals are recalculated after every line.
     */
    private void carDetallePresupuesto(int numpresuesto) {

        try {
            DB.conecta();
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion, pro_libre "
                    + "from presupuestodet inner join productos on prd_codprod= pro_codori "
                    + "left join unidad on prd_unidadv=und_nro "
                    + "where prd_nro =" + numpresuesto;
            // datStockTotal runs inside this loop but uses DB1, so the DB result set being walked
            // here is not replaced.
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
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
                // Without enough stock the quoted quantity is dropped to zero
                if (datStockTotal(productodet.getProducto().getCodorigen()) < productodet.getCantidad()) {
                    productodet.setCantidad(0.0);
                } else {
                    productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                }
                // The four alternative prices all come from the same base price, passing indexes 1
                // to 4 to ut.aCambio.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                // The line total uses the quantity after the stock check, so a short line counts
                // as 0. For example, 3 units at 10,000 give 30,000, but with only 2 in stock they
                // give 0. The discount is stored but not subtracted here.
                productodet.setTotalitem((productodet.getCantidad()) * (productodet.getPrecioventa()));
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));
                listaproducto.add(productodet);

                // Columns 0 to 5 are code, detail, quantity, unit, price and discount. The amount
                // goes in column 6, 7 or 8 for IVA 0, 5 or 10, and the other two get "0,00". Any
                // other IVA value leaves all three null.
                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                // A unit missing from the left join gives a null description; it is shown as
                // blank.
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal((precio) * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal((precio) * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal((precio) * productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Cancels the current sale and resets the form first. Lines are loaded only when the header
     * was found, so a missing quote leaves only the cancel and reset done.
     */
    public void recPresupuesto(int numpresupuesto) {
        CancelaVen(numventa);
        inicializar();
        if (carCabPresu(numpresupuesto)) {
            carDetallePresupuesto(numpresupuesto);
        }
    }

    /**
     * Returns true when every line's stock in the configured depot covers its quantity, and true
     * for an empty list. It checks every line rather than stopping at the first short one, so all
     * of them are collected for printing.
     */
    private boolean isStock() {
        listaproductoModori = new ArrayList<>();
        boolean ok = true;
        for (VentadetVO ven : listaproducto) {

            if (datStockTotal(ven.getProducto().getCodorigen()) < ven.getCantidad()) {
                ok = false;
                listaproductoModori.add(ven);
            }
        }

        return ok;
    }

    // Prints the items without enough stock, 17 per page
    private void impFaltante() {
        // The page count rises in steps of 17 and stops at 10 pages. For example, 40 short lines
        // exceed 34, giving 3 pages of 17, 17 and 6 rows. An empty list still gives one page with
        // no rows.
        int numfact = 1;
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
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<>();
            int pro = 0;
            // Each page takes up to 17 lines starting at ind, and ind moves on 17 after each page,
            // so no line is printed twice.
            while (pro + ind < listaproductoModori.size() && pro < 17) {
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                // When the tourist box is ticked, every line is put in the exempt total whatever
                // its IVA.
                int iva = (!chkTurista.isSelected()) ? listaproductoModori.get(ind + pro).getIva() : 0;
                if (iva == 0) {
                    exenta += listaproductoModori.get(ind + pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s += listaproductoModori.get(ind + pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s += listaproductoModori.get(ind + pro).getTotalitem();
                }

                totitem += listaproductoModori.get(ind + pro).getCantidad();
                totfact += listaproductoModori.get(ind + pro).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                // Shortage rows have five columns: code, detail, quantity, price and line total.
                String dat[] = {listaproductoModori.get(ind + pro).getProducto().getCodorigen(), listaproductoModori.get(ind + pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(listaproductoModori.get(ind + pro).getCantidad()), ut.cambDecimal(listaproductoModori.get(ind + pro).getPrecioventa()),
                    ut.cambDecimal(listaproductoModori.get(ind + pro).getTotalitem())};
                lis.add(dat);

                pro++;
            }

            // Header fields 5, 7 and 9 stay null when no client is loaded.
            String datos[] = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "FALTANTES";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            if (cliente != null) {
                datos[5] = cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim();
            }
            // Types 2 and 3 both print as CREDITO; any other value leaves field 6 null.
            if (tipoventa == 1) {
                datos[6] = "CONTADO";
            }
            if (tipoventa == 2) {
                datos[6] = "CREDITO";
            }
            if (tipoventa == 3) {
                datos[6] = "CREDITO";
            }
            if (tipoventa == 0) {
                datos[6] = "FALTANTE";
            }
            if (usuariov != 1989) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = u.getNombapelli().trim().toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }

            // Fields 10 and 12 both hold the rounded total, and field 11 holds the summed
            // quantity.
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            ImpNota n = new ImpNota();
            // Business type 3 prints through ImpNota; every other type prints through ImpNotadis.
            if (conf.getPc_tipnegocio() == 3) {
                n.ReciboImpnormal(datos, lis);
            } else {
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);

            }
            ind += 17;
        }
    }

    /**
     * Adds up sto_cantidad over every matching row in the configured depot. The code is trimmed
     * and compared in upper case, and single quotes are doubled so they stay part of the literal.
     * Returns 0 when there are no rows and -1 when the query fails.
     */
    private double datStockTotal(String cod) {
        double cantidad = 0;
        try {
            DB1.conecta();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='" + cod.trim().toUpperCase().replace("'", "''") + "' and sto_deposito = " + conf.getPc_deposito();
            DB1.executeSQLQuery(SQL);
            while (DB1.resultset.next()) {
                cantidad += DB1.resultset.getDouble("sto_cantidad");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        } finally {
            DB1.desconecta();
        }

        return cantidad;
    }

    /**
     * Finds the credit of the current sale and loads that credit and its promissory-note record.
     * The record is saved with a blank due date and interest, updated when its code is above 0 and
     * inserted with the last code plus 1 otherwise. The 19-field array for ReportPagareMat is
     * built only after that. A sale with no credit looks everything up with credit number 0.
     */
    private void impPagare() {
        int numcredito = buscNumcred(numventa);
        VentacredVO credito = DAOVentacred.BuscaCon(numcredito);
        PagareVO pagare = DAOPagare.busca(numcredito);
        pagare.setPa_numcredito(numcredito);
        pagare.setPa_fechavencimiento("");
        pagare.setPa_interes("");
        if (pagare.getCodigo() > 0) {
            DAOPagare.modifca(pagare);
        } else {
            pagare.setCodigo(DAOPagare.ultCod() + 1);
            DAOPagare.alta(pagare);
        }
        String fechav = fechaVpagare(numcredito);
        String datos[] = new String[19];
        datos[0] = String.valueOf(numventa);

        // Company code 18 prints the credit minus the initial payment; for example, 5,000,000
        // minus 1,000,000 gives 4,000,000. The same choice is made for the amount in words.
        if (conf.getPc_empresa() == 18) {
            datos[1] = ut.cambDecimal(credito.getTotalcredit() - credito.getInientrega());
        } else {
            datos[1] = ut.cambDecimal(credito.getTotalcredit());
        }
        datos[2] = fechav;
        datos[3] = String.valueOf(cliente.getCodigo());
        String fecha = "";
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The due date string is read by position: characters 0 to 1 give the day and characters 3
        // to 4 give the month number, which picks a name from meses. For example, month 03 gives
        // "Marzo".
        fecha = fecha.concat(fechav.substring(0, 2) + " de " + meses[Integer.parseInt(fechav.substring(3, 5)) - 1]);
        datos[4] = fecha;
        datos[5] = par.getRuc();
        if (conf.getPc_empresa() == 18) {
            // The rounded amount from ut.redondeoCompleto must parse as a long before it is
            // converted to words.
            datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit() - credito.getInientrega())));
        } else {
            datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit())));
        }
        datos[7] = "5";
        datos[8] = cliente.getNombre().trim().toUpperCase() + " " + cliente.getApellido().trim().toUpperCase();
        datos[9] = ut.trim(cliente.getCedula());
        datos[10] = cliente.getCodeudor();
        datos[11] = String.valueOf(cliente.getCedcodeudor());
        datos[12] = cliente.getDireccion().trim().toUpperCase();
        datos[13] = "";
        datos[14] = "";
        datos[15] = "";
        datos[16] = "";
        datos[17] = "";
        datos[18] = credito.getFecha();
        ReportPagareMat p = new ReportPagareMat();
        p.runReport(datos);

        // Company code 53 also prints a note with one blank row, reusing the same data array.
        if (conf.getPc_empresa() == 53) {
            ImpNotadis is = new ImpNotadis();
            List<String[]> lis = new ArrayList<>();
            String[] dat = {"", "", "", "", ""};
            lis.add(dat);
            is.runReportNotaZapModasPasodeHoja(lis, datos);
        }
    }

    /**
     * Returns the first credit number found for the sale, or 0 when there is none or the query
     * fails.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                return DB.resultset.getInt("venc_nro");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    // Due date of the last instalment of the credit
    private String fechaVpagare(int cred) {
        // Two queries run. The first finds the highest instalment number of the credit; getInt
        // gives 0 when max is null. The second reads that instalment's due date by vcta_nro alone.
        // Returns an empty string when no row is found or a query fails.
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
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
            return fecha;
        } finally {
            DB.desconecta();
        }
        return fecha;
    }

    /**
     * Returns the seller code stored on the sale, or 0 when the sale is missing or the query
     * fails.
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
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return 0;
        } finally {
            DB1.desconecta();
        }
    }
    
    private void grabDet(){
        List<Object[]> updProductos = new ArrayList<>();
        List<Object[]> updDepstock = new ArrayList<>();
        List<Object[]> insHistorial = new ArrayList<>();
        List<Object[]> insDetalle = new ArrayList<>();
        String movimiento = "Venta Contado";
        if(ventacab.getTipoventa() > 1){
            movimiento = "Venta Credito";
        }
        String sqlUpdProducto = "update productos set pro_Stock=CASE WHEN ((pro_stock-?) >0) then (pro_stock-?)  else 0 END where UPPER(pro_codori)=? and pro_borrado=0";
        String sqlUpdDepstock = "update depstock set sto_cantidad=?  where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito=?";
        String sqlHistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values(?,?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - ?, (select pro_coststo from productos where pro_codori = ?), ?,?, ?,?, ?, ?)";
        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        for(int i =0; i<listaproducto.size(); i++){
            VentadetVO venta = listaproducto.get(i);
            ProductosVO producto = venta.getProducto();
            updProductos.add(new Object[]{venta.getCantidad(), venta.getCantidad(), venta.getProducto().getCodorigen().toUpperCase().trim()});
            double cantidad = venta.getCantidad();                
            double cantlinea = venta.getCantidad();
            double totallinea = venta.getTotalitem();
            while(cantidad > 0){
                double antes = cantidad;
                if(OPERACION==1){
                    if(conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0){
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim()); 
                        DepstockVO sto = new DepstockVO();                                
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());               
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());                                
                        if(indexStock < 0){
                            lote.setLote("0");
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        }else if(lote.getProducto().getStock() > cantidad){                     
                            sto.getProducto().setStock(lote.getProducto().getStock()-  cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock()-  cantidad);
                            venta.setCantidad(cantidad);                    
                            cantidad = 0;
                        }else{                    
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock()); 
                            cantidad = cantidad - lote.getProducto().getStock();  
                            lisstock.remove(indexStock);
                        }
                        venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO()); 
                        venta.getProducto().getDstock().setLote(lote.getLote());                                        
                        venta.setCodigo(ventacab.getCodigo());
                        if(chkTurista.isSelected()){
                            venta.setIva(0);
                        }

                        insDetalle.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1()});
                        if(indexStock >= 0){
                            updDepstock.add(new Object[]{sto.getProducto().getStock(), sto.getProducto().getCodorigen().trim().toUpperCase(), sto.getLote().trim().toUpperCase(), conf.getPc_deposito()});
                        }
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getPrecioventa(), String.valueOf(ventacab.getCliente().getCedula()), venta.getCodigo(), Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), venta.getProducto().getCodorigen()});

                    }else{                                           
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim()); 
                        DepstockVO sto = new DepstockVO();  
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());               
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock()-  cantidad);
                        venta.setCantidad(cantidad);    
                        cantidad = 0;
                        venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO()); 
                        venta.getProducto().getDstock().setLote("0");                    
                        venta.setCodigo(ventacab.getCodigo());
                        if(chkTurista.isSelected()){
                            venta.setIva(0);
                        }

                        insDetalle.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1()});
                        updDepstock.add(new Object[]{sto.getProducto().getStock(), sto.getProducto().getCodorigen().trim().toUpperCase(), ut.trim(sto.getLote()), conf.getPc_deposito()});
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getPrecioventa(), String.valueOf(ventacab.getCliente().getCedula()), venta.getCodigo(), Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), venta.getProducto().getCodorigen()});
                    } 
                }            
                if(OPERACION==2){
                    if(conf.getPc_cstock() == 0){                
                        String lote = busProvenlote(producto.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='"+producto.getCodorigen().trim().toUpperCase()+"'  and UPPER(sto_lote)='"+lote.trim().toUpperCase()+"' and sto_deposito="+conf.getPc_deposito());

                        if(stocdatos!=null && stocdatos.getCodigo()>0){                
                            DepstockVO sto = new DepstockVO();                                
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(producto.getCodorigen());               
                            sto.setLote(lote);

                            if(stocdatos.getProducto().getStock() > cantidad){                        
                                sto.getProducto().setStock(stocdatos.getProducto().getStock()-  cantidad);
                                venta.setCantidad(cantidad);                    
                                cantidad = 0;
                            }else{
                                sto.getProducto().setStock(0);
                                venta.setCantidad(stocdatos.getProducto().getStock()); 
                                cantidad = cantidad - stocdatos.getProducto().getStock();  
                            }
                            venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                            venta.getProducto().setDstock(new DepstockVO()); 
                            venta.getProducto().getDstock().setLote(lote);                
                            venta.setCodigo(ventacab.getCodigo());                    
                            DAOVenta.altaDetventa(venta);
                            actLote(sto);
                        }
                    }else{                    
                        String lote = busProvenlote(producto.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='"+producto.getCodorigen().trim().toUpperCase()+"'  and UPPER(sto_lote)='"+lote.toUpperCase()+"' and sto_deposito="+conf.getPc_deposito());
                        if(stocdatos!=null && stocdatos.getCodigo()>0){
                            DepstockVO sto = new DepstockVO();  
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(producto.getCodorigen());               
                            sto.setLote(lote);
                            sto.getProducto().setStock(stocdatos.getProducto().getStock()-  cantidad);
                            venta.setCantidad(cantidad);    
                            cantidad = 0;
                            venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                            venta.getProducto().setDstock(new DepstockVO()); 
                            venta.getProducto().getDstock().setLote(lote);                    
                            venta.setCodigo(ventacab.getCodigo());                    
                            DAOVenta.altaDetventa(venta);
                            actLote(sto);
                        }
                    }  
                }            
                // No lot with stock left for the rest of the line: stop instead of looping.
                if(cantidad == antes) break;
            }        
            // Each row above took one lot's share; the list line keeps the whole quantity and
            // total, which the note, ticket and legal invoice print.
            venta.setCantidad(cantlinea);
            venta.setTotalitem(totallinea);
        }
        Connection con = null;
        try {
            con = Conexion.conectar();
            ejecutarLote(con, sqlHistorial, insHistorial);
            ejecutarLote(con, sqlUpdProducto, updProductos);
            ejecutarLote(con, sqlUpdDepstock, updDepstock);
            ejecutarLote(con, sqlInsertDet, insDetalle);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
    }

    private void ejecutarLote(Connection con, String sql, List<Object[]> filas) throws SQLException {
        if (filas.isEmpty()) {
            return;
        }
        PreparedStatement ps = con.prepareStatement(sql);
        try {
            for (Object[] fila : filas) {
                for (int j = 0; j < fila.length; j++) {
                    ps.setObject(j + 1, fila[j]);
                }
                ps.addBatch();
            }
            ps.executeBatch();
        } finally {
            ps.close();
        }
    }

    private void cerrar(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    
    // Picks the lot with the nearest expiry date among those with stock in the configured deposit
    private String busProvenlote(String codorigen) {
        Connection con = null;
        try {
            String lote = "";
            con = Conexion.conectar();
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where UPPER(sto_codprod)=? and sto_deposito=? and sto_cantidad>0";
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setString(1, codorigen.toUpperCase().trim());
            ps.setObject(2, conf.getPc_deposito());
            ResultSet rs = ps.executeQuery();
            List<DepstockVO> lisstock = new ArrayList<>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                if(rs.getString("sto_vencimiento")!=null){
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                }else{
                    sto.getProducto().setVencimiento("");
                }                    
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            rs.close();
            ps.close();

            int dias = 0;
            for (DepstockVO sto : lisstock) {                
                if(conf.getPc_cstock() == 0){
                    if(sto.getProducto().getStock() > 0){
                        if(ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")){
                            lote = "0";
                        }else{
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())); 
                            }
                        }
                    }
                }else{
                    if(ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")){
                        lote = "0";
                    }else{
                        if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())); 
                        }
                    }
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return "";
        } finally {
            cerrar(con);
        }
    }
    
    private double preCompra(String cod){
        double compra = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select pro_coststo from productos where  UPPER(pro_codori)=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cod.toUpperCase().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                compra = rs.getDouble("pro_coststo");
            }
            rs.close();
            con.close(); 
            return compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }
    
    private void look(){
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        }
        JOptionPane.showMessageDialog(null, "aca");
    }
    
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if(conf.getPc_moneda() == 0){
                moneda1 = "GUARANIES"; 
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==1){
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==2){
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==3){
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5  = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==4){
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
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    
    private void impLegalMat() {
        int i = 1;
        int numfact = 1;
        int art = 16;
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
        // ind is the list index where the current page starts; it moves forward by art after each
        // page.
        int ind = 0;
        while (i <= numfact) {
            // Totals are reset for each page, so every printed report shows only its own lines'
            // sums.
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            List<String[]> lis = new ArrayList<String[]>();
            int pro = 0;
            // Stops at the end of the list or after art slots. A line skipped by the getPro_imppro
            // check still uses up one of the page's slots.
            while (pro + ind < listaproducto.size() && pro < art) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    // The per-line columns are cleared so each row shows only its own amount in
                    // exactly one tax column.
                    exenta = 0;
                    iva5s = 0;
                    iva10s = 0;
                    int iva = 0;
                    if (chkTurista.isSelected() == false) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // An iva value other than 0, 5 or 10 puts the amount in no column, though it
                    // still adds to totfact.
                    if (iva == 0) {
                        exenta = exenta + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    // Row layout expected by the report: code, quantity, description, unit price,
                    // exempt, 5% and 10% amounts.
                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
                pro = pro + 1;
            }
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[17];
            dat[0] = ut.fechaActual();
            dat[1] = "";
            dat[2] = "";
            // Tipoventa 1 marks the first box with "x"; any other value marks the second.
            if (ventacab.getTipoventa() == 1) {
                dat[3] = "x";
                dat[4] = "";
            } else {
                dat[3] = "";
                dat[4] = "x";
            }
            // Customer is looked up by cli_cedula using the sale's customer getCodigo value;
            // single quotes are doubled so they stay inside the SQL literal.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + String.valueOf(ventacab.getCliente().getCodigo()).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // The 5% and 10% totals already include the tax, so the tax share is total×5/105 =
            // total/21 and total×10/110 = total/11. Example: a 10% total of 110000 gives 10000
            // tax.
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
            NtoLetras n = new NtoLetras();
            // parseLong needs redondeoCompleto to return plain digits; a separator or decimal
            // point would throw NumberFormatException and stop the printing.
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            ImpNotadis in = new ImpNotadis();
            // Only company codes 17 and 19 get a report; any other code builds the page data but
            // prints nothing.
            if (conf.getPc_empresa() == 17) {
                in.runRepLegalMyG(lis, dat);
            } else if (conf.getPc_empresa() == 19) {
                in.runRepLegalMyGKM11(lis, dat);
            }
            i = i + 1;
            ind = ind + art;
        }
    }

    /**
     * Same paging as impLegalMat but with 18 lines per page, and the sale's header discount is
     * spread over the lines in proportion to each line's value.
     */
    private void impLegalSantarosaCuruguaty() {
        int i = 1;
        int numfact = 1;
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
        while (i <= numfact) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            double porcent = 0;
            double desp = 0;
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            List<String[]> lis = new ArrayList<String[]>();
            int pro = 0;
            while (pro + ind < listaproducto.size() && pro < art) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    exenta = 0;
                    iva5s = 0;
                    iva10s = 0;
                    int iva = 0;
                    if (chkTurista.isSelected() == false) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // Line value (quantity × price minus line discount) as a percent of the gross
                    // sale (total + header discount). Example: total 90000, descuento 10000 gives
                    // 100000; a 2 × 30000 line is 60 percent.
                    porcent = ((listaproducto.get(ind + pro).getCantidad() * listaproducto.get(ind + pro).getPrecioventa()) - listaproducto.get(ind + pro).getDescuentoitem()) * 100 / (ventacab.getTotal() + ventacab.getDescuento());
                    // The line's share of the header discount; in the example above, 10000 × 60 /
                    // 100 = 6000. A gross sale of 0 makes porcent NaN or infinite, which then
                    // flows into every amount.
                    desp = ventacab.getDescuento() * porcent / 100;
                    if (iva == 0) {
                        // The amount placed in a tax column is the line total less its own
                        // discount and its share of the header discount.
                        exenta = exenta + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 5) {
                        iva5s = iva5s + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 10) {
                        iva10s = iva10s + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    totfact = totfact + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
                pro = pro + 1;
            }
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[18];
            dat[0] = ut.fechaActual();
            // Characters 3–4 of the current-date text are read as a month number from 1 to 12, and
            // meses supplies its name; text that is not a number throws NumberFormatException.
            dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            // The single character at index 9 of the current-date text goes into dat[2].
            dat[2] = ut.fechaActual().substring(9, 10);
            if (ventacab.getTipoventa() == 1) {
                // This layout prints the sale type as a word in dat[4] and leaves dat[3] empty.
                dat[3] = "";
                dat[4] = "CONTADO";
            } else {
                dat[3] = "";
                dat[4] = "CREDITO";
            }
            // This layout looks the customer up by getCedula, while the other two print routines
            // use getCodigo.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + String.valueOf(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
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
            // dat[17] is the extra header field only this layout carries, showing the whole header
            // discount.
            dat[17] = "Descuento: " + ut.cambDecimal(ventacab.getDescuento());
            ImpNotadis in = new ImpNotadis();
            // This layout always prints, whatever the configured company code.
            in.runRepSantarosacurugua(lis, dat);
            i = i + 1;
            ind = ind + art;
        }
    }
    
    /**
     * Prints one report for a vehicle sale using only the first line of listaproducto (index 0).
     * An empty list throws IndexOutOfBoundsException before anything prints.
     */
    private void impLegalVehiculoMat() {
        int i = 1;
        int ind = 0;
        double totexenta = 0;
        double totiva5 = 0;
        double totiva10 = 0;
        double totfact = 0;
        int pro = 0;
        List<String[]> lis = new ArrayList<String[]>();
        // Only a line flagged as a vehicle (getPro_vehiculo 1) adds rows and totals; otherwise the
        // report goes out with an empty row list and zero totals.
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            int iva = 0;
            if (chkTurista.isSelected() == false) {
                iva = listaproducto.get(ind + pro).getIva();
            }
            // The whole line total is split across the exempt, 5% and 10% columns using the shares
            // set in the configuration, instead of one rate per line.
            double totales = listaproducto.get(ind + pro).getTotalitem();
            exenta = exenta + ut.calculaPor(totales, conf.getPc_exevehiculo());
            iva5s = iva5s + ut.calculaPor(totales, conf.getPc_5vehiculo());
            iva10s = iva10s + ut.calculaPor(totales, conf.getPc_10vehiculo());
            totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
            totiva5 = totiva5 + iva5s;
            totiva10 = totiva10 + iva10s;
            totexenta = totexenta + exenta;
            String articulos = "";
            // The vehicle record is found by the product's codorigen, then its brand, color and
            // model are read by their own codes to build the description rows.
            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            // The first row carries code, quantity and description; the model, brand and color
            // rows fill only the description column.
            String[] datDES = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                listaproducto.get(ind + pro).getProducto().getDetalle().trim(), "", "", "", ""};
            lis.add(datDES);
            String[] datMODELO = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMODELO);
            String[] datMARCA = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMARCA);
            String[] datCOLOR = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datCOLOR);
            // Price and tax amounts go on the last (chassis) row, so the vehicle's figures print
            // once, below its descriptive rows.
            String[] datNumChasis = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);
        }
        pro = pro + 1;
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
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + String.valueOf(ventacab.getCliente().getCodigo()).replace("'", "''") + "'");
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
        // Same company-code choice as impLegalMat: 17 and 19 pick a layout, and any other code
        // prints nothing.
        if (conf.getPc_empresa() == 17) {
            in.runRepLegalMyG(lis, dat);
        } else if (conf.getPc_empresa() == 19) {
            in.runRepLegalMyGKM11(lis, dat);
        }
        ind = ind + 13;
        i = i + 1;
    }
    

    /**
     * Opens the DB2 connection, reads the employee with the given emp_nro and copies its columns
     * into a new EmpleadoVO. If no row matches, the object comes back with default field values
     * rather than null.
     */
    public static EmpleadoVO buscaEmpl(int empleado) {
        try {
            DB2.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_nro=" + empleado;
            DB2.executeSQLQuery(listar);
            // If several rows matched, each one overwrites the fields, so the last row wins.
            while (DB2.resultset.next()) {
                emple.setCodigo(DB2.resultset.getInt("emp_nro"));
                // trim on a NULL text column throws NullPointerException, which the catch below
                // turns into a message and a null return.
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
        } finally {
            // Runs after both the return and the catch, so the connection is always closed.
            DB2.desconecta();
        }
        // Reached only after an exception; callers must handle null as well as an empty employee.
        return null;
    }


    /**
     * Builds a DepstockVO key from the current producto's code and the configured deposit, then
     * shows the quantity canDeposito returns. producto and conf must already be set.
     */
    private void muestraStock() {// muestra el stockactual
        DepstockVO sto;
        sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
    }

    /**
     * Checks that the deposit holds enough for the quantity typed plus any quantity of the same
     * product already in listaproducto.
     */
    private void verifStock() {
        double cant = 0;
        // yaAgregado gives the index of the product's existing line, or a negative value when the
        // product is not listed yet.
        int ya = yaAgregado();
        DepstockVO sto;
        sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());
        if (ya >= 0) {
            cant = listaproducto.get(ya).getCantidad();
        }
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
        // The check applies only when stock control is off (0) in both the configuration and the
        // product.
        if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
            // Example: stock 10, 4 already listed and 7 typed gives 11, which exceeds 10 and
            // raises the warning. The method only warns and moves focus back; it does not clear
            // the quantity or block the entry.
            if (stockactual >= ut.cambNumero(txtCantidad.getText()) + cant) {
            } else {
                JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito, Stock Actual : " + ut.cambDecimal(stockactual));
                txtCantidad.requestFocus();
            }
        }
    }

    /**
     * Returns false as soon as any line's product has pro_libre 1 and true otherwise, including
     * for an empty list.
     */
    private boolean todoEspecial() {
        boolean si = true;
        for (VentadetVO ven : listaproducto) {
            if (ven.getProducto().getPro_libre() == 1) {
                si = false;
            }
        }
        return si;
    }

    /**
     * Returns false if any line has a quantity of zero or less; an empty list gives true.
     */
    private boolean todoConCantidad() {
        boolean si = true;
        int i = 0;
        for (VentadetVO ven : listaproducto) {
            i++;
            if (ven.getCantidad() <= 0) {
                si = false;
            }
        }
        return si;
    }
	
	// Factura legal de 18 articulos por hoja
	private void impLegalSantarosaKm7(){
	 // Pages are ceil(size/18) capped at 10: 40 lines exceed 18 and 36, so numfact is 3 and the
	 // pages hold 18, 18 and 4 lines. With an empty list one page is still printed.
	 int numfact=1;
	 int art=18;
	 if (listaproducto.size()>art){
		 numfact=2;
	 }
	 if (listaproducto.size()>art *2){
		 numfact=3;
	 }
	 if (listaproducto.size()>art *3){
		 numfact=4;
	 }
	 if (listaproducto.size()>art *4){
		 numfact=5;
	 }
	 if (listaproducto.size()>art *5){
		 numfact=6;
	 }
	 if (listaproducto.size()>art *6){
		 numfact=7;
	 }
 if (listaproducto.size()>art *7){
		 numfact=8;
	 }
 if (listaproducto.size()>art *8){
		 numfact=9;
	 }
 if (listaproducto.size()>art *9){
		 numfact=10;
	 }
	 // Index of the first sale line on the current page; it advances by art after each page.
	 int ind= 0;
	 for (int i=1; i<=numfact;i++){
		 double totexenta=0;
		 double totiva5=0;
		 double totiva10=0;
		 double totfact=0;
		 List<String[]> lis=new ArrayList<>();
		 // Stops at the end of the list or after 18 lines; a line whose product has nonzero
		 // Pro_imppro is skipped but still uses one of the 18 slots.
		 for (int pro=0; (pro + ind)<listaproducto.size() && pro <art;pro++){ //carga los items
			 if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
			 double exenta=0;
			 double iva5s=0;
			 double iva10s=0;
			 int iva=0;
			 if(!chkTurista.isSelected())
				  iva=listaproducto.get(ind+pro).getIva();
			
			 // parte proporcional del descuento general que corresponde al item
			 double porcent=(((listaproducto.get(ind+pro).getCantidad() *listaproducto.get(ind+pro).getPrecioventa()) - listaproducto.get(ind+pro).getDescuentoitem()) * 100 / (ventacab.getTotal() + ventacab.getDescuento()));
			 // desp is the item's share of the header discount; an item net of 50,000 in a
			 // pre-discount sale of 200,000 gives porcent 25, so a descuento of 10,000 yields desp
			 // 2,500.
			 double desp= ventacab.getDescuento() * porcent / 100;  
			 // The discounted amount goes into exactly one column by VAT rate; a rate other than
			 // 0, 5 or 10 only adds to totfact.
			 if(iva==0) exenta=exenta+ (listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) - desp;
			 if(iva==5) iva5s=iva5s+ (listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) -desp;
			 if(iva==10) iva10s=iva10s+(listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) -desp;
			 totfact=totfact+(listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) -desp;
			 // exenta, iva5s and iva10s are reset for each item, so these lines build the page
			 // totals per column.
			 totiva5=totiva5+ iva5s;
			 totiva10=totiva10+iva10s;
			 totexenta=totexenta+exenta;
			 String dat[]=new String[]{listaproducto.get(ind+pro).getProducto().getCodorigen(),
			    ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
			    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
			    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
				 ut.redondeo(exenta),
			 ut.redondeo(iva5s),
			 ut.redondeo(iva10s)
		        
			 };
			 lis.add(dat); }
		 };
			 String mes[]=new String[]{"Enero", "Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre", "Diciembre"};
		
			 // The 18 header fields sit at fixed indexes expected by runRepSantarosaKm7.
			 String dat[]=new String[18]; // solo la cabecera
			 dat[0]=ut.fechaActual();
		
			 // Characters 3 to 5 of fechaActual are read as the month number, so "05" maps to
			 // index 4, "Mayo".
			 dat[1]=mes[Integer.parseInt(ut.fechaActual().substring(3,5))-1];
			 dat[2]=ut.fechaActual().substring(9,10);
			 // tipoventa 1 prints CONTADO; any other value prints CREDITO.
			 if (ventacab.getTipoventa()==1){
			     dat[3]="";
			 dat[4]="CONTADO";
				 } else {
			dat[3]="";
			dat[4]="CREDITO";}
	
			 // cli holds apellido, nombre, ruc, dv, direccion, telefono in that order, so dat[5]
			 // is name before surname and dat[6] is ruc-dv.
			 String cli[]=datosCliente(ventacab.getCliente().getCedula());
			 dat[5]=ut.trim(cli[1])+" "+ut.trim(cli[0]);
			 dat[6]=ut.trim(cli[2])+" - "+ut.trim(cli[3]);
			 dat[7]=ut.trim(cli[4]);
			 dat[8]=ut.trim(cli[5]);
			 dat[9]=ut.redondeoCompleto(totexenta);
			 dat[10]=ut.redondeo(totiva5);
			 dat[11]=ut.redondeo(totiva10);
			 dat[12]=ut.redondeo(totfact);
			 // Amounts include VAT, so the tax is gross/21 at 5% and gross/11 at 10%; 110,000 at
			 // 10% gives 10,000.
			 dat[13]=ut.redondeo(totiva5/21);
			 dat[14]=ut.redondeo(totiva10/11);
			 dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
			 NtoLetras n=new NtoLetras();
			 // The page total, rounded by redondeoCompleto and parsed as a long, is written out in
			 // words.
			 dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
			 dat[17]=  "Descuento: "+ut.cambDecimal(ventacab.getDescuento()) ;
			 ImpNotadis in=new ImpNotadis();
			 // One print call per page, each with its own line list and header totals.
			 in.runRepSantarosaKm7(lis, dat); 
			
			 ind=ind +art;
	 }}
	
	/**
	 * Returns apellido, nombre, ruc, dv, direccion and telefono for the cedula, with SQL nulls
	 * turned into "". If no row is found or an error occurs, all six stay "", so callers can index
	 * it without checks.
	 */
	private String[] datosCliente(String cedula){
		String c[]=new String[]{"", "", "", "", "", ""};
		try {
			Connection con=Conexion.conectar();
			PreparedStatement ps=con.prepareStatement("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula = ?");
			ps.setString(1, cedula);
			ResultSet rs=ps.executeQuery();
			if(rs.next()){
				for(int i=0;i<c.length;i++){
					String v=rs.getString(i+1);
					c[i]=v==null?"":v;
				}
			}
			if(rs!=null) rs.close();
			if(con!=null) con.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar cliente .!");
			e.printStackTrace();
		}
		return c;
	}
	
	/**
	 * Sums venc_saldo over the client's non-deleted credit records. SUM over no rows is SQL NULL,
	 * which getDouble reads as 0; errors also return 0.
	 */
	private double saldoTotal(String cedula){
		try {
			Connection con=Conexion.conectar();
			String sql="select sum(venc_saldo) as suma from ventacre where venc_cliente = ? and venc_borrado = 0";
			
			PreparedStatement ps=con.prepareStatement(sql);
			ps.setString(1, cedula);
			ResultSet rs=ps.executeQuery();
			if(rs.next()){
				 double num=rs.getDouble("suma");
				 if(con!=null) con.close();
				 if(rs!=null) rs.close();
				 return num;
			} 
			if(con!=null) con.close();
			if(rs!=null) rs.close();
			return 0;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo total .!");
			e.printStackTrace();
			return 0;
		}
	}
	
/**
 * The down payment is stored as installment 0 of the sale in vencuota. Returns its vcta_totcuota,
 * or 0 when no such row exists or on error.
 */
private double busEntrega(int numventa){
	try {
		Connection con = Conexion.conectar();
		String sql ="select vcta_totcuota from vencuota where vcta_numventa = "+numventa+" and vcta_numcuota = 0";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		double entrega = 0;
		if(rs.next()) {
			entrega = rs.getDouble("vcta_totcuota");
		}
		if(con !=null)con.close();
		if(rs!=null)rs.close();
		return entrega;
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al busar entrega !!");
		e.printStackTrace();
		return 0;
	}
}

/**
 * Same paging scheme as impLegalSantarosaKm7, but with 26 lines per page, again capped at 10
 * pages.
 */
private void impLegalDistripar(){
	 int numfact=1;
	 int ni=26;
	 if (listaproducto.size()>ni){
		 numfact=2;
	 }
	 if (listaproducto.size()>ni *2){
		 numfact=3;
	 }
	 if (listaproducto.size()>ni *3){
		 numfact=4;
	 }
	 if (listaproducto.size()>ni *4){
		 numfact=5;
	 }
	 if (listaproducto.size()>ni *5){
		 numfact=6;
	 }
	 if (listaproducto.size()>ni *6){
		 numfact=7;
	 }
 if (listaproducto.size()>ni *7){
		 numfact=8;
	 }
 if (listaproducto.size()>ni *8){
		 numfact=9;
	 }
 if (listaproducto.size()>ni *9){
		 numfact=10;
	 }
	 int ind= 0;
	 for (int i=1; i<=numfact;i++){
		 double totexenta=0;
		 double totiva5=0;
		 double totiva10=0;
		 double totfact=0;
		 List<String[]> lis=new ArrayList<>();
		 for (int pro=0; (pro + ind)<listaproducto.size() && pro <ni;pro++){ //carga los items
			 if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
			 double exenta=0;
			 double iva5s=0;
			 double iva10s=0;
			 int iva=0;
			 if(!chkTurista.isSelected())
				  iva=listaproducto.get(ind+pro).getIva();
			 // Here the full totalitem goes into the columns, without item discount or a share of
			 // the general discount per line.
			 if(iva==0) exenta=exenta+ listaproducto.get(ind+pro).getTotalitem() ;
			 if(iva==5) iva5s=iva5s+ listaproducto.get(ind+pro).getTotalitem();
			 if(iva==10) iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem();
			 totfact=totfact+(listaproducto.get(ind+pro).getTotalitem());
			 totiva5=totiva5+ iva5s;
			 totiva10=totiva10+iva10s;
			 totexenta=totexenta+exenta;
			 String dat[]=new String[]{listaproducto.get(ind+pro).getProducto().getCodorigen(),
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
		 ImprimirLegal l=new ImprimirLegal();
		 // The header discount is taken off the page total passed here and is also passed
		 // separately.
		 l.RunLegalDistripar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact-ventacab.getDescuento(),ventacab.getCodigo(), ventacab.getDescuento());
		 
			 ind=ind +ni;
	 }
} //End Distripar Legal

/**
 * Available credit is cli_credit minus the sum of cli_sal and the non-deleted, unliquidated
 * advances of the employee whose emp_numced equals the cedula; coalesce makes missing advances 0.
 * Credit 1,000,000, cli_sal 300,000 and advances 200,000 give 500,000. Returns 0 when the client
 * is missing or on error.
 */
private double recSaldoAdelanto(String cedula){
	try {
		double limite = 0;
		Connection conn = Conexion.conectar();
		String sql = "select cli_credit, cli_sal + "
				+ "(select coalesce(sum(ad_monto), 0)as monto from "
				+ "adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and "
				+ "ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes "
				+ "where trim(cli_cedula) = ?" ;
		System.out.println(sql);
		PreparedStatement ps = conn.prepareStatement(sql);
		// The same trimmed cedula is bound to both the employee lookup and the client filter.
		ps.setString(1, ut.trim(cedula));
		ps.setString(2, ut.trim(cedula));
		ResultSet rs =ps.executeQuery();
		if(rs.next()) {
			          
			limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
			
		}
		if(conn != null) conn.close();
		if(rs != null) rs.close();
		return limite;
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al calcular saldo .! "+e);
		e.printStackTrace();
		return 0;
	}
}
	
	@Override
	public void ventaCre(double total, double entregado,String cliente,int numventa,int tipoperacion) {
		}




	@Override
	 public void  GrabaPago(int numcred){
		 
				 confirmaVenta(2,usuariov,vendedor,0,0,0);
			  
	 }
	

	
	
	 // Renderer que resalta en rojo las filas con valor cero en la columna 2
	  public class Render extends DefaultTableCellRenderer{
		  private String valor;
		  private int colum;
	
		  @Override
		  public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) {
		        super.getTableCellRendererComponent(table, value,isSelected, hasFocus, row, column);
		        setBackground(Color.white);
		        setForeground(Color.black);
		        table.setSelectionBackground(Color.black);
		        setHorizontalAlignment(SwingConstants.LEFT);
		        try {
		        	if(ut.cambNumero(String.valueOf(table.getValueAt(row,2)))==0){
				        setBackground(Color.red);    
						setForeground(Color.black);
						Font n = new Font("", 2, 12);
						setFont(n);
				       } 
		        	if(isSelected)setBackground(Color.LIGHT_GRAY);}
		       catch (Exception e) {
		       }
		        
		        return this;
		    }
		  
		public void setValor(String valor) {
			this.valor = valor;
		}



		public void setColum(int colum) {
			this.colum = colum;
		}


		/**
		 * Reads "." as a thousands separator and "," as the decimal mark, so "1.234,5" becomes
		 * "1234.5" and returns true.
		 */
		private boolean cambNumero(String numero){
			String fnumero=numero.replace(".", "");
			fnumero=fnumero.replace(",", ".");
			try {
				Double.parseDouble(fnumero);
				return true;
			} catch (NumberFormatException nfe) {
				return false;
			}
		}
	}

		/**
		 * Copies each line into new VentadetVO, ProductosVO, UnidadVO and DepstockVO objects, so
		 * the result shares none of them with listaproducto; only the listed fields and the lot
		 * are carried over. A line without product, unit or stock throws, and the method then
		 * shows a message and returns null.
		 */
		private List<VentadetVO> carImpresion(){
	 try {
		 List<VentadetVO> l=new ArrayList<>();
		 
		 for(VentadetVO d: listaproducto){
			VentadetVO productodet = new VentadetVO();
			productodet.setCodigo(d.getCodigo());
			productodet.setProducto(new ProductosVO());
			productodet.getProducto().setCodorigen(d.getProducto().getCodorigen());
			productodet.getProducto().setDetalle(d.getProducto().getDetalle());
			productodet.setUnidadventa(new UnidadVO());
			productodet.getUnidadventa().setCodigo(d.getUnidadventa().getCodigo());
			productodet.getUnidadventa().setDescripcion(d.getUnidadventa().getDescripcion());
			productodet.setUnidadprod(d.getUnidadprod());
			productodet.setIva(d.getIva());
			productodet.setPrecioventa(d.getPrecioventa());
			productodet.setCantidad(d.getCantidad());
			productodet.setPrecioventad(d.getPrecioventad());
			productodet.setPrecioventar(d.getPrecioventar());
			productodet.setPrecioventap(d.getPrecioventap());
			productodet.setPrecioventae(d.getPrecioventae());
			productodet.setTotalitem(d.getTotalitem());
			productodet.setDescuentoitem(d.getDescuentoitem());
			productodet.getProducto().setDstock(new DepstockVO());
			productodet.getProducto().getDstock().setLote(d.getProducto().getDstock().getLote());
			l.add(productodet);
			 
		 }
		 return l;
} catch (Exception e) {
	JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : "+e.getMessage());e.printStackTrace(); return null;
	}
}

    private void impNotaZap(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha) {
        // Matches the payment rows of sale types 1 to 3 for this sale; each flag equal to 1 marks
        // a payment method used.
        PagoventaVO pago = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where "
                + "(pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3)  and pven_numventa = " + ven.getCodigo());
        String formpago = "";
        int fpago = 0;
        // Each set flag raises fpago and overwrites formpago, so a single flag leaves its own
        // label; debit and credit cards both print the same card label.
        if (pago.getEfectivo() == 1) {
            fpago++;
            formpago = "Efectivo";
        }
        if (pago.getCheque() == 1) {
            fpago++;
            formpago = "Cheque";
        }
        if (pago.getTdebito() == 1) {
            fpago++;
            formpago = "Targeta";
        }
        if (pago.getTcredito() == 1) {
            fpago++;
            formpago = "Targeta";
        }
        if (pago.getNota() == 1) {
            fpago++;
            formpago = "Nota crédito";
        }
        // Two or more flags, for example cash plus cheque giving fpago 2, print "Varios" instead
        // of a single method.
        if (fpago > 1) {
            formpago = "Varios";
        }
        // one printed note per block of ci items, up to 10
        int numfact = 1;
        // Seventeen rows per page by default, ten for note type 7. Example: 25 items with ci 17
        // exceed 17 but not 34, so numfact becomes 2.
        int ci = 17;
        if (conf.getPc_tipnota() == 7) {
            ci = 10;
        }
        if (lista.size() > (ci)) {
            numfact = 2;
        }
        if (lista.size() > (ci * 2)) {
            numfact = 3;
        }
        if (lista.size() > (ci * 3)) {
            numfact = 4;
        }
        if (lista.size() > (ci * 4)) {
            numfact = 5;
        }
        if (lista.size() > (ci * 5)) {
            numfact = 6;
        }
        if (lista.size() > (ci * 6)) {
            numfact = 7;
        }
        if (lista.size() > (ci * 7)) {
            numfact = 8;
        }
        if (lista.size() > (ci * 8)) {
            numfact = 9;
        }
        if (lista.size() > (ci * 9)) {
            numfact = 10;
        }
        // Index of the first item on the current page, advanced by ci after each page is printed.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // Stops at ci rows or at the end of the list, so with 25 items the second page takes
            // items 17 to 24, eight rows.
            for (int pro = 0; ind + pro < lista.size() && pro < (ci); pro++) {
                // Only items whose product has pro_imppro 0 are printed and totalled; skipped
                // items still use up a position in the page's block, so a page can show fewer than
                // ci rows.
                if (lista.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    // When turis is 1 the rate stays 0 and every item counts as exempt; otherwise
                    // the item's rate of 0, 5 or 10 picks its bucket, and any other rate adds to
                    // the page total but to no tax bucket.
                    if ((turis != 1)) {
                        iva = lista.get(ind + pro).getIva();
                    }
                    if (iva == 0) {
                        exenta = exenta + lista.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + lista.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + lista.get(ind + pro).getTotalitem();
                    }
                    // Sums quantities, not row counts, so two rows of 3 units give totitem 6.
                    totitem = totitem + lista.get(ind + pro).getCantidad();
                    totfact = totfact + lista.get(ind + pro).getTotalitem();
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    // Currency code 0 rounds price and line total through ut.redondeo; every other
                    // currency keeps decimals through ut.cambDecimal.
                    if (conf.getPc_moneda() == 0) {
                        String[] dat = {
                            (lista.get(ind + pro).getProducto().getCodorigen()),
                            (ut.trim(lista.get(ind + pro).getProducto().getDetalle())),
                            ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                            (ut.redondeo(lista.get(ind + pro).getPrecioventa())),
                            (ut.redondeo(lista.get(ind + pro).getTotalitem()))};
                        lis.add(dat);
                    } else {
                        String[] dat = {
                            (lista.get(ind + pro).getProducto().getCodorigen()),
                            (ut.trim(lista.get(ind + pro).getProducto().getDetalle())),
                            ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                            (ut.cambDecimal(lista.get(ind + pro).getPrecioventa())),
                            (ut.cambDecimal(lista.get(ind + pro).getTotalitem()))};
                        lis.add(dat);
                    }
                }
            }
            String[] datos = new String[22];
            // The amount returned for this sale is subtracted, together with the sale discount,
            // from each page's total in slot 12.
            double entrega = busEntrega(ven.getCodigo());
            datos[0] = (ut.trim(par.getRazon()).toUpperCase());
            datos[1] = ("NOTA INTERNA");
            datos[2] = (String.valueOf(ven.getCodigo()));
            datos[3] = ((ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido())));
            datos[4] = (fecha + " " + ut.getHora());
            if (cliente != null) {
                datos[5] = (ut.trim(cliente.getDireccion()).toUpperCase());
                datos[7] = (ut.trim(cliente.getTelefono()));
                datos[9] = ((ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv())));
            }
            String tipo = "";
            if (ven.getTipoventa() == 1) {
                tipo = "CONTADO";
            }
            if (ven.getTipoventa() == 2) {
                tipo = "CREDITO";
            }
            if (ven.getTipoventa() == 3) {
                tipo = "CREDITO";
            }
            // Joins the sale type with the page position, for example "CREDITO    2/3"; types 2
            // and 3 both print CREDITO, and any other type leaves the word blank.
            datos[6] = (tipo + "    " + i + "/" + numfact);
            // The salesperson comes from the sale's seller number; if either name part is null,
            // slot 8 is left empty.
            EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
            if (emp.getNombre() != null && emp.getApellido() != null) {
                datos[8] = (ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()));
            } else {
                datos[8] = ("");
            }
            if (conf.getPc_moneda() == 0) {
                datos[10] = ((ut.redondeo(totfact)));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ((ut.redondeo(totfact - ven.getDescuento() - entrega)));
                } else {
                    datos[12] = ((ut.redondeo(totfact)));
                }
            } else {
                datos[10] = ((ut.cambDecimal(totfact)));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ((ut.cambDecimal(totfact - ven.getDescuento() - entrega)));
                } else {
                    datos[12] = ((ut.cambDecimal(totfact)));
                }
            }
            datos[11] = ((ut.cambDecimal(totitem)));
            // Slot 12 ends as the rounded page total minus discount and entrega whatever the
            // currency or note type, for example 150000 - 10000 - 50000 = 90000.
            datos[12] = ((ut.redondeo(totfact - ven.getDescuento() - entrega)));
            datos[13] = ((ut.trim(par.getTelefono())));
            datos[14] = ut.nombrePC();
            datos[15] = ut.cambDecimal(ven.getDescuento());
            datos[16] = ut.cambDecimal(entrega);
            // Client's total balance, looked up by cédula and printed on every page.
            datos[17] = (ut.cambDecimal(saldoTotal(cliente.getCedula())));
            if (conf.getPc_moneda() == 0) {
                datos[18] = ("Guarani");
            } else if (conf.getPc_moneda() == 1) {
                datos[18] = ("Dolar");
            } else if (conf.getPc_moneda() == 2) {
                datos[18] = ("Real");
            } else if (conf.getPc_moneda() == 3) {
                datos[18] = ("Peso");
            } else if (conf.getPc_moneda() == 4) {
                datos[18] = ("Euro");
            }
            // For company 53 the currency label slot carries the page's item quantity total
            // instead.
            if (conf.getPc_empresa() == 53) {
                datos[18] = ((ut.cambDecimal(totitem)));
            }
            datos[19] = ut.cambDecimal(saldoanterior);
            datos[20] = ut.trim(par.getMessa());
            datos[21] = (formpago);
            // Note types 1 to 10 each select a printer class and method; under type 1, company 2
            // gets the electro layout, and any other type value prints nothing for the page.
            if (conf.getPc_tipnota() == 1) {
                ImpNotadis is = new ImpNotadis();
                if (conf.getPc_empresa() != 2) {
                    is.runReportGeneric(lis, datos);
                } else {
                    is.runReportGenericElectro(lis, datos);
                }
            } else if (conf.getPc_tipnota() == 2) {
                ImpNota n = new ImpNota();
                n.ReciboPresupuesCelsi(datos, lis);
            } else if (conf.getPc_tipnota() == 3) {
                ImpNota n = new ImpNota();
                n.ReciboImpnormal(datos, lis);
            } else if (conf.getPc_tipnota() == 4) {
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);
            } else if (conf.getPc_tipnota() == 5) {
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericFerreteriaedit(lis, datos);
            } else if (conf.getPc_tipnota() == 6) {
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericElectro(lis, datos);
            } else if (conf.getPc_tipnota() == 7) {
                ImpNotadis is = new ImpNotadis();
                is.runReportNotateo(lis, datos);
            } else if (conf.getPc_tipnota() == 8) {
                ImpNota is = new ImpNota();
                is.ReciboNotaDistripar(datos, lis);
            } else if (conf.getPc_tipnota() == 9) {
                ImpNotadis is = new ImpNotadis();
                if (ventacab.getTipoventa() == 1) {
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                } else {
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                }
            } else if (conf.getPc_tipnota() == 10) {
                ImpNotadis is = new ImpNotadis();
                is.runReportNotaZapModas(lis, datos);
                // Company 53 also receives a second report after the main one for the same page.
                if (conf.getPc_empresa() == 53) {
                    is.runReportNotaZapModasPasodeHoja(lis, datos);
                }
            }
            // Moves to the next block of ci items, whether or not the page printed any rows.
            ind = ind + ci;
        }
    }

    /**
     * Returns det_preciov from the client's latest sale of the product, taken as the highest
     * det_nro for that product and client; if that sale holds several rows of the product, the
     * first row returned is used. Any error is shown in a dialog and 0 is returned.
     */
    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ?"
                    + " and ven_cliente = ? and det_nro = "
                    + "(select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ?"
                    + " and ven_cliente = ?)";

            PreparedStatement ps = con.prepareStatement(sql);
            // The subquery repeats the outer filter, so parameters 1 and 3 take the product code
            // and 2 and 4 take the client.
            ps.setString(1, codprod);
            ps.setString(2, cliente);
            ps.setString(3, codprod);
            ps.setString(4, cliente);
            ResultSet rs = ps.executeQuery();
            // With no matching sale the result set is empty and precio stays 0.
            if (rs.next()) {
                precio = rs.getDouble("det_preciov");
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! "+ex);
            ex.printStackTrace();
        }
        return precio;
    }    
}
