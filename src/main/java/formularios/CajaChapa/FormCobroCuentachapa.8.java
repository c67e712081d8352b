package formularios.CajaChapa;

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
 * Cash-desk payment dialog. Builds the payment record from the form fields, fills in cheque totals,
 * and assembles the payment-method description text.
 */

public class FormCobroCuentachapa extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    private JCheckBox cbBanco;
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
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
    private JTextField txtTotvuedolar;
    private JTextField txtTotvueeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuereal;
    private JTextField txtVefectivoguarani;
    private double total;
    private double totalintereses;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    private List<ChequeVO> cheques;

    private utGen ut = new utGen();
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private int usuario;
    private int cobrador;
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";
    private double totintpagado = 0.0;
    private int moneda = 0;

    private String formadepagocheque = "";

    /**
    * Sets or clears the cheque selection and recomputes cheque totals.
    * Uses the provided cheque list when present.
    * @param cheque is a list of cheque records.
    */

    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {
        // A non-null list replaces the stored cheques and ticks the cheque box; null clears both,
        // so the loop below runs only when a list was actually given.
        if (cheque != null) {
            cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            cheques = null;
            cbCheque.setSelected(false);
        }
        if (cbCheque.isSelected()) {
            //suma el monto de cada cheque en su moneda
            for (int i = 0; i < cheques.size(); i++) {
                // Each cheque's amount is added to the value already shown in its currency field
                // rather than replacing it, so the fields hold a running sum across all cheques in
                // the list.
                ChequeVO cheque1 = cheques.get(i);
                // Currency code 1 is guarani. When paying in guarani (moneda 1) it goes to the
                // guarani field; when paying in dollars (moneda 2) it goes to the dolar-named
                // field. In dollar mode the guarani-named fields hold the dollar column and the
                // dolar-named fields hold the guarani column, as the labels built in formadepago
                // show. Any other moneda value skips the cheque.
                if (cheque1.getMoneda() == 1) { //guarani
                    if (moneda == 1) {//a pagar en guarani
                        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText()) + cheque1.getMonto()));
                    } else if (moneda == 2) {//a pagar en dolares
                        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText()) + cheque1.getMonto()));
                    }
                }
                // Currency code 2 is dollar and follows the mirror rule: dolar-named field in
                // guarani mode, guarani-named field in dollar mode. For example, a 100 dollar
                // cheque with moneda 2 adds 100 to txtDchequeguarani.
                if (cheque1.getMoneda() == 2) { //dolar
                    if (moneda == 1) {//a pagar en guarani
                        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText()) + cheque1.getMonto()));
                    } else if (moneda == 2) {//a pagar en dolares
                        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText()) + cheque1.getMonto()));
                    }
                }
                // Real, peso and euro cheques (codes 3, 4, 5) always go to their own fields,
                // whatever moneda is.
                if (cheque1.getMoneda() == 3) { //real
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 4) { //peso
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 5) { //euro
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText()) + cheque1.getMonto()));
                }
            }
            // Runs only after the loop, so the calcula methods read the cheque fields with every
            // cheque already added.
            habilitaCheque(false, 0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
        } else {
            // With no cheques, the overload is called with 1 instead of 0 and none of the calcula
            // methods run.
            habilitaCheque(false, 1);
        }
    }

    /**
    * Fills the payment record from the form fields and stores it.
    */

    private void cargaPago3() {
        // The new code is one more than the last stored code, read at the moment of saving. pago
        // must already refer to a record before this method runs.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(crednum);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);

        // Combo items are expected as "number - description": "3 - VISA" splits into ["3", "VISA"]
        // and 3 becomes the card type. If there is no " - ", the whole text goes to parseInt, and
        // a non-numeric item throws NumberFormatException. With no selection, getItemAt(-1)
        // returns null and split fails.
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
        // The receipt amount is capped at the operation total. With total 100000 and saldo 150000,
        // montoreci is 100000 and the other currencies come from ut.aCambioHVN on that total. When
        // saldo is at or below total, saldo and the balance labels already shown are used instead.
        if (saldo > total) {
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambioHVN(total, 1));
            pago.setMontorecir(ut.aCambioHVN(total, 2));
            pago.setMontorecip(ut.aCambioHVN(total, 3));
            pago.setMontorecie(ut.aCambioHVN(total, 1));
        } else {
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }

        // Missing amount and change are read back from the form fields, not recalculated here.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(moneda);
        // Today's sale rates from ut are copied onto a new CotizacionVO, so the stored payment
        // keeps the rates that applied when it was recorded.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());

        if (cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
            pago.setEfectivo(0);
        }

        // The total comes from the field totalefectivo, which this method never updates. Whatever
        // code computes it must run before saving.
        pago.setTotalefectivo(totalefectivo);

        // Each guarani-named field is stored in the dollar slot and each dolar-named field in the
        // guarani slot, matching the mirrored layout the cheque loop and formadepago use.
        pago.setTotedolar(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setToteguarani(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));

        if (cbCheque.isSelected()) {
            pago.setCheque(1);
        } else {
            pago.setCheque(0);
        }
        // Cheque totals follow the same mirrored pairing as cash; the per-currency values are
        // whatever habilitaCheque accumulated.
        pago.setTotalcheque(totalcheque);
        pago.setTotcdolar(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcguarani(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));

        if (cbTcredito.isSelected()) {
            pago.setTcredito(1);
        } else {
            pago.setTcredito(0);
        }
        // The card type and number are parsed and set again here with the same result as above.
        // The same parse rules and exceptions apply.
        tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        pago.setTotaltcredito(totaltcredito);
        pago.setTottcdolar(ut.cambNumero(txtDtcreguarani.getText()));
        pago.setTottcguarani(ut.cambNumero(txtDtcredolar.getText()));
        pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
        pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
        pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));

        if (cbTdebito.isSelected()) {
            pago.setTdebito(1);
        } else {
            pago.setTdebito(0);
        }
        // The debit card type is reparsed from the same combo as above, with the same " - " format
        // requirement.
        tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setTotaltdebito(totaltdebito);
        pago.setTottddolar(ut.cambNumero(txtDtdebguarani.getText()));
        pago.setTottdguarani(ut.cambNumero(txtDtdebdolar.getText()));
        pago.setTottdreal(ut.cambNumero(txtDtdebreal.getText()));
        pago.setTottdpeso(ut.cambNumero(txtDtdebpeso.getText()));
        pago.setTottdeuro(ut.cambNumero(txtDtdebeuro.getText()));

        if (cbNota.isSelected()) {
            pago.setNota(1);
        } else {
            pago.setNota(0);
        }
        // Credit notes are stored the same way as cash, cheques and cards: a 0/1 flag, an overall
        // total, and per-currency values with the guarani and dollar slots crossed.
        pago.setTotalnota(totalnota);
        pago.setTotndolar(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotnguarani(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));

        pago.setBorrado(0);
        // Change amounts come from the txtEntvue fields, not the txtTotvue fields that formadepago
        // reads.
        pago.setTotvuedolar(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvueguarani(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);
        // The deposit comes from the configuration loaded once, when the dialog object was
        // created.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        // A receipt number is reserved for the payment. When interest was paid, the interest
        // receipt takes the next number, so 120 gives 121.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        if (totintpagado > 0) {
            pago.setPven_nrorecibointeres(pago.getPven_nrorecibo() + 1);
        }
        pago.setPven_numerorecibointerno(jTextFieldNumerorecibointerno.getText());
        // The description is built last, after every amount is set. It reads pago's deposit number
        // and bank detail, so those must already be on pago.
        pago.setPven_formadepago(formadepago());

        // Hands the fully built record to insertaIngreso as the final step; nothing on pago is
        // changed after this.
        insertaIngreso(pago);
    }

    /**
    * Stores the data of the operation to be paid and initializes the dialog.
    * @param operacion is the operation type.
    * @param numcredito is the numeric credit identifier.
    * @param total is the total amount.
    * @param numcuota is the numeric installment number.
    * @param cliente is the client's identity number.
    */

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario,
            int vendedor, int cobrador, double total, double saldo, int numcuota, String cliente, double totalinteres, String fecha) {
        // The currency combo is prepared before any state is stored, and ini() runs last so it
        // sees every value passed in here.
        cmbMoneda();
        this.operacion = operacion;
        this.crednum = numcredito;
        this.usuario = usuario;
        this.cobrador = cobrador;
        this.total = total;
        this.saldo = saldo;
        this.numcuota = numcuota;
        // The client identity is trimmed on entry and trimmed again when copied into the payment
        // record.
        this.cliente = ut.trim(cliente);
        this.totalintereses = totalinteres;
        this.fecha = fecha;
        ini();
    }

    /**
    * Builds the text describing how the payment was made.
    */

    private String formadepago() {
        // Stays empty when every amount is zero and no change, deposit or cheque text applies.
        String pagodetalle = "";
        //EFECTIVO
        double guarani = ut.cambNumero(txtDefectivoguarani.getText());//GUARANI
        // Only the cash fields are kept in variables; the cheque and card reads below discard
        // their results.
        double dolar = ut.cambNumero(txtDefectivodolar.getText());//DOLAR
        double real = ut.cambNumero(txtDefectivoreal.getText());//REAL
        double peso = ut.cambNumero(txtDefectivopeso.getText());//PESO
        double euro = ut.cambNumero(txtDefectivoeuro.getText());//EURO
        //CHEQUES
        ut.cambNumero(txtDchequeguarani.getText());
        ut.cambNumero(txtDchequedolar.getText());
        ut.cambNumero(txtDchequereal.getText());
        ut.cambNumero(txtDchequepeso.getText());
        ut.cambNumero(txtDchequeeuro.getText());
        //TARJETA DE CREDITO
        ut.cambNumero(txtDtcreguarani.getText());
        ut.cambNumero(txtDtcredolar.getText());
        ut.cambNumero(txtDtcrereal.getText());
        ut.cambNumero(txtDtcrepeso.getText());
        ut.cambNumero(txtDtcreguarani.getText());

        // In dollar mode the guarani-named field holds the dollar amount, so its value is labelled
        // DOLAR and the dolar-named field is labelled GUARANI. Each part is added only when its
        // amount is above zero. If the first amount is zero the text starts with the separator:
        // guarani 0 and dolar 50 gives " - TOT. GUARANI: 50".
        if (moneda == 2) {
            if (guarani > 0) {//si es distino de cero
                pagodetalle = "TOT. DOLAR: " + ut.cambDecimal(guarani);
            }
            if (dolar > 0) {//si es distino de cero
                pagodetalle += " - TOT. GUARANI: " + ut.cambDecimal(dolar);
            }
            if (real > 0) {//si es distino de cero
                pagodetalle += " - TOT. REAL: " + ut.cambDecimal(real);
            }
            if (peso > 0) {//si es distino de cero
                pagodetalle += " - TOT. PESO: " + ut.cambDecimal(peso);
            }
            if (euro > 0) {//si es distino de cero
                pagodetalle += " - TOT. EURO: " + ut.cambDecimal(euro);
            }
            // In dollar mode only the first two change checkboxes add text; real, peso and euro
            // change appear only in the guarani branch. Each part needs its checkbox ticked and an
            // amount above zero.
            if (chkVueguarani.isSelected()) {//en dolares
                double ver = ut.cambNumero(txtTotvueguarani.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN DOLAR: " + ut.cambDecimal(ut.cambNumero(txtTotvueguarani.getText()));
                }
            }
            if (chkVuedolar.isSelected()) {//en guarani
                double ver = ut.cambNumero(txtTotvuedolar.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN GUARANI: " + ut.cambDecimal(ut.cambNumero(txtTotvuedolar.getText()));
                }
            }
        } else {//EN GUARANIES POR DEFECTOS
            // Guarani mode, and any moneda other than 2, labels each field by its own name.
            // Example: guarani 50000 and real 20 gives "TOT. GUARANI: 50.000 - TOT. REAL: 20",
            // with number formatting as produced by ut.cambDecimal.
            if (guarani > 0) {//si es distino de cero
                pagodetalle = "TOT. GUARANI: " + ut.cambDecimal(guarani);
            }
            if (dolar > 0) {//si es distino de cero
                pagodetalle += " - TOT. DOLAR: " + ut.cambDecimal(dolar);
            }
            if (real > 0) {//si es distino de cero
                pagodetalle += " - TOT. REAL: " + ut.cambDecimal(real);
            }
            if (peso > 0) {//si es distino de cero
                pagodetalle += " - TOT. PESO: " + ut.cambDecimal(peso);
            }
            if (euro > 0) {//si es distino de cero
                pagodetalle += " - TOT. EURO: " + ut.cambDecimal(euro);
            }

            // Each change currency is added only when its checkbox is ticked and the total change
            // field parses above zero.
            if (chkVueguarani.isSelected()) {//en guaranies
                double ver = ut.cambNumero(txtTotvueguarani.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN GUARANI: " + ut.cambDecimal(ut.cambNumero(txtTotvueguarani.getText()));
                }
            }
            if (chkVuedolar.isSelected()) {//en dolares
                double ver = ut.cambNumero(txtTotvuedolar.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN DOLAR: " + ut.cambDecimal(ut.cambNumero(txtTotvuedolar.getText()));
                }
            }
            if (chkVuereal.isSelected()) {//en REAL
                double ver = ut.cambNumero(txtTotvuereal.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN REAL: " + ut.cambDecimal(ut.cambNumero(txtTotvuereal.getText()));
                }
            }
            if (chkVuepeso.isSelected()) {//en PESOS
                double ver = ut.cambNumero(txtTotvuepeso.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN PESO: " + ut.cambDecimal(ut.cambNumero(txtTotvuepeso.getText()));
                }
            }
            if (chkVueeuro.isSelected()) {//en EURO
                double ver = ut.cambNumero(txtTotvueeuro.getText());
                if (ver > 0) {
                    pagodetalle += " - VUELTO EN EURO: " + ut.cambDecimal(ut.cambNumero(txtTotvueeuro.getText()));
                }
            }
        }
        // The deposit part uses the slip number and bank detail already on pago, so it depends on
        // pago being filled before this method is called.
        if (cbBanco.isSelected()) {
            pagodetalle += " - SEGUN BOLETA DE DEPOSITO:" + pago.getNrodeposito() + " DEL " + pago.getDetallebanco();
        }
        // The cheque description comes from formadepagocheque, which is empty unless other code
        // fills it, and is always appended last.
        pagodetalle += formadepagocheque;
        return pagodetalle;
    }

}
