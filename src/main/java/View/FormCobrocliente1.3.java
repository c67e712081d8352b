/*
 * Runs a payment-collection dialog. The user ticks payment forms (the cbEfectivo, cbCheque,
 * cbTcredito, cbTdebito and cbNota checkboxes), types amounts in five currencies, then confirms or
 * cancels. Every payment amount field follows the same cycle: typed keys are screened by
 * ut.soloDecimales, focus loss turns a blank into "0,00", a calcula method updates the running
 * sums, and the text is reformatted. The fields total and saldo are shared state, and
 * calculaFaltante writes their difference into the outstanding-amount fields on every tab. Nearly
 * every component forwards its key presses to botonGen, so the function-key shortcuts work
 * wherever focus sits.
 */
package View;
import Controler.DAOInteres;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.InteresVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Keeps all payment state in its own fields, so each new dialog starts from the values its field
 * initializers load.
 */
public class FormCobrocliente1 extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred {
   
   private JButton btnAceptar;
   private JButton btnCancelar;
   /**
    * The five payment-form checkboxes: botonGen clicks them by shortcut, and their action handlers
    * enable or disable the matching inputs.
    */
   private JCheckBox cbCheque;
   private JCheckBox cbEfectivo;
   private JCheckBox cbNota;
   private JCheckBox cbTcredito;
   private JCheckBox cbTdebito;
   /**
    * Per-currency checkboxes that unlock the matching txtEntvue field; unticking one resets that
    * field to "0,00".
    */
   private JCheckBox chkVuedolar;
   private JCheckBox chkVueeuro;
   private JCheckBox chkVueguarani;
   private JCheckBox chkVuepeso;
   private JCheckBox chkVuereal;
   private JComboBox cmbCobrador;
   private JTextField jTextFieldNumerorecibointerno;
   /**
    * botonGen selects indices 1 to 5 of this tab pane, one for each payment form.
    */
   private JTabbedPane tpFormaPago;
   private JTextField txtDefectivodolar;
   private JTextField txtDefectivoguarani;
   private JTextField txtDnotaeuro;
   private JTextField txtDnotaguarani;
   private JTextField txtDnotapeso;
   private JTextField txtEntvuedolar;
   private JTextField txtEntvueeuro;
   private JTextField txtEntvueguarani;
   private JTextField txtEntvuepeso;
   private JTextField txtEntvuereal;
   /**
    * Fields starting with txtF are only written here, by calculaFaltante, which puts total minus
    * saldo into them, one per payment form and currency.
    */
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
    
