/*
 * Runs a modal collection screen for one client. A cédula typed in txtCodCliente, or chosen
 * through the DlgBuscadorCiente search and then loaded by buscaCliente, brings the client's
 * credits into tabla1 through buscaCredito. Pressing a credit row fills tabla2 with its
 * instalments through buscaCuotas. Several methods work out late interest the same way: open
 * balance times the mora percent times days overdue, minus interest already paid. F5 pays the
 * first unpaid instalment and F6 the whole open balance of the selected credit, each through a
 * FormCobrocliente1. listacred and listacuot keep the row order of tabla1 and tabla2, and inicio
 * and inicio2 reset both.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOUsuario;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import formularios.AbmCotizacion;
import formularios.ConsultaCuentasBancoCobrados;
import formularios.DlgBuscadorCiente;
import formularios.FormAnulacion;
import formularios.FormBienesdeUSo;
import formularios.FormBuscadorDeudasParaCorregir;
import formularios.FormConCobrosMod;
import formularios.FormConOtros;
import formularios.FormConbraPreContado;
import formularios.FormDesistir;
import formularios.FormDetalleventaNew;
import formularios.CajaChapa.FormIniciarDeudaChapa;
import formularios.FormIngresoEgreso1;
import formularios.FormJudicialesew;
import formularios.FormClimorosoCedulaVerde1;
import formularios.FormVehiculoGasto;
import Contabilidad.FromVerRecibo;
import formularios.Liquidacion.FormLiquidacionSalarios;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Collection screen for a client's credits: it lists the client's credits in tabla1 and the
 * instalments of the selected credit in tabla2. It computes late interest and passes the amount to
 * collect to FormCobrocliente1. It also opens many other dialogs.
 */
public class FormCobrocredMenosCosas extends JDialog implements InterfaceClientes,InterfaceCobroCliente, InterfaceSeguridad,InterfaceCobrocred{

    private JLabel aviso;
    private JLabel aviso1;
    private javax.swing.ButtonGroup bgCredito;
    private JButton btnAnular;
    /**
     * Clicked from code after a client is found, after an anulación, and on Enter in the date or
     * factura field. Each of those paths therefore reloads the credit list through buscaCredito.
     */
    public static JButton btnBfactura;
    private JButton btnCancelar;
    private JButton btnCobracuota;
    private JButton btnEntrega;
    private JButton btnExoneracion;
    private JButton btnHsitorial;
    private JButton btnOtros;
    private JButton btnSalir;
    private JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private JCheckBox chkCobrador;
    private JComboBox cmbCobrador;
    private JComboBox cmbMoneda;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel83;
    private JLabel jLabel9;
    private JLabel jLabelNumerofactura;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private javax.swing.JRadioButton jRadioLLEVA;
    private javax.swing.JRadioButton jRadioNOLLEVA;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel lbDiasatrasados;
    private JLabel lbIntpagado;
    private JLabel lbMontoatrasado;
    private JLabel lbSaldofactura;
    private JLabel lbSaldofacturainteres;
    private JLabel lbTotalEntregado;
    private JLabel lbTotalcuota;
    private JLabel lbTotaldeuda;
    private JLabel lbTotalfactura;
    private JLabel lbTotalpagado;
    private JPanel paneInteres;
    private javax.swing.JRadioButton rbConinteres;
    private javax.swing.JRadioButton rbSininteres;
    /**
     * Credit list, which other methods read by fixed column index: 0 is the sale number, 2 the
     * article text, 3 the credit number, 4 the estado and 5 the currency name. Tablas turns off
     * header reordering so these view indexes stay in place.
     */
    private JTable tabla1;
    /**
     * Instalment list for the selected credit, where row i shows element i of listacuot. Column 4
     * holds the due date, which tabla2MousePressed checks before it computes interest.
     */
    private JTable tabla2;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    /**
     * Exoneration amount, in the comma-decimal text that ut.cambNumero parses. Every pay path
     * refuses it unless it is strictly below the amount to collect. Each path also sets it back to
     * 0,00 before showing FormCobrocliente1.
     */
    private JTextField txtExoneracion;
    /**
     * Collection date in dd/MM/yyyy. Every interest calculation counts days from each due date to
     * this text, so changing it changes the interest shown and charged.
     */
    private JFormattedTextField txtFecha;
    /**
     * Created by btnVercliActionPerformed and read back by buscaCliente, which takes the chosen
     * cédula from it.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Amount for the next instalment. calculaInteresauto fills it with the open balance, plus
     * interest when CON INTERES is chosen, and btnCobracuotaActionPerformed passes it to
     * FormCobrocliente1.
     */
    private double totalpagar;
    /**
     * Sum over all listed credits of the credit total minus the delivered amount. Each
     * buscaCredito rebuilds it from 0 and shows it in lbTotaldeuda.
     */
    private double totaldeuda;
    /**
     * Interest part of totalpagar. calculaInteresauto sets it to 0 first and leaves it at 0 unless
     * interest is added.
     */
    private double totalinteres;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * Models for tabla1 and tabla2. Tablas installs them, and every later add or remove of rows
     * goes through these objects.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    /**
     * Renderer for every tabla2 cell. buscaCuotas hands it column 4, the due date column.
     */
    private RenderCuota render = new RenderCuota();
    /**
     * Credits of the current client, in the order buscaCredito adds rows, so buscaCuotas can take
     * the element at tabla1.getSelectedRow(). entXCredito matches by credit number instead.
     */
    List<VentacredVO> listacred = null;
    /**
     * Instalments of one credit. buscaCuotas fills it for the tabla2 on screen, and entXCredito
     * refills it for the credit it charges. It is null after inicio, after inicio2 and at the
     * start of a credit load.
     */
    List<VentacoutVO> listacuot = null;
    /**
     * Interest settings, read once at construction. getIntmora is applied as a percent per day of
     * delay. getTipIcobro, getIntcobrador and getMontocobrador set the cobrador surcharge in
     * buscaCuotas.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Logged-in user code, 0 until Login runs. It is passed to the payment dialog, to most
     * auxiliary dialogs and to ocultaAnular.
     */
    private int usuario = 0;
    /**
     * Configuration, read once at construction. It decides whether the date is editable, which
     * salary buttons show, the currency order in cmbMoneda and whether Anular shows. With company
     * code 53, it also makes F5 charge the whole credit.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Index of the selected cmbMoneda item, passed to ut.aCambio for the amounts shown. The combo
     * is hidden, and inicio and inicio2 set it back to index 0.
     */
    private int moneda = 0;
    /**
     * User object stored by Login and handed on only to FormClimorosoCedulaVerde1.
     */
    private UsuarioVO usuaVo = new UsuarioVO();

    /**
     * initComponents has to come first because every later step uses the components it creates.
     * Tablas then swaps in the real table models, addItemCobrador(0) fills the cobrador list, and
     * the date starts as today.
     */
    public FormCobrocredMenosCosas(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tablas();
        // buscaCuotas and the pay paths parse the leading code of the selected entry with split("
        // - "), so they rely on this list having at least one item.
        addItemCobrador(0);
        txtFecha.setValue(ut.fechaActual());
        // Rebuilds the currency items so that the configured base currency comes first.
        cmbMoneda();
        // Runs with usuario 0 here; Login runs it again with the real user.
        ocultaAnular();

    }

    /**
     * Builds and places every component at absolute pixel positions and wires each event to its
     * handler method. No data is loaded here.
     */
    private void initComponents() {

        bgCredito = new javax.swing.ButtonGroup();
        jButton17 = new JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        btnHsitorial = new JButton();
        btnAnular = new JButton();
        btnExoneracion = new JButton();
        txtExoneracion = new JTextField();
        jButton7 = new JButton();
        jButton5 = new JButton();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton21 = new JButton();
        jButton15 = new JButton();
        jButton13 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton23 = new JButton();
        jButton12 = new JButton();
        jButton14 = new JButton();
        jButton10 = new JButton();
        jButton24 = new JButton();
        jPanel1 = new JPanel();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        cmbMoneda = new JComboBox<>();
        btnBfactura = new JButton();
        jLabel83 = new JLabel();
        // The ##/##/#### mask gives digit slots in a two, two and four layout, which
        // txtFechaFocusLost later parses as dd/MM/yyyy.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha=new JFormattedTextField(mascara);
        } catch (Exception e1) {}
        jLabel6 = new JLabel();
        cmbCobrador = new JComboBox<>();
        chkCobrador = new JCheckBox();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        aviso = new JLabel();
        jPanel3 = new JPanel();
        btnCobracuota = new JButton();
        btnEntrega = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        btnOtros = new JButton();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tabla2 = new JTable();
        paneInteres = new JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        rbSininteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        lbMontoatrasado = new JLabel();
        jLabel7 = new JLabel();
        lbIntpagado = new JLabel();
        jLabel3 = new JLabel();
        lbTotalcuota = new JLabel();
        jLabel11 = new JLabel();
        lbTotalpagado = new JLabel();
        jLabel13 = new JLabel();
        lbSaldofactura = new JLabel();
        jLabel2 = new JLabel();
        lbTotalfactura = new JLabel();
        jLabel4 = new JLabel();
        lbTotalEntregado = new JLabel();
        lbTotaldeuda = new JLabel();
        jLabel5 = new JLabel();
        lbSaldofacturainteres = new JLabel();
        jLabel14 = new JLabel();
        jLabel10 = new JLabel();
        jLabelNumerofactura = new JLabel();
        jButton6 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton11 = new JButton();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jButton16 = new JButton();
        jButton20 = new JButton();
        jButton22 = new JButton();
        jButton25 = new JButton();
        jButton26 = new JButton();
        jRadioLLEVA = new javax.swing.JRadioButton();
        jRadioNOLLEVA = new javax.swing.JRadioButton();
        aviso1 = new JLabel();

