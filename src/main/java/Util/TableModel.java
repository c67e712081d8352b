package Util;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for the listing grids: rows are filled and changed by code only, so no cell opens an
 * editor.
 */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
