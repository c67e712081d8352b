/*
 * Shows one saved spare-part sale in the inherited FormDetalleVenta dialog. pasarPro reads the
 * header by its code and passes its date, client id, chassis joined with chassis detail, and total
 * to muestra. It then adds one grid row per stored line.
 */
package Repuesto;

import CalvoFen.FormDetalleVenta;

import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;

/**
 * The detail of one spare parts sale (ventarepuesto_cab and its lines), given by pasarPro.
 */
public class FormDetalleVentaRepuesto extends FormDetalleVenta {

    public FormDetalleVentaRepuesto(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    public void pasarPro(String cod) {
        // Throws NumberFormatException when the trimmed text is not an integer.
        int codigo = Integer.parseInt(cod.trim());
        Ventarepuesto_cabVO venta = DAOVentarepuesto_cab.buscaVentarepuesto_cab(codigo);
        muestra(codigo, venta.getVer_fecha(), venta.getVer_cedula(), ut.trim(venta.getVer_chasis()) + " " + ut.trim(venta.getVer_chasisdetalle()), venta.getVer_total());
        for (Ventarepuesto_detVO d : DAOVentarepuesto_det.listar(codigo)) {
            // Columns are code, description, quantity, price and amount, with the numbers
            // formatted by cambDecimal.
            Object[] fila = {ut.trim(d.getVrd_codigopro()), ut.trim(d.getVrd_detallepro()), ut.cambDecimal(d.getVrd_cantidad()),
                ut.cambDecimal(d.getVrd_precio()), ut.cambDecimal(d.getVrd_monto())};
            modelo.addRow(fila);
        }
    }
}
