/*
 * Cash-desk dialog that collects a payment on an account. It shows the amount due and the balance
 * in guaraníes and in four converted currencies, and lets the cashier split the payment across
 * cash, cheque, credit card, debit card, note and bank deposit. ini fills the amount labels and
 * picks the starting tab. cargaPago creates a fresh PagoventaVO from the fields, labels and combo
 * boxes. cargaPago2 then refreshes that same object, assigns receipt numbers and passes it to
 * insertaIngreso. Many stored values are parsed back from label and text-field text, so the labels
 * must be filled before either load method runs, and cargaPago must run before cargaPago2.
 */
package formularios.CajaChapa;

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

public class FormCobroCuentachapa extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred { 

    private JCheckBox cbBanco;
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    /**
     * Static, so every instance of this dialog shares one bank combo. cargaPago expects its
     * selected item in the form code - description.
     */
    public static JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JTextField jTextFieldNumerorecibointerno;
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
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
    private JTextField txtDtcredolar;
    private JTextField txtDtcredolar1;
    private JTextField txtDtcreeuro;
    private JTextField txtDtcreeuro1;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcreguarani1;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcrepeso1;
    private JTextField txtDtcrereal;
    private JTextField txtDtcrereal1;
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
    private JTextField txtNumtcredito1;
    private JTextField txtNumtdebito;
    private JTextField txtVefectivoguarani;

    private utGen ut = new utGen();
    /**
     * Amount due in guaraníes. ini shows it converted into four other currencies, and the load
     * methods use it as the cap on the amount received.
     */
    private double total;
    private double totalintereses;
    /**
     * Outstanding balance in guaraníes, compared against total in the load methods to decide the
     * amount received.
     */
    private double saldo;
    private int operacion;
    private int crednum;
    private String cliente;
    private int usuario;
    private PagoventaVO pago;
    /**
     * Per-method totals, copied into the payment unchanged alongside the per-currency breakdown
     * read from the text fields.
     */
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private int cobrador;
    /**
     * Read once, when the dialog object is created. Its deposit setting is stamped on every
     * payment, so configuration changes after that are not seen by this instance.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";
    /**
     * Interest actually paid. A positive value makes cargaPago2 reserve a second receipt number.
     */
    private double totintpagado = 0;
    private int numcuota;
    /**
     * Currency code stored as-is on the payment; starts at 0.
     */
    private int moneda = 0;

