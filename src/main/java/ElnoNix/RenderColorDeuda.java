package ElnoNix;

import Util.utGen;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer for a worker's instalments: a row whose due date (column 3, dd/MM/yyyy) is
 * already past is pink, a row ticked for payment (column 6) green, any other white.
 */
public class RenderColorDeuda extends DefaultTableCellRenderer {

    private utGen ut = new utGen();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBackground(Color.white);
        setForeground(Color.black);
        try {
            String fecha = table.getValueAt(row, 3).toString().trim();
            if (ut.fechaCorrectaSinmensaje(fecha)) {
                Date vence = ut.stringData(fecha);
                if (vence.before(ut.stringData(ut.fechaActual()))) {
                    setBackground(new Color(245, 183, 177));
                }
            }
            if (Boolean.TRUE.equals(table.getValueAt(row, 6))) {
                setBackground(new Color(204, 255, 159));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
