/*
 * Modal Swing dialog that records a payment split across cash, cheque, credit card and bank, each
 * with amount fields in guarani, dollar, real, peso and euro. Every amount field follows the same
 * event pattern. Key-typed events filter characters through utGen, key-released events re-mask the
 * text, and Enter moves focus along a fixed chain and calls botonGen. Focus-gained selects all;
 * focus-lost defaults blank text to 0,00, runs the matching calcula method and then reformats the
 * text. The checkboxes switch each payment form on or off through the habilita methods, while the
 * cheque box opens AbmChequereci with the amount still to cover.
 */
package formularios.CajaChapa;
import Model.ChequeVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;

import View.AbmBanco;
import View.AbmChequereci;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The dialog passes itself as owner to AbmChequereci and implements InterfaceCheque,
 * InterfaceCobroCliente and InterfaceCobrocred alongside JDialog.
 */
public class FormCobroCuentachapa extends javax.swing.JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred {
	
	private JCheckBox cbBanco;
	private JCheckBox cbCheque;
	private JCheckBox cbEfectivo;
	private JCheckBox cbTcredito;
	/**
	 * Public and static, so the combo is shared by every instance of this dialog and other classes
	 * can reach it without a reference to the dialog.
	 */
	public static JComboBox cmbBanco;
	private JComboBox cmbTcredito;
	/**
	 * Internal receipt number; when it loses focus blank text becomes 0, and any other text is
	 * left exactly as typed, with no decimal reformatting.
	 */
	private JTextField jTextFieldNumerorecibointerno;
	/**
	 * cbBancoActionPerformed reads this label back as a number through ut.cambNumero to decide
	 * whether cash has already been entered.
	 */
	private JLabel lbSaldoguarani;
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
	/**
	 * The fields ending in 1 belong to the bank form: focus runs cmbBanco, txtNumtcredito1,
	 * txtDtcreguarani1, txtDtcredolar1, and their focus-lost handlers call the calculaBa methods
	 * instead of the calculaTc ones.
	 */
	private JTextField txtDtcredolar1;
	private JTextField txtDtcreeuro;
	private JTextField txtDtcreeuro1;
	private JTextField txtDtcreguarani;
	private JTextField txtDtcreguarani1;
	private JTextField txtDtcrepeso;
	private JTextField txtDtcrepeso1;
	private JTextField txtDtcrereal;
	private JTextField txtDtcrereal1;
	private JTextField txtEntvuepeso;
	private JTextField txtNumtcredito;
	private JTextField txtNumtcredito1;
	/**
	 * The cheque dialog receives total minus saldo as its amount; for example total 150000 and
	 * saldo 50000 open AbmChequereci with 100000.
	 */
	private double total;
	/**
	 * Set back to null whenever the cheque box is cleared, so any previously captured cheques are
	 * dropped.
	 */
	private List<ChequeVO> cheques;
	private double saldo;
	
	/**
	 * Blank text becomes 0,00; anything else is round-tripped through cambNumero and cambDecimal.
	 * Unlike the payment amount fields, no calcula method runs here.
	 */
	private void txtEntvuepesoFocusLost(FocusEvent evt) {
		if (txtEntvuepeso.getText().equals("")){
			
			txtEntvuepeso.setText("0,00");
			
		}
		else{
			txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
		}
	}
	
