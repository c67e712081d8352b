/*
 * Shows a modal sales report that filters sales by date, client, chassis, invoice, seller,
 * currency, company, city and status, runs the matching SQL (PostgreSQL syntax such as ilike, E''
 * strings and to_timestamp) through the static DB helper, and lists each sale with purchase, sale,
 * profit, down payment and balance figures. Every widget, both table models and the result lists
 * are static, so the search methods (buscar, buscarDuplicado, buscarEntregado, buscarNumero) clear
 * and refill the shared table, the totals labels and the cached lists that the print, export and
 * grouping actions read afterwards. The constructor builds the components, installs the table
 * models, sets today's dates and loads the seller, currency and city combos, in that order. Static
 * entry points let callers set a date range, a seller or a city and trigger a search. Key handlers
 * send F2 to the search button and F11 or Escape to closing, while table keys open dialogs for the
 * selected sale.
 */
package formularios;

import Controler.DAOCiudad;
import Controler.DAODeposito;

import Model.CiudadVO;
import Model.EmpresaVO;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Frame;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;
import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.ImprimirTicket;
import Util.NtoLetras;
import Util.TableModel;
import Util.nroLetra;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import jdbc.DB;
import Controler.DAOUsuario;
import Model.UsuarioVO;
import Util.reportDetalleVenta;
import formularios.Listados.CambioDeFactura;
import formularios.PreVentas.FormMostrarEntrega;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import Cobranzas.FormBuscadorCiudades1;
import Estadistica.Ventas;
import Util.export_excel;
import View.FormBuscadorVendedorComboVentas;
import View.FormCobroCred;
import com.toedter.calendar.JYearChooser;
import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.RenderVentasP;
import java.io.File;
import javax.swing.JFileChooser;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import javax.swing.JButton;
import java.awt.Dialog;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Modal dialog whose components are all static fields, so creating a second instance reassigns
 * every widget reference and the static methods then act on the newest dialog's components. It
 * also implements InterfaceSeguridad, whose Login stores the user code that later selects report
 * headers and unlocks some table shortcuts.
 */
public class FormDetalleventaNew extends javax.swing.JDialog implements InterfaceSeguridad {

    
/**
 * Seven-column rows (client, invoice, date, chassis, purchase, sale, profit) rebuilt by each
 * search method; the F4 print passes them to runReport2, so that report only has data after a
 * search has run in this session.
 */
public static List<String[]> lista;
/**
 * Shared helper used for trimming, decimal formatting, currency conversion, today's date and the
 * time; it is created once when the class loads.
 */
public static  utGen ut = new utGen();


   
/**
 * Groups ACTIVOS and ANULADOS; rbActivos starts selected, which makes buscar require ven_borrado =
 * 0 until ANULADOS is chosen.
 */
public static ButtonGroup BUSQUEDAPOR;
 /**
  * Groups the two annulled subtypes, cash or credit, which only take effect while ANULADOS is
  * selected.
  */
 public static ButtonGroup ESTADO;
 public static ButtonGroup TIPO;
    /**
     * The order matters: initComponents must create tabla and tablaEntregas before tabPopular
     * installs their models, inicializa needs the date fields, and the combo loaders need their
     * combos; addItemCiudad(0) fills the city list without looking for a particular city.
     */
    public FormDetalleventaNew(Frame parent, boolean modal) {
        super(parent, modal);
        this.initComponents();
        this.tabPopular();
       
        this.inicializa();
        this.carCategoria();
        this.cmbMoneda();
        addItemCiudad(0);
    }

