/*
 * Runs a modal Swing dialog where reception staff register, charge and close rentals of a single
 * room, keeping a recepcionhotel row, its huespedes rows and the habitaciones state in step
 * through SQL built in this class. The constructor only lays out widgets and the currency list.
 * The public inicializar must then run to mark the room, reserve a draft reception number through
 * resRecnum and load the room's confirmed guests. Adding a rental (btnAgregar) turns the draft
 * into a confirmed reception and reserves a new draft, while clicking a guest row loads an
 * existing reception through carRecepcion and switches OPERACION to 3, which unlocks payment,
 * consumption, discount, finalize and annulment. Payment, sale and authorization dialogs report
 * back through actualizaCred, confirmaVenta and autorizacion, which recompute totals in SQL and
 * call inicializar again, so numrec, rec, OPERACION and cliente must be set in the right order.
 */
package View;

import Controler.DAOCliente;
import Controler.DAORecepcionhotel;
import Controler.DAOReservas;

import Model.ClienteVO;
import Model.HabitacionVO;
import Model.PanControlVO;
import Model.RecepcionhotelVO;
import Model.ReservaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

public class FormRecepcionAlquileres extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad, InterfaceCobroCliente, InterfaceCobrocred, InterfaceVenta, InterfaceAnulacion, InterfaceAutorizacion {

/**
 * Shared helper for SQL execution, date and time checks, number formatting and currency
 * conversion. Amounts live as doubles and become text only through ut.cambDecimal, and go back to
 * numbers through ut.cambNumero.
 */
private utGen ut = new utGen();
/**
 * Client search dialog, rebuilt on each F3 press. In this class the client fields are filled
 * either by buscaCliente, the InterfaceClientes method below, or by Enter in the client code
 * field.
 */
private DlgBuscadorCiente buscacli;
/**
 * Operator code received through Login. It is written to rec_usuario and rec_encargado and handed
 * to the payment and consumption forms, and it stays 0 until Login runs.
 */
private int usuario = 0;
/**
 * Reservation number copied into rec_resnum by carRec and used as the filter in veriPaquetesSql;
 * nothing in this class assigns it a new value.
 */
private int numres = 0;
/**
 * Room code taken from hab in the constructor; every habitaciones, huespedes and consumicioncab
 * statement in this class filters on it.
 */
private int numero;
/**
 * Code of the recepcionhotel row the form is working on: the draft chosen by resRecnum in
 * new-entry mode, or the row picked from the table in mode 3. Every update that releases,
 * discounts, pays, finalizes or confirms a reception targets this value, so it must be set before
 * those handlers run.
 */
private int numrec = 0;
/**
 * In-memory copy of the reception at numrec. It is null until inicializar or carRecepcion runs,
 * which is why cmbMonedaActionPerformed checks it before reading totals.
 */
private RecepcionhotelVO rec;
/**
 * Form mode: inicializar sets 2 (new entry), carRecepcion sets 3 (existing reception loaded) and
 * btnDarsalida sets 4 (finalizing). Handlers read it to decide which actions are allowed and which
 * rec_estado a reception receives when the form moves away from it.
 */
private int OPERACION = 0;
/**
 * Set to 1 by confirmarAlquiler and back to 0 when a reception is loaded or finalized.
 */
private int ESTADO = 0;
/**
 * Consumption and sundry running totals, reset to 0 by inicializar and copied into rec by carRec.
 */
private double totconsumicion = 0;
private double totgastosvarios = 0;
/**
 * Room being rented; its hourly and daily costs drive calCostoxfecha, and it is passed to the
 * consumption forms.
 */
HabitacionVO hab;
/**
 * Panel settings whose pc_moneda value decides the order of the currency names built in cmbMoneda.
 */
private PanControlVO conf;


/**
 * Guest table model. The three headers given here are placeholders: tablaPopular swaps in five
 * headers, matching the five-entry types and canEdit arrays, so column indexes 0 to 4 stay valid
 * for getColumnClass and isCellEditable.
 */
DefaultTableModel tabla = new DefaultTableModel(new Object[][]{}, new String[]{"Select", "Nombre", "Nombre_Campo"}) {

Class[] types = new Class[]{java.lang.Object.class, java.lang.Object.class, java.lang.Object.class,
java.lang.Boolean.class, java.lang.Object.class};
boolean[] canEdit = new boolean[]{false, false, true, false, false};

@Override
public Class getColumnClass(int columnIndex) {
return this.types[columnIndex];
}

@Override
public boolean isCellEditable(int rowIndex, int columnIndex) {
return this.canEdit[columnIndex];
}
};

/** Creates new form FormRecepcionAlquileres */
public FormRecepcionAlquileres(javax.swing.JDialog parent, boolean modal, HabitacionVO hab, PanControlVO c) {
// initComponents must run first, since every widget touched below is created there.
super(parent, modal);
initComponents();
this.conf = c;
this.numero = hab.getCodigo();
this.hab = hab;
lbHabitacion.setText(ut.trim(hab.getH_descripcion()) + " " + hab.getH_numerohabitacion() );
lbCostos.setText("COSTO HORA:  "+ut.cambDecimal(hab.getH_costoxhora())+"          COSTO DIA:  "+ut.cambDecimal(hab.getH_costoxdia()));
lbAlquiler.setText(ut.trim(hab.getH_descripcion()));
// The five-column model has to be installed before carHuespedes or btnAgregar add any row.
tablaPopular();
// Rebuilding the currency items fires cmbMonedaActionPerformed; rec is still null at this point,
// so that handler does nothing yet.
cmbMoneda();
cmbMoneda.setSelectedIndex(0);
// The constructor never calls inicializar, so the caller must do it before the reception handlers
// have a draft row and a rec to work on. pn1 holds the consumption buttons, the sundry and
// additional fields and the cancel-reservation button, and starts hidden.
pn1.setVisible(false);
}

/** This method is called from within the constructor to initialize the form. */
private void initComponents() {

jPanel1 = new javax.swing.JPanel();
jScrollPane1 = new javax.swing.JScrollPane();
tabla1 = new javax.swing.JTable();
jLabel1 = new javax.swing.JLabel();
lbNumero = new javax.swing.JLabel();
lbHabitacion = new javax.swing.JLabel();
jLabel29 = new javax.swing.JLabel();
txtCodCliente = new javax.swing.JTextField();
btnVercli = new javax.swing.JButton();
txtCliNombre = new javax.swing.JTextField();
lbAlquiler = new javax.swing.JLabel();
btnAgregar = new javax.swing.JButton();
jLabel6 = new javax.swing.JLabel();
try {
// MaskFormatter's constructor declares ParseException, so the widgets are built inside three
// nested try blocks, one per mask; a failing mask would skip the rest of its own block.
javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
txtDesde = new javax.swing.JFormattedTextField(mascara);
jLabel7 = new javax.swing.JLabel();
txtHasta = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
txtTotal = new javax.swing.JTextField();
jLabel8 = new javax.swing.JLabel();
txtTotentregado = new javax.swing.JTextField();
jLabel9 = new javax.swing.JLabel();
jLabel2 = new javax.swing.JLabel();
txtTotdescuento = new javax.swing.JTextField();
txtSaldohospedaje = new javax.swing.JTextField();
jLabel4 = new javax.swing.JLabel();
btnNuevo = new javax.swing.JButton();
btnDarsalida = new javax.swing.JButton();
cmbTipo = new javax.swing.JComboBox();
jLabel11 = new javax.swing.JLabel();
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
jLabel13 = new javax.swing.JLabel();
jLabel14 = new javax.swing.JLabel();
banMoneda4 = new javax.swing.JButton();
banMoneda3 = new javax.swing.JButton();
banMoneda5 = new javax.swing.JButton();
banMoneda2 = new javax.swing.JButton();
txtCdolar = new javax.swing.JLabel();
txtCreal = new javax.swing.JLabel();
txtCpeso = new javax.swing.JLabel();
txtCeuro = new javax.swing.JLabel();
btnSalir = new javax.swing.JButton();
jLabel15 = new javax.swing.JLabel();
txtTotalapagar = new javax.swing.JTextField();
btnHospedaje = new javax.swing.JButton();
try {
// Time fields use an hh:mm:ss mask; their text is joined with the date text and passed to
// ut.stringDataHora and ut.fechaHoraCorrecta.
javax.swing.text.MaskFormatter m = new javax.swing.text.MaskFormatter("##:##:##");
txtHoraingreso = new javax.swing.JFormattedTextField(m);
try {
txtHorasalida = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##:##:##"));
cmbMoneda = new javax.swing.JComboBox();
jLabel31 = new javax.swing.JLabel();
txtAlquilado = new javax.swing.JTextField();
lbCostos = new javax.swing.JLabel();
pn1 = new javax.swing.JPanel();
jLabel3 = new javax.swing.JLabel();
txtGastosvario = new javax.swing.JTextField();
btnDetcosumo = new javax.swing.JButton();
jLabel5 = new javax.swing.JLabel();
txtAdicional = new javax.swing.JTextField();
btnConsumicion = new javax.swing.JButton();
jLabel10 = new javax.swing.JLabel();
lbEncareserva = new javax.swing.JLabel();
btnCancelarreserva = new javax.swing.JButton();
btnAnular = new javax.swing.JButton();
lbTotalDia = new javax.swing.JLabel();
lbTotalHora = new javax.swing.JLabel();

// Closing from the window frame is routed to formWindowClosing, which clicks btnSalir, so the room
// and reception states are reset in the database before dispose.
setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
setModal(true);
addWindowListener(new java.awt.event.WindowAdapter() {
@Override
public void windowClosing(java.awt.event.WindowEvent evt) {
formWindowClosing(evt);
}
@Override
public void windowOpened(java.awt.event.WindowEvent evt) {
formWindowOpened(evt);
}
});
// Most components forward keyPressed to a handler that ends in botonGen, so the function-key
// shortcuts work from wherever the focus is.
addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
formKeyPressed(evt);
}
});

jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
jPanel1KeyPressed(evt);
}
});
jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