	/**
	 * The keyTyped handlers all pass the event to ut.soloDecimales, which can consume it before
	 * the character reaches the field.
	 */
	private void txtEntvueguaraniKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	
	private void txtEntvuedolarKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}
	
	private void txtEntvuerealKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtEntvuepesoKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtEntvueeuroKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}
	
	/**
	 * These keyPressed handlers forward every key to botonGen, so the shared key handling applies
	 * to the whole form and not only to the focused field.
	 */
	private void chkVueguaraniKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvueguaraniKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVuedolarKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvuedolarKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVuerealKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVuepesoKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvuepesoKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvuerealKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVueeuroKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvueeuroKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}
	
	/**
	 * doClick toggles the box and fires its action listeners as if clicked, so cash entry starts
	 * active only when the box is unchecked at open time.
	 */
	private void formWindowOpened(WindowEvent evt) {
		
		cbEfectivo.doClick();
		
		}
	private void txtDefectivoguaraniFocusGained(FocusEvent evt) {
		txtDefectivoguarani.selectAll();
		
	}

	/**
	 * Order matters: blank is replaced with 0,00 first so calculaEGuarani never sees empty text,
	 * and the reformat runs last, after the calculation has used the text as typed.
	 */
	private void txtDefectivoguaraniFocusLost(FocusEvent evt) {
		
		if (txtDefectivoguarani.getText().equals("")){
			
			txtDefectivoguarani.setText("0,00");
		}
		
		calculaEGuarani();
		txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
	}

	/**
	 * Enter advances to the dollar cash field; botonGen still runs for every key, Enter included.
	 */
	private void txtDefectivoguaraniKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
			txtDefectivodolar.requestFocus();
        }
		
		botonGen(evt);
	}

	/**
	 * Rewrites the whole text with ut.mascaraDecimal on every key release, so the mask is applied
	 * while typing and not only when focus leaves.
	 */
	private void txtDefectivoguaraniKeyReleased(KeyEvent evt) {
		
	    txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
	    
	}

	private void txtDefectivoguaraniKeyTyped(KeyEvent evt) {
		
		ut.soloDecimales(evt);
	    
	}

	private void jTextFieldNumerorecibointernoFocusGained(FocusEvent evt) {
		
		jTextFieldNumerorecibointerno.selectAll();
	}

	private void jTextFieldNumerorecibointernoFocusLost(FocusEvent evt) {
		
		if(ut.trim(jTextFieldNumerorecibointerno.getText()).length() == 0){
			
			jTextFieldNumerorecibointerno.setText("0");
		}
		
	}

	private void txtDefectivodolarKeyReleased(KeyEvent evt) {
		txtDefectivodolar.setText(ut.mascaraDecimal(txtDefectivodolar.getText()));
	}

	private void txtDefectivorealKeyReleased(KeyEvent evt) {
        txtDefectivoreal.setText(ut.mascaraDecimal(txtDefectivoreal.getText()));
	}

	private void txtDefectivopesoKeyReleased(KeyEvent evt) {
		txtDefectivopeso.setText(ut.mascaraDecimal(txtDefectivopeso.getText()));
	}

	private void txtDefectivoeuroKeyReleased(KeyEvent evt) {
		txtDefectivoeuro.setText(ut.mascaraDecimal(txtDefectivoeuro.getText()));
	}

	private void txtDtcreeuro1FocusGained(FocusEvent evt) {
		txtDtcreeuro1.selectAll();
	}

	private void txtDtcreeuro1FocusLost(FocusEvent evt) {
		if (txtDtcreeuro.getText().equals("")){
			
			txtDtcreeuro.setText("0,00");
		}
		
		calculaTceuro();
		txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
	}

	private void txtDtcreeuro1KeyPressed(KeyEvent evt) {
	}

	private void txtDtcreeuro1KeyTyped(KeyEvent evt) {
	}

	private void txtDtcreguarani1FocusGained(FocusEvent evt) {
		txtDtcreguarani1.selectAll();
	}

	/**
	 * Bank guarani amount: same default-calculate-reformat order as the cash fields, using
	 * calculaBaguarani.
	 */
	private void txtDtcreguarani1FocusLost(FocusEvent evt) {
		if (txtDtcreguarani1.getText().equals("")){
			
			txtDtcreguarani1.setText("0,00");
		}
		
		calculaBaguarani();
		txtDtcreguarani1.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani1.getText())));
		
	}

	/**
	 * Enter moves to the bank dollar field; the bank form's chain ends there because the later
	 * bank keyPressed handlers are empty.
	 */
	private void txtDtcreguarani1KeyPressed(KeyEvent evt) {
		
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcredolar1.requestFocus();
        }
	
		botonGen(evt);
	}

	private void txtDtcreguarani1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcredolar1FocusGained(FocusEvent evt) {
		txtDtcredolar1.selectAll();
	}

	private void txtDtcredolar1FocusLost(FocusEvent evt) {
		if (txtDtcredolar1.getText().equals("")){
			
			txtDtcredolar1.setText("0,00");
		}
		
		calculaBadolar();
		txtDtcredolar1.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar1.getText())));
		
	}

	private void txtDtcredolar1KeyPressed(KeyEvent evt) {
		
	}

	private void txtDtcredolar1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcrereal1FocusGained(FocusEvent evt) {
		txtDtcrereal1.selectAll();
	}

	private void txtDtcrereal1FocusLost(FocusEvent evt) {
		
		if (txtDtcrereal1.getText().equals("")){
		
			txtDtcrereal1.setText("0,00");
		
		}
		
		calculaBareal();
		txtDtcrereal1.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal1.getText())));
	}

	private void txtDtcrereal1KeyPressed(KeyEvent evt) {
		
	}

	private void txtDtcrereal1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcrepeso1FocusGained(FocusEvent evt) {
		txtDtcrepeso1.selectAll();
	}

	private void txtDtcrepeso1FocusLost(FocusEvent evt) {
		if (txtDtcrepeso1.getText().equals("")){
			
			txtDtcrepeso1.setText("0,00");
		}
		
		calculaBapeso();
		txtDtcrepeso1.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso1.getText())));
		
	}

	private void txtDtcrepeso1KeyPressed(KeyEvent evt) {
		
	}

	private void txtDtcrepeso1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	/**
	 * Checking the box enables the bank controls and focuses the bank combo; unchecking disables
	 * them. habilitaBanco, habilitaTcredito and habilitaCheque all take 0 as the second argument
	 * when enabling and 1 when disabling.
	 */
	private void cbBancoActionPerformed(ActionEvent evt) {
		
		if (cbBanco.isSelected()){
			
            if (cbEfectivo.isSelected()){
				
            	// Only a warning: if cash is selected and the guarani balance parses above zero,
            	// the message is shown but the bank form is still enabled.
            	if (ut.cambNumero(lbSaldoguarani.getText()) > 0){
            	
            		JOptionPane.showMessageDialog(null, "Hay efectivo ingresado, Verificar!");
            	}
            }
			
			habilitaBanco(true,0);
			cmbBanco.requestFocus();
			

		}else{
			
			habilitaBanco(false,1);
	
		}
		
		
	}

	private void cbBancoKeyPressed(KeyEvent evt) {
	}

	private void txtNumtcredito1FocusGained(FocusEvent evt) {
		
	}

	private void txtNumtcredito1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtNumtcredito1KeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcreguarani1.requestFocus();
        }
	
		botonGen(evt);
		
	}

	private void cmbBancoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtNumtcredito1.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcreguarani1KeyReleased(KeyEvent evt) {
		txtDtcreguarani1.setText(ut.mascaraDecimal(txtDtcreguarani1.getText()));
	}

	private void txtDtcredolar1KeyReleased(KeyEvent evt) {
		txtDtcredolar1.setText(ut.mascaraDecimal(txtDtcredolar1.getText()));
	}

	private void txtDtcrereal1KeyReleased(KeyEvent evt) {
		txtDtcrereal1.setText(ut.mascaraDecimal(txtDtcrereal1.getText()));
	}

	/**
	 * Opens the bank maintenance dialog as modal with no owner.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {

    AbmBanco ban= new AbmBanco(null,true);
	// movi is static, so it is set on the class after construction and before show; the modal show
	// then blocks until that dialog closes.
	AbmBanco.movi = 1;
	ban.show();
	}

	private void cmbTcreditoKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtNumtcredito.requestFocus();
        }
		
		botonGen(evt);
	}

	private void txtNumtcreditoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcreguarani.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtNumtcreditoKeyTyped(KeyEvent evt) {
		
		 // card number is limited to 16 digits
		 String text = txtNumtcredito.getText();

		  int length = text.length();

		  // At exactly 16 characters the event is consumed so the character is not inserted;
		  // ut.soloEnteros still runs on the same event afterwards.
		  if (length == 16) {

		      if (evt.getKeyCode() != KeyEvent.VK_DELETE) {

		          evt.consume();

		      }
		  } else if (length > 16) {

		      // Text longer than 16, for example pasted, is only reported on standard error and
		      // left unchanged.
		      System.err.println("Character length is greater then specified in the database.");

		  }
		ut.soloEnteros(evt);
	}

	private void txtNumtcreditoFocusGained(FocusEvent evt) {
		txtNumtcredito.selectAll();
	}

	private void cbTcreditoKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	/**
	 * Checking the box enables the card fields and focuses the card combo, which starts the chain
	 * card combo, card number, guarani, dollar, real, peso, euro.
	 */
	private void cbTcreditoActionPerformed(ActionEvent evt) {
		
        if (cbTcredito.isSelected()){
			
			habilitaTcredito(true,0);
			cmbTcredito.requestFocus();

		}else{
			
		habilitaTcredito(false,1);
			
		}
		
	}

	private void txtDtcrepesoKeyTyped(KeyEvent evt) {
		
		ut.soloDecimales(evt);
	}

	private void txtDtcrepesoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcreeuro.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcrepesoFocusLost(FocusEvent evt) {
		
		if (txtDtcrepeso.getText().equals("")){
		
			txtDtcrepeso.setText("0,00");
		}
		calculaTcpeso();
		txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
        
	
	}

	private void txtDtcrepesoFocusGained(FocusEvent evt) {
		txtDtcrepeso.selectAll();
	}

	private void txtDtcrerealKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcrerealKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcrepeso.requestFocus();
        }
		
		botonGen(evt);
	}

	private void txtDtcrerealFocusLost(FocusEvent evt) {
		if (txtDtcrereal.getText().equals("")){
		
			txtDtcrereal.setText("0,00");
			
		}
		calculaTcreal();
		txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
		
	}

	private void txtDtcrerealFocusGained(FocusEvent evt) {
		txtDtcrereal.selectAll();
	}

	private void txtDtcredolarKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcredolarKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcrereal.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcredolarFocusLost(FocusEvent evt) {
		
		if (txtDtcredolar.getText().equals("")){
		
			txtDtcredolar.setText("0,00");
			
		}
		
		calculaTcdolar();
		txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
		
	}

	private void txtDtcredolarFocusGained(FocusEvent evt) {
		txtDtcredolar.selectAll();
	}

	private void txtDtcreguaraniKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcreguaraniKeyPressed(KeyEvent evt) {
	
		// Here botonGen runs only when Enter is pressed, unlike the other card amount fields,
		// which forward every key.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcredolar.requestFocus();
        
            botonGen(evt);
		}
		
		
	}

	private void txtDtcreguaraniFocusLost(FocusEvent evt) {
		
		if (txtDtcreguarani.getText().equals("")){
		
			txtDtcreguarani.setText("0,00");
			
		}
		calculaTcguarani();
		txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
		
        
	}

	private void txtDtcreguaraniFocusGained(FocusEvent evt) {
		txtDtcreguarani.selectAll();
	}

	private void txtDtcreeuroKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcreeuroKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            // Euro is the last card field, so Enter returns focus to the tab pane rather than to
            // another amount.
            tpFormaPago.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcreeuroFocusLost(FocusEvent evt) {
		
		if (txtDtcreeuro.getText().equals("")){
		
			txtDtcreeuro.setText("0,00");
			
		}
		
		calculaTceuro();
		txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
		
	}

	private void txtDtcreeuroFocusGained(FocusEvent evt) {
		txtDtcreeuro.selectAll();
	}

	private void cbChequeKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	/**
	 * Checking opens the cheque entry dialog with this dialog as owner; unchecking disables the
	 * cheque fields and discards the cheque list.
	 */
	private void cbChequeActionPerformed(ActionEvent evt) {
	
		if (cbCheque.isSelected()) {
			
			AbmChequereci cheque= new AbmChequereci(this,true);
			// Passes only the uncovered part of the total, e.g. total 80000 and saldo 30000 gives
			// 50000.
			cheque.setTotal(total-saldo);
			cheque.show();
			
		}else{
			
			habilitaCheque(false,1);
		    cheques=null;
		}
		
	}

	private void txtDchequepesoKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequepesoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequeeuro.requestFocus();
        
            botonGen(evt);
		}
		
	}

	/**
	 * Cheque peso amount: blank becomes 0,00, calculaCpeso runs, then the text is reformatted.
	 */
	private void txtDchequepesoFocusLost(FocusEvent evt) {
		if (txtDchequepeso.getText().equals("")){
		
			txtDchequepeso.setText("0,00");
			
		}
		
		calculaCpeso();
		txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
		
	}

	private void txtDchequepesoFocusGained(FocusEvent evt) {
		txtDchequepeso.selectAll();
	}

	private void txtDchequerealKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequerealKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequepeso.requestFocus();
		}
		
		botonGen(evt);
	}
	
	private void txtDchequerealFocusLost(FocusEvent evt) {
		if (txtDchequereal.getText().equals("")){
			
			txtDchequereal.setText("0,00");
		}
		
		calculaCreal();
		txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
	}

	private void txtDchequerealFocusGained(FocusEvent evt) {
		txtDchequereal.selectAll();
	}

	private void txtDchequedolarKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequedolarKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequereal.requestFocus();
		}
		
		botonGen(evt);
	}

	private void txtDchequedolarFocusLost(FocusEvent evt) {
		if (txtDchequedolar.getText().equals("")){
		
			txtDchequedolar.setText("0,00");
			
		}
		
		calculaCdolar();
		txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
		
	}

	private void txtDchequedolarFocusGained(FocusEvent evt) {
		txtDchequedolar.selectAll();
	}

	private void txtDchequeguaraniKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequeguaraniKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequedolar.requestFocus();
		}
		
		botonGen(evt);
	}

	private void txtDchequeguaraniFocusLost(FocusEvent evt) {
		if (txtDchequeguarani.getText().equals("")){
		
			txtDchequeguarani.setText("0,00");
			
		}
		
		
		calculaCguarani();
		txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
		
	}

	private void txtDchequeguaraniFocusGained(FocusEvent evt) {
		txtDchequeguarani.selectAll();
	}

	private void txtDchequeeuroKeyTyped(KeyEvent evt) {
		
		ut.soloDecimales(evt);
	}

	private void txtDchequeeuroKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            // Last cheque field: Enter returns focus to the tab pane, and botonGen runs only on
            // Enter here.
            tpFormaPago.requestFocus();
            
            botonGen(evt);
		}
		
	}

	private void txtDchequeeuroFocusLost(FocusEvent evt) {
		if (txtDchequeeuro.getText().equals("")){
			
			txtDchequeeuro.setText("0,00");
		}
		
		calculaCeuro();
		txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
		
	}

	private void txtDchequeeuroFocusGained(FocusEvent evt) {
		txtDchequeeuro.selectAll();
	}

	/**
	 * Runs the dialog on its own: it is built on the event dispatch thread with no owner and as
	 * modal, and setVisible blocks inside run until it closes.
	 */
	public static void main(String[] args) {
		
	EventQueue.invokeLater(new Runnable() {
	  @Override
	  public void run() {
	    FormCobroCuentachapa dialog = new FormCobroCuentachapa(null, true);
	  
	      dialog.addWindowListener(new WindowAdapter() {
	        @Override
	        public void windowClosing(WindowEvent e) {
	          // Closing the window ends the whole JVM, which fits only this standalone launch.
	          System.exit(0);
	        }
	 
	      });
	 
	      dialog.setVisible(true);
	  }
	});
	}
	
	/**
	 * Although declared after the handlers, this field initializer runs during construction before
	 * any constructor body code, so ut is ready before any event handler can fire.
	 */
	private utGen ut=new utGen();
	/**
	 * Per-currency amounts grouped by payment form; the suffixes follow the same five currencies
	 * as the entry fields, and the tc group has no euro entry.
	 */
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
    

}
