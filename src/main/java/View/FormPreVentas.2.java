/*
 * Lays out a Swing sales-entry dialog. Customer and product inputs run across the top, an item
 * grid sits in the middle, and tax, subtotal, multi-currency totals and instalment inputs sit
 * below it, with the action buttons under those. All widgets are fields of the dialog and stay
 * null until initComponents creates them, so that method has to run before anything else reads
 * them. Every widget is wired with an anonymous listener that passes the event straight to a
 * method of this dialog named after the widget and event. That keeps behaviour in those methods
 * and only layout here. Closing the window is left to formWindowClosing, because the default close
 * action is switched off.
 */
package View;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;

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
import javax.swing.LayoutStyle;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Besides being a JDialog, an instance is typed as each of the eight Util interfaces listed here.
 * The same dialog object can therefore be passed wherever any one of those types is expected, and
 * what those interfaces require is kept apart from the layout code in this class.
 */
public class FormPreVentas extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
        InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred {

    // Variables declaration
    private JButton banMoneda2;
    /**
     * banMoneda2 to banMoneda5 are flag buttons in the rate panel, one per currency row from 2 to
     * 5. Each sits at the same y as its TOTAL caption (banMoneda2 and TOTAL DOLAR both at y 40),
     * and none of them gets a listener in initComponents.
     */
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JButton btnAgregar;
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
    private JLabel lbExenta;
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
    private JTextField txtEntrega;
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
            // 0 is WindowConstants.DO_NOTHING_ON_CLOSE, so the title-bar close button neither
            // hides nor disposes the dialog by itself. Closing happens only if formWindowClosing,
            // registered just below, does it.
            setDefaultCloseOperation(0);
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
            txtCodCliente.setHorizontalAlignment(0);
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
            jLabel2.setHorizontalAlignment(0);
            jLabel2.setText("NUMERO");
            jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new AbsoluteConstraints(850, 10, 130, 20));
            lbNumventa.setBackground(new Color(204, 204, 204));
            lbNumventa.setFont(new Font("Tahoma", 1, 18));
            lbNumventa.setHorizontalAlignment(0);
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
            txtPreciounit.setHorizontalAlignment(0);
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
            txtCodigo.setHorizontalAlignment(0);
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
            txtTotalpar.setHorizontalAlignment(0);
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
            txtCantidad.setHorizontalAlignment(0);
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
            // y 370. Alignment 4 is SwingConstants.RIGHT, so the amounts line up on their right
            // edges; each starts at 0.
            lbExenta.setBackground(new Color(153, 204, 255));
            lbExenta.setFont(new Font("Tahoma", 0, 14));
            lbExenta.setHorizontalAlignment(4);
            lbExenta.setText("0");
            lbExenta.setOpaque(true);
            jPanel1.add(lbExenta, new AbsoluteConstraints(620, 390, 121, 20));
            lbIva5.setBackground(new Color(153, 204, 255));
            lbIva5.setFont(new Font("Tahoma", 0, 14));
            lbIva5.setHorizontalAlignment(4);
            lbIva5.setText("0");
            lbIva5.setOpaque(true);
            jPanel1.add(lbIva5, new AbsoluteConstraints(750, 390, 121, 20));
            lbIva10.setBackground(new Color(153, 204, 255));
            lbIva10.setFont(new Font("Tahoma", 0, 14));
            lbIva10.setHorizontalAlignment(4);
            lbIva10.setText("0");
            lbIva10.setOpaque(true);
            jPanel1.add(lbIva10, new AbsoluteConstraints(880, 390, 121, 20));
            jLabel5.setFont(new Font("Tahoma", 1, 14));
            jLabel5.setText("SUB-TOTAL");
            jPanel1.add(jLabel5, new AbsoluteConstraints(760, 450, -1, 20));
            lbTotaliva.setBackground(new Color(153, 204, 255));
            lbTotaliva.setFont(new Font("Tahoma", 0, 14));
            lbTotaliva.setHorizontalAlignment(4);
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
            txtDescuento.setHorizontalAlignment(0);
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
            lbItems.setHorizontalAlignment(4);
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
            lbTotaleuro.setHorizontalAlignment(4);
            lbTotaleuro.setText("0,00");
            lbTotaleuro.setOpaque(true);
            jPanel3.add(lbTotaleuro, new AbsoluteConstraints(370, 130, 140, 20));
            lbTotalpeso.setBackground(new Color(153, 204, 255));
            lbTotalpeso.setFont(new Font("Tahoma", 1, 12));
            lbTotalpeso.setHorizontalAlignment(4);
            lbTotalpeso.setText("0,00");
            lbTotalpeso.setOpaque(true);
            jPanel3.add(lbTotalpeso, new AbsoluteConstraints(370, 100, 140, 20));
            lbTotaldolar.setBackground(new Color(153, 204, 255));
            lbTotaldolar.setFont(new Font("Tahoma", 1, 12));
            lbTotaldolar.setHorizontalAlignment(4);
            lbTotaldolar.setText("0,00");
            lbTotaldolar.setOpaque(true);
            jPanel3.add(lbTotaldolar, new AbsoluteConstraints(370, 40, 140, 20));
            lbMoneda2Total.setFont(new Font("Tahoma", 1, 14));
            lbMoneda2Total.setText("TOTAL DOLAR");
            jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(210, 40, -1, -1));
            lbTotalreal.setBackground(new Color(153, 204, 255));
            lbTotalreal.setFont(new Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(4);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));
            lbMoneda3Total.setFont(new Font("Tahoma", 1, 14));
            lbMoneda3Total.setText("TOTAL REAL");
            jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(210, 70, -1, -1));
            // Orientation 1 is SwingConstants.VERTICAL, making this the 20-wide, 140-high divider
            // between the rate and total columns.
            jSeparator1.setOrientation(1);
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
        txtFecha.setHorizontalAlignment(0);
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
        txtDescuentoitem.setHorizontalAlignment(0);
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
        lbTotalguarani.setHorizontalAlignment(4);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new AbsoluteConstraints(760, 540, 240, 40));
        jLabel10.setFont(new Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new AbsoluteConstraints(760, 420, -1, 20));
        txtSubtotal.setBackground(new Color(145, 203, 219));
        txtSubtotal.setFont(new Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(4);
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
        txtNumpresupuesto.setHorizontalAlignment(0);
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
        txtMeses.setHorizontalAlignment(0);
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
        txtEntrega.setHorizontalAlignment(0);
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
        // setMnemonic takes a KeyEvent virtual-key code: 122 is VK_F11, matching the F11 caption,
        // and 119 and 116 below are VK_F8 and VK_F5 for Cancelar and Grabar. The look-and-feel
        // triggers a mnemonic together with its modifier key, so these are not plain function-key
        // bindings.
        btnSalir.setMnemonic(122);
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new SoftBevelBorder(0));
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
        btnCancelar.setMnemonic(119);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(0));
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
        btnGrabar.setMnemonic(116);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(0));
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
        // 67 is VK_C, the first letter of the cliente caption, just as 80 and 82 below are VK_P
        // and VK_R for PRESUPUESTO and R. Impresion.
        btnClientefoc.setMnemonic(67);
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new AbsoluteConstraints(130, 50, 110, -1));
        btnPresupuesto.setFont(new Font("Arial", 1, 12));
        btnPresupuesto.setMnemonic(80);
        btnPresupuesto.setText("PRESUPUESTO");
        btnPresupuesto.setBorder(new SoftBevelBorder(0));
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
        btnRimpresion.setMnemonic(82);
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
}
