/*
 * Reuses the FormCambioDeResponsable dialog with relabelled fields. It fills the combo with
 * workers from DAOTrabajadors and, on change, passes the code, the worker id and the worker name
 * to DAOCambio_volantes.cambiarFuncionario.
 */
package ElnoNix;

import Cobranzas.FormCambioDeResponsable;

import Controler.DAOCambio_volantes;
import Controler.DAOTrabajadors;

import Model.TrabajadorsVO;

/**
 * Gives the steering wheel change in txtCodigo to another worker, who is then paid for it.
 */
public class FormCambioFuncionario extends FormCambioDeResponsable {

    public FormCambioFuncionario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("CAMBIO DE FUNCIONARIO");
        jLabel1.setText("CODIGO");
        jLabel2.setText("FUNCIONARIO");
    }

    @Override
    protected void cargar() {
        for (TrabajadorsVO t : DAOTrabajadors.listarTrabajadors()) {
            // Each item is "name - id", the format that cambiar splits apart again.
            cmbResponsable.addItem(t.getTra_nombre().trim() + " - " + t.getTra_id());
        }
    }

    @Override
    protected boolean cambiar(int codigo, String elegido) {
        String[] funcionario = elegido.split(" - ");
        // The id is taken from the last piece, so "JUAN PEREZ - 12" gives id 12 and the name "JUAN
        // PEREZ". If a name itself contains " - ", only the text before its first " - " is passed
        // as the name.
        return DAOCambio_volantes.cambiarFuncionario(codigo, Integer.parseInt(funcionario[funcionario.length - 1]), funcionario[0]);
    }
}
