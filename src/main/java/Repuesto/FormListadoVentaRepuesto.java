/*
 * Shows spare-part sales from ventarepuesto_cab joined to clientes, filtered by client, currency,
 * sale type and date range, with per-currency counts, sale totals, purchase totals and margin.
 * busCuota rebuilds the static table model and the liss list each time a filter changes, and
 * actualizarTotal sums the guarani amount of every ticked row still marked PENDIENTE PAGO into the
 * amount field. The PAGAR action settles those ticked rows either through pagar plus one expense
 * and one other-income record per currency, or through cargaVentacre, which opens a
 * one-installment credit. Other actions reprint a sale receipt to the configured printer or annul
 * a sale and return its stock. Login must run before any action that records usuario, which
 * otherwise stays 0.
 */
package Repuesto;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpresa;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.reportCobrador;
import Util.utGen;

import View.FormGasto;
import View.FormPagoFacturas;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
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
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import utilidades.CalculoRuc;

/**
 * Implements InterfaceClientes through buscaCliente and InterfaceSeguridad through Login, so other
 * dialogs can push a client code or the logged-in user into this one.
 */
public class FormListadoVentaRepuesto extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {
	
	/**
	 * Read right after the modal FormPagoFacturas closes; when it equals 1, the ticked pending
	 * sales are marked paid in the database. Being static, a value left by one use stays visible
	 * to every later dialog in the same run.
	 */
	public static int actualizar = 0;
	private ButtonGroup bgCuotas;
	private JButton btnImprimir1;
	private JButton btnSalir;
	private JButton btnVercli;
	private JCheckBox chkCliente;
	private JCheckBox chkUltimoPago;
	private JCheckBox chkZona;
	/**
	 * Public and static so other code can reach it; index 0 applies no filter, index 1 adds
	 * ver_tipo = 0 (CONTADO) and index 2 adds ver_tipo = 1 (CREDITO) in busCuota.
	 */
	public static JComboBox cmbTIPO;
	private JComboBox cmbZona;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton5;
	/**
	 * Public and static, so any code holding the class can trigger a search through it.
	 */
	public static JButton jButtonBuscar;
	private JComboBox jComboBoxMoneda1;
	private JLabel jLabel1;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel15;
	private JLabel jLabel16;
	private JLabel jLabel17;
	private JLabel jLabel18;
	private JLabel jLabel2;
	private JLabel jLabel28;
	private JLabel jLabel3;
	private JLabel jLabel31;
	private JLabel jLabel32;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JScrollPane jScrollPane1;
	private JTextField jTextField1;
	private JLabel lbCantclientes13;
	private JLabel lbCantclientes14;
	private JLabel lbCantclientes15;
	private JLabel lbCantclientes16;
	private JLabel lbCantclientes5;
	private JLabel lbCantclientes6;
	private JLabel lbCantclientes7;
	private JLabel lbCantclientes8;
	private JTable tabla;
	/**
	 * Counts and totals for the dollar rows, filled at the end of busCuota; the guarani labels
	 * further down are filled the same way from the guarani columns.
	 */
	private JLabel txtCantidadDolar;
	private JLabel txtCantidadGuaranies;
	private JTextField txtCliNombre;
	private JTextField txtCodCliente;
	private JLabel txtCompraDolar;
	private JLabel txtCompraGuaranies;
	/**
	 * These two choosers only become visible through chkUltimoPagoActionPerformed, and pressing
	 * Enter in either reruns busCuota.
	 */
	private JDateChooser txtDesdeBloqueado;
	private JDateChooser txtDesdeFecha;
	private JTextField txtDias1;
	private JLabel txtGananciaDolar;
	private JLabel txtGananciaGuaranies;
	private JDateChooser txtHastaBloqueado;
	private JDateChooser txtHastaFecha;
	private JLabel txtVentaDolar;
	private JLabel txtVentaGuaranies;

	/**
	 * Order matters: initComponents must build the widgets before tabPopular swaps in the shared
	 * model, the client filter starts disabled with code "0", and addItemZona(0) fills the zone
	 * list with nothing preselected. Rows are loaded later, when the window opens.
	 */
	public FormListadoVentaRepuesto(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		tabPopular();
		txtCodCliente.setEnabled(false);
		btnVercli.setEnabled(false);
		chkCliente.setSelected(false);
		addItemZona(0);
	}

