package View;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import javax.swing.JDialog;

/**
 * Payment collection dialog for a sale.
 */
public class FormCobroVenta extends javax.swing.JDialog implements InterfaceVenta,InterfaceVentacred,InterfaceCheque {

    /**
     * Builds the dialog owned by the given sale dialog. All Swing fields below start as null, so
     * nothing may touch them before initComponents has run.
     */
    public FormCobroVenta(JDialog FormVenta, boolean modal) {
        // The owner must be passed to super before anything else, as the language requires. With
        // modal true, setVisible on this dialog blocks the caller until it closes.
        super(FormVenta, modal);  
        // This must stay first after super. cargaCombos and habilitaPago both run against the
        // components it creates, and calling them earlier would meet null fields.
        initComponents();
        // The combo boxes are filled before habilitaPago runs, so any enabling or disabling it
        // does applies to combos that already hold their items.
        cargaCombos();

     // This runs last so the form opens in the state this call sets, whatever cargaCombos left
     // behind. Its arguments are passed as they stand; their meaning lies in habilitaPago itself.
     habilitaPago(false, 1);
       
    }

    // Form components
    private javax.swing.ButtonGroup tipventa;
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    /**
     * There is one checkbox per payment kind: cheque, cash, note, deposit, credit card and debit
     * card. Each kind also has its own panel and its own set of text fields further down, so a new
     * kind needs all three.
     */
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbSeña;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    /**
     * There is one change checkbox per currency, in the same five currencies used by every field
     * group here: dolar, euro, guarani, peso and real.
     */
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    /**
     * The card combos sit next to the card number fields txtNumtcredito and txtNumtdebito. There
     * is one pair for credit cards and one for debit cards.
     */
    private javax.swing.JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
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
    private javax.swing.JLabel jLabel49;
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
    private javax.swing.JLabel jLabel62;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel70;
    private javax.swing.JLabel jLabel72;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    /**
     * The currency labels are numbered 1 to 5 for each payment kind, giving a five-by-N grid.
     * Adding or removing a currency means changing every group, not just one.
     */
    private javax.swing.JLabel lbMoneda1Cheque;
    private javax.swing.JLabel lbMoneda1Cobrado;
    private javax.swing.JLabel lbMoneda1Efectivo;
    private javax.swing.JLabel lbMoneda1Efectivo1;
    private javax.swing.JLabel lbMoneda1Ncredito;
    private javax.swing.JLabel lbMoneda1Tcredito;
    private javax.swing.JLabel lbMoneda1Tdebito;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda1Vuelto;
    private javax.swing.JLabel lbMoneda2Cheque;
    private javax.swing.JLabel lbMoneda2Cobrado;
    private javax.swing.JLabel lbMoneda2Efectivo;
    private javax.swing.JLabel lbMoneda2Efectivo1;
    private javax.swing.JLabel lbMoneda2Ncredito;
    private javax.swing.JLabel lbMoneda2Tcredito;
    private javax.swing.JLabel lbMoneda2Tdebito;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda2Vuelto;
    private javax.swing.JLabel lbMoneda3Cheque;
    private javax.swing.JLabel lbMoneda3Cobrado;
    private javax.swing.JLabel lbMoneda3Efectivo;
    private javax.swing.JLabel lbMoneda3Efectivo1;
    private javax.swing.JLabel lbMoneda3Ncredito;
    private javax.swing.JLabel lbMoneda3Tcredito;
    private javax.swing.JLabel lbMoneda3Tdebito;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda3Vuelto;
    private javax.swing.JLabel lbMoneda4Cheque;
    private javax.swing.JLabel lbMoneda4Cobrado;
    private javax.swing.JLabel lbMoneda4Efectivo;
    private javax.swing.JLabel lbMoneda4Efectivo1;
    private javax.swing.JLabel lbMoneda4Ncredito;
    private javax.swing.JLabel lbMoneda4Tcredito;
    private javax.swing.JLabel lbMoneda4Tdebito;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda4Vuelto;
    private javax.swing.JLabel lbMoneda5Cheque;
    private javax.swing.JLabel lbMoneda5Cobrado;
    private javax.swing.JLabel lbMoneda5Efectivo;
    private javax.swing.JLabel lbMoneda5Efectivo1;
    private javax.swing.JLabel lbMoneda5Ncredito;
    private javax.swing.JLabel lbMoneda5Tcredito;
    private javax.swing.JLabel lbMoneda5Tdebito;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbMoneda5Vuelto;
    /**
     * These hold one balance label and one total label per currency, named by currency rather than
     * by number, unlike the lbMoneda labels above.
     */
    private javax.swing.JLabel lbSaldodolar;
    private javax.swing.JLabel lbSaldoeuro;
    private javax.swing.JLabel lbSaldoguarani;
    private javax.swing.JLabel lbSaldopeso;
    private javax.swing.JLabel lbSaldoreal;
    private javax.swing.JLabel lbTotalBoleta;
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalTargetaDeb;
    private javax.swing.JLabel lbTotalcheque;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotalefectivo;
    private javax.swing.JLabel lbTotalefectivo1;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JPanel pCheque;
    private javax.swing.JPanel pEfectivo;
    private javax.swing.JPanel pEfectivo1;
    private javax.swing.JPanel pNotaCredito;
    private javax.swing.JPanel pNulo;
    private javax.swing.JPanel pTargetacre;
    private javax.swing.JPanel pTargetadeb;
    private javax.swing.JPanel panVuelto;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbContado1;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbCreditoEntrega;
    private javax.swing.JTabbedPane tpFormaPago;
    /**
     * The text fields follow a naming scheme: a letter prefix (D, F, V, Ent, Tot), then the
     * payment kind, then the currency. The "1" variants repeat the cash set and belong with
     * pEfectivo1 and the "1" labels. Each prefix has exactly five fields, one per currency, and
     * code that walks them by name relies on that full set.
     */
    private javax.swing.JTextField txtDchequedolar;
    private javax.swing.JTextField txtDchequeeuro;
    private javax.swing.JTextField txtDchequeguarani;
    private javax.swing.JTextField txtDchequepeso;
    private javax.swing.JTextField txtDchequereal;
    private javax.swing.JTextField txtDefectivodolar;
    private javax.swing.JTextField txtDefectivodolar1;
    private javax.swing.JTextField txtDefectivoeuro;
    private javax.swing.JTextField txtDefectivoeuro1;
    private javax.swing.JTextField txtDefectivoguarani;
    private javax.swing.JTextField txtDefectivoguarani1;
    private javax.swing.JTextField txtDefectivopeso;
    private javax.swing.JTextField txtDefectivopeso1;
    private javax.swing.JTextField txtDefectivoreal;
    private javax.swing.JTextField txtDefectivoreal1;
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
    private javax.swing.JTextField txtEntvuedolar;
    private javax.swing.JTextField txtEntvueeuro;
    private javax.swing.JTextField txtEntvueguarani;
    private javax.swing.JTextField txtEntvuepeso;
    private javax.swing.JTextField txtEntvuereal;
    private javax.swing.JTextField txtFchequedolar;
    private javax.swing.JTextField txtFchequeeuro;
    private javax.swing.JTextField txtFchequeguarani;
    private javax.swing.JTextField txtFchequepeso;
    private javax.swing.JTextField txtFchequereal;
    private javax.swing.JTextField txtFefectivodolar;
    private javax.swing.JTextField txtFefectivodolar1;
    private javax.swing.JTextField txtFefectivoeuro;
    private javax.swing.JTextField txtFefectivoeuro1;
    private javax.swing.JTextField txtFefectivoguarani;
    private javax.swing.JTextField txtFefectivoguarani1;
    private javax.swing.JTextField txtFefectivopeso;
    private javax.swing.JTextField txtFefectivopeso1;
    private javax.swing.JTextField txtFefectivoreal;
    private javax.swing.JTextField txtFefectivoreal1;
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
    private javax.swing.JTextField txtNumtcredito;
    private javax.swing.JTextField txtNumtdebito;
    private javax.swing.JTextField txtTotvuedolar;
    private javax.swing.JTextField txtTotvueeuro;
    private javax.swing.JTextField txtTotvueguarani;
    private javax.swing.JTextField txtTotvuepeso;
    private javax.swing.JTextField txtTotvuereal;
    private javax.swing.JTextField txtVchequedolar;
    private javax.swing.JTextField txtVchequeeuro;
    private javax.swing.JTextField txtVchequeguarani;
    private javax.swing.JTextField txtVchequepeso;
    private javax.swing.JTextField txtVchequereal;
    private javax.swing.JTextField txtVefectivodolar;
    private javax.swing.JTextField txtVefectivodolar1;
    private javax.swing.JTextField txtVefectivoeuro;
    private javax.swing.JTextField txtVefectivoeuro1;
    private javax.swing.JTextField txtVefectivoguarani;
    private javax.swing.JTextField txtVefectivoguarani1;
    private javax.swing.JTextField txtVefectivopeso;
    private javax.swing.JTextField txtVefectivopeso1;
    private javax.swing.JTextField txtVefectivoreal;
    private javax.swing.JTextField txtVefectivoreal1;
    private javax.swing.JTextField txtVehiculodolar;
    private javax.swing.JTextField txtVehiculoeuro;
    private javax.swing.JTextField txtVehiculoguarani;
    private javax.swing.JTextField txtVehiculopeso;
    private javax.swing.JTextField txtVehiculoreal;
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
    /**
     * This is a plain int starting at 0, the default the language would give anyway, so it holds 0
     * until some code assigns it.
     */
    private int moneda=0;
}
