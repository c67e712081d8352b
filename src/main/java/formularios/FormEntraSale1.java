package formularios;

import Controler.DAOEntrasale;

import Model.EntrasaleVO;

import java.util.List;

/**
 * History of the money of the repairs box (table entrasalereclamo): the screen of FormEntraSale
 * over that table.
 */
public class FormEntraSale1 extends FormEntraSale {

    public FormEntraSale1(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Historial Reparacion Caja");
    }

    @Override
    protected boolean graba(EntrasaleVO es) {
        return DAOEntrasale.insertreclamo(es);
    }

    @Override
    protected List<EntrasaleVO> lista() {
        return DAOEntrasale.listar(true);
    }
}
