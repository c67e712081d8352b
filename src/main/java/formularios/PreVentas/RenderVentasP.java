package formularios.PreVentas;

import Util.RenderGenerico;

import java.awt.Color;

import javax.swing.JTable;

/**
 * Cell renderer of the sales listings: a sale for which the client handed in a vehicle as part of
 * the payment (a text in the column "VEHICULO PARTE DE PAGO") is painted green.
 */
public class RenderVentasP extends RenderGenerico {

    @Override
    protected Color colorFila(JTable table, int row) {
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (table.getColumnName(c).equals("VEHICULO PARTE DE PAGO") && texto(table, row, c).length() > 0) {
                return new Color(163, 228, 215);
            }
        }
        return null;
    }
}
