/*
 * Shows a report dialog over confirmed vehicle sales. The filter widgets are turned into one
 * PostgreSQL query string, and the search methods fill the shared table model, three result lists
 * and the per-currency total labels. The print, group and export buttons then hand those results
 * to report and export helpers. Every widget, the table model and the result lists are static
 * fields, so static search methods read the filters straight from the components, and later button
 * clicks reuse whatever the last search left behind. A separate path builds a plain-text cash
 * receipt for one sale and sends it to a configured printer.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOUsuario;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Estadistica.Ventas;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.TableModel;
import Util.export_excel;
import Util.nroLetra;
import Util.reportDetalleVenta;
import Util.utGen;

import View.FormCobroLiz;

import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.RenderVentasP;

import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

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
 * Implements InterfaceSeguridad only through Login, which records the user code in the static usu.
 * Every component is a static field, so building a second instance rebinds all of them to the
 * newest dialog. After that, the static search and print methods act on whichever instance was
 * constructed last, not on the one the user clicked.
 */
public class FormDetalleLiz extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * Creates new form FormDetalleLiz
     */
    public FormDetalleLiz(java.awt.Frame parent, boolean modal) {
        // The call order matters. initComponents must create tabla and the combos first.
        // tabPopular then swaps in the shared model, and inicializa writes today's date into both
        // range fields. carCategoria loads the sellers, and cmbMoneda replaces the designer's
        // currency list with one ordered by the configured base currency.
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializa();
        carCategoria();
        cmbMoneda();
    }
        
    /**
     * Rebuilds the company combo from non-deleted empresa rows ordered by code. Each item is the
     * code plus eight descriptive fields joined by " - ". Once this runs, buscar's company filter
     * compares that whole joined text with ilike. Index 2 then refers to the third company row
     * rather than the third designer entry, which buscar also treats as a special case.
     */
    public static  void carDeposito(){
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for(EmpresaVO dep: lisdepossito){ 
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+" - "+
                    dep.getPropietario()+ " - "+ dep.getCedula() + " - "+ dep.getRucpropietario() +
                    " - " +dep.getVendedornombre() + " - " +dep.getVendedorruc() + " - " +dep.getVendedornacionalidad() + " - " +dep.getVendedorestadocivil());           
        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Three button groups make the radio buttons mutually exclusive within each family: sale
        // type, annulled kind and active-versus-annulled. The searches read the individual buttons
        // with isSelected, never the groups themselves.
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
        chkMoneda = new javax.swing.JCheckBox();
        chkEstado = new javax.swing.JCheckBox();
        cmbUbicacion1 = new javax.swing.JComboBox<>();
        // The mask admits eight digits laid out as dd/dd/dddd, the same layout the queries pass to
        // to_timestamp with 'dd/MM/yyyy'. Every component creation after this point sits inside
        // the same try. If the mask constructor threw, those fields would stay null, because the
        // catch below swallows the exception.
        try{MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtFechainicial = new javax.swing.JFormattedTextField(mascara);
        txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        jLabel3 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        rbContado = new javax.swing.JRadioButton();
        rbCredito = new javax.swing.JRadioButton();
        rbTodos = new javax.swing.JRadioButton();
        chkVendedor = new javax.swing.JCheckBox();
        cmbVendedor = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        chkEmpresa = new javax.swing.JCheckBox();
        cmbDeposito = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        chkVehiculoVendido = new javax.swing.JCheckBox();
        txtVehiculoVendido = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        jComboBox1 = new javax.swing.JComboBox<>();
        chkNoVerificado = new javax.swing.JCheckBox();
        chkVerificado = new javax.swing.JCheckBox();
        chkVehiculoPartePago = new javax.swing.JCheckBox();
        chkFactura = new javax.swing.JCheckBox();
        txtFactura = new javax.swing.JTextField();
        chkDuplicado = new javax.swing.JCheckBox();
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
        btnSalir1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        chkCi = new javax.swing.JCheckBox();
        jTextField2 = new javax.swing.JTextField();

        }catch (java.lang.Exception ex) { }

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // ESTADO holds the two annulled-sale kinds. The searches consult them only together with
        // rbAnulados, and inicializa disables both until that mode is chosen.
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

        // BUSQUEDAPOR switches between active and annulled sales. Each choice's action handler
        // enables one set of radio buttons and disables the other.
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

        chkMoneda.setText("MONEDA");
        chkMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkMonedaKeyPressed(evt);
            }
        });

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

        // The index order of these labels is significant. The searches map index 0 to
        // ve_recienimportado=0, index 1 to ve_recienimportado=1, and index 2 to
        // ve_recienimportado=2 or ve_recuperado=0. Reordering or inserting labels would silently
        // change which vehicles a search returns.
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

        txtFechainicial.setHorizontalAlignment(javax.swing.JFormattedTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        txtFechafinal.setHorizontalAlignment(javax.swing.JFormattedTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        jLabel3.setText("HASTA");

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder list that cmbMoneda() replaces in the constructor. Every item must keep the
        // "code - name" form, because the currency filters split the selected text on " - " and
        // parse the first piece as the ven_moneda code.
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

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });

        jLabel5.setText("DESDE");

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

        // This designer list applies only until carDeposito reloads the combo. With this list,
        // buscar treats index 2 as a request for the fixed invoice number '000-000-0000000'. It
        // matches the other two entries against the company name with ilike.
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

        txtVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculoVendidoKeyPressed(evt);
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

        // The index order drives ORDER BY in buscar: 0 is date then detail number, 1 is seller
        // code, 2 is cli_nombre, 3 is chassis and 4 is invoice number. jButton3ActionPerformed
        // accepts only index 1, because its per-seller subtotals assume the rows arrive grouped by
        // seller.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ORDENADO X FECHA", "ORDENADO X VENDEDOR", "ORDENADO X CLIENTE", "ORDENADO X CHASIS", "ORDEBADO X FACTURA" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        chkNoVerificado.setText("N VERIFICADOS");

        chkVerificado.setText("VERIFICADOS");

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

        txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUtilidadDolar.setText("0,00");
        txtUtilidadDolar.setOpaque(true);

        txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtItemDolar.setText("0,00");
        txtItemDolar.setOpaque(true);

        txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("0,00");
        txtCompraDolar.setOpaque(true);

        txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setText("0,00");
        txtVentaDolar.setOpaque(true);

        jLabel7.setText("T. COMPRAS");

        jLabel8.setText("T. VENTAS");

        jLabel10.setText("T. GANANCIAS");

        txtUtilidadGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUtilidadGuarani.setText("0,00");
        txtUtilidadGuarani.setOpaque(true);

        txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtItemGuarani.setText("0,00");
        txtItemGuarani.setOpaque(true);

        txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraGuarani.setText("0,00");
        txtCompraGuarani.setOpaque(true);

        txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVentaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaGuarani.setText("0,00");
        txtVentaGuarani.setOpaque(true);

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel12.setText("GUARANIES:");

        jLabel13.setText("CANT. VENTA");

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("DOLARES:");

        txtSaldoDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoDolar.setText("0,00");
        txtSaldoDolar.setOpaque(true);

        txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEntregaDolar.setText("0,00");
        txtEntregaDolar.setOpaque(true);

        jLabel15.setText("T. ENTREGAS");

        jLabel18.setText("T. SALDOS");

        txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoGuarani.setText("0,00");
        txtSaldoGuarani.setOpaque(true);

        txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtEntregaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEntregaGuarani.setText("0,00");
        txtEntregaGuarani.setOpaque(true);

        jButton5.setText("ESTADISTICA");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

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

        // The index selects the report in jButton3ActionPerformed. Index 0 counts sales per seller
        // with a fresh grouped query. Index 1 lists the last search's rows with a subtotal after
        // each seller block. Index 2 counts every seller whose cargo contains VEND, including
        // those with no sales.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES" }));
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

        jButton6.setText("EXPORTAR EXCEL");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // DISPOSE_ON_CLOSE releases the window, but the static fields keep pointing at its
        // components and at the last search's lists.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Throwaway model. tabPopular replaces it with the shared TableModel and the eight column
        // titles from colum.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 1242, 300));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 460, 120, 20));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 1070, 10));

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
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 30, 126, -1));

        // Starts disabled. chkChasisActionPerformed enables it only while the chassis mode box is
        // ticked.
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
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, 149, -1));

        jLabel17.setForeground(new java.awt.Color(255, 0, 0));
        jLabel17.setText("DOBLE CLICK PARA VER CUENTA DEL CLIENTE");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 246, 20));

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
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 115, 50));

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
        getContentPane().add(chkCi, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 60, 126, -1));

        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });
        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 150, -1));

        // The fixed size combined with setResizable(false) keeps the absolute coordinates used
        // above inside the visible area.
        setSize(new java.awt.Dimension(1280, 541));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Enter moves focus from the start date to the end date. The date text is read only when a
     * search runs, so nothing is validated here.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode()== KeyEvent.VK_ENTER)txtFechafinal.requestFocus();
        botonGen(evt);
    }                                          

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {                                           
       // Enter hands focus to the search button, whose own key handler turns a second Enter into a
       // click.
       if (evt.getKeyCode()==KeyEvent.VK_ENTER) btnBuscar.requestFocus();
       botonGen(evt);
    }                                          

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode()== KeyEvent.VK_ENTER)btnBuscar.requestFocus();
        botonGen(evt);
    }                                    

    /**
     * A click searches only in chassis mode with chassis text, or in CI mode with CI text. With
     * neither box ticked, or with the matching field empty, a click does nothing. Date-range
     * searches start elsewhere: Enter in the chassis, CI, client or vehicle fields, or toggling
     * the trade-in box, calls buscar without this check.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if(chkChasis.isSelected()==true){
            if (txtChasis.getText().trim().length()>0) {
                buscar();
                
            }
        }else{
            if(chkCi.isSelected()==true){
                if (jTextField2.getText().trim().length()>0) {
                buscar();
                
                }
            }
        }
    }                                         

    /**
     * Restores active-sale mode. The type buttons become usable with CONTADO preselected, so the
     * next search adds ven_tipo = 1 unless the user picks another type. The annulled choices are
     * disabled, with CONT. ANULADO kept as the ESTADO default.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if (rbActivos.isSelected()==true) {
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
     * Switches to annulled mode. Disabling the type buttons does not clear them, and CONTADO is
     * selected here. As a result, buscar still appends ' and ven_tipo =1' before its annulled
     * branch, which is why that branch strips the clause again for annulled credit sales.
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

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
         if (evt.getKeyCode()== KeyEvent.VK_ENTER){
            // doClick routes Enter through btnBuscarActionPerformed, so keyboard and mouse go
            // through the same chassis/CI check.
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
 * Returns the highest installment number of a credit as text. coalesce turns a credit with no live
 * installments into "0". Any failure shows a message and returns an empty string. imprimir prints
 * the result after "0/", so a credit with twelve installments shows 0/12.
 */
