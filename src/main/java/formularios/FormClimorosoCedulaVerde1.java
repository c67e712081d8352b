/*
 * Lists credit sales marked as plate accounts (venc_chapa = 1) in a modal Swing dialog, filtered
 * by client, account state, currency, escribania, plate and green-card delivery, and load date,
 * and starts related dialogs and reports from the selected row. The constructor builds the
 * widgets, installs the nine-column model and fills the zone and escribania combos. The first
 * query runs when the window opens. Each busCuota call rebuilds the SQL from the current controls,
 * refills the table and keeps two lists in step with it: liss, one String[] per row for the print
 * buttons, and monedas, one currency name per row for the double-click handler. Row actions read
 * columns 0 to 2 (sale number, chasis, client). usuario stays 0 until Login runs.
 */
package formularios;

import formularios.Seguros.FormListaCobros;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOTipoIngreso;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.TipoIngresoVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.reportDetalleVenta;
import Util.utGen;

import View.FormVistaCobroCobranza;

import com.toedter.calendar.JDateChooser;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Each interface brings one callback here: buscaCliente puts a client code into the filter field,
 * and Login stores the user code that the child dialogs and the cancel update later receive as
 * usuario.
 */
public class FormClimorosoCedulaVerde1 extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Holds the three account-state radio buttons, so at most one is selected at a time; rbTodos
     * starts selected, and busCuota picks its venc_cancelado and venc_desactivado filter from
     * whichever one is on.
     */
    private ButtonGroup bgCuotas;
    private JButton btnImprimir1;
    private JButton btnSalir;
    private JButton btnVercli;
    private ButtonGroup buttonGroup1;
    private JCheckBox chkCliente;
    private JCheckBox chkFechaCarga;
    private JCheckBox chkUltimoPago;
    private JCheckBox chkZona;
    private JComboBox cmbZona;
    /**
     * Being static, this field is reassigned by every new instance's initComponents, so the static
     * escribania() method and any outside code reach the combo of the dialog built most recently.
     */
    public static JComboBox comboEscribania;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    /**
     * Public and static like comboEscribania, so it also points at the button of the instance
     * built last, not of a particular dialog.
     */
    public static JButton jButtonBuscar;
    private JComboBox jComboBoxMoneda;
    private JComboBox jComboCedulaVerde;
    private JComboBox jComboChapa;
    private JLabel jLabel1;
    private JLabel jLabel28;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JToggleButton jToggleButton1;
    /**
     * Shows the number of rows the last successful busCuota read; a failed search leaves the
     * previous count in place.
     */
    private JLabel lbCantclientes;
    private JRadioButton rbActivo;
    private JRadioButton rbCancelado;
    private JRadioButton rbTodos;
    private JTable tabla;
    private JTextField txtCliNombre;
    /**
     * Holds the cedula used as client filter; an empty text or "0" means no filter, and the field
     * is enabled only while chkCliente is checked.
     */
    private JTextField txtCodCliente;
    private JDateChooser txtDesdeBloqueado;
    private JDateChooser txtDesdeFecha;
    private JTextField txtDeudaDolar;
    private JTextField txtDeudaGuarani;
    private JTextField txtDias1;
    private JTextField txtGananciaDolar;
    private JTextField txtGananciaGuarani;
    private JTextField txtGastoDolar;
    private JTextField txtGastoGuarani;
    private JDateChooser txtHastaBloqueado;
    private JDateChooser txtHastaFecha;
    private JTextField txtOpeDolar;
    private JTextField txtOpeGuarani;

    /**
     * The order matters: initComponents must create the widgets before tabPopular swaps the table
     * model and before addItemZona and escribania fill their combos. The client field starts
     * disabled with the checkbox cleared, so the first search has no client filter. Construction
     * runs no sales query; that waits for the windowOpened event.
     */
    public FormClimorosoCedulaVerde1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        addItemZona(0);
        escribania();

    }

    /**
     * Creates every widget, wires each listener to its handler method and places the visible
     * controls with fixed coordinates inside jPanel1. The date choosers and the radio group get
     * their start values here, which shape the first search: the load-date filter is on, both ends
     * are today, and rbTodos is selected.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // Each date chooser takes a display pattern, an input mask of the same length and the
        // placeholder character shown in empty mask positions.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",
            "##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",
            "##/##/####",' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        txtGastoDolar = new javax.swing.JTextField();
        txtOpeGuarani = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtGastoGuarani = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        txtGananciaDolar = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        txtGananciaGuarani = new javax.swing.JTextField();
        txtDeudaDolar = new javax.swing.JTextField();
        txtDeudaGuarani = new javax.swing.JTextField();
        jLabel41 = new javax.swing.JLabel();
        txtOpeDolar = new javax.swing.JTextField();
        jLabel39 = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jToggleButton1 = new javax.swing.JToggleButton();
        jButton2 = new javax.swing.JButton();
        btnImprimir1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",
            "##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",
            "##/##/####",' ');
        jLabel33 = new javax.swing.JLabel();
        rbActivo = new javax.swing.JRadioButton();
        rbCancelado = new javax.swing.JRadioButton();
        jComboCedulaVerde = new javax.swing.JComboBox<>();
        jComboChapa = new javax.swing.JComboBox<>();
        jLabel40 = new javax.swing.JLabel();
        comboEscribania = new javax.swing.JComboBox<>();
        jLabel42 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        rbTodos = new javax.swing.JRadioButton();
        jButton6 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        txtGastoDolar.setEditable(false);

        txtOpeGuarani.setEditable(false);

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("DEUDAS GUARANIES");

        txtGastoGuarani.setEditable(false);

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("GASTOS GURANIES:");

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("GANANCIAS DOLARES:");

        txtGananciaDolar.setEditable(false);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("GANANCIAS GUARANIES:");

        txtGananciaGuarani.setEditable(false);

        txtDeudaDolar.setEditable(false);

        txtDeudaGuarani.setEditable(false);

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("OPE. CHAPAS GURANIES:");

        txtOpeDolar.setEditable(false);

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel39.setText("DEUDAS DOLARES                     OPE. CHAPAS DOLARES:");

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel38.setText("GASTOS DOLARES:");

        jButton3.setText("ANULAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jToggleButton1.setText("OTROS GASTOS");
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("OTROS INGRESOS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12));
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        jButton1.setText("PRESUPUESTO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // DISPOSE_ON_CLOSE releases only this dialog on close; the windowOpened listener
        // registered next starts the first search.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Every child is placed by fixed x, y, width and height; a size of -1 keeps the
        // component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column model is only a placeholder: tabPopular, called by the constructor
        // right after initComponents, replaces it with modelo before the dialog is shown, so its
        // titles and read-only flags are not what the user sees.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // These resizable flags belong to the columns built for the placeholder model; JTable
        // creates new columns when tabPopular installs another model.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 145, 1030, 321));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText(" SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 501, 170, 40));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the no-client value that txtCodClienteKeyPressed and busCuota both test for.
        txtCodCliente.setText("0");
        // Selecting the whole text on focus lets a typed cedula replace the "0" instead of being
        // appended to it.
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(89, 63, 110, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 63, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(289, 64, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 62, 80, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(337, 42, 160, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("ESTADO CHAPA                                        ESTADO CEDULA VERDE");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 91, 370, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel4.setText("CANTIDAD DE CUENTAS:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(714, 477, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(901, 472, 140, 30));

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 111, 160, -1));

        jLabel28.setFont(new java.awt.Font("Arial",1, 14));
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CHAPAS");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(32, 10, 1020, -1));

        // busCuota uses the selected index itself as venc_moneda, so index 1 must stay GUARANI and
        // index 2 DOLAR to match the stored codes; reordering the items changes what the filter
        // selects.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(885, 63, 160, -1));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        // Selected by default and with both choosers set to today, the first search returns only
        // sales whose venc_fecha is today's date.
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(665, 40, 215, 18));

        txtDesdeFecha.setDate(new java.util.Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(669, 63, 99, -1));

        ((javax.swing.JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(
            new java.awt.event.KeyAdapter() {
                // Enter moves focus to the end date and searches at once with the current range;
                // botonGen runs for every key, so F3 and F11 also work from this field.
                public void keyPressed(java.awt.event.KeyEvent e) {
                    if(e.getKeyChar() == '\n'){
                        txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                        busCuota();
                    }
                    botonGen(e);
                }
            });
        txtHastaFecha.setDate(new java.util.Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(774, 63, 106, -1));

        ((javax.swing.JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
            new java.awt.event.KeyAdapter() {
                // In the end-date field Enter only searches, with no focus change; F3 and F11 go
                // through botonGen as in the start field.
                public void keyPressed(java.awt.event.KeyEvent e) {
                    if(e.getKeyChar() == '\n')busCuota();
                    botonGen(e);

                }
            });

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("MONEDA");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(885, 42, 170, -1));

        rbActivo.setBackground(new java.awt.Color(204, 204, 204));
        // rbActivo, rbCancelado and rbTodos share bgCuotas, so clicking one clears the others and
        // each click re-runs busCuota through its own handler.
        bgCuotas.add(rbActivo);
        rbActivo.setText("ACTIVOS");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 89, 20));

        rbCancelado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCancelado);
        rbCancelado.setText("CANCELADOS");
        rbCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCanceladoActionPerformed(evt);
            }
        });
        jPanel1.add(rbCancelado, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, -1, 20));

        // busCuota tests the index, not the text: 1 adds venc_entregadocedulaverde = 0, 2 adds
        // venc_entregadocedulaverde = 1, and 0 adds nothing.
        jComboCedulaVerde.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));
        jPanel1.add(jComboCedulaVerde, new org.netbeans.lib.awtextra.AbsoluteConstraints(642, 111, 180, -1));

        // Same index rule as the green-card combo, applied to venc_entregadochapa.
        jComboChapa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));
        jPanel1.add(jComboChapa, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 111, 190, -1));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel40.setText("CEDULA");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(137, 42, 100, -1));

        comboEscribania.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CANCELADOS", "ACTIVOS" }));
        jPanel1.add(comboEscribania, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 111, 220, -1));

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel42.setText("ESCRIBANIA");
        jPanel1.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 91, 220, -1));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper.png"))); // NOI18N
        jButton4.setText("IMPRIMIR CONSTANCIA");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 501, 220, 40));

        jButton5.setText("EXTRACTO");
        // Starts disabled and is enabled only when an Enter in the client field finds a client;
        // clearing chkCliente disables it again.
        jButton5.setEnabled(false);
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(549, 63, 110, -1));

        bgCuotas.add(rbTodos);
        // rbTodos starts selected, so the first search shows both active and cancelled accounts.
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.setOpaque(false);
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel1.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 90, -1));

        jButton6.setText("IMP LISTADO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 500, 200, 40));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setForeground(new java.awt.Color(255, 51, 0));
        jLabel1.setText("DOBLE CLICK PARA VER LOS GASTOS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 540, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1060, 570));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona"); // NOI18N
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        setSize(new java.awt.Dimension(1095, 709));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    /**
     * The first search runs here rather than in the constructor, so it uses the controls' start
     * values once the dialog is on screen.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        rbActivo.isSelected();
        busCuota();

    }//GEN-LAST:event_formWindowOpened

    /**
     * Besides searching again, shows the escribania label and combo.
     */
    private void rbCanceladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCanceladoActionPerformed
        busCuota();
        jLabel42.setVisible(true);
        comboEscribania.setVisible(true);
    }//GEN-LAST:event_rbCanceladoActionPerformed

    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbActivoActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Selecting all on focus lets the user overwrite the whole code in one go.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Enter with a code other than empty or "0" looks the client up by cedula. A hit fills the
     * name as "APELLIDO, NOMBRE" in upper case, enables the extract button and searches again. A
     * miss clears the name, disables the extract button and warns, without searching, so the table
     * keeps the earlier results. An empty field or "0" is reset to "0" with no lookup.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {

                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                // A code above zero in the returned ClienteVO is what marks the lookup as
                // successful.
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    jButton5.setEnabled(true);
                    busCuota();
                } else {
                    jButton5.setEnabled(false);
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // F3 opens the client search the same way as clicking the button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * The dialog is modal, so show() blocks here until the user closes the search.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Both branches reset the code to "0", so toggling the checkbox drops any earlier client. No
     * search runs here; the table keeps its rows until the next busCuota call.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
            jButton5.setEnabled(false);

        }
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Turns a currency name into a code from 0 to 4; any other text, including the "null" string
     * that busCuota stores for an unknown currency, falls through to 0, the same as GUARANIES. A
     * sale stored with venc_moneda 2 arrives from busCuota as "DOLARES" and becomes 1 here.
     */
    public static int monedaString(String volver) {
        int moneda = 0;
        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }
        if (volver.equals("DOLARES")) {
            moneda = 1;
        }
        if (volver.equals("REALES")) {
            moneda = 2;
        }
        if (volver.equals("PESOS")) {
            moneda = 3;
        }
        if (volver.equals("EUROS")) {
            moneda = 4;
        }
        return moneda;
    }

    /**
     * A double click on a non-empty table opens the expenses dialog for the selected row, using
     * the row's sale number, chasis, client text and the currency kept at the same index in
     * monedas.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                // Columns 0, 1 and 2 are CODIGO, CHASIS and CLIENTE. The currency name of each row
                // is kept in monedas, in the same order as the table rows.
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                String moneda = monedas.get(tabla.getSelectedRow());
                String CLIENTE = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                    // The static fields are filled after the dialog is built and before
                    // setVisible, because setVisible blocks for this modal dialog and the values
                    // must already be in place.
                    FormGastoChapaEscribania dialog = new FormGastoChapaEscribania(null,
                            true, 0, usuario);
                    FormGastoChapaEscribania.txtCliente.setText("CLIENTE: " + CLIENTE.trim() + " --  CHASIS: " + chasis);
                    // Integer.parseInt throws if no row is selected or the code is blank. The
                    // catch then reports it, and no dialog opens.
                    FormGastoChapaEscribania.pasarChapa(Integer.parseInt(cod), monedaString(moneda.trim()), chasis);
                    dialog.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(this, "Error al abrir los gastos: " + e.getMessage());
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered

    }//GEN-LAST:event_tablaMouseEntered

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
        busCuota();

    }//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed
    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased

    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Prints liss, the rows of the last busCuota, together with the eight values read from the
     * total fields.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }
        // Slots 0 to 2 hold the guaraní operation, expense and profit values, 3 to 5 the dollar
        // ones, and 6 and 7 the guaraní and dollar debts.
        String[] dato = new String[8];
        dato[0] = txtOpeGuarani.getText();
        dato[1] = txtGastoGuarani.getText();
        dato[2] = txtGananciaGuarani.getText();
        dato[3] = txtOpeDolar.getText();
        dato[4] = txtGastoDolar.getText();
        dato[5] = txtGananciaDolar.getText();
        dato[6] = txtDeudaGuarani.getText();
        dato[7] = txtDeudaDolar.getText();
        reportCobrador r = new reportCobrador();
        r.runReportListadoChapa2(liss, dato);

    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed

    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Shows the last-payment date choosers only while this box is checked; ver() applies that
     * range only when the box is checked and both dates are set.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed

    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * Each of these buttons opens a modal dialog, passes it usuario through Login and blocks in
     * setVisible until it closes; usuario is 0 unless Login ran on this form first.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPresupuestoChapa dialog = new FormPresupuestoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Opens the other-expenses dialog with the same Login pattern as the budget button.
     */
    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        FormOtroGastoChapa dialog = new FormOtroGastoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jToggleButton1ActionPerformed

    /**
     * Opens the other-income dialog with the same Login pattern.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        FormOtroGastoChapa1 dialog = new FormOtroGastoChapa1(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * After a confirmation, marks the selected sale as deleted instead of removing it:
     * venc_borrado becomes 1 and the user and machine are recorded. busCuota keeps only
     * venc_borrado = 0, so the search that follows drops the row.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                // The machine name goes through sqlLiteral, so a single quote in it is doubled and
                // the string literal stays closed; the sale number is parsed from column 0 and
                // must be numeric.
                String sql = "update ventacre set venc_borrado = 1, usuariosct = " + usuario + " , maquinasct = '" + sqlLiteral(ut.nombrePC())
                    + "'  where venc_nro = " + Integer.parseInt(cod.trim());
                ut.executeSQL(sql);
                busCuota();
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Fills the static fields of the constancia dialog from the selected row and then shows it.
     * Without a selection every field is cleared, so the dialog still opens, just blank.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        FormEscribaniaZarza dialog = new FormEscribaniaZarza(this, true);
        if (tabla.getSelectedRow() > -1) {
            String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            String chasis = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();

            // Column 2 is "cedula - name", so element 0 is the cedula used for the client lookup.
            String[] nombre = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
            ClienteVO cliente = DAOCliente.buscarClienteSQL2("SELECT nac_descri, cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente FROM clientes, nacionalidad where nac_cod = cli_nacion and trim(cli_cedula) = '" + sqlLiteral(nombre[0].trim()) + "'");
            String marca = "";
            String modelo = "";
            String ano = "";
            String color = "";
            try {
                Connection con = Conexion.conectar();
                // Joins vehicle with its brand, model, year and color tables; only the first
                // matching row is read, and each null column keeps its empty default.
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
                PreparedStatement ps = con.prepareStatement(sql);
                // The chasis text from column 1 is bound as a parameter and compared with
                // ve_detprod.
                ps.setString(1, chasis);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    if (rs.getString("marca") != null) {
                        marca = rs.getString("marca").trim();
                    }
                    if (rs.getString("modelo") != null) {
                        modelo = rs.getString("modelo").trim();
                    }
                    if (rs.getString("ano") != null) {
                        ano = rs.getString("ano").trim();
                    }
                    if (rs.getString("color") != null) {
                        color = rs.getString("color").trim();
                    }
                }
                rs.close();
                ps.close();
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FormEscribaniaZarza.txtNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            FormEscribaniaZarza.txtNacionalidad.setText(cliente.getCorreo());
            FormEscribaniaZarza.txtDomicilio.setText(cliente.getDireccion());
            FormEscribaniaZarza.txtCedula.setText(cliente.getCedula());
            FormEscribaniaZarza.txtTipo.setText("AUTOMOVIL");
            FormEscribaniaZarza.txtMarca.setText(marca);
            FormEscribaniaZarza.txtColor.setText(color);
            FormEscribaniaZarza.txtModelo.setText(modelo);
            FormEscribaniaZarza.txtAno.setText(ano);
            FormEscribaniaZarza.txtChasis.setText(chasis);
            // The day is taken from the first two characters of the "dd/MM/yyyy" text and the
            // month name from characters 3 and 4; for a date whose text starts with "07/03", day
            // is "07" and meses[3 - 1] gives "MARZO".
            String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
            FormEscribaniaZarza.txtDia.setText(fecha.substring(0, 2));
            FormEscribaniaZarza.txtMes.setText(meses[Integer.parseInt(fecha.substring(3, 5)) - 1].toString().toUpperCase());

        } else {
            FormEscribaniaZarza.txtNombre.setText("");
            FormEscribaniaZarza.txtNacionalidad.setText("");
            FormEscribaniaZarza.txtDomicilio.setText("");
            FormEscribaniaZarza.txtCedula.setText("");
            FormEscribaniaZarza.txtTipo.setText("");
            FormEscribaniaZarza.txtMarca.setText("");
            FormEscribaniaZarza.txtModelo.setText("");
            FormEscribaniaZarza.txtAno.setText("");
            FormEscribaniaZarza.txtChasis.setText("");
            FormEscribaniaZarza.txtDia.setText("");
            FormEscribaniaZarza.txtMes.setText("");
        }
        // show() on the modal dialog blocks until it closes.
        dialog.show();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * F5 on a row opens the payment list for that sale: column 0 becomes the sale number and
     * column 2 is split into cedula and name. busCuota builds column 2 with the " - " separator
     * this split relies on.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // Column 2 holds the client as "cedula - name", so element 0 is the cedula and element 1
            // the name.
            String[] cedula = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().split(" - ");
            // Integer.parseInt needs column 0 to be a plain number; busCuota writes it from an
            // int, so rows it created meet that.
            int numventa = Integer.parseInt(cod);
            FormListaCobros dialog = new FormListaCobros(this, true);
            FormListaCobros.pasarDatos(numventa, cedula[0], cedula[1]);
            dialog.show();
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Opens the collection view for the cedula in the client field; the button is enabled only
     * after that cedula was found.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
        cobro.Login(usuario, true, null);
        cobro.buscaCliente2(txtCodCliente.getText());
        cobro.habilitarDesabilitarBotones();
        cobro.show();

    }//GEN-LAST:event_jButton5ActionPerformed

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosActionPerformed
        busCuota();
    }//GEN-LAST:event_rbTodosActionPerformed

    /**
     * Prints the same liss rows as the list button, through a different report.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportCHAPAESCRIBANIA(liss);
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Creates and shows the dialog on the event thread; closing it ends the program. Login is
        // not called on this path, so usuario stays 0.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormClimorosoCedulaVerde1 dialog = new FormClimorosoCedulaVerde1(null,
                    true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Shared by tabPopular, busCuota and ver; each search empties it before adding rows.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Replaced on every busCuota run with one nine-string row per sale, in table order; the print
     * buttons read it as it stands after the last run.
     */
    private List<String[]> liss;
    /**
     * Parallel to the table: entry i is the currency name of row i, which only holds while rows
     * are added in liss order and the table is not re-sorted.
     */
    private List<String> monedas = new ArrayList<>();
    /**
     * These three lists are rebuilt by ver(): lisCobrador and liscobrar get one entry per client,
     * lisExtracto one per credit.
     */
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    /**
     * Running sums of the remaining instalment amounts built by ver(): currency 1 goes to total,
     * currency 2 to totaldolar.
     */
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Set by Login from UsuarioVO.getCodigo(); stays 0 until then.
     */
    private int usuario;
    private UsuarioVO usu;
    /**
     * Keeps the last non-empty zone description seen by ver().
     */
    private String zona = "";

    /**
     * Installs modelo with nine titles in the same order busCuota fills each row array, so the
     * headers and row positions must change together.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {
            "CODIGO", "CHASIS", "CLIENTE", "TIPO", "TOT. OPERACION", "ENTREGA", "SALDO", "FECHA INICIO", "ESCRIBANIA"
        };
        modelo.setDataVector(null, dat);
        tabla.setRowHeight(20);

    }

    /**
     * Only fills and focuses the client field; the lookup and search run when the user then
     * presses Enter in it.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Rebuilds the table from the current filters: it empties the model, builds one SQL text from
     * the controls, reads every matching sale into liss and monedas, copies liss into the table
     * and shows the count. An exception stops the run and leaves the table with whatever rows it
     * had reached.
     */
    private void busCuota() {
        // Rows are removed from the last index down so the indexes still to be removed stay valid
        // after each removal.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Clears the static lista of FormDetalleventaNew before every search.
        FormDetalleventaNew.lista = new ArrayList<String[]>();
        try {
            DB.conecta();
            // The estado CASE labels each sale: active (not cancelled, desactivado 0), recovery
            // (desactivado 1), loss (desactivado 2), and cancelled (cancelado 1, not liquidated,
            // and venc_gasto below venc_costo or either of them at most 0). For instance gasto 500
            // with costo 800 counts as cancelled, while gasto 900 with costo 800 gives no label
            // and estado is NULL. saldo is venc_totalc minus venc_entretot, and moneda turns codes
            // 1 to 5 into names.
            String sql = "SELECT trim(esc_descripcion) as escribania, CASE WHEN venc_cancelado = 0 and venc_desactivado = 0 THEN ' - ACTIVO' "
                + "  WHEN venc_cancelado = 0 and venc_desactivado = 1 THEN ' - RECUPERACION'  "
                + " WHEN venc_cancelado = 0 and venc_desactivado = 2 THEN ' - PERDIDA' "
                + " WHEN venc_cancelado = 1 AND venc_liquidado = 0 and ((venc_gasto < venc_costo) or venc_costo <= 0 or  venc_gasto <= 0) THEN  ' - CANCELADOS' end "
                + "as estado, venc_fecha, venc_tipo as tipo, venc_nro as codigo, venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, ( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END )  as moneda  FROM ventacre, clientes , escribania    WHERE esc_codigo = venc_escribania and cli_cedula=venc_cliente AND venc_chapa = 1  AND venc_borrado = 0";
            // A code of "0" means no client filter; any other code, with or without letters, is
            // used as the cedula.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // The radio filters repeat the CASE conditions. With rbTodos, rows must be either
            // active or cancelled by that rule, so accounts with venc_cancelado 0 and
            // venc_desactivado 1 or 2 match none of the three options.
            if (rbActivo.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 and venc_desactivado = 0 ";
            }
            if (rbCancelado.isSelected()) {
                sql = sql + " AND venc_cancelado = 1 AND venc_liquidado = 0 and ((venc_gasto < venc_costo) or venc_costo <= 0 or  venc_gasto <= 0)";
            }
            // The opening and closing parentheses are split across these two appends, so the OR
            // stays grouped against the earlier AND conditions.
            if (rbTodos.isSelected()) {
                sql = sql + " AND ((venc_cancelado = 1 AND venc_liquidado = 0 and ((venc_gasto < venc_costo) or venc_costo <= 0 or  venc_gasto <= 0))";
                sql = sql + " or (venc_cancelado = 0 and venc_desactivado = 0))";
            }
            // Index 1 filters venc_moneda = 1, which the moneda CASE calls GUARANIES; index 2
            // filters code 2, DOLARES.
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();

            }
            // Items have the form "code - description", so element 0 of the split is the numeric
            // escribania code placed in the query.
            if (comboEscribania.getSelectedIndex() > 0) {
                String[] escr = comboEscribania.getSelectedItem().toString().trim().split(" - ");
                sql = sql + " and venc_escribania = " + escr[0];
            }
            // Index 1 filters undelivered plates (0) and index 2 delivered ones (1).
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadochapa = 0";
                } else {
                    sql = sql + " and venc_entregadochapa = 1";
                }
            }
            if (jComboCedulaVerde.getSelectedIndex() > 0) {
                if (jComboCedulaVerde.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadocedulaverde = 0";
                } else {
                    sql = sql + " and venc_entregadocedulaverde = 1";
                }
            }
            // The range applies only while the box is checked and both dates are set. venc_fecha
            // is text parsed as dd/MM/yyyy, and BETWEEN includes both ends, so a range from the
            // 1st to the 31st of a month keeps sales dated on either of those days.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between "
                    + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') "
                    + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            // Sorting by sale number fixes the row order, which liss, monedas and the table share.
            sql = sql + " ORDER BY venc_nro ";

            System.out.println(sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            int cant = 0;
            // Both lists are created anew only after the query has run, so an earlier failure
            // leaves the previous search's lists in place for the print buttons.
            liss = new ArrayList<>();
            monedas = new ArrayList<>();
            while (DB.resultset.next()) {
                cant++;

                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String tipo = DB.resultset.getString("tipo");
                double saldo = DB.resultset.getDouble("saldo");
                double total = DB.resultset.getDouble("total");
                String venc_fecha = DB.resultset.getString("venc_fecha");
                String escribania = DB.resultset.getString("escribania");
                String estado = DB.resultset.getString("estado");
                // ENTREGA is total - saldo, which gives venc_entretot back: total 10000000 with
                // saldo 6000000 shows 4000000. TIPO joins tipo and estado, so a NULL estado adds
                // the text "null" after the type.
                String[] datos = {codigo + "", chasis, cliente, tipo + estado, ut.cambDecimal(total), ut.cambDecimal((total - saldo)), ut.cambDecimal(saldo), venc_fecha, escribania};
                liss.add(datos);
                // String.valueOf turns a NULL moneda into the text "null", which monedaString
                // later maps to 0.
                monedas.add(String.valueOf(DB.resultset.getString("moneda")));

            }

            // Rows are copied in liss order, which keeps row i of the table aligned with entry i
            // of monedas for the double-click handler.
            for (int i = 0; i < liss.size(); i++) {
                String[] datos = liss.get(i);
                if (rbActivo.isSelected()) {
                    String[] datoss = {datos[0], datos[1], datos[2], datos[3], datos[4],
                        datos[5], datos[6], datos[7], datos[8]};
                    modelo.addRow(datoss);
                } else {
                    String[] datoss = {datos[0], datos[1], datos[2], datos[3], datos[4],
                        datos[5], datos[6], datos[7], datos[8]};
                    modelo.addRow(datoss);
                }

            }

            // cant counts rows read from the result, which equals the rows added to the table.
            lbCantclientes.setText(cant + "");
        } catch (Exception e) {

            // Errors are only printed: the table may be partly filled and the count label keeps
            // its old value.
            e.printStackTrace();

        } finally {
            // In finally, DB.desconecta runs after a full read and after an exception alike.
            DB.desconecta();
        }
    }

    public static void escribania() {
        try {
            List<TipoIngresoVO> tipingreso = DAOTipoIngreso.listarEscribania();
            comboEscribania.removeAllItems();
            comboEscribania.addItem("TODOS");
            for (int i = 0; i < tipingreso.size(); i++) {
                TipoIngresoVO get = tipingreso.get(i);
                comboEscribania.addItem(get.getCodigo() + " - " + get.getDescripcion());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a per-client listing of unpaid instalments of non-cancelled credits. For each client
     * it adds a divider row and a header row with name, phones, address and last payment, then one
     * row per instalment; the first instalment of each credit carries "N°. CREDITO - n". A new
     * client header starts whenever the cedula differs from the previous row, so the grouping
     * depends on the ORDER BY keeping a client's rows together.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        // All totals and lists start fresh, so each run reflects only its own query.
        liss = new ArrayList<>();
        lisCobrador = new ArrayList<>();
        liscobrar = new ArrayList<>();
        lisExtracto = new ArrayList<>();
        
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Left joins keep instalments whose client, sale or zone row is missing. A vcta_ultimo
            // that is NULL or the text 'null' shows as 'SIN PAGO'.
            String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo, "
                + " vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda, "
                + " vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula, "
                + " cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod "
                + " where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0";

            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();

            }
            // Filters on the last-payment date only when the box is checked and both dates are
            // set, and excludes rows whose vcta_ultimo is the text 'null'.
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between "
                    + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') "
                    + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            // With rbCancelado, only instalments due from a fixed start date up to the value of
            // ut.fechaActual() are kept.
            if (rbCancelado.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");

            }

            // Unlike busCuota, this test parses the code as an integer, so a code with letters
            // throws; the catch below then shows the message.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && Integer.parseInt(txtCodCliente.getText()) > 0) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // The zone item is "code - description", so element 0 is the cli_zona code.
            if (chkZona.isSelected()) {
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = " + cod[0];
            }
            // Ordering by client name, then credit, instalment and instalment number makes each
            // client's credits and instalments arrive in sequence for the grouping below.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");

            System.out.println(sql);
            DB.executeSQLQuery(sql);
            // numop and cedula carry the credit number and cedula of the previous row, which
            // decide whether a row opens a new client, a new credit or continues one.
            int numop = 0;
            String cedula = "";
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");
                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));

                cli.setNombre(DB.resultset.getString("cli_nombre"));
                // Null or empty name fields are turned into "" so the trim() calls in cuotaslis
                // work for clients with missing data.
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(DB.resultset.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(DB.resultset.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(DB.resultset.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }
                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }

                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                // At first totalpagar holds what remains of the instalment: vcta_totcuota minus
                // vcta_entrega.
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                int dias = 0;
                // Type 7 credits always keep 0 days late; for other types only a positive result
                // of ut.comparaFecha is kept, and a zero or negative result also leaves 0.
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                        dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                    }
                }
                int diasatrazoreal = 0;
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }

                // totalcuot keeps the remaining amount and totalpagar is then set to the full
                // instalment: totcuota 500000 with entrega 200000 gives totalcuot 300000,
                // entregado 200000 and totalpagar 500000.
                double totalcuot = totalpagar;
                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");
                String nombres = "";
                String cedulas = "";
                // A row whose cedula matches the previous one belongs to the same client, so no
                // divider or header is added.
                if (cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {

                    // A new credit for the same client gets its label row, is counted in cantventa
                    // and gets an extract entry.
                    if (numop != DB.resultset.getInt("vcta_nrocredito")) {

                        String[] pricuota
                            = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")),
                                String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar),
                                ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                                fechvencireal, ut.cambDecimal(totalcuot)
                            };
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        cantventa += 1;
                        String[] datExt = {
                            numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")),
                            ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)
                        };
                        lisExtracto.add(datExt);
                    } else {

                        // Further instalments of the same credit leave the first column blank so
                        // only the first one shows the credit number.
                        String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                            ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                            fechvencireal, ut.cambDecimal(totalcuot)
                        };
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                    }
                } else {
                    // A new client adds a divider, a header, the first credit row with its
                    // currency suffix, and one entry each in lisCobrador, liscobrar and
                    // lisExtracto.
                    cantclientes += 1;
                    String[] divisor = {
                        "----------------------------------------------------------------------------------------", "---------------------------", "---------------------------",
                        "---------------------------", "---------------------------", "---------------------------", "---------------------------"
                    };
                    modelo.addRow(divisor);
                    // The header name is built only when both name and surname are present;
                    // otherwise nombres stays "" and the header shows no name.
                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + ut.trim(DB.resultset.getString("cli_cedula"));
                        cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                    }
                    String[] datclientes = {
                        nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()),
                        ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), ""
                    };
                    modelo.addRow(datclientes);

                    String[] divisor2 = {
                        "", "", "", "", "", "", ""
                    };

                    // Only the first credit shown for a client carries the currency label from
                    // saberMoneda; later credits of the same client do not.
                    String[] pricuota
                        = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")) + saberMoneda(DB.resultset.getInt("venc_moneda")),
                            String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar),
                            ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal,
                            ut.cambDecimal(totalcuot)
                        };
                    cantventa += 1;
                    modelo.addRow(pricuota);
                    // Updating cedula and numop here is what lets the following rows of this
                    // client take the same-client branches.
                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                    numop = DB.resultset.getInt("vcta_nrocredito");
                    String[] datCob
                        = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")),
                            ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()),
                            String.valueOf(diasatrazoreal)
                        };
                    lisCobrador.add(datCob);
                    String[] datCobrar
                        = {
                            cedula,
                            ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")),
                            ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()),
                            String.valueOf(diasatrazoreal)
                        };
                    liscobrar.add(datCobrar);
                    String[] datExt
                        = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")),
                            ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()),
                            String.valueOf(diasatrazoreal)
                        };
                    lisExtracto.add(datExt);

                }

                // One print line per instalment joins surname, name, credit, address, phone and
                // collection address, followed by the full amount, due date, days late and the
                // remaining amount.
                String[] cuotaslis
                    = {
                        cli.getApellido().trim() + ", "
                        + cli.getNombre().trim()
                        + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(),
                        ut.cambDecimal(totalpagar), fechvencireal.trim(),
                        ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)
                    };
                liss.add(cuotaslis);
                // Only currencies 1 and 2 are summed; instalments in any other currency add to
                // neither total.
                if (moneda == 1) {
                    total += totalcuot;
                } else if (moneda == 2) {
                    totaldolar += totalcuot;
                }

            }
            // The label shows cantclientes, the number of client headers added.
            lbCantclientes.setText(ut.cambDecimal(cantclientes));

        } catch (Exception e) {
            // Unlike busCuota, a failure here is shown to the user as well as printed.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }

    }

    /**
     * usuario comes from usua.getCodigo(), not from the int argument, so usua must not be null.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usua;
        this.usuario = usua.getCodigo();
    }

    /**
     * Attached to both date editors: F3 opens the client search and F11 closes the dialog, each by
     * clicking its button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Lists every zone as "code - description". With cod above zero the item whose code matches is
     * selected, and if none matches index 0 is used. With cod 0, as the constructor passes, the
     * combo is only filled, and JComboBox selects the first item added to an empty model.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v
                    .getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();

            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v
                    .getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }

    }

    /**
     * Counts, per client, the unpaid instalments whose due date is before today and writes each
     * count to cli_cantcuotasatrasadas in one batch. Clients with no such instalments are not
     * updated, so their stored count keeps its earlier value.
     */
    private void actualizaAtrazosClientes() {
        String sql = "";
        String sql1 = "";
        String fecha = ut.fechaActual();

        try {
            Connection con = Conexion.conectar();
            // The comparison is strict, so an instalment due today is not yet counted as late.
            sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            // Both sides are trimmed and upper-cased, so a cedula from vencuota matches the client
            // even with different case or surrounding spaces.
            sql = "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))";
            PreparedStatement psUpd = con.prepareStatement(sql);
            int i = 0;
            while (rs.next()) {

                psUpd.setInt(1, rs.getInt("num"));
                psUpd.setString(2, rs.getString("vcta_cliente"));
                // Updates are queued and sent together by executeBatch after the loop, one per
                // client returned by the count query.
                psUpd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            System.out.println(sql);
            psUpd.executeBatch();
            psUpd.close();
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            // Any failure shows a generic error dialog and prints the stack trace; updates still
            // queued are not sent.
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal: a'b becomes
     * a''b. null is returned unchanged.
     */
    private static String sqlLiteral(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Runs the late-instalment update on a new thread while the modal loading dialog is shown;
     * p.show() blocks this caller until the thread disposes the dialog when it finishes.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        final Thread n = new Thread() {
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();

            }
        };
        n.start();
        p.show();

    }

    /**
     * Codes 1, 2 and 3 get the guaraní, dollar and real labels; any other value, such as 0, gets
     * the euro label.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }

    /**
     * Returns "REGISTRADO" when a non-deleted presupuestochapa row exists for the chasis and "NO
     * REGISTRADO" otherwise. An exception leaves volver at its initial value, so the caller gets
     * neither label.
     */
    private String saberSiTiene(String dato) {
        String sql;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            sql = "SELECT prc_id FROM presupuestochapa WHERE prc_chasis = ? AND prc_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, dato);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = "REGISTRADO";
            } else {
                volver = "NO REGISTRADO";
            }
            rs.close();
            ps.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

}
