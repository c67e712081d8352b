package View;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment dialog for one sale or credit operation. Amounts are kept in guaraníes, and each one is
 * also shown converted to the other four currencies through ut.aCambio with codes 1 to 4: dólar,
 * real, peso and euro, in the order the labels use.
 */
public class FormCobroCompleto extends JDialog implements InterfaceCheque,
        InterfaceCobroCliente, InterfaceCobrocred {
    
    //Casillas
    private JCheckBox cbCheque;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    
    //Combox
    private JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    
    //Labels
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoeuro;
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradoreal;
    private JLabel lbInteres;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    //TabbedPane
    private JTabbedPane tpFormaPago;
    //Text
    private JTextField txtDDepbdolar;
    private JTextField txtDDepbeuro;
    private JTextField txtDDepbguarani;
    private JTextField txtDDepbpeso;
    private JTextField txtDDepbreal;
    private JTextField txtDGidolar;
    private JTextField txtDGieuro;
    private JTextField txtDGiguarani;
    private JTextField txtDGipeso;
    private JTextField txtDGireal;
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
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    private JTextField txtVefectivoguarani;
    //Otros
    private double total;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    //Utiles
    private utGen ut = new utGen();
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
     * Read once, when the dialog is built. Changes to this configuration made while the dialog is
     * open are not seen by cargaPago or cargaPago2.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Both cargaPago methods copy this value as it is, so it must be set before either runs, or
     * the payment is saved with an empty date.
     */
    private String fecha="";
    /**
     * Stored as the payment's interest in both cargaPago methods, apart from totalinteres, which
     * is only displayed.
     */
    private double totintpagado = 0;

    /**
     * Fills the total, saldo and exonerado labels from total and saldo. It must run before any
     * save, because the cargaPago methods read several amounts back from these labels instead of
     * from the fields.
     */
    private void ini(){
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
        
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        
        // The exonerated amount starts equal to the full saldo. Its label text is what gets stored
        // as the exoneration.
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        
        lbInteres.setText(ut.cambDecimal(totalinteres));
        // Tab 1 is selected first because tabs 0 and 8 are disabled just below, so the dialog
        // never opens on a tab the user can't use.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(8, false);
        
        // Runs last so that it sees the labels already filled in above.
        calculaFaltante();
    }
    //Crea un nuevo pago con el siguiente codigo y lo llena con los datos del formulario
    private void cargaPago(){
        pago = new PagoventaVO();
        pago.setNroperacion(crednum);
        // The new code is the last stored code plus one, read at the moment of this call. Nothing
        // here reserves it, so it should be read right before the payment is saved.
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        // Combo items must look like "N - text", with an integer before the separator. If no item
        // is selected, getItemAt returns null and the split throws. If the text before " - " is
        // not an integer, parseInt throws NumberFormatException.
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
        pago.getCliente().setCedula(cliente);
        // The cash register is identified by the name of this computer, not by a configured value.
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        // Amounts taken from labels are parsed back from their formatted text, so the stored
        // figures match what the user saw, including the display rounding.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // The recorded amount is capped at the operation total. Example: with total 100000 and
        // saldo 150000, montoreci is 100000, converted fresh from total. Otherwise it is the
        // saldo, with the foreign amounts parsed from the saldo labels.
        if(saldo > total){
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
        // The payment currency is always stored as 0 here, whatever fields were used.
        pago.setMoneda(0);
        // The day's exchange rates are copied into the payment at save time, so the stored
        // conversions can be checked later even if the rates change.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Each payment type is stored as a flag, 1 if its box is checked and 0 if not. Its totals
        // are stored either way, even when the box is unchecked.
        if(cbEfectivo.isSelected())
            pago.setEfectivo(1);
        else pago.setEfectivo(0);
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
        if(cbCheque.isSelected())
            pago.setCheque(1);
        else pago.setCheque(0);
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
        if(cbTcredito.isSelected())
            pago.setTcredito(1);
        else pago.setTcredito(0);
        // The card type and number were already set above. These assignments set them again from
        // the same controls, and the later values are the ones kept.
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
        if(cbTdebito.isSelected())
            pago.setTdebito(1);
        else pago.setTdebito(0);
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
        if(cbNota.isSelected())
            pago.setNota(1);
        else pago.setNota(0);
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        if(cbGiro.isSelected())
            pago.setGiro(1);
        else pago.setGiro(0);
        pago.setTotalgiro(totalgiro);
        pago.setTotgguarani(ut.cambNumero(txtDGiguarani.getText()));
        pago.setTotgdolar(ut.cambNumero(txtDGidolar.getText()));
        pago.setTotgreal(ut.cambNumero(txtDGireal.getText()));
        pago.setTotgpeso(ut.cambNumero(txtDGipeso.getText()));
        pago.setTotgeuro(ut.cambNumero(txtDGieuro.getText()));
        pago.setPven_giromedio(txtMediogiro.getText());
        pago.setPven_numgiro(txtNumgiro.getText());
        if(cbDepbancario.isSelected())
            pago.setDepbancario(1);
        else pago.setDepbancario(0);
        pago.setTotaldepbancario(totaldepbancario);
        pago.setTotdbguarani(ut.cambNumero(txtDDepbguarani.getText()));
        pago.setTotdbdolar(ut.cambNumero(txtDDepbdolar.getText()));
        pago.setTotdbreal(ut.cambNumero(txtDDepbreal.getText()));
        pago.setTotdbpeso(ut.cambNumero(txtDDepbpeso.getText()));
        pago.setTotdbeuro(ut.cambNumero(txtDDepbeuro.getText()));
        // The same "N - text" rule applies to the bank combo. It uses toString, so a null item
        // makes this line throw.
        String[] banco = cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString().split(" - ");
        pago.setPven_banco(Integer.parseInt(banco[0]));
        pago.setPven_numdeposito(txtNumdeposito.getText());
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // numcuota identifies the installment inside operation crednum.
        pago.setNrosuboperacion(numcuota);
        // The deposit comes from the panel configuration loaded when the dialog was built.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
    }
    //Llena el pago existente con los datos del formulario y le asigna el siguiente nro de recibo
    private void cargaPago2(){
        pago.setNroperacion(crednum);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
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
        pago.getCliente().setCedula(cliente);
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // Same cap as in cargaPago: the recorded amount is never more than total.
        if(saldo > total){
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
        if(cbEfectivo.isSelected())
            pago.setEfectivo(1);
        else pago.setEfectivo(0);
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
        if(cbCheque.isSelected())
            pago.setCheque(1);
        else pago.setCheque(0);
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
        if(cbTcredito.isSelected())
            pago.setTcredito(1);
        else pago.setTcredito(0);
        // The card fields are set again here, as in cargaPago. The later values are the ones kept.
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
        if(cbTdebito.isSelected())
            pago.setTdebito(1);
        else pago.setTdebito(0);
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
        if(cbNota.isSelected())
            pago.setNota(1);
        else pago.setNota(0);
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        if(cbGiro.isSelected())
            pago.setGiro(1);
        else pago.setGiro(0);
        pago.setTotalgiro(totalgiro);
        pago.setTotgguarani(ut.cambNumero(txtDGiguarani.getText()));
        pago.setTotgdolar(ut.cambNumero(txtDGidolar.getText()));
        pago.setTotgreal(ut.cambNumero(txtDGireal.getText()));
        pago.setTotgpeso(ut.cambNumero(txtDGipeso.getText()));
        pago.setTotgeuro(ut.cambNumero(txtDGieuro.getText()));
        pago.setPven_giromedio(txtMediogiro.getText());
        pago.setPven_numgiro(txtNumgiro.getText());
        if(cbDepbancario.isSelected())
            pago.setDepbancario(1);
        else pago.setDepbancario(0);
        pago.setTotaldepbancario(totaldepbancario);
        pago.setTotdbguarani(ut.cambNumero(txtDDepbguarani.getText()));
        pago.setTotdbdolar(ut.cambNumero(txtDDepbdolar.getText()));
        pago.setTotdbreal(ut.cambNumero(txtDDepbreal.getText()));
        pago.setTotdbpeso(ut.cambNumero(txtDDepbpeso.getText()));
        pago.setTotdbeuro(ut.cambNumero(txtDDepbeuro.getText()));
        String[] banco = cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString().split(" - ");
        pago.setPven_banco(Integer.parseInt(banco[0]));
        pago.setPven_numdeposito(txtNumdeposito.getText());
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        // Assigned last, after all the form fields. The receipt number is taken from the DAO at
        // the time of this call.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
    }
}
