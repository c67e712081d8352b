package View;

import Controler.DAOBanco;

import Model.BancoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds, modifies and deletes the banks (banco) that cheques and deposits name. The list shows
 * every bank; Modificar and Borrar work on the row selected in it.
 */
public class AbmBanco extends ABMImportador {

    /**
     * 1 when a payment screen opens it to add the bank of a payment: the dialog closes as soon
     * as a bank is saved, back to the payment. Set by the caller after the constructor.
     */
    public static int movi = 0;

    public AbmBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Bancos", "ADMINISTRACION DE BANCOS", "DESCRIPCIÓN", "BANCO", "el banco", "Banco", "la descripcion");
    }

    @Override
    protected int ultimo() {
        return DAOBanco.ultcodigo();
    }

    @Override
    protected List<Object[]> filas() {
        List<Object[]> filas = new ArrayList<Object[]>();
        List<BancoVO> lis = DAOBanco.listaBanco();
        if (lis != null) {
            for (BancoVO o : lis) {
                filas.add(new Object[]{o.getCodigo(), o.getDescripcion().trim()});
            }
        }
        return filas;
    }

    @Override
    protected boolean borra(int codigo) {
        return DAOBanco.borrar(codigo);
    }

    @Override
    protected boolean graba(int codigo, String descripcion, boolean nuevo) {
        BancoVO obj = new BancoVO();
        obj.setCodigo(codigo);
        obj.setDescripcion(descripcion);
        return nuevo ? DAOBanco.alta(obj) : DAOBanco.modificar(obj);
    }

    @Override
    protected void grabado() {
        if (movi == 1) {
            movi = 0;
            dispose();
        }
    }
}