     /**
      * Replaces the company combo contents with one entry per undeleted company in code order,
      * each entry joining code, company, owner, id numbers and seller data with " - ". The search
      * filter later uses the whole selected text of this combo in an ilike against the company
      * name.
      */
     public  static void carDeposito(){
         cmbDeposito.removeAllItems();
         // Rows with emp_borrado = 1 are left out, and ordering by emp_cod keeps the combo order
         // stable between loads.
         List<EmpresaVO> lisdepossito =  DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
     for (EmpresaVO dep : lisdepossito) {
      cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+" - "+ dep.getPropietario()+" - "+ dep.getCedula()+" - "+ dep.getRucpropietario()+" - "+ dep.getVendedornombre()+" - "
          + dep.getVendedorruc()+" - "+dep.getVendedornacionalidad()+" - "+dep.getVendedorestadocivil()); 
    }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Button groups are created before the radio buttons because each button is added to its
        // group right after it is built.
        TIPO = new javax.swing.ButtonGroup();
        ESTADO = new javax.swing.ButtonGroup();
        BUSQUEDAPOR = new javax.swing.ButtonGroup();
        jPanel3 = new javax.swing.JPanel();
        rbContanulado = new javax.swing.JRadioButton();
        rbCreanulado = new javax.swing.JRadioButton();
        rbAnulados = new javax.swing.JRadioButton();
        rbOferta = new javax.swing.JRadioButton();
        rbActivos = new javax.swing.JRadioButton();
        jLabel11 = new javax.swing.JLabel();
        lbTotdescuento = new javax.swing.JLabel();
        lbTotalsindescuento = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbTotutilunitario = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        chkNoVerificado = new javax.swing.JCheckBox();
                    chkVerificado = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtUtilidadDolar = new javax.swing.JLabel();
        txtItemDolar = new javax.swing.JLabel();
        txtCompraDolar = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtUtilidadGuarani = new javax.swing.JLabel();
        txtItemGuarani = new javax.swing.JLabel();
        txtCompraGuarani = new javax.swing.JLabel();
        txtVentaGuarani = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        txtSaldoDolar = new javax.swing.JLabel();
        txtEntregaDolar = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        txtSaldoGuarani = new javax.swing.JLabel();
        txtEntregaGuarani = new javax.swing.JLabel();
        jYearChooser1 = new com.toedter.calendar.JYearChooser();
        jButton5 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        txtDesistieron = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnSalir1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        chkMoneda = new javax.swing.JCheckBox();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkVehiculoPartePago = new javax.swing.JCheckBox();
        jComboBoxOrdenar = new javax.swing.JComboBox<>();
        chkEstado = new javax.swing.JCheckBox();
        cmbUbicacion1 = new javax.swing.JComboBox<>();
        txtCliente = new javax.swing.JTextField();
        txtVehiculoVendido = new javax.swing.JTextField();
        chkDuplicado = new javax.swing.JCheckBox();
        ////////// inicialisa el fecha desde
        try {

                // The mask only accepts digits in the dd/MM/yyyy positions, which is the layout
                // every query parses with to_timestamp(..., 'dd/MM/yyyy').
                MaskFormatter mascara = new MaskFormatter("##/##/####");
                txtFechainicial = new JFormattedTextField(mascara);

            
            chkCliente = new javax.swing.JCheckBox();
            //////////// inicialisa el fecha hasta
            
                // creo el jftextfield pero en vez de usar el constructor vacio que conocemos uso el que admite un ftormateador como paametro
                txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
            
            chkVehiculoVendido = new javax.swing.JCheckBox();
            jLabel3 = new javax.swing.JLabel();
            chkFactura = new javax.swing.JCheckBox();
            cmbMoneda = new javax.swing.JComboBox<>();
            txtFactura = new javax.swing.JTextField();
            jPanel2 = new javax.swing.JPanel();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            rbTodos = new javax.swing.JRadioButton();
            btnBuscar = new javax.swing.JButton();
            chkVendedor = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox<>();
            jLabel5 = new javax.swing.JLabel();
            chkEmpresa = new javax.swing.JCheckBox();
            cmbDeposito = new javax.swing.JComboBox<>();
            chkCi = new javax.swing.JCheckBox();
            jTextField2 = new javax.swing.JTextField();
            chkDesistieron = new javax.swing.JCheckBox();
            txtModificado = new javax.swing.JCheckBox();
            jComboBoxComision = new javax.swing.JComboBox<>();
            jButton7 = new javax.swing.JButton();
            jComboBoxVendedores = new javax.swing.JComboBox<>();
            jScrollPane2 = new javax.swing.JScrollPane();
            tablaEntregas = new javax.swing.JTable();
            jButton8 = new javax.swing.JButton();
            checkCiudad = new javax.swing.JCheckBox();
            cmbCiudad = new javax.swing.JComboBox<>();
            jButton10 = new javax.swing.JButton();

            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            ESTADO.add(rbContanulado);
            // The cash-annulled subtype is preselected so that an ANULADOS search always has one
            // subtype chosen.
            rbContanulado.setSelected(true);
            rbContanulado.setText("CONT. ANULADO");
            rbContanulado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbContanuladoKeyPressed(evt);
                }
            });
            jPanel3.add(rbContanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            ESTADO.add(rbCreanulado);
            rbCreanulado.setText("CRED. ANULADO");
            rbCreanulado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbCreanuladoKeyPressed(evt);
                }
            });
            jPanel3.add(rbCreanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));

            // ANULADOS flips the enabled state of the type and subtype buttons through
            // rbAnuladosActionPerformed and makes buscar's base query require ven_borrado = 1.
            BUSQUEDAPOR.add(rbAnulados);
            rbAnulados.setText("ANULADOS");
            rbAnulados.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbAnuladosActionPerformed(evt);
                }
            });
            rbAnulados.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbAnuladosKeyPressed(evt);
                }
            });

            TIPO.add(rbOferta);
            rbOferta.setText("OFERTA");
            rbOferta.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbOfertaKeyPressed(evt);
                }
            });

            // Preselected, so a first search looks at undeleted sales.
            BUSQUEDAPOR.add(rbActivos);
            rbActivos.setSelected(true);
            rbActivos.setText("ACTIVOS");
            rbActivos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbActivosActionPerformed(evt);
                }
            });
            rbActivos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbActivosKeyPressed(evt);
                }
            });

            jLabel11.setText("TOT. DESCUENTO");

            lbTotdescuento.setBackground(new java.awt.Color(153, 153, 255));
            lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotdescuento.setText("0,00");
            lbTotdescuento.setOpaque(true);

            lbTotalsindescuento.setBackground(new java.awt.Color(153, 153, 255));
            lbTotalsindescuento.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            lbTotalsindescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotalsindescuento.setText("0,00");
            lbTotalsindescuento.setOpaque(true);

            jLabel1.setText("TOTAL MENOS DESCUENTOS");

            jLabel9.setText("TOT. UT. UNITARIO");

            lbTotutilunitario.setBackground(new java.awt.Color(153, 153, 255));
            lbTotutilunitario.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            lbTotutilunitario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotutilunitario.setText("0,00");
            lbTotutilunitario.setOpaque(true);

            jTextField1.setText("jTextField1");

            chkNoVerificado.setText("N VERIFICADOS");

            chkVerificado.setText("VERIFICADOS");

            // Closing only disposes this dialog; the static fields still hold its components
            // afterwards.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            // Opening the window resets the currency combo to its first entry, which cmbMoneda()
            // fills with the configured main currency.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // This four-column placeholder model is replaced by modelo in tabPopular, which
            // defines the real columns.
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
            ));
            // A double click opens the credit collection dialog for the client on the selected
            // row.
            tabla.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    tablaMouseClicked(evt);
                }
            });
            // Table shortcuts (R, F1, F2, F3, F5) act on the selected row; see tablaKeyPressed.
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tabla);

            // The table scrolls inside a fixed 1240x300 area because the layout uses absolute
            // coordinates.
            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 1240, 300));

            // Green labels hold dollar totals and blue labels hold guaraní totals; each search
            // method writes them at the end of its run and the print buttons read their text back.
            txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadDolar.setText("0,00");
            txtUtilidadDolar.setOpaque(true);
            jPanel1.add(txtUtilidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 330, 140, 20));

            txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemDolar.setText("0,00");
            txtItemDolar.setOpaque(true);
            jPanel1.add(txtItemDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 330, 80, 20));

            txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraDolar.setText("0,00");
            txtCompraDolar.setOpaque(true);
            jPanel1.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 330, 140, 20));

            txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaDolar.setText("0,00");
            txtVentaDolar.setOpaque(true);
            jPanel1.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 330, 140, 20));

            jLabel7.setText("T. COMPRAS");
            jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 310, 160, -1));

            jLabel8.setText("T. VENTAS");
            jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 310, 142, -1));

            jLabel10.setText("T. GANANCIAS");
            jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 310, 140, -1));

            txtUtilidadGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadGuarani.setText("0,00");
            txtUtilidadGuarani.setOpaque(true);
            jPanel1.add(txtUtilidadGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 350, 140, 20));

            txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemGuarani.setText("0,00");
            txtItemGuarani.setOpaque(true);
            jPanel1.add(txtItemGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 350, 80, 20));

            txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraGuarani.setText("0,00");
            txtCompraGuarani.setOpaque(true);
            jPanel1.add(txtCompraGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 350, 140, 20));

            txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtVentaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaGuarani.setText("0,00");
            txtVentaGuarani.setOpaque(true);
            jPanel1.add(txtVentaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 350, 140, 20));

            jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel12.setText("GUARANIES:");
            jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 350, 80, 20));

            jLabel13.setText("CANT. VENTA DESISTIDAS");
            jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 310, 140, -1));

            jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel14.setText("DOLARES:");
            jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 330, 80, 20));

            txtSaldoDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoDolar.setText("0,00");
            txtSaldoDolar.setOpaque(true);
            jPanel1.add(txtSaldoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 330, 140, 20));

            txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaDolar.setText("0,00");
            txtEntregaDolar.setOpaque(true);
            jPanel1.add(txtEntregaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 330, 140, 20));

            jLabel15.setText("T. ENTREGAS");
            jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 310, 142, -1));

            jLabel18.setText("T. SALDOS");
            jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 310, 140, -1));

            txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoGuarani.setText("0,00");
            txtSaldoGuarani.setOpaque(true);
            jPanel1.add(txtSaldoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 350, 140, 20));

            txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtEntregaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaGuarani.setText("0,00");
            txtEntregaGuarani.setOpaque(true);
            jPanel1.add(txtEntregaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 350, 140, 20));
            // The chosen year is the only input of the ESTADISTICA button.
            jPanel1.add(jYearChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, 60, -1));

            jButton5.setText("ESTADISTICA");
            jButton5.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton5ActionPerformed(evt);
                }
            });
            jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, 110, -1));

            jLabel16.setText("CANT. VENTA");
            jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 310, 80, -1));

            // Disabled so the desisted count cannot be edited, with a black disabled color so it
            // stays readable.
            txtDesistieron.setDisabledTextColor(new java.awt.Color(0, 0, 0));
            txtDesistieron.setEnabled(false);
            jPanel1.add(txtDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 330, 130, -1));

            jLabel17.setForeground(new java.awt.Color(255, 0, 0));
            jLabel17.setText("DOBLE CLICK PARA VER CUENTA DEL CLIENTE");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 303, 250, 10));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

            btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnSalir.setText("F11 SALIR");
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
            getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 561, 120, 20));

            jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
            jLabel2.setForeground(new java.awt.Color(0, 0, 153));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
            getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 1070, 10));

            btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnSalir1.setText("F4 IMPRIMIR");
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
            getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 531, 150, 20));

            jButton1.setText("IMPRIMIR LISTA ");
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 561, 150, 20));

            jButton2.setText("IMPRIMIR LISTA PARA MANTENIMIENTO");
            jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 531, 300, 20));

            jButton3.setText("IMPRIMIR");
            jButton3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton3ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 561, 100, 20));

            // jButton3ActionPerformed maps index 0 to the per-seller count, 1 to the detailed
            // grouping, 2 to every seller including those with no sales, and 3 to the chassis and
            // date listing.
            jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES", " FECHA CHASIS" }));
            jComboBox2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBox2ActionPerformed(evt);
                }
            });
            getContentPane().add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 561, 200, -1));

            jButton4.setText("CAPITALIZACION");
            jButton4.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton4ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 561, 160, 20));

            jButton6.setText("EXPORTAR EXCEL");
            jButton6.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton6ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 531, 160, -1));

            chkMoneda.setText("MONEDA");
            chkMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkMonedaKeyPressed(evt);
                }
            });
            getContentPane().add(chkMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 22, 92, 20));

            chkChasis.setText("POR NRO CHASIS:");
            chkChasis.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkChasisActionPerformed(evt);
                }
            });
            chkChasis.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkChasisKeyPressed(evt);
                }
            });
            getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 21, 126, -1));

            // The chassis field stays disabled until POR NRO CHASIS is checked;
            // chkChasisActionPerformed toggles it.
            txtChasis.setEnabled(false);
            txtChasis.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtChasisActionPerformed(evt);
                }
            });
            txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtChasisKeyPressed(evt);
                }
            });
            getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 22, 149, -1));

            chkVehiculoPartePago.setText("VEHI.  PARTE PAGO");
            chkVehiculoPartePago.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkVehiculoPartePagoActionPerformed(evt);
                }
            });
            chkVehiculoPartePago.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkVehiculoPartePagoKeyPressed(evt);
                }
            });
            getContentPane().add(chkVehiculoPartePago, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 49, 126, -1));

            // Index 0 orders by date, 1 by seller, 2 by client, 3 by chassis and 4 by invoice in
            // buscar; the grouped listings in jButton3 require index 1.
            jComboBoxOrdenar.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ORDENADO X FECHA", "ORDENADO X VENDEDOR", "ORDENADO X CLIENTE", "ORDENADO X CHASIS", "ORDEBADO X FACTURA" }));
            jComboBoxOrdenar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxOrdenarActionPerformed(evt);
                }
            });
            getContentPane().add(jComboBoxOrdenar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 50, 140, 20));

            chkEstado.setText("ESTADO");
            chkEstado.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkEstadoActionPerformed(evt);
                }
            });
            chkEstado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkEstadoKeyPressed(evt);
                }
            });
            getContentPane().add(chkEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 50, 92, 20));

            // Index 0 filters ve_recienimportado = 0, index 1 filters ve_recienimportado = 1 and
            // index 2 filters ve_recienimportado = 2 or ve_recuperado = 0, and only while ESTADO
            // is checked.
            cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
            cmbUbicacion1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbUbicacion1ActionPerformed(evt);
                }
            });
            cmbUbicacion1.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbUbicacion1KeyPressed(evt);
                }
            });
            getContentPane().add(cmbUbicacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 50, 150, -1));

            // Enter in the client field runs a search; the key release handler does nothing.
            txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtClienteKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtClienteKeyReleased(evt);
                }
            });
            getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 77, 149, -1));

            txtVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtVehiculoVendidoKeyPressed(evt);
                }
            });
            getContentPane().add(txtVehiculoVendido, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 70, 130, -1));

            chkDuplicado.setText("CLIENTES 2 O MAS");
            chkDuplicado.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkDuplicadoActionPerformed(evt);
                }
            });
            chkDuplicado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkDuplicadoKeyPressed(evt);
                }
            });
            getContentPane().add(chkDuplicado, new org.netbeans.lib.awtextra.AbsoluteConstraints(1097, 20, -1, -1));
        } catch (Exception e1) {
            
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 21, 76, -1));

        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        chkCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkClienteKeyPressed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 77, 126, 20));

        txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 21, 80, -1));

        chkVehiculoVendido.setText("VEHICULO VENDIDO");
        chkVehiculoVendido.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVehiculoVendidoActionPerformed(evt);
            }
        });
        chkVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVehiculoVendidoKeyPressed(evt);
            }
        });
        getContentPane().add(chkVehiculoVendido, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 70, 126, 20));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 22, 43, 18));

        chkFactura.setText("POR FACTURA");
        chkFactura.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFacturaActionPerformed(evt);
            }
        });
        chkFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkFacturaKeyPressed(evt);
            }
        });
        getContentPane().add(chkFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(821, 21, 110, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These entries are replaced by cmbMoneda() in the constructor; every filter parses the
        // number before " - " as ven_moneda, so entries must keep the "code - name" format.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 22, 150, 20));
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 20, 150, -1));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        TIPO.add(rbContado);
        rbContado.setText("CONTADO");
        rbContado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContadoKeyPressed(evt);
            }
        });
        jPanel2.add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        TIPO.add(rbCredito);
        rbCredito.setText("CREDITO");
        rbCredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreditoKeyPressed(evt);
            }
        });
        jPanel2.add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 0, 75, -1));

        TIPO.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 0, -1, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 246, -1));

        btnBuscar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnBuscar.setText("F2  BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 80, 115, 50));

        chkVendedor.setText("VENDEDOR");
        chkVendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVendedorActionPerformed(evt);
            }
        });
        chkVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVendedorKeyPressed(evt);
            }
        });
        getContentPane().add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 92, 20));

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 110, 340, 20));

        jLabel5.setText("DESDE");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 21, 40, 20));

        chkEmpresa.setText("EMPRESA");
        chkEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEmpresaActionPerformed(evt);
            }
        });
        chkEmpresa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkEmpresaKeyPressed(evt);
            }
        });
        getContentPane().add(chkEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, 90, 20));

        // With EMPRESA checked, index 2 makes buscar filter on a fixed invoice number instead of a
        // company; any other entry is matched by its text against the trimmed company name with
        // ilike.
        cmbDeposito.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "HVN", "PREMIO", "VACIO" }));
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
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 150, -1));

        chkCi.setText("POR NRO CI:");
        chkCi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCiActionPerformed(evt);
            }
        });
        chkCi.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCiKeyPressed(evt);
            }
        });
        getContentPane().add(chkCi, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 49, 126, -1));

        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });
        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 150, -1));

        chkDesistieron.setText("DESISTIERON");
        getContentPane().add(chkDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 133, 20));

        txtModificado.setText("MOFIFICADOS");
        getContentPane().add(txtModificado, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 50, 130, -1));

        // Index 0 applies no filter, index 1 keeps sales whose budget commission is collected
        // (prv_comisioncobrada = 1) and index 2 keeps pending ones.
        jComboBoxComision.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "FILTRO PAGO DE COMISION ", "COMISION PAGADA", "COMISION PENDIENTE" }));
        jComboBoxComision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxComisionActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 240, -1));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 110, 50, 20));

        // buscar uses the selected index itself as empleado.emp_empresa, so entry 1 filters
        // company code 1, entry 2 code 2 and entry 3 code 3; index 0 adds no filter.
        jComboBoxVendedores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "VENDEDORES TODOS", "VENDEDORES CENTRAL", "VENDEDORES PREMIO", "VENDEDORES KM 11" }));
        jComboBoxVendedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxVendedoresActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxVendedores, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 240, -1));

        // Replaced by modeloEntrega in tabPopular, which gives it the TIPO, GUARANIES and DOLARES
        // columns filled by cargarEntrega.
        tablaEntregas.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane2.setViewportView(tablaEntregas);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 520, 300, 90));

        jButton8.setText("CAMBIAR NRO DE FACTURA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 200, -1));

        checkCiudad.setText("CIUDAD");
        getContentPane().add(checkCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 110, 70, 20));

        cmbCiudad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCiudadFocusLost(evt);
            }
        });
        cmbCiudad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCiudadKeyPressed(evt);
            }
        });
        getContentPane().add(cmbCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 110, 160, -1));

        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 110, 30, 20));

        // The fixed 1280x653 size matches the absolute positions above, and the dialog cannot be
        // resized.
        setSize(new java.awt.Dimension(1280, 653));
        setLocationRelativeTo(null);
    }
    // </editor-fold>

   
    // Variables declaration - do not modify
    public static javax.swing.JRadioButton rbContanulado;
    /**
     * Declared as a raw JComboBox, so getSelectedItem returns Object and callers call toString on
     * it.
     */
    public static javax.swing.JComboBox cmbUbicacion1;

    public static javax.swing.JRadioButton rbActivos;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbOferta;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbTodos;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
    public static javax.swing.JLabel lbTotutilunitario;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
    public static javax.swing.JLabel jLabel16;
    public static javax.swing.JLabel jLabel17;
    public static javax.swing.JLabel jLabel18;
    public static javax.swing.JCheckBox chkFactura;

    /**
     * Private unlike the other widgets, but still static, so carDeposito and the static search
     * methods can reach it.
     */
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox checkCiudad;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkDuplicado;
    public static javax.swing.JCheckBox chkEmpresa;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkNoVerificado;

    public static javax.swing.JCheckBox chkVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JComboBox cmbCiudad;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JButton jButton10;
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JComboBox jComboBoxComision;
    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    public static com.toedter.calendar.JYearChooser jYearChooser1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tablaEntregas;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration

    public static void pasarID(int cod)
    {
       
        // Rebuilds the city combo and selects the city whose code is cod.
        addItemCiudad(cod);
    }

     /**
      * Reloads every city from DAOCiudad as "code - name". For a positive cod it remembers the
      * index of the matching code and selects it; with codes 5, 7 and 9 and cod 7 the loop sets c
      * to 1. When no code matches, c stays 0 and the first city is selected; a non-positive cod
      * skips the selection step.
      */
     public static void addItemCiudad(int cod) {
        cmbCiudad.removeAllItems();
        CiudadVO ciudad = new CiudadVO();
        // The code is set only for a positive cod, so for zero or negative values the next test
        // depends on CiudadVO's initial code.
        if(cod> 0){
        ciudad.setCodigo(cod);}

        if (ciudad.getCodigo() > 0) {
            int c = 0;

            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            for (int i = 0; i < lista.size(); i++) {
                CiudadVO v = lista.get(i);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
                if (ciudad.getCodigo() == v.getCodigo()){
                    c = i; //obtengo la posicion del item
                }
            }
            // setSelectedIndex(0) on an empty combo throws IllegalArgumentException, so this
            // branch expects DAOCiudad to return at least one city.
            cmbCiudad.setSelectedIndex(c); //ahi le asigno ese index

        } else {

            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            for (int i = 0; i < lista.size(); i++) {
                CiudadVO v = lista.get(i);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));

            }
        }
        
        
    }
     
     
     
 /**
  * Sets both masked date fields and runs the normal search; the texts have to fit the dd/MM/yyyy
  * mask or the date condition in buscar will not parse them.
  */
 public static void mostrarBalance(String desde, String hasta){
       txtFechainicial.setText(desde);
        txtFechafinal.setText(hasta);
        buscar();
 }

    
    
