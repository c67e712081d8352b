package formularios.PreVentas;

/**
 * The cashier collects a cash sale made from a sales order, its whole total: the collection of
 * FormCajaCobro2 in the sale's main currency.
 */
public class FormCajaCobro1 extends FormCajaCobro2 {

    public FormCajaCobro1(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * Shows the payments handed in for the sales order of that number.
     */
    public static void mostrarEntregas(String presupuesto) {
        mostrar(presupuesto);
    }
}
