package View;
import Model.ChequeVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment dialog for a charge, split by method (cash, cheque, credit card, debit card, note) and
 * by currency (guarani, dollar, real, peso, euro); each method has one amount field per currency.
 */
public class FormCobroCompleto extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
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
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    /**
     * Amount to collect; compared against saldo to find what is still owed.
     */
    private double total;
    /**
     * Cheque list for this payment; set to null when the cheque box is cleared, so a null list
     * means no cheques are included.
     */
    private List<ChequeVO> cheques;
    private utGen ut = new utGen();
    /**
     * Amount already covered by other methods; the cheque dialog is offered only the remainder,
     * total minus saldo.
     */
    private double saldo;

    private void txtDefectivoeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * On leaving the field, an empty value becomes "0,00" before recalculating, so calculaEeuro
     * never reads an empty string; the text is then reformatted through cambNumero and
     * cambDecimal.
     */
    private void txtDefectivoeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoeuro.getText().equals("")) {
            txtDefectivoeuro.setText("0,00");
        }
        // The recalculation must come before the reformat so it sees the value as typed; the same
        // order is kept in every amount field below.
        calculaEeuro();
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    private void txtDefectivoeuroKeyPressed(java.awt.event.KeyEvent evt) {
        // Key code 10 is Enter; on the euro field, the last in its row, it moves focus back to the
        // tab strip instead of a next field.
        if (evt.getKeyCode() == 10) {
            tpFormaPago.requestFocus();
        }
        // botonGen gets every key, Enter included, so shared shortcuts work from any field.
        botonGen(evt);
    }

    /**
     * Only keys accepted by soloDecimales reach the field; every amount field uses the same
     * filter.
     */
    private void txtDefectivoeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    private void txtDefectivodolarFocusLost(java.awt.event.FocusEvent evt) {
        // Empty becomes "0,00" so the dollar calculation always has a number to parse.
        if (txtDefectivodolar.getText().equals("")) {
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    private void txtDefectivodolarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves through the cash row in the order guarani, dollar, real, peso, euro.
        if (evt.getKeyCode() == 10) {
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivodolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivorealFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoreal.selectAll();
    }

    private void txtDefectivorealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoreal.getText().equals("") == true) {
            txtDefectivoreal.setText("0,00");
        }
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));

    }

    private void txtDefectivorealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivorealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivopesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivopeso.selectAll();
    }

    private void txtDefectivopesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivopeso.getText().equals("") == true) {
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    private void txtDefectivopesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking cash enables its fields and focuses the guarani field with its text selected so
     * typing replaces it; unchecking disables them.
     */
    private void cbEfectivoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbEfectivo.isSelected()){
            // The second argument of habilitaEfectivo is 0 when enabling and 1 when disabling; the
            // cheque and card handlers pass the same pairing.
            this.habilitaEfectivo(true, 0);
            txtDefectivoguarani.requestFocus();
            txtDefectivoguarani.selectAll();
        }
        else{
            this.habilitaEfectivo(false, 1);
        }
    }

    private void cbEfectivoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDchequeeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeeuro.selectAll();
    }

    private void txtDchequeeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeeuro.getText().equals("") == true) {
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
    }

    /**
     * Unlike most amount fields, here botonGen runs only on Enter, so other keys do not reach it.
     */
    private void txtDchequeeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            tpFormaPago.requestFocus();
            botonGen(evt);
        }
    }

    private void txtDchequeeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequeguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeguarani.selectAll();
    }

    private void txtDchequeguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeguarani.getText().equals("") == true) {
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
    }

    private void txtDchequeguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves through the cheque row in the order guarani, dollar, real, peso, euro.
        if (evt.getKeyCode() == 10) {
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequedolar.selectAll();
    }

    private void txtDchequedolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequedolar.getText().equals("") == true) {
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
    }

    private void txtDchequedolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequedolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequerealFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequereal.selectAll();
    }

    private void txtDchequerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequereal.getText().equals("") == true) {
            txtDchequereal.setText("0,00");
        }
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
    }

    private void txtDchequerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequepeso.selectAll();
    }

    private void txtDchequepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequepeso.getText().equals("") == true) {
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
    }

    /**
     * As in the cheque euro field, botonGen is called only on Enter.
     */
    private void txtDchequepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDchequeeuro.requestFocus();
            botonGen(evt);
        }
    }

    private void txtDchequepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking cheque opens the modal cheque dialog with the remaining amount (total - saldo); for
     * example total 100.000 with saldo 40.000 offers 60.000.
     */
    private void cbChequeActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbCheque.isSelected() == true) {
            AbmChequereci cheque = new AbmChequereci(this, true);
            cheque.setTotal(total-saldo);
            cheque.show();
        } else {
            this.habilitaCheque(false, 1);
            cheques = null;
        }
    }

    private void cbChequeKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDtcreeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcreeuro.selectAll();
    }

    private void txtDtcreeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreeuro.getText().equals("") == true) {
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
    }

    /**
     * Enter on the last credit card field returns focus to the tab strip.
     */
    private void txtDtcreeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcreeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcreguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcreguarani.selectAll();
    }

    private void txtDtcreguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreguarani.getText().equals("") == true) {
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
    }

    /**
     * botonGen is called only on Enter here, unlike the sibling credit card fields.
     */
    private void txtDtcreguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtcredolar.requestFocus();
            botonGen(evt);
        }
    }

    private void txtDtcreguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcredolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcredolar.selectAll();
    }

    private void txtDtcredolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcredolar.getText().equals("") == true) {
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
    }

    /**
     * Enter moves through the credit card row in the order guarani, dollar, real, peso, euro.
     */
    private void txtDtcredolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcredolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrerealFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcrereal.selectAll();
    }

    private void txtDtcrerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrereal.getText().equals("") == true) {
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
    }

    private void txtDtcrerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcrepeso.selectAll();
    }

    private void txtDtcrepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrepeso.getText().equals("") == true) {
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
    }

    private void txtDtcrepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking credit card enables its fields and focuses the card combo first, since the card
     * type comes before the number and amounts.
     */
    private void cbTcreditoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTcredito.isSelected()) {
            this.habilitaTcredito(true, 0);
            cmbTcredito.requestFocus();
        } else {
            this.habilitaTcredito(false, 1);
        }
    }

    private void cbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumtcreditoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtcredito.selectAll();
    }

    /**
     * Enter after the card number goes to the guarani amount, the first of the credit card
     * amounts.
     */
    private void txtNumtcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtcreditoKeyTyped(java.awt.event.KeyEvent evt) {
        String cad = txtNumtcredito.getText();
        int tamanio = cad.length();
        // Card numbers are capped at 16 characters: once 16 are present, every typed key except
        // delete is consumed so the text cannot grow.
        if (tamanio == 16 && evt.getKeyCode() != evt.VK_DELETE) {
            evt.consume();
        } // ignore event
        else if (tamanio > 16) {
            System.err.println("Character length is greater then specified in the database.");
        }

        // Runs after the length check, so a key that passes the cap is still rejected unless
        // soloEnteros accepts it as a digit.
        ut.soloEnteros(evt);

    }

    /**
     * From the card combo, Enter goes to the card number field.
     */
    private void cmbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    private void txtDtdebeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebeuro.getText().equals("") == true) {
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    /**
     * Enter on the last debit card field returns focus to the tab strip.
     */
    private void txtDtdebeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebguarani.selectAll();
    }

    private void txtDtdebguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebguarani.getText().equals("") == true) {
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    /**
     * Enter moves through the debit card row in the order guarani, dollar, real, peso, euro.
     */
    private void txtDtdebguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebdolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebdolar.selectAll();
    }

    private void txtDtdebdolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebdolar.getText().equals("") == true) {
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebdolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebrealFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebreal.selectAll();
    }

    private void txtDtdebrealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebreal.getText().equals("") == true) {
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebrealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebpesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebpeso.selectAll();
    }

    private void txtDtdebpesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebpeso.getText().equals("") == true) {
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking debit card enables its fields and focuses its card combo; unchecking disables them.
     */
    private void cbTdebitoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTdebito.isSelected()) {
            this.habilitaTdebito(true, 0);
            cmbTdebito.requestFocus();
        } else {
            this.habilitaTdebito(false, 1);
        }
    }

    private void cbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * From the debit combo, Enter goes to the debit card number field.
     */
    private void cmbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    /**
     * Enter after the debit card number goes to its guarani amount.
     */
    private void txtNumtdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoKeyTyped(java.awt.event.KeyEvent evt) {
        String cad = txtNumtdebito.getText();
        int tamanio = cad.length();
        // Same 16-character cap as the credit card number field.
        if (tamanio == 16 && evt.getKeyCode() != evt.VK_DELETE) {
            evt.consume();
        } // ignore event
        else if (tamanio > 16) {
            System.err.println("Character length is greater then specified in the database.");
        }

        // Digit filter applied after the length cap, as in the credit card number field.
        ut.soloEnteros(evt);
    }

    private void txtDnotaeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotaeuro.selectAll();
    }

    /**
     * Empty becomes "0,00" before the note recalculation, then the text is reformatted.
     */
    private void txtDnotaeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotaeuro.getText().equals("") == true) {
            txtDnotaeuro.setText("0,00");
        }
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
    }

    /**
     * Enter on the last note field returns focus to the tab strip.
     */
    private void txtDnotaeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotaguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotaguarani.selectAll();
    }

    private void txtDnotaguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotaguarani.getText().equals("") == true) {
            txtDnotaguarani.setText("0,00");
        }
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
    }

    /**
     * Enter moves through the note row in the order guarani, dollar, real, peso, euro.
     */
    private void txtDnotaguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDnotadolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotadolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    private void txtDnotadolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotadolar.getText().equals("") == true) {
            txtDnotadolar.setText("0,00");
        }
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDnotareal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotadolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotarealFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotareal.selectAll();
    }

    private void txtDnotarealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotareal.getText().equals("") == true) {
            txtDnotareal.setText("0,00");
        }
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

}