// Placeholder model; the constructor replaces it with tabla through tablaPopular.
tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
// A click loads the reception whose number sits in column 0 of the selected row.
tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
@Override
public void mouseClicked(java.awt.event.MouseEvent evt) {
tabla1MouseClicked(evt);
}
});
tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
tabla1KeyPressed(evt);
}
});
jScrollPane1.setViewportView(tabla1);

jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 600, 160));

jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
jLabel1.setText("NÚMERO DE REGISTRO");
jLabel1.setOpaque(true);
jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 130, -1));

lbNumero.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
lbNumero.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
lbNumero.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
lbNumeroKeyPressed(evt);
}
});
jPanel1.add(lbNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 120, 20));

lbHabitacion.setBackground(new java.awt.Color(51, 51, 255));
lbHabitacion.setFont(new java.awt.Font("Tahoma", 1, 24));
lbHabitacion.setForeground(new java.awt.Color(255, 255, 255));
lbHabitacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
lbHabitacion.setOpaque(true);
jPanel1.add(lbHabitacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 250, 30));

jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
jLabel29.setText("CODIGO DEL CLIENTE");
jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
// Starts at 0, which txtCodClienteKeyPressed treats the same as an empty code.
txtCodCliente.setText("0");
txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
@Override
public void focusGained(java.awt.event.FocusEvent evt) {
txtCodClienteFocusGained(evt);
}
});
txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtCodClienteKeyPressed(evt);
}
@Override
public void keyTyped(java.awt.event.KeyEvent evt) {
txtCodClienteKeyTyped(evt);
}
});
jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 80, -1));

btnVercli.setBackground(new java.awt.Color(0, 0, 255));
btnVercli.setFont(new java.awt.Font("Tahoma", 1, 10));
btnVercli.setForeground(new java.awt.Color(255, 255, 255));
btnVercli.setText("F3 VER");
btnVercli.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnVercliActionPerformed(evt);
}
});
btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnVercliKeyPressed(evt);
}
});
jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, 70, 20));

txtCliNombre.setEditable(false);
txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtCliNombreKeyPressed(evt);
}
});
jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 90, 210, -1));

lbAlquiler.setFont(new java.awt.Font("Tahoma", 1, 11));
lbAlquiler.setText("NRO. ALQUILER");
jPanel1.add(lbAlquiler, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 100, -1));

btnAgregar.setBackground(new java.awt.Color(0, 0, 255));
btnAgregar.setFont(new java.awt.Font("Tahoma", 1, 10));
btnAgregar.setForeground(new java.awt.Color(255, 255, 255));
btnAgregar.setText("F9 AGREGAR");
btnAgregar.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnAgregarActionPerformed(evt);
}
});
btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnAgregarKeyPressed(evt);
}
});
jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 90, 100, 20));

jLabel6.setText("FECHA Y HORA DE INGRESO");
jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 0, -1, -1));
} catch (Exception e1) {
}

txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtDesdeKeyPressed(evt);
}
});
jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 20, 150, -1));

jLabel7.setText("TOTAL ENTREGADO");
jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 150, -1, 10));

txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtHastaKeyPressed(evt);
}
});
jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 20, 150, -1));

txtTotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
// Amounts are shown as comma-decimal text such as 0,00 and read back with ut.cambNumero.
txtTotal.setText("0,00");
txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
@Override
public void focusLost(java.awt.event.FocusEvent evt) {
txtTotalFocusLost(evt);
}
});
txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtTotalKeyPressed(evt);
}
@Override
public void keyTyped(java.awt.event.KeyEvent evt) {
txtTotalKeyTyped(evt);
}
});
jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 120, 130, 20));

jLabel8.setText("FECHA Y HORA DE SALIDA");
jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 0, -1, -1));

txtTotentregado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtTotentregado.setText("0,00");
txtTotentregado.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtTotentregadoKeyPressed(evt);
}
});
jPanel1.add(txtTotentregado, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 150, 130, 20));

jLabel9.setText("TOTAL COSTO");
jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 120, -1, 10));

jLabel2.setText("DESCUENTO");
jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 210, -1, 10));

txtTotdescuento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtTotdescuento.setText("0,00");
txtTotdescuento.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtTotdescuentoKeyPressed(evt);
}
});
jPanel1.add(txtTotdescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 210, 130, 20));

txtSaldohospedaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtSaldohospedaje.setText("0,00");
txtSaldohospedaje.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtSaldohospedajeKeyPressed(evt);
}
});
jPanel1.add(txtSaldohospedaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 180, 130, 20));

jLabel4.setText("SALDO");
jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 180, -1, 10));

btnNuevo.setText("F12 NUEVO");
btnNuevo.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnNuevoActionPerformed(evt);
}
});
btnNuevo.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnNuevoKeyPressed(evt);
}
});
jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 450, 120, -1));

btnDarsalida.setText("F5 FINALIZAR");
btnDarsalida.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnDarsalidaActionPerformed(evt);
}
});
btnDarsalida.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnDarsalidaKeyPressed(evt);
}
});
jPanel1.add(btnDarsalida, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 450, 140, -1));

// Index 0 is day pricing and 1 is hourly pricing; calCostoxfecha and veriSituacion test the index,
// not the text.
cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "DIA", "HORAS" }));
cmbTipo.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
cmbTipoActionPerformed(evt);
}
});
cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
cmbTipoKeyPressed(evt);
}
});
jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 40, 200, -1));

jLabel11.setText("TIPO DE ESTADIA:");
jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 100, 20));

jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 14));
lbMoneda4Total.setText("TOTAL PESO ARG.");
jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 14));
lbMoneda5Total.setText("TOTAL EURO");
jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
lbTotaleuro.setText("0,00");
lbTotaleuro.setOpaque(true);
jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
lbTotalpeso.setText("0,00");
lbTotalpeso.setOpaque(true);
jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
lbTotaldolar.setText("0,00");
lbTotaldolar.setOpaque(true);
jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 14));
lbMoneda2Total.setText("TOTAL DOLAR");
jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
lbTotalreal.setText("0,00");
lbTotalreal.setOpaque(true);
jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 14));
lbMoneda3Total.setText("TOTAL REAL");
jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

jLabel13.setFont(new java.awt.Font("Ubuntu", 1, 15));
jLabel13.setForeground(new java.awt.Color(255, 0, 0));
jLabel13.setText("COTIZACIONES DEL DIA");
jPanel3.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

jLabel14.setFont(new java.awt.Font("Ubuntu", 1, 15));
jLabel14.setText("T O T A L E S");
jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
jPanel3.add(banMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
jPanel3.add(banMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
jPanel3.add(banMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
jPanel3.add(banMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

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

jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, -1, 160));

btnSalir.setText("F11 SALIR");
btnSalir.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnSalirActionPerformed(evt);
}
});
btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnSalirKeyPressed(evt);
}
});
jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 450, 110, -1));

jLabel15.setFont(new java.awt.Font("Ubuntu", 1, 15));
jLabel15.setText("T O T A L :");
jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 240, -1, -1));

txtTotalapagar.setFont(new java.awt.Font("Tahoma", 1, 14));
txtTotalapagar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtTotalapagar.setText("0,00");
txtTotalapagar.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtTotalapagarKeyPressed(evt);
}
});
jPanel1.add(txtTotalapagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 240, 160, 30));

btnHospedaje.setBackground(new java.awt.Color(0, 0, 255));
btnHospedaje.setFont(new java.awt.Font("Tahoma", 1, 10));
btnHospedaje.setForeground(new java.awt.Color(255, 255, 255));
btnHospedaje.setText("F4 PAGO");
btnHospedaje.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnHospedajeActionPerformed(evt);
}
});
btnHospedaje.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnHospedajeKeyPressed(evt);
}
});
jPanel1.add(btnHospedaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 140, 120, 30));
} catch (Exception e1) {
}

