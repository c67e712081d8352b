package View;
import Util.InterfaceCheque;
import Util.InterfaceCompra;
import Util.InterfaceSeguridad;
import Util.utGen;

public class AbmTipoCompra extends javax.swing.JDialog implements InterfaceCompra, InterfaceCheque, InterfaceSeguridad {

    private utGen ut = new utGen();

    // muestra el monto faltante en cada forma de pago y moneda
    private void calculaFaltante() {
        txtFefectivoguarani.setText(cambDecimal(total-saldo));
        txtFefectivodolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFefectivoreal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFefectivopeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFefectivoeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFchequeguarani.setText(cambDecimal(total-saldo));
        txtFchequedolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFchequereal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFchequepeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFchequeeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFtcreguarani.setText(cambDecimal(total-saldo));
        txtFtcredolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFtcrereal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFtcrepeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFtcreeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFtdebguarani.setText(cambDecimal(total-saldo));
        txtFtdebdolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFtdebreal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFtdebpeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFtdebeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFnotaguarani.setText(cambDecimal(total-saldo));
        txtFnotadolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFnotareal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFnotapeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFnotaeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
    }

    // habilita para el ingreso de datos
    private void habilitaEfectivo(boolean t, int i) {
        txtDefectivoguarani.setEnabled(t);
        txtDefectivodolar.setEnabled(t);
        txtDefectivoreal.setEnabled(t);
        txtDefectivopeso.setEnabled(t);
        txtDefectivoeuro.setEnabled(t);
        if (i==1) {
            cbEfectivo.setSelected(t);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            // Each calculator calls calculaVuelto itself, so the screen is refreshed five times
            // here. The last refresh reflects all five amounts reset to zero.
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();
        }
    }

    // calcula el total en efectivo guarani
    private void calculaEGuarani() {
        // The field is parsed before any total changes. If the text does not parse, the
        // NumberFormatException leaves saldo and the method total as they were.
        double valor = Double.parseDouble(cambNumero(txtDefectivoguarani.getText()));
        // The previous amount is taken out before the new one is stored and added back. Reversing
        // this order would count the amount twice. For example, if 50.000 was entered earlier and
        // the field now reads 80.000, saldo goes down 50.000 and up 80.000, a net change of
        // +30.000.
        saldo-=totaleguarani;
        totalefectivo-=totaleguarani;
        totaleguarani = valor;
        saldo+=totaleguarani;
        totalefectivo+=totaleguarani;
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }
    
