package formularios.Caja;

import Controler.DAOIngresoEgreso;
import Controler.DAOOtros_ingresos;

import Model.Otros_ingresosVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Other income taken into the vault: an otros_ingresos row and an entry (debit) in the vault's
 * cash book, user 8, as the vault's other movements are kept.
 */
public class OtrosIngresosBobeda extends javax.swing.JDialog implements InterfaceSeguridad {

    /** The vault's cash book is kept under this user number. */
    private static final int BOBEDA = 8;

    public OtrosIngresosBobeda(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicia();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("OTROS INGRESOS DE BOBEDA");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 450, -1));

        jLabel1.setText("MONTO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 90, 20));

        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 180, -1));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 170, -1));

        jLabel3.setText("DETALLE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 90, 20));

        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
        });
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 360, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 105, 126, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(334, 105, 126, -1));

        setSize(new java.awt.Dimension(485, 175));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        }
        txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMotivoKeyPressed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        double monto = ut.cambNumero(txtMonto.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el monto!");
            txtMonto.requestFocus();
            return;
        }
        if (txtMotivo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el detalle del ingreso!");
            txtMotivo.requestFocus();
            return;
        }
        Otros_ingresosVO oi = new Otros_ingresosVO();
        oi.setOi_codigo(DAOOtros_ingresos.ultimoCod() + 1);
        oi.setOi_factura("");
        oi.setOi_detalle(txtMotivo.getText().trim().toUpperCase());
        oi.setOi_fecha(ut.fechaActual());
        oi.setOi_monto(monto);
        oi.setOi_moneda(cmbMoneda.getSelectedIndex() + 1);
        oi.setOi_usuario(usuario);
        if (DAOOtros_ingresos.insert(oi)) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", oi.getOi_codigo(), "OTRO INGRESO BOBEDA POR " + oi.getOi_detalle(),
                    oi.getOi_moneda(), monto, 0.0, BOBEDA, oi.getOi_fecha());
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            inicia();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private utGen ut = new utGen();
    private int usuario;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void inicia() {
        txtMonto.setText("0,00");
        txtMotivo.setText("");
        txtMonto.requestFocus();
    }

    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
}
