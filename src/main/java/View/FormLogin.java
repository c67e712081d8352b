/*
 * Starts the program and handles login. main sets the locale, opens one connection only to test
 * it, closes it, and shows this dialog on the event dispatch thread. Each submit looks up the
 * login and password pair through DAOUsuario. A match stores the user and the DAOPanControl record
 * through Conexion's static setters, runs the update alert for that user, closes the dialog and
 * opens Principal with the user.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.alertaActualizacion;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Asks for a user and password against the usuario table. The right pair keeps the user and the
 * station's control panel in Conexion, checks for updates and opens the main window.
 */
public class FormLogin extends JDialog {

    JTextField txtLogin = new JTextField();
    JPasswordField txtSena = new JPasswordField();
    JButton btnIngresar = new JButton("Ingresar");
    private JButton btnSalir = new JButton("Salir");

    public FormLogin() {
        // A modal dialog with no owner frame, so it can be the first window of the program.
        super((java.awt.Frame) null, true);
        setTitle("Ingreso al sistema");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());
        getContentPane().add(new JLabel("Usuario"), new AbsoluteConstraints(20, 20, 90, 25));
        getContentPane().add(txtLogin, new AbsoluteConstraints(110, 20, 170, 25));
        getContentPane().add(new JLabel("Contraseña"), new AbsoluteConstraints(20, 55, 90, 25));
        getContentPane().add(txtSena, new AbsoluteConstraints(110, 55, 170, 25));
        getContentPane().add(btnIngresar, new AbsoluteConstraints(60, 100, 100, 28));
        getContentPane().add(btnSalir, new AbsoluteConstraints(170, 100, 100, 28));
        // The button and Enter in the password field both call the same handler.
        btnIngresar.addActionListener(this::btnIngresarActionPerformed);
        btnSalir.addActionListener(e -> dispose());
        txtSena.addActionListener(this::btnIngresarActionPerformed);
        getRootPane().setDefaultButton(btnIngresar);
        pack();
        // Sets a fixed size after pack, since the absolute layout positions hold only at this
        // size.
        setSize(320, 180);
        setLocationRelativeTo(null);
    }

    private void btnIngresarActionPerformed(ActionEvent evt) {
        // The password's char array is turned into a String for the lookup.
        UsuarioVO usua = DAOUsuario.buscaUsuaxLogin(txtLogin.getText().trim(), new String(txtSena.getPassword()));
        if (usua == null) {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña incorrectos");
            // On failure only the password is cleared; the login stays for the next try.
            txtSena.setText("");
            txtSena.requestFocus();
            return;
        }
        // The user and the control panel are stored in Conexion before the update alert and
        // Principal run.
        Conexion.setUsua(usua);
        Conexion.setConf(DAOPanControl.busca());
        alertaActualizacion.Usuario(usua.getCodigo());
        alertaActualizacion.mostrar();
        dispose();
        new Principal(usua).setVisible(true);
    }

    public static void main(String[] args) throws Exception {
        // the screens format and read amounts with the default locale's separators ("." thousands, "," decimals)
        java.util.Locale.setDefault(new java.util.Locale("es", "PY"));
        // Opened only to check that the database can be reached; it is closed right after.
        java.sql.Connection con = Conexion.conectar();
        if (con == null) {
            JOptionPane.showMessageDialog(null, "No se pudo conectar a la base de datos, revise conexion.properties");
            System.exit(1);
        }
        con.close();
        // invokeLater builds and shows the dialog on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(() -> new FormLogin().setVisible(true));
    }
}
