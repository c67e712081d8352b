package View;

import Model.UsuarioVO;

/**
 * The product search of the company 66 (Siscentro) pre-sales: the same search as FormBusVentaNormal.
 */
public class FormBusVentaSiscentro extends FormBusVentaNormal {

    public FormBusVentaSiscentro(java.awt.Dialog parent, boolean modal, UsuarioVO usua) {
        super(parent, modal, usua);
        setTitle("Buscar productos - Siscentro");
    }
}
