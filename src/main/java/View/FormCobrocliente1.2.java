/*
 * Collects a customer payment split across payment groups (efectivo, cheque, credit card, debit
 * card and nota), each with five amount fields for guarani, dolar, real, peso and euro. Every
 * amount field follows one cycle: gaining focus selects its text, each typed key is filtered by
 * ut.soloDecimales, Enter moves focus to the next field in a fixed chain that ends at the tab
 * pane, and losing focus turns a blank into "0,00", runs the matching calcula method, then
 * rewrites the text through ut.cambNumero and ut.cambDecimal. Check boxes switch a group through
 * its habilita method, except the cheque box, which opens AbmChequereci with the unpaid amount.
 * Most key handlers also forward the event to botonGen, and all handlers share total, saldo,
 * cheques and one utGen.
 */
package View;

import Model.ChequeVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The private handlers below only read and write this dialog's widgets and fields, and leave the
 * sums to the calcula methods and field switching to the habilita methods.
 */
public class FormCobrocliente1
    extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    /**
     * One check box per payment group; its action handler switches that group on or off, and its
     * key handler only forwards the event to botonGen.
     */
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    /**
     * In each card group the combo box is the first stop of the Enter chain, followed by the card
     * number field and then the amount fields, starting with guarani.
     */
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JTabbedPane tpFormaPago;
    /**
     * Amount fields are named by group (cheque, efectivo, nota, tcre, tdeb) followed by currency,
     * and every one uses the same focus, key and formatting handlers.
     */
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
    /**
     * Card number fields accept keys filtered by ut.soloEnteros rather than ut.soloDecimales, and
     * stop taking typed characters at 16.
     */
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;

    /**
     * total and saldo are only read here, when the cheque dialog opens, and their difference is
     * the amount handed to it; for example total 500000 and saldo 200000 pass 300000.
     */
    private double total;
    /**
     * Set to null when the cheque box is cleared, so any code that reads it afterwards must allow
     * for null rather than an empty list.
     */
    private List<ChequeVO> cheques;
    private double saldo;
    /**
     * A single utGen instance serves every handler for key filtering and for converting between
     * number and text.
     */
    private utGen ut=new utGen();

    /**
     * Selecting all text on focus makes the next typed value replace the old amount instead of
     * being appended to it.
     */
    private void txtDefectivoeuroFocusGained(FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * Order matters: a blank field becomes "0,00" before calculaEeuro runs, so the calculation
     * never reads empty text, and the reformatting comes last, after the calculation has used the
     * text as the user left it.
     */
    private void txtDefectivoeuroFocusLost(FocusEvent evt) {
        if(txtDefectivoeuro.getText().equals("")){
            txtDefectivoeuro.setText("0,00");
        }
        calculaEeuro();
        // The text goes through ut.cambNumero and the result through ut.cambDecimal, and the field
        // shows that output; the same round trip ends every focus lost handler in this class.
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    private void txtDefectivoeuroKeyPressed(KeyEvent evt) {
        // Euro is the last currency in the cash chain, so Enter leaves the row and hands focus to
        // the tab pane.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        // botonGen receives every key pressed here, not only Enter, so whatever keys it reacts to
        // work from this field as well.
        botonGen(evt);
    }

    private void txtDefectivoeuroKeyTyped(KeyEvent evt) {
        // Filtering happens on the typed event, so it acts on the key before the character is
        // added to the field.
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    private void txtDefectivodolarFocusLost(FocusEvent evt) {
        if(txtDefectivodolar.getText().equals("")){
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    private void txtDefectivodolarKeyPressed(KeyEvent evt) {
        // Cash Enter chain: dolar, real, peso, euro, then the tab pane.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivodolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }


    private void txtDefectivorealFocusGained(FocusEvent evt) {
        txtDefectivoreal.selectAll();
    }

    private void txtDefectivorealFocusLost(FocusEvent evt) {
        if(txtDefectivoreal.getText().equals("")){
            txtDefectivoreal.setText("0,00");
        }
        // Same cycle as the euro field, with calculaEreal doing the calculation on the raw text
        // before it is reformatted.
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
    }

    private void txtDefectivorealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivorealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivopesoFocusGained(FocusEvent evt) {
        txtDefectivopeso.selectAll();
    }

    private void txtDefectivopesoFocusLost(FocusEvent evt) {
        if(txtDefectivopeso.getText().equals("")){
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    private void txtDefectivopesoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Peso passes Enter on to euro, the last field of the cash row.
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box calls habilitaEfectivo(true, 0) and then puts the caret in the guarani
     * field with its text selected, so entry starts at the first currency; clearing it calls
     * habilitaEfectivo(false, 1) and moves no focus.
     */
    private void cbEfectivoActionPerformed(ActionEvent evt) {
        if(cbEfectivo.isSelected()){
            habilitaEfectivo(true, 0);
            txtDefectivoguarani.requestFocus();
            txtDefectivoguarani.selectAll();
        }else{
            habilitaEfectivo(false, 1);
        }
    }


    /**
     * The check box itself only forwards keys to botonGen; switching happens in the action
     * handler.
     */
    private void cbEfectivoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /*********EVENTOS DE CHEQUE**********/

    private void txtDchequeeuroFocusGained(FocusEvent evt) {
        txtDchequeeuro.selectAll();
    }

    /**
     * Same cycle for the cheque row: a blank becomes "0,00", calculaCeuro runs, then the field is
     * rewritten.
     */
    private void txtDchequeeuroFocusLost(FocusEvent evt) {
        if(txtDchequeeuro.getText().equals("")){
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
    }

    /**
     * Unlike most amount fields, botonGen is reached here only when the key is Enter; other keys
     * are forwarded to nothing.
     */
    private void txtDchequeeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tpFormaPago.requestFocus();
            botonGen(evt);
        }
    }

    private void txtDchequeeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequeguaraniFocusGained(FocusEvent evt) {
        txtDchequeguarani.selectAll();
    }

    private void txtDchequeguaraniFocusLost(FocusEvent evt) {
        if(txtDchequeguarani.getText().equals("")){
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
    }

    private void txtDchequeguaraniKeyPressed(KeyEvent evt) {
        // Cheque Enter chain: guarani, dolar, real, peso, euro, then the tab pane.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequedolarFocusGained(FocusEvent evt) {
        txtDchequedolar.selectAll();
    }

    private void txtDchequedolarFocusLost(FocusEvent evt) {
        if(txtDchequedolar.getText().equals("")){
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
    }

    private void txtDchequedolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequedolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequerealFocusGained(FocusEvent evt) {
        txtDchequereal.selectAll();
    }

    private void txtDchequerealFocusLost(FocusEvent evt) {
        if(txtDchequereal.getText().equals("")){
            txtDchequereal.setText("0,00");
        }
        // calculaCreal sees the text before reformatting, so whatever it parses is the user's own
        // input or the "0,00" default.
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
    }

    private void txtDchequerealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequerealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequepesoFocusGained(FocusEvent evt) {
        txtDchequepeso.selectAll();
    }

    private void txtDchequepesoFocusLost(FocusEvent evt) {
        if(txtDchequepeso.getText().equals("")){
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
    }

    private void txtDchequepesoKeyPressed(KeyEvent evt) {
        // As with cheque euro, botonGen runs only inside the Enter branch, after focus has been
        // moved to euro.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequeeuro.requestFocus();
            botonGen(evt);
        }
    }

    private void txtDchequepesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box does not call habilitaCheque; it creates AbmChequereci with this dialog and
     * true, gives it the unpaid amount total-saldo (total 1000 and saldo 400 give 600), and shows
     * it. Clearing the box calls habilitaCheque(false, 1) and drops the cheque list.
     */
    private void cbChequeActionPerformed(ActionEvent evt) {
        if(cbCheque.isSelected()){
            AbmChequereci cheque=new AbmChequereci(this,true);
            cheque.setTotal(total-saldo);
            // show() displays the cheque dialog; if that dialog is modal, this handler does not
            // return until it is closed.
            cheque.show();
        }else{
            habilitaCheque(false, 1);
            // After this, cheques is null rather than an empty list.
            cheques=null;
        }
    }

    private void cbChequeKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /***********CREDITO*******/

    private void txtDtcreeuroFocusGained(FocusEvent evt) {
        txtDtcreeuro.selectAll();
    }

    /**
     * Credit row cycle: a blank becomes "0,00", calculaTceuro runs, then the text is rewritten
     * through the two ut conversions.
     */
    private void txtDtcreeuroFocusLost(FocusEvent evt) {
        if(txtDtcreeuro.getText().equals("")){
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
    }

    private void txtDtcreeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Euro ends the credit chain, returning focus to the tab pane.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcreeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcreguaraniFocusGained(FocusEvent evt) {
        txtDtcreguarani.selectAll();
    }

    private void txtDtcreguaraniFocusLost(FocusEvent evt) {
        if(txtDtcreguarani.getText().equals("")){
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
    }

    /**
     * Here both the focus move to dolar and the call to botonGen happen only for Enter; other keys
     * go to neither.
     */
    private void txtDtcreguaraniKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcredolar.requestFocus();
            botonGen(evt);
        }


    }

    private void txtDtcreguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcredolarFocusGained(FocusEvent evt) {
        txtDtcredolar.selectAll();
    }

    private void txtDtcredolarFocusLost(FocusEvent evt) {
        if(txtDtcredolar.getText().equals("")){
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
    }

    /**
     * Credit Enter chain continues dolar, real, peso, euro.
     */
    private void txtDtcredolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcredolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrerealFocusGained(FocusEvent evt) {
        txtDtcrereal.selectAll();
    }

    private void txtDtcrerealFocusLost(FocusEvent evt) {
        if(txtDtcrereal.getText().equals("")){
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
    }

    private void txtDtcrerealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrerealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrepesoFocusGained(FocusEvent evt) {
        txtDtcrepeso.selectAll();
    }

    private void txtDtcrepesoFocusLost(FocusEvent evt) {
        if(txtDtcrepeso.getText().equals("")){
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
    }

    private void txtDtcrepesoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrepesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box calls habilitaTcredito(true, 0) and starts entry at the card combo box;
     * clearing it calls habilitaTcredito(false, 1) without moving focus.
     */
    private void cbTcreditoActionPerformed(ActionEvent evt) {
        if(cbTcredito.isSelected()){
            habilitaTcredito(true, 0);
            cmbTcredito.requestFocus();
        }else{

            habilitaTcredito(false, 1);
        }
    }

    private void cbTcreditoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumtcreditoFocusGained(FocusEvent evt) {
        txtNumtcredito.selectAll();
    }

    /**
     * Enter on the card number jumps straight to the guarani amount of the credit row.
     */
    private void txtNumtcreditoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Runs for every typed key: when the text is exactly 16 characters long the event is consumed,
     * so the character is not added, unless the event's key code is VK_DELETE.
     */
    private void txtNumtcreditoKeyTyped(KeyEvent evt) {
        // card numbers are limited to 16 digits
        int len=txtNumtcredito.getText().length();
        if(len==16 && evt.getKeyCode()!=KeyEvent.VK_DELETE) {
            evt.consume();
        }
        else if(len>16)
            System.err.println("Character length is greater then specified in the database.");
        // ut.soloEnteros runs on the same event even when it was consumed just above.
        ut.soloEnteros(evt);
    }

    /**
     * Credit Enter chain: combo box, card number, guarani, dolar, real, peso, euro, then the tab
     * pane.
     */
    private void cmbTcreditoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);

    }

    private void txtDtdebeuroFocusGained(FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    /**
     * Debit row cycle: a blank becomes "0,00", calculaTdeuro runs on the raw text, then the field
     * is reformatted.
     */
    private void txtDtdebeuroFocusLost(FocusEvent evt) {
        if(txtDtdebeuro.getText().equals("")){
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    private void txtDtdebeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebguaraniFocusGained(FocusEvent evt) {
        txtDtdebguarani.selectAll();
    }

    private void txtDtdebguaraniFocusLost(FocusEvent evt) {
        if(txtDtdebguarani.getText().equals("")){
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    private void txtDtdebguaraniKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Debit Enter chain: guarani, dolar, real, peso, euro, then the tab pane; botonGen
            // still gets every key.
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebdolarFocusGained(FocusEvent evt) {
        txtDtdebdolar.selectAll();
    }

    private void txtDtdebdolarFocusLost(FocusEvent evt) {
        if(txtDtdebdolar.getText().equals("")){
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebdolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebrealFocusGained(FocusEvent evt) {
        txtDtdebreal.selectAll();
    }

    private void txtDtdebrealFocusLost(FocusEvent evt) {
        if(txtDtdebreal.getText().equals("")){
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebrealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebpesoFocusGained(FocusEvent evt) {
        txtDtdebpeso.selectAll();
    }

    private void txtDtdebpesoFocusLost(FocusEvent evt) {
        if(txtDtdebpeso.getText().equals("")){
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box calls habilitaTdebito(true, 0) and focuses the debit combo box; clearing it
     * calls habilitaTdebito(false, 1).
     */
    private void cbTdebitoActionPerformed(ActionEvent evt) {
        if(cbTdebito.isSelected()){
            habilitaTdebito(true, 0);
            cmbTdebito.requestFocus();
        }else{

            habilitaTdebito(false, 1);
        }

    }

    private void cbTdebitoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    /**
     * The debit combo box passes Enter to the card number field, which passes it to the guarani
     * amount.
     */
    private void cmbTdebitoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    private void txtNumtdebitoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Same 16-character stop as the credit card number: at length 16 the typed event is consumed
     * unless its key code is VK_DELETE, and longer text only triggers a message on standard error.
     */
    private void txtNumtdebitoKeyTyped(KeyEvent evt) {
        // card numbers are limited to 16 digits
        int len=txtNumtdebito.getText().length();
        if(len==16 && evt.getKeyCode()!=KeyEvent.VK_DELETE) {
            evt.consume();
        }
        else if(len>16)
            System.err.println("Character length is greater then specified in the database.");
        ut.soloEnteros(evt);
    }

    private void txtDnotaeuroFocusGained(FocusEvent evt) {
        txtDnotaeuro.selectAll();
    }

    /**
     * Nota row cycle: a blank becomes "0,00", calculaNeuro runs, then the text is rewritten
     * through ut.cambNumero and ut.cambDecimal.
     */
    private void txtDnotaeuroFocusLost(FocusEvent evt) {
        if(txtDnotaeuro.getText().equals("")){
            txtDnotaeuro.setText("0,00");
        }
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
    }

    private void txtDnotaeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Euro ends the nota chain as in the other rows, sending focus to the tab pane.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotaguaraniFocusGained(FocusEvent evt) {
        txtDnotaguarani.selectAll();
    }

    private void txtDnotaguaraniFocusLost(FocusEvent evt) {
        if(txtDnotaguarani.getText().equals("")){
            txtDnotaguarani.setText("0,00");
        }
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
    }

    private void txtDnotaguaraniKeyPressed(KeyEvent evt) {
        // Nota Enter chain: guarani, dolar, real, peso, euro.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDnotadolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotadolarFocusGained(FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    private void txtDnotadolarFocusLost(FocusEvent evt) {
        if(txtDnotadolar.getText().equals("")){
            txtDnotadolar.setText("0,00");
        }
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDnotareal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotadolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotarealFocusGained(FocusEvent evt) {
        txtDnotareal.selectAll();
    }

    /**
     * calculaNreal runs after the blank check and before reformatting, matching every other amount
     * field.
     */
    private void txtDnotarealFocusLost(FocusEvent evt) {
        if(txtDnotareal.getText().equals("")){
            txtDnotareal.setText("0,00");
        }
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Selecting all on focus lets a new peso amount overwrite the old one, as in the other rows.
     */
    private void txtDnotapesoFocusGained(FocusEvent evt) {
        txtDnotapeso.selectAll();
    }
}
