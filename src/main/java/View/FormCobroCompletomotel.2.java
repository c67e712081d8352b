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
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment-collection dialog. Wires focus, key and action handlers for the cash,
 * cheque, credit card, debit card and credit note fields, and recalculates each
 * amount when its field loses focus.
 */
public class FormCobroCompletomotel extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

  /**
   * Selecting all on focus lets typing overwrite the current amount instead of appending to it.
   */
  private void txtDefectivoeuroFocusGained(FocusEvent evt) {
    txtDefectivoeuro.selectAll();
  }

  private void txtDefectivoeuroFocusLost(FocusEvent evt) {
    // An empty field becomes "0,00", with a comma as the decimal separator, so the calculation and
    // the reformatting below never see an empty string.
    if (txtDefectivoeuro.getText().equals("")){
      txtDefectivoeuro.setText("0,00");
    }
    // The amount is recalculated before the field text is rewritten.
    calculaEeuro();
    // The text is round-tripped through cambNumero and cambDecimal so the field always shows the
    // standard decimal format after editing.
    txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
  }

  private void txtDefectivoeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      // Enter on the euro field leaves the currency fields for the tab pane; in each payment group
      // Enter moves guarani, dolar, real, peso, euro, then out.
      tpFormaPago.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDefectivoeuroKeyTyped(KeyEvent evt) {
    // Keys that soloDecimales does not accept are filtered out while typing; the focus-lost
    // handler covers an empty field.
    ut.soloDecimales(evt);
  }

  private void txtDefectivodolarFocusGained(FocusEvent evt) {
    txtDefectivodolar.selectAll();
  }

  private void txtDefectivodolarFocusLost(FocusEvent evt) {
    if (txtDefectivodolar.getText().equals("")){
      txtDefectivodolar.setText("0,00");
    }
    calculaEdolar();
    txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
  }

  private void txtDefectivodolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDefectivoreal.getText().equals("")){
      txtDefectivoreal.setText("0,00");
    }
    calculaEreal();
    txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
  }

  private void txtDefectivorealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDefectivopeso.getText().equals("")){
      txtDefectivopeso.setText("0,00");
    }
    calculaEpeso();
    txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
  }

  private void txtDefectivopesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      // Peso moves to euro, the last currency field of the cash group.
      txtDefectivoeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDefectivopesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  private void cbEfectivoActionPerformed(ActionEvent evt) {
    if(cbEfectivo.isSelected()){
      // Enabling passes 0 and disabling passes 1 as the second argument; keep the pair in step
      // with the other habilita calls.
      habilitaEfectivo(true,0);
      txtDefectivoguarani.requestFocus();
      // The guarani cash field is prefilled with the full total shown in the label, so paying
      // everything in cash needs no typing.
      txtDefectivoguarani.setText(lbTotalguarani.getText());
      // Selecting the prefilled total lets the first keystroke replace it with a partial amount.
      txtDefectivoguarani.selectAll();
    }else{
      habilitaEfectivo(false,1);
    }
    
  }

  private void cbEfectivoKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void txtDchequeeuroFocusGained(FocusEvent evt) {
    txtDchequeeuro.selectAll();
  }

  private void txtDchequeeuroFocusLost(FocusEvent evt) {
    if (txtDchequeeuro.getText().equals("")){
      txtDchequeeuro.setText("0,00");
    }
    calculaCeuro();
    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
  }

  private void txtDchequeeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        // Here botonGen is only called for Enter; other keys in this field skip it.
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
    if (txtDchequeguarani.getText().equals("")){
      txtDchequeguarani.setText("0,00");
    }
    calculaCguarani();
    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
  }

  private void txtDchequeguaraniKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDchequedolar.getText().equals("")){
      txtDchequedolar.setText("0,00");
    }
    calculaCdolar();
    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
  }

  private void txtDchequedolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDchequereal.getText().equals("")){
      txtDchequereal.setText("0,00");
    }
    calculaCreal();
    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
  }

  private void txtDchequerealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDchequepeso.getText().equals("")){
      txtDchequepeso.setText("0,00");
    }
    calculaCpeso();
    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
  }

  private void txtDchequepesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtDchequeeuro.requestFocus();
      // As with the cheque euro field, botonGen only runs for Enter here.
      botonGen(evt);
    }
  }

  private void txtDchequepesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  private void cbChequeActionPerformed(ActionEvent evt) {
    if(cbCheque.isSelected()){
      // Checking the box opens the cheque entry dialog; the cheque amount fields are not enabled
      // here.
      AbmChequereci cheque = new AbmChequereci(this, true);
      // The cheque dialog gets the amount still open, total minus saldo; with total 150000 and
      // saldo 50000 it receives 100000.
      cheque.setTotal(total-saldo);
      cheque.show();
      
    }else{
      habilitaCheque(false,1);
      // Unchecking drops the cheque list as well as disabling the fields, so cheques entered
      // earlier are not kept once this payment form is turned off.
      cheques=null;
    }
    
  }

  private void cbChequeKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void txtDtcreeuroFocusGained(FocusEvent evt) {
    txtDtcreeuro.selectAll();
  }

  private void txtDtcreeuroFocusLost(FocusEvent evt) {
    if (txtDtcreeuro.getText().equals("")){
      txtDtcreeuro.setText("0,00");
    }
    calculaTceuro();
    txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
  }

  private void txtDtcreeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtcreguarani.getText().equals("")){
      txtDtcreguarani.setText("0,00");
    }
    calculaTcguarani();
    txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
  }

  private void txtDtcreguaraniKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtDtcredolar.requestFocus();
      // In the guarani credit card field botonGen also runs only for Enter.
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
    if (txtDtcredolar.getText().equals("")){
      txtDtcredolar.setText("0,00");
    }
    calculaTcdolar();
    txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
  }

  private void txtDtcredolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtcrereal.getText().equals("")){
      txtDtcrereal.setText("0,00");
    }
    calculaTcreal();
    txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
  }

  private void txtDtcrerealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtcrepeso.getText().equals("")){
      txtDtcrepeso.setText("0,00");
    }
    calculaTcpeso();
    txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
  }

  private void txtDtcrepesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtcreeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDtcrepesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  private void cbTcreditoActionPerformed(ActionEvent evt) {
    if(cbTcredito.isSelected()){
      habilitaTcredito(true,0);
      // After enabling, focus goes to the card type combo; Enter then moves to the card number and
      // from there to the guarani amount.
      cmbTcredito.requestFocus();
    }else{
      habilitaTcredito(false,1);
    }
  }

  private void cbTcreditoKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void txtNumtcreditoFocusGained(FocusEvent evt) {
    txtNumtcredito.selectAll();
  }

  private void txtNumtcreditoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        // From the card number, Enter continues to the guarani amount of the same card.
        txtDtcreguarani.requestFocus();
    }
    botonGen(evt);
  }

  private void txtNumtcreditoKeyTyped(KeyEvent evt) {
    String text = txtNumtcredito.getText();
    int length = text.length();
    // At exactly 16 characters every further typed key is consumed unless its key code is
    // VK_DELETE, so the card number cannot be extended past 16.
    if (length == 16 && evt.getKeyCode() != KeyEvent.VK_DELETE) {
        evt.consume();
    } else if (length > 16) {
        System.err.println("Character length is greater then specified in the database.");
    }
    // The digits-only filter runs after the length check, so a key consumed above stays consumed
    // whatever soloEnteros decides.
    ut.soloEnteros(evt);
  }

  private void cmbTcreditoKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtNumtcredito.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDtdebeuroFocusGained(FocusEvent evt) {
    txtDtdebeuro.selectAll();
  }

  private void txtDtdebeuroFocusLost(FocusEvent evt) {
    if (txtDtdebeuro.getText().equals("")){
      txtDtdebeuro.setText("0,00");
    }
    calculaTdeuro();
    txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
  }

  private void txtDtdebeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtdebguarani.getText().equals("")){
      txtDtdebguarani.setText("0,00");
    }
    calculaTdguarani();
    txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
  }

  private void txtDtdebguaraniKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtdebdolar.getText().equals("")){
      txtDtdebdolar.setText("0,00");
    }
    calculaTddolar();
    txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
  }

  private void txtDtdebdolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtdebreal.getText().equals("")){
      txtDtdebreal.setText("0,00");
    }
    calculaTdreal();
    txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
  }

  private void txtDtdebrealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDtdebpeso.getText().equals("")){
      txtDtdebpeso.setText("0,00");
    }
    calculaTdpeso();
    txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
  }

  private void txtDtdebpesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtdebeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDtdebpesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  private void cbTdebitoActionPerformed(ActionEvent evt) {
    if(cbTdebito.isSelected()){
      habilitaTdebito(true,0);
      // The debit card group follows the same order as the credit card group: combo, number, then
      // guarani amount.
      cmbTdebito.requestFocus();
    }else{
      habilitaTdebito(false,1);
    }
  }

  private void cbTdebitoKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void cmbTdebitoKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtNumtdebito.requestFocus();
    }
    botonGen(evt);
  }

  private void txtNumtdebitoFocusGained(FocusEvent evt) {
    txtNumtdebito.selectAll();
  }

  private void txtNumtdebitoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtdebguarani.requestFocus();
    }
    botonGen(evt);
  }

  /**
   * Same 16-character cap and digits-only filter as the credit card number field.
   */
  private void txtNumtdebitoKeyTyped(KeyEvent evt) {
    String text = txtNumtdebito.getText();
    int length = text.length();
    if (length == 16 && evt.getKeyCode() != KeyEvent.VK_DELETE) {
        evt.consume();
    } else if (length > 16) {
        System.err.println("Character length is greater then specified in the database.");
    }
    ut.soloEnteros(evt);
  }

  private void txtDnotaeuroFocusGained(FocusEvent evt) {
    txtDnotaeuro.selectAll();
  }

  private void txtDnotaeuroFocusLost(FocusEvent evt) {
    if (txtDnotaeuro.getText().equals("")){
      txtDnotaeuro.setText("0,00");
    }
    calculaNeuro();
    txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
  }

  private void txtDnotaeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
    if (txtDnotaguarani.getText().equals("")){
      txtDnotaguarani.setText("0,00");
    }
    calculaNguarani();
    txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
  }

  private void txtDnotaguaraniKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDnotadolar.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDnotaguaraniKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  // Variables declaration - do not modify
  private JCheckBox cbCheque;
  private JCheckBox cbEfectivo;
  private JCheckBox cbTcredito;
  private JCheckBox cbTdebito;
  private JComboBox cmbTcredito;
  private JComboBox cmbTdebito;
  private JLabel lbTotalguarani;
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
  // End of variables declaration
  private double total;
  /**
   * Cheques entered for this payment; set to null when the cheque option is unchecked.
   */
  private List<ChequeVO> cheques;
  private utGen ut = new utGen();
  /**
   * Subtracted from total to get the amount handed to the cheque dialog.
   */
  private double saldo;
}
