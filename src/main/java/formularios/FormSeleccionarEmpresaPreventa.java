package formularios;

import Controler.DAOEmpresa;

/**
 * Chooses the company of a pre-sale (ventacab) that has none, given its number: the choice of
 * FormSeleccionarEmpresa for a sale.
 */
public class FormSeleccionarEmpresaPreventa extends FormSeleccionarEmpresa {

    public FormSeleccionarEmpresaPreventa(java.awt.Frame parent, boolean modal, int numero) {
        super(parent, modal, numero);
    }

    @Override
    protected boolean asignar(int numero, int empresa) {
        return DAOEmpresa.asignar(numero, empresa, false);
    }
}
