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
import Util.utGen;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import View.AbmBanco;
import View.AbmChequereci;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.InteresVO;
import Model.PanControlVO;
import Util.DialogoAviso;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.TargetaVO;
import Controler.DAOPagoventa;
import Model.ClienteVO;
import Model.CotizacionVO;
import Controler.DAOChequereci;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.VentacoutVO;
import Model.VentacredVO;
import formularios.PreVentas.FormMensajePagare;
import jdbc.DB;
import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirTicket;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.nroLetra;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import jdbc.Conexion;
import Controler.DAOAnFabricacion;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOVehiculo;
import Model.AnFabricacionVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.VehiculoVO;
import View.FomSeleccionarImpresora;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import Controler.DAOIngresoEgreso;
import formularios.FormSena;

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
    /**
     * The three group check boxes; each one's action handler enables or disables its whole group
     * of amount fields.
     */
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
    /**
     * The small button captioned ... placed immediately right of cmbBanco on the BANCO tab. Its
     * only wiring is an action listener that forwards to jButton1ActionPerformed.
     */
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
    /**
     * Holds the internal receipt number, captioned NUMERO REC. INT., centred and starting with the
     * text 0. It is the only editable field outside the tabbed pane, and its focus-gained and
     * focus-lost events go to handlers of its own.
     */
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
    /**
     * Total interest figure in the small panel under the tabs, starting at 0,00. Its background
     * colour (111,197,254) is darker than the (153,204,255) used by the summary figures on the
     * right.
     */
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
    /**
     * Per-currency figures in the panel titled ENTREGA, paired with the captions lbMoneda1Cobrado
     * to lbMoneda5Cobrado. The guaraní figure starts as 0,00 in 18-point type; the other four
     * start as TOTAL A PAGAR.
     */
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
	/**
	 * cbBancoActionPerformed reads this label back as a number through ut.cambNumero to decide
	 * whether cash has already been entered.
	 */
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
        /**
         * Shows totalefectivo after every cash handler runs.
         */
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
	/**
	 * Cash typed per currency, read by the calculaE handlers.
	 */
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
	/**
	 * The fields ending in 1 belong to the bank form: focus runs cmbBanco, txtNumtcredito1,
	 * txtDtcreguarani1, txtDtcredolar1, and their focus-lost handlers call the calculaBa methods
	 * instead of the calculaTc ones.
	 */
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
	/**
	 * Editable guaraní change amount, prefilled by calculaVuelto with the whole change.
	 */
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    private JTextField txtFchequedolar;
    private JTextField txtFchequeeuro;
    private JTextField txtFchequeguarani;
    private JTextField txtFchequepeso;
    private JTextField txtFchequereal;
	/**
	 * Missing-amount fields, written by calculaFaltante and zeroed by calculaVuelto when nothing
	 * is missing.
	 */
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
        /**
         * Second set of credit-card fields, filled and cleared together with the first set in both
         * calculaFaltante and calculaVuelto.
         */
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
    /**
     * When not empty, it is joined with the bank as "bank - number" into vcta_boletadeposito; when
     * empty, an empty string is stored instead.
     */
    private JTextField txtNumtcredito1;
    /**
     * Held to at most 16 typed characters and to whole-number input by its keyTyped handler.
     */
    private JTextField txtNumtdebito;
    /**
     * Read-only sources for the change prefill; the handlers here copy from them but never write
     * to them.
     */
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
	/**
	 * Change fields per payment tab, holding saldo minus total once coverage is reached and the
	 * literal 0,00 otherwise.
	 */
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoeuro;
    /**
     * Cash amount parsed with ut.cambNumero; entXcredito subtracts it from saldo before
     * distributing the rest.
     */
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
    /**
     * Only its sign matters when printing: if it is greater than zero, the installment receipt
     * shows the late days and the paid interest; otherwise both show "0".
     */
    private double totalintereses;
    /**
     * Instalment number of the payment being taken; in the cash path, 0 sends the amount to
     * ENTREGA rows and any other value sends it to CUOTA rows, with interest split off for some
     * currencies.
     */
    private int numcuota;
    /**
     * pago starts null, so code that reads it must allow for that until a payment object is
     * assigned.
     */
    private PagoventaVO pago;

    /**
     * Selects the receipt branch: 4 prints an installment receipt; 5 and 10 print a
     * partial-payment receipt, and 10 always uses the chapa ticket layout.
     */
    private int operacion;
    /**
     * The credit number used by entXcredito and by the final vcta_ultimo update in both methods.
     */
    private int crednum;
    /**
     * Customer cédula; it is trimmed before every use as a key.
     */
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

/**
 * Creates, configures and places every component, and must run once before the dialog is shown. It
 * first instantiates all widgets. It then sets the close behaviour and layout and builds each
 * container in turn: tab panels, right-hand summary panels, button bar and loose fields. It ends
 * by sizing and centring the window. Everything uses AbsoluteLayout, so a widget's place depends
 * only on its AbsoluteConstraints(x, y, width, height), where -1 means the preferred size.
 */