    /**
     * Fills the total, balance, exonerated and interest labels. The second argument to aCambioHVN
     * matches the label it feeds: 1 dollar, 2 real, 3 peso, 4 euro. The exonerated labels start
     * equal to the balance. This must run after total, saldo and totalintereses are set, because
     * the load methods later parse these label texts back into numbers.
     */
    private void ini() {
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambioHVN(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambioHVN(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambioHVN(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambioHVN(total, 4)));
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 1)));
        lbSaldoreal.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 2)));
        lbSaldopeso.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 3)));
        lbSaldoeuro.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 4)));
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambioHVN(saldo, 4)));
        lbInteres.setText(ut.cambDecimal(totalintereses));
        // Opens on the second tab and disables the first and eighth. The pane therefore needs at
        // least eight tabs, or setEnabledAt(7, false) throws IndexOutOfBoundsException.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(7, false);
        // Called last, once every amount label shows the current values.
        calculaFaltante();
    }

    /**
     * Builds a new payment from the dialog state, replacing any earlier object held in pago;
     * cargaPago2 later reuses this object.
     */
    private void cargaPago() {
        pago = new PagoventaVO();
        pago.setNroperacion(crednum);
        // Next code is the highest stored code plus one; for example, a last code of 41 gives 42.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        // Combo items are expected as code - text, so splitting "3 - Card" on " - " gives "3",
        // which is parsed to 3. With no selection, getItemAt(-1) returns null and split throws
        // NullPointerException; a non-numeric prefix makes parseInt throw NumberFormatException.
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
        // The amount received is capped at the total. With total 100000 and saldo 150000, it
        // records 100000 and converts it again. With saldo 80000, it records 80000 and takes the
        // foreign amounts from the text of the balance labels.
        if (saldo > total) {
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambioHVN(total, 1));
            pago.setMontorecir(ut.aCambioHVN(total, 2));
            pago.setMontorecip(ut.aCambioHVN(total, 3));
            pago.setMontorecie(ut.aCambioHVN(total, 4));
        } else {
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }
        // Shortfall and change come from text fields, so they reflect whatever those fields hold
        // when this runs.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(moneda);
        // Snapshot of the current selling rates from utGen, stored with the payment next to the
        // converted amounts.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Each payment method is stored as a 1/0 flag from its checkbox, plus a total and five
        // per-currency amounts. The amounts are saved even when the box is unticked.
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
        // New payments always start as not deleted (0).
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);
        // Deposit setting from the configuration loaded when the dialog was created.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        //datos depositos
        if (cbBanco.isSelected()) {
            pago.setPven_banco(1);
        } else {
            pago.setPven_banco(0);
        }
        pago.setBancoguarani(ut.cambNumero(txtDtcreguarani1.getText()));
        pago.setBancodolar(ut.cambNumero(txtDtcredolar1.getText()));
        pago.setBancoreal(ut.cambNumero(txtDtcrereal1.getText()));
        pago.setBancopeso(ut.cambNumero(txtDtcrepeso1.getText()));
        pago.setBancoeuro(ut.cambNumero(txtDtcreeuro1.getText()));

        // The selected bank item must contain " - ". ver[0] is parsed as the bank code and ver[1]
        // becomes the detail, so an item without the separator throws
        // ArrayIndexOutOfBoundsException.
        String ver[] = cmbBanco.getSelectedItem().toString().split(" - ");
        pago.setCodbanco(Integer.parseInt(ver[0]));
        pago.setNrodeposito(txtNumtcredito1.getText());
        pago.setDetallebanco(ver[1]);
        // motivoexo starts empty and is stored as the exoneration reason.
        pago.setExomotivo(motivoexo);
    }

    /**
     * Refreshes the existing pago rather than creating one, so cargaPago must have run first or
     * pago is null here. It re-reads the same screen values, takes a new code, assigns receipt
     * numbers and the payment-method text, then hands the object to insertaIngreso. Bank deposit
     * data and the exoneration reason are not touched here, so they keep what cargaPago set.
     */
    private void cargaPago2() {
        // Code is recomputed just before saving; for example, a highest stored code of 57 gives
        // 58.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(crednum);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        // Card types use the same code - text parsing as in cargaPago, with the same exceptions on
        // a missing selection or a non-numeric prefix.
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
        // Same cap as in cargaPago: the amount received is never more than total.
        if (saldo > total) {
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambioHVN(total, 1));
            pago.setMontorecir(ut.aCambioHVN(total, 2));
            pago.setMontorecip(ut.aCambioHVN(total, 3));
            pago.setMontorecie(ut.aCambioHVN(total, 4));
        } else {
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(moneda);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Method flags, totals and per-currency amounts are read again, so edits made on screen
        // since cargaPago ran are picked up.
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
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);
        // Deposit setting and interest paid are stamped again from the configuration and
        // totintpagado.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        // Receipt number comes from DAOPagoventa; for example, 500 here gives 501 as the interest
        // receipt below.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        // interest paid gets its own receipt number right after the main one
        if (totintpagado > 0) {
            pago.setPven_nrorecibointeres(pago.getPven_nrorecibo() + 1);
        }
        // Internal receipt number is stored as typed, with no parsing or checking here.
        pago.setPven_numerorecibointerno(jTextFieldNumerorecibointerno.getText());
        // Payment-method summary from formadepago(), computed after all the method flags and
        // totals above are set.
        pago.setPven_formadepago(formadepago());
        // Hands the completed payment on; every field above must be filled before this call.
        insertaIngreso(pago);
    }

    /**
     * Exoneration reason copied into the payment by cargaPago; starts empty.
     */
    private String motivoexo = "";
}
