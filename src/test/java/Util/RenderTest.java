/*
 * Checks the background colour three renderers, RenderCuota, RenderMoroso and RenderMoroso1, give
 * a row from its string values. Each table is built on this package's TableModel. Colours are
 * compared with equals, so the RGB values must match exactly.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class RenderTest {

    /**
     * The expected backgrounds: white for plain rows, red for late or unpaid rows, green for paid
     * rows, and a separate colour for a selected row.
     */
    private static final Color BLANCO = Color.white;
    private static final Color ROJO = new Color(245, 183, 177);
    private static final Color VERDE = new Color(163, 228, 215);
    private static final Color SELECCION = new Color(204, 255, 159);

    /**
     * Builds a table with these headers and string rows, and asserts that this package's
     * TableModel reports its cell as not editable.
     */
    private static JTable tabla(String[] columnas, String[]... filas) {
        TableModel modelo = new TableModel();
        // A null data array gives a model with no rows and these column names, which addRow then
        // fills.
        modelo.setDataVector((Object[][]) null, columnas);
        for (String[] f : filas) {
            modelo.addRow(f);
        }
        assertFalse(modelo.isCellEditable(0, 0));
        return new JTable(modelo);
    }

    /**
     * Renders column 0 of the row, unfocused, and returns the background the renderer set for that
     * call.
     */
    private static Color fondo(RenderGenerico r, JTable t, int fila, boolean seleccionada) {
        return r.getTableCellRendererComponent(t, t.getValueAt(fila, 0), seleccionada, false, fila, 0)
                .getBackground();
    }

    @Test
    void cuotaPorEstadoYVencimiento() {
        JTable t = tabla(new String[]{"NRO", "TOTAL", "ENTREGA", "NRO C", "VENCIMIENTO", "ESTADO"},
                new String[]{"1", "100", "100", "1", "01/01/2000", "PAGADO"},
                new String[]{"2", "100", "0", "2", "01/01/2000", "PENDIENTE"},
                new String[]{"3", "100", "0", "3", "01/01/2999", "PENDIENTE"});
        RenderCuota r = new RenderCuota();
        // Index 4 is the VENCIMIENTO column of this table.
        r.setColum(4);
        // A PAGADO row is green; a PENDIENTE row due in 2000 is red; a PENDIENTE row due in 2999
        // stays white.
        assertEquals(VERDE, fondo(r, t, 0, false));
        assertEquals(ROJO, fondo(r, t, 1, false));
        assertEquals(BLANCO, fondo(r, t, 2, false));
        // Selecting the late row gives the selection colour instead of red.
        assertEquals(SELECCION, fondo(r, t, 1, true));
    }

    @Test
    void morosoPorDiasDeAtraso() {
        JTable t = tabla(new String[]{"N° OP.", "N° CUOTA", "MON. CUOTA", "ENTREGADO", "ATRASO", "VENCIMIENTO"},
                new String[]{"JUAN PEREZ", "", "", "", "", ""},
                new String[]{"N°. VENTA - 5", "1", "100", "0", "12", "01/01/2024"},
                new String[]{"", "2", "100", "0", "0", "01/02/2999"});
        RenderMoroso r = new RenderMoroso();
        // Row 0 is a client header with empty cells and stays white; row 1 is 12 days late and
        // turns red; row 2 has 0 days late and a future due date and stays white.
        assertEquals(BLANCO, fondo(r, t, 0, false));
        assertEquals(ROJO, fondo(r, t, 1, false));
        assertEquals(BLANCO, fondo(r, t, 2, false));
    }

    @Test
    void moroso1PorEstadoDelPagare() {
        JTable t = tabla(new String[]{"NRO", "CLIENTE", "ESTADO PAGARE"},
                new String[]{"1", "A", "PENDIENTE"},
                new String[]{"2", "B", "ENTREGADO"},
                new String[]{"3", "C", "NO"});
        RenderMoroso1 r = new RenderMoroso1();
        // Both PENDIENTE and NO turn red; only ENTREGADO stays white.
        assertEquals(ROJO, fondo(r, t, 0, false));
        assertEquals(BLANCO, fondo(r, t, 1, false));
        assertEquals(ROJO, fondo(r, t, 2, false));
    }
}