txtHoraingreso.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
txtHoraingresoActionPerformed(evt);
}
});
txtHoraingreso.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtHoraingresoKeyPressed(evt);
}
});
jPanel1.add(txtHoraingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 40, 150, 20));
} catch (Exception e1) {
}

// Leaving the exit time recalculates the cost, but only after veriSituacion accepts the stay
// length.
txtHorasalida.addFocusListener(new java.awt.event.FocusAdapter() {
@Override
public void focusLost(java.awt.event.FocusEvent evt) {
txtHorasalidaFocusLost(evt);
}
});
txtHorasalida.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtHorasalidaKeyPressed(evt);
}
});
jPanel1.add(txtHorasalida, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 40, 150, 20));

cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
// Placeholder items; cmbMoneda() rebuilds them from conf. The selected index, 0 to 4, is what gets
// passed to ut.aCambio and ut.aGuarani.
cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
cmbMonedaActionPerformed(evt);
}
});
cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
cmbMonedaKeyPressed(evt);
}
});
jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, 105, 20));

jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
jLabel31.setText("NOMBRE DEL CLIENTE");
jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 120, -1));

// Rental number; typing is limited by ut.soloEnteros, an emptied field falls back to 0 on focus
// loss, and Enter submits straight to btnAgregar.
txtAlquilado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtAlquilado.setText("0");
txtAlquilado.addFocusListener(new java.awt.event.FocusAdapter() {
@Override
public void focusGained(java.awt.event.FocusEvent evt) {
txtAlquiladoFocusGained(evt);
}
@Override
public void focusLost(java.awt.event.FocusEvent evt) {
txtAlquiladoFocusLost(evt);
}
});
txtAlquilado.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtAlquiladoKeyPressed(evt);
}
@Override
public void keyReleased(java.awt.event.KeyEvent evt) {
txtAlquiladoKeyReleased(evt);
}
@Override
public void keyTyped(java.awt.event.KeyEvent evt) {
txtAlquiladoKeyTyped(evt);
}
});
jPanel1.add(txtAlquilado, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 90, 160, -1));
jPanel1.add(lbCostos, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 430, 20));

jLabel3.setText("ADICIONAL");

txtGastosvario.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtGastosvario.setText("0,00");
txtGastosvario.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtGastosvarioKeyPressed(evt);
}
});

btnDetcosumo.setBackground(new java.awt.Color(0, 0, 255));
btnDetcosumo.setFont(new java.awt.Font("Tahoma", 1, 10));
btnDetcosumo.setForeground(new java.awt.Color(255, 255, 255));
btnDetcosumo.setText("F2 D. CONSUMO");
btnDetcosumo.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnDetcosumoActionPerformed(evt);
}
});
btnDetcosumo.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnDetcosumoKeyPressed(evt);
}
});

jLabel5.setText("GASTOS VARIOS");

txtAdicional.setHorizontalAlignment(javax.swing.JTextField.CENTER);
txtAdicional.setText("0,00");
txtAdicional.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
txtAdicionalKeyPressed(evt);
}
});

btnConsumicion.setBackground(new java.awt.Color(0, 0, 255));
btnConsumicion.setFont(new java.awt.Font("Tahoma", 1, 10));
btnConsumicion.setForeground(new java.awt.Color(255, 255, 255));
btnConsumicion.setText("F1 C. CONSUMO");
btnConsumicion.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnConsumicionActionPerformed(evt);
}
});
btnConsumicion.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnConsumicionKeyPressed(evt);
}
});

jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12));
jLabel10.setText("RESERVADO POR:");

lbEncareserva.setFont(new java.awt.Font("Tahoma", 1, 12));

btnCancelarreserva.setText("F8 CANCELAR RESERVA");
btnCancelarreserva.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnCancelarreservaActionPerformed(evt);
}
});
btnCancelarreserva.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnCancelarreservaKeyPressed(evt);
}
});

javax.swing.GroupLayout pn1Layout = new javax.swing.GroupLayout(pn1);
pn1.setLayout(pn1Layout);
pn1Layout.setHorizontalGroup(
pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addGroup(pn1Layout.createSequentialGroup()
.addComponent(lbEncareserva, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
.addComponent(btnCancelarreserva, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
.addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
.addGap(134, 134, 134)
.addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addGroup(pn1Layout.createSequentialGroup()
.addComponent(btnConsumicion, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
.addGap(10, 10, 10)
.addComponent(jLabel5)
.addGap(9, 9, 9)
.addComponent(btnDetcosumo, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
.addGap(10, 10, 10)
.addComponent(txtGastosvario, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
.addGroup(pn1Layout.createSequentialGroup()
.addGap(130, 130, 130)
.addComponent(jLabel3)
.addGap(104, 104, 104)
.addComponent(txtAdicional, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)))
.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
);
pn1Layout.setVerticalGroup(
pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addGroup(pn1Layout.createSequentialGroup()
.addGap(27, 27, 27)
.addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addComponent(lbEncareserva, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
.addGroup(pn1Layout.createSequentialGroup()
.addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addComponent(btnConsumicion, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
.addGroup(pn1Layout.createSequentialGroup()
.addGap(10, 10, 10)
.addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE))
.addComponent(btnDetcosumo, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
.addGroup(pn1Layout.createSequentialGroup()
.addGap(10, 10, 10)
.addComponent(txtGastosvario, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
.addGap(10, 10, 10)
.addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(txtAdicional, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
.addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
.addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(btnCancelarreserva)))
.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
);

jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 180, 40, 70));

btnAnular.setBackground(new java.awt.Color(0, 0, 255));
btnAnular.setFont(new java.awt.Font("Tahoma", 1, 10));
btnAnular.setForeground(new java.awt.Color(255, 255, 255));
btnAnular.setText("F6 ANULAR");
btnAnular.addActionListener(new java.awt.event.ActionListener() {
@Override
public void actionPerformed(java.awt.event.ActionEvent evt) {
btnAnularActionPerformed(evt);
}
});
btnAnular.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
btnAnularKeyPressed(evt);
}
});
jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 90, 100, 20));

lbTotalDia.setFont(new java.awt.Font("Tahoma", 1, 11));
lbTotalDia.setForeground(new java.awt.Color(0, 0, 255));
lbTotalDia.setText("Total días de uso:");
lbTotalDia.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
lbTotalDiaKeyPressed(evt);
}
});
jPanel1.add(lbTotalDia, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 220, -1));

lbTotalHora.setFont(new java.awt.Font("Tahoma", 1, 11));
lbTotalHora.setForeground(new java.awt.Color(0, 0, 255));
lbTotalHora.setText("Total horas de uso:");
lbTotalHora.addKeyListener(new java.awt.event.KeyAdapter() {
@Override
public void keyPressed(java.awt.event.KeyEvent evt) {
lbTotalHoraKeyPressed(evt);
}
});
jPanel1.add(lbTotalHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 70, 220, -1));

javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
getContentPane().setLayout(layout);
layout.setHorizontalGroup(
layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addGroup(layout.createSequentialGroup()
.addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
.addContainerGap(22, Short.MAX_VALUE))
);
layout.setVerticalGroup(
layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
.addGroup(layout.createSequentialGroup()
.addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 482, Short.MAX_VALUE)
.addContainerGap())
);

java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
// Centers a 1078 by 531 window on screen: on a 1920 by 1080 screen the origin is (421, 274), from
// integer division of the leftover space.
setBounds((screenSize.width-1078)/2, (screenSize.height-531)/2, 1078, 531);
}

/**
 * Resets the form to new-entry mode and reserves a draft reception. It is called after each add,
 * discount, payment, finalize or annulment so the screen matches the database again.
 */
