package View;

import Controler.DAOChequereci;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.ImpTicketSelect;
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
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Gym fee payment dialog: fills the payment record from the form fields, handles cheque entry,
 * saves the payment and prints or shows the receipt.
 */
public class FormCobroGymMonto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{
  
  private JCheckBox cbCheque;
  private JCheckBox cbEfectivo;
  private JCheckBox cbNota;
  private JCheckBox cbTcredito;
  private JCheckBox cbTdebito;
  private JComboBox cmbTcredito;
  private JComboBox cmbTdebito;
  private JFormattedTextField jTextFieldFecha;
  private JLabel lbExoneradoguarani;
  private JLabel lbSaldodolar;
  private JLabel lbSaldoeuro;
  private JLabel lbSaldopeso;
  private JLabel lbSaldoreal;
  private JLabel lbTotaldolar;
  private JLabel lbTotaleuro;
  private JLabel lbTotalguarani;
  private JLabel lbTotalpeso;
  private JLabel lbTotalreal;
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
  private JTextField txtDnotadolar;
  private JTextField txtDnotaeuro;
  private JTextField txtDnotaguarani;
  private JTextField txtDnotapeso;
  private JTextField txtDnotareal;
  private JTextField txtDtcredolar;
  private JTextField txtDtcreeuro;
  private JTextField txtDtcreguarani;
  private JTextField txtDtcrepeso;
  private JTextField txtDtcrereal;
  private JTextField txtDtdebdolar;
  private JTextField txtDtdebeuro;
  private JTextField txtDtdebguarani;
  private JTextField txtDtdebpeso;
  private JTextField txtDtdebreal;
  private JTextField txtEntvuedolar;
  private JTextField txtEntvueeuro;
  private JTextField txtEntvueguarani;
  private JTextField txtEntvuepeso;
  private JTextField txtEntvuereal;
  private JTextField txtFefectivoguarani;
  private JTextField txtNumtcredito;
  private JTextField txtNumtdebito;
  private JTextField txtTotvueguarani;
  private JTextField txtVefectivoguarani;
  
  private double total;
  private double totalinteres;
  private int numcuota;
  private PagoventaVO pago;
  
  private int operacion;
  private int crednum;
  private String cliente;
  private List<ChequeVO> cheques;
    
  private utGen ut = new utGen();
  private double saldo,totalefectivo,totalcheque,totaltcredito,totaltdebito,totalnota;
  private int usuario,cobrador;
  private PanControlVO conf = DAOPanControl.busca();
    