private void initComponents() {
        // Every widget is created here, before any is configured. By the time a listener
        // registered further down can fire, every field a handler might touch already holds a live
        // component rather than null.
        tpFormaPago = new javax.swing.JTabbedPane();
        // pNulo is an empty panel that becomes tab 0. The real payment tabs that follow are
        // therefore numbered 1 to 7 in the order they are added.
        pNulo = new javax.swing.JPanel();
        // Components of the cash tab. The field prefix gives the column: F sits under SALDO DE
        // DEUDA, D under MONTO and V under VUELTO. The suffix gives the currency row. The same
        // F/D/V-plus-currency naming repeats on every payment tab below.
        pEfectivo = new javax.swing.JPanel();
        lbMoneda1Efectivo = new javax.swing.JLabel();
        lbMoneda3Efectivo = new javax.swing.JLabel();
        lbMoneda5Efectivo = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        lbMoneda4Efectivo = new javax.swing.JLabel();
        // Read-only F column of the cash tab, at x=110. The guaraní member of this column is
        // created further down, after the TOTAL and MONTO labels. Creation order has no effect on
        // placement here, because every position is given explicitly.
        txtFefectivodolar = new javax.swing.JTextField();
        txtFefectivoreal = new javax.swing.JTextField();
        txtFefectivopeso = new javax.swing.JTextField();
        txtFefectivoeuro = new javax.swing.JTextField();
        // Read-only V column of the cash tab. The change in each currency can only be written from
        // code, because none of these fields accepts typing.
        txtVefectivodolar = new javax.swing.JTextField();
        txtVefectivoreal = new javax.swing.JTextField();
        txtVefectivopeso = new javax.swing.JTextField();
        txtVefectivoeuro = new javax.swing.JTextField();
        lbMoneda2Efectivo = new javax.swing.JLabel();
        // Editable D (MONTO) column of the cash tab. These are the only cash fields that accept
        // typing, and each gets focus and key handlers below.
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
        // Components of the cheque tab. It uses the same three-column, five-row grid as the cash
        // tab, but with smaller 130x25 fields in the default font.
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
        // Components of the credit card tab: the F/D/V grid plus a card selector and a card-number
        // field on the top line.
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
        // Card-number field for the credit card tab. Unlike the amount fields, it is given no
        // initial text.
        txtNumtcredito = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        // Created with no items, so nothing can be selected until the card list is filled.
        cmbTcredito = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        // Components of the debit card tab, mirroring the credit card tab with its own selector
        // and number field.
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
        cmbTdebito = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        txtNumtdebito = new javax.swing.JTextField();
        // Components of the tab captioned VEHICULO. Its check box is cbNota and its total label is
        // lbTotalBoleta.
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
        // Components of the BANCO tab. The names carry the credit-card prefix with a trailing 1,
        // but the tab holds cbBanco, the bank selector and the ... button.
        pTargetacre1 = new javax.swing.JPanel();
        lbMoneda1Tcredito1 = new javax.swing.JLabel();
        lbMoneda3Tcredito1 = new javax.swing.JLabel();
        lbMoneda5Tcredito1 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        lbMoneda4Tcredito1 = new javax.swing.JLabel();
        txtFtcreguarani1 = new javax.swing.JTextField();
        txtFtcredolar1 = new javax.swing.JTextField();
        txtFtcrereal1 = new javax.swing.JTextField();
        txtFtcrepeso1 = new javax.swing.JTextField();
        txtFtcreeuro1 = new javax.swing.JTextField();
        txtVtcreguarani1 = new javax.swing.JTextField();
        txtVtcredolar1 = new javax.swing.JTextField();
        txtVtcrereal1 = new javax.swing.JTextField();
        txtVtcrepeso1 = new javax.swing.JTextField();
        txtVtcreeuro1 = new javax.swing.JTextField();
        lbMoneda2Tcredito1 = new javax.swing.JLabel();
        txtDtcreeuro1 = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        txtDtcreguarani1 = new javax.swing.JTextField();
        txtDtcredolar1 = new javax.swing.JTextField();
        txtDtcrereal1 = new javax.swing.JTextField();
        txtDtcrepeso1 = new javax.swing.JTextField();
        cbBanco = new javax.swing.JCheckBox();
        jLabel49 = new javax.swing.JLabel();
        lbTotalTargetaCre1 = new javax.swing.JLabel();
        jLabel62 = new javax.swing.JLabel();
        txtNumtcredito1 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        // Replaces the shared static cmbBanco. Any reference taken from an earlier dialog instance
        // still points at that dialog's own box.
        cmbBanco = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        // Components of the change tab: a TOTAL VUELTO column, one check box per currency and an
        // EFECTIVO DEVUELTO column.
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
        // Right-hand summary panels. jPanel3 (DEUDA), jPanel5 (ENTREGA) and jPanel1 (EXONERADO)
        // each hold a caption and an opaque figure label per currency.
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
        // Bottom button bar holding GUARDAR, CANCELAR and SALIR.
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
        // Interest panel with the TOTAL INTERES caption and lbInteres. The receipt-number field
        // and its caption, created next, go directly onto the content pane.
        jPanel4 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        lbInteres = new javax.swing.JLabel();
        jTextFieldNumerorecibointerno = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();

        // Closing through the title-bar button disposes the dialog instead of only hiding it. That
        // path does not pass through the SALIR or CANCELAR handlers, because the only window
        // listener registered here reacts to opening.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened is delivered the first time the dialog becomes visible, after every
        // component has been created and laid out. Whatever formWindowOpened does therefore works
        // on fully built widgets.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout, from the NetBeans awtextra library, places each child at the fixed
        // bounds in its AbsoluteConstraints. Nothing moves or stretches when the dialog is
        // resized, so the size set at the end must cover these coordinates.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The titled border takes room inside the tab pane's 630x385 bounds. The tab panels get
        // somewhat less space than that outer size.
        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // A KeyListener receives keys only while its own component has keyboard focus. Once focus
        // moves into a field or check box inside a tab, this listener hears nothing. That is why
        // almost every focusable child registers its own keyPressed handler below.
        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        // pNulo uses a GroupLayout with one gap in each direction: minimum 0, preferred 613 wide
        // by 334 tall, and free to grow up to Short.MAX_VALUE. The empty tab therefore asks for
        // about the same room as the populated tabs.
        javax.swing.GroupLayout pNuloLayout = new javax.swing.GroupLayout(pNulo);
        pNulo.setLayout(pNuloLayout);
        pNuloLayout.setHorizontalGroup(
            pNuloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 613, Short.MAX_VALUE)
        );
        pNuloLayout.setVerticalGroup(
            pNuloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 334, Short.MAX_VALUE)
        );

        // Tab 0 has an empty title and no contents. The payment tabs start at index 1, which
        // matters to any code that selects tabs by index.
        tpFormaPago.addTab("", pNulo);

        // The cash tab also uses absolute positioning; every row on it is placed by explicit y
        // coordinates.
        pEfectivo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is Font.BOLD, so all row captions and column headers use bold Tahoma at 11
        // points.
        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo.setText("GUARANIES");
        // A width of -1 tells AbsoluteLayout to use the label's preferred width. The height is
        // fixed at 20 pixels so the caption lines up with its row: y=70 to 90 falls inside the
        // guaraní fields' y=55 to 95.
        pEfectivo.add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Efectivo.setText("REAL");
        // Here the width is fixed at 50 rather than taken from the preferred size. JLabel clips
        // any text wider than that and ends it with an ellipsis.
        pEfectivo.add(lbMoneda3Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Efectivo.setText("EUROS");
        // The euro caption at y=228 follows the top edge of the euro fields, rather than the
        // 40-pixel step used by the rows above it.
        pEfectivo.add(lbMoneda5Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 228, -1, 20));

        // The VUELTO header at x=510 sits over the middle of the V column, which spans x=460 to
        // 600 (140 wide) on this tab.
        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("VUELTO");
        pEfectivo.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, -1, 20));

        // The PESO ARG. caption at y=190 to 210 lies inside the peso fields' span of y=181 to 215.
        lbMoneda4Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // setEditable(false) blocks typing but still lets the user select and copy the text, and
        // code can keep changing it with setText.
        txtFefectivodolar.setEditable(false);
        txtFefectivodolar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        // Right alignment lines up the last digits of amounts in a column. When the amounts carry
        // the same number of decimals, their decimal commas line up too.
        txtFefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The initial text uses a comma as decimal separator. Double.parseDouble rejects text like
        // this because it expects a dot, so reading the field as a number needs a comma-aware
        // parser such as a NumberFormat for a comma-decimal locale.
        txtFefectivodolar.setText("0,00");
        // The F column starts at x=110 and is 140 wide, ending at 250. The dolar row spans y=101
        // to 135, around its caption at y=110 to 130.
        pEfectivo.add(txtFefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 101, 140, 34));

        txtFefectivoreal.setEditable(false);
        txtFefectivoreal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoreal.setText("0,00");
        pEfectivo.add(txtFefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 141, 140, 34));

        txtFefectivopeso.setEditable(false);
        txtFefectivopeso.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivopeso.setText("0,00");
        pEfectivo.add(txtFefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 181, 140, 34));

        txtFefectivoeuro.setEditable(false);
        txtFefectivoeuro.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoeuro.setText("0,00");
        // The euro row starts at y=228, below the peso row, which ends at 215. Its fields are 33
        // pixels tall, one less than the dolar, real and peso rows.
        pEfectivo.add(txtFefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 228, 140, 33));

        txtVefectivodolar.setEditable(false);
        txtVefectivodolar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivodolar.setText("0,00");
        // The V column spans x=460 to 600, leaving a 40-pixel gap after the D column, which ends
        // at 420.
        pEfectivo.add(txtVefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 101, 140, 34));

        txtVefectivoreal.setEditable(false);
        txtVefectivoreal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoreal.setText("0,00");
        pEfectivo.add(txtVefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 141, 140, 34));

        txtVefectivopeso.setEditable(false);
        txtVefectivopeso.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivopeso.setText("0,00");
        pEfectivo.add(txtVefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 181, 140, 34));

        txtVefectivoeuro.setEditable(false);
        txtVefectivoeuro.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoeuro.setText("0,00");
        pEfectivo.add(txtVefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 228, 140, 33));

        lbMoneda2Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo.setText("DOLAR");
        pEfectivo.add(lbMoneda2Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        // D fields are the editable MONTO inputs. They keep the default editable state and start
        // at 0,00 like the read-only columns.
        txtDefectivoeuro.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtDefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
        // Focus handlers fire when the cursor enters and leaves each D field. When the user tabs
        // from one field to the next, the old field's focusLost is delivered before the new
        // field's focusGained. Work done on leaving one amount therefore finishes before the next
        // amount is entered.
        txtDefectivoeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoeuroFocusLost(evt);
            }
        });
        // For each keystroke Swing delivers keyPressed, then keyTyped (only for keys that produce
        // a character), then keyReleased. Function keys such as F5 or F8 produce no keyTyped, so
        // shortcuts must be caught in keyPressed. keyReleased sees the text after the typed
        // character has been inserted, which the other two do not.
        txtDefectivoeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyTyped(evt);
            }
        });
        // The euro MONTO field spans x=280 to 420 and y=228 to 261, the same vertical slot as the
        // euro F and V fields, so the row reads straight across.
        pEfectivo.add(txtDefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 228, 140, 33));

        // The SALDO DE DEUDA header at x=130 sits inside the F column's span of x=110 to 250.
        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setText("SALDO DE DEUDA");
        pEfectivo.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, -1, 20));

        txtDefectivodolar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivodolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivodolarKeyTyped(evt);
            }
        });
        // The dolar MONTO field at y=101 matches txtFefectivodolar and txtVefectivodolar in the
        // same row.
        pEfectivo.add(txtDefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 101, 140, 34));

        txtDefectivoreal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivorealKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivorealKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 141, 140, 34));

        txtDefectivopeso.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivopesoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivopesoKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 181, 140, 34));

        // The check box captioned EFECTIVO marks the cash tab. It fires its action handler both
        // when it is ticked and when it is cleared, so the handler has to read isSelected to know
        // which happened.
        cbEfectivo.setText("EFECTIVO");
        cbEfectivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbEfectivoActionPerformed(evt);
            }
        });
        // A key listener on the check box keeps shortcuts working while the box holds focus.
        // Pressing space toggles the box and also fires the action listener above.
        cbEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbEfectivoKeyPressed(evt);
            }
        });
        // Every payment tab places its check box at (10,10) at its preferred size, so the box is
        // always the top-left item of the tab.
        pEfectivo.add(cbEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // The TOTAL: caption sits at x=340, with its value label to the right at x=460, under the
        // VUELTO column.
        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 294, -1, 20));

        // The cash total starts at 0,00 and is right-aligned in a 130-pixel box from x=460 to 590,
        // at y=294, below the euro row, which ends at 261.
        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 294, 130, 20));

        // The MONTO header at x=330 sits over the D column, which spans x=280 to 420.
        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 30, -1, 20));

        // The guaraní MONTO field is 40 pixels tall (y=55 to 95), while the other cash rows are 33
        // or 34. The first row of the cash tab therefore stands out as the largest.
        txtDefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoguaraniKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoguaraniKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 55, 140, 40));

        // Guaraní change, read-only, in the same 40-pixel-tall slot as its D and F neighbours.
        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 55, 140, 40));

        // Guaraní balance, read-only, completing the first row at x=110.
        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 140, 40));

        // Cash becomes tab index 1. The F2 in the title is only text; this method installs no key
        // binding for it.
        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        // The cheque tab uses the same layout manager. Its rows are spaced exactly 40 pixels
        // apart, at y=70, 110, 150, 190 and 230.
        pCheque.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Cheque.setText("GUARANIES");
        pCheque.add(lbMoneda1Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Cheque.setText("REAL");
        pCheque.add(lbMoneda3Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Cheque.setText("EUROS");
        // The euro caption sits at y=230 here, against 228 on the cash tab, because the cheque
        // rows follow the 40-pixel step exactly.
        pCheque.add(lbMoneda5Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("VUELTO");
        // The column headers on this tab sit at y=50 and are 20 pixels tall, ending where the
        // first row begins at y=70.
        pCheque.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Cheque.setText("PESO ARG.");
        pCheque.add(lbMoneda4Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // F fields here are 130x25 in the default font, smaller than the cash tab's 140-wide,
        // 18-point bold fields. They span x=110 to 240.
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

        // The V column spans x=460 to 590, starting 50 pixels after the D column ends at 410.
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

        lbMoneda2Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Cheque.setText("DOLAR");
        pCheque.add(lbMoneda2Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        // Cheque MONTO fields register keyPressed and keyTyped but no keyReleased. Their key
        // handlers therefore run before a typed character reaches the text.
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
        // The euro MONTO field spans x=280 to 410 and y=230 to 255.
        pCheque.add(txtDchequeeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("MONTO");
        pCheque.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        // Guaraní MONTO in the first row at y=70, the same 25-pixel height as the other cheque
        // rows.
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

        // Check box of the cheque tab. Like cbEfectivo, it fires its action listener on every
        // toggle.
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

        // Cheque total, right-aligned from x=460 to 590 at y=290, below the euro row, which ends
        // at 255.
        lbTotalcheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalcheque.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalcheque.setText("0,00");
        pCheque.add(lbTotalcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel47.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel47.setText("TOTAL:");
        pCheque.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        jLabel58.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel58.setText("SALDO DE DEUDA");
        pCheque.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Cheque becomes tab index 2.
        tpFormaPago.addTab("F3: CHEQUE", pCheque);

        // The credit card tab uses the cheque tab's grid. The card selector and number field share
        // the top line with the check box.
        pTargetacre.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Tcredito.setText("GUARANIES");
        pTargetacre.add(lbMoneda1Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Tcredito.setText("REAL");
        pTargetacre.add(lbMoneda3Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Tcredito.setText("EUROS");
        pTargetacre.add(lbMoneda5Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("VUELTO");
        pTargetacre.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Tcredito.setText("PESO ARG.");
        pTargetacre.add(lbMoneda4Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // Read-only F column, x=110 to 240, each starting at 0,00.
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

        lbMoneda2Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Tcredito.setText("DOLAR");
        pTargetacre.add(lbMoneda2Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        // Credit card MONTO fields, each with focus, keyPressed and keyTyped handlers like the
        // cheque tab.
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

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        // The caption contains É. The source must be compiled with the encoding it was saved in,
        // or the accented letter will display wrongly.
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

        jLabel48.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel48.setText("TOTAL:");
        pTargetacre.add(jLabel48, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        // Credit card total at (460,290), 130 wide, starting at 0,00.
        lbTotalTargetaCre.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalTargetaCre.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaCre.setText("0,00");
        pTargetacre.add(lbTotalTargetaCre, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        // Header at (130,50), over the F column.
        jLabel59.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel59.setText("SALDO DE DEUDA");
        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Card number, centred, starting with no text, on the top line from x=370 to 590.
        txtNumtcredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumtcredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtcreditoFocusGained(evt);
            }
        });
        // keyTyped is registered before keyPressed here, but that has no effect on order: Swing
        // still calls keyPressed first for each keystroke.
        txtNumtcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcreditoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(txtNumtcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 220, -1));

        // NUMERO and TARJETA captions use bold Tahoma at 10 points, one point smaller than the
        // column headers.
        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setText("NUMERO");
        pTargetacre.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        // A key listener on the selector lets keys be handled while the card list has focus. For a
        // non-editable JComboBox, key events go to the combo box itself.
        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTcreditoKeyPressed(evt);
            }
        });
        // The selector spans x=210 to 320 on the top line. The NUMERO caption starts at 324 and
        // the number field at 370.
        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        // The TARJETA caption sits at x=160, y=15, just left of the selector at x=210, at its
        // preferred size.
        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel6.setText("TARJETA");
        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // Credit card becomes tab index 3.
        tpFormaPago.addTab("F4: TARJETA DE CRÉDITO", pTargetacre);

        // The debit card tab is laid out exactly like the credit card tab, with its own selector,
        // number field and F/D/V grid.
        pTargetadeb.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Tdebito.setText("GUARANIES");
        pTargetadeb.add(lbMoneda1Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Tdebito.setText("REAL");
        pTargetadeb.add(lbMoneda3Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Tdebito.setText("EUROS");
        pTargetadeb.add(lbMoneda5Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("VUELTO");
        pTargetadeb.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        lbMoneda2Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        // Debit check box. Its É caption has the same source-encoding requirement as the credit
        // card caption.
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

        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel46.setText("TOTAL:");
        pTargetadeb.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        // Debit card total at (460,290), starting at 0,00.
        lbTotalTargetaDeb.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalTargetaDeb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaDeb.setText("0,00");
        pTargetadeb.add(lbTotalTargetaDeb, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel60.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel60.setText("SALDO DE DEUDA");
        pTargetadeb.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // Debit selector, x=210 to 320, with its key events forwarded to cmbTdebitoKeyPressed.
        cmbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cmbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel8.setText("NUMERO");
        pTargetadeb.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        // Debit card number, centred, empty at start, spanning x=370 to 590.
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

        // Debit card becomes tab index 4.
        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

        // Tab captioned VEHICULO. It repeats the F/D/V grid, with fields named using the nota
        // prefix.
        pNotaCredito.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Ncredito.setText("GUARANIES");
        pNotaCredito.add(lbMoneda1Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Ncredito.setText("REAL");
        pNotaCredito.add(lbMoneda3Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Ncredito.setText("EUROS");
        pNotaCredito.add(lbMoneda5Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel52.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel52.setText("VUELTO");
        pNotaCredito.add(jLabel52, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        lbMoneda2Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        jLabel55.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

        // The check box for the VEHICULO tab is held in cbNota, so code that needs this tab's
        // state reads cbNota.
        cbNota.setText("VEHICULO");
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

        jLabel56.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel56.setText("TOTAL:");
        pNotaCredito.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        // lbTotalBoleta is this tab's TOTAL: value, right-aligned from x=460 to 590.
        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO DE DEUDA");
        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // VEHICULO becomes tab index 5.
        tpFormaPago.addTab("F7: VEHICULO", pNotaCredito);

        // The BANCO tab carries the F/D/V grid with fields suffixed 1, a bank selector in place of
        // a card selector, and a ... button.
        pTargetacre1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tcredito1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Tcredito1.setText("GUARANIES");
        pTargetacre1.add(lbMoneda1Tcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tcredito1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Tcredito1.setText("REAL");
        pTargetacre1.add(lbMoneda3Tcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tcredito1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Tcredito1.setText("EUROS");
        pTargetacre1.add(lbMoneda5Tcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("VUELTO");
        pTargetacre1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tcredito1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Tcredito1.setText("PESO ARG.");
        pTargetacre1.add(lbMoneda4Tcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        txtFtcreguarani1.setEditable(false);
        txtFtcreguarani1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcreguarani1.setText("0,00");
        pTargetacre1.add(txtFtcreguarani1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

        txtFtcredolar1.setEditable(false);
        txtFtcredolar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcredolar1.setText("0,00");
        pTargetacre1.add(txtFtcredolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFtcrereal1.setEditable(false);
        txtFtcrereal1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcrereal1.setText("0,00");
        pTargetacre1.add(txtFtcrereal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFtcrepeso1.setEditable(false);
        txtFtcrepeso1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcrepeso1.setText("0,00");
        pTargetacre1.add(txtFtcrepeso1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFtcreeuro1.setEditable(false);
        txtFtcreeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFtcreeuro1.setText("0,00");
        pTargetacre1.add(txtFtcreeuro1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVtcreguarani1.setEditable(false);
        txtVtcreguarani1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcreguarani1.setText("0,00");
        pTargetacre1.add(txtVtcreguarani1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

        txtVtcredolar1.setEditable(false);
        txtVtcredolar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcredolar1.setText("0,00");
        pTargetacre1.add(txtVtcredolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVtcrereal1.setEditable(false);
        txtVtcrereal1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcrereal1.setText("0,00");
        pTargetacre1.add(txtVtcrereal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVtcrepeso1.setEditable(false);
        txtVtcrepeso1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcrepeso1.setText("0,00");
        pTargetacre1.add(txtVtcrepeso1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVtcreeuro1.setEditable(false);
        txtVtcreeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVtcreeuro1.setText("0,00");
        pTargetacre1.add(txtVtcreeuro1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Tcredito1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Tcredito1.setText("DOLAR");
        pTargetacre1.add(lbMoneda2Tcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        // BANCO MONTO fields. Each has focus handlers plus keyPressed and keyTyped handlers.
        txtDtcreeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcreeuro1.setText("0,00");
        txtDtcreeuro1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcreeuro1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcreeuro1FocusLost(evt);
            }
        });
        txtDtcreeuro1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcreeuro1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcreeuro1KeyTyped(evt);
            }
        });
        pTargetacre1.add(txtDtcreeuro1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText("MONTO");
        pTargetacre1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        txtDtcreguarani1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcreguarani1.setText("0,00");
        txtDtcreguarani1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcreguarani1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcreguarani1FocusLost(evt);
            }
        });
        // The guaraní, dolar and real MONTO fields on this tab also forward keyReleased, which
        // runs after the character has been applied to the text. The peso and euro fields register
        // only keyPressed and keyTyped.
        txtDtcreguarani1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcreguarani1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDtcreguarani1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcreguarani1KeyTyped(evt);
            }
        });
        pTargetacre1.add(txtDtcreguarani1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

        txtDtcredolar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcredolar1.setText("0,00");
        txtDtcredolar1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcredolar1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcredolar1FocusLost(evt);
            }
        });
        txtDtcredolar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcredolar1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDtcredolar1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcredolar1KeyTyped(evt);
            }
        });
        pTargetacre1.add(txtDtcredolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtDtcrereal1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcrereal1.setText("0,00");
        txtDtcrereal1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcrereal1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcrereal1FocusLost(evt);
            }
        });
        txtDtcrereal1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcrereal1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDtcrereal1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcrereal1KeyTyped(evt);
            }
        });
        pTargetacre1.add(txtDtcrereal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtDtcrepeso1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDtcrepeso1.setText("0,00");
        txtDtcrepeso1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDtcrepeso1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDtcrepeso1FocusLost(evt);
            }
        });
        txtDtcrepeso1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDtcrepeso1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDtcrepeso1KeyTyped(evt);
            }
        });
        pTargetacre1.add(txtDtcrepeso1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        // Check box of the BANCO tab, wired like the other payment check boxes.
        cbBanco.setText("BANCO");
        cbBanco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbBancoActionPerformed(evt);
            }
        });
        cbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbBancoKeyPressed(evt);
            }
        });
        pTargetacre1.add(cbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel49.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel49.setText("TOTAL:");
        pTargetacre1.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        // BANCO total, held in lbTotalTargetaCre1, in the same (460,290) slot as the other tabs.
        lbTotalTargetaCre1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalTargetaCre1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaCre1.setText("0,00");
        pTargetacre1.add(lbTotalTargetaCre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel62.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel62.setText("SALDO DE DEUDA");
        pTargetacre1.add(jLabel62, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Number field of the BANCO tab: centred, empty at start, and placed at y=11, one pixel
        // lower than the card-number fields on the card tabs.
        txtNumtcredito1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumtcredito1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtcredito1FocusGained(evt);
            }
        });
        txtNumtcredito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcredito1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcredito1KeyTyped(evt);
            }
        });
        pTargetacre1.add(txtNumtcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 11, 220, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel9.setText("NUMERO");
        pTargetacre1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 11, -1, 20));

        // The key listener goes to whatever box cmbBanco refers to at this moment, which is the
        // one just created for this dialog.
        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        // The selector spans x=80 to 250, so it ends exactly where the ... button begins.
        pTargetacre1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 11, 170, -1));

        // The ... button has only an action listener; no key listener is attached to it in this
        // method.
        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // The button is 40 pixels wide, from x=250 to 290. The NUMERO caption follows at 320.
        pTargetacre1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 40, -1));

        // BANCO becomes tab index 6.
        tpFormaPago.addTab("F9: BANCO", pTargetacre1);

        // The VUELTO tab has three columns per currency: total change on the left at x=100, a
        // check box at x=260, and the returned amount on the right at x=290.
        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

        // Total change per currency, read-only, in rows at y=60, 100, 140, 180 and 220.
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

        // Each currency check box forwards clicks and key presses to its own handlers. The boxes
        // have no text, so the caption on the left of the row identifies them.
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

        // Header of the returned-cash column, which starts at x=290.
        jLabel77.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel77.setText("EFECTIVO DEVUELTO");
        panVuelto.add(jLabel77, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, -1, 20));

        // The returned amounts are created non-editable. A non-editable JTextField can still take
        // focus and receive key events, so the focus and key handlers attached below still fire.
        // Only typing is blocked until setEditable(true) is called.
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

        // Euro returned amount at y=220, read-only like the other returned amounts.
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

        // Change-tab row captions at x=20, from y=60 to 220 in 40-pixel steps, lined up with each
        // row's total-change and returned-cash fields.
        lbMoneda1Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Vuelto.setText("GUARANIES");
        panVuelto.add(lbMoneda1Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, 20));

        lbMoneda3Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Vuelto.setText("REAL");
        panVuelto.add(lbMoneda3Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 50, 20));

        lbMoneda5Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Vuelto.setText("EUROS");
        panVuelto.add(lbMoneda5Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, -1, 20));

        lbMoneda4Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Vuelto.setText("PESO ARG.");
        panVuelto.add(lbMoneda4Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, -1, 20));

        lbMoneda2Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Vuelto.setText("DOLAR");
        panVuelto.add(lbMoneda2Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 20));

        // Change becomes tab index 7, the last tab.
        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The tab pane spans x=20 to 650 and y=40 to 425 of the content pane. That leaves the area
        // from x=670 free for the summary panels.
        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 630, 385));

        // DEUDA panel on the right. Its figures span x=150 to 320; the captions start at x=20.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("DEUDA"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Captions in DEUDA are bold 12 and start at x=20 at their preferred width, so where each
        // ends depends on its text. Their right alignment has no visible effect at preferred
        // width.
        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        // JLabel is transparent by default, so setOpaque(true) is needed for the light blue
        // background to be painted. The same pair of calls appears on every summary figure.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        // The guaraní figure is the largest, 170x30 in 18-point bold. The other currencies use
        // 170x20 in 12-point, in rows at y=80, 110, 140 and 170.
        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        // The dolar figure starts with the text TOTAL A PAGAR rather than a number, so anything
        // reading it as an amount must expect that text until it is replaced.
        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Total.setText("TOTAL DOLAR:");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Total.setText("TOTAL REAL:");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Total.setText("TOTAL PESO");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Total.setText("TOTAL EURO:");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        // DEUDA panel placed at x=670 to 1000, y=0 to 200.
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 0, 330, 200));

        // The ENTREGA panel has the same inner geometry as DEUDA, so the figures of the two panels
        // line up vertically.
        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("ENTREGA"));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Guaraní figure of ENTREGA, in the same 18-point, 170x30 style as the guaraní debt
        // figure.
        lbSaldoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbSaldoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);
        jPanel5.add(lbSaldoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // ENTREGA captions repeat the five currencies with the Cobrado suffix, at y=20, 80, 110,
        // 140 and 170 like the DEUDA captions.
        lbMoneda1Cobrado.setText("TOTAL GUARANIES:");
        jPanel5.add(lbMoneda1Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        lbSaldodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldodolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);
        jPanel5.add(lbSaldodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Cobrado.setText("TOTAL DOLAR:");
        jPanel5.add(lbMoneda2Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbSaldoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);
        jPanel5.add(lbSaldoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Cobrado.setText("TOTAL REAL:");
        jPanel5.add(lbMoneda3Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbSaldopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldopeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);
        jPanel5.add(lbSaldopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Cobrado.setText("TOTAL PESO:");
        jPanel5.add(lbMoneda4Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbSaldoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoeuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);
        jPanel5.add(lbSaldoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Cobrado.setText("TOTAL EURO:");
        jPanel5.add(lbMoneda5Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        // ENTREGA panel placed below DEUDA, at y=210 to 410.
        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 210, 330, 200));

        // The buttons also use absolute positions inside jPanel2.
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // All three buttons use bold Arial at 12 points.
        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        // A key listener on each button keeps shortcut keys handled after focus has moved onto a
        // button.
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        // CANCELAR is second in the bar, at x=120, between GUARDAR and SALIR.
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, -1, -1));

        // GUARDAR is first in the bar, at x=10. Its action and key events go to
        // btnAceptarActionPerformed and btnAceptarKeyPressed.
        btnAceptar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnAceptar.setText("F5 GUARDAR");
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

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR ");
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
        // SALIR is fixed at 110 pixels wide, so the bar's contents end at x=350, inside jPanel2's
        // 370-pixel width.
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 110, -1));

        // Button bar at x=230 to 600, y=530 to 570, the lowest row of the dialog.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 530, 370, 40));

        // Title above the tabs: bold Arial 14 in dark blue (51,0,153), centred across 620 pixels.
        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(51, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 620, -1));

        // EXONERADO panel. The guaraní row at y=20 is 30 pixels tall; dolar, real, peso and euro
        // follow at y=70, 100, 130 and 160.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("EXONERADO"));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbExoneradoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoreal.setText("TOTAL A PAGAR");
        lbExoneradoreal.setOpaque(true);
        jPanel1.add(lbExoneradoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 170, 20));

        // EXONERADO captions use the EXO. prefix and start at x=10, not 20 as in the other summary
        // panels.
        lbMoneda3Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Exonerado.setText("EXO. REAL");
        jPanel1.add(lbMoneda3Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        lbExoneradodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradodolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradodolar.setText("TOTAL A PAGAR");
        lbExoneradodolar.setOpaque(true);
        jPanel1.add(lbExoneradodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 170, 20));

        lbMoneda2Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Exonerado.setText("EXO. DOLAR");
        jPanel1.add(lbMoneda2Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        // Guaraní exempted figure, 18-point and 30 pixels tall like the other guaraní figures.
        lbExoneradoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbExoneradoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoguarani.setText("0,00");
        lbExoneradoguarani.setOpaque(true);
        jPanel1.add(lbExoneradoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Exonerado.setText("EXO. GUARANI");
        jPanel1.add(lbMoneda1Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        lbExoneradopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradopeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradopeso.setText("TOTAL A PAGAR");
        lbExoneradopeso.setOpaque(true);
        jPanel1.add(lbExoneradopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 170, 20));

        lbMoneda4Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Exonerado.setText("EXO. PESO");
        jPanel1.add(lbMoneda4Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        lbExoneradoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoeuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoeuro.setText("TOTAL A PAGAR");
        lbExoneradoeuro.setOpaque(true);
        jPanel1.add(lbExoneradoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 170, 20));

        lbMoneda5Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Exonerado.setText("EXO. EURO");
        jPanel1.add(lbMoneda5Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        // EXONERADO panel placed at x=670, y=420 to 610, under ENTREGA.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 420, 330, 190));

        // Interest panel at x=350 to 650, y=430 to 480, just below the tab pane.
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Caption in the default font, unlike the bold captions elsewhere.
        jLabel2.setText("TOTAL INTERES:");
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

        // lbInteres is right-aligned and made opaque so its colour shows. It is 160x30 at x=140
        // inside its panel.
        lbInteres.setBackground(new java.awt.Color(111, 197, 254));
        lbInteres.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbInteres.setText("0,00");
        lbInteres.setOpaque(true);
        jPanel4.add(lbInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 160, 30));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 300, 50));

        // Receipt-number field at x=489 to 649, y=490, to the right of its caption.
        jTextFieldNumerorecibointerno.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldNumerorecibointerno.setText("0");
        // Focus gained and lost on the receipt number go to dedicated handlers. No key listener is
        // attached to this field in this method.
        jTextFieldNumerorecibointerno.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldNumerorecibointernoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldNumerorecibointernoFocusLost(evt);
            }
        });
        getContentPane().add(jTextFieldNumerorecibointerno, new org.netbeans.lib.awtextra.AbsoluteConstraints(489, 490, 160, -1));

        // The caption spans x=344 to 444, leaving a 45-pixel gap before the field at 489.
        jLabel3.setText("NUMERO REC. INT.:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(344, 490, 100, -1));

        // The outer size of 1026x638 has to contain every absolute coordinate. The right-hand
        // panels end at x=1000 and the EXONERADO panel at y=610 of the content pane; the window
        // border and title bar take the rest.
        setSize(new java.awt.Dimension(1026, 638));
        // Passing null centres the dialog on the screen. This call has to come after setSize,
        // because centring uses the current size; a window still at zero size would have its
        // corner placed at the screen centre.
        setLocationRelativeTo(null);
    }



    //Variables usadas para los formularios.
	/**
	 * Although declared after the handlers, this field initializer runs during construction before
	 * any constructor body code, so ut is ready before any event handler can fire.
	 */
    private utGen ut=new utGen();
 
    /**
     * Selecting all on focus lets a typed value replace the current "0,00" instead of being
     * appended to it.
     */
    private void txtDefectivoeuroFocusGained(FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * The order matters: the empty check comes first so calculaEeuro never reads an empty string,
     * and the reformat comes last, so the calculation sees the text as typed and only the display
     * is normalised afterwards.
     */
    private void txtDefectivoeuroFocusLost(FocusEvent evt) {
        if(txtDefectivoeuro.getText().equals(""))    txtDefectivoeuro.setText("0,00");
        calculaEeuro();
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    /**
     * Euro is the last field of the Defectivo chain (dolar, real, peso, euro), so Enter here
     * leaves the group for the tab pane.
     */
    private void txtDefectivoeuroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tpFormaPago.requestFocus();
        }
        // Runs for every key, Enter included, so botonGen also sees the key that just moved focus.
        botonGen(evt);
    }

    /**
     * ut.soloDecimales decides whether the typed character is kept; the same filter guards every
     * amount field in the three groups.
     */
    private void txtDefectivoeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    private void txtDefectivodolarFocusLost(FocusEvent evt) {
        if(txtDefectivodolar.getText().equals(""))    txtDefectivodolar.setText("0,00");
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    private void txtDefectivodolarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivodolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivorealFocusGained(FocusEvent evt) {
        txtDefectivoreal.selectAll();
    }

    private void txtDefectivorealFocusLost(FocusEvent evt) {
        if(txtDefectivoreal.getText().equals(""))    txtDefectivoreal.setText("0,00");
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
    }

    private void txtDefectivorealKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivorealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivopesoFocusGained(FocusEvent evt) {
        txtDefectivopeso.selectAll();
    }

    private void txtDefectivopesoFocusLost(FocusEvent evt) {
        if(txtDefectivopeso.getText().equals(""))    txtDefectivopeso.setText("0,00");
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    /**
     * Enter from peso goes forward to euro, keeping the same suffix order used by the Dtdeb and
     * Dnota chains.
     */
    private void txtDefectivopesoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Toggling the group check box enables or disables the whole Defectivo group through
     * habilitaEfectivo; on enabling, focus lands on the guarani field, the first of the group.
     */
    private void cbEfectivoActionPerformed(ActionEvent evt) {
        if (cbEfectivo.isSelected())
        {
            // The second argument is 0 on enabling and 1 on disabling; its use lies inside
            // habilitaEfectivo, so keep both arguments paired exactly as they are when changing
            // either branch.
            habilitaEfectivo(true,0);
            txtDefectivoguarani.requestFocus();
            // Selecting explicitly here means the guarani field's current text is replaced by the
            // first keystroke.
            txtDefectivoguarani.selectAll();
        }
        else
        {
            habilitaEfectivo(false,1);
        }
    }
    /**
     * The check box itself has no Enter behaviour; only the botonGen shortcuts apply while it has
     * focus.
     */
    private void cbEfectivoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }
    private void txtDtdebeuroFocusGained(FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    /**
     * Same cycle as the Defectivo fields, but the value feeds calculaTdeuro, the Dtdeb group's own
     * calculation for this suffix.
     */
    private void txtDtdebeuroFocusLost(FocusEvent evt) {
        if(txtDtdebeuro.getText().equals(""))    txtDtdebeuro.setText("0,00");
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    private void txtDtdebeuroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebguaraniFocusGained(FocusEvent evt) {
        txtDtdebguarani.selectAll();
    }

    /**
     * In the Dtdeb chain guarani is the first amount field, reached from txtNumtdebito, and Enter
     * carries on to dolar.
     */
    private void txtDtdebguaraniFocusLost(FocusEvent evt) {
        if(txtDtdebguarani.getText().equals(""))    txtDtdebguarani.setText("0,00");
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    private void txtDtdebguaraniKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebdolarFocusGained(FocusEvent evt) {
        txtDtdebdolar.selectAll();
    }

    private void txtDtdebdolarFocusLost(FocusEvent evt) {
        if(txtDtdebdolar.getText().equals(""))    txtDtdebdolar.setText("0,00");
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebreal.requestFocus();
            
        }
        botonGen(evt);
    }

    private void txtDtdebdolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebrealFocusGained(FocusEvent evt) {
        txtDtdebreal.selectAll();
    }

    private void txtDtdebrealFocusLost(FocusEvent evt) {
        if(txtDtdebreal.getText().equals(""))    txtDtdebreal.setText("0,00");
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebrealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebpesoFocusGained(FocusEvent evt) {
        txtDtdebpeso.selectAll();
    }

    private void txtDtdebpesoFocusLost(FocusEvent evt) {
        if(txtDtdebpeso.getText().equals(""))    txtDtdebpeso.setText("0,00");
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enabling the Dtdeb group puts focus on cmbTdebito first, so the path runs combo, then
     * txtNumtdebito, then the amounts from guarani to euro.
     */
    private void cbTdebitoActionPerformed(ActionEvent evt) {
        if (cbTdebito.isSelected())
        {
            habilitaTdebito(true,0);
            cmbTdebito.requestFocus();
        }
        else
        {
            habilitaTdebito(false,1);
        }
    }

    private void cbTdebitoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter on the combo moves to the number field; any other key just goes to botonGen.
     */
    private void cmbTdebitoKeyPressed(KeyEvent evt) {

        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtNumtdebito.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    /**
     * Enter from the number field jumps into the first Dtdeb amount, which links the entry fields
     * into one Enter chain.
     */
    private void txtNumtdebitoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Caps the field at 16 characters and lets only whole-number characters through.
     */
    private void txtNumtdebitoKeyTyped(KeyEvent evt) {
        String quantity = txtNumtdebito.getText();
        int teclas=evt.getKeyChar();
       // Once the text already holds 16 characters and none is selected, the typed character is
       // consumed unless it is delete; for example, with 16 digits present, typing 7 leaves the
       // text unchanged.
       if (quantity.length()==16 && txtNumtdebito.getSelectedText() == null && teclas!=KeyEvent.VK_DELETE)
        {
            evt.consume();
        }
        else if(quantity.length()>16){
          System.err.println("Character length is greater then specified in the database.");
        }

        // soloEnteros runs even after the length check has consumed the event.
        ut.soloEnteros(evt);
    }

    private void txtDnotaeuroFocusGained(FocusEvent evt) {
        txtDnotaeuro.selectAll();
    }

    /**
     * Third group with the same cycle; calculaNeuro is this group's calculation for the euro
     * suffix.
     */
    private void txtDnotaeuroFocusLost(FocusEvent evt) {
        if(txtDnotaeuro.getText().equals(""))    txtDnotaeuro.setText("0,00");
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
    }

    private void txtDnotaeuroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotaguaraniFocusGained(FocusEvent evt) {
        txtDnotaguarani.selectAll();
    }

    private void txtDnotaguaraniFocusLost(FocusEvent evt) {
        if(txtDnotaguarani.getText().equals(""))    txtDnotaguarani.setText("0,00");
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
    }

    private void txtDnotaguaraniKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotadolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotadolarFocusGained(FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    private void txtDnotadolarFocusLost(FocusEvent evt) {
        if(txtDnotadolar.getText().equals(""))    txtDnotadolar.setText("0,00");
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotareal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotadolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotarealFocusGained(FocusEvent evt) {
        txtDnotareal.selectAll();
    }

    private void txtDnotarealFocusLost(FocusEvent evt) {
        if(txtDnotareal.getText().equals(""))    txtDnotareal.setText("0,00");
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotapesoFocusGained(FocusEvent evt) {
        txtDnotapeso.selectAll();
    }

    private void txtDnotapesoFocusLost(FocusEvent evt) {
        if(txtDnotapeso.getText().equals(""))    txtDnotapeso.setText("0,00");
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }

    /**
     * Peso passes Enter on to euro, and euro in turn leaves for tpFormaPago, matching the other
     * two groups.
     */
    private void txtDnotapesoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotaeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotapesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Same pattern as the other group check boxes: habilitaNota with true,0 or false,1, and on
     * enabling, focus goes to the guarani field of the Dnota group.
     */
    private void cbNotaActionPerformed(ActionEvent evt) {
        if (cbNota.isSelected())
        {
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }
        else
        {
            habilitaNota(false,1);
        }
    }

    private void cbNotaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * tpFormaPago is where every group's Enter chain ends; from here keys reach only botonGen.
     */
    private void tpFormaPagoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        cancelar();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Both the mouse and the Enter key in btnAceptarKeyPressed lead here, so confirmaPago is the
     * single path that accepts the payment.
     */
    private void btnAceptarActionPerformed(ActionEvent evt) {
        confirmaPago();
    }

    private void btnAceptarKeyPressed(KeyEvent evt) {
        // doClick fires the button's action event, so Enter on the focused button calls
        // confirmaPago just as a mouse click would.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        // botonGen is still called after the click, so it receives the same Enter too.
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * The chkVue boxes behave like a radio group that can also be fully unchecked: checking one
     * makes its txtEntvue field editable, focuses it and pre-fills it from the matching txtTotvue
     * field, while the other four are unchecked, locked and reset to "0,00".
     */
    private void chkVueguaraniActionPerformed(ActionEvent evt) {
        if(chkVueguarani.isSelected()){
          txtEntvueguarani.setEditable(true);
          txtEntvueguarani.requestFocus();
          txtEntvueguarani.setText(txtTotvueguarani.getText());
          
          // setSelected(false) does not fire an ActionEvent, so the other boxes' else branches
          // never run; that is why this handler resets each of their fields itself, and a new
          // suffix needs its reset added to all five handlers.
          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);
          
          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);

        }else{
          txtEntvueguarani.setEditable(false);
          txtEntvueguarani.setText("0,00");
        }
    }

    /**
     * Mirror of the guarani handler with dolar as the active suffix; prefill comes from
     * txtTotvuedolar.
     */
    private void chkVuedolarActionPerformed(ActionEvent evt) {
        if(chkVuedolar.isSelected()){
          txtEntvuedolar.setEditable(true);
          txtEntvuedolar.requestFocus();
          txtEntvuedolar.setText(txtTotvuedolar.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);
          
          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);

          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);
          
        }else{
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");
        }
    }

    /**
     * Mirror of the guarani handler with real as the active suffix; prefill comes from
     * txtTotvuereal.
     */
    private void chkVuerealActionPerformed(ActionEvent evt) {
        if(chkVuereal.isSelected()){
          txtEntvuereal.setEditable(true);
          txtEntvuereal.requestFocus();
          txtEntvuereal.setText(txtTotvuereal.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);

          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);

          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);

        }else{
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");
        }

    }

    /**
     * Mirror of the guarani handler with peso as the active suffix; prefill comes from
     * txtTotvuepeso.
     */
    private void chkVuepesoActionPerformed(ActionEvent evt) {
        if(chkVuepeso.isSelected()){
          txtEntvuepeso.setEditable(true);
          txtEntvuepeso.requestFocus();
          txtEntvuepeso.setText(txtTotvuepeso.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);

          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);

        }else{
          txtEntvuepeso.setEditable(false);
          txtEntvuepeso.setText("0,00");
        }
    }

    /**
     * Mirror of the guarani handler with euro as the active suffix; prefill comes from
     * txtTotvueeuro.
     */
    private void chkVueeuroActionPerformed(ActionEvent evt) {
        if(chkVueeuro.isSelected()){
          txtEntvueeuro.setEditable(true);
          txtEntvueeuro.requestFocus();
          txtEntvueeuro.setText(txtTotvueeuro.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);

          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);
          
        }else{
          txtEntvueeuro.setEditable(false);
          txtEntvueeuro.setText("0,00");
        }
    }

    private void txtEntvueguaraniFocusGained(FocusEvent evt) {
        txtEntvueguarani.selectAll();
    }

    /**
     * Unlike the payment fields, losing focus here runs no calculation; the text is only defaulted
     * or reformatted.
     */
    private void txtEntvueguaraniFocusLost(FocusEvent evt) {
        // The empty case returns before the ut round trip, so cambNumero never parses an empty
        // string from this field.
        if(txtEntvueguarani.getText().equals("")) txtEntvueguarani.setText("0,00");
        else    txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
    }

    private void txtEntvuedolarFocusGained(FocusEvent evt) {
        txtEntvuedolar.selectAll();
    }

    /**
     * Same default-or-reformat rule as the guarani change field, with no calculation.
     */
    private void txtEntvuedolarFocusLost(FocusEvent evt) {
        if(txtEntvuedolar.getText().equals("")) txtEntvuedolar.setText("0,00");
        else    txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
    }

    private void txtEntvuerealFocusGained(FocusEvent evt) {
        txtEntvuereal.selectAll();
    }

    /**
     * Same default-or-reformat rule as the other change fields.
     */
    private void txtEntvuerealFocusLost(FocusEvent evt) {
        if(txtEntvuereal.getText().equals("")) txtEntvuereal.setText("0,00");
        else    txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }

    /**
     * Selecting all lets a typed value replace the amount pre-filled from txtTotvuepeso.
     */
    private void txtEntvuepesoFocusGained(FocusEvent evt) {
        txtEntvuepeso.selectAll();
    }
	/**
	 * Running guaraní sum of everything collected so far. Each handler shifts it by a delta
	 * instead of recomputing it from all fields, so the stored per-field values must stay in step
	 * with it.
	 */
	private double saldo;
	
	/**
	 * Blank text becomes 0,00; anything else is round-tripped through cambNumero and cambDecimal.
	 * Unlike the payment amount fields, no calcula method runs here.
	 */
	private void txtEntvuepesoFocusLost(FocusEvent evt) {
		if (txtEntvuepeso.getText().equals("")){
			
			txtEntvuepeso.setText("0,00");
			
		}
		else{
			txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
		}
	}
	
	/**
	 * The keyTyped handlers all pass the event to ut.soloDecimales, which can consume it before
	 * the character reaches the field.
	 */
	private void txtEntvueguaraniKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	
	private void txtEntvuedolarKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}
	
	private void txtEntvuerealKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtEntvuepesoKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtEntvueeuroKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}
	
	/**
	 * These keyPressed handlers forward every key to botonGen, so the shared key handling applies
	 * to the whole form and not only to the focused field.
	 */
	private void chkVueguaraniKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvueguaraniKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVuedolarKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvuedolarKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVuerealKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVuepesoKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvuepesoKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvuerealKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void chkVueeuroKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void txtEntvueeuroKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}
	
	/**
	 * doClick toggles the box and fires its action listeners as if clicked, so cash entry starts
	 * active only when the box is unchecked at open time.
	 */
	private void formWindowOpened(WindowEvent evt) {
		
		cbEfectivo.doClick();
		
		}
	private void txtDefectivoguaraniFocusGained(FocusEvent evt) {
		txtDefectivoguarani.selectAll();
		
	}

	/**
	 * Order matters: blank is replaced with 0,00 first so calculaEGuarani never sees empty text,
	 * and the reformat runs last, after the calculation has used the text as typed.
	 */
	private void txtDefectivoguaraniFocusLost(FocusEvent evt) {
		
		if (txtDefectivoguarani.getText().equals("")){
			
			txtDefectivoguarani.setText("0,00");
		}
		
		calculaEGuarani();
		txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
	}

	/**
	 * Enter advances to the dollar cash field; botonGen still runs for every key, Enter included.
	 */
	private void txtDefectivoguaraniKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
			txtDefectivodolar.requestFocus();
        }
		
		botonGen(evt);
	}

	/**
	 * Rewrites the whole text with ut.mascaraDecimal on every key release, so the mask is applied
	 * while typing and not only when focus leaves.
	 */
	private void txtDefectivoguaraniKeyReleased(KeyEvent evt) {
		
	    txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
	    
	}

	private void txtDefectivoguaraniKeyTyped(KeyEvent evt) {
		
		ut.soloDecimales(evt);
	    
	}

	private void jTextFieldNumerorecibointernoFocusGained(FocusEvent evt) {
		
		jTextFieldNumerorecibointerno.selectAll();
	}

	private void jTextFieldNumerorecibointernoFocusLost(FocusEvent evt) {
		
		if(ut.trim(jTextFieldNumerorecibointerno.getText()).length() == 0){
			
			jTextFieldNumerorecibointerno.setText("0");
		}
		
	}

	private void txtDefectivodolarKeyReleased(KeyEvent evt) {
		txtDefectivodolar.setText(ut.mascaraDecimal(txtDefectivodolar.getText()));
	}

	private void txtDefectivorealKeyReleased(KeyEvent evt) {
        txtDefectivoreal.setText(ut.mascaraDecimal(txtDefectivoreal.getText()));
	}

	private void txtDefectivopesoKeyReleased(KeyEvent evt) {
		txtDefectivopeso.setText(ut.mascaraDecimal(txtDefectivopeso.getText()));
	}

	private void txtDefectivoeuroKeyReleased(KeyEvent evt) {
		txtDefectivoeuro.setText(ut.mascaraDecimal(txtDefectivoeuro.getText()));
	}

	private void txtDtcreeuro1FocusGained(FocusEvent evt) {
		txtDtcreeuro1.selectAll();
	}

	private void txtDtcreeuro1FocusLost(FocusEvent evt) {
		if (txtDtcreeuro.getText().equals("")){
			
			txtDtcreeuro.setText("0,00");
		}
		
		calculaTceuro();
		txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
	}

	private void txtDtcreeuro1KeyPressed(KeyEvent evt) {
	}

	private void txtDtcreeuro1KeyTyped(KeyEvent evt) {
	}

	private void txtDtcreguarani1FocusGained(FocusEvent evt) {
		txtDtcreguarani1.selectAll();
	}

	/**
	 * Bank guarani amount: same default-calculate-reformat order as the cash fields, using
	 * calculaBaguarani.
	 */
	private void txtDtcreguarani1FocusLost(FocusEvent evt) {
		if (txtDtcreguarani1.getText().equals("")){
			
			txtDtcreguarani1.setText("0,00");
		}
		
		calculaBaguarani();
		txtDtcreguarani1.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani1.getText())));
		
	}

	/**
	 * Enter moves to the bank dollar field; the bank form's chain ends there because the later
	 * bank keyPressed handlers are empty.
	 */
	private void txtDtcreguarani1KeyPressed(KeyEvent evt) {
		
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcredolar1.requestFocus();
        }
	
		botonGen(evt);
	}

	private void txtDtcreguarani1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcredolar1FocusGained(FocusEvent evt) {
		txtDtcredolar1.selectAll();
	}

	private void txtDtcredolar1FocusLost(FocusEvent evt) {
		if (txtDtcredolar1.getText().equals("")){
			
			txtDtcredolar1.setText("0,00");
		}
		
		calculaBadolar();
		txtDtcredolar1.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar1.getText())));
		
	}

	private void txtDtcredolar1KeyPressed(KeyEvent evt) {
		
	}

	private void txtDtcredolar1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcrereal1FocusGained(FocusEvent evt) {
		txtDtcrereal1.selectAll();
	}

	private void txtDtcrereal1FocusLost(FocusEvent evt) {
		
		if (txtDtcrereal1.getText().equals("")){
		
			txtDtcrereal1.setText("0,00");
		
		}
		
		calculaBareal();
		txtDtcrereal1.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal1.getText())));
	}

	private void txtDtcrereal1KeyPressed(KeyEvent evt) {
		
	}

	private void txtDtcrereal1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcrepeso1FocusGained(FocusEvent evt) {
		txtDtcrepeso1.selectAll();
	}

	private void txtDtcrepeso1FocusLost(FocusEvent evt) {
		if (txtDtcrepeso1.getText().equals("")){
			
			txtDtcrepeso1.setText("0,00");
		}
		
		calculaBapeso();
		txtDtcrepeso1.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso1.getText())));
		
	}

	private void txtDtcrepeso1KeyPressed(KeyEvent evt) {
		
	}

	private void txtDtcrepeso1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	/**
	 * Checking the box enables the bank controls and focuses the bank combo; unchecking disables
	 * them. habilitaBanco, habilitaTcredito and habilitaCheque all take 0 as the second argument
	 * when enabling and 1 when disabling.
	 */
	private void cbBancoActionPerformed(ActionEvent evt) {
		
		if (cbBanco.isSelected()){
			
            if (cbEfectivo.isSelected()){
				
            	// Only a warning: if cash is selected and the guarani balance parses above zero,
            	// the message is shown but the bank form is still enabled.
            	if (ut.cambNumero(lbSaldoguarani.getText()) > 0){
            	
            		JOptionPane.showMessageDialog(null, "Hay efectivo ingresado, Verificar!");
            	}
            }
			
			habilitaBanco(true,0);
			cmbBanco.requestFocus();
			

		}else{
			
			habilitaBanco(false,1);
	
		}
		
		
	}

	private void cbBancoKeyPressed(KeyEvent evt) {
	}

	private void txtNumtcredito1FocusGained(FocusEvent evt) {
		
	}

	private void txtNumtcredito1KeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtNumtcredito1KeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcreguarani1.requestFocus();
        }
	
		botonGen(evt);
		
	}

	private void cmbBancoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtNumtcredito1.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcreguarani1KeyReleased(KeyEvent evt) {
		txtDtcreguarani1.setText(ut.mascaraDecimal(txtDtcreguarani1.getText()));
	}

	private void txtDtcredolar1KeyReleased(KeyEvent evt) {
		txtDtcredolar1.setText(ut.mascaraDecimal(txtDtcredolar1.getText()));
	}

	private void txtDtcrereal1KeyReleased(KeyEvent evt) {
		txtDtcrereal1.setText(ut.mascaraDecimal(txtDtcrereal1.getText()));
	}

	/**
	 * Opens the bank maintenance dialog as modal with no owner.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {

    AbmBanco ban= new AbmBanco(null,true);
	// movi is static, so it is set on the class after construction and before show; the modal show
	// then blocks until that dialog closes.
	AbmBanco.movi = 1;
	ban.show();
	}

	private void cmbTcreditoKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtNumtcredito.requestFocus();
        }
		
		botonGen(evt);
	}

	private void txtNumtcreditoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcreguarani.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtNumtcreditoKeyTyped(KeyEvent evt) {
		
		 // card number is limited to 16 digits
		 String text = txtNumtcredito.getText();

		  int length = text.length();

		  // At exactly 16 characters the event is consumed so the character is not inserted;
		  // ut.soloEnteros still runs on the same event afterwards.
		  if (length == 16) {

		      if (txtNumtcredito.getSelectedText() == null && evt.getKeyChar() != KeyEvent.VK_DELETE) {

		          evt.consume();

		      }
		  } else if (length > 16) {

		      // Text longer than 16, for example pasted, is only reported on standard error and
		      // left unchanged.
		      System.err.println("Character length is greater then specified in the database.");

		  }
		ut.soloEnteros(evt);
	}

	private void txtNumtcreditoFocusGained(FocusEvent evt) {
		txtNumtcredito.selectAll();
	}

	private void cbTcreditoKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	/**
	 * Checking the box enables the card fields and focuses the card combo, which starts the chain
	 * card combo, card number, guarani, dollar, real, peso, euro.
	 */
	private void cbTcreditoActionPerformed(ActionEvent evt) {
		
        if (cbTcredito.isSelected()){
			
			habilitaTcredito(true,0);
			cmbTcredito.requestFocus();

		}else{
			
		habilitaTcredito(false,1);
			
		}
		
	}

	private void txtDtcrepesoKeyTyped(KeyEvent evt) {
		
		ut.soloDecimales(evt);
	}

	private void txtDtcrepesoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcreeuro.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcrepesoFocusLost(FocusEvent evt) {
		
		if (txtDtcrepeso.getText().equals("")){
		
			txtDtcrepeso.setText("0,00");
		}
		calculaTcpeso();
		txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
        
	
	}

	private void txtDtcrepesoFocusGained(FocusEvent evt) {
		txtDtcrepeso.selectAll();
	}

	private void txtDtcrerealKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcrerealKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcrepeso.requestFocus();
        }
		
		botonGen(evt);
	}

	private void txtDtcrerealFocusLost(FocusEvent evt) {
		if (txtDtcrereal.getText().equals("")){
		
			txtDtcrereal.setText("0,00");
			
		}
		calculaTcreal();
		txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
		
	}

	private void txtDtcrerealFocusGained(FocusEvent evt) {
		txtDtcrereal.selectAll();
	}

	private void txtDtcredolarKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcredolarKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcrereal.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcredolarFocusLost(FocusEvent evt) {
		
		if (txtDtcredolar.getText().equals("")){
		
			txtDtcredolar.setText("0,00");
			
		}
		
		calculaTcdolar();
		txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
		
	}

	private void txtDtcredolarFocusGained(FocusEvent evt) {
		txtDtcredolar.selectAll();
	}

	private void txtDtcreguaraniKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcreguaraniKeyPressed(KeyEvent evt) {
	
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDtcredolar.requestFocus();
		}
		botonGen(evt);
		
		
	}

	private void txtDtcreguaraniFocusLost(FocusEvent evt) {
		
		if (txtDtcreguarani.getText().equals("")){
		
			txtDtcreguarani.setText("0,00");
			
		}
		calculaTcguarani();
		txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
		
        
	}

	private void txtDtcreguaraniFocusGained(FocusEvent evt) {
		txtDtcreguarani.selectAll();
	}

	private void txtDtcreeuroKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDtcreeuroKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            // Euro is the last card field, so Enter returns focus to the tab pane rather than to
            // another amount.
            tpFormaPago.requestFocus();
        }
		
		botonGen(evt);
		
	}

	private void txtDtcreeuroFocusLost(FocusEvent evt) {
		
		if (txtDtcreeuro.getText().equals("")){
		
			txtDtcreeuro.setText("0,00");
			
		}
		
		calculaTceuro();
		txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
		
	}

	private void txtDtcreeuroFocusGained(FocusEvent evt) {
		txtDtcreeuro.selectAll();
	}

	private void cbChequeKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	/**
	 * Checking opens the cheque entry dialog with this dialog as owner; unchecking disables the
	 * cheque fields and discards the cheque list.
	 */
	private void cbChequeActionPerformed(ActionEvent evt) {
	
		if (cbCheque.isSelected()) {
			
			AbmChequereci cheque= new AbmChequereci(this,true);
			// Passes only the uncovered part of the total, e.g. total 80000 and saldo 30000 gives
			// 50000.
			cheque.setTotal(total-saldo);
			cheque.show();
			
		}else{
			
			habilitaCheque(false,1);
		    cheques=null;
		}
		
	}

	private void txtDchequepesoKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequepesoKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequeeuro.requestFocus();
		}
		botonGen(evt);
		
	}

	/**
	 * Cheque peso amount: blank becomes 0,00, calculaCpeso runs, then the text is reformatted.
	 */
	private void txtDchequepesoFocusLost(FocusEvent evt) {
		if (txtDchequepeso.getText().equals("")){
		
			txtDchequepeso.setText("0,00");
			
		}
		
		calculaCpeso();
		txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
		
	}

	private void txtDchequepesoFocusGained(FocusEvent evt) {
		txtDchequepeso.selectAll();
	}

	private void txtDchequerealKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequerealKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequepeso.requestFocus();
		}
		
		botonGen(evt);
	}
	
	private void txtDchequerealFocusLost(FocusEvent evt) {
		if (txtDchequereal.getText().equals("")){
			
			txtDchequereal.setText("0,00");
		}
		
		calculaCreal();
		txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
	}

	private void txtDchequerealFocusGained(FocusEvent evt) {
		txtDchequereal.selectAll();
	}

	private void txtDchequedolarKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequedolarKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequereal.requestFocus();
		}
		
		botonGen(evt);
	}

	private void txtDchequedolarFocusLost(FocusEvent evt) {
		if (txtDchequedolar.getText().equals("")){
		
			txtDchequedolar.setText("0,00");
			
		}
		
		calculaCdolar();
		txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
		
	}

	private void txtDchequedolarFocusGained(FocusEvent evt) {
		txtDchequedolar.selectAll();
	}

	private void txtDchequeguaraniKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDchequeguaraniKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            txtDchequedolar.requestFocus();
		}
		
		botonGen(evt);
	}

	private void txtDchequeguaraniFocusLost(FocusEvent evt) {
		if (txtDchequeguarani.getText().equals("")){
		
			txtDchequeguarani.setText("0,00");
			
		}
		
		
		calculaCguarani();
		txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
		
	}

	private void txtDchequeguaraniFocusGained(FocusEvent evt) {
		txtDchequeguarani.selectAll();
	}

	private void txtDchequeeuroKeyTyped(KeyEvent evt) {
		
		ut.soloDecimales(evt);
	}

	private void txtDchequeeuroKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			
            // Last cheque field: Enter returns focus to the tab pane.
            tpFormaPago.requestFocus();
		}
		botonGen(evt);
		
	}

	private void txtDchequeeuroFocusLost(FocusEvent evt) {
		if (txtDchequeeuro.getText().equals("")){
			
			txtDchequeeuro.setText("0,00");
		}
		
		calculaCeuro();
		txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
		
	}

	private void txtDchequeeuroFocusGained(FocusEvent evt) {
		txtDchequeeuro.selectAll();
	}

	/**
	 * Runs the dialog on its own: it is built on the event dispatch thread with no owner and as
	 * modal, and setVisible blocks inside run until it closes.
	 */
	public static void main(String[] args) {
		
	EventQueue.invokeLater(new Runnable() {
	  @Override
	  public void run() {
	    FormCobroCuentachapa dialog = new FormCobroCuentachapa(null, true);
	  
	      dialog.addWindowListener(new WindowAdapter() {
	        @Override
	        public void windowClosing(WindowEvent e) {
	          // Closing the window ends the whole JVM, which fits only this standalone launch.
	          System.exit(0);
	        }
	 
	      });
	 
	      dialog.setVisible(true);
	  }
	});
	}
	/**
	 * Per-currency amounts grouped by payment form; the suffixes follow the same five currencies
	 * as the entry fields, and the tc group has no euro entry.
	 */
	private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    /**
     * Last value read from each amount field, kept in that field's own currency rather than
     * converted; a calcula method needs it to remove the field's old contribution before adding
     * the new one. The c, tc, td, n and ba groups belong to the cheque, credit card, debit card,
     * note and bank calcula methods respectively, and totaleeuro belongs to calculaEeuro.
     */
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

	private double totalbaguarani;
	private double totalbadolar;
	private double totalbareal;
	private double totalbapeso;
	private double totalbaeuro;

	/**
	 * Guaraní total of the cash part only, kept alongside saldo with the same deltas.
	 */
	private double totalefectivo;
        
        private double totalcheque;

        private double totaltcredito;
        private double totalbaredito;
	private double totaltdebito;
        private double totalnota;
        
    /**
     * Written as the user on every ledger row produced by insertaIngreso.
     */
   	private int usuario;
        private int cobrador;   
       
        /**
         * Both records are fetched when each dialog instance is created, because field
         * initializers run during construction.
         */
        InteresVO inte = DAOInteres.buscaInt();
    /**
     * Read once, when the dialog object is created. Its deposit setting is stamped on every
     * payment, so configuration changes after that are not seen by this instance.
     */
        private PanControlVO conf = DAOPanControl.busca();

    /**
     * Payment date, read by position as day, month and year (characters 0-1, 3-4 and 6-9), so it
     * must be at least ten characters in that layout.
     */
        private String fecha = "";
    /**
     * Interest actually paid. A positive value makes cargaPago2 reserve a second receipt number.
     */
        private double totintpagado = 0.0;
        private String numeroventa = "";
    /**
     * Prefix of the installment column on partial receipts, shown as ncpp followed by "/Parc.".
     */
        private String ncpp = "";
    /**
     * Currency code stored as-is on the payment; starts at 0.
     */
        private int moneda = 0;
    /**
     * Largest number of days of delay seen; it only ever grows.
     */
        private int mayordiaAtrazo = 0;
    /**
     * 0 selects the delivery-receipt format (ticketEntrega or runReportEnt) for operation 4; any
     * other value selects the normal installment format.
     */
        private int entrega = 0;
        /**
         * Static, so these values are shared by every instance of this dialog and are not per
         * payment.
         */
        public static int verchapa = 0;
    /**
     * Static, so every instance of the dialog shares it; when 1, ticket printing switches to the
     * judicial layout and replaces the amount in slot 3 with the shown label text.
     */
        public static int verjudiciales = 0;
    /**
     * Description given to positive OTRO INGRESO rows (type 6); it stays empty unless setDescri is
     * called first.
     */
        private String otroingreso = "";
    /**
     * Replaces the item list in slot 15 only on the operation-10 chapa ticket.
     */
        private String detallechapa = "";

	/**
	 * Currency code 1 is passed to ut as default 0, and every other code is passed unchanged; the
	 * raw code is still stored in moneda. For example, setMoneda(1) gives ut default 0 and moneda
	 * 1, while setMoneda(3) gives 3 for both.
	 */
	public void setMoneda(int moneda) {
		System.out.println("*moneda " + moneda);
		if (moneda == 1) {
			ut.setDefMoneda(0);
		} else {
			ut.setDefMoneda(moneda);
		}
		this.moneda = moneda;
	}

	//Metodo que habilita los pagos
	private void habilitaPago(boolean t, int i) {
		// t enables or disables the inputs of each payment form, and i chooses whether the forms
		// are also reset (1) or only toggled (0), as habilitaEfectivo shows for cash.
		// calculaVuelto passes 0; with 1 the cash handlers would run and call calculaVuelto again
		// from inside itself.
		habilitaEfectivo(t,i);
		habilitaCheque(t,i);
		habilitaTcredito(t,i);
		habilitaTdebito(t,i);
                habilitaNota(t,i);
		habilitaBanco(t,i);
	}
	
	private void cancelar() {
		// The modal dialog blocks in show() until it is answered, and only a return status of 1
		// goes on to the reset.
		DialogoAviso d=new DialogoAviso(this,true,"Desea Cancelar pago?");
		d.show();
		if(d.getReturnStatus()==DialogoAviso.RET_OK){
		    try {//Cancelamos todas las Transacciones

			    // With i = 1 the cash fields are zeroed and each cash handler runs again, so the
			    // earlier amounts are subtracted out of saldo and totalefectivo before ini() is
			    // called.
			    habilitaPago(false,1);
                            cheques=null;                            
                        ini();    
                    }
		     catch (Exception e) {
			    e.printStackTrace();
			    }
		    }
	}
       

	private void botonGen(KeyEvent evento) {
		/*
		 * Se configura las teclas de atajos para pago
		 * F2 - Efectivo
		 * F3 - Cheque
		 * F4 - TC
		 * F6 - TD
		 * F7 - Nota
		 * F5 - Acepta el Pago
		 * F8 - Cancelar Pago
		 * F11 - Salir
		 * */
	
		
		if (evento.getKeyCode()==KeyEvent.VK_F2){
			// Each shortcut selects the tab first and then calls doClick. doClick fires the
			// checkbox listeners as a real click does and toggles the box, so pressing the same
			// key twice switches that form back. A KeyEvent carries a single key code, so at most
			// one of these separate ifs matches.
			tpFormaPago.setSelectedIndex(1);
			this.cbEfectivo.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F3){
			tpFormaPago.setSelectedIndex(2);
			this.cbCheque.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F4){
			tpFormaPago.setSelectedIndex(3);
			this.cbTcredito.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F6){
			tpFormaPago.setSelectedIndex(4);
			this.cbTdebito.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F7){
			tpFormaPago.setSelectedIndex(5);
			this.cbNota.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F5){
		     btnAceptar.doClick();		
		}
		if (evento.getKeyCode()==KeyEvent.VK_F8){
			btnCancelar.doClick();
		}
		if (evento.getKeyCode()==KeyEvent.VK_F11){
			salir();
		}
	}
       
	/**
	 * Closes the dialog only after the user confirms; any other answer leaves it open with its
	 * entered amounts intact.
	 */
	private void salir() {
		DialogoAviso d=new DialogoAviso(this,true,"Desea volver a Cobros?");
		d.show();
		if(d.getReturnStatus()==DialogoAviso.RET_OK){
		    try {
			dispose();
            
                    }
		     catch (Exception e) {
			    e.printStackTrace();
			    }
		    }
	}
	//Metodo Genera calculo del saldo Faltante
	private void calculaFaltante(){
		
		// Writes total minus saldo into every tab's missing fields, in guaraníes and converted
		// with index 1 dolar, 2 real, 3 peso and 4 euro. calculaVuelto calls it only when total >=
		// saldo, so from there the value is zero or more. For example, total 100,000 and saldo
		// 60,000 give 40,000 in each guaraní field.
		txtFefectivoguarani.setText(ut.cambDecimal(total-saldo));
		txtFefectivodolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFefectivoreal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFefectivopeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
		
		txtFchequeguarani.setText(ut.cambDecimal(total-saldo));
		txtFchequedolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFchequereal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFchequepeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFchequeeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
		
		txtFtcreguarani.setText(ut.cambDecimal(total-saldo));
		txtFtcredolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFtcrereal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFtcrepeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFtcreeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
                
		txtFtdebguarani.setText(ut.cambDecimal(total-saldo));
		txtFtdebdolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFtdebreal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFtdebpeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFtdebeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
		
		txtFnotaguarani.setText(ut.cambDecimal(total-saldo));
		txtFnotadolar.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFnotareal.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFnotapeso.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFnotaeuro.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));

		txtFtcreguarani1.setText(ut.cambDecimal(total-saldo));
		txtFtcredolar1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,1)));
		txtFtcrereal1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,2)));
		txtFtcrepeso1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,3)));
		txtFtcreeuro1.setText(ut.cambDecimal(ut.aCambioHVN(total-saldo,4)));
	}

	
	//Metodo que genera el calculo del vuelto
	private void calculaVuelto() {
		//Muestra en la cabecera el saldo
		lbSaldoguarani.setText(ut.cambDecimal(saldo));
		// The header shows saldo in all five currencies. The rest of the method picks the case:
		// with total 100,000 and saldo 120,000 the change fields show 20,000 and the missing
		// fields 0,00; with saldo 60,000 the change shows 0,00 and the missing amount 40,000.
		lbSaldodolar.setText(ut.cambDecimal(ut.aCambioHVN(saldo,1)));
		lbSaldoreal.setText(ut.cambDecimal(ut.aCambioHVN(saldo,2)));
		lbSaldopeso.setText(ut.cambDecimal(ut.aCambioHVN(saldo,3)));
		lbSaldoeuro.setText(ut.cambDecimal(ut.aCambioHVN(saldo,4)));
		//Si el saldo cubre el total
		if (total<=saldo){
			//Deshabilitamos el pago
			habilitaPago(false,0);
			// Coverage is reached. All payment inputs are disabled without being reset (i = 0),
			// and focus moves to the accept button so confirming is the next step.
			btnAceptar.requestFocus();
			txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
			txtVefectivodolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVefectivoreal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVefectivopeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
			txtVchequedolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVchequereal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVchequepeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVchequeeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
			txtVtcredolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVtcrereal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVtcrepeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVtcreeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			txtVtcreguarani1.setText(ut.cambDecimal(saldo-total));
			txtVtcredolar1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVtcrereal1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVtcrepeso1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVtcreeuro1.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
			txtVtdebdolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVtdebreal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVtdebpeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVtdebeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
			txtVnotadolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtVnotareal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtVnotapeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtVnotaeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			
			// Totals row of the change tab. Its guaraní text is copied into txtEntvueguarani
			// further down.
			txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
			txtTotvuedolar.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),1)));
			txtTotvuereal.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),2)));
			txtTotvuepeso.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),3)));
			txtTotvueeuro.setText(ut.cambDecimal(ut.aCambioHVN((saldo-total),4)));
			//El saldo es mayor


			if(total<saldo){
				// Runs only on a strict excess: tab 7 is enabled and shown, the guaraní change is
				// prefilled, and chkVueguarani is clicked so its listeners fire.
				tpFormaPago.setEnabledAt(7,true);
				tpFormaPago.setSelectedIndex(7);
				txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                                chkVueguarani.doClick();
				txtEntvueguarani.requestFocus();
			}

			// Also runs when saldo equals total. setSelected forces the box checked whatever state
			// the doClick above left it in, without firing action listeners. The entry is then
			// made editable and set to the formatted total change.
			chkVueguarani.setSelected(true);
			txtEntvueguarani.setEditable(true);
			txtEntvueguarani.setText(txtTotvueguarani.getText());
				
		}else{
			// The collected amount is below the total, so no change is due: every change field is
			// zeroed and the change tab is disabled.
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
			
			txtVtcreguarani1.setText("0,00");
			txtVtcredolar1.setText("0,00");
			txtVtcrereal1.setText("0,00");
			txtVtcrepeso1.setText("0,00");
			txtVtcreeuro1.setText("0,00");
			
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
			
			tpFormaPago.setEnabledAt(7,false);
		}
		// Separate from the test above, so total equal to saldo passes both and shows zero change
		// and a zero missing amount.
		if (total>=saldo){
			calculaFaltante();
		}else{
			// saldo exceeds the total, so nothing is missing and every missing field is zeroed,
			// including the second credit-card set.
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
			
			txtFtcreguarani1.setText("0,00");
			txtFtcredolar1.setText("0,00");
			txtFtcrereal1.setText("0,00");
			txtFtcrepeso1.setText("0,00");
			txtFtcreeuro1.setText("0,00");
			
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
	

	//Metodos para la activacion o desactivacion de los metodos de pago
        
	/**
	 * Metodo que habilita y deshabilita la opcion efectivo
	 * */
	private void habilitaEfectivo(boolean t,int i) {
		// t toggles the five cash inputs. With i == 1 the box is set to t, the fields are zeroed,
		// and every cash handler runs so the old cash amounts leave saldo and totalefectivo; each
		// handler calls calculaVuelto, so it runs five times.
		txtDefectivoguarani.setEnabled(t);
		txtDefectivodolar.setEnabled(t);
                txtDefectivoreal.setEnabled(t);
		txtDefectivopeso.setEnabled(t);
		txtDefectivoeuro.setEnabled(t);
		if(i==1){

			cbEfectivo.setSelected(t);
			txtDefectivoguarani.setText("0,00");
			txtDefectivodolar.setText("0,00");
                        txtDefectivopeso.setText("0,00");
			txtDefectivoreal.setText("0,00");
			txtDefectivoeuro.setText("0,00");
			calculaEGuarani();
			calculaEdolar();
                        calculaEreal();
                        calculaEpeso();
			calculaEeuro();
		}
	}
	
	
	//Metodos de Calculo de Efectivo
	private void calculaEGuarani() {
		// Guaraní needs no conversion: the previous entry is subtracted and the new one added. For
		// example, saldo 50,000 with totaleguarani 20,000 and a new entry of 30,000 goes 50,000,
		// then 30,000, then 60,000, and totalefectivo shifts by the same 10,000.
		double valor=ut.cambNumero(txtDefectivoguarani.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=totaleguarani;
		totalefectivo-=totaleguarani;
		// Must be overwritten between the subtraction and the addition. Moved earlier, the new
		// value would be both subtracted and added, leaving saldo unchanged.
		totaleguarani=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=totaleguarani;
		totalefectivo+=totaleguarani;
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
		
	}

	/**
	 * Same delta update as the guaraní handler, but the stored amount stays in dollars and is
	 * converted with ut.aGuaraniHVN, index 1, at both steps. Entering 15 after 10 changes saldo by
	 * aGuaraniHVN(15,1) minus aGuaraniHVN(10,1).
	 */
	private void calculaEdolar() {
		//Obtenemos el valor del cuadro de texto
		double valor=ut.cambNumero(txtDefectivodolar.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=ut.aGuaraniHVN(totaledolar,1);
		totalefectivo-=ut.aGuaraniHVN(totaledolar,1);
		totaledolar=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=ut.aGuaraniHVN(totaledolar,1);
		totalefectivo+=ut.aGuaraniHVN(totaledolar,1);
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
	}

	/**
	 * Uses index 2 for the real and is otherwise the same as the dollar handler, including calling
	 * calculaVuelto last so the change and missing fields reflect the new saldo.
	 */
	private void calculaEreal() {
		//Obtenemos el valor del cuadro de texto
		double valor=ut.cambNumero(txtDefectivoreal.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=ut.aGuaraniHVN(totalereal,2);
		totalefectivo-=ut.aGuaraniHVN(totalereal,2);
		totalereal=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=ut.aGuaraniHVN(totalereal,2);
		totalefectivo+=ut.aGuaraniHVN(totalereal,2);
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
	}

	/**
	 * Uses index 3 for the peso, the same index calculaVuelto and calculaFaltante use for the peso
	 * fields, so the conversion into guaraníes and the display conversion back refer to the same
	 * currency.
	 */
	private void calculaEpeso() {
		//Obtenemos el valor del cuadro de texto
		double valor=ut.cambNumero(txtDefectivopeso.getText());
		//Quitamos del saldo y del total efectivo para luego cambiar
		saldo-=ut.aGuaraniHVN(totalepeso,3);
		totalefectivo-=ut.aGuaraniHVN(totalepeso,3);
		totalepeso=valor;
		//Sumamos los valores al saldo y al total efectivo
		saldo+=ut.aGuaraniHVN(totalepeso,3);
		totalefectivo+=ut.aGuaraniHVN(totalepeso,3);
		lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
		calculaVuelto();
	}
        
    
 
 

    
    /**
     * Recomputes the euro cash contribution from txtDefectivoeuro, using code 4 like every other
     * euro method.
     */
    private void calculaEeuro(){
        double valor = ut.cambNumero(txtDefectivoeuro.getText());
        // The old euro amount is converted and subtracted before totaleeuro is overwritten; doing
        // it after would subtract the new value instead and leave the old one counted forever.
        saldo = saldo - ut.aGuaraniHVN(totaleeuro, 4);
        totalefectivo = totalefectivo - ut.aGuaraniHVN(totaleeuro, 4);
        totaleeuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totaleeuro, 4);
        totalefectivo = totalefectivo + ut.aGuaraniHVN(totaleeuro, 4);
        // The label shows only the cash total, while saldo carries the same change so
        // calculaVuelto sees it.
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
     

   
    
    /**
     * Turns the five cheque amount fields on or off; i equal to 1 also syncs the checkbox and
     * resets the fields, any other value only toggles them.
     */
    private void habilitaCheque(boolean t, int i) {
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        // Only the texts are reset here; the cheque totals and saldo change again only when a
        // calculaC method runs.
        if (i == 1) {
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            
        }
    }
     
    
     //cheque en guarani
    private void calculaCguarani(){
        // Guarani cheques are added without conversion. Example: totalcguarani 100000, totalcheque
        // 100000, saldo 150000, new text 250000; saldo becomes 150000 - 100000 + 250000 = 300000
        // and totalcheque 0 + 250000 = 250000.
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        // Removing the previous value first makes the method idempotent: calling it twice with
        // unchanged text leaves saldo and totalcheque where they were.
        saldo = saldo - totalcguarani;
        totalcheque = totalcheque - totalcguarani;
        totalcguarani = valor;
        saldo = saldo + totalcguarani;
        totalcheque = totalcheque + totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//cheques en dolar
    private void calculaCdolar(){
        double valor = ut.cambNumero(txtDchequedolar.getText());
        // Code 1 is the one every dollar method passes; the dollar amount itself stays unconverted
        // in totalcdolar and is converted again on the next call to remove it.
        saldo = saldo - ut.aGuaraniHVN(totalcdolar, 1);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalcdolar, 1);
        totalcdolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totalcdolar, 1);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalcdolar, 1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//ceques en reales 
    private void calculaCreal(){
        double valor = ut.cambNumero(txtDchequereal.getText());
        // Same swap with code 2, shared by all the real methods.
        saldo = saldo - ut.aGuaraniHVN(totalcreal, 2);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalcreal, 2);
        totalcreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totalcreal, 2);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//cheques en peso
    private void calculaCpeso(){
        double valor = ut.cambNumero(txtDchequepeso.getText());
        // Same swap with code 3, shared by all the peso methods.
        saldo = saldo - ut.aGuaraniHVN(totalcpeso, 3);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalcpeso, 3);
        totalcpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totalcpeso, 3);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }//cheques en euros
    private void calculaCeuro(){
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        // Same swap with code 4, shared by all the euro methods.
        saldo = saldo - ut.aGuaraniHVN(totalceuro, 4);
        totalcheque = totalcheque - ut.aGuaraniHVN(totalceuro, 4);
        totalceuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totalceuro, 4);
        totalcheque = totalcheque + ut.aGuaraniHVN(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
     

   
    /**
     * Enables or disables the credit card amounts, card number and card combo together; with i
     * equal to 1 it also syncs the checkbox and resets everything.
     */
    private void habilitaTcredito(boolean t, int i) {
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if (i == 1) {
            cbTcredito.setSelected(t);
            txtNumtcredito.setText("0");
            // JComboBox.setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so
            // cargaCombos must have added at least one card type before a reset.
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            // Rerunning every credit calcula after zeroing the texts pulls each old amount out of
            // totaltcredito and saldo; with all five at zero both drop by exactly the previous
            // credit total.
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }

    /**
     * Same enable-and-reset pattern for the bank transfer group, which uses the fields suffixed 1
     * and cmbBanco.
     */
    private void habilitaBanco(boolean t, int i) {
        txtDtcreguarani1.setEnabled(t);
        txtDtcredolar1.setEnabled(t);
        txtDtcrereal1.setEnabled(t);
        txtDtcrepeso1.setEnabled(t);
        txtDtcreeuro1.setEnabled(t);
        txtNumtcredito1.setEnabled(t);
        cmbBanco.setEnabled(t);
        if (i == 1) {
            cbBanco.setSelected(t);
            // The reference number is cleared to an empty string here, whereas the card groups
            // reset their numbers to 0.
            txtNumtcredito1.setText("");
            // Needs cargaBanco to have put at least one bank in cmbBanco, for the same
            // setSelectedIndex reason as the card combos.
            cmbBanco.setSelectedIndex(0);
            txtDtcreguarani1.setText("0,00");
            txtDtcredolar1.setText("0,00");
            txtDtcrepeso1.setText("0,00");
            txtDtcrereal1.setText("0,00");
            txtDtcreeuro1.setText("0,00");
            calculaBaguarani();
            calculaBadolar();
            calculaBareal();
            calculaBapeso();
            calculaBaeuro();
        }
    }
    
      //Transferencia bancaria en GUARANI
    private void calculaBaguarani(){
        // Bank transfer amounts accumulate in totalbaredito and are shown on lbTotalTargetaCre1; a
        // guarani amount, like the other guarani methods, enters without conversion.
        double valor = ut.cambNumero(txtDtcreguarani1.getText());
        saldo = saldo - totalbaguarani;
        totalbaredito = totalbaredito - totalbaguarani;
        totalbaguarani = valor;
        saldo = saldo + totalbaguarani;
        totalbaredito = totalbaredito + totalbaguarani;
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//Transferencia bancaria en dolares
    private void calculaBadolar(){
        double valor = ut.cambNumero(txtDtcredolar1.getText());
        // Dollar transfer swap with code 1; totalbadolar keeps the raw dollar figure between
        // calls.
        saldo = saldo - ut.aGuaraniHVN(totalbadolar, 1);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbadolar, 1);
        totalbadolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbadolar, 1);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbadolar, 1);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//transferencias bancarias en reales 
    private void calculaBareal(){
        double valor = ut.cambNumero(txtDtcrereal1.getText());
        // Real transfer swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totalbareal, 2);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbareal, 2);
        totalbareal = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbareal, 2);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbareal, 2);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//transferencias bancarias en peso
    private void calculaBapeso(){
        double valor = ut.cambNumero(txtDtcrepeso1.getText());
        // Peso transfer swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totalbapeso, 3);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbapeso, 3);
        totalbapeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbapeso, 3);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbapeso, 3);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }//transferencias bancarias en euros
    private void calculaBaeuro(){
        double valor = ut.cambNumero(txtDtcreeuro1.getText());
        // Euro transfer swap with code 4; this is the last one habilitaBanco reruns during a
        // reset.
        saldo = saldo - ut.aGuaraniHVN(totalbaeuro, 4);
        totalbaredito = totalbaredito - ut.aGuaraniHVN(totalbaeuro, 4);
        totalbaeuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totalbaeuro, 4);
        totalbaredito = totalbaredito + ut.aGuaraniHVN(totalbaeuro, 4);
        lbTotalTargetaCre1.setText(ut.cambDecimal(totalbaredito));
        calculaVuelto();
    }
     
    //Tarjeta Credito en GUARANI
    private void calculaTcguarani(){
        // Credit card amounts feed totaltcredito and lbTotalTargetaCre; the guarani field is taken
        // as is.
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo = saldo - totaltcguarani;
        totaltcredito = totaltcredito - totaltcguarani;
        totaltcguarani = valor;
        saldo = saldo + totaltcguarani;
        totaltcredito = totaltcredito + totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//Tarjeta credito en dolares
    private void calculaTcdolar(){
        double valor = ut.cambNumero(txtDtcredolar.getText());
        // Dollar credit swap: subtract the old converted amount, store the raw new amount, add it
        // back converted.
        saldo = saldo - ut.aGuaraniHVN(totaltcdolar, 1);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltcdolar, 1);
        totaltcdolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltcdolar, 1);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltcdolar, 1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//tarjeta credito en reales 
    private void calculaTcreal(){
        double valor = ut.cambNumero(txtDtcrereal.getText());
        // Real credit swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totaltcreal, 2);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltcreal, 2);
        totaltcreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltcreal, 2);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//tarjeta credito en peso
    private void calculaTcpeso(){
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        // Peso credit swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totaltcpeso, 3);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltcpeso, 3);
        totaltcpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltcpeso, 3);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }//tarjeta credito en euros
    private void calculaTceuro(){
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        // Euro credit swap with code 4.
        saldo = saldo - ut.aGuaraniHVN(totaltceuro, 4);
        totaltcredito = totaltcredito - ut.aGuaraniHVN(totaltceuro, 4);
        totaltceuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltceuro, 4);
        totaltcredito = totaltcredito + ut.aGuaraniHVN(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

     
    /**
     * Enables or disables the debit card amounts, number and combo; with i equal to 1 it also
     * syncs the checkbox, zeroes the fields and recalculates.
     */
    private void habilitaTdebito(boolean t, int i) {
        txtDtdebguarani.setEnabled(t);
        txtDtdebdolar.setEnabled(t);
        txtDtdebreal.setEnabled(t);
        txtDtdebpeso.setEnabled(t);
        txtDtdebeuro.setEnabled(t);
        txtNumtdebito.setEnabled(t);
        cmbTdebito.setEnabled(t);
        if (i == 1) {
            cbTdebito.setSelected(t);
            txtNumtdebito.setText("0");
            // Depends on cargaCombos having filled cmbTdebito, since selecting index 0 fails on an
            // empty combo.
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            // The five recalculations remove the previous debit amounts from totaltdebito and
            // saldo, as the credit reset does.
            calculaTdguarani();
            calculaTddolar();
            calculaTdreal();
            calculaTdpeso();
            calculaTdeuro();
        }
    }
    
    //Tarjeta debito en GUARANI
    private void calculaTdguarani(){
        // Debit card amounts feed totaltdebito and lbTotalTargetaDeb; the guarani field needs no
        // conversion.
        double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo = saldo - totaltdguarani;
        totaltdebito = totaltdebito - totaltdguarani;
        totaltdguarani = valor;
        saldo = saldo + totaltdguarani;
        totaltdebito = totaltdebito + totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//Tarjeta debito en dolares
    private void calculaTddolar(){
        double valor = ut.cambNumero(txtDtdebdolar.getText());
        // Dollar debit swap with code 1.
        saldo = saldo - ut.aGuaraniHVN(totaltddolar, 1);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltddolar, 1);
        totaltddolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltddolar, 1);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltddolar, 1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//tarjeta debito en reales 
    private void calculaTdreal(){
        double valor = ut.cambNumero(txtDtdebreal.getText());
        // Real debit swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totaltdreal, 2);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltdreal, 2);
        totaltdreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltdreal, 2);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//tarjeta debito en peso
    private void calculaTdpeso(){
        double valor = ut.cambNumero(txtDtdebpeso.getText());
        // Peso debit swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totaltdpeso, 3);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltdpeso, 3);
        totaltdpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltdpeso, 3);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }//tarjeta debito en euros
    private void calculaTdeuro(){
        double valor = ut.cambNumero(txtDtdebeuro.getText());
        // Euro debit swap with code 4.
        saldo = saldo - ut.aGuaraniHVN(totaltdeuro, 4);
        totaltdebito = totaltdebito - ut.aGuaraniHVN(totaltdeuro, 4);
        totaltdeuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totaltdeuro, 4);
        totaltdebito = totaltdebito + ut.aGuaraniHVN(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
   
    

    /**
     * Note group toggle; this group has no number field or combo, only the five amounts and the
     * checkbox.
     */
    private void habilitaNota(boolean t, int i) {
        txtDnotaguarani.setEnabled(t);
        txtDnotadolar.setEnabled(t);
        txtDnotareal.setEnabled(t);
        txtDnotapeso.setEnabled(t);
        txtDnotaeuro.setEnabled(t);
        if (i == 1) {
            cbNota.setSelected(t);
            txtDnotaguarani.setText("0,00");
            txtDnotadolar.setText("0,00");
            txtDnotapeso.setText("0,00");
            txtDnotareal.setText("0,00");
            txtDnotaeuro.setText("0,00");
            // Recalculating after zeroing takes every previous note amount back out of totalnota
            // and saldo.
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }
    }
    //cargar notas en guarani
    private void calculaNguarani(){
        // Note amounts accumulate in totalnota, shown on lbTotalBoleta; the guarani value is used
        // unconverted.
        double valor = ut.cambNumero(txtDnotaguarani.getText());
        saldo = saldo - totalnguarani;
        totalnota = totalnota - totalnguarani;
        totalnguarani = valor;
        saldo = saldo + totalnguarani;
        totalnota = totalnota + totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en dolares
    private void calculaNdolar(){
        double valor = ut.cambNumero(txtDnotadolar.getText());
        // Dollar note swap with code 1.
        saldo = saldo - ut.aGuaraniHVN(totalndolar, 1);
        totalnota = totalnota - ut.aGuaraniHVN(totalndolar, 1);
        totalndolar = valor;
        saldo = saldo + ut.aGuaraniHVN(totalndolar, 1);
        totalnota = totalnota + ut.aGuaraniHVN(totalndolar, 1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en reales 
    private void calculaNreal(){
        double valor = ut.cambNumero(txtDnotareal.getText());
        // Real note swap with code 2.
        saldo = saldo - ut.aGuaraniHVN(totalnreal, 2);
        totalnota = totalnota - ut.aGuaraniHVN(totalnreal, 2);
        totalnreal = valor;
        saldo = saldo + ut.aGuaraniHVN(totalnreal, 2);
        totalnota = totalnota + ut.aGuaraniHVN(totalnreal, 2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en peso
    private void calculaNpeso(){
        double valor = ut.cambNumero(txtDnotapeso.getText());
        // Peso note swap with code 3.
        saldo = saldo - ut.aGuaraniHVN(totalnpeso, 3);
        totalnota = totalnota - ut.aGuaraniHVN(totalnpeso, 3);
        totalnpeso = valor;
        saldo = saldo + ut.aGuaraniHVN(totalnpeso, 3);
        totalnota = totalnota + ut.aGuaraniHVN(totalnpeso, 3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }//notas en euros
    private void calculaNeuro(){
        double valor = ut.cambNumero(txtDnotaeuro.getText());
        // Euro note swap with code 4.
        saldo = saldo - ut.aGuaraniHVN(totalneuro, 4);
        totalnota = totalnota - ut.aGuaraniHVN(totalneuro, 4);
        totalneuro = valor;
        saldo = saldo + ut.aGuaraniHVN(totalneuro, 4);
        totalnota = totalnota + ut.aGuaraniHVN(totalneuro, 4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
     
   
     
    /**
     * Fills both card combos from the single list returned by DAOTargeta.listaTargeta, so credit
     * and debit offer the same card types in the same order.
     */
    private void cargaCombos() {
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        // The combos are not cleared first, so each further call appends the whole list again.
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            // Items are display strings such as code, space, dash, space, description; whatever
            // reads the selection back has to split this text to recover the code.
            String item = targeta.getCodigo() + " - " + targeta.getDescripcion();
            cmbTcredito.addItem(item);
            cmbTdebito.addItem(item);
        }
    }

    

    /**
     * Refills the shared bank combo from DAOBanco.listaBanco using the same code and description
     * format as the card items.
     */
    public static void cargaBanco() {
        // Clearing first means repeated calls replace the list instead of duplicating it; with an
        // empty bank list the combo stays empty and a later habilitaBanco reset would fail on
        // setSelectedIndex(0).
        cmbBanco.removeAllItems();
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
            BancoVO targeta = lista.get(i);
            String item = targeta.getCodigo() + " - " + targeta.getDescripcion();
            cmbBanco.addItem(item);
        }
    }
   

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
            calculaCeuro();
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
            pago.setMontorecie(ut.aCambioHVN(total, 4));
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


  
    public void GrabaPago(){
        totintpagado=0;
        cargaPago();
        if (operacion==4){
            double totalpagcuota=this.total;
            // Credit type 7 skips the interest calculation and instead marks the matching judicial
            // record paid.
            int tip=tipcred(crednum);
            VentacoutVO cuota=new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));
            
            //Para saber la venta a la que pertenece
            this.numeroventa=ut.trim(cuota.getNumventa()+"; ");
            
            // cuotas holds the stored instalment values that the arithmetic reads; cuota only
            // carries the fields written back by updateCuota.
            VentacoutVO cuotas=DAOVentacuota.BuscaCuentaChapa(cuota);
            cuota.setFechapago(this.fecha);
            cuota.setVcta_fechaultpago(this.fecha);
            cuota.setPagado(1); 
            String sql="";
                double montoint=0;
            if(tip!=7){
                    if (totalintereses>0){
                        int dias=0;
                        if (cuotas.getEntregado()>0){
                            // After a partial payment, delay counts from the later of the last
                            // payment and the due date. With the last payment 10 days ago and the
                            // due date 25 days ago, dias is 10, so no day is charged twice.
                            int diasultimo=ut.comparaFecha(ut.stringData(cuotas.getVcta_fechaultpago()), ut.stringData(this.fecha));
                            int diasvenci=ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(this.fecha));
                            if(diasultimo>diasvenci){
                                dias=diasvenci;
                            }else dias=diasultimo;
                            
                            // A negative value means the date is still in the future, so no
                            // interest accrues.
                            if (dias<0){
                                dias=0;
                            }
                        }else {
                            System.out.println("cuota.getFechavencimiento()"+cuotas.getFechavencimiento()+ " -- "+this.fecha);
                            dias=ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(this.fecha));
                            if (dias<0){
                                dias=0;
                            }
                        }
                        // Interest is the unpaid part, times the daily rate percentage, times the
                        // days. For example, (100000 - 20000) * 0.1 / 100 * 10 = 800.
                        double totinte=(((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora())/100)*(dias);
                        // Pending interest is cleared and the computed amount is recorded as
                        // interest paid on this instalment.
                        cuota.setVcta_interes(0);
                        cuota.setVcta_entinteres(totinte);
                        totintpagado=totinte;
                        montoint=totinte;
                    }
                
            }else{
                // On this path montoint stays 0, so the whole payment counts toward principal.
                sql="update judiciales set ju_entrega=ju_monto, ju_pagado=1 "+
                    "where trim(ju_cliente)= '"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+numcuota+" and ju_borrado = 0;";
            }
            // The receipt line is appended to any judicial update so both run in one executeSQL
            // call. dr_nro is the current maximum plus one, or 1 when det_recibo is empty.
            sql=sql.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"+
                            "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, "+pago.getCodigo()+", "+
                            cuotas.getNumcuota()+", "+totalpagcuota+", '"+ut.fechaActual()+"', "+crednum+","+montoint+");");
            //atualiza la ultima fecha de pago
            ut.executeSQL(sql);
            // The last-payment date is written to every instalment of the credit, not only to the
            // one being paid.
            String sql3="UPDATE vencuota_chapa SET vcta_ultimo='"+this.fecha.replace("'", "''")+"' WHERE vcta_nrocredito="+crednum;
            ut.executeSQL(sql3);

            // Only the principal part is added to the amount delivered. A payment of 5000 that
            // includes 800 of interest adds 4200.
            cuota.setEntregado((totalpagcuota-montoint)+cuotas.getEntregado());
            cuota.setVcta_entinteres(totintpagado+cuotas.getVcta_entinteres());
            // A slip is recorded only when a deposit number was typed; it combines the selected
            // bank and that number.
            if (txtNumtcredito1.getText().length()>0){
                cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim()+" - "+txtNumtcredito1.getText());
            }else{
                cuota.setVcta_boletadeposito("");
            }
            DAOVentacuota.updateCuotaCuentaChapa(cuota);
            VentacredVO credito = new VentacredVO();
            credito.setCliente(new ClienteVO());
            credito.getCliente().setCedula(ut.trim(cliente));
            credito.setCodigo(crednum);
            credito=DAOVentacred.BuscaCuentaChapa(credito);
            VentacredVO credact=new VentacredVO();
            credact.setCodigo(crednum);
            credact.setCliente(new ClienteVO());
            credact.getCliente().setCedula(ut.trim(cliente));
            // Entrega and saldo of the credit move by the same principal amount, so their sum
            // stays unchanged.
            credact.setEntrega(credito.getEntrega()+(totalpagcuota-montoint));
            credact.setSaldo(credito.getSaldo()-(totalpagcuota-montoint));
            //verifica si cancelo
            if (creditoCancelado(crednum)){
                credact.setSaldo(0);
                credact.setCancelado(1);
            }else credact.setCancelado(0);
            DAOVentacred.updateCreditoCuentaChapa(credact);
              
        }
        // Reset before the loop because each cheque appends its own text, which formadepago uses
        // later.
        formadepagocheque="";
        // Cheques are stored only when the payment is flagged as a cheque payment, each linked to
        // the payment code and the customer.
        if (cheques != null && pago.getCheque()==1){
            for(int i=0;i<cheques.size();i++){
                ChequeVO cheque=cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(ut.trim(cliente));
                DAOChequereci.abmCheque(cheque);
                formadepagocheque+= " - CHEQUE NRO:"+cheque.getNumcheque() +" DEL "+cheque.getChe_desbanco().trim()+ " TITULAR: "+cheque.getTitular()+", ";
            }
        }
       if(operacion==5) entXcredito(); 
        if(operacion==10) entXcreditoChapa();
        if (this.moneda!=2){
            
            cargaPago2();
        }else{
            
            cargaPago3();
        }
        
        // Set after the cheque loop so the payment-method text can include the cheque
        // descriptions.
        pago.setPven_formadepago(formadepago());
        DAOPagoventa.alta(pago);
        saldoCli(ut.trim(cliente));
        // Operation 6 never offers a receipt; all other operations ask first.
        if (operacion!=6){
            DialogoAviso d=new DialogoAviso(this,true,"Imprimir recibo?");
            d.show();
            if (d.getReturnStatus()==DialogoAviso.RET_OK){
                //hacer imprimir
                imprimirReciDis();
            }
        }
        
        // Recomputes the credit summary: the last payment date (or 'SIN PAGO' when none), the
        // number of unpaid overdue instalments, and the days overdue of the earliest unpaid
        // overdue instalment.
        String sqlver="UPDATE ventacre_chapa SET venc_ultimopago = (SELECT  case when vcta_ultimo is null then 'SIN PAGO' else vcta_ultimo end as ultimo "+ 
            "FROM vencuota_chapa where vcta_nrocredito = "+crednum+" limit 1 ) , venc_cantidadcuotasatrasada=(select count(*) as venc_diasatraso from vencuota_chapa where vcta_borrado = 0 and vcta_pagado = 0 and to_date(vcta_fechavenci,'dd/mm/yyyy') < now() "+
                "and vcta_nrocredito = "+crednum+"), "+
                " venc_diasatraso=(select EXTRACT(DAY FROM now() - to_date(vcta_fechavenci,'dd/mm/yyyy')) as venc_cantidadcuotasatrasada from vencuota_chapa where vcta_borrado = 0 and vcta_pagado = 0 and to_date(vcta_fechavenci,'dd/mm/yyyy') < now() "+
                "and vcta_nrocredito = "+crednum+" order by vcta_numcuota asc limit 1) WHERE venc_nro="+crednum+"";
        ut.executeSQL(sqlver);


        // For credits of operation type 10 with venc_pagare equal to 0, a promissory-note dialog
        // is shown. Any exception here is ignored, so dispose still runs.
        try{
            DB.conecta();
            String sql="SELECT venc_tipoperacion, venc_pagare FROM ventacre_chapa where venc_nro = "+crednum;

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){

                int tipo=DB.resultset.getInt("venc_tipoperacion");  
                if (tipo==10){

                    int venc_pagare=DB.resultset.getInt("venc_pagare");
                    if (venc_pagare==0){
                        FormMensajePagare dialog = new FormMensajePagare(null, true);
                        dialog.setLocationRelativeTo(null); 
                        dialog.show();
                    }
                }
            }
            
        }catch(Exception e){
            
        }
        
        
        dispose();
    }
    /**
     * Nothing is saved unless the user confirms; each operation code then applies its own check on
     * the amount entered before recording.
     */
    private void confirmaPago(){
        DialogoAviso d=new DialogoAviso(this,true,"Desea Confirmar Cobro?");
        d.show();
        if (d.getReturnStatus()==DialogoAviso.RET_OK){
            
            System.out.println("operacion: "+operacion);
            
            if (operacion==4){
                // Both values are rounded through cambDecimal and cambNumero before comparing, so
                // the entered amount must cover the full total.
                if(ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                   JOptionPane.showMessageDialog(null,"Favor introducir valor total de cuota a pagar!!!");
                }
            }
            if (operacion==5){
                // Operations 5 and 10 accept any positive amount instead of requiring the full
                // total.
                if (ut.cambNumero(ut.cambDecimal(saldo))>0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                        JOptionPane.showMessageDialog(null,"Favor Introducir Entrega de Cliente!!!");
                }
            } 
            
            if (operacion==6){
                if(ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobroCliente)getOwner()).pagaCliente(pago.getCodigo(),0,0,0,0,0.00,0.00,0,"",0.00,"0");
                }else{
                    JOptionPane.showMessageDialog(null,"Favor introducir valor total a pagar!!!");
                }
            }
            if (operacion==7){
                // Unlike operation 6, a short amount here is passed over silently with no message.
                if(ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobroCliente)getOwner()).pagaCliente(pago.getCodigo(),0,0,0,0,0.00,0.00,0,"",0.00,"0");
                }
            }
            if (operacion==10){
                if (ut.cambNumero(ut.cambDecimal(saldo))>0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                        JOptionPane.showMessageDialog(null,"Favor Introducir Entrega de Cliente!!!");
                }
            } 
        }
    }
    /**
     * Empty, so a call to this interface method on this dialog has no effect.
     */
    @Override
    public void actualizaCred(){}
    
    /**
     * Slots in datos are positional and must match the layout that ImprimirTicket or ReportRecibo
     * expects; moving one shifts every printed field.
     */
    private void imprimirReciDis(){
        int fpago =0;
        String formpago = "";
        // Each flag that is set adds to the count and overwrites the label, so with a single
        // method the last matching check gives its name; debit and credit cards both print as
        // "Tarjeta".
        if (pago.getEfectivo() == 1){
            fpago ++;
            formpago = "Efectivo";
        }
        if (pago.getCheque() == 1){
            fpago ++;
            formpago = "Cheque";
        }
        if (pago.getTcredito() == 1){
            fpago ++;
            formpago = "Tarjeta";
        }
        if (pago.getTdebito() == 1){
            fpago ++;
            formpago = "Tarjeta";
        }
        if (pago.getNota() == 1){
            fpago ++;
            formpago = "Nota";
        }
        
        // Example: cash plus cheque makes fpago 2, so the receipt reads "Varios" whatever label
        // was set last.
        if (fpago > 1){     formpago = "Varios";        }
        
        
        // Installment receipt: the installment is found by credit number, installment number and
        // the client's trimmed ID, and the sale header is found from that installment's sale
        // number.
        if (operacion == 4) {
            VentacoutVO cuota=new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));
            // Single quotes in the ID are doubled before they are concatenated into the SQL string
            // literal.
            ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente "
                    + " from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
            
            VentacoutVO cuotas=DAOVentacuota.BuscaCuentaChapa(cuota);
            VentacabVO ventaca=DAOVenta.BuscaVenta(cuotas.getNumventa());
            
            
            String datos[] = new String[28];

            datos[0] = cuotas.getFechavencimiento();
            datos[1] = (ut.trim(cuotas.getCliente().getCedula()));
            // Shown as installment number over the credit's installment count, for example "3/12".
            datos[2] = String.valueOf(cuotas.getNumcuota()) +"/"+this.cantidadcuotas(crednum);
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
            int dias=0;
            
            // Late days are counted only when the installment is unpaid and the comparison of the
            // payment date with the due date is negative; otherwise dias stays 0.
            if (cuotas.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotas.getFechavencimiento())) < 0){
                // After a part payment, interest runs from the earlier of the last payment and the
                // due date: with 10 days since the last payment and 30 since the due date, dias
                // becomes 10. Negative counts are set to 0.
                if (cuotas.getEntregado() > 0){
                    
                    
                    int diasultimo = ut.comparaFecha(ut.stringData(cuotas.getVcta_fechaultpago()), ut.stringData(fecha));
                     int diasvenci = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));
                     if (diasultimo > diasvenci) dias = diasvenci;
                     else dias = diasultimo;
                     
                     if (dias < 0) dias = 0;
                } else {
                    dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));
                    
                    if (dias < 0) dias = 0;
                }
            }
           
            // dias is never negative at this point, so only totalintereses decides whether the
            // interest columns are filled; slot 5 shows the interest actually paid (totintpagado).
            if(dias >=0 && totalintereses>0){
                double totinte=(cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora()/100*dias;
                datos[5] =ut.cambDecimal(totintpagado);
                datos[4] =String.valueOf(dias);
            }else{
                datos[4]="0";
                datos[5] ="0";
            }
            
            ParametroVO par=DAOParametro.busca();
            datos[6] = lbExoneradoguarani.getText();
            // Amount charged is the total label minus the exonerated label, for example 500000 -
            // 50000 = 450000.
            datos[7] = ut.cambDecimal(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));//total a pagar
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getPven_nrorecibo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // The month number indexes the twelve-name array, so the month part of fecha must be
            // 01 to 12 or an exception is thrown.
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10); //FECHA
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase(); //CLIENTE
           new NtoLetras();
            nroLetra numero =new nroLetra(0);
            double total = ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText());
            // Any fractional part is rounded to hundredths and written as a second number after "
            // con ": 1234.56 gives the words for the total, then " con ", then the words for 56.
            if (total - Math.floor(total) > 0) {
                double ver = Math.round((total - Math.floor(total)) * 100);
                datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
            } else {                datos[14] = numero.convertirLetras(total);            }
            
            String articulos="";
             // For credits whose tipcred value is 7 no sale lines are read and the item list stays
             // empty; otherwise every product code is uppercased and followed by " - ".
             if(tipcred(crednum)!=7){
                 List<VentadetVO> lis=DAOVenta.listaDetalle(cuotas.getNumventa());
                
                 for(VentadetVO vendet:lis){
                    ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos=articulos.concat(pro.getCodorigen().trim().toUpperCase()+" - ");
                }
             }
            datos[15] = articulos;
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            datos[17] = ut.redondeo(saldocred(cuotas.getNumcredito()));
            datos[18] = formpago;
                String pagoDetalle = "";
                double guarani = ut.cambNumero(this.txtDefectivoguarani.getText());
                double dolar = ut.cambNumero(this.txtDefectivodolar.getText());
                double real = ut.cambNumero(this.txtDefectivoreal.getText());
                double peso = ut.cambNumero(this.txtDefectivopeso.getText());
                double euro = ut.cambNumero(this.txtDefectivoeuro.getText());
                
                // Paid interest is taken back from slot 5 and converted to guaranies when the sale
                // is in currency 2; any other currency code leaves it at 0.
                double menosinteres = ut.cambNumero(datos[5]);
                double interesguarani = 0.0;
                if (ventaca.getMoneda() == 1) {
                    interesguarani = menosinteres;
                }else if(ventaca.getMoneda()==2){
                    interesguarani = ut.aGuaraniHVN(menosinteres, 1);
                }
                // Each cash field greater than zero adds one part to the breakdown text, with the
                // interest in that currency subtracted from it.
                if (moneda == 2){
                     if (guarani > 0){
                        pagoDetalle = "DOLAR: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - GUARANI: " + ut.cambDecimal((dolar - interesguarani));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }

                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }
                } else{
                    if (guarani > 0){
                        pagoDetalle = "GUARANI: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 0)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - DOLAR: " + ut.cambDecimal((dolar - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }
                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }
                     
                }
            datos[19] = pago.getPven_formadepago();
            
            datos[20] = ut.getHora();
            datos[21] = ut.getDolar()+"";
             datos[22] = crednum+"";
             datos[23] = ventaca.getCodigo()+"";
             datos[24] = fecha;
             
            // Slot 25 names the account currency only for codes 1 and 2; any other code leaves it
            // null.
            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANIES";
            }else if(ventaca.getMoneda()==2){
                datos[25] = "CUENTA EN : DOLARES";
            }
                    
            datos[26] =  String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            if(this.txtNumtcredito1.getText().trim().length() > 0){
            }
            
            // A receipt setting of 0 sends the data to the ticket printer; any other value
            // produces the report instead.
            if(conf.getPc_legimpRecibo() == 0){
                ImprimirTicket r=new ImprimirTicket();
                r.setVenta(cuotas.getNumventa());
                
                if(verjudiciales == 1){
                    datos[3] = this.lbTotalguarani.getText();//al momento de meter en judiciales
                r.ticketJudiaciales(datos);
                } else{
                    if(this.entrega == 0) r.ticketEntrega(datos);
                else r.ticketCuota(datos);
                }
                
                
            }else{
                ReportRecibo r=new ReportRecibo();
                r.setVenta(cuotas.getNumventa());

                if (entrega == 0){
                    r.runReportEnt(datos);
                }else{
                    r.runReport(datos);
                }
            }
        }

        // Partial-payment receipt: always looks up installment 1 of the credit, because only the
        // sale number and credit data are needed from it.
        if(operacion == 5 || operacion == 10){
           VentacoutVO cuota=new VentacoutVO();
           ParametroVO par=DAOParametro.busca();
           cuota.setNumcredito(crednum);
           cuota.setNumcuota(1);
           cuota.setCliente(new ClienteVO());
           cuota.getCliente().setCedula(ut.trim(cliente));
           ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                   + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente "
                   + " from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
           VentacoutVO cuotas=DAOVentacuota.BuscaCuentaChapa(cuota);
           
           VentacabVO ventaca=DAOVenta.BuscaVenta(cuotas.getNumventa());

            String datos[] = new String[28];
             // No due date applies to a partial payment, so a dash placeholder fills that slot.
             datos[0] = "------------";
             datos[1] = String.valueOf(ut.trim(cli.getCedula()));
             datos[2] = ncpp + "/Parc.";
             datos[3] = ut.redondeo(pago.getTotalgs());
             datos[4] = "0";
             datos[5] = ut.redondeo(totintpagado);//interes
             datos[6] = lbExoneradoguarani.getText();
            // Remaining balance after this payment: balance label minus cash paid minus
            // exonerated, for example 1000000 - 300000 - 0 = 700000.
            datos[7] = ut.redondeo(ut.cambNumero(this.lbSaldoguarani.getText())-ut.cambNumero(this.txtVefectivoguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));
             datos[8] = String.valueOf(cuotas.getNumventa());
             datos[9] = String.valueOf(pago.getPven_nrorecibo());
             datos[10] = String.valueOf(cuotas.getNumcredito());
             datos[11] = ut.redondeo(ventaca.getTotal());
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
             int mes = Integer.parseInt(fecha.substring(3, 5));
             datos[12] = ut.trim(par.getCiudad()) + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " +fecha.substring(6, 10); //FECHA
             datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase(); //CLIENTE

            nroLetra numero =new nroLetra(0);

            // The amount in words comes from the balance just written to slot 7, parsed back from
            // its rounded text.
            double total = ut.cambNumero(datos[7]);
             if (total - Math.floor(total) > 0) {
                  double ver = Math.round((total - Math.floor(total)) * 100);
                  datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
             } else {                datos[14] = numero.convertirLetras(total);            }

            String articulos="";
             if(tipcred(crednum)!=7){
                 List<VentadetVO> lis=DAOVenta.listaDetalle(cuotas.getNumventa());

                 for(VentadetVO vendet:lis){
                    ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos=articulos.concat(pro.getCodorigen().trim().toUpperCase()+" - ");
                }
             }
             datos[15] = articulos;
             datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
             datos[17] = ut.redondeo(saldocred(crednum));
             datos[18] = formpago;
                String pagoDetalle = "";
                double guarani = ut.cambNumero(this.txtDefectivoguarani.getText());
                double dolar = ut.cambNumero(this.txtDefectivodolar.getText());
                double real = ut.cambNumero(this.txtDefectivoreal.getText());
                double peso = ut.cambNumero(this.txtDefectivopeso.getText());
                double euro = ut.cambNumero(this.txtDefectivoeuro.getText());

                double menosinteres = ut.cambNumero(datos[5]);
                double interesguarani = 0.0;
                if (ventaca.getMoneda() == 1) {
                    interesguarani = menosinteres;
                }else if(ventaca.getMoneda()==2){
                    interesguarani = ut.aGuaraniHVN(menosinteres, 1);
                }
                if (moneda == 2){
                     if (guarani > 0){
                        pagoDetalle = "DOLAR: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - GUARANI: " + ut.cambDecimal((dolar - interesguarani));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }

                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }
                } else{
                    if (guarani > 0){
                        pagoDetalle = "GUARANI: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 0)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - DOLAR: " + ut.cambDecimal((dolar - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }
                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }

                }
            datos[19] = pago.getPven_formadepago();

            datos[20] = ut.getHora();
            datos[21] = ut.getDolar()+"";
             datos[22] = crednum+"";
             datos[23] = ventaca.getCodigo()+"";
             datos[24] = fecha;

            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANIES";
            }else if(ventaca.getMoneda()==2){
                datos[25] = "CUENTA EN : DOLARES";
            }

            datos[26] =  String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            if(this.txtNumtcredito1.getText().trim().length() > 0){
            }

             // Operation 10 always prints the chapa ticket and ignores the receipt setting; it
             // shows the balance label in slot 3 and detallechapa instead of the item list.
             if(operacion == 10){
                   ImprimirTicket r=new ImprimirTicket();
                   r.setVenta(cuotas.getNumventa());
                   datos[3] = this.lbSaldoguarani.getText();
                   datos[15] = this.detallechapa;
                   r.ticketChapa(datos);
             }else if(conf.getPc_legimpRecibo() == 0){
                 ImprimirTicket r=new ImprimirTicket();
                 r.setVenta(cuotas.getNumventa());
                
                 // The judicial ticket replaces the paid amount in slot 3 with the balance label.
                 if(verjudiciales == 1){
                    datos[3] = this.lbSaldoguarani.getText();
                    r.ticketJudiaciales(datos);
                 } else     r.ticketCuota(datos);


           }else{
               ReportRecibo r=new ReportRecibo();
               r.setVenta(cuotas.getNumventa());
               r.runReport(datos);
          }

        }

    }

    
    
    
     /**
      * Recalculates a client's debt as the sum of venc_saldo over that client's non-deleted
      * credits, saves it, then sets cli_calificacion from verNivel.
      */
     private void saldoCli(String ced){
        double totsaldo=0;
        try{
            // The connection is closed in finally even when the query fails; on an error a dialog
            // is shown and nothing is saved.
            DB.conecta();
            String sql="select venc_saldo from ventacre "
                    + "where trim(venc_cliente)='"+ut.trim(ced).replace("'", "''")+"' and venc_borrado = 0";
             DB.executeSQLQuery(sql );
            while(DB.resultset.next()){
                 totsaldo+=DB.resultset.getDouble("venc_saldo");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            return;
        }finally{ DB.desconecta(); }
        // Runs after the connection is closed, so the debt is written even when no rows were
        // found, in which case it is 0.
        DAOCliente.actDeuda(totsaldo, ced);
        
        //Agregamos la calificación según nivel de deudas
        int estrella = this.verNivel(ced);
        // The rating is written only after the new debt is saved, so verNivel can see the updated
        // debt; quotes in the ID are doubled as in the query above.
        String sqUpdate = "update clientes set cli_calificacion = "+ estrella +" where trim(cli_cedula) = '"+ut.trim(ced).replace("'", "''")+"';";
        ut.executeSQL(sqUpdate);
    }
   
     
     

    /**
     * Spreads saldo over all of the customer's credits in the order returned by
     * DAOVentacred.listar, installment by installment, until the amount is used up.
     */
    private void entTotcredito() {

        List<VentacredVO> liscre = DAOVentacred.listar(ut.trim(cliente));

        totintpagado = 0;
        double entregado = saldo;

        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)";
        sql += "values";
        // Each row gets the next number after the value returned by ultDet_rec, because dr_nro is
        // incremented before each row is added.
        int dr_nro = ultDet_rec();

        for (int i = 0; i < liscre.size() && entregado > 0; i++) {

            VentacredVO credit = liscre.get(i);

            // Collects each visited credit's sale number, with a separator, onto what is already
            // in numeroventa.
            numeroventa = numeroventa + ut.trim(credit.getNumventa() + "; ");

            List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());

            for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {

                dr_nro++;

                VentacoutVO cuotdat = listacuot.get(c);

                // cuota carries only the keys and the fields to be written; cuotdat is the stored
                // row that all calculations read from.
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(cliente));

                double interes = 0;

                ncpp = ncpp + "" + cuota.getNumcuota() + "-";

                double totinte = 0;

                // Interest applies only to an unpaid installment when comparaFecha of fecha
                // against its due date is negative.
                if (totalintereses > 0 && cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getFechavencimiento())) < 0) {

                    int dias = 0;

                    // For a partly paid installment, the smaller of the day counts measured from
                    // the last payment and from the due date is used, clamped at zero.
                    if (cuotdat.getEntregado() > 0) {

                        int diasultimo = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                        int diasvenci = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));

                        // Se compara en funcion del menor de los dias
                        if (diasultimo > diasvenci) {
                            dias = diasvenci;
                        } else {
                            dias = diasultimo;
                        }
                        if (dias < 0) {
                            dias = 0;
                        }

                    } else {

                        dias = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));
                        if (dias < 0) {
                            dias = 0;
                        }
                    }

                    // Interest is charged on the unpaid balance per day: for totalpagar 100000,
                    // entregado 40000, intmora 0.1 and 10 days, it is 60000 × 0.1 / 100 × 10 =
                    // 600.
                    totinte = (cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100 * dias;

                    if (mayordiaAtrazo < dias) {
                        mayordiaAtrazo = dias;
                    }
                }

                // Interest is covered before principal. When the amount covers it, entinteres is
                // set to the full interest and the pending interest is set to 0. Otherwise
                // everything left goes to interest: with 600 owed and 250 left, entinteres grows
                // by 250, 350 stays pending and nothing remains for principal.
                if (entregado >= totinte) {

                    cuota.setVcta_fechaultpago(fecha);
                    if (totalintereses > 0) {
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
                    cuota.setVcta_fechaultpago(fecha);
                    if (totalintereses > 0) {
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

                // Principal still owed, taken from the stored row, so it excludes interest.
                double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();

                // The installment is fully settled: it is marked paid, and its detail row records
                // principal plus the interest taken for it.
                if (entregado >= falta) {
                    cuota.setFechapago(fecha);
                    cuota.setPagado(1);
                    cuota.setEntregado(cuotdat.getEntregado() + falta);
                    entregado -= falta;

                    //Agrega el detalle de la cuota.
                    sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (falta + interes) + ", '"
                            + ut.fechaActual() + "'," + credit.getCodigo() + ", " + interes + "),");

                    if (txtNumtcredito1.getText().length() > 0) {
                        cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                    } else {
                        cuota.setVcta_boletadeposito("");
                    }

                    DAOVentacuota.updateCuota(cuota);

                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(ut.trim(cliente));
                    credito1.setCodigo(cuotdat.getNumcredito());
                    // Re-reads the credit so that entrega and saldo include any changes already
                    // written for earlier installments of the same credit in this loop.
                    credito1 = DAOVentacred.Busca(credito1);

                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(ut.trim(cliente));
                    credact.setEntrega(credito1.getEntrega() + falta);
                    credact.setSaldo(credito1.getSaldo() - falta);

                    // When creditoCancelado reports the credit as settled, its saldo is forced to
                    // 0 and its cancelled flag is set to 1.
                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0d);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                    DAOVentacred.updateCredito(credact);

                } else {

                    // Partial payment: the whole remainder goes to this installment, which stays
                    // unpaid with no payment date; entregado is then set to zero, which ends both
                    // loops.
                    cuota.setEntregado(cuotdat.getEntregado() + entregado);
                    cuota.setFechapago("");

                    sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (entregado + interes) + ", '"
                            + ut.fechaActual() + "'," + credit.getCodigo() + ", " + interes + "),");

                    if (txtNumtcredito1.getText().length() > 0) {
                        cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                    } else {
                        cuota.setVcta_boletadeposito("");
                    }

                    DAOVentacuota.updateCuota(cuota);

                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(ut.trim(cliente));
                    credito1.setCodigo(cuotdat.getNumcredito());
                    credito1 = DAOVentacred.Busca(credito1);

                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(ut.trim(cliente));
                    credact.setEntrega(credito1.getEntrega() + entregado);
                    credact.setSaldo(credito1.getSaldo() - entregado);

                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0d);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                    DAOVentacred.updateCredito(credact);
                    entregado = 0;
                }

            }

        }

        // Drops the trailing comma left by the last appended row.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        // Stamps fecha on every installment of crednum, whichever credits the loop visited.
        String sql3 = "UPDATE vencuota SET vcta_ultimo='" + fecha.replace("'", "''") + "' WHERE vcta_nrocredito=" + crednum;
        ut.executeSQL(sql3);

    }

    /**
     * Same distribution as entTotcredito, but only over the installments of credit crednum, with
     * the cash field deducted first; for tipoperacion 7 it also prepares a matching update for
     * judiciales.
     */
    private void entXcredito() {
        totintpagado = 0;
        // For example, a saldo of 500000 with 200000 parsed from the cash field leaves 300000 to
        // distribute.
        double entregado = saldo - ut.cambNumero(txtVefectivoguarani.getText());
        double interes = 0;

        VentacredVO credit = new VentacredVO();
        credit.setCodigo(crednum);
        credit.setCliente(new ClienteVO());
        credit.getCliente().setCedula(ut.trim(cliente));
        // Loads the stored credit to obtain its sale number and tipoperacion.
        credit = DAOVentacred.BuscaCuentaChapa(credit);

        numeroventa = ut.trim(credit.getNumventa() + ";");

        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)";
        sql += "values";

        String sqlUp = "";

        List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());

        int dr_nro = ultDet_rec();
        for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
            VentacoutVO cuotdat = listacuot.get(c);
            ncpp = ncpp + "" + cuotdat.getNumcuota() + "-";
            dr_nro++;

            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(cuotdat.getNumcredito());
            cuota.setNumcuota(cuotdat.getNumcuota());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));

            interes = 0;
            double totinte = 0;

            // Credits with tipoperacion 7 never accrue late interest here.
            if (totalintereses > 0 && credit.getTipoperacion() != 7 && cuotdat.getPagado() == 0
                    && cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getFechavencimiento())) < 0) {

                int dias = 0;

                if (cuotdat.getEntregado() > 0) {

                    int diasultimo = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    int diasvenci = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));

                    // Se compara en funcion del menor de los dias
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }

                } else {

                    dias = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));
                    if (dias < 0) {
                        dias = 0;
                    }
                }

                totinte = (cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100 * dias;

                if (mayordiaAtrazo < dias) {
                    mayordiaAtrazo = dias;
                }
            }

            if (entregado >= totinte) {

                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {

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

                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {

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

            double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();

            if (entregado >= falta) {

                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado() + falta);
                entregado -= falta;

                // For tipoperacion 7, prepares a statement marking the customer's matching
                // judiciales installment as fully delivered.
                if (credit.getTipoperacion() == 7) {

                    sqlUp = "update judiciales set ju_entrega=ju_monto, ju_pagado=1 "
                            + "where trim(ju_cliente)='" + ut.trim(cliente).replace("'", "''") + "' and ju_cuota=" + cuotdat.getNumcuota() + " and ju_borrado = 0;";

                }
                // Unlike entTotcredito, the credit column here is written from crednum.
                sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (falta + interes) + ", '"
                        + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                if (txtNumtcredito1.getText().length() > 0) {
                    cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                } else {
                    cuota.setVcta_boletadeposito("");
                }

                DAOVentacuota.updateCuotaCuentaChapa(cuota);

                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.BuscaCuentaChapa(credito1);

                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega() + falta);
                credact.setSaldo(credito1.getSaldo() - falta);

                if (creditoCancelado(crednum)) {
                    credact.setSaldo(0d);
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }

                DAOVentacred.updateCreditoCuentaChapa(credact);

            } else {

                cuota.setEntregado(cuotdat.getEntregado() + entregado);
                cuota.setFechapago("");

                if (credit.getTipoperacion() == 7) {
                    // Partial payment on a tipoperacion 7 credit: the amount is added to
                    // ju_entrega of the matching installment.
                    sqlUp = "update judiciales set ju_entrega=ju_entrega+" + entregado + " where trim(ju_cliente)='" + ut.trim(cliente).replace("'", "''")
                            + "' and ju_cuota=" + cuotdat.getNumcuota() + " and ju_borrado = 0;";
                }

                sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (entregado + interes) + ", '"
                        + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                if (txtNumtcredito1.getText().length() > 0) {
                    cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                } else {
                    cuota.setVcta_boletadeposito("");
                }

                DAOVentacuota.updateCuotaCuentaChapa(cuota);

                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.BuscaCuentaChapa(credito1);

                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega() + entregado);
                credact.setSaldo(credito1.getSaldo() - entregado);

                if (creditoCancelado(crednum)) {
                    credact.setSaldo(0d);
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }

                DAOVentacred.updateCreditoCuentaChapa(credact);
                entregado = 0;
            }

        }

        // Runs the detail rows first, then the judiciales statement (which is still empty when the
        // credit is not tipoperacion 7), then the vcta_ultimo stamp.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        ut.executeSQL(sqlUp);
        String sql3 = "UPDATE vencuota_chapa SET vcta_ultimo='" + fecha.replace("'", "''") + "' WHERE vcta_nrocredito=" + crednum;
        ut.executeSQL(sql3);

    }


    /**
     * Walks pending installments until the amount runs out. A shortfall on one installment ends
     * the loop, so later installments are untouched in that run.
     */
    private void entXcreditoChapa() {

        double interes;
        double totinte = 0.00;

        interes = 0.00;
        totintpagado = 0;

        // Amount to distribute: for example, saldo 500000 with 200000 in the field gives 300000;
        // zero or a negative result means the loop does no work.
        double entregado = this.saldo - ut.cambNumero(this.txtVefectivoguarani.getText());

        // ------------ DATOS DEL CREDITO -------------------------------
        VentacredVO datosCred = new VentacredVO();
        datosCred.setCodigo(crednum);
        datosCred.setCliente(new ClienteVO());
        datosCred.getCliente().setCedula(ut.trim(cliente));
        VentacredVO credit = DAOVentacred.BuscaCuentaChapa(datosCred);
        // The sale number is kept with a trailing ";" appended before trimming.
        numeroventa = ut.trim(credit.getNumventa() + ";");
        // ------------------------------------------------------------------
        // ---- INICIO DEL REGISTRO DEL DETALLE DEL RECIBO ----------------------------
        // ---------------------------------------------------
        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                + "values";
        // Holds only one pending judiciales update; each installment of an operation-7 credit
        // overwrites it, so only the last one runs after the loop.
        String sqlUp = "";
        Object[] paramsUp = new Object[0];
        // ---------------------------------------------------------------------------------
        // ------------------ LISTA LAS CUOTAS PENDIENTES DEL CREDITO --------------
        List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());
        // Starts from the current highest dr_nro and is incremented before each row, so new rows
        // continue at max+1, max+2 and so on.
        int dr_nro = ultDet_rec();
        // ---------------- RECORRE LA LISTA DE CUOTAS PARA HACER LA ENTREGA ----------
        for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
            // ------------ DATOS DE LA CUOTA ACTUAL --------------------------
            VentacoutVO cuotdat = listacuot.get(c);
            // The installment is recorded here even when the amount that reaches it later turns
            // out to be zero.
            ncpp = ncpp + "" + cuotdat.getNumcuota() + "-";
            dr_nro++;
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(cuotdat.getNumcredito());
            cuota.setNumcuota(cuotdat.getNumcuota());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));
            interes = 0;
            totinte = 0;
            // Operation type 7 never accrues late interest here; the installments come from
            // listaCuotas, which filters on vcta_pagado=0, so the getPagado check always passes.
            if (totalintereses > 0 && credit.getTipoperacion() != 7) {
                totinte = 0;
                if (cuotdat.getPagado() == 0) {
                    int diasultimo = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    int diasvenci = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));

                    int dias = 0;
                    // Uses the smaller of the two day counts, so interest runs from the later of
                    // the last partial payment and the due date; a negative count is clamped to 0.
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }
                    // Example: 100000 still owed, intmora 0.1 and 10 days gives 100000 × 0.1 / 100
                    // × 10 = 1000.
                    totinte = (cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100 * dias;
                    if (mayordiaAtrazo < dias) {
                        mayordiaAtrazo = dias;
                    }
                }
            }

            // Interest is paid before principal: when the amount covers it, the whole interest is
            // taken and pending interest drops to 0.
            if (entregado >= totinte) {
                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {
                    // This replaces the stored interest paid instead of adding to it, unlike the
                    // shortfall branch below.
                    cuota.setVcta_entinteres(totinte);
                    interes = totinte;
                    totintpagado = totintpagado + totinte;
                    cuota.setVcta_interes(0);
                    entregado = entregado - totinte;

                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
            } else {
                // The amount cannot cover the interest, so all of it goes to interest, the rest
                // stays pending, and entregado becomes 0, leaving nothing for principal.
                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {
                    totintpagado = totintpagado + entregado;
                    interes = entregado;
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                    cuota.setVcta_interes(totinte - entregado);
                    entregado = 0;

                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());

                }
            }
            // Principal still owed on this installment, independent of the interest just taken.
            double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();
            // With 5000 left and falta 4000, the installment is fully paid and 1000 carries on to
            // the next; with 3000 left, the else branch records a partial payment instead.
            if (entregado >= falta) {
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado() + falta);
                entregado = entregado - falta;
                // The matching judiciales row is marked fully paid for this client and
                // installment.
                if (credit.getTipoperacion() == 7) {
                    sqlUp = "update judiciales set ju_entrega=ju_monto, ju_pagado=1"
                            + " where trim(ju_cliente)=? and ju_cuota=? and ju_borrado = 0";
                    paramsUp = new Object[]{ut.trim(cliente), cuotdat.getNumcuota()};

                }

                // Row amount is principal plus the interest taken here; the trailing comma is
                // removed before execution.
                sql = sql.concat("(" + dr_nro + ", " + this.pago.getCodigo() + ", " + cuota.getNumcuota() + ", "
                        + (falta + interes) + ", '" + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                // When a card number is present, the deposit note becomes the trimmed bank name, "
                // - ", then the number; otherwise it is blanked.
                if (this.txtNumtcredito1.getText().length() > 0) {
                    // ---------- EN ESTE CASO SI SE USO LA TARJETA DE CREDITO ----
                    cuota.setVcta_boletadeposito(this.cmbBanco.getSelectedItem().toString().trim() + " - " + this.txtNumtcredito1.getText());

                } else {
                    cuota.setVcta_boletadeposito("");
                }
                // ---------------------------------------------------------------------------------
                //--------------- ACTUALIZA LOS DATOS DE PAGOS DE LA CUOTA ----------------
                DAOVentacuota.updateCuotaCuentaChapa(cuota);

                // ---------------------------------------------------------------------------------
                //---------------- ACTUALIZA LOS DATOS DEL CREDITO -----------------------------
                // --------- BUSCA EL CREDITO PARA RECIBIR LA ENTREGA -----------
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(ut.trim(cliente));
                credito.setCodigo(cuotdat.getNumcredito());
                // The credit is read again on every installment, so each update builds on the
                // totals written by the previous iteration.
                credito = DAOVentacred.BuscaCuentaChapa(credito);
                // ---------- CREO UN OBJETO PARA CARGAR LOS DATOS NUEVOS DEL CREDITO ---
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                //------------- AGREGA EL PAGO QUE VIENE DE LA CUOTA RECORRIDA ---------------
                credact.setEntrega(credito.getEntrega() + falta);

                // Starts from the stored balance minus the principal just paid; the cancellation
                // check below can still replace it with 0.
                credact.setSaldo(credito.getSaldo() - falta);
                // ---------- PREGUNTA SI ES UNA CANCELACION DE CREDITO --------------------
                if (creditoCancelado(crednum)) {
                    // -- SI CANCELA TODO EL CREDITO PONGO 0 (ZERO) EL SALDO Y 1 EN CANCELADO
                    credact.setSaldo(0);
                    // Whether the credit is settled is decided by creditoCancelado, not by the
                    // computed balance reaching zero.
                    credact.setCancelado(1);
                } else {
                    // ----- SI NO CANCELA EL CREDITO PONGO 0 EN CANCELADO --------
                    credact.setCancelado(0);
                } // -------- FIN DEL SI CANCELA O NO EL CREDITO --------------------
                // Each installment writes its own credit update right away, before the det_recibo
                // insert runs at the end.
                DAOVentacred.updateCreditoCuentaChapa(credact);
            } else {
                // -------------- SI NO ALCANZO PARA COMPLETAR LA CUOTA --------------------------------
                cuota.setEntregado(cuotdat.getEntregado() + entregado);
                // A partially paid installment keeps an empty paid date and vcta_pagado unchanged,
                // so listaCuotas returns it again next time.
                cuota.setFechapago("");
                // In the partial case the judiciales row is increased by the amount received
                // instead of being marked paid.
                if (credit.getTipoperacion() == 7) {
                    sqlUp = "update judiciales set ju_entrega=ju_entrega+?"
                            + " where trim(ju_cliente)=? and ju_cuota=? and ju_borrado = 0";
                    paramsUp = new Object[]{entregado, ut.trim(cliente), cuotdat.getNumcuota()};

                }
                // Amount here is whatever reached principal plus interest taken; it can be 0 plus
                // interest when the interest used up the whole payment.
                sql = sql.concat("(" + dr_nro + ", " + this.pago.getCodigo() + ", " + cuota.getNumcuota() + ", "
                        + (entregado + interes) + ", '" + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                if (this.txtNumtcredito1.getText().length() > 0) {
                    cuota.setVcta_boletadeposito(this.cmbBanco.getSelectedItem().toString().trim() + " - " + this.txtNumtcredito1.getText());

                } else {
                    cuota.setVcta_boletadeposito("");
                }

                DAOVentacuota.updateCuotaCuentaChapa(cuota);

                // ---------------------------------------------------------------------------------
                //---------------- ACTUALIZA LOS DATOS DEL CREDITO -----------------------------
                // --------- BUSCA EL CREDITO PARA RECIBIR LA ENTREGA -----------
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(ut.trim(cliente));
                credito.setCodigo(cuotdat.getNumcredito());
                credito = DAOVentacred.BuscaCuentaChapa(credito);
                // ---------- CREO UN OBJETO PARA CARGAR LOS DATOS NUEVOS DEL CREDITO ---
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                // Principal moves by the remainder only, mirroring the full-payment branch.
                credact.setEntrega(credito.getEntrega() + entregado);

                credact.setSaldo(credito.getSaldo() - entregado);
                // ---------- PREGUNTA SI ES UNA CANCELACION DE CREDITO --------------------
                if (creditoCancelado(crednum)) {
                    // -- SI CANCELA TODO EL CREDITO PONGO 0 (ZERO) EL SALDO Y 1 EN CANCELADO
                    credact.setSaldo(0);
                    credact.setCancelado(1);
                } else {
                    // ----- SI NO CANCELA EL CREDITO PONGO 0 EN CANCELADO --------
                    credact.setCancelado(0);
                } // -------- FIN DEL SI CANCELA O NO EL CREDITO --------------------

                DAOVentacred.updateCreditoCuentaChapa(credact);
                // Zeroing the amount stops the loop after a partial installment.
                entregado = 0;
            } // ----------- FIN DEL PAGO INFERIOR O IGUAL LA FALTA DEL SALDO
        } // ----------- FIN DEL RECORRIDO DE LAS CUOTAS
        // Removes the final comma so the single multi-row insert is valid; all detail rows land in
        // one statement after the installment and credit updates.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        // Runs only if an operation-7 installment set a judiciales statement.
        if (!sqlUp.isEmpty()) {
            ejecutaActualizacion(sqlUp, paramsUp);
        }
        // Sets the last-payment date on every installment of the credit, paid or not, and on the
        // credit itself.
        String sql3 = "UPDATE vencuota_chapa SET vcta_ultimo=? WHERE vcta_nrocredito=?";
        ejecutaActualizacion(sql3, fecha, crednum);
        String sql4 = "UPDATE ventacre_chapa SET venc_ultimopago=? WHERE venc_nro=?";
        ejecutaActualizacion(sql4, fecha, crednum);

    }

    /**
     * Binds the arguments in order to placeholders 1..n; any error is shown in a dialog and
     * printed but not thrown, so callers carry on as if it succeeded.
     */
    private void ejecutaActualizacion(String sql, Object... parametros) {
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            ps.executeUpdate();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
    }

    /**
     * Returns the credit's venc_tipoperacion, or 0 when no row matches or the query fails; the
     * shared DB connection is always closed in finally.
     */
    private int tipcred(int credito) {
        int numero = 0;

        try {
            DB.conecta();
            String sql = "select venc_tipoperacion from ventacre_chapa where venc_nro=" + credito;

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                numero = DB.resultset.getInt("venc_tipoperacion");

            }

        } catch (Exception e) {
            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
        } finally {
            // Luego de ejecutar la consulta, se ejecuta este bloque (haya error o no) para desconectarse de la base de datos.
            DB.desconecta();
        }//Cierre del finally
        return numero;
    }//Cierre del metodo

    /**
     * Sums what is still owed across all of the client's credits that are neither cancelled nor
     * deleted.
     */
    private double saldocredxCliente(String cliente) {
        double numero = 0;
        // The subquery total is SQL NULL for a credit with no installments; getDouble reads NULL
        // as 0, so that credit counts at its full venc_totalc.
        String sql = "select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = venc_nro) as venc_entretot, venc_totalc from ventacre "
                + "where trim(venc_cliente)= ? and venc_cancelado = 0 and venc_borrado = 0";
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, ut.trim(cliente));

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {

                    // Example: two credits 1000000 with 400000 paid and 500000 with 500000 paid
                    // give 600000 + 0 = 600000.
                    numero = numero + rs.getDouble("venc_totalc")
                            - rs.getDouble("venc_entretot");

                }
            }
            return numero;

        } catch (Exception e) {
            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
            // A failure also returns 0, which looks the same as a client who owes nothing.
            return 0;
        }
    }//Cierre del metodo

    /**
     * Returns one credit's outstanding principal plus the late interest accrued on its unpaid
     * overdue installments, using two separate queries.
     */
    private double saldocred(int credito) {
        double numero = 0;
        double totalinteres = 0;
        try {

            DB.conecta();

            String sql = "select (select sum(vcta_entrega) from vencuota_chapa where vcta_nrocredito = " + credito + ") as venc_entretot,  venc_totalc "
                    + "from ventacre_chapa where venc_nro=" + credito + " and venc_borrado = 0";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {

                // Outstanding principal is total minus the sum of installment payments; it stays 0
                // when the credit is missing or deleted.
                numero = DB.resultset.getDouble("venc_totalc")
                        - DB.resultset.getDouble("venc_entretot");

            }

        } catch (Exception e) {
            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
        } finally {
            // Luego de ejecutar la consulta, se ejecuta este bloque (haya error o no) para desconectarse de la base de datos.
            DB.desconecta();
        }
        // The second pass adds late interest; it runs even when the first query failed, so the
        // result can be interest alone.
        try {
            Connection conn = Conexion.conectar();

            String sql = "select vcta_fechavenci, vcta_pagado, vcta_interes,  vcta_fechaultpago, vcta_totcuota, vcta_entrega "
                    + "from vencuota_chapa where vcta_nrocredito = " + credito + " and vcta_borrado = 0";

            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                double totinte2 = 0;
                // SI FUE PAGADO LA CUOTA NO NECESITA HACER LOS CALCULOS PARA EL INTERES

                if (rs.getInt("vcta_pagado") == 0
                        && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(rs.getString("vcta_fechavenci"))) < 0) {
                    // Only unpaid installments where comparaFecha of today against the due date is
                    // negative are counted.
                    int diasultimo = 0;
                    int diasvenci = 0;
                    int dias = 0;
                    // SI TIENE ENTREGAS YA A LA CUOTA PARA SACAR LOS INTERESES
                    if (rs.getDouble("vcta_entrega") > 0) {
                        // With earlier payments, days are counted up to the field fecha from the
                        // later of last payment and due date, and clamped at 0.
                        diasultimo = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechaultpago")), ut.stringData(fecha));
                        diasvenci = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechavenci")), ut.stringData(fecha));
                        dias = 0;
                        if (diasultimo > diasvenci) {
                            dias = diasvenci;
                        } else {
                            dias = diasultimo;
                        }
                        if (dias < 0) {
                            dias = 0;
                        }

                    } else {

                        //SI NO TIENE ENTREGA DE LINEA SOLO LE SACAMOS LA DIFERENCIA DEL VENCIMIENTO
                        dias = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechavenci")), ut.stringData(ut.fechaActual()));
                        // Without payments, days run from the due date to today's date rather than
                        // to fecha; negatives become 0.
                        if (dias < 0) {
                            dias = 0;
                        }

                    }               // ---------- SI ESSTA VENCIDA CALCULA EL VENCIDO -----------------

                    // ----- AHORA SACA EL CALCULO DE LOS DIAS DE RETRASO EN EL PAGO --------
                    totinte2 = (rs.getDouble("vcta_totcuota")
                            - rs.getDouble("vcta_entrega")) * inte.getIntmora() / 100 * dias;

                    // Same formula as entXcreditoChapa: for example, 200000 unpaid × 0.1 / 100 × 5
                    // days = 1000 added.
                    totalinteres = totalinteres + totinte2;

                }
            }

            ps.close();
            rs.close();
            conn.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }

        // Example: 600000 principal and 1500 interest returns 601500.
        return numero + totalinteres;

    }//Cierre del metodo  

    /**
     * Returns unpaid, undeleted installments of one credit sorted by installment number, which
     * sets the order in which payments are applied; the list is empty when none match and null on
     * error.
     */
    public static List<VentacoutVO> listaCuotas(int cred) {
        try {
            // Se conecta a la base de datos.
            DB.conecta();
            // Se declara una lista para contener objetos del tipo VentacoutVO
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            // Ejecuta una consulta a la base de datos.
            String busca = "select * from vencuota_chapa where vcta_nrocredito=" + cred
                    + " and vcta_pagado=0 and vcta_borrado = 0 order by vcta_numcuota";

            // Runs on the shared static DB connection, which the finally block closes after the
            // list is built.
            DB.executeSQLQuery(busca);
            // Este bucle recorre cada una de las filas devueltas.
            while (DB.resultset.next()) {
                // Se crea un nuevo objeto cuota y se le asigna los datos devueltos por la base de datos, luego se almacena en la lista.
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                // Client and due-date strings are trimmed with no null check, so a null in either
                // column sends the method to its error path.
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente").trim());
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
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
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                lista.add(cuota);
            }
            // Returned inside try; the finally block still disconnects before the caller receives
            // it.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }//Cierre del finally

    }// Cierre del metodo

    /**
     * Returns the highest det_recibo number; an empty table gives SQL NULL, which getInt reads as
     * 0, so numbering starts at 1.
     */
    private int ultDet_rec() {
        try {

            int num = 0;
            DB.conecta();

            String sql = "select max(dr_nro) as num from det_recibo";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                num = DB.resultset.getInt("num");

            }

            return num;

        } catch (Exception e) {

            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
            // An error also gives 0, after which the caller numbers rows from 1.
            return 0;
        } finally {
            DB.desconecta();
        }

    }
    
   
    // Relabels the currency columns so the selected currency comes first
    private void cmbMoneda(){
        // Any exception, such as a label that has not been created yet, is caught here and shown
        // as a dialog, so labels set before the failure keep their new text.
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            
            // Each branch puts the selected currency in slot 1 and moves GUARANI into the slot
            // that currency holds by default; for moneda 3, REAL and GUARANI trade slots 1 and 3,
            // while DOLAR, PESO and EURO stay in slots 2, 4 and 5.
            if (moneda == 1) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
                
            }
            if (moneda == 2) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
                
            }
            
           if (moneda == 3) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
                
            }
           
           if (moneda == 4) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
                
            }
           
           if (moneda == 5) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
                
            }
            
             //TOTALES 
            lbMoneda1Total.setText("TOTAL "+moneda1);
            // The total, collected and exonerated rows all carry the "TOTAL " prefix before the
            // currency name.
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);
            
            //COBRADO
            lbMoneda1Cobrado.setText("TOTAL "+moneda1);
            lbMoneda2Cobrado.setText("TOTAL "+moneda2);
            lbMoneda3Cobrado.setText("TOTAL "+moneda3);
            lbMoneda4Cobrado.setText("TOTAL "+moneda4);
            lbMoneda5Cobrado.setText("TOTAL "+moneda5);
            
             //EXONERADO
            lbMoneda1Exonerado.setText("TOTAL "+moneda1);
            lbMoneda2Exonerado.setText("TOTAL "+moneda2);
            lbMoneda3Exonerado.setText("TOTAL "+moneda3);
            lbMoneda4Exonerado.setText("TOTAL "+moneda4);
            lbMoneda5Exonerado.setText("TOTAL "+moneda5);
            
             //EN efectivo MONEDA
            lbMoneda1Efectivo.setText(moneda1);
            lbMoneda2Efectivo.setText(moneda2);
            lbMoneda3Efectivo.setText(moneda3);
            lbMoneda4Efectivo.setText(moneda4);
            lbMoneda5Efectivo.setText(moneda5);
            
            //TCREDITO 
            lbMoneda1Tcredito1.setText(moneda1);
            // Tcredito1 and Tcredito are two separate label sets, and both get the same five
            // names.
            lbMoneda2Tcredito1.setText(moneda2);
            lbMoneda3Tcredito1.setText(moneda3);
            lbMoneda4Tcredito1.setText(moneda4);
            lbMoneda5Tcredito1.setText(moneda5);
            
            //EN CHEQUE MONEDA
            lbMoneda1Cheque.setText(moneda1);
            lbMoneda2Cheque.setText(moneda2);
            lbMoneda3Cheque.setText(moneda3);
            lbMoneda4Cheque.setText(moneda4);
            lbMoneda5Cheque.setText(moneda5);
            
            //EN TARJETA CREDITO MONEDA
            lbMoneda1Tcredito.setText(moneda1);
            lbMoneda2Tcredito.setText(moneda2);
            lbMoneda3Tcredito.setText(moneda3);
            lbMoneda4Tcredito.setText(moneda4);
            lbMoneda5Tcredito.setText(moneda5);
            
            //EN TARJETADEBITO MONEDA
            lbMoneda1Tdebito.setText(moneda1);
            lbMoneda2Tdebito.setText(moneda2);
            lbMoneda3Tdebito.setText(moneda3);
            lbMoneda4Tdebito.setText(moneda4);
            lbMoneda5Tdebito.setText(moneda5);
            
            //EN NOTACREDITO MONEDA
            lbMoneda1Ncredito.setText(moneda1);
            lbMoneda2Ncredito.setText(moneda2);
            lbMoneda3Ncredito.setText(moneda3);
            lbMoneda4Ncredito.setText(moneda4);
            lbMoneda5Ncredito.setText(moneda5);
            
            //VUELTO
            lbMoneda1Vuelto.setText(moneda1);
            lbMoneda2Vuelto.setText(moneda2);
            lbMoneda3Vuelto.setText(moneda3);
            lbMoneda4Vuelto.setText(moneda4);
            lbMoneda5Vuelto.setText(moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    
    
    // Rates the client from 1 to 5 stars by the largest delay, in days, of its installments
    private int verNivel(String cli) {
        // Holds the worst delay found; starting at 0 means a client with no matching installments,
        // or with none late, ends at 5 stars.
        int dias = 0;
        int estrellas = 0;
        java.sql.Connection con = null;
        java.sql.PreparedStatement ps = null;
        java.sql.ResultSet rs = null;
        try {
            con = Conexion.conectar();
            // Takes installments numbered above 0 for the client whose credit is not deleted and
            // whose operation type is not 7; because venc_borrado = 0 sits in the WHERE clause,
            // installments with no credit header are dropped even though the join is a left join.
            String sql = "select vcta_fechavenci, vcta_fechapago, vcta_pagado from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_numcuota>0 and vcta_cliente=? and venc_borrado =0 and venc_tipoperacion <> 7";
            ps = con.prepareStatement(sql);
            ps.setString(1, cli);
            rs = ps.executeQuery();
            System.out.println("verNivel -->" + sql);
            while (rs.next()) {
                // A paid installment is measured from its due date to its payment date; an unpaid
                // one is measured from its due date to today, so its value keeps changing from day
                // to day while it stays open.
                if (rs.getInt("vcta_pagado")==1){                    
                    // The comparison is computed once to test it against the current maximum and
                    // again to store it.
                    if (ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))))
                         > dias) {
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))));
                    }
                }    
                else{
                    if (ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()))
                         > dias) {
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()));
                    }
                }    
                
            }

            // The bands cover every integer with no gap: for example, 0 or less gives 5 stars, 8
            // gives 4, 9 and 45 give 3, 46 and 90 give 2, and 91 or more gives 1.
            if (dias <=0){estrellas= 5;}
            if (dias <= 8 && dias > 0) {estrellas= 4;}
            if (dias <= 45 && dias > 8 ) {estrellas= 3;}
            if (dias <= 90 && dias > 45 ) {estrellas= 2;}
            if (dias >= 91 ) {estrellas= 1;}

            return estrellas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            // Any failure, including a date that cannot be converted, returns 0, a value the star
            // bands above never produce.
            return 0;
        } finally {
            try { if (rs != null) rs.close(); } catch (Exception e) { e.printStackTrace(); }
            try { if (ps != null) ps.close(); } catch (Exception e) { e.printStackTrace(); }
            try { if (con != null) con.close(); } catch (Exception e) { e.printStackTrace(); }
        }

    }
    
   
  
    
   
    
    
    
    /**
     * Returns the highest non-deleted installment number of the credit as text, or an empty string
     * when the lookup fails.
     */
    private String cantidadcuotas( int numerocredito ){
        
           
         try {
             String cantidad = "";
            java.sql.Connection con = Conexion.conectar();
        // The number is joined into the SQL as an int, so only digits reach the query; max over no
        // rows gives null, which coalesce turns into 0, so a credit with no live installments
        // returns "0".
        String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota_chapa where vcta_nrocredito = "+numerocredito+" and vcta_borrado = 0";
        java.sql.PreparedStatement ps  = con.prepareStatement(sql);
        java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
        
        ps.close(); rs.close(); con.close();
        
        return cantidad;
         } catch (Exception ex) {
             JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
             ex.printStackTrace();
             return "";
         }
       
      
        
        
    }
    
    
    /**
     * Returns the trimmed invoice number of the non-deleted sale; the result is an empty string
     * both when no sale matches and when the query fails, so callers cannot tell these cases
     * apart.
     */
    private String buscanumerofactura( int numeroventa ){
         String  numerofact = ""  ;  
        try {
            java.sql.Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = "+numeroventa+" and ven_borrado = 0";
            java.sql.PreparedStatement ps  = conn.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            
            ps.close(); rs.close(); conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        
        return numerofact;
        
    }
    
    /**
     * Adds up the installment amounts and the amounts delivered over all non-deleted installments
     * of the credit and reports true when the delivered total reaches the installment total.
     */
    private boolean creditoCancelado( int numero ){
        
        boolean ok = false;
        
         try {
            java.sql.Connection conn = Conexion.conectar();
            String sql = "select * from vencuota_chapa where vcta_nrocredito = "+numero+" and vcta_borrado = 0";
            java.sql.PreparedStatement ps  = conn.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
             // For example, three installments of 100 with deliveries of 100, 100 and 50 give 300
             // against 250, so the result is false; a credit with no rows gives 0 against 0 and
             // returns true; a failed query leaves false.
             double totalcuota = 0, totalentrega = 0;
             while (rs.next()) {                 
                 totalcuota += rs.getDouble("vcta_totcuota");
                 totalentrega += rs.getDouble("vcta_entrega");
             }
             if (totalcuota <= totalentrega) ok = true;
             
            ps.close(); rs.close(); conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "ERROR AL VERIFICAR CREDITO CANCELADO !");
            ex.printStackTrace();
        }
        
        
        
        return ok;
        
    }
    
   

    
    // Prints the same receipt three times on one page, 268 points apart
    public void reciboTripolicado(List<String[]> lista, String total, String concepto, String ruc, String recibimos, final int moneda) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            for (int i = 0; i < services.length; i++) {
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            // The chooser gets the printer names in the same order as this array, so the index it
            // reports maps straight back to service.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            List<String> lis = new ArrayList<String>();
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    lis.add(service[i].getName());
                }

            }

            // The index is read from the static FomSeleccionarImpresora.impresora as soon as show
            // returns; a negative value skips printing without any message.
            FomSeleccionarImpresora si = new FomSeleccionarImpresora(null, true);
            FomSeleccionarImpresora.model = lis;
            si.show(true);

            if (FomSeleccionarImpresora.impresora >= 0) {
                DocPrintJob pj = service[FomSeleccionarImpresora.impresora].createPrintJob();
                PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
                // Asks for 215 by 355 mm media with a printable area that starts 1 mm in from the
                // top-left corner.
                asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));
                asets.add(new MediaPrintableArea(1, 1, 215, 355, MediaPrintableArea.MM));
                DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

                class PrintableClass implements Printable {

                    @Override
                    public int print(Graphics g, PageFormat pf, int pageIndex) {
                        // Only page 0 is drawn, so the job ends after one page, and all three
                        // copies must fit on it.
                        if (pageIndex == 0) {
                            Graphics2D g2d = (Graphics2D) g;
                            g2d.translate(pf.getImageableX(), pf.getImageableY());
                          
                             String monedaTipo = "Gs.";
                            String monedaSimbolo = "Gs.";
                            if (moneda > 0) {
                                monedaTipo = "USS";
                                monedaSimbolo = "USS";
                            }
                            // x shifts every column 15 points left and dis is the vertical offset
                            // of the current copy; for example, the first copy's amount lands at
                            // (425, 57) from the printable origin.
                            int dis=-23;
                            int x=-15;
                            g.setFont(new Font("Verdana", 0, 7));
                            g.drawString(ut.redondeo(ut.cambNumero(total))+" " +monedaSimbolo, 440+x, 80+dis);
                            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
                            // Writes the day of the month, a Spanish month name chosen by the
                            // 0-based getMonth index, and the characters of ut.fechaActual from
                            // index 6 onward.
                            g.drawString(ut.getDate().getDate() + " " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 338+x, 100+dis);
                            g.drawString(recibimos, 120+x, 120+dis);
                            g.drawString(ruc, 400+x, 120+dis);
                            NtoLetras n = new NtoLetras();
                            // The rounded total must parse as a long for NtoLetras to spell it
                            // out; the text is followed by dashes.
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(total)))) + " ----", 120+x, 140+dis);
                            g.drawString(concepto, 128+x, 165+dis);
                            int row = 0;                            
                           // Rows go 10 points apart, starting 200 points below the copy's offset,
                           // in columns at x 27, 105, 300, 400 and 500.
                           for (String[]str :lista)  {    
                                    // The first column is cut to 11 characters so that it does not
                                    // run into the detail column at x 105.
                                    if (str[0].length()>11) { g.drawString(str[0].substring(0,11), 42+ x, 200 + row+dis);}
                                    else{   g.drawString(str[0], 42+ x, 200 + row+dis); }                                
                                g.drawString(str[1],120+ x, 200 + row+dis);
                                g.drawString(str[2], 315+ x, 200 + row+dis);
                                g.drawString(str[3], 415+ x, 200 + row+dis);
                                g.drawString(str[4], 515+ x, 200 + row+dis);
                                row += 10;
                            }
                            // Moves the next copy 268 points down, so the three copies start at
                            // offsets -23, 245 and 513; for example, the amount lines fall at y
                            // 57, 325 and 593.
                            dis+=268;
                           
                            
                            
                            // This second block repeats the first one field by field, with the
                            // same x positions; only dis differs.
                            g.setFont(new Font("Verdana", 0, 7));
                            g.drawString(ut.redondeo(ut.cambNumero(total))+" " +monedaSimbolo, 440+x, 80+dis);
                            g.drawString(ut.getDate().getDate() + " " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 338+x, 100+dis);
                            g.drawString(recibimos, 120+x, 120+dis);
                            g.drawString(ruc, 400+x, 120+dis);
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(total)))) + " ----", 120+x, 140+dis);
                            g.drawString(concepto, 128+x, 165+dis);
                            row = 0;                            
                           for (String[]str :lista)  {    
                                    if (str[0].length()>11) { g.drawString(str[0].substring(0,11), 42+ x, 200 + row+dis);}
                                    else{   g.drawString(str[0], 42+ x, 200 + row+dis); }                                
                                g.drawString(str[1],120+ x, 200 + row+dis);
                                g.drawString(str[2], 315+ x, 200 + row+dis);
                                g.drawString(str[3], 415+ x, 200 + row+dis);
                                g.drawString(str[4], 515+ x, 200 + row+dis);
                                row += 10;
                            }
                            dis+=268;
                            
                            
                            // The third copy follows, with no further shift after it.
                            g.setFont(new Font("Verdana", 0, 7));
                            g.drawString(ut.redondeo(ut.cambNumero(total))+" " +monedaSimbolo, 440+x, 80+dis);
                            g.drawString(ut.getDate().getDate() + " " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 338+x, 100+dis);
                            g.drawString(recibimos, 120+x, 120+dis);
                            g.drawString(ruc, 400+x, 120+dis);
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(total)))) + " ----", 120+x, 140+dis);
                            g.drawString(concepto, 128+x, 165+dis);
                            row = 0;                            
                           for (String[]str :lista)  {    
                                    if (str[0].length()>11) { g.drawString(str[0].substring(0,11), 42+ x, 200 + row+dis);}
                                    else{   g.drawString(str[0], 42+ x, 200 + row+dis); }                                
                                g.drawString(str[1],120+ x, 200 + row+dis);
                                g.drawString(str[2], 315+ x, 200 + row+dis);
                                g.drawString(str[3], 415+ x, 200 + row+dis);
                                g.drawString(str[4], 515+ x, 200 + row+dis);
                                row += 10;
                            }
                                                
                        } else {
                            return NO_SUCH_PAGE;
                        }
                        return PAGE_EXISTS;
                    }
                };

                // The Printable is handed to the job as service-formatted data; a failure while
                // printing is only written to the stack trace, with no dialog shown.
                Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
                try {
                    pj.print(doc, asets);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } 

        } catch (Exception e) {
            // Failures before printing, such as a null control-panel record or a missing printer
            // name, are shown in a dialog holding the exception itself.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    // Builds the receipt rows (detail, brand, model, year) for the vehicles sold in the sale
    private List<String[]> getLista(int numeroVenta){
        List<String[]> lista = new ArrayList<String[]>();
        try {
            java.sql.Connection con = Conexion.conectar();
            // numeroVenta is joined into the SQL as an int, and every detail line of the sale is
            // read, one product lookup per line.
            String sql = "select det_codprod from ventadet where det_nro = " + numeroVenta;
            java.sql.ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                 ProductosVO pro = DAOProductos.AbmBuscar(ut.trim(rs.getString("det_codprod")));
                 // Only products flagged as vehicles produce a row; the vehicle is found by the
                 // product's origin code, and brand, model and year are each fetched by their own
                 // codes, so a sale with no vehicles gives an empty list and the receipt prints no
                 // rows.
                 if (pro.getPro_vehiculo()==1) {
                       VehiculoVO vei =  DAOVehiculo.busca1(pro.getCodorigen());
                       MarcasVO ma    =  DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                       AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
                       ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                       String[] d = new String[5];
                       // The first column gets four dashes, which fits under the 11-character cut
                       // in reciboTripolicado.
                       d[0] = "----";
                       d[1] = ut.trim(pro.getDetalle());
                       d[2] = ut.trim(ma.getDescripcion());
                       d[3] = ut.trim(mo.getMo_descripcion());
                       d[4] = ut.trim(an.getAnfa_descripcion());
                       lista.add(d);
                 } 
            }
        } catch (Exception ex) {
            // On any failure the rows built so far are still returned, which may be an empty list.
            ex.printStackTrace();
        }
        return lista;
    }
    

    /**
     * Reads ven_moneda for sale number codigo from ventacab and returns it minus one, so a stored
     * 1 becomes 0 and a stored 2 becomes 1. It also returns 0 when no row matches or the query
     * throws, so callers cannot tell those cases apart from a stored value of 1.
     */
    private int monedaVenta(int codigo) {
        int monedaFinal = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                // Only the first matching row is read.
                monedaFinal = rs.getInt("ven_moneda") - 1;
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monedaFinal;
    }

    void setVenta(int numeroVenta) {

    }

    /**
     * Stores the given number in the entrega field.
     */
    void entrega(int nro) {
        entrega = nro;
    }

    /**
     * Writes the ledger rows for one payment, treating each currency on its own. A positive net
     * becomes an income row with the amount in the fifth argument. A negative net becomes a change
     * row with the amount negated into the sixth argument. A net of exactly zero writes nothing.
     * Every row carries the payment code, the user and the payment date.
     */
    private void insertaIngreso(PagoventaVO pago) {
        // Only the cedula is copied into a fresh ClienteVO so the reduced lookup can fetch the
        // name; the object returned replaces this probe.
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(pago.getCliente().getCedula());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        // Name and surname joined with one space; nombre is trimmed here and the whole string is
        // trimmed again inside each description, so stray spaces at either end do not reach the
        // ledger text.
        String nombre = cliente.getNombre().trim() + " " + cliente.getApellido();
        // Example: 100000 handed over with 20000 returned gives 80000, which becomes an income
        // row; 50000 handed over with 70000 returned gives -20000, which becomes a change row of
        // 20000.
        double guarani = pago.getToteguarani() - pago.getTotvueguarani();
        double dolar = pago.getTotedolar() - pago.getTotvuedolar();
        double real = pago.getTotereal() - pago.getTotvuereal();
        double peso = pago.getTotepeso() - pago.getTotvuepeso();
        double euro = pago.getToteeuro() - pago.getTotvueeuro();
        // Type 10 books the payment under CAJA CHAPA. This is a separate if, so it does not stop
        // the checks below from running; the later else-if excludes 7 and 10, which keeps those
        // types from also being booked in the cash branch.
        if (pago.getTipooperacion() == 10) {
            //guaranies
            if (guarani > 0) {
                // For income rows the fourth argument follows the order used throughout the
                // method: 1 for guarani, 2 for dolar, 3 for real, 4 for peso and 5 for euro.
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 1,
                        guarani, 0, usuario, pago.getFecha());
            } else if (guarani < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE CHAPA VEHICULO", 1,
                        0, guarani * -1, usuario, pago.getFecha());
            }
            if (dolar > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 2,
                        dolar, 0, usuario, pago.getFecha());
            } else if (dolar < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE CHAPA VEHICULO", 1,
                        0, dolar * -1, usuario, pago.getFecha());
            }
            if (real > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 3,
                        real, 0, usuario, pago.getFecha());
            } else if (real < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, real * -1, usuario, pago.getFecha());
            }
            if (peso > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 4,
                        peso, 0, usuario, pago.getFecha());
            } else if (peso < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, peso * -1, usuario, pago.getFecha());
            }
            if (euro > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 5,
                        euro, 0, usuario, pago.getFecha());
            } else if (euro < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, euro * -1, usuario, pago.getFecha());
            }

        }
        // Type 7 books a deposit under SEÑA VEHICULO, using the same per-currency income and
        // change pattern.
        if (pago.getTipooperacion() == 7) {

            if (guarani > 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 1,
                        guarani, 0, usuario, pago.getFecha());
            } else if (guarani < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO", 1,
                        0, guarani * -1, usuario, pago.getFecha());
            }
            if (dolar > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 2,
                        dolar, 0, usuario, pago.getFecha());
            } else if (dolar < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO", 1,
                        0, dolar * -1, usuario, pago.getFecha());
            }
            if (real > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 3,
                        real, 0, usuario, pago.getFecha());
            } else if (real < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, real * -1, usuario, pago.getFecha());
            }
            if (peso > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 4,
                        peso, 0, usuario, pago.getFecha());
            } else if (peso < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, peso * -1, usuario, pago.getFecha());
            }
            if (euro > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 5,
                        euro, 0, usuario, pago.getFecha());
            } else if (euro < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, euro * -1, usuario, pago.getFecha());
            }

            // Leaves the payment code in the static FormSena.pagoventanro field, which keeps the
            // last deposit booked here until it is overwritten.
            FormSena.pagoventanro = pago.getCodigo();
        }
        // Type 6 is other income: positive rows use the free text from setDescri as their
        // description, while change rows use a fixed text.
        if (pago.getTipooperacion() == 6) {
//guaranies
        if (guarani > 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 1,
                    guarani, 0, usuario, pago.getFecha());
        } else if (guarani < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO", 1,
                    0, guarani * -1, usuario, pago.getFecha());
        }
        if (dolar > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 2,
                    dolar, 0, usuario, pago.getFecha());
        } else if (dolar < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO", 1,
                    0, dolar * -1, usuario, pago.getFecha());
        }
        if (real > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 3,
                    real, 0, usuario, pago.getFecha());
        } else if (real < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO ", 1,
                    0, real * -1, usuario, pago.getFecha());
        }
        if (peso > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 4,
                    peso, 0, usuario, pago.getFecha());
        } else if (peso < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO ", 1,
                    0, peso * -1, usuario, pago.getFecha());
        }
        if (euro > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 5,
                    euro, 0, usuario, pago.getFecha());
        } else if (euro < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO ", 1,
                    0, euro * -1, usuario, pago.getFecha());
        }

    } else if (pago.getTipooperacion() != 7 && pago.getTipooperacion() != 10) {
        // Reached for any type other than 6, 7 and 10; only payments with getEfectivo() equal to 1
        // are booked, and any other value writes no rows at all.
        if (pago.getEfectivo() == 1) {
            // The static verjudiciales flag is checked before the instalment number: when it is 1,
            // the whole amount goes to JUDICIALES whatever numcuota holds.
            if (verjudiciales == 1) {
                //guaranies
                if (guarani > 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 1,
                            guarani, 0, usuario, pago.getFecha());
                } else if (guarani < 0) {
                    // Unlike the plate and deposit change rows, judicial change rows include the
                    // customer name in their description.
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, guarani * -1, usuario, pago.getFecha());
                }
                if (dolar > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 2,
                            dolar, 0, usuario, pago.getFecha());
                } else if (dolar < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, dolar * -1, usuario, pago.getFecha());
                }
                if (real > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 3,
                            real, 0, usuario, pago.getFecha());
                } else if (real < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, real * -1, usuario, pago.getFecha());
                }
                if (peso > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 4,
                            peso, 0, usuario, pago.getFecha());
                } else if (peso < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, peso * -1, usuario, pago.getFecha());
                }
                if (euro > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 5,
                            euro, 0, usuario, pago.getFecha());
                } else if (euro < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, euro * -1, usuario, pago.getFecha());
                }

            } else {

                // With numcuota at 0 the net is booked as ENTREGA; any other value takes the CUOTA
                // branch below.
                if (numcuota == 0) {
                    //guaranies
                    if (guarani > 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 1,
                                guarani, 0, usuario, pago.getFecha());
                    } else if (guarani < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, guarani * -1, usuario, pago.getFecha());
                    }
                    if (dolar > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 2,
                                dolar, 0, usuario, pago.getFecha());
                    } else if (dolar < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, dolar * -1, usuario, pago.getFecha());
                    }
                    if (real > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 3,
                                real, 0, usuario, pago.getFecha());
                    } else if (real < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, real * -1, usuario, pago.getFecha());
                    }
                    if (peso > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 4,
                                peso, 0, usuario, pago.getFecha());
                    } else if (peso < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, peso * -1, usuario, pago.getFecha());
                    }
                    if (euro > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 5,
                                euro, 0, usuario, pago.getFecha());
                    } else if (euro < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, euro * -1, usuario, pago.getFecha());
                    }
                } else {
                    //guaranies
                    if (guarani > 0) {
                        // When the payment carries interest, the net is split into two rows: net
                        // minus interest as CUOTA, and the interest alone as INTERES CUOTA.
                        // Example: a net of 150000 with interest 10000 gives CUOTA 140000 and
                        // INTERES CUOTA 10000, so the two rows always add up to the net. Without
                        // interest, the whole net is one CUOTA row.
                        if (pago.getPven_interes() > 0) {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 1,
                                    guarani - pago.getPven_interes(), 0, usuario, pago.getFecha());
                            DAOIngresoEgreso.insertarConFecha("INTERES CUOTA", pago.getCodigo(), "COBRO POR INTERES CUOTA DE " + nombre.trim(), 1,
                                    pago.getPven_interes(), 0, usuario, pago.getFecha());

                        } else {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 1,
                                    guarani, 0, usuario, pago.getFecha());
                        }
                    } else if (guarani < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, guarani * -1, usuario, pago.getFecha());
                    }
                    if (dolar > 0) {
                        // Same split for the dolar amount, subtracting the same getPven_interes
                        // value and booking the interest under code 2.
                        if (pago.getPven_interes() > 0) {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 2,
                                    dolar - pago.getPven_interes(), 0, usuario, pago.getFecha());
                            DAOIngresoEgreso.insertarConFecha("INTERES CUOTA", pago.getCodigo(), "COBRO POR INTERES CUOTA DE " + nombre.trim(), 2,
                                    pago.getPven_interes(), 0, usuario, pago.getFecha());

                        } else {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 2,
                                    dolar, 0, usuario, pago.getFecha());
                        }
                    } else if (dolar < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, dolar * -1, usuario, pago.getFecha());
                    }
                    if (real > 0) {
                        // Same split for the real amount, with the interest row under code 3.
                        if (pago.getPven_interes() > 0) {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 3,
                                    real - pago.getPven_interes(), 0, usuario, pago.getFecha());
                            DAOIngresoEgreso.insertarConFecha("INTERES CUOTA", pago.getCodigo(), "COBRO POR INTERES CUOTA DE " + nombre.trim(), 3,
                                    pago.getPven_interes(), 0, usuario, pago.getFecha());

                        } else {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 3,
                                    real, 0, usuario, pago.getFecha());
                        }
                    } else if (real < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, real * -1, usuario, pago.getFecha());
                    }
                    if (peso > 0) {
                        if (pago.getPven_interes() > 0) {
                        }
                        // The full peso net is written as a single CUOTA row under code 4.
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 4,
                                peso, 0, usuario, pago.getFecha());
                    } else if (peso < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, peso * -1, usuario, pago.getFecha());
                    }
                    if (euro > 0) {
                        if (pago.getPven_interes() > 0) {
                        }
                        // The full euro net is written as a single CUOTA row under code 5.
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 5,
                                euro, 0, usuario, pago.getFecha());
                    } else if (euro < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, euro * -1, usuario, pago.getFecha());
                    }
                }
            }
        }
    }
    }

    /**
     * Sets the description used for type 6 income rows; call it before insertaIngreso, or those
     * rows are written with an empty description.
     */
    void setDescri(String text) {
        otroingreso = text;
    }



    /**
     * Static setter for verchapa, callable without an instance; the value applies to every dialog.
     */
    public static void chapa(int cha) {
        verchapa = cha;
    }

    /**
     * Instance method that writes the static verjudiciales field, so setting it through one dialog
     * changes the routing in every other dialog until it is reset.
     */
    void setJudiciales(int i) {
        verjudiciales = i;
    }

    /**
     * Stores the detail text in detallechapa.
     */
    void setChasisdechapa(String detalle) {
        detallechapa = detalle;
    }

    /**
     * Stores the given reason text; a method can share the field's name because Java keeps methods
     * and fields in separate namespaces.
     */
    void motivoexo(String motivoExos) {
        motivoexo = motivoExos;
    }
}
