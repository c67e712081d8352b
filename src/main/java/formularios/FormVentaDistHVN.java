/*
 * Declares a modal-capable Swing dialog whose form widgets, result table, total labels and helper
 * windows are all held as fields. The constructor runs a fixed order: it hands the owner frame and
 * modality to JDialog, then calls initComponents, then tablaPopular, and only after those stores
 * the configuration, parameter and utility objects passed in by the caller. Because of that order,
 * both setup calls run while conf, par and ut are still null.
 */
package formularios;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import java.awt.Frame;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
import Controler.DAOCliente;
import Controler.DAOInteres;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.VentadetVO;
import Util.DialogoAviso;
import Util.TableModel;
import View.FormAutorizacion;
import View.FormCobroVenta;
import View.FormPresupuesto;
import View.FormStockListaprecio;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.CotizacionVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Util.NtoLetras;
import View.AbmProducto;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import jdbc.Conexion;
import Controler.DAOBanco;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOTargeta;
import Controler.DAOUnidad;
import Model.BancoVO;
import Model.DetticketsVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Util.ImprimirTicket;
import java.sql.ResultSet;
import javax.swing.JDialog;
import jdbc.DB;
import Controler.DAOTipoCantidad;
import Model.TipoCantidadVO;
import Controler.DAOEmpleado;
import Controler.DAOUsuario;
import Model.EmpleadoVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Controler.DAOPagare;
import Controler.DAOVentacred;
import Model.PagareVO;
import Model.VentacredVO;
import Util.ReportPagareMat;

/**
 * Implements six interfaces from Util, so one instance of this dialog can be passed to any code
 * that expects any one of those interface types.
 */