    /**
     * A blank becomes "0,00" before calculaNpeso runs, so the calculation always reads a number;
     * the text is reformatted only after the calculation.
     */
    private void txtDnotapesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDnotapesoFocusLost
        if(txtDnotapeso.getText().equals(""))
            txtDnotapeso.setText("0,00");
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }//GEN-LAST:event_txtDnotapesoFocusLost
    
    /**
     * Key code 10 is Enter, which moves focus to the euro note field; the key still goes to
     * botonGen afterwards for the function-key shortcuts.
     */
    private void txtDnotapesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyPressed
        if(evt.getKeyCode()==10)
            txtDnotaeuro.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_txtDnotapesoKeyPressed
    
    /**
     * Passes each typed key to ut.soloDecimales before the field accepts it.
     */
    private void txtDnotapesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDnotapesoKeyTyped
    
    /**
     * Ticking opens the note inputs with habilitaNota(true,0) and puts the cursor on the guarani
     * note field; unticking calls habilitaNota(false,1).
     */
    private void cbNotaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbNotaActionPerformed
        if(cbNota.isSelected()){
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }
        else
            habilitaNota(false,1);
    }//GEN-LAST:event_cbNotaActionPerformed
    
    private void cbNotaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cbNotaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbNotaKeyPressed
    
    private void tpFormaPagoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tpFormaPagoKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_tpFormaPagoKeyPressed
    
    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed
    
    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed
    
    /**
     * Accepting is delegated to confirmaPago; Enter on the button and F5 through botonGen both end
     * up here via doClick.
     */
    private void btnAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        confirmaPago();
    }//GEN-LAST:event_btnAceptarActionPerformed
    
    private void btnAceptarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnAceptarKeyPressed
        // Enter clicks the button, and since botonGen has no case for code 10 the click is not
        // repeated.
        if(evt.getKeyCode()==10)
            btnAceptar.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnAceptarKeyPressed
    
    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed
    
    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed
    
    /**
     * Each chkVue handler pairs a currency checkbox with its txtEntvue field. Ticking makes the
     * field editable and focuses it; unticking locks it and writes "0,00", so no amount stays
     * behind for an unchecked currency.
     */
    private void chkVueguaraniActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVueguaraniActionPerformed
        if(chkVueguarani.isSelected()){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }
        else{
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }//GEN-LAST:event_chkVueguaraniActionPerformed
    
    private void chkVuedolarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVuedolarActionPerformed
        if(chkVuedolar.isSelected()){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }
        else{
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }//GEN-LAST:event_chkVuedolarActionPerformed
    
    private void chkVuerealActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVuerealActionPerformed
        if(chkVuereal.isSelected()){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }
        else{
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }//GEN-LAST:event_chkVuerealActionPerformed
    
    private void chkVuepesoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVuepesoActionPerformed
        if(chkVuepeso.isSelected()){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }
        else{
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }//GEN-LAST:event_chkVuepesoActionPerformed
    
    private void chkVueeuroActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVueeuroActionPerformed
        if(chkVueeuro.isSelected()){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }
        else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }//GEN-LAST:event_chkVueeuroActionPerformed
    
    /**
     * Selecting everything on focus makes the next typed digits replace the old amount instead of
     * appending to it.
     */
    private void txtEntvueguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusGained
        txtEntvueguarani.selectAll();
    }//GEN-LAST:event_txtEntvueguaraniFocusGained
    
    /**
     * Unlike the payment fields, these entry fields trigger no recalculation on focus loss; they
     * are only normalized, with a blank becoming "0,00" and anything else passed through
     * cambNumero and back through cambDecimal.
     */
    private void txtEntvueguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusLost
        if(txtEntvueguarani.getText().equals(""))
            txtEntvueguarani.setText("0,00");
        else
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
    }//GEN-LAST:event_txtEntvueguaraniFocusLost
    
    private void txtEntvuedolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusGained
        txtEntvuedolar.selectAll();
    }//GEN-LAST:event_txtEntvuedolarFocusGained
    
    private void txtEntvuedolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusLost
        if(txtEntvuedolar.getText().equals(""))
            txtEntvuedolar.setText("0,00");
        else
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
    }//GEN-LAST:event_txtEntvuedolarFocusLost
    
    private void txtEntvuerealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusGained
        txtEntvuereal.selectAll();
    }//GEN-LAST:event_txtEntvuerealFocusGained
    
    private void txtEntvuerealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusLost
        if(txtEntvuereal.getText().equals(""))
            txtEntvuereal.setText("0,00");
        else
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }//GEN-LAST:event_txtEntvuerealFocusLost
    
    private void txtEntvuepesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusGained
        txtEntvuepeso.selectAll();
    }//GEN-LAST:event_txtEntvuepesoFocusGained
    
    private void txtEntvuepesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusLost
        if(txtEntvuepeso.getText().equals(""))
            txtEntvuepeso.setText("0,00");
        else
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
    }//GEN-LAST:event_txtEntvuepesoFocusLost
    
    private void txtEntvueguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyTyped
    
    private void txtEntvuedolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyTyped
    
    private void txtEntvuerealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuerealKeyTyped
    
    private void txtEntvuepesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyTyped
    
    private void txtEntvueeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyTyped
    
    /**
     * The remaining key handlers only forward to botonGen, so the shortcuts stay active whichever
     * control holds focus.
     */
    private void chkVueguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueguaraniKeyPressed
    
    private void txtEntvueguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyPressed
    
    private void chkVuedolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuedolarKeyPressed
    
    private void txtEntvuedolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyPressed
    
    private void chkVuerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuerealKeyPressed
    
    private void chkVuepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuepesoKeyPressed
    
    private void txtEntvuepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyPressed
    
    private void txtEntvuerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuerealKeyPressed
    
    private void chkVueeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueeuroKeyPressed
    
    private void txtEntvueeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyPressed
    
    /**
     * On opening, addItemCobrador(0) fills the collector list and the cash checkbox is clicked,
     * which runs cbEfectivo's action handler as if the user had ticked it.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        addItemCobrador(0);
        cbEfectivo.doClick();
    }//GEN-LAST:event_formWindowOpened
    
    private void txtDefectivoguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusGained
        txtDefectivoguarani.selectAll();
    }//GEN-LAST:event_txtDefectivoguaraniFocusGained
    
    /**
     * Same order as the note field: a blank becomes "0,00", calculaEGuarani runs on the
     * unformatted text, then the field is reformatted.
     */
    private void txtDefectivoguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusLost
        if(txtDefectivoguarani.getText().equals(""))
            txtDefectivoguarani.setText("0,00");
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }//GEN-LAST:event_txtDefectivoguaraniFocusLost
    
    /**
     * Enter moves on to the dollar cash field before botonGen checks for shortcuts.
     */
    private void txtDefectivoguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyPressed
        if(evt.getKeyCode()==10)
            txtDefectivodolar.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyPressed
    
    /**
     * Rewrites the text through ut.mascaraDecimal after every key release, so the mask is applied
     * while the user types, not only on focus loss.
     */
    private void txtDefectivoguaraniKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyReleased
         txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }//GEN-LAST:event_txtDefectivoguaraniKeyReleased

    private void txtDefectivoguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyTyped
    
    private void jTextFieldNumerorecibointernoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextFieldNumerorecibointernoFocusGained
        jTextFieldNumerorecibointerno.selectAll();
    }//GEN-LAST:event_jTextFieldNumerorecibointernoFocusGained
    
    /**
     * A receipt number that is empty, or only spaces after ut.trim, is stored as "0".
     */
    private void jTextFieldNumerorecibointernoFocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextFieldNumerorecibointernoFocusLost
        if(ut.trim(jTextFieldNumerorecibointerno.getText()).length()==0)
            jTextFieldNumerorecibointerno.setText("0");
    }//GEN-LAST:event_jTextFieldNumerorecibointernoFocusLost
    
    private void cmbCobradorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed
    
    /**
     * Index 0 is treated as the entry without the collector surcharge. Leaving it adds
     * inte.getMontocobrador to total, and returning to it subtracts the same amount. The
     * cobradorSumado flag makes each step happen once: with total 100000 and a surcharge of 5000,
     * the first other pick gives 105000, switching among other entries keeps 105000, and index 0
     * brings it back to 100000.
     */
    private void cmbCobradorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbCobradorActionPerformed
          if(cmbCobrador.getSelectedIndex() == 0 ){              
              //si el cobrador ya no está usado resto el adicional del interes del cobrador
                if(cobrador > 1 && inte.getTipIcobro() != 1){
              	   if(cobradorSumado == 1 ){
              	  	  total -= inte.getMontocobrador();
                      cobradorSumado = 0;
                      System.out.println("i 0 " + cobradorSumado + " "+total);
                      // ini() is called only when total has actually changed.
                      ini();
               	   }
              
          }
          }else{
              if(cobrador > 1 && inte.getTipIcobro() != 1){
                  System.out.println(cobradorSumado + " "+total );
              	if(cobradorSumado == 0 ){              	
                  total += inte.getMontocobrador();
                  cobradorSumado = 1;
              	  ini();
                  }
              }
          } 
    }//GEN-LAST:event_cmbCobradorActionPerformed
       
    /**
     * Standalone launcher: builds the dialog on the event dispatch thread with a null owner and
     * modal flag true, and exits the JVM when its window is closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormCobrocliente1 dialog = new FormCobrocliente1(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

 
    /**
     * Shared helper used by every handler; all amount text passes through its
     * cambNumero/cambDecimal pair, and currency conversion goes through aCambio and aCambioX.
     */
    private utGen ut=new utGen();
     
    /**
     * Per-currency running sums, five to a line in guarani, dolar, real, peso, euro order.
     */
    private double totaleguarani,totaledolar,totalereal,totalepeso,totaleeuro;
    private double totalcguarani,totalcdolar,totalcreal,totalcpeso,totalceuro;
    private double totaltcguarani,totaltcdolar,totaltcreal,totaltcpeso,totaltceuro;
    private double totaltdguarani,totaltddolar,totaltdreal,totaltdpeso,totaltdeuro;
    private double totalnguarani,totalndolar,totalnreal,totalnpeso,totalneuro;
    /**
     * total is the amount to collect, including the collector surcharge while cobradorSumado is 1;
     * calculaFaltante shows total minus saldo.
     */
    private double total,saldo,totalefectivo,totalcheque,totaltcredito,totaltdebito,totalnota;
    /**
     * moneda selects the conversion path in calculaFaltante, which handles only the values 0 and
     * 1.
     */
    private int usuario,cobrador,moneda;
    private List<ChequeVO> cheques;
    /**
     * Both settings objects are read through their DAOs when the dialog's fields initialize, so
     * every new dialog reloads them; inte supplies the collector surcharge and its type.
     */
    InteresVO inte=DAOInteres.buscaInt();
    private PanControlVO conf=DAOPanControl.busca();
    private String fecha="",numeroventa="",ncpp="";
     
    private double totintpagado=0;
    /**
     * Holds 1 while inte.getMontocobrador is included in total and 0 otherwise, so the surcharge
     * is never added or removed twice.
     */
    private int cobradorSumado=0;
      
    /**
     * Applies the same flag and mode to all five payment forms in a fixed order; cancelar uses
     * (false,1) to close every form at once.
     */
    private void habilitaPago(boolean t,int i){
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
    }
     
    /**
     * Asks for confirmation and acts only when DialogoAviso reports status 1: every payment form
     * is disabled, the cheque list is dropped and ini() is called. Any exception in those steps is
     * printed, and the dialog stays open.
     */
    private void cancelar(){
        DialogoAviso d= new DialogoAviso(this,true,"Desea Cancelar pago?");
        d.show();
        if(d.getReturnStatus()==1){
            try{
                habilitaPago(false,1);
                cheques=null;
                ini();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Central shortcut table shared by almost every key handler. F2, F3, F4, F6 and F7 switch to
     * tabs 1 to 5 and click the matching checkbox. Because doClick toggles a checkbox, pressing
     * the same key twice turns that payment form off again. F5 accepts, F8 cancels and F11 leaves.
     */
    private void botonGen(KeyEvent e1){
        if (e1.getKeyCode() == 113){//f2
            tpFormaPago.setSelectedIndex(1);
            cbEfectivo.doClick();
        }
        if (e1.getKeyCode() == 114){//f3
            tpFormaPago.setSelectedIndex(2);
            cbCheque.doClick();
        }
        if (e1.getKeyCode() == 115){//f4
            tpFormaPago.setSelectedIndex(3);
            cbTcredito.doClick();
        }
        if (e1.getKeyCode() == 117){//f6
            tpFormaPago.setSelectedIndex(4);
            cbTdebito.doClick();
        }
        if (e1.getKeyCode() == 118){//f7
            tpFormaPago.setSelectedIndex(5);
            cbNota.doClick();
        }
        // F5 and F8 go through the buttons' doClick, so the same handlers run as for a mouse
        // click.
        if (e1.getKeyCode() == 116){ //f5
            btnAceptar.doClick();
        }
        
        if (e1.getKeyCode() == 119){ //f8
            btnCancelar.doClick();
        }
        if (e1.getKeyCode() == 122){ //f11
            salir();
        }
    }
    
    /**
     * Disposes the dialog only after DialogoAviso returns status 1; any other status leaves it as
     * it is.
     */
    private void salir(){
        DialogoAviso d= new DialogoAviso(this,true,"Desea volver a Cobros?");
        d.show();
        if(d.getReturnStatus()==1){
            try{
                this.dispose();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Fills every txtF field with the outstanding amount, total minus saldo, in each of the five
     * currencies. For moneda 0 each field gets ut.aCambio of that difference with currency index 0
     * (guarani) through 4 (euro), so the same five figures appear on all five tabs. Any moneda
     * other than 0 or 1 leaves the fields untouched.
     */
    private void calculaFaltante(){
        if(moneda==0){
            txtFefectivoguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFefectivodolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFefectivoreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFefectivopeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFchequeguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFchequedolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFchequereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFchequepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFchequeeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFtcreguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFtcredolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFtcrereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFtcrepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFtcreeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFtdebguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFtdebdolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFtdebreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFtdebpeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFtdebeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFnotaguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFnotadolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFnotareal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFnotapeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFnotaeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
        }
        else if(moneda==1){
            txtFefectivodolar.setText(ut.cambDecimal((total-saldo)));
            txtFchequedolar.setText(ut.cambDecimal((total-saldo)));
            txtFtcredolar.setText(ut.cambDecimal((total-saldo)));
            txtFtdebdolar.setText(ut.cambDecimal((total-saldo)));
            txtFnotadolar.setText(ut.cambDecimal((total-saldo)));
            // total and saldo are each passed through ut.aCambioX with index 1 before subtracting,
            // and the result goes to the guarani fields. For example, total 150 and saldo 50 put
            // 100 in the dollar fields and aCambioX(150,1) minus aCambioX(50,1) in the guarani
            // fields.
            double total1=ut.aCambioX(total,1);
            double saldo1=ut.aCambioX(saldo,1);
            
            txtFefectivoguarani.setText(ut.cambDecimal((total1-saldo1)));
            txtFchequeguarani.setText(ut.cambDecimal((total1-saldo1)));
            txtFtcreguarani.setText(ut.cambDecimal((total1-saldo1)));
            txtFtdebguarani.setText(ut.cambDecimal((total1-saldo1)));
            txtFnotaguarani.setText(ut.cambDecimal((total1-saldo1)));
            
            // Real, peso and euro come from the guarani difference through ut.aCambio with indices
            // 2, 3 and 4, the same indices the moneda 0 branch uses.
            txtFefectivoreal.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,2)));
            txtFefectivopeso.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,3)));
            txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,4)));
            
            txtFchequereal.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,2)));
            txtFchequepeso.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,3)));
            txtFchequeeuro.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,4)));
            
            txtFtcrereal.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,2)));
            txtFtcrepeso.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,3)));
            txtFtcreeuro.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,4)));
            
            txtFtdebreal.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,2)));
            txtFtdebpeso.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,3)));
            txtFtdebeuro.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,4)));
            
            txtFnotareal.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,2)));
            txtFnotapeso.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,3)));
            txtFnotaeuro.setText(ut.cambDecimal(ut.aCambio(total1-saldo1,4)));
        }
        
    }
}
