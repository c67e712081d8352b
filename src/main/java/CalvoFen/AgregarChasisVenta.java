/*
 * Collects a chassis number and its description and returns them to the sale dialog that owns this
 * one. Enter in the chassis field fills the detail from DAOVehiculo.detalle, and the detail stays
 * editable for typing or correcting. ACEPTAR requires a chassis and looks the detail up again only
 * when that field is blank. It then chooses the receiver by the owner's type: a FormVentaCambioV
 * owner gets the pair through its static pasarChasis, and any other owner goes through
 * FormVentaCalvoFen.pasarChasis. CANCELAR or closing the window passes nothing back.
 */
package CalvoFen;

import Controler.DAOVehiculo;

import ElnoNix.FormVentaCambioV;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Adds to the sale a chassis that the client did not buy here: Enter on the chassis looks up its
 * vehicle's detail, which can be typed when there is none, and ACEPTAR hands both to the sale
 * screen's pasarChasis.
 */
public class AgregarChasisVenta extends javax.swing.JDialog {

    /**
     * The parent becomes the owner that btnAceptarActionPerformed checks to decide which sale
     * screen receives the chassis.
     */
    public AgregarChasisVenta(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AGREGAR CHASIS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CHASIS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 80, 20));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 250, -1));

        jLabel2.setText("DETALLE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 20));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 350, -1));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, 120, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 90, 120, 30));

        setSize(new java.awt.Dimension(490, 170));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        // Enter on an empty or blank chassis does nothing and leaves focus in the chassis field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtChasis.getText().trim().length() > 0) {
            // The lookup result replaces any detail typed earlier, so typing comes after the
            // lookup.
            txtDetalle.setText(DAOVehiculo.detalle(txtChasis.getText().trim()));
            txtDetalle.requestFocus();
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        String chasis = txtChasis.getText().trim();
        // A blank chassis keeps the dialog open with focus back in the field; nothing is passed
        // on.
        if (chasis.length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el chasis!");
            txtChasis.requestFocus();
            return;
        }
        // Filled only when empty, so a detail the user typed or corrected is kept as is.
        if (txtDetalle.getText().trim().length() == 0) {
            txtDetalle.setText(DAOVehiculo.detalle(chasis));
        }
        // The receiver is chosen from the dialog's owner, which is the parent given to the
        // constructor.
        if (getOwner() instanceof FormVentaCambioV) {
            FormVentaCambioV.pasarChasis(chasis, txtDetalle.getText().trim());
        } else {
            FormVentaCalvoFen.pasarChasis(chasis, txtDetalle.getText().trim());
        }
        // Disposing after the hand-off lets the modal caller continue with the chassis already
        // added.
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Closes without calling any pasarChasis.
        dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtDetalle;
    // End of variables declaration//GEN-END:variables
}
