/*
 * Shows a modal report of confirmed vehicle sales: the user picks a date range and filters, and
 * the dialog lists matching sales with per-currency counts and totals for cost, sale, profit,
 * delivered amount and balance. Nearly every widget, table model and row list is static, so other
 * forms can call mostrarBalance, pasarCodVendedor or buscar directly, but only after a constructor
 * has created the widgets. Each search builds SQL text from widget state, reads rows between
 * DB.conecta and DB.desconecta, then fills the grid, the labels and the shared lists that print,
 * grouping and export actions read later.
 */
package formularios;
import Controler.DAODeposito;
import Model.EmpresaVO;
import Util.InterfaceSeguridad;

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
import Util.utGen;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import Estadistica.Ventas;
import Util.export_excel;
import View.FormBuscadorVendedorComboVentas;
import View.FormVistaCobroCobranza;
import com.toedter.calendar.JYearChooser;
import formularios.Listados.CambioDeFactura;
import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.FormMostrarEntrega;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import formularios.PreVentas.RenderVentasP;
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
 * InterfaceSeguridad is met through Login, which stores the user code in the static usu and
 * disposes the dialog when login is false. usu then decides the user name printed on reports and
 * whether the R and F2 row keys in tablaKeyPressed do anything.
 */
public class FormDetalleventaNew1 extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Entry point for other code to rerun the report over a range. Both strings go into the masked
     * date fields, so they must fit the ##/##/#### mask that buscar hands to to_timestamp with
     * dd/MM/yyyy. The widgets are static and must already exist, meaning a dialog has been
     * constructed, or this throws NullPointerException.
     */
    public static void mostrarBalance(String desde, String hasta) {
        txtFechainicial.setText(desde);
        txtFechafinal.setText(hasta);
        buscar();
    }

    /**
     * Rebuilds the seller combo with the given code selected. A non-numeric code throws
     * NumberFormatException from Integer.parseInt. Selecting the seller does not tick chkVendedor,
     * so buscar only filters by this seller once that box is checked.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarVendedor(Integer.parseInt(codigo));
        

        
    }
    
    /**
     * Company selector. It keeps the three fixed entries set in initComponents unless carDeposito
     * refills it; buscar treats its third entry specially and otherwise matches the selected text
     * against the company name.
     */
    private static javax.swing.JComboBox cmbDeposito;
    /**
     * Setup order matters: initComponents must run first because every later call touches the
     * static widgets it creates; tabPopular then swaps in the real table models, inicializa fills
     * the date fields, carCategoria loads the sellers, and cmbMoneda rebuilds the currency list
     * with the configured currency first. carDeposito is not called here, so the company combo
     * keeps its fixed entries.
     */
    public FormDetalleventaNew1 (java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents ();
        
        tabPopular();
        inicializa ();
        
        carCategoria ();
        
        cmbMoneda ();
        

        
        
    }
/**
 * Refills the company combo from every non-deleted company row ordered by code. Each entry is the
 * code followed by eight more fields, all joined with " - ", so a company with code 3 gives an
 * entry starting "3 - ". Old entries are removed first so repeated calls do not stack duplicates.
 */
