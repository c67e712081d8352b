package formularios.Caja;

import Controler.DAOIngresoEgreso;
import Controler.DAOOtros_ingresos;

import Model.Otros_ingresosVO;

import javax.swing.JOptionPane;

/**
 * Other income taken into the vault: an otros_ingresos row and an entry (debit) in the vault's
 * cash book, user 8, as the vault's other movements are kept. The vault's expense dialog without
 * the expense type.
 */
public class OtrosIngresosBobeda extends GastosBobeda {

    public OtrosIngresosBobeda(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "OTROS INGRESOS DE BOBEDA", null);
    }

    @Override
    protected boolean guardar(double monto, int moneda, String detalle) {
        if (detalle.length() == 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el detalle del ingreso!");
            txtMotivo.requestFocus();
            return false;
        }
        Otros_ingresosVO oi = new Otros_ingresosVO();
        oi.setOi_codigo(DAOOtros_ingresos.ultimoCod() + 1);
        oi.setOi_factura("");
        oi.setOi_detalle(detalle);
        oi.setOi_fecha(ut.fechaActual());
        oi.setOi_monto(monto);
        oi.setOi_moneda(moneda);
        oi.setOi_usuario(usuario);
        if (!DAOOtros_ingresos.insert(oi)) {
            return false;
        }
        DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", oi.getOi_codigo(), "OTRO INGRESO BOBEDA POR " + oi.getOi_detalle(),
                oi.getOi_moneda(), monto, 0.0, BOBEDA, oi.getOi_fecha());
        return true;
    }
}
