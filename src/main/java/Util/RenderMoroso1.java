package Util;

import java.awt.Color;

import javax.swing.JTable;

/**
 * Listing renderer for modified, refinanced and rescinded credits: a row whose last column, the
 * promissory note (pagaré) state, reads NO or PENDIENTE is red.
 */
public class RenderMoroso1 extends RenderGenerico {

    @Override
    protected Color colorFila(JTable table, int row) {
        String pagare = texto(table, row, table.getColumnCount() - 1);
        if (pagare.equals("NO") || pagare.equals("PENDIENTE")) {
            return ATRASADO;
        }
        return null;
    }
}
