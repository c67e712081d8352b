package View;

/**
 * The salary advance paid from a supermarket box: the same advance as FormAdelanto.
 */
public class FormAdelantoSuper extends FormAdelanto {

    public FormAdelantoSuper(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Adelanto de salario - super");
    }
}
