package View;

import Model.ChequeVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment dialog. Focus, key and action handlers for the cash, check,
 * credit card, debit card and credit note fields, which call the amount
 * recalculation and enable/disable helpers of the dialog.
 */
public class FormCobroGymMonto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{

    
    
    private void txtDefectivoeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoeuroFocusGained
        // Selecting all on focus lets a new amount overwrite the old one without clearing it
        // first.
        txtDefectivoeuro.selectAll();
    }//GEN-LAST:event_txtDefectivoeuroFocusGained

    private void txtDefectivoeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoeuroFocusLost
        
        // An empty field is set to "0,00" first, so the recalculation never reads an empty string
        // and the field always shows a number after losing focus.
        if (txtDefectivoeuro.getText().equals("")) {
            txtDefectivoeuro.setText("0,00");
        }
        // The recalculation runs before the reformat below, so it reads the text as the user typed
        // it; swapping the two steps would make it read the reformatted text instead.
        calculaEeuro();
        // Converts the text to a number and back to normalise its display, with a comma as the
        // decimal separator, as in "0,00".
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())) );
    }//GEN-LAST:event_txtDefectivoeuroFocusLost

    private void txtDefectivoeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            tpFormaPago.requestFocus();
        }
        // Runs for every key, not only Enter, so the shared dialog shortcuts still work while
        // typing an amount.
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyPressed

    private void txtDefectivoeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyTyped
        // Blocks typed characters other than digits and one comma.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyTyped

    private void txtDefectivodolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusGained
        txtDefectivodolar.selectAll();
    }//GEN-LAST:event_txtDefectivodolarFocusGained

    private void txtDefectivodolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusLost
        if (txtDefectivodolar.getText().equals("")) {
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())) );
    }//GEN-LAST:event_txtDefectivodolarFocusLost

    private void txtDefectivodolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Enter moves through the cash fields in a fixed order: guarani, dolar, real, peso,
            // euro, then the payment tabs.
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyPressed

    private void txtDefectivodolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyTyped

    private void txtDefectivorealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusGained
        txtDefectivoreal.selectAll();
    }//GEN-LAST:event_txtDefectivorealFocusGained

    private void txtDefectivorealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusLost
        if (txtDefectivoreal.getText().equals("")) {
            txtDefectivoreal.setText("0,00");
        }
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())) );
    }//GEN-LAST:event_txtDefectivorealFocusLost

    private void txtDefectivorealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Next cash field after real is peso.
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivorealKeyPressed

    private void txtDefectivorealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivorealKeyTyped

    private void txtDefectivopesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivopesoFocusGained
        txtDefectivopeso.selectAll();
    }//GEN-LAST:event_txtDefectivopesoFocusGained

    private void txtDefectivopesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivopesoFocusLost
        if (txtDefectivopeso.getText().equals("")) {
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())) );
    }//GEN-LAST:event_txtDefectivopesoFocusLost

    private void txtDefectivopesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Peso is followed by euro, the last cash field.
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyPressed

    private void txtDefectivopesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyTyped

    private void cbEfectivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbEfectivoActionPerformed
        if (cbEfectivo.isSelected()) {
            // Ticking cash enables its fields and puts the cursor on the guarani amount, the first
            // field in the Enter order. The second argument differs between enabling (0) and
            // disabling (1).
            habilitaEfectivo(true, 0);

            //seleccionanos el campo efectivo en guarani
            txtDefectivoguarani.requestFocus();
            // Selecting the whole text lets the first keystroke replace the current amount instead
            // of appending to it.
            txtDefectivoguarani.selectAll();
        } else {
            // Unticking disables the cash fields again.
            habilitaEfectivo(false, 1);
        }
    }//GEN-LAST:event_cbEfectivoActionPerformed

    private void cbEfectivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbEfectivoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbEfectivoKeyPressed

    private void txtDchequeeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusGained
        txtDchequeeuro.selectAll();
    }//GEN-LAST:event_txtDchequeeuroFocusGained

    private void txtDchequeeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusLost
        if (txtDchequeeuro.getText().equals("")) {
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())) );
    }//GEN-LAST:event_txtDchequeeuroFocusLost

    private void txtDchequeeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // For check euro the shortcut handler runs only on Enter, unlike most amount fields,
            // where it runs on every key.
            tpFormaPago.requestFocus();
            // Called after focus has moved to the payment tabs.
            botonGen(evt);
        }
    }//GEN-LAST:event_txtDchequeeuroKeyPressed

    private void txtDchequeeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequeeuroKeyTyped

    private void txtDchequeguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusGained
        txtDchequeguarani.selectAll();
    }//GEN-LAST:event_txtDchequeguaraniFocusGained

    private void txtDchequeguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusLost
        if (txtDchequeguarani.getText().equals("")) {
            txtDchequeguarani.setText("0,00");
        }
        // Same order as the cash fields: an empty field becomes "0,00", the amount is
        // recalculated, then the text is reformatted.
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())) );
    }//GEN-LAST:event_txtDchequeguaraniFocusLost

    private void txtDchequeguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Check fields follow the same Enter order as cash: guarani, dolar, real, peso, euro.
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyPressed

    private void txtDchequeguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyTyped

    private void txtDchequedolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusGained
        txtDchequedolar.selectAll();
    }//GEN-LAST:event_txtDchequedolarFocusGained

    private void txtDchequedolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusLost
        if (txtDchequedolar.getText().equals("")) {
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())) );
    }//GEN-LAST:event_txtDchequedolarFocusLost

    private void txtDchequedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequedolarKeyPressed

    private void txtDchequedolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequedolarKeyTyped

    private void txtDchequerealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusGained
        txtDchequereal.selectAll();
    }//GEN-LAST:event_txtDchequerealFocusGained

    private void txtDchequerealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusLost
        if (txtDchequereal.getText().equals("")) {
            txtDchequereal.setText("0,00");
        }
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())) );
    }//GEN-LAST:event_txtDchequerealFocusLost

    private void txtDchequerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequerealKeyPressed

    private void txtDchequerealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequerealKeyTyped

    private void txtDchequepesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusGained
        txtDchequepeso.selectAll();
    }//GEN-LAST:event_txtDchequepesoFocusGained

    private void txtDchequepesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusLost
        if (txtDchequepeso.getText().equals("")) {
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())) );
    }//GEN-LAST:event_txtDchequepesoFocusLost

    private void txtDchequepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Enter on check peso goes to check euro. The shortcut handler runs only on Enter
            // here, not on other keys.
            txtDchequeeuro.requestFocus();
            botonGen(evt);
        }
    }//GEN-LAST:event_txtDchequepesoKeyPressed

    private void txtDchequepesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequepesoKeyTyped

    private void cbChequeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbChequeActionPerformed
        if (cbCheque.isSelected()) {
            // Opening the check dialog takes total minus saldo as its amount, so both fields must
            // hold current values before the box is ticked. The check fields are not enabled here,
            // unlike the other boxes, which enable their own fields directly.
            AbmChequereci cheque = new AbmChequereci(this, true);
            // With total 100000 and saldo 40000 the dialog receives 60000.
            cheque.setTotal(total - saldo);
            cheque.show();
        } else {
            // Unticking disables the check fields and drops the loaded check list, so a later tick
            // starts from a fresh dialog with no earlier checks.
            habilitaCheque(false, 1);
            cheques = null;
        }
}//GEN-LAST:event_cbChequeActionPerformed

    private void cbChequeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbChequeKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbChequeKeyPressed

    private void txtDtcreeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusGained
        txtDtcreeuro.selectAll();
    }//GEN-LAST:event_txtDtcreeuroFocusGained

    private void txtDtcreeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusLost
        if (txtDtcreeuro.getText().equals("")) {
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())) );
    }//GEN-LAST:event_txtDtcreeuroFocusLost

    private void txtDtcreeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Credit card euro is the last credit field; Enter returns focus to the payment tabs.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyPressed

    private void txtDtcreeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyTyped

    private void txtDtcreguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusGained
        txtDtcreguarani.selectAll();
    }//GEN-LAST:event_txtDtcreguaraniFocusGained

    private void txtDtcreguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusLost
        if (txtDtcreguarani.getText().equals("")) {
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())) );
    }//GEN-LAST:event_txtDtcreguaraniFocusLost

    private void txtDtcreguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            //se pasa a tarjeta de credito dolar
            txtDtcredolar.requestFocus();
            botonGen(evt);
        }
    }//GEN-LAST:event_txtDtcreguaraniKeyPressed

    private void txtDtcreguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcreguaraniKeyTyped

    private void txtDtcredolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusGained
        txtDtcredolar.selectAll();
    }//GEN-LAST:event_txtDtcredolarFocusGained

    private void txtDtcredolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusLost
        if (txtDtcredolar.getText().equals("")) {
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())) );
    }//GEN-LAST:event_txtDtcredolarFocusLost

    private void txtDtcredolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcredolarKeyPressed

    private void txtDtcredolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcredolarKeyTyped

    private void txtDtcrerealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusGained
        txtDtcrereal.selectAll();
    }//GEN-LAST:event_txtDtcrerealFocusGained

    private void txtDtcrerealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusLost
        if (txtDtcrereal.getText().equals("")) {
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())) );
    }//GEN-LAST:event_txtDtcrerealFocusLost

    private void txtDtcrerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrerealKeyPressed

    private void txtDtcrerealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcrerealKeyTyped

    private void txtDtcrepesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusGained
        txtDtcrepeso.selectAll();
    }//GEN-LAST:event_txtDtcrepesoFocusGained

    private void txtDtcrepesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusLost
        if (txtDtcrepeso.getText().equals("")) {
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())) );
    }//GEN-LAST:event_txtDtcrepesoFocusLost

    private void txtDtcrepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Credit card peso is followed by euro, the last credit card field.
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyPressed

    private void txtDtcrepesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyTyped

    private void cbTcreditoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbTcreditoActionPerformed
          if (cbTcredito.isSelected() ) {
            // Ticking credit card enables its fields and starts at the card type combo, which
            // Enter leads to the card number and then to the guarani amount.
            habilitaTcredito(true, 0);

            //seleccionamos el combo
            cmbTcredito.requestFocus();
        } else {
            // Unticking disables the credit card fields.
            habilitaTcredito(false, 1);
        }
    }//GEN-LAST:event_cbTcreditoActionPerformed

    private void cbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbTcreditoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbTcreditoKeyPressed

    private void txtNumtcreditoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtcreditoFocusGained
        txtNumtcredito.selectAll();
    }//GEN-LAST:event_txtNumtcreditoFocusGained

    private void txtNumtcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcreditoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // After the card number, Enter goes to the guarani amount, the first credit card
            // amount field.
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtcreditoKeyPressed

    private void txtNumtcreditoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcreditoKeyTyped
        
        String numero = txtNumtcredito.getText();
        int len = numero.length();
        //significa que hay 16 caracteres en el textBox
        if ( len == 16 && evt.getKeyCode() != evt.VK_DELETE){ 
           //se consume el dato para que no se pueda escribir
            evt.consume();
        } else {
            // A text longer than 16 characters is only logged here and left as it is, so pasted or
            // programmatic text can exceed the limit.
            if(len > 16){
                System.err.println("Character length is greater then specified in the database.");
            }
        }
        //validacion de que sean solo numeros
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumtcreditoKeyTyped

    private void cmbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTcreditoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // From the card type combo, Enter goes to the card number.
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTcreditoKeyPressed

    private void txtDtdebeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusGained
        txtDtdebeuro.selectAll();
    }//GEN-LAST:event_txtDtdebeuroFocusGained

    private void txtDtdebeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusLost
        if (txtDtdebeuro.getText().equals("")) {
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())) );
    }//GEN-LAST:event_txtDtdebeuroFocusLost

    private void txtDtdebeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Debit card euro is the last debit amount; Enter returns focus to the payment tabs.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebeuroKeyPressed

    private void txtDtdebeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebeuroKeyTyped

    private void txtDtdebguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusGained
        txtDtdebguarani.selectAll();
    }//GEN-LAST:event_txtDtdebguaraniFocusGained

    private void txtDtdebguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusLost
        if (txtDtdebguarani.getText().equals("")) {
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())) );
    }//GEN-LAST:event_txtDtdebguaraniFocusLost

    private void txtDtdebguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Debit amounts follow the same Enter order: guarani, dolar, real, peso, euro.
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyPressed

    private void txtDtdebguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyTyped

    private void txtDtdebdolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusGained
        txtDtdebdolar.selectAll();
    }//GEN-LAST:event_txtDtdebdolarFocusGained

    private void txtDtdebdolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusLost
        if (txtDtdebdolar.getText().equals("")) {
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())) );
    }//GEN-LAST:event_txtDtdebdolarFocusLost

    private void txtDtdebdolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyPressed
        if (evt.getKeyCode() == 10) {
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyPressed

    private void txtDtdebdolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyTyped

    private void txtDtdebrealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusGained
        txtDtdebreal.selectAll();
    }//GEN-LAST:event_txtDtdebrealFocusGained

    private void txtDtdebrealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusLost
        if (txtDtdebreal.getText().equals("")) {
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())) );
    }//GEN-LAST:event_txtDtdebrealFocusLost

    private void txtDtdebrealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebrealKeyPressed

    private void txtDtdebrealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebrealKeyTyped

    private void txtDtdebpesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusGained
        txtDtdebpeso.selectAll();
    }//GEN-LAST:event_txtDtdebpesoFocusGained

    private void txtDtdebpesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusLost
        if (txtDtdebpeso.getText().equals("")) {
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())) );
    }//GEN-LAST:event_txtDtdebpesoFocusLost

    private void txtDtdebpesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyPressed

    private void txtDtdebpesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyTyped

    private void cbTdebitoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbTdebitoActionPerformed
        if (cbTdebito.isSelected()) {
            // Ticking debit card enables its fields and starts at the card type combo, then the
            // card number, then the guarani amount.
            habilitaTdebito(true, 0);
            //seleccionamos el combo
            cmbTdebito.requestFocus();
        } else {
            // Unticking disables the debit card fields.
            habilitaTdebito(false, 1);
        }

    }//GEN-LAST:event_cbTdebitoActionPerformed

    private void cbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbTdebitoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbTdebitoKeyPressed

    private void cmbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTdebitoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // From the debit card type combo, Enter goes to the card number.
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTdebitoKeyPressed

    private void txtNumtdebitoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtdebitoFocusGained
        txtNumtdebito.selectAll();
    }//GEN-LAST:event_txtNumtdebitoFocusGained

    private void txtNumtdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtdebitoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            //se desplaza a ingresar monto en guarani de la tarjeta de debito
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtdebitoKeyPressed

    private void txtNumtdebitoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtdebitoKeyTyped
        String numero = txtNumtdebito.getText();
        int len = numero.length();
        //significa que hay 16 caracteres en el textBox
        if (len == 16 && evt.getKeyCode() != evt.VK_DELETE) {
            //se consume el dato para que no se pueda escribir
            evt.consume();
        } else {
            // Only logged; the text is not trimmed back to 16.
            if (len > 16) {
                System.err.println("Character length is greater then specified in the database.");
            }
        }
        //validacion de que sean solo numeros
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumtdebitoKeyTyped

    private void txtDnotaeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaeuroFocusGained
        txtDnotaeuro.selectAll();
    }//GEN-LAST:event_txtDnotaeuroFocusGained

    private void txtDnotaeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaeuroFocusLost
        if (txtDnotaeuro.getText().equals("")) {
            txtDnotaeuro.setText("0,00");
        }
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())) );
    }//GEN-LAST:event_txtDnotaeuroFocusLost

    private void txtDnotaeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotaeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == 10) {
            // Credit note euro returns focus to the payment tabs on Enter, like the last field of
            // each other payment method.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDnotaeuroKeyPressed

    private void txtDnotaeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotaeuroKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDnotaeuroKeyTyped

    private void txtDnotaguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaguaraniFocusGained
        txtDnotaguarani.selectAll();
    }//GEN-LAST:event_txtDnotaguaraniFocusGained

    private void txtDnotaguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaguaraniFocusLost
        if (txtDnotaguarani.getText().equals("")) {
            txtDnotaguarani.setText("0,00");
        }
        // Same order as the other amount fields: an empty field becomes "0,00", the amount is
        // recalculated, then the text is reformatted.
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())) );
    }//GEN-LAST:event_txtDnotaguaraniFocusLost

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
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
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
     * Amount to collect; the check dialog receives total minus saldo.
     */
    private double total;
    /**
     * Checks chosen in the check dialog; set to null when the check box is unticked.
     */
    private List<ChequeVO> cheques;

    private utGen ut = new utGen();
    /**
     * Subtracted from total to give the amount passed to the check dialog.
     */
    private double saldo;
}
