package View;

import Controler.DAOBanco;
import Controler.DAOTargeta;

import Model.BancoVO;
import Model.TargetaVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class FormCobroCompleto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    private JCheckBox cbDepbancario;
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
    private JLabel lbTotalDepbancario;
    private JLabel lbTotalGiro;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalcheque;
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    private JLabel lbTotalBoleta;

    private utGen ut = new utGen();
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
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro;
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;
    private double totalgguarani;
    private double totalgdolar;
    private double totalgreal;
    private double totalgpeso;
    private double totalgeuro;
    private double totaldbguarani;
    private double totaldbdolar;
    private double totaldbreal;
    private double totaldbpeso;
    private double totaldbeuro;
    private double saldo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private double totalgiro;
    private double totaldepbancario;

    /**
     * Each calcula method follows the same rule: one field per medium and currency, whose last
     * parsed value is kept in its own total field. saldo and the medium total are always adjusted
     * by the difference, never rebuilt from every field, so each total field must hold exactly
     * what was last added.
     */
    private void calculaCguarani() {
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        // Take the old cheque guarani amount out of saldo and totalcheque before adding the new
        // one, so retyping a field replaces its share instead of adding it twice. Example: saldo
        // 100000 with 30000 already counted, field changed to 50000, gives 100000 - 30000 + 50000
        // = 120000.
        saldo -= totalcguarani;
        totalcheque -= totalcguarani;
        totalcguarani = valor;
        saldo += totalcguarani;
        totalcheque += totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        // Every change ends in calculaVuelto, so the saldo it reads must already be updated.
        // Moving this call above the adjustments would compute change from the previous amount.
        calculaVuelto();
    }

    private void calculaCdolar() {
        double valor = ut.cambNumero(txtDchequedolar.getText());
        // The old amount is converted again at the current rate of currency 1 rather than at the
        // rate used when it was added. If aGuarani gives a different result now, saldo and
        // totalcheque drift by the difference.
        saldo -= ut.aGuarani(totalcdolar, 1);
        totalcheque -= ut.aGuarani(totalcdolar, 1);
        // The stored total keeps the amount in its own currency, not in guaranies, so every later
        // subtraction has to convert it again with the same currency code.
        totalcdolar = valor;
        saldo += ut.aGuarani(totalcdolar, 1);
        totalcheque += ut.aGuarani(totalcdolar, 1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    private void calculaCreal() {
        double valor = ut.cambNumero(txtDchequereal.getText());
        // Currency code 2 is used for every real amount on this form. The subtraction and the
        // addition must use the same code, or the running totals stop cancelling out.
        saldo -= ut.aGuarani(totalcreal, 2);
        totalcheque -= ut.aGuarani(totalcreal, 2);

        totalcreal = valor;
        saldo += ut.aGuarani(totalcreal, 2);
        totalcheque += ut.aGuarani(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    private void calculaCpeso() {
        double valor = ut.cambNumero(txtDchequepeso.getText());
        // Currency code 3 goes with every peso field. Both the removal and the addition have to
        // use it.
        saldo -= ut.aGuarani(totalcpeso, 3);
        totalcheque -= ut.aGuarani(totalcpeso, 3);

        totalcpeso = valor;
        saldo += ut.aGuarani(totalcpeso, 3);
        totalcheque += ut.aGuarani(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    private void calculaCeuro() {
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        // Currency code 4 goes with every euro field. Both the removal and the addition have to
        // use it.
        saldo -= ut.aGuarani(totalceuro, 4);
        totalcheque -= ut.aGuarani(totalceuro, 4);

        totalceuro = valor;
        saldo += ut.aGuarani(totalceuro, 4);
        totalcheque += ut.aGuarani(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * With i == 1 the section is also reset. The checkbox follows t, the fields go back to "0,00",
     * and each calcula method runs so the zeros are subtracted back out of saldo and the section
     * total. Any other i only toggles whether the controls are enabled and keeps the amounts typed
     * so far.
     */
    private void habilitaTcredito(boolean t, int i) {
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if (i == 1) {
            cbTcredito.setSelected(t);
            // The reset text has to be something cambNumero reads as zero, so the following
            // calcula calls remove the whole earlier amount from saldo.
            txtNumtcredito.setText("0");
            // setSelectedIndex(0) fails when the combo is empty. cargaCombos must have added at
            // least one card before this section is reset.
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            // All five credit card calculations run, one per currency. If one is left out, that
            // currency's old amount stays counted in saldo even though its field now shows zero.
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }

    private void calculaTcguarani() {
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo -= totaltcguarani;
        totaltcredito -= totaltcguarani;
        totaltcguarani = valor;
        saldo += totaltcguarani;
        totaltcredito += totaltcguarani;
        // The label shows the credit card total already converted to guaranies, summed over all
        // five currencies.
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTcdolar() {
        double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo -= ut.aGuarani(totaltcdolar, 1);
        totaltcredito -= ut.aGuarani(totaltcdolar, 1);

        totaltcdolar = valor;
        saldo += ut.aGuarani(totaltcdolar, 1);
        totaltcredito += ut.aGuarani(totaltcdolar, 1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTcreal() {
        double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo -= ut.aGuarani(totaltcreal, 2);
        totaltcredito -= ut.aGuarani(totaltcreal, 2);
        totaltcreal = valor;
        saldo += ut.aGuarani(totaltcreal, 2);
        totaltcredito += ut.aGuarani(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTcpeso() {
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo -= ut.aGuarani(totaltcpeso, 3);
        totaltcredito -= ut.aGuarani(totaltcpeso, 3);
        totaltcpeso = valor;
        saldo += ut.aGuarani(totaltcpeso, 3);
        totaltcredito += ut.aGuarani(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    private void calculaTceuro() {
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo -= ut.aGuarani(totaltceuro, 4);
        totaltcredito -= ut.aGuarani(totaltceuro, 4);
        totaltceuro = valor;
        saldo += ut.aGuarani(totaltceuro, 4);
        totaltcredito += ut.aGuarani(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * The debit card section uses the same i == 1 reset rule as habilitaTcredito, with its own
     * fields and totals.
     */
    private void habilitaTdebito(boolean t, int i) {
        txtDtdebguarani.setEnabled(t);
        txtDtdebdolar.setEnabled(t);
        txtDtdebreal.setEnabled(t);
        txtDtdebpeso.setEnabled(t);
        txtDtdebeuro.setEnabled(t);
        txtNumtdebito.setEnabled(t);
        cmbTdebito.setEnabled(t);
        if (i == 1) {
            cbTdebito.setSelected(t);
            txtNumtdebito.setText("0");
            // This also needs cmbTdebito to hold at least one item, which comes from the same card
            // list as the credit combo.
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
     * The giro section follows the same reset rule. It has no combo, and txtMediogiro is enabled
     * or disabled here but never cleared by the reset.
     */
    private void habilitaGiro(boolean t, int i) {
        txtDGiguarani.setEnabled(t);
        txtDGidolar.setEnabled(t);
        txtDGireal.setEnabled(t);
        txtDGipeso.setEnabled(t);
        txtDGieuro.setEnabled(t);
        txtMediogiro.setEnabled(t);
        txtNumgiro.setEnabled(t);
        if (i == 1) {
            cbGiro.setSelected(t);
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
     * The bank deposit reset needs cmbBanco to hold at least one bank from cargaCombos before
     * index 0 can be selected.
     */
    private void habilitaDepb(boolean t, int i) {
        txtDDepbguarani.setEnabled(t);
        txtDDepbdolar.setEnabled(t);
        txtDDepbreal.setEnabled(t);
        txtDDepbpeso.setEnabled(t);
        txtDDepbeuro.setEnabled(t);
        cmbBanco.setEnabled(t);
        txtNumdeposito.setEnabled(t);
        if (i == 1) {
            cbDepbancario.setSelected(t);
            txtNumdeposito.setText("0");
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

    private void calculaTdguarani() {
        double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo -= totaltdguarani;
        totaltdebito -= totaltdguarani;
        totaltdguarani = valor;
        saldo += totaltdguarani;
        totaltdebito += totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    private void calculaTddolar() {
        double valor = ut.cambNumero(txtDtdebdolar.getText());
        saldo -= ut.aGuarani(totaltddolar, 1);
        totaltdebito -= ut.aGuarani(totaltddolar, 1);
        totaltddolar = valor;
        saldo += ut.aGuarani(totaltddolar, 1);
        totaltdebito += ut.aGuarani(totaltddolar, 1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    private void calculaTdreal() {
        double valor = ut.cambNumero(txtDtdebreal.getText());
        saldo -= ut.aGuarani(totaltdreal, 2);
        totaltdebito -= ut.aGuarani(totaltdreal, 2);
        totaltdreal = valor;
        saldo += ut.aGuarani(totaltdreal, 2);
        totaltdebito += ut.aGuarani(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    private void calculaTdpeso() {
        double valor = ut.cambNumero(txtDtdebpeso.getText());
        saldo -= ut.aGuarani(totaltdpeso, 3);
        totaltdebito -= ut.aGuarani(totaltdpeso, 3);
        totaltdpeso = valor;
        saldo += ut.aGuarani(totaltdpeso, 3);
        totaltdebito += ut.aGuarani(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    private void calculaTdeuro() {
        double valor = ut.cambNumero(txtDtdebeuro.getText());
        saldo -= ut.aGuarani(totaltdeuro, 4);
        totaltdebito -= ut.aGuarani(totaltdeuro, 4);
        totaltdeuro = valor;
        saldo += ut.aGuarani(totaltdeuro, 4);
        totaltdebito += ut.aGuarani(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * The nota section has only amount fields, so the reset clears the five currencies and runs
     * their calculations. Its total goes to lbTotalBoleta.
     */
    private void habilitaNota(boolean t, int i) {
        txtDnotaguarani.setEnabled(t);
        txtDnotadolar.setEnabled(t);
        txtDnotareal.setEnabled(t);
        txtDnotapeso.setEnabled(t);
        txtDnotaeuro.setEnabled(t);
        if (i == 1) {
            cbNota.setSelected(t);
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

    private void calculaNguarani() {
        double valor = ut.cambNumero(txtDnotaguarani.getText());
        saldo -= totalnguarani;
        totalnota -= totalnguarani;
        totalnguarani = valor;
        saldo += totalnguarani;
        totalnota += totalnguarani;
        // The nota total is shown on lbTotalBoleta, not on a label named after the nota.
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }

    private void calculaNdolar() {
        double valor = ut.cambNumero(txtDnotadolar.getText());
        saldo -= ut.aGuarani(totalndolar, 1);
        totalnota -= ut.aGuarani(totalndolar, 1);
        totalndolar = valor;
        saldo += ut.aGuarani(totalndolar, 1);
        totalnota += ut.aGuarani(totalndolar, 1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    private void calculaNreal() {
        double valor = ut.cambNumero(txtDnotareal.getText());
        saldo -= ut.aGuarani(totalnreal, 2);
        totalnota -= ut.aGuarani(totalnreal, 2);
        totalnreal = valor;
        saldo += ut.aGuarani(totalnreal, 2);
        totalnota += ut.aGuarani(totalnreal, 2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    private void calculaNpeso() {
        double valor = ut.cambNumero(txtDnotapeso.getText());
        saldo -= ut.aGuarani(totalnpeso, 3);
        totalnota -= ut.aGuarani(totalnpeso, 3);
        totalnpeso = valor;
        saldo += ut.aGuarani(totalnpeso, 3);
        totalnota += ut.aGuarani(totalnpeso, 3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    private void calculaNeuro() {
        double valor = ut.cambNumero(txtDnotaeuro.getText());
        saldo -= ut.aGuarani(totalneuro, 4);
        totalnota -= ut.aGuarani(totalneuro, 4);
        totalneuro = valor;
        saldo += ut.aGuarani(totalneuro, 4);
        totalnota += ut.aGuarani(totalneuro, 4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    private void calculaGguarani() {
        double valor = ut.cambNumero(txtDGiguarani.getText());
        saldo -= totalgguarani;
        totalgiro -= totalgguarani;
        totalgguarani = valor;
        saldo += totalgguarani;
        totalgiro += totalgguarani;
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    private void calculaGdolar() {
        double valor = ut.cambNumero(txtDGidolar.getText());
        saldo -= ut.aGuarani(totalgdolar, 1);
        totalgiro -= ut.aGuarani(totalgdolar, 1);
        totalgdolar = valor;
        saldo += ut.aGuarani(totalgdolar, 1);
        totalgiro += ut.aGuarani(totalgdolar, 1);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    private void calculaGreal() {
        double valor = ut.cambNumero(txtDGireal.getText());
        saldo -= ut.aGuarani(totalgreal, 2);
        totalgiro -= ut.aGuarani(totalgreal, 2);
        totalgreal = valor;
        saldo += ut.aGuarani(totalgreal, 2);
        totalgiro += ut.aGuarani(totalgreal, 2);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    private void calculaGpeso() {
        double valor = ut.cambNumero(txtDGipeso.getText());
        saldo -= ut.aGuarani(totalgpeso, 3);
        totalgiro -= ut.aGuarani(totalgpeso, 3);
        totalgpeso = valor;
        saldo += ut.aGuarani(totalgpeso, 3);
        totalgiro += ut.aGuarani(totalgpeso, 3);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    private void calculaGeuro() {
        double valor = ut.cambNumero(txtDGieuro.getText());
        saldo -= ut.aGuarani(totalgeuro, 4);
        totalgiro -= ut.aGuarani(totalgeuro, 4);
        totalgeuro = valor;
        saldo += ut.aGuarani(totalgeuro, 4);
        totalgiro += ut.aGuarani(totalgeuro, 4);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    private void calculaDbguarani() {
        double valor = ut.cambNumero(txtDDepbguarani.getText());
        saldo -= totaldbguarani;
        totaldepbancario -= totaldbguarani;
        totaldbguarani = valor;
        saldo += totaldbguarani;
        totaldepbancario += totaldbguarani;
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbdolar() {
        double valor = ut.cambNumero(txtDDepbdolar.getText());
        saldo -= ut.aGuarani(totaldbdolar, 1);
        totaldepbancario -= ut.aGuarani(totaldbdolar, 1);
        totaldbdolar = valor;
        saldo += ut.aGuarani(totaldbdolar, 1);
        totaldepbancario += ut.aGuarani(totaldbdolar, 1);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbreal() {
        double valor = ut.cambNumero(txtDDepbreal.getText());
        saldo -= ut.aGuarani(totaldbreal, 2);
        totaldepbancario -= ut.aGuarani(totaldbreal, 2);
        totaldbreal = valor;
        saldo += ut.aGuarani(totaldbreal, 2);
        totaldepbancario += ut.aGuarani(totaldbreal, 2);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbpeso() {

        double valor = ut.cambNumero(txtDDepbpeso.getText());
        saldo -= ut.aGuarani(totaldbpeso, 3);
        totaldepbancario -= ut.aGuarani(totaldbpeso, 3);
        totaldbpeso = valor;
        saldo += ut.aGuarani(totaldbpeso, 3);
        totaldepbancario += ut.aGuarani(totaldbpeso, 3);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbeuro() {
        double valor = ut.cambNumero(txtDDepbeuro.getText());
        saldo -= ut.aGuarani(totaldbeuro, 4);
        totaldepbancario -= ut.aGuarani(totaldbeuro, 4);
        totaldbeuro = valor;
        saldo += ut.aGuarani(totaldbeuro, 4);
        totaldepbancario += ut.aGuarani(totaldbeuro, 4);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    /**
     * The credit and debit combos are filled from the same card list in the same order, so an
     * index in one matches the same card in the other. Items are added without clearing first, so
     * calling this twice lists every entry twice. An empty list leaves the combos empty, and the
     * habilita resets then fail at setSelectedIndex(0).
     */
    private void cargaCombos() {
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            // Each item is shown as "codigo - descripcion". Code that reads the selection back has
            // to split on " - " to get the code.
            cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
        List<BancoVO> list = DAOBanco.listaBanco();
        for (BancoVO b : list) {
            cmbBanco.addItem(b.getCodigo() + " - " + b.getDescripcion());
        }

    }

}
