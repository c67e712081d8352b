/*
 * Shows and saves a corrected or refinanced installment schedule for an existing credit, then on
 * confirmation replaces that credit with a new one. The caller sets the mode with setTipo, passes
 * the totals through ventaCre, loads a stored pre-approval with pasar and sets the permission with
 * setUsuario. The table model `modelo` is the shared state. cargaCuotas fills it, the table
 * handlers edit it, and the save, print and insert paths all read it. F3 Guardar writes the
 * schedule as a pre-approval header plus detail rows. Confirm inserts a new ventacre row and its
 * vencuota rows, marks the old credit and its installments as deleted, and marks the pre-approval
 * as approved. numerodecreditoviejo, clientec, saldo and codigopreaprobacion carry the context
 * between these steps.
 */
package formularios.AgendaPrg;

import Controler.DAOCliente;
import Controler.DAOCreditos_aprobar;
import Controler.DAOCreditos_aprobar_detalle;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.Creditos_aprobarVO;
import Model.Creditos_aprobar_detalleVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceVentacre;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;
import View.FormVentaCredito;

import formularios.FormPagareResta;
import formularios.FromListCuotaModiRef;
import formularios.ImprimirDocumento;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Implements InterfaceVentacre so the opening form can pass the credit total, client cedula, old
 * credit number and operation type through ventaCre after construction.
 */
public class FormVentaCreditoParaCorregirPrg extends javax.swing.JDialog implements InterfaceVentacre {

