package View;

import Controler.DAOTipoGasto;

import Model.TipogastoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds, modifies and deletes the expense types (tip_gasto) that the expense screen offers; a
 * deleted type is only marked (tg_borrado), so the expenses that name it keep it. The list shows
 * the types in use; Modificar and Borrar work on the row selected in it.
 */
public class FormTipogasto extends ABMImportador {

    public FormTipogasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Tipos de gasto", "ADMINISTRACION DE TIPOS DE GASTO", "DESCRIPCIÓN", "TIPO DE GASTO", "el tipo de gasto", "Tipo de gasto", "la descripcion");
    }

    @Override
    protected int ultimo() {
        return DAOTipoGasto.ultcodigo();
    }

    @Override
    protected List<Object[]> filas() {
        List<Object[]> filas = new ArrayList<Object[]>();
        List<TipogastoVO> lis = DAOTipoGasto.listar();
        if (lis != null) {
            for (TipogastoVO o : lis) {
                filas.add(new Object[]{o.getCodigo(), o.getDescripcion().trim()});
            }
        }
        return filas;
    }

    @Override
    protected boolean borra(int codigo) {
        return DAOTipoGasto.borrar(codigo);
    }

    @Override
    protected boolean graba(int codigo, String descripcion, boolean nuevo) {
        TipogastoVO obj = new TipogastoVO();
        obj.setCodigo(codigo);
        obj.setDescripcion(descripcion);
        return nuevo ? DAOTipoGasto.alta(obj) : DAOTipoGasto.modificar(obj);
    }
}
