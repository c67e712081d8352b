/*
 * Collects a payment against an amount owed, letting cash be typed in guaraníes and four other
 * currencies, and shows for every payment tab either the amount still missing or the change due.
 * Each cash handler takes its earlier entry back out of the running collected amount, adds the new
 * entry converted to guaraníes through the shared utGen helper, and then calls calculaVuelto.
 * calculaVuelto refreshes the header balances and fills either the change fields or, through
 * calculaFaltante, the missing-amount fields. Once the collected amount reaches the total, every
 * payment input is disabled, and if there is an excess the change tab opens. Function keys go
 * through botonGen to the same checkboxes and buttons a mouse would use. cancelar resets cash
 * entry by running the cash handlers again on zeroed fields.
 */
package formularios.CajaChapa;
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
import java.util.List;

public class FormCobroCuentachapa extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente,InterfaceCobrocred{

	/**
	 * Shared helper for parsing, formatting and currency conversion. setMoneda sets its default
	 * currency, so conversions made before setMoneda use the helper's initial default.
	 */
	private utGen ut = new utGen();

	/**
	 * Amount to be paid, in guaraníes. calculaVuelto compares it with saldo to choose between
	 * showing change and showing the missing amount.
	 */
	private double total;
        
        /**
         * Last value typed in each cash field, kept in that field's own currency. The next edit
         * needs it to subtract exactly the earlier contribution before adding the new one.
         */
        private double totaleguarani;
        private double totaledolar;
        private double totalereal;
        private double totalepeso;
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

	private double totalbaguarani;
	private double totalbadolar;
	private double totalbareal;
	private double totalbapeso;
	private double totalbaeuro;

        /**
         * Shows totalefectivo after every cash handler runs.
         */
        private javax.swing.JLabel lbTotalefectivo;
        
	/**
	 * Running guaraní sum of everything collected so far. Each handler shifts it by a delta
	 * instead of recomputing it from all fields, so the stored per-field values must stay in step
	 * with it.
	 */
	private double saldo;

	/**
	 * Guaraní total of the cash part only, kept alongside saldo with the same deltas.
	 */
	private double totalefectivo;
        
        private double totalcheque;

        private double totaltcredito;
        private double totalbaredito;
	private double totaltdebito;
        private double totalnota;
        
   	private int usuario;
        private int cobrador;   
        
        /**
         * Cheques for this payment; cancelar discards the list by setting it to null.
         */
        private List<ChequeVO> cheques;

	private javax.swing.JButton btnAceptar;

	private javax.swing.JButton btnCancelar;

	private javax.swing.JCheckBox cbCheque;

	private javax.swing.JCheckBox cbEfectivo;

	private javax.swing.JCheckBox cbNota;

	private javax.swing.JCheckBox cbTcredito;

	private javax.swing.JCheckBox cbTdebito;

	private javax.swing.JCheckBox chkVueguarani;

	private javax.swing.JLabel lbSaldodolar;

	private javax.swing.JLabel lbSaldoeuro;

	private javax.swing.JLabel lbSaldoguarani;

	private javax.swing.JLabel lbSaldopeso;

	private javax.swing.JLabel lbSaldoreal;

	/**
	 * Tabs 1 to 5 hold the payment forms chosen by F2 to F7. Tab 7 is the change tab, which
	 * calculaVuelto enables only when the collected amount exceeds the total.
	 */
	private javax.swing.JTabbedPane tpFormaPago;

	/**
	 * Cash typed per currency, read by the calculaE handlers.
	 */
	private javax.swing.JTextField txtDefectivodolar;

	private javax.swing.JTextField txtDefectivoeuro;

	private javax.swing.JTextField txtDefectivoguarani;

	private javax.swing.JTextField txtDefectivopeso;

	private javax.swing.JTextField txtDefectivoreal;
        
	/**
	 * Editable guaraní change amount, prefilled by calculaVuelto with the whole change.
	 */
	private javax.swing.JTextField txtEntvueguarani;

	private javax.swing.JTextField txtFchequedolar;

	private javax.swing.JTextField txtFchequeeuro;

	private javax.swing.JTextField txtFchequeguarani;