        jButton17.setText("jButton17");

        btnHsitorial.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btnHsitorial.setText("F2 Historial de Pagos");
        btnHsitorial.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });

        btnAnular.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btnAnular.setText("Anular Deudainicial");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });

        btnExoneracion.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnExoneracion.setText("F4 Exoneracion");
        btnExoneracion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnExoneracionActionPerformed(evt);
            }
        });
        btnExoneracion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnExoneracionKeyPressed(evt);
            }
        });

        txtExoneracion.setHorizontalAlignment(JTextField.CENTER);
        // Starts at 0,00 and disabled. Only btnExoneracion enables it, and losing focus disables
        // it again.
        txtExoneracion.setText("0,00");
        txtExoneracion.setEnabled(false);
        txtExoneracion.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtExoneracionFocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtExoneracionFocusLost(evt);
            }
        });
        txtExoneracion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtExoneracionKeyPressed(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtExoneracionKeyTyped(evt);
            }
        });

        jButton7.setText("LIQUIDACION SALARIO");
        jButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton5.setText("ADELANTO SALARIO");
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton18.setText("VEHICULO");
        jButton18.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        jButton19.setText("CUENTA BANCARIA");
        jButton19.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        jButton21.setText("OTROS ING. REALIZADOS");
        jButton21.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        jButton15.setText("VENTAS REALIZADAS");
        jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jButton13.setText("ANULACIONES");
        jButton13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton2.setText("GASTOS REALIZADOS");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("CUOTAS COBRADAS");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton23.setText("DESISTIR CUENTA");
        jButton23.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        jButton12.setText("MODIFICAR DEUDA");
        jButton12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        jButton10.setText("COTIZACI\u00d3N");
        jButton10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton24.setText("BIENES DE USO");
        jButton24.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        // Closing the window only disposes this dialog, whereas btnSalir ends the whole program
        // with System.exit.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height in pixels, and -1 means the component's
        // preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        jLabel29.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new AbsoluteConstraints(20, 50, -1, -1));

        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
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
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(20, 70, 80, -1));

        btnVercli.setFont(new Font("Tahoma", 0, 10)); // NOI18N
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
        jPanel1.add(btnVercli, new AbsoluteConstraints(110, 70, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(190, 70, 330, -1));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder items. The constructor replaces them through cmbMoneda(), and the combo
        // stays hidden.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(20, 20, 105, -1));
        cmbMoneda.setVisible(false);
        btnBfactura.setText("F9 Factura");
        btnBfactura.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBfacturaActionPerformed(evt);
            }
        });
        btnBfactura.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnBfacturaKeyPressed(evt);
            }
        });
        jPanel1.add(btnBfactura, new AbsoluteConstraints(530, 70, 100, -1));

        jLabel83.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel83.setText("FECHA DE COBRO:");
        jPanel1.add(jLabel83, new AbsoluteConstraints(730, 20, -1, -1));

        // Read-only until formWindowOpened finds pc_feccobro equal to 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(JTextField.CENTER);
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
        jPanel1.add(txtFecha, new AbsoluteConstraints(850, 20, 130, -1));

        jLabel6.setText("SELECCIONE EL COBRADOR");
        jPanel1.add(jLabel6, new AbsoluteConstraints(730, 50, -1, -1));

        // Disabled until chkCobrador is ticked. The pay paths read its selected entry whether it
        // is enabled or not, so the cobrador preselected for the client counts even with the box
        // off.
        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCobrador, new AbsoluteConstraints(730, 70, 250, -1));

        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        chkCobrador.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });
        jPanel1.add(chkCobrador, new AbsoluteConstraints(640, 70, -1, -1));

        jLabel30.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new AbsoluteConstraints(260, 50, 120, -1));

        jLabel31.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel31.setForeground(new Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel31.setText("G E S T I O N     D E     C O B R A N Z A S");
        jPanel1.add(jLabel31, new AbsoluteConstraints(140, 10, 550, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 0, 980, 100));

        jPanel2.setLayout(new AbsoluteLayout());

        // Placeholder model; Tablas replaces it with modelo.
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
        // A right press opens the product form for each article of the sale; tabla1MousePressed
        // handles it.
        tabla1.setToolTipText("CLICK DERECHO PARA MODIFICAR EL DETALLE DEL VEHICULO");
        tabla1.setShowHorizontalLines(false);
        tabla1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
            @Override
            public void mousePressed(MouseEvent evt) {
                tabla1MousePressed(evt);
            }
        });
        tabla1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel2.add(jScrollPane1, new AbsoluteConstraints(10, 0, 650, 100));

        aviso.setFont(new Font("Arial", 1, 14)); // NOI18N
        aviso.setForeground(new Color(255, 0, 0));
        aviso.setHorizontalAlignment(SwingConstants.LEFT);
        // refinanciado replaces this text with the modification or refinance banner before the
        // label is made visible.
        aviso.setText("C U E N T A   R E F I N A N C I A D A");
        jPanel2.add(aviso, new AbsoluteConstraints(10, 100, 650, 20));
        aviso.setVisible(false);
        getContentPane().add(jPanel2, new AbsoluteConstraints(20, 110, 680, 130));

        jPanel3.setLayout(new AbsoluteLayout());

        btnCobracuota.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnCobracuota.setText("F5 Cobrar Cuotas/Entrega");
        btnCobracuota.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCobracuotaActionPerformed(evt);
            }
        });
        btnCobracuota.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnCobracuotaKeyPressed(evt);
            }
        });
        jPanel3.add(btnCobracuota, new AbsoluteConstraints(200, 10, 190, -1));

        btnEntrega.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnEntrega.setText("F6 COBRAR");
        btnEntrega.setToolTipText("COBRA ENTREGA POR DEUDA");
        btnEntrega.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEntregaActionPerformed(evt);
            }
        });
        btnEntrega.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnEntregaKeyPressed(evt);
            }
        });
        jPanel3.add(btnEntrega, new AbsoluteConstraints(400, 10, 150, -1));

        btnCancelar.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 Cancelar");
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
        jPanel3.add(btnCancelar, new AbsoluteConstraints(730, 10, 120, -1));

        btnSalir.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 Salir");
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
        jPanel3.add(btnSalir, new AbsoluteConstraints(860, 10, 120, -1));

        btnOtros.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnOtros.setText("F7 OTROS INGRESOS");
        btnOtros.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnOtrosActionPerformed(evt);
            }
        });
        jPanel3.add(btnOtros, new AbsoluteConstraints(560, 10, 160, -1));

        getContentPane().add(jPanel3, new AbsoluteConstraints(10, 550, 990, 40));

        jPanel4.setLayout(new AbsoluteLayout());

        // Placeholder model; Tablas replaces it with modelo2.
        tabla2.setModel(new DefaultTableModel(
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
        tabla2.setShowHorizontalLines(false);
        tabla2.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel4.add(jScrollPane2, new AbsoluteConstraints(0, 10, 650, 120));

        getContentPane().add(jPanel4, new AbsoluteConstraints(30, 260, 660, 140));

        paneInteres.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        paneInteres.setLayout(new AbsoluteLayout());

        // The two radios share bgCredito, so only one is selected at a time. Each handler also
        // enables only the other radio, so one switch adds the interest amount to lbTotalcuota or
        // takes it out once.
        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new AbsoluteConstraints(110, 0, -1, -1));

        bgCredito.add(rbSininteres);
        // SIN INTERES is the default. Both radios stay disabled until a credit list is loaded.
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbSininteres, new AbsoluteConstraints(10, 0, -1, -1));

        lbDiasatrasados.setBackground(new Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new AbsoluteConstraints(110, 30, 100, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new AbsoluteConstraints(10, 40, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new AbsoluteConstraints(10, 70, -1, -1));

        lbMontoatrasado.setBackground(new Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new AbsoluteConstraints(10, 90, 200, 20));

        jLabel7.setText("INTERES PAGADO");
        paneInteres.add(jLabel7, new AbsoluteConstraints(10, 120, -1, -1));

        lbIntpagado.setBackground(new Color(0, 204, 204));
        lbIntpagado.setHorizontalAlignment(SwingConstants.CENTER);
        lbIntpagado.setText("0,00");
        lbIntpagado.setOpaque(true);
        paneInteres.add(lbIntpagado, new AbsoluteConstraints(10, 140, 200, 20));

        jLabel3.setText("TOTAL A PAGAR");
        paneInteres.add(jLabel3, new AbsoluteConstraints(10, 170, -1, -1));

        lbTotalcuota.setBackground(new Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);
        paneInteres.add(lbTotalcuota, new AbsoluteConstraints(10, 190, 200, 20));

        getContentPane().add(paneInteres, new AbsoluteConstraints(760, 230, 230, 220));

        jLabel11.setText("TOTAL PAGADO CUOTA");
        getContentPane().add(jLabel11, new AbsoluteConstraints(30, 400, -1, -1));

        lbTotalpagado.setBackground(new Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);
        getContentPane().add(lbTotalpagado, new AbsoluteConstraints(30, 420, 160, 20));

        jLabel13.setText("SALDO /  FACTURA");
        getContentPane().add(jLabel13, new AbsoluteConstraints(200, 400, -1, -1));

        lbSaldofactura.setBackground(new Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);
        getContentPane().add(lbSaldofactura, new AbsoluteConstraints(200, 420, 160, 20));

        jLabel2.setText("TOTAL X FACTURA");
        getContentPane().add(jLabel2, new AbsoluteConstraints(720, 150, -1, -1));

        lbTotalfactura.setBackground(new Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);
        getContentPane().add(lbTotalfactura, new AbsoluteConstraints(720, 170, 130, 20));

        jLabel4.setText("ENTREGA");
        getContentPane().add(jLabel4, new AbsoluteConstraints(860, 150, -1, -1));

        lbTotalEntregado.setBackground(new Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);
        getContentPane().add(lbTotalEntregado, new AbsoluteConstraints(860, 170, 130, 20));

        lbTotaldeuda.setBackground(new Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);
        getContentPane().add(lbTotaldeuda, new AbsoluteConstraints(720, 120, 270, 20));

        jLabel5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL DEUDA");
        getContentPane().add(jLabel5, new AbsoluteConstraints(720, 100, -1, -1));

        lbSaldofacturainteres.setBackground(new Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);
        getContentPane().add(lbSaldofacturainteres, new AbsoluteConstraints(370, 420, 160, 20));

        jLabel14.setText("SALDO /  FACTURA + INTERES");
        getContentPane().add(jLabel14, new AbsoluteConstraints(370, 400, -1, -1));

        jLabel10.setText("N\u00ba FACTURA");
        getContentPane().add(jLabel10, new AbsoluteConstraints(560, 400, -1, -1));

        jLabelNumerofactura.setBackground(new Color(0, 204, 204));
        jLabelNumerofactura.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelNumerofactura.setOpaque(true);
        getContentPane().add(jLabelNumerofactura, new AbsoluteConstraints(540, 420, 140, 20));

        jButton6.setText("GASTOS");
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new AbsoluteConstraints(20, 460, 190, -1));

        jButton8.setText("JUDICIALES");
        jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new AbsoluteConstraints(20, 490, 190, -1));

        jButton9.setText("GASTO VEHICULO");
        jButton9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new AbsoluteConstraints(220, 460, 190, -1));

        jButton11.setText("CAJA CHICA");
        jButton11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton11, new AbsoluteConstraints(420, 460, 190, -1));

        jButton1.setText("...");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(690, 270, 60, 30));

        jButton4.setText("REALIZAR VENTA");
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new AbsoluteConstraints(620, 460, 190, -1));

        jButton16.setText("REIMPRESION");
        jButton16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton16, new AbsoluteConstraints(620, 490, 190, -1));

        jButton20.setText("INGRESO E EGRESO");
        jButton20.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton20, new AbsoluteConstraints(820, 490, 180, -1));

        jButton22.setText("COBRAR VENT. PRE CONT.");
        jButton22.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton22, new AbsoluteConstraints(820, 460, 180, -1));

        jButton25.setText("REGISTRAR CHAPAS");
        jButton25.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton25, new AbsoluteConstraints(220, 490, 190, -1));

        jButton26.setText("LISTADO DE CHAPA");
        jButton26.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton26, new AbsoluteConstraints(420, 490, 190, -1));

        // Shown only after refinanciado finds the credit row. Selecting either radio writes
        // venc_pagare for the selected credit at once.
        buttonGroup1.add(jRadioLLEVA);
        jRadioLLEVA.setText("LLEVA PAGARE");
        jRadioLLEVA.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jRadioLLEVAMousePressed(evt);
            }
        });
        jRadioLLEVA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioLLEVAActionPerformed(evt);
            }
        });
        jRadioLLEVA.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jRadioLLEVAKeyPressed(evt);
            }
        });
        getContentPane().add(jRadioLLEVA, new AbsoluteConstraints(410, 240, 130, -1));

        buttonGroup1.add(jRadioNOLLEVA);
        jRadioNOLLEVA.setText("NO LLEVA PAGARE");
        jRadioNOLLEVA.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jRadioNOLLEVAMousePressed(evt);
            }
        });
        jRadioNOLLEVA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioNOLLEVAActionPerformed(evt);
            }
        });
        getContentPane().add(jRadioNOLLEVA, new AbsoluteConstraints(540, 240, -1, -1));

        aviso1.setFont(new Font("Arial", 1, 12)); // NOI18N
        aviso1.setForeground(new Color(255, 0, 0));
        aviso1.setHorizontalAlignment(SwingConstants.LEFT);
        // formWindowOpened clears this starting text. Afterwards estadoDeBloqueado sets it only
        // for credits marked BLOQUEADO.
        aviso1.setText("CUENTA BLOQUEADO POR: ");
        getContentPane().add(aviso1, new AbsoluteConstraints(30, 240, 650, 20));
        aviso.setVisible(false);
        // Fixed size that fits the absolute positions above; setLocationRelativeTo(null) centres
        // the dialog on the screen.
        setSize(new Dimension(1028, 635));
        setLocationRelativeTo(null);
    }

    /**
     * Selecting all the text lets a newly typed code replace the old one.
     */
    private void txtCodClienteFocusGained(FocusEvent evt) {

        txtCodCliente.selectAll();
    }

    /**
     * Enter looks the client up by the typed cédula. Other keys fall through to botonGen for the
     * function-key shortcuts.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Empty text is refused with a message, and the field is set back to its starting 0.
            if (!txtCodCliente.getText().equals("")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // A result whose codigo is above 0 counts as found; anything else shows Cliente no
                // encontrado.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // inicio2 runs before the fields are filled because it blanks txtCodCliente
                    // and txtCliNombre and clears both tables.
                    inicio2();
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));

                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    // Locked so the loaded credits always belong to the client shown; F8 Cancelar
                    // unlocks it through inicio.
                    txtCodCliente.setEnabled(false);
                    // Loads the credits through the same path as pressing F9.
                    btnBfactura.doClick();
                } else {

                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }

            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // botonGen runs for every key, Enter included, so the function keys work while the code
        // field has focus.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {

        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(ActionEvent evt) {

        // Kept in buscacli so buscaCliente can later read the chosen cédula from it.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(ItemEvent evt) {

        // Stores the selection index, not the number in the item text, so the first item gives 0.
        moneda = cmbMoneda.getSelectedIndex();
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {

        // Enter moves to the client code field and enables it.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        botonGen(evt);
    }

    private void btnBfacturaActionPerformed(ActionEvent evt) {

        buscaCredito();

    }

    /**
     * Fills aviso1 with the block reason of the given credit, built in SQL. venc_moti 0 reads
     * CUOTAS VENCIDAS and any other value TELEFONO. venc_bloqueoautomatico 1 then adds -
     * AUTOMATICO and any other value - MANUAL. For example, moti 0 with automatic 1 gives CUENTA
     * BLOQUEADA POR: CUOTAS VENCIDAS - AUTOMATICO. With no row the label is cleared.
     */
    private void estadoDeBloqueado(String code) {
        try {
            DB.conecta();
            String sql = "select venc_bloqueoautomatico, 'CUENTA BLOQUEADA POR: ' || case when venc_moti = 0 then 'CUOTAS VENCIDAS' else 'TELEFONO' end || case when venc_bloqueoautomatico = 1 then ' - AUTOMATICO ' ELSE ' - MANUAL ' END as motivo from ventacre where venc_nro =" + code;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                aviso1.setText(DB.resultset.getString("motivo"));
                
            } else {
                aviso1.setText("");
            }
            
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A left press loads the pressed credit's block reason, invoice number, modification banner
     * and pagaré radios, and then its instalments. A right press shows the product form for each
     * article of the sale.
     */
    private void tabla1MousePressed(MouseEvent evt) {

        
        if (SwingUtilities.isLeftMouseButton(evt)) {
            try {
                
                // modelo has rows only after buscaCredito runs, so a press on an empty list does
                // nothing.
                if (modelo.getRowCount() > 0) {//creditos
                    // With no row selected, getValueAt throws before anything changes. The catch
                    // only prints the trace, so the previous credit's data stays on screen.
                    int i = tabla1.getSelectedRow();
                    String cod = (String) tabla1.getValueAt(i, 0);
                    String code = (String) tabla1.getValueAt(i, 3);
                    String estado = tabla1.getValueAt(i, 4).toString().trim();
                   
                    // Only BLOQUEADO rows query the reason. Every other estado clears aviso1 so
                    // that an earlier credit's reason does not remain.
                    if (estado.equals("BLOQUEADO")) {
                        estadoDeBloqueado(code);
                    }else
                        aviso1.setText("");
                    // Column 0 is the sale number. buscanumerofactura returns SIN FACTURA when no
                    // undeleted sale has that number.
                    jLabelNumerofactura.setText(buscanumerofactura(Integer.parseInt(cod)));
                    cod.split(" - ");
                    // refinanciado also sets aviso's text and shows or hides the pagaré radios, so
                    // it runs before aviso is made visible.
                    if(refinanciado(code))
                        aviso.setVisible(true);
                    else
                        aviso.setVisible(false);
                    // Runs last and reads the same selected row from listacred.
                    buscaCuotas();
                }

                if (modelo.getRowCount() > 1) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SwingUtilities.isRightMouseButton(evt)) {
            int i = tabla1.getSelectedRow();
            String cod = (String) tabla1.getValueAt(i, 0);
            // A single form object receives each article's origin code through pasar and is shown
            // again for every line of the sale.
            FormInvSimple4precios frame = new FormInvSimple4precios(null, true);
            // Sale lines for the number in column 0.
            List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(cod));
            for (VentadetVO vendet : lis) {
                frame.pasar(vendet.getProducto().getCodorigen());
                frame.show();
            }

        }

    }

    /**
     * Only a row whose column 4 holds a valid date produces the interest figures. With no credits
     * or no instalments, nothing changes.
     */
    private void tabla2MousePressed(MouseEvent evt) {

        try {
            if (modelo.getRowCount() > 0 && tabla2.getRowCount() > 0 && ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())) {
                calculaInteres();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * F4 only enables and focuses the field; the amount is normalised when the field loses focus.
     */
    private void btnExoneracionActionPerformed(ActionEvent evt) {

        txtExoneracion.setEnabled(true);
        txtExoneracion.requestFocus();
    }

    /**
     * Only controls whether the user can change the cobrador; the selected entry is read either
     * way.
     */
    private void chkCobradorActionPerformed(ActionEvent evt) {

        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }

    private void txtExoneracionKeyTyped(KeyEvent evt) {

        ut.soloDecimales(evt);
    }

    private void txtExoneracionFocusGained(FocusEvent evt) {

        txtExoneracion.selectAll();
    }

    /**
     * An empty field becomes 0,00, and any other text is parsed and reformatted, so the pay paths
     * always read a number. Both cases disable the field until F4 is pressed again.
     */
    private void txtExoneracionFocusLost(FocusEvent evt) {

        if (txtExoneracion.getText().equals("")) {
            txtExoneracion.setText("0,00");
            txtExoneracion.setEnabled(false);
        } else {
            txtExoneracion.setText(ut.cambDecimal(ut.cambNumero(txtExoneracion.getText())));
            txtExoneracion.setEnabled(false);
        }
    }

    /**
     * Takes the late interest shown in lbMontoatrasado back out of lbTotalcuota. Each radio
     * disables itself once chosen, so switching back and forth adds and removes the same amount.
     * Example: 105000 shown under CON INTERES with 5000 of interest returns to 100000.
     */
    private void rbSininteresActionPerformed(ActionEvent evt) {

        if (rbSininteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) - ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }

    }

    /**
     * Adds lbMontoatrasado to lbTotalcuota (100000 plus 5000 gives 105000) and enables SIN INTERES
     * so it can be taken back out. While this radio is selected, calculaInteresauto, entXCredito
     * and entTotal also include interest.
     */
    private void rbConinteresActionPerformed(ActionEvent evt) {

        if (rbConinteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }

    }

    /**
     * F5 charges the first unpaid instalment of the selected credit and refuses credits marked
     * BLOQUEADO or SECUESTRADO. With company code 53, entXCredito charges the whole open balance
     * instead. Otherwise a left press on tabla1 must have loaded the instalments first.
     */
    private void btnCobracuotaActionPerformed(ActionEvent evt) {

        if (tabla1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar credito a pagar!!!");
            return;
        }
        String estado = tabla1.getValueAt(tabla1.getSelectedRow(), 4).toString().trim();
        if (!estado.equals("BLOQUEADO")) {
            if (!estado.equals("SECUESTRADO")) {
                // Company code 53 charges the whole credit, as F6 does.
                if (conf.getPc_empresa() == 53) {
                    entXCredito();
                } else {
                    // modelo2 has rows only after buscaCuotas has run for a credit, and that same
                    // call loaded listacuot.
                    if (modelo2.getRowCount() > 0) {
                        int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
                        // Article text, used below to find the - ** chassis marker.
                        String detalle = tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString();
                        Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
                        // Currency name from column 5, used only when the credit has no sale.
                        String monedaa = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString();
                        int cuot = -1;
                        int nro = 0;
                        // Walks listacuot in load order and stops at the first instalment with
                        // pagado 0. cuot is its list index and nro its instalment number; if every
                        // instalment is paid, cuot stays -1.
                        for (int c = 0; c < listacuot.size() && cuot < 0; c++) {

                            VentacoutVO cuota = listacuot.get(c);

                            if (cuota.getPagado() == 0) {
                                cuot = c;
                                nro = cuota.getNumcuota();
                                break;
                            }

                        }

                        int cobrador = 0;
                        String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                        String[] temp = new String[2];
                        temp = cobra.split(" - ");
                        cobrador = Integer.parseInt(temp[0]);

                        if (cuot >= 0) {

                            VentacoutVO cuota = listacuot.get(cuot);
                            // Sets totalpagar and totalinteres for this instalment. Interest is
                            // included only when CON INTERES is selected and the instalment is
                            // overdue.
                            calculaInteresauto(cuot);
                            // The exoneration has to be strictly below the amount due: with 500000
                            // due, an exoneration of 500000 is refused.
                            if (ut.cambNumero(txtExoneracion.getText()) < totalpagar) {
                                FormCobrocliente1 cobro = new FormCobrocliente1(this, true);
                                // Sale number 0 means the credit has no ventacab row, so the
                                // currency comes from the table text; otherwise it is read from
                                // the sale.
                                if (numeroVenta == 0) {
                                    cobro.setMoneda(Detallemoneda(monedaa));
                                } else {
                                    cobro.setMoneda(monedaVenta(numeroVenta));
                                }
                                cobro.setVenta(numeroVenta);
                                cobro.entrega(nro);
                                // buscaCredito ends chasis-plate credits with " - **". When the
                                // second " - " part is "**", operation 10 is used. Any other detail
                                // uses operation 4.
                                String chapa = "";
                                // A single-article detail such as TV - splits into one element
                                // because split drops trailing empty strings. ch[1] then throws,
                                // chapa stays empty and operation 4 is used.
                                String[] ch = detalle.split(" - ");
                                try {
                                    chapa = ch[1];
                                } catch (Exception e) {
                                    chapa = "";
                                }
                                if (!chapa.trim().equals("**")) {
                                    // The arguments, in order, are operation, credit number, user,
                                    // vendedor 0, cobrador 0, amount due, exoneration, instalment
                                    // number, trimmed cédula, interest part and collection date.
                                    cobro.pagaCliente(4, cuota.getNumcredito(), usuario, 0, 0,
                                            totalpagar,
                                            ut.cambNumero(txtExoneracion.getText()), cuota.getNumcuota(),
                                            ut.trim(cuota.getCliente().getCedula()), totalinteres, txtFecha.getText());
                                } else {
                                    cobro.pagaCliente(10, cuota.getNumcredito(), usuario, 0, 0,
                                            totalpagar,
                                            ut.cambNumero(txtExoneracion.getText()), cuota.getNumcuota(),
                                            ut.trim(cuota.getCliente().getCedula()), totalinteres, txtFecha.getText());
                                }
                                // Cleared before the payment form is shown, so a later charge does
                                // not reuse it.
                                txtExoneracion.setText("0,00");
                                cobro.show();
                            } else {
                                JOptionPane.showMessageDialog(null, "Exoneracion no puede ser mayor a total a pagar!!!!");
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Cuotas a Pagar no encontradas!!!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar credito a pagar!!!");
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "La cuenta no puede ser cobrado!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "La cuenta no puede ser cobrado!");
        }

    }

    /**
     * F6 charges the whole open balance of the selected credit through entXCredito. Only BLOQUEADO
     * is refused here, so SECUESTRADO credits go through, unlike with F5.
     */
    private void btnEntregaActionPerformed(ActionEvent evt) {

        if (tabla1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar credito a Cobrar!!!!");
            return;
        }
        String estado = tabla1.getValueAt(tabla1.getSelectedRow(), 4).toString().trim();
        if (!estado.equals("BLOQUEADO")) {
            entXCredito();
        } else {
            JOptionPane.showMessageDialog(null, "La cuenta no puede ser cobrado!");
        }
    }

    /**
     * F8 clears the client and every figure and returns focus to the code field.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {

        inicio();
    }

    private void btnBfacturaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    /**
     * System.exit ends the whole application, not just this dialog; F11 and Escape also reach it
     * through botonGen.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {

        System.exit(0);
    }

    private void tabla1KeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void tabla2KeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnCobracuotaKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnEntregaKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnExoneracionKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void txtExoneracionKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void chkCobradorKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void cmbCobradorKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    /**
     * Expands a two-digit year, then checks the date strictly. 05/03/24 becomes 05/03/2024, and
     * 31/02/2024 is rejected because lenient parsing is off. A rejected date is replaced by today
     * after a message.
     */
    private void txtFechaFocusLost(FocusEvent evt) {

        // The mask keeps the text ten characters long, so the text from index 6 is the year slot,
        // trimmed of unfilled positions.
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(KeyEvent evt) {

        // Enter reloads the credits. Instalment interest for the new date is recomputed when a
        // credit is pressed again.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    /**
     * Applies the configuration once the window opens. pc_feccobro 0 makes the collection date
     * editable, and pc_boton1cobro or pc_boton2cobro equal to 0 hides the salary advance or salary
     * liquidation button. aviso1 loses the text set in initComponents, and focus goes to the
     * client code.
     */
    private void formWindowOpened(WindowEvent evt) {

        if (conf.getPc_feccobro() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        if (conf.getPc_boton1cobro() == 0) {
            jButton5.setVisible(false);
        }
        if (conf.getPc_boton2cobro() == 0) {
            jButton7.setVisible(false);
        }
        aviso1.setText("");
        txtCodCliente.requestFocus();
    }

    private void btnOtrosActionPerformed(ActionEvent evt) {

        // F7 opens FormPagoFacturas for the logged-in user.
        FormPagoFacturas f = new FormPagoFacturas(this, true);
        f.Login(usuario, true, null);
        f.show();
    }

    /**
     * After the user confirms, marks the selected credit as deleted (venc_borrado = 1) and reloads
     * the list. With no row selected, getValueAt throws and the catch shows the error message.
     */
    private void btnAnularActionPerformed(ActionEvent evt) {
        try {

            int numcred = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
            DialogoAviso d = new DialogoAviso(this, true, "Desea anular cuenta Nro. " + numcred);
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                ut.executeSQLB("update ventacre set venc_borrado = 1 where venc_nro = " + numcred);
                // Reloads through the F9 path so that the credit rows are rebuilt from the
                // database.
                btnBfactura.doClick();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular credito de cliente;");
            e.printStackTrace();
        }

    }

    private void btnHsitorialActionPerformed(ActionEvent evt) {

        // F2 opens the payment history for the logged-in user.
        FormHistorialpago fh = new FormHistorialpago(this, true);
        fh.Login(usuario, true, null);
        fh.show();
    }

    /**
     * Salary advance form; formWindowOpened hides its button when pc_boton1cobro is 0.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {

        FormAdelanto ad = new FormAdelanto(null, true);
        ad.Login(usuario, true, null);
        ad.show();
    }

    /**
     * Salary liquidation form; formWindowOpened hides its button when pc_boton2cobro is 0.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {

        FormLiquidacionSalarios l = new FormLiquidacionSalarios(null, true);
        l.show();
    }

    private void jButton6ActionPerformed(ActionEvent evt) {

        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.show();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {

        FormJudicialesew a = new FormJudicialesew(null, true, "");
        a.Login(usuario, true, null);
        a.show();
    }

    private void jButton9ActionPerformed(ActionEvent evt) {

        FormVehiculoGasto v = new FormVehiculoGasto(this, true, 0, usuario);
        v.show();
    }

    private void jButton10ActionPerformed(ActionEvent evt) {

        AbmCotizacion c = new AbmCotizacion(null, true);
        c.show();
    }

    private void tabla1MouseClicked(MouseEvent evt) {

    }

    private void jButton11ActionPerformed(ActionEvent evt) {

        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuario, true, null);
        c.show();
    }

    /**
     * modoref is static on FormBuscadorDeudasParaCorregir, so it is set on the class before
     * setVisible shows the dialog.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {

        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(1);
        FormBuscadorDeudasParaCorregir.modoref = 9;
        dialog.setVisible(true);
    }

    private void jButton13ActionPerformed(ActionEvent evt) {

        // The user is set through a static setter on FormAnulacion before the dialog is shown.
        FormAnulacion c = new FormAnulacion(this, true);
        FormAnulacion.setUsuario(usuario);
        c.show();
    }

    private void jButton14ActionPerformed(ActionEvent evt) {

    }

    /**
     * Prints tabla2 scaled to the page width, with the header Forma de Pago and a footer in which
     * JTable.print fills {0} with the page number. A PrinterException shows a try-later message.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        try {
            MessageFormat headerFormat = new MessageFormat("Forma de Pago");
            MessageFormat footerFormat = new MessageFormat("- P\u00e1gina {0} -");
            tabla2.print(JTable.PrintMode.FIT_WIDTH, headerFormat, footerFormat);
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "No se ha podido imprimir correctamente, intentalo m\u00e1s tarde.");
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {

        FormCongastoXTipoGasto fc = new FormCongastoXTipoGasto(null, true);
        fc.Login(usuario, true, null);
        fc.show();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {

        FormConCobrosMod cc = new FormConCobrosMod(null, true);
        cc.show();
    }

    private void jButton15ActionPerformed(ActionEvent evt) {

        FormDetalleventaNew form = new FormDetalleventaNew(null, true);
        form.Login(usuario, true, null);
        form.show();
    }

    /**
     * Opens the sale form with configuration and parameters read now, not the conf this dialog
     * read at construction. inicializar runs after pack and before the form is shown.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {


        PanControlVO c = DAOPanControl.busca();
        utGen ut = new utGen();
        ParametroVO par = DAOParametro.busca();
        FormVentaDist venta = new FormVentaDist(null, true, c, par, ut);
        venta.Login(usuario, true, null);
        venta.pack();
        venta.inicializar();
        venta.setVisible(true);
    }

    private void jButton16ActionPerformed(ActionEvent evt) {

        // Parented to a new, never-shown JFrame rather than to this dialog.
        FromVerRecibo dialog = new FromVerRecibo(new JFrame(), true);
        dialog.setVisible(true);
    }

    private void jButton18ActionPerformed(ActionEvent evt) {

        FormVehiculo v = new FormVehiculo(new JFrame(), true, 0);
        v.Login(usuario, true, null);
        v.show();
    }

    private void jButton19ActionPerformed(ActionEvent evt) {

        ConsultaCuentasBancoCobrados dialog = new ConsultaCuentasBancoCobrados(null, true);
        dialog.show();
    }

    private void jButton20ActionPerformed(ActionEvent evt) {

        FormIngresoEgreso1 dialog = new FormIngresoEgreso1(null, true);
        dialog.show();
    }

    private void jButton21ActionPerformed(ActionEvent evt) {

        FormConOtros dialog = new FormConOtros(null, true);
        dialog.setVisible(true);
    }

    private void jButton22ActionPerformed(ActionEvent evt) {

        FormConbraPreContado c = new FormConbraPreContado(null, true);
        c.Login(usuario, true, null);
        c.show();
    }

    private void jButton23ActionPerformed(ActionEvent evt) {

        FormDesistir cobro = new FormDesistir(this, true);
        cobro.Login(usuario, true, null);
        cobro.show();
    }

    private void jButton24ActionPerformed(ActionEvent evt) {

        FormBienesdeUSo dialog = new FormBienesdeUSo(new JFrame(), true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }

    private void jButton25ActionPerformed(ActionEvent evt) {

        FormIniciarDeudaChapa dialog = new FormIniciarDeudaChapa(null, true);
        dialog.show();
    }

    private void jButton26ActionPerformed(ActionEvent evt) {

        // This is the only dialog that also receives the UsuarioVO stored by Login.
        FormClimorosoCedulaVerde1 cli = new FormClimorosoCedulaVerde1(null, true);
        cli.Login(usuario, true, usuaVo);
        cli.show();
    }

    private void jRadioLLEVAKeyPressed(KeyEvent evt) {

    }

    /**
     * On mouse press the selection has not changed yet, so this writes venc_pagare = 1 only when
     * LLEVA was already selected. jRadioLLEVAActionPerformed writes the new choice itself.
     */
    private void jRadioLLEVAMousePressed(MouseEvent evt) {

        if (jRadioLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String sql = "update ventacre set venc_pagare = 1 where venc_nro = " + code;
            ut.executeSQLB(sql);
        }
    }

    /**
     * As with LLEVA, a press only rewrites 0 when NO LLEVA was already selected; the action
     * handler stores a new choice.
     */
    private void jRadioNOLLEVAMousePressed(MouseEvent evt) {

        if (jRadioNOLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String sql = "update ventacre set venc_pagare = 0 where venc_nro = " + code;
            ut.executeSQLB(sql);
        }
    }

    /**
     * Stores the choice for the credit number in column 3 of the selected tabla1 row; refinanciado
     * reads it back to preselect the radios.
     */
    private void jRadioLLEVAActionPerformed(ActionEvent evt) {

        if (jRadioLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String sql = "update ventacre set venc_pagare = 1 where venc_nro = " + code;
            ut.executeSQLB(sql);
        }
    }

    /**
     * Same as the LLEVA handler but writes 0, which refinanciado shows as NO LLEVA PAGARE.
     */
    private void jRadioNOLLEVAActionPerformed(ActionEvent evt) {

        if (jRadioNOLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String sql = "update ventacre set venc_pagare = 0 where venc_nro = " + code;
            ut.executeSQLB(sql);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with no parent. Closing the dialog ends the
        // program, and usuario stays 0 because Login is never called.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormCobrocredMenosCosas dialog = new FormCobrocredMenosCosas(null, true);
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
     * Loads the client whose cédula buscacli holds, so btnVercliActionPerformed must have created
     * that dialog first. The steps match pressing Enter in txtCodCliente.
     */
    @Override
    public void buscaCliente(String codigo) {

        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {

            // inicio2 comes before the fields are filled because it blanks them.
            inicio2();

            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnBfactura.doClick();
        } else {

            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Sets the headers and widths of both tables and installs modelo and modelo2. Reordering is
     * off because other methods read cells by view column index, which would shift if a header
     * were dragged.
     */
    private void Tablas() {

        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo);
        String[] temp = new String[6];
        temp[0] = "NRO.";
        temp[1] = "FECHA";
        temp[2] = "ARTICULO";
        temp[3] = "NRO. CRED.";
        temp[4] = "ESTADO";
        temp[5] = "MONEDA";
        modelo.setDataVector((Object[][]) null, temp);
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);

        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        modelo2.setDataVector((Object[][]) null, dat);

        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Column 0 holds the instalment code. Column 3 is capped at 60 pixels and column 4, the
        // due date, is kept at least 90 wide.
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.setDefaultRenderer(Object.class, render);
    }

    /**
     * Rebuilds tabla1 for the current client with one row per credit from DAOVentacred.listar, in
     * listacred order. It also preselects the client's cobrador, empties tabla2 and sums the open
     * debt. Nothing happens unless a client with codigo above 0 is loaded and the code field is
     * not empty.
     */
    private void buscaCredito() {

        totaldeuda = 0;
        aviso.setVisible(false);
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {

            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));

            // Preselects the client's own cobrador, which the pay paths and the surcharge in
            // buscaCuotas read.
            addItemCobrador(cliente.getCobrador());

            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                modelo2.removeRow(i);
            }

            // CON INTERES becomes available once at least one credit exists.
            if (listacred.size() > 0) {
                rbConinteres.setEnabled(true);
            }
            // tabla2 is now empty, so listacuot is dropped until a credit is pressed again.
            listacuot = null;
            for (int i = 0; i < listacred.size(); i++) {
                VentacredVO cred = listacred.get(i);
                String articulos = "";
                // The article text depends on tipoperacion. 7 shows JUDICIALES, and 8 or 1 take
                // the product text from deuinicial. 5 shows the chassis followed by the - **
                // marker, which the pay paths turn into operation 10. Any other value joins the
                // sale's product descriptions.
                if (cred.getTipoperacion() != 7) {
                    if (cred.getTipoperacion() != 8 && cred.getTipoperacion() != 1) {
                        if (cred.getTipoperacion() != 5) {
                            List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                            for (VentadetVO vendet : lis) {
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                // Each description is followed by " - ", so TV and RADIO give TV -
                                // RADIO - . The second split part is then RADIO, not **, so
                                // operation 4 or 5 is kept.
                                articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                            }
                        } else {
                            articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim() + " - **";
                        }

                    } else {
                        try {
                            DB.conecta();
                            // Only the first matching deuinicial row is used; with none, the text
                            // stays empty.
                            String sql = "select dini_producto from deuinicial where dini_numcredito=" + cred.getCodigo();
                            DB.executeSQLQuery(sql);
                            if (DB.resultset.next()) {
                                articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());

                            }

                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error buscar deuda inicial "+e);
                            e.printStackTrace();
                        } finally {
                            // Runs in finally, so the connection is released even when the query
                            // fails.
                            DB.desconecta();
                        }
                             
                    }
                } else {
                    articulos = "JUDICIALES";
                }

                String[] temp = new String[6];
                temp[0] = String.valueOf(cred.getNumventa());
                temp[1] = cred.getFecha();
                temp[3] = String.valueOf(cred.getCodigo());
                temp[2] = articulos;
                // cobrar 1 gives BLOQUEADO and cobrar 2 gives SECUESTRADO whatever the balance.
                // Otherwise a delivered amount at or above the credit total gives CANCELADO, and
                // anything else ACTIVO.
                if (cred.getCobrar() == 1) {
                    temp[4] = "BLOQUEADO";
                } else if (cred.getCobrar() == 2) {
                    temp[4] = "SECUESTRADO";
                } else if (cred.getEntrega() >= cred.getTotalcredit()) {
                    temp[4] = "CANCELADO";
                } else {
                    temp[4] = "ACTIVO";
                }
                // Credits without a sale keep their own currency code; the rest take the currency
                // of their sale.
                if (cred.getNumventa() == 0) {
                    temp[5] = monedaDetalle(cred.getMoneda());
                } else {
                    temp[5] = monedaVentaDetalle(cred.getNumventa());
                }

                modelo.addRow(temp);
                // Every credit counts, cancelled ones included. Example: 1000000 with 400000
                // delivered plus 500000 fully delivered add up to 600000.
                totaldeuda += cred.getTotalcredit() - cred.getEntrega();
            }

            lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));

        }

    }

    /**
     * Fills the credit totals and tabla2 for the selected tabla1 row, then adds up
     * lbSaldofacturainteres. That total is each instalment's open balance plus its late interest,
     * plus a surcharge on each unpaid instalment when the selected cobrador code is above 1.
     */
    private void buscaCuotas() {

        // Relies on tabla1 row i being element i of listacred, which buscaCredito ensures by
        // adding rows in list order.
        VentacredVO cred = listacred.get(tabla1.getSelectedRow());
        // Amounts are converted by ut.aCambio with the cmbMoneda index before formatting.
        lbTotalEntregado.setText(ut.cambDecimal(ut.aCambio(cred.getInientrega(), moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        lbSaldofactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit() - cred.getEntrega(), moneda)));
        if (cred.getCobrador() == 0) {
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }

        // The instalments are loaded from the credit number in column 3.
        int credito = Integer.parseInt((String) tabla1.getValueAt(tabla1.getSelectedRow(), 3));
        render.setColum(4);
        double totalpagado = 0;
        listacuot = DAOVentacuota.listaCuotas(credito);

        int cobrador = 0;
        String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        String[] temp = new String[2];
        temp = cobra.split(" - ");
        // The leading number of an entry such as 12 - APELLIDO, NOMBRE gives cobrador 12.
        cobrador = Integer.parseInt(temp[0]);
        // Resets the tabla2 headers and widths before the rows are added.
        tabCuotas();
        double total = 0;
        double interesCuota;
        double dias;
        // Local, so the totalinteres field that F5 uses is not changed here.
        double totalinteres = 0;
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            totalpagado += cuota.getEntregado();
            String[] dat = new String[8];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            if (cuota.getPagado() == 0) {
                // PENDIENTE for pagado 0, PAGADO for any other value.
                dat[5] = "PENDIENTE";
            } else {
                dat[5] = "PAGADO";
            }
            // Open balance is total minus delivered; for example, 250000 with 100000 delivered
            // shows 150000 before conversion.
            dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda));
            // The last payment date shows only once something has been delivered; otherwise the
            // cell shows ----.
            if (cuota.getEntregado() > 0) {
                dat[7] = ut.trim(cuota.getVcta_fechaultpago());
            } else {
                dat[7] = "----";
            }
            modelo2.addRow(dat);
            interesCuota = 0;
            // Interest applies when the instalment is unpaid and comparaFecha(collection date, due
            // date) is below 0, or when vcta_interes is above 0, even for a paid instalment. The
            // days are then comparaFecha(due date, collection date).
            if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) || cuota.getVcta_interes() > 0) {
                dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                // Example: an open balance of 200000 with intmora 0.1 over 30 days gives 200000
                // times 0.1 / 100 times 30 = 6000. Minus 1000 already paid as interest, that
                // leaves 5000.
                interesCuota = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
                interesCuota = interesCuota - cuota.getVcta_entinteres();
            }
            total += interesCuota;
            // The surcharge applies only when the selected cobrador code is above 1 and the
            // instalment is unpaid. With getTipIcobro 1 it is intcobrador percent of the open
            // balance (5 on 200000 gives 10000); otherwise it is the fixed getMontocobrador per
            // instalment.
            if (cobrador > 1 && cuota.getPagado() == 0) {
                if (inte.getTipIcobro() == 1) {
                    total += (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador() / 100;
                } else {
                    total += inte.getMontocobrador();
                }
            }
            totalinteres += interesCuota;
            total += (cuota.getTotalpagar() - cuota.getEntregado());
        }
        // Shows the whole credit's open balances plus interest plus surcharges.
        lbSaldofacturainteres.setText(ut.cambDecimal(total));
        // Resets the cobrador box and selects SIN INTERES for the new credit. setSelected fires no
        // action event, so lbTotalcuota keeps its text.
        chkCobrador.setSelected(false);
        rbSininteres.setSelected(true);
        
        lbTotalpagado.setText(ut.cambDecimal(ut.aCambio(totalpagado, moneda)));

    }

    /**
     * Fills the interest panel for the pressed instalment and sets lbTotalcuota to its open
     * balance without interest. The radios are reset to SIN INTERES with only CON INTERES enabled,
     * so choosing CON INTERES adds lbMontoatrasado once.
     */
    private void calculaInteres() {

        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
        // && binds tighter than ||, so this is the same overdue-or-interest test as in
        // buscaCuotas.
        if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0 || cuota.getVcta_interes() > 0) {
            int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));

            lbDiasatrasados.setText(String.valueOf(dias));
            double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
            totinte = totinte - cuota.getVcta_entinteres();
            lbMontoatrasado.setText(ut.cambDecimal(ut.aCambio(totinte, moneda)));
            lbIntpagado.setText(ut.cambDecimal(cuota.getVcta_entinteres()));
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        } else {
            lbDiasatrasados.setText("0");
            lbMontoatrasado.setText("0,00");
            lbIntpagado.setText("0,00");
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        }
        // Runs after either branch, so lbTotalcuota always starts as the pressed instalment's open
        // balance without interest.
        lbTotalcuota.setText(ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda)));
    }

    /**
     * Works out the amount for the listacuot element at row into totalpagar and totalinteres,
     * which btnCobracuotaActionPerformed reads right after. The open balance is always included.
     * Interest is added only for an unpaid instalment with a valid due date, positive days and CON
     * INTERES selected.
     */
    private void calculaInteresauto(int row) {

        // Reset first so that an earlier instalment's interest never carries over.
        totalinteres = 0;
        VentacoutVO cuota = listacuot.get(row);
        totalpagar = (cuota.getTotalpagar() - cuota.getEntregado());
        int i = tabla1.getSelectedRow();
        String cod = (String) tabla1.getValueAt(i, 0);
        cod.split(" - ");


        // Unlike buscaCuotas, this test ignores vcta_interes, and paid instalments get no
        // interest.
        if (tabla2.getRowCount() > 0 && ut.fechaCorrecta(ut.trim(cuota.getFechavencimiento())) && cuota.getPagado() == 0) {
            int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
            lbDiasatrasados.setText(String.valueOf(dias));
            double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
            totinte = totinte - cuota.getVcta_entinteres();
            // The dias > 0 guard keeps a day count of zero or less from changing the amount.
            // Example: a balance of 300000 with 6000 of interest gives totalpagar 306000 and
            // totalinteres 6000.
            if (rbConinteres.isSelected() && dias > 0) {
                totalpagar += totinte;
                totalinteres = totinte;
            }

        }
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes,String fecha) {

    }

    /**
     * Full reset for F8: forgets the client and both lists and clears the tables, the labels and
     * the block and refinance notices. It also hides the pagaré radios and leaves focus in an
     * empty, enabled code field.
     */
    private void inicio() {

        // With cliente null, buscaCredito does nothing until another client is loaded.
        cliente = null;
        listacred = null;
        listacuot = null;
        aviso1.setText("");
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        aviso.setVisible(false);
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        jLabelNumerofactura.setText("SIN FACTURA");
        cmbMoneda.setSelectedIndex(0);

        // cmbMoneda is hidden, and focus ends on txtCodCliente below.
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();
        jRadioLLEVA.setVisible(false);
        jRadioNOLLEVA.setVisible(false);
    }

    /**
     * Partial reset used just before a new client is shown. It clears lists, tables and amounts as
     * inicio does, but keeps cliente, which the caller has just set, and leaves the code field
     * disabled.
     */
    private void inicio2() {

        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        // Blanked here; the callers write the found cédula and name back right after.
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
    }

    /**
     * Stores the user code and UsuarioVO, then reruns ocultaAnular so the Anular button follows
     * the logged-in user instead of user 0.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
        }
        usuario = usuarios;
        usuaVo = usua;
        ocultaAnular();

    }

    /**
     * Reloads the credit list through buscaCredito, which also empties tabla2, so a credit has to
     * be pressed again to show its updated instalments.
     */
    @Override
    public void actualizaCred() {
        buscaCredito();
    }

    /**
     * Every key handler calls this. F2 opens the history, F3 the client search and F4 the
     * exoneration; F5 charges an instalment, F6 the whole credit and F7 other income. F8 cancels,
     * and F11 or Escape exits. Each action goes through doClick, so it behaves like a button
     * press.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnExoneracion.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnCobracuota.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnEntrega.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            btnOtros.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnHsitorial.doClick();
        }
    }

    /**
     * Fills cmbCobrador with entries shaped code - surname, name, which the pay paths split on -
     * to get the code. With cod above 0, the matching entry is selected; otherwise the first entry
     * is selected when the list is not empty.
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
            // index stays 0 when the code is not in the list, so the first cobrador is selected.
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }

            if (cmbCobrador.getItemCount() > 0) {
                cmbCobrador.setSelectedIndex(0);
            }
        }

    }

    /**
     * Charges every credit of the client at once with operation 5 and credit number 0. The total
     * sums each credit's instalment balances and, with CON INTERES, their late interest.
     */
    private void entTotal() {

        if (modelo.getRowCount() > 0) {//creditos
            double total = 0;
            double interesCuota;
            double dias;
            double totinte = 0;
            for (int i = 0; i < listacred.size(); i++) {

                listacuot = DAOVentacuota.listaCuotas(listacred.get(i).getCodigo());
                totinte = 0;
                for (int c = 0; c < listacuot.size(); c++) {
                    interesCuota = 0;
                    VentacoutVO cuota = listacuot.get(c);
                    if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) || cuota.getVcta_interes() > 0) {
                        dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                        interesCuota = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
                        interesCuota = interesCuota - cuota.getVcta_entinteres();
                        totinte += interesCuota;
                    }
                    // Without CON INTERES, totinte is zeroed, so pagaCliente receives 0 as
                    // interest and the total holds balances only.
                    if (rbConinteres.isSelected()) {
                        total += interesCuota;
                    } else {
                        totinte = 0.00;
                    }
                    total += (cuota.getTotalpagar() - cuota.getEntregado());
                }
            }
            int cobrador = 0;
            String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String[] temp = new String[2];
            temp = cobra.split(" - ");
            cobrador = Integer.parseInt(temp[0]);
            // Same strictly-below exoneration check as in the other pay paths.
            if (ut.cambNumero(txtExoneracion.getText()) < total) {
                FormCobrocliente1 cobro = new FormCobrocliente1(this, true);
                // Client-wide payment with vendedor 1, instalment 0, the selected cobrador code
                // and the trimmed code field as cédula.
                cobro.pagaCliente(5, 0, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, ut.trim(txtCodCliente.getText()), totinte, txtFecha.getText());
                txtExoneracion.setText("0,00");
                cobro.show();
            } else {
                JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
            }

        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
        }

    }

    /**
     * Charges the whole open balance of the selected credit. It finds the credit in listacred by
     * the number in column 3, reloads its instalments into listacuot and sums each balance plus,
     * with CON INTERES, its late interest. Operation 5 is used, or 10 for chassis-plate credits
     * marked - **, with vendedor 1 and the selected cobrador code.
     */
    private void entXCredito() {

        if (modelo.getRowCount() > 0) {//creditos
            double total = 0;
            double interesCuota;
            double dias;
            double totinte = 0;
            int index = 0;
            int row = tabla1.getSelectedRow();
            int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
            Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
            String monedaa = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString();
            if (row != -1) {

                // The credit number picks the listacred entry, so this lookup does not depend on
                // row order.
                int crenum = Integer.parseInt((String) tabla1.getValueAt(row, 3));
                for (int s = 0; s < listacred.size(); s++) {
                    VentacredVO ven = listacred.get(s);
                    if (ven.getCodigo() == crenum) {
                        index = s;
                    }
                }
                int cobrador = 0;
                String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] temp = new String[2];
                temp = cobra.split(" - ");
                cobrador = Integer.parseInt(temp[0]);
                // A credit whose cancelado is not 0 adds nothing, so total stays 0 and the
                // exoneration check below refuses it.
                if (listacred.get(index).getCancelado() == 0) {
                    listacuot = DAOVentacuota.listaCuotas(listacred.get(index).getCodigo());
                    totinte = 0;
                    for (int c = 0; c < listacuot.size(); c++) {
                        interesCuota = 0;
                        VentacoutVO cuota = listacuot.get(c);
                        // Credits with tipoperacion 7 get no late interest.
                        if (listacred.get(index).getTipoperacion() != 7) {
                            dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                            if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) || cuota.getVcta_interes() > 0) {
                                dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                                interesCuota = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
                                interesCuota = interesCuota - cuota.getVcta_entinteres();
                                totinte += interesCuota;
                            }
                        }
                        // Example: two open instalments of 300000 each, with 6000 of interest on
                        // the first, give 606000 and interest 6000 under CON INTERES. Otherwise
                        // they give 600000 and interest 0.
                        if (rbConinteres.isSelected()) {
                            total += interesCuota;
                        } else {
                            totinte = 0.00;
                        }
                        total += (cuota.getTotalpagar() - cuota.getEntregado());
                    }
                }

                // Strictly below: an exoneration equal to the total is refused.
                if (ut.cambNumero(txtExoneracion.getText()) < total) {
                    FormCobrocliente1 cobro = new FormCobrocliente1(this, true);

                    if (numeroVenta == 0) {
                        cobro.setMoneda(Detallemoneda(monedaa));
                    } else {
                        cobro.setMoneda(monedaVenta(numeroVenta));
                    }
                    String chapa = "";
                     String detalle = tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString();
                      // Same ** marker test as in btnCobracuotaActionPerformed; it chooses
                      // operation 10 over 5.
                      String[] ch = detalle.split(" - ");
                    try {
                        chapa = ch[1];
                    } catch (Exception e) {
                        chapa = "";
                    }
                    if (!chapa.trim().equals("**")) {
                        cobro.pagaCliente(5, crenum, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, txtCodCliente.getText(), totinte, txtFecha.getText());
                    } else {
                        cobro.pagaCliente(10, crenum, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, txtCodCliente.getText(), totinte, txtFecha.getText());
                    }

                    txtExoneracion.setText("0,00");
                    cobro.show();

                } else {
                    JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor seleccionar credito a Cobrar!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
        }

    }

    /**
     * Resets modelo2 to the eight instalment headers and reapplies the widths and renderer,
     * matching the tabla2 setup in Tablas.
     */
    private void tabCuotas() {

        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        modelo2.setDataVector((Object[][]) null, dat);

        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.setDefaultRenderer(Object.class, render);

    }

    /**
     * Lists five currencies with the configured base currency (pc_moneda 0 to 4) first; it trades
     * places with GUARANI. For example, pc_moneda 2 gives REAL, DOLAR, GUARANI, PESO, EURO. Any
     * other pc_moneda leaves every name empty, so the items read 1 - and so on. The selected index
     * becomes moneda.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }

            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Runs at construction with usuario 0 and again from Login. Only companies 43 and 21 can see Anular, and only for
     * user codes up to 1. Every other company always has it hidden.
     */
    private void ocultaAnular() {
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usuario);
        if (conf.getPc_empresa() == 43 || conf.getPc_empresa() == 21) {
            if (us.getCodigo() > 1) {//solo 1 puede anular deuda
                btnAnular.setVisible(false);
            }
        } else {
            btnAnular.setVisible(false);
        }
    }

    /**
     * Returns the trimmed invoice number of an undeleted sale. It returns SIN FACTURA when there
     * is none, or after a message when the query fails.
     */
    private String buscanumerofactura(int numeroventa) {
        String numerofact = "SIN FACTURA";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {

                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }

    /**
     * Returns the sale's ven_moneda code, or 0 when the sale is not found or the query fails.
     */
    private int monedaVenta(int codigo) {

        int monedaFinal = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monedaFinal;
    }

    /**
     * Maps the sale's currency code: 1 is GUARANI, 2 is DOLAR, 3 is REAL, 4 is PESO, and any other
     * value, including 0 when not found, is EURO.
     */
    private String monedaVentaDetalle(int codigo) {

        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else if (monedaFinal == 4) {
            volver = "PESO";
        } else {
            volver = "EURO";
        }

        return volver;
    }

    /**
     * Same mapping as monedaVentaDetalle, but from a code already in hand: 1 gives GUARANI, and 0
     * or 5 give EURO.
     */
    private String monedaDetalle(int codigo) {

        int monedaFinal = codigo;
        String volver = "";

        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else if (monedaFinal == 4) {
            volver = "PESO";
        } else {
            volver = "EURO";
        }

        return volver;
    }

    /**
     * Called with the MONEDA column text when a credit has no sale; any text that no branch
     * matches gives 5.
     */
    private int Detallemoneda(String codigo) {

        int monedaFinal = 0;
        String volver = codigo;

        if (volver == "GUARANI") {
            monedaFinal = 1;
        } else if (volver == "DOLAR") {
            monedaFinal = 2;
        } else if (volver == "REAL") {
            monedaFinal = 3;
        } else if (volver == "PESO") {
            monedaFinal = 4;
        } else {
            monedaFinal = 5;
        }

        return monedaFinal;
    }

    /**
     * When the credit row exists, shows the pagaré radios preset from venc_pagare. It returns true
     * with aviso set for venc_tipomodi 1 (CUENTA MODIFICADA) or 2 (CUENTA REFINANCIADA), followed
     * by the change date as dd/MM/yyyy, the user login and the machine. With no row, the radios
     * are hidden. A null fechasct makes format throw, and the catch returns false.
     */
    private boolean refinanciado(String cod) {

        int nro = 0;
        boolean ret = false;
        Connection con = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            // venc_tipomodi decides the banner; usuariosct, maquinasct and fechasct record who
            // changed the credit, on which machine and when.
            String sql = "SELECT venc_tipomodi, venc_pagare, usuariosct , maquinasct, fechasct FROM ventacre where venc_nro = " + cod;
            PreparedStatement ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
 System.out.println("refinanciado : "+sql);
            if(rs.next()){
                nro = rs.getInt("venc_tipomodi");
                int pagare = rs.getInt("venc_pagare");
                jRadioLLEVA.setVisible(true);
                jRadioNOLLEVA.setVisible(true);
                // venc_pagare 0 selects NO LLEVA PAGARE and any other value selects LLEVA PAGARE.
                // setSelected fires no action, so the radio handlers do not write back.
                if(pagare == 0){
                    jRadioLLEVA.setSelected(false);
                    jRadioNOLLEVA.setSelected(true);
                }else{
                    jRadioLLEVA.setSelected(true);
                    jRadioNOLLEVA.setSelected(false);
                }
                int usuariosct = rs.getInt("usuariosct");
                String maquinasct = rs.getString("maquinasct");
                String fecha = new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("fechasct"));
                // The login comes from saberUsu, which gives empty text when the user number has
                // no row.
                String nombreusu = saberUsu(usuariosct);
                if(nro == 1){
                    aviso.setText("CUENTA MODIFICADA - "+fecha.trim()+" - "+nombreusu+" - "+maquinasct);
                    ret = true;
                }else if(nro == 2){
                    aviso.setText("CUENTA REFINANCIADA - "+fecha+" - "+nombreusu+" - "+maquinasct);
                    ret = true;
                }else
                    ret = false;
            }else{
                jRadioLLEVA.setVisible(false);
                jRadioNOLLEVA.setVisible(false);
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Returns the trimmed login for a user number, or empty text when none is found. Errors go to
     * ut.generarArchivo instead of a message.
     */
    private String saberUsu(int usuariosct) {
        
        
        String volver = "";
        try {
            DB.conecta();
            String sql = "select us_login from usuario where us_nro = " + usuariosct;
            DB.executeSQLQuery(sql);
            System.out.println("saberUsu-> "+sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getString("us_login").trim();
            }
        } catch (Exception e) {
                ut.generarArchivo(e);
        }
        return volver;
    }

}
