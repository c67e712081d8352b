/*
 * Shows open credit accounts with overdue installments and lets collection staff filter, print,
 * export and act on them. The accounts are read from ventacre joined to clients, users and
 * collection states. The constructor builds the widgets, installs the shared table model, fills
 * the state and responsible combos and then runs busCuota. busCuota rebuilds one SQL string from
 * every filter control, refills the table and the parallel listado list, and updates the counters.
 * Widgets, the table model and the user code are public static, so busCuota and tabPopular act on
 * whichever dialog built them last. Table key presses open per-account dialogs or run updates, and
 * several of them rely on data set through Login.
 */
package Cobranzas;

import Controler.DAOCliente;
import Controler.DAOEstadoCobranza;
import Controler.DAOResponsable;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.EstadocobranzaVO;
import Model.ResponsableVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.export_excel;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;
import View.FormReVenta;
import View.FormVistaCobroCobranza;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;
import formularios.FormBloquear;
import formularios.FormDetalleventaNew1;
import formularios.FromListCuotaModiRef;
import formularios.Listados.FormDocumentosConAbogado;
import formularios.Listados.RenderColor;
import formularios.Listados.RenderColorGerente;
import formularios.PreaprobacionCambioCredito.FormBuscadorDeudasParaCorregirPreaprobacion;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;
import formularios.Seguros.FormListaCobros;

import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

public class Cobranza extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes {

