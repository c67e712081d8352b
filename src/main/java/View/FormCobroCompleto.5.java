package View;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class FormCobroCompleto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{
    /**
     * Amount due, in guaraníes, compared against saldo to decide between change and an amount
     * still owed.
     */
    private double total;
    private utGen ut = new utGen();
    /**
     * Last guaraní cash amount applied to saldo, kept so the next edit can subtract it.
     */
    private double totaleguarani;
    /**
     * The dollar, real, peso and euro fields below hold the last amounts applied, each in its own
     * currency. They are converted to guaraníes only when added to or removed from saldo.
     */
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    /**
     * Running total tendered in guaraníes, across every payment form that updates it.
     */
    private double saldo;
    /**
     * Cash-only portion of saldo in guaraníes, shown in lbTotalefectivo.
     */
    private double totalefectivo;

    /**
     * Function-key shortcuts for the payment dialog. Each one selects a tab and clicks the
     * matching checkbox. The tab indexes 1 to 7 must stay in the same order as the payment tabs;
     * reordering tabs without updating them would pair a key with the wrong form. F5 and F8
     * forward to Accept and Cancel. Several checks are independent ifs, but only one key code can
     * match a given event.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F2){
            this.tpFormaPago.setSelectedIndex(1);
            this.cbEfectivo.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F3){
            this.tpFormaPago.setSelectedIndex(2);
            this.cbCheque.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F4){
            this.tpFormaPago.setSelectedIndex(3);
            this.cbTcredito.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F6){
            this.tpFormaPago.setSelectedIndex(4);
            this.cbTdebito.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F7){
            this.tpFormaPago.setSelectedIndex(5);
            this.cbNota.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F1){
            this.tpFormaPago.setSelectedIndex(6);
            this.cbGiro.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F12){
            this.tpFormaPago.setSelectedIndex(7);
            this.cbDepbancario.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F5){
            this.btnAceptar.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F8){
            this.btnCancelar.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F11){
        }
    }

    /**
     * Asks for confirmation and closes the dialog only when the dialog returns status 1. Any other
     * answer leaves the collection screen open.
     */
    private void salir() {
        DialogoAviso d=new DialogoAviso(this,true,"Desea volver a Cobros?");
        d.show();
        if(d.getReturnStatus()==1){
            try {
                this.dispose();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }               
    }
    
    /**
     * Fills every "F" field with the amount still owed, total minus saldo, in guaraníes and in the
     * four other currencies. All payment tabs show the same figure. The foreign amounts go through
     * ut.aCambioRedondeo, while calculaVuelto uses ut.aCambio for change. The two methods can
     * therefore show different precision for the same currency.
     */
    private void calculaFaltante() {
        double tot,totdolar,totreal,totpeso,toteuro;
        // When total equals saldo, this branch still runs and writes zero in every field.
        if(total>=saldo){
            tot=total-saldo;
            totdolar=ut.aCambioRedondeo(total-saldo,1);
            totreal=ut.aCambioRedondeo(total-saldo,2);
            totpeso=ut.aCambioRedondeo(total-saldo,3);
            toteuro=ut.aCambioRedondeo(total-saldo,4);
            this.txtFefectivoguarani.setText(ut.cambDecimal(tot));
            this.txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            this.txtFefectivoreal.setText(ut.cambDecimal(totreal));
            this.txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            this.txtFefectivoeuro.setText(ut.cambDecimal(toteuro));
            this.txtFchequeguarani.setText(ut.cambDecimal(tot));
            this.txtFchequedolar.setText(ut.cambDecimal(totdolar));
            this.txtFchequereal.setText(ut.cambDecimal(totreal));
            this.txtFchequepeso.setText(ut.cambDecimal(totpeso));
            this.txtFchequeeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtcreguarani.setText(ut.cambDecimal(tot));
            this.txtFtcredolar.setText(ut.cambDecimal(totdolar));
            this.txtFtcrereal.setText(ut.cambDecimal(totreal));
            this.txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            this.txtFtcreeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtdebguarani.setText(ut.cambDecimal(tot));
            this.txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            this.txtFtdebreal.setText(ut.cambDecimal(totreal));
            this.txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            this.txtFtdebeuro.setText(ut.cambDecimal(toteuro));
            this.txtFnotaguarani.setText(ut.cambDecimal(tot));
            this.txtFnotadolar.setText(ut.cambDecimal(totdolar));
            this.txtFnotareal.setText(ut.cambDecimal(totreal));
            this.txtFnotapeso.setText(ut.cambDecimal(totpeso));
            this.txtFnotaeuro.setText(ut.cambDecimal(toteuro));
            this.txtFGiguarani.setText(ut.cambDecimal(tot));
            this.txtFGidolar.setText(ut.cambDecimal(totdolar));
            this.txtFGireal.setText(ut.cambDecimal(totreal));
            this.txtFGipeso.setText(ut.cambDecimal(totpeso));
            this.txtFGieuro.setText(ut.cambDecimal(toteuro));
            this.txtFDepbguarani.setText(ut.cambDecimal(tot));
            this.txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            this.txtFDepbreal.setText(ut.cambDecimal(totreal));
            this.txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            this.txtFDepbeuro.setText(ut.cambDecimal(toteuro));
        }else{
            tot=0;
            totdolar=0;
            totreal=0;
            totpeso=0;
            toteuro=0;
            this.txtFefectivoguarani.setText(ut.cambDecimal(tot));
            this.txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            this.txtFefectivoreal.setText(ut.cambDecimal(totreal));
            this.txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            this.txtFefectivoeuro.setText(ut.cambDecimal(toteuro));
            this.txtFchequeguarani.setText(ut.cambDecimal(tot));
            this.txtFchequedolar.setText(ut.cambDecimal(totdolar));
            this.txtFchequereal.setText(ut.cambDecimal(totreal));
            this.txtFchequepeso.setText(ut.cambDecimal(totpeso));
            this.txtFchequeeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtcreguarani.setText(ut.cambDecimal(tot));
            this.txtFtcredolar.setText(ut.cambDecimal(totdolar));
            this.txtFtcrereal.setText(ut.cambDecimal(totreal));
            this.txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            this.txtFtcreeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtdebguarani.setText(ut.cambDecimal(tot));
            this.txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            this.txtFtdebreal.setText(ut.cambDecimal(totreal));
            this.txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            this.txtFtdebeuro.setText(ut.cambDecimal(toteuro));
            this.txtFnotaguarani.setText(ut.cambDecimal(tot));
            this.txtFnotadolar.setText(ut.cambDecimal(totdolar));
            this.txtFnotareal.setText(ut.cambDecimal(totreal));
            this.txtFnotapeso.setText(ut.cambDecimal(totpeso));
            this.txtFnotaeuro.setText(ut.cambDecimal(toteuro));
            this.txtFGiguarani.setText(ut.cambDecimal(tot));
            this.txtFGidolar.setText(ut.cambDecimal(totdolar));
            this.txtFGireal.setText(ut.cambDecimal(totreal));
            this.txtFGipeso.setText(ut.cambDecimal(totpeso));
            this.txtFGieuro.setText(ut.cambDecimal(toteuro));
            this.txtFDepbguarani.setText(ut.cambDecimal(tot));
            this.txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            this.txtFDepbreal.setText(ut.cambDecimal(totreal));
            this.txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            this.txtFDepbeuro.setText(ut.cambDecimal(toteuro));
        }
    }
    
    /**
     * Refreshes the balance labels, the change fields and the owed fields after any payment amount
     * changes. Here saldo is the amount tendered so far in guaraníes and total is the amount due.
     * Every calcula* method ends by calling this, so the screen always follows the latest saldo.
     */
    private void calculaVuelto() {
            
        this.lbSaldoguarani.setText(ut.cambDecimal(saldo));
        this.lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
        this.lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
        this.lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
        this.lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo,4)));
        // Once the tendered amount covers the total, further payment entry is turned off and focus
        // moves to Accept. Change is saldo minus total. For example, a total of 100000 with 120000
        // tendered gives 20000 in guaraní change.
        if(total<=saldo){
            double edolar,ereal,epeso,eeuro;
            edolar=ut.aCambio(saldo-total,1);
            ereal=ut.aCambio(saldo-total,2);
            epeso=ut.aCambio(saldo-total,3);
            eeuro=ut.aCambio(saldo-total,4);
            // The meaning of the second argument of habilitaPago is not shown; it is passed as 0
            // here.
            this.habilitaPago(false,0);
            this.btnAceptar.requestFocus();            
            this.txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVefectivodolar.setText(ut.cambDecimal(edolar));
            this.txtVefectivoreal.setText(ut.cambDecimal(ereal));
            this.txtVefectivopeso.setText(ut.cambDecimal(epeso));
            this.txtVefectivoeuro.setText(ut.cambDecimal(eeuro));
            this.txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVchequedolar.setText(ut.cambDecimal(edolar));
            this.txtVchequereal.setText(ut.cambDecimal(ereal));
            this.txtVchequepeso.setText(ut.cambDecimal(epeso));
            this.txtVchequeeuro.setText(ut.cambDecimal(eeuro));
            this.txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVtcredolar.setText(ut.cambDecimal(edolar));
            this.txtVtcrereal.setText(ut.cambDecimal(ereal));
            this.txtVtcrepeso.setText(ut.cambDecimal(epeso));
            this.txtVtcreeuro.setText(ut.cambDecimal(eeuro));
            this.txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVtdebdolar.setText(ut.cambDecimal(edolar));
            this.txtVtdebreal.setText(ut.cambDecimal(ereal));
            this.txtVtdebpeso.setText(ut.cambDecimal(epeso));
            this.txtVtdebeuro.setText(ut.cambDecimal(eeuro));
            this.txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVnotadolar.setText(ut.cambDecimal(edolar));
            this.txtVnotareal.setText(ut.cambDecimal(ereal));
            this.txtVnotapeso.setText(ut.cambDecimal(epeso));
            this.txtVnotaeuro.setText(ut.cambDecimal(eeuro));
            this.txtVGiguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVGidolar.setText(ut.cambDecimal(edolar));
            this.txtVGireal.setText(ut.cambDecimal(ereal));
            this.txtVGipeso.setText(ut.cambDecimal(epeso));
            this.txtVGieuro.setText(ut.cambDecimal(eeuro));
            this.txtVDepbguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVDepbdolar.setText(ut.cambDecimal(edolar));
            this.txtVDepbreal.setText(ut.cambDecimal(ereal));
            this.txtVDepbpeso.setText(ut.cambDecimal(epeso));
            this.txtVDepbeuro.setText(ut.cambDecimal(eeuro));
            this.txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
            this.txtTotvuedolar.setText(ut.cambDecimal(edolar));
            this.txtTotvuereal.setText(ut.cambDecimal(ereal));
            this.txtTotvuepeso.setText(ut.cambDecimal(epeso));
            this.txtTotvueeuro.setText(ut.cambDecimal(eeuro));
            // Tab 8 is the change tab. It is enabled and pre-filled only when change is strictly
            // positive. An exact payment skips it, so Accept keeps focus.
            if(total<saldo){
                this.tpFormaPago.setEnabledAt(8, true);
                this.tpFormaPago.setSelectedIndex(8);
                this.txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                // doClick fires the checkbox's listeners as if the user had clicked it, so
                // whatever toggling those listeners do happens here as well.
                this.chkVueguarani.doClick();
                this.txtEntvueguarani.requestFocus();
            }
        }else{           
            this.txtVefectivoguarani.setText("0,00");
            this.txtVefectivodolar.setText("0,00");
            this.txtVefectivoreal.setText("0,00");
            this.txtVefectivopeso.setText("0,00");
            this.txtVefectivoeuro.setText("0,00");
            this.txtVchequeguarani.setText("0,00");
            this.txtVchequedolar.setText("0,00");
            this.txtVchequereal.setText("0,00");
            this.txtVchequepeso.setText("0,00");
            this.txtVchequeeuro.setText("0,00");
            this.txtVtcreguarani.setText("0,00");
            this.txtVtcredolar.setText("0,00");
            this.txtVtcrereal.setText("0,00");
            this.txtVtcrepeso.setText("0,00");
            this.txtVtcreeuro.setText("0,00");
            this.txtVtdebguarani.setText("0,00");
            this.txtVtdebdolar.setText("0,00");
            this.txtVtdebreal.setText("0,00");
            this.txtVtdebpeso.setText("0,00");
            this.txtVtdebeuro.setText("0,00");
            this.txtVnotaguarani.setText("0,00");
            this.txtVnotadolar.setText("0,00");
            this.txtVnotareal.setText("0,00");
            this.txtVnotapeso.setText("0,00");
            this.txtVnotaeuro.setText("0,00");
            this.txtVGiguarani.setText("0,00");
            this.txtVGidolar.setText("0,00");
            this.txtVGireal.setText("0,00");
            this.txtVGipeso.setText("0,00");
            this.txtVGieuro.setText("0,00");
            this.txtVDepbguarani.setText("0,00");
            this.txtVDepbdolar.setText("0,00");
            this.txtVDepbreal.setText("0,00");
            this.txtVDepbpeso.setText("0,00");
            this.txtVDepbeuro.setText("0,00");
            this.tpFormaPago.setEnabledAt(8, false);
            
        }
        // The condition uses >= rather than >, so an exact payment also refreshes the owed fields,
        // and calculaFaltante writes zero there.
        if(total>=saldo){
            this.calculaFaltante();
        }else{

            this.txtFefectivoguarani.setText("0,00");
            this.txtFefectivodolar.setText("0,00");
            this.txtFefectivoreal.setText("0,00");
            this.txtFefectivopeso.setText("0,00");
            this.txtFefectivoeuro.setText("0,00");
            this.txtFchequeguarani.setText("0,00");
            this.txtFchequedolar.setText("0,00");
            this.txtFchequereal.setText("0,00");
            this.txtFchequepeso.setText("0,00");
            this.txtFchequeeuro.setText("0,00");
            this.txtFtcreguarani.setText("0,00");
            this.txtFtcredolar.setText("0,00");
            this.txtFtcrereal.setText("0,00");
            this.txtFtcrepeso.setText("0,00");
            this.txtFtcreeuro.setText("0,00");
            this.txtFtdebguarani.setText("0,00");
            this.txtFtdebdolar.setText("0,00");
            this.txtFtdebreal.setText("0,00");
            this.txtFtdebpeso.setText("0,00");
            this.txtFtdebeuro.setText("0,00");
            this.txtFnotaguarani.setText("0,00");
            this.txtFnotadolar.setText("0,00");
            this.txtFnotareal.setText("0,00");
            this.txtFnotapeso.setText("0,00");
            this.txtFnotaeuro.setText("0,00");
            this.txtFGiguarani.setText("0,00");
            this.txtFGidolar.setText("0,00");
            this.txtFGireal.setText("0,00");
            this.txtFGipeso.setText("0,00");
            this.txtFGieuro.setText("0,00");
            this.txtFDepbguarani.setText("0,00");
            this.txtFDepbdolar.setText("0,00");
            this.txtFDepbreal.setText("0,00");
            this.txtFDepbpeso.setText("0,00");
            this.txtFDepbeuro.setText("0,00");
            
        }
    }
    

 
    /**
     * The first argument enables or disables the cash input fields. Only when i is 1 does the
     * method also set the checkbox and reset the fields. The reset writes "0,00" and reruns each
     * calculaE* method, which removes that currency's earlier contribution from saldo. With any
     * other i, the amounts already entered stay counted.
     */
    private void habilitaEfectivo(boolean t, int i) {
        this.txtDefectivoguarani.setEnabled(t);
        this.txtDefectivodolar.setEnabled(t);
        this.txtDefectivoreal.setEnabled(t);
        this.txtDefectivopeso.setEnabled(t);
        this.txtDefectivoeuro.setEnabled(t);
        if(i==1){
            this.cbEfectivo.setSelected(t);
            this.txtDefectivoguarani.setText("0,00");
            this.txtDefectivodolar.setText("0,00");
            this.txtDefectivopeso.setText("0,00");
            this.txtDefectivoreal.setText("0,00");
            this.txtDefectivoeuro.setText("0,00");
            // Each of these calls ends in calculaVuelto, so the screen is refreshed five times,
            // once per currency.
            this.calculaEGuarani();
            this.calculaEdolar();
            this.calculaEreal();
            this.calculaEpeso();
            this.calculaEeuro();
        }
        
    }

    /**
     * Recomputes the guaraní cash contribution by swapping the old value for the new one, not by
     * summing all fields again. The old value must leave saldo and totalefectivo before
     * totaleguarani is overwritten, or the previous entry would be counted twice. For example, if
     * 5000 was entered earlier and the field now reads 8000, saldo drops by 5000 and rises by
     * 8000, a net change of 3000.
     */
    private void calculaEGuarani() {
        double valor=ut.cambNumero(this.txtDefectivoguarani.getText());
        this.saldo-=this.totaleguarani;
        this.totalefectivo-=this.totaleguarani;
        this.totaleguarani=valor;
        this.saldo+=this.totaleguarani;
        this.totalefectivo+=this.totaleguarani;
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Same swap as calculaEGuarani, but totaledolar is kept in dollars and converted with
     * ut.aGuarani(...,1) on each side. Both the old and new amounts go through the same
     * conversion, so the subtraction cancels the earlier contribution at the current rate.
     */
    private void calculaEdolar() {
        double valor=ut.cambNumero(this.txtDefectivodolar.getText());
        // This must run before totaledolar is reassigned, because it removes the amount that was
        // added last time.
        this.saldo-=ut.aGuarani(this.totaledolar,1);
        this.totalefectivo-=ut.aGuarani(this.totaledolar,1);
        this.totaledolar=valor;
        this.saldo+=ut.aGuarani(this.totaledolar,1);
        this.totalefectivo+=ut.aGuarani(this.totaledolar,1);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Real cash uses the same swap pattern with conversion index 2. The stored totalereal stays in
     * reales, while saldo and totalefectivo stay in guaraníes.
     */
    private void calculaEreal() {
        double valor=ut.cambNumero(this.txtDefectivoreal.getText());
        this.saldo-=ut.aGuarani(this.totalereal,2);
        this.totalefectivo-=ut.aGuarani(this.totalereal,2);
        this.totalereal=valor;
        this.saldo+=ut.aGuarani(this.totalereal,2);
        this.totalefectivo+=ut.aGuarani(this.totalereal,2);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Peso cash uses the same swap pattern with conversion index 3.
     */
    private void calculaEpeso() {
        double valor=ut.cambNumero(this.txtDefectivopeso.getText());
        this.saldo-=ut.aGuarani(this.totalepeso,3);
        this.totalefectivo-=ut.aGuarani(this.totalepeso,3);
        this.totalepeso=valor;
        this.saldo+=ut.aGuarani(this.totalepeso,3);
        this.totalefectivo+=ut.aGuarani(this.totalepeso,3);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Euro cash uses the same swap pattern with conversion index 4.
     */
    private void calculaEeuro() {
        double valor=ut.cambNumero(this.txtDefectivoeuro.getText());
        this.saldo-=ut.aGuarani(this.totaleeuro,4);
        this.totalefectivo-=ut.aGuarani(this.totaleeuro,4);
        this.totaleeuro=valor;
        this.saldo+=ut.aGuarani(this.totaleeuro,4);
        this.totalefectivo+=ut.aGuarani(this.totaleeuro,4);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();   
    }
 

    
    /**
     * Cheque counterpart of habilitaEfectivo. Only when i is 1 are the fields zeroed and their
     * calculaC* methods rerun, so earlier cheque amounts leave the balance.
     */
    private void habilitaCheque(boolean t, int i) {
        this.txtDchequeguarani.setEnabled(t);
        this.txtDchequedolar.setEnabled(t);
        this.txtDchequereal.setEnabled(t);
        this.txtDchequepeso.setEnabled(t);
        this.txtDchequeeuro.setEnabled(t);
         if(i==1){
            this.cbCheque.setSelected(t);
            this.txtDchequeguarani.setText("0,00");
            this.txtDchequedolar.setText("0,00");
            this.txtDchequepeso.setText("0,00");
            this.txtDchequereal.setText("0,00");
            this.txtDchequeeuro.setText("0,00");
            this.calculaCguarani();
            this.calculaCdolar();
            this.calculaCreal();
            this.calculaCpeso();
            this.calculaCeuro();
        }
    }
    
    
    private JButton btnAceptar;
    private JButton btnCancelar;
    private JCheckBox cbCheque;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JCheckBox chkVueguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotalefectivo;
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
    private JTextField txtEntvueguarani;
    private JTextField txtFDepbdolar;
    private JTextField txtFDepbeuro;
    private JTextField txtFDepbguarani;
    private JTextField txtFDepbpeso;
    private JTextField txtFDepbreal;
    private JTextField txtFGidolar;
    private JTextField txtFGieuro;
    private JTextField txtFGiguarani;
    private JTextField txtFGipeso;
    private JTextField txtFGireal;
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
    private JTextField txtTotvuedolar;
    private JTextField txtTotvueeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuereal;
    private JTextField txtVDepbdolar;
    private JTextField txtVDepbeuro;
    private JTextField txtVDepbguarani;
    private JTextField txtVDepbpeso;
    private JTextField txtVDepbreal;
    private JTextField txtVGidolar;
    private JTextField txtVGieuro;
    private JTextField txtVGiguarani;
    private JTextField txtVGipeso;
    private JTextField txtVGireal;
    private JTextField txtVchequedolar;
    private JTextField txtVchequeeuro;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequepeso;
    private JTextField txtVchequereal;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoeuro;
    private JTextField txtVefectivoguarani;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivoreal;
    private JTextField txtVnotadolar;
    private JTextField txtVnotaeuro;
    private JTextField txtVnotaguarani;
    private JTextField txtVnotapeso;
    private JTextField txtVnotareal;
    private JTextField txtVtcredolar;
    private JTextField txtVtcreeuro;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcrereal;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebreal;

}