    // calcula el total en efectivo dolar
    private void calculaEdolar() {
        double valor = Double.parseDouble(cambNumero(txtDefectivodolar.getText()));
        // The old and the new dollar amount both go through the same conversion to guaranies. The
        // net change in saldo is therefore the difference, valued at the rate aGuaraniCompra
        // returns now. Index 1 is used for dollars throughout this class.
        saldo-=ut.aGuaraniCompra(totaledolar, 1);
        totalefectivo-=ut.aGuaraniCompra(totaledolar, 1);
        totaledolar = valor;
        saldo+=ut.aGuaraniCompra(totaledolar, 1);
        totalefectivo+=ut.aGuaraniCompra(totaledolar, 1);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // actualiza el saldo y muestra el vuelto o el faltante
    private void calculaVuelto() {
        lbSaldoguarani.setText(cambDecimal(saldo));
        lbSaldodolar.setText(cambDecimal(ut.aCambioCompra(saldo, 1)));
        lbSaldoreal.setText(cambDecimal(ut.aCambioCompra(saldo, 2)));
        lbSaldopeso.setText(cambDecimal(ut.aCambioCompra(saldo, 3)));
        lbSaldoeuro.setText(cambDecimal(ut.aCambioCompra(saldo, 4)));
        // Once the payment reaches the total, entry is turned off and focus moves to Aceptar. With
        // an exact payment (total == saldo) every change field shows zero.
        if (total<=saldo) {
            habilitaPago(false, 0);
            btnAceptar.requestFocus();
            txtVefectivoguarani.setText(cambDecimal(saldo-total));
            txtVefectivodolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVefectivoreal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVefectivopeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVefectivoeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVchequeguarani.setText(cambDecimal(saldo-total));
            txtVchequedolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVchequereal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVchequepeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVchequeeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVtcreguarani.setText(cambDecimal(saldo-total));
            txtVtcredolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVtcrereal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVtcrepeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVtcreeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVtdebguarani.setText(cambDecimal(saldo-total));
            txtVtdebdolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVtdebreal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVtdebpeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVtdebeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVnotaguarani.setText(cambDecimal(saldo-total));
            txtVnotadolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVnotareal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVnotapeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVnotaeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtTotvueguarani.setText(cambDecimal(saldo-total));
            txtTotvuedolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtTotvuereal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtTotvuepeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtTotvueeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            // The change tab (index 6) opens only when there is overpayment. It is prefilled with
            // the whole surplus in guaranies, and doClick fires the checkbox's listeners as a user
            // click would.
            if (total<saldo) {
                // mostrar el tab de vuelto
                tpFormaPago.setEnabledAt(6, true);
                tpFormaPago.setSelectedIndex(6);
                txtEntvueguarani.setText(ut.cambDecimal(saldo - total));
                chkVueguarani.doClick();
                txtEntvueguarani.requestFocus();
            }
        }
        else {
            txtVefectivoguarani.setText("0,00");
            txtVefectivodolar.setText("0,00");
            txtVefectivoreal.setText("0,00");
            txtVefectivopeso.setText("0,00");
            txtVefectivoeuro.setText("0,00");
            txtVchequeguarani.setText("0,00");
            txtVchequedolar.setText("0,00");
            txtVchequereal.setText("0,00");
            txtVchequepeso.setText("0,00");
            txtVchequeeuro.setText("0,00");
            txtVtcreguarani.setText("0,00");
            txtVtcredolar.setText("0,00");
            txtVtcrereal.setText("0,00");
            txtVtcrepeso.setText("0,00");
            txtVtcreeuro.setText("0,00");
            txtVtdebguarani.setText("0,00");
            txtVtdebdolar.setText("0,00");
            txtVtdebreal.setText("0,00");
            txtVtdebpeso.setText("0,00");
            txtVtdebeuro.setText("0,00");
            txtVnotaguarani.setText("0,00");
            txtVnotadolar.setText("0,00");
            txtVnotareal.setText("0,00");
            txtVnotapeso.setText("0,00");
            txtVnotaeuro.setText("0,00");
            txtTotvueguarani.setText("0,00");
            txtTotvuedolar.setText("0,00");
            txtTotvuereal.setText("0,00");
            txtTotvuepeso.setText("0,00");
            txtTotvueeuro.setText("0,00");
            tpFormaPago.setEnabledAt(6, false);
        }
        // When total equals saldo, both branches do their work: the change fields were filled
        // above and the missing amounts are recomputed here, all showing zero.
        if (total>=saldo) {
            calculaFaltante();
        }
        else {
            txtFefectivoguarani.setText("0,00");
            txtFefectivodolar.setText("0,00");
            txtFefectivoreal.setText("0,00");
            txtFefectivopeso.setText("0,00");
            txtFefectivoeuro.setText("0,00");
            txtFchequeguarani.setText("0,00");
            txtFchequedolar.setText("0,00");
            txtFchequereal.setText("0,00");
            txtFchequepeso.setText("0,00");
            txtFchequeeuro.setText("0,00");
            txtFtcreguarani.setText("0,00");
            txtFtcredolar.setText("0,00");
            txtFtcrereal.setText("0,00");
            txtFtcrepeso.setText("0,00");
            txtFtcreeuro.setText("0,00");
            txtFtdebguarani.setText("0,00");
            txtFtdebdolar.setText("0,00");
            txtFtdebreal.setText("0,00");
            txtFtdebpeso.setText("0,00");
            txtFtdebeuro.setText("0,00");
            txtFnotaguarani.setText("0,00");
            txtFnotadolar.setText("0,00");
            txtFnotareal.setText("0,00");
            txtFnotapeso.setText("0,00");
            txtFnotaeuro.setText("0,00");
        }
    }

    // calcula el total en efectivo real
    private void calculaEreal() {
        // Cash in reais (index 2). totalereal stays in reais, and only the converted value goes
        // into saldo and totalefectivo.
        double valor = Double.parseDouble(cambNumero(txtDefectivoreal.getText()));
        saldo-=ut.aGuaraniCompra(totalereal, 2);
        totalefectivo-=ut.aGuaraniCompra(totalereal, 2);
        totalereal = valor;
        saldo+=ut.aGuaraniCompra(totalereal, 2);
        totalefectivo+=ut.aGuaraniCompra(totalereal, 2);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // calcula el total en efectivo peso
    private void calculaEpeso() {
        // Cash in pesos (index 3). This follows the same reverse-then-apply order as the other
        // currencies.
        double valor = Double.parseDouble(cambNumero(txtDefectivopeso.getText()));
        saldo-=ut.aGuaraniCompra(totalepeso, 3);
        totalefectivo-=ut.aGuaraniCompra(totalepeso, 3);
        totalepeso = valor;
        saldo+=ut.aGuaraniCompra(totalepeso, 3);
        totalefectivo+=ut.aGuaraniCompra(totalepeso, 3);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // calcula el total en efectivo euro
    private void calculaEeuro() {
        // Cash in euros (index 4). This follows the same reverse-then-apply order as the other
        // currencies.
        double valor = Double.parseDouble(cambNumero(txtDefectivoeuro.getText()));
        saldo-=ut.aGuaraniCompra(totaleeuro, 4);
        totalefectivo-=ut.aGuaraniCompra(totaleeuro, 4);
        totaleeuro = valor;
        saldo+=ut.aGuaraniCompra(totaleeuro, 4);
        totalefectivo+=ut.aGuaraniCompra(totaleeuro, 4);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // calcula el total en cheque guarani
    private void calculaCguarani() {
        // Cheque in guaranies needs no conversion, so the stored amount is added to saldo and
        // totalcheque directly.
        double valor = Double.parseDouble(cambNumero(txtDchequeguarani.getText()));
        saldo-=totalcguarani;
        totalcheque-=totalcguarani;
        totalcguarani = valor;
        saldo+=totalcguarani;
        totalcheque+=totalcguarani;
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }
    
    /**
     * Works like habilitaEfectivo for the cheque fields. When i == 1, the cheque amounts are reset
     * to zero and their contribution to saldo and totalcheque is removed.
     */
    private void habilitaCheque(boolean t, int i) {
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        if (i==1) {
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            // The guarani amount is recalculated first, but the order among these five does not
            // change the final saldo. Each call only swaps its own currency's old value for the
            // new one.
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        }
    }

    // calcula el total en cheque dolar
    private void calculaCdolar() {
        // Same take-out-then-add step as for cash. totalcheque keeps the guarani value of all
        // cheque entries, and saldo keeps that of all methods.
        double valor = Double.parseDouble(cambNumero(txtDchequedolar.getText()));
        saldo-=ut.aGuaraniCompra(totalcdolar, 1);
        totalcheque-=ut.aGuaraniCompra(totalcdolar, 1);
        totalcdolar = valor;
        saldo+=ut.aGuaraniCompra(totalcdolar, 1);
        totalcheque+=ut.aGuaraniCompra(totalcdolar, 1);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en cheque real
    private void calculaCreal() {
        // Cheque in reais (index 2). The converted old value is taken out before totalcreal is
        // overwritten.
        double valor = Double.parseDouble(cambNumero(txtDchequereal.getText()));
        saldo-=ut.aGuaraniCompra(totalcreal, 2);
        totalcheque-=ut.aGuaraniCompra(totalcreal, 2);
        totalcreal = valor;
        saldo+=ut.aGuaraniCompra(totalcreal, 2);
        totalcheque+=ut.aGuaraniCompra(totalcreal, 2);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en cheque peso
    private void calculaCpeso() {
        // Cheque in pesos (index 3). The converted old value is taken out before totalcpeso is
        // overwritten.
        double valor = Double.parseDouble(cambNumero(txtDchequepeso.getText()));
        saldo-=ut.aGuaraniCompra(totalcpeso, 3);
        totalcheque-=ut.aGuaraniCompra(totalcpeso, 3);
        totalcpeso = valor;
        saldo+=ut.aGuaraniCompra(totalcpeso, 3);
        totalcheque+=ut.aGuaraniCompra(totalcpeso, 3);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en cheque euro
    private void calculaCeuro() {
        // Cheque in euros (index 4). The converted old value is taken out before totalceuro is
        // overwritten.
        double valor = Double.parseDouble(cambNumero(txtDchequeeuro.getText()));
        saldo-=ut.aGuaraniCompra(totalceuro, 4);
        totalcheque-=ut.aGuaraniCompra(totalceuro, 4);
        totalceuro = valor;
        saldo+=ut.aGuaraniCompra(totalceuro, 4);
        totalcheque+=ut.aGuaraniCompra(totalceuro, 4);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en tarjeta de credito guarani
    private void calculaTcguarani() {
        // Credit card in guaranies. The previous amount is taken out of saldo and totaltcredito
        // before the new one is added.
        double valor = Double.parseDouble(cambNumero(txtDtcreguarani.getText()));
        saldo-=totaltcguarani;
        totaltcredito-=totaltcguarani;
        totaltcguarani = valor;
        saldo+=totaltcguarani;
        totaltcredito+=totaltcguarani;
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        calculaVuelto();
    }

    // calcula el total en tarjeta de credito dolar
    private void calculaTcdolar() {
        // Credit card in dollars, stored as dollars and converted to guaranies with index 1 on the
        // way into and out of the sums.
        double valor = Double.parseDouble(cambNumero(txtDtcredolar.getText()));
        saldo-=ut.aGuaraniCompra(totaltcdolar, 1);
        totaltcredito-=ut.aGuaraniCompra(totaltcdolar, 1);
        totaltcdolar = valor;
        saldo+=ut.aGuaraniCompra(totaltcdolar, 1);
        totaltcredito+=ut.aGuaraniCompra(totaltcdolar, 1);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        calculaVuelto();
    }

    // calcula el total en tarjeta de credito real
    private void calculaTcreal() {
        // Credit card in reais, using index 2 for both conversions so that the old and new amounts
        // are valued the same way.
        double valor = Double.parseDouble(cambNumero(txtDtcrereal.getText()));
        saldo-=ut.aGuaraniCompra(totaltcreal, 2);
        totaltcredito-=ut.aGuaraniCompra(totaltcreal, 2);
        totaltcreal = valor;
        saldo+=ut.aGuaraniCompra(totaltcreal, 2);
        totaltcredito+=ut.aGuaraniCompra(totaltcreal, 2);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        calculaVuelto();
    }

    // monto total a pagar
    private double total;

    /**
     * Running sums for each payment method, kept in guaranies, together with the last amount read
     * for each currency in that currency's own units. The per-currency value is stored so the next
     * recalculation can take it back out of the sums.
     */
    private double totalefectivo, totaleguarani, totaledolar, totalereal, totalepeso, totaleeuro;
    private double totalcheque, totalcguarani, totalcdolar, totalcreal, totalcpeso, totalceuro;
    private double totaltcredito, totaltcguarani, totaltcdolar, totaltcreal;
    /**
     * Total paid so far across all methods, in guaranies. It is built only from the add/subtract
     * steps in the calcula methods, so it stays equal to the sum of every entered amount converted
     * to guaranies.
     */
    private double saldo;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JLabel lbSaldodolar;
    private javax.swing.JLabel lbSaldoeuro;
    private javax.swing.JLabel lbSaldoguarani;
    private javax.swing.JLabel lbSaldopeso;
    private javax.swing.JLabel lbSaldoreal;
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalcheque;
    private javax.swing.JLabel lbTotalefectivo;
    private javax.swing.JTabbedPane tpFormaPago;
    private javax.swing.JTextField txtDchequedolar;
    private javax.swing.JTextField txtDchequeeuro;
    private javax.swing.JTextField txtDchequeguarani;
    private javax.swing.JTextField txtDchequepeso;
    private javax.swing.JTextField txtDchequereal;
    private javax.swing.JTextField txtDefectivodolar;
    private javax.swing.JTextField txtDefectivoeuro;
    private javax.swing.JTextField txtDefectivoguarani;
    private javax.swing.JTextField txtDefectivopeso;
    private javax.swing.JTextField txtDefectivoreal;
    private javax.swing.JTextField txtDtcredolar;
    private javax.swing.JTextField txtDtcreguarani;
    private javax.swing.JTextField txtDtcrereal;
    private javax.swing.JTextField txtEntvueguarani;
    private javax.swing.JTextField txtFchequedolar;
    private javax.swing.JTextField txtFchequeeuro;
    private javax.swing.JTextField txtFchequeguarani;
    private javax.swing.JTextField txtFchequepeso;
    private javax.swing.JTextField txtFchequereal;
    private javax.swing.JTextField txtFefectivodolar;
    private javax.swing.JTextField txtFefectivoeuro;
    private javax.swing.JTextField txtFefectivoguarani;
    private javax.swing.JTextField txtFefectivopeso;
    private javax.swing.JTextField txtFefectivoreal;
    private javax.swing.JTextField txtFnotadolar;
    private javax.swing.JTextField txtFnotaeuro;
    private javax.swing.JTextField txtFnotaguarani;
    private javax.swing.JTextField txtFnotapeso;
    private javax.swing.JTextField txtFnotareal;
    private javax.swing.JTextField txtFtcredolar;
    private javax.swing.JTextField txtFtcreeuro;
    private javax.swing.JTextField txtFtcreguarani;
    private javax.swing.JTextField txtFtcrepeso;
    private javax.swing.JTextField txtFtcrereal;
    private javax.swing.JTextField txtFtdebdolar;
    private javax.swing.JTextField txtFtdebeuro;
    private javax.swing.JTextField txtFtdebguarani;
    private javax.swing.JTextField txtFtdebpeso;
    private javax.swing.JTextField txtFtdebreal;
    private javax.swing.JTextField txtTotvuedolar;
    private javax.swing.JTextField txtTotvueeuro;
    private javax.swing.JTextField txtTotvueguarani;
    private javax.swing.JTextField txtTotvuepeso;
    private javax.swing.JTextField txtTotvuereal;
    private javax.swing.JTextField txtVchequedolar;
    private javax.swing.JTextField txtVchequeeuro;
    private javax.swing.JTextField txtVchequeguarani;
    private javax.swing.JTextField txtVchequepeso;
    private javax.swing.JTextField txtVchequereal;
    private javax.swing.JTextField txtVefectivodolar;
    private javax.swing.JTextField txtVefectivoeuro;
    private javax.swing.JTextField txtVefectivoguarani;
    private javax.swing.JTextField txtVefectivopeso;
    private javax.swing.JTextField txtVefectivoreal;
    private javax.swing.JTextField txtVnotadolar;
    private javax.swing.JTextField txtVnotaeuro;
    private javax.swing.JTextField txtVnotaguarani;
    private javax.swing.JTextField txtVnotapeso;
    private javax.swing.JTextField txtVnotareal;
    private javax.swing.JTextField txtVtcredolar;
    private javax.swing.JTextField txtVtcreeuro;
    private javax.swing.JTextField txtVtcreguarani;
    private javax.swing.JTextField txtVtcrepeso;
    private javax.swing.JTextField txtVtcrereal;
    private javax.swing.JTextField txtVtdebdolar;
    private javax.swing.JTextField txtVtdebeuro;
    private javax.swing.JTextField txtVtdebguarani;
    private javax.swing.JTextField txtVtdebpeso;
    private javax.swing.JTextField txtVtdebreal;
    // End of variables declaration//GEN-END:variables

}
