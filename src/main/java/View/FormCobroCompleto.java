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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment dialog for a sale that implements three callback interfaces at once, so the same
 * instance can be handed to the cheque and customer/credit lookups and receive their results. The
 * component fields below have no initializer, so every one stays null until it is assigned, and
 * any code touching them must run after that.
 */
public class FormCobroCompleto extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente,InterfaceCobrocred {

    /**
     * Starts at 0 and is not set by the constructor, so code reading it must not treat 0 as a
     * chosen operation.
     */
    private int operacion;
    /**
     * Null until a payment is supplied; nothing in the constructor creates one.
     */
    private PagoventaVO pago;
    /**
     * Defaults to 0, like crednum, until set elsewhere.
     */
    private int numcuota;
    /**
     * Both amounts are doubles and start at 0.0, so sums across the five currency columns can pick
     * up binary rounding; compare them with a tolerance, not with ==.
     */
    private double total,totalinteres;
    /**
     * Null, not empty, until assigned, so iterating it before a cheque list arrives throws
     * NullPointerException.
     */
    private List<ChequeVO> cheques;
    /**
     * Null until set; string operations on it need a guard.
     */
    private String cliente;
    private int crednum;

    /**
     * Builds the form, loads the combo boxes and starts with payment disabled.
     */
    public FormCobroCompleto(JDialog parent, boolean modal) {
        // The parent must be a JDialog, so this form opens only from another dialog, and modal
        // decides whether that owner is blocked while it is shown.
        super(parent, modal);
        // Must stay first among the setup calls: the component fields are null before this point,
        // and the two calls after it use them.
        initComponents();
        // Runs before habilitaPago so the combo boxes already have their entries when their
        // enabled state is set.
        cargaCombos();
        // Leaves the form with payment off until a later call turns it on. The second argument is
        // passed through unchanged.
        habilitaPago(false,1);
    }

         
 
