/*
 * Builds a payment-collection window. It has a tabbed pane of payment methods (cash, cheque,
 * credit card, debit card, credit note) plus a change tab. Each method tab is a five-currency
 * grid: a read-only debt balance column, an editable amount column and a read-only change column,
 * with a total below. Side panels show per-currency debt, amounts delivered and exempted amounts,
 * next to an interest figure, an internal receipt number, the save, cancel and exit buttons, and a
 * collector combo box. Every interactive component forwards its events to a named handler method
 * on this class. initComponents must run before any of these fields is touched, because it is
 * where they are created.
 */
package View;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import Model.ChequeVO;
import Util.utGen;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.InteresVO;
import Model.PanControlVO;
import Util.DialogoAviso;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import Controler.DAOTargeta;
import Model.TargetaVO;
import Controler.DAOPagoventa;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Controler.DAOChequereci;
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
import Util.ImpNotadis;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.ReportRecibo1copia;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import jdbc.DB;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import formularios.FormSena;

/**
 * As a JDialog this is its own top-level window. It declares the three Util interfaces, so any
 * abstract methods they carry must be implemented by this class or inherited by it.
 */
public class FormCobrocliente1 extends javax.swing.JDialog  implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

  /**
   * The lbMonedaN<Tab> labels caption currency row N in one panel. From the text set in
   * initComponents, N is 1 for guaranies, 2 for dolar, 3 for real, 4 for peso and 5 for euro, in
   * every tab and side panel. So lbMoneda3Cheque is the REAL row caption of the cheque tab.
   */
  private JLabel lbExoneradopeso;
  /**
   * Value label in the interest panel (jPanel4). It starts as 0,00 and uses its own background
   * colour, a slightly different blue from the other value labels.
   */
  private JLabel lbInteres;
  private JLabel lbMoneda1Cheque;
  private JLabel lbMoneda1Tcredito;
  private JLabel lbMoneda1Tdebito;
  /**
   * lbMonedaNTotal labels are the left-hand captions of the DEUDA panel (jPanel3), each sitting at
   * the same y as the lbTotal* value label for that currency.
   */
  private JLabel lbMoneda1Total;
  private JLabel lbMoneda1Vuelto;
  private JLabel lbMoneda2Cheque;
  private JLabel lbMoneda2Tcredito;
  private JLabel lbMoneda2Tdebito;
  private JLabel lbMoneda2Total;
  private JLabel lbMoneda2Vuelto;
  private JLabel lbMoneda3Cheque;
  private JLabel lbMoneda3Tcredito;
  private JLabel lbMoneda3Tdebito;
  private JLabel lbMoneda3Total;
  private JLabel lbMoneda3Vuelto;
  private JLabel lbMoneda4Cheque;
  private JLabel lbMoneda4Tcredito;
  private JLabel lbMoneda4Tdebito;
  private JLabel lbMoneda4Total;
  private JLabel lbMoneda4Vuelto;
  private JLabel lbMoneda5Cheque;
  private JLabel lbMoneda5Tcredito;
  private JLabel lbMoneda5Tdebito;
  private JLabel lbMoneda5Total;
  private JLabel lbMoneda5Vuelto;
  /**
   * Despite the name, the lbSaldo* labels sit in the ENTREGA panel (jPanel5) beside the
   * lbMonedaNCobrado captions. They are not under the SALDO DE DEUDA column headers of the tabs.
   */
  private JLabel lbSaldodolar;
  private JLabel lbSaldoeuro;
  private JLabel lbSaldoguarani;
  private JLabel lbSaldopeso;
  private JLabel lbSaldoreal;
  /**
   * Placed in the NOTA CRÉDITO tab as that tab's TOTAL value, at the same spot the other tabs use
   * for their own totals.
   */
  private JLabel lbTotalBoleta;
  /**
   * Per-tab totals for the two card tabs, both right-aligned at (460, 290), under the VUELTO
   * column.
   */
  private JLabel lbTotalTargetaCre;
  private JLabel lbTotalTargetaDeb;
  /**
   * TOTAL value of the cheque tab, laid out like lbTotalTargetaCre.
   */
  private JLabel lbTotalcheque;
  /**
   * Dolar value label of the DEUDA panel. Unlike lbTotalguarani, which starts as 0,00, this and
   * the real, peso and euro labels start with the text TOTAL A PAGAR. Code reading them as numbers
   * before they are set would meet non-numeric text.
   */
  private JLabel lbTotaldolar;
  /**
   * Cash tab total. It is the only tab total placed at y=293 instead of 290.
   */
  private JLabel lbTotalefectivo;
  private JLabel lbTotaleuro;
  private JLabel lbTotalguarani;
  private JLabel lbTotalpeso;
  private JLabel lbTotalreal;
    
    /**
     * The jLabel* fields are fixed captions and column headers. Their numbers have gaps, and
     * initComponents only sets their font, text and position, so a number says nothing about which
     * panel a label is in.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel4;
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
    /**
     * jPanel1 holds EXONERADO, jPanel2 the three buttons, jPanel3 DEUDA, jPanel4 the interest
     * figure and jPanel5 ENTREGA. Each is placed straight on the content pane.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    /**
     * Internal receipt number entry. It starts with the text 0, is centred, and sends focus gained
     * and lost events to its two handlers.
     */
    private javax.swing.JTextField jTextFieldNumerorecibointerno;
    /**
     * Exempted-amount value labels in jPanel1. The guarani one starts as 0,00 in a larger font;
     * the others start with the text TOTAL A PAGAR.
     */
    private javax.swing.JLabel lbExoneradodolar;
    private javax.swing.JLabel lbExoneradoeuro;
    /**
     * ini writes into these labels exactly the values it writes into the matching lbSaldo labels.
     */
    private JLabel lbExoneradoguarani;
    private javax.swing.JLabel lbExoneradoreal;
    /**
     * Row captions for the ENTREGA panel (Cobrado), the cash tab, the EXONERADO panel and the
     * credit-note tab, using the same currency numbering as above.
     */
    private javax.swing.JLabel lbMoneda1Cobrado;
    private javax.swing.JLabel lbMoneda1Efectivo;
    private javax.swing.JLabel lbMoneda1Exonerado;
    private javax.swing.JLabel lbMoneda1Ncredito;
    private javax.swing.JLabel lbMoneda2Cobrado;
    private javax.swing.JLabel lbMoneda2Efectivo;
    private javax.swing.JLabel lbMoneda2Exonerado;
    private javax.swing.JLabel lbMoneda2Ncredito;
    private javax.swing.JLabel lbMoneda3Cobrado;
    private javax.swing.JLabel lbMoneda3Efectivo;
    private javax.swing.JLabel lbMoneda3Exonerado;
    private javax.swing.JLabel lbMoneda3Ncredito;
    private javax.swing.JLabel lbMoneda4Cobrado;
    private javax.swing.JLabel lbMoneda4Efectivo;
    private javax.swing.JLabel lbMoneda4Exonerado;
    private javax.swing.JLabel lbMoneda4Ncredito;
    private javax.swing.JLabel lbMoneda5Cobrado;
    private javax.swing.JLabel lbMoneda5Efectivo;
    private javax.swing.JLabel lbMoneda5Exonerado;
    private javax.swing.JLabel lbMoneda5Ncredito;

    /**
     * Builds the whole dialog. All components are constructed first; each is then configured,
     * given listeners and added to its panel at fixed pixel positions. Each finished panel is
     * added as a tab or straight to the content pane. The tabs go in in a fixed order that sets
     * their indexes, and the window is sized and centred last. Until this runs, every component
     * field is null.
     */
    /**
     * As FormCobroVenta: the card combos are filled before payment starts disabled. The owner is a
     * Window, so the collection dialogs (JDialogs) and a frame can both own it; the owner gets the
     * InterfaceCobroCliente / InterfaceCobrocred callbacks.
     */
    public FormCobrocliente1(java.awt.Window parent, boolean modal) {
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        cargaCombos();
        habilitaPago(false, 1);
    }

    private void initComponents() {

        // All components are created before any is configured, so later code adding one to another
        // never sees a null. A component configured before it exists would throw a
        // NullPointerException.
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
        cmbTcredito = new javax.swing.JComboBox<>();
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
        cmbTdebito = new javax.swing.JComboBox<>();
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
        jTextFieldNumerorecibointerno = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cmbCobrador = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();

        // Closing the window releases the dialog's resources instead of merely hiding it, and does
        // not end the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires once, the first time the window is shown, so formWindowOpened does
        // not run again if the dialog is hidden and shown again.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
      
        });
        // AbsoluteLayout places each child at the x, y, width and height in its
        // AbsoluteConstraints. Resizing the dialog never moves or stretches anything. A width or
        // height of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The titled border draws the caption around the whole tabbed pane, tab strip included.
        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // AWT delivers key events only to the component that has keyboard focus. This handler sees
        // keys only while the tab pane itself is focused, not while a field inside one of its tabs
        // is.
        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        // pNulo has no children. Its GroupLayout only gives it a preferred size of 613 by 334
        // through gaps of minimum 0 and maximum Short.MAX_VALUE, which sets how much room the
        // tabbed pane asks for.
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

        // The first tab added becomes the selected one, so the dialog opens on this untitled,
        // empty tab. The payment tabs follow at indexes 1 to 5 and the change tab at 6. Inserting
        // a tab shifts every later index, which breaks any setSelectedIndex that relies on them.
        tpFormaPago.addTab("", pNulo);

        // The cash tab, like the other method tabs, is a grid. The columns are read-only Saldo
        // (txtF*, x=110), editable Monto (txtD*, x=280) and read-only Vuelto (txtV*, x=460), each
        // 130 wide. The rows are guarani, dolar, real, peso and euro from top to bottom.
        pEfectivo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is Font.BOLD. Every row caption and header in the tabs uses bold Tahoma 11.
        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo.setText("GUARANIES");
        // Width -1 makes the caption take its preferred width; the height is fixed at 20.
        pEfectivo.add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Efectivo.setText("REAL");
        // The REAL caption alone gets a fixed width of 50, in every tab where it appears.
        pEfectivo.add(lbMoneda3Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 153, 50, 20));

        lbMoneda5Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Efectivo.setText("EUROS");
        pEfectivo.add(lbMoneda5Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 233, -1, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("VUELTO");
        // Column headers all sit at y=50. VUELTO at x=510, SALDO DE DEUDA at x=130 and MONTO at
        // x=330 each sit a little inside their column's left edge of 460, 110 and 280.
        pEfectivo.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 193, -1, 20));

        // The F column holds the debt balance per currency and is never user-editable here; its
        // text is only changed by code.
        txtFefectivodolar.setEditable(false);
        txtFefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Every amount starts as 0,00 with a comma decimal mark. Code reading these fields back
        // needs a locale-aware parser, because Double.parseDouble rejects 0,00 with a
        // NumberFormatException.
        txtFefectivodolar.setText("0,00");
        pEfectivo.add(txtFefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 114, 130, 25));

        txtFefectivoreal.setEditable(false);
        txtFefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoreal.setText("0,00");
        pEfectivo.add(txtFefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 153, 130, 25));

        txtFefectivopeso.setEditable(false);
        txtFefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivopeso.setText("0,00");
        pEfectivo.add(txtFefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 193, 130, 25));

        txtFefectivoeuro.setEditable(false);
        txtFefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoeuro.setText("0,00");
        pEfectivo.add(txtFefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 233, 130, 25));

        // The V (change) column is read-only like the F column, so only the D column in each tab
        // takes typing.
        txtVefectivodolar.setEditable(false);
        txtVefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivodolar.setText("0,00");
        pEfectivo.add(txtVefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 109, 130, 25));

        txtVefectivoreal.setEditable(false);
        txtVefectivoreal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoreal.setText("0,00");
        pEfectivo.add(txtVefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 153, 130, 25));

        txtVefectivopeso.setEditable(false);
        txtVefectivopeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivopeso.setText("0,00");
        pEfectivo.add(txtVefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 193, 130, 25));

        txtVefectivoeuro.setEditable(false);
        txtVefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoeuro.setText("0,00");
        pEfectivo.add(txtVefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 233, 130, 25));

        lbMoneda2Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo.setText("DOLAR");
        pEfectivo.add(lbMoneda2Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 109, -1, 20));

        // The editable D fields each forward focus gained and lost events, and pressed and typed
        // keys, to their own handlers. The amount a user enters here only reaches totals if those
        // handlers carry it across.
        txtDefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
        // focusLost also fires on temporary focus changes, for example when the whole dialog loses
        // focus to another window. The lost handler can therefore run without the user moving to
        // another field.
        txtDefectivoeuro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDefectivoeuroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDefectivoeuroFocusLost(evt);
            }
        });
        // keyPressed gets key codes, including Enter, arrows and function keys, that produce no
        // character. keyTyped gets only the typed character, so filtering what may be entered
        // happens there. Consuming the event in keyTyped keeps the character out of the field.
        txtDefectivoeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyTyped(evt);
            }
        });
        // Euro is the bottom row at y=233, matching its caption and the F and V euro fields at the
        // same height.
        pEfectivo.add(txtDefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 233, 130, 25));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setText("SALDO DE DEUDA");
        pEfectivo.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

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
        // Dolar row of the Monto column at y=109, level with the DOLAR caption.
        pEfectivo.add(txtDefectivodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 109, 130, 25));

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
        pEfectivo.add(txtDefectivoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 153, 130, 25));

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
        pEfectivo.add(txtDefectivopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 193, 130, 25));

        // An ActionEvent fires when the user toggles the checkbox or when doClick is called.
        // setSelected in code fires none, so cbEfectivoActionPerformed does not run when a program
        // sets the state.
        cbEfectivo.setText("EFECTIVO");
        cbEfectivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbEfectivoActionPerformed(evt);
            }
        });
        // This listener only sees keys while the checkbox has focus; the same holds for the
        // checkboxes of the other tabs.
        cbEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbEfectivoKeyPressed(evt);
            }
        });
        pEfectivo.add(cbEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("TOTAL:");
        // The TOTAL caption at x=340 sits left of the total value at x=460, so the value lines up
        // under the VUELTO column.
        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 293, -1, 20));

        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        // Right alignment keeps the decimals of a changing total lined up with the right-aligned
        // text fields above it.
        lbTotalefectivo.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        
        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 293, 130, 20));

        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, -1, 20));

        // Only the cash tab's guarani fields use an explicit Tahoma 12 plain font (style 0). The
        // other fields keep the look-and-feel default.
        txtDefectivoguarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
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
        // This is the only amount field that also listens for key release. The release event comes
        // after keyTyped, when the character is already in the text, so a handler there can read
        // the updated value.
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
        // The guarani row starts at y=71, and each later row sits about 40 pixels lower.
        pEfectivo.add(txtDefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 71, 130, 25));

        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 71, 130, 25));

        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 71, 130, 25));

        // Second tab, index 1. The F2 prefix is only title text: initComponents binds no key to
        // it, so any shortcut depends on the key listeners attached to the components.
        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        // Same three-column, five-row grid as the cash tab. Here the rows are exactly 40 apart, at
        // y=70, 110, 150, 190 and 230.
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

        // Read-only Saldo column for cheques, starting with the guarani row at (110, 70).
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

        // Read-only Vuelto column for cheques. Each field is 130 wide, so the column ends at
        // x=590, the same right edge as the tab's total label.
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

        // Editable cheque amounts, wired like the cash fields: a focus pair and a pressed/typed
        // key pair per currency, each calling its own handler.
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

        // Guarani row of the cheque Monto column. Unlike the cash tab, it keeps the default font.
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

        // The tab's checkbox sits at the top-left corner (10, 10) at preferred size, above the
        // column headers at y=50.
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

        // Cheque total, right-aligned at (460, 290), 130 wide.
        lbTotalcheque.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalcheque.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalcheque.setText("0,00");
        pCheque.add(lbTotalcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel47.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel47.setText("TOTAL:");
        pCheque.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        jLabel58.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel58.setText("SALDO DE DEUDA");
        pCheque.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Index 2.
        tpFormaPago.addTab("F3: CHEQUE", pCheque);

        // The credit-card tab repeats the grid and adds a card selector and a card number field in
        // the top row, to the right of the checkbox.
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

        // Read-only credit-card Saldo column.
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

        // Read-only credit-card Vuelto column.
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

        // Editable credit-card amounts, wired with the same focus and key handler pattern as the
        // other tabs.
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

        // Same role as the cash and cheque checkboxes: its handler runs on user toggles only, not
        // on setSelected.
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
        lbTotalTargetaCre.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalTargetaCre.setText("0,00");
        pTargetacre.add(lbTotalTargetaCre, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel59.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel59.setText("SALDO DE DEUDA");
        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // The card number field starts empty, not 0,00. It registers only focus gained, so nothing
        // here reacts when it loses focus.
        txtNumtcredito.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumtcredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtcreditoFocusGained(evt);
            }
        });
        // The typed and pressed handlers get separate event kinds, so the order they are
        // registered in makes no difference.
        txtNumtcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcreditoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcreditoKeyPressed(evt);
            }
        });
        // Width 220 from x=370 ends at x=590, the right edge of the Vuelto column (460+130).
        pTargetacre.add(txtNumtcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 220, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setText("NUMERO");
        pTargetacre.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        // Only key presses are forwarded. There is no action or item listener, so choosing another
        // card in the combo triggers no handler here.
        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTcreditoKeyPressed(evt);
            }
        });
        // The combo spans x=210 to 320, leaving room for the NUMERO caption at x=324 before the
        // number field at 370.
        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel6.setText("TARJETA");
        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // Index 3.
        tpFormaPago.addTab("F4: TARJETA DE CRÉDITO", pTargetacre);

        // The debit-card tab mirrors the credit-card tab, with the same grid and the same selector
        // and number positions.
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

        // Read-only debit-card Saldo column.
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

        // Read-only debit-card Vuelto column.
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

        // Editable debit-card amounts, wired in the same pattern.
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

        // Toggling by the user calls cbTdebitoActionPerformed.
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
        lbTotalTargetaDeb.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalTargetaDeb.setText("0,00");
        pTargetadeb.add(lbTotalTargetaDeb, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel60.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel60.setText("SALDO DE DEUDA");
        pTargetadeb.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // Like cmbTcredito, only key presses are forwarded; a selection change runs nothing.
        cmbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cmbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel8.setText("NUMERO");
        pTargetadeb.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        // Card number field for debit, wired the same way as txtNumtcredito: focus gained plus
        // typed and pressed keys.
        txtNumtdebito.setHorizontalAlignment(SwingConstants.CENTER);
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

        // Index 4. Its title says F6 because F5 is the label on the save button.
        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

        // The credit-note tab repeats the grid with the same coordinates as the cheque tab.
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

        // Read-only credit-note Saldo column.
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

        // Read-only credit-note Vuelto column.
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

        // Editable credit-note amounts, wired in the same focus and key pattern.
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

        // The credit-note checkbox sits at (10, 10) like the others, and its handler runs only on
        // user toggles.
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

        // The credit-note total is held in lbTotalBoleta, not in a field named for the tab.
        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO DE DEUDA");
        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // Index 5.
        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

        // The change tab uses a different layout. Read-only TOTAL VUELTO fields sit at x=100, a
        // checkbox per currency at x=260, and EFECTIVO DEVUELTO fields at x=290, in rows from y=60
        // to 220 spaced 40 apart.
        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

        // Read-only total change per currency; the user cannot type here.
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

        // The change checkboxes have no text and are told apart only by their row. Each currency's
        // toggle goes to its own handler, and, as with the other checkboxes, setSelected in code
        // fires no ActionEvent.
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

        // The delivered-change fields start read-only. They accept typing only after something
        // calls setEditable(true) on them, even though key and focus handlers are attached from
        // the start.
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
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvueguaraniKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvueguaraniKeyTyped(evt);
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
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvuedolarKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvuedolarKeyTyped(evt);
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
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvuerealKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvuerealKeyTyped(evt);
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
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvuepesoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvuepesoKeyTyped(evt);
            }
        });
        panVuelto.add(txtEntvuepeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 180, 130, 25));

        txtEntvueeuro.setEditable(false);
        txtEntvueeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntvueeuro.setText("0,00");
        // Unlike the other four delivered-change fields, the euro one registers no focus listener,
        // so gaining or losing focus on it runs no handler.
        txtEntvueeuro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntvueeuroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntvueeuroKeyTyped(evt);
            }
        });
        panVuelto.add(txtEntvueeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 220, 130, 25));

        // Row captions of the change tab, at the same y as the fields of their row.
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

        // Index 6, the last tab.
        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The tabbed pane spans x=20 to 650 and y=40 to 425. The panel sizes inside follow from
        // this size minus the border and the tab strip.
        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 630, 385));

        // DEUDA panel, showing the debt to pay in each currency.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("DEUDA"));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        // The RGB colour 153, 204, 255 is a light blue. A JLabel paints its background only when
        // opaque, hence setOpaque(true). The guarani value uses an 18-point font and is 30 high,
        // against 20 for the other currencies.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        // Dolar debt label. Its initial text is TOTAL A PAGAR rather than an amount, in 12-point
        // bold.
        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda2Total.setText("TOTAL DOLAR:");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda3Total.setText("TOTAL REAL:");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda4Total.setText("TOTAL PESO");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda5Total.setText("TOTAL EURO:");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        // Placed at x=670, just right of the tabbed pane's right edge at 650, with a height of
        // 200.
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 0, 330, 200));

        // ENTREGA panel, showing the amount delivered per currency with the same row spacing as
        // DEUDA.
        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("ENTREGA"));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The guarani delivered amount uses 18-point type like the DEUDA guarani, but at height 20
        // instead of 30.
        lbSaldoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbSaldoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);
        jPanel5.add(lbSaldoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 20));

        lbMoneda1Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Cobrado.setText("TOTAL GUARANIES:");
        jPanel5.add(lbMoneda1Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        lbSaldodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldodolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldodolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);
        jPanel5.add(lbSaldodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda2Cobrado.setText("TOTAL DOLAR:");
        jPanel5.add(lbMoneda2Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbSaldoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);
        jPanel5.add(lbSaldoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda3Cobrado.setText("TOTAL REAL:");
        jPanel5.add(lbMoneda3Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbSaldopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldopeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldopeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);
        jPanel5.add(lbSaldopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda4Cobrado.setText("TOTAL PESO:");
        jPanel5.add(lbMoneda4Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbSaldoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoeuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);
        jPanel5.add(lbSaldoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda5Cobrado.setText("TOTAL EURO:");
        jPanel5.add(lbMoneda5Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        // Starts at y=210, ten pixels below the DEUDA panel (0 + 200).
        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 210, 330, 200));

        // Button strip: save at x=10, cancel at x=120 and exit at x=240, the last with a fixed
        // width of 110.
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Arial bold 12. The F8 in the text is only a label; a click goes to
        // btnCancelarActionPerformed and a key press while focused to btnCancelarKeyPressed.
        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, -1, -1));

        // The save button is labelled F5 GUARDAR but is stored in btnAceptar, so its handlers are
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

        // The exit text carries a trailing space; the fixed width of 110 keeps the button size
        // independent of that.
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 110, -1));

        // The strip sits at (230, 530), 370 wide, below the interest panel and the receipt number
        // field.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 530, 370, 40));

        // Heading above the tabbed pane in bold Arial 14, with RGB 51, 0, 153 as the text colour
        // and the text centred across 620 pixels.
        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(51, 0, 153));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 620, -1));

        // EXONERADO panel at y=420 with height 190, below ENTREGA (210 + 200 = 410, plus 10).
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("EXONERADO"));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Exempted-amount value labels use the same light blue and opaque setting as the DEUDA and
        // ENTREGA values. Their rows are spaced 30 apart, starting from the guarani label at y=20.
        lbExoneradoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradoreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradoreal.setText("TOTAL A PAGAR");
        lbExoneradoreal.setOpaque(true);
        jPanel1.add(lbExoneradoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 170, 20));

        lbMoneda3Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda3Exonerado.setText("EXO. REAL");
        jPanel1.add(lbMoneda3Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        lbExoneradodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradodolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradodolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradodolar.setText("TOTAL A PAGAR");
        lbExoneradodolar.setOpaque(true);
        jPanel1.add(lbExoneradodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 170, 20));

        lbMoneda2Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda2Exonerado.setText("EXO. DOLAR");
        jPanel1.add(lbMoneda2Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        // As in the other panels, the guarani value is larger: 18-point and 30 high, starting at
        // 0,00.
        lbExoneradoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbExoneradoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradoguarani.setText("0,00");
        lbExoneradoguarani.setOpaque(true);
        jPanel1.add(lbExoneradoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Exonerado.setText("EXO. GUARANI");
        jPanel1.add(lbMoneda1Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        lbExoneradopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradopeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradopeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradopeso.setText("TOTAL A PAGAR");
        lbExoneradopeso.setOpaque(true);
        jPanel1.add(lbExoneradopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 170, 20));

        lbMoneda4Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda4Exonerado.setText("EXO. PESO");
        jPanel1.add(lbMoneda4Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        lbExoneradoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoeuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradoeuro.setText("TOTAL A PAGAR");
        lbExoneradoeuro.setOpaque(true);
        jPanel1.add(lbExoneradoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 170, 20));

        lbMoneda5Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda5Exonerado.setText("EXO. EURO");
        jPanel1.add(lbMoneda5Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 420, 330, 190));

        // Interest panel, with no border, holding a caption and one value label.
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setText("TOTAL INTERES:");
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

        // RGB 111, 197, 254 is a stronger blue than the 153, 204, 255 of the other value labels;
        // opaque so it paints.
        lbInteres.setBackground(new java.awt.Color(111, 197, 254));
        lbInteres.setHorizontalAlignment(SwingConstants.RIGHT);
        lbInteres.setText("0,00");
        lbInteres.setOpaque(true);
        jPanel4.add(lbInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 160, 30));

        // Placed at (350, 430), 300 by 50, under the right half of the tabbed pane.
        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 300, 50));

        // The receipt number starts as 0 without decimals, unlike the money fields, and is
        // centred.
        jTextFieldNumerorecibointerno.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldNumerorecibointerno.setText("0");
        jTextFieldNumerorecibointerno.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldNumerorecibointernoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldNumerorecibointernoFocusLost(evt);
            }
        });
        // Its right edge at 489 + 160 = 649 lines up with the tabbed pane's right edge at 650.
        getContentPane().add(jTextFieldNumerorecibointerno, new org.netbeans.lib.awtextra.AbsoluteConstraints(489, 490, 160, -1));

        jLabel3.setText("NUMERO REC. INT.:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(344, 490, 100, -1));

        // Unlike the checkboxes, a JComboBox also fires ActionEvents when its selection changes
        // from code. That includes adding the first item to the empty DefaultComboBoxModel its
        // no-argument constructor creates, so cmbCobradorActionPerformed can run while the combo
        // is being filled.
        cmbCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCobradorActionPerformed(evt);
            }
        });
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });
        // The collector selector sits bottom-left at (30, 650), 280 wide, with its caption 20
        // pixels above.
        getContentPane().add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 650, 280, -1));

        jLabel4.setText("COBRADOR");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 630, -1, -1));

        // The size 1026 by 653 covers the whole window, title bar and borders included. With
        // absolute positions, nothing is laid out again to fit this size.
        setSize(new java.awt.Dimension(1026, 653));
        // A null argument centres the dialog on the screen. It has to come after setSize so the
        // centring uses the final size.
        setLocationRelativeTo(null);
    }

    /**
     * Button fields. Each gets both an action handler and a key handler in initComponents.
     */
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    /**
     * One check box per payment group; its action handler switches that group on or off, and its
     * key handler only forwards the event to botonGen.
     */
    private JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
   /**
    * Per-currency checkboxes that unlock the matching txtEntvue field; unticking one resets that
    * field to "0,00".
    */
   private JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    /**
     * Declared as raw JComboBox, so new JComboBox<>() infers Object as the element type. Code
     * reading getSelectedItem must cast to whatever type was actually added.
     */
    private javax.swing.JComboBox cmbCobrador;
    /**
     * In each card group the combo box is the first stop of the Enter chain, followed by the card
     * number field and then the amount fields, starting with guarani.
     */
    private JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    
    /**
     * The payment tab panels. pNulo is the empty tab at index 0.
     */
    private javax.swing.JPanel pCheque;
    private javax.swing.JPanel pEfectivo;
    private javax.swing.JPanel pNulo;
    private javax.swing.JPanel pNotaCredito;
    private javax.swing.JPanel pTargetacre;
    private javax.swing.JPanel pTargetadeb;
    private javax.swing.JPanel panVuelto;
    /**
     * Payment tabs; every branch of ini selects index 1 and disables indexes 0 and 6, so this pane
     * must hold at least seven tabs or setEnabledAt throws.
     */
    private JTabbedPane tpFormaPago;
    /**
     * Amount fields are named by group (cheque, efectivo, nota, tcre, tdeb) followed by currency,
     * and every one uses the same focus, key and formatting handlers.
     */
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    /**
     * Read through ut.cambNumero by the matching calcula method; the habilita method for the same
     * payment type resets each one to "0,00".
     */
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    /**
     * txtD fields are the cash inputs read by the handlers, txtV fields show change per method,
     * txtF fields show shortfall per method and are zeroed on overpayment, and txtTotvue fields
     * show total change.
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
    private JTextField txtDtcreeuro;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcrereal;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebeuro;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebreal;
    /**
     * Card number fields accept keys filtered by ut.soloEnteros rather than ut.soloDecimales, and
     * stop taking typed characters at 16.
     */
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;

    /**
     * total and saldo are only read here, when the cheque dialog opens, and their difference is
     * the amount handed to it; for example total 500000 and saldo 200000 pass 300000.
     */
    private double total;
    /**
     * Set to null when the cheque box is cleared, so any code that reads it afterwards must allow
     * for null rather than an empty list.
     */
    private List<ChequeVO> cheques;
   
    /**
     * Running sum of everything entered, in the base currency; handlers always subtract a field's
     * old contribution before adding its new one, so editing a field twice never counts it twice.
     */
    private double saldo;
    
    
    
    /**
     * Helper used everywhere: cambNumero parses field text, cambDecimal formats a number for
     * display, and aCambio/aGuarani take index 1 to 4, matching the dollar, real, peso and euro
     * fields they fill.
     */
    private utGen ut= new utGen();

    /**
     * Selecting all text on focus makes the next typed value replace the old amount instead of
     * being appended to it.
     */
    private void txtDefectivoeuroFocusGained(FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * Order matters: a blank field becomes "0,00" before calculaEeuro runs, so the calculation
     * never reads empty text, and the reformatting comes last, after the calculation has used the
     * text as the user left it.
     */
    private void txtDefectivoeuroFocusLost(FocusEvent evt) {
        if(txtDefectivoeuro.getText().equals("")){
            txtDefectivoeuro.setText("0,00");
        }
        calculaEeuro();
        // The text goes through ut.cambNumero and the result through ut.cambDecimal, and the field
        // shows that output; the same round trip ends every focus lost handler in this class.
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    private void txtDefectivoeuroKeyPressed(KeyEvent evt) {
        // Euro is the last currency in the cash chain, so Enter leaves the row and hands focus to
        // the tab pane.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        // botonGen receives every key pressed here, not only Enter, so whatever keys it reacts to
        // work from this field as well.
        botonGen(evt);
    }

    private void txtDefectivoeuroKeyTyped(KeyEvent evt) {
        // Filtering happens on the typed event, so it acts on the key before the character is
        // added to the field.
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    private void txtDefectivodolarFocusLost(FocusEvent evt) {
        if(txtDefectivodolar.getText().equals("")){
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    private void txtDefectivodolarKeyPressed(KeyEvent evt) {
        // Cash Enter chain: dolar, real, peso, euro, then the tab pane.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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
        if(txtDefectivoreal.getText().equals("")){
            txtDefectivoreal.setText("0,00");
        }
        // Same cycle as the euro field, with calculaEreal doing the calculation on the raw text
        // before it is reformatted.
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
    }

    private void txtDefectivorealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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
        if(txtDefectivopeso.getText().equals("")){
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    private void txtDefectivopesoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Peso passes Enter on to euro, the last field of the cash row.
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box calls habilitaEfectivo(true, 0) and then puts the caret in the guarani
     * field with its text selected, so entry starts at the first currency; clearing it calls
     * habilitaEfectivo(false, 1) and moves no focus.
     */
    private void cbEfectivoActionPerformed(ActionEvent evt) {
        if(cbEfectivo.isSelected()){
            habilitaEfectivo(true, 0);
            txtDefectivoguarani.requestFocus();
            txtDefectivoguarani.selectAll();
        }else{
            habilitaEfectivo(false, 1);
        }
    }


    /**
     * The check box itself only forwards keys to botonGen; switching happens in the action
     * handler.
     */
    private void cbEfectivoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /*********EVENTOS DE CHEQUE**********/

    private void txtDchequeeuroFocusGained(FocusEvent evt) {
        txtDchequeeuro.selectAll();
    }

    /**
     * Same cycle for the cheque row: a blank becomes "0,00", calculaCeuro runs, then the field is
     * rewritten.
     */
    private void txtDchequeeuroFocusLost(FocusEvent evt) {
        if(txtDchequeeuro.getText().equals("")){
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
    }

    /**
     * Enter ends the cheque chain at the tab pane; every key is also forwarded to botonGen.
     */
    private void txtDchequeeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequeguaraniFocusGained(FocusEvent evt) {
        txtDchequeguarani.selectAll();
    }

    private void txtDchequeguaraniFocusLost(FocusEvent evt) {
        if(txtDchequeguarani.getText().equals("")){
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
    }

    private void txtDchequeguaraniKeyPressed(KeyEvent evt) {
        // Cheque Enter chain: guarani, dolar, real, peso, euro, then the tab pane.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequedolarFocusGained(FocusEvent evt) {
        txtDchequedolar.selectAll();
    }

    private void txtDchequedolarFocusLost(FocusEvent evt) {
        if(txtDchequedolar.getText().equals("")){
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
    }

    private void txtDchequedolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequedolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequerealFocusGained(FocusEvent evt) {
        txtDchequereal.selectAll();
    }

    private void txtDchequerealFocusLost(FocusEvent evt) {
        if(txtDchequereal.getText().equals("")){
            txtDchequereal.setText("0,00");
        }
        // calculaCreal sees the text before reformatting, so whatever it parses is the user's own
        // input or the "0,00" default.
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
    }

    private void txtDchequerealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequerealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequepesoFocusGained(FocusEvent evt) {
        txtDchequepeso.selectAll();
    }

    private void txtDchequepesoFocusLost(FocusEvent evt) {
        if(txtDchequepeso.getText().equals("")){
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
    }

    private void txtDchequepesoKeyPressed(KeyEvent evt) {
        // Enter moves focus to euro; botonGen still gets every key.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDchequeeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequepesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box does not call habilitaCheque; it creates AbmChequereci with this dialog and
     * true, gives it the unpaid amount total-saldo (total 1000 and saldo 400 give 600), and shows
     * it. Clearing the box calls habilitaCheque(false, 1) and drops the cheque list.
     */
    private void cbChequeActionPerformed(ActionEvent evt) {
        if(cbCheque.isSelected()){
            AbmChequereci cheque=new AbmChequereci(this,true);
            cheque.setTotal(total-saldo);
            // show() displays the cheque dialog; if that dialog is modal, this handler does not
            // return until it is closed.
            cheque.show();
        }else{
            habilitaCheque(false, 1);
            // After this, cheques is null rather than an empty list.
            cheques=null;
        }
    }

    private void cbChequeKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /***********CREDITO*******/

    private void txtDtcreeuroFocusGained(FocusEvent evt) {
        txtDtcreeuro.selectAll();
    }

    /**
     * Credit row cycle: a blank becomes "0,00", calculaTceuro runs, then the text is rewritten
     * through the two ut conversions.
     */
    private void txtDtcreeuroFocusLost(FocusEvent evt) {
        if(txtDtcreeuro.getText().equals("")){
            txtDtcreeuro.setText("0,00");
        }
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
    }

    private void txtDtcreeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Euro ends the credit chain, returning focus to the tab pane.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcreeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcreguaraniFocusGained(FocusEvent evt) {
        txtDtcreguarani.selectAll();
    }

    private void txtDtcreguaraniFocusLost(FocusEvent evt) {
        if(txtDtcreguarani.getText().equals("")){
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
    }

    /**
     * Enter moves focus to dolar; every key is also forwarded to botonGen.
     */
    private void txtDtcreguaraniKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcredolar.requestFocus();
        }
        botonGen(evt);


    }

    private void txtDtcreguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcredolarFocusGained(FocusEvent evt) {
        txtDtcredolar.selectAll();
    }

    private void txtDtcredolarFocusLost(FocusEvent evt) {
        if(txtDtcredolar.getText().equals("")){
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
    }

    /**
     * Credit Enter chain continues dolar, real, peso, euro.
     */
    private void txtDtcredolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcredolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrerealFocusGained(FocusEvent evt) {
        txtDtcrereal.selectAll();
    }

    private void txtDtcrerealFocusLost(FocusEvent evt) {
        if(txtDtcrereal.getText().equals("")){
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
    }

    private void txtDtcrerealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrerealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrepesoFocusGained(FocusEvent evt) {
        txtDtcrepeso.selectAll();
    }

    private void txtDtcrepesoFocusLost(FocusEvent evt) {
        if(txtDtcrepeso.getText().equals("")){
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
    }

    private void txtDtcrepesoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrepesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box calls habilitaTcredito(true, 0) and starts entry at the card combo box;
     * clearing it calls habilitaTcredito(false, 1) without moving focus.
     */
    private void cbTcreditoActionPerformed(ActionEvent evt) {
        if(cbTcredito.isSelected()){
            habilitaTcredito(true, 0);
            cmbTcredito.requestFocus();
        }else{

            habilitaTcredito(false, 1);
        }
    }

    private void cbTcreditoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumtcreditoFocusGained(FocusEvent evt) {
        txtNumtcredito.selectAll();
    }

    /**
     * Enter on the card number jumps straight to the guarani amount of the credit row.
     */
    private void txtNumtcreditoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Runs for every typed key: when the text is exactly 16 characters long and none is selected
     * the event is consumed, so the character is not added, unless it is VK_DELETE.
     */
    private void txtNumtcreditoKeyTyped(KeyEvent evt) {
        // card numbers are limited to 16 digits
        int len=txtNumtcredito.getText().length();
        if(len==16 && txtNumtcredito.getSelectedText() == null && evt.getKeyChar()!=KeyEvent.VK_DELETE) {
            evt.consume();
        }
        else if(len>16)
            System.err.println("Character length is greater then specified in the database.");
        // ut.soloEnteros runs on the same event even when it was consumed just above.
        ut.soloEnteros(evt);
    }

    /**
     * Credit Enter chain: combo box, card number, guarani, dolar, real, peso, euro, then the tab
     * pane.
     */
    private void cmbTcreditoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);

    }

    private void txtDtdebeuroFocusGained(FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    /**
     * Debit row cycle: a blank becomes "0,00", calculaTdeuro runs on the raw text, then the field
     * is reformatted.
     */
    private void txtDtdebeuroFocusLost(FocusEvent evt) {
        if(txtDtdebeuro.getText().equals("")){
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    private void txtDtdebeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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

    private void txtDtdebguaraniFocusLost(FocusEvent evt) {
        if(txtDtdebguarani.getText().equals("")){
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    private void txtDtdebguaraniKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Debit Enter chain: guarani, dolar, real, peso, euro, then the tab pane; botonGen
            // still gets every key.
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
        if(txtDtdebdolar.getText().equals("")){
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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
        if(txtDtdebreal.getText().equals("")){
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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
        if(txtDtdebpeso.getText().equals("")){
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking the box calls habilitaTdebito(true, 0) and focuses the debit combo box; clearing it
     * calls habilitaTdebito(false, 1).
     */
    private void cbTdebitoActionPerformed(ActionEvent evt) {
        if(cbTdebito.isSelected()){
            habilitaTdebito(true, 0);
            cmbTdebito.requestFocus();
        }else{

            habilitaTdebito(false, 1);
        }

    }

    private void cbTdebitoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }


    /**
     * The debit combo box passes Enter to the card number field, which passes it to the guarani
     * amount.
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

    private void txtNumtdebitoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Same 16-character stop as the credit card number: at length 16 with none selected the typed
     * event is consumed unless it is VK_DELETE, and longer text only triggers a message on standard error.
     */
    private void txtNumtdebitoKeyTyped(KeyEvent evt) {
        // card numbers are limited to 16 digits
        int len=txtNumtdebito.getText().length();
        if(len==16 && txtNumtdebito.getSelectedText() == null && evt.getKeyChar()!=KeyEvent.VK_DELETE) {
            evt.consume();
        }
        else if(len>16)
            System.err.println("Character length is greater then specified in the database.");
        ut.soloEnteros(evt);
    }

    private void txtDnotaeuroFocusGained(FocusEvent evt) {
        txtDnotaeuro.selectAll();
    }

    /**
     * Nota row cycle: a blank becomes "0,00", calculaNeuro runs, then the text is rewritten
     * through ut.cambNumero and ut.cambDecimal.
     */
    private void txtDnotaeuroFocusLost(FocusEvent evt) {
        if(txtDnotaeuro.getText().equals("")){
            txtDnotaeuro.setText("0,00");
        }
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
    }

    private void txtDnotaeuroKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Euro ends the nota chain as in the other rows, sending focus to the tab pane.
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
        if(txtDnotaguarani.getText().equals("")){
            txtDnotaguarani.setText("0,00");
        }
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
    }

    private void txtDnotaguaraniKeyPressed(KeyEvent evt) {
        // Nota Enter chain: guarani, dolar, real, peso, euro.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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
        if(txtDnotadolar.getText().equals("")){
            txtDnotadolar.setText("0,00");
        }
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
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

    /**
     * calculaNreal runs after the blank check and before reformatting, matching every other amount
     * field.
     */
    private void txtDnotarealFocusLost(FocusEvent evt) {
        if(txtDnotareal.getText().equals("")){
            txtDnotareal.setText("0,00");
        }
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Selecting all on focus lets a new peso amount overwrite the old one, as in the other rows.
     */
    private void txtDnotapesoFocusGained(FocusEvent evt) {
        txtDnotapeso.selectAll();
    }
   private JTextField txtEntvuedolar;
   private JTextField txtEntvueeuro;
   private JTextField txtEntvueguarani;
   private JTextField txtEntvuepeso;
   private JTextField txtEntvuereal;
   /**
    * Fields starting with txtF are only written here, by calculaFaltante, which puts total minus
    * saldo into them, one per payment form and currency.
    */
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
   private JTextField txtFtcreeuro;
   private JTextField txtFtcreguarani;
   private JTextField txtFtcrepeso;
   private JTextField txtFtcrereal;
   private JTextField txtFtdebdolar;
   private JTextField txtFtdebeuro;
   private JTextField txtFtdebguarani;
   private JTextField txtFtdebpeso;
   private JTextField txtFtdebreal;
    
    /**
     * A blank becomes "0,00" before calculaNpeso runs, so the calculation always reads a number;
     * the text is reformatted only after the calculation.
     */
    private void txtDnotapesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDnotapesoFocusLost
        if(txtDnotapeso.getText().equals(""))
            txtDnotapeso.setText("0,00");
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }//GEN-LAST:event_txtDnotapesoFocusLost
    
    /**
     * Enter moves focus to the euro note field; the key still goes to
     * botonGen afterwards for the function-key shortcuts.
     */
    private void txtDnotapesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            txtDnotaeuro.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_txtDnotapesoKeyPressed
    
    /**
     * Passes each typed key to ut.soloDecimales before the field accepts it.
     */
    private void txtDnotapesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDnotapesoKeyTyped
    
    /**
     * Ticking opens the note inputs with habilitaNota(true,0) and puts the cursor on the guarani
     * note field; unticking calls habilitaNota(false,1).
     */
    private void cbNotaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbNotaActionPerformed
        if(cbNota.isSelected()){
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }
        else
            habilitaNota(false,1);
    }//GEN-LAST:event_cbNotaActionPerformed
    
    private void cbNotaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cbNotaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cbNotaKeyPressed
    
    private void tpFormaPagoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tpFormaPagoKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_tpFormaPagoKeyPressed
    
    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed
    
    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed
    
    /**
     * Accepting is delegated to confirmaPago; Enter on the button and F5 through botonGen both end
     * up here via doClick.
     */
    private void btnAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        confirmaPago();
    }//GEN-LAST:event_btnAceptarActionPerformed
    
    private void btnAceptarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnAceptarKeyPressed
        // Enter clicks the button, and since botonGen has no case for Enter the click is not
        // repeated.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnAceptar.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnAceptarKeyPressed
    
    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed
    
    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed
    
    /**
     * Each chkVue handler pairs a currency checkbox with its txtEntvue field. Ticking makes the
     * field editable and focuses it; unticking locks it and writes "0,00", so no amount stays
     * behind for an unchecked currency.
     */
    private void chkVueguaraniActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVueguaraniActionPerformed
        if(chkVueguarani.isSelected()){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }
        else{
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }//GEN-LAST:event_chkVueguaraniActionPerformed
    
    private void chkVuedolarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVuedolarActionPerformed
        if(chkVuedolar.isSelected()){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }
        else{
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }//GEN-LAST:event_chkVuedolarActionPerformed
    
    private void chkVuerealActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVuerealActionPerformed
        if(chkVuereal.isSelected()){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }
        else{
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }//GEN-LAST:event_chkVuerealActionPerformed
    
    private void chkVuepesoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVuepesoActionPerformed
        if(chkVuepeso.isSelected()){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }
        else{
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }//GEN-LAST:event_chkVuepesoActionPerformed
    
    private void chkVueeuroActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkVueeuroActionPerformed
        if(chkVueeuro.isSelected()){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }
        else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }//GEN-LAST:event_chkVueeuroActionPerformed
    
    /**
     * Selecting everything on focus makes the next typed digits replace the old amount instead of
     * appending to it.
     */
    private void txtEntvueguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusGained
        txtEntvueguarani.selectAll();
    }//GEN-LAST:event_txtEntvueguaraniFocusGained
    
    /**
     * Unlike the payment fields, these entry fields trigger no recalculation on focus loss; they
     * are only normalized, with a blank becoming "0,00" and anything else passed through
     * cambNumero and back through cambDecimal.
     */
    private void txtEntvueguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvueguaraniFocusLost
        if(txtEntvueguarani.getText().equals(""))
            txtEntvueguarani.setText("0,00");
        else
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
    }//GEN-LAST:event_txtEntvueguaraniFocusLost
    
    private void txtEntvuedolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusGained
        txtEntvuedolar.selectAll();
    }//GEN-LAST:event_txtEntvuedolarFocusGained
    
    private void txtEntvuedolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvuedolarFocusLost
        if(txtEntvuedolar.getText().equals(""))
            txtEntvuedolar.setText("0,00");
        else
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
    }//GEN-LAST:event_txtEntvuedolarFocusLost
    
    private void txtEntvuerealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusGained
        txtEntvuereal.selectAll();
    }//GEN-LAST:event_txtEntvuerealFocusGained
    
    private void txtEntvuerealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvuerealFocusLost
        if(txtEntvuereal.getText().equals(""))
            txtEntvuereal.setText("0,00");
        else
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }//GEN-LAST:event_txtEntvuerealFocusLost
    
    private void txtEntvuepesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusGained
        txtEntvuepeso.selectAll();
    }//GEN-LAST:event_txtEntvuepesoFocusGained
    
    private void txtEntvuepesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtEntvuepesoFocusLost
        if(txtEntvuepeso.getText().equals(""))
            txtEntvuepeso.setText("0,00");
        else
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
    }//GEN-LAST:event_txtEntvuepesoFocusLost
    
    private void txtEntvueguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyTyped
    
    private void txtEntvuedolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyTyped
    
    private void txtEntvuerealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuerealKeyTyped
    
    private void txtEntvuepesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyTyped
    
    private void txtEntvueeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyTyped
    
    /**
     * The remaining key handlers only forward to botonGen, so the shortcuts stay active whichever
     * control holds focus.
     */
    private void chkVueguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueguaraniKeyPressed
    
    private void txtEntvueguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyPressed
    
    private void chkVuedolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuedolarKeyPressed
    
    private void txtEntvuedolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyPressed
    
    private void chkVuerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuerealKeyPressed
    
    private void chkVuepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuepesoKeyPressed
    
    private void txtEntvuepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyPressed
    
    private void txtEntvuerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuerealKeyPressed
    
    private void chkVueeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_chkVueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueeuroKeyPressed
    
    private void txtEntvueeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtEntvueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyPressed
    
    /**
     * On opening, addItemCobrador(0) fills the collector list and the cash checkbox is clicked,
     * which runs cbEfectivo's action handler as if the user had ticked it.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        addItemCobrador(0);
        cbEfectivo.doClick();
    }//GEN-LAST:event_formWindowOpened
    
    private void txtDefectivoguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusGained
        txtDefectivoguarani.selectAll();
    }//GEN-LAST:event_txtDefectivoguaraniFocusGained
    
    /**
     * Same order as the note field: a blank becomes "0,00", calculaEGuarani runs on the
     * unformatted text, then the field is reformatted.
     */
    private void txtDefectivoguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusLost
        if(txtDefectivoguarani.getText().equals(""))
            txtDefectivoguarani.setText("0,00");
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }//GEN-LAST:event_txtDefectivoguaraniFocusLost
    
    /**
     * Enter moves on to the dollar cash field before botonGen checks for shortcuts.
     */
    private void txtDefectivoguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            txtDefectivodolar.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyPressed
    
    /**
     * Rewrites the text through ut.mascaraDecimal after every key release, so the mask is applied
     * while the user types, not only on focus loss.
     */
    private void txtDefectivoguaraniKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyReleased
         txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }//GEN-LAST:event_txtDefectivoguaraniKeyReleased

    private void txtDefectivoguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyTyped
    
    private void jTextFieldNumerorecibointernoFocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextFieldNumerorecibointernoFocusGained
        jTextFieldNumerorecibointerno.selectAll();
    }//GEN-LAST:event_jTextFieldNumerorecibointernoFocusGained
    
    /**
     * A receipt number that is empty, or only spaces after ut.trim, is stored as "0".
     */
    private void jTextFieldNumerorecibointernoFocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextFieldNumerorecibointernoFocusLost
        if(ut.trim(jTextFieldNumerorecibointerno.getText()).length()==0)
            jTextFieldNumerorecibointerno.setText("0");
    }//GEN-LAST:event_jTextFieldNumerorecibointernoFocusLost
    
    private void cmbCobradorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed
    
    /**
     * Index 0 is treated as the entry without the collector surcharge. Leaving it adds
     * inte.getMontocobrador to total, and returning to it subtracts the same amount. The
     * cobradorSumado flag makes each step happen once: with total 100000 and a surcharge of 5000,
     * the first other pick gives 105000, switching among other entries keeps 105000, and index 0
     * brings it back to 100000.
     */
    private void cmbCobradorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbCobradorActionPerformed
          if(cmbCobrador.getSelectedIndex() == 0 ){              
              //si el cobrador ya no está usado resto el adicional del interes del cobrador
                if(cobrador > 1 && inte.getTipIcobro() != 1){
              	   if(cobradorSumado == 1 ){
              	  	  total -= inte.getMontocobrador();
                      cobradorSumado = 0;
                      System.out.println("i 0 " + cobradorSumado + " "+total);
                      // ini() is called only when total has actually changed.
                      ini();
               	   }
              
          }
          }else{
              if(cobrador > 1 && inte.getTipIcobro() != 1){
                  System.out.println(cobradorSumado + " "+total );
              	if(cobradorSumado == 0 ){              	
                  total += inte.getMontocobrador();
                  cobradorSumado = 1;
              	  ini();
                  }
              }
          } 
    }//GEN-LAST:event_cmbCobradorActionPerformed
       
    /**
     * Standalone launcher: builds the dialog on the event dispatch thread with a null owner and
     * modal flag true, and exits the JVM when its window is closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormCobrocliente1 dialog = new FormCobrocliente1(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Unlike the other four per-currency totals, this one is stored already in the base currency
     * (aCambio(x,1) when moneda is 1), while dollar, real, peso and euro keep the amount as typed
     * and are converted on every use.
     */
    private double totaleguarani;
    private double totaledolar;
    private double totalepeso;
    private double totalereal; //TOTAL DE CADA ENTREGA
    private double totaleeuro;
    /**
     * Last cheque amount accepted from each currency field, kept as typed rather than converted;
     * the calcula methods need it to take the old contribution back out before adding the new one.
     */
    private double totalcguarani,totalcdolar,totalcreal,totalcpeso,totalceuro;
    /**
     * Same bookkeeping as the cheque fields, for the credit card amounts.
     */
    private double totaltcguarani,totaltcdolar,totaltcreal,totaltcpeso,totaltceuro;
    /**
     * Same bookkeeping, for the debit card amounts.
     */
    private double totaltdguarani,totaltddolar,totaltdreal,totaltdpeso,totaltdeuro;
    /**
     * Same bookkeeping, for the note amounts shown in lbTotalBoleta.
     */
    private double totalnguarani,totalndolar,totalnreal,totalnpeso,totalneuro;
   
    /**
     * Cash-only part of saldo, shown in lbTotalefectivo; every handler updates it with the same
     * subtract-then-add pair it applies to saldo, so the two move in lockstep.
     */
    private double totalefectivo;
    private double totalcheque;
    
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    
    
    /**
     * Only 0 and 1 are handled; with any other value calculaVuelto and every cash handler leave
     * all state and every field unchanged.
     */
    private int moneda;
    /**
     * usuario and cobrador are set only by pagaCliente and stay 0 until it is called.
     */
    private int usuario;
    private int cobrador;
    /**
     * Both settings objects are read through their DAOs when the dialog's fields initialize, so
     * every new dialog reloads them; inte supplies the collector surcharge and its type.
     */
    InteresVO inte=DAOInteres.buscaInt();
    
    /**
     * Loaded once, when the dialog object is created. Its deposit value is stamped on every
     * payment this instance builds, so a later change to the stored configuration is not seen
     * here.
     */
    private PanControlVO conf = DAOPanControl.busca(); 
    
    /**
     * fecha stays empty until pagaCliente overwrites it. A load method that runs before
     * pagaCliente would store the empty string.
     */
    private String fecha="";
    /**
     * Sale numbers of the credits touched; entTotcredito appends to it while entXcredito replaces
     * it.
     */
    private String numeroventa="";
    /**
     * Installment numbers touched, each followed by a dash and never reset in this code, e.g.
     * installments 3 and 4 give 3-4-.
     */
    private String cuotasPagadas = "";
    /**
     * totintpagado starts at 0 and is copied into pven_interes by both load methods. The code
     * shown here never changes it.
     */
    private double totintpagado=0;
    /**
     * Holds 1 while inte.getMontocobrador is included in total and 0 otherwise, so the surcharge
     * is never added or removed twice.
     */
    private int cobradorSumado=0;
      
    /**
     * Applies the same flag and mode to all five payment forms in a fixed order; cancelar uses
     * (false,1) to close every form at once.
     */
    private void habilitaPago(boolean t,int i){
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
    }
     
    /**
     * Asks for confirmation and acts only when DialogoAviso reports status 1: every payment form
     * is disabled, the cheque list is dropped and ini() is called. Any exception in those steps is
     * printed, and the dialog stays open.
     */
    private void cancelar(){
        DialogoAviso d= new DialogoAviso(this,true,"Desea Cancelar pago?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            try{
                habilitaPago(false,1);
                cheques=null;
                ini();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Central shortcut table shared by almost every key handler. F2, F3, F4, F6 and F7 switch to
     * tabs 1 to 5 and click the matching checkbox. Because doClick toggles a checkbox, pressing
     * the same key twice turns that payment form off again. F5 accepts, F8 cancels and F11 leaves.
     */
    private void botonGen(KeyEvent e1){
        if (e1.getKeyCode() == KeyEvent.VK_F2){//f2
            tpFormaPago.setSelectedIndex(1);
            cbEfectivo.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F3){//f3
            tpFormaPago.setSelectedIndex(2);
            cbCheque.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F4){//f4
            tpFormaPago.setSelectedIndex(3);
            cbTcredito.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F6){//f6
            tpFormaPago.setSelectedIndex(4);
            cbTdebito.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F7){//f7
            tpFormaPago.setSelectedIndex(5);
            cbNota.doClick();
        }
        // F5 and F8 go through the buttons' doClick, so the same handlers run as for a mouse
        // click.
        if (e1.getKeyCode() == KeyEvent.VK_F5){ //f5
            btnAceptar.doClick();
        }
        
        if (e1.getKeyCode() == KeyEvent.VK_F8){ //f8
            btnCancelar.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F11){ //f11
            salir();
        }
    }
    
    /**
     * Disposes the dialog only after DialogoAviso returns status 1; any other status leaves it as
     * it is.
     */
    private void salir(){
        DialogoAviso d= new DialogoAviso(this,true,"Desea volver a Cobros?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
            try{
                this.dispose();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Fills every txtF field with the outstanding amount, total minus saldo, in each of the five
     * currencies. For moneda 0 each field gets ut.aCambio of that difference with currency index 0
     * (guarani) through 4 (euro), so the same five figures appear on all five tabs. Any moneda
     * other than 0 or 1 leaves the fields untouched.
     */
    private void calculaFaltante(){
        if(moneda==0){
            txtFefectivoguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFefectivodolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFefectivoreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFefectivopeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFchequeguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFchequedolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFchequereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFchequepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFchequeeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFtcreguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFtcredolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFtcrereal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFtcrepeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFtcreeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFtdebguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFtdebdolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFtdebreal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFtdebpeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFtdebeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
            
            txtFnotaguarani.setText(ut.cambDecimal(ut.aCambio(total-saldo,0)));
            txtFnotadolar.setText(ut.cambDecimal(ut.aCambio(total-saldo,1)));
            txtFnotareal.setText(ut.cambDecimal(ut.aCambio(total-saldo,2)));
            txtFnotapeso.setText(ut.cambDecimal(ut.aCambio(total-saldo,3)));
            txtFnotaeuro.setText(ut.cambDecimal(ut.aCambio(total-saldo,4)));
        }
        else if(moneda==1){
            txtFefectivodolar.setText(ut.cambDecimal((total-saldo)));
            txtFchequedolar.setText(ut.cambDecimal((total-saldo)));
            txtFtcredolar.setText(ut.cambDecimal((total-saldo)));
            txtFtdebdolar.setText(ut.cambDecimal((total-saldo)));
            txtFnotadolar.setText(ut.cambDecimal((total-saldo)));
            // total and saldo are each passed through ut.aCambioX with index 1 before subtracting,
            // and the result goes to the guarani fields. For example, total 150 and saldo 50 put
            // 100 in the dollar fields and aCambioX(150,1) minus aCambioX(50,1) in the guarani
            // fields.
            double totalguarani=ut.aCambioX(total,1);
            double saldoguarani=ut.aCambioX(saldo,1);
            
            txtFefectivoguarani.setText(ut.cambDecimal((totalguarani-saldoguarani)));
            txtFchequeguarani.setText(ut.cambDecimal((totalguarani-saldoguarani)));
            txtFtcreguarani.setText(ut.cambDecimal((totalguarani-saldoguarani)));
            txtFtdebguarani.setText(ut.cambDecimal((totalguarani-saldoguarani)));
            txtFnotaguarani.setText(ut.cambDecimal((totalguarani-saldoguarani)));
            
            // Real, peso and euro come from the guarani difference through ut.aCambio with indices
            // 2, 3 and 4, the same indices the moneda 0 branch uses.
            txtFefectivoreal.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,2)));
            txtFefectivopeso.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,3)));
            txtFefectivoeuro.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,4)));
            
            txtFchequereal.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,2)));
            txtFchequepeso.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,3)));
            txtFchequeeuro.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,4)));
            
            txtFtcrereal.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,2)));
            txtFtcrepeso.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,3)));
            txtFtcreeuro.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,4)));
            
            txtFtdebreal.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,2)));
            txtFtdebpeso.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,3)));
            txtFtdebeuro.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,4)));
            
            txtFnotareal.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,2)));
            txtFnotapeso.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,3)));
            txtFnotaeuro.setText(ut.cambDecimal(ut.aCambio(totalguarani-saldoguarani,4)));
        }
        
    }

  

    /**
     * Recomputes the saldo labels and, per payment method, either the change (saldo minus total)
     * or zeros, then handles the shortfall side; it reads only total, saldo and moneda, so callers
     * must update saldo first.
     */
    private void calculaVuelto(){

   
        
        // Guaraní base: saldo is shown as is for guaraní and converted with aCambio index 1 to 4
        // for the other labels.
        if (moneda==0){
        
            lbSaldoguarani.setText(ut.cambDecimal(saldo));
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            
             // Paid in full or more, for example total 55000 and saldo 60000: further payment
             // input is switched off via habilitaPago(false, 0), and 5000 plus its four
             // conversions is written into every method's change fields and the totals row.
             if(total<=saldo){
                 habilitaPago(false, 0);
                 btnAceptar.requestFocus();
                 
                 txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
                 txtVefectivodolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVefectivoreal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVefectivopeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                 txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
                 txtVchequedolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVchequereal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVchequepeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                txtVchequeeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                
                 txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
                 txtVtcredolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVtcrereal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVtcrepeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));                 
                 txtVtcreeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                 txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
                 txtVtdebdolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVtdebreal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtVtdebpeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtVtdebeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
                 txtVnotadolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtVnotareal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)));
                 txtVnotapeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtVnotaeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                 txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
                 txtTotvuedolar.setText(ut.cambDecimal(ut.aCambio(saldo-total,1)));
                 txtTotvuereal.setText(ut.cambDecimal(ut.aCambio(saldo-total,2)) );
                 txtTotvuepeso.setText(ut.cambDecimal(ut.aCambio(saldo-total,3)));
                 txtTotvueeuro.setText(ut.cambDecimal(ut.aCambio(saldo-total,4)));
                 
                                 
                 // Strictly over only: an exact payment writes zero change but leaves tab 6 as it
                 // was; overpayment enables and selects tab 6, copies the change into
                 // txtEntvueguarani and clicks chkVueguarani.
                 if((total<saldo)){
                    tpFormaPago.setEnabledAt(6, true);
                    tpFormaPago.setSelectedIndex(6);
                    txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                    if (!chkVueguarani.isSelected()) chkVueguarani.doClick();
                    txtEntvueguarani.requestFocus();
                    }
               
            }  else {
                // Still short: change for every method is zero and tab 6 is disabled so no change
                // can be entered.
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
                tpFormaPago.setEnabledAt(6, false);

            }
            // Equality falls into this branch too, so an exact payment both shows zero change
            // above and runs calculaFaltante.
            if(total>=saldo){
               calculaFaltante();
                }
            else{
                // Overpaid: nothing is missing, so every method's shortfall field is reset to
                // zero.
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
      
        // Dollar base: saldo is in dollars, so guaraní comes from aGuarani(...,1) and the real,
        // peso and euro values go dollar to guaraní and then through aCambio.
        if (moneda==1){
        
            lbSaldoguarani.setText(ut.cambDecimal(ut.aGuarani(saldo,1)));
            lbSaldodolar.setText(ut.cambDecimal(saldo));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo, 1),2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo, 1),3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo, 1),4)));
             // Same decision as the guaraní branch, with every amount converted from the dollar
             // base; with total 100 and saldo 120, 20 dollars becomes the change.
             if(total<=saldo){
                 habilitaPago(false, 0);
                 btnAceptar.requestFocus();
                 
                 txtVefectivoguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVefectivodolar.setText(ut.cambDecimal(saldo-total));
                 txtVefectivoreal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),2)));
                 txtVefectivopeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),3)));
                 txtVefectivoeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),4)));
                 
                 txtVchequeguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVchequedolar.setText(ut.cambDecimal(saldo-total));
                 txtVchequereal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),2)));
                 txtVchequepeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),3)));
                 txtVchequeeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total, 1),4)));
                 txtVtcreguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVtcredolar.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),1)));
                 txtVtcrereal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtVtcrepeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtVtcreeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 txtVtdebguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVtdebdolar.setText(ut.cambDecimal(saldo-total));
                 txtVtdebreal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtVtdebpeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtVtdebeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 txtVnotaguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtVnotadolar.setText(ut.cambDecimal(saldo-total));
                 txtVnotareal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtVnotapeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtVnotaeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 txtTotvueguarani.setText(ut.cambDecimal(ut.aGuarani(saldo-total,1)));
                 txtTotvuedolar.setText(ut.cambDecimal(saldo-total));
                 txtTotvuereal.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),2)));
                 txtTotvuepeso.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),3)));
                 txtTotvueeuro.setText(ut.cambDecimal(ut.aCambio(ut.aGuarani(saldo-total,1),4)));
                 
                 
                  // As in the guaraní branch, only a strict overpayment opens tab 6 and presets
                  // txtEntvueguarani with saldo minus total.
                  if((total<saldo)){
                    tpFormaPago.setEnabledAt(6, true);
                    tpFormaPago.setSelectedIndex(6);
                    txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                    if (!chkVueguarani.isSelected()) chkVueguarani.doClick();
                    txtEntvueguarani.requestFocus();
                    }
                 
               }  else {
                // Short of the total in dollar base: change fields are zeroed and tab 6 disabled,
                // exactly as in the guaraní branch.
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
                tpFormaPago.setEnabledAt(6, false);

            }
             // Same split as the guaraní branch: not overpaid goes to calculaFaltante, overpaid
             // zeroes every shortfall field.
             if(total>=saldo){
               calculaFaltante();
                }
            else{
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
    
        
    }
    

    
  
    /**
     * Enables or disables the five cash inputs; with z equal to 1 it also syncs cbEfectivo and
     * clears all cash, any other z only toggles the fields.
     */
    private void habilitaEfectivo(boolean x, int z){
        txtDefectivoguarani.setEnabled(x);
        txtDefectivodolar.setEnabled(x);
        txtDefectivoreal.setEnabled(x);
        txtDefectivopeso.setEnabled(x);
        txtDefectivoeuro.setEnabled(x);
        // Zeroing the text alone would leave the old amounts inside saldo; running each handler
        // afterwards reads the zeros, subtracts the stored contribution and sets each per-currency
        // total back to zero.
        if(z==1) {
            cbEfectivo.setSelected(x);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            // Each handler calls calculaVuelto itself, so the display is recomputed five times;
            // only the last pass reflects all five inputs cleared.
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();

        } 
   }
        
    /**
     * Replaces the guaraní cash contribution: with saldo 50000, a stored 20000 and a new entry of
     * 30000, saldo goes 50000 to 30000 to 60000 and totalefectivo moves by the same amounts.
     */
    private void calculaEGuarani() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivoguarani.getText()); 
            saldo-=totaleguarani;
            totalefectivo-=totaleguarani;
            totaleguarani=x;
            saldo+=totaleguarani;
            totalefectivo+=totaleguarani;
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            double x =ut.cambNumero(txtDefectivoguarani.getText()); 
            saldo-=totaleguarani;
            totalefectivo-=totaleguarani;
            totaleguarani=ut.aCambio(x,1);
            saldo+=totaleguarani;
            totalefectivo+=totaleguarani;
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
    }
    
    /**
     * totaledolar holds the amount as typed in dollars, so in guaraní base both the old and the
     * new value go through aGuarani(...,1); for example 10 dollars previously entered is removed
     * at the current conversion before 15 is added.
     */
    private void calculaEdolar(){
         if (moneda==0) {
           double x =ut.cambNumero(txtDefectivodolar.getText()); 
            saldo-=ut.aGuarani(totaledolar,1);
            totalefectivo-=ut.aGuarani(totaledolar, 1);
            totaledolar=x;
            saldo+=ut.aGuarani(totaledolar, 1);
            totalefectivo+=ut.aGuarani(totaledolar, 1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            double x =ut.cambNumero(txtDefectivodolar.getText()); 
            saldo-=totaledolar;
            totalefectivo-=totaledolar;
            totaledolar=x;
            saldo+=totaledolar;
            totalefectivo+=totaledolar;
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
    }
    
    
    
    /**
     * Real cash: guaraní base converts with aGuarani index 2, dollar base goes real to guaraní to
     * dollar; old and new values use the same path so the swap stays balanced.
     */
    private void calculaEreal() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivoreal.getText()); 
            saldo-=ut.aGuarani(totalereal,2);
            totalefectivo-=ut.aGuarani(totalereal, 2);
            totalereal=x;
            saldo+=ut.aGuarani(totalereal, 2);
            totalefectivo+=ut.aGuarani(totalereal, 2);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            // Converting the old value at the current conversion, not the one used when it was
            // added, keeps the subtract and add symmetric within one call.
            double x =ut.cambNumero(txtDefectivoreal.getText()); 
            saldo-=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            totalefectivo-=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            totalereal=x;
            saldo+=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            totalefectivo+=ut.aCambio(ut.aGuarani(totalereal, 2),1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
            
    }

    
    /**
     * Peso cash, same swap pattern with index 3: stored as typed, converted on each subtraction
     * and addition.
     */
    private void calculaEpeso() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivopeso.getText()); 
            saldo-=ut.aGuarani(totalepeso,3);
            totalefectivo-=ut.aGuarani(totalepeso, 3);
            totalepeso=x;
            saldo+=ut.aGuarani(totalepeso, 3);
            totalefectivo+=ut.aGuarani(totalepeso, 3);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            // Dollar base: peso goes to guaraní with index 3 and then to dollars with aCambio
            // index 1.
            double x =ut.cambNumero(txtDefectivopeso.getText()); 
            saldo-=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            totalefectivo-=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            totalepeso=x;
            saldo+=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            totalefectivo+=ut.aCambio(ut.aGuarani(totalepeso, 3),1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
        
    } 
    
    
    /**
     * Euro cash, same swap pattern with index 4; an empty or zero entry simply removes the
     * previous euro contribution.
     */
    private void calculaEeuro() {
        if (moneda==0) {
           double x =ut.cambNumero(txtDefectivoeuro.getText()); 
            saldo-=ut.aGuarani(totaleeuro,4);
            totalefectivo-=ut.aGuarani(totaleeuro, 4);
            totaleeuro=x;
            saldo+=ut.aGuarani(totaleeuro, 4);
            totalefectivo+=ut.aGuarani(totaleeuro, 4);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        } else if(moneda==1){
            // Dollar base: euro goes to guaraní with index 4 and then to dollars with aCambio
            // index 1.
            double x =ut.cambNumero(txtDefectivoeuro.getText()); 
            saldo-=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            totalefectivo-=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            totaleeuro=x;
            saldo+=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            totalefectivo+=ut.aCambio(ut.aGuarani(totaleeuro, 4),1);
            lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
            calculaVuelto();
        }
        
    }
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
    /**
     * Text field whose value, parsed by ut.cambNumero, is subtracted from saldo in entXcredito to
     * get the amount applied.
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
    private JTextField txtVtcreeuro;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcrereal;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebreal;
    /**
     * Acts as a switch: only when it is above zero do the distributing methods compute late
     * interest and take it from the payment before principal.
     */
    private double totalinteres;


    /**
     * t enables or disables the five cheque fields; i equal to 1 additionally syncs the checkbox
     * and zeroes the amounts so the running totals drop the cheque contribution.
     */
    private void habilitaCheque(boolean t,int i) {
        txtDchequeguarani.setEnabled(t); 
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        // With any other i only the enabled state changes, and the amounts already counted in
        // saldo and totalcheque stay counted.
        if(i==1){
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            // Rerunning each calcula method after the reset swaps the stored amount for the reset
            // text's value, which removes the old cheque amounts from saldo and totalcheque.
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        }
    }
    /**
     * Example: saldo 120000, totalcguarani 50000, field now reads 80000; saldo drops to 70000,
     * totalcguarani becomes 80000 and saldo rises to 150000, and totalcheque moves by the same net
     * 30000.
     */
    private void calculaCguarani(){
        double valor=ut.cambNumero(txtDchequeguarani.getText());
        // The old amount must come out before totalcguarani is overwritten, otherwise the previous
        // entry could no longer be subtracted and would stay counted twice.
        saldo=saldo-totalcguarani;
        totalcheque=totalcheque-totalcguarani;
        totalcguarani=valor;
        saldo=saldo+totalcguarani;
        totalcheque=totalcheque+totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Both the old and the new dolar amount pass through ut.aGuarani with code 1, so the part
     * removed is computed the same way as the part that was added.
     */
    private void calculaCdolar(){
        double valor=ut.cambNumero(txtDchequedolar.getText());
        saldo=saldo-ut.aGuarani(totalcdolar,1);
        totalcheque=totalcheque-ut.aGuarani(totalcdolar,1);
        totalcdolar=valor;
        saldo=saldo+ut.aGuarani(totalcdolar,1);
        totalcheque=totalcheque+ut.aGuarani(totalcdolar,1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Same swap as calculaCdolar, using code 2 for the real field.
     */
    private void calculaCreal(){
        double valor=ut.cambNumero(txtDchequereal.getText());
        saldo=saldo-ut.aGuarani(totalcreal,2);
        totalcheque=totalcheque-ut.aGuarani(totalcreal,2);
        totalcreal=valor;
        saldo=saldo+ut.aGuarani(totalcreal,2);
        totalcheque=totalcheque+ut.aGuarani(totalcreal,2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Same swap, using code 3 for the peso field.
     */
    private void calculaCpeso(){
        double valor=ut.cambNumero(txtDchequepeso.getText());
        saldo=saldo-ut.aGuarani(totalcpeso,3);
        totalcheque=totalcheque-ut.aGuarani(totalcpeso,3);
        totalcpeso=valor;
        saldo=saldo+ut.aGuarani(totalcpeso,3);
        totalcheque=totalcheque+ut.aGuarani(totalcpeso,3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Same swap, using code 4 for the euro field.
     */
    private void calculaCeuro(){
        double valor=ut.cambNumero(txtDchequeeuro.getText());
        saldo=saldo-ut.aGuarani(totalceuro,4);
        totalcheque=totalcheque-ut.aGuarani(totalceuro,4);
        totalceuro=valor;
        saldo=saldo+ut.aGuarani(totalceuro,4);
        totalcheque=totalcheque+ut.aGuarani(totalceuro,4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Besides the five amounts it also toggles the card number and card combo; with i equal to 1
     * it resets the number to "0" and the combo to index 0, which throws if cargaCombos has not
     * filled the combo yet.
     */
    private void habilitaTcredito(boolean t,int i) {
        txtDtcreguarani.setEnabled(t); 
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if(i==1){
            cbTcredito.setSelected(t);
            txtNumtcredito.setText("0");
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            // Replays all five credit calcula methods so the reset amounts replace the stored ones
            // in saldo and totaltcredito.
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }
    /**
     * Same subtract-old, store-new, add-new pattern as the cheque methods, feeding totaltcredito
     * and lbTotalTargetaCre; the guarani amount is added without ut.aGuarani.
     */
    private void calculaTcguarani(){
        double valor=ut.cambNumero(txtDtcreguarani.getText());
        saldo=saldo-totaltcguarani;
        totaltcredito=totaltcredito-totaltcguarani;
        totaltcguarani=valor;
        saldo=saldo+totaltcguarani;
        totaltcredito=totaltcredito+totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Codes 1 to 4 for dolar, real, peso and euro match the ones the cheque methods use.
     */
    private void calculaTcdolar(){
        double valor=ut.cambNumero(txtDtcredolar.getText());
        saldo=saldo-ut.aGuarani(totaltcdolar,1);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcdolar,1);
        totaltcdolar=valor;
        saldo=saldo+ut.aGuarani(totaltcdolar,1);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcdolar,1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcreal(){
        double valor=ut.cambNumero(txtDtcrereal.getText());
        saldo=saldo-ut.aGuarani(totaltcreal,2);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcreal,2);
        totaltcreal=valor;
        saldo=saldo+ut.aGuarani(totaltcreal,2);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcreal,2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTcpeso(){
        double valor=ut.cambNumero(txtDtcrepeso.getText());
        saldo=saldo-ut.aGuarani(totaltcpeso,3);
        totaltcredito=totaltcredito-ut.aGuarani(totaltcpeso,3);
        totaltcpeso=valor;
        saldo=saldo+ut.aGuarani(totaltcpeso,3);
        totaltcredito=totaltcredito+ut.aGuarani(totaltcpeso,3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    private void calculaTceuro(){
        double valor=ut.cambNumero(txtDtcreeuro.getText());
        saldo=saldo-ut.aGuarani(totaltceuro,4);
        totaltcredito=totaltcredito-ut.aGuarani(totaltceuro,4);
        totaltceuro=valor;
        saldo=saldo+ut.aGuarani(totaltceuro,4);
        totaltcredito=totaltcredito+ut.aGuarani(totaltceuro,4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Mirror of habilitaTcredito for the debit card fields, combo and totaltdebito; the same combo
     * precondition holds when i is 1.
     */
    private void habilitaTdebito(boolean t,int i) {
        txtDtdebguarani.setEnabled(t); 
        txtDtdebdolar.setEnabled(t);
        txtDtdebreal.setEnabled(t);
        txtDtdebpeso.setEnabled(t);
        txtDtdebeuro.setEnabled(t);
        txtNumtdebito.setEnabled(t);
        cmbTdebito.setEnabled(t);
        if(i==1){
            cbTdebito.setSelected(t);
            txtNumtdebito.setText("0");
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            // Replays the five debit calcula methods so the reset amounts replace the stored ones.
            calculaTdguarani();
            calculaTddolar();
            calculaTdreal();
            calculaTdpeso();
            calculaTdeuro();
        }
    }
    /**
     * Same swap pattern, feeding totaltdebito and lbTotalTargetaDeb.
     */
    private void calculaTdguarani(){
        double valor=ut.cambNumero(txtDtdebguarani.getText());
        saldo=saldo-totaltdguarani;
        totaltdebito=totaltdebito-totaltdguarani;
        totaltdguarani=valor;
        saldo=saldo+totaltdguarani;
        totaltdebito=totaltdebito+totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Dolar debit amount passes through ut.aGuarani code 1 on both removal and addition.
     */
    private void calculaTddolar(){
        double valor=ut.cambNumero(txtDtdebdolar.getText());
        saldo=saldo-ut.aGuarani(totaltddolar,1);
        totaltdebito=totaltdebito-ut.aGuarani(totaltddolar,1);
        totaltddolar=valor;
        saldo=saldo+ut.aGuarani(totaltddolar,1);
        totaltdebito=totaltdebito+ut.aGuarani(totaltddolar,1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdreal(){
        double valor=ut.cambNumero(txtDtdebreal.getText());
        saldo=saldo-ut.aGuarani(totaltdreal,2);
        totaltdebito=totaltdebito-ut.aGuarani(totaltdreal,2);
        totaltdreal=valor;
        saldo=saldo+ut.aGuarani(totaltdreal,2);
        totaltdebito=totaltdebito+ut.aGuarani(totaltdreal,2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdpeso(){
        double valor=ut.cambNumero(txtDtdebpeso.getText());
        saldo=saldo-ut.aGuarani(totaltdpeso,3);
        totaltdebito=totaltdebito-ut.aGuarani(totaltdpeso,3);
        totaltdpeso=valor;
        saldo=saldo+ut.aGuarani(totaltdpeso,3);
        totaltdebito=totaltdebito+ut.aGuarani(totaltdpeso,3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    private void calculaTdeuro(){
        double valor=ut.cambNumero(txtDtdebeuro.getText());
        saldo=saldo-ut.aGuarani(totaltdeuro,4);
        totaltdebito=totaltdebito-ut.aGuarani(totaltdeuro,4);
        totaltdeuro=valor;
        saldo=saldo+ut.aGuarani(totaltdeuro,4);
        totaltdebito=totaltdebito+ut.aGuarani(totaltdeuro,4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Mirror of habilitaCheque for the note fields; no number or combo is involved.
     */
    private void habilitaNota(boolean t, int i) {
        txtDnotaguarani.setEnabled(t); 
        txtDnotadolar.setEnabled(t);
        txtDnotareal.setEnabled(t);
        txtDnotapeso.setEnabled(t);
        txtDnotaeuro.setEnabled(t);
        if(i==1){
            cbNota.setSelected(t);
            txtDnotaguarani.setText("0,00");
            txtDnotadolar.setText("0,00");
            txtDnotapeso.setText("0,00");
            txtDnotareal.setText("0,00");
            txtDnotaeuro.setText("0,00");
            // Replays the five note calcula methods so the reset amounts leave saldo and
            // totalnota.
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }
    }
    /**
     * Same swap pattern, feeding totalnota; its running total is shown in lbTotalBoleta.
     */
    private void calculaNguarani(){
        double valor=ut.cambNumero(txtDnotaguarani.getText());
        saldo=saldo-totalnguarani;
        totalnota=totalnota-totalnguarani;
        totalnguarani=valor;
        saldo=saldo+totalnguarani;
        totalnota=totalnota+totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Dolar note amount, converted with code 1 on both removal and addition like the other dolar
     * methods.
     */
    private void calculaNdolar(){
        double valor=ut.cambNumero(txtDnotadolar.getText());
        saldo=saldo-ut.aGuarani(totalndolar,1);
        totalnota=totalnota-ut.aGuarani(totalndolar,1);
        totalndolar=valor;
        saldo=saldo+ut.aGuarani(totalndolar,1);
        totalnota=totalnota+ut.aGuarani(totalndolar,1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNreal(){
        double valor=ut.cambNumero(txtDnotareal.getText());
        saldo=saldo-ut.aGuarani(totalnreal,2);
        totalnota=totalnota-ut.aGuarani(totalnreal,2);
        totalnreal=valor;
        saldo=saldo+ut.aGuarani(totalnreal,2);
        totalnota=totalnota+ut.aGuarani(totalnreal,2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNpeso(){
        double valor=ut.cambNumero(txtDnotapeso.getText());
        saldo=saldo-ut.aGuarani(totalnpeso,3);
        totalnota=totalnota-ut.aGuarani(totalnpeso,3);
        totalnpeso=valor;
        saldo=saldo+ut.aGuarani(totalnpeso,3);
        totalnota=totalnota+ut.aGuarani(totalnpeso,3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private void calculaNeuro(){
        double valor=ut.cambNumero(txtDnotaeuro.getText());
        saldo=saldo-ut.aGuarani(totalneuro,4);
        totalnota=totalnota-ut.aGuarani(totalneuro,4);
        totalneuro=valor;
        saldo=saldo+ut.aGuarani(totalneuro,4);
        totalnota=totalnota+ut.aGuarani(totalneuro,4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Both combos receive the same entries in the same order, so index k means the same card in
     * either combo; items are appended to whatever the combos already hold, and an empty list
     * leaves them unchanged.
     */
    private void cargaCombos(){
        List<TargetaVO> lista=DAOTargeta.listaTargeta();
        for(int i=0;i<lista.size();i++){
            TargetaVO targeta=lista.get(i);
            cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
    }
    /**
     * Fills the display labels from total and saldo as they stand, then hands over to
     * calculaFaltante; the amount labels are not refreshed here when calcula methods later change
     * saldo.
     */
    private void ini(){
        // moneda 0: total and saldo go raw into the guarani labels and through ut.aCambio with
        // codes 1 to 4 for the other four currencies.
        if(moneda==0){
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
            // The exonerado labels repeat the saldo values in every branch.
            lbExoneradoguarani.setText(ut.cambDecimal(saldo)); 
            lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            // All four branches end with the same tab state: tab 1 selected, tabs 0 and 6
            // disabled.
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }else if(moneda==1) {
            lbTotalguarani.setText(ut.cambDecimal(ut.aCambioX(total,1))); 
            lbTotaldolar.setText(ut.cambDecimal(total));
            // totalguarani and saldoguarani are computed once so the real, peso and euro labels all
            // start from the same intermediate value shown in the guarani label.
            double totalguarani=ut.aCambioX(total,1);
            double saldoguarani=ut.aCambioX(saldo,1);
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(totalguarani,2)));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(totalguarani,3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(totalguarani,4)));
            lbSaldoguarani.setText(ut.cambDecimal(ut.aCambioX(saldo, 1))); 
            lbSaldodolar.setText(ut.cambDecimal(saldo));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldoguarani,2)));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldoguarani,3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldoguarani,4)));
            lbExoneradoguarani.setText(ut.cambDecimal(saldoguarani)); 
            lbExoneradodolar.setText(ut.cambDecimal(saldo));
            lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldoguarani, 2)));
            lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldoguarani, 3)));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldoguarani, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }else if(moneda==2) {
            lbTotalguarani.setText(ut.cambDecimal(ut.aCambio(total,0))); 
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total,1)));
            lbTotalreal.setText(ut.cambDecimal(total));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total,3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total,4)));
            lbSaldoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(saldo));
            lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbExoneradoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbExoneradoreal.setText(ut.cambDecimal(saldo));
            lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }else{
            lbTotalguarani.setText(ut.cambDecimal(ut.aCambio(total,0))); 
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total,1)));
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total,2)));
            lbTotalpeso.setText(ut.cambDecimal(total));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total,4)));
            lbSaldoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbSaldopeso.setText(ut.cambDecimal(saldo));
            lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbExoneradoguarani.setText(ut.cambDecimal(ut.aCambio(saldo, 0))); 
            lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            lbExoneradopeso.setText(ut.cambDecimal(saldo));
            lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            lbInteres.setText(ut.cambDecimal(totalinteres));
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0,false);
            tpFormaPago.setEnabledAt(6,false);
        }
       // Runs once after whichever branch filled the labels.
       calculaFaltante();
    }
        /**
         * Payment whose code is written into every det_recibo row as dr_nropago, so it must be
         * non-null before either distributing method runs.
         */
        private PagoventaVO pago;
    //Creamos los atributos a recibir
    private int operacion;
    /**
     * Credit that entXcredito pays; it is also written as dr_numcredito in the rows that method
     * builds.
     */
    private int crednum;
    /**
     * numcuota becomes the payment's sub-operation number.
     */
    private int numcuota;
    /**
     * cliente is already trimmed when it is stored, and the load methods trim it again before
     * setting it as the cedula.
     */
    private String cliente;    
    /**
     * Builds a new PagoventaVO and replaces any earlier one. codigo is one more than the last code
     * DAOPagoventa reports, so it depends on the stored data at the moment of the call. Both card
     * combos must have a selected item whose text starts with an integer before " - ". With no
     * selection, getItemAt receives -1 and the split fails on null. If the text before " - " is
     * not an integer, parseInt throws. For example, an item "3 - " followed by a description
     * yields type 3.
     */
    private void cargaPago(){
        String[] temp;
        pago = new PagoventaVO();
        
        pago.setNroperacion(crednum);
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);        
        // The card type is the number before the first " - " in the selected combo text. The card
        // number is taken verbatim from its text field.
        String tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
        temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(cliente));
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        // Exoneration and the totals in each currency are read back from the labels, so they
        // reflect whatever the dialog currently displays.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // When the balance exceeds the amount due, only the amount due counts as received, and its
        // foreign equivalents come from aCambio with indexes 1 to 4. These map in order to the d,
        // r, p and e setters. Example: total 100000 and saldo 150000 give montoreci 100000. With
        // saldo 80000 instead, montoreci is 80000 and the foreign amounts come from the saldo
        // labels.
        if(saldo>total){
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
        // Missing and change amounts are taken from the guarani cash fields only.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        // The currency is always set to 0 here.
        pago.setMoneda(0);
        // Takes a snapshot of the four selling rates at build time, so the stored payment keeps
        // the rates that applied when it was built.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Each payment method is stored as a 1/0 flag from its checkbox, followed by its total and
        // its per-currency breakdown read from the text fields.
        if(cbEfectivo.isSelected()) {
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
        if(cbCheque.isSelected()){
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
        if(cbTcredito.isSelected()){
            pago.setTcredito(1);            
        } else {
            pago.setTcredito(0);
        }                
        // Reads the same combo and field again, so these values equal the ones set near the start
        // of the method.
        tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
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
        } else {
            pago.setTdebito(0);
        }
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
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
        } else {
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        // borrado is always written as 0 by this method.
        pago.setBorrado(0);
        // The amounts given back in each currency come from the txtEntvue fields.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The instalment number received by pagaCliente becomes the sub-operation number.
        pago.setNrosuboperacion(numcuota);        
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
    }
    
    /**
     * Repeats cargaPago's field assignments on the existing pago without creating a new object or
     * changing codigo. It therefore depends on cargaPago having run first, otherwise pago is null.
     * It has the same combo-selection requirement as cargaPago.
     */
    private void cargaPago2(){
        String[] temp;
        pago.setNroperacion(crednum);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);        
        String tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
        temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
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
        // The received-amount choice uses the same saldo versus total rule as cargaPago, with the
        // same index-to-currency order for aCambio.
        if(saldo>total){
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
        if(cbEfectivo.isSelected()) {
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
        if(cbCheque.isSelected()){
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
        if(cbTcredito.isSelected()){
            pago.setTcredito(1);            
        } else {
            pago.setTcredito(0);
        }                
        tip =(String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());                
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
        } else {
            pago.setTdebito(0);
        }
        tip =(String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());        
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
        } else {
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
        // As in cargaPago, borrado is always written as 0.
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);        
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        // Unlike cargaPago, sets the receipt number from DAOPagoventa at this call and copies the
        // internal receipt number verbatim from its text field, including an empty string.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        pago.setPven_numerorecibointerno(jTextFieldNumerorecibointerno.getText());
    }
    
    /**
     * A non-null list is kept and ticks the cheque checkbox, while null clears both. Each cheque's
     * amount is added to the field chosen by its currency code 1 to 5, and other codes are
     * ignored. Amounts are added onto the text already shown, so a repeated call adds again rather
     * than replacing. Example: the guarani field shows 50000 and a cheque with code 1 for 20000
     * arrives, so the field becomes 70000.
     */
    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {
        if(cheque!=null){
            this.cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            this.cheques = null;
            cbCheque.setSelected(false);
        }
        // The checkbox state set just above mirrors whether the list was non-null, so the loop
        // only runs with a usable list.
        if(cbCheque.isSelected()){
            for(int i=0; i<cheques.size(); i++){
                ChequeVO cheque1 = cheques.get(i);
                if(cheque1.getMoneda() == 1){
                     txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())+cheque1.getMonto()));
                }
                if(cheque1.getMoneda() == 2){
                     txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())+cheque1.getMonto()));                
                }
                if(cheque1.getMoneda() == 3){
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())+cheque1.getMonto()));
                }
                if(cheque1.getMoneda() == 4){
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())+cheque1.getMonto()));
                }
                if(cheque1.getMoneda() == 5){
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())+cheque1.getMonto()));
                }
            }
            // After summing, calls the two-argument habilitaCheque overload with 0, then
            // recalculates in the order euro, guarani, dolar, real and peso.
            habilitaCheque(false, 0);
            calculaCeuro();
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();                        
        } else {
            // With no cheques, calls the overload with 1 instead and leaves the cheque amount
            // fields as they were.
            habilitaCheque(false, 1);
        }                
    }

    /**
     * Stores every argument in the dialog's fields before calling ini(), so anything ini reads
     * sees this call's values. cli is trimmed on the way in and the vendedor argument is not
     * stored. The fecha parameter shadows the field, which is why this.fecha is needed.
     */
    @Override
    public void pagaCliente(int operacions, int numcredito, int usuarion, int vendedor, int cobradors, double totals, double saldos, int numcuot, String cli, double interes, String fecha) {
        operacion = operacions;
        crednum = numcredito;
        usuario = usuarion;   
        cobrador = cobradors;
        total = totals;
        saldo = saldos;
        numcuota = numcuot;
        cliente = ut.trim(cli);
        totalinteres = interes;
        this.fecha =fecha;
        ini();
    }
    
    /**
     * What the collection screens that open this dialog set before pagaCliente (besides
     * setMoneda): the sale and instalment being paid.
     */
    public void setVenta(int venta) {
        numeroventa = String.valueOf(venta);
    }

    public void entrega(int cuota) {
        numcuota = cuota;
    }

    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="GRABA PAGO">
    public void GrabaPago() {                        
        totintpagado = 0;
        cargaPago();
        
        if (operacion == 4) {                        
            double totalpagcuota = total;
            int tip = tipcred(crednum);
            VentacoutVO cuota = new VentacoutVO();                        
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());                
            cuota.getCliente().setCedula(ut.trim(cliente));
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);//buscamos la cuota
            numeroventa = ut.trim(cuotas.getNumventa()+"; ");
            cuota.setFechapago(fecha);
            cuota.setVcta_fechaultpago(fecha);
            cuota.setPagado(1);
            String sql = "";
            
            double montoint = 0;
            if(tip != 7){//para cuando es judicial no usamos intereses mora
                //para calcular el acumulado de interes por venta
                if (totalinteres > 0){
                    int dias = ut.comparaFecha(ut.stringData(cuotas.getVcta_fechaultpago()), ut.stringData(fecha));
                    double totinte = ((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora()/100)*dias;
                    totinte += cuotas.getVcta_interes();
                    cuota.setVcta_interes(0.0);
                    cuota.setVcta_entinteres(totinte);
                    totintpagado = totinte;
                    montoint = totinte;
                }            
                //si es cobrador
                if(cobrador > 1 && cuotas.getNumcuota()>0 && inte.getTipIcobro() == 1){
                    totalpagcuota -= ((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntcobrador()/100);
                }     
            }else{//pagamos gastos judiciales                
                sql = "update judiciales set ju_entrega=ju_monto, ju_pagado=1 where "
                        + "trim(ju_cliente)= '"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+numcuota+" and ju_borrado = 0;";
            }
            sql = sql.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                               + "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from "
                               + "det_recibo) END, "+pago.getCodigo()+", "+cuotas.getNumcuota()+", "+totalpagcuota+", '"+ut.fechaActual()+"', "+crednum+","+montoint+");");
            ut.executeSQL(sql);
            //aumentamos la entrega de la cuota para luego pasar a consultar
            cuota.setEntregado(totalpagcuota-montoint+cuotas.getEntregado());
            cuota.setVcta_entinteres(totintpagado+cuotas.getVcta_entinteres());
            DAOVentacuota.updateCuota(cuota);                         
            //actualizamos el credito con la entrega
            VentacredVO credito = new VentacredVO();
            credito.setCliente(new ClienteVO());
            credito.getCliente().setCedula(ut.trim(cliente));    
            credito.setCodigo(crednum);
            credito = DAOVentacred.Busca(credito);
            VentacredVO credact = new VentacredVO();
            credact.setCodigo(crednum);
            credact.setCliente(new ClienteVO());
            credact.getCliente().setCedula(ut.trim(cliente));
            credact.setEntrega(credito.getEntrega()+(totalpagcuota-montoint));
            credact.setSaldo(credito.getSaldo()-(totalpagcuota-montoint));                
            if(creditoCancelado(crednum)){//consultamos si el credito se cancelo
                credact.setSaldo(0);
                credact.setCancelado(1);
            }else{
                credact.setCancelado(0);
            }
            DAOVentacred.updateCredito(credact);                                   
        }
        if(operacion == 5){//pagamos por credito tipo caja   
            if(conf.getPc_crecobrototal() == 0) entTotcredito();
            else entXcredito();//al tener parametrizado en que forma se paga el credito se aplica una forma.                    
        }     
        if(operacion == 10) entXcredito();//cuenta de chapa: la entrega va al credito elegido
        cargaPago2();
        DAOPagoventa.alta(pago);                        
        if(cheques != null && pago.getCheque() == 1){
            for(int i=0; i < cheques.size(); i++){
                ChequeVO cheque = cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(ut.trim(cliente));
                DAOChequereci.abmCheque(cheque);
            }
        }
        saldoCli(ut.trim(cliente));//actualicamos el saldo para el cliente
        ut.executeSQL("update vencuota set vcta_fechaultpago = vcta_fechavenci where to_timestamp(vcta_fechaultpago, 'dd/MM/yyyy') < "
                + "to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') "
                + " and trim(vcta_cliente) = '"+ut.trim(cliente).replace("'", "''")+"' and vcta_pagado = 0;"+
                "update clientes set cli_cantcuotasatrasadas = "
                + "(select count(vcta_nro) as cant from vencuota left join ventacre on vcta_nrocredito=venc_nro where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') < current_date and "
                + "vcta_pagado = 0  and trim(upper(vcta_cliente)) = trim(upper(cli_cedula))and venc_cancelado = 0 and venc_borrado = 0) where trim(upper(cli_cedula)) = trim(upper('"+cliente.replace("'", "''")+"'));");
        
        if(conf.getPc_tipoimpresionventa() == 1){//controlamos si se imprime automaticamente el tik de recibo
            ImprimirTicket tic = new ImprimirTicket();
            tic.ticReciboDocDir(String.valueOf(pago.getCodigo()), usuario,
                    ut.cambNumero(txtTotvueguarani.getText()), saldo, operacion, numcuota, crednum, 
                    ut.cambNumero(lbExoneradoguarani.getText()), total, ut.trim(pago.getCliente().getCedula()));           
        }
        
        if(conf.getPc_tipnegocio() == 3 || conf.getPc_empresa() == 18 || conf.getPc_empresa() == 53 || conf.getPc_empresa() == 74 || conf.getPc_empresa() == 13){
            //GENEARAMOS EL RECIBO PARA ENTREGAR AL CLIENTE
            DialogoAviso d = new DialogoAviso(this, true, "Imprimir recibo?"); d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK){                
                imprimirReciDis();
            }
            dispose();
        }else
        if(conf.getPc_empresa() == 16){
            ImpTicketSelect i = new ImpTicketSelect();
            i.ImpRecibo(String.valueOf(pago.getCodigo()), usuario,
                ut.cambNumero(txtTotvueguarani.getText()), saldo, operacion, numcuota, crednum, ut.cambNumero(lbExoneradoguarani.getText()), total,
                ut.trim(pago.getCliente().getCedula()));    
            dispose();
        }else{
            ImprimirTicket tic = new ImprimirTicket();
            tic.ticRecibo(String.valueOf(pago.getCodigo()), usuario,
                    ut.cambNumero(txtTotvueguarani.getText()), saldo, operacion, numcuota, crednum, ut.cambNumero(lbExoneradoguarani.getText()), total,
                    ut.trim(pago.getCliente().getCedula()));
            //ABRIR CAJON
            if(conf.getPc_empresa() == 0 || conf.getPc_empresa() == 8)
                tic.abrirCajon();
            dispose();
        }        
    }
    
    // </editor-fold> 
    
    private void confirmaPago(){
        DialogoAviso d = new DialogoAviso(this, true, "Desea Confirmar Cobro?"); d.show();
        if(d.getReturnStatus() == DialogoAviso.RET_OK){
            if(operacion == 4){   
                if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total de cuota a pagar!!!");
                }
            }
            if(operacion == 5 || operacion == 10){                
                if(ut.cambNumero(ut.cambDecimal(saldo)) > 0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                    JOptionPane.showMessageDialog(null, "Favor Introducir Entrega de Cliente!!!");
                }                
            }
            if(operacion == 6){//cobro cliente normal
                if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    if(getOwner() instanceof InterfaceCobroCliente) ((InterfaceCobroCliente)getOwner()).pagaCliente(0, 0, 0, 0, 0, 0,0,0,"",0, "0");
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }
            }            
            if(operacion == 7){//seña: FormSena graba su detalle con este pago
                if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    FormSena.pagoventanro = pago.getCodigo();
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }
            }
        }
    }

    @Override
    public void actualizaCred(){}

    // <editor-fold defaultstate="collapsed" desc="RECIBO">
    private void imprimirReciDis(){
        int fpago = 0;
        String formpago = "";
        if(pago.getEfectivo() == 1) { fpago++; formpago = "Efectivo"; }
        if(pago.getCheque() == 1) { fpago++; formpago = "Cheque"; }
        if(pago.getTcredito() == 1) { fpago++; formpago = "Targeta"; }
        if(pago.getTdebito() == 1) { fpago++; formpago = "Targeta"; }
        if(pago.getNota() == 1) { fpago++; formpago = "Nota"; }
        if(fpago > 1){
            formpago = "Varios";
        }
        if(operacion == 4){
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());                
            cuota.getCliente().setCedula(ut.trim(cliente)); 
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_vendedor, cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String [] datos = new String[23];            
            datos[0] =  cuotas.getFechavencimiento();//venc
            datos[1] =  ut.trim(cuotas.getCliente().getCedula());//ci
            datos[2] =  String.valueOf(cuotas.getNumcuota())+"/"+cantidadcuotas(cuotas.getNumventa());//cuota
            datos[3] =  ut.redondeo(cuotas.getTotalpagar());//entrega           
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));            
           
            if(dias >= 0 && totalinteres > 0){
                double totinte = ((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora()/100)*dias;
                datos[5] =  ut.redondeo(totintpagado);//mora
                datos[4] = String.valueOf(dias);//dias
            }else{
                datos[4] = "0";
                datos[5] = "0";//mora
            }
            ParametroVO par = DAOParametro.busca();
            datos[6] =  lbExoneradoguarani.getText();//exo
            datos[7] =  ut.redondeo(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));//vef
            datos[8] =  String.valueOf(cuotas.getNumventa());//nroventa
            datos[9] =  String.valueOf(pago.getPven_nrorecibo());//nrorec
            datos[10] =  String.valueOf(cuotas.getNumcredito());//ncredito
            datos[11] = ut.redondeo(ventaca.getTotal());//total            
            String meses [] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };                       
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] =  par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de "+meses[mes-1] + " del " + fecha.substring(6, 10);//fecha
            datos[13] =  cli.getApellido().trim().toUpperCase() + ", "+cli.getNombre().trim().toUpperCase() ;//nombre cliente
            NtoLetras n = new NtoLetras();
            datos[14] =  n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()))));//total en letras
            //armamos los articulos
            String articulos = ""; 
            if(tipcred(crednum) != 7){                
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for(VentadetVO vendet : lis){
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            }else{
                articulos = "GASTOS JUDICIALES";
            }
            if(conf.getPc_empresa() == 53)
                datos[15] = "Cuenta x Factura Credito Nro.: "+ numeroventa;
            else datos[15] =  articulos.toString();//articulos
            datos[16] =  cli.getRuc().trim()+ " - " + cli.getDiv();//ruc
            if(conf.getPc_crecobrototal() == 0)
                datos[17] =  ut.redondeo(saldocredxCliente(cli.getCedula()));//SALDO DE FACTURA A CREDITO
            else datos[17] =  ut.redondeo(saldocred(cuotas.getNumcredito()));//SALDO DE FACTURA A CREDITO
            datos[22] = datos[10];
            datos[18] = formpago;                    
            if(conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18  || conf.getPc_empresa() == 74){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            }else
            if(conf.getPc_empresa() == 53){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReportMatricial(datos);
            }
            else{
                ReportRecibo r = new ReportRecibo();                   
                if(buscanumerofactura(cuotas.getNumventa()).length() > 0 && !buscanumerofactura(cuotas.getNumventa()).equals("000-000-0000000"))
                    r.runReportReciboLegal(datos);                        
                else r.runReport(datos);                       
            }
        }
        if(operacion == 5){
            VentacoutVO cuota = new VentacoutVO();
            ParametroVO par = DAOParametro.busca();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(1);
            cuota.setCliente(new ClienteVO());                
            cuota.getCliente().setCedula(ut.trim(cliente)); 
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_vendedor, cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String [] datos = new String[19];            
            datos[0] =  "------------";//venc
            datos[1] =  String.valueOf(ut.trim(cli.getCedula()));//ci
            datos[2] =  cuotasPagadas+"/Parc.";//cuota
            datos[3] =  ut.redondeo(pago.getTotalgs());//entrega           
            datos[4] =  "0";//dias
            datos[5] =  ut.redondeo(totintpagado);//mora
            
            datos[6] =  lbExoneradoguarani.getText();//exo
            datos[7] =  ut.redondeo((ut.cambNumero(lbSaldoguarani.getText())-ut.cambNumero(txtVefectivoguarani.getText())) - ut.cambNumero(lbExoneradoguarani.getText()));//vef
            datos[8] =  String.valueOf(cuotas.getNumventa());//nroventa
            datos[9] =  String.valueOf(pago.getPven_nrorecibo());//nrorec
            datos[10] =  String.valueOf(cuotas.getNumcredito());//ncredito
            datos[11] =  ut.redondeo(ventaca.getTotal());//total
            
            String meses [] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };                       
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] =  ut.trim(par.getCiudad())+ " " + fecha.substring(0, 2) + " de "+meses[mes-1] + " del " + fecha.substring(6, 10);//fecha
            datos[13] =  cli.getApellido().trim().toUpperCase() + ", "+cli.getNombre().trim().toUpperCase() ;//nombre cliente
            NtoLetras n = new NtoLetras();
            datos[14] =  n.toLetras(Long.parseLong(ut.redondeoCompleto((ut.cambNumero(lbSaldoguarani.getText())-ut.cambNumero(txtVefectivoguarani.getText())) - ut.cambNumero(lbExoneradoguarani.getText()))));//total en letras
            //armamos los articulos
            String articulos = ""; 
            if(tipcred(crednum) != 7){                
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for(VentadetVO vendet : lis){
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            }else{
                articulos = "GASTOS JUDICIALES";
            }
            if(conf.getPc_empresa() == 53)
                datos[15] = "Cuenta x Factura Credito Nro.: "+ numeroventa;
            else datos[15] =  articulos.toString();//articulos
            datos[16] =  cli.getRuc().trim()+ " - " + cli.getDiv();//ruc
            
            if(conf.getPc_crecobrototal() == 0)
                datos[17] =  ut.redondeo(saldocredxCliente(cliente));//SALDO DE FACTURA A CREDITO
            else datos[17] =  ut.redondeo(saldocred(crednum));//SALDO DE FACTURA A CREDITO (ORDEN DE PAGO)
            datos[18] = formpago;                                
            if(conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18 || conf.getPc_empresa() == 74){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            }else 
                if(conf.getPc_empresa() == 53){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReportMatricial(datos);
                ImpNotadis is = new ImpNotadis();
                List<String []> lis = new ArrayList<>();
                String [] dat = {"","","","",""};
                lis.add(dat);
                is.runReportNotaZapModasPasodeHoja(lis, datos);
            }
            else{
                ReportRecibo r = new ReportRecibo();	        	
                if(buscanumerofactura(cuotas.getNumventa()).length() > 0 && !buscanumerofactura(cuotas.getNumventa()).equals("000-000-0000000")){
                    r.runReportReciboLegalEntrega(datos);
                }
                else{
                    r.runReportEntrega(datos);                        
                }                	                                    
            }
        }      
    }
    // </editor-fold>   
    
    // <editor-fold defaultstate="collapsed" desc="SALDA CLIENTE">
    private void saldoCli(String ced){                
        double totsaldo = 0;
        try{
            DB.conecta();
            String sql = "select venc_saldo from ventacre where trim(venc_cliente)='"+ut.trim(ced).replace("'", "''")+"' and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){                    
                totsaldo += DB.resultset.getDouble("venc_saldo");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return;
        }finally{
            DB.desconecta();
        }
        DAOCliente.actDeuda(totsaldo, ced);
        //actualizamos la calificacion del cliente
        int estrella = verNivel(ced);
        String sqUpdate = "update clientes set cli_calificacion = "+estrella+" where trim(cli_cedula) = '"+ut.trim(ced).replace("'", "''")+"';";
        ut.executeSQL(sqUpdate);        
    }
    // </editor-fold>


    /**
     * Pays the client's credits in the order DAOVentacred.listar returns them, installment by
     * installment, until the payment is used up.
     */
    private void entTotcredito (){
        
        // The outer loop also checks entregado, so credits after the one that exhausts the payment
        // are not visited and add nothing to numeroventa.
        List<VentacredVO> liscre=DAOVentacred.listar(ut.trim(cliente));
        totintpagado=0;
        // Local remainder of the payment; every branch below subtracts from it, and reaching zero
        // ends both loops.
        double entregado=saldo;
        // Tuples of the form (...), are appended to this prefix and sent as one statement after
        // the loops.
        String sql="insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
             + "values";
        // Starts at the current maximum dr_nro and is raised before each row, so the first row
        // gets the maximum plus one.
        int dr_nro=ultDet_rec();
        for (int i = 0; i < liscre.size() && entregado>0; i++) {
            VentacredVO credit=liscre.get(i);

            numeroventa+=(ut.trim(credit.getNumventa()+"; "));
            // Only unpaid, non-deleted installments, lowest installment number first.
            List<VentacoutVO>listacuot=listaCuotas(credit.getCodigo());
            for (int c = 0; entregado>0 && c < listacuot.size(); c++) {
                dr_nro++;
                VentacoutVO cuotdat=listacuot.get(c);
                // New VO carrying only the keys and the values set below; updateCuota writes it,
                // not the one read from the database.
                VentacoutVO cuota=new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(cliente));
                
                double interes=0;
                cuotasPagadas += "" + cuota.getNumcuota() + "-";
                double totinte=0;

                    //interes por mora de la cuota desde su ultimo pago
                    if (totalinteres>0 && (cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha),ut.stringData(cuotdat.getVcta_fechaultpago()))<0 ||
                        cuotdat.getVcta_interes()>0)){
                    // Interest applies when enabled and either the installment is unpaid with
                    // comparaFecha(fecha, last payment) negative, or interest is already pending.
                    // The day count is remaining principal times the daily rate times days, plus
                    // pending interest: 100000 owed at 0.1 for 10 days gives 1000, plus 500
                    // pending makes 1500.
                    int dias=ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    totinte=((cuotdat.getTotalpagar()-cuotdat.getEntregado())* inte.getIntmora())/100*dias;
                    totinte+=cuotdat.getVcta_interes();
                    }
                // When the payment covers all the interest, the interest is settled in full and
                // the remainder goes on to principal.
                if(entregado>=totinte){
                    
                    // The last-payment date moves to fecha in both branches, so the next interest
                    // calculation counts from this payment.
                    cuota.setVcta_fechaultpago(fecha);
                    if (totalinteres>0){
                    cuota.setVcta_entinteres(totinte);
                    interes=totinte;
                    totintpagado+=totinte;
                    cuota.setVcta_interes(0);
                    entregado-=totinte;
                    }else{
                    // With interest disabled, the stored interest amounts are copied through
                    // unchanged.
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                }else{
                // The payment does not cover the interest, so all of it is taken as interest and
                // nothing is left for principal.
                cuota.setVcta_fechaultpago(fecha);

                if (totalinteres > 0) {
                    totintpagado += entregado;
                    interes = entregado;
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                    // Unpaid interest stays pending: with 1500 due and 600 paid, vcta_interes
                    // becomes 900 and entregado drops to 0.
                    cuota.setVcta_interes(totinte - entregado);
                    entregado = 0;
                }else{
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
                                
                }

                // Principal still owed on this installment, compared with what is left of the
                // payment after interest.
                double falta=(cuotdat.getTotalpagar() )- cuotdat.getEntregado();
                // Full payment: the installment is marked paid on fecha and the rest of the
                // payment carries to the next installment.
                if(entregado>=falta){
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado()+falta);
                entregado-=falta;
                
                // The row amount is principal plus the interest taken here, e.g. falta 2000 with
                // interes 1500 records 3500.
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (falta+interes)+", '"
                        + ut.fechaActual()+"',"+credit.getCodigo()+", "+interes+"),");
                DAOVentacuota.updateCuota(cuota);
                
                //actualizando la tabla del credito
                VentacredVO credito1=new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                // The credit is read again so entrega and saldo are adjusted from stored values
                // rather than from the list read at the start, which matters when several
                // installments of one credit are paid in one run.
                credito1=DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega()+falta);
                credact.setSaldo(credito1.getSaldo()- falta);
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }
                DAOVentacred.updateCredito(credact);
                 }else{
                // Partial payment: everything left goes to principal, fechapago is cleared and
                // entregado becomes zero, which ends the loops.
                cuota.setEntregado(cuotdat.getEntregado()+entregado);
                cuota.setFechapago("");
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (entregado+interes)+", '"
                        + ut.fechaActual()+"',"+credit.getCodigo()+", "+interes+"),");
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
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                DAOVentacred.updateCredito(credact);
                entregado=0;
             }
            }
        }
                // A single insert for all rows; the last character, the comma after the final
                // tuple, is dropped.
                ut.executeSQL(sql.substring(0, sql.length() - 1));
    }
    /**
     * Same distribution as entTotcredito, limited to credit crednum, with the cash field taken off
     * the amount and with type 7 credits skipping late interest and updating judiciales.
     */
    private void entXcredito(){
        totintpagado=0;
        double interes=0;
        // E.g. saldo 50000 with 20000 typed in the cash field applies 30000 to the installments.
        double entregado=(saldo)-ut.cambNumero(txtVefectivoguarani.getText());
        VentacredVO dtoscred=new VentacredVO();
        dtoscred.setCodigo(crednum);
        dtoscred.setCliente(new ClienteVO());
        dtoscred.getCliente().setCedula(ut.trim(cliente));
        VentacredVO credit=DAOVentacred.Busca(dtoscred);
        // Replaces numeroventa instead of appending.
        numeroventa=ut.trim(credit.getNumventa()+";");

        String sql="insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
             + "values";
        // Holds at most one judiciales update: each paid installment of a type 7 credit overwrites
        // it, so only the statement built for the last installment processed is run after the
        // loop.
        String sqlUp="";
        List<VentacoutVO> listacuot=listaCuotas(credit.getCodigo());
        int dr_nro=ultDet_rec();
        for (int c = 0; entregado>0 && c < listacuot.size(); c++) {
                VentacoutVO cuotdat=listacuot.get(c);
                cuotasPagadas += "" + cuotdat.getNumcuota() + "-";

                dr_nro++;
                VentacoutVO cuota=new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(cliente));
                interes=0;
                
                
                double totinte=0;
                    //interes por mora de la cuota; los creditos judiciales (tipo 7) no lo generan
                    if (totalinteres>0){ 
                    if ((credit.getTipoperacion()!=7) && (cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha),ut.stringData(cuotdat.getVcta_fechaultpago()))<0 ||
                        cuotdat.getVcta_interes()>0)){
                        
                    int dias=ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    totinte=((cuotdat.getTotalpagar()-cuotdat.getEntregado())* inte.getIntmora())/100*dias;
                    totinte+=cuotdat.getVcta_interes();
                    }
                }
                if(entregado>=totinte){
                    cuota.setVcta_fechaultpago(fecha);

                    if (totalinteres > 0) {
                        cuota.setVcta_entinteres(totinte);
                        interes = totinte;
                        totintpagado+=totinte;
                        cuota.setVcta_interes(0);
                        entregado-=totinte;
                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }

                }else{
                    cuota.setVcta_fechaultpago(fecha);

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

                double falta=(cuotdat.getTotalpagar() ) - cuotdat.getEntregado();
                if(entregado>=falta){
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado()+falta);
                entregado-=falta;
                // Fully paid installment of a type 7 credit: its judiciales row gets ju_entrega
                // equal to ju_monto and ju_pagado set to 1.
                if(credit.getTipoperacion()==7){
                //actualizando el judicial
                sqlUp="update judiciales set ju_entrega=ju_monto, ju_pagado=1"
                        + " where trim(ju_cliente)='"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+cuotdat.getNumcuota()+""
                        + " and ju_borrado = 0;";
                }
                // dr_numcredito comes from the crednum field here, not from the credit just read.
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (falta+interes)+", '"
                        + ut.fechaActual()+"',"+crednum+","+interes+"),");

                DAOVentacuota.updateCuota(cuota);
                //actualizando la tabla del credito
                VentacredVO credito1=new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1=DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega()+falta);
                credact.setSaldo(credito1.getSaldo()- falta);
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(crednum)) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                DAOVentacred.updateCredito(credact);
                 }else{
                cuota.setEntregado(cuotdat.getEntregado()+entregado);
                cuota.setFechapago("");
                // Partial payment on a type 7 credit adds the amount delivered to ju_entrega
                // instead of marking the row paid.
                if(credit.getTipoperacion()==7){
                //actualizando el judicial
                sqlUp="update judiciales set ju_entrega=ju_entrega+"+entregado+""
                        + " where trim(ju_cliente)='"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+cuotdat.getNumcuota()+""
                        + " and ju_borrado = 0;";
                }
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (entregado+interes)+", '"
                        + ut.fechaActual()+"',"+crednum+","+interes+"),");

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
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(crednum)) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }


                DAOVentacred.updateCredito(credact);
                entregado=0;
             }
        }
        // The receipt rows are inserted before the judiciales update runs.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        ut.executeSQL(sqlUp);

    }
    /**
     * Returns the operation type of the credit whose venc_nro matches, or 0 when no row matches or
     * the query fails after showing the error.
     */
    private int tipcred(int credito){
        int numero=0;
        try {
            DB.conecta();
            String sql="select venc_tipoperacion from ventacre "
                    + "where venc_nro="+credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                numero=DB.resultset.getInt("venc_tipoperacion");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;

        }finally{
            // Closes the shared connection on every path, including the early returns.
            DB.desconecta();
        }


    }
    /**
     * Adds, over the client's non-cancelled, non-deleted credits, the credit total minus all
     * installment deliveries. A credit with no installments has a NULL sum, which getDouble reads
     * as 0, so its full total counts.
     */
    private double saldocredxCliente(String cliente){
        double numero=0;
        try {
            DB.conecta();
            String sql="select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = venc_nro) as venc_entretot, venc_totalc from ventacre " +
                        "where trim(venc_cliente)= '"+ut.trim(cliente).replace("'", "''")+"' and venc_cancelado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // E.g. totals 10000 and 8000 with 4000 and 8000 delivered sum to 6000.
                numero+=DB.resultset.getDouble("venc_totalc")-DB.resultset.getDouble("venc_entretot");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;

        }finally{
            DB.desconecta();
        }


    }

    /**
     * Balance of one credit: total minus installment deliveries, plus the late interest accrued up
     * to today on its non-deleted installments.
     */
    private double saldocred(int credito){
        double numero=0;
        // This local total shadows the field of the same name, so the field's role as the interest
        // switch is untouched.
        double totalinteres = 0;
        try {
            DB.conecta();
            String sql="select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = "+credito+") as "
                    + "venc_entretot,  venc_totalc from ventacre where venc_nro="+credito+""
                    + " and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // If this query fails, numero stays 0 and only the interest part is returned.
                numero=DB.resultset.getDouble("venc_totalc")-DB.resultset.getDouble("venc_entretot");

            }
                    
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            

        }finally{
            DB.desconecta();
        }
        // agregando al saldo los intereses del credito
        try {
            // The interest query uses its own Conexion connection rather than the shared DB one,
            // which was closed above.
            Connection conn = Conexion.conectar();
            String sql = "select vcta_pagado, vcta_interes, vcta_fechaultpago, vcta_totcuota, vcta_entrega  from vencuota where vcta_nrocredito = " + credito + " and vcta_borrado = 0";
            PreparedStatement ps;
            ResultSet rs;
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            while(rs.next()){
                double interesCuota = 0;
                //interes por mora de la cuota desde su ultimo pago hasta hoy
                if ((rs.getInt("vcta_pagado") == 0
                        && ut.comparaFecha(
                                ut.stringData(
                                        ut.fechaActual()),
                                ut.stringData(
                                        rs.getString("vcta_fechaultpago"))
                        ) < 0) || rs.getDouble("vcta_interes") > 0
                        ) {
                    // Same interest rule as the distributing methods but measured to
                    // ut.fechaActual(), and paid installments that still carry vcta_interes are
                    // included too.
                    int dias = ut.comparaFecha(
                            ut.stringData(rs.getString("vcta_fechaultpago")),
                            ut.stringData(ut.fechaActual()));
                    interesCuota = ((rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega")) * inte.getIntmora()) / 100 * dias;
                    interesCuota += rs.getDouble("vcta_interes");
                    //se debe acumular porque pueden haber varios resultados para sumar los totales de interese
                    totalinteres += interesCuota;
                }
            }
            ps.close();
            rs.close();
            conn.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }

        // Returned even when the interest query failed, with whatever interest was summed before
        // the error.
        return numero + totalinteres;
    }
        /**
         * Loads the unpaid, non-deleted installments of credit cred, lowest number first; after
         * any error it shows a dialog and returns null.
         */
        public static List<VentacoutVO> listaCuotas(int cred){
         try {
            DB.conecta();
            List<VentacoutVO> lista=new ArrayList<VentacoutVO>();
            String busca="select * from vencuota where vcta_nrocredito="+cred+" and vcta_pagado=0 and vcta_borrado = 0 order by vcta_numcuota";
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){
            VentacoutVO cuota=new VentacoutVO();
            cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
            cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
            cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
            cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
            cuota.setCliente(new ClienteVO());
            // A null in vcta_cliente, vcta_fechapago or vcta_fechavenci makes trim throw, which
            // ends in the error dialog and a null list.
            cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente").trim());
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
                        // Unlike the other date columns, this one is not trimmed before
                        // ut.stringData parses it.
                        cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));

            lista.add(cuota);
            
            }
             return lista;
            } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
            }finally{
            DB.desconecta();
            }

    }

  /**
   * Highest existing dr_nro. For an empty table max yields NULL, which getInt reads as 0, so the
   * first receipt row gets 1; an error also returns 0.
   */
  private int ultDet_rec(){
        try {
            int num=0;
            DB.conecta();
            String sql="select max(dr_nro) as num from det_recibo";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                num=DB.resultset.getInt("num");
            }
            return num;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Puts the configured currency code (0–4) in slot 1 and moves the currency it displaces into
     * that code's old slot. For example, code 2 gives REAL, DOLAR, GUARANI, PESO, EURO. For any
     * other code all five names stay empty, so the labels read "TOTAL " or blank.
     */
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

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

            // The total, collected and exonerated rows get a "TOTAL " prefix, while the
            // payment-method rows below show the bare currency name.
            lbMoneda1Total.setText("TOTAL "+moneda1);
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);

            lbMoneda1Cobrado.setText("TOTAL "+moneda1);
            lbMoneda2Cobrado.setText("TOTAL "+moneda2);
            lbMoneda3Cobrado.setText("TOTAL "+moneda3);
            lbMoneda4Cobrado.setText("TOTAL "+moneda4);
            lbMoneda5Cobrado.setText("TOTAL "+moneda5);

            lbMoneda1Exonerado.setText("TOTAL "+moneda1);
            lbMoneda2Exonerado.setText("TOTAL "+moneda2);
            lbMoneda3Exonerado.setText("TOTAL "+moneda3);
            lbMoneda4Exonerado.setText("TOTAL "+moneda4);
            lbMoneda5Exonerado.setText("TOTAL "+moneda5);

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
            JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        }
    
    /**
     * Scores a customer by their worst instalment delay across non-deleted credits, skipping
     * operation type 7 and instalment 0. It returns 5 (best) to 1 stars, or 0 when the query
     * fails.
     */
    private int verNivel(String cli){
        int dias = 0;
        int estrellas = 0;
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            // Because the filters test venc_ columns, only instalments that have a matching
            // ventacre row are counted despite the left join.
            String sql = "select vcta_fechavenci, vcta_fechapago, vcta_pagado, vcta_nro from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_numcuota>0 and vcta_cliente=? and venc_borrado =0 and venc_tipoperacion <> 7";
            ps = con.prepareStatement(sql);
            ps.setString(1, cli);
            rs = ps.executeQuery();
            while(rs.next()){
                // A paid instalment is measured from due date to payment date; an unpaid one from
                // due date to today.
                if(rs.getInt("vcta_pagado")==1){
                     System.out.println(rs.getString("vcta_nro"));
                     // Only results above the running maximum replace it, and dias starts at 0, so
                     // non-positive comparisons never change it.
                     if(ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago")))) > dias)
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))));
                } else{
                   if(ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual())) > dias)  
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()));
                }

            }
            // Bands are: 0 or less gives 5, 1–8 gives 4, 9–45 gives 3, 46–90 gives 2, 91 or more
            // gives 1. For example, a worst delay of 30 gives 3 stars, and a customer with no rows
            // keeps dias 0 and gets 5.
            if(dias <= 0)
                 estrellas = 5;
            if(dias <= 8 && dias > 0)
                 estrellas = 4;
            if(dias <= 45 && dias > 8)
                estrellas = 3;
            if(dias <= 90 && dias > 45)
                estrellas = 2;
            if(dias >= 91)
                estrellas = 1;
            return estrellas;
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null, e.getMessage());
           e.printStackTrace();
           return 0;
        } finally {
            try { if(rs!=null) rs.close(); } catch (Exception e) { e.printStackTrace(); }
            try { if(ps!=null) ps.close(); } catch (Exception e) { e.printStackTrace(); }
            try { if(con!=null) con.close(); } catch (Exception e) { e.printStackTrace(); }
        }
    }
    
    /**
     * Returns the highest instalment number of a sale as text. With no matching rows, SQL max
     * yields NULL, so getString returns null rather than "". On error it returns "".
     */
    private String cantidadcuotas(int numerocredito){
        try {
             String cantidad = "";
             Connection con = Conexion.conectar();
             String sql = "select max(vcta_numcuota) as cuota from vencuota where vcta_numventa = "+numerocredito+" and vcta_borrado = 0";
             PreparedStatement ps = con.prepareStatement(sql);
             ResultSet rs = ps.executeQuery();
             if(rs.next()){
                 cantidad = rs.getString("cuota");
             }
             ps.close();
             rs.close();
             con.close();
             return cantidad;
        } catch (Exception ex) {
        JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
             ex.printStackTrace();
             return "";
        }
    }

    /**
     * Returns the trimmed, upper-cased invoice number of a non-deleted sale. It returns "" when no
     * row matches or the query fails.
     */
    private String buscanumerofactura(int numeroventa){
        String numerofact = "";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select trim(upper(ven_numerofactura)) as num from ventacab where ven_nro = "+numeroventa+" and ven_borrado = 0" ;
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                numerofact = ut.trim(rs.getString("num"));
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }


    /**
     * Sums all non-deleted instalment totals and deliveries of a credit and reports it as paid
     * when deliveries reach the total. For example, totals 100+100 and deliveries 150+50 give 200
     * <= 200, so true. A credit with no rows gives 0 <= 0, so it also counts as paid. On error it
     * returns false.
     */
    private boolean creditoCancelado(int numero){
        boolean ok = false;
        try {
            Connection conn = Conexion.conectar();
            String sql = "select * from vencuota where vcta_nrocredito = "+numero+" and vcta_borrado = 0";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            double totalcuota = 0d;
            double totalentrega = 0d;
            while(rs.next()){
                totalcuota+=rs.getDouble("vcta_totcuota");
                totalentrega+=rs.getDouble("vcta_entrega");
            }
           if(totalcuota<=totalentrega)
               ok = true;
           System.out.println(totalcuota+"   "+totalentrega+"   "+ok+" numero "+numero);
        ps.close();
        rs.close();
        conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "ERROR AL VERIFICAR CREDITO CANCELADO !");
            ex.printStackTrace();
        }
        return ok;
    }

     /**
      * Rebuilds the collector list with "0 - NINGUNO" at position 0, so the list index c maps to
      * combo index c+1. For example, if the match is the third collector (c = 2), entry 3 is
      * selected. If several collectors share the code, the last one wins.
      */
     private void addItemCobrador(int cod) {
            cmbCobrador.removeAllItems();
            cmbCobrador.addItem("0 - NINGUNO");
            // -1 keeps "NINGUNO" selected when no collector matches
            int index = -1;
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();

            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                if (v.getCodigo() == cod) {
                    index = c;
                }
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }

            // The count is always at least 1 after the NINGUNO entry, so the selection is always
            // applied.
            if (cmbCobrador.getItemCount() > 0) {
                 cmbCobrador.setSelectedIndex(index + 1);
            }
      }
     /**
      * The currency of the amounts, as its callers give it (1 guaranies, 2 dolar, 3 real, 4 peso,
      * 5 euro: ven_moneda, the "1 - GUARANIES" combo items); moneda counts them from 0.
      */
     public void setMoneda(int monedaVenta){
         this.moneda = monedaVenta - 1;
         
     }

}
