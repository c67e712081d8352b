/*
 * Shows a small modal prompt for a login and password and reports through the static flag estado
 * whether the credentials belong to a user whose manager flag is 1. The constructor resets estado
 * to false. Enter in the login field moves focus to the password field, and Enter in the password
 * field presses ACEPTAR. ACEPTAR looks the user up with DAOUsuario.buscaUsuaxLogin, sets estado,
 * and closes on success. On failure it shows a message, clears the password and stays open.
 */
package formularios;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Asks for the login and password of a manager (us_estadogerente 1) before a restricted step;
 * estado is true after it returns only when they were right.
 */
public class AutorizarEmpleadoGerente extends javax.swing.JDialog {

    /**
     * Static, so one value is shared by every instance. It must be read after the dialog closes
     * and before another instance is created, because the constructor resets it.
     */
    public static boolean estado = false;

    public AutorizarEmpleadoGerente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Cleared before anything is shown, so an earlier authorization does not carry over to
        // this request.
        estado = false;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtUsuario = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtSena = new javax.swing.JPasswordField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        // Closing with the frame button disposes the dialog and leaves estado false, either from
        // the constructor or from the last failed attempt.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Autorizacion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("AUTORIZACION DEL GERENTE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 360, 20));

        jLabel2.setText("USUARIO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 90, 25));

        txtUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUsuarioKeyPressed(evt);
            }
        });
        getContentPane().add(txtUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 240, 25));

        jLabel3.setText("CONTRASEÑA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 90, 25));

        txtSena.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSenaKeyPressed(evt);
            }
        });
        getContentPane().add(txtSena, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 85, 240, 25));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 125, 115, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 125, 115, 30));

        setSize(new java.awt.Dimension(390, 210));
        setLocationRelativeTo(null);
    }

    private void txtUsuarioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtSena.requestFocus();
        }
    }

    private void txtSenaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The login is trimmed but the password is passed exactly as typed, after turning its char
        // array into a String.
        UsuarioVO u = DAOUsuario.buscaUsuaxLogin(txtUsuario.getText().trim(), new String(txtSena.getPassword()));
        // false when no user matches (null) and also when the user exists but us_estadogerente has
        // any value other than 1.
        estado = u != null && u.getUs_estadogerente() == 1;
        if (estado) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña no autorizados");
            // Only the password is cleared, so the login stays in place for another try.
            txtSena.setText("");
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Set explicitly so that cancelling reports no authorization even after an earlier success
        // in this same dialog.
        estado = false;
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPasswordField txtSena;
    private javax.swing.JTextField txtUsuario;
    // End of variables declaration
}
