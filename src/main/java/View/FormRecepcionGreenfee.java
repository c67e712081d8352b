/*
 * Runs a modal reception screen for one room, given as a HabitacionVO, where the operator picks a
 * client, a rental number, a price type and an optional cart, and records each rental as a
 * recepcionhotel row plus a huespedes row. The current record number is kept in numrec and a
 * working copy in rec. inicializar, resRecnum and carRec prepare a fresh or reused record,
 * btnAgregar confirms it, and clicking a table row loads an existing one through carRecepcion.
 * OPERACION holds which of these modes is active, and several handlers check it before writing.
 * Amounts are written through ut.aGuarani and shown through ut.aCambio with the currency combo
 * index, and function keys reach the buttons through botonGen.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The implemented interfaces give other dialogs, opened with this dialog as parent, callbacks into
 * the form: buscaCliente, Login, actualizaCred, confirmaVenta and autorizacion act on the current
 * record. pagaCliente, lPago and pasDatos have empty bodies.
 */
public class FormRecepcionGreenfee extends javax.swing.JDialog implements InterfaceClientes,InterfaceSeguridad,InterfaceCobroCliente,InterfaceCobrocred,InterfaceVenta,InterfaceAnulacion,InterfaceAutorizacion {
    /**
     * Room key taken from hab.getCodigo() in the constructor; it is the value written to
     * habitaciones.h_codigo, huespedes.h_habitacion, recepcionhotel.rec_habitaciones and
     * consumicioncab.consc_habitacion.
     */
    private int numero;
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JButton btnAgregar;
    private JButton btnAnular;
    private JButton btnCancelarreserva;
    private JButton btnConsumicion;
    private JButton btnDarsalida;
    private JButton btnDetcosumo;
    private JButton btnHospedaje;
    private JButton btnNuevo;
    private JButton btnSalir;
    private JButton btnVercli;
    private JCheckBox chkCarrito;
    private JComboBox cmbMoneda;
    private JComboBox cmbTipo;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JLabel lbAlquiler;
    private JLabel lbCostos;
    private JLabel lbEncareserva;
    private JLabel lbHabitacion;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JLabel lbNumero;
    private JLabel lbTotalDia;
    private JLabel lbTotalHora;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JPanel pn1;
    private JTable tabla1;
    private JTextField txtAdicional;
    private JTextField txtAlquilado;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCostcarrito;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JFormattedTextField txtDesde;
    private JTextField txtGastosvario;
    private JFormattedTextField txtHasta;
    private JFormattedTextField txtHoraingreso;
    private JFormattedTextField txtHorasalida;
    private JTextField txtNumcarrito;
    private JTextField txtSaldohospedaje;
    private JTextField txtTotal;
    private JTextField txtTotalapagar;
    private JTextField txtTotdescuento;
    private JTextField txtTotentregado;
    /**
     * Client chosen for the next rental, set either by the Enter lookup in txtCodClienteKeyPressed
     * or by buscaCliente. btnAgregarActionPerformed does nothing unless it is non-null with a
     * positive codigo, and sets it back to null after each rental so the same client is not reused
     * by accident.
     */
    private ClienteVO cliente;