    /**
     * The order matters: initComponents must create the widgets before table installs `modelo`
     * into `tabla`, and before inicializa writes dates and interest labels into them. The `conf`
     * field initializer has already run by this point, so the configuration row can be read in the
     * constructor body.
     */
    public FormVentaCreditoParaCorregirPrg(javax.swing.JDialog FormPagoVenta, boolean modal) {
        super(FormPagoVenta, modal);
        initComponents();
        table();
        cmbMoneda();
        inicializa();
        // A pc_creSolomensual value of 0 hides the weekly and fortnightly options and forces
        // monthly, so only tipopago 3 can reach cargaVentacre in that configuration.
        if (conf.getPc_creSolomensual() == 0) {
            rbSemanal.setVisible(false);
            rbQuincenal.setVisible(false);
            rbMensual.setSelected(true);
        }
        // Column indexes 0 to 3 are read through `tabla.getValueAt` in CargarCuota, which uses
        // view order. Forbidding drag-reordering of columns keeps view indexes equal to model
        // indexes.
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Builds every widget and places it with the NetBeans AbsoluteLayout at fixed pixel
     * coordinates inside jPanel1, which is then put into the content pane. Each listener only
     * forwards the event to a private handler of this class.
     */
    private void initComponents() {
        tipopago = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        rbQuincenal = new javax.swing.JRadioButton();
        rbMensual = new javax.swing.JRadioButton();
        rbSemanal = new javax.swing.JRadioButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel4 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        txtLimitecredito = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtDeudatotal = new javax.swing.JTextField();
        lbEntrega = new javax.swing.JLabel();
        // MaskFormatter's constructor declares a checked ParseException, so the creation of the
        // masked date fields has to sit inside try blocks. An exception at this point is swallowed
        // and construction continues.
        try {
            // The mask only accepts digits in the dd/MM/yyyy shape. The field text therefore keeps
            // the slashes and any unfilled placeholder positions, which ut.fechaCorrecta and
            // ut.stringData later have to parse.
            MaskFormatter mascarsa = new MaskFormatter("##/##/####");
            txtFechaEntrega = new javax.swing.JFormattedTextField(mascarsa);
            jLabel6 = new javax.swing.JLabel();
            txtEntregadoventa = new javax.swing.JTextField();
            jButton2 = new javax.swing.JButton();
            jPanel1 = new javax.swing.JPanel();
            jLabel1 = new javax.swing.JLabel();
            txtNumcuota = new javax.swing.JTextField();
            try {
                MaskFormatter mascara = new MaskFormatter("##/##/####");
                txtFecha = new javax.swing.JFormattedTextField(mascara);
                jLabel3 = new javax.swing.JLabel();
                txtMontoxcuota = new javax.swing.JTextField();
                lbinteres = new javax.swing.JLabel();
                jSeparator3 = new javax.swing.JSeparator();
                jScrollPane1 = new javax.swing.JScrollPane();
                tabla = new javax.swing.JTable();
                jTextFieldDiasCuotas = new javax.swing.JTextField();
                jButtonGenerar = new javax.swing.JButton();
                jRadioLLEVA = new javax.swing.JRadioButton();
                jRadioButton2 = new javax.swing.JRadioButton();
                jLabel10 = new javax.swing.JLabel();
                btnConfirmar = new javax.swing.JButton();
                btnCancelar = new javax.swing.JButton();
                btnCancelar1 = new javax.swing.JButton();
                btnCancelar2 = new javax.swing.JButton();
                jButton1 = new javax.swing.JButton();
                jLabel13 = new javax.swing.JLabel();
                txtResponsable = new javax.swing.JTextField();
                jLabel2 = new javax.swing.JLabel();
                txtSuma = new javax.swing.JTextField();
                canvas1 = new Canvas();
                jPanel3 = new javax.swing.JPanel();

                jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FORMA DE PAGO", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
                jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                tipopago.add(rbQuincenal);
                rbQuincenal.setFont(new java.awt.Font("Tahoma", 1, 11));
                rbQuincenal.setText("Quincenal");
                rbQuincenal.addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent evt) {
                        rbQuincenalMouseClicked(evt);
                    }
                });
                rbQuincenal.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        rbQuincenalFocusGained(evt);
                    }
                });
                rbQuincenal.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        rbQuincenalKeyPressed(evt);
                    }
                });
                jPanel2.add(rbQuincenal, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, -1, -1));

                tipopago.add(rbMensual);
                rbMensual.setFont(new java.awt.Font("Tahoma", 1, 11));
                rbMensual.setSelected(true);
                rbMensual.setText("Mensual");
                rbMensual.addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent evt) {
                        rbMensualMouseClicked(evt);
                    }
                });
                rbMensual.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        rbMensualFocusGained(evt);
                    }
                });
                rbMensual.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        rbMensualKeyPressed(evt);
                    }
                });
                jPanel2.add(rbMensual, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 21, -1, 20));

                tipopago.add(rbSemanal);
                rbSemanal.setFont(new java.awt.Font("Tahoma", 1, 11));
                rbSemanal.setText("Semanal");
                rbSemanal.addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent evt) {
                        rbSemanalMouseClicked(evt);
                    }
                    public void mouseReleased(java.awt.event.MouseEvent evt) {
                        rbSemanalMouseReleased(evt);
                    }
                });
                rbSemanal.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        rbSemanalFocusGained(evt);
                    }
                });
                rbSemanal.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        rbSemanalKeyPressed(evt);
                    }
                });
                jPanel2.add(rbSemanal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

                jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel4.setText("SELECCIONE EL COBRADOR ");

                chkCobrador.setText("COBRADOR");
                chkCobrador.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        chkCobradorActionPerformed(evt);
                    }
                });
                chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        chkCobradorKeyPressed(evt);
                    }
                });

                cmbCobrador.setEnabled(false);

                jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel8.setText("LIMITE DE CREDITO");

                txtLimitecredito.setEditable(false);
                txtLimitecredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);

                jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel9.setText("DEUDA ACTUAL");

                txtDeudatotal.setEditable(false);
                txtDeudatotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);

                lbEntrega.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbEntrega.setText("FECHA DE ENTREGA");

            } catch (Exception e) {
            }
            txtFechaEntrega.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtFechaEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtFechaEntregaKeyPressed(evt);
                }
            });

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel6.setText("ENTREGADO");


            txtEntregadoventa.setEditable(false);
            txtEntregadoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);


            jButton2.setText("jButton2");
            jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });

            // Closing with the window button does nothing by itself. formWindowClosing routes it
            // through salir, so the user must confirm before the dialog is disposed.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }

                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel1.setText("CANTIDAD DE CUOTAS                    FECHA DE INCIO DE CUOTA        DIAS ENTRE CUOTAS");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 490, 20));

            txtNumcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The starting "0" is replaced by "1" in inicializa or by the stored count in pasar.
            txtNumcuota.setText("0");
            txtNumcuota.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtNumcuotaFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtNumcuotaFocusLost(evt);
                }
            });
            txtNumcuota.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNumcuotaKeyPressed(evt);
                }

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtNumcuotaKeyTyped(evt);
                }
            });
            jPanel1.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 160, -1));

        } catch (Exception e) {
        }
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 130, 150, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("MONTO X CUOTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 160, -1, -1));

        txtMontoxcuota.setEditable(false);
        txtMontoxcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel1.add(txtMontoxcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 160, -1));
        jPanel1.add(lbinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 190, 20));
        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 750, 10));

        // This four-column placeholder model is replaced at once by table(), which installs
        // `modelo` with the real headers.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 160, 590, 290));

        jTextFieldDiasCuotas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 130, 140, -1));

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 110, 170, 50));

        // buttonGroup1 makes the two pagare options mutually exclusive. The "NO LLEVA PAGARE"
        // option starts selected, so the stored pagare flag is 0 unless the user picks "LLEVA
        // PAGARE".
        buttonGroup1.add(jRadioLLEVA);
        jRadioLLEVA.setText("LLEVA PAGARE");
        jPanel1.add(jRadioLLEVA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 140, -1));

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setSelected(true);
        jRadioButton2.setText("NO LLEVA PAGARE");
        jPanel1.add(jRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, -1, -1));

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("FRACCIONAMIENTO DE CUOTAS - PRE REGISTRO");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 740, -1));

        btnConfirmar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnConfirmar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/US-dollar.png"))); // NOI18N
        btnConfirmar.setText("F2: Confirmar");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmarKeyPressed(evt);
            }
        });
        jPanel1.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 500, 150, 40));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 500, 130, 40));

        btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnCancelar1.setText("F11 Salir");
        btnCancelar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 500, 140, 40));

        btnCancelar2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnCancelar2.setText("F3 Guardar");
        btnCancelar2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar2ActionPerformed(evt);
            }
        });
        btnCancelar2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar2KeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 500, 140, 40));

        jButton1.setText("HISTORICO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 150, -1));

        jLabel13.setText("RESPONSABLE:");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, 80, 20));

        // Both responsable and suma are disabled display fields. Their disabled text colour is set
        // to black so the values stay readable. txtResponsable holds "code - login" text, which
        // btnCancelar2ActionPerformed later splits.
        txtResponsable.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtResponsable.setEnabled(false);
        jPanel1.add(txtResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 150, -1));

        jLabel2.setText("SUMA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 460, 50, 20));

        txtSuma.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtSuma.setEnabled(false);
        jPanel1.add(txtSuma, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 460, 130, -1));
        jPanel1.add(canvas1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 260, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 670, 2));

        // jPanel1 is the only panel added to the content pane, so only components added to it are
        // shown.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 790, 550));

        setSize(new java.awt.Dimension(819, 601));
        setLocationRelativeTo(null);
    }

    /**
     * Typed characters go through utGen.soloEnteros, so the count field normally holds digits only
     * before Integer.parseInt reads it.
     */
    private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    /**
     * Enter moves on to the start-date field. Every key also passes through botonGen so the
     * function-key shortcuts work from this field.
     */
    private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Left and right arrows move focus and selection between the three payment options, because
     * the group alone would only move focus. Enter jumps to the start date.
     */
    private void rbQuincenalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            rbSemanal.requestFocus();
            rbSemanal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            rbMensual.requestFocus();
            rbMensual.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Unlike the other two options, Enter on monthly goes to the delivery-date field rather than
     * the start date.
     */
    private void rbMensualKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechaEntrega.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextFieldDiasCuotas.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Leaving the count field recomputes the per-installment amount from `saldo`, so
     * txtMontoxcuota is current before GENERAR copies it into each row.
     */
    private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {
        calculaMonto();
    }

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumcuota.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * OPERACION and the fields are reset before salir asks for confirmation. If the user answers
     * no, the dialog stays open with the reset values.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        OPERACION = 0;
        inicializa();
        salir();
    }

    /**
     * Confirming needs at least one generated row. confirmaVencre does its own checks on the count
     * and the reason.
     */
    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo.getRowCount() > 0) {
            confirmaVencre();
        } else {
            JOptionPane.showMessageDialog(FormVentaCreditoParaCorregirPrg.this, "GENERAR CUOTAS!!");
        }
    }

    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.doClick();
        }
        botonGen(evt);
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbSemanalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Proposes a first due date one month from today. java.util.Date is lenient, so for example
     * 31/01/2023 plus one month rolls over to 03/03/2023 rather than stopping in February.
     */
    private void rbMensualFocusGained(java.awt.event.FocusEvent evt) {
        if (rbMensual.isSelected()) {
            Date data = new Date();
            data.setMonth(data.getMonth() + 1);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    /**
     * The fortnightly option proposes today plus 15 days as the first due date.
     */
    private void rbQuincenalFocusGained(java.awt.event.FocusEvent evt) {
        if (rbQuincenal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 15);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    /**
     * The weekly option proposes today plus 8 days, the same step grabaCuotas uses when the weekly
     * option is selected.
     */
    private void rbSemanalFocusGained(java.awt.event.FocusEvent evt) {
        if (rbSemanal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 8);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    private void txtFechaEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
    }

    private void rbSemanalMouseReleased(java.awt.event.MouseEvent evt) {
    }

    /**
     * Mouse clicks repeat the focus handlers' date proposal, because clicking an already focused
     * radio button does not fire focusGained again.
     */
    private void rbSemanalMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbSemanal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 8);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    private void rbQuincenalMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbQuincenal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 15);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    private void rbMensualMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbMensual.isSelected()) {
            Date data = new Date();
            data.setMonth(data.getMonth() + 1);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    /**
     * A double-click opens the modal amount dialog, and show() blocks until it closes. A positive
     * amount turns the selected row into type "R" with that amount. recalcular then refreshes the
     * SUMA field, and on confirmation such rows are printed as REFUERZO.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(FormVentaCreditoParaCorregirPrg.this, true);
            f.show();
            if (f.monto > 0) {
                int codigo = tabla.getSelectedRow();
                modelo.setValueAt("R", codigo, 3);
                modelo.setValueAt(ut.cambDecimal(f.monto), codigo, 2);
                recalcular();
            }
        }
    }

    /**
     * Pressing F on a row opens the modal date dialog and writes the result into column 1.
     * grabaCuotas stores that column text as the due date, so edited dates are kept when
     * confirming. An empty result leaves the row unchanged.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(FormVentaCreditoParaCorregirPrg.this, true);
            f.show();
            if (f.fecha.length() > 0) {
                int codigo = tabla.getSelectedRow();
                modelo.setValueAt(f.fecha, codigo, 1);
                recalcular();
            }
        }
    }

    private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
    }

    /**
     * The schedule is only generated when both the count and the day interval parse to values
     * above zero and the start date passes ut.fechaCorrecta. Otherwise the click does nothing and
     * shows no message.
     */
    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {
        if (txtNumcuota.getText().length() > 0 && Integer.parseInt(txtNumcuota.getText()) > 0) {
            if (jTextFieldDiasCuotas.getText().length() > 0 && Integer.parseInt(jTextFieldDiasCuotas.getText()) > 0) {
                if (ut.fechaCorrecta(txtFecha.getText())) {
                    cargaCuotas();
                }
            }

        }
    }

    private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldDiasCuotas.selectAll();
    }

    /**
     * Enter on the GENERAR button presses it, so the whole entry sequence can be done from the
     * keyboard.
     */
    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Public flag that other code can read. The Cancel button sets it back to 0.
     */
    public int OPERACION = 0;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCancelar1;
    private javax.swing.JButton btnCancelar2;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.ButtonGroup buttonGroup1;
    private java.awt.Canvas canvas1;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioLLEVA;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JLabel lbEntrega;
    private javax.swing.JLabel lbinteres;
    private javax.swing.JRadioButton rbMensual;
    private javax.swing.JRadioButton rbQuincenal;
    private javax.swing.JRadioButton rbSemanal;
    private javax.swing.JTable tabla;
    private javax.swing.ButtonGroup tipopago;
    private javax.swing.JTextField txtDeudatotal;
    private javax.swing.JTextField txtEntregadoventa;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JFormattedTextField txtFechaEntrega;
    private javax.swing.JTextField txtLimitecredito;
    private javax.swing.JTextField txtMontoxcuota;
    private javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtResponsable;
    private javax.swing.JTextField txtSuma;