public class FormVentaDistHVN extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * pc_cstock of 0 turns on the stock limit when quantities are increased.
     */
    private PanControlVO conf;
    /**
     * Package-private, unlike conf and ut, so other classes in the formularios package can read or
     * replace it directly.
     */
    ParametroVO par;
    private utGen ut;
    /**
     * Buttons for the product line and for the whole sale; each forwards its events to a handler
     * named after it, e.g. a click on btnAgregar reaches btnAgregarActionPerformed.
     */
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnClientefoc;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnPresupuesto;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    /**
     * Two checkboxes shown under the grid; each forwards its clicks to its own ActionPerformed
     * handler.
     */
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    /**
     * Currency selector whose five entries each begin with a number one above their index, from "1
     * - GUARANI" at index 0 to "5 - EURO" at index 4; some entries contain two spaces after the
     * dash, so any comparison of the selected text has to use the exact strings.
     */
    private JComboBox cmbMoneda;
    /**
     * Price-list chooser with public price at index 0 and distributor price at index 1, shown just
     * left of the unit price.
     */
    private JComboBox cmbPrecio;
    /**
     * Flag buttons in the rates panel; they get an icon and a position but no listener.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    /**
     * Read-only display at the top right for the sale number, grey and opaque so its background is
     * painted.
     */
    private JLabel lbNumventa;
    /**
     * Per-currency totals in the rates panel; each starts at "0,00", with a comma as decimal
     * separator like the other amount fields.
     */
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    /**
     * Guaraní total, the largest figure on the form at 24-point bold.
     */
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * Grid of sale lines; key presses on it go to tableGridKeyPressed.
     */
    private JTable tableGrid;
    private JTextField txtCantidad;
    /**
     * Rate labels; each sits on the same row as its currency's flag and total, so dollar, real,
     * peso and euro read across at y 40, 70, 100 and 130 of the rates panel.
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
     * Date field built from a MaskFormatter, so its text follows the ##/##/#### pattern of digits
     * and slashes.
     */
    private JFormattedTextField txtFecha;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    /**
     * Despite its txt prefix this is a JLabel holding the subtotal, right-aligned in the totals
     * column.
     */
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * References to the lookup and creation windows; this constructor never assigns them, so they
     * stay null until other code sets them.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;

    /**
     * Creates new form FormVentaDistHVN.
     */
    public FormVentaDistHVN(Frame principal,boolean modal,PanControlVO conf,ParametroVO par, utGen ut) {
        // Passes the owner frame and modality to JDialog; when modal is true, a later
        // setVisible(true) blocks the calling thread until the dialog closes.
        super(principal,modal);
         initComponents();
         tablaPopular();
         // Assigned only after initComponents and tablaPopular have returned, so any code moved
         // into those calls that reads conf, par or ut needs these three assignments moved above
         // it.
         this.conf = conf;
         this.par = par;
         this.ut = ut;
    }


    /**
     * Creates every control, sets fonts, default texts and listeners, places each one with
     * absolute coordinates, then sizes and centres the dialog. Listeners are attached here, so no
     * handler can fire before this method has assigned the fields it reads.
     */
    private void initComponents() {
        // The header, product-row, grid, totals and rate controls are constructed first; the
        // remaining ones are constructed at the start of the try block below, before any of them
        // is configured.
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
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        lbTotaleuro = new JLabel();
        lbTotalpeso = new JLabel();
        lbTotaldolar = new JLabel();
        jLabel23 = new JLabel();
        lbTotalreal = new JLabel();
        jLabel32 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jButton3 = new JButton();
        txtCdolar = new JLabel();
        txtCreal = new JLabel();
        txtCpeso = new JLabel();
        txtCeuro = new JLabel();
        // The try is required because the MaskFormatter constructor declares the checked
        // ParseException; the block also covers every control created and configured up to placing
        // jPanel3, so those steps run only after the mask has been parsed, and the empty catch
        // simply ends the block.
        try {
            // date field with a dd/mm/yyyy mask
            MaskFormatter mascara = new MaskFormatter("##/##/####");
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
            lbTotalguarani = new JLabel();
            jLabel10 = new JLabel();
            txtSubtotal = new JLabel();
            chkTurista = new JCheckBox();
            chkPresupuesto = new JCheckBox();
            txtNumpresupuesto = new JTextField();
            jLabel26 = new JLabel();
            jPanel2 = new JPanel();
            btnSalir = new JButton();
            btnCancelar = new JButton();
            btnGrabar = new JButton();
            btnClientefoc = new JButton();
            btnPresupuesto = new JButton();
            // With DO_NOTHING_ON_CLOSE the title-bar close button neither hides nor disposes
            // the dialog by itself; closing is left to formWindowClosing
            // through the listener registered next.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("HVN IMPORTACIONES");
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });
            // AbsoluteConstraints take x, y, width and height in pixels, and -1 for width or
            // height means the preferred size; e.g. the MONEDA label at (10, 20, 50, 20) is fixed,
            // while the client caption at (120, 20, -1, -1) sizes to its text.
            jPanel1.setLayout(new AbsoluteLayout());
            // Font style 0 is PLAIN and 1 is BOLD, so captions in this form are bold and most
            // inputs plain.
            cmbMoneda.setFont(new Font("Tahoma", 0, 10));
            cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL",
                    "4 -  PESO ARG.", "5 - EURO" }));
            cmbMoneda.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            // Action, focus-gained and key-pressed events each go to a separate handler, so the
            // combo can react to a new selection, to being entered and to individual keys
            // independently.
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
            jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 40, 105, 20));
            jLabel17.setFont(new Font("Tahoma", 1, 11));
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new AbsoluteConstraints(10, 20, 50, 20));
            jLabel29.setFont(new Font("Tahoma", 1, 11));
            jLabel29.setText("C.I.N\u00b0 CLIENTE");
            jPanel1.add(jLabel29, new AbsoluteConstraints(120, 20, -1, -1));
            txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
            txtCodCliente.setText("0");
            txtCodCliente.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }
            });
            // Both keyPressed and keyTyped are forwarded: keyTyped fires for each character
            // produced, while keyPressed also fires for keys that produce no character, such as
            // Enter or the function keys.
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
            // The client name cannot be typed by the user; only code sets its text.
            txtCliNombre.setEditable(false);
            jPanel1.add(txtCliNombre, new AbsoluteConstraints(310, 40, 250, 20));
            jLabel28.setFont(new Font("Tahoma", 1, 11));
            jLabel28.setText("NOMBRE DEL CLIENTE");
            jPanel1.add(jLabel28, new AbsoluteConstraints(370, 20, 120, -1));
            // setBackground has a visible effect on a JLabel only together with setOpaque(true),
            // set a few lines down; the same pair appears on every coloured total label.
            jLabel2.setBackground(new Color(51, 204, 0));
            jLabel2.setFont(new Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText("NUMERO");
            jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            // The NUMERO caption at (850, 10) and lbNumventa directly beneath it at y 30 share the
            // same x and the 130-pixel width, forming one box.
            jPanel1.add(jLabel2, new AbsoluteConstraints(850, 10, 130, 20));
            lbNumventa.setBackground(new Color(204, 204, 204));
            lbNumventa.setFont(new Font("Tahoma", 1, 18));
            lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new AbsoluteConstraints(850, 30, 130, 30));
            // Separator across the full 980-pixel width at y 70, dividing the header row from the
            // product entry row.
            jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 980, 10));
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(SwingConstants.CENTER);
            // Amounts use a comma as decimal separator, so "0,00" is zero and the "1,00" given to
            // the quantity below is one unit; any code reading these texts sees that format.
            txtPreciounit.setText("0,00");
            txtPreciounit.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtPreciounitFocusGained(evt);
                }
            });
            txtPreciounit.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent evt) {
                    txtPreciounitKeyTyped(evt);
                }
            });
            jPanel1.add(txtPreciounit, new AbsoluteConstraints(870, 100, 110, 20));
            jLabel13.setFont(new Font("Tahoma", 1, 11));
            jLabel13.setText("CODIGO DEL PRODUCTO");
            jPanel1.add(jLabel13, new AbsoluteConstraints(10, 70, -1, 20));
            txtDescripcion.setEditable(false);
            jPanel1.add(txtDescripcion, new AbsoluteConstraints(280, 100, 280, 20));
            // The product code gets a larger 15-point bold font, and setOpaque(false) lets the
            // panel background show through the field.
            txtCodigo.setFont(new Font("Ubuntu", 1, 15));
            txtCodigo.setForeground(new Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
            txtCodigo.setOpaque(false);
            // Focus loss plus pressed, released and typed keys are all forwarded, so the code can
            // react when the user leaves the field as well as on every keystroke.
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
            jLabel16.setFont(new Font("Tahoma", 1, 11));
            jLabel16.setText("PRECIOS");
            jPanel1.add(jLabel16, new AbsoluteConstraints(750, 80, -1, -1));
            jLabel19.setFont(new Font("Tahoma", 1, 11));
            jLabel19.setText("DESCRIPCION DEL PRODUCTO");
            jPanel1.add(jLabel19, new AbsoluteConstraints(280, 80, -1, -1));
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
            // The product lookup button sits between the code field ending at x 180 and the
            // description starting at x 280.
            jPanel1.add(btnVerprod, new AbsoluteConstraints(190, 100, 80, 20));
            cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[] { "PRECIO PUBLICO", "PRECIO DISTRIB." }));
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
            // The price-list combo at x 750 and the unit price at x 870 sit side by side under the
            // PRECIOS and PRECIO UNIT. captions.
            jPanel1.add(cmbPrecio, new AbsoluteConstraints(750, 100, 110, 20));
            jLabel18.setFont(new Font("Tahoma", 1, 11));
            jLabel18.setText("T.  CANT.");
            jPanel1.add(jLabel18, new AbsoluteConstraints(660, 80, -1, -1));
            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtTotalparFocusGained(evt);
                }
            });
            // The partial total sits on the second product row at y 140, left of the add, delete
            // and cancel-line buttons.
            jPanel1.add(txtTotalpar, new AbsoluteConstraints(510, 140, 110, 20));
            jLabel20.setFont(new Font("Tahoma", 1, 11));
            jLabel20.setText("PRECIO UNIT.");
            jPanel1.add(jLabel20, new AbsoluteConstraints(880, 80, -1, -1));
            txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
            txtCantidad.setText("1,00");
            // Quantity forwards both focus gained and focus lost, as the two discount fields do,
            // so handlers can act on entering the field and again on leaving it.
            txtCantidad.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }

                public void focusLost(FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            txtCantidad.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }

                public void keyPressed(KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }
            });
            jPanel1.add(txtCantidad, new AbsoluteConstraints(565, 100, 90, 20));
            jLabel21.setFont(new Font("Tahoma", 1, 11));
            jLabel21.setText("FECHA DE EMISION");
            jPanel1.add(jLabel21, new AbsoluteConstraints(610, 20, -1, -1));
            btnAgregar.setFont(new Font("Tahoma", 0, 10));
            btnAgregar.setText("F9 Agregar");
            // A disabled button fires no action events and cannot take focus, so
            // btnAgregarActionPerformed and btnAgregarFocusGained cannot run until some handler
            // enables it.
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
            jPanel1.add(btnAgregar, new AbsoluteConstraints(640, 140, 100, 20));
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
            // At x 880 and 110 wide, this button ends at x 990, ten pixels short of the grid's
            // right edge at 1000.
            jPanel1.add(btnCancelarprod, new AbsoluteConstraints(880, 140, 110, 20));
            // The initial DefaultTableModel holds four rows of four null cells under generic
            // titles, so the grid opens showing four empty rows until another model or other data
            // replaces them.
            tableGrid.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null },
                    { null, null, null, null }, { null, null, null, null } },
                    new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
            tableGrid.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    tableGridKeyPressed(evt);
                }
            });
            // The table is wrapped in a scroll pane, which also shows its column header; only the
            // scroll pane is placed in the panel, at x 10 and 990 wide.
            jScrollPane1.setViewportView(tableGrid);
            jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 170, 990, 200));
            // The three tax labels use x 620, 750 and 880, the same x values as the EXENTA, IVA 5%
            // and IVA 10% captions at y 370, so each amount lines up under its caption.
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
            // Sits at y 480 beside txtDescuento, which starts disabled, inside the totals column
            // that runs TOTAL IVA, SUB-TOTAL, this row, then TOTAL GUARANIES.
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
            jPanel1.add(btnDescuento, new AbsoluteConstraints(760, 480, -1, 20));
            txtDescuento.setFont(new Font("Tahoma", 0, 14));
            txtDescuento.setHorizontalAlignment(SwingConstants.CENTER);
            txtDescuento.setText("0,00");
            // A disabled field neither takes focus nor receives key events, so txtDescuento's
            // focus and key handlers stay silent until a handler enables the field;
            // txtDescuentoitem below starts the same way.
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
            // Item count shown at y 390, left of the three tax columns, with its ITEM(S) caption
            // at x 390.
            lbItems.setBackground(new Color(153, 204, 255));
            lbItems.setFont(new Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new AbsoluteConstraints(460, 390, 121, 20));
            jLabel6.setFont(new Font("Tahoma", 1, 14));
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new AbsoluteConstraints(390, 390, -1, 20));
            // jPanel3 is a nested absolute panel: coordinates inside it are relative to its own
            // corner, and the whole panel is placed at (0, 420) in jPanel1 with a size of 520 by
            // 160.
            jPanel3.setBorder(BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new AbsoluteLayout());
            jLabel24.setFont(new Font("Tahoma", 1, 14));
            jLabel24.setText("TOTAL PESO ARG.");
            jPanel3.add(jLabel24, new AbsoluteConstraints(210, 100, -1, -1));
            jLabel25.setFont(new Font("Tahoma", 1, 14));
            jLabel25.setText("TOTAL EURO");
            jPanel3.add(jLabel25, new AbsoluteConstraints(210, 130, -1, -1));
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
            jLabel23.setFont(new Font("Tahoma", 1, 14));
            jLabel23.setText("TOTAL DOLAR");
            jPanel3.add(jLabel23, new AbsoluteConstraints(210, 40, -1, -1));
            lbTotalreal.setBackground(new Color(153, 204, 255));
            lbTotalreal.setFont(new Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));
            jLabel32.setFont(new Font("Tahoma", 1, 14));
            jLabel32.setText("TOTAL REAL");
            jPanel3.add(jLabel32, new AbsoluteConstraints(210, 70, -1, -1));
            // A vertical line at x 190 of jPanel3 between
            // the rates column and the totals column.
            jSeparator1.setOrientation(SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new AbsoluteConstraints(190, 10, 20, 140));
            jLabel8.setFont(new Font("Ubuntu", 1, 15));
            jLabel8.setForeground(new Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new AbsoluteConstraints(10, 10, -1, -1));
            jLabel9.setFont(new Font("Ubuntu", 1, 15));
            jLabel9.setText("T O T A L E S");
            jPanel3.add(jLabel9, new AbsoluteConstraints(310, 10, -1, -1));
            // The leading slash makes getResource resolve the image from the classpath root rather
            // than relative to the formularios package.
            jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
            jPanel3.add(jButton2, new AbsoluteConstraints(10, 40, 40, 20));
            jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
            jPanel3.add(jButton1, new AbsoluteConstraints(10, 100, 40, 20));
            jButton4.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
            jPanel3.add(jButton4, new AbsoluteConstraints(10, 70, 40, 20));
            jButton3.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            jPanel3.add(jButton3, new AbsoluteConstraints(10, 130, 40, 20));
            // Each rate label is red, 15-point bold, and sized to its text through the -1 width,
            // so a longer rate text simply makes the label wider.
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
            // jPanel3 is added to jPanel1 only after all its children have been placed in it.
            jPanel1.add(jPanel3, new AbsoluteConstraints(0, 420, 520, 160));
        } catch (Exception e1) {}
        // The user cannot edit the date; its focus-lost and key-pressed events are still
        // forwarded, because a non-editable field can still hold focus and receive keys.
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
        // Width 110 with height -1 gives the date field its preferred height next to the FECHA DE
        // EMISION caption.
        jPanel1.add(txtFecha, new AbsoluteConstraints(610, 40, 110, -1));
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
        // The delete button sits at x 750 on the second product row, between the add button ending
        // at x 740 and the cancel-line button starting at x 880.
        jPanel1.add(btnBorrar, new AbsoluteConstraints(750, 140, 110, 20));
        jLabel27.setFont(new Font("Tahoma", 1, 11));
        jLabel27.setText("CANTIDAD");
        jPanel1.add(jLabel27, new AbsoluteConstraints(570, 80, -1, -1));
        // The total-quantity field is display-only, placed under the T. CANT. caption at x 660.
        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new AbsoluteConstraints(660, 100, 80, 20));
        jLabel30.setFont(new Font("Tahoma", 1, 11));
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new AbsoluteConstraints(520, 120, -1, -1));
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
            public void keyTyped(KeyEvent evt) {
                txtDescuentoitemKeyTyped(evt);
            }

            public void keyPressed(KeyEvent evt) {
                txtDescuentoitemKeyPressed(evt);
            }
        });
        // Per-item discount at (90, 140), the left end of the second product row, with its
        // DESCUENTO caption above at y 120.
        jPanel1.add(txtDescuentoitem, new AbsoluteConstraints(90, 140, 120, 20));
        jLabel31.setFont(new Font("Tahoma", 1, 11));
        jLabel31.setText("DESCUENTO");
        jPanel1.add(jLabel31, new AbsoluteConstraints(120, 120, -1, -1));
        jLabel33.setFont(new Font("Tahoma", 1, 11));
        jLabel33.setText("DESGLOSE-CANTIDAD");
        jPanel1.add(jLabel33, new AbsoluteConstraints(300, 120, -1, -1));
        // The quantity breakdown field is display-only and spans 280 pixels between the discount
        // at x 90 and the partial total at x 510.
        txtSubcantidad.setEditable(false);
        jPanel1.add(txtSubcantidad, new AbsoluteConstraints(220, 140, 280, 20));
        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(620, 370, -1, -1));
        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new AbsoluteConstraints(750, 370, -1, -1));
        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new AbsoluteConstraints(880, 370, -1, -1));
        // Guaraní total: 24-point bold and right-aligned in a 240 by 40 box at (760, 540), under
        // the TOTAL GUARANIES caption at y 510.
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
        jPanel1.add(txtSubtotal, new AbsoluteConstraints(880, 450, 120, 20));
        // The TURISTA and PRESUPUESTO checkboxes and the budget number field form a row at y 370
        // under the grid, to the left of the tax captions.
        chkTurista.setText("TURISTA");
        chkTurista.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkTuristaActionPerformed(evt);
            }
        });
        jPanel1.add(chkTurista, new AbsoluteConstraints(10, 370, 100, 20));
        chkPresupuesto.setText("PRESUPUESTO");
        chkPresupuesto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkPresupuestoActionPerformed(evt);
            }
        });
        jPanel1.add(chkPresupuesto, new AbsoluteConstraints(110, 370, -1, -1));
        // The budget number starts at "0"; both keyPressed and keyTyped are forwarded, as on the
        // client code field, plus focus gained.
        txtNumpresupuesto.setFont(new Font("Tahoma", 0, 12));
        txtNumpresupuesto.setHorizontalAlignment(SwingConstants.CENTER);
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
        jPanel1.add(txtNumpresupuesto, new AbsoluteConstraints(230, 370, 80, 30));
        jLabel26.setFont(new Font("Tahoma", 1, 18));
        jLabel26.setText("TOTAL GUARANIES");
        jPanel1.add(jLabel26, new AbsoluteConstraints(760, 510, 200, -1));
        // jPanel2 holds the main action buttons and forwards its own key presses to
        // jPanel2KeyPressed, separately from each button's key listener.
        jPanel2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());
        btnSalir.setFont(new Font("Arial", 1, 12));
        // setMnemonic takes a KeyEvent virtual-key code: VK_F11, VK_F8 and VK_F5 match each
        // button's label, and VK_C is further down; the look and feel
        // triggers a mnemonic together with its modifier key, usually Alt.
        btnSalir.setMnemonic(KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        // A raised soft bevel, used on every main action button.
        btnSalir.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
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
        jPanel2.add(btnSalir, new AbsoluteConstraints(250, 0, 98, -1));
        btnCancelar.setFont(new Font("Arial", 1, 12));
        btnCancelar.setMnemonic(KeyEvent.VK_F8);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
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
        jPanel2.add(btnCancelar, new AbsoluteConstraints(130, 0, 110, -1));
        btnGrabar.setFont(new Font("Arial", 1, 12));
        btnGrabar.setMnemonic(KeyEvent.VK_F5);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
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
        jPanel2.add(btnGrabar, new AbsoluteConstraints(20, 0, 98, -1));
        // btnClientefoc is placed at y 50 inside jPanel2, but the layout below fixes jPanel2's
        // height at 31 pixels, so the button lies outside the visible area while its mnemonic C
        // stays registered with the window.
        btnClientefoc.setMnemonic(KeyEvent.VK_C);
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new AbsoluteConstraints(130, 50, 110, -1));
        // btnPresupuesto gets a listener but is not added to jPanel2; the GroupLayout below places
        // it directly in the content pane, left of jPanel2.
        btnPresupuesto.setFont(new Font("Arial", 1, 12));
        btnPresupuesto.setText("PRESUPUESTO");
        btnPresupuesto.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        btnPresupuesto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPresupuestoActionPerformed(evt);
            }
        });
        // GroupLayout size triples are minimum, preferred and maximum: -1 is DEFAULT_SIZE, -2 is
        // PREFERRED_SIZE and 32767 is Short.MAX_VALUE, so (-1, 1012, 32767) lets jPanel1 grow from
        // a preferred width of 1012 pixels.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, jPanel1 spans the full width, while a growable gap of at least 540 pixels
        // pushes btnPresupuesto and the fixed 363-pixel jPanel2 to the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, -1, 1012, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                        layout.createSequentialGroup().addContainerGap(540, 32767).addComponent(btnPresupuesto)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2, -2, 363, -2)
                                .addContainerGap()));
        // Vertically, jPanel1 keeps its preferred height, an unrelated gap follows, then jPanel2
        // at a fixed 31 pixels beside btnPresupuesto; the final gap can grow, so extra window
        // height appears below the buttons.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(jPanel1, -2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel2, -2, 31, -2)
                                .addComponent(btnPresupuesto)).addContainerGap(-1, 32767)));
        // The size is set explicitly rather than by pack, so the dialog opens at 1028 by 666
        // whatever the preferred sizes; centring comes afterwards so that
        // setLocationRelativeTo(null) centres that final size on the screen.
        setSize(new Dimension(1028, 666));
        setLocationRelativeTo(null);
    }
    /**
     * Log of products removed from the sale; each entry holds the product code, the removed
     * quantity and a fixed description, and is appended before the row is deleted.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * The two candidate unit prices chosen by cmbPrecio: index 0 uses precio2 and index 1 uses
     * precio3, both converted by ut.aCambio for the selected currency.
     */
    private double precio2 = 0;
    private double precio3 = 0;
    /**
     * total is what the payment form receives; totalsdsc is the base from which the allowed header
     * discount limit is computed.
     */
    private double total = 0;
    private double totalsdsc = 0;
    /**
     * Sale type of the recovered header, read from ven_tipo in carCab.
     */
    private int tipoventamodi;
    /**
     * Authorizing user id, set only by a successful Login.
     */
    private int usuariov;
    /**
     * Selects what Enter in the code field does: 1 adds or adjusts items, 2 modifies the sale,
     * which may need approval.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes and reset to false after each use, so one
     * approval never carries over to a later action.
     */
    private boolean autorizacion = false;
    /**
     * When 0, Enter on the price combo adds the item; any other value updates the price through
     * actPrecio instead.
     */
    private int modPrecio = 0;
    /**
     * Number of the sale now being edited; recVenta passes it to CancelaVen before replacing it.
     */
    private int numventa;
    /**
     * Can be null. The print methods check it before reading the address, phone or RUC.
     */
    private ClienteVO cliente;


    private void btnSalirActionPerformed(ActionEvent evt) {

        salir();
        
    }

    private void btnSalirKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
}

    private void btnCancelarActionPerformed(ActionEvent evt) {
        // Cancels the sale held in numventa before the form is reset for a new one.
        CancelaVen(numventa);                
        inicializar();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {

         if (evt.getKeyCode() == evt.VK_ENTER) {
            btnCancelar.doClick();
        }
         botonGen(evt);
    }

    private void btnGrabarActionPerformed(ActionEvent evt) {

         // Payment only opens when the grid has at least one row; the client code and date are
         // passed as the raw field text.
         if(modelotabla.getRowCount()>0){
                 FormCobroVenta pago = new FormCobroVenta(this, true);
                 pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi, txtFecha.getText());
                 pago.show();
                 }else{
                   JOptionPane.showMessageDialog(this, "favor ingresar productos");
       }
        
    }

    private void btnGrabarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER){
               btnGrabar.doClick();
        } 
        botonGen(evt);
    }

    private void jPanel2KeyPressed(KeyEvent evt) {

        int key = evt.getKeyCode();

        		// Function-key shortcuts act by clicking the buttons, so the same action handlers
        		// run as with the mouse: F5 saves, F8 cancels, F11 exits.
        		switch(key){
        case KeyEvent.VK_F5 :
                    btnGrabar.doClick();
                    break;
        case KeyEvent.VK_F8 :
                    btnCancelar.doClick();
                    break;
        case KeyEvent.VK_F11 :
                    btnSalir.doClick();
                    break;
        }

    }

    private void btnVercliActionPerformed(ActionEvent evt) {

        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();

    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);

    }

    private void txtCodClienteKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            // An empty code or a code of 0 counts as missing, so
            // cliente is cleared and the field reset to "0".
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The typed text is looked up as a cedula, and a returned codigo greater than 0
                // means a client was found; only then are product entry and the product button
                // enabled.
                cliente = DAOCliente.buscarCliente(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // If the user confirms with status 1, the client form opens prefilled with the
                    // typed code so the client can be created.
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                cliente = null;
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);

    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {

        ut.Alfanumerico(evt);
    }

    private void btnVerprodActionPerformed(ActionEvent evt) {

        txtCodigo.requestFocus();
        FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
        f.show();

    }

    private void txtCantidadKeyTyped(KeyEvent evt) {

        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(KeyEvent evt) {

        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(KeyEvent evt) {

        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Uppercases the code and removes every "SXT" before it is used, the same
            // normalisation as on focus loss; for example "sxt123" becomes "123".
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT",""));
            if (OPERACION == 1) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    // Only the first character picks the action: "+2" goes to aumentaDisminuye,
                    // "/150" to cambPrecio, and anything else, including an empty field, goes to
                    // buscaProcodigo.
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
            if (OPERACION == 2) {
                // With pc_sendevolucion at 0 a modification needs approval: the modal dialog
                // blocks until closed, then autorizacion decides. Otherwise the modification runs
                // directly, and the flag is cleared in both cases.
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
        // Down arrow moves focus into the grid only when it has rows.
        if (evt.getKeyCode() == evt.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);

    }

    private void txtFechaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {

        txtCodCliente.selectAll();
    }

    private void txtCantidadFocusGained(FocusEvent evt) {

        // lostCant runs on both focus gain and focus loss, so the quantity is processed whichever
        // way the field is entered or left.
        lostCant();
        txtCantidad.selectAll();

    }

    private void txtPreciounitFocusGained(FocusEvent evt) {

        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    private void txtCantidadKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbPrecio.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {

        lostCant();
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {

        // Sets the unit price from the chosen list, converted and formatted, then recomputes the
        // line total as quantity × price; for example 3 × 1.500,00 gives 4.500,00.
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
        }
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }

        }

        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(ActionEvent evt) {

        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    private void btnAgregarActionPerformed(ActionEvent evt) {


        // The quantity check and merge run only when productoOk accepts the current entry.
        if (productoOk() == true) {
            double cant = 0;
            // A non-negative index means the product is already in listaproducto; its quantity is
            // carried in cant so the stock check covers old plus new units. For example, 2 already
            // listed plus 3 typed needs at least 5 in deposit 1.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            // Stock is queried for the current product's codorigen in deposit 1 only.
            sto.setDeposito(1);

            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }

            // pc_cstock 0 enables the stock check; any other value adds the item without checking
            // stock.
            if (conf.getPc_cstock() == 0) {
                if (canDeposito(sto) >= (ut.cambNumero(txtCantidad.getText()) + cant)) {
                    if (ya >= 0) {
                        // The old line is removed from both the list and the grid, matching grid
                        // rows on column 0 against the trimmed code, so carTablaprod can add a
                        // single merged line.
                        listaproducto.remove(ya);
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                            if (cod.equals(txtCodigo.getText().trim().trim())) {
                                modelotabla.removeRow(i);
                            }
                        }
                    }
                    carTablaprod(cant);
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    txtCantidad.requestFocus();
                }
            } else {
                if (ya >= 0) {
                    listaproducto.remove(ya);
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(txtCodigo.getText().trim().trim())) {
                            modelotabla.removeRow(i);
                        }
                    }

                }
                carTablaprod(cant);
            }
            // In tourist mode camOperaion is rerun after each addition, as it is when the currency
            // or tourist checkbox changes.
            if (chkTurista.isSelected())
                camOperaion();

            try{
            // Scrolls to and selects the last row, then refreshes the model; any exception here is
            // ignored, so a display problem never undoes the addition.
            int row = tableGrid.getRowCount() - 1;
            Rectangle rect = tableGrid.getCellRect(row, 0, true);
            tableGrid.scrollRectToVisible(rect);
            tableGrid.clearSelection();

            tableGrid.setRowSelectionInterval(row, row);
            
            modelotabla = (TableModel) tableGrid.getModel();
            modelotabla.fireTableDataChanged();
            }catch(Exception e){
                
            }
        }

    }

    private void btnCancelarprodActionPerformed(ActionEvent evt) {

        iniprod();
    }

    private void btnAgregarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(ActionEvent evt) {
        // With pc_seneliminar at 0 a deletion needs approval; otherwise the same removal runs
        // directly.
        if (conf.getPc_seneliminar()==0){
            FormAutorizacion f = new FormAutorizacion(this, true,2);
        f.show();
        if (autorizacion) {
            try {
                int i=0;
                int r = tableGrid.getSelectedRow();
                // Finds the list entry whose codorigen equals column 0 of the selected row; the
                // last match wins, and i stays 0 when nothing matches.
                for(int s=0;s<listaproducto.size();s++){
                    VentadetVO ven = listaproducto.get(s);
                    if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i=s;
                }
                // Logs code, quantity and description in listproalterado before removing the entry
                // from the list and the row from the grid, then recalculates the totals.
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
            autorizacion = false;
        }
        }else{
            try {
                int i=0;
                int r = tableGrid.getSelectedRow();
                for(int s=0;s<listaproducto.size();s++){
                    VentadetVO ven = listaproducto.get(s);
                    if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i=s;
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
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(FocusEvent evt) {

        txtDescuento.selectAll();

    }

    private void txtDescuentoFocusLost(FocusEvent evt) {

        // The header discount may not exceed a limit computed by ut.calculaPor from totalsdsc and
        // int_limredondeo. A value within it is reformatted; a larger or empty value becomes
        // "0,00". The field is disabled and totals recalculated either way.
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
        calculaTotal();
    }

    private void txtDescuentoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnVercliKeyPressed(KeyEvent evt) {


        botonGen(evt);
    }

    private void btnVerprodKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnBorrarKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void txtDescuentoitemKeyTyped(KeyEvent evt) {

        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(FocusEvent evt) {

        txtDescuentoitem.selectAll();
    }

    private void txtDescuentoitemFocusLost(FocusEvent evt) {

        // Line total is quantity × price minus the item discount; for example 2 × 100,00 − 20,00
        // gives 180,00. An empty discount is first set to "0,00", so nothing is subtracted.
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
             txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    private void txtDescuentoitemKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter on an empty item discount only sets "0,00"; any other value is applied through
            // agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    private void btnDescuentoKeyPressed(KeyEvent evt) {

        botonGen(evt);
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void tableGridKeyPressed(KeyEvent evt) {

        // F7 in the grid opens the item discount field; Enter returns focus to the code field and
        // is consumed, so the table does not also move its selection to the next row.
        if (evt.getKeyCode() == evt.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == evt.VK_F12) {
        }
        botonGen(evt);
    }

    private void txtCodigoKeyTyped(KeyEvent evt) {
        // Once the code starts with +, - or /, later keystrokes are limited to decimal input; a
        // leading * is not filtered.
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }

    }

    private void btnAgregarFocusGained(FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    }
 
    private void cmbMonedaActionPerformed(ActionEvent evt) {
       // Changing the currency reruns camOperaion.
       camOperaion();
    }

    private void chkTuristaActionPerformed(ActionEvent evt) {
        
        camOperaion();
    }

    private void txtFechaFocusLost(FocusEvent evt) {
        // Takes the text after the first six characters (the "dd/MM/" part) as the year; a
        // two-digit year gets 2000 added, so "05/03/24" becomes "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue((txtFecha.getText().substring(0, 6)).concat(String.valueOf(an)));
        }

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible dates such as 31/02/2024, and the field then falls
        // back to the current date.
        df.setLenient(false);
        try {
    df.parse(txtFecha.getText());
    }
    catch (Exception e) {
    JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
    txtFecha.setValue(ut.fechaActual());
    }
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
       txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT",""));
    }

    private void btnClientefocActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void chkPresupuestoActionPerformed(ActionEvent evt) {
        // Checking the box opens the budget number for entry; unchecking cancels the current sale,
        // resets the form and locks the field again at "0".
        if(chkPresupuesto.isSelected()){
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
            
        }else{
            CancelaVen(numventa);
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
            
        }
    }

    private void txtNumpresupuestoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
        // Enter loads the budget whose number was typed; key filtering keeps the field to integer
        // input.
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
       
            // The current sale is cancelled and reset before the budget form opens with no parent.
            CancelaVen(numventa);
            inicializar();
            FormPresupuesto p = new FormPresupuesto(null, true);
            p.Login(usuariov, true, null);
            p.inicializar();
            p.show();
                    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
        // Keeps the code field uppercase after every key release.
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Starts the dialog on its own with null arguments on the event thread, and closing it
        // ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormVentaDistHVN d = new FormVentaDistHVN(null, true,null,null,null);
                
                d.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
                
            }
        });
    }
    // productos
    /**
     * Grid rows hold 9 text columns: code, detail, quantity, unit, price, discount, and the
     * exempt, 5% and 10% amounts.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Lines of the sale being built. calculaTotal sums them, and yaAgregado searches them by
     * product origin code.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Product currently being entered; its codorigen is the key for the stock check.
     */
    private ProductosVO producto;
    /**
     * Cleared together with listaproducto whenever the form is initialized for a new sale or for
     * an edit.
     */
    private java.util.List<VentadetVO> listaproductoModori = new java.util.ArrayList<>();
    private VentacabVO ventacab;
    /**
     * Prices 1 to 4 of the current product, cached by buscaProductos. Only precio1 is shown in the
     * unit price field when a product is loaded.
     */
    private double precio1 = 0;
    private double precio4 = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;

    /**
     * Sale type given to confirmaVenta; the ticket branch there reads this field to choose a cash
     * or a credit ticket.
     */
    private int tipoventa;
    private int vendedor;
    /**
     * Client number of the recovered sale, read in carCab.
     */
    private int clienteMod;
    /**
     * Used as the sto_deposito filter in datStockTotal, so stock is always read from this one
     * deposit.
     */
    private int DEPOSITO = 1;
    private NtoLetras n = new NtoLetras();
    private java.util.List<DepstockVO> lisstock;
    private int indexStock;
    private UsuarioVO usua;

    /**
     * Prepares the form for a new sale. The order matters: iniprod runs first and enables the
     * product code field, which is then disabled again so currency and client are chosen first.
     * txtDescuento is zeroed before calculaTotal because calculaTotal parses it.
     */
    public void inicializar() {
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        modPrecio = 0;
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        //Venta
        iniprod();
        //Capturo en numero de venta actual.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));
        //Limpio las listas.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        //Formato para Fecha
        txtFecha.setValue(ut.dataString(ut.getDate()));
        //Limpio datos de cliente
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        //Seteo el moneda por Default.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        //Vacio el modelo de la tabla.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        //Habilito objetos por el codigo de producto.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        
        // When no cards are loaded the dialog is disposed, but the method still runs to the end,
        // calling cliInicial and resVentanum.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }
        cliInicial();
        //Editar fecha venta.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        //Obtengo el numero de venta.
        resVentanum();
    }

    //Metodo principal para buscar un cliente.
    @Override
    public void buscaCliente(String codigo) {
        // True when a search dialog reference is held, or when the code is non-blank and not "0";
        // a blank or "0" code alone does nothing. The client is looked up by cedula, and the
        // cliente field is replaced even when nothing is found. A code above 0 means found:
        // product entry is enabled and buscacli is dropped, so a later blank call is ignored.
        if (buscacli != null || (codigo != null) && !ut.trim(codigo).isEmpty() && !ut.trim(codigo).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarCliente(cliente);
            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    //Para crear la cabezera de la tabla de productos
    private void tablaPopular() {
        // Builds the nine-column grid on the shared modelotabla, the same model the initializers
        // empty.
        tableGrid.setModel(modelotabla);

        String temp[] = new String[9];

        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "PRECIO PUBLIC.";
        temp[4] = "PRECIO DSITRIB.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";

        // A null row array with the nine headers leaves the table empty but with its columns
        // defined, which the width settings below rely on.
        modelotabla.setDataVector((Object[][]) null, temp);
        // Auto resize off keeps the preferred widths below instead of squeezing the columns into
        // the viewport.
        tableGrid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);

        // One left-aligned renderer is shared by all nine columns, so numeric columns also render
        // left-aligned.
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

    //Metodo para salir de la venta
    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        // Return status 1 is the confirmation; any other answer leaves the sale open.
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                // If CancelaVen throws, the trace is printed and dispose is skipped, so the dialog
                // stays open.
                CancelaVen(numventa);
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
    }

    /**
     * Filters typed keys: anything that is not a digit or one of the few allowed keys beeps and is
     * consumed, so it never reaches the field.
     */
    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(Character.isDigit(c)) && c != e.VK_BACK_SPACE && c != 'r' && c != e.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    //Metodo principal para buacar un producto
    @Override
    public void buscaProductos(String codigo) {
        // Runs only after the product search dialog has left a non-empty code. That code is
        // cleared right after, so a repeated call does nothing until a new pick.
        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    // The four prices come from producto, which was fetched with the same code as
                    // productos. The unit price shows precio1 converted by ut.aCambio to the
                    // currency selected in cmbMoneda.
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at "0,00", so productoOk rejects the line until a positive
                    // amount is typed.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                } else {
                    // Yes opens AbmProducto modally for the current user. On No the code is
                    // selected for retyping.
                    int respuesta = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto", JOptionPane.YES_NO_OPTION);
                    if (respuesta == JOptionPane.YES_OPTION) {
                        AbmProducto pro = new AbmProducto(null, true);
                        pro.Login(usuariov, true,usua);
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
     * Accepts digits and the comma, which the form uses as decimal separator as in "0,00". Other
     * keys except backspace and delete beep and are consumed.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == ',') && !(Character.isDigit(c)) && c != e.VK_BACK_SPACE && c != e.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    //Verifica que los datos esten correctos para ser agregados a la tabla
    private boolean productoOk() {
        //Verifico que el objeto seleccionado contenga datos
        boolean resp = true;
        // Checks the code, then the quantity, then the item discount. The first failure shows one
        // message and moves focus to that field. Example: a line total of 100.000 with an item
        // discount of 120.000 fails the third check, and a quantity of 0 fails the second. An
        // empty code also resets the product area through iniprod.
        if (!txtCodigo.getText().equals("")) {
            if (!(txtCantidad.getText().equals("")) && ut.cambNumero(txtCantidad.getText()) > 0) {
                // A discount equal to the line total passes, so a line can be discounted down to
                // zero.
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
            iniprod();
        }
        return resp;
    }

    //Verifica si el producto ya se encuentra agregado
    private int yaAgregado() {
        // Returns the index of the last line whose product origin code equals the typed code,
        // ignoring case and surrounding spaces, or -1 if none matches. Example: with lines "ab1"
        // and "X2", typing " AB1" gives 0.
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
     * Resets the product entry area to idle: quantity defaults to "1,00" and the price option goes
     * to the first entry. The cached product is dropped so stale data cannot be added.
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
        cmbPrecio.setSelectedIndex(0);
        txtPreciounit.setText("0,00");
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    //Calcula el total de la venta
    private void calculaTotal() {
        // Every accumulator restarts at zero, so the method can be called after any change to the
        // lines, currency or discount.
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;
        //Bucle para el total
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += venta.getTotalitem();
            int iva = 0;
            // In tourist mode every line is treated as rate 0, whatever the product's own rate is.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            // Each line goes into the bucket for its rate 0, 5 or 10. Only the 5 and 10 buckets
            // add to totaliva, and a line with any other rate adds to total only.
            if (iva == 0) {
                ivae += venta.getTotalitem();
            }
            if (iva == 5) {
                iva5 += (venta.getTotalitem() / 21);
                totaliva += (venta.getTotalitem() / 21);
            }
            if (iva == 10) {
                iva10 += (venta.getTotalitem() / 11);
                totaliva += (venta.getTotalitem() / 11);
            }
            // item counts units, not lines: 2 of one product and 3 of another show 5.
            item += venta.getCantidad();
        }
        // The tax labels follow cmbMoneda. Index 0 shows the stored values unchanged, and indexes
        // 1 to 4 divide them by the dollar, real, peso or euro rate. An index above 4 leaves the
        // labels as they were.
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
        //Descuento convertido a guaranies
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        // The subtotal shows the sum before the discount in the selected currency. The five total
        // labels show the discounted total in every currency.
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Maps function keys to buttons through doClick, so each shortcut runs the same handler as the
     * button, and a disabled button does nothing.
     */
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
    }

    /**
     * Resets the form like inicializar. It leaves OPERACION, chkPresupuesto, modPrecio and the
     * sale number label alone and does not call resVentanum, so the numventa already held stays in
     * effect.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        //Venta
        iniprod();
        //Limpio las listas.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        //Formato para Fecha
        txtFecha.setValue(ut.dataString(ut.getDate()));
        //Limpio datos de cliente
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        //Seteo el moneda por Default.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        //Vacio el modelo de la tabla.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        //Habilito objetos por el codigo de producto.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // As in inicializar, dispose does not stop the rest of this method.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        //Editar fecha venta.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds the sale header from the form state. calculaTotal must have run after the last
     * change, because total, descuento and totaliva are copied from fields and the tax amounts are
     * parsed back from the labels.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        // Both operation 1 and operation 2 use numventa; any other value leaves the code unset.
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
        // The currency is stored one-based: combo index 0 is saved as 1.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        // These label values carry the conversion to the selected currency made in calculaTotal,
        // while total and descuento stay in guaraníes.
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        // The rates currently held by ut are stored with the header.
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // A checked tourist box is stored as 0, an unchecked one as 1.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        // The deposit comes from the connection configuration, not from the DEPOSITO field.
        ventacab.setVen_deposito(Conexion.getConf().getPc_deposito());
    }


    

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
		
	}

	@Override
	public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
            // Both values are stored in fields before cargaVentacab runs; the ticket choice
            // further down uses the stored tipoventa.
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            // The header is marked as confirmed after cargaVentacab builds it and before it is
            // written.
            ventacab.setVen_confirmado(1);
            // Loads the stock rows of the configured deposit that are not deleted and have a
            // positive quantity, before any line is saved.
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());

            // For any OPERACION other than 1 or 2, no header write happens here, but the lines and
            // alterations below are still saved.
            if (OPERACION == 1) {
                DAOVenta.modVentacab(ventacab);
            } else if (OPERACION == 2) {
                anular();
                DAOVenta.modVentacab(ventacab);
            }
            // graDet runs only after the header write, so the lines follow the header's final
            // state.
            graDet();
            //alteracion por operacion
            for (ProAlteracionVO proa : listproalterado) {
                // ultCod() is called again on each pass, so each insert takes the code after the
                // one just written.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // impresion de reporte
            if (conf.getPc_legimp() == 0) {
                DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Factura Legal!!");
                di.show();
                if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                    legal = 0;
                }
            }
            // Print choice: legal 0 gives the legal invoice; otherwise pc_tipcieimp 0 gives a
            // note, and any other value gives a ticket only for business types 1, 2 and 4. Other
            // business types print nothing.
            if (legal == 0) {
                impLegalMat();
            } else if (conf.getPc_tipcieimp() == 0) {

                impNota();

                // The pagaré is offered only for sale types 2 and 3 and only when pc_imppagaremat
                // is 0. For example, type 2 with the setting at 0 and a confirming user prints it.
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == DialogoAviso.RET_OK) {
                        impPagare();
                    }
                }
            } else if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2
                    || conf.getPc_tipnegocio() == 4) {
                ImprimirTicket imp = new ImprimirTicket();
                List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                // One ticket line per sale line, in list order. If one line fails, a message is
                // shown and that line is left out, but the loop goes on; the connection is closed
                // after every line.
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
                // Type 1 prints a cash ticket and any other type a credit ticket; both get the
                // sale number label, the change, the cash given and the client's cedula.
                if (tipoventa == 1) {
                    imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                } else {
                    imp.ticVentacred(ltics, lbNumventa.getText(), usuariov,
                            vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                }
            }
            // This message and inicializar are reached on every print path, including the one that
            // prints nothing.
            JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            inicializar();
    
	}

	@Override
	public void Login(int autorizaModificacion, boolean exito, UsuarioVO u) {
            // A failed login leaves usuariov and usua as they were, so an earlier authorization
            // still holds.
            if (exito) {
                usuariov = autorizaModificacion;
                usua = u;
            }
	}

	@Override
	public void locProducto(String codigo, int deposito, String lote) {
            // The code is put into the field first, and the lookup below reads it back from the
            // field.
            txtCodigo.setText(codigo);

            if (txtCodigo != null && !(txtCodigo.getText().equals(""))) {
                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                // A product only counts as found when it is non-null and has a positive code.
                if (producto != null && producto.getCodigo() > 0) {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    // Shows price tier 2 converted into the currency selected in cmbMoneda.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(producto.getDetalle().trim());
                    // The unit label comes from the product's tipcantidad code.
                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                    txtTcantidad.setText(unidad.getDescripcion());

                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);

                    // The quantity defaults to one, written with a decimal comma, which is the
                    // format ut.cambDecimal produces elsewhere in this form.
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);

                } else {
                    // On a miss the code field is cleared and given focus, so the next scan starts
                    // from empty.
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo.requestFocus();
                    txtCodigo.setText("");
                }
            }
	}

    /**
     * Chooses the lot to sell from for one product in deposit 1, favouring the lot with the
     * smallest ut.comparaFecha value between today and its expiry date. dias at 0 means no dated
     * lot has been chosen yet. For example, with values of 30 and 10 the lot with 10 wins. Returns
     * "" when no row matches or when an error occurs.
     */
    private String busProvenlote(String codorigen) {

        try {
            String lote = "";
            DB.conecta();
            // Both the stored code and the parameter are trimmed, so codes with padding still
            // match.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where trim(sto_codprod)=? and sto_deposito=" + 1 + " and sto_cantidad>0";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, ut.trim(codorigen));
            ResultSet rs = DB.stmt.executeQuery();
            // A local list that hides the lisstock field, which stays untouched here.
            List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            // escoge el lote por prioridad por el vencimiento
            int dias = 0;
            for (DepstockVO sto : lisstock) {

                // With pc_cstock 0, undated lots numbered "0" are skipped. An undated lot with any
                // other number overwrites the choice even if a dated lot was picked earlier.
                if (conf.getPc_cstock() == 0) {
                    if (sto.getProducto().getStock() > 0) {

                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            continue;
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                            int fech = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            if (dias == 0) {
                                lote = sto.getLote();
                                dias = fech;
                            } else if (fech < dias) {
                                lote = sto.getLote();
                                dias = fech;
                            }
                        } else {
                            lote = sto.getLote();
                        }
                    } else {
                        lote = "0";
                    }
                }
                else if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                    lote = "0";
                } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                    int fech = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                    if (dias == 0) {
                        lote = sto.getLote();
                        dias = fech;
                    } else if (fech < dias) {
                        lote = sto.getLote();
                        dias = fech;
                    }
                } else {
                    lote = sto.getLote();
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Writes a new quantity for one product lot in deposit 1: the product's stock from sto when
     * pc_cstock is 0, and zero otherwise. Returns false after showing the error if the update
     * fails.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + 1;
            DB.executeSqlPs(SQL);
            if (conf.getPc_cstock() == 0) {
                DB.stmt.setDouble(1, sto.getProducto().getStock());
            }
            else {
                DB.stmt.setDouble(1, 0);
            }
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

    /**
     * Adds up sto_cantidad over all lots of the product in stoc's deposit. For example, lots of 5
     * and 2.5 give 7.5. It also returns 0 on error, so an empty result and a failure look the
     * same.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            double deptotal = 0;
            DB.conecta();

            String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_deposito=" + stoc.getDeposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, stoc.getProducto().getCodorigen());
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                deptotal += rs.getDouble("sto_cantidad");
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
            // CancelaVen gets the number held before the new one is stored; if the two steps were
            // swapped, it would receive the sale about to be loaded.
            CancelaVen(this.numventa);
            inicializarEdicion();
            OPERACION = 2;
            this.numventa = numventa;
            // Lines and the original data are loaded only when the header is found, but
            // camOperaion runs in both cases.
            if (carCab(numventa)) {
                carDetalle(numventa);
                carOriginal(numventa);
            }
            camOperaion();
	}

    /**
     * Reads the header joined to its client by cedula and fills the client and number fields.
     * Returns false, after a message, when no row comes back or the query fails.
     */
    private boolean carCab(int numventa) {
        try {
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab " +
                    "inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                // The client is shown as "apellido, nombre", each part trimmed.
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));

                // A ven_regturista value of 0 checks the tourist box; any other value clears it.
                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                return false;
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Each line that is not deleted becomes a VentadetVO added to listaproducto and a grid row
     * added to modelotabla, in the same order. Totals are recomputed and the product entry is
     * reset after every row.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, "
                    + "pro_iva, pro_detalle, und_descripcion "
                    + "from ventadet inner join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro where det_nro ="
                    + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(
                        DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(
                        DB.resultset.getInt("det_unidadv"));
                productodet
                        .getUnidadventa()
                        .setDescripcion(
                                DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(
                        DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                // det_preciov is the stored price; the dollar, real, peso and euro prices are
                // derived by dividing it by ut's rates. For example, 70000 at a rate of 7000 gives
                // 10.
                double precio=DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(
                        DB.resultset.getDouble("det_cantidad"));
                productodet.setPrecioventad(precio
                        / ut.getDolar());
                productodet.setPrecioventar(precio
                        / ut.getReal());
                productodet.setPrecioventap(precio
                        / ut.getPeso());
                productodet.setPrecioventae(precio
                        / ut.getEuro());
                productodet.setTotalitem(DB.resultset
                        .getDouble("det_total"));
                productodet.setDescuentoitem(
                        DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);

                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle()
                        .trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa()
                            .getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                //I V A
                // Exenta
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                // Iva 5%
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                // Iva 10%
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut
                            .cambDecimal(precio
                            * productodet.getCantidad());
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
     * True only when card number 1 exists with a positive code.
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
     * True only when bank number 1 exists with a positive code.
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
     * Does nothing when the grid is empty. With no row selected, r is -1, the read fails and the
     * catch asks the user to select a product.
     */
    private void agregaDescuento(){
        if (modelotabla.getRowCount() > 0) {

            try {
                int i = 0;
                int r = tableGrid.getSelectedRow();
                // The list entry is matched to the selected row by product code in column 0. The
                // last match wins, and if nothing matches, i stays 0 and the first line is edited.
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }

               
                // The typed discount is in the selected currency and is stored in the base
                // currency through ut.aGuarani. The line total is price × quantity − discount; for
                // example, 5000 × 3 − 1000 = 14000.
                listaproducto.get(i).setDescuentoitem(
                        ut.aGuarani(ut.cambNumero(txtDescuentoitem
                        .getText()), cmbMoneda.getSelectedIndex())
                );
                listaproducto.get(i).setTotalitem(
                        listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()
                        - listaproducto.get(i).getDescuentoitem()
                );
                // The row is rebuilt from the list entry and converted to the display currency.
                // The unit text is copied from the old row, and the IVA columns show the gross
                // amount before the discount.
                String temp[] = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(
                        listaproducto.get(i).getPrecioventa(),
                        cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(
                        listaproducto.get(i).getDescuentoitem(),
                        cmbMoneda.getSelectedIndex()));
                // Exenta
                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()
                            * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                // Iva 5%
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()
                            * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                // Iva 10%
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut
                            .aCambio(listaproducto.get(i)
                                    .getPrecioventa()
                            * listaproducto.get(i).getCantidad(),
                                    cmbMoneda.getSelectedIndex()));
                }


                // The edited line moves to the bottom of the grid; lines are found by code, so the
                // list keeps its own order.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                // The discount field is locked again and reset to zero before the totals are
                // recomputed.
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
     * Resolves txtCodigo to a product, fills price, description and unit, and enables the line
     * buttons; b stays true unless both the direct lookup and the label lookup fail.
     */
    private void buscaProcodigo() {
        //boolean para validar exixtencia producto
        boolean b = true;
        // An empty code does nothing at all: no lookup and no "not found" message.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // First try the whole typed text as a direct product code.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The price is converted from the stored value into the currency chosen in
                // cmbMoneda before formatting.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);

                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);

                // Direct codes always start with quantity 1,00; only label codes carry their own
                // quantity.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();

                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

                cmbPrecio.setSelectedIndex(0);
            } else {
                //String aux para buscar si es una etiqueta de balanza
                String parteEntera = "", parteDecimal = "", cantidadEtiqueta = "", codigoProducto = "";
                //si la logitud del codigo de barras (etiqueta) es mayor a un codigo directo
                if (txtCodigo.getText().length() > 6) {
                    //validar si existe producto con un codigo de 5 digitos
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    // Label lookup: characters 2 to 6 are taken as the product code, e.g.
                    // "2012345006500" looks up "12345".
                    if (producto != null && producto.getCodigo() > 0) {
                        //si existe llenar para cargar valores a pantalla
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
                        //cantidad tomada de la etiqueta segun su prefijo
                        if (txtCodigo.getText().length() > 11 && txtCodigo.getText().substring(0, 2).equals("20")) {
                            parteEntera = txtCodigo.getText().substring(7, 9);
                            parteDecimal = txtCodigo.getText().substring(9, 12);
                            cantidadEtiqueta = parteEntera + "," + parteDecimal;
                        } else if (txtCodigo.getText().length() > 11 && txtCodigo.getText().substring(0, 2).equals("21")) {
                            parteEntera = txtCodigo.getText().substring(7, 12);
                            cantidadEtiqueta = parteEntera;
                        }
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(cantidadEtiqueta)));
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        // After a label scan the field is replaced with the five-character product
                        // code, so the label digits are not kept.
                        txtCodigo.setText(codigoProducto);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        cmbPrecio.setSelectedIndex(0);
                    } else {//  fin de validacion de existencia producto con 5 caracteres
                        b = false;
                    }

                } else {
                    //si el valor del codigo ingresado es menor al tamaño de una etiqueta balanza
                    b = false;
                }

            }// fin del cual se valida si encontro el codigo
            // Reached when neither lookup found a product; the field is cleared and refocused for
            // a new scan.
            if (!b) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }   
    }

    /**
     * Applies an operation typed in txtCodigo to the selected grid line: "+n" adds n to the
     * quantity, "-n" removes n, "*n" sets the unit price to n in the selected currency.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            // At least two characters are needed, one operator and one digit.
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    // With no row selected r is -1, getValueAt throws, and the catch below shows
                    // the "select product" message.
                    int r = tableGrid.getSelectedRow();
                    // The sale line is matched by the code in grid column 0; if several match, the
                    // last one wins, and i stays 0 when none match.
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    DepstockVO sto = new DepstockVO();// instanciar nuevamente
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    // Stock is always checked against deposit 1.
                    sto.setDeposito(1);
                    boolean ok = true;
                    //metodo para cantidad en deposito
                    double cnt = canDeposito(sto);
                    //valor
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        //solo si es modificicar verificar stock necesario para modificar
                        if (OPERACION == 2) {
                            int v = 0;
                            //Retirar la cantidad modificada solo para lo que es modificicar
                            int d = tableGrid.getSelectedRow();
                            for (int s = 0; s < listaproductoModori.size(); s++) {
                                VentadetVO ven = listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            // In modification mode only the quantity added since loading counts
                            // toward stock. Example: line at 5, originally 3, stock 4, "+2" gives
                            // 2+2=4 ≤ 4, so the line becomes 7.
                            cant = cant - listaproductoModori.get(v).getCantidad();
                        }
                        // When pc_cstock is not 0 the increase is applied without any stock check.
                        if (conf.getPc_cstock() == 0) {
                            if ((valor + cant) <= cnt) {
                                listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                // Line total is always price × quantity minus the line discount,
                                // recomputed after each change.
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                            } else {
                                JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                                ok = false;
                            }
                        } else {
                            listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The remaining quantity must stay above zero: a line of 3 accepts "-2"
                        // but rejects "-3".
                        if (listaproducto.get(i).getCantidad() > valor) {
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        // The typed price is converted back from the selected currency with
                        // aGuarani before being stored.
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                    }
                    // On a rejected change the list is still untouched and the grid row is left as
                    // it was.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa1(), cmbMoneda.getSelectedIndex()));
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        // Columns 6, 7 and 8 hold the gross amount (price × quantity, before
                        // discount) under IVA 0, 5 or 10; the other two show 0,00.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = ("0,00");
                            temp[8] = ("0,00");
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = ("0,00");
                            temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = ("0,00");
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = ("0,00");
                            temp[7] = ("0,00");
                            temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        // The row is removed and re-added, so the edited line moves to the bottom
                        // of the grid.
                        modelotabla.removeRow(r);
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
     * Loads the client whose cedula is "1" as the default buyer; product entry is enabled only
     * when that client exists (codigo > 0).
     */
    private void cliInicial() {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    private void modSteup() {
        if (OPERACION == 2) {
        }
    }

    /**
     * Cancels the selected line in a modified sale by appending a counter-line with the same
     * product, price and discount but negated quantity, instead of deleting the original.
     */
    private void eliModificacion() {
        //Recuperamos los valores antes de anular
        int i = 0;
        int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++) {
            VentadetVO ven = listaproducto.get(s);
            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = listaproducto.get(i);

        //Instanciar
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        // Example: a line of 3 units becomes a new line of -3, so the two net to zero in the
        // totals.
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // lbNumventa must hold a whole number; the counter-line takes the current sale number as
        // its code.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));

        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());

        // The line is added before its total is set; the list holds the same object, so the total
        // below is still seen.
        listaproducto.add(vennuevo);

        // With a negative quantity the total is negative too, e.g. price 1000, quantity -3,
        // discount 0 gives -3000.
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());

        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        // The price-list column is copied as text from the original grid row rather than
        // recomputed.
        temp[3] = (String) tableGrid.getValueAt(r, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        // The IVA column is picked from the original line i, not from the counter-line.
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = ("0,00");
            temp[8] = ("0,00");
        }
        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = ("0,00");
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = ("0,00");
        }
        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = ("0,00");
            temp[7] = ("0,00");
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Voiding order: payment first; credit reversal and the stock step run only if the payment
     * update reported success.
     */
    private void anular() {
        if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null) {
            if (aPagoventa()) {
                // Credit records are reversed only for sale types 2 and 3.
                if (tipoventamodi == 2 || tipoventamodi == 3) {
                    aVentacre();
                }
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }

    /**
     * Soft-deletes one payment row of the current sale and returns true when the update statement
     * ran without error.
     */
    private boolean aPagoventa() {

        int codigo = 0;

        try {

            DB.conecta();
            // Only rows not yet deleted are considered when taking the highest payment number.
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";

            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                // The row marked is the one numbered one below the highest, e.g. max 4 marks
                // number 3. With no rows, max returns NULL, getInt gives 0 and codigo becomes -1.
                codigo--;
            }
        } catch (Exception e) {
            // A failed lookup only shows a message; the update below still runs with codigo as it
            // stands.
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";

            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            // True even when no row matched, since the count from executeUpdate is not checked.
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
     * Reverses a credit sale: flags its ventacre rows deleted, reads the balance of one credit
     * record, and subtracts it from the client's stored balance.
     */
    private void aVentacre() {

        int codigo = 0;

        try {

            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";

            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                // The credit number is decremented only when tipoventa is 2 or 3, e.g. max 5 gives
                // 4.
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
            // This update flags every ventacre row of the sale for clienteMod, whatever codigo is.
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
        try {
            DB.conecta();
            // The balance lookup has no deleted filter, so it still finds the record just flagged
            // above.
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

        //Busca Saldo cliente
        double deucli = 0;
        try {
            DB.conecta();
            // The client is found by cli_cedula equal to clienteMod.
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
        //Actualizar saldo del cliente
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            // New balance is the old one minus the credit balance, e.g. 500000 − 200000 = 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            // Returning here skips nothing further, since this is the last step of the method.
            return;
        } finally {
            DB.desconecta();
        }
    }

    
    private void acStoct() {
        /*
         * Si una venta es una modificacion se elimina el detalle original
         * y sus cantidades se devuelven al stock del deposito y del producto,
         * registrando la devolucion en el historial del producto.
         * */
        
        String sql="";
        sql =sql+ "delete from ventadet where det_nro="+ventacab.getCodigo()+";";
        String sqlprod = "";
        String sqlHistorial = "";
        for(VentadetVO det : listaproductoModori){
            String codSql = String.valueOf(det.getProducto().getCodorigen()).replace("'", "''");
            
            sql = sql + "update depstock set "
                    + " sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codSql 
                    + "' and sto_lote = '" + det.getProducto().getDstock().getLote() 
                    + "' limit 1) + " + det.getCantidad() +" " +
                    " where sto_lote = '"+ det.getProducto().getDstock().getLote() +"' and sto_codprod = '"+ codSql+"';";
            sqlprod = sqlprod + "update productos set "
                    + " pro_stock = (Select pro_stock from productos "
                    + " where pro_codori = '"+ codSql +"' limit 1)"
                    + "+ " + det.getCantidad() +" " +
                    " where pro_codori = '"+ codSql+"';";
            // PARTE HISTORIAL PRODUCTO
            
            sqlHistorial = sqlHistorial + "insert into historial_producto("
                    + "hp_movimiento, "
                    + "hp_cantidad, "
                    + "hp_stockant, "
                    + "hp_stockact, "
                    + "hp_pcosto, "
                    + "hp_pventa, "
                    + "hp_codigocp,"
                    + "hp_nrooperacion, "
                    + "hp_usuario, "
                    + "hp_maquina, "
                    + "hp_codprod)"
                    + "values("
                    + "'Devoluci\u00f3n',"
                    + det.getCantidad() +", "
                    + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ codSql +"'), 0), "
                    + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ codSql +"'), 0) + "+ det.getCantidad() +", "
                    + "(select pro_coststo from productos where pro_codori = '"+ codSql +"'), "
                    + det.getPrecioventa() + ","
                    + "'"+ txtCodCliente.getText().replace("'", "''") +"', "
                    + numventa +","
                    + Conexion.getUsua().getCodigo() +", "
                    + "'"+ ut.nombrePC() +"', "
                    + "'"+ codSql +"');";
        }
        System.out.println(sqlHistorial);
        ut.executeSQL(sqlHistorial);
        
        System.out.println(sql);
        ut.executeSQL(sql);
        System.out.println(sqlprod);
        ut.executeSQL(sqlprod);
    }
    
    private double datStock(String cod, String lote){
        double cantidad= 0.0;
        try{
            DB.conecta();
            String SQL ="select sto_cantidad from depstock where sto_codprod='"+cod+"' and sto_lote='"+lote+"' and sto_deposito = "+DEPOSITO+" limit 1";
            DB.executeSQLQuery(SQL);
            if(DB.resultset.next()){
                cantidad = DB.resultset.getDouble("sto_cantidad");
            }else{
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }
        return cantidad;
        }
        catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : "+e.getMessage());
            e.printStackTrace();
           return -1.0;
        }
    }
    
    private double datProducto(String cod){
        double cantidad= 0.0;
        try{
            DB.conecta();
            String SQL ="Select pro_stock from productos where pro_codori='"+ cod +"' limit 1";
            DB.executeSQLQuery(SQL);
            if(DB.resultset.next()){
                cantidad = DB.resultset.getDouble("pro_stock");
            }else{
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        }
        catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar producto : "+e.getMessage());
            cantidad = -1.0;
        }
        return cantidad;
    }
    
    private void carOriginal(int numventa){
        try{
        DB.conecta();
        
        String sql="select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from " +
            "ventadet inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+
            " and det_borrado =0";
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
            double precio = DB.resultset.getDouble("det_preciov");
            productodet.setPrecioventa(precio);
            productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
            productodet.setPrecioventad(precio/ut.getDolar());
            productodet.setPrecioventar(precio/ut.getReal());
            productodet.setPrecioventap(precio/ut.getPeso());
            productodet.setPrecioventae(precio/ut.getEuro());                        
            productodet.setTotalitem(DB.resultset.getDouble("det_total"));
            productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
            productodet.getProducto().setDstock(new DepstockVO());
            productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
            listaproductoModori.add(productodet);                                             
            
        }
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    private void modificaVenta(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>1){
                try {
                    int i=0;
                    int r=tableGrid.getSelectedRow();
                    for(int s=0;s<listaproducto.size();s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                            i =s;
                    }
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(1);
                    boolean ok = true;
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO();                    
                    if(txtCodigo.getText().substring(0,1).equals("-")){
                        double cantreal = 0;
                        for(VentadetVO ven : listaproducto) {
                            if(ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen()))
                               cantreal = cantreal +ven.getCantidad();
                        }
                        if(cantreal> valor){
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
                            productodet.setPrecioventad(precio/ut.getDolar());
                            productodet.setPrecioventar(precio/ut.getReal());
                            productodet.setPrecioventap(precio/ut.getPeso());
                            productodet.setPrecioventae(precio/ut.getEuro());                        
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);
                        }else{
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok=false;
                        }
                    }
                    if(ok){
                        String[] temp = new String[9];
                        temp[0]=productodet.getProducto().getCodorigen().trim();
                        temp[1]=productodet.getProducto().getDetalle().trim();
                        temp[2]=ut.cambDecimal(productodet.getCantidad());                    
                        temp[3]=(String)tableGrid.getValueAt(r, 3);
                        temp[4]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(),cmbMoneda.getSelectedIndex()));
                        temp[5]=ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
                        if(listaproducto.get(i).getIva()==0)
                        {
                            temp[6]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                            temp[7]="0,00";
                            temp[8]="0,00";
                        }
                        if(listaproducto.get(i).getIva()==5)
                        {
                            temp[6]="0,00";
                            temp[7]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                            temp[8]="0,00";
                        }
                        if(listaproducto.get(i).getIva()==10)
                        {
                            temp[6]="0,00";
                            temp[7]="0,00";
                            temp[8]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.addRow(temp);
                        calculaTotal();                   
                        iniprod();
                    }
                }
                catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");                        
                }
            }
            else{
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }
        else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }
    
    private void lostCant(){       
        if(!txtCantidad.getText().equals("")){
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
            txtSubcantidad.setText("");
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant=ut.cambNumero(txtCantidad.getText());
            for(int i=lista.size()-1;i>0;i--) {
                cantidad = lista.get(i);
                if(cantidad.getCantidad()<=cant) {
                    double subunidades = ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1 = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    cantidad = lista.get(i-1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = ut.redondeo(subunidades)+ " " +unidad.getDescripcion()+"(S)";
                    respuesta = respuesta.concat(" y "+ut.redondeo(cant-(subunidades*cantsobra)));
                    respuesta = respuesta.concat(" " + desc1 + "(S)");
                    txtSubcantidad.setText(respuesta);
                    cant = subunidades;
                }
            }
        }else{
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");            
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
        }
       
    }  
    
    private void camOperaion(){       
        for(int i=0;i<modelotabla.getRowCount();i--,i++){
            modelotabla.removeRow(i);
        }
        for(VentadetVO det : listaproducto){
            String[] temp = new String[9];
            temp[0]=det.getProducto().getCodorigen().trim();
            temp[1]=det.getProducto().getDetalle().trim();
            temp[2]=ut.cambDecimal(det.getCantidad());
            if(det.getUnidadventa().getDescripcion()!= null)
                temp[3]=det.getUnidadventa().getDescripcion().trim();
            else
                temp[3]="";
            temp[4]=ut.cambDecimal(ut.aCambio(det.getPrecioventa(),cmbMoneda.getSelectedIndex()));
            temp[5]=ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
            int iva=0;
            if(chkTurista.isSelected())
                iva=0;
            else
                iva = det.getIva();
            if(iva==0) {
                temp[6]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[7]="0,00";
                temp[8]="0,00";
            }
            if(iva==5) {
                temp[6]="0,00";
                temp[7]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[8]="0,00";
            }
            if(iva==10)
            {
                temp[6]="0,00";
                temp[7]="0,00";
                temp[8]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
            }            
            modelotabla.addRow(temp);
        }
        txtDescuento.setText("0,00");
        calculaTotal();                   
        iniprod();
    }
    
    private void carTablaprod(double cant){
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.setUnidadventa(new UnidadVO());
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());            
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        double precio = producto.getVenta2();
        double preciomay = producto.getVenta3();
        productodet.setPrecioventa(preciomay);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
        productodet.setPrecioventad(preciomay/ut.getDolar());
        productodet.setPrecioventar(preciomay/ut.getReal());
        productodet.setPrecioventap(preciomay/ut.getPeso());
        productodet.setPrecioventae(preciomay/ut.getEuro());                        
        productodet.setPrecioventa1(precio);
        productodet.setTotalitem(preciomay*productodet.getCantidad() - ut.cambNumero(txtDescuentoitem.getText()));
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        listaproducto.add(productodet);  
                     
        String[] temp = new String[9];
        temp[0]=productodet.getProducto().getCodorigen();
        temp[1]=producto.getDetalle();
        temp[2]=ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant);
        temp[3]=ut.cambDecimal(precio);
        temp[4]=ut.cambDecimal(preciomay);
        temp[5]=txtDescuentoitem.getText();
        if(producto.getIva()==0) {
            temp[6]=ut.cambDecimal(ut.aCambio(preciomay*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[7]="0,00";
            temp[8]="0,00";
        }
        if(producto.getIva()==5) {
            temp[6]="0,00";
            temp[7]=ut.cambDecimal(ut.aCambio(preciomay*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[8]="0,00";                
        }
        if(producto.getIva()==10)
        {
            temp[6]="0,00";
            temp[7]="0,00";                
            temp[8]=ut.cambDecimal(ut.aCambio(preciomay*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();       
    }
    
    private void cambPrecio(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>0){
                try {
                    int i=0;
                    int r=tableGrid.getSelectedRow();
                    for(int s=0;s<listaproducto.size();s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                            i =s;
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    if(producto!=null && producto.getCodigo()>0)
                    {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        cmbPrecio.setSelectedIndex(1);
                        cmbPrecio.requestFocus();
                    }
                }
                catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");                        
                }
            }
        }
        else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }
    
     /**
      * Finds the item for the selected row by matching its code to column 0. It turns the typed
      * price into guarani and recomputes the item total as price times quantity minus the item
      * discount. Example: price 10000, quantity 3 and discount 2000 give 28000.
      */
     private void actPrecio(){
/**
 * Actualizar precio de venta
 */
         if (modelotabla.getRowCount()>0) {
          // The code field must hold at least two characters, or only a message is shown.
          if (txtCodigo.getText().length()>1) {
              // Any exception in this block, including one from a row index that is not valid,
              // ends in the "select a product" message and leaves the table unchanged.
              try {
                  // i starts at 0 and the loop keeps the last match. So item 0 is updated when no
                  // code matches, and the last one wins when codes repeat.
                  int i=0;
                  int r=tableGrid.getSelectedRow();
                  for (int s = 0; s < listaproducto.size(); s++) {
                      VentadetVO ven=listaproducto.get(s);
                      if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                          i=s;
                      }
                  }
                  // Prices are typed in the selected currency but stored in guarani. cmbMoneda's
                  // index picks the rate for the conversion each way.
                  double valor=ut.cambNumero(txtPreciounit.getText());          /* pasaje a guarani */
                  valor=ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                  listaproducto.get(i).setPrecioventa(valor);
                  listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()* listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
                  modPrecio=0;
                  // The nine columns are code, detail, quantity, first price, current price,
                  // discount, then exempt, 5% and 10% amounts. Only the column for the item's IVA
                  // rate gets price times quantity; the other two are "0,00".
                  String temp[]=new String[9];
                  temp[0]=listaproducto.get(i).getProducto().getCodorigen().trim();
                  temp[1]=listaproducto.get(i).getProducto().getDetalle().trim();
                  temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
                  temp[3]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa1(), cmbMoneda.getSelectedIndex()));/* cambia la mondeda en la que se vende*/
                  temp[4]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));/*para visualizar*/
                  temp[5]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                  if(listaproducto.get(i).getIva()==0){
                       temp[6]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                       temp[7]="0,00";
                       temp[8]="0,00";
                  }
                  if(listaproducto.get(i).getIva()==5){
                       temp[6]="0,00";
                       temp[7]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                       temp[8]="0,00";
                  }
                  if(listaproducto.get(i).getIva()==10){
                       temp[6]="0,00";
                       temp[7]="0,00";
                       temp[8]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                  }
                  // The row is removed and added again, so after an edit the changed item moves to
                  // the end of the table.
                  modelotabla.removeRow(r);
                  modelotabla.addRow(temp);
                  // The totals are computed before iniprod clears the input controls for the next
                  // product.
                  calculaTotal();
                  iniprod(); //limpia controles y prepara para la venta
              } catch (Exception e) {
                  JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
              }
          }else{JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");}
          }else{JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");}
    }
     
    /**
     * Takes the last sale number from DAOVenta.ultimoCod. If BusEstVenta accepts that number, the
     * header is rewritten with modVentacab; if not, the next number is inserted with altaVentacab.
     * Example: if the last is 150, the sale gets 150 when reusable, otherwise 151.
     */
    private void resVentanum(){
/**
 * reserva numero de factura de venta
 */  
        int num= DAOVenta.ultimoCod();
        if(DAOVenta.BusEstVenta(num)){
            numventa=num;            
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }else{
            numventa=num+1;            
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));            
        } 
    }
    
     /**
      * Marks sale numven as cancelled by setting ven_confirmado to 3. A failure only shows a
      * message, and the caller goes on.
      */
     private void CancelaVen(int numven){
/**
 * Cancela la venta (ven_confirmado=3)
 */       
         try {
             DB.conecta();
             String sql="update ventacab set ven_confirmado=3 where ven_nro="+numven;
             DB.executeSqlPs(sql);
             DB.stmt.executeUpdate();
         } catch (Exception e) {
             JOptionPane.showMessageDialog(this, "Error al cancelar venta");
         } finally {
             DB.desconecta();
         }
     }
     
    /**
     * Prints the sale as one note per group of 17 items. numfact is the page count: 40 items pass
     * the thresholds for 17 and 34, so they print as 3 pages of 17, 17 and 6. The largest value it
     * reaches is 10.
     */
    private void impNota(){
/**
 * Imprime la venta
 */  
         int numfact= 1;
        if (listaproducto.size()>17) {
                numfact=2;
            }
            if (listaproducto.size()>34) {
                numfact=3;
            }
            if (listaproducto.size()>51) {
                numfact=4;
            }
            if (listaproducto.size()>68) {
                numfact=5;
            }
            if (listaproducto.size()>85) {
                numfact=6;
            }
            if (listaproducto.size()>102) {
                numfact=7;
            }
            if (listaproducto.size()>119) {
                numfact=8;
            }
            if (listaproducto.size()>136) {
                numfact=9;
            }
            if (listaproducto.size()>153) {
                numfact=10;
            }           
            // ind is the list position of the first item on the current page. It moves forward by
            // 17 after each page.
            int ind=0;
            for (int i = 1; i <= numfact; i++) {
            double totexenta=0;
            double totiva5=0;
            double totiva10=0;
            double totfact=0;
            double totitem=0;
            List<String[]> lis= new ArrayList<String[]>();
            // A page ends at 17 slots or at the end of the list, whichever comes first.
            for (int pro = 0; (pro+ind) < listaproducto.size() && pro<17; pro++) {
                // Only items whose getPro_imppro is 0 are printed and added to the totals. Skipped
                // items still use one of the page's 17 slots.
                if (listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0) {
                    double exenta=0;
                double iva5s=0;
                double iva10s=0;        
                int iva=0;
                // When the tourist box is checked, iva stays 0, so every amount falls in the
                // exempt total.
                if (!chkTurista.isSelected()) {
                    iva= listaproducto.get(ind+pro).getIva();
                }                 
                if(iva==0) exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5) iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10) iva10s+=listaproducto.get(ind+pro).getTotalitem();
                totitem+=listaproducto.get(ind+pro).getCantidad();                
                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;                
                String [] dat= new String[5];
                dat[0]= listaproducto.get(ind+pro).getProducto().getCodorigen();
                dat[1]= listaproducto.get(ind+pro).getProducto().getDetalle().trim();
                dat[2]= ut.cambDecimal(listaproducto.get(ind+pro).getCantidad());
                // Price and total go through ut.redondeo here, while impFaltante formats them with
                // cambDecimal.
                dat[3]= ut.redondeo(listaproducto.get(ind+pro).getPrecioventa());
                dat[4]= ut.redondeo(listaproducto.get(ind+pro).getTotalitem()); 
                lis.add(dat);
                }
            }                                                   
            // Fields are: 0 company name, 1 title, 2 sale number, 3 client, 4 date and time, 5
            // address, 6 type and page, 7 phone, 8 seller, 9 RUC and check digit, 10 and 12 total,
            // 11 total quantity and 13 company phone. With no client, 5, 7 and 9 stay null.
            String datos[]=new String[14];
                            
                datos[0]=par.getRazon().trim().toUpperCase();
                datos[1]="VENTA";
                datos[2]=lbNumventa.getText();                
                if(cliente!=null){
                    datos[3]=cliente.getNombre().trim()+" "+cliente.getApellido().trim();
                }else datos[3]="";
                datos[4]=txtFecha.getText()+" "+ut.getHora(); 
                if(cliente!=null){
                    datos[5]=cliente.getDireccion().trim().toUpperCase();
                    datos[7]=cliente.getTelefono().trim();
                    datos[9]=cliente.getRuc().trim()+" - " + cliente.getDiv().trim();
                }
                String tipo="";
                if(tipoventa==1) tipo="FCONTADO";
                if(tipoventa==2) tipo="CREDITO";
                if(tipoventa==3) tipo="CREDITO";                                
                // Adds the page position to the type, for example "CREDITO    2/3" on the second
                // of three pages.
                datos[6]=tipo+"    "+i+"/"+numfact;
                // The seller comes from the number numvendedor returns for this sale's code. The
                // field is left empty if the name or surname is null.
                EmpleadoVO emp= DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
                if (emp.getNombre() == null || emp.getApellido()==null) {
                    datos[8]="";
                }else datos[8]= emp.getNombre().trim()+" "+emp.getApellido().trim();                                  
                datos[10]=ut.redondeo(totfact);
                datos[11]=ut.cambDecimal(totitem);
                datos[12]=ut.redondeo(totfact);
                datos[13]=ut.trim(par.getTelefono());
                ImpNota n= new ImpNota();
                // The ImpNotadis report is used unless the business type is 3 or the company is 2;
                // in those cases it is ImpNota.ReciboImpnormal. impFaltante tests only the
                // business type.
                if (conf.getPc_tipnegocio()!=3 && conf.getPc_empresa()!=2) {                                 
                   ImpNotadis is= new ImpNotadis();                                                
                   is.runReport(lis, datos );
                }else n.ReciboImpnormal(datos ,lis);
                ind+=17;    
        }   
    }  
       
  
    /**
     * Reads the budget header joined to its client by cedula. It fills the client code and the
     * "surname, name" field. It returns true only when a row is found; a missing row or an
     * exception returns false after a message.
     */
    private boolean carCabPresu(int numpresupuesto){
 /**
  * carga el cliente del presupuesto al momento de recuperar
  */  
            try {
                DB.conecta();
                // The query asks for only one row, and only the first is read.
                String SQL="select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro="+ numpresupuesto +" limit 1";                         
                DB.executeSQLQuery(SQL);
                if (DB.resultset.next()) {
                    txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));                    
                    txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());
                    return true;
                }else{
                    JOptionPane.showMessageDialog(null,"Presupueto no recuperado!!!");
                    return false;}
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Error al buscar presupuesto cabecera : "+e.getMessage());
                e.printStackTrace();
                return false;
            }
        }
    /**
     * Adds one item per budget detail line to listaproducto and one row to the table. The left
     * join on unidad lets the unit description be null; the table then shows an empty string. The
     * connection is always closed in finally, also after an error.
     */
    private void carDetallePresupuesto(int numpresuesto){        
    /**
     * carga los detalles del prespuesto al momento de recuperar
     */ 
        try {
            DB.conecta();   
            String sql="select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, "+
                    "pro_iva, pro_detalle, pro_vehiculo, und_descripcion "+
                    "from presupuestodet inner join productos on prd_codprod= pro_codori "+
                    "left join unidad on prd_unidadv=und_nro "+
                    "where prd_nro ="+numpresuesto;              
            DB.executeSQLQuery(sql);           
            while (DB.resultset.next()) {
            VentadetVO productodet= new VentadetVO();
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
            
            // Keeps the price in each other currency by dividing the guarani price by the rate
            // from ut. Example: 70000 at a dollar rate of 7000 gives 10.
            productodet.setPrecioventad(precio/ut.getDolar());
                    productodet.setPrecioventar(precio/ut.getReal());
                    productodet.setPrecioventap(precio/ut.getPeso());
                    productodet.setPrecioventae(precio/ut.getEuro());
            
            
            // The total and discount are taken as saved in the budget, not computed again from
            // price and quantity.
            productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
            productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
            productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
            listaproducto.add(productodet);
            String temp[]=new String[9];
            temp[0]=productodet.getProducto().getCodorigen().trim();
            temp[1]=productodet.getProducto().getDetalle().trim();
            temp[2]=ut.cambDecimal(productodet.getCantidad());
            // Unlike actPrecio, column 3 holds the unit description here. The amounts are shown in
            // guarani, without aCambio.
            if (productodet.getUnidadventa().getDescripcion()!=null) {
               temp[3]=productodet.getUnidadventa().getDescripcion().trim();              
            }else temp[3]="";
            temp[4]=ut.cambDecimal(productodet.getPrecioventa());
            temp[5]=ut.cambDecimal(productodet.getDescuentoitem());
            if(productodet.getIva()==0){
                 temp[6]=ut.cambDecimal(precio*productodet.getCantidad());
                 temp[7]="0,00";
                 temp[8]="0,00";
            }
            if(productodet.getIva()==5){
                 temp[6]="0,00";
                 temp[7]=ut.cambDecimal(precio*productodet.getCantidad());
                 temp[8]="0,00";
            }
            if(productodet.getIva()==10){
                 temp[6]="0,00";
                 temp[7]="0,00";
                 temp[8]=ut.cambDecimal(precio*productodet.getCantidad());
            }
            modelotabla.addRow(temp);
            // Totals are computed again and the product inputs cleared after each row, so the form
            // is up to date at every step of the loop.
            calculaTotal();
            iniprod();             
            }
       
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : "+e.getMessage());
            e.printStackTrace();
        }finally{DB.desconecta();}
    }
    
    /**
     * Replaces the current sale with the contents of budget numpresupuesto. If stock is short, the
     * loaded items are thrown away.
     */
    public void recPresupuesto(int numpresupuesto){
       // The sale reserved before is marked cancelled first, so it does not stay open once the
       // form is cleared.
       CancelaVen(numventa);// cancela venta anterior
       inicializar();
       // Details load only when the header was found. Otherwise the list stays empty and the stock
       // check below passes.
       if (carCabPresu(numpresupuesto)) {//busca la cabecera del prespuesto
           carDetallePresupuesto(numpresupuesto);//carga lo datos de la tabla del presupuesto
       }        
        if (!isStock()) {
           DialogoAviso d = new DialogoAviso(this, true,"EISTEN PRODUCTOS FALTANTES EN STOCK, IMPRIMIR?!!!");
           d.show();
            // A return status of 1 prints the list of missing items. Either way the sale is then
            // cancelled and the form cleared, so a budget short on stock is never left loaded.
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                impFaltante();
            }
            CancelaVen(numventa);// cancela venta anterior
            inicializar();
       }
     
    }
    
     /**
      * Returns true only if every item's quantity fits within the stock of deposit DEPOSITO. Each
      * short item is collected in listaproductoModori for printing.
      */
     private boolean isStock (){
/**
 * Verifica si la cantidad solicitado del producto se encuentra en stock
*/
         listaproductoModori= new ArrayList <VentadetVO>();
         boolean ok = true;
         for (VentadetVO ven: listaproducto) {             
             // Each line is checked alone, so two lines of the same product are not added
             // together. datStockTotal returns -1 on error, which makes any item with a positive
             // quantity count as missing.
             if (datStockTotal(ven.getProducto().getCodorigen())<ven.getCantidad()) {
                 ok=false;
                 listaproductoModori.add(ven);
             }
         }
         return ok;           
     }
     
      /**
       * Prints the missing items with the same 17-item paging as impNota. The title is FALTANTES,
       * the client name comes from the text field and the RUC has no check digit.
       */
      private void impFaltante(){
        int numfact= 1;
        if (listaproductoModori.size()>17) {
                numfact=2;
            }
            if (listaproductoModori.size()>34) {
                numfact=3;
            }
            if (listaproductoModori.size()>51) {
                numfact=4;
            }
            if (listaproductoModori.size()>68) {
                numfact=5;
            }
            if (listaproductoModori.size()>85) {
                numfact=6;
            }
            if (listaproductoModori.size()>102) {
                numfact=7;
            }
            if (listaproductoModori.size()>119) {
                numfact=8;
            }
            if (listaproductoModori.size()>136) {
                numfact=9;
            }
            if (listaproductoModori.size()>153) {
                numfact=10;
            }                       
            int ind=0;
            for (int i = 1; i <= numfact; i++) {
            double totexenta=0;
            double totiva5=0;
            double totiva10=0;
            double totfact=0;
            double totitem=0;
            List<String[]> lis= new ArrayList<String[]>();
            for (int pro = 0; (pro+ind) < listaproductoModori.size() && pro<17; pro++) {
                if (listaproductoModori.get(ind+pro).getProducto().getPro_imppro() == 0) {
                    double exenta=0;
                        double iva5s=0;
                        double iva10s=0;        
                        int iva=0;
                        if (!chkTurista.isSelected()) {
                            iva= listaproductoModori.get(ind+pro).getIva();
                        }                 
                        if(iva==0) exenta+=listaproductoModori.get(ind+pro).getTotalitem();
                        if(iva==5) iva5s+=listaproductoModori.get(ind+pro).getTotalitem();
                        if(iva==10) iva10s+=listaproductoModori.get(ind+pro).getTotalitem();
                        totitem+=listaproductoModori.get(ind+pro).getCantidad();                
                        totfact+=listaproductoModori.get(ind+pro).getTotalitem();
                        totiva5+=iva5s;
                        totiva10+=iva10s;
                        totexenta+=exenta;                
                        String [] dat= new String[5];
                        dat[0]= listaproductoModori.get(ind+pro).getProducto().getCodorigen();
                        dat[1]= listaproductoModori.get(ind+pro).getProducto().getDetalle().trim();
                        dat[2]= ut.cambDecimal(listaproductoModori.get(ind+pro).getCantidad());
                        dat[3]= ut.cambDecimal(listaproductoModori.get(ind+pro).getPrecioventa());
                        dat[4]= ut.cambDecimal(listaproductoModori.get(ind+pro).getTotalitem()); 
                        lis.add(dat);
                }
            }                                                   
            String datos[]=new String[14];
                            
                datos[0]=par.getRazon().trim().toUpperCase();
                datos[1]="FALTANTES";
                datos[2]=lbNumventa.getText();                
                // The client name is read from the form field, so it prints even when cliente is
                // null.
                datos[3]=txtCliNombre.getText().trim().toUpperCase();
                datos[4]=txtFecha.getText()+" "+ut.getHora(); 
                if(cliente!=null){
                    datos[5]=cliente.getDireccion().trim().toUpperCase();
                    datos[7]=cliente.getTelefono().trim();
                    datos[9]=cliente.getRuc().trim();
                }
                if(tipoventa==1) datos[6]="CONTADO";
                if(tipoventa==2) datos[6]="CREDITO";
                if(tipoventa==3) datos[6]="CREDITO";
                if(tipoventa==0) datos[6]="FALTANTE";
                // User code 1989 prints "PROGRAMADOR" without looking it up. Any other code is
                // searched with DAOUsuario.buscaUsuaxcod.
                if(usuariov != 1989){
                    UsuarioVO u=DAOUsuario.buscaUsuaxcod(usuariov);
                    datos[8]=u.getNombapelli().trim().toUpperCase();
                }
                else{datos[8]="PROGRAMADOR";}  
                datos[10]=ut.redondeo(totfact);
                datos[11]=ut.cambDecimal(totitem);
                datos[12]=ut.redondeo(totfact);
                datos[13]=ut.trim(par.getTelefono());
                ImpNota n= new ImpNota(); 
                // Only business type 3 uses ImpNota. Every other type uses the ImpNotadis report.
                if (conf.getPc_tipnegocio()==3 ) {                       
                   n.ReciboImpnormal(datos ,lis);
                }else{
                   ImpNotadis is= new ImpNotadis();
                   is.runReport(lis, datos );
                }                
                ind+=17;    
        }  
     }  
    
     
   /**
    * Adds up sto_cantidad over all rows for the product in deposit DEPOSITO. It returns 0 when
    * there are no rows and -1 after an error.
    */
   private double datStockTotal(String cod) {
/**
 * Consultar el stock del producto a generar la Venta
 */        
        double cantidad=0;
        try {
            DB.conecta();
            // The product code and deposit are bound as parameters instead of being joined into
            // the SQL text.
            String SQL="select sto_cantidad from depstock where sto_codprod=? and sto_deposito = ?";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.stmt.setInt(2, DEPOSITO);
            DB.resultset=DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad+=DB.resultset.getDouble("sto_cantidad"); 
            }       
           return cantidad;          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al buscar Stock : "+e.getMessage());
            e.printStackTrace();
            return -1;
        } finally {
            DB.desconecta();
        }
    }
 
	private void impPagare() {
		int numcredito = this.buscNumcred(this.numventa);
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

		String fechav = this.fechaVpagare(numcredito);
		String[] datos = new String[19];

		datos[0] = String.valueOf(this.numventa);
		datos[1] = this.ut.cambDecimal(credito.getTotalcredit());
		datos[2] = fechav;
		datos[3] = String.valueOf(this.cliente.getCodigo());
		String fecha = "";
		String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

		fecha = fecha.concat(fechav.substring(0, 2) + " de " + meses[Integer.parseInt(fechav.substring(3, 5)) - 1]);
		datos[4] = fecha;
		datos[5] = this.par.getRuc();
		datos[6] = this.n.toLetras(Long.parseLong(this.ut.redondeoCompleto(credito.getTotalcredit())));
		datos[7] = "5";
		datos[8] = this.cliente.getNombre().trim().toUpperCase() + " " + this.cliente.getApellido().trim().toUpperCase();
		datos[9] = this.ut.trim(this.cliente.getCedula());
		datos[10] = this.cliente.getCodeudor();
		datos[11] = String.valueOf(this.cliente.getCedcodeudor());
		datos[12] = this.cliente.getDireccion().trim().toUpperCase();
		datos[13] = "";
		datos[14] = "";
		datos[15] = "";
		datos[16] = "";
		datos[17] = "";
		datos[18] = credito.getFecha();

		ReportPagareMat p = new ReportPagareMat();
		p.runReport(datos);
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
		} finally {
			DB.desconecta();
		}
		return 0;
	}

	private String fechaVpagare(int cred) {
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

	private int numvendedor(int numventa) {
		int codigo = 0;
		try {
			DB.conecta();
			String sql = "select ven_vendedor from ventacab where ven_nro=" + numventa;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				codigo = DB.resultset.getInt("ven_vendedor");
			}
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			return 0;
		} finally {
			DB.desconecta();
		}
		return codigo;
	}

	private void impLegalMat() {
		int numfact = 1;
		int art = 19;
		if (this.listaproducto.size() > art) {
			numfact = 2;
		}
		if (this.listaproducto.size() > art * 2) {
			numfact = 3;
		}
		if (this.listaproducto.size() > art * 3) {
			numfact = 4;
		}
		if (this.listaproducto.size() > art * 4) {
			numfact = 5;
		}
		if (this.listaproducto.size() > art * 5) {
			numfact = 6;
		}
		if (this.listaproducto.size() > art * 6) {
			numfact = 7;
		}
		if (this.listaproducto.size() > art * 7) {
			numfact = 8;
		}
		if (this.listaproducto.size() > art * 8) {
			numfact = 9;
		}
		if (this.listaproducto.size() > art * 9) {
			numfact = 10;
		}
		int ind = 0;
		int iva;
		for (int i = 1; i <= numfact; i++) {
			double exenta = 0.0D;
			double iva5s = 0.0D;
			double iva10s = 0.0D;

			double totexenta = 0.0D;
			double totiva5 = 0.0D;
			double totiva10 = 0.0D;
			double totfact = 0.0D;

			List<String[]> lis = new ArrayList();
			for (int pro = 0; ((pro + ind < this.listaproducto.size()) && (pro < art)); pro++) {
				if (this.listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
					exenta = 0.0D;
					iva5s = 0.0D;
					iva10s = 0.0D;

					iva = 0;

					if (!this.chkTurista.isSelected()) {
						iva = this.listaproducto.get(ind + pro).getIva();
					}
					if (iva == 0) {
						exenta += this.listaproducto.get(ind + pro).getTotalitem();
					}
					if (iva == 5) {
						iva5s += this.listaproducto.get(ind + pro).getTotalitem();
					}
					if (iva == 10) {
						iva10s += this.listaproducto.get(ind + pro).getTotalitem();
					}
					totfact += this.listaproducto.get(ind + pro).getTotalitem();

					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = {this.listaproducto.get(ind + pro).getProducto().getCodorigen(), this.ut.redondeoCompleto(this.listaproducto.get(ind + pro).getCantidad()), this.listaproducto.get(ind + pro).getProducto().getDetalle().trim(), this.ut.redondeo(this.listaproducto.get(ind + pro).getPrecioventa()), this.ut.redondeo(exenta), this.ut.redondeo(iva5s), this.ut.redondeo(iva10s), this.ut.redondeo(this.listaproducto.get(ind + pro).getPrecioventa1()) + " " + this.ut.redondeo(this.listaproducto.get(ind + pro).getDescuentoitem()) + "%"};
					lis.add(dat);
				}
			}
			String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
			String[] dat = new String[17];
			dat[0] = (this.ut.fechaActual().substring(0, 2) + " de ");
			dat[1] = (meses[Integer.parseInt(this.ut.fechaActual().substring(3, 5)) - 1] + " del");
			dat[2] = this.ut.fechaActual().substring(6, 10);
			if (this.ventacab.getTipoventa() == 1) {
				dat[3] = "x";
				dat[4] = "";
			} else {
				dat[3] = "";
				dat[4] = "x";
			}
			ClienteVO cli = DAOCliente.buscarClienteCI(this.ventacab.getCliente().getCedula());

			dat[5] = (this.ut.trim(cli.getNombre()) + " " + this.ut.trim(cli.getApellido()));
			dat[6] = (this.ut.trim(cli.getRuc()) + " - " + this.ut.trim(cli.getDiv()));
			dat[7] = this.ut.trim(cli.getDireccion());
			dat[8] = this.ut.trim(cli.getTelefono());
			dat[9] = this.ut.redondeoCompleto(totexenta);
			dat[10] = this.ut.redondeo(totiva5);
			dat[11] = this.ut.redondeo(totiva10);
			dat[12] = this.ut.redondeo(totfact);
			dat[13] = this.ut.redondeo(totiva5 / 21.0D);
			dat[14] = this.ut.redondeo(totiva10 / 11.0D);
			dat[15] = this.ut.redondeo(totiva5 / 21.0D + totiva10 / 11.0D);
			NtoLetras n = new NtoLetras();
			dat[16] = n.toLetras(Long.parseLong(String.valueOf(this.ut.redondeoCompleto(totfact))));
			ImpNotadis in = new ImpNotadis();
			in.runLegalFarmaSandri(lis, dat);
			ind += art;
		}
	}

	private DepstockVO busProvenlotes(String codorigen) {
		this.indexStock = -1;
		try {
			DepstockVO storet = new DepstockVO();
			storet.setProducto(new ProductosVO());
			int dias = 0;
			for (int i = 0; i < this.lisstock.size(); i++) {
				DepstockVO sto = this.lisstock.get(i);
				if (this.ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
					if (this.conf.getPc_cstock() == 0) {
						if (sto.getProducto().getStock() > 0.0D) {
							if ((this.ut.trim(sto.getProducto().getVencimiento()).length() == 0) && (this.ut.trim(sto.getLote()).equals("0"))) {
								storet.setLote(sto.getLote());
								storet.getProducto().setStock(sto.getProducto().getStock());
								this.indexStock = i;
							} else if ((this.ut.trim(sto.getProducto().getVencimiento()).length() != 0) && (this.ut.fechaCorrecta(this.ut.trim(sto.getProducto().getVencimiento())))) {
								if ((dias == 0) || (this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento())) < dias)) {
									storet.setLote(sto.getLote());
									storet.getProducto().setStock(sto.getProducto().getStock());
									dias = this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento()));
									this.indexStock = i;
								}
							} else {
								storet.setLote(sto.getLote());
								storet.getProducto().setStock(sto.getProducto().getStock());
								this.indexStock = i;
							}
						}
					} else if ((this.ut.trim(sto.getProducto().getVencimiento()).length() == 0) && (this.ut.trim(sto.getLote()).equals("0"))) {
						storet.setLote(sto.getLote());
						storet.getProducto().setStock(sto.getProducto().getStock());
						this.indexStock = i;
					} else if ((this.ut.trim(sto.getProducto().getVencimiento()).length() != 0) && (this.ut.fechaCorrecta(this.ut.trim(sto.getProducto().getVencimiento())))) {
						if ((dias == 0) || (this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento())) < dias)) {
							storet.setLote(sto.getLote());
							storet.getProducto().setStock(sto.getProducto().getStock());
							dias = this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento()));
							this.indexStock = i;
						}
					} else {
						storet.setLote(sto.getLote());
						storet.getProducto().setStock(sto.getProducto().getStock());
						this.indexStock = i;
					}
				}
			}
			return storet;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar lote" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	private void graDet() {
		String lote = "";
		String sqlupdate = "";
		String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
		for (int i = 0; i < this.listaproducto.size(); i++) {
			VentadetVO venta = this.listaproducto.get(i);

			ProductosVO producto1 = venta.getProducto();
			String codSql = String.valueOf(venta.getProducto().getCodorigen()).replace("'", "''");

			sqlupdate = sqlupdate.concat("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad() + ") >0) then (pro_stock-" + venta.getCantidad() + ")  else 0 END where pro_codori='" + codSql.toUpperCase().trim() + "' and pro_borrado=0;");
			double cantidad = venta.getCantidad();
			double dscItem = venta.getDescuentoitem();
			double cantlinea = venta.getCantidad();
			double dsclinea = venta.getDescuentoitem();
			double totallinea = venta.getTotalitem();
			while (cantidad > 0.0D) {
				if (this.OPERACION == 1) {
					if (this.conf.getPc_cstock() == 0) {
						DepstockVO lote1 = busProvenlotes(venta.getProducto().getCodorigen());

						DepstockVO sto = new DepstockVO();
						sto.setProducto(new ProductosVO());
						sto.getProducto().setCodorigen(venta.getProducto().getCodorigen());
						sto.setLote(lote1.getLote());
						sto.setDeposito(this.conf.getPc_deposito());
						if (this.indexStock < 0) {
							lote1.setLote("0");
							venta.setCantidad(cantidad);
							cantidad = 0.0D;
						} else if (lote1.getProducto().getStock() > cantidad) {
							sto.getProducto().setStock(lote1.getProducto().getStock() - cantidad);
							this.lisstock.get(this.indexStock).getProducto().setStock(lote1.getProducto().getStock() - cantidad);

							venta.setCantidad(cantidad);
							cantidad = 0.0D;
						} else {
							sto.getProducto().setStock(0.0D);
							venta.setCantidad(lote1.getProducto().getStock());
							cantidad -= lote1.getProducto().getStock();
							this.lisstock.remove(this.indexStock);
						}

						venta.setDescuentoitem(dscItem);
						venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - dscItem);
						dscItem = 0;
						venta.getProducto().setDstock(new DepstockVO());
						venta.getProducto().getDstock().setLote(lote1.getLote());
						venta.setCodigo(this.ventacab.getCodigo());

						if (this.chkTurista.isSelected()) {
							venta.setIva(0);
						}
						
						sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + codSql + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + this.ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
						
						if (this.indexStock >= 0) {
							sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=" + sto.getProducto().getStock() + "  where sto_codprod='" + codSql + "'and sto_lote='" + sto.getLote() + "' and sto_deposito=" + 1 + ";");
						}
					} else {
						lote = busProvenlote(producto1.getCodorigen());
						DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + codSql + "'  and sto_lote='" + lote + "' and sto_deposito=" + 1);

						if (stocdatos != null) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							if (stocdatos.getCodigo() > 0) sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);

							venta.setCantidad(cantidad);
							cantidad = 0.0D;

							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - venta.getDescuentoitem());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.setCodigo(this.ventacab.getCodigo());

							if (this.chkTurista.isSelected()) {
								venta.setIva(0);
							}

							DAOVenta.altaDetventa(venta);
							actLote(sto);
						}
					}
				}
				if (this.OPERACION != 2) continue;
				if (this.conf.getPc_cstock() == 0) {
					lote = busProvenlote(producto1.getCodorigen());
					DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + codSql + "'  and sto_lote='" + lote + "' and sto_deposito=" + 1);

					if (stocdatos != null) {
						DepstockVO sto = new DepstockVO();
						sto.setProducto(new ProductosVO());
						sto.getProducto().setCodorigen(producto1.getCodorigen());
						sto.setLote(lote);
						if ((stocdatos.getCodigo() <= 0) || (stocdatos.getProducto().getStock() <= 0.0D)) {
							venta.setCantidad(cantidad);
							cantidad = 0.0D;
						} else if (stocdatos.getProducto().getStock() > cantidad) {
							sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
							venta.setCantidad(cantidad);
							cantidad = 0.0D;
						} else {
							sto.getProducto().setStock(0.0D);
							venta.setCantidad(stocdatos.getProducto().getStock());
							cantidad -= stocdatos.getProducto().getStock();
						}
						venta.setDescuentoitem(dscItem);
						venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - dscItem);
						dscItem = 0;
						venta.getProducto().setDstock(new DepstockVO());
						venta.getProducto().getDstock().setLote(lote);
						venta.setCodigo(this.ventacab.getCodigo());

						DAOVenta.altaDetventa(venta);
						actLote(sto);
					}
				} else {
					lote = busProvenlote(producto1.getCodorigen());
					DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + codSql + "'  and sto_lote='" + lote + "' and sto_deposito=" + 1);

					if (stocdatos != null) {
						DepstockVO sto = new DepstockVO();
						sto.setProducto(new ProductosVO());
						sto.getProducto().setCodorigen(producto1.getCodorigen());
						sto.setLote(lote);
						if (stocdatos.getCodigo() > 0) sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);

						venta.setCantidad(cantidad);
						cantidad = 0.0D;

						venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa() - venta.getDescuentoitem());
						venta.getProducto().setDstock(new DepstockVO());
						venta.getProducto().getDstock().setLote(lote);
						venta.setCodigo(this.ventacab.getCodigo());

						DAOVenta.altaDetventa(venta);
						actLote(sto);
					}
				}
			}
			// Each row above took one lot's share; the list line keeps the whole quantity, item
			// discount and total, which the note, ticket and legal invoice print.
			venta.setCantidad(cantlinea);
			venta.setDescuentoitem(dsclinea);
			venta.setTotalitem(totallinea);
		}
		this.ut.executeSQL(sqlupdate);
		if (sqlInsertDet.endsWith(",")) {
			this.ut.executeSQL(sqlInsertDet.substring(0,sqlInsertDet.length() - 1));
		}
	}
}
