/*
 * Swing dialog for reviewing credit-sale installments. Each loader builds an SQL string from the
 * selected filter widgets, runs it through the shared DB connection and fills one table model with
 * client blocks (a divider row, a client header row, then one row per installment or extra
 * credit), plus guaraní and dollar totals. ver, reached through busCuota, lists pending
 * installments and verCuotaCancelada lists cancelled credits; both rebuild liss, lisCobrador,
 * liscobrar and lisExtracto, which the print buttons later pass to reportCobrador, so a load must
 * run before printing. busCuotaCobradas and buscaUltimo switch the table to payment columns and
 * list this month's payments or each client's latest payment instead. Double-clicks and F1/F2/F3
 * on the table read a cedula or credit number back out of the formatted cell text, either to
 * change a credit's venc_cobrar state or to open related dialogs. Login must run before any action
 * that reads usu.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOProductos;
import Controler.DAOVehiculo;
import Controler.DAOVenta;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.ColorVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VehiculoVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.export_excel;
import Util.reportCobrador;
import Util.utGen;

import View.FromListArticulos;

import com.toedter.calendar.JDateChooser;

import formularios.PreaprobacionCambioCredito.FormBuscadorDeudasParaCorregirPreaprobacion;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;

import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The dialog overrides buscaCliente and Login from its two interfaces. The first receives a client
 * code picked in the search dialog; the second receives the logged-in user used for report headers
 * and permission checks.
 */
