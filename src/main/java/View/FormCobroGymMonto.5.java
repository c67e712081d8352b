package View;
import Controler.DAOPanControl;
import Model.PanControlVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment form logic: enabling each payment method, reading amounts entered for
 * cash, cheque and credit card in each currency, and recalculating the change
 * due or the amount still owed.
 */
public class FormCobroGymMonto extends javax.swing.JDialog
        implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    private JButton btnAceptar;
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbTcredito;
    private JCheckBox chkVueguarani;
    private JComboBox cmbTcredito;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalcheque;
    private JLabel lbTotalefectivo;
    private JTabbedPane tpFormaPago;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivoreal;
    private JTextField txtDtcredolar;
    private JTextField txtDtcreeuro;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcrereal;
    private JTextField txtEntvueguarani;
    private JTextField txtFchequedolar;
    private JTextField txtFchequeeuro;
    private JTextField txtFchequeguarani;
    private JTextField txtFchequepeso;
    private JTextField txtFchequereal;
    private JTextField txtFefectivodolar;
    private JTextField txtFefectivoeuro;
    private JTextField txtFefectivoguarani;
    private JTextField txtFefectivopeso;
    private JTextField txtFefectivoreal;
    private JTextField txtFnotadolar;
    private JTextField txtFnotaeuro;
    private JTextField txtFnotaguarani;
    private JTextField txtFnotapeso;
    private JTextField txtFnotareal;
    private JTextField txtFtcredolar;
    private JTextField txtFtcreeuro;
    private JTextField txtFtcreguarani;
    private JTextField txtFtcrepeso;
    private JTextField txtFtcrereal;
    private JTextField txtFtdebdolar;
    private JTextField txtFtdebeuro;
    private JTextField txtFtdebguarani;
    private JTextField txtFtdebpeso;
    private JTextField txtFtdebreal;
    private JTextField txtNumtcredito;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvueeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuereal;
    private JTextField txtVchequedolar;
    private JTextField txtVchequeeuro;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequepeso;
    private JTextField txtVchequereal;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoeuro;
    private JTextField txtVefectivoguarani;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivoreal;
    private JTextField txtVnotadolar;
    private JTextField txtVnotaeuro;
    private JTextField txtVnotaguarani;
    private JTextField txtVnotapeso;
    private JTextField txtVnotareal;
    private JTextField txtVtcredolar;
    private JTextField txtVtcreeuro;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcrereal;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebreal;
    private double total;

    private utGen ut = new utGen();
    private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Recomputes every derived display from saldo (amount tendered so far, in guaraníes) against
     * total (amount due). The saldo labels show saldo converted into each currency using codes 1
     * to 4, the same codes aGuarani uses in the calcula methods.
     */
    private void calculaVuelto(){
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        // Equality counts as fully paid: the payment inputs are disabled and focus moves to the
        // accept button, with zero change shown. Amounts are doubles, so a tiny rounding remainder
        // can leave saldo just under total and keep this branch from running.
        if(total<=saldo){
            habilitaPago(false,0);
            btnAceptar.requestFocus();
            // Change (saldo-total) is written into every payment-method row and the overall change
            // row, in guaraníes and in each converted currency.
            txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
            txtVefectivodolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVefectivoreal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVefectivopeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
            txtVchequedolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVchequereal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVchequepeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVchequeeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
            txtVtcredolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVtcrereal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVtcrepeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVtcreeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
            txtVtdebdolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVtdebreal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVtdebpeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVtdebeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
            txtVnotadolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVnotareal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVnotapeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVnotaeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
            txtTotvuedolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtTotvuereal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtTotvuepeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtTotvueeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));

            // Only a positive change opens tab 6. This relies on the tab order: inserting or
            // moving a tab before index 6 would enable and select the wrong one.
            if (total<saldo){
                tpFormaPago.setEnabledAt(6, true);
                tpFormaPago.setSelectedIndex(6);
                txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                // doClick fires the checkbox's listeners as if the user clicked it. If the box was
                // already checked, this unchecks it, so repeated recalculations while overpaid
                // toggle its state.
                chkVueguarani.doClick();
                txtEntvueguarani.requestFocus();
            }

        }else {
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
            tpFormaPago.setEnabledAt(6, false);
        }

        // Equality also runs calculaFaltante, so at an exact match both the change fields and the
        // amount-owed fields are refreshed. The missing-amount fields are zeroed only when
        // tendered exceeds due.
        if(total>=saldo){
            calculaFaltante();
        }else {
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

    /**
     * Enables or disables the cash inputs. When i is 1 it also syncs the checkbox and resets every
     * cash amount to zero. It then re-runs each currency's calcula method, so the previous cash
     * contribution is removed from saldo and totalefectivo.
     */
    private void habilitaEfectivo(boolean t, int i){

        txtDefectivoguarani.setEnabled(t);
        txtDefectivodolar.setEnabled(t);
        txtDefectivoreal.setEnabled(t);
        txtDefectivopeso.setEnabled(t);
        txtDefectivoeuro.setEnabled(t);
        // For this company code the guaraní cash field is prefilled with the full total. When i is
        // 1, the reset below overwrites it again. The prefill only lands in saldo once
        // calculaEGuarani runs.
        if (conf.getPc_empresa()==52){
            txtDefectivoguarani.setText(ut.cambDecimal(total));

        }
        // The reset must be followed by the calcula calls. Clearing only the text would leave the
        // old amounts counted in saldo and in the running totals.
        if(i==1){
            cbEfectivo.setSelected(t);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();
        }
    }

    /**
     * Each calcula method keeps the invariant that saldo and the method total equal the sum of the
     * stored per-currency amounts. It first subtracts the previous stored amount, then stores and
     * adds the new one. For example, saldo 50.000 with a stored 20.000, and a field changed to
     * 30.000, gives 50.000 - 20.000 + 30.000 = 60.000. Calling it twice with the same text leaves
     * everything unchanged. Guaraní amounts are added as entered, with no conversion.
     */
    private void calculaEGuarani(){
        double valor = ut.cambNumero(txtDefectivoguarani.getText());
        saldo = saldo-totaleguarani;
        totalefectivo=totalefectivo-totaleguarani;
        totaleguarani=valor;
        saldo = saldo+totaleguarani;
        totalefectivo=totalefectivo+totaleguarani;
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    private void calculaEdolar(){
        double valor = ut.cambNumero(txtDefectivodolar.getText());
        // Foreign amounts are stored in their own currency and converted to guaraníes on both
        // removal and re-adding. If the rate behind aGuarani changes between entries, the amount
        // removed may differ from the one originally added.
        saldo = saldo-ut.aGuarani(totaledolar, 1);
        totalefectivo=totalefectivo-ut.aGuarani(totaledolar, 1);
        totaledolar=valor;
        saldo = saldo+ut.aGuarani(totaledolar, 1);
        totalefectivo=totalefectivo+ut.aGuarani(totaledolar, 1);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    private void calculaEreal(){
        double valor = ut.cambNumero(txtDefectivoreal.getText());
        saldo = saldo-ut.aGuarani(totalereal, 2);
        totalefectivo=totalefectivo-ut.aGuarani(totalereal, 2);
        totalereal=valor;
        saldo = saldo+ut.aGuarani(totalereal, 2);
        totalefectivo=totalefectivo+ut.aGuarani(totalereal, 2);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    private void calculaEpeso(){
        double valor = ut.cambNumero(txtDefectivopeso.getText());
        saldo = saldo-ut.aGuarani(totalepeso, 3);
        totalefectivo=totalefectivo-ut.aGuarani(totalepeso, 3);
        totalepeso=valor;
        saldo = saldo+ut.aGuarani(totalepeso, 3);
        totalefectivo=totalefectivo+ut.aGuarani(totalepeso, 3);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    private void calculaEeuro(){
        double valor = ut.cambNumero(txtDefectivoeuro.getText());
        saldo = saldo-ut.aGuarani(totaleeuro, 4);
        totalefectivo=totalefectivo-ut.aGuarani(totaleeuro, 4);
        totaleeuro=valor;
        saldo = saldo+ut.aGuarani(totaleeuro, 4);
        totalefectivo=totalefectivo+ut.aGuarani(totaleeuro, 4);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Same enable/reset contract as habilitaEfectivo, applied to the cheque inputs and the cheque
     * running total.
     */
    private void habilitaCheque(boolean t, int i){
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);

        if(i==1){
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        }
    }

    /**
     * Same subtract-old, store, add-new update as calculaEGuarani, kept in totalcheque and shown
     * in the cheque total label.
     */
    private void calculaCguarani(){
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        saldo = saldo-totalcguarani;
        totalcheque=totalcheque-totalcguarani;
        totalcguarani=valor;
        saldo = saldo+totalcguarani;
        totalcheque=totalcheque+totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Cheque amount in currency 1. It is stored unconverted and converted with aGuarani each time
     * it enters or leaves saldo.
     */
    private void calculaCdolar(){
        double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo = saldo-ut.aGuarani(totalcdolar, 1);
        totalcheque=totalcheque-ut.aGuarani(totalcdolar, 1);
        totalcdolar=valor;
        saldo = saldo+ut.aGuarani(totalcdolar, 1);
        totalcheque=totalcheque+ut.aGuarani(totalcdolar, 1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    private void calculaCreal(){
        double valor = ut.cambNumero(txtDchequereal.getText());
        saldo = saldo-ut.aGuarani(totalcreal, 2);
        totalcheque=totalcheque-ut.aGuarani(totalcreal, 2);
        totalcreal=valor;
        saldo = saldo+ut.aGuarani(totalcreal, 2);
        totalcheque=totalcheque+ut.aGuarani(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    private void calculaCpeso(){
        double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo = saldo-ut.aGuarani(totalcpeso, 3);
        totalcheque=totalcheque-ut.aGuarani(totalcpeso, 3);
        totalcpeso=valor;
        saldo = saldo+ut.aGuarani(totalcpeso, 3);
        totalcheque=totalcheque+ut.aGuarani(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    private void calculaCeuro(){
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo = saldo-ut.aGuarani(totalceuro, 4);
        totalcheque=totalcheque-ut.aGuarani(totalceuro, 4);
        totalceuro=valor;
        saldo = saldo+ut.aGuarani(totalceuro, 4);
        totalcheque=totalcheque+ut.aGuarani(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Same contract as habilitaEfectivo for credit card. It also enables the card number field and
     * the card-type combo. On reset it sets the number to "0" and selects the first combo item, so
     * the combo must hold at least one item.
     */
    private void habilitaTcredito(boolean t, int i){
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if(i==1){
            cbTcredito.setSelected(t);
            txtNumtcredito.setText("0");
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }

    /**
     * Same subtract-old, store, add-new update, kept in totaltcredito and shown in the credit card
     * total label.
     */
    private void calculaTcguarani(){
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo = saldo-totaltcguarani;
        totaltcredito=totaltcredito-totaltcguarani;
        totaltcguarani=valor;
        saldo = saldo+totaltcguarani;
        totaltcredito=totaltcredito+totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Credit card amount in currency 1. It follows the same conversion rule as the cash and cheque
     * versions.
     */
    private void calculaTcdolar(){
        double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo = saldo-ut.aGuarani(totaltcdolar, 1);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcdolar, 1);
        totaltcdolar=valor;
        saldo = saldo+ut.aGuarani(totaltcdolar, 1);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcdolar, 1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTcreal(){
        double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo = saldo-ut.aGuarani(totaltcreal, 2);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcreal, 2);
        totaltcreal=valor;
        saldo = saldo+ut.aGuarani(totaltcreal, 2);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTcpeso(){
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo = saldo-ut.aGuarani(totaltcpeso, 3);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcpeso, 3);
        totaltcpeso=valor;
        saldo = saldo+ut.aGuarani(totaltcpeso, 3);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTceuro(){
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo = saldo-ut.aGuarani(totaltceuro, 4);
        totaltcredito=totaltcredito-ut.aGuarani(totaltceuro, 4);
        totaltceuro=valor;
        saldo = saldo+ut.aGuarani(totaltceuro, 4);
        totaltcredito=totaltcredito+ut.aGuarani(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

}
