/*
 * Shows one client's credit account as a table of installments with late interest per row, adds
 * the totals into read-only fields and sends them to reportCobrador for printing. Callers usually
 * come in through pasarDatos, which fills the client header and runs buscaCuotas. That method
 * reads the installments through DAOVentacuota into modelo2 and works out each row's days late and
 * interest from inte.getIntmora(). It then writes the totals, a discount based on how many
 * installments are pending, and the amount needed to be current. Clicking a row runs
 * calculaInteres on the listacuot entry with the same index, so listacuot and tabla2 must keep the
 * same row order. Nearly all state, widgets included, is static, so every instance of the dialog
 * reads and writes the same fields.
 */
package formularios.Seguros;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.RenderGenerico;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import formularios.DlgBuscadorCiente;
import formularios.FromListCuotaModiRef;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Modal dialog that also implements four callback interfaces; its non-empty callbacks write the
 * same static widgets and fields that the UI handlers use.
 */
public class FormListaCobros extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {

    /**
     * Order matters here. initComponents creates tabla2 before Tablas sets its model and widths,
     * and paneInteres must exist before it is hidden. Nothing in this file shows the panel again,
     * so the labels that calculaInteres fills stay out of view unless other code makes it visible.
     */
    public FormListaCobros(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tablas();
        cmbMoneda();
        paneInteres.setVisible(false);
    }