public void inicializar() {
try {
totconsumicion = 0;
totgastosvarios = 0;
txtTotdescuento.setEditable(false);
txtTotal.setEditable(false);
txtTotentregado.setEditable(false);
txtTotdescuento.setEditable(false);
txtGastosvario.setEditable(false);
txtAdicional.setEditable(false);
txtSaldohospedaje.setEditable(false);
txtTotalapagar.setEditable(false);
rec = new RecepcionhotelVO();
// Marks the room with h_estado 5 while this form works on it; Salir puts it back to 0.
ut.executeSQLB("update habitaciones set h_estado = 5 where h_codigo = " + numero);
// Mode 2 is one of the two modes btnAgregar accepts.
OPERACION = 2;
lbEncareserva.setText("GESTIONAR HOSPEDAJE");
txtTotal.setText("0,00");
txtTotentregado.setText("0,00");
txtTotalapagar.setText("0,00");
txtSaldohospedaje.setText("0,00");
txtTotdescuento.setText("0,00");
// Entry and exit default to today at 00:00:00, a zero-length stay, so in day mode veriSituacion
// rejects the dates until the user changes them.
txtDesde.setValue(ut.fechaActual());
txtHoraingreso.setValue("00:00:00");
txtAlquilado.setEditable(true);
txtHasta.setValue(ut.fechaActual());
txtHorasalida.setValue("00:00:00");
cmbTipo.setSelectedIndex(0);
cmbMoneda.setSelectedIndex(0);
txtCodCliente.setEditable(true);
btnAgregar.setEnabled(true);
txtDesde.setEditable(true);
txtHasta.setEditable(true);
lbTotalHora.setText("");
lbTotalDia.setText("");
txtHorasalida.setEditable(true);
txtHoraingreso.setEditable(true);
// txtTotal was made read-only above; this later call wins, so the total can be typed over and
// txtTotalFocusLost copies it into saldo and total a pagar.
txtTotal.setEditable(true);
cmbTipo.setEnabled(true);
txtAlquilado.setText("0");
btnNuevo.setEnabled(true);
btnDarsalida.setEnabled(false);
btnCancelarreserva.setEnabled(false);
// Guests are reloaded before the draft is reserved, so the table lists only receptions already
// confirmed with rec_estado 1.
carHuespedes();
// resRecnum runs carRec on the fields just reset, so the reserved draft row holds zero amounts and
// today's dates.
this.resRecnum();
lbNumero.setText(String.valueOf(numrec));
// Preview totals in the four other currencies; indexes 1 to 4 match combo positions 2 to 5, the
// same order as lbMoneda2Total to lbMoneda5Total.
lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 1)));
lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 2)));
lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 3)));
lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 4)));
cmbMoneda.requestFocus();
// Shows the current exchange rates held by ut.
txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
txtCreal.setText(ut.cambDecimal(ut.getReal()));
txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
cmbMoneda.requestFocus();
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al  iniciar !!");
e.printStackTrace();
}
}

/**
 * Releases the room and the current reception before closing. In mode 2 the unconfirmed draft gets
 * rec_estado 3, the state verRecEst looks for, so the next resRecnum reuses that row instead of
 * inserting another; any other mode returns the reception to rec_estado 1.
 */
private void Salir() {
ut.executeSQLB("update habitaciones set h_estado = 0 where h_codigo = " + numero);
if (OPERACION == 2) {
ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + numrec);
} else {
ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = " + numrec);
}
dispose();
}

/**
 * Returns the highest rec_codigo, or 0 when the table is empty (JDBC getInt reads SQL NULL as 0)
 * or when the query fails. The finally block closes the connection on every path, including the
 * early returns.
 */
private int ultcod() {
try {
DB.conecta();
String sql = "select max(rec_codigo) as codigo from recepcionhotel";
DB.executeSQLQuery(sql);
if (DB.resultset.next()) {
return DB.resultset.getInt("codigo");
}
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al buscar utlimo codigo !!!");
e.printStackTrace();
return 0;
} finally {
DB.desconecta();
}
return 0;
}

/**
 * Orders the five currency names so the one chosen by conf.getPc_moneda comes first and guaranies
 * take the slot that currency would otherwise hold, with the flag buttons following the same
 * order. With pc_moneda 2 the items read 1 - REALES, 2 - DOLARES, 3 - GUARANIES, 4 - PESOS, 5 -
 * EUROS. A pc_moneda outside 0 to 4 leaves every name empty, so the items show only their numbers.
 */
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
banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
}
if (conf.getPc_moneda() == 1) {
moneda1 = "DOLARES";
moneda2 = "GUARANIES";
moneda3 = "REALES";
moneda4 = "PESOS";
moneda5 = "EUROS";
banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
}
if (conf.getPc_moneda() == 2) {
moneda1 = "REALES";
moneda2 = "DOLARES";
moneda3 = "GUARANIES";
moneda4 = "PESOS";
moneda5 = "EUROS";
banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
}
if (conf.getPc_moneda() == 3) {
moneda1 = "PESOS";
moneda2 = "DOLARES";
moneda3 = "REALES";
moneda4 = "GUARANIES";
moneda5 = "EUROS";
banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
}
if (conf.getPc_moneda() == 4) {
moneda1 = "EUROS";
moneda2 = "DOLARES";
moneda3 = "REALES";
moneda4 = "PESOS";
moneda5 = "GUARANIES";
banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
}
// removeAllItems and addItem fire the combo's action events, which cmbMonedaActionPerformed
// ignores while rec is null.
cmbMoneda.removeAllItems();
cmbMoneda.addItem("1 - " + moneda1);
cmbMoneda.addItem("2 - " + moneda2);
cmbMoneda.addItem("3 - " + moneda3);
cmbMoneda.addItem("4 - " + moneda4);
cmbMoneda.addItem("5 - " + moneda5);
// Only positions 2 to 5 have total labels; position 1 has no total label of its own.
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
 * Replaces the placeholder model with the five-column model. The types array marks column 3
 * (ACTIVO) as Boolean, so it renders as a checkbox. canEdit has one entry per column, and only
 * column 2 is marked editable.
 */
private void tablaPopular() {
try {
// Column reordering is disabled so view column 0 stays the reception number that getValueAt reads
// in the click and annulment handlers.
tabla1.getTableHeader().setReorderingAllowed(false);
tabla1.setModel(tabla);
String[] encabezado = new String[5];
encabezado[0] = "NRO. REG'.";
encabezado[1] = "CEDULA";
encabezado[2] = "NOMBRE Y APELLIDO";
encabezado[3] = "ACTIVO";
encabezado[4] = "NRO. ALQ";
// A null data vector drops any existing rows and installs the five headers in one call.
tabla.setDataVector((Object[][]) null, encabezado);
// Only the first three columns get preferred widths; the others keep the table defaults.
tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error table model");
e.printStackTrace();
}
}

private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
Salir();
}

/**
 * Enter on a focused button clicks it, then botonGen handles any function key. The same pattern
 * repeats in the other button key handlers below.
 */
private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnSalir.doClick();
}
botonGen(evt);
}

private void txtGastosvarioKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void btnCancelarreservaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnCancelarreserva.doClick();
}
botonGen(evt);
}

private void txtTotentregadoKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnAgregar.doClick();
}
botonGen(evt);
}

private void txtTotalapagarKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void btnDetcosumoKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnDetcosumo.doClick();
}
botonGen(evt);
}

private void lbNumeroKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
txtHoraingreso.requestFocus();
}
botonGen(evt);
}

private void btnConsumicionKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnConsumicion.doClick();
}
botonGen(evt);
}

private void txtAdicionalKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

/**
 * One stop of the Enter chain that walks the fields: currency, tipo, entry date, entry time, exit
 * date, exit time, then client code.
 */
private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
txtDesde.requestFocus();
}
botonGen(evt);
}

private void btnHospedajeKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnHospedaje.doClick();
}
botonGen(evt);
}

private void txtSaldohospedajeKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void txtTotdescuentoKeyPressed(java.awt.event.KeyEvent evt) {
// Enter applies a discount only for a loaded reception (mode 3) with a positive amount; the typed
// value is converted through ut.aGuarani with the selected currency index before it is stored.
if (evt.getKeyCode() == evt.VK_ENTER && OPERACION == 3 && ut.cambNumero(txtTotdescuento.getText()) > 0) {
String update = "update recepcionhotel set rec_descuento = " + (ut.aGuarani(ut.cambNumero(txtTotdescuento.getText()), cmbMoneda.getSelectedIndex()))
+ " where rec_codigo = " + numrec;
ut.executeSQLB(update);
// Recomputes saldo and total a pagar in SQL. With hospedaje 200000, entregado 50000, consumicion
// 30000 and descuento 10000, saldo is 150000 and total a pagar is 150000 + 30000 - 10000 = 170000.
String sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = " + numrec;
ut.executeSQLB(sql);
JOptionPane.showMessageDialog(null, "Descuento confirmado.!");
// The reception is returned to rec_estado 1 here, as in btnNuevo, before inicializar reserves a
// fresh draft and reloads the guests.
if (OPERACION == 2) {
ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + numrec);
} else if (OPERACION == 3) {
ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = " + numrec);
}
inicializar();
}
botonGen(evt);
}

private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
// Nothing happens when no client with a positive code is loaded; veriaAlquiler stops a rental
// number already present in the table and shows its own warning.
if (cliente != null && cliente.getCodigo() > 0 && veriaAlquiler()) {
// All conditions must hold: a rental number above 0, a total above 0, an operation of 1 or 2 (new
// entry), valid dates, and enough minutes for the chosen tipo. An empty rental number counts as
// missing.
if (!txtAlquilado.getText().equals("") && Integer.parseInt(txtAlquilado.getText()) > 0 && ut.cambNumero(txtTotal.getText()) > 0 && (OPERACION == 2 || OPERACION == 1) && veriFecha() && veriSituacion()) {
try {
// Setting the current draft to rec_estado 3 lets verRecEst accept it, so resRecnum picks the same
// row again when it is still the highest code and rewrites it from the form fields instead of
// inserting another.
ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + numrec);
this.resRecnum();
lbNumero.setText(String.valueOf(numrec));
// confirmarAlquiler turns the draft into rec_estado 1 and adds the huespedes row that ties the
// client's cedula to this room and reception.
confirmarAlquiler(ut.trim(cliente.getCedula()), Integer.parseInt(txtAlquilado.getText()));
// The new table row mirrors what carHuespedes loads: reception number, cedula, full name, active
// flag and rental number.
Object[] dat = new Object[5];
dat[0] = lbNumero.getText();
dat[1] = ut.trim(cliente.getCedula());
dat[2] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());
dat[3] = true;
dat[4] = txtAlquilado.getText();
tabla.addRow(dat);
// Clearing cliente forces a fresh lookup before the next rental can be added.
cliente = null;
txtCodCliente.setText("0");
txtCliNombre.setText("");
txtCodCliente.requestFocus();
txtCodCliente.setEditable(true);
// inicializar reserves the next draft and reloads the guest table from the database.
inicializar();
} catch (Exception e) {
e.printStackTrace();
}
} else {
JOptionPane.showMessageDialog(null, "Favor ingresar todos los");
}
}
}

