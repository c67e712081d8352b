/*
 * Lets a cashier count cash by denomination in guaraníes and dollars, save the count, compare it
 * with the cash-register totals and print it. Rows built in btnAgregarActionPerformed hold
 * quantity, denomination, currency name and line total in the shared table model. actualizarTotal
 * re-sums those rows into the two total labels after each add, remove or load. When the dialog
 * opens it clears itself, and busConteo then reloads today's latest saved count for the user
 * through the DB helper. Saving writes a header through DAOConteo and one detail per row through
 * DAOConteo_detalle, then shows FormResultado with the difference against the register figures
 * from DAOIngresoEgreso; Login must be called before the window opens, since the database, listing
 * and print paths read the user code and session it stores.
 */
package formularios.Caja;

import Controler.DAOConteo;
import Controler.DAOConteo_detalle;
import Controler.DAOIngresoEgreso;

import Model.ConteoVO;
import Model.Conteo_detalleVO;
import Model.Ingreso_egresoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Modal cash-count dialog; it also implements InterfaceSeguridad so the caller can pass in the
 * logged-in user through Login before showing it.
 */
public class FormConteoDinero extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must run first because tabPopular configures the tabla it creates; ingcaja
     * starts as an empty value object and is replaced by the register figures when a count is
     * saved.
     */
    public FormConteoDinero(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        ingcaja = new Ingreso_egresoVO();
        tabPopular();
    }
    /**
     * Single model shared by the table and by every handler that adds, removes or reloads rows;
     * field initializers run before the constructor body, so it already exists when tabPopular
     * installs it.
     */
    private TableModel modelo = new TableModel();
    /**
     * Helper used throughout for parsing and formatting amounts (cambNumero, cambDecimal), the
     * current date and the machine name.
     */
    private utGen ut = new utGen();

    /**
     * Replaces the designer's placeholder model with the shared one; passing null data leaves it
     * with zero rows and just the four headers, and column reordering is disabled so handlers can
     * keep reading cells by fixed index.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"CANTIDAD", "MONEDA", "BILLETE", "TOTAL"};
        modelo.setDataVector(null, dat);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    /**
     * Designer-built layout: every component is placed with absolute coordinates, and each
     * listener only forwards to a handler method further down in the class.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        labelAdministrar = new javax.swing.JLabel();
        labelNombre = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        txtBillete = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        cmbMoneda = new javax.swing.JComboBox<>();
        btnAgregar = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        jLabel22 = new javax.swing.JLabel();
        txtGuaranies = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        txtDolares = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        txtComDolares = new javax.swing.JLabel();
        txtCompGuaranies = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window triggers formWindowOpened, which clears the form and loads the user's
        // saved count, so Login has to have been called before setVisible.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("CONTEO DE DINERO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 660, 20));

        labelNombre.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        labelNombre.setText("MONEDA:                                   CANTIDAD:                               BILLETE:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 600, 20));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCantidadActionPerformed(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCantidadKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 70, 140, 30));

        txtBillete.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtBillete.setText("0,00");
        txtBillete.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtBilleteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBilleteFocusLost(evt);
            }
        });
        txtBillete.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBilleteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBilleteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtBilleteKeyTyped(evt);
            }
        });
        getContentPane().add(txtBillete, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 70, 300, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 510, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 510, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 510, 120, 62));

        // Placeholder contents only; tabPopular swaps in the shared model right after this method
        // returns.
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
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 600, 310));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These exact strings are what actualizarTotal and the save handler compare against
        // "GUARANIES"; any other selection is treated as dollars there.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 140, 30));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-add (2).png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 40, 30));

        btnEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-delete.png"))); // NOI18N
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 110, 40, 30));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("TOTAL GUARANIES:");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 430, 150, 30));

        txtGuaranies.setBackground(new java.awt.Color(153, 204, 255));
        txtGuaranies.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtGuaranies.setText("0,00");
        txtGuaranies.setOpaque(true);
        getContentPane().add(txtGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 430, 180, 30));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel23.setText("TOTAL DOLARES:");
        getContentPane().add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 470, 150, 30));

        txtDolares.setBackground(new java.awt.Color(153, 204, 255));
        txtDolares.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtDolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtDolares.setText("0,00");
        txtDolares.setOpaque(true);
        getContentPane().add(txtDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 470, 180, 30));

        jButton1.setText("COMPROBAR INGRESO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 250, 40, -1));

        txtComDolares.setBackground(new java.awt.Color(153, 204, 255));
        txtComDolares.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtComDolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtComDolares.setText("0,00");
        txtComDolares.setOpaque(true);
        getContentPane().add(txtComDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 320, 20, 30));

        txtCompGuaranies.setBackground(new java.awt.Color(153, 204, 255));
        txtCompGuaranies.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtCompGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCompGuaranies.setText("0,00");
        txtCompGuaranies.setOpaque(true);
        getContentPane().add(txtCompGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 280, 20, 30));

        jButton2.setText("list");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 150, 60, -1));

        btnImprimir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 510, 170, 60));

        setSize(new java.awt.Dimension(704, 622));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel just clears the rows and input fields through iniciar; nothing already stored in the
     * database is touched.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * The header id is the current maximum plus one, computed before the insert, and the monetary
     * totals are reparsed from the two total labels rather than recomputed from the rows.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        ConteoVO conteo = new ConteoVO();
        conteo.setCon_id(DAOConteo.max() + 1);
        conteo.setCon_fecha(ut.fechaActual());
        conteo.setCon_usuario(usuario);
        conteo.setCon_maquina(ut.nombrePC());
        conteo.setCon_borrado(0);
        conteo.setCon_montoguarani(ut.cambNumero(txtGuaranies.getText()));
        conteo.setCon_montodolar(ut.cambNumero(txtDolares.getText()));
        // When the header insert fails, no details are written and no comparison dialog opens;
        // both the detail loop and the comparison depend on this branch.
        if (DAOConteo.insert(conteo)) {
            // Each row is read by fixed column: 0 quantity, 1 denomination, 2 currency name, 3
            // line total, matching how btnAgregarActionPerformed and busConteo build rows.
            for (int s = 0; s < tabla.getRowCount(); s++) {
                double cantidad = ut.cambNumero(tabla.getValueAt(s, 0).toString());
                double billete = ut.cambNumero(tabla.getValueAt(s, 1).toString());
                String moneda = tabla.getValueAt(s, 2).toString().trim();
                double montototal = ut.cambNumero(tabla.getValueAt(s, 3).toString());
                Conteo_detalleVO conteo_detalle = new Conteo_detalleVO();
                // Currency is stored as a code: 1 for GUARANIES and 2 for anything else; busConteo
                // applies the same mapping in reverse when reloading.
                if (moneda.equals("GUARANIES")) {
                    conteo_detalle.setCnd_moneda(1);
                } else {
                    conteo_detalle.setCnd_moneda(2);
                }
                conteo_detalle.setCnd_codigo(conteo.getCon_id());
                conteo_detalle.setCnd_cantidad(cantidad);
                conteo_detalle.setCnd_billete(billete);
                // A failed detail insert only reports its 1-based row number and the loop goes on,
                // so a header can end up with fewer details than the table had.
                if (!DAOConteo_detalle.insert(conteo_detalle)) {
                    JOptionPane.showMessageDialog(null, "Error al guardar el detalle de la fila " + (s + 1));
                }
            }
            double guarani = 0, dolar = 0;
            try {
                // Register totals for this user are fetched after the details are stored; any
                // failure while fetching or building the result dialog is caught here and shown as
                // a message.
                ingcaja = DAOIngresoEgreso.consultarCaja(usuario);
                guarani = ingcaja.getIngreso_guaranies();
                dolar = ingcaja.getIngreso_dolares();
                FormResultado resultado = new FormResultado(null, true);
                resultado.txtGsConteo.setText(txtGuaranies.getText());
                resultado.txtUsConteo.setText(txtDolares.getText());
                double gs = ut.cambNumero(txtGuaranies.getText());
                double us = ut.cambNumero(txtDolares.getText());
                resultado.txtCajaUs.setText(ut.cambDecimal(dolar));
                resultado.txtCajaGs.setText(ut.cambDecimal(guarani));
                String estadous = "", estadogs = "";
                // The difference is register minus counted: negative means more cash was counted
                // than expected (SOBRA), positive means cash is missing (FALTA), and an exact
                // match leaves the label empty. Example: register 100000 Gs, counted 90000 Gs
                // gives 10000 and FALTA.
                if (dolar - us < 0) {
                    estadous = "SOBRA";
                } else if (dolar - us > 0) {
                    estadous = "FALTA";
                }
                if (guarani - gs < 0) {
                    estadogs = "SOBRA";
                } else if (guarani - gs > 0) {
                    estadogs = "FALTA";
                }
                resultado.txtResultadoUs.setText(estadous + " : " + ut.cambDecimal(dolar - us));
                resultado.txtResultadoGs.setText(estadogs + " : " + ut.cambDecimal(guarani - gs));
                resultado.show();
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error al comparar con la caja: " + e.getMessage());
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Only closes this dialog; unsaved rows are discarded.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Clears first and then loads, so a reopened form shows only the stored count and not leftover
     * rows.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
        busConteo(usuario);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter moves on only when the quantity parses above zero, so the focus stays put on an empty
     * or zero quantity; the F-key shortcuts are checked on every key press.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && ut.cambNumero(txtCantidad.getText()) > 0) {
            txtBillete.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCantidadKeyPressed

    /**
     * Enter here checks the quantity, not the denomination; btnAgregar then validates both and
     * reports whichever is not positive.
     */
    private void txtBilleteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBilleteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && ut.cambNumero(txtCantidad.getText()) > 0) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBilleteKeyPressed

    /**
     * Lets Enter activate the focused save button as well as a click.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void txtCantidadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCantidadActionPerformed
    }//GEN-LAST:event_txtCantidadActionPerformed

    /**
     * First step of the keyboard flow currency, then quantity, then denomination, then add.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Both values must be positive before a row is added; the failing field gets the focus back.
     * Example: quantity 5 and denomination 20000 add a row with total 100000.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        double cantidad = ut.cambNumero(txtCantidad.getText());
        double billete = ut.cambNumero(txtBillete.getText());
        if (cantidad > 0) {
            if (billete > 0) {
                String moneda = cmbMoneda.getSelectedItem().toString();
                // Cell order here is quantity, denomination, currency, total, which every reader
                // of the table relies on.
                String[] datos = {ut.cambDecimal(cantidad), ut.cambDecimal(billete), moneda, ut.cambDecimal((cantidad * billete))};
                modelo.addRow(datos);
                actualizarTotal();
                iniciarBillete();
            } else {
                JOptionPane.showMessageDialog(null, "El monto del billete debe ser mayor a 0");
                txtBillete.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }

    }//GEN-LAST:event_btnAgregarActionPerformed

    /**
     * Empties both inputs and returns the focus to quantity so the next denomination can be typed
     * right away.
     */
    private void iniciarBillete() {
        txtCantidad.setText("");
        txtBillete.setText("");
        txtCantidad.requestFocus();
    }

    /**
     * Sums column 3 per currency, taking column 2's name as the key. Example: 10 × 50000 GUARANIES
     * plus 3 × 100 DOLARES shows 500000 in the guaraní total and 300 in the dollar total.
     */
    private void actualizarTotal() {
        double montodolar = 0, montoguarani = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            double monto = ut.cambNumero(tabla.getValueAt(s, 3).toString());
            String moneda = tabla.getValueAt(s, 2).toString().trim();
            if (moneda.equals("GUARANIES")) {
                montoguarani = montoguarani + monto;
            } else {
                montodolar = montodolar + monto;
            }
        }
        txtGuaranies.setText(ut.cambDecimal(montoguarani));
        txtDolares.setText(ut.cambDecimal(montodolar));
    }

    /**
     * Nothing happens on an empty table; a row is removed only when the confirmation returns
     * RET_OK and a row is selected, and the totals are then recomputed.
     */
    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEliminarActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿DESEA QUITAR ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK && tabla.getSelectedRow() >= 0) {
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }
    }//GEN-LAST:event_btnEliminarActionPerformed

    /**
     * keyTyped fires before the character is inserted, so ut.soloDecimales can filter it out
     * before the text changes.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    private void txtBilleteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBilleteKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtBilleteKeyTyped

    /**
     * keyReleased runs after the text has changed, so the mask is applied to the value that
     * includes the new keystroke.
     */
    private void txtCantidadKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyReleased
        txtCantidad.setText(ut.mascaraDecimal(txtCantidad.getText()));
    }//GEN-LAST:event_txtCantidadKeyReleased

    private void txtBilleteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBilleteKeyReleased
        txtBillete.setText(ut.mascaraDecimal(txtBillete.getText()));
    }//GEN-LAST:event_txtBilleteKeyReleased

    /**
     * Selecting the whole content on focus lets typing replace the previous value instead of
     * appending to it.
     */
    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    private void txtBilleteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBilleteFocusGained
        txtBillete.selectAll();
    }//GEN-LAST:event_txtBilleteFocusGained

    /**
     * An empty quantity falls back to "0,00"; any other text is parsed and reformatted so the
     * field always holds a normalized amount.
     */
    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusLost
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }//GEN-LAST:event_txtCantidadFocusLost

    /**
     * An empty denomination falls back to "0"; otherwise it is normalized the same way as the
     * quantity.
     */
    private void txtBilleteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBilleteFocusLost
        if (txtBillete.getText().length() == 0) {
            txtBillete.setText("0");
        } else {
            txtBillete.setText(ut.cambDecimal(ut.cambNumero(txtBillete.getText())));
        }
    }//GEN-LAST:event_txtBilleteFocusLost

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Opens the list of saved counts for the same user, passing on the session this dialog
     * received through Login; any error is caught and shown as a message.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try {
            FormVerConteo dialog = new FormVerConteo(this, true);
            dialog.Login(usuario, true, usu);
            dialog.mostrarConteo(usuario);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al abrir el listado de conteos: " + e.getMessage());
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Printing only happens when the table has rows; the header parameters are the session login
     * and the two total labels, and each row is copied as four strings in column order.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        if (tabla.getRowCount() > 0) {
            String[] dato = new String[3];
            dato[0] = usu.getLogin();
            dato[1] = txtGuaranies.getText();
            dato[2] = txtDolares.getText();
            listado = new ArrayList<>();
            for (int i = 0; i < tabla.getRowCount(); i++) {
                String[] dat = new String[4];
                dat[0] = tabla.getValueAt(i, 0).toString().trim();
                dat[1] = tabla.getValueAt(i, 1).toString();
                dat[2] = tabla.getValueAt(i, 2).toString();
                dat[3] = tabla.getValueAt(i, 3).toString();
                listado.add(dat);
            }
            runReportListado(listado, dato);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with a throwaway frame; closing the window ends
        // the JVM, and since Login is never called the user code stays 0 and the session stays
        // null.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConteoDinero dialog = new FormConteoDinero(new javax.swing.JFrame(), true);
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
    private JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    /**
     * Being static, this field is shared by all instances and is rebound by each new dialog's
     * initComponents.
     */
    public static javax.swing.JButton btnGuardar;
    private JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private JComboBox cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JTable tabla;
    /**
     * Static like the quantity field, so every instance that is created points it at its own text
     * field.
     */
    public static javax.swing.JTextField txtBillete;
    public static javax.swing.JTextField txtCantidad;
    private javax.swing.JLabel txtComDolares;
    private javax.swing.JLabel txtCompGuaranies;
    private javax.swing.JLabel txtDolares;
    private javax.swing.JLabel txtGuaranies;
    // End of variables declaration//GEN-END:variables
    Ingreso_egresoVO ingcaja;
    /**
     * Shared across instances; iniciar sets it back to 0 each time the form is cleared.
     */
    public static int OPERACION = 0;
    /**
     * User code from Login; busConteo, the save handler and the listing use it to scope database
     * work to this user.
     */
    private int usuario = 0;
    /**
     * Session object from Login; printing reads its login name and the listing receives it
     * unchanged.
     */
    private UsuarioVO usu;
    /**
     * Rows copied from the table for the last print; it is rebuilt on each print.
     */
    private java.util.List<String[]> listado;

    /**
     * Rows are removed from last to first so the remaining indices stay valid during removal; the
     * save button's caption also loses its F5 prefix here.
     */
    private void iniciar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        txtCantidad.setText("0");
        txtBillete.setText("0");
        OPERACION = 0;
        txtCantidad.requestFocus();
        btnGuardar.setText("GUARDAR");
    }

    /**
     * Shared function-key dispatcher called from the key handlers: F5 saves, F6 cancels and F11
     * exits, each by clicking the matching button.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {//f5
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {//f6
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {//f11
            btnSalir.doClick();
        }
    }

    /**
     * Must be called before the dialog is shown; the login flag is ignored and only the code and
     * the session object are kept.
     */
    @Override
    public void Login(int codigoUsuario, boolean login, UsuarioVO usuarioSesion) {
        usuario = codigoUsuario;
        usu = usuarioSesion;
    }

    /**
     * Reloads into the table the detail rows of the user's highest-numbered count, and only if
     * that count is dated today and not deleted; otherwise the table stays empty.
     */
    private void busConteo(int idUsuario) {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The count id comes from the field usuario while the query below filters on the
        // parameter; formWindowOpened passes the same value for both.
        int cod = DAOConteo.maxUsuario(usuario);
        try {
            // Connection is opened here and closed in finally, so it is released even when the
            // query or a row read throws.
            DB.conecta();
            // Left joins keep the count header even without a user or details;
            // cnd_cantidad*cnd_billete gives each row's total, and the date range starts and ends
            // on today, so it matches today only.
            String sql = "SELECT con_id, con_fecha, con_usuario, con_maquina, con_borrado, con_motivoborrado, \n"
                    + "       con_montoguarani, con_montodolar, con_estado,cnd_id, cnd_codigo, cnd_cantidad, cnd_moneda, cnd_billete,(cnd_cantidad*cnd_billete)as montotot, us_nro,trim(us_nombre)us_nombre \n"
                    + "  FROM conteo  left join usuario on con_usuario = us_nro  left join conteo_detalle on cnd_codigo=con_id where con_borrado=0 and con_usuario = " + idUsuario + " and con_id=" + cod + " and to_date(con_fecha,'dd/mm/yyyy')  \n"
                    + " between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')  order by con_id desc";
            DB.executeSQLQuery(sql);
            System.err.println("sql rec: " + sql);
            // Each joined result row becomes one table row in the same column order used by
            // btnAgregarActionPerformed; only the total is reformatted, while quantity and
            // denomination are just trimmed.
            while (DB.resultset.next()) {
                String[] dat = new String[6];
                dat[0] = ut.trim(DB.resultset.getString("cnd_cantidad"));
                dat[1] = ut.trim(DB.resultset.getString("cnd_billete"));
                // Currency code 1 maps back to GUARANIES and any other code to DOLARES, mirroring
                // the save handler.
                if (DB.resultset.getInt("cnd_moneda") == 1) {
                    dat[2] = "GUARANIES";
                } else {
                    dat[2] = "DOLARES";
                }
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("montotot"));
                modelo.addRow(dat);
            }

            // Totals are recomputed from the loaded rows, and the inputs are cleared for further
            // entry.
            actualizarTotal();
            iniciarBillete();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Fills the compiled report from the classpath with the three header values as parameters and
     * the row list as an in-memory data source, then opens it in a separate viewer.
     */
    public void runReportListado(java.util.List<String[]> list, String[] dat) {
        // Final local so the anonymous data source below can capture the list.
        final java.util.List<String[]> prod = list;
        try {
            URL master = this.getClass().getResource("/reportes/reportListadoConteo.jasper");
            System.out.println("master " + master);
            // When the report resource is missing or fails to load, only this report is abandoned.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            // A failure while loading the compiled report is reported on the console and abandons
            // only this print.
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // parameter1 gets the login, parameter2 the guaraní total and parameter3 the dollar
            // total, in the order btnImprimirActionPerformed built the array.
            Map parametro = new HashMap<>();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            JRDataSource data = new JRDataSource() {
                // Cursor starts before the first row; next() advances it before the report reads
                // any field. Example with 2 rows: calls return true at 0, true at 1 and false at
                // 2.
                private int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    return value;
                }
            };
            // Fill and view errors are caught by the outer handler, which prints the message and
            // shows it in a dialog.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false argument keeps the application running when the viewer window is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES");
            // Excluding the viewer from modality keeps it usable while this modal dialog is still
            // open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            JOptionPane.showMessageDialog(this, "Mensaje de Error:" + j.getMessage());
        }
    }
}
