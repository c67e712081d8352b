package formularios.Liquidacion;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the tick column of the salary tables as a centred check box, ticked where the cell holds
 * true (or the text "true").
 */
public class Render_CheckBox extends JCheckBox implements TableCellRenderer {

    public Render_CheckBox() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setSelected("true".equals(String.valueOf(value)));
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
