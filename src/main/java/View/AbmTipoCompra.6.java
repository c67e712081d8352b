package View;

import Controler.DAOChequeemi;
import Controler.DAOCuenta;
import Controler.DAOPagocompra;
import Controler.DAOPanControl;
import Controler.DAOTargeta;

import Model.ChequeVO;
import Model.CuentaVO;
import Model.PagocompraVO;
import Model.PanControlVO;
import Model.TargetaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceCompra;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class AbmTipoCompra extends javax.swing.JDialog implements
		InterfaceCompra, InterfaceCheque, InterfaceSeguridad{
	
	private Date date = new Date(); 
	private String fechavencimiento;
	private double total;//total de compra a pagar
	private int tipmovi;//tipo de movimiento de base de datos
	private PagocompraVO pago;//valor de pago
	private int operacion;//que tipo de operacion
	private int compnum;//numero de compra
	private int proveedor;//codigo de prove
	private List<ChequeVO> cheques;//recibe cheques
	private JButton btnAceptar;
	private JButton btnCancelar;
	private JCheckBox cbCheque;
	private JCheckBox cbEfectivo;
	private JCheckBox cbNota;
	private JCheckBox cbTcredito;
	private JCheckBox cbTdebito;
	private JComboBox cmbTcredito;
	private JComboBox cmbTdebito;
	private JFormattedTextField ftxtFechaVencimiento;
	private JLabel lbChequeMoneda1;
	private JLabel lbChequeMoneda2;
	private JLabel lbChequeMoneda3;
	private JLabel lbChequeMoneda4;
	private JLabel lbChequeMoneda5;
	private JLabel lbEfectivoMoneda1;
	private JLabel lbEfectivoMoneda2;
	private JLabel lbEfectivoMoneda3;
	private JLabel lbEfectivoMoneda4;
	private JLabel lbEfectivoMoneda5;
	private JLabel lbIngresadoMoneda1;
	private JLabel lbIngresadoMoneda2;
	private JLabel lbIngresadoMoneda3;
	private JLabel lbIngresadoMoneda4;
	private JLabel lbIngresadoMoneda5;
	private JLabel lbNcreditoMoneda1;
	private JLabel lbNcreditoMoneda2;
	private JLabel lbNcreditoMoneda3;
	private JLabel lbNcreditoMoneda4;
	private JLabel lbNcreditoMoneda5;
	
	private JLabel lbSaldoguarani;
	
	private JLabel lbTcreditoMoneda1;
	private JLabel lbTcreditoMoneda2;
	private JLabel lbTcreditoMoneda3;
	private JLabel lbTcreditoMoneda4;
	private JLabel lbTcreditoMoneda5;
	private JLabel lbTdebitoMoneda1;
	private JLabel lbTdebitoMoneda2;
	private JLabel lbTdebitoMoneda3;
	private JLabel lbTdebitoMoneda4;
	private JLabel lbTdebitoMoneda5;
	private JLabel lbTotalMoneda1;
	private JLabel lbTotalMoneda2;
	private JLabel lbTotalMoneda3;
	private JLabel lbTotalMoneda4;
	private JLabel lbTotalMoneda5;
	
	private JLabel lbTotaldolar;
	private JLabel lbTotaleuro;
	private JLabel lbTotalguarani;
	private JLabel lbTotalpeso;
	private JLabel lbTotalreal;
	private JLabel lbVueltoMoneda1;
	private JLabel lbVueltoMoneda2;
	private JLabel lbVueltoMoneda3;
	private JLabel lbVueltoMoneda4;
	private JLabel lbVueltoMoneda5;
	private JRadioButton rbContado;
	private JRadioButton rbCredito;
	private JRadioButton rbCreditoEntrega;
	private JTabbedPane tpFormaPago;
	private JTextField txtDchequedolar;
	private JTextField txtDchequeeuro;
	private JTextField txtDchequeguarani;
	private JTextField txtDchequepeso;
	private JTextField txtDchequereal;
	private JTextField txtNumtcredito;
	private JTextField txtNumtdebito;
	private double saldo;//saldo efectivo
	private utGen ut = new utGen();//utilitarios de funciones de cambios
	private int REGISTRO=1;
	private int MODIFICA=2;
	
	PanControlVO conf=DAOPanControl.busca();
	
	private void botonGen(KeyEvent e1) {
        // While credito is selected the payment tabs cannot be opened by key; accept, cancel and
        // exit keys always work.
        if (!rbCredito.isSelected()) {
            if (e1.getKeyCode() == KeyEvent.VK_F2) {
                tpFormaPago.setSelectedIndex(1);
                cbEfectivo.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F3) {
                tpFormaPago.setSelectedIndex(2);
                cbCheque.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F4) {
                tpFormaPago.setSelectedIndex(3);
                cbTcredito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F6) {
                tpFormaPago.setSelectedIndex(4);
                cbTdebito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F7) {
                tpFormaPago.setSelectedIndex(5);
                cbNota.doClick();
            }
            // The change tab is reached by F9 only when the entered amount is above the total.
            if (total < saldo) {
                if (e1.getKeyCode() == KeyEvent.VK_F9) {
                    tpFormaPago.setSelectedIndex(6);
                }
            }
        }
        if (e1.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F11) {
            salir();
        }
    }

    private void soloNumeros(KeyEvent e) {
        char c = e.getKeyChar();
        // Besides digits, only the comma is allowed as decimal separator; this filters typed
        // characters, not pasted text.
        if ((c != ',') && !Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) & (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    private void soloNumerosn(KeyEvent e) {
        char c = e.getKeyChar();
        // Same filter without the comma, for fields that take whole numbers only.
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) & (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }
    
    
    public void setOperacion(int operacion) {
    	this.operacion = operacion;
    }
    
    
    private void ini(){
    	// Totals are shown in guarani and in the four other currencies through codes 1 to 4 of
    	// aCambioCompra, the same codes used for the account funds.
    	lbTotalguarani.setText(cambDecimal(total));
    	lbTotaldolar.setText(cambDecimal(ut.aCambioCompra(total,1)));
    	lbTotalreal.setText(cambDecimal(ut.aCambioCompra(total,2)));
    	lbTotalpeso.setText(cambDecimal(ut.aCambioCompra(total,3)));
    	lbTotaleuro.setText(cambDecimal(ut.aCambioCompra(total,4)));
    	// The entered amount starts at zero every time the dialog is set up, so any earlier entry
    	// is dropped.
    	saldo = 0;
    	lbSaldoguarani.setText(cambDecimal(saldo));
    	tpFormaPago.setSelectedIndex(1);
    	// Tabs 0 and 6 start disabled; tab 6 can still be chosen through F9.
    	tpFormaPago.setEnabledAt(0, false);  
    	tpFormaPago.setEnabledAt(6, false);
    	calculaFaltante();
    	// Operation 1 allows only contado and operation 2 only the credit options; other values
    	// leave all three enabled.
    	if (operacion == 1){
        	rbCredito.setEnabled(false);
        	rbCreditoEntrega.setEnabled(false);
    	}else
            if (operacion == 2){        	
            	rbContado.setEnabled(false);
            	rbCredito.requestFocus();
            }
    }
    
	@Override
	public void confirmaCompra() {
		
	}
	
private void confirmaPago(){
    	
    	DialogoAviso d=new DialogoAviso(this,true,"Desea Confirmar compra?");
    	d.show();
    	if(d.getReturnStatus()==1){
    		
    		DateFormat df=new SimpleDateFormat("dd/MM/yyyy");
    		// Non-lenient parsing turns impossible dates such as 31/02 into a ParseException, so
    		// they are reported as an invalid date instead of rolling into the next month.
    		df.setLenient(false);
    		boolean dok = false;
    		// si es contado debe ingresar el total
    		if (rbContado.isSelected()){
    			// Contado needs the entered amount to cover the whole purchase; paying more than
    			// the total is accepted, paying less keeps dok false and nothing is saved.
    			if (saldo >= total){
    				dok = true;
    			}else{
    				JOptionPane.showMessageDialog(this, "Favor introducir valor total de Compra Contado");
    			}
    		}
    		// si es credito normal, debe ingresar la fecha de vencimiento
    		if (rbCredito.isSelected()){
    			try{
    				Date date1 = df.parse(ftxtFechaVencimiento.getText());
    				// The due date must be strictly after the moment this dialog was created,
    				// since date is set once as a field; a date equal to it is rejected.
    				if(date1.compareTo(date)>0){
    					dok = true;
    				}else{
    					JOptionPane.showMessageDialog(this, "Favor introducir fecha de vencimietno posterior a la actual");
        				ftxtFechaVencimiento.requestFocus();  					
    				}
    			}catch(Exception e){
    				JOptionPane.showMessageDialog(this, "FECHA INTRODUCIDA INCORRECTA");
    				ftxtFechaVencimiento.requestFocus();
    			}    
    		}
    		// si es credito con entrega, debe ingresar la fecha de vencimeinto y la entrega
    		if (rbCreditoEntrega.isSelected()){
    			// Credito con entrega needs a down payment greater than zero as well as a valid
    			// future due date; with no entry the date is never checked.
    			if (saldo > 0){
        			try{
        				Date date1 = df.parse(ftxtFechaVencimiento.getText());
        				if(date1.compareTo(date)>0){
        					dok = true;
        				}else{
        					JOptionPane.showMessageDialog(this, "Favor introducir fecha de vencimietno posterior a la actual");
            				ftxtFechaVencimiento.requestFocus();  					
        				}
        			}catch(Exception e){
        				JOptionPane.showMessageDialog(this, "FECHA INTRODUCIDA INCORRECTA");
        				ftxtFechaVencimiento.requestFocus();
        			}    			
    			}else{
    				JOptionPane.showMessageDialog(this, "Favor introducir entrega de Compra con Entrega");
    			}
    		}
    		// The card check runs after the payment-type checks and overwrites dok, so a valid
    		// 16-digit card number can set dok true even when an earlier check failed.
    		if (cbTcredito.isSelected()){
    			if ((!txtNumtcredito.getText().equals(""))&&
    				(txtNumtcredito.getText().length() == 16)){
    				dok = true;
    			}else{
    				JOptionPane.showMessageDialog(null, "Numero de Targeta de Crédito no es correcta");
    				dok = false;
    			}
    		}
    		// The debit card check runs last, so its result decides dok whenever debit is ticked,
    		// whatever the credit card and payment-type checks gave.
    		if (cbTdebito.isSelected()){
    			if ((!txtNumtdebito.getText().equals(""))&&
    				(txtNumtdebito.getText().length() == 16)){
    				dok = true;
    			}else{
    				JOptionPane.showMessageDialog(null, "Numero de Targeta de Débito no correcta");
    				dok = false;    				
    			}
    		}
    		// graba en pago de la firma y el cheque en caso de existir
    		if (dok){
            	try{
            		// The due date text is stored even for contado, where it was never validated.
            		fechavencimiento = ftxtFechaVencimiento.getText();
            		// guarda en la base los datos del pago 
            		pago = new PagocompraVO();
            		// pago must be filled before the save call, and the cheque loop below reads
            		// its code as the operation number.
            		cargaPago();
            		
            		// Only REGISTRO (1) and MODIFICA (2) write the payment; any other tipmovi
            		// skips the save but still stores the cheques and closes the dialog.
            		if(tipmovi==REGISTRO){
            			DAOPagocompra.altaPago(pago);
            		}else if(tipmovi==MODIFICA){
            			DAOPagocompra.modificacionPago(pago);
            			//remueve los cheques de la compra anterior
            			anulaCheques();
            		}
            		
            		// guarda el cheque en la base de datos
            		if (cheques!=null && pago.getCheque() == 1){
            			for (int i = 0; i < cheques.size(); i++) {
            				ChequeVO cheque = cheques.get(i);
            				cheque.setNumoperacion(pago.getCodigo());
            				cheque.setCodpersona(String.valueOf(proveedor));
            				DAOChequeemi.abmCheque(cheque);
            				
            				//actualizar los cheques anticipados
    	        			if (cheque.getTipo()==1 && cheque.getTipoplazo()==1){
    	        				//busca y recalcula el nuevo saldo del girado en cuenta
    	        				List<CuentaVO> lista=DAOCuenta.buscar(cheque.getCuenta());
    	        				CuentaVO cuentacal=null;
    	        				// The loop keeps only the last match, so with several accounts
    	        				// found the last one is used; an empty result leaves cuentacal
    	        				// null.
    	        				for (int c = 0; c < lista.size(); c++) {
    	        					cuentacal = lista.get(c);
    	        				}
    	        				CuentaVO cuentas= new CuentaVO();
    	        				cuentas.setNumcuenta(cheque.getCuenta().getNumcuenta());
    	        				// If the fund is larger than the cheque it is reduced, for example
    	        				// fund 1000 and cheque 300 leave 700, converted to the other four
    	        				// currencies. Otherwise the fund goes to 0 and the overdraft grows
    	        				// by the cheque account's sobregiro. The cheque amount itself is
    	        				// not added.
    	        				if (cuentacal.getFondo()>cheque.getMonto()) {									
    	        					double m=cuentacal.getFondo()-cheque.getMonto();
    	        					cuentas.setFondo(m);
    	        					cuentas.setFondod(ut.aCambioCompra(m,1));
    	        					cuentas.setFondor(ut.aCambioCompra(m,2));
    	        					cuentas.setFondop(ut.aCambioCompra(m,3));
    	        					cuentas.setFondoe(ut.aCambioCompra(m,4));
    	        				}
    	        				else{
    	        					cuentas.setFondo( 0);
    	        					cuentas.setFondod(0);
    	        					cuentas.setFondor(0);
    	        					cuentas.setFondop(0);
    	        					cuentas.setFondoe(0);
    	        					double g=cuentacal.getSobregiro()+cheque.getCuenta().getSobregiro();
    	        					cuentas.setSobregiro(g);
    	        					cuentas.setSobregirod(ut.aCambioCompra(g,1));
    	        					cuentas.setSobregiror(ut.aCambioCompra(g,2));
    	        					cuentas.setSobregirop(ut.aCambioCompra(g,3));
    	        					cuentas.setSobregiroe(ut.aCambioCompra(g,4));
    	        				}
    	        				DAOCuenta.modificaGiro(cuentas);
    	        			}

            			}
            		}
            		
            		((InterfaceCompra)getOwner()).confirmaCompra();
            		dispose();
            	}
            	catch(Exception e){
            		JOptionPane.showMessageDialog(this, "Error al definir tipo compra!!");
            		e.printStackTrace();
            	}
    		}
    	}
    }




@Override
public void habilitaCheque(List<ChequeVO> cheque) {
    // A null list means no cheques and clears the checkbox; otherwise the list is kept as it is
    // and not copied.
    if (cheque != null) {
        cheques = cheque;
        cbCheque.setSelected(true);
    } else {
        cheques = null;
        cbCheque.setSelected(false);
    }
    if (cbCheque.isSelected()) {
        //calcula el total de cheque por moneda
        for (int i = 0; i < cheques.size(); i++) {
            ChequeVO cheque1 = cheques.get(i);
            //guaranies
            if (cheque1.getMoneda() == 1) {
                txtDchequeguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeguarani.getText())) 
                            + cheque1.getMonto()));
            }
            //dolar
            if (cheque1.getMoneda() == 2) {
                txtDchequedolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequedolar.getText())) 
                            + cheque1.getMonto()));
            }
            //real
            if (cheque1.getMoneda() == 3) {
                txtDchequereal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequereal.getText())) 
                            + cheque1.getMonto()));
            }
            //peso
            if (cheque1.getMoneda() == 4) {
                txtDchequepeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequepeso.getText()))
                            + cheque1.getMonto()));
            }
            //euro
            if (cheque1.getMoneda() == 5) {
                txtDchequeeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeeuro.getText()))
                            + cheque1.getMonto()));
            }
        }
        // With cheques present the cheque inputs are set with mode 0 before totals are
        // recalculated; without cheques mode 1 is used.
        habilitaCheque(false, 0);
        //calcula el totalizador
        calculaCguarani();
        calculaCdolar();
        calculaCreal();
        calculaCpeso();
        calculaCeuro();
       
    } else {//sin cheques
        habilitaCheque(false, 1);
    }
}

