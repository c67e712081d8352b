/*
 * Records the deposit (seña) a customer leaves on a vehicle and manages it afterwards. One tab
 * takes a first deposit, another adds to an existing one, and a details tab lists the vehicle's
 * active deposit rows with actions to void, reprint or refund them. A caller picks the mode
 * through pasar, which drops the increase tab, or pasarAgregar, which drops the first-deposit tab.
 * Both store the vehicle code in the static codigov, which the deposit queries, inserts and
 * updates then filter on. Saving updates the productos deposit fields, inserts a senadetalle row,
 * opens the cash-collection dialog for CAJA entries and prints a receipt through
 * ReportRecAdelanto, after which mostrar reloads the details table. Enter moves focus along each
 * tab toward its save button, and F3, F11 and Escape are forwarded to botonGen from most fields.
 */
package formularios;

import Controler.DAOBanco;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOGanancia_perdida;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;

import Model.BancoVO;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.Ganancia_perdidaVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import View.FormAdelanto;
import View.FormCajaChica;
import View.FormCobrocliente1;
import View.FormGasto;
import View.FormHistorialpago;
import View.FormPagoFacturas;
import View.FormProveedorPcre;
import View.FormStockListaprecio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * A modal dialog that also overrides buscaCliente(String), pagaCliente and Login. Login stores the
 * user code that the senadetalle inserts, expense rows and launched dialogs receive. Many widgets
 * are static fields, so they are shared at class level rather than per dialog.
 */
public class FormSena extends JDialog implements InterfaceClientes, InterfaceSeguridad{    
    /**
     * Static because the static buscaCliente(String, String) uses it. One utGen serves every
     * instance for SQL execution, number parsing and formatting, the current date and the PC name.
     */
    public static utGen ut = new utGen();
    /**
     * Holds the result of the last client lookup by cedula. A getCodigo() above zero is what marks
     * a client as found, both on Enter in txtCodCliente and in buscaCliente(String).
     */
    private ClienteVO cliente;    
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    private RenderCuota render = new RenderCuota();
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    /**
     * Field initializers such as this one and conf run their DAO lookups each time a FormSena is
     * constructed, before the constructor body starts.
     */
    InteresVO inte = DAOInteres.buscaInt();
    private int usuario = 0;
    /**
     * Panel settings read in formWindowOpened: pc_feccobro decides whether the collection date may
     * be edited, and the two button flags decide whether jButton5 and jButton7 stay visible.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Stores the selected index of cmbMoneda, not the code shown in its text. The first entry
     * gives 0, even though its label starts with 1.
     */
    private int moneda = 0;
    private double totalpagar;
    private double totaldeuda;
    private double totalinteres;

    /**
     * Static hook that sets the increase tab's holder code and name and records the new holder in
     * productos.pro_clientesena. It needs no instance, so it acts on whatever vehicle the last
     * pasar or pasarAgregar put in the static codigov, and on the static text fields of the most
     * recently built dialog.
     */
    static void buscaCliente(String codigos, String nombre) {
        txtCodCliente1.setText(codigos);
        txtCliNombre2.setText(nombre);
        
        // Both the new holder code and codigov pass through sqlTexto, because they are placed
        // inside quoted literals in the statement text.
        String sql = "UPDATE productos SET pro_clientesena='"+sqlTexto(codigos)+"' WHERE pro_codori='"+sqlTexto(codigov)+"'";
        ut.executeSQL(sql);
    }

    /**
     * Prepares a value for a single-quoted SQL literal by doubling every apostrophe, so a value
     * with one apostrophe comes out with two in its place. A null value becomes an empty string
     * instead of throwing.
     */
    private static String sqlTexto(String valor) {
        return valor == null ? "" : valor.replace("'", "''");
    }
    
    /** Creates new form FormSena */
    public FormSena(java.awt.Frame parent, boolean modal) {
        // initComponents must run first, because every loader below fills combos and tables that
        // it creates. addItemVendedor(0) lists vendors without preselecting one, and tabPopular
        // installs the seven-column details model. The two pairs of loaders fill the company and
        // bank combos of both tabs. iniciar disables the bank fields because both mode combos
        // start on CAJA.
        super(parent, modal);
        initComponents();
        addItemVendedor(0);        
        // The date starts at today. formWindowOpened later decides whether the user may change it.
        txtFecha.setValue(ut.fechaActual());
        
        // The details model must be installed before mostrar, which pasar and pasarAgregar call,
        // adds rows to modelo1.
        tabPopular();
        carDeposito();
        carDeposito2();
        cargaBanco();
        cargaBanco1();
        iniciar();
    }

