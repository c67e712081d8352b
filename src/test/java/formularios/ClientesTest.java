/*
 * Tests the client search dialog, the client maintenance dialog and a collection screen that opens
 * the search. Before each test the clients table holds exactly JUAN PEREZ (code 1, 1234567) and
 * ANA GOMEZ (code 2, 7654321). Venta is a parent dialog implementing InterfaceClientes that
 * records the code the search sends back. elige filters the search, selects the first row and
 * accepts it. Tests then check the parent's fields, the returned code, or the rows AbmClientes
 * saved or removed.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import Util.InterfaceClientes;
import Util.Pantalla;
import Util.Sql;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The client search, the client ABM and the screens that act on a client's credits.
 */
class ClientesTest {

    /** A screen that opens the search with origin 1, as the sale and collection screens do. */
    static class Venta extends JDialog implements InterfaceClientes {
        /**
         * Holds the last code passed to buscaCliente; it stays null until the search calls back.
         */
        String recibido;

        public void buscaCliente(String codigo) {
            recibido = codigo;
        }
    }

    @BeforeEach
    void clientes() throws Exception {
        Sql.ejecuta("delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (1, '1234567', 'JUAN', 'PEREZ', '0981')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '7654321', 'ANA', 'GOMEZ')");
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Picks row 0, so the text must filter the list down to the wanted client first.
     */
    static void elige(Window w, String texto) throws Exception {
        Pantalla.escribe(w, "txtBuscar", texto);
        // The key press after setting the text is what makes the list filter.
        Pantalla.tecla(w, "txtBuscar", KeyEvent.VK_A);
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(w, "btnAceptar");
    }

    @Test
    void laBusquedaDevuelveLaCedulaElegidaALaPantallaQueLaAbrio() throws Exception {
        Venta venta = new Venta();
        Window w = Pantalla.abre(() -> {
            DlgBuscadorCiente d = new DlgBuscadorCiente(venta, true, "Busca Clientes");
            // With origin 1, the chosen cedula is returned through the parent's buscaCliente, and
            // is also readable from getCodigo.
            d.setOrigen(1);
            return d;
        });
        Pantalla.escribe(w, "txtBuscar", "gomez");
        Pantalla.tecla(w, "txtBuscar", KeyEvent.VK_Z);
        assertEquals(1, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        elige(w, "gomez");
        assertEquals("7654321", venta.recibido);
        assertEquals("7654321", ((DlgBuscadorCiente) w).getCodigo());
    }

    @Test
    void conOtroOrigenLaDevuelveConElNombreALaPantallaQueLaAbrio() throws Exception {
        Window cancelados = Pantalla.abre(() -> new Cobranzas.FormCobranzaCancelados(null, true));
        // clic returns the search window that btnVercli opens. "1234" matches only JUAN PEREZ,
        // whose cedula and full name fill the two fields.
        elige(Pantalla.clic(cancelados, "btnVercli"), "1234");
        assertEquals("1234567 JUAN PEREZ", ((JTextField) Pantalla.campo(cancelados, "txtCodCliente")).getText() + " "
                + ((JTextField) Pantalla.campo(cancelados, "txtCliNombre")).getText());
    }

    @Test
    void registraElClienteQueLaVentaNoEncontro() throws Exception {
        Window w = Pantalla.abre(() -> {
            // The cedula is not registered, so saving creates client 3, the next code after 1 and
            // 2. Names are stored in upper case, the phone number as typed, and 1.500.000,00 as
            // 1500000.
            AbmClientes a = new AbmClientes(null, "4445556");
            a.buscaCliente("1");
            return a;
        });
        Pantalla.escribe(w, "txtNombre", "carlos");
        Pantalla.escribe(w, "txtApellido", "benitez");
        Pantalla.escribe(w, "txtTelefono", "0983 222");
        Pantalla.escribe(w, "txtCredito", "1.500.000,00");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("[Cliente guardado]", Pantalla.mensajes.toString());
        assertEquals("3 | CARLOS | BENITEZ | 0983 222 | 1500000",
                Sql.fila("select cli_cod, cli_nombre, cli_apelli, cli_tel, cli_credit from clientes where cli_cedula = '4445556'"));
    }

    @Test
    void modificaElClienteDeLaCedulaYNoDuplicaUnaCedulaExistente() throws Exception {
        Window w = Pantalla.abre(() -> {
            // An existing cedula loads client 1. Saving then updates the address in upper case and
            // keeps the name and phone number.
            AbmClientes a = new AbmClientes(null, "1234567");
            a.buscaCliente("1");
            return a;
        });
        Pantalla.escribe(w, "txtDireccion", "calle palma 10");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("1 | JUAN | CALLE PALMA 10 | 0981",
                Sql.fila("select cli_cod, cli_nombre, cli_direc, cli_tel from clientes where cli_cedula = '1234567'"));
        // a caller that sets est = 0 asks for a new client: the cedula already registered is refused
        Window otra = Pantalla.abre(() -> {
            AbmClientes a = new AbmClientes(null, "7654321");
            a.buscaCliente("1");
            // est is static and is set after loading, so it overrides the mode that loading chose.
            AbmClientes.est = 0;
            return a;
        });
        Pantalla.escribe(otra, "txtNombre", "OTRA");
        Pantalla.clic(otra, "btnGrabar");
        assertEquals("[Ya existe un cliente con la cedula 7654321]", Pantalla.mensajes.toString());
        assertEquals("1", Sql.fila("select count(*) from clientes where cli_cedula = '7654321'"));
    }

    @Test
    void borraElClienteCargado() throws Exception {
        Window w = Pantalla.abre(() -> {
            AbmClientes a = new AbmClientes(null, "7654321");
            a.buscaCliente("1");
            return a;
        });
        Pantalla.clic(w, "btnBorrar");
        // The row is removed outright, so the query finds nothing and Sql.fila returns null.
        assertNull(Sql.fila("select cli_cod from clientes where cli_cedula = '7654321'"));
    }
}
