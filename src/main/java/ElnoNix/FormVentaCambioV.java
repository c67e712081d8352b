/*
 * Records a maintenance sale of products against a client's vehicle chassis and saves it with its
 * money movements. The client is found by cedula, which also fills the chassis combo from earlier
 * sales. Products are loaded by code into a table, checked against stock and merged by code; the
 * km panels hold current readings and the next-service readings. Saving writes a header, one
 * detail row per table row, stock updates, income and commission entries and an otros_ingresos
 * row, then optionally prints a ticket and a legal invoice. Static fields and static methods let
 * other windows push clients, chassis and products into the most recently built dialog, while a
 * background thread scrolls the exchange-rate banner.
 */
package ElnoNix;

import CalvoFen.AgregarChasisVenta;
import CalvoFen.FIngresoFactura;
import CalvoFen.FIngresoMontoVenta;
import CalvoFen.FormStockListaVenta;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;
import Controler.DAOProductos_calvofen;
import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_calvofenVO;
import Model.UsuarioVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;

import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * Runnable is implemented for the banner thread started by start. InterfaceSeguridad supplies
 * Login, which must run before saving so that the user id is set.
 */
public class FormVentaCambioV extends javax.swing.JDialog implements InterfaceSeguridad, Runnable {

    /**
     * Static entry point that fills the client's cedula and name from outside this dialog. It then
     * reloads the chassis combo from txtCedula, so the name and the chassis list always come from
     * the same cedula.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCedula.setText(codigo);
        txtCliNombre.setText(nombre);
        buscarchasis(txtCedula.getText());
    }

    /**
     * Static entry point that appends one chassis, upper-cased, to comboChasis and shows its
     * detail. A chassis already in the combo is added again, because nothing checks for it.
     */
    public static void pasarChasis(String chasis, String detalle) {
        comboChasis.addItem(chasis.toUpperCase());
        txtChasisdetalle.setText(detalle.toUpperCase());
    }

    /**
     * The order is required. The widgets must exist before tablePopular and carDeposito touch
     * them. cot must be loaded before start, because run reads cot.getDolarcompra() as soon as the
     * thread begins.
     */
    public FormVentaCambioV(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablePopular();
        carDeposito();
        cot = DAOCotizacion.consultar();
        start();
    }