/**
 * Integer.parseInt throws NumberFormatException for a code that is not a plain integer, before the
 * seller combo is touched.
 */
public static void pasarCodVendedor(String cod){
        cargarVendedor(Integer.parseInt(cod)); 
 }



    
    /**
     * Model for the small payments table; tabPopular gives it its columns and cargarEntrega
     * refills it.
     */
    public static TableModel modeloEntrega = new TableModel();

    /**
     * Enter moves to the end date, and botonGen still handles F2, F11 and Escape here.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * In duplicate mode only buscarDuplicado runs; the payments table is refreshed only on the
     * normal path, so it keeps its previous rows after a duplicate search.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        if(chkDuplicado.isSelected()) {
             buscarDuplicado();
         }else {
             buscar();
             cargarEntrega();
        }
       
    }

    /**
     * Sums budget payments per operation type for confirmed, undeleted, not desisted sales in the
     * date range, with one column for sales in currency 1 and one for currency 2; payments of
     * sales in any other currency fall into neither sum. Two payments of 100 in currency 1 and one
     * of 50 in currency 2 under the same type give the row type, 100, 50 after formatting.
     */
    private void cargarEntrega() {
        try {

            // Rows are removed from the last one down so the indexes of the rows still to be
            // removed do not shift.
            for (int i = modeloEntrega.getRowCount() - 1; i >= 0; i--) {
                modeloEntrega.removeRow(i);
            }

            DB.conecta();
            // presupuesto_venta and presupuesto_entrega are inner-joined, so sales without a
            // budget or without registered payments add nothing to the sums; only the date range
            // comes from the form, the other filters are ignored here.
            String sql = "SELECT pen_tipooperacion as tipo, sum(case when ven_moneda = 1 then pen_monto else 0 end) as guaranies , sum(case when ven_moneda = 2 then pen_monto else 0 end) as dolares  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa inner join presupuesto_venta ON prv_id = ven_nropresupuesto inner join presupuesto_entrega on pen_venta = prv_id\n"
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod   and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy') and ven_borrado = 0 and pen_borrado = 0 and ven_desistioya = 0\n" +
                    " group by pen_tipooperacion";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                String[] dat = {DB.resultset.getString("tipo"), ut.cambDecimal(DB.resultset.getDouble("guaranies")), ut.cambDecimal(DB.resultset.getDouble("dolares"))};
                modeloEntrega.addRow(dat);

            }

            // The connection is closed on both the normal and the error path because DB holds a
            // single static connection that the next query reopens.
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
            DB.desconecta();
        }
    }

    /**
     * Back to active sales: the sale-type buttons come back, CONTADO is selected, and the annulled
     * subtypes are disabled again with the cash subtype reselected as the default.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbActivos.isSelected()) {
            rbContado.setEnabled(true);
            rbContado.setSelected(true);
            rbCredito.setEnabled(true);
            rbOferta.setEnabled(true);
            rbContanulado.setEnabled(false);
            rbCreanulado.setEnabled(false);
            rbContanulado.setSelected(true);

        }
    }

    /**
     * For annulled sales CONTADO is selected but disabled; buscar skips its ven_tipo = 1 condition
     * while ANULADOS is selected, so the subtype buttons enabled here decide the type.
     */
    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbAnulados.isSelected()) {
            rbContado.setEnabled(false);
            rbContado.setSelected(true);
            rbCredito.setEnabled(false);
            rbOferta.setEnabled(false);
            rbContanulado.setEnabled(true);
            rbCreanulado.setEnabled(true);
            rbContanulado.setSelected(true);
        }
    }

    /**
     * Enter on the focused search button acts like a click.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();

        }
        botonGen(evt);
    }

    private void chkVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Returns the highest undeleted installment number of the credit as text, for example "12" for
     * a credit with installments 1 to 12; coalesce turns "no installments" into "0", and any error
     * shows a message and returns "".
     */
    private String cantidadcuotas(int numerocredito) {

        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";
            // This method uses its own connection from Conexion rather than the shared DB helper,
            // and closes the statement, result set and connection before returning.
            java.sql.PreparedStatement ps = con.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }

            ps.close();
            rs.close();
            con.close();
            return cantidad;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }

    }

    /**
     * Returns the first credit number linked to the sale, or 0 when there is none or the query
     * fails.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;

        try {

            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_numventa = " + numventa;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");

            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * Builds the 29-slot array that ticketEntregaNEW turns into a down payment receipt: it looks
     * up the credit number, the installment 0 record, the client and the sale header, formats the
     * date in words, spells out the total and lists the products sold. ticketEntregaNEW reads the
     * sale number from slot 28, the name from 13, the RUC from 16, date and time from 24 and 20,
     * the currency label from 25, the payment text from 19, products from 15, invoice from 27 and
     * the sale total from 11.
     */
    private void imprimir(String cliente, int operacion, String fecha, String totalve, String saldo, String entrega) {
        
        // The installment key uses number 0 plus the client's trimmed id, so DAOVentacuota.Busca
        // is asked for the initial installment of this credit.
        VentacoutVO cuota = new VentacoutVO();
        int nrocredito = saberNroCredito(operacion);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(cliente));
        
        // The client id is trimmed and its quotes doubled before it is placed in the SQL literal.
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(cliente).replace("'", "''") + "'");
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(operacion);
        
        String[] datos = new String[30];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = cliente;
        // Shown as "0/N", where N is the highest installment number from cantidadcuotas.
        datos[2] = "0/" + cantidadcuotas(nrocredito);
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = "0";
        datos[8] = String.valueOf(cuotas.getNumventa());
        datos[9] = String.valueOf(0);
        datos[10] = String.valueOf(cuotas.getNumcredito());
        datos[11] = ut.cambDecimal(ventaca.getTotal());
        
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // fecha must be dd/MM/yyyy: characters 3 and 4 are the month, so "03" gives mes 3 and
        // meses[2], "Marzo"; a month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        int mes = Integer.parseInt(fecha.substring(3, 5));
        
        // Uses the configured city, then the day, the month name and the four-digit year taken
        // from fixed positions of fecha.
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        // When the amount has cents they are spelled out separately: 1500.25 has fraction 0.25, so
        // ver is 25 and the text is the words for the amount followed by " con " and the words for
        // 25. Whole amounts take the else branch.
        double total = ut.cambNumero(totalve);
        if ((total - Math.floor(total)) > 0) {
            double ver = ((total - Math.floor(total))) * 100;
            ver = Math.round(ver);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        
        // Every product code of the sale is appended with " - ", so the text ends with a trailing
        // separator.
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(operacion);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        datos[17] = saldo;
        datos[18] = "";
        datos[20] =  ut.getHora();
        datos[21] = ut.getDolar() + "";
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        // Only currencies 1 and 2 set the label and payment text; for any other currency slots 25
        // and 19 stay null and the trim on slot 25 inside ticketEntregaNEW throws, which its catch
        // prints.
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
            datos[19] = " - EFEC. GUARANIES: " + entrega;
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
            datos[19] = " - EFEC. DOLARES: " + entrega;
        }
        datos[26] = String.valueOf(0);
        datos[27] = ventaca.getFactura();
        
        datos[28] = operacion + "";
        
        ticketEntregaNEW(datos);
        
    }
    /**
     * Filled by saberIDempresaNEW and read right after it by ticketEntregaNEW, so they only hold
     * meaningful values between those two steps.
     */
    private String empresaamostrar = "";

    private String rucamostrar = "";
    
    /**
     * Reads the company of sale header number credito and, when it is positive, loads that
     * company's name and "RUC: "-prefixed id into the two fields above. Both fields are reset
     * first, so a sale without company or a failed query leaves them empty and the method returns
     * 0.
     */
    private int saberIDempresaNEW(int credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT ven_empresa FROM ventacab where ven_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ven_empresa");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second query runs only for a real company code, so a 0 result never reaches the
        // empresa table.
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
    
      /**
       * Builds a plain-text receipt with "\n" line ends and sends it as raw bytes to the printer
       * whose name matches the configured receipt printer. The company header comes from the
       * sale's company when it has one and from the general parameters otherwise, and the balance
       * is read fresh from the credit record rather than from datos. A missing printer shows a
       * message and prints nothing.
       */
      private void ticketEntregaNEW(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();            
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            // datos[28] must hold a plain integer sale number; Integer.parseInt throws otherwise
            // and the outer catch only prints the trace.
            if (saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
             imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + Integer.parseInt(datos[28]) + darEspacio());
            // The exchange line prints both rates of the current quotation returned by
            // DAOCotizacion.
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
             imp = imp.concat("" + datos[25].trim() + darEspacio());
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            // The receipt text is wrapped at 40 characters, the paper width used by the separator
            // lines: a 55-character payment text prints its first 40 characters on one line and
            // the remaining 15 on the next.
            if (datos[19].trim().length()>40) {
                imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
            // The balance comes from the credit found by sale number, so it reflects the stored
            // saldo at print time; a sale without credit depends on what Buscanumventa returns.
            VentacredVO credS = DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
            imp = imp.concat("SALDO          : " + ut.redondeo(credS.getSaldo()) + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            // Null flavor and null attributes ask the print system for every installed print
            // service.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;
            // getBytes uses the platform default charset, so accented text is sent in whatever
            // encoding the machine uses.
            bytes = imp.getBytes();

            // AUTOSENSE lets the print service decide the format from the raw bytes.
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;

            // Pick the printer configured for receipts
            if (services.length > 0) {
                // The service name is upper-cased but the configured name is only trimmed, so a
                // match needs the configured name stored in upper case; the loop does not stop at
                // a match, so the last matching service wins.
                for (PrintService service : services) {
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }
                }
            }

            // If no printer matched, the user is told and nothing is printed.
            if (job == null) {
                JOptionPane.showMessageDialog(this, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim());
                return;
            }
            // A PrintException is caught without a message, so a failed print job looks the same
            // to the user as a successful one.
            try {
                //Print the doc
                job.print(doc, null);
            } catch (PrintException e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Line separator used for every receipt line.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Opens the default browser on a fixed stock page followed by the chassis. The chassis is
     * appended without encoding, so characters that are not valid in a URI make the URI
     * constructor throw URISyntaxException to the caller; where the desktop API is missing or the
     * browser fails, only a message goes to standard error.
     */
    private void Abrir_URL(String chasis) throws URISyntaxException, IOException {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                URI uri = new URI("https://www.app.tienda-autos.example/stocks/mostrar/" + chasis);
                desktop.browse(uri);
            } catch (IOException e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());

            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }
    
    /**
     * User code set by Login; it selects the user name printed in report headers and enables the R
     * and F2 table keys only for codes 2 and 1989.
     */
    public static int usu = 0;
    /**
     * Rows of the table as last shown by a search, desisted sales excluded; jButton1 prints them
     * and the detailed grouped listing reads column 13, the seller, from each.
     */
    public static List<String[]> LISTACOMPLETO;
    /**
     * Four-column rows (client and id, chassis, vehicle detail, phone) for the maintenance
     * listing; every fetched sale is added, desisted ones included.
     */
    public static List<String[]>listadoMantenimiento;
    
    /**
     * Each shortcut reads tabla.getSelectedRow(), so a row must be selected; with none the index
     * is -1 and getValueAt throws. botonGen runs last, so F2 also clicks the search button, which
     * reloads and clears the table after the chassis page has been opened.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if(usu == 2|| usu == 1989){
            if(evt.getKeyCode() == KeyEvent.VK_R){
                // Column 0 holds "sale number - client", so element 1 of the split is the client
                // name passed to the reprint dialog.
                String nroventa[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");    
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                ReimprimirTodasLasVentas dialog = new ReimprimirTodasLasVentas(this, true);
                dialog.txtCedula.setText(cedula);
                dialog.txtNombre.setText(nroventa[1]);
                dialog.show( );
            }
            
            if(evt.getKeyCode() == KeyEvent.VK_F2){
                // Column 3 holds the trimmed chassis from the detail line.
                String chasis =tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                try { 
                    Abrir_URL(chasis);
                } catch (Exception e) {                    
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el enlace del chasis: " + e.getMessage());
                }
            }
        }
        
        // Column 2 holds "invoice - company", so element 0 of its split is the invoice number
        // passed to the change-of-invoice dialog together with the sale number, client name and
        // id.
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            CambioDeFactura dialog=new CambioDeFactura(this, true);
            String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            String cod2[] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
            String ci=tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim(); 
            dialog.txtVenta.setText(cod[0]);
            dialog.jTextFieldNumeroFactura.setText(cod2[0]);
            dialog.txtCedula.setText(ci);
            dialog.txtNombre.setText(cod[1]);
            dialog.cicliente=tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();  
            dialog.show( );                
        }
        
        //verEntrega
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            int i = tabla.getSelectedRow();
            // Element 0 is the sale number; saberPresupuesto turns it into the budget whose
            // payments FormMostrarEntrega lists, and Integer.parseInt throws if column 0 does not
            // start with a number.
            String numventa[] = tabla.getValueAt(i, 0).toString().split(" - ");
            FormMostrarEntrega dialog=new FormMostrarEntrega(this, true);        
            int presupuesto = saberPresupuesto(Integer.parseInt(numventa[0]));
            dialog.mostrarEntregas(presupuesto);
            dialog.show( );
        }
        
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            // Passes the sale number as text to MenosVenta and shows that dialog.
            MenosVenta dialog = new MenosVenta(this, true);
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            dialog.pasar(cod[0]);   
            dialog.show();
        }
        botonGen(evt);
    }   
    
    /**
     * Returns the budget number stored on the sale header, or 0 when the sale is missing or the
     * query fails; the finally block closes the shared connection in both cases.
     */
    private int saberPresupuesto(int numventa){
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = "+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {                
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }
    
    private void rbAnuladosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbActivosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbOfertaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Closes only this dialog; the static lists and widgets keep their last contents.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
    }

    /**
     * Prints the detail report from lista with eleven header values: the date range, the user name
     * and totals read back from the labels, so it reflects the last search as displayed.
     */
    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dat = new String[11];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        // The user is looked up by usu, which stays 0 when Login was never called.
        UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
        dat[2] = ut.trim(us.getNombapelli());        
        dat[3] = lbTotalsindescuento.getText();
        dat[4] = txtCompraDolar.getText();
        dat[5] = txtVentaDolar.getText();
        dat[6] = txtUtilidadDolar.getText();
        dat[7] = lbTotdescuento.getText();
        dat[8] = txtCompraGuarani.getText();
        dat[9] = txtVentaGuarani.getText();
        dat[10] = txtUtilidadGuarani.getText();
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReport2(lista, dat);
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkMonedaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkChasisKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * The chassis field is editable only while the box is checked; checking it also moves focus
     * there so the number can be typed at once.
     */
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {        
        if(this.chkChasis.isSelected()){
            this.txtChasis.setEnabled(true);
            this.txtChasis.requestFocus();
        }else{
            this.txtChasis.setEnabled(false);
        }
        
    }

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Toggling the trade-in filter reruns buscar immediately, whether it is being checked or
     * unchecked.
     */
    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jComboBoxOrdenarActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Prints LISTACOMPLETO with fifteen header values: date range, user name, then item count,
     * purchase, sale, profit, down payment and balance in dollars followed by the same six in
     * guaraníes.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        String[] dat = new String[15];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
        dat[2] = ut.trim(us.getNombapelli()); 
                
        dat[3] = txtItemDolar.getText();
        dat[4] = txtCompraDolar.getText();
        dat[5] = txtVentaDolar.getText();
        dat[6] = txtUtilidadDolar.getText();        
        dat[7] = txtEntregaDolar.getText();
        dat[8] = txtSaldoDolar.getText();
        dat[9] = txtItemGuarani.getText();
        dat[10] = txtCompraGuarani.getText();
        dat[11] = txtVentaGuarani.getText();
        dat[12] = txtUtilidadGuarani.getText();
        dat[13] = txtEntregaGuarani.getText();
        dat[14] = txtSaldoGuarani.getText();

        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportnUEVO(LISTACOMPLETO, dat);
    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtChasisActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Prints the maintenance rows collected by the last search.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportMantenimiento(listadoMantenimiento);
    }

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {
        
    }
    
    /**
     * Counts sales per seller name with the current filters and prints the count report with a
     * blank row and a TOTAL row at the end. The client and vehicle text filters apply whenever
     * their fields are not empty, without looking at their check boxes, and no company, city or
     * commission filters are added. COUNT counts joined rows, one per matching detail line.
     */
    public static void buscarResumido(){
        try {            
            DB.conecta();
            
            
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,  COUNT(emp_nombre) as cantidad  "
                     + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa  "
                     + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   "
                     + "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   "
                     + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND  vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";            
            
            // quotes in user text are doubled so they stay inside the SQL literal
            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }

            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            
            if(chkEstado.isSelected()){
                if(cmbUbicacion1.getSelectedIndex() == 0){
                    SQL = SQL.concat(" and ve_recienimportado=0");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 1){
                    SQL = SQL.concat(" and ve_recienimportado=1");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 2){
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");                  
                }
            }
            // A chassis search replaces the date range and every later condition (seller, type,
            // currency, annulled subtype).
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between"
                        + " to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                if (chkVendedor.isSelected()) {
                    // Seller entries read "code - surname, name", so element 0 is the employee
                    // number.
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                // Each sale type check adds its own ven_tipo condition; CREDITO covers types 2 and
                // 3.
                if (rbContado.isSelected() ) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected() ) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                
                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }

                if (chkMoneda.isSelected()) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                if((rbAnulados.isSelected()) && (rbContanulado.isSelected())){
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");                    
                }
                if((rbAnulados.isSelected()) && (rbCreanulado.isSelected())){
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
            }
            // Grouping by first and last name merges sellers who share both names into one row.
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido ---------------> "+SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0.0;
            // Counts are read as doubles and summed into total: seller counts of 3 and 5 give a
            // TOTAL row of 8.
            while (DB.resultset.next()){
                String  vendedor = DB.resultset.getString("vendedor"),
                        cantidad = String.valueOf(DB.resultset.getDouble("cantidad"));                
                total += DB.resultset.getDouble("cantidad");
                String[] dat = {vendedor, ut.cambDecimal2(Double.parseDouble(cantidad))};
                list.add(dat);
            }
            DB.desconecta();           
            // The empty row separates the seller rows from the TOTAL row, whose label is padded
            // with spaces to push it to the right of its column.
            String[] datS = {"", ""};
            list.add(datS);
            String[] dat2 = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);
            
            // The header values mirror those of the F4 print, so the labels must already hold the
            // last search's totals.
            String[] dat = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
            dat[2] = ut.trim(us.getNombapelli()); 
            dat[3] = lbTotalsindescuento.getText();
            dat[4] = txtCompraDolar.getText();
            dat[5] = txtVentaDolar.getText();
            dat[6] = txtUtilidadDolar.getText();
            dat[7] = lbTotdescuento.getText();
            dat[8] = txtCompraGuarani.getText();
            dat[9] = txtVentaGuarani.getText();
            dat[10] = txtUtilidadGuarani.getText();
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);                  
        }
    }
    
    /**
     * Builds the same per-seller count as buscarResumido from the current widget state and sends
     * it to the same count report.
     */
    public static void buscarResumido2(String chasis){
        try {            
            DB.conecta();
            
            
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, COUNT(emp_nombre) as cantidad  "
                     + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa  "
                     + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   "
                     + "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   "
                     + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";            
            
            // quotes in user text are doubled so they stay inside the SQL literal
            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }

            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            
            if(chkEstado.isSelected()){
                if(cmbUbicacion1.getSelectedIndex() == 0){
                    SQL = SQL.concat(" and ve_recienimportado=0");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 1){
                    SQL = SQL.concat(" and ve_recienimportado=1");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 2){
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");                  
                }
            }
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between"
                        + " to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected() ) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected() ) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                
                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }

                if (chkMoneda.isSelected()) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                if((rbAnulados.isSelected()) && (rbContanulado.isSelected())){
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");                    
                }
                if((rbAnulados.isSelected()) && (rbCreanulado.isSelected())){
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
            }
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido2 ---------------> "+SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0.0;
            while (DB.resultset.next()){
                String  vendedor = DB.resultset.getString("vendedor"),
                        cantidad = String.valueOf(DB.resultset.getDouble("cantidad"));                
                total += DB.resultset.getDouble("cantidad");
                String[] dat = {vendedor, ut.cambDecimal2(Double.parseDouble(cantidad))};
                list.add(dat);
            }
            DB.desconecta();           
            String[] datS = {"", ""};
            list.add(datS);
            String[] dat2 = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);
            
            String[] dat = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
            dat[2] = ut.trim(us.getNombapelli()); 
            dat[3] = lbTotalsindescuento.getText();
            dat[4] = txtCompraDolar.getText();
            dat[5] = txtVentaDolar.getText();
            dat[6] = txtUtilidadDolar.getText();
            dat[7] = lbTotdescuento.getText();
            dat[8] = txtCompraGuarani.getText();
            dat[9] = txtVentaGuarani.getText();
            dat[10] = txtUtilidadGuarani.getText();
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);                  
        }
    }

    
    /**
     * First loads every undeleted employee whose position contains VEND, then runs one count query
     * per seller, so n sellers cost n + 1 queries and connections. Sellers with no matching sales
     * still get a row with "0", unlike buscarResumido. The inner catch handles any Exception from
     * this work, so the outer catch only sees an exception thrown from inside that handler.
     */
    public static void buscarResumidoTodosLosVendedores(){
          
    try{
        try{
              DB.conecta();
            // ilike makes the position match case-insensitive; results are ordered by first name,
            // which fixes the row order of the report.
            String sql  = "SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
            DB.executeSQLQuery(sql);      
            List<String[]>vendedores = new ArrayList<>();   
            while(DB.resultset.next()){
                Integer cod = DB.resultset.getInt("cod");
                String vendedor = DB.resultset.getString("vendedor");
                String []dat = {cod+"", vendedor};
                vendedores.add(dat);
            }
            DB.desconecta();
              
            List<String[]>list=new ArrayList<>();
            double total = 0;
            // The employee number comes back from the string array built above, so parseInt always
            // gets an integer rendered by Integer's own toString.
            for(int i=0; i<vendedores.size(); i++){
                String[] clientes = vendedores.get(i); 
                Integer codigoempleado = Integer.parseInt(clientes[0]);
                DB.conecta();
                // COUNT(*) counts joined rows, one per matching detail line, like the other count
                // queries.
                String SQL  = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, " +
          
                " COUNT(*) as cantidad FROM marca, modelo, anfabricacion, color, ventadet," +
                "clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on " +
                "ventacab.ven_nro = venc_numventa AND venc_borrado = 0  " +
 
                "full outer join empresa on emp_cod = ven_empresa   " +
                "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   " +
                "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   " +
                "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod " +
                "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod " +
                "AND vehiculo.ve_color = color.co_cod  ";

                    // Here the client and invoice texts only apply while their check boxes are
                    // selected, and every value goes through literalSql before entering the SQL.
                    if(chkCliente.isSelected() && txtCliente.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+literalSql(txtCliente.getText().trim())+"%') ");
                    }       
                    if(chkFactura.isSelected() && txtFactura.getText().trim().length()>0){
                        SQL = SQL.concat(" and ven_numerofactura ilike '%"+literalSql(txtFactura.getText().trim())+"%' ");
                    }    
                    if(txtVehiculoVendido.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+literalSql(txtVehiculoVendido.getText().trim())+"%') ");
                    }
                    if(chkVehiculoPartePago.isSelected()){
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    if(chkEmpresa.isSelected()){
                    // The company filter matches the whole selected text of the company combo
                    // against the trimmed company name.
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + literalSql(cmbDeposito.getSelectedItem().toString()) + "%'");
                    }
                    if(chkEstado.isSelected()){
                        if(cmbUbicacion1.getSelectedIndex() == 0){
                            SQL = SQL.concat(" and ve_recienimportado=0");
                        }
                        if(cmbUbicacion1.getSelectedIndex() == 1){
                            SQL = SQL.concat(" and ve_recienimportado=1");
                        }
                        if(cmbUbicacion1.getSelectedIndex() == 2){
                            SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                        }
                    }    
                    // A chassis search replaces all remaining filters except the seller
                    // condition, including the date range.
                    if(chkChasis.isSelected()){
                    SQL = SQL.concat(" and det_codprod ilike '%" + literalSql(txtChasis.getText().toUpperCase()) + "%'");        
                    // The seller condition is added in both branches so each query counts only the
                    // current seller.
                    SQL = SQL.concat(" and ven_vendedor ="+codigoempleado);
                    }else{
                        SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between " +
                        "to_timestamp('"+literalSql(txtFechainicial.getText())+"','dd/MM/yyyy') and " +
                        "to_timestamp('"+literalSql(txtFechafinal.getText())+"','dd/MM/yyyy')");
                       
                            SQL = SQL.concat(" and ven_vendedor ="+codigoempleado);

                        if(rbContado.isSelected()){
                            SQL = SQL.concat(" and ven_tipo =1");
                        }    
                        if(rbCredito.isSelected()){
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                        }
                        if(rbTodos.isSelected()){
                            SQL = SQL.concat(" and ven_borrado = 0");
                        } 
                        if(chkMoneda.isSelected()){
                            String strW = (String) cmbMoneda.getSelectedItem();
                            String[] tempW = strW.split(" - ");
                            SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                        }
                        if(rbAnulados.isSelected() && rbContanulado.isSelected()){
                            SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                        }    
                        if(rbAnulados.isSelected() && rbCreanulado.isSelected()){
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                        }    
                    }   
                    SQL =SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");

                System.out.println("buscarResumidoTodosLosVendedores ---------------> " + SQL);
                DB.executeSQLQuery(SQL);
                // Only the first row is read; the seller condition makes that row this seller's
                // count.
                if(DB.resultset.next()){
                String vendedor = DB.resultset.getString("vendedor");
                double cantidad = DB.resultset.getDouble("cantidad");
                String[]dat={vendedor, ut.cambDecimal2(cantidad)};
                list.add(dat);
                total = total + cantidad;
                     
                }else{
                // vendedor sin ventas en el periodo
                String[]dat={clientes[1], "0"};
                list.add(dat);
                }
                // Each iteration closes the connection it opened before moving to the next seller.
                DB.desconecta();
             }
            String[]datS={"",""};
            list.add(datS);
            String[]dat2={"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);
            String dat[]=new String[11];
            dat[0]=txtFechainicial.getText();
            dat[1]=txtFechafinal.getText();
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
            dat[2]=ut.trim(us.getNombapelli());
            dat[3]=lbTotalsindescuento.getText();
            dat[4]=txtCompraDolar.getText();
            dat[5]=txtVentaDolar.getText();
            dat[6]=txtUtilidadDolar.getText();
            dat[7]=lbTotdescuento.getText();
            dat[8]=txtCompraGuarani.getText();
            dat[9]=txtVentaGuarani.getText();
            dat[10]=txtUtilidadGuarani.getText();

            reportDetalleVenta r=new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list, dat);
 
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+e.getMessage());
                e.printStackTrace();
                ut.generarArchivo(e);
            }
            
    }catch(Exception e){
    JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+e.getMessage());
    e.printStackTrace();
    ut.generarArchivo(e);
    }
 }
    
    
    /**
     * Doubles single quotes so the value stays inside a quoted SQL literal, for example it's
     * becomes it''s; null gives the empty string so callers never concatenate the text "null".
     */
    private static String literalSql(String valor){
        return valor == null ? "" : valor.replace("'", "''");
    }
    
    /**
     * Prints the chassis and date rows gathered by the last buscar, titled with the selected
     * vehicle state and the date range; only buscar fills listadoChasisFecha, so other search
     * methods leave the previous buscar's rows here, and before any buscar the list is null.
     */
    public static void buscarChasisFecha(){
        try {
            String dat[]=new String[11];
            dat[0]= "VENTA DE : " + cmbUbicacion1.getSelectedItem().toString().trim() 
                    +" -- DESDE: "+txtFechainicial.getText()+" HASTA: "+txtFechafinal.getText();
            reportDetalleVenta r=new reportDetalleVenta();
            r.runReportChasisVenta(listadoChasisFecha, dat);
            
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
   
 /**
  * Except for the chassis and date listing, these reports require the table to be ordered by
  * seller, because the grouped listing depends on rows of the same seller being adjacent.
  */
 private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
     if(jComboBoxOrdenar.getSelectedIndex()==1){
         if(jComboBox2.getSelectedIndex()==0){
             buscarResumido();
         }
         
         if(jComboBox2.getSelectedIndex()==2){
            buscarResumidoTodosLosVendedores();
         }
         if(jComboBox2.getSelectedIndex()==3){
            buscarChasisFecha();
         }
         if(jComboBox2.getSelectedIndex()==1){
              // Walks LISTACOMPLETO and inserts a TOTAL row whenever column 13 changes. buscar
              // fills that column with the seller name, " - " and ven_precio, so rows group only
              // while that whole text repeats: keys A, A, B give A, A, TOTAL 2, B, TOTAL 1.
              List<String[]>listaagrupado=new ArrayList<String[]>();
            int cantivendedor=0;
            String vendedor="";
            
            // agrupa las ventas por vendedor con una fila de total por grupo
            for(int i=0;i<LISTACOMPLETO.size();i++){
                String dat[]=LISTACOMPLETO.get(i);
                if(i==0){
                    listaagrupado.add(dat);
                    cantivendedor++;
                    vendedor=dat[13].toString().trim();
                    
                }else{
                    if(vendedor.equals(dat[13].toString().trim())){
                        listaagrupado.add(dat);
                        cantivendedor++;
                    }else{
                        // The 14-value TOTAL row puts its label in column 6 and the group count in
                        // column 8.
                        String []datS={"","","","","","","TOTAL:","",""+cantivendedor,"","","","",""};
                        listaagrupado.add(datS);
                        listaagrupado.add(dat);
                        cantivendedor=1;
                        vendedor=dat[13].toString().trim();
                    }
                }
                
            }
            // The last group is closed after the loop; an empty list gets no TOTAL row.
            if(LISTACOMPLETO.size()>0){
                String []datS={"","","","","","","TOTAL:","",""+cantivendedor,"","","","",""};
                listaagrupado.add(datS);
            }
            String dat[]=new String[11];
            dat[0]=txtFechainicial.getText();
            dat[1]=txtFechafinal.getText();
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
            dat[2]=ut.trim(us.getNombapelli());
            dat[3]=lbTotalsindescuento.getText();
            dat[4]=txtCompraDolar.getText();
            dat[5]=txtVentaDolar.getText();
            dat[6]=txtUtilidadDolar.getText();
            dat[7]=lbTotdescuento.getText();
            dat[8]=txtCompraGuarani.getText();
            dat[9]=txtVentaGuarani.getText();
            dat[10]=txtUtilidadGuarani.getText();
        
            reportDetalleVenta r=new reportDetalleVenta();
            r.runReportCantidadDeVenta(listaagrupado, dat);
            
            
         }
     }else{
         if(jComboBox2.getSelectedIndex() == 3){
             buscarChasisFecha();
         }else{
            JOptionPane.showMessageDialog(null,"Debe estar ordenado por vendedor para el listado");
         }         
     }
   
  } 
 
 private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
     
  } 
 
