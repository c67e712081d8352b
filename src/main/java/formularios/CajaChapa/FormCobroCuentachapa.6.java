/*
 * Tallies a payment split across euro cash, cheques, credit cards, debit cards, bank transfers and
 * notes, most of them entered in up to five currencies. Each amount field has its own calcula
 * method that parses the field with utGen, converts any non-guarani amount with aGuaraniHVN and a
 * per-currency code, and swaps that field's previous contribution for the new one in both its
 * group total and the shared saldo. After each swap it rewrites the group's label and calls
 * calculaVuelto. The habilita methods enable or disable a group's inputs and, when asked to reset,
 * zero the fields and rerun the group's calcula methods so the old amounts leave the totals. Card
 * and bank combos are filled from DAOTargeta and DAOBanco.
 */
package formularios.CajaChapa;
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

/**
 * All running totals are instance fields, so one dialog instance holds one payment in progress;
 * only cmbBanco and cargaBanco are static and therefore shared by every instance.
 */
public class FormCobroCuentachapa extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred {

    private JCheckBox cbBanco;
    private JCheckBox cbCheque;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    /**
     * Public and static so the static cargaBanco can refill it without an instance; all dialogs
     * share whichever combo was last assigned here.
     */
    public static JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JLabel lbTotalBoleta;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaCre1;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalcheque;
    private JLabel lbTotalefectivo;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private JTextField txtDefectivoeuro;
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
    private JTextField txtDtcredolar;
    private JTextField txtDtcredolar1;
    private JTextField txtDtcreeuro;
    private JTextField txtDtcreeuro1;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcreguarani1;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcrepeso1;
    private JTextField txtDtcrereal;
    private JTextField txtDtcrereal1;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebeuro;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebreal;
    private JTextField txtNumtcredito;
    private JTextField txtNumtcredito1;
    private JTextField txtNumtdebito;
 
    /**
     * Supplies the three helpers used throughout: cambNumero parses field text, cambDecimal
     * formats totals for labels, and aGuaraniHVN converts an amount using a currency code.
     */
    private utGen ut = new utGen();
    /**
     * Last value read from each amount field, kept in that field's own currency rather than
     * converted; a calcula method needs it to remove the field's old contribution before adding
     * the new one. The c, tc, td, n and ba groups belong to the cheque, credit card, debit card,
     * note and bank calcula methods respectively, and totaleeuro belongs to calculaEeuro.
     */
    private double totaleeuro, totalcguarani, totalcdolar, totalcreal, totalcpeso, totalceuro, totaltcguarani, totaltcdolar,
            totaltcreal, totaltcpeso, totaltceuro, totaltdguarani, totaltddolar, totaltdreal, totaltdpeso, totaltdeuro,
            totalnguarani, totalndolar, totalnreal, totalnpeso, totalneuro, totalbaguarani, totalbadolar, totalbareal, totalbapeso,totalbaeuro;
    /**
     * Group totals after conversion, one per label, plus saldo, the running sum every calcula
     * method adjusts across all groups; totalefectivo is changed here only by the euro cash field.
     */
    private double saldo, totalefectivo, totalcheque, totaltcredito, totalbaredito, totaltdebito, totalnota;
    
 
 

    
    /**
     * Recomputes the euro cash contribution from txtDefectivoeuro, using code 4 like every other
     * euro method.
     */
    private void calculaEeuro(){
        double valor = ut.cambNumero(txtDefectivoeuro.getText());
        // The old euro amount is converted and subtracted before totaleeuro is overwritten; doing
        // it after would subtract the new value instead and leave the old one counted forever.
        saldo = saldo - ut.aGuaraniHVN(totaleeuro, 4);
        totalefectivo = totalefectivo - ut.aGuaraniHVN(totaleeuro, 4);
        totaleeuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totaleeuro, 4);
        totalefectivo = totalefectivo + ut.aGuaraniHVN(totaleeuro, 4);
        // The label shows only the cash total, while saldo carries the same change so
        // calculaVuelto sees it.
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
     

   
    
