/*
 * Swing dialog for correcting the due dates of one credit's installments in the vencuota table.
 * The static cargarTabla fills the shared static modelo with that credit's installments and writes
 * their count into txtNumcuota, which is assigned only when an instance builds its components, so
 * a dialog must be constructed first or that step fails into the load-error message. GENERAR fills
 * the FECHA NUEVO column with a schedule built from the start date in txtFecha and the day step. A
 * double-click sets one row's new date by hand, and Guardar writes every non-empty FECHA NUEVO
 * back, keyed by vcta_nro.
 */
package formularios.Caja;

import Model.VentacredVO;

import Util.DialogoAviso;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

public class FormCorregirVencuotaFecha extends javax.swing.JDialog {

    /**
     * Order matters: initComponents creates tabla and the date fields, table() then swaps the
     * placeholder model for the shared modelo, and inicializa writes default dates into fields
     * that must already exist. The owner is passed only to the JDialog superclass.
     */
    public FormCorregirVencuotaFecha(JDialog FormPagoVenta, boolean modal) {
        super(FormPagoVenta, modal);
        initComponents();
        table();
        inicializa();
    }

    public int OPERACION = 0;
    private javax.swing.JButton btnCancelar1;
    private javax.swing.JButton btnGuardar;
    private javax.swing.ButtonGroup buttonGroup1;
    private java.awt.Canvas canvas1;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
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
    /**
     * Static so the static cargarTabla can publish the loaded installment count; cargaCuotas reads
     * it back as the number of rows to fill. Each new instance reassigns it in initComponents.
     */
    public static javax.swing.JTextField txtNumcuota;

