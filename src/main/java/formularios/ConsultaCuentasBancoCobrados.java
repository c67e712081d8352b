/*
 * Adds an account combo to the inherited date-range listing. On each listing it adds one row per
 * deposit into the chosen account and returns their summed deposit amount as text. The combo is
 * filled only once, when the dialog is built.
 */
package formularios;

import Controler.DAOCuenta;
import Controler.DAOPagoventa;

import Model.CuentaVO;
import Model.PagoventaVO;

import java.util.List;

/**
 * The collections deposited into a bank account between two dates: the payments whose deposit went
 * to the account chosen, with the deposit number and the total; the listing of FormConCobrosMod
 * with the account to choose.
 */
public class ConsultaCuentasBancoCobrados extends FormConCobrosMod {

    public ConsultaCuentasBancoCobrados(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Cuentas Bancarias", "COBROS DEPOSITADOS EN CUENTA BANCARIA",
                new String[]{"RECIBO", "FECHA", "CLIENTE", "NRO. DEPOSITO", "MONTO"}, "TOTAL:");
        jLabel5 = new javax.swing.JLabel();
        cmbCuenta = new javax.swing.JComboBox();

        jLabel5.setText("CUENTA:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 45, 60, 25));

        getContentPane().add(cmbCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 45, 200, 25));

        // A null account list leaves the combo empty, and then listar adds no rows.
        List<CuentaVO> cuentas = DAOCuenta.listaCuenta();
        for (int i = 0; cuentas != null && i < cuentas.size(); i++) {
            // Each item starts with the account code followed by " - ", which listar splits back
            // off.
            cmbCuenta.addItem(cuentas.get(i).getCodigo() + " - " + cuentas.get(i).getDescripcion() + " " + cuentas.get(i).getNumcuenta());
        }
    }

    @Override
    protected String listar(String desde, String hasta) {
        double total = 0;
        // Without a chosen account the result is the formatted zero and no rows are added.
        if (cmbCuenta.getSelectedIndex() < 0) {
            return ut.cambDecimal(total);
        }
        // The text before the first " - " is the code; for example, an item "4 - ..." gives 4.
        int cuenta = Integer.parseInt(cmbCuenta.getSelectedItem().toString().split(" - ")[0]);
        List<PagoventaVO> lista = DAOPagoventa.listarDepositos(cuenta, desde, hasta);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            PagoventaVO p = lista.get(i);
            // The CLIENTE column shows the client's cedula; only the deposit amount counts, both
            // in its column and in the total.
            modelo.addRow(new String[]{String.valueOf(p.getCodigo()), p.getFecha(), ut.trim(p.getCliente().getCedula()), ut.trim(p.getPven_numdeposito()),
                ut.cambDecimal(p.getTotaldepbancario())});
            total += p.getTotaldepbancario();
        }
        return ut.cambDecimal(total);
    }

    private javax.swing.JComboBox cmbCuenta;
    private javax.swing.JLabel jLabel5;
}
