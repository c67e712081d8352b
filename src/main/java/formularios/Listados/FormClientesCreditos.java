/*
 * Shows a dialog that lists credit accounts with unpaid installments and lets the user pick
 * filters, read per-currency totals and open follow-up forms for a chosen row. The constructor
 * builds the widgets and installs the eight-column table model. It then fills the zone list, and
 * opening the window runs the first search. Every search goes through busCuota, which picks vermas
 * or ver. Each of those builds one SQL string from the current state of the controls and clears
 * and refills the shared table model. It also rebuilds listadoImprimir and recomputes the totals
 * shown in the bottom labels. Login must be called before a row is double-clicked or F1 is
 * pressed, because those forms receive the stored user values.
 */
package formularios.Listados;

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
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;
import View.FormModuloCobranza;

import formularios.DlgBuscadorCiente;
import formularios.FormDetalleventaNew;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog class. It implements InterfaceClientes through buscaCliente, which receives a client
 * code, and InterfaceSeguridad through Login, which stores the user id and user object used when
 * other forms are opened.
 */
public class FormClientesCreditos extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{

    /**
     * Order matters here. initComponents must run first because every later call touches widgets
     * it creates. tabPopular then swaps in the shared model before any search can add rows. The
     * client filter starts disabled and the two masked date fields start at today's date.
     */
    public FormClientesCreditos(java.awt.Frame parent, boolean modal) {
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
     * Creates every widget, registers its listener, which forwards to the matching handler method,
     * and places widgets on jPanel1 with absolute x, y, width and height constraints. Fields are
     * still null until this runs, so no handler may be triggered earlier.
     */
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        rbCuotasvencidas = new javax.swing.JRadioButton();
        rbCuotasavencer = new javax.swing.JRadioButton();
        jLabel29 = new javax.swing.JLabel();
        txtDias = new javax.swing.JTextField();
        rbDesde = new javax.swing.JRadioButton();
        // MaskFormatter's constructor declares ParseException, so the widgets created in this
        // block sit inside a try. The empty catch discards any exception, and a widget not yet
        // created would stay null for the code that follows the block.
        try {
            // The mask accepts eight digits with fixed slashes, so the field text has the
            // dd/mm/yyyy shape that ver embeds in to_date(...,'dd/mm/yyyy').
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            jLabel3 = new javax.swing.JLabel();
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            rbCuotasavencer1 = new javax.swing.JRadioButton();
            jComboVencido = new javax.swing.JComboBox<>();
            jButton1 = new javax.swing.JButton();
            btnImprimir = new javax.swing.JButton();
            btnImprimir1 = new javax.swing.JButton();
            jLabel4 = new javax.swing.JLabel();
            lbCantclientes = new javax.swing.JLabel();
            jRadioButtonNcuotas = new javax.swing.JRadioButton();
            jComboBoxCantidadcuotas = new javax.swing.JComboBox<>();
            jPanel1 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            jPanel2 = new javax.swing.JPanel();
            rbTodos = new javax.swing.JRadioButton();
            rbMasCuentas = new javax.swing.JRadioButton();
            comboTipos = new javax.swing.JComboBox<>();
            jLabel33 = new javax.swing.JLabel();
            jLabel31 = new javax.swing.JLabel();
            jLabel35 = new javax.swing.JLabel();
            jComboBoxMoneda = new javax.swing.JComboBox<>();
            jLabel36 = new javax.swing.JLabel();
            comboGenerado = new javax.swing.JComboBox<>();
            jLabel37 = new javax.swing.JLabel();
            comboOrder = new javax.swing.JComboBox<>();
            btnSalir = new javax.swing.JButton();
            lbTotalGuarani = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCliNombre = new javax.swing.JTextField();
            chkChasis = new javax.swing.JCheckBox();
            chkCliente = new javax.swing.JCheckBox();
            btnExtracto = new javax.swing.JButton();
            jLabel2 = new javax.swing.JLabel();
            lbCantventas = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            jButtonBuscar = new javax.swing.JButton();
            jLabel28 = new javax.swing.JLabel();
            jLabel6 = new javax.swing.JLabel();
            lbTotalDolar = new javax.swing.JLabel();
            chkUltimoPago = new javax.swing.JCheckBox();
            txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            jLabel1 = new javax.swing.JLabel();
            chkIngreso = new javax.swing.JCheckBox();
            txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            txtChasis = new javax.swing.JTextField();
            jLabel7 = new javax.swing.JLabel();
            chkEstado = new javax.swing.JCheckBox();
            cmbUbicacion1 = new javax.swing.JComboBox<>();
            chkZona = new javax.swing.JCheckBox();
            cmbZona = new javax.swing.JComboBox<>();

            // Focus and Enter listeners forward to handler methods. Selecting the text on focus
            // lets a new day count overwrite the old one.
            txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDias1FocusGained(evt);
                }
            });
            txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDias1KeyPressed(evt);
                }
            });

            jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel32.setText("DIAS");

            // Every radio button added to bgCuotas is mutually exclusive with the others. That
            // means at most one of the all, overdue, due-within, from-to, overdue-band,
            // installment-count and more-than-one-account modes is active for a search.
            rbCuotasvencidas.setBackground(new java.awt.Color(204, 204, 204));
            bgCuotas.add(rbCuotasvencidas);
            rbCuotasvencidas.setText("CUOTAS VENC.");
            rbCuotasvencidas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbCuotasvencidasActionPerformed(evt);
                }
            });

            rbCuotasavencer.setBackground(new java.awt.Color(204, 204, 204));
            bgCuotas.add(rbCuotasavencer);
            rbCuotasavencer.setText("A VENCER EN:");
            rbCuotasavencer.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbCuotasavencerActionPerformed(evt);
                }
            });

            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel29.setText("DIAS");

            txtDias.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDiasFocusGained(evt);
                }
            });
            txtDias.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDiasKeyPressed(evt);
                }
            });

            rbDesde.setBackground(new java.awt.Color(204, 204, 204));
            bgCuotas.add(rbDesde);
            rbDesde.setText("DESDE");
            rbDesde.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbDesdeActionPerformed(evt);
                }
            });
        }catch(Exception e){}
        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        jLabel3.setText("HASTA");

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        rbCuotasavencer1.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer1);
        rbCuotasavencer1.setText("VENCIDO  EN:");
        rbCuotasavencer1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencer1ActionPerformed(evt);
            }
        });

        // The position of each item is what ver reads. Indices 0 to 4 select increasingly older
        // due-date bands measured back from today, and the last index is also the fallback branch.
        jComboVencido.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - 10 dias", "11 - 20 dias", "21 - 30 dias", "31 -45 dias", "45 - 60 dias"}));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton1.setText("ACTUALIZAR ATRASOS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        btnImprimir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);

        jRadioButtonNcuotas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(jRadioButtonNcuotas);
        jRadioButtonNcuotas.setText("N\u00ba CUOTAS");
        jRadioButtonNcuotas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonNcuotasActionPerformed(evt);
            }
        });

        // ver reads this combo by index. Indices 0, 1 and 2 filter on the client's stored count of
        // overdue installments, and index 3 instead keeps only installment number 0.
        jComboBoxCantidadcuotas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - 2", "3 - 4", "5 ...", "ENTREGA"}));
        jComboBoxCantidadcuotas.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // Closing only disposes this dialog. The window-opened listener is what triggers the first
        // search, once the dialog becomes visible.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column placeholder model exists only until the constructor calls tabPopular,
        // which replaces it with the shared TableModel.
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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Mouse and key listeners on the table forward to the handlers. A double-click opens
        // collection for the row's cedula, and F1 opens sale detail for the row's chassis.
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
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 143, 1130, 380));

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // rbTodos starts selected, so the first search, run from windowOpened, applies none of the
        // radio-specific date or count filters.
        rbTodos.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.setOpaque(false);
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        rbMasCuentas.setBackground(new java.awt.Color(204, 204, 204));
        // Selecting this option makes busCuota call vermas instead of ver.
        bgCuotas.add(rbMasCuentas);
        rbMasCuentas.setText("M\u00c1S DE 2 CUENTAS");
        rbMasCuentas.setOpaque(false);
        rbMasCuentas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbMasCuentasActionPerformed(evt);
            }
        });
        jPanel2.add(rbMasCuentas, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 0, 129, -1));

        // ver and vermas turn index 0 into venc_empleado = 0. Any other index becomes
        // venc_empleado = 1, so one of the two conditions is always added.
        comboTipos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CLIENTES", "EMPLEADOS"}));
        comboTipos.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboTipos, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 0, 112, -1));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("CODIGO");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(844, 34, -1, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("TIPO:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 0, 40, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("GENERADO :");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(552, 0, 70, 20));

        // The selected index is appended directly as the venc_moneda value. Index 1 means 1 and
        // index 2 means 2, which match the GUARANIES and DOLARES labels that the SQL CASE
        // produces. Index 0 adds no currency condition.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        jPanel2.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(433, 0, 115, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("MONEDA:");
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, 60, 20));

        // Index 0 adds nothing. Index 1 filters venc_tipoperacion = 0, index 2 filters 8, and
        // indices 3 and 4 both filter 10 but tell modification from refinancing by venc_tipomodi 1
        // or 2.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION"}));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(626, 0, 155, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ORDENADO :");
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(791, 0, 70, 20));

        // Each index appends one ORDER BY: index 0 sorts by client first name, index 1 by chassis
        // and index 2 by cedula.
        comboOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"NOMBRE", "CHASIS", "CEDULA"}));
        comboOrder.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 0, 147, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 82, -1, 25));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 590, 140, 30));

        lbTotalGuarani.setBackground(new java.awt.Color(204, 204, 204));
        lbTotalGuarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalGuarani.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalGuarani.setOpaque(true);
        jPanel1.add(lbTotalGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 530, 180, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The text "0" means no specific client. Both queries skip the cedula condition when the
        // trimmed text equals "0" or is empty.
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 56, 90, -1));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(104, 56, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(174, 56, 270, -1));

        // The checkbox gates the chassis filter, which is a case-insensitive substring match. A
        // mouse click also moves focus into txtChasis so the value can be typed at once.
        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                chkChasisMouseClicked(evt);
            }
        });
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(458, 33, 180, -1));

        // Ticking this checkbox enables code entry and the search button. Unticking it resets the
        // code to "0", so the cedula filter can no longer apply.
        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE                                     NOMBRE Y APELLIDO");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 33, 434, -1));

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        btnExtracto.setText("IMPRIMIR");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 590, 150, 30));

        jLabel2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel2.setText("TOTAL GUARANI:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 530, -1, 30));

        lbCantventas.setBackground(new java.awt.Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantventas.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantventas.setOpaque(true);
        jPanel1.add(lbCantventas, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 530, 140, 30));

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel5.setText("CANTIDAD DE CUENTAS:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 530, -1, 30));

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonBuscar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 30, 100, 70));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CORRIENTE CLIENTE");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 10, 1152, -1));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel6.setText("TOTAL DOLAR:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 530, -1, 30));

        lbTotalDolar.setBackground(new java.awt.Color(204, 204, 204));
        lbTotalDolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalDolar.setOpaque(true);
        jPanel1.add(lbTotalDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 530, 180, 30));

        // When ticked, the search adds a range on the installment's last-payment date, but only
        // once both date choosers below hold a date.
        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });
        jPanel1.add(chkUltimoPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(847, 33, 180, -1));
        jPanel1.add(txtDesdeBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(851, 56, -1, -1));
        ((JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == '\n'){
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });
        jPanel1.add(txtHastaBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(938, 56, -1, -1));
        ((JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the end date re-runs the search with the range now complete.
                if(e.getKeyChar() == '\n'){
                    busCuota();
                }
                botonGen(e);
            }
        });

        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText(" F1 ABRE DETALLE DE VENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 600, 190, -1));

        // When ticked, the search adds a range on the credit's venc_fecha, again only once both
        // txtDesde and txtHasta are set.
        chkIngreso.setBackground(new java.awt.Color(204, 204, 204));
        chkIngreso.setText("FECHA DE INGRESO");
        chkIngreso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkIngresoActionPerformed(evt);
            }
        });
        jPanel1.add(chkIngreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(653, 33, 177, -1));
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(653, 56, -1, -1));
        ((JTextField)txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter here only moves focus to the end date. No search runs from either of these
                // two choosers, so the user presses BUSCAR instead.
                if(e.getKeyChar() == '\n'){
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 56, 90, -1));
        ((JTextField)txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == '\n'){
                }
                botonGen(e);
            }
        });

        // Enter in the chassis box clicks BUSCAR, which runs busCuota through that button's
        // handler.
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(458, 56, 180, -1));

        jLabel7.setForeground(new java.awt.Color(255, 0, 0));
        jLabel7.setText("DOBLE CLICK VA A CAJA  ");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 580, 190, -1));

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
        jPanel1.add(chkEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 110, 80, 23));

        // ver uses this combo only when chkEstado is ticked. Index 0 appends ve_recienimportado=0,
        // index 1 appends =1, and index 2 appends an OR of ve_recienimportado=2 with
        // ve_recuperado=0.
        cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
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
        jPanel1.add(cmbUbicacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 110, 170, 23));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1160, 630));

        // When ticked, the search limits results to the zone whose code starts the selected
        // cmbZona item. Toggling the box re-runs the search at once.
        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        // The dialog has a fixed size of 1194 by 684 and is centred on the screen, since
        // setLocationRelativeTo(null) has no owner to centre on.
        setSize(new java.awt.Dimension(1194, 684));
        setLocationRelativeTo(null);
    }

    /**
     * Runs the first search as soon as the window opens, which is why the table is not empty on
     * display.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        rbTodos.isSelected();
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    /**
     * The day count is only read when Enter is pressed. ver then parses it as an integer offset
     * from today.
     */
    private void txtDiasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDiasKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busCuota();
        }
    }//GEN-LAST:event_txtDiasKeyPressed

    private void rbCuotasvencidasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasvencidasActionPerformed
        busCuota();
    }//GEN-LAST:event_rbCuotasvencidasActionPerformed

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosActionPerformed
        busCuota();
    }//GEN-LAST:event_rbTodosActionPerformed

    /**
     * Selecting this mode does not search by itself. It only focuses the day box, and Enter there
     * starts the search.
     */
    private void rbCuotasavencerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasavencerActionPerformed
        txtDias.requestFocus();
    }//GEN-LAST:event_rbCuotasavencerActionPerformed

    private void txtDiasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDiasFocusGained
        txtDias.selectAll();
    }//GEN-LAST:event_txtDiasFocusGained

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Enter looks the typed cedula up through DAOCliente.buscarClienteReducido. A returned code
     * above 0 counts as found: the name is shown as "APELLIDO, NOMBRE" in upper case and a search
     * runs. Otherwise a not-found message appears. A blank entry or "0" resets the filter to no
     * client. F3 opens the client finder.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Opens the client finder as a modal child of this dialog with origin 1. show() blocks until
     * it closes. buscaCliente, this class's InterfaceClientes method, is what writes a code into
     * txtCodCliente.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
    }//GEN-LAST:event_btnVercliKeyPressed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed

    }//GEN-LAST:event_chkChasisActionPerformed

    /**
     * Both branches reset the code to "0", so a code left over from an earlier choice never
     * becomes a filter by accident.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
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
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Sends the rows from the most recent search, together with the label texts for the guarani
     * total, the dollar total and the account count, to reportCobrador.runReportCreNew. The report
     * therefore matches what is on screen, not the current filter controls.
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExtractoActionPerformed
        String[] dato = new String[3];
        dato[0] = lbTotalGuarani.getText();
        dato[1] = lbTotalDolar.getText();
        dato[2] = lbCantventas.getText();
        reportCobrador r = new reportCobrador();
        r.runReportCreNew(this.listadoImprimir,dato);
    }//GEN-LAST:event_btnExtractoActionPerformed

    /**
     * Only a double-click with rows present does anything. Column 1 holds the cedula, which goes
     * to FormCobroCred after Login passes on the stored usuario. Any exception is shown in a
     * dialog, including the one from row index -1 when no row is selected.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if(tabla.getRowCount()>0)
            try {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                FormCobroCred cobro = new FormCobroCred(null, true);  
                cobro.Login(usuario, true, null);
                cobro.buscaCliente2(cod);
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al abrir caja: " + e.getMessage());
                e.printStackTrace();
            }
    }//GEN-LAST:event_tablaMouseClicked
    }
    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
        
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Enter moves from the start date to the end date, and the end date's Enter runs the search.
     * botonGen is still called so function keys work from either field.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busCuota();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    /**
     * Choosing the from-to mode only focuses the start field. The range applies at the next
     * search.
     */
    private void rbDesdeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbDesdeActionPerformed
        txtFechainicial.requestFocus();
    }//GEN-LAST:event_rbDesdeActionPerformed

    /**
     * Toggling the zone filter searches right away with the zone shown in cmbZona at that moment.
     */
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
        busCuota();
    }//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed
        
    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
        
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jRadioButtonNcuotasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonNcuotasActionPerformed
        busCuota();
    }//GEN-LAST:event_jRadioButtonNcuotasActionPerformed

    /**
     * Opens FormModuloCobranza as a modal dialog, passing usu from Login with user id 0.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormModuloCobranza m = new FormModuloCobranza(null, true);
        m.Login(0, true, usu);
        m.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * BUSCAR is the main entry point. Enter in txtChasis also ends up here through doClick.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void rbCuotasavencer1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasavencer1ActionPerformed
        txtDias1.requestFocus();
    }//GEN-LAST:event_rbCuotasavencer1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
        
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
        
    }//GEN-LAST:event_txtDias1KeyPressed

    private void rbMasCuentasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbMasCuentasActionPerformed
        
    }//GEN-LAST:event_rbMasCuentasActionPerformed

    /**
     * This only shows or hides the two last-payment date choosers. The filter itself depends on
     * the checkbox and both dates when the next search runs.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if(chkUltimoPago.isSelected()){
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        }else{
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    /**
     * F1 acts only when a row is selected. Column 3 holds the chassis, which is passed to the
     * static FormDetalleventaNew.buscarNumero before the modal form is shown.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1 && tabla.getSelectedRow() >= 0) {
            FormDetalleventaNew form = new FormDetalleventaNew(null, true);
            form.Login(usuario, true, null);
            String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
            FormDetalleventaNew.buscarNumero(chasis);
            form.show();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void chkIngresoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkIngresoActionPerformed
        
    }//GEN-LAST:event_chkIngresoActionPerformed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jButtonBuscar.doClick(); 
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    /**
     * Clicking the chassis checkbox selects the existing chassis text and focuses it, so typing
     * replaces the old value.
     */
    private void chkChasisMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_chkChasisMouseClicked
        txtChasis.selectAll();
        txtChasis.requestFocus();
    }//GEN-LAST:event_chkChasisMouseClicked

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkEstadoActionPerformed
        
    }//GEN-LAST:event_chkEstadoActionPerformed

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkEstadoKeyPressed
        
    }//GEN-LAST:event_chkEstadoKeyPressed

    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbUbicacion1ActionPerformed
        if(chkEstado.isSelected()){
            
        }
    }//GEN-LAST:event_cmbUbicacion1ActionPerformed

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacion1KeyPressed
        
    }//GEN-LAST:event_cmbUbicacion1KeyPressed

    /**
     * Returns the total of vcta_totcuota minus vcta_entrega over the non-deleted installments of
     * credit cre, using the shared DB connection. For example, installments totalling 3000 with
     * 1200 delivered return 1800. It returns 0 when no row comes back or any exception occurs.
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
     * Maps a currency code to its name: 1 gives GUARANI, 2 gives DOLAR and 3 gives REAL. Any other
     * value, including 0, falls into the last branch and gives EURO.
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
     * Reads ven_moneda for sale number codigo over its own JDBC connection, then maps it like
     * monedaDetalle. If the sale is missing or the query throws, monedaFinal stays 0 and the
     * result is EURO.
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
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher. It builds the dialog on the event thread and exits the JVM when the
        // window is closed, since no caller is left to return to.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormClientesCreditos dialog = new FormClientesCreditos(null, true);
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
     * Groups the mode radio buttons so selecting one deselects the rest.
     */
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnExtracto;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkEstado;
    private javax.swing.JCheckBox chkIngreso;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbUbicacion1;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JComboBox comboGenerado;
    private javax.swing.JComboBox comboOrder;
    private javax.swing.JComboBox comboTipos;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxCantidadcuotas;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JComboBox jComboVencido;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonNcuotas;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantventas;
    private javax.swing.JLabel lbTotalDolar;
    private javax.swing.JLabel lbTotalGuarani;
    private javax.swing.JRadioButton rbCuotasavencer;
    private javax.swing.JRadioButton rbCuotasavencer1;
    private javax.swing.JRadioButton rbCuotasvencidas;
    private javax.swing.JRadioButton rbDesde;
    private javax.swing.JRadioButton rbMasCuentas;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private javax.swing.JTextField txtDias;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private com.toedter.calendar.JDateChooser txtHasta;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;

    /**
     * The one model behind the table. ver and vermas clear it row by row from the end and refill
     * it. Its column order is set in tabPopular.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Holds the same String arrays that are added to the table. It is replaced with a new list at
     * the start of each search and read by the print button.
     */
    private List<String[]> listadoImprimir;
    /**
     * The guarani and dollar totals are running sums of saldo for rows whose numeric currency is 1
     * or 2. Rows in any other currency add to neither.
     */
    private double totalguarani;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * This initializer runs during construction, before the constructor body, so every new dialog
     * performs the DAOInteres.buscaInt lookup.
     */
    InteresVO in = DAOInteres.buscaInt();
    /**
     * Despite its name, this counts result rows, meaning credit accounts, and is shown in the
     * CANTIDAD DE CUENTAS label. Distinct clients are counted separately inside each search.
     */
    private int cantclient = 0;
    /**
     * Set by Login and passed on to FormModuloCobranza. It stays null if Login was never called.
     */
    private UsuarioVO usu;
    private String zona = "";

    /**
     * Installs the shared model with eight columns. Other handlers read columns by position: 1 is
     * the cedula for a double-click and 3 is the chassis for F1. vermas rows fill only the first
     * six.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"CREDITO", "CEDULA", "CLIENTE", "CHASIS", "SALDO", "MONEDA","FACTURA","ESTADO"};        
        modelo.setDataVector(null, dat);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
    }

    private void addItemCobrador(int cod) {
    }

    /**
     * Receives a client code, trimmed by ut.trim, and focuses the code field. No search runs until
     * Enter is pressed there, and that Enter also resolves the name.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * The only dispatcher between the two search strategies. The more-than-one-account mode takes
     * the per-client path, and every other mode uses the single query.
     */
    private void busCuota() {
        if (rbMasCuentas.isSelected()) {
            vermas();
        } else {
            ver();
        }
    }
    // Solo clientes con más de una cuenta activa
    private void vermas(){
            // Rows are removed from the last index down so the indices still to remove stay valid.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            try {
                DB.conecta();

                // GROUP BY with HAVING count(*)>1 keeps a cedula only if it has at least two
                // credits that are not deleted, not cancelled and not of operation type 5 or 7. A
                // client with one credit never reaches the detail queries.
                String sq = "SELECT venc_cliente, count(*) FROM ventacre where venc_borrado = 0 and  venc_cancelado=0 AND venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 GROUP BY venc_cliente  HAVING count(*)>1 order by venc_cliente";
                DB.executeSQLQuery(sq);

                List<String[]> listaCli = new ArrayList<>();

                while (DB.resultset.next()) {
                    final String[] datExt = {DB.resultset.getString("venc_cliente")};
                    listaCli.add(datExt);
                }
                // The shared connection is closed here because the loop below opens and closes it
                // again for each client.
                DB.desconecta();
                
                double cantventa = 0;
                double cantclientes = 0;
                totalguarani = 0;
                totaldolar = 0;
                cantclient = 0;
                listadoImprimir = new ArrayList();
                for (int i = 0; i < listaCli.size(); i++) {
                    String[] getCli = listaCli.get(i);
                    try {
                        DB.conecta();
                        // The detail query for one client sums installments per credit and
                        // chassis. saldo is total minus entrega over unpaid, non-deleted
                        // installments. The cedula is quoted through textoSQL so a quote inside it
                        // stays inside the literal.
                        String sql = "select vcta_nrocredito as credito, trim(vcta_cliente) as cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, trim(det_codprod) as chasis,  SUM(vcta_totcuota) AS total, sum(vcta_entrega) as entrega, SUM(vcta_totcuota) - sum(vcta_entrega) as saldo, case when venc_moneda = 1 then 'GUARANIES' when venc_moneda = 2 then 'DOLARES' END as moneda, venc_moneda as monedan  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join  ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  full outer join ventadet on venc_numventa = det_nro where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 and venc_cliente ='" + textoSQL(getCli[0]) + "'";

                        if (jComboBoxMoneda.getSelectedIndex() > 0) {
                            sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
                        }if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null 
                                && txtHastaBloqueado.getDate() != null) {
                    // Adds the last-payment range on vcta_ultimo. It also excludes rows where that
                    // column holds the text 'null'.
                    sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  " +
                            "between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy')" +
                            " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
                }
                        if (rbCuotasavencer.isSelected()) {
                            Date data = new Date();
                            // Date.setDate normalises overflow. On day 28 with 5 days entered, the
                            // day becomes 33 and rolls into the next month. A non-numeric entry
                            // throws NumberFormatException, which the surrounding catch reports.
                            data.setDate(data.getDate() + Integer.parseInt(txtDias.getText()));
                            sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                        }
                        if(rbMasCuentas.isSelected()){

                        }
                        // The combo index chooses the operation-type condition, following the
                        // mapping noted where comboGenerado is filled.
                        if (comboGenerado.getSelectedIndex() > 0) {
                            if (comboGenerado.getSelectedIndex() == 1) {
                                sql = sql.concat(" AND venc_tipoperacion = 0 ");
                            }
                            if (comboGenerado.getSelectedIndex() == 2) {
                                sql = sql.concat(" AND venc_tipoperacion = 8 ");
                            }
                            if (comboGenerado.getSelectedIndex() == 3) {
                                sql = sql.concat(" AND venc_tipoperacion = 10 " + "and venc_tipomodi = 1 ");
                            }
                            if (comboGenerado.getSelectedIndex() == 4) {
                                sql = sql.concat(" AND venc_tipoperacion = 10 " + "and venc_tipomodi = 2 ");
                            }

                        }
                        if (comboTipos.getSelectedIndex() == 0) {
                            sql = sql.concat(" AND venc_empleado = 0 ");
                        } else {
                            sql = sql.concat(" AND venc_empleado = 1 ");
                        }
                        if (rbCuotasavencer1.isSelected()) {
                            Date data = new Date();
                            Date data2 = new Date();
                            // Each band runs from further back to nearer. Index 0 keeps due dates
                            // from today minus 10 days to today minus 1 day. With today on the
                            // 20th, that is the 10th to the 19th.
                            if (jComboVencido.getSelectedIndex() == 0) {
                                data.setDate(data.getDate() - 1);
                                data2.setDate(data2.getDate() - 10);
                            } else if (jComboVencido.getSelectedIndex() == 1) {
                                data.setDate(data.getDate() - 11);
                                data2.setDate(data2.getDate() - 20);
                            } else if (jComboVencido.getSelectedIndex() == 2) {
                                data.setDate(data.getDate() - 21);
                                data2.setDate(data2.getDate() - 30);
                            } else if (jComboVencido.getSelectedIndex() == 3) {
                                data.setDate(data.getDate() - 31);
                                data2.setDate(data2.getDate() - 45);
                            } else {
                                // The last band starts 45 days back, the same day the previous
                                // band ends at, so a due date exactly 45 days ago falls in both
                                // bands.
                                data.setDate(data.getDate() - 45);
                                data2.setDate(data2.getDate() - 60);
                            }
                            sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy') " + " between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                        }if (chkIngreso.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                            sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy') " + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy')" + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
                        }
                        if (rbCuotasvencidas.isSelected()) {
                            sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy') " + " between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
                        }
                        if (rbDesde.isSelected()) {
                            sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between " + "to_date('" + textoSQL(txtFechainicial.getText()) + "','dd/mm/yyyy') and to_date('" + textoSQL(txtFechafinal.getText()) + "','dd/mm/yyyy')");
                        }
                        if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                            sql = sql.concat(" and cli_cedula ='" + textoSQL(txtCodCliente.getText()) + "'");
                        }
                        if (chkChasis.isSelected()) {
                            // The chassis text has its quotes doubled and is wrapped in % signs,
                            // so ilike matches it anywhere in det_codprod, ignoring case.
                            sql = sql.concat(" and det_codprod ilike '%" + txtChasis.getText().replace("'", "''") + "%'");
                        } if(chkZona.isSelected()){
                            // Zone items have the form "code - description", so the text before
                            // the first " - " is the numeric zone code placed in the condition.
                            String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                            sql = sql + " and cli_zona = "+cod[0];
                        }
                        
                        // Bands 0 to 2 filter on the client's stored cli_cantcuotasatrasadas,
                        // which actualizaAtrazosClientes refreshes, and keep only installments
                        // already due before today.
                        if(jRadioButtonNcuotas.isSelected()){
                            if(jComboBoxCantidadcuotas.getSelectedIndex()==0){
                                sql = sql + " and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";
                            }if(jComboBoxCantidadcuotas.getSelectedIndex()==1){
                                sql = sql + " and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4 " + " and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";
                            }if(jComboBoxCantidadcuotas.getSelectedIndex()==2){
                                sql = sql + " and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";
                            }if(jComboBoxCantidadcuotas.getSelectedIndex()==3){
                                sql = sql + " AND vcta_numcuota=0";
                            }
                        }
                        // Grouping by credit, client and chassis yields one summed row per credit
                        // and chassis.
                        sql = sql.concat(" group by vcta_nrocredito, cli_nombre, cli_apelli, venc_moneda, det_codprod, vcta_cliente");
                        if (comboOrder.getSelectedIndex() == 0) {
                            sql = sql.concat(" order by cli_nombre");
                        }
                        if (comboOrder.getSelectedIndex() == 1) {
                            sql = sql.concat(" order by det_codprod");
                        }
                        if (comboOrder.getSelectedIndex() == 2) {
                            sql = sql.concat(" order by vcta_cliente");
                        }

                        DB.executeSQLQuery(sql);
                        // ced is reset for each client's query, so every client that returns at
                        // least one row adds exactly one to cantclientes.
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

                            if (monedan == 1) {
                                totalguarani += saldo;
                            }
                            if (monedan == 2) {
                                totaldolar += saldo;
                            }
                            // vermas rows carry six values and leave the FACTURA and ESTADO
                            // columns empty.
                            String[] dat = {credito + "", cedula, nombre, chasis, ut.cambDecimal(saldo), moneda};
                            modelo.addRow(dat);

                            listadoImprimir.add(dat);
                            cantclient++;

                        }
                        // These labels refresh after each client, so the table and totals update
                        // while the loop runs. Meanwhile the client-count label shows the row
                        // count until the final assignment after the loop.
                        lbTotalGuarani.setText(ut.cambDecimal(totalguarani));
                        lbTotalDolar.setText(ut.cambDecimal(totaldolar));
                        lbCantclientes.setText(ut.cambDecimal(cantclient));
                        lbCantventas.setText(ut.cambDecimal(cantclient));

                    } catch (Exception e) {
                        javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        // The shared connection is closed after each client, on success or
                        // failure, before the next client reconnects.
                        DB.desconecta();
                    }
                }
                // Final values once every client is processed: the totals, the distinct client
                // count in lbCantclientes and the row count in lbCantventas.
                lbTotalGuarani.setText(ut.cambDecimal(totalguarani));
                lbTotalDolar.setText(ut.cambDecimal(totaldolar));
                lbCantclientes.setText(ut.cambDecimal(cantclientes));
                lbCantventas.setText(ut.cambDecimal(cantclient));
            } catch (Exception e) {
                javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar clientes :" + e.getMessage());
                e.printStackTrace();
            }
    }
    /**
     * Runs one query over all qualifying credits, then fills the table, the print list and the
     * totals. It resets all counters first, so a failed query leaves zeros and an empty table
     * rather than the previous results.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        // Counts a cedula once even when its rows are not adjacent, for example when sorting by
        // chassis spreads one client's rows apart.
        List<String> cedulasVistas = new ArrayList<>();
        totalguarani = 0;
        totaldolar = 0;
        cantclient = 0;
        listadoImprimir = new ArrayList();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // The base query adds the sale header, company, product and vehicle to the same joins
            // as vermas, giving the invoice number, the company and a verification label. It keeps
            // unpaid, non-deleted installments and excludes operation types 5 and 7. Unlike
            // vermas, it adds no venc_cancelado condition.
            String sql = "select ven_numerofactura as factura, trim(empresa.emp_empresa) as empresa , case when ven_estadofact = 0 then 'NO VERI.' else 'VERI.' end as estadofa, vcta_nrocredito as credito, trim(vcta_cliente) as cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, trim(det_codprod) as chasis,  SUM(vcta_totcuota) AS total, sum(vcta_entrega) as entrega, SUM(vcta_totcuota) - sum(vcta_entrega) as saldo, case when venc_moneda = 1 then 'GUARANIES' when venc_moneda = 2 then 'DOLARES' END as moneda, venc_moneda as monedan  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join  ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  full outer join ventadet on venc_numventa = det_nro  full outer join ventacab on ven_nro = det_nro full outer join empresa on emp_cod = ven_empresa full outer join productos on pro_codori = det_codprod full outer join vehiculo on ve_detprod = pro_codori where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and   venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 ";

            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            // Same last-payment range as in vermas, applied only when the checkbox is ticked and
            // both dates are set.
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  " +
                        "between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy')" +
                        " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            if (rbCuotasavencer.isSelected()) {
                Date data = new Date();
                // Today plus the entered days becomes the upper bound on the due date, with a
                // fixed early lower bound. Days must parse as an integer or the catch shows an
                // error.
                data.setDate(data.getDate() + Integer.parseInt(txtDias.getText()));
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
            }
            if(rbMasCuentas.isSelected()){
                
            }if(chkEstado.isSelected()){
                if(cmbUbicacion1.getSelectedIndex() == 0){
                sql = sql.concat(" and ve_recienimportado=0");
                }if(cmbUbicacion1.getSelectedIndex() == 1){
                    sql = sql.concat(" and ve_recienimportado=1");
                }if(cmbUbicacion1.getSelectedIndex() == 2){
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
                    sql = sql.concat(" AND venc_tipoperacion = 10 " + "and venc_tipomodi = 1 ");
                }
                if (comboGenerado.getSelectedIndex() == 4) {
                    sql = sql.concat(" AND venc_tipoperacion = 10 " + "and venc_tipomodi = 2 ");
                }
            }
            if (comboTipos.getSelectedIndex() == 0) {
                sql = sql.concat(" AND venc_empleado = 0 ");
            } else {
                sql = sql.concat(" AND venc_empleado = 1 ");
            }
            // Same overdue bands as in vermas. The earlier date is the lower bound and the later
            // one the upper bound.
            if (rbCuotasavencer1.isSelected()) {
                Date data = new Date();
                Date data2 = new Date();
                if (jComboVencido.getSelectedIndex() == 0) {
                    data.setDate(data.getDate() - 1);
                    data2.setDate(data2.getDate() - 10);
                } else if (jComboVencido.getSelectedIndex() == 1) {
                    data.setDate(data.getDate() - 11);
                    data2.setDate(data2.getDate() - 20);
                } else if (jComboVencido.getSelectedIndex() == 2) {
                    data.setDate(data.getDate() - 21);
                    data2.setDate(data2.getDate() - 30);
                } else if (jComboVencido.getSelectedIndex() == 3) {
                    data.setDate(data.getDate() - 31);
                    data2.setDate(data2.getDate() - 45);
                } else {
                    data.setDate(data.getDate() - 45);
                    data2.setDate(data2.getDate() - 60);
                }
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy') " + " between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
            }
            if (chkIngreso.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy') " + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy')" + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
            }
            // Keeps installments whose due date is no later than today, measured from the same
            // fixed early lower bound.
            if (rbCuotasvencidas.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy') " + " between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
            }
            if (rbDesde.isSelected()) {
                // The two masked fields are embedded after doubling quotes. A value that does not
                // parse as dd/mm/yyyy makes the database reject the query, and the catch reports
                // it.
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between " + "to_date('" + textoSQL(txtFechainicial.getText()) + "','dd/mm/yyyy') and to_date('" + textoSQL(txtFechafinal.getText()) + "','dd/mm/yyyy')");
            }
            // The cedula filter applies only when the client box is ticked and the code is neither
            // empty nor "0".
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + textoSQL(txtCodCliente.getText()) + "'");
            }
            if (chkChasis.isSelected()) {
                sql = sql.concat(" and det_codprod ilike '%" + txtChasis.getText().replace("'", "''") + "%'");
            } if(chkZona.isSelected()){
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = "+cod[0];
            }
            
            if(jRadioButtonNcuotas.isSelected()){
                if(jComboBoxCantidadcuotas.getSelectedIndex()==0){
                    sql = sql + " and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";
                }if(jComboBoxCantidadcuotas.getSelectedIndex()==1){
                    sql = sql + " and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4 " + " and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";
                }if(jComboBoxCantidadcuotas.getSelectedIndex()==2){
                    sql = sql + " and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";
                }if(jComboBoxCantidadcuotas.getSelectedIndex()==3){
                    sql = sql + " AND vcta_numcuota=0";
                }
            } 
            // Invoice, company and verification state are part of the grouping, so one credit tied
            // to two invoice rows can produce two table rows.
            sql = sql.concat(" group by vcta_nrocredito, cli_nombre, cli_apelli, venc_moneda, det_codprod, vcta_cliente,"
                    + " ven_numerofactura, emp_empresa, ven_estadofact");
            if (comboOrder.getSelectedIndex() == 0) {
                sql = sql.concat(" order by cli_nombre");
            }
            if (comboOrder.getSelectedIndex() == 1) {
                sql = sql.concat(" order by det_codprod");
            }
            if (comboOrder.getSelectedIndex() == 2) {
                sql = sql.concat(" order by vcta_cliente");
            }
            // Prints the final SQL to standard output before it runs.
            System.out.println("s-> "+sql);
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
                // Joins the invoice number and company with a dash. A null column becomes the text
                // null in this string.
                String fact = DB.resultset.getString("factura")+"-"+DB.resultset.getString("empresa");
                String estado = DB.resultset.getString("estadofa");
                if(saldo == 3360){
                    System.out.println("cedula "+cedula);
                }
                // A cedula adds to cantclientes the first time it appears, and ced keeps track of
                // the previous row's cedula.
                if (!ced.equals(cedula) && !cedulasVistas.contains(cedula)) {
                    cedulasVistas.add(cedula);
                    cantclientes++;
                }
                ced = cedula;

                // Only currency codes 1 and 2 add to a total, so a row in another currency appears
                // in the table but not in either sum.
                if (monedan == 1) {
                    totalguarani += saldo;
                }
                if (monedan == 2) {
                    totaldolar += saldo;
                }
                // The row follows tabPopular's column order. The saldo is formatted by
                // ut.cambDecimal, and the same array goes to both the table and the print list.
                String[] dat = {credito + "", cedula, nombre, chasis, ut.cambDecimal(saldo), moneda,fact,estado};
                modelo.addRow(dat);

                listadoImprimir.add(dat);
                cantclient++;

            }
            lbTotalGuarani.setText(ut.cambDecimal(totalguarani));
            lbTotalDolar.setText(ut.cambDecimal(totaldolar));
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantclient));

        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            // The shared connection is closed whether the query succeeded or failed.
            DB.desconecta();
        }
    }
    /**
     * Holds the user id from Login. It starts at 0 and is passed to FormCobroCred and
     * FormDetalleventaNew.
     */
    private int usuario = 0;
    /**
     * Stores the caller's user id and user object for forms opened later. The login flag is
     * ignored.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu = usua;
        usuario = usuari;
    }
     /**
      * Shared function-key map for the date fields: F3 finds a client, F5 prints the extract, F4
      * triggers btnImprimir and F11 closes the dialog. Each key code matches at most one branch.
      */
     private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnExtracto.doClick();
        }if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }
     
    /**
     * Refills the zone combo with "code - description" items from DAOZona.listar. With cod above
     * 0, the matching zone is selected, or the first one if none matches. With 0, as the
     * constructor passes, no selection is set, and the combo's default leaves the first added item
     * selected.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if(cod>0) ciudad.setCodigo(cod);
        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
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
     * Counts each client's unpaid installments that are due before today. It builds one UPDATE per
     * client and sends the joined batch through ut.executeSQLB. For example, 3 such installments
     * store 3 in cli_cantcuotasatrasadas. Clients with none get no UPDATE and keep their stored
     * count.
     */
    private void actualizaAtrazosClientes() {
        String sql = "";
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota " +
                    "where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')  " +
                    " < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            int i = 0;
            while (rs.next()) {
                // The cedula is matched trimmed and upper-cased on both sides so differences in
                // case or padding do not miss the client. A semicolon ends each statement so the
                // string can run as one batch.
                sql = sql + "update clientes set cli_cantcuotasatrasadas = " + rs.getInt("num") +
                        "  where trim(upper(cli_cedula)) = trim(upper('" + textoSQL(rs.getString("vcta_cliente")) + "'));";
                i++;
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }

        // Runs after the try, so if the count query fails part-way, whatever statements were
        // collected up to that point are still sent.
        ut.executeSQLB(sql);
    }
    /**
     * Runs the overdue update on a worker thread while a modal loading dialog blocks the user.
     * start() must come before show(), because a modal show does not return until the worker calls
     * dispose.
     */
    private void ejecActDatos() {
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
     * Returns a parenthesised account-currency suffix: 1, 2 and 3 have their own text, and any
     * other code falls into the last branch.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if(aInt==1){
            volver = " (CUENTA EN GURANIES)";
        }else if(aInt==2){
            volver = " (CUENTA EN DOLARES)";
        }else if(aInt==3){
            volver = " (CUENTA EN REAL)";
        }else{
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }
    /**
     * Looks up the sale number behind credit number numventa through the shared DB connection. It
     * returns 0 when no credit matches or the query throws.
     */
    private int saberNrodeVenta(int numventa){
        int volver = 0;
        try {
            DB.conecta();
            String sql="SELECT  venc_numventa as ccc FROM ventacre where venc_nro ="+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ccc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Finds the client by trimmed cedula and returns first name and surname separated by a space.
     * Only the first name is trimmed here, since the query itself trims both columns.
     */
    private String sabcliente(String get) {
        ClienteVO cli =  DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, "
                    + "trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc,"
                    + " cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente "
                    + " from clientes where trim(cli_cedula)='" + textoSQL(ut.trim(get)) + "'");
        return cli.getNombre().trim()+" "+cli.getApellido();

    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, so ab'c becomes
     * ab''c. Null passes through as null.
     */
    private static String textoSQL(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
    
}
