package View;

import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * @descripcion - formulario de cobro con efectivo, cheque, tarjetas de crédito y
 * débito, giro, depósito bancario y nota.
 */
public class FormCobroCompletomotel extends JDialog
      implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred{
    /**
     * Each payment method has one checkbox, five amount fields (guarani, dolar, real, peso, euro)
     * and, for some methods, a number field or selector.
     */
    private JCheckBox cbCheque;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JTextField txtDDepbdolar;
    private JTextField txtDDepbeuro;
    private JTextField txtDDepbguarani;
    private JTextField txtDDepbpeso;
    private JTextField txtDDepbreal;
    private JTextField txtDGidolar;
    private JTextField txtDGieuro;
    private JTextField txtDGiguarani;
    private JTextField txtDGipeso;
    private JTextField txtDGireal;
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
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
    private JTextField txtDtcredolar;
    private JTextField txtDtcreeuro;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcrereal;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebeuro;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebreal;
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    private JLabel lbTotalefectivo;
    private JLabel lbTotalcheque;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalBoleta;

    /**
     * tipo enables or disables the five cash amount fields. Only acaba == 1 also sets the checkbox
     * and resets the amounts; any other value leaves texts and totals as they are.
     */
    private void habilitaEfectivo(boolean tipo, int acaba) {
        txtDefectivoguarani.setEnabled(tipo);
        txtDefectivodolar.setEnabled(tipo);
        txtDefectivoreal.setEnabled(tipo);
        txtDefectivopeso.setEnabled(tipo);
        txtDefectivoeuro.setEnabled(tipo);
        if (acaba == 1) {
            cbEfectivo.setSelected(tipo);
            // Zero is written in the same comma-decimal form the amount fields use.
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            // Each field is set to zero and its calcula method is run again, so the amounts this
            // method added are taken out of saldo and totalefectivo. Resetting only the text would
            // leave the old amounts in the totals. Each call also runs calculaVuelto, so it runs
            // five times here.
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();
        }
    }

    /*
     * Cálculo y conversión a guaraníes de los montos de efectivo, cheques y tarjetas
     * de crédito y débito: se resta el monto anterior y se suma el nuevo.
     */
    private utGen ut = new utGen();
    /**
     * Shared running balance for every payment method in this form. Each calcula method takes out
     * only its own previous amount and adds its new one, so saldo stays equal to the sum of the
     * last amounts they read. Like the other totals, it starts at 0.0 by Java default, which
     * matches a form with nothing entered.
     */
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    /**
     * Takes out the old amount and adds the new one instead of summing every field again. Example:
     * saldo 120000, totaleguarani 50000, new text 80000; saldo becomes 120000 - 50000 + 80000 =
     * 150000, and totalefectivo moves by the same +30000.
     */
    private void calculaEGuarani() {
        // The text is parsed before any field changes, so if cambNumero throws, saldo and the
        // totals keep their previous values.
        final double valor = ut.cambNumero(txtDefectivoguarani.getText());
        saldo-=totaleguarani;
        totalefectivo-=totaleguarani;
        // The raw field value is stored, not the converted one. The next call depends on this to
        // undo exactly what this call added.
        totaleguarani=valor;
        saldo+=totaleguarani;
        totalefectivo+=totaleguarani;
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    /**
     * The old amount is taken out by running the stored foreign figure through aGuarani again, not
     * by reusing a stored converted result. saldo and totalefectivo only return to their earlier
     * values if aGuarani gives the same result for the same amount and code as when it was added.
     * Each currency method must pass the same code in all four calls.
     */
    private void calculaEdolar() {
        final double valor = ut.cambNumero(txtDefectivodolar.getText());
        saldo-=ut.aGuarani(totaledolar, 1);
        totalefectivo-=ut.aGuarani(totaledolar,1);
        totaledolar=valor;
        saldo+=ut.aGuarani(totaledolar, 1);
        totalefectivo+=ut.aGuarani(totaledolar,1);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    private void calculaEreal() {
        final double valor = ut.cambNumero(txtDefectivoreal.getText());
        saldo-= ut.aGuarani(totalereal, 2);
        totalefectivo-= ut.aGuarani(totalereal, 2);
        totalereal=valor;
        saldo+=ut.aGuarani(totalereal, 2);
        totalefectivo+=ut.aGuarani(totalereal, 2);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    private void calculaEpeso() {
        final double valor = ut.cambNumero(txtDefectivopeso.getText());
        saldo-=ut.aGuarani(totalepeso, 3);
        totalefectivo-=ut.aGuarani(totalepeso, 3);
        totalepeso=valor;
        saldo+=ut.aGuarani(totalepeso, 3);
        totalefectivo+=ut.aGuarani(totalepeso, 3);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    private void calculaEeuro() {
        final double valor = ut.cambNumero(txtDefectivoeuro.getText());
        saldo-= ut.aGuarani(totaleeuro, 4);
        totalefectivo-= ut.aGuarani(totaleeuro, 4);
        totaleeuro=valor;
        saldo+=ut.aGuarani(totaleeuro, 4);
        totalefectivo+=ut.aGuarani(totaleeuro, 4);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Same contract as habilitaEfectivo, applied to the cheque fields and totalcheque.
     */
    private void habilitaCheque(boolean tipo, int acaba) {
        txtDchequeguarani.setEnabled(tipo);
        txtDchequedolar.setEnabled(tipo);
        txtDchequereal.setEnabled(tipo);
        txtDchequepeso.setEnabled(tipo);
        txtDchequeeuro.setEnabled(tipo);
        if (acaba == 1) {
            cbCheque.setSelected(tipo);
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
     * Last parsed cheque amount per currency. Each one is kept so its old contribution can be
     * taken out of saldo and totalcheque.
     */
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
    /**
     * Same subtract-then-add step as calculaEGuarani, applied to totalcheque. Methods with a code
     * in aGuarani follow the rule stated on calculaEdolar.
     */
    private void calculaCguarani() {
        final double valor = ut.cambNumero(txtDchequeguarani.getText());
        saldo-=totalcguarani;
        totalcheque-=totalcguarani;
        totalcguarani=valor;
        saldo+=totalcguarani;
        totalcheque+=totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    private void calculaCdolar() {
        final double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo-=ut.aGuarani(totalcdolar, 1);
        totalcheque-=ut.aGuarani(totalcdolar,1);
        totalcdolar=valor;
        saldo+=ut.aGuarani(totalcdolar, 1);
        totalcheque+=ut.aGuarani(totalcdolar,1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    private void calculaCreal() {
        final double valor = ut.cambNumero(txtDchequereal.getText());
        saldo-= ut.aGuarani(totalcreal, 2);
        totalcheque-= ut.aGuarani(totalcreal, 2);
        totalcreal=valor;
        saldo+=ut.aGuarani(totalcreal, 2);
        totalcheque+=ut.aGuarani(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    private void calculaCpeso() {
        final double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo-=ut.aGuarani(totalcpeso, 3);
        totalcheque-=ut.aGuarani(totalcpeso, 3);
        totalcpeso=valor;
        saldo+=ut.aGuarani(totalcpeso, 3);
        totalcheque+=ut.aGuarani(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    private void calculaCeuro() {
        final double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo-= ut.aGuarani(totalceuro, 4);
        totalcheque-= ut.aGuarani(totalceuro, 4);
        totalceuro=valor;
        saldo+=ut.aGuarani(totalceuro, 4);
        totalcheque+=ut.aGuarani(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Besides the amounts, this also enables the card number field and card selector. The reset
     * clears both, so a card that is switched off keeps no number or choice.
     */
    private void habilitaTcredito(boolean tipo, int acaba) {
        txtDtcreguarani.setEnabled(tipo);
        txtDtcredolar.setEnabled(tipo);
        txtDtcrereal.setEnabled(tipo);
        txtDtcrepeso.setEnabled(tipo);
        txtDtcreeuro.setEnabled(tipo);
        txtNumtcredito.setEnabled(tipo);
        cmbTcredito.setEnabled(tipo);
        if (acaba == 1) {
            cbTcredito.setSelected(tipo);
            txtNumtcredito.setText("0");
            // The combo must hold at least one item; setSelectedIndex(0) on an empty JComboBox
            // throws IllegalArgumentException before the amounts are reset.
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
     * Last parsed credit card amount per currency, kept so each one can be taken out of saldo and
     * totaltcredito.
     */
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
    /**
     * Same subtract-then-add step, applied to totaltcredito; the result is shown in
     * lbTotalTargetaCre.
     */
    private void calculaTcguarani() {
        final double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo-=totaltcguarani;
        totaltcredito-=totaltcguarani;
        totaltcguarani=valor;
        saldo+=totaltcguarani;
        totaltcredito+=totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcdolar() {
        final double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo-=ut.aGuarani(totaltcdolar, 1);
        totaltcredito-=ut.aGuarani(totaltcdolar,1);
        totaltcdolar=valor;
        saldo+=ut.aGuarani(totaltcdolar, 1);
        totaltcredito+=ut.aGuarani(totaltcdolar,1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcreal() {
        final double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo-= ut.aGuarani(totaltcreal, 2);
        totaltcredito-= ut.aGuarani(totaltcreal, 2);
        totaltcreal=valor;
        saldo+=ut.aGuarani(totaltcreal, 2);
        totaltcredito+=ut.aGuarani(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcpeso() {
        final double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo-=ut.aGuarani(totaltcpeso, 3);
        totaltcredito-=ut.aGuarani(totaltcpeso, 3);
        totaltcpeso=valor;
        saldo+=ut.aGuarani(totaltcpeso, 3);
        totaltcredito+=ut.aGuarani(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTceuro() {
        final double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo-= ut.aGuarani(totaltceuro, 4);
        totaltcredito-= ut.aGuarani(totaltceuro, 4);
        totaltceuro=valor;
        saldo+=ut.aGuarani(totaltceuro, 4);
        totaltcredito+=ut.aGuarani(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Same contract as habilitaTcredito, applied to the debit card fields, txtNumtdebito and
     * cmbTdebito.
     */
    private void habilitaTdebito(boolean tipo, int acaba) {
        txtDtdebguarani.setEnabled(tipo);
        txtDtdebdolar.setEnabled(tipo);
        txtDtdebreal.setEnabled(tipo);
        txtDtdebpeso.setEnabled(tipo);
        txtDtdebeuro.setEnabled(tipo);
        txtNumtdebito.setEnabled(tipo);
        cmbTdebito.setEnabled(tipo);
        if (acaba == 1) {
            cbTdebito.setSelected(tipo);
            txtNumtdebito.setText("0");
            // Same precondition as the credit card reset: cmbTdebito must not be empty.
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            calculaTdguarani();
            calculaTddolar();
            calculaTdreal();
            calculaTdpeso();
            calculaTdeuro();
        }
    }

    /**
     * Also enables txtMediogiro and txtNumgiro. The reset sets the number to "0" but leaves the
     * text in txtMediogiro as it is.
     */
    private void habilitaGiro(boolean tipo, int acaba) {
        txtDGiguarani.setEnabled(tipo);
        txtDGidolar.setEnabled(tipo);
        txtDGireal.setEnabled(tipo);
        txtDGipeso.setEnabled(tipo);
        txtDGieuro.setEnabled(tipo);
        txtMediogiro.setEnabled(tipo);
        txtNumgiro.setEnabled(tipo);
        if (acaba == 1) {
            cbGiro.setSelected(tipo);
            txtNumgiro.setText("0");
            txtDGiguarani.setText("0,00");
            txtDGidolar.setText("0,00");
            txtDGipeso.setText("0,00");
            txtDGireal.setText("0,00");
            txtDGieuro.setText("0,00");
            calculaGguarani();
            calculaGdolar();
            calculaGreal();
            calculaGpeso();
            calculaGeuro();
        }
    }

    /**
     * Also enables cmbBanco and txtNumdeposito. The reset returns the bank to index 0 and the
     * number to "0".
     */
    private void habilitaDepb(boolean tipo, int acaba) {
        txtDDepbguarani.setEnabled(tipo);
        txtDDepbdolar.setEnabled(tipo);
        txtDDepbreal.setEnabled(tipo);
        txtDDepbpeso.setEnabled(tipo);
        txtDDepbeuro.setEnabled(tipo);
        cmbBanco.setEnabled(tipo);
        txtNumdeposito.setEnabled(tipo);
        if (acaba == 1) {
            cbDepbancario.setSelected(tipo);
            txtNumdeposito.setText("0");
            // cmbBanco must hold at least one item, or this call throws before the amounts are
            // reset.
            cmbBanco.setSelectedIndex(0);
            txtDDepbguarani.setText("0,00");
            txtDDepbdolar.setText("0,00");
            txtDDepbpeso.setText("0,00");
            txtDDepbreal.setText("0,00");
            txtDDepbeuro.setText("0,00");
            calculaDbguarani();
            calculaDbdolar();
            calculaDbreal();
            calculaDbpeso();
            calculaDbeuro();
        }
    }
    /**
     * Last parsed debit card amount per currency, kept so each one can be taken out of saldo and
     * totaltdebito.
     */
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro;
    /**
     * Same subtract-then-add step, applied to totaltdebito; the result is shown in
     * lbTotalTargetaDeb.
     */
    private void calculaTdguarani() {
        final double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo-=totaltdguarani;
        totaltdebito-=totaltdguarani;
        totaltdguarani=valor;
        saldo+=totaltdguarani;
        totaltdebito+=totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTddolar() {
        final double valor = ut.cambNumero(txtDtdebdolar.getText());
        saldo-=ut.aGuarani(totaltddolar, 1);
        totaltdebito-=ut.aGuarani(totaltddolar,1);
        totaltddolar=valor;
        saldo+=ut.aGuarani(totaltddolar, 1);
        totaltdebito+=ut.aGuarani(totaltddolar,1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdreal() {
        final double valor = ut.cambNumero(txtDtdebreal.getText());
        saldo-= ut.aGuarani(totaltdreal, 2);
        totaltdebito-= ut.aGuarani(totaltdreal, 2);
        totaltdreal=valor;
        saldo+=ut.aGuarani(totaltdreal, 2);
        totaltdebito+=ut.aGuarani(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdpeso() {
        final double valor = ut.cambNumero(txtDtdebpeso.getText());
        saldo-=ut.aGuarani(totaltdpeso, 3);
        totaltdebito-=ut.aGuarani(totaltdpeso, 3);
        totaltdpeso=valor;
        saldo+=ut.aGuarani(totaltdpeso, 3);
        totaltdebito+=ut.aGuarani(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdeuro() {
        final double valor = ut.cambNumero(txtDtdebeuro.getText());
        saldo-= ut.aGuarani(totaltdeuro, 4);
        totaltdebito-= ut.aGuarani(totaltdeuro, 4);
        totaltdeuro=valor;
        saldo+=ut.aGuarani(totaltdeuro, 4);
        totaltdebito+=ut.aGuarani(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Same contract as habilitaEfectivo, applied to the note fields and totalnota.
     */
    private void habilitaNota(boolean tipo, int acaba) {
        txtDnotaguarani.setEnabled(tipo);
        txtDnotadolar.setEnabled(tipo);
        txtDnotareal.setEnabled(tipo);
        txtDnotapeso.setEnabled(tipo);
        txtDnotaeuro.setEnabled(tipo);
        if (acaba == 1) {
            cbNota.setSelected(tipo);
            txtDnotaguarani.setText("0,00");
            txtDnotadolar.setText("0,00");
            txtDnotapeso.setText("0,00");
            txtDnotareal.setText("0,00");
            txtDnotaeuro.setText("0,00");
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }
    }
    /**
     * Last parsed note amount per currency, kept so each one can be taken out of saldo and
     * totalnota.
     */
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;
    /**
     * Note total in the combined currency; it is shown in lbTotalBoleta.
     */
    private double totalnota;
    /**
     * Same subtract-then-add step as calculaEGuarani, applied to totalnota.
     */
    private void calculaNguarani() {
        final double valor = ut.cambNumero(txtDnotaguarani.getText());
        saldo-=totalnguarani;
        totalnota-=totalnguarani;
        totalnguarani=valor;
        saldo+=totalnguarani;
        totalnota+=totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNdolar() {
        final double valor = ut.cambNumero(txtDnotadolar.getText());
        saldo-=ut.aGuarani(totalndolar, 1);
        totalnota-=ut.aGuarani(totalndolar,1);
        totalndolar=valor;
        saldo+=ut.aGuarani(totalndolar, 1);
        totalnota+=ut.aGuarani(totalndolar,1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNreal() {
        final double valor = ut.cambNumero(txtDnotareal.getText());
        saldo-= ut.aGuarani(totalnreal, 2);
        totalnota-= ut.aGuarani(totalnreal, 2);
        totalnreal=valor;
        saldo+=ut.aGuarani(totalnreal, 2);
        totalnota+=ut.aGuarani(totalnreal, 2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNpeso() {
        final double valor = ut.cambNumero(txtDnotapeso.getText());
        saldo-=ut.aGuarani(totalnpeso, 3);
        totalnota-=ut.aGuarani(totalnpeso, 3);
        totalnpeso=valor;
        saldo+=ut.aGuarani(totalnpeso, 3);
        totalnota+=ut.aGuarani(totalnpeso, 3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNeuro() {
        final double valor = ut.cambNumero(txtDnotaeuro.getText());
        saldo-= ut.aGuarani(totalneuro, 4);
        totalnota-= ut.aGuarani(totalneuro, 4);
        totalneuro=valor;
        saldo+=ut.aGuarani(totalneuro, 4);
        totalnota+=ut.aGuarani(totalneuro, 4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
}
