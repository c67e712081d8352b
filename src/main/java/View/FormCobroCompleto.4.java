package View;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.ChequeVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Payment dialog that gathers amounts per payment method and per currency (guarani, dolar, real,
 * peso, euro). The three interfaces it implements let other dialogs return cheques, clients and
 * credits to it.
 */
public class FormCobroCompleto extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente,InterfaceCobrocred{
    
    private JButton btnAceptar;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    private JComboBox cmbBanco;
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
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;
    
    /**
     * Running totals filled by the calcula* methods. They are fields, not locals, because each
     * focus-lost handler recomputes only its own currency and the totals must persist between
     * field edits.
     */
    private double totaleguarani,totaledolar,totalereal,totalepeso,totaleeuro, //Totales por moneda de valor con efectivo
                   totalcguarani,totalcdolar,totalcreal,totalcpeso,totalceuro, //Totales por moneda de valor con Cheques
                   totaltcguarani,totaltcdolar,totaltcreal,totaltcpeso,totaltceuro, //Totales por moneda de valor con Tarjeta Credito
                   totaltdguarani,totaltddolar,totaltdreal,totaltdpeso,totaltdeuro, //Totales por moneda de valor con Tarjeta Debito
                   totalnguarani,totalndolar,totalnreal,totalnpeso,totalneuro, //Totales por moneda de valor con Nota Credito
                   totalgguarani,totalgdolar,totalgreal,totalgpeso,totalgeuro, //Totales por moneda de valor con Giro bancario
                   totaldbguarani,totaldbdolar,totaldbreal, totaldbpeso, totaldbeuro, //Totales por moneda de valor con deposito bancario
                   saldo, totalefectivo, totalcheque, totaltcredito, totaltdebito, totalnota, totalgiro,
                   totaldepbancario;
    
    private int usuario,cobrador;
    /**
     * Both lookups run when the dialog is built, so rate and control changes made elsewhere reach
     * an open dialog only if it is created again.
     */
    InteresVO inte= DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    
    private utGen ut = new utGen();
    
