/*
 * Tests the vehicle-purchase screen and its supplier search dialog by driving Swing components
 * through Pantalla against a database reset to two known suppliers. Each test reloads the
 * suppliers with proveedores(), opens the dialog directly or through the main window's Compras
 * menu, types text and sends a key to trigger the search, then checks the table rows or the
 * purchase form's fields. cierra runs after every test so windows left open by one test cannot be
 * found by the next.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;

import View.Principal;

import java.awt.Window;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CompraVehiculoTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Deletes every supplier and inserts exactly two, codes 1 and 2, so the row counts of 2 before
     * a search and 1 after are fixed; try-with-resources closes the connection.
     */
    static void proveedores() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from proveedores");
            con.createStatement().executeUpdate("insert into proveedores (prov_codigo, prov_nombre, prov_ruc) values "
                    + "(1, 'AUTOS DEL ESTE', '800-1'), (2, 'IMPORTADORA SUR', '800-2')");
        }
    }

    @Test
    void listaLosProveedoresDelNombreORucEscrito() throws Exception {
        proveedores();
        FormBuscadorProveedor b = Pantalla.abre(() -> new FormBuscadorProveedor(null, true, 2));
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(2, tabla.getRowCount());
        // The text is set first and a key event on the same field follows, so the filter the next
        // assertion checks is reached through the field's key handling; '800-2' matches only
        // supplier 2's RUC.
        Pantalla.escribe(b, "txtNombre", "800-2");
        Pantalla.tecla(b, "txtNombre", java.awt.event.KeyEvent.VK_2);
        assertEquals(1, tabla.getRowCount());
        assertEquals("2 IMPORTADORA SUR", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 1));
    }

    @Test
    void elProveedorBuscadoPasaALaCompraDelVehiculo() throws Exception {
        proveedores();
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Window compra = Pantalla.menu(new Principal(usua), "Compras", "Compra de vehículo");
        Window b = Pantalla.clic(compra, "jButton1");
        // Lower-case 'sur' still has to find IMPORTADORA SUR, the single row that is selected
        // below.
        Pantalla.escribe(b, "txtNombre", "sur");
        Pantalla.tecla(b, "txtNombre", java.awt.event.KeyEvent.VK_R);
        JTable tabla = Pantalla.campo(b, "tabla");
        // The selection is made on the event thread and finished before btnSeleccionar is clicked,
        // so the click reads row 0.
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(b, "btnSeleccionar");
        assertEquals("2 IMPORTADORA SUR", ((JTextField) Pantalla.campo(compra, "txtCodigo")).getText() + " "
                + ((JTextField) Pantalla.campo(compra, "txtDetalle")).getText());
    }

    @Test
    void losCamposDeChasisMotorYCompradorSeVenEnElDialogo() throws Exception {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Window compra = Pantalla.menu(new Principal(usua), "Compras", "Compra de vehículo");
        for (String campo : new String[]{"txtNumChasis", "txtNummotor", "txtComprador"}) {
            JTextField t = Pantalla.campo(compra, campo);
            // A field clipped by its container has a visible rectangle smaller than its size; the
            // field name is in both strings so a failure shows which field.
            assertEquals(campo + " " + t.getSize(), campo + " " + t.getVisibleRect().getSize());
        }
    }
}