    /**
     * Builds every widget and places it with AbsoluteLayout at fixed pixel positions in a 1189 by
     * 606 dialog. The listeners registered here are the only links between the widgets and the
     * handler methods below.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel3 = new javax.swing.JPanel();
        paneInteres = new javax.swing.JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbMontoatrasado = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalcuota = new javax.swing.JLabel();
        jButton14 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jTextField8 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jTextField9 = new javax.swing.JTextField();

        // DISPOSE_ON_CLOSE releases only this dialog when it is closed; the launcher in main is
        // the one place that adds a listener to exit the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 610, 990, -1));

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // rbConinteres starts selected but disabled. buscaCredito enables it when the client has
        // credits, and calculaInteres locks it again for an overdue installment.
        rbConinteres.setSelected(true);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });

        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 90, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 190, 20));

        jLabel3.setText("TOTAL A PAGAR");
        paneInteres.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);
        paneInteres.add(lbTotalcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 190, 20));

        getContentPane().add(paneInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 50, 40, 30));

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 710, 190, -1));

        // This four-column placeholder model is replaced by modelo2 in Tablas, which the
        // constructor calls right after initComponents returns.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla2.setShowHorizontalLines(false);
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });

        jScrollPane2.setViewportView(tabla2);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 1140, 280));

        jButton2.setText("VER HISTORIAL");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 50, 200, 30));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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

        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 520, 160, 40));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel29.setText("CEDULA:");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 80, 30));

        txtCodCliente.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" marks that no client is loaded. jButton2ActionPerformed opens the history only when
        // the text differs from it, and the Enter handler resets the field to it on empty input.
        txtCodCliente.setText("0");
        txtCodCliente.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtCodCliente.setOpaque(false);
        // Selecting all text on focus lets a new cedula replace the previous one in a single
        // typing pass.
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 210, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Tahoma", 1, 14));
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 390, 30));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("DETALLE DE LA CUENTA");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 980, 20));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));
        jButton1.setText("IMPRIMIR C/ DESCUENTO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 520, 220, 40));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("TOTAL SALDO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 450, 120, 20));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("TOTAL INTERES :");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 450, 130, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("TOTAL DEUDA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 450, 120, 20));

        jTextField1.setEditable(false);
        jTextField1.setBackground(new java.awt.Color(102, 255, 204));
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 480, 120, -1));

        jTextField2.setEditable(false);
        jTextField2.setBackground(new java.awt.Color(102, 255, 204));
        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 480, 140, -1));

        jTextField3.setEditable(false);
        jTextField3.setBackground(new java.awt.Color(102, 255, 204));
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });

        getContentPane().add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 480, 120, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("TOTAL PAGADO: ");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 450, 130, 20));

        jTextField4.setEditable(false);
        jTextField4.setBackground(new java.awt.Color(102, 255, 204));
        getContentPane().add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 480, 120, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("TOTAL CUOTAS: ");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 450, 130, 20));

        jTextField5.setEditable(false);
        jTextField5.setBackground(new java.awt.Color(102, 255, 204));
        getContentPane().add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 480, 120, -1));

        jLabel7.setText("DESCUENTO :");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 530, 90, 20));

        jTextField6.setEditable(false);
        jTextField6.setBackground(new java.awt.Color(204, 255, 204));
        getContentPane().add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 530, 50, -1));

        jLabel10.setText("%");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 530, -1, 20));

        jLabel11.setText("T. DEUDA - DESCUENTO");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 510, 160, 20));

        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(204, 255, 204));
        jTextField7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });

        getContentPane().add(jTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 530, 80, -1));

        jTextField8.setEditable(false);
        jTextField8.setBackground(new java.awt.Color(204, 255, 204));
        jTextField8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });

        getContentPane().add(jTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 530, 140, -1));

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));
        jButton3.setText("IMPRIMIR EXTRACTO");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 520, 220, 40));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel12.setText("DESCRIPCION : ");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 90, 30));

        txtDescripcion.setEditable(false);
        txtDescripcion.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 800, 30));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel13.setText("TOTAL DEUDA P/ ESTAR AL DÍA:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 450, 210, 20));

        jTextField9.setEditable(false);
        jTextField9.setBackground(new java.awt.Color(102, 255, 204));
        jTextField9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });

        getContentPane().add(jTextField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 480, 160, -1));

        setSize(new java.awt.Dimension(1189, 606));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter looks the client up by the typed cedula through DAOCliente.buscarClienteReducido. A
     * result whose code is above 0 counts as found: it fills the name and disables the field so
     * the cedula can no longer be edited. Any other result clears the name and shows a warning. An
     * empty field shows a warning and is reset to "0". This lookup does not load credits or
     * installments. Every key, Enter included, then goes to botonGen so that F11 or Escape close
     * the dialog.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());

                    txtCodCliente.setEnabled(false);
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    public static void cliente(){
    }

    /**
     * Hands each typed character to ut.Alfanumerico, which filters what the cedula field receives.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Reads venc_empresa and venc_clientedeposita for the credit. Only when the company code is
     * above 0 does it read the company name from the empresa table in a second connection. Both
     * results are only printed to standard output, and the method returns nothing. The credit
     * number is placed into the SQL as text, so it must be a numeric string for the query to
     * parse. Each query opens and closes DB's shared connection in its own try, so a failure in
     * the first leaves volver at 0 and the second query is skipped.
     */
    public static void saberIDempresa(String credito) {
        int volver = 0;
        int ids = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_empresa, venc_clientedeposita as ids FROM ventacre where venc_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_empresa");
                System.out.println(sql + " ++ " + volver);
                ids = DB.resultset.getInt("ids");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    System.out.println(sql + " ++ " + DB.resultset.getString("empresa"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }
    }

    /**
     * Column 4 holds the due date. The interest panel is recalculated only when that cell parses
     * as a date through ut.fechaCorrecta, and calculaInteres runs whether or not rbConinteres is
     * selected. Any exception, for example getSelectedRow returning -1 when no row is selected, is
     * printed and swallowed.
     */
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {
        try {
            if (tabla2.getRowCount() > 0) {
                if (ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())){
                    if (rbConinteres.isSelected()) {
                        calculaInteres();
                    } else {
                        calculaInteres();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String motivoExo = "";

    /**
     * When the box is selected, adds the interest shown in lbMontoatrasado to lbTotalcuota,
     * parsing both labels with ut.cambNumero and formatting the sum back with ut.cambDecimal.
     */
    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbConinteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
            rbConinteres.setEnabled(true);
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Forwards keys from the table to botonGen so F11 and Escape close the dialog from there too.
     */
    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Puts the caret in the cedula field as soon as the dialog appears.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the installment history for the shown cedula unless the field still holds "0". The
     * child dialog is modal, so show() blocks until it closes.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!txtCodCliente.getText().equals("0")) {
            FromListCuotaModiRef dialog = new FromListCuotaModiRef(this, true);
            dialog.jTextField1.setText(txtCliNombre.getText());
            dialog.mostrar(txtCodCliente.getText());
            dialog.show();
        }
    }

    /**
     * Packs the totals into a nine-slot header and each table row into a nine-slot array, then
     * passes both to reportCobrador.runReportExtracto. Header slots: 0 paid, 1 balance, 2
     * interest, 3 cedula and name, 4 total debt, 5 installment total, 6 the discount line built
     * from jTextField6 to jTextField8, 7 description, 8 empty. The report prints whatever text the
     * fields hold, so buscaCuotas must have run for the figures to match the table.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        list = new ArrayList<String[]>();
        String[] dato = new String[9];
        dato[0] = jTextField4.getText();
        dato[1] = jTextField1.getText();
        dato[2] = jTextField2.getText();
        dato[3] = this.txtCodCliente.getText() + " - " + this.txtCliNombre.getText();
        dato[4] = jTextField3.getText();
        dato[5] = jTextField5.getText();
        dato[6] = "DESCUENTO DEL " + this.jTextField6.getText() + " % = " + this.jTextField7.getText()+ "    -  TOTAL A PAGAR CON DESCUENTO : " + jTextField8.getText();
        dato[7] = "DESCRIPCION: " + this.txtDescripcion.getText();
        dato[8] = "";

        // Row slots take table columns in the order 3, 4, 1, 2, 6, 7, 8, 11, 9: installment
        // number, due date, total, delivered, balance, interest, total to pay, days late and last
        // payment. Columns 0, 5, 10 and 12 are left out. Every cell read here is filled by
        // buscaCuotas; a null cell would throw on toString.
        for (int i = 0; i < tabla2.getRowCount(); i++) {
            String[] dat = new String[9];
            dat[0] = tabla2.getValueAt(i, 3).toString().trim();
            dat[1] = tabla2.getValueAt(i, 4).toString().trim();
            dat[2] = tabla2.getValueAt(i, 1).toString().trim();
            dat[3] = tabla2.getValueAt(i, 2).toString().trim();
            dat[4] = tabla2.getValueAt(i, 6).toString().trim();
            dat[5] = tabla2.getValueAt(i, 7).toString().trim();
            dat[6] = tabla2.getValueAt(i, 8).toString().trim();
            dat[7] = tabla2.getValueAt(i, 11).toString().trim();
            dat[8] = tabla2.getValueAt(i, 9).toString().trim();
            list.add(dat);
        }
        reportCobrador r = new reportCobrador();
        r.runReportExtracto(list, dato);
    }

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField7ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Builds the same report as the discount print, except that slot 6 is empty and slot 8 states
     * the amount needed to be current. That amount is re-parsed from jTextField9 and shown next to
     * the current date from ut.getDate.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
       list = new ArrayList<String[]>();
        String[] dato = new String[9];
        dato[0] = jTextField4.getText();
        dato[1] = jTextField1.getText();
        dato[2] = jTextField2.getText();
        dato[3] = this.txtCodCliente.getText() + " - " + this.txtCliNombre.getText();
        dato[4] = jTextField3.getText();
        dato[5] = jTextField5.getText();
        dato[6] = "";
        dato[7] = "DESCRIPCION: " + this.txtDescripcion.getText();
        dato[8] = "TOTAL A PAGAR HASTA LA FECHA "+ ut.dataString(ut.getDate()) + " es :  " + ut.cambDecimal(ut.cambNumero(jTextField9.getText()))  + "";

        // The row layout matches the discount print, so any column change must be made in both
        // loops.
        for (int i = 0; i < tabla2.getRowCount(); i++) {
            String[] dat = new String[9];
            dat[0] = tabla2.getValueAt(i, 3).toString().trim();
            dat[1] = tabla2.getValueAt(i, 4).toString().trim();
            dat[2] = tabla2.getValueAt(i, 1).toString().trim();
            dat[3] = tabla2.getValueAt(i, 2).toString().trim();
            dat[4] = tabla2.getValueAt(i, 6).toString().trim();
            dat[5] = tabla2.getValueAt(i, 7).toString().trim();
            dat[6] = tabla2.getValueAt(i, 8).toString().trim();
            dat[7] = tabla2.getValueAt(i, 11).toString().trim();
            dat[8] = tabla2.getValueAt(i, 9).toString().trim();
            list.add(dat);
        }
        reportCobrador r = new reportCobrador();
        r.runReportExtracto(list, dato);
    }

    private void jTextField9ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Standalone launcher with no parent dialog; closing the window here exits the JVM instead of
     * only disposing the dialog.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormListaCobros dialog = new FormListaCobros(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton14;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel29;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    public static javax.swing.JTextField jTextField3;
    public static javax.swing.JTextField jTextField4;
    public static javax.swing.JTextField jTextField5;
    public static javax.swing.JTextField jTextField6;
    public static javax.swing.JTextField jTextField7;
    public static javax.swing.JTextField jTextField8;
    public static javax.swing.JTextField jTextField9;
    public static javax.swing.JLabel lbDiasatrasados;
    public static javax.swing.JLabel lbMontoatrasado;
    public static javax.swing.JLabel lbTotalcuota;
    public static javax.swing.JPanel paneInteres;
    public static javax.swing.JRadioButton rbConinteres;
    public static javax.swing.JTable tabla2;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtDescripcion;
    public static DlgBuscadorCiente buscacli;
    /**
     * Shared totals. buscaCredito resets totaldeuda and adds into it. buscaCuotas declares its own
     * local totalinteres, which shadows this field and leaves it unchanged.
     */
    public static double totalpagar, totaldeuda, totalinteres;
    // End of variables declaration//GEN-END:variables
    public static utGen ut = new utGen();
    /**
     * Client from the last successful lookup. buscaCredito requires it to be non-null with a code
     * above 0, and pasarDatos does not set it.
     */
    public static ClienteVO cliente;
    /**
     * Credit rows filled by buscaCredito, seven columns each; in this file tabla2 is bound only to
     * modelo2.
     */
    public static TableModel modelo = new TableModel();
    /**
     * Model behind tabla2. Its rows are added in listacuot order, and calculaInteres relies on
     * that when it maps the selected row to an installment.
     */
    public static TableModel modelo2 = new TableModel();
    public static RenderCuota render = new RenderCuota();
    public static List<VentacredVO> listacred = null;
    /**
     * Installments of the credit last loaded by buscaCuotas. buscaCredito sets it to null, after
     * which calculaInteres throws until buscaCuotas runs again.
     */
    public static List<VentacoutVO> listacuot = null;
    /**
     * Row arrays for the current print, rebuilt from scratch by each print button.
     */
    private List<String[]> list;
    /**
     * Interest settings, read once when the class is first loaded. buscaCuotas and calculaInteres
     * use getIntmora as a percentage applied per day late. If this call or the configuration call
     * below throws, class initialization fails.
     */
    public static InteresVO inte = DAOInteres.buscaInt();
    /**
     * Set by Login.
     */
    public static int usuario = 0;
    /**
     * Configuration, read once at class load; cmbMoneda reads its currency code.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    /**
     * Currency code passed to every ut.aCambio conversion in this file. Nothing here assigns it,
     * so conversions use 0 unless other code changes it.
     */
    public static int moneda = 0;
    public static UsuarioVO usuaVo = new UsuarioVO();

    /**
     * Takes the cedula from buscacli.getCodigo(), not from the codigo argument, so buscacli must
     * be assigned before this is called. Otherwise it behaves like the Enter lookup and locks the
     * cedula field when the client is found.
     */
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Same lookup, but uses the codigo argument as the cedula.
     */
    public void buscaCliente2(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(codigo);
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Binds tabla2 to modelo2 with the thirteen installment headers and no rows, and sets widths
     * for the first seven columns. Header reordering is turned off because getValueAt takes view
     * column indices, and the handlers and print loops read fixed positions.
     */
    public static void Tablas() {
        tabla2.getTableHeader().setReorderingAllowed(false);
        String[] dat = new String[13];

        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "INTERES";
        dat[8] = "TOTAL A PAGAR";
        dat[9] = "ULT. P.";
        dat[10] = "DIAS MORA PAGO";
        dat[11] = "DIAS DE ATRASO";
        dat[12] = "DEPOSITO";

        tabla2.setModel(modelo2);
        modelo2.setDataVector(null, dat);
        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);

    }

    /**
     * Reloads the client's credits by cedula into modelo, one seven-column row per credit, and
     * adds the outstanding amounts into totaldeuda. It does nothing unless cliente was found and
     * the cedula field is not empty, though totaldeuda is still reset to 0 in that case. Both
     * models are emptied first, so the installment table also goes blank until buscaCuotas runs.
     * Each row triggers further queries for its item text, currency and invoice number.
     */
    public static void buscaCredito() {
        totaldeuda = 0;
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {

            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));

            // Rows are removed from the end so that lower indices stay valid while deleting.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                modelo2.removeRow(i);
            }
            if (listacred.size() > 0) {
                rbConinteres.setEnabled(true);

            }
            listacuot = null;

            for (int i = 0; i < listacred.size(); i++) {

                VentacredVO cred = listacred.get(i);

                String articulos = "";
                // The item text depends on the operation type. Type 7 gives "JUDICIALES", types 8
                // and 1 read the product from deuinicial, type 5 shows the chassis plate, and any
                // other type joins the product details of the sale with " - ".
                if (cred.getTipoperacion() != 7) {
                    if (cred.getTipoperacion() == 8 || cred.getTipoperacion() == 1) {
                        try {
                            DB.conecta();
                            String sql = "select dini_producto from deuinicial where dini_numcredito=" + cred.getCodigo();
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
                    } else if (cred.getTipoperacion() == 5) {
                        // trim throws when the chassis is null; the catch then builds the same
                        // text untrimmed, which shows the word null.
                        try {
                            articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim() + " - **";
                        } catch (Exception e) {
                            articulos = "CHAPA DE CHASIS: " + cred.getChasis() + " - **";
                        }

                    } else {
                        // One product lookup per sale line, each through DAOProductos.AbmBuscar by
                        // the line's origin code.
                        List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                        for (VentadetVO vendet : lis) {
                            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                            articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                        }
                    }
                } else {
                    articulos = "JUDICIALES";
                }

                // Row columns: 0 sale number, 1 date, 2 items, 3 credit code, 4 status, 5 currency
                // name, 6 invoice number.
                String[] temp = new String[7];
                temp[0] = String.valueOf(cred.getNumventa());
                temp[1] = cred.getFecha();
                temp[3] = String.valueOf(cred.getCodigo());
                temp[2] = articulos;

                // The block and seizure flags are checked before the balance, so a blocked credit
                // shows BLOQUEADO even when the delivered amount already covers the total.
                if (cred.getCobrar() == 1) {
                    temp[4] = "BLOQUEADO";
                } else if (cred.getCobrar() == 2) {
                    temp[4] = "SECUESTRADO";
                } else if (cred.getEntrega() >= cred.getTotalcredit()) {
                    temp[4] = "CANCELADO";
                } else {
                    temp[4] = "ACTIVO";
                }
                
                // Credits with no sale (sale number 0) carry their own currency code; all others
                // take ven_moneda from the sale header.
                if (cred.getNumventa() == 0) {
                    temp[5] = monedaDetalle(cred.getMoneda());
                } else {
                    temp[5] = monedaVentaDetalle(cred.getNumventa());
                }
                temp[6] = buscanumerofactura(cred.getNumventa());
                modelo.addRow(temp);
                // Adds total minus delivered for every credit, whatever its status. For example, a
                // credit of 500 with 200 delivered and one of 300 with 300 delivered leave
                // totaldeuda at 300. An overpaid credit lowers the sum.
                totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();
            }
        }
    }

    /**
     * Loads the installments of one credit, writes a thirteen-column row per installment into
     * modelo2 and fills the total fields. With no installments every total stays 0 and the
     * discount percentage shows 0. Amounts in the rows are converted with ut.aCambio and formatted
     * with ut.cambDecimal. Later sums that parse the cells back with ut.cambNumero therefore work
     * on the formatted text.
     */
    public static void buscaCuotas(int credito) {
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        double totalpagado = 0;
        double total = 0;
        double totalsaldo = 0;
        double totalinteres = 0;
        double entregainteres, totinte, totaldeuda1 = 0, totalventa = 0, totaldesc = 0, totaldeudesc=0,totalpaghoy=0;
        int dias;
        int diaspagado;
        int cantInt=0;
        listacuot = DAOVentacuota.listaCuotas(credito);
        // tabCuotas resets modelo2 and installs the renderer before any row is added.
        tabCuotas();
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            String[] dat = new String[13];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            // totalventa adds the converted full amount of every installment, paid or not.
            totalventa += ut.aCambio(cuota.getTotalpagar(), moneda);
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            // cantInt counts pending installments; it later sets the discount percentage.
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
                cantInt++;
            } else {
                dat[5] = "PAGADO";
            }
            dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(),moneda));
            dias = 0;
            entregainteres = 0;
            // Days late are counted only for an unpaid installment for which
            // ut.comparaFecha(today, due date) is negative, the case this code treats as overdue.
            // With a partial payment the smaller of the two day counts is used, which means
            // counting from whichever is later, the due date or the last payment. Without a
            // partial payment the count runs from the due date, and the interest already delivered
            // (vcta_entinteres) is kept to subtract later. Negative counts are raised to 0.
            if (cuota.getPagado() == 0) {
                if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuota.getFechavencimiento())) < 0) {

                    if (cuota.getEntregado() > 0) {
                        int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
                        int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                        if (diasultimo > diasvenci) {
                            dias = diasvenci;
                        } else {
                            dias = diasultimo;
                        }

                        if (dias < 0) {
                            dias = 0;
                        }
                    } else {
                        dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                        if (dias < 0) {
                            dias = 0;
                        }
                        entregainteres = cuota.getVcta_entinteres();
                    }
                }
            }
            // Interest is balance × getIntmora() / 100 × days. For example, a balance of 100000, a
            // rate of 0.1 and 10 days give 1000; if 300 of interest was already delivered, 700
            // remains. A negative result sets both interest and days to 0, so that row neither
            // shows days late nor counts toward the amount needed to be current.
            totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias);
            totinte -= entregainteres;
            if (totinte < 0) {
                totinte = 0;
                dias = 0;
            }
            dat[7] = ut.cambDecimal(ut.aCambio(totinte, moneda));
            // Total to pay is interest plus balance, both parsed back from their formatted cells.
            dat[8] = ut.cambDecimal(ut.cambNumero(dat[7]) + ut.cambNumero(dat[6]));
            // Days late are shown only for unpaid rows; paid rows get an empty cell.
            if (cuota.getPagado() == 0) {
                dat[11] = dias + "";
            } else {
                dat[11] = "";
            }
            // Only rows that still have days late after the interest check add their total to pay
            // into the amount needed to be current, which is later shown in jTextField9.
            if(dias > 0) 
                totalpaghoy += ut.cambNumero(dat[8]);
            // Paid rows show the last payment date and the days between the due date and that
            // payment. Partly paid rows show only the date, and rows with nothing paid show
            // "----".
            if (cuota.getPagado() == 1) {
                dat[9] = ut.trim(cuota.getVcta_fechaultpago());
                diaspagado = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(cuota.getVcta_fechaultpago()));
                dat[10] = diaspagado + "";
            } else if (cuota.getEntregado() > 0) {
                dat[9] = ut.trim(cuota.getVcta_fechaultpago());
                dat[10] = "";
            } else {
                dat[9] = "----";
                dat[10] = "";
            }
            dat[12] = cuota.getVcta_boletadeposito();
            modelo2.addRow(dat);

            total += cuota.getTotalpagar() - cuota.getEntregado();
            // descuento: 1% por cuota pendiente, hasta 13%
            if(cantInt > 13)
                cantInt =  13;
            totalpagado = totalpagado + cuota.getEntregado();
            // The balance total is converted with ut.aCambio, the interest total adds totinte as
            // computed above, and the debt is their sum.
            totalsaldo += ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(),moneda);
            totalinteres = totalinteres + totinte;
            totaldeuda1 = totalsaldo + totalinteres;
            // These values are recomputed on every pass, so the final ones cover all rows. For
            // example, five pending installments on a debt of 1000000 give 5 % and a discount of
            // 50000, leaving 950000. With twenty pending installments the percentage stays at 13.
            totaldesc = totaldeuda1* cantInt/ 100;
            totaldeudesc = totaldeuda1 - totaldesc;
        }
        // Fields: jTextField5 sum of installment totals, jTextField4 delivered, jTextField1
        // balance, jTextField2 interest, jTextField3 debt, jTextField6 discount percentage,
        // jTextField7 discount, jTextField8 debt less discount, jTextField9 amount needed to be
        // current.
        jTextField5.setText(ut.cambDecimal(totalventa));
        jTextField4.setText(ut.cambDecimal(totalpagado));
        jTextField1.setText(ut.cambDecimal(totalsaldo));
        jTextField2.setText(ut.cambDecimal(totalinteres));
        jTextField3.setText(ut.cambDecimal(totaldeuda1));

        jTextField6.setText(cantInt+ "");
        jTextField7.setText(ut.cambDecimal(totaldesc));
        jTextField8.setText(ut.cambDecimal(totaldeudesc));
        jTextField9.setText(ut.cambDecimal(totalpaghoy));
    }

    /**
     * Fills the interest panel for the selected row by looking the installment up in listacuot at
     * the selected table index. It therefore needs a selected row and listacuot in the table's row
     * order. Days late follow the same rule as in buscaCuotas, but here the interest is not
     * reduced by the interest already delivered.
     */
    public static void calculaInteres() {
        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
        if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(cuota.getFechavencimiento())) < 0) {
            int dias = 0;
            if (cuota.getEntregado() > 0) {
                int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(ut.fechaActual()));
                int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                if (diasultimo > diasvenci) {
                    dias = diasvenci;
                } else {
                    dias = diasultimo;
                }

                if (dias < 0) {
                    dias = 0;
                }
            } else {
                dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(ut.fechaActual()));
                if (dias < 0) {
                    dias = 0;
                }
            }
            lbDiasatrasados.setText(String.valueOf(dias));

            double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias);
            lbMontoatrasado.setText(ut.cambDecimal(ut.aCambio(totinte, moneda)));
            // For an overdue installment the box is forced to selected and locked; otherwise it is
            // enabled and the day and interest labels reset to 0.
            rbConinteres.setEnabled(false);
            rbConinteres.setSelected(true);
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));

        } else {
            lbDiasatrasados.setText("0");
            lbMontoatrasado.setText("0,00");
            rbConinteres.setEnabled(true);
        }
        // These two final statements overwrite whatever the branch put in lbTotalcuota. The label
        // always ends as the converted balance plus the interest now in lbMontoatrasado, for
        // example 100000 + 1000 = 101000, rather than growing with each click.
        lbTotalcuota.setText(ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda)));
        lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
    }

    public void pagaCliente(int operacion, int numcredito,
            int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    /**
     * Stores the user number and the UsuarioVO; usuario ends up equal to usuarios whether login is
     * true or false.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
        }
        usuario = usuarios;
        usuaVo = usua;
    }

    /**
     * Callback that reloads the credit list for the current cliente.
     */
    public void actualizaCred() {
        buscaCredito();
    }

    /**
     * F11 and Escape both press btnSalir, which disposes the dialog. The cedula field, the table
     * and the exit button all send their key events here.
     */
    public static void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Installs the same headers as Tablas, plus widths for columns 7 to 9 and 12 and
     * RenderGenerico as the default renderer for every cell. getColumn(12) needs at least thirteen
     * columns, so header changes must keep that count.
     */
    public static void tabCuotas() {
        tabla2.getTableHeader().setReorderingAllowed(false);
        String[] dat = new String[13];

        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "INTERES";
        dat[8] = "TOTAL A PAGAR";
        dat[9] = "ULT. P.";
        dat[10] = "DIAS MORA PAGO";
        dat[11] = "DIAS DE ATRASO";
        dat[12] = "DEPOSITO";

        tabla2.setModel(modelo2);
        modelo2.setDataVector(null, dat);
        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(85);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(9).setPreferredWidth(85);

        tabla2.getColumnModel().getColumn(12).setPreferredWidth(150);

        tabla2.setDefaultRenderer(Object.class, new RenderGenerico());

    }

    /**
     * Orders five currency names so that the one given by conf.getPc_moneda() (0 to 4) comes first
     * and GUARANI moves into the slot it left. For any other code all five stay empty. The names
     * exist only in local variables, and any exception is printed.
     */
    public static void cmbMoneda() {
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
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed invoice number of a sale not marked deleted (ven_borrado = 0). It
     * returns "SIN FACTURA" when no such row exists or the query fails, and a failure also shows a
     * message dialog. Resources are released through cerrar in every case.
     */
    public static String buscanumerofactura(int numeroventa) {
        String numerofact = "SIN FACTURA";
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        } finally {
            cerrar(rs, ps, conn);
        }
        
        return numerofact;
    }

    /**
     * Closes the result set, statement and connection in that order, each in its own try so that
     * one failed close still lets the others run. Null arguments are skipped.
     */
    private static void cerrar(ResultSet rs, PreparedStatement ps, Connection con) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ven_moneda for the sale and maps 1 to GUARANI, 2 to DOLAR and 3 to REAL. Any other
     * value, including the 0 left when no row is found or the query fails, gives EURO.
     */
    public static String monedaVentaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();

            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cerrar(rs, ps, con);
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
     * Applies the same mapping as monedaVentaDetalle to a code already in hand, so 0 or an unknown
     * code also gives EURO.
     */
    public static String monedaDetalle(int codigo) {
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
     * Returns the trimmed login for the user number, or an empty string when none matches or the
     * query fails. Failures go to ut.generarArchivo rather than to the console.
     */
    public static String saberUsu(int usuariosct) {
        String volver = "";

        try {
            DB.conecta();
            String sql = "select us_login from usuario where us_nro = " + usuariosct;
        DB.executeSQLQuery(sql);
        if (DB.resultset.next()) {
            volver = DB.resultset.getString("us_login").trim();
        }

        } catch (Exception e) {
            ut.generarArchivo(e);
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public void habilitarDesabilitarBotones() {
    }

    /**
     * Entry point for other forms. It writes the cedula and name straight into the header without
     * a lookup, so cliente and the field's enabled state stay as they were, then loads the
     * installments of the given credit.
     */
    public static void pasarDatos(int credito, String cedula, String nombre){
        txtCodCliente.setText(cedula);
        txtCliNombre.setText(nombre);
        buscaCuotas(credito);
    }


    /**
     * Looks the product up by code through DAOProductos.buscaSolodetalle and shows its trimmed
     * detail as the description.
     */
    public void pasar(String cod){

            ProductosVO pro = DAOProductos.buscaSolodetalle(cod);
    txtDescripcion.setText(ut.trim( pro.getDetalle()));
    }

     /**
      * Shows the given text, trimmed, as the description without any lookup; both description
      * setters feed slot 7 of the printed header.
      */
     public void pasarDescripcion(String cod){
    txtDescripcion.setText(ut.trim( cod));
    }
}