private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
this.txtCodCliente.selectAll();
}

private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
// ut.Alfanumerico lets letters through, so a code with letters is looked up as typed.
if (txtCodCliente.getText().equals("") || txtCodCliente.getText().matches("0+")) {
JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
txtCodCliente.setText("0");
txtCliNombre.setText("");
} else {
// buscar codigo en la base de datos
cliente = new ClienteVO();
// The typed text is sent as the cedula and the lookup result replaces cliente; a code above 0
// means a match. On no match cliente keeps that result with a code of 0 or less, which
// btnAgregar's test rejects.
cliente.setCedula(this.txtCodCliente.getText());
cliente = DAOCliente.buscarClienteReducido(cliente);
if (cliente.getCodigo() > 0) {
txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
txtAlquilado.requestFocus();
} else {
// When the client is missing, the user may open AbmClientes preset with the typed code.
DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea crearlo?");
d.show();
if (d.getReturnStatus() == DialogoAviso.RET_OK) {
AbmClientes c = new AbmClientes(this, txtCodCliente.getText());
c.buscaCliente("1");
c.show();
}
}
}
}
botonGen(evt);
}

private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
ut.Alfanumerico(evt);
}

private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {

// Origin 1 is passed to the search dialog, which is owned by this form and modal.
buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
buscacli.setOrigen(1);
buscacli.show();


}

private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnVercli.doClick();
}
botonGen(evt);
}

private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
txtHorasalida.requestFocus();
}
botonGen(evt);
}

private void txtAlquiladoKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloEnteros(evt);
}

/**
 * Enter here goes straight to btnAgregar and skips botonGen, so function keys do nothing in this
 * field.
 */
private void txtAlquiladoKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnAgregar.doClick();
}
}

private void btnConsumicionActionPerformed(java.awt.event.ActionEvent evt) {
// Consumption can be charged only against a loaded reception; the form receives the room, numrec
// and the current operator.
if (OPERACION == 3) {
FormConsumicion fc = new FormConsumicion(this, true, hab, numrec);
fc.Login(usuario, true, null);
fc.show();
}
}

private void btnNuevoKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnNuevo.doClick();
}
botonGen(evt);
}

private void btnDarsalidaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnDarsalida.doClick();
}
botonGen(evt);
}

private void btnCancelarreservaActionPerformed(java.awt.event.ActionEvent evt) {
}

private void btnDetcosumoActionPerformed(java.awt.event.ActionEvent evt) {
// Opens the consumption detail for numrec with no mode check, so in new-entry mode it shows the
// draft reception.
FormDetConsumicionRecepcion fd = new FormDetConsumicionRecepcion(null, true, numrec, hab);
fd.show();
}

/**
 * Finalizes the loaded reception; the button is enabled only by carRecepcion. OPERACION becomes 4
 * before payment so that actualizaCred, the InterfaceCobrocred method, takes its finalize branch.
 */
private void btnDarsalidaActionPerformed(java.awt.event.ActionEvent evt) {
DialogoAviso d = new DialogoAviso(this, true, "Finalizar alquiler?");
d.show();
if (d.getReturnStatus() == DialogoAviso.RET_OK) {
OPERACION = 4;
// With something still owed, payment goes through FormCobroCompleto under operation code 12;
// otherwise the reception is closed at once with today's date and time and rec_estado 4.
if (rec.getRec_totalapagar() > 0) {
FormCobroCompleto fc = new FormCobroCompleto(this, true);
fc.pagaCliente(12, numrec, this.usuario, 1, 1, rec.getRec_totalapagar(), 0, hab.getH_tipo(), "1", 0, ut.fechaActual());
fc.show();
} else {
ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '" + ut.fechaActual() + "', rec_horasalidareal = '" + ut.getHora() + "', rec_estado = 4 where rec_codigo = " + numrec);
String sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = " + numrec;
ut.executeSQLB(sql);
JOptionPane.showMessageDialog(null, "Habitacion desocupada !!!");
inicializar();
}
}
}

private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {
calCostoxfecha();
}

private void btnHospedajeActionPerformed(java.awt.event.ActionEvent evt) {
// Charges the lodging part only, hospedaje minus entregado, under operation code 11: with 200000
// and 50000 the amount offered is 150000.
if (OPERACION == 3) {
FormCobroCompleto fc = new FormCobroCompleto(this, true);
fc.pagaCliente(11, numrec, this.usuario, 1, 1, rec.getRec_totalhospedaje() - rec.getRec_entregado(), 0, hab.getH_tipo(), "1", 0, ut.fechaActual());
fc.show();
}
}

private void txtHorasalidaFocusLost(java.awt.event.FocusEvent evt) {
// In day mode veriSituacion warns and blocks the recalculation when the stay is under 1440
// minutes; in hour mode it passes.
if (veriSituacion()) {
calCostoxfecha();
}
}

private void txtHoraingresoKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
txtHasta.requestFocus();
}
botonGen(evt);
}

private void txtHorasalidaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
// veriFecha's result is not used here; its dialogs warn, and focus moves on regardless.
veriFecha();
txtCodCliente.requestFocus();
}
botonGen(evt);
}

private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
btnAgregar.requestFocus();
}
botonGen(evt);
}

private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {
 
// Only while the total is editable (new-entry mode) is the typed value normalised through
// cambNumero and cambDecimal and copied into saldo and total a pagar, overriding the computed
// cost.
if (txtTotal.isEditable()) {
this.txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
txtSaldohospedaje.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
txtTotalapagar.setText(txtTotal.getText());
}
}

private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {
ut.soloDecimales(evt);
}

/**
 * Focus starts on the currency combo, the first stop of the Enter chain.
 */
private void formWindowOpened(java.awt.event.WindowEvent evt) {
cmbMoneda.requestFocus();
}

private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {
// Leaves the current reception in the same state Salir would, but keeps the dialog open, then
// starts a fresh entry.
if (OPERACION == 2) {
ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + numrec);
} else if (OPERACION == 3) {
ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = " + numrec);
}
inicializar();
}

private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
try {
// Before switching, the reception being left is released: a draft goes to rec_estado 3 and a
// loaded reception back to 1.
if (OPERACION == 2) {
ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + numrec);
} else if (OPERACION == 3) {
ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = " + numrec);
}
// With no row selected getSelectedRow returns -1, getValueAt throws before numrec changes, and the
// catch shows a message.
numrec = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
carRecepcion(numrec);
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al remover huesped !!!!");
e.printStackTrace();
}
}

private void formWindowClosing(java.awt.event.WindowEvent evt) {
btnSalir.doClick();
}

private void txtHoraingresoActionPerformed(java.awt.event.ActionEvent evt) {
}

private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {

// Redisplays the stored amounts in the chosen currency; the saldo is worked out here as hospedaje
// minus entregado instead of being read from rec_saldo.
if (rec != null) {
txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(), cmbMoneda.getSelectedIndex())));
txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje()-rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
txtGastosvario.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalconsumicion(), cmbMoneda.getSelectedIndex())));
}
}

private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
if (evt.getKeyCode() == evt.VK_ENTER) {
cmbTipo.requestFocus();
}
botonGen(evt);
}

private void formKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void txtAlquiladoFocusGained(java.awt.event.FocusEvent evt) {
txtAlquilado.selectAll();
}

private void txtAlquiladoKeyReleased(java.awt.event.KeyEvent evt) {
}

private void txtAlquiladoFocusLost(java.awt.event.FocusEvent evt) {
if (txtAlquilado.getText().length() <= 0) {
txtAlquilado.setText("0");
}
}

private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
// Annulment needs a loaded reception and a selected row. After confirmation FormAutorizacion is
// opened with code 2, and autorizacion, this class's InterfaceAutorizacion method, holds the
// annulment steps.
if (OPERACION == 3) {
try {
int recepcionnum = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
DialogoAviso d = new DialogoAviso(this, true, "Anular Uso NRO. " + recepcionnum + "?");
d.show();
if (d.getReturnStatus() == DialogoAviso.RET_OK) {
FormAutorizacion fa = new FormAutorizacion(this, true, 2);
fa.show();
}
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Favor seleccionar Alquiler a anular !!!");
e.printStackTrace();
}
}
}

