/*
 * Collects a payment for one debt in seven payment methods and five currencies, keeps a running
 * guaraní total of what was handed over, and saves it as a pagoventa row. pagaCliente receives the
 * debt, and ini fills the DEUDA, ENTREGA and EXONERADO panels. When an amount field loses focus,
 * its calcula* method swaps its old share of saldo for the new one, and calculaVuelto redraws the
 * missing-amount and change figures on every payment tab. Confirming runs GrabaPago: cargaPago and
 * cargaPago2 copy the form into pago, alta inserts it, and then cheque, reception and ticket steps
 * follow by operation code.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import Util.utGen;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.DialogoAviso;
import java.text.SimpleDateFormat;
import Controler.DAOBanco;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.TargetaVO;
import Controler.DAOPagoventa;
import Model.ClienteVO;
import Model.CotizacionVO;
import Controler.DAOChequereci;
import Controler.DAORecepcionhotel;
import Model.RecepcionhotelVO;
import Model.VentacoutVO;
import Util.ImprimirTicket;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import jdbc.DB;
import Model.DetticketsVO;
import Model.UsuarioVO;
import Util.ImpTicketSelect;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Date;
import jdbc.Conexion;
import jdbc.DB1;

public class FormCobroCompleto extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente,InterfaceCobrocred {

    /**
     * Operation code set by pagaCliente and saved as the payment's tipooperacion. confirmaPago
     * acts only on 10, 11 and 12, and any other value does nothing after the confirmation dialog.
     * GrabaPago adds a reception update for 11 and an optional ticket for 12.
     */
    private int operacion;
    /**
     * The payment object. cargaPago creates it and cargaPago2 refreshes it just before alta
     * inserts it. GrabaPago and the ticket printers read its code, change and received amount
     * afterwards.
     */
    private PagoventaVO pago;
    /**
     * Installment number from pagaCliente, written as the payment's nrosuboperacion.
     */
    private int numcuota;
    /**
     * Debt in guaraníes set by pagaCliente. Every calculation compares saldo against it to decide
     * whether there is a missing amount or change to return.
     */
    private double total;
    /**
     * Interest figure from pagaCliente. Only ini reads it, to fill lbInteres.
     */
    private double totalinteres;
    /**
     * Cheques delivered through habilitaCheque(List), or null when no cheque is attached.
     * GrabaPago saves each one only when this list exists and the payment's cheque flag is 1.
     */
    private List<ChequeVO> cheques;
    /**
     * Client document number from pagaCliente. It is written into the payment and onto every saved
     * cheque as codpersona.
     */
    private String cliente;
    /**
     * Operation number from pagaCliente, stored as pven_numventa. For operations 11 and 12 it is
     * also the rec_codigo used to update or reload the hotel reception.
     */
    private int crednum;

    /**
     * Builds the form, loads the combo boxes and starts with payment disabled.
     */
    public FormCobroCompleto(JDialog parent, boolean modal) {
        // Field initializers such as inte, conf and para run right after this super call and
        // before initComponents, so their database lookups happen while the dialog is still being
        // built.
        super(parent, modal);
        // Creates every widget and wires its listeners. The following steps use those fields, so
        // this call must come first.
        initComponents();
        // The combos must be loaded before habilitaPago resets them. That reset calls
        // setSelectedIndex(0), which JComboBox rejects with IllegalArgumentException on an empty
        // list, so at least one card type and one bank have to exist.
        cargaCombos();
        // Mode 1 disables, zeroes and recalculates every method, so each per-method total and
        // saldo starts at 0. With total and saldo both 0, calculaVuelto runs its change branch
        // once with zero change, which locks the fields until a method is checked.
        habilitaPago(false,1);
    }

         
 
    /**
     * Buttons for F8 cancel, F5 save and F11 exit. botonGen clicks the first two through doClick,
     * so a function key and a mouse click run the same listener.
     */
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    /**
     * One check box per payment method. Checking a box enables that tab's fields. Unchecking
     * zeroes them and takes their amounts back out of saldo. cargaPago stores each box's state as
     * a 1 or 0 flag.
     */
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbDepbancario;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbGiro;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    /**
     * Check boxes on the change tab. Each one only toggles whether its txtEntvue* field is
     * editable; none of them changes saldo.
     */
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;

	  private JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    /**
     * cargaCombos fills these combos with "code - description" items. cargaPago and cargaPago2
     * parse the integer before " - " from the selected item.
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
     * EXONERADO panel. ini writes saldo as it stands at that moment into these labels, and
     * cargaPago stores the guaraní label as the payment's exoneration.
     */
    private javax.swing.JLabel lbExoneradodolar;
    private javax.swing.JLabel lbExoneradoeuro;
    private javax.swing.JLabel lbExoneradoguarani;
    private javax.swing.JLabel lbExoneradopeso;
    private javax.swing.JLabel lbExoneradoreal;
    /**
     * Shows totalinteres, written only by ini.
     */
    private javax.swing.JLabel lbInteres;
    /**
     * Currency captions, one set per tab and panel. cmbMoneda can rename them according to the
     * configured currency order without changing which currency each field holds.
     */
    private javax.swing.JLabel lbMoneda1Cheque;
    private javax.swing.JLabel lbMoneda1Cobrado;
    private javax.swing.JLabel lbMoneda1Dbanco;
    private javax.swing.JLabel lbMoneda1Efectivo;
	    private JLabel lbMoneda1Exonerado;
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
    /**
     * ENTREGA panel: saldo and its four conversions, rewritten by ini and by every calculaVuelto.
     * cargaPago reads the converted texts back as the received amounts when saldo does not exceed
     * total.
     */
    private javax.swing.JLabel lbSaldodolar;
    private javax.swing.JLabel lbSaldoeuro;
    private javax.swing.JLabel lbSaldoguarani;
    private javax.swing.JLabel lbSaldopeso;
    private javax.swing.JLabel lbSaldoreal;
    /**
     * Shows totalnota, the credit-note tab's sum in guaraníes.
     */
    private javax.swing.JLabel lbTotalBoleta;
    private javax.swing.JLabel lbTotalDepbancario;
    private javax.swing.JLabel lbTotalGiro;
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalTargetaDeb;
    private javax.swing.JLabel lbTotalcheque;
    /**
     * DEUDA panel: ini writes total and its conversions here. cargaPago parses these texts back
     * with ut.cambNumero to get the stored totals.
     */
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotalefectivo;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    /**
     * Tab panels for cash, cheque, both cards and credit note, the empty placeholder, and the
     * change tab. The giro and bank-deposit tabs are jPanel6 and jPanel7.
     */
    private javax.swing.JPanel pCheque;
    private javax.swing.JPanel pEfectivo;
    private javax.swing.JPanel pNotaCredito;
    private javax.swing.JPanel pNulo;
    private javax.swing.JPanel pTargetacre;
    private javax.swing.JPanel pTargetadeb;
    private javax.swing.JPanel panVuelto;
    /**
     * Tabs in insertion order are 0 placeholder, 1 cash, 2 cheque, 3 credit card, 4 debit card, 5
     * credit note, 6 giro, 7 bank deposit and 8 change. botonGen, ini and calculaVuelto address
     * tabs by these numbers, so adding or moving a tab means updating all three.
     */
    private javax.swing.JTabbedPane tpFormaPago;
    /**
     * txtD* fields hold what the customer hands over, per method and currency. They are the only
     * inputs whose focus-lost handlers call a calcula* method and so change saldo.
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
     * Change actually handed back, per currency. A field is editable only while its chkVue* box is
     * checked, and cargaPago stores it as the payment's totvue* value.
     */
    private javax.swing.JTextField txtEntvuedolar;
    private javax.swing.JTextField txtEntvueeuro;
    private javax.swing.JTextField txtEntvueguarani;
    private javax.swing.JTextField txtEntvuepeso;
    private javax.swing.JTextField txtEntvuereal;
    /**
     * txtF* fields show the amount still missing on each tab. They are read-only, calculaFaltante
     * writes them, and cargaPago stores the cash guaraní one as montofalt.
     */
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
     * Giro medium and giro number, stored as pven_giromedio and pven_numgiro.
     */
    private javax.swing.JTextField txtMediogiro;
    /**
     * Deposit number, stored as pven_numdeposito. habilitaDepb resets it to "0".
     */
    private javax.swing.JTextField txtNumdeposito;
    private javax.swing.JTextField txtNumgiro;
    /**
     * Card numbers, capped at 16 typed characters by their key-typed handlers. They are stored as
     * numtcredito and numtdebito.
     */
    private javax.swing.JTextField txtNumtcredito;
    private javax.swing.JTextField txtNumtdebito;
    /**
     * Total change due per currency on the change tab. These fields are read-only and written by
     * calculaVuelto.
     */
    private javax.swing.JTextField txtTotvuedolar;
    private javax.swing.JTextField txtTotvueeuro;
    private javax.swing.JTextField txtTotvueguarani;
    private javax.swing.JTextField txtTotvuepeso;
    private javax.swing.JTextField txtTotvuereal;
    /**
     * Change due, repeated on every method tab. All copies hold the same figures, and cargaPago
     * reads the cash guaraní copy as the payment's vuelto.
     */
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

	    
	    
	    
	    /**
	     * Builds the window with fixed positions: the nine-tab payment pane on the left, DEUDA,
	     * ENTREGA and EXONERADO on the right, and the buttons and interest row below. Each txtD*
	     * field gets focus, key-pressed and key-typed listeners that forward to the handlers
	     * further down. Read-only fields get no listeners. Nothing here touches saldo, so amounts
	     * only start counting once pagaCliente and those handlers run.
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
	        jPanel6 = new javax.swing.JPanel();
	        lbMoneda1Giro = new javax.swing.JLabel();
	        lbMoneda3Giro = new javax.swing.JLabel();
	        lbMoneda5Giro = new javax.swing.JLabel();
	        jLabel86 = new javax.swing.JLabel();
	        lbMoneda4Giro = new javax.swing.JLabel();
	        txtFGiguarani = new javax.swing.JTextField();
	        txtFGidolar = new javax.swing.JTextField();
	        txtFGireal = new javax.swing.JTextField();
	        txtFGipeso = new javax.swing.JTextField();
	        txtFGieuro = new javax.swing.JTextField();
	        txtVGiguarani = new javax.swing.JTextField();
	        txtVGidolar = new javax.swing.JTextField();
	        txtVGireal = new javax.swing.JTextField();
	        txtVGipeso = new javax.swing.JTextField();
	        txtVGieuro = new javax.swing.JTextField();
	        lbMoneda2Giro = new javax.swing.JLabel();
	        txtDGieuro = new javax.swing.JTextField();
	        jLabel89 = new javax.swing.JLabel();
	        txtDGiguarani = new javax.swing.JTextField();
	        txtDGidolar = new javax.swing.JTextField();
	        txtDGireal = new javax.swing.JTextField();
	        txtDGipeso = new javax.swing.JTextField();
	        cbGiro = new javax.swing.JCheckBox();
	        jLabel90 = new javax.swing.JLabel();
	        lbTotalGiro = new javax.swing.JLabel();
	        jLabel91 = new javax.swing.JLabel();
	        jLabel9 = new javax.swing.JLabel();
	        jLabel10 = new javax.swing.JLabel();
	        txtNumgiro = new javax.swing.JTextField();
	        txtMediogiro = new javax.swing.JTextField();
	        jPanel7 = new javax.swing.JPanel();
	        lbMoneda1Dbanco = new javax.swing.JLabel();
	        lbMoneda3Dbanco = new javax.swing.JLabel();
	        lbMoneda5Dbanco = new javax.swing.JLabel();
	        jLabel95 = new javax.swing.JLabel();
	        lbMoneda4Dbanco = new javax.swing.JLabel();
	        txtFDepbguarani = new javax.swing.JTextField();
	        txtFDepbdolar = new javax.swing.JTextField();
	        txtFDepbreal = new javax.swing.JTextField();
	        txtFDepbpeso = new javax.swing.JTextField();
	        txtFDepbeuro = new javax.swing.JTextField();
	        txtVDepbguarani = new javax.swing.JTextField();
	        txtVDepbdolar = new javax.swing.JTextField();
	        txtVDepbreal = new javax.swing.JTextField();
	        txtVDepbpeso = new javax.swing.JTextField();
	        txtVDepbeuro = new javax.swing.JTextField();
	        lbMoneda2Dbanco = new javax.swing.JLabel();
	        txtDDepbeuro = new javax.swing.JTextField();
	        jLabel98 = new javax.swing.JLabel();
	        txtDDepbguarani = new javax.swing.JTextField();
	        txtDDepbdolar = new javax.swing.JTextField();
	        txtDDepbreal = new javax.swing.JTextField();
	        txtDDepbpeso = new javax.swing.JTextField();
	        cbDepbancario = new javax.swing.JCheckBox();
	        jLabel99 = new javax.swing.JLabel();
	        lbTotalDepbancario = new javax.swing.JLabel();
	        jLabel100 = new javax.swing.JLabel();
	        jLabel11 = new javax.swing.JLabel();
	        cmbBanco = new javax.swing.JComboBox();
	        jLabel12 = new javax.swing.JLabel();
	        txtNumdeposito = new javax.swing.JTextField();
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

	        // Closing through the window frame just disposes the dialog. There is no prompt like
	        // salir's and nothing is saved.
	        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	        // On first opening, formWindowOpened clicks the cash box, so cash entry starts
	        // enabled.
	        addWindowListener(new java.awt.event.WindowAdapter() {
	            public void windowOpened(java.awt.event.WindowEvent evt) {
	                formWindowOpened(evt);
	            }
	        });
	        // AbsoluteLayout from the NetBeans awtextra library. Every add below gives x, y, width
	        // and height, and -1 means the preferred size.
	        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
	        // Key presses on the tab strip go to botonGen. The F-keys therefore keep working after
	        // Enter on a last field sends focus back here.
	        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                tpFormaPagoKeyPressed(evt);
	            }
	        });

	        // Empty placeholder tab at index 0. ini disables it and selects the cash tab instead.
	        javax.swing.GroupLayout pNuloLayout = new javax.swing.GroupLayout(pNulo);
	        pNulo.setLayout(pNuloLayout);
	        pNuloLayout.setHorizontalGroup(
	            pNuloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	            .addGap(0, 613, Short.MAX_VALUE)
	        );
	        pNuloLayout.setVerticalGroup(
	            pNuloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	            .addGap(0, 314, Short.MAX_VALUE)
	        );

	        tpFormaPago.addTab("", pNulo);

	        // The cash tab has three columns: missing amount on the left, entered amount in the
	        // middle and change on the right, with one row per currency.
	        pEfectivo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda1Efectivo.setText("GUARANIES");
	        pEfectivo.add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

	        lbMoneda3Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda3Efectivo.setText("REAL");
	        pEfectivo.add(lbMoneda3Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

	        lbMoneda5Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda5Efectivo.setText("EUROS");
	        pEfectivo.add(lbMoneda5Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

	        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel20.setText("VUELTO");
	        pEfectivo.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 20, -1, 20));

	        lbMoneda4Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda4Efectivo.setText("PESO ARG.");
	        pEfectivo.add(lbMoneda4Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

	        // Missing-amount fields are read-only. Only calculaFaltante and calculaVuelto write
	        // them.
	        txtFefectivodolar.setEditable(false);
	        txtFefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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

	        lbMoneda2Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda2Efectivo.setText("DOLAR");
	        pEfectivo.add(lbMoneda2Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

	        txtDefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDefectivoeuro.setText("0,00");
	        // Each amount field selects all of its text on focus, so typing replaces it, and
	        // recalculates saldo on focus loss.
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

	        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel23.setText("SALDO DE DEUDA");
	        pEfectivo.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, -1, 20));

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

	        // The check box drives enabling and resetting of the five cash fields through
	        // cbEfectivoActionPerformed.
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

	        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel45.setText("TOTAL:");
	        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

	        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbTotalefectivo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbTotalefectivo.setText("0,00");
	        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

	        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel57.setText("MONTO");
	        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 20, -1, 20));

	        // The guaraní cash field is larger than the others and is the only field with a
	        // key-released handler, which re-masks its text on every keystroke.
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

	        // The guaraní change and missing-amount fields on the cash tab use the same large font
	        // as the entry field beside them.
	        txtVefectivoguarani.setEditable(false);
	        txtVefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
	        txtVefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVefectivoguarani.setText("0,00");
	        pEfectivo.add(txtVefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 55, 140, 40));

	        txtFefectivoguarani.setEditable(false);
	        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
	        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFefectivoguarani.setText("0,00");
	        pEfectivo.add(txtFefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 140, 40));

	        // Tab index 1, selected by F2 through botonGen.
	        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

	        pCheque.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbMoneda1Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda1Cheque.setText("GUARANIES");
	        pCheque.add(lbMoneda1Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

	        lbMoneda3Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda3Cheque.setText("REAL");
	        pCheque.add(lbMoneda3Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

	        lbMoneda5Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda5Cheque.setText("EUROS");
	        pCheque.add(lbMoneda5Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

	        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel27.setText("VUELTO");
	        pCheque.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

	        lbMoneda4Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

	        lbMoneda2Cheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

	        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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

	        // Checking this box does not enable the fields directly. Its action handler opens a
	        // cheque dialog instead.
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

	        // Tab index 2, selected by F3.
	        tpFormaPago.addTab("F3: CHEQUE", pCheque);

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

	        // Checking the credit-card box enables amounts, card type and number together.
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

	        lbTotalTargetaCre.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbTotalTargetaCre.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbTotalTargetaCre.setText("0,00");
	        pTargetacre.add(lbTotalTargetaCre, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

	        jLabel59.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel59.setText("SALDO DE DEUDA");
	        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

	        // Card number field. Its key-typed handler caps it at 16 characters.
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

	        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel5.setText("NUMERO");
	        pTargetacre.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

	        // The card-type combo has only a key listener, so choosing an entry triggers nothing.
	        // Only its selection at save time matters.
	        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cmbTcreditoKeyPressed(evt);
	            }
	        });
	        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

	        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel6.setText("TARJETA");
	        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

	        // Tab index 3, selected by F4.
	        tpFormaPago.addTab("F4: TARJETA DE CRÉDITO", pTargetacre);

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

	        cmbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cmbTdebitoKeyPressed(evt);
	            }
	        });
	        pTargetadeb.add(cmbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

	        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel8.setText("NUMERO");
	        pTargetadeb.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

	        // Debit card number field, capped at 16 characters like the credit one.
	        txtNumtdebito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
	        txtNumtdebito.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtNumtdebitoFocusGained(evt);
	            }
	        });
	        txtNumtdebito.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtNumtdebitoKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtNumtdebitoKeyTyped(evt);
	            }
	        });
	        pTargetadeb.add(txtNumtdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 220, -1));

	        // Tab index 4, selected by F6.
	        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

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

	        jLabel56.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel56.setText("TOTAL:");
	        pNotaCredito.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

	        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbTotalBoleta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbTotalBoleta.setText("0,00");
	        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

	        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel61.setText("SALDO DE DEUDA");
	        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

	        // Tab index 5, selected by F7.
	        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

	        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbMoneda1Giro.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda1Giro.setText("GUARANIES");
	        jPanel6.add(lbMoneda1Giro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

	        lbMoneda3Giro.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda3Giro.setText("REAL");
	        jPanel6.add(lbMoneda3Giro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

	        lbMoneda5Giro.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda5Giro.setText("EUROS");
	        jPanel6.add(lbMoneda5Giro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

	        jLabel86.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel86.setText("VUELTO");
	        jPanel6.add(jLabel86, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

	        lbMoneda4Giro.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda4Giro.setText("PESO ARG.");
	        jPanel6.add(lbMoneda4Giro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

	        txtFGiguarani.setEditable(false);
	        txtFGiguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFGiguarani.setText("0,00");
	        jPanel6.add(txtFGiguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

	        txtFGidolar.setEditable(false);
	        txtFGidolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFGidolar.setText("0,00");
	        jPanel6.add(txtFGidolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

	        txtFGireal.setEditable(false);
	        txtFGireal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFGireal.setText("0,00");
	        jPanel6.add(txtFGireal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

	        txtFGipeso.setEditable(false);
	        txtFGipeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFGipeso.setText("0,00");
	        jPanel6.add(txtFGipeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

	        txtFGieuro.setEditable(false);
	        txtFGieuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFGieuro.setText("0,00");
	        jPanel6.add(txtFGieuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

	        txtVGiguarani.setEditable(false);
	        txtVGiguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVGiguarani.setText("0,00");
	        jPanel6.add(txtVGiguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

	        txtVGidolar.setEditable(false);
	        txtVGidolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVGidolar.setText("0,00");
	        jPanel6.add(txtVGidolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

	        txtVGireal.setEditable(false);
	        txtVGireal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVGireal.setText("0,00");
	        jPanel6.add(txtVGireal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

	        txtVGipeso.setEditable(false);
	        txtVGipeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVGipeso.setText("0,00");
	        jPanel6.add(txtVGipeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

	        txtVGieuro.setEditable(false);
	        txtVGieuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVGieuro.setText("0,00");
	        jPanel6.add(txtVGieuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

	        lbMoneda2Giro.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda2Giro.setText("DOLAR");
	        jPanel6.add(lbMoneda2Giro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

	        txtDGieuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDGieuro.setText("0,00");
	        txtDGieuro.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDGieuroFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDGieuroFocusLost(evt);
	            }
	        });
	        txtDGieuro.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDGieuroKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDGieuroKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtDGieuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

	        jLabel89.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel89.setText("MONTO");
	        jPanel6.add(jLabel89, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

	        txtDGiguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDGiguarani.setText("0,00");
	        txtDGiguarani.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDGiguaraniFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDGiguaraniFocusLost(evt);
	            }
	        });
	        txtDGiguarani.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDGiguaraniKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDGiguaraniKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtDGiguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

	        txtDGidolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDGidolar.setText("0,00");
	        txtDGidolar.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDGidolarFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDGidolarFocusLost(evt);
	            }
	        });
	        txtDGidolar.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDGidolarKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDGidolarKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtDGidolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

	        txtDGireal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDGireal.setText("0,00");
	        txtDGireal.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDGirealFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDGirealFocusLost(evt);
	            }
	        });
	        txtDGireal.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDGirealKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDGirealKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtDGireal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

	        txtDGipeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDGipeso.setText("0,00");
	        txtDGipeso.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDGipesoFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDGipesoFocusLost(evt);
	            }
	        });
	        txtDGipeso.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDGipesoKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDGipesoKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtDGipeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

	        cbGiro.setText("GIRO");
	        cbGiro.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	                cbGiroActionPerformed(evt);
	            }
	        });
	        cbGiro.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cbGiroKeyPressed(evt);
	            }
	        });
	        jPanel6.add(cbGiro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

	        jLabel90.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel90.setText("TOTAL:");
	        jPanel6.add(jLabel90, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

	        lbTotalGiro.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbTotalGiro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbTotalGiro.setText("0,00");
	        jPanel6.add(lbTotalGiro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

	        jLabel91.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel91.setText("SALDO DE DEUDA");
	        jPanel6.add(jLabel91, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

	        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel9.setText("MEDIO");
	        jPanel6.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, -1, 20));

	        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel10.setText("NUMERO");
	        jPanel6.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

	        // Giro number field. Enter moves from here to the guaraní giro amount.
	        txtNumgiro.setHorizontalAlignment(javax.swing.JTextField.CENTER);
	        txtNumgiro.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtNumgiroFocusGained(evt);
	            }
	        });
	        txtNumgiro.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtNumgiroKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtNumgiroKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtNumgiro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 220, -1));

	        // Giro medium field. It is the first stop of the giro tab's Enter chain.
	        txtMediogiro.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtMediogiroFocusGained(evt);
	            }
	        });
	        txtMediogiro.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtMediogiroKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtMediogiroKeyTyped(evt);
	            }
	        });
	        jPanel6.add(txtMediogiro, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 190, -1));

	        // Added after the note tab, so the F1 giro tab sits at index 6.
	        tpFormaPago.addTab("F1: GIRO", jPanel6);

	        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbMoneda1Dbanco.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda1Dbanco.setText("GUARANIES");
	        jPanel7.add(lbMoneda1Dbanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

	        lbMoneda3Dbanco.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda3Dbanco.setText("REAL");
	        jPanel7.add(lbMoneda3Dbanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

	        lbMoneda5Dbanco.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda5Dbanco.setText("EUROS");
	        jPanel7.add(lbMoneda5Dbanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

	        jLabel95.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel95.setText("VUELTO");
	        jPanel7.add(jLabel95, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

	        lbMoneda4Dbanco.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda4Dbanco.setText("PESO ARG.");
	        jPanel7.add(lbMoneda4Dbanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

	        txtFDepbguarani.setEditable(false);
	        txtFDepbguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFDepbguarani.setText("0,00");
	        jPanel7.add(txtFDepbguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, 25));

	        txtFDepbdolar.setEditable(false);
	        txtFDepbdolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFDepbdolar.setText("0,00");
	        jPanel7.add(txtFDepbdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

	        txtFDepbreal.setEditable(false);
	        txtFDepbreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFDepbreal.setText("0,00");
	        jPanel7.add(txtFDepbreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

	        txtFDepbpeso.setEditable(false);
	        txtFDepbpeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFDepbpeso.setText("0,00");
	        jPanel7.add(txtFDepbpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

	        txtFDepbeuro.setEditable(false);
	        txtFDepbeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtFDepbeuro.setText("0,00");
	        jPanel7.add(txtFDepbeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

	        txtVDepbguarani.setEditable(false);
	        txtVDepbguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVDepbguarani.setText("0,00");
	        jPanel7.add(txtVDepbguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, 130, 25));

	        txtVDepbdolar.setEditable(false);
	        txtVDepbdolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVDepbdolar.setText("0,00");
	        jPanel7.add(txtVDepbdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

	        txtVDepbreal.setEditable(false);
	        txtVDepbreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVDepbreal.setText("0,00");
	        jPanel7.add(txtVDepbreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

	        txtVDepbpeso.setEditable(false);
	        txtVDepbpeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVDepbpeso.setText("0,00");
	        jPanel7.add(txtVDepbpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

	        txtVDepbeuro.setEditable(false);
	        txtVDepbeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtVDepbeuro.setText("0,00");
	        jPanel7.add(txtVDepbeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

	        lbMoneda2Dbanco.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbMoneda2Dbanco.setText("DOLAR");
	        jPanel7.add(lbMoneda2Dbanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

	        txtDDepbeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDDepbeuro.setText("0,00");
	        txtDDepbeuro.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDDepbeuroFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDDepbeuroFocusLost(evt);
	            }
	        });
	        txtDDepbeuro.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDDepbeuroKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDDepbeuroKeyTyped(evt);
	            }
	        });
	        jPanel7.add(txtDDepbeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

	        jLabel98.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel98.setText("MONTO");
	        jPanel7.add(jLabel98, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

	        txtDDepbguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDDepbguarani.setText("0,00");
	        txtDDepbguarani.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDDepbguaraniFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDDepbguaraniFocusLost(evt);
	            }
	        });
	        txtDDepbguarani.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDDepbguaraniKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDDepbguaraniKeyTyped(evt);
	            }
	        });
	        jPanel7.add(txtDDepbguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

	        txtDDepbdolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDDepbdolar.setText("0,00");
	        txtDDepbdolar.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDDepbdolarFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDDepbdolarFocusLost(evt);
	            }
	        });
	        txtDDepbdolar.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDDepbdolarKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDDepbdolarKeyTyped(evt);
	            }
	        });
	        jPanel7.add(txtDDepbdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

	        txtDDepbreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDDepbreal.setText("0,00");
	        txtDDepbreal.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDDepbrealFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDDepbrealFocusLost(evt);
	            }
	        });
	        txtDDepbreal.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDDepbrealKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDDepbrealKeyTyped(evt);
	            }
	        });
	        jPanel7.add(txtDDepbreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

	        txtDDepbpeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
	        txtDDepbpeso.setText("0,00");
	        txtDDepbpeso.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtDDepbpesoFocusGained(evt);
	            }
	            public void focusLost(java.awt.event.FocusEvent evt) {
	                txtDDepbpesoFocusLost(evt);
	            }
	        });
	        txtDDepbpeso.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtDDepbpesoKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDDepbpesoKeyTyped(evt);
	            }
	        });
	        jPanel7.add(txtDDepbpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

	        cbDepbancario.setText("DEP. BANCARIO");
	        cbDepbancario.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	                cbDepbancarioActionPerformed(evt);
	            }
	        });
	        cbDepbancario.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cbDepbancarioKeyPressed(evt);
	            }
	        });
	        jPanel7.add(cbDepbancario, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

	        jLabel99.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel99.setText("TOTAL:");
	        jPanel7.add(jLabel99, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

	        lbTotalDepbancario.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        lbTotalDepbancario.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbTotalDepbancario.setText("0,00");
	        jPanel7.add(lbTotalDepbancario, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

	        jLabel100.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel100.setText("SALDO DE DEUDA");
	        jPanel7.add(jLabel100, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

	        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel11.setText("BANCO");
	        jPanel7.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, 20));

	        // The bank combo, like the card combos, only forwards keys. Its selection is read when
	        // the payment is built.
	        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cmbBancoKeyPressed(evt);
	            }
	        });
	        jPanel7.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 110, -1));

	        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel12.setText("DEP.  NUMERO");
	        jPanel7.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 10, -1, 20));

	        // Deposit number field, reached from the bank combo by Enter.
	        txtNumdeposito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
	        txtNumdeposito.addFocusListener(new java.awt.event.FocusAdapter() {
	            public void focusGained(java.awt.event.FocusEvent evt) {
	                txtNumdepositoFocusGained(evt);
	            }
	        });
	        txtNumdeposito.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                txtNumdepositoKeyPressed(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtNumdepositoKeyTyped(evt);
	            }
	        });
	        jPanel7.add(txtNumdeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 10, 210, -1));

	        // Tab index 7, selected by F12.
	        tpFormaPago.addTab("F12: DEP. BANCARIO", jPanel7);

	        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel70.setText("TOTAL VUELTO");
	        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

	        // Total-change fields are read-only and are filled by calculaVuelto.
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

	        // Checking a change box unlocks its delivered-change field and focuses it. Unchecking
	        // puts 0,00 back.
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

	        jLabel77.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel77.setText("EFECTIVO DEVUELTO");
	        panVuelto.add(jLabel77, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, -1, 20));

	        // Delivered-change fields start non-editable. Only the check boxes beside them unlock
	        // them.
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
	        panVuelto.add(lbMoneda2Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 70, 20));

	        // Tab index 8. ini disables it, and calculaVuelto enables it only when there is change
	        // to return.
	        tpFormaPago.addTab("F9: VUELTO", panVuelto);

	        // The payment pane occupies the left part of the window. The three summary panels are
	        // placed at x 670 to its right.
	        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 630, 385));

	        // DEUDA panel, holding total converted into each currency.
	        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("DEUDA"));
	        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
	        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbMoneda1Total.setText("TOTAL GURANIES:");
	        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

	        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
	        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
	        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbTotalguarani.setText("0,00");
	        lbTotalguarani.setOpaque(true);
	        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

	        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
	        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
	        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        // The non-guaraní total labels start with caption text until ini writes amounts into
	        // them.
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

	        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 0, 330, 200));

	        // ENTREGA panel, holding saldo converted into each currency and kept current by
	        // calculaVuelto.
	        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("ENTREGA"));
	        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbSaldoguarani.setBackground(new java.awt.Color(153, 204, 255));
	        lbSaldoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
	        lbSaldoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbSaldoguarani.setText("0,00");
	        lbSaldoguarani.setOpaque(true);
	        jPanel5.add(lbSaldoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

	        lbMoneda1Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
	        lbMoneda1Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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

	        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 210, 330, 200));

	        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        // The captions advertise the function keys. The keys themselves are handled by
	        // botonGen, not by mnemonics.
	        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
	        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

	        // Clicking, Enter while focused, or F5 all lead to confirmaPago.
	        btnAceptar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
	        jPanel2.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, -1, -1));

	        // F11 reaches botonGen but starts nothing there. This button is operated by click.
	        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
	        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 110, -1));

	        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 530, 450, 40));

	        // Title above the payment tabs.
	        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
	        jLabel1.setForeground(new java.awt.Color(51, 0, 153));
	        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
	        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 620, -1));

	        // EXONERADO panel. Its guaraní label becomes the stored exoneration.
	        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("EXONERADO"));
	        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        lbExoneradoreal.setBackground(new java.awt.Color(153, 204, 255));
	        lbExoneradoreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
	        lbExoneradoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbExoneradoreal.setText("TOTAL A PAGAR");
	        lbExoneradoreal.setOpaque(true);
	        jPanel1.add(lbExoneradoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 170, 20));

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

	        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 420, 330, 190));

	        // Interest row showing totalinteres.
	        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        jLabel2.setText("TOTAL INTERES:");
	        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

	        lbInteres.setBackground(new java.awt.Color(111, 197, 254));
	        lbInteres.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbInteres.setText("0,00");
	        lbInteres.setOpaque(true);
	        jPanel4.add(lbInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 160, 30));

	        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 300, 50));

	        // Centres the fixed 1026x655 window. On a 1920x1080 screen it lands at x=447, y=212,
	        // because integer division drops the half pixel.
	        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	        setBounds((screenSize.width-1026)/2, (screenSize.height-655)/2, 1026, 655);
	    }
    //Utiles
    private utGen ut = new utGen();
    /**
     * Running guaraní sum of what has been handed over. pagaCliente seeds it, and each calcula*
     * method replaces its previous share with the current field value. For example, with total
     * 100000, a saldo of 120000 yields 20000 change, while 60000 leaves 40000 missing.
     */
    private double saldo;

    private void txtDefectivoeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * A blank field is turned into 0,00 before calculaEeuro parses it. The text is normalised only
     * after the calculation has read it.
     */
    private void txtDefectivoeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoeuro.getText().equals("")) {
            txtDefectivoeuro.setText("0,00");
        }
        calculaEeuro();
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    private void txtDefectivoeuroKeyPressed(java.awt.event.KeyEvent evt) {
        // On the euro field, the last in its row, it moves focus back to the
        // tab strip instead of a next field.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        // After the Enter check, every key press also goes through botonGen, so the F-keys work
        // from inside any amount field.
        botonGen(evt);
    }

    private void txtDefectivoeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    /**
     * Same order as the euro field: a blank becomes 0,00, calculaEdolar moves the dollar share,
     * and then the text is reformatted.
     */
    private void txtDefectivodolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivodolar.getText().equals("")) {
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    /**
     * Enter walks down the cash column: guaraní, dollar, real, peso, euro, and then back to the
     * tab strip.
     */
    private void txtDefectivodolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivodolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivorealFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoreal.selectAll();
    }

    /**
     * Real cash: the recalculation runs first and the text is reformatted afterwards.
     */
    private void txtDefectivorealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoreal.getText().equals("") == true) {
            txtDefectivoreal.setText("0,00");
        }
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));

    }

    /**
     * Enter moves from real to peso.
     */
    private void txtDefectivorealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivorealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivopesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivopeso.selectAll();
    }

    /**
     * Peso cash amount, same steps as the others.
     */
    private void txtDefectivopesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivopeso.getText().equals("") == true) {
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    /**
     * Enter moves from peso to euro, the last field in the column.
     */
    private void txtDefectivopesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking enables the five cash fields in mode 0, which keeps their values, and selects the
     * guaraní amount for typing. Unchecking uses mode 1, which zeroes the fields and takes the
     * cash back out of saldo.
     */
    private void cbEfectivoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbEfectivo.isSelected()){
            this.habilitaEfectivo(true, 0);
            txtDefectivoguarani.requestFocus();
            txtDefectivoguarani.selectAll();
        }
        else{
            this.habilitaEfectivo(false, 1);
        }
    }

    /**
     * Lets F-keys work while the cash box has focus.
     */
    private void cbEfectivoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDchequeeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeeuro.selectAll();
    }

    /**
     * Euro cheque amount. It is normally locked after a cheque list arrives, but the handler
     * recalculates like the others when focus passes through.
     */
    private void txtDchequeeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeeuro.getText().equals("") == true) {
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
    }

    /**
     * The last cheque field returns focus to the tab strip, as on the cash, card and note tabs.
     * The giro and deposit tabs go to the accept button instead.
     */
    private void txtDchequeeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequeguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeguarani.selectAll();
    }

    /**
     * Guaraní cheque amount: blank becomes 0,00, calculaCguarani runs, and the text is
     * reformatted.
     */
    private void txtDchequeguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeguarani.getText().equals("") == true) {
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
    }

    /**
     * Enter walks the cheque column in the same order as cash.
     */
    private void txtDchequeguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequedolar.selectAll();
    }

    private void txtDchequedolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequedolar.getText().equals("") == true) {
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
    }

    private void txtDchequedolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequedolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequerealFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequereal.selectAll();
    }

    private void txtDchequerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequereal.getText().equals("") == true) {
            txtDchequereal.setText("0,00");
        }
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
    }

    private void txtDchequerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequepeso.selectAll();
    }

    private void txtDchequepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequepeso.getText().equals("") == true) {
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
    }

    private void txtDchequepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDchequeeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking opens AbmChequereci instead of enabling the fields. Cheque lists arrive separately
     * through habilitaCheque(List), which fills and locks the fields. Unchecking zeroes the cheque
     * fields and drops the list.
     */
    private void cbChequeActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbCheque.isSelected() == true) {
            AbmChequereci cheque = new AbmChequereci(this, true);
            // The dialog receives the amount still missing. With total 100000 and saldo 30000 it
            // gets 70000, and if saldo already exceeds total the value is negative.
            cheque.setTotal(total-saldo);
            cheque.show();
        } else {
            this.habilitaCheque(false, 1);
            // Dropping the list keeps GrabaPago from writing cheque rows, since it needs both the
            // list and the cheque flag.
            cheques = null;
        }
    }

    private void cbChequeKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDtcreeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcreeuro.selectAll();
    }

    /**
     * Euro credit-card amount, recalculated through calculaTceuro.
     */
    private void txtDtcreeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreeuro.getText().equals("") == true) {
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
    }

    private void txtDtcreeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcreeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcreguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcreguarani.selectAll();
    }

    /**
     * Guaraní credit-card amount: blank becomes 0,00, calculaTcguarani runs, and the text is
     * reformatted.
     */
    private void txtDtcreguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreguarani.getText().equals("") == true) {
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
    }

    /**
     * Enter continues the card tab's chain: combo, number, guaraní, dollar, real, peso, euro, then
     * the tab strip.
     */
    private void txtDtcreguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtcredolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcreguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcredolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcredolar.selectAll();
    }

    private void txtDtcredolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcredolar.getText().equals("") == true) {
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
    }

    private void txtDtcredolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcredolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrerealFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcrereal.selectAll();
    }

    private void txtDtcrerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrereal.getText().equals("") == true) {
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
    }

    private void txtDtcrerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcrepeso.selectAll();
    }

    private void txtDtcrepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrepeso.getText().equals("") == true) {
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
    }

    private void txtDtcrepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking enables amounts, card type and number and focuses the combo at the start of the
     * Enter chain. Unchecking resets the number to "0", the combo to its first entry and the
     * amounts to zero.
     */
    private void cbTcreditoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTcredito.isSelected()) {
            this.habilitaTcredito(true, 0);
            cmbTcredito.requestFocus();
        } else {
            this.habilitaTcredito(false, 1);
        }
    }

    private void cbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumtcreditoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtcredito.selectAll();
    }

    /**
     * Enter moves from the card number to the guaraní amount.
     */
    private void txtNumtcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtcreditoKeyTyped(java.awt.event.KeyEvent evt) {
        String cad = txtNumtcredito.getText();
        int tamanio = cad.length();
        // Card numbers are capped at 16 characters: once 16 are present and none is selected,
        // every typed key except delete is consumed so the text cannot grow.
        if (tamanio == 16 && txtNumtcredito.getSelectedText() == null && evt.getKeyChar() != evt.VK_DELETE) {
            evt.consume();
        } // ignore event
        else if (tamanio > 16) {
            // Longer text, for example pasted, is only reported on stderr and never trimmed.
            System.err.println("Character length is greater then specified in the database.");
        }

        // After the length check, every typed key is also passed to ut.soloEnteros.
        ut.soloEnteros(evt);

    }

    /**
     * Enter moves from the card-type combo to the number field.
     */
    private void cmbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    /**
     * Euro debit amount, recalculated through calculaTdeuro.
     */
    private void txtDtdebeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebeuro.getText().equals("") == true) {
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    /**
     * The last debit field sends focus back to the tab strip.
     */
    private void txtDtdebeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebguarani.selectAll();
    }

    /**
     * Guaraní debit amount: blank becomes 0,00, calculaTdguarani runs, and the text is
     * reformatted.
     */
    private void txtDtdebguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebguarani.getText().equals("") == true) {
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    private void txtDtdebguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebdolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebdolar.selectAll();
    }

    private void txtDtdebdolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebdolar.getText().equals("") == true) {
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebdolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebrealFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebreal.selectAll();
    }

    private void txtDtdebrealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebreal.getText().equals("") == true) {
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebrealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebpesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebpeso.selectAll();
    }

    private void txtDtdebpesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebpeso.getText().equals("") == true) {
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Same behaviour as the credit-card box, applied to the debit tab's amounts, combo and number.
     */
    private void cbTdebitoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTdebito.isSelected()) {
            this.habilitaTdebito(true, 0);
            cmbTdebito.requestFocus();
        } else {
            this.habilitaTdebito(false, 1);
        }
    }

    private void cbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter moves from the debit card combo to the debit number.
     */
    private void cmbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    /**
     * Enter moves from the debit number to the guaraní debit amount.
     */
    private void txtNumtdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoKeyTyped(java.awt.event.KeyEvent evt) {
        String cad = txtNumtdebito.getText();
        int tamanio = cad.length();
        // Same 16-character cap as the credit card. At 16 characters with nothing selected, any
        // typed character other than delete is consumed.
        if (tamanio == 16 && txtNumtdebito.getSelectedText() == null && evt.getKeyChar() != evt.VK_DELETE) {
            evt.consume();
        } // ignore event
        else if (tamanio > 16) {
            System.err.println("Character length is greater then specified in the database.");
        }

        ut.soloEnteros(evt);
    }

    private void txtDnotaeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotaeuro.selectAll();
    }

    /**
     * Euro credit-note amount, recalculated through calculaNeuro.
     */
    private void txtDnotaeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotaeuro.getText().equals("") == true) {
            txtDnotaeuro.setText("0,00");
        }
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
    }

    private void txtDnotaeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotaguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotaguarani.selectAll();
    }

    /**
     * Guaraní credit-note amount: blank becomes 0,00, calculaNguarani runs, and the text is
     * reformatted.
     */
    private void txtDnotaguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotaguarani.getText().equals("") == true) {
            txtDnotaguarani.setText("0,00");
        }
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
    }

    /**
     * Enter walks the note column from guaraní down to euro.
     */
    private void txtDnotaguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDnotadolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotadolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    private void txtDnotadolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotadolar.getText().equals("") == true) {
            txtDnotadolar.setText("0,00");
        }
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDnotareal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotadolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotarealFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotareal.selectAll();
    }

    private void txtDnotarealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotareal.getText().equals("") == true) {
            txtDnotareal.setText("0,00");
        }
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }
    /**
     * Per-method, per-currency amounts last applied to saldo, kept in the currency typed; for
     * example, totaledolar holds dollars. Each calcula* method subtracts its stored value before
     * adding the new one, so these may change only inside those methods, or saldo stops matching
     * the fields.
     */
    private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    /**
     * Guaraní-equivalent cash sum across five currencies, shown in lbTotalefectivo and stored as
     * the payment's totalefectivo.
     */
    private double totalefectivo;
    /**
     * Cheque amounts per currency, feeding totalcheque.
     */
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
    /**
     * Credit-card amounts per currency, feeding totaltcredito.
     */
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
    /**
     * Debit-card amounts per currency, feeding totaltdebito.
     */
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro;
    /**
     * Credit-note amounts per currency, feeding totalnota.
     */
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;
    /**
     * Giro amounts per currency, feeding totalgiro.
     */
    private double totalgguarani;
    private double totalgdolar;
    private double totalgreal;
    private double totalgpeso;
    private double totalgeuro;
    /**
     * Bank-deposit amounts per currency, feeding totaldepbancario.
     */
    private double totaldbguarani;
    private double totaldbdolar;
    private double totaldbreal;
    private double totaldbpeso;
    private double totaldbeuro;
    /**
     * Guaraní-equivalent totals of the remaining methods. cargaPago copies each one into the
     * matching setTotal* field.
     */
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private double totalgiro;
    private double totaldepbancario;
    /**
     * User, collector and seller codes from pagaCliente, copied into the payment.
     */
    private int usuario;
    private int cobrador;
    private int vendedor;
    /**
     * Interest settings read from DAOInteres.buscaInt() while the dialog is constructed.
     */
    InteresVO inte= DAOInteres.buscaInt();
    /**
     * Control-panel settings loaded once at construction. GrabaPago reads the preventa and
     * business-type codes, cargaPago the deposit code, and cmbMoneda the currency order.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    private void txtDnotapesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotapesoFocusGained
        txtDnotapeso.selectAll();
    }//GEN-LAST:event_txtDnotapesoFocusGained

    /**
     * Peso credit-note amount: blank becomes 0,00, calculaNpeso runs, and the text is reformatted.
     */
    private void txtDnotapesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDnotapesoFocusLost
        if(txtDnotapeso.getText().equals("")){
            txtDnotapeso.setText("0,00");
        } 
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }//GEN-LAST:event_txtDnotapesoFocusLost

    /**
     * Enter moves from peso to euro on the note tab.
     */
    private void txtDnotapesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDnotaeuro.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDnotapesoKeyPressed

    private void txtDnotapesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyTyped
       ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDnotapesoKeyTyped

    /**
     * Checking enables the note amounts and focuses the guaraní one. Unchecking resets them and
     * removes them from saldo.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbNotaActionPerformed
        if(cbNota.isSelected()){
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }else{
            habilitaNota(false,1);
        }
    }//GEN-LAST:event_cbNotaActionPerformed

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbNotaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbNotaKeyPressed

    /**
     * Function keys pressed while the tab strip has focus.
     */
    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tpFormaPagoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tpFormaPagoKeyPressed

    /**
     * Cancelling goes through a confirmation dialog; see cancelar.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    /**
     * Save goes through confirmaPago, which asks first and checks the amounts.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        confirmaPago();
    }//GEN-LAST:event_btnAceptarActionPerformed

    /**
     * Enter on the focused accept button does the same as F5 or a mouse click.
     */
    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAceptarKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
                btnAceptar.doClick();
            }
        botonGen(evt);
    }//GEN-LAST:event_btnAceptarKeyPressed

    /**
     * Exit asks first; see salir.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * calculaVuelto clicks this box itself when change appears, so the guaraní field is usually
     * already editable and holds the full change.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVueguaraniActionPerformed
         if(chkVueguarani.isSelected()){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }else{
             // Unchecking writes 0,00, which cargaPago then stores as no guaraní change handed
             // back.
             txtEntvueguarani.setEditable(false);
             txtEntvueguarani.setText("0,00");
        }
    }//GEN-LAST:event_chkVueguaraniActionPerformed

    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVuedolarActionPerformed
        if(chkVuedolar.isSelected()){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }else{
             txtEntvuedolar.setEditable(false);
             txtEntvuedolar.setText("0,00");
        }
    }//GEN-LAST:event_chkVuedolarActionPerformed

    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVuerealActionPerformed
        if(chkVuereal.isSelected()){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }else{
             txtEntvuereal.setEditable(false);
             txtEntvuereal.setText("0,00");
        }
    }//GEN-LAST:event_chkVuerealActionPerformed

    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVuepesoActionPerformed
        if(chkVuepeso.isSelected()){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }else{
             txtEntvuepeso.setEditable(false);
             txtEntvuepeso.setText("0,00");
        }
    }//GEN-LAST:event_chkVuepesoActionPerformed

    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkVueeuroActionPerformed
        if(chkVueeuro.isSelected()){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }//GEN-LAST:event_chkVueeuroActionPerformed

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusGained
        txtEntvueguarani.selectAll();
    }//GEN-LAST:event_txtEntvueguaraniFocusGained

    /**
     * Only normalises the text. Delivered change never feeds back into saldo or the change
     * figures.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusLost
       if(txtEntvueguarani.getText().equals("")){
           txtEntvueguarani.setText("0,00");
       }else{
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
       }
    }//GEN-LAST:event_txtEntvueguaraniFocusLost

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusGained
        txtEntvuedolar.selectAll();
    }//GEN-LAST:event_txtEntvuedolarFocusGained

    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusLost
        if(txtEntvuedolar.getText().equals("")){
           txtEntvuedolar.setText("0,00");
       }else{
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
       }
    }//GEN-LAST:event_txtEntvuedolarFocusLost

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusGained
        txtEntvuereal.selectAll();
    }//GEN-LAST:event_txtEntvuerealFocusGained

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusLost
        if(txtEntvuereal.getText().equals("")){
           txtEntvuereal.setText("0,00");
       }else{
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
       }
    }//GEN-LAST:event_txtEntvuerealFocusLost

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusGained
        txtEntvuepeso.selectAll();
    }//GEN-LAST:event_txtEntvuepesoFocusGained

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusLost
        if(txtEntvuepeso.getText().equals("")){
           txtEntvuepeso.setText("0,00");
       }else{
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
       }
    }//GEN-LAST:event_txtEntvuepesoFocusLost

    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyTyped

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyTyped

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuerealKeyTyped

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyTyped

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyTyped

    /**
     * Like every change-tab widget, the box forwards keys to botonGen for the F-keys.
     */
    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueguaraniKeyPressed

    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyPressed

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuedolarKeyPressed

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyPressed

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuerealKeyPressed

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuepesoKeyPressed

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyPressed

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_txtEntvuerealKeyPressed

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueeuroKeyPressed

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyPressed

    /**
     * Fires once when the window first opens. The constructor left cash unchecked, so the click
     * checks it and focuses the guaraní amount.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        cbEfectivo.doClick();
    }//GEN-LAST:event_formWindowOpened

    private void txtDGieuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGieuroFocusGained

    }//GEN-LAST:event_txtDGieuroFocusGained

    /**
     * Euro giro amount: blank becomes 0,00, calculaGeuro runs, and the text is reformatted.
     */
    private void txtDGieuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGieuroFocusLost
        if(txtDGieuro.getText().equals("")){
            txtDGieuro.setText("0,00");
        }
        calculaGeuro();
        txtDGieuro.setText(ut.cambDecimal(ut.cambNumero(txtDGieuro.getText())));
        
    }//GEN-LAST:event_txtDGieuroFocusLost

    /**
     * Enter on the last giro field jumps to the accept button rather than the tab strip.
     */
    private void txtDGieuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGieuroKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            btnAceptar.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGieuroKeyPressed

    private void txtDGieuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGieuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGieuroKeyTyped

    private void txtDGiguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGiguaraniFocusGained
        txtDGiguarani.selectAll();
    }//GEN-LAST:event_txtDGiguaraniFocusGained

    /**
     * Guaraní giro amount: blank becomes 0,00, calculaGguarani runs, and the text is reformatted.
     */
    private void txtDGiguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGiguaraniFocusLost
        if(txtDGiguarani.getText().equals("")){
            txtDGiguarani.setText("0,00");
        }
        calculaGguarani();
        txtDGiguarani.setText(ut.cambDecimal(ut.cambNumero(txtDGiguarani.getText())));
    }//GEN-LAST:event_txtDGiguaraniFocusLost

    private void txtDGiguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGiguaraniKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGidolar.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGiguaraniKeyPressed

    private void txtDGiguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGiguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGiguaraniKeyTyped

    private void txtDGidolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGidolarFocusGained
        txtDGidolar.selectAll();
    }//GEN-LAST:event_txtDGidolarFocusGained

    private void txtDGidolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGidolarFocusLost
        if(txtDGidolar.getText().equals("")){
            txtDGidolar.setText("0,00");
        }
        calculaGdolar();
        txtDGidolar.setText(ut.cambDecimal(ut.cambNumero(txtDGidolar.getText())));
    }//GEN-LAST:event_txtDGidolarFocusLost

    private void txtDGidolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGidolarKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGireal.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGidolarKeyPressed

    private void txtDGidolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGidolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGidolarKeyTyped

    private void txtDGirealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGirealFocusGained
        txtDGireal.selectAll();
    }//GEN-LAST:event_txtDGirealFocusGained

    private void txtDGirealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGirealFocusLost
        if(txtDGireal.getText().equals("")){
            txtDGireal.setText("0,00");
        } 
        calculaGreal();
        txtDGireal.setText(ut.cambDecimal(ut.cambNumero(txtDGireal.getText())));
    }//GEN-LAST:event_txtDGirealFocusLost

    private void txtDGirealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGirealKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGipeso.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGirealKeyPressed

    private void txtDGirealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGirealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGirealKeyTyped

    private void txtDGipesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGipesoFocusGained
        txtDGipeso.selectAll();
    }//GEN-LAST:event_txtDGipesoFocusGained

    private void txtDGipesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDGipesoFocusLost
        if(txtDGipeso.getText().equals("")){
            txtDGipeso.setText("0,00");
        } 
        calculaGpeso();
        txtDGipeso.setText(ut.cambDecimal(ut.cambNumero(txtDGipeso.getText())));
    }//GEN-LAST:event_txtDGipesoFocusLost

    private void txtDGipesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGipesoKeyPressed
         if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGieuro.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDGipesoKeyPressed

    private void txtDGipesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDGipesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDGipesoKeyTyped

    /**
     * Checking focuses the giro medium field, which starts the chain medium, number, guaraní
     * through euro, then accept.
     */
    private void cbGiroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbGiroActionPerformed
        if(cbGiro.isSelected()){
            habilitaGiro(true,0);
            txtMediogiro.requestFocus();
        }else{
            habilitaGiro(false,1);
        }
    }//GEN-LAST:event_cbGiroActionPerformed

    private void cbGiroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbGiroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbGiroKeyPressed

    private void txtNumgiroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumgiroFocusGained
        txtNumgiro.selectAll();
    }//GEN-LAST:event_txtNumgiroFocusGained

    /**
     * Enter moves from the giro number to the guaraní giro amount.
     */
    private void txtNumgiroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumgiroKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtDGiguarani.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_txtNumgiroKeyPressed

    /**
     * The giro number passes each key to ut.soloEnteros, the same helper the card and deposit
     * numbers use.
     */
    private void txtNumgiroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumgiroKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumgiroKeyTyped

    private void txtDDepbeuroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbeuroFocusGained
        txtDDepbeuro.selectAll();
    }//GEN-LAST:event_txtDDepbeuroFocusGained

    /**
     * Euro deposit amount, recalculated through calculaDbeuro.
     */
    private void txtDDepbeuroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbeuroFocusLost
        if(txtDDepbeuro.getText().equals("")){
            txtDDepbeuro.setText("0,00");
        }
        calculaDbeuro();
        txtDDepbeuro.setText(ut.cambDecimal(ut.cambNumero(txtDDepbeuro.getText())));
    }//GEN-LAST:event_txtDDepbeuroFocusLost

    /**
     * The last deposit field sends Enter to the accept button.
     */
    private void txtDDepbeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbeuroKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbeuroKeyPressed

    private void txtDDepbeuroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbeuroKeyTyped

    private void txtDDepbguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbguaraniFocusGained
        txtDDepbguarani.selectAll();
    }//GEN-LAST:event_txtDDepbguaraniFocusGained

    /**
     * Guaraní deposit amount: blank becomes 0,00, calculaDbguarani runs, and the text is
     * reformatted.
     */
    private void txtDDepbguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbguaraniFocusLost
        if(txtDDepbguarani.getText().equals("")){
            txtDDepbguarani.setText("0,00");
        }
        calculaDbguarani();
        txtDDepbguarani.setText(ut.cambDecimal(ut.cambNumero(txtDDepbguarani.getText())));
    }//GEN-LAST:event_txtDDepbguaraniFocusLost

    private void txtDDepbguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbguaraniKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbdolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbguaraniKeyPressed

    private void txtDDepbguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbguaraniKeyTyped

    private void txtDDepbdolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbdolarFocusGained
        txtDDepbdolar.selectAll();
    }//GEN-LAST:event_txtDDepbdolarFocusGained

    private void txtDDepbdolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbdolarFocusLost
        if(txtDDepbdolar.getText().equals("")){
            txtDDepbdolar.setText("0,00");
        }
        calculaDbdolar();
        txtDDepbdolar.setText(ut.cambDecimal(ut.cambNumero(txtDDepbdolar.getText())));
    }//GEN-LAST:event_txtDDepbdolarFocusLost

    private void txtDDepbdolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbdolarKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbdolarKeyPressed

    private void txtDDepbdolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbdolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbdolarKeyTyped

    private void txtDDepbrealFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbrealFocusGained
        txtDDepbreal.selectAll();
    }//GEN-LAST:event_txtDDepbrealFocusGained

    private void txtDDepbrealFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbrealFocusLost
        if(txtDDepbreal.getText().equals("")){
            txtDDepbreal.setText("0,00");
        }
        calculaDbreal();
        txtDDepbreal.setText(ut.cambDecimal(ut.cambNumero(txtDDepbreal.getText())));
    }//GEN-LAST:event_txtDDepbrealFocusLost

    private void txtDDepbrealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbrealKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbpeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDDepbrealKeyPressed

    private void txtDDepbrealKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbrealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbrealKeyTyped

    private void txtDDepbpesoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbpesoFocusGained
        txtDDepbpeso.selectAll();
    }//GEN-LAST:event_txtDDepbpesoFocusGained

    private void txtDDepbpesoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDDepbpesoFocusLost
        if(txtDDepbpeso.getText().equals("")){
            txtDDepbpeso.setText("0,00");
        }
        calculaDbpeso();
        txtDDepbpeso.setText(ut.cambDecimal(ut.cambNumero(txtDDepbpeso.getText())));
    }//GEN-LAST:event_txtDDepbpesoFocusLost

    private void txtDDepbpesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbpesoKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbeuro.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_txtDDepbpesoKeyPressed

    private void txtDDepbpesoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDDepbpesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDDepbpesoKeyTyped

    /**
     * Checking focuses the bank combo, which starts the chain bank, deposit number, guaraní
     * through euro, then accept.
     */
    private void cbDepbancarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbDepbancarioActionPerformed
        if(cbDepbancario.isSelected()){
            habilitaDepb(true,0);
            cmbBanco.requestFocus();
        }else{
            habilitaDepb(false,1);
        }
    }//GEN-LAST:event_cbDepbancarioActionPerformed

    private void cbDepbancarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbDepbancarioKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbDepbancarioKeyPressed

    /**
     * Enter moves from the bank combo to the deposit number.
     */
    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtNumdeposito.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    private void txtNumdepositoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumdepositoFocusGained
        txtNumdeposito.selectAll();
    }//GEN-LAST:event_txtNumdepositoFocusGained

    /**
     * Enter moves from the deposit number to the guaraní deposit amount.
     */
    private void txtNumdepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumdepositoKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDDepbguarani.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumdepositoKeyPressed

    private void txtNumdepositoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumdepositoKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumdepositoKeyTyped

    /**
     * Enter moves from the giro medium to the giro number.
     */
    private void txtMediogiroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMediogiroKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            txtNumgiro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMediogiroKeyPressed

    private void txtMediogiroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMediogiroFocusGained
        txtMediogiro.selectAll();
    }//GEN-LAST:event_txtMediogiroFocusGained

    private void txtMediogiroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMediogiroKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtMediogiroKeyTyped

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusGained
        txtDefectivoguarani.selectAll();
    }//GEN-LAST:event_txtDefectivoguaraniFocusGained

    /**
     * Blank becomes 0,00 before calculaEGuarani parses it, and the reformatted text is written
     * back only afterwards.
     */
    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusLost
        if(txtDefectivoguarani.getText().equals("")){
            txtDefectivoguarani.setText("0,00");
        }
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }//GEN-LAST:event_txtDefectivoguaraniFocusLost

    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyPressed
        // Enter moves from guaraní cash to dollar cash.
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivodolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyPressed

    /**
     * Rewrites the field through ut.mascaraDecimal on every key release, so its text changes while
     * typing, not only on focus loss.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyReleased
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }//GEN-LAST:event_txtDefectivoguaraniKeyReleased

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyTyped

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Stand-alone launcher. It builds the dialog with no owner and never calls
                // pagaCliente, so total and saldo stay 0 and operacion stays 0.
                FormCobroCompleto dialog = new FormCobroCompleto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window ends the process in this launcher only; the dialog
                        // itself just disposes.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Interest paid, stored as pven_interes. GrabaPago sets it to 0 before building the payment.
     */
    private double totintpagado = 0;
    /**
     * Payment date text from pagaCliente, written as pven_fecha.
     */
    private String fecha="";
    /**
     * Company parameters loaded through buscaPar while the dialog is constructed; null if that
     * lookup fails.
     */
    private ParametroVO para=buscaPar();
    /**
     * Formatters used by fechaActual and getHora.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");

    /**
     * After confirmation, every method is disabled and zeroed, which takes its share back out of
     * saldo. The cheque list is then dropped and ini redraws the panels. Declining leaves
     * everything as it was.
     */
    private void cancelar() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea Cancelar pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                // Mode 1 is what zeroes the fields and subtracts each method's share; mode 0 would
                // only disable them.
                habilitaPago(false, 1);  
                cheques=null;
                // ini re-enables nothing. The user checks a method again to continue.
                ini();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Applies one enable flag and one mode to all seven method tabs. Mode 1 also sets each check
     * box to t, zeroes the amounts and recalculates. Mode 0 only enables or disables, leaving
     * amounts and saldo untouched, which is how calculaVuelto locks the form once the debt is
     * covered.
     */
    private void habilitaPago(boolean t,int i) {
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
        habilitaGiro(t,i);
        habilitaDepb(t,i);
    }

    /**
     * Shared F-key handler for nearly every focusable widget. F2, F3, F4, F6, F7, F1 and F12
     * select tabs 1 to 7 and click that tab's check box. The click toggles the box, so pressing
     * the same key twice unchecks and zeroes that method.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F2){
            this.tpFormaPago.setSelectedIndex(1);
            this.cbEfectivo.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F3){
            this.tpFormaPago.setSelectedIndex(2);
            this.cbCheque.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F4){
            this.tpFormaPago.setSelectedIndex(3);
            this.cbTcredito.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F6){
            this.tpFormaPago.setSelectedIndex(4);
            this.cbTdebito.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F7){
            this.tpFormaPago.setSelectedIndex(5);
            this.cbNota.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F1){
            this.tpFormaPago.setSelectedIndex(6);
            this.cbGiro.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F12){
            this.tpFormaPago.setSelectedIndex(7);
            this.cbDepbancario.doClick();
        }
        // F5 and F8 click the buttons, so they pass through the same confirmation dialogs as the
        // mouse.
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F5){
            this.btnAceptar.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F8){
            this.btnCancelar.doClick();
        }
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F11){
        }
    }

    /**
     * Asks before closing. On confirmation the dialog is disposed without saving, and
     * actualizaCred is not called on the owner.
     */
    private void salir() {
        DialogoAviso d=new DialogoAviso(this,true,"Desea volver a Cobros?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            try {
                // dispose only releases the window, and any amounts entered are discarded with it.
                this.dispose();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }               
    }
    
    /**
     * Writes the amount still missing, total - saldo, into the missing-amount column of all seven
     * method tabs, in guaraníes and four converted currencies. For example, total 100000 and saldo
     * 40000 put 40000 short of nothing: 60000 in every guaraní missing-amount field.
     */
    private void calculaFaltante() {
        double tot,totdolar,totreal,totpeso,toteuro;
        // Equality also takes this branch and writes zeros, since total - saldo is 0.
        if(total>=saldo){
            tot=total-saldo;
            // The conversions use ut.aCambioRedondeo, while the change and ENTREGA figures use
            // ut.aCambio. Indexes 1 to 4 feed the dollar, real, peso and euro fields in that
            // order.
            totdolar=ut.aCambioRedondeo(total-saldo,1);
            totreal=ut.aCambioRedondeo(total-saldo,2);
            totpeso=ut.aCambioRedondeo(total-saldo,3);
            toteuro=ut.aCambioRedondeo(total-saldo,4);
            this.txtFefectivoguarani.setText(ut.cambDecimal(tot));
            this.txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            this.txtFefectivoreal.setText(ut.cambDecimal(totreal));
            this.txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            this.txtFefectivoeuro.setText(ut.cambDecimal(toteuro));
            this.txtFchequeguarani.setText(ut.cambDecimal(tot));
            this.txtFchequedolar.setText(ut.cambDecimal(totdolar));
            this.txtFchequereal.setText(ut.cambDecimal(totreal));
            this.txtFchequepeso.setText(ut.cambDecimal(totpeso));
            this.txtFchequeeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtcreguarani.setText(ut.cambDecimal(tot));
            this.txtFtcredolar.setText(ut.cambDecimal(totdolar));
            this.txtFtcrereal.setText(ut.cambDecimal(totreal));
            this.txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            this.txtFtcreeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtdebguarani.setText(ut.cambDecimal(tot));
            this.txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            this.txtFtdebreal.setText(ut.cambDecimal(totreal));
            this.txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            this.txtFtdebeuro.setText(ut.cambDecimal(toteuro));
            this.txtFnotaguarani.setText(ut.cambDecimal(tot));
            this.txtFnotadolar.setText(ut.cambDecimal(totdolar));
            this.txtFnotareal.setText(ut.cambDecimal(totreal));
            this.txtFnotapeso.setText(ut.cambDecimal(totpeso));
            this.txtFnotaeuro.setText(ut.cambDecimal(toteuro));
            this.txtFGiguarani.setText(ut.cambDecimal(tot));
            this.txtFGidolar.setText(ut.cambDecimal(totdolar));
            this.txtFGireal.setText(ut.cambDecimal(totreal));
            this.txtFGipeso.setText(ut.cambDecimal(totpeso));
            this.txtFGieuro.setText(ut.cambDecimal(toteuro));
            this.txtFDepbguarani.setText(ut.cambDecimal(tot));
            this.txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            this.txtFDepbreal.setText(ut.cambDecimal(totreal));
            this.txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            this.txtFDepbeuro.setText(ut.cambDecimal(toteuro));
        }else{
            tot=0;
            totdolar=0;
            totreal=0;
            totpeso=0;
            toteuro=0;
            this.txtFefectivoguarani.setText(ut.cambDecimal(tot));
            this.txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            this.txtFefectivoreal.setText(ut.cambDecimal(totreal));
            this.txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            this.txtFefectivoeuro.setText(ut.cambDecimal(toteuro));
            this.txtFchequeguarani.setText(ut.cambDecimal(tot));
            this.txtFchequedolar.setText(ut.cambDecimal(totdolar));
            this.txtFchequereal.setText(ut.cambDecimal(totreal));
            this.txtFchequepeso.setText(ut.cambDecimal(totpeso));
            this.txtFchequeeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtcreguarani.setText(ut.cambDecimal(tot));
            this.txtFtcredolar.setText(ut.cambDecimal(totdolar));
            this.txtFtcrereal.setText(ut.cambDecimal(totreal));
            this.txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            this.txtFtcreeuro.setText(ut.cambDecimal(toteuro));
            this.txtFtdebguarani.setText(ut.cambDecimal(tot));
            this.txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            this.txtFtdebreal.setText(ut.cambDecimal(totreal));
            this.txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            this.txtFtdebeuro.setText(ut.cambDecimal(toteuro));
            this.txtFnotaguarani.setText(ut.cambDecimal(tot));
            this.txtFnotadolar.setText(ut.cambDecimal(totdolar));
            this.txtFnotareal.setText(ut.cambDecimal(totreal));
            this.txtFnotapeso.setText(ut.cambDecimal(totpeso));
            this.txtFnotaeuro.setText(ut.cambDecimal(toteuro));
            this.txtFGiguarani.setText(ut.cambDecimal(tot));
            this.txtFGidolar.setText(ut.cambDecimal(totdolar));
            this.txtFGireal.setText(ut.cambDecimal(totreal));
            this.txtFGipeso.setText(ut.cambDecimal(totpeso));
            this.txtFGieuro.setText(ut.cambDecimal(toteuro));
            this.txtFDepbguarani.setText(ut.cambDecimal(tot));
            this.txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            this.txtFDepbreal.setText(ut.cambDecimal(totreal));
            this.txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            this.txtFDepbeuro.setText(ut.cambDecimal(toteuro));
        }
    }
    
    /**
     * Central refresh after any amount changes. It redraws ENTREGA from saldo. If the debt is
     * covered, it fills change on every tab, locks all entry fields and focuses accept. If not, it
     * zeroes the change fields and disables the change tab. Finally it refreshes the
     * missing-amount column.
     */
    private void calculaVuelto() {
            
        // The ENTREGA panel tracks saldo on every recalculation, whichever method changed.
        this.lbSaldoguarani.setText(ut.cambDecimal(saldo));
        this.lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
        this.lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
        this.lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
        this.lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo,4)));
        // Equality counts as covered. The form locks with zero change and the change tab keeps
        // whatever state it had.
        if(total<=saldo){
            double edolar,ereal,epeso,eeuro;
            edolar=ut.aCambio(saldo-total,1);
            ereal=ut.aCambio(saldo-total,2);
            epeso=ut.aCambio(saldo-total,3);
            eeuro=ut.aCambio(saldo-total,4);
            // Mode 0 disables the amount fields without zeroing them. To edit a covered payment,
            // the user unchecks a method, which zeroes it, and checks it again.
            this.habilitaPago(false,0);
            // Focus goes to the accept button, so Enter right after covering the debt confirms.
            this.btnAceptar.requestFocus();            
            this.txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVefectivodolar.setText(ut.cambDecimal(edolar));
            this.txtVefectivoreal.setText(ut.cambDecimal(ereal));
            this.txtVefectivopeso.setText(ut.cambDecimal(epeso));
            this.txtVefectivoeuro.setText(ut.cambDecimal(eeuro));
            this.txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVchequedolar.setText(ut.cambDecimal(edolar));
            this.txtVchequereal.setText(ut.cambDecimal(ereal));
            this.txtVchequepeso.setText(ut.cambDecimal(epeso));
            this.txtVchequeeuro.setText(ut.cambDecimal(eeuro));
            this.txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVtcredolar.setText(ut.cambDecimal(edolar));
            this.txtVtcrereal.setText(ut.cambDecimal(ereal));
            this.txtVtcrepeso.setText(ut.cambDecimal(epeso));
            this.txtVtcreeuro.setText(ut.cambDecimal(eeuro));
            this.txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVtdebdolar.setText(ut.cambDecimal(edolar));
            this.txtVtdebreal.setText(ut.cambDecimal(ereal));
            this.txtVtdebpeso.setText(ut.cambDecimal(epeso));
            this.txtVtdebeuro.setText(ut.cambDecimal(eeuro));
            this.txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVnotadolar.setText(ut.cambDecimal(edolar));
            this.txtVnotareal.setText(ut.cambDecimal(ereal));
            this.txtVnotapeso.setText(ut.cambDecimal(epeso));
            this.txtVnotaeuro.setText(ut.cambDecimal(eeuro));
            this.txtVGiguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVGidolar.setText(ut.cambDecimal(edolar));
            this.txtVGireal.setText(ut.cambDecimal(ereal));
            this.txtVGipeso.setText(ut.cambDecimal(epeso));
            this.txtVGieuro.setText(ut.cambDecimal(eeuro));
            this.txtVDepbguarani.setText(ut.cambDecimal(saldo-total));
            this.txtVDepbdolar.setText(ut.cambDecimal(edolar));
            this.txtVDepbreal.setText(ut.cambDecimal(ereal));
            this.txtVDepbpeso.setText(ut.cambDecimal(epeso));
            this.txtVDepbeuro.setText(ut.cambDecimal(eeuro));
            this.txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
            this.txtTotvuedolar.setText(ut.cambDecimal(edolar));
            this.txtTotvuereal.setText(ut.cambDecimal(ereal));
            this.txtTotvuepeso.setText(ut.cambDecimal(epeso));
            this.txtTotvueeuro.setText(ut.cambDecimal(eeuro));
            // Strictly positive change opens the change tab and proposes the whole change in
            // guaraníes as handed back. The box is clicked only if unchecked, because clicking a
            // checked box would uncheck it and reset the field to 0,00.
            if(total<saldo){
                this.tpFormaPago.setEnabledAt(8, true);
                this.tpFormaPago.setSelectedIndex(8);
                this.txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                if (!this.chkVueguarani.isSelected()) {
                    this.chkVueguarani.doClick();
                }
                this.txtEntvueguarani.requestFocus();
            }
        }else{           
            this.txtVefectivoguarani.setText("0,00");
            this.txtVefectivodolar.setText("0,00");
            this.txtVefectivoreal.setText("0,00");
            this.txtVefectivopeso.setText("0,00");
            this.txtVefectivoeuro.setText("0,00");
            this.txtVchequeguarani.setText("0,00");
            this.txtVchequedolar.setText("0,00");
            this.txtVchequereal.setText("0,00");
            this.txtVchequepeso.setText("0,00");
            this.txtVchequeeuro.setText("0,00");
            this.txtVtcreguarani.setText("0,00");
            this.txtVtcredolar.setText("0,00");
            this.txtVtcrereal.setText("0,00");
            this.txtVtcrepeso.setText("0,00");
            this.txtVtcreeuro.setText("0,00");
            this.txtVtdebguarani.setText("0,00");
            this.txtVtdebdolar.setText("0,00");
            this.txtVtdebreal.setText("0,00");
            this.txtVtdebpeso.setText("0,00");
            this.txtVtdebeuro.setText("0,00");
            this.txtVnotaguarani.setText("0,00");
            this.txtVnotadolar.setText("0,00");
            this.txtVnotareal.setText("0,00");
            this.txtVnotapeso.setText("0,00");
            this.txtVnotaeuro.setText("0,00");
            this.txtVGiguarani.setText("0,00");
            this.txtVGidolar.setText("0,00");
            this.txtVGireal.setText("0,00");
            this.txtVGipeso.setText("0,00");
            this.txtVGieuro.setText("0,00");
            this.txtVDepbguarani.setText("0,00");
            this.txtVDepbdolar.setText("0,00");
            this.txtVDepbreal.setText("0,00");
            this.txtVDepbpeso.setText("0,00");
            this.txtVDepbeuro.setText("0,00");
            // No change is due, so the change tab is disabled. Values already typed in the
            // txtEntvue* fields stay, and cargaPago still reads them.
            this.tpFormaPago.setEnabledAt(8, false);
            
        }
        // Covers the uncovered and exactly covered cases; an overpayment zeroes every
        // missing-amount field directly.
        if(total>=saldo){
            this.calculaFaltante();
        }else{

            this.txtFefectivoguarani.setText("0,00");
            this.txtFefectivodolar.setText("0,00");
            this.txtFefectivoreal.setText("0,00");
            this.txtFefectivopeso.setText("0,00");
            this.txtFefectivoeuro.setText("0,00");
            this.txtFchequeguarani.setText("0,00");
            this.txtFchequedolar.setText("0,00");
            this.txtFchequereal.setText("0,00");
            this.txtFchequepeso.setText("0,00");
            this.txtFchequeeuro.setText("0,00");
            this.txtFtcreguarani.setText("0,00");
            this.txtFtcredolar.setText("0,00");
            this.txtFtcrereal.setText("0,00");
            this.txtFtcrepeso.setText("0,00");
            this.txtFtcreeuro.setText("0,00");
            this.txtFtdebguarani.setText("0,00");
            this.txtFtdebdolar.setText("0,00");
            this.txtFtdebreal.setText("0,00");
            this.txtFtdebpeso.setText("0,00");
            this.txtFtdebeuro.setText("0,00");
            this.txtFnotaguarani.setText("0,00");
            this.txtFnotadolar.setText("0,00");
            this.txtFnotareal.setText("0,00");
            this.txtFnotapeso.setText("0,00");
            this.txtFnotaeuro.setText("0,00");
            this.txtFGiguarani.setText("0,00");
            this.txtFGidolar.setText("0,00");
            this.txtFGireal.setText("0,00");
            this.txtFGipeso.setText("0,00");
            this.txtFGieuro.setText("0,00");
            this.txtFDepbguarani.setText("0,00");
            this.txtFDepbdolar.setText("0,00");
            this.txtFDepbreal.setText("0,00");
            this.txtFDepbpeso.setText("0,00");
            this.txtFDepbeuro.setText("0,00");
            
        }
    }
    

 
    /**
     * Enables or disables the five cash fields. In mode 1 it also sets the check box to t, writes
     * 0,00 into each field and reruns the five cash calcula methods, so the old cash amounts leave
     * saldo.
     */
    private void habilitaEfectivo(boolean t, int i) {
        this.txtDefectivoguarani.setEnabled(t);
        this.txtDefectivodolar.setEnabled(t);
        this.txtDefectivoreal.setEnabled(t);
        this.txtDefectivopeso.setEnabled(t);
        this.txtDefectivoeuro.setEnabled(t);
        // Mode 1 is the reset used on uncheck, cancel and construction; mode 0 only toggles
        // editability.
        if(i==1){
            this.cbEfectivo.setSelected(t);
            this.txtDefectivoguarani.setText("0,00");
            this.txtDefectivodolar.setText("0,00");
            this.txtDefectivopeso.setText("0,00");
            this.txtDefectivoreal.setText("0,00");
            this.txtDefectivoeuro.setText("0,00");
            this.calculaEGuarani();
            this.calculaEdolar();
            this.calculaEreal();
            this.calculaEpeso();
            this.calculaEeuro();
        }
        
    }

    /**
     * Swap pattern shared by all calcula* methods: remove this field's previous share from saldo
     * and the method total, store the new value, and add it back. For example, a field that held
     * 50000 and now reads 80000 takes saldo from 50000 to 0 to 80000. A second focus loss with the
     * same value leaves saldo unchanged.
     */
    private void calculaEGuarani() {
        double valor=ut.cambNumero(this.txtDefectivoguarani.getText());
        // Subtracting before overwriting totaleguarani is what makes repeated runs harmless. After
        // the assignment, the old value would be lost.
        this.saldo-=this.totaleguarani;
        this.totalefectivo-=this.totaleguarani;
        this.totaleguarani=valor;
        this.saldo+=this.totaleguarani;
        this.totalefectivo+=this.totaleguarani;
        // The label shows the cash method's guaraní-equivalent sum over all five currencies.
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Same swap for dollars. The stored amount stays in dollars, and only its result from
     * ut.aGuarani(…, 1) enters saldo and totalefectivo. The old amount is converted again when it
     * is removed.
     */
    private void calculaEdolar() {
        double valor=ut.cambNumero(this.txtDefectivodolar.getText());
        this.saldo-=ut.aGuarani(this.totaledolar,1);
        this.totalefectivo-=ut.aGuarani(this.totaledolar,1);
        this.totaledolar=valor;
        this.saldo+=ut.aGuarani(this.totaledolar,1);
        this.totalefectivo+=ut.aGuarani(this.totaledolar,1);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Real cash swap, using index 2 like every real field in the class.
     */
    private void calculaEreal() {
        double valor=ut.cambNumero(this.txtDefectivoreal.getText());
        this.saldo-=ut.aGuarani(this.totalereal,2);
        this.totalefectivo-=ut.aGuarani(this.totalereal,2);
        this.totalereal=valor;
        this.saldo+=ut.aGuarani(this.totalereal,2);
        this.totalefectivo+=ut.aGuarani(this.totalereal,2);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Peso cash swap, using index 3.
     */
    private void calculaEpeso() {
        double valor=ut.cambNumero(this.txtDefectivopeso.getText());
        this.saldo-=ut.aGuarani(this.totalepeso,3);
        this.totalefectivo-=ut.aGuarani(this.totalepeso,3);
        this.totalepeso=valor;
        this.saldo+=ut.aGuarani(this.totalepeso,3);
        this.totalefectivo+=ut.aGuarani(this.totalepeso,3);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();
    }
    
    /**
     * Euro cash swap, using index 4.
     */
    private void calculaEeuro() {
        double valor=ut.cambNumero(this.txtDefectivoeuro.getText());
        this.saldo-=ut.aGuarani(this.totaleeuro,4);
        this.totalefectivo-=ut.aGuarani(this.totaleeuro,4);
        this.totaleeuro=valor;
        this.saldo+=ut.aGuarani(this.totaleeuro,4);
        this.totalefectivo+=ut.aGuarani(this.totaleeuro,4);
        this.lbTotalefectivo.setText(ut.cambDecimal(this.totalefectivo));
        this.calculaVuelto();   
    }
 

    
    /**
     * Cheque counterpart of habilitaEfectivo. It does not clear the cheques list, so callers that
     * uncheck also set cheques to null themselves.
     */
    private void habilitaCheque(boolean t, int i) {
        this.txtDchequeguarani.setEnabled(t);
        this.txtDchequedolar.setEnabled(t);
        this.txtDchequereal.setEnabled(t);
        this.txtDchequepeso.setEnabled(t);
        this.txtDchequeeuro.setEnabled(t);
         if(i==1){
            this.cbCheque.setSelected(t);
            this.txtDchequeguarani.setText("0,00");
            this.txtDchequedolar.setText("0,00");
            this.txtDchequepeso.setText("0,00");
            this.txtDchequereal.setText("0,00");
            this.txtDchequeeuro.setText("0,00");
            this.calculaCguarani();
            this.calculaCdolar();
            this.calculaCreal();
            this.calculaCpeso();
            this.calculaCeuro();
        }
    }

    /**
     * Guaraní cheque swap. When called from habilitaCheque(List), the field already holds the
     * summed cheque amounts.
     */
    private void calculaCguarani() {
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        saldo -= totalcguarani;
        totalcheque -= totalcguarani;
        totalcguarani = valor;
        saldo += totalcguarani;
        totalcheque += totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Dollar cheque swap through ut.aGuarani index 1.
     */
    private void calculaCdolar() {
        double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo -= ut.aGuarani(totalcdolar, 1);
        totalcheque -= ut.aGuarani(totalcdolar, 1);
        totalcdolar = valor;
        saldo += ut.aGuarani(totalcdolar, 1);
        totalcheque += ut.aGuarani(totalcdolar, 1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Real cheque swap through index 2.
     */
    private void calculaCreal() {
        double valor = ut.cambNumero(txtDchequereal.getText());
        saldo -= ut.aGuarani(totalcreal, 2);
        totalcheque -= ut.aGuarani(totalcreal, 2);

        totalcreal = valor;
        saldo += ut.aGuarani(totalcreal, 2);
        totalcheque += ut.aGuarani(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Peso cheque swap through index 3.
     */
    private void calculaCpeso() {
        double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo -= ut.aGuarani(totalcpeso, 3);
        totalcheque -= ut.aGuarani(totalcpeso, 3);

        totalcpeso = valor;
        saldo += ut.aGuarani(totalcpeso, 3);
        totalcheque += ut.aGuarani(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Euro cheque swap through index 4.
     */
    private void calculaCeuro() {
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo -= ut.aGuarani(totalceuro, 4);
        totalcheque -= ut.aGuarani(totalceuro, 4);

        totalceuro = valor;
        saldo += ut.aGuarani(totalceuro, 4);
        totalcheque += ut.aGuarani(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Enables or disables the credit-card amounts, number and type together. Mode 1 also resets
     * the box, number, combo and amounts and recalculates them.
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
            // The number resets to "0", not blank, and that text is what cargaPago stores if no
            // card is used.
            txtNumtcredito.setText("0");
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
     * Guaraní credit-card swap into saldo and totaltcredito.
     */
    private void calculaTcguarani() {
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo -= totaltcguarani;
        totaltcredito -= totaltcguarani;
        totaltcguarani = valor;
        saldo += totaltcguarani;
        totaltcredito += totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Dollar credit-card swap, index 1.
     */
    private void calculaTcdolar() {
        double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo -= ut.aGuarani(totaltcdolar, 1);
        totaltcredito -= ut.aGuarani(totaltcdolar, 1);

        totaltcdolar = valor;
        saldo += ut.aGuarani(totaltcdolar, 1);
        totaltcredito += ut.aGuarani(totaltcdolar, 1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Real credit-card swap, index 2.
     */
    private void calculaTcreal() {
        double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo -= ut.aGuarani(totaltcreal, 2);
        totaltcredito -= ut.aGuarani(totaltcreal, 2);
        totaltcreal = valor;
        saldo += ut.aGuarani(totaltcreal, 2);
        totaltcredito += ut.aGuarani(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Peso credit-card swap, index 3.
     */
    private void calculaTcpeso() {
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo -= ut.aGuarani(totaltcpeso, 3);
        totaltcredito -= ut.aGuarani(totaltcpeso, 3);
        totaltcpeso = valor;
        saldo += ut.aGuarani(totaltcpeso, 3);
        totaltcredito += ut.aGuarani(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Euro credit-card swap, index 4.
     */
    private void calculaTceuro() {
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo -= ut.aGuarani(totaltceuro, 4);
        totaltcredito -= ut.aGuarani(totaltceuro, 4);
        totaltceuro = valor;
        saldo += ut.aGuarani(totaltceuro, 4);
        totaltcredito += ut.aGuarani(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Debit-card counterpart of habilitaTcredito. Mode 1 resets number, combo and amounts.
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
     * Enables or disables the giro amounts, medium and number. Mode 1 resets the box, number and
     * amounts and recalculates.
     */
    private void habilitaGiro(boolean t, int i) {
        txtDGiguarani.setEnabled(t);
        txtDGidolar.setEnabled(t);
        txtDGireal.setEnabled(t);
        txtDGipeso.setEnabled(t);
        txtDGieuro.setEnabled(t);
        // The medium field is enabled and disabled with the rest, but the reset below leaves its
        // text.
        txtMediogiro.setEnabled(t);
        txtNumgiro.setEnabled(t);
        if (i == 1) {
            cbGiro.setSelected(t);
            txtNumgiro.setText("0");
            txtDGiguarani.setText("0,00");
            txtDGidolar.setText("0,00");
            txtDGipeso.setText("0,00");
            txtDGireal.setText("0,00");
            txtDGieuro.setText("0,00");
            calculaGguarani();
            calculaGdolar();
            calculaGreal();
            calculaGpeso();
            calculaGeuro();
        }
    }

    /**
     * Enables or disables the deposit amounts, bank and number. Mode 1 also resets the bank combo
     * to its first entry and the number to "0".
     */
    private void habilitaDepb(boolean t, int i) {
        txtDDepbguarani.setEnabled(t);
        txtDDepbdolar.setEnabled(t);
        txtDDepbreal.setEnabled(t);
        txtDDepbpeso.setEnabled(t);
        txtDDepbeuro.setEnabled(t);
        cmbBanco.setEnabled(t);
        txtNumdeposito.setEnabled(t);
        if (i == 1) {
            cbDepbancario.setSelected(t);
            txtNumdeposito.setText("0");
            cmbBanco.setSelectedIndex(0);
            txtDDepbguarani.setText("0,00");
            txtDDepbdolar.setText("0,00");
            txtDDepbpeso.setText("0,00");
            txtDDepbreal.setText("0,00");
            txtDDepbeuro.setText("0,00");
            calculaDbguarani();
            calculaDbdolar();
            calculaDbreal();
            calculaDbpeso();
            calculaDbeuro();
        }
    }

    /**
     * Guaraní debit swap into saldo and totaltdebito.
     */
    private void calculaTdguarani() {
        double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo -= totaltdguarani;
        totaltdebito -= totaltdguarani;
        totaltdguarani = valor;
        saldo += totaltdguarani;
        totaltdebito += totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Dollar debit swap, index 1.
     */
    private void calculaTddolar() {
        double valor = ut.cambNumero(txtDtdebdolar.getText());
        saldo -= ut.aGuarani(totaltddolar, 1);
        totaltdebito -= ut.aGuarani(totaltddolar, 1);
        totaltddolar = valor;
        saldo += ut.aGuarani(totaltddolar, 1);
        totaltdebito += ut.aGuarani(totaltddolar, 1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Real debit swap, index 2.
     */
    private void calculaTdreal() {
        double valor = ut.cambNumero(txtDtdebreal.getText());
        saldo -= ut.aGuarani(totaltdreal, 2);
        totaltdebito -= ut.aGuarani(totaltdreal, 2);
        totaltdreal = valor;
        saldo += ut.aGuarani(totaltdreal, 2);
        totaltdebito += ut.aGuarani(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Peso debit swap, index 3.
     */
    private void calculaTdpeso() {
        double valor = ut.cambNumero(txtDtdebpeso.getText());
        saldo -= ut.aGuarani(totaltdpeso, 3);
        totaltdebito -= ut.aGuarani(totaltdpeso, 3);
        totaltdpeso = valor;
        saldo += ut.aGuarani(totaltdpeso, 3);
        totaltdebito += ut.aGuarani(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Euro debit swap, index 4.
     */
    private void calculaTdeuro() {
        double valor = ut.cambNumero(txtDtdebeuro.getText());
        saldo -= ut.aGuarani(totaltdeuro, 4);
        totaltdebito -= ut.aGuarani(totaltdeuro, 4);
        totaltdeuro = valor;
        saldo += ut.aGuarani(totaltdeuro, 4);
        totaltdebito += ut.aGuarani(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Credit-note counterpart of habilitaEfectivo, acting on the five note amounts only.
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
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }
    }

    /**
     * Guaraní note swap into saldo and totalnota.
     */
    private void calculaNguarani() {
        double valor = ut.cambNumero(txtDnotaguarani.getText());
        saldo -= totalnguarani;
        totalnota -= totalnguarani;
        totalnguarani = valor;
        saldo += totalnguarani;
        totalnota += totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }

    /**
     * Dollar note swap, index 1.
     */
    private void calculaNdolar() {
        double valor = ut.cambNumero(txtDnotadolar.getText());
        saldo -= ut.aGuarani(totalndolar, 1);
        totalnota -= ut.aGuarani(totalndolar, 1);
        totalndolar = valor;
        saldo += ut.aGuarani(totalndolar, 1);
        totalnota += ut.aGuarani(totalndolar, 1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    /**
     * Real note swap, index 2.
     */
    private void calculaNreal() {
        double valor = ut.cambNumero(txtDnotareal.getText());
        saldo -= ut.aGuarani(totalnreal, 2);
        totalnota -= ut.aGuarani(totalnreal, 2);
        totalnreal = valor;
        saldo += ut.aGuarani(totalnreal, 2);
        totalnota += ut.aGuarani(totalnreal, 2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    /**
     * Peso note swap, index 3.
     */
    private void calculaNpeso() {
        double valor = ut.cambNumero(txtDnotapeso.getText());
        saldo -= ut.aGuarani(totalnpeso, 3);
        totalnota -= ut.aGuarani(totalnpeso, 3);
        totalnpeso = valor;
        saldo += ut.aGuarani(totalnpeso, 3);
        totalnota += ut.aGuarani(totalnpeso, 3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    /**
     * Euro note swap, index 4.
     */
    private void calculaNeuro() {
        double valor = ut.cambNumero(txtDnotaeuro.getText());
        saldo -= ut.aGuarani(totalneuro, 4);
        totalnota -= ut.aGuarani(totalneuro, 4);
        totalneuro = valor;
        saldo += ut.aGuarani(totalneuro, 4);
        totalnota += ut.aGuarani(totalneuro, 4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();

    }

    /**
     * Guaraní giro swap into saldo and totalgiro.
     */
    private void calculaGguarani() {
        double valor = ut.cambNumero(txtDGiguarani.getText());
        saldo -= totalgguarani;
        totalgiro -= totalgguarani;
        totalgguarani = valor;
        saldo += totalgguarani;
        totalgiro += totalgguarani;
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    /**
     * Dollar giro swap, index 1.
     */
    private void calculaGdolar() {
        double valor = ut.cambNumero(txtDGidolar.getText());
        saldo -= ut.aGuarani(totalgdolar, 1);
        totalgiro -= ut.aGuarani(totalgdolar, 1);
        totalgdolar = valor;
        saldo += ut.aGuarani(totalgdolar, 1);
        totalgiro += ut.aGuarani(totalgdolar, 1);
        lbTotalGiro.setText(ut.cambDecimal(totalgiro));
        calculaVuelto();
    }

    /**
     * Real giro swap, index 2.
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
     * Peso giro swap, index 3.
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
     * Euro giro swap, index 4.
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
     * Guaraní deposit swap into saldo and totaldepbancario.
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

    /**
     * Dollar deposit swap, index 1.
     */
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

    /**
     * Real deposit swap, index 2.
     */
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

    /**
     * Peso deposit swap, index 3.
     */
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

    /**
     * Euro deposit swap, index 4.
     */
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
     * Loads card types and banks as "code - description". The save code splits the selected item
     * on " - " and parses the first piece, so a description containing " - " does no harm, but the
     * code must be an integer.
     */
    private void cargaCombos() {
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            // One list feeds both card combos, so credit and debit always offer the same entries
            // in the same order.
            cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
        // Banks go only to the deposit tab's combo.
        List<BancoVO> list = DAOBanco.listaBanco();
        for (BancoVO b : list) {
            cmbBanco.addItem(b.getCodigo() + " - " + b.getDescripcion());
        }

    }

    /**
     * Redraws the three right-hand panels from total and saldo and shows the interest. It selects
     * the cash tab, disables tabs 0 and 8, and fills the missing-amount column. It does not call
     * calculaVuelto, so the change fields keep their text until an amount changes.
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
        
        // EXONERADO receives saldo as it is now: the value seeded by pagaCliente, or after
        // cancelar the value left once every method is zeroed.
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        
        // The interest label is written only here.
        lbInteres.setText(ut.cambDecimal(totalinteres));
        // Tab 1 is selected before tab 0 is disabled, so the selection never rests on the disabled
        // placeholder.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(8, false);
        
        // Fills the missing-amount column once at the start, before any amount has been typed.
        calculaFaltante();
    }
    //Crea un nuevo pago con el siguiente codigo y lo llena con los datos del formulario
    private void cargaPago(){
        // Starts from a fresh object, so no value from an earlier attempt survives.
        pago = new PagoventaVO();
        pago.setNroperacion(crednum);
        // The code is DAOPagoventa.ultimoCod()+1. GrabaPago stamps it on every saved cheque, while
        // the inserted row gets its pven_nro from the INSERT's own max+1.
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        pago.setVendedor(vendedor);
        // The card type is the integer before " - " in the selected combo item. The mode-1 reset
        // selects index 0, so there is normally a selection to read.
        String tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        String[] temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        // The client is attached by document number only.
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(cliente);
        // The cash register is identified by the name from ut.nombrePC().
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        // These amounts are parsed back from label text rather than taken from total and saldo, so
        // they carry the labels' formatting.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // The received amount is the smaller of saldo and total. With total 100000, handing over
        // 120000 records 100000 received and 20000 as change, and handing over 60000 records
        // 60000. The first case computes the conversions from total; the second reads them from
        // ENTREGA.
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
        // Missing amount and change come from the cash tab's guaraní fields. calculaVuelto writes
        // the same figures on every tab.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(0);
        // Exchange values are taken from ut.getDolar, getReal, getPeso and getEuro when the
        // payment is built.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Each method flag is 1 when its box is checked. Amounts are saved either way, and
        // unchecked methods hold zeros because unchecking resets them.
        if(cbEfectivo.isSelected())
            pago.setEfectivo(1);
        else pago.setEfectivo(0);
        // The guaraní-equivalent method total comes from the running field; the per-currency
        // values come from the text fields.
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
        // Giro medium and number are saved as typed text.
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
        // The bank code is parsed the same way as the card types.
        String[] banco = cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString().split(" - ");
        pago.setPven_banco(Integer.parseInt(banco[0]));
        pago.setPven_numdeposito(txtNumdeposito.getText());
        // The object's deleted flag is set to 0. alta writes a literal 0 for that column anyway.
        pago.setBorrado(0);
        // Change handed back per currency, taken from the change tab.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The installment number, configured deposit code and interest close the record.
        pago.setNrosuboperacion(numcuota);
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
    }
    //Llena el pago existente con los datos del formulario y le asigna el siguiente nro de recibo
    private void cargaPago2(){
        // Runs right after cargaPago on the same object and rewrites most of the same fields from
        // the widgets. It leaves the code and seller from cargaPago in place and adds the next
        // receipt number.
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
        // Exoneration and totals are read again from the same labels, so they match what cargaPago
        // set.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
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
        // The receipt number is fetched at save time from DAOPagoventa.nextNrorecibo(). alta
        // writes it as pven_nrorecibo.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
    }

    /**
     * Receives the cheques for this payment. A non-null list checks the box and adds each cheque's
     * amount to its currency field: moneda 1 to guaraní, 2 dollar, 3 real, 4 peso, 5 euro. Other
     * moneda values are skipped. The fields are then locked without zeroing, and the five cheque
     * calcula methods move the amounts into saldo. A null list unchecks the box and zeroes the
     * tab.
     */
    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {

        if (cheque != null) {
            cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            cheques = null;
            cbCheque.setSelected(false);
        }

        // The box state set just above decides the path, so the list is non-null inside this
        // branch.
        if (cbCheque.isSelected()) {
            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque1 = cheques.get(i);

                if (cheque1.getMoneda() == 1) {
                    // Amounts add to what the field already holds. Two guaraní cheques of 30000
                    // and 20000 on an empty field give 50000, and a second call adds on top.
                    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 2) {
                    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 3) {
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 4) {
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 5) {
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText()) + cheque1.getMonto()));
                }
            }

            // Mode 0 disables the fields without zeroing them. The cheque amounts change only by
            // unchecking.
            habilitaCheque(false, 0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();

        } else {
            // The null-list path: mode 1 zeroes the cheque fields and takes them out of saldo.
            habilitaCheque(false, 1);
        }
    }

    /**
     * Entry point for the caller. It stores operation, credit, user, seller, collector, total,
     * starting saldo, installment, client, interest and date, then ini redraws. The saldo passed
     * here counts as already handed over, and each calcula* method builds on it.
     */
    @Override
    public void pagaCliente(int operacions, int numcredito, int usuarion, int vendedor, int cobradors, double totals, double saldos, int numcuot, String cli, double interes, String fecha) {
        operacion = operacions;
        crednum = numcredito;
        usuario = usuarion;
        cobrador = cobradors;
        this.vendedor = vendedor;
        total = totals;
        saldo = saldos;
        numcuota = numcuot;
        cliente = cli;
        totalinteres = interes;
        this.fecha = fecha;
        ini();
    }

    /**
     * Saves the payment. The row is inserted first, and if alta fails nothing else is written and
     * the dialog stays open. The reception update for operation 11, the cheque rows and the
     * optional ticket for operation 12 follow, and the dialog closes.
     */
    public void GrabaPago() {

        // Reset here so pven_interes is written as 0 for this save.
        totintpagado = 0;
        // cargaPago creates the object; it must run before cargaPago2, which refreshes it and adds
        // the receipt number.
        cargaPago();

        cargaPago2();

        // alta has already shown its own error message, so returning here just leaves the form
        // open.
        if (!alta(pago)) {
            return;
        }

        // The reception update runs as a separate statement after the insert.
        if (operacion == 11) {
            // se suma a lo entregado de la recepción el menor entre saldo y total
            double entregado = 0;
            if (saldo > total) {
                entregado = total;
            } else {
                entregado = saldo;
            }
            // The increment, concatenated as a double, goes to the reception whose rec_codigo is
            // crednum. With total 100000 and saldo 120000, it adds 100000.
            ut.executeSQLB("update recepcionhotel set rec_entregado = rec_entregado + " + entregado + " where rec_codigo = " + crednum);
        }

        // Cheques are saved only when a list exists and the saved flag says cheque.
        if (cheques != null && pago.getCheque() == 1) {

            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque = cheques.get(i);
                cheque.setUsuario(usuario);
                // Links the cheque to the code cargaPago assigned.
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(cliente);

                DAOChequereci.abmCheque(cheque);
            }
        }

        // The ticket prompt appears only for operation 12 with the control panel's preventa code
        // 0.
        if (operacion == 12 && conf.getPc_preventa() == 0) {
            DialogoAviso c = new DialogoAviso(this, true, "Imprimir Tikect??");
            c.show();
            if (c.getReturnStatus() == DialogoAviso.RET_OK) {
                // Business type 10 prints the itemised ticket from impticketMotel. Any other type
                // prints a lodging ticket from the reception's totals.
                if (conf.getPc_tipnegocio() == 10) {
                    impticketMotel();
                } else {
                    // Reloads reception crednum with rec_estado 1 to get its totals for the
                    // ticket.
                    RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo =" + crednum);
                    ImprimirTicket imp = new ImprimirTicket();
                    // Arguments in order: reception code, user, change, amount received plus
                    // change, the fixed values 12 and 0, lodging total, discount, amount to pay,
                    // consumption plus miscellaneous costs, and the guest count from
                    // busCanthuespedes.
                    imp.ticHospedaje(String.valueOf(rec.getCodigo()), usuario, pago.getVuelto(), pago.getMontoreci() + pago.getVuelto(), 12, 0, rec.getRec_totalhospedaje(), rec.getRec_descuento(), rec.getRec_totalapagar(), rec.getRec_totalconsumicion() + rec.getRec_totalgastosvarios(), busCanthuespedes(crednum));
                }
            }
        }

        // Reached after a successful insert, whether or not a ticket was printed.
        dispose();

    }

    /**
     * Asks for confirmation, then applies the operation's amount rule. Codes 10 and 12 need saldo
     * to reach total. Code 11 accepts any positive saldo, so a partial payment is allowed.
     */
    private void confirmaPago() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea Confirmar Cobro?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            if (operacion == 10 || operacion == 12) {
                // Both sides pass through ut.cambDecimal and then ut.cambNumero, so they are
                // compared as formatted figures rather than raw doubles.
                if (ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))) {
                    // GrabaPago disposes the dialog on success. The owner cast that follows runs
                    // after it, whether or not the insert succeeded.
                    GrabaPago();
                    ((InterfaceCobrocred) getOwner()).actualizaCred();
                } else {
                    // Nothing is saved and the dialog stays open for more amounts.
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }

            } else if (operacion == 11) {
                // A partial payment only needs saldo above zero once formatted.
                if (ut.cambNumero(ut.cambDecimal(saldo)) > 0) {
                    GrabaPago();
                    ((InterfaceCobrocred) getOwner()).actualizaCred();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir valor a pagar!!!");
                }

            }
        }
    }

    /**
     * Required by InterfaceCobrocred; this dialog has nothing of its own to refresh.
     */
    @Override
    public void actualizaCred() {
    }

    /**
     * Static query returning the unpaid, non-deleted installments of credit cred, mapped into
     * VentacoutVO objects. It uses the shared DB connection: conecta, query, iterate DB.resultset,
     * then desconecta in finally. Any error shows a message and returns null.
     */
    public static List<VentacoutVO> listaCuotas(int cred) {
        try {
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<>();
            // Unpaid (vcta_pagado 0) and not deleted, in installment order, so the first element
            // is the lowest open installment.
            String busca = "select * from vencuota where vcta_nrocredito=" + cred + " and vcta_pagado=0 and vcta_borrado = 0" + " order by vcta_numcuota";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // A NULL in either date column makes trim() throw, which sends the whole call to
                // the catch and returns null.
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
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                lista.add(cuota);
            }
            // An empty list means no open installments, as distinct from the null returned on
            // error.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            // Callers must tell a null, meaning error, apart from an empty list.
            return null;
        } finally {
            // Runs on every return path, so the shared connection is released before the next DB
            // user.
            DB.desconecta();
        }
    }

    /**
     * Highest dr_nro in det_recibo. It returns 0 for an empty table, because JDBC getInt reads SQL
     * NULL as 0, and 0 on error.
     */
    private int ultDet_rec() {
        try {
            int num = 0;
            DB.conecta();
            String sql = "select max(dr_nro) as num from det_recibo";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // max() always yields one row, so this branch reads it and a NULL becomes 0.
                num = DB.resultset.getInt("num");
            }
            return num;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Static insert of one pagoventa row through DB's shared prepared statement. pven_nro is not a
     * parameter: the CASE computes max(pven_nro)+1, or 1 on an empty table, inside the statement.
     * The 93 placeholders map one to one to the columns after pven_nro, so a new column needs a
     * new placeholder and renumbered setters. Errors show a message and return false.
     */
    public static boolean alta(PagoventaVO pago) {
        try {
            DB.conecta();
            String alta = "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, "
                    + "pven_tiptcre, pven_numtcre, pven_tiptdeb, pven_numtdeb, pven_cliente, pven_vendedor, "
                    + "pven_totalgs, pven_totald, pven_totalr, pven_totalp,pven_totale, pven_montorgs, pven_montord, "
                    + "pven_montorr, pven_montorp, pven_montore, pven_vuelto, pven_moneda, pven_cdolar, pven_creal, "
                    + "pven_cpeso, pven_ceuro, pven_efectivo, pven_totalefectivo, pven_toteguarani, pven_totedolar, "
                    + "pven_totereal, pven_totepeso, pven_toteeuro, pven_cheque, pven_totalcheque, pven_totcguaranies, "
                    + "pven_totcdolar, pven_totcreal, pven_totcpeso, pven_totceuro, pven_tcredito, pven_totaltcredito, "
                    + "pven_tottcguarani, pven_tottcdolar, pven_tottcreal, pven_tottcpeso, pven_tottceuro, pven_tdebito,"
                    + "pven_totaltdebito,pven_tottdguarani, pven_tottddolar, pven_tottdreal, pven_tottdpeso, pven_tottdeuro, "
                    + "pven_nota, pven_totalnota, pven_totnguarani, pven_totndolar, pven_totnreal, pven_totnpeso, "
                    + "pven_totneuro, pven_borrado, pven_usuario,pven_cobrador, pven_caja, pven_totvueguarani, pven_totvuedolar,"
                    + "pven_totvuereal, pven_totvuepeso, pven_totvueeuro, pven_exoneracion, pven_nrosuboperacion, pven_deposito, pven_interes,"
                    + "pven_giro,pven_totalgiro,pven_totgguarani, pven_totgdolar, pven_totgreal, pven_totgpeso, pven_totgeuro, "
                    + "pven_giromedio, pven_numgiro,pven_depbancario, pven_totaldepbancario, pven_totdbguarani, pven_totdbdolar, pven_totdbreal, pven_totdbpeso,"
                    + "pven_totdbeuro, pven_banco, pven_numdeposito,pven_nrorecibo)"
                    + "values(CASE WHEN(select max(pven_nro)+1 from pagoventa) is null THEN 1 ELSE (select max(pven_nro)+1 from pagoventa) END,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?)";
            // Prepares DB.stmt on the shared connection. The setters below fill it, so nothing
            // else may use DB until executeUpdate.
            DB.executeSqlPs(alta);
            // Parameter 1 is pven_numventa, taking the operation number, and parameter 2 is
            // pven_tipventa, taking the operation type.
            DB.stmt.setInt(1, pago.getNroperacion());
            DB.stmt.setInt(2, pago.getTipooperacion());
            DB.stmt.setString(3, pago.getFecha());
            DB.stmt.setString(4, pago.getHora());
            DB.stmt.setInt(5, pago.getTiptcredito());
            DB.stmt.setString(6, pago.getNumtcredito());
            DB.stmt.setInt(7, pago.getTiptdebito());
            DB.stmt.setString(8, pago.getNumtdebito());
            // pven_cliente stores the client's document number.
            DB.stmt.setString(9, pago.getCliente().getCedula());
            DB.stmt.setInt(10, pago.getVendedor());
            DB.stmt.setDouble(11, pago.getTotalgs());
            DB.stmt.setDouble(12, pago.getTotald());
            DB.stmt.setDouble(13, pago.getTotalr());
            DB.stmt.setDouble(14, pago.getTotalp());
            DB.stmt.setDouble(15, pago.getTotale());
            DB.stmt.setDouble(16, pago.getMontoreci());
            DB.stmt.setDouble(17, pago.getMontorecid());
            DB.stmt.setDouble(18, pago.getMontorecir());
            DB.stmt.setDouble(19, pago.getMontorecip());
            DB.stmt.setDouble(20, pago.getMontorecie());
            // Change in guaraníes, as read from the cash tab by cargaPago.
            DB.stmt.setDouble(21, pago.getVuelto());
            // Both cargaPago and cargaPago2 set moneda to 0.
            DB.stmt.setInt(22, pago.getMoneda());
            DB.stmt.setDouble(23, pago.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(24, pago.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(25, pago.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(26, pago.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(27, pago.getEfectivo());
            DB.stmt.setDouble(28, pago.getTotalefectivo());
            DB.stmt.setDouble(29, pago.getToteguarani());
            DB.stmt.setDouble(30, pago.getTotedolar());
            DB.stmt.setDouble(31, pago.getTotereal());
            DB.stmt.setDouble(32, pago.getTotepeso());
            DB.stmt.setDouble(33, pago.getToteeuro());
            DB.stmt.setInt(34, pago.getCheque());
            DB.stmt.setDouble(35, pago.getTotalcheque());
            DB.stmt.setDouble(36, pago.getTotcguarani());
            DB.stmt.setDouble(37, pago.getTotcdolar());
            DB.stmt.setDouble(38, pago.getTotcreal());
            DB.stmt.setDouble(39, pago.getTotcpeso());
            DB.stmt.setDouble(40, pago.getTotceuro());
            DB.stmt.setInt(41, pago.getTcredito());
            DB.stmt.setDouble(42, pago.getTotaltcredito());
            DB.stmt.setDouble(43, pago.getTottcguarani());
            DB.stmt.setDouble(44, pago.getTottcdolar());
            DB.stmt.setDouble(45, pago.getTottcreal());
            DB.stmt.setDouble(46, pago.getTottcpeso());
            DB.stmt.setDouble(47, pago.getTottceuro());
            DB.stmt.setInt(48, pago.getTdebito());
            DB.stmt.setDouble(49, pago.getTotaltdebito());
            DB.stmt.setDouble(50, pago.getTottdguarani());
            DB.stmt.setDouble(51, pago.getTottddolar());
            DB.stmt.setDouble(52, pago.getTottdreal());
            DB.stmt.setDouble(53, pago.getTottdpeso());
            DB.stmt.setDouble(54, pago.getTottdeuro());
            DB.stmt.setInt(55, pago.getNota());
            DB.stmt.setDouble(56, pago.getTotalnota());
            DB.stmt.setDouble(57, pago.getTotnguarani());
            DB.stmt.setDouble(58, pago.getTotndolar());
            DB.stmt.setDouble(59, pago.getTotnreal());
            DB.stmt.setDouble(60, pago.getTotnpeso());
            DB.stmt.setDouble(61, pago.getTotneuro());
            // pven_borrado is written as a literal 0, whatever the payment object holds.
            DB.stmt.setDouble(62, 0);
            DB.stmt.setInt(63, pago.getUsuario());
            DB.stmt.setInt(64, pago.getCobrador());
            // pven_caja stores the name from ut.nombrePC().
            DB.stmt.setString(65, pago.getCaja());
            DB.stmt.setDouble(66, pago.getTotvueguarani());
            DB.stmt.setDouble(67, pago.getTotvuedolar());
            DB.stmt.setDouble(68, pago.getTotvuereal());
            DB.stmt.setDouble(69, pago.getTotvuepeso());
            DB.stmt.setDouble(70, pago.getTotvueeuro());
            // The exoneration is the EXONERADO guaraní label's value as ini last wrote it.
            DB.stmt.setDouble(71, pago.getExoneracion());
            DB.stmt.setInt(72, pago.getNrosuboperacion());
            DB.stmt.setInt(73, pago.getPven_deposito());
            DB.stmt.setDouble(74, pago.getPven_interes());
            DB.stmt.setInt(75, pago.getGiro());
            DB.stmt.setDouble(76, pago.getTotalgiro());
            DB.stmt.setDouble(77, pago.getTotgguarani());
            DB.stmt.setDouble(78, pago.getTotgdolar());
            DB.stmt.setDouble(79, pago.getTotgreal());
            DB.stmt.setDouble(80, pago.getTotgpeso());
            DB.stmt.setDouble(81, pago.getTotgeuro());
            DB.stmt.setString(82, pago.getPven_giromedio());
            DB.stmt.setString(83, pago.getPven_numgiro());
            // Parameter 84 fills pven_depbancario with the bank-deposit checkbox flag.
            DB.stmt.setInt(84, pago.getDepbancario());
            DB.stmt.setDouble(85, pago.getTotaldepbancario());
            DB.stmt.setDouble(86, pago.getTotdbguarani());
            DB.stmt.setDouble(87, pago.getTotdbdolar());
            DB.stmt.setDouble(88, pago.getTotdbreal());
            DB.stmt.setDouble(89, pago.getTotdbpeso());
            DB.stmt.setDouble(90, pago.getTotdbeuro());
            DB.stmt.setInt(91, pago.getPven_banco());
            DB.stmt.setString(92, pago.getPven_numdeposito());
            // Last placeholder: the receipt number set by cargaPago2.
            DB.stmt.setInt(93, pago.getPven_nrorecibo());
            // Returning true only means no exception was raised by the insert.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pago de venta!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Relabels every currency caption from conf.getPc_moneda(). Codes 0 to 4 put guaraní, dollar,
     * real, peso or euro in the first slot and move guaraní into that currency's usual slot; code
     * 2 gives REAL, DOLAR, GUARANI, PESO, EURO. Any other code leaves the names empty. Only
     * captions change; each field keeps its fixed currency.
     */
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            // Each if compares the same code with a different constant, so at most one assignment
            // block runs.
            if(conf.getPc_moneda()==0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // The right-hand panels get a TOTAL prefix, and the tab captions further down get the
            // bare name.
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
            
            // Captions on each tab and on the change tab, in slot order one to five.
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
            
            lbMoneda1Giro.setText(moneda1);
            lbMoneda2Giro.setText(moneda2);
            lbMoneda3Giro.setText(moneda3);
            lbMoneda4Giro.setText(moneda4);
            lbMoneda5Giro.setText(moneda5);
            
            lbMoneda1Dbanco.setText(moneda1);
            lbMoneda2Dbanco.setText(moneda2);
            lbMoneda3Dbanco.setText(moneda3);
            lbMoneda4Dbanco.setText(moneda4);
            lbMoneda5Dbanco.setText(moneda5);
            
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
    /**
     * Counts the guests of reception rec for the lodging ticket. It returns 0 when there are none
     * or, after a message, on error.
     */
    private int busCanthuespedes(int rec){
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            int cant = 0;
            conn = Conexion.conectar();
            // Guests are linked to the reception through h_recepcion.
            String sql = "select count(h_codigo) as cant from huespedes where h_recepcion = " + rec;
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            if(rs.next()){
                cant = rs.getInt("cant");
            }
            // cierra repeats these closes in finally, and closing an already closed JDBC
            // connection or result set has no effect.
            if(conn!=null){conn.close();}
            if(rs!=null){rs.close();}
            return cant;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar huespedes .!");
            e.printStackTrace();
        } finally {
            cierra(rs);
            cierra(ps);
            cierra(conn);
        }
        // Reached only after the catch, so an error counts as zero guests.
        return 0;
    }

    /**
     * Closes any JDBC resource or other AutoCloseable, skipping null and printing close errors
     * instead of throwing, so finally blocks can call it unconditionally.
     */
    private static void cierra(AutoCloseable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds and prints an itemised ticket for reception crednum. It adds a line for the room's
     * lodging total, an ADICIONAL line when there is an extra charge, and one line per active
     * consumption. A data error shows a message, and the ticket is still printed with the lines
     * gathered so far.
     */
    private void impticketMotel(){
        RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo =" + crednum);
        ImpTicketSelect imp = new ImpTicketSelect();
        List<DetticketsVO> d = new ArrayList<DetticketsVO>();
        // Per-unit extra cost of the room. The ADICIONAL quantity is rec_adicional divided by it,
        // so 60000 at 20000 gives 3, and a cost of 0 gives Infinity.
        double costoadicional = adicional(rec.getRec_habitaciones().getCodigo());
        Connection con = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            String sql = "select cons_codprod, pro_detalle, cons_precio, cons_cantidad, cons_total from consumiciondet "
                + " left join consumicioncab on cons_codigo = consc_codigo "
                + " left join productos on cons_codprod = pro_codori "
                + "where consc_estado = 1 and consc_habitacion = " + rec.getRec_habitaciones().getCodigo() + " and consc_recepcion = " + rec.getCodigo()
                + "  and cons_borrado = 0 and consc_borrado = 0";
            // Consumption lines are limited to open headers (consc_estado 1) for this room and
            // reception, excluding deleted rows in either table.
            rs = con.prepareStatement(sql).executeQuery();
           //agregar el detalle de la habitacion
            DetticketsVO ds = new DetticketsVO();
            ds.setCodigo("" + rec.getRec_habitaciones().getCodigo());
            ds.setDetalle("PIEZA NRO.: " + rec.getRec_habitaciones().getCodigo());
            ds.setCant(1);
            ds.setPunitario(rec.getRec_totalhospedaje());
            ds.setTotal(rec.getRec_totalhospedaje());
            d.add(ds);
            // The extra-charge line appears only for a positive rec_adicional.
            if(rec.getRec_adicional()>0){
                DetticketsVO dr = new DetticketsVO();
                dr.setCodigo("" + rec.getRec_habitaciones().getCodigo());
                dr.setDetalle("ADICIONAL");
                // Quantity is derived from the amount, not stored, so a fraction appears when the
                // amount is not a multiple of the unit cost.
                dr.setCant(rec.getRec_adicional()/costoadicional);
                dr.setPunitario(costoadicional);
                dr.setTotal(rec.getRec_adicional());
                d.add(dr);
            }
            // One ticket line per consumption row, with the product detail trimmed.
            while(rs.next()){//agregar los detalles de los consumos
                DetticketsVO dc = new DetticketsVO();
                dc.setCodigo(rs.getString("cons_codprod"));
                dc.setDetalle(ut.trim(rs.getString("pro_detalle")));
                dc.setCant(rs.getDouble("cons_cantidad"));
                dc.setPunitario(rs.getDouble("cons_precio"));
                dc.setTotal(rs.getDouble("cons_total"));
                d.add(dc);
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
             JOptionPane.showMessageDialog(null, "Error al buscar datos de ticket .!");
            ex.printStackTrace();
        } finally {
            cierra(rs);
            cierra(con);
        }
        // The user code comes from Conexion.getUsua(), not from the usuario field. The amount
        // passed is montoreci without change, unlike the lodging ticket, and the two date-time
        // texts are check-in and now.
        imp.ImpTickdisMotel(String.valueOf(rec.getCodigo()), Conexion.getUsua().getCodigo(), pago.getVuelto(),
            pago.getMontoreci(), 12, 0, rec.getRec_totalhospedaje(), rec.getRec_descuento(), rec.getRec_totalapagar(),
            (rec.getRec_totalconsumicion()+rec.getRec_totalgastosvarios()), 0, d, ut.trim(rec.getRec_fechaingreso())+" "+ut.trim(rec.getRec_horaingreso()), ut.fechaActual()+" "+ut.getHora(), 0 );
    }
    /**
     * Returns the room's h_costoadicional: 0.0 when the room is missing, and 0.0 after a message
     * on error.
     */
    private double adicional(int habitacion){
        Connection con = null;
        ResultSet rs = null;
        try {
            double costo = 0.0;
            con = Conexion.conectar();
            String sql = "select h_costoadicional from habitaciones where h_codigo = " + habitacion;
            rs = con.prepareStatement(sql).executeQuery();
            if(rs.next()){
                costo = rs.getDouble("h_costoadicional");
            }
            rs.close();
            con.close();
            return costo;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar valor adicional .!");
            ex.printStackTrace();
            return 0.0;
        } finally {
            cierra(rs);
            cierra(con);
        }
    }
   
    /**
     * Static lookup of a user by us_nro. The result is empty when nothing matches and null after a
     * message on error. The string columns are trimmed, so a NULL in any of them leads to the null
     * result.
     */
    public static UsuarioVO buscaUsuaxcod(int codigo) {
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = Conexion.conectar();
            UsuarioVO usuario = new UsuarioVO();
            String busca = ("select * from usuario where us_nro=" + codigo);
            rs = conn.prepareStatement(busca).executeQuery();
            // Each row overwrites the object, so if several rows match, the last one wins.
            while (rs.next()) {
                usuario.setCodigo(rs.getInt("us_nro"));
                usuario.setNombapelli((rs.getString("us_nombre")).trim());
                usuario.setLogin((rs.getString("us_login")).trim());
                usuario.setContrasena((rs.getString("us_sena")).trim());
                usuario.setCargo((rs.getString("us_cargo")).trim());
                usuario.setNumcaja(rs.getInt("us_numcaja"));
                usuario.setCodemple(rs.getInt("us_codemple"));
                usuario.setBorrado(rs.getInt("us_borrado"));
            }
            if(conn!= null){conn.close();}
            if(rs!=null){rs.close();}
            return usuario;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuario !!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            cierra(rs);
            cierra(conn);
        }
    }

     /**
      * Static read of the parametro table through DB1. It returns an empty ParametroVO when the
      * table has no rows, and null after a message on error.
      */
     public static ParametroVO buscaPar() {
        try {
            try {
                DB1.conecta();
                ParametroVO para = new ParametroVO();
                String busca = ("select * from parametro");
                DB1.executeSQLQuery(busca);
                // Each row overwrites the previous values, so with several rows the last one wins.
                while (DB1.resultset.next()) {
                    para.setRazon(DB1.resultset.getString("par_razon"));
                    para.setRuc(DB1.resultset.getString("par_ruc"));
                    para.setDireccion(DB1.resultset.getString("par_direc"));
                    para.setTelefono(DB1.resultset.getString("par_tel"));
                    para.setMemo1(DB1.resultset.getString("par_mem1"));
                    para.setMemo2(DB1.resultset.getString("par_mem2"));
                    para.setMemo3(DB1.resultset.getString("par_mem3"));
                    para.setMemopagare(DB1.resultset.getString("par_memp"));
                    para.setMemocodbarra(DB1.resultset.getString("par_memcb"));
                    para.setMessa(DB1.resultset.getString("par_messa"));
                }
                return para;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        } finally {
            // The outer finally disconnects DB1 on every return path, including the error return.
            DB1.desconecta();
        }
    }

    /**
     * Today's date as day/month/year with zero padding and a four-digit year.
     */
    public String fechaActual() {
        Date date = new Date();
        formato.setLenient(false);
        return formato.format(date);
    }
     /**
      * Current time in 24-hour HH:mm:ss form.
      */
     public String getHora(){
        Date dates = new Date();
        return hora.format(dates);
    }
    /**
     * Formats with exactly two decimals in the default locale. Where the decimal separator is a
     * comma, 1234.5 becomes 1.234,50, the same shape as the 0,00 texts in the fields.
     */
    public String cambDecimal(double num){
        try {
           NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }
    }
    /**
     * Rounds to one decimal in the default locale, then keeps the text before the first comma.
     * With a comma decimal separator, 9.96 gives "10,0" and returns "10", 9.94 returns "9", and
     * 1234.56 returns "1.234". The result is text, not a number.
     */
    public String redondeo(double num){
        try {
           NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(1);
            f.setMinimumFractionDigits(1);
            String myString= f.format(num);
            String[] temp = new String[2];
              // The split relies on the comma being the decimal separator; temp[0] is the integer
              // part with any grouping kept.
              temp = myString.split(",");
           return temp[0];
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0";
        }
    }
}