    /**
     * Static because cmbDeposito is static. Only companies with emp_borrado=0 are listed, in
     * emp_cod order. Each item begins with the company code, and grabarSenia keeps only the text
     * before the first ' - ' as sen_empresa; the remaining fields are only shown.
     */
    public static void carDeposito() {
        // Clears the combo first, so calling this again reloads the list instead of appending
        // duplicates.
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario()+ " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad()+ " - " + dep.getVendedorestadocivil());
        }
    }
    
    /**
     * Same query and item format for the increase tab's cmbDeposito1, whose leading code
     * grabarSeniaAumento writes as sen_empresa.
     */
    public static void carDeposito2() {
        cmbDeposito1.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito1.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario()+ " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad()+ " - " + dep.getVendedorestadocivil());
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Widgets are created before any listener or layout call, so every handler wired below can
        // refer to every field. Positions use AbsoluteLayout coordinates, so moving a field means
        // changing its AbsoluteConstraints values.
        bgCredito = new javax.swing.ButtonGroup();
        paneInteres = new javax.swing.JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        rbSininteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbMontoatrasado = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbIntpagado = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalcuota = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbTotalfactura = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotalEntregado = new javax.swing.JLabel();
        lbTotaldeuda = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<String>();
        jLabel6 = new javax.swing.JLabel();
        jLabel83 = new javax.swing.JLabel();
        
        // The MaskFormatter constructor declares ParseException, so it and the widgets that follow
        // are created inside this try. With the fixed mask used here it does not throw.
        try{
            // The mask fixes the text as two digits, slash, two digits, slash, four digits.
            // txtFechaFocusLost relies on the year starting at index 6.
            MaskFormatter mascara =new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
            jPanel3 = new javax.swing.JPanel();
            txtExoneracion = new javax.swing.JTextField();
            btnExoneracion = new javax.swing.JButton();
            btnCobracuota = new javax.swing.JButton();
            btnEntrega = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnOtros = new javax.swing.JButton();
            btnAnular = new javax.swing.JButton();
            btnHsitorial = new javax.swing.JButton();
            jButton5 = new javax.swing.JButton();
            jButton7 = new javax.swing.JButton();
            jButton6 = new javax.swing.JButton();
            jButton8 = new javax.swing.JButton();
            jButton9 = new javax.swing.JButton();
            jButton10 = new javax.swing.JButton();
            jButton11 = new javax.swing.JButton();
            jButton12 = new javax.swing.JButton();
            jButton13 = new javax.swing.JButton();
            jButton14 = new javax.swing.JButton();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla2 = new javax.swing.JTable();
            jPanel4 = new javax.swing.JPanel();
            jLabel11 = new javax.swing.JLabel();
            lbTotalpagado = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            lbSaldofactura = new javax.swing.JLabel();
            lbSaldofacturainteres = new javax.swing.JLabel();
            jLabel14 = new javax.swing.JLabel();
            jLabel10 = new javax.swing.JLabel();
            jLabelNumerofactura = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox<String>();
            jButton1 = new javax.swing.JButton();
            jPanel1 = new javax.swing.JPanel();
            jLabel28 = new javax.swing.JLabel();
            jTabbedPane1 = new javax.swing.JTabbedPane();
            jPanel2 = new javax.swing.JPanel();
            btnSalir1 = new javax.swing.JButton();
            btnConfirmar = new javax.swing.JButton();
            jLabel17 = new javax.swing.JLabel();
            cmbMoneda1 = new javax.swing.JComboBox<String>();
            jLabel31 = new javax.swing.JLabel();
            txtMonto = new javax.swing.JTextField();
            jLabel30 = new javax.swing.JLabel();
            jComboIngresoCaja = new javax.swing.JComboBox<String>();
            txtCliNombre = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCodCliente = new javax.swing.JTextField();
            jLabel32 = new javax.swing.JLabel();
            jLabel29 = new javax.swing.JLabel();
            txtDetalle = new javax.swing.JTextField();
            cmbVendedor = new javax.swing.JComboBox<String>();
            jLabel19 = new javax.swing.JLabel();
            cmbDeposito = new javax.swing.JComboBox<String>();
            jLabel21 = new javax.swing.JLabel();
            cmbBanco = new javax.swing.JComboBox();
            txtNumtcredito1 = new javax.swing.JTextField();
            jLabel37 = new javax.swing.JLabel();
            jLabel38 = new javax.swing.JLabel();
            jPanel6 = new javax.swing.JPanel();
            btnSalir2 = new javax.swing.JButton();
            btnConfirmar1 = new javax.swing.JButton();
            jLabel18 = new javax.swing.JLabel();
            cmbMoneda2 = new javax.swing.JComboBox<String>();
            jLabel33 = new javax.swing.JLabel();
            txtMonto1 = new javax.swing.JTextField();
            jLabel34 = new javax.swing.JLabel();
            jComboIngresoCaja1 = new javax.swing.JComboBox<String>();
            txtCliNombre2 = new javax.swing.JTextField();
            jLabel35 = new javax.swing.JLabel();
            jLabel36 = new javax.swing.JLabel();
            txtCliNombre3 = new javax.swing.JTextField();
            txtCodCliente1 = new javax.swing.JTextField();
            jLabel20 = new javax.swing.JLabel();
            cmbVendedor1 = new javax.swing.JComboBox<String>();
            jLabel22 = new javax.swing.JLabel();
            cmbDeposito1 = new javax.swing.JComboBox<String>();
            btnActualizar = new javax.swing.JButton();
            jButton15 = new javax.swing.JButton();
            jLabel39 = new javax.swing.JLabel();
            cmbBanco1 = new javax.swing.JComboBox();
            jLabel40 = new javax.swing.JLabel();
            txtNumtcredito2 = new javax.swing.JTextField();
            jPanel5 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla1 = new javax.swing.JTable();
            jButton2 = new javax.swing.JButton();
            jButton3 = new javax.swing.JButton();
            jButton4 = new javax.swing.JButton();
        }catch(Exception e1){
            
        }

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // bgCredito lets only one interest radio be selected. Both radios start disabled, and each
        // handler enables only the other one, so the interest amount can be switched on and off
        // but never added twice in a row.
        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });

        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        bgCredito.add(rbSininteres);
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });

        paneInteres.add(rbSininteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 100, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 90, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 200, 20));

        jLabel7.setText("INTERES PAGADO");
        paneInteres.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        lbIntpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbIntpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbIntpagado.setText("0,00");
        lbIntpagado.setOpaque(true);
        paneInteres.add(lbIntpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, 200, 20));

        jLabel3.setText("TOTAL A PAGAR");

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);

        jLabel2.setText("TOTAL X FACTURA");

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);

        jLabel4.setText("ENTREGA");

        lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);
        lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);
        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("TOTAL DEUDA");
        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });

        chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });

        // Stays disabled until chkCobrador is ticked; chkCobradorActionPerformed toggles it.
        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });

        jLabel6.setText("SELECCIONE EL COBRADOR");

        jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel83.setText("FECHA DE COBRO:");

        // Not editable by default. formWindowOpened makes it editable when conf.getPc_feccobro()
        // is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The date is checked when focus leaves the field rather than on each key, so a partly
        // typed date is not rejected halfway.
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

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Starts disabled with 0,00 and is enabled only by btnExoneracion. Its focus-lost handler
        // reformats the value and disables the field again.
        txtExoneracion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtExoneracion.setText("0,00");
        txtExoneracion.setEnabled(false);
        txtExoneracion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusLost(evt);
            }
        });

        txtExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyTyped(evt);
            }
        });

        jPanel3.add(txtExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 150, -1));

        btnExoneracion.setFont(new java.awt.Font("Arial", 1, 12));
        // The F4 in the text is only part of the label. botonGen maps F3, F11 and Escape only, so
        // pressing F4 does nothing here.
        btnExoneracion.setText("F4 Exoneracion");
        btnExoneracion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExoneracionActionPerformed(evt);
            }
        });

        btnExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnExoneracionKeyPressed(evt);
            }
        });

        jPanel3.add(btnExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 190, 20));

        btnCobracuota.setFont(new java.awt.Font("Arial", 1, 12));
        btnCobracuota.setText("F5 Cobrar Cuotas/Entrega");
        btnCobracuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobracuotaActionPerformed(evt);
            }
        });

        btnCobracuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCobracuotaKeyPressed(evt);
            }
        });

        jPanel3.add(btnCobracuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 190, -1));

        btnEntrega.setFont(new java.awt.Font("Arial", 1, 12));
        btnEntrega.setText("F6 COBRAR");
        btnEntrega.setToolTipText("COBRA ENTREGA POR DEUDA");
        btnEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEntregaActionPerformed(evt);
            }
        });

        btnEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnEntregaKeyPressed(evt);
            }
        });

        jPanel3.add(btnEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 40, 150, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar.setText("F8 Cancelar");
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

        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 40, 130, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 120, -1));

        btnOtros.setFont(new java.awt.Font("Arial", 1, 12));
        btnOtros.setText("F7 OTROS INGRESOS");
        btnOtros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOtrosActionPerformed(evt);
            }
        });

        jPanel3.add(btnOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 160, -1));

        btnAnular.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnAnular.setText("Anular Deudainicial");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });

        jPanel3.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, -1));

        btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnHsitorial.setText("F2 Historial de Pagos");
        btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });

        jPanel3.add(btnHsitorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 190, -1));

        jButton5.setText("ADELANTO SALARIO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton7.setText("PAG. PROVEEDORES");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton6.setText("GASTOS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton8.setText("CIERRE DE CAJA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setText("GASTO VEHICULO");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setText("REFINANCIAR  DEUDA");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setText("CAJA CHICA");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setText("MODIFICAR DEUDA");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setText("ANULACIONES");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        // A four-column table model with four empty rows. No other model is set on tabla2 in this
        // class.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });

        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel11.setText("TOTAL PAGADO CUOTA");

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);

        jLabel13.setText("SALDO /  FACTURA");

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);

        jLabel14.setText("SALDO /  FACTURA + INTERES");

        jLabel10.setText("N\u00ba FACTURA");

        jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
        jLabelNumerofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelNumerofactura.setOpaque(true);

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The item listener copies the selected index into the moneda field. Entry 0 is the first
        // label.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });

        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jButton1.setText("jButton1");

        // Closing the window disposes the dialog. main adds an exit on closing only when the
        // dialog is started on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // formWindowOpened applies the panel settings once the dialog is first shown, which is
        // after the constructor has finished.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // The content pane uses AbsoluteLayout; only jPanel1 is placed on it, at 1210.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("SE\u00d1A AL VEHICULO");

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12));
        // Each icon is loaded from /graficos on the classpath, so the file must be present. For a
        // missing resource getResource returns null, and the ImageIcon constructor then throws
        // while the dialog is being built.
        btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir1.setText(" Salir");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });

        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });

        jPanel2.add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 228, 150, 60));

        btnConfirmar.setFont(new java.awt.Font("Arial", 1, 12));
        btnConfirmar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png")));
        btnConfirmar.setText("Guardar");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });

        btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmarKeyPressed(evt);
            }
        });

        jPanel2.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 228, 140, 60));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("EMPRESA:");
        jPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 70, 30));

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The number before ' - ' is written as sen_moneda and pro_monedasena and passed to
        // FormCobrocliente1.setMoneda; the text after it is printed on the receipt. For '2 -
        // DOLARES' the split gives '2' and ' DOLARES', and the second part keeps one leading
        // space.
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMoneda1ActionPerformed(evt);
            }
        });

        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });

        jPanel2.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 100, 121, 30));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("MONTO:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, 66, 30));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at 0, which iscompleto rejects because the amount must be above zero.
        txtMonto.setText("0");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
        });

        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });

        jPanel2.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 152, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel30.setText("NRO DEPOSITO:");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 180, 120, 30));

        // Index 0 is BANCO O GIRO and index 1 is CAJA. The index itself is stored as sen_caja, and
        // mostrar shows 0 as NO INGRESO EN CAJA and anything else as INGRESO EN CAJA. Starting on
        // CAJA is why iniciar disables the bank fields at construction.
        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "BANCO O GIRO", "CAJA" }));
        jComboIngresoCaja.setSelectedIndex(1);
        jComboIngresoCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCajaItemStateChanged(evt);
            }
        });

        // The bank fields are enabled or disabled when this combo loses focus, not when its item
        // changes; see jComboIngresoCajaFocusLost.
        jComboIngresoCaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboIngresoCajaFocusLost(evt);
            }
        });
        jComboIngresoCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCajaPropertyChange(evt);
            }
        });

        jComboIngresoCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCajaKeyPressed(evt);
            }
        });

        jPanel2.add(jComboIngresoCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 180, 30));

        // Filled only by a successful client lookup. iscompleto treats an empty name as no client
        // selected.
        txtCliNombre.setEditable(false);
        jPanel2.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(283, 60, 470, 30));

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

        jPanel2.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 60, 70, 30));

        // '0' means no client. Both the Enter lookup and iscompleto refuse it.
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });

        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        jPanel2.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 120, 30));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("CLIENTE:");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 70, 30));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel29.setText("VEHICULO:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 70, 30));

        // Read-only vehicle text that pasar fills. grabarSenia prints it as datos[4] on the
        // receipt.
        txtDetalle.setEditable(false);
        jPanel2.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 670, 30));

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        jPanel2.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 140, 310, 30));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel19.setText("MONEDA:");
        jPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 66, 30));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });

        jPanel2.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 180, 310, 30));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel21.setText("VENDEDOR:");
        jPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 70, 30));

        cmbBanco.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        jPanel2.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 140, 180, 30));

        txtNumtcredito1.setHorizontalAlignment(JTextField.CENTER);
        txtNumtcredito1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumtcredito1FocusGained(evt);
            }
        });

        txtNumtcredito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcredito1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcredito1KeyTyped(evt);
            }
        });

        jPanel2.add(txtNumtcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 180, 180, 30));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 12));  // NOI18N
        jLabel37.setText("MODO INGRESO:");
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 100, 120, 30));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 12));  // NOI18N
        jLabel38.setText("BANCO:");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 140, 120, 30));

        // Tabs are added in this order: INGRESAR (0), AUMENTAR (1) and DETALLES (2). pasar removes
        // index 1 and pasarAgregar removes index 0, so each entry point keeps its own form tab
        // plus DETALLES.
        jTabbedPane1.addTab("INGRESAR SE\u00d1A VEHICULO", jPanel2);

        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir2.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir2.setText(" Salir");
        btnSalir2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir2ActionPerformed(evt);
            }
        });

        btnSalir2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir2KeyPressed(evt);
            }
        });

        jPanel6.add(btnSalir2, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 230, 130, 50));

        btnConfirmar1.setFont(new java.awt.Font("Arial", 1, 12));
        btnConfirmar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnConfirmar1.setText("Guardar");
        btnConfirmar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmar1ActionPerformed(evt);
            }
        });

        btnConfirmar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmar1KeyPressed(evt);
            }
        });

        jPanel6.add(btnConfirmar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 230, 150, 50));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel18.setText("MONEDA:");
        jPanel6.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 60, 30));

        cmbMoneda2.setFont(new java.awt.Font("Tahoma", 0, 10));
        cmbMoneda2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMoneda2ActionPerformed(evt);
            }
        });

        cmbMoneda2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda2KeyPressed(evt);
            }
        });

        jPanel6.add(cmbMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 140, 102, 30));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("MONTO:");
        jPanel6.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 140, -1, 30));

        txtMonto1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMonto1.setText("0");
        txtMonto1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonto1FocusGained(evt);
            }
        });

        txtMonto1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMonto1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMonto1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMonto1KeyTyped(evt);
            }
        });

        jPanel6.add(txtMonto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 140, 190, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel34.setText("MODO INGRESO:");
        jPanel6.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 100, 120, 30));

        jComboIngresoCaja1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "BANCO O GIRO", "CAJA" }));
        jComboIngresoCaja1.setSelectedIndex(1);
        jComboIngresoCaja1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCaja1ItemStateChanged(evt);
            }
        });

        jComboIngresoCaja1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboIngresoCaja1FocusLost(evt);
            }
        });
        jComboIngresoCaja1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCaja1PropertyChange(evt);
            }
        });

        jComboIngresoCaja1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCaja1KeyPressed(evt);
            }
        });

        jPanel6.add(jComboIngresoCaja1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 100, 210, 30));

        txtCliNombre2.setEditable(false);
        txtCliNombre2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel6.add(txtCliNombre2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 60, 540, 30));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("CLIENTE:");
        jPanel6.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, 30));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("VEHICULO:");
        jPanel6.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, 30));

        txtCliNombre3.setEditable(false);
        txtCliNombre3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel6.add(txtCliNombre3, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 730, 30));

        // Disabled, so the holder on the increase tab can only be set by pasar, pasarAgregar or
        // the static buscaCliente. The black disabled-text color keeps the value readable.
        txtCodCliente1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente1.setText("0");
        txtCodCliente1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodCliente1.setEnabled(false);
        txtCodCliente1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodCliente1FocusGained(evt);
            }
        });

        txtCodCliente1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodCliente1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodCliente1KeyTyped(evt);
            }
        });

        jPanel6.add(txtCodCliente1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 110, 30));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));  // NOI18N
        jLabel20.setText("VENDEDOR:");
        jPanel6.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 70, 30));

        // Editable but disabled. pasarAgregar preselects the vendor of the existing deposit
        // through addItemVendedor2, and grabarSeniaAumento reads the code after ' - ' from the
        // selected item.
        cmbVendedor1.setEditable(true);
        cmbVendedor1.setEnabled(false);
        cmbVendedor1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedor1KeyPressed(evt);
            }
        });

        jPanel6.add(cmbVendedor1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 100, 360, 30));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel22.setText("EMPRESA:");
        jPanel6.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 70, 30));

        cmbDeposito1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDeposito1ItemStateChanged(evt);
            }
        });
        cmbDeposito1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDeposito1ActionPerformed(evt);
            }
        });
        cmbDeposito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDeposito1KeyPressed(evt);
            }
        });

        jPanel6.add(cmbDeposito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 180, 360, 30));

        // Visibility is set by Login: the button shows only for user codes 2 and 1989.
        btnActualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Add Event.png"))); // NOI18N
        btnActualizar.setText("ACT. FECHA");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });

        jPanel6.add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 230, 150, 50));

        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cambio_usuario.png"))); // NOI18N
        jButton15.setToolTipText("CAMBIO DE CLIIENTE ");
        // Opens the client search with origen 9, labelled as a change of the deposit holder.
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 60, 60, 30));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 12));  // NOI18N
        jLabel39.setText("BANCO:");
        jPanel6.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 140, 120, 30));

        cmbBanco1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                cmbBanco1FocusLost(evt);
            }
        });

        cmbBanco1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbBanco1KeyPressed(evt);
            }
        });
        jPanel6.add(cmbBanco1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 140, 210, 30));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 12));  // NOI18N
        jLabel40.setText("NRO DEPOSITO:");
        jPanel6.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 180, 120, 30));

        txtNumtcredito2.setHorizontalAlignment(JTextField.CENTER);
        txtNumtcredito2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumtcredito2FocusGained(evt);
            }
        });

        txtNumtcredito2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcredito2KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcredito2KeyTyped(evt);
            }
        });

        jPanel6.add(txtNumtcredito2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 180, 210, 30));

        jTabbedPane1.addTab("AUMENTAR SE\u00d1A VEHICULO", jPanel6);

        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model; tabPopular replaces it with modelo1 during construction.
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
        // Column reordering is off because the handlers read cells through tabla1.getValueAt,
        // which takes view column indexes. A moved column would make them read the wrong cell.
        tabla1.getTableHeader().setReorderingAllowed(false);

        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel5.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, 260));

        jButton2.setText("ANULAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel5.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 10, 90, -1));

        jButton3.setText("REIMPRIMIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel5.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 50, -1, -1));

        jButton4.setText("DEVOLVER");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel5.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 90, 90, -1));

        jTabbedPane1.addTab("DETALLES", jPanel5);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // jPanel1 places the title label above the tabbed pane, with the tabs at a fixed width of
        // 848.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(54, 54, 54)
                        .addComponent(jLabel28, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 848, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel28, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                .addContainerGap())
        );

        // jPanel1 is the only component added to the content pane. It holds the title and the
        // tabs.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 850, 390));

        setSize(new java.awt.Dimension(887, 446));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
      // Stores the index, so the first currency gives 0.
      moneda = cmbMoneda.getSelectedIndex();
    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter moves focus to the client code and makes sure that field is enabled, since a
        // successful lookup disables it.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        // Every key still goes through botonGen, so F3, F11 and Escape work from this combo as
        // well.
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla2MousePressed
       
    }//GEN-LAST:event_tabla2MousePressed

    private void btnExoneracionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExoneracionActionPerformed
        // The exemption field is enabled only while the user types a value. Its focus-lost handler
        // disables it again.
        txtExoneracion.setEnabled(true);
        txtExoneracion.requestFocus();
    }//GEN-LAST:event_btnExoneracionActionPerformed

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
        // The collector combo can be used only while the check box is ticked.
        if(chkCobrador.isSelected()){
            cmbCobrador.setEnabled(true);
        }else{
            cmbCobrador.setEnabled(false);
        }
    }//GEN-LAST:event_chkCobradorActionPerformed

    private void txtExoneracionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtExoneracionKeyTyped
       // soloDecimales filters the typed characters before they reach the field.
       ut.soloDecimales(evt);
    }//GEN-LAST:event_txtExoneracionKeyTyped

    private void txtExoneracionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtExoneracionFocusGained
        txtExoneracion.selectAll();
    }//GEN-LAST:event_txtExoneracionFocusGained

    private void txtExoneracionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtExoneracionFocusLost
        // Empty input falls back to 0,00. Otherwise the text is parsed with cambNumero and
        // reformatted with cambDecimal, then the field is disabled until btnExoneracion is pressed
        // again.
        if(txtExoneracion.getText().equals("")){
            txtExoneracion.setText("0,00");
            txtExoneracion.setEnabled(false);
        }else{
            txtExoneracion.setText(ut.cambDecimal(ut.cambNumero(txtExoneracion.getText())));
            txtExoneracion.setEnabled(false);
        }

    }//GEN-LAST:event_txtExoneracionFocusLost

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSininteresActionPerformed
        // Removes the interest again. For example, a total of 105.000 with an overdue amount of
        // 5.000 returns to 100.000. Disabling this radio and enabling the other means the next
        // change can only add the amount back.
        if(rbSininteres.isSelected()){
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText())-ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }
    }//GEN-LAST:event_rbSininteresActionPerformed

    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConinteresActionPerformed
        // Adds the overdue interest amount to the total shown. For example, 100.000 plus 5.000
        // gives 105.000. Only the opposite radio is left enabled, so the amount cannot be added
        // twice in a row.
        if(rbConinteres.isSelected()){
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText())+ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }
    }//GEN-LAST:event_rbConinteresActionPerformed

    private void btnCobracuotaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCobracuotaActionPerformed
        
    }//GEN-LAST:event_btnCobracuotaActionPerformed

    private void btnEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEntregaActionPerformed
        
    }//GEN-LAST:event_btnEntregaActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
      // dispose releases the dialog. Escape and F11 reach this handler through botonGen.
      dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
        // Forwarding the key lets F3, F11 and Escape work while the table has focus.
        botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCobracuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCobracuotaKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnCobracuotaKeyPressed

    private void btnEntregaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnEntregaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnEntregaKeyPressed

    private void btnExoneracionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnExoneracionKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnExoneracionKeyPressed

    private void txtExoneracionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtExoneracionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtExoneracionKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobradorKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_chkCobradorKeyPressed

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
      // Expands a two-digit year. With the mask the text reads like '05/03/24' followed by two
      // blank slots, so substring(6) trimmed is '24'. Adding 2000 gives 2024, and the value is
      // rebuilt as '05/03/2024'. A four-digit year skips this step.
      String anho = txtFecha.getText().substring(6).trim();
      if(anho.length()==2){
          int anhos=  Integer.parseInt(anho);
          int an = anhos + 2000;
          txtFecha.setValue((txtFecha.getText().substring(0,6).concat(String.valueOf(an))));
      }

      DateFormat df = new SimpleDateFormat("dd/MM/yyyy");  
      // Strict parsing: reject out-of-range days and months
      df.setLenient(false);
       // Try to get a date   
       try {
          // The parse result is thrown away; the call only checks the text. In strict mode a date
          // such as 31/02/2024 throws and ends up in the catch below.
          df.parse(txtFecha.getText());
       }catch(Exception e){  
           // After a rejected date the user is told, and the field goes back to today. A date that
           // fails the check is therefore never left in the field.
           JOptionPane.showMessageDialog(this,"Favor introducir fecha correcta!!");
           txtFecha.setValue(ut.fechaActual());
       }

    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
       }
       botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       // A pc_feccobro of 0 lets the user type a collection date; any other value keeps today's
       // date fixed.
       if(conf.getPc_feccobro() == 0){
            txtFecha.setEditable(true);
        }else{
            txtFecha.setEditable(false);
        }

        // A flag of 0 hides the button for this dialog only. The button stays hidden for that
        // window's life, since nothing shows it again.
        if(conf.getPc_boton1cobro() == 0){
            jButton5.setVisible(false);
        }

        if(conf.getPc_boton2cobro() == 0){
            jButton7.setVisible(false);
        }
        // Focus starts on the client code, the first field of the Enter chain on the first-deposit
        // tab.
        txtCodCliente.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void btnOtrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOtrosActionPerformed
        // The form is modal with this dialog as owner, so show blocks until it closes. It receives
        // the user code stored by Login and no UsuarioVO.
        FormPagoFacturas f = new FormPagoFacturas(this, true);
        f.Login(usuario, true, null);
        f.show();
    }//GEN-LAST:event_btnOtrosActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
       
    }//GEN-LAST:event_btnAnularActionPerformed

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnHsitorialActionPerformed
        // Same modal pattern as the other launchers: create the dialog, pass the user code through
        // Login, then show it.
        FormHistorialpago fh = new FormHistorialpago(this, true);
        fh.Login(usuario, true, null);
        fh.show();
    }//GEN-LAST:event_btnHsitorialActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Created with a null owner, unlike the launchers that pass this, so it is not tied to
        // this dialog's window.
        FormAdelanto ad = new FormAdelanto(null, true);
        ad.Login(usuario, true, null);
        ad.show();
    }//GEN-LAST:event_jButton5ActionPerformed


    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
      FormProveedorPcre pagoprov = new FormProveedorPcre(null,true);
      // Unlike the other launchers, this one takes the user code and UsuarioVO from
      // Conexion.getUsua() instead of the usuario field.
      pagoprov.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
      pagoprov.show();
    }//GEN-LAST:event_jButton7ActionPerformed

  
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormGasto g = new FormGasto(null,  true);
        g.Login(usuario, true, null);
        g.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        FormArqueoDG a = new FormArqueoDG(null, true);
        a.Login(usuario, true, null);
        a.show();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // The user code goes in through the constructor, together with 0, instead of through
        // Login.
        FormVehiculoGasto v = new FormVehiculoGasto(this, true,0,usuario); 
        v.show();
        
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
       FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
       // Opens the same search dialog as jButton12; the two differ only in the tipo value passed,
       // 2 here and 1 there.
       dialog.setTipo(2);
       dialog.setVisible(true);
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        FormCajaChica c = new FormCajaChica(null,true);
        c.Login(usuario, true, null);
        c.show();
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(1);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        FormAnulacion c = new FormAnulacion(null,true);
        // The user is set through a static setter on the class, so it applies to the FormAnulacion
        // class as a whole, not just to instance c.
        FormAnulacion.setUsuario(usuario);
        c.show();
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        
    }//GEN-LAST:event_jButton14ActionPerformed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // Alfanumerico filters typed characters before they reach the client code field.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Looks up the customer when Enter is pressed. An empty code or "0" counts as no code.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        // On Enter the typed text is looked up as a cedula. A match is a returned client whose
        // getCodigo() is above zero. The field then shows the stored cedula trimmed and is locked,
        // and focus jumps to the currency combo, the next step of the chain.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo() >0){
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText( cliente.getNombre()+" "+cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    cmbMoneda1.requestFocus();
                }else{
                    txtCliNombre.setText("");                    
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }else{
                // The field is reset to '0' so iscompleto still sees no client.
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // botonGen runs after the lookup, so F3 opens the client search even from this field.
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
       txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed
    /**
     * Kept as a field because buscaCliente(String) reads the chosen code from this dialog rather
     * than from its argument.
     */
    private DlgBuscadorCiente buscacli;
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // The search opens with origen 1, the value used for the first-deposit client; jButton15
        // uses 9 instead.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void jComboIngresoCajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboIngresoCajaKeyPressed
       // Enter moves to the bank when the mode is bank, and to the vendor when
       // the mode is cash.
       if(evt.getKeyCode()== KeyEvent.VK_ENTER){
        if(jComboIngresoCaja.getSelectedIndex()==0){
            cmbBanco.requestFocus();
        }else{
            cmbVendedor.requestFocus();
        }
       }
       botonGen(evt);
    }//GEN-LAST:event_jComboIngresoCajaKeyPressed

    private void jComboIngresoCajaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboIngresoCajaPropertyChange

    }//GEN-LAST:event_jComboIngresoCajaPropertyChange

    private void jComboIngresoCajaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboIngresoCajaItemStateChanged

    }//GEN-LAST:event_jComboIngresoCajaItemStateChanged

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // Reformats after every key release so the amount is displayed masked while typing.
        // grabarSenia and iscompleto turn it back into a number with cambNumero.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter moves on to the payment-mode combo. This handler does not call botonGen, so F3
            // and Escape do nothing in the amount field.
            jComboIngresoCaja.requestFocus();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained

    }//GEN-LAST:event_txtMontoFocusGained

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda1KeyPressed
        // Enter moves from the currency to the amount, the next step of the first tab's chain.
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMoneda1KeyPressed

    private void cmbMoneda1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMoneda1ActionPerformed
        
    }//GEN-LAST:event_cmbMoneda1ActionPerformed

    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnConfirmarKeyPressed

    }//GEN-LAST:event_btnConfirmarKeyPressed

    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        // grabarSenia runs only when every check in iscompleto has passed.
        if(iscompleto()){
            grabarSenia();
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalir1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalir1KeyPressed

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalir1ActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalir1ActionPerformed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
       botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void btnSalir2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalir2ActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalir2ActionPerformed

    private void btnSalir2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalir2KeyPressed

    }//GEN-LAST:event_btnSalir2KeyPressed

    private void btnConfirmar1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmar1ActionPerformed
       // The increase is saved only when iscompletoAumento accepts the holder, the amount and, in
       // bank mode, the bank and the deposit number.
       if(iscompletoAumento()){
           grabarSeniaAumento();
       }
    }//GEN-LAST:event_btnConfirmar1ActionPerformed

    private void btnConfirmar1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnConfirmar1KeyPressed

    }//GEN-LAST:event_btnConfirmar1KeyPressed

    private void cmbMoneda2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMoneda2ActionPerformed

    }//GEN-LAST:event_cmbMoneda2ActionPerformed

    private void cmbMoneda2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda2KeyPressed

    }//GEN-LAST:event_cmbMoneda2KeyPressed

    private void txtMonto1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMonto1FocusGained

    }//GEN-LAST:event_txtMonto1FocusGained

    private void txtMonto1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto1KeyPressed

    }//GEN-LAST:event_txtMonto1KeyPressed

    private void txtMonto1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto1KeyReleased
        // Same live mask as txtMonto, applied to the increase amount.
        txtMonto1.setText(ut.mascaraDecimal(txtMonto1.getText()));
    }//GEN-LAST:event_txtMonto1KeyReleased

    private void txtMonto1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto1KeyTyped
       ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMonto1KeyTyped

    private void jComboIngresoCaja1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1ItemStateChanged

    }//GEN-LAST:event_jComboIngresoCaja1ItemStateChanged

    private void jComboIngresoCaja1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1PropertyChange

    }//GEN-LAST:event_jComboIngresoCaja1PropertyChange

    private void jComboIngresoCaja1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1KeyPressed
      // Enter goes to the bank combo for BANCO O GIRO (index 0) and to the vendor combo for CAJA,
      // matching the first tab's routing.
      if(evt.getKeyCode()== KeyEvent.VK_ENTER){
        if(jComboIngresoCaja1.getSelectedIndex()==0){
            cmbBanco1.requestFocus();
        }else{
            cmbVendedor1.requestFocus();
        }
       }
       botonGen(evt);
    }//GEN-LAST:event_jComboIngresoCaja1KeyPressed

    private void txtCodCliente1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodCliente1FocusGained

    }//GEN-LAST:event_txtCodCliente1FocusGained

    private void txtCodCliente1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodCliente1KeyPressed

    }//GEN-LAST:event_txtCodCliente1KeyPressed

    private void txtCodCliente1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodCliente1KeyTyped

    }//GEN-LAST:event_txtCodCliente1KeyTyped

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
       // Acts only when the details table has rows. With no row selected, getSelectedRow gives -1
       // and getValueAt throws. Cancelling the reason prompt returns null, and trim then throws
       // too. Both cases end in the catch message at the bottom.
       if(modelo1.getRowCount() > 0){
            try{
                int i = tabla1.getSelectedRow();     
                // Column 0 holds sen_id as text; it is placed unquoted in the WHERE clause.
                String cod = (String) tabla1.getValueAt(i, 0);
                DialogoAviso d = new DialogoAviso(this,true,"Desea Anular se\u00f1a?");
                d.show();
                if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    String motivoExo = JOptionPane.showInputDialog(null,"INGRESAR MOTIVO DE LA ANULACION");
                    // The reason must be longer than five characters after trimming: 'abcde' is
                    // refused and 'abcdef' is accepted.
                    if(motivoExo.trim().length() > 5){
                        // A soft delete. sen_borrado=1 removes the row from mostrar, which lists
                        // only sen_borrado = 0, and the reason is stored with its apostrophes
                        // doubled.
                        String sql = "UPDATE senadetalle  SET sen_borrado=1, sen_motivo = '"+motivoExo.replace("'", "''")+"' WHERE sen_id="+ cod;
                        ut.executeSQL(sql);
                        // A second confirmation decides whether the voided amount is also recorded
                        // as a ganancia row.
                        DialogoAviso ds = new DialogoAviso(this,true,"Desea ingresar como ganancia?");
                        ds.show();
                        if(ds.getReturnStatus() == DialogoAviso.RET_OK){
                            Ganancia_perdidaVO ganancia_sena = new Ganancia_perdidaVO();
                            // The new id is one above the current maximum that
                            // DAOGanancia_perdida.max() returns.
                            ganancia_sena.setGse_id(DAOGanancia_perdida.max()+1);
                            // The vehicle and holder come from codigov and cedulachasis, set
                            // earlier by pasar, pasarAgregar or grabarSenia.
                            ganancia_sena.setGse_chasis(codigov);
                            ganancia_sena.setGse_cedula(cedulachasis);
                            String monto = (String) tabla1.getValueAt(i, 3);
                            // Column 3 holds the amount formatted by cambDecimal; cambNumero turns
                            // it back into a number.
                            ganancia_sena.setGse_monto(ut.cambNumero(monto.trim()));
                            String moneda = (String) tabla1.getValueAt(i, 2);
                            // GUARANIES gives 1. Any other label gives 2, and mostrar produces
                            // that other label for every sen_moneda other than 1.
                            if(moneda.trim().equals("GUARANIES")){
                                ganancia_sena.setGse_moneda(1);
                            }else{
                                ganancia_sena.setGse_moneda(2);
                            }
                            ganancia_sena.setGse_fecha(ut.fechaActual());
                            ganancia_sena.setGse_motivo(motivoExo);
                            ganancia_sena.setGse_borrado(0);
                            ganancia_sena.setGse_pc(ut.nombrePC());
                            ganancia_sena.setGse_usuario(usuario);
                            ganancia_sena.setGse_tipo(1);
                            if(DAOGanancia_perdida.insert(ganancia_sena)){

                            }
                        }else{
                            String[] cods = tabla1.getValueAt(i, 4).toString().split(" - ");
                            int cajagasto = Integer.parseInt(cods[1]);
                        }
                        JOptionPane.showMessageDialog(null, "Anulado con exito!!");
                        // mostrar reloads the rows. When the reload ran and no active row is left,
                        // the vehicle's deposit fields in productos are cleared through both SQL
                        // paths, the stock list is refreshed and the dialog closes. With rows
                        // still active, the dialog stays open on the reloaded table.
                        if(mostrar() && modelo1.getRowCount() == 0){
                            ut.executeSQL("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='"+sqlTexto(codigov)+"'");
                            ut.executeSQLNUBE("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='"+sqlTexto(codigov)+"'");
                            if (FormStockListaprecio.jButton1 != null) FormStockListaprecio.jButton1.doClick();
                            dispose();
                        } 
                    }else{
                        JOptionPane.showMessageDialog(null, "Ingrese motivo para anular!");
                    }
                } 
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Favor seleccionar un gasto a ser anulado!!");
            }
       }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * A per-dialog flag that is never reset, so the editor listener and the autocomplete
     * decoration are installed only once during the dialog's life.
     */
    private boolean vendedorDecorado = false;
    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbVendedorKeyPressed
        // The key listener on the editor and the autocomplete decoration are added on the first
        // key press only.
        JTextField editorcomp=(JTextField) cmbVendedor.getEditor().getEditorComponent();
        if(!vendedorDecorado){
        vendedorDecorado = true;
       
        // The editor gets its own listener because, once the combo is editable, keys go to the
        // editor. Its Enter handling moves focus to btnConfirmar.
        editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent ke) { 
            int index =0;
                for(int i=0;i<cmbVendedor.getItemCount()-1;i++)
                {
                    if((cmbVendedor.getItemAt(i).toString().contains(editorcomp.getText())))
                    {
                        index = i;
                    }
                }
                
                if(ke.getKeyCode() == KeyEvent.VK_ENTER){
                    btnConfirmar.requestFocus();
                }
            }
        });
        // The combo is made editable before decorating, so AutoCompleteDecorator completes typed
        // text against the vendor items.
        cmbVendedor.setEditable(true);
        AutoCompleteDecorator.decorate(cmbVendedor);
        }
        // Hiding and then showing the popup on every key press redisplays the list.
        cmbVendedor.hidePopup();
        cmbVendedor.showPopup();

        // Enter on the combo itself also moves focus to the save button, the last step of the
        // first tab's chain.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnConfirmar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbVendedorKeyPressed

    private void cmbVendedor1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbVendedor1KeyPressed

    }//GEN-LAST:event_cmbVendedor1KeyPressed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Reprinting needs a selected row; -1 means none.
        if(tabla1.getSelectedRow() == -1){
            JOptionPane.showMessageDialog(null, "Seleccione la seña a reimprimir");
        }else{
            String ID = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
            String FECHA = tabla1.getValueAt(tabla1.getSelectedRow(), 1).toString().trim();
            String MONEDA = tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString().trim();
            String MONTO = tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString().trim();
            String dato = "";
            try{
                // Column 5 is the bank name from the left join. For a row without a bank it is
                // null, toString throws, and dato stays empty, so no bank line is printed.
                dato = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString();
            }catch(Exception e){
               
            }
            
            // Receipt fields by index: 1 date, 2 amount with currency, 3 the amount converted by
            // nroLetra.convertirLetras with the currency, 4 vehicle text, 5 holder line, 6
            // valides, 7 bank line.
            String[] datos = new String[8];
            datos[1] = FECHA;
            // MONEDA here is the GUARANIES or DOLARES label from mostrar, not the text of a
            // currency combo.
            datos[2] = MONTO+" "+ MONEDA;
            nroLetra numero= new nroLetra(0);
            // The formatted MONTO text is turned back into a number before conversion, so the
            // conversion gets the numeric amount.
            datos[3] = numero.convertirLetras(Double.valueOf(ut.cambNumero(MONTO)))+" "+MONEDA;
            datos[4] = txtCliNombre3.getText();
            datos[5] = "SEÑA DE VENTA DE VEHÍCULO A FAVOR DE "+txtCliNombre2.getText();
            datos[6] = valides;
            if(dato.length() > 0){
                // Columns 5 and 6 give the bank name and the deposit number saved with the row.
                datos[7] = "   -- Segun "+tabla1.getValueAt(tabla1.getSelectedRow(), 5)+" comprobante nro: "+tabla1.getValueAt(tabla1.getSelectedRow(), 6);
            }else{
                datos[7] = "";
            }
            ReportRecAdelanto c = new ReportRecAdelanto();
            c.runReportSena(datos);
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void cmbDeposito1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDeposito1ItemStateChanged

    }//GEN-LAST:event_cmbDeposito1ItemStateChanged

    private void cmbDeposito1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDeposito1ActionPerformed

    }//GEN-LAST:event_cmbDeposito1ActionPerformed

    private void cmbDeposito1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDeposito1KeyPressed

    }//GEN-LAST:event_cmbDeposito1KeyPressed

    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizarActionPerformed
        // Refreshes only pro_fechasena to today for the current vehicle.
        String sqlhost = "UPDATE productos SET pro_fechasena = '"+ut.fechaActual()+"' WHERE pro_codori = '"+sqlTexto(codigov)+"'";
        boolean estado = ut.executeSQLB(sqlhost);
        // The second SQL path and the success message follow only when the local update reports
        // success through executeSQLB.
        if(estado){
            ut.executeSQLNUBE(sqlhost);
            JOptionPane.showMessageDialog(null, "Actualizado con éxito!");
        }
    }//GEN-LAST:event_btnActualizarActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
          // Same selection and cancel handling as jButton2: no selection or a cancelled prompt
          // ends in the catch message. A reason of five characters or fewer does nothing and shows
          // nothing.
          if(modelo1.getRowCount() > 0){
            try{
                int i = tabla1.getSelectedRow();     
                String cod = (String) tabla1.getValueAt(i, 0);
                DialogoAviso d = new DialogoAviso(this,true,"Desea devolver se\u00f1a?");
                d.show();
                if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    String motivoExo = JOptionPane.showInputDialog(null,"INGRESAR MOTIVO DE LA DEVOLUCION");
                    if(motivoExo.trim().length() > 5){
                        // The same soft delete with a stored reason as the void action, so the row
                        // leaves the details list.
                        String sql = "UPDATE senadetalle  SET sen_borrado=1, sen_motivo = '"+motivoExo.replace("'", "''")+"' WHERE sen_id="+ cod;
                        ut.executeSQL(sql);
                        GastoVO gasto = new GastoVO();
                        // The refund becomes an expense whose code is one above
                        // DAOGasto.ultimoCod(). The PC name is used as its caja.
                        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                        gasto.setCaja(ut.nombrePC());
                        gasto.setFecha(ut.fechaActual());
                        String monto = (String) tabla1.getValueAt(i, 3);
                        gasto.setMonto(ut.cambNumero(monto));
                        String moneda = (String) tabla1.getValueAt(i, 2);
                        // Currency follows the same mapping as in jButton2: GUARANIES gives 1 and
                        // any other label gives 2.
                        if(moneda.trim().equals("GUARANIES")){
                            gasto.setMoneda(1);
                        }else{
                            gasto.setMoneda(2);
                        }
                        gasto.setUsuario(usuario);
                        gasto.setFechacarga(ut.fechaActual());
                        // The expense reason names the vehicle through codigov.
                        gasto.setMotivo("DEVOLUCION DE SEÑA DEL CHASIS: "+codigov);
                        gasto.setG_deposito(1);
                        int t_gasto = 16; 
                        gasto.setG_tipgasto(t_gasto);
                        gasto.setValor(ut.cambNumero(monto));
                        gasto.setIngresarencaja(1);
                        DAOGasto.alta(gasto);
                        JOptionPane.showMessageDialog(null, "Devuelto con exitos!!");
                        // When no active deposit is left, the productos deposit fields are cleared
                        // through both SQL paths and the dialog closes. Unlike jButton2, the stock
                        // list is not refreshed.
                        if(mostrar() && modelo1.getRowCount() == 0){
                            ut.executeSQL("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='"+sqlTexto(codigov)+"'");
                            ut.executeSQLNUBE("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='"+sqlTexto(codigov)+"'");
                            dispose();
                        } 
                    }
                }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Favor seleccionar una se\u00f1a!!");
            }
       }
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // Opens the client search with origen 9 for changing the holder. The static
        // buscaCliente(String, String) sets the holder fields and productos.pro_clientesena.
        buscacli = new DlgBuscadorCiente(this, true, "CLIENTE PARA CAMBIO DE SEñA");
        buscacli.setOrigen(9);
        buscacli.show();
    }//GEN-LAST:event_jButton15ActionPerformed

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
         // Enter moves from the bank to the deposit number in bank mode.
         if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtNumtcredito1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    private void cmbBanco1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBanco1KeyPressed
        // Same step on the increase tab, from the bank to its deposit number.
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtNumtcredito2.requestFocus();
        }
        botonGen(evt);    
    }//GEN-LAST:event_cmbBanco1KeyPressed

    private void txtNumtcredito1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtcredito1FocusGained
       
    }//GEN-LAST:event_txtNumtcredito1FocusGained

    private void txtNumtcredito1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito1KeyPressed
        // After the deposit number, Enter moves on to the vendor, the same step CAJA mode reaches
        // directly from the mode combo.
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbVendedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtcredito1KeyPressed

    private void txtNumtcredito1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito1KeyTyped

    }//GEN-LAST:event_txtNumtcredito1KeyTyped

    private void txtNumtcredito2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtcredito2FocusGained

    }//GEN-LAST:event_txtNumtcredito2FocusGained

    private void txtNumtcredito2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito2KeyPressed
        // Enter moves to cmbVendedor1, which is disabled, so the request may leave focus where it
        // is.
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbVendedor1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtcredito2KeyPressed

    private void txtNumtcredito2KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito2KeyTyped

    }//GEN-LAST:event_txtNumtcredito2KeyTyped

    private void jComboIngresoCajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jComboIngresoCajaFocusLost
        // BANCO O GIRO enables the bank fields. CAJA calls iniciar, which disables the bank fields
        // of both tabs but keeps their values. grabarSenia still writes cmbBanco's code and the
        // number text into senadetalle.
        if(jComboIngresoCaja.getSelectedIndex()==0){
            cmbBanco.setEnabled(true);   
            txtNumtcredito1.setEnabled(true);
        }else{
            iniciar();
        }
    }//GEN-LAST:event_jComboIngresoCajaFocusLost

    private void cmbBanco1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbBanco1FocusLost

    }//GEN-LAST:event_cmbBanco1FocusLost

    private void jComboIngresoCaja1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1FocusLost
        // Mirrors jComboIngresoCajaFocusLost for the increase tab. The CAJA branch also disables
        // the first tab's bank fields through iniciar.
        if(jComboIngresoCaja1.getSelectedIndex()==0){
            cmbBanco1.setEnabled(true);   
            txtNumtcredito2.setEnabled(true);
        }else{
            iniciar();
        }
    }//GEN-LAST:event_jComboIngresoCaja1FocusLost


    /**
     * Stores the user code that the inserts, expense and ganancia rows and the launched dialogs
     * receive. Only codes 2 and 1989 see btnActualizar.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
        if(usuarios == 2 || usuarios == 1989){
            btnActualizar.setVisible(true);
        }else{
            btnActualizar.setVisible(false);
        }
    }

    /**
     * F3 clicks btnVercli, so it always opens the first tab's client search with origen 1, even
     * from increase-tab fields that forward here. F11 and Escape click btnSalir, whose listener
     * disposes the dialog.
     */
    private void botonGen(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_F3){
            btnVercli.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }
    /**
     * Declared here, below the constructor. Like all instance fields it is initialized before the
     * constructor body runs, so tabPopular finds it ready.
     */
    private TableModel modelo1 = new TableModel();
    public static String motivo="";
    /**
     * Static, so one value is shared by every FormSena and can be set from outside. It is the
     * vehicle code matched against productos.pro_codori and senadetalle.sen_chasis.
     */
    public static String codigov="";
    /**
     * Static like codigov; both save paths write it as sen_ingresoegreso. It starts at 0, and this
     * class never assigns it.
     */
    public static int pagoventanro=0;
    
    /**
     * Entry point for a first deposit. It shows the vehicle text, sets codigov and removes the
     * AUMENTAR tab. The details tab then lists any active rows for the vehicle.
     */
    public void pasar(String cod, String det){
        txtDetalle.setText(det);
        codigov = cod;
        // Index 1 is AUMENTAR only while all three tabs are present, so this must run on a freshly
        // built dialog.
        this.jTabbedPane1.remove(1);
        // The details tab reprints and anuls with the vehicle and holder fields of the removed
        // increase tab, so they take this vehicle and the holder of its deposit, as pasarAgregar
        // fills them.
        txtCliNombre3.setText(det);
        try {
            DB.conecta();
            // Finds the current deposit holder by joining productos.pro_clientesena to clientes on
            // trimmed cedulas. The name comes back as nombre and apellido joined by a space.
            DB.executeSqlPs("SELECT trim(cli_cedula) AS cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) AS nombre FROM productos JOIN clientes ON trim(cli_cedula) = trim(pro_clientesena) WHERE pro_codori = ?");
            DB.stmt.setString(1, cod);
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            // Only the first row is used. With no row the fields keep their defaults and
            // cedulachasis keeps its previous value.
            if (rs.next()) {
                txtCodCliente1.setText(rs.getString("cedula"));
                cedulachasis = rs.getString("cedula");
                txtCliNombre2.setText(rs.getString("nombre"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is closed in finally, so a failed query still releases it before
            // mostrar opens a new one.
            DB.desconecta();
        }
        
        mostrar();
        
    }
    /**
     * Holder cedula recorded on ganancia rows by jButton2. It is set by pasar, pasarAgregar and
     * grabarSenia.
     */
    private String cedulachasis="";
    /**
     * Entry point for an increase. cedula must read 'code - name', for example '1234567 - NAME',
     * which gives c[0] '1234567' and c[1] 'NAME'. Without ' - ' the access to c[1] throws.
     * Removing tab 0 leaves AUMENTAR and DETALLES.
     */
    public void pasarAgregar(String cod, String detalle, String cedula){
        this.jTabbedPane1.remove(0);
        
        txtCliNombre3.setText(detalle);
        String c[] = cedula.split(" - ");
        txtCodCliente1.setText(c[0]);
        cedulachasis = c[0];
        txtCliNombre2.setText(c[1]);
        codigov = cod;
        // The increase tab preselects the vendor found on the vehicle's existing active deposit
        // rows, or no vendor code when none are found.
        int codigoven = vendedorC(cod);
        addItemVendedor2(codigoven);
        mostrar();
    }

    /**
     * Reloads the details table with the active deposits for codigov. Rows are removed from the
     * last to the first so that the indexes still to be removed stay valid. Says whether it loaded.
     */
    public boolean mostrar(){
        // A return of true means the query ran, zero rows included. That is why the callers also
        // check getRowCount before clearing the vehicle's deposit.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        int borra = 0;
        DB.conecta();
        try {
            // Lists only rows with sen_borrado = 0 for codigov. The left join keeps rows without a
            // matching bank, with a null bank name. sen_moneda 1 is labelled GUARANIES and any
            // other value DOLARES; sen_caja 0 is labelled NO INGRESO EN CAJA and anything else
            // INGRESO EN CAJA.
            String sql = "SELECT sen_id AS id, trim(ban_descripcion) as ban_descripcion, sen_nrodeposito, sen_fecha as fecha, case when sen_moneda  = 1 then 'GUARANIES' else 'DOLARES' END AS moneda, sen_monto as monto, sen_ingresoegreso, case when sen_caja = 0 then 'NO INGRESO EN CAJA' else 'INGRESO EN CAJA' END as caja FROM senadetalle left join banco on sen_bancoid=ban_nro where sen_borrado = 0 AND sen_chasis='"+sqlTexto(codigov)+"'";
            DB.executeSQLQuery(sql);
            System.out.println(sql);
                           
            while (DB.resultset.next()) {
                borra = 1;
                // Cell order must match the headers set in tabPopular. Column 4 joins the caja
                // label and sen_ingresoegreso, for example 'INGRESO EN CAJA - 0'.
                String[] dat = {DB.resultset.getString("id"), DB.resultset.getString("fecha"), DB.resultset.getString("moneda"), ut.cambDecimal(DB.resultset.getDouble("monto")),  DB.resultset.getString("caja")+" - "+ DB.resultset.getInt("sen_ingresoegreso"), DB.resultset.getString("ban_descripcion"), DB.resultset.getString("sen_nrodeposito")};
                modelo1.addRow(dat);

            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
         
    }
    
    /**
     * Returns the vendor code of the first active senadetalle row that the query yields for the
     * vehicle. It returns 0 when there is no row or the query fails.
     */
    private int vendedorC(String cod) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(sen_id), sen_vendedor as vendedor FROM senadetalle where sen_borrado = 0 and sen_chasis = '" + sqlTexto(cod) + "' GROUP BY sen_vendedor,sen_id";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("vendedor");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    /**
     * Binds tabla1 to modelo1 and sets its seven column headers. The column order is what mostrar
     * and the details handlers rely on.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String col[] = new String[7];
        col[0] = "COD";
        col[1] = "FECHA";
        col[2] = "MONEDA";
        col[3] = "MONTO";
        col[4] = "CAJA";
        col[5] = "BANCO";
        col[6] = "NRO DEPOSITO";

        // A null data vector leaves the model with zero rows and the seven columns.
        modelo1.setDataVector(null, col);

        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(120);
    }
    
    /**
     * Fills the vendor combo with items in the form 'APELLIDO, NOMBRE - code'; grabarSenia takes
     * the part after ' - ' as the vendor code. With a positive cod the matching vendor is
     * selected. For example, with codes listed as 5, 12, 30 and cod 12, index 1 is selected. A
     * code not in the list leaves index 0.
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        // The code is set only for positive cod, so cod 0 takes the plain listing branch below.
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
            }
        }
    }
    
    /**
     * Same as addItemVendedor for the increase tab's cmbVendedor1. pasarAgregar passes the vendor
     * found by vendedorC.
     */
    private void addItemVendedor2(int cod) {
        cmbVendedor1.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor1.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor1.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor1.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
            }
        }
    }

    /**
     * Reads the cedula from buscacli.getCodigo(), not from the argument, so it depends on
     * btnVercli or jButton15 having created buscacli. On a match it fills and locks the first
     * tab's client fields but, unlike the Enter path, leaves focus where it is.
     */
    @Override
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if(cliente.getCodigo() >0){
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText( cliente.getNombre()+" "+cliente.getApellido());
            txtCodCliente.setEnabled(false);
        }else{
             txtCliNombre.setText("");
             JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }
    
    public static String valides ="";
    /**
     * Stores a static text that both save paths and the reprint put on the receipt as datos[6].
     */
    public void pasarVencimiento(String valido){
       valides = valido;
    }
    
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
        
    }
    
    /**
     * Index 0 is '0 - NINGUNO', which iscompleto rejects in bank mode. Each bank then appears as
     * '<code> - <description>': the code is stored as sen_bancoid and the description is printed
     * on the receipt's bank line.
     */
    public void cargaBanco(){
        cmbBanco.removeAllItems();
        cmbBanco.addItem("0 - NINGUNO");
        List<BancoVO> lista = DAOBanco.listaBanco();
        for(int i=0; i < lista.size(); i++){
            BancoVO targeta = lista.get(i);           
            
            cmbBanco.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
        }
    }
    
    /**
     * Same list for the increase tab's cmbBanco1, checked by iscompletoAumento and read by
     * grabarSeniaAumento.
     */
    public void cargaBanco1(){
        cmbBanco1.removeAllItems();
        cmbBanco1.addItem("0 - NINGUNO");
        List<BancoVO> lista = DAOBanco.listaBanco();
        for(int i=0; i < lista.size(); i++){
            BancoVO targeta = lista.get(i);           
            
            cmbBanco1.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
        }
    }
    
    private void grabarSenia() {
        // The holder is remembered for a later void recorded as ganancia while this dialog is
        // open.
        cedulachasis = txtCodCliente.getText();
        try {
            // The prepared update sets the deposit flag to 1 along with the amount, holder code,
            // currency code and today's date for the vehicle in codigov.
            DB.conecta();

            String sql = "UPDATE productos SET pro_sena=?, pro_cantidadsena=?, pro_clientesena=?, pro_monedasena=?, pro_fechasena=? WHERE pro_codori=?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, 1);
            DB.stmt.setDouble(2, ut.cambNumero(txtMonto.getText()));
            DB.stmt.setString(3, txtCodCliente.getText());
            // The currency code is the text before ' - ' in the selected cmbMoneda1 item;
            // moneda[1] is the label for the receipt.
            String moneda[] = cmbMoneda1.getSelectedItem().toString().split(" - ");
            DB.stmt.setInt(4, Integer.parseInt(moneda[0]));
            DB.stmt.setString(5, ut.fechaActual());
            DB.stmt.setString(6, codigov);            
            DB.stmt.executeUpdate();
            
            // The same update, written as plain text with quote-doubled values, is sent through
            // ut.executeSQLNUBE.
            String sqlhost = "UPDATE productos SET pro_sena=1, pro_cantidadsena="+ut.cambNumero(txtMonto.getText())+", pro_clientesena='"+sqlTexto(txtCodCliente.getText())+"', pro_monedasena="+Integer.parseInt(moneda[0])+", pro_fechasena = '"+ut.fechaActual()+"' WHERE pro_codori='"+sqlTexto(codigov)+"'";
            ut.executeSQLNUBE(sqlhost);
            
            // CAJA (index 1) opens the cash-collection dialog with the currency code, the amount
            // and the client code, and 0 in the other numeric arguments. The modal show blocks, so
            // the receipt and the insert below run after that dialog closes.
            if(jComboIngresoCaja.getSelectedIndex() == 1){
                String cod[] = cmbMoneda1.getSelectedItem().toString().split(" - ");
                FormCobrocliente1 f = new FormCobrocliente1(this,true);

                f.setMoneda(Integer.parseInt(cod[0]));

                f.pagaCliente(7, 0, usuario,0, 0, ut.cambNumero(txtMonto.getText()), 0, 0, txtCodCliente.getText(), 0, ut.fechaActual());

                f.show();
            }
            
            // The vendor code is taken after ' - ' (ven[1]); the company code (empre[0]) and the
            // bank code (banco[0]) come before it. banco[0] is '0' when NINGUNO is selected.
            String ven[] = cmbVendedor.getSelectedItem().toString().split(" - ");
            String empre[] = cmbDeposito.getSelectedItem().toString().split(" - ");
            String banco[] = cmbBanco.getSelectedItem().toString().split(" - ");
            ReportRecAdelanto c = new ReportRecAdelanto();
            String[] datos = new String[8];
            datos[0] = "";
            datos[1] = ut.fechaActual();
            datos[2] = txtMonto.getText() + " " + moneda[1];
            nroLetra numero = new nroLetra(0);
            datos[3] = numero.convertirLetras(Double.valueOf(ut.cambNumero(txtMonto.getText()))) + " " + moneda[1];
            datos[4] = txtDetalle.getText();
            datos[5] = "SEÑA DE VENTA DE VEHÍCULO A FAVOR DE " + txtCliNombre.getText();
            datos[6] = valides;
            // Only bank mode (index 0) adds the bank name and the trimmed deposit number to the
            // receipt.
            if(jComboIngresoCaja.getSelectedIndex() == 0){
                datos[7] = "  -- Segun " + banco[1] + " comprobante nro: " + ut.trim(txtNumtcredito1.getText());
            } else {
                datos[7] = "";
            }
            
            c.runReportSena(datos);
            
            // sen_fecha joins today's date and the current time. sen_caja is the mode index, and
            // the bank code and deposit number are written in either mode. Text values pass
            // through sqlTexto or a direct quote doubling.
            String inser = "INSERT INTO senadetalle(sen_chasis, sen_cliente, sen_fecha, sen_moneda, sen_monto, sen_caja, sen_ingresoegreso, sen_usuario, sen_pc, sen_vendedor, sen_empresa, sen_bancoid, sen_nrodeposito) VALUES ('"+sqlTexto(codigov)+"', '"+sqlTexto(txtCodCliente.getText())+"', '"+ut.fechaActual()+" "+ut.getHora()+"', "+moneda[0]+", "+ut.cambNumero(txtMonto.getText())+", "+jComboIngresoCaja.getSelectedIndex()+", "+pagoventanro+", "+usuario+", '"+ut.nombrePC()+"', "+ven[1]+", "+empre[0]+", "+banco[0]+", '"+ut.trim(txtNumtcredito1.getText()).replace("'", "''")+"')";
            System.out.println("sql: "+inser);

            ut.executeSQL(inser);
            // Reloads the details tab so the new row appears before the dialog closes.
            mostrar();            
           
            // Clicking the stock form's button reloads that list, when it has been opened.
            if (FormStockListaprecio.jButton1 != null) FormStockListaprecio.jButton1.doClick();
            DB.desconecta();
        } catch (Exception e) {             
            JOptionPane.showMessageDialog(null, "Error al Grabar Seña !!!!! "+e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Runs after the finally, so the dialog closes whether the save worked or not; an error is
        // reported only by the message above.
        dispose();        
    }    
    
    /**
     * Adds a row to an existing deposit. Unlike grabarSenia it updates only pro_fechasena in
     * productos and keeps the dialog open for further increases.
     */
    private void grabarSeniaAumento() {
        try {
            // The date refresh runs through both SQL paths before the new row is inserted.
            String sqlhost = "UPDATE productos SET pro_fechasena = '"+ut.fechaActual()+"' WHERE pro_codori = '"+sqlTexto(codigov)+"'";
            ut.executeSQL(sqlhost);
            ut.executeSQLNUBE(sqlhost);
            
            // The same ' - ' splits as grabarSenia give the currency, vendor, company and bank
            // codes from the increase tab's combos.
            String moneda[] = cmbMoneda2.getSelectedItem().toString().split(" - ");
            String ven[] = cmbVendedor1.getSelectedItem().toString().split(" - ");
            String empre[] = cmbDeposito1.getSelectedItem().toString().split(" - ");
            String banc[] = cmbBanco1.getSelectedItem().toString().split(" - ");
            
            // The holder is read from txtCodCliente1, which pasarAgregar or the static
            // buscaCliente set. sen_caja is the increase tab's mode index.
            String inser = "INSERT INTO senadetalle(sen_ingresoegreso,sen_chasis, sen_cliente, sen_fecha, sen_moneda, sen_monto, sen_caja, sen_usuario, sen_pc, sen_vendedor, sen_empresa,sen_bancoid, sen_nrodeposito) VALUES ("+pagoventanro+",'"+sqlTexto(codigov)+"', '"+sqlTexto(txtCodCliente1.getText())+"', '"+ut.fechaActual()+" "+ut.getHora()+"', "+moneda[0]+", "+ut.cambNumero(txtMonto1.getText())+", "+jComboIngresoCaja1.getSelectedIndex()+", "+usuario+", '"+ut.nombrePC()+"', "+ven[1]+", "+empre[0]+", "+banc[0]+", '"+ut.trim(txtNumtcredito2.getText()).replace("'", "''")+"')";

            ut.executeSQL(inser);
            
            // The cash-collection dialog opens only for CAJA, which is index 1. The receipt is
            // printed for both modes, with the bank line only for index 0.
            if(jComboIngresoCaja1.getSelectedIndex() == 1){
                FormCobrocliente1 f = new FormCobrocliente1(this,true);

                f.setMoneda(Integer.parseInt(moneda[0]));

                f.pagaCliente(7, 0, usuario, 0, 0, ut.cambNumero(txtMonto1.getText()), 0, 0, txtCodCliente1.getText(), 0, ut.fechaActual());

                f.show();
            }
                
                ReportRecAdelanto c = new ReportRecAdelanto();
                String[] datos = new String[8];
                datos[0] = "";
                datos[1] = ut.fechaActual();
                datos[2] = txtMonto1.getText() + " " + moneda[1];
                nroLetra numero = new nroLetra(0);
                datos[3] = numero.convertirLetras(Double.valueOf(ut.cambNumero(txtMonto1.getText()))) + " " + moneda[1];
                // The holder line uses txtCliNombre2 and the vehicle line uses txtCliNombre3, both
                // filled by pasarAgregar.
                datos[5] = "SEÑA DE VENTA DE VEHÍCULO A FAVOR DE " + txtCliNombre2.getText();
                datos[4] = txtCliNombre3.getText();
                datos[6] = valides;
                if(jComboIngresoCaja1.getSelectedIndex() == 0){
                    datos[7] = "   -- Segun " + banc[1] + " comprobante nro: " + ut.trim(txtNumtcredito2.getText());
                } else {
                    datos[7] = "";
                }
                
                c.runReportSena(datos);
            
            // Reloads the details so the new row shows, then confirms with the vehicle code.
            mostrar();
            JOptionPane.showMessageDialog(null, "Seña aumentada al vehiculo, chasis "+ codigov);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Grabar Seña !!!!! "+e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        
        // Reset after the finally, so the amount returns to 0 even after a failed save, ready for
        // another increase.
        txtMonto1.setText("0");
    }
    
    /**
     * Every check runs, and each failure shows its own message and requests focus. For example, an
     * empty client together with an amount of 0 gives two messages and leaves focus on txtMonto.
     * The result is true only if no check failed.
     */
    private boolean iscompleto(){
         boolean ok = true;         
         if(txtCliNombre.getText().length() <=0 || txtCodCliente.getText().equals("0") || txtCodCliente.getText().length() <= 0){
             JOptionPane.showMessageDialog(this, "Favor verificar Cliente !!!");
             txtCodCliente.requestFocus();
             ok =false;
         }
         if(!(ut.cambNumero(txtMonto.getText()) > 0)){
             JOptionPane.showMessageDialog(this, "Ingresar monto de la seña !!!");
             txtMonto.requestFocus();
             ok = false;
         }
         // Bank checks apply only outside CAJA. They need a real bank, not index 0, and a deposit
         // number of at least five characters, so '1234' is refused.
         if(jComboIngresoCaja.getSelectedIndex() != 1){
            if(cmbBanco.getSelectedIndex() == 0){
               JOptionPane.showMessageDialog(this, "Seleccione la cuenta del deposito!!");
               cmbBanco.requestFocus();
               ok = false;
            }
            if(txtNumtcredito1.getText().length() < 5){
               JOptionPane.showMessageDialog(this, "Ingrese el numero de deposito!!");
               txtNumtcredito1.requestFocus();
               ok = false;
            } 
        }
         return ok;
    }
    
    /**
     * Same rules as iscompleto, applied to the increase tab's holder, amount, mode, bank and
     * deposit number.
     */
    private boolean iscompletoAumento(){
         boolean ok = true;         
         if(txtCliNombre2.getText().length() <= 0 || txtCodCliente1.getText().equals("0") || txtCodCliente1.getText().length() <= 0){
             JOptionPane.showMessageDialog(this, "Favor verificar Cliente !!!");
             txtCodCliente1.requestFocus();
             ok =false;
         }
         if(!(ut.cambNumero(txtMonto1.getText()) > 0)){
             JOptionPane.showMessageDialog(this, "Ingresar monto de la seña !!!");
             txtMonto1.requestFocus();
             ok = false;
         }
         if(jComboIngresoCaja1.getSelectedIndex() != 1){
            if(cmbBanco1.getSelectedIndex() == 0){
               JOptionPane.showMessageDialog(this, "Seleccione la cuenta del deposito!!");
               cmbBanco1.requestFocus();
               ok = false;
            }
            if(txtNumtcredito2.getText().length() < 5){
               JOptionPane.showMessageDialog(this, "Ingrese el numero del deposito!!");
               txtNumtcredito2.requestFocus();
               ok = false;
            } 
         }    
         return ok;
    }
    
    /**
     * Disables the bank and deposit-number fields of both tabs without clearing them. The mode
     * combos' focus-lost handlers enable them again for BANCO O GIRO.
     */
    private void iniciar(){
        cmbBanco.setEnabled(false);        
        txtNumtcredito1.setEnabled(false);   
        
        cmbBanco1.setEnabled(false);
        txtNumtcredito2.setEnabled(false);                
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Stand-alone start on the event thread. There is no pasar or pasarAgregar call, so
        // codigov stays empty and all three tabs remain.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormSena dialog = new FormSena(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCredito;
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobracuota;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnConfirmar1;
    private javax.swing.JButton btnEntrega;
    private javax.swing.JButton btnExoneracion;
    private javax.swing.JButton btnHsitorial;
    private javax.swing.JButton btnOtros;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JButton btnSalir2;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCobrador;
    /**
     * Static, so every newly built FormSena reassigns it in initComponents. The field then refers
     * to the bank combo of the most recently built dialog.
     */
    public static javax.swing.JComboBox cmbBanco;
    public static javax.swing.JComboBox cmbBanco1;
    private javax.swing.JComboBox cmbCobrador;
    /**
     * Static so carDeposito can reach it. Like the other static widgets, it is replaced each time
     * a FormSena is built.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private static javax.swing.JComboBox cmbDeposito1;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JComboBox cmbMoneda2;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox cmbVendedor1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox jComboIngresoCaja;
    private javax.swing.JComboBox jComboIngresoCaja1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel83;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelNumerofactura;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Public static, so the tabbed pane can be reached from outside, and it refers to the last
     * built dialog's tabs.
     */
    public static javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lbDiasatrasados;
    private javax.swing.JLabel lbIntpagado;
    private javax.swing.JLabel lbMontoatrasado;
    private javax.swing.JLabel lbSaldofactura;
    private javax.swing.JLabel lbSaldofacturainteres;
    private javax.swing.JLabel lbTotalEntregado;
    private javax.swing.JLabel lbTotalcuota;
    private javax.swing.JLabel lbTotaldeuda;
    private javax.swing.JLabel lbTotalfactura;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JPanel paneInteres;
    private javax.swing.JRadioButton rbConinteres;
    private javax.swing.JRadioButton rbSininteres;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Public static because the static buscaCliente(String, String) writes the holder name here.
     */
    public static javax.swing.JTextField txtCliNombre2;
    private javax.swing.JTextField txtCliNombre3;
    private javax.swing.JTextField txtCodCliente;
    /**
     * Public static for the same reason: the static buscaCliente sets the holder code here.
     */
    public static javax.swing.JTextField txtCodCliente1;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtExoneracion;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMonto1;
    private javax.swing.JTextField txtNumtcredito1;
    private javax.swing.JTextField txtNumtcredito2;
    // End of variables declaration//GEN-END:variables
}
