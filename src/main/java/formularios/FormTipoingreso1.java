package formularios;

import Controler.DAODetalle_cajachapa;

import Model.TipoIngresoVO;

import java.util.List;

/**
 * The kinds of the plate cash box's other incomes and expenses (detalle_cajachapa): the screen of
 * FormTipoingreso over that table.
 */
public class FormTipoingreso1 extends FormTipoingreso {

    public FormTipoingreso1(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Detalles de Caja Chapa");
    }

    @Override
    protected boolean grabar(TipoIngresoVO tipo, boolean nuevo) {
        return DAODetalle_cajachapa.grabar(tipo, nuevo);
    }

    @Override
    protected boolean borrar(int codigo) {
        return DAODetalle_cajachapa.borrar(codigo);
    }

    @Override
    protected List<TipoIngresoVO> lista() {
        return DAODetalle_cajachapa.listar();
    }
}
