/*
 * Lists open credit accounts (not cancelled, not deleted) and lets a collections user filter them,
 * open per-account dialogs and print the result. busCuota turns the current state of the filter
 * widgets into one SQL query, runs it on the shared DB connection, refills the shared table model
 * and the listado print list, and updates four counters. All widgets, the model and the user code
 * are static fields, so static entry points such as buscaCliente can fill the client fields and
 * refresh the table without an instance. The constructor must run initComponents before
 * tabPopular. Login should run before the dialog is shown so usuario, the responsible combo and
 * the approval button match the user.
 */
package Cobranzas;

import Controler.DAOCliente;
import Controler.DAOEmpleado;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;
import View.FormVistaCobroCobranza;

import formularios.DlgBuscadorCiente;
import formularios.FormBloquear;
import formularios.Listados.RenderColor;
import formularios.PreaprobacionCambioCredito.FormBuscadorDeudasParaCorregirPreaprobacion;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;
import formularios.Seguros.FormListaCobros;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

public class FormClienteCreditos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Fills both client fields and runs the search only when Cliente is ticked; otherwise the
     * values wait for the next search. Both fields must be non-empty for busCuota to filter by
     * cedula, so passing an empty name turns that search into a responsible-only filter.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCodCliente.setText(codigo);
        txtCliNombre.setText(nombre);
        if (chkCliente.isSelected() == true) {
            busCuota();
        }
    }

    /**
     * initComponents creates the static widgets and tabPopular then swaps the designer model for
     * the shared 13-column modelo. Each new instance reassigns every static widget field, so
     * static calls act on the most recently built dialog.
     */
    public FormClienteCreditos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        RadioGrupos = new javax.swing.ButtonGroup();
        jButton1 = new javax.swing.JButton();
        btnListAorob = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtContadorAgendados = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtContadorFalta = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtContadorMensaje = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        rbTodosPrimero = new javax.swing.JRadioButton();
        rbPrmero = new javax.swing.JRadioButton();
        rbSegundo = new javax.swing.JRadioButton();
        rbTercero = new javax.swing.JRadioButton();
        rbCuarta = new javax.swing.JRadioButton();
        jLabel35 = new javax.swing.JLabel();
        comboMoneda = new javax.swing.JComboBox<>();
        jLabel36 = new javax.swing.JLabel();
        comboPagoss = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        txtCodCliente = new JTextFieldHint(new JTextField(), "vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y apellido!");
        btnGuardar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel37 = new javax.swing.JLabel();
        comboEstado = new javax.swing.JComboBox<>();
        jLabel38 = new javax.swing.JLabel();
        comboGenerado = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtContador = new javax.swing.JTextField();
        comboUsuario = new javax.swing.JComboBox<>();
        txtCli = new JTextFieldHint(new JTextField(), "vacio", "Filtrar por nombre y apellido!");
        btnSalir = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        chkIngreso = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy pattern. busCuota formats their dates with the
        // same pattern before handing them to to_date.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel6 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        txtCodVendedor = new javax.swing.JTextField();
        txtVendedor = new javax.swing.JTextField();

        // getResource returns null when the image is not on the classpath, and ImageIcon cannot be
        // built from a null URL. These paths must therefore match the packaged resources or the
        // dialog fails to open.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify2 - copia.png"))); // NOI18N
        jButton1.setText("PRE MODI. CREDITO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        btnListAorob.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/factura.png"))); // NOI18N
        btnListAorob.setText("LIST P/ APROB. CREDITOS");
        btnListAorob.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListAorobActionPerformed(evt);
            }
        });

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Locked.png"))); // NOI18N
        jButton6.setText("DESBLOQUEO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("AGENDADOS HOY:");

        // The counter fields are disabled so they are read-only. Their disabled text colour is set
        // to the foreground colour so they keep their meaning: green is agendados, red is falta
        // and olive is mensajes, matching the verde, rojo and amarillo tallies in busCuota.
        txtContadorAgendados.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorAgendados.setForeground(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorAgendados.setText("0");
        txtContadorAgendados.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setEnabled(false);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FALTA AGENDAR:");

        txtContadorFalta.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorFalta.setForeground(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorFalta.setText("0");
        txtContadorFalta.setCaretColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setEnabled(false);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MENS. ENVIADOS:");

        txtContadorMensaje.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorMensaje.setForeground(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorMensaje.setText("0");
        txtContadorMensaje.setCaretColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setDisabledTextColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setEnabled(false);

        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        jLabel4.setText("F1 AGENDA - F3 LISTA DE CUOTAS - F5 CAMBIAR ESTADO   - F6 VER TODAS LAS CUENTAS");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        // AbsoluteLayout places each component at the x, y, width and height in its
        // AbsoluteConstraints. A size of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS - FALTAN PARA CANCELAR");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1131, -1));

        rbTodosPrimero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbTodosPrimero);
        rbTodosPrimero.setSelected(true);
        rbTodosPrimero.setText("TODOS");
        rbTodosPrimero.setOpaque(false);
        rbTodosPrimero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosPrimeroActionPerformed(evt);
            }
        });
        getContentPane().add(rbTodosPrimero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        rbPrmero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbPrmero);
        // busCuota maps each label to a venc_diasatraso range: 1-30 is greater than 0 and less
        // than 31, 31-60 is greater than 30 and less than 61, 61-90 is greater than 60 and less
        // than 91, and "más de 90" is greater than 90.
        rbPrmero.setText("1- 30");
        rbPrmero.setOpaque(false);
        rbPrmero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmeroActionPerformed(evt);
            }
        });
        getContentPane().add(rbPrmero, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, -1, -1));

        rbSegundo.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbSegundo);
        rbSegundo.setText("31-60");
        rbSegundo.setOpaque(false);
        rbSegundo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSegundoActionPerformed(evt);
            }
        });
        getContentPane().add(rbSegundo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, -1, -1));

        rbTercero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbTercero);
        rbTercero.setText("61-90");
        rbTercero.setOpaque(false);
        rbTercero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTerceroActionPerformed(evt);
            }
        });
        getContentPane().add(rbTercero, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, -1, -1));

        rbCuarta.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbCuarta);
        rbCuarta.setText("más de 90");
        rbCuarta.setOpaque(false);
        rbCuarta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuartaActionPerformed(evt);
            }
        });
        getContentPane().add(rbCuarta, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 90, -1));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MONEDA:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 70, 58, 20));

        // busCuota uses the selected index directly as venc_moneda, so GUARANIES must stay at
        // index 1 and DOLARES at index 2. The query's own CASE shows 1 as GUARANIES and any other
        // value as DOLARES.
        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("PAGO:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 70, 40, 20));

        // Index 1 filters venc_ultimopago equal to the text SIN PAGO. Index 2 filters anything
        // else. The print header uses the same index.
        comboPagoss.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "SIN PAGOS", "CON PAGOS"}));
        comboPagoss.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboPagoss.setEnabled(true);
        getContentPane().add(comboPagoss, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 70, -1, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

        // Enter resolves the typed cedula, F3 opens the client search and keyTyped screens each
        // character.
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 32, 140, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 32, 90, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 32, 570, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnGuardar.setText("BUSCAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 30, -1, 60));

        // tabPopular replaces this placeholder four-column model in the constructor, so this
        // canEdit array stops applying once the dialog is built.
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

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Cell selection is enabled, but the key and mouse handlers only use getSelectedRow
        // together with fixed column indexes 0, 1, 9 and 10.
        tabla.setCellSelectionEnabled(true);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        tabla.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 1150, 340));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ESTADO:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 60, 20));

        // Each item carries its venc_cobrar code after " - ". busCuota maps index n from 1 to 7 to
        // venc_cobrar = n - 1, and index 8 to codes 0 or 1. For example, "BLOQUEADO - 1" at index
        // 2 filters venc_cobrar=1 and prints as "ESTADO: BLOQUEADO".
        comboEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "ACTIVOS - 0", "BLOQUEADO - 1", "PARA SECUESTRAR - 2", "DOC. C/ ABOGADO - CON QUIEN - 3", "SECUESTRADO - 4", "ESTAFA - 5", "PERDIDA - 6", "ACTIVOS Y BLOQUEADOS"}));
        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 70, 120, -1));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText("GENERADO :");
        getContentPane().add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 70, 70, 20));

        // busCuota maps index 1 to venc_tipoperacion 0, index 2 to 8, index 3 to 10 with
        // venc_tipomodi 1, and index 4 to 10 with venc_tipomodi 2. These are the same pairs the
        // query's CASE uses to label the TIPO CUENTA column.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION"}));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 70, 124, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 480, 130, 31));

        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContador.setText("0");
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 480, 120, 31));

        // Each item is "code - label". busCuota takes the number before " - " as venc_responsable.
        // Login selects items by position for particular user codes, so this order must match
        // Login's index table.
        comboUsuario.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "9 - MARTA", "12 - ROSA", "14 - CARLA", "15 - SOFIA", "3 - LUCIA", "18 - NORA"}));
        getContentPane().add(comboUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 32, 120, 30));
        getContentPane().add(txtCli, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 320, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 480, 120, 50));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 480, 130, 50));

        chkIngreso.setText("FEC. ULTIMA CUOTA");
        chkIngreso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkIngresoActionPerformed(evt);
            }
        });
        getContentPane().add(chkIngreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, 140, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 100, 120, 20));
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
            }
        });
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 100, 110, 20));

        ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    // Enter in the end date always runs the search. The range is applied only when
                    // FEC. ULTIMA CUOTA is ticked and both dates parse.
                    busCuota();
                }
            }
        });
        jLabel6.setForeground(new java.awt.Color(255, 51, 51));
        jLabel6.setText("DOBLE CLICK PARA VER TODAS LAS CUENTAS");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 340, 30));

        jButton3.setText("LISTADO DE LOS CANCELADOS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(663, 480, 220, 50));

        jLabel24.setText("VENDEDOR:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 100, 70, 20));

        // Focus loss and Enter both resolve the seller code into a name. busCuota filters on the
        // code text itself, not on whether a name was found.
        txtCodVendedor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodVendedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodVendedorFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodVendedorFocusLost(evt);
            }
        });
        txtCodVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 100, 100, -1));

        txtVendedor.setEditable(false);
        getContentPane().add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 100, 230, -1));

        setSize(new java.awt.Dimension(1209, 576));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Chooses no day range and reloads the table at once.
     */
    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosPrimeroActionPerformed
        rbPrmero.setSelected(false);
        rbSegundo.setSelected(false);
        rbTercero.setSelected(false);
        rbCuarta.setSelected(false);
        busCuota();
    }//GEN-LAST:event_rbTodosPrimeroActionPerformed

    /**
     * Each range button reloads immediately because the buttons have no separate apply step.
     */
    private void rbPrmeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbPrmeroActionPerformed
        busCuota();
    }//GEN-LAST:event_rbPrmeroActionPerformed

    private void rbSegundoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSegundoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbSegundoActionPerformed

    private void rbTerceroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTerceroActionPerformed
        busCuota();
    }//GEN-LAST:event_rbTerceroActionPerformed

    private void rbCuartaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuartaActionPerformed
        busCuota();
    }//GEN-LAST:event_rbCuartaActionPerformed

    /**
     * An item change delivers a deselect event and a select event, and both call busCuota. One
     * currency change therefore runs the query twice, both times with the newly selected index.
     */
    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboMonedaItemStateChanged
        busCuota();
    }//GEN-LAST:event_comboMonedaItemStateChanged

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed

    }//GEN-LAST:event_chkClienteActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * Enter on a blank or "0" cedula resets the field to "0" and clears the name. That makes a
     * ticked Cliente search fall back to the responsible filter. Any other value is looked up with
     * buscarClienteReducido, where a codigo above 0 means found. The name is shown as "APELLIDO,
     * NOMBRE" in upper case, and its presence is what lets busCuota apply the cedula filter. Enter
     * does not run the search itself.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // F3 reuses the button's action, so the key and the button open the same search dialog.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }

    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Opens the modal client search with origin 6. show() returns only after the search dialog
     * closes. buscaCliente is the static entry that fills this form's client fields from outside.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(6);
        buscacli.show();

    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed

    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * BUSCAR is the only action that applies every filter, including the combos that have no
     * listener of their own.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        busCuota();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCliNombreActionPerformed

    }//GEN-LAST:event_txtCliNombreActionPerformed

    /**
     * A double click opens the payment dialog for the selected row's client. Column 1 holds
     * "cedula - nombre apellido" as built by the query, so the first part before " - " is the
     * cedula passed to buscaCliente2. The dialog receives the current usuario so it can enable its
     * buttons for that user.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                String[] ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                FormCobroCred cobro = new FormCobroCred(null, true);
                cobro.Login(this.usuario, true, null);
                cobro.buscaCliente2(ci[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Function keys act on the selected row. With no row selected, getSelectedRow returns -1 and
     * getValueAt throws. Only the F1 branch catches this and shows a message. F2 and F8 currently
     * do nothing.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (tabla.getRowCount() > 0) {
            if (evt.getKeyCode() == KeyEvent.VK_F6) {
                // F6 passes the whole column 1 text, cedula and name together, to buscaCliente2.
                // The double click passes only the cedula.
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(this.usuario, true, null);
                cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
            if (tabla.getRowCount() > 0) {
                if (evt.getKeyCode() == KeyEvent.VK_F1) {
                    try {
                        // F1 opens the agenda dialog for the credit in column 0 and the cedula
                        // from column 1. Because that dialog is modal, the code after show() runs
                        // once it closes.
                        String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
                        String[] cod = cliente.split(" - ");
                        FormLlamadasNew dialog = new FormLlamadasNew(null, true);
                        dialog.Login(usuario, true, null);
                        dialog.pasarCedula(cod[0]);
                        dialog.txtCredito.setText(credito);
                        dialog.show();

                        // After the agenda dialog closes, the row's ULTIMA AGENDA cell is
                        // refreshed from venc_ultimaagenda without rerunning the whole search. The
                        // cell then holds only the agenda value, without the " - last installment"
                        // suffix busCuota writes. If the read fails, the inner catch leaves the
                        // old value in place.
                        String fecha = "";
                        try {
                            DB.conecta();
                            // credito comes from column 0, which busCuota fills with the integer
                            // nro, so it concatenates into a numeric literal.
                            String sqls = "select venc_ultimaagenda as fec from ventacre where venc_nro = " + credito;
                            DB.executeSQLQuery(sqls);
                            if (DB.resultset.next()) {
                                fecha = DB.resultset.getString("fec");
                            }
                            DB.desconecta();
                            tabla.setValueAt(fecha, tabla.getSelectedRow(), 9);

                        } catch (Exception e) {

                        }

                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Seleccione la fila para agendar!!");
                    }
                }
                if (evt.getKeyCode() == KeyEvent.VK_F2) {
                }
                // F3 parses the credit number and splits column 1 into cedula and name for the
                // payments list. It needs the " - " separator, otherwise cedula[1] does not exist.
                if (evt.getKeyCode() == KeyEvent.VK_F3) {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String[] cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    int credito = Integer.parseInt(cod);
                    FormListaCobros dialog = new FormListaCobros(this, true);
                    dialog.pasarDatos(credito, cedula[0], cedula[1]);
                    dialog.show();
                }
                if (tabla.getRowCount() > 0) {
                    // F5 opens the state change only for user codes 1, 0 and 1989. It passes the
                    // credit, client and the ESTADO text from column 10. The table is not reloaded
                    // afterwards, so the new state shows after the next search.
                    if (evt.getKeyCode() == KeyEvent.VK_F5 && (usuario == 1 || usuario == 0 || usuario == 1989)) {
                        String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
                        String estado = tabla.getValueAt(tabla.getSelectedRow(), 10).toString();
                        CambioEstado dialog = new CambioEstado(null, true);
                        dialog.pasarDatos(cod, cliente, estado);
                        dialog.show();
                    }
                    if (tabla.getRowCount() > 0) {
                        if (evt.getKeyCode() == KeyEvent.VK_F8) {
                        }
                    }
                }
            }
        }

    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Prints only when the last search returned rows. The header string is built from the combos
     * as they are now, while listado holds the rows of the last busCuota. Rerun BUSCAR after
     * changing filters so both agree. For example, SIN PAGOS, "BLOQUEADO - 1" and VENTA give
     * "PAGO: SIN PAGO - ESTADO: BLOQUEADO - GENERADO : VENTA". Only dato[0] is filled; the other
     * five entries stay null.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (listado.size() > 0) {
            String[] dato = new String[6];
            String estado = "";
            if (comboPagoss.getSelectedIndex() > 0) {
                if (comboPagoss.getSelectedIndex() == 1) {
                    estado = "PAGO: SIN PAGO" + " - ";
                } else {
                    estado = "PAGO: CON PAGO" + " - ";
                }
            }
            if (comboEstado.getSelectedIndex() > 0) {
                String[] s = comboEstado.getSelectedItem().toString().split(" - ");
                estado = estado + "ESTADO: " + s[0].trim() + " - ";
            }
            if (comboGenerado.getSelectedIndex() > 0) {
                estado = estado + "GENERADO : " + comboGenerado.getSelectedItem().toString();
            }
            dato[0] = estado;
            reportCobrador r = new reportCobrador();
            r.runReportListadoCOBRANZA(listado, dato);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // Opens the unlock dialog for the current user. Nothing here reloads the table after it
        // closes.
        FormBloquear cobro = new FormBloquear(null, true);
        cobro.Login(this.usuario, true, null);
        cobro.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed

        // setTipo and the static modoref must be set before setVisible, because a modal setVisible
        // blocks until the dialog closes.
        FormBuscadorDeudasParaCorregirPreaprobacion dialog = new FormBuscadorDeudasParaCorregirPreaprobacion(null, true,usuario);            
            dialog.setTipo(1);
            FormBuscadorDeudasParaCorregirPreaprobacion.modoref=10;
            dialog.setVisible(true);
            
    }//GEN-LAST:event_jButton1ActionPerformed

    private void btnListAorobActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListAorobActionPerformed
        // Opens the approval list. Login enables this button only for user codes 1, 2 and 1989.
        FormListadoParaAprobar dialog = new FormListadoParaAprobar(null, true);
        dialog.Login(this.usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_btnListAorobActionPerformed

    private void chkIngresoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkIngresoActionPerformed

    }//GEN-LAST:event_chkIngresoActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Opens the cancelled-credits listing with the current user. It is separate from this form
        // because busCuota always requires venc_cancelado=0.
        FormCobranzaCancelados dialog = new FormCobranzaCancelados(null, true);
        dialog.Login(this.usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void txtCodVendedorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodVendedorFocusGained
    }//GEN-LAST:event_txtCodVendedorFocusGained

    /**
     * Enter with a positive code looks the employee up and shows "nombre apellido". If nothing is
     * found it reports the miss and selects the code for retyping. A blank, zero or negative code
     * clears both fields. A value too large for an int makes Integer.parseInt throw, and this
     * handler does not catch it.
     */
    private void txtCodVendedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodVendedorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodVendedor.getText().length() > 0 && Integer.parseInt(txtCodVendedor.getText()) > 0) {
                EmpleadoVO emp = new EmpleadoVO();
                emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
                if (emp.getCodigo() > 0) {
                    txtVendedor.setText(emp.getNombre() + " " + emp.getApellido());
                } else {
                    JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                    txtVendedor.setText("");
                    txtCodVendedor.selectAll();
                }
            } else {
                txtCodVendedor.setText("");
                txtVendedor.setText("");
            }
        }
    }//GEN-LAST:event_txtCodVendedorKeyPressed

    private void txtCodVendedorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodVendedorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCodVendedorKeyTyped

    /**
     * Same lookup as Enter but silent: an unknown code keeps its text and only the name is
     * cleared. busCuota filters by the code text, so such a code still narrows the search, usually
     * to no rows.
     */
    private void txtCodVendedorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodVendedorFocusLost
        if (txtCodVendedor.getText().length() == 0) {
            txtVendedor.setText("");
            return;
        }
        EmpleadoVO emp = new EmpleadoVO();
        emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
        if (emp.getCodigo() > 0) {
            txtVendedor.setText(emp.getNombre() + " " + emp.getApellido());
        } else {
            txtVendedor.setText("");
        }

    }//GEN-LAST:event_txtCodVendedorFocusLost

    private void txtCodVendedorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodVendedorKeyReleased
    }//GEN-LAST:event_txtCodVendedorKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Standalone launch on the event thread. Login is never called here, so usuario keeps its
        // default of 1989 and the responsible combo stays enabled. Closing the window ends the
        // JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormClienteCreditos dialog = new FormClienteCreditos(null, true);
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
     * The widgets are public static, so other classes and the static methods here reach them
     * directly. After a second construction, they point at the newest dialog's components.
     */
    public static javax.swing.ButtonGroup RadioGrupos;
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnListAorob;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkIngreso;
    public static javax.swing.JComboBox comboEstado;
    public static javax.swing.JComboBox comboGenerado;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JComboBox comboPagoss;
    public static javax.swing.JComboBox comboUsuario;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel36;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel38;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JRadioButton rbCuarta;
    public static javax.swing.JRadioButton rbPrmero;
    public static javax.swing.JRadioButton rbSegundo;
    public static javax.swing.JRadioButton rbTercero;
    public static javax.swing.JRadioButton rbTodosPrimero;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCli;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtCodVendedor;
    public static javax.swing.JTextField txtContador;
    public static javax.swing.JTextField txtContadorAgendados;
    public static javax.swing.JTextField txtContadorFalta;
    public static javax.swing.JTextField txtContadorMensaje;
    public static com.toedter.calendar.JDateChooser txtDesde;
    public static com.toedter.calendar.JDateChooser txtHasta;
    public static javax.swing.JTextField txtVendedor;
    // End of variables declaration//GEN-END:variables
    public static int usuario = 1989;
    /**
     * Shared table model: tabPopular binds it to tabla, and busCuota empties and refills it on
     * every search.
     */
    public static TableModel modelo = new TableModel();
    /**
     * Shared helper used for key filtering, number formatting and today's date string in busCuota.
     */
    public static utGen ut = new utGen();
    public static RenderColor renderColor = new RenderColor();
    /**
     * Loaded once when the class initializes. busCuota scans it to attach the seller's name, so
     * employees added later do not appear until the class is loaded again.
     */
    public static List<EmpleadoVO> listaEmpleado = DAOEmpleado.listaEmpl();

    /**
     * Stores the user code and adjusts the controls. Codes 9, 12, 14, 15, 3 and 18 select
     * responsible items 1 to 6 and lock the combo, so busCuota filters by that responsible unless
     * a resolved client filter is active. Any other code leaves the combo as it is. The approval
     * button ends up enabled only for codes 1, 2 and 1989.
     */
    public void Login(int usuari, boolean login, UsuarioVO usuaa) {

        this.usuario = usuari;
        if (usuario == 9) {
            comboUsuario.setSelectedIndex(1);
            comboUsuario.setEnabled(false);
        }
        if (usuario == 12) {
            comboUsuario.setSelectedIndex(2);
            comboUsuario.setEnabled(false);
        }
        if (usuario == 14) {
            comboUsuario.setSelectedIndex(3);
            comboUsuario.setEnabled(false);
        }
        if (usuario == 15) {
            comboUsuario.setSelectedIndex(4);
            comboUsuario.setEnabled(false);
        }
        if (usuario == 3) {
            comboUsuario.setSelectedIndex(5);
            comboUsuario.setEnabled(false);
        }
        if (usuario == 18) {
            comboUsuario.setSelectedIndex(6);
            comboUsuario.setEnabled(false);
        }

        // The if/else first enables the button for 1 and disables it for everyone else. The two
        // checks below then re-enable it for 1989 and 2, so their order after this block matters.
        if (usuario == 1) {
            btnListAorob.setEnabled(true);
        } else {
            btnListAorob.setEnabled(false);
        }
        if (usuario == 1989) {
            btnListAorob.setEnabled(true);
        }
        if (usuario == 2) {
            btnListAorob.setEnabled(true);
        }
    }

    /**
     * Binds the shared model to the table and resets it to zero rows with the 13 headers. The
     * header order must match the datos array in busCuota and the fixed column indexes the key
     * handlers read. Widths are set for the first nine columns only, and the last four keep the
     * default. With AUTO_RESIZE_OFF, column 0's preferred width of 0 is raised to the column's
     * minimum width, so the credit number stays present but narrow.
     */
    public static void tabPopular() {
        tabla.setModel(modelo);
        String[] columnas = {"NRO CREDITO", "CLIENTE", "TELEFONO", "TIPO CUENTA", "DEUDA TOTAL", "MONEDA", "DIAS ATRASO", "CANT. CUOTA ATRASADA", "ULTIMO PAGO", "ULTIMA AGENDA", "ESTADO", "RESPONSABLE", "FECHA ULT. CUOTA"};
        modelo.setDataVector(null, columnas);
        tabla.setRowHeight(20);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(145);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(80);
        tabla.getTableHeader().setReorderingAllowed(false);

    }
    /**
     * Rows for the printed report, parallel to the table rows but with their own nine-field
     * layout. busCuota replaces it on each search.
     */
    public static List<String[]> listado = new ArrayList<>();

    /**
     * Rebuilds the table, listado and counters from the current filters. It empties the model,
     * builds one SQL string from a fixed base plus a clause for each active filter, and appends
     * one table row and one report row per result. It also sorts each row into agenda, message or
     * pending counts.
     */
    public static void busCuota() {
        // A new list is assigned rather than the old one cleared, so a list already handed to the
        // report is not changed by this search.
        listado=new ArrayList<>();
        // Rows are removed from the last index down so each remaining index stays valid while rows
        // shift.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Only credits with venc_cancelado=0 and venc_borrado=0 are read. The inner joins drop
            // credits whose client or responsible user has no matching row. The outer join keeps
            // credits without a sale, whose null seller code reads as 0 through getInt. Columns
            // are read later by alias, so aliases must not be renamed on one side only. Both
            // ultima and ultcuota are venc_fechaultimacuota.
            String sql = "SELECT venc_fechaultimacuota  as ultima , ven_vendedor AS factura, venc_fechaultimacuota as ultcuota, venc_fecha AS fechaing, venc_nro as nro, trim(us_login) as usu ,  venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono, CASE WHEN venc_clientedeposita = 1 THEN ' - DEPOSITA' else '' end as clideposita,  CASE WHEN venc_tipoperacion = 0 THEN 'VENTA' WHEN venc_tipoperacion = 8 THEN 'INICIAR DEUDA' WHEN venc_tipoperacion = 10 and venc_tipomodi = 1 THEN 'MODIFICACION' WHEN venc_tipoperacion = 10 and venc_tipomodi = 2 then 'REFINANCIADO' end as estado, venc_saldo as deudatotal, case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, venc_diasatraso as diasatraso, venc_mensajeenviado as mensaje, venc_cantidadcuotasatrasada as cantidadcuotasatrasada, venc_ultimopago as ultimopago, venc_abogado as abogado,  CASE WHEN trim(venc_ultimaagenda) is null then '' else trim(venc_ultimaagenda) end as ultimaagenda, venc_responsable, CASE WHEN venc_cobrar=0 THEN 'ACTIVO' WHEN venc_cobrar=1 THEN 'BLOQUEADO' WHEN venc_cobrar=2 THEN 'PARA SECUESTRAR' WHEN venc_cobrar=3 THEN 'DOC. C/ ABOGADO' WHEN venc_cobrar=4 THEN 'SECUESTRADO' WHEN venc_cobrar=5 THEN 'ESTAFA' WHEN venc_cobrar=6 THEN 'PERDIDA' end as estadotipo  FROM ventacre full outer join ventacab on ven_nro = venc_numventa inner join clientes on venc_cliente = cli_cedula inner join usuario on us_nro = venc_responsable WHERE venc_cancelado=0 AND venc_borrado=0  ";
            // With Cliente ticked, the cedula filter applies only when txtCliNombre is non-empty,
            // meaning a lookup filled it. A cedula typed but not resolved gets the responsible
            // filter instead.
            if (chkCliente.isSelected() == true) {
                if (txtCodCliente.getText().trim().length() > 0 && txtCliNombre.getText().trim().length() > 0) {
                    if (txtCliNombre.getText().trim().length() > 0) {
                        // single quotes are doubled so the text stays inside the SQL literal
                        sql = sql + " and cli_cedula = '" + txtCodCliente.getText().trim().replace("'", "''") + "'";
                    }
                } else {
                    // This responsible filter is reached only when Cliente is ticked but the
                    // cedula field is blank or was not found.
                    if (comboUsuario.getSelectedIndex() > 0) {
                        String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                        sql = sql + " and venc_responsable = " + resp[0];
                    }
                }
            } else {
                // Without a client filter, operation types 5 and 7 are excluded. A ticked Cliente
                // search therefore also shows those credits.
                sql = sql + " AND venc_tipoperacion<>5 AND venc_tipoperacion<>7 ";
                if (comboUsuario.getSelectedIndex() > 0) {
                    String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                    sql = sql + " and venc_responsable = " + resp[0];
                }
            }
            // Case-insensitive substring match on "nombre apellido". It applies whether or not
            // Cliente is ticked.
            if (txtCli.getText().trim().length() > 0) {
                sql = sql.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCli.getText().trim().replace("'", "''") + "%') ");
            }
            // Long.parseLong throws on non-numeric text. The outer catch then leaves the table
            // empty and the counters showing their previous values.
            if (txtCodVendedor.getText().length() > 0) {
                sql = sql.concat(" and ven_vendedor = " + Long.parseLong(txtCodVendedor.getText().trim()));
            }
            if (rbTodosPrimero.isSelected() == false) {
                if (rbPrmero.isSelected() == true) {
                    sql = sql.concat(" AND (venc_diasatraso>0 AND venc_diasatraso<31) ");
                } else if (rbSegundo.isSelected() == true) {
                    sql = sql.concat(" AND (venc_diasatraso>30 AND venc_diasatraso<61) ");
                } else if (rbTercero.isSelected() == true) {
                    sql = sql.concat(" AND (venc_diasatraso>60 AND venc_diasatraso<91) ");
                } else if (rbCuarta.isSelected() == true) {
                    sql = sql.concat(" AND venc_diasatraso>90 ");
                }
            }
            if (comboMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + comboMoneda.getSelectedIndex();
            }
            // The comparison is against the literal SIN PAGO that the database stores in
            // venc_ultimopago.
            if (comboPagoss.getSelectedIndex() > 0) {
                if (comboPagoss.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_ultimopago = 'SIN PAGO'");
                } else {
                    sql = sql.concat(" AND venc_ultimopago <> 'SIN PAGO'");
                }
            }
            // The text column venc_fechaultimacuota is converted with to_date and compared
            // inclusively. Both chooser dates are formatted as dd/MM/yyyy to match the dd/mm/yyyy
            // mask. If either date is empty, the range is skipped.
            if (chkIngreso.isSelected() == true) {
                if (txtDesde.getDate() != null && txtHasta.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fechaultimacuota,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
                }
            }
            // Indexes 1 to 7 select venc_cobrar 0 to 6, the same codes the query's estadotipo CASE
            // turns back into labels. Index 8 combines active and blocked.
            if (comboEstado.getSelectedIndex() > 0) {

                if (comboEstado.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_cobrar=0 ");
                }
                if (comboEstado.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_cobrar=1 ");
                }
                if (comboEstado.getSelectedIndex() == 3) {
                    sql = sql.concat(" AND venc_cobrar=2 ");
                }
                if (comboEstado.getSelectedIndex() == 4) {
                    sql = sql.concat(" AND venc_cobrar=3 ");
                }
                if (comboEstado.getSelectedIndex() == 5) {
                    sql = sql.concat(" AND venc_cobrar=4 ");
                }
                if (comboEstado.getSelectedIndex() == 6) {
                    sql = sql.concat(" AND venc_cobrar=5 ");
                }
                if (comboEstado.getSelectedIndex() == 7) {
                    sql = sql.concat(" AND venc_cobrar=6 ");
                }
                if (comboEstado.getSelectedIndex() == 8) {
                    sql = sql.concat(" AND ( venc_cobrar=0 OR venc_cobrar=1 )");
                }
            }
            // These pairs mirror the CASE that builds the estado alias, so the TIPO CUENTA column
            // shows the same label that was filtered.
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
            // Appended to every search. Ordering by seller code keeps each seller's credits
            // together for the table and the printed list.
            sql = sql.concat(" AND venc_empleado = 0  ORDER BY ven_vendedor");
            // The finished SQL is written to standard output on every search.
            System.out.println("->>> " + sql);
            DB.executeSQLQuery(sql);
            // contador counts every row. Each row also lands in exactly one of verde, amarillo or
            // rojo.
            int contador = 0;
            int verde = 0;
            int rojo = 0;
            int amarillo = 0;
            while (DB.resultset.next()) {
                contador++;
                int nro = DB.resultset.getInt("nro");
                String cliente = DB.resultset.getString("cliente");
                String fechaing = DB.resultset.getString("fechaing");
                int vendedor = DB.resultset.getInt("factura");
                String vended = "";
                // Linear scan of the cached employees for the row's seller code. When a code
                // matches, vended becomes " - nombre apellido", which is appended to the TIPO
                // CUENTA cell. A seller code of 0, from a credit without a sale, leaves it empty
                // unless an employee has code 0.
                for (int c = 0; c < listaEmpleado.size(); c++) {
                    EmpleadoVO v = listaEmpleado.get(c);
                    if (vendedor == v.getCodigo()) {
                        vended = " - " + v.getNombre() + " " + v.getApellido();
                    }
                }
                String usua = DB.resultset.getString("usu");
                String abogado = DB.resultset.getString("abogado");
                String telefono = DB.resultset.getString("telefono");
                // estado is the operation label plus " - DEPOSITA" when the client deposits, for
                // example "VENTA - DEPOSITA". When the CASE matches no branch, getString returns
                // null and the concatenation yields the text "null".
                String estado = DB.resultset.getString("estado") + "" + DB.resultset.getString("clideposita");
                String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                String moneda = DB.resultset.getString("moneda");
                int diasatraso = DB.resultset.getInt("diasatraso");
                int cantidadcuotasatrasada = DB.resultset.getInt("cantidadcuotasatrasada");
                String ultimopago = DB.resultset.getString("ultimopago");
                String ultimaagenda = DB.resultset.getString("ultimaagenda");
                String estadotipo = DB.resultset.getString("estadotipo");
                String ultima = DB.resultset.getString("ultima");
                String ultcuota = DB.resultset.getString("ultcuota");
                int mensaje = DB.resultset.getInt("mensaje");
                String mensa = "";
                if (mensaje == 1) {
                    mensa = "MENSAJE ENVIADO";
                }
                // The query's CASE turns a null agenda into an empty string, which is why equals
                // can be called on ultimaagenda. An agenda equal to today's date string counts as
                // agendado (verde), even if a message was also sent. Otherwise a sent message
                // counts as amarillo, and anything else is rojo.
                if (ultimaagenda.equals(ut.fechaActual())) {
                    verde++;
                } else if (mensaje == 1) {
                    amarillo++;
                } else {
                    rojo++;
                }
                // The order follows tabPopular's headers. Column 9 joins agenda and last
                // installment date, so a credit never agendado shows " - " followed by the date.
                Object[] datos = {nro, cliente, telefono, estado + vended, deudatotal, moneda, diasatraso, cantidadcuotasatrasada, ultimopago, ultimaagenda + " - " + ultima, estadotipo, usua, ultcuota};
                modelo.addRow(datos);
                // The report row leaves out the credit number, phone and seller name. It adds the
                // entry date fechaing, and its nine fields follow the order the report reads.
                String[] list ={cliente, fechaing, estado, deudatotal, moneda, diasatraso + "", cantidadcuotasatrasada + "", ultimopago, ultcuota};
                listado.add(list);
            }
            // The counters are written only after the loop finishes. A failure partway through
            // leaves a partly filled table beside the previous counts.
            txtContador.setText(contador + "");
            txtContadorAgendados.setText(verde + "");
            txtContadorFalta.setText(rojo + "");
            txtContadorMensaje.setText(amarillo + "");
            DB.desconecta();

        } catch (Exception e) {
            // Failures are only printed to the console. The user sees no message and the table
            // shows whatever rows were added before the error.
            e.printStackTrace();
        }
    }
}