    /**
     * Builds every widget at an absolute position and wires each listener to a private handler
     * below. Because most widget fields are static, each new dialog repoints them to its own
     * widgets.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        lbNumventa = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        txtCedula = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        // The MaskFormatter constructor declares ParseException, so it has to be inside a try. The
        // try also wraps the creation of every component up to the empty catch, so all of them are
        // built only when the mask parses.
        try{
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
        comboChasis = new javax.swing.JComboBox<String>();
        txtChasisdetalle = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        txtCodigoBarra = new javax.swing.JTextField();
        txtDetallePro = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        txtMontoUnitario = new javax.swing.JTextField();
        cmbPrecio = new javax.swing.JComboBox<String>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        txtItems = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        lbTotalguarani = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnReimprimir = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        cmbMoneda = new javax.swing.JComboBox<String>();
        jLabel34 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel33 = new javax.swing.JLabel();
        txtKmactualdiferencial = new javax.swing.JTextField();
        txtKmactualcaja = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        txtKmactualmotor = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel40 = new javax.swing.JLabel();
        txtKmproximodiferencial = new javax.swing.JTextField();
        txtKmproximocaja = new javax.swing.JTextField();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        txtKmproximomotor = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        mensaje = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox<String>();
        jLabel9 = new javax.swing.JLabel();
        txtComision = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        jLabel43 = new javax.swing.JLabel();

        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24));
        lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbNumventa.setOpaque(true);

        jLabel2.setBackground(new java.awt.Color(51, 204, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setOpaque(true);
        btnAnular.setText("F7 ANULAR");

        // Closing the window runs the overridden dispose, which also ends the banner thread.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCedula.setFont(new java.awt.Font("Arial", 0, 14));
        txtCedula.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCedula.setText("0");
        txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCedulaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCedulaFocusLost(evt);
            }
        });
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCedulaKeyTyped(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 51, 120, 33));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F2: VER");
        btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(137, 51, 80, 33));

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14));
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(224, 51, 470, 33));
        }catch(Exception e1){}

        // The date field cannot be typed into. Its text comes from iniciar, and txtFechaFocusLost
        // still checks it whenever focus leaves.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(706, 54, 130, 30));

        comboChasis.setToolTipText("F3 - INGRESAR OTRO CHASIS");
        comboChasis.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboChasisItemStateChanged(evt);
            }
        });
        comboChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                comboChasisFocusLost(evt);
            }
        });
        comboChasis.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                comboChasisMouseClicked(evt);
            }
        });
        comboChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboChasisActionPerformed(evt);
            }
        });
        comboChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboChasisKeyPressed(evt);
            }
        });
        getContentPane().add(comboChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 108, 206, 30));

        txtChasisdetalle.setEditable(false);
        txtChasisdetalle.setFont(new java.awt.Font("Arial", 0, 14));
        txtChasisdetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisdetalleKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasisdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(222, 108, 470, 30));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("CHASIS - F1 AGREGAR CHASIS               DETALLE DEL VEHICULO");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 574, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("CEDULA DEL CLIENTE                                  NOMBRE Y APELLIDO                                                                                                                                          FECHA");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1000, -1));

        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 162, 206, 28));

        txtDetallePro.setForeground(new java.awt.Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDetallePro.setEnabled(false);
        getContentPane().add(txtDetallePro, new org.netbeans.lib.awtextra.AbsoluteConstraints(222, 162, 382, 28));

        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 162, 86, 28));

        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });
        getContentPane().add(txtMontoUnitario, new org.netbeans.lib.awtextra.AbsoluteConstraints(841, 162, 130, 28));

        cmbPrecio.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Index 0 selects precio1 and index 1 selects precio2; cmbPrecioItemStateChanged relies on
        // this order.
        cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "PRECIO 1", "PRECIO 2" }));
        cmbPrecio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(702, 162, 133, 29));

        // This four-column placeholder model is replaced by tablePopular, which runs from the
        // constructor right after initComponents.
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
        // A double-click opens tablaMouseClicked, which asks for a new unit price for the selected
        // row.
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 199, 960, 190));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel6.setText("EMPRESA");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 435, 82, -1));

        txtItems.setBackground(new java.awt.Color(153, 204, 255));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtItems.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        txtItems.setText("0");
        txtItems.setOpaque(true);
        getContentPane().add(txtItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(649, 399, 60, 30));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel22.setText("TOTAL ");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(718, 399, 60, 30));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        getContentPane().add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(788, 399, 170, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(149, 527, 151, -1));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(306, 527, 152, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(623, 527, 145, -1));

        btnReimprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnReimprimir.setText("F8 REIMPRIMIR");
        btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(468, 527, -1, -1));

        btnEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-delete.png"))); // NOI18N
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 199, 40, 30));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-add (2).png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 159, 40, 30));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Each item is "code - name". Splitting on " - " gives the numeric code in [0] and the
        // name in [1]. The name is what table column 4 stores and what cambiarPrecio compares, and
        // index+1 equals the code for both items.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyReleased(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 54, 170, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR             DETALLE DEL PRODUCTO                                                                                         CANTIDAD                    PRECIO                                 MONTO        ");
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 146, 961, -1));

        // The current-km panel. Its focus-lost handlers also fill the matching fields of the
        // next-change panel below.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder (new Color(0,0,0),2,true),"KM ACTUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0)));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("DIFERENCIAL");

        txtKmactualdiferencial.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        txtKmactualdiferencial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        txtKmactualdiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });

        txtKmactualcaja.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualcajaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualcajaFocusLost(evt);
            }
        });
        txtKmactualcaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualcajaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualcajaKeyTyped(evt);
            }
        });

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("CAJA");

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("MOTOR");

        txtKmactualmotor.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualmotorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualmotorFocusLost(evt);
            }
        });
        txtKmactualmotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualmotorActionPerformed(evt);
            }
        });
        txtKmactualmotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualmotorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualmotorKeyTyped(evt);
            }
        });

        jLabel1.setText("Km");

        jLabel3.setText("Km");

        jLabel4.setText("Km");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel35, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel36, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel33, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(txtKmactualdiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel4))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                            .addComponent(txtKmactualcaja, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel3)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(txtKmactualmotor, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1)))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualmotor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)))
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualcaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)))
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel33, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualdiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)))
                .addGap(10, 10, 10))
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, -1, 110));

        // The next-change panel. Its fields are usually filled from the current-km fields, but
        // they can be edited by hand.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder (new Color(0,0,0),2,true),"PROXIMO CAMBIO DE ACEITE", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0)));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel40.setText("DIFERENCIAL");

        txtKmproximodiferencial.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        txtKmproximodiferencial.setText("0");
        txtKmproximodiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximodiferencialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmproximodiferencialFocusLost(evt);
            }
        });
        txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });

        txtKmproximocaja.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        txtKmproximocaja.setText("0");
        txtKmproximocaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximocajaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmproximocajaFocusLost(evt);
            }
        });
        txtKmproximocaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmproximocajaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximocajaKeyTyped(evt);
            }
        });

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("CAJA");

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel42.setText("MOTOR");

        txtKmproximomotor.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximomotorFocusGained(evt);
            }
        });
        txtKmproximomotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmproximomotorActionPerformed(evt);
            }
        });
        txtKmproximomotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmproximomotorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximomotorKeyTyped(evt);
            }
        });

        jLabel5.setText("Km");

        jLabel7.setText("Km");

        jLabel8.setText("Km");

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtKmproximomotor, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(txtKmproximocaja, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(txtKmproximodiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(jLabel5)
                    .addComponent(jLabel8))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel8)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(txtKmproximomotor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(txtKmproximocaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel7)))
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(txtKmproximodiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel5)))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 400, -1, 110));

        mensaje.setFont(new java.awt.Font("Tahoma", 1, 11));
        // This label is written one character at a time by run on the banner thread, and is
        // cleared there after each full pass.
        mensaje.setForeground(new java.awt.Color(255, 0, 51));
        mensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(mensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 9, 1060, 15));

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
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(676, 435, 282, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel9.setText("ITEM(S)");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 395,-1 , 30));

        // The commission is subtracted from the total in the otros_ingresos row. When it is above
        // zero, it also gets its own expense entry on save.
        txtComision.setText("0.00");
        txtComision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtComisionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtComisionFocusLost(evt);
            }
        });
        txtComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtComisionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtComisionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtComisionKeyTyped(evt);
            }
        });
        getContentPane().add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 489, 94, -1));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 489, 268, -1));

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel43.setText("COMISIÓN                OBSERVACIÓN     ");
        getContentPane().add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 472, 368, -1));

        setSize(new java.awt.Dimension(1047, 618));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void txtChasisdetalleKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void comboChasisItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void comboChasisFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void comboChasisMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void comboChasisActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * F1 opens the add-chassis dialog. Enter looks up a vehicle description for the selected
     * chassis and then moves on to the product code field.
     */
    private void comboChasisKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            AgregarChasisVenta dialog = new AgregarChasisVenta(this, true);
            dialog.show();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                // With an empty combo, getSelectedItem would be null, so the lookup runs only when
                // there is at least one chassis.
                if (comboChasis.getItemCount() > 0) {
                    String chasis = comboChasis.getSelectedItem().toString();
                    DB.conecta();
                    // Joins the product whose pro_codori equals the chassis to its vehicle record.
                    // It builds "brand model year color", then appends " CHAPA: n" only when
                    // ve_chapanro is not empty. Single quotes in the chassis are doubled so they
                    // stay inside the SQL literal.
                    String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  "
                            + "case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle "
                            + "    FROM productos productos "
                            + "    JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis "
                            + "    JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod "
                            + "    JOIN color color ON vehiculo.ve_color = color.co_cod "
                            + "    JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                            + "    JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod  "
                            + "WHERE trim(productos.pro_codori) = '" + chasis.replace("'", "''") + "'";
                    DB.executeSQLQuery(sql);
                    System.out.println(sql);
                    // Only the first matching row is used. If there is no match, txtChasisdetalle
                    // keeps whatever it held before.
                    if (DB.resultset.next()) {
                        String deta = DB.resultset.getString("detalle");
                        txtChasisdetalle.setText(deta);
                    }
                    DB.desconecta();
                }
                // Focus moves to the product code field whether or not a description was found.
                txtCodigoBarra.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {

        }
    }

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {
        txtCedula.selectAll();
    }


    /**
     * Enter looks up the client by cedula. F3 clicks btnVercli to open the client search.
     */
    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Both an empty field and "0" count as no client, because iniciar resets the field to
            // "0". In that case the field goes back to "0" with an empty name.
            if (!txtCedula.getText().equals("") && !ut.trim(txtCedula.getText()).equals("0")) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A client code of zero or less from buscarClienteReducido means no match. The
                // name is then blanked, which later makes validaciones reject the sale.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    buscarchasis(txtCedula.getText());
                    comboChasis.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCedula.setText("0");
                txtCliNombre.setText("");
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }

    /**
     * Static so that buscaCliente can call it. It replaces the chassis combo with every chassis
     * sold to this cedula in sales whose ven_borrado is 0.
     */
    public static void buscarchasis(String cedula) {
        try {
            DB.conecta();
            // Links sale headers, sale details and products by sale number and product code, and
            // keeps only rows for this client. Quotes in the cedula are doubled.
            String sql = "SELECT trim(ven_cliente)ven_cliente, trim(pro_codori) as chasis FROM  ventacab, ventadet,  productos  WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 and ven_cliente = '" + cedula.replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println("sql->" + sql);
            // The combo is cleared before the loop, so a client with no past sales leaves it
            // empty. validaciones then stops the save with "Ingrese chasis!".
            comboChasis.removeAllItems();
            // Each result row adds its trimmed chassis. A chassis that appears in several sale
            // rows is added once per row.
            while (DB.resultset.next()) {
                String chasis = DB.resultset.getString("chasis").trim();
                comboChasis.addItem(chasis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the client search modally with origen 5. buscaCliente is the static method that
        // can receive a chosen client.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(5);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Expands a two-digit year and then checks the whole date strictly against dd/MM/yyyy. An
     * invalid date is replaced with the value of ut.fechaActual().
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // With the ##/##/#### mask the year starts at index 6. For "05/03/24  ", trimming gives
        // "24", which becomes 2024, so the field reads "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // With leniency off, a date such as 31/02/2024 fails to parse instead of rolling over into
        // March.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);

    }

    /**
     * Shows the unit price that matches the chosen price level, using the static prices that
     * buscarPro loaded. The listener fires for both the deselect and the select event, and both
     * write the same value.
     */
    private void cmbPrecioItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(precio2));
        }
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
    }


    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMontoUnitario.requestFocus();
        }
        botonGen(evt);
    }


    /**
     * A double-click on a row asks FIngresoMontoVenta for a new unit price. It then rewrites that
     * row's price and amount and refreshes the totals.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (modelo.getRowCount() > 0) {
                try {
                    String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                    String detalle = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                    String cantidad = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                    String precio = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                    String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);
                    String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
                    String precom = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);

                        FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                        dialog.show();
                        // The dialog leaves its answer in the static FIngresoMontoVenta.monto. A
                        // value of zero or less leaves the row as it was.
                        if (FIngresoMontoVenta.monto > 0) {
                            tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                            // The amount is the row's quantity times the new price. For example,
                            // quantity 2 at 35000 gives 70000 in column 5.
                            double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                            tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                            actualizarTotal();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    /**
     * Enter converts the table prices to the chosen currency, then enables the cedula field and
     * moves focus to it.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cambiarPrecio();
            txtCedula.setEnabled(true);
            txtCedula.requestFocus();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtKmactualmotorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmactualcajaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmactualdiferencialKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximomotorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximocajaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximodiferencialKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter steps through motor, caja and diferencial, then moves on to the next-change fields in
     * the same order.
     */
    private void txtKmactualmotorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualcaja.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmactualcajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualdiferencial.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmactualdiferencialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximomotor.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmproximomotorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximocaja.requestFocus();
        }
        botonGen(evt);
    }

    private void txtKmproximocajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximodiferencial.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * Static values shared with buscarPro. precio1 and precio2 are the two sale prices of the
     * loaded product and preciocompra is its purchase price, all in the selected currency.
     * totalcompra is the column-6 sum that actualizarTotal computes and that the save writes as
     * vea_compra.
     */
    public static double precio1 = 0, precio2 = 0, preciocompra = 0, totalcompra = 0;
    /**
     * The last product loaded by buscarPro. A getPrc_cod() of zero or less means the code was not
     * found.
     */
    public static Productos_calvofenVO producto;

    /**
     * Enter either loads a product by code or, when the text starts with +, - or *, edits the
     * selected table row. F3 opens the stock list dialog.
     */
    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The replacement happens before the sign check, so an entry such as "'2" becomes "-2"
            // and is treated as a quantity decrease.
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
            String signo = "";
            if (!txtCodigoBarra.getText().equals("")) {
                // Only the first character decides the path. The rest of the text is read as the
                // number in actualizarValor.
                signo = txtCodigoBarra.getText().substring(0, 1);
                if (signo.equals("+") || signo.equals("-") || signo.equals("*")) {
                    actualizarValor(signo);
                } else {
                    buscarPro(txtCodigoBarra.getText());
                }

            }
        }
        // buscarPro is public and static, so code outside this dialog can load a product into it
        // without an instance.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            FormStockListaVenta dialog = new FormStockListaVenta(null, true, 0);
            dialog.show();
        }
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        txtCantidad.selectAll();
    }

    /**
     * Adds the entered quantity of the loaded product to the table after checking stock. A code
     * that is already in the table is merged into its row instead of creating a new row.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        double cantidad = ut.cambNumero(txtCantidad.getText());
        if (cantidad > 0) {
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtMontoUnitario.getText());
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            // saberStock returns a positive number only when the stock covers the rows already in
            // the table plus this quantity. Since the quantity here is above zero, any pass
            // returns at least that quantity.
            if (saberStock() > 0) {
                int bandera = 0;
                // Rows are only created when no row has the code, so each code has at most one row
                // and this loop updates at most one.
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    if (codigopro.equals(cod)) {
                        bandera = 1;
                        double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                        montoactual = montoactual + cantidad;
                        tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                        // On a merge the row takes the newly entered unit price for all its units.
                        // Columns 4 and 6 of the row stay as they were.
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);
                    }
                }
                if (bandera == 0) {
                    // A new row stores the currency name from the combo and the unit purchase
                    // price, not multiplied by quantity, in the hidden-width columns 4 and 6.
                    String[] datos = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio), ut.cambDecimal(preciocompra)};
                    modelo.addRow(datos);
                }
                actualizarTotal();
                // Clears the product fields and puts focus back on the code field for the next
                // scan.
                iniciarProducto();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }

    }


    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbPrecio.requestFocus();
        }

    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Last step of the keyboard flow: code, then quantity, then price level, then price. Enter
     * here clicks btnAgregar.
     */
    private void txtMontoUnitarioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }

    private void txtMontoUnitarioKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * An empty field becomes "0,00". Anything else goes through ut.cambNumero and back through
     * ut.cambDecimal.
     */
    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }

    private void txtMontoUnitarioFocusLost(java.awt.event.FocusEvent evt) {
        if (txtMontoUnitario.getText().length() == 0) {
            txtMontoUnitario.setText("0,00");
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
        }
    }

    /**
     * After the motor reading is reformatted, a positive value sets the next motor change to 5000
     * km more. For example, 42000 gives 47000, which overwrites any hand-entered value.
     */
    private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualmotor.getText().length() == 0) {
            txtKmactualmotor.setText("0,00");
        } else {
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
            if (ut.cambNumero(txtKmactualmotor.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));
            }
        }
    }

    /**
     * The next gearbox change is the current reading plus 10000. For example, 60000 gives 70000. A
     * reading of zero leaves the next value untouched.
     */
    private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualcaja.getText().length() == 0) {
            txtKmactualcaja.setText("0,00");
        } else {
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
            if (ut.cambNumero(txtKmactualcaja.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));
            }
        }
    }

    /**
     * The next differential change is also the current reading plus 10000, filled only when the
     * reading is positive.
     */
    private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {
        if (txtKmactualdiferencial.getText().length() == 0) {
            txtKmactualdiferencial.setText("0,00");
        } else {
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
            if (ut.cambNumero(txtKmactualdiferencial.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }
        }
    }

    private void txtKmactualmotorFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualmotor.selectAll();
    }

    private void txtKmactualcajaFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualcaja.selectAll();
    }

    private void txtKmactualdiferencialFocusGained(java.awt.event.FocusEvent evt) {
        txtKmactualdiferencial.selectAll();
    }

    private void txtKmproximomotorFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximomotor.selectAll();
    }

    /**
     * This runs on focus lost, not focus gained, and only selects the text. The value is not
     * reformatted.
     */
    private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {
        txtKmproximocaja.selectAll();
    }

    private void txtKmproximodiferencialFocusLost(java.awt.event.FocusEvent evt) {
        txtKmproximodiferencial.selectAll();
    }

    private void txtKmproximocajaFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximocaja.selectAll();
    }

    private void txtKmproximodiferencialFocusGained(java.awt.event.FocusEvent evt) {
        txtKmproximodiferencial.selectAll();
    }

    /**
     * start does nothing here because the constructor already started the banner thread. iniciar
     * then sets today's date and clears the form.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        start();
        iniciar();
    }

    private void txtMontoUnitarioFocusGained(java.awt.event.FocusEvent evt) {
        txtMontoUnitario.selectAll();
    }

    /**
     * The text is passed through ut.mascaraDecimal after every key release, so it is rewritten
     * while it is being typed.
     */
    private void txtMontoUnitarioKeyReleased(java.awt.event.KeyEvent evt) {
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
    }

    /**
     * After confirmation and validaciones, this saves the header and then, only if that insert
     * succeeds, the details, stock changes and money entries. It then offers both prints and
     * resets the form. If the header insert fails, nothing else is written and no message is
     * shown.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        DialogoAviso dia = new DialogoAviso(this, true, "Confirma venta?");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            if (validaciones()) {
                Ventaaceite_cabVO ventaaceite_cab = new Ventaaceite_cabVO();
                // The new sale number is one above DAOVentaaceite_cab.max() at this moment. If the
                // table is empty, the number depends on what max() returns then.
                ventaaceite_cab.setVea_codigo(DAOVentaaceite_cab.max() + 1);
                ventaaceite_cab.setVea_cedula(txtCedula.getText());
                ventaaceite_cab.setVea_fecha(txtFecha.getText());
                // Combo index 0 or 1 becomes currency 1 or 2, which matches the code in front of
                // each item's text.
                ventaaceite_cab.setVea_moneda(cmbMoneda.getSelectedIndex() + 1);
                ventaaceite_cab.setVea_chasis(comboChasis.getSelectedItem().toString().trim());
                ventaaceite_cab.setVea_chasisdetalle(txtChasisdetalle.getText());
                ventaaceite_cab.setVea_items(ut.cambNumero(txtItems.getText()));
                ventaaceite_cab.setVea_kmactualmotor(txtKmactualmotor.getText());
                ventaaceite_cab.setVea_kmactualcaja(txtKmactualcaja.getText());
                ventaaceite_cab.setVea_kmactualdiferencial(txtKmactualdiferencial.getText());
                ventaaceite_cab.setVea_kmproximomotor(txtKmproximomotor.getText());
                ventaaceite_cab.setVea_kmproximocaja(txtKmproximocaja.getText());
                ventaaceite_cab.setVea_kmproximodiferencial(txtKmproximodiferencial.getText());
                ventaaceite_cab.setVea_estado(1);
                ventaaceite_cab.setVea_borrado(0);
                ventaaceite_cab.setVea_usuario(usuario);
                ventaaceite_cab.setVea_pc(ut.nombrePC());
                // The first " - " field of the selected company item is its numeric code. This
                // relies on the way carDeposito builds each item.
                String[] empresa = ((String) cmbDeposito.getSelectedItem()).split(" - ");
                ventaaceite_cab.setVea_empresa(Integer.parseInt(empresa[0]));
                ventaaceite_cab.setVea_total(ut.cambNumero(lbTotalguarani.getText()));
                String[] mon = ((String) cmbMoneda.getSelectedItem()).split(" - ");
                ventaaceite_cab.setVea_monedadetalle(mon[1]);
                int moneda = Integer.parseInt(mon[0]);
                // totalcompra is the column-6 sum kept by actualizarTotal, so actualizarTotal must
                // have run after the last table change.
                ventaaceite_cab.setVea_compra(totalcompra);
                ventaaceite_cab.setVea_comision(ut.cambNumero(txtComision.getText()));
                ventaaceite_cab.setVea_observacion(txtObservacion.getText());
                if (DAOVentaaceite_cab.insert(ventaaceite_cab)) {
                    List<Ventaaceite_detVO> listado = new ArrayList<Ventaaceite_detVO>();
                    for (int s = 0; s < tabla.getRowCount(); s++) {
                        Ventaaceite_detVO ventaaceite_det = new Ventaaceite_detVO();
                        // max() is read again for each row, after the previous row's insert. That
                        // is how each detail gets the next number.
                        ventaaceite_det.setVed_codigo(DAOVentaaceite_det.max() + 1);
                        ventaaceite_det.setVed_venta(ventaaceite_cab.getVea_codigo());
                        ventaaceite_det.setVed_codigopro(tabla.getValueAt(s, 0).toString().trim());
                        ventaaceite_det.setVed_detallepro(tabla.getValueAt(s, 1).toString().trim());
                        ventaaceite_det.setVed_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                        ventaaceite_det.setVed_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                        ventaaceite_det.setVed_moneda(tabla.getValueAt(s, 4).toString().trim());
                        ventaaceite_det.setVed_monto(ut.cambNumero(tabla.getValueAt(s, 5).toString()));
                        ventaaceite_det.setVed_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));

                        Productos_calvofenVO prod = new Productos_calvofenVO();
                        prod.setPrc_codigo(ventaaceite_det.getVed_codigopro());
                        // The sold quantity is passed as the product's stock value to
                        // actualizaStock, together with the product code.
                        prod.setPrc_stock(ventaaceite_det.getVed_cantidad());
                        DAOVentaaceite_det.actualizaStock(prod);
                        DAOVentaaceite_det.insert(ventaaceite_det);
                        listado.add(ventaaceite_det);
                    }
                    // montootro starts at the full total and loses the commission, if any. For
                    // example, a total of 300000 with a commission of 20000 leaves 280000 for
                    // otros_ingresos.
                    double montootro = ventaaceite_cab.getVea_total();
                    // The full total goes in as an income amount with 0.0 as the expense. The
                    // moneda code comes from the text before " - " in the currency item.
                    DAOIngresoEgreso.insertarConFecha("VENTA ACEITE", ventaaceite_cab.getVea_codigo(), "PAGO DE MANTENIMIENTO DE " + txtCliNombre.getText().trim(), moneda, ventaaceite_cab.getVea_total(), 0.0, ventaaceite_cab.getVea_usuario(), ventaaceite_cab.getVea_fecha());
                    double montocomi = ut.cambNumero(txtComision.getText());
                    // A commission above zero adds a second entry with 0.0 income and the
                    // commission as the expense.
                    if (montocomi > 0) {
                        montootro = montootro - montocomi;
                        DAOIngresoEgreso.insertarConFecha("VENTA ACEITE", ventaaceite_cab.getVea_codigo(), "PAGO COMISION MANTENIMIENTO, " + txtObservacion.getText().trim(), moneda, 0.0, montocomi, ventaaceite_cab.getVea_usuario(), ventaaceite_cab.getVea_fecha());
                    }
                    // Writes the net amount with the sale number as both the invoice and the
                    // operation. The currency is the combo index plus one, and the client name has
                    // its quotes doubled.
                    String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) values('" + ventaaceite_cab.getVea_codigo() + "', 'PAGO DE MANTENIMIENTO DE " + txtCliNombre.getText().trim().replace("'", "''") + "',to_timestamp('" + ventaaceite_cab.getVea_fecha() + "', 'dd/MM/yyyy'), " + montootro + " ,  2, " + (cmbMoneda.getSelectedIndex() + 1) + ", " + usuario + ", " + ventaaceite_cab.getVea_codigo() + ", 1)";
                    ut.executeSQL(sql);
                    // Both prints read the form fields, so they must run before the iniciar call
                    // below clears them.
                    DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
                    ds.show();
                    if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
                        imprimir(ventaaceite_cab, listado);
                    }
                    DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir factura legal!!!");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        FIngresoFactura f = new FIngresoFactura(this, true);
                        f.show();
                        // FIngresoFactura leaves its number in a static field. Only a value other
                        // than that pattern of spaces and dashes marks the sale as invoiced and
                        // prints it.
                        if(!FIngresoFactura.factura.equals("   -   -       ")){
                          ut.executeSQL("UPDATE ventaaceite_cab SET vea_facturado=1 , vea_factura='"+FIngresoFactura.factura.replace("'", "''")+"' WHERE vea_codigo="+ventaaceite_cab.getVea_codigo());
                                imprimirLegal();
                        }else{
                            JOptionPane.showMessageDialog(null, "INGRESE NUMERO DE FACTURA PPARA PORDER IMPRIMIR!");

                        }
                    }

                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    // The success message is shown even if the user declined or could not print.
                    // The form is then reset for the next sale.
                    iniciar();
                }
            }
        }
    }

    private void cmbMonedaKeyReleased(KeyEvent evt) {

    }

    /**
     * Leaving the currency combo converts the rows too. cambiarPrecio only touches rows whose
     * currency differs from the selection, so running it on both Enter and focus lost does not
     * convert a row twice.
     */
    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {
        cambiarPrecio();
    }

    /**
     * Removes the selected row after the user confirms, then recomputes the totals. Nothing
     * happens if no row is selected.
     */
    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            DialogoAviso d = new DialogoAviso(this, true, "¿DESEA QUITAR " + detalle + " ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }
    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * The same lookup as on Enter, but without the empty or "0" check and without a message when
     * nothing is found. When Enter finds a client it moves focus to comboChasis, so this handler
     * runs the lookup and buscarchasis again.
     */
    private void txtCedulaFocusLost(java.awt.event.FocusEvent evt) {
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(txtCedula.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            buscarchasis(txtCedula.getText());
            comboChasis.requestFocus();
        } else {
            txtCliNombre.setText("");
        }
    }

    /**
     * Opens the sales movements search modally.
     */
    private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {
        FormBusMovimientosVentas dialog = new FormBusMovimientosVentas(this, true);
        dialog.show();
    }

    private void txtComisionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * The text is rewritten through ut.mascaraDecimal after each key release, as with the unit
     * price field.
     */
    private void txtComisionKeyReleased(java.awt.event.KeyEvent evt) {
        txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
    }

    private void txtComisionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtObservacion.requestFocus();
        }
    }

    private void txtComisionFocusGained(java.awt.event.FocusEvent evt) {
        txtComision.selectAll();
    }

    /**
     * An empty commission becomes "0,00". Anything else is normalized through ut.cambNumero and
     * ut.cambDecimal, the same as the quantity and price fields.
     */
    private void txtComisionFocusLost(java.awt.event.FocusEvent evt) {
        if (txtComision.getText().length() == 0) {
            txtComision.setText("0,00");
        } else {
            txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));
        }
    }

    /**
     * Standalone launcher that shows the dialog under a new frame and exits the process when the
     * window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormVentaCambioV dialog = new FormVentaCambioV(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {

        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {

        }
    }
    public static utGen ut = new utGen();
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnReimprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    /**
     * Static so that the static carDeposito can fill it. The field always points to the widget of
     * the dialog that was built last.
     */
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbPrecio;
    public static javax.swing.JComboBox comboChasis;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel mensaje;
    private javax.swing.JTable tabla;
    /**
     * These text fields are public and static so that the static methods buscarPro, buscaCliente
     * and pasarChasis, and code outside the dialog, can reach them. Each new dialog repoints them
     * to its own widgets.
     */
    public static javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtChasisdetalle;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodigoBarra;
    private javax.swing.JTextField txtComision;
    public static javax.swing.JTextField txtDetallePro;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JLabel txtItems;
    private javax.swing.JTextField txtKmactualcaja;
    private javax.swing.JTextField txtKmactualdiferencial;
    private javax.swing.JTextField txtKmactualmotor;
    private javax.swing.JTextField txtKmproximocaja;
    private javax.swing.JTextField txtKmproximodiferencial;
    private javax.swing.JTextField txtKmproximomotor;
    public static javax.swing.JTextField txtMontoUnitario;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration
    private TableModel modelo = new TableModel();
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * The banner thread. null means none is running. run keeps looping only while this field still
     * refers to the thread that is running it.
     */
    Thread hilo;
    /**
     * Exchange rates read in the constructor and shown by the banner. run reads them once, when
     * the thread starts.
     */
    CotizacionVO cot;

    /**
     * Rows are removed from the last index down, so removing one row never shifts the indices that
     * are still to be visited.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Installs the shared model with seven columns: code, detail, quantity, price, currency,
     * amount and purchase price. Every table read in this dialog uses these column positions.
     */
    private void tablePopular() {
        tabla.setModel(modelo);
        String[] columnas = {
            "CODIGO",
            "DETALLE",
            "CANTIDAD",
            "PRECIO",
            "MONEDA",
            "MONTO",
            "PRECOM"
        };
        modelo.setDataVector((Object[][]) null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        // The currency and purchase-price columns get a preferred width of 0. They still hold the
        // data that cambiarPrecio, actualizarTotal and the save read.
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
    }

    /**
     * Resets the whole form for a new sale: client, date, chassis, km fields, commission, product
     * fields and table.
     */
    private void iniciar() {
        txtCedula.setText("0");
        txtCliNombre.setText("");
        txtFecha.setText(ut.fechaActual());
        comboChasis.removeAllItems();
        txtChasisdetalle.setText("");
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        txtKmactualmotor.setText("0");
        txtKmactualcaja.setText("0");
        txtKmactualdiferencial.setText("0");
        txtKmproximomotor.setText("0");
        txtKmproximocaja.setText("0");
        txtKmproximodiferencial.setText("0");
        txtComision.setText("0,00");
        txtObservacion.setText("");
        iniciarProducto();
        vaciaTabla();
        // iniciarProducto puts focus on the product code field, so this later request is the one
        // that leaves focus on the cedula.
        txtCedula.requestFocus();
    }

    /**
     * Clears only the product entry fields, leaving the client, chassis and table intact.
     */
    private void iniciarProducto() {
        txtCodigoBarra.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        // Selecting index 0 can fire cmbPrecioItemStateChanged, which writes precio1 into the
        // price field. Zeroing the price on the next line afterwards makes the field end at
        // "0,00".
        cmbPrecio.setSelectedIndex(0);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
    }

    /**
     * Loads a product by code into the entry fields and sets the static prices in the currency
     * selected now. Rows already in the table are not changed.
     */
    public static void buscarPro(String produ) {
        txtCodigoBarra.setText(produ);
        producto = DAOProductos_calvofen.buscaProductos_calvofen(produ);
        // Both sale prices are reset before the lookup, so a code that is not found cannot leave
        // them showing another product's prices. preciocompra is only written when a product is
        // found.
        precio1 = 0;
        precio2 = 0;
        // With guaranies selected the stored prices are used as they are. Otherwise each price
        // goes through ut.aCambioDivCOMPRA with 1.
        if (producto.getPrc_cod() > 0) {
            if (cmbMoneda.getSelectedIndex() == 0) {
                precio1 = producto.getPrc_venta1();
                precio2 = producto.getPrc_venta2();
                preciocompra = producto.getPrc_compra();
            } else {
                precio1 = ut.aCambioDivCOMPRA(producto.getPrc_venta1(), 1);
                precio2 = ut.aCambioDivCOMPRA(producto.getPrc_venta2(), 1);
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrc_compra(), 1);
            }
            txtDetallePro.setText(producto.getPrc_descripcion());
            // If the combo is already at index 0, no item event fires. That is why the unit price
            // is also written directly on the next line.
            cmbPrecio.setSelectedIndex(0);
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
            txtCantidad.requestFocus();
        } else {
            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }
    }

    /**
     * Returns the units left after the rows already in the table when they cover the typed
     * quantity, or 0 after a warning when they do not. For example, with stock 10 and 4 in the
     * table, a quantity of 7 warns "6.0 unidades" and returns 0, while a quantity of 6 returns 6.
     */
    private double saberStock() {
        double volver = 0;
        String codigopro = txtCodigoBarra.getText().trim();
        double montoactual = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String cod = tabla.getValueAt(s, 0).toString().trim();
            if (codigopro.equals(cod)) {
                montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString());
            }
        }
        double stock = DAOProductos_calvofen.stock(codigopro);
        double cantidad = ut.cambNumero(txtCantidad.getText());
        // The same product can hold only one table row, so montoactual is that row's quantity, or
        // 0 when the code is not in the table.
        double sobra = stock - montoactual;
        if (sobra < cantidad) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
            txtCantidad.requestFocus();
        } else {
            volver = sobra;
        }
        return volver;
    }

    /**
     * Recomputes the three totals from the table: the amount sum goes to lbTotalguarani, the
     * quantity sum goes to txtItems and the purchase-price sum goes to totalcompra. txtItems
     * therefore counts units, not rows.
     */
    private void actualizarTotal() {
        double montoactual = 0;
        double cantidad = 0;
        totalcompra = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            montoactual = montoactual + ut.cambNumero(tabla.getValueAt(s, 5).toString());
            cantidad = cantidad + ut.cambNumero(tabla.getValueAt(s, 2).toString());
            // Column 6 is added as stored, without multiplying by quantity. For example, rows of 2
            // x 10000 and 1 x 5000 purchase price give a totalcompra of 15000.
            totalcompra = totalcompra + ut.cambNumero(tabla.getValueAt(s, 6).toString());
        }
        txtItems.setText(ut.cambDecimal(cantidad));
        lbTotalguarani.setText(ut.cambDecimal(montoactual));
    }

    /**
     * Applies a typed "+n", "-n" or "*n" to the selected row: add units, remove units or set the
     * unit price. Each change recomputes column 5 as quantity times price.
     */
    private void actualizarValor(String signo) {
        // With no row selected it returns before iniciarProducto, so the typed text stays in the
        // code field.
        if (tabla.getSelectedRow() < 0) {
            return;
        }
        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        // The number is everything after the sign. For example, "+3" gives 3 and "*25000" gives
        // 25000.
        double numeroIngresado = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (signo.equals("+")) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            if (saberStockDirecto(codigo, cantidad, tabla.getSelectedRow()) > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad + numeroIngresado), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad + numeroIngresado) * precio), tabla.getSelectedRow(), 5);
            }
        }
        // A decrease must leave more than zero units. For example, 5 - 2 gives 3, with the amount
        // at 3 x price, while 5 - 5 leaves the row unchanged. Removing a row takes btnEliminar.
        if (signo.equals("-")) {
            if (cantidad - numeroIngresado > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad - numeroIngresado), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad - numeroIngresado) * precio), tabla.getSelectedRow(), 5);
            }
        }
        // For example, with 5 units, "*25000" sets the price to 25000 and the amount to 125000. A
        // number of zero or less is ignored.
        if (signo.equals("*")) {
            if (numeroIngresado > 0) {
                tabla.setValueAt(ut.cambDecimal(numeroIngresado), tabla.getSelectedRow(), 3);
                tabla.setValueAt(ut.cambDecimal(cantidad * numeroIngresado), tabla.getSelectedRow(), 5);
            }
        }
        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Stock check for "+n": the units left are the stock minus the row's current quantity. For
     * example, with stock 5 and a row of 3, "+3" warns "2.0 unidades" and returns 0, while "+2"
     * returns 2.
     */
    private double saberStockDirecto(String codigopro, double cantidad, int fila) {
        double volver = 0;
        double stock = DAOProductos_calvofen.stock(codigopro);
        double sobra = stock - cantidad;
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (sobra < agregar) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
        } else {
            volver = sobra;
        }
        return volver;
    }
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;

    /**
     * Stores the logged-in user. usuario is written into the sale header and the otros_ingresos
     * row, and stays 0 until this is called.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua = usu;
        usuario = usuari;
    }

    /**
     * Converts each row whose currency name differs from the selected one and relabels it. The
     * price is converted, the amount is recomputed as quantity times price, and then the totals
     * are refreshed. Column 6 is left as it is.
     */
    private void cambiarPrecio() {
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String monedatabla = tabla.getValueAt(s, 4).toString().trim();
            // With guaranies selected, dollar rows go through ut.aCambioXCOMPRA with 1. Guarani
            // rows only have their label rewritten.
            if (moneda[1].equals("GUARANIES")) {
                if (monedatabla.equals("GUARANIES")) {
                    tabla.setValueAt("GUARANIES", s, 4);
                }

                if (monedatabla.equals("DOLARES")) {
                    double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("GUARANIES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);

                }
            }
            // With dollars selected, guarani rows go through ut.aCambioDivCOMPRA with 1, the same
            // call buscarPro uses to price products in dollars.
            if (moneda[1].equals("DOLARES")) {
                if (monedatabla.equals("GUARANIES")) {
                    double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("DOLARES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);

                }
                if (monedatabla.equals("DOLARES")) {
                    tabla.setValueAt("DOLARES", s, 4);
                }
            }
        }
        actualizarTotal();
    }

    /**
     * Banner loop. It adds one character every 100 ms, and after the full text it waits another
     * 4900 ms before clearing and starting over, until dispose lets go of the thread.
     */
    @Override
    public void run() {
        // The text is built once from cot when the thread starts, so rates loaded after that are
        // not shown until a new thread starts.
        String mensajeDolar = "DOLAR COMPRA: " + ut.cambDecimal(cot.getDolarcompra()) + " - DOLAR VENTA: " + ut.cambDecimal(cot.getDolarventa()) + "";
        String mensajePanel = mensajeDolar;
        int i = 0;
        // Scrolls the exchange rate banner one character at a time, then pauses and restarts
        while (hilo == Thread.currentThread()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            if (i < mensajePanel.length()) {
                mensaje.setText(mensaje.getText() + "" + mensajePanel.charAt(i));
                i++;
            } else {
                try {
                    Thread.sleep(4900);
                    i = 0;
                    mensaje.setText("");
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Ends the banner thread and clears hilo, so a later start can create a new thread.
     */
    public void stop() {
        if (hilo != null) {
            hilo.stop();
            hilo = null;
        }
    }

    /**
     * hilo is cleared before the interrupt. When the interrupted sleep returns, the loop test
     * already fails and run ends instead of writing again.
     */
    @Override
    public void dispose() {
        Thread t = hilo;
        hilo = null;
        if (t != null) {
            t.interrupt();
        }
        super.dispose();
    }

    /**
     * Creates a thread only when none exists. The constructor and formWindowOpened both call this,
     * and only one banner thread results.
     */
    public void start() {
        if (hilo == null) {
            hilo = new Thread(this);
            hilo.start();
        }
    }

    /**
     * Checks, in order: a client with a name, at least one chassis in the combo, and at least one
     * product row. It stops at the first failure, shows its message and moves focus to the field
     * to fix.
     */
    private boolean validaciones() {
        boolean volver = true;
        if (txtCedula.getText().trim().equals("0") || txtCedula.getText().trim().equals("") || txtCliNombre.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Ingrese cedula del cliente!");
            volver = false;
            txtCedula.requestFocus();
        } else {
            int cantidad = comboChasis.getItemCount();
            if (cantidad > 0) {
                if (modelo.getRowCount() <= 0) {
                    JOptionPane.showMessageDialog(this, "favor ingresar productos");
                    volver = false;
                    txtCodigoBarra.requestFocus();
                }

            } else {
                JOptionPane.showMessageDialog(null, "Ingrese chasis!");
                volver = false;
                comboChasis.requestFocus();
            }
        }
        return volver;
    }

    /**
     * Static, so it fills whichever cmbDeposito was built last. It lists each company with
     * emp_borrado 0, in emp_cod order.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> empresas = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO empresa : empresas) {
            // Fields are joined with " - ". The save reads [0] as the company code and imprimir
            // reads [1] as its name, which works only while those first fields contain no " - ".
            cmbDeposito.addItem(empresa.getCodigo() + " - " + empresa.getEmpresa() + " - " + empresa.getPropietario() + " - " + empresa.getCedula() + " - " + empresa.getRucpropietario() + " - " + empresa.getVendedornombre() + " - " + empresa.getVendedorruc() + " - " + empresa.getVendedornacionalidad() + " - " + empresa.getVendedorestadocivil());

        }

    }

    /**
     * Builds a plain-text receipt with one line per darEspacio and sends it as raw bytes to the
     * printer named in the control panel record. Any failure is only printed to the console.
     */
    private void imprimir(Ventaaceite_cabVO ventaaceite_cab, List<Ventaaceite_detVO> listado) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            String[] empresa = ((String) cmbDeposito.getSelectedItem()).split(" - ");
            CalculoRuc cr = new CalculoRuc();
            // The number returned for the cedula is printed after it on the RUC line, as "cedula -
            // n".
            int dv = cr.Pa_Calcular_Dv_11_A(ventaaceite_cab.getVea_cedula(), 11);
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat(ut.trim(empresa[1]).toUpperCase() + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + ventaaceite_cab.getVea_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + txtCliNombre.getText() + darEspacio());
            imp = imp.concat("RUC : " + ventaaceite_cab.getVea_cedula() + " - " + dv + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CHASIS : " + ventaaceite_cab.getVea_chasis() + darEspacio());
            imp = imp.concat("DETALLE : " + ventaaceite_cab.getVea_chasisdetalle() + darEspacio());
            // Only the exact text "0", as iniciar sets it, counts as no reading. A field left as
            // "0,00" after an empty focus loss still prints.
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0") || !ventaaceite_cab.getVea_kmactualcaja().trim().equals("0") || !ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
                imp = imp.concat("KILOMETRAJE ACTUAL:" + darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0")) {
                imp = imp.concat("MOTOR: " + ventaaceite_cab.getVea_kmactualmotor()) + " - ";
            }
            if (!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0")) {
                imp = imp.concat("CAJA: " + ventaaceite_cab.getVea_kmactualcaja()) + " ";
            }
            if (!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
                imp = imp.concat("DIFERENCIAL: " + ventaaceite_cab.getVea_kmactualdiferencial()) + " ";
            }
            imp = imp.concat(darEspacio());

            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0") || !ventaaceite_cab.getVea_kmproximocaja().trim().equals("0") || !ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
                imp = imp.concat("PROXIMO MANTENIMIENTO:" + darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0")) {
                imp = imp.concat("MOTOR: " + ventaaceite_cab.getVea_kmproximomotor()) + " - ";
            }
            if (!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0")) {
                imp = imp.concat("CAJA: " + ventaaceite_cab.getVea_kmproximocaja()) + " ";
            }
            if (!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
                imp = imp.concat("DIFERENCIAL: " + ventaaceite_cab.getVea_kmproximodiferencial()) + " ";
            }
            imp = imp.concat(darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            for (int i = 0; i < listado.size(); i++) {
                Ventaaceite_detVO getPro = listado.get(i);
                // Product descriptions longer than 24 characters are cut to the first 24, so each
                // item's first line stays short.
                if (getPro.getVed_detallepro().length() > 24) {
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro().substring(0, 24) + darEspacio());
                } else {
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro() + darEspacio());
                }
                imp = imp.concat(ut.cambDecimal(getPro.getVed_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVed_precio()) + "       " + ut.cambDecimal(getPro.getVed_monto()) + darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL: " + ut.cambDecimal(ventaaceite_cab.getVea_total()) + " " + ventaaceite_cab.getVea_monedadetalle() + "" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            // Lists every print service the platform knows. The byte array is sent with AUTOSENSE,
            // so the printer decides how to read the text's default-charset bytes.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);

            DocPrintJob job = null;

            if (services.length > 0) {

                for (PrintService service : services) {
                    System.out.println(":" + " " + service.getName().toUpperCase() + "--->" + " " + pan.getPc_implegalRecibo().trim());
                    // Only the service name is upper-cased before the comparison, so the
                    // configured name must be stored in upper case to match. If several services
                    // match, the last one is used.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }

                }
            }
            // Without a matching printer it warns with the configured name and returns without
            // printing.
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
     * Line separator used by every line of the receipt.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Reads the date, cedula, vehicle detail, total and currency code from the form and passes
     * them to ImprimirLegal. It must run before iniciar clears those fields.
     */
    private void imprimirLegal() {
       String fecha = txtFecha.getText();
       String cliente = txtCedula.getText();
       String detalle = "SERVICIO DE MANTENIMIENTO A " + txtChasisdetalle.getText().trim();
       String precio = ut.cambDecimal2(ut.cambNumero(lbTotalguarani.getText()));
       String[] mone = cmbMoneda.getSelectedItem().toString().split(" - ");
       int moneda = Integer.parseInt(mone[0]);
       ImprimirLegal imp = new ImprimirLegal();
       imp.ImprimirLegalMantenimiento(fecha, cliente, detalle, precio, moneda);
    }
}
