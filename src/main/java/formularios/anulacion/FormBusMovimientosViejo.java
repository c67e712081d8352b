package formularios.anulacion;

import Controler.DAOVenta;

import Model.VentacabVO;

import Util.InterfaceOperacion;

/**
 * Search of the sales not made from a sales order (the old way of selling), by date and client:
 * the chosen sale's number is handed to the screen that opened it through numOperacion. The search
 * of FormBuscadorAnularVentanew over the sales.
 */
public class FormBusMovimientosViejo extends FormBuscadorAnularVentanew implements InterfaceOperacion {

    public FormBusMovimientosViejo(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "BUSCAR VENTAS", new String[]{"N° VENTA", "CLIENTE", "TIPO", "TOTAL", "FECHA"});
    }

    /**
     * The caller passes the kind of movement to list, 1, the sales (the only kind there is); it
     * searches with the dates shown.
     */
    @Override
    public void numOperacion(int numero) {
        buscar();
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    @Override
    protected void buscar() {
        modelo.setRowCount(0);
        for (VentacabVO v : DAOVenta.listarViejas(ut.dataString(txtFechainicial.getDate()), ut.dataString(txtFechafinal.getDate()), txtCliente.getText())) {
            modelo.addRow(new String[]{v.getCodigo() + "", ut.trim(v.getCliente().getNombre()) + " " + ut.trim(v.getCliente().getApellido()),
                v.getTipoventa() == 1 ? "CONTADO" : "CREDITO", ut.cambDecimal(v.getTotal()), v.getFecha()});
        }
    }

    @Override
    protected void elegir() {
        if (tabla.getSelectedRow() >= 0) {
            ((InterfaceOperacion) getOwner()).numOperacion(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
            dispose();
        }
    }
}
