/*
 * Modal dialog that reads one whole receipt number and returns it through the static nro, which
 * the constructor and Cancelar set to 0. Enter and Escape in the field click Aceptar and Cancelar.
 * Aceptar disposes only when the text parses as an int, so after the modal call the caller sees
 * either a parsed number or 0.
 */
package View;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Asks for the number of the insurer's receipt for an instalment. The accepted number is left in
 * the static nro, which the caller reads after the modal dialog closes; it is 0 when the dialog is
 * left without accepting.
 */
public class FIngresoNroReciboSeguro extends javax.swing.JDialog {

    /**
     * Static, so every instance shares it; since cancelling also leaves 0, an accepted receipt
     * number 0 reads the same to the caller.
     */
    public static int nro = 0;

    public FIngresoNroReciboSeguro(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Cleared here so a number from a previous dialog is not taken as this one's answer.
        nro = 0;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtNro = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        // Closing with the window button skips Cancelar, but nro still holds the 0 set in the
        // constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingrese nro. de recibo del seguro");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setText("RECIBO NRO.:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 120, 30));

        txtNro.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtNro.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNroKeyTyped(evt);
            }
        });
        getContentPane().add(txtNro, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 160, 30));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 70, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 70, 110, 30));

        setSize(new java.awt.Dimension(340, 150));
        setLocationRelativeTo(null);
    }

    private void txtNroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void txtNroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Integer.parseInt throws NumberFormatException on empty text, on any non-digit, and
            // on values outside the int range such as 9999999999; each of these lands in the catch
            // and the dialog stays open.
            nro = Integer.parseInt(txtNro.getText().trim());
            // dispose is reached only after nro has been assigned, so a failed parse never closes
            // the dialog.
            dispose();
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Favor ingresar numero de recibo!!!");
            txtNro.requestFocus();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        nro = 0;
        dispose();
    }

    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField txtNro;
}