private void lbTotalDiaKeyPressed(java.awt.event.KeyEvent evt) {
botonGen(evt);
}

private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {
}

private void lbTotalHoraKeyPressed(java.awt.event.KeyEvent evt) {
}

/**
 * Standalone launcher: it prefers the Windows look and feel when installed, builds the dialog with
 * an empty room and default settings, and ends the JVM when the window closes.
 */
public static void main(String args[]) {
try {
for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
if ("Windows".equals(info.getName())) {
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
FormRecepcionAlquileres dialog = new FormRecepcionAlquileres(null, true, new HabitacionVO(), new PanControlVO());
dialog.addWindowListener(new java.awt.event.WindowAdapter() {

@Override
public void windowClosing(java.awt.event.WindowEvent e) {
System.exit(0);
}
});
dialog.setVisible(true);
}
});
}


/**
 * Maps function keys to buttons: F3 search client, F9 add, F4 lodging payment, F1 consumption, F2
 * consumption detail, F12 new, F5 finalize, F8 cancel reservation, F11 or Escape exit. doClick
 * runs each button's own action handler, so the mode checks inside those handlers still apply.
 */
private void botonGen(java.awt.event.KeyEvent e) {
if (e.getKeyCode() == e.VK_F3) {
btnVercli.doClick();
}

if (e.getKeyCode() == e.VK_F9) {
btnAgregar.doClick();
}
if (e.getKeyCode() == e.VK_F4) {
btnHospedaje.doClick();
}
if (e.getKeyCode() == e.VK_F1) {
btnConsumicion.doClick();
}
if (e.getKeyCode() == e.VK_F2) {
btnDetcosumo.doClick();
}
if (e.getKeyCode() == e.VK_F12) {
btnNuevo.doClick();
}
if (e.getKeyCode() == e.VK_F5) {
btnDarsalida.doClick();
}
if (e.getKeyCode() == e.VK_F8) {
btnCancelarreserva.doClick();
}
if (e.getKeyCode() == e.VK_F11 || e.getKeyCode() == e.VK_ESCAPE) {
btnSalir.doClick();
}

}

/**
 * Looks up a client by the given code as a cedula. On a match it shows the cedula and name, locks
 * the code field and moves to the rental number; otherwise it clears the name and warns, and
 * cliente keeps the unmatched result, whose code of 0 or less stops btnAgregar.
 */
@Override
public void buscaCliente(String codigo) {
txtCodCliente.setText(ut.trim(codigo));
cliente = new ClienteVO();
cliente.setCedula(this.txtCodCliente.getText());
cliente = DAOCliente.buscarClienteReducido(cliente);
if (cliente.getCodigo() > 0) {
txtCodCliente.setText(String.valueOf(cliente.getCedula()));
txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
txtCodCliente.setEditable(false);
txtAlquilado.requestFocus();
} else {
txtCliNombre.setText("");
JOptionPane.showMessageDialog(this, "Cliente no encontrado");
}
}

/**
 * Client chosen for the next rental; null until a lookup and set back to null after each rental is
 * added.
 */
private ClienteVO cliente;

/**
 * Only the operator code is kept; the login flag and UsuarioVO are not read.
 */
@Override
public void Login(int usuario, boolean login, UsuarioVO usua) {
this.usuario = usuario;
}

/**
 * Returns the code of the first reservation with res_estado 0 and res_borrado 0 for the room whose
 * entry or exit day is today, or whose range contains today as judged by two ut.comparaFecha
 * tests; 0 when none matches. The list order from DAOReservas decides which of several matches
 * wins.
 */
private int locReserva(int numhabitacion) {
int cod = 0;
java.util.List<ReservaVO> lis = DAOReservas.LisRes("select res_codigo,res_diaingreso, res_diasalida from reservas where res_habitacion = " + numhabitacion + " and res_estado = 0 and res_borrado = 0");
for (ReservaVO res : lis) {
if (ut.trim(res.getRes_diaingreso()).equals(ut.fechaActual()) || ut.trim(res.getRes_diasalida()).equals(ut.fechaActual())) {
cod = res.getCodigo();
break;
}
if (ut.comparaFecha(ut.stringData(res.getRes_diaingreso()), ut.stringData(ut.fechaActual())) >= 0
&& ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(res.getRes_diasalida())) >= 0) {
cod = res.getCodigo();
break;
}
}
return cod;
}

/**
 * Returns false after a warning when any row's column 4 (rental number) equals the typed rental
 * number, ignoring case, scanning from the last row up. Rows holding 7 and 12 with 12 typed give
 * false. A null or non-String cell throws, which is reported and also gives false.
 */
private boolean veriaAlquiler() {
boolean ok = true;
try {
for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
String cedula = (String) tabla.getValueAt(i, 4);
if (cedula.toUpperCase().equals(txtAlquilado.getText().toUpperCase())) {
ok = false;
JOptionPane.showMessageDialog(null, "Alquiler ya ingresado !!!");
return ok;
}
}
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al verificar cliente !!!");
e.printStackTrace();
return false;
}
return ok;
}

@Override
public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int cuota, String cliente, double interes, String fecha) {
}

/**
 * Called back after a payment. In mode 3 it recomputes saldo and total a pagar and reloads; in
 * mode 4 it also stamps the real exit date and time and sets rec_estado 4. Other modes leave the
 * database untouched.
 */
@Override
public void actualizaCred() {
if (OPERACION == 3) {
String sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = " + numrec;
ut.executeSQLB(sql);
inicializar();
} else if (OPERACION == 4) {
ESTADO = 0;
ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '" + ut.fechaActual() + "', rec_horasalidareal = '" + ut.getHora() + "', rec_estado = 4 where rec_codigo = " + numrec);
String sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = " + numrec;
ut.executeSQLB(sql);
JOptionPane.showMessageDialog(null, "Alquiler finalizado !!!");
inicializar();
}
}

@Override
public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
}

/**
 * Called back after a consumption sale. rec_totalconsumicion becomes the sum of consc_total for
 * this room and reception over rows with consc_borrado 0 and consc_estado 1, and the same sum
 * feeds total a pagar: consumptions of 20000 and 15000 with hospedaje 200000, entregado 50000 and
 * descuento 0 give 35000 and 185000.
 */
@Override
public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
String sql = "update recepcionhotel set rec_totalconsumicion = (select sum(consc_total) from consumicioncab where consc_habitacion = " + numero
+ " and consc_recepcion = " + numrec
+ " and consc_borrado = 0 and consc_estado = 1), rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+(select sum(consc_total) from consumicioncab where consc_habitacion = " + numero
+ " and consc_recepcion = " + numrec
+ " and consc_borrado = 0 and consc_estado = 1)-rec_descuento where rec_codigo = " + numrec;
ut.executeSQLB(sql);
inicializar();
}

/**
 * Checks entry and exit date-times in order: each must pass ut.fechaHoraCorrecta, the entry date
 * must satisfy ut.fechaanteriorOposterior or be today, and ut.comparaFechahora(entry, exit) must
 * not be negative. The first failing check shows its message, moves focus and returns false.
 */
private boolean veriFecha() {
boolean ok = true;
if (ut.fechaHoraCorrecta(txtDesde.getText() + " " + txtHoraingreso.getText())) {
if (ut.fechaHoraCorrecta(txtHasta.getText() + " " + txtHorasalida.getText())) {
if (!ut.fechaanteriorOposterior(ut.stringData(txtDesde.getText())) && !ut.fechaActual().equals(txtDesde.getText())) {
JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de llegada correcta !!!");
txtHasta.requestFocus();
ok = false;
} else if (ut.comparaFechahora(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText())) < 0) {
JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta !!!");
txtDesde.requestFocus();
ok = false;
}
} else {
JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de salida correcta !!!");
txtHasta.requestFocus();
ok = false;
}
} else {
JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de llegada correcta !!!");
txtDesde.requestFocus();
ok = false;
}
return ok;
}

/**
 * Loads a confirmed reception (the query asks only for rec_estado 1) and switches to mode 3:
 * amounts show in the selected currency, dates, times and the total are locked, finalize is
 * enabled and Totaltiempo shows the elapsed time.
 */
