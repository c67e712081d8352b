package View;

import Model.UsuarioVO;

/**
 * The product search of the hardware stores: the same search as FormBusVentaNormal.
 */
public class FormBusVentaFerreteria extends FormBusVentaNormal {

    public FormBusVentaFerreteria(java.awt.Dialog parent, boolean modal, UsuarioVO usua) {
        super(parent, modal, usua);
        setTitle("Buscar productos - Ferreteria");
    }
}
