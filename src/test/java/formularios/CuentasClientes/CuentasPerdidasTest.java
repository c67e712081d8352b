/*
 * Seeds two lost accounts, opens their listing from the main menu, searches and prints it, and
 * checks the text of the printed PDF. A second case prints before any search. Pantalla.cierraTodo
 * after each test closes any window left open.
 */
package formularios.CuentasClientes;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Visor;

import View.Principal;

import java.awt.Window;
import java.sql.Connection;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CuentasPerdidasTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void imprimirDesdeElMenuMuestraLasCuentasListadas() throws Exception {
        // The connection is closed in try-with-resources before any screen opens, so the rows are
        // already written when the listing searches them.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from cuenta_perdida");
            con.createStatement().executeUpdate("insert into cuenta_perdida (credito, fecha, cedula, cliente, montogs, montous, motivo) values "
                    + "(4101, '03/02/2024', '1234567', 'RAMON OVIEDO', 2500000, 0, 'FALLECIDO'), "
                    + "(4102, '20/02/2024', '7654321', 'TERESA DUARTE', 1750000, 0, 'INUBICABLE')");
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Principal principal = new Principal(usua);
        Window listado = Pantalla.menu(principal, "Créditos", "Cuentas perdidas");
        Pantalla.clic(listado, "btnBuscar");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(listado, "btnImprimir"));
        // Amounts print with dot thousands and comma decimals, so 2500000 appears as 2.500.000,00.
        for (String v : new String[]{"4101", "03/02/2024", "1234567", "RAMON OVIEDO", "2.500.000,00",
                "4102", "TERESA DUARTE", "1.750.000,00", "CANTIDAD:"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // The \b keeps a count such as 20 from passing as 2. The two seeded rows must give exactly
        // 2.
        assertTrue(pdf.matches("(?s).*CANTIDAD:\\s*2\\b.*"), pdf);
        principal.dispose();
    }

    @Test
    void imprimirAntesDeBuscarMuestraUnListadoVacio() throws Exception {
        // The table may still hold the rows of the other test. Printing without a search must
        // leave them out of the report while still printing the CANTIDAD line.
        Window listado = Pantalla.abre(() -> new FormListadoPerdidaCuentas(null, true));
        String pdf = Visor.textoPdf(() -> Pantalla.clic(listado, "btnImprimir"));
        assertTrue(pdf.contains("CANTIDAD:") && !pdf.contains("RAMON OVIEDO"), pdf);
    }
}
