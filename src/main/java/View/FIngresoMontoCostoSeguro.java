package View;

/**
 * Asks for the cost of the insurance of an instalment. The accepted amount is left in the static
 * monto, which the caller reads after the modal dialog closes; it is -1 when the dialog is left
 * without accepting, so that 0 can be entered on purpose.
 */
public class FIngresoMontoCostoSeguro extends FIngresoMontoCuota {

    public FIngresoMontoCostoSeguro(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "Ingrese costo del seguro", "COSTO SEGURO:");
    }
}
