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
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment dialog that takes one collection across seven methods (cash, cheque, credit card, debit
 * card, note, giro, bank deposit) and five currencies. The txtF fields hold total-saldo and the
 * txtV fields hold saldo-total. calculaVuelto refreshes both sets from total and saldo.
 */
public class FormCobroCompletomotel extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    private JLabel lbSaldoguarani;
    private JTabbedPane tpFormaPago;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoreal;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoeuro;
    private JCheckBox cbEfectivo;
    private JCheckBox cbCheque;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JCheckBox cbNota;
    private JCheckBox cbGiro;
    private JCheckBox cbDepbancario;
    private JButton btnAceptar;
    private JButton btnCancelar;
    
    private JTextField txtFefectivoguarani;
    private JTextField txtFchequeguarani;
    private JTextField txtFchequedolar;
    private JTextField txtFchequereal;
    private JTextField txtFtdebguarani;
    private JTextField txtFtdebdolar;
    private JTextField txtFtdebreal;
    private JTextField txtFtdebpeso;
    private JTextField txtFtdebeuro;
    private JTextField txtFnotapeso;
    private JTextField txtFnotaeuro;
    private JTextField txtFGiguarani;
    private JTextField txtFGidolar;
    private JTextField txtFGireal;
    private JTextField txtFGipeso;
    private JTextField txtFGieuro;
    private JTextField txtFDepbguarani;
    private JTextField txtFDepbdolar;
    private JTextField txtFDepbreal;
    private JTextField txtFDepbpeso;
    private JTextField txtFDepbeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvuereal;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvueeuro;
    private JTextField txtFchequepeso;
    private JTextField txtFchequeeuro;
    private JTextField txtFtcredolar;
    private JTextField txtFtcreeuro;
    private JTextField txtFnotareal;
    private JTextField txtFtcreguarani;
    private JTextField txtFnotaguarani;
    private JTextField txtFefectivodolar;
    private JTextField txtFefectivoreal;
    private JTextField txtFefectivopeso;
    private JTextField txtFefectivoeuro;
    private JTextField txtFtcrereal;
    private JTextField txtFtcrepeso;
    private JTextField txtFnotadolar;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequedolar;
    private JTextField txtVchequereal;
    private JTextField txtVchequepeso;
    private JTextField txtVchequeeuro;
    private JTextField txtVefectivoguarani;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoreal;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivoeuro;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcredolar;
    private JTextField txtVtcrereal;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcreeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebreal;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebeuro;
    private JTextField txtVnotaguarani;
    private JTextField txtVnotapeso;
    private JTextField txtVnotaeuro;
    private JTextField txtVGiguarani;
    private JTextField txtVGidolar;
    private JTextField txtVGireal;
    private JTextField txtVGipeso;
    private JTextField txtVGieuro;
    private JTextField txtVDepbguarani;
    private JTextField txtVDepbdolar;
    private JTextField txtVDepbreal;
    private JTextField txtVDepbpeso;
    private JTextField txtVDepbeuro;
    private JTextField txtVnotadolar;
    private JTextField txtVnotareal;
    private JTextField txtEntvueguarani;
    private JCheckBox chkVueguarani;
    private List<ChequeVO> cheques;

    private utGen ut=new utGen();
    private double total;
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
    private double totalgguarani;
    private double totalgdolar;
    private double totalgreal;
    private double totalgpeso;
    private double totalgeuro;
    private double totaldbguarani;
    private double totaldbdolar;
    private double totaldbreal;
    private double totaldbpeso;
    private double totaldbeuro;
    
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private double totalgiro;
    private double totaldepbancario;
    private int usuario;
    private int cobrador;
    /**
     * These lookups run as field initializers during construction, before any constructor body. If
     * one throws, the dialog is not created.
     */
    InteresVO inte=DAOInteres.buscaInt();
    private PanControlVO conf=DAOPanControl.busca();
    private String fecha="";
    private String horasalida="";
    private double totintpagado=0.00;
    private ParametroVO para=buscaPar();
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must stay on a single thread.
     */
    private SimpleDateFormat formato=new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora=new SimpleDateFormat("HH:mm:ss");
    
    public void setHorasalida(String horasalida){
    	this.horasalida=horasalida;
    }

    /**
     * Applies one flag and one index to all seven payment methods. A new payment method needs its
     * own habilita call here or it will not follow enable and disable.
     */
    private void habilitaPago(boolean activo,int indice){
        habilitaEfectivo(activo,indice);
        habilitaCheque(activo,indice);
        habilitaTcredito(activo,indice);
        habilitaTdebito(activo,indice);
        habilitaNota(activo,indice);
        habilitaGiro(activo,indice);
        habilitaDepb(activo,indice);
    }

    //boton cancelar
    private void cancelar(){
        	DialogoAviso d=new DialogoAviso(this,true,"Desea Cancelar pago?");
        	d.show();
   	    // Only a return status of 1 goes ahead; any other answer leaves the payment untouched.
   	    if(d.getReturnStatus()==1){
	            try{
	            	// Payments are disabled and the cheque list is dropped before ini() runs. Any
	            	// exception is printed and not rethrown.
	            	habilitaPago(false,1);
	            	cheques=null;
	        	ini();
	            }catch(Exception e){
	                e.printStackTrace();
	            }
	    }
    }

    //habilita botones por teclado
    private void botonGen(java.awt.event.KeyEvent evento){
    // Each key selects a tab by position and then clicks the matching checkbox, so indices 1 to 7
    // must match the tab order of tpFormaPago. Index 8 is the change tab driven by calculaVuelto.
    // The keys are not in tab order: F1 opens giro at 6, F12 opens the bank deposit tab at 7, and
    // F5 and F8 press accept and cancel.
    if(evento.getKeyCode()==KeyEvent.VK_F2){
        tpFormaPago.setSelectedIndex(1);
        // doClick toggles the checkbox, so pressing the same key twice unticks the method it
        // ticked.
        cbEfectivo.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F3){
        tpFormaPago.setSelectedIndex(2);
        cbCheque.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F4){
        tpFormaPago.setSelectedIndex(3);
        cbTcredito.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F6){
        tpFormaPago.setSelectedIndex(4);
        cbTdebito.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F7){
        tpFormaPago.setSelectedIndex(5);
        cbNota.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F1){
        tpFormaPago.setSelectedIndex(6);
        cbGiro.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F12){
        tpFormaPago.setSelectedIndex(7);
        cbDepbancario.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F5){
        btnAceptar.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F8){
        btnCancelar.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F11){

    }
}