/**
 * On a double click with rows present, opens the credit collection dialog logged in as the current
 * user and loads the client whose id is in column 1 of the selected row.
 */
private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
    if(evt.getClickCount()==2){
        if(tabla.getRowCount()>0){
            FormCobroCred cobro=new FormCobroCred(null, true);
            cobro.Login(usu, true,null);
            cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
    }
}                                  

/**
 * Opens the capitalization listing as a modal child of this dialog.
 */
private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    ListadoCapitalizacion dialog = new ListadoCapitalizacion(this,true);
    dialog.show();
} 
 
private void chkDuplicadoActionPerformed(java.awt.event.ActionEvent evt) {                                             
       
}                                            

private void chkDuplicadoKeyPressed(java.awt.event.KeyEvent evt) {                                        
       
}     
  
/**
 * Asks for confirmation, lets the user choose a file and exports the visible table to one sheet
 * named DETALLE VENTA. The option dialog returns the index of the chosen button, so "Si" gives 0,
 * which equals JOptionPane.YES_OPTION.
 */
private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
   int seleccionExpo = javax.swing.JOptionPane.showOptionDialog(null
		,"Desea exportar?","Seleccione una opcion"
                ,javax.swing.JOptionPane.YES_NO_OPTION,javax.swing.JOptionPane.QUESTION_MESSAGE,null,new Object[]{"Si","No"},0);
   
    if(seleccionExpo == JOptionPane.YES_OPTION){
       
       JFileChooser dialog = new JFileChooser();
        int opcion = dialog.showSaveDialog(this);
        File dir;
        if (opcion == dialog.APPROVE_OPTION) {
            dir = dialog.getSelectedFile();
            try {
                List<JTable>tb = new ArrayList<>();
                tb.add(tabla);
                // ".xls" is always appended, so choosing a file already named with that extension
                // produces a doubled extension.
                export_excel excelExporter = new export_excel(tb,new File(dir.getAbsolutePath()+".xls"));
                    //Le damos el nombre de la hoja donde se va a crear el archivo
                if(excelExporter.exportarAExcelOmitiendoColumnas("DETALLE VENTA",new ArrayList<>()))
                    //Si todo sale bien and show a OK message
                    javax.swing.JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                
            } catch (Exception ex) {
                ex.printStackTrace();
                ut.generarArchivo(ex);
            }
        }
                
    }
}                                        

