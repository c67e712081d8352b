package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer painting black on white, light green when selected. Subclasses colour a whole
 * row from its values through colorFila.
 */
public class RenderGenerico extends DefaultTableCellRenderer {

    static final Color SELECCION = new Color(204, 255, 159);
    static final Color ATRASADO = new Color(245, 183, 177);
    static final Color AL_DIA = new Color(163, 228, 215);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // One renderer paints every cell, so the colours are reset on each call.
        setBackground(Color.white);
        setForeground(Color.black);
        setFont(table.getFont());
        Color fila = colorFila(table, row);
        if (fila != null) {
            setBackground(fila);
        }
        if (isSelected) {
            setBackground(SELECCION);
        }
        return this;
    }

    /**
     * Background of the whole row, or null to keep it white.
     */
    protected Color colorFila(JTable table, int row) {
        return null;
    }

    /**
     * The cell's text, "" when the cell is null or the column does not exist.
     */
    protected String texto(JTable table, int row, int column) {
        if (column < 0 || column >= table.getColumnCount() || table.getValueAt(row, column) == null) {
            return "";
        }
        return table.getValueAt(row, column).toString().trim();
    }
}