  private void cargaPago2() {
     pago.setNroperacion(crednum);
     pago.setFecha(ut.fechaActual());
     pago.setHora(ut.getHora());
     pago.setTipooperacion(operacion);
     pago.setCobrador(cobrador);
     
     // Each card combo item must start with a numeric code followed by " - "; the text before the
     // separator is parsed as the card type, so an item without a leading number throws
     // NumberFormatException.
     String tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
     String[] temp = new String[2];
     temp = tip.split(" - ");
     pago.setTiptcredito(Integer.parseInt(temp[0]));
     pago.setNumtcredito(txtNumtcredito.getText());
     
     tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
     temp = tip.split(" - ");
     pago.setTiptdebito(Integer.parseInt(temp[0]));
     pago.setNumtdebito(txtNumtdebito.getText());
     
     pago.setCliente(new ClienteVO());
     pago.getCliente().setCedula(ut.trim(cliente));
     pago.setCaja(ut.nombrePC());
    
     pago.setUsuario(usuario);
     pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
     pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
     pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
     pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
     pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
     pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
     
     // When the balance is larger than the total being paid, the received amount is the total
     // converted into each currency; otherwise it is the balance shown in the balance labels. For
     // example, a balance of 150000 against a total of 100000 records 100000.
     if( saldo > total ){
       pago.setMontoreci(total);
       pago.setMontorecid(ut.aCambio(total,1));
       pago.setMontorecir(ut.aCambio(total,2));
       pago.setMontorecip(ut.aCambio(total,3));
       // This uses the same conversion index as the dollar line above, so the euro received amount
       // equals the dollar value.
       pago.setMontorecie(ut.aCambio(total,1));
     }else{
       pago.setMontoreci(saldo);
       pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
       pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
       pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
       pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText())); 
     }     
  
     pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
     pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
     // The currency code is always 0 for this payment; the split by currency is stored in the
     // per-currency fields.
     pago.setMoneda(0);
       
     pago.setCotizaciondia(new CotizacionVO());
     pago.getCotizaciondia().setDolarventa(ut.getDolar());
     pago.getCotizaciondia().setRealventa(ut.getReal());
     pago.getCotizaciondia().setPesoventa(ut.getPeso());
     pago.getCotizaciondia().setEuroventa(ut.getEuro());
     
     if(cbEfectivo.isSelected()){
        pago.setEfectivo(1);
      }else{
        pago.setEfectivo(0);
      }
      pago.setTotalefectivo(totalefectivo);
      pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
      pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
      pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
      pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
      pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
      
      if(cbCheque.isSelected()){
        pago.setCheque(1);
      }else{
        pago.setCheque(0);
      }
      pago.setTotalcheque(totalcheque);
      pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
      pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
      pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
      pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
      pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
      
      if(cbTcredito.isSelected()){
        pago.setTcredito(1);
      }else{
        pago.setTcredito(0);
      }      
      // The card type and number were already set above; they are read and set again here from the
      // same combo and field, so both places must stay consistent.
      tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
      
      temp = tip.split(" - ");
      pago.setTiptcredito(Integer.parseInt(temp[0]));
      pago.setNumtcredito(txtNumtcredito.getText());
      pago.setTotaltcredito(totaltcredito);
      pago.setTottcguarani(ut.cambNumero(txtDtcreguarani.getText()));
      pago.setTottcdolar(ut.cambNumero(txtDtcredolar.getText()));
      pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
      pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
      pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));
            
      if(cbTdebito.isSelected()){
        pago.setTdebito(1);
      }else{
        pago.setTdebito(0);
      } 
      tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
      temp = tip.split(" - ");
      pago.setTiptdebito(Integer.parseInt(temp[0]));
      pago.setNumtdebito(txtNumtdebito.getText());
      pago.setTotaltdebito(totaltdebito);
      pago.setTottdguarani(ut.cambNumero(txtDtdebguarani.getText()));
      pago.setTottddolar(ut.cambNumero(txtDtdebdolar.getText()));
      pago.setTottdreal(ut.cambNumero(txtDtdebreal.getText()));
      pago.setTottdpeso(ut.cambNumero(txtDtdebpeso.getText()));
      pago.setTottdeuro(ut.cambNumero(txtDtdebeuro.getText()));
       
      if(cbNota.isSelected()){
        pago.setNota(1);
      }else{
        pago.setNota(0);
      } 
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
      pago.setPven_deposito(conf.getPc_deposito());
      // This is the interest paid so far, which GrabaPago resets to 0 before the record is filled.
      pago.setPven_interes(totintpagado);
      
      
      // A new receipt number is taken each time the record is filled, so calling this method twice
      // uses up two numbers.
      pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
  
  }//fin cargarpago2
  
  
  

  @Override
  public void habilitaCheque(List<ChequeVO> cheque) {
     if(cheque!=null){
       cheques=cheque;
       cbCheque.setSelected(true);
     } else{
       cheques=null;
       cbCheque.setSelected(false);
     }
     if(cbCheque.isSelected()){
         for (int i = 0; i < cheques.size(); i++) {
             ChequeVO chequeItem = cheques.get(i);
             // Currency codes 1 to 5 map to guarani, dollar, real, peso and euro; any other code
             // is ignored.
             if(chequeItem.getMoneda()==1){ 
                 txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText()) + (chequeItem.getMonto())));
             }
             if(chequeItem.getMoneda()==2){ 
                 txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText()) + (chequeItem.getMonto())));
             }
             if(chequeItem.getMoneda()==3){
                 txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText()) + (chequeItem.getMonto())));
             }
             if(chequeItem.getMoneda()==4){
                 txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText()) + (chequeItem.getMonto())));
             }
             if(chequeItem.getMoneda()==5){
                 txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText()) + (chequeItem.getMonto())));
             }
         }
       habilitaCheque(false, 0);
       // The euro cheque amount is filled in above, but no matching recalculation call follows for
       // it.
       calculaCguarani();
       calculaCdolar();
       calculaCreal();
       calculaCpeso();
     }else{
       habilitaCheque(false, 1);
    }
  }

  @Override
  public void pagaCliente(int operacion, int crednum, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuota, String cliente, double montoint,String fecha) {
     this.operacion = operacion;
     this.crednum = crednum;
     this.usuario = usuario;
     this.cobrador = cobrador;
     this.total = total;
     this.saldo = saldo;
     this.numcuota=numcuota;
     this.cliente=ut.trim(cliente);
     this.totalinteres=montoint;
     this.fecha=fecha;
     ini();
  }
    private String fecha="";
    private double totintpagado=0;
    /**
     * Saves the payment: reads the date field, fills the record, writes the receipt detail row,
     * stores the payment and its cheques, then prints or shows the receipt and closes the dialog.
     */
    public void GrabaPago(){
        this.fecha=jTextFieldFecha.getText();
        totintpagado=0;
        
        cargaPago();
        grabCuota();
        
        // quotes in the date text are doubled so they stay inside the SQL literal
        String sql="insert into det_recibo "
                + "(dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                + "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, "+pago.getCodigo()+", "+numcuota+","
                + " "+total+", '"+fecha.replace("'", "''")+"', "+crednum+","+0+");";
        
        // The payment record is refilled here after cargaPago and grabCuota, so the values set in
        // cargaPago2 are the ones stored by the alta call below.
        cargaPago2();
        // The detail row is written before the payment itself, but the SQL string was built
        // earlier, so it carries whatever pago.getCodigo() returned at that point.
        ut.executeSQL(sql);
        DAOPagoventa.alta(pago);
        
        // Cheques are stored only when a list exists and the record marks cheque payment; each
        // cheque is linked to the new payment code and to the trimmed client id.
        if(cheques!=null && pago.getCheque()==1)
        {        
            for(int i=0;i<cheques.size();i++)
            {
                ChequeVO cheque = cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(ut.trim(cliente));
                DAOChequereci.abmCheque(cheque);
            }
        }
       // Ticket printing applies unless the business type is 3, one of the two listed company
       // codes is set, or the print type is 0; those cases offer the receipt dialog instead.
       if(conf.getPc_tipnegocio()!=3 && conf.getPc_empresa()!=18 && conf.getPc_tipcieimp()!=0 && conf.getPc_empresa()!=51){
           // With presale off, the user is asked before printing; with presale on, the ticket
           // prints without asking.
           if(conf.getPc_preventa()==0){     
                DialogoAviso d=new DialogoAviso(this, true, "Imprimir Tickect?");
                d.show();

                if(d.getReturnStatus()==1) {
                    ImpTicketSelect i=new ImpTicketSelect();
                    i.ImpReciboGimnasio(String.valueOf(pago.getCodigo()),usuario,ut.cambNumero(txtTotvueguarani.getText()),saldo,operacion,numcuota,crednum,ut.cambNumero(lbExoneradoguarani.getText()),total,ut.trim(pago.getCliente().getCedula()));
                }
            }else{
                ImpTicketSelect i=new ImpTicketSelect();
                i.ImpReciboGimnasio(String.valueOf(pago.getCodigo()),usuario,ut.cambNumero(txtTotvueguarani.getText()),saldo,operacion,numcuota,crednum,ut.cambNumero(lbExoneradoguarani.getText()),total,ut.trim(pago.getCliente().getCedula()));
            }
           dispose();
       }else{
           DialogoAviso d=new DialogoAviso(this, true, "Imprimir recibo?");
           d.show();

           if(d.getReturnStatus()==1){
               ReciboDis(pago);

           }
           dispose();
       }
    }
    
    private void confirmaPago(){
       
        DialogoAviso d=new DialogoAviso(FormCobroGymMonto.this, true, "Desea Confirmar Cobro?");
        d.show();
        if(d.getReturnStatus()==1){
           if(operacion==15){
               
               // Both values go through cambDecimal and back, so they are compared at display
               // precision; tiny floating-point differences do not block the payment.
               if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                   
                    GrabaPago();         
                    ((InterfaceCobrocred) this.getOwner()).actualizaCred();
                    
               }else{
                   JOptionPane.showMessageDialog(null, "Favor introducir valor total de cuota a pagar!!!");
               }
               
           }   
       }
       }


  @Override
  public void actualizaCred() {}
    
}
