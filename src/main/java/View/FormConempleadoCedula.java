package View;

/**
 * Searches the employees by name or cedula and hands the chosen one's cedula (as a number) to
 * the owner's InterfaceEmpleado.recCodigo: the employee loan looks the employee up as a client by
 * that cedula.
 */
public class FormConempleadoCedula extends FormConempleado {

    public FormConempleadoCedula(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, true);
    }
}
