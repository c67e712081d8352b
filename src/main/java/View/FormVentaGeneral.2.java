/*
 * Builds a point-of-sale dialog: a ticket header with currency, customer ID, customer name, issue
 * date and ticket number; a product-entry row with code, quantity, price tier, unit price and
 * discounts; a grid for the ticket's lines; tax, item and subtotal figures; a panel of
 * per-currency totals, exchange rates and change; and a bottom bar of sale actions. initComponents
 * creates every control, sets its look, places it at fixed pixel coordinates with AbsoluteLayout,
 * and wires each key, focus or action event to a same-named handler method. All behaviour
 * therefore lives in those handlers, which reach the controls through the private fields at the
 * end. The close box is routed through a window listener instead of closing the dialog, and the
 * finished layout is packed and then centred on screen.
 */
package View;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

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
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * A dialog that holds the whole sale form and also implements six interfaces from Util, so the
 * same instance can be passed wherever any of those types is expected. Every control is a private
 * field, so the handler methods can read and update any of them after initComponents has built
 * them.
 */
public class FormVentaGeneral extends javax.swing.JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {   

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
            // 0 is WindowConstants.DO_NOTHING_ON_CLOSE. Clicking the close box never hides or
            // disposes the dialog by itself; it only fires windowClosing, so formWindowClosing
            // decides whether and how the dialog goes away.
            setDefaultCloseOperation(0);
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
            // 0 is SwingConstants.CENTER. The field starts with the text "0", which is the value
            // the customer handlers see before anything is typed.
            txtCodCliente.setHorizontalAlignment(0);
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
            jLabel2.setHorizontalAlignment(0);
            jLabel2.setText("TICKET N\u00b0");
            jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new AbsoluteConstraints(860, 10, 130, 20));
            // lbNumventa has no text here, so the ticket number box starts empty until code sets
            // it.
            lbNumventa.setBackground(new Color(204, 204, 204));
            lbNumventa.setFont(new Font("Tahoma", 1, 24));
            lbNumventa.setForeground(new Color(0, 0, 102));
            lbNumventa.setHorizontalAlignment(0);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new AbsoluteConstraints(860, 30, 130, 30));
            // The horizontal separator spans the full 990-pixel content width and divides the
            // header row from the product-entry row.
            jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 990, 10));
            // The field is not editable but is still focusable, so its focus and key handlers
            // still fire. Its text can only change through setText. "0,00" uses a comma as the
            // decimal separator, as do the other money and quantity defaults in this form.
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(0);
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
            txtCodigo.setHorizontalAlignment(0);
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
            txtTotalpar.setHorizontalAlignment(0);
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
            txtCantidad.setHorizontalAlignment(0);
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
            // 4 is SwingConstants.RIGHT, so amounts line up on their right edge. The exempt, 5%
            // tax and 10% tax labels form one row at y=390, with their captions at y=370.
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
            txtDescuento.setHorizontalAlignment(0);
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
            lbItems.setHorizontalAlignment(4);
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
            // Orientation 1 is SwingConstants.VERTICAL. This separator divides the totals column
            // from the change column, and jSeparator3 divides the exchange rates from the totals.
            jSeparator1.setOrientation(1);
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
            jSeparator3.setOrientation(1);
            jPanel3.add(jSeparator3, new AbsoluteConstraints(190, 10, 20, 140));
            // The change labels line up under the "ULTIMO VUELTO" caption at x=570, one per
            // foreign currency. The guarani change has its own large label in the bottom bar.
            lbVueltodolar.setBackground(new Color(153, 204, 255));
            lbVueltodolar.setFont(new Font("Tahoma", 1, 12));
            lbVueltodolar.setHorizontalAlignment(4);
            lbVueltodolar.setText("0,00");
            lbVueltodolar.setOpaque(true);
            jPanel3.add(lbVueltodolar, new AbsoluteConstraints(570, 40, 140, 20));
            lbVueltoreal.setBackground(new Color(153, 204, 255));
            lbVueltoreal.setFont(new Font("Tahoma", 1, 12));
            lbVueltoreal.setHorizontalAlignment(4);
            lbVueltoreal.setText("0,00");
            lbVueltoreal.setOpaque(true);
            jPanel3.add(lbVueltoreal, new AbsoluteConstraints(570, 70, 140, 20));
            lbVueltopeso.setBackground(new Color(153, 204, 255));
            lbVueltopeso.setFont(new Font("Tahoma", 1, 12));
            lbVueltopeso.setHorizontalAlignment(4);
            lbVueltopeso.setText("0,00");
            lbVueltopeso.setOpaque(true);
            jPanel3.add(lbVueltopeso, new AbsoluteConstraints(570, 100, 140, 20));
            lbVueltoeuro.setBackground(new Color(153, 204, 255));
            lbVueltoeuro.setFont(new Font("Tahoma", 1, 12));
            lbVueltoeuro.setHorizontalAlignment(4);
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
        lbTotalguarani.setHorizontalAlignment(4);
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
        txtSubtotal.setHorizontalAlignment(4);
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
        // 122 is KeyEvent.VK_F11, which matches the label. A mnemonic is triggered with the
        // look-and-feel's mnemonic modifier, Alt in the standard ones, plus that key, so Alt+F11
        // clicks this button.
        btnSalir.setMnemonic(122);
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
        btnCancelar.setMnemonic(119);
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
        // 116 is KeyEvent.VK_F5, which matches the "F5 Grabar" label. As with Salir, it takes the
        // mnemonic modifier plus that key.
        btnGrabar.setMnemonic(116);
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
        btnDevolucion.setMnemonic(68);
        btnDevolucion.setText("Devolucion");
        btnDevolucion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDevolucionActionPerformed(evt);
            }
        });
        jPanel2.add(btnDevolucion, new AbsoluteConstraints(20, 40, 100, -1));
        btnEspera.setMnemonic(69);
        btnEspera.setText("Espera");
        btnEspera.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEsperaActionPerformed(evt);
            }
        });
        jPanel2.add(btnEspera, new AbsoluteConstraints(130, 40, 110, -1));
        jButton5.setMnemonic(67);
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
        lbVueltoguarani.setHorizontalAlignment(4);
        lbVueltoguarani.setText("0,00");
        lbVueltoguarani.setOpaque(true);
        jPanel2.add(lbVueltoguarani, new AbsoluteConstraints(760, 0, 240, 35));
        jLabel9.setFont(new Font("Ubuntu", 1, 15));
        jLabel9.setText("ULTIMO VUELTO GS.");
        jPanel2.add(jLabel9, new AbsoluteConstraints(600, 10, -1, -1));
        // 118 is KeyEvent.VK_F7, which matches the field name btnF7.
        btnF7.setMnemonic(118);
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
     * These four buttons only show the flags for the dollar, real, peso and euro rows. No listener
     * is attached to them.
     */
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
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
    private javax.swing.JButton btnF7;
    private javax.swing.JButton btnGasto;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnRimpresion;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPedido;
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
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbNumventa;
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
}
