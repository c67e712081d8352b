/*
 * Tests the maintenance sales listing opened from the Taller menu and the products-sold listing
 * that its jButton3 opens. Before each test, a direct JDBC connection seeds one client, two
 * products and four sale headers with their lines. Each test clicks named buttons and checks table
 * cells or the text that Visor.textoPdf extracts from the printed PDF. The expected totals come
 * only from the two live sales dated today.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Visor;

import View.Principal;

import java.awt.Window;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The maintenance sales listing from its menu item, and the products sold that it opens.
 */
class ProductosVendidosTest {

    /**
     * Today's date in the dd/MM/yyyy text form used to store the sale dates, so those sales fall
     * in the listing's range, whose printed end is today.
     */
    private final String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    @BeforeEach
    void ventas() throws Exception {
        // try-with-resources closes the connection; the statements are not closed separately.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from ventaaceite_det");
            con.createStatement().executeUpdate("delete from ventaaceite_cab");
            con.createStatement().executeUpdate("delete from clientes");
            // Only the two product codes used here are removed, so other rows in
            // productos_calvofen stay.
            con.createStatement().executeUpdate("delete from productos_calvofen where prc_codigo in ('FIL-88', 'ACE-15')");
            con.createStatement().executeUpdate("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '4444', 'CARLOS', 'GOMEZ')");
            con.createStatement().executeUpdate("insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion) values "
                    + "(8801, 'FIL-88', 'FILTRO DE AIRE'), (8802, 'ACE-15', 'ACEITE 15W40')");
            // Sales 501 and 502 are live and dated today. Sale 503 is marked vea_borrado 1, and
            // sale 504 is years old, so neither should reach the listing.
            con.createStatement().executeUpdate("insert into ventaaceite_cab (vea_codigo, vea_cedula, vea_fecha, vea_moneda, vea_total, vea_compra, vea_chasis, vea_chasisdetalle, vea_borrado) values "
                    + "(501, '4444', '" + hoy + "', 1, 240000, 150000, 'CH-1', 'TOYOTA HILUX', 0), (502, '4444', '" + hoy + "', 1, 275000, 200000, 'CH-2', 'NISSAN MARCH', 0), "
                    + "(503, '4444', '" + hoy + "', 1, 99000, 1, 'CH-3', 'ANULADA', 1), (504, '4444', '01/01/2020', 1, 88000, 1, 'CH-4', 'VIEJA', 0)");
            // ACE-15 sells 4 + 3 units for 240000 + 180000 = 420000, and FIL-88 sells 1 unit for
            // 95000. All lines together add to 515000.
            con.createStatement().executeUpdate("insert into ventaaceite_det (ved_codigo, ved_venta, ved_codigopro, ved_cantidad, ved_monto) values "
                    + "(1, 501, 'ACE-15', 4, 240000), (2, 502, 'ACE-15', 3, 180000), (3, 502, 'FIL-88', 1, 95000)");
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    static Window listado() throws Exception {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        // The same user code 3 and login as the other test classes, passed straight into the main
        // window.
        return Pantalla.menu(new Principal(usua), "Taller", "Ventas por mantenimiento");
    }

    @Test
    void elListadoMuestraYImprimeLasVentasDelMesConSuGanancia() throws Exception {
        Window l = listado();
        Pantalla.clic(l, "jButtonBuscar");
        JTable t = Pantalla.campo(l, "tabla");
        // Only sales 501 and 502 are expected, in that order.
        assertEquals("2 501 502", t.getRowCount() + " " + t.getValueAt(0, 0) + " " + t.getValueAt(1, 0));
        String pdf = Visor.textoPdf(() -> Pantalla.clic(l, "btnImprimir1"));
        // Sale totals add 240000 + 275000 = 515000 and costs add 150000 + 200000 = 350000, so the
        // gain is 165000. The extracted text joins adjacent cells, so a chassis detail runs
        // straight into its total.
        for (String v : new String[]{"- HASTA: " + hoy, "501 " + hoy + " 4444 - CARLOS", "TOYOTA HILUX240.000,00", "NISSAN MARCH", "CANTIDADGS: 2", "VENTAGS: 515.000",
                "COMPRAGS: 350.000", "GANANCIAGS: 165.000"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
    }

    @Test
    void losProductosVendidosDelListadoSeImprimenConSusTotales() throws Exception {
        // Pantalla.clic returns the window the click opens, here the products-sold listing.
        Window listado = Pantalla.clic(listado(), "jButton3");
        Pantalla.clic(listado, "btnBuscar");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(listado, "btnImprimir"));
        // The PDF must show per-product totals of 420.000 and 95.000 and the overall 515.000, with
        // the range starting today.
        for (String v : new String[]{"ACE-15", "ACEITE 15W40", "420.000", "FIL-88", "FILTRO DE AIRE", "95.000",
                "515.000", "DESDE: " + hoy}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
    }

    @Test
    void losProductosVendidosSeImprimenAunqueNoSeHayaBuscado() throws Exception {
        Window listado = Pantalla.clic(listado(), "jButton3");
        // No search is run before printing, yet the printout must still carry today's start date.
        String pdf = Visor.textoPdf(() -> Pantalla.clic(listado, "btnImprimir"));
        assertTrue(pdf.contains("DESDE: " + hoy), pdf);
    }
}
