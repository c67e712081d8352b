package View;

/**
 * The product search of the electronics shops (company 2): the same search as FormBusVentaNormal,
 * with no user, so the cost is not shown.
 */
public class FormBusprodVentaElectro extends FormBusVentaNormal {

    public FormBusprodVentaElectro(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, null);
        setTitle("Buscar productos - Electro");
    }
}
