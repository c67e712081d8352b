package Util;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTable;

/**
 * Overdue-credits listing renderer: a client heading row (a name with no instalment number) is
 * bold, and an instalment row with days late (column 4, ATRASO) above 0 is red.
 */
public class RenderMoroso extends RenderGenerico {

    private final utLib ut = new utLib();

    @Override
    protected Color colorFila(JTable table, int row) {
        String primera = texto(table, row, 0);
        if (!primera.isEmpty() && !primera.startsWith("-") && texto(table, row, 1).isEmpty()) {
            setFont(getFont().deriveFont(Font.BOLD));
        }
        String atraso = texto(table, row, 4);
        if (ut.isNumero(atraso) && Integer.parseInt(atraso) > 0) {
            return ATRASADO;
        }
        return null;
    }
}
