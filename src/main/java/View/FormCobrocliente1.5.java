/*
 * Collects a customer payment split across cheque, credit card, debit card and note, each entered
 * in five currency fields (guarani, dolar, real, peso, euro), and keeps running amounts in shared
 * double fields. Each amount field has a calcula method that takes the field's previous amount out
 * of saldo and out of its method total, adds the newly parsed amount, refreshes that method's
 * total label and then calls calculaVuelto. The habilita methods enable or disable one method's
 * inputs and, when i is 1, reset them to "0,00" and rerun the calcula methods so the old amounts
 * leave the running totals. cargaCombos fills the two card combos from DAOTargeta, and ini fills
 * the total, saldo and exonerado labels according to moneda, locks two tabs and ends with
 * calculaFaltante.
 */
package View;
import Controler.DAOTargeta;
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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class FormCobrocliente1 extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    /**
     * Payment tabs; every branch of ini selects index 1 and disables indexes 0 and 6, so this pane
     * must hold at least seven tabs or setEnabledAt throws.
     */
    private JTabbedPane tpFormaPago;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoreal;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoeuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaldolar;
    private JLabel lbTotalreal;
    private JLabel lbTotalpeso;
    private JLabel lbTotaleuro;
    /**
     * ini writes into these labels exactly the values it writes into the matching lbSaldo labels.
     */
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoreal;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradoeuro;
    private JLabel lbInteres;
    /**
     * The habilita methods set these boxes to their t argument only when called with i equal to 1.
     */
    private JCheckBox cbCheque;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JCheckBox cbNota;
    /**
     * Read through ut.cambNumero by the matching calcula method; the habilita method for the same
     * payment type resets each one to "0,00".
     */
    private JTextField txtDchequeguarani;
    private JTextField txtDchequedolar;
    private JTextField txtDchequereal;
    private JTextField txtDchequepeso;
    private JTextField txtDchequeeuro;
    private JTextField txtNumtcredito;
    /**
     * Filled by cargaCombos with "codigo - descripcion" entries; habilitaTcredito selects index 0,
     * so the combo must already hold an item by then.
     */
    private JComboBox cmbTcredito;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcredolar;
    private JTextField txtDtcrereal;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcreeuro;
    private JTextField txtNumtdebito;
    private JComboBox cmbTdebito;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebreal;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotadolar;
    private JTextField txtDnotareal;
    private JTextField txtDnotapeso;
    private JTextField txtDnotaeuro;
    /**
     * Per-method totals, rewritten with ut.cambDecimal after every calcula call for that method.
     */
    private JLabel lbTotalcheque;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalBoleta;
    // fin declaracion de variables y lineas creadas por el form
   
    private utGen ut=new utGen();
    /**
     * Amount to collect, expressed in the currency chosen by moneda; ini shows it raw in that
     * currency's label and derives the others from it.
     */
    private double total;
    /**
     * Shown as-is in lbInteres by every branch of ini.
     */
    private double totalinteres;
    /**
     * Last cheque amount accepted from each currency field, kept as typed rather than converted;
     * the calcula methods need it to take the old contribution back out before adding the new one.
     */
    private double totalcguarani,totalcdolar,totalcreal,totalcpeso,totalceuro;
    /**
     * Same bookkeeping as the cheque fields, for the credit card amounts.
     */
    private double totaltcguarani,totaltcdolar,totaltcreal,totaltcpeso,totaltceuro;
    /**
     * Same bookkeeping, for the debit card amounts.
     */
    private double totaltdguarani,totaltddolar,totaltdreal,totaltdpeso,totaltdeuro;
    /**
     * Same bookkeeping, for the note amounts shown in lbTotalBoleta.
     */
    private double totalnguarani,totalndolar,totalnreal,totalnpeso,totalneuro;
    /**
     * Every calcula call changes saldo and its own method total by the same difference, so saldo
     * gathers all accepted amounts of all four methods while each method total gathers only its
     * own.
     */
    private double saldo,totalcheque,totaltcredito,totaltdebito,totalnota;
    /**
     * Picks the ini branch: 0, 1 and 2 have their own branches and every other value takes the
     * last one.
     */
    private int moneda;


    /**
     * t enables or disables the five cheque fields; i equal to 1 additionally syncs the checkbox
     * and zeroes the amounts so the running totals drop the cheque contribution.
     */
    private void habilitaCheque(boolean t,int i) {
        txtDchequeguarani.setEnabled(t); 
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        // With any other i only the enabled state changes, and the amounts already counted in
        // saldo and totalcheque stay counted.
        if(i==1){
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            // Rerunning each calcula method after the reset swaps the stored amount for the reset
            // text's value, which removes the old cheque amounts from saldo and totalcheque.
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        }
    }
    /**
     * Example: saldo 120000, totalcguarani 50000, field now reads 80000; saldo drops to 70000,
     * totalcguarani becomes 80000 and saldo rises to 150000, and totalcheque moves by the same net
     * 30000.
     */
    private void calculaCguarani(){
        double valor=ut.cambNumero(txtDchequeguarani.getText());
        // The old amount must come out before totalcguarani is overwritten, otherwise the previous
        // entry could no longer be subtracted and would stay counted twice.
        saldo=saldo-totalcguarani;
        totalcheque=totalcheque-totalcguarani;
        totalcguarani=valor;
        saldo=saldo+totalcguarani;
        totalcheque=totalcheque+totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Both the old and the new dolar amount pass through ut.aGuarani with code 1, so the part
     * removed is computed the same way as the part that was added.
     */
    private void calculaCdolar(){
        double valor=ut.cambNumero(txtDchequedolar.getText());
        saldo=saldo-ut.aGuarani(totalcdolar,1);
        totalcheque=totalcheque-ut.aGuarani(totalcdolar,1);
        totalcdolar=valor;
        saldo=saldo+ut.aGuarani(totalcdolar,1);
        totalcheque=totalcheque+ut.aGuarani(totalcdolar,1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Same swap as calculaCdolar, using code 2 for the real field.
     */
    private void calculaCreal(){
        double valor=ut.cambNumero(txtDchequereal.getText());
        saldo=saldo-ut.aGuarani(totalcreal,2);
        totalcheque=totalcheque-ut.aGuarani(totalcreal,2);
        totalcreal=valor;
        saldo=saldo+ut.aGuarani(totalcreal,2);
        totalcheque=totalcheque+ut.aGuarani(totalcreal,2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Same swap, using code 3 for the peso field.
     */
    private void calculaCpeso(){
        double valor=ut.cambNumero(txtDchequepeso.getText());
        saldo=saldo-ut.aGuarani(totalcpeso,3);
        totalcheque=totalcheque-ut.aGuarani(totalcpeso,3);
        totalcpeso=valor;
        saldo=saldo+ut.aGuarani(totalcpeso,3);
        totalcheque=totalcheque+ut.aGuarani(totalcpeso,3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Same swap, using code 4 for the euro field.
     */
    private void calculaCeuro(){
        double valor=ut.cambNumero(txtDchequeeuro.getText());
        saldo=saldo-ut.aGuarani(totalceuro,4);
        totalcheque=totalcheque-ut.aGuarani(totalceuro,4);
        totalceuro=valor;
        saldo=saldo+ut.aGuarani(totalceuro,4);
        totalcheque=totalcheque+ut.aGuarani(totalceuro,4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Besides the five amounts it also toggles the card number and card combo; with i equal to 1
     * it resets the number to "0" and the combo to index 0, which throws if cargaCombos has not
     * filled the combo yet.
     */
    private void habilitaTcredito(boolean t,int i) {
        txtDtcreguarani.setEnabled(t); 
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if(i==1){
            cbTcredito.setSelected(t);
            txtNumtcredito.setText("0");
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            // Replays all five credit calcula methods so the reset amounts replace the stored ones
            // in saldo and totaltcredito.
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }
    /**
     * Same subtract-old, store-new, add-new pattern as the cheque methods, feeding totaltcredito
     * and lbTotalTargetaCre; the guarani amount is added without ut.aGuarani.
     */
    private void calculaTcguarani(){
        double valor=ut.cambNumero(txtDtcreguarani.getText());
        saldo=saldo-totaltcguarani;
        totaltcredito=totaltcredito-totaltcguarani;
        totaltcguarani=valor;
        saldo=saldo+totaltcguarani;
        totaltcredito=totaltcredito+totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Codes 1 to 4 for dolar, real, peso and euro match the ones the cheque methods use.
     */
    private void calculaTcdolar(){
        double valor=ut.cambNumero(txtDtcredolar.getText());
        saldo=saldo-ut.aGuarani(totaltcdolar,1);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcdolar,1);
        totaltcdolar=valor;
        saldo=saldo+ut.aGuarani(totaltcdolar,1);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcdolar,1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcreal(){
        double valor=ut.cambNumero(txtDtcrereal.getText());
        saldo=saldo-ut.aGuarani(totaltcreal,2);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcreal,2);
        totaltcreal=valor;
        saldo=saldo+ut.aGuarani(totaltcreal,2);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcreal,2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcpeso(){
        double valor=ut.cambNumero(txtDtcrepeso.getText());
        saldo=saldo-ut.aGuarani(totaltcpeso,3);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcpeso,3);
        totaltcpeso=valor;
        saldo=saldo+ut.aGuarani(totaltcpeso,3);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcpeso,3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTceuro(){
        double valor=ut.cambNumero(txtDtcreeuro.getText());
        saldo=saldo-ut.aGuarani(totaltceuro,4);
        totaltcredito=totaltcredito-ut.aGuarani(totaltceuro,4);
        totaltceuro=valor;
        saldo=saldo+ut.aGuarani(totaltceuro,4);
        totaltcredito=totaltcredito+ut.aGuarani(totaltceuro,4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Mirror of habilitaTcredito for the debit card fields, combo and totaltdebito; the same combo
     * precondition holds when i is 1.
     */
    private void habilitaTdebito(boolean t,int i) {
        txtDtdebguarani.setEnabled(t); 
        txtDtdebdolar.setEnabled(t);
        txtDtdebreal.setEnabled(t);
        txtDtdebpeso.setEnabled(t);
        txtDtdebeuro.setEnabled(t);
        txtNumtdebito.setEnabled(t);
        cmbTdebito.setEnabled(t);
        if(i==1){
            cbTdebito.setSelected(t);
            txtNumtdebito.setText("0");
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            // Replays the five debit calcula methods so the reset amounts replace the stored ones.
            calculaTdguarani();
            calculaTddolar();
            calculaTdreal();
            calculaTdpeso();
            calculaTdeuro();
        }
    }
    /**
     * Same swap pattern, feeding totaltdebito and lbTotalTargetaDeb.
     */
    private void calculaTdguarani(){
        double valor=ut.cambNumero(txtDtdebguarani.getText());
        saldo=saldo-totaltdguarani;
        totaltdebito=totaltdebito-totaltdguarani;
        totaltdguarani=valor;
        saldo=saldo+totaltdguarani;
        totaltdebito=totaltdebito+totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Dolar debit amount passes through ut.aGuarani code 1 on both removal and addition.
     */
    private void calculaTddolar(){
        double valor=ut.cambNumero(txtDtdebdolar.getText());
        saldo=saldo-ut.aGuarani(totaltddolar,1);
        totaltdebito=totaltdebito-ut.aGuarani(totaltddolar,1);
        totaltddolar=valor;
        saldo=saldo+ut.aGuarani(totaltddolar,1);
        totaltdebito=totaltdebito+ut.aGuarani(totaltddolar,1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdreal(){
        double valor=ut.cambNumero(txtDtdebreal.getText());
        saldo=saldo-ut.aGuarani(totaltdreal,2);
        totaltdebito=totaltdebito-ut.aGuarani(totaltdreal,2);
        totaltdreal=valor;
        saldo=saldo+ut.aGuarani(totaltdreal,2);
        totaltdebito=totaltdebito+ut.aGuarani(totaltdreal,2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdpeso(){
        double valor=ut.cambNumero(txtDtdebpeso.getText());
        saldo=saldo-ut.aGuarani(totaltdpeso,3);
        totaltdebito=totaltdebito-ut.aGuarani(totaltdpeso,3);
        totaltdpeso=valor;
        saldo=saldo+ut.aGuarani(totaltdpeso,3);
        totaltdebito=totaltdebito+ut.aGuarani(totaltdpeso,3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdeuro(){
        double valor=ut.cambNumero(txtDtdebeuro.getText());
        saldo=saldo-ut.aGuarani(totaltdeuro,4);
        totaltdebito=totaltdebito-ut.aGuarani(totaltdeuro,4);
        totaltdeuro=valor;
        saldo=saldo+ut.aGuarani(totaltdeuro,4);
        totaltdebito=totaltdebito+ut.aGuarani(totaltdeuro,4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Mirror of habilitaCheque for the note fields; no number or combo is involved.
     */
    private void habilitaNota(boolean t, int i) {
        txtDnotaguarani.setEnabled(t); 
        txtDnotadolar.setEnabled(t);
        txtDnotareal.setEnabled(t);
        txtDnotapeso.setEnabled(t);
        txtDnotaeuro.setEnabled(t);
        if(i==1){
            cbNota.setSelected(t);
            txtDnotaguarani.setText("0,00");
            txtDnotadolar.setText("0,00");
            txtDnotapeso.setText("0,00");
            txtDnotareal.setText("0,00");
            txtDnotaeuro.setText("0,00");
            // Replays the five note calcula methods so the reset amounts leave saldo and
            // totalnota.
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }
    }
    /**
     * Same swap pattern, feeding totalnota; its running total is shown in lbTotalBoleta.
     */
    private void calculaNguarani(){
        double valor=ut.cambNumero(txtDnotaguarani.getText());
        saldo=saldo-totalnguarani;
        totalnota=totalnota-totalnguarani;
        totalnguarani=valor;
        saldo=saldo+totalnguarani;
        totalnota=totalnota+totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Dolar note amount, converted with code 1 on both removal and addition like the other dolar
     * methods.
     */
    private void calculaNdolar(){
        double valor=ut.cambNumero(txtDnotadolar.getText());
        saldo=saldo-ut.aGuarani(totalndolar,1);
        totalnota=totalnota-ut.aGuarani(totalndolar,1);
        totalndolar=valor;
        saldo=saldo+ut.aGuarani(totalndolar,1);
        totalnota=totalnota+ut.aGuarani(totalndolar,1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNreal(){
        double valor=ut.cambNumero(txtDnotareal.getText());
        saldo=saldo-ut.aGuarani(totalnreal,2);
        totalnota=totalnota-ut.aGuarani(totalnreal,2);
        totalnreal=valor;
        saldo=saldo+ut.aGuarani(totalnreal,2);
        totalnota=totalnota+ut.aGuarani(totalnreal,2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNpeso(){
        double valor=ut.cambNumero(txtDnotapeso.getText());
        saldo=saldo-ut.aGuarani(totalnpeso,3);
        totalnota=totalnota-ut.aGuarani(totalnpeso,3);
        totalnpeso=valor;
        saldo=saldo+ut.aGuarani(totalnpeso,3);
        totalnota=totalnota+ut.aGuarani(totalnpeso,3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNeuro(){
        double valor=ut.cambNumero(txtDnotaeuro.getText());
        saldo=saldo-ut.aGuarani(totalneuro,4);
        totalnota=totalnota-ut.aGuarani(totalneuro,4);
        totalneuro=valor;
        saldo=saldo+ut.aGuarani(totalneuro,4);
        totalnota=totalnota+ut.aGuarani(totalneuro,4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Both combos receive the same entries in the same order, so index k means the same card in
     * either combo; items are appended to whatever the combos already hold, and an empty list
     * leaves them unchanged.
     */
    private void cargaCombos(){
        List<TargetaVO> lista=DAOTargeta.listaTargeta();
        for(int i=0;i<lista.size();i++){
            TargetaVO targeta=lista.get(i);
            cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
    }
    /**
     * Fills the display labels from total and saldo as they stand, then hands over to
     * calculaFaltante; the amount labels are not refreshed here when calcula methods later change
     * saldo.
     */
    private void ini(){
        // moneda 0: total and saldo go raw into the guarani labels and through ut.aCambio with
        // codes 1 to 4 for the other four currencies.
        if(moneda==0){
            lbTotalguarani.setText(ut.cambDecimal(total)); 
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
            lbSaldoguarani.setText(ut.cambDecimal(saldo)); 
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            // The exonerado labels repeat the saldo values in every branch.
            lbExoneradoguarani.setText(ut.cambDecimal(saldo)); 
            lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            // All four branches end with the same tab state: tab 1 selected, tabs 0 and 6
            // disabled.
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }else if(moneda==1) {
            lbTotalguarani.setText(ut.cambDecimal(ut.aCambioX(total,1))); 
            lbTotaldolar.setText(ut.cambDecimal(total));
            // total1 and saldo1 are computed once so the real, peso and euro labels all start from
            // the same intermediate value shown in the guarani label.
            double total1=ut.aCambioX(total,1);
            double saldo1=ut.aCambioX(saldo,1);
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total1,2)));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total1,3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total1,4)));
            lbSaldoguarani.setText(ut.cambDecimal(ut.aCambioX(saldo, 1))); 
            lbSaldodolar.setText(ut.cambDecimal(saldo));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo1,2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo1,3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo1,4)));
            lbExoneradoguarani.setText(ut.cambDecimal(saldo1)); 
            lbExoneradodolar.setText(ut.cambDecimal(saldo));
            lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo1, 2)));
            lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo1, 3)));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo1, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }else if(moneda==2) {
            lbTotalguarani.setText(ut.cambDecimal(ut.aCambio(total,0))); 
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total,1)));
            lbTotalreal.setText(ut.cambDecimal(total));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total,3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total,4)));
            lbSaldoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(saldo));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbExoneradoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbExoneradoreal.setText(ut.cambDecimal(saldo));
            lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }else{
            lbTotalguarani.setText(ut.cambDecimal(ut.aCambio(total,0))); 
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total,1)));
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total,2)));
            lbTotalpeso.setText(ut.cambDecimal(total));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total,4)));
            lbSaldoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbSaldopeso.setText(ut.cambDecimal(saldo));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbExoneradoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbExoneradopeso.setText(ut.cambDecimal(saldo));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }
       // Runs once after whichever branch filled the labels.
       calculaFaltante();
    }
}
