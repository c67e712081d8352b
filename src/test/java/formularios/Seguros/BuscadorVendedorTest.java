/*
 * Checks that the seller finder lists only non-deleted employees whose name matches the typed
 * text. The empleado table is seeded over a direct JDBC connection, and cierra closes every window
 * after the test.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;

import java.sql.Connection;

import javax.swing.JTable;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BuscadorVendedorTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void listaLosVendedoresDelNombreEscrito() throws Exception {
        // The connection closes at the end of this block, before the dialog opens and queries the
        // table.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from empleado");
            con.createStatement().executeUpdate("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values "
                    + "(1, 'CARLOS', 'BENITEZ', '101'), (2, 'MARIA', 'LOPEZ', '102')");
            con.createStatement().executeUpdate("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_borrado) values (3, 'MARIO', 'SOSA', 1)");
        }
        FormBuscadorVendedor b = Pantalla.abre(() -> new FormBuscadorVendedor(null, true));
        // 'mari' matches both MARIA and the deleted MARIO, and only MARIA may be listed. The key
        // event that follows is what the test relies on to run the filter.
        Pantalla.escribe(b, "txtNombre", "mari");
        Pantalla.tecla(b, "txtNombre", java.awt.event.KeyEvent.VK_I);
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("2 MARIA LOPEZ", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 1));
    }
}