	private javax.swing.JTextField txtFchequepeso;

	private javax.swing.JTextField txtFchequereal;

	/**
	 * Missing-amount fields, written by calculaFaltante and zeroed by calculaVuelto when nothing
	 * is missing.
	 */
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
        /**
         * Second set of credit-card fields, filled and cleared together with the first set in both
         * calculaFaltante and calculaVuelto.
         */
        private javax.swing.JTextField txtFtcredolar1;

	private javax.swing.JTextField txtFtcreeuro;
	private javax.swing.JTextField txtFtcreeuro1;

        private javax.swing.JTextField txtFtcreguarani;
        private javax.swing.JTextField txtFtcreguarani1;
	private javax.swing.JTextField txtFtcrepeso;
	private javax.swing.JTextField txtFtcrepeso1;

        private javax.swing.JTextField txtFtcrereal;
        private javax.swing.JTextField txtFtcrereal1;
	private javax.swing.JTextField txtFtdebdolar;

	private javax.swing.JTextField txtFtdebeuro;

	private javax.swing.JTextField txtFtdebguarani;

	private javax.swing.JTextField txtFtdebpeso;

	private javax.swing.JTextField txtFtdebreal;

	private javax.swing.JTextField txtTotvuedolar;

	private javax.swing.JTextField txtTotvueeuro;

	private javax.swing.JTextField txtTotvueguarani;

	private javax.swing.JTextField txtTotvuepeso;

	private javax.swing.JTextField txtTotvuereal;

	private javax.swing.JTextField txtVchequedolar;

	private javax.swing.JTextField txtVchequeeuro;

	private javax.swing.JTextField txtVchequeguarani;

	private javax.swing.JTextField txtVchequepeso;

	private javax.swing.JTextField txtVchequereal;

	/**
	 * Change fields per payment tab, holding saldo minus total once coverage is reached and the
	 * literal 0,00 otherwise.
	 */
	private javax.swing.JTextField txtVefectivodolar;

	private javax.swing.JTextField txtVefectivoeuro;

	private javax.swing.JTextField txtVefectivoguarani;

	private javax.swing.JTextField txtVefectivopeso;

	private javax.swing.JTextField txtVefectivoreal;

	private javax.swing.JTextField txtVnotadolar;

	private javax.swing.JTextField txtVnotaeuro;

	private javax.swing.JTextField txtVnotaguarani;

	private javax.swing.JTextField txtVnotapeso;

	private javax.swing.JTextField txtVnotareal;

        private javax.swing.JTextField txtVtcredolar;
        private javax.swing.JTextField txtVtcredolar1;

	private javax.swing.JTextField txtVtcreeuro;
	private javax.swing.JTextField txtVtcreeuro1;

	private javax.swing.JTextField txtVtcreguarani;
	private javax.swing.JTextField txtVtcreguarani1;
        
        private javax.swing.JTextField txtVtcrepeso;
        private javax.swing.JTextField txtVtcrepeso1;

	private javax.swing.JTextField txtVtcrereal;
	private javax.swing.JTextField txtVtcrereal1;

	private javax.swing.JTextField txtVtdebdolar;

	private javax.swing.JTextField txtVtdebeuro;

	private javax.swing.JTextField txtVtdebguarani;

	private javax.swing.JTextField txtVtdebpeso;

	private javax.swing.JTextField txtVtdebreal;
       
        /**
         * Both records are fetched when each dialog instance is created, because field
         * initializers run during construction.
         */
        InteresVO inte = DAOInteres.buscaInt();
        private PanControlVO conf = DAOPanControl.busca();

        private String fecha = "";
        private double totintpagado = 0.0;
        private String numeroventa = "";
        private String ncpp = "";
        private int moneda = 0;
        private int mayordiaAtrazo = 0;
        private int entrega = 0;
        /**
         * Static, so these values are shared by every instance of this dialog and are not per
         * payment.
         */
        public static int verchapa = 0;
        public static int verjudiciales = 0;
        private String otroingreso = "";
        private String detallechapa = "";

