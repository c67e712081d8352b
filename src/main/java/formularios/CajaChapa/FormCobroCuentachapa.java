/*
 * Holds the Swing widgets of a payment dialog and the state of the charge being collected. Amounts
 * are entered per payment kind (cash, cheque, credit note, credit and debit card) and per
 * currency. The constructor is the only entry point shown. It hands parent and modality to
 * JDialog, builds the widgets, fills the combo boxes and the bank list, and then calls
 * habilitaPago(false, 1). Because the class implements InterfaceCheque, InterfaceCobroCliente and
 * InterfaceCobrocred, one instance can be passed wherever any of those three types is expected.
 */
package formularios.CajaChapa;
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

/*
 * Payment dialog for collecting a customer's account.
 */
public class FormCobroCuentachapa extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    /**
     * Widget fields have no initializers, so each one stays null until initComponents assigns it;
     * no other method may touch a widget before that call has run.
     */
    private JButton btnAceptar;
    private JButton btnCancelar;
    private JButton btnSalir;
    /**
     * One checkbox per payment kind; cbBanco is the only one with a matching public bank combo,
     * cmbBanco.
     */
    private JCheckBox cbBanco;
    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    /**
     * One checkbox per currency (dollar, euro, guarani, peso, real), paired by name with the
     * txtEntvue and txtTotvue fields of the same currency.
     */
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    /**
     * This field is static, so there is one combo for the whole class rather than one per dialog:
     * if two dialogs are open, both see whichever combo was stored last, and other classes can
     * reach it without holding this dialog.
     */
    public static JComboBox cmbBanco;
    /**
     * The card combos sit beside txtNumtcredito, txtNumtcredito1 and txtNumtdebito, the
     * card-number fields.
     */
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JButton jButton1;
    /**
     * The jLabelN and jPanelN fields are numbered, not named, so find their role by where they are
     * added in the layout code.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel23;
    private JLabel jLabel27;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel41;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel52;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JLabel jLabel59;
    private JLabel jLabel6;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JLabel jLabel62;
    private JLabel jLabel7;
    private JLabel jLabel70;
    private JLabel jLabel77;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JTextField jTextFieldNumerorecibointerno;
    /**
     * The exonerado, saldo and total label sets each hold one label per currency, with the same
     * five suffixes as the text fields.
     */
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoeuro;
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradoreal;
    private JLabel lbInteres;
    /**
     * The lbMonedaN labels form a grid: N runs from 1 to 5 and the suffix picks the row (Cheque,
     * Cobrado, Efectivo, Exonerado, Ncredito, Tcredito, Tcredito1, Tdebito, Total, Vuelto). Keep
     * the five columns together when adding a row.
     */
    private JLabel lbMoneda1Cheque;
    private JLabel lbMoneda1Cobrado;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Exonerado;
    private JLabel lbMoneda1Ncredito;
    private JLabel lbMoneda1Tcredito;
    private JLabel lbMoneda1Tcredito1;
    private JLabel lbMoneda1Tdebito;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda1Vuelto;
    private JLabel lbMoneda2Cheque;
    private JLabel lbMoneda2Cobrado;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda2Exonerado;
    private JLabel lbMoneda2Ncredito;
    private JLabel lbMoneda2Tcredito;
    private JLabel lbMoneda2Tcredito1;
    private JLabel lbMoneda2Tdebito;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda2Vuelto;
    private JLabel lbMoneda3Cheque;
    private JLabel lbMoneda3Cobrado;
    private JLabel lbMoneda3Efectivo;
    private JLabel lbMoneda3Exonerado;
    private JLabel lbMoneda3Ncredito;
    private JLabel lbMoneda3Tcredito;
    private JLabel lbMoneda3Tcredito1;
    private JLabel lbMoneda3Tdebito;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda3Vuelto;
    private JLabel lbMoneda4Cheque;
    private JLabel lbMoneda4Cobrado;
    private JLabel lbMoneda4Efectivo;
    private JLabel lbMoneda4Exonerado;
    private JLabel lbMoneda4Ncredito;
    private JLabel lbMoneda4Tcredito;
    private JLabel lbMoneda4Tcredito1;
    private JLabel lbMoneda4Tdebito;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda4Vuelto;
    private JLabel lbMoneda5Cheque;
    private JLabel lbMoneda5Cobrado;
    private JLabel lbMoneda5Efectivo;
    private JLabel lbMoneda5Exonerado;
    private JLabel lbMoneda5Ncredito;
    private JLabel lbMoneda5Tcredito;
    private JLabel lbMoneda5Tcredito1;
    private JLabel lbMoneda5Tdebito;
    private JLabel lbMoneda5Total;
    private JLabel lbMoneda5Vuelto;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    /**
     * lbTotalBoleta stands apart from the per-currency totals; the card totals also come in a
     * pair, lbTotalTargetaCre and lbTotalTargetaCre1.
     */
    private JLabel lbTotalBoleta;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaCre1;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalcheque;
    private JLabel lbTotaldolar;
    private JLabel lbTotalefectivo;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * One panel per payment kind, plus pNulo and panVuelto; pTargetacre1 repeats the credit-card
     * panel, matching the widgets whose names end in 1.
     */
    private JPanel pCheque;
    private JPanel pEfectivo;
    private JPanel pNotaCredito;
    private JPanel pNulo;
    private JPanel pTargetacre;
    private JPanel pTargetacre1;
    private JPanel pTargetadeb;
    private JPanel panVuelto;
    /**
     * tpFormaPago is the tabbed pane the per-kind panels are meant to sit in.
     */
    private JTabbedPane tpFormaPago;
    /**
     * Entry fields follow a D/F/V prefix, then a kind (cheque, efectivo, nota, tcre, tdeb, tcre1),
     * then a currency. That gives three fields for each kind and currency pair, so a new currency
     * needs a field for every prefix and kind.
     */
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
    /**
     * Change widgets: txtEntvue and txtTotvue each have one field per currency, beside the chkVue
     * checkboxes.
     */
    private JTextField txtEntvuedolar;
    private JTextField txtEntvueeuro;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    private JTextField txtFchequedolar;
    private JTextField txtFchequeeuro;
    private JTextField txtFchequeguarani;
    private JTextField txtFchequepeso;
    private JTextField txtFchequereal;
    private JTextField txtFefectivodolar;
    private JTextField txtFefectivoeuro;
    private JTextField txtFefectivoguarani;
    private JTextField txtFefectivopeso;
    private JTextField txtFefectivoreal;
    private JTextField txtFnotadolar;
    private JTextField txtFnotaeuro;
    private JTextField txtFnotaguarani;
    private JTextField txtFnotapeso;
    private JTextField txtFnotareal;
    private JTextField txtFtcredolar;
    private JTextField txtFtcredolar1;
    private JTextField txtFtcreeuro;
    private JTextField txtFtcreeuro1;
    private JTextField txtFtcreguarani;
    private JTextField txtFtcreguarani1;
    private JTextField txtFtcrepeso;
    private JTextField txtFtcrepeso1;
    private JTextField txtFtcrereal;
    private JTextField txtFtcrereal1;
    private JTextField txtFtdebdolar;
    private JTextField txtFtdebeuro;
    private JTextField txtFtdebguarani;
    private JTextField txtFtdebpeso;
    private JTextField txtFtdebreal;
    private JTextField txtNumtcredito;
    private JTextField txtNumtcredito1;
    private JTextField txtNumtdebito;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvueeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuereal;
    private JTextField txtVchequedolar;
    private JTextField txtVchequeeuro;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequepeso;
    private JTextField txtVchequereal;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoeuro;
    private JTextField txtVefectivoguarani;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivoreal;
    private JTextField txtVnotadolar;
    private JTextField txtVnotaeuro;
    private JTextField txtVnotaguarani;
    private JTextField txtVnotapeso;
    private JTextField txtVnotareal;
    private JTextField txtVtcredolar;
    private JTextField txtVtcredolar1;
    private JTextField txtVtcreeuro;
    private JTextField txtVtcreeuro1;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcreguarani1;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcrepeso1;
    private JTextField txtVtcrereal;
    private JTextField txtVtcrereal1;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebreal;
    /**
     * The state of the charge starts at 0 for numbers and null for objects; nothing shown assigns
     * these fields, so read them only after they have been set.
     */
    private double total;
    private double totalintereses;
    private int numcuota;
    /**
     * pago starts null, so code that reads it must allow for that until a payment object is
     * assigned.
     */
    private PagoventaVO pago;

    private int operacion;
    private int crednum;
    private String cliente;
    /**
     * cheques starts null rather than empty, so code that iterates it before it is assigned would
     * fail.
     */
    private List<ChequeVO> cheques;
    
    /** Creates new form FormCobroCuentachapa */
    public FormCobroCuentachapa(JDialog parent, boolean modal) {
        // With modal true, the parent dialog gets no input while this one is showing.
        super(parent, modal);
        // Runs first, because the calls below come after it and rely on the widgets it creates.
        initComponents();
        // Both loaders run before habilitaPago, so the combos are already filled when payment
        // entry is first set.
        this.cargaCombos();
        this.cargaBanco();
        // The dialog always opens in the state habilitaPago(false, 1) leaves, whatever any earlier
        // instance held, except for the shared static cmbBanco.
        this.habilitaPago(false, 1);
    }
}
