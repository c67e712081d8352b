/*
 * A Swing sales dialog that builds its components, fills its table, stores the configuration,
 * parameter and utility objects it is given, and then shows or hides buttons and fields according
 * to values read from the configuration. It implements the six Util interfaces, so other code can
 * hold it through any of those types. All the setup happens in the constructor; the fields after
 * it hold the shared state and the widgets.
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
import Util.HintTextFieldUI;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.TableModel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.Conexion;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.VentacabVO;
import Util.DialogoAviso;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Model.CotizacionVO;
import Model.DetticketsVO;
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
import Util.ImprimirLegal;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPagoventa;
import Controler.DAOVehiculo;
import Model.ColorVO;
import Model.EmpleadoVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PagoventaVO;
import Model.VehiculoVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Controler.DAOPagare;
import Controler.DAOUsuario;
import Controler.DAOVentacred;
import Model.PagareVO;
import Model.VentacredVO;
import Util.NtoLetras;
import Util.ReportPagareMat;
import jdbc.DB1;
import javax.swing.ImageIcon;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Extends JDialog, so the owner frame and the modal flag passed to the constructor decide whether
 * opening it blocks input to the parent window.
 */
public class FormVenta extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos,
        InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * conf is read several times here, so a null conf throws NullPointerException before the
     * dialog is usable; par and ut are only stored.
     */
    public FormVenta(java.awt.Frame padre,
            boolean modal, PanControlVO conf, ParametroVO par,
            utGen ut) {
        super(padre, modal);
        // initComponents and tablaPopular run before conf, par and ut are assigned, so while they
        // run those fields are still null.
        initComponents();
        tablaPopular();
        this.conf = conf;
        this.par = par;
        this.ut = ut;
        // jPanel3 starts hidden whatever the configuration says.
        jPanel3.setVisible(false);
        // Called after the three fields are assigned, so unlike the two calls above it can see
        // conf, par and ut.
        cmbMoneda();
        lbBauxiliar.setVisible(true);
        txtTcantidad.setVisible(false);
        // The checks are independent, so one company can trigger both; with empresa 2 and
        // tipnegocio 7, btnGasto, btnCcaja and btnCacaja are all hidden, and btnCcaja is simply
        // hidden twice.
        if (conf.getPc_empresa() == 2) {
            btnGasto.setVisible(false);
            btnCcaja.setVisible(false);
            btnCacaja.setVisible(false);
        }
        if (conf.getPc_tipnegocio() == 7) {
            btnCcaja.setVisible(false);
        }
        // Only a value of exactly 0 hides the invoice number field; any other value leaves it as
        // initComponents set it.
        if (conf.getPc_facturaventa()==0){
        jTextFieldNumeroFactura.setVisible(false);    
         }
    }
    //INICIO Variables//
    private utGen ut;
    /**
     * Configuration read throughout: company number, stock mode (pc_cstock), deposit and wholesale
     * default (pc_ventamayorista).
     */
    private PanControlVO conf;
    /**
     * Unlike the neighbouring fields this one has package access, so other classes in the View
     * package can read or replace it.
     */
    ParametroVO par;

    /**
     * Flag buttons in the currency box, numbered to match the cmbMoneda entries. banMoneda2 shows
     * the usa.gif icon on the row with txtCdolar and "TOTAL DOLAR". banMoneda3 (brasil.gif),
     * banMoneda4 (argentina.gif) and banMoneda5 follow the same pattern, each on the row of its
     * currency.
     */
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
    /**
     * Item-row actions. btnAgregar carries the "F9 Agregar" label and starts disabled;
     * btnCancelarprod is "F6 Cancelar" and btnBorrar is "F10 Eliminar".
     */
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCacaja;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCancelarprod;
    private javax.swing.JButton btnCcaja;
    private javax.swing.JButton btnClientefoc;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnDevolucion;
    private javax.swing.JButton btnGasto;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnPresupuesto;
    private javax.swing.JButton btnRimpresion;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnUltmod;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPresupuesto;
	/**
	 * When ticked, every printed line keeps tax rate 0, so all amounts land in the exempt column
	 * and the tax totals come out zero.
	 */
	private JCheckBox chkTurista;
    /**
     * Currency selector with five fixed entries. Entry index i is the one whose label begins with
     * the number i+1.
     */
    private javax.swing.JComboBox cmbMoneda;
    /**
     * Price-tier selector with four fixed entries, indexed 0 to 3 in the order they are listed in
     * initComponents.
     */
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    /**
     * Formatted field masked to three, three and seven digits separated by dashes.
     */
    private javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    /**
     * Declared as a JPanel despite its prefix. Its layout only reserves space and holds no child
     * components.
     */
    private javax.swing.JPanel lbBauxiliar;
    private javax.swing.JLabel lbExenta;
    private javax.swing.JLabel lbItems;
    private javax.swing.JLabel lbIva10;
    private javax.swing.JLabel lbIva5;
    /**
     * Caption labels for the totals, such as "TOTAL" and "TOTAL DOLAR". The amounts themselves are
     * shown by the lbTotal* labels.
     */
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbNumventa;
    /**
     * Amount labels for each currency total, each initialised to "0,00".
     */
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotaliva;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JPanel panIntCuota;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    /**
     * Declared as JLabels despite the txt prefix. They sit in the rate column of the currency box
     * and are drawn in red.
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
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMeses;
    private javax.swing.JTextField txtNumpresupuesto;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtStock;
    private javax.swing.JTextField txtSubcantidad;
    /**
     * A JLabel, not a text field, so it only displays its value and never takes input.
     */
    private javax.swing.JLabel txtSubtotal;
    private javax.swing.JTextField txtTcantidad;
    private javax.swing.JTextField txtTotalpar;
    /**
     * Non-null only while a customer search started from btnVercli is pending. buscaCliente uses
     * it as one of its two entry conditions and clears it after a successful lookup.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;

    /**
     * Builds and wires all components. Handlers are attached during construction, so any event
     * from a component created here reaches this class's methods only after this call. Everything
     * here runs once, in statement order.
     */
    private void initComponents() {

        // These components are created outside the try below, so they exist even if that try stops
        // early.
        txtCantidad = new javax.swing.JTextField();
        txtStock = new javax.swing.JTextField();
        txtDescuentoitem = new javax.swing.JTextField();
        txtSubcantidad = new javax.swing.JTextField();
        txtTotalpar = new javax.swing.JTextField();
        btnVerprod = new javax.swing.JButton();
        btnVercli = new javax.swing.JButton();
        chkTurista = new javax.swing.JCheckBox();
        chkPresupuesto = new javax.swing.JCheckBox();
        txtNumpresupuesto = new javax.swing.JTextField();
        panIntCuota = new javax.swing.JPanel();
        txtMeses = new javax.swing.JTextField();
        txtEntrega = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        btnDevolucion = new javax.swing.JButton();
        btnGasto = new javax.swing.JButton();
        btnCcaja = new javax.swing.JButton();
        btnCacaja = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        btnPresupuesto = new javax.swing.JButton();
        lbBauxiliar = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        lbNumventa = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        txtPreciounit = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        cmbPrecio = new javax.swing.JComboBox();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        btnAgregar = new javax.swing.JButton();
        btnCancelarprod = new javax.swing.JButton();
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
        // The try is required because the MaskFormatter constructor declares ParseException. Its
        // catch is empty, so an exception at any point up to the end of the block skips every
        // remaining statement in it, with no message.
        try {
            // Each # accepts one digit, so the mask takes exactly eight digits and adds the
            // slashes itself, giving a ten-character value such as 12/34/5678.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            // The date field is built directly from that mask. It therefore exists only if the
            // mask was created, and the statements after the catch dereference it.
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            // These fields are all created before any configuration call in the block. Once the
            // mask exists, everything that the code after the catch uses is already non-null, even
            // if a later step in the block throws.
            btnBorrar = new javax.swing.JButton();
            txtTcantidad = new javax.swing.JTextField();
            jLabel1 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            lbTotalguarani = new javax.swing.JLabel();
            jLabel10 = new javax.swing.JLabel();
            txtSubtotal = new javax.swing.JLabel();
            lbMoneda1Total = new javax.swing.JLabel();
            jPanel4 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tableGrid = new javax.swing.JTable();
            jTextFieldNumeroFactura = new javax.swing.JFormattedTextField();
            jPanel5 = new javax.swing.JPanel();
            jPanel6 = new javax.swing.JPanel();
            jPanel2 = new javax.swing.JPanel();
            btnSalir = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnClientefoc = new javax.swing.JButton();
            btnUltmod = new javax.swing.JButton();
            btnRimpresion = new javax.swing.JButton();

            // Quantity field.
            txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // It starts at a quantity of one, written with a comma as the decimal separator to
            // match the other amount fields.
            txtCantidad.setText("1,00");
            // Gaining and losing focus are routed to two separate handlers. FocusAdapter leaves
            // every other focus callback empty.
            txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            // A JTextField fires actionPerformed when Enter is pressed inside it, so pressing
            // Enter in the quantity field runs txtCantidadActionPerformed.
            txtCantidad.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtCantidadActionPerformed(evt);
                }
            });
            // keyPressed fires for every key, including function and arrow keys. keyTyped fires
            // only for keys that produce a character, and runs before the field inserts that
            // character, so consuming the event in keyTyped keeps the character out of the text.
            txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }
            });

            // Stock display. It is read-only, so the user cannot type in it, but it can still take
            // focus and fire its action listener.
            txtStock.setEditable(false);
            txtStock.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtStock.setText("0,00");
            txtStock.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtStockActionPerformed(evt);
                }
            });

            // Per-item discount field, seeded like the other amounts.
            txtDescuentoitem.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtDescuentoitem.setText("0,00");
            // It starts disabled. A disabled field takes no focus and gets no key events, so the
            // focus and key handlers below stay silent until some code enables it.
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

            // It is read-only, gets no listeners and no initial text, and is filled only by code.
            txtSubcantidad.setEditable(false);

            // Line-total display. It is read-only but keeps a focus handler and an action handler,
            // because a read-only field can still be focused.
            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtTotalparFocusGained(evt);
                }
            });
            txtTotalpar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtTotalparActionPerformed(evt);
                }
            });

            // Both lookup buttons get a small font but no text or icon here.
            btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnVerprod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVerprodActionPerformed(evt);
                }
            });
            // A key listener on a button receives events only while that button itself has
            // keyboard focus.
            btnVerprod.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVerprodKeyPressed(evt);
                }
            });

            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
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

            // A checkbox fires its action event once per click, after its selected state has
            // already changed.
            chkTurista.setText("TURISTA");
            chkTurista.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkTuristaActionPerformed(evt);
                }
            });

            // Second checkbox, wired the same way as chkTurista.
            chkPresupuesto.setText("PRESUPUESTO");
            chkPresupuesto.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkPresupuestoActionPerformed(evt);
                }
            });

            // Budget-number field. It starts at "0" with focus and key handlers; key filtering
            // happens in its keyTyped handler, before the character is inserted.
            txtNumpresupuesto.setFont(new java.awt.Font("Tahoma", 0, 12));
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

            // An empty title string gives the panel a framed border with no caption.
            panIntCuota.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

            // Months field, seeded with the whole number "0" rather than a comma-decimal amount.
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

            // Down-payment field, also seeded with "0" and wired like txtMeses, with both focus
            // handlers and both key handlers.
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

            // Bold captions for the month and down-payment inputs and for the panel heading.
            jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel4.setText("MESES:");

            jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel11.setText("ENTREGA:");

            jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel12.setText("CALCULA INT. MENSUAL");

            // Horizontally, the panel has a column of labels, then a gap that prefers 15 pixels
            // but can stretch, then a column of fields. The down-payment field is fixed at 128
            // pixels and the months field at 47. The heading row is pushed to the right and ends
            // with a fixed 37-pixel gap.
            javax.swing.GroupLayout panIntCuotaLayout = new javax.swing.GroupLayout(panIntCuota);
            panIntCuota.setLayout(panIntCuotaLayout);
            panIntCuotaLayout.setHorizontalGroup(
                panIntCuotaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panIntCuotaLayout.createSequentialGroup()
                    .addGroup(panIntCuotaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel4)
                        .addComponent(jLabel11))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                    .addGroup(panIntCuotaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(txtEntrega, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtMeses, javax.swing.GroupLayout.PREFERRED_SIZE, 47, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panIntCuotaLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel12)
                    .addGap(37, 37, 37))
            );
            // Vertically, the heading comes first, then a stretchable gap of about 37 pixels, the
            // months row, a fixed 18-pixel gap, the down-payment row and 35 pixels at the bottom.
            // The months row aligns the tops of label and field, while the down-payment row aligns
            // their text baselines.
            panIntCuotaLayout.setVerticalGroup(
                panIntCuotaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panIntCuotaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel12)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 37, Short.MAX_VALUE)
                    .addGroup(panIntCuotaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(txtMeses, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4))
                    .addGap(18, 18, 18)
                    .addGroup(panIntCuotaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtEntrega, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel11))
                    .addGap(35, 35, 35))
            );

            // Five buttons share this purple background with white bold text: returns, expenses,
            // the two cash buttons and reprint. Change them together to keep that row consistent.
            btnDevolucion.setBackground(new java.awt.Color(204, 51, 255));
            btnDevolucion.setFont(new java.awt.Font("Tahoma", 1, 11));
            btnDevolucion.setForeground(new java.awt.Color(255, 255, 255));
            // The mnemonic 'D' matches the first letter of the label, so the look and feel can
            // underline it.
            btnDevolucion.setMnemonic('D');
            btnDevolucion.setText("DEVOLUCION");
            btnDevolucion.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnDevolucionActionPerformed(evt);
                }
            });
            // Both keyPressed and keyTyped are forwarded. Only keyPressed sees non-character keys
            // such as Enter or function keys.
            btnDevolucion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnDevolucionKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    btnDevolucionKeyTyped(evt);
                }
            });

            // Expenses button, styled and wired like the returns button but without a mnemonic.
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

            // The two cash buttons get only an action handler and a keyPressed handler, no
            // keyTyped handler.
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

            // Currency-update button. Its mnemonic 'A' matches the first letter of "Act. Moneda".
            jButton1.setFont(new java.awt.Font("Arial", 1, 12));
            jButton1.setMnemonic('A');
            jButton1.setText("Act. Moneda");
            jButton1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });

            // Budget button with the same raised bevel border as jButton1, and an action handler
            // only.
            btnPresupuesto.setFont(new java.awt.Font("Arial", 1, 12));
            btnPresupuesto.setText("Presupuesto");
            btnPresupuesto.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
            btnPresupuesto.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnPresupuestoActionPerformed(evt);
                }
            });

            // The horizontal gap has a minimum and preferred width of 0 and no maximum, so the
            // panel takes whatever width it is given.
            javax.swing.GroupLayout lbBauxiliarLayout = new javax.swing.GroupLayout(lbBauxiliar);
            lbBauxiliar.setLayout(lbBauxiliarLayout);
            lbBauxiliarLayout.setHorizontalGroup(
                lbBauxiliarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
            );
            // The vertical gap prefers 51 pixels and can grow, which sets the panel's preferred
            // height to 51 pixels and its width to 0.
            lbBauxiliarLayout.setVerticalGroup(
                lbBauxiliarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 51, Short.MAX_VALUE)
            );

            // With DO_NOTHING_ON_CLOSE, the title-bar close button neither hides nor disposes the
            // dialog. The only reaction is formWindowClosing, reached through the listener below,
            // so the window stays open unless that handler closes it.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("EMPRESA EJEMPLO");
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });
            // Under the absolute layout, each child is placed by an AbsoluteConstraints of x, y,
            // width and height. A width or height of -1 means the child's preferred size is used.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // The main panel uses the same absolute layout, so every position below is in pixels
            // from its top-left corner.
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
            // Index i is the entry labelled i+1. Entries 2 to 4 have two spaces after the dash, so
            // splitting "2 -  DOLAR" on "-" yields "  DOLAR" with leading spaces, and any parsing
            // of these labels has to trim.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            // Focus, selection changes and key presses on the currency box each go to their own
            // handler.
            cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    cmbMonedaFocusGained(evt);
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
            // The currency box is 90 by 30 pixels, placed just below its caption.
            jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 90, 30));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 50, 20));

            // Caption above the customer-number field.
            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel29.setText("C.I.N° CLIENTE");
            jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 90, 20));

            // Customer-number field. It is editable, starts at "0" and uses a large font.
            txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtCodCliente.setText("0");
            txtCodCliente.setFont(new java.awt.Font("Tahoma", 0, 24));
            // F2 produces no keyTyped event, so of the two key handlers only
            // txtCodClienteKeyPressed can react to the key this tooltip mentions.
            txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
            txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }
            });
            // keyPressed and keyTyped are both forwarded. Character filtering belongs in keyTyped,
            // and function keys in keyPressed.
            txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 100, 30));

            // Customer-name field, given a HintTextFieldUI built from the quoted text and true. It
            // is read-only, so only code fills it.
            txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE",true));
            txtCliNombre.setEditable(false);
            txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
            jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, 500, 30));

            // Heading tile above the sale number.
            jLabel2.setBackground(new java.awt.Color(51, 204, 0));
            jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("NUMERO");
            jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            // A JLabel is not opaque by default and ignores its background colour. Without this
            // call the green background would not be painted.
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 10, 130, 20));

            // Sale-number display. It is opaque grey and starts with no text.
            lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 18));
            lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, 130, 30));
            // Separator 980 pixels wide at y=70, dividing the customer row from the item row that
            // starts at y=82.
            jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 980, 10));

            // Unit-price display. It is read-only and starts at "0,00", yet it has focus and key
            // handlers because it can still be focused.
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
            txtPreciounit.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPreciounitKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPreciounitKeyTyped(evt);
                }
            });
            // A height of -1 makes the field use its preferred height.
            jPanel1.add(txtPreciounit, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 92, 110, -1));

            // Item description, also shown through a HintTextFieldUI. It is read-only and has the
            // same F3 tooltip as the code field.
            txtDescripcion.setUI(new HintTextFieldUI("DESCRIPCIÓN DEL VEHICULO",true));
            txtDescripcion.setEditable(false);
            txtDescripcion.setHorizontalAlignment(javax.swing.JTextField.LEFT);
            txtDescripcion.setToolTipText("PRESIONE F3 PARA BUSCAR VEHICULO");
            jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 82, 500, 30));

            // Item-code field. It is editable and uses a HintTextFieldUI with its own quoted text,
            // a bold 15-point font and near-black text.
            txtCodigo.setUI(new HintTextFieldUI("NRO DE CHASIS",true));
            txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 15));
            txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtCodigo.setToolTipText("PRESIONE F3 PARA BUSCAR VEHICULO");
            // Only focus loss is handled for this field, not focus gain.
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // keyReleased is registered in addition to keyPressed and keyTyped. By the time a key
            // is released, a typed character has already been inserted, so txtCodigoKeyReleased
            // sees the updated text while the other two handlers do not.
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
            jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 82, 240, 30));

            // Caption above the price-tier combo box, placed with its preferred size.
            jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel16.setText("PRECIOS");
            jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 80, -1, -1));

            // Four price tiers, indices 0 to 3 in this order.
            cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO." }));
            cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbPrecioActionPerformed(evt);
                }
            });
            // Key presses on the tier combo box are forwarded as well as selection changes.
            cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbPrecioKeyPressed(evt);
                }
            });
            // The tier combo box and the unit-price field sit side by side on y=92: the combo box
            // at x=770 and 90 pixels wide, the price field at x=870.
            jPanel1.add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 92, 90, -1));

            // Captions for unit price and issue date, both placed at their preferred size.
            jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel20.setText("PRECIO UNIT.");
            jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 80, -1, -1));

            jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel21.setText("FECHA DE EMISION");
            jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 10, -1, 20));

            // Add button, with the F9 shortcut shown in its label.
            btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnAgregar.setText("F9 Agregar");
            // It starts disabled. A disabled button gets neither focus nor clicks, so none of its
            // three handlers can run until code enables it.
            btnAgregar.setEnabled(false);
            // Its focus-gained handler fires when the button takes focus, for example when focus
            // moves to it from another component.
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
            jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 120, 100, 20));

            // Item-cancel button. Its action and key handlers are live from the start.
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
            jPanel1.add(btnCancelarprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 120, 110, 20));

            // Tax-bucket display. It is opaque light blue, right-aligned and starts at "0", with
            // no decimal part.
            lbExenta.setBackground(new java.awt.Color(153, 204, 255));
            lbExenta.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbExenta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbExenta.setText("0");
            lbExenta.setOpaque(true);
            jPanel1.add(lbExenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 370, 121, 20));

            // Each tax-bucket label is 121 by 20 pixels at y=370, in line with the items count.
            lbIva5.setBackground(new java.awt.Color(153, 204, 255));
            lbIva5.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbIva5.setText("0");
            lbIva5.setOpaque(true);
            jPanel1.add(lbIva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 370, 121, 20));

            lbIva10.setBackground(new java.awt.Color(153, 204, 255));
            lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbIva10.setText("0");
            lbIva10.setOpaque(true);
            jPanel1.add(lbIva10, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, 121, 20));

            // Bold caption for the subtotal row at y=430.
            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel5.setText("SUB-TOTAL");
            jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 430, -1, 20));

            // Total-tax display, same style as the tax-bucket labels, on the y=400 row.
            lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbTotaliva.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaliva.setText("0");
            lbTotaliva.setOpaque(true);
            jPanel1.add(lbTotaliva, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 400, 121, 20));

            // Rounding button. Its label begins with a space and names F4.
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
            jPanel1.add(btnDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 460, -1, 20));

            // Rounding amount. It starts at "0,00" and disabled, so it takes no input until
            // enabled.
            txtDescuento.setFont(new java.awt.Font("Tahoma", 0, 14));
            txtDescuento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtDescuento.setText("0,00");
            txtDescuento.setEnabled(false);
            txtDescuento.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDescuentoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtDescuentoFocusLost(evt);
                }
            });
            // Listener method order here does not matter: Swing calls keyTyped and keyPressed by
            // event type.
            txtDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyTyped(evt);
                }
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDescuentoKeyPressed(evt);
                }
            });
            jPanel1.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 460, 120, 20));

            // Items count, seeded with "0" like the tax buckets.
            lbItems.setBackground(new java.awt.Color(153, 204, 255));
            lbItems.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 370, 121, 20));

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14));
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 370, -1, 20));

            // Currency box. It has a framed border with an empty caption and its own absolute
            // layout, so coordinates below are relative to this box.
            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // The four currency rows sit at y=40 (dollar), y=70 (real), y=100 (peso) and y=130
            // (euro). Each row has a flag at x=10, a rate at x=70, a caption at x=210 and an
            // amount at x=370.
            lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 14));
            lbMoneda4Total.setText("TOTAL PESO ARG.");
            jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

            lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 14));
            lbMoneda5Total.setText("TOTAL EURO");
            jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

            // Euro amount. It is 140 pixels wide and right-aligned, so values of different length
            // line up at their right edge.
            lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaleuro.setText("0,00");
            lbTotaleuro.setOpaque(true);
            jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

            // Peso amount, on the y=100 row.
            lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotalpeso.setText("0,00");
            lbTotalpeso.setOpaque(true);
            jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

            // Dollar amount, on the first row at y=40.
            lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotaldolar.setText("0,00");
            lbTotaldolar.setOpaque(true);
            jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

            lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 14));
            lbMoneda2Total.setText("TOTAL DOLAR");
            jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

            // Real amount, on the y=70 row.
            lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

            lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 14));
            lbMoneda3Total.setText("TOTAL REAL");
            jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

            // A vertical separator at x=190, dividing the rate column on the left from the totals
            // on the right.
            jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

            // Red heading over the rate column.
            jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel8.setForeground(new java.awt.Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            // Heading over the totals column.
            jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15));
            jLabel9.setText("T O T A L E S");
            jPanel3.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

            // The icon is loaded from the classpath root. If the file is missing, getResource
            // returns null, the ImageIcon constructor throws, and the empty catch skips the
            // remaining statements in the block, including adding this box to jPanel1.
            banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
            jPanel3.add(banMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

            // Same classpath rule for each flag image; the path must match the file name exactly,
            // including spaces.
            banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
            jPanel3.add(banMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

            banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
            jPanel3.add(banMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

            banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
            jPanel3.add(banMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

            // The rate labels start with literal label names as their text. No rate value is set
            // in this method.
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

            // This is the last statement inside the try. The currency box appears in the window
            // only if every earlier step in the block completed.
            jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 400, 520, 160));

        } catch (Exception e) {}

        // Date field. It is read-only, so its value comes only from code. It is non-null here only
        // if the mask was built at the top of the try.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Focus loss and key presses are still forwarded, since a read-only field can be focused.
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
        // Date field, 110 by 30 pixels, directly under its caption at x=730.
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 30, 110, 30));

        // Delete button with the F10 shortcut in its label. Unlike btnAgregar, it starts enabled.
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
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 120, 110, 20));

        // Read-only field only 10 pixels wide. It lies inside the area of lbNumventa, which was
        // added earlier and so is drawn above it.
        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 40, 10, -1));

        // Captions for the exempt and 5% tax columns, placed at their preferred size on the y=350
        // row.
        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 350, -1, -1));

        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 350, -1, -1));

        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 350, -1, -1));

        // Main grand-total display. It uses the largest font in the panel, 240 by 40 pixels, and
        // starts at "0,00".
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 24));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 520, 240, 40));

        // Caption for the total-tax row.
        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 400, -1, 20));

        // Subtotal display. It is a JLabel seeded with "0" in a slightly different blue, and must
        // be opaque for that colour to paint.
        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 430, 120, 20));

        // Caption above the grand total, 200 pixels wide at y=490.
        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbMoneda1Total.setText("TOTAL");
        jPanel1.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 490, 200, -1));

        // The grid starts with a four-by-four model of null cells and generic titles. This method
        // defines no sale columns.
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
        // A JTable's own key bindings act only after key listeners run. This handler therefore
        // sees keys such as Enter and the arrow keys before the table moves its selection, and
        // consuming one there stops that movement.
        tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        // Placing the table in the scroll pane's viewport also shows its header row, through the
        // scroll pane's column header.
        jScrollPane1.setViewportView(tableGrid);

        // The scroll pane prefers 980 pixels of width and can stretch, followed by the standard
        // trailing container gap.
        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 980, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The scroll pane height is fixed at 181 pixels. The panel is given 190 pixels below, so
        // about 9 pixels remain for the bottom gap.
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 181, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Grid panel at (10, 150). Its width comes from its preferred size and its height is set
        // to 190.
        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, 190));

        // The mask takes thirteen digits in groups of 3, 3 and 7, for fifteen characters in total.
        // Here a ParseException is printed rather than silently dropped, and the field stays
        // usable without a formatter.
        try {
            jTextFieldNumeroFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###-###-#######")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumeroFactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Invoice-number field only 20 pixels wide, also inside the area of lbNumventa.
        jPanel1.add(jTextFieldNumeroFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 20, -1));

        // Empty panel that prefers 100 by 100 pixels, with gaps that can grow.
        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 290, -1, -1));

        // Empty panel that prefers 224 pixels of width and no height. Its height of 160 comes from
        // the constraint below.
        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 224, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Placed at x=526. The currency box spans 0 to 520, so there is a 6-pixel gap between the
        // two, and both sit on y=400 with a height of 160.
        jPanel1.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(526, 400, -1, 160));

        // The main panel is placed at the origin with its preferred size. Under the absolute
        // layout that size covers the extent of its children.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // This listener fires only while jPanel2 itself holds focus. Key events go to the focused
        // component and do not reach a parent's key listeners, so presses on its child buttons do
        // not arrive here.
        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });

        // Exit button. Its mnemonic is the F11 key code, matching the key named in its label.
        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setMnemonic(java.awt.event.KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        // Each bottom-bar button forwards its own keyPressed events, so a key pressed while a
        // button has focus goes to that button's handler.
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        // Cancel-sale button, using the F8 key code as its mnemonic.
        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar.setMnemonic(java.awt.event.KeyEvent.VK_F8);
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

        // Save button, using the F5 key code as its mnemonic.
        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12));
        btnGrabar.setMnemonic(java.awt.event.KeyEvent.VK_F5);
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

        // Customer-focus button. Its mnemonic 'C' matches the first letter of "cliente" regardless
        // of case.
        btnClientefoc.setMnemonic('C');
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });

        // Last-modified button with no border painted, so only its text shows.
        btnUltmod.setText("ultimo mod.");
        btnUltmod.setBorderPainted(false);
        btnUltmod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUltmodActionPerformed(evt);
            }
        });

        // Reprint button, styled like the other purple buttons. Both keyPressed and keyTyped are
        // forwarded.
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

        // The first row starts after 60 pixels, then the reprint, save, cancel and exit buttons,
        // separated by fixed gaps of 15, 12 and 10 pixels, and all four can stretch. The second
        // row is fixed: 130 + 110 + 10 + 90 = 340 pixels.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addComponent(btnRimpresion, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(15, 15, 15)
                .addComponent(btnGrabar, javax.swing.GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE)
                .addGap(12, 12, 12)
                .addComponent(btnCancelar, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                .addGap(10, 10, 10)
                .addComponent(btnSalir, javax.swing.GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(130, 130, 130)
                .addComponent(btnClientefoc, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(btnUltmod, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // The first row is centred vertically after a 1-pixel gap. The reprint button's height can
        // shrink to 0, while the other three use their default sizes. The second row follows 29
        // pixels below.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(1, 1, 1)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(btnRimpresion, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(btnGrabar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnCancelar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnSalir, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(29, 29, 29)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnClientefoc)
                    .addComponent(btnUltmod))
            )
        );

        // The button bar is placed at (480, 571) with its preferred width and a height fixed at 31
        // pixels.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 571, -1, 31));

        // An explicit size is used instead of pack(), so the dialog is 1028 by 655 pixels whatever
        // its contents' preferred sizes.
        setSize(new java.awt.Dimension(1028, 655));
        // Passing null centres the dialog on the screen. This must come after setSize, because
        // centring uses the current size.
        setLocationRelativeTo(null);
    }

	/**
	 * Holds the grid rows that mirror listaproducto one to one; it is reassigned from
	 * tableGrid.getModel() after each add so it stays the same model the table shows.
	 */
	private TableModel modelotabla = new TableModel();

    /**
     * Cart lines in entry order; calculaTotal sums them, yaAgregado searches them, and
     * confirmaVenta walks them for certificates and tickets.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
	/**
	 * Records every product removed from the sale (code, quantity, description) before the line
	 * itself is deleted.
	 */
	private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Product returned by the last successful code lookup; the entry methods read its prices,
     * detail and quantity type from here.
     */
    private ProductosVO producto;
	private UsuarioVO usua;
	/**
	 * Amount charged; saving treats a positive value as a normal sale, zero as a direct
	 * confirmation and a negative value as an error.
	 */
	private double total = 0;
	/**
	 * Base amount passed to ut.calculaPor when the overall discount is checked against its cap.
	 */
	private double totalsdsc = 0;
    /**
     * ven_tipo read from the recovered sale header by carCab.
     */
    private int tipoventamodi; 
	private int vendedor;
	private int usuariov;
	/**
	 * Chooses how deletion works: 1 and 2 remove grid lines, 777 hands off to eliModificacion, and
	 * any other value makes the delete button do nothing.
	 */
	private int OPERACION;
	/**
	 * Read right after FormAutorizacion closes, and reset to false after use so the next deletion
	 * asks again.
	 */
	private boolean autorizacion = false;
	/**
	 * Current sale number, passed to CancelaVen when the form is reset and to the payment dialog
	 * when saving.
	 */
	private int numventa;
	private ClienteVO cliente;
	private InteresVO inte; // obtiene limite porcentaje descuento
	/**
	 * Filled from saldoTotal for the client's cedula at save time, before the payment dialog
	 * opens.
	 */
	private double saldoanterior;

	private void btnSalirActionPerformed(ActionEvent evt) {
		salir();
	}

	private void btnSalirKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnSalir.doClick();
		}
		botonGen(evt);
	}

	private void btnCancelarActionPerformed(ActionEvent evt) {
		CancelaVen(numventa);
		inicializar();
	}

	private void btnCancelarKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnCancelar.doClick();
		}
		botonGen(evt);
	}

	private void btnGrabarActionPerformed(ActionEvent evt) {

		// Saving needs a client name and a client code other than "0", then at least one grid row.
		if (!txtCliNombre.getText().equals("") && !txtCodCliente.getText().equals("0")) {

			if (modelotabla.getRowCount() > 0) {

				saldoanterior = saldoTotal(cliente.getCedula());

				// A positive total without all-special lines goes to payment. All-special lines,
				// or a total of exactly zero (for example, every line fully discounted), fall
				// through to confirmaVenta with zero amounts and no payment dialog.
				if (!todoEspecial() && total > 0) {

					// A payment dialog opens only when every line has a quantity.
					if (todoConCantidad()) {

						// empresas que cobran sin control de efectivo
						if (conf.getPc_empresa() != 2 &&
								conf.getPc_empresa() != 17 &&
								conf.getPc_empresa() != 19 &&
								conf.getPc_empresa() != 27 &&
								conf.getPc_empresa() != 26
								) {

							// Both payment dialogs get the same data: currency index, total, user,
							// sale number, client code, sale type and date text.
							FormCobroVenta pago = new FormCobroVenta(this, true);
							pago.setMoneda(cmbMoneda.getSelectedIndex());
							pago.lPago(total, usuariov, numventa, txtCodCliente.getText(),
									tipoventamodi, txtFecha.getText());
							pago.show();

						} else {

							FormCobroVenta pago = new FormCobroVenta(this, true);
							pago.setMoneda(cmbMoneda.getSelectedIndex());
							pago.lPago(total, usuariov, numventa, txtCodCliente.getText(),
									tipoventamodi, txtFecha.getText());
							pago.show();

						}

					} else {
						JOptionPane.showMessageDialog(this, "favor ingresar cantidad a todos los productos .!");
					}

				} else if (total >= 0) {// entra aqui cuando es especial o el total es cero

					// Confirms with fixed arguments 1 and zeros for the amounts, skipping any
					// payment dialog.
					confirmaVenta(1, usuariov, vendedor, 0.00, 0.00, 0);

				} else {
					JOptionPane.showMessageDialog(null,"Venta no puede ser negativa .!");
				}
			} else {
				JOptionPane.showMessageDialog(this, "favor ingresar productos");
			}
		} else {
			JOptionPane.showMessageDialog(this, "favor ingresar Cliente");
			txtCodCliente.requestFocus();
		}
	}

	private void btnGrabarKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnGrabar.doClick();
		}
		botonGen(evt);
	}

	private void jPanel2KeyPressed(KeyEvent evt) {
		int key = evt.getKeyCode();
		// Keyboard shortcuts on the panel: F5 saves, F8 cancels the sale, F11 leaves.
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

	private void txtCantidadKeyTyped(KeyEvent evt) {
		soloDecimales(evt);
	}

	private void txtCantidadFocusGained(FocusEvent evt) {
		// lostCant runs on both focus gain and focus loss, so the quantity is handled again each
		// time the field is entered.
		lostCant();

		txtCantidad.selectAll();
	}

	private void txtCantidadKeyPressed(KeyEvent evt) {
		// Enter moves on to the unit price, makes it editable and selects it for overwrite, then
		// runs verifStock on the quantity just typed.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPreciounit.requestFocus();
			txtPreciounit.setEditable(true);
			txtPreciounit.selectAll();
			verifStock();
		}
		botonGen(evt);

	}

	private void txtCantidadFocusLost(FocusEvent evt) {
		lostCant();

	}

	private void formWindowClosing(WindowEvent evt) {
		salir();
	}

	private void btnClientefocActionPerformed(ActionEvent evt) {
		txtCodCliente.requestFocus();
	}

	private void btnPresupuestoActionPerformed(ActionEvent evt) {
		// Cancels and clears the current sale before opening the budget dialog, so a half-built
		// sale is never left open.
		CancelaVen(numventa);
		inicializar();

		FormPresupuesto p = new FormPresupuesto(null, true);
		p.Login(usuariov, true, usua);
		p.inicializar();
		p.show();
	}

	private void btnCacajaActionPerformed(ActionEvent evt) {
		FormCajaChica c = new FormCajaChica(null, true);
		c.Login(usuariov, true, usua);
		c.show();
	}

	private void btnCacajaKeyPressed(KeyEvent evt) {
		botonGen(evt);

	}

	private void btnCcajaActionPerformed(ActionEvent evt) {
		// Company 49 allows the cash count only for users of level 1 and passes them the logged-in
		// user. Otherwise, if pc_bloqueacierrecaja is 0 the count opens directly; if not, the
		// supervisor-password dialog must first leave its static ok flag set.
		if (Conexion.getConf().getPc_empresa() == 49) {
			if (Conexion.getUsua().getNivel() == 1) {
				FormArqueo a = new FormArqueo(null, true);
				a.Login(usuariov, true, usua);
				a.show();
			}
		} else if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
			FormArqueo a = new FormArqueo(null, true);
			a.Login(usuariov, true, null);
			a.show();
		} else {
			FormVerificasenasuperususario fvs = new FormVerificasenasuperususario(this, true);
			fvs.show();

			// ok is a static field read right after show(); the count opens only when it is true.
			if (FormVerificasenasuperususario.ok) {
				FormArqueo a = new FormArqueo(null, true);
				a.Login(usuariov, true, null);
				a.show();
			}
		}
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

	private void btnUltmodActionPerformed(ActionEvent evt) {
		if (modelotabla.getRowCount() > 0) {
			try {

				// With focus outside the grid, the last row is selected, so this edits the most
				// recently added line by default.
				if (!tableGrid.isFocusOwner()) {
					tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false,
							false);
				}

				int r = tableGrid.getSelectedRow();
				int i = 0;
				for (int s = 0; s < listaproducto.size(); s++) {
					VentadetVO ven = listaproducto.get(s);
					if (ven.getProducto().getCodorigen().equals(
							tableGrid.getValueAt(r, 0))) {
						i = s;
					}
				}
				// Turns the stored line discount back into a percentage of the line's gross
				// amount: a discount of 15 on 3 units at 50 gives 15*100/150 = 10.
				double porcent = listaproducto.get(i).getDescuentoitem() * 100
						/ (listaproducto.get(i).getPrecioventa() * listaproducto
								.get(i).getCantidad());
				// Puts "+" in the code field with the percentage in the item-discount field, so
				// the selected line can be entered again with its discount.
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
		// Creates a new utGen before resetting, so the cancel-and-reinitialize sequence runs with
		// a new helper object.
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

	private void txtCantidadActionPerformed(ActionEvent evt) {
	}

	private void txtStockActionPerformed(ActionEvent evt) {
	}

	private void tableGridKeyPressed(KeyEvent evt) {

		// F7 opens the per-line discount field straight from the grid.
		if (evt.getKeyCode() == KeyEvent.VK_F7) {
			txtDescuentoitem.setEnabled(true);
			txtDescuentoitem.requestFocus();
		}

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

			txtCodigo.requestFocus();
		}

		// anula la opcion de enter al seleccionar el jtabla
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Consuming Enter stops JTable's default action of moving the selection to the next
			// row, because focus has already gone to the code field.
			evt.consume();
		}

		botonGen(evt);
	}

	private void txtEntregaKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtEntregaKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnGrabar.requestFocus();
		}
	}

	private void txtEntregaFocusLost(FocusEvent evt) {
		if (txtEntrega.getText().length() == 0) {
			// Amounts are written with a comma as decimal separator; an empty field becomes
			// "0,00", and any other text is converted with cambNumero and written back with
			// cambDecimal.
			txtEntrega.setText("0,00");
		} else {
			txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega
					.getText())));
		}

		calculaTotal();// despues de terminar paso a total

	}

	private void txtEntregaFocusGained(FocusEvent evt) {
		txtEntrega.selectAll();
	}

	private void txtMesesKeyTyped(KeyEvent evt) {
		ut.soloEnteros(evt);
	}

	private void txtMesesKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtEntrega.requestFocus();
		}
	}

	private void txtMesesFocusLost(FocusEvent evt) {
		if (txtMeses.getText().length() == 0) {
			txtMeses.setText("0");
		}
		calculaTotal();// despues de terminar paso a total

	}

	private void txtMesesFocusGained(FocusEvent evt) {
		txtMeses.selectAll();
	}

	private void txtNumpresupuestoKeyTyped(KeyEvent evt) {
		ut.soloEnteros(evt);
	}

	private void txtNumpresupuestoKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter loads the budget whose number was typed into this field.
			recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
		}
	}

	private void txtNumpresupuestoFocusGained(FocusEvent evt) {
		txtNumpresupuesto.selectAll();
	}

	private void chkPresupuestoActionPerformed(ActionEvent evt) {
		// Ticking enables the budget number field. Unticking cancels and clears the current sale,
		// then locks the field again at "0".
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

	private void chkTuristaActionPerformed(ActionEvent evt) {
		camOperaion();
	}

	private void txtDescuentoitemKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDescuentoitemKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// An empty value is filled with "0,00"; only a non-empty value is applied to the line
			// through agregaDescuento.
			if (txtDescuentoitem.getText().equals("")) {
				txtDescuentoitem.setText("0,00");
			} else {
				agregaDescuento();
			}
		}
	}

	private void txtDescuentoitemFocusLost(FocusEvent evt) {
		if (!txtDescuentoitem.getText().equals("")) {
			txtDescuentoitem.setText(ut.cambDecimal(ut
					.cambNumero(txtDescuentoitem.getText())));
			// Line total is quantity times unit price minus the line discount: 2 at 10,00 with
			// 3,00 off gives 17,00.
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())
					* ut.cambNumero(txtPreciounit.getText())
					- ut.cambNumero(txtDescuentoitem.getText())));
		} else {
			// The field is set to "0,00" first, so the subtraction below uses a zero discount.
			txtDescuentoitem.setText("0,00");
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())
					* ut.cambNumero(txtPreciounit.getText()) // preciounitario
					- ut.cambNumero(txtDescuentoitem.getText()) // descuento
					));

		}
	}

	private void txtDescuentoitemFocusGained(FocusEvent evt) {
		txtDescuentoitem.selectAll();
	}

	private void btnBorrarKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void btnBorrarActionPerformed(ActionEvent evt) {

		if (OPERACION == 1 || OPERACION == 2) {

			// When pc_seneliminar is 0, deleting a line requires FormAutorizacion (mode 2) to set
			// autorizacion; any other value deletes without asking.
			if (conf.getPc_seneliminar() == 0) {
				FormAutorizacion f = new FormAutorizacion(this, true, 2);
				f.show();

				if (autorizacion) {
					try {
						int i = 0;
						int r = tableGrid.getSelectedRow();
						// Finds the list entry whose product code equals the code in column 0 of
						// the selected row.
						for (int s = 0; s < listaproducto.size(); s++) {
							VentadetVO ven = listaproducto
									.get(s);
							if (ven.getProducto().getCodorigen().equals(
									tableGrid.getValueAt(r, 0))) {
								i = s;
							}
						}

						// The removal is logged in listproalterado before the line is taken out of
						// the list and the grid.
						ProAlteracionVO proalt = new ProAlteracionVO();
						proalt.setPalt_codprod(listaproducto.get(i)
								.getProducto().getCodorigen());
						proalt.setPalt_cantidad(listaproducto.get(i)
								.getCantidad());
						proalt.setPalt_descripcion("elimina producto en venta(elimina)");
						listproalterado.add(proalt);

						listaproducto.remove(i);
						modelotabla.removeRow(r);

						calculaTotal();// despues de terminar paso a total
					} catch (Exception e) {
						JOptionPane.showMessageDialog(null,
								"Favor seleccionar articulo a remover!!");
					}
					autorizacion = false;
				}
			} else {// no requiere clave pq pc_seneliminar es distinto de 0

				try { // elimina del jtable

					int i = 0;
					int r = tableGrid.getSelectedRow();

					for (int s = 0; s < listaproducto.size(); s++) {

						VentadetVO ven = listaproducto.get(s);

						// In this branch the code match ignores case.
						if (ven.getProducto().getCodorigen().toUpperCase().equals(
								String.valueOf(tableGrid.getValueAt(r, 0)).toUpperCase())) {
							i = s;
						}
					}

					ProAlteracionVO proalt = new ProAlteracionVO();
					proalt.setPalt_codprod(listaproducto.get(i).getProducto()
							.getCodorigen());
					proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
					proalt.setPalt_descripcion("elimina producto en venta(elimina)");
					listproalterado.add(proalt);

					// A second search, which also trims the codes, removes only the first matching
					// entry.
					for (int s = 0; s < listaproducto.size(); s++) {

						VentadetVO ven = listaproducto.get(s);
						if (ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(
								ut.trim(String.valueOf(tableGrid.getValueAt(r, 0))).toUpperCase())) {
							listaproducto.remove(s);
							break;
						}
					}

					modelotabla.removeRow(r);

					calculaTotal(); // despues de terminar paso a total

				} catch (Exception e) {
					JOptionPane.showMessageDialog(null,
							"Favor seleccionar articulo a remover!!");
				}
			}

		} else if (OPERACION == 777) {
			eliModificacion();
		}
	}

	private void txtFechaKeyPressed(KeyEvent evt) {

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtCodigo.setEnabled(true);
			btnVerprod.setEnabled(true);
			txtCodigo.requestFocus();
		}
		botonGen(evt);
	}

	private void txtFechaFocusLost(FocusEvent evt) {

		// Takes the year after the "dd/MM/" prefix; a two-digit year gets 2000 added, so
		// "05/03/39" becomes "05/03/2039".
		String anho = txtFecha.getText().substring(6).trim();
		if (anho.length() == 2) { // se trata del para cambiar de 39 por 2039
			int anhos = Integer.parseInt(anho);
			int an = anhos + 2000;

			txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(
					String.valueOf(an)));
		}
		// formato de fecha
		DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy");
		// conversion estricta de fechas
		df.setLenient(false);
		// intenta leer la fecha y si no puede muestra un mensaje de error
		try {

			// Parsing is only a validity check, and the parsed value is discarded. With strict
			// parsing a date such as 31/02/2024 fails, and the field falls back to
			// ut.fechaActual().
			df.parse(txtFecha.getText());

		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
			txtFecha.setValue(ut.fechaActual());
		}
	}

	private void txtDescuentoKeyPressed(KeyEvent evt) {

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Disables the field and moves focus to the save button; the focus loss this causes
			// runs the limit check below.
			txtDescuento.setEnabled(false);
			btnGrabar.requestFocus();
		}

		botonGen(evt);
	}

	private void txtDescuentoKeyTyped(KeyEvent evt) {
		/* acepta numero y el punto */
		soloDecimales(evt);
	}

	private void txtDescuentoFocusLost(FocusEvent evt) {

		if (!txtDescuento.getText().equals("")) {
			// The cap comes from ut.calculaPor on totalsdsc and the rounding limit in inte. An
			// amount at or under it is kept and reformatted; anything above it is rejected and
			// reset to "0,00".
			double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());

			if (ut.cambNumero(txtDescuento.getText()) <= porc) {
				txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento
						.getText())));
				txtDescuento.setEnabled(false);
			} else {
				JOptionPane.showMessageDialog(this,"Cantidad excede al limite permitido!!!");
				txtDescuento.setText("0,00");
				txtDescuento.setEnabled(false);
			}

		} else {
			txtDescuento.setText("0,00");
			txtDescuento.setEnabled(false);
		}
		calculaTotal(); // despues de terminar paso a total
	}

	private void txtDescuentoFocusGained(FocusEvent evt) {
		txtDescuento.selectAll();
	}

	private void btnDescuentoKeyPressed(KeyEvent evt) {
		botonGen(evt);
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnDescuento.doClick();
		}
	}

	private void btnDescuentoActionPerformed(ActionEvent evt) {
		txtDescuento.setEnabled(true);
		txtDescuento.requestFocus();
	}

	private void btnCancelarprodKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void btnCancelarprodActionPerformed(ActionEvent evt) {

		iniprod();
	}

	private void btnAgregarKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAgregar.doClick();
		}
		botonGen(evt);
	}

	private void btnAgregarActionPerformed(ActionEvent evt) {

		// A line is added only when both the product and the price checks pass.
		if (productoOk() && isPrecioOK()) {

			double cant = 0;

			// yaAgregado gives the list index of the same product when it is already on the sale,
			// or a negative value when it is not; the earlier quantity is then carried into the
			// new line.
			int ya = yaAgregado();

			DepstockVO sto = new DepstockVO();
			sto.setProducto(new ProductosVO());
			sto.getProducto().setCodorigen(producto.getCodorigen());
			sto.setDeposito(conf.getPc_deposito());

			if (ya >= 0) {
				cant = listaproducto.get(ya).getCantidad();
			}

			// Stock is checked only when both the global setting pc_cstock and the product's
			// pro_contstock are 0. The check counts the quantity already on the sale: 3 already
			// added plus 2 typed against a stock of 4 is refused.
			if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
				double stockactual = canDeposito(sto);

				if (stockactual >= ut.cambNumero(txtCantidad.getText()) + cant) {
					// A repeated product replaces its old line: the list entry and every grid row
					// with the same code are removed before carTablaprod adds the merged line.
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
				} else {
					JOptionPane.showMessageDialog(null,
							"Stock insuficiente para producto en deposito, Stock Actual : "
									+ ut.cambDecimal(stockactual));
					txtCantidad.requestFocus();
				}
			} else {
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
			// Ticking the tourist option makes camOperaion run again after each new line.
			if (chkTurista.isSelected()) {
				camOperaion();
			}
			// selecciona y muestra la ultima fila agregada
			try {
				// Scrolls to and selects the new last row. If the grid is empty, row is -1, and
				// the exception that setRowSelectionInterval then throws is swallowed.
				int row = tableGrid.getRowCount() - 1;
				Rectangle rect = tableGrid.getCellRect(row, 0, true);
				tableGrid.scrollRectToVisible(rect);
				tableGrid.clearSelection();
				tableGrid.setRowSelectionInterval(row, row);

				modelotabla = (TableModel) tableGrid.getModel();
				modelotabla.fireTableDataChanged();

			} catch (Exception e) {
			}
		}

	}

	private void btnAgregarFocusGained(FocusEvent evt) {
		btnAgregar.setEnabled(true);
	}

	private void txtTotalparFocusGained(FocusEvent evt) {
		txtTotalpar.selectAll();
	}

	private void txtTotalparActionPerformed(ActionEvent evt) {
	}

    /**
     * On Enter, the action depends on modPrecio. When it is 0, the line is added through
     * btnAgregar. When it is non-zero, the edited price is applied with actPrecio, but only if
     * isPrecioOK accepts it. botonGen runs for every key, not only for Enter.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(modPrecio==0){
                btnAgregar.doClick();
            }else{//si es modificado
                if(isPrecioOK()){
                    actPrecio();
                }
            }
            
        }
        botonGen(evt);
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {
       // Combo indexes 0 to 3 map to precio1 to precio4. Any other index leaves txtPreciounit
       // unchanged, but the line total below is still recomputed.
       if(cmbPrecio.getSelectedIndex()==0){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
       }
       if(cmbPrecio.getSelectedIndex()==1){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
       }
       if(cmbPrecio.getSelectedIndex()==2){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
       }
       if(cmbPrecio.getSelectedIndex()==3){
          txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
       }
          // The line total is quantity times unit price, both parsed from their text fields. For
          // example, a quantity that parses to 2 and a price that parses to 1500 give 3000. The
          // result is formatted back with cambDecimal.
          txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())));
    }

    private void btnVerprodKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerprodActionPerformed(ActionEvent evt) {
    // Focus is requested before the modal product browser opens. show() blocks until that browser
    // closes.
    txtCodigo.requestFocus();
    // The browser is chosen by configuration: pc_empresa 3 or 66, then pc_empresa 2, then
    // pc_tipnegocio 6. Every other case gets FormBusVentaNormal. The first match wins, so the
    // pc_empresa checks take precedence over the business type.
    if(conf.getPc_empresa()==3 || conf.getPc_empresa()==66){
       FormStockListaprecio f = new FormStockListaprecio(this, true,0);
       f.show();
    }else if(conf.getPc_empresa()==2){
       FormBusprodVentaElectro f = new FormBusprodVentaElectro(this, true);
       f.show();
    }else if(conf.getPc_tipnegocio()==6) { // ferreterias
        FormBusVentaFerreteria bf = new FormBusVentaFerreteria(this, true, usua );
        bf.show();
    } else {
        FormBusVentaNormal bv = new FormBusVentaNormal(this, true, usua);
       bv.show();
    }
        
    }

    private void txtCodigoKeyTyped(KeyEvent evt) {
        // Key filtering applies only when the code already starts with +, - or /. In that case the
        // text is treated as a numeric command rather than a product code. An empty field is
        // skipped so that substring(0, 1) cannot fail.
        if(!txtCodigo.getText().equals("")){
            if(txtCodigo.getText().substring(0, 1).equals("+")  ||
               txtCodigo.getText().substring(0, 1).equals("-") ||
               txtCodigo.getText().substring(0, 1).equals("/")){
               ut.soloDecimales(evt);
            }
        }
    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
      txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void txtCodigoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // The code is upper-cased and every "SXT" is removed before it is interpreted. Focus
            // loss applies the same cleanup, so both paths leave the same text.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            // OPERACION 1 is set by inicializar. In this mode the first character selects the
            // action: +, - or * calls aumentaDisminuye, / calls cambPrecio, and anything else,
            // including an empty field, is searched as a product code.
            if(OPERACION==1){
              String valor="";  
              if(!txtCodigo.getText().equals("")){
                 valor = txtCodigo.getText().substring(0,1);
              }
              if(!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/") ){//Nro de Codigo de barra
                  buscaProcodigo();
              }else if(!valor.equals("/")){//aumenta o disminui
                  aumentaDisminuye();
              }else{//cambia el precio
                  cambPrecio();
              }
             }
            // In OPERACION 2, when pc_sendevolucion is 0, modificaVenta runs only if the
            // autorizacion flag is true after the modal FormAutorizacion closes. Otherwise
            // modificaVenta runs without asking.
            if(OPERACION==2 ){
                if(conf.getPc_sendevolucion()==0){
                    FormAutorizacion f = new FormAutorizacion(this,true,1);
                    f.show();
                   if(autorizacion){
                     modificaVenta();
                   }
                }else{
                    modificaVenta();
                }
                // The flag is reset after each attempt, so an authorization granted once never
                // carries over to a later Enter.
                autorizacion=false;
             
            
            }  
           
        }
         // The Down arrow moves into the grid only when it has rows.
         if(evt.getKeyCode()==KeyEvent.VK_DOWN){
             if(modelotabla.getRowCount()>0){
                 tableGrid.requestFocus();
             }
        }
        botonGen(evt);
        
       
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
       txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void txtPreciounitKeyTyped(KeyEvent evt) {
        // Negative-aware filtering applies only when pc_empresa is 3 and the product's pro_libre
        // is 0. Every other case, including no product loaded yet, uses the local soloDecimales
        // filter.
        if(producto!=null && conf!=null){
           if(conf.getPc_empresa()==3 && producto.getPro_libre()==0){
              ut.soloDecimalesNegativos(evt);
           }else{
              soloDecimales(evt);
           }
        }else{
           soloDecimales(evt);
        }
    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnAgregar.doClick();
        }
    }

    /**
     * An empty price becomes "0,00". Any other text is parsed and reformatted, so the field always
     * holds the normalized decimal form after leaving it.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        if(txtPreciounit.getText().length()==0){
           txtPreciounit.setText("0,00");
        }else{
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }
    }

    private void txtPreciounitFocusGained(FocusEvent evt) {
       txtPreciounit.selectAll();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVercliActionPerformed(ActionEvent evt) {
       buscacli = new DlgBuscadorCiente(this, true,"Busca Clientes");
       // Origin 1 tags this search as coming from the sale form.
       buscacli.setOrigen(1);//Venta
       buscacli.show();
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
       ut.Alfanumerico(evt);
    }

    private void txtCodClienteKeyPressed(KeyEvent evt) {
         DialogoAviso d;
        if(evt.getKeyCode()==KeyEvent.VK_ENTER ){  
           // Both an empty code and "0" count as missing: they clear cliente, show a warning and
           // put "0" back in the field. Product entry stays disabled in that case.
           if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
                 cliente = new ClienteVO();
                 cliente.setCedula(txtCodCliente.getText());
                 cliente = DAOCliente.buscarClienteReducido(cliente);
                 // A code greater than 0 means the lookup found a customer. Product entry
                 // (txtCodigo and btnVerprod) is enabled only on this path.
                 if(cliente.getCodigo()>0){
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                 }else{
                        txtCliNombre.setText("");
                        d = new DialogoAviso(this, true,"Cliente no encontrado, Desea Crearlo?");
                        d.show();
                        // When the user confirms with return status 1, AbmClientes is opened
                        // pre-filled with the typed code so the missing customer can be created.
                        if(d.getReturnStatus()==DialogoAviso.RET_OK){
                           creaCliente = new AbmClientes(this, txtCodCliente.getText());
                           creaCliente.buscaCliente("1");
                           creaCliente.show();
                        }
                    }
           }else{
             cliente=null;
             JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
             txtCodCliente.setText("0");
             txtCliNombre.setText("");
           }
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {
      txtCodCliente.selectAll();
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
      if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          // Enter on the currency combo is the only shown step that enables the customer code
          // field, which makes currency the first choice of a sale.
          txtCodCliente.setEnabled(true);
          txtCodCliente.requestFocus();
      }
      botonGen(evt);
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
        // Changing the currency delegates to camOperaion.
        camOperaion();
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
        
        
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Installs Nimbus when it is available. Otherwise the default look and feel stays, and the
        // failure is logged.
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

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Opens a standalone, non-modal instance built with null arguments. Closing its
                // window ends the JVM.
                FormVenta d = new FormVenta(null,false,null,null,null);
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
     * Rebuilt by isStock on every call and holds only the lines whose quantity is above the
     * available stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
	/**
	 * Sale header that supplies the cash/credit type, the buyer's ID number, and the total and
	 * global discount used to spread the discount over lines.
	 */
	private VentacabVO ventacab;
    /**
     * The four sale prices of the current product, filled by buscaProductos and chosen through
     * cmbPrecio. They are passed through aCambio with the currency index whenever they are
     * displayed.
     */
    private double precio1=0;
    private double precio2=0;
    private double precio3=0;
    private double precio4=0;
    private double ivae=0;
    private double iva5=0;
    private double iva10=0;
    private double totaliva=0;
    private double descuento=0;
    private double intmensual=0;
	
	// tipoventa decides in aVentacre whether the highest credit number is decremented, while
	// tipoventamodi decides in anular whether credits are reversed at all (values 2 or 3).
	private int tipoventa;
    /**
     * Client code read from the recovered sale header, kept apart from the editable client field.
     */
    private int clienteMod;
    private int DEPOSITO=1;
    /**
     * When 0, Enter on cmbPrecio adds the line. When non-zero, it applies a changed price after
     * isPrecioOK. inicializar resets it to 0.
     */
    private int modPrecio=0;
  
     /**
      * Stock rows that busProvenlotes scans; each holds a lot, a deposit and a product carrying
      * stock and expiry date.
      */
     private List<DepstockVO> lisstock; 
    /**
     * Position in lisstock of the lot picked by the last busProvenlotes call; -1 when no row
     * matches.
     */
    private int indexStock;
    /**
     * Set to true the first time inicializar runs. This makes the card and bank checks happen only
     * once for each dialog instance.
     */
    private boolean targetas=false;
    /**
     * Static, so the value is shared by every FormVenta instance.
     */
    public static int tipoMoneda=0;
    
    /**
     * Must run before a sale is entered. It resets the visible state, the three detail lists, the
     * totals and OPERACION for a fresh sale.
     */
    public void inicializar(){
        // The interest/installment panel is shown only when pc_empresa is 7.
        if(conf.getPc_empresa()==7){
           panIntCuota.setVisible(true);
        }else{
           panIntCuota.setVisible(false);
        }
        // The interest record is loaded only once and then reused by later calls.
        if(inte==null){
          inte = DAOInteres.buscaInt();
        }
        //Presupuesto
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        //Descuento
        modPrecio=0;
        
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        
        saldoanterior=0;
        
        // The sale number shown is one more than DAOVenta.ultimoCod(). For example, a last code of
        // 120 shows 121.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod()+1));
        // removeAll with the list itself as argument empties each list.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        // The default currency index depends on pc_empresa: 27 selects index 2, 69 selects index
        // 1, and everything else selects index 0.
        if(conf.getPc_empresa()==27){
           cmbMoneda.setSelectedIndex(2);
        }else if(conf.getPc_empresa()==69){
           cmbMoneda.setSelectedIndex(1);
        }else{
           cmbMoneda.setSelectedIndex(0);
        }   
        // The i-- and i++ cancel out, so i stays at 0 and the first row is removed until the count
        // is 0. This empties the table however many rows it has.
        for (int i = 0; i < modelotabla.getRowCount(); i--,i++)modelotabla.removeRow(i);//borra la tabla
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        jTextFieldNumeroFactura.setValue("000-000-0000000");
        // Product entry starts disabled. Only a successful customer lookup enables it again.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION=1;
        tipoventa=0;//venta contado
        tipoventamodi=0;//no modificada
        calculaTotal();
    
        if (targetas == false) {
            targetas = true;
            // With no cards configured, the dialog is disposed after the warning. With cards but
            // no banks, it only warns and stays open.
            if(isTargetas()){
                if(!isBanco()){
                     JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                }
                }else{
                JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
                   dispose();
                }
         }
         cliInicial();
         // The sale date can be edited only when pc_fecventa is 0.
         if(conf.getPc_fecventa()==0){
           txtFecha.setEditable(true);
         }else{
           txtFecha.setEditable(false);
         }
         ut.restauraMoneda();
         resVentanum();
    }

    public void buscaCliente(String codigo) {
        // Runs the lookup when either a search dialog is pending or the trimmed code is exactly
        // "0". Any other direct call with buscacli null does nothing.
        if(buscacli!=null || (codigo!=null && ut.trim(codigo).length()>0 && ut.trim(codigo).equals("0"))){
            //Busca cliente directamente
            //Se utiliza para la opcion de cliente 0.
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // The fields change only when a customer is found, and clearing buscacli then ends
            // that pending search. When no customer is found, the form stays as it was.
            if(cliente.getCodigo()>0){
              txtCodCliente.setText(String.valueOf(cliente.getCedula()));
              txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
              txtCodigo.setEnabled(true);
              btnVerprod.setEnabled(true);
              txtCodigo.requestFocus();
              buscacli=null;
            }
        
        }
    }


    private void tablaPopular(){
        tableGrid.setModel(modelotabla);
        
        // Nine columns. The indexes here must match the widths below and the rows added by the
        // rest of the form.
        String [] temp = new String [9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        
        modelotabla.setDataVector(null,temp);
        // Auto-resize is turned off so the preferred widths are kept as set instead of being
        // scaled to the viewport.
        tableGrid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(350);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(80);// cantidad
        // TIPO gets a preferred width of 0, which keeps it out of view while it stays in the
        // model.
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(0);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(90);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(80);// descuento
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(80);// exenta
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(80);// iva5
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(80);// iva10
        
        tableGrid.setDefaultRenderer(Object.class, new Render());
        
    }
    
    private void salir(){
        // The sale is cancelled through CancelaVen(numventa) only after the user confirms with
        // return status 1.
        DialogoAviso dia=new DialogoAviso(this, true,"Desea salir de la Venta?");
        dia.show();
        if(dia.getReturnStatus()==DialogoAviso.RET_OK){
            try{
              CancelaVen(numventa);
              if(usua!=null){
                 // For a user at level 2 when pc_ventadirecta is 0, leaving ends the whole
                 // application. Every other case, including a null user, only closes this dialog.
                 if(usua.getNivel()==2 && conf.getPc_ventadirecta()==0){ //Con Menu
                      System.exit(0);
                 }else{
                       dispose();
                 }
              }else{
                   dispose();
              }
            }catch(Exception e){
                   e.printStackTrace();
            }
        }
    }

    private void soloEntero(KeyEvent e){
       char c=e.getKeyChar();
       // Digits, backspace, delete and the character 'r' pass. Any other key beeps and is
       // consumed, so it never reaches the field.
       if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != 'r') && (c != KeyEvent.VK_DELETE)){
           getToolkit().beep();
           e.consume();
       }
    }

    public void buscaProductos(String codigo) {
        // Acts only when the product search dialog returned a non-empty code. The code argument is
        // not read. The returned code is cleared after use, so the same selection is not loaded
        // twice.
        if(buscaprod!=null && !buscaprod.getCodigo().equals("")){
            //Se utiliza para cuando se busca el producto con la opcion de busqueda
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if(txtCodigo!=null && !txtCodigo.getText().equals("")){
               ProductosVO productos;
               productos=DAOProductos.BuscaDetalleprod(txtCodigo.getText());
               // The product must be found with a code greater than 0. Then the prices are stored,
               // price 1 is shown in the current currency, and quantity entry and the action
               // buttons are enabled. Quantity restarts at "0,00", so productoOk rejects it until
               // a quantity is typed.
               if(productos!=null && productos.getCodigo()>0){
                   precio1=producto.getVenta1();
                   precio2=producto.getVenta2();
                   precio3=producto.getVenta3();
                   precio4=producto.getVenta4();
                   txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                   txtDescripcion.setText(productos.getDetalle().trim());
                   txtCantidad.setEnabled(true);
                   btnAgregar.setEnabled(true);
                   btnBorrar.setEnabled(true);
                   txtCantidad.setText("0,00");
                   txtCantidad.requestFocus();
                   txtPreciounit.selectAll();
                   btnGrabar.setEnabled(true);
                   btnCancelar.setEnabled(true);
               }
            }
       }
    }

    private void soloDecimales(KeyEvent e){
       char c=e.getKeyChar();
       // Only the comma is accepted as a decimal separator, which matches the "0,00" format used
       // across the form.
       if (!(c==',') && !Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)){
           getToolkit().beep();
           e.consume();
       }
    }

    /**
     * Checks run in order, and the first failure shows its message, moves focus or resets the
     * product, and returns false. The order is: empty code, then quantity empty or at most 0, then
     * discount above the line total, then price below cost.
     */
    private boolean productoOk(){
       boolean resp=true;
       if(!txtCodigo.getText().equals("")){
          if(txtCantidad.getText().equals("") || ut.cambNumero(txtCantidad.getText())<=0){
            resp=false;
            JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
            txtCantidad.requestFocus(); 
          } else if( !( (ut.cambNumero(txtDescuentoitem.getText())<=ut.cambNumero(txtTotalpar.getText())) ||
                         producto.getPro_libre()==0) ){
            resp=false;
            JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
            txtDescuentoitem.requestFocus(); 
          }
          else if( (producto==null || 
                     !(preCompra(producto.getCodorigen())<=
                          ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex())) ) &&
                     producto.getPro_libre()!=0 ){
            resp=false;
            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
            iniprod();
          }
       }else{
          resp=false;
          JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
          iniprod();
       }
       return resp;
    }
    
   
    
    /**
     * Sets a floor price by pc_empresa. Codes 26, 27, 61 and 49 require at least venta3. Code 13
     * requires at least venta1. Every other code accepts any price. The entered price is converted
     * by aGuarani before the comparison. For example, with a venta3 of 8000, a price that converts
     * to 7500 fails and focus returns to the price field.
     */
    private boolean isPrecioOK(){
       boolean resp=true;
       if(conf.getPc_empresa()==26 || conf.getPc_empresa()==27 || conf.getPc_empresa()==61 
          || conf.getPc_empresa()==49){ //uso el precio 3
          if( producto==null ||
                 !(producto.getVenta3()<=ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex())) ){
            resp=false;
            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: "+
                                          ut.cambDecimal(ut.aCambio(producto.getVenta3(),cmbMoneda.getSelectedIndex())));
            txtPreciounit.requestFocus();
          }
          
       }else if(conf.getPc_empresa()==13){
          if( (producto==null ||
               !(producto.getVenta1()<=ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex())) )){
              resp=false;
              JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: "+
                                          ut.cambDecimal(ut.aCambio(producto.getVenta3(),cmbMoneda.getSelectedIndex())));
              txtPreciounit.requestFocus();
          }
       }       
       return resp;
    }

    /**
     * Checks a typed unit price against a minimum only for the company codes listed below; every
     * other company always gets true. For example, with price 9000 and minimum 10000 the result is
     * false, the minimum is shown converted to the selected currency, and focus goes back to the
     * price field. Equal prices pass because the test is minimum <= price.
     */
    private boolean isPrecioOK2(double precio, double preciomin) {
        boolean resp = true;
        if ((conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61 || conf.getPc_empresa() == 49)) {
            if (!(preciomin <= precio)) {
                resp = false;

                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: "
                        + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else if ((conf.getPc_empresa() == 13)) {
            if (!(preciomin <= precio)) {
                resp = false;

                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio minimo !!! Precio minimo: "
                        + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        }

        return resp;
    }

    /**
     * Returns the index of the cart line whose product codorigen matches the code field, comparing
     * trimmed upper-case text, or -1 when nothing matches. The loop does not stop early, so if the
     * same code appears twice the last index wins.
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
     * Returns the product entry area to its starting state: add, discount and quantity are
     * disabled until a product is chosen, quantity defaults to one, price is read-only at zero,
     * and the current product is dropped so no stale product can be added.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);

        txtDescripcion.setText("");
        // Amounts are written with a comma as the decimal separator, the same form ut.cambNumero
        // parses back elsewhere.
        txtCantidad.setText("1,00");
        if (conf.getPc_ventamayorista() == 0) {
            cmbPrecio.setSelectedIndex(2);
        } else {
            cmbPrecio.setSelectedIndex(2);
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

    /**
     * Recomputes every total from the cart. Only lines whose product has pro_libre equal to 1 are
     * counted, or pro_libre 0 lines as well when the company code is 3. When the tourist box is
     * ticked each line is treated as rate 0, so no tax is extracted.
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
            if (venta.getProducto().getPro_libre() == 1
                    || (conf.getPc_empresa() == 3 && venta.getProducto().getPro_libre() == 0)) {
                total += venta.getTotalitem();
                int iva = 0;
                // The tax shares are taken out of prices that already include tax: for example, a
                // 110000 line at rate 10 adds 110000 / 11 = 10000, and a 21000 line at rate 5 adds
                // 21000 / 21 = 1000.
                if (chkTurista.isSelected()) {
                    iva = 0;
                } else {
                    iva = venta.getIva();
                }
                if (iva == 0) {
                    ivae += venta.getTotalitem() / 11;
                    ivae = 0;
                }
                if (iva == 5) {
                    iva5 += venta.getTotalitem() / 21;
                    totaliva += venta.getTotalitem() / 21;
                }
                if (iva == 10) {
                    iva10 += venta.getTotalitem() / 11;
                    totaliva += venta.getTotalitem() / 11;
                }

                // The item count sums quantities, not lines, so two lines of 1,5 each show 3,00.
                item = item + venta.getCantidad();

            }
        }
        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, 0)));
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, 0)));
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, 0)));
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, 0)));
        // The general discount is read from its text field at each recalculation; totalsdsc keeps
        // the sum before discount for the subtotal label.
        descuento = ut.cambNumero(txtDescuento.getText());
        totalsdsc = total;
        total = total - descuento;
        // Interest applies only for more than two months and a down payment below the discounted
        // total. The financed part (total minus down payment) and months times the monthly rate
        // are passed to ut.calculaPor, and that result is added to the total. Otherwise the down
        // payment and months fields are reset to zero so stale values are not kept.
        if (ut.cambNumero(txtMeses.getText()) > 2 && ut.cambNumero(txtEntrega.getText()) < total) {
            intmensual = ut.calculaPor(total - ut.cambNumero(txtEntrega.getText()), ut.cambNumero(txtMeses.getText()) * inte.getInt_intmensual());
            total = total + intmensual;
        } else {
            txtEntrega.setText("0,00");
            txtMeses.setText("0");
        }
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, 0)));
        // The guaraní label shows the total unconverted, while the other currency labels pass it
        // through ut.aCambio with indexes 1 to 4.
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
    }

    /**
     * Gives each function key a button, so keys do exactly what a click would, including any
     * enable checks built into those buttons.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {//F2
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {//F3
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {//F9
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {//F10
            btnBorrar.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F6) {//F6
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {//F5
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {//F11
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {//F8
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {//F4
            btnDescuento.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {//F7
            btnUltmod.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F12) {//F12: credit limit and available balance of the client
            // Looks up the current client again by cedula so the credit limit shown is read at the
            // time of the key press; single quotes in the cedula are doubled so the text stays
            // inside the SQL literal. This branch reads cliente, so it depends on a client already
            // being set.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente.getCedula())).replace("'", "''") + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase())
                    + "  \n"
                    + " Limite de crédito = "
                    + ut.cambDecimal(cli.getCredito())
                    + " \n"
                    + " Saldo disponible = "
                    + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }

    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {

    }

    /**
     * Stores the user only on a successful login; a failed login leaves the previous usuariov and
     * usua in place.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }

    }

    /**
     * Resets the dialog for a new sale: exchange rates are shown from ut, the product area and all
     * three lists are emptied, the date is set to today, and the totals are recalculated over the
     * empty cart so every label goes back to zero. Currency is chosen first because the code field
     * and product search stay disabled here.
     */
    public void inicializarEdicion() {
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

        // i is decremented and incremented in the same step, so it stays 0 and row 0 is removed
        // repeatedly until the table has no rows.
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

        // Card types are checked before banks; without card types the dialog is disposed, while
        // missing banks only produce a warning and the reset continues.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }

        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            this.dispose();
        }
        cliInicial();

        // A pc_fecventa value of 0 lets the user edit the sale date; any other value fixes it to
        // the date set above.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds a new sale header from the form. The code is set only for OPERACION 1 or 2. Item
     * count and the tax totals are parsed back from the labels, so calculaTotal must have run just
     * before for the header to match the cart.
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
        // The currency is stored one above the combo index, so the first entry is saved as 1.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        // A total of zero or less is stored as 0.1, so the header never carries a non-positive
        // total.
        if (total > 0) {
            ventacab.setTotal(total);
        } else {
            ventacab.setTotal(0.1);
        }

        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        // The day's exchange rates are copied into the header so the sale keeps the rates that
        // were in effect when it was confirmed.
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // The tourist flag is stored inverted: 0 when the box is ticked, 1 when it is not.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_saldoanterior(saldoanterior);
        // The deposit comes from Conexion.getConf() rather than from the conf field.
        ventacab.setVen_deposito(Conexion.getConf().getPc_deposito());
        ventacab.setVen_numerofactura(jTextFieldNumeroFactura.getText());
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            ventacab.setVen_confirmado(1);
            // Positive, non-deleted stock of the configured deposit is loaded into lisstock before
            // grabDet runs.
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                modVentacab(ventacab);
            } else if (OPERACION == 2) {
                anular();
                modVentacab(ventacab);
            }

            grabDet();
            for (ProAlteracionVO proa : listproalterado) {
                // Each record asks DAOProalteracion.ultCod for the current highest code and adds
                // one, so codes follow each other only if every alta completes before the next
                // lookup.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // A certificate is offered only when certificates are enabled, the cart has a product
            // flagged as vehicle, and the sale type is 1.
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
            // When pc_legimp is 0 the user may override the legal argument; answering yes forces
            // legal printing through impLegal even if the caller passed another value.
            if (conf.getPc_legimp() == 0) {
                DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Factura Legal!!");
                di.show();
                if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                    legal = 0;
                }
            }
            if (legal == 0) {
                impLegal();
            } else if (conf.getPc_tipcieimp() == 0) {
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                List<VentadetVO> l = carImpresion();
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

                // A promissory note is offered only for sale types 2 and 3 and only when
                // pc_imppagaremat is 0.
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                        impPagare();
                    }
                }
            } else {
                // Tickets are printed only for the listed business types or companies, or when
                // pc_tipoimpresionventa is set; with pc_preventa 0 the user is asked first,
                // otherwise they print directly.
                if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2 || conf.getPc_tipnegocio() == 4 || conf.getPc_empresa() == 13 || conf.getPc_empresa() == 26 || conf.getPc_tipoimpresionventa() > 0) {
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
                        List<DetticketsVO> ltics = new ArrayList<>();

                        for (VentadetVO ven : listaproducto) {
                            // Each line is copied into a ticket record inside its own try, with
                            // DB.conecta before and DB.desconecta in finally, so one failing line
                            // shows an error and is left out while the other lines are still
                            // printed.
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
                        // Printer choice: pc_tipoimpresionventa 1 uses the DocDir variants, else
                        // pc_tickettipo 1 uses ImprimirTicket, else ImpTicketSelect; in each case
                        // sale type 1 takes the cash variant and other types the credit one. Only
                        // companies 27 and 61 get the currency-aware cash ticket under
                        // ImprimirTicket.
                        if (conf.getPc_tipoimpresionventa() == 1) {
                            ImprimirTicket imp = new ImprimirTicket();
                            if (tipoventa == 1) {
                                imp.ticVentacontDocDir(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                            } else {
                                imp.ticVentacredDocDir(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                            }
                        } else if (conf.getPc_tickettipo() == 1) {

                            ImprimirTicket imp = new ImprimirTicket();
                            if (tipoventa == 1) {
                                if (conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61) {
                                    imp.ticVentacontCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                                } else {
                                    imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                                }

                            } else {
                                imp.ticVentacred(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                            }

                        } else {
                            ImpTicketSelect imp = new ImpTicketSelect();

                            if (tipoventa == 1) {
                                imp.ImpContadoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            } else {
                                imp.ImpCreditoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            }
                        }
                    }
                }
            }

            // The documents dialog is offered after every path above, whatever printing was
            // chosen.
            DialogoAviso d = new DialogoAviso(this, true, "Desea Imprimir Documentos!!!");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                FormImpDocumento impred = new FormImpDocumento(null, true, ventacab.getCodigo());
                impred.show();
            }

            JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            // inicializar runs only after a fully successful confirmation; after an exception the
            // form keeps its current contents.
            inicializar();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }
    

 /**
  * Fills the product fields for a code handed in from outside, by the same lookup as the
  * direct-code branch of buscaProcodigo but without choosing a price list or showing stock; an
  * unknown code shows a message and clears the code field.
  */
 @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo()>0) {
                    precio1 = producto.getVenta1();
                    if (conf.getPc_empresa() == 45){
                        // For company 45, a positive price from utltPreVenta for this client and
                        // product replaces list price 2; zero or less keeps the list price.
                        double precio =utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                        if (precio>0) precio2 = precio; else precio2 = producto.getVenta2();
                    }else 
                        precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();                       
                    // The unit price shown is precio2 converted by ut.aCambio for the currency
                    // index selected in cmbMoneda, then formatted with cambDecimal.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(producto.getDetalle().trim());
                    // The unit is looked up by the product's quantity-type code, and only its
                    // description is shown next to the quantity.
                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                    txtTcantidad.setText(unidad.getDescripcion());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at one, written with a decimal comma as cambDecimal formats
                    // numbers.
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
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
    
      /**
       * Picks one lot of the given product from lisstock and returns a new DepstockVO holding that
       * lot and its stock, with indexStock pointing at the row. When pc_cstock is 0 only rows with
       * stock above zero count; otherwise every row of the product counts. Rows with an expiry
       * date compete on ut.comparaFecha from today: the first one sets dias, and a later one wins
       * only with a smaller value. For example, lots giving 10 and then 4 end with the second lot.
       * Each matching row without an expiry date simply replaces the current choice.
       */
      private DepstockVO busProvenlotes(String codorigen){
        indexStock = -1;
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            int dias = 0;

            // Every row is scanned with no early exit, so the choice depends on the full list and
            // its order.
            for (int i = 0; i < lisstock.size(); i++) {

                DepstockVO sto = lisstock.get(i);
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
                    if (conf.getPc_cstock()==0){
                        if ( sto.getProducto().getStock()>0) {
                                    // An undated row whose lot is "0" is the plain, lot-less stock
                                    // of the product.
                                    if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")){
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        indexStock=i;
                                    }else{
                                        if (ut.trim(sto.getProducto().getVencimiento()).length()!=0){
                                             // dias at 0 means no dated lot has set it yet, so
                                             // this row is taken without comparing.
                                             if (dias==0){  
                                              lote= sto.getLote();
                                              storet.setLote(sto.getLote());
                                              storet.getProducto().setStock(sto.getProducto().getStock());
                                              dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                              indexStock=i;
                                          }else if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<(dias)){
                                              lote = sto.getLote();
                                              storet.setLote(sto.getLote());
                                              storet.getProducto().setStock(sto.getProducto().getStock());
                                              dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                              indexStock=i;
                                            }      
                                        }else{
                                            lote="0";
                                            storet.setLote(sto.getLote());
                                            storet.getProducto().setStock(sto.getProducto().getStock());
                                            indexStock=i;
                                        }
                                    }    
                                   
                            }        
                    }else{
                        // With pc_cstock not 0, stock level is ignored, so a lot with no stock can
                        // still be chosen.
                        if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")){
                                lote="0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock=i;
                                 
                        }else{
                                if (ut.trim(sto.getProducto().getVencimiento()).length()!=0){
                                     if (dias==0){  
                                          lote = sto.getLote();
                                          storet.setLote(sto.getLote());
                                          storet.getProducto().setStock(sto.getProducto().getStock());
                                          dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                          indexStock=i;
                                     }else if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<(dias)){
                                           lote = sto.getLote();
                                           storet.setLote(sto.getLote());
                                           storet.getProducto().setStock(sto.getProducto().getStock());
                                           dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                           indexStock=i;
                                     }      
                                }else{
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        indexStock=i;
                                 } 
                        }    
                    }
                     
                 }
            }   
            // If no row matched, the result has no lot set and the stock of a fresh ProductosVO,
            // and indexStock is -1.
            return storet;
        } catch (Exception e) {
            // On any exception the caller gets null after the message, so callers must check for
            // it.
            JOptionPane.showMessageDialog(null,"Error al buscar lote");
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Writes one lot's quantity in the configured deposit: the stock carried by sto when pc_cstock
     * is 0, otherwise zero. Returns true once executeUpdate runs without an exception, even if no
     * row matched, and the connection is closed in finally.
     */
    private boolean actLote(DepstockVO sto){
       boolean result=false;
       try {
            DB.conecta();
            
            // Code and lot are compared in upper case on both sides, so stored case and spacing of
            // the parameters do not matter; the deposit number comes from conf.
            String SQL="update depstock set sto_cantidad=?  where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito="+conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            if (conf.getPc_cstock()==0) DB.stmt.setDouble(1, sto.getProducto().getStock());
            else DB.stmt.setDouble(1, 0);
            DB.stmt.setString(2, sto.getProducto().getCodorigen().trim().toUpperCase());
            DB.stmt.setString(3, sto.getLote().toUpperCase().trim());
            DB.stmt.executeUpdate();
            result = true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al actualizar stock de producto "+e.getMessage());
            e.printStackTrace();
        } finally{
            DB.desconecta();
        }
       return result;
    }
      /**
       * Sums sto_cantidad over every lot of the product in the deposit set on stoc, for example 3
       * + 2.5 gives 5.5. An error also returns 0, which looks the same as no stock.
       */
      private double canDeposito(DepstockVO stoc){
        double deptotal = 0;
        try {
            Connection con = Conexion.conectar();
            
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and sto_deposito="+stoc.getDeposito();
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setString(1, stoc.getProducto().getCodorigen().trim().toUpperCase());
            ResultSet rs = ps.executeQuery();
            while (rs.next()){
                deptotal= deptotal+rs.getDouble("sto_cantidad");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  "+e.getMessage());
            e.printStackTrace();
            deptotal = 0;
        }
        return deptotal;
    }
     /**
      * Loads a saved sale for editing: cancel the current one, reset the form, mark the operation
      * as 2, then take the new number.
      */
     @Override
    public void recVenta(int numventa) {
        // Must run before this.numventa is reassigned, since it acts on the sale loaded until now.
        CancelaVen(this.numventa);
        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;
        // Detail and original lines are read only when the header row exists; camOperaion runs in
        // both cases.
        if (carCab(numventa)) {
          cliente = new ClienteVO();
          cliente.setCedula(String.valueOf(clienteMod));
          cliente = DAOCliente.buscarClienteReducido(cliente);
          carDetalle(numventa);
          carOriginal(numventa);
        }
        camOperaion();
    }
    
     /**
      * Reads the sale header joined to its client by cedula and fills number, client code, client
      * name and tourist flag, and keeps client and sale type in fields. Returns false when no row
      * comes back or on error.
      */
     private boolean carCab(int numventa) {
        boolean result = false;
        try {
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab "
                    + "inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));              
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi =DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                // The label ends up showing the requested number, whatever ven_nro held.
                lbNumventa.setText(String.valueOf(numventa));
                // The tourist box is checked when ven_regturista is 0 and cleared for any other
                // value.
                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
                result = true;
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                result = false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            result = false;
        } finally {
            DB.desconecta();
        }
        return result;
    }
    
     /**
      * Adds each non-deleted line of the sale (det_borrado=0) to listaproducto and as a row to the
      * grid, in the same order. The unit is a left join, so a line with no unit row gets an empty
      * unit column.
      */
     private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, "
                    + "pro_iva, pro_detalle, pro_libre, und_descripcion from "
                    + "ventadet inner join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro "
                    + "where det_nro =" + numventa+" and det_borrado=0";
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
                // Precomputes the price in currency indexes 1 to 4 with ut.aCambio, so later steps
                // can switch currency without reading the database again.
                productodet.setPrecioventad(ut.aCambio(precio,1));
                productodet.setPrecioventar(ut.aCambio(precio,2));
                productodet.setPrecioventap(ut.aCambio(precio,3));
                productodet.setPrecioventae(ut.aCambio(precio,4));
               
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));
                
                listaproducto.add(productodet);  
                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                 if (productodet.getUnidadventa().getDescripcion()!= null)  
                     temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                 else
                     temp[3] = "";
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
               
                // The line amount is price times quantity, with no discount taken off, placed by
                // IVA rate: price 5000 and quantity 2 at IVA 10 put 10000 in column 8 and "0,00"
                // in 6 and 7. An IVA other than 0, 5 or 10 leaves those three entries null.
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00"; 
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio*productodet.getCantidad());
                }

                
                modelotabla.addRow(temp);
                // Totals and the entry fields are reset after every line added, not once at the
                // end.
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
      * True when card record 1 exists with a positive code.
      */
     private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        return (tar != null && tar.getCodigo() > 0);
    }
     /**
      * True when bank record 1 exists with a positive code.
      */
     private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        return (ban != null && ban.getCodigo() > 0);
    }
     /**
      * Applies the discount typed in txtDescuentoitem to the selected grid line: it updates the
      * matching list entry, then rebuilds that row. Nothing happens on an empty grid.
      */
     private void agregaDescuento() {
         if (modelotabla.getRowCount() > 0) {
             try {
                int i=0;
                int r = tableGrid.getSelectedRow();
                // Compares each entry's code with column 0 of the selected row; when several
                // entries share the code, the last one is used.
                for (int s=0; s<listaproducto.size();s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {                        
                       i = s;
                    }
                }
                 listaproducto.get(i).setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
                 // Line total is price times quantity less the discount: 5000 × 3 − 1000 = 14000.
                 listaproducto.get(i).setTotalitem( (listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
                 String temp[] = new String[9];
                 temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                 temp[1] = listaproducto.get(i).getProducto().getDetalle();
                 temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                 // The unit text is taken from the old grid row, because the list entry is not
                 // read for it here.
                 temp[3] = (String)tableGrid.getValueAt(r, 3);
                 // Amounts pass through ut.aCambio with index 0 before formatting, unlike the IVA
                 // columns filled by carDetalle, which use the raw price.
                 temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),0));                 
                 temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),0));                 
             
                // Here the IVA column gets the discounted amount, for example 14000 in column 8
                // for IVA 10.
                if (listaproducto.get(i).getIva() == 0) {                    
                    temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem()),0));
                    temp[7] = "0,00";
                    temp[8] = "0,00";                    
                }
                if (listaproducto.get(i).getIva()== 5) {                    
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem(),0));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {                   
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem(),0));
                }
               

                // The old row is removed and the new one appended, so the edited line moves to the
                // bottom while listaproducto keeps its order.
                modelotabla.removeRow(r); 
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                calculaTotal ();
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
 * Looks up txtCodigo first as a plain product code, then, if that fails and the text is longer
 * than 7 characters, as a weighed-item barcode. A hit fills price, description, unit and quantity,
 * enables the entry buttons, chooses the default price list and calls muestraStock.
 */
