/*
 * Takes one payment against an amount owed, in up to five currencies, through cash, cheque,
 * credit-card, debit-card and credit-note tabs, and records it. When an amount field loses focus,
 * its calcula method swaps that field's old value out of the shared running sum saldo and adds the
 * new one, converted to the guaraní column's unit. calculaVuelto then compares saldo with total
 * and fills every tab's change and shortfall fields. pagaCliente loads total, saldo and the credit
 * identifiers and redraws with ini. Saving fills a PagoventaVO, inserts installment and
 * receipt-detail rows with SQL, stores payment and cheques, then prints a ticket or a Jasper
 * receipt.
 */
package View;

import Model.ChequeVO;
import Model.PagoventaVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.ParseException;
import javax.swing.GroupLayout;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import Util.utGen;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.InteresVO;
import Model.PanControlVO;
import Util.DialogoAviso;
import java.awt.event.KeyEvent;
import Controler.DAOPagoventa;
import Controler.DAOTargeta;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.TargetaVO;
import Controler.DAOChequereci;
import Util.ImpTicketSelect;
import javax.swing.JOptionPane;
import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.ReportRecibo1copia;
import jdbc.DB;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Payment dialog with several payment forms and currencies.
 */
public class FormCobroGymMonto extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    /**
     * Cheque list handed back through habilitaCheque(List); it is null when none is attached.
     * GrabaPago stores each entry only when this list is non-null and the saved payment carries
     * the cheque flag. Unticking the cheque box and cancelar both set it back to null, so a
     * cancelled cheque entry is not saved.
     */
    private List<ChequeVO> cheques;
    /**
     * Client identifier, trimmed in pagaCliente before it is stored. It becomes the payment's
     * cédula, each saved cheque's owner and the vcta_cliente of the installment row that grabCuota
     * writes. It is also the key for the client and credit lookups used by the receipt and
     * credit-walking code.
     */
    private String cliente;
    /**
     * Amount owed, in the unit of the guaraní column, set by pagaCliente. calculaVuelto compares
     * it with saldo to choose between change and shortfall. grabCuota and the det_recibo insert
     * write it as the installment and detail amount, and ini shows it in all five currencies
     * through ut.aCambio.
     */
    private double total;
    /**
     * Interest figure given to pagaCliente, which ini shows in lbInteres. In the credit-walking
     * methods and in imprimirReciDis, a value above zero is what switches interest charging on.
     * With zero, each installment's stored interest fields are copied over unchanged.
     */
    private double totalinteres;
    /**
     * Credit number from pagaCliente. It is written into the payment, the installment row and the
     * det_recibo row, and the receipt code uses it to look up the credit's type and remaining
     * balance.
     */
    private int crednum;
	// Variables de Control
    private int operacion;
    /**
     * Payment record that cargaPago creates fresh and cargaPago2 then refills in place. Because it
     * is refilled rather than replaced, the code assigned in cargaPago survives into the stored
     * row, the cheques and the printed receipt.
     */
    private PagoventaVO pago;

    /**
     * Installment number from pagaCliente. It is used as the installment number in grabCuota and
     * in det_recibo, and as the payment's sub-operation number.
     */
    private int numcuota;

    /** Creates new form FormCobroGymMonto */
    public FormCobroGymMonto(JDialog parent, boolean modal) {
        super(parent, modal);
        // Order matters. initComponents creates every widget the later calls touch. cargaCombos
        // must come before habilitaPago, because the reset in habilitaTcredito and habilitaTdebito
        // calls setSelectedIndex(0) on each card combo, and a JComboBox rejects that index when it
        // has no items. The fields conf, inte and ut are filled by field initializers, which Java
        // runs before this constructor body, so they already hold values here.
        initComponents();
        this.cargaCombos();
        // Sets every tab's amounts to 0,00 and runs all twenty-five calcula methods while total
        // and saldo are still 0. Each stored per-field amount is also 0, so saldo stays 0. Because
        // 0 <= 0, calculaVuelto takes its paid branch, disables the inputs and writes 0,00 change.
        // Tab 6 is left as it was, because total is not below saldo.
        this.habilitaPago(false,1);
        // Rewrites the currency captions according to conf.getPc_moneda(). It must run after
        // initComponents, whose default captions it overwrites.
        this.cmbMoneda();
    }

    /**
     * Blank, untitled tab that is added first, so it takes index 0. ini disables it, which leaves
     * the cash tab at index 1, the index botonGen selects for F2.
     */
    private JPanel pNulo;

    /**
     * Tabs by index: 0 blank, 1 cash, 2 cheque, 3 credit card, 4 debit card, 5 credit note, 6
     * change. calculaVuelto enables tab 6 when saldo exceeds total and disables it when saldo
     * falls short of total.
     */
    private JTabbedPane tpFormaPago;
    private JPanel pEfectivo;
    /**
     * On each payment tab, calculaFaltante fills the txtF* fields with what is still owed. The
     * txtD* fields are the editable inputs the calcula methods read, and calculaVuelto fills the
     * txtV* fields with the change. The name suffix gives the currency column.
     */
    private JTextField txtVefectivoguarani;
    private JLabel jLabel5;
    private JTextField txtDefectivopeso;
    private JLabel jLabel6;
    private JTextField txtDefectivodolar;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoreal;
    private JTextField txtDefectivoreal;
    private JTextField txtDefectivoeuro;
    private JTextField txtVefectivoeuro;
    private JTextField txtFefectivopeso;
    private JTextField txtFefectivodolar;
    private JTextField txtFefectivoreal;
    private JTextField txtFefectivoeuro;
    private JTextField txtDefectivoguarani;
    private JTextField txtFefectivoguarani;
    private JPanel pCheque;
    private JLabel jLabel41;
    private JTextField txtDchequepeso;
    private JLabel jLabel44;
    private JTextField txtDchequedolar;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequepeso;
    private JTextField txtVchequedolar;
    private JTextField txtVchequereal;
    private JTextField txtDchequereal;
    private JTextField txtDchequeeuro;
    private JTextField txtVchequeeuro;
    private JTextField txtFchequepeso;
    private JTextField txtFchequedolar;
    private JTextField txtFchequereal;
    private JTextField txtFchequeeuro;
    private JTextField txtDchequeguarani;
    /**
     * ini fills these labels from saldo. cargaPago stores the guaraní one as the payment's
     * exoneration, and the receipt builders subtract it from the guaraní total.
     */
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoreal;
    private JLabel lbExoneradoeuro;
    /**
     * Amount owed in each currency, written by ini. cargaPago and cargaPago2 parse these texts
     * back into the payment totals, so the stored totals carry whatever rounding ut.cambDecimal
     * applied.
     */
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotaldolar;
    private JLabel lbTotalreal;
    private JLabel lbTotaleuro;
    private JTextField txtFchequeguarani;
    private JPanel pTargetacre;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JTextField txtVtcredolar;
    /**
     * cargaCombos fills this combo with strings of the form "code - description". cargaPago splits
     * the selected item on " - " and parses the part before it as the card type, so the item
     * format and the numeric code must stay as they are.
     */
    private JComboBox cmbTcredito;
    private JLabel jLabel58;
    private JTextField txtVtcrepeso;
    private JComboBox cmbTdebito;
    private JPanel pTargetadeb;
    private JLabel jLabel59;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JTextField txtVtcreguarani;
    private JTextField txtDtcreguarani;
    private JTextField txtFtcreguarani;
    private JTextField txtVtcreeuro;
    private JTextField txtDtcreeuro;
    private JTextField txtFtcreeuro;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebdolar;
    private JTextField txtVtcrereal;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcredolar;
    private JTextField txtDtcrereal;
    private JTextField txtFtcrepeso;
    private JTextField txtFtcredolar;
    private JTextField txtFtcrereal;
    /**
     * Card-number entry. txtNumtcreditoKeyTyped limits it to 16 characters, and habilitaTcredito
     * resets it to 0 when the tab is cleared.
     */
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebreal;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebreal;
    private JTextField txtFtdebpeso;
    private JTextField txtFtdebdolar;
    private JTextField txtFtdebreal;
    /**
     * Running paid amount saldo, shown in each currency by calculaVuelto and ini. When saldo does
     * not exceed total, cargaPago reads the received foreign-currency amounts from these labels.
     */
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JTextField txtVtdebeuro;
    private JTextField txtDtdebeuro;
    private JTextField txtFtdebeuro;
    private JTextField txtFtdebguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoreal;
    private JLabel lbSaldoeuro;
    private JPanel pNotaCredito;
    private JLabel jLabel7;
    private JTextField txtDnotapeso;
    private JTextField txtDnotadolar;
    private JLabel jLabel8;
    private JTextField txtVnotapeso;
    private JTextField txtVnotadolar;
    private JTextField txtVnotareal;
    private JTextField txtDnotareal;
    private JTextField txtDnotaeuro;
    private JTextField txtVnotaeuro;
    private JTextField txtFnotapeso;
    private JTextField txtFnotadolar;
    private JTextField txtFnotareal;
    private JTextField txtFnotaeuro;
    private JTextField txtDnotaguarani;
    private JLabel jLabel30;
    private JTextField txtVnotaguarani;
    private JTextField txtFnotaguarani;
    /**
     * Tab 6. Its fields do not feed saldo. They record how the change was handed out, and
     * cargaPago saves them as the payment's totvue values.
     */
    private JPanel panVuelto;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvuereal;
    /**
     * Change due, saldo minus total, written by calculaVuelto. GrabaPago passes the guaraní figure
     * to the ticket printer.
     */
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvuereal;
    /**
     * Editable only while its checkbox is ticked. When the payment exceeds the total,
     * calculaVuelto pre-fills it with the whole change in guaraní and ticks the box.
     */
    private JTextField txtEntvueguarani;
    private JTextField txtEntvueeuro;
    private JTextField txtTotvueeuro;
    private JPanel jPanel2;
    /**
     * formWindowOpened and F2 both toggle this box through doClick, so its action handler runs
     * exactly as it would on a mouse click.
     */
    private JCheckBox cbEfectivo;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVuereal;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVueeuro;
    private JCheckBox cbCheque;
    private JCheckBox cbNota;
    /**
     * Date field with a ##/##/#### mask, set to the current date by ini. GrabaPago reads its text
     * into fecha. The receipt code takes day, month and year with substring(0,2), (3,5) and
     * (6,10), so the slashes must stay in those positions.
     */
    private JFormattedTextField jTextFieldFecha;
    private JLabel jLabel77;
    /**
     * Per-tab totals in the guaraní unit. After every recalculation, each label shows the matching
     * totalefectivo, totalcheque, totaltcredito, totaltdebito or totalnota value.
     */
    private JLabel lbTotalefectivo;
    /**
     * Shows totalinteres as set by ini. No other code in this class writes to it.
     */
    private JLabel lbInteres;
    private JLabel lbTotalBoleta;
    private JCheckBox cbTdebito;
    private JCheckBox cbTcredito;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaDeb;
    private JPanel jPanel3;
    private JLabel jLabel48;
    private JLabel jLabel47;
    private JLabel jLabel46;
    private JLabel jLabel45;
    private JLabel lbTotalcheque;
    private JPanel jPanel4;
    /**
     * Caption labels for the currency rows of the summary panels. cmbMoneda rewrites all of them
     * from conf.getPc_moneda().
     */
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda5Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda4Total;
    private JPanel jPanel5;
    private JLabel lbMoneda1Cobrado;
    private JLabel lbMoneda1Cheque;
    private JLabel lbMoneda1Tcredito;
    private JLabel lbMoneda1Tdebito;
    private JLabel lbMoneda1Ncredito;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Vuelto;
    private JLabel lbMoneda1Exonerado;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda3Efectivo;
    private JLabel lbMoneda4Efectivo;
    private JLabel lbMoneda5Efectivo;
    private JLabel lbMoneda2Cheque;
    private JLabel lbMoneda3Cheque;
    private JLabel lbMoneda4Cheque;
    private JLabel lbMoneda5Cheque;
    private JLabel lbMoneda2Tcredito;
    private JLabel lbMoneda3Tcredito;
    private JLabel lbMoneda4Tcredito;
    private JLabel lbMoneda5Tcredito;
    private JLabel lbMoneda2Tdebito;
    private JLabel lbMoneda3Tdebito;
    private JLabel lbMoneda4Tdebito;
    private JLabel lbMoneda5Tdebito;
    private JLabel lbMoneda2Ncredito;
    private JLabel lbMoneda3Ncredito;
    private JLabel lbMoneda4Ncredito;
    private JLabel lbMoneda5Ncredito;
    private JLabel lbMoneda2Vuelto;
    private JLabel lbMoneda3Vuelto;
    private JLabel lbMoneda4Vuelto;
    private JLabel lbMoneda5Vuelto;
    private JLabel lbMoneda5Cobrado;
    private JLabel lbMoneda4Cobrado;
    private JLabel lbMoneda2Cobrado;
    private JLabel lbMoneda5Exonerado;
    private JLabel lbMoneda3Exonerado;
    private JLabel lbMoneda4Exonerado;
    private JLabel lbMoneda2Exonerado;
    private JLabel lbMoneda3Cobrado;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel23;
    private JLabel jLabel27;
    private JLabel jLabel34;
    private JLabel jLabel37;
    private JLabel jLabel52;
    private JLabel jLabel70;
    private JPanel jPanel1;

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAceptar;
    private JButton btnSalir;
    /**
     * botonGen clicks this button through doClick when F8 is pressed, so cancelar's confirmation
     * still applies.
     */
    private JButton btnCancelar;

    /**
     * Builds the dialog with absolute pixel positions and connects one anonymous listener per
     * widget to the handler methods below. Tab order follows the order of the addTab calls, so
     * moving one of them shifts every index used by botonGen, ini and calculaVuelto.
     */
    private void initComponents() {

        tpFormaPago = new javax.swing.JTabbedPane();
        pNulo = new javax.swing.JPanel();
        pEfectivo = new javax.swing.JPanel();
        lbMoneda1Efectivo = new javax.swing.JLabel();
        lbMoneda3Efectivo = new javax.swing.JLabel();
        lbMoneda5Efectivo = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        lbMoneda4Efectivo = new javax.swing.JLabel();
        txtFefectivodolar = new javax.swing.JTextField();
        txtFefectivoreal = new javax.swing.JTextField();
        txtFefectivopeso = new javax.swing.JTextField();
        txtFefectivoeuro = new javax.swing.JTextField();
        txtVefectivodolar = new javax.swing.JTextField();
        txtVefectivoreal = new javax.swing.JTextField();
        txtVefectivopeso = new javax.swing.JTextField();
        txtVefectivoeuro = new javax.swing.JTextField();
        lbMoneda2Efectivo = new javax.swing.JLabel();
        txtDefectivoeuro = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        txtDefectivodolar = new javax.swing.JTextField();
        txtDefectivoreal = new javax.swing.JTextField();
        txtDefectivopeso = new javax.swing.JTextField();
        cbEfectivo = new javax.swing.JCheckBox();
        jLabel45 = new javax.swing.JLabel();
        lbTotalefectivo = new javax.swing.JLabel();
        jLabel57 = new javax.swing.JLabel();
        txtDefectivoguarani = new javax.swing.JTextField();
        txtVefectivoguarani = new javax.swing.JTextField();
        txtFefectivoguarani = new javax.swing.JTextField();
        pCheque = new javax.swing.JPanel();
        lbMoneda1Cheque = new javax.swing.JLabel();
        lbMoneda3Cheque = new javax.swing.JLabel();
        lbMoneda5Cheque = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        lbMoneda4Cheque = new javax.swing.JLabel();
        txtFchequeguarani = new javax.swing.JTextField();
        txtFchequedolar = new javax.swing.JTextField();
        txtFchequereal = new javax.swing.JTextField();
        txtFchequepeso = new javax.swing.JTextField();
        txtFchequeeuro = new javax.swing.JTextField();
        txtVchequeguarani = new javax.swing.JTextField();
        txtVchequedolar = new javax.swing.JTextField();
        txtVchequereal = new javax.swing.JTextField();
        txtVchequepeso = new javax.swing.JTextField();
        txtVchequeeuro = new javax.swing.JTextField();
        lbMoneda2Cheque = new javax.swing.JLabel();
        txtDchequeeuro = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        txtDchequeguarani = new javax.swing.JTextField();
        txtDchequedolar = new javax.swing.JTextField();
        txtDchequereal = new javax.swing.JTextField();
        txtDchequepeso = new javax.swing.JTextField();
        cbCheque = new javax.swing.JCheckBox();
        lbTotalcheque = new javax.swing.JLabel();
        jLabel47 = new javax.swing.JLabel();
        jLabel58 = new javax.swing.JLabel();
        pTargetacre = new javax.swing.JPanel();
        lbMoneda1Tcredito = new javax.swing.JLabel();
        lbMoneda3Tcredito = new javax.swing.JLabel();
        lbMoneda5Tcredito = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        lbMoneda4Tcredito = new javax.swing.JLabel();
        txtFtcreguarani = new javax.swing.JTextField();
        txtFtcredolar = new javax.swing.JTextField();
        txtFtcrereal = new javax.swing.JTextField();
        txtFtcrepeso = new javax.swing.JTextField();
        txtFtcreeuro = new javax.swing.JTextField();
        txtVtcreguarani = new javax.swing.JTextField();
        txtVtcredolar = new javax.swing.JTextField();
        txtVtcrereal = new javax.swing.JTextField();
        txtVtcrepeso = new javax.swing.JTextField();
        txtVtcreeuro = new javax.swing.JTextField();
        lbMoneda2Tcredito = new javax.swing.JLabel();
        txtDtcreeuro = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtDtcreguarani = new javax.swing.JTextField();
        txtDtcredolar = new javax.swing.JTextField();
        txtDtcrereal = new javax.swing.JTextField();
        txtDtcrepeso = new javax.swing.JTextField();
        cbTcredito = new javax.swing.JCheckBox();
        jLabel48 = new javax.swing.JLabel();
        lbTotalTargetaCre = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        txtNumtcredito = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbTcredito = new javax.swing.JComboBox();
        jLabel6 = new javax.swing.JLabel();
        pTargetadeb = new javax.swing.JPanel();
        lbMoneda1Tdebito = new javax.swing.JLabel();
        lbMoneda3Tdebito = new javax.swing.JLabel();
        lbMoneda5Tdebito = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        lbMoneda4Tdebito = new javax.swing.JLabel();
        txtFtdebguarani = new javax.swing.JTextField();
        txtFtdebdolar = new javax.swing.JTextField();
        txtFtdebreal = new javax.swing.JTextField();
        txtFtdebpeso = new javax.swing.JTextField();
        txtFtdebeuro = new javax.swing.JTextField();
        txtVtdebguarani = new javax.swing.JTextField();
        txtVtdebdolar = new javax.swing.JTextField();
        txtVtdebreal = new javax.swing.JTextField();
        txtVtdebpeso = new javax.swing.JTextField();
        txtVtdebeuro = new javax.swing.JTextField();
        lbMoneda2Tdebito = new javax.swing.JLabel();
        txtDtdebeuro = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        txtDtdebguarani = new javax.swing.JTextField();
        txtDtdebdolar = new javax.swing.JTextField();
        txtDtdebreal = new javax.swing.JTextField();
        txtDtdebpeso = new javax.swing.JTextField();
        cbTdebito = new javax.swing.JCheckBox();
        jLabel46 = new javax.swing.JLabel();
        lbTotalTargetaDeb = new javax.swing.JLabel();
        jLabel60 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        cmbTdebito = new javax.swing.JComboBox();
        jLabel8 = new javax.swing.JLabel();
        txtNumtdebito = new javax.swing.JTextField();
        pNotaCredito = new javax.swing.JPanel();
        lbMoneda1Ncredito = new javax.swing.JLabel();
        lbMoneda3Ncredito = new javax.swing.JLabel();
        lbMoneda5Ncredito = new javax.swing.JLabel();
        jLabel52 = new javax.swing.JLabel();
        lbMoneda4Ncredito = new javax.swing.JLabel();
        txtFnotaguarani = new javax.swing.JTextField();
        txtFnotadolar = new javax.swing.JTextField();
        txtFnotareal = new javax.swing.JTextField();
        txtFnotapeso = new javax.swing.JTextField();
        txtFnotaeuro = new javax.swing.JTextField();
        txtVnotaguarani = new javax.swing.JTextField();
        txtVnotadolar = new javax.swing.JTextField();
        txtVnotareal = new javax.swing.JTextField();
        txtVnotapeso = new javax.swing.JTextField();
        txtVnotaeuro = new javax.swing.JTextField();
        lbMoneda2Ncredito = new javax.swing.JLabel();
        txtDnotaeuro = new javax.swing.JTextField();
        jLabel55 = new javax.swing.JLabel();
        txtDnotaguarani = new javax.swing.JTextField();
        txtDnotadolar = new javax.swing.JTextField();
        txtDnotareal = new javax.swing.JTextField();
        txtDnotapeso = new javax.swing.JTextField();
        cbNota = new javax.swing.JCheckBox();
        jLabel56 = new javax.swing.JLabel();
        lbTotalBoleta = new javax.swing.JLabel();
        jLabel61 = new javax.swing.JLabel();
        panVuelto = new javax.swing.JPanel();
        jLabel70 = new javax.swing.JLabel();
        txtTotvueguarani = new javax.swing.JTextField();
        txtTotvuedolar = new javax.swing.JTextField();
        txtTotvuereal = new javax.swing.JTextField();
        txtTotvuepeso = new javax.swing.JTextField();
        txtTotvueeuro = new javax.swing.JTextField();
        chkVueguarani = new javax.swing.JCheckBox();
        chkVuedolar = new javax.swing.JCheckBox();
        chkVuereal = new javax.swing.JCheckBox();
        chkVuepeso = new javax.swing.JCheckBox();
        chkVueeuro = new javax.swing.JCheckBox();
        jLabel77 = new javax.swing.JLabel();
        txtEntvueguarani = new javax.swing.JTextField();
        txtEntvuedolar = new javax.swing.JTextField();
        txtEntvuereal = new javax.swing.JTextField();
        txtEntvuepeso = new javax.swing.JTextField();
        txtEntvueeuro = new javax.swing.JTextField();
        lbMoneda1Vuelto = new javax.swing.JLabel();
        lbMoneda3Vuelto = new javax.swing.JLabel();
        lbMoneda5Vuelto = new javax.swing.JLabel();
        lbMoneda4Vuelto = new javax.swing.JLabel();
        lbMoneda2Vuelto = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        lbMoneda1Total = new javax.swing.JLabel();
        lbTotalguarani = new javax.swing.JLabel();
        lbTotaldolar = new javax.swing.JLabel();
        lbMoneda2Total = new javax.swing.JLabel();
        lbTotalreal = new javax.swing.JLabel();
        lbMoneda3Total = new javax.swing.JLabel();
        lbTotalpeso = new javax.swing.JLabel();
        lbMoneda4Total = new javax.swing.JLabel();
        lbTotaleuro = new javax.swing.JLabel();
        lbMoneda5Total = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        lbSaldoguarani = new javax.swing.JLabel();
        lbMoneda1Cobrado = new javax.swing.JLabel();
        lbSaldodolar = new javax.swing.JLabel();
        lbMoneda2Cobrado = new javax.swing.JLabel();
        lbSaldoreal = new javax.swing.JLabel();
        lbMoneda3Cobrado = new javax.swing.JLabel();
        lbSaldopeso = new javax.swing.JLabel();
        lbMoneda4Cobrado = new javax.swing.JLabel();
        lbSaldoeuro = new javax.swing.JLabel();
        lbMoneda5Cobrado = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        btnCancelar = new javax.swing.JButton();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        lbExoneradoreal = new javax.swing.JLabel();
        lbMoneda3Exonerado = new javax.swing.JLabel();
        lbExoneradodolar = new javax.swing.JLabel();
        lbMoneda2Exonerado = new javax.swing.JLabel();
        lbExoneradoguarani = new javax.swing.JLabel();
        lbMoneda1Exonerado = new javax.swing.JLabel();
        lbExoneradopeso = new javax.swing.JLabel();
        lbMoneda4Exonerado = new javax.swing.JLabel();
        lbExoneradoeuro = new javax.swing.JLabel();
        lbMoneda5Exonerado = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        lbInteres = new javax.swing.JLabel();
        jTextFieldFecha = new javax.swing.JFormattedTextField();

        // The window's close button disposes the dialog directly, without the confirmation that
        // salir asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // On first display, formWindowOpened ticks the cash box, which enables the cash amounts
        // and puts focus in the guaraní cash field.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints. A size of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // The tab strip also forwards function keys to botonGen. The shortcuts therefore still
        // work after Enter on a tab's last amount field sends focus back here.
        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        GroupLayout pNuloLayout = new GroupLayout(pNulo);
        pNulo.setLayout(pNuloLayout);
        pNuloLayout.setHorizontalGroup(
            pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 613, Short.MAX_VALUE)
        );
        pNuloLayout.setVerticalGroup(
            pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 330, Short.MAX_VALUE)
        );

        // Added first so it takes index 0. It has no title, and ini disables it.
        tpFormaPago.addTab("", pNulo);

        pEfectivo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Efectivo.setText("GUARANIES");
        pEfectivo.add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Efectivo.setText("REAL");
        pEfectivo.add(lbMoneda3Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Efectivo.setText("EUROS");
        pEfectivo.add(lbMoneda5Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel20.setText("VUELTO");
        pEfectivo.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, -1, 20));

        lbMoneda4Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // The txtF* and txtV* fields are read-only. Only the txtD* inputs, the card-number fields
        // and the enabled change fields accept typing.
        txtFefectivodolar.setEditable(false);
        txtFefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Amounts are shown with a comma as the decimal separator. This is the text form that
        // ut.cambDecimal produces and ut.cambNumero parses back.
        txtFefectivodolar.setText("0,00");
        pEfectivo.add(txtFefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFefectivoreal.setEditable(false);
        txtFefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoreal.setText("0,00");
        pEfectivo.add(txtFefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFefectivopeso.setEditable(false);
        txtFefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivopeso.setText("0,00");
        pEfectivo.add(txtFefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFefectivoeuro.setEditable(false);
        txtFefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoeuro.setText("0,00");
        pEfectivo.add(txtFefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVefectivodolar.setEditable(false);
        txtVefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivodolar.setText("0,00");
        pEfectivo.add(txtVefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVefectivoreal.setEditable(false);
        txtVefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoreal.setText("0,00");
        pEfectivo.add(txtVefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVefectivopeso.setEditable(false);
        txtVefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivopeso.setText("0,00");
        pEfectivo.add(txtVefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVefectivoeuro.setEditable(false);
        txtVefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoeuro.setText("0,00");
        pEfectivo.add(txtVefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Efectivo.setText("DOLAR");
        pEfectivo.add(lbMoneda2Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        txtDefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
        // Every txtD* field gets the same four hooks: select-all when it gains focus,
        // recalculation when it loses focus, Enter navigation plus function keys on key press, and
        // a character filter on key typed.
        txtDefectivoeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoeuroFocusLost(evt);
            }
        });
        txtDefectivoeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel23.setText("SALDO DE DEUDA");
        pEfectivo.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, -1, 20));

        txtDefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivodolar.setText("0,00");
        txtDefectivodolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivodolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivodolarFocusLost(evt);
            }
        });
        txtDefectivodolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivodolarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivodolarKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtDefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoreal.setText("0,00");
        txtDefectivoreal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivorealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivorealFocusLost(evt);
            }
        });
        txtDefectivoreal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivorealKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivorealKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtDefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivopeso.setText("0,00");
        txtDefectivopeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivopesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivopesoFocusLost(evt);
            }
        });
        txtDefectivopeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivopesoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivopesoKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        cbEfectivo.setText("EFECTIVO");
        cbEfectivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbEfectivoActionPerformed(evt);
            }
        });
        cbEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbEfectivoKeyPressed(evt);
            }
        });
        pEfectivo.add(cbEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalefectivo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 30, -1, 20));

        txtDefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtDefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoguarani.setText("0,00");
        txtDefectivoguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoguaraniFocusLost(evt);
            }
        });
        txtDefectivoguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoguaraniKeyPressed(evt);
            }
            // Only the guaraní cash field has a key-release hook. It reformats the text through
            // ut.mascaraDecimal while the amount is being typed.
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoguaraniKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoguaraniKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 55, 140, 40));

        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtVefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 55, 140, 40));

        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 140, 40));

        // Index 1, the cash tab, reached with F2.
        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        pCheque.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Cheque.setText("GUARANIES");
        pCheque.add(lbMoneda1Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Cheque.setText("REAL");
        pCheque.add(lbMoneda3Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Cheque.setText("EUROS");
        pCheque.add(lbMoneda5Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel27.setText("VUELTO");
        pCheque.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Cheque.setText("PESO ARG.");
        pCheque.add(lbMoneda4Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        txtFchequeguarani.setEditable(false);
        txtFchequeguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFchequeguarani.setText("0,00");
        pCheque.add(txtFchequeguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

        txtFchequedolar.setEditable(false);
        txtFchequedolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFchequedolar.setText("0,00");
        pCheque.add(txtFchequedolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFchequereal.setEditable(false);
        txtFchequereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFchequereal.setText("0,00");
        pCheque.add(txtFchequereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFchequepeso.setEditable(false);
        txtFchequepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFchequepeso.setText("0,00");
        pCheque.add(txtFchequepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFchequeeuro.setEditable(false);
        txtFchequeeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFchequeeuro.setText("0,00");
        pCheque.add(txtFchequeeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVchequeguarani.setEditable(false);
        txtVchequeguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVchequeguarani.setText("0,00");
        pCheque.add(txtVchequeguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

        txtVchequedolar.setEditable(false);
        txtVchequedolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVchequedolar.setText("0,00");
        pCheque.add(txtVchequedolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVchequereal.setEditable(false);
        txtVchequereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVchequereal.setText("0,00");
        pCheque.add(txtVchequereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVchequepeso.setEditable(false);
        txtVchequepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVchequepeso.setText("0,00");
        pCheque.add(txtVchequepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVchequeeuro.setEditable(false);
        txtVchequeeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVchequeeuro.setText("0,00");
        pCheque.add(txtVchequeeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Cheque.setText("DOLAR");
        pCheque.add(lbMoneda2Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        txtDchequeeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDchequeeuro.setText("0,00");
        txtDchequeeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDchequeeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDchequeeuroFocusLost(evt);
            }
        });
        txtDchequeeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDchequeeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDchequeeuroKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequeeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("MONTO");
        pCheque.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        txtDchequeguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDchequeguarani.setText("0,00");
        txtDchequeguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDchequeguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDchequeguaraniFocusLost(evt);
            }
        });
        txtDchequeguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDchequeguaraniKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDchequeguaraniKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequeguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

        txtDchequedolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDchequedolar.setText("0,00");
        txtDchequedolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDchequedolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDchequedolarFocusLost(evt);
            }
        });
        txtDchequedolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDchequedolarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDchequedolarKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequedolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtDchequereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDchequereal.setText("0,00");
        txtDchequereal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDchequerealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDchequerealFocusLost(evt);
            }
        });
        txtDchequereal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDchequerealKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDchequerealKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtDchequepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDchequepeso.setText("0,00");
        txtDchequepeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDchequepesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDchequepesoFocusLost(evt);
            }
        });
        txtDchequepeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDchequepesoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDchequepesoKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        cbCheque.setText("CHEQUE");
        cbCheque.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbChequeActionPerformed(evt);
            }
        });
        cbCheque.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbChequeKeyPressed(evt);
            }
        });
        pCheque.add(cbCheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        lbTotalcheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalcheque.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalcheque.setText("0,00");
        pCheque.add(lbTotalcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel47.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel47.setText("TOTAL:");
        pCheque.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        jLabel58.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel58.setText("SALDO DE DEUDA");
        pCheque.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Index 2, reached with F3. habilitaCheque(List) fills these amounts from the returned
        // cheque list and then leaves the fields disabled.
        tpFormaPago.addTab("F3: CHEQUE", pCheque);

        pTargetacre.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Tcredito.setText("GUARANIES");
        pTargetacre.add(lbMoneda1Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Tcredito.setText("REAL");
        pTargetacre.add(lbMoneda3Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Tcredito.setText("EUROS");
        pTargetacre.add(lbMoneda5Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("VUELTO");
        pTargetacre.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Tcredito.setText("PESO ARG.");
        pTargetacre.add(lbMoneda4Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        txtFtcreguarani.setEditable(false);
        txtFtcreguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcreguarani.setText("0,00");
        pTargetacre.add(txtFtcreguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

        txtFtcredolar.setEditable(false);
        txtFtcredolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcredolar.setText("0,00");
        pTargetacre.add(txtFtcredolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFtcrereal.setEditable(false);
        txtFtcrereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcrereal.setText("0,00");
        pTargetacre.add(txtFtcrereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFtcrepeso.setEditable(false);
        txtFtcrepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcrepeso.setText("0,00");
        pTargetacre.add(txtFtcrepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFtcreeuro.setEditable(false);
        txtFtcreeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcreeuro.setText("0,00");
        pTargetacre.add(txtFtcreeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVtcreguarani.setEditable(false);
        txtVtcreguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcreguarani.setText("0,00");
        pTargetacre.add(txtVtcreguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

        txtVtcredolar.setEditable(false);
        txtVtcredolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcredolar.setText("0,00");
        pTargetacre.add(txtVtcredolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVtcrereal.setEditable(false);
        txtVtcrereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcrereal.setText("0,00");
        pTargetacre.add(txtVtcrereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVtcrepeso.setEditable(false);
        txtVtcrepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcrepeso.setText("0,00");
        pTargetacre.add(txtVtcrepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVtcreeuro.setEditable(false);
        txtVtcreeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcreeuro.setText("0,00");
        pTargetacre.add(txtVtcreeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Tcredito.setText("DOLAR");
        pTargetacre.add(lbMoneda2Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        txtDtcreeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcreeuro.setText("0,00");
        txtDtcreeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcreeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcreeuroFocusLost(evt);
            }
        });
        txtDtcreeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcreeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcreeuroKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcreeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("MONTO");
        pTargetacre.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        txtDtcreguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcreguarani.setText("0,00");
        txtDtcreguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcreguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcreguaraniFocusLost(evt);
            }
        });
        txtDtcreguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcreguaraniKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcreguaraniKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcreguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

        txtDtcredolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcredolar.setText("0,00");
        txtDtcredolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcredolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcredolarFocusLost(evt);
            }
        });
        txtDtcredolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcredolarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcredolarKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcredolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtDtcrereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcrereal.setText("0,00");
        txtDtcrereal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcrerealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcrerealFocusLost(evt);
            }
        });
        txtDtcrereal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcrerealKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcrerealKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcrereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtDtcrepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcrepeso.setText("0,00");
        txtDtcrepeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcrepesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcrepesoFocusLost(evt);
            }
        });
        txtDtcrepeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcrepesoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcrepesoKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcrepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        cbTcredito.setText("TARJETA DE CRÉDITO");
        cbTcredito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbTcreditoActionPerformed(evt);
            }
        });
        cbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbTcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(cbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel48.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel48.setText("TOTAL:");
        pTargetacre.add(jLabel48, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalTargetaCre.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalTargetaCre.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaCre.setText("0,00");
        pTargetacre.add(lbTotalTargetaCre, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel59.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel59.setText("SALDO DE DEUDA");
        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // txtNumtcreditoKeyTyped limits typing here. Enter moves on to the guaraní amount field.
        txtNumtcredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumtcredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtcreditoFocusGained(evt);
            }
        });
        txtNumtcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcreditoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(txtNumtcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 220, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel5.setText("NUMERO");
        pTargetacre.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel6.setText("TARJETA");
        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // Index 3, reached with F4. Enter runs from the card combo to the number field and then
        // down through the five amount fields.
        tpFormaPago.addTab("F4: TARJETA DE CRÉDITO", pTargetacre);

        pTargetadeb.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Tdebito.setText("GUARANIES");
        pTargetadeb.add(lbMoneda1Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Tdebito.setText("REAL");
        pTargetadeb.add(lbMoneda3Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Tdebito.setText("EUROS");
        pTargetadeb.add(lbMoneda5Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("VUELTO");
        pTargetadeb.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Tdebito.setText("PESO ARG.");
        pTargetadeb.add(lbMoneda4Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        txtFtdebguarani.setEditable(false);
        txtFtdebguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtdebguarani.setText("0,00");
        pTargetadeb.add(txtFtdebguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

        txtFtdebdolar.setEditable(false);
        txtFtdebdolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtdebdolar.setText("0,00");
        pTargetadeb.add(txtFtdebdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFtdebreal.setEditable(false);
        txtFtdebreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtdebreal.setText("0,00");
        pTargetadeb.add(txtFtdebreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFtdebpeso.setEditable(false);
        txtFtdebpeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtdebpeso.setText("0,00");
        pTargetadeb.add(txtFtdebpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFtdebeuro.setEditable(false);
        txtFtdebeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtdebeuro.setText("0,00");
        pTargetadeb.add(txtFtdebeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVtdebguarani.setEditable(false);
        txtVtdebguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtdebguarani.setText("0,00");
        pTargetadeb.add(txtVtdebguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

        txtVtdebdolar.setEditable(false);
        txtVtdebdolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtdebdolar.setText("0,00");
        pTargetadeb.add(txtVtdebdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVtdebreal.setEditable(false);
        txtVtdebreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtdebreal.setText("0,00");
        pTargetadeb.add(txtVtdebreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVtdebpeso.setEditable(false);
        txtVtdebpeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtdebpeso.setText("0,00");
        pTargetadeb.add(txtVtdebpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVtdebeuro.setEditable(false);
        txtVtdebeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtdebeuro.setText("0,00");
        pTargetadeb.add(txtVtdebeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Tdebito.setText("DOLAR");
        pTargetadeb.add(lbMoneda2Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        txtDtdebeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtdebeuro.setText("0,00");
        txtDtdebeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtdebeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtdebeuroFocusLost(evt);
            }
        });
        txtDtdebeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtdebeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtdebeuroKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel44.setText("MONTO");
        pTargetadeb.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        txtDtdebguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtdebguarani.setText("0,00");
        txtDtdebguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtdebguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtdebguaraniFocusLost(evt);
            }
        });
        txtDtdebguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtdebguaraniKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtdebguaraniKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

        txtDtdebdolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtdebdolar.setText("0,00");
        txtDtdebdolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtdebdolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtdebdolarFocusLost(evt);
            }
        });
        txtDtdebdolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtdebdolarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtdebdolarKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtDtdebreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtdebreal.setText("0,00");
        txtDtdebreal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtdebrealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtdebrealFocusLost(evt);
            }
        });
        txtDtdebreal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtdebrealKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtdebrealKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtDtdebpeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtdebpeso.setText("0,00");
        txtDtdebpeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtdebpesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtdebpesoFocusLost(evt);
            }
        });
        txtDtdebpeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtdebpesoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtdebpesoKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        cbTdebito.setText("TARJETA DE DÉBITO");
        cbTdebito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbTdebitoActionPerformed(evt);
            }
        });
        cbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel46.setText("TOTAL:");
        pTargetadeb.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalTargetaDeb.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalTargetaDeb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaDeb.setText("0,00");
        pTargetadeb.add(lbTotalTargetaDeb, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel60.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel60.setText("SALDO DE DEUDA");
        pTargetadeb.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        cmbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cmbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel8.setText("NUMERO");
        pTargetadeb.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        txtNumtdebito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumtdebito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtdebitoFocusGained(evt);
            }
        });
        txtNumtdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtdebitoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(txtNumtdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 220, -1));

        // Index 4, reached with F6. Its navigation matches the credit-card tab.
        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

        pNotaCredito.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Ncredito.setText("GUARANIES");
        pNotaCredito.add(lbMoneda1Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Ncredito.setText("REAL");
        pNotaCredito.add(lbMoneda3Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Ncredito.setText("EUROS");
        pNotaCredito.add(lbMoneda5Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel52.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel52.setText("VUELTO");
        pNotaCredito.add(jLabel52, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Ncredito.setText("PESO ARG.");
        pNotaCredito.add(lbMoneda4Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        txtFnotaguarani.setEditable(false);
        txtFnotaguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFnotaguarani.setText("0,00");
        pNotaCredito.add(txtFnotaguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

        txtFnotadolar.setEditable(false);
        txtFnotadolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFnotadolar.setText("0,00");
        pNotaCredito.add(txtFnotadolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFnotareal.setEditable(false);
        txtFnotareal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFnotareal.setText("0,00");
        pNotaCredito.add(txtFnotareal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFnotapeso.setEditable(false);
        txtFnotapeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFnotapeso.setText("0,00");
        pNotaCredito.add(txtFnotapeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFnotaeuro.setEditable(false);
        txtFnotaeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFnotaeuro.setText("0,00");
        pNotaCredito.add(txtFnotaeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVnotaguarani.setEditable(false);
        txtVnotaguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVnotaguarani.setText("0,00");
        pNotaCredito.add(txtVnotaguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

        txtVnotadolar.setEditable(false);
        txtVnotadolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVnotadolar.setText("0,00");
        pNotaCredito.add(txtVnotadolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVnotareal.setEditable(false);
        txtVnotareal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVnotareal.setText("0,00");
        pNotaCredito.add(txtVnotareal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVnotapeso.setEditable(false);
        txtVnotapeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVnotapeso.setText("0,00");
        pNotaCredito.add(txtVnotapeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVnotaeuro.setEditable(false);
        txtVnotaeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVnotaeuro.setText("0,00");
        pNotaCredito.add(txtVnotaeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Ncredito.setText("DOLAR");
        pNotaCredito.add(lbMoneda2Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        txtDnotaeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDnotaeuro.setText("0,00");
        txtDnotaeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDnotaeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDnotaeuroFocusLost(evt);
            }
        });
        txtDnotaeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDnotaeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDnotaeuroKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotaeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel55.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel55.setText("MONTO");
        pNotaCredito.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        txtDnotaguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDnotaguarani.setText("0,00");
        txtDnotaguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDnotaguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDnotaguaraniFocusLost(evt);
            }
        });
        txtDnotaguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDnotaguaraniKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDnotaguaraniKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotaguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

        txtDnotadolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDnotadolar.setText("0,00");
        txtDnotadolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDnotadolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDnotadolarFocusLost(evt);
            }
        });
        txtDnotadolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDnotadolarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDnotadolarKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotadolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtDnotareal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDnotareal.setText("0,00");
        txtDnotareal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDnotarealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDnotarealFocusLost(evt);
            }
        });
        txtDnotareal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDnotarealKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDnotarealKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotareal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtDnotapeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDnotapeso.setText("0,00");
        txtDnotapeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDnotapesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDnotapesoFocusLost(evt);
            }
        });
        txtDnotapeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDnotapesoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDnotapesoKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotapeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        cbNota.setText("NOTA CRÉDITO");
        cbNota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbNotaActionPerformed(evt);
            }
        });
        cbNota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbNotaKeyPressed(evt);
            }
        });
        pNotaCredito.add(cbNota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel56.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel56.setText("TOTAL:");
        pNotaCredito.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalBoleta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel61.setText("SALDO DE DEUDA");
        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Index 5, reached with F7.
        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

        txtTotvueguarani.setEditable(false);
        txtTotvueguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotvueguarani.setText("0,00");
        panVuelto.add(txtTotvueguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 60, 130, 25));

        txtTotvuedolar.setEditable(false);
        txtTotvuedolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotvuedolar.setText("0,00");
        panVuelto.add(txtTotvuedolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 130, 25));

        txtTotvuereal.setEditable(false);
        txtTotvuereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotvuereal.setText("0,00");
        panVuelto.add(txtTotvuereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 140, 130, 25));

        txtTotvuepeso.setEditable(false);
        txtTotvuepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotvuepeso.setText("0,00");
        panVuelto.add(txtTotvuepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 180, 130, 25));

        txtTotvueeuro.setEditable(false);
        txtTotvueeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotvueeuro.setText("0,00");
        panVuelto.add(txtTotvueeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 220, 130, 25));

        chkVueguarani.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVueguaraniActionPerformed(evt);
            }
        });
        chkVueguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVueguaraniKeyPressed(evt);
            }
        });
        panVuelto.add(chkVueguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, -1, -1));

        chkVuedolar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVuedolarActionPerformed(evt);
            }
        });
        chkVuedolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVuedolarKeyPressed(evt);
            }
        });
        panVuelto.add(chkVuedolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, -1, -1));

        chkVuereal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVuerealActionPerformed(evt);
            }
        });
        chkVuereal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVuerealKeyPressed(evt);
            }
        });
        panVuelto.add(chkVuereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 140, -1, -1));

        chkVuepeso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVuepesoActionPerformed(evt);
            }
        });
        chkVuepeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVuepesoKeyPressed(evt);
            }
        });
        panVuelto.add(chkVuepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 180, -1, -1));

        chkVueeuro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVueeuroActionPerformed(evt);
            }
        });
        chkVueeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVueeuroKeyPressed(evt);
            }
        });
        panVuelto.add(chkVueeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 220, -1, -1));

        jLabel77.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel77.setText("EFECTIVO DEVUELTO");
        panVuelto.add(jLabel77, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, -1, 20));

        // Starts read-only. chkVueguaraniActionPerformed makes it editable.
        txtEntvueguarani.setEditable(false);
        txtEntvueguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntvueguarani.setText("0,00");
        txtEntvueguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntvueguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntvueguaraniFocusLost(evt);
            }
        });
        txtEntvueguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvueguaraniKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvueguaraniKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvueguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, 130, 25));

        txtEntvuedolar.setEditable(false);
        txtEntvuedolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntvuedolar.setText("0,00");
        txtEntvuedolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntvuedolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntvuedolarFocusLost(evt);
            }
        });
        txtEntvuedolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvuedolarKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvuedolarKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvuedolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 100, 130, 25));

        txtEntvuereal.setEditable(false);
        txtEntvuereal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntvuereal.setText("0,00");
        txtEntvuereal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntvuerealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntvuerealFocusLost(evt);
            }
        });
        txtEntvuereal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvuerealKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvuerealKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvuereal, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 140, 130, 25));

        txtEntvuepeso.setEditable(false);
        txtEntvuepeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntvuepeso.setText("0,00");
        txtEntvuepeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntvuepesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntvuepesoFocusLost(evt);
            }
        });
        txtEntvuepeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvuepesoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvuepesoKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvuepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 180, 130, 25));

        txtEntvueeuro.setEditable(false);
        txtEntvueeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntvueeuro.setText("0,00");
        txtEntvueeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvueeuroKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvueeuroKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvueeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 220, 130, 25));

        lbMoneda1Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Vuelto.setText("GUARANIES");
        panVuelto.add(lbMoneda1Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, 20));

        lbMoneda3Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Vuelto.setText("REAL");
        panVuelto.add(lbMoneda3Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 50, 20));

        lbMoneda5Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Vuelto.setText("EUROS");
        panVuelto.add(lbMoneda5Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, -1, 20));

        lbMoneda4Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Vuelto.setText("PESO ARG.");
        panVuelto.add(lbMoneda4Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, -1, 20));

        lbMoneda2Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Vuelto.setText("DOLAR");
        panVuelto.add(lbMoneda2Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 20));

        // Index 6. The only code that enables it is calculaVuelto, and only when the payment
        // exceeds the total.
        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The tab pane fills the left side of the dialog. The debt, delivered and exonerated
        // panels are stacked on the right.
        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 630, 385));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("DEUDA"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        // A JLabel paints its background colour only when it is opaque, so setOpaque(true) is what
        // makes the coloured box show.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Placeholder text that ini replaces with the converted total.
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda2Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Total.setText("TOTAL DOLAR:");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda3Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Total.setText("TOTAL REAL:");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda4Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Total.setText("TOTAL PESO");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda5Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Total.setText("TOTAL EURO:");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 0, 330, 200));

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("ENTREGA"));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbSaldoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbSaldoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);
        jPanel5.add(lbSaldoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda1Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Cobrado.setText("TOTAL GUARANIES:");
        jPanel5.add(lbMoneda1Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        lbSaldodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldodolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);
        jPanel5.add(lbSaldodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda2Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Cobrado.setText("TOTAL DOLAR:");
        jPanel5.add(lbMoneda2Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbSaldoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);
        jPanel5.add(lbSaldoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda3Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Cobrado.setText("TOTAL REAL:");
        jPanel5.add(lbMoneda3Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbSaldopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);
        jPanel5.add(lbSaldopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda4Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Cobrado.setText("TOTAL PESO:");
        jPanel5.add(lbMoneda4Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbSaldoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);
        jPanel5.add(lbSaldoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda5Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Cobrado.setText("TOTAL EURO:");
        jPanel5.add(lbMoneda5Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 210, 330, 200));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar.setText("F8: CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, -1, -1));

        btnAceptar.setFont(new java.awt.Font("Arial", 1, 12));
        btnAceptar.setText("F5: GUARDAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        btnAceptar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAceptarKeyPressed(evt);
            }
        });
        jPanel2.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setText("F11: SALIR ");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 110, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 530, 370, 40));

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(51, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 320, -1));

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("EXONERADO"));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbExoneradoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoreal.setText("TOTAL A PAGAR");
        lbExoneradoreal.setOpaque(true);
        jPanel1.add(lbExoneradoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 170, 20));

        lbMoneda3Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda3Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Exonerado.setText("EXO. REAL");
        jPanel1.add(lbMoneda3Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        lbExoneradodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradodolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradodolar.setText("TOTAL A PAGAR");
        lbExoneradodolar.setOpaque(true);
        jPanel1.add(lbExoneradodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 170, 20));

        lbMoneda2Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda2Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Exonerado.setText("EXO. DOLAR");
        jPanel1.add(lbMoneda2Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        lbExoneradoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbExoneradoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoguarani.setText("0,00");
        lbExoneradoguarani.setOpaque(true);
        jPanel1.add(lbExoneradoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda1Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Exonerado.setText("EXO. GUARANI");
        jPanel1.add(lbMoneda1Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        lbExoneradopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradopeso.setText("TOTAL A PAGAR");
        lbExoneradopeso.setOpaque(true);
        jPanel1.add(lbExoneradopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 170, 20));

        lbMoneda4Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda4Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Exonerado.setText("EXO. PESO");
        jPanel1.add(lbMoneda4Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        lbExoneradoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoeuro.setText("TOTAL A PAGAR");
        lbExoneradoeuro.setOpaque(true);
        jPanel1.add(lbExoneradoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 170, 20));

        lbMoneda5Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda5Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Exonerado.setText("EXO. EURO");
        jPanel1.add(lbMoneda5Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 420, 330, 190));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setText("TOTAL INTERES:");
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

        lbInteres.setBackground(new java.awt.Color(111, 197, 254));
        lbInteres.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbInteres.setText("0,00");
        lbInteres.setOpaque(true);
        jPanel4.add(lbInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 160, 30));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 300, 50));

        // MaskFormatter throws ParseException only for an invalid mask pattern. With this fixed
        // pattern, the catch only logs.
        try {
            jTextFieldFecha.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(jTextFieldFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(499, 10, 150, -1));

        // Centres the 1026×638 window on the screen. For example, on a 1920×1080 screen the
        // top-left corner ends up at (447, 221).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1026)/2, (screenSize.height-638)/2, 1026, 638);
    }

    
    
    /**
     * Selecting all the text on focus lets the first keystroke replace the old amount instead of
     * appending to it.
     */
    private void txtDefectivoeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoeuroFocusGained
        txtDefectivoeuro.selectAll();
    }//GEN-LAST:event_txtDefectivoeuroFocusGained

    /**
     * An empty field is first set to 0,00 so ut.cambNumero has a number to parse. calculaEeuro
     * reads the raw text, and only after that is the field normalized through the
     * cambNumero/cambDecimal round trip.
     */
    private void txtDefectivoeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoeuroFocusLost
        
        if (txtDefectivoeuro.getText().equals("")) {
            txtDefectivoeuro.setText("0,00");
        }
        calculaEeuro();
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())) );
    }//GEN-LAST:event_txtDefectivoeuroFocusLost

    /**
     * Euro is the last cash row, so Enter returns focus to the tab strip, where function keys keep
     * working. botonGen runs for every key, not only Enter.
     */
    private void txtDefectivoeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyPressed

    /**
     * The typed character reaches the field only if ut.soloDecimales lets it through.
     */
    private void txtDefectivoeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyTyped

    private void txtDefectivodolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusGained
        txtDefectivodolar.selectAll();
    }//GEN-LAST:event_txtDefectivodolarFocusGained

    /**
     * Same sequence as the euro field: default an empty field, recalculate from the raw text, then
     * reformat.
     */
    private void txtDefectivodolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusLost
        if (txtDefectivodolar.getText().equals("")) {
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())) );
    }//GEN-LAST:event_txtDefectivodolarFocusLost

    /**
     * Enter walks the cash rows in screen order: guaraní, dollar, real, peso, euro, then back to
     * the tab strip.
     */
    private void txtDefectivodolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyPressed

    private void txtDefectivodolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyTyped

    private void txtDefectivorealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusGained
        txtDefectivoreal.selectAll();
    }//GEN-LAST:event_txtDefectivorealFocusGained

    /**
     * Recalculates the real cash contribution before normalizing the displayed text.
     */
    private void txtDefectivorealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusLost
        if (txtDefectivoreal.getText().equals("")) {
            txtDefectivoreal.setText("0,00");
        }
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())) );
    }//GEN-LAST:event_txtDefectivorealFocusLost

    /**
     * Enter moves from real to peso.
     */
    private void txtDefectivorealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivorealKeyPressed

    private void txtDefectivorealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivorealKeyTyped

    private void txtDefectivopesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivopesoFocusGained
        txtDefectivopeso.selectAll();
    }//GEN-LAST:event_txtDefectivopesoFocusGained

    /**
     * Recalculates the peso cash contribution before normalizing the displayed text.
     */
    private void txtDefectivopesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivopesoFocusLost
        if (txtDefectivopeso.getText().equals("")) {
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())) );
    }//GEN-LAST:event_txtDefectivopesoFocusLost

    /**
     * Enter moves from peso to euro, the last cash row.
     */
    private void txtDefectivopesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyPressed

    private void txtDefectivopesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyTyped

    /**
     * Ticking calls habilitaEfectivo with i = 0, which enables the cash inputs and keeps any
     * amounts already there. Unticking passes i = 1, which zeroes all five cash fields and reruns
     * their calcula methods. For example, with 30000 in guaraní cash, unticking lowers saldo by
     * 30000 and sets lbTotalefectivo to 0,00.
     */
    private void cbEfectivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbEfectivoActionPerformed
        if (cbEfectivo.isSelected()) {
            habilitaEfectivo(true, 0);

            //seleccionanos el campo efectivo en guarani
            txtDefectivoguarani.requestFocus();
            // Selecting right after requesting focus lets the first typed digit replace the
            // field's contents.
            txtDefectivoguarani.selectAll();
        } else {
            habilitaEfectivo(false, 1);
        }
    }//GEN-LAST:event_cbEfectivoActionPerformed

    /**
     * Lets function keys work while the checkbox has focus.
     */
    private void cbEfectivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbEfectivoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbEfectivoKeyPressed

    private void txtDchequeeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusGained
        txtDchequeeuro.selectAll();
    }//GEN-LAST:event_txtDchequeeuroFocusGained

    /**
     * Recalculates the euro cheque contribution before normalizing the displayed text.
     */
    private void txtDchequeeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusLost
        if (txtDchequeeuro.getText().equals("")) {
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())) );
    }//GEN-LAST:event_txtDchequeeuroFocusLost

    private void txtDchequeeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on check euro returns focus to the payment tabs.
            tpFormaPago.requestFocus();
        }
        // Runs for every key, as in the other amount fields.
        botonGen(evt);
    }//GEN-LAST:event_txtDchequeeuroKeyPressed

    private void txtDchequeeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequeeuroKeyTyped

    private void txtDchequeguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusGained
        txtDchequeguarani.selectAll();
    }//GEN-LAST:event_txtDchequeguaraniFocusGained

    /**
     * Recalculates the guaraní cheque contribution. habilitaCheque(List) reaches the same calcula
     * method directly.
     */
    private void txtDchequeguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusLost
        if (txtDchequeguarani.getText().equals("")) {
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())) );
    }//GEN-LAST:event_txtDchequeguaraniFocusLost

    /**
     * Enter moves from the guaraní cheque amount to the dollar one.
     */
    private void txtDchequeguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyPressed

    private void txtDchequeguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyTyped

    private void txtDchequedolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusGained
        txtDchequedolar.selectAll();
    }//GEN-LAST:event_txtDchequedolarFocusGained

    /**
     * Recalculates the dollar cheque contribution before normalizing the displayed text.
     */
    private void txtDchequedolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusLost
        if (txtDchequedolar.getText().equals("")) {
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())) );
    }//GEN-LAST:event_txtDchequedolarFocusLost

    /**
     * Enter moves from dollar to real on the cheque tab.
     */
    private void txtDchequedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequedolarKeyPressed

    private void txtDchequedolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequedolarKeyTyped

    private void txtDchequerealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusGained
        txtDchequereal.selectAll();
    }//GEN-LAST:event_txtDchequerealFocusGained

    /**
     * Recalculates the real cheque contribution before normalizing the displayed text.
     */
    private void txtDchequerealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusLost
        if (txtDchequereal.getText().equals("")) {
            txtDchequereal.setText("0,00");
        }
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())) );
    }//GEN-LAST:event_txtDchequerealFocusLost

    /**
     * Enter moves from real to peso on the cheque tab.
     */
    private void txtDchequerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequerealKeyPressed

    private void txtDchequerealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequerealKeyTyped

    private void txtDchequepesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusGained
        txtDchequepeso.selectAll();
    }//GEN-LAST:event_txtDchequepesoFocusGained

    /**
     * Recalculates the peso cheque contribution before normalizing the displayed text.
     */
    private void txtDchequepesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusLost
        if (txtDchequepeso.getText().equals("")) {
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())) );
    }//GEN-LAST:event_txtDchequepesoFocusLost

    private void txtDchequepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on check peso goes to check euro.
            txtDchequeeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequepesoKeyPressed

    private void txtDchequepesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDchequepesoKeyTyped

    /**
     * Ticking opens the cheque-entry dialog with this dialog as owner. This class implements
     * InterfaceCheque, and its habilitaCheque(List) method is where the cheque amounts enter the
     * form. Unticking clears the cheque tab and drops the list.
     */
    private void cbChequeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbChequeActionPerformed
        if (cbCheque.isSelected()) {
            AbmChequereci cheque = new AbmChequereci(this, true);
            // The cheque dialog receives the part still owed, total minus saldo. For example, with
            // total 150000 and saldo 100000 it receives 50000.
            cheque.setTotal(total - saldo);
            cheque.show();
        } else {
            // i = 1 zeroes all five cheque amounts and reruns their calcula methods, so the
            // cheques leave saldo and lbTotalcheque.
            habilitaCheque(false, 1);
            // With the list gone, GrabaPago stores no cheque rows even if the box is ticked again
            // without new cheques.
            cheques = null;
        }
}//GEN-LAST:event_cbChequeActionPerformed

    private void cbChequeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbChequeKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbChequeKeyPressed

    private void txtDtcreeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusGained
        txtDtcreeuro.selectAll();
    }//GEN-LAST:event_txtDtcreeuroFocusGained

    /**
     * Recalculates the euro credit-card contribution before normalizing the displayed text.
     */
    private void txtDtcreeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusLost
        if (txtDtcreeuro.getText().equals("")) {
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())) );
    }//GEN-LAST:event_txtDtcreeuroFocusLost

    /**
     * Euro is the last credit-card row, so Enter sends focus back to the tab strip.
     */
    private void txtDtcreeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyPressed

    private void txtDtcreeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyTyped

    private void txtDtcreguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusGained
        txtDtcreguarani.selectAll();
    }//GEN-LAST:event_txtDtcreguaraniFocusGained

    /**
     * Recalculates the guaraní credit-card contribution before normalizing the displayed text.
     */
    private void txtDtcreguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusLost
        if (txtDtcreguarani.getText().equals("")) {
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())) );
    }//GEN-LAST:event_txtDtcreguaraniFocusLost

    private void txtDtcreguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            //se pasa a tarjeta de credito dolar
            txtDtcredolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcreguaraniKeyPressed

    private void txtDtcreguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcreguaraniKeyTyped

    private void txtDtcredolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusGained
        txtDtcredolar.selectAll();
    }//GEN-LAST:event_txtDtcredolarFocusGained

    /**
     * Recalculates the dollar credit-card contribution before normalizing the displayed text.
     */
    private void txtDtcredolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusLost
        if (txtDtcredolar.getText().equals("")) {
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())) );
    }//GEN-LAST:event_txtDtcredolarFocusLost

    /**
     * Enter moves from dollar to real on the credit-card tab.
     */
    private void txtDtcredolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcredolarKeyPressed

    private void txtDtcredolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcredolarKeyTyped

    private void txtDtcrerealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusGained
        txtDtcrereal.selectAll();
    }//GEN-LAST:event_txtDtcrerealFocusGained

    /**
     * Recalculates the real credit-card contribution before normalizing the displayed text.
     */
    private void txtDtcrerealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusLost
        if (txtDtcrereal.getText().equals("")) {
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())) );
    }//GEN-LAST:event_txtDtcrerealFocusLost

    /**
     * Enter moves from real to peso on the credit-card tab.
     */
    private void txtDtcrerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrerealKeyPressed

    private void txtDtcrerealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcrerealKeyTyped

    private void txtDtcrepesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusGained
        txtDtcrepeso.selectAll();
    }//GEN-LAST:event_txtDtcrepesoFocusGained

    /**
     * Recalculates the peso credit-card contribution before normalizing the displayed text.
     */
    private void txtDtcrepesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusLost
        if (txtDtcrepeso.getText().equals("")) {
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())) );
    }//GEN-LAST:event_txtDtcrepesoFocusLost

    /**
     * Enter moves from peso to euro on the credit-card tab.
     */
    private void txtDtcrepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyPressed

    private void txtDtcrepesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyTyped
        //valida que se se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyTyped

    /**
     * Ticking enables the amounts, the card number and the type combo without clearing them, and
     * focuses the combo, which is the start of the Enter chain: combo, number, guaraní, dollar,
     * real, peso, euro.
     */
    private void cbTcreditoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbTcreditoActionPerformed
          if (cbTcredito.isSelected() ) {
            habilitaTcredito(true, 0);

            //seleccionamos el combo
            cmbTcredito.requestFocus();
        } else {
            // Unticking resets the number to 0, the combo to its first entry and the amounts to
            // 0,00, and removes the card amounts from saldo.
            habilitaTcredito(false, 1);
        }
    }//GEN-LAST:event_cbTcreditoActionPerformed

    private void cbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbTcreditoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbTcreditoKeyPressed

    /**
     * Selecting the whole number on focus lets typing replace the 0 placed by the reset.
     */
    private void txtNumtcreditoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtcreditoFocusGained
        txtNumtcredito.selectAll();
    }//GEN-LAST:event_txtNumtcreditoFocusGained

    /**
     * Enter moves from the card number to the guaraní amount.
     */
    private void txtNumtcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcreditoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtcreditoKeyPressed

    /**
     * Limits the card number to 16 characters, then lets ut.soloEnteros filter the keystroke.
     */
    private void txtNumtcreditoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcreditoKeyTyped
        
        String numero = txtNumtcredito.getText();
        // Once the text holds 16 characters, a new keystroke is consumed unless some text is
        // selected, which the keystroke then replaces, or the character is Delete, whose char
        // value equals VK_DELETE. Example: with 16 digits and nothing selected, a 17th digit is
        // dropped; with one digit selected, the new digit replaces it.
        int len = numero.length();
        //significa que hay 16 caracteres en el textBox
        if ( len == 16 && txtNumtcredito.getSelectedText() == null && evt.getKeyChar() != evt.VK_DELETE){ 
           //se consume el dato para que no se pueda escribir
            evt.consume();
        } else {
            // Text already longer than 16 characters is not blocked by this branch. A message goes
            // to standard error instead.
            if(len > 16){
                System.err.println("Character length is greater then specified in the database.");
            }
        }
        //validacion de que sean solo numeros
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumtcreditoKeyTyped

    /**
     * Enter moves from the card-type combo to the number field.
     */
    private void cmbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTcreditoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTcreditoKeyPressed

    private void txtDtdebeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusGained
        txtDtdebeuro.selectAll();
    }//GEN-LAST:event_txtDtdebeuroFocusGained

    /**
     * Recalculates the euro debit-card contribution before normalizing the displayed text.
     */
    private void txtDtdebeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusLost
        if (txtDtdebeuro.getText().equals("")) {
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())) );
    }//GEN-LAST:event_txtDtdebeuroFocusLost

    /**
     * Euro is the last debit-card row, so Enter sends focus back to the tab strip.
     */
    private void txtDtdebeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebeuroKeyPressed

    private void txtDtdebeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebeuroKeyTyped

    private void txtDtdebguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusGained
        txtDtdebguarani.selectAll();
    }//GEN-LAST:event_txtDtdebguaraniFocusGained

    /**
     * Recalculates the guaraní debit-card contribution before normalizing the displayed text.
     */
    private void txtDtdebguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusLost
        if (txtDtdebguarani.getText().equals("")) {
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())) );
    }//GEN-LAST:event_txtDtdebguaraniFocusLost

    /**
     * Enter moves from the guaraní debit amount to the dollar one.
     */
    private void txtDtdebguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyPressed

    private void txtDtdebguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyTyped

    private void txtDtdebdolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusGained
        txtDtdebdolar.selectAll();
    }//GEN-LAST:event_txtDtdebdolarFocusGained

    /**
     * Recalculates the dollar debit-card contribution before normalizing the displayed text.
     */
    private void txtDtdebdolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusLost
        if (txtDtdebdolar.getText().equals("")) {
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())) );
    }//GEN-LAST:event_txtDtdebdolarFocusLost

    /**
     * Enter moves from dollar to real on the debit-card tab.
     */
    private void txtDtdebdolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyPressed

    private void txtDtdebdolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyTyped

    private void txtDtdebrealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusGained
        txtDtdebreal.selectAll();
    }//GEN-LAST:event_txtDtdebrealFocusGained

    /**
     * Recalculates the real debit-card contribution before normalizing the displayed text.
     */
    private void txtDtdebrealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusLost
        if (txtDtdebreal.getText().equals("")) {
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())) );
    }//GEN-LAST:event_txtDtdebrealFocusLost

    /**
     * Enter moves from real to peso on the debit-card tab.
     */
    private void txtDtdebrealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebrealKeyPressed

    private void txtDtdebrealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebrealKeyTyped

    private void txtDtdebpesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusGained
        txtDtdebpeso.selectAll();
    }//GEN-LAST:event_txtDtdebpesoFocusGained

    /**
     * Recalculates the peso debit-card contribution before normalizing the displayed text.
     */
    private void txtDtdebpesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusLost
        if (txtDtdebpeso.getText().equals("")) {
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())) );
    }//GEN-LAST:event_txtDtdebpesoFocusLost

    /**
     * Enter moves from peso to euro on the debit-card tab.
     */
    private void txtDtdebpesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyPressed

    private void txtDtdebpesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyTyped

    /**
     * Ticking enables the debit inputs without clearing them and focuses the card-type combo.
     * Unticking calls habilitaTdebito with i = 1, which resets the number, the combo and the
     * amounts and removes them from saldo.
     */
    private void cbTdebitoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbTdebitoActionPerformed
        if (cbTdebito.isSelected()) {
            habilitaTdebito(true, 0);
            //seleccionamos el combo
            cmbTdebito.requestFocus();
        } else {
            habilitaTdebito(false, 1);
        }

    }//GEN-LAST:event_cbTdebitoActionPerformed

    private void cbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbTdebitoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbTdebitoKeyPressed

    /**
     * Enter moves from the debit card-type combo to the number field.
     */
    private void cmbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTdebitoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTdebitoKeyPressed

    /**
     * Selecting the whole number on focus lets typing replace the 0 placed by the reset.
     */
    private void txtNumtdebitoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtdebitoFocusGained
        txtNumtdebito.selectAll();
    }//GEN-LAST:event_txtNumtdebitoFocusGained

    private void txtNumtdebitoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtdebitoKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            //se desplaza a ingresar monto en guarani de la tarjeta de debito
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtdebitoKeyPressed

    /**
     * Same 16-character rule as the credit-card number: consume a new keystroke at 16 characters
     * unless text is selected or the character is Delete, then filter through ut.soloEnteros.
     */
    private void txtNumtdebitoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtdebitoKeyTyped
        String numero = txtNumtdebito.getText();
        int len = numero.length();
        //significa que hay 16 caracteres en el textBox
        if (len == 16 && txtNumtdebito.getSelectedText() == null && evt.getKeyChar() != evt.VK_DELETE) {
            //se consume el dato para que no se pueda escribir
            evt.consume();
        } else {
            if (len > 16) {
                System.err.println("Character length is greater then specified in the database.");
            }
        }
        //validacion de que sean solo numeros
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumtdebitoKeyTyped

    private void txtDnotaeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaeuroFocusGained
        txtDnotaeuro.selectAll();
    }//GEN-LAST:event_txtDnotaeuroFocusGained

    /**
     * Recalculates the euro credit-note contribution before normalizing the displayed text.
     */
    private void txtDnotaeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaeuroFocusLost
        if (txtDnotaeuro.getText().equals("")) {
            txtDnotaeuro.setText("0,00");
        }
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())) );
    }//GEN-LAST:event_txtDnotaeuroFocusLost

    /**
     * Euro is the last credit-note row, so Enter returns focus to the tab strip.
     */
    private void txtDnotaeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotaeuroKeyPressed
        //si apreta enter
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDnotaeuroKeyPressed

    private void txtDnotaeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotaeuroKeyTyped
        //valida que se tipeen solo numeros y una coma
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDnotaeuroKeyTyped

    private void txtDnotaguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaguaraniFocusGained
        txtDnotaguarani.selectAll();
    }//GEN-LAST:event_txtDnotaguaraniFocusGained

    /**
     * Recalculates the guaraní credit-note contribution before normalizing the displayed text.
     */
    private void txtDnotaguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotaguaraniFocusLost
        if (txtDnotaguarani.getText().equals("")) {
            txtDnotaguarani.setText("0,00");
        }
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())) );
    }//GEN-LAST:event_txtDnotaguaraniFocusLost
    
    /**
     * Shared utility object used for number parsing and formatting, currency conversion, dates and
     * direct SQL. It is declared halfway down the class, but as a field initializer it is already
     * set when the constructor body runs.
     */
    private utGen ut = new utGen();
    /**
     * Running paid amount in the guaraní unit. pagaCliente sets its starting value, and each
     * calcula method keeps it equal to that start plus the converted amounts last taken from every
     * txtD* field. Text written into a txtD* field without calling its calcula method is therefore
     * not counted.
     */
    private double saldo;
        
         /**
          * Enter moves from the guaraní credit-note amount to the dollar one.
          */
         private void txtDnotaguaraniKeyPressed(KeyEvent evt) {                                           
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtDnotadolar.requestFocus();
    	botonGen(evt);
    }                                          

    private void txtDnotaguaraniKeyTyped(java.awt.event.KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    private void txtDnotadolarFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtDnotadolar.selectAll();
    }                                         

    /**
     * Recalculates the dollar credit-note contribution before normalizing the displayed text.
     */
    private void txtDnotadolarFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txtDnotadolar.getText().equals("")) txtDnotadolar.setText("0,00");
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }                                       

    /**
     * Enter moves from dollar to real on the credit-note tab.
     */
    private void txtDnotadolarKeyPressed(java.awt.event.KeyEvent evt) {                                         
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
     		txtDnotareal.requestFocus();
     	botonGen(evt);
    }                                        

    private void txtDnotadolarKeyTyped(java.awt.event.KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    private void txtDnotarealFocusGained(java.awt.event.FocusEvent evt) {                                         
        txtDnotareal.selectAll();
    }                                        

    /**
     * Recalculates the real credit-note contribution before normalizing the displayed text.
     */
    private void txtDnotarealFocusLost(java.awt.event.FocusEvent evt) {                                       
        if (txtDnotareal.getText().equals("")) txtDnotareal.setText("0,00");
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }                                      

    /**
     * Enter moves from real to peso on the credit-note tab.
     */
    private void txtDnotarealKeyPressed(java.awt.event.KeyEvent evt) {                                        
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtDnotapeso.requestFocus();
    	botonGen(evt);
    }                                       

    private void txtDnotarealKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    private void txtDnotapesoFocusGained(java.awt.event.FocusEvent evt) {                                         
        txtDnotapeso.selectAll();
    }                                        

    /**
     * Recalculates the peso credit-note contribution before normalizing the displayed text.
     */
    private void txtDnotapesoFocusLost(java.awt.event.FocusEvent evt) {                                       
        if (txtDnotapeso.getText().equals("")) txtDnotapeso.setText("0,00");
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }                                      

    /**
     * Enter moves from peso to euro on the credit-note tab.
     */
    private void txtDnotapesoKeyPressed(java.awt.event.KeyEvent evt) {                                        
    	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
    		txtDnotaeuro.requestFocus();
    	botonGen(evt);
    }                                       

    private void txtDnotapesoKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    /**
     * Ticking enables the five credit-note amounts without clearing them. Unticking zeroes them
     * and takes them out of saldo.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(cbNota.isSelected()) {
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        } else {
            habilitaNota(false,1);
        }
    }                                      

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {                                  
    	botonGen(evt);
    }                                 

    /**
     * Lets the function-key shortcuts work while the tab strip has focus.
     */
    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {                                           
    	botonGen(evt);
    }                                          

    /**
     * The button goes through cancelar, which asks for confirmation before clearing anything.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        //cancela pago
        cancelar();
    }                                           

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    /**
     * The button goes through confirmaPago, which asks for confirmation and checks the amount
     * before saving.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        confirmaPago();
    }                                          

    /**
     * Enter on the focused save button clicks it. botonGen then still handles function keys, and
     * F5 from any other field reaches the same click.
     */
    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {                                      
   	 	if(evt.getKeyCode()==KeyEvent.VK_ENTER)
   	 		btnAceptar.doClick();
   	 	botonGen(evt);
    }                                     

    /**
     * The button goes through salir, which asks before closing.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        salir();
    }                                        

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        botonGen(evt);
    }                                   

    /**
     * Ticking lets the cashier type how much change is handed out in this currency; unticking puts
     * it back to 0,00. None of the change fields touch saldo, so this leaves the balance
     * unchanged. cargaPago saves these fields as the totvue amounts.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {  
        if(chkVueguarani.isSelected()) {
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        } else {
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }                                         

    /**
     * Same behaviour as the guaraní change box, for the dollar change field.
     */
    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {                                        
        if(chkVuedolar.isSelected()) {
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        } else {
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }                                       

    /**
     * Same behaviour as the guaraní change box, for the real change field.
     */
    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(chkVuereal.isSelected()) {
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        } else {
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }                                      

    /**
     * Same behaviour as the guaraní change box, for the peso change field.
     */
    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(chkVuepeso.isSelected()) {
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        } else {
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }                                      

    /**
     * Same behaviour as the guaraní change box, for the euro change field.
     */
    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {                                       
        if(chkVueeuro.isSelected()) {
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        } else {
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }                                      

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {                                             
        txtEntvueguarani.selectAll();
    }                                            

    /**
     * Unlike the payment inputs, losing focus here only normalizes the text. Nothing is
     * recalculated.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {                                           
           if(txtEntvueguarani.getText().equals("")) txtEntvueguarani.setText("0,00");
        else txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText()))); 
    }                                          

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtEntvuedolar.selectAll();
    }                                          

    /**
     * Normalizes the dollar change text when focus leaves. An empty field becomes 0,00.
     */
    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {                                         
           if(txtEntvuedolar.getText().equals("")) txtEntvuedolar.setText("0,00");
        else txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText()))); 
    }                                        

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtEntvuereal.selectAll();
    }                                         

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {                                        
           if(txtEntvuereal.getText().equals("")) txtEntvuereal.setText("0,00");
        else txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }                                       

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtEntvuepeso.selectAll();
    }                                         

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {                                        
           if(txtEntvuepeso.getText().equals("")) txtEntvuepeso.setText("0,00");
        else txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
    }                                       

    /**
     * The change fields filter keystrokes with the same decimal filter as the payment inputs.
     */
    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    /**
     * The widgets on the change tab only forward function keys. They have no Enter navigation.
     */
    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {                                            
        botonGen(evt);
    }                                           

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {                                          
        botonGen(evt);
    }                                         

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {                                         
        botonGen(evt);
    }                                        

    /**
     * The constructor left the cash box unticked, so this click ticks it. That enables the cash
     * inputs and focuses the guaraní cash field as soon as the dialog appears.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        cbEfectivo.doClick();
    }                                 

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {                                                
        txtDefectivoguarani.selectAll();
    }                                               

    /**
     * Defaults an empty field, recalculates the guaraní cash contribution, then normalizes the
     * text. This is the same order as the other amount fields.
     */
    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {                                              
        if (txtDefectivoguarani.getText().equals("")) txtDefectivoguarani.setText("0,00");
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }                                             

    /**
     * Enter moves from guaraní cash to dollar cash.
     */
    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) txtDefectivodolar.requestFocus();
     	botonGen(evt);
    }                                              

    /**
     * Rewrites the text through ut.mascaraDecimal after every key release, so the guaraní cash
     * figure is reformatted as it is typed. Losing focus normalizes it once more with
     * cambNumero/cambDecimal.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {                                                
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }                                               

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {                                             
        ut.soloDecimales(evt);
    }                                            

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens the dialog with no owner and without calling pagaCliente, so total and saldo stay
        // 0. Closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroGymMonto dialog = new FormCobroGymMonto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // windowClosing runs before DISPOSE_ON_CLOSE takes effect, so the process
                        // exits when this dialog is closed.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

	// End of variables declaration                   

    private double totaleguarani;
    /**
     * Amount last taken from each txtD* field, kept as typed in its own currency; the guaraní ones
     * are already in the base unit. Each calcula method subtracts the converted stored value from
     * saldo and its tab total, stores the new value, then adds its conversion. These fields must
     * keep matching what was last added into saldo.
     */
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
    /**
     * Per-tab sums in the guaraní unit, kept in step with saldo by the same subtract-then-add
     * pattern. cargaPago stores them as the payment's tab totals.
     */
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;  
    /**
     * User code from pagaCliente. It is stored on the payment, the saved cheques and the printed
     * ticket.
     */
    private int usuario;
    /**
     * Collector code from pagaCliente, stored on the payment.
     */
    private int cobrador;

    /**
     * Interest settings loaded once, when the dialog is built. getIntmora is applied as a
     * percentage per day of delay: remaining × intmora / 100 × days.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Control-panel settings read once, when the dialog is built. They choose currency captions,
     * the cash prefill, the deposit, the logo and which print path GrabaPago takes.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Date text. pagaCliente sets it, and GrabaPago overwrites it from the date field before any
     * row is written.
     */
    private String fecha = "";

    /**
     * Interest counted as paid while installments are walked. GrabaPago resets it to 0 before
     * cargaPago, so on that path the payment's pven_interes is 0.
     */
    private double totintpagado=0D;

	/**
	 * Applies the same enabled flag and reset mode to all five payment tabs. With i = 1, each tab
	 * is zeroed and recalculated. With i = 0, only the enabled state changes, which is how
	 * calculaVuelto can call this without looping back into itself.
	 */
	private void habilitaPago(boolean t,int i) {
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
    }

    /**
     * Asks first. On confirmation it clears every tab, forgets the cheque list and redraws the
     * headers and shortfall through ini.
     */
    private void cancelar() {
        DialogoAviso d = new DialogoAviso(this, true,"Desea Cancelar pago?");
        d.show();
        // RET_OK is the status the notice dialog returns for acceptance. Any other answer leaves
        // the form untouched.
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            try{
                // Zeroing every tab with i = 1 removes each stored amount from saldo. That brings
                // it back to the value pagaCliente set, up to floating-point rounding.
                habilitaPago(false,1);
                cheques=null;
                // ini redraws totals, balances, exoneration and shortfall from the restored total
                // and saldo, and sends the tab strip back to the cash tab.
                ini();
            } catch(Exception e) {

                e.printStackTrace();
            }
        }
    }

    //atajos de teclas de funcion
    private void botonGen(KeyEvent e) {
        // F2 to F7 select a tab and click its checkbox, which toggles the box. Pressing F2 while
        // cash is ticked therefore unticks it and clears the cash amounts. The checks are
        // independent ifs, and a key code matches at most one of them.
        if(e.getKeyCode()==e.VK_F2) {
            tpFormaPago.setSelectedIndex(1);
            cbEfectivo.doClick();
        }
        if(e.getKeyCode()==e.VK_F3) {
            tpFormaPago.setSelectedIndex(2);
            cbCheque.doClick();
        }
        if(e.getKeyCode()==e.VK_F4) {
            tpFormaPago.setSelectedIndex(3);
            cbTcredito.doClick();
        }
        if(e.getKeyCode()==e.VK_F6) {
            tpFormaPago.setSelectedIndex(4);
            cbTdebito.doClick();
        }
        if(e.getKeyCode()==e.VK_F7) {
            tpFormaPago.setSelectedIndex(5);
            cbNota.doClick();
        }
        // F5 and F8 act through doClick, so confirmaPago's and cancelar's confirmations still
        // apply.
        if(e.getKeyCode()==e.VK_F5) {
            btnAceptar.doClick();
        }
        if(e.getKeyCode()==e.VK_F8) {
             btnCancelar.doClick();
        }
        // F11 calls salir directly, which asks before closing.
        if(e.getKeyCode()==e.VK_F11) {
            salir();
        }
    }

    /**
     * Closes the dialog only after the user confirms. Nothing entered is saved or cleared first.
     */
    private void salir() {

        DialogoAviso d = new DialogoAviso(this, true,"Desea volver a Cobros?");
        d.show();
        // On any answer other than RET_OK the dialog stays open as it was.
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            try{
                dispose();
            } catch(Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the remaining debt, total minus saldo, in every shortfall field of all five tabs.
     * ut.aCambio converts it for the dollar, real, peso and euro columns using codes 1 to 4.
     * Example: total 200000 and saldo 150000 put 50000 in each guaraní shortfall field.
     * calculaVuelto calls this only while total >= saldo; ini calls it directly.
     */
    private void calculaFaltante() {
                // The guaraní column takes the difference unconverted; the other columns convert
                // the same difference.
                txtFefectivoguarani.setText(ut.cambDecimal(total-saldo));
                txtFefectivodolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFefectivoreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFefectivopeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                // The cheque tab repeats the cash tab's five figures.
                txtFchequeguarani.setText(ut.cambDecimal(total-saldo));
                txtFchequedolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFchequereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFchequepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFchequeeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFtcreguarani.setText(ut.cambDecimal(total-saldo));
                txtFtcredolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFtcrereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFtcrepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFtcreeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFtdebguarani.setText(ut.cambDecimal(total-saldo));
                txtFtdebdolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFtdebreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFtdebpeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFtdebeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

                txtFnotaguarani.setText(ut.cambDecimal(total-saldo));
                txtFnotadolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
                txtFnotareal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
                txtFnotapeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
                txtFnotaeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));

    }

    /**
     * Redraws the delivered amount in all currencies, then branches on how saldo compares with
     * total. Covered: inputs locked and change shown everywhere. Overpaid: also opens the change
     * tab. Short: change zeroed and change tab disabled. The shortfall is refreshed last.
     */
    private void calculaVuelto(){
        // The delivered panel shows saldo itself in guaraní and its ut.aCambio conversion in the
        // other four columns.
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        // Covered or overpaid. Example: total 100000 and saldo 120000 give 20000 change. With
        // saldo exactly 100000 the change is 0,00, and tab 6 keeps whatever state it had.
        if(total<=saldo){
            // Once the payment covers the total, every amount input is locked. Passing 0 keeps the
            // entered amounts and avoids rerunning the calcula methods, which call back into this
            // method. The checkboxes stay active, and unticking one resets that tab.
            habilitaPago(false,0);
            // Focus goes to the save button, so Enter saves next.
            btnAceptar.requestFocus();
            // Each tab's change row gets the same figure, saldo minus total, converted per column.
            txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
            txtVefectivodolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVefectivoreal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVefectivopeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
            txtVchequedolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVchequereal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVchequepeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVchequeeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
            txtVtcredolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVtcrereal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVtcrepeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVtcreeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
            txtVtdebdolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVtdebreal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVtdebpeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVtdebeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
            txtVnotadolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtVnotareal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtVnotapeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtVnotaeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));
            // The change tab's totals; GrabaPago reads the guaraní one for the ticket.
            txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
            txtTotvuedolar.setText(ut.cambDecimal(ut.aCambio((saldo-total), 1)));
            txtTotvuereal.setText(ut.cambDecimal(ut.aCambio((saldo-total), 2)));
            txtTotvuepeso.setText(ut.cambDecimal(ut.aCambio((saldo-total), 3)));
            txtTotvueeuro.setText(ut.cambDecimal(ut.aCambio((saldo-total), 4)));

            // Only a strict overpayment opens the change tab.
            if (total<saldo){
                // This is the only place the change tab is enabled.
                tpFormaPago.setEnabledAt(6, true);
                tpFormaPago.setSelectedIndex(6);
                // The whole guaraní change is pre-filled as the amount to hand back. The cashier
                // can lower it and enter other currencies.
                txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                // doClick fires the checkbox's listeners as if the user clicked it. It runs only
                // while the box is unchecked, so repeated recalculations while overpaid leave it
                // checked.
                if (!chkVueguarani.isSelected()) chkVueguarani.doClick();
                // Focus lands on the guaraní change amount, so it can be edited straight away.
                txtEntvueguarani.requestFocus();
            }

        }else {
            // Still short: change is zero on every tab, and the change tab is disabled.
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
            // Disabling index 6 also blocks switching to it with the mouse.
            tpFormaPago.setEnabledAt(6, false);
        }

        // When nothing is overpaid, the shortfall is shown. Otherwise every shortfall field is
        // forced to 0,00.
        if(total>=saldo){
            calculaFaltante();
        }else {
            // Overpaid, so nothing is missing on any tab.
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
        }
    }

    /**
     * Enables or disables the five cash inputs. With i = 1 it also sets the checkbox to t, zeroes
     * all five fields and recalculates each, so their amounts leave saldo.
     */
    private void habilitaEfectivo(boolean t, int i){

        // Only the text inputs are toggled; the cash checkbox itself stays usable.
        txtDefectivoguarani.setEnabled(t);
        txtDefectivodolar.setEnabled(t);
        txtDefectivoreal.setEnabled(t);
        txtDefectivopeso.setEnabled(t);
        txtDefectivoeuro.setEnabled(t);
        // For pc_empresa 52 the guaraní cash field is prefilled with the full total. That amount
        // counts toward saldo only once calculaEGuarani runs, either on focus loss or in the i ==
        // 1 reset below, which overwrites it with 0,00 first.
        if (conf.getPc_empresa()==52){
            txtDefectivoguarani.setText(ut.cambDecimal(total));

        }
        // Reset mode: runs after the prefill, so the zeroing wins.
        if(i==1){
            cbEfectivo.setSelected(t);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            // All five recalculations are needed, because each one removes only its own stored
            // amount. Skipping one would leave that currency's old amount inside saldo.
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();
        }
    }

    /**
     * Guaraní cash needs no conversion. Example: saldo 70000 already includes an old 20000 here,
     * and the field now reads 30000; subtracting gives 50000, adding gives 80000, so retyping
     * raised saldo by 10000.
     */
    private void calculaEGuarani(){
        double valor = ut.cambNumero(txtDefectivoguarani.getText());
        // The previous amount is removed before the new one is stored, so repeated focus losses on
        // an unchanged field leave saldo the same.
        saldo = saldo-totaleguarani;
        totalefectivo=totalefectivo-totaleguarani;
        totaleguarani=valor;
        // The new amount goes into both the running saldo and the cash tab total.
        saldo = saldo+totaleguarani;
        totalefectivo=totalefectivo+totaleguarani;
        // Only the cash total label is refreshed here. The balance and change labels are redrawn
        // by calculaVuelto.
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        // Every amount change ends in calculaVuelto, which decides between change and shortfall
        // and can lock the inputs.
        calculaVuelto();
    }

    /**
     * Keeps the dollar amount as typed and converts it with ut.aGuarani code 1 both when removing
     * and when adding. The removal cancels the earlier addition exactly only if ut.aGuarani gives
     * the same figure as it did then. Example: if code 1 converted at 7000 per unit, changing 10
     * to 12 would raise saldo by 14000.
     */
    private void calculaEdolar(){
        double valor = ut.cambNumero(txtDefectivodolar.getText());
        // The stored dollar amount is reconverted at the current rate, not taken from a stored
        // guaraní figure.
        saldo = saldo-ut.aGuarani(totaledolar, 1);
        totalefectivo=totalefectivo-ut.aGuarani(totaledolar, 1);
        totaledolar=valor;
        saldo = saldo+ut.aGuarani(totaledolar, 1);
        totalefectivo=totalefectivo+ut.aGuarani(totaledolar, 1);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Same swap for real cash, converted with code 2.
     */
    private void calculaEreal(){
        double valor = ut.cambNumero(txtDefectivoreal.getText());
        saldo = saldo-ut.aGuarani(totalereal, 2);
        totalefectivo=totalefectivo-ut.aGuarani(totalereal, 2);
        totalereal=valor;
        saldo = saldo+ut.aGuarani(totalereal, 2);
        totalefectivo=totalefectivo+ut.aGuarani(totalereal, 2);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Same swap for peso cash, converted with code 3.
     */
    private void calculaEpeso(){
        double valor = ut.cambNumero(txtDefectivopeso.getText());
        saldo = saldo-ut.aGuarani(totalepeso, 3);
        totalefectivo=totalefectivo-ut.aGuarani(totalepeso, 3);
        totalepeso=valor;
        saldo = saldo+ut.aGuarani(totalepeso, 3);
        totalefectivo=totalefectivo+ut.aGuarani(totalepeso, 3);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Same swap for euro cash, converted with code 4.
     */
    private void calculaEeuro(){
        double valor = ut.cambNumero(txtDefectivoeuro.getText());
        saldo = saldo-ut.aGuarani(totaleeuro, 4);
        totalefectivo=totalefectivo-ut.aGuarani(totaleeuro, 4);
        totaleeuro=valor;
        saldo = saldo+ut.aGuarani(totaleeuro, 4);
        totalefectivo=totalefectivo+ut.aGuarani(totaleeuro, 4);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Enables or disables the five cheque inputs. With i = 1 it also sets the checkbox to t,
     * zeroes the amounts and recalculates them out of saldo.
     */
    private void habilitaCheque(boolean t, int i){
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);

        // Reset mode. The callback habilitaCheque(List) uses i = 0 instead, so the amounts it just
        // filled in are kept.
        if(i==1){
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        }
    }

    /**
     * Swaps the guaraní cheque amount in saldo and totalcheque. This is the same pattern as
     * calculaEGuarani.
     */
    private void calculaCguarani(){
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        saldo = saldo-totalcguarani;
        totalcheque=totalcheque-totalcguarani;
        totalcguarani=valor;
        saldo = saldo+totalcguarani;
        totalcheque=totalcheque+totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Swaps the dollar cheque amount, converted with code 1.
     */
    private void calculaCdolar(){
        double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo = saldo-ut.aGuarani(totalcdolar, 1);
        totalcheque=totalcheque-ut.aGuarani(totalcdolar, 1);
        totalcdolar=valor;
        saldo = saldo+ut.aGuarani(totalcdolar, 1);
        totalcheque=totalcheque+ut.aGuarani(totalcdolar, 1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Swaps the real cheque amount, converted with code 2.
     */
    private void calculaCreal(){
        double valor = ut.cambNumero(txtDchequereal.getText());
        saldo = saldo-ut.aGuarani(totalcreal, 2);
        totalcheque=totalcheque-ut.aGuarani(totalcreal, 2);
        totalcreal=valor;
        saldo = saldo+ut.aGuarani(totalcreal, 2);
        totalcheque=totalcheque+ut.aGuarani(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Swaps the peso cheque amount, converted with code 3.
     */
    private void calculaCpeso(){
        double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo = saldo-ut.aGuarani(totalcpeso, 3);
        totalcheque=totalcheque-ut.aGuarani(totalcpeso, 3);
        totalcpeso=valor;
        saldo = saldo+ut.aGuarani(totalcpeso, 3);
        totalcheque=totalcheque+ut.aGuarani(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Swaps the euro cheque amount, converted with code 4.
     */
    private void calculaCeuro(){
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo = saldo-ut.aGuarani(totalceuro, 4);
        totalcheque=totalcheque-ut.aGuarani(totalceuro, 4);
        totalceuro=valor;
        saldo = saldo+ut.aGuarani(totalceuro, 4);
        totalcheque=totalcheque+ut.aGuarani(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Enables or disables the credit-card amounts, number and combo together. With i = 1 it also
     * resets the number, the combo selection and the amounts and recalculates.
     */
    private void habilitaTcredito(boolean t, int i){
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        // The number field and combo follow the same enabled state as the amounts.
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if(i==1){
            cbTcredito.setSelected(t);
            // The number is reset to "0" rather than emptied; cargaPago stores this text even when
            // no card payment is made.
            txtNumtcredito.setText("0");
            // A valid selection must remain, because cargaPago and cargaPago2 parse the selected
            // combo item on every save, card used or not.
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }

    /**
     * Swaps the guaraní credit-card amount in saldo and totaltcredito.
     */
    private void calculaTcguarani(){
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo = saldo-totaltcguarani;
        totaltcredito=totaltcredito-totaltcguarani;
        totaltcguarani=valor;
        saldo = saldo+totaltcguarani;
        totaltcredito=totaltcredito+totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Swaps the dollar credit-card amount, converted with code 1.
     */
    private void calculaTcdolar(){
        double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo = saldo-ut.aGuarani(totaltcdolar, 1);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcdolar, 1);
        totaltcdolar=valor;
        saldo = saldo+ut.aGuarani(totaltcdolar, 1);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcdolar, 1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Swaps the real credit-card amount, converted with code 2.
     */
    private void calculaTcreal(){
        double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo = saldo-ut.aGuarani(totaltcreal, 2);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcreal, 2);
        totaltcreal=valor;
        saldo = saldo+ut.aGuarani(totaltcreal, 2);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Swaps the peso credit-card amount, converted with code 3.
     */
    private void calculaTcpeso(){
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo = saldo-ut.aGuarani(totaltcpeso, 3);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcpeso, 3);
        totaltcpeso=valor;
        saldo = saldo+ut.aGuarani(totaltcpeso, 3);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Swaps the euro credit-card amount, converted with code 4.
     */
    private void calculaTceuro(){
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo = saldo-ut.aGuarani(totaltceuro, 4);
        totaltcredito=totaltcredito-ut.aGuarani(totaltceuro, 4);
        totaltceuro=valor;
        saldo = saldo+ut.aGuarani(totaltceuro, 4);
        totaltcredito=totaltcredito+ut.aGuarani(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    
    //Metodos pertenecientes a la pestaña de tarjeta de debito
    
    private void habilitaTdebito(boolean t, int i){
      // Debit-card version of habilitaTcredito: it toggles amounts, number and combo together, and
      // with i = 1 also resets and recalculates them.
      txtDtdebguarani.setEnabled(t);
      txtDtdebdolar.setEnabled(t);
      txtDtdebreal.setEnabled(t);
      txtDtdebpeso.setEnabled(t);
      txtDtdebeuro.setEnabled(t);    
      txtNumtdebito.setEnabled(t);
      cmbTdebito.setEnabled(t);  
      // The combo reset keeps a parseable selection for cargaPago, as on the credit-card tab.
      if(i==1){
        cbTdebito.setSelected(t);
        txtNumtdebito.setText("0");
        cmbTdebito.setSelectedIndex(0);        
        txtDtdebguarani.setText("0,00");
        txtDtdebdolar.setText("0,00"); 
        txtDtdebpeso.setText("0,00");
        txtDtdebreal.setText("0,00");   
        txtDtdebeuro.setText("0,00"); 
        calculaTdguarani();
        calculaTddolar();
        calculaTdreal();
        calculaTdpeso();
        calculaTdeuro();            
      }
    }
    
    /**
     * Swaps the guaraní debit amount in saldo and totaltdebito, using compound assignment but the
     * same pattern.
     */
    private void calculaTdguarani(){
        double valor=ut.cambNumero(txtDtdebguarani.getText());
        saldo-=totaltdguarani;
        totaltdebito-=totaltdguarani;
        totaltdguarani=valor;        
        saldo+=totaltdguarani;
        totaltdebito+=totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito)); 
        calculaVuelto();                 
    }   
    
    /**
     * Swaps the dollar debit amount, converted with code 1.
     */
    private void calculaTddolar(){
        double valor=ut.cambNumero(txtDtdebdolar.getText());
        saldo-=ut.aGuarani(totaltddolar,1);  
        totaltdebito-=ut.aGuarani(totaltddolar,1);  
        totaltddolar=valor;        
        saldo+=ut.aGuarani(totaltddolar,1);
        totaltdebito+=ut.aGuarani(totaltddolar,1); 
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito)); 
        calculaVuelto();                 
    }
    
    /**
     * Swaps the real debit amount, converted with code 2.
     */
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
    
    /**
     * Swaps the peso debit amount, converted with code 3.
     */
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
    
    /**
     * Swaps the euro debit amount, converted with code 4.
     */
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
      // Enables or disables the five credit-note amounts. With i = 1 it also sets the checkbox,
      // zeroes the amounts and recalculates them.
      txtDnotaguarani.setEnabled(t);
      txtDnotadolar.setEnabled(t);
      txtDnotareal.setEnabled(t);
      txtDnotapeso.setEnabled(t);
      txtDnotaeuro.setEnabled(t);    
      // Reset mode takes every credit-note amount back out of saldo and totalnota.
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
     * Swaps the guaraní credit-note amount in saldo and totalnota.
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
     * Swaps the dollar credit-note amount, converted with code 1.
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
    
    /**
     * Swaps the real credit-note amount, converted with code 2.
     */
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
    
    /**
     * Swaps the peso credit-note amount, converted with code 3.
     */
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
    
    /**
     * Swaps the euro credit-note amount, converted with code 4.
     */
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
    // Loads the card list once and adds each card to both the credit and the debit combo as "code
    // - description". Both combos get identical entries in the same order.
    List<TargetaVO> lista=DAOTargeta.listaTargeta();
    for(int i=0;i<lista.size();i++){
      TargetaVO targeta=lista.get(i);
      // cargaPago and cargaPago2 rely on this "code - description" format when they take the
      // numeric card type back out.
      cmbTcredito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
      cmbTdebito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
    }
    }
    
    //Metodos relacionados con la inicializacion del form
    
    private void ini(){    
        // Draws the header panels from total and saldo, shows the interest, moves to the cash tab,
        // disables the blank tab and the change tab, and shows the shortfall. pagaCliente and
        // cancelar both call it.
        jTextFieldFecha.setValue(ut.fechaActual());  
        
     //Carga montos totales del objeto cliente a cobrar cuota correspondientes
        
        lbTotalguarani.setText(ut.cambDecimal(total));
        // The other currencies are ut.aCambio conversions of the same total, with codes 1 to 4 for
        // dollar, real, peso and euro.
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total,1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total,2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total,3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total,4)));        

    //Carga los saldos en cada moneda
        
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        // The balance labels repeat saldo per currency, as calculaVuelto does later.
        lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
        lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
        lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
        lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo,4)));        

    //Carga montos exonerados del objeto cliente a cobrar cuota correspondientes
        
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        // The exonerated panel is filled from saldo, and cargaPago later stores the guaraní figure
        // as the exoneration.
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo,4)));                   
        
        // The interest label is written here only.
        lbInteres.setText(ut.cambDecimal(totalinteres));   

        //Lleva el tab a la pestaña 1 y deshabilita las pestañas 0 y 6
        tpFormaPago.setSelectedIndex(1); 
        // Index 0 is the blank tab; index 6 stays disabled until calculaVuelto finds an
        // overpayment.
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(6, false);        
        // Called directly, without calculaVuelto's total >= saldo check, so the shortfall fields
        // show total minus saldo whatever its sign.
        calculaFaltante();
    }
    
    /**
     * Creates the payment record from the dialog's fields, labels and running totals. The code it
     * assigns is reused by the det_recibo insert and the cheques, so GrabaPago calls this first.
     */
    private void cargaPago(){
        pago=new PagoventaVO();
        pago.setNroperacion(crednum);                               //numero de operacion del credito 
        // The payment code is one above the highest code DAOPagoventa reports at the moment of
        // saving.
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);                 //codigo interno del cobro
        pago.setFecha(ut.fechaActual());                            //fecha del sistema
        pago.setHora(ut.getHora());                                 //hora del sistema
        pago.setTipooperacion(operacion);                           //Tipo de la operacion
        pago.setCobrador(cobrador);
        // Takes the selected card item, splits it on " - " and parses the code before it. Example:
        // an item "3 - description" gives card type 3.
        String tip=(String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());    //obtiene el valor del combo box, extrae el tipo
        String[] temp = new String[2];
        temp=tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));             //tipo de tarjeta de la parte de la tarjeta de credito        
        pago.setNumtcredito(txtNumtcredito.getText());              //numero de operacion de la targeta de credito
        tip=(String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());                 //obtiene el valor del combo box, extrae el tipo de tarjeta de debito
        temp=tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));              //tipo de tarjeta de la parte de la tarjeta de debito 
        pago.setNumtdebito(txtNumtdebito.getText());                //numero de operacion de la targeta de debito       
        pago.setCliente(new ClienteVO());
        // The cédula is trimmed again here, although pagaCliente already trimmed it.
        pago.getCliente().setCedula(ut.trim(cliente));              //cedula/ruc del cliente
        // The cash register is identified by the computer name that ut.nombrePC returns.
        pago.setCaja(ut.nombrePC());                                //caja por la que se registra el pago
        pago.setUsuario(usuario);            
        // Exoneration, totals and received amounts are parsed back from label text, so they carry
        // the display rounding.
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
         pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
         pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
         pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
         pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));         
        }                                 
        // Missing amount and change are read from the cash tab's guaraní fields. calculaVuelto
        // writes the same figures on every tab.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));                     
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        // The currency is fixed at 0 for every payment built here.
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        // The rates that ut reports at save time are stored with the payment, so the record keeps
        // the conversion basis used.
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());               
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());        
        // Each tab stores a flag for whether its checkbox is ticked, then its total and the five
        // typed amounts re-parsed from the fields.
        if(cbEfectivo.isSelected()){
          pago.setEfectivo(1);} 
        else{pago.setEfectivo(0);}
        // The running tab total is stored as computed by the calcula methods, not re-summed from
        // the fields.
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
        // What the cashier entered as handed-out change on tab 6, per currency.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The installment number doubles as the payment's sub-operation number.
        pago.setNrosuboperacion(numcuota);  
        // The deposit comes from the control panel.
        pago.setPven_deposito(conf.getPc_deposito());   
        // Zero on the GrabaPago path, which resets totintpagado just before calling this.
        pago.setPven_interes(totintpagado);
    }
    
  /**
   * Refills the existing payment from the current form, like cargaPago, but leaves the code as it
   * is and adds a receipt number. GrabaPago calls it after building the det_recibo statement and
   * before storing the payment, so pago must already exist.
   */
  private void cargaPago2() {
     // Date and time are taken again, so they reflect this second fill.
     pago.setNroperacion(crednum);
     pago.setFecha(ut.fechaActual());
     pago.setHora(ut.getHora());
     pago.setTipooperacion(operacion);
     pago.setCobrador(cobrador);
     
     // The card-type codes are parsed from the combos again, as in cargaPago.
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
     
     // Same cap as cargaPago: an overpayment records total, and anything else records saldo.
     if( saldo > total ){
       pago.setMontoreci(total);
       pago.setMontorecid(ut.aCambio(total,1));
       pago.setMontorecir(ut.aCambio(total,2));
       pago.setMontorecip(ut.aCambio(total,3));
       pago.setMontorecie(ut.aCambio(total,4));
     }else{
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
      pago.setPven_interes(totintpagado);
      
      
      // The receipt number is assigned only here, at the last moment before the payment is stored.
      pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
  
  }//fin cargarpago2
  
  
  

  /**
   * Receives the cheques entered in the cheque dialog. A non-null list ticks the box, and each
   * cheque's amount is added to the field for its currency. The cheque fields are then locked, and
   * all five amounts are recalculated into saldo. A null list unticks the box and clears the
   * cheque tab.
   */
  @Override
  public void habilitaCheque(List<ChequeVO> cheque) {
     // The list is kept as given and used later by GrabaPago to store each cheque.
     if(cheque!=null){
       cheques=cheque;
       cbCheque.setSelected(true);
     } else{
       cheques=null;
       cbCheque.setSelected(false);
     }
     // The box was ticked just above whenever the list is non-null, so this branch handles exactly
     // that case.
     if(cbCheque.isSelected()){
         // Amounts are added to whatever is already in the fields. Example: a guaraní field
         // holding 10000 and a guaraní cheque of 40000 become 50000.
         for (int i = 0; i < cheques.size(); i++) {
             ChequeVO chequeItem = cheques.get(i);
             // Cheque currency 1 goes to guaraní, 2 to dollar, 3 to real, 4 to peso and 5 to euro.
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
       // i = 0 locks the cheque fields without clearing them, so the amounts just filled stay for
       // the recalculation below.
       habilitaCheque(false, 0);
       // Each cheque currency amount filled in above is recalculated below.
       calculaCguarani();
       calculaCdolar();
       calculaCreal();
       calculaCpeso();
       calculaCeuro();
     }else{
       // No cheques: clear the tab and take any previous cheque amounts out of saldo.
       habilitaCheque(false, 1);
    }
  }

  /**
   * Entry point that loads the debt and credit identifiers into the dialog and redraws it through
   * ini. ini reads total, saldo and totalinteres, so all assignments come first.
   */
  @Override
  public void pagaCliente(int operacion, int crednum, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuota, String cliente, double montoint,String fecha) {
     this.operacion = operacion;
     this.crednum = crednum;
     this.usuario = usuario;
     this.cobrador = cobrador;
     this.total = total;
     this.saldo = saldo;
     this.numcuota=numcuota;
     // The client identifier is trimmed once here. The SQL built later uses this trimmed value.
     this.cliente=ut.trim(cliente);
     // montoint becomes totalinteres, which ini shows and the credit-walking code checks.
     this.totalinteres=montoint;
     this.fecha=fecha;
     // ini runs last, after every field it reads has been assigned.
     ini();
  }
    /**
     * Saves the payment. It builds the payment, writes the paid installment, inserts the receipt
     * detail, refills and stores the payment, stores cheques, then prints and closes the dialog.
     */
    public void GrabaPago(){
        // The date field's text replaces the fecha given to pagaCliente, so the rows use the date
        // shown on screen.
        this.fecha=jTextFieldFecha.getText();
        // Resetting here means the payment built below records no paid interest.
        totintpagado=0;
        
        // Must come before the det_recibo statement, which embeds pago.getCodigo().
        cargaPago();
        // Writes the installment row using the fecha just read.
        grabCuota();
        
        // quotes in the date text are doubled so they stay inside the SQL literal
        String sql="insert into det_recibo "
                + "(dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                + "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, "+pago.getCodigo()+", "+numcuota+","
                + " "+total+", '"+fecha.replace("'", "''")+"', "+crednum+","+0+");";
        
        // The det_recibo statement above numbers its row inside the INSERT: max(dr_nro)+1, or 1
        // when the table is empty. cargaPago2 then refreshes pago and assigns the receipt number
        // before the statement runs and the payment is stored.
        cargaPago2();
        // The receipt-detail row is written before the payment row.
        ut.executeSQL(sql);
        // Stores the payment as cargaPago2 left it, including the code from cargaPago and the new
        // receipt number.
        DAOPagoventa.alta(pago);
        
        // Cheques are stored only when a list exists and the payment is flagged as cheque. Each
        // cheque gets the user, the payment code as operation number and the client as owner.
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
       // Ticket path unless the business type is 3, pc_empresa is 18 or 51, or pc_tipcieimp is 0.
       // Those cases go to the receipt branch below.
       if(conf.getPc_tipnegocio()!=3 && conf.getPc_empresa()!=18 && conf.getPc_tipcieimp()!=0 && conf.getPc_empresa()!=51){
           // With pc_preventa 0 the ticket is printed only after the user accepts; any other value
           // prints without asking.
           if(conf.getPc_preventa()==0){     
                DialogoAviso d=new DialogoAviso(this, true, "Imprimir Tickect?");
                d.show();

                if(d.getReturnStatus()==DialogoAviso.RET_OK) {
                    ImpTicketSelect i=new ImpTicketSelect();
                    i.ImpReciboGimnasio(String.valueOf(pago.getCodigo()),usuario,ut.cambNumero(txtTotvueguarani.getText()),saldo,operacion,numcuota,crednum,ut.cambNumero(lbExoneradoguarani.getText()),total,ut.trim(pago.getCliente().getCedula()));
                }
            }else{
                // Prints the ticket without asking, with the same arguments as the confirmed case.
                ImpTicketSelect i=new ImpTicketSelect();
                i.ImpReciboGimnasio(String.valueOf(pago.getCodigo()),usuario,ut.cambNumero(txtTotvueguarani.getText()),saldo,operacion,numcuota,crednum,ut.cambNumero(lbExoneradoguarani.getText()),total,ut.trim(pago.getCliente().getCedula()));
            }
           // The dialog closes after the ticket path whether or not anything was printed.
           dispose();
       }else{
           // Receipt path: asks, then prints the Jasper receipt from the stored payment.
           DialogoAviso d=new DialogoAviso(this, true, "Imprimir recibo?");
           d.show();

           if(d.getReturnStatus()==DialogoAviso.RET_OK){
               ReciboDis(pago);

           }
           // The dialog closes whether or not the receipt was printed.
           dispose();
       }
    }
    
    /**
     * Saves only after confirmation, only for operation 15, and only when the paid amount reaches
     * the total. Any other operation value makes the button do nothing after the question.
     */
    private void confirmaPago(){
       
        // The owner of the question dialog is this payment dialog.
        DialogoAviso d=new DialogoAviso(FormCobroGymMonto.this, true, "Desea Confirmar Cobro?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
           if(operacion==15){
               
               // Both figures go through the display format and back before being compared, so
               // differences smaller than the displayed precision do not block saving.
               if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                   
                    // GrabaPago disposes the dialog as its last step.
                    GrabaPago();         
                    // After saving, an owner that implements InterfaceCobrocred is told to refresh
                    // through actualizaCred. getOwner still returns the owner after dispose.
                    if (this.getOwner() instanceof InterfaceCobrocred) ((InterfaceCobrocred) this.getOwner()).actualizaCred();
                    
               }else{
                   // Shown when saldo, after the display round trip, is still below total. The
                   // form stays open.
                   JOptionPane.showMessageDialog(null, "Favor introducir valor total de cuota a pagar!!!");
               }
               
           }   
       }
       }


  /**
   * Satisfies InterfaceCobrocred. The body is empty, so calling it here has no effect.
   */
  @Override
  public void actualizaCred() {}

    /**
     * Builds the receipt fields and prints them. Operations 4 and 15 print the receipt for a
     * cancelled installment, and operation 5 prints the receipt for a delivery against installment
     * 1.
     */
    private void imprimirReciDis() {
        //imprime al cancelar la cuota
        if (operacion == 4 || operacion == 15) {
            // The installment is looked up by credit, installment number and client.
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(cliente);
            // The client's name, RUC and check digit come from a direct query. Single quotes in
            // the identifier are doubled so it stays inside the SQL literal.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");
            // The stored installment supplies due date, amounts and sale number. The sale header
            // gives the sale total.
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            // Slots 18 to 21 stay null; slot 22 is set further down.
            String[] datos = new String[23];
            // Slots 0 to 3: due date, client, installment number and amount.
            datos[0] = cuotas.getFechavencimiento();
            datos[1] = cuotas.getCliente().getCedula();
            datos[2] = String.valueOf(cuotas.getNumcuota());
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
            //calculo de interes
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));
            // Slots 4 and 5 get the days of delay and the paid interest only when the day count is
            // not negative and totalinteres is above zero. Otherwise both are "0".
            if (dias >= 0 && totalinteres > 0) {
                // Daily interest on the unpaid part: (totalpagar − entregado) × intmora / 100 ×
                // dias. Example: 100000 unpaid, intmora 0.5 and 4 days give 2000.
                double totinte = ((cuotas.getTotalpagar() - cuotas.getEntregado()) * inte.getIntmora() / 100) * dias;
                datos[5] = ut.cambDecimal(totintpagado);
                datos[4] = String.valueOf(dias);
            } else {
                datos[4] = "0";
                datos[5] = "0";
            }
            // The parameter record supplies the city for the place-and-date line.
            ParametroVO par = DAOParametro.busca();
            datos[6] = lbExoneradoguarani.getText();
            // Slot 7 is the guaraní total minus the exoneration, both re-parsed from their labels.
            // Example: 150000 minus 10000 gives 140000.
            datos[7] = ut.cambDecimal(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getCodigo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            // Month names indexed from 0, so month number m uses meses[m − 1].
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // Characters 3 and 4 of fecha are the month. Example: 07 selects meses[6], Julio.
            int mes = Integer.parseInt(fecha.substring(3, 5));
            // Builds "city day de month del year" from fixed positions of the dd/mm/yyyy text.
            datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            NtoLetras n = new NtoLetras();
            // Amount in words: ut.redondeoCompleto turns the difference into a whole-number
            // string, which is parsed as a long for NtoLetras.
            datos[14] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()))));
            String articulos = "";
            //Concepto
            if (tipcred(crednum) != 7) {
                // The concept lists each product of the sale, uppercased and followed by " - ". A
                // credit of type 7 gets the fixed text set below instead.
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for (VentadetVO vendet : lis) {
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            } else {
                // Type 7, as returned by tipcred, replaces the product list with this fixed
                // concept.
                articulos = "GASTOS JUDICIALES";
            }
            datos[15] = articulos;
            // RUC and check digit joined with " - ".
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            // Slot 22 repeats the credit number from slot 10.
            datos[22] = datos[10];
            // Slot 17 is the credit's remaining balance from saldocred.
            datos[17] = ut.cambDecimal(saldocred(crednum));
            // pc_empresa 10 and 18 use the single-copy report class; all others use ReportRecibo.
            if (conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18) {
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            } else {
                ReportRecibo r = new ReportRecibo();
                r.runReport(datos);
            }
        }
        //imprime al hacer una entrega
        if (operacion == 5) {
            // Delivery receipt: always reads installment 1 of the credit, to reach the sale number
            // and sale total.
            VentacoutVO cuota = new VentacoutVO();
            ParametroVO par = DAOParametro.busca();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(1);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(cliente);
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            // The delivery layout uses 18 slots, and all of them are filled below.
            String[] datos = new String[18];
            // No due date or installment applies to a delivery, so placeholders go into slots 0
            // and 2.
            datos[0] = "------------";
            datos[1] = String.valueOf(cli.getCedula());
            datos[2] = "0";
            // Slot 3 is the payment's guaraní total. Slot 7 is saldo minus change minus
            // exoneration, taken from the labels. Example: 120000 paid, 20000 change and nothing
            // exonerated give 100000.
            datos[3] = ut.cambDecimal(pago.getTotalgs());
            datos[4] = "0"; //dias de atraso
            datos[5] = ut.cambDecimal(totintpagado);
            // exonerado
            datos[6] = lbExoneradoguarani.getText();
            //total
            datos[7] = ut.cambDecimal(ut.cambNumero(lbSaldoguarani.getText()) - ut.cambNumero(txtVefectivoguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));
            // Slots 8 to 11 match the installment layout: sale number, payment code, credit number
            // and sale total.
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getCodigo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] = ut.trim(par.getCiudad()) + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();

            NtoLetras n = new NtoLetras();
            // The amount in words uses the same saldo minus change minus exoneration as slot 7.
            datos[14] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(lbSaldoguarani.getText()) - ut.cambNumero(txtVefectivoguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()))));
            String articulos = "";
            if (tipcred(crednum) != 7) {
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for (VentadetVO vendet : lis) {
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            } else {
                articulos = "GASTOS JUDICIALES";
            }
            datos[15] = articulos;
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            // Slot 17 is the credit's remaining balance.
            datos[17] = ut.cambDecimal(saldocred(crednum));
            if (conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18) {
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            } else {
                ReportRecibo r = new ReportRecibo();
                // Here ReportRecibo prints through runReportEntrega, while the single-copy class
                // above uses its plain runReport.
                r.runReportEntrega(datos);
            }
        }
    }

    /**
     * Recomputes a client's debt as the sum of venc_saldo over the client's non-deleted credits
     * and writes it with DAOCliente.actDeuda. If the query fails, the error is shown and the
     * connection still closes in finally. actDeuda then runs with whatever had been summed by that
     * point.
     */
    private void saldoCli(String ced) {
        double totsaldo = 0;
        try {
            // Opens the shared connection; DB.resultset holds the query's rows afterwards.
            DB.conecta();
            String sql = "select venc_saldo "
                    + "from ventacre "
                    + "where venc_cliente='" + String.valueOf(ced).replace("'", "''") + "' and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            // Adds each non-deleted credit's balance. Example: balances 50000 and 30000 give a
            // debt of 80000.
            while (DB.resultset.next()) {
                totsaldo += DB.resultset.getDouble("venc_saldo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Runs after the finally block, so the connection is already closed when the debt is
        // written.
        DAOCliente.actDeuda(totsaldo, ced);
    }

    /**
     * Spreads the whole saldo over the client's credits, in the order DAOVentacred.listar returns
     * them, and within each credit over its pending installments in number order. Each installment
     * pays interest first, then principal. Every installment and credit touched is updated, and
     * all det_recibo rows go into one multi-row insert at the end.
     */
    private void entTotcredito() {
        List<VentacredVO> liscre = DAOVentacred.listar(cliente);
        totintpagado = 0;
        // The amount to distribute starts as the whole saldo and shrinks as interest and principal
        // are paid.
        double entregado = saldo;
        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)values";
        // Detail numbers are assigned in Java: the current maximum, then +1 for each installment
        // visited.
        int dr_nro = ultDet_rec();
        // Both loops stop as soon as entregado reaches 0, leaving later credits and installments
        // untouched.
        for (int i = 0; i < liscre.size() && entregado > 0; i++) {
            VentacredVO credit = liscre.get(i);
            List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());
            for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
                dr_nro++;
                VentacoutVO cuotdat = listacuot.get(c);
                // datos de la cuota a actualizar
                VentacoutVO cuota = new VentacoutVO();
                // A fresh record carries only the fields that updateCuota should write. The loaded
                // cuotdat keeps the current values.
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(cliente);
                //interes de mora de cuotas impagas vencidas o con interes pendiente
                double interes = 0, totinte = 0;
                // Interest is computed for an unpaid installment when comparaFecha of fecha
                // against the last-payment date is negative, or for any installment that still has
                // pending interest.
                if ((cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getVcta_fechaultpago())) < 0) || cuotdat.getVcta_interes() > 0) {
                    //calcular totinte
                    int dias = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    // Days are counted from the last-payment date to fecha. Example: 60000 unpaid,
                    // intmora 0.5 and 10 days give 3000, plus any interest already pending on the
                    // installment.
                    totinte = ((cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100) * dias;
                    totinte += cuotdat.getVcta_interes();
                }
                //condicion segun cant. entregada para registrar interes
                if (entregado >= totinte) {
                    // Enough money for the interest: the last-payment date moves to fecha. With
                    // totalinteres above zero, the interest is charged, deducted from entregado
                    // and cleared; otherwise the stored interest fields are copied unchanged.
                    cuota.setVcta_fechaultpago(fecha);
                    //Registra un interes ya calculado
                    if (totalinteres > 0) {
                        cuota.setVcta_entinteres(totinte);
                        interes = totinte;
                        totintpagado += totinte;
                        cuota.setVcta_interes(0);
                        entregado -= totinte;
                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                } else {
                    //actualizar fecha de calculo del interes hasta que se terminen los entregados
                    cuota.setVcta_fechaultpago(fecha);
                    // Less money than the interest: with totalinteres above zero, all of it goes
                    // to interest, the rest stays pending, and entregado drops to 0. That leaves
                    // nothing for this installment's principal and ends the loops.
                    if (totalinteres > 0) {
                        totintpagado += entregado;
                        interes = entregado;
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                        cuota.setVcta_interes(totinte - entregado);
                        entregado = 0;
                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                }
                //falta = cuota - entregado
                double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();
                // effectivo >= que lo que falta
                if (entregado >= falta) {
                    // Enough to settle the principal: the installment is marked paid on fecha, and
                    // entregado drops by falta. Example: totalpagar 100000 and entregado 40000
                    // give a falta of 60000; with 90000 available and no interest, 30000 carries
                    // on to the next installment.
                    cuota.setFechapago(fecha);
                    cuota.setPagado(1);
                    cuota.setEntregado(cuotdat.getEntregado() + falta);
                    entregado -= falta;
                    // generar los detallles 
                    sql = sql.concat("(" + dr_nro
                            + ", " + pago.getCodigo()
                            + ", " + cuota.getNumcuota()
                            + ", " + (falta + totinte)
                            + ", '" + ut.fechaActual()
                            + "'," + credit.getCodigo()
                            + ", " + interes
                            + "),");
                    //actualiza el credito
                    VentacredVO credito1 = new VentacredVO();
                    // The credit is re-read before each update, so several installments of one
                    // credit accumulate correctly in entrega and saldo.
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(cliente);
                    credito1.setCodigo(cuotdat.getNumcredito());
                    credito1 = DAOVentacred.Busca(credito1);
                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(cliente);
                    credact.setEntrega(credito1.getEntrega() + falta);
                    credact.setSaldo(credito1.getSaldo() - falta);
                    // The credit is flagged cancelled only when its new balance is exactly 0.
                    if (credact.getSaldo() == 0) {
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }
                    DAOVentacred.updateCredito(credact);
                } else {
                    // Not enough for the principal: the whole remainder is added to the
                    // installment, which stays unpaid with an empty payment date.
                    cuota.setEntregado(cuotdat.getEntregado() + entregado);
                    cuota.setFechapago("");
                    // generar los detallles 
                    sql = sql.concat("(" + dr_nro
                            + ", " + pago.getCodigo()
                            + ", " + cuota.getNumcuota()
                            + ", " + (entregado + totinte)
                            + ", '" + ut.fechaActual()
                            + "'," + credit.getCodigo()
                            + ", " + interes
                            + "),");
                    //actualiza el credito
                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(cliente);
                    credito1.setCodigo(cuotdat.getNumcredito());
                    credito1 = DAOVentacred.Busca(credito1);
                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(cliente);
                    credact.setEntrega(credito1.getEntrega() + entregado);
                    credact.setSaldo(credito1.getSaldo() - entregado);
                    if (credact.getSaldo() == 0) {
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }
                    DAOVentacred.updateCredito(credact);
                    // Everything has been used, so the loop conditions end both loops after this
                    // installment.
                    entregado = 0;
                }
                // actualiza la cuota
                DAOVentacuota.updateCuota(cuota);
            }
        }
        // Drops the trailing comma after the last appended row before running the multi-row
        // insert.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
    }

    /**
     * Single-credit version of entTotcredito: distributes the net payment over the pending
     * installments of crednum only. For credits of type 7 it also builds an update for the
     * judiciales table.
     */
    private void entXcredito() {
        // Paid interest is counted from zero for this distribution.
        totintpagado = 0;
        double interes = 0;
        // Net amount to distribute is saldo minus the guaraní change. Example: 120000 received
        // with 20000 change leaves 100000.
        double entregado = saldo - ut.cambNumero(txtVefectivoguarani.getText());
        VentacredVO datosCred = new VentacredVO();
        datosCred.setCodigo(crednum);
        datosCred.setCliente(new ClienteVO());
        datosCred.getCliente().setCedula(cliente);

        // The credit is loaded once, for its code and type; the per-installment updates re-read
        // it.
        VentacredVO credit = DAOVentacred.Busca(datosCred);
        // generar los detallles 
        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)values";
        // Holds the judiciales statement built inside the loop for type 7 credits.
        String sqlUp = "";
        List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());

        // Detail numbers continue from the current maximum, one per installment visited.
        int dr_nro = ultDet_rec();
        // Stops as soon as nothing is left to distribute or no pending installment remains.
        for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
            VentacoutVO cuotdat = listacuot.get(c);
            dr_nro++;
            // datos de la cuota a actualizar
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(cuotdat.getNumcredito());
            cuota.setNumcuota(cuotdat.getNumcuota());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(cliente);
            // Interest is reset for every installment, so one installment's interest does not
            // carry into the next detail row.
            interes = 0;
            double totinte = 0;
            // los creditos judiciales (tipo 7) no generan interes de mora
            if (credit.getTipoperacion() != 7) {
                // Same interest test and formula as entTotcredito. The enclosing check skips it
                // entirely for type 7 credits, whose totinte stays 0.
                if ((cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getVcta_fechaultpago())) < 0) || cuotdat.getVcta_interes() > 0) {
                    //calcular totinte
                    int dias = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    totinte = ((cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100) * dias;
                    totinte += cuotdat.getVcta_interes();
                }
            }
            //condicion segun cant. entregada para registrar interes
            if (entregado >= totinte) {
                // Interest covered: same handling as entTotcredito, with the last-payment date
                // moved to fecha.
                cuota.setVcta_fechaultpago(fecha);
                //Registra un interes ya calculado
                if (totalinteres > 0) {
                    cuota.setVcta_entinteres(totinte);
                    interes = totinte;
                    totintpagado += totinte;
                    cuota.setVcta_interes(0);
                    entregado -= totinte;
                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
            } else {
                //actualizar fecha de calculo del interes hasta que se terminen los entregados
                cuota.setVcta_fechaultpago(fecha);
                // Interest only partly covered: the money goes to interest, the rest stays
                // pending, and the loop ends.
                if (totalinteres > 0) {
                    totintpagado += entregado;
                    interes = entregado;
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                    cuota.setVcta_interes(totinte - entregado);
                    entregado = 0;
                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
            }
            //falta = cuota - entregado
            double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();
            // effectivo >= que lo que falta
            if (entregado >= falta) {
                // Principal fully paid: the installment is marked paid and the remainder carries
                // over to the next one.
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado() + falta);
                entregado -= falta;
                // For type 7 the matching judiciales installment is set fully delivered and paid.
                if (credit.getTipoperacion() == 7) {
                    sqlUp = "update judiciales "
                            + "set ju_entrega=ju_monto, ju_pagado=1 "
                            + "where ju_cliente='" + String.valueOf(cliente).replace("'", "''") + "' "
                            + "and ju_cuota=" + cuotdat.getNumcuota() + " "
                            + "and ju_borrado = 0;";
                }
                // Rows here record crednum as the credit number; entTotcredito uses each visited
                // credit's code.
                sql = sql.concat("(" + dr_nro
                        + ", " + pago.getCodigo()
                        + ", " + cuota.getNumcuota()
                        + ", " + (falta + totinte)
                        + ", '" + ut.fechaActual()
                        + "'," + crednum
                        + "," + interes
                        + "),");
                //actualiza el credito
                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(cliente);
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(cliente);
                credact.setEntrega(credito1.getEntrega() + falta);
                credact.setSaldo(credito1.getSaldo() - falta);
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }
                // Adds the principal paid to the credit's entrega and lowers its balance, flagging
                // it cancelled at exactly 0.
                DAOVentacred.updateCredito(credact);
            } else {
                // Partial principal: the remainder is added to the installment, and the payment
                // date is cleared.
                cuota.setEntregado(cuotdat.getEntregado() + entregado);
                cuota.setFechapago("");
                // For type 7, the amount delivered is added to the judiciales installment.
                if (credit.getTipoperacion() == 7) {
                    sqlUp = "update judiciales "
                            + "set ju_entrega=ju_entrega+" + entregado + " where ju_cliente='" + String.valueOf(cliente).replace("'", "''") + "' "
                            + "and ju_cuota=" + cuotdat.getNumcuota() + " "
                            + "and ju_borrado = 0;";
                }
                // generar los detallles 
                sql = sql.concat("(" + dr_nro
                        + ", " + pago.getCodigo()
                        + ", " + cuota.getNumcuota()
                        + ", " + (entregado + totinte)
                        + ", '" + ut.fechaActual()
                        + "'," + crednum
                        + "," + interes
                        + "),");
                //actualiza el credito
                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(cliente);
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(cliente);
                credact.setEntrega(credito1.getEntrega() + entregado);
                credact.setSaldo(credito1.getSaldo() - entregado);
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }
                DAOVentacred.updateCredito(credact);
                entregado = 0;
            }
            // actualiza la cuota 
            DAOVentacuota.updateCuota(cuota);
        } 
        // Drops the trailing comma and runs all detail rows in one insert.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        ut.executeSQL(sqlUp);
    }

	/**
	 * Reads venc_tipoperacion for a credit number. It returns 0 when no row matches or the query
	 * fails, after showing the error, and the connection closes in finally either way. The receipt
	 * code treats the value 7 specially.
	 */
	private int tipcred(int credito) {
		int numero = 0;

		try {
			DB.conecta();

			// The credit number is an int, so it goes into the SQL text as plain digits.
			String sql = "select venc_tipoperacion from ventacre where venc_nro=" + credito;
			DB.executeSQLQuery(sql);

			// Only the first row is read; 0 stays when there is none.
			if (DB.resultset.next())
				numero = DB.resultset.getInt("venc_tipoperacion");
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

		return numero;
	}

	/**
	 * Remaining credit balance: venc_totalc minus venc_entretot, or 0 when the credit is missing
	 * or the query fails. Example: 500000 total and 350000 delivered give 150000.
	 */
	private double saldocred(int credito) {
		double numero = 0;

		try {
			DB.conecta();

			String sql = "select venc_entretot, venc_totalc from ventacre where venc_nro=" + credito;
			DB.executeSQLQuery(sql);

			if (DB.resultset.next()) {
				// Both columns come from the same row, read once.
				numero = DB.resultset.getDouble("venc_totalc") - DB.resultset.getDouble("venc_entretot");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return numero;
	}

	/**
	 * Returns a credit's unpaid, non-deleted installments ordered by installment number, which is
	 * the order the credit-walking methods pay them in. An empty list means none are pending. Null
	 * is returned after any exception, once the error has been shown.
	 */
	public static List<VentacoutVO> listaCuotas(int cred) {
		List<VentacoutVO> lista = null;
		try {
			DB.conecta();
			// The list is created only after the connection opens, so a failure before this point
			// also ends in the null return.
			lista = new ArrayList<VentacoutVO>();
			VentacoutVO cuota = null;

			// cuotas pendientes del credito, ordenadas por numero de cuota
			String busca = "select * from vencuota where vcta_nrocredito=" + cred
					+ " and vcta_pagado=0 and vcta_borrado = 0 order by vcta_numcuota";
			// Rows arrive sorted by vcta_numcuota, which fixes the payment order.
			DB.executeSQLQuery(busca);

			while (DB.resultset.next()) {
				
				cuota = new VentacoutVO();
				cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
				cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
				cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
				cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
				cuota.setCliente(new ClienteVO());
				cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
				// Payment and due dates are trimmed as they are read; the last-payment date is
				// kept as stored.
				cuota.setFechapago(DB.resultset.getString("vcta_fechapago").trim());
				cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci").trim());
				cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
				cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
				cuota.setCotizaciondia(new CotizacionVO());
				cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
				cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
				cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
				cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
				cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
				cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
				cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
				cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
				// vcta_entrega is the amount already delivered, which the walkers subtract from
				// vcta_totcuota to get what is missing.
				cuota.setEntregado(DB.resultset.getDouble("vcta_entrega")); 
				cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
				cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
				cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
				lista.add(cuota);
			}

			// Returning from inside try still runs the finally block, so the connection is closed
			// before the list reaches the caller.
			return lista;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return null;
	}

	/**
	 * Highest det_recibo number so far. On an empty table MAX yields SQL NULL, which
	 * ResultSet.getInt returns as 0, so the caller's first increment gives 1. On error it shows
	 * the message and returns 0.
	 */
	private int ultDet_rec() {
		try {
			int num = 0;

			DB.conecta();
			String sql = "select max(dr_nro) as num from det_recibo";
			DB.executeSQLQuery(sql);

			// A MAX query returns one row, so this branch reads the maximum or the 0 that stands
			// for NULL.
			if (DB.resultset.next())
				num = DB.resultset.getInt("num");

			return num;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Chooses the caption order from conf.getPc_moneda(). With 0 guaraní comes first; values 1 to
	 * 4 move dollar, real, peso or euro into the first slot, and guaraní takes that currency's
	 * usual slot. Example: 1 gives DOLAR, GUARANI, REAL, PESO, EURO. Any other value leaves all
	 * five names empty.
	 */
	private void cmbMoneda() {
		try {
			String moneda1 = "";
			String moneda2 = "";
			String moneda3 = "";
			String moneda4 = "";
			String moneda5 = "";

			// The five checks are independent ifs; at most one matches a given value.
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

			// The Total, Cobrado and Exonerado caption rows get a "TOTAL " prefix; the per-tab row
			// captions below use the bare names. Only label text changes here.
			lbMoneda1Total.setText("TOTAL " + moneda1);
			lbMoneda2Total.setText("TOTAL " + moneda2);
			lbMoneda3Total.setText("TOTAL " + moneda3);
			lbMoneda4Total.setText("TOTAL " + moneda4);
			lbMoneda5Total.setText("TOTAL " + moneda5);

			lbMoneda1Cobrado.setText("TOTAL " + moneda1);
			lbMoneda2Cobrado.setText("TOTAL " + moneda2);
			lbMoneda3Cobrado.setText("TOTAL " + moneda3);
			lbMoneda4Cobrado.setText("TOTAL " + moneda4);
			lbMoneda5Cobrado.setText("TOTAL " + moneda5);

			lbMoneda1Exonerado.setText("TOTAL " + moneda1);
			lbMoneda2Exonerado.setText("TOTAL " + moneda2);
			lbMoneda3Exonerado.setText("TOTAL " + moneda3);
			lbMoneda4Exonerado.setText("TOTAL " + moneda4);
			lbMoneda5Exonerado.setText("TOTAL " + moneda5);

			lbMoneda1Efectivo.setText(moneda1);
			lbMoneda2Efectivo.setText(moneda2);
			lbMoneda3Efectivo.setText(moneda3);
			lbMoneda4Efectivo.setText(moneda4);
			lbMoneda5Efectivo.setText(moneda5);

			lbMoneda1Cheque.setText(moneda1);
			lbMoneda2Cheque.setText(moneda2);
			lbMoneda3Cheque.setText(moneda3);
			lbMoneda4Cheque.setText(moneda4);
			lbMoneda5Cheque.setText(moneda5);

			lbMoneda1Tcredito.setText(moneda1);
			lbMoneda2Tcredito.setText(moneda2);
			lbMoneda3Tcredito.setText(moneda3);
			lbMoneda4Tcredito.setText(moneda4);
			lbMoneda5Tcredito.setText(moneda5);

			lbMoneda1Tdebito.setText(moneda1);
			lbMoneda2Tdebito.setText(moneda2);
			lbMoneda3Tdebito.setText(moneda3);
			lbMoneda4Tdebito.setText(moneda4);
			lbMoneda5Tdebito.setText(moneda5);

			lbMoneda1Ncredito.setText(moneda1);
			lbMoneda2Ncredito.setText(moneda2);
			lbMoneda3Ncredito.setText(moneda3);
			lbMoneda4Ncredito.setText(moneda4);
			lbMoneda5Ncredito.setText(moneda5);

			lbMoneda1Vuelto.setText(moneda1);
			lbMoneda2Vuelto.setText(moneda2);
			lbMoneda3Vuelto.setText(moneda3);
			lbMoneda4Vuelto.setText(moneda4);
			lbMoneda5Vuelto.setText(moneda5);

		} catch (Exception e) {
			// Any exception while relabelling is reported in a dialog and the stack trace is
			// printed.
			JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
			e.printStackTrace();
		}
	}

	/**
	 * Inserts one installment row already marked paid (vcta_pagado 1) for this credit and
	 * installment number. total is both the installment amount and the delivered amount, today is
	 * the payment date, and fecha is both the due date and the last-payment date. vcta_nro is
	 * computed in the statement as max+1, or 1 on an empty table; the other numeric columns are 0.
	 */
	private void grabCuota() {
		String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_entrega)"
				+ "values((select coalesce(max(vcta_nro)+1,1) from vencuota)," + numcuota + ",0,0,'" + cliente + "','"
				+ ut.fechaActual() + "','" + fecha + "'," + total + ",0,0,0,0,0,0,0," + crednum + ",1,'" + fecha + "',"
				+ total + ")";
		// The statement runs through the shared utility and does not return the new row number.
		ut.executeSQL(sql);
	}

	/**
	 * Builds the ten report parameters from the stored payment and the client record, then prints
	 * the gym receipt.
	 */
	private void ReciboDis(PagoventaVO pago) {
		ParametroVO par = DAOParametro.busca();
		// Looks up the client by the trimmed identifier stored on the payment, for name, RUC and
		// check digit.
		ClienteVO cli = DAOCliente.buscarClienteSQL(
				"select trim(cli_nombre) as cli_nombre, trim(cli_apelli) as cli_apelli, trim(cli_ruc) as cli_ruc, "
						+ "cli_dv from clientes where " + "trim(cli_cedula) = '" + ut.trim(pago.getCliente().getCedula())
						+ "'");
		// Each slot maps to one named report parameter in runReportReciGym.
		String[] datos = new String[10];
		String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre",
				"Octubre", "Noviembre", "Diciembre", };
		// The payment date holds the month at characters 3 and 4. Example: 11 picks meses[10],
		// Noviembre.
		int mes = Integer.parseInt(pago.getFecha().substring(3, 5));

		datos[0] = ut.trim(String.valueOf(pago.getCodigo()));
		datos[1] = ut.cambDecimal(pago.getMontoreci());
		// Place-and-date line: configured city, day, month name and year, all taken from fixed
		// positions of the payment date.
		datos[2] = ut.trim(par.getCiudad()) + " " + pago.getFecha().substring(0, 2) + " de " + meses[mes - 1] + " del "
				+ pago.getFecha().substring(6, 10);
		// Name order here is first name then surname, as the report prints it.
		datos[3] = cli.getNombre() + " " + cli.getApellido();
		datos[4] = cli.getRuc() + " - " + cli.getDiv();
		NtoLetras n = new NtoLetras();
		// The amount received is rounded to a whole-number string by ut.redondeoCompleto and
		// spelled out by NtoLetras.
		datos[5] = n.toLetras(Long.parseLong(ut.redondeoCompleto(pago.getMontoreci())));
		// Fixed concept text; observation and the favour field stay empty.
		datos[6] = "PAGO DE CUOTA";
		datos[7] = "";
		// The logo path comes from the control panel, trimmed.
		datos[8] = ut.trim(conf.getPc_logo());
		datos[9] = "";

		// Printing happens at once; failures are reported inside runReportReciGym.
		runReportReciGym(datos);
	}

	/**
	 * Loads the compiled report reportreciboGym.jasper from the classpath, fills it from the
	 * parameter map only and sends it straight to the printer. Any failure, including a missing
	 * report file, ends in the outer catch with a message dialog.
	 */
	public void runReportReciGym(String[] datos) {
		try {
			// getResource returns null when the file is not on the classpath.
			URL master = this.getClass().getResource("/reportes/reportreciboGym.jasper");

			// Logs the resolved report location, or null when it is missing.
			System.out.println("master " + master);

			// A missing report is turned into a JRException so it reaches the same error dialog as
			// other report failures.
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				throw new JRException("No encuentro el archivo del reporte maestro.");
			}

			// JRLoader deserializes an already compiled report, so no compilation happens at print
			// time.
			JasperReport masterReport = null;
			try {
				// el object masterReport
				// contiene el reporte
				// compilado y listo
				// para usar.
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				// Rethrown after logging, so the outer catch still shows the message to the user.
				throw e;
			}

			// Keys must match the parameter names declared in the report. Slot i of datos feeds
			// the i-th key.
			Map parametro = new HashMap();
			parametro.put("numrecibo", datos[0]);
			parametro.put("totalpagar", datos[1]);
			parametro.put("fecha", datos[2]);
			parametro.put("empleado", datos[3]);
			parametro.put("ruc", datos[4]);
			parametro.put("totalventaletra", datos[5]);
			parametro.put("concepto", datos[6]);
			parametro.put("observacion", datos[7]);
			parametro.put("logo", datos[8]);
			parametro.put("afavor", datos[9]);

			// Relleno el reporte solo con los parametros
			JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());

			// Fill uses an empty data source, which by default provides one record, so the report
			// renders once from parameters alone. false sends it to the default printer without a
			// print dialog.
			JasperPrintManager.printReport(jasperPrint, false);

		} catch (Exception j) {
			// Any failure from loading to printing is logged here.
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			// The user sees the failure message, and the payment already stored by GrabaPago stays
			// stored.
			JOptionPane.showMessageDialog(this, "Error al imprimir recibo: " + j.getMessage());
		}

	}

}
