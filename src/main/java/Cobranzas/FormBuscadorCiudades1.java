package Cobranzas;

import CalvoFen.FormStockListaVenta;

import Controler.DAOCiudad;

import Model.CiudadVO;

import formularios.FormDetalleventaNew;
import formularios.FormDetalleventaNewBill;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the cities by name; Enter or a double click on a row hands its code to the open sale
 * detail screen's pasarID, which selects it, and closes.
 */
public class FormBuscadorCiudades1 extends FormStockListaVenta {

    public FormBuscadorCiudades1(java.awt.Frame parent, boolean modal) {
        super(parent, modal, 0);
        setTitle("BUSCADOR DE CIUDADES");
    }

    @Override
    protected String[] columnas() {
        return new String[]{"CODIGO", "CIUDAD"};
    }

    @Override
    protected List<Object[]> filas(String texto) {
        List<Object[]> filas = new ArrayList<>();
        for (CiudadVO c : DAOCiudad.buscar(texto)) {
            filas.add(new Object[]{c.getCodigo() + "", ut.trim(c.getNombre())});
        }
        return filas;
    }

    /**
     * The sale detail screens open the search without an owner: the city goes to the one that is
     * showing.
     */
    @Override
    protected void pasar(String codigo) {
        if (FormDetalleventaNewBill.cmbCiudad != null && FormDetalleventaNewBill.cmbCiudad.isShowing()) {
            FormDetalleventaNewBill.pasarID(Integer.parseInt(codigo));
        } else {
            FormDetalleventaNew.pasarID(Integer.parseInt(codigo));
        }
    }
}
