/*
 * Builds an on-screen report of unpaid installment balances, one row per credit, client, currency
 * and chassis, narrowed by the checkboxes, radio buttons and combos on the dialog. Every search
 * goes through busCuota, which runs vermas when rbMasCuentas is selected and ver otherwise. Both
 * rebuild the SQL from the current widget state, clear and refill the shared table model, and
 * reset and recompute the guarani and dollar totals, the row counter and listadoImprimir. Those
 * shared fields then feed the total labels, the printed report and the Excel export. Login has to
 * run before the drill-down actions if they are to receive a user, because usuario starts at 0 and
 * usu at null; the first search runs when the window opens.
 */
package formularios.CajaChapa;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.export_excel;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;
import View.FormModuloCobranza;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;
import formularios.FormDetalleventaNew;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceClientes through buscaCliente, which receives a client code, and
 * InterfaceSeguridad through Login, which stores the user values that are later handed to
 * FormCobroCred, FormDetalleventaNew and FormModuloCobranza.
 */
public class FormClimorosoVentaCreNew11 extends JDialog  implements InterfaceClientes, InterfaceSeguridad{

 /**
  * Table model behind tabla once tabPopular installs it. ver and vermas empty it from the last row
  * up, then add one String[] per result row; the same arrays also go into listadoImprimir.
  */
 private TableModel modelo = new TableModel(); 
 private utGen ut = new utGen();
 /**
  * Rows of the latest search, passed unchanged to the printed report by
  * btnExtractoActionPerformed. ver replaces it with a new list at its start and vermas replaces it
  * after its client query, so it is null only until the first search, which formWindowOpened
  * starts. Rows from ver hold eight values and rows from vermas hold six.
  */
 private List<String[]> listadoImprimir;
 /**
  * Running sums of the saldo column, split by numeric currency code. Code 1 adds to totalguarani
  * and code 2 adds to totaldolar; a row with any other code still appears in the table but is
  * counted in neither sum. Both sums are zeroed at the start of each search.
  */
 private double totalguarani, totaldolar;
 /**
  * Holds the most recent client search dialog; a new one is built on each F3 VER click.
  */
 private DlgBuscadorCiente buscacli;
 /**
  * Result of the last lookup by cedula in txtCodClienteKeyPressed; a codigo above 0 marks a found
  * client.
  */
 private ClienteVO clientes;
 InteresVO in = DAOInteres.buscaInt();
/**
 * Counts result rows, that is credits, not distinct clients, and ends up in lbCantventas. The
 * distinct-client count is kept in the local cantclientes of each search method.
 */
private int cantclient=0;
private String zona = "";

    /**
     * The order matters here. initComponents must create the widgets before tabPopular swaps in
     * modelo with its eight headers, and before addItemZona(0) fills the zone combo. The client
     * code field and its F3 button stay disabled until chkCliente is ticked, and both masked date
     * fields start with the ut.fechaActual() value. No search runs in the constructor;
     * formWindowOpened starts the first one.
     */
    public FormClimorosoVentaCreNew11(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemCobrador(0);
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        chkChasis.setSelected(false);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        addItemZona(0);
    }

    /**
     * Creates every widget, places each one at fixed pixel coordinates on an AbsoluteLayout, and
     * wires each listener to a handler method of this class. The anonymous adapters only forward
     * the event, so the behaviour lives in the named methods further down. tabla starts with a
     * four-column placeholder model whose cells are not editable; tabPopular replaces it right
     * after this method returns.
     */
    @SuppressWarnings("unchecked")
   
