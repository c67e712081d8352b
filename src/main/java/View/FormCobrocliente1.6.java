/*
 * Records a customer's payment against an operation in a Swing dialog. pagaCliente receives the
 * operation data from the caller, stores it in fields and then calls ini(). habilitaCheque
 * receives cheque entries and adds their amounts to the per-currency cheque fields. cargaPago
 * builds a new PagoventaVO from those fields, the running totals and the values on screen.
 * cargaPago2 refills the same PagoventaVO in place and also stamps receipt numbers, so cargaPago
 * must run before it.
 */
package View;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Receives caller callbacks through three interfaces: pagaCliente starts a payment and
 * habilitaCheque delivers cheques. Everything else works on fields those callbacks have filled.
 */
public class FormCobrocliente1 extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JTextField jTextFieldNumerorecibointerno;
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
    private JTextField txtVefectivoguarani;

    /**
     * One helper instance is shared by every conversion, time and rate call in cargaPago,
     * cargaPago2 and habilitaCheque.
     */
    private utGen ut = new utGen();
    
    /**
     * Per-method totals are copied unchanged into the payment record by both load methods, so they
     * must already hold the final amounts when either runs.
     */
    private double totalefectivo;
    private double totalcheque;
    
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    /**
     * usuario and cobrador are set only by pagaCliente and stay 0 until it is called.
     */
    private int usuario;
    private int cobrador;
    
    /**
     * Loaded once, when the dialog object is created. Its deposit value is stamped on every
     * payment this instance builds, so a later change to the stored configuration is not seen
     * here.
     */
    private PanControlVO conf = DAOPanControl.busca(); 
    
    /**
     * fecha stays empty until pagaCliente overwrites it. A load method that runs before
     * pagaCliente would store the empty string.
     */
    private String fecha="";
    //Creamos un objeto de pagoVO
    private PagoventaVO pago;
    /**
     * totintpagado starts at 0 and is copied into pven_interes by both load methods. The code
     * shown here never changes it.
     */
    private double totintpagado=0;
    //Creamos los atributos a recibir
    private int operacion;
    /**
     * crednum is stored as the payment's operation number by both load methods.
     */
    private int crednum;//numero de control    
    /**
     * total and saldo are compared in the load methods to decide which amount counts as received.
     */
    private double total;
    private double saldo;
    /**
     * numcuota becomes the payment's sub-operation number.
     */
    private int numcuota;
    /**
     * cliente is already trimmed when it is stored, and the load methods trim it again before
     * setting it as the cedula.
     */
    private String cliente;    
    private double totalinteres;//Total de Interés a pagar
    /**
     * cheques stays null until habilitaCheque receives a non-null list, and it is reset to null
     * when that method gets null.
     */
    private List<ChequeVO> cheques;
    /**
     * Builds a new PagoventaVO and replaces any earlier one. codigo is one more than the last code
     * DAOPagoventa reports, so it depends on the stored data at the moment of the call. Both card
     * combos must have a selected item whose text starts with an integer before " - ". With no
     * selection, getItemAt receives -1 and the split fails on null. If the text before " - " is
     * not an integer, parseInt throws. For example, an item "3 - " followed by a description
     * yields type 3.
     */
    private void cargaPago(){
        String[] temp;
        pago = new PagoventaVO();
        
        pago.setNroperacion(crednum);
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);        
        // The card type is the number before the first " - " in the selected combo text. The card
        // number is taken verbatim from its text field.
        String tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
        temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(cliente));
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        // Exoneration and the totals in each currency are read back from the labels, so they
        // reflect whatever the dialog currently displays.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // When the balance exceeds the amount due, only the amount due counts as received, and its
        // foreign equivalents come from aCambio with indexes 1 to 4. These map in order to the d,
        // r, p and e setters. Example: total 100000 and saldo 150000 give montoreci 100000. With
        // saldo 80000 instead, montoreci is 80000 and the foreign amounts come from the saldo
        // labels.
        if(saldo>total){
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambio(total, 1));
            pago.setMontorecir(ut.aCambio(total, 2));                
            pago.setMontorecip(ut.aCambio(total, 3));
            pago.setMontorecie(ut.aCambio(total, 4));
        } else {
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }        
        // Missing and change amounts are taken from the guarani cash fields only.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        // The currency is always set to 0 here.
        pago.setMoneda(0);
        // Takes a snapshot of the four selling rates at build time, so the stored payment keeps
        // the rates that applied when it was built.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Each payment method is stored as a 1/0 flag from its checkbox, followed by its total and
        // its per-currency breakdown read from the text fields.
        if(cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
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
        } else {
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
        } else {
            pago.setTcredito(0);
        }                
        // Reads the same combo and field again, so these values equal the ones set near the start
        // of the method.
        tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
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
        } else {
            pago.setTdebito(0);
        }
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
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
        } else {
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        // borrado is always written as 0 by this method.
        pago.setBorrado(0);
        // The amounts given back in each currency come from the txtEntvue fields.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The instalment number received by pagaCliente becomes the sub-operation number.
        pago.setNrosuboperacion(numcuota);        
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
    }
    
    /**
     * Repeats cargaPago's field assignments on the existing pago without creating a new object or
     * changing codigo. It therefore depends on cargaPago having run first, otherwise pago is null.
     * It has the same combo-selection requirement as cargaPago.
     */
    private void cargaPago2(){
        String[] temp;
        pago.setNroperacion(crednum);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);        
        String tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
        temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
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
        // The received-amount choice uses the same saldo versus total rule as cargaPago, with the
        // same index-to-currency order for aCambio.
        if(saldo>total){
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambio(total, 1));
            pago.setMontorecir(ut.aCambio(total, 2));                
            pago.setMontorecip(ut.aCambio(total, 3));
            pago.setMontorecie(ut.aCambio(total, 4));
        } else {
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }        
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        if(cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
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
        } else {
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
        } else {
            pago.setTcredito(0);
        }                
        tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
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
        } else {
            pago.setTdebito(0);
        }
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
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
        } else {
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        // As in cargaPago, borrado is always written as 0.
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);        
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        // Unlike cargaPago, sets the receipt number from DAOPagoventa at this call and copies the
        // internal receipt number verbatim from its text field, including an empty string.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        pago.setPven_numerorecibointerno(jTextFieldNumerorecibointerno.getText());
    }
    
    /**
     * A non-null list is kept and ticks the cheque checkbox, while null clears both. Each cheque's
     * amount is added to the field chosen by its currency code 1 to 5, and other codes are
     * ignored. Amounts are added onto the text already shown, so a repeated call adds again rather
     * than replacing. Example: the guarani field shows 50000 and a cheque with code 1 for 20000
     * arrives, so the field becomes 70000.
     */
    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {
        if(cheque!=null){
            this.cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            this.cheques = null;
            cbCheque.setSelected(false);
        }
        // The checkbox state set just above mirrors whether the list was non-null, so the loop
        // only runs with a usable list.
        if(cbCheque.isSelected()){
            for(int i=0; i<cheques.size(); i++){
                ChequeVO cheque1 = cheques.get(i);
                if(cheque1.getMoneda() == 1){
                     txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())+cheque1.getMonto()));
                }
                if(cheque1.getMoneda() == 2){
                     txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())+cheque1.getMonto()));                
                }
                if(cheque1.getMoneda() == 3){
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())+cheque1.getMonto()));
                }
                if(cheque1.getMoneda() == 4){
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())+cheque1.getMonto()));
                }
                if(cheque1.getMoneda() == 5){
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())+cheque1.getMonto()));
                }
            }
            // After summing, calls the two-argument habilitaCheque overload with 0, then
            // recalculates in the order guarani, dolar, real and peso.
            habilitaCheque(false, 0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();                        
        } else {
            // With no cheques, calls the overload with 1 instead and leaves the cheque amount
            // fields as they were.
            habilitaCheque(false, 1);
        }                
    }

    /**
     * Stores every argument in the dialog's fields before calling ini(), so anything ini reads
     * sees this call's values. cli is trimmed on the way in and the vendedor argument is not
     * stored. The fecha parameter shadows the field, which is why this.fecha is needed.
     */
    @Override
    public void pagaCliente(int operacions, int numcredito, int usuarion, int vendedor, int cobradors, double totals, double saldos, int numcuot, String cli, double interes, String fecha) {
        operacion = operacions;
        crednum = numcredito;
        usuario = usuarion;   
        cobrador = cobradors;
        total = totals;
        saldo = saldos;
        numcuota = numcuot;
        cliente = ut.trim(cli);
        totalinteres = interes;
        this.fecha =fecha;
        ini();
    }
    
}