//boton salir
private void salir(){
    	DialogoAviso d=new DialogoAviso(this,true,"Desea volver a Cobros?");
    	d.show();
    	// Only status 1 disposes the dialog; any other answer keeps it on screen.
    	if(d.getReturnStatus()==1){
            try{
                dispose();
            }catch(Exception e){
                    e.printStackTrace();
            }
    }
}

//establece los parametro concretos sobre el panel de pago de cobros
private void calculaFaltante(){
    
	// The same difference, total-saldo, goes into the F field of all seven payment methods, so
	// every tab shows one figure whichever method is picked.
	if(this.total>=this.saldo){
            double tot=total-saldo;
            // Currency index 1 to 4 follows the field suffixes dolar, real, peso and euro. Guaraní
            // takes the raw difference with no conversion.
            double totdolar=ut.aCambioRedondeo(total-saldo, 1);
            double totreal=ut.aCambioRedondeo(total-saldo, 2);
            double totpeso=ut.aCambioRedondeo(total-saldo, 3);
            double toteuro=ut.aCambioRedondeo(total-saldo, 4);
            txtFefectivoguarani.setText(ut.cambDecimal(tot));
            txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            txtFefectivoreal.setText(ut.cambDecimal(totreal));
            txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            txtFefectivoeuro.setText(ut.cambDecimal(toteuro));

            txtFchequeguarani.setText(ut.cambDecimal(tot));
            txtFchequedolar.setText(ut.cambDecimal(totdolar));
            txtFchequereal.setText(ut.cambDecimal(totreal));
            txtFchequepeso.setText(ut.cambDecimal(totpeso));
            txtFchequeeuro.setText(ut.cambDecimal(toteuro));

            txtFtcreguarani.setText(ut.cambDecimal(tot));
            txtFtcredolar.setText(ut.cambDecimal(totdolar));
            txtFtcrereal.setText(ut.cambDecimal(totreal));
            txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            txtFtcreeuro.setText(ut.cambDecimal(toteuro));

            txtFtdebguarani.setText(ut.cambDecimal(tot));
            txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            txtFtdebreal.setText(ut.cambDecimal(totreal));
            txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            txtFtdebeuro.setText(ut.cambDecimal(toteuro));

            txtFnotaguarani.setText(ut.cambDecimal(tot));
            txtFnotadolar.setText(ut.cambDecimal(totdolar));
            txtFnotareal.setText(ut.cambDecimal(totreal));
            txtFnotapeso.setText(ut.cambDecimal(totpeso));
            txtFnotaeuro.setText(ut.cambDecimal(toteuro));

            txtFGiguarani.setText(ut.cambDecimal(tot));
            txtFGidolar.setText(ut.cambDecimal(totdolar));
            txtFGireal.setText(ut.cambDecimal(totreal));
            txtFGipeso.setText(ut.cambDecimal(totpeso));
            txtFGieuro.setText(ut.cambDecimal(toteuro));

            txtFDepbguarani.setText(ut.cambDecimal(tot));
            txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            txtFDepbreal.setText(ut.cambDecimal(totreal));
            txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            txtFDepbeuro.setText(ut.cambDecimal(toteuro));
    }else{
            double tot=0.00;
            double totdolar=0.00;
            double totreal=0.00;
            double totpeso=0.00;
            double toteuro=0.00;
            txtFefectivoguarani.setText(ut.cambDecimal(tot));
            txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            txtFefectivoreal.setText(ut.cambDecimal(totreal));
            txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            txtFefectivoeuro.setText(ut.cambDecimal(toteuro));

            txtFchequeguarani.setText(ut.cambDecimal(tot));
            txtFchequedolar.setText(ut.cambDecimal(totdolar));
            txtFchequereal.setText(ut.cambDecimal(totreal));
            txtFchequepeso.setText(ut.cambDecimal(totpeso));
            txtFchequeeuro.setText(ut.cambDecimal(toteuro));

            txtFtcreguarani.setText(ut.cambDecimal(tot));
            txtFtcredolar.setText(ut.cambDecimal(totdolar));
            txtFtcrereal.setText(ut.cambDecimal(totreal));
            txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            txtFtcreeuro.setText(ut.cambDecimal(toteuro));

            txtFtdebguarani.setText(ut.cambDecimal(tot));
            txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            txtFtdebreal.setText(ut.cambDecimal(totreal));
            txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            txtFtdebeuro.setText(ut.cambDecimal(toteuro));

            txtFnotaguarani.setText(ut.cambDecimal(tot));
            txtFnotadolar.setText(ut.cambDecimal(totdolar));
            txtFnotareal.setText(ut.cambDecimal(totreal));
            txtFnotapeso.setText(ut.cambDecimal(totpeso));
            txtFnotaeuro.setText(ut.cambDecimal(toteuro));

            txtFGiguarani.setText(ut.cambDecimal(tot));
            txtFGidolar.setText(ut.cambDecimal(totdolar));
            txtFGireal.setText(ut.cambDecimal(totreal));
            txtFGipeso.setText(ut.cambDecimal(totpeso));
            txtFGieuro.setText(ut.cambDecimal(toteuro));

            txtFDepbguarani.setText(ut.cambDecimal(tot));
            txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            txtFDepbreal.setText(ut.cambDecimal(totreal));
            txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            txtFDepbeuro.setText(ut.cambDecimal(toteuro));
    }
}

