/*
 * Builds an on-screen report of vehicle sales: buscar turns the current state of the filter
 * widgets (dates, sale type, currency, seller, chassis, CI, client, company, city, commission)
 * into one SQL string, runs it through the static DB helper, copies each row into a VentacabVO,
 * then fills the shared table model, the guaraní and dollar total labels and several static row
 * lists. The print, grouping and export buttons later hand those lists to reportDetalleVenta.
 * Widgets, models and lists are static, so initComponents must run before static entry points such
 * as mostrarBalance, pasarID or pasarCodVendedor. buscarDuplicado, buscarEntregado and
 * buscarNumero refill the same model with other criteria.
 */
package formularios;

import Controler.DAOCiudad;
import Controler.DAODeposito;

import Model.CiudadVO;
import Model.EmpresaVO;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.List;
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
import Cobranzas.FormBuscadorCiudades1;
import Estadistica.Ventas;
import Util.RenderGenerico;
import Util.export_excel;
import View.FormBuscadorVendedorComboVentas;
import View.FormCobroCred;
import com.toedter.calendar.JYearChooser;
import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.RenderVentasP;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import javax.swing.JButton;
import java.awt.Dialog;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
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
 * A modal dialog that also implements InterfaceSeguridad, so the caller passes in the logged user
 * through Login. Nearly every widget and data holder is a static field, so building a second
 * instance rebinds them, and the static search methods act on whichever dialog was built last.
 */
