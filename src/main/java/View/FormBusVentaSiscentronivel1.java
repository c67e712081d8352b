package View;

import Model.UsuarioVO;

/**
 * The product search of the company 66 (Siscentro) pre-sales for users of level 1, who also see
 * the products without stock.
 */
public class FormBusVentaSiscentronivel1 extends FormBusVentaSiscentro {

    public FormBusVentaSiscentronivel1(java.awt.Dialog parent, boolean modal, UsuarioVO usua) {
        super(parent, modal, usua);
        conStockcero = true;
        buscar();
    }
}
