package formularios.CompraVehiculo;

import Controler.DAOProveedores;

import Model.ProveedoresVO;

import formularios.Chaperia.FormBuscadorTrabajadorChaperia;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of the suppliers by name or RUC: the workers' search over the suppliers. tipo says who
 * gets the chosen one: 2, the vehicle purchase, through its static pasarID (code and name).
 */
public class FormBuscadorProveedor extends FormBuscadorTrabajadorChaperia {

    public FormBuscadorProveedor(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal, "BUSCAR PROVEEDOR", "BUSCAR:", "RUC");
        this.tipo = tipo;
    }

    private int tipo;

    @Override
    protected List<String[]> filas(String texto) {
        List<String[]> filas = new ArrayList<>();
        List<ProveedoresVO> lista = DAOProveedores.listar();
        texto = texto.trim().toUpperCase();
        for (ProveedoresVO p : lista == null ? List.<ProveedoresVO>of() : lista) {
            if (p.getNombre().toUpperCase().contains(texto) || p.getRuc().contains(texto)) {
                filas.add(new String[]{p.getCodigo() + "", p.getNombre(), p.getRuc()});
            }
        }
        return filas;
    }

    @Override
    protected void elegido(String codigo, String nombre) {
        if (tipo == 2) {
            CompraVehiculo.pasarID(Integer.parseInt(codigo), nombre);
        }
    }
}
