/*
 * Checks the login form against a user row written directly through JDBC. A wrong password must
 * show its error in a JOptionPane and leave Conexion with no logged-in user. The right password
 * must set the user in Conexion and show Principal.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.sql.Connection;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FormLoginTest {

    @BeforeAll
    static void usuario() throws Exception {
        // Deletes and reinserts cajero before the tests, so its password is clave1 whatever
        // earlier runs left behind.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from usuario where us_login = 'cajero'");
            con.createStatement().executeUpdate("insert into usuario (us_nombre, us_login, us_sena) values ('Cajero Uno', 'cajero', 'clave1')");
        }
    }

    @Test
    void aWrongPasswordIsRefusedWithItsMessage() throws Exception {
        FormLogin login = new FormLogin();
        login.txtLogin.setText("cajero");
        login.txtSena.setText("otra");
        // The click is queued with invokeLater rather than invokeAndWait because the error dialog
        // is modal and would block the caller until it is closed.
        SwingUtilities.invokeLater(login.btnIngresar::doClick);
        JOptionPane aviso = null;
        // Polls every 100 ms, for up to about ten seconds, for a showing dialog whose content is a
        // JOptionPane, keeps its message and disposes it on the Swing thread. If none appears,
        // aviso stays null and the check below fails.
        for (int i = 0; i < 100 && aviso == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    aviso = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(w::dispose);
                }
            }
        }
        assertEquals("Usuario o contraseña incorrectos", aviso.getMessage());
        assertNull(Conexion.getUsua());
    }

    @Test
    void theRightPasswordOpensTheMainWindowWithTheUser() throws Exception {
        FormLogin login = new FormLogin();
        login.txtLogin.setText("cajero");
        login.txtSena.setText("clave1");
        // invokeAndWait is usable here because a correct login opens no modal dialog.
        SwingUtilities.invokeAndWait(login.btnIngresar::doClick);
        assertEquals("Cajero Uno", Conexion.getUsua().getNombapelli());
        assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof Principal && f.isShowing()));
        // Clears the logged-in user so it does not carry over into other tests.
        Conexion.setUsua(null);
    }
}