    /**
     * Field initializers such as ut and tabla run right after super(parent, modal), so they exist
     * before initComponents and the rest of this body use them. The constructor does not call
     * inicializar, so rec stays null and OPERACION stays 0 until inicializar runs.
     */
    public FormRecepcionGreenfee(JDialog parent, boolean modal, HabitacionVO hab,PanControlVO c) {
        super(parent, modal);
        initComponents();
        // conf must be assigned before cmbMoneda() below, because that method reads
        // conf.getPc_moneda() to order the currency names and flags.
        conf = c;
        numero = hab.getCodigo();
        this.hab = hab;
        lbHabitacion.setText(ut.trim(hab.getH_descripcion())+" "+hab.getH_numerohabitacion());
        lbCostos.setText("COSTO HORA:  "+ut.cambDecimal(hab.getH_costoxhora())+"          COSTO DIA:  "+ut.cambDecimal(hab.getH_costoxdia()));
        lbAlquiler.setText(ut.trim(hab.getH_descripcion()));
        // Installs the five-column tabla model on tabla1 before any rows are added by carHuespedes
        // or btnAgregar.
        tablaPopular();
        // Rebuilding the combo fires its action events, but cmbMonedaActionPerformed only acts
        // when rec is non-null, and rec is still null here, so nothing is recalculated yet.
        cmbMoneda();
        cmbMoneda.setSelectedIndex(0);
        // pn1 holds the date and time fields, the consumption buttons and the usage labels. Hiding
        // it does not stop inicializar from filling those fields or veriFecha, carRec and
        // calCostoxfecha from reading them.
        pn1.setVisible(false);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jLabel1 = new JLabel();
        lbNumero = new JLabel();
        lbHabitacion = new JLabel();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        lbAlquiler = new JLabel();
        btnAgregar = new JButton();
        jLabel7 = new JLabel();
        txtTotal = new JTextField();
        txtTotentregado = new JTextField();
        jLabel9 = new JLabel();
        jLabel2 = new JLabel();
        txtTotdescuento = new JTextField();
        txtSaldohospedaje = new JTextField();
        jLabel4 = new JLabel();
        btnNuevo = new JButton();
        btnDarsalida = new JButton();
        cmbTipo = new JComboBox<>();
        jLabel11 = new JLabel();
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
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        banMoneda4 = new JButton();
        banMoneda3 = new JButton();
        banMoneda5 = new JButton();
        banMoneda2 = new JButton();
        txtCdolar = new JLabel();
        txtCreal = new JLabel();
        txtCpeso = new JLabel();
        txtCeuro = new JLabel();
        btnSalir = new JButton();
        jLabel15 = new JLabel();
        txtTotalapagar = new JTextField();
        btnHospedaje = new JButton();
        cmbMoneda = new JComboBox<>();
        jLabel31 = new JLabel();
        txtAlquilado = new JTextField();
        lbCostos = new JLabel();
        pn1 = new JPanel();
        jLabel3 = new JLabel();
        txtGastosvario = new JTextField();
        btnDetcosumo = new JButton();
        jLabel5 = new JLabel();
        txtAdicional = new JTextField();
        btnConsumicion = new JButton();
        jLabel10 = new JLabel();
        lbEncareserva = new JLabel();
        btnCancelarreserva = new JButton();
        jLabel6 = new JLabel();
        // The date and time masks are created inside nested try blocks; components created inside
        // an inner block are wired up after that block closes, so the order of these blocks
        // decides which listeners exist when the dialog appears.
        try {
            // Each date field gets its own mask instance, and each time field its own "##:##:##"
            // mask below.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesde = new JFormattedTextField(mascara);
            txtHasta = new JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel8 = new JLabel();
            try{
                MaskFormatter m = new MaskFormatter("##:##:##");
                txtHoraingreso = new JFormattedTextField(m);
                try{
                    txtHorasalida = new JFormattedTextField(new MaskFormatter("##:##:##"));
                    lbTotalDia = new JLabel();
                    lbTotalHora = new JLabel();
                    btnAnular = new JButton();
                    chkCarrito = new JCheckBox();
                    jLabel12 = new JLabel();
                    txtNumcarrito = new JTextField();
                    jLabel16 = new JLabel();
                    txtCostcarrito = new JTextField();
                    // With DO_NOTHING_ON_CLOSE the window's close box does not dispose the dialog
                    // by itself; windowClosing clicks btnSalir, so every close goes through Salir
                    // and updates the room and record states first.
                    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                    setModal(true);
                    addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent evt) {
                            formWindowClosing(evt);
                        }
                        @Override
                        public void windowOpened(WindowEvent evt) {
                            formWindowOpened(evt);
                        }
                    });
                    addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            formKeyPressed(evt);
                        }
                    });
                    jPanel1.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            jPanel1KeyPressed(evt);
                        }
                    });
                    jPanel1.setLayout(new AbsoluteLayout());

                    // Placeholder model with four generic columns; tablaPopular replaces it with
                    // tabla before the dialog is shown.
                    tabla1.setModel(new DefaultTableModel(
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
                    tabla1.addMouseListener(new MouseAdapter() {
                        @Override
                        public void mouseClicked(MouseEvent evt) {
                            tabla1MouseClicked(evt);
                        }
                    });
                    tabla1.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            tabla1KeyPressed(evt);
                        }
                    });
                    jScrollPane1.setViewportView(tabla1);

                    jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 120, 600, 160));

                    // The form key listeners on jPanel1, the dialog and most fields all forward to
                    // botonGen, so the function-key shortcuts work whichever of these components
                    // holds focus.
                    jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
                    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
                    jLabel1.setText("N\u00daMERO DE REGISTRO");
                    jLabel1.setOpaque(true);
                    jPanel1.add(jLabel1, new AbsoluteConstraints(0, 40, 130, -1));

                    lbNumero.setHorizontalAlignment(SwingConstants.CENTER);
                    lbNumero.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
                    lbNumero.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            lbNumeroKeyPressed(evt);
                        }
                    });
                    jPanel1.add(lbNumero, new AbsoluteConstraints(130, 40, 120, 20));

                    lbHabitacion.setBackground(new Color(51, 51, 255));
                    lbHabitacion.setFont(new Font("Tahoma", 1, 24)); // NOI18N
                    lbHabitacion.setForeground(new Color(255, 255, 255));
                    lbHabitacion.setHorizontalAlignment(SwingConstants.CENTER);
                    lbHabitacion.setOpaque(true);
                    jPanel1.add(lbHabitacion, new AbsoluteConstraints(0, 0, 250, 30));

                    jLabel29.setFont(new Font("Tahoma", 1, 11)); // NOI18N
                    jLabel29.setText("CODIGO DEL CLIENTE");
                    jPanel1.add(jLabel29, new AbsoluteConstraints(10, 70, -1, -1));

                    txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
                    // The client code starts at "0", which codigoIngresado rejects, so pressing
                    // Enter before typing a code shows the "ingresar codigo" message.
                    txtCodCliente.setText("0");
                    txtCodCliente.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusGained(FocusEvent evt) {
                            txtCodClienteFocusGained(evt);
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
                    jPanel1.add(txtCodCliente, new AbsoluteConstraints(10, 90, 80, -1));

                    btnVercli.setBackground(new Color(0, 0, 255));
                    btnVercli.setFont(new Font("Tahoma", 1, 10)); // NOI18N
                    btnVercli.setForeground(new Color(255, 255, 255));
                    btnVercli.setText("F3 VER");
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
                    jPanel1.add(btnVercli, new AbsoluteConstraints(100, 90, 70, 20));

                    txtCliNombre.setEditable(false);
                    txtCliNombre.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtCliNombreKeyPressed(evt);
                        }
                    });
                    jPanel1.add(txtCliNombre, new AbsoluteConstraints(180, 90, 210, -1));

                    lbAlquiler.setFont(new Font("Tahoma", 1, 11)); // NOI18N
                    lbAlquiler.setText("NRO. ALQUILER");
                    jPanel1.add(lbAlquiler, new AbsoluteConstraints(440, 70, 100, -1));

                    btnAgregar.setBackground(new Color(0, 0, 255));
                    btnAgregar.setFont(new Font("Tahoma", 1, 10)); // NOI18N
                    btnAgregar.setForeground(new Color(255, 255, 255));
                    btnAgregar.setText("F9 AGREGAR");
                    btnAgregar.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnAgregarActionPerformed(evt);
                        }
                    });
                    btnAgregar.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnAgregarKeyPressed(evt);
                        }
                    });
                    jPanel1.add(btnAgregar, new AbsoluteConstraints(580, 90, 100, 20));

                    jLabel7.setText("TOTAL ENTREGADO");
                    jPanel1.add(jLabel7, new AbsoluteConstraints(750, 150, -1, 10));

                    txtTotal.setHorizontalAlignment(SwingConstants.CENTER);
                    // Money fields start at "0,00", the same text inicializar writes back;
                    // ut.cambNumero reads these texts as numbers when totals are recalculated.
                    txtTotal.setText("0,00");
                    txtTotal.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusGained(FocusEvent evt) {
                            txtTotalFocusGained(evt);
                        }
                        @Override
                        public void focusLost(FocusEvent evt) {
                            txtTotalFocusLost(evt);
                        }
                    });
                    txtTotal.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtTotalKeyPressed(evt);
                        }
                        @Override
                        public void keyTyped(KeyEvent evt) {
                            txtTotalKeyTyped(evt);
                        }
                    });
                    jPanel1.add(txtTotal, new AbsoluteConstraints(910, 120, 130, 20));

                    txtTotentregado.setHorizontalAlignment(SwingConstants.CENTER);
                    txtTotentregado.setText("0,00");
                    txtTotentregado.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtTotentregadoKeyPressed(evt);
                        }
                    });
                    jPanel1.add(txtTotentregado, new AbsoluteConstraints(910, 150, 130, 20));

                    jLabel9.setText("TOTAL COSTO");
                    jPanel1.add(jLabel9, new AbsoluteConstraints(750, 120, -1, 10));

                    jLabel2.setText("DESCUENTO");
                    jPanel1.add(jLabel2, new AbsoluteConstraints(750, 210, -1, 10));

                    txtTotdescuento.setHorizontalAlignment(SwingConstants.CENTER);
                    txtTotdescuento.setText("0,00");
                    txtTotdescuento.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtTotdescuentoKeyPressed(evt);
                        }
                    });
                    jPanel1.add(txtTotdescuento, new AbsoluteConstraints(910, 210, 130, 20));

                    txtSaldohospedaje.setHorizontalAlignment(SwingConstants.CENTER);
                    txtSaldohospedaje.setText("0,00");
                    txtSaldohospedaje.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtSaldohospedajeKeyPressed(evt);
                        }
                    });
                    jPanel1.add(txtSaldohospedaje, new AbsoluteConstraints(910, 180, 130, 20));

                    jLabel4.setText("SALDO");
                    jPanel1.add(jLabel4, new AbsoluteConstraints(750, 180, -1, 10));

                    btnNuevo.setText("F12 NUEVO");
                    btnNuevo.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnNuevoActionPerformed(evt);
                        }
                    });
                    btnNuevo.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnNuevoKeyPressed(evt);
                        }
                    });
                    jPanel1.add(btnNuevo, new AbsoluteConstraints(650, 450, 120, -1));

                    btnDarsalida.setText("F5 FINALIZAR");
                    btnDarsalida.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnDarsalidaActionPerformed(evt);
                        }
                    });
                    btnDarsalida.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnDarsalidaKeyPressed(evt);
                        }
                    });
                    jPanel1.add(btnDarsalida, new AbsoluteConstraints(780, 450, 140, -1));

                    // Index 0 of this combo prices by ut.aCambio of hab.getH_costoxdia and any
                    // other index by hab.getH_costoxhora, in cmbTipoActionPerformed and
                    // calCostoxfecha alike.
                    cmbTipo.setModel(new DefaultComboBoxModel<>(new String[] { "P. 9 HOYOS", "P. 18 HOYOS" }));
                    cmbTipo.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            cmbTipoActionPerformed(evt);
                        }
                    });
                    cmbTipo.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusGained(FocusEvent evt) {
                            cmbTipoFocusGained(evt);
                        }
                    });
                    cmbTipo.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            cmbTipoKeyPressed(evt);
                        }
                    });
                    jPanel1.add(cmbTipo, new AbsoluteConstraints(480, 40, 200, -1));

                    jLabel11.setText("PRECIOS");
                    jPanel1.add(jLabel11, new AbsoluteConstraints(380, 40, 90, 20));

                    // jPanel3 shows the day's rates next to the total to pay in the other four
                    // currencies. inicializar and carRecepcion fill the total labels with
                    // ut.aCambio indices 1 to 4, which line up with combo items 2 to 5.
                    jPanel3.setBorder(BorderFactory.createTitledBorder(""));
                    jPanel3.setLayout(new AbsoluteLayout());

                    lbMoneda4Total.setFont(new Font("Tahoma", 1, 14)); // NOI18N
                    lbMoneda4Total.setText("TOTAL PESO ARG.");
                    jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(210, 100, -1, -1));

                    lbMoneda5Total.setFont(new Font("Tahoma", 1, 14)); // NOI18N
                    lbMoneda5Total.setText("TOTAL EURO");
                    jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(210, 130, -1, -1));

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

                    jLabel13.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
                    jLabel13.setForeground(new Color(255, 0, 0));
                    jLabel13.setText("COTIZACIONES DEL DIA");
                    jPanel3.add(jLabel13, new AbsoluteConstraints(10, 10, -1, -1));

                    jLabel14.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
                    jLabel14.setText("T O T A L E S");
                    jPanel3.add(jLabel14, new AbsoluteConstraints(310, 10, -1, -1));

                    banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
                    jPanel3.add(banMoneda4, new AbsoluteConstraints(10, 100, 40, 20));

                    banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
                    jPanel3.add(banMoneda3, new AbsoluteConstraints(10, 70, 40, 20));

                    banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
                    jPanel3.add(banMoneda5, new AbsoluteConstraints(10, 130, 40, 20));

                    banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
                    jPanel3.add(banMoneda2, new AbsoluteConstraints(10, 40, 40, 20));

                    txtCdolar.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
                    txtCdolar.setForeground(new Color(255, 0, 0));
                    // The rate labels keep this placeholder text until inicializar writes
                    // ut.getDolar, getReal, getPeso and getEuro into them.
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

                    jPanel1.add(jPanel3, new AbsoluteConstraints(20, 290, -1, 160));

                    btnSalir.setText("F11 SALIR");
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
                    jPanel1.add(btnSalir, new AbsoluteConstraints(930, 450, 110, -1));

                    jLabel15.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
                    jLabel15.setText("T O T A L :");
                    jPanel1.add(jLabel15, new AbsoluteConstraints(750, 240, -1, -1));

                    txtTotalapagar.setFont(new Font("Tahoma", 1, 14)); // NOI18N
                    txtTotalapagar.setHorizontalAlignment(SwingConstants.CENTER);
                    txtTotalapagar.setText("0,00");
                    txtTotalapagar.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtTotalapagarKeyPressed(evt);
                        }
                    });
                    jPanel1.add(txtTotalapagar, new AbsoluteConstraints(880, 240, 160, 30));

                    btnHospedaje.setBackground(new Color(0, 0, 255));
                    btnHospedaje.setFont(new Font("Tahoma", 1, 10)); // NOI18N
                    btnHospedaje.setForeground(new Color(255, 255, 255));
                    btnHospedaje.setText("F4 PAGO");
                    btnHospedaje.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnHospedajeActionPerformed(evt);
                        }
                    });
                    btnHospedaje.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnHospedajeKeyPressed(evt);
                        }
                    });
                    jPanel1.add(btnHospedaje, new AbsoluteConstraints(620, 140, 120, 30));

                    cmbMoneda.setFont(new Font("Tahoma", 0, 10)); // NOI18N
                    // This fixed list is replaced in the constructor by cmbMoneda(), which
                    // reorders the names according to conf; only the index of the selection is
                    // used in calculations.
                    cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
                    cmbMoneda.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            cmbMonedaActionPerformed(evt);
                        }
                    });
                    cmbMoneda.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            cmbMonedaKeyPressed(evt);
                        }
                    });
                    jPanel1.add(cmbMoneda, new AbsoluteConstraints(260, 40, 105, 20));

                    jLabel31.setFont(new Font("Tahoma", 1, 11)); // NOI18N
                    jLabel31.setText("NOMBRE DEL CLIENTE");
                    jPanel1.add(jLabel31, new AbsoluteConstraints(250, 70, 120, -1));

                    txtAlquilado.setHorizontalAlignment(SwingConstants.CENTER);
                    txtAlquilado.setText("0");
                    txtAlquilado.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusGained(FocusEvent evt) {
                            txtAlquiladoFocusGained(evt);
                        }
                        @Override
                        public void focusLost(FocusEvent evt) {
                            txtAlquiladoFocusLost(evt);
                        }
                    });
                    txtAlquilado.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtAlquiladoKeyPressed(evt);
                        }
                        @Override
                        public void keyReleased(KeyEvent evt) {
                            txtAlquiladoKeyReleased(evt);
                        }
                        @Override
                        public void keyTyped(KeyEvent evt) {
                            txtAlquiladoKeyTyped(evt);
                        }
                    });
                    jPanel1.add(txtAlquilado, new AbsoluteConstraints(410, 90, 160, -1));
                    jPanel1.add(lbCostos, new AbsoluteConstraints(260, 10, 440, 20));

                    pn1.setLayout(new AbsoluteLayout());

                    jLabel3.setText("ADICIONAL");
                    pn1.add(jLabel3, new AbsoluteConstraints(1227, 99, -1, 10));

                    txtGastosvario.setHorizontalAlignment(SwingConstants.CENTER);
                    txtGastosvario.setText("0,00");
                    txtGastosvario.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtGastosvarioKeyPressed(evt);
                        }
                    });
                    pn1.add(txtGastosvario, new AbsoluteConstraints(1387, 69, 130, -1));

                    btnDetcosumo.setBackground(new Color(0, 0, 255));
                    btnDetcosumo.setFont(new Font("Tahoma", 1, 10)); // NOI18N
                    btnDetcosumo.setForeground(new Color(255, 255, 255));
                    btnDetcosumo.setText("F2 D. CONSUMO");
                    btnDetcosumo.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnDetcosumoActionPerformed(evt);
                        }
                    });
                    btnDetcosumo.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnDetcosumoKeyPressed(evt);
                        }
                    });
                    pn1.add(btnDetcosumo, new AbsoluteConstraints(1317, 59, 60, 30));

                    jLabel5.setText("GASTOS VARIOS");
                    pn1.add(jLabel5, new AbsoluteConstraints(1227, 69, -1, 10));

                    txtAdicional.setHorizontalAlignment(SwingConstants.CENTER);
                    txtAdicional.setText("0,00");
                    txtAdicional.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            txtAdicionalKeyPressed(evt);
                        }
                    });
                    pn1.add(txtAdicional, new AbsoluteConstraints(1387, 99, 130, -1));

                    btnConsumicion.setBackground(new Color(0, 0, 255));
                    btnConsumicion.setFont(new Font("Tahoma", 1, 10)); // NOI18N
                    btnConsumicion.setForeground(new Color(255, 255, 255));
                    btnConsumicion.setText("F1 C. CONSUMO");
                    btnConsumicion.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnConsumicionActionPerformed(evt);
                        }
                    });
                    btnConsumicion.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnConsumicionKeyPressed(evt);
                        }
                    });
                    pn1.add(btnConsumicion, new AbsoluteConstraints(1097, 59, 120, 30));

                    jLabel10.setFont(new Font("Tahoma", 1, 12)); // NOI18N
                    jLabel10.setText("RESERVADO POR:");
                    pn1.add(jLabel10, new AbsoluteConstraints(853, 59, 110, 20));

                    lbEncareserva.setFont(new Font("Tahoma", 1, 12)); // NOI18N
                    pn1.add(lbEncareserva, new AbsoluteConstraints(580, 59, 95, 20));

                    btnCancelarreserva.setText("F8 CANCELAR RESERVA");
                    btnCancelarreserva.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            btnCancelarreservaActionPerformed(evt);
                        }
                    });
                    btnCancelarreserva.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent evt) {
                            btnCancelarreservaKeyPressed(evt);
                        }
                    });
                    pn1.add(btnCancelarreserva, new AbsoluteConstraints(679, 59, 170, -1));

                    jLabel6.setText("FECHA Y HORA DE INGRESO");
                    pn1.add(jLabel6, new AbsoluteConstraints(236, 20, -1, -1));
                }catch(Exception e){}
                txtDesde.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent evt) {
                        txtDesdeKeyPressed(evt);
                    }
                });
                pn1.add(txtDesde, new AbsoluteConstraints(236, 40, 150, -1));
                txtHasta.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent evt) {
                        txtHastaKeyPressed(evt);
                    }
                });
                pn1.add(txtHasta, new AbsoluteConstraints(426, 40, 150, -1));
                jLabel8.setText("FECHA Y HORA DE SALIDA");
                pn1.add(jLabel8, new AbsoluteConstraints(426, 20, -1, -1));
            }catch(Exception e){}

            txtHoraingreso.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    txtHoraingresoActionPerformed(evt);
                }
            });
            txtHoraingreso.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    txtHoraingresoKeyPressed(evt);
                }
            });
            pn1.add(txtHoraingreso, new AbsoluteConstraints(236, 60, 150, -1));
        }catch(Exception e){}

        txtHorasalida.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtHorasalidaFocusLost(evt);
            }
        });
        txtHorasalida.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtHorasalidaKeyPressed(evt);
            }
        });
        pn1.add(txtHorasalida, new AbsoluteConstraints(426, 60, 150, -1));

        lbTotalDia.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalDia.setForeground(new Color(0, 0, 255));
        lbTotalDia.setText("Total d\u00edas de uso:");
        lbTotalDia.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                lbTotalDiaKeyPressed(evt);
            }
        });
        pn1.add(lbTotalDia, new AbsoluteConstraints(820, 90, 220, -1));

        lbTotalHora.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalHora.setForeground(new Color(0, 0, 255));
        lbTotalHora.setText("Total horas de uso:");
        lbTotalHora.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                lbTotalHoraKeyPressed(evt);
            }
        });
        pn1.add(lbTotalHora, new AbsoluteConstraints(520, 300, 220, -1));

        // pn1 is added to jPanel1 with a 50 by 70 box and then hidden by the constructor; its
        // fields serve as holders for dates, hours and totals that other methods read.
        jPanel1.add(pn1, new AbsoluteConstraints(550, 290, 50, 70));

        btnAnular.setBackground(new Color(0, 0, 255));
        btnAnular.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        btnAnular.setForeground(new Color(255, 255, 255));
        btnAnular.setText("F6 ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });
        jPanel1.add(btnAnular, new AbsoluteConstraints(690, 90, 100, 20));

        chkCarrito.setText("CARRITO");
        chkCarrito.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkCarritoActionPerformed(evt);
            }
        });
        chkCarrito.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                chkCarritoKeyPressed(evt);
            }
        });
        jPanel1.add(chkCarrito, new AbsoluteConstraints(700, 10, 80, -1));

        jLabel12.setText("NRO. CARRITO");
        jPanel1.add(jLabel12, new AbsoluteConstraints(800, 10, -1, 20));

        txtNumcarrito.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumcarrito.setText("0");
        txtNumcarrito.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtNumcarritoFocusGained(evt);
            }
        });
        txtNumcarrito.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtNumcarritoKeyPressed(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtNumcarritoKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumcarrito, new AbsoluteConstraints(910, 10, 130, -1));

        jLabel16.setText("COSTO CARRITO");
        jPanel1.add(jLabel16, new AbsoluteConstraints(800, 40, 100, -1));

        txtCostcarrito.setHorizontalAlignment(SwingConstants.CENTER);
        txtCostcarrito.setText("0,00");
        txtCostcarrito.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtCostcarritoFocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtCostcarritoFocusLost(evt);
            }
        });
        txtCostcarrito.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtCostcarritoKeyPressed(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtCostcarritoKeyTyped(evt);
            }
        });
        jPanel1.add(txtCostcarrito, new AbsoluteConstraints(910, 40, 130, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(-1, Short.MAX_VALUE)
                                .addComponent(jPanel1, -2, -1, -2)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel1, -1, 484, Short.MAX_VALUE)
                                .addContainerGap())
        );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the fixed 1067 by 522 window on the screen. On a 1920 by 1080 screen, for
        // example, x = (1920-1067)/2 = 426 and y = (1080-522)/2 = 279 with integer division.
        setBounds((screenSize.width-1067)/2, (screenSize.height-522)/2, 1067, 522);
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter runs the client lookup; any other key only reaches botonGen. Because botonGen is
     * called after the Enter branch, Enter itself never triggers a shortcut.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // ut.Alfanumerico in keyTyped lets letters through, so a code with letters is looked
            // up as typed; a numeric code must be positive.
            if(!txtCodCliente.getText().equals("") && codigoIngresado(txtCodCliente.getText())){
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A codigo above zero in the returned ClienteVO means the lookup found the client;
                // the name is shown and focus moves on to the rental number.
                if(cliente.getCodigo() > 0){
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtAlquilado.requestFocus();
                }else{
                    DialogoAviso d = new DialogoAviso(this, true,"Cliente no encontrado, Desea crearlo?");
                    d.show();
                    if(d.getReturnStatus() == DialogoAviso.RET_OK){
                        // When the operator agrees, AbmClientes is opened with the typed code so a
                        // new client can be created; cliente keeps the failed lookup result, so
                        // btnAgregar stays blocked until a lookup succeeds.
                        AbmClientes c = new AbmClientes(this,txtCodCliente.getText());
                        c.buscaCliente("1");
                        c.show();
                    }
                }
            }else{
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                // Resetting to "0" and clearing the name keeps the field in its starting state, so
                // the next Enter is rejected again until a real code is typed.
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // Opens the client search dialog with this dialog as parent and origin 1; a new
        // DlgBuscadorCiente is built on every click.
        buscacli = new DlgBuscadorCiente(this, true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnVercli.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Enter moves focus along the pn1 chain: entry date, entry hour, exit date, exit hour, and
     * then back to the client code.
     */
    private void txtDesdeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDesdeKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtHoraingreso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDesdeKeyPressed

    private void txtHastaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtHastaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtHorasalida.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtHastaKeyPressed

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        cmbMoneda.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void btnCancelarreservaActionPerformed(ActionEvent evt) {
        //GEN-FIRST:event_btnCancelarreservaActionPerformed
    }//GEN-LAST:event_btnCancelarreservaActionPerformed

    private void btnAgregarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        // A rental is saved only when a found client is set, the rental number is not already in
        // the table, the rental number and txtTotal are positive, OPERACION is 1 or 2, and
        // veriFecha accepts the dates. If the first two checks fail, only veriaAlquiler shows a
        // message.
        if(cliente!=null && cliente.getCodigo()>0){         
            if(veriaAlquiler()){
                    if(Integer.parseInt(txtAlquilado.getText()) > 0 && ut.cambNumero(txtTotal.getText()) > 0 && (OPERACION == 2 || OPERACION == 1) && veriFecha()) {
                try {
                    // The current record is set to state 3 before resRecnum, and verRecEst reuses
                    // the highest record only when its state is 3. So, if 40 is the highest code
                    // and was just set to 3, numrec stays 40 and modRec writes the form values
                    // into it instead of inserting 41.
                    ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = "+numrec);
                    resRecnum();
                    lbNumero.setText(String.valueOf(numrec));
                    // Marks the record as state 1 and adds the huespedes row, using the client's
                    // trimmed cedula and the rental number typed by the operator.
                    confirmarAlquiler(ut.trim(cliente.getCedula()),Integer.parseInt(txtAlquilado.getText()));
                    // The new table row follows the tabla column order: record number, cedula,
                    // full name, ACTIVO set to true, rental number; veriaAlquiler later matches
                    // the rental number in column 4.
                    Object dat[] = new Object[5];
                    dat[0] = lbNumero.getText();
                    dat[1] = ut.trim(cliente.getCedula());
                    dat[2] = ut.trim(cliente.getNombre()) +" "+ ut.trim(cliente.getApellido());
                    dat[3] = true;
                    dat[4] = txtAlquilado.getText();
                    tabla.addRow(dat);
                    cliente = null;
                    txtCodCliente.setText("0");
                    txtCliNombre.setText("");
                    txtCodCliente.requestFocus();
                    txtCodCliente.setEditable(true);
                    // inicializar runs resRecnum again. After the rental above, record 40 is in
                    // state 1, so verRecEst is false and a new record 41 is inserted in state 0
                    // for the next rental.
                    inicializar();
                } catch (Exception e) {
                                        e.printStackTrace();
                }
                    }else{
                        JOptionPane.showMessageDialog(null, "Favor ingresar todos los datos obligatorios");
                    }
            }
        }
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnNuevoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNuevoActionPerformed
        // Releases the record on screen before clearing the form: a record being prepared
        // (OPERACION 2) goes back to state 3 so resRecnum can reuse it, and a loaded record
        // (OPERACION 3) goes back to state 1. tabla1MouseClicked and txtTotdescuentoKeyPressed use
        // the same pattern.
        if(OPERACION == 2){
            ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = "+numrec);
        }else if(OPERACION == 3){
            ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = "+numrec);
        }
        inicializar();
    }//GEN-LAST:event_btnNuevoActionPerformed

    private void btnConsumicionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnConsumicionActionPerformed
        // Consumption can only be added to a record loaded from the table; Login passes the
        // current usuario to FormConsumicion before it is shown.
        if(OPERACION == 3){
            FormConsumicion fc = new FormConsumicion(this, true, hab,numrec);
            fc.Login(usuario,true,null);
            fc.show();
        }
    }//GEN-LAST:event_btnConsumicionActionPerformed

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        Salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnDarsalidaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDarsalidaActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "Finalizar ?");
        d.show();
        if(d.getReturnStatus() == DialogoAviso.RET_OK){
            // OPERACION is set to 4 before the balance check and goes back to 3 while something
            // is still to pay. actualizaCred relies on 4 to show "finalizada".
            OPERACION = 4;
            // rec here is the record loaded by carRecepcion, so the check uses the rec_totalapagar
            // value read from the database when the row was clicked, not a recalculated value.
            if(rec.getRec_totalapagar() > 0){
                JOptionPane.showMessageDialog(null, "Favor cancelar la cuenta para finalizar .!");
                OPERACION = 3;
            }else{
                // Stores today's date and the current time as the real exit and sets state 4,
                // which carHuespedes does not load, because it only reads records in state 1.
                ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '" + ut.fechaActual() + "', rec_horasalidareal = '" + ut.getHora() + "', rec_estado = 4 where rec_codigo = " + numrec);
                // Balance formula used in several places: saldo = hospedaje - entregado, and
                // totalapagar = saldo + carrito + consumicion - descuento. For example, with no
                // cart, 300000 - 100000 + 50000 - 20000 = 230000.
                String sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_costcarrito+rec_totalconsumicion-rec_descuento where rec_codigo = " + numrec;
                ut.executeSQLB(sql);
                JOptionPane.showMessageDialog(null, "Operación finalizada .!");
                inicializar();
            }
        }
    }//GEN-LAST:event_btnDarsalidaActionPerformed

    private void tabla1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
        try {
            // The record currently on screen is released with the same state rules as btnNuevo
            // before the clicked one is loaded; only then is column 0 of the selected row read as
            // the record number.
            if(OPERACION == 2){
                ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = "+numrec);
            }else if(OPERACION == 3){
                ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = "+numrec);
            }
            int numrecepcion = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
            carRecepcion(numrecepcion);
        } catch (Exception e) {
             JOptionPane.showMessageDialog(null, "Error al remover !!!!");
                e.printStackTrace();
        }
    }//GEN-LAST:event_tabla1MouseClicked

    private void btnDetcosumoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDetcosumoActionPerformed
        // Opens the consumption detail for numrec with a null parent and no OPERACION check, so it
        // also opens for the record being prepared.
        FormDetConsumicionRecepcion fd = new FormDetConsumicionRecepcion (null, true, numrec,hab);
        fd.show();
    }//GEN-LAST:event_btnDetcosumoActionPerformed

    private void btnHospedajeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnHospedajeActionPerformed
        // Payment is only possible for a loaded record; rec.getRec_totalapagar() is passed as the
        // amount, together with numrec, usuario, the room type and today's date.
        if(OPERACION == 3){
            FormCobroCompleto fc = new FormCobroCompleto(this, true);
            fc.pagaCliente(12, numrec, usuario, 1, 1, rec.getRec_totalapagar(), 0, hab.getH_tipo(), "1", 0, ut.fechaActual());
            fc.show();
        }
    }//GEN-LAST:event_btnHospedajeActionPerformed

    private void txtHoraingresoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtHoraingresoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtHoraingresoKeyPressed

    private void txtHorasalidaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtHorasalidaKeyPressed
        // veriFecha shows its own messages, but its result is ignored here: focus moves to the
        // client code whether the dates are accepted or not.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            veriFecha();
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtHorasalidaKeyPressed

    private void txtHoraingresoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtHoraingresoActionPerformed
    }//GEN-LAST:event_txtHoraingresoActionPerformed

    private void lbNumeroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_lbNumeroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_lbNumeroKeyPressed

    private void tabla1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void txtCliNombreKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCliNombreKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCliNombreKeyPressed

    private void btnAgregarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAgregar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnAgregarKeyPressed

    private void btnHospedajeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnHospedajeKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnHospedaje.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnHospedajeKeyPressed

    private void btnConsumicionKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnConsumicionKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnConsumicion.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnConsumicionKeyPressed

    private void btnDetcosumoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnDetcosumoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnDetcosumo.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnDetcosumoKeyPressed

    private void txtTotalKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAgregar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTotalKeyPressed

    private void txtTotentregadoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotentregadoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtTotentregadoKeyPressed

    private void txtSaldohospedajeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtSaldohospedajeKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtSaldohospedajeKeyPressed

    private void txtGastosvarioKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtGastosvarioKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtGastosvarioKeyPressed

    private void txtAdicionalKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtAdicionalKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtAdicionalKeyPressed

    private void txtTotdescuentoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotdescuentoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // The discount is applied only to a loaded record and only when it is above zero. The
            // typed value is passed through ut.aGuarani with the selected currency index before
            // being stored, and the balances are then recalculated in SQL with the same formula
            // used for finishing a rental.
            if(OPERACION == 3 && ut.cambNumero(txtTotdescuento.getText()) > 0){
                String update = "update recepcionhotel set rec_descuento = "+ut.aGuarani(ut.cambNumero(txtTotdescuento.getText()), cmbMoneda.getSelectedIndex())+" where rec_codigo = "+numrec;
                ut.executeSQLB(update);
                String sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_costcarrito+rec_totalconsumicion-rec_descuento where rec_codigo = "+numrec;
                ut.executeSQLB(sql);
                JOptionPane.showMessageDialog(null, "Descuento confirmado.!");
                if(OPERACION == 2){
                    ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = "+numrec);
                }else if(OPERACION == 3){
                    ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = "+numrec);
                }
                // After saving the discount the record is released to state 1 and the form is
                // reset, so the operator has to click the row again to see the new totals.
                inicializar();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTotdescuentoKeyPressed

    private void txtTotalapagarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalapagarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtTotalapagarKeyPressed

    private void cmbTipoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            chkCarrito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void btnNuevoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnNuevoKeyPressed
        if(evt.getKeyCode()==  KeyEvent.VK_ENTER){
            btnNuevo.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnNuevoKeyPressed

    private void btnDarsalidaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnDarsalidaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnDarsalida.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnDarsalidaKeyPressed

    private void btnCancelarreservaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarreservaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnCancelarreserva.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarreservaKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void jPanel1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    private void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        btnSalir.doClick();
    }//GEN-LAST:event_formWindowClosing

    private void cmbMonedaActionPerformed(ActionEvent evt) {
        //GEN-FIRST:event_cmbMonedaActionPerformed
        if(rec != null){
            txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(), cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
            txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje()-rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
            txtGastosvario.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalconsumicion(), cmbMoneda.getSelectedIndex())));
        }
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Enter from the currency moves to the price type, and Enter there moves to the cart
            // checkbox.
            cmbTipo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtAlquiladoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtAlquiladoKeyReleased
    }//GEN-LAST:event_txtAlquiladoKeyReleased

    private void txtAlquiladoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtAlquiladoKeyTyped
        // ut.soloEnteros on keyTyped, together with the "0" written on focus loss, keeps the text
        // valid for the Integer.parseInt calls in btnAgregar.
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtAlquiladoKeyTyped

    private void txtAlquiladoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtAlquiladoFocusLost
        if(txtAlquilado.getText().length() <= 0){
            txtAlquilado.setText("0");
        }
    }//GEN-LAST:event_txtAlquiladoFocusLost

    private void txtAlquiladoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtAlquiladoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Enter in the rental number field clicks Agregar directly, making it the last step of
            // the keyboard chain.
            btnAgregar.doClick();
        }
    }//GEN-LAST:event_txtAlquiladoKeyPressed

    private void txtAlquiladoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtAlquiladoFocusGained
        txtAlquilado.selectAll();
    }//GEN-LAST:event_txtAlquiladoFocusGained

    private void cmbTipoActionPerformed(ActionEvent evt) {
        //GEN-FIRST:event_cmbTipoActionPerformed
        if(cmbTipo.getSelectedIndex() == 0){
            // The cart cost is added as it appears in its field, which is already in the display
            // currency. For example, a converted day rate of 150000 plus a cart field of 20000
            // shows a total to pay of 170000, while txtTotal shows only the 150000.
            txtTotal.setText(ut.cambDecimal(ut.aCambio(hab.getH_costoxdia(), cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(hab.getH_costoxdia(), cmbMoneda.getSelectedIndex())+ut.cambNumero(txtCostcarrito.getText())));
        }else{
            txtTotal.setText(ut.cambDecimal(ut.aCambio(hab.getH_costoxhora(), cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(hab.getH_costoxhora(), cmbMoneda.getSelectedIndex())+ut.cambNumero(txtCostcarrito.getText())));
        }
    }//GEN-LAST:event_cmbTipoActionPerformed

    private void txtHorasalidaFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtHorasalidaFocusLost
        // The price is recalculated from the dates only when veriSituacion accepts the span for
        // the chosen type.
        if(veriSituacion()){
            calCostoxfecha();
        }
    }//GEN-LAST:event_txtHorasalidaFocusLost

    private void txtTotalFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusLost
        // Only a new record has an editable total, because carRecepcion sets it read-only. The
        // typed amount is normalized, copied to the saldo and added to the cart cost for the total
        // to pay.
        if(txtTotal.isEditable()){
            txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
            txtTotalapagar.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())+ut.cambNumero(txtCostcarrito.getText())));
        }
    }//GEN-LAST:event_txtTotalFocusLost

    private void txtTotalKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalKeyTyped

    private void btnAnularActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        // Cancelling a rental needs a loaded record and a selected row. The actual state change
        // waits for autorizacion, which the FormAutorizacion dialog can call back on this dialog.
        if(OPERACION == 3){
            try {
                int recepcionnum = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
                DialogoAviso d = new DialogoAviso(this, true, "Anular Uso NRO. " + recepcionnum + "?");
                d.show();
                if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    FormAutorizacion fa = new FormAutorizacion(this, true, 2);
                    fa.show();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar registro a anular !!!");
                e.printStackTrace();
            }
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void btnAnularKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnAnularKeyPressed
    }//GEN-LAST:event_btnAnularKeyPressed

    private void lbTotalDiaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_lbTotalDiaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_lbTotalDiaKeyPressed

    private void lbTotalHoraKeyPressed(KeyEvent evt) {//GEN-FIRST:event_lbTotalHoraKeyPressed
    }//GEN-LAST:event_lbTotalHoraKeyPressed

    private void chkCarritoActionPerformed(ActionEvent evt) {
        // Checking the box opens the cart fields for input. Unchecking writes "0" and "0,00" back,
        // so carRec's parseInt of the cart number and its aGuarani of the cart cost always receive
        // valid zero values.
        if(chkCarrito.isSelected()){
            txtNumcarrito.setEditable(true);
            txtCostcarrito.setEditable(true);
            txtNumcarrito.requestFocus();
        }else{
            txtNumcarrito.setEditable(false);
            txtCostcarrito.setEditable(false);
            txtNumcarrito.setText("0");
            txtCostcarrito.setText("0,00");
        }
    }

    private void chkCarritoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkCarritoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCarritoKeyPressed

    private void txtNumcarritoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtNumcarritoKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumcarritoKeyTyped

    private void txtNumcarritoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNumcarritoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCostcarrito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumcarritoKeyPressed

    private void txtCostcarritoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCostcarritoFocusGained
        txtCostcarrito.selectAll();
    }//GEN-LAST:event_txtCostcarritoFocusGained

    private void txtCostcarritoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCostcarritoFocusLost
        // Normalizes the cart cost text and sets the total to pay to cart plus txtTotal; for
        // example, 20000 plus 150000 gives 170000.
        txtCostcarrito.setText(ut.cambDecimal(ut.cambNumero(txtCostcarrito.getText())));
        txtTotalapagar.setText(ut.cambDecimal(ut.cambNumero(txtCostcarrito.getText())+ut.cambNumero(txtTotal.getText())));
    }//GEN-LAST:event_txtCostcarritoFocusLost

    private void txtCostcarritoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCostcarritoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Enter after the cart cost jumps to the client code, ending the price part of the
            // keyboard chain.
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCostcarritoKeyPressed

    private void txtCostcarritoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCostcarritoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCostcarritoKeyTyped

    private void txtNumcarritoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtNumcarritoFocusGained
        txtNumcarrito.selectAll();
    }//GEN-LAST:event_txtNumcarritoFocusGained

    /**
     * Whenever the type combo gets focus, prices are reset to the rate of the selected type.
     */
    private void cmbTipoFocusGained(FocusEvent evt) {//GEN-FIRST:event_cmbTipoFocusGained
        cmbTipoActionPerformed(null);

    }//GEN-LAST:event_cmbTipoFocusGained

    private void txtTotalFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusGained
        txtTotal.selectAll();
    }//GEN-LAST:event_txtTotalFocusGained

    /**
     * Launches the dialog on its own with an empty HabitacionVO and PanControlVO, using the
     * Windows look and feel when it is installed, and exits the program when that dialog is
     * closed.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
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
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormRecepcionGreenfee dialog = new FormRecepcionGreenfee(null, true,new HabitacionVO(),new PanControlVO());
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Helper used for number formatting, input filtering, dates and single SQL updates through
     * executeSQLB. It is created as a field initializer, so it already exists when the constructor
     * runs.
     */
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    private int usuario = 0;
    private int numres = 0;
    /**
     * Code of the recepcionhotel row on screen, set by resRecnum, carRecepcion, or the value 0
     * before either has run; every state update in this class targets this code.
     */
    private int numrec = 0;
    /**
     * Working copy of the current record, rebuilt from the form by carRec or read from the
     * database by carRecepcion; it stays null until one of them or inicializar runs.
     */
    private RecepcionhotelVO rec;
    /**
     * Mode of the form: 0 before inicializar, 2 after inicializar for a new rental, 3 after
     * carRecepcion for a loaded record, and 4 only during btnDarsalida until the balance check
     * passes or fails.
     */
    private int OPERACION = 0;
    private int ESTADO = 0;
    private double totconsumicion = 0;
    private double totgastosvarios = 0;
    HabitacionVO hab;
    private PanControlVO conf;

    /**
     * Table model for tabla1. The constructor passes three names, but tablaPopular resets it to
     * five headers; types and canEdit are indexed by column and must keep five entries to match.
     */
    DefaultTableModel tabla = new DefaultTableModel(new Object[][] {}, new String[] { "Select", "Nombre", "Nombre_Campo"}) {

		// Column 3 (ACTIVO) reports Boolean, so JTable draws it as a checkbox; the other columns
		// hold strings.
		Class[] types = new Class[] { java.lang.Object.class, java.lang.Object.class, java.lang.Object.class,java.lang.Boolean.class,java.lang.Object.class};

		// Only column 2, the name, can be edited in the table; rows are otherwise changed only
		// through addRow and removeRow.
		boolean[] canEdit = new boolean[] { false, false, true, false, false };

		public Class getColumnClass(int columnIndex) {
			return types[columnIndex];
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return canEdit[columnIndex];
		}
	};

    private void tablaPopular(){
        try {
            tabla1.getTableHeader().setReorderingAllowed(false);
            tabla1.setModel(tabla);
            String[] encabezado = new String[5];
            encabezado[0] = "NRO. REG'.";
            encabezado[1] = "CEDULA";
            encabezado[2] = "NOMBRE Y APELLIDO";
            encabezado[3] = "ACTIVO";
            encabezado[4] = "NRO. ALQ";
            // A null data array with five headers leaves an empty table with the final column
            // names; widths are then set for the first three columns only.
            tabla.setDataVector((Object[][]) null,encabezado);
            tabla1.getColumnModel().getColumn( 0 ).setPreferredWidth(100);
            tabla1.getColumnModel().getColumn( 1 ).setPreferredWidth(150);
            tabla1.getColumnModel().getColumn( 2 ).setPreferredWidth(100);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error table model");
            e.printStackTrace();
        }
    }

    /**
     * Maps each shortcut to a button: F3 search client, F9 add, F4 pay, F1 and F2 consumption, F12
     * new, F5 finish, F8 cancel reservation, and F11 or Escape exit. Because it uses doClick, a
     * disabled button ignores its key; for example, F5 does nothing while btnDarsalida is disabled
     * by inicializar.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F3){
            btnVercli.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F9){
            btnAgregar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F4){
            btnHospedaje.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F1){
            btnConsumicion.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F2){
            btnDetcosumo.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F12){
            btnNuevo.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F5){
            btnDarsalida.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F8){
            btnCancelarreserva.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }

    @Override
    public void buscaCliente(String codigo) {
        // Loads the client whose code is passed in. Unlike the Enter path in
        // txtCodClienteKeyPressed, a found client locks the code field, and an unknown code only
        // shows a message and clears the name.
        txtCodCliente.setText(ut.trim(codigo));
        cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if(cliente.getCodigo() > 0){
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
            txtCodCliente.setEditable(false);
            txtAlquilado.requestFocus();
        }else{
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this,"Cliente no encontrado");
        }
    }


    @Override
    public void Login(int usuario,boolean login,UsuarioVO usua) {
        // The user code stored here is written by carRec as both encargado and rec_usuario, and is
        // passed to the consumption, payment and cancellation dialogs.
        this.usuario = usuario;
    }

    private int locReserva(int numhabitacion){
        int cod = 0;
        // Reads the open, non-deleted reservations of the room and returns the code of the first
        // one whose entry or exit date is today, or whose date range the two comparaFecha checks
        // accept; it returns 0 when none matches.
        List<ReservaVO> lis = DAOReservas.LisRes("select res_codigo,res_diaingreso, res_diasalida from reservas where res_habitacion = "+numhabitacion +" and res_estado = 0 and res_borrado = 0");
        for(ReservaVO res : lis){
            if(ut.trim(res.getRes_diaingreso()).equals(ut.fechaActual()) || ut.trim(res.getRes_diasalida()).equals(ut.fechaActual())){
                cod = res.getCodigo();
                break;
            }else if(ut.comparaFecha(ut.stringData(res.getRes_diaingreso()), ut.stringData(ut.fechaActual())) >= 0 && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(res.getRes_diasalida())) >=0){
                cod = res.getCodigo();
                break;
            }
        }
        return cod;
    }

    /**
     * Resets the form for a new rental in OPERACION 2. The fields must be cleared before
     * resRecnum, because carRec copies them into the inserted or reused record, which is therefore
     * written with zero amounts, today's dates and hours of 00:00:00.
     */
    public void inicializar(){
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
                // Sets the room's h_estado to 5 while the form is working on it; Salir sets it
                // back to 0.
                ut.executeSQLB("update habitaciones set h_estado = 5 where h_codigo = "+numero);
                OPERACION = 2;
                lbEncareserva.setText("GESTIONAR HOSPEDAJE");
                txtTotal.setText("0,00");
                txtTotentregado.setText("0,00");
                chkCarrito.setEnabled(true);
                chkCarrito.setSelected(false);
                txtTotalapagar.setText("0,00");
                txtSaldohospedaje.setText("0,00");
                txtTotdescuento.setText("0,00");
                txtCostcarrito.setText("0,00");
                txtNumcarrito.setText("0");
                txtNumcarrito.setEditable(false);
                txtCostcarrito.setEditable(false);
                txtDesde.setValue(ut.fechaActual());
                txtHoraingreso.setValue("00:00:00");
                txtAlquilado.setEditable(true);
                txtHasta.setValue(ut.fechaActual());
                txtHorasalida.setValue("00:00:00");
                cmbTipo.setSelectedIndex(0);
                // The currency is reset to index 0 before resRecnum, so carRec's ut.aGuarani calls
                // use the same index that the zeroed fields are shown in.
                cmbMoneda.setSelectedIndex(0);
                txtCodCliente.setEditable(true);
                btnAgregar.setEnabled(true);
                txtDesde.setEditable(true);
                txtHasta.setEditable(true);
                lbTotalHora.setText("");
                lbTotalDia.setText("");
                txtHorasalida.setEditable(true);
                txtHoraingreso.setEditable(true);
                txtTotal.setEditable(true);
                cmbTipo.setEnabled(true);
                txtAlquilado.setText("0");
                btnNuevo.setEnabled(true);
                btnDarsalida.setEnabled(false);
                btnCancelarreserva.setEnabled(false);
                // Reloads the guest table from the database, so rows added by btnAgregar are
                // replaced by what was actually saved.
                carHuespedes();
                resRecnum();
                lbNumero.setText(String.valueOf(numrec));
                // The other-currency totals use indices 1 to 4 of ut.aCambio on rec_totalapagar of
                // the record just prepared by resRecnum.
                lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 1)));
                lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 2)));
                lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 3)));
                lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 4)));
                cmbMoneda.requestFocus();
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

    private void Salir() {
        // Sets the room back to h_estado 0 and releases the current record: state 3 when it was
        // being prepared, so resRecnum can reuse it later, and state 1 in every other mode,
        // including 0 and 4.
        ut.executeSQLB("update habitaciones set h_estado = 0 where h_codigo = "+numero);
                
        if(OPERACION == 2){
                ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = "+numrec);
            }else{
            ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = "+numrec);
            }
        dispose();
    }

    private int ultcod() {
        try{
            DB.conecta();
        // MAX over an empty table returns SQL NULL, and ResultSet.getInt returns 0 for NULL, so
        // the first record created by resRecnum gets code 1.
        String sql = "select max(rec_codigo) as codigo from recepcionhotel";
        DB.executeSQLQuery(sql);
        if(DB.resultset.next()){
            return DB.resultset.getInt("codigo");
        }
        return 0;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar utlimo codigo !!!");
            e.printStackTrace();
            return 0;
        } finally{
            DB.desconecta();
        }
    }


    private void cmbMoneda(){
        try {
            String moneda1="",moneda2="",moneda3="",moneda4="",moneda5="";
            // The currency chosen in conf.getPc_moneda() (0 to 4) becomes item 1, and GUARANIES
            // takes its former slot along with its flag. For example, with 2, the order is REALES,
            // DOLARES, GUARANIES, PESOS, EUROS. Any other value leaves all five names empty.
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
            }
            if(conf.getPc_moneda() == 1){
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda() == 2){
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda() == 3){
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if(conf.getPc_moneda() == 4){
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
            // Replaces the combo items and the four total titles so that item n and lbMoneda n
            // Total name the same currency.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
            lbMoneda2Total.setText("TOTAL "+ moneda2);
            lbMoneda3Total.setText("TOTAL "+ moneda3);
            lbMoneda4Total.setText("TOTAL "+ moneda4);
            lbMoneda5Total.setText("TOTAL "+ moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }


    private boolean veriaAlquiler(){
        boolean ok = true;
        try {
            for(int i = tabla.getRowCount()-1; i >= 0;i--){
                // Column 4 holds the rental number as a string, both from carHuespedes and from
                // btnAgregar. A typed number already present in any row rejects the rental, with a
                // case-insensitive comparison of the texts.
                String cedula = (String) tabla.getValueAt(i, 4);
                if(cedula.toUpperCase().equals(txtAlquilado.getText().toUpperCase())){
                    JOptionPane.showMessageDialog(null, "Numero de alquiler ya registrado !!!");
                    ok = false;
                    break;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar cliente !!!");
            e.printStackTrace();
            ok = false;
        }
        return ok;
    }

    private boolean veriPaquetesSql(String cod){
        boolean ok = true;
        try {
            DB.conecta();
            // Returns true when no paqasignados row links reservation numres to package cod, and
            // false when one exists or the query fails.
            String sql = "select * from paqasignados left join paquetes on paq_codigo = pa_paquete where pa_reserva = " +numres + "  and pa_paquete="+cod;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                ok = false;
            }else{
                ok = true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar paquete !!!");
            e.printStackTrace();
            ok = false;
        } finally{
            DB.desconecta();
        }
        return ok;
    }

    private boolean verRecEst(int numrec){
        try {
            DB.conecta();
            String sql  = "select rec_estado as estado from recepcionhotel where rec_codigo ="+numrec;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                // Only a record that exists and is in state 3 counts as reusable; a missing code,
                // such as 0 for an empty table, or any other state gives false.
                if(DB.resultset.getInt("estado") == 3){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar estado de recepción !!!");
            e.printStackTrace();
            return false;
        } finally{
           
            DB.desconecta();
        }
    }

    /**
     * Chooses the record to work on: the highest code if verRecEst says it is in state 3,
     * otherwise the next code. For example, with max 12 in state 1, numrec becomes 13 and a new
     * row is inserted; with max 12 in state 3, row 12 is overwritten.
     */
    private void resRecnum(){
        int numerorec = ultcod();
        if(verRecEst(numerorec)){
            numrec = numerorec;
            carRec();
            modRec(rec);
        }else{
            numrec = numerorec+1;
            carRec();
            insRec(rec);
        }
    }

    /**
     * Builds a new rec from the form with state 0 and no discount; amount fields are read with
     * ut.cambNumero and passed through ut.aGuarani with the current currency index. The cart
     * number uses Integer.parseInt, which relies on txtNumcarrito holding digits only.
     */
    private void carRec() {
        rec = new RecepcionhotelVO();
        rec.setCodigo(numrec);
        rec.setRec_encargado(new UsuarioVO());
        rec.getRec_encargado().setCodigo(usuario);
        rec.setRec_entregado(ut.aGuarani(ut.cambNumero(txtTotentregado.getText()),cmbMoneda.getSelectedIndex()));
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
        rec.setRec_saldo(ut.aGuarani(ut.cambNumero(txtSaldohospedaje.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_totalhospedaje(ut.aGuarani(ut.cambNumero(txtTotal.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_totalapagar(ut.aGuarani(ut.cambNumero(txtTotalapagar.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_totalconsumicion(totconsumicion);
        rec.setRec_totalgastosvarios(totgastosvarios);
        rec.setRec_usuario(usuario);
        rec.setRec_numcarrito(Integer.parseInt(txtNumcarrito.getText()));
        rec.setRec_costcarrito(ut.aGuarani(ut.cambNumero(txtCostcarrito.getText()),cmbMoneda.getSelectedIndex()));
    }

    private void modRec(RecepcionhotelVO rec) {
        // Writes every column of rec over the row with its code. Text values go through literal so
        // quotes inside them cannot end the SQL string early.
        String sql  =  "update recepcionhotel set rec_estado = "+rec.getRec_estado()+
                ", rec_fechaingreso = '" + literal(rec.getRec_fechaingreso())+
                "',rec_fechasalida = '"+literal(rec.getRec_fechasalida())+
                "', rec_habitaciones = "+rec.getRec_habitaciones().getCodigo()+
                ",rec_cantdias="+rec.getRec_cantdias()+
                ", rec_fecha='"+literal(rec.getRec_fecha())+
                "', rec_totalapagar = "+rec.getRec_totalapagar()+
                ", rec_entregado = "+rec.getRec_entregado()+
                ", rec_saldo='"+rec.getRec_saldo()+
                "',rec_descuento = "+rec.getRec_descuento()+
                ", rec_totalconsumicion = "+rec.getRec_totalconsumicion()+
                ", rec_totalgastosvarios = "+rec.getRec_totalgastosvarios()+
                ", rec_resnum="+rec.getRec_resnum()+
                ", rec_totalhospedaje = "+rec.getRec_totalhospedaje()+
                " , rec_horaingreso = '"+literal(rec.getRec_horaingreso())+
                "', rec_horasalida = '"+literal(rec.getRec_horasalida())+
                "', rec_hora = '"+literal(rec.getRec_hora())+
                "', rec_usuario = "+rec.getRec_usuario()+
                ",rec_numcarrito = "+rec.getRec_numcarrito()+
                ",rec_costcarrito = "+rec.getRec_costcarrito()+
                " where " +
                "rec_codigo ="+rec.getCodigo();
        ut.executeSQLB(sql);
    }



    private void insRec(RecepcionhotelVO rec) {
        // Inserts the row with the cart number and cart cost fixed at 0; those columns are filled
        // only when modRec later writes the same code.
        String sql  = "insert into recepcionhotel (rec_codigo, rec_estado, rec_fechaingreso, rec_fechasalida, rec_habitaciones, rec_cantdias,rec_fecha, rec_totalapagar, rec_entregado, rec_saldo, rec_descuento, rec_totalconsumicion, rec_totalgastosvarios, rec_resnum, rec_totalhospedaje,rec_horaingreso,rec_horasalida, rec_hora, rec_usuario, rec_numcarrito, rec_costcarrito)values("
                +rec.getCodigo()
                +","+rec.getRec_estado()
                +",'"+literal(rec.getRec_fechaingreso())
                +"','"+literal(rec.getRec_fechasalida())
                +"',"+rec.getRec_habitaciones().getCodigo()+","+rec.getRec_cantdias()
                +",'"+literal(rec.getRec_fecha())
                +"',"+rec.getRec_totalapagar()+","+rec.getRec_entregado()+","+rec.getRec_saldo()
                +","+rec.getRec_descuento()+","+rec.getRec_totalconsumicion()
                +","+rec.getRec_totalgastosvarios()+","+rec.getRec_resnum()+","+rec.getRec_totalhospedaje()+",'"+literal(rec.getRec_horaingreso())+"','"+literal(rec.getRec_horasalida())+"','"+literal(rec.getRec_hora())+"',"+rec.getRec_usuario()+",0,0"+")";
        ut.executeSQLB(sql);
    }

    private String literal(String valor) {
        // Doubles each single quote for use inside a SQL string literal, so ab'c becomes ab''c. A
        // null value stays null, which string concatenation writes as the text null.
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * True for a positive numeric code or for any code that is not a number.
     */
    private boolean codigoIngresado(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void carHuespedes() {
       // Rows are removed from the end toward the start, so the indices still to be removed do not
       // shift.
       for(int i = tabla.getRowCount()-1; i >=0; i--){
            tabla.removeRow(i);
        }
        try {
           DB.conecta();
           // Loads the guests of this room whose recepcionhotel record is in state 1 and not
           // deleted; a guest with h_estado 0 is shown as ACTIVO.
           String sql = "select * from huespedes left join clientes on h_cedulahuespedes = cli_cedula left join recepcionhotel on rec_codigo = h_recepcion where h_habitacion = "+numero +" and rec_estado = 1 and rec_borrado = 0";
           DB.executeSQLQuery(sql);
           while(DB.resultset.next()){
               Object[] dat = new Object[5];
               dat[0] = DB.resultset.getString("h_recepcion");
               dat[1] = ut.trim(DB.resultset.getString("h_cedulahuespedes"));
               dat[2] = ut.trim(DB.resultset.getString("cli_nombre"))+" "+ut.trim(DB.resultset.getString("cli_apelli"));
               if(DB.resultset.getInt("h_estado") == 0){
                   dat[3] = true;
               }else{
                   dat[3] = false;
               }
               dat[4] = DB.resultset.getString("h_alquiler");
               tabla.addRow(dat);
           }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar huespedes");
            e.printStackTrace();
        } finally{
            DB.desconecta();
        }
    }

    private boolean veriSalcliente(){
        boolean ok = false;
        int c = 0;
        for(int i = tabla1.getRowCount()-1; i >=0; i--){
            boolean es = (Boolean)tabla1.getValueAt(i, 2);
            if(es){
                c++;
            }
        }
        if(c>=1){
            ok = true;
        }
        return ok;
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int cuota, String cliente, double interes, String fecha) {
    }

    @Override
    public void actualizaCred() {
        // For a loaded record (OPERACION 3) the saldo and total to pay are set to 0 and the form
        // is reset; in OPERACION 4 only a message is shown before the reset. In any other mode
        // nothing happens.
        if(OPERACION == 3){
            ut.executeSQLB("update recepcionhotel set rec_saldo = 0, rec_totalapagar = 0 where rec_codigo = "+numrec);
            inicializar();
        }else if(OPERACION == 4){
            ESTADO = 0;
            JOptionPane.showMessageDialog(null, "Operacion finalizada !!!");
            inicializar();
        }
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
        // Recomputes the consumption total as the sum of the room's non-deleted consumicioncab
        // rows in state 1 for numrec, then rebuilds the saldo and the total to pay from it with
        // the same formula used when finishing a rental.
        String sql = "update recepcionhotel set rec_totalconsumicion = (select sum(consc_total) from consumicioncab where consc_habitacion = "+numero+" and consc_recepcion = "+numrec+" and consc_borrado = 0 and consc_estado = 1)," +
                " rec_saldo = (rec_totalhospedaje-rec_entregado),"+
                " rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_costcarrito+(select sum(consc_total) from consumicioncab where consc_habitacion = "+numero+" and consc_recepcion = "+numrec+" and consc_borrado = 0 and consc_estado = 1)-rec_descuento where rec_codigo = "+numrec;
        ut.executeSQLB(sql);
        inicializar();
    }

    private boolean veriFecha() {
        // Checks in order: the entry date and hour, the exit date and hour, the entry date against
        // ut.fechaanteriorOposterior or today's date, and finally that comparaFechahora(entry,
        // exit) is not negative. The first failed check shows its message, moves focus and returns
        // false.
        boolean ok = true;
        if(ut.fechaHoraCorrecta(txtDesde.getText()+" "+txtHoraingreso.getText())){
            if(ut.fechaHoraCorrecta(txtHasta.getText() +" "+txtHorasalida.getText())){
                if(ut.fechaanteriorOposterior(ut.stringData(txtDesde.getText())) || ut.fechaActual().equals(txtDesde.getText())){
                    if(ut.comparaFechahora(ut.stringDataHora(txtDesde.getText()+" "+txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText()+" "+txtHorasalida.getText()))<0){
                        JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta !!!");
                        txtDesde.requestFocus();
                        ok = false;
                    }
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de llegada correcta !!!");
                    txtHasta.requestFocus();
                    ok=false;
                }
            }else{
                JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de salida correcta !!!");
                txtHasta.requestFocus();
                ok=false;
            }
        }else{
            JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de llegada correcta !!!");
            txtDesde.requestFocus();
            ok=false;
        }
        return ok;
    }

    private void carRecepcion(int numerorec){   
            // Switches to OPERACION 3 and reads the record only if it is in state 1. The amounts
            // are shown in the selected currency, and most inputs are locked so a loaded rental
            // cannot be repriced; Finish is enabled and Cancel reservation stays disabled.
            OPERACION = 3;
            numrec = numerorec;
            rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo ="+numrec);
            ESTADO = 0;
            txtTotdescuento.setEditable(true);
            lbEncareserva.setText("OCUPADO");
            txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(), cmbMoneda.getSelectedIndex())));
            txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_saldo(), cmbMoneda.getSelectedIndex())));
            txtDesde.setValue(rec.getRec_fechaingreso());
            txtHoraingreso.setValue(rec.getRec_horaingreso());
            txtHasta.setValue(rec.getRec_fechasalida());
            txtHorasalida.setEditable(false);
            txtHoraingreso.setEditable(false);
            chkCarrito.setEnabled(false);
            // The cart checkbox reflects whether the record has a cart number above zero; it is
            // disabled, so the stored cart cannot be changed from here.
            if(rec.getRec_numcarrito()>0){
                chkCarrito.setSelected(true);
            }else{
                chkCarrito.setSelected(false);
            }
            txtHorasalida.setValue(rec.getRec_horasalida());
            txtCostcarrito.setText(ut.cambDecimal(rec.getRec_costcarrito()));
            txtNumcarrito.setText(String.valueOf(rec.getRec_numcarrito()));
            txtNumcarrito.setEditable(false);
            txtCostcarrito.setEditable(false);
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
            numrec = rec.getCodigo();
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 1)));
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 2)));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 4)));
            // Fills the usage labels with the time from the stored entry date and hour to the
            // current date and time.
            Totaltiempo();
    }

    private void confirmarAlquiler(String cedula,int numalquiler){
        // carRec runs again here so the record receives the current form values, with state 1 set
        // over carRec's default of 0, before the guest row is inserted.
        ESTADO = 1;
        carRec();
        rec.setRec_estado(1);
        modRec(rec);
        String sql = "insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_estado, h_alquiler)values('"+literal(cedula)+"',"+numero+","+numrec+",0,"+numalquiler+");";
        // The statement ends with ";", and substring drops that last character before executing
        // it, so the SQL ends at the closing parenthesis.
        ut.executeSQLB(sql.substring(0, sql.length()-1));
    }

    private void calCostoxfecha() {
        // Prices only a new record with valid dates, because carRecepcion makes txtHasta read-only
        // for loaded records.
        if(veriFecha()){
            if(txtHasta.isEditable()){
                int dias = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));
                int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText()+" "+txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() +" "+ txtHorasalida.getText()));
                dias = dias + 1;
                double total = 0;
                // By the day (index 0), whole days are charged at the day rate, remaining whole
                // hours at a 24th of it, and leftover minutes proportionally. With a rate of
                // 240000 and 1530 minutes: 240000 for the day, 10000 for one hour, 30 times about
                // 166.67 for the minutes, total 255000.
                if(cmbTipo.getSelectedIndex() == 0){
                    while(minutos >= 1440){
                        total = total + hab.getH_costoxdia();
                        minutos = minutos - 1440;
                    }
                    while(minutos >= 60){
                        total = total + (hab.getH_costoxdia()/24.0);
                        minutos = minutos - 60;
                    }
                    if(minutos > 0){
                        double consxminut = (hab.getH_costoxdia()/24.0)/60.0;
                        total = total + (minutos * consxminut);
                        minutos = 0;
                    }
                }else{
                    // By the hour, whole hours are charged at the hour rate and leftover minutes
                    // proportionally. With a rate of 30000 and 130 minutes: 2 times 30000 plus 10
                    // times 500 gives 65000.
                    while(minutos >= 60){
                        total = total + hab.getH_costoxhora();
                        minutos = minutos - 60;
                    }
                    if(minutos > 0){
                        double cosxminut = hab.getH_costoxhora()/60.0;
                        total = total + (minutos * cosxminut);
                        minutos = 0;
                    }
                }
                // The total is converted for display with ut.aCambio; the same value goes into the
                // total, the saldo and the total to pay, without the cart cost.
                txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
                txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
                txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
            }
        }
    }

    private boolean veriSituacion(){
        boolean ok = true;
        int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText()+" "+txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() +" "+ txtHorasalida.getText()));
        // Only the day type is checked: it needs at least 1440 minutes between entry and exit, or
        // it shows a message and sends focus back to the type combo. Any other type is always
        // accepted.
        if(cmbTipo.getSelectedIndex() == 0){
            if(minutos >= 1440){
               ok = true;
            }else{
                JOptionPane.showMessageDialog(null, "Tipo por dia, pero fecha ingresada no llega a 24 hs.");
                cmbTipo.requestFocus();
                ok = false;
            }
        }
        return ok;
    }

    @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {
    }

    @Override
    public void autorizacion(boolean b) {
        if(b){
            try {
                // The record number is read again from the selected row. The reason dialog opens
                // with code 11 before the updates run, and the two statements are sent as one
                // string separated by ";", setting the record to state 2 and marking its pagoventa
                // rows deleted.
                int recepcionnum = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
                FormMotAnulacion fm = new FormMotAnulacion(null, true);
                fm.pasDatos(11, recepcionnum, usuario);
                fm.show();
                String sql = "update recepcionhotel set rec_estado = 2, rec_borrado = 0 where rec_codigo = "+recepcionnum+";"+
                        "update pagoventa set pven_borrado = 1 where pven_numventa = "+recepcionnum+";";
                ut.executeSQLB(sql);
                inicializar();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar recepcion numero !!");
            }
        }else{
            JOptionPane.showMessageDialog(null, "Se\u00f1a incorrecta !!");
        }
    }

    private void Totaltiempo() {
        // Minutes elapsed from the stored entry date and hour until now, given by
        // ut.comparaMinutos.
        int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText()+" "+txtHoraingreso.getText()), ut.stringDataHora(ut.fechaActual() +" "+ ut.getHora()));
        int auxminutos = minutos;
        int dias = 0;
        int horas = 0;
        int minut = 0;
        // Days and hours are both counted from the full minute total, so the hour label gives
        // total hours, not hours beyond the days. For example, 1530 minutes shows 1 day, 25 hours
        // and 30 minutes.
        while(minutos >= 1440){
            dias = dias + 1;
            minutos = minutos - 1440;
        }
        while(auxminutos >= 60){
            horas = horas + 1;
            auxminutos = auxminutos - 60;
        }
        if(auxminutos > 0){
            minut = auxminutos;
        }
        lbTotalHora.setText("Total horas de uso "+horas + " Hs. y "+minut+" mint.");
        lbTotalDia.setText("total dias de uso "+dias+" dias(s)");
    }
}
