package View;

/**
 * Pays a supplier from the box of the credit collections: the same cash payment of an invoice as
 * FormPagocompracaja, by the user Login gives.
 */
public class FormProveedorPcre extends FormPagocompracaja {

    public FormProveedorPcre(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Pago a proveedor");
    }
}
