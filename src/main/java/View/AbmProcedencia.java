package View;

import Controler.DAOProcedencia;
import Controler.DAOProcedenciaPrueba;
import Model.ProcedenciaVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds, modifies and deletes the vehicle origins (procedencia) that the vehicle purchase offers,
 * on the main database and on its test twin, as the other vehicle ABMs do. The list shows every
 * origin; Modificar and Borrar work on the row selected in it.
 */
public class AbmProcedencia extends ABMImportador {

    public AbmProcedencia(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "Procedencias", "ADMINISTRACION DE PROCEDENCIAS DE LOS VEHICULOS", "DESCRIPCIÓN", "PROCEDENCIA", "la procedencia", "Procedencia", "la descripcion");
    }

    @Override
    protected int ultimo() {
        return DAOProcedencia.ulttimoCodigo();
    }

    @Override
    protected List<Object[]> filas() {
        List<Object[]> filas = new ArrayList<Object[]>();
        List<ProcedenciaVO> lis = DAOProcedencia.Listar();
        if (lis != null) {
            for (ProcedenciaVO o : lis) {
                filas.add(new Object[]{o.getCodigo(), o.getDescripcion().trim()});
            }
        }
        return filas;
    }

    @Override
    protected boolean borra(int codigo) {
        boolean ok = DAOProcedencia.borrar(codigo);
        if (ok) {
            DAOProcedenciaPrueba.borrar(codigo);
        }
        return ok;
    }

    @Override
    protected boolean graba(int codigo, String descripcion, boolean nuevo) {
        ProcedenciaVO obj = new ProcedenciaVO();
        obj.setCodigo(codigo);
        obj.setDescripcion(descripcion);
        boolean ok = nuevo ? DAOProcedencia.alta(obj) : DAOProcedencia.modificar(obj);
        if (ok && nuevo) {
            DAOProcedenciaPrueba.alta(obj);
        } else if (ok) {
            DAOProcedenciaPrueba.modificar(obj);
        }
        return ok;
    }
}