private void cargaCombos() {
    List<TargetaVO> lista = DAOTargeta.listaTargeta();
    for (int i = 0; i < lista.size(); i++) {
        TargetaVO targeta = lista.get(i);
        // Both combos show code and description and keep the order of the DAO list; calling this
        // again adds the same items twice.
        cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        
    }
    
}

private void anulaCheques(){
	 List<ChequeVO> lista = DAOChequeemi.listaCheque();
     for(int i=0;i<lista.size();i++){
         ChequeVO cheq = lista.get(i);
         // Every emitted cheque is scanned, and cheques belonging to compnum get their funds
         // returned before being deleted.
         if (cheq.getNumoperacion()==compnum){
        	//restituye el fondo de la cuenta si el cheque es de tipo 1
        	List<CuentaVO> listacuen=DAOCuenta.buscar(cheq.getCuenta());
        	CuentaVO cuencal=null;
        	for (int c = 0; c < listacuen.size(); c++) {
        		cuencal = listacuen.get(c);
        	}
        	if (cheq.getTipo()==1){
        		CuentaVO cuenac=new CuentaVO();
        		cuenac.setNumcuenta(cheq.getCuenta().getNumcuenta());
        		// The reverse of the overdraft case: the fund gets the cheque amount minus the
        		// cheque account's sobregiro, and the overdraft is reduced by that sobregiro.
        		// Example: fund 0, amount 500, sobregiro 200 gives a fund of 200... rather 300,
        		// with the overdraft down by 200.
        		cuenac.setFondo(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()));
        		cuenac.setFondod(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),1));
        		cuenac.setFondor(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),2));
        		cuenac.setFondop(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),3));
        		cuenac.setFondoe(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),4));
        		cuenac.setSobregiro(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro());
        		cuenac.setSobregirod(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),1));
        		cuenac.setSobregiror(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),2));
        		cuenac.setSobregirop(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),3));
        		cuenac.setSobregiroe(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),4));
        		DAOCuenta.modificaGiro(cuenac);
        	}
        	// The delete works by compnum, so it runs once for each matching cheque and removes
        	// all of them on the first pass.
        	DAOChequeemi.borrarCheque(compnum);
         }
     }
}