    /**
     * Turns the five cheque amount fields on or off; i equal to 1 also syncs the checkbox and
     * resets the fields, any other value only toggles them.
     */
    private void habilitaCheque(boolean t, int i) {
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        // Only the texts are reset here; the cheque totals and saldo change again only when a
        // calculaC method runs.
        if (i == 1) {
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            
        }
    }
     
    
     //cheque en guarani
    private void calculaCguarani(){
        // Guarani cheques are added without conversion. Example: totalcguarani 100000, totalcheque
        // 100000, saldo 150000, new text 250000; saldo becomes 150000 - 100000 + 250000 = 300000
        // and totalcheque 0 + 250000 = 250000.
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        // Removing the previous value first makes the method idempotent: calling it twice with
        // unchanged text leaves saldo and totalcheque where they were.
        saldo = saldo - totalcguarani;
        totalcheque = totalcheque - totalcguarani;
        totalcguarani = valor;
        saldo = saldo + totalcguarani;
        totalcheque = totalcheque + totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//cheques en dolar
    private void calculaCdolar(){
        double valor = ut.cambNumero(txtDchequedolar.getText());
        // Code 1 is the one every dollar method passes; the dollar amount itself stays unconverted
        // in totalcdolar and is converted again on the next call to remove it.
        saldo = saldo - ut.aGuaraniHVN(totalcdolar, 1);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalcdolar, 1);
        totalcdolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totalcdolar, 1);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalcdolar, 1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//ceques en reales 
    private void calculaCreal(){
        double valor = ut.cambNumero(txtDchequereal.getText());
        // Same swap with code 2, shared by all the real methods.
        saldo = saldo - ut.aGuaraniHVN(totalcreal, 2);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalcreal, 2);
        totalcreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totalcreal, 2);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//cheques en peso
    private void calculaCpeso(){
        double valor = ut.cambNumero(txtDchequepeso.getText());
        // Same swap with code 3, shared by all the peso methods.
        saldo = saldo - ut.aGuaraniHVN(totalcpeso, 3);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalcpeso, 3);
        totalcpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totalcpeso, 3);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//cheques en euros
    private void calculaCeuro(){
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        // Same swap with code 4, shared by all the euro methods.
        saldo = saldo - ut.aGuaraniHVN(totalceuro, 4);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalceuro, 4);
        totalceuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totalceuro, 4);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
     

   
    /**
     * Enables or disables the credit card amounts, card number and card combo together; with i
     * equal to 1 it also syncs the checkbox and resets everything.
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
            txtNumtcredito.setText("0");
            // JComboBox.setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so
            // cargaCombos must have added at least one card type before a reset.
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            // Rerunning every credit calcula after zeroing the texts pulls each old amount out of
            // totaltcredito and saldo; with all five at zero both drop by exactly the previous
            // credit total.
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }

    /**
     * Same enable-and-reset pattern for the bank transfer group, which uses the fields suffixed 1
     * and cmbBanco.
     */
    private void habilitaBanco(boolean t, int i) {
        txtDtcreguarani1.setEnabled(t);
        txtDtcredolar1.setEnabled(t);
        txtDtcrereal1.setEnabled(t);
        txtDtcrepeso1.setEnabled(t);
        txtDtcreeuro1.setEnabled(t);
        txtNumtcredito1.setEnabled(t);
        cmbBanco.setEnabled(t);
        if (i == 1) {
            cbBanco.setSelected(t);
            // The reference number is cleared to an empty string here, whereas the card groups
            // reset their numbers to 0.
            txtNumtcredito1.setText("");
            // Needs cargaBanco to have put at least one bank in cmbBanco, for the same
            // setSelectedIndex reason as the card combos.
            cmbBanco.setSelectedIndex(0);
            txtDtcreguarani1.setText("0,00");
            txtDtcredolar1.setText("0,00");
            txtDtcrepeso1.setText("0,00");
            txtDtcrereal1.setText("0,00");
            txtDtcreeuro1.setText("0,00");
            calculaBaguarani();
            calculaBadolar();
            calculaBareal();
            calculaBapeso();
            calculaBaeuro();
        }
    }
    
      //Transferencia bancaria en GUARANI
    private void calculaBaguarani(){
        // Bank transfer amounts accumulate in totalbaredito and are shown on lbTotalTargetaCre1; a
        // guarani amount, like the other guarani methods, enters without conversion.
        double valor = ut.cambNumero(txtDtcreguarani1.getText());
        saldo = saldo - totalbaguarani;
        totalbaredito = totalbaredito - totalbaguarani;
        totalbaguarani = valor;
        saldo = saldo + totalbaguarani;
        totalbaredito = totalbaredito + totalbaguarani;
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//Transferencia bancaria en dolares
    private void calculaBadolar(){
        double valor = ut.cambNumero(txtDtcredolar1.getText());
        // Dollar transfer swap with code 1; totalbadolar keeps the raw dollar figure between
        // calls.
        saldo = saldo - ut.aGuaraniHVN(totalbadolar, 1);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbadolar, 1);
        totalbadolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbadolar, 1);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbadolar, 1);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//transferencias bancarias en reales 
    private void calculaBareal(){
        double valor = ut.cambNumero(txtDtcrereal1.getText());
        // Real transfer swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totalbareal, 2);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbareal, 2);
        totalbareal = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbareal, 2);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbareal, 2);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//transferencias bancarias en peso
    private void calculaBapeso(){
        double valor = ut.cambNumero(txtDtcrepeso1.getText());
        // Peso transfer swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totalbapeso, 3);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbapeso, 3);
        totalbapeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbapeso, 3);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbapeso, 3);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//transferencias bancarias en euros
    private void calculaBaeuro(){
        double valor = ut.cambNumero(txtDtcreeuro1.getText());
        // Euro transfer swap with code 4; this is the last one habilitaBanco reruns during a
        // reset.
        saldo = saldo - ut.aGuaraniHVN(totalbaeuro, 4);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbaeuro, 4);
        totalbaeuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbaeuro, 4);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbaeuro, 4);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }
     
    //Tarjeta Credito en GUARANI
    private void calculaTcguarani(){
        // Credit card amounts feed totaltcredito and lbTotalTargetaCre; the guarani field is taken
        // as is.
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo = saldo - totaltcguarani;
        totaltcredito = totaltcredito - totaltcguarani;
        totaltcguarani = valor;
        saldo = saldo + totaltcguarani;
        totaltcredito = totaltcredito + totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//Tarjeta credito en dolares
    private void calculaTcdolar(){
        double valor = ut.cambNumero(txtDtcredolar.getText());
        // Dollar credit swap: subtract the old converted amount, store the raw new amount, add it
        // back converted.
        saldo = saldo - ut.aGuaraniHVN(totaltcdolar, 1);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltcdolar, 1);
        totaltcdolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltcdolar, 1);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltcdolar, 1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//tarjeta credito en reales 
    private void calculaTcreal(){
        double valor = ut.cambNumero(txtDtcrereal.getText());
        // Real credit swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totaltcreal, 2);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltcreal, 2);
        totaltcreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltcreal, 2);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//tarjeta credito en peso
    private void calculaTcpeso(){
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        // Peso credit swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totaltcpeso, 3);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltcpeso, 3);
        totaltcpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltcpeso, 3);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//tarjeta credito en euros
    private void calculaTceuro(){
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        // Euro credit swap with code 4.
        saldo = saldo - ut.aGuaraniHVN(totaltceuro, 4);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltceuro, 4);
        totaltceuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltceuro, 4);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

     
    /**
     * Enables or disables the debit card amounts, number and combo; with i equal to 1 it also
     * syncs the checkbox, zeroes the fields and recalculates.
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
            // Depends on cargaCombos having filled cmbTdebito, since selecting index 0 fails on an
            // empty combo.
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            // The five recalculations remove the previous debit amounts from totaltdebito and
            // saldo, as the credit reset does.
            calculaTdguarani();
            calculaTddolar();
            calculaTdreal();
            calculaTdpeso();
            calculaTdeuro();
        }
    }
    
    //Tarjeta debito en GUARANI
    private void calculaTdguarani(){
        // Debit card amounts feed totaltdebito and lbTotalTargetaDeb; the guarani field needs no
        // conversion.
        double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo = saldo - totaltdguarani;
        totaltdebito = totaltdebito - totaltdguarani;
        totaltdguarani = valor;
        saldo = saldo + totaltdguarani;
        totaltdebito = totaltdebito + totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//Tarjeta debito en dolares
    private void calculaTddolar(){
        double valor = ut.cambNumero(txtDtdebdolar.getText());
        // Dollar debit swap with code 1.
        saldo = saldo - ut.aGuaraniHVN(totaltddolar, 1);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltddolar, 1);
        totaltddolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltddolar, 1);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltddolar, 1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//tarjeta debito en reales 
    private void calculaTdreal(){
        double valor = ut.cambNumero(txtDtdebreal.getText());
        // Real debit swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totaltdreal, 2);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltdreal, 2);
        totaltdreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltdreal, 2);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//tarjeta debito en peso
    private void calculaTdpeso(){
        double valor = ut.cambNumero(txtDtdebpeso.getText());
        // Peso debit swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totaltdpeso, 3);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltdpeso, 3);
        totaltdpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltdpeso, 3);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//tarjeta debito en euros
    private void calculaTdeuro(){
        double valor = ut.cambNumero(txtDtdebeuro.getText());
        // Euro debit swap with code 4.
        saldo = saldo - ut.aGuaraniHVN(totaltdeuro, 4);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltdeuro, 4);
        totaltdeuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltdeuro, 4);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
   
    

    /**
     * Note group toggle; this group has no number field or combo, only the five amounts and the
     * checkbox.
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
            // Recalculating after zeroing takes every previous note amount back out of totalnota
            // and saldo.
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }
    }
    //cargar notas en guarani
    private void calculaNguarani(){
        // Note amounts accumulate in totalnota, shown on lbTotalBoleta; the guarani value is used
        // unconverted.
        double valor = ut.cambNumero(txtDnotaguarani.getText());
        saldo = saldo - totalnguarani;
        totalnota = totalnota - totalnguarani;
        totalnguarani = valor;
        saldo = saldo + totalnguarani;
        totalnota = totalnota + totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en dolares
    private void calculaNdolar(){
        double valor = ut.cambNumero(txtDnotadolar.getText());
        // Dollar note swap with code 1.
        saldo = saldo - ut.aGuaraniHVN(totalndolar, 1);
        totalnota = totalnota - ut.aGuaraniHVN(totalndolar, 1);
        totalndolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totalndolar, 1);
        totalnota = totalnota + ut.aGuaraniHVN(totalndolar, 1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en reales 
    private void calculaNreal(){
        double valor = ut.cambNumero(txtDnotareal.getText());
        // Real note swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totalnreal, 2);
        totalnota = totalnota - ut.aGuaraniHVN(totalnreal, 2);
        totalnreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totalnreal, 2);
        totalnota = totalnota + ut.aGuaraniHVN(totalnreal, 2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en peso
    private void calculaNpeso(){
        double valor = ut.cambNumero(txtDnotapeso.getText());
        // Peso note swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totalnpeso, 3);
        totalnota = totalnota - ut.aGuaraniHVN(totalnpeso, 3);
        totalnpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totalnpeso, 3);
        totalnota = totalnota + ut.aGuaraniHVN(totalnpeso, 3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en euros
    private void calculaNeuro(){
        double valor = ut.cambNumero(txtDnotaeuro.getText());
        // Euro note swap with code 4.
        saldo = saldo - ut.aGuaraniHVN(totalneuro, 4);
        totalnota = totalnota - ut.aGuaraniHVN(totalneuro, 4);
        totalneuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totalneuro, 4);
        totalnota = totalnota + ut.aGuaraniHVN(totalneuro, 4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
     
   
     
    /**
     * Fills both card combos from the single list returned by DAOTargeta.listaTargeta, so credit
     * and debit offer the same card types in the same order.
     */
    private void cargaCombos() {
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        // The combos are not cleared first, so each further call appends the whole list again.
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            // Items are display strings such as code, space, dash, space, description; whatever
            // reads the selection back has to split this text to recover the code.
            String item = targeta.getCodigo() + " - " + targeta.getDescripcion();
            cmbTcredito.addItem(item);
            cmbTdebito.addItem(item);
        }
    }

    

    /**
     * Refills the shared bank combo from DAOBanco.listaBanco using the same code and description
     * format as the card items.
     */
    public static void cargaBanco() {
        // Clearing first means repeated calls replace the list instead of duplicating it; with an
        // empty bank list the combo stays empty and a later habilitaBanco reset would fail on
        // setSelectedIndex(0).
        cmbBanco.removeAllItems();
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
            BancoVO targeta = lista.get(i);
            String item = targeta.getCodigo() + " - " + targeta.getDescripcion();
            cmbBanco.addItem(item);
        }
    }
   
}
