package View;

/**
 * Collects the instalments of the leasing sales: the same collection as FormCobroCred.
 */
public class FormCobroLiz extends FormCobroCred {

    public FormCobroLiz(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Cobro de cuotas - leasing");
    }
}
