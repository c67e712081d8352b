package View;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOTargeta;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.TargetaVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class FormCobroGymMonto extends JDialog implements InterfaceCheque,InterfaceCobroCliente, InterfaceCobrocred{

    private utGen ut=new utGen();
    
    private double saldo, totalefectivo, totalcheque, totaltcredito, totaltdebito, totalnota;
    private int usuario, cobrador;
    private PanControlVO conf=DAOPanControl.busca();
    
    //Metodos pertenecientes a la pestaña de tarjeta de debito
    
    private void habilitaTdebito(boolean t, int i){
      txtDtdebguarani.setEnabled(t);
      txtDtdebdolar.setEnabled(t);
      txtDtdebreal.setEnabled(t);
      txtDtdebpeso.setEnabled(t);
      txtDtdebeuro.setEnabled(t);    
      txtNumtdebito.setEnabled(t);
      cmbTdebito.setEnabled(t);  
      // With i==1 the tab is reset. Each field is set to "0,00" and then its calcula method runs,
      // which takes the old amount out of saldo and the tab total. Skipping the calcula calls
      // would leave saldo counting amounts that are no longer on screen.
      if(i==1){
        cbTdebito.setSelected(t);
        txtNumtdebito.setText("0");
        cmbTdebito.setSelectedIndex(0);        
        txtDtdebguarani.setText("0,00");
        txtDtdebdolar.setText("0,00"); 
        txtDtdebpeso.setText("0,00");
        txtDtdebreal.setText("0,00");   
        txtDtdebeuro.setText("0,00"); 
        // All five calls are needed, one per currency field. Each one removes only its own stored
        // amount, so leaving one out keeps that currency's old value inside saldo.
        calculaTdguarani();
        calculaTddolar();
        calculaTdreal();
        calculaTdpeso();
        calculaTdeuro();            
      }
    }
    
    /**
     * Replaces this field's previous contribution instead of adding to it: the old guaraní amount
     * is taken out of saldo and totaltdebito, then the new one is put in. Calling it again with
     * the same text leaves both totals unchanged, so it can run on every edit of the field.
     */
    private void calculaTdguarani(){
        double valor=ut.cambNumero(txtDtdebguarani.getText());
        // Must run before totaltdguarani is overwritten. Reversing the order would subtract the
        // new amount instead of the old one and corrupt saldo.
        saldo-=totaltdguarani;
        totaltdebito-=totaltdguarani;
        totaltdguarani=valor;        
        saldo+=totaltdguarani;
        totaltdebito+=totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito)); 
        calculaVuelto();                 
    }   
    
    private void calculaTddolar(){
        double valor=ut.cambNumero(txtDtdebdolar.getText());
        // Same replace-not-accumulate rule as the guaraní field, but the stored amount is in
        // dollars and each step converts it with ut.aGuarani(...,1). saldo and totaltdebito stay
        // in guaraníes while totaltddolar keeps the amount as typed.
        saldo-=ut.aGuarani(totaltddolar,1);  
        totaltdebito-=ut.aGuarani(totaltddolar,1);  
        totaltddolar=valor;        
        saldo+=ut.aGuarani(totaltddolar,1);
        totaltdebito+=ut.aGuarani(totaltddolar,1); 
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito)); 
        calculaVuelto();                 
    }
    
    private void calculaTdreal(){
        double valor=ut.cambNumero(txtDtdebreal.getText());
        saldo-=ut.aGuarani(totaltdreal,2);
        totaltdebito-=ut.aGuarani(totaltdreal,2);
        totaltdreal=valor;       
        saldo+=ut.aGuarani(totaltdreal,2);
        totaltdebito+=ut.aGuarani(totaltdreal,2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito)); 
        calculaVuelto();                 
    } 
    
    private void calculaTdpeso(){
        double valor=ut.cambNumero(txtDtdebpeso.getText());
        saldo-=ut.aGuarani(totaltdpeso,3);
        totaltdebito-=ut.aGuarani(totaltdpeso,3);
        totaltdpeso=valor;
        saldo+=ut.aGuarani(totaltdpeso,3);
        totaltdebito+=ut.aGuarani(totaltdpeso,3);               
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));   
        calculaVuelto();       
    } 
    
    private void calculaTdeuro(){
        double valor=ut.cambNumero(txtDtdebeuro.getText());
        saldo-=ut.aGuarani(totaltdeuro,4);
        totaltdebito-=ut.aGuarani(totaltdeuro,4);
        totaltdeuro=valor;        
        saldo+=ut.aGuarani(totaltdeuro,4);
        totaltdebito+=ut.aGuarani(totaltdeuro,4);        
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));  
        calculaVuelto();        
    } 
    
    //Metodos pertenecientes a la pestaña de nota de credito
    
    private void habilitaNota(boolean t, int i){
      txtDnotaguarani.setEnabled(t);
      txtDnotadolar.setEnabled(t);
      txtDnotareal.setEnabled(t);
      txtDnotapeso.setEnabled(t);
      txtDnotaeuro.setEnabled(t);    
      // Resets every credit note amount to zero and recalculates, so turning the tab off also
      // removes its share from saldo and totalnota.
      if(i==1){
        cbNota.setSelected(t);
        txtDnotaguarani.setText("0,00");
        txtDnotadolar.setText("0,00");
        txtDnotapeso.setText("0,00");
        txtDnotareal.setText("0,00");  
        txtDnotaeuro.setText("0,00"); 
        calculaNguarani();
        calculaNdolar();
        calculaNreal();
        calculaNpeso();
        calculaNeuro();          
      }
    }
    
    /**
     * Credit note version of the same pattern: the previous guaraní amount is swapped for the new
     * one in saldo and totalnota, so repeated calls with unchanged text are idempotent.
     */
    private void calculaNguarani(){
        double valor=ut.cambNumero(txtDnotaguarani.getText());
        saldo-=totalnguarani;
        totalnota-=totalnguarani;
        totalnguarani=valor;        
        saldo+=totalnguarani;
        totalnota+=totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota)); 
        calculaVuelto();                         
    }   
    
    /**
     * Codes 1 to 4 passed to ut.aGuarani and ut.aCambio match the dollar, real, peso and euro
     * fields throughout this form. A code paired with the wrong field would convert with another
     * currency's rate.
     */
    private void calculaNdolar(){
        double valor=ut.cambNumero(txtDnotadolar.getText());
        saldo-=ut.aGuarani(totalndolar,1);  
        totalnota-=ut.aGuarani(totalndolar,1);  
        totalndolar=valor;        
        saldo+=ut.aGuarani(totalndolar,1);
        totalnota+=ut.aGuarani(totalndolar,1); 
        lbTotalBoleta.setText(ut.cambDecimal(totalnota)); 
        calculaVuelto();                         
    }
    
    private void calculaNreal(){
        double valor=ut.cambNumero(txtDnotareal.getText());
        saldo-=ut.aGuarani(totalnreal,2);
        totalnota-=ut.aGuarani(totalnreal,2);
        totalnreal=valor;       
        saldo+=ut.aGuarani(totalnreal,2);
        totalnota+=ut.aGuarani(totalnreal,2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota)); 
        calculaVuelto();                         
    } 
    
    private void calculaNpeso(){
        double valor=ut.cambNumero(txtDnotapeso.getText());
        saldo-=ut.aGuarani(totalnpeso,3);
        totalnota-=ut.aGuarani(totalnpeso,3);
        totalnpeso=valor;
        saldo+=ut.aGuarani(totalnpeso,3);
        totalnota+=ut.aGuarani(totalnpeso,3);               
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));   
        calculaVuelto();       
    } 
    
    private void calculaNeuro(){
        double valor=ut.cambNumero(txtDnotaeuro.getText());
        saldo-=ut.aGuarani(totalneuro,4);
        totalnota-=ut.aGuarani(totalneuro,4);
        totalneuro=valor;        
        saldo+=ut.aGuarani(totalneuro,4);
        totalnota+=ut.aGuarani(totalneuro,4);        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));  
        calculaVuelto();        
    }        
    
    //******************************************************************
    
    //Metodos relacionados a la carga de los combos de targetas de cobro
    
    private void cargaCombos(){
    List<TargetaVO> lista=DAOTargeta.listaTargeta();
    for(int i=0;i<lista.size();i++){
      TargetaVO targeta=lista.get(i);
      cmbTcredito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
      cmbTdebito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
    }
    }
    
    //Metodos relacionados con la inicializacion del form
    
    private void ini(){    
        jTextFieldFecha.setValue(ut.fechaActual());  
        
     //Carga montos totales del objeto cliente a cobrar cuota correspondientes
        
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total,1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total,2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total,3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total,4)));        

    //Carga los saldos en cada moneda
        
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
        lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
        lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
        lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo,4)));        

    //Carga montos exonerados del objeto cliente a cobrar cuota correspondientes
        
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo,4)));                   
        
        lbInteres.setText(ut.cambDecimal(totalinteres));   

        //Lleva el tab a la pestaña 1 y deshabilita las pestañas 0 y 6
        tpFormaPago.setSelectedIndex(1); 
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(6, false);        
        calculaFaltante();
    }
    
    /**
     * Builds a new PagoventaVO from the dialog's state. Amounts are read back from the formatted
     * labels and text fields through ut.cambNumero, so they carry whatever rounding ut.cambDecimal
     * applied.
     */
    private void cargaPago(){
        pago=new PagoventaVO();
        pago.setNroperacion(crednum);                               //numero de operacion del credito 
        // The next code is the highest stored code plus one, read here rather than assigned by the
        // store.
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);                 //codigo interno del cobro
        pago.setFecha(ut.fechaActual());                            //fecha del sistema
        pago.setHora(ut.getHora());                                 //hora del sistema
        pago.setTipooperacion(operacion);                           //Tipo de la operacion
        pago.setCobrador(cobrador);
        // The selected combo entry is split on " - " and its first part parsed as the card type
        // code. This needs a selected item; with an empty combo getItemAt returns null and split
        // would fail.
        String tip=(String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());    //obtiene el valor del combo box, extrae el tipo
        String[] temp = new String[2];
        temp=tip.split(" - ");
        // The card type and number are set here and set again further down from the same combos
        // and fields. The later values win, and both sets read the same sources.
        pago.setTiptcredito(Integer.parseInt(temp[0]));             //tipo de tarjeta de la parte de la tarjeta de credito        
        pago.setNumtcredito(txtNumtcredito.getText());              //numero de operacion de la targeta de credito
        tip=(String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());                 //obtiene el valor del combo box, extrae el tipo de tarjeta de debito
        temp=tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));              //tipo de tarjeta de la parte de la tarjeta de debito 
        pago.setNumtdebito(txtNumtdebito.getText());                //numero de operacion de la targeta de debito       
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(cliente));              //cedula/ruc del cliente
        pago.setCaja(ut.nombrePC());                                //caja por la que se registra el pago
        pago.setUsuario(usuario);            
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));                   
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        //Vemos si el saldo es mayor al total a pagar, si es menor permitimos cobrar un monto menor
        //al total del credito
        if(saldo>total){
         pago.setMontoreci(total);                                   
         pago.setMontorecid(ut.aCambio(total,1));
         pago.setMontorecir(ut.aCambio(total,2));
         pago.setMontorecip(ut.aCambio(total,3));
         pago.setMontorecie(ut.aCambio(total,4));                        
        }else{
         pago.setMontoreci(saldo);                                   
         // These come from the labels filled in ini, not from saldo, so they show the saldo as it
         // was when the labels were last set.
         pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
         pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
         pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
         pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));         
        }                                 
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));                     
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        // Moneda is fixed at 0 and the current sale rates for all four foreign currencies are
        // stored with the payment, so the recorded conversions can be reproduced later.
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());               
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());        
        // Each payment method stores a 1/0 flag from its checkbox along with its totals. The
        // totals are stored whether or not the box is checked.
        if(cbEfectivo.isSelected()){
          pago.setEfectivo(1);} 
        else{pago.setEfectivo(0);}
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));        
        if(cbCheque.isSelected()){
          pago.setCheque(1);} 
        else{pago.setCheque(0);}
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));        
        if(cbTcredito.isSelected()){
          pago.setTcredito(1);} 
        else{pago.setTcredito(0);}
        tip=(String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        temp=tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));              
        pago.setNumtcredito(txtNumtcredito.getText());       
        pago.setTotaltcredito(totaltcredito);
        pago.setTottcguarani(ut.cambNumero(txtDtcreguarani.getText()));
        pago.setTottcdolar(ut.cambNumero(txtDtcredolar.getText()));
        pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
        pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
        pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));        
        if(cbTdebito.isSelected()){
          pago.setTdebito(1);} 
        else{pago.setTdebito(0);}
        tip=(String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp=tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));             
        pago.setNumtdebito(txtNumtdebito.getText());                
        pago.setTotaltdebito(totaltdebito);
        pago.setTottdguarani(ut.cambNumero(txtDtdebguarani.getText()));
        pago.setTottddolar(ut.cambNumero(txtDtdebdolar.getText()));
        pago.setTottdreal(ut.cambNumero(txtDtdebreal.getText()));
        pago.setTottdpeso(ut.cambNumero(txtDtdebpeso.getText()));
        pago.setTottdeuro(ut.cambNumero(txtDtdebeuro.getText()));
        if(cbNota.isSelected()){
          pago.setNota(1);} 
        else{pago.setNota(0);}
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);  
        // The deposit comes from the PanControlVO loaded once when the form is created, so
        // configuration changes after that are not reflected.
        pago.setPven_deposito(conf.getPc_deposito());   
        pago.setPven_interes(totintpagado);
    }
    
    private JLabel lbInteres;
    private JLabel lbTotalguarani;
    private JLabel lbTotaldolar;
    private JLabel lbTotalreal;
    private JLabel lbTotalpeso;
    private JLabel lbTotaleuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoreal;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoeuro;
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoreal;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradoeuro;
    private JFormattedTextField jTextFieldFecha;
    private JTabbedPane tpFormaPago;
    private JCheckBox cbEfectivo;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoreal;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivoeuro;   
    private JTextField txtVefectivoguarani;
    private JTextField txtFefectivoguarani;
    private JCheckBox cbCheque;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequedolar;
    private JTextField txtDchequereal;
    private JTextField txtDchequepeso;
    private JTextField txtDchequeeuro;    
    
    private JCheckBox cbTcredito;
    private JTextField txtNumtcredito;
    private JComboBox cmbTcredito;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcredolar;
    private JTextField txtDtcreeuro;    
    private JTextField txtDtcrereal;
    private JTextField txtDtcrepeso;
    private JCheckBox cbTdebito;
    private JTextField txtNumtdebito;
    private JComboBox cmbTdebito;    
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebreal;
    private JTextField txtDtdebpeso;    
    private JTextField txtDtdebeuro;    
    private JLabel     lbTotalTargetaDeb;
    private JCheckBox cbNota;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotareal;
    private JTextField txtDnotapeso; 
    private JLabel     lbTotalBoleta;    
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvuereal;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvueeuro;    
    
    private double total;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    
      /**
       * These hold the last amount added to saldo for each card or note currency field, in that
       * field's own currency. The calcula methods need them to subtract the previous value before
       * adding the new one.
       */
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
      private double totintpagado=0;
   
}
