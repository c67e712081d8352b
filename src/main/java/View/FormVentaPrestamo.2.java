/*
 * Builds the loan entry dialog titled "PRESTAMOS" and wires every widget to a handler method of
 * the class. The dialog holds a customer and date header, a plan-code row with amount, interest,
 * discount and partial total, an item grid with a price-list selector, quantity and stock fields,
 * exchange-rate and per-currency total panels, tax and subtotal labels, and rows of action
 * buttons. initComponents is the only code here that assigns the component fields, so it must run
 * before any handler or other method reads them. Each listener it registers is a thin anonymous
 * adapter that forwards the event to a same-named method, so the real behavior lives in those
 * handlers and in the fields they share. Placement mixes NetBeans AbsoluteLayout pixel coordinates
 * with Swing GroupLayout, and the window is finally sized to 1049 by 574 and centered on the
 * screen.
 */
package View;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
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
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The class is concrete, so it must supply every abstract method of the seven Util interfaces it
 * lists, in addition to all the event handlers that initComponents references. Every widget is a
 * private field, so other classes can reach the form only through those interface methods or the
 * public JDialog API.
 */
public class FormVentaPrestamo extends JDialog implements InterfaceClientes,InterfaceProductos,
                                                                     InterfaceVenta,InterfaceSeguridad,
                                                                     InterfaceRecVenta, InterfaceAutorizacion,
                                                                     InterfaceVentacred{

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
     * These are the flag buttons beside the rate labels. initComponents gives them icons but no
     * listeners.
     */
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCacaja;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCcaja;
    private JButton btnClientefoc;
    private JButton btnDescuento;
    private JButton btnDevolucion;
    private JButton btnGasto;
    private JButton btnGrabar;
    private JButton btnPresupuesto;
    private JButton btnRimpresion;
    private JButton btnSalir;
    private JButton btnUltmod;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    /**
     * cmbMoneda is declared as a raw JComboBox, so getSelectedItem returns Object and callers must
     * cast it. The model built in initComponents holds only Strings.
     */
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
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
     * lbBauxiliar is a JPanel that holds btnCcaja, btnRimpresion and btnGasto through its
     * GroupLayout.
     */
    private JPanel lbBauxiliar;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva5;
    private JLabel lbIva10;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    /**
     * lbNumventa starts empty and is the only place the form shows the record number.
     */
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JPanel panIntCuota;
    private JPanel pn1;
    /**
     * tableGrid starts with the four-row placeholder model set in initComponents.
     */
    private JTable tableGrid;
    private JTextField txtCantidad;
    /**
     * txtCdolar, txtCeuro, txtCpeso and txtCreal are JLabels, so the rates can only be set by code
     * and cannot be typed by the user.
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
     * txtFecha carries the digit mask from initComponents but is set to read-only there.
     */
    private JFormattedTextField txtFecha;
    private JTextField txtMeses;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JTextField txtStock;
    private JTextField txtSubcantidad;
    /**
     * txtSubtotal is a JLabel, unlike the other txt fields, so it is display-only.
     */
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;

}
