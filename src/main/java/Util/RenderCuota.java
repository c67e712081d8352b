package Util;

import java.awt.Color;
import java.util.Date;

import javax.swing.JTable;

/**
 * Instalment grid renderer: a row marked PAGADO is green; an unpaid row whose due date (in the
 * column set by setColum) has passed is red.
 */
public class RenderCuota extends RenderGenerico {

    private final utLib ut = new utLib();
    private int colum;

    public void setColum(int colum) {
        this.colum = colum;
    }

    @Override
    protected Color colorFila(JTable table, int row) {
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (texto(table, row, c).equals("PAGADO")) {
                return AL_DIA;
            }
        }
        String fecha = texto(table, row, colum);
        if (ut.fechaCorrectaSinmensaje(fecha)) {
            Date vence = ut.stringData(fecha);
            Date hoy = ut.stringData(ut.fechaActual());
            if (vence.before(hoy)) {
                return ATRASADO;
            }
        }
        return null;
    }
}
