package View;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import javax.swing.JDialog;
import Controler.DAOPanControl;
import Model.ChequeVO;
import Model.PanControlVO;
import Util.utGen;
import javax.swing.JOptionPane;
import Util.DialogoAviso;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import Model.PagoventaVO;
import java.util.List;
import Controler.DAOCliente;
import Controler.DAOTargeta;
import Model.ClienteVO;
import Model.TargetaVO;
import javax.swing.JLabel;
import Controler.DAOCotizacion;
import Controler.DAOPagoventa;
import Model.CotizacionVO;
import Controler.DAOChequereci;
import Controler.DAOEmpleado;
import Controler.DAOIngresoEgreso;
import Model.EmpleadoVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Payment collection dialog for a sale.
 */
public class FormCobroVenta extends javax.swing.JDialog implements InterfaceVenta,InterfaceVentacred,InterfaceCheque {

    /**
     * Builds the widgets, fills both card combos from DAOTargeta, then disables and zeroes every
     * payment method. The field initializers for ut and conf have already run when this body
     * starts, so the reset below can use both. habilitaTcredito and habilitaTdebito select index 0
     * of their combos during the reset, so DAOTargeta must return at least one card; otherwise
     * JComboBox throws IllegalArgumentException here.
     */
    public FormCobroVenta(JDialog parent, boolean modal) {
        super(parent, modal);  
        initComponents();
        cargaCombos();

     // With i == 1 this also resets every amount text and runs each calcula* method. total is
     // still 0 at this point, so calculaVuelto finds total <= saldo, freezes the fields with i ==
     // 0 and writes 0,00 as change and as missing amount. lPago sets the real total.
     habilitaPago(false, 1);
       
    }

    // Form components
    private javax.swing.ButtonGroup tipventa;

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    /**
     * Each payment tab has one checkbox. Its action handler enables the tab's fields, or clears
     * them and takes their amounts out of saldo. cargaPago stores its state as the 1/0 flag for
     * that method.
     */
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbSeña;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    /**
     * The change checkboxes: ticking one makes the matching txtEntvue* field editable and focuses
     * it, and unticking resets that field to 0,00.
     */
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    /**
     * The card combos hold 'code - description' items from cargaCombos. cargaPago splits each item
     * on ' - ' and parses the leading code as an int.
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
     * The lbSaldo* labels show saldo, the amount collected so far, in guaranies and converted into
     * each other currency. cargaPago parses them back as the received amounts.
     */
    private javax.swing.JLabel lbSaldodolar;
    private javax.swing.JLabel lbSaldoeuro;
    private javax.swing.JLabel lbSaldoguarani;
    private javax.swing.JLabel lbSaldopeso;
    private javax.swing.JLabel lbSaldoreal;
    /**
     * Each tab's TOTAL label (lbTotalBoleta is the vehicle tab's) shows that method's guarani sum
     * and is rewritten by the matching calcula* methods.
     */
    private javax.swing.JLabel lbTotalBoleta;
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalTargetaDeb;
    private javax.swing.JLabel lbTotalcheque;
    /**
     * lbTotal<currency> start as placeholder text. lPago replaces them with the sale total, and
     * cargaPago parses them back as the totals to pay.
     */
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
    /**
     * Tab indices follow the addTab order in initComponents: 0 blank, 1 cash, 2 down payment, 3
     * cheque, 4 credit card, 5 debit card, 6 vehicle, 7 change. botonGen, lPago, calculaVuelto and
     * the radio handlers select and lock tabs by these numbers.
     */
    private javax.swing.JTabbedPane tpFormaPago;
    /**
     * Column prefixes on every tab: txtD* take the amount entered (MONTO column), txtF* show what
     * is still missing (SALDO column) and txtV* show the change (VUELTO column). Each comes in
     * guaranies, dollars, reais, pesos and euros, and the '1' suffix marks the down-payment tab.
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
    /**
     * The change actually handed over in each currency. cargaPago stores these as totvue*, and
     * InsertarEgreso subtracts them from the cash entered.
     */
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
    /**
     * The total change due in each currency. calculaVuelto writes these once saldo reaches total.
     */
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
    /**
     * The vehicle trade-in amounts. They feed saldo through calculaN*, and a positive value on
     * focus loss offers to register the vehicle.
     */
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
     * Selects the dollar rate used by aCambio and aGuarani: 0 uses the sale rate, and any other
     * value uses the purchase rate. It is set through setMoneda and passed to FormVentaCredito.
     */
    private int moneda=0;

