package formularios.PreVentas;

import Util.RenderGenerico;

import java.awt.Color;

import javax.swing.JTable;

/**
 * Cell renderer of the order listings: each row is painted in the colour of its branch, the
 * deposit number before " - " in the column "SUCURSAL"; a row without a branch stays white.
 */
public class RenderDepositos extends RenderGenerico {

    private static final Color[] COLORES = {new Color(163, 228, 215), new Color(248, 243, 43),
        new Color(174, 214, 241), new Color(245, 203, 167), new Color(215, 189, 226)};

    @Override
    protected Color colorFila(JTable table, int row) {
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (table.getColumnName(c).equals("SUCURSAL")) {
                try {
                    int deposito = Integer.parseInt(texto(table, row, c).split(" - ")[0].trim());
                    return deposito > 0 ? COLORES[(deposito - 1) % COLORES.length] : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
