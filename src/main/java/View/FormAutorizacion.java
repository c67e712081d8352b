/*
 * Checks a login and password with DAOUsuario.buscaUsuaxLogin and compares the user's level with
 * the level given at construction, then reports the outcome to the owner and closes. Enter in the
 * login field moves to the password, and Enter in the password field presses Aceptar, so the whole
 * check can run from the keyboard. A failed check keeps the dialog open with the password cleared;
 * only an authorisation or Cancelar ends it through responde.
 */
package View;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.InterfaceAutorizacion;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * A supervisor types his login and password to authorise an action of the screen that opens
 * this dialog (1 modifying a sale, 2 removing an item). The user must exist in usuario and his
 * level must reach the one asked for: level 1 is the highest, so a level equal to or under nivel
 * authorises. The answer goes back through the owner's InterfaceAutorizacion.autorizacion, true
 * when authorised, false when refused or cancelled. FormVerificasenasuperususario is this dialog
 * for a super user, answering through its static ok instead.
 */
public class FormAutorizacion extends javax.swing.JDialog {

    public FormAutorizacion(java.awt.Dialog parent, boolean modal, int nivel) {
        super(parent, modal);
        this.nivel = nivel;
        initComponents();
    }

    /**
     * The same check for another purpose: its title and heading.
     */
    protected FormAutorizacion(java.awt.Dialog parent, boolean modal, int nivel, String titulo, String cabecera) {
        // Runs the full constructor first, so the text set here replaces the default title and
        // heading that initComponents put in place.
        this(parent, modal, nivel);
        setTitle(titulo);
        jLabel1.setText(cabecera);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtLogin = new javax.swing.JTextField();
        txtSena = new javax.swing.JPasswordField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Autorizacion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("AUTORIZACION DE SUPERVISOR");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 300, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("USUARIO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 110, 25));

        txtLogin.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtLoginKeyPressed(evt);
            }
        });
        getContentPane().add(txtLogin, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 180, 25));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setText("CONTRASEÑA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 110, 25));

        txtSena.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSenaKeyPressed(evt);
            }
        });
        getContentPane().add(txtSena, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 180, 25));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 130, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 130, 110, 30));

        setSize(new java.awt.Dimension(350, 210));
        setLocationRelativeTo(null);
    }

    private void txtLoginKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtSena.requestFocus();
        }
    }

    private void txtSenaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick runs the same handler as pressing Aceptar with the mouse.
            btnAceptar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The password is turned into a String only for this lookup; a null result covers both an
        // unknown login and a wrong password, and the message does not say which.
        UsuarioVO u = DAOUsuario.buscaUsuaxLogin(txtLogin.getText().trim(), new String(txtSena.getPassword()));
        if (u == null) {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña incorrectos");
            // Both failures clear only the password and return focus to the login, keeping the
            // login text for another try.
            txtSena.setText("");
            txtLogin.requestFocus();
        } else if (u.getNivel() > nivel) {
            JOptionPane.showMessageDialog(this, "El usuario no tiene autorizacion para esta operacion");
            txtSena.setText("");
            txtLogin.requestFocus();
        } else {
            responde(true);
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        responde(false);
    }

    /**
     * Being protected, this single exit for Aceptar and Cancelar can be overridden by a subclass.
     */
    protected void responde(boolean b) {
        // An owner that does not implement InterfaceAutorizacion gets no answer, though the dialog
        // still closes; closing with the window button skips responde, so the owner is not called
        // then either.
        if (getOwner() instanceof InterfaceAutorizacion) {
            ((InterfaceAutorizacion) getOwner()).autorizacion(b);
        }
        dispose();
    }

    /**
     * The highest level number still accepted, fixed at construction.
     */
    private int nivel;
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtLogin;
    private javax.swing.JPasswordField txtSena;
}