    /**
     * Creates every widget at absolute coordinates and wires each listener to a handler method
     * below. Nothing here reads data. The order of the addTab calls fixes the tab indices that the
     * rest of the class uses.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // One ButtonGroup holds all four sale-type radios, so selecting one deselects the others.
        // rbContado starts selected.
        tipventa = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        tpFormaPago = new javax.swing.JTabbedPane();
        pNulo = new javax.swing.JPanel();
        pEfectivo = new javax.swing.JPanel();
        lbMoneda1Efectivo = new javax.swing.JLabel();
        lbMoneda3Efectivo = new javax.swing.JLabel();
        lbMoneda5Efectivo = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        lbMoneda4Efectivo = new javax.swing.JLabel();
        txtFefectivoguarani = new javax.swing.JTextField();
        txtFefectivodolar = new javax.swing.JTextField();
        txtFefectivoreal = new javax.swing.JTextField();
        txtFefectivopeso = new javax.swing.JTextField();
        txtFefectivoeuro = new javax.swing.JTextField();
        txtVefectivoguarani = new javax.swing.JTextField();
        txtVefectivodolar = new javax.swing.JTextField();
        txtVefectivoreal = new javax.swing.JTextField();
        txtVefectivopeso = new javax.swing.JTextField();
        txtVefectivoeuro = new javax.swing.JTextField();
        lbMoneda2Efectivo = new javax.swing.JLabel();
        txtDefectivoeuro = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        txtDefectivoguarani = new javax.swing.JTextField();
        txtDefectivodolar = new javax.swing.JTextField();
        txtDefectivoreal = new javax.swing.JTextField();
        txtDefectivopeso = new javax.swing.JTextField();
        cbEfectivo = new javax.swing.JCheckBox();
        jLabel45 = new javax.swing.JLabel();
        lbTotalefectivo = new javax.swing.JLabel();
        jLabel57 = new javax.swing.JLabel();
        pEfectivo1 = new javax.swing.JPanel();
        lbMoneda1Efectivo1 = new javax.swing.JLabel();
        lbMoneda3Efectivo1 = new javax.swing.JLabel();
        lbMoneda5Efectivo1 = new javax.swing.JLabel();
        lbMoneda4Efectivo1 = new javax.swing.JLabel();
        lbMoneda2Efectivo1 = new javax.swing.JLabel();
        txtDefectivoeuro1 = new javax.swing.JTextField();
        txtDefectivoguarani1 = new javax.swing.JTextField();
        txtDefectivodolar1 = new javax.swing.JTextField();
        txtDefectivoreal1 = new javax.swing.JTextField();
        txtDefectivopeso1 = new javax.swing.JTextField();
        cbSeña = new javax.swing.JCheckBox();
        jLabel62 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtFefectivoguarani1 = new javax.swing.JTextField();
        txtFefectivodolar1 = new javax.swing.JTextField();
        txtFefectivoreal1 = new javax.swing.JTextField();
        txtFefectivopeso1 = new javax.swing.JTextField();
        txtFefectivoeuro1 = new javax.swing.JTextField();
        txtVefectivoeuro1 = new javax.swing.JTextField();
        txtVefectivopeso1 = new javax.swing.JTextField();
        txtVefectivoreal1 = new javax.swing.JTextField();
        txtVefectivodolar1 = new javax.swing.JTextField();
        txtVefectivoguarani1 = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        jLabel49 = new javax.swing.JLabel();
        lbTotalefectivo1 = new javax.swing.JLabel();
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
        cmbTcredito = new javax.swing.JComboBox<Object>();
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
        cmbTdebito = new javax.swing.JComboBox<Object>();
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
        txtVehiculoeuro = new javax.swing.JTextField();
        jLabel55 = new javax.swing.JLabel();
        txtVehiculoguarani = new javax.swing.JTextField();
        txtVehiculodolar = new javax.swing.JTextField();
        txtVehiculoreal = new javax.swing.JTextField();
        txtVehiculopeso = new javax.swing.JTextField();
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
        jLabel72 = new javax.swing.JLabel();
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
        jPanel4 = new javax.swing.JPanel();
        rbContado = new javax.swing.JRadioButton();
        rbCredito = new javax.swing.JRadioButton();
        rbCreditoEntrega = new javax.swing.JRadioButton();
        rbContado1 = new javax.swing.JRadioButton();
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
        cmbVendedor = new javax.swing.JComboBox<Object>();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        // The close box does nothing by itself. windowClosing routes to salir(), which asks for
        // confirmation before disposing, so closing behaves like Escape or F11.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            // formWindowOpened chooses the sale type from tipoventa, so lPago has to set it before
            // the dialog becomes visible.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The button captions name the function keys that botonGen maps to these buttons: F5
        // confirm, F8 cancel and F11 exit.
        btnAceptar.setText("F5 GUARDAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        // Each button forwards key presses, so function keys keep working while a button has
        // focus.
        btnAceptar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAceptarKeyPressed(evt);
            }
        });
        jPanel2.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, -1, -1));

        btnCancelar.setText("F8 CANCELAR");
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
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 10, -1, -1));

        btnSalir.setText("F11 SALIR");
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 520, 340, -1));

        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // Enter on the last amount field of a column sends focus to the tab pane, and this
        // listener lets function keys choose the next payment method from there.
        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout pNuloLayout = new javax.swing.GroupLayout(pNulo);
        pNulo.setLayout(pNuloLayout);
        pNuloLayout.setHorizontalGroup(
            pNuloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 614, Short.MAX_VALUE)
        );
        pNuloLayout.setVerticalGroup(
            pNuloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 318, Short.MAX_VALUE)
        );

        // This blank panel is tab 0. Credit sales show it while the tab pane is disabled, and
        // every other sale type locks it.
        tpFormaPago.addTab("", pNulo);

        pEfectivo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo.setText("GUARANIES");
        pEfectivo.add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, 20));

        lbMoneda3Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Efectivo.setText("REAL");
        pEfectivo.add(lbMoneda3Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Efectivo.setText("EUROS");
        pEfectivo.add(lbMoneda5Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("VUELTO");
        pEfectivo.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, -1, 20));

        lbMoneda4Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // The missing-amount fields are read-only because calculaFaltante rewrites them after
        // every change.
        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 140, 40));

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

        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 55, 140, 40));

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

        // Every editable amount field gets the same set of listeners: select all on focus,
        // normalize and recalculate on focus loss, Enter navigation and function keys on key
        // press, a character filter on key typed and mascaraDecimal on key release.
        txtDefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setText("SALDO");
        pEfectivo.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, -1, 20));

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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivorealKeyReleased(evt);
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivopesoKeyReleased(evt);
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

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 30, -1, 20));

        // The cash tab, index 1. It is the tab that lPago and the sale-type radios open first.
        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        pEfectivo1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Efectivo1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo1.setText("GUARANIES");
        pEfectivo1.add(lbMoneda1Efectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, 20));

        lbMoneda3Efectivo1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Efectivo1.setText("REAL");
        pEfectivo1.add(lbMoneda3Efectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Efectivo1.setText("EUROS");
        pEfectivo1.add(lbMoneda5Efectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        lbMoneda4Efectivo1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Efectivo1.setText("PESO ARG.");
        pEfectivo1.add(lbMoneda4Efectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        lbMoneda2Efectivo1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo1.setText("DOLAR");
        pEfectivo1.add(lbMoneda2Efectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        txtDefectivoeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro1.setText("0,00");
        // The down-payment amounts start disabled. Only ticking cbSeña enables them, through
        // habilitaSena.
        txtDefectivoeuro1.setEnabled(false);
        txtDefectivoeuro1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoeuro1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoeuro1FocusLost(evt);
            }
        });
        txtDefectivoeuro1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoeuro1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoeuro1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoeuro1KeyTyped(evt);
            }
        });
        pEfectivo1.add(txtDefectivoeuro1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 230, 130, 25));

        txtDefectivoguarani1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoguarani1.setText("0,00");
        txtDefectivoguarani1.setEnabled(false);
        txtDefectivoguarani1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoguarani1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoguarani1FocusLost(evt);
            }
        });
        txtDefectivoguarani1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoguarani1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoguarani1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoguarani1KeyTyped(evt);
            }
        });
        pEfectivo1.add(txtDefectivoguarani1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, 130, 30));

        txtDefectivodolar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivodolar1.setText("0,00");
        txtDefectivodolar1.setEnabled(false);
        txtDefectivodolar1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivodolar1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivodolar1FocusLost(evt);
            }
        });
        txtDefectivodolar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivodolar1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivodolar1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivodolar1KeyTyped(evt);
            }
        });
        pEfectivo1.add(txtDefectivodolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 130, 25));

        txtDefectivoreal1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoreal1.setText("0,00");
        txtDefectivoreal1.setEnabled(false);
        txtDefectivoreal1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoreal1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoreal1FocusLost(evt);
            }
        });
        txtDefectivoreal1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoreal1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivoreal1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoreal1KeyTyped(evt);
            }
        });
        pEfectivo1.add(txtDefectivoreal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 150, 130, 25));

        txtDefectivopeso1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivopeso1.setText("0,00");
        txtDefectivopeso1.setEnabled(false);
        txtDefectivopeso1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivopeso1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivopeso1FocusLost(evt);
            }
        });
        txtDefectivopeso1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivopeso1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDefectivopeso1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivopeso1KeyTyped(evt);
            }
        });
        pEfectivo1.add(txtDefectivopeso1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 190, 130, 25));

        cbSeña.setText("SEÑA");
        cbSeña.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbSeñaActionPerformed(evt);
            }
        });
        cbSeña.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbSeñaKeyPressed(evt);
            }
        });
        pEfectivo1.add(cbSeña, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel62.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel62.setText("MONTO");
        pEfectivo1.add(jLabel62, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 30, -1, 20));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel24.setText("SALDO");
        pEfectivo1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, -1, 20));

        txtFefectivoguarani1.setEditable(false);
        txtFefectivoguarani1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoguarani1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoguarani1.setText("0,00");
        pEfectivo1.add(txtFefectivoguarani1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 140, 40));

        txtFefectivodolar1.setEditable(false);
        txtFefectivodolar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivodolar1.setText("0,00");
        pEfectivo1.add(txtFefectivodolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 130, 25));

        txtFefectivoreal1.setEditable(false);
        txtFefectivoreal1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoreal1.setText("0,00");
        pEfectivo1.add(txtFefectivoreal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 130, 25));

        txtFefectivopeso1.setEditable(false);
        txtFefectivopeso1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivopeso1.setText("0,00");
        pEfectivo1.add(txtFefectivopeso1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 130, 25));

        txtFefectivoeuro1.setEditable(false);
        txtFefectivoeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoeuro1.setText("0,00");
        pEfectivo1.add(txtFefectivoeuro1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 130, 25));

        txtVefectivoeuro1.setEditable(false);
        txtVefectivoeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoeuro1.setText("0,00");
        pEfectivo1.add(txtVefectivoeuro1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 230, 130, 25));

        txtVefectivopeso1.setEditable(false);
        txtVefectivopeso1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivopeso1.setText("0,00");
        pEfectivo1.add(txtVefectivopeso1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 130, 25));

        txtVefectivoreal1.setEditable(false);
        txtVefectivoreal1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoreal1.setText("0,00");
        pEfectivo1.add(txtVefectivoreal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 150, 130, 25));

        txtVefectivodolar1.setEditable(false);
        txtVefectivodolar1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivodolar1.setText("0,00");
        pEfectivo1.add(txtVefectivodolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 130, 25));

        txtVefectivoguarani1.setEditable(false);
        txtVefectivoguarani1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivoguarani1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoguarani1.setText("0,00");
        pEfectivo1.add(txtVefectivoguarani1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 55, 140, 40));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("VUELTO");
        pEfectivo1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, -1, 20));

        jLabel49.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel49.setText("TOTAL:");
        pEfectivo1.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalefectivo1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalefectivo1.setText("0,00");
        pEfectivo1.add(lbTotalefectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        // The down-payment tab, index 2. Its amounts add to saldo like any other method, and
        // confirmaPago forwards them to FormVentaCredito for credit sales with delivery.
        tpFormaPago.addTab("F10 SEÑA", pEfectivo1);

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
        // The cheque amount fields have no keyReleased handler, so mascaraDecimal does not format
        // them while typing. They are formatted only on focus loss.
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
        jLabel58.setText("SALDO");
        pCheque.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

        // The cheque tab, index 3.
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
        jLabel59.setText("SALDO");
        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

        // The card number field. Its keyTyped handler caps the text at 16 characters, and
        // cargaPago stores it as the card number.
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

        // Enter in the card combo moves on to the card number, then to the guarani amount.
        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel6.setText("TARJETA");
        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // The credit card tab, index 4.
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
        jLabel60.setText("SALDO");
        pTargetadeb.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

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

        // The debit card tab, index 5.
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

        txtVehiculoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVehiculoeuro.setText("0,00");
        txtVehiculoeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVehiculoeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVehiculoeuroFocusLost(evt);
            }
        });
        txtVehiculoeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculoeuroKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVehiculoeuroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVehiculoeuroKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtVehiculoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel55.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel55.setText("MONTO");
        pNotaCredito.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        txtVehiculoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVehiculoguarani.setText("0,00");
        txtVehiculoguarani.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVehiculoguaraniFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVehiculoguaraniFocusLost(evt);
            }
        });
        txtVehiculoguarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculoguaraniKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVehiculoguaraniKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVehiculoguaraniKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtVehiculoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 70, 130, 25));

        txtVehiculodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVehiculodolar.setText("0,00");
        txtVehiculodolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVehiculodolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVehiculodolarFocusLost(evt);
            }
        });
        txtVehiculodolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculodolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVehiculodolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVehiculodolarKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtVehiculodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 130, 25));

        txtVehiculoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVehiculoreal.setText("0,00");
        txtVehiculoreal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVehiculorealFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVehiculorealFocusLost(evt);
            }
        });
        txtVehiculoreal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculorealKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVehiculorealKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVehiculorealKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtVehiculoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 150, 130, 25));

        txtVehiculopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVehiculopeso.setText("0,00");
        txtVehiculopeso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVehiculopesoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVehiculopesoFocusLost(evt);
            }
        });
        txtVehiculopeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculopesoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVehiculopesoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVehiculopesoKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtVehiculopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        // This checkbox is named cbNota but controls the vehicle trade-in amounts on tab 6.
        // cargaPago stores its state through setNota.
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

        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO");
        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

        // The vehicle tab, index 6.
        tpFormaPago.addTab("F7: VEHICULO", pNotaCredito);

        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

        // The total-change fields are display only and are written by calculaVuelto.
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

        // Each change checkbox toggles whether its handed-over field can be edited.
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

        jLabel72.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel72.setText("EFECTIVO DEVUELTO");
        panVuelto.add(jLabel72, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, -1, 20));

        // The handed-over change fields start read-only until their checkbox is ticked.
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

        // txtEntvueeuro gets no focus listener, so unlike its siblings it is not reformatted or
        // reset to 0,00 when focus leaves it.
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
        panVuelto.add(lbMoneda2Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 20));

        // The change tab, index 7. It stays locked until calculaVuelto finds saldo above total.
        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // A fixed height of 385 is given to the tab pane; the width follows its preferred size.
        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 87, -1, 385));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("TIPO DE VENTA"));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // rbContado is selected here without firing its ActionListener. The cash box is ticked
        // later by formWindowOpened or by a click.
        tipventa.add(rbContado);
        rbContado.setMnemonic('V');
        rbContado.setSelected(true);
        rbContado.setText("VENTA CONTADO");
        rbContado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbContadoActionPerformed(evt);
            }
        });
        rbContado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContadoKeyPressed(evt);
            }
        });
        jPanel4.add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        tipventa.add(rbCredito);
        rbCredito.setMnemonic('C');
        rbCredito.setText("VENTA CRÉDITO");
        rbCredito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCreditoActionPerformed(evt);
            }
        });
        rbCredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreditoKeyPressed(evt);
            }
        });
        jPanel4.add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 20, 150, -1));

        tipventa.add(rbCreditoEntrega);
        rbCreditoEntrega.setMnemonic('E');
        rbCreditoEntrega.setText("VENTA CRÉDITO CON ENTREGA");
        rbCreditoEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCreditoEntregaActionPerformed(evt);
            }
        });
        rbCreditoEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreditoEntregaKeyPressed(evt);
            }
        });
        jPanel4.add(rbCreditoEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, 220, -1));

        // Pre-contado shares the group but has an empty action handler, so selecting it leaves the
        // payment tabs as they were.
        tipventa.add(rbContado1);
        rbContado1.setMnemonic('V');
        rbContado1.setText("VENTA PRE CONTADO");
        rbContado1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbContado1ActionPerformed(evt);
            }
        });
        rbContado1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContado1KeyPressed(evt);
            }
        });
        jPanel4.add(rbContado1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 170, -1));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 27, 630, 50));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("TOTALES"));

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");

        // The guarani total uses a larger font and a colored opaque background so it stands out
        // from the converted totals below.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Total.setText("TOTAL DOLAR:");

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Total.setText("TOTAL REAL:");

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Total.setText("TOTAL PESO");

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Total.setText("TOTAL EURO:");

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(lbMoneda1Total)
                        .addGap(21, 21, 21)
                        .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(lbMoneda2Total)
                        .addGap(40, 40, 40)
                        .addComponent(lbTotaldolar, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(lbMoneda3Total)
                        .addGap(51, 51, 51)
                        .addComponent(lbTotalreal, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(lbMoneda4Total)
                        .addGap(55, 55, 55)
                        .addComponent(lbTotalpeso, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(lbMoneda5Total)
                        .addGap(50, 50, 50)
                        .addComponent(lbTotaleuro, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lbMoneda1Total))
                    .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda2Total)
                    .addComponent(lbTotaldolar, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda3Total)
                    .addComponent(lbTotalreal, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda4Total)
                    .addComponent(lbTotalpeso, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda5Total)
                    .addComponent(lbTotaleuro, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 160, 330, 190));

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("TOTAL COBRADO"));

        lbSaldoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbSaldoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);

        lbMoneda1Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Cobrado.setText("TOTAL GUARANIES:");

        lbSaldodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldodolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);

        lbMoneda2Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Cobrado.setText("TOTAL DOLAR:");

        lbSaldoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);

        lbMoneda3Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Cobrado.setText("TOTAL REAL:");

        lbSaldopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldopeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);

        lbMoneda4Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Cobrado.setText("TOTAL PESO:");

        lbSaldoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoeuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);

        lbMoneda5Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Cobrado.setText("TOTAL EURO:");

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lbMoneda1Cobrado)
                        .addGap(12, 12, 12)
                        .addComponent(lbSaldoguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lbMoneda2Cobrado)
                        .addGap(40, 40, 40)
                        .addComponent(lbSaldodolar, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lbMoneda3Cobrado)
                        .addGap(51, 51, 51)
                        .addComponent(lbSaldoreal, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lbMoneda4Cobrado)
                        .addGap(51, 51, 51)
                        .addComponent(lbSaldopeso, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lbMoneda5Cobrado)
                        .addGap(50, 50, 50)
                        .addComponent(lbSaldoeuro, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda1Cobrado)
                    .addComponent(lbSaldoguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda2Cobrado)
                    .addComponent(lbSaldodolar, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda3Cobrado)
                    .addComponent(lbSaldoreal, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda4Cobrado)
                    .addComponent(lbSaldopeso, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbMoneda5Cobrado)
                    .addComponent(lbSaldoeuro, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 370, 330, 190));

        // The vendor combo stays disabled until addVendedor fills and enables it.
        cmbVendedor.setEnabled(false);
        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 40, 290, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("SELECCIONE VENDEDOR");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 20, -1, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(204, 0, 0));
        jLabel2.setText("*");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 40, 40, 20));

        // The dialog has a fixed size and is centered on the screen.
        setSize(new java.awt.Dimension(998, 612));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Instancia para utilidades generales
     */
    private utGen ut = new utGen();
    /**
     * The running sum of every amount entered across all methods, converted to guaranies. Each
     * calcula* method keeps it equal to the sum of the amounts it last read. calculaVuelto
     * compares it with total to choose between showing a missing amount and showing change.
     */
    private double saldo;
    /**
     * Total de la Venta
     */
    private double total;
    /**
     * Lista de cheques
     */
    private java.util.List <ChequeVO> cheques;
    /**
     * PanControlVO is loaded once per dialog. pc_empresa steers focus, pc_controlalimite == 1
     * lifts the credit-limit checks and pc_deposito is stored on the payment.
     */
    PanControlVO conf = DAOPanControl.busca();