    public static utGen ut = new utGen();
    /*aqui outras variavias */
// variables
    private double totalc;
    private double entregadoc;
    private double limitecre;
    private double deuda;
    private double montcuotai;
    private double montocuota;
    private double saldo;
    private double interes;
    private int numerodecreditoviejo;
    private int tipoperacionc;
    private int usuario;
    private int cantcuotas;
    private String clientec = "";
    private VentacredVO ventacre;
    /**
     * Shared by every instance and by cargarTabla. Rows hold N. CUOTA, FECHA, FECHA NUEVO, MONTO,
     * TIPO and CODIGO at indices 0 to 5, and other methods address cells by those indices.
     */
    public static TableModel modelo = new TableModel();
    private int tipomodi = 0;

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /**
     * Builds the widgets and places them with absolute coordinates. Each listener forwards to one
     * handler method further down.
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
        cmbCobrador = new javax.swing.JComboBox();
        jLabel8 = new javax.swing.JLabel();
        txtLimitecredito = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtDeudatotal = new javax.swing.JTextField();
        lbEntrega = new javax.swing.JLabel();
        // MaskFormatter's constructor declares a checked ParseException, hence the try. The mask
        // admits only digits, in groups of two, two and four separated by slashes.
        try {
            MaskFormatter mascarsa = new MaskFormatter("##/##/####");
            txtFechaEntrega = new javax.swing.JFormattedTextField(mascarsa);
            jLabel6 = new javax.swing.JLabel();
            txtEntregadoventa = new javax.swing.JTextField();
            jButton2 = new javax.swing.JButton();
            jPanel1 = new javax.swing.JPanel();
            jLabel1 = new javax.swing.JLabel();
            try {
                MaskFormatter mascara = new MaskFormatter("##/##/####");
                txtFecha = new javax.swing.JFormattedTextField(mascara);
                lbinteres = new javax.swing.JLabel();
                jSeparator3 = new javax.swing.JSeparator();
                jScrollPane1 = new javax.swing.JScrollPane();
                tabla = new javax.swing.JTable();
                jTextFieldDiasCuotas = new javax.swing.JTextField();
                jButtonGenerar = new javax.swing.JButton();
                jLabel10 = new javax.swing.JLabel();
                btnCancelar1 = new javax.swing.JButton();
                btnGuardar = new javax.swing.JButton();
                canvas1 = new java.awt.Canvas();
                txtNumcuota = new javax.swing.JTextField();

                jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FORMA DE PAGO", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
                jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                // The three radio buttons share tipopago, so choosing one clears the others; a
                // click or a focus gain on the selected one recomputes txtFecha from today.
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
                // Mensual starts selected, matching the one-month-ahead default that inicializa
                // writes into txtFecha.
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

                // Stays disabled until chkCobrador is ticked; chkCobradorActionPerformed toggles
                // it.
                cmbCobrador.setEnabled(false);

                jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel8.setText("LIMITE DE CREDITO");

                txtLimitecredito.setEditable(false);
                txtLimitecredito.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel9.setText("DEUDA ACTUAL");

                txtDeudatotal.setEditable(false);
                txtDeudatotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                lbEntrega.setFont(new java.awt.Font("Tahoma", 1, 11));
                lbEntrega.setText("FECHA DE ENTREGA");
            } catch (Exception e) {
            }
            txtFechaEntrega.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtFechaEntrega.addKeyListener(new java.awt.event.KeyAdapter() {

                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtFechaEntregaKeyPressed(evt);
                }
            });

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel6.setText("ENTREGADO");

            txtEntregadoventa.setEditable(false);
            txtEntregadoventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

            jButton2.setText("jButton2");
            jButton2.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });

            // With DO_NOTHING_ON_CLOSE the close button does nothing by itself; the windowClosing
            // listener below calls salir, which disposes the dialog.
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
            jLabel1.setText("FECHA DE INCIO DE CUOTA        DIAS ENTRE CUOTAS              CANT. CUOTA");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 400, 20));
        } catch (Exception e) {
        }
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 150, -1));
        jPanel1.add(lbinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 190, 20));
        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 590, 10));

        // Placeholder model only; table() replaces it with the shared modelo right after
        // initComponents returns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 590, 280));

        jTextFieldDiasCuotas.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Starts at 0, which jButtonGenerarActionPerformed rejects, so a positive step must be
        // typed before GENERAR has any effect.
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
        jPanel1.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 60, 140, -1));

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
        jPanel1.add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 40, 170, 50));

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("CORRECCION DE CUOTAS TABLA VENCUOTA");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 600, -1));

        btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12));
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
        jPanel1.add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 390, 120, 40));

        btnGuardar.setFont(new java.awt.Font("Arial", 1, 12));
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnGuardar.setText("F3 Guardar");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 390, 140, 40));
        jPanel1.add(canvas1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 260, -1));

        // Not editable: it shows the installment count that cargarTabla writes, and cargaCuotas
        // uses that count as the number of table rows to fill.
        txtNumcuota.setEditable(false);
        txtNumcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtNumcuota.setText("0");
        jPanel1.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, 80, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 610, 440));

        setSize(new java.awt.Dimension(633, 474));
        setLocationRelativeTo(null);
    }
    //GEN-END:initComponents

    private void rbQuincenalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbQuincenalKeyPressed
        // Left and right arrows move the selection along Semanal, Quincenal, Mensual, and focus
        // follows it; Enter jumps to txtFecha. botonGen still sees the same key afterwards, so F5
        // and Escape work here too.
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
    }//GEN-LAST:event_rbQuincenalKeyPressed

    private void rbMensualKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbMensualKeyPressed
        // Only a left arrow is handled, since Mensual is last in the row. Enter goes to
        // txtFechaEntrega, whose own Enter handler moves on to txtFecha.
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechaEntrega.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbMensualKeyPressed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        // Enter moves to the day-step field, continuing the keyboard path of date, then step, then
        // GENERAR.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextFieldDiasCuotas.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
        // Keeps the combo box enabled exactly while the checkbox is ticked.
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }//GEN-LAST:event_chkCobradorActionPerformed

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobradorKeyPressed
        // Only the F5 and Escape shortcuts of botonGen take effect on this checkbox.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_chkCobradorKeyPressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        salir();
    }//GEN-LAST:event_formWindowClosing

    private void rbSemanalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbSemanalKeyPressed
        // Right arrow moves to Quincenal, and there is no left neighbour. Enter jumps to txtFecha.
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbSemanalKeyPressed

    private void rbMensualFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_rbMensualFocusGained
        // With Mensual selected, txtFecha becomes today plus one month. Date.setMonth is lenient:
        // month 12 rolls into January of the next year, and a day the target month lacks spills
        // over, so day 31 plus one month into a 30-day month lands on the 1st of the month after.
        if (rbMensual.isSelected()) {
            Date data = new Date();
            data.setMonth(data.getMonth() + 1);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbMensualFocusGained

    private void rbQuincenalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_rbQuincenalFocusGained
        // Fifteen days ahead. setDate normalises an out-of-range day, so day 20 plus 15 in a
        // 30-day month becomes day 5 of the next month.
        if (rbQuincenal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 15);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbQuincenalFocusGained

    private void rbSemanalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_rbSemanalFocusGained
        // Semanal puts the first date eight days after today, with month-end overflow rolling
        // forward as in the other handlers.
        if (rbSemanal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 8);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbSemanalFocusGained

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void txtFechaEntregaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaEntregaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
    }//GEN-LAST:event_txtFechaEntregaKeyPressed

    private void rbSemanalMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbSemanalMouseReleased
    }//GEN-LAST:event_rbSemanalMouseReleased

    private void rbSemanalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbSemanalMouseClicked
        // Click counterpart of rbSemanalFocusGained, applying the same eight-day offset when the
        // click leaves Semanal selected.
        if (rbSemanal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 8);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbSemanalMouseClicked

    private void rbQuincenalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbQuincenalMouseClicked
        // Same fifteen-day computation as rbQuincenalFocusGained, run on click.
        if (rbQuincenal.isSelected()) {
            Date data = new Date();
            data.setDate(data.getDate() + 15);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbQuincenalMouseClicked

    private void rbMensualMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbMensualMouseClicked
        // Same one-month computation as rbMensualFocusGained, run on click.
        if (rbMensual.isSelected()) {
            Date data = new Date();
            data.setMonth(data.getMonth() + 1);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbMensualMouseClicked

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A double-click opens FIngresoFecha modally, so show() blocks until it closes, and only
        // then is its static fecha read. A non-empty value goes into FECHA NUEVO (column 2) of the
        // selected row of the shared model; an empty one leaves the row unchanged.
        if (evt.getClickCount() == 2) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            f.show();
            if (FIngresoFecha.fecha.length() > 0) {
                int codigo = tabla.getSelectedRow();
                modelo.setValueAt(FIngresoFecha.fecha, codigo, 2);
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyPressed
        // Enter hands focus to GENERAR, whose own Enter handler then clicks it.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyPressed

    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonGenerarActionPerformed
        // Generates only when the step text is non-empty and above zero and ut.fechaCorrecta
        // accepts txtFecha; otherwise nothing happens and no message is shown. The length test
        // runs first, so an empty field is never parsed.
        if ((jTextFieldDiasCuotas.getText().length() > 0 && Integer.parseInt(jTextFieldDiasCuotas.getText()) > 0) && ut.fechaCorrecta(txtFecha.getText())) {
            cargaCuotas();
        }
    }//GEN-LAST:event_jButtonGenerarActionPerformed

    private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyTyped
        // Every typed character is passed to ut.soloEnteros before it reaches the field.
        ut.soloEnteros(evt);
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyTyped

    private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasFocusGained
        // Selecting all on focus lets a typed value replace the default 0 instead of being
        // appended to it.
        jTextFieldDiasCuotas.selectAll();
    }//GEN-LAST:event_jTextFieldDiasCuotasFocusGained

    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGenerarKeyPressed

        // Enter on the focused button triggers the same action as a mouse click.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }//GEN-LAST:event_jButtonGenerarKeyPressed

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelar1ActionPerformed
        salir();
    }//GEN-LAST:event_btnCancelar1ActionPerformed

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelar1KeyPressed
    }//GEN-LAST:event_btnCancelar1KeyPressed

    /**
     * Writes each row's FECHA NUEVO into vcta_fechavenci after the user confirms; a return status
     * of 1 means yes. Rows whose FECHA NUEVO is empty are skipped.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed  
        DialogoAviso d = new DialogoAviso(this, true, "¿CAMBIAR LA FECHA?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            for (int i = 0; i < modelo.getRowCount(); i++) {
                // Column 5 holds vcta_nro. Parsing to int and back strips surrounding spaces and
                // leading zeros. A non-numeric cell throws NumberFormatException, which is not
                // caught here and stops the loop with earlier rows already written.
                String cod = String.valueOf(Integer.parseInt(tabla.getValueAt(i, 5).toString().trim()));
                // Column 2 is FECHA NUEVO, which cargarTabla loads as an empty string, so rows
                // never given a new date are skipped below.
                String fecha = tabla.getValueAt(i, 2).toString();
                // A non-empty date is normalised by parsing and reformatting it. A row whose date
                // fails to parse is skipped and not updated. An empty cell is skipped as well.
                if (fecha.length() > 0) {
                    try {
                        fecha = ut.dataString(ut.stringData(fecha));
                    } catch (Exception e) {
                        continue;
                    }
                } else {
                    continue;
                }
                // One UPDATE per row, keyed by the vcta_nro from column 5, so each row is written
                // independently of the others.
                String sql = "UPDATE vencuota SET vcta_fechavenci='" + fecha + "' WHERE vcta_nro=" + cod;
                ut.executeSQL(sql);
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    }//GEN-LAST:event_jButton2ActionPerformed

    public static void main(String args[]) {
        // Standalone launch with no owner: no credit is loaded, so the table starts empty, and
        // closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormCorregirVencuotaFecha dialog = new FormCorregirVencuotaFecha(null, true);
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

    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "FECHA NUEVO", "MONTO", "TIPO", "CODIGO"};
        modelo.setColumnIdentifiers(col);
        // Column reordering is off because btnGuardar reads cells through tabla.getValueAt, which
        // takes view column indices. With a fixed order, indices 2 and 5 always mean FECHA NUEVO
        // and CODIGO.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
    }

    private void inicializa() {
        Date date = new Date();
        // Start date one month from today, matching the preselected Mensual button; the delivery
        // field gets the value of ut.fechaActual().
        date.setMonth(date.getMonth() + 1);
        txtFecha.setValue(ut.dataString(date));
        txtFechaEntrega.setValue(ut.fechaActual());
    }

    private void salir() {
        // Single exit path, used by the Salir button, the window close handler and Escape through
        // botonGen.
        this.dispose();
    }

    private void botonGen(KeyEvent e) {
        // Shared shortcut handler called at the end of several key handlers. F5 clicks Guardar,
        // which still asks for confirmation, and Escape closes the dialog.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            salir();
        }
    }

    private void cargaCuotas() {
        // Fills FECHA NUEVO for rows 0 to txtNumcuota minus one with a schedule starting at
        // txtFecha. Only the exact text 30 as step means monthly dates; any other value is a fixed
        // number of days. The start day picks one of three strategies so that monthly dates keep
        // their day of the month as closely as possible. Each row gets a string of the date before
        // it is advanced, so later changes to fechainicia do not alter earlier rows.
        try {
            // This local shadows the field of the same name. It equals the rows cargarTabla
            // loaded, so a count larger than the table runs past its rows and ends in the catch
            // below.
            int cantcuotas = Integer.parseInt(txtNumcuota.getText());
            int inicio = 0;
            // Reformats the parsed start date as dd/MM/yyyy only to read its day of month, which
            // selects the branch.
            String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(ut.stringData(txtFecha.getText())).split("/");
            int diav = Integer.parseInt(dia[0]);
            Date fechainicia = ut.stringData(txtFecha.getText());
            // Days up to 28 exist in every month, so only 29, 30 and 31 need special handling.
            if (diav > 28) {
                if (diav != 31) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(ut.stringData(txtFecha.getText()));
                    while (inicio < cantcuotas) {
                        tabla.setValueAt(ut.dataString(fechainicia), inicio, 2);
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            // Worked case, day 30, monthly: row 0 gets Jan 30. The calendar is in
                            // January, so one month is added and Calendar clamps to Feb 28 in a
                            // non-leap year, which row 1 gets. On the next pass the calendar is in
                            // February, so diaf is 28 and diaagregar is 2: adding a month gives
                            // Mar 28, and two days give Mar 30, restoring the original day.
                            if (cal.getTime().getMonth() == 1) {
                                String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                                int diaf = Integer.parseInt(fe[0]);
                                int diaagregar = diav - diaf;
                                cal.add(Calendar.MONTH, 1);
                                cal.add(Calendar.DATE, diaagregar);
                                fechainicia = cal.getTime();
                            } else {
                                cal.add(Calendar.MONTH, 1);
                                fechainicia = cal.getTime();
                            }
                        } else {
                            // Fixed-day steps advance fechainicia itself; the calendar is not used
                            // on this path.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }
                        inicio = inicio + 1;
                    }
                } else {
                    // Day 31 branch: every monthly date is the last day of its month.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(ut.stringData(txtFecha.getText()));
                    while (inicio < cantcuotas) {
                        tabla.setValueAt(ut.dataString(fechainicia), inicio, 2);
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            cal.add(Calendar.MONTH, 1);
                            // Worked case, start Jan 31: row 0 gets Jan 31. Adding a month clamps
                            // the calendar to Feb 28, whose maximum is 28, so row 1 gets Feb 28.
                            // The calendar then moves to Mar 28, maximum 31, giving Mar 31, then
                            // Apr 28, giving Apr 30. Only the calendar's month and year are used,
                            // so its drift to day 28 does not matter.
                            int ultimo = cal.getActualMaximum(Calendar.DATE);
                            // Calendar.MONTH is zero-based, hence the plus one when building the
                            // text handed to ut.stringData.
                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }
                        inicio = inicio + 1;
                    }
                }
            } else {
                // Day 28 or less: Date.setMonth keeps the day, so start day 15 with step 30 gives
                // day 15 of each following month. With step 7 it gives days 15, 22, 29 and onward,
                // rolling into the next month as Date normalises.
                while (inicio < cantcuotas) {
                    tabla.setValueAt(ut.dataString(fechainicia), inicio, 2);
                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        fechainicia.setMonth(fechainicia.getMonth() + 1);
                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio = inicio + 1;
                }
            }
        } catch (Exception ex) {
            // Any failure, such as an unparsable date or more installments than table rows, shows
            // one generic message. Rows filled before the failure keep their new dates.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
    }

    /**
     * Loads the installments of credit codigo into the shared model, replacing any previous rows.
     * Being static, it can be called without a reference to the dialog, but it writes txtNumcuota,
     * which a constructed instance must have assigned.
     */
    public static void cargarTabla(String codigo) {
        try {
            // Rows are removed from the end, so each removal leaves the indices still to be
            // visited unchanged.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            // Trimmed and parsed as an int before going into the SQL text. A non-numeric code
            // throws and lands in the catch with the table already cleared.
            int nrocredito = Integer.parseInt(codigo.trim());
            DB.conecta();
            // Skips installments flagged as deleted and installment number 0, and orders by
            // installment number, so row i is the installment that cargaCuotas gives the i-th
            // scheduled date.
            String sql = "SELECT vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_tipocuota, vcta_nro FROM vencuota WHERE vcta_borrado = 0 and vcta_numcuota <> 0 AND vcta_nrocredito = " + nrocredito + " ORDER BY vcta_numcuota";
            DB.executeSQLQuery(sql);
            int cantidad = 0;
            while (DB.resultset.next()) {
                // Column 2 starts empty, so btnGuardar writes only rows whose new date was set
                // later. Column 5 keeps vcta_nro as text for the UPDATE key.
                String[] datos = {DB.resultset.getInt("vcta_numcuota") + "", DB.resultset.getString("vcta_fechavenci"), "", ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota")), DB.resultset.getString("vcta_tipocuota"), DB.resultset.getInt("vcta_nro") + ""};
                modelo.addRow(datos);
                cantidad++;
            }
            // This count becomes the number of rows cargaCuotas fills.
            txtNumcuota.setText(cantidad + "");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar datos!");
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so DB.desconecta is called even when parsing or
            // the query fails.
            DB.desconecta();
        }
    }
}