	/**
	 * Builds and wires every widget; each listener only forwards to a handler method of this
	 * class, so behaviour changes belong in those handlers rather than here.
	 */
	private void initComponents() {
		bgCuotas = new javax.swing.ButtonGroup();
		txtDias1 = new javax.swing.JTextField();
		jLabel32 = new javax.swing.JLabel();
		chkUltimoPago = new javax.swing.JCheckBox();
		txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		jPanel1 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		tabla = new javax.swing.JTable();
		btnSalir = new javax.swing.JButton();
		txtCodCliente = new javax.swing.JTextField();
		btnVercli = new javax.swing.JButton();
		txtCliNombre = new javax.swing.JTextField();
		chkCliente = new javax.swing.JCheckBox();
		jLabel31 = new javax.swing.JLabel();
		jButtonBuscar = new javax.swing.JButton();
		jLabel28 = new javax.swing.JLabel();
		btnImprimir1 = new javax.swing.JButton();
		txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		jComboBoxMoneda1 = new javax.swing.JComboBox<>();
		jButton1 = new javax.swing.JButton();
		jButton2 = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		txtCantidadDolar = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		txtCompraDolar = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		txtGananciaDolar = new javax.swing.JLabel();
		jPanel3 = new javax.swing.JPanel();
		lbCantclientes5 = new javax.swing.JLabel();
		lbCantclientes6 = new javax.swing.JLabel();
		jLabel4 = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		jLabel7 = new javax.swing.JLabel();
		lbCantclientes7 = new javax.swing.JLabel();
		jLabel8 = new javax.swing.JLabel();
		lbCantclientes8 = new javax.swing.JLabel();
		txtVentaDolar = new javax.swing.JLabel();
		jPanel4 = new javax.swing.JPanel();
		txtCantidadGuaranies = new javax.swing.JLabel();
		txtVentaGuaranies = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		jLabel10 = new javax.swing.JLabel();
		jLabel11 = new javax.swing.JLabel();
		txtCompraGuaranies = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		txtGananciaGuaranies = new javax.swing.JLabel();
		jPanel5 = new javax.swing.JPanel();
		lbCantclientes13 = new javax.swing.JLabel();
		lbCantclientes14 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();
		jLabel14 = new javax.swing.JLabel();
		jLabel15 = new javax.swing.JLabel();
		lbCantclientes15 = new javax.swing.JLabel();
		jLabel16 = new javax.swing.JLabel();
		lbCantclientes16 = new javax.swing.JLabel();
		jLabel17 = new javax.swing.JLabel();
		cmbTIPO = new javax.swing.JComboBox<>();
		jTextField1 = new javax.swing.JTextField();
		jLabel18 = new javax.swing.JLabel();
		jButton4 = new javax.swing.JButton();
		jButton5 = new javax.swing.JButton();
		jButton3 = new javax.swing.JButton();
		chkZona = new javax.swing.JCheckBox();
		cmbZona = new javax.swing.JComboBox<>();

        // Both txtDias1 handlers below have empty bodies, so these listeners have no effect.
        txtDias1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // Disposing on close releases the dialog, and the windowOpened hook performs the first
        // search, so a freshly constructed dialog shows no rows until it is displayed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new Color(204, 204, 204));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // Four-column placeholder model; the constructor replaces it with the static modelo
        // through tabPopular, so the column settings made just below apply only to these
        // placeholder columns.
        tabla.setModel(new DefaultTableModel(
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

        	public boolean isCellEditable(int rowIndex, int columnIndex) {
        		return canEdit [columnIndex];
        	}
        });
        // Double clicks open the detail view; the mouseEntered handler is empty.
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // JTable reports the start and end of a cell edit as property changes, which is how
        // ticking a checkbox in column 12 reaches actualizarTotal.
        tabla.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        // F1 and F2 on the table clear or tick every selection checkbox.
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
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

        btnSalir.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the sentinel for no client: busCuota skips the cedula filter and the Enter
        // handler treats it like an empty field.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtCliNombre.setEditable(false);

        chkCliente.setBackground(new Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CEDULA                                         NOMBRE Y APELLIDO                                                MONEDA                                  DESDE                      HASTA                      TIPO DE VENTA");

        // A static button, like cmbTIPO, so other code can trigger a search.
        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - VENTAS POR REPUESTOS");

        btnImprimir1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png"))); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        // Both dates start at today; formWindowOpened then moves the start back to the first day
        // of the current month.
        txtDesdeFecha.setDate(new Date());

        txtHastaFecha.setDate(new Date());

        jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jComboBoxMoneda1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBoxMoneda1ItemStateChanged(evt);
            }
        });

        // REIMPRIMIR reprints the receipt of the selected sale, and ANULAR below annuls it.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("REIMPRIMIR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1 - copia.png"))); // NOI18N
        jButton2.setText("ANULAR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "DOLARES"));
        jPanel2.setLayout(new AbsoluteLayout());

        txtCantidadDolar.setBackground(new Color(204, 204, 204));
        txtCantidadDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);
        jPanel2.add(txtCantidadDolar, new AbsoluteConstraints(10, 36, 60, 19));

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel1.setText("TOT. VENTA");
        jPanel2.add(jLabel1, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel2.setText("CANTIDAD");
        jPanel2.add(jLabel2, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel3.setText("TOT. COMPRA");
        jPanel2.add(jLabel3, new AbsoluteConstraints(220, 20, 130, 10));

        txtCompraDolar.setBackground(new Color(204, 204, 204));
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCompraDolar.setOpaque(true);
        jPanel2.add(txtCompraDolar, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel5.setText("TOT. GANANCIA");
        jPanel2.add(jLabel5, new AbsoluteConstraints(360, 20, 130, 10));

        txtGananciaDolar.setBackground(new Color(204, 204, 204));
        txtGananciaDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGananciaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtGananciaDolar.setOpaque(true);
        jPanel2.add(txtGananciaDolar, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel3.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel3.setLayout(new AbsoluteLayout());

        lbCantclientes5.setBackground(new Color(204, 204, 204));
        lbCantclientes5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes5.setOpaque(true);
        jPanel3.add(lbCantclientes5, new AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes6.setBackground(new Color(204, 204, 204));
        lbCantclientes6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes6.setOpaque(true);
        jPanel3.add(lbCantclientes6, new AbsoluteConstraints(80, 36, 130, 19));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel4.setText("TOT. VENTA");
        jPanel3.add(jLabel4, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel6.setText("CANTIDAD");
        jPanel3.add(jLabel6, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel7.setText("TOT. COMPRA");
        jPanel3.add(jLabel7, new AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes7.setBackground(new Color(204, 204, 204));
        lbCantclientes7.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes7.setOpaque(true);
        jPanel3.add(lbCantclientes7, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel8.setText("TOT. GANANCIA");
        jPanel3.add(jLabel8, new AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes8.setBackground(new Color(204, 204, 204));
        lbCantclientes8.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes8.setOpaque(true);
        jPanel3.add(lbCantclientes8, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel2.add(jPanel3, new AbsoluteConstraints(20, 420, 500, 60));

        txtVentaDolar.setBackground(new Color(204, 204, 204));
        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtVentaDolar.setOpaque(true);
        jPanel2.add(txtVentaDolar, new AbsoluteConstraints(80, 36, 130, 19));

        jPanel4.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel4.setLayout(new AbsoluteLayout());

        txtCantidadGuaranies.setBackground(new Color(204, 204, 204));
        txtCantidadGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadGuaranies.setOpaque(true);
        jPanel4.add(txtCantidadGuaranies, new AbsoluteConstraints(10, 36, 60, 19));

        txtVentaGuaranies.setBackground(new Color(204, 204, 204));
        txtVentaGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtVentaGuaranies.setOpaque(true);
        jPanel4.add(txtVentaGuaranies, new AbsoluteConstraints(80, 36, 130, 19));

        jLabel9.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel9.setText("TOT. VENTA");
        jPanel4.add(jLabel9, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel10.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel10.setText("CANTIDAD");
        jPanel4.add(jLabel10, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel11.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel11.setText("TOT. COMPRA");
        jPanel4.add(jLabel11, new AbsoluteConstraints(220, 20, 130, 10));

        txtCompraGuaranies.setBackground(new Color(204, 204, 204));
        txtCompraGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCompraGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCompraGuaranies.setOpaque(true);
        jPanel4.add(txtCompraGuaranies, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel12.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel12.setText("TOT. GANANCIA");
        jPanel4.add(jLabel12, new AbsoluteConstraints(360, 20, 130, 10));

        txtGananciaGuaranies.setBackground(new Color(204, 204, 204));
        txtGananciaGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGananciaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtGananciaGuaranies.setOpaque(true);
        jPanel4.add(txtGananciaGuaranies, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel5.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel5.setLayout(new AbsoluteLayout());

        lbCantclientes13.setBackground(new Color(204, 204, 204));
        lbCantclientes13.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes13.setOpaque(true);
        jPanel5.add(lbCantclientes13, new AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes14.setBackground(new Color(204, 204, 204));
        lbCantclientes14.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes14.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes14.setOpaque(true);
        jPanel5.add(lbCantclientes14, new AbsoluteConstraints(80, 36, 130, 19));

        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel13.setText("TOT. VENTA");
        jPanel5.add(jLabel13, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel14.setText("CANTIDAD");
        jPanel5.add(jLabel14, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel15.setText("TOT. COMPRA");
        jPanel5.add(jLabel15, new AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes15.setBackground(new Color(204, 204, 204));
        lbCantclientes15.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes15.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes15.setOpaque(true);
        jPanel5.add(lbCantclientes15, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel16.setText("TOT. GANANCIA");
        jPanel5.add(jLabel16, new AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes16.setBackground(new Color(204, 204, 204));
        lbCantclientes16.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes16.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes16.setOpaque(true);
        jPanel5.add(lbCantclientes16, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel4.add(jPanel5, new AbsoluteConstraints(20, 420, 500, 60));

        jLabel17.setForeground(new java.awt.Color(153, 0, 0));
        jLabel17.setText("jLabel17");

        cmbTIPO.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The item order fixes the meaning of the index that busCuota maps to ver_tipo.
        cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CONTADO", "CREDITO" }));
        cmbTIPO.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbTIPOItemStateChanged(evt);
            }
        });
        cmbTIPO.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                cmbTIPOFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                cmbTIPOFocusLost(evt);
            }
        });
        cmbTIPO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbTIPOActionPerformed(evt);
            }
        });
        cmbTIPO.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTIPOKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                cmbTIPOKeyReleased(evt);
            }
        });

        // Read-only display of the total computed by actualizarTotal; its text is also handed to
        // the payment and expense dialogs.
        jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextField1.setEnabled(false);

        jLabel18.setText("MONTO PAGAR");

        jButton4.setText("OTROS ING");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setText("GASTO");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton3.setText("PAGAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // The filter widgets sit on one row under the caption label jLabel31, whose padded text
        // lines up the headings with the fields below it.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 1100, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTextField1)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 1100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(chkCliente, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addGap(3, 3, 3)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtCodCliente, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(btnVercli)
                                .addGap(5, 5, 5)
                                .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jComboBoxMoneda1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(cmbTIPO, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel31, GroupLayout.DEFAULT_SIZE, 906, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(233, 233, 233)
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnImprimir1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 19, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jLabel28)
                        .addGap(7, 7, 7)
                        .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbTIPO, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel18)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton3)
                                .addGap(32, 32, 32)))
                        .addGap(7, 7, 7)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(4, 4, 4)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                                .addGap(28, 28, 28)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jButton1)
                                    .addComponent(jButton2)
                                    .addComponent(btnImprimir1)
                                    .addComponent(btnSalir)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(34, 34, 34)
                                .addComponent(jButton5)
                                .addGap(9, 9, 9)
                                .addComponent(jButton4))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(jComboBoxMoneda1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(txtCodCliente, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(49, 49, 49)
                        .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(59, 59, 59)
                        .addComponent(chkCliente)))
                .addGap(46, 46, 46))
        );

        // Enter in the hidden start-date field moves focus to the end-date field and reruns the
        // search; F3 and F11 are then handled by botonGen.
        txtDesdeBloqueado.setVisible(false);
        ((JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
        	public void keyPressed(KeyEvent e) {
        		// Enter's key char is '\n' (10), the same value as KeyEvent.VK_ENTER, so comparing
        		// the char against the key code matches Enter.
        		if (e.getKeyChar() == KeyEvent.VK_ENTER) {
        			txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
        			busCuota();
        		}
        		botonGen(e);
        	}
        });

        txtHastaBloqueado.setVisible(false);
        ((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                	busCuota();
                }
                botonGen(e);
            }
        });

        // HTML lets the hint wrap onto two lines inside the 90-pixel label.
        jLabel17.setText("<html><p>Doble click</p><p>para ver detalle</p></html>");

        // The negative y offset pulls the main panel up by ten pixels inside the content pane.
        getContentPane().add(jPanel1, new AbsoluteConstraints(10, -10, 1260, 590));

        chkZona.setBackground(new Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });

        getContentPane().add(chkZona, new AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new AbsoluteConstraints(1250, 70, 230, -1));

		// Fixed size, centred on screen by passing null to setLocationRelativeTo.
		setSize(new Dimension(1281, 596));
		setLocationRelativeTo(null);
	} 

	/**
	 * fechaActual is split on "/" and expected as dd/MM/yyyy, so fec[1] is the month and fec[2]
	 * the year; a current date of dd/MM/yyyy becomes 01/MM/yyyy, giving a default range from the
	 * first of the month to today before the first search runs.
	 */
	private void formWindowOpened(WindowEvent evt) {
		 String fec[] = ut.fechaActual().trim().split("/");
		 String fech = "01"+"/"+fec[1]+"/"+fec[2];
		 txtDesdeFecha.setDate(ut.stringData(fech));
		 busCuota();
   }

	private void btnSalirActionPerformed(ActionEvent evt) {
		dispose();
	}

	private void txtCodClienteFocusGained(FocusEvent evt) {
		txtCodCliente.selectAll();
	}

	private void txtCodClienteKeyTyped(KeyEvent evt) {
		ut.Alfanumerico(evt);
	}

	/**
	 * Enter with a code other than blank or "0" looks the client up by cedula; a codigo above 0
	 * counts as found, shows "APELLIDO, NOMBRE" in upper case and reruns the search. A blank or
	 * "0" code resets both fields without searching, and F3 opens the client browser.
	 */
	private void txtCodClienteKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (!txtCodCliente.getText().equals("")
					&& !ut.trim(txtCodCliente.getText()).equals("0")) {
				clientes = new ClienteVO();
				clientes.setCedula(txtCodCliente.getText());
				clientes = DAOCliente.buscarClienteReducido(clientes);
				if (clientes.getCodigo() > 0) {
					txtCliNombre.setText(clientes.getApellido().trim()
							.toUpperCase()
							+ ", " + clientes.getNombre().trim().toUpperCase());
					busCuota();
				} else {
					txtCliNombre.setText("");
					JOptionPane.showMessageDialog(this,
							"Cliente no encontrado");
				}
			} else {
				txtCodCliente.setText("0");
				txtCliNombre.setText("");
			}
		}
		if (evt.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}
		
	}

	/**
	 * Opens the modal client browser with origin 1; show blocks until it closes, and a choice can
	 * come back through buscaCliente.
	 */
	private void btnVercliActionPerformed(ActionEvent evt) {
		buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
		buscacli.setOrigen(1);
		buscacli.show();
	}

	/**
	 * Empty handler; key presses on the button do nothing extra.
	 */
	private void btnVercliKeyPressed(KeyEvent evt) {
		
	}

	/**
	 * Ticking enables the code field and F3 button and moves focus there; unticking disables them
	 * and clears both the code and the name. Neither branch reruns the search.
	 */
	private void chkClienteActionPerformed(ActionEvent evt) {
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

	/**
	 * Maps a currency name to 0 to 4; any name it does not know also returns 0, the same as
	 * GUARANIES. This numbering is different from the 1 for guaranies and 2 for dollars that
	 * busCuota uses for ver_moneda.
	 */
	public static int monedaString(String nombreMoneda) {
		int moneda = 0;
		if (nombreMoneda.equals("GUARANIES")) {
			moneda = 0;
		}
		if (nombreMoneda.equals("DOLARES")) {
			moneda = 1;
		}
		if (nombreMoneda.equals("REALES")) {
			moneda = 2;
		}
		if (nombreMoneda.equals("PESOS")) {
			moneda = 3;
		}
		if (nombreMoneda.equals("EUROS")) {
			moneda = 4;
		}
		return moneda;
	}

	/**
	 * Column 0 holds the operation number as a String, which the detail dialog loads. Any
	 * exception, such as the one raised by row index -1 when nothing is selected, is swallowed,
	 * and the detail dialog then simply does not open.
	 */
	private void tablaMouseClicked(MouseEvent evt) {
			if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
				try {
					String cod = (String)tabla.getValueAt(tabla.getSelectedRow(), 0);					
					FormDetalleVentaRepuesto dialog = new FormDetalleVentaRepuesto(this, true);
					dialog.pasarPro(cod);
					dialog.show();
				} catch (Exception e) {
				}
			}
	}
	
	/**
	 * Adds the guarani column (index 5) of every row that is both ticked and PENDIENTE PAGO,
	 * converting the formatted cell text back to a number with ut.cambNumero. Ticked rows of 100
	 * and 250 plus a ticked PAGADO row of 400 give 350; the dollar column plays no part.
	 */
	public void actualizarTotal(){
		double totalcompra = 0;
		int cantidad = 0;
		for (int s = 0; s < tabla.getRowCount(); s++) {
	    	// The cast needs a Boolean in column 12; busCuota always adds rows with false there.
	    	boolean estado = (Boolean) tabla.getValueAt(s, 12);
	    	if(estado && tabla.getValueAt(s, 11).toString().trim().equals("PENDIENTE PAGO")){
	    		totalcompra += ut.cambNumero(tabla.getValueAt(s, 5).toString() );
		    	cantidad++;
	    	}	    	
		} 
		jTextField1.setText(ut.cambDecimal(totalcompra));
		
	}

	private void tablaMouseEntered(MouseEvent evt) {
		
	}

	/**
	 * Reruns the search; the selected zone is not part of the query built by busCuota.
	 */
	private void chkZonaActionPerformed(ActionEvent evt) {
		busCuota();
		
	}

	/**
	 * Empty handler, so choosing a zone alone does not refresh anything.
	 */
	private void cmbZonaActionPerformed(ActionEvent evt) {

	}

	private void txtCodClienteKeyReleased(KeyEvent evt) {
		
	}

	private void jButtonBuscarActionPerformed(ActionEvent evt) {
		busCuota();
	}

	/**
	 * liss holds the rows of the last search in table order, but without the tipo, estado and
	 * checkbox columns, and it is passed to the report together with the summary array.
	 */
	private void btnImprimir1ActionPerformed(ActionEvent evt) {
		String dato[] = new String[6];
		dato[0] = txtCantidadDolar.getText();
		dato[0] = txtCantidadDolar.getText();
		dato[0] = txtVentaDolar.getText();
		reportCobrador r = new reportCobrador();
		r.runReportListadoPagagoconCheque(liss, dato);
	}


	private void txtDias1FocusGained(FocusEvent evt) {

	}

	private void txtDias1KeyPressed(KeyEvent evt) {

	}

	/**
	 * Shows or hides the two extra date choosers to match the checkbox; no search is run here.
	 */
	private void chkUltimoPagoActionPerformed(ActionEvent evt) {
		if(chkUltimoPago.isSelected()){
			txtDesdeBloqueado.setVisible(true);
			txtHastaBloqueado.setVisible(true);
		}else{
			txtDesdeBloqueado.setVisible(false);
			txtHastaBloqueado.setVisible(false);
		}
		
	}

	/**
	 * The confirmation comes first and the row check second, so pressing OK with no row selected
	 * does nothing. The header and the detail lines are reloaded from the database by operation
	 * number rather than taken from the table.
	 */
	private void jButton1ActionPerformed(ActionEvent evt){
		DialogoAviso ds = new DialogoAviso(this, true,
				"Desea reimprimir nota de venta!!!");
		ds.show();
		if(ds.getReturnStatus() == DialogoAviso.RET_OK){		
			if (tabla.getSelectedRow() < 0) return;
			String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
			Ventarepuesto_cabVO ventarepuesto_cab = DAOVentarepuesto_cab.buscaVentarepuesto_cab(Integer.parseInt(codigo));
			List<Ventarepuesto_detVO> listado = DAOVentarepuesto_det.listar(Integer.parseInt(codigo));			
			imprimir(ventarepuesto_cab, listado);
		}
	}
	
	/**
	 * Nothing happens without a selected row, on cancel (null) or when the trimmed reason has 5
	 * characters or fewer; "error" is refused and "errado1" is accepted. Each detail line's
	 * quantity goes back into stock before the header is flagged, and then the matching cash
	 * movements are flagged.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
		if (tabla.getSelectedRow() < 0) return;
		String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
		if (motivoExo != null && motivoExo.trim().length() > 5) {
			String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
			List<Ventarepuesto_detVO> listado = DAOVentarepuesto_det.listar(Integer.parseInt(codigo));
			for (int i = 0; i < listado.size(); i++) {
				Ventarepuesto_detVO ventarepuesto_det = listado.get(i);
				Productos_repuestoVO productos = new Productos_repuestoVO();
				productos.setPrr_codigo(ventarepuesto_det.getVrd_codigopro());
				productos.setPrr_stock(ventarepuesto_det.getVrd_cantidad());
				// Each product gets its sold quantity back through aumentaStock; the product
				// object carries only the code and that quantity.
				DAOVentarepuesto_det.aumentaStock(productos);
			}
		
			// The header sent to delete carries the borrado flag plus the user, machine, timestamp
			// and reason, which DAOVentarepuesto_cab.delete receives.
			Ventarepuesto_cabVO ventarepuesto_cab = new Ventarepuesto_cabVO();
			ventarepuesto_cab.setVer_codigo(Integer.parseInt(codigo));
			ventarepuesto_cab.setVer_borrado(1);
			ventarepuesto_cab.setVer_usuarioborrado(usuario);
			ventarepuesto_cab.setVer_pcborrado(ut.nombrePC());
			ventarepuesto_cab.setVer_fechasctborrado(ut.fechaActual());
			ventarepuesto_cab.setVer_motivoborrado(motivoExo.trim());
			
			
			DAOVentarepuesto_cab.delete(ventarepuesto_cab);
			
			 // Only ingresoegreso rows with origin REPUESTO and this operation number are flagged;
			 // the string values are bound through ejecutarSQL.
			 String sq = "UPDATE ingresoegreso SET ie_borrado=1, ie_fechaelimina=?, ie_maquinaelimina=?, ie_usuarioelimina=?, ie_motivoelimina=? WHERE ie_origen = 'REPUESTO'  AND ie_codoperacion=?";
					ejecutarSQL(sq, ut.fechaActual(), ut.nombrePC(), usuario, motivoExo, ventarepuesto_cab.getVer_codigo());
			
			// The selection has not moved since the code was read, so the same index removes the
			// annulled row from the shared model.
			modelo.removeRow(tabla.getSelectedRow());
			
		}
	}
	
	private void cmbTIPOFocusGained(FocusEvent evt) {
		

	}

	private void cmbTIPOFocusLost(FocusEvent evt) {
		

	}

	private void cmbTIPOActionPerformed(ActionEvent evt) {
		

	}

	private void cmbTIPOKeyPressed(KeyEvent evt) {
		


	}

	private void cmbTIPOKeyReleased(KeyEvent evt) {
		
	}

	/**
	 * A JComboBox ItemListener is told about both the deselected and the newly selected item, so
	 * each change of currency runs busCuota twice; the sale-type combo below behaves the same way.
	 */
	private void jComboBoxMoneda1ItemStateChanged(ItemEvent evt) {
		busCuota();
	}

	private void cmbTIPOItemStateChanged(ItemEvent evt) {
		busCuota();
	}

	/**
	 * Opens the modal payment dialog with the user and the current total; show blocks until it
	 * closes. Only the database is updated afterwards, so the table keeps showing PENDIENTE PAGO
	 * for those rows until the next search.
	 */
	private void jButton4ActionPerformed(ActionEvent evt) {
		FormPagoFacturas f = new FormPagoFacturas(this, true);
		f.Login(usuario, true, null);
		f.pasarMonto(jTextField1.getText());
		f.show();
		if(actualizar == 1){
			for (int s = 0; s < tabla.getRowCount(); s++) {
		    	boolean estado = (Boolean) tabla.getValueAt(s, 12);
		    	if(estado && tabla.getValueAt(s, 11).toString().trim().equals("PENDIENTE PAGO")){
		    		String codigo = tabla.getValueAt(s, 0).toString();
		    		// The operation number from column 0 is concatenated straight into the
		    		// statement text.
		    		String sql  = "UPDATE ventarepuesto_cab SET ver_pagadocredito=1 WHERE ver_codigo="+codigo;
		    		ut.executeSQL(sql);
		    	}	    	
			} 			
		}
	}

	/**
	 * Opens the modal expense dialog with the user and the current total; nothing in this table
	 * changes afterwards.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {
		FormGasto g = new FormGasto(null, true);
		g.Login(usuario, true, null);
		g.pasarMonto(jTextField1.getText());
		g.show();
	}

	private void tablaPropertyChange(PropertyChangeEvent evt) {
		// Since Java 9 the table also reports its graphics configuration while the dialog is
		// built, when it still holds the designer's empty rows.
		if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
			// Every other property change, including the start and end of checkbox edits,
			// recomputes the total.
			actualizarTotal();
		}
	}

	/**
	 * setValueAt fires model events, not table property changes, so the total has to be recomputed
	 * explicitly after ticking or clearing every row.
	 */
	private void tablaKeyPressed(KeyEvent evt) {
		if(evt.getKeyCode() == KeyEvent.VK_F1) {
			for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
				modelo.setValueAt(false, i, 12);
			}
			actualizarTotal();
		}
		if(evt.getKeyCode() == KeyEvent.VK_F2) {
			for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
				modelo.setValueAt(true, i, 12);
			}	
			actualizarTotal();
		}
	}

	/**
	 * Handles each ticked row still marked PENDIENTE PAGO. For the fixed client the row's amounts
	 * are added to the per-currency sums and pagar records the costs against vehicles; every other
	 * client receives a one-installment credit through cargaVentacre and the sale is marked paid.
	 * After the loop, each currency with a positive sum gets one expense record and one matching
	 * other-income record.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
		double montos_gs = 0;
		double montos_us = 0;
		
		for (int s = 0; s < tabla.getRowCount(); s++) {
	    	boolean estado = (Boolean) tabla.getValueAt(s, 12);
	    	System.out.println("estado->"+estado);
	    	if(estado && ( ((String)tabla.getValueAt(s, 11) ).trim().equals("PENDIENTE PAGO") )  ){
	    		// Column 2 is built in the query as "cedula - nombre apellido", so the part before
	    		// " - " is the client's cedula.
	    		String cliente[] = tabla.getValueAt(s, 2).toString().split(" - ");
	    		System.out.println("--->"+cliente[0].trim());
	    		// ventas a credito de la empresa se pagan y se liquidan como gasto; el resto pasa a credito del cliente
	    		if(cliente[0].trim().equals("3174238")) {
	    			System.out.println("--->"+cliente[0].trim());
	    			
	    			// Each sale is in one currency and carries 0 in the other column, so each row
	    			// adds to a single sum; two fixed-client rows of 100 and 50 guaranies plus one
	    			// of 30 dollars give montos_gs 150 and montos_us 30.
	    			double montogs = ut.cambNumero(tabla.getValueAt(s, 5).toString());
	    			double montous = ut.cambNumero(tabla.getValueAt(s,6).toString());
	    			montos_gs += montogs;
	    			montos_us += montous;
	    			pagar(Integer.parseInt(tabla.getValueAt(s,0).toString()));
	    		}else {
	    			cargaVentacre(Integer.parseInt(tabla.getValueAt(s,0).toString()));
	    			ejecutarSQL("UPDATE ventarepuesto_cab SET ver_pagadocredito=1 WHERE ver_codigo=?", Integer.parseInt(tabla.getValueAt(s,0).toString()));
	    		}
	    		// Only the estado cell is rewritten; the checkbox stays ticked, but since the row
	    		// is no longer PENDIENTE PAGO it drops out of the next total.
	    		tabla.setValueAt("PAGADO", s, 11);
	    	}		    	
		} 
		
		if(montos_gs > 0) {
			GastoVO gasto = new GastoVO();
			// The code is the current maximum plus one, read just before alta, so the dollar
			// expense further down reads it again after the guarani one has been stored and gets
			// the next number.
			gasto.setCodigo(DAOGasto.ultimoCod() + 1);
			gasto.setCaja(ut.nombrePC());
			gasto.setFecha(ut.fechaActual());
			gasto.setMonto(montos_gs);
			// Moneda 1 here lines up with ver_moneda 1 (guaranies) used in busCuota; the dollar
			// block below uses 2.
			gasto.setMoneda(1);
			gasto.setUsuario(usuario);
			gasto.setFechacarga(ut.fechaActual());
			gasto.setMotivo("LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA");
			gasto.setG_deposito(1);
			int t_gasto = 40;
			gasto.setG_tipgasto(t_gasto);
			gasto.setValor(montos_gs);
			gasto.setIngresarencaja(0);
			DAOGasto.alta(gasto);
			// The other-income row repeats the amount and reason and stores the expense code in
			// oi_operacion, which links the two records; oi_moneda 1 matches the expense currency.
			String sql ="INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, "
							+ "oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) values('0', "
							+ "'LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA',"
							+ "to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), "
							+ montos_gs + " , 28, 1, " + usuario + ", " + gasto.getCodigo() + ", 0)";
			ut.executeSQL(sql);
		}
		
		if(montos_us > 0) {
			GastoVO gasto = new GastoVO();
			gasto.setCodigo(DAOGasto.ultimoCod() + 1);
			gasto.setCaja(ut.nombrePC());
			gasto.setFecha(ut.fechaActual());
			gasto.setMonto(montos_us);
			gasto.setMoneda(2);
			gasto.setUsuario(usuario);
			gasto.setFechacarga(ut.fechaActual());
			gasto.setMotivo("LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA");
			gasto.setG_deposito(1);
			int t_gasto = 40;
			gasto.setG_tipgasto(t_gasto);
			gasto.setValor(montos_us);
			gasto.setIngresarencaja(0);
			DAOGasto.alta(gasto);
			String sql ="INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, "
							+ "oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) values('0', "
							+ "'LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA',"
							+ "to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), "
							+ montos_us + " , 28, 2, " + usuario + ", " + gasto.getCodigo() + ", 0)";
			ut.executeSQL(sql);
		}		
	}

	/**
	 * Turns one credit sale into a client credit of a single installment: no interest, total,
	 * balance and installment amount all equal ver_total, the currency is the sale's, and both the
	 * start and delivery dates are the sale date. The credit is stored through DAOVentacred, and
	 * then its one installment is inserted into vencuota directly.
	 */
	private void cargaVentacre(int venta) {	
		Ventarepuesto_cabVO ventas = DAOVentarepuesto_cab.buscaVentarepuesto_cab(venta);	
		VentacredVO ventacre = new VentacredVO();
		// The credit code is the highest existing code plus one, read just before the insert.
		ventacre.setCodigo(DAOVentacred.ultimoCod()+1);
		ventacre.setCliente(new ClienteVO());
		ventacre.getCliente().setCedula(ut.trim(ventas.getVer_cedula()));
		ventacre.setFecha(ut.fechaActual()); 
		ventacre.setFechacarga(ut.dataString(ut.getDate()));
		ventacre.setNumventa(0);
		ventacre.setTipoperacion(0); 
		ventacre.setTipcobro(0); 
		ventacre.setCobrador(0); 
		ventacre.setCantcuota(1); 
		ventacre.setFechaini(ventas.getVer_fecha());
	    ventacre.setInteres(0); 
	    ventacre.setMontoxcuo(ventas.getVer_total()); 
	    ventacre.setTotalcredit(ventas.getVer_total()); 
	    ventacre.setEntrega(0);
	    ventacre.setMoneda(ventas.getVer_moneda());
		ventacre.setSaldo(ventas.getVer_total());
		ventacre.setInientrega(0);
		ventacre.setCotizaciondia(new CotizacionVO());
		// The day's exchange rates come from ut and are copied both onto the credit and onto its
		// installment.
		ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
		ventacre.getCotizaciondia().setRealventa(ut.getReal());
		ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
		ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
		ventacre.setFecentrega(ventas.getVer_fecha());
		ventacre.setEmpleado(0);
		DAOVentacred.alta(ventacre);
		
		// The installment number is also the highest existing one plus one, and vcta_nrocredito
		// ties the installment to the credit just created.
		int ultcod = DAOVentacuota.ultimoCod();
		String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, "
						+ "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, "
						+ "vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, "
						+ "vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
		
		String fechaCuota = ventas.getVer_fecha();
										
		double montoCuotaRefuerzo = ventas.getVer_total();
		
		VentacoutVO cuotas = new VentacoutVO();
		 
	    cuotas.setCodigo((ultcod + 1));
		cuotas.setNumcuota(1);
		cuotas.setNumventa(0);
		cuotas.setNumcredito(ventacre.getCodigo());
		cuotas.setTipcobro(0);
		cuotas.setCliente(new ClienteVO());
	    cuotas.getCliente().setCedula(ut.trim(ventas.getVer_cedula()));
		cuotas.setFechapago("");
		// Due date and last-payment date are both the sale date, and the payment date is empty,
		// which leaves the installment open.
		cuotas.setFechavencimiento(fechaCuota); 	
		cuotas.setVcta_fechaultpago(fechaCuota);
		cuotas.setTotalpagar(montoCuotaRefuerzo);
		cuotas.setInterespaga(0);
		
		cuotas.setCotizaciondia(new CotizacionVO());
		cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
		cuotas.getCotizaciondia().setRealventa(ut.getReal());
		cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
		cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
		
		// There are 16 placeholders: thirteen for the number through ceuro, then borrado fixed at
		// 0, cobrador and nrocredito, pagado fixed at 0, fechaultpago, and tipocuota fixed at 'C'.
		// The arguments below follow that same order.
		sql = sql.concat("(?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,0,?, 'C')");
		
		ejecutarSQL(sql, cuotas.getCodigo(), cuotas.getNumcuota(), cuotas.getNumventa(), cuotas.getTipcobro(),
				ut.trim(cuotas.getCliente().getCedula()), cuotas.getFechapago(), cuotas.getFechavencimiento(), cuotas.getTotalpagar(),
				cuotas.getInterespaga(), cuotas.getCotizaciondia().getDolarventa(), cuotas.getCotizaciondia().getRealventa(),
				cuotas.getCotizaciondia().getPesoventa(), cuotas.getCotizaciondia().getEuroventa(), cuotas.getCobrador(),
				cuotas.getNumcredito(), cuotas.getVcta_fechaultpago());
	}

	/**
	 * Each call opens its own connection, binds the parameters in order starting at index 1, runs
	 * one update and closes the connection. Strings are bound as java.sql.Types.OTHER, which
	 * leaves their type for the driver and database to work out instead of forcing text. Errors
	 * are only printed, so callers carry on as if the statement had succeeded, and consecutive
	 * calls do not share a transaction.
	 */
	private void ejecutarSQL(String sql, Object... params) {
		Connection con = null;
		try {
			con = Conexion.conectar();
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				if (params[i] instanceof String) {
					ps.setObject(i + 1, params[i], java.sql.Types.OTHER);
				} else {
					ps.setObject(i + 1, params[i]);
				}
			}
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (con != null) {
					con.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds a plain-text receipt one "\n" line at a time with 40-dash rulers and sends the raw
	 * bytes, with an auto-detected flavor, to the print service named in the control panel's
	 * receipt-printer setting. Any exception while building or looking things up is printed and
	 * nothing is sent.
	 */
	private void imprimir(Ventarepuesto_cabVO ventarepuesto_cab, List<Ventarepuesto_detVO> listado) {
		try {
			PanControlVO pan = DAOPanControl.busca();
			DAOCotizacion.consultar();
			ParametroVO para = ImprimirTicket.buscaPar();
			EmpresaVO empresa = DAOEmpresa.buscaEmpresa(ventarepuesto_cab.getVer_empresa());
			DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, " + 
						"trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" 
						+ ut.trim(ventarepuesto_cab.getVer_cedula()).replace("'", "''")+"'");
			String imp = "";
			imp = imp.concat("----------------------------------------" + dar_espacio());
			imp = imp.concat("----------------------------------------" + dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat("RECIBO DE DINERO " + dar_espacio());
			imp = imp.concat(empresa.getEmp_empresa().trim()
							.toUpperCase()
							+ dar_espacio());
			imp = imp.concat("TEL:" + ut.trim(para.getTelefono())
							.toUpperCase()
							+ dar_espacio());
			
			imp = imp.concat("----------------------------------------" + dar_espacio());

			imp = imp.concat("FECHA Y HORA : " + ventarepuesto_cab.getVer_fecha() + dar_espacio());
			imp = imp.concat("NOMBRE : " + txtCliNombre.getText() + dar_espacio());
			
			
			CalculoRuc cr = new CalculoRuc();
			// The digit after the hyphen comes from CalculoRuc.Pa_Calcular_Dv_11_A, applied to the
			// sale's cedula with 11 as the second argument.
			int dv = cr.Pa_Calcular_Dv_11_A(ventarepuesto_cab.getVer_cedula(), 11);
			imp = imp.concat("RUC : " + ventarepuesto_cab.getVer_cedula() + " - " + dv + dar_espacio());
			
			imp = imp.concat("----------------------------------------" + dar_espacio());
			imp = imp.concat("CHASIS : " + ventarepuesto_cab.getVer_chasis() + dar_espacio());
			imp = imp.concat("DETALLE : " + ventarepuesto_cab.getVer_chasisdetalle() + dar_espacio());

			imp = imp.concat(dar_espacio());
			imp = imp.concat("----------------------------------------"	+ dar_espacio());
			imp = imp.concat("CODIGO           DESCRIPCION    "	+ dar_espacio());
			imp = imp.concat("CANTiDAD         P.U.           TOTAL" + dar_espacio());
			imp = imp.concat("----------------------------------------"	+ dar_espacio());
			for (int i = 0; i < listado.size(); i++) {
				Ventarepuesto_detVO getPro = listado.get(i);
				// Descriptions longer than 24 characters are cut to their first 24, so a
				// 30-character name prints only its first 24.
				if (getPro.getVrd_detallepro().length() > 24) {
					imp = imp.concat(ut.trim(getPro.getVrd_codigopro()) + " - "
									+ getPro.getVrd_detallepro().substring(0, 24)
									+ dar_espacio());
				} else {
					imp = imp.concat(ut.trim(getPro.getVrd_codigopro()) + " - "
									+ getPro.getVrd_detallepro()
									+ dar_espacio());
				}
				// Each item's second line shows quantity x unit price and then the line amount,
				// all formatted by cambDecimal.
				imp = imp.concat(ut.cambDecimal(getPro.getVrd_cantidad())
							+ "   x   "
							+ ut.cambDecimal(getPro.getVrd_precio())
							+ "       "
							+ ut.cambDecimal(getPro.getVrd_monto())
							+ dar_espacio());
			}
			imp = imp.concat("----------------------------------------"	+ dar_espacio());
			imp = imp.concat("TOTAL: "
					+ ut.cambDecimal(ventarepuesto_cab.getVer_total())
					+ " "
					+ ventarepuesto_cab.getVer_monedadetalle()
							+ dar_espacio());
			imp = imp.concat("----------------------------------------" + dar_espacio());
			// The run of blank lines leaves room to sign and stamp above the caption.
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + dar_espacio());
			imp = imp.concat(para.getMessa() + dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(dar_espacio());
			imp = imp.concat(" " + dar_espacio());
		
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			// getBytes uses the platform's default charset, so accented text prints in whatever
			// encoding the host uses.
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {
				for (PrintService service : services) {
					System.out.println(": "+ service.getName().toUpperCase()+"---> "+pan.getPc_implegalRecibo().trim());
					// The service name is uppercased but the configured name is only trimmed, so a
					// match needs the setting stored in upper case; if several services match, the
					// last one wins.
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
						job = service.createPrintJob();
						System.out.println(service.getName());
					}
				}
			}
			// With no matching printer the user is told its configured name and nothing is
			// printed.
			if (job == null) {
				JOptionPane.showMessageDialog(this, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim());
				return;
			}
			try {
				job.print(doc, null);
				System.out.println(doc);
			} catch (PrintException ex) {
				System.out.println(ex);
				ex.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Single line break appended after every receipt line.
	 */
	private String dar_espacio() {
		return "\n";
	}

	/**
	 * Runs the dialog on its own, exiting the JVM when it closes; without a Login call, usuario
	 * stays 0.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormListadoVentaRepuesto dialog = new FormListadoVentaRepuesto(
						null, true);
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
	 * Shared helper for dates, number formatting, exchange rates, machine name and raw SQL.
	 */
	private utGen ut = new utGen();

	private List<VentacredVO> cliente = new ArrayList<VentacredVO>();

	private RenderMoroso mor = new RenderMoroso();

	/**
	 * liss is rebuilt by every busCuota and read by the list report.
	 */
	private List<String[]> liss, lisCobrador, liscobrar, lisExtracto;

	private double total, totaldolar;

	private DlgBuscadorCiente buscacli;

	private ClienteVO clientes;

	/**
	 * A field initializer, so this lookup runs when the dialog is created, before the constructor
	 * body builds any widgets.
	 */
	InteresVO in = DAOInteres.buscaInt();

	private int cantclient = 0;

	/**
	 * Logged-in user code written into annulments, expenses and other incomes; it is 0 until Login
	 * is called.
	 */
	private int usuario = 0;

	private UsuarioVO usu;
	
	private String zona = "";
	
	/**
	 * Static, so every instance of this dialog shares one set of rows, and a search in one clears
	 * the rows of another. Columns run 0 operation number through 11 estado, and 12 is the
	 * selection checkbox.
	 */
	public static DefaultTableModel modelo = new DefaultTableModel(new Object[][] {},
			new String[] { "NRO DE OPERACION", "FECHA", "CLIENTE", "CHASIS", "DETALLE", "GUARANIES",
							"DOLARES", "FACTURA", "COMPRA", "EMPLEADO", "TIPO VENTA", "ESTADO",
							"SELECCIONAR" }) {
		// Boolean as the class of column 12 makes JTable draw and edit that column as a checkbox.
		Class[] types = new Class[] { java.lang.String.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class, String.class , String.class, Boolean.class };

		public Class getColumnClass(int columnIndex) {
			return types[columnIndex];
		}
		
		@Override
		public boolean isCellEditable(int row, int column) {
			// Only the selection column is editable; code still writes other cells through
			// setValueAt, which does not check this.
			if (column == 12)
				return true;
			return false;
		}
	};
	/**
	 * Must run after initComponents, since it replaces the placeholder model on the table built
	 * there.
	 */
	private void tabPopular() {
		tabla.setModel(modelo);
		tabla.setRowHeight(20);

		
	}

	/**
	 * Only fills in the code and focuses the field; the lookup and search run when the user then
	 * presses Enter there.
	 */
	public void buscaCliente(String codigo) {
		txtCodCliente.setText(ut.trim(codigo));
		txtCodCliente.requestFocus();
	}

	/**
	 * Empties the shared model, builds the query text from the filters, then walks the result
	 * through the shared DB connection, adding one table row and one liss row per sale and
	 * accumulating per-currency totals. On an exception the trace is printed, the table keeps
	 * whatever rows were added so far, and the summary labels keep their earlier values.
	 */
	private void busCuota() {
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}
		try {
			DB.conecta();
			// The CASE columns split each sale's total and cost into guaranies (moneda 1) or
			// dollars (moneda 2), leaving 0 in the other; estado is PENDIENTE PAGO or PAGADO for
			// credit sales and empty for cash sales.
			String sql = "SELECT ver_codigo AS nrodeoperacion, ver_fecha as fecha, " + 
					" trim(ver_cedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente," + 
					" ver_chasis as chasis, " + 
					" ver_chasisdetalle as detalle," + 
					" case when ver_tipo = 0 then 'CONTADO' else 'CREDITO' end as tipo," + 
					" case when ver_tipo = 1 and ver_pagadocredito = 0 then 'PENDIENTE PAGO' " + 
					" when ver_tipo = 1 and ver_pagadocredito = 1 then 'PAGADO'  " + 
						" when ver_tipo = 0 then '' " + 
						" end as estado," + 
					" case when ver_moneda = 1 then ver_total else 0 end as guaranies," + 
					" case when ver_moneda = 2 then ver_total else 0 end as dolares," + 
					" case when ver_moneda = 1 then ver_compra else 0 end as compraguaranies," + 
					" case when ver_moneda = 2 then ver_compra else 0 end as compradolares," + 
					" ver_factura as factura," + 
					" ver_empleado as empleado " + 
					" FROM ventarepuesto_cab, clientes " + 
					" WHERE cli_cedula = ver_cedula and ver_borrado = 0";
			// The cedula filter applies only with the checkbox ticked and a code other than blank
			// or "0", and the code is concatenated into the SQL as it was typed.
			if(chkCliente.isSelected() && txtCodCliente.getText().length() > 0){
				if(!ut.trim(txtCodCliente.getText()).equals("0")) {
					sql = sql.concat(" and cli_cedula ='"+txtCodCliente.getText()+"'");
				}				
			}			
			if(jComboBoxMoneda1.getSelectedIndex() > 0){
				sql = sql +" and ver_moneda = "+jComboBoxMoneda1.getSelectedIndex();
			}
			if(cmbTIPO.getSelectedIndex()>0){
				if(cmbTIPO.getSelectedIndex()==1){
					sql = sql +" and ver_tipo = 0";
				}else{
					sql = sql +" and ver_tipo = 1";
				}
			}
			// ver_fecha is stored as dd/MM/yyyy text and converted on both sides, so the range
			// includes both end days; clearing either chooser removes the date filter entirely.
			if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
				sql = sql.concat(" and (to_date(ver_fecha,'dd/MM/yyyy')  between to_date('"
						+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
						+ "','dd/mm/yyyy') and to_date('"
						+ new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())
						+ "','dd/mm/yyyy'))");
			}
			
			sql = sql + "order by ver_codigo";
			DB.executeSQLQuery(sql);
			double opeguarani = 0;
			double opedolar = 0;
			double compraguarani = 0;
			double compradolar = 0;
			int cantguarani = 0;
			int cantdolar = 0;
			
			liss = new ArrayList<String[]>();
			while (DB.resultset.next()) {
				int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");				
				String fecha = DB.resultset.getString("fecha");
				String cliente = DB.resultset.getString("cliente");
				String chasis = DB.resultset.getString("chasis");
				String detalle = DB.resultset.getString("detalle");
				double guaranies = DB.resultset.getDouble("guaranies");
				double dolares = DB.resultset.getDouble("dolares");
				// A sale counts toward a currency only when its amount there is positive, so a
				// sale of 0 is not counted at all.
				if(guaranies > 0){ cantguarani++; }
				if(dolares > 0){ cantdolar++; }
				String factura = DB.resultset.getString("factura");
				double guaraniesc = DB.resultset.getDouble("compraguaranies");
				double dolaresc = DB.resultset.getDouble("compradolares");
				String empleado = DB.resultset.getString("empleado");
				String tipo = DB.resultset.getString("tipo");
				String estado = DB.resultset.getString("estado");
				
				// The purchase column adds both currencies, which works because one of the two is
				// always 0 for a given sale.
				String[] datos = { nrodeoperacion+"", fecha, cliente, chasis, detalle,
						ut.cambDecimal(guaranies),
						ut.cambDecimal(dolares),
						factura, 
						ut.cambDecimal(guaraniesc+dolaresc),
						empleado};
				
				Object[] filaTabla = { nrodeoperacion+"", fecha, cliente, chasis, detalle,
						ut.cambDecimal(guaranies),
						ut.cambDecimal(dolares),
						factura, 
						ut.cambDecimal(guaraniesc+dolaresc),
						empleado, tipo, estado, false};
				
				modelo.addRow(filaTabla);
				opeguarani += guaranies;
				opedolar += dolares;
				compraguarani += guaraniesc;
				compradolar += dolaresc;
				liss.add(datos);
			}
			
			txtCantidadDolar.setText(cantdolar+"");
			txtVentaDolar.setText(ut.cambDecimal(opedolar));
			txtCompraDolar.setText(ut.cambDecimal(compradolar));
			// Margin is sale minus purchase; guarani sales of 500 and 200 with costs of 300 and
			// 150 show a count of 2, sales of 700, purchases of 450 and a margin of 250.
			txtGananciaDolar.setText(ut.cambDecimal(opedolar-compradolar));
			
			txtCantidadGuaranies.setText(cantguarani+"");
			txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
			txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
			txtGananciaGuaranies.setText(ut.cambDecimal(opeguarani-compraguarani));
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the user code and object that later actions write into records; the login flag is
	 * ignored.
	 */
	public void Login(int usuari, boolean login,
			UsuarioVO usua) {
		usu = usua;
		usuario = usuari;
	}

	/**
	 * Shared shortcut handler for the hidden date fields: F3 opens the client browser and F11
	 * closes the dialog.
	 */
	private void botonGen(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}
		if(e.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}
		
	}
	
	/**
	 * With cod above 0 every zone is listed and the one with that code is selected, falling back
	 * to the first when none matches. With 0, the list is filled without an explicit selection,
	 * and the combo box then shows the first added item. Each item reads "code - description".
	 */
	private void addItemZona(int cod) {
		cmbZona.removeAllItems();
		ZonaVO zonaElegida = new ZonaVO();
		if (cod > 0) {
			zonaElegida.setCodigo(cod);
		}
		if (zonaElegida.getCodigo() > 0) {
			List<ZonaVO> lista = DAOZona.listar();
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				ZonaVO v = lista.get(i);
				cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
				if (zonaElegida.getCodigo() == v.getCodigo()) {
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
	 * Counts, for each client, the unpaid installments whose due date falls before today and
	 * writes that count into the client in one batch. Clients with no overdue installments are not
	 * in the result, so their stored count is left as it was. Any error shows a generic dialog and
	 * prints the trace.
	 */
	private void actualizaAtrazosClientes(){
		String sql = "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))";
		String fecha = ut.fechaActual();
		Connection con = null;
	    PreparedStatement ps;
	    PreparedStatement psUpd;
	    ResultSet rs;
	    try { 
	        con = Conexion.conectar();
	        // vcta_fechavenci is text in dd/MM/yyyy and is parsed before the comparison, so the
	        // order is by date rather than by string.
	        String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
	    	ps = con.prepareStatement(sql1);
	    	ps.setString(1, fecha);
	        rs = ps.executeQuery(); 
	        psUpd = con.prepareStatement(sql);
	        int i = 0;
	        while(rs.next()) {
	        	psUpd.setInt(1, rs.getInt("num"));
	        	psUpd.setString(2, rs.getString("vcta_cliente"));
	        	psUpd.addBatch();
	        	i++;
	        	System.out.println(i+" "+rs.getInt("num")+"  "+rs.getString("vcta_cliente"));
	        }
	        ps.close();
	        rs.close();
	        System.out.println(sql);
	        psUpd.executeBatch();
	        psUpd.close();
	        con.close();
	    } catch (Exception ex) {
	        JOptionPane.showMessageDialog(null, "Error ");
	        ex.printStackTrace();
	    }
	}

	/**
	 * The work runs on a separate thread while the modal loading dialog blocks this one; the
	 * thread disposes the dialog when it finishes, which lets show return.
	 */
	private void ejecActDatos(){
		final FormCargando p = new FormCargando(this, true);
		Thread n = new Thread() {
			public void run() {
				actualizaAtrazosClientes();
				p.dispose();
			}
		};
		n.start();
		p.show();
	}
	
	/**
	 * Codes 1 to 3 give guaranies, dollars and real; every other value, 0 included, gives the euro
	 * text.
	 */
	private String saberMoneda(int moneda) {
		String volver = "";
		  if (moneda == 1) {
		   volver = " (CUENTA EN GURANIES)";
		  } else if (moneda == 2) {
		   volver = " (CUENTA EN DOLARES)";
		  } else if (moneda == 3) {
		   volver = " (CUENTA EN REAL)";
		  } else {
		   volver = " (CUENTA EN EURO)";
		  }
		  return volver;
		}
	
	/**
	 * Returns the pro_moneda of the product whose pro_codori equals the chassis, or 0 when there
	 * is no match or the query fails.
	 */
	public static int monedavehi(String chasis) {
		int volver = 0;
		Connection con = null;
		try {
			con = Conexion.conectar();
			String sql = "SELECT pro_moneda FROM productos where pro_codori = ?";                      
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, chasis);
			ResultSet rs = ps.executeQuery();
			System.out.println("monedavehi -> "+sql+" ["+chasis+"]");
			if (rs.next()) {
				volver = rs.getInt("pro_moneda");			           	
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (con != null) {
					con.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return volver;
	}
	
	/**
	 * For each detail line, finds the currency of the vehicle with that chassis, passes the line
	 * amount through ut.aCambio for that currency, records it as a type-42 vehicle expense, and
	 * adds it to the vehicle's pro_totalcompra. The sale is marked paid last. Each statement
	 * commits separately, so a failure partway leaves the earlier lines recorded.
	 */
	private void pagar(int venta) {
		try {			
			List<Ventarepuesto_detVO> lista = DAOVentarepuesto_det.listar(venta);
			for (int i = 0; i < lista.size(); i++) {
				Ventarepuesto_detVO get = lista.get(i);
				int monedavehiculo = monedavehi(get.getVrd_chasis());
				double mon = ut.aCambio(get.getVrd_monto(), monedavehiculo);
				
				String sql = "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto)" 
						+ "values(?, ?,to_timestamp(?, 'dd/MM/yyyy'), ? , ?, 0, 0, 42)";
				ejecutarSQL(sql, get.getVrd_chasis(), get.getVrd_detallepro(), ut.fechaActual(), mon, monedavehiculo);
				
				String us = "update productos set pro_totalcompra = pro_totalcompra + ? where pro_codori = ?";
				ejecutarSQL(us, mon, get.getVrd_chasis());
			}
			// Runs even if some of the inserts above failed, because ejecutarSQL only prints its
			// errors.
			String sql  = "UPDATE ventarepuesto_cab SET ver_pagadocredito=1 WHERE ver_codigo="+venta;
			ut.executeSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
