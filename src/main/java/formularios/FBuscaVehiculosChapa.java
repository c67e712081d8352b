package formularios;

import Controler.DAOVehiculo;

import Model.VehiculoVO;

import java.util.List;

/**
 * Vehicle search for the plate and judicial screens: lists the vehicles whose chassis or
 * description hold the text typed; the one chosen is left in codigo and, when presupuesto is 10
 * (FormJudicialesew), put and selected in that screen's chassis combo. The search of
 * DlgBuscadorCiente over the vehicles.
 */
public class FBuscaVehiculosChapa extends DlgBuscadorCiente {

    /** Who opened it: 10 is the judicial-accounts screen. */
    public static int presupuesto = 0;
    /** The product code (chassis) of the vehicle chosen, empty when none was. */
    public static String codigo = "";

    public FBuscaVehiculosChapa(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Buscar Vehiculo", "CHASIS O DETALLE:", new String[]{"CODIGO", "NRO. CHASIS", "NRO. MOTOR", "DETALLE"});
        codigo = "";
    }

    @Override
    protected void filas(String texto) {
        List<VehiculoVO> lista = DAOVehiculo.buscar(texto);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            VehiculoVO v = lista.get(i);
            modelo.addRow(new String[]{v.getVe_detprod().getCodorigen(), v.getVe_nrochasis(), v.getVe_nromotor(), v.getVe_detprod().getDetalle()});
        }
    }

    @Override
    protected void devuelve(int fila) {
        codigo = getCodigo().trim();
        if (presupuesto == 10) {
            FormJudicialesew.comboChasis.addItem(codigo);
            FormJudicialesew.comboChasis.setSelectedItem(codigo);
        }
    }
}
