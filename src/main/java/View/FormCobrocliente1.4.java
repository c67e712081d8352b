/*
 * Tracks the cash a customer hands over in five currencies against an amount due, and shows the
 * change owed for each payment method in all five currencies. Each cash-input handler swaps its
 * previous contribution out of saldo and totalefectivo for the newly parsed value, then calls
 * calculaVuelto. calculaVuelto compares saldo with total, then fills or zeroes the change fields
 * and either calls calculaFaltante or zeroes the shortfall fields. moneda selects the base
 * currency that saldo and total are kept in; every amount is converted into that base through
 * utGen before it is added.
 */
package View;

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

public class FormCobrocliente1 extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred{
    /**
     * Amount due in the base currency chosen by moneda; it is only read here, compared against
     * saldo to decide between change and shortfall.
     */
    private double total;
   
    /**
     * Running sum of everything entered, in the base currency; handlers always subtract a field's
     * old contribution before adding its new one, so editing a field twice never counts it twice.
     */
    private double saldo;
   
    /**
     * Cash-only part of saldo, shown in lbTotalefectivo; every handler updates it with the same
     * subtract-then-add pair it applies to saldo, so the two move in lockstep.
     */
    private double totalefectivo;
    
    /**
     * Unlike the other four per-currency totals, this one is stored already in the base currency
     * (aCambio(x,1) when moneda is 1), while dollar, real, peso and euro keep the amount as typed
     * and are converted on every use.
     */
    private double totaleguarani;
    private double totaledolar;
    private double totalepeso;
    private double totalereal; //TOTAL DE CADA ENTREGA
    private double totaleeuro;
    
    
    /**
     * Only 0 and 1 are handled; with any other value calculaVuelto and every cash handler leave
     * all state and every field unchanged.
     */
    private int moneda;
    
    
    
    /**
     * Helper used everywhere: cambNumero parses field text, cambDecimal formats a number for
     * display, and aCambio/aGuarani take index 1 to 4, matching the dollar, real, peso and euro
     * fields they fill.
     */
    private utGen ut= new utGen();

  