// End of variables declaration
    private void btnCancelar2ActionPerformed(java.awt.event.ActionEvent evt) {
        Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
        creditos_aprobar.setCra_codigo(DAOCreditos_aprobar.max() + 1);
        creditos_aprobar.setCra_cliente(clientec);
        creditos_aprobar.setCra_fecha(ut.fechaActual());
        creditos_aprobar.setCra_entregado(ut.cambNumero(txtEntregadoventa.getText()));
        // The currency comes from a static field of FormVentaCredito, so it reflects whatever that
        // form last set.
        creditos_aprobar.setCra_moneda(FormVentaCredito.moneda);
        creditos_aprobar.setCra_cantidadcuota(Integer.parseInt(txtNumcuota.getText()));
        creditos_aprobar.setCra_fechaentrega(txtFechaEntrega.getText());
        creditos_aprobar.setCra_fechainicio(txtFecha.getText());
        creditos_aprobar.setCra_diasentrecuota(Integer.parseInt(jTextFieldDiasCuotas.getText()));
        creditos_aprobar.setCra_montoporcuota(ut.cambNumero(txtMontoxcuota.getText()));
        int pagare = 0;
        if (jRadioLLEVA.isSelected()) {
            pagare = 1;
        }
        creditos_aprobar.setCra_pagare(pagare);
        creditos_aprobar.setCra_borrado(0);
        creditos_aprobar.setCra_maquina(ut.nombrePC());
        creditos_aprobar.setCra_fechacreacion(ut.fechaActual());
        creditos_aprobar.setCra_estado(0);
        creditos_aprobar.setCra_credito(numerodecreditoviejo);
        // The responsable text has the form built by saberResponsable, for example "5  -   admin".
        // Splitting on " - " matches the space, dash, space in the middle and gives "5 " as the
        // first part. Trimming that leaves 5. If the field is empty, parseInt fails and the save
        // stops with an exception.
        String[] res = txtResponsable.getText().trim().split(" - ");
        creditos_aprobar.setCra_responsable(Integer.parseInt(res[0].trim()));

        // Detail rows are written only after the header insert succeeds, each one tied to the new
        // header code. The dialog closes only on success.
        if (DAOCreditos_aprobar.insert(creditos_aprobar)) {
            CargarCuota(creditos_aprobar.getCra_codigo());
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            dispose();
        }
    }

    private void btnCancelar2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Opens the installment history list for the old credit number. Any exception while opening it
     * is swallowed.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            int numventa = numerodecreditoviejo;
            FromListCuotaModiRef l = new FromListCuotaModiRef(FormVentaCreditoParaCorregirPrg.this, true);
            l.setNumventa(numventa);
            l.show();

        } catch (Exception e) {
        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormPagareResta dialog = new FormPagareResta(null, true, 2836);
        dialog.txtMonto.setText("400,00");
        dialog.moneda = 1;
        dialog.show();
    }

    /**
     * Standalone launcher with no owner window. The extra listener ends the JVM when a close is
     * requested, in addition to the form's own salir prompt.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormVentaCreditoParaCorregirPrg dialog = new FormVentaCreditoParaCorregirPrg(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private utGen ut = new utGen();
    /**
     * totalc is the credit total received in ventaCre, with late interest added in refinance mode.
     * It becomes totalcredit and the basis of saldo in cargaVentacre.
     */
    private double totalc;
    /**
     * Down payment. ventaCre always sets it to 0, and it feeds the entrega and saldo rules of
     * cargaVentacre.
     */
    private double entregadoc;
    private double limitecre;
    private double deuda;
    private double montcuotai;
    /**
     * montocuota is the plain share saldo divided by the count. montcuotai is that share plus the
     * collector charge, and it is the value shown and copied into each generated row.
     */
    private double montocuota;
    /**
     * Amount to split into installments. ventaCre sets it equal to the total, and calculaMonto
     * divides it.
     */
    private double saldo;
    /**
     * A fixed collector charge, set in inicializa when the interest configuration is not
     * percentage based. It stays 0 in percentage mode.
     */
    private double interes;
    /**
     * Number (venc_nro) of the credit being replaced. It drives the sale lookup in cred, the
     * history, the responsable lookup and the final UPDATEs that mark it deleted.
     */
    private int numerodecreditoviejo;
    private int tipoperacionc;
    private int usuario;
    private int cantcuotas;
    private String clientec = "";
    private VentacredVO ventacre;
    /**
     * The configuration is read once when the dialog is created. Later changes to the
     * control-panel row are not seen by an open dialog.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Backing model shared by the grid and every row loop. Column 0 is the number, 1 the date
     * text, 2 the formatted amount, and 3 the type: "E" for a down payment, "C" for an
     * installment, "R" for an edited extra payment.
     */
    private TableModel modelo = new TableModel();
    /**
     * Set through setTipo. The value 2 selects the refinance path, which adds late interest in
     * ventaCre and uses the refinance texts in confirmaVencre. Any other value is treated as a
     * modification and is stored as venc_referencia and vcta_referencia.
     */
    private int tipomodi = 0;

    /**
     * Only user 1 gets the confirm button enabled. pasar enables it unconditionally on success, so
     * whichever of the two runs last decides its state.
     */
    public void setUsuario(int usuario) {
        this.usuario = usuario;
        if (usuario == 1) {
            btnConfirmar.setEnabled(true);
        } else {
            btnConfirmar.setEnabled(false);
        }
    }

    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO", "TIPO"};
        modelo.setColumnIdentifiers(col);
        tabla.setModel(modelo);
    }

    @Override
    public void ventaCre(double total, int entregado, String cliente, int numventa, int tipoperacion) {
        double inter = 0;
        //calcula el total mostrado
        if (tipomodi == 2) {
            List<VentacoutVO> listacuot = DAOVentacuota.listaCuotas(numventa);
            InteresVO inte = DAOInteres.buscaInt();
            for (int i = 0; i < listacuot.size(); i++) {
                VentacoutVO cuota = listacuot.get(i);
                double totinte2 = 0;
                //Calcula la estadia o la fecha pagada de la cuota, y verifica si la misma esta vencida
                if (((cuota.getPagado() == 0) && (ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0)) || cuota.getVcta_interes() > 0) {
                    int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                    // The day count is taken up to the date in txtFecha, which at this point is
                    // the one-month-ahead value from inicializa unless the caller changed it
                    // first.
                    totinte2 = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
                    totinte2 += cuota.getVcta_interes();

                }
                inter += totinte2;
            }
            total += inter;
        }
        double aumento = 70;
        totalc = total;
        clientec = ut.trim(cliente);
        // The down payment is forced to 0 whatever is passed in. The `entregado` argument only
        // decides, just below, whether the delivery-date field and label are shown.
        entregadoc = 0;
        numerodecreditoviejo = numventa;
        tipoperacionc = tipoperacion;
        saldo = total;
        ClienteVO cli = new ClienteVO();
        cli.setCedula(ut.trim(cliente));
        cli = DAOCliente.buscarClienteReducido(cli);
        // Fills the collector list and preselects the client's current collector. limitecre and
        // the deuda field come from the same lookup and the passed total.
        addItemCobrador(cli.getCobrador());
        limitecre = cli.getCredito();
        deuda = total;
        cambMon();
        saberSaldo(numventa + "");
        if (entregado == 0) {
            txtFechaEntrega.setVisible(false);
            lbEntrega.setVisible(false);
        }
        saberResponsable(numerodecreditoviejo);
    }

    /**
     * Copies the money fields to their text boxes using utGen's decimal format. The interest label
     * is only overwritten for a positive fixed charge, so the percentage text set by inicializa
     * stays visible otherwise.
     */
    private void cambMon() {
        txtEntregadoventa.setText(ut.cambDecimal(entregadoc));
        txtLimitecredito.setText(ut.cambDecimal(limitecre));
        txtDeudatotal.setText(ut.cambDecimal(saldo));
        txtMontoxcuota.setText(ut.cambDecimal(montcuotai));
        if (interes > 0) {
            lbinteres.setText(ut.cambDecimal(interes));
        }
    }

    /**
     * Resets the form: start date one month ahead, delivery date today, one installment, monthly
     * selected. A tipIcobro of 1 means the collector charge is a percentage, which is only shown
     * in the label, so `interes` becomes 0. Any other value takes a fixed amount per installment.
     */
    private void inicializa() {
        Date date = new Date();
        date.setMonth(date.getMonth() + 1);
        txtFecha.setValue(ut.dataString(date));
        txtFechaEntrega.setValue(ut.fechaActual());
        InteresVO inte = DAOInteres.buscaInt();
        if (inte.getTipIcobro() == 1) {
            lbinteres.setText(ut.cambDecimal(inte.getIntcobrador()) + " %");
            interes = 0;
        } else {
            interes = inte.getMontocobrador();
        }
        txtNumcuota.setText("1");
        rbMensual.doClick();
        cambMon();
    }

    /**
     * Fills the new ventacre row. The code is the last code plus one, so it must match the
     * `registro` value confirmaVencre computed just before, with no other insert in between.
     * numventa reuses the sale number of the old credit, found through cred. tipopago is 1 for
     * weekly, 2 for fortnightly and 3 for monthly.
     */
    private void cargaVentacre() {
        ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(ut.trim(clientec));
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(cred(numerodecreditoviejo));
        ventacre.setTipoperacion(tipoperacionc);
        if (rbSemanal.isSelected()) {
            ventacre.setTipopago(1);
        }
        if (rbQuincenal.isSelected()) {
            ventacre.setTipopago(2);
        }
        if (rbMensual.isSelected()) {
            ventacre.setTipopago(3);
        }
        // With a collector chosen, its code is stored on the credit, and salCobrador also writes
        // it to the client record as a side effect.
        if (chkCobrador.isSelected()) {
            ventacre.setTipcobro(1);
            ventacre.setCobrador(cobrador());
            salCobrador();
        } else {
            ventacre.setTipcobro(0);
            ventacre.setCobrador(0);
        }
        ventacre.setCantcuota(Integer.parseInt(txtNumcuota.getText()));
        ventacre.setFechaini(txtFecha.getText());
        ventacre.setInteres(0);
        ventacre.setMontoxcuo(ut.cambNumero(txtMontoxcuota.getText()));
        ventacre.setTotalcredit(totalc);
        // For operation types other than 8 and 9, a nonzero pc_cobentrega or pc_venta2 stores the
        // down payment as 0. With pc_cobentrega also set, saldo stays at the full total. Otherwise
        // saldo is total minus down payment. For example a total of 1000000 with operation 8 and a
        // 200000 down payment gives entrega 200000 and saldo 800000.
        if (tipoperacionc != 8 && tipoperacionc != 9 && (conf.getPc_cobentrega() != 0 || conf.getPc_venta2() != 0)) {
            ventacre.setEntrega(0);
        } else {
            ventacre.setEntrega(entregadoc);
        }
        if (tipoperacionc != 8 && tipoperacionc != 9 && conf.getPc_cobentrega() != 0) {
            ventacre.setSaldo(totalc);
        } else {
            ventacre.setSaldo(totalc - entregadoc);
        }
        ventacre.setInientrega(entregadoc);
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(txtFechaEntrega.getText());
        // The currency is copied from the old credit, not from the form's currency field.
        ventacre.setMoneda(DAOVentacred.BuscaCon(numerodecreditoviejo).getMoneda());
    }

    /**
     * Returns the venc_numventa of the credit row with the given number. It returns 0 when no row
     * matches or the query fails. The finally block closes the shared DB connection even on the
     * early return in the catch.
     */
    private int cred(int numventap) {
        int retornar = 0;
        try {
            DB.conecta();
            String sql = "select venc_numventa from ventacre where venc_nro=" + numventap;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                retornar = DB.resultset.getInt("venc_numventa");
                System.out.println(retornar);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return retornar;
        } finally {
            DB.desconecta();
        }
        return retornar;
    }

    /**
     * Confirmation sequence: a yes/no prompt, a count check, then a reason longer than five
     * characters after trimming. Cancelling the reason dialog returns null and shows the reminder
     * message.
     */
    private void confirmaVencre() {

        DialogoAviso dia = new DialogoAviso(null, true, "Desea Confirmar credito?!!");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            if (Integer.parseInt(txtNumcuota.getText()) > 0) {
                String motivo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE ACTUALIZACION");
                if (motivo != null && motivo.trim().length() > 5) {
                    // comillas duplicadas para insertar el motivo en el SQL
                    String motivoSql = motivo.replace("'", "''");
                    int ventaa = cred(numerodecreditoviejo);
                    int registrove = ventaa;
                    // `registro` predicts the code cargaVentacre will give the new credit.
                    // grabaCuotas stores it as vcta_nrocredito, so the installments point to the
                    // new credit.
                    int registro = DAOVentacred.ultimoCod() + 1;
                    int pagare = 0;
                    if (jRadioLLEVA.isSelected()) {
                        pagare = 1;
                    }
                    ClienteVO client = new ClienteVO();
                    client.setCedula(clientec);
                    // The client is loaded only to print its name and surname on the document.
                    ClienteVO cliente = DAOCliente.buscarClienteReducido(client);

                    txtResponsable.getText().trim().split(" - ");
                    ventacre = new VentacredVO();
                    cargaVentacre();
                    // The new credit and its installments are written before the old ones are
                    // touched. If either insert fails, the method returns and the old credit is
                    // not yet marked deleted. A credit inserted before a failed installment insert
                    // is not removed here.
                    if (!DAOVentacred.alta(ventacre)) {
                        return;
                    }
                    if (!grabaCuotas(registrove, registro)) {
                        return;
                    }

                    // The old credit gets borrado 1, the reason, tipomodi as reference and a
                    // detail text naming `registrove`, the sale number returned by cred.
                    if (tipomodi == 2) {//refinanciar
                        ut.executeSQL("UPDATE ventacre SET venc_anulacion='" + motivoSql + "' , venc_borrado = 1, venc_referencia = " + tipomodi + " , venc_detallereferencia = ' - CUENTA REFINANCIADA A NRO VENTA : " + registrove + " ' WHERE venc_nro=" + numerodecreditoviejo);
                    } else {
                        ut.executeSQL("UPDATE ventacre SET venc_anulacion='" + motivoSql + "' , venc_borrado = 1, venc_referencia = " + tipomodi + " , venc_detallereferencia = ' - CUENTA MODIFICADA A NRO VENTA : " + registrove + " ' WHERE venc_nro=" + numerodecreditoviejo);
                    }

                    // Every installment of the old credit is marked deleted with the same
                    // reference value, whatever its payment state.
                    ut.executeSQL("UPDATE vencuota SET vcta_borrado = 1, vcta_referencia = " + tipomodi + " where vcta_nrocredito=" + numerodecreditoviejo);
                    DialogoAviso dis = new DialogoAviso(FormVentaCreditoParaCorregirPrg.this, true, "Desea imprimir documento, para que firme el cliente?");
                    dis.show();
                    if (dis.getReturnStatus() == DialogoAviso.RET_OK) {
                        listadonew = new ArrayList<>();
                        String tipo = "";
                        String tipo2 = "";
                        if (tipomodi == 2) {//refinanciar
                            tipo = "CUENTA REFINANCIADA";
                            tipo2 = "refinanciar";
                        } else {
                            tipo = "CUENTA MODIFICADA";
                            tipo2 = "modificar";
                        }
                        String clientes = cliente.getNombre().trim() + " " + cliente.getApellido();
                        String datsd[] = new String[]{tipo, clientes, motivo, tipo2};
                        // The print rows copy the four table columns. Type "C" is printed as CUOTA
                        // and every other type, including "E" and "R", as REFUERZO.
                        for (int s = 0; s < modelo.getRowCount(); s++) {
                            String dos = "";
                            if (modelo.getValueAt(s, 3).toString().equals("C")) {
                                dos = "CUOTA";
                            } else {
                                dos = "REFUERZO";
                            }
                            String[] datS = new String[]{modelo.getValueAt(s, 0).toString(), modelo.getValueAt(s, 1).toString(), modelo.getValueAt(s, 2).toString(), dos};
                            listadonew.add(datS);
                        }
                        ImprimirDocumento dialog = new ImprimirDocumento(FormVentaCreditoParaCorregirPrg.this, true);
                        dialog.pasar(listadonew, datsd);
                        dialog.setLocationRelativeTo(null);
                        dialog.show();
                    }
                    // Marks the pre-approval loaded by pasar as approved (estado 1), with the
                    // reason, approving user, machine and timestamp. If pasar never ran,
                    // codigopreaprobacion is 0.
                    ut.executeSQL("UPDATE creditos_aprobar SET cra_estado=1, cra_motivo='" + motivoSql + "', cra_usuarioaprobacion=" + usuario + ", cra_maquinaaprobacion='" + ut.nombrePC() + "', cra_fechaaprobacion='" + ut.fechaActual() + " " + ut.getHora() + "' WHERE cra_codigo=" + codigopreaprobacion);
                    System.out.println("UPDATE creditos_aprobar SET cra_estado=1, cra_motivo='" + motivoSql + "', cra_usuarioaprobacion=" + usuario + ", cra_maquinaaprobacion='" + ut.nombrePC() + "', cra_fechaaprobacion='" + ut.fechaActual() + " " + ut.getHora() + "' WHERE cra_codigo=" + codigopreaprobacion);
                    // Refreshes the pending-approval list through a static button of that form, so
                    // this relies on that form having been created.
                    FormListadoParaAprobar.btnBuscar.doClick();
                    dispose();

                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir motivo de la actualizacion!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad de cuotas mayor a 0!!!");
                txtNumcuota.requestFocus();
            }
        }
    }

    /**
     * Writes all non-"E" rows in a single multi-row INSERT. Installment numbers restart at 1 and
     * count only the stored rows, and each code is ultcod plus that number. Four placeholders per
     * row (cedula, empty payment date, due date, last-payment date) are bound in the same order
     * they were added to `parametros`.
     */
    private boolean grabaCuotas(int venta, int numventac) {
        int tippago = 0;
        Date date = ut.stringData(txtFecha.getText());
        int ultcod = DAOVentacuota.ultimoCod();
        String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago)values";
        List<String> parametros = new ArrayList<>();
        int dfebrero = 0;
        int i = 1;
        for (int s = 0; s < modelo.getRowCount(); s++) {
            // Down-payment rows are skipped, so a table with an "E" row plus three "C" rows gives
            // installments 1 to 3. If every row is "E", no VALUES tuple is appended and executing
            // the statement fails, which returns false.
            if (!modelo.getValueAt(s, 3).equals("E")) {
                String fechaCuota = modelo.getValueAt(s, 1).toString();
                double montoCuotaRefuerzo = ut.cambNumero(modelo.getValueAt(s, 2).toString());
                VentacoutVO cuotas = new VentacoutVO();
                cuotas.setCodigo(ultcod + i);
                cuotas.setNumcuota(i);
                cuotas.setNumventa(venta);
                cuotas.setNumcredito(numventac);
                if (chkCobrador.isSelected()) {
                    cuotas.setTipcobro(1);
                    cuotas.setCobrador(cobrador());
                } else {
                    cuotas.setTipcobro(0);
                }
                cuotas.setCliente(new ClienteVO());
                cuotas.getCliente().setCedula(ut.trim(clientec));
                cuotas.setFechapago("");
                date.setDate(date.getDate() + tippago);
                // Due date and last-payment date both come from the table's FECHA text, so dates
                // changed with the F key are what gets stored.
                cuotas.setFechavencimiento(fechaCuota);
                cuotas.setVcta_fechaultpago(fechaCuota);
                cuotas.setTotalpagar(montoCuotaRefuerzo);
                cuotas.setInterespaga(0);
                cuotas.setCotizaciondia(new CotizacionVO());
                cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                cuotas.getCotizaciondia().setRealventa(ut.getReal());
                cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
                if (i != 1) {
                    // Rows after the first are prefixed with a comma so the tuples form a valid
                    // VALUES list. Numeric columns are inlined, and the borrado and pagado flags
                    // are written as 0.
                    sql = sql.concat(",(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",?,?,?," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + "," + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",?)");
                } else {
                    sql = sql.concat("(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",?,?,?," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + "," + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",?)");
                }
                parametros.add(ut.trim(cuotas.getCliente().getCedula()));
                parametros.add(cuotas.getFechapago());
                parametros.add(cuotas.getFechavencimiento());
                parametros.add(cuotas.getVcta_fechaultpago());
                if (rbSemanal.isSelected()) {
                    tippago = 8;
                }
                if (rbQuincenal.isSelected()) {
                    tippago = 15;
                }
                // For monthly schedules this step keeps `date` in February when a January date
                // falls past day 28. It sets 28 February, remembers the original day in dfebrero,
                // and restores that day on the following month.
                if (rbMensual.isSelected()) {
                    if (dfebrero == 0) {
                        if ((date.getMonth()) == 0) {
                            if (date.getDate() > 28) {
                                dfebrero = date.getDate();
                                date.setDate(28);
                                date.setMonth(1);
                            } else {
                                date.setMonth(date.getMonth() + 1);
                            }
                        } else {
                            date.setMonth(date.getMonth() + 1);
                        }
                    } else {
                        date.setMonth(date.getMonth() + 1);
                        date.setDate(dfebrero);
                        dfebrero = 0;
                    }
                }
                i++;
            }

        }
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            for (int p = 0; p < parametros.size(); p++) {
                // Parameters are bound with Types.OTHER, so the database driver converts the
                // strings to the column types, including the date columns.
                DB.stmt.setObject(p + 1, parametros.get(p), java.sql.Types.OTHER);
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar cuotas");
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public void GrabaPago(int numcredito) {
    }

    /**
     * Disposes the dialog only when the user confirms. Otherwise everything stays as it was.
     */
    private void salir() {
        DialogoAviso con = new DialogoAviso(null, true, "Cancelar Credito?");
        con.show();
        if (con.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }

    /**
     * Key shortcuts shared by the field handlers: F5 presses confirm, F8 presses cancel and Escape
     * asks to close.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnConfirmar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            salir();
        }
    }

    /**
     * Fills the combo with "code - surname, name" entries, the format that cobrador and
     * salCobrador split on " - ". When a positive collector code is given, the matching entry is
     * selected. If no entry matches, the first one stays selected.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }

    /**
     * Reads the code before " - " from the selected entry and returns it only when an employee
     * with that code has the cobrador flag set to 1. Otherwise it returns 0.
     */
    private int cobrador() {
        int cobrador = 0;
        List<EmpleadoVO> emp = DAOEmpleado.listaEmpl();
        String ced = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        String temp[] = new String[2];
        temp = ced.split(" - ");
        for (int i = 0; i < emp.size(); i++) {
            EmpleadoVO emple = emp.get(i);
            if (emple.getCobrador() == 1) {
                if (emple.getCodigo() == Integer.parseInt(temp[0])) {
                    cobrador = emple.getCodigo();
                }
            }
        }
        return cobrador;
    }

    /**
     * Divides `saldo` by the count. With a collector, it adds either the percentage computed by
     * ut.calIntcobrador or the fixed charge. For example a saldo of 1200000 over 12 installments
     * gives 100000, and a fixed charge of 5000 makes it 105000. An empty or zero count resets the
     * field to "0" and both amounts to 0.
     */
    private void calculaMonto() {
        if (!txtNumcuota.getText().equals("") && Integer.parseInt(txtNumcuota.getText()) > 0) {
            if (chkCobrador.isSelected()) {
                montocuota = saldo / Integer.parseInt(txtNumcuota.getText());
                InteresVO inte = DAOInteres.buscaInt();
                if (inte.getTipIcobro() == 1) {
                    montcuotai = montocuota + ut.calIntcobrador(montocuota);
                } else {
                    montcuotai = montocuota + inte.getMontocobrador();
                }
                cambMon();
            } else {
                montocuota = saldo / Integer.parseInt(txtNumcuota.getText());
                montcuotai = montocuota;
                cambMon();
            }
        } else {
            txtNumcuota.setText("0");
            montcuotai = 0;
            montocuota = 0;
            cambMon();
        }

    }

    /**
     * Saves the chosen collector's code on the client, matched by trimmed cedula. Errors only show
     * a message, so cargaVentacre carries on.
     */
    private void salCobrador() {
        try {
            DB.conecta();
            String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String tem[] = cod.split(" - ");
            String sql = "update clientes set cli_cobrador=" + Integer.parseInt(tem[0]) + " where trim(cli_cedula)=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.trim(clientec));
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar cobrador");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Sums the saldo of the client's non-deleted credits and stores it as the client's debt. With
     * no matching rows SUM yields NULL, which getDouble reads as 0. On a query error it returns
     * without updating the debt.
     */
    private void saldoCli(String ced) {
        double totsaldo = 0;
        try {
            DB.conecta();
            String sql = "select SUM(venc_saldo) as total from ventacre where trim(venc_cliente)=? and venc_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.trim(ced));
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                totsaldo = rs.getDouble("total");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }
        DAOCliente.actDeuda(totsaldo, ced);
    }

    /**
     * Orders the five currency names so that the base currency configured in pc_moneda (0 to 4)
     * comes first. A value outside that range leaves all names empty.
     */
    private void cmbMoneda() {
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
        } catch (Exception e) {
            JOptionPane.showMessageDialog(FormVentaCreditoParaCorregirPrg.this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Rows for the signing document, rebuilt on each confirmation before being passed to
     * ImprimirDocumento.
     */
    List<String[]> listadonew = new ArrayList<String[]>();

    /**
     * Rebuilds the schedule from the count, the start date and the day interval. Rows are removed
     * from the end so the remaining indexes stay valid. Each row's amount is the current
     * txtMontoxcuota text. An interval of exactly "30" means calendar months, and any other value
     * means that many days.
     */
    private void cargaCuotas() {
        // Limpia los datos de la tabla
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            int cantcuotas = Integer.parseInt(txtNumcuota.getText());
            int inicio = 1;
            String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(ut.stringData(txtFecha.getText())).split("/");
            int diav = Integer.parseInt(dia[0]);

            Date fechainicia = ut.stringData(txtFecha.getText());
            String dat[] = new String[4];
            // A positive down payment adds a row numbered "0" of type "E", dated with the delivery
            // date. grabaCuotas leaves it out, but SUMA includes it.
            if (txtEntregadoventa.getText().length() > 0) {
                if (ut.cambNumero(txtEntregadoventa.getText()) > 0) {
                    dat[0] = "0";
                    dat[1] = txtFechaEntrega.getText();
                    dat[2] = txtEntregadoventa.getText();
                    dat[3] = "E";
                    modelo.addRow(dat);

                    System.out.println(FormVentaCredito.moneda);
                }
            }
            // The branch is chosen by the start day. Days up to 28 exist in every month, so
            // Date.setMonth can be used directly: 15/03 with "30" gives 15/03, 15/04, 15/05, and
            // with "15" gives 15/03, 30/03, 14/04.
            if (diav > 28) {
                if (diav != 31) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(ut.stringData(txtFecha.getText()));
                    System.out.println("sss");
                    for (; inicio <= cantcuotas; inicio++) {
                        String datos[] = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = txtMontoxcuota.getText();
                        datos[3] = "C";
                        modelo.addRow(datos);
                        // For day 29 or 30, Calendar clamps the end of the month. When the date
                        // being advanced is in February, the lost days are added back. For example
                        // 30/01/2023 gives 28/02, then 28/03 plus 2 days, which is 30/03.
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            if (cal.getTime().getMonth() == 1) {
                                String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                                int diaf = Integer.parseInt(fe[0]);
                                int diaagregar = (diav - diaf);
                                cal.add(Calendar.MONTH, 1);
                                cal.add(Calendar.DATE, diaagregar);
                                fechainicia = cal.getTime();
                            } else {
                                cal.add(Calendar.MONTH, 1);
                                fechainicia = cal.getTime();
                            }
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }
                    }
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(ut.stringData(txtFecha.getText()));
                    System.out.println("sss");
                    for (; inicio <= cantcuotas; inicio++) {
                        String datos[] = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = txtMontoxcuota.getText();
                        datos[3] = "C";
                        modelo.addRow(datos);
                        // For day 31, each step adds a month to `cal` and uses that month's last
                        // day. 31/01/2023 gives 28/02, 31/03, 30/04. `cal` itself can drift to day
                        // 28, but only its month and year are read.
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            cal.add(Calendar.MONTH, 1);

                            int ultimo = cal.getActualMaximum(Calendar.DATE);

                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }
                    }
                }
            } else {
                for (; inicio <= cantcuotas; inicio++) {
                    String datos[] = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = txtMontoxcuota.getText();
                    datos[3] = "C";
                    modelo.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        fechainicia.setMonth(fechainicia.getMonth() + 1);
                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                }
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
        SumaCuota();
    }

    /**
     * Adds column 2 of every row, whatever its type, and shows the total formatted.
     */
    private void SumaCuota() {
        double monto = 0;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            monto += ut.cambNumero(modelo.getValueAt(i, 2).toString());
        }
        txtSuma.setText(ut.cambDecimal(monto));
    }

    /**
     * Called after a row's amount or date changes. It refreshes the SUMA total and moves focus to
     * the confirm button when rows exist.
     */
    private void recalcular() {
        if (modelo.getRowCount() > 0) {
            double refuerzo = 0;
            double cuotas = 0;
            int numeroref = 0;
            int numerocuota = 0;
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                if (modelo.getValueAt(i, 3).toString().equals("C")) {
                    cuotas += ut.cambNumero(modelo.getValueAt(i, 2).toString());
                    numerocuota += 1;
                }
                if (modelo.getValueAt(i, 3).toString().equals("R")) {
                    numeroref += 1;
                    refuerzo += ut.cambNumero(modelo.getValueAt(i, 2).toString());
                }
            }
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                if (modelo.getValueAt(i, 3).toString().equals("C")) {
                }
            }
            btnConfirmar.requestFocus();
        }
        SumaCuota();
    }
    
    /**
     * Returns the product code from the first ventadet row found for that number, or an empty
     * string when there is none or the query fails.
     */
    private String saberProd(int numventac) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT det_codprod from ventadet where det_nro = " + numventac;
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("det_codprod");
                System.out.println("saberProd" + volver);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Must be called before ventaCre for the refinance interest to be added.
     */
    public void setTipo(int i) {
        tipomodi = i;
    }

    /**
     * Stores every grid row, including an "E" row, as a detail line of the given pre-approval.
     * Values are read through the grid in view column order and the amount text is converted back
     * to a number.
     */
    private void CargarCuota(int cra_codigo) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            Creditos_aprobar_detalleVO creditos_aprobar_detalle = new Creditos_aprobar_detalleVO();
            creditos_aprobar_detalle.setCrd_aprobacion(cra_codigo);
            creditos_aprobar_detalle.setCrd_nrocuota(tabla.getValueAt(i, 0).toString());
            creditos_aprobar_detalle.setCrd_fecha(tabla.getValueAt(i, 1).toString());
            creditos_aprobar_detalle.setCrd_monto(ut.cambNumero(tabla.getValueAt(i, 2).toString()));
            creditos_aprobar_detalle.setCrd_tipo(tabla.getValueAt(i, 3).toString());
            DAOCreditos_aprobar_detalle.insert(creditos_aprobar_detalle);
        }
    }

    /**
     * Code of the pre-approval loaded by pasar, used by the approval UPDATE in confirmaVencre.
     * swpasar is set to 1 once pasar has run.
     */
    int codigopreaprobacion = 0;
    int swpasar = 0;

    /**
     * Loads a stored pre-approval and its detail lines into the fields and the grid. Rows are
     * appended to whatever `modelo` already holds. Any failure, including a non-numeric code,
     * disables confirm and shows an error. Success enables confirm and fills the responsable field
     * for the credit.
     */
    public void pasar(String numcredito, String codigo) {
        try {
            Creditos_aprobarVO creditos_aprobar = DAOCreditos_aprobar.buscaCreditos_aprobarCODIGO(Integer.parseInt(codigo));
            swpasar = 1;
            double saldo_cliente = saberSaldo(numcredito);
            double interes = creditos_aprobar.getCra_saldo() - saldo_cliente;
            
            txtEntregadoventa.setText(ut.cambDecimal(creditos_aprobar.getCra_entregado())); 
            txtNumcuota.setText(creditos_aprobar.getCra_cantidadcuota()+"");
            txtFechaEntrega.setText(creditos_aprobar.getCra_fechaentrega());
            txtFecha.setText(creditos_aprobar.getCra_fechainicio());
            jTextFieldDiasCuotas.setText(creditos_aprobar.getCra_diasentrecuota() + "");
            txtMontoxcuota.setText(ut.cambDecimal(creditos_aprobar.getCra_montoporcuota()));
            if(creditos_aprobar.getCra_pagare() ==1){
                jRadioLLEVA.setSelected(true);
            }else{
                jRadioButton2.setSelected(true);
            }

            List<Creditos_aprobar_detalleVO> listas = DAOCreditos_aprobar_detalle.listarCreditos_aprobar_detalle(creditos_aprobar.getCra_codigo());
            for (int is = 0; is < listas.size(); is++) {
                Creditos_aprobar_detalleVO creditos_aprobar_detalle = listas.get(is);
                String[] datos = {creditos_aprobar_detalle.getCrd_nrocuota(), creditos_aprobar_detalle.getCrd_fecha(), ut.cambDecimal(creditos_aprobar_detalle.getCrd_monto()), creditos_aprobar_detalle.getCrd_tipo()};
                System.out.println("" + datos[0]);
                modelo.addRow(datos);
            }
            codigopreaprobacion = creditos_aprobar.getCra_codigo();
            saberResponsable(Integer.parseInt(numcredito));
            btnConfirmar.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            btnConfirmar.setEnabled(false);
            JOptionPane.showMessageDialog(null, "Error al cargar datos de la preaprobacion!");
        }
    }

    /**
     * Fills the responsable field with "user code  -   login" for the credit. If no row is
     * returned or the query fails, the field keeps its previous text.
     */
    private void saberResponsable(int numventac) {
        try {
            DB.conecta();
            String sql = "SELECT venc_responsable || '  -   ' || us_login as login FROM ventacre FULL OUTER JOIN usuario on us_nro = venc_responsable  where venc_nro=" + numventac;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                txtResponsable.setText(DB.resultset.getString("login"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads the credit's balance from saldo_por_credito. It returns 0 when there is no row or the
     * query fails.
     */
    private double saberSaldo(String numventa) {

        double volver = 0;
        try {
            DB.conecta();
            String sql = "select saldo from saldo_por_credito where credito =" + numventa;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
}