private void buscaProcodigo() {
        boolean b = true;
        
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo()>0) {
                    precio1 = producto.getVenta1();
                    if (conf.getPc_empresa() == 45){
                        double precio =utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                        if (precio>0) precio2 = precio; else precio2 = producto.getVenta2();
                    }else 
                        precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();                       
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(producto.getDetalle().trim());
                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                    txtTcantidad.setText(unidad.getDescripcion());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    // The price combo starts at index 0 when pc_ventamayorista is 0 and at index 1
                    // otherwise.
                    if (conf.getPc_ventamayorista()==0) cmbPrecio.setSelectedIndex(0); else cmbPrecio.setSelectedIndex(1);
                    muestraStock();
            } else {
                // Weighed-item barcode: product code in positions 2-7, quantity after it
                String enteros = "";
                String decimales = "";
                String textoCantidad = "";
                String codigoProducto = "";
                if (txtCodigo.getText().length() > 7) {
                    // substring(2, 7) takes five characters, indexes 2 to 6.
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    if (producto != null && producto.getCodigo() > 0) {
                        codigoProducto = txtCodigo.getText().substring(2, 7);
                        precio1 = producto.getVenta1();
                        // In the barcode branch precio2 is always list price 2; the company 45
                        // client price is not applied.
                        precio2 = producto.getVenta2();
                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();                       
                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());
                        UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        txtTcantidad.setText(unidad.getDescripcion());
                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);                                                
                            // Prefix "20" means chars 7-8 are the whole part and 9-11 the
                            // decimals: "2012345012500" gives enteros "01", decimales "250" and
                            // textoCantidad "01,250". Prefix "21" takes chars 7-11 as the quantity,
                            // and any other prefix leaves textoCantidad empty.
                            if (txtCodigo.getText().substring(0, 2).equals("20")) {
                               enteros = txtCodigo.getText().substring(7, 9);
                               decimales = txtCodigo.getText().substring(9, 12);
                               textoCantidad = enteros + "," + decimales;
                            } else if (txtCodigo.getText().substring(0, 2).equals("21")) {
                               enteros = txtCodigo.getText().substring(7, 12);
                               textoCantidad = enteros;
                            }
                       
                        // The built quantity text is read by ut.cambNumero and formatted again, so
                        // it matches the field's usual number format.
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(textoCantidad)));
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        // The barcode in the field is replaced by the five-character product code,
                        // so later steps see only the plain code.
                        txtCodigo.setText(codigoProducto);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                           
                          if (conf.getPc_ventamayorista()==0) cmbPrecio.setSelectedIndex(0); else cmbPrecio.setSelectedIndex(1);
                          muestraStock();

                    } else {
                        b = false;
                    }
                } else {
                    b = false;
                }
            }

            // b is false when neither lookup found the product; the field is then cleared and
            // focus returned for a new entry.
            if (!b) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente favor verificar .!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

	// Applies "+n", "-n" or "*n" from txtCodigo to the selected row: add/remove quantity or set price
	private void aumentaDisminuye(){
		if (modelotabla.getRowCount() > 0){
			// At least one character must follow the operator, so a bare "+" is refused here.
			if (txtCodigo.getText().length() > 1){
				try{
					int i = 0;
					// With no selected row r is -1, getValueAt throws, and the catch below shows
					// the selection message.
					int r = tableGrid.getSelectedRow();
					// Index i defaults to 0 and ends as the last entry whose trimmed, uppercased
					// code equals column 0 of the selected row.
					for(int s = 0;s < listaproducto.size();s++){
						VentadetVO ven = listaproducto.get(s);
						if (ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(r, 0))))){
							i = s;
						}
					}	
					DepstockVO sto = new DepstockVO();
					sto.setProducto(new ProductosVO());
					sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
					sto.setDeposito(conf.getPc_deposito());
					boolean ok = true;
					// Quantity available for this product in the configured deposit; only the "+"
					// branch checks it.
					double cnt = canDeposito(sto);
					// The number after the operator, e.g. "+3" gives 3; a parse failure lands in
					// the catch below.
					double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));					
					if (txtCodigo.getText().substring(0, 1).equals("+")){
						double cant =  listaproducto.get(i).getCantidad(); 
						if (OPERACION == 2){
							int v = 0;
							int d = tableGrid.getSelectedRow();
							for(int s = 0;s < listaproductoModori.size();s++){
								VentadetVO ven = listaproductoModori.get(s);
								if (ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(d, 0))))){
									v = s;
								}
							}
							cant -= listaproductoModori.get(v).getCantidad();
						}
						// When pc_cstock is 0 the typed number replaces the quantity and is
						// checked against deposit stock; otherwise it is added with no stock
						// check. Example: quantity 2, stock 10, "+3" gives 3 in the first case and
						// 5 in the second, and "+12" is refused in the first case.
						if (conf.getPc_cstock() == 0){
							if((valor <= cnt)){
								listaproducto.get(i).setCantidad(valor);
								// Line total is price times quantity minus the line discount, e.g.
								// 1000 × 3 − 200 = 2800.
								listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
							}else{
								JOptionPane.showMessageDialog(null,"Stock Insuficuente!!!");
								ok = false;
							}
						}
						else{
							listaproducto.get(i).setCantidad(valor +  listaproducto.get(i).getCantidad());
							listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
						}
					}
					if (txtCodigo.getText().substring(0, 1).equals("-")){
						// The strict comparison keeps some quantity on the line: from 5, "-2"
						// leaves 3 but "-5" is refused.
						if (listaproducto.get(i).getCantidad() > valor){
							listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad()-valor);
							listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
						}else{
							JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
							ok = false;
						}
					}
					if (txtCodigo.getText().substring(0, 1).equals("*")){
						// For company 13 the limit check uses venta1 converted at the selected
						// currency index; other companies use venta3 at index 0. In both cases the
						// new price must also be at least preCompra for the product.
						if (conf.getPc_empresa() == 13){
							if (isPrecioOK2(valor,ut.aCambio(listaproducto.get(i).getProducto().getVenta1(), cmbMoneda.getSelectedIndex()))){
								if (valor >= preCompra(listaproducto.get(i).getProducto().getCodorigen())){
									listaproducto.get(i).setPrecioventa(valor);
									listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
								}else{
									JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
									ok = false;
								}
							}else{
								// When isPrecioOK2 returns false, this method only clears ok and
								// shows no message of its own.
								ok = false;
							}
						}else{
							if (isPrecioOK2(valor,ut.aCambio(listaproducto.get(i).getProducto().getVenta3(), 0))){
								if (valor >= preCompra(listaproducto.get(i).getProducto().getCodorigen())){								
									listaproducto.get(i).setPrecioventa(valor);
									listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
								}else{
									JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
									ok = false;
								}
							}else{
								ok = false;
							}
						}
					}
					// The row is rebuilt only when ok is true; a first character other than +, -
					// or * changes nothing but still rebuilds the row.
					if (ok){
						String[] temp = new String[9];
						temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
						temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
						temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
						// Column 3 is read from the selected row r.
						temp[3] = (String)tableGrid.getValueAt(r, 3); 
						// Price and discount are converted with currency index 0, whatever
						// cmbMoneda shows.
						temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),0));
						temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),0));
						// The gross amount, price × quantity with no discount, goes into the
						// column for IVA 0, 5 or 10; any other rate leaves columns 6–8 null.
						if (listaproducto.get(i).getIva() == 0){
							temp[6] = (ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),0)));
							temp[7] = "0,00";
							temp[8] = "0,00";
						}
						if (listaproducto.get(i).getIva() == 5){
							temp[6] = "0,00";
							temp[7] = (ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),0)));
							temp[8] = "0,00";
						}
						if (listaproducto.get(i).getIva() == 10){
							temp[6] = "0,00";
							temp[7] = "0,00";
							temp[8] = (ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),0)));
						}
						// The old row is removed and the rebuilt one appended, so the edited line
						// moves to the bottom of the grid.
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
	
	// Looks up the client whose cedula is "1" through DAOCliente.buscarClienteReducido; only a
	// positive code fills the client fields and enables product entry, otherwise the form stays as
	// it was.
	private void cliInicial(){
		cliente = new ClienteVO();
		cliente.setCedula("1");
		cliente = DAOCliente.buscarClienteReducido(cliente);
		if (cliente.getCodigo() > 0){
			txtCodCliente.setText(ut.trim(cliente.getCedula()));
			txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
			txtCodigo.setEnabled(true);
			btnVerprod.setEnabled(true);
			txtCodigo.requestFocus();
		}
	}
	
	private void modSteup(){
		if (OPERACION == 2){
		}
	}
	
	// Adds a negative line that cancels the selected product
	private void eliModificacion(){
		int i=0;
		int r = tableGrid.getSelectedRow();
		for(int s = 0;s < listaproducto.size();s++){
			VentadetVO ven = listaproducto.get(s);
			// Exact comparison with no trimming or case folding; when nothing matches, index 0 is
			// used.
			if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
				i = s;
			}
		}
		VentadetVO detventa = listaproducto.get(i);
		VentadetVO vennuevo = new VentadetVO();
		vennuevo.setProducto(new ProductosVO());
		vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
		vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
		// The negated quantity makes the pair of lines cancel out, e.g. 2 units at 1000 with no
		// discount give a line of −2 totalling −2000.
		vennuevo.setCantidad(-detventa.getCantidad());
		vennuevo .setPrecioventa(detventa.getPrecioventa());
		// The line code comes from the sale number label; a non-numeric label throws
		// NumberFormatException here.
		vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
		vennuevo.setUnidadventa(new UnidadVO());
		vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
		vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
		// IVA is taken from the product record, while the column chosen below follows the IVA of
		// list entry i.
		vennuevo.setIva(detventa.getProducto().getIva());
		// All four alternate prices copy precioventad.
		vennuevo.setPrecioventad(detventa.getPrecioventad());
		vennuevo.setPrecioventar(detventa.getPrecioventad());
		vennuevo.setPrecioventap(detventa.getPrecioventad());
		vennuevo.setPrecioventae(detventa.getPrecioventad());
		vennuevo.setDescuentoitem(detventa.getDescuentoitem());
		// The line is added before its total is set; the total still lands on the same object held
		// by the list.
		listaproducto.add(vennuevo);
		vennuevo.setTotalitem((vennuevo.getPrecioventa()*vennuevo.getCantidad())-vennuevo.getDescuentoitem());
		String[] temp = new String[9];
		temp[0] = vennuevo.getProducto().getCodorigen();
		temp[1] = vennuevo.getProducto().getDetalle();
		temp[2] = ut.cambDecimal(vennuevo.getCantidad());
		temp[3] = (String)tableGrid.getValueAt(r, 3); 
		// Unlike aumentaDisminuye, the amounts here are converted at the currency index selected
		// in cmbMoneda.
		temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(),cmbMoneda.getSelectedIndex()));
		temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
		if (listaproducto.get(i).getIva() == 0){
			temp[6] = (ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(),cmbMoneda.getSelectedIndex())));
			temp[7] = "0,00";
			temp[8] = "0,00";
		}
		if (listaproducto.get(i).getIva() == 5){
			temp[6] = "0,00";
			temp[7] = (ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(),cmbMoneda.getSelectedIndex())));
			temp[8] = "0,00";
		}
		if (listaproducto.get(i).getIva() == 10){
			temp[6] = "0,00";
			temp[7] = "0,00";
			temp[8] = (ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(),cmbMoneda.getSelectedIndex())));
		}
		modelotabla.addRow(temp);
		calculaTotal();
		iniprod();
	}	
		
	// The credit and stock steps run only when aPagoventa returns true; parseInt on the label sits
	// outside any try, so a non-numeric label throws.
	private void anular(){
		if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null){
			if (aPagoventa()){
				if (tipoventamodi == 2 || tipoventamodi == 3){
					aVentacre();
				}
				acStoct();
			}
		}else{
			JOptionPane.showMessageDialog(null,"Favor seleccionar venta!!!");
		}
	}
	
	// Finds the highest live payment number for the sale, subtracts one, and marks that payment
	// deleted. With no payments MAX is NULL, getInt gives 0, codigo becomes −1, the update matches
	// nothing, and true is still returned. false comes only from a failing update.
	private boolean aPagoventa(){
		int codigo = 0; 
		try {
			DB.conecta();
			String query1 = "select max(pven_nro) as codigo from pagoventa where "+ 
			" pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()){
				codigo =  DB.resultset.getInt("codigo");
				codigo--;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		try {
			DB.conecta();
			String sql = "update pagoventa set pven_borrado = 1 where  pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate(); 
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : "+e.getMessage());
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();	
		}
	}
	
	private void aVentacre(){
		int codigo = 0; 
		try {
			DB.conecta();
			String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()){
				codigo =  DB.resultset.getInt("codigo");
				// The decrement depends on tipoventa, not tipoventamodi, e.g. highest number 7
				// becomes 6.
				if (tipoventa == 2 || tipoventa == 3){
					codigo--;
				}
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		try {
			DB.conecta();
			// Marks every credit row of this sale and client as deleted, whatever codigo holds.
			String sql = "update ventacre set venc_borrado = 1 where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_cliente="+clienteMod;
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();	
		}
		double valorcre = 0;
		double deucli = 0;
		//datos del ultimo credito 
		try {
			DB.conecta();
			// This lookup has no venc_borrado filter, so it can still read a row marked deleted
			// just above; when no row is found, valorcre stays 0.
			String sql = "select venc_saldo from ventacre where venc_nro="+codigo+" and venc_cliente="+clienteMod+" limit 1";
			DB.executeSQLQuery(sql);			
			if (DB.resultset.next()){
				valorcre = DB.resultset.getDouble("venc_saldo");
			}else{
				JOptionPane.showMessageDialog(null,"Credito no encontrado!!! ");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar credito!!! "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		//datos del cliente y actualizacion de saldo del cliete
		try {
			DB.conecta();
			String sql = "select cli_sal from clientes where cli_cedula="+clienteMod;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()){
				deucli = DB.resultset.getDouble("cli_sal");
			}else{
				JOptionPane.showMessageDialog(null,"Saldo de cliente no encontrado!!!");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		try {
			DB.conecta();
			String sql = "update clientes set cli_sal = ? where cli_cedula="+clienteMod;
			DB.executeSqlPs(sql);
			// The client balance drops by the credit balance read above, e.g. 50000 − 20000 =
			// 30000; a failed read counts as 0.
			DB.stmt.setDouble(1, (deucli-valorcre));
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
	}
	
	
	// Deletes the sale's detail rows, then adds each original line's quantity back to its lot
	// stock in the deposit and to the product total.
	private void acStoct(){
		JOptionPane.showMessageDialog(null, "Actualizar stock");
		try {
			DB.conecta();
			// Uses ventacab's code, so ventacab must be set before this runs.
			String SQL = "delete from ventadet where det_nro="+ventacab.getCodigo();
			DB.executeSqlPs(SQL);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+e.getMessage());	
			e.printStackTrace();
		}
		for(VentadetVO det : listaproductoModori){
			double canstock = 0;
			canstock = datStock(det.getProducto().getCodorigen(),det.getProducto().getDstock().getLote());
			// −1 from datStock stops the whole loop, so later lines are not restored while earlier
			// ones keep their updates.
			if (canstock == -1){
				break;
			}
			try {
				DB.conecta();
				String  SQL = "update depstock set sto_cantidad = ? where UPPER(sto_codprod)=? and "+
				" UPPER(sto_lote)=? and sto_deposito ="+conf.getPc_deposito();
				DB.executeSqlPs(SQL);
				// New lot stock is the current amount plus the sold quantity, e.g. 8 + 2 = 10.
				DB.stmt.setDouble(1, (canstock+det.getCantidad()));
				DB.stmt.setString(2, det.getProducto().getCodorigen().toUpperCase().trim());
				DB.stmt.setString(3, det.getProducto().getDstock().getLote().toUpperCase().trim());
				DB.stmt.executeUpdate();	
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+e.getMessage());
				e.printStackTrace();
			}
			//stock actual del producto
			double cant = 0;
			cant = datProducto(det.getProducto().getCodorigen());
			if (cant == -1){ //producto no encontrado o error al buscarlo
				break;
			}
			//actualizar stock productoo
			try {
				DB.conecta();
				String  SQL = "update productos set pro_stock = ? where pro_codori = ?";
				DB.executeSqlPs(SQL);
				// The same addition on the product total, e.g. pro_stock 40 + 2 = 42.
				DB.stmt.setDouble(1, (cant+det.getCantidad()));
				DB.stmt.setString(2, det.getProducto().getCodorigen());
				DB.stmt.executeUpdate();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al actualizar productos : "+e.getMessage());	
				e.printStackTrace();
			}
		}
	}
	
	// Reads the lot quantity for the code and lot in the configured deposit, matching after trim
	// and uppercase; it returns −1 when no row exists or on error, and acStoct treats that as a
	// stop.
	private double datStock(String cod, String lote){
		double cantidad = 0;
		try {
			DB.conecta();
			String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and "+ 
			" UPPER(sto_lote)=? and sto_deposito = "+conf.getPc_deposito()+" limit 1";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, cod.trim().toUpperCase());
			DB.stmt.setString(2, lote.trim().toUpperCase());
			ResultSet rs = DB.stmt.executeQuery();
			if (rs.next()){
				cantidad =  rs.getDouble("sto_cantidad");
			}else{
				JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
				cantidad = -1;
			}
			return cantidad;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar Stock : "+e.getMessage());	
			e.printStackTrace();
			return -1;
		} finally {
			DB.desconecta();
		}
	}
	
	// Matches the code exactly, with no trimming or case folding, and returns −1 when the product
	// is missing or the query fails.
	private double datProducto(String cod){
		double cantidad = 0;
		try {
			DB.conecta();
			String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, cod);
			ResultSet rs = DB.stmt.executeQuery();
			if (rs.next()){
				cantidad = rs.getDouble("pro_stock");	
			}else{
				JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
				cantidad = -1;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar producto : "+e.getMessage());
			cantidad = -1;
		}
		return cantidad;
	}
	
	// Appends the non-deleted detail lines of sale numventa to listaproductoModori without
	// clearing it first, so a second call duplicates them. The inner joins drop lines with no
	// matching product or unit. Alternate prices come from ut.aCambio at indexes 1 to 4, and the
	// lot is kept in the product's DepstockVO for acStoct.
	private void carOriginal(int numventa){
		try{
			DB.conecta();
			String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from ventadet "+
			"inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+" and det_borrado =0";
			DB.executeSQLQuery(sql);
			while (DB.resultset.next()){
				VentadetVO productodet = new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
				productodet.setUnidadventa(new UnidadVO());
				productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
				productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion")); 
				productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				double precio =  DB.resultset.getDouble("det_preciov");
				productodet.setPrecioventa(precio);
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.setPrecioventad(ut.aCambio(precio,1));
				productodet.setPrecioventar(ut.aCambio(precio,2));
				productodet.setPrecioventap(ut.aCambio(precio,3));
				productodet.setPrecioventae(ut.aCambio(precio,4));
				productodet.setTotalitem(DB.resultset.getDouble("det_total"));
				productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				listaproductoModori.add(productodet);
			}
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
	}

    /**
     * Reduces the selected product by appending a negative line instead of editing the existing
     * one. The code field carries the command: its first character picks the operation and the
     * rest is the amount, so "-2" removes two units.
     */
    private void modificaVenta() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {

                    int i = 0;
                    // With no selected row r is -1, getValueAt throws, and the catch shows the
                    // selection message.
                    int r = tableGrid.getSelectedRow();
                    // Scans the whole list, so i ends at the last line whose code matches the
                    // selected row, or stays 0 if none does.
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
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO();
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        double cantreal = 0;
                        // Sums every line of that product, earlier negative ones included, so
                        // repeated reductions are checked against what is left. Example: lines of
                        // 5 and -2 give 3, so removing 2 passes and removing 3 is refused, because
                        // the test is strictly greater.
                        for (VentadetVO ven : listaproducto) {
                            if (ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen())) {
                                cantreal = cantreal + ven.getCantidad();
                            }
                        }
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
                            // The negative quantity makes the line total negative; for example,
                            // price 1000 and amount 2 give totalitem -2000.
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(ut.aCambio(precio, 1));
                            productodet.setPrecioventar(ut.aCambio(precio, 2));
                            productodet.setPrecioventap(ut.aCambio(precio, 3));
                            productodet.setPrecioventae(ut.aCambio(precio, 4));
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (ok) {
                        // The grid row is shown in the currency selected in cmbMoneda, with the
                        // amount in column 6, 7 or 8 by the matched line's IVA rate and "0,00" in
                        // the other two.
                        String temp[] = new String[9];
                        temp[0] = productodet.getProducto().getCodorigen().trim();
                        temp[1] = productodet.getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(productodet.getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(r, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.addRow(temp);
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
     * Interface callback that only stores the granted flag.
     */
    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }


    /**
     * Normalises the typed quantity and recomputes the line total as quantity times unit price
     * minus item discount; for example, 3 × 1000 − 100 gives 2900. It then describes the quantity
     * in the packaging tiers returned by DAOTipoCantidad.
     */
    private void lostCant() {
        if (!txtCantidad.getText().equals("")) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
            // Cleared first so that a quantity below every tier shows no breakdown.
            txtSubcantidad.setText("");
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(txtCantidad.getText());
            // Tiers are tested from the last down to index 1; index 0 is never tested and only
            // supplies a unit name through lista.get(i - 1).
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                if (cantidad.getCantidad() <= cant) {
                    // Count of whole tier units, passed through redondeo and parsed back; the
                    // remainder is cant minus that count times the tier size, so a count of 2 in a
                    // tier of 12 taken from 25 leaves 1.
                    double subunidades = ut.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String unidadResto = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    // The count is labelled with the unit of the next lower tier, and the
                    // remainder with this tier's unit.
                    cantidad = lista.get(i - 1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)";
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - subunidades * cantsobra));
                    respuesta = respuesta.concat(" " + unidadResto + "(S)");
                    txtSubcantidad.setText(respuesta);
                    // The count becomes the quantity tested against lower tiers, and each later
                    // match overwrites txtSubcantidad, so the last matching tier's text is what
                    // remains.
                    cant=subunidades;
                }
            }
        } else {
            // An empty quantity defaults to one unit with no discount, so the total equals the
            // unit price.
            txtCantidad.setText("1,00");
           txtTotalpar.setText("0,00");
           txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
        }

    }




    private void camOperaion() {
    }

    /**
     * Adds the product being entered as a new detail line and grid row, with cant added to the
     * typed quantity. totalitem is price times quantity, with the item discount stored separately;
     * the grid amounts use currency index 0 whatever cmbMoneda shows.
     */
    private void carTablaprod(double cant) {
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.getProducto().setVenta1(producto.getVenta1());
        productodet.getProducto().setVenta3(producto.getVenta3());
        productodet.setUnidadventa(new UnidadVO());
        // Sale unit and unidadprod both take the product's quantity-type code; only the unit
        // description comes from txtTcantidad.
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.getProducto().setPro_libre(producto.getPro_libre());
        productodet.setIva(producto.getIva());
        double precio = ut.cambNumero(txtPreciounit.getText());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText()) + cant);
        productodet.setPrecioventad(ut.aCambio(precio, 1));
        productodet.setPrecioventar(ut.aCambio(precio, 2));
        productodet.setPrecioventap(ut.aCambio(precio, 3));
        productodet.setPrecioventae(ut.aCambio(precio, 4));
        // Keeps the product's venta2, the value cambPrecio later offers as the unit price.
        productodet.setPrecioventa1(producto.getVenta2());
        productodet.setTotalitem(precio * productodet.getCantidad());
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        productodet.getProducto().setPro_contstock(producto.getPro_contstock());
        listaproducto.add(productodet);
        /*
         * Se carga la tabla de productos en la grilla
         */
        String temp[] = new String[9];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtTcantidad.getText();
        temp[4] = ut.cambDecimal(ut.cambNumero(txtPreciounit.getText()));
        temp[5] = txtDescuentoitem.getText();
        // A rate other than 0, 5 or 10 leaves columns 6 to 8 null.
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), 0));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), 0));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), 0));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * First step of a price change: loads the selected line's product, locks code and quantity so
     * only the price can change, and sets modPrecio until actPrecio completes it.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    // producto is read after buscaProcodigo; the change goes on only when it is
                    // non-null with a positive code.
                    buscaProcodigo();
                    if (producto != null) {
                        if (producto.getCodigo() > 0) {
                            txtCodigo.setEnabled(false);
                            txtCantidad.setEnabled(false);
                            txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                            // pc_ventamayorista 0 preselects the first price entry, anything else
                            // the second.
                            if (conf.getPc_ventamayorista() == 0) {
                                cmbPrecio.setSelectedIndex(0);
                            } else {
                                cmbPrecio.setSelectedIndex(1);
                            }
                            cmbPrecio.requestFocus();
                        }
                    }

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }

            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }

    }

    /**
     * Applies the price typed after cambPrecio to the selected line, but only if it is above the
     * cost from preCompra. Example: cost 800, new price 1000, quantity 3 and discount 100 give
     * totalitem 2900.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    double valor = ut.cambNumero(txtPreciounit.getText());
                    // Strict comparison, so a price equal to cost is refused too and the line
                    // keeps its old price.
                    if (preCompra(listaproducto.get(i).getProducto().getCodorigen()) < valor) {
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                                - listaproducto.get(i).getDescuentoitem());
                    } else {
                        JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                    }
                    // The row below is rebuilt from the line whether or not the price was
                    // accepted.
                    modPrecio = 0;
                    String temp[] = new String[9];
                    temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] = (String) tableGrid.getValueAt(r, 3);
                    temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()) * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[7] = "0,00";
                        temp[8] = "0,00";

                    }
                    if ((listaproducto.get(i).getIva())== 5) {
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()) * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[8] = "0,00";
                    }
                    if ((listaproducto.get(i).getIva())== 10) {
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()) * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    }
                    // The old row is removed and the rebuilt one appended, so the changed item
                    // moves to the bottom of the grid.
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    calculaTotal();
                    iniprod();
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
     * Picks the sale number. If DAOVenta.BusEstVenta is true for the last code, that header is
     * reused and updated through modVentacab; otherwise the next number is used and a new header
     * is inserted. Example: last code 41 gives 41 or 42. cargaVentacab runs before setCodigo so
     * that the assigned number is the one saved.
     */
    private void resVentanum() {
        int num = DAOVenta.ultimoCod();
        if (DAOVenta.BusEstVenta(num)) {
            numventa = num;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        } else {
            numventa = num + 1;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }
    }

    /**
     * Updates ven_confirmado for header numven, writing 1 when OPERACION is 2 and 3 otherwise; any
     * failure, connection included, ends in one error dialog and is not rethrown.
     */
    private void CancelaVen(int numven) {
        try {
            DB.conecta();
            String sql = "";
            if (OPERACION == 2) {
                sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
            } else {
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
     * Prints the sale as legal documents of up to ci = 10 lines each, one ImprimirLegal call per
     * page with that page's own totals. Example: 23 lines give 3 pages of 10, 10 and 3.
     */
    private void impLegal(){
        //Imprimir la cantidad de facturas necesario.
        int numfact=1;
        int ci=10;
        // The ladder caps the page count at 10, so at most 100 lines are printed.
        if (listaproducto.size()>ci) numfact=2;
        if (listaproducto.size()>ci*2) numfact=3;
        if (listaproducto.size()>ci*3) numfact=4;
        if (listaproducto.size()>ci*4) numfact=5;
        if (listaproducto.size()>ci*5) numfact=6;
        if (listaproducto.size()>ci*6) numfact=7;
        if (listaproducto.size()>ci*7) numfact=8;
        if (listaproducto.size()>ci*8) numfact=9;
        if (listaproducto.size()>ci*9) numfact=10;

        int ind=0;
        for(int i=1;i<=numfact;i++){
            double totexenta=0;//Sumatoria de los items
            double totiva5=0;
            double totiva10=0;
            double totfact=0;

            List<String[]> lis = new ArrayList<String[]>();
            // ind is the page's first list index and pro the slot on the page; lines whose
            // pro_imppro is not 0 are skipped but still take a slot.
            for(int pro=0;pro+ind<listaproducto.size()&& pro<ci ;pro++){
                if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
                double porcent=((listaproducto.get(ind+pro).getCantidad()*
                       listaproducto.get(ind+pro).getPrecioventa())-listaproducto.get(ind+pro).getDescuentoitem()) *100 /
                        (ventacab.getTotal()+ventacab.getDescuento());
                double desp=ventacab.getDescuento()*porcent/100;
                double exenta=0;
                double iva5s=0;
                double iva10s=0;
                //Solo se aplica IVA en el caso que no sea turista
                int iva=0;
                if (!chkTurista.isSelected()) iva=listaproducto.get(ind+pro).getIva();
                // The line adds totalitem minus its own discount minus its prorated share to one
                // rate bucket, and the same amount to totfact; a rate other than 0, 5 or 10
                // reaches totfact only.
                if (iva==0) exenta=exenta+listaproducto.get(ind+pro).getTotalitem()
                    -listaproducto.get(ind+pro).getDescuentoitem()-desp;
                if (iva==5) iva5s=iva5s+listaproducto.get(ind+pro).getTotalitem()
                    -listaproducto.get(ind+pro).getDescuentoitem()-desp;
                if (iva==10) iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem()
                    -listaproducto.get(ind+pro).getDescuentoitem()-desp;
                totfact=totfact+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem()-desp;
                //Se acumulan los totales
                totiva5=totiva5+iva5s;
                totiva10=totiva10+iva10s;
                totexenta=totexenta+exenta;



                // Printed columns: code, quantity, trimmed description, unit price, then the
                // exempt, 5 and 10 rate amounts.
                String dat[]={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                            ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                           ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
                            ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                            ut.redondeo(exenta),
                            ut.redondeo(iva5s),
                            ut.redondeo(iva10s)};
                lis.add(dat);
                }
            }
            ImprimirLegal l = new ImprimirLegal();
            // Sends the page rows with the client's cedula, tipoventa, this page's totals and the
            // sale code.
            l.legalCredihogar(lis,ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10,totfact,ventacab.getCodigo());
            ind=ind+ci;
        }

    }

    // Prints the internal note, split into pages of "ci" items each.
    private void impNota(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha, int moneda) {

        // Reads the payment-method flags for this sale code, limited to sale types 1 to 3; each
        // flag counts as used only when it equals 1.
        PagoventaVO pago = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where "
                + "(pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3)  and pven_numventa = " + ven.getCodigo());
        // formpago keeps the label of the last flag that matched, and fpago counts the matches.
        // For example, with efectivo and cheque both 1, fpago becomes 2 and the label is replaced
        // by "Varios".
        String formpago = "";
        int fpago = 0;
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
        if (fpago > 1) {
            formpago = "Varios";
        }

        // Page count: ci lines fit on a page, 17 by default or 10 for note type 7. With 25 lines
        // and ci 17, 25 > 17 gives 2 pages, and 25 > 34 fails, so it stays at 2. The chain stops
        // at 10 pages. An empty list still gives one page with no rows.
        int numfact = 1;
        int ci = 17;
        if (conf.getPc_tipnota() == 7) {
            ci = 10;
        }

        if (lista.size() > ci) {
            numfact = 2;
        }
        if (lista.size() > ci * 2) {
            numfact = 3;
        }
        if (lista.size() > ci * 3) {
            numfact = 4;
        }
        if (lista.size() > ci * 4) {
            numfact = 5;
        }
        if (lista.size() > ci * 5) {
            numfact = 6;
        }
        if (lista.size() > ci * 6) {
            numfact = 7;
        }
        if (lista.size() > ci * 7) {
            numfact = 8;
        }
        if (lista.size() > ci * 8) {
            numfact = 9;
        }
        if (lista.size() > ci * 9) {
            numfact = 10;
        }
        // ind is the list index of the first line on the current page. It advances by ci after
        // each page is printed.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            // Totals are reset for each page, so every page shows only the sums of its own lines.
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<>();
            // Stops at ci rows or at the end of the list, whichever comes first, so the last page
            // can be partly filled.
            for (int pro = 0; pro + ind < lista.size() && pro < ci; pro++) {
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                int iva = 0;
                // For a tourist sale (turis == 1), iva stays 0, so every line's total goes to the
                // exempt sum.
                if (turis != 1) {
                    iva = lista.get(ind + pro).getIva();
                }
                if (iva == 0) {
                    exenta += lista.get(ind + pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s += lista.get(ind + pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s += lista.get(ind + pro).getTotalitem();
                }
                // totitem adds quantities, not line counts. Lines of 2 and 3.5 units give 5.5.
                totitem += lista.get(ind + pro).getCantidad();
                totfact += lista.get(ind + pro).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                // With the first currency selected in the combo and configured currency 0, amounts
                // are passed through redondeo. Any other combination keeps decimals through
                // cambDecimal. In both cases aCambio converts the amounts with the moneda
                // argument.
                if (cmbMoneda.getSelectedIndex() == 0 && conf.getPc_moneda() == 0) {

                    String[] dat = {lista.get(ind + pro).getProducto().getCodorigen(),
                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                        ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                        ut.redondeo(ut.aCambio(lista.get(ind + pro).getPrecioventa(), moneda)),
                         ut.redondeo(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                    lis.add(dat);
                } else {
                    String[] dat = {lista.get(ind + pro).getProducto().getCodorigen(),
                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                        ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                        ut.cambDecimal(ut.aCambio(lista.get(ind + pro).getPrecioventa(), moneda)),
                         ut.cambDecimal(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                    lis.add(dat);
                }

            }

            // The report layouts read these 22 slots by position. Slots 5, 7 and 9 are filled only
            // inside the cliente != null branch.
            String[] datos = new String[22];
            // The amount from busEntrega is fetched again for every page, with the same sale code
            // each time.
            double entrega = busEntrega(ven.getCodigo());
            datos[0] = ut.trim(par.getRazon()).toUpperCase();
            if (conf.getPc_empresa() == 56) {
                datos[1] = "PRESUPUESTO";
            } else {
                datos[1] = "NOTA INTERNA";
            }
            datos[2] = String.valueOf(ven.getCodigo());
            datos[3] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());
            datos[4] = fecha + " " + ut.getHora();
            if (cliente != null) {
                datos[5] = ut.trim(cliente.getDireccion()).toUpperCase();
                datos[7] = ut.trim(cliente.getTelefono());
                datos[9] = ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv());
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
            // Produces text such as "CONTADO    1/2". Sale types 2 and 3 both print CREDITO, and
            // any other type leaves the label empty.
            datos[6] = tipo + "    " + i + "/" + numfact;
            // The seller is found through numvendedor for this sale. If the seller has no first
            // name or last name, slot 8 is printed blank.
            EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
            if (emp == null || emp.getNombre() == null || emp.getApellido() == null) {
                datos[8] = "";
            } else {
                datos[8] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
            }
            // Slot 10 holds the page total. Slot 12 set here is replaced at the next moneda check
            // below.
            if (cmbMoneda.getSelectedIndex() == 0 && conf.getPc_moneda() == 0) {
                datos[10] = ut.redondeo(ut.aCambio(totfact, moneda));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ut.redondeo(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
                } else {
                    datos[12] = ut.redondeo(ut.aCambio(totfact, moneda));
                }
            } else {
                datos[10] = ut.cambDecimal(ut.aCambio(totfact, moneda));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ut.cambDecimal(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
                } else {
                    datos[12] = ut.cambDecimal(ut.aCambio(totfact, moneda));
                }
            }

            datos[11] = ut.cambDecimal(totitem);
            // This is the last write to slot 12, so for every note type it ends as page total
            // minus sale discount minus entrega. For example, 100000 - 5000 - 20000 = 75000.
            if (cmbMoneda.getSelectedIndex() == 0 && conf.getPc_moneda() == 0) {
                datos[12] = ut.redondeo(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
            } else {
                datos[12] = ut.cambDecimal(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
            }

            datos[13] = ut.trim(par.getTelefono());
            datos[14] = ut.nombrePC();
            // Discount, entrega and the client's total balance are converted with the same moneda
            // and always formatted with decimals.
            datos[15] = ut.cambDecimal(ut.aCambio(ven.getDescuento(), moneda));
            datos[16] = ut.cambDecimal(ut.aCambio(entrega, moneda));
            datos[17] = ut.cambDecimal(ut.aCambio(saldoTotal(cliente.getCedula()), moneda));
            // Names the configured currency for codes 0 to 4. For company 53 the slot instead
            // carries the page's item quantity.
            if (conf.getPc_moneda() == 0) {
                datos[18] = "Guarani";
            } else if (conf.getPc_moneda() == 1) {
                datos[18] = "Dolar";
            } else if (conf.getPc_moneda() == 2) {
                datos[18] = "Real";
            } else if (conf.getPc_moneda() == 3) {
                datos[18] = "Peso";
            } else if (conf.getPc_moneda() == 4) {
                datos[18] = "Euro";
            }
            if (conf.getPc_empresa() == 53) {
                datos[18] = ut.cambDecimal(totitem);
            }
            datos[19] = ut.cambDecimal(saldoanterior);
            datos[20] = ut.trim(par.getMessa());
            datos[21] = formpago;
            // The note type selects the report method, and it runs once per page. Type 1 uses the
            // Electro layout only for company 2. Type 10 prints a second report for company 53.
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
                // Type 9 picks its cash or credit layout from the field ventacab, not from the ven
                // argument.
                if (ventacab.getTipoventa() == 1) {
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                } else {
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                }
            } else if (conf.getPc_tipnota() == 10) {
                ImpNotadis is = new ImpNotadis();
                is.runReportNotaZapModas(lis, datos);
                if (conf.getPc_empresa() == 53) {
                    is.runReportNotaZapModasPasodeHoja(lis, datos);
                }
            }
            ind += ci;
        }
    }

    // Prints the legal invoice for the first sale line when it is a vehicle.
    private void impLegalVehiculo() {
        // Only the line at index ind + pro, which is 0, is read. The increments of pro, ind and i
        // after printing are not used again inside the method.
        int i = 1;
        int ind = 0;
        double totexenta = 0;
        double totiva5 = 0;
        double totiva10 = 0;
        double totfact = 0;
        int pro = 0;
        List<String[]> lis = new ArrayList<>();

        // When the first line is not marked as a vehicle, lis stays empty and the totals stay 0.
        // The invoice is still sent to the printer.
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            int iva = 0;
            if (!chkTurista.isSelected()) {
                iva = listaproducto.get(ind + pro).getIva();
            }
            double totales = listaproducto.get(ind + pro).getTotalitem();
            // For company 3, the total is first divided by 1.02 (1020000 becomes 1000000) and the
            // exempt share is taken from that. The 10% part is whatever is left of the total after
            // the exempt share, with the 5% part not subtracted. Other companies take all three
            // shares from the total using the configured percentages.
            if (conf.getPc_empresa() == 3) {
                double totgrabada = totales / 1.02;
                exenta += ut.calculaPor(totgrabada, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += (totales - exenta);

            } else {
                exenta += ut.calculaPor(totales, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += ut.calculaPor(totales, conf.getPc_10vehiculo());
            }
            totfact += listaproducto.get(ind + pro).getTotalitem();
            totiva5 += iva5s;
            totiva10 += iva10s;
            totexenta += exenta;
            String articulos = "";
            // The vehicle is found by the first line's product code. Its brand, colour and model
            // codes are then used to fetch their descriptions.
            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            // Each row has 7 columns: code, quantity, text, then price, exempt, 5% and 10%
            // amounts. The description rows leave the amount columns blank, so only the chassis
            // row carries the figures.
            String[] datDES = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                "", "", "", ""};
            lis.add(datDES);
            String[] datMODELO = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(),
                "", "", "", ""};
            lis.add(datMODELO);
            String[] datMARCA = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(),
                "", "", "", ""};
            lis.add(datMARCA);
            String[] datCOLOR = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(),
                "", "", "", ""};
            lis.add(datCOLOR);
            // Company 7 gets an extra engine-number row before the chassis row.
            if (conf.getPc_empresa() == 7) {
                String[] datMotor = {"", "", "N° Motor: " + ut.trim(vei.getVe_nromotor()).toUpperCase(),
                    "", "", "", ""};
                lis.add(datMotor);
            }
            String[] datNumChasis = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(),
                ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);

        }

        pro++;
        ImprimirLegal l = new ImprimirLegal();
        // Company 7 prints with the SanAndres layout and all others with legalCredihogar. Both get
        // the client's cedula, sale type, tax totals, grand total and sale code.
        if (conf.getPc_empresa() == 7) {
            l.SanAndres(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        } else {
            l.legalCredihogar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        }

        ind += 13;
        i++;

    }

    /**
     * Reads the quote header joined to its client. On a match it fills the client code and
     * "apellido, nombre" and returns true. When no row is found it shows a message and returns
     * false. Any exception, including a null name reaching trim, also shows a message and returns
     * false.
     */
    private boolean carCabPresu(int numpresupuesto) {
        try {
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro=" + numpresupuesto + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");
            }
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    // Loads the quote lines into the sale; lines without enough stock get quantity 0.
    private void carDetallePresupuesto(int numpresuesto) {
        try {
            DB.conecta();
            // Units are left-joined, so a quote line with no matching unit still loads and its
            // und_descripcion comes back null. That null is handled when the grid row is built.
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, "
                    + "prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion, pro_libre from presupuestodet inner join "
                    + "productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro where prd_nro =" + numpresuesto;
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
                // The unit code from the quote line is stored both as the sale unit object and as
                // unidadprod.
                productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("prd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));

                // A line whose requested quantity is above datStockTotal is kept but set to
                // quantity 0, which also makes its total 0. For example, quoted 5 with stock 3
                // gives 0. Stock equal to the quantity keeps it.
                if (datStockTotal(productodet.getProducto().getCodorigen()) < productodet.getCantidad()) {
                    productodet.setCantidad(0.0);
                } else {
                    productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                }

                // Stores the price converted by aCambio for codes 1 to 4 next to the base price.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                // The line total is quantity times price. prd_descuento is only stored alongside
                // and is not subtracted here.
                productodet.setTotalitem(productodet.getCantidad() * productodet.getPrecioventa());
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));

                listaproducto.add(productodet);
                // Grid row of 9 columns. The line amount goes to column 6, 7 or 8 for iva 0, 5 or
                // 10, and the other two show "0,00". Any other iva value leaves all three columns
                // null.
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

                // calculaTotal and iniprod run once for each loaded line, not once after the loop.
                calculaTotal();

                iniprod();

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // The connection opened at the start is always released, whether loading succeeds or
            // fails.
            DB.desconecta();
        }
    }

    /**
     * Order matters: the current sale numventa is cancelled and the form reinitialised before
     * anything is loaded. Lines are read only when the header was found, so a missing quote leaves
     * the form empty with the client fields untouched.
     */
    public void recPresupuesto(int numpresupuesto) {
       
        CancelaVen(numventa);
        inicializar();
        if (carCabPresu(numpresupuesto)) {
            carDetallePresupuesto(numpresupuesto);
        }
    }

    // Collects the lines whose quantity exceeds the available stock.
    private boolean isStock() {
        // A fresh list is made on every call, so lines flagged by an earlier check do not carry
        // over.
        listaproductoModori = new ArrayList<>();
        // Returns true only when every line's quantity is at most its stock, which includes the
        // case of an empty sale. Each short line is collected rather than stopping at the first.
        boolean ok=true;
        for (VentadetVO ven : listaproducto) {
            if (datStockTotal(ven.getProducto().getCodorigen()) < ven.getCantidad()) {
                ok=false;
                listaproductoModori.add(ven);
            }
        }
        return ok;
    }
    
    
    private void impFaltante() {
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
        double exenta = 0;
        double iva10s = 0;
        double iva5s = 0;
        int ind =0;
        
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<String[]>();
            for (int pro =0;(pro+ind) < listaproductoModori.size() && pro < 17; pro++) {
                exenta = 0;
                 iva5s = 0;
                 iva10s = 0;
                int iva=0;
                if(!chkTurista.isSelected()){
                    iva = listaproductoModori.get(ind+pro).getIva();
                }

                if (iva == 0) {
                    exenta += listaproductoModori.get(ind+pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s += listaproductoModori.get(ind+pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s += listaproductoModori.get(ind+pro).getTotalitem();
                }
                totitem +=listaproductoModori.get(ind+pro).getCantidad();
                totfact += listaproductoModori.get(ind+pro).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                
                String[] dat = {listaproductoModori.get(ind+pro).getProducto().getCodorigen(), //0
                    listaproductoModori.get(ind+pro).getProducto().getDetalle().trim(), //1
                    ut.cambDecimal(listaproductoModori.get(ind+pro).getCantidad()), //2
                    ut.cambDecimal(listaproductoModori.get(ind+pro).getPrecioventa()), //3
                    ut.cambDecimal(listaproductoModori.get(ind+pro).getTotalitem())}; //4
                lis.add(dat);
            }
            String[] datos = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "FALTANTES";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            if(cliente != null) {
                datos[5] =cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim();
            }
            if(tipoventa ==1) {datos[6] = "CONTADO";}
            if(tipoventa ==2) {datos[6] = "CREDITO";}
            if(tipoventa ==3) {datos[6] = "CREDITO";}
            if(tipoventa  ==0) {datos[6] = "FALTANTE";}
            if (usuariov != 1989){
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] =u.getNombapelli().trim().toUpperCase();
            } else { datos[8] ="PROGRAMADOR";}
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            ImpNota n = new ImpNota();
            if(conf.getPc_tipnegocio() == 3) {n.ReciboImpnormal(datos, lis);}
                else {
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);
            }

            ind=ind+17;
        }
                                
    }
    
    private double datStockTotal(String cod) {
        double cantidad = 0.00;
        try {
            DB1.conecta();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='"+cod.trim().toUpperCase()+"' and sto_deposito = " +conf.getPc_deposito() ;
DB1.executeSQLQuery(SQL);
            while (DB1.resultset.next()) {
                cantidad += DB1.resultset.getDouble("sto_cantidad");
            }

             return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        } 
    }
    
    private void impPagare() {

        int numcredito = buscNumcred(numventa);
        VentacredVO credito = DAOVentacred.BuscaCon(numcredito);
        PagareVO pagare = DAOPagare.busca(numcredito);
        pagare.setPa_numcredito(numcredito);
        pagare.setPa_fechavencimiento("");
        pagare.setPa_interes("");
        if(pagare.getCodigo() >0) {DAOPagare.modifca(pagare);}
        else {pagare.setCodigo(DAOPagare.ultCod() +1);
            DAOPagare.alta(pagare);
        }

        String fechav = fechaVpagare(numcredito);
        String[] datos = new String[19];
        datos[0] = String.valueOf(numventa);
        if(conf.getPc_empresa()==18 ) {datos[1] = ut.cambDecimal(credito.getTotalcredit() - credito.getInientrega() );}
        else { datos[1] = ut.cambDecimal(credito.getTotalcredit());}
        datos[2] = fechav;
        datos[3] =String.valueOf(cliente.getCodigo());

        String fecha = "";
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio","Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        fecha = fecha.concat(fechav.substring(0,2) + " de " + meses[Integer.parseInt(fechav.substring(3,5))-1]);
        datos[4] = fecha;
        datos[5] = par.getRuc();
        NtoLetras n = new NtoLetras();
        if(conf.getPc_empresa()==18 ) { datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit() - credito.getInientrega()))); }
        else { datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit())));}
        datos[7] = "5";
        datos[8] = cliente.getNombre().trim().toUpperCase() + " " + cliente.getApellido().trim().toUpperCase();
        datos[9] = ut.trim(cliente.getCedula()) ;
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
        if(conf.getPc_empresa() == 53) {
            ImpNotadis is= new  ImpNotadis();
            List<String[]> lis = new ArrayList<String[]>();
            String[] dat = {"","","","",""};
            lis.add(dat);
            is.runReportNotaZapModasPasodeHoja(lis, datos);
        }

    }
    
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + numven;
DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                return DB.resultset.getInt("venc_nro");
            } else {
                return 0;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
    
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha ="";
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
    
    private int numvendedor(int numventa) {
        int codigo = 0;
        try {
            DB1.conecta();

            String sql = "select ven_vendedor from ventacab where ven_nro="+numventa;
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
    private void grabDet() {
        String sqlupdate = "";
        String sqlHistorial = "";
        String movimiento="Venta Contado";
        if (ventacab.getTipoventa() > 1){
            movimiento = "Venta Credito";
        }
        String sqlInsertDet ="insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,"
                + "det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
        String cedSql = textoSQL(ventacab.getCliente().getCedula());
        for (int i=0; i<listaproducto.size(); i++){
            VentadetVO venta = listaproducto.get(i);
            String codSql = textoSQL(venta.getProducto().getCodorigen());
            ProductosVO producto1 = venta.getProducto();
            sqlupdate = sqlupdate.concat("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad()+") >0) then (pro_stock-"+venta.getCantidad()+")  else 0 END " +
                                 "where UPPER(pro_codori)='" + textoSQL(venta.getProducto().getCodorigen().toUpperCase().trim())+ "' and pro_borrado=0;");

            double cantidad = venta.getCantidad();
            double cantlinea = venta.getCantidad();
            double totallinea = venta.getTotalitem();
            while (cantidad > 0){
                double antes = cantidad;
                // venta cantidad con lote
                if (OPERACION == 1){
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0){
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());
                        if (indexStock < 0){
                            lote.setLote("0");
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else if (lote.getProducto().getStock() > cantidad){
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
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
                        sqlInsertDet = sqlInsertDet.concat("("+venta.getCodigo()+",'"+ codSql+"',"+venta.getCantidad()+
                                ","+venta.getUnidadprod()+","+venta.getPrecioventa()+","+venta.getPrecioventad()+","+venta.getPrecioventar()+","+venta.getPrecioventap()+","+venta.getPrecioventae()+","+venta.getDescuentoitem()+","+venta.getUnidadventa().getCodigo()+","
                                +"'"+ ut.trim(venta.getUnidadcantidad())+"',"+ venta.getTotalitem()+","+venta.getIva() + ",'"+
                                venta.getProducto().getDstock().getLote() + "',"+ venta.getPrecioventa1() +"),");
                        if (indexStock >= 0){
                            sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=" + sto.getProducto().getStock() +
                                "  where UPPER(sto_codprod)='" + textoSQL(sto.getProducto().getCodorigen().trim().toUpperCase()) +
                                "'and UPPER(sto_lote)='" + sto.getLote().trim().toUpperCase() +
                                "' and sto_deposito=" + conf.getPc_deposito() + ";");
                        }
                        
                        sqlHistorial= sqlHistorial + "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa," +
                                " hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)" +
                                "values('" + movimiento+"',"  + venta.getCantidad() +
                                ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ codSql+"'), 0), " +
                                "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ codSql+"'), 0) - "+venta.getCantidad()+","+
                                " (select pro_coststo from productos where pro_codori = '"+ codSql+"'), "+
                                venta.getPrecioventa() + ",'"+ cedSql +"', "+venta.getCodigo()+","+
                                Conexion.getUsua().getCodigo()+", '"+ ut.nombrePC()+"', '"+
                                codSql+"');";
                        

                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);
                        cantidad = 0;
                        venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if(chkTurista.isSelected()){
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("("+venta.getCodigo()+",'"+ codSql+"',"+venta.getCantidad()+
                                ","+venta.getUnidadprod()+","+venta.getPrecioventa()+","+venta.getPrecioventad()+","+venta.getPrecioventar()+","+venta.getPrecioventap()+","+venta.getPrecioventae()+","+venta.getDescuentoitem()+","+venta.getUnidadventa().getCodigo()+","
                                +"'"+ ut.trim(venta.getUnidadcantidad())+"',"+ venta.getTotalitem()+","+venta.getIva() + ",'"+
                                venta.getProducto().getDstock().getLote() + "',"+ venta.getPrecioventa1() +"),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=" + sto.getProducto().getStock() +
                            "  where UPPER(sto_codprod)='" + textoSQL(sto.getProducto().getCodorigen().trim().toUpperCase()) +
                            "'and UPPER(sto_lote)='" + ut.trim(sto.getLote()) +
                            "' and sto_deposito=" + conf.getPc_deposito() + ";");

                        sqlHistorial= sqlHistorial + "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa," +
                                " hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)" +
                                "values('" + movimiento+"',"  + venta.getCantidad() +
                                ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ codSql+"'), 0), " +
                                "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ codSql+"'), 0) - "+venta.getCantidad()+","+
                                " (select pro_coststo from productos where pro_codori = '"+ codSql+"'), "+
                                venta.getPrecioventa() + ",'"+ cedSql +"', "+venta.getCodigo()+","+
                                Conexion.getUsua().getCodigo()+", '"+ ut.nombrePC()+"', '"+
                                codSql+"');";
                        
                    }
                }
                if (OPERACION == 2){
                    if (conf.getPc_cstock() == 0){
                        String lote = busProvenlote(producto1.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='" +
                                producto1.getCodorigen().trim().toUpperCase() + "'  and UPPER(sto_lote)='" + lote.trim().toUpperCase()+
                                "' and sto_deposito=" + conf.getPc_deposito());
                        if (stocdatos != null){
                            if (stocdatos.getCodigo() > 0){
                                DepstockVO sto = new DepstockVO();
                                sto.setProducto(new ProductosVO());
                                sto.getProducto().setCodorigen(producto1.getCodorigen());
                                sto.setLote(lote);
                                if (stocdatos.getProducto().getStock() > cantidad){
                                    sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
                                    venta.setCantidad(cantidad);
                                    cantidad = 0;
                                } else {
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
                        }
                    } else {
                        String lote = busProvenlote(producto1.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='" +
                                producto1.getCodorigen().trim().toUpperCase() + "'  and UPPER(sto_lote)='" + lote.toUpperCase()+
                                "' and sto_deposito=" + conf.getPc_deposito());
                        if (stocdatos != null){
                            if (stocdatos.getCodigo() > 0){
                                DepstockVO sto = new DepstockVO();
                                sto.setProducto(new ProductosVO());
                                sto.getProducto().setCodorigen(producto1.getCodorigen());
                                sto.setLote(lote);
                                sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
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
                }
                // No lot with stock left for the rest of the line: stop instead of looping.
                if (cantidad == antes) break;
            }
            // Each row above took one lot's share; the list line keeps the whole quantity and
            // total, which the note, ticket and legal invoice print.
            venta.setCantidad(cantlinea);
            venta.setTotalitem(totallinea);

        }

        ut.executeSQL(sqlHistorial);
        ut.executeSQL(sqlupdate);
        ut.executeSQL(sqlInsertDet.substring(0,sqlInsertDet.length()-1));
        
    }

	/**
	 * Returns the lot to sell from for the given product code, or an empty string when the depot
	 * holds no positive stock for it or the lookup fails.
	 */
	private String busProvenlote(String codorigen) {
		try {
			String lote = "";
			DB.conecta();
			// Matching is case-insensitive on the trimmed code, with single quotes doubled so they
			// stay inside the SQL literal; only rows of the configured depot with quantity above
			// zero come back.
			String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where UPPER(sto_codprod)='"
					+ codorigen.toUpperCase().trim().replace("'", "''") + "' and sto_deposito=" + conf.getPc_deposito() + " and sto_cantidad>0";
			DB.executeSQLQuery(SQL);
			List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
			while (DB.resultset.next()) {
				DepstockVO sto = new DepstockVO();
				sto.setProducto(new ProductosVO());
				sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				if (DB.resultset.getString("sto_vencimiento") != null) {
					sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
				} else {
					sto.getProducto().setVencimiento("");
				}
				sto.setLote(DB.resultset.getString("sto_lote"));
				lisstock.add(sto);
			}
			// choose the lot whose expiry date is closest; lot "0" without expiry marks stock without lots
			int dias = 0;
			// A lot "0" with no expiry sets the result to "0" but does not touch `dias`, so any
			// dated lot seen later still replaces it.
			for (DepstockVO sto : lisstock) {
				// The two branches differ only in the extra stock > 0 test, which every row from
				// the query already passes.
				if (conf.getPc_cstock()==0) {
					if (sto.getProducto().getStock() > 0) {
						if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")) {
							lote = "0";
							continue;
						}
						// `dias` of 0 means no dated lot has been chosen yet, so the first dated
						// lot is always taken and later ones only win with a smaller difference.
						// For example, differences of 30 and then 12 leave the lot with 12.
						if (dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
							lote = sto.getLote();
							dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
						}
					}
				} else {
					if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")) {
						lote = "0";
						continue;
					}
					if (dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
						lote = sto.getLote();
						dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
					}	
				}
			}
			return lote;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar lote");
			e.printStackTrace();
			return "";
		} finally {
			// Runs after the return in both the normal and the error path, so the shared
			// connection is always released.
			DB.desconecta();
		}
		
	}
	
	/**
	 * Returns `pro_coststo` for the product whose code matches case-insensitively, using the first
	 * row found. It returns 0 both when no product matches and when the query fails, after showing
	 * the error message.
	 */
	private double preCompra(String cod) {
		double compra=0;
		try {
			Connection con = Conexion.conectar();
			String sql = "select pro_coststo from productos where  UPPER(pro_codori)=?";
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, cod.toUpperCase().trim());
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				compra=rs.getDouble("pro_coststo");
			}
			rs.close();
			con.close();
			return compra;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage() );
			e.printStackTrace();
			return 0;
		}
		
	}

	private void look() {
		try {
			  // Picks the installed look and feel named "Nimbus". When none has that name, the
			  // loop ends and the current look and feel stays.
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
		JOptionPane.showMessageDialog(null, "aca");
	}

	/**
	 * Rebuilds the five currency entries and total labels around the configured base currency.
	 */
	private void cmbMoneda() {
		try {
			
			String moneda1="";
			String moneda2="";
			String moneda3="";
			String moneda4="";
			String moneda5="";
			// Codes 0 to 4 put their currency in slot 1 and move GUARANIES into the slot that
			// currency held. For example, code 2 gives REALES, DOLARES, GUARANIES, PESOS, EUROS,
			// and the flag on button 3 follows the swap. With any other code all names stay empty
			// and the button icons are left unchanged.
			if (conf.getPc_moneda()==0) {
				 moneda1="GUARANIES";	
				 moneda2="DOLARES";		
				 moneda3="REALES";		
				 moneda4="PESOS";		
				 moneda5="EUROS";
				
				banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
				
				banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
				
				banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
				
				banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
			}
			if (conf.getPc_moneda()==1) {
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
			if (conf.getPc_moneda()==2) {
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
			if (conf.getPc_moneda()==3) {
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
			if (conf.getPc_moneda()==4) {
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
			// Clearing first keeps repeated calls from piling up entries. Each entry starts with
			// its slot number, "1 - " to "5 - ", and each total label matches the same slot.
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

	/**
	 * Prints one legal form per page of 16 lines, always at least one page even with no lines.
	 * Each form carries its own totals, not a running total.
	 */
	private void impLegalMat() {
		int numfact=1;
		int art=16;
		if (listaproducto.size() > art)numfact=2;
		if (listaproducto.size() > art*2)numfact=3;
		if (listaproducto.size() > art*3)numfact=4;
		if (listaproducto.size() > art*4)numfact=5;
		if (listaproducto.size() > art*5)numfact=6;
		if (listaproducto.size() > art*6)numfact=7;
		if (listaproducto.size() > art*7)numfact=8;
		if (listaproducto.size() > art*8)numfact=9;
		if (listaproducto.size() > art*9)numfact=10;
		int ind=0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta=0;
			double totiva5=0;
			double totiva10=0;
			double totfact=0;
			List<String[]> lis = new ArrayList<String[]>();
			// The loop walks to the end of the list but handles only the first `art` lines from
			// `ind`. `ind` moves forward by `art` after each page.
			for (int pro = 0; pro+ind < listaproducto.size(); pro++) {
				if (pro<art) {
				// Lines whose `getPro_imppro()` is not 0 are left off the form but still use up
				// one of the page's 16 slots.
				if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0) {
					double exenta=0;
					double iva5s=0;
					double iva10s=0;
					int iva=0;
					if (!chkTurista.isSelected()){
						iva=listaproducto.get(ind+pro).getIva();
					}
					if (iva == 0) exenta += listaproducto.get(ind+pro).getTotalitem();
					if (iva == 5) iva5s += listaproducto.get(ind+pro).getTotalitem();
					if (iva == 10) iva10s += listaproducto.get(ind+pro).getTotalitem();
					totfact += listaproducto.get(ind+pro).getTotalitem();
					// Each line's amount goes into exactly one of the three columns for rates 0, 5
					// and 10. A line with any other rate counts toward `totfact` but toward no
					// column.
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = { listaproducto.get(ind+pro).getProducto().getCodorigen(),
							ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
							listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
							ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()), 
							ut.redondeo(exenta),
							ut.redondeo(iva5s), ut.redondeo(iva10s)};
					lis.add(dat);
				}
				}
			}
			String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", 
					" Septiembre", "Octubre", "Noviembre", "Diciembre" };
			// Date in field 0, fields 1 and 2 left blank, and sale type 1 marks field 3 with "x"
			// while any other type marks field 4. Fields 5–8 hold the buyer's name, tax ID and
			// check digit, address and phone.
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
			// The buyer is fetched again by trimmed ID number, with quotes doubled, once for every
			// page.
			ClienteVO cli = DAOCliente.buscarClienteSQL(
					"select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"
							+ ut.trim(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
			dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
			dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
			dat[7] = ut.trim(cli.getDireccion());
			dat[8] = ut.trim(cli.getTelefono());
			dat[9] = ut.redondeoCompleto(totexenta);
			dat[10] = ut.redondeo(totiva5);
			dat[11] = ut.redondeo(totiva10);
			dat[12] = ut.redondeo(totfact);
			// Amounts include tax, so the tax share is the gross amount divided by 21 at 5% and by
			// 11 at 10%. For example, 11000 at 10% holds 1000 of tax, and 21000 at 5% also holds
			// 1000.
			dat[13] = ut.redondeo((totiva5 / 21));
			dat[14] = ut.redondeo((totiva10 / 11));
			dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
			NtoLetras n = new NtoLetras();
			// The amount in words comes from the fully rounded page total, read back as a whole
			// number.
			dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
			ImpNotadis in = new ImpNotadis();
			// The company code selects the report; with any other code the pages are built but
			// nothing is printed.
			if (conf.getPc_empresa()==17)
			in.runRepLegalMyG(lis, dat);
			else if (conf.getPc_empresa()==19)
			in.runRepLegalMyGKM11(lis, dat);
			ind += art;
		}
	}
	
		/**
		 * Same paging as the 16-line layout but with 18 lines per form. Each line is reduced by
		 * its own discount and by its share of the sale's global discount, and the form carries an
		 * extra discount field.
		 */
		private void impLegalSantarosaCuruguaty() {
			int numfact=1;
			int art=18;
			if (listaproducto.size() > art)numfact=2;
			if (listaproducto.size() > art*2)numfact=3;
			if (listaproducto.size() > art*3)numfact=4;
			if (listaproducto.size() > art*4)numfact=5;
			if (listaproducto.size() > art*5)numfact=6;
			if (listaproducto.size() > art*6)numfact=7;
			if (listaproducto.size() > art*7)numfact=8;
			if (listaproducto.size() > art*8)numfact=9;
			if (listaproducto.size() > art*9)numfact=10;
			int ind=0;
			for (int i = 1; i <= numfact; i++) {
				double totexenta=0;
				double totiva5=0;
				double totiva10=0;
				double totfact=0;
				List<String[]> lis = new ArrayList<String[]>();
				for (int pro = 0; pro+ind < listaproducto.size(); pro++) {
					if (pro<art) {
					if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0) {
						double exenta=0;
						double iva5s=0;
						double iva10s=0;
						int iva=0;
						if (!chkTurista.isSelected()){
							iva=listaproducto.get(ind+pro).getIva();
						}
						// share of the global discount that falls on this item
						double porcent=((listaproducto.get(ind+pro).getCantidad()*listaproducto.get(ind+pro).getPrecioventa())-listaproducto.get(ind+pro).getDescuentoitem())*100/(ventacab.getTotal()+ventacab.getDescuento()); 
						// For example, 2 units at 5000 with no line discount, a sale total of
						// 18000 and a global discount of 2000 give a share of 10000*100/20000 =
						// 50%, so 1000 is taken off this line. If total plus discount is 0, the
						// division yields NaN or infinity.
						double desp=ventacab.getDescuento()*porcent/100;
						// The net line amount is the item total minus the line discount minus the
						// global share, so the 10000 line above prints 9000.
						if (iva == 0) exenta += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						if (iva == 5) iva5s += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						if (iva == 10) iva10s += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						totfact += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						totiva5 += iva5s;
						totiva10 += iva10s;
						totexenta += exenta;
						String[] dat = { listaproducto.get(ind+pro).getProducto().getCodorigen(),
								ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
								listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
								ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()), 
								ut.redondeo(exenta),
								ut.redondeo(iva5s), ut.redondeo(iva10s)};
						lis.add(dat);
					}
					}
				}
				String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", 
						" Septiembre", "Octubre", "Noviembre", "Diciembre" };
				String[] dat = new String[18];
				dat[0] = ut.fechaActual();
				// Characters 3–4 of the current date are parsed as the month number to pick its
				// name, so "05" gives "Mayo".
				dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
				// Only the single character at index 9 of the date text is kept.
				dat[2] = ut.fechaActual().substring(9, 10);
				if (ventacab.getTipoventa() == 1) {
					dat[3] = "";
					dat[4] = "CONTADO";
				} else {
					dat[3] = "";
					dat[4] = "CREDITO";
				}
				ClienteVO cli = DAOCliente.buscarClienteSQL(
						"select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"
								+ ut.trim(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
				dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
				dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
				dat[7] = ut.trim(cli.getDireccion());
				dat[8] = ut.trim(cli.getTelefono());
				dat[9] = ut.redondeoCompleto(totexenta);
				dat[10] = ut.redondeo(totiva5);
				dat[11] = ut.redondeo(totiva10);
				dat[12] = ut.redondeo(totfact);
				dat[13] = ut.redondeo((totiva5 / 21));
				dat[14] = ut.redondeo((totiva10 / 11));
				dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
				NtoLetras n = new NtoLetras();
				dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
				// Every page repeats the whole sale's global discount, not the part falling on
				// that page.
				dat[17] = "Descuento: "+ut.cambDecimal(ventacab.getDescuento());
				ImpNotadis in = new ImpNotadis();
				
				// This layout is always printed, whatever the configured company code.
				in.runRepSantarosacurugua(lis, dat);
				ind += art;
			}
		}
	
	private void impLegalVehiculoMat()
	{
		int i=1;
		int ind=0;
		double totexenta=0,totiva5=0,totiva10=0;
		double totfact=0;
		int pro=0;
		double exenta,iva5s,iva10s;
		int iva;
		List<String[]> lis= new ArrayList<String[]>();//en esta lista se guarda los datos a enviar al report
			// Only the first entry is examined, since ind and pro are both zero. Rows are added
			// only when that entry is flagged as a vehicle; otherwise lis stays empty and every
			// total stays zero.
			if (listaproducto.get(ind+pro).getProducto().getPro_vehiculo()==1) 
			{
				exenta=0;iva5s=0;iva10s=0;
				iva=0;
				if(chkTurista.isSelected()==false){iva=listaproducto.get(ind+pro).getIva();}
				//preparar los datos para enviar al report
				double totales=listaproducto.get(ind+pro).getTotalitem();
                // The line total is split into exempt, 5% and 10% parts by ut.calculaPor with the
                // vehicle shares configured in conf, not by the item's own IVA rate.
                exenta= exenta+ut.calculaPor(totales, conf.getPc_exevehiculo());
                iva5s= iva5s + ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s = iva10s + ut.calculaPor(totales, conf.getPc_10vehiculo());
                totfact=totfact+listaproducto.get(ind+pro).getTotalitem();

                totiva5=totiva5+iva5s;totiva10=totiva10+iva10s;totexenta=totexenta+exenta;
                String articulos="";
                // Vehicle, brand, color and model are looked up to build five rows. The first
                // holds code, quantity and description, the next three hold model, brand and color
                // text, and the chassis row carries the price and the three tax columns.
                VehiculoVO vei=DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
                MarcasVO ma=DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                ColorVO co=DAOColor.buscar1(vei.getVe_color().getCodigo());
                ModeloVO mo=DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
             	String[] datDES={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),"","","",""};//Descripcion vehiculo
            	   lis.add(datDES);
             	String[] datMODELO={"","","Modelo: "+mo.getMo_descripcion().trim().toUpperCase(),"","","",""};//Modelo
            	lis.add(datMODELO);
            	String[] datMARCA={"","","Marca: "+ma.getDescripcion().trim().toUpperCase(),"","","",""};//MARCA
             	lis.add(datMARCA); 
            	String[] datCOLOR={"","","Color: "+co.getCo_descripcion().trim().toUpperCase(),"","","",""};//COLOR
             	lis.add(datCOLOR); 
            	String[] datNumChasis={"","","N° Chasis: "+vei.getVe_nrochasis().trim().toUpperCase(),ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
			    lis.add(datNumChasis);   
			}             	
		pro++;
		String[] dat= new String[17]; 
		dat[0]=ut.fechaActual();//fecha
		dat[1]="";//mes
		dat[2]="";//año
		// A tipoventa of 1 marks the box in dat[3]; any other value marks dat[4].
		if(ventacab.getTipoventa()==1)
			{dat[3]="x";dat[4]="";}
		else
			{dat[3]="";dat[4]="x";}
		// The client is re-read by trimmed cedula, and textoSQL doubles any quote so the value
		// stays inside the quoted literal.
		ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, " +
				"cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente " +
				" from clientes where trim(cli_cedula)='"+textoSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
			dat[5]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());//nombre-apellido
			dat[6]=ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());//RUC-DV
			dat[7]=ut.trim(cli.getDireccion());//Direccion
			dat[8]=ut.trim(cli.getTelefono());//telefono;
		dat[9]=ut.redondeoCompleto(totexenta);
		dat[10]=ut.redondeo(totiva5);
		dat[11]=ut.redondeo(totiva10);
		dat[12]=ut.redondeo(totfact);
		// VAT is included in each taxed total, so the 5% tax is total*5/105 = total/21 and the 10%
		// tax is total*10/110 = total/11. For example, 110,000 at 10% holds 10,000 of tax.
		dat[13]=ut.redondeo(totiva5/21);
		dat[14]=ut.redondeo(totiva10/11);
		dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
		NtoLetras n=new NtoLetras();
		// The total is rounded by ut.redondeoCompleto and parsed as a long, so NtoLetras spells
		// out a whole number.
		String totalEnLetras=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
		dat[16]=totalEnLetras;
		ImpNotadis in=new ImpNotadis();
		// Only pc_empresa values 17 and 19 have a layout here; any other value builds the data but
		// prints nothing.
		if(conf.getPc_empresa()==17){
			in.runRepLegalMyG(lis, dat);
		}else if(conf.getPc_empresa()==19){
			in.runRepLegalMyGKM11(lis, dat);	
		}
			ind=ind+13;
		i++;
		
	}
	
	/**
	 * Returns an empty string for null; otherwise each single quote is doubled, so the value can
	 * sit inside a quoted SQL literal.
	 */
	private static String textoSQL(String valor)
	{
		return valor==null ? "" : valor.replace("'", "''");
	}
	
	/**
	 * Loads one employee by number into an EmpleadoVO. Any exception shows a dialog and returns
	 * null.
	 */
	public static EmpleadoVO buscaEmpl(int empleado) 
	{
		try{
			Connection con= Conexion.conectar();
			EmpleadoVO emple = new EmpleadoVO();
			String listar="select * from empleado where emp_nro="+empleado;
			ResultSet rs= con.prepareStatement(listar).executeQuery();
			// When several rows match, later rows overwrite earlier ones. With no match, the new
			// EmpleadoVO is returned with nothing set.
			while(rs.next()){
				emple.setCodigo(rs.getInt("emp_nro"));
				// A NULL text column makes trim() throw, which goes to the catch and yields null.
				emple.setNombre(rs.getString("emp_nombre").trim());
				emple.setApellido(rs.getString("emp_apelli").trim());
				emple.setModalidad(rs.getInt("emp_modalidad"));
				emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
				emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
				emple.setUsuasistema(rs.getInt("emp_usistema"));
				emple.setTelef1(rs.getString("emp_tele1").trim());
				emple.setTelef2(rs.getString("emp_tele2").trim());
				emple.setTelef3(rs.getString("emp_tele3").trim());
				emple.setDoimicilio(rs.getString("emp_domicilio").trim());
				emple.setNroDom(rs.getString("emp_nrodomi").trim());
				emple.setDomicinum(rs.getString("emp_dominum").trim());
				emple.setEdad(rs.getInt("emp_edad"));
				emple.setSexo(rs.getInt("emp_sexo"));
				emple.setEstcivil(rs.getInt("emp_estcivil"));
				emple.setProfesion(rs.getString("emp_profesion").trim());
				emple.setContrasena(rs.getString("emp_sena").trim());
				emple.setEstempleado(rs.getInt("emp_estempleado"));
				emple.setSueldo(rs.getDouble("emp_sueldo"));
				emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
				emple.setHoraextra(rs.getDouble("emp_horaextra"));
				emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
				emple.setComisiontipo(rs.getInt("emp_comitipo"));
				emple.setPreciotipo(rs.getInt("emp_prectipo"));
				emple.setVentacontado(rs.getInt("emp_ventacont"));
				emple.setVentacredito(rs.getInt("emp_ventacred"));
				emple.setCobrador(rs.getInt("emp_cobrador"));
				emple.setObservacion(rs.getString("emp_observacion").trim());
				emple.setMoneda(rs.getInt("emp_moneda"));
				emple.setBorrado(rs.getInt("emp_borrado"));
				emple.setComivcontado(rs.getDouble("emp_comivcont"));
				emple.setComivcredito(rs.getDouble("emp_comivcred"));
				emple.setNumced(rs.getString("emp_numced").trim());
				emple.setRuc(rs.getString("emp_ruc").trim());
				emple.setCargo(rs.getString("emp_cargo").trim());
				emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
				emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
				emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
				emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
			}
			rs.close(); con.close();
			return emple;
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! "+e);
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Shows the stock of the selected product in the deposit configured in conf, without
	 * validating anything.
	 */
	private void muestraStock()
	{
		DepstockVO sto= new DepstockVO();
		sto.setProducto(new ProductosVO());
		sto.getProducto().setCodorigen(producto.getCodorigen());
		sto.setDeposito(conf.getPc_deposito());
		double stockactual=canDeposito(sto);
		txtStock.setText(ut.cambDecimal(stockactual));		
	}
	
	/**
	 * Warns when the typed quantity plus what is already in the list for this product exceeds
	 * deposit stock. It only shows a message and refocuses txtCantidad; nothing is cleared or
	 * blocked.
	 */
	private void verifStock(){
		
		double cant=0;
		// yaAgregado gives the index of the product in listaproducto, or a negative value when
		// absent, in which case cant stays 0.
		int ya=yaAgregado();
		DepstockVO sto= new DepstockVO();
		sto.setProducto(new ProductosVO());
		sto.getProducto().setCodorigen(producto.getCodorigen());
		sto.setDeposito(conf.getPc_deposito());
		if(ya>=0){cant=listaproducto.get(ya).getCantidad();}	
		double stockactual=canDeposito(sto);
		txtStock.setText(ut.cambDecimal(stockactual));
		//validar stock
		if(conf.getPc_cstock()==0){
			
			// Validation runs only when both the global flag pc_cstock and the product's
			// pro_contstock are 0.
			if(producto.getPro_contstock()==0){
											
				// Example: with stock 10 and 4 already listed, typing 7 needs 11, which is more
				// than 10, so the warning appears.
				if(stockactual>=ut.cambNumero(txtCantidad.getText())+cant){							
					}
					else{
						
						JOptionPane.showMessageDialog(null,"Stock insuficiente para producto en deposito, Stock Actual : "+ut.cambDecimal(stockactual));
						txtCantidad.requestFocus();
					}
			   }	
		   }		
	}

	/**
	 * Returns false as soon as any line has pro_libre equal to 1; an empty list gives true.
	 */
	private boolean todoEspecial()
	{
		boolean si=true;
		for (VentadetVO ven : listaproducto) 
		{
			if(ven.getProducto().getPro_libre()==1){si=false;}
		}
		return si;
	}
	
	/**
	 * Returns false if any line has a quantity of zero or less; an empty list gives true.
	 */
	private boolean todoConCantidad()
	{
		boolean si=true;
		int i=0;
		for (VentadetVO ven : listaproducto) 
		{
			i++;
			if(ven.getCantidad()<=0){si=false;}
		}
		return si;
	}

	
	/**
	 * Prints the sale as up to ten invoices of 18 lines each. The header discount is spread over
	 * the lines in proportion to their gross value.
	 */
	private void impLegalSantarosaKm7()
	{
		// numfact is the number of 18-line pages, at least 1 and at most 10. For example, 40 lines
		// exceed 18 and 36, giving 3 pages of 18, 18 and 4.
		int numfact=1;int art=18;
		if(listaproducto.size()>art) {numfact=2;}
		if(listaproducto.size()>art*2) {numfact=3;}
		if(listaproducto.size()>art*3) {numfact=4;}
		if(listaproducto.size()>art*4) {numfact=5;}
		if(listaproducto.size()>art*5) {numfact=6;}
		if(listaproducto.size()>art*6) {numfact=7;}
		if(listaproducto.size()>art*7) {numfact=8;}
		if(listaproducto.size()>art*8) {numfact=9;}
		if(listaproducto.size()>art*9) {numfact=10;}
		
		int ind=0;
		for(int i=1;i<=numfact;i++)		
		{
			double totexenta=0,totiva5=0,totiva10=0;
			double totfact=0;
			List<String[]> lis= new ArrayList<String[]>();//en esta lista se guarda los datos a enviar al report
			// Each page reads from offset ind to at most 18 entries or the list end. Lines skipped
			// by pro_imppro still count toward the 18.
			for(int pro=0;pro+(ind)<listaproducto.size() && pro<art ;pro++)
			{					
				if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0)//si entra en la impresion
				{
					double exenta=0,iva5s=0,iva10s=0;
					int iva=0;
					if(chkTurista.isSelected()==false){iva=listaproducto.get(ind+pro).getIva();}
					//preparar los datos para enviar al report	
					//determinamos el descuento items prorrateado
					double porcent=((listaproducto.get(ind+pro).getCantidad()*listaproducto.get(ind+pro).getPrecioventa())-listaproducto.get(ind+pro).getDescuentoitem())*100/(ventacab.getTotal()+ventacab.getDescuento());
					double desp=(ventacab.getDescuento()*porcent)/100;
					
					// After its own and prorated discounts, the line amount goes to exactly one
					// column chosen by iva. A rate other than 0, 5 or 10 leaves all three columns
					// at zero but still adds to totfact.
					if(iva==0){exenta=(exenta+(listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);}//les quitamos el descuento;
					if(iva==5){iva5s=(iva5s+(listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);}//les quitamos el descuento;
					if(iva==10){iva10s=(iva10s+(listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);}//les quitamos el descuento;
					
					totfact=totfact+((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
					totiva5=totiva5+iva5s;totiva10=totiva10+iva10s;totexenta=totexenta+exenta;
					String[] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
					lis.add(dat);
				}
			}
			String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre", "Octubre","Noviembre","Diciembre"};
			String[] dat= new String[18]; 
			dat[0]=ut.fechaActual();//fecha
			// Characters 3 and 4 of ut.fechaActual() are read as the month number 1-12 to pick the
			// name from meses. The year field takes only the single character at position 9.
			dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3, 5))-1];//mes
			dat[2]=ut.fechaActual().substring(9, 10);//año
			// Sale type 1 prints CONTADO and anything else CREDITO; dat[3] is left blank in both
			// cases.
			if(ventacab.getTipoventa()==1)
				{dat[3]="";dat[4]="CONTADO";}
			else
				{dat[3]="";dat[4]="CREDITO";}
			ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, " +
					"cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente " +
					" from clientes where trim(cli_cedula)='"+textoSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
				dat[5]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());//nombre-apellido
				dat[6]=ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());//RUC-DV
				dat[7]=ut.trim(cli.getDireccion());//Direccion
				dat[8]=ut.trim(cli.getTelefono());//telefono;
			dat[9]=ut.redondeoCompleto(totexenta);
			dat[10]=ut.redondeo(totiva5);
			dat[11]=ut.redondeo(totiva10);
			dat[12]=ut.redondeo(totfact);
			dat[13]=ut.redondeo(totiva5/21);
			dat[14]=ut.redondeo(totiva10/11);
			dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
			NtoLetras n=new NtoLetras();
			String totalEnLetras=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
			dat[16]=totalEnLetras;
			// Each page shows the whole header discount, although each page's amounts already have
			// their prorated part removed.
			dat[17]="Descuento: "+ut.cambDecimal(ventacab.getDescuento());
			ImpNotadis in=new ImpNotadis();//creamos el objeto		
			in.runRepSantarosaKm7(lis, dat);	
			// ind moves forward a full 18 entries whatever the number of lines printed, so the
			// next page starts where this slice ended.
			ind=ind+art;				
		}	
	}
	
	
	/**
	 * Sums the open balances of the client's credit sales that are not deleted. SUM over no rows
	 * is NULL, which getDouble reads as 0, so a client with no credit sales gives 0, as does any
	 * error.
	 */
	private double saldoTotal(String cedula){
		try{
		Connection con= Conexion.conectar();
		
		String sql="select sum(venc_saldo) as suma from ventacre where venc_cliente = ? and venc_borrado = 0";
		PreparedStatement ps= con.prepareStatement(sql);
		ps.setString(1, cedula);
		ResultSet rs= ps.executeQuery();
		if(rs.next()){
			double num=rs.getDouble("suma");
			if(con!=null)con.close();
			if(rs!=null)rs.close();
			return num;
		}
		if(con!=null)con.close();
		if(rs!=null)rs.close();
		return 0;						
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo total .!");
			e.printStackTrace();
			return 0;
		}	
	}
	
	/**
	 * Returns the amount of instalment 0 of the given sale, which the name treats as the down
	 * payment. It returns 0 when no such row exists or the query fails.
	 */
	private double busEntrega(int numventa){

		try{
			Connection con= Conexion.conectar();
			
			String sql="select vcta_totcuota from vencuota where vcta_numventa = "+ numventa +
						" and vcta_numcuota = 0";
			PreparedStatement ps= con.prepareStatement(sql);
			ResultSet rs= ps.executeQuery(); 
			
			double entrega=0;
			if(rs.next()){
				entrega = rs.getDouble("vcta_totcuota");
						
			}
			if(con!=null)con.close();
			if(rs!=null)rs.close();
			return entrega;
			
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al busar entrega !!");
			e.printStackTrace();
		}	
		
		return 0;
	}
	
	/**
	 * Pages the sale into invoices of up to 26 lines, at most ten, split by IVA rate with no
	 * discount prorating.
	 */
	private void impLegalDistripar()
	{
		int numfact=1;int ni=26;
		if(listaproducto.size()>ni) {numfact=2;}
		if(listaproducto.size()>ni*2) {numfact=3;}
		if(listaproducto.size()>ni*3) {numfact=4;}
		if(listaproducto.size()>ni*4) {numfact=5;}
		if(listaproducto.size()>ni*5) {numfact=6;}
		if(listaproducto.size()>ni*6) {numfact=7;}
		if(listaproducto.size()>ni*7) {numfact=8;}
		if(listaproducto.size()>ni*8) {numfact=9;}
		if(listaproducto.size()>ni*9) {numfact=10;}
		
		int ind=0;
		for(int i=1;i<=numfact;i++)		
		{
			double totexenta=0,totiva5=0,totiva10=0;
			double totfact=0;
			List<String[]> lis= new ArrayList<String[]>();//en esta lista se guarda los datos a enviar a la clase para imprimir legal
			for(int pro=0;pro+(ind)<listaproducto.size() && pro<ni;pro++)
			{					
				if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0)//si entra en la impresion
				{
					double exenta=0,iva5s=0,iva10s=0;
					int iva=0;
					if(chkTurista.isSelected()==false){iva=listaproducto.get(ind+pro).getIva();}
					if(iva==0){exenta=exenta+listaproducto.get(ind+pro).getTotalitem();}
					if(iva==5){iva5s=iva5s+listaproducto.get(ind+pro).getTotalitem();}
					if(iva==10){iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem();}
					totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
					totiva5=totiva5+iva5s;totiva10=totiva10+iva10s;totexenta=totexenta+exenta;
					String[] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
					lis.add(dat);	
				}
			}
			ImprimirLegal l= new ImprimirLegal();
			// Each page gets its own total minus the whole header discount. The discount, cedula,
			// sale type and sale code are passed as well.
			l.RunLegalDistripar(lis,ventacab.getCliente().getCedula(),ventacab.getTipoventa(),totexenta,totiva5,totiva10,(totfact-ventacab.getDescuento()),ventacab.getCodigo(),ventacab.getDescuento());
			ind=ind+ni;			
		}	
	}
	
	/**
	 * Returns the remaining credit: the client's cli_credit minus cli_sal and the open advances of
	 * the employee whose emp_numced equals the same cedula.
	 */
	private double recSaldoAdelanto(String cedula){
		
		try{
			double limite=0;
			Connection conn= Conexion.conectar();
			
			// coalesce turns "no open advances" into 0, so cli_sal alone counts. With no employee
			// match the subquery yields no rows and the sum is still 0.
			String sql="select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = " +
					"(select emp_nro from empleado " +
					"where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes " +
					"where trim(cli_cedula) = ?";
			System.out.println(sql);
			PreparedStatement ps= conn.prepareStatement(sql);
			ps.setString(1, ut.trim(cedula));
			ps.setString(2, ut.trim(cedula));
			ResultSet rs = ps.executeQuery();
			
			if(rs.next()){
				
				// Example: a credit of 5,000,000, cli_sal of 1,000,000 and open advances of
				// 500,000 leave 3,500,000. With no client row, limite stays 0.
				limite=rs.getDouble("cli_credit") - rs.getDouble("saldo");
								
			}
			
			if(conn!=null)conn.close();
			if(rs!=null)rs.close();
			
			return limite;
			
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al calcular saldo .! "+e);
			e.printStackTrace();
			return 0;
		}
	}

	/*******************************
	 * Renderizador de la tabla: resalta en rojo las filas con cantidad cero
	 ******************************/

	public class Render extends DefaultTableCellRenderer {

		private String valor;
		private int colum;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {

			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Colors are reset on every call because Swing reuses the same renderer component for
			// every cell, so a red cell would otherwise leak into the next one.
			setBackground(Color.white);
			setForeground(Color.black);
			table.setSelectionBackground(Color.black);
			setHorizontalAlignment(SwingConstants.LEFT);
			try {
				// Column 2 is read for every painted cell, not only the current column, so a zero
				// in that column highlights the entire row.
				if (ut.cambNumero(String.valueOf(table.getValueAt(row, 2))) == 0) {
					setBackground(Color.red);
					setForeground(Color.black);
					Font n = new Font("", Font.ITALIC, 12);
					setFont(n);

				}

				// Checked after the zero test, so a selected row shows gray even when its quantity
				// is zero.
				if (isSelected) {
					setBackground(Color.LIGHT_GRAY);

				}
			} catch (Exception e) {

			}

			return this;
		}

		public void setValor(String valor) {
			this.valor = valor;
		}

		public void setColum(int colum) {
			this.colum = colum;
		}

		// revisar datos antes de ingresar
		private boolean cambNumero(String numero) {
			String fnumero = numero.replace(".", "").replace(",", ".");
			try {
				Double.parseDouble(fnumero);
			} catch (NumberFormatException nfe) {
				return false;
			}
			return true;
		}

	}

	/**************************************************
	 * Copia de la lista de productos para la impresion
	 *******************************************/

	private List<VentadetVO> carImpresion() {
		try {

			List<VentadetVO> l = new ArrayList<VentadetVO>();
			for (VentadetVO d : listaproducto) {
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
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
			e.printStackTrace();
			return null;
		}

	}

	/**********************************
	 * Imprimir generico
	 *********************************************/

	private void impNotaZap(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha) {
		// Loads the payment-method flags for this sale number; each flag equal to 1 counts as one
		// method used.
		PagoventaVO pago = DAOPagoventa
				.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota "
						+ "from pagoventa where (pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3) "
						+ " and pven_numventa = " + ven.getCodigo());
		String formpago = "";
		int fpago = 0;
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
		// With more than one method the label is "Varios"; with exactly one it is that method's
		// name; with none it stays empty.
		if (fpago > 1) {
			formpago = "Varios";
		}

		// Page count: ci lines per page (17, or 10 when pc_tipnota is 7). For example, 25 lines
		// with ci 17 gives 25 > 17, so numfact is 2; the chain stops at 10 pages.
		int numfact = 1;
		int ci = 17;
		if (conf.getPc_tipnota() == 7)
			ci = 10;

		if (lista.size() > ci)
			numfact = 2;
		if (lista.size() > ci * 2)
			numfact = 3;
		if (lista.size() > ci * 3)
			numfact = 4;
		if (lista.size() > ci * 4)
			numfact = 5;
		if (lista.size() > ci * 5)
			numfact = 6;
		if (lista.size() > ci * 6)
			numfact = 7;
		if (lista.size() > ci * 7)
			numfact = 8;
		if (lista.size() > ci * 8)
			numfact = 9;
		if (lista.size() > ci * 9)
			numfact = 10;

		// Index of the first line of the current page; it grows by ci after each page.
		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0;
			double totiva5 = 0;
			double totiva10 = 0;
			double totfact = 0;
			double totitem = 0; // solo cantidad productos

			List<String[]> lis = new ArrayList<String[]>();
			// Takes at most ci lines per page and stops at the end of the list.
			for (int pro = 0; ((pro + ind) < lista.size()) && (pro < ci); pro++) {
				// Only lines whose product has pro_imppro 0 are printed and totaled; other lines
				// are skipped but still use one of the page's ci slots.
				if (lista.get(ind + pro).getProducto().getPro_imppro() == 0) {

					double exenta = 0;
					double iva5s = 0;
					double iva10s = 0;
					int iva = 0;
					// When turis is 1, iva stays 0, so every line is counted as exempt.
					if (turis == 1) {

					} else {
						iva = lista.get(ind + pro).getIva();
					}

					if (iva == 0)
						exenta = exenta + lista.get(ind + pro).getTotalitem();

					if (iva == 5)
						iva5s = iva5s + lista.get(ind + pro).getTotalitem();

					if (iva == 10)
						iva10s = iva10s + lista.get(ind + pro).getTotalitem();

					// totitem adds quantities, not amounts; it is printed in slot 11.
					totitem = totitem + lista.get(ind + pro).getCantidad();

					totfact = totfact + lista.get(ind + pro).getTotalitem();
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;

					// **************** imprimir

					if (conf.getPc_moneda() == 0) {
						String[] dat = new String[] { lista.get(ind + pro).getProducto().getCodorigen(),
								ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
								ut.cambDecimal(lista.get(ind + pro).getCantidad()),
								ut.redondeo(lista.get(ind + pro).getPrecioventa()),
								ut.redondeo(lista.get(ind + pro).getTotalitem()) };
						lis.add(dat);
					} else {
						String[] dat = new String[] { lista.get(ind + pro).getProducto().getCodorigen(),
								ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
								ut.cambDecimal(lista.get(ind + pro).getCantidad()),
								ut.cambDecimal(lista.get(ind + pro).getPrecioventa()),
								ut.cambDecimal(lista.get(ind + pro).getTotalitem()) };
						lis.add(dat);
					}
				}
			}
			// Each slot has a fixed meaning, shown in the trailing comments, which the report
			// methods read by position.
			String[] datos = new String[22];

			// Delivered amount for the sale; it is looked up again on every page and subtracted
			// from the printed total.
			double entrega = busEntrega(ven.getCodigo());

			datos[0] = ut.trim(par.getRazon()).toUpperCase(); // razon
			datos[1] = "NOTA INTERNA"; // leyenda
			datos[2] = String.valueOf(ven.getCodigo()); // numero fac
			datos[3] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()); // cliente
			datos[4] = fecha + " " + ut.getHora(); // fecha

			if (cliente != null) {
				datos[5] = ut.trim(cliente.getDireccion()).toUpperCase(); // direccion
				datos[7] = ut.trim(cliente.getTelefono()); // telefono
				datos[9] = ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv()); // ruc
			}

			String tipo = "";
			if (ven.getTipoventa() == 1)
				tipo = "CONTADO";
			if (ven.getTipoventa() == 2)
				tipo = "CREDITO";
			if (ven.getTipoventa() == 3)
				tipo = "CREDITO";

			// Condition plus page counter, e.g. "CONTADO    1/2"; a sale type other than 1 to 3
			// leaves the condition blank.
			datos[6] = tipo + "    " + i + "/" + numfact; // condicion
			// The seller name is left blank when either the first or last name is null.
			EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
			if (emp.getNombre() != null && emp.getApellido() != null)
				datos[8] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()); // vendedor
			else
				datos[8] = "";

			if (conf.getPc_moneda() == 0) {
				datos[10] = ut.redondeo(totfact); // subtotal
				if (conf.getPc_tipnota() == 7)
					datos[12] = ut.redondeo(totfact - ven.getDescuento() - entrega); // total
				else
					datos[12] = ut.redondeo(totfact); // total
			} else {
				datos[10] = ut.cambDecimal(totfact); // subtotal
				if (conf.getPc_tipnota() == 7)
					datos[12] = ut.cambDecimal(totfact - ven.getDescuento() - entrega); // total
				else
					datos[12] = ut.cambDecimal(totfact); // total
			}

			datos[11] = ut.cambDecimal(totitem);
			datos[12] = ut.redondeo(totfact - ven.getDescuento() - entrega); // total

			datos[13] = ut.trim(par.getTelefono()); // fono empresa
			datos[14] = ut.nombrePC(); // nombre del equipo
			datos[15] = ut.cambDecimal(ven.getDescuento()); // descuento

			datos[16] = ut.cambDecimal(entrega);
			datos[17] = ut.cambDecimal(saldoTotal(cliente.getCedula()));

			if (conf.getPc_moneda() == 0)
				datos[18] = "Guarani";
			else if (conf.getPc_moneda() == 1)
				datos[18] = "Dolar";
			else if (conf.getPc_moneda() == 2)
				datos[18] = "Real";
			else if (conf.getPc_moneda() == 3)
				datos[18] = "Peso";
			else if (conf.getPc_moneda() == 4)
				datos[18] = "Euro";
			// For company 53, the currency name in slot 18 is replaced by the total quantity.
			if (conf.getPc_empresa() == 53)
				datos[18]=ut.cambDecimal(totitem);
			datos[19] = ut.cambDecimal(saldoanterior);
			datos[20] = ut.trim(par.getMessa());
			datos[21] = formpago;


			// The report is chosen per page by pc_tipnota, and a value outside 1 to 10 prints
			// nothing. Type 9 picks the cash or credit layout from the field ventacab, not from
			// the ven parameter.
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
			}

			else if (conf.getPc_tipnota() == 6) {
				ImpNotadis is = new ImpNotadis();
				is.runReportGenericElectro(lis, datos);
			}

			else if (conf.getPc_tipnota() == 7) {
				ImpNotadis is = new ImpNotadis();
				is.runReportNotateo(lis, datos);
			}

			else if (conf.getPc_tipnota() == 8) {
				ImpNota is = new ImpNota();
				is.ReciboNotaDistripar(datos, lis);
			}

			else if (conf.getPc_tipnota() == 9) {
				ImpNotadis is = new ImpNotadis();
				if (ventacab.getTipoventa() == 1)
					is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
				else
					is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
			}

			else if (conf.getPc_tipnota() == 10) {
				ImpNotadis is = new ImpNotadis();
				is.runReportNotaZapModas(lis, datos);
				if (conf.getPc_empresa() == 53)
					is.runReportNotaZapModasPasodeHoja(lis, datos);
			}
			// Moves to the first line of the next page.
			ind += ci;
		}
	}

	/*********************************************************
	 * Buscar ultimo precio de venta.
	 ****************************************************/

	private double utltPreVenta(String cliente, String codprod) {
		double precio = 0;
		try {

			Connection con = Conexion.conectar();
			String sql = "select det_preciov from ventadet " + "left join ventacab on ven_nro = det_nro "
					+ "where  det_codprod = ? " + "and ven_cliente = ? "
					+ "and det_nro = (select max(det_nro) from ventadet " + "left join ventacab on ven_nro = det_nro "
					+ "where  det_codprod = ? " + "and ven_cliente = ?)";

			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, codprod);
			ps.setString(2, cliente);
			ps.setString(3, codprod);
			ps.setString(4, cliente);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {

				precio = rs.getDouble("det_preciov");
			}
			rs.close();

			con.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! " + ex);
			ex.printStackTrace();
		}
		return precio;
	}

	/**********************************************
	 * FACTURA LEGAL
	 ************************************************/

	private void impLegalSiscocentro() {

		int numfact = 1;
		int ci = 13;
		if (conf.getPc_empresa() == 7)
			ci = 10;

		if (listaproducto.size() > ci)
			numfact = 2;
		if (listaproducto.size() > (ci * 2))
			numfact = 3;
		if (listaproducto.size() > (ci * 3))
			numfact = 4;
		if (listaproducto.size() > (ci * 4))
			numfact = 5;
		if (listaproducto.size() > (ci * 5))
			numfact = 6;
		if (listaproducto.size() > (ci * 6))
			numfact = 7;
		if (listaproducto.size() > (ci * 7))
			numfact = 8;
		if (listaproducto.size() > (ci * 8))
			numfact = 9;
		if (listaproducto.size() > (ci * 9))
			numfact = 10;

		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0;
			double totiva5 = 0;
			double totiva10 = 0;
			double totfact = 0;
			List<String[]> lis = new ArrayList<String[]>();
			for (int pro = 0; (((pro + ind) < listaproducto.size()) && (pro < ci)); pro++) {
				if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
					// porcent is the line's share of the gross sale total (total plus header
					// discount), and desp is that share of the header discount. For example,
					// quantity 2 at price 50 with no item discount, total 900 and discount 100
					// gives porcent 100*100/1000 = 10 and desp 10.
					double porcent = (((listaproducto.get(ind + pro).getCantidad()
							* listaproducto.get(ind + pro).getPrecioventa())
							- listaproducto.get(ind + pro).getDescuentoitem()) * 100)
							/ (ventacab.getTotal() + ventacab.getDescuento());
					double desp = (ventacab.getDescuento() * porcent) / 100;
					double exenta = 0;
					double iva5s = 0;
					double iva10s = 0;
					int iva = 0;

					// A tourist sale forces iva 0, so every line goes to the exempt column.
					if (chkTurista.isSelected()) {

					} else {
						iva = listaproducto.get(ind + pro).getIva();
					}

					// The line's net amount (totalitem minus item discount minus desp) goes into
					// exactly one of exempt, 5% or 10%. An iva other than 0, 5 or 10 only adds to
					// totfact.
					if (iva == 0)
						exenta = exenta + listaproducto.get(ind + pro).getTotalitem()
								- listaproducto.get(ind + pro).getDescuentoitem() - desp;

					if (iva == 5)
						iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem()
								- listaproducto.get(ind + pro).getDescuentoitem() - desp;

					if (iva == 10)
						iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem()
								- listaproducto.get(ind + pro).getDescuentoitem() - desp;

					totfact = totfact + listaproducto.get(ind + pro).getTotalitem()
							- listaproducto.get(ind + pro).getDescuentoitem() - desp;
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					// **************** imprimir
					if (cmbMoneda.getSelectedIndex() == 0){
						String[] dat = new String[] { listaproducto.get(ind + pro).getProducto().getCodorigen(),
								ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
								ut.trim(listaproducto.get(ind + pro).getProducto().getDetalle()),
								ut.redondeo(ut.aCambio(listaproducto.get(ind + pro).getPrecioventa(),
										cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(exenta, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva5s, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva10s, cmbMoneda.getSelectedIndex())) };
						lis.add(dat);
					}
					else{
						String[] dat = new String[] { listaproducto.get(ind + pro).getProducto().getCodorigen(),
								ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
								ut.trim(listaproducto.get(ind + pro).getProducto().getDetalle()),
								ut.redondeo(ut.aCambio(listaproducto.get(ind + pro).getPrecioventa(),
										cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(exenta, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva5s, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva10s, cmbMoneda.getSelectedIndex())) };
						lis.add(dat);
						
					}
				}

			}

			
			// Called once per page with that page's totals. Company 59 converts the totals with
			// conf.getPc_moneda() and does not pass a currency, while every other company uses the
			// combo index and passes it.
			ImprimirLegal l = new ImprimirLegal();
			 if (conf.getPc_empresa()==59) {
				 l.legalSiscoKm7(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(),
						 ut.aCambio(totexenta, conf.getPc_moneda()),
						 ut.aCambio(totiva5, conf.getPc_moneda()),
						 ut.aCambio(totiva10, conf.getPc_moneda()),
						 ut.aCambio(totfact, conf.getPc_moneda()), ventacab.getCodigo());
			 }
			 else {
					l.legalSiscoCentro(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(),
							ut.aCambio(totexenta, cmbMoneda.getSelectedIndex()),
							ut.aCambio(totiva5, cmbMoneda.getSelectedIndex()),
							ut.aCambio(totiva10, cmbMoneda.getSelectedIndex()),
							ut.aCambio(totfact, cmbMoneda.getSelectedIndex()),ventacab.getCodigo(), cmbMoneda.getSelectedIndex());	
			 }
			 // Moves to the first line of the next page.
			 ind+=ci;
			}

	}
    
      
  private void impLegalTopmodas(){
    int numfact=1;
    // Items per page: 13, or 10 when the company setting is 7.
    int ci=13; 
     if(conf.getPc_empresa()==7){
      ci=10;  
    }

    // one legal invoice is printed for each block of ci items
    if(listaproducto.size()>ci)numfact=2;
    // Each threshold crossed adds a page, up to 10 pages. For example, 27 items with ci=13 exceed
    // 13 and 26, so numfact=3.
    if(listaproducto.size()>ci*2)numfact=3;
    if(listaproducto.size()>ci*3)numfact=4;
    if(listaproducto.size()>ci*4)numfact=5; 
    if(listaproducto.size()>ci*5)numfact=6;
    if(listaproducto.size()>ci*6)numfact=7;
    if(listaproducto.size()>ci*7)numfact=8;
    if(listaproducto.size()>ci*8)numfact=9;
    if(listaproducto.size()>ci*9)numfact=10;
 
    // Index of the first item on the current page. It advances by ci after each print, so pages
    // never overlap.
    int ind=0;
    for(int i=1;i<=numfact;i++){ 
      double totexenta=0;
      double totiva5=0;
      double totiva10=0;
      double totfact=0;
      List<String[]> lis = new ArrayList<>();   
      // Stops at the end of the list or after ci items, so the last page may be short.
      for(int pro=0;ind+pro<listaproducto.size() && pro<ci;pro++){        
        // Only items whose getPro_imppro is 0 are listed and summed. Other items still use up a
        // slot on the page because ind always advances by ci.
        if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
        // The item's net share of the gross sale (total plus discount). For example,
        // 3×1000−200=2800 against 9000+1000 gives 28%, so desp=1000×28/100=280 of the header
        // discount is charged to this item.
        double porcent = ((listaproducto.get(ind+pro).getCantidad() * listaproducto.get(ind+pro).getPrecioventa() -  listaproducto.get(ind+pro).getDescuentoitem())*100)/(ventacab.getTotal() + ventacab.getDescuento());
        double desp = ventacab.getDescuento() * porcent/100;
        double exenta=0;
        double iva5s=0;
        double iva10s=0; 
         int iva = 0;
         // With the tourist box checked, every item is treated as rate 0 and goes to the exempt
         // column.
         if(!chkTurista.isSelected()) iva = listaproducto.get(ind+pro).getIva();
        // Each item lands in one column by its rate. A rate other than 0, 5 or 10 adds to totfact
        // only.
        if(iva==0) exenta+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        if(iva==5) iva5s+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        if(iva==10) iva10s+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        totfact+=listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem() - desp;
        totiva5+=iva5s;
        totiva10+=iva10s;
        totexenta+=exenta;     
        // Row columns are code, quantity, detail, unit price, and then the exempt, 5% and 10%
        // amounts. Money values are converted to the configured currency and rounded.
        String[] dat = {listaproducto.get(ind+pro).getProducto().getCodorigen(),
          ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()), ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
          ut.redondeo(ut.aCambio(listaproducto.get(ind+pro).getPrecioventa(),conf.getPc_moneda()))
          , ut.redondeo(ut.aCambio(exenta,conf.getPc_moneda()))
          , ut.redondeo(ut.aCambio(iva5s,conf.getPc_moneda())), ut.redondeo(ut.aCambio(iva10s,conf.getPc_moneda()))};
        lis.add(dat);
        }
      }
       // One legal print per page, carrying that page's totals, the customer id, the sale type and
       // the sale code.
       ImprimirLegal l = new ImprimirLegal();
        l.legalTopmodas(lis,ventacab.getCliente().getCedula(), ventacab.getTipoventa()
        ,ut.aCambio(totexenta,conf.getPc_moneda()),ut.aCambio(totiva5,conf.getPc_moneda())
        ,ut.aCambio(totiva10,conf.getPc_moneda()),ut.aCambio(totfact,conf.getPc_moneda()),ventacab.getCodigo());  
        ind+=ci;
    } 
     }

 private boolean modVentacab(VentacabVO venta){ 
  try{
      Connection conn = Conexion.conectar(); 
        // Placeholders 1–25 set the columns in this order, and 26 is the ven_nro key.
        String alta = "update ventacab set ven_fecha=?, ven_fechacarga=?, ven_hora=?, ven_cliente=?"
                + ", ven_tipo=?, ven_total=?, ven_cdolar=?, ven_creal=?, ven_cpeso=?," +
                "ven_ceuro=?, ven_vendedor=?, ven_moneda=?, ven_descuento=?, ven_totalexe=?, ven_totaliva5=?"
                + ", ven_totaliva10=?,ven_totalitem=?,ven_totaliva=?, ven_borrado=?, ven_usuario=?, ven_regturista=?"
                + ", ven_confirmado=?, ven_saldoanterior=?, ven_deposito = ?, ven_numerofactura = ? " +
                " where ven_nro=?";
         PreparedStatement ps = conn.prepareStatement(alta);
        ps.setString(1,venta.getFecha());
        ps.setString(2,venta.getFechacarga());
        ps.setString(3,venta.getHora());
        ps.setString(4,venta.getCliente().getCedula().trim());
        ps.setInt(5,venta.getTipoventa());
        ps.setDouble(6,venta.getTotal());
        ps.setDouble(7,venta.getCotizaciondia().getDolarventa()); 
        ps.setDouble(8,venta.getCotizaciondia().getRealventa());
        ps.setDouble(9,venta.getCotizaciondia().getPesoventa());
        ps.setDouble(10,venta.getCotizaciondia().getEuroventa()); 
        ps.setInt(11,venta.getVendedor()); 
        ps.setInt(12,venta.getMoneda()); 
        ps.setDouble(13,venta.getDescuento()); 
        ps.setDouble(14,venta.getTotalivaexe()); 
        ps.setDouble(15,venta.getTotaliva5()); 
        ps.setDouble(16,venta.getTotaliva10());
        ps.setDouble(17,venta.getTotalitem());    
        ps.setDouble(18,venta.getTotaliva()); 
        // ven_borrado is always written as 0.
        ps.setInt(19,0); 
        ps.setInt(20,venta.getUsuario()); 
        ps.setInt(21,venta.getVen_regturista());
        ps.setInt(22,venta.getVen_confirmado());
        ps.setDouble(23,venta.getVen_saldoanterior());
        ps.setInt(24,venta.getVen_deposito());
        ps.setString(25,venta.getVen_numerofactura());
        ps.setObject(26,venta.getCodigo());
        ps.executeUpdate();
        ps.close();
     conn.close();
     return true;
  }catch(Exception e){
      // Any failure, including connecting or binding a field, ends here and the method returns
      // false.
      JOptionPane.showMessageDialog(null,"Error al guardar venta!!! "+e);
      e.printStackTrace();
  }
  return false;
}

     
}
