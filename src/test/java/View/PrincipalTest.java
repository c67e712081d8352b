/*
 * Drives every item of the main window's menu bar and checks that each one leads to a screen
 * rather than to an error message. It first seeds the database over a plain JDBC connection: one
 * parameter row, an expense type, user 1, one free room, a card, a bank, and sale 1 on credit 1
 * for the items that ask a number. It then puts the configuration and the session user on Conexion
 * before building Principal. Each item is clicked on the event thread while the test thread polls
 * for the dialog it shows, answers any input prompt with "1", records the item's text or the error
 * message, and disposes every dialog before the next item.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import Controler.DAOPanControl;

import Model.UsuarioVO;

import java.awt.Window;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

class PrincipalTest {

    @Test
    void eachMenuItemOpensItsScreenWithoutAnError() throws Exception {
        // The try-with-resources closes the seeding connection before any screen is opened.
        try (Connection con = Conexion.conectar()) {
            // The parameter table is emptied so the single row inserted next is the only one a
            // screen can read.
            con.createStatement().executeUpdate("delete from parametro");
            con.createStatement().executeUpdate("insert into parametro (par_razon, par_ruc) values ('EMPRESA', '80000000-1')");
            con.createStatement().executeUpdate("delete from tip_gasto where tg_codigo = 1");
            con.createStatement().executeUpdate("insert into tip_gasto (tg_codigo, tg_descripcion) values (1, 'VARIOS')");
            // the user of the session, and the room, card and bank that the hotel and sale screens ask for
            con.createStatement().executeUpdate("insert into usuario (us_nro, us_nombre, us_login) values (1, 'ADMIN', 'admin') on conflict do nothing");
            // User 1 is inserted with an explicit number, so the sequence behind us_nro is moved
            // to the table's highest number; later inserts that draw from it then cannot clash
            // with that row. The setval call sits in a DO block with perform because executeUpdate
            // does not accept a statement that returns rows.
            con.createStatement().executeUpdate("do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$");
            // Both tables are emptied so room 1 is the only room and no stay occupies it.
            con.createStatement().executeUpdate("delete from habitaciones");
            con.createStatement().executeUpdate("delete from recepcionhotel");
            con.createStatement().executeUpdate("insert into habitaciones (h_codigo) values (1)");
            con.createStatement().executeUpdate("delete from targeta where tar_nro = 1");
            con.createStatement().executeUpdate("insert into targeta (tar_nro, tar_descripcion) values (1, 'VISA')");
            con.createStatement().executeUpdate("delete from banco where ban_nro = 1");
            con.createStatement().executeUpdate("insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO')");
            // the sale 1 on credit 1, for the items that ask a sale or credit number
            con.createStatement().executeUpdate("delete from clientes where cli_cedula = '1000001'");
            con.createStatement().executeUpdate("insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('1000001', 'ANA', 'BENITEZ')");
            con.createStatement().executeUpdate("delete from ventacab where ven_nro = 1");
            con.createStatement().executeUpdate("insert into ventacab (ven_nro, ven_cliente, ven_fecha) values (1, '1000001', '02/01/2024')");
            con.createStatement().executeUpdate("delete from ventacre where venc_numventa = 1 or venc_nro = 1");
            con.createStatement().executeUpdate("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha) values (1, 1, '1000001', '02/01/2024')");
        }
        Conexion.setConf(DAOPanControl.busca());
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        Principal principal = new Principal(usua);
        List<String> abiertas = new ArrayList<>();
        List<String> items = new ArrayList<>();
        // Menus are walked by index through the bar itself, so a menu added to Principal is
        // covered without changing this loop.
        for (int m = 0; m < principal.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = principal.getJMenuBar().getMenu(m);
            // The loop condition is false at once for a menu titled "Salir", so none of its items
            // is clicked or listed.
            for (int i = 0; i < menu.getItemCount() && !menu.getText().equals("Salir"); i++) {
                JMenuItem item = menu.getItem(i);
                items.add(item.getText());
                // invokeLater rather than invokeAndWait: a modal dialog opened by the item blocks
                // the click until it closes, and the test thread must stay free to find and close
                // it.
                SwingUtilities.invokeLater(item::doClick);
                JDialog pantalla = null;
                // Up to 600 polls of 100 ms, about a minute. If several dialogs show at once, the
                // last one in Window.getWindows() order is kept.
                for (int n = 0; n < 600 && pantalla == null; n++) {
                    Thread.sleep(100);
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            pantalla = (JDialog) w;
                        }
                    }
                }
                // The item text is the failure message, so a timeout names the item that never
                // opened anything.
                assertNotNull(pantalla, item.getText());
                // An input pane (getWantsInput true) is a prompt, not the screen; the loop answers
                // prompts one after another because an item may ask several values. A message pane
                // does not want input, so it ends the loop and is judged as an error below.
                while (pantalla.getContentPane().getComponentCount() > 0 && pantalla.getContentPane().getComponent(0) instanceof JOptionPane
                        && ((JOptionPane) pantalla.getContentPane().getComponent(0)).getWantsInput()) {
                    // the item asks values (a sale number) before it builds its screen
                    JDialog pregunta = pantalla;
                    // The value is set before the dialog is disposed, so the item's
                    // showInputDialog call returns "1" rather than null as it would for a dialog
                    // closed with no value.
                    SwingUtilities.invokeAndWait(() -> ((JOptionPane) pregunta.getContentPane().getComponent(0)).setInputValue("1"));
                    SwingUtilities.invokeAndWait(pregunta::dispose);
                    // Reset so the polling below waits for whatever the answer leads to; the
                    // disposed prompt is no longer showing and cannot be found again.
                    pantalla = null;
                    for (int n = 0; n < 600 && pantalla == null; n++) {
                        Thread.sleep(100);
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                pantalla = (JDialog) w;
                            }
                        }
                    }
                    assertNotNull(pantalla, item.getText());
                }
                // Whatever dialog is left after the prompts counts as an error when its first
                // content component is a JOptionPane. For example, a screen that only shows "No
                // existe" is recorded as "error: No existe" in place of its item text.
                boolean error = pantalla.getContentPane().getComponentCount() > 0 && pantalla.getContentPane().getComponent(0) instanceof JOptionPane;
                abiertas.add(error ? "error: " + ((JOptionPane) pantalla.getContentPane().getComponent(0)).getMessage() : item.getText());
                // Only JDialog instances are disposed, so a window of any other kind stays open
                // for the next item.
                for (Window w : Window.getWindows()) {
                    SwingUtilities.invokeAndWait(() -> {
                        if (w instanceof JDialog) {
                            w.dispose();
                        }
                    });
                }
                // A short pause lets the disposals settle before the next click, so the polling
                // does not pick up a dialog that is still closing.
                Thread.sleep(200);
            }
        }
        // Comparing whole lists lets every item run and reports all failing items with their
        // messages in one assertion.
        assertEquals(items, abiertas);
        principal.dispose();
    }
}
