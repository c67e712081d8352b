package View;

import Controler.DAOBanco;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOTargeta;

import Model.BancoVO;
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
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class FormCobroCompletomotel extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {


    private JCheckBox cbCheque;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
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
    private JLabel lbTotalDepbancario;
    private JLabel lbTotalGiro;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTabbedPane tpFormaPago;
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
    private double total;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    
    private utGen ut = new utGen();
    /**
     * Last amount typed in each giro field, kept in that field's own currency. The calcula methods
     * subtract it before storing the new value, so re-entering a field never counts it twice.
     */
    private double totalgguarani;
    private double totalgdolar;
    private double totalgreal;
    private double totalgpeso;
    private double totalgeuro;
    /**
     * Same per-currency record for the bank-deposit fields.
     */
    private double totaldbguarani;
    private double totaldbdolar;
    private double totaldbreal;
    private double totaldbpeso;
    private double totaldbeuro;
    /**
     * Running sum in guaraníes. Every giro and deposit edit removes the old guaraní equivalent and
     * adds the new one.
     */
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    /**
     * Guaraní equivalent of all five giro fields together.
     */
    private double totalgiro;
    private double totaldepbancario;
	private int usuario;
    private int cobrador;
    /**
     * Loaded once, when the dialog is built. Its deposit value is copied into every payment built
     * here.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";
    private double totintpagado = 0;

      /**
       * Guaraní giro needs no conversion. For example, changing the field from 50000 to 70000
       * takes 50000 off saldo and totalgiro and then adds 70000, a net change of +20000.
       */
      private void calculaGguarani() {
        double valor = ut.cambNumero(txtDGiguarani.getText());
        // The old value must be removed before totalgguarani is overwritten. Reversing these steps
        // would leave the previous entry counted in saldo.
        saldo -= totalgguarani;
        totalgiro -= totalgguarani;
        totalgguarani = valor;
        saldo += totalgguarani;
        totalgiro += totalgguarani;
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    /**
     * Currency code 1 goes with the dollar fields here and in ini. The amount stays in dollars and
     * only its aGuarani conversion reaches saldo.
     */
    private void calculaGdolar() {
        double valor = ut.cambNumero(txtDGidolar.getText());
        // Both the old and new amounts are converted with aGuarani at call time. If the rate
        // changed in between, the amount removed can differ from the amount added earlier.
        saldo -= ut.aGuarani(totalgdolar, 1);
        totalgiro -= ut.aGuarani(totalgdolar, 1);
        totalgdolar = valor;
        saldo += ut.aGuarani(totalgdolar, 1);
        totalgiro += ut.aGuarani(totalgdolar, 1);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    /**
     * Code 2 for the real fields, using the same undo-then-apply order as calculaGdolar.
     */
    private void calculaGreal() {
        double valor = ut.cambNumero(txtDGireal.getText());
        saldo -= ut.aGuarani(totalgreal, 2);
        totalgiro -= ut.aGuarani(totalgreal, 2);
        totalgreal = valor;
        saldo += ut.aGuarani(totalgreal, 2);
        totalgiro += ut.aGuarani(totalgreal, 2);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    /**
     * Code 3 for the peso fields.
     */
    private void calculaGpeso() {
        double valor = ut.cambNumero(txtDGipeso.getText());
        saldo -= ut.aGuarani(totalgpeso, 3);
        totalgiro -= ut.aGuarani(totalgpeso, 3);
        totalgpeso = valor;
        saldo += ut.aGuarani(totalgpeso, 3);
        totalgiro += ut.aGuarani(totalgpeso, 3);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    /**
     * Code 4 for the euro fields.
     */
    private void calculaGeuro() {
        double valor = ut.cambNumero(txtDGieuro.getText());
        saldo -= ut.aGuarani(totalgeuro, 4);
        totalgiro -= ut.aGuarani(totalgeuro, 4);
        totalgeuro = valor;
        saldo += ut.aGuarani(totalgeuro, 4);
        totalgiro += ut.aGuarani(totalgeuro, 4);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }
	
	 /**
	  * The bank-deposit versions mirror the giro methods, but they accumulate into
	  * totaldepbancario instead of totalgiro. Both totals add into the same saldo.
	  */
	 private void calculaDbguarani() {
        double valor = ut.cambNumero(txtDDepbguarani.getText());
        saldo -= totaldbguarani;
        totaldepbancario -= totaldbguarani;
        totaldbguarani = valor;
        saldo += totaldbguarani;
        totaldepbancario += totaldbguarani;
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbdolar() {
        double valor = ut.cambNumero(txtDDepbdolar.getText());
        saldo -= ut.aGuarani(totaldbdolar, 1);
        totaldepbancario -= ut.aGuarani(totaldbdolar, 1);
        totaldbdolar = valor;
        saldo += ut.aGuarani(totaldbdolar, 1);
        totaldepbancario += ut.aGuarani(totaldbdolar, 1);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbreal() {
        double valor = ut.cambNumero(txtDDepbreal.getText());
        saldo -= ut.aGuarani(totaldbreal, 2);
        totaldepbancario -= ut.aGuarani(totaldbreal, 2);
        totaldbreal = valor;
        saldo += ut.aGuarani(totaldbreal, 2);
        totaldepbancario += ut.aGuarani(totaldbreal, 2);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbpeso() {
        double valor = ut.cambNumero(txtDDepbpeso.getText());
        saldo -= ut.aGuarani(totaldbpeso, 3);
        totaldepbancario -= ut.aGuarani(totaldbpeso, 3);
        totaldbpeso = valor;
        saldo += ut.aGuarani(totaldbpeso, 3);
        totaldepbancario += ut.aGuarani(totaldbpeso, 3);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    private void calculaDbeuro() {
        double valor = ut.cambNumero(txtDDepbeuro.getText());
        saldo -= ut.aGuarani(totaldbeuro, 4);
        totaldepbancario -= ut.aGuarani(totaldbeuro, 4);
        totaldbeuro = valor;
        saldo += ut.aGuarani(totaldbeuro, 4);
        totaldepbancario += ut.aGuarani(totaldbeuro, 4);
        lbTotalDepbancario.setText(ut.cambDecimal(totaldepbancario));
        calculaVuelto();
    }

    /**
     * Every entry is written as "code - description". cargaPago splits on " - " and parses the
     * first part as an int, so the two formats must stay in step.
     */
    private void cargaCombos() {
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            // Credit and debit combos are filled from the same card list, so both offer the same
            // codes.
            cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
        List<BancoVO> list = DAOBanco.listaBanco();
        for (BancoVO b : list){
			cmbBanco.addItem(b.getCodigo() + " - " + b.getDescripcion());
        }
    }

    /**
     * Expects total and saldo to be set already. Every label is derived from them, and cargaPago
     * later reads these labels back.
     */
    private void ini() {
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
        // The exonerated labels start out equal to the initial saldo. cargaPago stores the guaraní
        // one as the exoneration amount.
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        lbInteres.setText(ut.cambDecimal(totalinteres));
        // Tab 1 is opened first and tabs 0 and 8 are disabled, so those payment forms cannot be
        // used in this dialog.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(8, false);
        calculaFaltante();
    }

     /**
      * Builds the payment record from the current field and label contents. Nothing is saved here,
      * and the result is left in pago.
      */
     private void cargaPago() {
        pago = new PagoventaVO();
        pago.setNroperacion(crednum);
        // The new code is the highest existing code plus one, read at the moment this runs.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        // Each card combo needs a selected item whose text starts with a numeric code. With no
        // selection, getItemAt returns null and split fails. A non-numeric code makes parseInt
        // throw NumberFormatException.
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
        // Amounts are parsed back from the label text, so they carry whatever rounding cambDecimal
        // applied for display.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // The received amount is capped at total. When saldo exceeds total, the other currencies
        // are recomputed from total instead of being read from the saldo labels.
        if (saldo > total) {
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambio(total, 1));
            pago.setMontorecir(ut.aCambio(total, 2));
            pago.setMontorecip(ut.aCambio(total, 3));
            pago.setMontorecie(ut.aCambio(total, 4));
        } else {
            // Otherwise the saldo labels supply the foreign-currency amounts, so they must still
            // match saldo.
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }
        // The shortfall and change fields are read as currently shown.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(0);
        // Today's selling rates are recorded with the payment, so the stored foreign amounts can
        // be checked against the rates used.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Each payment type is stored as a 1/0 flag together with its guaraní total and its five
        // per-currency field values. The amounts are stored even when the box is unchecked.
        if (cbEfectivo.isSelected()) {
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
        if (cbCheque.isSelected()) {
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
        if (cbTcredito.isSelected()) {
            pago.setTcredito(1);
        } else {
            pago.setTcredito(0);
        }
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
        if (cbTdebito.isSelected()) {
            pago.setTdebito(1);
        } else {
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
        if (cbNota.isSelected()) {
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
        if (cbGiro.isSelected()) {
            pago.setGiro(1);
        } else {
            pago.setGiro(0);
        }
        pago.setTotalgiro(totalgiro);
        pago.setTotgguarani(ut.cambNumero(txtDGiguarani.getText()));
        pago.setTotgdolar(ut.cambNumero(txtDGidolar.getText()));
        pago.setTotgreal(ut.cambNumero(txtDGireal.getText()));
        pago.setTotgpeso(ut.cambNumero(txtDGipeso.getText()));
        pago.setTotgeuro(ut.cambNumero(txtDGieuro.getText()));
        pago.setPven_giromedio(txtMediogiro.getText());
        pago.setPven_numgiro(txtNumgiro.getText());
        if (cbDepbancario.isSelected()) {
            pago.setDepbancario(1);
        } else {
            pago.setDepbancario(0);
        }
        pago.setTotaldepbancario(totaldepbancario);
        pago.setTotdbguarani(ut.cambNumero(txtDDepbguarani.getText()));
        pago.setTotdbdolar(ut.cambNumero(txtDDepbdolar.getText()));
        pago.setTotdbreal(ut.cambNumero(txtDDepbreal.getText()));
        pago.setTotdbpeso(ut.cambNumero(txtDDepbpeso.getText()));
        pago.setTotdbeuro(ut.cambNumero(txtDDepbeuro.getText()));
        // Same "code - description" parsing as the card combos. A bank must be selected, or
        // toString on the null item throws.
        String[] banco = cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString().split(" - ");
        pago.setPven_banco(Integer.parseInt(banco[0]));
        pago.setPven_numdeposito(txtNumdeposito.getText());
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // numcuota identifies the instalment inside operation crednum.
        pago.setNrosuboperacion(numcuota);
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
    }

}
