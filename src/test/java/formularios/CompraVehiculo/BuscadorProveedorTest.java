package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;

import java.sql.Connection;

import javax.swing.JTable;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BuscadorProveedorTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void listaLosProveedoresDelNombreORucEscrito() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from proveedores");
            con.createStatement().executeUpdate("insert into proveedores (prov_codigo, prov_nombre, prov_ruc) values "
                    + "(1, 'AUTOS DEL ESTE', '800-1'), (2, 'IMPORTADORA SUR', '800-2')");
        }
        FormBuscadorProveedor b = Pantalla.abre(() -> new FormBuscadorProveedor(null, true, 2));
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(2, tabla.getRowCount());
        Pantalla.escribe(b, "txtNombre", "800-2");
        Pantalla.tecla(b, "txtNombre", java.awt.event.KeyEvent.VK_2);
        assertEquals(1, tabla.getRowCount());
        assertEquals("2 IMPORTADORA SUR", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 1));
    }
}