@SuppressWarnings("serial")
public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad {
    
    /**
     * Construction order matters. initComponents creates the static widgets. tabPopular swaps in
     * the shared table models, and inicializa sets both dates to today. carCategoria loads the
     * sellers, and cmbMoneda rebuilds the currency items with the configured currency first.
     * addItemCiudad(0) fills the city combo without choosing a city. Each of the later calls would
     * throw a NullPointerException if it ran before initComponents, because the widgets it touches
     * would still be null.
     */
    public FormDetalleventaNewBill(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializa();
        carCategoria();
        cmbMoneda();
        addItemCiudad(0);
    }

    /**
     * Seven-column rows (client, invoice, date, chassis, purchase, sale, profit) for the counted
     * results of the latest search; btnSalir1 passes them to runReport2. Every search method
     * replaces this list at its start, so one list never holds rows from two searches.
     */
    public static List<String[]> lista;
    /**
     * Shared utility used for trimming, number formatting, currency conversion, current date and
     * time, and writing exceptions to a file; being static it is shared by all instances and the
     * static search methods.
     */
    public static utGen ut=new utGen();
    
   
	/**
	 * Clears and refills the city combo with one "code - name" item per city from
	 * DAOCiudad.listaCiudad. When cod is greater than zero, the item whose code matches is
	 * selected; if none matches, index stays 0 and the first city is selected. Example: city codes
	 * 3, 7, 9 with cod 7 select index 1. The "code - " prefix is what buscar later splits on to
	 * build the cli_ciudad condition.
	 */
	public static void addItemCiudad(int cod) {
		cmbCiudad.removeAllItems();
		int i;
		CiudadVO ciudad = new CiudadVO();
	
		if(cod>0) {
			ciudad.setCodigo(cod);
		}
		if(ciudad.getCodigo()>0) {
			int index=0;//numero de registro que debe seleccionarse por defecto
			List<CiudadVO> lista = DAOCiudad.listaCiudad();
			// If several cities share the requested code, the last match wins because index is
			// overwritten on every match.
			for( i=0; i<lista.size(); i++) {
				CiudadVO v = lista.get(i);
				cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
	
				if (ciudad.getCodigo() == v.getCodigo()) {
					index=i;
				}
			}
			cmbCiudad.setSelectedIndex(index);
		}else {
			// No city requested: the items are added with no explicit selection, so the combo
			// keeps whatever selection the Swing model makes when the first item is added.
			List<CiudadVO> lista = DAOCiudad.listaCiudad();
	
			for (i=0; i<lista.size(); i++) {
				CiudadVO v = lista.get(i);
				cmbCiudad.addItem(v.getCodigo()+ " - " + ut.trim(v.getNombre()));
			}
		}
	}

    // Variables declaration - do not modify                     
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    public static javax.swing.ButtonGroup ESTADO;
    public static javax.swing.ButtonGroup TIPO;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    /**
     * Turns on the client-city condition in buscar, using the code parsed from cmbCiudad; it has
     * no listener, so checking it has no effect until a search runs.
     */
    public static javax.swing.JCheckBox checkCiudad;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    /**
     * Restricts buscar to sales marked as desisted (ven_desistioya = 1); without it, desisted
     * sales still appear but with zero amounts.
     */
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkDuplicado;
    public static javax.swing.JCheckBox chkEmpresa;
    /**
     * Enables the vehicle-state condition chosen in cmbUbicacion1; every search method reads it in
     * the same way.
     */
    public static javax.swing.JCheckBox chkEstado;
    /**
     * Invoice filter switch: buscar and buscarResumidoTodosLosVendedores apply txtFactura only
     * while this box is checked and the text is not blank.
     */
    public static javax.swing.JCheckBox chkFactura;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkNoVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkVerificado;
    public static javax.swing.JComboBox cmbCiudad;
    /**
     * The only private widget. Its items are company labels, and buscar treats index 2 as a
     * special case, so the item order set in initComponents is part of the search logic.
     */
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    /**
     * Items have the form "code - surname, name" (see carCategoria and cargarVendedor). The
     * searches parse the seller code from the text before the first " - ", so that format must not
     * change.
     */
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton10;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    /**
     * Chooses which report jButton3 prints. Its action handler is empty, and the index is read
     * only when that button is pressed.
     */
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JComboBox jComboBoxComision;
    /**
     * The index selects the ORDER BY clause in buscar and buscarDuplicado. jButton3 also requires
     * index 1 (by seller) for most of its reports.
     */
    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
    public static javax.swing.JLabel jLabel16;
    public static javax.swing.JLabel jLabel17;
    public static javax.swing.JLabel jLabel18;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    public static com.toedter.calendar.JYearChooser jYearChooser1;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
    public static javax.swing.JLabel lbTotutilunitario;
    public static javax.swing.JRadioButton rbActivos;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbContanulado;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbOferta;
    public static javax.swing.JRadioButton rbTodos;
    /**
     * Main result table bound to modelo. The key, mouse and export handlers read column 0 as "sale
     * number - client", column 1 as the client's CI, column 2 as "invoice - company" and column 3
     * as the chassis. The column order in colum and in every row array built by the searches must
     * therefore stay aligned.
     */
    public static javax.swing.JTable tabla;
    /**
     * Shows modeloEntrega, the per-operation-type delivery totals that cargarEntrega fills.
     */
    public static javax.swing.JTable tablaEntregas;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JTextField txtFactura;
    /**
     * Both date fields use a ##/##/#### mask, and their raw text goes into to_timestamp with the
     * dd/MM/yyyy pattern. The text must therefore be a complete day/month/year date for the
     * queries to parse it.
     */
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    /**
     * Although named like a text field, this is a check box. buscar honours it only when CREDITO
     * is selected and otherwise unchecks it.
     */
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    /**
     * Filters on the sold product's long description whenever the text is not blank in buscar and
     * the summaries. The chkVehiculoVendido box is consulted only by buscarDuplicado.
     */
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    
    
    /**
     * Public entry for other forms: rebuilds the city combo with the given city code selected.
     */
    public static void pasarID(int codigo) {
		addItemCiudad(codigo);
	}

    /**
     * Sets the date range and runs buscar directly. Unlike the search button, it leaves the
     * deliveries table from cargarEntrega unchanged.
     */
    public static void mostrarBalance(String desde,String hasta) {
        txtFechainicial.setText(desde);
        txtFechafinal.setText(hasta);
        buscar();
    }
    
    /**
     * The seller code arrives as text. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException before the combo is touched.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarVendedor(Integer.parseInt(codigo));
    }
    
    /**
     * Replaces the company combo items with every non-deleted company ordered by code, each shown
     * as several fields joined by " - ". The constructor does not call it, so until it runs the
     * combo holds the three items set in initComponents.
     */
    public static void carDeposito() {
    	cmbDeposito.removeAllItems();
    	List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
    	
    	for (EmpresaVO dep : lisdepossito ) {
    		cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+
    					" - "+dep.getPropietario()+
    					" - "+dep.getCedula()+
    					" - "+dep.getRucpropietario()+
    					" - "+dep.getVendedornombre()+
    					" - "+dep.getVendedorruc()+
    					" - "+dep.getVendedornacionalidad()+
    					" - "+dep.getVendedorestadocivil());
    	}
    	
    }
    
    /**
     * Creates every widget, stores it in its static field and places it with absolute coordinates,
     * then wires each listener to a private handler. Because the fields are static, each new
     * dialog overwrites the references held by the previous one.
     */
    private void initComponents() {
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
        // MaskFormatter's constructor declares ParseException, which is why everything from here
        // through the chkDuplicado setup sits inside this try. If the mask failed, the widgets
        // created after that point would stay null, and the lines after the catch would throw when
        // they use them.
        try {
            // Both date fields get the same ##/##/#### mask, matching the dd/MM/yyyy pattern every
            // query passes to to_timestamp.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFechainicial= new javax.swing.JFormattedTextField(mascara);
            chkCliente = new javax.swing.JCheckBox();
            txtFechafinal= new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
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
        // CONT. ANULADO is preselected so ESTADO has a choice ready when ANULADOS is switched on.
        // inicializa disables both voided radios until then.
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

        // ACTIVOS and ANULADOS share BUSQUEDAPOR. Their action handlers enable either the
        // sale-type radios or the voided radios.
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
        lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotdescuento.setText("0,00");
        lbTotdescuento.setOpaque(true);

        lbTotalsindescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalsindescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotalsindescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalsindescuento.setText("0,00");
        lbTotalsindescuento.setOpaque(true);

        jLabel1.setText("TOTAL MENOS DESCUENTOS");

        jLabel9.setText("TOT. UT. UNITARIO");

        lbTotutilunitario.setBackground(new java.awt.Color(153, 153, 255));
        lbTotutilunitario.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotutilunitario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotutilunitario.setText("0,00");
        lbTotutilunitario.setOpaque(true);

        jTextField1.setText("jTextField1");

        chkNoVerificado.setText("N VERIFICADOS");

        chkVerificado.setText("VERIFICADOS");

        // Closing the window disposes the dialog rather than hiding it; the static fields keep
        // pointing at the disposed widgets.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model; tabPopular replaces it with the shared modelo and the
        // real headers.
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
        // A double click opens the client's credit collection dialog; see tablaMouseClicked.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 1240, 300));

        txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUtilidadDolar.setText("0,00");
        txtUtilidadDolar.setOpaque(true);
        jPanel1.add(txtUtilidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 330, 140, 20));

        txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtItemDolar.setText("0,00");
        txtItemDolar.setOpaque(true);
        jPanel1.add(txtItemDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 330, 80, 20));

        txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("0,00");
        txtCompraDolar.setOpaque(true);
        jPanel1.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 330, 140, 20));

        txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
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
        txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUtilidadGuarani.setText("0,00");
        txtUtilidadGuarani.setOpaque(true);
        jPanel1.add(txtUtilidadGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 350, 140, 20));

        txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtItemGuarani.setText("0,00");
        txtItemGuarani.setOpaque(true);
        jPanel1.add(txtItemGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 350, 80, 20));

        txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraGuarani.setText("0,00");
        txtCompraGuarani.setOpaque(true);
        jPanel1.add(txtCompraGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 350, 140, 20));

        txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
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
        txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoDolar.setText("0,00");
        txtSaldoDolar.setOpaque(true);
        jPanel1.add(txtSaldoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 330, 140, 20));

        txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEntregaDolar.setText("0,00");
        txtEntregaDolar.setOpaque(true);
        jPanel1.add(txtEntregaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 330, 140, 20));

        jLabel15.setText("T. ENTREGAS");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 310, 142, -1));

        jLabel18.setText("T. SALDOS");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 310, 140, -1));

        txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoGuarani.setText("0,00");
        txtSaldoGuarani.setOpaque(true);
        jPanel1.add(txtSaldoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 350, 140, 20));

        txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtEntregaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEntregaGuarani.setText("0,00");
        txtEntregaGuarani.setOpaque(true);
        jPanel1.add(txtEntregaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 350, 140, 20));
        jPanel1.add(jYearChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, 60, -1));

        // Opens the yearly statistics view for the year chosen in jYearChooser1.
        jButton5.setText("ESTADISTICA");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, 110, -1));

        jLabel16.setText("CANT. VENTA");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 310, 80, -1));

        // Disabled field used as a read-only display of the desisted-sale count from buscar; the
        // black disabled colour keeps the number legible.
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 580, 120, 25));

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
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 530, 150, 20));

        jButton1.setText("IMPRIMIR LISTA ");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 560, 150, 20));

        jButton2.setText("IMPRIMIR LISTA PARA MANTENIMIENTO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 531, 320, 20));

        jButton3.setText("IMPRIMIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 560, 100, 20));

        // Index meaning for jButton3: 0 is the per-seller summary, 1 the per-seller detail with
        // subtotals, 2 every seller including those with no sales, and 3 the date and chassis
        // listing.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES", " FECHA CHASIS" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 561, 210, -1));

        jButton4.setText("CAPITALIZACION");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 560, 160, 20));

        jButton6.setText("EXPORTAR EXCEL");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 530, 160, -1));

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

        // Index 0 is date, 1 seller, 2 client, 3 chassis and 4 invoice; buscar maps each index to
        // its own ORDER BY clause.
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

        // Vehicle-state filter used when ESTADO is checked: index 0 adds ve_recienimportado=0,
        // index 1 adds ve_recienimportado=1, and index 2 adds ve_recienimportado=2 or
        // ve_recuperado=0. Reordering the items changes which condition each label selects.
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
        
        } catch (Exception e) {;}
 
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
        // Initial item list only; in the constructor cmbMoneda() replaces it with items ordered by
        // the configured currency. The searches parse the leading number before " - " as
        // ven_moneda.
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
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 80, 115, 50));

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

        // Three fixed items until carDeposito replaces them. buscar treats index 2 specially and
        // matches the other items' text against empresa.emp_empresa.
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

        // Index 0 applies no commission filter. Index 1 keeps sales whose commission was collected
        // (prv_comisioncobrada=1), and index 2 keeps the pending ones.
        jComboBoxComision.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "FILTRO PAGO DE COMISION ", "COMISION PAGADA", "COMISION PENDIENTE" }));
        jComboBoxComision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxComisionActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 240, -1));

        // Icon loaded from the classpath; a missing resource makes getResource return null and the
        // ImageIcon constructor fail while the dialog is being built.
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 110, 50, 20));

        // Index 0 means all sellers. Any other index is compared as a number to
        // empleado.emp_empresa in buscar, so the item order must match those company codes.
        jComboBoxVendedores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "VENDEDORES TODOS", "VENDEDORES CENTRAL", "VENDEDORES PREMIO", "VENDEDORES KM 11" }));
        jComboBoxVendedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxVendedoresActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxVendedores, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 240, -1));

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
        tablaEntregas.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tablaEntregas);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 520, 400, 90));

        jButton8.setText("CAMBIAR NRO DE FACTURA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 210, -1));

        // No listener is attached; the city condition is read only when a search runs.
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

        // Fixed window size. With absolute layout and setResizable(false), all the coordinates
        // above assume this size.
        setSize(new java.awt.Dimension(1280, 653));
        setLocationRelativeTo(null);
    }



    /**
     * Model of tablaEntregas; tabPopular gives it the colum2 headers and cargarEntrega refills it.
     */
    public static TableModel modeloEntrega = new TableModel();

    /**
     * Enter moves the cursor to the end date. Every key is also passed to botonGen, so F2, F11 and
     * Escape work from this field.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter jumps to the search button, so a second Enter there runs the search.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter moves focus to the search button; F2, F11 and Escape go through botonGen.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The duplicate-client mode replaces the normal search and does not refresh the deliveries
     * table. The normal mode runs buscar first and then cargarEntrega for the same date range.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkDuplicado.isSelected()) {
            buscarDuplicado();
        } else {
            buscar();
            cargarEntrega();
        }
    }

    /**
     * Rebuilds the deliveries table with one row per pen_tipooperacion. pen_monto is summed into a
     * guaraní column for ven_moneda 1 and a dollar column for ven_moneda 2; amounts in other
     * currencies fall into neither column. Only the date range limits the query, not the other
     * filters. Example: two deliveries of one type, 100 in a guaraní sale and 50 in a dollar sale,
     * give the row type, 100, 50, formatted by cambDecimal.
     */
    private void cargarEntrega() {
        try {
            // Rows are removed from the last index down, so each removal leaves the indexes still
            // to be removed unchanged.
            for (int i = modeloEntrega.getRowCount() - 1; i >= 0; i--) {
                modeloEntrega.removeRow(i);
            }
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, "
                    + "sum(case when ven_moneda = 1 then pen_monto else 0 end) as guaranies , "
                    + "sum(case when ven_moneda = 2 then pen_monto else 0 end) as dolares "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes, vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa inner join presupuesto_venta ON prv_id = ven_nropresupuesto inner join presupuesto_entrega on pen_venta = prv_id\n"
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                    + "  AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "  and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy') and ven_borrado = 0 and pen_borrado = 0 and ven_desistioya = 0\n"
                    + " group by pen_tipooperacion";
            // Results are read from the static DB.resultset, which any other DB call made before
            // this loop ends would replace.
            DB.executeSQLQuery(sql);
            System.out.println("sql cargar : " + sql);
            while (DB.resultset.next()) {
                String[] dat = {
                    DB.resultset.getString("tipo"),
                    ut.cambDecimal(DB.resultset.getDouble("guaranies")),
                    ut.cambDecimal(DB.resultset.getDouble("dolares"))
                };
                modeloEntrega.addRow(dat);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
            // Disconnecting here as well keeps the static DB helper from staying connected after a
            // failed query.
            DB.desconecta();

        }
    }

    /**
     * Re-enables the sale-type radios and disables the voided ones. It also selects CONTADO, so
     * after returning to ACTIVOS the next search filters cash sales (ven_tipo=1) until another
     * type is chosen.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbActivos.isSelected()) {
            rbContado.setEnabled(true);
            rbContado.setSelected(true);
            rbCredito.setEnabled(true);
            rbOferta.setEnabled(true);
            rbContanulado.setEnabled(false);
            rbCreanulado.setEnabled(false);
            // ESTADO keeps CONT. ANULADO selected even while disabled; buscar reads it only when
            // ANULADOS is selected.
            rbContanulado.setSelected(true);
        }
    }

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
     * Enter on the focused search button clicks it; F2 reaches the same click through botonGen.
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
     * Returns the highest non-deleted installment number of a credit as text, or "0" when it has
     * none, because of coalesce. Example: installments 1 to 12 give "12", which imprimir shows as
     * "0/12". On any error it shows a message and returns an empty string. It uses its own
     * Conexion connection rather than the static DB helper.
     */
    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";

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
     * Returns the credit number (venc_nro) linked to a sale number, or 0 when there is no credit
     * row or the query fails. With several rows, only the first is read.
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
     * Gathers receipt data for a sale's entry payment into a 30-slot array and hands it to
     * ticketEntregaNEW, which reads slots 7, 11, 13, 15, 16, 19, 20, 24, 25, 27 and 28 by
     * position. fecha must be dd/MM/yyyy, because the day, month and year are cut out by character
     * position.
     */
    private void imprimir(String cliente, int operacion, String fecha, String totalve, String saldo, String entrega) {
        VentacoutVO cuota = new VentacoutVO();
        // The credit number is looked up from the sale number and used both for the installment
        // lookup and for the installment count.
        int nrocredito = saberNroCredito(operacion);
        cuota.setNumcredito(nrocredito);
        // Installment 0 is requested from DAOVentacuota together with the credit number and the
        // client's CI.
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(cliente));
        // The client is loaded by trimmed CI; its surname, name, RUC and check digit feed slots 13
        // and 16.
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(cliente).replace("'", "''") + "'");
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(operacion);
        String[] datos = new String[30];

        datos[0] = cuotas.getFechavencimiento();
        datos[1] = cliente;
        // Reads as "0/N", where N is the credit's highest installment number.
        datos[2] = "0" + "/" + (cantidadcuotas(nrocredito));
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        // Parameters supply the city name used at the start of the written date.
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = "0";
        datos[8] = String.valueOf(cuotas.getNumventa());
        datos[9] = String.valueOf(0);
        datos[10] = String.valueOf(cuotas.getNumcredito());
        datos[11] = ut.cambDecimal(ventaca.getTotal());

        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // Characters 3 and 4 are the month. For a date of the form dd/08/yyyy, mes is 8 and
        // meses[7] gives Agosto, producing "city dd de Agosto del yyyy". A month outside 1 to 12
        // throws ArrayIndexOutOfBoundsException.
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);

        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        // Amount in words: when totalve has a fractional part, the cents are rounded to a whole
        // number and appended after " con ". Example: 1500.25 gives a fraction of 0.25 and ver 25,
        // so the text for 1500.25 is followed by " con " and the text for 25. A whole amount uses
        // only the first conversion.
        double total = ut.cambNumero(totalve);
        if (total - Math.floor(total) > 0) {
            double ver = Math.round(((total - Math.floor(total)) * 100));
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        // Builds the list of the sold products' codes from the sale details, each code upper-cased
        // and followed by " - ".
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
        datos[20] = ut.getHora();
        datos[21] = ut.getDolar() + "";
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        // Only currencies 1 and 2 set slots 25 and 19. For any other currency those slots stay
        // null, and ticketEntregaNEW then ends in its catch block after printing the stack trace.
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
            datos[19] = " - EFEC. GUARANIES: " + entrega;
        } else {
            if (ventaca.getMoneda() == 2) {
                datos[25] = "CUENTA EN : DOLARES";
                datos[19] = " - EFEC. DOLARES: " + entrega;
            }
        }
        datos[26] = String.valueOf(0);
        datos[27] = ventaca.getFactura();
        datos[28] = operacion + "";
        ticketEntregaNEW(datos);
    }

    /**
     * Output fields of saberIDempresaNEW: it resets and fills them, and ticketEntregaNEW reads
     * them right after calling it.
     */
    private String empresaamostrar = "";
    private String rucamostrar = "";

    /**
     * Looks up ven_empresa for the given sale number (the parameter is compared to ven_nro). When
     * the company code is positive, it loads the company name and its "RUC: "-prefixed cedula into
     * empresaamostrar and rucamostrar. Returns the company code, or 0 when the sale has none or
     * the first query fails.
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
        // The second query runs only for a positive company code; with code 0 both output fields
        // stay empty.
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
     * Composes a plain-text receipt, one line per "\n" from darEspacio, converts it to bytes with
     * the platform default charset, and sends it to the print service named in the control-panel
     * configuration. The header uses the sale's company when saberIDempresaNEW finds one, and
     * otherwise the business name from the parameters.
     */
    private void ticketEntregaNEW(String[] datos) {
        try {
            // Control-panel settings supply the receipt printer name; the parameters supply
            // address, phone, business name and closing message; the exchange rate comes from
            // DAOCotizacion.
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            // datos[28] is the sale number. saberIDempresaNEW also fills empresaamostrar and
            // rucamostrar, which the next two lines print.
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
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            // The payment line is split at 40 characters. Example: a 55-character line prints
            // characters 0 to 39, then characters 40 to 54 on the next line.
            if (datos[19].trim().length() > 40) {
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
            // The balance comes from the credit record found by sale number, not from the saldo
            // passed into imprimir.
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

            // All print services are listed. The job goes to the one whose upper-cased name equals
            // the trimmed configured name, so the configured name matches only when written in
            // upper case. If several services match, the last one is used.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes = imp.getBytes();
            // AUTOSENSE leaves the print service to detect the byte content type.
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            //buscamos la impresora predeterminada que indicamos en la configuracion
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service1 : services) {
                    if (service1.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service1.createPrintJob();
                    }
                }
            }
            // Without a matching printer, the user is shown the configured name and nothing is
            // printed.
            if (job == null) {
                JOptionPane.showMessageDialog(this, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim());
                return;
            }
            try {
                // A PrintException is swallowed here without any message.
                job.print(doc, null);
            } catch (PrintException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Line separator used between receipt lines.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Opens the default browser on a stock page whose path ends with the chassis. The chassis is
     * appended without encoding, so characters not allowed in a URI make the URI constructor throw
     * URISyntaxException, which tablaKeyPressed catches and reports.
     */
    private void Abrir_URL(String chasis) throws URISyntaxException, IOException {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                URI uri = new URI("https://www.app.tienda.example/stocks/mostrar/" + chasis);
                desktop.browse(uri);
            } catch (IOException e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());
            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }


    // <editor-fold defaultstate="collapsed" desc="Variables Globales">
    public static int usu = 0;
    /**
     * Full rows of the counted results of the latest search: 18 columns from buscar, 14 from the
     * other searches. jButton1 prints them, and jButton3 groups them by column 13, the seller.
     */
    public static List<String[]> LISTACOMPLETO;
    /**
     * Four-column rows (client with CI, chassis, vehicle description, phone) for every result row,
     * desisted ones included; jButton2 prints them as the maintenance list.
     */
    public static List<String[]> listadoMantenimiento;

    /**
     * Keyboard actions on the selected row. R reprints sales and F2 opens the chassis page, both
     * only for the two user codes tested. F5 opens the invoice-number change, F3 shows the entry
     * payments of the sale's budget, and F1 opens MenosVenta. Every action reads getSelectedRow,
     * so with no selected row getValueAt receives -1 and throws.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (usu == 2 || usu == 1989) {
            if (evt.getKeyCode() == KeyEvent.VK_R) {
                // Column 0 is "sale number - client", so piece [1] is the client name passed to
                // the reprint dialog.
                String nroventa[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                ReimprimirTodasLasVentas dialog = new ReimprimirTodasLasVentas(this, true);
                ReimprimirTodasLasVentas.txtCedula.setText(cedula);
                ReimprimirTodasLasVentas.txtNombre.setText(nroventa[1]);
                dialog.show();
            }
            if (evt.getKeyCode() == KeyEvent.VK_F2) {
                // F2 is also handled by botonGen at the end, so for these users it both opens the
                // page and runs a search.
                String chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                try {
                    Abrir_URL(chasis);
                } catch (Exception e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el enlace del chasis: " + e.getMessage());
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            CambioDeFactura dialog = new CambioDeFactura(this, true);
            String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            // Column 2 holds "invoice - company", so cod2[0] is the invoice number alone.
            String cod2[] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
            String ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            CambioDeFactura.txtVenta.setText(cod[0]);
            CambioDeFactura.jTextFieldNumeroFactura.setText(cod2[0]);
            CambioDeFactura.txtCedula.setText(ci);
            CambioDeFactura.txtNombre.setText(cod[1]);
            // The dialog's fields are static, so they are filled on the class before show() is
            // called on the instance.
            CambioDeFactura.cicliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            dialog.show();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            int i = tabla.getSelectedRow();
            // The sale number is the text before the first " - " of column 0; saberPresupuesto
            // maps it to the budget whose deliveries are listed.
            String[] numventa = tabla.getValueAt(i, 0).toString().split(" - ");
            FormMostrarEntrega dialog = new FormMostrarEntrega(this, true);
            int presupuesto = saberPresupuesto(Integer.parseInt(numventa[0]));
            FormMostrarEntrega.mostrarEntregas(presupuesto);
            dialog.show();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            MenosVenta dialog = new MenosVenta(this, true);
            String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            MenosVenta.pasar(cod[0]);
            dialog.show();
        }
        // Every key still reaches botonGen, so F2, F11 and Escape keep their global meaning on the
        // table.
        botonGen(evt);
    }

    /**
     * Returns ven_nropresupuesto for the sale, or 0 if there is no row or an exception occurs. The
     * connection is closed before returning.
     */
    private int saberPresupuesto(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = " + numventa;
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
     * Disposes the dialog; botonGen routes F11 and Escape here.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * When the window first opens, the currency combo moves to index 0, which after cmbMoneda() is
     * the configured local currency.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
    }

    /**
     * Prints the report built from lista with an 11-value header: the two dates, the name of user
     * usu, the total-without-discount label, dollar purchase, sale and profit, the discount label,
     * then guaraní purchase, sale and profit. lista is null until the first search runs.
     */
    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        String dat[] = new String[11];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
     * Enables the chassis field only while the box is checked; the searches read chkChasis, not
     * the field's enabled state.
     */
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkChasis.isSelected()) {
            txtChasis.setEnabled(true);
            txtChasis.requestFocus();
        } else {
            txtChasis.setEnabled(false);
        }
    }

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Toggling the trade-in box reruns buscar at once, in either direction, without refreshing the
     * deliveries table.
     */
    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jComboBoxOrdenarActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Header with 15 values: the dollar block (count, purchase, sale, profit, deliveries,
     * balance), then the same guaraní block. It is printed with LISTACOMPLETO from the last
     * search.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String dat[] = new String[15];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
     * Prints listadoMantenimiento, which the most recent search filled.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportMantenimiento(listadoMantenimiento);
    }

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Counts result rows per seller for the current filters and prints them followed by a blank
     * row and a TOTAL row. Example: seller A with 3 rows and B with 2 give A 3, B 2, blank, TOTAL
     * 5, each number formatted by cambDecimal2. Unlike buscar, it applies the client text whenever
     * it is not blank, without checking chkCliente. Its implicit inner joins leave out sales that
     * lack any joined row.
     */
    public static void buscarResumido() {
        try {
            DB.conecta();

            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,  COUNT(emp_nombre) as cantidad "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND  vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }
            if (chkVehiculoPartePago.isSelected()) {
                // Keeps only sales that took a vehicle as part payment (ven_vehiculoentrega not
                // empty).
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
            // A chassis search replaces the date, seller, type, currency and voided conditions of
            // the else branch.
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {

                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                        + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('"
                        + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                if (chkVendedor.isSelected()) {
                    // The seller code is the number before the first " - " of the combo item.
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String temp[] = str.split(" - ");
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
                    // ven_moneda is taken from the number before " - " in the currency item, so it
                    // follows the code written by cmbMoneda, not the item's position.
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String tempW[] = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");

            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
            while (DB.resultset.next()) { // Lleno la lista
                String vendedor = DB.resultset.getString("vendedor");
                double cantidad = DB.resultset.getDouble("cantidad");

                total += cantidad;

                String[] dat = {vendedor, ut.cambDecimal2(cantidad)};
                list.add(dat);
            }
            // The connection is closed before the report is filled; the report works only on the
            // in-memory list.
            DB.desconecta();
            String datS[] = {"", ""};
            list.add(datS);
            String dat2[] = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);

            /*Imprimimos el reporte*/
            String dat[] = new String[11];
            // Same 11-value header as btnSalir1, so these reports get identical heading fields.
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
     * Same per-seller count and report as buscarResumido, built from the same widgets, including
     * the chassis condition read from txtChasis when chkChasis is checked.
     */
    public static void buscarResumido2(String chasis) {
        try {
            DB.conecta();

            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, COUNT(emp_nombre) as cantidad "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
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
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {

                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                        + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('"
                        + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String temp[] = str.split(" - ");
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
                    String tempW[] = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");

            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido2 ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
            while (DB.resultset.next()) { // Lleno la lista
                String vendedor = DB.resultset.getString("vendedor");
                double cantidad = DB.resultset.getDouble("cantidad");

                total += cantidad;

                String[] dat = {vendedor, ut.cambDecimal2(cantidad)};
                list.add(dat);
            }
            DB.desconecta();
            String datS[] = {"", ""};
            list.add(datS);
            String dat2[] = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);

            /*Imprimimos el reporte*/
            String dat[] = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
     * Headers of the main table: 16 named columns plus two blank ones that buscar fills with the
     * desisted marker and the client's city. buscarDuplicado, buscarEntregado and buscarNumero
     * build 14-value rows, so the commission and last two columns stay empty for them.
     */
    public static String[] colum = {"CLIENTE", "NRO. C.I.", "NRO. FAC.", "CHASIS", "DETALLE", "PRE. COMPRA", "PRE. VENTA", "GANANCIA", "ENTREGA", "SALDO", "VEHICULO PARTE DE PAGO", "MONTO VEHICULO",
        "FECHA", "VENDEDOR", "MONTO COMISION", "ESTADO COMISION", "", ""};
    /**
     * Headers of the deliveries table, in the order cargarEntrega builds its rows.
     */
    public static String[] colum2 = {"TIPO", "GUARANIES", "DOLARES",};
    /**
     * Modelo de la tabla de presupuestos
     */
    public static TableModel modelo = new TableModel();
    /**
     * Control-panel configuration loaded once when the class initialises; cmbMoneda reads its
     * pc_moneda value.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    public static double totalcompra = 0, totalganancia = 0, totalguia = 0, totalvendedor = 0, totalnegocio = 0;
    public static RenderVentasP mor = new RenderVentasP();

    /**
     * Binds both tables to the shared models, resets them to empty with their headers, and sets
     * preferred widths for the first 13 main columns. AUTO_RESIZE_OFF keeps those widths and makes
     * the table scroll sideways.
     */
    public static void tabPopular() {
        tablaEntregas.setModel(modeloEntrega);
        modeloEntrega.setDataVector((Object[][]) null, colum2);
        tablaEntregas.setDefaultRenderer(Object.class, new RenderGenerico());

        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, colum);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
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

        // Reordering is off because the handlers read cells with getValueAt by view column
        // position; a moved column would make them read the wrong field.
        tabla.getTableHeader().setReorderingAllowed(false);


        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }
    /**
     * Rows of date, chassis and vehicle description for the counted results of buscar;
     * buscarChasisFecha prints them. Only buscar fills this list.
     */
    public static List<String[]> listadoChasisFecha;

    /**
     * Lists every non-deleted employee whose cargo contains VEND, then runs one count query per
     * seller with the current filters, so sellers without matching sales still appear with "0".
     * Example: sellers A, B, C with 4, no and 1 sales give A 4, B 0, C 1, blank, TOTAL 5. Each
     * per-seller query opens and closes its own DB connection.
     */
    public static void buscarResumidoTodosLosVendedores() {
        try {

            List<String[]> vendedores = new ArrayList<>();

            try {
                DB.conecta();
                String s = "SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
                DB.executeSQLQuery(s);
                while (DB.resultset.next()) {
                    int cod = DB.resultset.getInt("cod");
                    String vendedor = DB.resultset.getString("vendedor");
                    String dat[] = {cod + "", vendedor};
                    vendedores.add(dat);
                }
                DB.desconecta();

                List<String[]> list = new ArrayList<>();

                double total = 0;


                for (int i = 0; i < vendedores.size(); i++) {
                    String[] clientes = vendedores.get(i);
                    // The employee code was stored as text in the first slot of each vendedores
                    // row and is parsed back here.
                    Integer codigoempleado = Integer.parseInt(clientes[0]);
                    double cantidad = 0;

                    DB.conecta();
                    // COUNT(*) counts joined detail rows. The query is limited to one seller, so
                    // at most one group comes back and only its first row is read.
                    String SQL = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, COUNT(*) as cantidad"
                            + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer"
                            + " join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                            + " full outer join empresa on emp_cod = ven_empresa "
                            + "  WHERE  "
                            + " ven_nro = det_nro "
                            + " AND ven_cliente = cli_cedula "
                            + " AND ven_vendedor = emp_nro"
                            + " and pro_codori = ve_detprod"
                            + "  AND det_codprod = pro_codori"
                            + " AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                            + " AND vehiculo.ve_marca = marca.mar_cod"
                            + " AND vehiculo.ve_modelo = modelo.mo_cod"
                            + " AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                            + "AND vehiculo.ve_color = color.co_cod  ";

                    // Here the client and invoice filters require their check boxes, as in buscar.
                    if (chkCliente.isSelected() && txtCliente.getText().trim().length() > 0) {
                        SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"
                                + txtCliente.getText().trim().replace("'", "''") + "%') ");
                    }
                    if (chkFactura.isSelected() && txtFactura.getText().trim().length() > 0) {
                        SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''")
                                + "%' ");
                    }

                    if (txtVehiculoVendido.getText().trim().length() > 0) {
                        SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"
                                + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
                    }
                    if (chkVehiculoPartePago.isSelected()) {
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    // The selected company item text is matched with ilike against
                    // empresa.emp_empresa.
                    if (chkEmpresa.isSelected()) {
                        SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%"
                                + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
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
                    // A chassis search replaces all other conditions in the else branch, including
                    // the date range, but keeps the seller filter.
                    if (chkChasis.isSelected()) {
                        // The seller condition is added in both branches, so each query counts
                        // only this loop's employee.
                        SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
                        SQL = SQL.concat(" and ven_vendedor =" + codigoempleado);
                    } else {
                        SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''")
                                + "','dd/MM/yyyy') "
                                + "and to_timestamp('" + txtFechafinal.getText().replace("'", "''")
                                + "','dd/MM/yyyy')");

                        SQL = SQL.concat(" and ven_vendedor =" + codigoempleado);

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
                            String tempW[] = strW.split(" - ");
                            SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                        }
                        if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                            SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                        }

                        if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                        }
                    }

                    // Grouping by the employee's name and surname yields a single row per query
                    // because the seller is already fixed.
                    SQL = SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");

                    System.out.println("buscarResumidoTodosLosVendedores ---------------> " + SQL);


                    DB.executeSQLQuery(SQL);
                    if (DB.resultset.next()) {
                        String vendedor = DB.resultset.getString("vendedor");
                        cantidad = DB.resultset.getDouble("cantidad");

                        String[] dat = {vendedor, ut.cambDecimal2(cantidad)};
                        list.add(dat);

                        total += cantidad;


                    } else {
                        // No matching row: the seller is listed with the name from the employee
                        // query and a zero count, adding nothing to total.
                        String[] dat = {clientes[1], "0"};
                        list.add(dat);
                    }


                    DB.desconecta();
                }

                // A blank separator row, then the TOTAL row with the sum of every seller's count.
                String[] datS = {"", ""};
                list.add(datS);

                String[] dat2 = {"                                                   TOTAL", ut.cambDecimal2(total)};

                list.add(dat2);


                // Same 11-value header as the other summary reports.
                String[] dat = new String[11];

                dat[0] = txtFechainicial.getText();
                dat[1] = txtFechafinal.getText();
                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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




        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();

            ut.generarArchivo(e);
        }

    }

    /**
     * Prints listadoChasisFecha from the last buscar under a title made of the vehicle-state item
     * and the date range. It runs no query itself, so the listing reflects the filters of that
     * earlier search.
     */
    public static void buscarChasisFecha() {
        try {


            String[] dat = new String[11];

            dat[0] = "VENTA DE : " + cmbUbicacion1.getSelectedItem().toString().trim() + " -- DESDE: " + txtFechainicial.getText() + " HASTA: " + txtFechafinal.getText();


            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportChasisVenta(listadoChasisFecha, dat);
        } catch (Exception e) {
            e.printStackTrace();

            ut.generarArchivo(e);
        }

    }

    /**
     * Dispatches the print by jComboBox2. With order index 1 (seller), the summary, all-sellers,
     * date-chassis and grouped-detail reports are available. With any other order, only the
     * date-chassis listing runs, and the other choices show a message that seller order is
     * required.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBoxOrdenar.getSelectedIndex() == 1) {
            if (jComboBox2.getSelectedIndex() == 0) {
                buscarResumido();
            }

            if (jComboBox2.getSelectedIndex() == 2) {
                buscarResumidoTodosLosVendedores();
            }

            if (jComboBox2.getSelectedIndex() == 3) {
                buscarChasisFecha();
            }
            /**
             * Agrupamos por vendedor
             */
            if (jComboBox2.getSelectedIndex() == 1) {
                // Walks LISTACOMPLETO in its current order and inserts a TOTAL row whenever the
                // trimmed column 13 (seller) changes. The rows must already be sorted by seller
                // for each seller to get a single subtotal; the order-index check above relies on
                // buscar's ORDER BY ven_vendedor. Example: rows for A, A, B give A, A, TOTAL 2, B,
                // TOTAL 1.
                List<String[]> listaagrupado = new ArrayList<String[]>();
                int totalventavendedor = 0;
                String vendedor = "";
                for (int i = 0; i < LISTACOMPLETO.size(); i++) {
                    String[] get = LISTACOMPLETO.get(i);
                    if (i == 0) {
                        listaagrupado.add(get);
                        totalventavendedor++;
                        vendedor = get[13].toString().trim();
                    } else {
                        if (vendedor.equals(get[13].toString().trim())) {
                            listaagrupado.add(get);
                            totalventavendedor++;
                        } else {
                            // The count goes in column 8 of a 14-column row; the last seller's
                            // TOTAL row is added after the loop.
                            String[] dat = {"", "", "", "", "", "", "TOTAL:", "", totalventavendedor + "", "", "", "", "", ""};
                            listaagrupado.add(dat);
                            listaagrupado.add(get);
                            totalventavendedor = 1;
                            vendedor = get[13].toString().trim();
                        }
                    }
                }
                // Adds the last seller's TOTAL row. With an empty list the counter stays 0 and no
                // TOTAL row is added.
                if (totalventavendedor > 0) {
                    String[] datTotal = {"", "", "", "", "", "", "TOTAL:", "", totalventavendedor + "", "", "", "", "", ""};
                    listaagrupado.add(datTotal);
                }

                String[] dat = new String[11];

                dat[0] = txtFechainicial.getText();
                dat[1] = txtFechafinal.getText();
                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
                r.runReportCantidadDeVenta(listaagrupado, dat);
            }
        } else if (jComboBox2.getSelectedIndex() == 3) {
            buscarChasisFecha();
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Debe estar ordenado por vendedor para el listado");
        }
    }

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * A double click with rows present opens the credit collection dialog logged in as usu and
     * loads the client whose CI is in column 1 of the selected row.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                FormCobroCred cobro = new FormCobroCred(null, true);
                // The stored user code is passed with login true and no UsuarioVO.
                cobro.Login(usu, true, null);
                cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        ListadoCapitalizacion dialog = new ListadoCapitalizacion(this, true);
        dialog.show();
    }

    private void chkDuplicadoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkDuplicadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Asks for confirmation with two custom buttons; YES_OPTION equals index 0, the "Si" button.
     * The chosen path gets ".xls" appended unconditionally, so a name already ending in .xls ends
     * up with the extension twice. The empty list means no column is skipped.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                new Object[]{"Si", "No"},
                0);
        if (seleccionExpo == JOptionPane.YES_OPTION) {
            JFileChooser dialog = new JFileChooser();

            int opcion = dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) {
                java.io.File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<JTable>();
                    tb.add(tabla);
                    export_excel excelExporter = new export_excel(tb, new java.io.File(dir.getAbsolutePath() + ".xls"));
                    if (excelExporter.exportarAExcelOmitiendoColumnas("DETALLE VENTA", new ArrayList<Integer>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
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
     * Shows the yearly sales statistics for the chosen year in a modal 1000x700 dialog.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        Ventas v = new Ventas();
        JDialog ventana = new JDialog(this, true);
        ventana.add(v.Ventas(jYearChooser1.getValue() + ""));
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
     * F2, F11 and Escape from the company combo go through botonGen.
     */
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCiActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkCiKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Enter in the chassis field runs the duplicate or normal search directly; unlike the search
     * button, it does not call cargarEntrega.
     */
    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    /**
     * Enter in the CI field runs the search; buscar uses this text only when chkCi is checked and
     * chkChasis is not.
     */
    private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    /**
     * Enter runs the search; buscar applies the client text only when chkCliente is checked.
     */
    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    /**
     * Enter runs the search with the sold-vehicle text filter.
     */
    private void txtVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    private void jComboBoxComisionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the seller finder dialog.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorVendedorComboVentas dialog = new FormBuscadorVendedorComboVentas(null, true);
        dialog.show();


    }

    private void jComboBoxVendedoresActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the sale-change dialog.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        FormCambioVenta dialog = new FormCambioVenta(null, true);
        dialog.show();
    }

    private void cmbCiudadFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Opens the city finder dialog. pasarID is the public way to rebuild the city combo with a
     * chosen city.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCiudades1 dialog = new FormBuscadorCiudades1(null, true);
        dialog.show();
    }

    /**
     * Standalone launcher: builds the dialog on the event thread and exits the JVM when it closes.
     * Login is not called here, so usu stays 0.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleventaNewBill dialog = new FormDetalleventaNewBill(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // busca las ventas según los filtros, carga la tabla y los totales en dólares y guaraníes
    public static void buscar() {
        // All four result lists are replaced before querying. Printing after a failed search
        // therefore uses empty or partial lists rather than rows from an earlier search.
        listadoChasisFecha = new ArrayList<>();
        lista = new ArrayList<>();
        LISTACOMPLETO=new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        // Rows are cleared from the last one down.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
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

            // venta subtracts ven_preciom from ven_total, and entrega subtracts it from
            // venc_inientrega. Example: ven_total 20000, ven_preciom 2000 and venc_inientrega 5000
            // give venta 18000, entrega 3000 and saldo 15000. Left joins keep sales that lack a
            // credit, budget, city or vehicle row, and their numeric columns read as 0 through
            // getDouble. The base WHERE picks deleted or live sales depending on ANULADOS.
            String SQL
                    = "select  "
                    + " ven_nro,"
                    + "trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,"
                    + "trim(cli_cedula) as ci, "
                    + "trim(ven_numerofactura) as factura,"
                    + "trim(empresa.emp_empresa) as empresa, "
                    + "trim(det_codprod) as chasis , "
                    + "'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '||  anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle, "
                    + "ve_moneda,"
                    + "p1.pro_totalcompra as compra,"
                    + "ven_preciom, "
                    + "(ven_total - ven_preciom) as venta,"
                    + "(venc_inientrega - ven_preciom) as entrega,"
                    + " trim(p2.pro_detallelargo)  as chasisvehiculoentdetalle, trim(p2.pro_codori) as chasisvehiculo,"
                    + "p2.pro_coststo, p2.pro_moneda,"
                    + " trim(ven_fecha) || ' ' ||  trim(ven_hora) as fecha,"
                    + " trim(empleado.emp_nombre) || ' ' || trim(empleado.emp_apelli) || ' - ' || ven_precio as vendedor,"
                    + "ven_moneda, "
                    + "trim(p1.pro_detallelargo) as pro_detallelargo, "
                    + "ven_tipo, "
                    + "case when prv_comisioncobrada = 1 THEN 'COBRADO' ELSE 'PENDIENTE' END as estadocomision, "
                    + "case when prv_comisionmoneda = 1 then 'GS' "
                    + "when    prv_comisionmoneda = 2 then 'USS' END AS monedacomision, "
                    + "prv_comision as montocomision,"
                    + "trim(ciu_nombre)ciu_nombre,"
                    + "ven_desistioya,"
                    + "trim(cli_tel)cli_tel"
                    + "  \n from ventadet left join ventacab on ven_nro = det_nro\n"
                    + " left join productos p1 on trim(p1.pro_codori)=trim(det_codprod)\n"
                    + " left join productos p2 on trim(p2.pro_codori)=trim(ven_vehiculoentrega)\n"
                    + " left join clientes on trim(cli_cedula)=trim(ven_cliente)\n"
                    + " left join empresa on emp_cod = ven_empresa \n"
                    + " left join vehiculo on trim(det_codprod)=trim(ve_detprod)\n"
                    + " left join ventacre on ventacab.ven_nro = venc_numventa and ven_confirmado=1 and ven_borrado=0 and venc_borrado=0\n"
                    + " left join empleado on ven_vendedor = emp_nro\n"
                    + " left join presupuesto_venta ON prv_id = ven_nropresupuesto\n"
                    + " left join ciudades on ciu_nro = cli_ciudad\n"
                    + " left join marca on vehiculo.ve_marca = marca.mar_cod \n"
                    + " left join modelo on vehiculo.ve_modelo = modelo.mo_cod \n"
                    + " left join anfabricacion on vehiculo.ve_anfabricacion = anfabricacion.anfa_cod \n"
                    + " left join color on ve_color = color.co_cod  \n"
                    + " WHERE  det_borrado=0 and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1";

            // The client filter matches name and surname joined by a space, case-insensitively,
            // anywhere in the text.
            if (chkCliente.isSelected() && txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            if(jComboBoxVendedores.getSelectedIndex()>0){
                SQL = SQL + " and empleado.emp_empresa=" + jComboBoxVendedores.getSelectedIndex();
            }

            // ilike with % on both sides, so part of an invoice number is enough.
            if (chkFactura.isSelected() && txtFactura.getText().trim().length() > 0) {
                SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");
            }

            // Applied whenever the field has text; there is no check box for it in this method.
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }

            if (chkDesistieron.isSelected()) {
                SQL = SQL.concat(" and ven_desistioya = 1");
            }

            // The city code is parsed from the "code - name" item built by addItemCiudad.
            if (checkCiudad.isSelected()) {
                String str = (String) cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
                String[] temp;
                temp = str.split(" - ");
                SQL = SQL.concat(" and cli_ciudad =" + Integer.parseInt(temp[0]));
            }

            // The two verification boxes add opposite conditions on ven_estadofact, so with both
            // checked no row matches.
            if (chkVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }

            if (chkNoVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }

            if (jComboBoxComision.getSelectedIndex() > 0) {
                if (jComboBoxComision.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" and prv_comisioncobrada=1");
                } else {
                    SQL = SQL.concat(" and prv_comisioncobrada=0");
                }
            }

            // Company index 2 is matched by a fixed invoice-number literal instead of by company
            // name. Any other item text is matched with ilike against the company name.
            if (chkEmpresa.isSelected()) {
                if (cmbDeposito.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");
                } else {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                }
            }

            // The modification filter needs CREDITO. With another type selected, the box is
            // unchecked so the screen shows that no such filter was applied.
            if (txtModificado.isSelected()) {
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" AND venc_tipoperacion = 10");
                } else {
                    txtModificado.setSelected(false);
                }
            }

            // Same vehicle-state mapping as in the summary reports, keyed by the cmbUbicacion1
            // index.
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

            // Precedence: a chassis search wins over a CI search, and either one skips the date
            // range, seller, type, currency and voided conditions below.
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and trim(det_codprod) ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else if (chkCi.isSelected()) {
                SQL = SQL.concat(" and trim(cli_cedula) ilike '%" + jTextField2.getText().replace("'", "''") + "%'");
            } else {

                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                // The seller code is taken from the text before the first " - " of the selected
                // combo item.
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp;
                    temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }
                // The cash condition is skipped under ANULADOS because rbAnuladosActionPerformed
                // leaves CONTADO selected.
                if (rbContado.isSelected() && !rbAnulados.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                // Credit covers ven_tipo 2 and 3.
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }

                if (chkMoneda.isSelected()) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW;
                    tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }

                // The voided filters add ven_borrado = 1, which the base WHERE clause also
                // requires when ANULADOS is selected.
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }

            if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                // Order index 0 sorts by date first; the detail number only breaks ties
                // within a single date.
                SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                // Seller order groups each seller's rows together, which the grouped report of
                // jButton3 depends on.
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
            List<VentacabVO> list = new ArrayList<>();
            int canfd = 0;
            // First pass: each row is copied into a VentacabVO and a maintenance row is added.
            // Totals are computed in a second pass over the list.
            while (DB.resultset.next()) {

                String s = "";
                canfd++;
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                // The company name is appended after " - ", which is why the table handlers split
                // column 2 on " - " to get the invoice number.
                ven.setFactura(DB.resultset.getString("factura")+" - "+DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                // Purchase cost: when the vehicle's ve_moneda is 0, the stored cost goes through
                // ut.aCambio(cost, 1); otherwise it is used as stored.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // The initial balance is total minus entry; the second pass overrides it for cash
                // sales.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setVen_vehiculoentregadetalle(DB.resultset.getString("chasisvehiculoentdetalle"));

                int moneda = DB.resultset.getInt("pro_moneda");
                // The trade-in vehicle's cost is converted from its own product currency with
                // aGuaraniCompra.
                ven.setVen_vehiculoentregacosto(ut.aGuaraniCompra(DB.resultset.getDouble("pro_coststo"), moneda));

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

                // A maintenance row is added for every result, desisted ones included.
                String[] dat = new String[]{
                    ven.getVentacliente() + " - " + ven.getVentaclientecedula(), 
                    ven.getChasis(), 
                    ven.getDetallelargo(),
                    DB.resultset.getString("cli_tel")
                };
                listadoMantenimiento.add(dat);

            }

            DB.desconecta();
            System.out.println("cantidad-> " + canfd);

            // Second pass: ven_moneda 1 goes to the guaraní totals and every other currency to the
            // dollar totals. Desisted sales are shown with zero amounts, counted in
            // txtDesistieron, and left out of the totals, LISTACOMPLETO, lista and
            // listadoChasisFecha.
            int cantidaddesistio = 0;
            for (int i = 0; i < list.size(); i++) {
                VentacabVO ven = list.get(i);
                String desistio = "";
                if (ven.getMoneda() == 1) {
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        // Desisted row: the five amount columns are "0", while trade-in, date,
                        // seller and commission keep their values and column 16 shows the desisted
                        // marker.
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(),
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            ven.getVen_vehiculoentregadetalle(),
                            ut.cambDecimal(ven.getVen_vehiculoentregacosto()), 
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), 
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                    } else {
                        itemguarani++;
                        // For guaraní sales the cost is converted with aGuarani(cost, 1) before
                        // the profit is taken, so the purchase, profit and table columns use the
                        // converted value.
                        compraguarani += ut.aGuarani(ven.getCompra(), 1);
                        ventaguarani += ven.getTotal();
                        utilidadguarani += (ven.getTotal() - ut.aGuarani(ven.getCompra(), 1));
                        // Cash sale (tipo 1): the whole total counts as delivered and the balance
                        // becomes 0. Example: a total of 18000 adds 18000 to deliveries and 0 to
                        // balances, while a credit sale of 18000 with entry 3000 adds 3000 and
                        // 15000.
                        if (ven.getTipoventa() == 1) {
                            entregaguarani = entregaguarani + ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregaguarani += ven.getEntrega();
                        }
                        saldoguarani += ven.getSaldo();

                        // Full 18-value row in colum order; it goes to the table and
                        // LISTACOMPLETO.
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(),
                            ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                            ut.cambDecimal(ven.getTotal()),
                            ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1)),
                            ut.cambDecimal(ven.getEntrega()),
                            ut.cambDecimal(ven.getSaldo()),
                            ven.getVen_vehiculoentregadetalle(), ut.cambDecimal(ven.getVen_vehiculoentregacosto()),
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        // Seven-value row for lista, in the order runReport2 reads it.
                        String[] dat2 = new String[]{ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                            ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
                            ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(), 1))};
                        lista.add(dat2);

                        // Date, chassis and description for the date-chassis listing.
                        String[] dat3 = new String[]{ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);

                    }
                } else {
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(), 
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            ven.getVen_vehiculoentregadetalle(), ut.cambDecimal(ven.getVen_vehiculoentregacosto()),
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                    } else {
                        itemdolar++;
                        // Dollar and other-currency sales use the stored cost without conversion.
                        compradolar += ven.getCompra();
                        ventadolar += ven.getTotal();
                        utilidaddolar += (ven.getTotal() - ven.getCompra());
                        if (ven.getTipoventa() == 1) {
                            entregadolar = entregadolar + ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregadolar += ven.getEntrega();
                        }
                        saldodolar += ven.getSaldo();
                        // Same column layout as the guaraní row, with unconverted amounts.
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(), ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()), ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
                            ven.getVen_vehiculoentregadetalle(), ut.cambDecimal(ven.getVen_vehiculoentregacosto()),
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = new String[]{ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                            ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                        lista.add(dat2);

                        String[] dat3 = new String[]{ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);

                    }

                }
            }

            // The labels are written only after both passes succeed; on an exception they keep the
            // previous search's values.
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
        } finally {
            DB.desconecta();
        }
    }
    

    /**
     * Finds clients with more than one non-deleted sale header in the date range, then runs the
     * detailed query once per client and appends that client's rows and totals. Its formulas
     * differ from buscar: venta is ven_total without subtracting ven_preciom, saldo comes straight
     * from SQL, cash sales add the total on top of the entry, and desisted sales get no special
     * handling. listadoChasisFecha and txtDesistieron are left unchanged.
     */
    public static void buscarDuplicado() {
        lista = new ArrayList<>();
        LISTACOMPLETO = new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        int rowCount = modelo.getRowCount();
        //Quitamos todas las filas
        for (int i = rowCount - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();
            // count(*) counts ventacab rows per client regardless of confirmation or sale type;
            // HAVING count(*)>1 keeps clients with at least two.
            String sq = "SELECT ven_cliente, count(*) FROM ventacab "
                    + "where ven_borrado = 0 and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + textoSql(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + textoSql(txtFechafinal.getText()) + "','dd/MM/yyyy')) GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";

            DB.executeSQLQuery(sq);
            System.out.println("sq-> " + sq);
            List<String[]> listaCli = new ArrayList<>();
            String[] datExt;
            // Only the client CI is kept; the per-client query below supplies everything else.
            while (DB.resultset.next()) {
                datExt = new String[]{
                    DB.resultset.getString("ven_cliente")
                };
                listaCli.add(datExt);
            }
            DB.desconecta();

// INICIALIZAR TOTALES

            int itemdolar = 0;
            double compradolar = 0, ventadolar = 0, utilidaddolar = 0, entregadolar = 0, saldodolar = 0;
            int itemguarani = 0;
            double compraguarani = 0, ventaguarani = 0, utilidadguarani = 0, entregaguarani = 0, saldoguarani = 0;

            String SQL;
            java.util.List<VentacabVO> list = new ArrayList<>();
            VentacabVO ven;

            // A separate connection is opened for each client, so the number of queries grows with
            // the number of repeat clients.
            for (int i = 0; i < listaCli.size(); i++) {
                // cada cliente se totaliza solo con sus propias ventas
                list.clear();
                String[] getCliente = listaCli.get(i);
                System.out.println("getcliente " + getCliente[0]);
                DB.conecta();
                SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  ven_total as venta,  venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  emp_nombre || ' ' || emp_apelli as vendedor "
                        + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                        + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                        + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                        + "  AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

                //Si txtCliente esta activo
                if (txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
                }

                //Si Vehiculo Vendido esta activo
                if (chkVehiculoVendido.isSelected() && txtVehiculoVendido.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
                }

                //Si esta en parte de pago
                if (chkVehiculoPartePago.isSelected()) {
                    SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                }

                //si esta seleccionada el checkbox con algung filtro en el parametro de estado del vehiculo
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

                //si esta seleccionado el filtro por chasis
                if (chkChasis.isSelected()) {
                    // When the chasis filter is on, the date, seller, type, currency and voided
                    // filters are skipped; the client filter stays.
                    SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
                    // The client condition is added in both branches, so every query returns only
                    // this client's sales.
                    SQL = SQL.concat(" and ven_cliente= '" + textoSql(getCliente[0].trim()) + "'");
                } else {
                    //Si no tiene seleccionado el check de busqueda por chasis..... si ninguna se selecciono consulta todo por la fecha
                    SQL = SQL.concat(" and ven_cliente= '" + textoSql(getCliente[0].trim()) + "'");
                    // The same date range as the client query is applied again to the detail rows.
                    SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + textoSql(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + textoSql(txtFechafinal.getText()) + "','dd/MM/yyyy')");
                    //verificamos si se selecciono el check de vendedor
                    if (chkVendedor.isSelected()) {
                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] temp = str.split(" - ");
                        SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                    }

                    //verificamos el tipo de factura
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
                    //Si esta seleccionado alguno de los radios button de los items borrados
                    if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                    }
                    if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                    }
                }

                if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                    // Index 0 sorts by date and detail number, 1 by seller, 2 by client name. Any
                    // other index sorts by chasis.
                    SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");
                } else if (jComboBoxOrdenar.getSelectedIndex()
                        == 1) {
                    SQL = SQL.concat(" order by ven_vendedor");

                } else if (jComboBoxOrdenar.getSelectedIndex()
                        == 2) {
                    SQL = SQL.concat(" order by cli_nombre");
                } else {
                    SQL = SQL.concat(" order by det_codprod ");
                }

                DB.executeSQLQuery(SQL);
                System.out.println("SQL DUPLICADO-+>> " + SQL);

                // Rows are collected into list first; the table rows are built after the
                // connection is closed.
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
                    // The balance comes from the query (ven_total - venc_inientrega) rather than
                    // from total minus entry.
                    ven.setSaldo(DB.resultset.getDouble("saldo"));
                    ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                    ven.setFecha(DB.resultset.getString("fecha"));
                    ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                    ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                    ven.setDetallelargo(DB.resultset.getString("detalle"));
                    ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                    ven.setTipoventa(DB.resultset.getInt("ven_tipo"));

                    list.add(ven);
                    String[] dat = new String[]{
                        ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")
                    };

                    listadoMantenimiento.add(dat);
                }

                // The connection is closed before the row loop below, because chasisMarcaModeloAno
                // and costoStockGuaraniesCompra reconnect the static DB helper and replace
                // DB.resultset; calling them while this result set was still being read would lose
                // it.
                DB.desconecta();

                // Totalizar los valores
                for (VentacabVO ven1 : list) {
                    // Currency 1 goes to the guaraní totals; every other currency to the dollar
                    // totals.
                    if (ven1.getMoneda() == 1) {
                        itemguarani++;
                        compraguarani = compraguarani + ut.aGuarani(ven1.getCompra(), 1);
                        ventaguarani = ventaguarani + ven1.getTotal();
                        utilidadguarani = utilidadguarani + (ven1.getTotal() - ut.aGuarani(ven1.getCompra(), 1));
                        if (ven1.getTipoventa() == 1) {
                            // Cash sale: the total is added on top of the queried entry. Example:
                            // entry 0 and total 10000 add 10000 to deliveries, while entry 2000
                            // and total 10000 add 12000. The balance keeps its SQL value.
                            entregaguarani = entregaguarani + ven1.getEntrega() + ven1.getTotal();
                            ven1.setEntrega(ven1.getEntrega() + ven1.getTotal());
                        } else {
                            entregaguarani = entregaguarani + ven1.getEntrega();
                        }
                        saldoguarani = saldoguarani + ven1.getSaldo();

                        // Column order must match the table model's columns. The last-but-two
                        // values call chasisMarcaModeloAno and costoStockGuaraniesCompra, which run two more queries per row.
                        String[] dat = new String[]{
                            ven1.getNropresupuesto() + " - " + ven1.getVentacliente(),
                            ven1.getVentaclientecedula().trim(),
                            ven1.getFactura(), ven1.getChasis(), ven1.getDetallelargo(),
                            ut.cambDecimal(ut.aGuarani(ven1.getCompra(), 1)),
                            ut.cambDecimal(ven1.getTotal()),
                            ut.cambDecimal(ven1.getTotal() - ut.aGuarani(ven1.getCompra(), 1)),
                            ut.cambDecimal(ven1.getEntrega()),
                            ut.cambDecimal(ven1.getSaldo()),
                            chasisMarcaModeloAno(ven1.getVen_vehiculoentrega()),
                            costoStockGuaraniesCompra(ven1.getVen_vehiculoentrega()),
                            ven1.getFecha(),
                            ven1.getNombrevendedor()
                        };
                        //Inserta inmediatamente en la tabla
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = new String[]{
                            ven1.getVentacliente(), ven1.getFactura(), ven1.getFecha(), ven1.getChasis(),
                            ut.cambDecimal(ut.aGuarani(ven1.getCompra(), 1)), ut.cambDecimal(ven1.getTotal()), ut.cambDecimal(ven1.getTotal() - ut.aGuarani(ven1.getCompra(), 1))
                        };
                        lista.add(dat2);
                    } else {
                        // Same accumulation in dollars, using the stored cost without conversion.
                        itemdolar++;
                        compradolar = compradolar + ven1.getCompra();
                        ventadolar = ventadolar + ven1.getTotal();
                        utilidaddolar = utilidaddolar + (ven1.getTotal() - ven1.getCompra());
                        if (ven1.getTipoventa() == 1) {
                            // As in the guaraní branch, the total is added to the queried entry
                            // for cash sales.
                            entregadolar = entregadolar + ven1.getEntrega() + ven1.getTotal();
                            ven1.setEntrega(ven1.getEntrega() + ven1.getTotal());
                        } else {
                            entregadolar = entregadolar + ven1.getEntrega();
                        }
                        saldodolar = saldodolar + ven1.getSaldo();

                        String[] dat = new String[]{
                            ven1.getNropresupuesto() + " - " + ven1.getVentacliente(),
                            ven1.getVentaclientecedula().trim(),
                            ven1.getFactura(), ven1.getChasis(), ven1.getDetallelargo(),
                            ut.cambDecimal(ven1.getCompra()),
                            ut.cambDecimal(ven1.getTotal()),
                            ut.cambDecimal(ven1.getTotal() - ven1.getCompra()),
                            ut.cambDecimal(ven1.getEntrega()), ut.cambDecimal(ven1.getSaldo()),
                            chasisMarcaModeloAno(ven1.getVen_vehiculoentrega()),
                            costoStockGuaraniesCompra(ven1.getVen_vehiculoentrega()),
                            ven1.getFecha(), ven1.getNombrevendedor()
                        };
                        //Inserta inmediatamente en la tabla
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = new String[]{
                            ven1.getVentacliente(), ven1.getFactura(), ven1.getFecha(), ven1.getChasis(),
                            ut.cambDecimal(ven1.getCompra()), ut.cambDecimal(ven1.getTotal()), ut.cambDecimal(ven1.getTotal() - ven1.getCompra())
                        };

                        lista.add(dat2);
                    }
                }
            }

            // These totals cover all repeat clients together.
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
     * Genera el texto con el detalle del vehículo
     *
     * @param chasis chasis del vehículo
     * @return marca, modelo y año del vehículo, o texto vacío si no existe
     */
    public static String chasisMarcaModeloAno(String chasis) {
        String volver = "";
        try {
            DB.conecta();

            // Inner joins with marca, modelo, anfabricacion and color mean a vehicle missing any
            // of them returns no row, and the result stays empty. Example output: "CHASIS X
            // MARCA:  A,  MODELO:  B,  AÑO:  C"; a null column drops its part.
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano FROM  vehiculo, marca, modelo, anfabricacion, color WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='" + textoSql(chasis) + "'";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "", b = "", c = "";
                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                volver = "CHASIS " + chasis + a + b + c;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        } finally {
            // The finally block disconnects the static DB helper on every path, so callers can
            // open it again afterwards.
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Returns the stock cost of the product whose code equals the chassis, converted by
     * aGuaraniCompra from its pro_moneda and formatted by cambDecimal, or an empty string when no
     * product matches. It reconnects the static DB helper, so it must not run while another DB
     * result set is being read.
     */
    public static String costoStockGuaraniesCompra(String chasis) {
        String s = "";
        try {
            DB.conecta();
            int moneda = 0;
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + textoSql(chasis) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                moneda = DB.resultset.getInt("pro_moneda");
                System.out.println("" + chasis + " -> " + moneda);
                s = ut.cambDecimal(ut.aGuaraniCompra(DB.resultset.getDouble("pro_coststo"), moneda));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }

    /**
     * Same lookup as costoStockGuaraniesCompra, but it subtracts 1 from pro_moneda and converts with aGuarani
     * instead of aGuaraniCompra.
     */
    public static String costoStockGuaranies(String chasis) {
        String s = "";
        try {
            DB.conecta();
            int moneda = 0;
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + textoSql(chasis) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // pro_moneda is shifted down by one before conversion, so a stored value of 1
                // reaches aGuarani as 0.
                moneda = DB.resultset.getInt("pro_moneda") - 1;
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
     * Doubles single quotes so a value stays inside a SQL string literal; null becomes the
     * four-character text null through String.valueOf. Example: ab'c becomes ab''c.
     */
    private static String textoSql(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Both dates start at today's date, and the voided radios start disabled to match ACTIVOS
     * being preselected.
     */
    public static void inicializa() {
        txtFechafinal.setValue(ut.fechaActual());

        txtFechainicial.setValue(ut.fechaActual());
        txtFechainicial.requestFocus();
        rbContanulado.setEnabled((false));
        rbCreanulado.setEnabled((false));
    }

    /**
     * Fills the seller combo with every employee from DAOEmpleado.listaEmpl as "code - surname,
     * name"; the searches parse the code before " - ".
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
     * Builds the same item list as carCategoria, then selects the employee whose code matches.
     * With no match, index 0 is selected; with an empty list, setSelectedIndex(0) throws
     * IllegalArgumentException.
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
     * Global shortcuts shared by the key handlers: F2 clicks the search button, which also
     * refreshes the deliveries table, and F11 and Escape click the exit button, which disposes the
     * dialog.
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
     * Stores the user code in the static usu that the print headers, the privileged table keys and
     * the collection dialog read; a failed login disposes the dialog at once.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usuario;
        if (!login) {
            dispose();
        }
    }

	/**
	 * Rebuilds the five currency items with the configured local currency (conf.getPc_moneda, 0 to
	 * 4) first. Example: value 1 gives DOLAR, GUARANI, REAL, PESO, EURO. Each item's number comes
	 * from ut.codigoMoneda for that name, so the code the searches parse stays tied to the
	 * currency, not to its position.
	 */
	public static void cmbMoneda(){			
		try {
			String moneda1="",moneda2="",moneda3="",moneda4="",moneda5="";
			if(conf.getPc_moneda()==0){
				moneda1="GUARANI";
				moneda2="DOLAR";
				moneda3="REAL";
				moneda4="PESO";
                                moneda5="EURO";
			}
			if(conf.getPc_moneda()==1){
				moneda1="DOLAR";
				moneda2="GUARANI";
				moneda3="REAL";
				moneda4="PESO";
                                moneda5="EURO";
			}
			if(conf.getPc_moneda()==2){
				moneda1="REAL";
				moneda2="DOLAR";
				moneda3="GUARANI";
				moneda4="PESO";
                                moneda5="EURO";
			}
			if(conf.getPc_moneda()==3){
				moneda1="PESO";
				moneda2="DOLAR";
				moneda3="REAL";
				moneda4="GUARANI";
                                moneda5="EURO";
			}
                         if(conf.getPc_moneda()==4){
                            moneda1="EURO";
                            moneda2="DOLAR";
                            moneda3="REAL";
                            moneda4="PESO";
                            moneda5="GUARANI";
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
	 * Fills the compiled detail-sale report from the classpath with ten header parameters from dat
	 * and one row per list entry. It then either shows the report in a maximised viewer (preview
	 * type 0) or writes a PDF to a fixed folder and opens it (type 1); any other preview type
	 * produces nothing. A missing or unreadable report file returns after a console message.
	 */
	private void reporteConsultaoxigen(List<String[]> list, String[] dat){
		try {
			
			URL  master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
			System.out.println("master "+master);
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			JasperReport masterReport=null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
                                ut.generarArchivo(e);
				return;
			}
			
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
			
			// Data source over list: next() advances inddet from -1 and reports whether it is
			// still inside the list. getFieldValue maps field names to positions 0 to 7 of the
			// current row and returns null for any other name.
			JRDataSource data = new JRDataSource() {
				int inddet = -1;
				@Override
				public boolean next() throws JRException {
					inddet = inddet + 1;
					return (inddet < list.size());
				}
				@Override
				public Object getFieldValue(JRField jrf) throws JRException {
					Object value = null;						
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
			
			if(Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				 
				  JasperViewer jviewer = new JasperViewer(jasperPrint,false);
				  jviewer.setTitle("EMPRESA DEMO  ");
				  jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				 
				  jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);			  
				  jviewer.setVisible(true); 
			}else if(Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
					// Llenamos el reporte y lo exportamos a PDF
					JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);			
				
					// File suffix: the current date with "/" removed, followed by the time with
					// ":" removed, so runs at different times write differently named files.
					String hora=ut.fechaActual().replace("/","")+""+ut.getHora().replace(":","");
					
					JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detventa"+hora+".pdf");		
					
					try{
						File path = new File("c:/REPORTES/detventa"+hora+".pdf");
						Desktop.getDesktop().open(path);				
					}catch(IOException iox){     	 	                  
						JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: c:/REPORTES/detventa"+hora+".pdf");
					}
			}
		} catch (Exception j) {	
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
                        ut.generarArchivo(j);
		}
	}
        
         /**
          * Lists sales whose trade-in code contains the given text (ilike with % on both sides),
          * filling the same table, totals and lists as buscar but with 14-value rows. Cash sales
          * have their entry replaced by the total, and desisted sales are not separated.
          * listadoChasisFecha and txtDesistieron are left as they were.
          */
         public static void buscarEntregado(String entregado){		
		lista=new ArrayList<String[]>();
		LISTACOMPLETO=new ArrayList<String[]>();
		listadoMantenimiento=new ArrayList<String[]>();
		for (int i=modelo.getRowCount()-1;i>=0;i--)
		modelo.removeRow(i);		
		try {
			DB.conecta();
                        
			int itemdolar=0;
			double compradolar=0,ventadolar=0, utilidaddolar=0;
			double entregadolar=0,saldodolar=0;
			int itemguarani=0;
			double compraguarani=0,ventaguarani=0, utilidadguarani=0;
			double entregaguarani=0,saldoguarani=0;
                        
                        
			String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion"
                                + " || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion "
                                + " as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                                        + " cli_cedula as ci, "
                                        + " ven_numerofactura as factura, "
                                        + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                                        + " pro_totalcompra as compra, "
                                        + " (ven_total - ven_preciom) as venta, "
                                        + " (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo, "
                                        + " ven_vehiculoentrega as chasisvehiculo, "
                                        + " ven_fecha || ' ' ||  ven_hora as fecha, "
                                        + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio "
                                        + "as vendedor  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer "
                                        + "join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa  "
                                        + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                                        + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                                        + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
			
			// Se duplican las barras invertidas y las comillas simples dentro de un literal E'' para no romper el literal SQL
			SQL= SQL.concat(" AND ven_vehiculoentrega ilike E'%"+literalSQL(entregado.trim())+"%'" );			
			
			// Implicit inner joins leave out sales missing a client, vehicle, product, employee or
			// catalogue row.
			DB.executeSQLQuery(SQL);
                        List<VentacabVO> list= new ArrayList<VentacabVO>();
			while(DB.resultset.next()){
			VentacabVO ven=new VentacabVO();
			ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
			ven.setVentacliente(DB.resultset.getString("cliente"));
			ven.setVentaclientecedula(DB.resultset.getString("ci"));
			// Invoice and company are joined with " - " as in buscar, so the table handlers can
			// split column 2.
			ven.setFactura(DB.resultset.getString("factura")+" - "+DB.resultset.getString("empresa"));
			
			ven.setChasis(DB.resultset.getString("chasis"));
			// The same cost rule as buscar: ve_moneda 0 goes through aCambio(cost, 1).
			if(DB.resultset.getInt("ve_moneda")==0){
				double mon=DB.resultset.getDouble("compra");
				ven.setCompra(ut.aCambio(mon, 1));	
			}
			else{
				ven.setCompra(DB.resultset.getDouble("compra"));		
			}
			DB.resultset.getDouble("ven_preciom");
			ven.setTotal(DB.resultset.getDouble("venta"));
			ven.setEntrega(DB.resultset.getDouble("entrega"));			
			ven.setSaldo(ven.getTotal()-ven.getEntrega());
			ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));			
			ven.setFecha(DB.resultset.getString("fecha"));
			ven.setNombrevendedor((DB.resultset.getString("vendedor")));
			ven.setMoneda(DB.resultset.getInt("ven_moneda"));
			ven.setDetallelargo(DB.resultset.getString("detalle"));
			ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
			ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
			
			list.add(ven);
                        
			String dat[]={ven.getVentacliente()+" - "+ven.getVentaclientecedula(),ven.getChasis(),  ven.getDetallelargo()					
					, DB.resultset.getString("cli_tel")};
			
			listadoMantenimiento.add(dat);
			}
			// Disconnect before totalling, because the trade-in helpers called below reconnect the
			// static DB helper and replace DB.resultset.
			DB.desconecta();
                        
			// Currency 1 feeds the guaraní totals; any other currency feeds the dollar totals.
			for(VentacabVO ven:list){
			if(ven.getMoneda()==1){
                            itemguarani++;
                            compraguarani=compraguarani+ut.aGuarani(ven.getCompra(), 1);
                            ventaguarani=ventaguarani+ven.getTotal();
                            utilidadguarani=utilidadguarani+(ven.getTotal()-ut.aGuarani(ven.getCompra(), 1));
                            // Cash sale: the entry becomes the total and the balance 0, as in
                            // buscar.
                            if(ven.getTipoventa()==1){
                                entregaguarani=entregaguarani+ven.getTotal();	
                                ven.setEntrega(ven.getTotal());
                                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                            }
                            else{
                                entregaguarani=entregaguarani+ven.getEntrega();
                            }
			saldoguarani=saldoguarani+ven.getSaldo();
                        String dat[]={
			ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
			ven.getFactura(),ven.getChasis(),  ven.getDetallelargo()
			,ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
			ut.cambDecimal(ven.getTotal()),
			ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(), 1)),
			ut.cambDecimal(ven.getEntrega()),
			ut.cambDecimal(ven.getSaldo()), chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ven.getVen_vehiculoentrega())
			,ven.getFecha(),ven.getNombrevendedor()};
                        modelo.addRow(dat);
			LISTACOMPLETO.add(dat);
			String dat2[]={ven.getVentacliente(),ven.getFactura(),ven.getFecha(),
			ven.getChasis(),ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getTotal()),
			ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(), 1))};
			lista.add(dat2);
			}
			else{
				// Dollar and other-currency sales keep the stored cost.
				itemdolar++;
				compradolar=compradolar+ven.getCompra();
				ventadolar=ventadolar+ven.getTotal();
				utilidaddolar=utilidaddolar+(ven.getTotal()-ven.getCompra());
                                // Same cash rule in dollars: the entry becomes the total and the
                                // balance 0.
                                if(ven.getTipoventa()==1){
                                    entregadolar=entregadolar+ven.getTotal();
                                    ven.setEntrega(ven.getTotal());
                                    ven.setSaldo(ven.getTotal() - ven.getEntrega());
                                }
                                else{
                                    entregadolar=entregadolar+ven.getEntrega();	
                                }				
				saldodolar=saldodolar+ven.getSaldo();
			
			String dat[]={
			ven.getNropresupuesto()+" - "+ven.getVentacliente(),
                        ven.getVentaclientecedula().trim()
			,ven.getFactura(),ven.getChasis(),  ven.getDetallelargo()
			,ut.cambDecimal(ven.getCompra())
			,ut.cambDecimal(ven.getTotal())
			,ut.cambDecimal(ven.getTotal()-ven.getCompra())
			,ut.cambDecimal(ven.getEntrega())
			,ut.cambDecimal(ven.getSaldo()),
					chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), costoStockGuaraniesCompra(ven.getVen_vehiculoentrega())
			,ven.getFecha(),ven.getNombrevendedor()};			
			modelo.addRow(dat);
			LISTACOMPLETO.add(dat);
			
			String dat2[]={ven.getVentacliente(),ven.getFactura(),ven.getFecha(),
			ven.getChasis(),ut.cambDecimal(ven.getCompra()),ut.cambDecimal(ven.getTotal()),
                         ut.cambDecimal(ven.getTotal()-ven.getCompra())};
			lista.add(dat2);
		}
		}
		// The labels are updated only if the whole query and loop finished without an exception.
		txtItemDolar.setText(itemdolar+"");
		txtCompraDolar.setText(ut.cambDecimal(compradolar));
		txtVentaDolar.setText(ut.cambDecimal(ventadolar));
		txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
		txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
		txtSaldoDolar.setText(ut.cambDecimal(saldodolar));
                
		txtItemGuarani.setText(itemguarani+"");
		txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
		txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
		txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
		txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
		txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));
		
		
		} catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+e.getMessage());
                    e.printStackTrace();
                    ut.generarArchivo(e);
            }
         }

         /**
          * Escapes text for an E'' literal: each backslash and single quote is written twice, and
          * NUL characters are dropped. Example: the input a'b\c becomes a''b\\c.
          */
         private static String literalSQL(String texto){
                StringBuilder sb=new StringBuilder(texto.length());
                for(int i=0;i<texto.length();i++){
                    char c=texto.charAt(i);
                    // The first append doubles the two special characters; the second appends
                    // every character except NUL, so a NUL reaches neither append.
                    if(c=='\\' || c=='\''){
                        sb.append(c);
                    }
                    if(c!='\0'){
                        sb.append(c);
                    }
                }
                return sb.toString();
         }
   

		/**
		 * Lists the sales whose detail chassis equals the given value exactly, filling the table,
		 * totals and lists like buscarEntregado. For cash sales the total is added on top of the
		 * queried entry, as in buscarDuplicado, and the balance is not reset.
		 */
		@SuppressWarnings({ "static-access", "rawtypes", "unchecked" })
		public static void buscarNumero(String chasis) {
			// The three lists and the table are reset first, so a search with no match leaves them
			// empty.
			lista = new ArrayList<String[]>();
			LISTACOMPLETO = new ArrayList<String[]>();
			listadoMantenimiento = new ArrayList<>();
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

				String SQL = "SELECT"
				 		+ " ven_preciom, "
				 		+ " trim(empresa.emp_empresa) as empresa , "
				 		+ "ven_tipo, "
				 		+ "cli_tel,"
				 		+ " 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,"
				 		+ "ven_tipo, "
				 		+ "ven_nro,"
				 		+ "ven_moneda, "
				 		+ "cli_nombre || ' ' || cli_apelli as cliente, "
				 		+ " cli_cedula as ci, "
				 		+ " ven_numerofactura as factura, "
				 		+ " det_codprod as chasis, "
				 		+ "pro_detallelargo, "
				 		+ "ve_moneda, "
				 		+ " pro_totalcompra as compra, "
				 		+ " (ven_total - ven_preciom) as venta, "
				 		+ " (venc_inientrega - ven_preciom) as entrega,"
				 		+ "(ven_total-venc_inientrega) as saldo, "
				 		+ " ven_vehiculoentrega as chasisvehiculo, "
				 		+ " ven_fecha || ' ' ||  ven_hora as fecha, "
				 		+ " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
				 		+ " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa "
				 		+ "  WHERE  "
				 		+ " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
				 		+ " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
				 		+ " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod ";

				// single quotes are doubled so the chassis stays inside the SQL literal
				SQL = SQL.concat(" AND det_codprod ='" + String.valueOf(chasis).replace("'", "''") + "'");
				
				// Implicit inner joins: a sale of this chassis with no credit still appears
				// through the outer join, with null entry values read as 0.
				DB.executeSQLQuery(SQL);
				VentacabVO ven;
				List<VentacabVO> list = new ArrayList<VentacabVO>(); 
				while (DB.resultset.next()) {
					ven = new VentacabVO();
					ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
					ven.setVentacliente(DB.resultset.getString("cliente"));
					ven.setVentaclientecedula(DB.resultset.getString("ci"));
					// Invoice and company joined with " - ", matching buscar's column 2 format.
					ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
					ven.setChasis(DB.resultset.getString("chasis"));
					
					// The same cost rule as the other searches: ve_moneda 0 goes through
					// aCambio(cost, 1).
					if (DB.resultset.getInt("ve_moneda") == 0){
						
						double mon = DB.resultset.getDouble("compra");
						ven.setCompra(ut.aCambio(mon, 1));
						
					}else{
						
						ven.setCompra(DB.resultset.getDouble("compra"));
					
					}

					DB.resultset.getDouble("ven_preciom");
					
					ven.setTotal(DB.resultset.getDouble("venta"));
					ven.setEntrega(DB.resultset.getDouble("entrega"));

					ven.setSaldo(ven.getTotal() - ven.getEntrega());

					ven.setVen_vehiculoentrega(DB.resultset
							.getString("chasisvehiculo"));
					ven.setFecha(DB.resultset.getString("fecha"));
					ven.setNombrevendedor(DB.resultset.getString("vendedor"));
					ven.setMoneda(DB.resultset.getInt("ven_moneda"));
					ven.setDetallelargo(DB.resultset.getString("detalle"));
					ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
					ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
					list.add(ven);
					
					String[] dat = { ven.getVentacliente() + " - "
							+ ven.getVentaclientecedula(), ven.getChasis(),
							ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
					listadoMantenimiento.add(dat);
				}

				// Closed before the totalling loop, because chasisMarcaModeloAno and
				// costoStockGuaraniesCompra reuse the static DB helper.
				DB.desconecta();

				// Currency 1 feeds the guaraní totals; every other currency feeds the dollar
				// totals.
				for (VentacabVO venSum : list) {
					if (venSum.getMoneda() == 1) {

						itemguarani += 1;
						compraguarani += ut.aGuarani(venSum.getCompra(), 1);
						ventaguarani += venSum.getTotal();
						utilidadguarani += (venSum.getTotal() - ut
								.aGuarani(venSum.getCompra(), 1));
						// Example: a cash sale with entry 0 and total 18000 shows 18000 delivered;
						// with entry 3000 it shows 21000.
						if(venSum.getTipoventa() == 1){
							entregaguarani = entregaguarani + venSum.getEntrega() + venSum.getTotal();
							venSum.setEntrega(venSum.getEntrega() + venSum.getTotal()); 
							
						}else{
							entregaguarani += venSum.getEntrega();  //******************* PARA CALCULAR EL TOTAL 
						}

						saldoguarani += venSum.getSaldo();
						
						int nrov = venSum.getNropresupuesto();
						
						String[] dat = {
								nrov + " - "+ venSum.getVentacliente(),
								venSum.getVentaclientecedula().trim(),
								venSum.getFactura(),
								venSum.getChasis(),
								venSum.getDetallelargo(),
								ut.cambDecimal(ut.aGuarani(venSum.getCompra(),1)),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal((venSum.getTotal() - ut.aGuarani(venSum.getCompra(), 1))),
								ut.cambDecimal(venSum.getEntrega()),
								ut.cambDecimal(venSum.getSaldo()),
								chasisMarcaModeloAno(venSum.getVen_vehiculoentrega()),
								costoStockGuaraniesCompra(venSum.getVen_vehiculoentrega()),
								venSum.getFecha(),
								venSum.getNombrevendedor()};
						
						modelo.addRow(dat);
						LISTACOMPLETO.add(dat);
						String[] dat2 = {
								venSum.getVentacliente(),
								venSum.getFactura(),
								venSum.getFecha(),
								venSum.getChasis(),								
								ut.cambDecimal(ut.aGuarani(venSum.getCompra(),1)),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal((venSum.getTotal() - ut.aGuarani(venSum.getCompra(), 1)))
						};
						lista.add(dat2);
					} else {

						// Dollar and other-currency sales keep the stored cost without conversion.
						itemdolar += 1;
						compradolar += venSum.getCompra();
						ventadolar += venSum.getTotal();
						utilidaddolar += (venSum.getTotal() - venSum.getCompra());
						// Same additive cash rule as the guaraní branch.
						if(venSum.getTipoventa() == 1){
							entregadolar = entregadolar + venSum.getEntrega() + venSum.getTotal();
							venSum.setEntrega(venSum.getEntrega() + venSum.getTotal()); 
							
						}else{
							entregadolar += venSum.getEntrega();  //******************* PARA CALCULAR EL TOTAL 
						}
						saldodolar += venSum.getSaldo();
						
						int nrov = venSum.getNropresupuesto();
						
						String[] dat = {
								nrov + " - "+ venSum.getVentacliente(),
								venSum.getVentaclientecedula().trim(),
								venSum.getFactura(),
								venSum.getChasis(),
								venSum.getDetallelargo(),
								ut.cambDecimal(venSum.getCompra()),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal((venSum.getTotal() - venSum.getCompra())),
								ut.cambDecimal(venSum.getEntrega()),
								ut.cambDecimal(venSum.getSaldo()),
								chasisMarcaModeloAno(venSum.getVen_vehiculoentrega()),
								costoStockGuaraniesCompra(venSum.getVen_vehiculoentrega()),
								venSum.getFecha(),
								venSum.getNombrevendedor()};
						
						modelo.addRow(dat);
						LISTACOMPLETO.add(dat);
						String[] dat2 = {
								venSum.getVentacliente(),
								venSum.getFactura(),
								venSum.getFecha(),
								venSum.getChasis(),
								ut.cambDecimal(venSum.getCompra()),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal(venSum.getTotal()
												- venSum.getCompra())};
						
						lista.add(dat2);
					}
				}

				// The totals are written only when the whole query and loop succeed.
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
				JOptionPane.showMessageDialog(null,
						"Error al buscar detalle de venta!!! " + e.getMessage());
				e.printStackTrace();
				ut.generarArchivo(e);
			}
		}
		
}