private String cantidadcuotas(int numerocredito){
        try {
            String cantidad="";
            Connection con=Conexion.conectar();
            String sql="select coalesce(max(vcta_numcuota), 0) as cuota "
                    + "from vencuota where vcta_nrocredito = "+numerocredito + " and vcta_borrado = 0";
            PreparedStatement ps=con.prepareStatement(sql);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                cantidad=rs.getString("cuota");
            }
            ps.close();rs.close();con.close();
            return cantidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }
    /**
     * Maps a sale number to its credit number in ventacre. It returns 0 when the sale has no
     * credit row or the query fails, since errors are only printed. It opens and closes the shared
     * DB connection within the call.
     */
    private int saberNroCredito(int numventa){
        int volver=0;
        try{
            DB.conecta();
            String sql="SELECT venc_nro FROM ventacre "
                    + "where venc_numventa = "+numventa ;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) volver = DB.resultset.getInt("venc_nro");
            DB.desconecta();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }    
 
    /**
     * Gathers the receipt data into a 30-slot string array and passes it to ticketEntregaNEW. That
     * method reads only slots 7, 11, 13, 15, 16, 19, 20, 24, 25, 27 and 28. The installment record
     * is looked up as installment 0 of the sale's credit. The client is fetched by trimmed cedula,
     * with quotes doubled by sqlTexto.
     */
    private void imprimir(String cliente,int operacion,String fecha,String totalve,String saldo, String entrega){
         
        VentacoutVO cuota=new VentacoutVO();
        int nrocredito=saberNroCredito(operacion);

                cuota.setNumcredito(nrocredito);
                cuota.setNumcuota(0);
                cuota.setCliente(new ClienteVO());
                
                cuota.getCliente().setCedula(ut.trim(cliente));
                ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, "
                        + "trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, "
                        + "trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,"
                        + "cli_contribuyente  from clientes where trim(cli_cedula)='"+sqlTexto(ut.trim(cliente))+"'");
                VentacoutVO cuotas=DAOVentacuota.Busca(cuota);
                VentacabVO ventaca=DAOVenta.BuscaVenta(operacion);

                String[] datos=new String[30];
                datos[0]=cuotas.getFechavencimiento();
                datos[1]=cliente;
                datos[2]="0/"+cantidadcuotas(nrocredito);
                datos[3]=ut.cambDecimal(cuotas.getTotalpagar());
                datos[4]="0";
                datos[5]="0";
                ParametroVO par=DAOParametro.busca();
                datos[6]="0";
                datos[7]="0";
                datos[8]=String.valueOf(cuotas.getNumventa())+"";
                datos[9]=String.valueOf(0)+"";
                datos[10]=String.valueOf(cuotas.getNumcredito())+"";
                datos[11]= ut.cambDecimal(ventaca.getTotal())+"";
                String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                // fecha must follow dd/MM/yyyy: characters 3 and 4 hold the month, 0 and 1 the
                // day, and 6 to 9 the year. A month of 03 selects meses[2], giving "<ciudad> <dd>
                // de Marzo del <yyyy>". A shorter string throws StringIndexOutOfBoundsException,
                // which propagates to the caller.
                int mes=Integer.parseInt(fecha.substring(3,5));
                datos[12]=par.getCiudad().trim()+" "+fecha.substring(0,2)+" de "+meses[mes-1]+" del "+fecha.substring(6,10);
                datos[13]=cli.getApellido().trim().toUpperCase()+", "+cli.getNombre().trim().toUpperCase();
                new NtoLetras();
                nroLetra numero1=new nroLetra(0);
                double total=ut.cambNumero(totalve);
                // Splits the amount into whole and cents for the amount in words. For 1500.75, the
                // fraction 0.75 becomes ver = 75 and the text reads "<words for 1500.75> con
                // <words for 75>". A whole amount such as 1500 skips the con part.
                if((total-Math.floor(total))>0){
                    double ver=Math.round((total-Math.floor(total))*100);
                    datos[14]= numero1.convertirLetras(Double.valueOf(total))+" con "+ numero1.convertirLetras(Double.valueOf(ver));
                }else datos[14]= numero1.convertirLetras(total);
                // Builds the concept text from the product code of every detail line, each
                // followed by " - ". Two vehicles therefore give "CODE1 - CODE2 - ". Each line
                // costs one product lookup.
                String articulos="";
                List<VentadetVO> lis=DAOVenta.listaDetalle(operacion);
                for(VentadetVO vendet:lis){
                    ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos=articulos.concat(pro.getCodorigen().trim().toUpperCase()+" - ");
                }
                datos[15]=articulos;
                datos[16]=cli.getRuc().trim()+" - "+cli.getDiv();
                datos[17]=saldo;
                datos[18]="";
                datos[20]= ut.getHora();
                datos[21]= ut.getDolar()+"";
                datos[22]=nrocredito+"";
                datos[23]= ventaca.getCodigo()+"";
                datos[24]=fecha;
                // Only currency codes 1 and 2 fill the account label in slot 25 and the payment
                // text in slot 19. For any other code, both slots stay null when ticketEntregaNEW
                // reads them.
                if (ventaca.getMoneda()==1) {
                 datos[25]="CUENTA EN : GUARANIES";
                 datos[19]= " - EFEC. GUARANIES: "+ entrega;
                }else if (ventaca.getMoneda()==2){
                    datos[25]="CUENTA EN : DOLARES";
                    datos[19]= " - EFEC. DOLARES: "+ entrega;
                }
                datos[26]= String.valueOf(0)+"";
                datos[27]= ventaca.getFactura();
                datos[28]= operacion+"";
                ticketEntregaNEW(datos);
                
    }
    
    /**
     * Side results of saberIDempresaNEW, read by ticketEntregaNEW right after that call. Both are
     * reset to empty on every lookup, so a sale without a company never prints the previous sale's
     * name or RUC.
     */
    private String empresaamostrar = "";
    private String rucamostrar = "";

    /**
     * The argument is matched against ven_nro, and the method returns that sale's company code. It
     * returns 0 when the sale is missing or the query fails. Only for a positive code does it run
     * a second query, loading the company name and its cedula prefixed with 'RUC: ' into the two
     * fields above.
     */
    private int saberIDempresaNEW(int credito){
        int volver=0;
        empresaamostrar="";
        rucamostrar="";
        try{
            DB.conecta();
            String sql="SELECT ven_empresa FROM ventacab "
                    + "where ven_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) volver = DB.resultset.getInt("ven_empresa");
            DB.desconecta();
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (volver > 0) {
            try{
                DB.conecta();
                String sql="SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa "
                        + "where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
    
    /**
     * Assembles a plain-text receipt line by line, each line ending in the newline from
     * darEspacio. The bytes are then sent to the print service named as the receipt printer in
     * PanControlVO. The header uses the sale's company when saberIDempresaNEW finds one, and the
     * parameter record's business name otherwise.
     */
    private void ticketEntregaNEW(String[] datos) {
            try {
                
                String imp="";
                // The printer name, business data and exchange rates are read fresh for every
                // receipt, so configuration changes take effect on the next print.
                PanControlVO pan =DAOPanControl.busca();
                ParametroVO para=ImprimirTicket.buscaPar();
                CotizacionVO cotizacion=DAOCotizacion.consultar();
                
                imp = imp.concat("----------------------------------------"+darEspacio());
                imp = imp.concat("----------------------------------------"+darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat("RECIBO DE DINERO "+darEspacio());
                if (saberIDempresaNEW(Integer.parseInt(datos[28]))> 0) {
                    imp = imp.concat(""+ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                    imp = imp.concat(""+ut.trim(rucamostrar).toUpperCase() + darEspacio());
                } else {
                    imp = imp.concat(""+ut.trim(para.getRazon()).toUpperCase() + darEspacio());
                }
                imp = imp.concat(""+ut.trim(para.getDireccion()) + darEspacio());
                imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase()+darEspacio());
                imp = imp.concat("----------------------------------------"+darEspacio());
                
                imp = imp.concat("FECHA Y HORA : "+datos[24]+" "+datos[20]+darEspacio());
                imp = imp.concat("NOMBRE : "+datos[13]+darEspacio());
                imp = imp.concat("RUC : "+datos[16]+darEspacio());
                imp = imp.concat("NRO DE VENTA : "+Integer.parseInt(datos[28])+darEspacio());
                imp = imp.concat("CAMBIO : COMPRA : "+cotizacion.getDolarventa()+" - VENTA: "+cotizacion.getDolarcompra() + darEspacio());
                imp = imp.concat("----------------------------------------"+darEspacio());
                    
                    imp = imp.concat(""+datos[25].trim()+darEspacio());
                    imp = imp.concat("TOTAL A PAGAR : "+datos[7]+darEspacio());
                    imp = imp.concat("FORMA DE PAGO : "+darEspacio());
                    // Lines are kept to 40 characters, the width of the dashed separators. A
                    // longer payment text is printed as its first 40 characters, then the rest up
                    // to its trimmed length. A text whose trimmed length is 52 therefore yields
                    // lines of 40 and 12 characters.
                    if (datos[19].trim().length()>40) {
                        imp = imp.concat(""+datos[19].substring(0, 40) + darEspacio());
                        imp = imp.concat(""+datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                    } else {
                        imp = imp.concat(""+datos[19] + darEspacio());
                    }
                    
                 
                
                imp = imp.concat("CONCEPTO : PAGO DE ENTREGA"+darEspacio());
                imp = imp.concat("POR LA ENTREGA DE: "+datos[15]+darEspacio());
                
                imp = imp.concat("SEGUN FACTURA NRO : "+datos[27]+darEspacio());
                imp = imp.concat("----------------------------------------"+darEspacio());
                imp = imp.concat("TOTAL DE VENTA : "+datos[11]+darEspacio());
                
                // The printed balance is whatever ventacred holds now for the sale, rounded by
                // ut.redondeo. It is not the saldo passed to imprimir in datos[17].
                VentacredVO credS= DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
                imp = imp.concat("SALDO          : "+ut.redondeo(credS.getSaldo())+darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat(darEspacio());
                     imp = imp.concat("FIRMA Y SELLO DE LA CAJA"+darEspacio());
                imp = imp.concat(""+para.getMessa()+darEspacio());
                imp = imp.concat(darEspacio());
                 imp = imp.concat(darEspacio());
                 imp = imp.concat(darEspacio());
                 imp = imp.concat(darEspacio());
                 imp = imp.concat(darEspacio());
                 imp = imp.concat(darEspacio());
                imp = imp.concat(" "+darEspacio());
                
            //imprimir
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            // getBytes uses the platform default charset, and the AUTOSENSE flavor leaves the
            // print service to interpret the raw bytes. How accented characters come out depends
            // on both.
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            // Every service is checked, and the last name match wins. The service name is
            // upper-cased, but the configured name is only trimmed, so the configured name must
            // already be in upper case to match.
            if (services.length > 0) {
                for (PrintService service : services) {
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim()))
                     job = service.createPrintJob();
                }
            }
            // With no matching printer, the receipt is dropped after a message naming the printer
            // that was looked for.
            if (job == null) {
                JOptionPane.showMessageDialog(this, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim());
                return;
            }
            try {
                job.print(doc , null);
            } catch (PrintException e) {} 
            } catch (Exception e) {
                e.printStackTrace();
            }
    } 
    
    /**
     * Line terminator shared by every receipt line, so the line ending can be changed in one
     * place.
     */
    private String darEspacio() {
        return "\n";
    }
    
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {                                 
        botonGen(evt);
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

    private  void rbActivosKeyPressed(java.awt.event.KeyEvent evt) {                                      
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
     * Closes only this dialog. The static lists and the table model keep the last search's data.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        this.dispose();
    }                                        

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {                                        
        
    }                                       

    /**
     * Selects the first currency once the window shows. After cmbMoneda() has run, that entry is
     * the configured base currency.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        cmbMoneda.setSelectedIndex(0);
    }                                 

    /**
     * Prints lista, the seven-cell rows of the last search (client, invoice, date, chassis, cost,
     * sale, profit). The header holds the date range, the user's name looked up from usu, and the
     * totals exactly as the labels show them now.
     */
    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {                                          
       String[] dat=new String[11];
       dat[0]=txtFechainicial.getText();
       dat[1]=txtFechafinal.getText();
       UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
       dat[2]=ut.trim(us.getNombapelli());
       dat[3]=lbTotalsindescuento.getText();
       dat[4]=txtCompraDolar.getText();
       dat[5]=txtVentaDolar.getText();
       dat[6]=txtUtilidadDolar.getText();
       dat[7]=lbTotdescuento.getText();
       dat[8]=txtCompraGuarani.getText();
       dat[9]=txtVentaGuarani.getText();
       dat[10]=txtUtilidadGuarani.getText();
       reportDetalleVenta r = new reportDetalleVenta();
       r.runReport2(lista,dat);
    }                                         

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {                                     
        
    }                                    

    private void chkMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        
    }                                    

    private void chkChasisKeyPressed(java.awt.event.KeyEvent evt) {                                     
        
    }                                    

    /**
     * Ticking enables the chassis field and focuses it. Unticking disables it but keeps its text;
     * the searches ignore that text while the box is off.
     */
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if (chkChasis.isSelected()==true) {
            txtChasis.setEnabled(true);
            txtChasis.requestFocus();
        } else{
            txtChasis.setEnabled(false);
        }
    }                                         

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    /**
     * Toggling the trade-in box runs buscar immediately in either state, so the table follows the
     * new filter without pressing search.
     */
    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        
       buscar();
    }                                                    

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {                                                
        
    }                                               

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
       
    }                                          

    /**
     * Prints LISTACOMPLETO, the table rows of the last search. The header holds the date range,
     * the user's name, and six figures per currency read back from the total labels: count,
     * purchase, sale, profit, down payments and balances.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
         String[] dat=new String[15];
       dat[0]=txtFechainicial.getText();
       dat[1]=txtFechafinal.getText();
       UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
       dat[2]=ut.trim(us.getNombapelli());
       dat[3]=txtItemDolar.getText();
       dat[4]=txtCompraDolar.getText();
       dat[5]=txtVentaDolar.getText();
       dat[6]=txtUtilidadDolar.getText();
       dat[7]=txtEntregaDolar.getText();
       dat[8]=txtSaldoDolar.getText();
       dat[9]=txtItemGuarani.getText();
       dat[10]=txtCompraGuarani.getText();
       dat[11]=txtVentaGuarani.getText();
       dat[12]=txtUtilidadGuarani.getText();
       dat[13]=txtEntregaGuarani.getText();
       dat[14]=txtSaldoGuarani.getText();
       reportDetalleVenta r = new reportDetalleVenta();
       r.runReportnUEVO(LISTACOMPLETO,dat);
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
     * Prints listadoMantenimiento, collected while the last search read its result set. It has
     * four cells per sale: client with cedula, chassis, vehicle description and phone.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportMantenimiento(listadoMantenimiento);
    }                                        

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {                                       
        
    }                                      

    /**
     * Counts matching sales per seller name and prints them, followed by a blank row and a TOTAL
     * row summing the counts. It reuses buscar's joins and most of its filters. The client and
     * vehicle text fields are read without their check boxes, and there is no company,
     * verification or CI filter.
     */
    public static void buscarResumido(){
        try {
            DB.conecta();
            // A sale appears once per matching detail line. Only confirmed, non-deleted sales with
            // non-deleted details qualify, and only where the product is a vehicle with brand,
            // model, year and color entries. The full outer join to ventacre keeps sales that have
            // no credit row.
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,  COUNT(emp_nombre) as cantidad  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, "
                    + "ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa  "
                    + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
                    + "and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                    + "  AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + " vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            
            if (txtCliente.getText().trim().length()>0){
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+sqlTexto(txtCliente.getText().trim())+"%') ");
            }
            if (txtVehiculoVendido.getText().trim().length()>0){
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+sqlTexto(txtVehiculoVendido.getText().trim())+"%') ");
            }
            if (chkVehiculoPartePago.isSelected()==true) {
                // LENGTH > 0 keeps only sales that recorded a trade-in vehicle. Both an empty and
                // a null ven_vehiculoentrega fail the test.
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            if (chkEstado.isSelected()==true) {
                if (cmbUbicacion1.getSelectedIndex()==0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex()==1) {
                    SQL = SQL.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex()==2) {
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            
            // A chassis search skips the date range, seller, type, currency and annulled choices.
            // The client, vehicle, trade-in and state filters added above still apply.
            if (chkChasis.isSelected()==true) {
                SQL = SQL.concat(" and det_codprod ilike '%"+sqlTexto(txtChasis.getText().toUpperCase())+"%'");
            } else {
                // Both bounds are inclusive and parsed as day/month/year. The default range of
                // today to today therefore returns today's sales. The field text goes into the
                // query as typed.
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText()+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText()+"','dd/MM/yyyy')");
                if (chkVendedor.isSelected()==true) {
                    // Seller items look like "12 - SURNAME, NAME". Splitting on " - " and parsing
                    // the first piece gives employee code 12. An item without a numeric prefix
                    // throws NumberFormatException, which lands in the catch below.
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp;
                    String delimitador = " - "; 
                    temp = str.split(delimitador);
                    SQL = SQL.concat(" and ven_vendedor ="+Integer.parseInt(temp[0]));
                }
                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()){
                    SQL = SQL.concat(" and ven_borrado = 0");
                }
                if (chkMoneda.isSelected()==true) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW;
                    String delimitadorW = " - "; 
                    // "1 - GUARANI" splits into "1" and "GUARANI", so the query filters on
                    // ven_moneda = 1.
                    tempW = strW.split(delimitadorW);
                    SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                }


                if (rbAnulados.isSelected() ==true && rbContanulado.isSelected() ==true) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() ==true && rbCreanulado.isSelected() ==true) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
            }
            
            // Produces one output row per distinct first name and surname pair, ordered by first
            // name.
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");

            DB.executeSQLQuery(SQL);
            
            System.out.println("buscarResumido ---------------> "+SQL);
            
            List<String[]> list = new ArrayList<String[]>();
            double total=0;
            // Each count is added to total, which becomes the last row. With no matching sales,
            // the report holds only the blank row and a TOTAL of 0.
            while (DB.resultset.next()) {
                String vendedor=DB.resultset.getString("vendedor");
                double cantidad=DB.resultset.getDouble("cantidad");
                total = total + cantidad;
                
                String[] dat={vendedor,ut.cambDecimal2(cantidad)};
                list.add(dat);
                
                
            }
            DB.desconecta();
            
            String datS[] = {"","" };
            list.add(datS);
            
            String dat2[] = {"                                                   TOTAL",ut.cambDecimal2(total) };
            list.add(dat2);
            
            
            
            // Same eleven header values that btnSalir1ActionPerformed sends, built the same way
            // from the date fields, usu and the current labels.
            String[] dat=new String[11];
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
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list,dat);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
    /**
     * Produces the same per-seller count report as buscarResumido from the same widget state. As
     * there, the chassis filter comes from txtChasis when chkChasis is ticked.
     */
    public static void buscarResumido2(String chasis){
        try {
            DB.conecta();
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, COUNT(emp_nombre) as cantidad  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, "
                    + "ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa  "
                    + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
                    + "and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                    + "  AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            
            if (txtCliente.getText().trim().length()>0){
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+sqlTexto(txtCliente.getText().trim())+"%') ");
            }
            if (txtVehiculoVendido.getText().trim().length()>0){
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+sqlTexto(txtVehiculoVendido.getText().trim())+"%') ");
            }
            if (chkVehiculoPartePago.isSelected()==true) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            if (chkEstado.isSelected()==true) {
                if (cmbUbicacion1.getSelectedIndex()==0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex()==1) {
                    SQL = SQL.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex()==2) {
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            
            if (chkChasis.isSelected()==true) {
                SQL = SQL.concat(" and det_codprod ilike '%"+sqlTexto(txtChasis.getText().toUpperCase())+"%'");
            } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText()+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText()+"','dd/MM/yyyy')");
                if (chkVendedor.isSelected()==true) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp;
                    String delimitador = " - "; 
                    temp = str.split(delimitador);
                    SQL = SQL.concat(" and ven_vendedor ="+Integer.parseInt(temp[0]));
                }
                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()){
                    SQL = SQL.concat(" and ven_borrado = 0");
                }
                if (chkMoneda.isSelected()==true) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW;
                    String delimitadorW = " - "; 
                    tempW = strW.split(delimitadorW);
                    SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                }


                if (rbAnulados.isSelected() ==true && rbContanulado.isSelected() ==true) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() ==true && rbCreanulado.isSelected() ==true) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
            }
            
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");

            DB.executeSQLQuery(SQL);
            
            System.out.println("buscarResumido2 ---------------> "+SQL);
            
            List<String[]> list = new ArrayList<String[]>();
            double total=0;
            while (DB.resultset.next()) {
                String vendedor=DB.resultset.getString("vendedor");
                double cantidad=DB.resultset.getDouble("cantidad");
                total = total + cantidad;
                
                String[] dat={vendedor,ut.cambDecimal2(cantidad)};
                list.add(dat);
                
                
            }
            
            
            DB.desconecta();
            
            String datS[] = {"","" };
            list.add(datS);
            
            String dat2[] = {"                                                   TOTAL",ut.cambDecimal2(total) };
            list.add(dat2);
            
            
            
            String[] dat=new String[11];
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
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list,dat);
            
            

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
    /**
     * Produces a count row for every non-deleted employee whose cargo contains VEND, in first-name
     * order. Sellers with no matching sales get "0". The seller list is first copied out of the
     * shared result set and the connection closed. Then one filtered count query runs per seller,
     * because each of those queries reuses DB.resultset.
     */
    public static void buscarResumidoTodosLosVendedores(){
        try {
            
            List<String[]> vendedores = new ArrayList<String[]>();
            
            try {
                DB.conecta();
                // ilike with wildcards matches any cargo containing VEND anywhere, in any letter
                // case.
                String sql = "SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
                DB.executeSQLQuery(sql);
               
               while(DB.resultset.next())  { String cod= DB.resultset.getInt("cod")+""; 
                                              String vendedor= DB.resultset.getString("vendedor"); 
                                              String[] dat = {cod, vendedor};
                                              vendedores.add(dat); 
                                            }
                                            
                
                DB.desconecta();
                

                List<String[]> list = new ArrayList<String[]>();
                double total=0;
                
                for (int i = 0; i < vendedores.size(); i++) {
                    String[] clientes=vendedores.get(i);        
                    Integer codigoempleado = Integer.parseInt(clientes[0]);

                    // Uses buscar's joins plus the empresa join. Both the chassis branch and the
                    // date branch restrict the query to this seller through ven_vendedor, so the
                    // seller combo is not consulted here.
                    DB.conecta();
                    String SQL = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, COUNT(*) as cantidad "
                            + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, "
                            + "ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                            + " full outer join empresa on emp_cod = ven_empresa   "
                            + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
                            + "and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                            + "  AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                            + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
                    if (chkCliente.isSelected()==true) { if (txtCliente.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+sqlTexto(txtCliente.getText().trim())+"%') ");
                    } }
                    if (chkFactura.isSelected()==true) { if (txtFactura.getText().trim().length()>0){
                        SQL = SQL.concat(" and ven_numerofactura ilike '%"+sqlTexto(txtFactura.getText().trim())+"%' ");
                    } }
                    if (txtVehiculoVendido.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+sqlTexto(txtVehiculoVendido.getText().trim())+"%') ");
                    }
                    if (chkVehiculoPartePago.isSelected()==true) {
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    
                    if (chkEmpresa.isSelected()==true) {
                        // Matches the selected combo text anywhere in the trimmed company name,
                        // ignoring letter case.
                        SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%"+sqlTexto(cmbDeposito.getSelectedItem().toString())+"%'");
                    }
                    
                    if (chkEstado.isSelected()==true) {
                        if (cmbUbicacion1.getSelectedIndex()==0) {
                            SQL = SQL.concat(" and ve_recienimportado=0");
                        }
                        if (cmbUbicacion1.getSelectedIndex()==1) {
                            SQL = SQL.concat(" and ve_recienimportado=1");
                        }
                        if (cmbUbicacion1.getSelectedIndex()==2) {
                            SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                        }
                    }

                    if (chkChasis.isSelected()==true) {
                        SQL = SQL.concat(" and det_codprod ilike '%"+sqlTexto(txtChasis.getText().toUpperCase())+"%'");
                        SQL = SQL.concat(" and ven_vendedor ="+codigoempleado);
                    } else {
                        SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText()+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText()+"','dd/MM/yyyy')");

                        SQL = SQL.concat(" and ven_vendedor ="+codigoempleado);

                        if (rbContado.isSelected()) {
                            SQL = SQL.concat(" and ven_tipo =1");
                        }
                        if (rbCredito.isSelected()) {
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                        }
                        if (rbTodos.isSelected()){
                            SQL = SQL.concat(" and ven_borrado = 0");
                        }
                        if (chkMoneda.isSelected()==true) {
                            String strW = (String) cmbMoneda.getSelectedItem();
                            String[] tempW;
                            String delimitadorW = " - "; 
                            tempW = strW.split(delimitadorW);
                            SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                        }


                        if (rbAnulados.isSelected() ==true && rbContanulado.isSelected() ==true) {
                            SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                        }
                        if (rbAnulados.isSelected() ==true && rbCreanulado.isSelected() ==true) {
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                        }
                    }

                    SQL = SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");
                    
                    System.out.println("buscarResumidoTodosLosVendedores ---------------> "+SQL);
                    
                    DB.executeSQLQuery(SQL);
                    // COUNT with GROUP BY returns no row when the seller has no match. The else
                    // branch then writes the seller's name with 0 and leaves total unchanged. With
                    // a match, the count is added to total.
                    if (DB.resultset.next()) {
                        String vendedor=DB.resultset.getString("vendedor");
                        double cantidad=DB.resultset.getDouble("cantidad");
                        
                        String[] dat={vendedor,ut.cambDecimal2(cantidad)};
                        list.add(dat);

                        total = total + cantidad;
                    } else {
                        String[] dat={clientes[1],"0"};
                        list.add(dat);
                    }
                    DB.desconecta();
                }

                String datS[] = {"","" };
                list.add(datS);
            
                String dat2[] = {"                                                   TOTAL",ut.cambDecimal2(total) };
                list.add(dat2);

                String[] dat=new String[11];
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
                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportCantidadDeVentaResumido(list,dat);
                
                
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
                e.printStackTrace();
                ut.generarArchivo(e);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

    /**
     * All three reports require the 'ORDENADO X VENDEDOR' ordering. Otherwise only a message is
     * shown, even for the two query-based reports that do not read the table order.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if (jComboBox1.getSelectedIndex()==1) {
            if (jComboBox2.getSelectedIndex()==0) buscarResumido();
            
            if (jComboBox2.getSelectedIndex()==2) buscarResumidoTodosLosVendedores();
            
            // Walks LISTACOMPLETO in order and inserts a subtotal row whenever the seller text in
            // the last cell changes, plus one after the final block. Sellers A, A, B give A, A,
            // TOTAL 2, B, TOTAL 1. An empty list yields no rows. Each subtotal row has 14 cells,
            // with TOTAL: in cell 6 and the count in cell 8.
            if (jComboBox2.getSelectedIndex()==1){
                List<String[]> listaagrupado = new ArrayList<>();
                int totalventavendedor=0;
                String vendedor="";
                for (int i = 0; i < LISTACOMPLETO.size(); i++) {
                    String[] get = LISTACOMPLETO.get(i);
                    if (i==0) {
                        listaagrupado.add(get);
                        totalventavendedor = totalventavendedor + 1;
                        // The last cell holds the seller both in buscar's eight-cell rows and in
                        // the fourteen-cell rows of the other searches, so grouping works with
                        // either.
                        vendedor = get[get.length-1].toString().trim();
                    } else{
                        if (vendedor.equals(get[get.length-1].toString().trim())==true){
                            listaagrupado.add(get);
                            totalventavendedor = totalventavendedor + 1;

                        } else{
                            String[] dat = {"","","","","","","TOTAL:","",totalventavendedor+"","","","","",""};
                            listaagrupado.add(dat);
                            listaagrupado.add(get);
                            // The row that starts a new block counts as 1 for that block.
                            totalventavendedor = 1;
                            vendedor = get[get.length-1].toString().trim();
                        }
                    }
                }
                if (totalventavendedor > 0) {
                    String[] dat = {"","","","","","","TOTAL:","",totalventavendedor+"","","","","",""};
                    listaagrupado.add(dat);
                }
                String[] dat=new String[11];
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
                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportCantidadDeVenta(listaagrupado,dat);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Debe estar ordenado por vendedor para el listado");
        }
    }                                        

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        
    }                                          

    /**
     * A double-click opens the account screen for the cedula in column 1 of the selected row. usu
     * is passed through Login before the client search runs. The screen is modal, so this handler
     * returns only after it closes.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {                                   
        if (evt.getClickCount()==2 && tabla.getRowCount()>0) {
          FormCobroLiz cobro=new FormCobroLiz(null, true);
          cobro.Login(usu, true, null);
          cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
          cobro.habilitarDesabilitarBotones();
          cobro.show();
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
     * The option dialog offers only Si and No. Si is option 0, which equals YES_OPTION, so only Si
     * proceeds. ".xls" is always appended to the chosen path: choosing ventas writes ventas.xls,
     * and choosing ventas.xls writes ventas.xls.xls. The empty omit list exports every table
     * column.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion",JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[] { "Si", "No" }, 0);
        if(seleccionExpo == JOptionPane.YES_OPTION){
            final JFileChooser dialog = new JFileChooser();
            int opcion = dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) {
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<>();  
                    tb.add(tabla);

                    export_excel excelExporter = new export_excel(tb,new File(dir.getAbsolutePath()+".xls"));
                    List<Integer> listaomitir = new ArrayList<>();
                    if(excelExporter.exportarAExcelOmitiendoColumnas("DETALLE", listaomitir)){
                        javax.swing.JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");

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
     * Builds the statistics panel for the year picked in jYearChooser1 and shows it in a modal
     * 1000 by 700 child dialog.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        Ventas v= new Ventas();
        JDialog ventana = new JDialog(this,true);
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

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void chkCiActionPerformed(java.awt.event.ActionEvent evt) {                                      
        
    }                                     

    private void chkCiKeyPressed(java.awt.event.KeyEvent evt) {                                 
        
    }                                

    /**
     * Enter runs buscarDuplicado when the repeat-client box is ticked, and buscar otherwise. The
     * CI, client and vehicle fields apply the same rule.
     */
    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()==true) buscarDuplicado();
            else buscar();
        }
    }                                   

    private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()==true) buscarDuplicado();
            else buscar();
            
        }
    }                                      

    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()==true) buscarDuplicado();
            else buscar();
        }
    }                                     

    private void txtVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {                                              
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()==true) buscarDuplicado();
            else buscar();
            
        }
    }                                             

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch without Login, so usu stays 0. Closing the window ends the JVM.
            public void run() {
                FormDetalleLiz dialog = new FormDetalleLiz(null, true);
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

    // Variables declaration - do not modify                     
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    public static javax.swing.ButtonGroup ESTADO;
    public static javax.swing.ButtonGroup TIPO;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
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
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JComboBox jComboBox1;
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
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
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    // End of variables declaration                   
    public static int usu=0;
    /**
     * Eight table headers. buscar's rows and filaTabla's output must follow this order, and
     * tablaMouseClicked reads the CI from index 1.
     */
    public static String[] colum={"CLIENTE","NRO. C.I.","NRO. FAC.","CHASIS","DETALLE","VEHICULO PARTE DE PAGO","FECHA","VENDEDOR"};
    /**
     * Shared table model. Every search empties it row by row, from the end, before filling it
     * again.
     */
    public static TableModel modelo=new TableModel();
    public static utGen ut = new utGen();
    /**
     * Loaded once when the class initializes. cmbMoneda orders the currency list by its pc_moneda
     * value.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    /**
     * Seven-cell rows per sale from the last search (client, invoice, date, chassis, cost, sale,
     * profit), printed by btnSalir1ActionPerformed.
     */
    public static List<String[]> lista;
    /**
     * Rows of the last search as added to the table. buscar adds eight cells; buscarDuplicado,
     * buscarEntregado and buscarNumero add fourteen. jButton1 prints these rows, and jButton3
     * groups them by their last cell.
     */
    public static List<String[]> LISTACOMPLETO;
    /**
     * Four cells per sale (client with cedula, chassis, vehicle description, phone), filled while
     * each search reads its result set.
     */
    public static List<String[]> listadoMantenimiento;
    public static double totalcompra=0;
    public static double totalganancia=0;
    public static double totalguia=0;
    public static double totalvendedor=0;
    public static double totalnegocio=0;
    public static RenderVentasP mor=new RenderVentasP();
    
    /**
     * Installs the shared model with no rows and the colum headers. It blocks column dragging so
     * that view indexes, such as the CI at column 1 read by tablaMouseClicked, stay fixed. It also
     * installs mor as the renderer for every Object column.
     */
    public static void tabPopular(){
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][])null,colum);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, mor);
    } 

    // duplica las comillas simples para insertar el texto dentro de un literal SQL
    private static String sqlTexto(String texto){
        // Doubling turns a'b into a''b, which the database reads back as a'b inside quotes. A null
        // stays null, and concatenation then places the word null in the query.
        if (texto == null) return null;
        return texto.replace("'", "''");
    }

    // celdas de una fila de 14 columnas que corresponden a las columnas de la tabla
    private static String[] filaTabla(String[] d){
        // Cells 5 to 9 (amounts) and 11 (trade-in stock cost) are left out. A fourteen-cell row
        // therefore shows cells 0 to 4, the trade-in description from 10, the date from 12 and the
        // seller from 13.
        return new String[]{d[0],d[1],d[2],d[3],d[4],d[10],d[12],d[13]};
    }
    
    /**
     * Main search. It resets the three result lists and the table, builds one query from every
     * active filter, reads all rows into VentacabVO objects and disconnects. It then turns each
     * sale into a table row, a report row and totals. ven_moneda 1 feeds the guaraní labels; any
     * other code feeds the dollar labels.
     */
    public static void buscar(){
        lista=new ArrayList<String[]>();
        LISTACOMPLETO=new ArrayList<String[]>();
        listadoMantenimiento= new ArrayList<String[]>();
        // Removing from the last row down keeps the remaining indexes valid while the model
        // shrinks.
        for(int i=modelo.getRowCount()-1;i>=0;i--)modelo.removeRow(i);
        try {
            DB.conecta();
            // Both the sale amount and the down payment subtract ven_preciom, so the balance
            // computed later equals ven_total minus venc_inientrega. The seller text carries
            // ven_precio after the name. The full outer join to empresa keeps sales with no
            // company.
            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa   WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            if (chkCliente.isSelected()==true) {
                if (txtCliente.getText().trim().length()>0){
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+sqlTexto(txtCliente.getText().trim())+"%') ");
                }
            }
            if (chkFactura.isSelected()==true) {
                if (txtFactura.getText().trim().length()>0){
                    SQL = SQL.concat(" and ven_numerofactura ilike '%"+sqlTexto(txtFactura.getText().trim())+"%' ");
                }
            }
            if (txtVehiculoVendido.getText().trim().length()>0){
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+sqlTexto(txtVehiculoVendido.getText().trim())+"%') ");
            }
            if (chkVehiculoPartePago.isSelected()==true) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            // Ticking both verification boxes asks for ven_estadofact 1 and 0 at once, which no
            // row satisfies.
            if (chkVerificado.isSelected()==true) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }
            if (chkNoVerificado.isSelected()==true) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }
            if (chkEmpresa.isSelected()==true) {
                // Index 2 replaces the company-name match with an exact invoice-number match.
                if(cmbDeposito.getSelectedIndex()==2){
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");
                }else{
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%"+sqlTexto(cmbDeposito.getSelectedItem().toString())+"%'");
                }
                
            }
            
            if (chkEstado.isSelected()==true) {
                if (cmbUbicacion1.getSelectedIndex()==0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex()==1) {
                    SQL = SQL.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex()==2) {
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            
            // Filter precedence: a ticked chassis box wins, then a ticked CI box. Only without
            // both do the date range, seller, type, currency and annulled choices apply.
            if (chkChasis.isSelected()==true) {
                SQL = SQL.concat(" and det_codprod ilike '%"+sqlTexto(txtChasis.getText().toUpperCase())+"%'");
            } else {
                if (chkCi.isSelected()==true) {
                    SQL = SQL.concat(" and cli_cedula ilike '%"+sqlTexto(jTextField2.getText())+"%'");
                } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText()+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText()+"','dd/MM/yyyy')");
                if (chkVendedor.isSelected()==true) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp;
                    String delimitador = " - "; 
                    temp = str.split(delimitador);
                    SQL = SQL.concat(" and ven_vendedor ="+Integer.parseInt(temp[0]));
                }
                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()){
                    SQL = SQL.concat(" and ven_borrado = 0");
                }
                if (chkMoneda.isSelected()==true) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW;
                    String delimitadorW = " - "; 
                    tempW = strW.split(delimitadorW);
                    SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                }


                // The base query pins ven_borrado=0, and removing that exact spelling lets
                // ven_borrado = 1 return annulled sales. The replace matches only the base query's
                // spacing, not the ' = ' form used by the clauses added above.
                if (rbAnulados.isSelected() ==true && rbContanulado.isSelected()==true) {
                    SQL = SQL.replace(" and ven_borrado=0 ", " ").concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() ==true && rbCreanulado.isSelected()==true) {
                    // rbAnuladosActionPerformed selects CONTADO, so ' and ven_tipo =1' is already
                    // in the query. Removing it lets credit types 2 and 3 through.
                    SQL = SQL.replace(" and ven_borrado=0 ", " ").replace(" and ven_tipo =1", "").concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
                }
            }
            // Index 4, or any index beyond the four listed, falls through to invoice-number order.
            if (jComboBox1.getSelectedIndex()==0) {
                SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");
            }  else if (jComboBox1.getSelectedIndex()==1) {
                SQL = SQL.concat(" order by ven_vendedor");
            } else if (jComboBox1.getSelectedIndex()==2) {
                SQL = SQL.concat(" order by cli_nombre");
            }  else if (jComboBox1.getSelectedIndex()==3) {
                SQL = SQL.concat(" order by det_codprod ");
            } else {
                SQL = SQL.concat(" order by ven_numerofactura ");
            }
            DB.executeSQLQuery(SQL);
            System.out.println("buscar ---------------> "+SQL);
            List<VentacabVO> list = new ArrayList<>();
            // All rows are read into list before disconnecting because the second pass calls
            // chasisMarcaModeloAno. That method opens its own query and would replace the shared
            // DB.resultset this loop reads.
            while (DB.resultset.next()) {
                VentacabVO ven=new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                // Invoice text is the number, " - ", then the company name. For a sale with no
                // company, the null name is appended as the word null.
                ven.setFactura(DB.resultset.getString("factura") +" - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                // Purchase cost goes through ut.aCambio with 1 when the vehicle's ve_moneda is 0,
                // and is taken as stored otherwise.
                if (DB.resultset.getInt("ve_moneda")==0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                
                
                double comi = DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                // For a sale without a credit row, entrega is null and getDouble returns 0, so the
                // balance starts equal to the total. Example: ven_total 5000, ven_preciom 200 and
                // venc_inientrega 1200 give venta 4800, entrega 1000 and saldo 3800.
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                
                                
                // Date and time are joined with a space, giving "dd/MM/yyyy <hora>" in the table's
                // FECHA column.
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);
                // Maintenance row built while the result set is still open, because cli_tel is not
                // kept in VentacabVO.
                String[] dat={  ven.getVentacliente()+" - "+ven.getVentaclientecedula(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            DB.desconecta();
            int itemdolar=0;
            double compradolar=0;
            double ventadolar=0;
            double utilidaddolar=0;
            double entregadolar=0;
            double saldodolar=0;
            int itemguarani=0;
            double compraguarani=0;
            double ventaguarani=0;
            double utilidadguarani=0;
            double entregaguarani=0;
            double saldoguarani=0;
            // Second pass, run after disconnecting. Each sale goes into one currency bucket and
            // yields the table row, the report row and running totals.
            for(VentacabVO ven:list){
                if (ven.getMoneda()==1) {
                    itemguarani++;
                    // In the guaraní bucket, the cost is converted with ut.aGuarani(...,1) for
                    // both the cost total and the profit. Profit is therefore the sale minus the
                    // converted cost.
                    compraguarani = compraguarani + (ut.aGuarani(ven.getCompra(),1));
                    ventaguarani = ventaguarani + (ven.getTotal());
                    utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(),1));
                    
                    // A cash sale (ven_tipo 1) counts its whole total as delivered, and its
                    // balance becomes 0 regardless of the credit columns. A credit sale keeps the
                    // down payment from the query.
                    if (ven.getTipoventa()==1) {
                        entregaguarani = entregaguarani + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else {
                        entregaguarani = entregaguarani + ven.getEntrega();
                    }
                    
                    saldoguarani = saldoguarani + (ven.getSaldo());
                    // Eight cells in colum order. The first joins the sale number and client, for
                    // example "345 - <client>". The trade-in cell comes from chasisMarcaModeloAno,
                    // one query per sale.
                    String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                ven.getFactura(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                ven.getFecha(),
                                ven.getNombrevendedor()};
                    // Added both to the table and to LISTACOMPLETO, which jButton1 and jButton3
                    // read later.
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    // Report row with cost, sale and profit formatted by cambDecimal, using the
                    // same guaraní conversion as the totals.
                    String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1))};
                    lista.add(dat2);
                    
                    
                } else {
                    // Any currency code other than 1 lands here. Cost and sale are summed as
                    // stored, without conversion.
                    itemdolar++;
                    compradolar = compradolar + ven.getCompra();
                    ventadolar = ventadolar + ven.getTotal();
                    utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());
                    
                    if (ven.getTipoventa()==1) {
                        entregadolar = entregadolar + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else{
                        entregadolar = entregadolar + ven.getEntrega();
                    }
                    
                    saldodolar = saldodolar + ven.getSaldo();
                    
                    String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                ven.getFactura(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                ven.getFecha(),
                                ven.getNombrevendedor()};
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                ut.cambDecimal(ven.getCompra()),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ven.getCompra())};
                    lista.add(dat2); 
                }
            }
            // The labels are written only after the loop. If the query fails, they keep the
            // previous search's figures while the table is already empty.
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
            // Closes the shared connection before reporting, then logs the exception through
            // ut.generarArchivo.
            DB.desconecta();
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
    /**
     * Lists the sales of clients with more than one non-deleted sale in the date range. A first
     * query collects those cedulas. Per client, a second query applies the usual filters plus
     * ven_cliente, and its rows are totalled and shown through filaTabla. Totals accumulate across
     * clients, while the per-client list is cleared each time.
     */
    public static void buscarDuplicado(){
        lista=new ArrayList<>();
        LISTACOMPLETO=new ArrayList<>();
        listadoMantenimiento= new ArrayList<String[]>();
        for(int i=modelo.getRowCount()-1;i>=0;i--)modelo.removeRow(i);
        try {
            DB.conecta(); 
            // Repetition is judged on ventacab alone within the dates, before any other filter. A
            // client can pass here and still show no rows after the per-client filters.
            String sq="SELECT ven_cliente, count(*) " +
                        "FROM ventacab " +
                        "where ven_borrado = 0 and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+sqlTexto(txtFechainicial.getText())+"','dd/MM/yyyy') " +
                        "and to_timestamp('"+sqlTexto(txtFechafinal.getText())+"','dd/MM/yyyy')) " +
                        "GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";
            DB.executeSQLQuery(sq);
            System.out.println("sq-> "+sq);
            List<String[]> listaCli = new ArrayList<>();
                    
            // Cedulas are copied out and the connection closed before the per-client loop, since
            // each client query reuses the shared DB.resultset.
            while (DB.resultset.next()) {
                String[] datExt = {DB.resultset.getString("ven_cliente")};
                listaCli.add(datExt);
            }   
            DB.desconecta();
            
            int itemdolar=0;
            double compradolar=0;
            double ventadolar=0;
            double utilidaddolar=0;
            double entregadolar=0;
            double saldodolar=0;
            int itemguarani=0;
            double compraguarani=0;
            double ventaguarani=0;
            double utilidadguarani=0;
            double entregaguarani=0;
            double saldoguarani=0;
            List<VentacabVO> list = new ArrayList<>();
            for (int i = 0; i < listaCli.size(); i++) {
                String[] getCliente = listaCli.get(i);
                System.out.println("getcliente "+getCliente[0]);
                // Clearing per client keeps the second pass from recounting earlier clients' sales
                // into the running totals.
                list.clear();
                
                DB.conecta();

                // Unlike buscar, venta is the full ven_total and entrega the raw venc_inientrega,
                // with no ven_preciom deducted. There is no company join, so the invoice cell
                // holds only the number.
                String SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  ven_total as venta,  venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  emp_nombre || ' ' || emp_apelli as vendedor  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
                if (txtCliente.getText().trim().length()>0){
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+sqlTexto(txtCliente.getText().trim())+"%') ");
                }
                // Here the vehicle text counts only with its check box ticked, while the client
                // text is used whenever it is filled.
                if (chkVehiculoVendido.isSelected()==true) {
                    if (txtVehiculoVendido.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+sqlTexto(txtVehiculoVendido.getText().trim())+"%') ");
                    }
                }
                if (chkVehiculoPartePago.isSelected()==true) {
                    SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                }
                
                if (chkEstado.isSelected()==true) {
                    if (cmbUbicacion1.getSelectedIndex()==0) {
                        SQL = SQL.concat(" and ve_recienimportado=0");
                    }
                    if (cmbUbicacion1.getSelectedIndex()==1) {
                        SQL = SQL.concat(" and ve_recienimportado=1");
                    }
                    
                    if (cmbUbicacion1.getSelectedIndex()==2) {
                        SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                    }
                }

                // In chassis mode the client restriction still applies, but the date range does
                // not.
                if (chkChasis.isSelected()==true) {
                    SQL = SQL.concat(" and det_codprod ilike '%"+sqlTexto(txtChasis.getText().toUpperCase())+"%'");
                    SQL = SQL.concat(" and ven_cliente= '"+sqlTexto(getCliente[0].trim())+"'");
                } else {
                    SQL = SQL.concat(" and ven_cliente= '"+sqlTexto(getCliente[0].trim())+"'");
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+sqlTexto(txtFechainicial.getText())+"','dd/MM/yyyy') and to_timestamp('"+sqlTexto(txtFechafinal.getText())+"','dd/MM/yyyy')");
                if (chkVendedor.isSelected()==true) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp;
                    String delimitador = " - "; 
                    temp = str.split(delimitador);
                    SQL = SQL.concat(" and ven_vendedor ="+Integer.parseInt(temp[0]));
                }
                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()){
                    SQL = SQL.concat(" and ven_borrado = 0");
                }
                if (chkMoneda.isSelected()==true) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW;
                    String delimitadorW = " - "; 
                    tempW = strW.split(delimitadorW);
                    SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                }


                if (rbAnulados.isSelected() ==true && rbContanulado.isSelected()==true) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() ==true && rbCreanulado.isSelected()==true) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
                }
                // Ordering indexes 3 and 4 both fall through to chassis order in this method.
                if (jComboBox1.getSelectedIndex()==0) {
                    SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'), det_nro");
                }  else if (jComboBox1.getSelectedIndex()==1) {
                    SQL = SQL.concat(" order by ven_vendedor");
                } else if (jComboBox1.getSelectedIndex()==2) {
                    SQL = SQL.concat(" order by cli_nombre");
                } else {
                    SQL = SQL.concat(" order by det_codprod ");
                }

                DB.executeSQLQuery(SQL);
                System.out.println("SQL DUPLICADO-+>> "+SQL);
                while (DB.resultset.next()) {
                    VentacabVO ven=new VentacabVO();
                    ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                    ven.setVentacliente(DB.resultset.getString("cliente"));
                    ven.setVentaclientecedula(DB.resultset.getString("ci"));
                    ven.setFactura(DB.resultset.getString("factura"));
                    ven.setChasis(DB.resultset.getString("chasis"));
                    if (DB.resultset.getInt("ve_moneda")==0) {
                        double mon = DB.resultset.getDouble("compra");
                        ven.setCompra(ut.aCambio(mon, 1));
                    } else {
                        ven.setCompra(DB.resultset.getDouble("compra"));
                    }
                    ven.setTotal(DB.resultset.getDouble("venta"));
                    ven.setEntrega(DB.resultset.getDouble("entrega"));
                    // The balance comes from the query, so a sale with no credit row reads null as
                    // 0. It is not recomputed when the cash branch below sets entrega to the
                    // total.
                    ven.setSaldo(DB.resultset.getDouble("saldo"));
                    ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                    ven.setFecha(DB.resultset.getString("fecha"));
                    ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                    ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                    ven.setDetallelargo(DB.resultset.getString("detalle"));
                    ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                    ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                    list.add(ven);
                    String[] dat={  ven.getVentacliente()+" - "+ven.getVentaclientecedula(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                DB.resultset.getString("cli_tel")};
                    listadoMantenimiento.add(dat);
                }
                DB.desconecta();
                for(VentacabVO ven:list){
                    if (ven.getMoneda()==1) {
                        itemguarani++;
                        compraguarani = compraguarani + (ut.aGuarani(ven.getCompra(),1));
                        ventaguarani = ventaguarani + (ven.getTotal());
                        utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(),1));
                        if (ven.getTipoventa()==1) {
                            entregaguarani = entregaguarani + ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                        } else{
                            entregaguarani = entregaguarani + ven.getEntrega();
                        }
                        
                        saldoguarani = saldoguarani + (ven.getSaldo());
                        // Fourteen cells: 0 to 4 identity and vehicle; 5 to 9 cost, sale, profit,
                        // delivered and balance as formatted text; 10 the trade-in description; 11
                        // the trade-in stock cost; 12 the date; 13 the seller.
                        String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                    ven.getFactura(),
                                    ven.getChasis(),
                                    ven.getDetallelargo(),
                                    ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                    ut.cambDecimal(ven.getTotal()),
                                    ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1)),
                                    ut.cambDecimal(ven.getEntrega()),
                                    ut.cambDecimal(ven.getSaldo()),
                                    chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                    costoStockGuaraniesSinRestarMoneda(ven.getVen_vehiculoentrega()),
                                    ven.getFecha(),
                                    ven.getNombrevendedor()};
                        modelo.addRow(filaTabla(dat));
                        LISTACOMPLETO.add(dat);
                        String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                    ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                    ut.cambDecimal(ven.getTotal()),
                                    ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1))};
                        lista.add(dat2);
                    } else {
                        itemdolar++;
                        compradolar = compradolar + ven.getCompra();
                        ventadolar = ventadolar + ven.getTotal();
                        utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());
                        if (ven.getTipoventa()==1) {
                            entregadolar = entregadolar + ven.getTotal();
                            ven.setEntrega(ven.getTotal());
                        } else{
                            entregadolar = entregadolar + ven.getEntrega();
                        }
                        
                        saldodolar = saldodolar + ven.getSaldo();
                        String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                    ven.getFactura(),
                                    ven.getChasis(),
                                    ven.getDetallelargo(),
                                    ut.cambDecimal(ven.getCompra()),
                                    ut.cambDecimal(ven.getTotal()),
                                    ut.cambDecimal(ven.getTotal()-ven.getCompra()),
                                    ut.cambDecimal(ven.getEntrega()),
                                    ut.cambDecimal(ven.getSaldo()),
                                    chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                    costoStockGuaraniesSinRestarMoneda(ven.getVen_vehiculoentrega()),
                                    ven.getFecha(),
                                    ven.getNombrevendedor()};
                        modelo.addRow(filaTabla(dat));
                        LISTACOMPLETO.add(dat);
                        String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                    ut.cambDecimal(ven.getCompra()),
                                    ut.cambDecimal(ven.getTotal()),
                                    ut.cambDecimal(ven.getTotal()-ven.getCompra())};
                        lista.add(dat2);
                    }
                }
            }    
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
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
    /**
     * Describes a vehicle by chassis as "CHASIS <chassis>  MARCA: ...,  MODELO: ...,  AÑO: ...",
     * dropping any part whose value is null. It returns an empty string when no vehicle matches or
     * the query fails. A null chassis is placed in the query as the text null. The finally block
     * always closes the shared connection.
     */
    public static String chasisMarcaModeloAno( String chasis){
        String volver="";
        try{
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod AND ve_detprod='"+sqlTexto(chasis)+"'";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                String a="";
                String b="";
                String c="";
                if(DB.resultset.getString("marca")!=null)a="  MARCA:  "+DB.resultset.getString("marca").trim();
                if(DB.resultset.getString("modelo")!=null)b=",  MODELO:  "+DB.resultset.getString("modelo").trim();
                if(DB.resultset.getString("ano")!=null)c=",  A\u00d1O:  "+DB.resultset.getString("ano").trim();
                volver="CHASIS "+chasis+a+b+c;
            } 
        }catch (Exception e) {   
            e.printStackTrace();
            ut.generarArchivo(e);
        }finally{
            DB.desconecta();
        } 
        return volver;
    }
    /**
     * Returns a product's stock cost converted with ut.aGuarani, using pro_moneda as stored, and
     * formatted by cambDecimal. It returns an empty string when the code is not found or the query
     * fails.
     */
    public static String costoStockGuaraniesSinRestarMoneda(String chasis) {
        String s="";
        try {
            DB.conecta();
            String sql="SELECT pro_coststo, pro_moneda FROM productos where pro_codori='"+sqlTexto(chasis)+"'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("pro_moneda"); 
                System.out.println(chasis+" -> "+moneda);
                s=ut.cambDecimal(ut.aGuarani(DB.resultset.getDouble("pro_coststo"),moneda));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }
    /**
     * Same lookup as costoStockGuaraniesSinRestarMoneda, except that pro_moneda minus one goes to
     * ut.aGuarani: a stored 2 is passed as 1.
     */
    public static String costoStockGuaranies(String chasis) {
        String s="";
        try {
            DB.conecta();
            String sql="SELECT pro_coststo, pro_moneda FROM productos where pro_codori='"+sqlTexto(chasis)+"'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("pro_moneda")-1;
                s=ut.cambDecimal(ut.aGuarani(DB.resultset.getDouble("pro_coststo"),moneda));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }
    
    /**
     * Puts today's date in both range fields so the first search covers today, and focuses the
     * start date. The annulled choices stay disabled until rbAnulados is picked.
     */
    public static void inicializa(){
        //iniciar fechas
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        txtFechainicial.requestFocus();
        rbContanulado.setEnabled(false);
        rbCreanulado.setEnabled(false);
    }
    
    /**
     * Fills the seller combo with "code - surname, name" items. The filters parse the code before
     * " - ", so this format must stay.
     */
    public static void carCategoria(){
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista=DAOEmpleado.listaEmpl();
        for(int c=0;c<lista.size();c++){
           EmpleadoVO v=lista.get(c);
           cmbVendedor.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
        }
    }
    
     /**
      * Empty body, so every key handler that calls it acts only through its own Enter check.
      */
     public static void botonGen(KeyEvent e){
        
     }
    
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // usu is read by the report headers and passed to the account screen. A false login closes
        // the dialog at once.
        usu=usuario;
        if (login==false) {
            this.dispose();
        }
    }
    
    /**
     * Orders the five currency names so the configured base currency (pc_moneda 0 to 4) comes
     * first, swapping it with GUARANI's usual slot. Each name gets the code from ut.codigoMoneda
     * as a prefix. An unrecognized pc_moneda leaves all five names empty. Failures show a message
     * and are logged.
     */
    public static void cmbMoneda() {
        try {
            String moneda1 = ""; 
            String moneda2 = ""; 
            String moneda3 = ""; 
            String moneda4 = ""; 
            String moneda5 = "";
            if (conf.getPc_moneda()==0){
                moneda1 = "GUARANI"; 
                moneda2 = "DOLAR"; 
                moneda3 = "REAL"; 
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==1){
                moneda1 = "DOLAR"; 
                moneda2 = "GUARANI"; 
                moneda3 = "REAL"; 
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==2){
                moneda1 = "REAL"; 
                moneda2 = "DOLAR"; 
                moneda3 = "GUARANI"; 
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==3){
                moneda1 = "PESO"; 
                moneda2 = "DOLAR"; 
                moneda3 = "REAL"; 
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==4){
                moneda1 = "EURO"; 
                moneda2 = "DOLAR"; 
                moneda3 = "REAL"; 
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            
            // Any action events raised while the list is rebuilt reach cmbMonedaActionPerformed,
            // whose body is empty.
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
     * Fills the compiled report reportDetalleVentaoxigen.jasper from the classpath with ten header
     * parameters from dat and the rows of list. It then shows or saves the result according to the
     * configured preview mode. A missing or unreadable report is logged, and the method returns
     * without output.
     */
    private void reporteConsultaoxigen(final List<String[]> list,String[] dat){
        try {
            URL master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
            System.out.println("master "+master);
            if (master == null) {
              System.out.println("No encuentro el archivo del reporte maestro."); 
              return;
            }
            JasperReport masterReport = null;
            try {
                
              masterReport = (JasperReport)JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                ut.generarArchivo(e);
                return;
             }
            
            Map parametro=new HashMap();
            parametro.put("fechaini",dat[0]);
            parametro.put("fechafin",dat[1]);
            parametro.put("usuario",dat[2]);
            parametro.put("total",dat[3]);
            parametro.put("totalcosto",dat[4]);
            parametro.put("totallucro",dat[5]);
            parametro.put("totalguia",dat[6]);
            parametro.put("totalvendedor",dat[7]);
            parametro.put("totalnegocio",dat[8]);
            parametro.put("totalrs",dat[9]);
            
            // inddet starts at -1 and next() advances before testing. The first call therefore
            // points at row 0, and the call after the last row returns false. Field names map to
            // cells 0 to 7 of the current row; an unknown field yields null.
            JRDataSource data =new JRDataSource() {
                int inddet=-1;
                @Override
                public boolean next() throws JRException {
                        if(++inddet<list.size()){return true;
                        }else return false;
                }           
                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value=null;
                    if("codigo".equals(jrf.getName())) value=list.get(inddet)[0];
                    if("factura".equals(jrf.getName())) value=list.get(inddet)[1];
                    if("fecha".equals(jrf.getName())) value=list.get(inddet)[2];
                    if("descripcion".equals(jrf.getName())) value=list.get(inddet)[3];
                    if("cantidad".equals(jrf.getName())) value=list.get(inddet)[4];
                    if("pventa".equals(jrf.getName())) value=list.get(inddet)[5];
                    if("total".equals(jrf.getName())) value=list.get(inddet)[6];
                    if("pcompra".equals(jrf.getName())) value=list.get(inddet)[7];
                    return value;
                }
            };
            
            // Mode 0 opens a maximized viewer that application-modal dialogs do not block. Mode 1
            // writes a PDF under c:/REPORTES, named detventa plus the current date and time with
            // separators removed, then opens it with the system viewer. Any other mode produces
            // nothing.
            if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro,data);
                JasperViewer jviewer= new JasperViewer(jasperPrint,false);
                jviewer.setTitle("EJEMPLO MOTORS  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro,data);
                String hora=ut.fechaActual().replace("/","")+""+ut.getHora().replace(":",""); 
                JasperExportManager.exportReportToPdfFile(jasperPrint,"c:/REPORTES/detventa"+hora+".pdf"); 
                try {
                    //abre el PDF generado con el visor del sistema
                    File path =new File("c:/REPORTES/detventa"+hora+".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: c:/REPORTES/detventa" + hora + ".pdf");
                }
            } 
        }catch (Exception j){
           System.out.println("Mensaje de Error:"+ j.getMessage());
           j.printStackTrace();
           ut.generarArchivo(j);
        }
    }
    
    /**
     * Finds sales whose trade-in chassis text contains the argument, ignoring every filter widget.
     * The table, lists and labels are filled with buscar's currency split and cash-sale rule, but
     * as fourteen-cell rows shown through filaTabla.
     */
    public static void buscarEntregado(String entregado) {
        lista=new ArrayList<>();
        LISTACOMPLETO=new ArrayList<>();
        listadoMantenimiento= new ArrayList<String[]>();
        for(int i=modelo.getRowCount()-1;i>=0;i--)modelo.removeRow(i);
        try {
            DB.conecta();
            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa   WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            // Wildcards on both sides with ilike, so a partial chassis matches regardless of
            // letter case.
            SQL = SQL.concat(" AND ven_vehiculoentrega ilike '%"+sqlTexto(entregado.trim())+"%'");
            DB.executeSQLQuery(SQL);
            // Rows are read fully before disconnecting, because the second pass runs
            // chasisMarcaModeloAno and the stock-cost lookup against the shared connection.
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (DB.resultset.next()) {
                VentacabVO ven=new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") +" - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                if (DB.resultset.getInt("ve_moneda")==0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                double comi = DB.resultset.getDouble("ven_preciom");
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
                String[] dat={  ven.getVentacliente()+" - "+ven.getVentaclientecedula(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            DB.desconecta();
            int itemdolar=0;
            double compradolar=0;
            double ventadolar=0;
            double utilidaddolar=0;
            double entregadolar=0;
            double saldodolar=0;
            int itemguarani=0;
            double compraguarani=0;
            double ventaguarani=0;
            double utilidadguarani=0;
            double entregaguarani=0;
            double saldoguarani=0;
            for(VentacabVO ven:list){
                if (ven.getMoneda()==1) {
                    itemguarani++;
                    compraguarani = compraguarani + (ut.aGuarani(ven.getCompra(),1));
                    ventaguarani = ventaguarani + (ven.getTotal());
                    utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(),1));
                    if (ven.getTipoventa()==1) {
                        entregaguarani = entregaguarani + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else{
                        entregaguarani = entregaguarani + ven.getEntrega();
                    }
                    
                    saldoguarani = saldoguarani + (ven.getSaldo());
                    String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                ven.getFactura(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getEntrega()),
                                ut.cambDecimal(ven.getSaldo()),
                                chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                costoStockGuaraniesSinRestarMoneda(ven.getVen_vehiculoentrega()),
                                ven.getFecha(),
                                ven.getNombrevendedor()};
                    modelo.addRow(filaTabla(dat));
                    LISTACOMPLETO.add(dat);
                    String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1))};
                    lista.add(dat2);
                } else {
                    itemdolar++;
                    compradolar = compradolar + ven.getCompra();
                    ventadolar = ventadolar + ven.getTotal();
                    utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());
                    if (ven.getTipoventa()==1) {
                        entregadolar = entregadolar + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else{
                        entregadolar = entregadolar + ven.getEntrega();
                    }
                    
                    saldodolar = saldodolar + ven.getSaldo();
                    String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                ven.getFactura(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                ut.cambDecimal(ven.getCompra()),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ven.getCompra()),
                                ut.cambDecimal(ven.getEntrega()),
                                ut.cambDecimal(ven.getSaldo()),
                                chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                costoStockGuaraniesSinRestarMoneda(ven.getVen_vehiculoentrega()),
                                ven.getFecha(),
                                ven.getNombrevendedor()};
                    modelo.addRow(filaTabla(dat));
                    LISTACOMPLETO.add(dat);
                    String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                ut.cambDecimal(ven.getCompra()),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ven.getCompra())};
                    lista.add(dat2); 
                }
            }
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
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
    /**
     * Same as buscarEntregado, except that it selects sales whose sold chassis equals the argument
     * exactly, with no wildcards and no widget filters.
     */
    public static void buscarNumero(String chasis) {
        lista=new ArrayList<>();
        LISTACOMPLETO=new ArrayList<>();
        listadoMantenimiento= new ArrayList<String[]>();
        for(int i=modelo.getRowCount()-1;i>=0;i--)modelo.removeRow(i);
        try {
            DB.conecta();
            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa   WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            SQL = SQL.concat(" AND det_codprod ='"+sqlTexto(chasis)+"'");
            DB.executeSQLQuery(SQL);
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (DB.resultset.next()) {
                VentacabVO ven=new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") +" - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                if (DB.resultset.getInt("ve_moneda")==0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                
                
                double comi = DB.resultset.getDouble("ven_preciom");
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
                String[] dat={  ven.getVentacliente()+" - "+ven.getVentaclientecedula(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            DB.desconecta();
            int itemdolar=0;
            double compradolar=0;
            double ventadolar=0;
            double utilidaddolar=0;
            double entregadolar=0;
            double saldodolar=0;
            int itemguarani=0;
            double compraguarani=0;
            double ventaguarani=0;
            double utilidadguarani=0;
            double entregaguarani=0;
            double saldoguarani=0;
            // Identical second pass to buscarEntregado. Edit the two together so the table, lists
            // and totals stay consistent between these searches.
            for(VentacabVO ven:list){
                if (ven.getMoneda()==1) {
                    itemguarani++;
                    compraguarani = compraguarani + (ut.aGuarani(ven.getCompra(),1));
                    ventaguarani = ventaguarani + (ven.getTotal());
                    utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(),1));
                    if (ven.getTipoventa()==1) {
                        entregaguarani = entregaguarani + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else{
                        entregaguarani = entregaguarani + ven.getEntrega();
                    }
                    
                    saldoguarani = saldoguarani + (ven.getSaldo());
                    String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                ven.getFactura(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getEntrega()),
                                ut.cambDecimal(ven.getSaldo()),
                                chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                costoStockGuaraniesSinRestarMoneda(ven.getVen_vehiculoentrega()),
                                ven.getFecha(),
                                ven.getNombrevendedor()};
                    modelo.addRow(filaTabla(dat));
                    LISTACOMPLETO.add(dat);
                    String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1))};
                    lista.add(dat2);
                } else {
                    itemdolar++;
                    compradolar = compradolar + ven.getCompra();
                    ventadolar = ventadolar + ven.getTotal();
                    utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());
                    if (ven.getTipoventa()==1) {
                        entregadolar = entregadolar + ven.getTotal();
                        ven.setEntrega(ven.getTotal());
                        ven.setSaldo(ven.getTotal() - ven.getEntrega());
                    } else{
                        entregadolar = entregadolar + ven.getEntrega();
                    }
                    
                    saldodolar = saldodolar + ven.getSaldo();
                    String[] dat={  ven.getNropresupuesto()+" - "+ven.getVentacliente(),ven.getVentaclientecedula().trim(),
                                ven.getFactura(),
                                ven.getChasis(),
                                ven.getDetallelargo(),
                                ut.cambDecimal(ven.getCompra()),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ven.getCompra()),
                                ut.cambDecimal(ven.getEntrega()),
                                ut.cambDecimal(ven.getSaldo()),
                                chasisMarcaModeloAno(ven.getVen_vehiculoentrega()),
                                costoStockGuaraniesSinRestarMoneda(ven.getVen_vehiculoentrega()),
                                ven.getFecha(),
                                ven.getNombrevendedor()};
                    modelo.addRow(filaTabla(dat));
                    LISTACOMPLETO.add(dat);
                    String[] dat2={  ven.getVentacliente(),ven.getFactura(),ven.getFecha(),ven.getChasis(),
                                ut.cambDecimal(ven.getCompra()),
                                ut.cambDecimal(ven.getTotal()),
                                ut.cambDecimal(ven.getTotal()-ven.getCompra())};
                    lista.add(dat2); 
                }
            }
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
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+ e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
}
