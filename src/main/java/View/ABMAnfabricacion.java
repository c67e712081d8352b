package View;

import Controler.DAOAnFabricacion;
import Controler.DAOAnFabricacionPrueba;
import Model.AnFabricacionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds, modifies and deletes the years of manufacture (anfabricacion) that the vehicle purchase
 * offers, on the main database and on its test twin, as the other vehicle ABMs do. The list shows
 * every year; Modificar and Borrar work on the row selected in it.
 */
public class ABMAnfabricacion extends ABMImportador {

    public ABMAnfabricacion(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "Años de fabricacion", "ADMINISTRACION DE AÑOS DE FABRICACION", "AÑO", "AÑO", "el año", "Año", "el año");
    }

    @Override
    protected int ultimo() {
        return DAOAnFabricacion.ultcodigo();
    }

    @Override
    protected List<Object[]> filas() {
        List<Object[]> filas = new ArrayList<Object[]>();
        List<AnFabricacionVO> lis = DAOAnFabricacion.listar();
        if (lis != null) {
            for (AnFabricacionVO o : lis) {
                filas.add(new Object[]{o.getCodigo(), o.getAnfa_descripcion().trim()});
            }
        }
        return filas;
    }

    @Override
    protected boolean borra(int codigo) {
        boolean ok = DAOAnFabricacion.borrar(codigo);
        if (ok) {
            DAOAnFabricacionPrueba.borrar(codigo);
        }
        return ok;
    }

    @Override
    protected boolean graba(int codigo, String descripcion, boolean nuevo) {
        AnFabricacionVO obj = new AnFabricacionVO();
        obj.setCodigo(codigo);
        obj.setAnfa_descripcion(descripcion);
        boolean ok = nuevo ? DAOAnFabricacion.alta(obj) : DAOAnFabricacion.modificar(obj);
        if (ok && nuevo) {
            DAOAnFabricacionPrueba.alta(obj);
        } else if (ok) {
            DAOAnFabricacionPrueba.modificar(obj);
        }
        return ok;
    }
}
