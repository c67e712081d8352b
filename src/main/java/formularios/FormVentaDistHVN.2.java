/*
 * Builds the sales-entry dialog: a JDialog whose fields hold every Swing control of the form and
 * whose initComponents method creates, styles, places and wires them. Controls sit at fixed
 * coordinates in two absolute-layout panels, one for the header, product line, grid and tax
 * totals, and a nested one for exchange rates and per-currency totals. A GroupLayout then stacks
 * that panel above a row of action buttons. Every listener only forwards its event to a same-named
 * handler method of this class, so behaviour lives in those handlers and the controls created here
 * are the state they share.
 */
package formularios;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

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
import javax.swing.LayoutStyle;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The class implements six interfaces from the Util package, so an instance can be passed wherever
 * any of those types is expected, in addition to being a modal-capable dialog.
 */
public class FormVentaDistHVN extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, 
InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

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
            // 0 is WindowConstants.DO_NOTHING_ON_CLOSE, so the title-bar close button neither
            // hides nor disposes the dialog by itself; closing is left to formWindowClosing
            // through the listener registered next.
            setDefaultCloseOperation(0);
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
            // Horizontal alignment 0 is SwingConstants.CENTER; the value 4 used on the total
            // labels is RIGHT.
            txtCodCliente.setHorizontalAlignment(0);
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
            jLabel2.setHorizontalAlignment(0);
            jLabel2.setText("NUMERO");
            jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            // The NUMERO caption at (850, 10) and lbNumventa directly beneath it at y 30 share the
            // same x and the 130-pixel width, forming one box.
            jPanel1.add(jLabel2, new AbsoluteConstraints(850, 10, 130, 20));
            lbNumventa.setBackground(new Color(204, 204, 204));
            lbNumventa.setFont(new Font("Tahoma", 1, 18));
            lbNumventa.setHorizontalAlignment(0);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new AbsoluteConstraints(850, 30, 130, 30));
            // Separator across the full 980-pixel width at y 70, dividing the header row from the
            // product entry row.
            jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 980, 10));
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(0);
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
            txtCodigo.setHorizontalAlignment(0);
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
            txtTotalpar.setHorizontalAlignment(0);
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
            txtCantidad.setHorizontalAlignment(0);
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
            txtDescuento.setHorizontalAlignment(0);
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
            lbItems.setHorizontalAlignment(4);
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
            jLabel23.setFont(new Font("Tahoma", 1, 14));
            jLabel23.setText("TOTAL DOLAR");
            jPanel3.add(jLabel23, new AbsoluteConstraints(210, 40, -1, -1));
            lbTotalreal.setBackground(new Color(153, 204, 255));
            lbTotalreal.setFont(new Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(4);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));
            jLabel32.setFont(new Font("Tahoma", 1, 14));
            jLabel32.setText("TOTAL REAL");
            jPanel3.add(jLabel32, new AbsoluteConstraints(210, 70, -1, -1));
            // Orientation 1 is SwingConstants.VERTICAL, giving a line at x 190 of jPanel3 between
            // the rates column and the totals column.
            jSeparator1.setOrientation(1);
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
        txtFecha.setHorizontalAlignment(0);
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
        txtDescuentoitem.setHorizontalAlignment(0);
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
        txtNumpresupuesto.setHorizontalAlignment(0);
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
        // setMnemonic takes a KeyEvent virtual-key code: 122 is VK_F11, 119 is VK_F8 and 116 is
        // VK_F5, matching each button's label, and 67 further down is VK_C; the look and feel
        // triggers a mnemonic together with its modifier key, usually Alt.
        btnSalir.setMnemonic(122);
        btnSalir.setText("F11 Salir");
        // SoftBevelBorder type 0 is BevelBorder.RAISED, used on every main action button.
        btnSalir.setBorder(new SoftBevelBorder(0));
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
        btnCancelar.setMnemonic(119);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(0));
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
        btnGrabar.setMnemonic(116);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(0));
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
        btnClientefoc.setMnemonic(67);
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
        btnPresupuesto.setBorder(new SoftBevelBorder(0));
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
}