private void carRecepcion(int numerorec) {
OPERACION = 3;
numrec = numerorec;
rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = " + 1 + " and rec_codigo =" + numrec);
ESTADO = 0;
// A discount can be typed only for a loaded reception; inicializar locks the field again.
txtTotdescuento.setEditable(true);
lbEncareserva.setText("OCUPADO");
txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(),cmbMoneda.getSelectedIndex())));
txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_saldo(), cmbMoneda.getSelectedIndex())));
txtDesde.setValue(rec.getRec_fechaingreso());
txtHoraingreso.setValue(rec.getRec_horaingreso());
txtHasta.setValue(rec.getRec_fechasalida());
txtHorasalida.setEditable(false);
txtHoraingreso.setEditable(false);
txtHorasalida.setValue(rec.getRec_horasalida());
txtGastosvario.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalconsumicion(), cmbMoneda.getSelectedIndex())));
lbNumero.setText(String.valueOf(rec.getCodigo()));
txtAlquilado.setEditable(false);
txtCodCliente.setEditable(false);
btnAgregar.setEnabled(true);
txtDesde.setEditable(false);
txtHasta.setEditable(false);
txtTotal.setEditable(false);
cmbTipo.setEnabled(false);
btnNuevo.setEnabled(true);
btnDarsalida.setEnabled(true);
btnCancelarreserva.setEnabled(false);
// numrec is taken from the loaded row, so later updates target exactly what busRec returned.
numrec = rec.getCodigo();
lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 1)));
lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 2)));
lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 3)));
lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 4)));
Totaltiempo();
}

/**
 * Returns false when package cod is already assigned to reservation numres, true when it is not,
 * and false if the query fails. cod is placed into the SQL unquoted, so it must be numeric text.
 */
private boolean veriPaquetesSql(String cod) {
boolean ok = true;
try {
DB.conecta();
String sql = "select * from paqasignados left join paquetes on paq_codigo = pa_paquete where pa_reserva = " + numres + "  and pa_paquete=" + cod;
DB.executeSQLQuery(sql);
if (DB.resultset.next()) {
ok = false;
} else {
ok = true;
}
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al verificar paquete !!!");
e.printStackTrace();
return false;
} finally {
DB.desconecta();
}
return ok;
}

/**
 * True only when the row exists and its rec_estado is 3, the state Salir, btnNuevo and btnAgregar
 * give to a draft being left; a missing row, another state or an error gives false.
 */
private boolean verRecEst(int numrec) {
try {
DB.conecta();
String sql = "select rec_estado as estado from recepcionhotel where rec_codigo =" + numrec;
DB.executeSQLQuery(sql);
if (DB.resultset.next()) {
if (DB.resultset.getInt("estado") == 3) {
return true;
}
} else {
return false;
}
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al buscar estado de recepción !!!");
e.printStackTrace();
return false;
} finally {
DB.desconecta();
}
return false;
}

/**
 * Chooses the draft reception number. A highest code of 57 in state 3 means row 57 is reused and
 * updated from the form; 57 in any other state means 58 is inserted; an empty table gives 0, so 1
 * is inserted. carRec runs after numrec is set because it copies numrec into rec.
 */
private void resRecnum() {
int numerorec = ultcod();
if (verRecEst(numerorec)) {
numrec = numerorec;
carRec();
modRec(rec);
} else {
numrec = numerorec + 1;
carRec();
insRec(rec);
}
}

/**
 * Builds rec from the current form fields with rec_estado 0. Money fields are parsed with
 * cambNumero and stored through ut.aGuarani with the selected currency index, so switching
 * currency before saving changes how the typed numbers are read.
 */
private void carRec() {
rec = new RecepcionhotelVO();
rec.setCodigo(numrec);
rec.setRec_encargado(new UsuarioVO());
rec.getRec_encargado().setCodigo(usuario);
rec.setRec_entregado(ut.aGuarani(ut.cambNumero(txtTotentregado.getText()), cmbMoneda.getSelectedIndex()));
rec.setRec_descuento(0);
rec.setRec_estado(0);
rec.setRec_fecha(ut.fechaActual());
rec.setRec_hora(ut.getHora());
rec.setRec_fechaingreso(txtDesde.getText());
rec.setRec_horaingreso(txtHoraingreso.getText());
rec.setRec_fechasalida(txtHasta.getText());
rec.setRec_horasalida(txtHorasalida.getText());
rec.setRec_habitaciones(new HabitacionVO());
rec.getRec_habitaciones().setCodigo(numero);
rec.setRec_resnum(numres);
rec.setRec_saldo(ut.aGuarani(ut.cambNumero(txtSaldohospedaje.getText()), cmbMoneda.getSelectedIndex()));
rec.setRec_totalhospedaje(ut.aGuarani(ut.cambNumero(txtTotal.getText()), cmbMoneda.getSelectedIndex()));
rec.setRec_totalapagar(ut.aGuarani(ut.cambNumero(txtTotalapagar.getText()), cmbMoneda.getSelectedIndex()));
// Consumption and sundry totals come from the fields rather than the form, and are 0 after
// inicializar.
rec.setRec_totalconsumicion(this.totconsumicion);
rec.setRec_totalgastosvarios(this.totgastosvarios);
rec.setRec_usuario(usuario);
}

/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal: a'b becomes a''b. null
 * passes through, and string concatenation then writes the word null inside the quotes.
 */
private String textoSql(String valor) {
return valor == null ? null : valor.replace("'", "''");
}

private void modRec(RecepcionhotelVO rec) {
// Rewrites every column of row rec_codigo from rec, rec_estado included, so callers set the state
// on rec before calling.
String sql = "update recepcionhotel set rec_estado = " + rec.getRec_estado() + ", rec_fechaingreso = '" + textoSql(rec.getRec_fechaingreso()) + "',"
+ "rec_fechasalida = '" + textoSql(rec.getRec_fechasalida()) + "', rec_habitaciones = " + rec.getRec_habitaciones().getCodigo() + ",rec_cantdias=" + rec.getRec_cantdias() + ", "
+ "rec_fecha='" + textoSql(rec.getRec_fecha()) + "', rec_totalapagar = " + rec.getRec_totalapagar() + ", rec_entregado = " + rec.getRec_entregado() + ", "
+ "rec_saldo='" + rec.getRec_saldo() + "',"
+ "rec_descuento = " + rec.getRec_descuento() + ", rec_totalconsumicion = " + rec.getRec_totalconsumicion() + ", rec_totalgastosvarios = "
+ rec.getRec_totalgastosvarios() + ", rec_resnum=" + rec.getRec_resnum() + ", rec_totalhospedaje = " + rec.getRec_totalhospedaje() + " , "
+ "rec_horaingreso = '" + textoSql(rec.getRec_horaingreso()) + "', rec_horasalida = '" + textoSql(rec.getRec_horasalida()) + "', rec_hora = '" + textoSql(rec.getRec_hora()) + "', "
+ "rec_usuario = " + rec.getRec_usuario() + " where rec_codigo =" + rec.getCodigo();
ut.executeSQLB(sql);
}

private void insRec(RecepcionhotelVO rec) {
// Inserts a reception with the explicit code chosen by resRecnum. The 19 column names and 19
// values are listed in the same order, so a new column has to be added to both lists at the same
// position.
String sql = "insert into recepcionhotel (rec_codigo, rec_estado, rec_fechaingreso, rec_fechasalida, rec_habitaciones,"
+ " rec_cantdias,rec_fecha, rec_totalapagar, rec_entregado, rec_saldo, rec_descuento, rec_totalconsumicion, "
+ "rec_totalgastosvarios, rec_resnum, rec_totalhospedaje,rec_horaingreso,rec_horasalida, rec_hora, rec_usuario)"
+ "values(" + rec.getCodigo() + "," + rec.getRec_estado() + ",'" + textoSql(rec.getRec_fechaingreso()) + "','" + textoSql(rec.getRec_fechasalida()) + "',"
+ rec.getRec_habitaciones().getCodigo() + "," + rec.getRec_cantdias() + ",'" + textoSql(rec.getRec_fecha()) + "'," + rec.getRec_totalapagar() + ","
+ rec.getRec_entregado() + "," + rec.getRec_saldo() + ","
+ rec.getRec_descuento() + "," + rec.getRec_totalconsumicion() + "," + rec.getRec_totalgastosvarios() + ","
+ rec.getRec_resnum() + "," + rec.getRec_totalhospedaje() + ",'" + textoSql(rec.getRec_horaingreso()) + "','" + textoSql(rec.getRec_horasalida()) + "',"
+ "'" + textoSql(rec.getRec_hora()) + "'," + rec.getRec_usuario() + ")";
ut.executeSQLB(sql);
}

private void carHuespedes() {
// Rows are removed from last to first so the remaining indexes stay valid while deleting.
for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
tabla.removeRow(i);
}
try {
DB.conecta();
// Loads guests of this room whose reception has rec_estado 1 and rec_borrado 0, so drafts and
// finalized or annulled receptions do not appear.
String sql = "select * from huespedes left join clientes on h_cedulahuespedes = cli_cedula left "
+ "join recepcionhotel on rec_codigo = h_recepcion where h_habitacion = " + numero + " and rec_estado = 1 and rec_borrado = 0";
DB.executeSQLQuery(sql);
while (DB.resultset.next()) {
Object[] dat = new Object[5];
// Column 0 is the reception number that tabla1MouseClicked and the annulment handlers parse.
dat[0] = DB.resultset.getString("h_recepcion");
dat[1] = ut.trim(DB.resultset.getString("h_cedulahuespedes"));
dat[2] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
// ACTIVO is true when the guest row's h_estado is 0, the value confirmarAlquiler inserts.
if (DB.resultset.getInt("h_estado") == 0) {
dat[3] = true;
} else {
dat[3] = false;
}
dat[4] = DB.resultset.getString("h_alquiler");
tabla.addRow(dat);
}
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al cargar huespedes");
e.printStackTrace();
} finally {
DB.desconecta();
}
}

