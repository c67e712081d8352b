/*
 * Tests the insurance liquidation list. Printing must render every non-deleted liquidation into
 * the PDF text. Voiding one must drop it from both the table and the count label. Each test
 * reseeds liq_seguro over JDBC, and cierra closes all windows afterwards.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Visor;

import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ListadoLiquidacionesTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void imprimirMuestraLasLiquidacionesListadas() throws Exception {
        // Liquidation 73 has lqs_borrado 1, so none of its values may reach the printout; the last
        // assertion checks for its date.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from liq_seguro");
            con.createStatement().executeUpdate("insert into liq_seguro (lqs_nro, lqs_fecha, lqs_hora, lqs_cantcuota, lqs_montototal, lqs_montogasto, lqs_montoganacia, lqs_borrado) values "
                    + "(71, '05/03/2024', '09:15:00', 4, 3200000, 2900000, 300000, 0), "
                    + "(72, '06/03/2024', '16:40:00', 2, 1100000, 1000000, 100000, 0), "
                    + "(73, '07/03/2024', '11:00:00', 9, 9900000, 9000000, 900000, 1)");
        }
        FormListadoLiquidaciones listado = Pantalla.abre(() -> new FormListadoLiquidaciones(null, true));
        String pdf = Visor.textoPdf(() -> Pantalla.clic(listado, "btnImprimir"));
        // Amounts are expected with dots for thousands and a comma with two decimals, so 3200000
        // prints as 3.200.000,00.
        for (String v : new String[]{"05/03/2024", "09:15:00", "3.200.000,00", "2.900.000,00",
                "06/03/2024", "16:40:00", "1.100.000,00", "1.000.000,00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        assertTrue(!pdf.contains("07/03/2024"), "una liquidacion borrada se imprimio:\n" + pdf);
    }

    @Test
    void anularQuitaLaLiquidacionDeLaListaYDeLaCantidad() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from liq_seguro");
            con.createStatement().executeUpdate("insert into liq_seguro (lqs_nro, lqs_fecha, lqs_hora, lqs_cantcuota, lqs_montototal, lqs_montogasto, lqs_montoganacia, lqs_borrado) values "
                    + "(71, '05/03/2024', '09:15:00', 4, 3200000, 2900000, 300000, 0), (72, '06/03/2024', '16:40:00', 2, 1100000, 1000000, 100000, 0)");
        }
        FormListadoLiquidaciones listado = Pantalla.abre(() -> new FormListadoLiquidaciones(null, true));
        JTable tabla = Pantalla.campo(listado, "tabla");
        JLabel cantidad = Pantalla.campo(listado, "txtCantidad");
        assertEquals("2 2", tabla.getRowCount() + " " + cantidad.getText());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // clic on btnAnular returns the confirmation window, and its okButton does the voiding.
        // Since 71 is what remains, row 0 held liquidation 72.
        Pantalla.clic(Pantalla.clic(listado, "btnAnular"), "okButton");
        assertEquals("1 1 71", tabla.getRowCount() + " " + cantidad.getText() + " " + tabla.getValueAt(0, 0));
    }
}