    private void txtDnotapesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotapesoFocusGained
        txtDnotapeso.selectAll();
    }//GEN-LAST:event_txtDnotapesoFocusGained

    private void txtDnotapesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotapesoFocusLost
        // An empty field is turned into "0,00" before calculating, so calculaNpeso() always gets a
        // parseable value. The text then goes through cambNumero and cambDecimal so the field
        // shows the normalized decimal format.
        if(txtDnotapeso.getText().equals("")){
            txtDnotapeso.setText("0,00");
        } 
        // The total is recalculated before the text is reformatted, so the calculation reads what
        // the user typed. Reformatting runs last and only changes how the value is shown.
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }//GEN-LAST:event_txtDnotapesoFocusLost

    /**
     * Enter moves focus to the next currency field of the same method, here from peso to euro.
     * botonGen still runs afterwards, so shared key shortcuts also work from this field.
     */
    private void txtDnotapesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDnotaeuro.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDnotapesoKeyPressed

    private void txtDnotapesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyTyped
       ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDnotapesoKeyTyped

    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbNotaActionPerformed
        if(cbNota.isSelected()){
            // The second argument is 0 when enabling and 1 when disabling, the same pairing that
            // cancelar uses with habilitaPago(false, 1). Keep these pairs together when adding
            // payment methods.
            habilitaNota(true,0);
            // Focus starts at the guarani field because it is the first currency in the Enter
            // chain for this method.
            txtDnotaguarani.requestFocus();
        }else{
            habilitaNota(false,1);
        }
    }//GEN-LAST:event_cbNotaActionPerformed

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbNotaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbNotaKeyPressed

    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tpFormaPagoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tpFormaPagoKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        confirmaPago();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAceptarKeyPressed
        // doClick fires the same listener as a mouse click, so Enter on Aceptar always goes
        // through confirmaPago().
        if(evt.getKeyCode()==evt.VK_ENTER){
                btnAceptar.doClick();
            }
        botonGen(evt);
    }//GEN-LAST:event_btnAceptarKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVueguaraniActionPerformed
         // The change-currency field is editable only while its checkbox is ticked. Unticking
         // resets it to "0,00", so a hidden leftover amount never counts as change.
         if(chkVueguarani.isSelected()){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }else{
             txtEntvueguarani.setEditable(false);
             txtEntvueguarani.setText("0,00");
        }
    }//GEN-LAST:event_chkVueguaraniActionPerformed

    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVuedolarActionPerformed
        if(chkVuedolar.isSelected()){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }else{
             txtEntvuedolar.setEditable(false);
             txtEntvuedolar.setText("0,00");
        }
    }//GEN-LAST:event_chkVuedolarActionPerformed

    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVuerealActionPerformed
        if(chkVuereal.isSelected()){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }else{
             txtEntvuereal.setEditable(false);
             txtEntvuereal.setText("0,00");
        }
    }//GEN-LAST:event_chkVuerealActionPerformed

    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVuepesoActionPerformed
        if(chkVuepeso.isSelected()){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }else{
             txtEntvuepeso.setEditable(false);
             txtEntvuepeso.setText("0,00");
        }
    }//GEN-LAST:event_chkVuepesoActionPerformed

    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVueeuroActionPerformed
        if(chkVueeuro.isSelected()){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }//GEN-LAST:event_chkVueeuroActionPerformed

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusGained
        txtEntvueguarani.selectAll();
    }//GEN-LAST:event_txtEntvueguaraniFocusGained

    /**
     * Unlike the payment fields, the change fields only reformat and never recalculate a total.
     * Change entries do not feed the per-method totals here.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusLost
       if(txtEntvueguarani.getText().equals("")){
           txtEntvueguarani.setText("0,00");
       }else{
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
       }
    }//GEN-LAST:event_txtEntvueguaraniFocusLost

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusGained
        txtEntvuedolar.selectAll();
    }//GEN-LAST:event_txtEntvuedolarFocusGained

    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusLost
        if(txtEntvuedolar.getText().equals("")){
           txtEntvuedolar.setText("0,00");
       }else{
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
       }
    }//GEN-LAST:event_txtEntvuedolarFocusLost

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusGained
        txtEntvuereal.selectAll();
    }//GEN-LAST:event_txtEntvuerealFocusGained

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusLost
        if(txtEntvuereal.getText().equals("")){
           txtEntvuereal.setText("0,00");
       }else{
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
       }
    }//GEN-LAST:event_txtEntvuerealFocusLost

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusGained
        txtEntvuepeso.selectAll();
    }//GEN-LAST:event_txtEntvuepesoFocusGained

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusLost
        if(txtEntvuepeso.getText().equals("")){
           txtEntvuepeso.setText("0,00");
       }else{
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
       }
    }//GEN-LAST:event_txtEntvuepesoFocusLost

    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyTyped

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyTyped

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuerealKeyTyped

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyTyped

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyTyped

    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueguaraniKeyPressed

    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyPressed

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuedolarKeyPressed

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyPressed

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuerealKeyPressed

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuepesoKeyPressed

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyPressed

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_txtEntvuerealKeyPressed

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueeuroKeyPressed

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyPressed

    /**
     * Opening the dialog simulates a click on the cash checkbox, so its action handler runs and
     * cash is the enabled method by default. Setting setSelected instead would not fire that
     * handler.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        cbEfectivo.doClick();
    }//GEN-LAST:event_formWindowOpened

    /**
     * This handler does nothing, so unlike the other amount fields, the euro wire field does not
     * select all its text when it gains focus.
     */
    private void txtDGieuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGieuroFocusGained

    }//GEN-LAST:event_txtDGieuroFocusGained

    private void txtDGieuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGieuroFocusLost
        if(txtDGieuro.getText().equals("")){
            txtDGieuro.setText("0,00");
        }
        calculaGeuro();
        txtDGieuro.setText(ut.cambDecimal(ut.cambNumero(txtDGieuro.getText())));
        
    }//GEN-LAST:event_txtDGieuroFocusLost

    private void txtDGieuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGieuroKeyPressed
         // Euro is the last currency for wire transfers, so Enter jumps straight to Aceptar. The
         // deposit euro field does the same.
         if(evt.getKeyCode()==evt.VK_ENTER){
            btnAceptar.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGieuroKeyPressed

    private void txtDGieuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGieuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGieuroKeyTyped

    private void txtDGiguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGiguaraniFocusGained
        txtDGiguarani.selectAll();
    }//GEN-LAST:event_txtDGiguaraniFocusGained

    private void txtDGiguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGiguaraniFocusLost
        if(txtDGiguarani.getText().equals("")){
            txtDGiguarani.setText("0,00");
        }
        calculaGguarani();
        txtDGiguarani.setText(ut.cambDecimal(ut.cambNumero(txtDGiguarani.getText())));
    }//GEN-LAST:event_txtDGiguaraniFocusLost

    private void txtDGiguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGiguaraniKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGidolar.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGiguaraniKeyPressed

    private void txtDGiguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGiguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGiguaraniKeyTyped

    private void txtDGidolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGidolarFocusGained
        txtDGidolar.selectAll();
    }//GEN-LAST:event_txtDGidolarFocusGained

    private void txtDGidolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGidolarFocusLost
        if(txtDGidolar.getText().equals("")){
            txtDGidolar.setText("0,00");
        }
        calculaGdolar();
        txtDGidolar.setText(ut.cambDecimal(ut.cambNumero(txtDGidolar.getText())));
    }//GEN-LAST:event_txtDGidolarFocusLost

    private void txtDGidolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGidolarKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGireal.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGidolarKeyPressed

    private void txtDGidolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGidolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGidolarKeyTyped

    private void txtDGirealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGirealFocusGained
        txtDGireal.selectAll();
    }//GEN-LAST:event_txtDGirealFocusGained

    private void txtDGirealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGirealFocusLost
        if(txtDGireal.getText().equals("")){
            txtDGireal.setText("0,00");
        } 
        calculaGreal();
        txtDGireal.setText(ut.cambDecimal(ut.cambNumero(txtDGireal.getText())));
    }//GEN-LAST:event_txtDGirealFocusLost

    private void txtDGirealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGirealKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGipeso.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGirealKeyPressed

    private void txtDGirealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGirealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGirealKeyTyped

    private void txtDGipesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGipesoFocusGained
        txtDGipeso.selectAll();
    }//GEN-LAST:event_txtDGipesoFocusGained

    private void txtDGipesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGipesoFocusLost
        if(txtDGipeso.getText().equals("")){
            txtDGipeso.setText("0,00");
        } 
        calculaGpeso();
        txtDGipeso.setText(ut.cambDecimal(ut.cambNumero(txtDGipeso.getText())));
    }//GEN-LAST:event_txtDGipesoFocusLost

    private void txtDGipesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGipesoKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGieuro.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGipesoKeyPressed

    private void txtDGipesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGipesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGipesoKeyTyped

    private void cbGiroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbGiroActionPerformed
        if(cbGiro.isSelected()){
            habilitaGiro(true,0);
            // Enabling wire transfer starts focus at txtMediogiro. The Enter chain then goes
            // medio, number, guarani, dolar, real, peso, euro, Aceptar.
            txtMediogiro.requestFocus();
        }else{
            habilitaGiro(false,1);
        }
    }//GEN-LAST:event_cbGiroActionPerformed

    private void cbGiroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbGiroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbGiroKeyPressed

    private void txtNumgiroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumgiroFocusGained
        txtNumgiro.selectAll();
    }//GEN-LAST:event_txtNumgiroFocusGained

    private void txtNumgiroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumgiroKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGiguarani.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_txtNumgiroKeyPressed

    private void txtNumgiroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumgiroKeyTyped
        // Wire and deposit numbers accept only integers, while amount fields accept decimals
        // through soloDecimales.
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumgiroKeyTyped

    private void txtDDepbeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbeuroFocusGained
        txtDDepbeuro.selectAll();
    }//GEN-LAST:event_txtDDepbeuroFocusGained

    private void txtDDepbeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbeuroFocusLost
        if(txtDDepbeuro.getText().equals("")){
            txtDDepbeuro.setText("0,00");
        }
        calculaDbeuro();
        txtDDepbeuro.setText(ut.cambDecimal(ut.cambNumero(txtDDepbeuro.getText())));
    }//GEN-LAST:event_txtDDepbeuroFocusLost

    private void txtDDepbeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbeuroKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbeuroKeyPressed

    private void txtDDepbeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbeuroKeyTyped

    private void txtDDepbguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbguaraniFocusGained
        txtDDepbguarani.selectAll();
    }//GEN-LAST:event_txtDDepbguaraniFocusGained

    private void txtDDepbguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbguaraniFocusLost
        if(txtDDepbguarani.getText().equals("")){
            txtDDepbguarani.setText("0,00");
        }
        calculaDbguarani();
        txtDDepbguarani.setText(ut.cambDecimal(ut.cambNumero(txtDDepbguarani.getText())));
    }//GEN-LAST:event_txtDDepbguaraniFocusLost

    private void txtDDepbguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbguaraniKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbdolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbguaraniKeyPressed

    private void txtDDepbguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbguaraniKeyTyped

    private void txtDDepbdolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbdolarFocusGained
        txtDDepbdolar.selectAll();
    }//GEN-LAST:event_txtDDepbdolarFocusGained

    private void txtDDepbdolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbdolarFocusLost
        if(txtDDepbdolar.getText().equals("")){
            txtDDepbdolar.setText("0,00");
        }
        calculaDbdolar();
        txtDDepbdolar.setText(ut.cambDecimal(ut.cambNumero(txtDDepbdolar.getText())));
    }//GEN-LAST:event_txtDDepbdolarFocusLost

    private void txtDDepbdolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbdolarKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbdolarKeyPressed

    private void txtDDepbdolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbdolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbdolarKeyTyped

    private void txtDDepbrealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbrealFocusGained
        txtDDepbreal.selectAll();
    }//GEN-LAST:event_txtDDepbrealFocusGained

    private void txtDDepbrealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbrealFocusLost
        if(txtDDepbreal.getText().equals("")){
            txtDDepbreal.setText("0,00");
        }
        calculaDbreal();
        txtDDepbreal.setText(ut.cambDecimal(ut.cambNumero(txtDDepbreal.getText())));
    }//GEN-LAST:event_txtDDepbrealFocusLost

    private void txtDDepbrealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbrealKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbpeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbrealKeyPressed

    private void txtDDepbrealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbrealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbrealKeyTyped

    private void txtDDepbpesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbpesoFocusGained
        txtDDepbpeso.selectAll();
    }//GEN-LAST:event_txtDDepbpesoFocusGained

    private void txtDDepbpesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbpesoFocusLost
        if(txtDDepbpeso.getText().equals("")){
            txtDDepbpeso.setText("0,00");
        }
        calculaDbpeso();
        txtDDepbpeso.setText(ut.cambDecimal(ut.cambNumero(txtDDepbpeso.getText())));
    }//GEN-LAST:event_txtDDepbpesoFocusLost

    private void txtDDepbpesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbpesoKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbeuro.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_txtDDepbpesoKeyPressed

    private void txtDDepbpesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbpesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbpesoKeyTyped

    private void cbDepbancarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbDepbancarioActionPerformed
        if(cbDepbancario.isSelected()){
            habilitaDepb(true,0);
            // Deposit entry starts at the bank combo. Enter then moves to the deposit number and
            // on through the currency amounts.
            cmbBanco.requestFocus();
        }else{
            habilitaDepb(false,1);
        }
    }//GEN-LAST:event_cbDepbancarioActionPerformed

    private void cbDepbancarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbDepbancarioKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbDepbancarioKeyPressed

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtNumdeposito.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    private void txtNumdepositoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumdepositoFocusGained
        txtNumdeposito.selectAll();
    }//GEN-LAST:event_txtNumdepositoFocusGained

    private void txtNumdepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumdepositoKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbguarani.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumdepositoKeyPressed

    private void txtNumdepositoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumdepositoKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumdepositoKeyTyped

    private void txtMediogiroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMediogiroKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtNumgiro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMediogiroKeyPressed

    private void txtMediogiroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMediogiroFocusGained
        txtMediogiro.selectAll();
    }//GEN-LAST:event_txtMediogiroFocusGained

    private void txtMediogiroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMediogiroKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtMediogiroKeyTyped

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusGained
        txtDefectivoguarani.selectAll();
    }//GEN-LAST:event_txtDefectivoguaraniFocusGained

    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusLost
        if(txtDefectivoguarani.getText().equals("")){
            txtDefectivoguarani.setText("0,00");
        }
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }//GEN-LAST:event_txtDefectivoguaraniFocusLost

    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivodolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyPressed

    /**
     * On every key release the cash guarani field is re-masked with mascaraDecimal. This is the
     * only amount field here that formats while typing instead of only on focus loss.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyReleased
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }//GEN-LAST:event_txtDefectivoguaraniKeyReleased

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyTyped

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A null owner with modal true lets the dialog run standalone. Closing the window
                // exits the JVM, which only applies to this launcher path.
                FormCobroCompleto dialog = new FormCobroCompleto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    
    private double totintpagado=0;
    
    private String fecha="";
    private List<ChequeVO> cheques;
    /**
     * Field initializers run in textual order, so buscaPar() runs after inte and conf are loaded.
     * It must not depend on any field declared below it, such as formato or hora.
     */
    private ParametroVO para=buscaPar();
    /**
     * SimpleDateFormat is not thread-safe. These instances are only fine if they are used from the
     * Swing event thread, as the handlers here are.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");

    /**
     * Asks for confirmation first and resets only on return status 1. After that it disables every
     * payment method, drops the collected cheques and runs ini() to rebuild the form state.
     */
    private void cancelar() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea Cancelar pago?");
        d.show();
        if (d.getReturnStatus() == 1) {
            try {
                habilitaPago(false, 1);  
                // Setting cheques to null, not an empty list, means code that reads cheques after
                // a cancel must handle null.
                cheques=null;
                ini();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Applies the same enable flag and mode to all seven payment methods, in a fixed order. A new
     * payment method has to be added here, or cancelling will not reset it.
     */
    private void habilitaPago(boolean t,int i) {
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
        habilitaGiro(t,i);
        habilitaDepb(t,i);
    }
    
}
