package View;

import Model.ChequeVO;
import Util.InterfaceCheque;
import Util.InterfaceCompra;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Dialog for choosing how a purchase is paid: cash, cheque, credit card
 * or debit card, with the focus and key handling of the amount fields.
 */
public class AbmTipoCompra extends javax.swing.JDialog  implements InterfaceCompra, InterfaceCheque, InterfaceSeguridad {
    
    /**
     * Captured once when the dialog is built. Every date check below measures against this
     * instant, not against the moment Enter is pressed.
     */
    private Date date = new Date();
    private double total;
    private List<ChequeVO> cheques;
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JFormattedTextField ftxtFechaVencimiento;
    private JFormattedTextField ftxtFechaactual;
	
    private JRadioButton rbCredito;

    private JRadioButton rbCreditoEntrega;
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
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebeuro;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebreal;
	
	private int usuario;
        
    private utGen ut = new utGen();
    
    /**
     * Validates the typed date only when Enter is pressed. Other keys pass straight through to
     * botonGen.
     */
    private void ftxtFechaactualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_ftxtFechaactualKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            // Strict parsing makes an impossible date such as 31/02 throw and land in the catch
            // below. Lenient parsing would roll it over into March and accept it.
            df.setLenient(false);
            try {
                Date date1 = df.parse(ftxtFechaactual.getText());
                // A negative difference means the parsed date lies before the instant captured in
                // date.
                long time = date1.getTime() - date.getTime();
                // 86400000 is the number of milliseconds in a day. Integer division truncates
                // toward zero, so any gap smaller than a day counts as 0. For example, if the
                // dialog was built at 10:00 and today's date is entered, it parses to 00:00 today.
                // That is -36,000,000 ms, which gives 0 days and is accepted. Yesterday's date
                // gives -122,400,000 ms, which is -1 day and is rejected.
                long dias = time / 86400000;
                if (dias<0) {
                    javax.swing.JOptionPane.showMessageDialog(this, "Introducir fecha actual o posterior!!");
                    ftxtFechaVencimiento.selectAll();
                }
            } catch (Exception e) {
                javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
                ftxtFechaVencimiento.selectAll();
            }
        }
        // Runs on every key press, Enter or not, so shared shortcut keys keep working while the
        // field has focus.
        botonGen(evt);
    }//GEN-LAST:event_ftxtFechaactualKeyPressed
    
    /**
     * Credit purchase. The due date becomes editable, payment entry is switched off, and the tab
     * pane is locked on tab 0.
     */
    private void rbCreditoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbCreditoActionPerformed
        if(rbCredito.isSelected()){
            ftxtFechaVencimiento.setEnabled(true);
            ftxtFechaVencimiento.requestFocus();
            // Turns off payment inputs before the tab pane is locked, so no amount can be entered
            // for a credit purchase.
            habilitaPago(false, 1);
            tpFormaPago.setEnabled(false);
            // Index 0 is the tab the pane is pinned to while credit is selected. The cash-style
            // modes use index 1 and disable tab 0 instead.
            tpFormaPago.setSelectedIndex(0);
        }
    }//GEN-LAST:event_rbCreditoActionPerformed
    
    /**
     * Cash purchase. There is no due date, and payment entry moves to tab 1 with tab 0 disabled.
     * Unlike the credit handlers, this one does not check isSelected.
     */
    private void rbContadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbContadoActionPerformed
        ftxtFechaVencimiento.setEnabled(false);
        tpFormaPago.setEnabled(true);
        // Select tab 1 before disabling tab 0. Otherwise the disabled tab could stay as the
        // visible selection.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
    }//GEN-LAST:event_rbContadoActionPerformed
    
    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed
    
    private void btnAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        confirmaPago();
    }//GEN-LAST:event_btnAceptarActionPerformed
    
    /**
     * Initialises the dialog, then simulates a click on the cash checkbox. That click runs its
     * action handler, so cash entry starts enabled and focused.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        ini();
        // doClick toggles the box and fires cbEfectivoActionPerformed. If the box were already
        // selected, this would unselect it and disable cash entry.
        cbEfectivo.doClick();
    }//GEN-LAST:event_formWindowOpened
    
    /**
     * Every amount field passes its typed keys through soloNumeros, so all amounts share one input
     * filter.
     */
    private void txtDefectivoguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyTyped
    
    private void txtDefectivodolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyTyped
    
    private void txtDefectivorealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivorealKeyTyped
        
    private void txtDefectivopesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyTyped
    
    private void txtDefectivoeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyTyped
    
    private void txtDchequeeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequeeuroKeyTyped
    
    private void txtDchequeguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyTyped
    
    private void txtDchequedolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequedolarKeyTyped
    
    private void txtDchequerealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequerealKeyTyped
    
    private void txtDchequepesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequepesoKeyTyped
    
    private void txtDtcreeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyTyped
    
    private void txtDtcreguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcreguaraniKeyTyped
    
    private void txtDtcredolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcredolarKeyTyped
    
    private void txtDtcrerealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcrerealKeyTyped
    
    private void txtDtcrepesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyTyped
    
    private void txtDtdebeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebeuroKeyTyped
    
    private void txtDtdebguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyTyped
    
    private void txtDtdebdolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyTyped
    
    private void txtDtdebrealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebrealKeyTyped
    
    private void txtDtdebpesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyTyped
    
    /**
     * These handlers cover nota amount fields that have no matching field declared in this class.
     */
    private void txtDnotaeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotaeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotaeuroKeyTyped
    
    private void txtDnotaguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotaguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotaguaraniKeyTyped
    
    private void txtDnotadolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotadolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotadolarKeyTyped
    
    private void txtDnotarealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotarealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotarealKeyTyped
    
    private void txtDnotapesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotapesoKeyTyped
    
    /**
     * Credit with a down payment. It needs a due date and also takes payment amounts, so it
     * combines the credit and cash setups.
     */
    private void rbCreditoEntregaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbCreditoEntregaActionPerformed
        if(rbCreditoEntrega.isSelected()){
            ftxtFechaVencimiento.setEnabled(true);
            ftxtFechaVencimiento.requestFocus();
            tpFormaPago.setEnabled(true);
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0, false);
        }
    }//GEN-LAST:event_rbCreditoEntregaActionPerformed
    
    /**
     * On leaving an amount field, empty text becomes "0,00" so the calculation and
     * Double.parseDouble never see an empty string. The field is then recalculated and rewritten
     * in decimal form. Every amount field follows this pattern with its own calcula method.
     */
    private void txtDefectivoguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusLost
        if(txtDefectivoguarani.getText().equals(""))
            txtDefectivoguarani.setText("0,00");
        // The calculation runs before the text is rewritten, so it reads the value as typed, after
        // only the empty-text default.
        calculaEGuarani();
        // Round-trips the text through cambNumero and Double.parseDouble back to cambDecimal,
        // normalising how it looks. Text that parseDouble cannot read throws NumberFormatException
        // from inside this focus handler.
        txtDefectivoguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivoguarani.getText()))));
    }//GEN-LAST:event_txtDefectivoguaraniFocusLost
    
    /**
     * Checking cash enables the cash fields and focuses the guarani amount. Unchecking disables
     * them again.
     */
    private void cbEfectivoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbEfectivoActionPerformed
        if(cbEfectivo.isSelected()){
            habilitaEfectivo(true, 0);
            txtDefectivoguarani.requestFocus();
            // Only when the configured company code is 68 is the guarani field pre-filled with the
            // whole purchase total.
            if (Conexion.getConf().getPc_empresa() == 68) {
                txtDefectivoguarani.setText(ut.cambDecimal(total));
            }
            // Selecting the text lets the first keystroke replace either the pre-filled total or
            // the previous value.
            txtDefectivoguarani.selectAll();
        }else{
            habilitaEfectivo(false, 1);
        }
    }//GEN-LAST:event_cbEfectivoActionPerformed
    
    /**
     * Enter moves focus along the cash amounts in a fixed order: guarani, dollar, real, peso,
     * euro, then the tab pane. Each move fires the focus-lost recalculation of the field being
     * left.
     */
    private void txtDefectivoguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivodolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyPressed
    
    private void txtDefectivodolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusLost
        if(txtDefectivodolar.getText().equals(""))
            txtDefectivodolar.setText("0,00");
        calculaEdolar();
        txtDefectivodolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivodolar.getText()))));
    }//GEN-LAST:event_txtDefectivodolarFocusLost
    
    private void txtDefectivodolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyPressed
    
    private void txtDefectivorealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusLost
        if(txtDefectivoreal.getText().equals(""))
            txtDefectivoreal.setText("0,00");
        
        calculaEreal();
        txtDefectivoreal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivoreal.getText()))));
    }//GEN-LAST:event_txtDefectivorealFocusLost
    
    private void txtDefectivorealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivorealKeyPressed
    
    /**
     * Selecting all on focus lets a new amount overwrite the formatted "0,00" instead of being
     * appended to it.
     */
    private void txtDefectivorealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusGained
        txtDefectivoreal.selectAll();
    }//GEN-LAST:event_txtDefectivorealFocusGained
    
    private void txtDefectivopesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivopesoFocusLost
        if(txtDefectivopeso.getText().equals(""))
            txtDefectivopeso.setText("0,00");
        calculaEpeso();
        txtDefectivopeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivopeso.getText()))));
    }//GEN-LAST:event_txtDefectivopesoFocusLost
    
    private void txtDefectivopesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyPressed
    
    private void txtDefectivoeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoeuroFocusLost
        if(txtDefectivoeuro.getText().equals(""))
            txtDefectivoeuro.setText("0,00");
        calculaEeuro();
        txtDefectivoeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivoeuro.getText()))));
    }//GEN-LAST:event_txtDefectivoeuroFocusLost
    
    /**
     * Last cash field. Enter hands focus back to the tab pane rather than to another amount.
     */
    private void txtDefectivoeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyPressed
    
    private void txtDchequeguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusLost
        if(txtDchequeguarani.getText().equals(""))
            txtDchequeguarani.setText("0,00");
        calculaCguarani();
        txtDchequeguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeguarani.getText()))));
    }//GEN-LAST:event_txtDchequeguaraniFocusLost
    
    private void txtDchequeguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusGained
        txtDchequeguarani.selectAll();
    }//GEN-LAST:event_txtDchequeguaraniFocusGained
    
    /**
     * Enter moves focus along the cheque amounts in the same currency order as the cash fields.
     */
    private void txtDchequeguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyPressed
    
    /**
     * Checking cheque opens the cheque entry dialog as modal. Because it is modal, show() blocks
     * here until that dialog closes.
     */
    private void cbChequeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbChequeActionPerformed
        if(cbCheque.isSelected()){
            AbmChequeemi cheque = new AbmChequeemi(this, true);
            // The dialog is given the current usuario and true. null is passed as the third
            // argument.
            cheque.Login(usuario, true, null);
            cheque.show();
        }else{
            habilitaCheque(false, 1);
            // Cleared to null rather than emptied, so code reading cheques must handle null.
            cheques = null;
        }
    }//GEN-LAST:event_cbChequeActionPerformed
    
    private void txtDefectivoguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusGained
        txtDefectivoguarani.selectAll();
    }//GEN-LAST:event_txtDefectivoguaraniFocusGained
    
    private void txtDefectivodolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusGained
        txtDefectivodolar.selectAll();
    }//GEN-LAST:event_txtDefectivodolarFocusGained
    
    private void txtDchequedolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusGained
        txtDchequedolar.selectAll();
    }//GEN-LAST:event_txtDchequedolarFocusGained
    
    private void txtDchequedolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusLost
        if(txtDchequedolar.getText().equals(""))
            txtDchequedolar.setText("0,00");
        calculaCdolar();
        txtDchequedolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequedolar.getText()))));
    }//GEN-LAST:event_txtDchequedolarFocusLost
    
    private void txtDchequedolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequedolarKeyPressed
    
    private void txtDchequerealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusGained
        txtDchequereal.selectAll();
    }//GEN-LAST:event_txtDchequerealFocusGained
    
    private void txtDchequerealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusLost
        if(txtDchequereal.getText().equals(""))
            txtDchequereal.setText("0,00");
        calculaCreal();
        txtDchequereal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequereal.getText()))));
    }//GEN-LAST:event_txtDchequerealFocusLost
    
    private void txtDchequerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequerealKeyPressed
    
    private void txtDchequepesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusGained
        txtDchequepeso.selectAll();
    }//GEN-LAST:event_txtDchequepesoFocusGained
    
    private void txtDchequepesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusLost
        if(txtDchequepeso.getText().equals(""))
            txtDchequepeso.setText("0,00");
        calculaCpeso();
        txtDchequepeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequepeso.getText()))));
    }//GEN-LAST:event_txtDchequepesoFocusLost
    
    private void txtDchequeeuroFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusGained
        txtDchequeeuro.selectAll();
    }//GEN-LAST:event_txtDchequeeuroFocusGained
    
    private void txtDchequepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequeeuro.requestFocus();
        botonGen(evt);
        }
    }//GEN-LAST:event_txtDchequepesoKeyPressed
    
    private void txtDchequeeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusLost
        if(txtDchequeeuro.getText().equals(""))
            txtDchequeeuro.setText("0,00");
        calculaCeuro();
        txtDchequeeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeeuro.getText()))));
    }//GEN-LAST:event_txtDchequeeuroFocusLost
    
    private void txtDchequeeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            tpFormaPago.requestFocus();
        botonGen(evt);
        }
    }//GEN-LAST:event_txtDchequeeuroKeyPressed
    
    /**
     * Checking credit card enables its fields and focuses the card selector first, so a card is
     * picked before any amounts are entered.
     */
    private void cbTcreditoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbTcreditoActionPerformed
        if(cbTcredito.isSelected()){
            habilitaTcredito(true, 0);
            cmbTcredito.requestFocus();
        }else{
            // The second argument is 0 when enabling and 1 when disabling, in every habilita call
            // in this class.
            habilitaTcredito(false, 1);
        }
    }//GEN-LAST:event_cbTcreditoActionPerformed
    
    private void txtDtcreguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusGained
        txtDtcreguarani.selectAll();
    }//GEN-LAST:event_txtDtcreguaraniFocusGained
    
    private void txtDtcreguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusLost
        if(txtDtcreguarani.getText().equals(""))
            txtDtcreguarani.setText("0,00");
        calculaTcguarani();
        txtDtcreguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcreguarani.getText()))));
    }//GEN-LAST:event_txtDtcreguaraniFocusLost
    
    /**
     * The credit card amounts follow the same guarani, dollar, real, peso, euro order on Enter.
     */
    private void txtDtcreguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcredolar.requestFocus();
        botonGen(evt);
        }
    }//GEN-LAST:event_txtDtcreguaraniKeyPressed
    
    private void txtDtcredolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusGained
        txtDtcredolar.selectAll();
    }//GEN-LAST:event_txtDtcredolarFocusGained
    
    private void txtDtcredolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusLost
        if(txtDtcredolar.getText().equals(""))
            txtDtcredolar.setText("0,00");
        calculaTcdolar();
        txtDtcredolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcredolar.getText()))));
    }//GEN-LAST:event_txtDtcredolarFocusLost
    
    private void txtDtcredolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcredolarKeyPressed
    
    private void txtDtcrerealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusGained
        txtDtcrereal.selectAll();
    }//GEN-LAST:event_txtDtcrerealFocusGained
    
    private void txtDtcrerealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusLost
        if(txtDtcrereal.getText().equals(""))
            txtDtcrereal.setText("0,00");
        calculaTcreal();
        txtDtcrereal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcrereal.getText()))));
    }//GEN-LAST:event_txtDtcrerealFocusLost
    
    private void txtDtcrerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrerealKeyPressed
    
    private void txtDtcrepesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusGained
        txtDtcrepeso.selectAll();
    }//GEN-LAST:event_txtDtcrepesoFocusGained
    
    private void txtDtcrepesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusLost
        if(txtDtcrepeso.getText().equals(""))
            txtDtcrepeso.setText("0,00");
        calculaTcpeso();
        txtDtcrepeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcrepeso.getText()))));
    }//GEN-LAST:event_txtDtcrepesoFocusLost
    
    private void txtDtcrepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyPressed
    
    private void txtDtcreeuroFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusGained
        txtDtcreeuro.selectAll();
    }//GEN-LAST:event_txtDtcreeuroFocusGained
    
    private void txtDtcreeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusLost
        if(txtDtcreeuro.getText().equals(""))
            txtDtcreeuro.setText("0,00");
        calculaTceuro();
        txtDtcreeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcreeuro.getText()))));
    }//GEN-LAST:event_txtDtcreeuroFocusLost
    
    /**
     * Last credit card field. Enter returns focus to the tab pane.
     */
    private void txtDtcreeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyPressed
    
    /**
     * Checking debit card enables its fields and focuses the card selector, mirroring the credit
     * card setup.
     */
    private void cbTdebitoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbTdebitoActionPerformed
        if(cbTdebito.isSelected()){
            habilitaTdebito(true, 0);
            cmbTdebito.requestFocus();
        }else{
            habilitaTdebito(false, 1);
        }
    }//GEN-LAST:event_cbTdebitoActionPerformed
    
    private void txtDtdebguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusGained
        txtDtdebguarani.selectAll();
    }//GEN-LAST:event_txtDtdebguaraniFocusGained
    
    private void txtDtdebguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusLost
        if(txtDtdebguarani.getText().equals(""))
            txtDtdebguarani.setText("0,00");
        calculaTdguarani();
        txtDtdebguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebguarani.getText()))));
    }//GEN-LAST:event_txtDtdebguaraniFocusLost
    
    /**
     * The debit card amounts use the same Enter order as the other payment forms.
     */
    private void txtDtdebguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyPressed
    
    private void txtDtdebdolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusGained
        txtDtdebdolar.selectAll();
    }//GEN-LAST:event_txtDtdebdolarFocusGained
    
    private void txtDtdebdolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusLost
        if(txtDtdebdolar.getText().equals(""))
            txtDtdebdolar.setText("0,00");
        calculaTddolar();
        txtDtdebdolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebdolar.getText()))));
    }//GEN-LAST:event_txtDtdebdolarFocusLost
    
    private void txtDtdebdolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyPressed
    
    private void txtDtdebrealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusGained
        txtDtdebreal.selectAll();
    }//GEN-LAST:event_txtDtdebrealFocusGained
    
    private void txtDtdebrealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusLost
        if(txtDtdebreal.getText().equals(""))
            txtDtdebreal.setText("0,00");
        calculaTdreal();
        txtDtdebreal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebreal.getText()))));
    }//GEN-LAST:event_txtDtdebrealFocusLost
    
    private void txtDtdebrealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebrealKeyPressed
    
    private void txtDtdebpesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusGained
        txtDtdebpeso.selectAll();
    }//GEN-LAST:event_txtDtdebpesoFocusGained
    
    private void txtDtdebpesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusLost
        if(txtDtdebpeso.getText().equals(""))
            txtDtdebpeso.setText("0,00");
        calculaTdpeso();
        txtDtdebpeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebpeso.getText()))));
    }//GEN-LAST:event_txtDtdebpesoFocusLost
    
    private void txtDtdebpesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyPressed
    
    private void txtDtdebeuroFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusGained
        txtDtdebeuro.selectAll();
    }//GEN-LAST:event_txtDtdebeuroFocusGained
    
    /**
     * Last debit card amount. It is recalculated and reformatted on focus loss like every other
     * amount field.
     */
    private void txtDtdebeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusLost
        if(txtDtdebeuro.getText().equals(""))
            txtDtdebeuro.setText("0,00");
        calculaTdeuro();
        txtDtdebeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebeuro.getText()))));
    }//GEN-LAST:event_txtDtdebeuroFocusLost

}//fin de la clase
