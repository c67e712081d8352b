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

/**
 * Payment dialog with several payment forms and currencies.
 */
public class FormCobroGymMonto extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    /**
     * Cheques entered through the InterfaceCheque callback are kept here.
     */
    private List<ChequeVO> cheques;
    private String cliente;
    /**
     * Amount to collect. totalinteres is kept apart so the interest can be shown on its own label
     * (lbInteres).
     */
    private double total;
    private double totalinteres;
    /**
     * crednum and numcuota name the credit and the instalment being paid, for use through
     * InterfaceCobrocred.
     */
    private int crednum;
	// Variables de Control
    private int operacion;
    /**
     * The payment record this dialog builds.
     */
    private PagoventaVO pago;

    private int numcuota;

    /** Creates new form FormCobroGymMonto */
    public FormCobroGymMonto(JDialog parent, boolean modal) {
        // The parent is a JDialog, so this dialog stacks over another dialog rather than a frame;
        // modal blocks input to that parent until this one closes.
        super(parent, modal);
        // Must run first: the three calls below work on the Swing fields, which stay null until
        // initComponents creates them.
        initComponents();
        this.cargaCombos();
        // Runs after cargaCombos and before cmbMoneda; moving it ahead of initComponents would
        // reach uncreated components.
        this.habilitaPago(false,1);
        this.cmbMoneda();
    }

    private JPanel pNulo;

    /**
     * Each payment form (efectivo, cheque, credit card, debit card, nota) has its own panel, and
     * each panel repeats one field set per currency: guarani, peso, dolar, real and euro.
     */
    private JTabbedPane tpFormaPago;
    private JPanel pEfectivo;
    /**
     * Field names follow a fixed pattern: a V, D or F prefix, then the payment form, then the
     * currency. Adding a currency means adding the matching V, D and F field in every payment form
     * panel.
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
     * Exonerado, Total and Saldo labels exist once per currency, so the amount to collect can be
     * shown in every currency.
     */
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoreal;
    private JLabel lbExoneradoeuro;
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
     * Credit and debit cards are chosen from combos, and each card type has its own number field
     * (txtNumtcredito, txtNumtdebito).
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
     * Change (vuelto) has one checkbox, one Ent field and one Tot field per currency, so change
     * can be split across several currencies.
     */
    private JPanel panVuelto;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvuereal;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvuereal;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvueeuro;
    private JTextField txtTotvueeuro;
    private JPanel jPanel2;
    /**
     * One checkbox per payment form; cbEfectivo, cbCheque, cbNota, cbTdebito and cbTcredito sit
     * beside the matching tab in tpFormaPago.
     */
    private JCheckBox cbEfectivo;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVuereal;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVueeuro;
    private JCheckBox cbCheque;
    private JCheckBox cbNota;
    private JFormattedTextField jTextFieldFecha;
    private JLabel jLabel77;
    private JLabel lbTotalefectivo;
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
     * The numbered currency labels (Moneda1 to Moneda5) run parallel to the five named currencies.
     * Keep each row (Total, Cobrado, Efectivo, Cheque, Tcredito, Tdebito, Ncredito, Vuelto,
     * Exonerado) complete for all five numbers.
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
    private JButton btnAceptar;
    private JButton btnSalir;
    private JButton btnCancelar;

}
