package formularios.Liquidacion;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Editor of the tick column of the salary tables: a centred check box whose value is its state.
 */
public class Celda_CheckBox extends DefaultCellEditor {

    public Celda_CheckBox() {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
    }
}