    private void initComponents() {

        bgCuotas = new ButtonGroup();
        txtDias1 = new JTextField();
        jLabel32 = new JLabel();
        rbCuotasvencidas = new JRadioButton();
        rbCuotasavencer = new JRadioButton();
        jLabel29 = new JLabel();
        txtDias = new JTextField();
        rbDesde = new JRadioButton();
        // MaskFormatter's constructor declares the checked ParseException, which is why the two
        // masked fields, and the widgets created between them, are built inside this try. The
        // pattern takes digits only, two, two and four, separated by slashes: the dd/mm/yyyy shape
        // that the rbDesde clause passes straight into to_date.
        try {
            javax.swing.text.MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
        jLabel3 = new JLabel();
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
        rbCuotasavencer1 = new JRadioButton();
        jComboVencido = new JComboBox<>();
        jButton1 = new JButton();
        btnImprimir = new JButton();
        btnImprimir1 = new JButton();
        jLabel4 = new JLabel();
        lbCantclientes = new JLabel();
        jRadioButtonNcuotas = new JRadioButton();
        jComboBoxCantidadcuotas = new JComboBox<>();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jPanel2 = new JPanel();
        rbTodos = new JRadioButton();
        rbMasCuentas = new JRadioButton();
        comboTipos = new JComboBox<>();
        jLabel33 = new JLabel();
        jLabel31 = new JLabel();
        jLabel35 = new JLabel();
        jComboBoxMoneda = new JComboBox<>();
        jLabel36 = new JLabel();
        comboGenerado = new JComboBox<>();
        jLabel37 = new JLabel();
        comboOrder = new JComboBox<>();
        btnSalir = new JButton();
        lbTotalGuarani = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        chkChasis = new JCheckBox();
        chkCliente = new JCheckBox();
        btnExtracto = new JButton();
        jLabel2 = new JLabel();
        lbCantventas = new JLabel();
        jLabel5 = new JLabel();
        jButtonBuscar = new JButton();
        jLabel28 = new JLabel();
        jLabel6 = new JLabel();
        lbTotalDolar = new JLabel();
        chkUltimoPago = new JCheckBox();
        // These pickers hold java.util.Date values read through getDate(). The searches format
        // them back to dd/MM/yyyy text with SimpleDateFormat before writing them into the SQL, and
        // a picker left empty returns null, which switches its filter off.
        txtDesdeBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel1 = new JLabel();
        chkIngreso = new JCheckBox();
        txtDesde = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtChasis = new JTextField();
        jLabel7 = new JLabel();
        chkEstado = new JCheckBox();
        cmbUbicacion1 = new JComboBox<>();
        jButton2 = new JButton();
        chkZona = new JCheckBox();
        cmbZona = new JComboBox<>();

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

        jLabel32.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        rbCuotasvencidas.setBackground(new Color(204, 204, 204));
        bgCuotas.add(rbCuotasvencidas);
        rbCuotasvencidas.setText("CUOTAS VENC.");
        rbCuotasvencidas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbCuotasvencidasActionPerformed(evt);
            }
        });

        rbCuotasavencer.setBackground(new Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer);
        rbCuotasavencer.setText("A VENCER EN:");
        rbCuotasavencer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbCuotasavencerActionPerformed(evt);
            }
        });

        jLabel29.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("DIAS");

        txtDias.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDiasFocusGained(evt);
            }
        });
        txtDias.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDiasKeyPressed(evt);
            }
        });

        rbDesde.setBackground(new Color(204, 204, 204));
        bgCuotas.add(rbDesde);
        rbDesde.setText("DESDE");
        rbDesde.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbDesdeActionPerformed(evt);
            }
        });
    } catch (Exception e1) {}

    txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        jLabel3.setText("HASTA");

        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        rbCuotasavencer1.setBackground(new Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer1);
        rbCuotasavencer1.setText("VENCIDO  EN:");
        rbCuotasavencer1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbCuotasavencer1ActionPerformed(evt);
            }
        });

        // Index order matters: the searches turn the selected index into a window of days before
        // the current date. Index 0 means 1 to 10 days back, 1 means 11 to 20, 2 means 21 to 30, 3
        // means 31 to 45, and any later index means 45 to 60.
        jComboVencido.setModel(new DefaultComboBoxModel<>(new String[] { "1 - 10 dias", "11 - 20 dias", "21 - 30 dias", "31 -45 dias", "45 - 60 dias" }));

        jButton1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jButton1.setText("ACTUALIZAR ATRASOS");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        btnImprimir.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnImprimir1.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");

        lbCantclientes.setBackground(new Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCantclientes.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);

        jRadioButtonNcuotas.setBackground(new Color(204, 204, 204));
        bgCuotas.add(jRadioButtonNcuotas);
        jRadioButtonNcuotas.setText("N\u00ba CUOTAS");
        jRadioButtonNcuotas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonNcuotasActionPerformed(evt);
            }
        });

        // The indices map to bands of overdue installments in the searches: 0 is 1 to 2, 1 is 3 to
        // 4, and 2 is 5 or more. Index 3 does not use the counter; it filters on installment
        // number 0 instead.
        jComboBoxCantidadcuotas.setModel(new DefaultComboBoxModel<>(new String[] { "1 - 2", "3 - 4", "5 ...", "ENTREGA" }));
        jComboBoxCantidadcuotas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new Color(204, 204, 204));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new AbsoluteLayout());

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
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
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

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 143, 1130, 380));

        jPanel2.setBackground(new Color(204, 204, 204));
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new AbsoluteLayout());

        rbTodos.setBackground(new Color(204, 204, 204));
        bgCuotas.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.setOpaque(false);
        rbTodos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new AbsoluteConstraints(0, 0, -1, -1));

        rbMasCuentas.setBackground(new Color(204, 204, 204));
        bgCuotas.add(rbMasCuentas);
        rbMasCuentas.setText("M\u00c1S DE 2 CUENTAS");
        rbMasCuentas.setOpaque(false);
        rbMasCuentas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbMasCuentasActionPerformed(evt);
            }
        });
        jPanel2.add(rbMasCuentas, new AbsoluteConstraints(70, 0, 129, -1));

        // Index 0 adds venc_empleado = 0 and any other index adds venc_empleado = 1, so every
        // search is limited to one of the two groups.
        comboTipos.setModel(new DefaultComboBoxModel<>(new String[] { "CLIENTES", "EMPLEADOS" }));
        comboTipos.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboTipos, new AbsoluteConstraints(253, 0, 112, -1));

        jLabel33.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("CODIGO");
        jPanel2.add(jLabel33, new AbsoluteConstraints(844, 34, -1, -1));

        jLabel31.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("TIPO:");
        jPanel2.add(jLabel31, new AbsoluteConstraints(209, 0, 40, 20));

        jLabel35.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("GENERADO :");
        jPanel2.add(jLabel35, new AbsoluteConstraints(552, 0, 70, 20));

        jComboBoxMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
        jPanel2.add(jComboBoxMoneda, new AbsoluteConstraints(433, 0, 115, -1));

        jLabel36.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("MONEDA:");
        jPanel2.add(jLabel36, new AbsoluteConstraints(369, 0, 60, 20));

        // Index 0 adds nothing. Indices 1 to 4 each add a fixed venc_tipoperacion test, and
        // indices 3 and 4 also tell venc_tipomodi 1 apart from venc_tipomodi 2; the exact values
        // are written in the search methods.
        comboGenerado.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION" }));
        comboGenerado.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboGenerado, new AbsoluteConstraints(626, 0, 155, -1));

        jLabel37.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ORDENADO :");
        jPanel2.add(jLabel37, new AbsoluteConstraints(791, 0, 70, 20));

        // Index 0 sorts by cli_nombre, 1 by det_codprod and 2 by vcta_cliente. Sorting by chassis
        // can separate rows of the same client, which is why ver keeps a list of cedulas it has
        // already counted.
        comboOrder.setModel(new DefaultComboBoxModel<>(new String[] { "NOMBRE", "CHASIS", "CEDULA" }));
        comboOrder.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboOrder, new AbsoluteConstraints(865, 0, 147, -1));

        jPanel1.add(jPanel2, new AbsoluteConstraints(11, 82, -1, 25));

        btnSalir.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(1000, 590, 140, 30));

        lbTotalGuarani.setBackground(new Color(204, 204, 204));
        lbTotalGuarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalGuarani.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbTotalGuarani.setOpaque(true);
        jPanel1.add(lbTotalGuarani, new AbsoluteConstraints(660, 530, 180, 30));

        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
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
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(14, 56, 90, -1));

        btnVercli.setFont(new Font("Tahoma", 0, 10)); // NOI18N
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
        jPanel1.add(btnVercli, new AbsoluteConstraints(104, 56, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(174, 56, 270, -1));

        chkChasis.setBackground(new Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                chkChasisMouseClicked(evt);
            }
        });
        chkChasis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new AbsoluteConstraints(458, 33, 180, -1));

        chkCliente.setBackground(new Color(204, 204, 204));
        chkCliente.setText("CLIENTE                                     NOMBRE Y APELLIDO");
        chkCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new AbsoluteConstraints(10, 33, 434, -1));

        btnExtracto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        btnExtracto.setText("IMPRIMIR");
        btnExtracto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new AbsoluteConstraints(840, 590, 150, 30));

        jLabel2.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabel2.setText("TOTAL GUARANI:");
        jPanel1.add(jLabel2, new AbsoluteConstraints(520, 530, -1, 30));

        lbCantventas.setBackground(new Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCantventas.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantventas.setOpaque(true);
        jPanel1.add(lbCantventas, new AbsoluteConstraints(210, 530, 140, 30));

        jLabel5.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabel5.setText("CANTIDAD DE CUENTAS:");
        jPanel1.add(jLabel5, new AbsoluteConstraints(20, 530, -1, 30));

        jButtonBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonBuscar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new AbsoluteConstraints(1040, 30, 100, 70));

        jLabel28.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CORRIENTE CLIENTE");
        jPanel1.add(jLabel28, new AbsoluteConstraints(1, 10, 1152, -1));

        jLabel6.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabel6.setText("TOTAL DOLAR:");
        jPanel1.add(jLabel6, new AbsoluteConstraints(850, 530, -1, 30));

        lbTotalDolar.setBackground(new Color(204, 204, 204));
        lbTotalDolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbTotalDolar.setOpaque(true);
        jPanel1.add(lbTotalDolar, new AbsoluteConstraints(960, 530, 180, 30));

        chkUltimoPago.setBackground(new Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });
        jPanel1.add(chkUltimoPago, new AbsoluteConstraints(847, 33, 180, -1));
        // Enter in this picker moves focus to the end date and runs a search at once. Every key,
        // Enter included, also passes through botonGen, so the function keys work from inside the
        // picker. Enter's key char is '\n', which is what the test checks.
        jPanel1.add(txtDesdeBloqueado, new AbsoluteConstraints(851, 56, -1, -1));
            txtDesdeBloqueado.getDateEditor().getUiComponent().addKeyListener(new KeyListener() {

                public void keyTyped(KeyEvent e) {
                }

                public void keyPressed(KeyEvent e) {
                    if (e.getKeyChar() == '\n') {
                        txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                        busCuota();
                    }
                    botonGen(e);

                }

                public void keyReleased(KeyEvent e) {
                }
            });

        // Enter in the end date of the last-payment range runs the search; unlike the start
        // picker, it moves focus nowhere.
        jPanel1.add(txtHastaBloqueado, new AbsoluteConstraints(938, 56, -1, -1));
            txtHastaBloqueado.getDateEditor().getUiComponent().addKeyListener(new KeyListener() {

                public void keyTyped(KeyEvent e) {
                }

                public void keyPressed(KeyEvent e) {
                    if (e.getKeyChar() == '\n') {
                        busCuota();
                    }
                    botonGen(e);

                }

                public void keyReleased(KeyEvent e) {
                }
            });

        jLabel1.setForeground(new Color(255, 0, 0));
        jLabel1.setText(" F1 ABRE DETALLE DE VENTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(20, 600, 190, -1));

        chkIngreso.setBackground(new Color(204, 204, 204));
        chkIngreso.setText("FECHA DE INGRESO");
        chkIngreso.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkIngresoActionPerformed(evt);
            }
        });
        jPanel1.add(chkIngreso, new AbsoluteConstraints(653, 33, 177, -1));
        jPanel1.add(txtDesde, new AbsoluteConstraints(653, 56, -1, -1));
            // Enter in the entry-date start picker only moves focus to the end picker; the
            // entry-date range is applied by the next search started somewhere else.
            txtDesde.getDateEditor().getUiComponent().addKeyListener(new KeyListener() {

                public void keyTyped(KeyEvent e) {
                }

                public void keyPressed(KeyEvent e) {
                    if (e.getKeyChar() == '\n') {
                        txtHasta.getDateEditor().getUiComponent().requestFocus();
                    }
                    botonGen(e);

                }

                public void keyReleased(KeyEvent e) {
                }
            });

            jPanel1.add(txtHasta, new AbsoluteConstraints(740, 56, 90, -1));
            // Only botonGen acts in this picker; Enter here starts no search.
            txtHasta.getDateEditor().getUiComponent().addKeyListener(new KeyListener() {

                public void keyTyped(KeyEvent e) {
                }

                public void keyPressed(KeyEvent e) {
                    if (e.getKeyChar() == '\n') {
                    }
                    botonGen(e);

                }

                public void keyReleased(KeyEvent e) {
                }
            });

        txtChasis.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        jPanel1.add(txtChasis, new AbsoluteConstraints(458, 56, 180, -1));

        jLabel7.setForeground(new Color(255, 0, 0));
        jLabel7.setText("DOBLE CLICK VA A CAJA  ");
        jPanel1.add(jLabel7, new AbsoluteConstraints(20, 580, 190, -1));

        chkEstado.setText("ESTADO");
        chkEstado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkEstadoActionPerformed(evt);
            }
        });
        chkEstado.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkEstadoKeyPressed(evt);
            }
        });
        jPanel1.add(chkEstado, new AbsoluteConstraints(760, 110, 80, 23));

        // This combo is read only when chkEstado is ticked, and only by ver. Index 0 adds
        // ve_recienimportado=0, index 1 adds ve_recienimportado=1, and index 2 adds
        // ve_recienimportado=2 or ve_recuperado = 0.
        cmbUbicacion1.setModel(new DefaultComboBoxModel<>(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
        cmbUbicacion1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbUbicacion1ActionPerformed(evt);
            }
        });
        cmbUbicacion1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbUbicacion1KeyPressed(evt);
            }
        });
        jPanel1.add(cmbUbicacion1, new AbsoluteConstraints(850, 110, 170, 23));

        jButton2.setText("EXPORTAR EXCEL");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new AbsoluteConstraints(643, 590, 170, 30));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 1160, 630));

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

        setSize(new Dimension(1194, 684));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(WindowEvent evt) {
        rbTodos.isSelected();
        busCuota();
    }


    /**
     * Enter runs the search. When the a-vencer option is selected, the search parses this text
     * with Integer.parseInt, so an empty or non-numeric value throws NumberFormatException; ver
     * catches it and reports it in a message dialog.
     */
    private void txtDiasKeyPressed(KeyEvent evt) {
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           busCuota();
       }
    }

    /**
     * Selecting this option searches at once because it needs no extra input. The a-vencer, desde
     * and vencido-en options only move focus to their input fields.
     */
    private void rbCuotasvencidasActionPerformed(ActionEvent evt) {
       busCuota();
    }

    private void rbTodosActionPerformed(ActionEvent evt) {
         busCuota();
    }

    private void rbCuotasavencerActionPerformed(ActionEvent evt) {
        txtDias.requestFocus();
    }

    private void txtDiasFocusGained(FocusEvent evt) {
            txtDias.selectAll();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
         dispose();
    }

    private void btnImprimirActionPerformed(ActionEvent evt) {
      
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {
         txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
       ut.Alfanumerico(evt);
    }

    /**
     * Enter validates the client code. An empty field or "0" resets the field to "0" and clears
     * the name, which keeps the client clause out of the SQL. Any other text is looked up as a
     * cedula. A returned codigo above 0 means the client was found: the name is shown as SURNAME,
     * NAME in upper case and a search runs. A codigo of 0 leaves the name empty, shows a not-found
     * message and runs no search.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
          if(evt.getKeyCode()==KeyEvent.VK_ENTER){
    if(txtCodCliente.getText().equals("")||ut.trim(txtCodCliente.getText()).equals("0"))
    {
        txtCodCliente.setText("0");
        txtCliNombre.setText("");
    }else{
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo()> 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
    }
        }
          if(evt.getKeyCode()==KeyEvent.VK_F3){
              btnVercli.doClick();
          }
                
    }

    /**
     * Opens the client search dialog with origin 1. The dialog is modal, so show() returns only
     * once it has been closed.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
       
    }

    private void chkChasisActionPerformed(ActionEvent evt) {
    }

    /**
     * Ticking enables the code field and the F3 button with code "0", the value that keeps the
     * client clause off until a real cedula is entered. Unticking resets the code to "0" and
     * clears the name. Neither branch starts a search, so the table keeps its last results until
     * the next one.
     */
    private void chkClienteActionPerformed(ActionEvent evt) {
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        }else{
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }
    
    
    /**
     * Prints the current results. dato carries the guarani total, the dollar total and the account
     * count as the labels show them, already formatted, and listadoImprimir carries the rows.
     * Nothing is recomputed here, so the printout matches the last search even if the filters have
     * changed since.
     */
    private void btnExtractoActionPerformed(ActionEvent evt) {
            String[] dato = new String[3];
            dato[0] = lbTotalGuarani.getText();
            dato[1] = lbTotalDolar.getText();
            dato[2] = lbCantventas.getText();
            reportCobrador r = new reportCobrador();
            r.runReportCreNew(listadoImprimir, dato);
        
         
    }

    /**
     * A double click opens the collections form for the clicked row's client; column 1 is CEDULA
     * in the headers set by tabPopular. The form receives the usuario stored by Login, or 0 if
     * Login never ran. Any exception is caught, including the one getValueAt throws for row -1
     * when nothing is selected, and in that case nothing opens.
     */
    private void tablaMouseClicked(MouseEvent evt) {

        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                    FormCobroCred cobro = new FormCobroCred(null, true);
                    cobro.Login(usuario, true, null);                    
                    cobro.buscaCliente2(cod);
                    cobro.habilitarDesabilitarBotones();
                    cobro.show();
                } catch (Exception e) {
                }
            }
        }
    }

    private void tablaMouseEntered(MouseEvent evt) {

    }

    /**
     * Enter hands focus to the end date without searching; botonGen still handles F3, F4, F5 and
     * F11.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtFechafinal.requestFocus();
       }
       botonGen(evt);
    }

    /**
     * Enter in the end date runs the search; the typed range is used only while rbDesde is
     * selected.
     */
    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           busCuota();
       }
        botonGen(evt);
    }

    private void rbDesdeActionPerformed(ActionEvent evt) {
       txtFechainicial.requestFocus();
    }

    /**
     * Both ticking and unticking run a new search, so the table always matches the box's state;
     * the zone used is whatever cmbZona shows at that moment.
     */
    private void chkZonaActionPerformed(ActionEvent evt) {
       busCuota();
    }

    private void cmbZonaActionPerformed(ActionEvent evt) {
    }

    private void txtCodClienteKeyReleased(KeyEvent evt) {
       
    }

    private void jRadioButtonNcuotasActionPerformed(ActionEvent evt) {
        busCuota();
    }

    /**
     * Opens the collections module with user code 0 and the UsuarioVO stored by Login, which is
     * null until Login runs.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
         FormModuloCobranza m = new FormModuloCobranza(null, true);
        m.Login(0, true, usu);
        m.show();
    }

    private void jButtonBuscarActionPerformed(ActionEvent evt) {
         busCuota();
    }

    private void btnImprimir1ActionPerformed(ActionEvent evt) {

    }

    private void rbCuotasavencer1ActionPerformed(ActionEvent evt) {
        txtDias1.requestFocus();
    }

    private void txtDias1FocusGained(FocusEvent evt) {
        
    }

    private void txtDias1KeyPressed(KeyEvent evt) {
            
    }

    private void rbMasCuentasActionPerformed(ActionEvent evt) {
       
    }

    /**
     * Shows the two last-payment pickers only while the filter is ticked. The pickers start out
     * visible, and the search ignores them unless the box is ticked and both pickers hold a date.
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
     * F1 opens the sale-detail form for the selected row's chassis, which is column 3 in
     * tabPopular's headers. buscarNumero is called on the FormDetalleventaNew class, not on the
     * form instance, before the modal form is shown. A row must be selected, because
     * getSelectedRow returns -1 otherwise.
     */
    private void tablaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_F1){
            FormDetalleventaNew form = new FormDetalleventaNew(null, true);
           form.Login(usuario, true, null);
           String chasis=(String) tabla.getValueAt(tabla.getSelectedRow(), 3);
          FormDetalleventaNew.buscarNumero(chasis);
           form.show();
       }
    }

    private void chkIngresoActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter clicks BUSCAR, which runs busCuota; the typed chassis narrows the result only while
     * chkChasis is ticked.
     */
    private void txtChasisKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jButtonBuscar.doClick();
        }
    }

    /**
     * Clicking the CHASIS box puts the cursor in the chassis field with its text selected, ready
     * to be typed over.
     */
    private void chkChasisMouseClicked(MouseEvent evt) {
          txtChasis.selectAll();
          txtChasis.requestFocus();
    }

    private void chkEstadoActionPerformed(ActionEvent evt) {
         
    }

    private void chkEstadoKeyPressed(KeyEvent evt) {
      
    }

    private void cmbUbicacion1ActionPerformed(ActionEvent evt) {
       if(chkEstado.isSelected()){
       }
    }

    private void cmbUbicacion1KeyPressed(KeyEvent evt) {
        
    }

    /**
     * Asks with a two-button dialog whose option 0 is "Si", which matches YES_OPTION (0); choosing
     * "No" or closing the dialog ends here. Once the save dialog is accepted, ".xls" is appended
     * to the chosen path, so typing reporte writes reporte.xls. Only tabla is exported, with the
     * title CLI MOROSO VENTA and an empty list as the second argument. The success message appears
     * only when the exporter returns true, and exceptions are printed.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
     int seleccionExpo = JOptionPane.showOptionDialog(
                    null,
                    "Desea exportar?",
                    "Seleccione una opcion",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new Object[] {"Si", "No"},
                    0);
            if (seleccionExpo == JOptionPane.YES_OPTION) {
                JFileChooser dialog = new JFileChooser();
                int opcion = dialog.showSaveDialog(this);
                if (opcion != JFileChooser.APPROVE_OPTION) {

                } else {
                    try {
                        File dir = dialog.getSelectedFile();
                        
                        List<JTable> tb = new ArrayList<>();
                        tb.add(tabla);

                        export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                        if (excelExporter.exportarAExcelOmitiendoColumnas("CLI MOROSO VENTA", new ArrayList<>())) {

                            JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }  
    }

    /**
     * Returns the amount still owed on one credit: the sum of vcta_totcuota minus the sum of
     * vcta_entrega over its non-deleted installments, paid ones included. Two installments of 1000
     * with 1000 and 300 delivered give 2000 - 1300 = 700. The result stays 0 when no row is read
     * or an exception is caught.
     */
    public static double montototal(int cre) {
        double volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT  sum(vcta_totcuota) - sum(vcta_entrega) as cod FROM vencuota where vcta_borrado = 0 and vcta_nrocredito =" + cre;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Maps a currency code to its name: 1 is GUARANI, 2 is DOLAR, 3 is REAL, and every other
     * value, including 0 and negatives, is EURO.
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
        } else {
            volver = "EURO";
        }
        return volver;
    }

    /**
     * Reads ven_moneda of sale codigo from ventacab on its own connection and maps it the same way
     * monedaDetalle does. If no row is found or the query fails, the code stays 0 and the result
     * is EURO.
     */
    private String monedaVentaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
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
        } else {
            volver = "EURO";
        }
        return volver;
    }

    /**
     * Launches the dialog on the event dispatch thread for standalone use. Login is never called
     * here, so usuario stays 0 and usu stays null, and closing the window ends the JVM through
     * System.exit.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormClimorosoVentaCreNew11 dialog = new FormClimorosoVentaCreNew11(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private ButtonGroup bgCuotas;
    private JButton btnExtracto;
    private JButton btnImprimir;
    private JButton btnImprimir1;
    private JButton btnSalir;
    private JButton btnVercli;
    private JCheckBox chkChasis;
    private JCheckBox chkCliente;
    private JCheckBox chkEstado;
    private JCheckBox chkIngreso;
    private JCheckBox chkUltimoPago;
    private JCheckBox chkZona;
    private JComboBox cmbUbicacion1;
    private JComboBox cmbZona;
    private JComboBox comboGenerado;
    private JComboBox comboOrder;
    private JComboBox comboTipos;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButtonBuscar;
    private JComboBox jComboBoxCantidadcuotas;
    private JComboBox jComboBoxMoneda;
    private JComboBox jComboVencido;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JRadioButton jRadioButtonNcuotas;
    private JScrollPane jScrollPane1;
    private JLabel lbCantclientes;
    private JLabel lbCantventas;
    private JLabel lbTotalDolar;
    private JLabel lbTotalGuarani;
    private JRadioButton rbCuotasavencer;
    private JRadioButton rbCuotasavencer1;
    private JRadioButton rbCuotasvencidas;
    private JRadioButton rbDesde;
    private JRadioButton rbMasCuentas;
    private JRadioButton rbTodos;
    private JTable tabla;
    private JTextField txtChasis;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JDateChooser txtDesde;
    private JDateChooser txtDesdeBloqueado;
    private JTextField txtDias;
    private JTextField txtDias1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JDateChooser txtHasta;
    private JDateChooser txtHastaBloqueado;
    // End of variables declaration

    private void tabPopular() {
        // Installs modelo on tabla with eight column headers and no rows. The handlers read cells
        // by position, 1 for CEDULA on double click and 3 for CHASIS on F1, so reordering these
        // headers changes what they read.
        tabla.setModel(modelo);
        String dat[]={"CREDITO", "CEDULA", "CLIENTE", "CHASIS", "SALDO", "MONEDA", "FACTURA", "ESTADO"};
        modelo.setDataVector((Object[][])null, dat); 
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
    }

    private void addItemCobrador(int cod) {
    }

    /**
     * Puts the given client code into the code field and gives it focus; the name lookup and the
     * search run only when Enter is pressed there.
     */
    @Override
    public void buscaCliente(String codigo) {
      txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Single entry point for every search: with rbMasCuentas selected it runs vermas, otherwise it
     * runs ver.
     */
    private void busCuota() {
     if(rbMasCuentas.isSelected()){
         vermas();
     }else{
         ver();
     }
    }

    // lists the open credits of every client that has more than one active credit
    private void vermas(){
         // Rows are removed from the last index down, so the indices still waiting to be removed
         // do not shift as earlier rows go.
         for (int i = modelo.getRowCount()-1; i >= 0 ; i--) {
            modelo.removeRow(i);
        }
    try {
    DB.conecta();
    // First pass: collects the cedulas that have more than one credit that is not deleted, not
    // cancelled and whose venc_tipoperacion is neither 5 nor 7. The count is of credits, so a
    // client with exactly two such credits qualifies.
    String sq="SELECT venc_cliente, count(*) FROM ventacre where venc_borrado = 0 and  venc_cancelado=0 AND venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 GROUP BY venc_cliente  HAVING count(*)>1 order by venc_cliente";
    DB.executeSQLQuery(sq);
    List<String[]> listaCli = new ArrayList<>();
     while (DB.resultset.next()) {
        String[] datExt ={ DB.resultset.getString("venc_cliente")};
        listaCli.add(datExt);
    }    
     // The client list is read completely before the per-client loop starts, because each step of
     // that loop runs its own query.
     DB.desconecta();
     
    double cantventa=0;
    double cantclientes=0;
     totalguarani=0;
     totaldolar=0;
     cantclient=0;
     listadoImprimir  =new ArrayList();
     // Second pass, with one query per qualifying client. The clauses match those in ver, except
     // that there is no vehicle-state clause here and no invoice, company or invoice-state columns
     // are selected.
     for (int i = 0; i < listaCli.size(); i++) {
            String[] getCli =  listaCli.get(i);
        try {
            DB.conecta();

            // Quotes in the cedula are doubled so it fits inside the SQL string literal, and a
            // null cedula becomes an empty string. The joins reach the client for name and zone,
            // the credit header for currency and type, and the sale detail for the chassis. Only
            // unpaid, non-deleted installments of credits that are neither deleted nor cancelled
            // are counted.
            String sql = "select vcta_nrocredito as credito, trim(vcta_cliente) as cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, trim(det_codprod) as chasis,  SUM(vcta_totcuota) AS total, sum(vcta_entrega) as entrega, SUM(vcta_totcuota) - sum(vcta_entrega) as saldo, case when venc_moneda = 1 then 'GUARANIES' when venc_moneda = 2 then 'DOLARES' END as moneda, venc_moneda as monedan  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join  ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  full outer join ventadet on venc_numventa = det_nro where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 and venc_cliente ='" + (getCli[0] == null ? "" : getCli[0].replace("'", "''")) + "'";
            if (jComboBoxMoneda.getSelectedIndex()>0) {
                 sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
             }
            // The last-payment range applies only when the box is ticked and both pickers hold a
            // date. vcta_ultimo is text parsed with to_date, and rows whose text is the word null
            // are dropped.
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate()!=null  &&  txtHastaBloqueado.getDate() !=null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            // The a-vencer window runs from the fixed lower date in the SQL up to the current date
            // plus the days typed in txtDias, so installments already overdue are included as
            // well. Date.setDate rolls over month ends: adding 10 to day 25 of a 30-day month
            // lands on day 5 of the next month.
            if(rbCuotasavencer.isSelected()){
                Date data = new Date();
                data.setDate(data.getDate()+Integer.parseInt(txtDias.getText()));             
                sql= sql .concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.dataString(data)+"','dd/mm/yyyy')");
            }
            if (rbMasCuentas.isSelected()) {
                    
            }
            if (comboGenerado.getSelectedIndex() > 0) {
                    if (comboGenerado.getSelectedIndex() == 1) {
                        sql = sql.concat(" AND venc_tipoperacion = 0 ");
                    }
                    if (comboGenerado.getSelectedIndex() == 2) {
                        sql = sql.concat(" AND venc_tipoperacion = 8 ");
                    }
                    if (comboGenerado.getSelectedIndex() == 3) {
                        sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                    }
                    if (comboGenerado.getSelectedIndex() == 4) {
                        sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                    }
                }
            if(comboTipos.getSelectedIndex()==0){
                sql =sql.concat(" AND venc_empleado = 0 ");
            }else{
                sql =sql.concat(" AND venc_empleado = 1 ");
            }
            // For index 0, data becomes the current date minus 1 day and data2 the current date
            // minus 10, so the clause keeps installments that fell due 1 to 10 days ago. data2,
            // the older date, is always the lower bound of the between.
            if(rbCuotasavencer1.isSelected()){
                 Date data = new Date();
                 Date data2 = new Date();
                if(jComboVencido.getSelectedIndex()==0){
                   data.setDate(data.getDate()-1);
                   data2.setDate(data2.getDate()-10);
                }else
                    if(jComboVencido.getSelectedIndex()==1){
                   data.setDate(data.getDate()-11);
                   data2.setDate(data2.getDate()-20);
                }else
                        if(jComboVencido.getSelectedIndex()==2){
                   data.setDate(data.getDate()-21);
                   data2.setDate(data2.getDate()-30);
                }else
                            if(jComboVencido.getSelectedIndex()==3){
                   data.setDate(data.getDate()-31);
                   data2.setDate(data2.getDate()-45);
                }else{
                   data.setDate(data.getDate()-45);
                   data2.setDate(data2.getDate()-60);
                }
                sql= sql .concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('"+ut.dataString(data2)+"','dd/mm/yyyy') and to_date('"+ut.dataString(data)+"','dd/mm/yyyy')");
            }
            // The entry-date range tests venc_fecha, the credit's own date, and like the
            // last-payment range it needs the box ticked and both pickers filled.
            if (chkIngreso.isSelected() && txtDesde.getDate()!=null  &&  txtHasta.getDate() !=null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
            }
            // Overdue here means due between the fixed lower date in the SQL and the
            // ut.fechaActual() value, however many days late.
            if (rbCuotasvencidas.isSelected()) {
                   sql= sql .concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy')");
            }
            // The masked text is inserted as typed, in the dd/mm/yyyy order that the mask
            // enforces.
            if (rbDesde.isSelected()) {
               sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('"+txtFechainicial.getText()+"','dd/mm/yyyy') and to_date('"+txtFechafinal.getText()+"','dd/mm/yyyy')");
            }
            // A cedula is filtered only when the box is ticked and the field holds something other
            // than empty or "0", the same rule the Enter handler uses to clear the field.
            if (chkCliente.isSelected() && txtCodCliente.getText().length()>0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='"+txtCodCliente.getText().replace("'", "''")+"'");
            }
            // Matches any chassis containing the typed text, ignoring case through ilike; an empty
            // field gives '%%', which matches every non-null chassis.
            if (chkChasis.isSelected()) {
                sql = sql.concat(" and det_codprod ilike '%"+txtChasis.getText().replace("'", "''")+"%'");
            }
            // Zone items read as "code - description", the way addItemZona builds them, so the
            // part before " - " is the numeric zone code, written unquoted into the SQL.
            if (chkZona.isSelected()) {
                String[] cod  = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                 sql = sql + " and cli_zona = "+cod[0];
            }
            // The bands test cli_cantcuotasatrasadas, the per-client count of overdue unpaid
            // installments written by actualizaAtrazosClientes, so they are only as current as
            // that method's last run. The first three bands also keep only installments due before
            // the ut.fechaActual() value; ENTREGA keeps only installment number 0.
            if(jRadioButtonNcuotas.isSelected()){
                if(jComboBoxCantidadcuotas.getSelectedIndex()==0){
                    sql= sql + " and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                }
                if(jComboBoxCantidadcuotas.getSelectedIndex()==1){
                   sql= sql + " and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                }
                if(jComboBoxCantidadcuotas.getSelectedIndex()==2){
                   sql= sql + " and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                }
                if(jComboBoxCantidadcuotas.getSelectedIndex()==3){
                   sql= sql + " AND vcta_numcuota=0";
                }
            }
              // Grouping gives one row per credit, client, currency and chassis, and saldo is the
              // total minus the amount delivered over that group's unpaid installments. Three
              // unpaid installments of 500 with 200 delivered on one give 1500 - 200 = 1300.
              sql= sql.concat(" group by vcta_nrocredito, cli_nombre, cli_apelli, venc_moneda, det_codprod, vcta_cliente");
            
                 if(comboOrder.getSelectedIndex()==0){ sql= sql.concat(" order by cli_nombre"); }
                 if(comboOrder.getSelectedIndex()==1){ sql= sql.concat(" order by det_codprod"); }
                 if(comboOrder.getSelectedIndex()==2){ sql= sql.concat(" order by vcta_cliente"); }
                 
            DB.executeSQLQuery(sql);  
            // ced starts empty for each client's query, so the first row returned for a client
            // adds one to cantclientes, and a client whose query returns nothing adds none.
            String ced = "";
        while (DB.resultset.next()) {
            int monedan = DB.resultset.getInt("monedan");
            int credito = DB.resultset.getInt("credito");
            String cedula = DB.resultset.getString("cedula");
            String nombre = DB.resultset.getString("nombre");
            String chasis = DB.resultset.getString("chasis");
            double saldo = DB.resultset.getDouble("saldo");
            String moneda = DB.resultset.getString("moneda");

            if (!ced.equals(cedula)) {
                cantclientes++;
                ced = cedula;
            }
            // Only codes 1 and 2 feed the totals; the moneda column is null for any other code,
            // because the CASE covers just those two.
            if (monedan == 1) {
                totalguarani += saldo;  
            }
            if (monedan == 2) {
                totaldolar += saldo;
            }
            // These six values fill CREDITO through MONEDA, so rows built here have no value for
            // FACTURA or ESTADO.
            String[] dat = {credito + "", cedula, nombre, chasis, ut.cambDecimal(saldo), moneda};
            modelo.addRow(dat);
            listadoImprimir.add(dat);
            cantclient++;
        }
            
        // The labels are refreshed after each client, so during a long run they show running
        // totals. lbCantclientes shows the row count here and is replaced by the distinct-client
        // count after the loop.
        lbTotalGuarani.setText(ut.cambDecimal(totalguarani));
        lbTotalDolar.setText(ut.cambDecimal(totaldolar));
        lbCantclientes.setText(ut.cambDecimal(cantclient));
        lbCantventas.setText(ut.cambDecimal(cantclient));
        } catch (Exception e) {
            // A failure in one client's query is reported and the loop goes on to the next client.
            // The outer catch handles only failures outside this block, such as the first query.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
     }
        // Final figures: totals across all clients, the number of distinct clients that returned
        // rows, and the number of credit rows.
        lbTotalGuarani.setText(ut.cambDecimal(totalguarani));
        lbTotalDolar.setText(ut.cambDecimal(totaldolar));
        lbCantclientes.setText(ut.cambDecimal(cantclientes));
        lbCantventas.setText(ut.cambDecimal(cantclient));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar clientes :" + e.getMessage());
            
            e.printStackTrace();
    }

    }
    /**
     * Single-query search used for every option except rbMasCuentas. It shares the totals, the
     * counters and listadoImprimir with vermas, and resets them before it clears the table.
     */
    private void ver() {
    double cantventa=0;
        double cantclientes=0;
        // Keeps the cedulas already counted, so a client is counted once even when its rows are
        // not next to each other, as happens when sorting by chassis: rows for A, B, A count as 2
        // clients.
        List<String> cedulasVistas = new ArrayList<>();
        totalguarani=0;
         totaldolar=0;
         cantclient=0;
         listadoImprimir =new ArrayList();
        for (int i = modelo.getRowCount()-1; i >= 0 ; i--) {
            modelo.removeRow(i);
        }
        
        try {
            DB.conecta();
            
            // Unlike the vermas query, this one also joins the sale header, company, product and
            // vehicle tables. That gives it the invoice number, the company name and the invoice
            // state; ven_estadofact 0 reads NO VERI. and any other value reads VERI.
            String sql = "select ven_numerofactura as factura, trim(empresa.emp_empresa) as empresa , case when ven_estadofact = 0 then 'NO VERI.' else 'VERI.' end as estadofa, vcta_nrocredito as credito, trim(vcta_cliente) as cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, trim(det_codprod) as chasis,  SUM(vcta_totcuota) AS total, sum(vcta_entrega) as entrega, SUM(vcta_totcuota) - sum(vcta_entrega) as saldo, case when venc_moneda = 1 then 'GUARANIES' when venc_moneda = 2 then 'DOLARES' END as moneda, venc_moneda as monedan  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join  ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  full outer join ventadet on venc_numventa = det_nro  full outer join ventacab on ven_nro = det_nro full outer join empresa on emp_cod = ven_empresa full outer join productos on pro_codori = det_codprod full outer join vehiculo on ve_detprod = pro_codori where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 ";
            if (jComboBoxMoneda.getSelectedIndex()>0) {
                 sql = sql.concat(" and venc_moneda = " + jComboBoxMoneda.getSelectedIndex() );
             }
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate()!=null  &&  txtHastaBloqueado.getDate() !=null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            if(rbCuotasavencer.isSelected()){
                Date data = new Date();
                data.setDate(data.getDate()+Integer.parseInt(txtDias.getText()));             
                sql= sql .concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.dataString(data)+"','dd/mm/yyyy')");
               
            }
            if (rbMasCuentas.isSelected()) {
                    
            }
            // The vehicle-state filter exists only here, because only this query joins the vehicle
            // table that holds ve_recienimportado and ve_recuperado.
            if (chkEstado.isSelected()) {
                 if (cmbUbicacion1.getSelectedIndex() == 0) {
                sql = sql.concat(" and ve_recienimportado=0");
            }
            if (cmbUbicacion1.getSelectedIndex() == 1) {
                sql = sql.concat(" and ve_recienimportado=1");
            }
            if (cmbUbicacion1.getSelectedIndex() == 2) {
                sql = sql.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
            }
            }
            if (comboGenerado.getSelectedIndex() > 0) {
                    if (comboGenerado.getSelectedIndex() == 1) {
                        sql = sql.concat(" AND venc_tipoperacion = 0 ");
                    }
                    if (comboGenerado.getSelectedIndex() == 2) {
                        sql = sql.concat(" AND venc_tipoperacion = 8 ");
                    }
                    if (comboGenerado.getSelectedIndex() == 3) {
                        sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                    }
                    if (comboGenerado.getSelectedIndex() == 4) {
                        sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                    }
                }
            if(comboTipos.getSelectedIndex()==0){
                sql =sql.concat(" AND venc_empleado = 0 ");
            }else{
                sql =sql.concat(" AND venc_empleado = 1 ");
            }
            if(rbCuotasavencer1.isSelected()){
                 Date data = new Date();
                 Date data2 = new Date();
                if(jComboVencido.getSelectedIndex()==0){
                   data.setDate(data.getDate()-1);
                   data2.setDate(data2.getDate()-10);
                }else
                    if(jComboVencido.getSelectedIndex()==1){
                   data.setDate(data.getDate()-11);
                   data2.setDate(data2.getDate()-20);
                }else
                        if(jComboVencido.getSelectedIndex()==2){
                   data.setDate(data.getDate()-21);
                   data2.setDate(data2.getDate()-30);
                }else
                            if(jComboVencido.getSelectedIndex()==3){
                   data.setDate(data.getDate()-31);
                   data2.setDate(data2.getDate()-45);
                }else{
                   data.setDate(data.getDate()-45);
                   data2.setDate(data2.getDate()-60);
                }
                sql= sql .concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('"+ut.dataString(data2)+"','dd/mm/yyyy') and to_date('"+ut.dataString(data)+"','dd/mm/yyyy')");
            }
            if (chkIngreso.isSelected() && txtDesde.getDate()!=null  &&  txtHasta.getDate() !=null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
            }
            if (rbCuotasvencidas.isSelected()) {
                   sql= sql .concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy')");
            }
            if (rbDesde.isSelected()) {
               sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('"+txtFechainicial.getText()+"','dd/mm/yyyy') and to_date('"+txtFechafinal.getText()+"','dd/mm/yyyy')");
            }            
            
            if (chkCliente.isSelected() && txtCodCliente.getText().length()>0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='"+txtCodCliente.getText().replace("'", "''")+"'");
            }
            if (chkChasis.isSelected()) {
                sql = sql.concat(" and det_codprod ilike '%"+txtChasis.getText().replace("'", "''")+"%'");
            }
            if (chkZona.isSelected()) {
                String[] cod  = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                 sql = sql + " and cli_zona = "+cod[0];
            }
            if(jRadioButtonNcuotas.isSelected()){
                if(jComboBoxCantidadcuotas.getSelectedIndex()==0){
                    sql= sql + " and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                }
                if(jComboBoxCantidadcuotas.getSelectedIndex()==1){
                   sql= sql + " and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                }
                if(jComboBoxCantidadcuotas.getSelectedIndex()==2){
                   sql= sql + " and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                }
                if(jComboBoxCantidadcuotas.getSelectedIndex()==3){
                   sql= sql + " AND vcta_numcuota=0";
                }
            }
              // Invoice number, company and invoice state are grouping keys here too, so a credit
              // linked to more than one such combination appears on more than one row, each with
              // its own saldo.
              sql= sql.concat(" group by vcta_nrocredito, cli_nombre, cli_apelli, venc_moneda, det_codprod, vcta_cliente, ven_numerofactura, emp_empresa, ven_estadofact");
            
                 if(comboOrder.getSelectedIndex()==0){ sql= sql.concat(" order by cli_nombre"); }
                 if(comboOrder.getSelectedIndex()==1){ sql= sql.concat(" order by det_codprod"); }
                 if(comboOrder.getSelectedIndex()==2){ sql= sql.concat(" order by vcta_cliente"); }
                 
                System.out.println("s-> " +sql);
                
            DB.executeSQLQuery(sql);  
            String ced = "";
        while (DB.resultset.next()) {
            int monedan = DB.resultset.getInt("monedan");
            int credito = DB.resultset.getInt("credito");
            String cedula = DB.resultset.getString("cedula");
            String nombre = DB.resultset.getString("nombre");
            String chasis = DB.resultset.getString("chasis");
            double total = DB.resultset.getDouble("total");
            double entrega = DB.resultset.getDouble("entrega");
            double saldo = DB.resultset.getDouble("saldo");
            String moneda = DB.resultset.getString("moneda");
            // Builds the FACTURA cell as number-company; for example, 123 and X give 123-X. Java
            // string concatenation writes a null value as the text null.
            String fact = DB.resultset.getString("factura") + "-" + DB.resultset.getString("empresa");
            String estado = DB.resultset.getString("estadofa");

            if(saldo==3360){
            System.out.println("cedula "+ cedula);
            }
            if (!ced.equals(cedula) && !cedulasVistas.contains(cedula)) {
                cedulasVistas.add(cedula);
                cantclientes++;
            }
            ced = cedula;
            if (monedan == 1) {
                totalguarani += saldo;  
            }
            if (monedan == 2) {
                totaldolar += saldo;
            }
            // Eight values, one per header set in tabPopular; the same array goes to both the
            // table and listadoImprimir.
            String[] dat = {credito + "", cedula, nombre, chasis, ut.cambDecimal(saldo), moneda,fact,estado};
            modelo.addRow(dat);
            listadoImprimir.add(dat);
            cantclient++;
        }
            
        // The labels show the guarani and dollar totals, the distinct clients counted through
        // cedulasVistas, and the number of credit rows.
        lbTotalGuarani.setText(ut.cambDecimal(totalguarani));
        lbTotalDolar.setText(ut.cambDecimal(totaldolar));
        lbCantclientes.setText(ut.cambDecimal(cantclientes));
        lbCantventas.setText(ut.cambDecimal(cantclient));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
    }
    }
    
    /**
     * User record received by Login and passed on by jButton1ActionPerformed; it is null until
     * Login is called.
     */
    private UsuarioVO usu;
    /**
     * Stores the user record and the numeric user code for the drill-down forms opened from this
     * dialog.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu =usua;
        usuario=usuari;
    }
    /**
     * Numeric user code handed to FormCobroCred and FormDetalleventaNew; it is 0 until Login sets
     * it.
     */
    private int usuario=0;
     /**
      * Shared function-key map for the date fields. F3 clicks VER, F5 clicks the report print
      * button, F4 clicks btnImprimir, and F11 clicks SALIR, which disposes the dialog.
      */
     private void botonGen(KeyEvent e) {
         if(e.getKeyCode()==KeyEvent.VK_F3){
             btnVercli.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F5){
             btnExtracto.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F4){
             btnImprimir.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F11){
             btnSalir.doClick();
         }
        
    }
     /**
      * Rebuilds cmbZona from DAOZona.listar as "code - description" items, the format the searches
      * split on. A positive cod is stored in ciudad; if ciudad then reports a positive code, the
      * item with the matching code is selected, or index 0 if none matches. Otherwise the zones
      * are only added.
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
            for (int i = 0; i< lista.size(); i++) {
                ZonaVO v = lista.get(i);

                   cmbZona.addItem(v.getCodigo()+" - "+ ut.trim(v.getZon_descri()));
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
     * Recounts overdue installments per client. Unpaid installments due before the
     * ut.fechaActual() value are counted by vcta_cliente, and each count is written to
     * cli_cantcuotasatrasadas, matching cedulas trimmed and upper-cased on both sides. A client
     * with no overdue installment returns no row, so its stored count stays as it was. This
     * counter drives the Nº CUOTAS bands of the searches.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {

            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            // Prepared once and reused for every row with new parameters. addBatch queues each
            // count and cedula pair, and executeBatch runs only when at least one row was read.
            PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i++;

            }
            if (i > 0) {
                upd.executeBatch();
            }
            upd.close();

            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }

    }
     /**
      * Runs actualizaAtrazosClientes off the event thread while the modal loading dialog is on
      * screen. The thread is started before show() because show() on a modal dialog blocks until
      * the thread disposes the dialog at the end of the update.
      */
     private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);

        Thread n = new Thread() {

            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }

    /**
     * Returns a bracketed account-currency suffix for codes 1 to 3; every other code gets the euro
     * text.
     */
    private String saberMoneda(int aInt) {
     String volver ="";
        if (aInt==1) {
            volver =" (CUENTA EN GURANIES)";
        } else if(aInt==2){
            volver =" (CUENTA EN DOLARES)";
        }else if(aInt==3){
            volver =" (CUENTA EN REAL)";
        }else{
            volver =" (CUENTA EN EURO)";
        }
        return  volver;
    }

    /**
     * Returns venc_numventa of credit numventa from ventacre, or 0 when no row is read or the
     * query fails.
     */
    private int saberNrodeVenta(int numventa) {
        int volver =0;
        try {
            DB.conecta();
            String sql= "SELECT  venc_numventa as ccc FROM ventacre where venc_nro ="+numventa;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("ccc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Looks up a client by trimmed cedula, with quotes doubled inside the literal, and returns the
     * name and the surname separated by a space. The SQL already trims both columns before they
     * are read.
     */
    private String sabcliente(String get) {
          ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(get).replace("'", "''")+ "'");      
        return cli.getNombre().trim()+" "+cli.getApellido();
    }

     
}