public class FormAdministraciondecreditosNuevo extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Modelo para la Tabla
     **/
    private TableModel modelo = new TableModel();
    /**
     * Clase de utilidades para JTextField
     **/
    private utGen ut = new utGen();
    /**
     * Lista de creditos **
     */
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    /**
     * Renderizador de la tabla **
     */
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Lista de Cuotas **
     */
    private List<String[]> liss;
    /**
     * Lista Cobrador **
     */
    private List<String[]> lisCobrador;
    /**
     * Lista Cobrar **
     */
    private List<String[]> liscobrar;
    /**
     * Lista Extracto **
     */
    private List<String[]> lisExtracto;
    /**
     * Total **
     */
    private double total;
    /**
     * TotalDolares **
     */
    private double totaldolar;
    /**
     * Buscador de clientes *
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Maneja los datos de los Ciente **
     */
    private ClienteVO clientes;
    /**
     * Datos de Intereses **
     */
    InteresVO in = DAOInteres.buscaInt();
    /**
     * Contador de clientes **
     */
    private int cantclient = 0;
    /**
     * Guarda los datos del usuario **
     */
    private UsuarioVO usu;
    /**
     * zona para el reporte **
     */
    private String zona = "";
    /**
     * usuario **
     */
    private int usuario;
    
    private Object mascara;

    /**
     * Contructor de la clase
     *
     */
    public FormAdministraciondecreditosNuevo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemCobrador(0);
        // The client-code filter starts disabled, and the loaders skip it while chkCliente is
        // unticked.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        chkCobrador.setSelected(false);
        cmbCobrador.setEnabled(false);

        // Both date fields start at today, so choosing rbDesde without editing them filters to a
        // single day.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());

        // Called with 0 so the zone combo lists every zone without preselecting a stored code.
        addItemZona(0);

    }

    /**
     * Builds every widget, sets texts, fonts and fixed option lists, and routes each listener to
     * the matching private handler. The index order of the option lists is relied on by the
     * loaders, which map indexes to database codes.
     */
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox();
        cmbZona = new javax.swing.JComboBox();
        chkZona = new javax.swing.JCheckBox();
        jComboBoxCantidadcuotas = new javax.swing.JComboBox();
        jRadioButtonNcuotas = new javax.swing.JRadioButton();
        jLabel3 = new javax.swing.JLabel();
        rbCuotasavencer1 = new javax.swing.JRadioButton();
        jComboVencido = new javax.swing.JComboBox();
        rbMasCuentas = new javax.swing.JRadioButton();
        rbCuotasavencer = new javax.swing.JRadioButton();
        jLabel29 = new javax.swing.JLabel();
        txtDias = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnImprimir1 = new javax.swing.JButton();
        bgVencimientos = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        rbCuotasvencidas = new javax.swing.JRadioButton();
        rbPrmero = new javax.swing.JRadioButton();
        rbPrmero1 = new javax.swing.JRadioButton();
        rbSegundo = new javax.swing.JRadioButton();
        rbTercero = new javax.swing.JRadioButton();
        rbCuarta = new javax.swing.JRadioButton();
        rbClienteSinPagos = new javax.swing.JRadioButton();
        jSeparator6 = new javax.swing.JSeparator();
        rbTodosOtro = new javax.swing.JRadioButton();
        rbAtrasoConsecutivoOtro = new javax.swing.JRadioButton();
        rbPagosDentroDelMes = new javax.swing.JRadioButton();
        rbUltimosPagos = new javax.swing.JRadioButton();
        rbSecuestro = new javax.swing.JRadioButton();
        rbClientesBloqueadosCuota = new JRadioButton();
        rbClientesBloqueados2 = new JRadioButton();
        // Date choosers for the "FILTRO ULTIMO PAGO" range. chkUltimoPagoActionPerformed toggles
        // their visibility, and the filter is applied only when both dates are set.
        txtDesdeBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkUltimoPago = new JCheckBox();
        rbClienteCuentaCancelada = new JRadioButton();
        checkMostrar = new JCheckBox();
        checkMostrar1 = new JCheckBox();
        btnRefinanciarDeuda = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        btnExtracto2 = new javax.swing.JButton();
        btnExtracto = new javax.swing.JButton();
        btnExtracto1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        lbTotal = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantventas = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jComboBoxMoneda = new javax.swing.JComboBox();
        jLabel34 = new javax.swing.JLabel();
        rbTodosPrimero = new javax.swing.JRadioButton();
        jSeparator5 = new javax.swing.JSeparator();
        jLabel6 = new javax.swing.JLabel();
        lbTotal1 = new javax.swing.JLabel();
        rbDesde = new javax.swing.JRadioButton();
        
        // MaskFormatter's constructor declares ParseException, so the creation of the masked date
        // fields, and of every widget built after them up to txtFechafinal's listener, sits inside
        // this try.
        try {
        	MaskFormatter mascara = new MaskFormatter("##/##/####" ); // formato
            // Each JFormattedTextField gets its own formatter instance, because a formatter is
            // installed on one field at a time. The "##/##/####" mask forces two-digit day and
            // month and a four-digit year.
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            aletarBloqueado1 = new javax.swing.JLabel();
            jLabel35 = new javax.swing.JLabel();
            jLabel36 = new javax.swing.JLabel();
            comboTipos = new javax.swing.JComboBox();
            jLabel37 = new javax.swing.JLabel();
            comboGenerado = new javax.swing.JComboBox();
            btnExportar = new javax.swing.JButton();
            jLabel38 = new javax.swing.JLabel();
            comboEstado = new javax.swing.JComboBox();
      

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkCobrador.setBackground(new java.awt.Color(204, 204, 204));
        chkCobrador.setText("Cobrador");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });

        cmbCobrador.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCobradorActionPerformed(evt);
            }
        });

        cmbZona.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });

        jComboBoxCantidadcuotas.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1 - 2", "3 - 4", "5 ..."}));
        jComboBoxCantidadcuotas.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        jRadioButtonNcuotas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(jRadioButtonNcuotas);
        jRadioButtonNcuotas.setText("Nº CUOTAS");
        jRadioButtonNcuotas.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonNcuotasActionPerformed(evt);
            }
        });

        jLabel3.setText("HASTA");

        rbCuotasavencer1.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer1);
        rbCuotasavencer1.setText("VENCIDO  EN:");
        rbCuotasavencer1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencer1ActionPerformed(evt);
            }
        });

        jComboVencido.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1 - 10 dias", "11 - 20 dias", "21 - 30 dias", "31 -45 dias", "45 - 60 dias"}));

        rbMasCuentas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbMasCuentas);
        rbMasCuentas.setText("MÁS DE 2 CUENTAS");
        rbMasCuentas.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbMasCuentasActionPerformed(evt);
            }
        });

        rbCuotasavencer.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer);
        rbCuotasavencer.setText("A VENCER EN:");
        rbCuotasavencer.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencerActionPerformed(evt);
            }
        });

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("DIAS");

        txtDias.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiasFocusGained(evt);
            }
        });
        txtDias.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiasKeyPressed(evt);
            }
        });

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButton1.setText("ACTUALIZAR ATRASOS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        btnImprimir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        rbCuotasvencidas.setBackground(new java.awt.Color(204, 204, 204));
        // bgVencimientos makes the due-date options exclusive: rbCuotasvencidas, rbPrmero,
        // rbPrmero1, rbSegundo, rbTercero, rbCuarta, rbTodosPrimero and rbDesde.
        bgVencimientos.add(rbCuotasvencidas);
        rbCuotasvencidas.setText("CUOTAS VENC.");
        rbCuotasvencidas.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasvencidasActionPerformed(evt);
            }
        });

        rbPrmero.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbPrmero);
        rbPrmero.setText("CUOTAS VENC.");
        rbPrmero.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmeroActionPerformed(evt);
            }
        });

        rbPrmero1.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbPrmero1);
        rbPrmero1.setText("1- 30");
        rbPrmero1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmero1ActionPerformed(evt);
            }
        });

        rbSegundo.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbSegundo);
        rbSegundo.setText("31-60");
        rbSegundo.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSegundoActionPerformed(evt);
            }
        });

        rbTercero.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbTercero);
        rbTercero.setText("61-90");
        rbTercero.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTerceroActionPerformed(evt);
            }
        });

        rbCuarta.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbCuarta);
        rbCuarta.setText("más de 90");
        rbCuarta.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuartaActionPerformed(evt);
            }
        });

        rbClienteSinPagos.setBackground(new java.awt.Color(204, 204, 204));
        // buttonGroup2 makes the listing modes exclusive. Selecting one of them either reloads
        // through busCuota or switches to a different loader (payments, last payments, cancelled
        // accounts).
        buttonGroup2.add(rbClienteSinPagos);
        rbClienteSinPagos.setText("Clientes que no registran pagos");
        rbClienteSinPagos.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClienteSinPagosActionPerformed(evt);
            }
        });

        jSeparator6.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);

        rbTodosOtro.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbTodosOtro);
        rbTodosOtro.setSelected(true);
        rbTodosOtro.setText("Todos");
        rbTodosOtro.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosOtroActionPerformed(evt);
            }
        });

        rbAtrasoConsecutivoOtro.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbAtrasoConsecutivoOtro);
        rbAtrasoConsecutivoOtro.setText("Clientes atraso consecutivos");
        rbAtrasoConsecutivoOtro.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAtrasoConsecutivoOtroActionPerformed(evt);
            }
        });

        rbPagosDentroDelMes.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbPagosDentroDelMes);
        rbPagosDentroDelMes.setText("Pagos dentro del mes");
        rbPagosDentroDelMes.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPagosDentroDelMesActionPerformed(evt);
            }
        });

        rbUltimosPagos.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbUltimosPagos);
        rbUltimosPagos.setText("Ultimo pagos");
        rbUltimosPagos.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbUltimosPagosActionPerformed(evt);
            }
        });

        rbSecuestro.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbSecuestro);
        rbSecuestro.setText("Clientes con vehiculos secuestrados");
        rbSecuestro.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSecuestroActionPerformed(evt);
            }
        });

        rbClientesBloqueadosCuota.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbClientesBloqueadosCuota);
        rbClientesBloqueadosCuota.setText("Clientes bloqueados por cuotas");
        rbClientesBloqueadosCuota.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClientesBloqueadosCuotaActionPerformed(evt);
            }
        });

        rbClientesBloqueados2.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbClientesBloqueados2);
        rbClientesBloqueados2.setText("Clientes bloqueados por telefono");
        rbClientesBloqueados2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClientesBloqueados2ActionPerformed(evt);
            }
        });

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        rbClienteCuentaCancelada.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbClienteCuentaCancelada);
        rbClienteCuentaCancelada.setText("Clientes con Cuentas canceladas");
        rbClienteCuentaCancelada.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClienteCuentaCanceladaActionPerformed(evt);
            }
        });

        checkMostrar.setText("sin Ult. cuota");
        checkMostrar.setOpaque(false);
        checkMostrar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMostrarActionPerformed(evt);
            }
        });

        checkMostrar1.setText("Ult. cuota");
        checkMostrar1.setOpaque(false);
        checkMostrar1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMostrar1ActionPerformed(evt);
            }
        });

        btnRefinanciarDeuda.setText("REFINANCIAR  DEUDA");
        btnRefinanciarDeuda.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRefinanciarDeudaActionPerformed(evt);
            }
        });

        jButton3.setText("HISTORIAL PAGO");
        jButton3.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton2.setText("PRE MODI. CREDITO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton4.setText("LIST P/ APROB. CREDITOS");
        jButton4.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        btnExtracto2.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnExtracto2.setText("Bloquear / Desbloquear Clientes");
        btnExtracto2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtracto2ActionPerformed(evt);
            }
        });

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnExtracto.setText("F5 IMPRIMIR EXTRACTO");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });

        btnExtracto1.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnExtracto1.setText("IMPRIMIR LISTADO");
        btnExtracto1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtracto1ActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        // Placeholder model from the form builder. The constructor calls tabPopular right after
        // initComponents, which replaces it with modelo and its own headers.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) {

            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Only double-clicks do anything, and only in the blocked-by-installment or seized modes;
        // see tablaMouseClicked.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // F1, F2 and F3 on the table open the call log, the article list and the installment
        // history for the selected row.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        lbTotal.setBackground(new java.awt.Color(204, 204, 204));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotal.setOpaque(true);

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" means "no client". Every loader skips the cedula filter when the text is empty or
        // trims to "0".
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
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

        txtCliNombre.setEditable(false);

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("NOMBRE DEL CLIENTE");

        jLabel2.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel2.setText("TOTAL GUARANIES:");

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel4.setText("CANTIDAD DE CLIENTES:");

        lbCantventas.setBackground(new java.awt.Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantventas.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantventas.setOpaque(true);

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel5.setText("CANTIDAD DE VENTAS:");

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS");

        // The selected index is used directly as the currency code in SQL: 1 for guaraníes and 2
        // for dollars, while 0 adds no filter. The item order must therefore match those codes.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        // A JComboBox ItemListener receives a DESELECTED event for the old item and a SELECTED
        // event for the new one, so the reload in the handler runs once for each event.
        jComboBoxMoneda.addItemListener(new java.awt.event.ItemListener() {

            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxMonedaItemStateChanged(evt);
            }
        });

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("CODIGO");

        rbTodosPrimero.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbTodosPrimero);
        // Starts with no due-date restriction selected.
        rbTodosPrimero.setSelected(true);
        rbTodosPrimero.setText("TODOS");
        rbTodosPrimero.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosPrimeroActionPerformed(evt);
            }
        });

        jSeparator5.setBackground(new java.awt.Color(0, 0, 0));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel6.setText("TOTAL DOLARES:");

        lbTotal1.setBackground(new java.awt.Color(204, 204, 204));
        lbTotal1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotal1.setOpaque(true);

        rbDesde.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbDesde);
        rbDesde.setText("DESDE");
        rbDesde.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbDesdeActionPerformed(evt);
            }
        });

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        } catch (Exception e) {
		}

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        aletarBloqueado1.setFont(new java.awt.Font("Tahoma", 1, 11));
        aletarBloqueado1.setForeground(new java.awt.Color(255, 0, 0));
        aletarBloqueado1.setLabelFor(rbClientesBloqueadosCuota);
        aletarBloqueado1.setText("F1 - VER LLAMADAS, F2 - VENDEDOR, F3 - EXTRACTO");
        aletarBloqueado1.setAutoscrolls(true);

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("MONEDA:");

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("TIPO:");

        // Index 0 filters venc_empleado = 0 and any other index filters venc_empleado = 1; the
        // loaders always add one of the two.
        comboTipos.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"CLIENTES","EMPLEADOS"}));
        comboTipos.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("GENERADO :");

        // Index mapping used by the loaders: 1 gives venc_tipoperacion 0, 2 gives 8, 3 gives 10
        // with venc_tipomodi 1, 4 gives 10 with venc_tipomodi 2, and 0 adds no condition.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"TODOS", "VENTA", "INICIAR DEUDA","MODIFICACION","REFINANCIACION"}));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        btnExportar.setText("EXP. EXCEL");
        btnExportar.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportarActionPerformed(evt);
            }
        });

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel38.setText("ESTADO:");

        // ver maps these indexes to venc_cobrar: 1 to 7 give 0 to 6, 8 gives 0 or 1, 9 gives 7 and
        // 10 gives 8, while 0 adds no filter. Reordering the items changes which state is queried.
        comboEstado.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"TODOS", "ACTIVOS - 0", "BLOQUEADO - 1", "PARA SECUESTRAR - 2", "DOC. C/ ABOGADO - CON QUIEN - 3", "SECUESTRADO - 4", "ESTAFA - 5", "PERDIDA - 6","ACTIVOS Y BLOQUEADOS","INVESTIGACION - 7", "PERDIDA Y DEMANDA - 7"}));
        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        comboEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboEstadoKeyPressed(evt);
            }
        });
        
        // GroupLayout for the main panel: filter rows on top, the results table, the shortcut hint
        // label, the counter and total labels, then the export and exit buttons.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(79, 79, 79)
                        .addComponent(jLabel28, javax.swing.GroupLayout.PREFERRED_SIZE, 970, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jSeparator5, javax.swing.GroupLayout.PREFERRED_SIZE, 1060, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(80, 80, 80)
                                .addComponent(jLabel34)
                                .addGap(96, 96, 96)
                                .addComponent(jLabel30, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(chkCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(60, 60, 60)
                                        .addComponent(rbDesde))
                                    .addComponent(rbTodosPrimero))
                                .addGap(3, 3, 3)
                                .addComponent(txtFechainicial, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtFechafinal, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jComboBoxMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(comboTipos, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel37, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(comboGenerado, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(comboEstado, 0, 370, Short.MAX_VALUE)
                    ))
                    .addGap(30, 30, 30)
                    .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(9, 9, 9)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 1080, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(aletarBloqueado1, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(799, 799, 799)
                .addComponent(btnExportar, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(719, 719, 719)
                        .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 134, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lbTotal1, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(9, 9, 9)
                    .addComponent(jLabel4)
                    .addGap(6, 6, 6)
                    .addComponent(lbCantclientes, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(20, 20, 20)
                    .addComponent(jLabel5)
                    .addGap(12, 12, 12)
                    .addComponent(lbCantventas, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(40, 40, 40)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 154, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(lbTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(19, 19, 19))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jLabel28)
                        .addGap(3, 3, 3)
                        .addComponent(jSeparator5, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel34)
                            .addComponent(jLabel30)
                            .addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel37, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        )
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(chkCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboBoxMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(comboTipos, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(comboGenerado, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        )
                        .addGap(5, 5, 5)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(rbTodosPrimero, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rbDesde, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtFechainicial, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtFechafinal, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(comboEstado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        )
                        )
                        .addGap(5, 5, 5)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 350, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(aletarBloqueado1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                        .addComponent(jLabel4)
                        .addComponent(lbCantclientes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel5)
                        .addComponent(lbCantventas, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lbTotal, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    )
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btnExportar, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnSalir)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(lbTotal1, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(16, 16, 16))
        );

        // The panel is placed at fixed coordinates inside the AbsoluteLayout content pane, and the
        // dialog size below is set to fit it.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1110, 640));

        setSize(new java.awt.Dimension(1147, 694));
        setLocationRelativeTo(null);
    }

    /**
     * Runs once when the dialog first appears. It hides the "sin Ult. cuota" box, which only
     * rbClientesBloqueadosCuota shows again, and performs the initial load with the default
     * filters.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

        rbSegundo.isSelected();
        checkMostrar.setVisible(false);
        busCuota();
    }

    private void txtDiasKeyPressed(java.awt.event.KeyEvent evt) {

        // Enter in the days field reloads the pending list with the current filters.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busCuota();
        }

    }

    private void rbCuotasavencerActionPerformed(java.awt.event.ActionEvent evt) {
        txtDias.requestFocus();
    }

    private void txtDiasFocusGained(java.awt.event.FocusEvent evt) {
        txtDias.selectAll();
    }

    /**
     * Prints the collector sheet from lisCobrador, so a pending or cancelled list must have been
     * loaded first. The header holds the zone, the selected collector text and the user's name;
     * for each client group it then adds a summary of up to three of the credit's unpaid
     * installments, including late interest.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
       
        String[] dat = new String[3];
        dat[0] = zona;
        // getItemAt returns the displayed "code - surname, name" text of the selected collector,
        // whether or not the collector filter is enabled.
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            // Without Login, usu is null and the header shows this fixed label.
            dat[2] = "Programador";
        }

        reportCobrador r = new reportCobrador();
        
        // Each entry opens and closes its own JDBC connection through Conexion rather than the
        // shared DB helper, so it does not disturb DB.resultset.
        for (int i = 0; i < lisCobrador.size(); i++) {
            Connection conn = null;
            try {
                conn = Conexion.conectar();
                // Selects unpaid, non-deleted installments whose vcta_numventa equals the entry's
                // first element, joined to the credit and to the client, matching the cedula after
                // trimming and upper-casing. Ordered by vcta_nro with a limit of 3, it yields at
                // most three installments.
                String sql = "select * from vencuota"
                        + " left join ventacre on vcta_nrocredito = venc_nro "
                        + "left join clientes on trim(upper(cli_cedula)) = trim(upper(venc_cliente)) "
                        + "where vcta_numventa = " + lisCobrador.get(i)[0] + " and vcta_borrado = 0  and vcta_pagado = 0  order by vcta_nro limit 3";
                
                PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery();
                
                String datos = "";
        
                int count = 0;
        
                while (rs.next()) {
                    
                    count++;
                
                    // Operation type 7 is never treated as overdue, so both day counts stay 0 for
                    // it.
                    int tipo = rs.getInt("venc_tipoperacion");
                    
                    //ATRAZOS EN DIAS DEL SISTEMA
                    String fechvenci = rs.getString("vcta_fechaultpago");
                    
                    //ATRAZO REAL (FEHCA VENCIMIENTO REAL DE LA CUOTA) 
                    String fechvencireal = rs.getString("vcta_fechavenci");
                 
                    int diasatrazoreal = 0;
                    
                    if (tipo != 7) {
                        // comparaFecha is positive once the date is in the past; only positive
                        // results are kept, so future dates leave diasatrazoreal at 0.
                        if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                            diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                        }
                    }
                    
                    //TOTAL A PAGAR DE LA CUOTA
                    double totalpagar = rs.getDouble("vcta_totcuota")  - rs.getDouble("vcta_entrega");
                    
                    //SE PONEN LOS DIAS POR DEFECTO A 0
                    int dias = 0;
                   
                    //SE PONE EL CALCULO PARA SABER LA CANTIDAD DE DIAS ATRAZADO
                    if (tipo != 7) {
                        // Days since vcta_fechaultpago drive the late interest, while
                        // diasatrazoreal (days since the real due date) only decides which
                        // installments are listed.
                        if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                            dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                        }
                    }
                    //INTERES POR CADA DIA DE ATRAZO
                    double interes = ut.calculaPor(totalpagar, in.getIntmora());
                    // The per-day figure from calculaPor is multiplied by the days late. For
                    // example, if calculaPor returns 1,000 for the balance and dias is 5, the late
                    // interest added is 5,000.
                    interes = interes * dias;

                    //TOTAL CUOTA ( TOTAL A PAGAR + INTERES POR DIA + INTERES A LA CUOTA)
                    double totalcuot = totalpagar + interes + rs.getDouble("vcta_interes");

                    //SI ES COBRADOR DEL CLIENTE LE AGREGAMOS EL INTERES COBRADOR AL TOTAL CUOTA
                    if (rs.getInt("cli_cobrador") > 1) {
                        // Applies only when the client's cli_cobrador code is above 1. With mode 1
                        // the charge is a percentage, so 110,000 at 10 becomes 110,000 + 11,000 =
                        // 121,000; with any other mode the flat montocobrador is added.
                        if (in.getTipIcobro() == 1) {
                            totalcuot = totalcuot + (totalcuot * in.getIntcobrador() / 100);
                        } else {
                            totalcuot = totalcuot + in.getMontocobrador();
                        }
                    }

                    // The first installment is always listed, since diasatrazoreal is never
                    // negative; the second and third are listed only when overdue. For example,
                    // with installments 4 (due), 5 (not due) and 6 (not due), only installment 4
                    // appears.
                    if ((count == 1 && diasatrazoreal == 0) || (count == 1 && diasatrazoreal > 0)
                            || (count == 2 && (diasatrazoreal > 0)) || (count == 3 && diasatrazoreal > 0)) {
                        // Entries are appended without a separator, in the form "4 - <due date>
                        // TOT.:121.000", reusing the raw due-date string from the row.
                        datos = datos + rs.getInt("vcta_numcuota") + " - " + ut.trim(rs.getString("vcta_fechavenci")) + " TOT.:" + ut.cambDecimal(totalcuot) + "";
                    }
                }
                // Replaces the days-overdue value that ver stored in this slot with the
                // installment summary, so printing twice rebuilds it from the database again.
                lisCobrador.get(i)[4] = datos;

                ps.close();
                
                rs.close();
                
                // The connection is also closed in finally; calling close on an already closed
                // JDBC connection has no effect.
                conn.close();
            } catch (Exception ex) {
                // A failing entry shows a message and the loop goes on to the next client, so the
                // report still prints with the entries that succeeded.
                JOptionPane.showMessageDialog(null, ex);
                ex.printStackTrace();
            } finally {
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        r.runReport(lisCobrador, dat);

    }

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        // Ticking enables the collector combo; unticking disables it and resets it to the first
        // collector. Both paths reload the pending list.
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
            busCuota();
        } else {
            cmbCobrador.setEnabled(false);
            cmbCobrador.setSelectedIndex(0);
            busCuota();
        }
    }

    private void cmbCobradorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves from the start date to the end date; the function keys are handled through
        // botonGen in both date fields.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        // funcion de los botones 
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the end date reloads. With rbDesde selected, ver validates both dates through
        // fechaConsulta.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busCuota();
        }
        // funcion de los botones 
        botonGen(evt);
    }

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jRadioButtonNcuotasActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Starts the overdue-count refresh on a worker thread behind a modal loading dialog.
        ejecActDatos();
    }

    /**
     * Prints the list stored in liscobrar with the same three header fields as the collector
     * sheet, without querying the database again.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {

        String[] dat = new String[3];
        dat[0] = zona;
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        reportCobrador r = new reportCobrador();
        r.runReportListacobrar(liscobrar, dat);

    }
    private void rbCuotasavencer1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only moves focus to the second days field; nothing reloads.
        txtDias1.requestFocus();
    }
    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
    }
    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {
    }
    private void rbMasCuentasActionPerformed(java.awt.event.ActionEvent evt) {
    }
    private void rbPrmeroActionPerformed(java.awt.event.ActionEvent evt) {
        	busCuota();
    }
    private void rbCuotasvencidasActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void rbSegundoActionPerformed(java.awt.event.ActionEvent evt) {
        	busCuota();
    }
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    /**
     * Prints an account statement per credit in lisExtracto, totalling each credit's installments
     * and summing the totals, payments and balances into the header. In the blocked-by-installment
     * and seized modes it adds an eighth column describing what was sold on each credit and uses
     * the second report layout.
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }
       
        String[] dat = new String[6];
        dat[0] = mone;
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        
        double tot = 0, pag = 0, sal = 0;
        List<String[]> pasar = new ArrayList<String[]>();
    
        for (int i = 0; i < lisExtracto.size(); i++) {
            try {
                // DB keeps one static connection and result set, so each credit opens it, reads
                // one row and closes it in finally before the next query.
                DB.conecta();
                // Sums every vencuota row of the credit, paid or not. For instance, three
                // installments of 500,000 with 700,000 delivered give total 1,500,000, pagado
                // 700,000 and saldo 800,000.
                String ver = "select sum(vcta_totcuota) as total, sum(vcta_entrega) as pagado , (sum(vcta_totcuota) - sum(vcta_entrega) ) as saldo FROM vencuota where vcta_nrocredito = " + lisExtracto.get(i)[0];
                DB.executeSQLQuery(ver);
                if (DB.resultset.next()) {
                	
                	// Normal layout, seven fields: credit, "cedula : name", total, paid, balance,
                	// then the address and the phones taken from lisExtracto indexes 3 and 2.
                	if (!rbClientesBloqueadosCuota.isSelected() && !rbSecuestro.isSelected()) {
                		
                		String[] datExt = {lisExtracto.get(i)[0], lisExtracto.get(i)[1], ut.cambDecimal(DB.resultset.getDouble("total")), ut.cambDecimal(DB.resultset.getDouble("pagado")), ut.cambDecimal(DB.resultset.getDouble("saldo")), lisExtracto.get(i)[3], lisExtracto.get(i)[2]};
                		pasar.add(datExt);
                    
                		tot += DB.resultset.getDouble("total");
                		pag += DB.resultset.getDouble("pagado");
                		sal += DB.resultset.getDouble("saldo");
                		
                	}else{
                		
                		// Blocked and seized modes keep the same seven fields and add
                		// lisExtracto[5], the venc_numventa, which the loop below replaces with an
                		// article description.
                		String[] datExt = {lisExtracto.get(i)[0], lisExtracto.get(i)[1], ut.cambDecimal(DB.resultset.getDouble("total")), ut.cambDecimal(DB.resultset.getDouble("pagado")), ut.cambDecimal(DB.resultset.getDouble("saldo")), lisExtracto.get(i)[3], lisExtracto.get(i)[2], lisExtracto.get(i)[5]};
                		pasar.add(datExt);
                    
                		tot += DB.resultset.getDouble("total");
                		pag += DB.resultset.getDouble("pagado");
                		sal += DB.resultset.getDouble("saldo");
                		
                	}
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }
        
        // Header positions 3 to 5 carry the grand total, paid and balance over all credits listed.
        dat[3] = ut.cambDecimal(tot);
        dat[4] = ut.cambDecimal(pag);
        dat[5] = ut.cambDecimal(sal);
        
        reportCobrador r = new reportCobrador();
        
        if (!rbClientesBloqueadosCuota.isSelected() && !rbSecuestro.isSelected()){
        	
            r.runReportExtractolistaAdm(pasar, dat);
        }else{
        	
        	// Turns each credit's sale number into text: the sale's product details when it comes
        	// from a sale, or the initial-debt product text when the number is 0.
        	for (int i = 0; i < pasar.size(); i++) {
                String venta = pasar.get(i)[7];
                List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(venta));
                String articulos = "";
                
            if(Integer.parseInt(venta) != 0){
            	
            	for (VentadetVO vendet : lis) {     		
            		ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());           	                	           		           		           		
            		
            		// Vehicle products are described with detail, model, brand, color and chassis
            		// number, looked up through the vehicle, brand, color and model DAOs.
            		if(pro.getPro_vehiculo() == 1){
                		
            			VehiculoVO vei = DAOVehiculo.busca1(pro.getCodorigen());
            			MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            			ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            			ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            	                			
            			// Each article ends with " - ", so two products give "DETALLE A, Modelo:
            			// ..., Chasis N°: ... - DETALLE B - ".
            			articulos = articulos.concat(	            				
            				ut.trim(pro.getDetalle()).toUpperCase()+", Modelo: "
    	    				+ut.trim(mo.getMo_descripcion()).toUpperCase()+", Marca: "
    	    				+ut.trim(ma.getDescripcion()).toUpperCase() +", Color: "
    	    				+ut.trim(co.getCo_descripcion()).toUpperCase() + ", Chasis N°: "
    	    				+ut.trim(vei.getVe_nrochasis()).toUpperCase() + " - "	            				
	            		);
            			
            		}else{
            		
            			articulos = articulos.concat(	            				
            				ut.trim(pro.getDetalle()).toUpperCase()+" - "
            			);      			
            		
            		}                		
            	}            	
            }else{
            	
            	// A sale number of 0 means the credit has no sale behind it; the description then
            	// comes from deuinicial's dini_producto for the credit number in column 0.
            	try {
                    DB.conecta();
                    String sql = "select dini_producto from deuinicial where dini_numcredito="+ pasar.get(i)[0];
                    DB.executeSQLQuery(sql);
                    if (DB.resultset.next()) {
                    	articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                    }

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
            	
            }         
            	 
            	// Overwrites the sale number with the description, so column 7 holds text by the
            	// time the report runs.
            	pasar.get(i)[7] = articulos;  
            	                    	
            }	
        		
        	r.runReportExtractolistaAdm2(pasar, dat);          	        	
        }      
      
    }
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {	
        // The code is reset to "0" on both paths, so unticking also clears any previous client
        // filter and name.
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
        }
    }
    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the modal client search with origin 1 and passes the user code through its static
        // field. buscaCliente below writes a chosen code into txtCodCliente.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        DlgBuscadorCiente.usuario = usuario;
        // show() on a modal dialog blocks here until the search dialog closes.
        buscacli.show();
    }
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Every typed key goes through ut.Alfanumerico before it reaches the field.
        ut.Alfanumerico(evt);
    }
    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter with an empty or "0" code clears the client name. Any other code is looked up by
        // cedula; when found, the name is shown as "APELLIDO, NOMBRE" and the list reloads.
        // Otherwise a "not found" message appears and nothing reloads.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 in the code field opens the client search, the same as the "F3 VER" button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        dispose();

    }
    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
       
    }
    /**
     * A double-click on a non-empty table flips a credit between venc_cobrar 1 and 2. Which way it
     * goes depends on whether the blocked-by-installment or the seized mode is selected; other
     * modes ignore the double-click.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            if (rbClientesBloqueadosCuota.isSelected()) {
                DialogoAviso avi = new DialogoAviso(this, true, "Desea cambiar estado a Secuestrado?");
                
                avi.show();
                if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
            
	                int get = 0;
	                try {
	                    // The clicked cell must contain a colon followed by the cedula.
	                    // verCuotaCancelada's header cell does ("... C.I. N°: cedula"); a cell
	                    // without a colon makes cod[1] throw, and the catch shows the hint to
	                    // select the name row.
	                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString().split(":");
	                    DB.conecta();
	                    
	                    // Looks for an active, unpaid, not-cancelled installment of that client
	                    // whose credit has venc_cobrar = 1. Only the first returned row's credit
	                    // number is used, and get stays 0 when nothing matches.
	                    String sql = "select venc_bloqueoautomatico, vcta_nrocredito, EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now())),  vcta_cliente, cli_nombre || ' ' || cli_apelli as cliente ,  cli_tel  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0  and venc_cobrar=1 and vcta_cliente='" + cod[1].replace(" ", "") + "'";
	                    
	                    DB.executeSQLQuery(sql);
	                    if (DB.resultset.next()) {
	                        get = DB.resultset.getInt("vcta_nrocredito");
	                    }
	
	                } catch (Exception e) {
	                    JOptionPane.showMessageDialog(null, "Seleccione la fila en donde esta el nombre del cliente!!");
	                
	                }
                    DB.desconecta();
                    // Sets venc_cobrar to 2 for the found credit; comboEstado labels state 1 as
                    // BLOQUEADO and state 2 as PARA SECUESTRAR. The list then reloads with the
                    // current filters.
                    String bloquear = "UPDATE ventacre SET venc_cobrar=2 where venc_nro=" + get;
                    ut.executeSQL(bloquear);
                    busCuota();
                
                }
            }

            if (rbSecuestro.isSelected()) {
                DialogoAviso avi = new DialogoAviso(this, true, "Desea cambiar estado a Bloqueado?");
                avi.show();
                
                if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
            
	                int get = 0;
	                try {
	                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString().split(":");
	                    DB.conecta();
	                    
	                    // Same lookup as the other direction, but it matches credits already at
	                    // venc_cobrar = 2.
	                    String sql = "select venc_bloqueoautomatico, vcta_nrocredito, EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now())),  vcta_cliente, cli_nombre || ' ' || cli_apelli as cliente ,  cli_tel  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0  and venc_cobrar=2 and vcta_cliente='" + cod[1].replace(" ", "") + "'";
	                    
	                    DB.executeSQLQuery(sql);
	                    if (DB.resultset.next()) {
	                        get = DB.resultset.getInt("vcta_nrocredito");
	                    }
	
	                } catch (Exception e) {
	                    JOptionPane.showMessageDialog(null, "Seleccione la fila en donde esta el nombre del cliente!!");
	                
	                }
                    DB.desconecta();
                    // Moves the credit back to venc_cobrar 1 and reloads.
                    String bloquear = "UPDATE ventacre SET venc_cobrar=1 where venc_nro=" + get;
                    ut.executeSQL(bloquear);
                    busCuota();
                
                }
            }

        }
       
    }
    
    /**
     * Maps a credit number (venc_nro) to its venc_numventa sale number. It returns 0 when no row
     * is found or the query fails.
     */
    private int saberNrodeVenta(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT  venc_numventa as ccc FROM ventacre where venc_nro =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ccc");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {
        // The button group already clears the other options; the explicit deselects keep them
        // cleared before the reload.
        rbPrmero.setSelected(false);
        rbSegundo.setSelected(false);
        rbTercero.setSelected(false);
        rbCuarta.setSelected(false);
        busCuota();
    }
    private void rbTerceroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void rbCuartaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void rbPrmero1ActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    /**
     * Prints what the table currently shows rather than re-querying the database. The payments
     * mode prints one record per payment row; every other mode rebuilds client blocks from the
     * divider rows and sums the balance column for the header.
     */
    private void btnExtracto1ActionPerformed(java.awt.event.ActionEvent evt) {
       
        if (rbPagosDentroDelMes.isSelected()) {
            List<String[]> listado = new ArrayList<String[]>();
            for (int i = 0; i < tabla.getRowCount(); i++) {
                for (int j = 0; j < tabla.getColumnCount(); j++) {
                    String[] dat = new String[7];
                    dat[0] = tabla.getValueAt(i, j).toString().trim();
                    dat[1] = tabla.getValueAt(i, j + 1).toString().trim();
                    dat[2] = tabla.getValueAt(i, j + 2).toString().trim();
                    dat[3] = tabla.getValueAt(i, j + 5).toString().trim();
                    // Setting j to 6 makes the loop's j++ reach 7, the column count tabPopular
                    // sets, so each payment row yields exactly one record (client, installment,
                    // amount, payment date).
                    j = 6;
                    listado.add(dat);
                }
            }

            String[] dato = new String[6];
            dato[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            if (usu != null) {
                try {
                    dato[2] = usu.getNombapelli().trim();
                } catch (Exception e) {
                    dato[2] = "No encontrado";
                }
            } else {
                dato[2] = "Programador";
            }
            dato[3] = lbTotal.getText();
            dato[4] = lbTotal1.getText();
            reportCobrador r = new reportCobrador();
            r.runReportListadoAdmCobrados(listado, dato);

        } else {

            List<String[]> listado = new ArrayList<String[]>();
            double tot = 0, pag = 0, sal = 0;
            String[] dat = new String[7];
            for (int i = 0; i < tabla.getRowCount(); i++) {
                for (int j = 0; j < tabla.getColumnCount(); j++) {
                    // Client blocks are found by comparing column 0 with the divider text that ver
                    // and verCuotaCancelada write. The two strings must stay identical, or every
                    // row falls into the installment branch.
                    if (tabla.getValueAt(i, j).toString().trim().equals("----------------------------------------------------------------------------------------")) {
                        // A dashed separator record goes between client blocks, but not before the
                        // first one.
                        if (i != 0) {
                            dat = new String[7];
                            dat[0] = "-------------------------------------------------------------------------------------------------------------------";
                            dat[1] = "---------------------------------------------------------------------------------------";
                            dat[2] = "---------------------------------------------------------------------------------------";
                            dat[3] = "---------------------------------------------------------------------------------------";
                            dat[4] = "---------------------------------------------------------------------------------------";
                            dat[5] = "---------------------------------------------------------------------------------------";
                            dat[6] = "---------------------------------------------------------------------------------------";
                            listado.add(dat);
                        }
                        // Skips past the divider to the client header row, takes its first three
                        // cells (name, phones and, in the cancelled view, the address), and then j
                        // = 6 ends the row.
                        i++;
                        dat = new String[7];
                        dat[0] = tabla.getValueAt(i, j).toString().trim();
                        dat[1] = tabla.getValueAt(i, j + 1).toString().trim();
                        dat[2] = tabla.getValueAt(i, j + 2).toString().trim();
                        dat[3] = "";
                        dat[4] = "";
                        dat[5] = "";
                        dat[6] = "";

                        listado.add(dat);
                        j = 6;
                    } else {
                        // Installment rows are copied column by column: column 2 is added to tot,
                        // column 3 to pag and column 6 (balance) to sal. Only sal reaches the
                        // header, in dato[5].
                        dat = new String[7];
                        dat[0] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[1] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[2] = tabla.getValueAt(i, j).toString();
                        // cambNumero turns the formatted amount back into a number before adding
                        // it.
                        tot = tot + ut.cambNumero(tabla.getValueAt(i, j).toString());
                        j++;
                        dat[3] = tabla.getValueAt(i, j).toString();
                        pag = pag + ut.cambNumero(tabla.getValueAt(i, j).toString());
                        j++;
                        dat[4] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[5] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[6] = tabla.getValueAt(i, j).toString();
                        sal = sal + ut.cambNumero(tabla.getValueAt(i, j).toString());
                        j++;
                        listado.add(dat);
                    }
                }
            }

            int mon = jComboBoxMoneda.getSelectedIndex();
            String mone = "";
            if (mon == 0) {
                mone = "TODOS";
            } else if (mon == 1) {
                mone = "GUARANI";
            } else {
                mone = "DOLAR";
            }
            String[] dato = new String[6];
            dato[0] = mone;
            dato[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            if (usu != null) {
                try {
                    dato[2] = usu.getNombapelli().trim();
                } catch (Exception e) {
                    dato[2] = "No encontrado";
                }
            } else {
                dato[2] = "Programador";
            }
            // The guaraní and dollar totals are copied from the labels as already formatted text.
            dato[3] = lbTotal.getText();
            dato[4] = lbTotal1.getText();
            dato[5] = ut.cambDecimal(sal);
            reportCobrador r = new reportCobrador();
            r.runReportListadoAdm(listado, dato);
        }
    }
    private void btnExtracto2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the block/unblock dialog with the logged-in user, so Login must already have set
        // usu.
        FormBloquear cobro = new FormBloquear(null, true);
        cobro.Login(usu.getCodigo(), true, usu);
        cobro.show();
    }
    private void jComboBoxMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        // A currency change reloads whichever mode is active: this month's payments, latest
        // payments, or otherwise the pending list.
        if (rbPagosDentroDelMes.isSelected()) {
            busCuotaCobradas();
        } else if (rbUltimosPagos.isSelected()) {
            buscaUltimo();
        } else {
            busCuota();
        }
    }


    private void btnRefinanciarDeudaActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the debt search for refinancing with the user's code; setTipo(2) and the static
        // modoref value 10 are set before the dialog is shown.
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usu.getCodigo());
        dialog.seleccionarEstadoBotonSeleccionar();
        dialog.setTipo(2);
        FormBuscadorDeudasParaCorregir.modoref = 10;
        dialog.setVisible(true);
    }
    private void rbClienteSinPagosActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void rbTodosOtroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void rbAtrasoConsecutivoOtroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void rbPagosDentroDelMesActionPerformed(java.awt.event.ActionEvent evt) {
        // Selecting rbTodosPrimero first removes any due-date bucket before the payments for the
        // month are loaded.
        rbTodosPrimero.setSelected(true);
        busCuotaCobradas();
    }
    private void rbUltimosPagosActionPerformed(java.awt.event.ActionEvent evt) {
        // Same reset of the due-date buckets, then the latest payment per client is loaded.
        rbTodosPrimero.setSelected(true);
        buscaUltimo();
    }
    private void rbSecuestroActionPerformed(java.awt.event.ActionEvent evt) {
        rbTodosPrimero.setSelected(true);
        busCuota();
    }

    private void rbClientesBloqueadosCuotaActionPerformed(java.awt.event.ActionEvent evt) {
        // The two "last installment" boxes are visible only in the blocked-by-installment mode,
        // where verCuotaCancelada turns them into vcta_ultimacuota filters.
        if (rbClientesBloqueadosCuota.isSelected()) {
            checkMostrar.setVisible(true);
            checkMostrar1.setVisible(true);
        } else {
            checkMostrar.setVisible(false);
            checkMostrar1.setVisible(false);
        }
        busCuota();
    }
    private void rbClientesBloqueados2ActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        // Only shows or hides the date choosers; the loaders apply the range themselves when both
        // dates are set.
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }
    private void rbDesdeActionPerformed(java.awt.event.ActionEvent evt) {
        // Selecting the range option only focuses the start date; the reload happens on Enter in
        // the end date or on BUSCAR.
        txtFechainicial.requestFocus();
    }
    private void rbClienteCuentaCanceladaActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancelled accounts use their own loader and do not call tabPopular, so the headers stay
        // those of the pending-installment layout.
        verCuotaCancelada();
    }
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the payment-history dialog, passing the user code through its static field.
        FromListCuotaModiRef m = new FromListCuotaModiRef(null, true);
        FromListCuotaModiRef.usuario = usuario;
        m.show();
    }
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (tabla.getRowCount() > 0) {
            if (evt.getKeyCode() == KeyEvent.VK_F1) {

                try {
                    // The selected cell must contain ":" followed by the cedula, as in the
                    // cancelled view's client header; the whole cell text is passed along as the
                    // caption.
                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString().split(":");
                    FormVerLlamadas dialog = new FormVerLlamadas(this, true);
                    dialog.mostrarLlamadas(cod[1].replace(" ", ""), tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString());
                    dialog.Login(usu.getCodigo(), true, usu);
                    dialog.show();

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Seleccione la fila en donde esta el nombre del cliente!!");
                }

            }
            if (evt.getKeyCode() == KeyEvent.VK_F2) {
                try {
                    // The credit number is read from column 6 when that column starts with "NRO
                    // CREDITO" (the client header in the cancelled view), and otherwise from
                    // column 0 (an extra-credit row). "NRO CREDITO - 152" splits on " - " to give
                    // 152.
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getValueAt(tabla.getSelectedRow(), 6).toString().startsWith("NRO CREDITO") ? 6 : 0);
                    String[] temp = cod.split(" - ");
                    int numventa = Integer.parseInt(temp[1]);
                    // The credit number is converted to its sale number for the article list,
                    // while the credit number itself goes into the list's static credit field.
                    int nr = saberNrodeVenta(numventa);
                    FromListArticulos l = new FromListArticulos(this, true);
                    l.setNumventa(nr);
                    FromListArticulos.txtCredito.setText(numventa + "");
                    l.show();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar articulos: " + e.getMessage());
                }
            }
            if (evt.getKeyCode() == KeyEvent.VK_F3) {
                // Same credit-number extraction as F2, but without a try block, and the credit
                // number is passed directly to the installment history dialog.
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getValueAt(tabla.getSelectedRow(), 6).toString().startsWith("NRO CREDITO") ? 6 : 0);
                String[] temp = cod.split(" - ");
                int numventa = Integer.parseInt(temp[1]);
                FromListCuotaModiRef l = new FromListCuotaModiRef(this, true);
                l.setNumventa(numventa);
                l.show();
            }
        }
    }
    private void checkMostrar1ActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void checkMostrarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the pre-approval debt search with the user code, setting tipo 1 and the static
        // modoref value 10 first.
        FormBuscadorDeudasParaCorregirPreaprobacion dialog = new FormBuscadorDeudasParaCorregirPreaprobacion(null, true, usuario);
        dialog.setTipo(1);
        FormBuscadorDeudasParaCorregirPreaprobacion.modoref = 10;
        dialog.setVisible(true);
    }
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        FormListadoParaAprobar dialog = new FormListadoParaAprobar(null, true);
        // Lists the credits awaiting approval; it uses usu, so Login must have run.
        dialog.Login(usu.getCodigo(), true, usu);
        dialog.show();
    }
    
    private void btnExportarActionPerformed(java.awt.event.ActionEvent evt) {
    	
    	// showOptionDialog returns the index of the chosen button, so "Si" at index 0 equals
    	// YES_OPTION (0); "No" returns 1 and closing the window returns -1.
    	int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"}, 0);
    	
        if (seleccionExpo == JOptionPane.YES_OPTION) {
        	
        	final JFileChooser dialog = new JFileChooser();
            final int opcion = dialog.showSaveDialog(this);
            
            if (opcion == JFileChooser.APPROVE_OPTION) {
            	
            	try {
	            	
	    			File dir = dialog.getSelectedFile();
	    			
	    			List<JTable> tb = new ArrayList<JTable>();
	    			tb.add(this.tabla);
	    			
	    			// ".xls" is always appended to the chosen path, so choosing "listado" writes
	    			// "listado.xls".
	    			export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
	    			
	    			// The table is exported as shown on a sheet titled "ADM CREDITOS", with an
	    			// empty omission list; the success message appears only when the exporter
	    			// returns true.
	    			if (excelExporter.exportarAExcelOmitiendoColumnas("ADM CREDITOS", new ArrayList<>())) {
	    				
	    				JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
	    				
	    			} 
    			
    			} catch (Exception ex) {
	    			ex.printStackTrace();
	    		}
            	
            }
          
        }
    	
    }
    
    private void comboEstadoKeyPressed(java.awt.event.KeyEvent evt) {
	}
    
    /**
     * Calendar months are zero-based, so mes - 1 converts the 1-based month, and setting day 1
     * avoids overflowing into the next month. February in a leap year gives 29 and April gives 30.
     */
    public int obtenerUltimoDiaMes(int anio, int mes) {
        Calendar calendario = Calendar.getInstance();
        calendario.set(anio, mes - 1, 1);
        return calendario.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * Lists the payments received during the current calendar month, one row per payment, with
     * counts and totals per currency. lisExtracto is not rebuilt here, so the statement button is
     * disabled while this view is shown.
     */
    private void busCuotaCobradas() {

        tabPopular();
        btnExtracto.setEnabled(false);
        SimpleDateFormat dtf = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date is split into day, month and year strings so the month's first and last day
        // can be built. If today is the 15th of April, the range is "01/04/<year>" to
        // "30/04/<year>".
        String[] fecha = dtf.format(new Date()).split("/");
        int ultimo = obtenerUltimoDiaMes(Integer.parseInt(fecha[2]), Integer.parseInt(fecha[1]));
        String primerDia = "01/" + fecha[1].trim() + "/" + fecha[2].trim();
        String ultimoDia = ultimo + "/" + fecha[1].trim() + "/" + fecha[2].trim();
        total = 0;
        totaldolar = 0;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        List<String[]> listacuot = new ArrayList<String[]>();
        String mone = (String) jComboBoxMoneda.getItemAt(jComboBoxMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");
        int cliente = 0;
        try {
            DB.conecta();
            // Payments are joined to the client, the client's collector, the credit and the
            // matching installment. Together with the OR list added later, only pven_tipventa 4, 5
            // and 11 survive the "<> 3" condition.
            String sql = "select pven_nro,pven_tipventa,pven_cliente,pven_moneda, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador, pven_nrorecibo, pven_exoneracion from pagoventa"
                    + " left join clientes on pven_cliente=cli_cedula"
                    + " left join empleado on cli_cobrador=emp_nro "
                    + " left join ventacre on venc_nro=pven_numventa left join vencuota on vcta_nrocredito=venc_nro and vcta_numcuota=pven_nrosuboperacion "
                    + " where to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('" + primerDia + "','dd/mm/yyyy') and to_timestamp('" + ultimoDia + "','dd/mm/yyyy') and pven_tipventa <> 3  ";
            if (jComboBoxMoneda.getSelectedIndex() != 0) {
                // The combo index is used directly as the pven_moneda code.
                sql = sql.concat("AND pven_moneda = " + jComboBoxMoneda.getSelectedIndex());
            }
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
            }
            sql = sql.concat(" and (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=3 or pven_tipventa=11) ");

            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                // The range applies to vcta_ultimo and excludes rows where it holds the text
                // 'null'.
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            
            // TIPO DE CUOTA GENERADO
            if (comboGenerado.getSelectedIndex() > 0) {
        		if (comboGenerado.getSelectedIndex() == 1)
        			sql = sql.concat(" AND venc_tipoperacion = 0 ");
        		if (comboGenerado.getSelectedIndex() == 2)
        			sql = sql.concat(" AND venc_tipoperacion = 8 ");
        		if (comboGenerado.getSelectedIndex() == 3)
        			sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
        		if (comboGenerado.getSelectedIndex() == 4)
        			sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
        	}
            
            // CREDITOS DE EMPLEADOS
    	    if(		comboTipos.getSelectedIndex() == 0)
    	    	sql = sql.concat(" AND venc_empleado = 0 ");
    	    else
    	    	sql = sql.concat(" AND venc_empleado = 1 ");	 
            
            sql = sql.concat(" order by pven_nro");
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                String tipo = "";
                // Payment type 4 is labelled as an installment collection, 5 as a partial payment
                // and 11 as a settlement payment; any other type leaves the label empty.
                if (DB.resultset.getInt("pven_tipventa") == 4) {
                    tipo = "Cob. Cuota";
                }
                if (DB.resultset.getInt("pven_tipventa") == 5) {
                    tipo = "Pag. Par. Cuo.";
                }
                if (DB.resultset.getInt("pven_tipventa") == 11) {
                    tipo = "Pag. Por Liq.";
                }
                double totalop = 0;
                if (DB.resultset.getInt("pven_tipventa") == 3) {
                    totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto");
                } else {
                    // The amount counted is the payment minus its exoneration; for example,
                    // 200,000 with 20,000 exonerated counts as 180,000.
                    totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_exoneracion");
                }
                // Row layout for the payment columns: "APELLIDO ,NOMBRE", installment number,
                // amount, two blanks, payment date and a trailing blank.
                String[] dat = new String[]{
                    ut.trim(DB.resultset.getString("cli_apelli")).toUpperCase() + " ," + ut.trim(DB.resultset.getString("cli_nombre")).toUpperCase(),
                    ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")), ut.cambDecimal(totalop), "", "", DB.resultset.getString("pven_fecha"), ""};
                modelo.addRow(dat);
                String sp = dat[4];
                String tem[] = sp.split(" - ");
                // Column 4 is empty in this row, so the split leaves it empty.
                dat[4] = tem[0];
                listacuot.add(dat);
                // Totals are split by the payment's own currency code, not the credit's.
                if (DB.resultset.getInt("pven_moneda") == 1) {
                    total = total + totalop;
                } else if (DB.resultset.getInt("pven_moneda") == 2) {
                    totaldolar = totaldolar + totalop;
                }
                // Counts payment rows, and both the client and sale counters show this same
                // number.
                cliente++;
            }

            lbCantclientes.setText(ut.cambDecimal(cliente) + "");
            lbCantventas.setText(ut.cambDecimal(cliente) + "");
            lbTotal.setText(ut.cambDecimal(total));
            lbTotal1.setText(ut.cambDecimal(totaldolar));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                FormAdministraciondecreditosNuevo dialog = new FormAdministraciondecreditosNuevo(null, true);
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
     * Widget fields created in initComponents.
     */
    private javax.swing.JLabel aletarBloqueado1;
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.ButtonGroup bgVencimientos;
    private javax.swing.JButton btnExportar;
    private javax.swing.JButton btnExtracto;
    private javax.swing.JButton btnExtracto1;
    private javax.swing.JButton btnExtracto2;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnRefinanciarDeuda;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.JCheckBox checkMostrar;
    private javax.swing.JCheckBox checkMostrar1;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JComboBox comboEstado;
    private javax.swing.JComboBox comboGenerado;
    private javax.swing.JComboBox comboTipos;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxCantidadcuotas;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JComboBox jComboVencido;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonNcuotas;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantventas;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotal1;
    private javax.swing.JRadioButton rbAtrasoConsecutivoOtro;
    private javax.swing.JRadioButton rbClienteCuentaCancelada;
    private javax.swing.JRadioButton rbClienteSinPagos;
    private JRadioButton rbClientesBloqueados2;
    private JRadioButton rbClientesBloqueadosCuota;
    private javax.swing.JRadioButton rbCuarta;
    private javax.swing.JRadioButton rbCuotasavencer;
    private javax.swing.JRadioButton rbCuotasavencer1;
    private javax.swing.JRadioButton rbCuotasvencidas;
    private javax.swing.JRadioButton rbDesde;
    private javax.swing.JRadioButton rbMasCuentas;
    private javax.swing.JRadioButton rbPagosDentroDelMes;
    private javax.swing.JRadioButton rbPrmero;
    private javax.swing.JRadioButton rbPrmero1;
    private javax.swing.JRadioButton rbSecuestro;
    private javax.swing.JRadioButton rbSegundo;
    private javax.swing.JRadioButton rbTercero;
    private javax.swing.JRadioButton rbTodosOtro;
    private javax.swing.JRadioButton rbTodosPrimero;
    private javax.swing.JRadioButton rbUltimosPagos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private JDateChooser txtDesdeBloqueado;
    private javax.swing.JTextField txtDias;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private JDateChooser txtHastaBloqueado;
    // End of variables declaration                   
    
    private void tabPopular() {
        // Sets up modelo's seven columns for the current mode: installment columns, or payment
        // columns when the month's-payments or latest-payments mode is selected. setDataVector
        // with a null data array also drops every row, and the renderer and column 0's width are
        // applied again because the column set is rebuilt.
        tabla.setModel(modelo);
        if (!rbPagosDentroDelMes.isSelected() && !rbUltimosPagos.isSelected()) {
            String[] dat = {"N° OP.", "N° CUOTA", "MON. CUOTA", "ENTREGADO", "ATRASO", "VENCIMIENTO", "TOT. A PAGAR + INT."};
            modelo.setDataVector((Object[][]) null, dat);
        } else {
            String[] dat2 = {"CLIENTE", "N° CUOTA", "MON. CUOTA", "", "", "FECHA DE PAGO", ""};
            modelo.setDataVector((Object[][]) null, dat2);
        }
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(350);
    }

    /**
     * Fills the collector combo with "code - surname, name" entries from DAOEmployee's collector
     * list. With cod above 0 it selects the matching code, falling back to index 0 when none
     * matches; otherwise it only lists the entries.
     */
    private void addItemCobrador(int cod) {

        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());

                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }

    }
    
	@Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }
    /**
     * Entry point for almost every filter change: it resets the columns and rows to the
     * pending-installment layout, then runs ver.
     */
    private void busCuota() {
        tabPopular();
        ver();
    }
    /**
     * Loads unpaid installments of active credits matching every filter widget, groups them by
     * client and credit in modelo, rebuilds the four print lists and updates the counters and
     * totals. Grouping relies on the ORDER BY, so each client's rows arrive together and credit by
     * credit.
     */
    private void ver() {
    	    	
        // The statement button is enabled again because this loader rebuilds lisExtracto.
        btnExtracto.setEnabled(true);
        double cantventa = 0, cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        // Fresh lists on each load, so printing always reflects the latest query and never a merge
        // of earlier ones.
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Base filter: unpaid, non-deleted installments of credits that are not deleted or
            // cancelled, with venc_chapa 0 and operation type other than 5. A missing vcta_ultimo
            // or the text 'null' is shown as 'SIN PAGO'.
            String sql = "select venc_saldo, venc_numventa,vcta_nrocredito, vcta_fechaultpago,vcta_ultimo as ult, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) as vcta_ultimo, "
                    + " vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda, "
                    + " vcta_numcuota, cli_apelli, cli_nombre, "
                    + " cli_direc, cli_tel, cli_dircobro,cli_cedula, "
                    + " cli_zona, zon_descri "
                    + " from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod "
                    
                    + " where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_chapa = 0 and venc_tipoperacion <> 5 ";
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                    // The cedula is compared exactly as typed, without trimming.
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
            }

    	    // TIPO DE CUOTA GENERADO
            if (comboGenerado.getSelectedIndex() > 0) {
        		if (comboGenerado.getSelectedIndex() == 1)
        			sql = sql.concat(" AND venc_tipoperacion = 0 ");
        		if (comboGenerado.getSelectedIndex() == 2)
        			sql = sql.concat(" AND venc_tipoperacion = 8 ");
        		if (comboGenerado.getSelectedIndex() == 3)
        			sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
        		if (comboGenerado.getSelectedIndex() == 4)
        			sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
        	}
            
            // CREDITOS DE EMPLEADOS
    	    if(		comboTipos.getSelectedIndex() == 0)
    	    	sql = sql.concat(" AND venc_empleado = 0 ");
    	    else
    	    	sql = sql.concat(" AND venc_empleado = 1 ");	
            
            // ESTADO DE LA CUOTA
    	    if (comboEstado.getSelectedIndex() > 0) {
        		if (comboEstado.getSelectedIndex() == 1)
        			sql = sql.concat(" AND venc_cobrar=0 ");
        		if (comboEstado.getSelectedIndex() == 2)
        			sql = sql.concat(" AND venc_cobrar=1 "); 
        		if (comboEstado.getSelectedIndex() == 3)
        			sql = sql.concat(" AND venc_cobrar=2 ");
        		if (comboEstado.getSelectedIndex() == 4)
        			sql = sql.concat(" AND venc_cobrar=3 ");
        		if (comboEstado.getSelectedIndex() == 5)
        			sql = sql.concat(" AND venc_cobrar=4 ");
        		if (comboEstado.getSelectedIndex() == 6)
        			sql = sql.concat(" AND venc_cobrar=5 ");
        		if (comboEstado.getSelectedIndex() == 7)
        			sql = sql.concat(" AND venc_cobrar=6 ");
        		if (comboEstado.getSelectedIndex() == 8)
        			sql = sql.concat(" AND ( venc_cobrar=0 OR venc_cobrar=1 )");    
        		if (comboEstado.getSelectedIndex() == 9)
        			sql = sql.concat(" AND venc_cobrar=7 ");
        	    if (comboEstado.getSelectedIndex() == 10)
        	    	sql = sql.concat(" AND venc_cobrar=8 ");
        	}

            if (rbDesde.isSelected()) {
                // fechaConsulta validates both dates strictly. An invalid entry throws
                // ParseException before the query runs, and the catch at the end of this method
                // reports it.
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + fechaConsulta(txtFechainicial.getText()) + "','dd/mm/yyyy') and to_date('" + fechaConsulta(txtFechafinal.getText()) + "','dd/mm/yyyy')");
            }

            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            // The final SQL text is printed to standard output on every load.
            System.out.println(sql);
            DB.executeSQLQuery(sql);

            // numop tracks the current credit and cedula the current client; cliver and lineas
            // drive row removal in the consecutive-delay mode, with lineas counting rows added to
            // modelo.
            int numop = 0;
            String cedula = "";
            int cliver = 0;
            int lineas = 0;
            while (DB.resultset.next()) {
            	
        		int tipo = DB.resultset.getInt("venc_tipoperacion");
        		int moneda = DB.resultset.getInt("venc_moneda");                      
                
                ClienteVO cli = new ClienteVO();

                cli.setCedula(DB.resultset.getString("cli_cedula"));
                
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                // Null or empty text fields become "" so the later trim calls and string
                // concatenations always have a string to work on.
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

                // Empty zone descriptions are skipped, so the field keeps the last non-empty one.
                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }

                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");

                // The balance is computed first and kept as totalcuot, then totalpagar is
                // reassigned to the full installment. For an installment of 500,000 with 200,000
                // delivered, the row shows 500,000, 200,000 and a balance of 300,000.
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");

                int dias = 0;
                //SE PONE EL CALCULO PARA SABER LA CANTIDAD DE DIAS ATRAZADO
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                        dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                    }
                }

                // Days since the real due date, shown in the ATRASO column; it stays 0 for
                // operation type 7 and for installments not yet due.
                int diasatrazoreal = 0;

                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }
                double totalcuot = totalpagar;
                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");

                // A new cedula starts a block of three rows (divider, client header, first
                // installment) and adds one entry each to lisCobrador, liscobrar and lisExtracto.
                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {

                    cantclientes++;
                    // Consecutive-delay mode removes the previous client when it ended on a lone
                    // row. cliver 1 means the client's three rows were never followed by another
                    // installment of the same credit, so those rows and the three list entries are
                    // dropped. cliver 2 means the last row was an extra credit's single row, and
                    // only that row is removed.
                    if (rbAtrasoConsecutivoOtro.isSelected()) {
                        if (cliver == 1) {
                            cliver = 0;
                            modelo.removeRow(lineas - 1);
                            modelo.removeRow(lineas - 2);
                            modelo.removeRow(lineas - 3);
                            lisExtracto.remove(lisExtracto.size() - 1);
                            liscobrar.remove(liscobrar.size() - 1);
                            lisCobrador.remove(lisCobrador.size() - 1);
                            cantclientes = cantclientes - 1;
                            lineas = lineas - 3;
                        } else if (cliver == 2) {
                            modelo.removeRow(lineas - 1);
                            lineas = lineas - 1;
                        } else {
                            cliver = 0;
                        }
                        cliver = 1;
                    }
                    // This first cell is the text btnExtracto1ActionPerformed compares with to
                    // find client blocks.
                    String[] divisor = {"----------------------------------------------------------------------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------"};
                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim();
                    }
                    // Header row: name, "phone/phone2", three blanks, then the last-payment text
                    // ('SIN PAGO' when none).
                    String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), "", "", "", DB.resultset.getString("vcta_ultimo"), ""};
                    modelo.addRow(datclientes);
                    String[] divisor2 = {"", "", "", "", "", "", ""};
                    String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                        fechvencireal, ut.cambDecimal(totalcuot)
                    };

                    cantventa++;
                    modelo.addRow(pricuota);
                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));

                    numop = DB.resultset.getInt("vcta_nrocredito");
                    // The "cedula : name" form in the second element is what printing and the
                    // other lists use to identify the client.
                    String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);
                    String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    liscobrar.add(datCobrar);
                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal), ut.trim(DB.resultset.getString("venc_numventa"))};
                    lisExtracto.add(datExt);
                    lineas = lineas + 1;
                    lineas = lineas + 1;
                    lineas = lineas + 1;

                } else if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                    cliver = 2;
                    String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")),
                        String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                        fechvencireal, ut.cambDecimal(totalcuot)
                    };
                    modelo.addRow(pricuota);
                    numop = DB.resultset.getInt("vcta_nrocredito");

                    cantventa = cantventa + 1;
                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal), ut.trim(DB.resultset.getString("venc_numventa"))};
                    lisExtracto.add(datExt);
                    lineas = lineas + 1;

                } else {
                    lineas = lineas + 1;
                    cliver = 0;

                    if (rbClientesBloqueadosCuota.isSelected()) {
                        if (diasatrazoreal != 0) {

                            String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                                ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                                fechvencireal, ut.cambDecimal(totalcuot)
                            };
                            modelo.addRow(pricuota);
                        }
                    } else {
                        String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                            ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                            fechvencireal, ut.cambDecimal(totalcuot)
                        };
                        modelo.addRow(pricuota);
                    }
                    numop = DB.resultset.getInt("vcta_nrocredito");
                }

                // One liss entry is added for every installment read, including those not added to
                // the table.
                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);

                // Totals add the balance (totalcuot), not the full installment, split by the
                // credit's currency code.
                if (moneda == 1) {
                    total += totalcuot;
                } else if (moneda == 2) {
                    totaldolar += totalcuot;
                }
            }
            // The new-client branch checks a client only when the next one starts, so the last
            // client is checked here after the loop.
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                if (cliver == 1) {
                    cliver = 0;
                    modelo.removeRow(lineas - 1);
                    modelo.removeRow(lineas - 2);
                    modelo.removeRow(lineas - 3);
                    lisExtracto.remove(lisExtracto.size() - 1);
                    liscobrar.remove(liscobrar.size() - 1);
                    lisCobrador.remove(lisCobrador.size() - 1);
                    cantclientes = cantclientes - 1;
                    lineas = lineas - 3;
                } else if (cliver == 2) {
                    modelo.removeRow(lineas - 1);
                    lineas = lineas - 1;
                } else {
                    cliver = 0;
                }
                cliver = 1;
            }

            // cantclientes counts client blocks and cantventa counts credits (the first credit of
            // each client plus each extra credit).
            lbTotal.setText(ut.cambDecimal(total));
            lbTotal1.setText(ut.cambDecimal(totaldolar));
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantventa));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }
    /**
     * Same grouping as ver, but for credits marked cancelled and without the unpaid filter. It
     * also applies the filters from the listing-mode and due-date radio buttons. The client header
     * adds the cedula after "C.I. N°:" and puts "NRO CREDITO - n" in column 6, which the
     * double-click, F1 and F2/F3 handlers parse.
     */
    private void verCuotaCancelada() {

        btnExtracto.setEnabled(true);
        double cantventa = 0, cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            String sql = "select venc_numventa,vcta_nrocredito, vcta_fechaultpago,vcta_ultimo as ult, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) as vcta_ultimo, "
                    + " vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda, "
                    + " vcta_numcuota, cli_apelli, cli_nombre, "
                    + " cli_direc, cli_tel, cli_dircobro,cli_cedula, "
                    + " cli_zona, zon_descri "
                    + " from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod "
                    + " where venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=1 AND venc_chapa = 0";
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            if (rbCuotasvencidas.isSelected()) {
                // Limits due dates to the range from a fixed early start date up to today.
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
            }

            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
            }

            if (rbClienteSinPagos.isSelected()) {
                // Keeps only installment numbers 0 and 1.
                sql = sql.concat(" AND (vcta_numcuota=0 or vcta_numcuota=1)  ");
            }
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                // The day difference between the due date and now is negative for any installment
                // already past due, so only those are kept.
                sql = sql.concat(" and EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now()))<0 ");
            }
            if (rbClientesBloqueadosCuota.isSelected()) {
                // Blocked by installment means venc_cobrar 1 with venc_moti 0. The two boxes add
                // vcta_ultimacuota 0 or 1, so ticking both matches no rows.
                sql = sql.concat(" and venc_cobrar=1 AND venc_moti=0 ");

                if (checkMostrar.isSelected()) {
                    sql = sql.concat(" and vcta_ultimacuota=0 ");
                }
                if (checkMostrar1.isSelected()) {
                    sql = sql.concat(" and vcta_ultimacuota=1 ");
                }
            }
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            if (rbClientesBloqueados2.isSelected()) {
                // Blocked by phone means venc_cobrar 1 with venc_moti 1.
                sql = sql.concat(" and venc_cobrar=1 AND venc_moti=1 ");
            }

            if (rbSecuestro.isSelected()) {
                sql = sql.concat(" and venc_cobrar=2 ");
            }

            if (!rbTodosPrimero.isSelected()) {
                // The range option filters on the credit date venc_fecha, unlike ver, which
                // filters on the installment due date.
                if (rbDesde.isSelected()) {
                    sql = sql.concat(" and to_date(venc_fecha,'dd/mm/yyyy')  between to_date('" + fechaConsulta(txtFechainicial.getText()) + "','dd/mm/yyyy') and to_date('" + fechaConsulta(txtFechafinal.getText()) + "','dd/mm/yyyy')");
                } else {
                    // data becomes the upper bound and data2 the lower bound, counted back from
                    // today. Date.setDate accepts values that cross month boundaries and rolls the
                    // date over. For 31–60, an installment due 45 days ago falls inside.
                    Date data = new Date();
                    Date data2 = new Date();

                    if (rbPrmero1.isSelected()) {
                        data.setDate(data.getDate() - 1);
                        data2.setDate(data2.getDate() - 30);
                    }
                    if (rbSegundo.isSelected()) {
                        data.setDate(data.getDate() - 31);
                        data2.setDate(data2.getDate() - 60);
                    }
                    if (rbTercero.isSelected()) {
                        data.setDate(data.getDate() - 61);
                        data2.setDate(data2.getDate() - 90);
                    }
                    if (rbCuarta.isSelected()) {
                        // Over 90 days is tested in SQL instead of with a date range; outside the
                        // blocked-by-installment mode, venc_cobrar 0 is also required.
                        sql = sql.concat(" and (EXTRACT(DAY FROM (select now()) - to_date(vcta_fechavenci,'dd-mm-yyyy'))::int > 90) ");
                        if (!rbClientesBloqueadosCuota.isSelected()) {
                            sql = sql.concat("and venc_cobrar=0");
                        }
                    }

                    // For rbCuotasvencidas or rbPrmero none of the offsets above apply, so both
                    // bounds stay at today and only installments due today match.
                    if (!rbCuarta.isSelected()) {
                        sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                    }

                }
            }
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            System.out.println(sql);
            DB.executeSQLQuery(sql);

            int numop = 0;
            String cedula = "";
            int cliver = 0;
            int lineas = 0;
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");
                ClienteVO cli = new ClienteVO();

                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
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

                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");

                int dias = 0;
                if (tipo != 7) {
                    // Here a failure to compare the last-payment date is caught and prints the
                    // client's cedula, and the row is still processed.
                    try {
                        if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                            dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                        }
                    } catch (Exception e) {
                        System.out.println("--> " + cli.getCedula());
                    }
                }

                int diasatrazoreal = 0;

                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }
                double totalcuot = totalpagar;
                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");

                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {

                    cantclientes++;
                    if (rbAtrasoConsecutivoOtro.isSelected()) {
                        if (cliver == 1) {
                            cliver = 0;
                            modelo.removeRow(lineas - 1);
                            modelo.removeRow(lineas - 2);
                            modelo.removeRow(lineas - 3);
                            lisExtracto.remove(lisExtracto.size() - 1);
                            liscobrar.remove(liscobrar.size() - 1);
                            lisCobrador.remove(lisCobrador.size() - 1);
                            cantclientes = cantclientes - 1;
                            lineas = lineas - 3;
                        } else if (cliver == 2) {
                            modelo.removeRow(lineas - 1);
                            lineas = lineas - 1;
                        } else {
                            cliver = 0;
                        }
                        cliver = 1;
                    }
                    String[] divisor = {"----------------------------------------------------------------------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------"};
                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        // The "C.I. N°: cedula" suffix is the text after ':' that the double-click
                        // and F1 handlers extract.
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                    }
                    // Unlike ver's header, this one also fills the address in column 2 and the
                    // credit label in column 6.
                    String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), "NRO CREDITO - " + DB.resultset.getInt("vcta_nrocredito")};
                    modelo.addRow(datclientes);
                    String[] divisor2 = {"", "", "", "", "", "", ""};
                    String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                        fechvencireal, ut.cambDecimal(totalcuot)
                    };

                    cantventa++;
                    modelo.addRow(pricuota);
                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));

                    numop = DB.resultset.getInt("vcta_nrocredito");
                    String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);
                    String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    liscobrar.add(datCobrar);
                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal), ut.trim(DB.resultset.getString("venc_numventa"))};
                    lisExtracto.add(datExt);
                    lineas = lineas + 1;
                    lineas = lineas + 1;
                    lineas = lineas + 1;

                } else if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                    cliver = 2;
                    String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")),
                        String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                        fechvencireal, ut.cambDecimal(totalcuot)
                    };
                    modelo.addRow(pricuota);
                    numop = DB.resultset.getInt("vcta_nrocredito");

                    cantventa = cantventa + 1;
                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal), ut.trim(DB.resultset.getString("venc_numventa"))};
                    lisExtracto.add(datExt);
                    lineas = lineas + 1;

                } else {
                    lineas = lineas + 1;
                    cliver = 0;

                    if (rbClientesBloqueadosCuota.isSelected()) {
                        if (diasatrazoreal != 0) {

                            String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                                ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                                fechvencireal, ut.cambDecimal(totalcuot)
                            };
                            modelo.addRow(pricuota);
                        }
                    } else {
                        String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")),
                            ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal),
                            fechvencireal, ut.cambDecimal(totalcuot)
                        };
                        modelo.addRow(pricuota);
                    }
                    numop = DB.resultset.getInt("vcta_nrocredito");
                }

                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);

                if (moneda == 1) {
                    total += totalcuot;
                } else if (moneda == 2) {
                    totaldolar += totalcuot;
                }
            }
            // Final consecutive-delay check for the last client, the same as in ver.
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                if (cliver == 1) {
                    cliver = 0;
                    modelo.removeRow(lineas - 1);
                    modelo.removeRow(lineas - 2);
                    modelo.removeRow(lineas - 3);
                    lisExtracto.remove(lisExtracto.size() - 1);
                    liscobrar.remove(liscobrar.size() - 1);
                    lisCobrador.remove(lisCobrador.size() - 1);
                    cantclientes = cantclientes - 1;
                    lineas = lineas - 3;
                } else if (cliver == 2) {
                    modelo.removeRow(lineas - 1);
                    lineas = lineas - 1;
                } else {
                    cliver = 0;
                }
                cliver = 1;
            }

            lbTotal.setText(ut.cambDecimal(total));
            lbTotal1.setText(ut.cambDecimal(totaldolar));
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantventa));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usua;
        this.usuario = usuario;

    }
    /**
     * F3, F5, F4 and F11 trigger the search, statement, collector-sheet and exit buttons through
     * doClick, which runs their listeners as if clicked.
     */
    private void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F5) {
			btnExtracto.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F4) {
			btnImprimir.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}
	}
    
    /**
     * Fills the zone combo with "code - description" entries, with the same optional preselection
     * rule as addItemCobrador.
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
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));

                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }

    }
    /**
     * Recounts each client's overdue unpaid installments into cli_cantcuotasatrasadas. One script
     * is built that first zeroes every client and then sets the count for each client with overdue
     * rows, and it runs after the read connection is closed.
     */
    private void actualizaAtrazosClientes() {

        String sql = "";
        String fecha = ut.fechaActual();
        Connection con = null;
        try {
            con = Conexion.conectar();
            // Counts unpaid installments due before today, grouped by client. A client with three
            // such rows gets 3, and clients without any keep the 0 from the reset.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota "
                    + "where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') "
                    + "and vcta_pagado = 0 group by vcta_cliente ";

            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            int i = 0;
            sql = "update clientes set cli_cantcuotasatrasadas = 0;";
            while (rs.next()) {
                // The cedula match ignores case and surrounding spaces.
                sql = sql + "update clientes set cli_cantcuotasatrasadas = " + rs.getInt("num") + "  where trim(upper(cli_cedula)) = trim(upper('" + rs.getString("vcta_cliente") + "'));";
                i++;
            }

            ps.close();
            rs.close();
            con.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
            }
        }
        // The whole script runs in one executeSQLB call, so the reset and the updates are sent
        // together.
        ut.executeSQLB(sql);

    }
    /**
     * Runs the recount on a worker thread while a modal loading dialog blocks the window.
     */
    private void ejecActDatos() {

        FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {

            @Override
            public void run() {
                actualizaAtrazosClientes();
                // invokeLater queues the dispose on the event thread, so it runs inside the modal
                // loop that p.show() starts, even when the worker finishes first.
                java.awt.EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        p.dispose();
                    }
                });
            }
        };
        // The worker is started before show(), because show() on the modal dialog does not return
        // until the dialog is disposed.
        n.start();
        p.show();

    }
    /**
     * Parses strictly as dd/MM/yyyy and formats the result back in the same pattern. Leniency is
     * off, so a day and month such as 31/02 throws ParseException instead of rolling into March.
     */
    private String fechaConsulta(String texto) throws java.text.ParseException {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        return formato.format(formato.parse(texto.trim()));
    }
    /**
     * Currency label suffix: codes 1, 2 and 3 give the guaraní, dollar and real labels, and any
     * other code gives the euro label.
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
     * Two phases: it first collects the cedulas of clients with pending installments, then for
     * each one queries the receipt line with the highest dr_nro and adds it as a row, totalling
     * the amounts by the payment's currency.
     */
    private void busultimoCobro(){

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();
            
            String sq = "select cli_cedula  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod " +
            " where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_chapa = 0";
            
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sq = sq + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            
            sq = sq + " group by cli_cedula, cli_nombre ORDER BY cli_nombre ";

            DB.executeSQLQuery(sq);

            List<String[]> listaCli = new ArrayList<String[]>();
            while (DB.resultset.next()) {
                String[] datExt = {DB.resultset.getString("cli_cedula")};
                listaCli.add(datExt);
            }
            // The shared connection is closed before the per-client loop, which opens and closes
            // it again for each client.
            DB.desconecta();
            
            double guarani = 0, dolar = 0;
            for (int i = 0; i < listaCli.size(); i++) {

                String[] getCli = listaCli.get(i);
                DB.conecta();
                // The inner select picks the client's highest dr_nro over all receipt lines tied
                // to that client's installments; the outer query joins that line to its payment to
                // get the currency.
                String ver = "SELECT pven_moneda as moneda, cli_nombre || ' ' || cli_apelli || ' - ' || cli_cedula  as cliente, dr_nrocuota AS cuota, dr_monto as monto, dr_fecha as fecha " +
                        " FROM det_recibo, vencuota, clientes, pagoventa " +
                        "WHERE dr_borrado = 0 AND dr_numcredito = vcta_nrocredito AND dr_nrocuota = vcta_numcuota AND vcta_cliente = cli_cedula and dr_nropago = pven_nro " +
                        "and cli_cedula = '" + getCli[0].trim() + "' " +
                        "and dr_nro = (select max(dr_nro) FROM det_recibo, vencuota, clientes " +
                        "WHERE dr_numcredito = vcta_nrocredito AND dr_nrocuota = vcta_numcuota AND vcta_cliente = cli_cedula " +
                        "and cli_cedula = '" + getCli[0].trim() + "')";
                DB.executeSQLQuery(ver);
                while (DB.resultset.next()) {
                    
                    double monto = DB.resultset.getDouble("monto");
                    String[] dat = {ut.trim(DB.resultset.getString("cliente")).toUpperCase(), ut.redondeoCompleto(DB.resultset.getInt("cuota")), ut.cambDecimal(monto), "", "", DB.resultset.getString("fecha"), ""};
                    
                    if (DB.resultset.getInt("moneda") == 1) {
                        guarani = guarani + monto;
                    } else if (DB.resultset.getInt("moneda") == 2) {
                        dolar = dolar + monto;
                    }
                    modelo.addRow(dat);
                }
                DB.desconecta();

            }
            
            lbCantclientes.setText(listaCli.size() + "");
            lbCantventas.setText("");
            lbTotal.setText(ut.cambDecimal(guarani));
            lbTotal1.setText(ut.cambDecimal(dolar));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        }

    }
    /**
     * Shows one row per client: the latest receipt on an active credit with unpaid installments,
     * taken as the highest installment number with a positive dr_monto. tabPopular is called after
     * the rows are cleared, so the payment headers apply while rbUltimosPagos is selected.
     */
    private void buscaUltimo() {

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        tabPopular();

        try {
            DB.conecta();
           
            // Joins each installment's credit to all of that credit's receipt lines and their
            // payments. dr_monto > 0 drops empty lines, and the GROUP BY collapses the repeats
            // caused by the multiple installment rows.
            String sql = "select pven_moneda AS moneda, cli_nombre || ' ' || cli_apelli || ' - ' || cli_cedula  as cliente, dr_nrocuota AS cuota, dr_monto as monto, dr_fecha as fecha " +
            " from vencuota as a " +
            "left join clientes on cli_cedula=vcta_cliente  " +
            "left join ventacre on vcta_nrocredito=venc_nro " +
            "left join zona on cli_zona=zon_cod   " +
            "left join det_recibo ON dr_numcredito = vcta_nrocredito " +
            "left join pagoventa ON dr_nropago = pven_nro " +
            "where vcta_pagado = 0 AND dr_monto > 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_chapa = 0";
            
            if (jComboBoxMoneda.getSelectedIndex() != 0) {
                sql = sql.concat(" AND pven_moneda = " + jComboBoxMoneda.getSelectedIndex());
            }
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
            }
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            
            // TIPO DE CUOTA GENERADO
            if (comboGenerado.getSelectedIndex() > 0) {
        		if (comboGenerado.getSelectedIndex() == 1)
        			sql = sql.concat(" AND venc_tipoperacion = 0 ");
        		if (comboGenerado.getSelectedIndex() == 2)
        			sql = sql.concat(" AND venc_tipoperacion = 8 ");
        		if (comboGenerado.getSelectedIndex() == 3)
        			sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
        		if (comboGenerado.getSelectedIndex() == 4)
        			sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
        	}
            
            // CREDITOS DE EMPLEADOS
    	    if(		comboTipos.getSelectedIndex() == 0)
    	    	sql = sql.concat(" AND venc_empleado = 0 ");
    	    else
    	    	sql = sql.concat(" AND venc_empleado = 1 ");
            
            // Ordering by client and then installment in descending order puts each client's
            // highest installment first, and the loop below keeps only that row.
            sql = sql.concat( " group by cli_cedula , pven_moneda , cli_nombre, cli_apelli, cli_cedula , dr_nrocuota , dr_monto, fecha ORDER BY cli_nombre, dr_nrocuota DESC");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            
            String cliente = "";
            double guarani = 0, dolar = 0;
            int agre = 0;
            
            while (DB.resultset.next()) {

                String cli = DB.resultset.getString("cliente");

                // The key is "name surname - cedula", so two clients with the same name still form
                // separate groups.
                if (!cliente.equals(cli.trim())) {
                	
                	cliente = cli.trim();
                    
                    double monto = DB.resultset.getDouble("monto");
                    String[] dat = {ut.trim(cli).toUpperCase(), ut.redondeoCompleto(DB.resultset.getInt("cuota")), ut.cambDecimal(monto), "", "", DB.resultset.getString("fecha"), ""};
                   
                    if (DB.resultset.getInt("moneda") == 1) {
                        guarani = guarani + monto;
                    } else if (DB.resultset.getInt("moneda") == 2) {
                        dolar = dolar + monto;
                    }
                    modelo.addRow(dat);
                    agre++;
                }

            }
            
            // agre counts clients listed; the sale counter is cleared because it has no meaning in
            // this view.
            lbCantclientes.setText(agre + "");
            lbCantventas.setText("");
            lbTotal.setText(ut.cambDecimal(guarani));
            lbTotal1.setText(ut.cambDecimal(dolar));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar ultimos pagos: " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

        /**
         * Returns the client's latest receipt date over all their credits as dd/MM/yyyy. With no
         * receipts the aggregate still returns one row holding NULL, so the result is null; a
         * failed query returns "".
         */
        private String UltimoPago(String cli) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT to_char(DATE (max(cast(dr_fecha as date)) ), 'dd/MM/yyyy') as fecha FROM det_recibo, ventacre WHERE dr_numcredito = venc_nro and venc_cliente = '" + cli + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("fecha");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Applies the user's permission flags and requires usu to be set. The block/unblock button
     * needs its flag or the user code 1989, the approval list is enabled only for user code 1, and
     * the refinance button is relabelled "LISTADO DE DEUDAS" when the refinance flag is 0 and the
     * code is not 1989.
     */
    public void habilitarDesabilitarBotones(){  
        if (usu.getUs_btn_bloquear_desbloquear_cliente_credito() == 0 && usu.getCodigo() != 1989) {
            btnExtracto2.setEnabled(false);
        } else {
            btnExtracto2.setEnabled(true);
        }
        if (usu.getCodigo() == 1) {
            jButton4.setEnabled(true);
        } else {
            jButton4.setEnabled(false);
        }
        if (usu.getUs_refinanciar_deuda() == 0 && usu.getCodigo() != 1989) {
            btnRefinanciarDeuda.setText("LISTADO DE DEUDAS");
        } 
    }

}