	/**
	 * Currency code 1 is passed to ut as default 0, and every other code is passed unchanged; the
	 * raw code is still stored in moneda. For example, setMoneda(1) gives ut default 0 and moneda
	 * 1, while setMoneda(3) gives 3 for both.
	 */
	public void setMoneda(int moneda) {
		System.out.println("*moneda " + moneda);
		if (moneda == 1) {
			ut.setDefMoneda(0);
		} else {
			ut.setDefMoneda(moneda);
		}
		this.moneda = moneda;
	}

	//Metodo que habilita los pagos
	private void habilitaPago(boolean t, int i) {
		// t enables or disables the inputs of each payment form, and i chooses whether the forms
		// are also reset (1) or only toggled (0), as habilitaEfectivo shows for cash.
		// calculaVuelto passes 0; with 1 the cash handlers would run and call calculaVuelto again
		// from inside itself.
		habilitaEfectivo(t,i);
		habilitaCheque(t,i);
		habilitaTcredito(t,i);
		habilitaTdebito(t,i);
                habilitaNota(t,i);
		habilitaBanco(t,i);
	}
	
	private void cancelar() {
		// The modal dialog blocks in show() until it is answered, and only a return status of 1
		// goes on to the reset.
		DialogoAviso d=new DialogoAviso(this,true,"Desea Cancelar pago?");
		d.show();
		if(d.getReturnStatus()==1){
		    try {//Cancelamos todas las Transacciones

			    // With i = 1 the cash fields are zeroed and each cash handler runs again, so the
			    // earlier amounts are subtracted out of saldo and totalefectivo before ini() is
			    // called.
			    habilitaPago(false,1);
                            cheques=null;                            
                        ini();    
                    }
		     catch (Exception e) {
			    e.printStackTrace();
			    }
		    }
	}
       

	private void botonGen(KeyEvent evento) {
		/*
		 * Se configura las teclas de atajos para pago
		 * F2 - Efectivo
		 * F3 - Cheque
		 * F4 - TC
		 * F6 - TD
		 * F7 - Nota
		 * F5 - Acepta el Pago
		 * F8 - Cancelar Pago
		 * F11 - Salir
		 * */
	
		
		if (evento.getKeyCode()==KeyEvent.VK_F2){
			// Each shortcut selects the tab first and then calls doClick. doClick fires the
			// checkbox listeners as a real click does and toggles the box, so pressing the same
			// key twice switches that form back. A KeyEvent carries a single key code, so at most
			// one of these separate ifs matches.
			tpFormaPago.setSelectedIndex(1);
			this.cbEfectivo.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F3){
			tpFormaPago.setSelectedIndex(2);
			this.cbCheque.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F4){
			tpFormaPago.setSelectedIndex(3);
			this.cbTcredito.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F6){
			tpFormaPago.setSelectedIndex(4);
			this.cbTdebito.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F7){
			tpFormaPago.setSelectedIndex(5);
			this.cbNota.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F5){
		     btnAceptar.doClick();		
		}
		if (evento.getKeyCode()==KeyEvent.VK_F8){
			btnCancelar.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F11){
			salir();
		}
	}
       