public static void carDeposito () {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa ("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " +
                                 dep.getEmpresa() + " - " +
                                 dep.getPropietario() + " - " +
                                 dep.getCedula()+ " - " +
                                 dep.getRucpropietario()+ " - " +
                                 dep.getVendedornombre()+ " - " +
                                 dep.getVendedorruc()+ " - " +
                                 dep.getVendedornacionalidad()+ " - " +
                                 dep.getVendedorestadocivil());
            
                                 
        }
    }
   
    

  /**
   * Creates every widget, registers each listener so it forwards to the matching handler method,
   * and places components with absolute coordinates on a 1280 by 577 dialog. Because the fields
   * are static, running this for a second dialog replaces the widgets that all static methods use.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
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
        chkVerificado = new javax.swing.JCheckBox();
        chkNoVerificado = new javax.swing.JCheckBox();
        chkVehiculoPartePago = new javax.swing.JCheckBox();
        txtModificado = new javax.swing.JCheckBox();
        chkDesistieron = new javax.swing.JCheckBox();
        txtVehiculoVendido = new javax.swing.JTextField();
        chkFactura = new javax.swing.JCheckBox();
        txtFactura = new javax.swing.JTextField();
        chkDuplicado = new javax.swing.JCheckBox();
        jComboBoxOrdenar = new javax.swing.JComboBox();
        chkVehiculoVendido = new javax.swing.JCheckBox();
        chkCliente = new javax.swing.JCheckBox();
        txtCliente = new javax.swing.JTextField();
        jComboBoxComision = new javax.swing.JComboBox();
        jComboBoxVendedores = new javax.swing.JComboBox();
        jButton7 = new javax.swing.JButton();
        btnSalir1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaEntregas = new javax.swing.JTable();
        jButton8 = new javax.swing.JButton();
        txtSaldoGuarani = new javax.swing.JLabel();
        txtSaldoDolar = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        txtEntregaDolar = new javax.swing.JLabel();
        txtEntregaGuarani = new javax.swing.JLabel();
        txtUtilidadGuarani = new javax.swing.JLabel();
        txtUtilidadDolar = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtVentaGuarani = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCompraGuarani = new javax.swing.JLabel();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jYearChooser1 = new com.toedter.calendar.JYearChooser();
        jButton5 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtItemDolar = new javax.swing.JLabel();
        txtItemGuarani = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        txtDesistieron = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        chkMoneda = new javax.swing.JCheckBox();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkEstado = new javax.swing.JCheckBox();
        cmbUbicacion1 = new javax.swing.JComboBox();
        // MaskFormatter's constructor declares ParseException, which is why this block is wrapped;
        // the empty catch swallows any exception, so components assigned after a failing statement
        // would stay null for the code that follows the block.
        try {
            // The mask accepts only digits in the dd/MM/yyyy shape, matching the 'dd/MM/yyyy'
            // pattern every query passes to to_timestamp.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            // Each date field gets its own MaskFormatter instance.
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
            jLabel3 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox();
            jPanel2 = new javax.swing.JPanel();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            rbTodos = new javax.swing.JRadioButton();
            btnBuscar = new javax.swing.JButton();
            chkVendedor = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox();
            jLabel5 = new javax.swing.JLabel();
            chkEmpresa = new javax.swing.JCheckBox();
            cmbDeposito = new javax.swing.JComboBox();
            chkCi = new javax.swing.JCheckBox();
            jTextField2 = new javax.swing.JTextField();
            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            // ESTADO groups the two annulled sub-options; one of them is always selected, and they
            // only change the query while rbAnulados is selected.
            ESTADO.add(rbContanulado);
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
            // BUSQUEDAPOR makes ACTIVOS and ANULADOS exclusive. Every sale query reads rbAnulados
            // to choose ven_borrado 1 or 0, so this pair decides whether active or annulled sales
            // are listed.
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
            chkVerificado.setText("VERIFICADOS");
            chkNoVerificado.setText("N VERIFICADOS");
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

            txtModificado.setText("MOFIFICADOS");
            chkDesistieron.setText("DESISTIERON");
            txtVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtVehiculoVendidoKeyPressed(evt);
                }
            });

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

            // The ordering index drives the ORDER BY in buscar: 0 date, 1 seller, 2 client, 3
            // chassis, 4 invoice. jButton3 requires index 1 because its per-seller grouping only
            // works on rows already sorted by seller.
            jComboBoxOrdenar.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "ORDENADO X FECHA", "ORDENADO X VENDEDOR", "ORDENADO X CLIENTE", "ORDENADO X CHASIS", "ORDEBADO X FACTURA" }));
            jComboBoxOrdenar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxOrdenarActionPerformed(evt);
                }
            });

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

            txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtClienteKeyPressed(evt);
                }

                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtClienteKeyReleased(evt);
                }
            });

            // Index 0 adds no commission filter; buscar maps index 1 to prv_comisioncobrada=1 and
            // any other index to prv_comisioncobrada=0.
            jComboBoxComision.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "FILTRO PAGO DE COMISION ", "COMISION PAGADA", "COMISION PENDIENTE" }));
            jComboBoxComision.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxComisionActionPerformed(evt);
                }
            });

            // buscar uses the selected index itself as the employee company code: index 0 adds no
            // filter, index 2 adds empleado.emp_empresa=2. Reordering these entries changes which
            // employees match.
            jComboBoxVendedores.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "VENDEDORES TODOS", "VENDEDORES CENTRAL", "VENDEDORES PREMIO", "VENDEDORES KM 11" }));
            jComboBoxVendedores.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxVendedoresActionPerformed(evt);
                }
            });

            jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png")));
            jButton7.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton7ActionPerformed(evt);
                }
            });

            btnSalir1.setFont(new java.awt.Font("Arial", 1, 12));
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

            jButton1.setText("IMPRIMIR LISTA ");
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });

            jButton2.setText("IMPRIMIR LISTA PARA MANTENIMIENTO");
            jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });

            jButton3.setText("IMPRIMIR");
            jButton3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton3ActionPerformed(evt);
                }
            });

            // jButton3 reads this index: 0 prints a count per seller, 1 a detailed list grouped by
            // seller, 2 a count for every seller including zeros, 3 chassis by date.
            jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES", " FECHA CHASIS" }));
            jComboBox2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBox2ActionPerformed(evt);
                }
            });

            jButton4.setText("CAPITALIZACION");
            jButton4.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton4ActionPerformed(evt);
                }
            });

            // Placeholder model; tabPopular replaces it with modeloEntrega and the TIPO,
            // GUARANIES, DOLARES headers.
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

            jButton8.setText("CAMBIAR NRO DE FACTURA");
            jButton8.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton8ActionPerformed(evt);
                }
            });

            txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoGuarani.setText("0,00");
            txtSaldoGuarani.setOpaque(true);
            txtSaldoDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoDolar.setText("0,00");
            txtSaldoDolar.setOpaque(true);
            jLabel18.setText("T. SALDOS");
            jLabel15.setText("T. ENTREGAS");
            txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaDolar.setText("0,00");
            txtEntregaDolar.setOpaque(true);
            txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtEntregaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaGuarani.setText("0,00");
            txtEntregaGuarani.setOpaque(true);
            txtUtilidadGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadGuarani.setText("0,00");
            txtUtilidadGuarani.setOpaque(true);
            txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadDolar.setText("0,00");
            txtUtilidadDolar.setOpaque(true);
            jLabel10.setText("T. GANANCIAS");
            txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtVentaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaGuarani.setText("0,00");
            txtVentaGuarani.setOpaque(true);
            txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaDolar.setText("0,00");
            txtVentaDolar.setOpaque(true);
            jLabel8.setText("T. VENTAS");
            txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraGuarani.setText("0,00");
            txtCompraGuarani.setOpaque(true);
            txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraDolar.setText("0,00");
            txtCompraDolar.setOpaque(true);
            jLabel7.setText("T. COMPRAS");
            jButton5.setText("ESTADISTICA");
            jButton5.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton5ActionPerformed(evt);
                }
            });

            // Closing the window only disposes this dialog; main adds its own listener that ends
            // the program.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });

            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            // Placeholder model; tabPopular replaces it with the shared modelo and the nine colum
            // headers before any search runs.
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
            // A double click opens the client's account for the selected row, while keys pressed
            // in the table go to tablaKeyPressed.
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
            txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemDolar.setText("0,00");
            txtItemDolar.setOpaque(true);
            jPanel1.add(txtItemDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 320, 80, 20));
            txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemGuarani.setText("0,00");
            txtItemGuarani.setOpaque(true);
            jPanel1.add(txtItemGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 340, 80, 20));
            jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel12.setText("GUARANIES:");
            jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 340, 80, 20));
            jLabel13.setText("CANT. VENTA DESISTIDAS");
            jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 310, 140, -1));
            jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel14.setText("DOLARES:");
            jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 320, 80, 20));
            jLabel16.setText("CANT. VENTA");
            jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 300, 80, -1));
            txtDesistieron.setDisabledTextColor(new java.awt.Color(0, 0, 0));
            txtDesistieron.setEnabled(false);
            jPanel1.add(txtDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 330, 130, -1));
            jLabel17.setForeground(new java.awt.Color(255, 0, 0));
            jLabel17.setText("DOBLE CLICK PARA VER CUENTA DEL CLIENTE");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 303, 250, 10));
            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));
            btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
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

            getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 470, 150, 40));
            jLabel2.setFont(new java.awt.Font("Arial", 1, 14));
            jLabel2.setForeground(new java.awt.Color(0, 0, 153));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
            getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 1070, 10));
            jButton6.setText("EXPORTAR EXCEL");
            jButton6.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton6ActionPerformed(evt);
                }
            });

            getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 470, 160, 40));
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

            getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 20, 126, -1));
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

            getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 20, 149, -1));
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
            // The index, not the text, becomes the filter: 0 gives ve_recienimportado=0, 1 gives
            // ve_recienimportado=1, and 2 gives ve_recienimportado=2 or ve_recuperado=0. It
            // applies only while chkEstado is ticked.
            cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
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
        } catch (java.lang.Exception e) {}

        txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 21, 76, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 21, 80, -1));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 22, 43, 18));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Temporary entries; cmbMoneda() replaces them in the constructor. Every currency filter
        // splits the selected text on " - " and parses the first part, so each entry must begin
        // with an integer code followed by that separator.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        btnBuscar.setFont(new java.awt.Font("Arial", 1, 12));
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

        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 20, 110, 50));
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

        getContentPane().add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 50, 92, 20));
        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });

        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 50, 230, 20));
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

        getContentPane().add(chkEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 20, 90, 20));
        // These three fixed entries stay unless carDeposito runs. buscar special-cases index 2 and
        // matches the other entries' text against the trimmed company name with ilike.
        cmbDeposito.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "HVN", "PREMIO", "VACIO" }));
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

        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 20, 230, 20));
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

        getContentPane().add(chkCi, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 50, 126, -1));
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });

        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 50, 150, -1));
        setSize(new java.awt.Dimension(1280, 577));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    
       // VARIABLES DECLARATION//GEN-BEGIN:variables
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    /**
     * All widgets are static fields shared by every instance, so constructing a second dialog
     * reassigns them and the static search and report methods then act on the newest one only.
     */
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkDuplicado;
    public static javax.swing.JCheckBox chkEmpresa;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkFactura;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkNoVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkVerificado;
    public static javax.swing.ButtonGroup ESTADO;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.ButtonGroup TIPO;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JComboBox jComboBoxComision;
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
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tablaEntregas;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    // End of variables declaration//GEN-END:variables



    public static TableModel modeloEntrega=new TableModel();
    /**
     * Single shared instance behind every ut.* call in the static search and report methods, which
     * cannot reach an instance field.
     */
    public static utGen ut = new utGen();

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        // Enter moves focus to the next field. Every key still goes through
        // botonGen.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    /**
     * Enter jumps to the search button; the event still goes to botonGen, so pressing F2 here
     * searches at once.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnBuscar.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Fills the small deliveries table: one row per pen_tipooperacion, adding pen_monto to the
     * guarani column when the sale currency is 1 and to the dollar column when it is 2; other
     * currencies add to neither column. Only confirmed, non-deleted, non-desisted sales with
     * non-deleted deliveries are summed.
     */
    private void cargarEntrega() {
        try {
            // Rows are removed from the last index down because each removal shifts the later
            // rows; counting upward would skip every other row.
            for (int i= this.modeloEntrega.getRowCount()-1; i>=0; i--) {
                this.modeloEntrega.removeRow(i);
            }
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, sum(case when ven_moneda = 1 then pen_monto else 0 end) as guaranies "
                    + ", sum(case when ven_moneda = 2 then pen_monto else 0 end) as dolares "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa "
                    + "inner join presupuesto_venta ON prv_id = ven_nropresupuesto inner join presupuesto_entrega on pen_venta = prv_id\n"
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   "
                    + "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod   and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('03/12/2020','dd/MM/yyyy') and to_timestamp('03/12/2020','dd/MM/yyyy') and ven_borrado = 0 and pen_borrado = 0 and ven_desistioya = 0\n"
                    + " group by pen_tipooperacion";
            
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // Each row holds the operation type and the two sums passed through
                // ut.cambDecimal, in the order of colum2.
                String[] dat = {DB.resultset.getString("tipo"), this.ut.cambDecimal(DB.resultset.getDouble("guaranies")), this.ut.cambDecimal(DB.resultset.getDouble("dolares"))};
                this.modeloEntrega.addRow(dat);
            }
            DB.desconecta();
        }
        catch (Exception e) {
            // DB.desconecta is called on both the success and the failure path, so the next query
            // starts after a matching disconnect.
            e.printStackTrace();
            DB.desconecta();
        }
    }
    
    /**
     * Switching to active sales re-enables the CONTADO, CREDITO and OFERTA choices, selects
     * CONTADO, and disables the annulled sub-options so they cannot be changed while they have no
     * effect.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivosActionPerformed
            if (rbActivos.isSelected()) {
                rbContado.setEnabled(true);
                rbContado.setSelected(true);
                rbCredito.setEnabled(true);
                rbOferta.setEnabled(true);
                rbContanulado.setEnabled(false);
                rbCreanulado.setEnabled(false);
                
                rbContanulado.setSelected(true);
            }
    }//GEN-LAST:event_rbActivosActionPerformed

    /**
     * Switching to annulled sales selects CONTADO and disables the type choices. With rbAnulados
     * on, the CONTADO clause is skipped by its !rbAnulados guard, so the annulled sub-option alone
     * decides the type: CONT. ANULADO adds ven_tipo = 1 and CRED. ANULADO adds ven_tipo 2 or 3,
     * both with ven_borrado = 1.
     */
    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAnuladosActionPerformed
            if (rbAnulados.isSelected()) {
                rbContado.setEnabled(false);
                rbContado.setSelected(true);
                rbCredito.setEnabled(false);
                rbOferta.setEnabled(false);
                rbContanulado.setEnabled(true);
                rbCreanulado.setEnabled(true);
                
                rbContanulado.setSelected(true);
            }
    }//GEN-LAST:event_rbAnuladosActionPerformed

    /**
     * Enter on the focused search button presses it, the same as a mouse click.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        this.botonGen(evt);
    }

    private void chkVendedorKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    private void cmbVendedorKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    /**
     * Returns the highest installment number of a credit as text, or "0" through coalesce when it
     * has none. On any error the user sees a message and gets an empty string. numerocredito is an
     * int, so the concatenated SQL can only receive digits.
     */
    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = "+numerocredito+" and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
            
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } 
        catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Returns venc_nro of a credit row for the sale, or 0 when there is none or the query fails.
     * With no ORDER BY, a sale with several credit rows gets whichever row the database returns
     * first.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_numventa = "+ numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");
            }
            DB.desconecta();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Gathers receipt data for one sale into a 30-slot array and hands it to ticketEntregaNEW.
     * That method reads slots 7, 11, 13, 15, 16, 19, 20, 24, 25, 27 and 28, so their positions
     * must stay in step with it. Lookups by credit number, client ID and sale number run first and
     * feed the slots.
     */
    private void imprimir(String cliente, int operacion, String fecha, String totalve, String saldo, String entrega) {
        VentacoutVO cuota = new VentacoutVO();
        // The credit number found here keys both the installment lookup, installment 0 of that
        // credit, and the installment count in slot 2.
        int nrocredito = this.saberNroCredito(operacion);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(this.ut.trim(cliente));
        // single quotes are doubled so the ID cannot break out of the SQL literal
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+this.ut.trim(cliente).replace("'", "''")+"'");
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(operacion);
        String[] datos = new String[30];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = cliente;
        // Slot 2 reads like "0/12" for a credit whose highest installment number is 12.
        datos[2] = "0" + "/" + this.cantidadcuotas(nrocredito);
        datos[3] = this.ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = 0 + "";
        datos[5] = 0 + "";
        ParametroVO par = DAOParametro.busca();
        datos[6] = 0 + "";
        datos[7] = 0 + "";
        datos[8] = cuotas.getNumventa() + "";
        datos[9] = 0 + "";
        datos[10] = cuotas.getNumcredito() + "";
        datos[11] = this.ut.cambDecimal(ventaca.getTotal());
        String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // fecha must be dd/MM/yyyy: characters 3 to 5 give the month, 0 to 2 the day and 6 to 10
        // the year. A month of 03 picks meses[2], "Marzo", so slot 12 reads city, day, "de Marzo
        // del", year. A shorter string throws StringIndexOutOfBoundsException.
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        double total = this.ut.cambNumero(totalve);
        // A total with cents is spelled as the amount followed by " con " and the cents in words.
        // For 1500.25 the fraction 0.25 times 100 rounds to 25, so the text ends with the words
        // for 25; a whole 1500 takes the else branch.
        if (total - Math.floor(total) > 0.0) {
            double ver = Math.round((total - Math.floor(total)) * 100.0);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        String articulos = "";
        // Slot 15 lists each detail line's product code, trimmed, uppercased and followed by " -
        // "; codes A1 and B2 give "A1 - B2 - ".
        List<VentadetVO> lis = DAOVenta.listaDetalle(operacion);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        datos[17] = saldo;
        datos[18] = "";
        datos[20] = this.ut.getHora();
        datos[21] = this.ut.getDolar() + "";
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        // Only currencies 1 and 2 fill the account label in slot 25 and the payment line in slot
        // 19. For any other currency both stay null, and ticketEntregaNEW's trim on these slots
        // throws, which its catch only prints, so no receipt is produced.
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
            datos[19] = " - EFEC. GUARANIES: " + entrega;
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
            datos[19] = " - EFEC. DOLARES: " + entrega;
        }
        datos[26] = 0 + "";
        datos[27] = ventaca.getFactura();
        datos[28] = operacion + "";
        this.ticketEntregaNEW(datos);
    }

    /**
     * Side outputs of saberIDempresaNEW, read by ticketEntregaNEW right after that call to print
     * the company header.
     */
    private String empresaamostrar="";
    private String rucamostrar="";
    /**
     * Takes a sale number, matched against ven_nro, and returns the sale's company code, or 0 when
     * absent or on error. Both display fields are cleared first, so a sale without a company never
     * shows the previous receipt's name; when the code is positive a second query loads the name
     * and the ID prefixed with "RUC: ".
     */
    private int saberIDempresaNEW(int credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT ven_empresa FROM ventacab where ven_nro ="+ credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ven_empresa");
            }
            DB.desconecta();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = "+ volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
        
    /**
     * Builds the receipt as plain text, one darEspacio newline per line, and sends the raw bytes
     * to a printer chosen by name. Header, client, exchange rate, payment, concept and totals come
     * from datos in the slot layout imprimir fills, while the balance is reloaded from the credit
     * record. Any exception outside printing is only printed to the console.
     */
    private void ticketEntregaNEW(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + this.darEspacio());
            

            // A sale with a company prints that company's name and ID; otherwise the business name
            // from the parameters is used.
            if (this.saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(this.ut.trim(empresaamostrar).toUpperCase() + this.darEspacio());
                imp = imp.concat(this.ut.trim(rucamostrar).toUpperCase() + this.darEspacio());
            } else {
                imp = imp.concat(this.ut.trim(para.getRazon()).toUpperCase() + this.darEspacio());
            }
            
            imp = imp.concat(this.ut.trim(para.getDireccion()) + this.darEspacio());
            imp = imp.concat("TEL:" + this.ut.trim(para.getTelefono()).toUpperCase() + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            // Date comes from slot 24 and time from slot 20, joined by a space.
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + this.darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + this.darEspacio());
            imp = imp.concat("RUC : " + datos[16] + this.darEspacio());
            imp = imp.concat("NRO DE VENTA : " + Integer.parseInt(datos[28]) + this.darEspacio());
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("" + datos[25].trim() + this.darEspacio());

            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + this.darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + this.darEspacio());
            // Payment text longer than 40 characters is split onto two lines at position 40; a
            // 55-character text prints 40 characters, then the remaining 15.
            if (datos[19].trim().length() > 40) {
                String pp1 = datos[19].substring(0, 40);
                imp = imp.concat("" + pp1 + this.darEspacio());
                String pp2 = datos[19].substring(40, datos[19].trim().length());
                imp = imp.concat("" + pp2 + this.darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + this.darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + this.darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + this.darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + this.darEspacio());
            // The printed balance is read again from the credit record for the sale, not taken
            // from slot 17.
            VentacredVO credS = DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
            imp = imp.concat("SALDO          : " + this.ut.redondeo(credS.getSaldo()) + this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + this.darEspacio());
            imp = imp.concat(para.getMessa() + this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(" " + this.darEspacio());
            // Passing null flavor and null attributes returns every installed print service.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            // getBytes uses the platform default charset, so accented letters are encoded however
            // the platform encodes them; AUTOSENSE leaves format detection to the print service.
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            // the receipt goes to the printer configured in the control panel
            if (services.length > 0) {
                for (PrintService service : services) {
                    // Only a service whose upper-cased name equals the configured receipt printer
                    // name is used. If several match, the last one wins. If none match, the user is
                    // told and nothing is printed.
                    if (!service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) continue;
                    job = service.createPrintJob();
                }
            }
            if (job == null) {
                JOptionPane.showMessageDialog(this, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim());
                return;
            }
            // A PrintException is ignored here, so a failed print gives the user no message.
            try {
                job.print(doc, null);
            }
            catch (PrintException pe) {
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Line separator for the receipt text; every receipt line ends with one.
     */
    private String darEspacio(){
        return "\n";
    }
    /**
     * Code of the logged user, set by Login. Reports look up the user name by it, and
     * tablaKeyPressed checks it before allowing reprint and chassis lookup.
     */
    public static int usu = 0;

    /**
     * Row lists rebuilt by each search and read later by the print buttons. lista holds seven-cell
     * cost and profit rows, listadoMantenimiento holds client, chassis, detail and phone. They
     * stay null until the first search, so printing before searching hands null to the report.
     */
    public static List<String[]> lista;  
    /**
     * LISTACOMPLETO rows differ by source: buscar adds the nine visible cells, while
     * buscarDuplicado, buscarEntregado and buscarNumero add fourteen-cell rows with amounts and
     * trade-in data; vendedorDeFila copes with both widths.
     */
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    
    /**
     * Opens the stock page for a chassis in the default browser. new URI throws URISyntaxException
     * when the chassis contains characters a URI rejects, such as a space; that propagates to
     * tablaKeyPressed, which shows a message, while an IOException from browse is only printed.
     */
    private void Abrir_URL(String chasis) throws URISyntaxException, IOException {
        // creamos el objeto desktop 
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
              // especificamos la URL 
              URI uri = new URI("https://www.app.concesionaria.example/stocks/mostrar/" + chasis);
              // Abrimos el link en el navegador predeterminado
              desktop.browse(uri);
            } catch (IOException e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());
            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }  
    
    /**
     * Returns the budget number stored on a sale, or 0. DB.desconecta sits in finally, so it runs
     * on success and on failure alike.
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
     * F11 and Escape reach this through botonGen as well as the button itself.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    /**
     * Index 0 holds the configured currency, because cmbMoneda() puts it at the top.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
    }

    /**
     * F4 print: sends the seven-cell rows of the last search with an 11-slot header of the two
     * dates, the user's name, then the discount, dollar and guarani totals taken from the labels
     * as displayed text.
     */
    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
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
        r.runReport2(lista, dat);
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkMonedaKeyPressed(java.awt.event.KeyEvent evt) {
      
    }

    private void chkChasisKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * The chassis field is editable only while the box is ticked; focus moves there so the number
     * can be typed at once.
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
     * Ticking or unticking the trade-in box reruns buscar immediately, so the table reflects the
     * new filter without pressing search.
     */
    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    private void jComboBoxOrdenarActionPerformed(java.awt.event.ActionEvent evt) {
      
        
    }

    /**
     * Header for the full list: slots 3 to 8 carry the dollar count, purchase, sale, profit,
     * delivered and balance labels, and slots 9 to 14 the same six for guaranies, in that order.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dat  = new String[15]; 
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
     * Prints the maintenance list built by the last search; before any search it is null.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportMantenimiento(listadoMantenimiento);
    }

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    
    /**
     * Counts matching sales per seller and prints them with a blank separator row and a TOTAL row.
     * It uses the same base joins as buscar but not its invoice, company, commission, verification
     * or CI filters. For two sellers with 3 and 2 sales the list is their two rows, an empty row,
     * and TOTAL 5.
     */
    public static void buscarResumido() {
          try {
              DB.conecta();
              String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, "
                + " COUNT(emp_nombre) as cantidad "
                + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                + " WHERE  "
                + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1  "
                + " AND vehiculo.ve_marca = marca.mar_cod"
                + " AND vehiculo.ve_modelo = modelo.mo_cod"
                + " AND  vehiculo.ve_anfabricacion = anfabricacion.anfa_cod"
                + " AND vehiculo.ve_color = color.co_cod  ";
            
            // Unlike buscar, the client name filter applies whenever text is present, whether or
            // not chkCliente is ticked.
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
            
            // A chassis search replaces the date, seller, type, currency and annulled filters, so
            // these counts are not limited to the date range.
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                
                if (chkVendedor.isSelected()) {
                    // Seller entries look like "12 - SURNAME, NAME"; splitting on " - " and
                    // parsing the first part gives the code 12.
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected() && !rbAnulados.isSelected()) {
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
            
             // Grouping by first and last name gives one count per distinct seller name, ordered
             // by first name.
             SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
             // Each count is read as a double so it can be added to the running total and passed
             // to ut.cambDecimal2.
             while (DB.resultset.next()) {
                 String vendedor = DB.resultset.getString("vendedor");
                 double cantidad = DB.resultset.getDouble("cantidad");
                 total = total + cantidad;
                 
                 String[] dat = new String[2];
                 dat[0] = vendedor;
                 dat[1] = ut.cambDecimal2(cantidad);
                 list.add(dat);
             }
             DB.desconecta();
             String[] datS = new String[2];
             datS[0] = "";
             datS[1] = "";
             list.add(datS);
             String[] dat2 = new String[2];
             dat2[0] = "                                                   TOTAL";
             dat2[1] = ut.cambDecimal2(total);
             list.add(dat2); 
               
            // The header uses the same 11-slot layout as the F4 print, taken from the label texts
            // of the last search, not from this query.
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
    }    
    
   /**
    * Repeats the per-seller count and report of buscarResumido, reading the same widgets and
    * applying the same filters.
    */
   public static void buscarResumido2(String chasis) {
        try {
              DB.conecta();
              String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,"
                + " COUNT(emp_nombre) as cantidad "
                + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                + " WHERE  "
                + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1  "
                + " AND vehiculo.ve_marca = marca.mar_cod"
                + " AND vehiculo.ve_modelo = modelo.mo_cod"
                + " AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod"
                + " AND vehiculo.ve_color = color.co_cod  ";
            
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
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected() && !rbAnulados.isSelected()) {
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
            
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido2 ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
             while (DB.resultset.next()) {
                 String vendedor = DB.resultset.getString("vendedor");
                 double cantidad = DB.resultset.getDouble("cantidad");
                 total = total + cantidad;
                 
                 String[] dat = new String[2];
                 dat[0] = vendedor;
                 dat[1] = ut.cambDecimal2(cantidad);
                 list.add(dat);
             }
             DB.desconecta();
             String[] datS = new String[2];
             datS[0] = "";
             datS[1] = "";
             list.add(datS);
             String[] dat2 = new String[2];
             dat2[0] = "                                                   TOTAL";
             dat2[1] = ut.cambDecimal2(total);
             list.add(dat2); 
               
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
       
    }
    
    
    
    /**
     * Date, chassis and detail of each counted sale, filled only by buscar and read by
     * buscarChasisFecha.
     */
    public static List<String[]> listadoChasisFecha;

    
    /**
     * Prints a count for every active seller, zeros included. It first lists employees whose cargo
     * contains VEND and are not deleted, then runs one count query per seller with the screen's
     * filters plus ven_vendedor equal to that code. With three sellers having 4, 0 and 1 sales the
     * report has three rows, a blank row and TOTAL 5.
     */
    public static void buscarResumidoTodosLosVendedores(){
       
        try {
            List<String[]> vendedores = new ArrayList<String[]>();
            
            try {
                //CONSULTAR LA LISTA DE TODOS LOS VENDEDORES
                DB.conecta();
                String sql="SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
                DB.executeSQLQuery(sql);
                while (DB.resultset.next()) {                    
                    int cod = DB.resultset.getInt("cod");
                    String vendedor = DB.resultset.getString("vendedor");
                    String[] dat = {cod+"",vendedor};
                    vendedores.add(dat);
                }
                DB.desconecta();
                
                List<String[]> list = new ArrayList<String[]>();
                
                //INGRESAR LOS DATOS DE RESUMEN EN LA PAGINA
                double total = 0;
                for (int i = 0; i < vendedores.size(); i++) {
                    
                    
                    String[] clientes = vendedores.get(i);
                    // The code was stored as text in slot 0, so it is parsed back to an integer
                    // for the query.
                    Integer codigoempleado = Integer.parseInt(clientes[0]);
                    
                   
                    DB.conecta();
                    String SQL = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, COUNT(*) as cantidad FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa   WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
                    
                    //LOS DEMÁS FILTROS
                    if (chkCliente.isSelected() && txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
                    }
                    if (chkFactura.isSelected() && txtFactura.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");
                    }
                    if (txtVehiculoVendido.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
                    }
                    
                    //SOLO LOS QUE TIENEN PARTE DE PAGO COLOCADO
                    if (chkVehiculoPartePago.isSelected()) {
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    
                    if (chkEmpresa.isSelected()) {
                    // The whole selected company entry is matched as a substring of the trimmed
                    // company name, ignoring case.
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                   }
                    if (chkEstado.isSelected()) {
                            if(cmbUbicacion1.getSelectedIndex()==0){
                            SQL=SQL.concat(" and ve_recienimportado=0");
                            }
                            if(cmbUbicacion1.getSelectedIndex()==1){
                            SQL=SQL.concat(" and ve_recienimportado=1");
                            }
                            if(cmbUbicacion1.getSelectedIndex()==2){
                            SQL=SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                            }
                        }
                    
                    //CRITERIO DE PRIORIDAD
                    if(chkChasis.isSelected()){
                        SQL=SQL.concat(" and det_codprod ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%'");
                        // The seller clause is added in the chassis branch too, so each pass
                        // counts only that seller's matching chassis sales.
                        SQL=SQL.concat(" and ven_vendedor ="+codigoempleado);
                    }
                    else{
                            //FECHAS DE BUSQUEDA
                            SQL=SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText().replace("'", "''")+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText().replace("'", "''")+"','dd/MM/yyyy')");
                            
                            //VENDEDOR
                            SQL=SQL.concat(" and ven_vendedor ="+codigoempleado);
                            
                            //TIPO DE VENTA
                            if(rbContado.isSelected() && !rbAnulados.isSelected())
                              SQL=SQL.concat(" and ven_tipo =1");
                            if(rbCredito.isSelected())
                              SQL=SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                            if(rbTodos.isSelected())
                              SQL=SQL.concat(" and ven_borrado = 0");
                            
                            
                             //moneda
                                if(chkMoneda.isSelected()){
                                    String strW=(String) cmbMoneda.getSelectedItem();
                                    String tempW[]=strW.split(" - ");
                                    SQL=SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                                }

                                //anulados
                                if(rbAnulados.isSelected() && rbContanulado.isSelected())
                                  SQL=SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                                if(rbAnulados.isSelected() && rbCreanulado.isSelected())
                                  SQL=SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");              
                                
                    }
                  
                    SQL=SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");
                    System.out.println("buscarResumidoTodosLosVendedores ---------------> "+SQL);
                    DB.executeSQLQuery(SQL);
                    
                    
                    
                    // One seller code yields at most one group, so only the first row is read; no
                    // row means the seller sold nothing under these filters and gets "0" without
                    // changing the total.
                    if (DB.resultset.next()) {                    
                        
                        String vendedor = DB.resultset.getString("vendedor");
                        double cantidad = DB.resultset.getDouble("cantidad");
                        
                        String[] dat = {vendedor,ut.cambDecimal2(cantidad)};
                        list.add(dat);
                        
                        total += cantidad;
                    }
                    else{
                        String[] dat = {clientes[1],"0"};
                        list.add(dat);
                    }
                
                    // DB.desconecta runs once per seller, pairing with the DB.conecta at the start
                    // of each pass.
                    DB.desconecta();
                }
                
                String[] datS = {"",""};
                list.add(datS);
                String[] dat2 = {"                                                   TOTAL",ut.cambDecimal2(total)};
                list.add(dat2);
                
                String[] dat = new String[11];
                dat[0] =txtFechainicial.getText();
                dat[1] =  txtFechafinal.getText();

                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
                dat[2] =   ut.trim(us.getNombapelli());
                dat[3] =  lbTotalsindescuento.getText();
                dat[4] =  txtCompraDolar.getText();
                dat[5] =  txtVentaDolar.getText();
                dat[6] =  txtUtilidadDolar.getText();
                dat[7] =  lbTotdescuento.getText();
                dat[8] =  txtCompraGuarani.getText();
                dat[9] =  txtVentaGuarani.getText();
                dat[10] =  txtUtilidadGuarani.getText();
                
                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportCantidadDeVentaResumido(list, dat);
                
            } catch (Exception e) {
                javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
                e.printStackTrace();
                ut.generarArchivo(e);
            }
            
        } catch (Exception e) {
            // This outer handler repeats the inner one, which already catches every Exception
            // raised in the method.
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
             ut.generarArchivo(e);
        }
    }
    
    /**
     * Prints the date, chassis and detail rows of the last buscar run, titled with the selected
     * vehicle condition and the date range. It runs no query; if buscar has not run yet the list
     * is null.
     */
    public static void buscarChasisFecha(){
        
        
        try {
                String[] dat = new String[11];
                dat[0] = "VENTA DE : "+cmbUbicacion1.getSelectedItem().toString().trim()+" -- DESDE: "+txtFechainicial.getText()+" HASTA: "+txtFechafinal.getText();
                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportChasisVenta(FormDetalleventaNew1.listadoChasisFecha, dat);
                
            
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        
    }
    
    // celdas de una fila de 14 columnas que corresponden a las columnas de la tabla
    private static String[] filaTabla(String[] d, double saldo) {
        // Cuts a fourteen-cell row to the nine grid columns: the first five cells, then CREDITO
        // when saldo is above zero or CONTADO otherwise, the date from cell 12, the seller from
        // cell 13, and an empty last column. A row with saldo 0 shows CONTADO.
        return new String[]{d[0], d[1], d[2], d[3], d[4], saldo > 0 ? "CREDITO" : "CONTADO", d[12], d[13], ""};
    }
    
    /**
     * Seller of a report row: fourteen-cell rows keep it in cell 13, and the nine-cell rows buscar
     * stores keep it in cell 7. For a nine-cell row the length check is false, so cell 7 is used.
     */
    private static String vendedorDeFila(String[] fila) {
        return (fila.length > 13 ? fila[13] : fila[7]).toString().trim();
    }
    
    /**
     * Report button. With seller ordering selected it runs the report chosen in jComboBox2; with
     * any other ordering only the chassis-by-date report is allowed and the rest show a warning.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        
       if(jComboBoxOrdenar.getSelectedIndex()==1){
        
        //PARA EXPORTAR SEGUN LA OPCION SELECCIONADA
        
        //RESUMIDO TODOS O DE UN SOLO VENDEDOR
        if(jComboBox2.getSelectedIndex()==0){    
            buscarResumido();
        } 
        if(jComboBox2.getSelectedIndex()==2){    
            buscarResumidoTodosLosVendedores();
        } 
        if(jComboBox2.getSelectedIndex()==3){
            buscarChasisFecha();
        }
        
        // A change of seller between consecutive rows closes a group, so this relies on the seller
        // ordering the enclosing check demands; unsorted rows would split one seller into several
        // groups.
        if(jComboBox2.getSelectedIndex()==1){
             List<String[]> listaagrupado = new ArrayList<String[]>();
            int totalventavendedor = 0;
            String vendedor = "";
            
            // Rows are grouped by seller (column 13, or column 7 in shorter rows), with a TOTAL row closing each group
            for (int i = 0; i < LISTACOMPLETO.size(); i++) {
                String[] get = LISTACOMPLETO.get(i);
                if(i==0){
                    listaagrupado.add(get);
                    totalventavendedor++;
                    vendedor = vendedorDeFila(get);
                }
                else if(vendedor.equals(vendedorDeFila(get))){
                    listaagrupado.add(get);
                    totalventavendedor++;
                }
                else{
                    // The closing row has fourteen cells with "TOTAL:" in cell 6 and the group's
                    // count in cell 8. Rows for sellers A, A, B become A, A, TOTAL 2, B, then the
                    // final TOTAL 1 added after the loop.
                    String[] dat = {"","","","","","","TOTAL:","",totalventavendedor+"","","","","",""};
                    listaagrupado.add(dat);
                    listaagrupado.add(get);
                    totalventavendedor=1;
                    vendedor = vendedorDeFila(get);
                }
            }
            // An empty list gets no trailing TOTAL row, so the report receives an empty list.
            if (!LISTACOMPLETO.isEmpty()) {
                String[] datUltimo = {"","","","","","","TOTAL:","",totalventavendedor+"","","","","",""};
                listaagrupado.add(datUltimo);
            }
            
                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
                  String[] dat = new String[11];
                dat[0] =txtFechainicial.getText();
                dat[1] =  txtFechafinal.getText();
                dat[2] =   ut.trim(us.getNombapelli());
                dat[3] =  lbTotalsindescuento.getText();
                dat[4] =  txtCompraDolar.getText();
                dat[5] =  txtVentaDolar.getText();
                dat[6] =  txtUtilidadDolar.getText();
                dat[7] =  lbTotdescuento.getText();
                dat[8] =  txtCompraGuarani.getText();
                dat[9] =  txtVentaGuarani.getText();
                dat[10] =  txtUtilidadGuarani.getText();
                
                
                reportDetalleVenta r = new reportDetalleVenta();
              r.runReportCantidadDeVenta(listaagrupado, dat);
                } 
        
       }
       
       else{
           // Chassis by date does not depend on row order, so it is allowed with any ordering.
           if(jComboBox2.getSelectedIndex()==3){
               buscarChasisFecha();
           }
           else
               javax.swing.JOptionPane.showMessageDialog(null,"Debe estar ordenado por vendedor para el listado");
        }
        
    }
    
    private void jComboBox2ActionPerformed(ActionEvent evt) {
        
    }
    
    /**
     * Opens the capitalization listing as a modal child of this dialog.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        
        ListadoCapitalizacion dialog = new ListadoCapitalizacion(this,true);
        dialog.show();
        
    }
    
    private void chkDuplicadoActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkDuplicadoKeyPressed(KeyEvent evt) {
               
    }
    
    /**
     * Asks before exporting; with the two custom buttons, "Si" returns YES_OPTION, index 0. The
     * chosen path gets ".xls" appended, so typing "ventas" writes ventas.xls and typing
     * "ventas.xls" writes ventas.xls.xls. The empty list means no column is left out, and only the
     * visible table is exported.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == JOptionPane.YES_OPTION) {
            
            JFileChooser dialog = new JFileChooser();
            int opcion=dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) { //When the user press the Save button.
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<JTable>();
                    tb.add(tabla);
                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                    if (excelExporter.exportarAExcelOmitiendoColumnas("DETALLE DE VENTA", new ArrayList<>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                        
                    }
                    
               } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
           }
            
        }
        
    }
    
    private void chkClienteActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkClienteKeyPressed(KeyEvent evt) {
               
    }
    
    private void chkVehiculoVendidoActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkVehiculoVendidoKeyPressed(KeyEvent evt) {
               
    }
    
    private void chkFacturaActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkFacturaKeyPressed(KeyEvent evt) {
               
    }
    
    /**
     * Shows the sales statistics for the year picked in jYearChooser1 inside a modal 1000 by 700
     * window.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        
        Ventas v = new Ventas();
            
            JDialog ventana = new JDialog(this,true);
            
            ventana.add(v.Ventas(jYearChooser1.getValue() + ""));
            ventana.setSize(1000, 700);
            ventana.setLocationRelativeTo(null);
            ventana.setVisible(true);
            
    }
    
    private void chkEmpresaActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkEmpresaKeyPressed(KeyEvent evt) {
               
    }
    
    private void cmbDepositoItemStateChanged(ItemEvent evt) {
           
    }
    
    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {
        
    }
    
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        
        botonGen(evt);
        
    }
    
    private void chkCiActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkCiKeyPressed(KeyEvent evt) {
               
    }
    
    /**
     * Enter runs the repeat-client search when chkDuplicado is ticked and the normal search
     * otherwise; the CI, client and vehicle fields below follow the same rule.
     */
    private void txtChasisKeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }
    
    private void jTextField2KeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }
    
    private void txtClienteKeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }

    private void txtVehiculoVendidoKeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }

    private void jComboBoxComisionActionPerformed(ActionEvent evt) {
        
         
    }

    /**
     * Opens the seller finder as a modal dialog.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
         FormBuscadorVendedorComboVentas dialog = new FormBuscadorVendedorComboVentas(null,true);
         dialog.show();
    }

    private void jComboBoxVendedoresActionPerformed(ActionEvent evt) {
        

    }

    private void jButton8ActionPerformed(ActionEvent evt) {
         FormCambioVenta dialog = new FormCambioVenta(null,true);
         dialog.show();
    }

    /**
     * Shortcut keys act on the selected row. Column 0 holds "sale number - client", column 1 the
     * client ID and column 2 "invoice - company", so splitting on " - " gives the pieces. With no
     * row selected getSelectedRow returns -1 and getValueAt throws.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        
        // Reprint and chassis lookup are only available to these user codes
        if((usu == 2 || usu == 1989)){
            // R opens the reprint dialog with the client's ID and the client name, the second part
            // of column 0.
            if(evt.getKeyCode() == KeyEvent.VK_R){
                String[] nroventa = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                
                
                ReimprimirTodasLasVentas dialog = new ReimprimirTodasLasVentas(this,true);
                dialog.txtCedula.setText(cedula);
                dialog.txtNombre.setText(nroventa[1]);
                dialog.show();
                
                
            }
            
            // F2 opens the chassis page; the same key then reaches botonGen at the end of this
            // method, which also presses search and refreshes the table.
            if(evt.getKeyCode() == KeyEvent.VK_F2){
               String chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();              
               try {
                   Abrir_URL(chasis);
               } catch (Exception e) {
                   e.printStackTrace();
                   JOptionPane.showMessageDialog(null, "No se pudo abrir el enlace del chasis: " + e.getMessage());
               }
            }
        }
        
        
        //CAMBIO FACTURA
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            // F5 opens the invoice change dialog prefilled with the row's sale number, invoice
            // number, client ID and client name.
            CambioDeFactura dialog = new CambioDeFactura(this, true);
           String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
           String[] cod2 = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
           String ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
           
           
           dialog.txtVenta.setText(cod[0]);
           dialog.jTextFieldNumeroFactura.setText(cod2[0]);
           dialog.txtCedula.setText(ci);
           dialog.txtNombre.setText(cod[1]);
           
           dialog.cicliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
           dialog.show();
        }
        
        // F3 finds the sale's budget number and shows its deliveries; a sale without one passes 0.
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            int i = tabla.getSelectedRow();
            String[] numventa = tabla.getValueAt(i, 0).toString().split(" - ");            
               FormMostrarEntrega dialog = new FormMostrarEntrega(this,true);
                int presupuesto=saberPresupuesto(Integer.parseInt(numventa[0]));
               dialog.mostrarEntregas(presupuesto);
               dialog.show();
        }
        
        // F1 opens MenosVenta for the selected sale number.
        if(evt.getKeyCode() == KeyEvent.VK_F1){
            MenosVenta dialog = new MenosVenta(this, true);
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            dialog.pasar(cod[0]);
            dialog.show();
        }
        
        
        
        // Every key in the table also goes through botonGen, so F2, F11 and Escape keep their
        // dialog-wide meaning here.
        botonGen(evt);
         
    }

    /**
     * A double click opens the collections view for the client ID in column 1, logged in as the
     * current user; the row count check keeps an empty table from being read.
     */
    private void tablaMouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(usu, true, null);
                cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Runs the dialog without a parent frame on the event thread; closing its window ends the
        // JVM.
        EventQueue.invokeLater(new Runnable() {
            
            public void run() {
                FormDetalleventaNew1 dialog = new FormDetalleventaNew1(null, true);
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
     * Configura la tabla
     */

    
    
    
    public static void tabPopular() {
        // Installs the shared models and empties them: setDataVector with null data and a header
        // array leaves only the columns. The main table gets the nine colum columns, the width
        // filaTabla and buscar build rows to, and auto resize is off so the fixed widths below
        // apply and the table scrolls sideways.
        tablaEntregas.setModel(modeloEntrega);
        modeloEntrega.setDataVector((Object[][]) null,
                colum2);
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null,
                colum);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(240); //CLIENTE 
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70); //CI 
        tabla.getColumnModel().getColumn(2).setPreferredWidth(130); //FACTURA
        tabla.getColumnModel().getColumn(3).setPreferredWidth(130); //CHASIS
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200); // DETALLE
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100); // TIPO VENTA
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100); //FECHA
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100); //VENDEDOR 
        tabla.getColumnModel().getColumn(8).setPreferredWidth(120); //OBSERVACION
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Busca los registros que coincidan
     */

    public static void buscar() {
        
        // Every shared list is replaced before the query, so a failure mid-search leaves them
        // empty rather than holding earlier results.
        listadoChasisFecha = new ArrayList();
        lista = new ArrayList();
        LISTACOMPLETO = new ArrayList();
        listadoMantenimiento = new ArrayList();
        
        // Rows are removed from the last index down so the shifting rows are not skipped.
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
            
            // Each row is one sale detail line joined with client, seller, product and vehicle
            // data; the full outer joins keep sales without a credit, company or budget row.
            // Amounts subtract ven_preciom: ven_total 10000, ven_preciom 1000 and venc_inientrega
            // 4000 give venta 9000 and entrega 3000. Without a credit row entrega is NULL, which
            // getDouble reads as 0.
            String SQL = "SELECT ven_desistioya, ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, "
                    + "'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', "
                    + "COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  "
                    + "ven_numerofactura as factura,  trim(det_codprod) as chasis, trim(pro_detallelargo) as pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  "
                    + "(ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  "
                    + "ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor, "
                    + "case when prv_comisioncobrada = 1 THEN 'COBRADO' ELSE 'PENDIENTE' END as estadocomision, case when prv_comisionmoneda = 1 then 'GS' when   "
                    + " prv_comisionmoneda = 2 then 'USS' END AS monedacomision, prv_comision as montocomision "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa full outer join presupuesto_venta ON prv_id = ven_nropresupuesto "
                    + " WHERE   ven_nro = det_nro "
                    + "AND ven_cliente = cli_cedula "
                    + "AND ven_vendedor = emp_nro "
                    + "and pro_codori = ve_detprod  "
                    + " AND det_codprod = pro_codori "
                    + "AND det_borrado=0 and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + " ";
            
            
            //*2.1cliente
            //*2.2 vendedor
            //*2.3 moneda
            //*2.4 fecha
            //*2.5 factura
            //*2.6 chasis
            //*2.7 detalle del vehiculo
            //*2.8 vehiculo en parte de pago
            //*2.9 desistieron
            //*2.10 verificado
            //*2.11 no verificado
            //*2.12 tipo ventas contado, credito, todos
            //*2.13 anulados: contado, credito, todos
            //*2.14 modificados
            //*2.15 ordenar 
            //*2.16 empresa
            
            if (chkCliente.isSelected() && txtCliente.getText().trim().length()>0) {
                // The name filter needs both the checkbox and text; the text is trimmed, quotes
                // doubled, and both sides uppercased for a case-insensitive substring match.
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            // The seller-group index itself becomes the employee company code.
            if (jComboBoxVendedores.getSelectedIndex()>0)
                SQL = SQL + " and empleado.emp_empresa=" + jComboBoxVendedores.getSelectedIndex();
            
            // Invoice matching is a case-insensitive substring, so a partial number such as the
            // last digits is enough.
            if (chkFactura.isSelected() && txtFactura.getText().trim().length()>0) {
                SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");
            }
            if (txtVehiculoVendido.getText().trim().length()>0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }
            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            if (chkDesistieron.isSelected()) {
                SQL = SQL.concat(" and ven_desistioya = 1");
            }
            // VERIFICADOS and N VERIFICADOS add opposite conditions; ticking both asks for
            // ven_estadofact 1 and 0 at once, and no row matches.
            if (chkVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }
            if (chkNoVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }
            // Index 1 keeps sales with paid commission; index 2 keeps the pending ones.
            if (jComboBoxComision.getSelectedIndex()>0) {
                if (jComboBoxComision.getSelectedIndex()==1) {
                    SQL = SQL.concat(" and prv_comisioncobrada=1");
                } else {
                    SQL = SQL.concat(" and prv_comisioncobrada=0");
                }
            }
            if (chkEmpresa.isSelected()) {
                // The third company entry matches sales whose invoice number equals
                // '000-000-0000000' instead of matching a company name.
                if (cmbDeposito.getSelectedIndex()==2) {
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");
                } else {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                }
            }
            // Modified credits are filtered only in CREDITO searches; with any other type the box
            // is unticked and no clause is added.
            if (txtModificado.isSelected()) {
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" AND venc_tipoperacion = 10");
                } else {
                    txtModificado.setSelected(false);
                }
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
            
            // Search keys are ranked: a chassis search ignores CI, dates, seller, type and
            // currency; a CI search ignores dates and the rest; only when neither is ticked do the
            // date range and the remaining filters apply.
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                if (chkCi.isSelected()) {
                    SQL = SQL.concat(" and cli_cedula ilike '%" + jTextField2.getText().replace("'", "''") + "%'");
                } else {
                    
                    SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                    if (chkVendedor.isSelected()) {
                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] temp = str.split(" - ");
                        SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                    }
                   
                    if (rbContado.isSelected() && !rbAnulados.isSelected()) {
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
            }

            if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                // Index 0 orders by date then detail number; any index above 3 falls through to
                // invoice order.
                SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");
            } else {
                if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                                  
                    SQL = SQL.concat(" order by ven_vendedor");
                }  else {
                    if (jComboBoxOrdenar.getSelectedIndex() == 2) {
                        SQL = SQL.concat(" order by cli_nombre");
                    } else {
                        if (jComboBoxOrdenar.getSelectedIndex() == 3) {
                            SQL = SQL.concat(" order by det_codprod ");
                        } else {
                            
                            SQL = SQL.concat(" order by ven_numerofactura ");
                        }
                    }
                }
            }
            
            DB.executeSQLQuery(SQL);
            System.out.println("buscar ---------------> " + SQL);
            List<Model.VentacabVO> list = new ArrayList();
            int canfd=0;
            // Each row becomes a VentacabVO, and totals are computed in a second pass after
            // DB.desconecta. canfd counts rows only for the console message.
            while (DB.resultset.next()) {
                canfd++;
                VentacabVO ven = new VentacabVO();
                // The sale number ven_nro is stored in the budget-number property and later shown
                // as the prefix of column 0.
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                // The invoice cell carries the company after " - ", which the F5 handler splits
                // off again.
                ven.setFactura(DB.resultset.getString("factura")+" - "+ DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                // Purchase cost stored with ve_moneda 0 goes through ut.aCambio with 1; other
                // vehicle currencies keep the stored value.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Balance is total minus delivery as computed in the query columns, not the
                // query's saldo column.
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
                ven.setVen_desistioya(DB.resultset.getInt("ven_desistioya"));
                list.add(ven);
                // Maintenance rows are added for every fetched row, desisted sales included.
                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            // The connection is closed after reading, before totals are built; an exception before
            // this line is closed in the catch.
            DB.desconecta();
            System.out.println("cantidad-> "+canfd);
            int cantidaddesistio=0;
            // The second pass splits sales by currency: ven_moneda 1 counts toward the guarani
            // totals, every other value toward the dollar totals. Desisted sales are shown with
            // "YA DESISTIO" and counted in cantidaddesistio, but add nothing to any total or list
            // besides the table.
            for (int i = 0; i < list.size(); i++) {
                VentacabVO ven = list.get(i);
                String desistio = "";
                if (ven.getMoneda() == 1) {
                    
                    if (ven.getVen_desistioya()==1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        // A desisted guarani sale shows "0" in the sale-type column, while a
                        // desisted dollar sale below shows CONTADO or CREDITO.
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), "0", ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                    } else {
                        itemguarani++;
                        // Guarani totals pass the purchase through ut.aGuarani with 1, and profit
                        // subtracts that same converted cost from the sale.
                        compraguarani +=ut.aGuarani(ven.getCompra(),1);
                        ventaguarani+=ven.getTotal();
                        utilidadguarani +=(ven.getTotal()-ut.aGuarani(ven.getCompra(),1));
                        // For type 1 sales the "entrega" column is ven_total - ven_preciom by the
                        // query alias, not the down payment, so it is set to the sale total and
                        // saldo is recomputed. Example: total 5000, entrega 0 gives entrega 5000
                        // and saldo 0.
                        if (ven.getTipoventa()==1) {
                            entregaguarani=entregaguarani+ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                            ven.setSaldo(ven.getTotal()-ven.getEntrega());
                        } else {
                            entregaguarani+=ven.getEntrega();
                        }
                        // Balance is added after the type 1 adjustment, so a type 1 sale adds 0.
                        saldoguarani+=ven.getSaldo();
                        // lista rows are client, invoice, date, chassis, cost, sale and profit,
                        // passed through ut.cambDecimal, for the F4 report.
                        String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(), ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1))};
                        lista.add(dat2);
                        String[] dat3 = {ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);
                        String con="CONTADO";
                        // The shown sale type comes from the remaining balance, not from ven_tipo:
                        // any positive saldo reads CREDITO.
                        if (ven.getSaldo()>0) {
                            con = "CREDITO";
                        }
                        // The same nine-cell row goes into the grid and LISTACOMPLETO, so
                        // vendedorDeFila finds the seller in cell 7 for rows from this search.
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), con, ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                    }
                    
                } else {
                    if (ven.getVen_desistioya()==1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        String con="CONTADO";
                        if (ven.getSaldo()>0) {
                            con = "CREDITO";
                        }
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), con, ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                    } else {
                        // Non-guarani sales sum the stored purchase without conversion: a sale of
                        // 20000 with cost 15000 adds 15000 to purchases, 20000 to sales and 5000
                        // to profit.
                        itemdolar++;
                        compradolar +=ven.getCompra();
                        ventadolar+=ven.getTotal();
                        utilidaddolar +=(ven.getTotal()-ven.getCompra());
                        if (ven.getTipoventa()==1) {
                            entregadolar=entregadolar+ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                            ven.setSaldo(ven.getTotal()-ven.getEntrega());
                        } else {
                            entregadolar+=ven.getEntrega();
                        }
                        saldodolar+=ven.getSaldo();
                        String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(), ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal()-ven.getCompra())};
                        lista.add(dat2);
                        String[] dat3 = {ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);
                        String con="CONTADO";
                        if (ven.getSaldo()>0) {
                            con = "CREDITO";
                        }
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), con, ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                    }
                }
            }
            // Labels are written only after both passes; on an exception they keep the previous
            // search's values while the table and lists are already cleared.
            txtDesistieron.setText(cantidaddesistio+"");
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
            // On failure DB.desconecta is called again, then the error is shown, printed and
            // passed to ut.generarArchivo.
            DB.desconecta();
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
    //  variables de acceso global
    public static String[] colum = {"CLIENTE", "NRO. C.I.", "NRO. FAC.", "CHASIS", "DETALLE", "TIPO VENTA","FECHA", "VENDEDOR",""};
    /**
     * Headers of the deliveries table, in the order cargarEntrega fills each row.
     */
    public static String[] colum2 = {"TIPO", "GUARANIES", "DOLARES"};
    /**
     * Main grid model shared by all search methods; each one clears it before filling.
     */
    public static TableModel modelo = new TableModel();
    /**
     * Control panel settings loaded once, when the class is initialized; cmbMoneda reads its
     * currency code to order the currency list.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    public static double totalcompra=0;
    public static double totalganancia=0;
    public static double totalguia=0;
    public static double totalvendedor=0;
    public static double totalnegocio=0;
    public static RenderVentasP mor = new RenderVentasP();
    

	/**
	 * Lists sales of clients who bought more than once in the date range. A first query finds
	 * those client IDs; then, per client, the full sale query runs with that client and the screen
	 * filters, and rows are totaled like buscar but with no desisted handling and with
	 * fourteen-cell rows. Totals accumulate over all clients and the labels are set once after the
	 * loop.
	 */
	public static void buscarDuplicado() {
		lista = new ArrayList<String[]>();
		LISTACOMPLETO = new ArrayList<String[]>();
		listadoMantenimiento = new ArrayList<String[]>();
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}
		try {
			DB.conecta();
			// Only ven_borrado and the date range decide who repeats: a client with two sales in
			// range qualifies, one with a single sale does not. This date filter applies even when
			// the chassis box is ticked.
			String sq ="SELECT ven_cliente, count(*) FROM ventacab where ven_borrado = " + (rbAnulados.isSelected() ? 1 : 0) + " and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
					+ escaparTexto(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + escaparTexto(txtFechafinal.getText()) + "','dd/MM/yyyy')) GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";
			DB.executeSQLQuery(sq);
			System.out.println("sq-> "+sq);
			List<String[]> listaCli =new ArrayList<String[]>();
			while (DB.resultset.next()) {
				String[] datExt = { DB.resultset.getString("ven_cliente") };
				listaCli.add(datExt);
			}
			DB.desconecta();
			//  INICIALIZAMOS VALORES PARA CALCULO LUEGO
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

			// One query per qualifying client, each between its own DB.conecta and DB.desconecta.
			for(int i=0; i<listaCli.size(); i++) {
				String[] getCliente = listaCli.get(i);
				System.out.println("getcliente "+getCliente[0]);
				
			DB.conecta();
			// CARGA VENTA CABECERA CON VEHICULO
			String SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,"
					+ "ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  "
					+ "det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  ven_total as venta,  "
					+ "venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  "
					+ "ven_fecha || ' ' ||  ven_hora as fecha,  emp_nombre || ' ' || emp_apelli as vendedor  "
					+ "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab "
					+ "full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  "
					+ "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
					+ "and pro_codori = ve_detprod   AND det_codprod = pro_codori "
					+ "AND det_borrado=0 and ven_borrado=" + (rbAnulados.isSelected() ? 1 : 0) + " and ven_confirmado = 1   "
					+ "AND vehiculo.ve_marca = marca.mar_cod " + "AND vehiculo.ve_modelo = modelo.mo_cod "
					+ "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod " + "AND vehiculo.ve_color = color.co_cod  ";

			// Here the client name filter needs only text, while the vehicle detail filter also
			// needs chkVehiculoVendido, the reverse of buscar's rules.
			if (txtCliente.getText().trim().length() > 0)
				SQL = SQL + " and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''")
						+ "%') "; // si esta filtrado el nombre acorta
			if (chkVehiculoVendido.isSelected() && txtVehiculoVendido.getText().trim().length() > 0)
				SQL = SQL + " and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''")
						+ "%') ";
			if (chkVehiculoPartePago.isSelected())
				SQL = SQL + " and LENGTH(ven_vehiculoentrega) > 0";
			if (chkEstado.isSelected()) {
				if (cmbUbicacion1.getSelectedIndex() == 0)
					SQL = SQL + " and ve_recienimportado=0";
				if (cmbUbicacion1.getSelectedIndex() == 1)
					SQL = SQL + " and ve_recienimportado=1";
				if (cmbUbicacion1.getSelectedIndex() == 2)
					SQL = SQL + " and (ve_recienimportado=2 or ve_recuperado = 0)";
			}

			// A chassis search replaces the date, seller, type and currency filters. The
			// ven_cliente filter applies in both cases.
			if (chkChasis.isSelected()) {
				SQL = SQL + " and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'";
				SQL = SQL + " and ven_cliente= '" + escaparTexto(getCliente[0].trim())+"'";
			} else {
				SQL = SQL + " and ven_cliente= '" + escaparTexto(getCliente[0].trim())+"'";
				SQL = SQL + " and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
						+ escaparTexto(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + escaparTexto(txtFechafinal.getText())
						+ "','dd/MM/yyyy')";
				if (chkVendedor.isSelected()) {
					String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
					String[] temp = str.split(" - ");
					SQL = SQL + " and ven_vendedor =" + Integer.parseInt(temp[0]);
				}
				if (rbContado.isSelected() && !rbAnulados.isSelected())// contado
				{SQL = SQL + " and ven_tipo =1"; }
				if (rbCredito.isSelected())// credito
				{SQL = SQL + " and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0";
				}
				if (rbTodos.isSelected())// todos
				{
					SQL = SQL + " and ven_borrado = 0";
				}
				if (chkMoneda.isSelected()) {
					String strW = (String) cmbMoneda.getSelectedItem();
					String[] tempW = strW.split(" - ");
					SQL = SQL + " and ven_moneda =" + Integer.parseInt(tempW[0]);
				}
				// CREDITO Y CONTADO ANULADOS
				if (rbAnulados.isSelected() && rbContanulado.isSelected())
					SQL = SQL + " and ven_tipo =1 and ven_borrado = 1";
				if (rbAnulados.isSelected() && rbCreanulado.isSelected())
					SQL = SQL + " and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1";
			}
			// ORDENAR
			if (jComboBoxOrdenar.getSelectedIndex() == 0)
				SQL = SQL + " order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro";
			else if (jComboBoxOrdenar.getSelectedIndex() == 1)
				SQL = SQL + " order by ven_vendedor";
			else if (jComboBoxOrdenar.getSelectedIndex() == 2)
				SQL = SQL + " order by cli_nombre";
			else
				SQL = SQL + " order by det_codprod ";
			// The order clause above has no invoice branch, so index 4 orders by chassis like
			// index 3.
			DB.executeSQLQuery(SQL);
			System.out.println("SQL DUPLICADO-+>> "+SQL);
			List<VentacabVO> list = new ArrayList<VentacabVO>();
			while (DB.resultset.next()) {
				VentacabVO ven = new VentacabVO();

				ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
				ven.setVentacliente(DB.resultset.getString("cliente"));
				ven.setVentaclientecedula(DB.resultset.getString("ci"));
				// Unlike buscar, the invoice cell holds only the number, without the company
				// suffix.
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
				// Balance comes straight from the query as ven_total - venc_inientrega, and the
				// type 1 adjustment below changes entrega but leaves this saldo.
				ven.setSaldo(DB.resultset.getDouble("saldo"));
				ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
				ven.setFecha(DB.resultset.getString("fecha"));
				ven.setNombrevendedor(DB.resultset.getString("vendedor"));
				ven.setMoneda(DB.resultset.getInt("ven_moneda"));
				ven.setDetallelargo(DB.resultset.getString("detalle"));
				ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
				ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
				
				list.add(ven);	
				String dat[] = { ven.getVentacliente()+ " - " +ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo()  , DB.resultset.getString("cli_tel")};
				listadoMantenimiento.add(dat);
			}
			DB.desconecta();
		 
			
			// Every row is counted; desisted sales are not separated here and txtDesistieron is
			// not updated.
			for (VentacabVO ven : list) {
				if (ven.getMoneda() == 1) {
					itemguarani++;
					compraguarani += ut.aGuarani(ven.getCompra(), 1);
					ventaguarani += ven.getTotal();
					utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
					// For a ven_tipo 1 sale, the amount delivered counts as the full
					// total. The adjusted value is also written back into the VO, so the report
					// shows the same number. For example, entrega 0 and total 5.000.000 give a
					// delivered amount of 5.000.000.
					if (ven.getTipoventa() == 1) {
						entregaguarani = entregaguarani + ven.getTotal();
						ven.setEntrega(ven.getTotal());

					} else
						entregaguarani += ven.getEntrega();
					saldoguarani += ven.getSaldo();

					// The column order of LISTACOMPLETO (filaTabla picks the grid's): sale, ID number, invoice,
					// chassis, detail, cost, sale, profit, delivered, balance, trade-in detail,
					// trade-in cost, date, seller.
					String dat[] = { ven.getNropresupuesto() +" - "+ ven.getVentacliente(),
									ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(),
									ven.getDetallelargo() , 
									ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
									ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)),
									ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
									chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), 
									costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()),
									ven.getFecha(), ven.getNombrevendedor() };
					// The grid's type cell reads CREDITO for a positive queried saldo.
					modelo.addRow(filaTabla(dat, ven.getSaldo()));
					LISTACOMPLETO.add(dat);
					String dat2[] = { ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
							ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
							ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)) };
					lista.add(dat2);

				} else {

					// Dollar-side totals use the stored purchase with no conversion, and the same
					// type 1 rule sets entrega to the total.
					itemdolar++;
					compradolar += ven.getCompra();
					ventadolar += ven.getTotal();
					utilidaddolar += ven.getTotal() - ven.getCompra();
					if (ven.getTipoventa() == 1) {
						entregadolar = entregadolar + ven.getTotal();
						ven.setEntrega(ven.getTotal());
					} else {
						entregadolar += ven.getEntrega();
					}
					saldodolar += ven.getSaldo();

					String dat[] = { ven.getNropresupuesto() +" - "+ ven.getVentacliente(),
							ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(),
							ut.cambDecimal(ven.getCompra()),
							ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()),
							ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
							chasisMarcaModeloAno(ven.getVen_vehiculoentrega()), 
							costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()),
							ven.getFecha(), ven.getNombrevendedor() };
					modelo.addRow(filaTabla(dat, ven.getSaldo()));
					LISTACOMPLETO.add(dat);
					String dat2[] = { ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
							ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()),
							ut.cambDecimal(ven.getTotal() - ven.getCompra()) };
					lista.add(dat2);		
				}
			}
			
			} 
			// Labels are set once after all clients; with no repeat clients every count and total
			// is zero.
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
	 * Describes a trade-in vehicle as "CHASIS" plus the chassis and whichever of make, model and
	 * year are not null, or returns an empty string when no vehicle matches or the query fails.
	 * With make X, model Y and no year the result is "CHASIS c  MARCA:  X,  MODELO:  Y". A null
	 * chassis becomes the text null through escaparTexto. Callers use it after their own
	 * DB.desconecta, since it calls DB.conecta itself.
	 */
	public static String chasisMarcaModeloAno(String chasis) {

		String volver = "";
		try {
			DB.conecta();
			String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano "
					+ "FROM  vehiculo, marca, modelo, anfabricacion, color "
					+ "WHERE vehiculo.ve_marca = marca.mar_cod "
					+ "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
					+ "AND vehiculo.ve_color = color.co_cod AND ve_detprod='" + escaparTexto(chasis) + "'";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				String a = "";
				String b = "";
				String c = "";
				if (DB.resultset.getString("marca") != null)
					a = "  MARCA:  " + DB.resultset.getString("marca").trim();
				if (DB.resultset.getString("modelo") != null)
					b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
				if (DB.resultset.getString("ano") != null)
					c = ",  A\u00d1O:  " + DB.resultset.getString("ano").trim();
				volver = "CHASIS " + chasis + a + b + c;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ut.generarArchivo(e);
		} finally {
			DB.desconecta();
		}
		return volver;
	}
	/**
	 * Returns the stock cost of a product, passed through ut.aGuaraniCompra with the stored
	 * pro_moneda and then ut.cambDecimal, or an empty string when no product matches or an error
	 * occurs.
	 */
	public static String costoStockGuaraniesCompra(String chasis) {

		String s = "";
		try {
			DB.conecta();
			String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + escaparTexto(chasis) + "'";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				int moneda = DB.resultset.getInt("pro_moneda");
				System.out.println(chasis+ " -> "+moneda);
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
	 * Same lookup as costoStockGuaraniesCompra, but converts with aGuarani and shifts the stored currency down by
	 * one first. For example, pro_moneda 1 is passed as 0.
	 */
	public static String costoStockGuaranies(String chasis) {

		String s = "";
		try {
			DB.conecta();
			String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + escaparTexto(chasis) + "'";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				int moneda = DB.resultset.getInt("pro_moneda")-1;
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
	 * Doubles single quotes so the value stays inside a SQL string literal: ab'c becomes ab''c.
	 * String.valueOf turns null into the text null.
	 */
	private static String escaparTexto(String valor) {
		return String.valueOf(valor).replace("'", "''");
	}

	/**
	 * Both date fields start from ut.fechaActual() and the annulled sub-options start disabled,
	 * matching ACTIVOS as the default.
	 */
	public static void inicializa() {
		txtFechafinal.setValue(ut.fechaActual());
		txtFechainicial.setValue(ut.fechaActual());
		txtFechainicial.requestFocus();
		rbContanulado.setEnabled(false);
		rbCreanulado.setEnabled(false);
	}

	/**
	 * Fills the seller combo with "code - surname, name" entries; the searches parse the code back
	 * from before the first " - ". The local lista hides the static report list of the same name,
	 * which this method leaves alone.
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
	 * Same entries as carCategoria, then selects the seller with the given code. If no code
	 * matches, index 0 is selected; an empty employee list makes setSelectedIndex(0) throw
	 * IllegalArgumentException.
	 */
	public static void cargarVendedor(int codigovendedor) {
		cmbVendedor.removeAllItems();
		List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
		int sw = 0;
		for (int c = 0; c < lista.size(); c++) {
			EmpleadoVO v = lista.get(c);
			if (v.getCodigo() == codigovendedor)
				sw = c;
			cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
		}
		cmbVendedor.setSelectedIndex(sw);

	}

	/**
	 * Key map shared by the dialog's fields: F2 presses search, F11 and Escape press exit. doClick
	 * runs the buttons' action listeners, so the effect equals a mouse click.
	 */
	public static void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F2)
			btnBuscar.doClick();
		if (e.getKeyCode() == KeyEvent.VK_F11)
			btnSalir.doClick();
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			btnSalir.doClick();

	}

	/**
	 * Stores the user code for later reports and permission checks; a failed login disposes the
	 * dialog at once.
	 */
	@Override
	public void Login(int usuario, boolean login, UsuarioVO usua) {
		usu = usuario;
		if (!login)
			dispose();
	}


    // Carga las monedas en el combo, la moneda configurada va primero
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
            // Each entry is the code from ut.codigoMoneda, " - ", and the name; the currency
            // filters parse the part before the separator, so that code must be an integer.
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
     * Prints a detail report from a compiled Jasper file found on the classpath. List rows feed
     * eight fields by position, header slots 0 to 9 become report parameters, and the preview
     * setting decides between an on-screen viewer and a PDF file.
     */
    private void reporteConsultaoxigen(List<String[]> list, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing compiled report ends only this report, not the application.
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                ut.generarArchivo(e);
                // A report that fails to load ends only this report.
                return;
            }

            // Parameter names must match those declared in the compiled report; slots 0 to 9 map
            // in order to these ten names.
            Map parametro = new HashMap<>();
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

            // Cursor over the list starting at -1; next advances first and returns false past the
            // end, so a list of three rows yields true three times, then false. Field names not
            // listed return null.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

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

            // Preview setting 0 opens the viewer and 1 writes a PDF and opens it; any other value
            // fills nothing and shows nothing.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA DEMO  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // The file name is ut.fechaActual and ut.getHora with "/" and ":" removed. The
                // c:/REPORTES folder must already exist, or the export throws and ends in the
                // outer catch.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detventa" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/detventa" + hora + ".pdf");
                    // If the exported PDF cannot be opened, a message shows where it was written.
                    Desktop.getDesktop().open(path);
                } catch (IOException e1) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: c:/REPORTES/detventa" + hora + ".pdf");
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            ut.generarArchivo(j);
        }
    }

    /**
     * Searches active, confirmed sales whose trade-in text contains the given value, ignoring
     * every filter widget, and fills the table, lists and totals as buscarNumero does. No desisted
     * handling applies, and the desisted counter keeps its old value.
     */
    public static void buscarEntregado(String entregado) {
        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();
        int i;

        //Borra todo lo de jtable
        for (i = modelo.getRowCount() - 1; i >= 0; i--) {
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

            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,"
                    + "ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci,  ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra,  (ven_total - ven_preciom) as venta, "
                    + " (venc_inientrega - ven_preciom) as entrega,"
                    + " (ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' ||  ven_hora as fecha, "
                    + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab"
                    + " full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa  "
                    + " WHERE  "
                    + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                    + " AND det_codprod = pro_codori AND det_borrado=0"
                    + " and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            // Literal con escapes (E'...'): se duplican barras invertidas y comillas simples
            // para que el texto llegue igual sin depender de la configuracion del servidor
            SQL = SQL.concat(
                    " AND ven_vehiculoentrega ilike E'%" + literalConEscapes(entregado.trim()) + "%'");

            // Rows are collected first; totals and the trade-in lookups run after DB.desconecta.
            DB.executeSQLQuery(SQL);
            List<VentacabVO> list = new ArrayList<VentacabVO>();

            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura")+" - "+DB.resultset.getString("empresa"));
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
                // Balance is fixed here from the queried delivery; for type 1 sales it is
                // recomputed after the adjustment further down.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());

                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));

                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));

                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));

                list.add(ven);

                String dat[] = {
                    ven.getVentacliente() + " - " + ven.getVentaclientecedula(),
                    ven.getChasis(),
                    ven.getDetallelargo(),
                    DB.resultset.getString("cli_tel")
                };

                listadoMantenimiento.add(dat);
            }

            DB.desconecta();

            // Currency 1 sales go to the guarani totals and all others to the dollar totals, with
            // fourteen-cell rows for LISTACOMPLETO.
            for (VentacabVO ven : list) {

                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    compraguarani = compraguarani + ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani = ventaguarani + ven.getTotal();
                    utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(), 1));
                    // A type 1 sale with total 8000 and queried entrega 3000 counts 8000 as
                    // delivered and ends with saldo 0.
                    if (ven.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else {
                        entregaguarani = entregaguarani + ven.getEntrega();
                    }
                    saldoguarani = saldoguarani + ven.getSaldo();

                    String dat[] = {
                        ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        (ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1))),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))),
                        (ut.cambDecimal(ven.getEntrega())),
                        (ut.cambDecimal(ven.getSaldo())),
                        chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                        costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    // The grid row is cut to nine cells, while LISTACOMPLETO keeps all fourteen.
                    modelo.addRow(filaTabla(dat, ven.getSaldo()));
                    LISTACOMPLETO.add(dat);


                    String dat2[] = {
                        ven.getVentacliente(),
                        ven.getFactura(),
                        ven.getFecha(),
                        ven.getChasis(),
                        (ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1))),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)))
                    };

                    lista.add(dat2);


                } else {
                    itemdolar++;
                    compradolar = compradolar + ven.getCompra();
                    ventadolar = ventadolar + ven.getTotal();
                    utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());

                    if (ven.getTipoventa() == 1) {
                        entregadolar = entregadolar + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else {
                        entregadolar = entregadolar + ven.getEntrega();
                    }
                    saldodolar = saldodolar + ven.getSaldo();

                    String dat[] = {
                        ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        (ut.cambDecimal(ven.getCompra())),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ven.getCompra())),
                        (ut.cambDecimal(ven.getEntrega())),
                        (ut.cambDecimal(ven.getSaldo())),
                        chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                        costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    modelo.addRow(filaTabla(dat, ven.getSaldo()));
                    LISTACOMPLETO.add(dat);


                    String dat2[] = {
                        ven.getVentacliente(),
                        ven.getFactura(),
                        ven.getFecha(),
                        ven.getChasis(),
                        (ut.cambDecimal(ven.getCompra())),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ven.getCompra()))
                    };

                    lista.add(dat2);
                }
            }

            // Labels are written once after the loop; an exception before here leaves them at the
            // previous values.
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText((ut.cambDecimal(compradolar)));
            txtVentaDolar.setText((ut.cambDecimal(ventadolar)));
            txtUtilidadDolar.setText((ut.cambDecimal(utilidaddolar)));
            txtEntregaDolar.setText((ut.cambDecimal(entregadolar)));
            txtSaldoDolar.setText((ut.cambDecimal(saldodolar)));

            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText((ut.cambDecimal(compraguarani)));
            txtVentaGuarani.setText((ut.cambDecimal(ventaguarani)));
            txtUtilidadGuarani.setText((ut.cambDecimal(utilidadguarani)));
            txtEntregaGuarani.setText((ut.cambDecimal(entregaguarani)));
            txtSaldoGuarani.setText((ut.cambDecimal(saldoguarani)));


        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();

            ut.generarArchivo(e);

        }

    }

    /**
     * Prepares text for an E'...' literal, where a backslash starts an escape: backslashes and
     * quotes are both doubled, so a\b'c becomes a\\b''c.
     */
    private static String literalConEscapes(String texto) {
        return texto.replace("\\", "\\\\").replace("'", "''");
    }


    /**
     * Lists active, confirmed sales of one exact chassis (det_codprod equal, not a substring),
     * ignoring the filter widgets, and fills the table, lists and labels.
     */
    public static void buscarNumero(String chasis) {
        lista = new ArrayList<>();
        LISTACOMPLETO = new ArrayList<>();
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
            String SQL = "SELECT ven_preciom, "
                    + " trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel,"
                    + " 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| "
                    + "anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,"
                    + "ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci,  ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra, "
                    + " (ven_total - ven_preciom) as venta, "
                    + " (venc_inientrega - ven_preciom) as entrega, "
                    + "(ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' ||  ven_hora as fecha, "
                    + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado,"
                    + " ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa "
                    + "  WHERE  "
                    + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
                    + "and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 "
                    + "and ven_borrado=0 and ven_confirmado = 1   "
                    + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            // Quotes are doubled so the chassis number stays inside the SQL literal
            SQL = SQL.concat(" AND det_codprod ='" + String.valueOf(chasis).replace("'", "''") + "'");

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
                double iva = DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Balance is total minus delivery here, before the type 1 adjustment below may
                // reset it.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);

                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(),
                    ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);

            }
            DB.desconecta();
            // Totals are built from the in-memory list after the connection is closed, so chasisMarcaModeloAno
            // and costoStockGuaraniesCompra run while no query result is open.
            for (VentacabVO ven : list) {

                // Guarani sales convert the purchase through ut.aGuarani with 1 for both the cost
                // total and the profit.
                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    compraguarani += ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani += ven.getTotal();
                    utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
                    if (ven.getTipoventa() == 1) {
                        // Sales with ven_tipo 1 count the whole total as delivered, and the value
                        // object is updated too, so the row shown below carries the adjusted entrega
                        // and a saldo of zero.
                        entregaguarani = entregaguarani + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else {
                        entregaguarani += ven.getEntrega();
                    }
                    saldoguarani += ven.getSaldo();

                    String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(),
                        ven.getDetallelargo(), ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal()
                                - ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
                        chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                        costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor()};
                    // The table gets the row cut to its columns; LISTACOMPLETO keeps the whole row.
                    modelo.addRow(filaTabla(dat, ven.getSaldo()));
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))};
                    lista.add(dat2);

                } else {
                    // Dollar-side sales add the stored purchase unconverted; profit is sale minus
                    // that cost.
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

                    String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(),
                        ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()),
                        ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()), chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                        costoStockGuaraniesCompra(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor()};
                    modelo.addRow(filaTabla(dat, ven.getSaldo()));
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                    lista.add(dat2);

                }
            }

            // Labels are set once after both currency branches have been summed.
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