    /**
     * Comando que se dispara con el boton Aceptar
     * @param evt
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (todo()) {
            try {	
            	confirmaPago();
            	
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,e.getMessage());
            }
        }
    }

    /**
     * Enter clicks the focused button. botonGen then also sees the key, so a function key pressed
     * here acts as well.
     */
    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnAceptar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Comando que se dispara con el boton cancelar
     * @param evt
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // The cancel button does not close the dialog. It asks, then clears all entered payments.
        cancelar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Exit asks before going back to the sale.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Selecting all on focus makes the first keystroke replace the 0,00 instead of appending to
     * it.
     */
    private void txtDefectivoeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * A blank field becomes 0,00 so that cambNumero has something to parse. calculaEeuro reads the
     * raw text before the field is rewritten in display format, so the stored amount is the one
     * typed.
     */
    private void txtDefectivoeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoeuro.getText().equals("")) {
            txtDefectivoeuro.setText("0,00");
        }
        calculaEeuro();
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    private void txtDefectivoeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Euros is the last field of the cash column. Enter returns focus to the tab pane,
            // where function keys choose the next method.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * ut.soloDecimales receives every typed character of these amount fields.
     */
    private void txtDefectivoeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoguarani.selectAll();
    }

    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoguarani.getText().equals("")) {
            txtDefectivoguarani.setText("0,00");
        }
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }

    /**
     * Function keys pressed in this field are not forwarded to botonGen; only Enter is handled.
     */
    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // La empresa 53 pasa directo al vendedor
        	if (conf.getPc_empresa()==53) {
        		cmbVendedor.requestFocus();
        	} else {
        		txtDefectivodolar.requestFocus();
        	}
        }
    }

    /**
     * Same character filter as the other cash fields.
     */
    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    /**
     * This is the same normalize, recalculate and reformat sequence as the euro field, with
     * dollars converted through aGuarani code 1.
     */
    private void txtDefectivodolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivodolar.getText().equals("")) {
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    /**
     * Enter walks the cash column in the order guarani, dollar, real, peso, euro.
     */
    private void txtDefectivodolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
     * The real amount is converted through aGuarani code 2 in calculaEreal.
     */
    private void txtDefectivorealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoreal.getText().equals("")) {
            txtDefectivoreal.setText("0,00");
        }
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
    }

    private void txtDefectivorealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
     * The peso amount is converted through aGuarani code 3 in calculaEpeso.
     */
    private void txtDefectivopesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivopeso.getText().equals("")) {
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    private void txtDefectivopesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Ticking enables the cash fields and keeps their values (i == 0), while unticking clears them
     * and removes them from saldo (i == 1). The sale-type radios untick this box and then doClick
     * it, so it always ends up ticked with focus on guaranies.
     */
    private void cbEfectivoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbEfectivo.isSelected()) {
            habilitaEfectivo(true,0);
            // The guarani amount is focused and selected so the cashier can type over it at once.
            txtDefectivoguarani.requestFocus();
            txtDefectivoguarani.selectAll();
        } else {
            habilitaEfectivo(false,1);
        }
    }

    private void cbEfectivoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDchequeeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeeuro.selectAll();
    }

    /**
     * The same normalize, recalculate and reformat sequence applies to the cheque euro amount,
     * converted through aGuarani code 4.
     */
    private void txtDchequeeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeeuro.getText().equals("")) {
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
    }

    private void txtDchequeeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Euros closes the cheque column, so Enter returns focus to the tab pane.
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
     * The cheque amounts normally come from habilitaCheque(List), which fills and then disables
     * these fields. This handler recalculates the guarani part whenever focus leaves an editable
     * field.
     */
    private void txtDchequeguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeguarani.getText().equals("")) {
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
    }

    /**
     * Enter walks the cheque column guarani, dollar, real, peso, euro.
     */
    private void txtDchequeguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The dollar cheque amount goes through aGuarani code 1 before entering saldo.
     */
    private void txtDchequedolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequedolar.getText().equals("")) {
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
    }

    private void txtDchequedolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The real cheque amount is converted with the real sale rate.
     */
    private void txtDchequerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequereal.getText().equals("")) {
            txtDchequereal.setText("0,00");
        }
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
    }

    private void txtDchequerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The peso cheque amount is converted with the peso sale rate.
     */
    private void txtDchequepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequepeso.getText().equals("")) {
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
    }

    private void txtDchequepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter from peso goes to euro.
            txtDchequeeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Ticking opens AbmChequereci modally with the amount still missing in guaranies; the list
     * comes back through habilitaCheque(List). Unticking zeroes the cheque fields, removes their
     * sum from saldo and drops the list, so GrabaPago stores no cheques.
     */
    private void cbChequeActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbCheque.isSelected()) {
            AbmChequereci cheque = new AbmChequereci(this,true);
            // This is the missing amount in guaranies. Example: total 500000 with saldo 200000
            // already collected opens the cheque dialog with 300000.
            cheque.setTotal(total - saldo);
            cheque.show();
        } else {
            habilitaCheque(false,1);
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
     * The credit card euro amount is recalculated through aGuarani code 4 into saldo and
     * totaltcredito.
     */
    private void txtDtcreeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreeuro.getText().equals("")) {
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
    }

    /**
     * Euros closes the credit card column, so Enter returns focus to the tab pane.
     */
    private void txtDtcreeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
     * The credit card guarani amount enters saldo without conversion.
     */
    private void txtDtcreguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreguarani.getText().equals("")) {
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
    }

    private void txtDtcreguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter moves to dólar.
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

    /**
     * The credit card dollar amount uses the dollar rate chosen by moneda.
     */
    private void txtDtcredolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcredolar.getText().equals("")) {
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
    }

    private void txtDtcredolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The credit card real amount is converted with the real sale rate.
     */
    private void txtDtcrerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrereal.getText().equals("")) {
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
    }

    private void txtDtcrerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The credit card peso amount is converted with the peso sale rate.
     */
    private void txtDtcrepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrepeso.getText().equals("")) {
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
    }

    /**
     * Enter from pesos goes to euros, the last field of the column.
     */
    private void txtDtcrepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Ticking enables the card combo, the number and the amounts without clearing them, and
     * focuses the combo. Unticking resets the number to '0', the combo to its first card and the
     * amounts to 0,00.
     */
    private void cbTcreditoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTcredito.isSelected()) {
            habilitaTcredito(true,0);
            cmbTcredito.requestFocus();
        } else {
            habilitaTcredito(false,1);
        }
    }

    private void cbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumtcreditoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtcredito.selectAll();
    }

    /**
     * Enter from the card number moves to the guarani amount.
     */
    private void txtNumtcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtcreditoKeyTyped(java.awt.event.KeyEvent evt) {
        String temp = txtNumtcredito.getText();
        int len = temp.length();
        // Once the card number holds 16 characters and none is selected, every typed character
        // except delete is consumed.
        if ((len == (16)) && txtNumtcredito.getSelectedText() == null && (evt.getKeyChar() != evt.VK_DELETE)) {
            evt.consume();
        }
        else if (len > 16) {
            // Text longer than 16 characters is only reported on stderr; the text is left
            // unchanged.
            System.err.println("Character length is greater then specified in the database.");
        }
        // ut.soloEnteros still receives the event after consume().
        ut.soloEnteros(evt);
    }

    /**
     * Enter in the card combo moves to the card number.
     */
    private void cmbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    /**
     * The debit euro amount is recalculated through aGuarani code 4 into saldo and totaltdebito.
     */
    private void txtDtdebeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebeuro.getText().equals("")) {
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    private void txtDtdebeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
     * The debit guarani amount enters saldo without conversion.
     */
    private void txtDtdebguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebguarani.getText().equals("")) {
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    /**
     * Enter walks the debit column guarani, dollar, real, peso, euro, then returns to the tab
     * pane.
     */
    private void txtDtdebguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The debit dollar amount uses the dollar rate chosen by moneda.
     */
    private void txtDtdebdolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebdolar.getText().equals("")) {
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The debit real amount is converted with the real sale rate.
     */
    private void txtDtdebrealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebreal.getText().equals("")) {
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * The debit peso amount is converted with the peso sale rate.
     */
    private void txtDtdebpesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebpeso.getText().equals("")) {
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Debit works like credit: ticking enables the fields and focuses the card combo, and
     * unticking resets number, combo and amounts.
     */
    private void cbTdebitoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTdebito.isSelected()) {
            habilitaTdebito(true,0);
            cmbTdebito.requestFocus();
        } else {
            habilitaTdebito(false,1);
        }
    }

    private void cbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter in the debit combo moves to the debit card number, and Enter there moves to the
     * guarani amount.
     */
    private void cmbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    private void txtNumtdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoKeyTyped(java.awt.event.KeyEvent evt) {
        String temp = txtNumtdebito.getText();
        int len = temp.length();
        // Same 16-character cap as the credit card number.
        if ((len == (16)) && txtNumtdebito.getSelectedText() == null && (evt.getKeyChar() != evt.VK_DELETE)) {
            evt.consume();
        }
        else if (len > 16) {
            System.err.println("Character length is greater then specified in the database.");
        }
        ut.soloEnteros(evt);
    }

    private void txtVehiculoeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculoeuro.selectAll();
    }
    
    /** Variável para guardar o tipo de venda */
    private int tipoventa;
    /**
     * This field is public static, so all instances of the dialog share it. vehiculo(cod) writes
     * it.
     */
    public static String codigodelvehiculo="";

    /**
     * Recalculates first, then reformats, then re-parses the formatted text. Any positive amount
     * opens the register-vehicle prompt, and the prompt appears again each time focus leaves the
     * field with a positive value. Code 4 is euros in the 0-4 currency scheme of aGuarani.
     */
    private void txtVehiculoeuroFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculoeuro.getText().equals(""))
            txtVehiculoeuro.setText("0,00");
        calculaNeuro();
        txtVehiculoeuro.setText(ut.cambDecimal(ut.cambNumero(txtVehiculoeuro.getText())));
        double valor=ut.cambNumero(txtVehiculoeuro.getText());
        if(valor>0)
            ingresarVehiculo(valor,4);
    }

    /**
     * Euros closes the vehicle column, so Enter returns focus to the tab pane.
     */
    private void txtVehiculoeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtVehiculoeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtVehiculoguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculoguarani.selectAll();
    }//GEN-LAST:event_txtVehiculoguaraniFocusGained

    /**
     * A positive guarani trade-in amount prompts with currency code 0.
     */
    private void txtVehiculoguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculoguarani.getText().equals(""))
            txtVehiculoguarani.setText("0,00");
        calculaNguarani();
        txtVehiculoguarani.setText(ut.cambDecimal(ut.cambNumero(txtVehiculoguarani.getText())));
        double valor=ut.cambNumero(txtVehiculoguarani.getText());
        if(valor>0)
            ingresarVehiculo(valor,0);
    }//GEN-LAST:event_txtVehiculoguaraniFocusLost

    /**
     * Asks first, and only on RET_OK opens FormVehiculo modally with the amount and its currency
     * code (0 guarani through 4 euro). The method is static, so both dialogs have no parent
     * window.
     */
    private static void ingresarVehiculo(double valor, int moneda) {
        DialogoAviso d=new DialogoAviso(null, true,"Desea ingresar vehiculo?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            FormVehiculo v=new FormVehiculo(null, true,12);
            v.setCosas(valor,moneda,1);
            v.show();
        }
    }
    /**
     * Public entry point that stores a vehicle code in the shared static field.
     */
    public  static void  vehiculo(String cod){
        codigodelvehiculo=cod;
    }
    /**
     * Enter walks the vehicle column guarani, dollar, real, peso, euro.
     */
    private void txtVehiculoguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculodolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculoguaraniKeyPressed

    private void txtVehiculoguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculoguaraniKeyTyped

    private void txtVehiculodolarFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculodolar.selectAll();
    }//GEN-LAST:event_txtVehiculodolarFocusGained

    /**
     * A positive dollar amount prompts with currency code 1.
     */
    private void txtVehiculodolarFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculodolar.getText().equals(""))
            txtVehiculodolar.setText("0,00");
        calculaNdolar();
        txtVehiculodolar.setText(ut.cambDecimal(ut.cambNumero(txtVehiculodolar.getText())));
        double valor=ut.cambNumero(txtVehiculodolar.getText());
        if(valor>0)
            ingresarVehiculo(valor,1);
    }//GEN-LAST:event_txtVehiculodolarFocusLost

    private void txtVehiculodolarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculoreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculodolarKeyPressed

    private void txtVehiculodolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculodolarKeyTyped

    private void txtVehiculorealFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculoreal.selectAll();
    }//GEN-LAST:event_txtVehiculorealFocusGained

    /**
     * A positive real amount prompts with currency code 2.
     */
    private void txtVehiculorealFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculoreal.getText().equals(""))
            txtVehiculoreal.setText("0,00");
        calculaNreal();
        txtVehiculoreal.setText(ut.cambDecimal(ut.cambNumero(txtVehiculoreal.getText())));
        double valor=ut.cambNumero(txtVehiculoreal.getText());
        if(valor>0)
            ingresarVehiculo(valor,2);
    }//GEN-LAST:event_txtVehiculorealFocusLost

    private void txtVehiculorealKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculopeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculorealKeyPressed

    private void txtVehiculorealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculorealKeyTyped

    private void txtVehiculopesoFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculopeso.selectAll();
    }//GEN-LAST:event_txtVehiculopesoFocusGained

    /**
     * A positive peso amount prompts with currency code 3.
     */
    private void txtVehiculopesoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculopeso.getText().equals(""))
            txtVehiculopeso.setText("0,00");
        calculaNpeso();
        txtVehiculopeso.setText(ut.cambDecimal(ut.cambNumero(txtVehiculopeso.getText())));
        double valor=ut.cambNumero(txtVehiculopeso.getText());
        if(valor>0)
            ingresarVehiculo(valor,3);
    }//GEN-LAST:event_txtVehiculopesoFocusLost

    private void txtVehiculopesoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculoeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculopesoKeyPressed

    private void txtVehiculopesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculopesoKeyTyped

    /**
     * Ticking enables the vehicle amounts and focuses guaranies. Unticking clears them and removes
     * them from saldo and totalnota.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {
        if(cbNota.isSelected()){
            habilitaNota(true,0);
            txtVehiculoguarani.requestFocus();
        }else{
            habilitaNota(false,1);
        }
    }//GEN-LAST:event_cbNotaActionPerformed

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * With focus on the tab pane, function keys pick the next payment method.
     */
    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Re-enables the tab pane that a credit sale disabled, opens the cash tab and locks the blank
     * tab. setSelected(false) before doClick makes sure the click ends with cash ticked, which
     * enables its fields and focuses guaranies.
     */
    private void rbContadoActionPerformed(java.awt.event.ActionEvent evt) {
        tpFormaPago.setEnabled(true);
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        cbEfectivo.setSelected(false);
        cbEfectivo.doClick();
    }//GEN-LAST:event_rbContadoActionPerformed

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbContadoKeyPressed
        // The arrow keys walk contado, then crédito con entrega, then crédito. rbContado1 is not
        // on this path.
        if(evt.getKeyCode()==evt.VK_RIGHT){
            rbCreditoEntrega.doClick();
            rbCreditoEntrega.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbContadoKeyPressed

    /**
     * Clears every payment method (the down payment is untouched), disables the tab pane and shows
     * the blank tab, so nothing is collected up front. botonGen also ignores F2 to F9 while this
     * radio is selected.
     */
    private void rbCreditoActionPerformed(java.awt.event.ActionEvent evt) {
        if(rbCredito.isSelected()){
            habilitaPago(false,1);
            tpFormaPago.setEnabled(false);
            tpFormaPago.setSelectedIndex(0);
        }
    }//GEN-LAST:event_rbCreditoActionPerformed

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_LEFT){
            rbCreditoEntrega.doClick();
            rbCreditoEntrega.requestFocus();
        }
        // On a credit sale, Enter goes straight to the vendor combo because there are no amounts
        // to enter.
        if(evt.getKeyCode()==evt.VK_ENTER&&rbCredito.isSelected()){
            cmbVendedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbCreditoKeyPressed

    /**
     * A credit sale with delivery collects a partial payment, so it opens the cash tab exactly as
     * rbContado does.
     */
    private void rbCreditoEntregaActionPerformed(java.awt.event.ActionEvent evt) {
        if(rbCreditoEntrega.isSelected()){
            tpFormaPago.setEnabled(true);
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0, false);
            cbEfectivo.setSelected(false);
            cbEfectivo.doClick();
        }
    }//GEN-LAST:event_rbCreditoEntregaActionPerformed

    /**
     * From the middle radio, left goes to contado and right goes to crédito.
     */
    private void rbCreditoEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_LEFT){
            rbContado.doClick();
            rbContado.requestFocus();
        }
        if(evt.getKeyCode()==evt.VK_RIGHT){
            rbCredito.doClick();
            rbCredito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbCreditoEntregaKeyPressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }//GEN-LAST:event_formWindowClosing

    /**
     * The handed-over change in guaranies can be edited only while this box is ticked. Unticking
     * resets it to 0,00, so InsertarEgreso sees no guarani change.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVueguarani.isSelected()){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }else{
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }//GEN-LAST:event_chkVueguaraniActionPerformed

    /**
     * This is the same toggle for the dollar change handed over.
     */
    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVuedolar.isSelected()){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }else{
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }//GEN-LAST:event_chkVuedolarActionPerformed

    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVuereal.isSelected()){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }else{
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }//GEN-LAST:event_chkVuerealActionPerformed

    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVuepeso.isSelected()){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }else{
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }//GEN-LAST:event_chkVuepesoActionPerformed

    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVueeuro.isSelected()){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }//GEN-LAST:event_chkVueeuroActionPerformed

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvueguarani.selectAll();
    }//GEN-LAST:event_txtEntvueguaraniFocusGained

    /**
     * The change fields only normalize their text. They call no calcula* method, so they never
     * affect saldo or total.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvueguarani.getText().equals(""))
            txtEntvueguarani.setText("0,00");
        else
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
    }//GEN-LAST:event_txtEntvueguaraniFocusLost

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuedolar.selectAll();
    }//GEN-LAST:event_txtEntvuedolarFocusGained

    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvuedolar.getText().equals(""))
            txtEntvuedolar.setText("0,00");
        else
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
    }//GEN-LAST:event_txtEntvuedolarFocusLost

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuereal.selectAll();
    }//GEN-LAST:event_txtEntvuerealFocusGained

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvuereal.getText().equals(""))
            txtEntvuereal.setText("0,00");
        else
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }//GEN-LAST:event_txtEntvuerealFocusLost

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuepeso.selectAll();
    }//GEN-LAST:event_txtEntvuepesoFocusGained

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvuepeso.getText().equals(""))
            txtEntvuepeso.setText("0,00");
        else
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
    }//GEN-LAST:event_txtEntvuepesoFocusLost

    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyTyped

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyTyped

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuerealKeyTyped

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyTyped

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyTyped

    /**
     * Enter from any handed-over change field goes to Aceptar, since change is the last step
     * before confirming.
     */
    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyPressed

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyPressed

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuerealKeyPressed

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyPressed

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyPressed

    /**
     * The change checkboxes only forward function keys.
     */
    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueguaraniKeyPressed

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuedolarKeyPressed

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuerealKeyPressed

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuepesoKeyPressed

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueeuroKeyPressed

    /**
     * The sale type comes from lPago: 1 contado, 2 crédito, 3 crédito con entrega. Other positive
     * values leave the radios as they are. With 0 it ticks the cash box instead, since rbContado
     * is already selected by default.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        if(tipoventa>0){
            if(tipoventa==1){
                rbContado.doClick();
            }
            if(tipoventa==2){
                rbCredito.doClick();
            }
            if(tipoventa==3){
               rbCreditoEntrega.doClick();
            }
        }else{
            cbEfectivo.doClick();
        }

    }//GEN-LAST:event_formWindowOpened

    /**
     * On every key release the text is passed through mascaraDecimal and written back.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }

    private void txtDefectivodolarKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivodolar.setText(ut.mascaraDecimal(txtDefectivodolar.getText()));
    }

    private void txtDefectivorealKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoreal.setText(ut.mascaraDecimal(txtDefectivoreal.getText()));
    }

    private void txtDefectivopesoKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivopeso.setText(ut.mascaraDecimal(txtDefectivopeso.getText()));
    }

    private void txtDefectivoeuroKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoeuro.setText(ut.mascaraDecimal(txtDefectivoeuro.getText()));
    }

    /**
     * The vendor is the last required choice, so Enter moves to Aceptar.
     */
    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }
    private void txtVehiculoguaraniKeyReleased(KeyEvent evt) {
        txtVehiculoguarani.setText(ut.mascaraDecimal(txtVehiculoguarani.getText()));
    }

    private void txtVehiculodolarKeyReleased(KeyEvent evt) {
        txtVehiculodolar.setText(ut.mascaraDecimal(txtVehiculodolar.getText()));
    }

    private void txtVehiculorealKeyReleased(KeyEvent evt) {
        txtVehiculoreal.setText(ut.mascaraDecimal(txtVehiculoreal.getText()));
    }

    private void txtVehiculopesoKeyReleased(KeyEvent evt) {
        txtVehiculopeso.setText(ut.mascaraDecimal(txtVehiculopeso.getText()));
    }

    private void txtVehiculoeuroKeyReleased(KeyEvent evt) {
        txtVehiculoeuro.setText(ut.mascaraDecimal(txtVehiculoeuro.getText()));
    }

    /**
     * The down-payment fields keep their text on focus, because their focus-gained handlers are
     * empty.
     */
    private void txtDefectivoeuro1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivoeuro1FocusGained

    /**
     * This is the same normalize, recalculate and reformat sequence, feeding the down payment in
     * euros into saldo and totalsena.
     */
    private void txtDefectivoeuro1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivoeuro1.getText().equals(""))
            txtDefectivoeuro1.setText("0,00");
        calculaSenaeuro();
        txtDefectivoeuro1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro1.getText())));
    }//GEN-LAST:event_txtDefectivoeuro1FocusLost

    /**
     * This handler is empty, so Enter and function keys have no effect in the euro down-payment
     * field.
     */
    private void txtDefectivoeuro1KeyPressed(java.awt.event.KeyEvent evt) {
    }//GEN-LAST:event_txtDefectivoeuro1KeyPressed

    private void txtDefectivoeuro1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoeuro1.setText(ut.mascaraDecimal(txtDefectivoeuro1.getText()));
    }//GEN-LAST:event_txtDefectivoeuro1KeyReleased

    private void txtDefectivoeuro1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoeuro1KeyTyped

    private void txtDefectivoguarani1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivoguarani1FocusGained

    /**
     * The guarani down payment enters saldo without conversion.
     */
    private void txtDefectivoguarani1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivoguarani1.getText().equals(""))
            txtDefectivoguarani1.setText("0,00");
        calculaSenaGuarani();
        txtDefectivoguarani1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani1.getText())));
    }//GEN-LAST:event_txtDefectivoguarani1FocusLost

    /**
     * Enter walks the down-payment column guarani, dollar, real, peso, euro.
     */
    private void txtDefectivoguarani1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivodolar1.requestFocus();
        }

        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguarani1KeyPressed

    private void txtDefectivoguarani1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoguarani1.setText(ut.mascaraDecimal(txtDefectivoguarani1.getText()));
    }//GEN-LAST:event_txtDefectivoguarani1KeyReleased

    private void txtDefectivoguarani1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoguarani1KeyTyped

    private void txtDefectivodolar1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivodolar1FocusGained

    /**
     * The dollar down payment is converted with the dollar rate chosen by moneda.
     */
    private void txtDefectivodolar1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivodolar1.getText().equals(""))
            txtDefectivodolar1.setText("0,00");
        calculaSenadolar();
        txtDefectivodolar1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar1.getText())));
    }//GEN-LAST:event_txtDefectivodolar1FocusLost

    private void txtDefectivodolar1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivoreal1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivodolar1KeyPressed

    private void txtDefectivodolar1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivodolar1.setText(ut.mascaraDecimal(txtDefectivodolar1.getText()));
    }//GEN-LAST:event_txtDefectivodolar1KeyReleased

    private void txtDefectivodolar1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivodolar1KeyTyped

    private void txtDefectivoreal1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivoreal1FocusGained

    /**
     * The real down payment is converted with the real sale rate.
     */
    private void txtDefectivoreal1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivoreal1.getText().equals(""))
            txtDefectivoreal1.setText("0,00");
        calculaSenareal();
        txtDefectivoreal1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal1.getText())));
    }//GEN-LAST:event_txtDefectivoreal1FocusLost

    private void txtDefectivoreal1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivopeso1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoreal1KeyPressed

    private void txtDefectivoreal1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoreal1.setText(ut.mascaraDecimal(txtDefectivoreal1.getText()));
    }//GEN-LAST:event_txtDefectivoreal1KeyReleased

    private void txtDefectivoreal1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoreal1KeyTyped

    private void txtDefectivopeso1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivopeso1FocusGained

    /**
     * The peso down payment is converted with the peso sale rate.
     */
    private void txtDefectivopeso1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivopeso1.getText().equals(""))
            txtDefectivopeso1.setText("0,00");
        calculaSenapeso();
        txtDefectivopeso1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso1.getText())));
    }//GEN-LAST:event_txtDefectivopeso1FocusLost

    private void txtDefectivopeso1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivoeuro1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopeso1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopeso1KeyReleased
        txtDefectivopeso1.setText(ut.mascaraDecimal(txtDefectivopeso1.getText()));
    }//GEN-LAST:event_txtDefectivopeso1KeyReleased

    private void txtDefectivopeso1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopeso1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivopeso1KeyTyped

    /**
     * Ticking the down-payment checkbox enables its fields without clearing them (true flag with
     * i == 0), while unticking it disables and zeroes them.
     */
    private void cbSeñaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbSeñaActionPerformed
        if (cbSeña.isSelected()) {
            habilitaSena(true, 0);
            // Focus lands on the guarani down payment with its text selected.
            txtDefectivoguarani1.requestFocus();
            txtDefectivoguarani1.selectAll();
        } else {
            habilitaSena(false, 1);
        }
        
    }//GEN-LAST:event_cbSeñaActionPerformed

    /**
     * This handler is empty, so function keys do nothing while the down-payment checkbox has
     * focus.
     */
    private void cbSeñaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbSeñaKeyPressed
    }//GEN-LAST:event_cbSeñaKeyPressed

    /**
     * This handler is empty. Pre-contado only changes what confirmaPago does, which routes it to
     * GrabaPago2 with tipoventa 9.
     */
    private void rbContado1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbContado1ActionPerformed
    }//GEN-LAST:event_rbContado1ActionPerformed
    
    private void rbContado1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbContado1KeyPressed
    }//GEN-LAST:event_rbContado1KeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens the dialog on its own with no owner and exits the JVM when it closes. The calls to
        // getOwner in GrabaPago and GrabaPago2 expect a real owner.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormCobroVenta dialog = new FormCobroVenta(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);

            }
        });
    }

    /** Valor em guarani da seña */
    private double senaguarani;

    /** Valor em dolares da seña */
    private double senadolar;

    /** Valor em reais da seña */
    private double senareal;

    /** Valor em pesos da seña */
    private double senapeso;

    /** Valor em euros da seña */
    private double senaeuro;

    /** Valor em guarani do total de efectivo */
    private double totaleguarani;
    /**
     * The raw cash amounts in their own currency, as last read by calculaE*. Each recalculation
     * converts the stored value back to guaranies to take it out of saldo before replacing it.
     */
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    /**
     * The raw cheque amounts per currency, kept by calculaC*.
     */
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
    /**
     * The raw credit card amounts per currency, kept by calculaTc*.
     */
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
    /**
     * The raw debit card amounts per currency, kept by calculaTd*.
     */
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro; 

    /** Valor em guarani da nota */
    private double totalnguarani;
    
    /** Valor em dolares da nota */
    private double totalndolar;

    /** Valor em reais da nota */
    private double totalnreal;

    /** Valor em pesos da nota */
    private double totalnpeso;

    /** Valor em euros da nota */
    private double totalneuro;
    
    /** Valor total da seña */
    private double totalsena;
    /**
     * The guarani sum for each method. Each is shown on its tab's TOTAL label and stored on the
     * payment by cargaPago.
     */
    private double totalefectivo; 
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;

    /** Valor total da nota */
    private double totalnota;
    
    /** Tipo de operação do form 1 - Contado, 2- Crédito */
    private int operacion;
    /**
     * The employee code parsed from the vendor combo in cargaPago and reported to the owner
     * through confirmaVenta.
     */
    private int vendedorp;
    
    /** Variável para guardar o número da venda */
    private int numventap;
    
    /** Variável para guardar o usuario da venda */
    private int usuariop;
    /**
     * The payment being built. It is replaced by each cargaPago call, and GrabaPago2 replaces it
     * again when cheques are present.
     */
    private PagoventaVO pago;
    
    /** Variável para guardar a fecha de pagamento */
    private String fechaPago = "";
    
    /** Variável para guardar o cliente */
    private String clientep = "";
    public static String vehiculoguarani = "";
    public static String vehiculodolar = "";
    public static String vehiculoreal = "";
    public static String vehiculopeso = "";
    public static String vehiculoeuro = "";

     /**
      * Shared key handler. F2 to F7 open a payment tab and toggle its checkbox, and they only work
      * when the sale is not on credit. F9 opens tab 7 only while total is below saldo. F5, F8, F11
      * and Escape always act.
      */
     private void botonGen(java.awt.event.KeyEvent e1) {
        // Payment-method keys are skipped on credit sales because those sales collect nothing
        // here.
        if (!rbCredito.isSelected()) {
            // doClick toggles the checkbox, so pressing F2 while cash is ticked unticks it and
            // clears the cash amounts.
            if (e1.getKeyCode() == KeyEvent.VK_F2) {
                tpFormaPago.setSelectedIndex(1);
                cbEfectivo.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F3) {
                // The F-key numbers do not follow the tab indices: F3 opens 3, F4 opens 4, F6
                // opens 5 and F7 opens 6.
                tpFormaPago.setSelectedIndex(3);
                cbCheque.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F4) {
                tpFormaPago.setSelectedIndex(4);
                cbTcredito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F6) {
                tpFormaPago.setSelectedIndex(5);
                cbTdebito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F7) {
                tpFormaPago.setSelectedIndex(6);
                cbNota.doClick();
            }
            // F9 opens the change tab only when there is change to give.
            if (total < saldo && e1.getKeyCode() == KeyEvent.VK_F9) {
                tpFormaPago.setSelectedIndex(7);
            }
        }
        if (e1.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }

        if (e1.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }

        if (e1.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

        // Escape calls salir directly, which asks before closing.
        if (e1.getKeyCode() == KeyEvent.VK_ESCAPE) {

            this.salir();
        }
       
    }
     /**
      * After the user confirms, clears and disables all five methods (the down payment is
      * untouched), marks the sale as contado and shows the cash tab. The dialog stays open, and
      * failures are only logged.
      */
     private void cancelar() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea Cancelar pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                habilitaPago(false, 1);
                // setSelected does not fire rbContado's ActionListener, so cash stays disabled
                // until F2 or a click re-enables it.
                rbContado.setSelected(true);
                tpFormaPago.setEnabled(true);
                tpFormaPago.setSelectedIndex(1);
                tpFormaPago.setEnabledAt(0, false);
                // Dropping the list means a later GrabaPago stores no cheques.
                cheques = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * On confirmation the dialog closes without storing anything and tipoventa returns to 0.
     * Escape, F11, the SALIR button and the window close box all come here.
     */
    private void salir() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea volver a la Venta?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                tipoventa = 0;
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Applies the same enable flag and reset mode to cash, cheque, credit card, debit card and
     * vehicle. Only habilitaSena handles the down payment.
     */
    private void habilitaPago(boolean t, int i) {
        this.habilitaEfectivo(t, i);
        this.habilitaCheque(t, i);
        this.habilitaTcredito(t, i);
        this.habilitaTdebito(t, i);
        this.habilitaNota(t, i);
    }
    /**
     * t enables the amounts, the card number and the combo. With i == 1 the checkbox follows t,
     * the number becomes '0', the combo goes to its first card and the amounts go to 0,00, and the
     * calcula* calls remove the old amounts from saldo. With i == 0 only the enabled state
     * changes, which is how calculaVuelto freezes a payment once it is complete.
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
            txtNumtcredito.setText(String.valueOf(0));
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            this.calculaTcguarani();
            this.calculaTcdolar();
            this.calculaTcreal();
            this.calculaTcpeso();
            this.calculaTceuro();
        }
    }
    /**
     * This works like habilitaTcredito for the vehicle amounts, and it also toggles the vehicle
     * panel itself. With i == 1 the zeros are re-read so totalnota and saldo drop the old trade-in
     * value.
     */
    private void habilitaNota(boolean t, int i) {
        txtVehiculoguarani.setEnabled(t);
        txtVehiculodolar.setEnabled(t);
        txtVehiculoreal.setEnabled(t);
        txtVehiculopeso.setEnabled(t);
        txtVehiculoeuro.setEnabled(t);
        pNotaCredito.setEnabled(t);
        if (i == 1) {
            cbNota.setSelected(t);
            txtVehiculoguarani.setText("0,00");
            txtVehiculodolar.setText("0,00");
            txtVehiculopeso.setText("0,00");
            txtVehiculoreal.setText("0,00");
            txtVehiculoeuro.setText("0,00");
            this.calculaNguarani();
            this.calculaNdolar();
            this.calculaNreal();
            this.calculaNpeso();
            this.calculaNeuro();
        }
    }

    /**
     * Same reset for the debit card. setSelectedIndex(0) requires at least one card in the combo.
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
            txtNumtdebito.setText(String.valueOf(0));
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            this.calculaTdguarani();
            this.calculaTddolar();
            this.calculaTdreal();
            this.calculaTdpeso();
            this.calculaTdeuro();
        }
    }

    /**
     * The cheque fields are toggled and optionally cleared. The cheque list itself is dropped by
     * the callers (cbChequeActionPerformed, cancelar), not here.
     */
    private void habilitaCheque(boolean t, int i) {
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        if (i == 1) {
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            this.calculaCguarani();
            this.calculaCdolar();
            this.calculaCreal();
            this.calculaCpeso();
            this.calculaCeuro();
        }

    }

    /**
     * Cash is toggled and optionally cleared. The i == 1 path is what unticking cash and the
     * sale-type resets use to take cash back out of saldo.
     */
    private void habilitaEfectivo(boolean t, int i) {
        txtDefectivoguarani.setEnabled(t);
        txtDefectivodolar.setEnabled(t);
        txtDefectivoreal.setEnabled(t);
        txtDefectivopeso.setEnabled(t);
        txtDefectivoeuro.setEnabled(t);
        if (i == 1) {
            cbEfectivo.setSelected(t);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            this.calculaEGuarani();
            this.calculaEdolar();
            this.calculaEreal();
            this.calculaEpeso();
            this.calculaEeuro();
        }
    }

    /**
     * Only the down-payment fields are toggled and cleared. With i == 1 the calculaSena* calls
     * re-read the zeros, which takes the down payment back out of saldo and totalsena.
     */
    private void habilitaSena(boolean t, int i) {
        txtDefectivoguarani1.setEnabled(t);
        txtDefectivodolar1.setEnabled(t);
        txtDefectivoreal1.setEnabled(t);
        txtDefectivopeso1.setEnabled(t);
        txtDefectivoeuro1.setEnabled(t);
        if (i == 1) {
            cbSeña.setSelected(t);
            txtDefectivoguarani1.setText("0,00");
            txtDefectivodolar1.setText("0,00");
            txtDefectivopeso1.setText("0,00");
            txtDefectivoreal1.setText("0,00");
            txtDefectivoeuro1.setText("0,00");
            this.calculaSenaGuarani();
            this.calculaSenadolar();
            this.calculaSenareal();
            this.calculaSenapeso();
            this.calculaSenaeuro();
        }
    }

     /**
      * All calcula* methods use the same swap: remove the contribution stored last time, store the
      * new field value, add it back. Example: saldo 150000 with totaleguarani 100000 and the field
      * now reading 80000 gives saldo 50000, then 130000. totalefectivo moves the same way.
      * Guaranies need no conversion.
      */
     private void calculaEGuarani() {
        double valor = ut.cambNumero(txtDefectivoguarani.getText());
        saldo -= totaleguarani;
        totalefectivo -= totaleguarani;
        totaleguarani = valor;
        saldo += totaleguarani;
        totalefectivo += totaleguarani;

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        // Every recalculation ends in calculaVuelto, so the collected, missing and change figures
        // always follow the latest entry.
        this.calculaVuelto();
    }

    /**
     * The dollar amount is converted with aGuarani code 1. Example: at a rate of 7000, changing
     * the field from 5 to 10 first takes 35000 out of saldo and then adds 70000.
     */
    private void calculaEdolar() {
        double valor = ut.cambNumero(txtDefectivodolar.getText());
        saldo -= this.aGuarani(totaledolar, 1);
        totalefectivo -= this.aGuarani(totaledolar, 1);
        totaledolar = valor;
        saldo += this.aGuarani(totaledolar, 1);
        totalefectivo += this.aGuarani(totaledolar, 1);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

   
    /**
     * Reais use aGuarani code 2. Example: at a rate of 1400, 50 reais add 70000 to saldo and
     * totalefectivo.
     */
    private void calculaEreal() {
        double valor = ut.cambNumero(txtDefectivoreal.getText());
        saldo -= this.aGuarani(totalereal, 2);
        totalefectivo -= this.aGuarani(totalereal, 2);
        totalereal = valor;
        saldo += this.aGuarani(totalereal, 2);
        totalefectivo += this.aGuarani(totalereal, 2);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

  
    /**
     * Pesos use aGuarani code 3 with the peso sale rate.
     */
    private void calculaEpeso() {
        double valor = ut.cambNumero(txtDefectivopeso.getText());
        saldo -= this.aGuarani(totalepeso, 3);
        totalefectivo -= this.aGuarani(totalepeso, 3);
        totalepeso = valor;
        saldo += this.aGuarani(totalepeso, 3);
        totalefectivo += this.aGuarani(totalepeso, 3);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

   
    /**
     * Euros use aGuarani code 4. Example: at a rate of 8000, going from 10 to 0 euros removes
     * 80000 from saldo.
     */
    private void calculaEeuro() {
        double valor = ut.cambNumero(txtDefectivoeuro.getText());
        saldo -= this.aGuarani(totaleeuro, 4);
        totalefectivo -= this.aGuarani(totaleeuro, 4);
        totaleeuro = valor;
        saldo += this.aGuarani(totaleeuro, 4);
        totalefectivo += this.aGuarani(totaleeuro, 4);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

    /**
     * Guarani cheques enter saldo and totalcheque without conversion. lbTotalcheque shows the
     * cheque total.
     */
    private void calculaCguarani() {
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        saldo -= totalcguarani;
        totalcheque -= totalcguarani;
        totalcguarani = valor;
        saldo += totalcguarani;
        totalcheque += totalcguarani;

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

    /**
     * Dollar cheques are converted with aGuarani code 1.
     */
    private void calculaCdolar() {
        double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo -= this.aGuarani(totalcdolar, 1);
        totalcheque -= this.aGuarani(totalcdolar, 1);
        totalcdolar = valor;
        saldo += this.aGuarani(totalcdolar, 1);
        totalcheque += this.aGuarani(totalcdolar, 1);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

  
    /**
     * Real cheques are converted with aGuarani code 2.
     */
    private void calculaCreal() {
        double valor = ut.cambNumero(txtDchequereal.getText());
        saldo -= this.aGuarani(totalcreal, 2);
        totalcheque -= this.aGuarani(totalcreal, 2);
        totalcreal = valor;
        saldo += this.aGuarani(totalcreal, 2);
        totalcheque += this.aGuarani(totalcreal, 2);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

   
    /**
     * Peso cheques are converted with aGuarani code 3.
     */
    private void calculaCpeso() {
        double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo -= this.aGuarani(totalcpeso, 3);
        totalcheque -= this.aGuarani(totalcpeso, 3);
        totalcpeso = valor;
        saldo += this.aGuarani(totalcpeso, 3);
        totalcheque += this.aGuarani(totalcpeso, 3);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

    
    /**
     * Euro cheques are converted with aGuarani code 4.
     */
    private void calculaCeuro() {
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo -= this.aGuarani(totalceuro, 4);
        totalcheque -= this.aGuarani(totalceuro, 4);
        totalceuro = valor;
        saldo += this.aGuarani(totalceuro, 4);
        totalcheque += this.aGuarani(totalceuro, 4);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();

    }

    /**
     * The guarani credit card amount uses the same swap into saldo and totaltcredito as the cash
     * methods. lbTotalTargetaCre shows the card total.
     */
    private void calculaTcguarani() {
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo -= totaltcguarani;
        totaltcredito -= totaltcguarani;
        totaltcguarani = valor;
        saldo += totaltcguarani;
        totaltcredito += totaltcguarani;

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

  
    /**
     * Dollar card amounts are converted with the rate chosen by moneda.
     */
    private void calculaTcdolar() {
        double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo -= this.aGuarani(totaltcdolar, 1);
        totaltcredito -= this.aGuarani(totaltcdolar, 1);
        totaltcdolar = valor;
        saldo += this.aGuarani(totaltcdolar, 1);
        totaltcredito += this.aGuarani(totaltcdolar, 1);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    
    /**
     * Real card amounts are converted with the real sale rate.
     */
    private void calculaTcreal() {
        double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo -= this.aGuarani(totaltcreal, 2);
        totaltcredito -= this.aGuarani(totaltcreal, 2);
        totaltcreal = valor;
        saldo += this.aGuarani(totaltcreal, 2);
        totaltcredito += this.aGuarani(totaltcreal, 2);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    
    /**
     * Peso card amounts are converted with the peso sale rate.
     */
    private void calculaTcpeso() {
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo -= this.aGuarani(totaltcpeso, 3);
        totaltcredito -= this.aGuarani(totaltcpeso, 3);
        totaltcpeso = valor;
        saldo += this.aGuarani(totaltcpeso, 3);
        totaltcredito += this.aGuarani(totaltcpeso, 3);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    
    /**
     * Euro card amounts are converted with the euro sale rate.
     */
    private void calculaTceuro() {
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo -= this.aGuarani(totaltceuro, 4);
        totaltcredito -= this.aGuarani(totaltceuro, 4);
        totaltceuro = valor;
        saldo += this.aGuarani(totaltceuro, 4);
        totaltcredito += this.aGuarani(totaltceuro, 4);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }
    

    /**
     * The guarani debit amount uses the same swap into saldo and totaltdebito. lbTotalTargetaDeb
     * shows the debit total.
     */
    private void calculaTdguarani() {
        double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo -= totaltdguarani;
        totaltdebito -= totaltdguarani;
        totaltdguarani = valor;
        saldo += totaltdguarani;
        totaltdebito += totaltdguarani;

        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Dollar debit amounts are converted with aGuarani code 1.
     */
    private void calculaTddolar() {
        double valor = ut.cambNumero(txtDtdebdolar.getText());
        saldo -= this.aGuarani(totaltddolar, 1);
        totaltdebito -= this.aGuarani(totaltddolar, 1);
        totaltddolar = valor;
        saldo += this.aGuarani(totaltddolar, 1);
        totaltdebito += this.aGuarani(totaltddolar, 1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Real debit amounts are converted with aGuarani code 2.
     */
    private void calculaTdreal() {
        double valor = ut.cambNumero(txtDtdebreal.getText());
        saldo -= this.aGuarani(totaltdreal, 2);
        totaltdebito -= this.aGuarani(totaltdreal, 2);
        totaltdreal = valor;
        saldo += this.aGuarani(totaltdreal, 2);
        totaltdebito += this.aGuarani(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Peso debit amounts are converted with aGuarani code 3.
     */
    private void calculaTdpeso() {
        double valor = ut.cambNumero(txtDtdebpeso.getText());
        saldo -= this.aGuarani(totaltdpeso, 3);
        totaltdebito -= this.aGuarani(totaltdpeso, 3);
        totaltdpeso = valor;
        saldo += this.aGuarani(totaltdpeso, 3);
        totaltdebito += this.aGuarani(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Euro debit amounts are converted with aGuarani code 4.
     */
    private void calculaTdeuro() {
        double valor = ut.cambNumero(txtDtdebeuro.getText());
        saldo -= this.aGuarani(totaltdeuro, 4);
        totaltdebito -= this.aGuarani(totaltdeuro, 4);
        totaltdeuro = valor;
        saldo += this.aGuarani(totaltdeuro, 4);
        totaltdebito += this.aGuarani(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }
    // End of variables declaration//GEN-END:variables



    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNguarani(){
        double valor = ut.cambNumero(txtVehiculoguarani.getText());
        // The vehicle amount counts toward saldo like a payment, so a trade-in lowers the missing
        // amount. The old guarani value leaves saldo and totalnota before the new one enters.
        saldo -= this.totalnguarani;
        totalnota -= this.totalnguarani;
        this.totalnguarani = valor;
        saldo += this.totalnguarani;
        totalnota += this.totalnguarani;
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNdolar(){
        double valor = ut.cambNumero(txtVehiculodolar.getText());
        // Dollar trade-in values use the dollar rate chosen by moneda.
        saldo -= aGuarani(this.totalndolar,1);
        totalnota -= aGuarani(this.totalndolar,1);
        this.totalndolar = valor;
        saldo += aGuarani(this.totalndolar,1);
        totalnota += aGuarani(this.totalndolar,1);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNreal(){
        double valor = ut.cambNumero(txtVehiculoreal.getText());
        // Real trade-in values use the real sale rate.
        saldo -= aGuarani(this.totalnreal, 2);
        totalnota -= aGuarani(this.totalnreal, 2);
        this.totalnreal = valor;
        saldo += aGuarani(this.totalnreal, 2);
        totalnota += aGuarani(this.totalnreal, 2);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNpeso(){
        double valor = ut.cambNumero(txtVehiculopeso.getText());
        // Peso trade-in values use the peso sale rate.
        saldo -= aGuarani(this.totalnpeso, 3);
        totalnota -= aGuarani(this.totalnpeso, 3);
        this.totalnpeso = valor;
        saldo += aGuarani(this.totalnpeso, 3);
        totalnota += aGuarani(this.totalnpeso, 3);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNeuro(){
        double valor = ut.cambNumero(txtVehiculoeuro.getText());
        // Euro trade-in values use the euro sale rate.
        saldo -= aGuarani(this.totalneuro, 4);
        totalnota -= aGuarani(this.totalneuro, 4);
        this.totalneuro = valor;
        saldo += aGuarani(this.totalneuro, 4);
        totalnota += aGuarani(this.totalneuro, 4);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }

    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenaGuarani(){
        double valor = ut.cambNumero(txtDefectivoguarani1.getText());
        // The down payment counts toward saldo like any other method, so it lowers the missing
        // amount and appears in the collected labels. lbTotalefectivo1 shows totalsena.
        saldo -= senaguarani;
        totalsena -= senaguarani;
        senaguarani = valor;
        saldo += senaguarani;
        totalsena += senaguarani;
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenadolar(){
        double valor = ut.cambNumero(txtDefectivodolar1.getText());
        // Dollar down payments use aGuarani code 1.
        saldo -= aGuarani(senadolar, 1);
        totalsena -= aGuarani(senadolar, 1);
        senadolar = valor;
        saldo += aGuarani(senadolar, 1);
        totalsena += aGuarani(senadolar, 1);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenareal(){
        double valor = ut.cambNumero(txtDefectivoreal1.getText());
        // Real down payments use aGuarani code 2.
        saldo -= aGuarani(senareal, 2);
        totalsena -= aGuarani(senareal, 2);
        senareal = valor;
        saldo += aGuarani(senareal, 2);
        totalsena += aGuarani(senareal, 2);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenapeso(){
        double valor = ut.cambNumero(txtDefectivopeso1.getText());
        // Peso down payments use aGuarani code 3.
        saldo -= aGuarani(senapeso, 3);
        totalsena -= aGuarani(senapeso, 3);
        senapeso = valor;
        saldo += aGuarani(senapeso, 3);
        totalsena += aGuarani(senapeso, 3);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenaeuro(){
        double valor = ut.cambNumero(txtDefectivoeuro1.getText());
        // Euro down payments use aGuarani code 4.
        saldo -= aGuarani(senaeuro, 4);
        totalsena -= aGuarani(senaeuro, 4);
        senaeuro = valor;
        saldo += aGuarani(senaeuro, 4);
        totalsena += aGuarani(senaeuro, 4);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }

    /**
     * Calcula o saldo a ser pago conforme é alterado os campos necessários
     * para este calculo.
     */
    private void calculaFaltante(){
        
        // The missing amount is total - saldo in guaranies, converted by aCambio for each other
        // column. Example: total 500000 and saldo 150000 show 350000, and the dollar field shows
        // 50 at a rate of 7000. The same figures repeat on every tab so the amount is visible
        // wherever the cashier is.
        txtFefectivoguarani.setText(ut.cambDecimal(total - saldo));
        txtFefectivodolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFefectivoreal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFefectivopeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFefectivoeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFchequeguarani.setText(ut.cambDecimal(total - saldo));
        txtFchequedolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFchequereal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFchequepeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFchequeeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFtcreguarani.setText(ut.cambDecimal(total - saldo));
        txtFtcredolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFtcrereal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFtcrepeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFtcreeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFtdebguarani.setText(ut.cambDecimal(total - saldo));
        txtFtdebdolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFtdebreal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFtdebpeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFtdebeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFnotaguarani.setText(ut.cambDecimal(total - saldo));
        txtFnotadolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFnotareal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFnotapeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFnotaeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));
        
        // The down-payment tab gets the same missing amounts.
        txtFefectivoguarani1.setText(ut.cambDecimal(total - saldo));
        txtFefectivodolar1.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFefectivoreal1.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFefectivopeso1.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFefectivoeuro1.setText(ut.cambDecimal(aCambio(total - saldo, 4)));
    }
    
    /**
     * Carrega o combo com as informações das targetas para pagamento
     */
    private void cargaCombos(){
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            // The same 'code - description' text goes into both combos, in DAOTargeta's order.
            // cargaPago relies on this format when it parses the code.
            cmbTcredito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
        }
    }

    /**
     * Calcula o vuelto ao ser alterado o saldo pago.
     */
    private void calculaVuelto(){
        // The collected labels always follow saldo, whether or not the sale is fully paid.
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(aCambio(saldo, 1)));
        lbSaldoreal.setText(ut.cambDecimal(aCambio(saldo, 2)));
        lbSaldopeso.setText(ut.cambDecimal(aCambio(saldo, 3)));
        lbSaldoeuro.setText(ut.cambDecimal(aCambio(saldo, 4)));

        // Paid in full or overpaid: all amount fields are frozen with i == 0, which keeps their
        // values and leaves the checkboxes alone, and focus moves to where confirmation continues.
        if(total<=saldo){
            habilitaPago(false, 0);
            // This is the same company check as in txtDefectivoguaraniKeyPressed: with pc_empresa
            // 53 focus goes to the vendor combo, otherwise to Aceptar.
            if(conf.getPc_empresa() == 53){
                cmbVendedor.requestFocus();
            }else{
                btnAceptar.requestFocus();
            }
            // Change is saldo - total, written to every tab's change column and to the change tab.
            // Example: total 100000 and saldo 120000 give 20000 in guaranies, and 20000 divided by
            // each rate in the other currencies.
            txtVefectivoguarani.setText(ut.cambDecimal(saldo - total));
            txtVefectivodolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVefectivoreal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVefectivopeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVefectivoeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));
            
            txtVefectivoguarani1.setText(ut.cambDecimal(saldo - total));
            txtVefectivodolar1.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVefectivoreal1.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVefectivopeso1.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVefectivoeuro1.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVchequeguarani.setText(ut.cambDecimal(saldo - total));
            txtVchequedolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVchequereal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVchequepeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVchequeeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVtcreguarani.setText(ut.cambDecimal(saldo - total));
            txtVtcredolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVtcrereal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVtcrepeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVtcreeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVtdebguarani.setText(ut.cambDecimal(saldo - total));
            txtVtdebdolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVtdebreal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVtdebpeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVtdebeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVnotaguarani.setText(ut.cambDecimal(saldo - total));
            txtVnotadolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVnotareal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVnotapeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVnotaeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtTotvueguarani.setText(ut.cambDecimal(saldo - total));
            txtTotvuedolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtTotvuereal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtTotvuepeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtTotvueeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));
            
            // Strictly overpaid: the change tab is unlocked and opened. Guarani change is ticked
            // only if it is not already ticked, because doClick on a ticked box would untick and
            // clear it. The whole change is prefilled as guaranies handed over, and focus goes
            // there.
            if(total<saldo){
                tpFormaPago.setEnabledAt(7, true);
                tpFormaPago.setSelectedIndex(7);
                if (!chkVueguarani.isSelected()) chkVueguarani.doClick();
                txtEntvueguarani.setText(ut.cambDecimal(saldo - total));
                txtEntvueguarani.requestFocus();
            }
        }else{
            // Still short: every change column goes back to 0,00 and the change tab is locked
            // again.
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
            
            tpFormaPago.setEnabledAt(7, false);
        }
        // The missing amount is shown whenever nothing is overpaid, and an exact payment shows
        // 0,00. Once saldo exceeds total, every missing field is set to 0,00 instead of a negative
        // figure.
        if(total >= saldo){
            calculaFaltante();
        }else{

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
     * Receives the sale from the owner: total in guaranies, user, sale number, client cedula, sale
     * type and payment date. It redraws the five total labels, sets saldo to 0, opens the cash tab
     * with the blank and change tabs locked, and fills the missing amounts. Only saldo is reset;
     * the per-method and per-currency totals keep their values. cargaPago calls this again with
     * 0.0 for any sale not marked contado.
     */
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoven, String fecha) {
        total = totalventa;
        usuariop = usuario;
        numventap = numventa;
        clientep = cliente;
        tipoventa = tipoven;
        
        // The converted totals use aCambio, so they depend on moneda and the current quotation at
        // the time of this call.
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(aCambio(total, 4)));
        saldo=0;
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        // Tab 1 is cash. Tab 0 (blank) and tab 7 (change) stay locked until a credit sale or an
        // overpayment needs them.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(7, false);
        fechaPago = fecha;
        calculaFaltante();
        if(operacion==1){
            rbCredito.setEnabled(false);
            rbCreditoEntrega.setEnabled(false);
        }else if(operacion==2){
            rbContado.setEnabled(false);
            rbCredito.requestFocus();
        }
        
        // Aspas simples duplicadas para não quebrar o literal SQL
        String cedula = ut.trim(cliente);
        // The client row is used only for cli_vendedor, which decides the entry addVendedor
        // preselects.
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_vendedor,cli_contribuyente, "
                + "trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, "
                + "cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"
                + (cedula == null ? null : cedula.replace("'", "''"))+"'");
        addVendedor(cli.getVendedor());
    }

    /**
     * Converts a guarani amount into currency m by dividing by that currency's rate from a fresh
     * DAOCotizacion.consultar() call. With m 0 the amount comes back unchanged, and codes outside
     * 0-4 return 0. Example: 350000 at a dollar sale rate of 7000 gives 50. Dollars use the sale
     * rate when moneda is 0 and the purchase rate otherwise; the other currencies always use their
     * sale rate.
     */
    public double aCambio(double valorg, int m) {
        // valorg->valor a cambio
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (m == 0) {
            resul = valorg;
        };
        if (m == 1) {
            if (moneda == 0) {
                resul = valorg / cotizacion.getDolarventa();
            } else {
                resul = valorg / cotizacion.getDolarcompra();
            };
        };
        if (m == 2) {
            resul = valorg / cotizacion.getRealventa();
        };
        if (m == 3) {
            resul = valorg / cotizacion.getPesoventa();
        };
        if (m == 4) {
            resul = valorg / cotizacion.getEuroventa();
        };
        return resul;
    }

    /**
     * The inverse of aCambio: multiplies an amount in the given currency by its rate to get
     * guaranies. Codes follow the same scheme (0 guarani, 1 dollar, 2 real, 3 peso, 4 euro), and
     * unknown codes give 0. Example: 10 dollars at a rate of 7000 give 70000. Rates are read again
     * on every call.
     */
    public double aGuarani(double valorg, int monedaoringen) {
        //valorg -> valor aguaranies  monedaoringen -> de donde vienen
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (monedaoringen == 0) {
            resul = valorg;
        }
        if (monedaoringen == 1) {
            if (moneda == 0) {
                resul = valorg * cotizacion.getDolarventa();
            } else {
                resul = valorg * cotizacion.getDolarcompra();
            };
        };
        if (monedaoringen == 2) {
            resul = valorg * cotizacion.getRealventa();
        };
        if (monedaoringen == 3) {
            resul = valorg * cotizacion.getPesoventa();
        };
        if (monedaoringen == 4) {
            resul = valorg * cotizacion.getEuroventa();
        };
        return resul;
    }

    /**
     * Carga los valores del Objeto PagoventaVO
     */
    private void cargaPago() {

        // ---- Carga valores al Objeto de Pagoventa
        pago = new PagoventaVO();
        // The payment is linked to the sale through the sale number that lPago received.
        pago.setNroperacion(numventap);
        // The new code is the last stored code plus one, for example 41 becomes 42. InsertarEgreso
        // and the cheques use this code as their reference.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);

        //-- Parte de Control
        pago.setFecha(fechaPago);
        pago.setHora(ut.getHora());

        // The operation type is 1, 2 or 3 according to the selected radio. With pre-contado
        // selected none of these match, and the value PagoventaVO starts with is kept.
        if (rbContado.isSelected()) {
            pago.setTipooperacion(1);
        }
        if (rbCredito.isSelected()) {
            pago.setTipooperacion(2);
        }
        if (rbCreditoEntrega.isSelected()) {
            pago.setTipooperacion(3);
        }

        // Parses the card code from 'code - description'. This runs even when no card was used, so
        // the combo needs a selected item whose text starts with a number.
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
        pago.getCliente().setCedula(clientep);

        //Cargar segun ComboBox
        if (cmbVendedor.getItemCount() > 0) {
            String ven = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
            String[] tempv = ven.split(" - ");
            vendedorp = Integer.parseInt(tempv[0]);
        } else {
            vendedorp = 0;
        }

        pago.setVendedor(vendedorp);
        pago.setUsuario(usuariop);

        // The till is identified by the machine name that ut.nombrePC returns.
        pago.setCaja(ut.nombrePC());

        // ----- Establece el total a pagar
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText())); // Total a Pagar en guaranies
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));

        // -- Saldo Recibido
        if (!rbContado.isSelected()) // Si no se tilda contado
        {
            // For a sale not marked contado, this sets total and saldo to 0, redraws the guarani
            // collected label as 0 and recomputes the missing amounts. The received guarani amount
            // and the missing amount stored below therefore come out as 0. It also rebuilds the
            // vendor combo, after vendedorp was already taken.
            lPago(0.00, usuariop, numventap, clientep, tipoventa, fechaPago);
        }

        // The received amounts come from the collected labels, in guaranies and converted.
        pago.setMontoreci(ut.cambNumero(lbSaldoguarani.getText())); // Saldo recibido en GS
        pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
        pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
        pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
        pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));

        // -- Saldo Faltante
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText())); // Faltante Acumulado GS

        // -- Vuelto Entregado
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText())); // Vuelto GS

        // ----- Cargar CotizacionVO
        pago.setCotizaciondia(new CotizacionVO());
        // The stored rates come from ut's getters, not from the DAOCotizacion object that the
        // conversions above use.
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());

        // ----- Parte de la Caja
        // ------ Efectivo
        if (cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
            pago.setEfectivo(0);
        }
        // totalefectivo is in guaranies, while the per-currency values are parsed from the amount
        // fields in their own currency.
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));

        // The currency code is 1 guarani to 4 peso for the first positive cash amount, and 5
        // otherwise. The cheque, credit card, debit card and vehicle blocks below each repeat this
        // test on their own amounts and set the code again.
        if (pago.getToteguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotedolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotereal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotepeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ Cheque
        if (cbCheque.isSelected()) {
            pago.setCheque(1);
        } else {
            pago.setCheque(0);
        }

        // totalcheque holds the guarani sum that calculaC* built from the amounts
        // habilitaCheque(List) wrote into the fields.
        pago.setTotalcheque(totalcheque);

        pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));

        if (pago.getTotcguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotcdolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ Tarjeta de Credito
        if (cbTcredito.isSelected()) {
            pago.setTcredito(1);
        } else {
            pago.setTcredito(0);
        }

        tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());

        // totaltcredito holds the guarani sum of the credit card amounts, and the per-currency
        // values are raw field amounts.
        pago.setTotaltcredito(totaltcredito);
        pago.setTottcguarani(ut.cambNumero(txtDtcreguarani.getText()));
        pago.setTottcdolar(ut.cambNumero(txtDtcredolar.getText()));
        pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
        pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
        pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));

        if (pago.getTottcguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottcdolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ Tarjeta Debito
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

        if (pago.getTottdguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottddolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottdreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottdpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ NCD
        if (cbNota.isSelected()) {
            pago.setNota(1);
        } else {
            pago.setNota(0);
        }

        // totalnota holds the guarani sum of the vehicle amounts.
        pago.setTotalnota(totalnota);

        pago.setTotnguarani(ut.cambNumero(txtVehiculoguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtVehiculodolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtVehiculoreal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtVehiculopeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtVehiculoeuro.getText()));

        if (pago.getTotnguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotndolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotnreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotnpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // Borrado 0 marks the payment as active when it is stored.
        pago.setBorrado(0);

        // The change handed over in each currency. InsertarEgreso nets these against the cash
        // amounts.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));

        // The deposit comes from the configuration loaded when the dialog was built.
        pago.setPven_deposito(conf.getPc_deposito());

        // Seña
        if (cbSeña.isSelected()) {
            pago.setSena(1);
        } else {
            pago.setSena(0);
        }
        // The down-payment amounts are stored in their own currencies whether or not the checkbox
        // is ticked; the flag above records the box.
        pago.setSenaguarani(ut.cambNumero(txtDefectivoguarani1.getText()));
        pago.setSenadolar(ut.cambNumero(txtDefectivodolar1.getText()));
        pago.setSenareal(ut.cambNumero(txtDefectivoreal1.getText()));
        pago.setSenapeso(ut.cambNumero(txtDefectivopeso1.getText()));
        pago.setSenaeuro(ut.cambNumero(txtDefectivoeuro1.getText()));

        // Only contado sales write cash-book rows, keyed by the payment code computed above. This
        // happens inside cargaPago, before GrabaPago calls DAOPagoventa.alta.
        if (rbContado.isSelected()) {
            InsertarEgreso(pago);
        };

    } // Fin del Metodo

    // Carga los datos del pago en dolares
    private void cargaPagoDolar() {
        pago = new PagoventaVO();
        pago.setNroperacion(numventap);
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(fechaPago);
        pago.setHora(ut.getHora());
        if (rbContado.isSelected()) {
            pago.setTipooperacion(1);
        }
        if (rbCredito.isSelected()) {
            pago.setTipooperacion(2);
        }
        if (rbCreditoEntrega.isSelected()) {
            pago.setTipooperacion(3);
        }
        String tip = (String) cmbTcredito
                .getItemAt(cmbTcredito.getSelectedIndex());
        String[] temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(clientep);
        // Vendedor
        if (cmbVendedor.getItemCount() > 0) {
            String ven = (String) cmbVendedor.getItemAt(cmbVendedor
                    .getSelectedIndex());
            String[] tempv = ven.split(" - ");
            vendedorp = Integer.parseInt(tempv[0]);
        } else {
            vendedorp = 0;
        }
        pago.setVendedor(vendedorp);
        pago.setUsuario(usuariop);
        pago.setCaja(ut.nombrePC());
        pago.setTotalgs(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotald(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        if (!rbContado.isSelected()) {
            lPago(0.0, usuariop, numventap, clientep, tipoventa, fechaPago);
        }
        pago.setMontoreci(ut.cambNumero(lbSaldodolar.getText()));
        pago.setMontorecid(ut.cambNumero(lbSaldoguarani.getText()));
        pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
        pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
        pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Efectivo
        if (cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
            pago.setEfectivo(0);
        }
        if (rbContado.isSelected()) {
            pago.setTotalefectivo(totalefectivo);
            pago.setToteguarani(ut.cambNumero(txtDefectivodolar.getText()));
            pago.setTotedolar(ut.cambNumero(txtDefectivoguarani.getText()));
            pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
            pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
            pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
            // Actualiza moneda
            if (pago.getToteguarani() > 0) {
                pago.setMoneda(2);
            } else if (pago.getTotedolar() > 0) {
                pago.setMoneda(1);
            } else if (pago.getTotereal() > 0) {
                pago.setMoneda(3);
            } else if (pago.getTotepeso() > 0) {
                pago.setMoneda(4);
            } else {
                pago.setMoneda(5);
            }
        }
        // Cheque
        if (cbCheque.isSelected()) {
            pago.setCheque(1);
        } else {
            pago.setCheque(0);
        }
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
        // Actualiza moneda
        if (pago.getTotcguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotcdolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // Tarjeta de Credito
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
        pago.setTottcguarani(ut.cambNumero(txtDtcredolar.getText()));
        pago.setTottcdolar(ut.cambNumero(txtDtcreguarani.getText()));
        pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
        pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
        pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));
        // Actualiza moneda
        if (pago.getTottcguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottcdolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // Tarjeta Debito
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
        pago.setTottdguarani(ut.cambNumero(txtDtdebdolar.getText()));
        pago.setTottddolar(ut.cambNumero(txtDtdebguarani.getText()));
        pago.setTottdreal(ut.cambNumero(txtDtdebreal.getText()));
        pago.setTottdpeso(ut.cambNumero(txtDtdebpeso.getText()));
        pago.setTottdeuro(ut.cambNumero(txtDtdebeuro.getText()));
        // Actualiza moneda
        if (pago.getTottdguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottddolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottdreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottdpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // Nota
        if (cbNota.isSelected()) {
            pago.setNota(1);
        } else {
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtVehiculodolar.getText()));
        pago.setTotndolar(ut.cambNumero(txtVehiculoguarani.getText()));
        pago.setTotnreal(ut.cambNumero(txtVehiculoreal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtVehiculopeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtVehiculoeuro.getText()));
        // Actualiza moneda
        if (pago.getTotnguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotndolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotnreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotnpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setPven_deposito(conf.getPc_deposito());

    }

    /**
     * This dialog does nothing when ventaCre is called on it.
     */
    @Override
    public void ventaCre(double total, double entregado, String cliente,
            int numventa, int tipoperacion) {
    }

    /**
     * After the user confirms, routes by the selected radio. Contado and pre-contado store the
     * payment directly. Crédito and crédito con entrega check the client and the credit limit and
     * then open FormVentaCredito. Any failed check only shows a message and leaves the dialog
     * open. Without confirmation nothing happens.
     */
    private void confirmaPago() {
        DialogoAviso d = new DialogoAviso(this, true,
                "Desea Confirmar venta?");
        d.show();

        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            // The client data feeds only the name and credit limit in the over-limit messages. The
            // cedula is trimmed and its single quotes are doubled before it goes into the SQL
            // text.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_credit, " + "cli_vendedor," + "cli_contribuyente, "
                    + "trim(cli_apelli)cli_apelli, "
                    + "trim(cli_nombre)cli_nombre, " + "trim(cli_ruc)cli_ruc, "
                    + "cli_dv, trim(cli_direc)cli_direc, "
                    + "trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"
                    + ut.trim(clientep).replace("'", "''") + "'");

            // The available credit is the limit minus balance and open advances, and 0 when the
            // lookup fails.
            double saldocredito = recSaldoAdelanto(clientep);
            if (rbContado.isSelected()) {
                // Both sides go through cambDecimal and back, so they are compared as displayed. A
                // saldo that shows the same as total counts as paid in full.
                if (ut.cambNumero(ut.cambDecimal(saldo)) >= ut
                        .cambNumero(ut.cambDecimal(total))) {
                    // tipoventa is set before GrabaPago, which reports it to the owner.
                    tipoventa = 1;
                    GrabaPago(0);
                } else {
                    JOptionPane
                            .showMessageDialog(null,
                                    "Favor introducir valor total de venta contado!!!");
                }
            }
            if (rbContado1.isSelected()) {
                if (ut.cambNumero(ut.cambDecimal(saldo)) >= ut
                        .cambNumero(ut.cambDecimal(total))) {
                    // Pre-contado is reported as sale type 9 and stored through GrabaPago2.
                    tipoventa = 9;
                    GrabaPago2(0);
                } else {
                    JOptionPane
                            .showMessageDialog(null,
                                    "Favor introducir valor total de venta contado!!!");
                }
            }
            if (rbCredito.isSelected()) {
                // The client with cedula '1' is refused credit with the occasional-client message.
                if (!ut.trim(clientep).equals("1")) {
                    // Credit is allowed when the available credit covers the whole total, or when
                    // pc_controlalimite is 1. Example: 800000 available against a total of 1000000
                    // is refused unless that flag is set.
                    if (saldocredito >= total
                            || conf.getPc_controlalimite() == 1) {
                        tipoventa = 2;
                        FormVentaCredito credito = new FormVentaCredito(this, true);
                        credito.setUsuario(usuariop);
                        FormVentaCredito.setMoneda(moneda);
                        // Total and saldo are converted into moneda before being handed over. With
                        // moneda 0, aCambio returns them unchanged in guaranies.
                        credito.ventaCre(aCambio(total, moneda), aCambio(saldo, moneda), clientep, numventap, 0);
                        credito.setVisible(true);

                    } else {
                        JOptionPane.showMessageDialog(null, "El cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n a sobrepasado limite de credito. \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(saldocredito));
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Nose puede dar venta credito a cliente ocasional!!!");
                }
            }

            if (rbCreditoEntrega.isSelected()) {
                if (!ut.trim(clientep).equals("1")) {
                    // A credit sale with delivery needs a collected amount that is positive and
                    // strictly below total. Paying the full total has to go through contado
                    // instead.
                    if (ut.cambNumero(ut.cambDecimal(saldo)) > 0) {
                        if (ut.cambNumero(ut.cambDecimal(saldo)) < total) {
                            // Only the unpaid part has to fit the credit limit. Example: total
                            // 1000000 with 300000 collected needs 700000 available, unless
                            // pc_controlalimite is 1.
                            if (saldocredito >= ut.cambNumero(ut
                                    .cambDecimal(total - saldo))
                                    || conf.getPc_controlalimite() == 1) {
                                tipoventa = 3;
                                FormVentaCredito credito = new FormVentaCredito(this, true);
                                // The down-payment amounts are forwarded per currency to
                                // FormVentaCredito through setSena.
                                double gua = ut.cambNumero(txtDefectivoguarani1.getText());
                                double dol = ut.cambNumero(txtDefectivodolar1.getText());
                                double rea = ut.cambNumero(txtDefectivoreal1.getText());
                                double pes = ut.cambNumero(txtDefectivopeso1.getText());
                                double eur = ut.cambNumero(txtDefectivoeuro1.getText());
                                ut.cambNumero(txtVehiculoguarani.getText());
                                ut.cambNumero(txtVehiculodolar.getText());
                                ut.cambNumero(txtVehiculoreal.getText());
                                ut.cambNumero(txtVehiculopeso.getText());
                                ut.cambNumero(txtVehiculoeuro.getText());
                                FormVentaCredito.setMoneda(moneda);
                                credito.setSena(gua, dol, rea, pes, eur);
                                credito.ventaCre(aCambio(total, moneda), aCambio(saldo, moneda), clientep, numventap, 0);
                                credito.setVisible(true);
                            } else {
                                JOptionPane.showMessageDialog(null, "El cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n a sobrepasado limite de credito. \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(saldocredito));
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, "Entrega pasa a total de la venta!!!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor introducir entrega de venta credito con entrega!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Nose puede dar venta credito a cliente ocasional!!!");
                }
            }
        }
    }

    /**
     * Metodo para grabar el Pago!!!!!
     */
    public void GrabaPago2(int numcred) {
        try {
            // The received amount and the change are read before cargaPago, because cargaPago
            // calls lPago(0.0, ...) for any sale not marked contado, and pre-contado is such a
            // sale. That call rewrites the collected label to 0.
            double entrega = ut.cambNumero(lbSaldoguarani.getText());
            double vuelto = ut.cambNumero(txtVefectivoguarani.getText());
            cargaPago();
            try {
                // The cash amounts per currency go to FormVentaDist.pasarFaltante. Any exception
                // there is ignored so the flow continues.
                FormVentaDist.pasarFaltante(pago.getToteguarani(), pago.getTotedolar(), pago.getTotereal(), pago.getTotepeso(), pago.getToteeuro());
            } catch (Exception e) {
                
            }
            // With cheques, a second PagoventaVO is built from scratch and replaces the one from
            // cargaPago. It holds only the sale number, a new code, operation type 1, client,
            // vendor, card codes, cheque amounts and rates.
            if (cheques != null && pago.getCheque() == 1) {
                pago = new PagoventaVO();
                pago.setNroperacion(numventap);
                pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
                pago.setFecha(fechaPago);
                pago.setHora(ut.getHora());
                pago.setTipooperacion(1);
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
                pago.getCliente().setCedula(clientep);
                // Vendedor
                if (cmbVendedor.getItemCount() > 0) {
                    String ven = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] tempv = ven.split(" - ");
                    vendedorp = Integer.parseInt(tempv[0]);
                } else {
                    vendedorp = 0;
                }
                pago.setVendedor(vendedorp);
                pago.setUsuario(usuariop);
                pago.setCaja(ut.nombrePC());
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
                pago.setCotizaciondia(new CotizacionVO());
                pago.getCotizaciondia().setDolarventa(ut.getDolar());
                pago.getCotizaciondia().setRealventa(ut.getReal());
                pago.getCotizaciondia().setPesoventa(ut.getPeso());
                pago.getCotizaciondia().setEuroventa(ut.getEuro());
                // Actualiza moneda
                if (pago.getTotcguarani() > 0) {
                    pago.setMoneda(1);
                } else if (pago.getTotcdolar() > 0) {
                    pago.setMoneda(2);
                } else if (pago.getTotcreal() > 0) {
                    pago.setMoneda(3);
                } else if (pago.getTotcpeso() > 0) {
                    pago.setMoneda(4);
                } else {
                    pago.setMoneda(5);
                }
                // The payment is stored before the cheques so that each cheque can carry its code
                // as the operation number. If it cannot be stored, the sale is not confirmed.
                if (!DAOPagoventa.alta(pago)) {
                    return;
                }

                // Each cheque gets the user, the stored payment code as its operation number and
                // the client cedula before DAOChequereci.abmCheque.
                for (int i = 0; i < cheques.size(); i++) {
                    ChequeVO cheque = cheques.get(i);
                    cheque.setUsuario(pago.getUsuario());
                    cheque.setNumoperacion(pago.getCodigo());
                    cheque.setCodpersona(clientep);
                    DAOChequereci.abmCheque(cheque);
                }
            }
            // legal is always 1 in this path and is passed to the owner.
            int legal = 1;

            // LLAMA AL METODO PARA PRESENTAR DATOS EN CADA FORMULARIO!!!!
            ((InterfaceVenta) getOwner()).confirmaVenta(tipoventa, usuariop, vendedorp, vuelto, entrega, legal);
            // The dialog is disposed only after the owner has been told, and only if no exception
            // was thrown.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    //GRABA LOS PAGOS RECIBIDOS
    @Override
    public void GrabaPago(int numcred) {
        // Stores the payment built by cargaPago, which for contado sales has already written the
        // cash-book rows, and then stores its cheques. If DAOPagoventa.alta fails, the method
        // returns without telling the owner.
        try {
            // The owner receives these as entrega and vuelto through confirmaVenta.
            double entrega = ut.cambNumero(lbSaldoguarani.getText());
            double vuelto = ut.cambNumero(txtVefectivoguarani.getText());
            cargaPago();
            if (DAOPagoventa.alta(pago)) {

                // Cheques are stored only when the cheque box is ticked and AbmChequereci returned
                // a list. Each gets the new payment code as its operation number.
                if (cheques != null && pago.getCheque() == 1) {
                    for (int i = 0; i < cheques.size(); i++) {
                        ChequeVO cheque = cheques.get(i);
                        cheque.setUsuario(pago.getUsuario());
                        cheque.setNumoperacion(pago.getCodigo());
                        cheque.setCodpersona(clientep);
                        DAOChequereci.abmCheque(cheque);
                    }
                }
            } else {
                return;
            }
            // confirmaVenta runs only once the payment is stored; when DAOPagoventa.alta fails
            // (it has shown the error), the sale is not confirmed and the dialog stays open.
            int legal = 1;
            ((InterfaceVenta) getOwner()).confirmaVenta(tipoventa, usuariop, vendedorp, vuelto, entrega, legal);

            this.dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());

        }
    }

    /**
     * This dialog does nothing when confirmaVenta is called on it; GrabaPago and GrabaPago2 call
     * the owner's confirmaVenta instead.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
    }

    /**
     * InterfaceCheque callback with the cheques entered in AbmChequereci. A non-null list is kept
     * and ticks the box, and null clears both. Each cheque's amount is added to the field for its
     * currency code (1 guarani, 2 dollar, 3 real, 4 peso, 5 euro) on top of what the field already
     * shows, and other codes are skipped. Example: fields at 0,00 and cheques of 100000 and 50000
     * in guaranies give 150000.
     */
    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {
        if (cheque != null) {
            this.cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            this.cheques = null;
            cbCheque.setSelected(false);
        }
        if (cbCheque.isSelected()) {
            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque1 = cheques.get(i);

                // Cheque currency codes run 1-5, unlike the 0-4 codes of aGuarani.
                if (cheque1.getMoneda() == 1) {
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
            // The fields are disabled without clearing them, so the totals cannot be edited by
            // hand. Each currency is then recalculated so saldo and totalcheque take in the new
            // amounts.
            habilitaCheque(false, 0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        } else {
            // A null list clears the cheque fields and removes their amounts from saldo.
            habilitaCheque(false, 1);
        }

    }

    private void addVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        // Without a default vendor the list is the same, just without a preselection.
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            cmbVendedor.addItem("SELECCIONE VENDEDOR");
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    // el primer elemento del combo es el encabezado
                    index = i + 1;
                }
            }
            // index stays 0, the header, when the code is not among the employees.
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            cmbVendedor.addItem("SELECCIONE VENDEDOR");
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
        cmbVendedor.setEnabled(true);
    }

    private void cmbMoneda() {
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";
            if (moneda == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (moneda == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (moneda == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (moneda == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (moneda == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            this.lbMoneda1Total.setText("TOTAL " + moneda1);
            this.lbMoneda2Total.setText("TOTAL " + moneda2);
            this.lbMoneda3Total.setText("TOTAL " + moneda3);
            this.lbMoneda4Total.setText("TOTAL " + moneda4);
            this.lbMoneda5Total.setText("TOTAL " + moneda5);
            this.lbMoneda1Cobrado.setText("TOTAL " + moneda1);
            this.lbMoneda2Cobrado.setText("TOTAL " + moneda2);
            this.lbMoneda3Cobrado.setText("TOTAL " + moneda3);
            this.lbMoneda4Cobrado.setText("TOTAL " + moneda4);
            this.lbMoneda5Cobrado.setText("TOTAL " + moneda5);
            this.lbMoneda1Efectivo.setText(moneda1);
            this.lbMoneda2Efectivo.setText(moneda2);
            this.lbMoneda3Efectivo.setText(moneda3);
            this.lbMoneda4Efectivo.setText(moneda4);
            this.lbMoneda5Efectivo.setText(moneda5);
            this.lbMoneda1Cheque.setText(moneda1);
            this.lbMoneda2Cheque.setText(moneda2);
            this.lbMoneda3Cheque.setText(moneda3);
            this.lbMoneda4Cheque.setText(moneda4);
            this.lbMoneda5Cheque.setText(moneda5);
            this.lbMoneda1Tcredito.setText(moneda1);
            this.lbMoneda2Tcredito.setText(moneda2);
            this.lbMoneda3Tcredito.setText(moneda3);
            this.lbMoneda4Tcredito.setText(moneda4);
            this.lbMoneda5Tcredito.setText(moneda5);
            this.lbMoneda1Tdebito.setText(moneda1);
            this.lbMoneda2Tdebito.setText(moneda2);
            this.lbMoneda3Tdebito.setText(moneda3);
            this.lbMoneda4Tdebito.setText(moneda4);
            this.lbMoneda5Tdebito.setText(moneda5);
            this.lbMoneda1Ncredito.setText(moneda1);
            this.lbMoneda2Ncredito.setText(moneda2);
            this.lbMoneda3Ncredito.setText(moneda3);
            this.lbMoneda4Ncredito.setText(moneda4);
            this.lbMoneda5Ncredito.setText(moneda5);
            this.lbMoneda1Vuelto.setText(moneda1);
            this.lbMoneda2Vuelto.setText(moneda2);
            this.lbMoneda3Vuelto.setText(moneda3);
            this.lbMoneda4Vuelto.setText(moneda4);
            this.lbMoneda5Vuelto.setText(moneda5);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Stores the currency code on ut and here. In this class it changes the dollar rate in aCambio
     * and aGuarani and is passed to FormVentaCredito, so set it before lPago if the totals are to
     * use it.
     */
    public void setMoneda(int moneda) {
        ut.setDefMoneda(moneda);
        this.moneda = moneda;
    }

    /**
     * Available credit for a cedula: cli_credit minus the sum of cli_sal and the unliquidated,
     * undeleted advances of the employee with the same cedula. Example: limit 5000000, balance
     * 2000000 and advances 500000 give 2500000. No client row gives 0, and any exception shows a
     * message and returns 0, which refuses credit unless pc_controlalimite is 1.
     */
    private double recSaldoAdelanto(String cedula) {
        try {
            double limite = 0;
            Connection conn = Conexion.conectar();
            // coalesce turns no matching employee or no advances into 0, so such a client has only
            // cli_sal subtracted.
            String sql = "select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }

            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular saldo .! " + e);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 'nombre apellido' for the cedula, with both trimmed in SQL. It is empty when no row
     * matches or the query fails. InsertarEgreso uses it for the cash-book descriptions.
     */
    private String nombreCliente(String cedula) {
        try {
            String nombre = "";
            Connection conn = Conexion.conectar();
            String sql = "select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre from clientes where trim(cli_cedula) = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cedula));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                nombre = rs.getString("cli_nombre").trim() + " " + rs.getString("cli_apelli");
            }
            rs.close();
            ps.close();
            conn.close();
            return nombre;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Validates before confirming. The vendor combo must not be on its header, and every vehicle
     * field that does not read exactly '0,00' needs its static vehicle string to be set. Each
     * check that runs assigns volver, and a failing check shows a message and moves focus to its
     * field.
     */
    private boolean todo() {
        boolean volver = true;
        // Index 0 is the header that addVendedor inserts.
        if (cmbVendedor.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(null, "Seleccione el vendedor");
            volver = false;

        } else {
            volver = true;
        }
        // The comparison is on the exact text; focus loss turns a blank field into 0,00.
        if (!txtVehiculoguarani.getText().equals("0,00")) {
            if (vehiculoguarani.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en guarani");
                txtVehiculoguarani.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }

        if (!txtVehiculodolar.getText().equals("0,00")) {
            if (vehiculodolar.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en dolar");
                txtVehiculodolar.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        if (!txtVehiculoreal.getText().equals("0,00")) {
            if (vehiculoreal.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en real");
                txtVehiculoreal.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        if (!txtVehiculopeso.getText().equals("0,00")) {
            if (vehiculopeso.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en peso");
                txtVehiculopeso.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        if (!txtVehiculoeuro.getText().equals("0,00")) {
            if (vehiculoeuro.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en euro");
                txtVehiculoeuro.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        return volver;
    }

    /**
     * Writes cash-book rows for a contado payment, one per currency: cash entered minus change
     * handed over in that currency. A positive net goes in as 'COBRO' in the first amount
     * argument, a negative net as 'VUELTO' with its absolute value in the second, and zero writes
     * nothing. Example: 20 dollars paid and 30000 guaranies returned give dollar income 20 and
     * guarani outgoing 30000. Currency codes run 1 guarani to 5 euro.
     */
    private void InsertarEgreso(PagoventaVO pago) {
        String nombre = nombreCliente(pago.getCliente().getCedula());

        double guarani = pago.getToteguarani() - pago.getTotvueguarani();
        double dolar = pago.getTotedolar() - pago.getTotvuedolar();
        double real = pago.getTotereal() - pago.getTotvuereal();
        double peso = pago.getTotepeso() - pago.getTotvuepeso();
        double euro = pago.getToteeuro() - pago.getTotvueeuro();

        // Nothing is written unless the cash box was ticked, even if the change fields hold
        // values.
        if (pago.getEfectivo() == 1) {

            // Each row carries the payment code, the user from lPago and fechaPago rather than
            // today's date.
            if (guarani > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 1, guarani, 0, usuariop, fechaPago);
            } else if (guarani < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 1, 0, guarani * -1, usuariop, fechaPago);
            }


            if (dolar > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 2, dolar, 0, usuariop, fechaPago);
            } else if (dolar < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 2, 0, dolar * -1, usuariop, fechaPago);
            }


            if (real > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 3, real, 0, usuariop, fechaPago);
            } else if (real < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 3, 0, real * -1, usuariop, fechaPago);
            }


            if (peso > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 4, peso, 0, usuariop, fechaPago);
            } else if (peso < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 4, 0, peso * -1, usuariop, fechaPago);
            }

            if (euro > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 5, euro, 0, usuariop, fechaPago);
            } else if (euro < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 5, 0, euro * -1, usuariop, fechaPago);
            }
        }
    }
}
