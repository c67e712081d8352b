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
import java.awt.event.KeyEvent;

/**
 * Payment dialog that splits an amount across cash, cheque, credit card, debit card and nota. It
 * handles five currencies per method and collects change per currency. It implements the cheque
 * and collection interfaces so other forms can call back into it.
 */
public class FormCobroGymMonto extends javax.swing.JDialog
implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{

	/**
	 * The amount to collect. Together with saldo it drives every value shown in the "F" fields.
	 */
	private double total;
	
	/**
	 * Holds cheques added during this payment. cancelar sets it to null.
	 */
	private java.util.List<ChequeVO> cheques;
        
         /**
          * Enter moves to the next nota currency field in the order guarani, dolar, real, peso,
          * euro. botonGen still runs afterwards, so function keys work from here too.
          */
         private void txtDnotaguaraniKeyPressed(KeyEvent evt) {                                           
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtDnotadolar.requestFocus();
    	botonGen(evt);
    }                                          

    /**
     * Each amount field filters typed keys through ut.soloDecimales before the character is
     * inserted.
     */
    private void txtDnotaguaraniKeyTyped(java.awt.event.KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    /**
     * Selecting all on focus lets a new value replace the old one instead of being appended to it.
     */
    private void txtDnotadolarFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtDnotadolar.selectAll();
    }                                         

    private void txtDnotadolarFocusLost(java.awt.event.FocusEvent evt) {                                        
        // Same order as the other amount fields: default blank to "0,00", recalculate, then
        // reformat. Reformatting before calculaNdolar would feed the calculation text that has
        // already been rewritten.
        if (txtDnotadolar.getText().equals("")) txtDnotadolar.setText("0,00");
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }                                       

    private void txtDnotadolarKeyPressed(java.awt.event.KeyEvent evt) {                                         
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
     		txtDnotareal.requestFocus();
     	botonGen(evt);
    }                                        

