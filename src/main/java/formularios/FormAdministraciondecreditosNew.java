/*
 * Lets an operator filter, view and print installment credits. busCuota reads the filter widgets,
 * resets the shared TableModel modelo and hands off to one of three searches: ver for unpaid
 * installments grouped by client and credit, busCuotaCobradas for payments received this month, or
 * buscaUltimo for each client's latest receipt line. ver also rebuilds lisCobrador, liscobrar and
 * lisExtracto. The print buttons read those lists together with the table, so each print reflects
 * the last search. Login must set usu before any handler that calls usu.getCodigo(). Double-clicks
 * and ACTUALIZAR ATRASOS write status and overdue counts back to ventacre and clientes.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOProductos;
import Controler.DAOVehiculo;
import Controler.DAOVenta;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.ColorVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VehiculoVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FromListArticulos;

import formularios.PreaprobacionCambioCredito.FormBuscadorDeudasParaCorregirPreaprobacion;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal dialog implementing two interfaces. From InterfaceClientes, buscaCliente receives a client
 * code. From InterfaceSeguridad, Login receives the logged-in user. Both only store values;
 * neither starts a search by itself.
 */
public class FormAdministraciondecreditosNew extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{

    private Object mascara;

    /**
     * Order matters here. initComponents must build every widget before tabPopular attaches modelo
     * to tabla and before the field setup below touches them. Collectors and zones are loaded with
     * code 0, so only the combo's default first-item selection applies. The client filter starts
     * disabled with code 0, and both range dates start at ut.fechaActual. No installment query
     * runs here; formWindowOpened triggers the first search once the dialog is shown.
     */
    public FormAdministraciondecreditosNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemCobrador(0);
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        chkCobrador.setSelected(false);
        cmbCobrador.setEnabled(false);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        addItemZona(0);
    }

    /**
     * Creates and configures every widget, wires each listener to its handler method and places
     * everything on absolute coordinates. btnImprimir and btnImprimir1 are created and wired but
     * not added to jPanel1. btnImprimir is still reachable because botonGen calls its doClick on
     * F4.
     */
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<>();
        cmbZona = new javax.swing.JComboBox<>();
        chkZona = new javax.swing.JCheckBox();
        jComboBoxCantidadcuotas = new javax.swing.JComboBox<>();
        jRadioButtonNcuotas = new javax.swing.JRadioButton();
        jLabel3 = new javax.swing.JLabel();
        rbCuotasavencer1 = new javax.swing.JRadioButton();
        jComboVencido = new javax.swing.JComboBox<>();
        rbMasCuentas = new javax.swing.JRadioButton();
        rbCuotasavencer = new javax.swing.JRadioButton();
        jLabel29 = new javax.swing.JLabel();
        txtDias = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnImprimir1 = new javax.swing.JButton();
        bgVencimientos = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        rbCuotasvencidas = new javax.swing.JRadioButton();
        rbDesde = new javax.swing.JRadioButton();
        // This block of widget setup sits in a try because MaskFormatter's constructor declares
        // ParseException. The pattern is a fixed literal. The catch is empty, and every widget
        // created inside the try is used without checks after it.
        try {
            // The ##/##/#### mask admits digits only, in the dd/MM/yyyy layout. When DESDE is the
            // chosen bucket, ver passes that text straight into to_date(...,'dd/mm/yyyy').
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jPanel1 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            btnSalir = new javax.swing.JButton();
            lbTotal = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCliNombre = new javax.swing.JTextField();
            chkCliente = new javax.swing.JCheckBox();
            jLabel30 = new javax.swing.JLabel();
            jLabel31 = new javax.swing.JLabel();
            btnExtracto = new javax.swing.JButton();
            jLabel2 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            lbCantventas = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            lbCantclientes = new javax.swing.JLabel();
            jButtonBuscar = new javax.swing.JButton();
            jLabel28 = new javax.swing.JLabel();
            jComboBoxMoneda = new javax.swing.JComboBox<>();
            rbSegundo = new javax.swing.JRadioButton();
            rbPrmero = new javax.swing.JRadioButton();
            jLabel34 = new javax.swing.JLabel();
            rbTodosPrimero = new javax.swing.JRadioButton();
            rbTercero = new javax.swing.JRadioButton();
            rbCuarta = new javax.swing.JRadioButton();
            jSeparator5 = new javax.swing.JSeparator();
            rbPrmero1 = new javax.swing.JRadioButton();
            btnExtracto1 = new javax.swing.JButton();
            btnExtracto2 = new javax.swing.JButton();
            btnRefinanciarDeuda = new javax.swing.JButton();
            jLabel6 = new javax.swing.JLabel();
            lbTotal1 = new javax.swing.JLabel();
            rbClienteSinPagos = new javax.swing.JRadioButton();
            jSeparator6 = new javax.swing.JSeparator();
            rbTodosOtro = new javax.swing.JRadioButton();
            rbAtrasoConsecutivoOtro = new javax.swing.JRadioButton();
            rbPagosDentroDelMes = new javax.swing.JRadioButton();
            rbUltimosPagos = new javax.swing.JRadioButton();
            rbSecuestro = new javax.swing.JRadioButton();
            rbClientesBloqueadosCuota = new javax.swing.JRadioButton();
            aletarBloqueado = new javax.swing.JLabel();
            rbClientesBloqueados2 = new javax.swing.JRadioButton();
            // Date choosers for the last-payment range, built with pattern dd/MM/yyyy and an input
            // mask. They are added hidden below and shown only while chkUltimoPago is ticked.
            txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            chkUltimoPago = new javax.swing.JCheckBox();
            rbClienteCuentaCancelada = new javax.swing.JRadioButton();
            jButton3 = new javax.swing.JButton();
            aletarBloqueado1 = new javax.swing.JLabel();
            jLabel35 = new javax.swing.JLabel();
            jLabel36 = new javax.swing.JLabel();
            comboTipos = new javax.swing.JComboBox<>();
            jLabel37 = new javax.swing.JLabel();
            comboGenerado = new javax.swing.JComboBox<>();
            checkMostrar = new javax.swing.JCheckBox();
            checkMostrar1 = new javax.swing.JCheckBox();
            jButton2 = new javax.swing.JButton();
            jButton4 = new javax.swing.JButton();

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

            chkCobrador.setBackground(new java.awt.Color(204, 204, 204));
            chkCobrador.setText("Cobrador");
            chkCobrador.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkCobradorActionPerformed(evt);
                }
            });

            cmbCobrador.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbCobradorActionPerformed(evt);
                }
            });

            cmbZona.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbZonaActionPerformed(evt);
                }
            });

            chkZona.setBackground(new java.awt.Color(204, 204, 204));
            chkZona.setText("Zona");
            chkZona.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkZonaActionPerformed(evt);
                }
            });

            jComboBoxCantidadcuotas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - 2", "3 - 4", "5 ..."}));
            jComboBoxCantidadcuotas.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

            jRadioButtonNcuotas.setBackground(new java.awt.Color(204, 204, 204));
            bgCuotas.add(jRadioButtonNcuotas);
            jRadioButtonNcuotas.setText("N\u00ba CUOTAS");
            jRadioButtonNcuotas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jRadioButtonNcuotasActionPerformed(evt);
                }
            });

            jLabel3.setText("HASTA");

            rbCuotasavencer1.setBackground(new java.awt.Color(204, 204, 204));
            bgCuotas.add(rbCuotasavencer1);
            rbCuotasavencer1.setText("VENCIDO  EN:");
            rbCuotasavencer1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbCuotasavencer1ActionPerformed(evt);
                }
            });

            jComboVencido.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - 10 dias", "11 - 20 dias", "21 - 30 dias", "31 -45 dias", "45 - 60 dias"}));

            rbMasCuentas.setBackground(new java.awt.Color(204, 204, 204));
            bgCuotas.add(rbMasCuentas);
            rbMasCuentas.setText("MÁS DE 2 CUENTAS");
            rbMasCuentas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbMasCuentasActionPerformed(evt);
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

            jPanel2.setBackground(new java.awt.Color(204, 204, 204));
            jPanel2.setLayout(new AbsoluteLayout());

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

            rbCuotasvencidas.setBackground(new java.awt.Color(204, 204, 204));
            bgVencimientos.add(rbCuotasvencidas);
            rbCuotasvencidas.setText("CUOTAS VENC.");
            rbCuotasvencidas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbCuotasvencidasActionPerformed(evt);
                }
            });

            rbDesde.setBackground(new java.awt.Color(204, 204, 204));
            bgVencimientos.add(rbDesde);
            rbDesde.setText("DESDE");
            rbDesde.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbDesdeActionPerformed(evt);
                }
            });

        }catch (Exception e){}
        // Enter on the start date jumps to the end date, and Enter on the end date runs the
        // search, so the range is typed start first.
        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        // DISPOSE_ON_CLOSE releases the dialog when it closes. The windowOpened listener triggers
        // the first busCuota, which runs after the caller has had the chance to call Login before
        // making the dialog visible.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new AbsoluteLayout());

        // Placeholder model with four non-editable columns. The constructor's tabPopular replaces
        // it with modelo, so these titles and canEdit flags never govern the displayed rows.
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
        // A double-click toggles a credit's collection status while the blocked-by-installment or
        // seized filter is active; see tablaMouseClicked.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // F1, F2 and F3 on a selected cell open the call log, the article list and the installment
        // history. Each reads a cedula or credit number out of the selected cell's text.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // These flags apply to the placeholder's columns. When setDataVector in tabPopular
        // rebuilds the columns, the new ones keep Swing's default resizable setting.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 1050, 310));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 690, 120, -1));

        lbTotal.setBackground(new java.awt.Color(204, 204, 204));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 590, 180, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the no-client sentinel. Every search skips the cedula filter when this field is
        // empty or trims to 0, even if chkCliente is ticked.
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
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 200, 80, -1));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 200, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 200, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 80, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 180, 160, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("SELECCIONE UN CLIENTE PARA CONOCER SU ESTADO DE FORMA INDIVIDUAL");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 630, -1));

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto.setText("F5 IMPRIMIR EXTRACTO");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 690, 180, -1));

        jLabel2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel2.setText("TOTAL GUARANI:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 590, -1, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, -1, -1));

        lbCantventas.setBackground(new java.awt.Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantventas.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantventas.setOpaque(true);
        jPanel1.add(lbCantventas, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 590, 140, 30));

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel5.setText("CANTIDAD DE VENTAS:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 590, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 590, 140, 30));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 200, 120, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 540, -1));

        // Index 0 means no currency filter. Indices 1 and 2 are written straight into the SQL as
        // venc_moneda or pven_moneda, and the same codes drive the guarani and dollar totals. The
        // item order must therefore match those codes.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANI", "DOLAR"}));
        // JComboBox reports one ItemEvent for the item being deselected and another for the one
        // selected. A single currency change therefore calls this handler, and its search, twice.
        jComboBoxMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxMonedaItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 49, 120, -1));

        rbSegundo.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbSegundo);
        rbSegundo.setText("31-60");
        rbSegundo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSegundoActionPerformed(evt);
            }
        });
        jPanel1.add(rbSegundo, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 75, -1, -1));

        rbPrmero.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbPrmero);
        rbPrmero.setText("CUOTAS VENC.");
        rbPrmero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmeroActionPerformed(evt);
            }
        });
        jPanel1.add(rbPrmero, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 75, -1, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CODIGO");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 180, -1, -1));

        rbTodosPrimero.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbTodosPrimero);
        rbTodosPrimero.setSelected(true);
        rbTodosPrimero.setText("TODOS");
        rbTodosPrimero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosPrimeroActionPerformed(evt);
            }
        });
        jPanel1.add(rbTodosPrimero, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 75, -1, -1));

        rbTercero.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbTercero);
        rbTercero.setText("61-90");
        rbTercero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTerceroActionPerformed(evt);
            }
        });
        jPanel1.add(rbTercero, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 75, -1, -1));

        rbCuarta.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbCuarta);
        rbCuarta.setText("más de 90");
        rbCuarta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuartaActionPerformed(evt);
            }
        });
        jPanel1.add(rbCuarta, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 75, 130, -1));

        jSeparator5.setBackground(new java.awt.Color(0, 0, 0));
        jPanel1.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1060, 10));

        rbPrmero1.setBackground(new java.awt.Color(204, 204, 204));
        bgVencimientos.add(rbPrmero1);
        rbPrmero1.setText("1- 30");
        rbPrmero1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmero1ActionPerformed(evt);
            }
        });
        jPanel1.add(rbPrmero1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 75, -1, -1));

        btnExtracto1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto1.setText("IMPRIMIR LISTADO");
        btnExtracto1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtracto1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 690, 180, -1));

        btnExtracto2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto2.setText("Bloquear / Desbloquear Clientes");
        btnExtracto2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtracto2ActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 690, 210, -1));

        btnRefinanciarDeuda.setText("REFINANCIAR  DEUDA");
        btnRefinanciarDeuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRefinanciarDeudaActionPerformed(evt);
            }
        });
        jPanel1.add(btnRefinanciarDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 690, 180, -1));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel6.setText("TOTAL DOLAR:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 630, 125, -1));

        lbTotal1.setBackground(new java.awt.Color(204, 204, 204));
        lbTotal1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotal1.setOpaque(true);
        jPanel1.add(lbTotal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 630, 180, 30));

        rbClienteSinPagos.setBackground(new java.awt.Color(204, 204, 204));
        // buttonGroup2 holds the account-status filters: all, consecutive arrears, payments this
        // month, blocked by installment or by phone, seized, last payments, no payments and
        // cancelled accounts. Only one applies at a time, and busCuota branches on which one it
        // is.
        buttonGroup2.add(rbClienteSinPagos);
        rbClienteSinPagos.setText("Clientes que no registran pagos");
        rbClienteSinPagos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClienteSinPagosActionPerformed(evt);
            }
        });
        jPanel1.add(rbClienteSinPagos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 180, -1, -1));

        jSeparator6.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel1.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(665, 34, 11, 200));

        rbTodosOtro.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbTodosOtro);
        rbTodosOtro.setSelected(true);
        rbTodosOtro.setText("Todos");
        rbTodosOtro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosOtroActionPerformed(evt);
            }
        });
        jPanel1.add(rbTodosOtro, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 40, -1, -1));

        rbAtrasoConsecutivoOtro.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbAtrasoConsecutivoOtro);
        rbAtrasoConsecutivoOtro.setText("Clientes atraso consecutivos");
        rbAtrasoConsecutivoOtro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAtrasoConsecutivoOtroActionPerformed(evt);
            }
        });
        jPanel1.add(rbAtrasoConsecutivoOtro, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 60, -1, -1));

        rbPagosDentroDelMes.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbPagosDentroDelMes);
        rbPagosDentroDelMes.setText("Pagos dentro del mes");
        rbPagosDentroDelMes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPagosDentroDelMesActionPerformed(evt);
            }
        });
        jPanel1.add(rbPagosDentroDelMes, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 80, -1, -1));

        rbUltimosPagos.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbUltimosPagos);
        rbUltimosPagos.setText("Ultimo pagos");
        rbUltimosPagos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbUltimosPagosActionPerformed(evt);
            }
        });
        jPanel1.add(rbUltimosPagos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 160, -1, -1));

        rbSecuestro.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbSecuestro);
        rbSecuestro.setText("Clientes con vehiculos secuestrados");
        rbSecuestro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSecuestroActionPerformed(evt);
            }
        });
        jPanel1.add(rbSecuestro, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 140, -1, -1));

        rbClientesBloqueadosCuota.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbClientesBloqueadosCuota);
        rbClientesBloqueadosCuota.setText("Clientes bloqueados por cuotas");
        rbClientesBloqueadosCuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClientesBloqueadosCuotaActionPerformed(evt);
            }
        });
        jPanel1.add(rbClientesBloqueadosCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 100, -1, -1));

        aletarBloqueado.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        aletarBloqueado.setForeground(new java.awt.Color(255, 0, 0));
        aletarBloqueado.setLabelFor(rbClientesBloqueadosCuota);
        aletarBloqueado.setText("HAGA DOBLE CLICK ENCIMA DEL CLIENTE PARA CAMBIAR DE ESTADO A SECUESTRADO");
        aletarBloqueado.setAutoscrolls(true);
        jPanel1.add(aletarBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 560, 700, 20));
        // Stays hidden until busCuota shows it with the text for the double-click action that the
        // current status filter allows.
        aletarBloqueado.setVisible(false);

        rbClientesBloqueados2.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbClientesBloqueados2);
        rbClientesBloqueados2.setText("Clientes bloqueados por telefono");
        rbClientesBloqueados2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClientesBloqueados2ActionPerformed(evt);
            }
        });
        jPanel1.add(rbClientesBloqueados2, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 120, -1, -1));

        jPanel1.add(txtDesdeBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 70, 100, -1));
        txtDesdeBloqueado.setVisible(false);
        ((JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                if(e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });

        // Same key handling as the start date, except that Enter keeps focus here. The searches
        // apply this range only when chkUltimoPago is ticked and both choosers hold a date.
        jPanel1.add(txtHastaBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 70, 90, -1));
        txtHastaBloqueado.setVisible(false);
        ((JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                if(e.getKeyChar() == KeyEvent.VK_ENTER) {
                    busCuota();
                }
                botonGen(e);
            }
        });

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });
        jPanel1.add(chkUltimoPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 40, 190, -1));

        rbClienteCuentaCancelada.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup2.add(rbClienteCuentaCancelada);
        rbClienteCuentaCancelada.setText("Clientes con Cuentas canceladas");
        rbClienteCuentaCancelada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbClienteCuentaCanceladaActionPerformed(evt);
            }
        });
        jPanel1.add(rbClienteCuentaCancelada, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 200, -1, -1));

        jButton3.setText("HISTORIAL PAGO");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 690, 140, -1));

        aletarBloqueado1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        aletarBloqueado1.setForeground(new java.awt.Color(255, 0, 0));
        aletarBloqueado1.setLabelFor(rbClientesBloqueadosCuota);
        aletarBloqueado1.setText("F1 - VER LLAMADAS, F2 - VENDEDOR, F3 - EXTRACTO");
        aletarBloqueado1.setAutoscrolls(true);
        jPanel1.add(aletarBloqueado1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 560, 380, 20));
        aletarBloqueado.setVisible(false);

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MONEDA:");
        jPanel1.add(jLabel35, new AbsoluteConstraints(20, 48, 70, 20));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("TIPO:");
        jPanel1.add(jLabel36, new AbsoluteConstraints(230, 50, 40, 20));

        // Index 0 (CLIENTES) adds venc_empleado = 0 to every search, and any other index adds
        // venc_empleado = 1, so the two lists never overlap.
        comboTipos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CLIENTES", "EMPLEADOS"}));
        comboTipos.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel1.add(comboTipos, new AbsoluteConstraints(270, 50, 120, 20));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("GENERADO :");
        jPanel1.add(jLabel37, new AbsoluteConstraints(410, 50, 70, 20));

        // Index 0 adds no filter. Indices 1 to 4 map, in order, to venc_tipoperacion 0, 8, 10 with
        // venc_tipomodi 1, and 10 with venc_tipomodi 2. The list order must stay aligned with
        // those if blocks in ver, busCuotaCobradas and buscaUltimo.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION"}));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel1.add(comboGenerado, new AbsoluteConstraints(490, 50, 170, 20));

        // Made visible only when rbClientesBloqueadosCuota is clicked. In that mode, checkMostrar
        // adds vcta_ultimacuota = 0 and checkMostrar1 adds vcta_ultimacuota = 1. Ticking both
        // returns no rows, because one column cannot equal both values.
        checkMostrar.setText("sin Ult. cuota");
        checkMostrar.setOpaque(false);
        checkMostrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMostrarActionPerformed(evt);
            }
        });
        jPanel1.add(checkMostrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 100, -1, -1));
        checkMostrar.setVisible(false);

        checkMostrar1.setVisible(false);
        checkMostrar1.setText("Ult. cuota");
        checkMostrar1.setOpaque(false);
        checkMostrar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMostrar1ActionPerformed(evt);
            }
        });
        jPanel1.add(checkMostrar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 100, -1, -1));

        jButton2.setText("PRE MODI. CREDITO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 660, 140, -1));

        jButton4.setText("LIST P/ APROB. CREDITOS");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 660, 180, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1110, 730));

        setSize(new java.awt.Dimension(1147, 789));
        setLocationRelativeTo(null);

    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        rbSegundo.isSelected();
        checkMostrar.setVisible(false);
        busCuota();
    }

    /**
     * Enter in the days field reruns the general search through busCuota.
     */
    private void txtDiasKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){this.busCuota();}
    }

    private void rbCuotasavencerActionPerformed(java.awt.event.ActionEvent evt) {
        txtDias.requestFocus();
    }

    private void txtDiasFocusGained(java.awt.event.FocusEvent evt) {
        txtDias.selectAll();
    }

    /**
     * Builds the collector report from lisCobrador, which holds one entry per client from the last
     * ver or verCuotaCancelada run; slot 0 of each entry is a credit number. For each entry it
     * opens its own connection, reads up to three unpaid installments, prices them and stores the
     * resulting text in slot 4. Only then does runReport receive the whole list. The header
     * carries zona, the selected collector text and the user's name.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dat = new String[3];
        dat[0] = zona;
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        // Without Login, usu is null and the header shows "Programador". If the name getter
        // throws, the header shows "No encontrado".
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }

        reportCobrador r = new reportCobrador();
        for (int i = 0; i < lisCobrador.size(); i++) {
            //0 - nro credito
            //1 - cedula nombre
            //2 - telefono
            //3 - direccion
            //4 - hasta 3 cuotas: N° cuota, vencimiento, TOTAL A PAGAR

            Connection conn = null;
            try {
                conn = Conexion.conectar();
                // Ordering by vcta_nro with limit 3 picks the three lowest-numbered unpaid,
                // undeleted installments. The clientes join compares trimmed, upper-cased cedulas,
                // so stored cedulas that differ in spacing or case still match.
                String sql = "select * from vencuota left join ventacre on vcta_nrocredito = venc_nro left join clientes on trim(upper(cli_cedula)) = trim(upper(venc_cliente)) where vcta_numventa = "+lisCobrador.get(i)[0]+" and vcta_borrado = 0  and vcta_pagado = 0  order by vcta_nro limit 3";
                PreparedStatement ps = conn.prepareStatement(sql);

                ResultSet rs = ps.executeQuery(); 
                String datos = "";
                int count = 0;
                while(rs.next()){
                    count++;
                    // Credits whose venc_tipoperacion is 7 skip both day counts and keep 0 days
                    // late, so they never accrue mora interest in this report.
                    int tipo = rs.getInt("venc_tipoperacion");
                    String fechvenci = rs.getString("vcta_fechaultpago");
                        String fechvencireal = rs.getString("vcta_fechavenci");
                        int diasatrazoreal = 0;
                        if(tipo != 7 ){
                            // Only a positive comparaFecha result counts as days late; zero or
                            // negative leaves 0. diasatrazoreal comes from vcta_fechavenci and
                            // decides which installments are listed. dias comes from
                            // vcta_fechaultpago and drives the interest.
                            if(ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0){
                               diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                            }
                        }
                        // Remaining balance of the installment: the total installment minus what
                        // was already delivered. For example, 500000 - 200000 = 300000.
                        double totalpagar = rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega");
                        int dias = 0;
                        if(tipo != 7){
                            if(ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0){
                               dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                            }
                        }
                        // Mora interest is calculaPor's result for the balance at rate getIntmora,
                        // multiplied by dias. For example, a per-day result of 300 with dias 10
                        // adds 3000. The stored vcta_interes is added on top to give totalcuot.
                        double interes = ut.calculaPor(totalpagar, in.getIntmora());
                        interes = interes * dias;
                        double totalcuot = totalpagar + interes + rs.getDouble("vcta_interes");

                        // Clients whose cli_cobrador is above 1 pay a collector surcharge. When
                        // getTipIcobro is 1, it is getIntcobrador percent of totalcuot: 303000 at
                        // 5 adds 15150, for 318150. Otherwise the flat getMontocobrador is added.
                        if(rs.getInt("cli_cobrador") > 1){
                            if(in.getTipIcobro() == 1){
                                totalcuot += ((totalcuot * in.getIntcobrador()) / 100);
                            }else{
                                totalcuot += in.getMontocobrador();
                            }
                        }

                        // The two count == 1 terms together cover every diasatrazoreal, so the
                        // first installment always qualifies. The second and third are listed only
                        // if already overdue. Each qualifying installment appends "number - due
                        // date TOT.:amount" to datos, with no separator between entries.
                        if( ( count == 1 && diasatrazoreal == 0 ) || (count == 1 && diasatrazoreal > 0) || (count == 2 && diasatrazoreal > 0) || (count == 3 && diasatrazoreal > 0)){
                            datos+=rs.getInt("vcta_numcuota")+" - "+ut.trim(rs.getString("vcta_fechavenci"))+" TOT.:"+ ut.cambDecimal(totalcuot) +"";
                        }
                }
                // Writes into the array held by lisCobrador, replacing the days-late value that
                // ver stored in slot 4. Each print recomputes the text from the database, so
                // repeated prints do not accumulate.
                lisCobrador.get(i)[4] = datos;
                ps.close();
                rs.close();
                conn.close();
            } catch (Exception ex) {
                // A failure on one credit shows the exception and moves on to the next entry. The
                // finally closes the connection on both paths.
                JOptionPane.showMessageDialog(null, ex);
                ex.printStackTrace();
            } finally {
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (Exception e) {
                }
            }   
        }
        // runReport receives the list only after every entry has its slot 4 filled.
        r.runReport(lisCobrador,dat);
    }

    /**
     * Ticking enables the collector combo; unticking disables it and returns it to the first
     * entry. Both branches rerun busCuota. The chosen collector appears only in report headers,
     * because none of the queries in this class filter on it.
     */
    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        if(chkCobrador.isSelected()){
            cmbCobrador.setEnabled(true);
            busCuota();
        }else{
            cmbCobrador.setEnabled(false);
            cmbCobrador.setSelectedIndex(0);
            busCuota();
        }
    }

    private void cmbCobradorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter moves to the end date without searching. F3, F4, F5 and F11 go through botonGen.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter runs busCuota, but ver uses the typed range only when the DESDE bucket is selected.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            busCuota();
        }
        botonGen(evt);
    }

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jRadioButtonNcuotasActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Recomputes each client's overdue-installment count on a background thread, behind a modal
     * loading dialog; see ejecActDatos.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        this.ejecActDatos();
    }

    /**
     * Prints liscobrar, one row per client: cedula, name, phones, address and the days late of
     * that client's first listed installment. The header uses the same zona, collector and user
     * values as btnImprimir.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dat = new String[3];
        dat[0] = zona;

        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        reportCobrador r = new reportCobrador();
        r.runReportListacobrar(liscobrar, dat);
    }

    private void rbCuotasavencer1ActionPerformed(java.awt.event.ActionEvent evt) {
        txtDias1.requestFocus();
    }

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void rbMasCuentasActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void rbCuotasvencidasActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbSegundoActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Prints an account statement for each credit in lisExtracto. For each credit it sums every
     * vencuota row, with no paid or deleted filter. For example, three installments of 100000 with
     * 150000 delivered give total 300000, paid 150000 and balance 150000. Those figures also
     * accumulate into tot, pag and sal, which fill header slots 3 to 5. The blocked-by-installment
     * and seized modes use a second layout that adds each credit's articles.
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if(mon == 0){
            mone = "TODOS";
        }else if(mon == 1){
            mone = "GUARANI";
        }else{
            mone = "DOLAR";
        }

        String[] dat = new String[6];
        dat[0] = mone;
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        double tot = 0;
        double pag = 0;
        double sal = 0;

        List<String[]> pasar = new ArrayList<>();


        for (int i = 0; i < lisExtracto.size(); i++) {
            try {
                // Each credit gets its own DB connect and disconnect. The static DB.resultset is
                // replaced by the next query, so its values are read before the loop moves on.
                DB.conecta();

                String ver = "select sum(vcta_totcuota) as total, sum(vcta_entrega) as pagado , (sum(vcta_totcuota) - sum(vcta_entrega) ) as saldo FROM vencuota where vcta_nrocredito = " + lisExtracto.get(i)[0];
                DB.executeSQLQuery(ver);
                if (DB.resultset.next()) {
                    // Normal modes build a seven-field row. In the blocked-by-installment and
                    // seized modes, an eighth field carries the sale number from lisExtracto slot
                    // 5; the article lookup below reads it and then replaces it.
                    if (!rbClientesBloqueadosCuota.isSelected() && !rbSecuestro.isSelected()) {
                    String[] datExt = {lisExtracto.get(i)[0], lisExtracto.get(i)[1], ut.cambDecimal(DB.resultset.getDouble("total")), ut.cambDecimal(DB.resultset.getDouble("pagado")), ut.cambDecimal(DB.resultset.getDouble("saldo")), lisExtracto.get(i)[3], lisExtracto.get(i)[2]};
                    pasar.add(datExt);
                    tot += DB.resultset.getDouble("total");
                    pag += DB.resultset.getDouble("pagado");
                    sal += DB.resultset.getDouble("saldo");
                    } else {
                    String[] datExt = {lisExtracto.get(i)[0], lisExtracto.get(i)[1], ut.cambDecimal(DB.resultset.getDouble("total")), ut.cambDecimal(DB.resultset.getDouble("pagado")), ut.cambDecimal(DB.resultset.getDouble("saldo")), lisExtracto.get(i)[3], lisExtracto.get(i)[2], lisExtracto.get(i)[5]};
                    pasar.add(datExt);
                    tot += DB.resultset.getDouble("total");
                    pag += DB.resultset.getDouble("pagado");
                    sal += DB.resultset.getDouble("saldo");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            DB.desconecta();
        }

        }
        dat[3] = ut.cambDecimal(tot);
        dat[4] = ut.cambDecimal(pag);
        dat[5] = ut.cambDecimal(sal);
        reportCobrador r = new reportCobrador();
        // Normal modes print the seven-field rows as they are. The other branch first replaces
        // each row's sale number with an article description.
        if (!rbClientesBloqueadosCuota.isSelected() && !rbSecuestro.isSelected()) {
            r.runReportExtractolistaAdm(pasar, dat);
        } else {
            // DESCRIPCION DE LOS ARTICULOS DE CADA CREDITO
            for (int i = 0; i < pasar.size(); i++) {
                // Slot 7 holds the sale number. A value of 0 marks a credit without a sale, whose
                // description comes from deuinicial instead of the sale detail.
                String venta = pasar.get(i)[7];
                List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(venta));
                String articulos = "";
                if (Integer.parseInt(venta) != 0) {
                    for (VentadetVO vendet : lis) {
                        ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                        // Products with pro_vehiculo == 1 are described with model, brand, color
                        // and chassis from the vehicle tables; any other product contributes only
                        // its detail. Every item ends with " - ", so a sale with two articles
                        // gives "A - B - ".
                        if (pro.getPro_vehiculo() == 1) {
                            VehiculoVO vei = DAOVehiculo.busca1(pro.getCodorigen());
                            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
                            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                            articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + ", Modelo: " + ut.trim(mo.getMo_descripcion()).toUpperCase() + ", Marca: " + ut.trim(ma.getDescripcion()).toUpperCase() + ", Color: " + ut.trim(co.getCo_descripcion()).toUpperCase() + ", Chasis N°: " + ut.trim(vei.getVe_nrochasis()).toUpperCase() + " - ");
                        } else {
                            articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                        }
                    }
                } else { // DEUDA INICIAL
                    try {
                        DB.conecta();
                        // Reads the product text recorded for this credit's initial debt. Only the
                        // first row is used, and its text is upper-cased and trimmed.
                        String sql = "select dini_producto from deuinicial where dini_numcredito=" + pasar.get(i)[0];
                        DB.executeSQLQuery(sql);
                        if (DB.resultset.next()) {
                            articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());

                        }

                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
                }
                // Replaces the sale number with the article text, so runReportExtractolistaAdm2
                // receives descriptions in slot 7.
                pasar.get(i)[7] = articulos;
            }
            r.runReportExtractolistaAdm2(pasar, dat);
        }
    }

    /**
     * Enabling the client filter resets the code to "0" and focuses the field. Disabling it also
     * clears the name. Neither branch searches, so the table keeps the previous results until
     * Enter or BUSCAR.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
        if(chkCliente.isSelected()){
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

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Opens the client finder with origin 1. The static usuario is set before show, because the
     * modal show blocks until the finder closes. buscaCliente only fills the code field, so the
     * user still presses Enter to load the client.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this,true, "Busca Clientes");
        buscacli.setOrigen(1);
        DlgBuscadorCiente.usuario = usuario;
        buscacli.show();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {

    }

    /**
     * Enter with an empty or "0" code clears the client name. Otherwise the typed cedula is looked
     * up with DAOCliente.buscarClienteReducido. A codigo above 0 means the client was found: the
     * name is shown as "APELLIDO, NOMBRE" and busCuota reruns with the cedula filter. Otherwise
     * the name is cleared and a not-found message appears. F3 opens the finder.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")){
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }else{

                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);

                if(clientes.getCodigo() > 0){
                    this.txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase() );
                    busCuota();
                }else{
                    this.txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            btnVercli.doClick();
        }
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    /**
     * A double-click changes the collection status of one credit. In blocked-by-installment mode,
     * after confirmation, a credit with venc_cobrar = 1 is moved to 2, the value the seized filter
     * lists. In seized mode the change goes from 2 back to 1. The cedula comes from the clicked
     * cell, so the click must land on the client header cell that ends in "C.I. N°: cedula".
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getClickCount() == 2){
            if(tabla.getRowCount() > 0){
                if (rbClientesBloqueadosCuota.isSelected()) {
                    DialogoAviso avi = new DialogoAviso(this, true, "Desea cambiar estado a Secuestrado?");
                    avi.show();
                    if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
                        int get = 0;
                        try {
                            // Splitting "NOMBRE APELLIDO   C.I. N°: 1234567" on ':' gives "
                            // 1234567" at index 1, and removing spaces leaves 1234567. A cell
                            // without a colon throws ArrayIndexOutOfBoundsException, which the
                            // catch turns into the select-the-name-row message.
                            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString().split(":");

                            Connection conn = Conexion.conectar();
                            // Looks up this client's unpaid, active, non-cancelled credits that
                            // still have venc_cobrar = 1, matching the cedula through a bound
                            // parameter.
                            String sql = "select venc_bloqueoautomatico, vcta_nrocredito, EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now())),  vcta_cliente, cli_nombre || ' ' || cli_apelli as cliente ,  cli_tel  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0  and venc_cobrar=1 and vcta_cliente=?";
                            PreparedStatement ps = conn.prepareStatement(sql);
                            ps.setString(1, cod[1].replace(" ", ""));
                            ResultSet rs = ps.executeQuery();

                            // Only the first matching row supplies the credit number, so a client
                            // with several qualifying credits changes one credit per double-click.
                            if (rs.next()) {
                                get = rs.getInt("vcta_nrocredito");
                            }
                            rs.close();
                            ps.close();
                            conn.close();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Seleccione la fila en donde esta el nombre del cliente!!");
                        }
                        // The update runs through ut.executeSQL. busCuota then reloads, so the
                        // changed credit leaves the current status filter.
                        String bloquear = "UPDATE ventacre SET venc_cobrar=2 where venc_nro=" + get;
                        ut.executeSQL(bloquear);
                        busCuota();
                    }
                }
                // Mirror of the block above for the seized filter. The confirmation asks about
                // Bloqueado, the lookup requires venc_cobrar = 2, and the update sets it back to
                // 1.
                if (rbSecuestro.isSelected()) {
                    DialogoAviso avi = new DialogoAviso(this, true, "Desea cambiar estado a Bloqueado?");
                    avi.show();
                    if (avi.getReturnStatus() == DialogoAviso.RET_OK) {
                        int get = 0;
                        try {
                            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString().split(":");

                            Connection conn = Conexion.conectar();
                            String sql = "select venc_bloqueoautomatico, vcta_nrocredito, EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now())),  vcta_cliente, cli_nombre || ' ' || cli_apelli as cliente ,  cli_tel  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0  and venc_cobrar=2 and vcta_cliente=?";
                            PreparedStatement ps = conn.prepareStatement(sql);
                            ps.setString(1, cod[1].replace(" ", ""));
                            ResultSet rs = ps.executeQuery();

                            if (rs.next()) {
                                get = rs.getInt("vcta_nrocredito");
                            }
                            rs.close();
                            ps.close();
                            conn.close();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Seleccione la fila en donde esta el nombre del cliente!!");
                        }
                        String bloquear = "UPDATE ventacre SET venc_cobrar=1 where venc_nro=" + get;
                        ut.executeSQL(bloquear);
                        busCuota();
                    }
                }
            }
        }
    }

    /**
     * Translates a credit number (ventacre.venc_nro) into its sale number, venc_numventa. It
     * returns 0 when no credit matches or the query fails, because volver keeps its initial value.
     */
    private int saberNrodeVenta(int numventa){
        int volver = 0;
        try{
            DB.conecta();
            String sql = "SELECT  venc_numventa as ccc FROM ventacre where venc_nro ="+numventa;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = DB.resultset.getInt("ccc");
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return volver;
    }

    /**
     * The button group already deselects the other buckets; these calls repeat that before the
     * search runs without a due-date window.
     */
    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {
        rbPrmero.setSelected(false);
        rbSegundo.setSelected(false);
        rbTercero.setSelected(false);
        rbCuarta.setSelected(false);
        busCuota();

    }

    private void rbTerceroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbCuartaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbPrmero1ActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Prints the visible table rather than the lists. In payments-of-the-month mode, each row
     * becomes a record of client, installment number, amount and payment date. Otherwise it walks
     * ver's layout of divider, header and installment rows. Each divider becomes a dashed
     * separator, each header a name-phone-address record, and each installment a seven-field
     * record, while the balance column is summed.
     */
    private void btnExtracto1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbPagosDentroDelMes.isSelected()) { // LISTADO POR PAGOS DENTRO DEL MES

            List<String[]> listado = new ArrayList<>();

            for (int i = 0; i < tabla.getRowCount(); i++) {

                // One pass per row. After columns 0, 1, 2 and 5 are copied, j is set to 6, and the
                // loop's j++ makes it 7, which ends the loop for the seven-column model.
                for (int j = 0; j < tabla.getColumnCount(); j++) {

                    String[] dat = new String[7];

                    dat[0] = tabla.getValueAt(i, j).toString().trim();
                    dat[1] = tabla.getValueAt(i, j + 1).toString().trim();
                    dat[2] = tabla.getValueAt(i, j + 2).toString().trim();
                    dat[3] = tabla.getValueAt(i, j + 5).toString().trim();
                    j = 6;

                    listado.add(dat);
                }
            }

            String[] dato = new String[6];
            dato[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            if (usu != null) {
                try {
                    dato[2] = usu.getNombapelli().trim();
                } catch (Exception e) {
                    dato[2] = "No encontrado";
                }
            } else {
                dato[2] = "Programador";
            }
            dato[3] = lbTotal.getText();
            dato[4] = lbTotal1.getText();

            reportCobrador r = new reportCobrador();
            r.runReportListadoAdmCobrados(listado, dato);
        } else {

            List<String[]> listado = new ArrayList<>();

            double tot = 0;
            double pag = 0;
            double sal = 0;

            String[] dat = new String[7];

            for (int i = 0; i < tabla.getRowCount(); i++) {

                for (int j = 0; j < tabla.getColumnCount(); j++) {
                    // Detects ver's divider row by the exact dash string in column 0, so this
                    // comparison must follow any change to ver's divider text. A separator record
                    // is added before every client block except one whose divider is the first
                    // table row.
                    if (tabla.getValueAt(i, j).toString().trim().equals("----------------------------------------------------------------------------------------")) {
                        if (i != 0) {
                            dat = new String[7];
                            dat[0] = "-------------------------------------------------------------------------------------------------------------------";
                            dat[1] = "---------------------------------------------------------------------------------------";
                            dat[2] = "---------------------------------------------------------------------------------------";
                            dat[3] = "---------------------------------------------------------------------------------------";
                            dat[4] = "---------------------------------------------------------------------------------------";
                            dat[5] = "---------------------------------------------------------------------------------------";
                            dat[6] = "---------------------------------------------------------------------------------------";

                            listado.add(dat);
                        }

                        // Advances i to the header row that always follows a divider in ver's
                        // layout and copies name, phones and address from its first three columns.
                        // Setting j to 6 ends the column loop, and the outer i++ then moves to the
                        // first installment row.
                        i++;

                        dat = new String[7];
                        dat[0] = tabla.getValueAt(i, j).toString().trim();
                        dat[1] = tabla.getValueAt(i, j + 1).toString().trim();
                        dat[2] = tabla.getValueAt(i, j + 2).toString().trim();
                        dat[3] = "";
                        dat[4] = "";
                        dat[5] = "";
                        dat[6] = "";
                        listado.add(dat);
                        j = 6;
                    } else {

                        // An installment row: all seven columns are copied in order by stepping j.
                        // Columns 2 (full installment), 3 (delivered) and 6 (balance) are parsed
                        // with cambNumero into tot, pag and sal. j ends at 7, which closes the
                        // column loop.
                        dat = new String[7];

                        dat[0] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[1] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[2] = tabla.getValueAt(i, j).toString();
                        tot += ut.cambNumero(tabla.getValueAt(i, j).toString());
                        j++;
                        dat[3] = tabla.getValueAt(i, j).toString();
                        pag += ut.cambNumero(tabla.getValueAt(i, j).toString());
                        j++;
                        dat[4] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[5] = tabla.getValueAt(i, j).toString();
                        j++;
                        dat[6] = tabla.getValueAt(i, j).toString();
                        sal += ut.cambNumero(tabla.getValueAt(i, j).toString());
                        j++;

                        listado.add(dat);
                    }
                }
            }

            int mon = jComboBoxMoneda.getSelectedIndex();
            String mone = "";
            if (mon == 0) {
                mone = "TODOS";
            } else if (mon == 1) {
                mone = "GUARANI";
            } else {
                mone = "DOLAR";
            }

            String[] dato = new String[6];
            dato[0] = mone;
            dato[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            if (usu != null) {
                try {
                    dato[2] = usu.getNombapelli().trim();
                } catch (Exception e) {
                    dato[2] = "No encontrado";
                }
            } else {
                dato[2] = "Programador";
            }
            // Slots 3 and 4 reuse the guarani and dollar totals already shown in the labels. Slot
            // 5 is the balance sum collected from the table rows.
            dato[3] = lbTotal.getText();
            dato[4] = lbTotal1.getText();
            dato[5] = ut.cambDecimal(sal);

            reportCobrador r = new reportCobrador();
            r.runReportListadoAdm(listado, dato);
        }
    }

    /**
     * Opens the block/unblock form. It passes usu.getCodigo(), so Login must have set usu first.
     */
    private void btnExtracto2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBloquear cobro = new FormBloquear(null, true);
        cobro.Login(usu.getCodigo(), true, usu);
        cobro.show();
    }

    /**
     * Reruns the search that matches the status filter: payments of the month, last payments, or
     * the general ver path through busCuota.
     */
    private void jComboBoxMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        if (rbPagosDentroDelMes.isSelected()) {
            busCuotaCobradas();
        } else {
            if (rbUltimosPagos.isSelected()) {
                buscaUltimo();
            } else {
                busCuota();
            }
        }
    }

    /**
     * Opens the debt finder for refinancing with the logged-in user's code, tipo 2 and modoref 10.
     * The dialog is modal, so this handler returns only after it closes, and it does not refresh
     * the table.
     */
    private void btnRefinanciarDeudaActionPerformed(java.awt.event.ActionEvent evt) {
                FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usu.getCodigo());
                dialog.seleccionarEstadoBotonSeleccionar();
                dialog.setTipo(2);
                dialog.modoref = 10;
                dialog.setVisible(true);
    }

    /**
     * Only moves focus. The date range takes effect when Enter on the end date runs the search.
     */
    private void rbDesdeActionPerformed(java.awt.event.ActionEvent evt) {
        txtFechainicial.requestFocus();
    }

    /**
     * The history dialog's static usuario is set before show, so this instance sees the current
     * user.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog modi = new FromListCuotaModiRef(null, true);
        FromListCuotaModiRef.usuario = usuario;
        modi.show();
    }

    /**
     * Function keys act on the selected cell. F1 takes the cedula after the colon, as the
     * double-click handler does, and opens that client's call log. F2 and F3 need a credit number.
     * If column 6 of the selected row begins with "NRO CREDITO" (a client header row), the number
     * comes from there; otherwise it comes from column 0, where ver labels a client's further
     * credits "N°. CREDITO - n".
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (tabla.getRowCount() > 0) {
            if (evt.getKeyCode() == KeyEvent.VK_F1) {
                try {
                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString().split(":");
                    FormVerLlamadas dialog = new FormVerLlamadas(this, true);
                    dialog.mostrarLlamadas(cod[1].replace(" ", ""), tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString());
                    dialog.Login(usu.getCodigo(), true, usu);
                    dialog.show();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Seleccione la fila en donde esta el nombre del cliente!!");
                }
            }
            if (evt.getKeyCode() == KeyEvent.VK_F2) {
                try {
                    // Splitting "NRO CREDITO - 345" on " - " gives 345 at index 1. An installment
                    // row with a blank column 0 has no index 1, so F2 ends in its catch message.
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getValueAt(tabla.getSelectedRow(), 6).toString().startsWith("NRO CREDITO") ? 6 : 0);
                    String[] temp = cod.split(" - ");
                    int numventa = Integer.parseInt(temp[1]);
                    // F2 converts the credit number into its sale number for the article list,
                    // while txtCredito shows the credit number. F3 below passes the credit number
                    // itself to setNumventa.
                    int nr = saberNrodeVenta(numventa);
                    FromListArticulos l = new FromListArticulos(this, true);
                    l.setNumventa(nr);
                    l.txtCredito.setText(numventa + "");
                    l.show();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar articulos: " + e.getMessage());
                }
            }
            if (evt.getKeyCode() == KeyEvent.VK_F3) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getValueAt(tabla.getSelectedRow(), 6).toString().startsWith("NRO CREDITO") ? 6 : 0);
                String[] temp = cod.split(" - ");
                int numventa = Integer.parseInt(temp[1]);
                FromListCuotaModiRef l = new FromListCuotaModiRef(this, true);
                l.setNumventa(numventa);
                l.show();
            }
        }
    }

    /**
     * Opens the pre-approval debt finder with the integer usuario, tipo 1 and modoref 10.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorDeudasParaCorregirPreaprobacion dialog = new FormBuscadorDeudasParaCorregirPreaprobacion(null, true, usuario);
        dialog.setTipo(1);
        dialog.modoref = 10;
        dialog.setVisible(true);
    }

    /**
     * Opens the approval list, handing it usu through its Login.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        FormListadoParaAprobar dialog = new FormListadoParaAprobar(null, true);
        dialog.Login(usu.getCodigo(), true, usu);
        dialog.show();
    }

    private void checkMostrar1ActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void checkMostrarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Calls verCuotaCancelada directly rather than going through busCuota. The warning label and
     * column headers therefore keep whatever the previous search set.
     */
    private void rbClienteCuentaCanceladaActionPerformed(java.awt.event.ActionEvent evt) {
        verCuotaCancelada();
    }

    /**
     * Only shows or hides the date choosers; no search runs here. The range takes effect on the
     * next search once both dates are filled.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }

    private void rbClientesBloqueados2ActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Shows or hides the last-installment check boxes and reruns the search. busCuota then sets
     * the warning to the secuestrado text.
     */
    private void rbClientesBloqueadosCuotaActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbClientesBloqueadosCuota.isSelected()) {
            checkMostrar.setVisible(true);
            checkMostrar1.setVisible(true);
        } else {
            checkMostrar.setVisible(false);
            checkMostrar1.setVisible(false);
        }

        busCuota();
    }

    private void rbSecuestroActionPerformed(java.awt.event.ActionEvent evt) {
        rbTodosPrimero.setSelected(true);
        busCuota();
    }

    private void rbUltimosPagosActionPerformed(java.awt.event.ActionEvent evt) {
        // SELECCIONAR RADIO DE TODOS (VENCIMIENTO)
        rbTodosPrimero.setSelected(true);
        buscaUltimo();
    }

    /**
     * Same reset as for last payments, because busCuotaCobradas builds its own current-month range
     * and ignores the buckets.
     */
    private void rbPagosDentroDelMesActionPerformed(java.awt.event.ActionEvent evt) {
        // SELECCIONAR RADIO DE TODOS (VENCIMIENTO)
        rbTodosPrimero.setSelected(true);
        busCuotaCobradas();
    }

    private void rbAtrasoConsecutivoOtroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbTodosOtroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbClienteSinPagosActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbPrmeroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * mes is 1-based while Calendar months start at 0, hence mes - 1. Setting day 1 before asking
     * for the maximum keeps the current day from rolling the date into the next month. February
     * gives 29 in a leap year and 28 otherwise; month 4 gives 30.
     */
    public int obtenerUltimoDiaMes(int anio, int mes) {
        Calendar calendario = Calendar.getInstance();
        calendario.set(anio, mes - 1, 1);
        return calendario.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Lists payments received during the current calendar month. It resets the table to payment
     * headers, computes the month's first and last day, and queries pagoventa joined to clients,
     * credits and installments. Filters cover currency, client, last-payment range, origin and
     * client/employee type. Each payment becomes one row, and amounts are totalled by currency.
     */
    private void busCuotaCobradas() {
        aletarBloqueado.setVisible(false);

        tabPopular();
        // The statement button is disabled because this search does not rebuild lisExtracto; ver
        // enables it again.
        btnExtracto.setEnabled(false);

        //PRIMER Y ULTIMO DIA DEL MES
        String[] fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date()).split("/");
        // Splits today's dd/MM/yyyy text. In a 30-day month the range becomes 01/MM/yyyy to
        // 30/MM/yyyy, and both ends go to to_timestamp with the same pattern.
        int ultimo = obtenerUltimoDiaMes(Integer.parseInt(fecha[2]), Integer.parseInt(fecha[1]));
        String primerDia = "01/" + fecha[1].trim() + "/" + fecha[2].trim();
        String ultimoDia = ultimo + "/" + fecha[1].trim() + "/" + fecha[2].trim();

        total = 0;
        totaldolar = 0;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        List<String[]> listacuot = new ArrayList<>();

        String mone = jComboBoxMoneda.getItemAt(jComboBoxMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");

        int cliente = 0;
        try {
            DB.conecta();

            // Together with the OR list appended later, the <> 3 clause leaves only payment types
            // 4, 5 and 11. The string ends in spaces, so the AND appended next without a leading
            // space still forms valid SQL.
            String sql = "select pven_nro,pven_tipventa,pven_cliente,pven_moneda, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador, pven_nrorecibo, pven_exoneracion from pagoventa left join clientes on pven_cliente=cli_cedula left join empleado on cli_cobrador=emp_nro left join ventacre on venc_nro=pven_numventa left join vencuota on vcta_nrocredito=venc_nro and vcta_numcuota=pven_nrosuboperacion where to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('" + primerDia + "','dd/mm/yyyy') and to_timestamp('" + ultimoDia + "','dd/mm/yyyy') and pven_tipventa <> 3  ";

            // Index 1 or 2 is compared with pven_moneda, the currency of the payment itself.
            if (jComboBoxMoneda.getSelectedIndex() != 0) {
                sql = sql.concat("AND pven_moneda = " + jComboBoxMoneda.getSelectedIndex());
            }

            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }

            sql = sql.concat(" and (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=3 or pven_tipventa=11) ");

            // Applied only when the check box is ticked and both choosers have dates. The dates
            // are formatted dd/MM/yyyy to match the to_date pattern.
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate()!= null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }

            // Same origin mapping as in ver and buscaUltimo.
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

            // comboTipos always adds a venc_empleado condition. Payments whose credit has no
            // ventacre row therefore never appear, despite the left join.
            if (comboTipos.getSelectedIndex() == 0) {
                sql = sql.concat(" AND venc_empleado = 0 ");
            } else {
                sql = sql.concat(" AND venc_empleado = 1 ");
            }

            sql = sql.concat(" order by pven_nro");

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                String tipo = "";
                if (DB.resultset.getInt("pven_tipventa") == 4) {
                    tipo = "Cob. Cuota";
                }
                if (DB.resultset.getInt("pven_tipventa") == 5) {
                    tipo = "Pag. Par. Cuo.";
                }
                if (DB.resultset.getInt("pven_tipventa") == 11) {
                    tipo = "Pag. Por Liq.";
                }
                double totalop = 0;
                if (DB.resultset.getInt("pven_tipventa") == 3) {
                    totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto");
                } else {
                    // The net amount is pven_montorgs minus pven_exoneracion. For example, 150000
                    // paid with 10000 exonerated counts as 140000.
                    totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_exoneracion");
                }

                // Follows tabPopular's payment headers: client as "APELLIDO ,NOMBRE", installment
                // number, net amount, two blank columns, payment date and a blank last column.
                String[] dat = {ut.trim(DB.resultset.getString("cli_apelli")).toUpperCase() + " ," + ut.trim(DB.resultset.getString("cli_nombre")).toUpperCase(), ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")), ut.cambDecimal(totalop), "", "", DB.resultset.getString("pven_fecha"),""};

                modelo.addRow(dat);

                String sp = dat[4];
                String[] tem = sp.split(" - ");
                dat[4] = tem[0];

                listacuot.add(dat);

                // Only currencies 1 and 2 reach the totals; a payment in any other currency is
                // listed but not summed.
                if (DB.resultset.getInt("pven_moneda") == 1) {
                    total += totalop;
                } else if (DB.resultset.getInt("pven_moneda") == 2) {
                    totaldolar += totalop;
                }

                cliente++;
            }
            // Both count labels show the number of payment rows, so a client who paid twice this
            // month counts twice.
            lbCantclientes.setText(ut.cambDecimal(cliente));
            lbCantventas.setText(ut.cambDecimal(cliente));
            lbTotal.setText(ut.cambDecimal(total));
            lbTotal1.setText(ut.cambDecimal(totaldolar));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
            // The return inside catch still runs the finally, so DB.desconecta executes on both
            // paths.
            return;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Standalone launcher. Without Login, usu stays null: report headers say "Programador", and
     * handlers that call usu.getCodigo() need a user first. Closing the window exits the JVM.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormAdministraciondecreditosNew dialog = new FormAdministraciondecreditosNew(null, true);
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
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.ButtonGroup bgVencimientos;
    private javax.swing.JButton btnExtracto;
    private javax.swing.JButton btnExtracto1;
    private javax.swing.JButton btnExtracto2;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnRefinanciarDeuda;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.JCheckBox checkMostrar;
    private javax.swing.JCheckBox checkMostrar1;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JComboBox comboGenerado;
    private javax.swing.JComboBox comboTipos;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxCantidadcuotas;
    private javax.swing.JComboBox<String> jComboBoxMoneda;
    private javax.swing.JComboBox jComboVencido;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonNcuotas;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantventas;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotal1;
    private javax.swing.JRadioButton rbAtrasoConsecutivoOtro;
    private javax.swing.JRadioButton rbClienteCuentaCancelada;
    private javax.swing.JRadioButton rbClienteSinPagos;
    private javax.swing.JRadioButton rbClientesBloqueados2;
    private javax.swing.JRadioButton rbClientesBloqueadosCuota;
    private javax.swing.JRadioButton rbCuarta;
    private javax.swing.JRadioButton rbCuotasavencer;
    private javax.swing.JRadioButton rbCuotasavencer1;
    private javax.swing.JRadioButton rbCuotasvencidas;
    private javax.swing.JRadioButton rbDesde;
    private javax.swing.JRadioButton rbMasCuentas;
    private javax.swing.JRadioButton rbPagosDentroDelMes;
    private javax.swing.JRadioButton rbPrmero;
    private javax.swing.JRadioButton rbPrmero1;
    private javax.swing.JRadioButton rbSecuestro;
    private javax.swing.JRadioButton rbSegundo;
    private javax.swing.JRadioButton rbTercero;
    private javax.swing.JRadioButton rbTodosOtro;
    private javax.swing.JRadioButton rbTodosPrimero;
    private javax.swing.JRadioButton rbUltimosPagos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private javax.swing.JTextField txtDias;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private javax.swing.JLabel aletarBloqueado, aletarBloqueado1;
    // End of variables declaration
    private TableModel modelo = new TableModel();
    /**
     * Helper for date comparison, number formatting and parsing, trimming and executing updates.
     */
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<>();
    /**
     * Installed by tabPopular as tabla's default renderer for Object cells.
     */
    private RenderMoroso mor = new RenderMoroso();
    private List<String[]> liss;
    /**
     * One entry per client from ver: credit number, "cedula : name", phones, address and days
     * late. btnImprimir replaces slot 4 with installment text.
     */
    private List<String[]> lisCobrador; //para imprimir reporte
    /**
     * One entry per client: cedula, name, phones, address and days late. Printed by btnImprimir1.
     */
    private List<String[]> liscobrar;
    /**
     * One entry per credit: credit number, "cedula : name", phones, address, days late and sale
     * number. Read by btnExtracto.
     */
    private List<String[]> lisExtracto;
    /**
     * Guarani total for the current search, reset at the start of ver, verCuotaCancelada and
     * busCuotaCobradas. totaldolar holds the dollar counterpart.
     */
    private double total; //para la sumatoria del total a cobrar
    private double totaldolar;
    private DlgBuscadorCiente buscacli; //para el buscador de clientes
    private ClienteVO clientes;
    /**
     * Field initializers run before the constructor body, so the interest settings are loaded once
     * when the dialog is built. btnImprimir uses those same values for every print.
     */
    InteresVO in = DAOInteres.buscaInt();

    private int cantclient = 0;
    /**
     * Set only by Login; null until then.
     */
    private UsuarioVO usu;
    /**
     * Overwritten by every row in ver or verCuotaCancelada that has a non-empty zone description,
     * so it holds the last such zone. It goes into the btnImprimir and btnImprimir1 headers.
     */
    private String zona = "";
    /**
     * Numeric user code from Login, passed to the client finder, history and pre-approval dialogs.
     */
    private int usuario;

    /**
     * Attaches modelo and sets the column headers for the current mode; setDataVector with null
     * rows also empties the table. The two payment modes (this month, last payments) use
     * client/installment/amount/payment-date headers, and every other mode uses the installment
     * headers. Both layouts have seven columns, which the row arrays and btnExtracto1's column
     * indices assume.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        if(rbPagosDentroDelMes.isSelected() == false && rbUltimosPagos.isSelected() == false){
            String[] dat = {"N° OP.", "N° CUOTA", "MON. CUOTA", "ENTREGADO", "ATRASO", "VENCIMIENTO", "TOT. A PAGAR + INT."};
            modelo.setDataVector(null, dat);
        }else{
            String[] dat2 = {"CLIENTE", "N° CUOTA", "MON. CUOTA","", "","FECHA DE PAGO", ""};
            modelo.setDataVector(null, dat2);
        }
        // The renderer and row height are reapplied on every call. Column 0 is widened because it
        // holds client names, header text and credit labels.
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(350);
        
    }

    /**
     * Fills the collector combo with "code - Apellido, Nombre" entries from
     * DAOEmpleado.ListCobrador. A positive cod selects the matching entry, or the first if none
     * matches. With cod 0 nothing is selected explicitly, so JComboBox keeps its first added item
     * selected.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        int index;
        List<EmpleadoVO> lista;
        EmpleadoVO v;
        EmpleadoVO empleado = new EmpleadoVO();
        // A positive code is copied into a fresh EmpleadoVO; the branch below then checks that
        // object's code.
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            lista = DAOEmpleado.ListCobrador();
            index = 0;
            for (int i = 0; i < lista.size(); i++) {
                v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }

    /**
     * Receives a client code chosen elsewhere. It only fills and focuses the field; the search
     * runs when the user presses Enter.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Central dispatcher used by most controls. It first sets the warning label: the bloqueado
     * text when rbSecuestro is on, the secuestrado text when either blocked filter is on, and
     * hidden otherwise. It then resets the table headers and picks a search: payments of the month
     * first, then last payments, else ver. Both chkCliente branches make the same calls, because
     * each search applies the client filter itself.
     */
    private void busCuota() {
        if (!rbClientesBloqueadosCuota.isSelected() && !rbClientesBloqueados2.isSelected()) {

            if (rbSecuestro.isSelected()) {
                aletarBloqueado.setText("HAGA DOBLE CLICK ENCIMA DEL CLIENTE PARA CAMBIAR DE ESTADO A BLOQUEADO");
                aletarBloqueado.setVisible(true);
            } else {
                aletarBloqueado.setVisible(false);
            }
        } else {
            aletarBloqueado.setText("HAGA DOBLE CLICK ENCIMA DEL CLIENTE PARA CAMBIAR DE ESTADO A SECUESTRADO");
            aletarBloqueado.setVisible(true);
        }

        tabPopular();

        if (chkCliente.isSelected()) {
            if (rbPagosDentroDelMes.isSelected()) {
                busCuotaCobradas();
            } else {
                if (rbUltimosPagos.isSelected()) {
                    buscaUltimo();
                } else {
                    ver();
                }
            }
        } else {
            if (rbPagosDentroDelMes.isSelected()) {
                busCuotaCobradas();
            } else {
                if (rbUltimosPagos.isSelected()) {
                    buscaUltimo();
                } else {
                    ver();
                }
            }
        }
    }

    /**
     * Lists unpaid installments in blocks. Each client gets a divider row, a header row and one
     * row per installment, with a labelled row whenever that client starts another credit. It
     * rebuilds the print lists, builds the query from every filter, and accumulates guarani and
     * dollar balances plus client and credit counts.
     */
    private void ver() {
        btnExtracto.setEnabled(true);

        double cantventa = 0;
        double cantclientes = 0;

        total = 0;
        totaldolar = 0;
        cantclient = 0;

        // Fresh lists on each run, so the print buttons see only this search's rows.
        liss = new ArrayList<>();
        lisCobrador = new ArrayList<>();
        liscobrar = new ArrayList<>();
        lisExtracto = new ArrayList<>();

        // Rows are removed from the last one backwards, so each index stays valid while the count
        // shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Base condition: installment unpaid, neither installment nor credit deleted, credit
            // not cancelled, and venc_chapa 0. vcta_ultimo comes back as 'SIN PAGO' when it is
            // null or the literal string 'null', and the raw value is kept as ult.
            String sql = "select venc_numventa,vcta_nrocredito, vcta_fechaultpago,vcta_ultimo as ult, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) as vcta_ultimo,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_chapa = 0";

            // A currency index above 0 filters credits by venc_moneda.
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            // CUOTAS VENC. bounds due dates from a fixed start date up to today. The text from
            // ut.fechaActual must be in dd/mm/yyyy form for to_date.
            if (rbCuotasvencidas.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy')");
            }
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // Clients without payments are those whose unpaid rows include installment number 0 or
            // 1.
            if (rbClienteSinPagos.isSelected()) {
                sql = sql.concat(" AND (vcta_numcuota=0 or vcta_numcuota=1)  ");
            }
            // Keeps only installments whose due date has already passed. The grouping loop below
            // then drops clients who lack two such installments on one credit.
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                sql = sql.concat(" and EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now()))<0 ");
            }
            // Blocked by installment means venc_cobrar = 1 with venc_moti = 0. Blocked by phone,
            // below, is venc_cobrar = 1 with venc_moti = 1, and seized is venc_cobrar = 2.
            if (rbClientesBloqueadosCuota.isSelected()) {
                sql = sql.concat(" and venc_cobrar=1 AND venc_moti=0 ");
                if (checkMostrar.isSelected()) {
                    sql = sql.concat(" and vcta_ultimacuota=0 ");
                }
                if (checkMostrar1.isSelected()) {
                    sql = sql.concat(" and vcta_ultimacuota=1 ");
                }
            }

            // Origin filter, identical to the ones in busCuotaCobradas and buscaUltimo.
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

            // Client debts and employee debts are always separated here, whatever other filters
            // apply.
            if (comboTipos.getSelectedIndex() == 0) {
                sql = sql.concat(" AND venc_empleado = 0 ");
            } else {
                sql = sql.concat(" AND venc_empleado = 1 ");
            }
            
            // Restricts results to installments whose last-payment date lies in the chosen range;
            // rows holding the string 'null' are excluded.
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate()!= null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }

            if (rbClientesBloqueados2.isSelected()) {
                sql = sql.concat(" and venc_cobrar=1 AND venc_moti=1 ");
            }
            if (rbSecuestro.isSelected()) {
                sql = sql.concat(" and venc_cobrar=2 ");
            }

            if (rbTodosPrimero.isSelected() == false) {

                if (rbDesde.isSelected() == false) { // si no esta seleccionado el campo por fecha desde y hasta
                    Date data = new Date();
                    Date data2 = new Date();
                    if (rbPrmero1.isSelected()) {
                        data.setDate(data.getDate() - 1);
                        data2.setDate(data2.getDate() - 30);
                    } else {
                        if (rbSegundo.isSelected()) {
                            data.setDate(data.getDate() - 31);
                            data2.setDate(data2.getDate() - 60);
                        } else {
                            if (rbTercero.isSelected()) {
                                data.setDate(data.getDate() - 61);
                                data2.setDate(data2.getDate() - 90);
                            } else {
                                // Over 90 days is computed in SQL as today minus the due date,
                                // cast to int. Outside the blocked-by-installment filter, only
                                // credits with venc_cobrar = 0 also qualify.
                                if (rbCuarta.isSelected()) {
                                    sql = sql.concat(" and (EXTRACT(DAY FROM (select now()) - to_date(vcta_fechavenci,'dd-mm-yyyy'))::int > 90) ");
                                    if (!rbClientesBloqueadosCuota.isSelected()) {
                                        sql = sql.concat("and venc_cobrar=0");
                                    }
                                }
                            }
                        }
                    }

                    // 'más de 90' already has its own condition, so the BETWEEN window is skipped
                    // for it.
                    if (rbCuarta.isSelected() == false) {
                        sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                    }
                } else {

                    // DESDE passes the two masked fields exactly as typed, in dd/mm/yyyy.
                    sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy') and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy')");
                }
            }

            // The grouping loop detects a new client by comparing cedula with the previous row, so
            // the order matters. Name order keeps each client's credits and installments together.
            // Due-date order for the day buckets interleaves clients, so one client can get
            // several header blocks and be counted more than once.
            if (rbPrmero1.isSelected() || rbSegundo.isSelected() || rbTercero.isSelected() || rbCuarta.isSelected()) {
                sql = sql.concat(" order by to_date(vcta_fechavenci,'dd/mm/yyyy')");
            } else {
                sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            }
                // The final SQL is printed to standard output before it runs.
                System.out.println(sql);
            DB.executeSQLQuery(sql);
            
            // Loop state: numop is the previous row's credit, cedula its client, and lineas the
            // number of rows added to modelo. cliver records what the last block consisted of, for
            // the consecutive-arrears filter.
            int numop = 0;
            String cedula = "";
            
            int dias, diasatrazoreal;
            int cliver = 0;
            int lineas = 0;
            while (DB.resultset.next()) {

                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");

                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                // Null or empty strings become "", so the later trim calls that build liss never
                // meet a null name, phone or address.
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(DB.resultset.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(DB.resultset.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(DB.resultset.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }

                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }

                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                dias = 0;

                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                        dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                    }
                }

                // Days late are counted from the due date; operation type 7 keeps 0.
                diasatrazoreal = 0;
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }

                // totalcuot takes the remaining balance before totalpagar is reassigned to the
                // full installment. For example, 500000 with 200000 delivered shows 500000, 200000
                // and 300000 under MON. CUOTA, ENTREGADO and TOT. A PAGAR. No mora interest is
                // added in this view.
                double totalcuot = totalpagar;

                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");

                // First row of a new client. It adds the divider, header and first-installment
                // rows, adds one entry to each print list, and advances lineas by 3.
                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                    cantclientes++;
                    // Consecutive-arrears filter. cliver 1 means the previous client produced only
                    // its three opening rows, so those rows and the client's list entries are
                    // removed and the client uncounted. cliver 2 means that client's last row
                    // opened another credit with no second installment, so only that row is
                    // removed. Example: client A gives divider, header and one installment (lineas
                    // 3, cliver 1); when client B arrives, rows 2, 1 and 0 are removed and lineas
                    // returns to 0.
                    if (rbAtrasoConsecutivoOtro.isSelected()) {
                        if (cliver == 1) {
                            cliver = 0;
                            modelo.removeRow(lineas - 1);
                            modelo.removeRow(lineas - 2);
                            modelo.removeRow(lineas - 3);
                            lisExtracto.remove(lisExtracto.size() - 1);
                            liscobrar.remove(liscobrar.size() - 1);
                            lisCobrador.remove(lisCobrador.size() - 1);
                            cantclientes--;
                            lineas = lineas - 3;
                        } else if (cliver == 2) {
                            modelo.removeRow(lineas - 1);
                            lineas--;
                        } else {
                            cliver = 0;
                        }                        
                        // The new client starts as a single-installment block until a further
                        // installment of the same credit resets cliver to 0.
                        cliver = 1;
                    }
                    // btnExtracto1 recognises this exact dash string in column 0 as the start of a
                    // client block.
                    String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};

                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));

                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim()+"   C.I. N°: "+cedulas;
                    }

                    // Header row: name with C.I., phones, address, last payment (or SIN PAGO), two
                    // blanks, and "NRO CREDITO - n" in column 6, which F2 and F3 parse.
                    String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), "NRO CREDITO - "+DB.resultset.getInt("vcta_nrocredito")};
                    modelo.addRow(datclientes);

                    String[] divisor2 = {"", "", "", "", "", "", ""};

                    // The first installment row leaves column 0 blank, followed by full
                    // installment, delivered, days late, due date and balance.
                    String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                    cantventa++;
                    modelo.addRow(pricuota);

                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                    numop = DB.resultset.getInt("vcta_nrocredito");

                    String[] datCob = {(numop)+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);

                    String[] datCobrar = {cedula,
                        ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")),
                        ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()),
                        ut.trim(cli.getDireccion()),
                        String.valueOf(diasatrazoreal)
                    };
                    liscobrar.add(datCobrar);
                    
                    String[] datExt = {(numop)+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal),ut.trim(DB.resultset.getString("venc_numventa"))};
                    lisExtracto.add(datExt);
                    
                    // Three rows were added (divider, header and first installment). lineas
                    // mirrors the model's row count, so the removals by lineas - 1 to lineas - 3
                    // hit these rows.
                    lineas++;
                    lineas++;
                    lineas++;
                    
                } else {
                    // Same client, different credit. Column 0 is labelled "N°. CREDITO - n" so
                    // that F2 and F3 can read it, and a lisExtracto entry is added for the new
                    // credit. cliver 2 marks the row for the arrears check. The per-client lists
                    // get nothing.
                    if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                        cliver = 2;
                        String[] pricuota = {"N°. CREDITO - "+String.valueOf(DB.resultset.getInt("vcta_nrocredito")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        cantventa++;
                        
                        String[] datExt = {(numop)+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal),ut.trim(DB.resultset.getString("venc_numventa"))};
                        lisExtracto.add(datExt);
                        lineas++;
                        
                    } else {
                        lineas++;
                        cliver = 0;
                        if (rbClientesBloqueadosCuota.isSelected()) {
                            if (diasatrazoreal != 0) {
                                String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                                modelo.addRow(pricuota);
                            }
                        } else {
                            String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                            modelo.addRow(pricuota);
                        }
                        numop = DB.resultset.getInt("vcta_nrocredito");
                    }
                }

                // liss gets one flat entry per installment: a combined client text, the full
                // installment, the due date, days late and the balance.
                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);
                // Balances are added to the guarani or dollar total according to venc_moneda 1 or
                // 2; other currency codes are not summed.
                if (moneda == 1) {
                    total = total + totalcuot;
                } else {
                    if (moneda == 2) {
                        totaldolar = totaldolar + totalcuot;
                    }
                }
            }
            // The last client never meets a following client, so the consecutive-arrears check
            // runs once more after the loop.
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                if (cliver == 1) {
                    cliver = 0;
                    modelo.removeRow(lineas - 1);
                    modelo.removeRow(lineas - 2);
                    modelo.removeRow(lineas - 3);
                    
                    lisExtracto.remove(lisExtracto.size() - 1);
                    liscobrar.remove(liscobrar.size() - 1);
                    lisCobrador.remove(lisCobrador.size() - 1);
                    cantclientes--;
                    lineas = lineas - 3;
                } else if (cliver == 2) {
                    modelo.removeRow(lineas - 1);
                    lineas--;
                } else {
                    cliver = 0;
                }                        
                cliver = 1;
            }

            // cantventa counts credits, and cantclientes counts client changes in row order.
            lbTotal.setText(ut.cambDecimal(total));
            lbTotal1.setText(ut.cambDecimal(totaldolar));
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantventa));
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
            // Returning from the catch still runs the finally, which disconnects.
            return;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Variant of ver for cancelled credits. It uses venc_cancelado = 1 with no unpaid condition,
     * applies no origin or client/employee-type filter, and always orders by name. Grouping,
     * arrears removal and totals work as in ver, and the lists it rebuilds feed the same print
     * buttons.
     */
    private void verCuotaCancelada() {
        btnExtracto.setEnabled(true);

        double cantventa = 0;
        double cantclientes = 0;

        total = 0;
        totaldolar = 0;
        cantclient = 0;

        liss = new ArrayList<>();
        lisCobrador = new ArrayList<>();
        liscobrar = new ArrayList<>();
        lisExtracto = new ArrayList<>();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            String sql = "select venc_numventa,vcta_nrocredito, vcta_fechaultpago,vcta_ultimo as ult, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) as vcta_ultimo,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  where venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=1 AND venc_chapa = 0";

            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            if (rbCuotasvencidas.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy')");
            }
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (rbClienteSinPagos.isSelected()) {
                sql = sql.concat(" AND (vcta_numcuota=0 or vcta_numcuota=1)  ");
            }
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                sql = sql.concat(" and EXTRACT(DAY FROM to_date(vcta_fechavenci,'dd-mm-yyyy') - (select now()))<0 ");
            }
            if (rbClientesBloqueadosCuota.isSelected()) {
                sql = sql.concat(" and venc_cobrar=1 AND venc_moti=0 ");
                if (checkMostrar.isSelected()) {
                    sql = sql.concat(" and vcta_ultimacuota=0 ");
                }
                if (checkMostrar1.isSelected()) {
                    sql = sql.concat(" and vcta_ultimacuota=1 ");
                }
            }

            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate()!= null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }

            if (rbClientesBloqueados2.isSelected()) {
                sql = sql.concat(" and venc_cobrar=1 AND venc_moti=1 ");
            }
            if (rbSecuestro.isSelected()) {
                sql = sql.concat(" and venc_cobrar=2 ");
            }

            if (rbTodosPrimero.isSelected() == false) {

                if (rbDesde.isSelected() == false) { // si no esta seleccionado el campo por fecha desde y hasta
                    Date data = new Date();
                    Date data2 = new Date();
                    if (rbPrmero1.isSelected()) {
                        data.setDate(data.getDate() - 1);
                        data2.setDate(data2.getDate() - 30);
                    } else {
                        if (rbSegundo.isSelected()) {
                            data.setDate(data.getDate() - 31);
                            data2.setDate(data2.getDate() - 60);
                        } else {
                            if (rbTercero.isSelected()) {
                                data.setDate(data.getDate() - 61);
                                data2.setDate(data2.getDate() - 90);
                            } else {
                                if (rbCuarta.isSelected()) {
                                    sql = sql.concat(" and (EXTRACT(DAY FROM (select now()) - to_date(vcta_fechavenci,'dd-mm-yyyy'))::int > 90) ");
                                    if (!rbClientesBloqueadosCuota.isSelected()) {
                                        sql = sql.concat("and venc_cobrar=0");
                                    }
                                }
                            }
                        }
                    }

                    if (rbCuarta.isSelected() == false) {
                        sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy') and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                    }
                } else {

                    sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy') and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy')");
                }
            }

            // Always ordered by name, credit and installment, so each client's rows stay
            // contiguous for the grouping loop.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
                System.out.println(sql);
            DB.executeSQLQuery(sql);

            int numop = 0;
            String cedula = "";
            
            int dias, diasatrazoreal;
            int cliver = 0;
            int lineas = 0;
            while (DB.resultset.next()) {

                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");

                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(DB.resultset.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(DB.resultset.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(DB.resultset.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }

                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }

                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                dias = 0;

                // Here the last-payment day count is wrapped in a try. A row whose
                // vcta_fechaultpago cannot be compared prints the cedula to standard output and
                // keeps dias at 0.
                if (tipo != 7) {
                    try {
                        if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                            dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                        }
                    } catch (Exception e) {
                        System.out.println("--> " + cli.getCedula());
                    }
                }

                diasatrazoreal = 0;
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }

                double totalcuot = totalpagar;

                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");

                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                    cantclientes++;
                    if (rbAtrasoConsecutivoOtro.isSelected()) {
                        if (cliver == 1) {
                            cliver = 0;
                            modelo.removeRow(lineas - 1);
                            modelo.removeRow(lineas - 2);
                            modelo.removeRow(lineas - 3);
                            lisExtracto.remove(lisExtracto.size() - 1);
                            liscobrar.remove(liscobrar.size() - 1);
                            lisCobrador.remove(lisCobrador.size() - 1);
                            cantclientes--;
                            lineas = lineas - 3;
                        } else if (cliver == 2) {
                            modelo.removeRow(lineas - 1);
                            lineas--;
                        } else {
                            cliver = 0;
                        }                        
                        cliver = 1;
                    }
                    String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};

                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));

                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim()+"   C.I. N°: "+cedulas;
                    }

                    String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), "NRO CREDITO - "+DB.resultset.getInt("vcta_nrocredito")};
                    modelo.addRow(datclientes);

                    String[] divisor2 = {"", "", "", "", "", "", ""};

                    String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                    cantventa++;
                    modelo.addRow(pricuota);

                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                    numop = DB.resultset.getInt("vcta_nrocredito");

                    String[] datCob = {(numop)+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);

                    String[] datCobrar = {cedula,
                        ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")),
                        ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()),
                        ut.trim(cli.getDireccion()),
                        String.valueOf(diasatrazoreal)
                    };
                    liscobrar.add(datCobrar);

                    String[] datExt = {(numop)+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal),ut.trim(DB.resultset.getString("venc_numventa"))};
                    lisExtracto.add(datExt);
                    
                    lineas++;
                    lineas++;
                    lineas++;
                    
                    
                } else {
                    if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                        cliver = 2;
                        String[] pricuota = {"N°. CREDITO - "+String.valueOf(DB.resultset.getInt("vcta_nrocredito")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        cantventa++;
                        
                        String[] datExt = {(numop)+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal),ut.trim(DB.resultset.getString("venc_numventa"))};
                        lisExtracto.add(datExt);
                        lineas++;
                        
                    } else {
                        lineas++;
                        cliver = 0;
                        if (rbClientesBloqueadosCuota.isSelected()) {
                            if (diasatrazoreal != 0) {
                                String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                                modelo.addRow(pricuota);
                            }
                        } else {
                            String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                            modelo.addRow(pricuota);
                        }
                        numop = DB.resultset.getInt("vcta_nrocredito");
                    }
                }

                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);
                if (moneda == 1) {
                    total = total + totalcuot;
                } else {
                    if (moneda == 2) {
                        totaldolar = totaldolar + totalcuot;
                    }
                }
            }
            if (rbAtrasoConsecutivoOtro.isSelected()) {
                if (cliver == 1) {
                    cliver = 0;
                    modelo.removeRow(lineas - 1);
                    modelo.removeRow(lineas - 2);
                    modelo.removeRow(lineas - 3);
                    
                    lisExtracto.remove(lisExtracto.size() - 1);
                    liscobrar.remove(liscobrar.size() - 1);
                    lisCobrador.remove(lisCobrador.size() - 1);
                    cantclientes--;
                    lineas = lineas - 3;
                } else if (cliver == 2) {
                    modelo.removeRow(lineas - 1);
                    lineas--;
                } else {
                    cliver = 0;
                }                        
                cliver = 1;
            }

            lbTotal.setText(ut.cambDecimal(total));
            lbTotal1.setText(ut.cambDecimal(totaldolar));
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantventa));
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the user object and code only. It does not adjust any buttons, so
     * habilitarDesabilitarBotones has to be called after it.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usua;
        this.usuario = usuario;
    }

    /**
     * Shared shortcuts for the date fields, each fired through the button's doClick: F3 opens the
     * client finder, F5 the statement, F4 the collector report, and F11 closes.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnExtracto.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Same pattern as addItemCobrador, for zones: entries read "code - description", and a
     * positive cod selects the matching code.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        int index;
        List<ZonaVO> lista;
        ZonaVO v;
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            lista = DAOZona.listar();
            index = 0;
            for (int i = 0; i < lista.size(); i++) {
                v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }
    
    /**
     * Recomputes clientes.cli_cantcuotasatrasadas as the number of unpaid installments with a due
     * date before today. The counts are read first, then every nonzero count is reset to 0, then
     * the new counts are written in one batch. Clients with nothing overdue therefore end at 0,
     * and a client with three unpaid past-due installments gets 3.
     */
    private void actualizaAtrazosClientes(){
        String fecha = ut.fechaActual();
        Connection con = null;
        try{ 
            con = Conexion.conectar();
            // Counts are grouped by vcta_cliente, with today's date bound as a dd/MM/yyyy
            // parameter.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement reset = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = 0 where cli_cantcuotasatrasadas <> 0");
            reset.executeUpdate();
            reset.close();
            // Cedulas are matched after trim and upper-case on both sides, so spacing or case
            // differences between the tables still link.
            PreparedStatement up = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i=0;
            while(rs.next()){
                up.setInt(1, rs.getInt("num"));
                up.setString(2, rs.getString("vcta_cliente"));
                up.addBatch();
                i++;
            }
            // The batch runs only when at least one client has overdue installments.
            if (i > 0) {
                up.executeBatch();
            }
            up.close();
            ps.close();
            rs.close();
            con.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
            }
        }  
    }

    /**
     * Runs the update on a worker thread while a modal loading dialog blocks input. The thread
     * starts before show because show does not return until the dialog closes. The dispose is
     * queued with invokeLater. This method runs on the event thread, so that runnable cannot run
     * until show has entered its modal loop. The dialog therefore closes even when the update
     * finishes instantly.
     */
    private void ejecActDatos(){
        FormCargando p = new FormCargando(this, true);
            Thread n = new Thread() { 
                public void run() { 
                    actualizaAtrazosClientes();
                    java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            p.dispose();
                        }
                    });
                } 
        };
        n.start();
        // Blocks here until the worker's queued dispose closes the dialog.
        p.show();
    }

    /**
     * Maps currency codes 1, 2 and 3 to their labels. Every other value, including 0, yields the
     * euro label.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if(aInt == 1){
            volver = " (CUENTA EN GURANIES)";
        }else if(aInt == 2){
            volver = " (CUENTA EN DOLARES)";
        }else if(aInt == 3){
            volver = " (CUENTA EN REAL)";
        }else{
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }

    /**
     * Two-step lookup of each client's most recent receipt line. First it collects the cedulas of
     * clients with unpaid installments, ordered by name. Then it runs one prepared query per
     * client to pick the det_recibo row with the highest dr_nro. Rows go to modelo, and amounts go
     * into guarani or dollar totals.
     */
    private void busultimoCobro(){
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
        }

        try{
            DB.conecta();
            // Only the cedula is selected, and grouping by cedula and name yields one row per
            // client.
            String sq = "select cli_cedula  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_chapa = 0";
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sq = sq + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            sq = sq + " group by cli_cedula, cli_nombre ORDER BY cli_nombre ";

            DB.executeSQLQuery(sq);
            List<String[]> listaCli = new ArrayList<>();
            while(DB.resultset.next()){
                String[] datExt = {DB.resultset.getString("cli_cedula")};
                listaCli.add(datExt);
            }
            DB.desconecta();

            double guarani = 0;
            double dolar = 0;

            for(int i = 0; i < listaCli.size(); i++){
                String[] getCli = listaCli.get(i);
                Connection conn = Conexion.conectar();
                // Both placeholders take the same cedula: one for the outer query and one for the
                // max(dr_nro) subquery.
                String ver = "SELECT pven_moneda as moneda, cli_nombre || ' ' || cli_apelli || ' - ' || cli_cedula  as cliente, dr_nrocuota AS cuota, dr_monto as monto, dr_fecha as fecha  FROM det_recibo, vencuota, clientes, pagoventa WHERE dr_borrado = 0 AND dr_numcredito = vcta_nrocredito AND dr_nrocuota = vcta_numcuota AND vcta_cliente = cli_cedula and dr_nropago = pven_nro and cli_cedula = ? and dr_nro = (select max(dr_nro) FROM det_recibo, vencuota, clientes WHERE dr_numcredito = vcta_nrocredito AND dr_nrocuota = vcta_numcuota AND vcta_cliente = cli_cedula and cli_cedula = ?)";
                PreparedStatement ps = conn.prepareStatement(ver);
                ps.setString(1, getCli[0].trim());
                ps.setString(2, getCli[0].trim());
                ResultSet rs = ps.executeQuery();
                while(rs.next()){
                    double monto = rs.getDouble("monto");

                    String[] dat = {ut.trim(rs.getString("cliente")).toUpperCase(), ut.redondeoCompleto(rs.getInt("cuota")), ut.cambDecimal(monto), "", "", rs.getString("fecha"),""};
                    if (rs.getInt("moneda") == 1) {
                        guarani += monto;
                    } else if (rs.getInt("moneda") == 2) {
                        dolar += monto;
                    }

                    modelo.addRow(dat);
                }
                rs.close();
                ps.close();
                conn.close();
            }

            // The client count is the number of cedulas collected, including clients for whom no
            // receipt row was found.
            lbCantclientes.setText(listaCli.size()+"");
            lbCantventas.setText("");
            lbTotal.setText(ut.cambDecimal(guarani));
            lbTotal1.setText(ut.cambDecimal(dolar));
            
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * For each client with unpaid installments and a positive receipt line, lists the row with the
     * highest installment number. Results are ordered by name and then dr_nrocuota descending, and
     * only the first row of each client key is kept.
     */
    private void buscaUltimo() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // tabPopular empties the model again and installs the payment headers, since
        // rbUltimosPagos is selected in this mode.
        tabPopular();
        
        try {
            DB.conecta();

            // The client key is "nombre apellido - cedula", so two clients with the same name
            // still differ by cedula.
            String sql = "select pven_moneda AS moneda, cli_nombre || ' ' || cli_apelli || ' - ' || cli_cedula  as cliente, dr_nrocuota AS cuota, dr_monto as monto, dr_fecha as fecha "
                    + " from vencuota as a left join clientes on cli_cedula=vcta_cliente "
                    + " left join ventacre on vcta_nrocredito=venc_nro"
                    + " left join zona on cli_zona=zon_cod "
                    + " left join det_recibo ON dr_numcredito = vcta_nrocredito left join pagoventa ON dr_nropago = pven_nro"
                    + " where vcta_pagado = 0 AND dr_monto > 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_chapa = 0";
            if (jComboBoxMoneda.getSelectedIndex() != 0) {
                sql =sql.concat(" AND pven_moneda = "+jComboBoxMoneda.getSelectedIndex());
            }

            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }

            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate()!= null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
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

            if (comboTipos.getSelectedIndex() == 0) {
                sql = sql.concat(" AND venc_empleado = 0 ");
            } else {
                sql = sql.concat(" AND venc_empleado = 1 ");
            }
            // Grouping collapses join rows that repeat the same client, currency, installment,
            // amount and date.
            sql = sql.concat(" group by cli_cedula , pven_moneda , cli_nombre, cli_apelli, cli_cedula , dr_nrocuota , dr_monto, fecha ORDER BY cli_nombre, dr_nrocuota DESC");

            System.out.println(sql);
            DB.executeSQLQuery(sql);

            String cliente = "";
            double guarani = 0;
            double dolar = 0;
            int agre = 0;
            // solo la primera fila de cada cliente (ultima cuota pagada)
            while (DB.resultset.next()) {
                // cliente holds the last key seen, and a row is added only when the key changes.
                // For example, a client with rows for installments 5, 4 and 3 yields only the 5.
                String cli = DB.resultset.getString("cliente");
                if (!cliente.equals(cli.trim())) {
                    cliente = cli.trim();
                    double monto = DB.resultset.getDouble("monto");
                    String[] dat = {ut.trim(cli).toUpperCase(), ut.redondeoCompleto(DB.resultset.getInt("cuota")), ut.cambDecimal(monto), "", "", DB.resultset.getString("fecha"),""};
                    if (DB.resultset.getInt("moneda") == 1) {
                        guarani += monto;
                    } else if (DB.resultset.getInt("moneda") == 2) {
                        dolar += monto;
                    }

                    modelo.addRow(dat);
                    agre++;
                }
            }

            // agre counts the clients listed. The credit count label is cleared because this mode
            // has no credit count.
            lbCantclientes.setText(agre+"");
            lbCantventas.setText("");
            lbTotal.setText(ut.cambDecimal(guarani));
            lbTotal1.setText(ut.cambDecimal(dolar));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the latest receipt date over all of a client's credits, formatted dd/MM/yyyy. An
     * aggregate without GROUP BY always returns one row, so a client with no receipts gets null
     * rather than "". The "" result remains only when the query fails.
     */
    private String UltimoPago(String cli) {
        String volver = "";
        try {
            Connection conn = Conexion.conectar();
            String sql = "SELECT to_char(DATE (max(cast(dr_fecha as date)) ), 'dd/MM/yyyy') as fecha FROM det_recibo, ventacre WHERE dr_numcredito = venc_nro and venc_cliente = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, cli);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getString("fecha");
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * Applies permissions from usu, so Login must come first. The block/unblock button is disabled
     * when the user's flag is 0 unless the user code is 1989, and only user code 1 enables the
     * approval list. Without the refinance flag, the refinance button is relabelled LISTADO DE
     * DEUDAS but stays enabled with the same handler.
     */
    public void habilitarDesabilitarBotones() {
        if (usu.getUs_btn_bloquear_desbloquear_cliente_credito() == 0 && usu.getCodigo() != 1989) {
            btnExtracto2.setEnabled(false);
        }else
            btnExtracto2.setEnabled(true);

        if (usu.getCodigo() == 1) {
            jButton4.setEnabled(true);
        }else {
            jButton4.setEnabled(false);
        }
        if (usu.getUs_refinanciar_deuda() == 0 && usu.getCodigo() != 1989) {
            btnRefinanciarDeuda.setText("LISTADO DE DEUDAS");
        }
    }
}