    /**
     * Component fields. Each payment method repeats the same set of text fields for the five
     * currencies, named with the suffixes dolar, euro, guarani, peso and real. Adding a currency
     * or a payment method means adding one field per combination and keeping the naming pattern,
     * since the rows and columns are matched only by these names.
     */
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    /**
     * One check box per payment method. These pair with the tab panels and the text-field rows
     * below.
     */
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbDepbancario;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbGiro;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    /**
     * Change check boxes, one per currency, matching the txtEntvue and txtTotvue fields.
     */
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    /**
     * Raw JComboBox types, so the entries are Objects and need a cast when read.
     */
    private javax.swing.JComboBox cmbBanco;
    private javax.swing.JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel100;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel70;
    private javax.swing.JLabel jLabel77;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel86;
    private javax.swing.JLabel jLabel89;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabel90;
    private javax.swing.JLabel jLabel91;
    private javax.swing.JLabel jLabel95;
    private javax.swing.JLabel jLabel98;
    private javax.swing.JLabel jLabel99;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    /**
     * Per-currency result labels. Exonerated, balance and total each have one label for each of
     * the same five currencies used by the text fields.
     */
    private javax.swing.JLabel lbExoneradodolar;
    private javax.swing.JLabel lbExoneradoeuro;
    private javax.swing.JLabel lbExoneradoguarani;
    private javax.swing.JLabel lbExoneradopeso;
    private javax.swing.JLabel lbExoneradoreal;
    private javax.swing.JLabel lbInteres;
    /**
     * Currency caption labels numbered 1 to 5 for each section. The number is the column position
     * shared by every section, so the same index must name the same currency in all of them.
     */
    private javax.swing.JLabel lbMoneda1Cheque;
    private javax.swing.JLabel lbMoneda1Cobrado;
    private javax.swing.JLabel lbMoneda1Dbanco;
    private javax.swing.JLabel lbMoneda1Efectivo;
    private javax.swing.JLabel lbMoneda1Exonerado;
    private javax.swing.JLabel lbMoneda1Giro;
    private javax.swing.JLabel lbMoneda1Ncredito;
    private javax.swing.JLabel lbMoneda1Tcredito;
    private javax.swing.JLabel lbMoneda1Tdebito;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda1Vuelto;
    private javax.swing.JLabel lbMoneda2Cheque;
    private javax.swing.JLabel lbMoneda2Cobrado;
    private javax.swing.JLabel lbMoneda2Dbanco;
    private javax.swing.JLabel lbMoneda2Efectivo;
    private javax.swing.JLabel lbMoneda2Exonerado;
    private javax.swing.JLabel lbMoneda2Giro;
    private javax.swing.JLabel lbMoneda2Ncredito;
    private javax.swing.JLabel lbMoneda2Tcredito;
    private javax.swing.JLabel lbMoneda2Tdebito;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda2Vuelto;
    private javax.swing.JLabel lbMoneda3Cheque;
    private javax.swing.JLabel lbMoneda3Cobrado;
    private javax.swing.JLabel lbMoneda3Dbanco;
    private javax.swing.JLabel lbMoneda3Efectivo;
    private javax.swing.JLabel lbMoneda3Exonerado;
    private javax.swing.JLabel lbMoneda3Giro;
    private javax.swing.JLabel lbMoneda3Ncredito;
    private javax.swing.JLabel lbMoneda3Tcredito;
    private javax.swing.JLabel lbMoneda3Tdebito;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda3Vuelto;
    private javax.swing.JLabel lbMoneda4Cheque;
    private javax.swing.JLabel lbMoneda4Cobrado;
    private javax.swing.JLabel lbMoneda4Dbanco;
    private javax.swing.JLabel lbMoneda4Efectivo;
    private javax.swing.JLabel lbMoneda4Exonerado;
    private javax.swing.JLabel lbMoneda4Giro;
    private javax.swing.JLabel lbMoneda4Ncredito;
    private javax.swing.JLabel lbMoneda4Tcredito;
    private javax.swing.JLabel lbMoneda4Tdebito;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda4Vuelto;
    private javax.swing.JLabel lbMoneda5Cheque;
    private javax.swing.JLabel lbMoneda5Cobrado;
    private javax.swing.JLabel lbMoneda5Dbanco;
    private javax.swing.JLabel lbMoneda5Efectivo;
    private javax.swing.JLabel lbMoneda5Exonerado;
    private javax.swing.JLabel lbMoneda5Giro;
    private javax.swing.JLabel lbMoneda5Ncredito;
    private javax.swing.JLabel lbMoneda5Tcredito;
    private javax.swing.JLabel lbMoneda5Tdebito;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbMoneda5Vuelto;
    private javax.swing.JLabel lbSaldodolar;
    private javax.swing.JLabel lbSaldoeuro;
    private javax.swing.JLabel lbSaldoguarani;
    private javax.swing.JLabel lbSaldopeso;
    private javax.swing.JLabel lbSaldoreal;
    private javax.swing.JLabel lbTotalBoleta;
    private javax.swing.JLabel lbTotalDepbancario;
    private javax.swing.JLabel lbTotalGiro;
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalTargetaDeb;
    private javax.swing.JLabel lbTotalcheque;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotalefectivo;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JPanel pCheque;
    private javax.swing.JPanel pEfectivo;
    private javax.swing.JPanel pNotaCredito;
    private javax.swing.JPanel pNulo;
    private javax.swing.JPanel pTargetacre;
    private javax.swing.JPanel pTargetadeb;
    private javax.swing.JPanel panVuelto;
    /**
     * Holds the payment-method panels above. Any code that looks up a tab by position depends on
     * the order in which the panels are added.
     */
    private javax.swing.JTabbedPane tpFormaPago;
    /**
     * For each payment method there are D, F and V rows of text fields, and each row has the same
     * five currency suffixes.
     */
    private javax.swing.JTextField txtDDepbdolar;
    private javax.swing.JTextField txtDDepbeuro;
    private javax.swing.JTextField txtDDepbguarani;
    private javax.swing.JTextField txtDDepbpeso;
    private javax.swing.JTextField txtDDepbreal;
    private javax.swing.JTextField txtDGidolar;
    private javax.swing.JTextField txtDGieuro;
    private javax.swing.JTextField txtDGiguarani;
    private javax.swing.JTextField txtDGipeso;
    private javax.swing.JTextField txtDGireal;
    private javax.swing.JTextField txtDchequedolar;
    private javax.swing.JTextField txtDchequeeuro;
    private javax.swing.JTextField txtDchequeguarani;
    private javax.swing.JTextField txtDchequepeso;
    private javax.swing.JTextField txtDchequereal;
    private javax.swing.JTextField txtDefectivodolar;
    private javax.swing.JTextField txtDefectivoeuro;
    private javax.swing.JTextField txtDefectivoguarani;
    private javax.swing.JTextField txtDefectivopeso;
    private javax.swing.JTextField txtDefectivoreal;
    private javax.swing.JTextField txtDnotadolar;
    private javax.swing.JTextField txtDnotaeuro;
    private javax.swing.JTextField txtDnotaguarani;
    private javax.swing.JTextField txtDnotapeso;
    private javax.swing.JTextField txtDnotareal;
    private javax.swing.JTextField txtDtcredolar;
    private javax.swing.JTextField txtDtcreeuro;
    private javax.swing.JTextField txtDtcreguarani;
    private javax.swing.JTextField txtDtcrepeso;
    private javax.swing.JTextField txtDtcrereal;
    private javax.swing.JTextField txtDtdebdolar;
    private javax.swing.JTextField txtDtdebeuro;
    private javax.swing.JTextField txtDtdebguarani;
    private javax.swing.JTextField txtDtdebpeso;
    private javax.swing.JTextField txtDtdebreal;
    /**
     * Change entry and change total fields, one per currency, paired by suffix with the chkVue
     * check boxes.
     */
    private javax.swing.JTextField txtEntvuedolar;
    private javax.swing.JTextField txtEntvueeuro;
    private javax.swing.JTextField txtEntvueguarani;
    private javax.swing.JTextField txtEntvuepeso;
    private javax.swing.JTextField txtEntvuereal;
    private javax.swing.JTextField txtFDepbdolar;
    private javax.swing.JTextField txtFDepbeuro;
    private javax.swing.JTextField txtFDepbguarani;
    private javax.swing.JTextField txtFDepbpeso;
    private javax.swing.JTextField txtFDepbreal;
    private javax.swing.JTextField txtFGidolar;
    private javax.swing.JTextField txtFGieuro;
    private javax.swing.JTextField txtFGiguarani;
    private javax.swing.JTextField txtFGipeso;
    private javax.swing.JTextField txtFGireal;
    private javax.swing.JTextField txtFchequedolar;
    private javax.swing.JTextField txtFchequeeuro;
    private javax.swing.JTextField txtFchequeguarani;
    private javax.swing.JTextField txtFchequepeso;
    private javax.swing.JTextField txtFchequereal;
    private javax.swing.JTextField txtFefectivodolar;
    private javax.swing.JTextField txtFefectivoeuro;
    private javax.swing.JTextField txtFefectivoguarani;
    private javax.swing.JTextField txtFefectivopeso;
    private javax.swing.JTextField txtFefectivoreal;
    private javax.swing.JTextField txtFnotadolar;
    private javax.swing.JTextField txtFnotaeuro;
    private javax.swing.JTextField txtFnotaguarani;
    private javax.swing.JTextField txtFnotapeso;
    private javax.swing.JTextField txtFnotareal;
    private javax.swing.JTextField txtFtcredolar;
    private javax.swing.JTextField txtFtcreeuro;
    private javax.swing.JTextField txtFtcreguarani;
    private javax.swing.JTextField txtFtcrepeso;
    private javax.swing.JTextField txtFtcrereal;
    private javax.swing.JTextField txtFtdebdolar;
    private javax.swing.JTextField txtFtdebeuro;
    private javax.swing.JTextField txtFtdebguarani;
    private javax.swing.JTextField txtFtdebpeso;
    private javax.swing.JTextField txtFtdebreal;
    /**
     * Reference numbers for the draft, deposit and card payments, each kept as free text in a
     * single field rather than one per currency.
     */
    private javax.swing.JTextField txtMediogiro;
    private javax.swing.JTextField txtNumdeposito;
    private javax.swing.JTextField txtNumgiro;
    private javax.swing.JTextField txtNumtcredito;
    private javax.swing.JTextField txtNumtdebito;
    private javax.swing.JTextField txtTotvuedolar;
    private javax.swing.JTextField txtTotvueeuro;
    private javax.swing.JTextField txtTotvueguarani;
    private javax.swing.JTextField txtTotvuepeso;
    private javax.swing.JTextField txtTotvuereal;
    private javax.swing.JTextField txtVDepbdolar;
    private javax.swing.JTextField txtVDepbeuro;
    private javax.swing.JTextField txtVDepbguarani;
    private javax.swing.JTextField txtVDepbpeso;
    private javax.swing.JTextField txtVDepbreal;
    private javax.swing.JTextField txtVGidolar;
    private javax.swing.JTextField txtVGieuro;
    private javax.swing.JTextField txtVGiguarani;
    private javax.swing.JTextField txtVGipeso;
    private javax.swing.JTextField txtVGireal;
    private javax.swing.JTextField txtVchequedolar;
    private javax.swing.JTextField txtVchequeeuro;
    private javax.swing.JTextField txtVchequeguarani;
    private javax.swing.JTextField txtVchequepeso;
    private javax.swing.JTextField txtVchequereal;
    private javax.swing.JTextField txtVefectivodolar;
    private javax.swing.JTextField txtVefectivoeuro;
    private javax.swing.JTextField txtVefectivoguarani;
    private javax.swing.JTextField txtVefectivopeso;
    private javax.swing.JTextField txtVefectivoreal;
    private javax.swing.JTextField txtVnotadolar;
    private javax.swing.JTextField txtVnotaeuro;
    private javax.swing.JTextField txtVnotaguarani;
    private javax.swing.JTextField txtVnotapeso;
    private javax.swing.JTextField txtVnotareal;
    private javax.swing.JTextField txtVtcredolar;
    private javax.swing.JTextField txtVtcreeuro;
    private javax.swing.JTextField txtVtcreguarani;
    private javax.swing.JTextField txtVtcrepeso;
    private javax.swing.JTextField txtVtcrereal;
    private javax.swing.JTextField txtVtdebdolar;
    private javax.swing.JTextField txtVtdebeuro;
    private javax.swing.JTextField txtVtdebguarani;
    private javax.swing.JTextField txtVtdebpeso;
    private javax.swing.JTextField txtVtdebreal;


}