private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {                                           
      
}                                          

private void chkClienteKeyPressed(java.awt.event.KeyEvent evt) {                                      
      
}                                     

private void chkVehiculoVendidoActionPerformed(java.awt.event.ActionEvent evt) {                                                  
     
}                                                 

private void chkVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {                                          
     
}                                         

private void chkFacturaActionPerformed(java.awt.event.ActionEvent evt) {                                           
    
}                                          

private void chkFacturaKeyPressed(java.awt.event.KeyEvent evt) {                                      
    
}   

/**
 * Builds the statistics panel for the chosen year and shows it in a modal 1000x700 dialog centered
 * on the screen.
 */
private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
     Ventas v = new Ventas();
     javax.swing.JDialog ventana = new javax.swing.JDialog(this,true);
     ventana.add(v.Ventas(jYearChooser1.getValue()+""));
     ventana.setSize(1000, 700);
     ventana.setLocationRelativeTo(null);
     ventana.setVisible(true);
}                                        

private void chkEmpresaActionPerformed(java.awt.event.ActionEvent evt) {                                           
    
}                                          

private void chkEmpresaKeyPressed(java.awt.event.KeyEvent evt) {                                      
    
}                                     

private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {                                             
   
}                                            

private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {                                            
      
}                                           

/**
 * Only the F2, F11 and Escape shortcuts act here.
 */
private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {      
   botonGen(evt);
    
}                                       

private void chkCiActionPerformed(java.awt.event.ActionEvent evt) {                                      
    
}                                     

private void chkCiKeyPressed(java.awt.event.KeyEvent evt) {                                 
    
}                                    

/**
 * Enter runs the duplicate or the normal search; unlike the search button this path does not
 * refresh the payments table.
 */
private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
        if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }    
        
    }
}

/**
 * Same Enter handling for the CI field, whose text buscar only uses while POR NRO CI is checked
 * and no chassis search is active.
 */
private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
        if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }    
        
    }
}   

/**
 * Same Enter handling for the client name field.
 */
private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
         if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }        
        
    }
}                                   

/**
 * Same Enter handling for the sold-vehicle description field.
 */
private void txtVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){        
        if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }        
    }
}                                          

private void jComboBoxComisionActionPerformed(java.awt.event.ActionEvent evt) {                                                  
  
}                                                 

/**
 * Opens the seller search dialog with no parent.
 */
private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    FormBuscadorVendedorComboVentas dialog = new FormBuscadorVendedorComboVentas(null,true);
    dialog.show();
}   

private void jComboBoxVendedoresActionPerformed(java.awt.event.ActionEvent evt) {                                                    
   
}   

/**
 * Opens the sale change dialog with no parent.
 */
private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    FormCambioVenta dialog = new FormCambioVenta(null,true);
    dialog.show();
}                                        

private void cmbCiudadFocusLost(java.awt.event.FocusEvent evt) {
   
}

private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {
    
}

/**
 * Opens the city search dialog with no parent.
 */
private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
    FormBuscadorCiudades1 dialog = new FormBuscadorCiudades1(null, true);
    dialog.show();
}

/**
 * Starts the dialog on its own on the event thread and ends the JVM when it is closed; Login is
 * never called on this path, so usu stays 0.
 */
