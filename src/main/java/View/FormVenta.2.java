/*
 * Builds the component tree of a sale-entry dialog. initComponents creates every field, button,
 * label and panel, seeds their starting text and enablement, and connects each listener to a
 * same-named handler method of this class, so all reactions to the user happen in those handlers
 * rather than here. Almost everything sits on one absolutely positioned panel: a customer row, an
 * item-entry row, an item grid, tax and total labels, and a currency box with per-currency totals.
 * A separate button bar sits below that panel. Amount fields start as text with a comma as the
 * decimal separator, such as "0,00".
 */
package View;
import Util.HintTextFieldUI;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

/**
 * Declares the dialog and the six Util interfaces it implements. Every Swing field below stays
 * null until initComponents has run, so no handler or interface method may touch them before then.
 */
public class FormVenta extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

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
    private javax.swing.JCheckBox chkTurista;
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
            jPanel1.add(lbIva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1114, 370, 121, 20));

            lbIva10.setBackground(new java.awt.Color(153, 204, 255));
            lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            lbIva10.setText("0");
            lbIva10.setOpaque(true);
            jPanel1.add(lbIva10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1244, 370, 121, 20));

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
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1244, 350, -1, -1));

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
}
