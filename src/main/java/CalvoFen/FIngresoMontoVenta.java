/*
 * Modal prompt for a new unit price. It returns the price through the static monto. The
 * constructor sets monto to 0, typed keys pass through utGen.soloDecimales, and Enter triggers
 * ACEPTAR. ACEPTAR converts the text with cambNumero and keeps only a value above zero. CANCELAR
 * and the window's close button leave 0, which callers can read as no price.
 */
package CalvoFen;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Asks for a new unit price and leaves it in monto; 0 when closed without accepting.
 */
public class FIngresoMontoVenta extends javax.swing.JDialog {

    /**
     * Shared by every instance and read by the caller after the modal dialog returns; 0 means no
     * price was accepted.
     */
    public static double monto = 0;

    public FIngresoMontoVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Cleared on each construction so an earlier dialog's price is not returned again.
        monto = 0;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PRECIO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("NUEVO PRECIO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Each typed character goes to ut.soloDecimales before it reaches the field.
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 150, -1));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 60, 110, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 60, 110, 30));

        setSize(new java.awt.Dimension(310, 140));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick sends Enter through the same check as the button.
            btnAceptar.doClick();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        double valor = ut.cambNumero(txtMonto.getText());
        // Zero or negative keeps the dialog open with focus on the price, so monto only ever
        // receives a positive value here.
        if (valor <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese un precio mayor a cero!");
            txtMonto.requestFocus();
            return;
        }
        monto = valor;
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Set again so cancelling after the constructor still returns 0.
        monto = 0;
        dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