public static void main(String args[]) {
    java.awt.EventQueue.invokeLater(new Runnable() {
        public void run() {
            FormDetalleventaNew dialog = new FormDetalleventaNew(null, true);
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
 * Eighteen headers whose positions the rest of the class relies on: column 0 sale and client, 1
 * id, 2 invoice and company, 3 chassis, 13 seller; buscar fills the two unnamed last columns with
 * the desisted mark and the city, while the other search methods add 14-value rows.
 */
public static String[] colum={"CLIENTE","NRO. C.I.","NRO. FAC.","CHASIS","DETALLE","PRE. COMPRA","PRE. VENTA","GANANCIA","ENTREGA",
    "SALDO","VEHICULO PARTE DE PAGO","MONTO VEHICULO","FECHA","VENDEDOR","MONTO COMISION","ESTADO COMISION","",""};
/**
 * Headers of the payments table; cargarEntrega writes rows in this order.
 */
public static String[] colum2={"TIPO","GUARANIES","DOLARES"};
/**
 * Single model behind tabla, cleared and refilled by every search method.
 */
public static TableModel modelo=new TableModel();
/**
 * Loaded once when the class is initialized, so that first use already needs a working database;
 * cmbMoneda reads its main currency setting.
 */
public static PanControlVO conf=DAOPanControl.busca();

public static double totalcompra=0, totalganancia=0,totalguia=0, totalvendedor=0,totalnegocio=0;
public static RenderVentasP mor=new RenderVentasP();

/**
 * Rows of date, chassis and detail for the chassis and date listing, filled only by buscar.
 */
public static List<String[]>listadoChasisFecha;

/**
 * Installs both models with their header arrays and fixes widths for the first 13 columns, leaving
 * the rest at the default width. Auto resize is off so the wide layout scrolls horizontally, and
 * reordering is disabled because the handlers read cells by fixed column index.
 */
public static void tabPopular(){
    tablaEntregas.setModel(modeloEntrega);
    modeloEntrega.setDataVector((Object[][]) null, colum2);
    
    
    tabla.setModel(modelo);
    modelo.setDataVector((Object[][]) null, colum);
    tabla.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    tabla.getColumnModel().getColumn(0).setPreferredWidth(240);
    tabla.getColumnModel().getColumn(1).setPreferredWidth(70);    
    tabla.getColumnModel().getColumn(2).setPreferredWidth(130);
    tabla.getColumnModel().getColumn(3).setPreferredWidth(130);
    tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(7).setPreferredWidth(100);     
    tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(9).setPreferredWidth(180);    
    tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(11).setPreferredWidth(120);
    tabla.getColumnModel().getColumn(12).setPreferredWidth(150);
    tabla.getTableHeader().setReorderingAllowed(false);
}




    /**
     * Main search. It resets the four cached lists, empties the table, builds one SQL statement
     * from the filters, copies every result row into VentacabVO objects and closes the connection,
     * then in a second pass computes per-currency totals and adds the table and list rows. The
     * pass needs its own loop because chasisMarcaModeloAno and costoStockGuaraniesCompra open the
     * shared DB connection and replace DB.resultset for each row.
     */
    public static void buscar() {
        listadoChasisFecha = new ArrayList<>();
        lista = new ArrayList<>();
        LISTACOMPLETO = new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        // The connection opens outside the try; the finally block closes it again even after the
        // explicit close that follows the read loop.
        DB.conecta();
        try {
            int itemdolar = 0;
            double compradolar = 0;
            double ventadolar = 0;
            double utilidaddolar = 0;
            double entregadolar = 0;
            double saldodolar = 0;

            int itemguarani = 0;
            double compraguarani = 0;
            double ventaguarani = 0;
            double utilidadguarani = 0;
            double entregaguarani = 0;
            double saldoguarani = 0;
            // Base query. ventacre, empresa and presupuesto_venta are outer-joined so sales
            // without a credit record, company or budget still appear, with null commission
            // columns. Only confirmed headers (deleted ones when ANULADOS is chosen, otherwise
            // undeleted ones) and undeleted detail lines are kept.
            // "venta" and "entrega" both subtract ven_preciom, so a sale with ven_total 10000,
            // ven_preciom 1000 and venc_inientrega 3000 reports venta 9000 and entrega 2000.
            String SQL = "SELECT ciu_nombre, ven_desistioya, ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  trim(det_codprod) as chasis, trim(pro_detallelargo) as pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor, case when prv_comisioncobrada = 1 THEN 'COBRADO' ELSE 'PENDIENTE' END as estadocomision, "
                    + "case when prv_comisionmoneda = 1 then 'GS' when    prv_comisionmoneda = 2 then 'USS' END AS monedacomision, "
                    + "prv_comision as montocomision "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes full outer join ciudades on ciu_nro = cli_ciudad ,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa "
                    + "full outer join presupuesto_venta ON prv_id = ven_nropresupuesto "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod "
                    + "  AND det_codprod = pro_codori AND det_borrado=0 "
                    + "and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            // The client name filter needs both the check box and some text; upper on both sides
            // makes it case-insensitive.
            if (chkCliente.isSelected()) {
                if (txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
                }
            }

            // The index of the seller-company combo is used as the company code, so entry order
            // must follow the codes.
            if (jComboBoxVendedores.getSelectedIndex() > 0) {
                SQL = SQL + " and empleado.emp_empresa=" + jComboBoxVendedores.getSelectedIndex();
            }

            if (chkFactura.isSelected()) {
                if (txtFactura.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");

                }
            }

            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }

            if (chkDesistieron.isSelected()) {
                SQL = SQL.concat(" and ven_desistioya = 1");
            }

            // City entries read "code - name"; parseInt on element 0 gives cli_ciudad, and an
            // empty combo makes getItemAt return null and split throw.
            if (checkCiudad.isSelected()) {
                String str = (String) cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
                String[] temp = str.split(" - ");
                SQL = SQL.concat(" and cli_ciudad =" + Integer.parseInt(temp[0]));
            }

            if (chkVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }

            if (chkNoVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }

            // Any index above 0 filters; 1 means collected and every other index means pending.
            if (jComboBoxComision.getSelectedIndex() > 0) {
                if (jComboBoxComision.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" and prv_comisioncobrada=1");
                } else {
                    SQL = SQL.concat(" and prv_comisioncobrada=0");
                }
            }

            // Index 2 of the company combo filters on a fixed invoice number; other entries filter
            // by company name text.
            if (chkEmpresa.isSelected()) {
                if (cmbDeposito.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");

                } else {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                }
            }

            // The modified-operation filter only applies to credit searches; in any other case the
            // box is unchecked again and no condition is added.
            if (txtModificado.isSelected()) {
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" AND venc_tipoperacion = 10");
                } else {
                    txtModificado.setSelected(false);
                }
            }

            // The three vehicle-state indexes map to the same conditions as in the count reports.
            if (chkEstado.isSelected()) {
                if (cmbUbicacion1.getSelectedIndex() == 0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }

            // Precedence is chassis, then CI, then date range; the first two skip the date,
            // seller, type, currency and annulled conditions.
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else if (chkCi.isSelected()) {
                SQL = SQL.concat(" and cli_cedula ilike '%" + jTextField2.getText().replace("'", "''") + "%'");
            } else {

                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                // Seller entries read "code - surname, name"; element 0 becomes ven_vendedor.
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                // CONTADO is ignored while ANULADOS is selected, because rbAnulados keeps CONTADO
                // selected but disabled.
                if (rbContado.isSelected() && !rbAnulados.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }

                // Credit covers sale types 2 and 3.
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }

                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }
                if (chkMoneda.isSelected()) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                // The base query requires ven_borrado=1 when ANULADOS is chosen, which matches
                // the conditions added here.
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }

                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }
            // Index 0 sorts by date first; the detail number only orders rows sharing the same
            // date. Any index above 3 falls back to invoice order.
            if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                SQL = SQL.concat(" order by ven_vendedor");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 2) {
                SQL = SQL.concat(" order by cli_nombre");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 3) {
                SQL = SQL.concat(" order by det_codprod ");

            } else {
                SQL = SQL.concat(" order by ven_numerofactura ");
            }

            DB.executeSQLQuery(SQL);
            System.out.println("buscar ---------------> " + SQL);
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            // Counts fetched rows for the console trace below, desisted sales included.
            int canfd = 0;
            while (DB.resultset.next()) {
                canfd++;
                VentacabVO ven = new VentacabVO();
                // The sale number is stored in the Nropresupuesto slot and later shown as the
                // first part of column 0.
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));

                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                // Invoice and company are joined with " - ", which is why the F5 shortcut splits
                // column 2 to get the invoice number.
                ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));

                // When the vehicle's currency code is 0 the purchase price is passed through
                // ut.aCambio with 1; otherwise it is kept as stored.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }

                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));

                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Because ven_preciom is subtracted from both venta and entrega, the balance
                // equals ven_total minus venc_inientrega: total 10000, ven_preciom 1000 and
                // venc_inientrega 3000 give saldo 9000 - 2000 = 7000. Without a credit record
                // venc_inientrega is null, getDouble returns 0, and entrega becomes -ven_preciom.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());

                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ven.setVen_estadocomision(DB.resultset.getString("estadocomision"));
                ven.setVen_monedacomision(DB.resultset.getString("monedacomision"));
                ven.setVen_montocomision(DB.resultset.getDouble("montocomision"));
                String ciu_nombre = DB.resultset.getString("ciu_nombre");
                ven.setCiudad(ciu_nombre);
                ven.setVen_desistioya(DB.resultset.getInt("ven_desistioya"));
                list.add(ven);
                // Every fetched sale, desisted or not, goes to the maintenance list.
                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }

            DB.desconecta();

            System.out.println("cantidad-> " + canfd);
            int cantidaddesistio = 0;
            // Second pass over the copied rows; no result set is open here, so the helpers can run
            // their own queries for each row.
            for (int i = 0; i < list.size(); i++) {
                VentacabVO ven = list.get(i);

                String desistio = "";
                // moneda 1: totals in guaranies; otherwise in dollars
                if (ven.getMoneda() == 1) {
                    // A desisted sale is shown with zero amounts, counted in the desisted total
                    // and kept out of the currency totals and of LISTACOMPLETO, lista and
                    // listadoChasisFecha.
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio += 1;
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), "0",
                            "0", "0", "0", "0",
                            chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), desistio, ven.getCiudad()};
                        modelo.addRow(dat);
                    } else {
                        itemguarani += 1;
                        // Purchase cost is converted with ut.aGuarani(..., 1) before summing, and
                        // profit is total minus that converted cost: a total of 9000 against a
                        // converted cost of 6000 adds 3000 to utilidadguarani.
                        compraguarani += ut.aGuarani(ven.getCompra(), 1);
                        ventaguarani += ven.getTotal();

                        utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
                        // Type 1 is a cash sale: the remaining total is added to the down payment,
                        // so the balance becomes zero. For example, total 9000 and entrega 2000
                        // become entrega 9000 and saldo 0, which is what the grand totals
                        // then add up.
                        if (ven.getTipoventa() == 1) {
                            entregaguarani = entregaguarani + ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregaguarani += ven.getEntrega();
                        }
                        // The balance is added after the cash adjustment, so cash sales add 0
                        // here.
                        saldoguarani += ven.getSaldo();

                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                            ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getEntrega()),
                            ut.cambDecimal(ven.getSaldo()),
                            chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio, ven.getCiudad()};
                        // The same array goes to the table and to LISTACOMPLETO, so later grouping
                        // reads exactly what is displayed.
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                            ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))};
                        lista.add(dat2);
                        String[] dat3 = {ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);
                    }
                } else {
                    // Every currency other than 1 is handled here and summed into the dollar
                    // totals without conversion.
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio += 1;
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), "0",
                            "0", "0", "0", "0",
                            chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), desistio, ven.getCiudad()};
                        modelo.addRow(dat);
                    } else {
                        // Purchase amounts are summed as stored, without the guaraní conversion
                        // used above.
                        itemdolar += 1;
                        compradolar += ven.getCompra();
                        ventadolar += ven.getTotal();
                        utilidaddolar += ven.getTotal() - ven.getCompra();
                        // Cash sales get the same treatment as in the guaraní branch: entrega
                        // becomes the total and the balance becomes 0.
                        if (ven.getTipoventa() == 1) {
                            entregadolar = entregadolar + ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregadolar += ven.getEntrega();
                        }
                        saldodolar += ven.getSaldo();

                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), ut.cambDecimal(ven.getCompra()),
                            ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()), ut.cambDecimal(ven.getEntrega()),
                            ut.cambDecimal(ven.getSaldo()), chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), desistio, ven.getCiudad()};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(), ut.cambDecimal(ven.getCompra()),
                            ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                        lista.add(dat2);
                        String[] dat3 = {ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);
                    }
                }

            }
            // The labels are written only after the whole pass, and the print buttons read them
            // back as report header values.
            txtDesistieron.setText(cantidaddesistio + "");
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtVentaDolar.setText(ut.cambDecimal(ventadolar));
            txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtSaldoDolar.setText(ut.cambDecimal(saldodolar));

            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
            txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
            txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
            txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
            txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
            // The return leaves after the message, but the finally block still closes the shared
            // connection.
            return;
        } finally {
            DB.desconecta();
        }
    }


    // Lists the sales of clients that have more than one sale in the date range
    public static void buscarDuplicado() {
        // Finds clients with more than one undeleted sale in the date range, then runs one detail
        // query per client with the remaining filters and rebuilds the table, lists and totals.
        // Compared with buscar, rows have 14 columns, the sale total is not reduced by
        // ven_preciom, the balance comes straight from SQL, and listadoChasisFecha is left as it
        // was.
        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        String[] dat;

        try {
            DB.conecta();

            // The duplicate check uses only the date range and ven_borrado = 0, so a client
            // qualifies even when the other filters later leave fewer than two of their sales.
            String sq = "SELECT ven_cliente, count(*) FROM ventacab where ven_borrado = 0 and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + literalSql(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + literalSql(txtFechafinal.getText()) + "','dd/MM/yyyy')) GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";
            DB.executeSQLQuery(sq);

            System.out.println("sq-> " + sq);

            List<String[]> listaCli = new ArrayList<String[]>();

            while (DB.resultset.next()) {
                String[] datExt = {DB.resultset.getString("ven_cliente")};
                listaCli.add(datExt);
            }

            DB.desconecta();

            String SQL;
            String getCliente[];

            int itemdolar = 0;
            double compradolar = 0;
            double ventadolar = 0;
            double utilidaddolar = 0;
            double entregadolar = 0;
            double saldodolar = 0;

            int itemguarani = 0;
            double compraguarani = 0;
            double ventaguarani = 0;
            double utilidadguarani = 0;
            double entregaguarani = 0;
            double saldoguarani = 0;

            VentacabVO ven;
            List<VentacabVO> list;

            // One query and one connection per client, closed before the totals for that client
            // are added.
            for (int i = 0; i < listaCli.size(); i++) {

                list = new ArrayList<VentacabVO>();

                getCliente = listaCli.get(i);

                System.out.println("getcliente " + getCliente[0]);

                DB.conecta();

                SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  "
                        + "cli_cedula as ci,  "
                        + "ven_numerofactura as factura,  "
                        + "det_codprod as chasis, pro_detallelargo, ve_moneda,  "
                        + "pro_totalcompra as compra,  "
                        + "ven_total as venta,  "
                        + "venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  "
                        + "ven_vehiculoentrega as chasisvehiculo,  "
                        + "ven_fecha || ' ' ||  ven_hora as fecha,  "
                        + "emp_nombre || ' ' || emp_apelli as vendedor  "
                        + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab "
                        + "full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                        + " WHERE   ven_nro = det_nro "
                        + "AND ven_cliente = cli_cedula "
                        + "AND ven_vendedor = emp_nro "
                        + "and pro_codori = ve_detprod "
                        + "  AND det_codprod = pro_codori"
                        + " AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                        + "  AND vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod  ";

                // The client name filter applies whenever text is present, whatever the state of
                // the CLIENTE box, while the vehicle filter requires its box.
                if (txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + literalSql(txtCliente.getText().trim()) + "%') ");
                }
                if (chkVehiculoVendido.isSelected() && txtVehiculoVendido.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + literalSql(txtVehiculoVendido.getText().trim()) + "%') ");
                }
                if (chkVehiculoPartePago.isSelected()) {
                    SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                }
                if (chkEstado.isSelected()) {
                    if (cmbUbicacion1.getSelectedIndex() == 0) {
                        SQL = SQL.concat(" and ve_recienimportado=0");
                    }
                    if (cmbUbicacion1.getSelectedIndex() == 1) {
                        SQL = SQL.concat(" and ve_recienimportado=1");
                    }
                    if (cmbUbicacion1.getSelectedIndex() == 2) {
                        SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                    }
                }

                // With a chassis search the date range and later conditions are skipped, but the
                // sale still has to belong to the current client.
                if (chkChasis.isSelected()) {
                    SQL = SQL.concat(" and det_codprod ilike '%" + literalSql(txtChasis.getText().toUpperCase()) + "%'");
                    SQL = SQL.concat(" and ven_cliente= '" + literalSql(getCliente[0].trim()) + "'");
                } else {
                    SQL = SQL.concat(" and ven_cliente= '" + literalSql(getCliente[0].trim()) + "'");
                    SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + literalSql(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + literalSql(txtFechafinal.getText()) + "','dd/MM/yyyy')");
                    if (chkVendedor.isSelected()) {
                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] temp = str.split(" - ");
                        SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                    }
                    if (rbContado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1");
                    }

                    if (rbCredito.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                    }

                    if (rbTodos.isSelected()) {
                        SQL = SQL.concat(" and ven_borrado = 0");
                    }
                    if (chkMoneda.isSelected()) {

                        String strW = (String) cmbMoneda.getSelectedItem();
                        String[] tempW = strW.split(" - ");
                        SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                    }
                    if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                    }
                    if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                    }
                }

                // Ordering indexes 3 and 4 both fall into the last branch and order by chassis
                // here.
                if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                    SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");

                } else if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" order by ven_vendedor");
                } else if (jComboBoxOrdenar.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" order by cli_nombre");
                } else {
                    SQL = SQL.concat(" order by det_codprod ");
                }
                DB.executeSQLQuery(SQL);

                System.out.println("SQL DUPLICADO-+>> " + SQL);

                while (DB.resultset.next()) {

                    ven = new VentacabVO();
                    ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                    ven.setVentacliente(DB.resultset.getString("cliente"));
                    ven.setVentaclientecedula(DB.resultset.getString("ci"));
                    ven.setFactura(DB.resultset.getString("factura"));
                    ven.setChasis(DB.resultset.getString("chasis"));
                    if (DB.resultset.getInt("ve_moneda") == 0) {
                        double mon = DB.resultset.getDouble("compra");

                        ven.setCompra(ut.aCambio(mon, 1));
                    } else {
                        ven.setCompra(DB.resultset.getDouble("compra"));
                    }
                    ven.setTotal(DB.resultset.getDouble("venta"));
                    ven.setEntrega(DB.resultset.getDouble("entrega"));
                    // The balance is read from SQL as ven_total minus venc_inientrega; a sale
                    // without credit record gives null, which getDouble turns into 0.
                    ven.setSaldo(DB.resultset.getDouble("saldo"));
                    ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                    ven.setFecha(DB.resultset.getString("fecha"));
                    ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                    ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                    ven.setDetallelargo(DB.resultset.getString("detalle"));
                    ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));

                    ven.setTipoventa(DB.resultset.getInt("ven_tipo"));

                    list.add(ven);

                    String[] dat2 = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};

                    listadoMantenimiento.add(dat2);

                }

                DB.desconecta();

                // Runs after the connection is closed because the row helpers reconnect and
                // replace the shared result set.
                for (VentacabVO vent : list) {
                    if (vent.getMoneda() == 1) {
                        itemguarani++;
                        compraguarani = compraguarani + ut.aGuarani(vent.getCompra(), 1);
                        ventaguarani = ventaguarani + vent.getTotal();
                        utilidadguarani = utilidadguarani + (vent.getTotal() - ut.aGuarani(vent.getCompra(), 1));

                        // cash sales count the whole total as delivered
                        if (vent.getTipoventa() == 1) {
                            // Here the total is added on top of the stored down payment: a cash
                            // sale with ven_total 10000 and no credit record has entrega 0, so
                            // entrega becomes 10000 and saldo stays 0 as read; with
                            // venc_inientrega 3000 it becomes 13000 while saldo stays 7000.
                            entregaguarani = entregaguarani + vent.getEntrega() + vent.getTotal();
                            vent.setEntrega(vent.getEntrega() + vent.getTotal());
                        } else {
                            entregaguarani = entregaguarani + vent.getEntrega();
                        }

                        saldoguarani = saldoguarani + vent.getSaldo();

                        dat = new String[]{vent.getNropresupuesto() + " - " + vent.getVentacliente(), vent.getVentaclientecedula().trim(), vent.getFactura(), vent.getChasis(), vent.getDetallelargo(),
                            ut.cambDecimal(ut.aGuarani(vent.getCompra(), 1)), ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - ut.aGuarani(vent.getCompra(), 1)), ut.cambDecimal(vent.getEntrega()),
                            ut.cambDecimal(vent.getSaldo()), chasisMarcaModeloAno(vent.getVen_vehiculoentrega()), costoStockGuaraniesCompra(vent.getVen_vehiculoentrega()), vent.getFecha(), vent.getNombrevendedor()};

                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = {vent.getVentacliente(), vent.getFactura(), vent.getFecha(), vent.getChasis(), ut.cambDecimal(ut.aGuarani(vent.getCompra(), 1)),
                            ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - ut.aGuarani(vent.getCompra(), 1))
                        };

                        lista.add(dat2);

                    } else {
                        itemdolar++;
                        compradolar = compradolar + vent.getCompra();
                        ventadolar = ventadolar + vent.getTotal();
                        utilidaddolar = utilidaddolar + (vent.getTotal() - vent.getCompra());
                        // The dollar branch repeats the same adding rule for cash sales in any
                        // currency other than 1.
                        if (vent.getTipoventa() == 1) {
                            entregadolar = entregadolar + vent.getEntrega() + vent.getTotal();
                            vent.setEntrega(vent.getEntrega() + vent.getTotal());
                        } else {
                            entregadolar = entregadolar + vent.getEntrega();
                        }
                        saldodolar = saldodolar + vent.getSaldo();

                        dat = new String[]{vent.getNropresupuesto() + " - " + vent.getVentacliente(), vent.getVentaclientecedula().trim(), vent.getFactura(), vent.getChasis(), vent.getDetallelargo(),
                            ut.cambDecimal(vent.getCompra()), ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - vent.getCompra()), ut.cambDecimal(vent.getEntrega()),
                            ut.cambDecimal(vent.getSaldo()), chasisMarcaModeloAno(vent.getVen_vehiculoentrega()), costoStockGuaraniesCompra(vent.getVen_vehiculoentrega()), vent.getFecha(), vent.getNombrevendedor()};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = {vent.getVentacliente(), vent.getFactura(), vent.getFecha(), vent.getChasis(), ut.cambDecimal(vent.getCompra()),
                            ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - vent.getCompra())
                        };

                        lista.add(dat2);
                    }
                }
            }

            // The desisted count is not recalculated here, so txtDesistieron keeps the value of
            // the previous buscar.
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtVentaDolar.setText(ut.cambDecimal(ventadolar));
            txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtSaldoDolar.setText(ut.cambDecimal(saldodolar));

            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
            txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
            txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
            txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
            txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

    /**
     * Returns "CHASIS <code>" followed by brand, model and year of the vehicle with that chassis,
     * each part only when it is not null, or "" when no vehicle matches or the query fails. The
     * color join is required, so a vehicle without a matching color row also gives "". A null
     * chassis is concatenated as the text null and only matches a vehicle stored under that
     * literal code.
     */
    public static String chasisMarcaModeloAno(String chasis) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod='" + chasis + "'";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String a = "";
                String b = "";
                String c = "";

                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                // A result looks like "CHASIS X  MARCA:  B,  MODELO:  M,  AÑO:  Y", with the comma
                // prefixes appearing only for the parts present.
                volver = "CHASIS" + " " + chasis + a + b + c;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        } finally {
            // Closes the shared connection whether or not a row was found.
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Returns the stock cost of the product with this chassis, converted with ut.aGuaraniCompra
     * using its pro_moneda and formatted, or "" when no product matches or the query fails; a null
     * chassis becomes the literal text null in the query, as in chasisMarcaModeloAno.
     */
    public static String costoStockGuaraniesCompra(String chasis) {
        String s = "";

        try {
            DB.conecta();
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + chasis + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("pro_moneda");
                System.out.println("" + chasis + " -> " + moneda);
                s = ut.cambDecimal(ut.aGuaraniCompra(DB.resultset.getDouble("pro_coststo"), moneda));
            }

            // On an exception the close is skipped; the next DB.conecta call starts from whatever
            // state DB was left in.
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }

    /**
     * Same lookup as costoStockGuaraniesCompra, but passes pro_moneda minus one to ut.aGuarani, so
     * a product stored with currency 1 is converted with 0.
     */
    public static String costoStockGuaranies(String chasis) {
        String s = "";

        try {
            DB.conecta();
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + chasis + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("pro_moneda") - 1;
                s = ut.cambDecimal(ut.aGuarani(DB.resultset.getDouble("pro_coststo"), moneda));
            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }

    /**
     * Puts today's date in both masked fields, gives focus to the start date and keeps the
     * annulled subtype buttons disabled until ANULADOS is selected.
     */
    public static void inicializa() {
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());

        txtFechainicial.requestFocus();

        rbContanulado.setEnabled(false);
        rbCreanulado.setEnabled(false);
    }

    /**
     * Fills the seller combo with every employee returned by DAOEmployee.listaEmpl as "code -
     * surname, name", the format the seller filters split on " - ".
     */
    public static void carCategoria() {
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);
            cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
        }
    }

    /**
     * Reloads the seller combo and selects the employee whose code matches; with no match index 0
     * stays selected, and with no employees setSelectedIndex(0) throws IllegalArgumentException.
     */
    public static void cargarVendedor(int codigovendedor) {
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        int sw = 0;
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);
            if (v.getCodigo() == codigovendedor) {
                sw = c;
            }
            cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
        }
        cmbVendedor.setSelectedIndex(sw);
    }

    /**
     * Shared shortcut handler used by most key listeners: F2 clicks the search button, and both
     * F11 and Escape click the exit button, which disposes the dialog.
     */
    public static void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Stores the user code for later lookups; a false login closes the dialog at once.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usuario;
        if (login == false) {
            dispose();
        }
    }

    /**
     * Puts the configured main currency first and keeps the other four after it: pc_moneda 1 gives
     * DOLAR, GUARANI, REAL, PESO, EURO. Each entry is the code from ut.codigoMoneda plus " - " and
     * the name, which the currency filters parse. A pc_moneda outside 0 to 4 leaves all five names
     * empty.
     */
    public static void cmbMoneda() {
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
            cmbMoneda.addItem(ut.codigoMoneda(moneda1) + " - " + moneda1);
            cmbMoneda.addItem(ut.codigoMoneda(moneda2) + " - " + moneda2);
            cmbMoneda.addItem(ut.codigoMoneda(moneda3) + " - " + moneda3);
            cmbMoneda.addItem(ut.codigoMoneda(moneda4) + " - " + moneda4);
            cmbMoneda.addItem(ut.codigoMoneda(moneda5) + " - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
            ut.generarArchivo(e);
        }        
    }    

    /**
     * Loads the compiled report from the classpath, passes ten header values from dat, and feeds
     * list rows through an inline data source. Preview mode 0 opens a maximized viewer, mode 1
     * writes a PDF to the REPORTES folder on drive C and opens it, and any other mode fills
     * nothing. A missing report file or load error only prints a message and returns.
     */
    private void reporteConsultaoxigen(List<String[]> list, String[] dat) {
        try {
            //Reporte maestro
            URL master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            //Carga el reporte a memoria para poder ejecutarlo
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());

                e.printStackTrace();
                ut.generarArchivo(e);
                return;
            }
            //Preparar los parametros del reporte
            Map parametro = new HashMap();
            parametro.put("fechaini", dat[0]);
            parametro.put("fechafin", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("total", dat[3]);
            parametro.put("totalcosto", dat[4]);
            parametro.put("totallucro", dat[5]);
            parametro.put("totalguia", dat[6]);
            parametro.put("totalvendedor", dat[7]);
            parametro.put("totalnegocio", dat[8]);
            parametro.put("totalrs", dat[9]);
            //Preparar el DataSource para pasar los datos al maestro
            JRDataSource data = new JRDataSource() {
                // Cursor into list; it starts at -1 so the first next() moves it to row 0.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Pre-increment means a list of three rows yields true for rows 0, 1 and 2 and
                    // false on the fourth call.
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // Field names map to columns 0 to 7 of each row; a field name not listed here
                    // gets null.
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("factura".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("pventa".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    if ("pcompra".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }
                    return value;
                }
            };

            //Rellenar el informe con el master y parametros
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA EJEMPLO  " );
                // Excluding the viewer from application modality keeps it usable while this modal
                // dialog stays open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                //Para el PDF
                String hora = (ut.fechaActual()).replace("/", "") + "" + (ut.getHora()).replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detventa" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/detventa" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: c:/REPORTES/detventa" + hora + ".pdf");
                }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            ut.generarArchivo(j);
        }
    }

   //buscar
    public static void buscarEntregado(String entregado) {
        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            int itemdolar = 0;
            double compradolar = 0;
            double ventadolar = 0;
            double utilidaddolar = 0;
            double entregadolar = 0;
            double saldodolar = 0;
            int itemguarani = 0;
            double compraguarani = 0;
            double ventaguarani = 0;
            double utilidadguarani = 0;
            double entregaguarani = 0;
            double saldoguarani = 0;

            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle "
                    + ",ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  "
                    + "full outer join empresa on emp_cod = ven_empresa  "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            // Se duplican las barras invertidas y las comillas simples para no romper el literal SQL
            SQL = SQL.concat(" AND ven_vehiculoentrega ilike E'%" + entregado.trim().replace("\\", "\\\\").replace("'", "''") + "%'");
            DB.executeSQLQuery(SQL);

            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);
                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            // The connection is closed before the second pass because the row helpers open it
            // again.
            DB.desconecta();
            for (VentacabVO ven : list) {
                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    compraguarani += ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani += ven.getTotal();
                    utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
                    if (ven.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else {
                        entregaguarani += ven.getEntrega();
                    }
                    saldoguarani += ven.getSaldo();
                    String[] dat = {
                        ven.getNropresupuesto()+" - "+ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getEntrega()),
                        ut.cambDecimal(ven.getSaldo()),
                        chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                        costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))};
                    lista.add(dat2);
                } else {
                    itemdolar++;
                    compradolar += ven.getCompra();
                    ventadolar += ven.getTotal();
                    utilidaddolar += ven.getTotal() - ven.getCompra();
                    if (ven.getTipoventa() == 1) {
                        entregadolar = entregadolar + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else {
                        entregadolar += ven.getEntrega();
                    }
                    saldodolar += ven.getSaldo();
                    String[] dat = {
                        ven.getNropresupuesto()+" - "+ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        ut.cambDecimal(ven.getCompra()),
                        ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ven.getCompra()),
                        ut.cambDecimal(ven.getEntrega()),
                        ut.cambDecimal(ven.getSaldo()),
                        chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                        costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                    lista.add(dat2);
                }
            }
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtVentaDolar.setText(ut.cambDecimal(ventadolar));
            txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtSaldoDolar.setText(ut.cambDecimal(saldodolar));
            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
            txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
            txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
            txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
            txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }

    }



    /**
     * Lists the sales whose detail chassis equals the given value exactly, rebuilding the table,
     * the three cached lists and the totals. Cash sales add the total to the stored down payment
     * without recomputing the balance: venta 9000 and entrega 2000 give saldo 7000 and entrega
     * 11000.
     */
    public static void buscarNumero(String chasis) {

        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();

            int itemdolar = 0;
            double compradolar = 0, ventadolar = 0, utilidaddolar = 0, entregadolar = 0, saldodolar = 0;
            int itemguarani = 0;
            double compraguarani = 0, ventaguarani = 0, utilidadguarani = 0, entregaguarani = 0, saldoguarani = 0;

            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '||"
                    + " modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,"
                    + "ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci, "
                    + " ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra, "
                    + " (ven_total - ven_preciom) as venta, "
                    + " (venc_inientrega - ven_preciom) as entrega,"
                    + " (ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' ||  ven_hora as fecha, "
                    + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa "
                    + "  WHERE   ven_nro = det_nro"
                    + " AND ven_cliente = cli_cedula"
                    + " AND ven_vendedor = emp_nro"
                    + " and pro_codori = ve_detprod  "
                    + " AND det_codprod = pro_codori"
                    + " AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + " ";
            // single quotes are doubled so the chassis number stays inside the SQL literal
            SQL = SQL.concat(" AND det_codprod ='" + String.valueOf(chasis).replace("'", "''") + "'");
            DB.executeSQLQuery(SQL);

            VentacabVO ven;
            List<VentacabVO> list = new ArrayList<VentacabVO>();

            while (DB.resultset.next()) {

                ven = new VentacabVO();

                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));

                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);

                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            // The connection is closed before the totals pass, whose row helpers open it again.
            DB.desconecta();

            for (VentacabVO ventacabVO : list)
            {

                if (ventacabVO.getMoneda() == 1) {
                    itemguarani++;

                    compraguarani += ut.aGuarani(ventacabVO.getCompra(), 1);
                    ventaguarani += ventacabVO.getTotal();
                    utilidadguarani += ventacabVO.getTotal() - ut.aGuarani(ventacabVO.getCompra(), 1);
                    // The balance was computed before this adjustment and is not changed, so it
                    // keeps the pre-adjustment value.
                    if (ventacabVO.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ventacabVO.getEntrega() + ventacabVO.getTotal();
                        ventacabVO.setEntrega(ventacabVO.getEntrega() + ventacabVO.getTotal());
                    } else {
                        entregaguarani += ventacabVO.getEntrega();
                    }
                    saldoguarani += ventacabVO.getSaldo();

                    String[] dat = {ventacabVO.getNropresupuesto() + " - " + ventacabVO.getVentacliente(),
                        ventacabVO.getVentaclientecedula().trim(), ventacabVO.getFactura(),
                        ventacabVO.getChasis(), ventacabVO.getDetallelargo(),
                        ut.cambDecimal(ut.aGuarani(ventacabVO.getCompra(), 1)),
                        ut.cambDecimal(ventacabVO.getTotal()),
                        ut.cambDecimal(ventacabVO.getTotal() - ut.aGuarani(ventacabVO.getCompra(), 1)),
                        ut.cambDecimal(ventacabVO.getEntrega()), ut.cambDecimal(ventacabVO.getSaldo()),
                        chasisMarcaModeloAno(ventacabVO.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ventacabVO.getVen_vehiculoentrega()),
                        ventacabVO.getFecha(), ventacabVO.getNombrevendedor()};
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ventacabVO.getVentacliente(), ventacabVO.getFactura(), ventacabVO.getFecha(),
                        ventacabVO.getChasis(), ut.cambDecimal(ut.aGuarani(ventacabVO.getCompra(), 1)),
                        ut.cambDecimal(ventacabVO.getTotal()),
                        ut.cambDecimal(ventacabVO.getTotal() - ut.aGuarani(ventacabVO.getCompra(), 1))};
                    lista.add(dat2);

                } else {
                    itemdolar++;

                    compradolar += ventacabVO.getCompra();
                    ventadolar += ventacabVO.getTotal();
                    utilidaddolar += ventacabVO.getTotal() - ventacabVO.getCompra();
                    if (ventacabVO.getTipoventa() == 1) {
                        entregadolar = entregadolar + ventacabVO.getEntrega() + ventacabVO.getTotal();
                        ventacabVO.setEntrega(ventacabVO.getEntrega() + ventacabVO.getTotal());
                    } else {
                        entregadolar += ventacabVO.getEntrega();
                    }

                    saldodolar += ventacabVO.getSaldo();

                    String[] dat = {ventacabVO.getNropresupuesto() + " - " + ventacabVO.getVentacliente(),
                        ventacabVO.getVentaclientecedula().trim(), ventacabVO.getFactura(), ventacabVO.getChasis(),
                        ventacabVO.getDetallelargo(), ut.cambDecimal(ventacabVO.getCompra()),
                        ut.cambDecimal(ventacabVO.getTotal()), ut.cambDecimal(ventacabVO.getTotal() - ventacabVO.getCompra()),
                        ut.cambDecimal(ventacabVO.getEntrega()), ut.cambDecimal(ventacabVO.getSaldo()),
                        chasisMarcaModeloAno(ventacabVO.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ventacabVO.getVen_vehiculoentrega()),
                        ventacabVO.getFecha(), ventacabVO.getNombrevendedor()};
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ventacabVO.getVentacliente(), ventacabVO.getFactura(), ventacabVO.getFecha(),
                        ventacabVO.getChasis(), ut.cambDecimal(ventacabVO.getCompra()),
                        ut.cambDecimal(ventacabVO.getTotal()), ut.cambDecimal(ventacabVO.getTotal() - ventacabVO.getCompra())};
                    lista.add(dat2);

                }

            }

            // The labels are rewritten only when the whole search succeeds; on an error they keep
            // the previous search's totals while the table has already been cleared.
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtVentaDolar.setText(ut.cambDecimal(ventadolar));
            txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtSaldoDolar.setText(ut.cambDecimal(saldodolar));

            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
            txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
            txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
            txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
            txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));

        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

}
