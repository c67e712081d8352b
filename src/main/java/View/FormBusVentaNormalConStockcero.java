package View;

import Model.UsuarioVO;

/**
 * The product search of the sale screens that also lists the products without stock.
 */
public class FormBusVentaNormalConStockcero extends FormBusVentaNormal {

    public FormBusVentaNormalConStockcero(java.awt.Dialog parent, boolean modal, UsuarioVO usua) {
        super(parent, modal, usua);
        conStockcero = true;
        buscar();
        setTitle("Buscar productos (con stock cero)");
    }
}