	/**
	 * Closes the dialog only after the user confirms; any other answer leaves it open with its
	 * entered amounts intact.
	 */
	private void salir() {
		DialogoAviso d=new DialogoAviso(this,true,"Desea volver a Cobros?");
		d.show();
		if(d.getReturnStatus()==1){
		    try {
			dispose();
            
                    }
		     catch (Exception e) {
			    e.printStackTrace();
			    }
		    }
	}
	//Metodo Genera calculo del saldo Faltante
	private void calculaFaltante(){
		
		// Writes total minus saldo into every tab's missing fields, in guaraníes and converted
		// with index 1 dolar, 2 real, 3 peso and 4 euro. calculaVuelto calls it only when total >=
		// saldo, so from there the value is zero or more. For example, total 100,000 and saldo
		// 60,000 give 40,000 in each guaraní field.
		txtFefectivoguarani.setText(ut.cambDecimal(total-saldo));
		txtFefectivodolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFefectivoreal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFefectivopeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
		
		txtFchequeguarani.setText(ut.cambDecimal(total-saldo));
		txtFchequedolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFchequereal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFchequepeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFchequeeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
		
		txtFtcreguarani.setText(ut.cambDecimal(total-saldo));
		txtFtcredolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFtcrereal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFtcrepeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFtcreeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
                
		txtFtdebguarani.setText(ut.cambDecimal(total-saldo));
		txtFtdebdolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFtdebreal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFtdebpeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFtdebeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
		
		txtFnotaguarani.setText(ut.cambDecimal(total-saldo));
		txtFnotadolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFnotareal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFnotapeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFnotaeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));

		txtFtcreguarani1.setText(ut.cambDecimal(total-saldo));
		txtFtcredolar1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFtcrereal1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFtcrepeso1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFtcreeuro1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
	}

	
	//Metodo que genera el calculo del vuelto
	private void calculaVuelto() {
		//Muestra en la cabecera el saldo
		lbSaldoguarani.setText(ut.cambDecimal(saldo));
		// The header shows saldo in all five currencies. The rest of the method picks the case:
		// with total 100,000 and saldo 120,000 the change fields show 20,000 and the missing
		// fields 0,00; with saldo 60,000 the change shows 0,00 and the missing amount 40,000.
		lbSaldodolar.setText(ut.cambDecimal(ut.aCambioHVN(saldo,1)));
		lbSaldoreal.setText(ut.cambDecimal(ut.aCambioHVN(saldo,2)));
		lbSaldopeso.setText(ut.cambDecimal(ut.aCambioHVN(saldo,3)));
		lbSaldoeuro.setText(ut.cambDecimal(ut.aCambioHVN(saldo,4)));
		//Si el saldo cubre el total
		if (total<=saldo){
			//Deshabilitamos el pago
			habilitaPago(false,0);
			// Coverage is reached. All payment inputs are disabled without being reset (i = 0),
			// and focus moves to the accept button so confirming is the next step.
			btnAceptar.requestFocus();
			txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
			txtVefectivodolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVefectivoreal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVefectivopeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
			txtVchequedolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVchequereal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVchequepeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVchequeeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
			txtVtcredolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVtcrereal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVtcrepeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVtcreeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			txtVtcreguarani1.setText(ut.cambDecimal(saldo-total));
			txtVtcredolar1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVtcrereal1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVtcrepeso1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVtcreeuro1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
			txtVtdebdolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVtdebreal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVtdebpeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVtdebeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
			txtVnotadolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVnotareal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVnotapeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVnotaeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			// Totals row of the change tab. Its guaraní text is copied into txtEntvueguarani
			// further down.
			txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
			txtTotvuedolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtTotvuereal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtTotvuepeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtTotvueeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			//El saldo es mayor


			if(total<saldo){
				// Runs only on a strict excess: tab 7 is enabled and shown, the guaraní change is
				// prefilled, and chkVueguarani is clicked so its listeners fire.
				tpFormaPago.setEnabledAt(7,true);
				tpFormaPago.setSelectedIndex(7);
				txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                                chkVueguarani.doClick();
				txtEntvueguarani.requestFocus();
			}

			// Also runs when saldo equals total. setSelected forces the box checked whatever state
			// the doClick above left it in, without firing action listeners. The entry is then
			// made editable and set to the formatted total change.
			chkVueguarani.setSelected(true);
			txtEntvueguarani.setEditable(true);
			txtEntvueguarani.setText(txtTotvueguarani.getText());
				
		}else{
			// The collected amount is below the total, so no change is due: every change field is
			// zeroed and the change tab is disabled.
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
			
			txtVtcreguarani1.setText("0,00");
			txtVtcredolar1.setText("0,00");
			txtVtcrereal1.setText("0,00");
			txtVtcrepeso1.setText("0,00");
			txtVtcreeuro1.setText("0,00");
			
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
			
			tpFormaPago.setEnabledAt(7,false);
		}
		// Separate from the test above, so total equal to saldo passes both and shows zero change
		// and a zero missing amount.
		if (total>=saldo){
			calculaFaltante();
		}else{
			// saldo exceeds the total, so nothing is missing and every missing field is zeroed,
			// including the second credit-card set.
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
			
			txtFtcreguarani1.setText("0,00");
			txtFtcredolar1.setText("0,00");
			txtFtcrereal1.setText("0,00");
			txtFtcrepeso1.setText("0,00");
			txtFtcreeuro1.setText("0,00");
			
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
	

	//Metodos para la activacion o desactivacion de los metodos de pago
        
	/**
	 * Metodo que habilita y deshabilita la opcion efectivo
	 * */
	private void habilitaEfectivo(boolean t,int i) {
		// t toggles the five cash inputs. With i == 1 the box is set to t, the fields are zeroed,
		// and every cash handler runs so the old cash amounts leave saldo and totalefectivo; each
		// handler calls calculaVuelto, so it runs five times.
		txtDefectivoguarani.setEnabled(t);
		txtDefectivodolar.setEnabled(t);
                txtDefectivoreal.setEnabled(t);
		txtDefectivopeso.setEnabled(t);
		txtDefectivoeuro.setEnabled(t);
		if(i==1){

			cbEfectivo.setSelected(t);
			txtDefectivoguarani.setText("0,00");
			txtDefectivodolar.setText("0,00");
                        txtDefectivopeso.setText("0,00");
			txtDefectivoreal.setText("0,00");
			txtDefectivoeuro.setText("0,00");
			calculaEGuarani();
			calculaEdolar();
                        calculaEreal();
                        calculaEpeso();
			calculaEeuro();
		}
	}
	
	
	//Metodos de Calculo de Efectivo
	private void calculaEGuarani() {
		// Guaraní needs no conversion: the previous entry is subtracted and the new one added. For
		// example, saldo 50,000 with totaleguarani 20,000 and a new entry of 30,000 goes 50,000,
		// then 30,000, then 60,000, and totalefectivo shifts by the same 10,000.
		double valor=ut.cambNumero(txtDefectivoguarani.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=totaleguarani;
		totalefectivo-=totaleguarani;
		// Must be overwritten between the subtraction and the addition. Moved earlier, the new
		// value would be both subtracted and added, leaving saldo unchanged.
		totaleguarani=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=totaleguarani;
		totalefectivo+=totaleguarani;
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
		
	}

	/**
	 * Same delta update as the guaraní handler, but the stored amount stays in dollars and is
	 * converted with ut.aGuaraniHVN, index 1, at both steps. Entering 15 after 10 changes saldo by
	 * aGuaraniHVN(15,1) minus aGuaraniHVN(10,1).
	 */
	private void calculaEdolar() {
		//Obtenemos el valor del cuadro de texto
		double valor=ut.cambNumero(txtDefectivodolar.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=ut.aGuaraniHVN(totaledolar,1);
		totalefectivo-=ut.aGuaraniHVN(totaledolar,1);
		totaledolar=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=ut.aGuaraniHVN(totaledolar,1);
		totalefectivo+=ut.aGuaraniHVN(totaledolar,1);
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
	}

	/**
	 * Uses index 2 for the real and is otherwise the same as the dollar handler, including calling
	 * calculaVuelto last so the change and missing fields reflect the new saldo.
	 */
	private void calculaEreal() {
		//Obtenemos el valor del cuadro de texto
		double valor=ut.cambNumero(txtDefectivoreal.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=ut.aGuaraniHVN(totalereal,2);
		totalefectivo-=ut.aGuaraniHVN(totalereal,2);
		totalereal=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=ut.aGuaraniHVN(totalereal,2);
		totalefectivo+=ut.aGuaraniHVN(totalereal,2);
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
	}

	/**
	 * Uses index 3 for the peso, the same index calculaVuelto and calculaFaltante use for the peso
	 * fields, so the conversion into guaraníes and the display conversion back refer to the same
	 * currency.
	 */
	private void calculaEpeso() {
		//Obtenemos el valor del cuadro de texto
		double valor=ut.cambNumero(txtDefectivopeso.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=ut.aGuaraniHVN(totalepeso,3);
		totalefectivo-=ut.aGuaraniHVN(totalepeso,3);
		totalepeso=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=ut.aGuaraniHVN(totalepeso,3);
		totalefectivo+=ut.aGuaraniHVN(totalepeso,3);
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
	}
        
}