    /**
     * The order of these calls matters. initComponents creates the static widgets that every later
     * step touches, and tabPopular installs the shared model before any rows are added. Both
     * combos must be filled before busCuota reads their selections, because carResponsable may
     * preselect the logged-in responsible and so limit the first search to that person's credits.
     * tabPopular and carResponsable read the user from Conexion, so a session user must exist
     * before this dialog is built.
     */
    public Cobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        carEstadoCob();
        carResponsable();
        busCuota();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each component is assigned to a static field, so building a second Cobranza replaces the
        // references the first one used. Placement uses absolute x, y, width and height, and -1
        // means the preferred size.
        RadioGrupos = new javax.swing.ButtonGroup();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtContadorMensaje = new javax.swing.JTextField();
        checkCovid = new javax.swing.JCheckBox();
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
        txtCodCliente = new JTextFieldHint( new JTextField(), "vacio","Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint( new JTextField(), "vacio","Nombre y apellido!");
        btnGuardar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel37 = new javax.swing.JLabel();
        comboEstado = new javax.swing.JComboBox<>();
        jLabel38 = new javax.swing.JLabel();
        comboGenerado = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtContador = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtContadorAgendados = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtContadorFalta = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        comboUsuario = new javax.swing.JComboBox<>();
        txtCli = new JTextFieldHint( new JTextField(), "vacio","Filtrar por nombre y apellido!");
        btnSalir = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        btnListAorob = new javax.swing.JButton();
        btnListado = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jButton4 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        comboCuenta = new javax.swing.JComboBox<>();
        btnListadoDeRefiinanciacion = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jLabel40 = new javax.swing.JLabel();
        comboOrdenar = new javax.swing.JComboBox<>();
        btnActualizar = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();

        // jTextField1 is not put on the content pane. The value "10" set here is what the
        // numpad-minus shortcut in tablaKeyPressed reads as the new responsible code, unless other
        // code writes to this public field.
        jTextField1.setText("10");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MENS. ENVIADOS:");

        // This counter is created but not placed on the pane. busCuota still writes into it the
        // number of rows that have a sent message but no agenda for today.
        txtContadorMensaje.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorMensaje.setForeground(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorMensaje.setText("0");
        txtContadorMensaje.setCaretColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setDisabledTextColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setEnabled(false);

        // checkCovid is not added to the pane, but busCuota still adds venc_covid = 1 to the query
        // whenever it is selected.
        checkCovid.setText("CUENTAS COVID");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        // AbsoluteLayout places each component at the constraints given with add. Moving or
        // resizing a control means editing those numbers, and nothing reflows when the dialog
        // changes size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1070, -1));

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

        // busCuota turns these labels into conditions on venc_diasatraso: 1-30 is >0 and <31,
        // 31-60 is >30 and <61, 61-90 is >60 and <91, and más de 90 is >90. A credit 61 days late
        // therefore falls under 61-90.
        rbPrmero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbPrmero);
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

        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
        // A JComboBox item listener is called once for the deselected item and again for the
        // selected one, so each currency change runs busCuota twice.
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("PAGO:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 70, 40, 20));

        // Index 1 keeps only rows whose venc_ultimopago text is exactly 'SIN PAGO', and index 2
        // keeps the rest. This combo has no listener, so a change takes effect on the next search.
        comboPagoss.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "SIN PAGOS", "CON PAGOS" }));
        comboPagoss.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboPagoss.setEnabled(true);
        getContentPane().add(comboPagoss, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 70, -1, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // chkCliente decides in busCuota whether a found client narrows the list to that cédula.
        // Ticking it does nothing until a search runs.
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // These focus and key handlers let the user type a cédula and press Enter to resolve it to
        // a name, or press F3 to open the search dialog.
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

        // txtCliNombre is read-only and is filled only by a successful lookup. busCuota treats
        // non-empty text here, together with a cédula other than "0", as proof that a client was
        // chosen.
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 30, -1, 90));

        // tabPopular replaces this four-column placeholder model with the shared modelo during
        // construction, so these titles and editability flags never reach the running table.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] {
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null }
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
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Handlers read tabla.getSelectedRow(), so shortcuts act on the row holding the selected
        // cell. With no selection the row index is -1, which the F1 handler reports by asking for
        // a row to be selected.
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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 1190, 330));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ESTADO:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 60, 20));

        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        comboEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEstadoActionPerformed(evt);
            }
        });
        comboEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 70, 150, -1));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText("CUENTA :");
        getContentPane().add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 100, 60, 20));

        // busCuota maps indexes 1 to 4 to venc_tipoperacion 0, to 8, to 10 with venc_tipomodi 1,
        // and to 10 with venc_tipomodi 2. These are the same codes the query's CASE turns into the
        // TIPO CUENTA text.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION" }));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 70, 140, 25));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 480, 130, 10));

        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContador.setText("0");
        // The counters are disabled so they cannot be edited, and the disabled text colour keeps
        // the numbers readable.
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 470, 120, 31));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("AGENDADOS HOY:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 480, 110, 31));

        // The green counter holds the rows whose last agenda equals today's date as formatted by
        // ut.fechaActual().
        txtContadorAgendados.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorAgendados.setForeground(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorAgendados.setText("0");
        txtContadorAgendados.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setEnabled(false);
        getContentPane().add(txtContadorAgendados, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 480, 70, 31));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FALTA AGENDAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 520, 110, 31));

        // The red counter holds the rows that are neither scheduled today nor marked with a sent
        // message. busCuota assigns each row to exactly one of green, yellow or red.
        txtContadorFalta.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorFalta.setForeground(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorFalta.setText("0");
        txtContadorFalta.setCaretColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setEnabled(false);
        getContentPane().add(txtContadorFalta, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 520, 70, 31));

        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        // tablaKeyPressed handles the shortcuts listed here, and for some users it also reacts to
        // F8 and numpad minus.
        jLabel4.setText("F1 AGENDA - F3 LISTA DE CUOTAS - F5 CAMBIAR ESTADO   - F6 VER TODAS LAS CUENTAS - F7 MANDAR A DOC CO ABOGADO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 620, -1));

        // The combo starts disabled. carResponsable enables it only when the logged-in user is not
        // among the responsibles, and otherwise locks it on that user's entry.
        comboUsuario.setEnabled(false);
        comboUsuario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUsuarioActionPerformed(evt);
            }
        });
        getContentPane().add(comboUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 32, 160, 25));
        // txtCli has no listener. busCuota reads it on the next search and matches it
        // case-insensitively anywhere in the name followed by the surname.
        getContentPane().add(txtCli, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 100, 220, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 530, 120, 50));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 530, 130, 50));

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Locked.png"))); // NOI18N
        jButton6.setText("DESBLOQUEO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 530, 150, 50));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify2 - copia.png"))); // NOI18N
        jButton1.setText("PRE MODI. CREDITO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 510, 200, 30));

        btnListAorob.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/factura.png"))); // NOI18N
        btnListAorob.setText("LIST P/ APROB. CREDITOS");
        btnListAorob.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListAorobActionPerformed(evt);
            }
        });
        getContentPane().add(btnListAorob, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 550, 200, 30));

        btnListado.setText("LISTADO");
        btnListado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListadoActionPerformed(evt);
            }
        });
        getContentPane().add(btnListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 550, 140, 30));

        jButton3.setText(" DOC CON ABOGADO");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 510, 140, 30));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, -1));

        // Both choosers default to today. Ticking FILTRO FECHA without changing them limits the
        // list to credits whose last payment date is today.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // VK_ENTER equals the '\n' character that Enter produces, so comparing the key
                // char works. Enter moves focus from the start date to the end date, and from
                // there to the search button.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    ut.requestDateFocus(txtHastaFecha);
                }
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    btnGuardar.requestFocus();
                }
            }
        });

        jButton4.setText("IMPRESIÓN CONTRATO");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 510, 180, 30));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel39.setText("ORDENAR :");
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 100, 70, 20));

        // busCuota always filters on this combo: CLIENTES adds venc_empleado = 0 and EMPLEADOS
        // adds venc_empleado = 1.
        comboCuenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CLIENTES", "EMPLEADOS" }));
        comboCuenta.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboCuentaItemStateChanged(evt);
            }
        });
        comboCuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboCuentaActionPerformed(evt);
            }
        });
        getContentPane().add(comboCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 100, 150, 20));

        btnListadoDeRefiinanciacion.setText("LISTADO REFINANCIACION");
        btnListadoDeRefiinanciacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListadoDeRefiinanciacionActionPerformed(evt);
            }
        });
        getContentPane().add(btnListadoDeRefiinanciacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 550, 180, 30));

        jButton5.setText("LISTADO DE VENTA");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 470, 80, -1));

        jButton7.setText("EXPORTAR EXCEL");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 500, 130, -1));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("GENERADO :");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, 70, 20));

        // Each index appends one ORDER BY in busCuota. FECHA ULT. PAGO sorts by the parsed
        // last-payment date, and rows without a real date get a NULL key.
        comboOrdenar.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "DIAS DE ATRASO ASC", "DIAS DE ATRASO DESC", "TIPO DE CUENTA ASC", "TIPO DE CUENTA DESC", "ESTADO ASC", "ESTADO DESC", "RESPONSABLE ASC", "RESPONSABLE DESC", "FECHA ULT. PAGO" }));
        comboOrdenar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboOrdenar, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 100, 140, 25));

        btnActualizar.setText("ACTUALIZAR");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });
        getContentPane().add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 500, 120, -1));

        jButton8.setText("PROMESA DE PAGO");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 500, 150, -1));

        jButton9.setText("BUSQUEDA HISTORIALES");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 560, 210, 30));

        setSize(new java.awt.Dimension(1237, 634));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosPrimeroActionPerformed
        rbPrmero.setSelected(false);
        rbSegundo.setSelected(false);
        rbTercero.setSelected(false);
        rbCuarta.setSelected(false);
        busCuota();
    }//GEN-LAST:event_rbTodosPrimeroActionPerformed

    /**
     * Each range button only reloads; busCuota reads which button is selected.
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
     * This runs on both the deselect and the select event of one change, so the query runs twice
     * per currency change.
     */
    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboMonedaItemStateChanged
        busCuota();
    }//GEN-LAST:event_comboMonedaItemStateChanged

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Selecting the whole text makes the next typed cédula replace the old one.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        // Enter on an empty field or on "0" resets the field to "0" and clears the name, which
        // makes busCuota ignore the client filter. Any other value is looked up by cédula.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {             
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The returned object signals a found client with a code above zero. The name is
                // then shown as surname, name in upper case, for example "APELLIDO, NOMBRE".
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo()>0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0"); 
                txtCliNombre.setText("");
            }
        }
        // F3 in the cédula field acts like pressing F3 VER.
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
     * The search dialog is modal, so show() blocks until it closes. It receives this dialog, which
     * implements InterfaceClientes, and origin 1.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * This button is labelled BUSCAR. Other handlers call btnGuardar.doClick() to reload the list
     * through this path.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        busCuota();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCliNombreActionPerformed
    }//GEN-LAST:event_txtCliNombreActionPerformed

    /**
     * Only a double click by user code 1989 acts. Column 1 holds "cédula - name", so splitting on
     * " - " and trimming the first part gives the cédula. For example, "1234567 - NOMBRE APELLIDO"
     * gives "1234567", which FormCobroCred then loads.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount()==2) {
            if (tabla.getRowCount()>0) {
                if (usuario == 1989) {
                    String[] ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                    FormCobroCred cobro = new FormCobroCred(null, true);
                    cobro.Login(usuario, true, null);
                    cobro.buscaCliente2(ci[0].trim());
                    cobro.habilitarDesabilitarBotones();
                    cobro.show();
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Shortcuts read the selected row by column: 0 is the credit number, 1 is "cédula - name", 9
     * the last agenda, 10 the collection state and 15 the hidden sale number. These positions
     * follow the order set by tabPopular and filled by busCuota. Every branch needs at least one
     * row, and several need Login to have set modelusua.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (tabla.getRowCount()>0) {
            // F8 is allowed for user 1989 and for managers. A user who is both gets the dialog
            // once.
            if (evt.getKeyCode() == KeyEvent.VK_F8){
                if (usuario == 1989) {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    FormCambioDeResponsable dialog = new FormCambioDeResponsable(null, true);
                    dialog.txtCodigo.setText(cod);
                    dialog.show();
                } else if(modelusua.getUs_estadogerente()==1){
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();   
                    FormCambioDeResponsable dialog = new FormCambioDeResponsable(null, true);
                    dialog.txtCodigo.setText(cod);
                    dialog.show();
                }
            }
            // F7 is open to every user and passes only the trimmed credit number to the lawyer
            // dialog.
            if (evt.getKeyCode() == KeyEvent.VK_F7){
                FormMandarADocAbogado cobro = new FormMandarADocAbogado(null, true);
                cobro.Login(usuario, true, null);
                cobro.txtCodigo.setText(tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim());
                cobro.show();
            }
            // F6 loads every account of the selected client into FormVistaCobroCobranza, using the
            // cédula taken from column 1.
            if (evt.getKeyCode() == KeyEvent.VK_F6){
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(usuario, true, null);
                String[] cd = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                cobro.buscaCliente2(cd[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }           
            if (tabla.getRowCount()>0) {
                // F1 opens the call dialog for the credit. After that modal dialog closes, the
                // code reads venc_ultimaagenda again and writes it into column 9, so the row shows
                // the new agenda without a full reload. If no row with that number is found, an
                // empty string is written.
                if (evt.getKeyCode() == KeyEvent.VK_F1){
                    // The outer catch turns any failure while opening the dialog, such as a row
                    // index of -1 when nothing is selected, into a prompt to select a row.
                    try {
                        String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                        FormLlamadasNew dialog = new FormLlamadasNew(null, true);
                        dialog.Login(usuario, true, null);
                        dialog.pasarCedula(cod[0]);
                        dialog.txtCredito.setText(credito);
                        dialog.saberVendedor(credito);
                        dialog.show();
                        String fecha = "";
                        try {
                            DB.conecta();
                            // The credit number comes from column 0 and is numeric, so it goes
                            // into the SQL unquoted.
                            String sqls = "select venc_ultimaagenda as fec from ventacre where venc_nro = "+credito;
                            DB.executeSQLQuery(sqls);
                            if (DB.resultset.next()) {
                                fecha = DB.resultset.getString("fec");
                            }
                            DB.desconecta();
                            tabla.setValueAt(fecha, tabla.getSelectedRow(), 9);
                        } catch(Exception e) {
                            DB.desconecta();
                            e.printStackTrace();
                        }
                    } catch(Exception e) {
                        JOptionPane.showMessageDialog(null, "Seleccione la fila para agendar!!");
                    }
                }
                if (evt.getKeyCode() == KeyEvent.VK_F2){
                    
                }
                
                // F3 shows the credit's installments. Column 15 holds venc_numventa, and getInt in
                // busCuota turns a NULL there into 0. Credits with no sale number therefore take
                // the second branch, which lists the product text saved in deuinicial instead of
                // the sale detail. Both numbers are parsed with Integer.parseInt.
                if (evt.getKeyCode() == KeyEvent.VK_F3){
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String[] cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    String codigo = tabla.getValueAt(tabla.getSelectedRow(), 15).toString();
                    
                     
                    String articulos = "";
                    int credito = Integer.parseInt(cod);
                    int numventa = Integer.parseInt(codigo);
                    FormListaCobros dialog = new FormListaCobros(this, true);
                    System.out.println("numventa: "+credito);

                    if(numventa>0){
                        // Each detail line of the sale passes its product's origin code to the
                        // dialog, one call per line.
                        List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(codigo));
                        for (VentadetVO vendet : lis) {
                            dialog.pasar(vendet.getProducto().getCodorigen());
                        }

                    }else{
                        System.out.println("numventa: "+credito+"codigo_: "+cod);
                        try {
                            DB.conecta();
                            String sql = "select dini_producto from deuinicial where dini_numcredito="+cod;
                            DB.executeSQLQuery(sql);
                            System.out.println("busca deuda: "+sql);
                            // Only the first deuinicial row is used, and if none exists the
                            // description stays empty. The finally block closes the connection on
                            // every path.
                            if (DB.resultset.next()) {
                                articulos=ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                            }
                            dialog.pasarDescripcion(articulos);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error buscar deuda inicial "+e);
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                    }
                    // cedula[1] is the name part of column 1 after the " - " separator.
                    dialog.pasarDatos(credito, cedula[0], cedula[1]);
                    dialog.show();
                }
                // F5 splits by role. User code 1989 or a manager gets the state-change dialog.
                // Otherwise a user flagged as lawyer can mark the credit as finished, and any
                // other user gets nothing.
                if(tabla.getRowCount()>0 && evt.getKeyCode() == KeyEvent.VK_F5){
                    System.out.println("1 ES: " + modelusua.getUs_estadogerente());
                    System.out.println("2 ES: " + (Conexion.getUsua().getUs_estadogerente()));
                    if ((usuario == 1989) || (modelusua.getUs_estadogerente() == 1)) {
                        String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
                        String estado = "";
                        // Column 10 comes from a left join, so it is null when venc_cobrar has no
                        // matching estadocobranza row. toString then throws, and the state is
                        // passed as an empty string.
                        try {
                            estado = tabla.getValueAt(tabla.getSelectedRow(), 10).toString();
                        } catch(Exception e) {
                            estado = "";
                        }
                            CambioEstado dialog = new CambioEstado(null, true);
                            dialog.pasarDatos(cod, cliente, estado);
                            dialog.show();
                    } 
                    else if(modelusua.getUs_estadoabogado() == 1){
                        int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                        int estadoact = JOptionPane.showConfirmDialog(null, "EL TRABAJO ESTA TERMINADO?", "Aviso", JOptionPane.YES_NO_OPTION);
                        try {
                            String sql;
                            String mensaabog = " ";
                            // Only a YES answer runs the update, which sets venc_cobrar to 11. A
                            // NO still shows the message, with a blank in place of the completion
                            // text, and still reloads the list.
                            if (estadoact == JOptionPane.YES_OPTION) {
                                DB.conecta();
                                sql = "update ventacre set venc_cobrar=11 where venc_nro="+codigo+"";
                                DB.executeSqlPs(sql);
                                DB.stmt.executeUpdate();
                                DB.desconecta();
                                mensaabog = " fue marcado como concluido";
                            }
                            JOptionPane.showMessageDialog(null, "El trabajo "+mensaabog);
                            btnGuardar.doClick();
                        } catch (Exception e) {
                            DB.desconecta();
                            JOptionPane.showMessageDialog(null, "Error al actualizar trabajo!!!");
                            e.printStackTrace();
                        }
                    }           
                }
   
                // Numpad minus: reassigns the selected credit to the responsible code in jTextField1
                if ((tabla.getRowCount()>0) && (evt.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                    if (usuario == 1989) {
                        String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        try {
                            // For example, jTextField1 holding "10" and credit 345 produce UPDATE
                            // ventacre set venc_responsable = 10 where venc_nro = 345. Non-numeric
                            // text throws NumberFormatException, which is only printed, and the
                            // list is not reloaded.
                            int responsable = Integer.parseInt(jTextField1.getText().trim());
                            int nroCredito = Integer.parseInt(cod.trim());
                            String sql = "UPDATE ventacre set venc_responsable = "+responsable+" where venc_nro = "+nroCredito;
                            ut.executeSQL(sql);
                            btnGuardar.doClick();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * The report prints the rows of the last busCuota from listado, not from the table, so nothing
     * happens when that search returned no rows. The header in dato[0] is built from the current
     * pago, estado and generado selections, which may differ from those of the last search. The
     * other five slots of dato stay null.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (listado.size()>0) {
            String[] dato = new String[6];
            String estado = "";
            if (comboPagoss.getSelectedIndex() > 0) {
                if (comboPagoss.getSelectedIndex()==1) {
                    estado = "PAGO: SIN PAGO - ";
                } else {
                    estado = "PAGO: CON PAGO - ";
                }
            }
            // The estado part keeps only the id before " - ". With pago index 1, state "3 - X" and
            // generado VENTA, the header is "PAGO: SIN PAGO - ESTADO: 3 - GENERADO : VENTA".
            if (comboEstado.getSelectedIndex()>0) {
                String[] s = comboEstado.getSelectedItem().toString().split(" - ");
                estado += "ESTADO: "+s[0].trim()+" - ";
            }
            if (comboGenerado.getSelectedIndex()>0) {
                estado += "GENERADO : "+comboGenerado.getSelectedItem().toString();
            }
            dato[0] = estado;
            reportCobrador r = new reportCobrador();
            r.runReportListadoCOBRANZA(listado, dato);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * This opens the unlock form with usuario, the static code last set by Login.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormBloquear cobro = new FormBloquear(null, true);
        cobro.Login(usuario, true, null);
        cobro.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * This opens the preapproval correction search with tipo 1, and sets its public modoref field
     * to 10 before showing it.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormBuscadorDeudasParaCorregirPreaprobacion dialog = new FormBuscadorDeudasParaCorregirPreaprobacion(null,true,usuario);
        dialog.setTipo(1);
        dialog.modoref=10;
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void btnListAorobActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListAorobActionPerformed
        FormListadoParaAprobar dialog = new FormListadoParaAprobar(null, true);
        dialog.Login(usuario, true ,null);
        dialog.show();
    }//GEN-LAST:event_btnListAorobActionPerformed

    private void btnListadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListadoActionPerformed
        FormClienteCreditos creditos = new FormClienteCreditos(null, true);
        creditos.Login(usuario, true, null);
        creditos.show();
    }//GEN-LAST:event_btnListadoActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        FormDocumentosConAbogado co = new FormDocumentosConAbogado(null, true);
        co.Login(usuario, true, null);
        co.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        FormReVenta reVenta = new FormReVenta(null, true);
        reVenta.Login(usuario, true, null);
        reVenta.show();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void comboCuentaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboCuentaItemStateChanged
    }//GEN-LAST:event_comboCuentaItemStateChanged

    private void btnListadoDeRefiinanciacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListadoDeRefiinanciacionActionPerformed
        FormListadoDeudaRefinanciacion dialog = new FormListadoDeudaRefinanciacion(null, true);
        dialog.show();
    }//GEN-LAST:event_btnListadoDeRefiinanciacionActionPerformed

    private void comboEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboEstadoKeyPressed
    }//GEN-LAST:event_comboEstadoKeyPressed

    /**
     * Login hides this button. The handler opens the sale detail listing with the current user
     * code.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        FormDetalleventaNew1 form = new FormDetalleventaNew1(null, true);
        form.Login(usuario, true, null);
        form.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * The dialog offers two options, so index 0 is Si. Closing the dialog returns -1 and skips the
     * export.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?",
                "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == 0) {
            JFileChooser dialog = new JFileChooser();
            int opcion = dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) {
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<>();
                    tb.add(tabla);
                    // ".xls" is always appended to the chosen path, so choosing "reporte" writes
                    // reporte.xls and choosing "reporte.xls" writes reporte.xls.xls. An empty list
                    // is passed as the columns argument, and the success message appears only when
                    // the exporter returns true.
                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                    if (excelExporter.exportarAExcelOmitiendoColumnas("Cobranza", new ArrayList<>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Compares the stored update date with today's date in the format utGen uses. When they match,
     * the user is told the credits are current. The connection is always closed afterwards.
     */
    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizarActionPerformed
        try {
            int sw = 0;
            DB.conecta();
            String sql = "SELECT fecha FROM actcredito";
            DB.executeSQLQuery(sql);
            // Only the first row of actcredito is compared. When the dates differ, or the table
            // has no rows, nothing is shown.
            if (DB.resultset.next()) {
                if (DB.resultset.getString("fecha").equals(ut.fechaActual())) {
                    JOptionPane.showMessageDialog(null, "Los creditos están actualizados!");
                } else {
                    sw =1;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }//GEN-LAST:event_btnActualizarActionPerformed

    private void comboUsuarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboUsuarioActionPerformed
    }//GEN-LAST:event_comboUsuarioActionPerformed

    private void comboEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboEstadoActionPerformed
    }//GEN-LAST:event_comboEstadoActionPerformed

    private void comboCuentaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboCuentaActionPerformed
    }//GEN-LAST:event_comboCuentaActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        FormListadoPromesaPago form = new FormListadoPromesaPago(null, true);
        form.Login(usuario, true, null);
        form.show();
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * This form gets the user code through its public field instead of a Login call.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        FromListCuotaModiRef form = new FromListCuotaModiRef(null, true);
        form.usuario = usuario;
        form.show();
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // This is a standalone launch, and closing the window exits the JVM. Login is not
            // called on this path, so modelusua stays null and the shortcuts that read it need
            // Login first. tabPopular still needs a user in Conexion.
            public void run() {
                Cobranza dialog = new Cobranza(null, true);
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
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.ButtonGroup RadioGrupos;
    public static javax.swing.JButton btnActualizar;
    /**
     * This static button is also clicked through doClick() by other handlers to rerun the search
     * after an update.
     */
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnListAorob;
    public static javax.swing.JButton btnListado;
    public static javax.swing.JButton btnListadoDeRefiinanciacion;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JCheckBox checkCovid;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox comboCuenta;
    public static javax.swing.JComboBox comboEstado;
    public static javax.swing.JComboBox comboGenerado;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JComboBox comboOrdenar;
    public static javax.swing.JComboBox comboPagoss;
    public static javax.swing.JComboBox comboUsuario;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JButton jButton9;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel36;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel38;
    public static javax.swing.JLabel jLabel39;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JRadioButton rbCuarta;
    public static javax.swing.JRadioButton rbPrmero;
    public static javax.swing.JRadioButton rbSegundo;
    public static javax.swing.JRadioButton rbTercero;
    public static javax.swing.JRadioButton rbTodosPrimero;
    /**
     * tabla is static and shared, so busCuota and tabPopular reach it without an instance.
     */
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCli;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtContador;
    public static javax.swing.JTextField txtContadorAgendados;
    public static javax.swing.JTextField txtContadorFalta;
    public static javax.swing.JTextField txtContadorMensaje;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables
    public static int usuario = 0;
    /**
     * This per-instance user record is set by Login. tablaKeyPressed reads its manager and lawyer
     * flags, so Login must run before those shortcuts are used.
     */
    private UsuarioVO modelusua;
    /**
     * One model serves all instances. busCuota empties and refills it, and the column indexes used
     * by the key handlers refer to its columns.
     */
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    /**
     * Two renderers exist; tabPopular installs one of them for all Object cells, depending on
     * whether the session user is a manager or code 1989.
     */
    public static RenderColor renderColor = new RenderColor();
    public static RenderColorGerente renderColorGer = new RenderColorGerente();
    
    /**
     * Login needs a non-null UsuarioVO because it reads that object's flags at once. It hides
     * jButton5 and enables LIST P/ APROB. CREDITOS only for managers or code 1989. The last line
     * enables LISTADO for every user, so only btnListAorob ends up depending on the role check.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua){
        usuario=usuari;
        modelusua = usua;
        jButton5.setVisible(false);
        if (usua.getUs_estadogerente()!=1 && usua.getCodigo()!=1989) {
            btnListAorob.setEnabled(false);
            btnListado.setEnabled(false);
        } else {
            btnListAorob.setEnabled(true);
            btnListado.setEnabled(true);
        }
        btnListado.setEnabled(true);
    }
    // <editor-fold defaultstate="collapsed" desc=" Mis funciones ">   
    public static void tabPopular() {
        tabla.setModel(modelo);        
        String columnas[] = {"NRO CREDITO", "CLIENTE", "TELEFONO", "TIPO CUENTA", "DEUDA TOTAL", "MONEDA", "DIAS ATRASO", "CANT. CUOTA ATRASADA", "ULTIMO PAGO", "ULTIMA AGENDA", "ESTADO","RESPONSABLE","ABOGADO","MENSAJE","ESTADO CROQUIS","NUM VENTA","ULT TRAB"};    
        modelo.setDataVector((Object[][]) null, columnas);
        if (Conexion.getUsua().getUs_estadogerente()!=1 && Conexion.getUsua().getCodigo()!=1989) {
            tabla.setDefaultRenderer(Object.class, renderColor); 
        } else {
            tabla.setDefaultRenderer(Object.class, renderColorGer); 
        }
        tabla.setRowHeight(20);  
        // Turning auto-resize off overrides the setting made in initComponents, so the preferred
        // widths below are kept. Columns 9 to 16 keep the default width.
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);  
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70); 
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280); 
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);     
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);     
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);     
        tabla.getColumnModel().getColumn(5).setPreferredWidth(95); 
        tabla.getColumnModel().getColumn(6).setPreferredWidth(65); 
        tabla.getColumnModel().getColumn(7).setPreferredWidth(65); 
        tabla.getColumnModel().getColumn(8).setPreferredWidth(95);
        ut.ocultarColumna(tabla, 12);	
        ut.ocultarColumna(tabla, 13);	
        ut.ocultarColumna(tabla, 14);
        ut.ocultarColumna(tabla, 15);
        ut.ocultarColumna(tabla, 16);
        // Blocking column reordering keeps the handlers' fixed indexes, such as 0, 1, 9, 10 and
        // 15, pointing at the intended data.
        tabla.getTableHeader().setReorderingAllowed(false);
    }
    /**
     * listado holds one String[9] per table row, in the same row order. Each busCuota replaces it,
     * and the print button reads it.
     */
    public static List<String[]> listado = new ArrayList<>();
    /**
     * busCuota rebuilds the list. The query starts from open credits (venc_cancelado=0,
     * venc_borrado=0, venc_seguro=0, operation types other than 5, 7 and 12), and each control
     * adds an AND condition. One ORDER BY is appended last, and every result row is added to both
     * modelo and listado. The inner joins drop credits whose client or responsible user has no
     * row.
     */
    public static void busCuota() {
        listado = new ArrayList<>();
        // Rows are removed from the last index down, so a removal never shifts an index still to
        // be visited.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
                String sql = ("SELECT venc_numventa, venc_ulttrabajogerente, venc_fecha AS fechaing, venc_nro as nro, trim(us_login) as usu ,  "
                        + "venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono,"
                        + "cli_estadocroquis as cli_estadocroquis,  "
                        + "CASE WHEN venc_clientedeposita = 1 THEN ' - DEPOSITA' else '' end as clideposita,  "
                        + "CASE WHEN venc_tipoperacion = 0 THEN 'VENTA' WHEN venc_tipoperacion = 8  THEN 'INICIAR DEUDA' WHEN venc_tipoperacion = 10 "
                        + "and venc_tipomodi = 1 THEN 'MODIFICACION' WHEN venc_tipoperacion = 10 and venc_tipomodi = 2 then 'REFINANCIADO' end as estado, "
                        + "venc_saldo as deudatotal, case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, venc_diasatraso as diasatraso, venc_mensajeenviado as mensaje, "
                        + "venc_cantidadcuotasatrasada as cantidadcuotasatrasada, venc_ultimopago as ultimopago, venc_abogado as abogado,  "
                        + "CASE WHEN trim(venc_ultimaagenda) is null then '' else trim(venc_ultimaagenda) end as ultimaagenda, "
                        + "venc_responsable, estadocobranza.descripcion as estadotipo "
                        + "FROM ventacre  "
                        + "inner join clientes on venc_cliente = cli_cedula  "
                        + "inner join usuario on us_nro = venc_responsable  "
                        + "left join estadocobranza on estadocobranza.id=venc_cobrar "
                        + "WHERE venc_cancelado=0 AND venc_borrado=0 AND venc_seguro = 0 AND venc_tipoperacion<>5 AND venc_tipoperacion<>7 AND venc_tipoperacion<>12 "
                );
                // With Cliente ticked and a client found, the query keeps only that cédula and
                // does not require overdue installments, so all of that client's open credits
                // show, including current ones. Otherwise the responsible filter and the overdue
                // conditions apply, exactly as when the box is not ticked.
                if (chkCliente.isSelected()) {
                    if (txtCliNombre.getText().length()>0 && !txtCodCliente.getText().equals("0") && txtCodCliente.getText().length()>0) {
                        if (txtCliNombre.getText().trim().length()>0) {
                            // Single quotes in the cédula are doubled so they stay inside the SQL
                            // string literal.
                            sql += " and cli_cedula = '"+txtCodCliente.getText().trim().replace("'", "''")+"'";
                        }       
                    } else {
                        if (comboUsuario.getSelectedIndex()>0) {
                            String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                            sql += " and venc_responsable = "+resp[0];
                        }
                        sql += "  and venc_cantidadcuotasatrasada > 0 AND venc_diasatraso>0 ";
                    }
                } else {
                    sql += "  and venc_cantidadcuotasatrasada > 0 AND venc_diasatraso>0 ";
                    if (comboUsuario.getSelectedIndex()>0) {
                        String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                        sql += " and venc_responsable = "+resp[0];
                    }            
                }
                if (txtCli.getText().trim().length()>0) {
                    // The match runs on the name and surname joined by a space, anywhere in the
                    // text, with upper() on both sides. So "nomb" matches a client stored as
                    // "NOMBRE APELLIDO".
                    sql = sql.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+txtCli.getText().trim().replace("'", "''")+"%') ");
                }
                if (checkCovid.isSelected()) {
                    sql+=" and venc_covid = 1";
                }
                // Only one range applies, and its bounds match the radio labels. For example, 45
                // days passes only the 31-60 range.
                if(!rbTodosPrimero.isSelected()) {
                    if(rbPrmero.isSelected()) {    
                        sql = sql.concat( " AND (venc_diasatraso>0 AND venc_diasatraso<31) ");
                    } else if(rbSegundo.isSelected()) {
                        sql = sql.concat(  " AND (venc_diasatraso>30 AND venc_diasatraso<61) ");
                    } else if(rbTercero.isSelected()) {
                        sql = sql.concat(" AND (venc_diasatraso>60 AND venc_diasatraso<91) ");
                    } else if(rbCuarta.isSelected()) {
                        sql = sql.concat( " AND venc_diasatraso>90 ");
                    }   
                }
                if (comboMoneda.getSelectedIndex()>0) {
                     sql += " and venc_moneda = "+comboMoneda.getSelectedIndex();
                }
                if (comboPagoss.getSelectedIndex()>0) {
                    if (comboPagoss.getSelectedIndex()==1) {
                        sql = sql.concat(" AND venc_ultimopago = 'SIN PAGO'");
                    } else {
                        sql = sql.concat(" AND venc_ultimopago <> 'SIN PAGO'");
                    }
                }
                // This filter applies only when the box is ticked and both dates are set.
                // venc_ultimopago is text, so rows holding 'NULL', 'null', 'SIN PAGO' or SQL NULL
                // are excluded, leaving strings read as dd/MM/yyyy by to_date. BETWEEN includes
                // both bounds.
                if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {	
                    sql = sql.concat(" and (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL) "
                            + " AND ( to_date("
                            + "    venc_ultimopago,'dd/MM/yyyy'  ) "
                            + " BETWEEN  "
                            + "to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and "
                            + "to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");
                }
                if (comboEstado.getSelectedIndex()>0) {
                    String[] estado = comboEstado.getSelectedItem().toString().trim().split(" - ");
                    // State id 9 is special-cased to match venc_cobrar 0 or 1. Any other id
                    // matches itself, so "4 - X" adds venc_cobrar = 4.
                    if (Integer.parseInt(estado[0])==9) {
                        sql = sql.concat(" AND ( venc_cobrar=0 OR venc_cobrar=1 )");
                    } else {
                        sql += " and venc_cobrar = "+estado[0];
                    }
                }
                // The selected index has a single value, so at most one of these four tests holds.
                if (comboGenerado.getSelectedIndex()>0) {
                    if (comboGenerado.getSelectedIndex()==1) {
                        sql = sql.concat(" AND venc_tipoperacion = 0 ");
                    }
                    if (comboGenerado.getSelectedIndex()==2) {
                        sql = sql.concat(" AND venc_tipoperacion = 8 ");
                    }
                    if (comboGenerado.getSelectedIndex()==3) {
                        sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                    }
                    if (comboGenerado.getSelectedIndex()==4) {
                        sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                    }
                }
                 // This condition is always added, so the list shows either client accounts or
                 // employee accounts, never both.
                 if (comboCuenta.getSelectedIndex()==0) {
                    sql = sql.concat(" AND venc_empleado = 0 ");
                } else {
                    sql = sql.concat(" AND venc_empleado = 1 ");
                }
                 // The indexes are exclusive, so exactly one ORDER BY is appended.
                 if (comboOrdenar.getSelectedIndex()==0) {
                    sql = sql.concat("  ORDER BY venc_diasatraso asc");
                }
                 if (comboOrdenar.getSelectedIndex()==1) {
                    sql = sql.concat("  ORDER BY venc_diasatraso desc");
                }
                if (comboOrdenar.getSelectedIndex()==2) {
                    sql = sql.concat("  ORDER BY venc_tipoperacion ASC");
                }
                if (comboOrdenar.getSelectedIndex()==3) {
                    sql = sql.concat("  ORDER BY venc_tipoperacion desc");
                }
                if (comboOrdenar.getSelectedIndex()==4) {
                    sql = sql.concat("  ORDER BY venc_cobrar ASC");
                }
                if (comboOrdenar.getSelectedIndex()==5) {
                    sql = sql.concat("  ORDER BY venc_cobrar desc");
                }
                if (comboOrdenar.getSelectedIndex()==6) {
                    sql = sql.concat("  ORDER BY venc_responsable asc");
                }
                if (comboOrdenar.getSelectedIndex()==7) {
                    sql = sql.concat("  ORDER BY venc_responsable desc");
                }
                // Rows without a real last-payment date get a NULL sort key from the CASE and are
                // placed by the database's NULL ordering.
                if (comboOrdenar.getSelectedIndex()==8) {
                    sql = sql.concat("  ORDER BY  case when (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL )"+
                    "then  to_date(venc_ultimopago,'dd/MM/yyyy')  end ");
                }
                System.out.println(sql);
                DB.executeSQLQuery(sql);
                // contador counts every row, and each row also lands in exactly one of verde,
                // amarillo and rojo.
                int contador = 0;
                int verde=0,rojo=0,amarillo=0;
                while (DB.resultset.next()) {
                    contador += 1;
                    int nro = DB.resultset.getInt("nro");
                    String cliente = DB.resultset.getString("cliente");
                    String fechaing =DB.resultset.getString("fechaing");
                    String usua = DB.resultset.getString("usu");
                    String abogado = DB.resultset.getString("abogado");
                    String telefono = DB.resultset.getString("telefono");
                    // The clideposita CASE gives ' - DEPOSITA' or '', so a depositing sale reads
                    // "VENTA - DEPOSITA".
                    String estado = DB.resultset.getString("estado")+""+DB.resultset.getString("clideposita");
                    String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                    String moneda = DB.resultset.getString("moneda");
                    int diasatraso = DB.resultset.getInt("diasatraso");
                    int cantidadcuotasatrasada = DB.resultset.getInt("cantidadcuotasatrasada");
                    String ultimopago = DB.resultset.getString("ultimopago");
                    // The query's CASE returns '' for a NULL agenda, so ultimaagenda is never null
                    // and the equals call below always has a value.
                    String ultimaagenda = DB.resultset.getString("ultimaagenda");
                    String estadotipo = DB.resultset.getString("estadotipo");
                    int mensaje = DB.resultset.getInt("mensaje");
                    int estadocroquisI = DB.resultset.getInt("cli_estadocroquis");
                    int numventa = DB.resultset.getInt("venc_numventa");
					String ultimotrabgerente = DB.resultset.getString("venc_ulttrabajogerente");
                    String mensa="";
                    if(mensaje == 1){
                        mensa="MENSAJE ENVIADO";
                    }
                    String croq="";
                    // getInt turns a NULL cli_estadocroquis into 0, which shows as TIENE CROQUIS.
                    // Values other than 0 and 1 leave the cell empty.
                    if(estadocroquisI == 0){
                     	 croq = "TIENE CROQUIS";
                    }else if( estadocroquisI==1){
                      	croq = "NO TIENE CROQUIS";
                    }
                    // An agenda dated today counts green even when a message was sent. Otherwise a
                    // sent message counts yellow, and everything else counts red. For example, 10
                    // rows with 3 scheduled today and 2 more with messages show 10, 3, 5 in the
                    // red field and 2 in the message field.
                    if (ultimaagenda.equals(ut.fechaActual())) {
                        verde +=1;
                    } else if (mensaje == 1) {
                        amarillo +=1;
                    } else {
                        rojo += 1;
                    }
                    // The 17 values follow the column order of tabPopular. Column 3 receives the
                    // operation type text and column 10 the collection state description.
                    Object[] datos = {nro, cliente, telefono, estado,deudatotal,moneda,diasatraso,cantidadcuotasatrasada,ultimopago,ultimaagenda, estadotipo,usua,abogado,mensa,croq,numventa,ultimotrabgerente};
                    modelo.addRow(datos);
                    
                    // Report rows use their own order and carry the credit's entry date instead of
                    // the number and phone. reportCobrador receives these arrays as they are.
                    String[] list = {cliente, fechaing, estado, deudatotal, moneda, diasatraso+"",cantidadcuotasatrasada+"", ultimopago,estadotipo};
                    listado.add(list);
                }
                txtContador.setText(contador+"");
                txtContadorAgendados.setText(verde+"");
                txtContadorFalta.setText(rojo+"");
                txtContadorMensaje.setText(amarillo+"");
           DB.desconecta();
        } catch (Exception e) {
            DB.desconecta();
            e.printStackTrace();
        }
    }
    private void carResponsable(){
        comboUsuario.addItem("0 - TODOS");
        List<ResponsableVO> lisresponsable = DAOResponsable.listarResponsable();
        int indiceUsuario = 0;
        int contador = 0;
        for (ResponsableVO resp : lisresponsable) {
            comboUsuario.addItem(resp.getCodigo()+" - "+resp.getNombre());
            contador += 1;
            if (Conexion.getUsua().getCodigo()==resp.getCodigo()) {
                indiceUsuario = contador;
            }
        }
        if (indiceUsuario == 0) {
            comboUsuario.setEnabled(true);
        } else {
            comboUsuario.setSelectedIndex(indiceUsuario);
            comboUsuario.setEnabled(false);
        }
    }
    private void carEstadoCob(){
        comboEstado.addItem("0 - TODOS");
        List<EstadocobranzaVO> listestadocobranza = DAOEstadoCobranza.listarEstadocobranza();
        for (EstadocobranzaVO estc : listestadocobranza) {
            comboEstado.addItem(estc.getId()+" - "+estc.getDescripcion());
        }
    }
    /**
     * This is the InterfaceClientes callback that hands a cédula to this dialog. A found client
     * fills the name and ticks Cliente. The list reloads whenever Cliente is ticked, so if the
     * lookup fails while the box was already ticked, the search runs with this cédula and whatever
     * name text remains.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
        ClienteVO clientes = new ClienteVO();
        clientes.setCedula(txtCodCliente.getText());
        clientes = DAOCliente.buscarClienteReducido(clientes);
        if (clientes.getCodigo()>0) {
            txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
            chkCliente.setSelected(true);
        }
        if (chkCliente.isSelected()) {
            busCuota();
        }
    }
    //</editor-fold>
}