//establece los parametro concretos sobre el panel de pago de cobros
private void calculaVuelto(){
    // The saldo labels are refreshed before the branch, so they update whether or not saldo covers
    // total.
    lbSaldoguarani.setText(ut.cambDecimal(saldo));
    // The same index order, 1 to 4 for dolar, real, peso and euro, is used here with aCambio.
    lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
    lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
    lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
    lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
    // Here saldo covers total, so every V field and every Totvue field shows saldo-total. Example:
    // total 100.000 and saldo 120.000 give 20.000 in each guaraní field and the converted figure
    // in the other four. Payments are then switched off and focus moves to the accept button.
    if(total<=saldo){
        double edolar=ut.aCambio(saldo-total,1);
        double ereal=ut.aCambio(saldo-total, 2);
        double epeso=ut.aCambio(saldo-total, 3);
        double eeuro=ut.aCambio(saldo-total, 4);
        // Index 0 is passed here and index 1 in cancelar. habilitaPago forwards the index
        // unchanged to every habilita method.
        habilitaPago(false,0);
        btnAceptar.requestFocus();
        txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
        txtVefectivodolar.setText(ut.cambDecimal(edolar));
        txtVefectivoreal.setText(ut.cambDecimal(ereal));
        txtVefectivopeso.setText(ut.cambDecimal(epeso));
        txtVefectivoeuro.setText(ut.cambDecimal(eeuro));

        txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
        txtVchequedolar.setText(ut.cambDecimal(edolar));
        txtVchequereal.setText(ut.cambDecimal(ereal));
        txtVchequepeso.setText(ut.cambDecimal(epeso));
        txtVchequeeuro.setText(ut.cambDecimal(eeuro));

        txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
        txtVtcredolar.setText(ut.cambDecimal(edolar));
        txtVtcrereal.setText(ut.cambDecimal(ereal));
        txtVtcrepeso.setText(ut.cambDecimal(epeso));
        txtVtcreeuro.setText(ut.cambDecimal(eeuro));

        txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
        txtVtdebdolar.setText(ut.cambDecimal(edolar));
        txtVtdebreal.setText(ut.cambDecimal(ereal));
        txtVtdebpeso.setText(ut.cambDecimal(epeso));
        txtVtdebeuro.setText(ut.cambDecimal(eeuro));

        txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
        txtVnotadolar.setText(ut.cambDecimal(edolar));
        txtVnotareal.setText(ut.cambDecimal(ereal));
        txtVnotapeso.setText(ut.cambDecimal(epeso));
        txtVnotaeuro.setText(ut.cambDecimal(eeuro));

        txtVGiguarani.setText(ut.cambDecimal(saldo-total));
        txtVGidolar.setText(ut.cambDecimal(edolar));
        txtVGireal.setText(ut.cambDecimal(ereal));
        txtVGipeso.setText(ut.cambDecimal(epeso));
        txtVGieuro.setText(ut.cambDecimal(eeuro));

        txtVDepbguarani.setText(ut.cambDecimal(saldo-total));
        txtVDepbdolar.setText(ut.cambDecimal(edolar));
        txtVDepbreal.setText(ut.cambDecimal(ereal));
        txtVDepbpeso.setText(ut.cambDecimal(epeso));
        txtVDepbeuro.setText(ut.cambDecimal(eeuro));

        txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
        txtTotvuedolar.setText(ut.cambDecimal(edolar));
        txtTotvuereal.setText(ut.cambDecimal(ereal));
        txtTotvuepeso.setText(ut.cambDecimal(epeso));
        txtTotvueeuro.setText(ut.cambDecimal(eeuro));

        // Only a strict surplus enables tab 8 and preloads saldo-total into txtEntvueguarani. When
        // total equals saldo the change is zero and tab 8 keeps whatever enabled state it had
        // before. doClick toggles chkVueguarani and fires its listeners, so the result depends on
        // the box's state when this runs.
        if(total<saldo){
        	tpFormaPago.setEnabledAt(8,true);
                tpFormaPago.setSelectedIndex(8);
                txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                chkVueguarani.doClick();
                txtEntvueguarani.requestFocus();
        }

    }else{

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

        txtVGiguarani.setText("0,00");
        txtVGidolar.setText("0,00");
        txtVGireal.setText("0,00");
        txtVGipeso.setText("0,00");
        txtVGieuro.setText("0,00");

        txtVDepbguarani.setText("0,00");
        txtVDepbdolar.setText("0,00");
        txtVDepbreal.setText("0,00");
        txtVDepbpeso.setText("0,00");
        txtVDepbeuro.setText("0,00");
        
        // With no change to hand back, tab 8 is disabled again so it cannot stay open from an
        // earlier call.
        tpFormaPago.setEnabledAt(8,false);
    }
        // The F fields are rewritten after the V fields on every call, so both sets come from the
        // same total and saldo. Example: total 150.000 and saldo 100.000 leave the V fields at
        // 0,00 and put 50.000 in each guaraní F field. When total equals saldo, both sets end at
        // zero.
        if(this.total>=this.saldo){
        	 calculaFaltante();
        }else{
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

            txtFGiguarani.setText("0,00");
            txtFGidolar.setText("0,00");
            txtFGireal.setText("0,00");
            txtFGipeso.setText("0,00");
            txtFGieuro.setText("0,00");

            txtFDepbguarani.setText("0,00");
            txtFDepbdolar.setText("0,00");
            txtFDepbreal.setText("0,00");
            txtFDepbpeso.setText("0,00");
            txtFDepbeuro.setText("0,00");
        }
}
}