private boolean veriSalcliente() {
boolean ok = false;
int c = 0;
for (int i = tabla1.getRowCount() - 1; i >= 0; i--) {
boolean es = (Boolean) tabla1.getValueAt(i, 2);
if (es) {
c++;
}
}
if (c >= 1) {
ok = true;
}
return ok;
}

@Override
public void pasDatos(int operacion, int numoperacion, int usuarios) {
}

/**
 * On approval it opens FormMotAnulacion with code 11 for the selected reception, then sets that
 * reception to rec_estado 2, marks pagoventa rows with that number as borrado and reloads. A
 * missing selection throws and shows a message; a refusal only shows a message.
 */
@Override
public void autorizacion(boolean b) {
if (b) {
try {
int recepcionnum = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
FormMotAnulacion fm = new FormMotAnulacion(null, true);
fm.pasDatos(11, recepcionnum, this.usuario);
fm.show();
// Both statements travel in one executeSQLB call, separated by semicolons.
String sql = "update recepcionhotel set rec_estado = 2, rec_borrado = 0 where rec_codigo = " + recepcionnum + ";"
+ "update pagoventa set pven_borrado = 1 where pven_numventa = " + recepcionnum + ";";
ut.executeSQLB(sql);
inicializar();
} catch (Exception e) {
JOptionPane.showMessageDialog(null, "Error al buscar recepcion numero !!");
}
} else {
JOptionPane.showMessageDialog(null, "Seña incorrecta !!");
}
}

/**
 * Saves the current draft from the form fields as a confirmed reception with rec_estado 1, then
 * links the guest to it; h_estado 0 makes the guest show as active in carHuespedes.
 */
private void confirmarAlquiler(String cedula, int numalquiler) {
ESTADO = 1;
carRec();
rec.setRec_estado(1);
modRec(rec);
String sql = "insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_estado, h_alquiler)values('"
+ textoSql(cedula) + "'," + numero + "," + numrec + ",0," + numalquiler + ");";
// se ejecuta sin el ';' final
ut.executeSQLB(sql.substring(0, sql.length() - 1));
}

private void calCostoxfecha() {
// Recomputes the lodging cost only when veriFecha passes and the exit date is editable, which
// holds in new-entry mode and not after carRecepcion.
if (veriFecha() && txtHasta.isEditable()) {
int dias = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));
int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText()));

dias++;
double total = 0;
// Day mode charges whole days at the daily rate, then whole hours at a 24th of it, then leftover
// minutes at a 1440th. With a daily rate of 144000 and 1530 minutes: 144000 for the day, 6000 for
// the hour and 30 times 100 = 3000, total 153000.
if (cmbTipo.getSelectedIndex() == 0) {
// costo por minutos sobre la tarifa diaria
while (minutos >= 1440){
     total += hab.getH_costoxdia();
     minutos-=1440;
}
while (minutos >= 60){     
     total += hab.getH_costoxdia()/24;
     minutos-=60;
}
if (minutos > 0) {
double consxminut= hab.getH_costoxdia()/24/60;
total += consxminut*minutos;
}
} else {
// Hour mode charges whole hours at the hourly rate, then minutes at a 60th: with 30000 per hour
// and 150 minutes, 60000 plus 30 times 500 = 15000, total 75000. A zero or negative minute count
// gives 0 in either mode.
while (minutos >= 60){
    total += hab.getH_costoxhora();
    minutos-=60;
}
if (minutos > 0) {
double cosxminut= hab.getH_costoxhora()/60;
total += cosxminut*minutos;
}
}
// The total is converted with ut.aCambio into the selected currency and shown as cost, saldo and
// total a pagar, which carRec reads back through ut.aGuarani.
txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
}
}

/**
 * Only day mode is checked, and the stay must reach 1440 minutes: entry and exit both today at
 * 00:00:00 give 0 minutes, so the warning appears and focus returns to the tipo combo. Hour mode
 * always passes.
 */
private boolean veriSituacion() {
boolean ok = true;
int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText()));
if (cmbTipo.getSelectedIndex() == 0) {
if (!(minutos >= 1440)) {
JOptionPane.showMessageDialog(null, "Tipo por dia, pero fecha ingresada no llega a 24 hs.");
cmbTipo.requestFocus();
ok = false;
} else {
ok = true;
}
}
return ok;
}

/**
 * Shows the time elapsed from entry to now. Days count whole 1440-minute blocks of the total,
 * while hours are counted from the same total rather than from the remainder, so 1530 minutes
 * reads as 1 day and as 25 hours 30 minutes.
 */
private void Totaltiempo() {
int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(ut.fechaActual() + " " + ut.getHora()));
int auxminutos = minutos;
int dias = 0;
int horas = 0;
int minut = 0;
while (minutos >= 1440){
dias++;
minutos-=1440;
}
while (auxminutos >= 60){  
horas++;
auxminutos-=60;
}
if (auxminutos > 0) {
minut = auxminutos;
}        
lbTotalHora.setText("Total horas de uso " + horas + " Hs. y " + minut + " mint.");
lbTotalDia.setText("total dias de uso " + dias + " dias(s)");
}

// Variables declaration - do not modify
private javax.swing.JButton banMoneda2;
private javax.swing.JButton banMoneda3;
private javax.swing.JButton banMoneda4;
private javax.swing.JButton banMoneda5;
private javax.swing.JButton btnAgregar;
private javax.swing.JButton btnAnular;
private javax.swing.JButton btnCancelarreserva;
private javax.swing.JButton btnConsumicion;
private javax.swing.JButton btnDarsalida;
private javax.swing.JButton btnDetcosumo;
private javax.swing.JButton btnHospedaje;
private javax.swing.JButton btnNuevo;
private javax.swing.JButton btnSalir;
private javax.swing.JButton btnVercli;
private javax.swing.JComboBox cmbMoneda;
private javax.swing.JComboBox cmbTipo;
private javax.swing.JLabel jLabel1;
private javax.swing.JLabel jLabel10;
private javax.swing.JLabel jLabel11;
private javax.swing.JLabel jLabel13;
private javax.swing.JLabel jLabel14;
private javax.swing.JLabel jLabel15;
private javax.swing.JLabel jLabel2;
private javax.swing.JLabel jLabel29;
private javax.swing.JLabel jLabel3;
private javax.swing.JLabel jLabel31;
private javax.swing.JLabel jLabel4;
private javax.swing.JLabel jLabel5;
private javax.swing.JLabel jLabel6;
private javax.swing.JLabel jLabel7;
private javax.swing.JLabel jLabel8;
private javax.swing.JLabel jLabel9;
private javax.swing.JPanel jPanel1;
private javax.swing.JPanel jPanel3;
private javax.swing.JScrollPane jScrollPane1;
private javax.swing.JSeparator jSeparator1;
private javax.swing.JLabel lbAlquiler;
private javax.swing.JLabel lbCostos;
private javax.swing.JLabel lbEncareserva;
private javax.swing.JLabel lbHabitacion;
private javax.swing.JLabel lbMoneda2Total;
private javax.swing.JLabel lbMoneda3Total;
private javax.swing.JLabel lbMoneda4Total;
private javax.swing.JLabel lbMoneda5Total;
private javax.swing.JLabel lbNumero;
private javax.swing.JLabel lbTotalDia;
private javax.swing.JLabel lbTotalHora;
private javax.swing.JLabel lbTotaldolar;
private javax.swing.JLabel lbTotaleuro;
private javax.swing.JLabel lbTotalpeso;
private javax.swing.JLabel lbTotalreal;
private javax.swing.JPanel pn1;
private javax.swing.JTable tabla1;
private javax.swing.JTextField txtAdicional;
private javax.swing.JTextField txtAlquilado;
private javax.swing.JLabel txtCdolar;
private javax.swing.JLabel txtCeuro;
private javax.swing.JTextField txtCliNombre;
private javax.swing.JTextField txtCodCliente;
private javax.swing.JLabel txtCpeso;
private javax.swing.JLabel txtCreal;
private javax.swing.JFormattedTextField txtDesde;
private javax.swing.JTextField txtGastosvario;
private javax.swing.JFormattedTextField txtHasta;
private javax.swing.JFormattedTextField txtHoraingreso;
private javax.swing.JFormattedTextField txtHorasalida;
private javax.swing.JTextField txtSaldohospedaje;
private javax.swing.JTextField txtTotal;
private javax.swing.JTextField txtTotalapagar;
private javax.swing.JTextField txtTotdescuento;
private javax.swing.JTextField txtTotentregado;
// End of variables declaration
}