    /**
     * Recomputes the saldo labels and, per payment method, either the change (saldo minus total)
     * or zeros, then handles the shortfall side; it reads only total, saldo and moneda, so callers
     * must update saldo first.
     */
    private void calculaVuelto(){

   
        
        // Guaraní base: saldo is shown as is for guaraní and converted with aCambio index 1 to 4
        // for the other labels.
        if (moneda==0){
        
            lbSaldoguarani.setText(ut.cambDecimal(saldo));
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            
             // Paid in full or more, for example total 55000 and saldo 60000: further payment
             // input is switched off via habilitaPago(false, 0), and 5000 plus its four
             // conversions is written into every method's change fields and the totals row.
             if(total<=saldo){
                 habilitaPago(false, 0);
                 btnAceptar.requestFocus();
                 
                 txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
                 txtVefectivodolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVefectivoreal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVefectivopeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                 txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
                 txtVchequedolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVchequereal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVchequepeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                txtVchequeeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                
                 txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
                 txtVtcredolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVtcrereal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVtcrepeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));                 
                 txtVtcreeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                 txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
                 txtVtdebdolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVtdebreal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVtdebpeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtVtdebeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
                 txtVnotadolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVnotareal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)));
                 txtVnotapeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtVnotaeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                 txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
                 txtTotvuedolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtTotvuereal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtTotvuepeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtTotvueeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                                 
                 // Strictly over only: an exact payment writes zero change but leaves tab 6 as it
                 // was; overpayment enables and selects tab 6, copies the change into
                 // txtEntvueguarani and clicks chkVueguarani.
                 if((total<saldo)){
                    tpFormaPago.setEnabledAt(6, true);
                    tpFormaPago.setSelectedIndex(6);
                    txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                    chkVueguarani.doClick();
                    txtEntvueguarani.requestFocus();
                    }
               
            }  else {
                // Still short: change for every method is zero and tab 6 is disabled so no change
                // can be entered.
                txtVefectivoguarani.setText("0,00");
                txtVefectivodolar.setText("0,00");
                txtVefectivoreal.setText("0,00");
                txtVefectivopeso.setText("0,00");
                txtVefectivoeuro.setText("0,00");
                 
                txtVchequeguarani.setText("0,00");
                txtVchequedolar.setText("0,00");
                txtVchequereal.setText("0,00");
                txtVchequepeso.setText("0,00");
                txtVchequeeuro.setText("0,00");
                
                txtVtcreguarani.setText("0,00");
                txtVtcredolar.setText("0,00");
                txtVtcrereal.setText("0,00");
                txtVtcrepeso.setText("0,00");
                txtVtcreeuro.setText("0,00");
                
                txtVtdebguarani.setText("0,00");
                txtVtdebdolar.setText("0,00");
                txtVtdebreal.setText("0,00");
                txtVtdebpeso.setText("0,00");
                txtVtdebeuro.setText("0,00");
                
                 txtVnotaguarani.setText("0,00");
                txtVnotadolar.setText("0,00");
                txtVnotareal.setText("0,00");
                txtVnotapeso.setText("0,00");
                txtVnotaeuro.setText("0,00");
                tpFormaPago.setEnabledAt(6, false);

            }
            // Equality falls into this branch too, so an exact payment both shows zero change
            // above and runs calculaFaltante.
            if(total>=saldo){
               calculaFaltante();
                }
            else{
                // Overpaid: nothing is missing, so every method's shortfall field is reset to
                // zero.
                txtFefectivoguarani.setText("0,00");
                txtFefectivodolar.setText("0,00");
                txtFefectivoreal.setText("0,00");
                txtFefectivopeso.setText("0,00");
                txtFefectivoeuro.setText("0,00");
                 
                txtFchequeguarani.setText("0,00");
                txtFchequedolar.setText("0,00");
                txtFchequereal.setText("0,00");
                txtFchequepeso.setText("0,00");
                txtFchequeeuro.setText("0,00");
                
                txtFtcreguarani.setText("0,00");
                txtFtcredolar.setText("0,00");
                txtFtcrereal.setText("0,00");
                txtFtcrepeso.setText("0,00");
                txtFtcreeuro.setText("0,00");
                
                txtFtdebguarani.setText("0,00");
                txtFtdebdolar.setText("0,00");
                txtFtdebreal.setText("0,00");
                txtFtdebpeso.setText("0,00");
                txtFtdebeuro.setText("0,00");
                
                txtFnotaguarani.setText("0,00");
                txtFnotadolar.setText("0,00");
                txtFnotareal.setText("0,00");
                txtFnotapeso.setText("0,00");
                txtFnotaeuro.setText("0,00");
                
            }
        }
      
        // Dollar base: saldo is in dollars, so guaraní comes from aGuarani(...,1) and the real,
        // peso and euro values go dollar to guaraní and then through aCambio.
        if (moneda==1){
        
            lbSaldoguarani.setText(ut.cambDecimal(ut.aGuarani(saldo,1)));
            lbSaldodolar.setText(ut.cambDecimal(saldo));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo, 1),2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo, 1),3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo, 1),4)));
             // Same decision as the guaraní branch, with every amount converted from the dollar
             // base; with total 100 and saldo 120, 20 dollars becomes the change.
             if(total<=saldo){
                 habilitaPago(false, 0);
                 btnAceptar.requestFocus();
                 
                 txtVefectivoguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVefectivodolar.setText(ut.cambDecimal(saldo-total));
                 txtVefectivoreal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),2)));
                 txtVefectivopeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),3)));
                 txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),4)));
                 
                 txtVchequeguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVchequedolar.setText(ut.cambDecimal(saldo-total));
                 txtVchequereal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),2)));
                 txtVchequepeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),3)));
                 txtVchequeeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),4)));
                 txtVtcreguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVtcredolar.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),1)));
                 txtVtcrereal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtVtcrepeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtVtcreeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 txtVtdebguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVtdebdolar.setText(ut.cambDecimal(saldo-total));
                 txtVtdebreal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtVtdebpeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtVtdebeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 txtVnotaguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVnotadolar.setText(ut.cambDecimal(saldo-total));
                 txtVnotareal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtVnotapeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtVnotaeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 txtTotvueguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtTotvuedolar.setText(ut.cambDecimal(saldo-total));
                 txtTotvuereal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtTotvuepeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtTotvueeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 
                 
                  // As in the guaraní branch, only a strict overpayment opens tab 6 and presets
                  // txtEntvueguarani with saldo minus total.
                  if((total<saldo)){
                    tpFormaPago.setEnabledAt(6, true);
                    tpFormaPago.setSelectedIndex(6);
                    txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                    chkVueguarani.doClick();
                    txtEntvueguarani.requestFocus();
                    }
                 
               }  else {
                // Short of the total in dollar base: change fields are zeroed and tab 6 disabled,
                // exactly as in the guaraní branch.
                txtVefectivoguarani.setText("0,00");
                txtVefectivodolar.setText("0,00");
                txtVefectivoreal.setText("0,00");
                txtVefectivopeso.setText("0,00");
                txtVefectivoeuro.setText("0,00");
                 
                txtVchequeguarani.setText("0,00");
                txtVchequedolar.setText("0,00");
                txtVchequereal.setText("0,00");
                txtVchequepeso.setText("0,00");
                txtVchequeeuro.setText("0,00");
                
                txtVtcreguarani.setText("0,00");
                txtVtcredolar.setText("0,00");
                txtVtcrereal.setText("0,00");
                txtVtcrepeso.setText("0,00");
                txtVtcreeuro.setText("0,00");
               
                txtVtdebguarani.setText("0,00");
                txtVtdebdolar.setText("0,00");
                txtVtdebreal.setText("0,00");
                txtVtdebpeso.setText("0,00");
                txtVtdebeuro.setText("0,00");
              
                 txtVnotaguarani.setText("0,00");
                txtVnotadolar.setText("0,00");
                txtVnotareal.setText("0,00");
                txtVnotapeso.setText("0,00");
                txtVnotaeuro.setText("0,00");
                tpFormaPago.setEnabledAt(6, false);

            }
             // Same split as the guaraní branch: not overpaid goes to calculaFaltante, overpaid
             // zeroes every shortfall field.
             if(total>=saldo){
               calculaFaltante();
                }
            else{
                txtFefectivoguarani.setText("0,00");
                txtFefectivodolar.setText("0,00");
                txtFefectivoreal.setText("0,00");
                txtFefectivopeso.setText("0,00");
                txtFefectivoeuro.setText("0,00");
                 
                txtFchequeguarani.setText("0,00");
                txtFchequedolar.setText("0,00");
                txtFchequereal.setText("0,00");
                txtFchequepeso.setText("0,00");
                txtFchequeeuro.setText("0,00");
                
                txtFtcreguarani.setText("0,00");
                txtFtcredolar.setText("0,00");
                txtFtcrereal.setText("0,00");
                txtFtcrepeso.setText("0,00");
                txtFtcreeuro.setText("0,00");
                
                txtFtdebguarani.setText("0,00");
                txtFtdebdolar.setText("0,00");
                txtFtdebreal.setText("0,00");
                txtFtdebpeso.setText("0,00");
                txtFtdebeuro.setText("0,00");
                
                txtFnotaguarani.setText("0,00");
                txtFnotadolar.setText("0,00");
                txtFnotareal.setText("0,00");
                txtFnotapeso.setText("0,00");
                txtFnotaeuro.setText("0,00");
                
            }
        }
    
        
    }
    

    
  
    /**
     * Enables or disables the five cash inputs; with z equal to 1 it also syncs cbEfectivo and
     * clears all cash, any other z only toggles the fields.
     */
    private void habilitaEfectivo(boolean x, int z){
        txtDefectivoguarani.setEnabled(x);
        txtDefectivodolar.setEnabled(x);
        txtDefectivoreal.setEnabled(x);
        txtDefectivopeso.setEnabled(x);
        txtDefectivoeuro.setEnabled(x);
        // Zeroing the text alone would leave the old amounts inside saldo; running each handler
        // afterwards reads the zeros, subtracts the stored contribution and sets each per-currency
        // total back to zero.
        if(z==1) {
            cbEfectivo.setSelected(x);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            // Each handler calls calculaVuelto itself, so the display is recomputed five times;
            // only the last pass reflects all five inputs cleared.
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();

        } 
   }
        
    /**
     * Replaces the guaraní cash contribution: with saldo 50000, a stored 20000 and a new entry of
     * 30000, saldo goes 50000 to 30000 to 60000 and totalefectivo moves by the same amounts.
     */
    private void calculaEGuarani() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivoguarani.getText()); 
            saldo-=totaleguarani;
            totalefectivo-=totaleguarani;
            totaleguarani=x;
            saldo+=totaleguarani;
            totalefectivo+=totaleguarani;
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            double x =ut.cambNumero(txtDefectivoguarani.getText()); 
            saldo-=totaleguarani;
            totalefectivo-=totaleguarani;
            totaleguarani=ut.aCambio(x,1);
            saldo+=totaleguarani;
            totalefectivo+=totaleguarani;
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
    }
    
    /**
     * totaledolar holds the amount as typed in dollars, so in guaraní base both the old and the
     * new value go through aGuarani(...,1); for example 10 dollars previously entered is removed
     * at the current conversion before 15 is added.
     */
    private void calculaEdolar(){
         if (moneda==0) {
           double x =ut.cambNumero(txtDefectivodolar.getText()); 
            saldo-=ut.aGuarani(totaledolar,1);
            totalefectivo-=ut.aGuarani(totaledolar, 1);
            totaledolar=x;
            saldo+=ut.aGuarani(totaledolar, 1);
            totalefectivo+=ut.aGuarani(totaledolar, 1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            double x =ut.cambNumero(txtDefectivodolar.getText()); 
            saldo-=totaledolar;
            totalefectivo-=totaledolar;
            totaledolar=x;
            saldo+=totaledolar;
            totalefectivo+=totaledolar;
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
    }
    
    
    
    /**
     * Real cash: guaraní base converts with aGuarani index 2, dollar base goes real to guaraní to
     * dollar; old and new values use the same path so the swap stays balanced.
     */
    private void calculaEreal() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivoreal.getText()); 
            saldo-=ut.aGuarani(totalereal,2);
            totalefectivo-=ut.aGuarani(totalereal, 2);
            totalereal=x;
            saldo+=ut.aGuarani(totalereal, 2);
            totalefectivo+=ut.aGuarani(totalereal, 2);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            // Converting the old value at the current conversion, not the one used when it was
            // added, keeps the subtract and add symmetric within one call.
            double x =ut.cambNumero(txtDefectivoreal.getText()); 
            saldo-=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            totalefectivo-=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            totalereal=x;
            saldo+=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            totalefectivo+=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
            
    }

    
    /**
     * Peso cash, same swap pattern with index 3: stored as typed, converted on each subtraction
     * and addition.
     */
    private void calculaEpeso() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivopeso.getText()); 
            saldo-=ut.aGuarani(totalepeso,3);
            totalefectivo-=ut.aGuarani(totalepeso, 3);
            totalepeso=x;
            saldo+=ut.aGuarani(totalepeso, 3);
            totalefectivo+=ut.aGuarani(totalepeso, 3);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            // Dollar base: peso goes to guaraní with index 3 and then to dollars with aCambio
            // index 1.
            double x =ut.cambNumero(txtDefectivopeso.getText()); 
            saldo-=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            totalefectivo-=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            totalepeso=x;
            saldo+=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            totalefectivo+=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
        
    } 
    
    
    /**
     * Euro cash, same swap pattern with index 4; an empty or zero entry simply removes the
     * previous euro contribution.
     */
    private void calculaEeuro() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivoeuro.getText()); 
            saldo-=ut.aGuarani(totaleeuro,4);
            totalefectivo-=ut.aGuarani(totaleeuro, 4);
            totaleeuro=x;
            saldo+=ut.aGuarani(totaleeuro, 4);
            totalefectivo+=ut.aGuarani(totaleeuro, 4);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            // Dollar base: euro goes to guaraní with index 4 and then to dollars with aCambio
            // index 1.
            double x =ut.cambNumero(txtDefectivoeuro.getText()); 
            saldo-=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            totalefectivo-=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            totaleeuro=x;
            saldo+=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            totalefectivo+=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
        
    }
  
 
  
    private JButton btnAceptar;
    private JCheckBox cbEfectivo;
    private JCheckBox chkVueguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotalefectivo;
    private JTabbedPane tpFormaPago;
    /**
     * txtD fields are the cash inputs read by the handlers, txtV fields show change per method,
     * txtF fields show shortfall per method and are zeroed on overpayment, and txtTotvue fields
     * show total change.
     */
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivoreal;
    private JTextField txtEntvueguarani;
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
