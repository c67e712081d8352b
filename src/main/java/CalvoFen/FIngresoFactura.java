/*
 * Modal prompt for a legal invoice number. It returns the number through the static factura. The
 * constructor and CANCELAR both set factura to the bare mask, so a caller reads that value as no
 * number. ACEPTAR copies the field only when every digit place is filled. factura is shared by all
 * instances, so it must be read after the modal dialog returns and before another one is built.
 */
package CalvoFen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

/**
 * Asks for the number of a legal invoice (###-###-#######) and leaves it in factura. Closing
 * without accepting leaves the bare mask, which the callers take as no number.
 */
public class FIngresoFactura extends javax.swing.JDialog {

    /**
     * The bare mask: the two dashes with spaces in all 13 digit places, which is also what an
     * untouched masked field shows.
     */
    public static String factura = "   -   -       ";

    public FIngresoFactura(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Reset on each construction so a value left by an earlier dialog is never read as this
        // one's answer.
        factura = "   -   -       ";
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        try {
            // The MaskFormatter constructor declares ParseException; the fallback field has no
            // mask, and then the space check in ACEPTAR is the only check left.
            txtFactura = new javax.swing.JFormattedTextField(new MaskFormatter("###-###-#######"));
        } catch (java.text.ParseException ex) {
            txtFactura = new javax.swing.JFormattedTextField();
        }
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NUMERO DE FACTURA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("NRO. FACTURA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        txtFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacturaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 160, -1));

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

        setSize(new java.awt.Dimension(320, 140));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtFacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFacturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick routes Enter through the same validation as pressing the button.
            btnAceptar.doClick();
        }
    }//GEN-LAST:event_txtFacturaKeyPressed

    /**
     * Only a number with every digit of the mask filled is taken.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // The mask's placeholder is a space, so any space means an unfilled digit: "001-001-00012
        // " is rejected, "001-001-0001234" is accepted.
        if (txtFactura.getText().contains(" ")) {
            JOptionPane.showMessageDialog(this, "Complete el numero de factura!");
            txtFactura.requestFocus();
            return;
        }
        factura = txtFactura.getText();
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Written back explicitly; closing with the window button leaves the mask set by the
        // constructor, which callers read the same way.
        factura = "   -   -       ";
        dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JFormattedTextField txtFactura;
    // End of variables declaration//GEN-END:variables
}