    private void txtDnotadolarKeyTyped(java.awt.event.KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    private void txtDnotarealFocusGained(java.awt.event.FocusEvent evt) {                                         
        txtDnotareal.selectAll();
    }                                        

    private void txtDnotarealFocusLost(java.awt.event.FocusEvent evt) {                                       
        if (txtDnotareal.getText().equals("")) txtDnotareal.setText("0,00");
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }                                      

    private void txtDnotarealKeyPressed(java.awt.event.KeyEvent evt) {                                        
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtDnotapeso.requestFocus();
    	botonGen(evt);
    }                                       

    private void txtDnotarealKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    private void txtDnotapesoFocusGained(java.awt.event.FocusEvent evt) {                                         
        txtDnotapeso.selectAll();
    }                                        

    private void txtDnotapesoFocusLost(java.awt.event.FocusEvent evt) {                                       
        if (txtDnotapeso.getText().equals("")) txtDnotapeso.setText("0,00");
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }                                      

    private void txtDnotapesoKeyPressed(java.awt.event.KeyEvent evt) {                                        
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtDnotaeuro.requestFocus();
    	botonGen(evt);
    }                                       

    private void txtDnotapesoKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    /**
     * Ticking nota enables its fields with mode 0 and focuses the guarani amount. Unticking
     * disables them with mode 1.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(cbNota.isSelected()) {
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        } else {
            habilitaNota(false,1);
        }
    }                                      

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {                                  
    	botonGen(evt);
    }                                 

    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {                                           
    	botonGen(evt);
    }                                          

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        //cancela pago
        cancelar();
    }                                           

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        confirmaPago();
    }                                          

    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {                                      
   	 	// Enter on the accept button clicks it, and botonGen then checks the same event for
   	 	// function keys. Enter itself matches none of them.
   	 	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
   	 		btnAceptar.doClick();
   	 	botonGen(evt);
    }                                     

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        salir();
    }                                        

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        botonGen(evt);
    }                                   

    /**
     * Unticking a change checkbox locks its field and resets it to "0,00", so a stale change
     * amount is not left behind. Ticking it unlocks the field and moves focus into it.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {  
        if(chkVueguarani.isSelected()) {
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        } else {
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }                                         

    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {                                        
        if(chkVuedolar.isSelected()) {
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        } else {
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }                                       

    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(chkVuereal.isSelected()) {
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        } else {
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }                                      

    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(chkVuepeso.isSelected()) {
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        } else {
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }                                      

    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(chkVueeuro.isSelected()) {
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        } else {
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }                                      

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {                                             
        txtEntvueguarani.selectAll();
    }                                            

    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {                                           
           // Change fields are only normalized here. No total is recalculated when they lose
           // focus.
           if(txtEntvueguarani.getText().equals("")) txtEntvueguarani.setText("0,00");
        else txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText()))); 
    }                                          

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtEntvuedolar.selectAll();
    }                                          

    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {                                         
           if(txtEntvuedolar.getText().equals("")) txtEntvuedolar.setText("0,00");
        else txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText()))); 
    }                                        

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtEntvuereal.selectAll();
    }                                         

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {                                        
           if(txtEntvuereal.getText().equals("")) txtEntvuereal.setText("0,00");
        else txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }                                       

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtEntvuepeso.selectAll();
    }                                         

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {                                        
           if(txtEntvuepeso.getText().equals("")) txtEntvuepeso.setText("0,00");
        else txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
    }                                       

    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {                                            
        botonGen(evt);
    }                                           

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {                                          
        botonGen(evt);
    }                                         

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    /**
     * Opening the window clicks the cash checkbox once, so cash starts selected by default. A
     * second click anywhere, such as F2, would toggle it off again.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        cbEfectivo.doClick();
    }                                 

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {                                                
        txtDefectivoguarani.selectAll();
    }                                               

    /**
     * Blank input becomes "0,00" before calculaEGuarani runs, so the calculation never sees an
     * empty string. The text is normalized again afterwards through cambNumero and then
     * cambDecimal.
     */
    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {                                              
        if (txtDefectivoguarani.getText().equals("")) txtDefectivoguarani.setText("0,00");
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }                                             

    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) txtDefectivodolar.requestFocus();
     	botonGen(evt);
    }                                              

    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {                                                
        // Re-masks the cash guarani text on every key release. That makes it the only amount field
        // formatted while typing; the others are formatted when focus is lost.
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }                                               

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {                                             
        ut.soloDecimales(evt);
    }                                            

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Test launcher: builds the dialog with no owner and closes the JVM when the window
        // closes. It runs on the event dispatch thread as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroGymMonto dialog = new FormCobroGymMonto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Exits the whole process, which is only acceptable in this standalone
                        // launcher.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * One formatting and conversion helper is shared by every field handler in this dialog.
     */
    private utGen ut = new utGen();

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    private javax.swing.JTabbedPane tpFormaPago;
    private javax.swing.JTextField txtDefectivodolar;
    private javax.swing.JTextField txtDefectivoguarani;
    private javax.swing.JTextField txtDnotadolar;
    private javax.swing.JTextField txtDnotaeuro;
    private javax.swing.JTextField txtDnotaguarani;
    private javax.swing.JTextField txtDnotapeso;
    private javax.swing.JTextField txtDnotareal;
    private javax.swing.JTextField txtEntvuedolar;
    private javax.swing.JTextField txtEntvueeuro;
    private javax.swing.JTextField txtEntvueguarani;
    private javax.swing.JTextField txtEntvuepeso;
    private javax.swing.JTextField txtEntvuereal;
    private javax.swing.JTextField txtFchequedolar;
    private javax.swing.JTextField txtFchequeeuro;
    private javax.swing.JTextField txtFchequeguarani;
    private javax.swing.JTextField txtFchequepeso;
    private javax.swing.JTextField txtFchequereal;
    private javax.swing.JTextField txtFefectivodolar;
    private javax.swing.JTextField txtFefectivoeuro;
    private javax.swing.JTextField txtFefectivoguarani;
    private javax.swing.JTextField txtFefectivopeso;
    private javax.swing.JTextField txtFefectivoreal;
    private javax.swing.JTextField txtFnotadolar;
    private javax.swing.JTextField txtFnotaeuro;
    private javax.swing.JTextField txtFnotaguarani;
    private javax.swing.JTextField txtFnotapeso;
    private javax.swing.JTextField txtFnotareal;
    private javax.swing.JTextField txtFtcredolar;
    private javax.swing.JTextField txtFtcreeuro;
    private javax.swing.JTextField txtFtcreguarani;
    private javax.swing.JTextField txtFtcrepeso;
    private javax.swing.JTextField txtFtcrereal;
    private javax.swing.JTextField txtFtdebdolar;
    private javax.swing.JTextField txtFtdebeuro;
    private javax.swing.JTextField txtFtdebguarani;
    private javax.swing.JTextField txtFtdebpeso;
    private javax.swing.JTextField txtFtdebreal;

	// End of variables declaration                   

    private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro;
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;  
    /**
     * Plain ints that default to 0 until they are assigned.
     */
    private int usuario;
    private int cobrador;

    /**
     * Both of these are loaded once, when the dialog is built, from DAOInteres and DAOPanControl.
     * Changes made elsewhere while this dialog is open are not seen until a new instance is
     * created.
     */
    InteresVO inte = DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";

    /**
     * Starts at zero for each new dialog instance.
     */
    private double totintpagado=0D;

	/**
	 * Enables or disables all five payment methods together, passing the same flag and mode to
	 * each. Cancelling uses false with 1, while the nota checkbox uses true with 0 and false with
	 * 1 for its own section.
	 */
	private void habilitaPago(boolean t,int i) {
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
    }

    /**
     * Asks for confirmation and only resets when the dialog returns 1. Any other status leaves
     * every entered amount untouched.
     */
    private void cancelar() {
        DialogoAviso d = new DialogoAviso(this, true,"Desea Cancelar pago?");
        d.show();
        if(d.getReturnStatus()==1){
            try{
                // Payment sections are switched off before the cheque list is dropped and ini runs
                // again. A failure in this block is only printed, and the dialog stays open in
                // whatever partly reset state it reached.
                habilitaPago(false,1);
                // The cheques gathered so far are discarded. Code reading this list after a cancel
                // must allow for null.
                cheques=null;
                ini();
            } catch(Exception e) {

                e.printStackTrace();
            }
        }
    }

    //atajos de teclas de funcion
    private void botonGen(KeyEvent e) {
        // Function-key shortcuts shared by almost every field and button. F2, F3, F4, F6 and F7
        // select tabs 1 to 5 and click that tab's checkbox. Because doClick toggles the box,
        // pressing the same key twice unselects it. F5 accepts, F8 cancels and F11 asks to leave.
        // The checks are separate ifs, not else-ifs, but only one key code can match per event.
        if(e.getKeyCode()==e.VK_F2) {
            // Tab indexes start at 1, so tab 0 is not reachable from these keys. Reordering tabs
            // in the designer shifts these mappings.
            tpFormaPago.setSelectedIndex(1);
            cbEfectivo.doClick();
        }
        if(e.getKeyCode()==e.VK_F3) {
            tpFormaPago.setSelectedIndex(2);
            cbCheque.doClick();
        }
        if(e.getKeyCode()==e.VK_F4) {
            tpFormaPago.setSelectedIndex(3);
            cbTcredito.doClick();
        }
        if(e.getKeyCode()==e.VK_F6) {
            tpFormaPago.setSelectedIndex(4);
            cbTdebito.doClick();
        }
        if(e.getKeyCode()==e.VK_F7) {
            tpFormaPago.setSelectedIndex(5);
            cbNota.doClick();
        }
        if(e.getKeyCode()==e.VK_F5) {
            btnAceptar.doClick();
        }
        if(e.getKeyCode()==e.VK_F8) {
             btnCancelar.doClick();
        }
        if(e.getKeyCode()==e.VK_F11) {
            salir();
        }
    }

    /**
     * Closes the dialog only after confirmation with status 1. Nothing is saved or reset here, so
     * amounts typed before leaving are lost with the dialog.
     */
    private void salir() {

        DialogoAviso d = new DialogoAviso(this, true,"Desea volver a Cobros?");
        d.show();
        if(d.getReturnStatus()==1){
            try{
                dispose();
            } catch(Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Recomputes the amount still owed, total minus saldo, and writes it into the "F" fields of
     * all five payment tabs. The first field of each tab gets the raw difference, and the rest get
     * it passed through ut.aCambio with indexes 1 to 4. For example, with total 100000 and saldo
     * 40000, every guarani field shows 60000 formatted by cambDecimal. Callers must update saldo
     * first, or every tab shows a stale figure.
     */
    private void calculaFaltante() {
                // Each tab repeats the same five lines in the same index order. A new tab or
                // currency must follow the 1 to 4 pairing, or a field shows another currency's
                // conversion.
                txtFefectivoguarani.setText(ut.cambDecimal(total-saldo));
                txtFefectivodolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFefectivoreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFefectivopeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFchequeguarani.setText(ut.cambDecimal(total-saldo));
                txtFchequedolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFchequereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFchequepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFchequeeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFtcreguarani.setText(ut.cambDecimal(total-saldo));
                txtFtcredolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFtcrereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFtcrepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFtcreeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFtdebguarani.setText(ut.cambDecimal(total-saldo));
                txtFtdebdolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFtdebreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFtdebpeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFtdebeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFnotaguarani.setText(ut.cambDecimal(total-saldo));
                txtFnotadolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFnotareal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFnotapeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFnotaeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

    }

}