@Override
public void Login(int usuario, boolean login,UsuarioVO usua) {
	
}

private void cmbMoneda(){
	try{
		String moneda1 = ""; 
		String moneda2 = ""; 
		String moneda3 = ""; 
		String moneda4 = ""; 
		String moneda5 = ""; 
		
		// The configured base currency goes in slot 1 and changes places with guarani; values
		// outside 0 to 4 leave every label empty.
		if (conf.getPc_moneda() == 0) {
		    moneda1 = "GUARANI";
		    moneda2 = "DOLAR";
		    moneda3 = "REAL";
		    moneda4 = "PESO";
		    moneda5 = "EURO";
		}
		if (conf.getPc_moneda() == 1) {
		    moneda1 = "DOLAR";
		    moneda2 = "GUARANI";
		    moneda3 = "REAL";
		    moneda4 = "PESO";
		    moneda5 = "EURO";
		}
		if (conf.getPc_moneda() == 2) {
		    moneda1 = "REAL";
		    moneda2 = "DOLAR";
		    moneda3 = "GUARANI";
		    moneda4 = "PESO";
		    moneda5 = "EURO";
		}
		if (conf.getPc_moneda() == 3) {
		    moneda1 = "PESO";
		    moneda2 = "DOLAR";
		    moneda3 = "REAL";
		    moneda4 = "GUARANI";
		    moneda5 = "EURO";
		}
		if (conf.getPc_moneda() == 4) {
		    moneda1 = "EURO";
		    moneda2 = "DOLAR";
		    moneda3 = "REAL";
		    moneda4 = "PESO";
		    moneda5 = "GUARANI";
		}
		lbChequeMoneda1.setText(moneda1);
		lbChequeMoneda2.setText(moneda2);
		lbChequeMoneda3.setText(moneda3);
		lbChequeMoneda4.setText(moneda4);
		lbChequeMoneda5.setText(moneda5);
		
		lbEfectivoMoneda1.setText(moneda1);
		lbEfectivoMoneda2.setText(moneda2);
		lbEfectivoMoneda3.setText(moneda3);
		lbEfectivoMoneda4.setText(moneda4);
		lbEfectivoMoneda5.setText(moneda5);
		
		lbIngresadoMoneda1.setText("TOTAL " + moneda1);
		lbIngresadoMoneda2.setText("TOTAL " + moneda2);
		lbIngresadoMoneda3.setText("TOTAL " + moneda3);
		lbIngresadoMoneda4.setText("TOTAL " + moneda4);
		lbIngresadoMoneda5.setText("TOTAL " + moneda5);
		
		lbNcreditoMoneda1.setText(moneda1);
		lbNcreditoMoneda2.setText(moneda2);
		lbNcreditoMoneda3.setText(moneda3);
		lbNcreditoMoneda4.setText(moneda4);
		lbNcreditoMoneda5.setText(moneda5);
		
		lbTcreditoMoneda1.setText(moneda1);
		lbTcreditoMoneda2.setText(moneda2);
		lbTcreditoMoneda3.setText(moneda3);
		lbTcreditoMoneda4.setText(moneda4);
		lbTcreditoMoneda5.setText(moneda5);
		
		lbTdebitoMoneda1.setText(moneda1);
		lbTdebitoMoneda2.setText(moneda2);
		lbTdebitoMoneda3.setText(moneda3);
		lbTdebitoMoneda4.setText(moneda4);
		lbTdebitoMoneda5.setText(moneda5);
		
		lbTotalMoneda1.setText("TOTAL " + moneda1);
		lbTotalMoneda2.setText("TOTAL " + moneda2);
		lbTotalMoneda3.setText("TOTAL " + moneda3);
		lbTotalMoneda4.setText("TOTAL " + moneda4);
		lbTotalMoneda5.setText("TOTAL " + moneda5);
		
		lbVueltoMoneda1.setText(moneda1);
		lbVueltoMoneda2.setText(moneda2);
		lbVueltoMoneda3.setText(moneda3);
		lbVueltoMoneda4.setText(moneda4);
		lbVueltoMoneda5.setText(moneda5); 

	}catch(Exception e){
		JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
		e.printStackTrace();
	}
}

}
