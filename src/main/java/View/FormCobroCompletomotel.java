/*
 * Collects, in a modal dialog, how an amount due in guaraníes is paid across cash, cheque, cards,
 * credit note, giro and bank deposit, each in five currencies, plus the change handed back.
 * pagaCliente stores the amount due, the amount already delivered and the operation context, then
 * ini fills the header panels. Each amount field, on losing focus, calls a calcula method that
 * swaps its old guaraní contribution in saldo for the new one, and then calls calculaVuelto, which
 * rewrites the missing and change columns of every tab. Confirming runs GrabaPago: cargaPago then
 * cargaPago2 fill one PagoventaVO, alta inserts it, and then cheques, reception updates and
 * printing follow.
 */
package View;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import Model.ChequeVO;
import Util.utGen;
import java.util.List;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.DialogoAviso;
import java.text.SimpleDateFormat;
import Controler.DAOBanco;
import Controler.DAOPagoventa;
import Controler.DAOTargeta;
import Model.BancoVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.TargetaVO;
import Controler.DAOChequereci;
import Controler.DAORecepcionhotel;
import Model.RecepcionhotelVO;
import Model.VentacoutVO;
import Util.ImprimirTicket;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import jdbc.DB;
import Model.DetticketsVO;
import Util.ImpTicketSelect;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;
import Controler.DAOCliente;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.NtoLetras;
import java.text.NumberFormat;
import java.util.Date;
import jdbc.DB1;

/**
 * All running totals for one payment live in this single instance, so each dialog handles one
 * payment session from pagaCliente to GrabaPago or cancellation. habilitaCheque(List) is the
 * InterfaceCheque entry that loads a cheque list into the cheque tab, pagaCliente is the
 * InterfaceCobroCliente entry that starts the session, and confirmaPago notifies the owner window
 * through InterfaceCobrocred once a payment is stored.
 */
public class FormCobroCompletomotel extends javax.swing.JDialog 
                                     implements InterfaceCheque,
                                     InterfaceCobroCliente,InterfaceCobrocred{
   
    private JButton btnAceptar;
    private JButton btnCancelar;
    private JButton btnSalir;
    private JCheckBox cbCheque;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    /**
     * The card and bank combos hold strings of the form "code - description" built by cargaCombos.
     * cargaPago and cargaPago2 split the selected item on " - " and parse the first part as an
     * integer, so any item added elsewhere must keep that shape or the save will throw.
     */
    private JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel100;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel23;
    private JLabel jLabel27;
    private JLabel jLabel30;
    private JLabel jLabel34;
    private JLabel jLabel37;
    private JLabel jLabel41;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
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
    private JLabel jLabel7;
    private JLabel jLabel70;
    private JLabel jLabel77;
    private JLabel jLabel8;
    private JLabel jLabel86;
    private JLabel jLabel89;
    private JLabel jLabel9;
    private JLabel jLabel90;
    private JLabel jLabel91;
    private JLabel jLabel95;
    private JLabel jLabel98;
    private JLabel jLabel99;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel pCheque;
    private JPanel pEfectivo;
    private JPanel pNotaCredito;
    private JPanel pNulo;
    private JPanel pTargetacre;
    private JPanel pTargetadeb;
    private JPanel panVuelto;
    /**
     * These labels show the saldo value at the moment ini ran, converted into each currency. Later
     * entries change the lbSaldo labels but never these, and cargaPago stores the guaraní figure
     * read back from lbExoneradoguarani as the exoneration.
     */
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoeuro;
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradoreal;
    /**
     * Shows totalinteres exactly as pagaCliente received it. It is display only; the interest
     * written to the payment row comes from totintpagado, which GrabaPago sets to zero.
     */
    private JLabel lbInteres;
    /**
     * Row captions repeated on every tab. Each tab keeps the same row order by vertical position:
     * guaraní at 70, dollar at 110, real at 150, peso at 190 and euro at 230, except on the cash
     * tab, where the taller guaraní row sits at 55.
     */
    private JLabel lbMoneda1Cheque;
    private JLabel lbMoneda1Cobrado;
    private JLabel lbMoneda1Dbanco;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Exonerado;
    private JLabel lbMoneda1Giro;
    private JLabel lbMoneda1Ncredito;
    private JLabel lbMoneda1Tcredito;
    private JLabel lbMoneda1Tdebito;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda1Vuelto;
    private JLabel lbMoneda2Cheque;
    private JLabel lbMoneda2Cobrado;
    private JLabel lbMoneda2Dbanco;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda2Exonerado;
    private JLabel lbMoneda2Giro;
    private JLabel lbMoneda2Ncredito;
    private JLabel lbMoneda2Tcredito;
    private JLabel lbMoneda2Tdebito;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda2Vuelto;
    private JLabel lbMoneda3Cheque;
    private JLabel lbMoneda3Cobrado;
    private JLabel lbMoneda3Dbanco;
    private JLabel lbMoneda3Efectivo;
    private JLabel lbMoneda3Exonerado;
    private JLabel lbMoneda3Giro;
    private JLabel lbMoneda3Ncredito;
    private JLabel lbMoneda3Tcredito;
    private JLabel lbMoneda3Tdebito;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda3Vuelto;
    private JLabel lbMoneda4Cheque;
    private JLabel lbMoneda4Cobrado;
    private JLabel lbMoneda4Dbanco;
    private JLabel lbMoneda4Efectivo;
    private JLabel lbMoneda4Exonerado;
    private JLabel lbMoneda4Giro;
    private JLabel lbMoneda4Ncredito;
    private JLabel lbMoneda4Tcredito;
    private JLabel lbMoneda4Tdebito;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda4Vuelto;
    private JLabel lbMoneda5Cheque;
    private JLabel lbMoneda5Cobrado;
    private JLabel lbMoneda5Dbanco;
    private JLabel lbMoneda5Efectivo;
    private JLabel lbMoneda5Exonerado;
    private JLabel lbMoneda5Giro;
    private JLabel lbMoneda5Ncredito;
            
    /**
     * As FormCobroCompleto: the card combos are filled before payment starts disabled.
     */
    public FormCobroCompletomotel(java.awt.Frame parent, boolean modal) {
        // Field initializers, including the conf lookup, have already run before this body.
        // cargaCombos must come before habilitaPago because the reset path calls
        // setSelectedIndex(0) on the card and bank combos, which Swing rejects with
        // IllegalArgumentException when a combo is empty. habilitaPago(false,1) then runs every
        // calcula method while total and saldo are still 0, so every label reads 0,00 and every
        // payment checkbox starts unchecked; formWindowOpened relies on that unchecked state.
        super(parent, modal);
        initComponents();
        cargaCombos();
        habilitaPago(false, 1);
    }

    /**
     * Builds nine tabs, and their insertion order fixes the indices used by botonGen, ini and
     * calculaVuelto: 0 blank, 1 cash, 2 cheque, 3 credit card, 4 debit card, 5 credit note, 6
     * giro, 7 bank deposit and 8 change. Each payment tab has three columns per currency:
     * read-only txtF fields at x 110 under "SALDO DE DEUDA" for what is still missing, editable
     * txtD fields at x 280 under "MONTO" for the amount entered, and read-only txtV fields at x
     * 460 under "VUELTO" for the surplus.
     */
    private void initComponents() {

        tpFormaPago = new JTabbedPane();
        pNulo = new JPanel();
        pEfectivo = new JPanel();
        lbMoneda1Efectivo = new JLabel();
        lbMoneda3Efectivo = new JLabel();
        lbMoneda5Efectivo = new JLabel();
        jLabel20 = new JLabel();
        lbMoneda4Efectivo = new JLabel();
        txtFefectivodolar = new JTextField();
        txtFefectivoreal = new JTextField();
        txtFefectivopeso = new JTextField();
        txtFefectivoeuro = new JTextField();
        txtVefectivodolar = new JTextField();
        txtVefectivoreal = new JTextField();
        txtVefectivopeso = new JTextField();
        txtVefectivoeuro = new JTextField();
        lbMoneda2Efectivo = new JLabel();
        txtDefectivoeuro = new JTextField();
        jLabel23 = new JLabel();
        txtDefectivodolar = new JTextField();
        txtDefectivoreal = new JTextField();
        txtDefectivopeso = new JTextField();
        cbEfectivo = new JCheckBox();
        jLabel45 = new JLabel();
        lbTotalefectivo = new JLabel();
        jLabel57 = new JLabel();
        txtDefectivoguarani = new JTextField();
        txtVefectivoguarani = new JTextField();
        txtFefectivoguarani = new JTextField();
        pCheque = new JPanel();
        lbMoneda1Cheque = new JLabel();
        lbMoneda3Cheque = new JLabel();
        lbMoneda5Cheque = new JLabel();
        jLabel27 = new JLabel();
        lbMoneda4Cheque = new JLabel();
        txtFchequeguarani = new JTextField();
        txtFchequedolar = new JTextField();
        txtFchequereal = new JTextField();
        txtFchequepeso = new JTextField();
        txtFchequeeuro = new JTextField();
        txtVchequeguarani = new JTextField();
        txtVchequedolar = new JTextField();
        txtVchequereal = new JTextField();
        txtVchequepeso = new JTextField();
        txtVchequeeuro = new JTextField();
        lbMoneda2Cheque = new JLabel();
        txtDchequeeuro = new JTextField();
        jLabel30 = new JLabel();
        txtDchequeguarani = new JTextField();
        txtDchequedolar = new JTextField();
        txtDchequereal = new JTextField();
        txtDchequepeso = new JTextField();
        cbCheque = new JCheckBox();
        lbTotalcheque = new JLabel();
        jLabel47 = new JLabel();
        jLabel58 = new JLabel();
        pTargetacre = new JPanel();
        lbMoneda1Tcredito = new JLabel();
        lbMoneda3Tcredito = new JLabel();
        lbMoneda5Tcredito = new JLabel();
        jLabel34 = new JLabel();
        lbMoneda4Tcredito = new JLabel();
        txtFtcreguarani = new JTextField();
        txtFtcredolar = new JTextField();
        txtFtcrereal = new JTextField();
        txtFtcrepeso = new JTextField();
        txtFtcreeuro = new JTextField();
        txtVtcreguarani = new JTextField();
        txtVtcredolar = new JTextField();
        txtVtcrereal = new JTextField();
        txtVtcrepeso = new JTextField();
        txtVtcreeuro = new JTextField();
        lbMoneda2Tcredito = new JLabel();
        txtDtcreeuro = new JTextField();
        jLabel37 = new JLabel();
        txtDtcreguarani = new JTextField();
        txtDtcredolar = new JTextField();
        txtDtcrereal = new JTextField();
        txtDtcrepeso = new JTextField();
        cbTcredito = new JCheckBox();
        jLabel48 = new JLabel();
        lbTotalTargetaCre = new JLabel();
        jLabel59 = new JLabel();
        txtNumtcredito = new JTextField();
        jLabel5 = new JLabel();
        cmbTcredito = new JComboBox<>();
        jLabel6 = new JLabel();
        pTargetadeb = new JPanel();
        lbMoneda1Tdebito = new JLabel();
        lbMoneda3Tdebito = new JLabel();
        lbMoneda5Tdebito = new JLabel();
        jLabel41 = new JLabel();
        lbMoneda4Tdebito = new JLabel();
        txtFtdebguarani = new JTextField();
        txtFtdebdolar = new JTextField();
        txtFtdebreal = new JTextField();
        txtFtdebpeso = new JTextField();
        txtFtdebeuro = new JTextField();
        txtVtdebguarani = new JTextField();
        txtVtdebdolar = new JTextField();
        txtVtdebreal = new JTextField();
        txtVtdebpeso = new JTextField();
        txtVtdebeuro = new JTextField();
        lbMoneda2Tdebito = new JLabel();
        txtDtdebeuro = new JTextField();
        jLabel44 = new JLabel();
        txtDtdebguarani = new JTextField();
        txtDtdebdolar = new JTextField();
        txtDtdebreal = new JTextField();
        txtDtdebpeso = new JTextField();
        cbTdebito = new JCheckBox();
        jLabel46 = new JLabel();
        lbTotalTargetaDeb = new JLabel();
        jLabel60 = new JLabel();
        jLabel7 = new JLabel();
        cmbTdebito = new JComboBox<>();
        jLabel8 = new JLabel();
        txtNumtdebito = new JTextField();
        pNotaCredito = new JPanel();
        lbMoneda1Ncredito = new JLabel();
        lbMoneda3Ncredito = new JLabel();
        lbMoneda5Ncredito = new JLabel();
        jLabel52 = new JLabel();
        lbMoneda4Ncredito = new JLabel();
        txtFnotaguarani = new JTextField();
        txtFnotadolar = new JTextField();
        txtFnotareal = new JTextField();
        txtFnotapeso = new JTextField();
        txtFnotaeuro = new JTextField();
        txtVnotaguarani = new JTextField();
        txtVnotadolar = new JTextField();
        txtVnotareal = new JTextField();
        txtVnotapeso = new JTextField();
        txtVnotaeuro = new JTextField();
        lbMoneda2Ncredito = new JLabel();
        txtDnotaeuro = new JTextField();
        jLabel55 = new JLabel();
        txtDnotaguarani = new JTextField();
        txtDnotadolar = new JTextField();
        txtDnotareal = new JTextField();
        txtDnotapeso = new JTextField();
        cbNota = new JCheckBox();
        jLabel56 = new JLabel();
        lbTotalBoleta = new JLabel();
        jLabel61 = new JLabel();
        jPanel6 = new JPanel();
        lbMoneda1Giro = new JLabel();
        lbMoneda3Giro = new JLabel();
        lbMoneda5Giro = new JLabel();
        jLabel86 = new JLabel();
        lbMoneda4Giro = new JLabel();
        txtFGiguarani = new JTextField();
        txtFGidolar = new JTextField();
        txtFGireal = new JTextField();
        txtFGipeso = new JTextField();
        txtFGieuro = new JTextField();
        txtVGiguarani = new JTextField();
        txtVGidolar = new JTextField();
        txtVGireal = new JTextField();
        txtVGipeso = new JTextField();
        txtVGieuro = new JTextField();
        lbMoneda2Giro = new JLabel();
        txtDGieuro = new JTextField();
        jLabel89 = new JLabel();
        txtDGiguarani = new JTextField();
        txtDGidolar = new JTextField();
        txtDGireal = new JTextField();
        txtDGipeso = new JTextField();
        cbGiro = new JCheckBox();
        jLabel90 = new JLabel();
        lbTotalGiro = new JLabel();
        jLabel91 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        txtNumgiro = new JTextField();
        txtMediogiro = new JTextField();
        jPanel7 = new JPanel();
        lbMoneda1Dbanco = new JLabel();
        lbMoneda3Dbanco = new JLabel();
        lbMoneda5Dbanco = new JLabel();
        jLabel95 = new JLabel();
        lbMoneda4Dbanco = new JLabel();
        txtFDepbguarani = new JTextField();
        txtFDepbdolar = new JTextField();
        txtFDepbreal = new JTextField();
        txtFDepbpeso = new JTextField();
        txtFDepbeuro = new JTextField();
        txtVDepbguarani = new JTextField();
        txtVDepbdolar = new JTextField();
        txtVDepbreal = new JTextField();
        txtVDepbpeso = new JTextField();
        txtVDepbeuro = new JTextField();
        lbMoneda2Dbanco = new JLabel();
        txtDDepbeuro = new JTextField();
        jLabel98 = new JLabel();
        txtDDepbguarani = new JTextField();
        txtDDepbdolar = new JTextField();
        txtDDepbreal = new JTextField();
        txtDDepbpeso = new JTextField();
        cbDepbancario = new JCheckBox();
        jLabel99 = new JLabel();
        lbTotalDepbancario = new JLabel();
        jLabel100 = new JLabel();
        jLabel11 = new JLabel();
        cmbBanco = new JComboBox<>();
        jLabel12 = new JLabel();
        txtNumdeposito = new JTextField();
        panVuelto = new JPanel();
        jLabel70 = new JLabel();
        txtTotvueguarani = new JTextField();
        txtTotvuedolar = new JTextField();
        txtTotvuereal = new JTextField();
        txtTotvuepeso = new JTextField();
        txtTotvueeuro = new JTextField();
        chkVueguarani = new JCheckBox();
        chkVuedolar = new JCheckBox();
        chkVuereal = new JCheckBox();
        chkVuepeso = new JCheckBox();
        chkVueeuro = new JCheckBox();
        jLabel77 = new JLabel();
        txtEntvueguarani = new JTextField();
        txtEntvuedolar = new JTextField();
        txtEntvuereal = new JTextField();
        txtEntvuepeso = new JTextField();
        txtEntvueeuro = new JTextField();
        lbMoneda1Vuelto = new JLabel();
        lbMoneda3Vuelto = new JLabel();
        lbMoneda5Vuelto = new JLabel();
        lbMoneda4Vuelto = new JLabel();
        lbMoneda2Vuelto = new JLabel();
        jPanel3 = new JPanel();
        lbMoneda1Total = new JLabel();
        lbTotalguarani = new JLabel();
        lbTotaldolar = new JLabel();
        lbMoneda2Total = new JLabel();
        lbTotalreal = new JLabel();
        lbMoneda3Total = new JLabel();
        lbTotalpeso = new JLabel();
        lbMoneda4Total = new JLabel();
        lbTotaleuro = new JLabel();
        lbMoneda5Total = new JLabel();
        jPanel5 = new JPanel();
        lbSaldoguarani = new JLabel();
        lbMoneda1Cobrado = new JLabel();
        lbSaldodolar = new JLabel();
        lbMoneda2Cobrado = new JLabel();
        lbSaldoreal = new JLabel();
        lbMoneda3Cobrado = new JLabel();
        lbSaldopeso = new JLabel();
        lbMoneda4Cobrado = new JLabel();
        lbSaldoeuro = new JLabel();
        lbMoneda5Cobrado = new JLabel();
        jPanel2 = new JPanel();
        btnCancelar = new JButton();
        btnAceptar = new JButton();
        btnSalir = new JButton();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        lbExoneradoreal = new JLabel();
        lbMoneda3Exonerado = new JLabel();
        lbExoneradodolar = new JLabel();
        lbMoneda2Exonerado = new JLabel();
        lbExoneradoguarani = new JLabel();
        lbMoneda1Exonerado = new JLabel();
        lbExoneradopeso = new JLabel();
        lbMoneda4Exonerado = new JLabel();
        lbExoneradoeuro = new JLabel();
        lbMoneda5Exonerado = new JLabel();
        jPanel4 = new JPanel();
        jLabel2 = new JLabel();
        lbInteres = new JLabel();

        // Closing through the window frame disposes the dialog at once. It skips the confirmation
        // that salir asks for and stores nothing.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // On first display the dialog clicks the cash checkbox, so the operator can start typing a
        // cash amount without choosing a tab first.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        tpFormaPago.setBorder(BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // The tab pane forwards its own key presses to botonGen. The Enter chains of tabs 1 to 5
        // end by focusing this pane, so function keys keep working after the last field of those
        // tabs.
        tpFormaPago.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        // Tab 0 is an empty placeholder with no title. ini disables it and selects tab 1, so it
        // never takes input.
        GroupLayout pNuloLayout = new GroupLayout(pNulo);
        pNulo.setLayout(pNuloLayout);
        pNuloLayout.setHorizontalGroup(pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 613, Short.MAX_VALUE)
        );
        pNuloLayout.setVerticalGroup(pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 314, Short.MAX_VALUE)
        );

        tpFormaPago.addTab("", pNulo);

        pEfectivo.setLayout(new AbsoluteLayout());

        lbMoneda1Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo.setText("GUARANIES");
        pEfectivo.add(lbMoneda1Efectivo, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Efectivo.setText("REAL");
        pEfectivo.add(lbMoneda3Efectivo, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Efectivo.setText("EUROS");
        pEfectivo.add(lbMoneda5Efectivo, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("VUELTO");
        pEfectivo.add(jLabel20, new AbsoluteConstraints(510, 20, -1, 20));

        lbMoneda4Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new AbsoluteConstraints(20, 190, -1, 20));

        // F column of the cash tab. These fields are read-only and are written only by
        // calculaFaltante and calculaVuelto with the amount still missing in this currency.
        txtFefectivodolar.setEditable(false);
        txtFefectivodolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFefectivodolar.setText("0,00");
        pEfectivo.add(txtFefectivodolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFefectivoreal.setEditable(false);
        txtFefectivoreal.setHorizontalAlignment(JTextField.RIGHT);
        txtFefectivoreal.setText("0,00");
        pEfectivo.add(txtFefectivoreal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFefectivopeso.setEditable(false);
        txtFefectivopeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFefectivopeso.setText("0,00");
        pEfectivo.add(txtFefectivopeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFefectivoeuro.setEditable(false);
        txtFefectivoeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFefectivoeuro.setText("0,00");
        pEfectivo.add(txtFefectivoeuro, new AbsoluteConstraints(110, 230, 130, 25));

        // V column of the cash tab. These fields are read-only; calculaVuelto writes the surplus
        // converted into this currency here, or 0,00 while the amount due is not yet covered.
        txtVefectivodolar.setEditable(false);
        txtVefectivodolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivodolar.setText("0,00");
        pEfectivo.add(txtVefectivodolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVefectivoreal.setEditable(false);
        txtVefectivoreal.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivoreal.setText("0,00");
        pEfectivo.add(txtVefectivoreal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVefectivopeso.setEditable(false);
        txtVefectivopeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivopeso.setText("0,00");
        pEfectivo.add(txtVefectivopeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVefectivoeuro.setEditable(false);
        txtVefectivoeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivoeuro.setText("0,00");
        pEfectivo.add(txtVefectivoeuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo.setText("DOLAR");
        pEfectivo.add(lbMoneda2Efectivo, new AbsoluteConstraints(20, 110, -1, 20));

        // D column: the only editable amount fields. Focus loss is what updates the totals, so
        // text typed here has no effect on saldo until the field is left, either with Enter or
        // with the mouse.
        txtDefectivoeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
        txtDefectivoeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDefectivoeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDefectivoeuroFocusLost(evt);
            }
        });
        txtDefectivoeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDefectivoeuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDefectivoeuroKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel23.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setText("SALDO DE DEUDA");
        pEfectivo.add(jLabel23, new AbsoluteConstraints(130, 20, -1, 20));

        txtDefectivodolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDefectivodolar.setText("0,00");
        txtDefectivodolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDefectivodolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDefectivodolarFocusLost(evt);
            }
        });
        txtDefectivodolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDefectivodolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDefectivodolarKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivodolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDefectivoreal.setHorizontalAlignment(JTextField.RIGHT);
        txtDefectivoreal.setText("0,00");
        txtDefectivoreal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDefectivorealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDefectivorealFocusLost(evt);
            }
        });
        txtDefectivoreal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDefectivorealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDefectivorealKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoreal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDefectivopeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDefectivopeso.setText("0,00");
        txtDefectivopeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDefectivopesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDefectivopesoFocusLost(evt);
            }
        });
        txtDefectivopeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDefectivopesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDefectivopesoKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivopeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbEfectivo.setText("EFECTIVO");
        cbEfectivo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbEfectivoActionPerformed(evt);
            }
        });
        cbEfectivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbEfectivoKeyPressed(evt);
            }
        });
        pEfectivo.add(cbEfectivo, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel45.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalefectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new AbsoluteConstraints(330, 20, -1, 20));

        // The cash guaraní field is the only amount field with a keyReleased listener, which
        // reformats it while the operator types. It is also the field that
        // cbEfectivoActionPerformed prefills with the amount due.
        txtDefectivoguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtDefectivoguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDefectivoguarani.setText("0,00");
        txtDefectivoguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDefectivoguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDefectivoguaraniFocusLost(evt);
            }
        });
        txtDefectivoguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDefectivoguaraniKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtDefectivoguaraniKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDefectivoguaraniKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoguarani, new AbsoluteConstraints(280, 55, 140, 40));

        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtVefectivoguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new AbsoluteConstraints(460, 55, 140, 40));

        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new AbsoluteConstraints(110, 55, 140, 40));

        // Each tab title names a function key, and botonGen selects the same index for that key. A
        // title and its index have to change together.
        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        pCheque.setLayout(new AbsoluteLayout());

        lbMoneda1Cheque.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Cheque.setText("GUARANIES");
        pCheque.add(lbMoneda1Cheque, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Cheque.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Cheque.setText("REAL");
        pCheque.add(lbMoneda3Cheque, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Cheque.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Cheque.setText("EUROS");
        pCheque.add(lbMoneda5Cheque, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel27.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("VUELTO");
        pCheque.add(jLabel27, new AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Cheque.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Cheque.setText("PESO ARG.");
        pCheque.add(lbMoneda4Cheque, new AbsoluteConstraints(20, 190, -1, 20));

        txtFchequeguarani.setEditable(false);
        txtFchequeguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFchequeguarani.setText("0,00");
        pCheque.add(txtFchequeguarani, new AbsoluteConstraints(110, 70, 130, 25));

        txtFchequedolar.setEditable(false);
        txtFchequedolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFchequedolar.setText("0,00");
        pCheque.add(txtFchequedolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFchequereal.setEditable(false);
        txtFchequereal.setHorizontalAlignment(JTextField.RIGHT);
        txtFchequereal.setText("0,00");
        pCheque.add(txtFchequereal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFchequepeso.setEditable(false);
        txtFchequepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFchequepeso.setText("0,00");
        pCheque.add(txtFchequepeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFchequeeuro.setEditable(false);
        txtFchequeeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFchequeeuro.setText("0,00");
        pCheque.add(txtFchequeeuro, new AbsoluteConstraints(110, 230, 130, 25));

        txtVchequeguarani.setEditable(false);
        txtVchequeguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVchequeguarani.setText("0,00");
        pCheque.add(txtVchequeguarani, new AbsoluteConstraints(460, 70, 130, 25));

        txtVchequedolar.setEditable(false);
        txtVchequedolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVchequedolar.setText("0,00");
        pCheque.add(txtVchequedolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVchequereal.setEditable(false);
        txtVchequereal.setHorizontalAlignment(JTextField.RIGHT);
        txtVchequereal.setText("0,00");
        pCheque.add(txtVchequereal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVchequepeso.setEditable(false);
        txtVchequepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVchequepeso.setText("0,00");
        pCheque.add(txtVchequepeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVchequeeuro.setEditable(false);
        txtVchequeeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVchequeeuro.setText("0,00");
        pCheque.add(txtVchequeeuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Cheque.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Cheque.setText("DOLAR");
        pCheque.add(lbMoneda2Cheque, new AbsoluteConstraints(20, 110, -1, 20));

        txtDchequeeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDchequeeuro.setText("0,00");
        txtDchequeeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDchequeeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDchequeeuroFocusLost(evt);
            }
        });
        txtDchequeeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDchequeeuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDchequeeuroKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequeeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel30.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("MONTO");
        pCheque.add(jLabel30, new AbsoluteConstraints(330, 50, -1, 20));

        txtDchequeguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDchequeguarani.setText("0,00");
        txtDchequeguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDchequeguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDchequeguaraniFocusLost(evt);
            }
        });
        txtDchequeguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDchequeguaraniKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDchequeguaraniKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequeguarani, new AbsoluteConstraints(280, 70, 130, 25));

        txtDchequedolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDchequedolar.setText("0,00");
        txtDchequedolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDchequedolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDchequedolarFocusLost(evt);
            }
        });
        txtDchequedolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDchequedolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDchequedolarKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequedolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDchequereal.setHorizontalAlignment(JTextField.RIGHT);
        txtDchequereal.setText("0,00");
        txtDchequereal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDchequerealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDchequerealFocusLost(evt);
            }
        });
        txtDchequereal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDchequerealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDchequerealKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequereal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDchequepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDchequepeso.setText("0,00");
        txtDchequepeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDchequepesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDchequepesoFocusLost(evt);
            }
        });
        txtDchequepeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDchequepesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDchequepesoKeyTyped(evt);
            }
        });
        pCheque.add(txtDchequepeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbCheque.setText("CHEQUE");
        cbCheque.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbChequeActionPerformed(evt);
            }
        });
        cbCheque.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbChequeKeyPressed(evt);
            }
        });
        pCheque.add(cbCheque, new AbsoluteConstraints(10, 10, -1, -1));

        lbTotalcheque.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalcheque.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalcheque.setText("0,00");
        pCheque.add(lbTotalcheque, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel47.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel47.setText("TOTAL:");
        pCheque.add(jLabel47, new AbsoluteConstraints(340, 290, -1, 20));

        jLabel58.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel58.setText("SALDO DE DEUDA");
        pCheque.add(jLabel58, new AbsoluteConstraints(130, 50, -1, 20));

        // The cheque tab normally receives its amounts from the cheque list through
        // habilitaCheque(List), which disables these fields after loading them.
        tpFormaPago.addTab("F3: CHEQUE", pCheque);

        pTargetacre.setLayout(new AbsoluteLayout());

        lbMoneda1Tcredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Tcredito.setText("GUARANIES");
        pTargetacre.add(lbMoneda1Tcredito, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tcredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Tcredito.setText("REAL");
        pTargetacre.add(lbMoneda3Tcredito, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tcredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Tcredito.setText("EUROS");
        pTargetacre.add(lbMoneda5Tcredito, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel34.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("VUELTO");
        pTargetacre.add(jLabel34, new AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tcredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Tcredito.setText("PESO ARG.");
        pTargetacre.add(lbMoneda4Tcredito, new AbsoluteConstraints(20, 190, -1, 20));

        txtFtcreguarani.setEditable(false);
        txtFtcreguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFtcreguarani.setText("0,00");
        pTargetacre.add(txtFtcreguarani, new AbsoluteConstraints(110, 70, 130, 25));

        txtFtcredolar.setEditable(false);
        txtFtcredolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFtcredolar.setText("0,00");
        pTargetacre.add(txtFtcredolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFtcrereal.setEditable(false);
        txtFtcrereal.setHorizontalAlignment(JTextField.RIGHT);
        txtFtcrereal.setText("0,00");
        pTargetacre.add(txtFtcrereal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFtcrepeso.setEditable(false);
        txtFtcrepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFtcrepeso.setText("0,00");
        pTargetacre.add(txtFtcrepeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFtcreeuro.setEditable(false);
        txtFtcreeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFtcreeuro.setText("0,00");
        pTargetacre.add(txtFtcreeuro, new AbsoluteConstraints(110, 230, 130, 25));

        txtVtcreguarani.setEditable(false);
        txtVtcreguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVtcreguarani.setText("0,00");
        pTargetacre.add(txtVtcreguarani, new AbsoluteConstraints(460, 70, 130, 25));

        txtVtcredolar.setEditable(false);
        txtVtcredolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVtcredolar.setText("0,00");
        pTargetacre.add(txtVtcredolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVtcrereal.setEditable(false);
        txtVtcrereal.setHorizontalAlignment(JTextField.RIGHT);
        txtVtcrereal.setText("0,00");
        pTargetacre.add(txtVtcrereal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVtcrepeso.setEditable(false);
        txtVtcrepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVtcrepeso.setText("0,00");
        pTargetacre.add(txtVtcrepeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVtcreeuro.setEditable(false);
        txtVtcreeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVtcreeuro.setText("0,00");
        pTargetacre.add(txtVtcreeuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Tcredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Tcredito.setText("DOLAR");
        pTargetacre.add(lbMoneda2Tcredito, new AbsoluteConstraints(20, 110, -1, 20));

        txtDtcreeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDtcreeuro.setText("0,00");
        txtDtcreeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtcreeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtcreeuroFocusLost(evt);
            }
        });
        txtDtcreeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtcreeuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtcreeuroKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcreeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel37.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("MONTO");
        pTargetacre.add(jLabel37, new AbsoluteConstraints(330, 50, -1, 20));

        txtDtcreguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDtcreguarani.setText("0,00");
        txtDtcreguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtcreguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtcreguaraniFocusLost(evt);
            }
        });
        txtDtcreguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtcreguaraniKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtcreguaraniKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcreguarani, new AbsoluteConstraints(280, 70, 130, 25));

        txtDtcredolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDtcredolar.setText("0,00");
        txtDtcredolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtcredolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtcredolarFocusLost(evt);
            }
        });
        txtDtcredolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtcredolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtcredolarKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcredolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDtcrereal.setHorizontalAlignment(JTextField.RIGHT);
        txtDtcrereal.setText("0,00");
        txtDtcrereal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtcrerealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtcrerealFocusLost(evt);
            }
        });
        txtDtcrereal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtcrerealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtcrerealKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcrereal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDtcrepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDtcrepeso.setText("0,00");
        txtDtcrepeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtcrepesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtcrepesoFocusLost(evt);
            }
        });
        txtDtcrepeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtcrepesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtcrepesoKeyTyped(evt);
            }
        });
        pTargetacre.add(txtDtcrepeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbTcredito.setText("TARJETA DE CRÉDITO");
        cbTcredito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbTcreditoActionPerformed(evt);
            }
        });
        cbTcredito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbTcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(cbTcredito, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel48.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel48.setText("TOTAL:");
        pTargetacre.add(jLabel48, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalTargetaCre.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalTargetaCre.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalTargetaCre.setText("0,00");
        pTargetacre.add(lbTotalTargetaCre, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel59.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel59.setText("SALDO DE DEUDA");
        pTargetacre.add(jLabel59, new AbsoluteConstraints(130, 50, -1, 20));

        // The credit card number is capped at 16 characters by txtNumtcreditoKeyTyped and is saved
        // as text by cargaPago.
        txtNumtcredito.setHorizontalAlignment(JTextField.CENTER);
        txtNumtcredito.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumtcreditoFocusGained(evt);
            }
        });
        txtNumtcredito.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtNumtcreditoKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtNumtcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(txtNumtcredito, new AbsoluteConstraints(370, 10, 220, -1));

        jLabel5.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setText("NUMERO");
        pTargetacre.add(jLabel5, new AbsoluteConstraints(324, 10, -1, 20));

        cmbTcredito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(cmbTcredito, new AbsoluteConstraints(210, 10, 110, -1));

        jLabel6.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel6.setText("TARJETA");
        pTargetacre.add(jLabel6, new AbsoluteConstraints(160, 15, -1, -1));

        tpFormaPago.addTab("F4: TARJETA DE CRÉDITO", pTargetacre);

        pTargetadeb.setLayout(new AbsoluteLayout());

        lbMoneda1Tdebito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Tdebito.setText("GUARANIES");
        pTargetadeb.add(lbMoneda1Tdebito, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tdebito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Tdebito.setText("REAL");
        pTargetadeb.add(lbMoneda3Tdebito, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tdebito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Tdebito.setText("EUROS");
        pTargetadeb.add(lbMoneda5Tdebito, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel41.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("VUELTO");
        pTargetadeb.add(jLabel41, new AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tdebito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Tdebito.setText("PESO ARG.");
        pTargetadeb.add(lbMoneda4Tdebito, new AbsoluteConstraints(20, 190, -1, 20));

        txtFtdebguarani.setEditable(false);
        txtFtdebguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFtdebguarani.setText("0,00");
        pTargetadeb.add(txtFtdebguarani, new AbsoluteConstraints(110, 70, 130, 25));

        txtFtdebdolar.setEditable(false);
        txtFtdebdolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFtdebdolar.setText("0,00");
        pTargetadeb.add(txtFtdebdolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFtdebreal.setEditable(false);
        txtFtdebreal.setHorizontalAlignment(JTextField.RIGHT);
        txtFtdebreal.setText("0,00");
        pTargetadeb.add(txtFtdebreal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFtdebpeso.setEditable(false);
        txtFtdebpeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFtdebpeso.setText("0,00");
        pTargetadeb.add(txtFtdebpeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFtdebeuro.setEditable(false);
        txtFtdebeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFtdebeuro.setText("0,00");
        pTargetadeb.add(txtFtdebeuro, new AbsoluteConstraints(110, 230, 130, 25));

        txtVtdebguarani.setEditable(false);
        txtVtdebguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVtdebguarani.setText("0,00");
        pTargetadeb.add(txtVtdebguarani, new AbsoluteConstraints(460, 70, 130, 25));

        txtVtdebdolar.setEditable(false);
        txtVtdebdolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVtdebdolar.setText("0,00");
        pTargetadeb.add(txtVtdebdolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVtdebreal.setEditable(false);
        txtVtdebreal.setHorizontalAlignment(JTextField.RIGHT);
        txtVtdebreal.setText("0,00");
        pTargetadeb.add(txtVtdebreal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVtdebpeso.setEditable(false);
        txtVtdebpeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVtdebpeso.setText("0,00");
        pTargetadeb.add(txtVtdebpeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVtdebeuro.setEditable(false);
        txtVtdebeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVtdebeuro.setText("0,00");
        pTargetadeb.add(txtVtdebeuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Tdebito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Tdebito.setText("DOLAR");
        pTargetadeb.add(lbMoneda2Tdebito, new AbsoluteConstraints(20, 110, -1, 20));

        txtDtdebeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDtdebeuro.setText("0,00");
        txtDtdebeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtdebeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtdebeuroFocusLost(evt);
            }
        });
        txtDtdebeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtdebeuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtdebeuroKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel44.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel44.setText("MONTO");
        pTargetadeb.add(jLabel44, new AbsoluteConstraints(330, 50, -1, 20));

        txtDtdebguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDtdebguarani.setText("0,00");
        txtDtdebguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtdebguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtdebguaraniFocusLost(evt);
            }
        });
        txtDtdebguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtdebguaraniKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtdebguaraniKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebguarani, new AbsoluteConstraints(280, 70, 130, 25));

        txtDtdebdolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDtdebdolar.setText("0,00");
        txtDtdebdolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtdebdolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtdebdolarFocusLost(evt);
            }
        });
        txtDtdebdolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtdebdolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtdebdolarKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebdolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDtdebreal.setHorizontalAlignment(JTextField.RIGHT);
        txtDtdebreal.setText("0,00");
        txtDtdebreal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtdebrealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtdebrealFocusLost(evt);
            }
        });
        txtDtdebreal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtdebrealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtdebrealKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebreal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDtdebpeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDtdebpeso.setText("0,00");
        txtDtdebpeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDtdebpesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDtdebpesoFocusLost(evt);
            }
        });
        txtDtdebpeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtdebpesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDtdebpesoKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtDtdebpeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbTdebito.setText("TARJETA DE DÉBITO");
        cbTdebito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbTdebitoActionPerformed(evt);
            }
        });
        cbTdebito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cbTdebito, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel46.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel46.setText("TOTAL:");
        pTargetadeb.add(jLabel46, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalTargetaDeb.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalTargetaDeb.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalTargetaDeb.setText("0,00");
        pTargetadeb.add(lbTotalTargetaDeb, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel60.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel60.setText("SALDO DE DEUDA");
        pTargetadeb.add(jLabel60, new AbsoluteConstraints(130, 50, -1, 20));

        jLabel7.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new AbsoluteConstraints(160, 15, -1, -1));

        cmbTdebito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cmbTdebito, new AbsoluteConstraints(210, 10, 110, -1));

        jLabel8.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel8.setText("NUMERO");
        pTargetadeb.add(jLabel8, new AbsoluteConstraints(324, 10, -1, 20));

        txtNumtdebito.setHorizontalAlignment(JTextField.CENTER);
        txtNumtdebito.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumtdebitoFocusGained(evt);
            }
        });
        txtNumtdebito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumtdebitoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNumtdebitoKeyTyped(evt);
            }
        });
        pTargetadeb.add(txtNumtdebito, new AbsoluteConstraints(370, 10, 220, -1));

        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

        pNotaCredito.setLayout(new AbsoluteLayout());

        lbMoneda1Ncredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Ncredito.setText("GUARANIES");
        pNotaCredito.add(lbMoneda1Ncredito, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Ncredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Ncredito.setText("REAL");
        pNotaCredito.add(lbMoneda3Ncredito, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Ncredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Ncredito.setText("EUROS");
        pNotaCredito.add(lbMoneda5Ncredito, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel52.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel52.setText("VUELTO");
        pNotaCredito.add(jLabel52, new AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Ncredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Ncredito.setText("PESO ARG.");
        pNotaCredito.add(lbMoneda4Ncredito, new AbsoluteConstraints(20, 190, -1, 20));

        txtFnotaguarani.setEditable(false);
        txtFnotaguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFnotaguarani.setText("0,00");
        pNotaCredito.add(txtFnotaguarani, new AbsoluteConstraints(110, 70, 130, 25));

        txtFnotadolar.setEditable(false);
        txtFnotadolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFnotadolar.setText("0,00");
        pNotaCredito.add(txtFnotadolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFnotareal.setEditable(false);
        txtFnotareal.setHorizontalAlignment(JTextField.RIGHT);
        txtFnotareal.setText("0,00");
        pNotaCredito.add(txtFnotareal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFnotapeso.setEditable(false);
        txtFnotapeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFnotapeso.setText("0,00");
        pNotaCredito.add(txtFnotapeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFnotaeuro.setEditable(false);
        txtFnotaeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFnotaeuro.setText("0,00");
        pNotaCredito.add(txtFnotaeuro, new AbsoluteConstraints(110, 230, 130, 25));

        txtVnotaguarani.setEditable(false);
        txtVnotaguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVnotaguarani.setText("0,00");
        pNotaCredito.add(txtVnotaguarani, new AbsoluteConstraints(460, 70, 130, 25));

        txtVnotadolar.setEditable(false);
        txtVnotadolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVnotadolar.setText("0,00");
        pNotaCredito.add(txtVnotadolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVnotareal.setEditable(false);
        txtVnotareal.setHorizontalAlignment(JTextField.RIGHT);
        txtVnotareal.setText("0,00");
        pNotaCredito.add(txtVnotareal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVnotapeso.setEditable(false);
        txtVnotapeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVnotapeso.setText("0,00");
        pNotaCredito.add(txtVnotapeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVnotaeuro.setEditable(false);
        txtVnotaeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVnotaeuro.setText("0,00");
        pNotaCredito.add(txtVnotaeuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Ncredito.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Ncredito.setText("DOLAR");
        pNotaCredito.add(lbMoneda2Ncredito, new AbsoluteConstraints(20, 110, -1, 20));

        txtDnotaeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDnotaeuro.setText("0,00");
        txtDnotaeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDnotaeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDnotaeuroFocusLost(evt);
            }
        });
        txtDnotaeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDnotaeuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDnotaeuroKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotaeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel55.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel55.setText("MONTO");
        pNotaCredito.add(jLabel55, new AbsoluteConstraints(330, 50, -1, 20));

        txtDnotaguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDnotaguarani.setText("0,00");
        txtDnotaguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDnotaguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDnotaguaraniFocusLost(evt);
            }
        });
        txtDnotaguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDnotaguaraniKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDnotaguaraniKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotaguarani, new AbsoluteConstraints(280, 70, 130, 25));

        txtDnotadolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDnotadolar.setText("0,00");
        txtDnotadolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDnotadolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDnotadolarFocusLost(evt);
            }
        });
        txtDnotadolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDnotadolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDnotadolarKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotadolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDnotareal.setHorizontalAlignment(JTextField.RIGHT);
        txtDnotareal.setText("0,00");
        txtDnotareal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDnotarealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDnotarealFocusLost(evt);
            }
        });
        txtDnotareal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDnotarealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDnotarealKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotareal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDnotapeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDnotapeso.setText("0,00");
        txtDnotapeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDnotapesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDnotapesoFocusLost(evt);
            }
        });
        txtDnotapeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDnotapesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDnotapesoKeyTyped(evt);
            }
        });
        pNotaCredito.add(txtDnotapeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbNota.setText("NOTA CRÉDITO");
        cbNota.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbNotaActionPerformed(evt);
            }
        });
        cbNota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbNotaKeyPressed(evt);
            }
        });
        pNotaCredito.add(cbNota, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel56.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel56.setText("TOTAL:");
        pNotaCredito.add(jLabel56, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalBoleta.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO DE DEUDA");
        pNotaCredito.add(jLabel61, new AbsoluteConstraints(130, 50, -1, 20));

        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

        jPanel6.setLayout(new AbsoluteLayout());

        lbMoneda1Giro.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Giro.setText("GUARANIES");
        jPanel6.add(lbMoneda1Giro, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Giro.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Giro.setText("REAL");
        jPanel6.add(lbMoneda3Giro, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Giro.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Giro.setText("EUROS");
        jPanel6.add(lbMoneda5Giro, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel86.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel86.setText("VUELTO");
        jPanel6.add(jLabel86, new AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Giro.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Giro.setText("PESO ARG.");
        jPanel6.add(lbMoneda4Giro, new AbsoluteConstraints(20, 190, -1, 20));

        txtFGiguarani.setEditable(false);
        txtFGiguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFGiguarani.setText("0,00");
        jPanel6.add(txtFGiguarani, new AbsoluteConstraints(110, 70, 130, 25));

        txtFGidolar.setEditable(false);
        txtFGidolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFGidolar.setText("0,00");
        jPanel6.add(txtFGidolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFGireal.setEditable(false);
        txtFGireal.setHorizontalAlignment(JTextField.RIGHT);
        txtFGireal.setText("0,00");
        jPanel6.add(txtFGireal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFGipeso.setEditable(false);
        txtFGipeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFGipeso.setText("0,00");
        jPanel6.add(txtFGipeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFGieuro.setEditable(false);
        txtFGieuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFGieuro.setText("0,00");
        jPanel6.add(txtFGieuro, new AbsoluteConstraints(110, 230, 130, 25));

        txtVGiguarani.setEditable(false);
        txtVGiguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVGiguarani.setText("0,00");
        jPanel6.add(txtVGiguarani, new AbsoluteConstraints(460, 70, 130, 25));

        txtVGidolar.setEditable(false);
        txtVGidolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVGidolar.setText("0,00");
        jPanel6.add(txtVGidolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVGireal.setEditable(false);
        txtVGireal.setHorizontalAlignment(JTextField.RIGHT);
        txtVGireal.setText("0,00");
        jPanel6.add(txtVGireal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVGipeso.setEditable(false);
        txtVGipeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVGipeso.setText("0,00");
        jPanel6.add(txtVGipeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVGieuro.setEditable(false);
        txtVGieuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVGieuro.setText("0,00");
        jPanel6.add(txtVGieuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Giro.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Giro.setText("DOLAR");
        jPanel6.add(lbMoneda2Giro, new AbsoluteConstraints(20, 110, -1, 20));

        txtDGieuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDGieuro.setText("0,00");
        txtDGieuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDGieuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDGieuroFocusLost(evt);
            }
        });
        txtDGieuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDGieuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDGieuroKeyTyped(evt);
            }
        });
        jPanel6.add(txtDGieuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel89.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel89.setText("MONTO");
        jPanel6.add(jLabel89, new AbsoluteConstraints(330, 50, -1, 20));

        txtDGiguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDGiguarani.setText("0,00");
        txtDGiguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDGiguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDGiguaraniFocusLost(evt);
            }
        });
        txtDGiguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDGiguaraniKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDGiguaraniKeyTyped(evt);
            }
        });
        jPanel6.add(txtDGiguarani, new AbsoluteConstraints(280, 70, 130, 25));

        txtDGidolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDGidolar.setText("0,00");
        txtDGidolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDGidolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDGidolarFocusLost(evt);
            }
        });
        txtDGidolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDGidolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDGidolarKeyTyped(evt);
            }
        });
        jPanel6.add(txtDGidolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDGireal.setHorizontalAlignment(JTextField.RIGHT);
        txtDGireal.setText("0,00");
        txtDGireal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDGirealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDGirealFocusLost(evt);
            }
        });
        txtDGireal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDGirealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDGirealKeyTyped(evt);
            }
        });
        jPanel6.add(txtDGireal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDGipeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDGipeso.setText("0,00");
        txtDGipeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDGipesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDGipesoFocusLost(evt);
            }
        });
        txtDGipeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDGipesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDGipesoKeyTyped(evt);
            }
        });
        jPanel6.add(txtDGipeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbGiro.setText("GIRO");
        cbGiro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbGiroActionPerformed(evt);
            }
        });
        cbGiro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbGiroKeyPressed(evt);
            }
        });
        jPanel6.add(cbGiro, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel90.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel90.setText("TOTAL:");
        jPanel6.add(jLabel90, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalGiro.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalGiro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalGiro.setText("0,00");
        jPanel6.add(lbTotalGiro, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel91.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel91.setText("SALDO DE DEUDA");
        jPanel6.add(jLabel91, new AbsoluteConstraints(130, 50, -1, 20));

        jLabel9.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel9.setText("MEDIO");
        jPanel6.add(jLabel9, new AbsoluteConstraints(80, 10, -1, 20));

        jLabel10.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel10.setText("NUMERO");
        jPanel6.add(jLabel10, new AbsoluteConstraints(324, 10, -1, 20));

        // The giro number accepts digits only, has no length cap and is saved as text through
        // setPven_numgiro.
        txtNumgiro.setHorizontalAlignment(JTextField.CENTER);
        txtNumgiro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumgiroFocusGained(evt);
            }
        });
        txtNumgiro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumgiroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNumgiroKeyTyped(evt);
            }
        });
        jPanel6.add(txtNumgiro, new AbsoluteConstraints(370, 10, 220, -1));

        // The medio field also goes through ut.soloEnteros and is stored as text through
        // setPven_giromedio.
        txtMediogiro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMediogiroFocusGained(evt);
            }
        });
        txtMediogiro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMediogiroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMediogiroKeyTyped(evt);
            }
        });
        jPanel6.add(txtMediogiro, new AbsoluteConstraints(120, 10, 190, -1));

        tpFormaPago.addTab("F1: GIRO", jPanel6);

        jPanel7.setLayout(new AbsoluteLayout());

        lbMoneda1Dbanco.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Dbanco.setText("GUARANIES");
        jPanel7.add(lbMoneda1Dbanco, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Dbanco.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Dbanco.setText("REAL");
        jPanel7.add(lbMoneda3Dbanco, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Dbanco.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Dbanco.setText("EUROS");
        jPanel7.add(lbMoneda5Dbanco, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel95.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel95.setText("VUELTO");
        jPanel7.add(jLabel95, new AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Dbanco.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Dbanco.setText("PESO ARG.");
        jPanel7.add(lbMoneda4Dbanco, new AbsoluteConstraints(20, 190, -1, 20));

        txtFDepbguarani.setEditable(false);
        txtFDepbguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtFDepbguarani.setText("0,00");
        jPanel7.add(txtFDepbguarani, new AbsoluteConstraints(110, 70, 130, 25));

        txtFDepbdolar.setEditable(false);
        txtFDepbdolar.setHorizontalAlignment(JTextField.RIGHT);
        txtFDepbdolar.setText("0,00");
        jPanel7.add(txtFDepbdolar, new AbsoluteConstraints(110, 110, 130, 25));

        txtFDepbreal.setEditable(false);
        txtFDepbreal.setHorizontalAlignment(JTextField.RIGHT);
        txtFDepbreal.setText("0,00");
        jPanel7.add(txtFDepbreal, new AbsoluteConstraints(110, 150, 130, 25));

        txtFDepbpeso.setEditable(false);
        txtFDepbpeso.setHorizontalAlignment(JTextField.RIGHT);
        txtFDepbpeso.setText("0,00");
        jPanel7.add(txtFDepbpeso, new AbsoluteConstraints(110, 190, 130, 25));

        txtFDepbeuro.setEditable(false);
        txtFDepbeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtFDepbeuro.setText("0,00");
        jPanel7.add(txtFDepbeuro, new AbsoluteConstraints(110, 230, 130, 25));

        txtVDepbguarani.setEditable(false);
        txtVDepbguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVDepbguarani.setText("0,00");
        jPanel7.add(txtVDepbguarani, new AbsoluteConstraints(460, 70, 130, 25));

        txtVDepbdolar.setEditable(false);
        txtVDepbdolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVDepbdolar.setText("0,00");
        jPanel7.add(txtVDepbdolar, new AbsoluteConstraints(460, 110, 130, 25));

        txtVDepbreal.setEditable(false);
        txtVDepbreal.setHorizontalAlignment(JTextField.RIGHT);
        txtVDepbreal.setText("0,00");
        jPanel7.add(txtVDepbreal, new AbsoluteConstraints(460, 150, 130, 25));

        txtVDepbpeso.setEditable(false);
        txtVDepbpeso.setHorizontalAlignment(JTextField.RIGHT);
        txtVDepbpeso.setText("0,00");
        jPanel7.add(txtVDepbpeso, new AbsoluteConstraints(460, 190, 130, 25));

        txtVDepbeuro.setEditable(false);
        txtVDepbeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtVDepbeuro.setText("0,00");
        jPanel7.add(txtVDepbeuro, new AbsoluteConstraints(460, 230, 130, 25));

        lbMoneda2Dbanco.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Dbanco.setText("DOLAR");
        jPanel7.add(lbMoneda2Dbanco, new AbsoluteConstraints(20, 110, -1, 20));

        txtDDepbeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDDepbeuro.setText("0,00");
        txtDDepbeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDDepbeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDDepbeuroFocusLost(evt);
            }
        });
        txtDDepbeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDDepbeuroKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDDepbeuroKeyTyped(evt);
            }
        });
        jPanel7.add(txtDDepbeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel98.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel98.setText("MONTO");
        jPanel7.add(jLabel98, new AbsoluteConstraints(330, 50, -1, 20));

        txtDDepbguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtDDepbguarani.setText("0,00");
        txtDDepbguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDDepbguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDDepbguaraniFocusLost(evt);
            }
        });
        txtDDepbguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDDepbguaraniKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDDepbguaraniKeyTyped(evt);
            }
        });
        jPanel7.add(txtDDepbguarani, new AbsoluteConstraints(280, 70, 130, 25));

        txtDDepbdolar.setHorizontalAlignment(JTextField.RIGHT);
        txtDDepbdolar.setText("0,00");
        txtDDepbdolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDDepbdolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDDepbdolarFocusLost(evt);
            }
        });
        txtDDepbdolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDDepbdolarKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDDepbdolarKeyTyped(evt);
            }
        });
        jPanel7.add(txtDDepbdolar, new AbsoluteConstraints(280, 110, 130, 25));

        txtDDepbreal.setHorizontalAlignment(JTextField.RIGHT);
        txtDDepbreal.setText("0,00");
        txtDDepbreal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDDepbrealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDDepbrealFocusLost(evt);
            }
        });
        txtDDepbreal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDDepbrealKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDDepbrealKeyTyped(evt);
            }
        });
        jPanel7.add(txtDDepbreal, new AbsoluteConstraints(280, 150, 130, 25));

        txtDDepbpeso.setHorizontalAlignment(JTextField.RIGHT);
        txtDDepbpeso.setText("0,00");
        txtDDepbpeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDDepbpesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDDepbpesoFocusLost(evt);
            }
        });
        txtDDepbpeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDDepbpesoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDDepbpesoKeyTyped(evt);
            }
        });
        jPanel7.add(txtDDepbpeso, new AbsoluteConstraints(280, 190, 130, 25));

        cbDepbancario.setText("DEP. BANCARIO");
        cbDepbancario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbDepbancarioActionPerformed(evt);
            }
        });
        cbDepbancario.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbDepbancarioKeyPressed(evt);
            }
        });
        jPanel7.add(cbDepbancario, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel99.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel99.setText("TOTAL:");
        jPanel7.add(jLabel99, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalDepbancario.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalDepbancario.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalDepbancario.setText("0,00");
        jPanel7.add(lbTotalDepbancario, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel100.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel100.setText("SALDO DE DEUDA");
        jPanel7.add(jLabel100, new AbsoluteConstraints(130, 50, -1, 20));

        jLabel11.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel11.setText("BANCO");
        jPanel7.add(jLabel11, new AbsoluteConstraints(130, 10, -1, 20));

        cmbBanco.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        jPanel7.add(cmbBanco, new AbsoluteConstraints(170, 10, 110, -1));

        jLabel12.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel12.setText("DEP.  NUMERO");
        jPanel7.add(jLabel12, new AbsoluteConstraints(290, 10, -1, 20));

        // The deposit number accepts digits only and is saved together with the bank code parsed
        // from cmbBanco.
        txtNumdeposito.setHorizontalAlignment(JTextField.CENTER);
        txtNumdeposito.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumdepositoFocusGained(evt);
            }
        });
        txtNumdeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumdepositoKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNumdepositoKeyTyped(evt);
            }
        });
        jPanel7.add(txtNumdeposito, new AbsoluteConstraints(380, 10, 210, -1));

        tpFormaPago.addTab("F12: DEP. BANCARIO", jPanel7);

        // Tab 8 records the change actually handed out in each currency. ini disables it, and only
        // calculaVuelto enables it, when the entries exceed the amount due.
        panVuelto.setLayout(new AbsoluteLayout());

        jLabel70.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new AbsoluteConstraints(100, 40, -1, 20));

        // TOTAL VUELTO column: the read-only surplus in each currency, written by calculaVuelto.
        txtTotvueguarani.setEditable(false);
        txtTotvueguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtTotvueguarani.setText("0,00");
        panVuelto.add(txtTotvueguarani, new AbsoluteConstraints(100, 60, 130, 25));

        txtTotvuedolar.setEditable(false);
        txtTotvuedolar.setHorizontalAlignment(JTextField.RIGHT);
        txtTotvuedolar.setText("0,00");
        panVuelto.add(txtTotvuedolar, new AbsoluteConstraints(100, 100, 130, 25));

        txtTotvuereal.setEditable(false);
        txtTotvuereal.setHorizontalAlignment(JTextField.RIGHT);
        txtTotvuereal.setText("0,00");
        panVuelto.add(txtTotvuereal, new AbsoluteConstraints(100, 140, 130, 25));

        txtTotvuepeso.setEditable(false);
        txtTotvuepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtTotvuepeso.setText("0,00");
        panVuelto.add(txtTotvuepeso, new AbsoluteConstraints(100, 180, 130, 25));

        txtTotvueeuro.setEditable(false);
        txtTotvueeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtTotvueeuro.setText("0,00");
        panVuelto.add(txtTotvueeuro, new AbsoluteConstraints(100, 220, 130, 25));

        // Each chkVue box unlocks the txtEntvue field on its row. Unchecking it clears that field
        // back to 0,00, so cargaPago then stores zero for that currency.
        chkVueguarani.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkVueguaraniActionPerformed(evt);
            }
        });
        chkVueguarani.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkVueguaraniKeyPressed(evt);
            }
        });
        panVuelto.add(chkVueguarani, new AbsoluteConstraints(260, 60, -1, -1));

        chkVuedolar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkVuedolarActionPerformed(evt);
            }
        });
        chkVuedolar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkVuedolarKeyPressed(evt);
            }
        });
        panVuelto.add(chkVuedolar, new AbsoluteConstraints(260, 100, -1, -1));

        chkVuereal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkVuerealActionPerformed(evt);
            }
        });
        chkVuereal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkVuerealKeyPressed(evt);
            }
        });
        panVuelto.add(chkVuereal, new AbsoluteConstraints(260, 140, -1, -1));

        chkVuepeso.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkVuepesoActionPerformed(evt);
            }
        });
        chkVuepeso.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkVuepesoKeyPressed(evt);
            }
        });
        panVuelto.add(chkVuepeso, new AbsoluteConstraints(260, 180, -1, -1));

        chkVueeuro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkVueeuroActionPerformed(evt);
            }
        });
        chkVueeuro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkVueeuroKeyPressed(evt);
            }
        });
        panVuelto.add(chkVueeuro, new AbsoluteConstraints(260, 220, -1, -1));

        jLabel77.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel77.setText("EFECTIVO DEVUELTO");
        panVuelto.add(jLabel77, new AbsoluteConstraints(290, 40, -1, 20));

        // The EFECTIVO DEVUELTO fields start read-only and become editable only through their
        // checkbox. cargaPago stores them as the totvue values of the payment.
        txtEntvueguarani.setEditable(false);
        txtEntvueguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtEntvueguarani.setText("0,00");
        txtEntvueguarani.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtEntvueguaraniFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtEntvueguaraniFocusLost(evt);
            }
        });
        txtEntvueguarani.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtEntvueguaraniKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtEntvueguaraniKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvueguarani, new AbsoluteConstraints(290, 60, 130, 25));

        txtEntvuedolar.setEditable(false);
        txtEntvuedolar.setHorizontalAlignment(JTextField.RIGHT);
        txtEntvuedolar.setText("0,00");
        txtEntvuedolar.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtEntvuedolarFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtEntvuedolarFocusLost(evt);
            }
        });
        txtEntvuedolar.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtEntvuedolarKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtEntvuedolarKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvuedolar, new AbsoluteConstraints(290, 100, 130, 25));

        txtEntvuereal.setEditable(false);
        txtEntvuereal.setHorizontalAlignment(JTextField.RIGHT);
        txtEntvuereal.setText("0,00");
        txtEntvuereal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtEntvuerealFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtEntvuerealFocusLost(evt);
            }
        });
        txtEntvuereal.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtEntvuerealKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtEntvuerealKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvuereal, new AbsoluteConstraints(290, 140, 130, 25));

        txtEntvuepeso.setEditable(false);
        txtEntvuepeso.setHorizontalAlignment(JTextField.RIGHT);
        txtEntvuepeso.setText("0,00");
        txtEntvuepeso.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtEntvuepesoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtEntvuepesoFocusLost(evt);
            }
        });
        txtEntvuepeso.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtEntvuepesoKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtEntvuepesoKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvuepeso, new AbsoluteConstraints(290, 180, 130, 25));

        txtEntvueeuro.setEditable(false);
        txtEntvueeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtEntvueeuro.setText("0,00");
        txtEntvueeuro.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtEntvueeuroKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtEntvueeuroKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvueeuro, new AbsoluteConstraints(290, 220, 130, 25));

        lbMoneda1Vuelto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Vuelto.setText("GUARANIES");
        panVuelto.add(lbMoneda1Vuelto, new AbsoluteConstraints(20, 60, -1, 20));

        lbMoneda3Vuelto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Vuelto.setText("REAL");
        panVuelto.add(lbMoneda3Vuelto, new AbsoluteConstraints(20, 140, 50, 20));

        lbMoneda5Vuelto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Vuelto.setText("EUROS");
        panVuelto.add(lbMoneda5Vuelto, new AbsoluteConstraints(20, 220, -1, 20));

        lbMoneda4Vuelto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Vuelto.setText("PESO ARG.");
        panVuelto.add(lbMoneda4Vuelto, new AbsoluteConstraints(20, 180, -1, 20));

        lbMoneda2Vuelto.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Vuelto.setText("DOLAR");
        panVuelto.add(lbMoneda2Vuelto, new AbsoluteConstraints(20, 100, 70, 20));

        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The dialog uses absolute layout: the tab pane sits on the left, the DEUDA, ENTREGA and
        // EXONERADO panels stack on the right, and the buttons sit below.
        getContentPane().add(tpFormaPago, new AbsoluteConstraints(20, 40, 630, 385));

        // DEUDA panel. ini writes the amount due (total) here in each currency, and cargaPago
        // reads these label texts back as the stored totals.
        jPanel3.setBorder(BorderFactory.createTitledBorder("DEUDA"));
        jPanel3.setLayout(new AbsoluteLayout());

        lbMoneda1Total.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");
        jPanel3.add(lbMoneda1Total, new AbsoluteConstraints(20, 22, -1, -1));

        // The text of this label is also what the cash guaraní field receives when the cash box is
        // checked.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new AbsoluteConstraints(150, 20, 170, 30));

        lbTotaldolar.setBackground(new Color(153, 204, 255));
        lbTotaldolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Total.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda2Total.setText("TOTAL DOLAR:");
        jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(20, 80, -1, -1));

        lbTotalreal.setBackground(new Color(153, 204, 255));
        lbTotalreal.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Total.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda3Total.setText("TOTAL REAL:");
        jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(20, 110, -1, -1));

        lbTotalpeso.setBackground(new Color(153, 204, 255));
        lbTotalpeso.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Total.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda4Total.setText("TOTAL PESO");
        jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(20, 140, -1, -1));

        lbTotaleuro.setBackground(new Color(153, 204, 255));
        lbTotaleuro.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Total.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda5Total.setText("TOTAL EURO:");
        jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(20, 170, -1, -1));

        getContentPane().add(jPanel3, new AbsoluteConstraints(670, 0, 330, 200));

        // ENTREGA panel. It shows saldo, the amount delivered so far, in each currency;
        // calculaVuelto rewrites it after every entry.
        jPanel5.setBorder(BorderFactory.createTitledBorder("ENTREGA"));
        jPanel5.setLayout(new AbsoluteLayout());

        lbSaldoguarani.setBackground(new Color(153, 204, 255));
        lbSaldoguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbSaldoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);
        jPanel5.add(lbSaldoguarani, new AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Cobrado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Cobrado.setText("TOTAL GUARANIES:");
        jPanel5.add(lbMoneda1Cobrado, new AbsoluteConstraints(20, 20, -1, -1));

        lbSaldodolar.setBackground(new Color(153, 204, 255));
        lbSaldodolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldodolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);
        jPanel5.add(lbSaldodolar, new AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Cobrado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda2Cobrado.setText("TOTAL DOLAR:");
        jPanel5.add(lbMoneda2Cobrado, new AbsoluteConstraints(20, 80, -1, -1));

        lbSaldoreal.setBackground(new Color(153, 204, 255));
        lbSaldoreal.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);
        jPanel5.add(lbSaldoreal, new AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Cobrado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda3Cobrado.setText("TOTAL REAL:");
        jPanel5.add(lbMoneda3Cobrado, new AbsoluteConstraints(20, 110, -1, -1));

        lbSaldopeso.setBackground(new Color(153, 204, 255));
        lbSaldopeso.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldopeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);
        jPanel5.add(lbSaldopeso, new AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Cobrado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda4Cobrado.setText("TOTAL PESO:");
        jPanel5.add(lbMoneda4Cobrado, new AbsoluteConstraints(20, 140, -1, -1));

        lbSaldoeuro.setBackground(new Color(153, 204, 255));
        lbSaldoeuro.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);
        jPanel5.add(lbSaldoeuro, new AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Cobrado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Cobrado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda5Cobrado.setText("TOTAL EURO:");
        jPanel5.add(lbMoneda5Cobrado, new AbsoluteConstraints(20, 170, -1, -1));

        getContentPane().add(jPanel5, new AbsoluteConstraints(670, 210, 330, 200));

        jPanel2.setLayout(new AbsoluteLayout());

        // botonGen reaches these buttons with F8 and F5 by calling doClick on them, so the keys
        // and the mouse share one path into cancelar and confirmaPago.
        btnCancelar.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8: CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new AbsoluteConstraints(190, 10, -1, -1));

        btnAceptar.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnAceptar.setText("F5: GUARDAR");
        btnAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        btnAceptar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnAceptarKeyPressed(evt);
            }
        });
        jPanel2.add(btnAceptar, new AbsoluteConstraints(70, 10, -1, -1));

        btnSalir.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11: SALIR ");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(320, 10, 110, -1));

        getContentPane().add(jPanel2, new AbsoluteConstraints(150, 530, 450, 40));

        jLabel1.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new Color(51, 0, 153));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(30, 10, 620, -1));

        // EXONERADO panel, written once by ini from the saldo value at that moment.
        jPanel1.setBorder(BorderFactory.createTitledBorder("EXONERADO"));
        jPanel1.setLayout(new AbsoluteLayout());

        lbExoneradoreal.setBackground(new Color(153, 204, 255));
        lbExoneradoreal.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradoreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradoreal.setText("TOTAL A PAGAR");
        lbExoneradoreal.setOpaque(true);
        jPanel1.add(lbExoneradoreal, new AbsoluteConstraints(150, 100, 170, 20));

        lbMoneda3Exonerado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda3Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda3Exonerado.setText("EXO. REAL");
        jPanel1.add(lbMoneda3Exonerado, new AbsoluteConstraints(10, 100, -1, -1));

        lbExoneradodolar.setBackground(new Color(153, 204, 255));
        lbExoneradodolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradodolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradodolar.setText("TOTAL A PAGAR");
        lbExoneradodolar.setOpaque(true);
        jPanel1.add(lbExoneradodolar, new AbsoluteConstraints(150, 70, 170, 20));

        lbMoneda2Exonerado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda2Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda2Exonerado.setText("EXO. DOLAR");
        jPanel1.add(lbMoneda2Exonerado, new AbsoluteConstraints(10, 70, -1, -1));

        lbExoneradoguarani.setBackground(new Color(153, 204, 255));
        lbExoneradoguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbExoneradoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradoguarani.setText("0,00");
        lbExoneradoguarani.setOpaque(true);
        jPanel1.add(lbExoneradoguarani, new AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Exonerado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Exonerado.setText("EXO. GUARANI");
        jPanel1.add(lbMoneda1Exonerado, new AbsoluteConstraints(10, 20, -1, -1));

        lbExoneradopeso.setBackground(new Color(153, 204, 255));
        lbExoneradopeso.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradopeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradopeso.setText("TOTAL A PAGAR");
        lbExoneradopeso.setOpaque(true);
        jPanel1.add(lbExoneradopeso, new AbsoluteConstraints(150, 130, 170, 20));

        lbMoneda4Exonerado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda4Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda4Exonerado.setText("EXO. PESO");
        jPanel1.add(lbMoneda4Exonerado, new AbsoluteConstraints(10, 130, -1, -1));

        lbExoneradoeuro.setBackground(new Color(153, 204, 255));
        lbExoneradoeuro.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbExoneradoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExoneradoeuro.setText("TOTAL A PAGAR");
        lbExoneradoeuro.setOpaque(true);
        jPanel1.add(lbExoneradoeuro, new AbsoluteConstraints(150, 160, 170, 20));

        lbMoneda5Exonerado.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda5Exonerado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda5Exonerado.setText("EXO. EURO");
        jPanel1.add(lbMoneda5Exonerado, new AbsoluteConstraints(10, 160, -1, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(670, 420, 330, 190));

        // Interest panel showing totalinteres from pagaCliente.
        jPanel4.setLayout(new AbsoluteLayout());

        jLabel2.setText("TOTAL INTERES:");
        jPanel4.add(jLabel2, new AbsoluteConstraints(12, 12, -1, -1));

        lbInteres.setBackground(new Color(111, 197, 254));
        lbInteres.setHorizontalAlignment(SwingConstants.RIGHT);
        lbInteres.setText("0,00");
        lbInteres.setOpaque(true);
        jPanel4.add(lbInteres, new AbsoluteConstraints(140, 10, 160, 30));

        getContentPane().add(jPanel4, new AbsoluteConstraints(350, 430, 300, 50));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 1026 by 655 dialog on the screen: on a 1920 by 1080 screen the origin is (447,
        // 212), because the integer division drops the half pixel.
        setBounds((screenSize.width-1026)/2, (screenSize.height-655)/2, 1026, 655);
    }

  /**
   * Selecting all on focus makes the next keystroke replace the old amount instead of appending to
   * it.
   */
  private void txtDefectivoeuroFocusGained(FocusEvent evt) {
    txtDefectivoeuro.selectAll();
  }

  /**
   * An emptied field is set to 0,00 first, so calculaEeuro parses a number and the euro
   * contribution drops to zero. The text is reformatted only after the calculation, from the same
   * parsed value, so the displayed and counted amounts match.
   */
  private void txtDefectivoeuroFocusLost(FocusEvent evt) {
    if (txtDefectivoeuro.getText().equals("")){
      txtDefectivoeuro.setText("0,00");
    }
    calculaEeuro();
    txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
  }

  /**
   * Enter ends the cash chain by focusing the tab pane; leaving the field fires focus loss and so
   * the recalculation. botonGen then runs for every key, so function keys also work from this
   * field.
   */
  private void txtDefectivoeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      tpFormaPago.requestFocus();
    }
    botonGen(evt);
  }

  /**
   * Every typed key goes through ut.soloDecimales, the filter shared by all amount fields of the
   * dialog.
   */
  private void txtDefectivoeuroKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  private void txtDefectivodolarFocusGained(FocusEvent evt) {
    txtDefectivodolar.selectAll();
  }

  /**
   * Same order as the other amount fields: empty becomes zero, then calculaEdolar swaps the dollar
   * contribution in saldo, then the text is normalised.
   */
  private void txtDefectivodolarFocusLost(FocusEvent evt) {
    if (txtDefectivodolar.getText().equals("")){
      txtDefectivodolar.setText("0,00");
    }
    calculaEdolar();
    txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
  }

  /**
   * Enter moves along the cash chain guaraní, dollar, real, peso, euro; each step out of a field
   * triggers its recalculation.
   */
  private void txtDefectivodolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Real cash entry: blank becomes zero, calculaEreal updates saldo, then the text is normalised.
   */
  private void txtDefectivorealFocusLost(FocusEvent evt) {
    if (txtDefectivoreal.getText().equals("")){
      txtDefectivoreal.setText("0,00");
    }
    calculaEreal();
    txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
  }

  private void txtDefectivorealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Peso cash entry, same pattern, through calculaEpeso.
   */
  private void txtDefectivopesoFocusLost(FocusEvent evt) {
    if (txtDefectivopeso.getText().equals("")){
      txtDefectivopeso.setText("0,00");
    }
    calculaEpeso();
    txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
  }

  private void txtDefectivopesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtDefectivoeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDefectivopesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  /**
   * Checking enables the five cash fields without clearing them (acaba 0) and prefills the guaraní
   * field with the text of lbTotalguarani, the full amount due rather than total minus saldo; that
   * text counts only after the field loses focus. Unchecking calls habilitaEfectivo(false,1),
   * which zeroes all five cash fields and removes their contribution from saldo.
   */
  private void cbEfectivoActionPerformed(ActionEvent evt) {
    if(cbEfectivo.isSelected()){
      habilitaEfectivo(true,0);
      txtDefectivoguarani.requestFocus();
      txtDefectivoguarani.setText(lbTotalguarani.getText());
      txtDefectivoguarani.selectAll();
    }else{
      habilitaEfectivo(false,1);
    }
    
  }

  /**
   * The checkbox passes its key presses to botonGen, so F2 on a focused cash box toggles it again
   * through doClick.
   */
  private void cbEfectivoKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void txtDchequeeuroFocusGained(FocusEvent evt) {
    txtDchequeeuro.selectAll();
  }

  /**
   * Cheque euro entry: blank becomes zero, calculaCeuro swaps the euro cheque contribution in
   * saldo, then the text is normalised.
   */
  private void txtDchequeeuroFocusLost(FocusEvent evt) {
    if (txtDchequeeuro.getText().equals("")){
      txtDchequeeuro.setText("0,00");
    }
    calculaCeuro();
    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
  }

  /**
   * Enter on the last cheque field focuses the tab pane, as the euro fields of tabs 1 to 5 do.
   */
  private void txtDchequeeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Cheque guaraní entry: counted without conversion by calculaCguarani before the text is
   * normalised.
   */
  private void txtDchequeguaraniFocusLost(FocusEvent evt) {
    if (txtDchequeguarani.getText().equals("")){
      txtDchequeguarani.setText("0,00");
    }
    calculaCguarani();
    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
  }

  /**
   * The cheque chain runs guaraní, dollar, real, peso, euro, then the tab pane.
   */
  private void txtDchequeguaraniKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Cheque dollar entry, converted through calculaCdolar.
   */
  private void txtDchequedolarFocusLost(FocusEvent evt) {
    if (txtDchequedolar.getText().equals("")){
      txtDchequedolar.setText("0,00");
    }
    calculaCdolar();
    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
  }

  private void txtDchequedolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Cheque real entry, converted through calculaCreal.
   */
  private void txtDchequerealFocusLost(FocusEvent evt) {
    if (txtDchequereal.getText().equals("")){
      txtDchequereal.setText("0,00");
    }
    calculaCreal();
    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
  }

  private void txtDchequerealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Cheque peso entry, converted through calculaCpeso.
   */
  private void txtDchequepesoFocusLost(FocusEvent evt) {
    if (txtDchequepeso.getText().equals("")){
      txtDchequepeso.setText("0,00");
    }
    calculaCpeso();
    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
  }

  private void txtDchequepesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtDchequeeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDchequepesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  /**
   * Checking opens the modal cheque dialog with the amount still missing, total minus saldo: with
   * 100.000 due and 40.000 delivered it receives 60.000. habilitaCheque(List) later sets the box
   * to match the list it is given. Unchecking zeroes the cheque fields, removes them from saldo
   * and drops the list, so GrabaPago stores no cheques.
   */
  private void cbChequeActionPerformed(ActionEvent evt) {
    if(cbCheque.isSelected()){
      AbmChequereci cheque = new AbmChequereci(this, true);
      cheque.setTotal(total-saldo);
      cheque.show();
      
    }else{
      habilitaCheque(false,1);
      cheques=null;
    }
    
  }

  private void cbChequeKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void txtDtcreeuroFocusGained(FocusEvent evt) {
    txtDtcreeuro.selectAll();
  }

  /**
   * Credit card euro entry: blank becomes zero, calculaTceuro updates saldo, then the text is
   * normalised.
   */
  private void txtDtcreeuroFocusLost(FocusEvent evt) {
    if (txtDtcreeuro.getText().equals("")){
      txtDtcreeuro.setText("0,00");
    }
    calculaTceuro();
    txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
  }

  /**
   * Enter on the last credit card amount focuses the tab pane.
   */
  private void txtDtcreeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Credit card guaraní entry, counted without conversion by calculaTcguarani.
   */
  private void txtDtcreguaraniFocusLost(FocusEvent evt) {
    if (txtDtcreguarani.getText().equals("")){
      txtDtcreguarani.setText("0,00");
    }
    calculaTcguarani();
    txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
  }

  /**
   * The credit card chain runs combo, number, guaraní, dollar, real, peso, euro.
   */
  private void txtDtcreguaraniKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Credit card dollar entry, converted through calculaTcdolar.
   */
  private void txtDtcredolarFocusLost(FocusEvent evt) {
    if (txtDtcredolar.getText().equals("")){
      txtDtcredolar.setText("0,00");
    }
    calculaTcdolar();
    txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
  }

  private void txtDtcredolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Credit card real entry, converted through calculaTcreal.
   */
  private void txtDtcrerealFocusLost(FocusEvent evt) {
    if (txtDtcrereal.getText().equals("")){
      txtDtcrereal.setText("0,00");
    }
    calculaTcreal();
    txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
  }

  private void txtDtcrerealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Credit card peso entry, converted through calculaTcpeso.
   */
  private void txtDtcrepesoFocusLost(FocusEvent evt) {
    if (txtDtcrepeso.getText().equals("")){
      txtDtcrepeso.setText("0,00");
    }
    calculaTcpeso();
    txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
  }

  private void txtDtcrepesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtcreeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDtcrepesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  /**
   * Checking enables the amounts, the number and the card combo without clearing them, and focuses
   * the combo at the start of the credit card chain. Unchecking resets the number to "0", the
   * combo to index 0 and every amount to zero, which also removes them from saldo.
   */
  private void cbTcreditoActionPerformed(ActionEvent evt) {
    if(cbTcredito.isSelected()){
      habilitaTcredito(true,0);
      cmbTcredito.requestFocus();
    }else{
      habilitaTcredito(false,1);
    }
  }

  private void cbTcreditoKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  private void txtNumtcreditoFocusGained(FocusEvent evt) {
    txtNumtcredito.selectAll();
  }

  /**
   * Enter on the card number moves to the guaraní amount of the credit card tab.
   */
  private void txtNumtcreditoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtcreguarani.requestFocus();
    }
    botonGen(evt);
  }

  private void txtNumtcreditoKeyTyped(KeyEvent evt) {
    String text = txtNumtcredito.getText();
    int length = text.length();
    // At exactly 16 characters every further typed key is consumed unless text is selected or
    // the typed character is delete, so the card number cannot be extended past 16.
    if (length == 16 && txtNumtcredito.getSelectedText() == null && evt.getKeyChar() != KeyEvent.VK_DELETE) {
        evt.consume();
    } else if (length > 16) {
        // A longer text, such as one pasted in, is not trimmed here; only a message goes to
        // standard error.
        System.err.println("Character length is greater then specified in the database.");
    }
    // The digits-only filter runs afterwards on every key, whether or not the length check already
    // consumed it.
    ut.soloEnteros(evt);
  }

  /**
   * Enter on the card combo moves to the card number.
   */
  private void cmbTcreditoKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtNumtcredito.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDtdebeuroFocusGained(FocusEvent evt) {
    txtDtdebeuro.selectAll();
  }

  /**
   * Debit card euro entry: blank becomes zero, calculaTdeuro updates saldo, then the text is
   * normalised.
   */
  private void txtDtdebeuroFocusLost(FocusEvent evt) {
    if (txtDtdebeuro.getText().equals("")){
      txtDtdebeuro.setText("0,00");
    }
    calculaTdeuro();
    txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
  }

  /**
   * Enter on the last debit card amount focuses the tab pane.
   */
  private void txtDtdebeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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
   * Debit card guaraní entry, counted without conversion by calculaTdguarani.
   */
  private void txtDtdebguaraniFocusLost(FocusEvent evt) {
    if (txtDtdebguarani.getText().equals("")){
      txtDtdebguarani.setText("0,00");
    }
    calculaTdguarani();
    txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
  }

  /**
   * The debit card chain runs combo, number, guaraní, dollar, real, peso, euro.
   */
  private void txtDtdebguaraniKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Debit card dollar entry, converted through calculaTddolar.
   */
  private void txtDtdebdolarFocusLost(FocusEvent evt) {
    if (txtDtdebdolar.getText().equals("")){
      txtDtdebdolar.setText("0,00");
    }
    calculaTddolar();
    txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
  }

  private void txtDtdebdolarKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Debit card real entry, converted through calculaTdreal.
   */
  private void txtDtdebrealFocusLost(FocusEvent evt) {
    if (txtDtdebreal.getText().equals("")){
      txtDtdebreal.setText("0,00");
    }
    calculaTdreal();
    txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
  }

  private void txtDtdebrealKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Debit card peso entry, converted through calculaTdpeso.
   */
  private void txtDtdebpesoFocusLost(FocusEvent evt) {
    if (txtDtdebpeso.getText().equals("")){
      txtDtdebpeso.setText("0,00");
    }
    calculaTdpeso();
    txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
  }

  private void txtDtdebpesoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtdebeuro.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDtdebpesoKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }

  /**
   * Checking enables the debit amounts, number and combo and focuses the combo. Unchecking resets
   * the number to "0", the combo to index 0 and every amount to zero.
   */
  private void cbTdebitoActionPerformed(ActionEvent evt) {
    if(cbTdebito.isSelected()){
      habilitaTdebito(true,0);
      cmbTdebito.requestFocus();
    }else{
      habilitaTdebito(false,1);
    }
  }

  private void cbTdebitoKeyPressed(KeyEvent evt) {
    botonGen(evt);
  }

  /**
   * Enter on the debit combo moves to the debit card number.
   */
  private void cmbTdebitoKeyPressed(KeyEvent evt) {
    if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
      txtNumtdebito.requestFocus();
    }
    botonGen(evt);
  }

  private void txtNumtdebitoFocusGained(FocusEvent evt) {
    txtNumtdebito.selectAll();
  }

  /**
   * Enter on the debit number moves to the guaraní amount of the debit tab.
   */
  private void txtNumtdebitoKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDtdebguarani.requestFocus();
    }
    botonGen(evt);
  }

  private void txtNumtdebitoKeyTyped(KeyEvent evt) {
    String text = txtNumtdebito.getText();
    int length = text.length();
    // The same 16-character cap as the credit card number: at 16 characters with nothing selected,
    // every typed key except delete is consumed, and the digits-only filter still runs afterwards.
    if (length == 16 && txtNumtdebito.getSelectedText() == null && evt.getKeyChar() != KeyEvent.VK_DELETE) {
        evt.consume();
    } else if (length > 16) {
        System.err.println("Character length is greater then specified in the database.");
    }
    ut.soloEnteros(evt);
  }

  private void txtDnotaeuroFocusGained(FocusEvent evt) {
    txtDnotaeuro.selectAll();
  }

  /**
   * Credit note euro entry: blank becomes zero, calculaNeuro updates saldo, then the text is
   * normalised.
   */
  private void txtDnotaeuroFocusLost(FocusEvent evt) {
    if (txtDnotaeuro.getText().equals("")){
      txtDnotaeuro.setText("0,00");
    }
    calculaNeuro();
    txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
  }

  /**
   * Enter on the last credit note field focuses the tab pane.
   */
  private void txtDnotaeuroKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

  /**
   * Credit note guaraní entry, counted without conversion by calculaNguarani.
   */
  private void txtDnotaguaraniFocusLost(FocusEvent evt) {
    if (txtDnotaguarani.getText().equals("")){
      txtDnotaguarani.setText("0,00");
    }
    calculaNguarani();
    txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
  }

  /**
   * The credit note chain runs guaraní, dollar, real, peso, euro.
   */
  private void txtDnotaguaraniKeyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        txtDnotadolar.requestFocus();
    }
    botonGen(evt);
  }

  private void txtDnotaguaraniKeyTyped(KeyEvent evt) {
    ut.soloDecimales(evt);
  }
  private JLabel lbTotalguarani;
  private JTabbedPane tpFormaPago;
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
  private JTextField txtNumtcredito;
  private JTextField txtNumtdebito;
  // End of variables declaration
  private double total;
  /**
   * Cheques received through habilitaCheque(List); null when there are none. GrabaPago stores them
   * only if the cheque box is still checked.
   */
  private List<ChequeVO> cheques;

    /*
     * Cálculo y conversión a guaraníes de los montos de efectivo, cheques y tarjetas
     * de crédito y débito: se resta el monto anterior y se suma el nuevo.
     */
    private utGen ut = new utGen();
    /**
     * Running amount delivered, in guaraníes. It starts at the saldo argument of pagaCliente, and
     * every calcula method removes its field's previous contribution and adds the new one. With
     * total 100.000, an initial saldo of 40.000 and 60.000 cash it reaches 100.000, and
     * calculaVuelto then reports no missing amount and no change.
     */
    private double saldo;
    private JTextField txtDDepbdolar;
    private JTextField txtDDepbeuro;
    private JTextField txtDDepbguarani;
    private JTextField txtDDepbpeso;
    private JTextField txtDDepbreal;
    private JTextField txtDGidolar;
    private JTextField txtDGieuro;
    private JTextField txtDGiguarani;
    private JTextField txtDGipeso;
    private JTextField txtDGireal;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvueeuro;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;

    /**
     * The exit button asks before closing; see salir.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * The cancel button asks before resetting; see cancelar.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        cancelar();
    }

    /**
     * Keys pressed while the tab pane has focus reach botonGen, which is how function keys work
     * after the Enter chains end on the pane.
     */
    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * After each key the text is rewritten through ut.mascaraDecimal. Only the cash guaraní field
     * is masked while typing; the other amount fields are formatted only on focus loss.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter moves from the cash guaraní field to the cash dollar field, the second step of the
     * cash chain.
     */
    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDefectivodolar.requestFocus();
        }
        botonGen(evt);

    }

    /**
     * Cash guaraní entry: blank becomes zero, calculaEGuarani counts it without conversion, then
     * the text is normalised.
     */
    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoguarani.getText().equals("")){
            txtDefectivoguarani.setText("0,00");
        }
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }

    /**
     * Selecting all lets the prefilled total be overwritten by the first keystroke.
     */
    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoguarani.selectAll();
    }


    /**
     * Enter and F5 both reach confirmaPago through doClick, so the confirmation dialog opens
     * whichever key the operator uses.
     */
    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnAceptar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Saving always goes through confirmaPago, which asks first and checks the amounts before
     * GrabaPago runs.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        confirmaPago();
    }


    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Checking makes the guaraní change field editable and focuses it. Unchecking locks it and
     * writes 0,00, which is what cargaPago then stores for guaraní change. calculaVuelto clicks
     * this box itself when a surplus appears.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVueguarani.isSelected() == true){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }else{
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }

    /**
     * Same toggle for the dollar change field.
     */
    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVuedolar.isSelected() == true){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }else{
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }

    /**
     * Same toggle for the real change field.
     */
    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVuereal.isSelected() == true){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }else{
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }

    /**
     * Same toggle for the peso change field.
     */
    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVuepeso.isSelected() == true){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }else{
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }

    /**
     * Same toggle for the euro change field.
     */
    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVueeuro.isSelected() == true){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvueguarani.selectAll();
    }

    /**
     * Change fields have no recalculation: blank becomes 0,00 and any other text is normalised.
     * These amounts never touch saldo or the change columns; they are only stored by cargaPago.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvueguarani.getText().equals("")){
            txtEntvueguarani.setText("0,00");
        }else{
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
        }

    }

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuedolar.selectAll();
    }

    /**
     * Dollar change field: blank becomes 0,00, anything else is normalised.
     */
    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvuedolar.getText().equals("")){
            txtEntvuedolar.setText("0,00");
        }else{
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
        }
    }

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuereal.selectAll();
    }

    /**
     * Real change field: blank becomes 0,00, anything else is normalised.
     */
    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvuereal.getText().equals("")){
            txtEntvuereal.setText("0,00");
        }else{
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
        }
    }

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuepeso.selectAll();
    }

    /**
     * Peso change field: blank becomes 0,00, anything else is normalised.
     */
    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvuepeso.getText().equals("")){
            txtEntvuepeso.setText("0,00");
        }else{
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
        }
    }

    /**
     * The change fields use the same decimal filter as the payment amounts.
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
     * The change checkboxes and fields pass their keys to botonGen, so function keys also work on
     * tab 8.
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
     * The constructor left the cash box unchecked, so this click checks it: the cash fields are
     * enabled, the guaraní field gets focus and is prefilled with the amount due.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cbEfectivo.doClick();
    }

    private void txtDGieuroFocusGained(java.awt.event.FocusEvent evt) {
    }

    /**
     * Giro euro entry: blank becomes zero, calculaGeuro updates saldo, then the text is
     * normalised.
     */
    private void txtDGieuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGieuro.getText().equals("")){
            txtDGieuro.setText("0,00");
        }
        calculaGeuro();
        txtDGieuro.setText(ut.cambDecimal(ut.cambNumero(txtDGieuro.getText())));
    }

    /**
     * Enter on the giro euro field goes straight to the save button, while the euro fields of tabs
     * 1 to 5 return to the tab pane.
     */
    private void txtDGieuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAceptar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGieuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGiguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDGiguarani.selectAll();
    }

    /**
     * Giro guaraní entry, counted without conversion by calculaGguarani.
     */
    private void txtDGiguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGiguarani.getText().equals("")){
            txtDGiguarani.setText("0,00");
        }
        calculaGguarani();
        txtDGiguarani.setText(ut.cambDecimal(ut.cambNumero(txtDGiguarani.getText())));
    }

    /**
     * The giro chain runs medio, number, guaraní, dollar, real, peso, euro, save.
     */
    private void txtDGiguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGidolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGiguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGidolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDGidolar.selectAll();
    }

    /**
     * Giro dollar entry, converted through calculaGdolar.
     */
    private void txtDGidolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGidolar.getText().equals("")){
            txtDGidolar.setText("0,00");
        }
        calculaGdolar();
        txtDGidolar.setText(ut.cambDecimal(ut.cambNumero(txtDGidolar.getText())));
    }

    private void txtDGidolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGireal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGidolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGirealFocusGained(java.awt.event.FocusEvent evt) {
        txtDGireal.selectAll();
    }

    /**
     * Giro real entry, converted through calculaGreal.
     */
    private void txtDGirealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGireal.getText().equals("")){
            txtDGireal.setText("0,00");
        }
        calculaGreal();
        txtDGireal.setText(ut.cambDecimal(ut.cambNumero(txtDGireal.getText())));
    }

    private void txtDGirealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGipeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGirealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGipesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDGipeso.selectAll();
    }

    /**
     * Giro peso entry, converted through calculaGpeso.
     */
    private void txtDGipesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGipeso.getText().equals("")){
            txtDGipeso.setText("0,00");
        }
        calculaGpeso();
        txtDGipeso.setText(ut.cambDecimal(ut.cambNumero(txtDGipeso.getText())));
    }

    private void txtDGipesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGieuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGipesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking enables the giro amounts, medio and number and focuses medio at the start of the
     * chain. Unchecking resets the number to "0" and every giro amount to zero.
     */
    private void cbGiroActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbGiro.isSelected() == true){
            habilitaGiro(true,0);
            txtMediogiro.requestFocus();
        }else{
            habilitaGiro(false,1);
        }
    }

    private void cbGiroKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumgiroFocusGained(java.awt.event.FocusEvent evt) {
        txtNumgiro.selectAll();
    }

    /**
     * Enter on the giro number moves to the guaraní giro amount.
     */
    private void txtNumgiroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGiguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The giro number accepts digits only through ut.soloEnteros.
     */
    private void txtNumgiroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtDDepbeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbeuro.selectAll();
    }

    /**
     * Deposit euro entry: blank becomes zero, calculaDbeuro updates saldo, then the text is
     * normalised.
     */
    private void txtDDepbeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbeuro.getText().equals("")){
            txtDDepbeuro.setText("0,00");
        }
        calculaDbeuro();
        txtDDepbeuro.setText(ut.cambDecimal(ut.cambNumero(txtDDepbeuro.getText())));
    }

    /**
     * Enter on the deposit euro field goes to the save button, as on the giro tab.
     */
    private void txtDDepbeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAceptar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbguarani.selectAll();
    }

    /**
     * Deposit guaraní entry, counted without conversion by calculaDbguarani.
     */
    private void txtDDepbguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbguarani.getText().equals("")){
            txtDDepbguarani.setText("0,00");
        }
        calculaDbguarani();
        txtDDepbguarani.setText(ut.cambDecimal(ut.cambNumero(txtDDepbguarani.getText())));
    }

    /**
     * The deposit chain runs bank combo, deposit number, guaraní, dollar, real, peso, euro, save.
     */
    private void txtDDepbguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbdolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbdolar.selectAll();
    }

    /**
     * Deposit dollar entry, converted through calculaDbdolar.
     */
    private void txtDDepbdolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbdolar.getText().equals("")){
            txtDDepbdolar.setText("0,00");
        }
        calculaDbdolar();
        txtDDepbdolar.setText(ut.cambDecimal(ut.cambNumero(txtDDepbdolar.getText())));
    }

    private void txtDDepbdolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbdolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbrealFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbreal.selectAll();
    }

    /**
     * Deposit real entry, converted through calculaDbreal.
     */
    private void txtDDepbrealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbreal.getText().equals("")){
            txtDDepbreal.setText("0,00");
        }
        calculaDbreal();
        txtDDepbreal.setText(ut.cambDecimal(ut.cambNumero(txtDDepbreal.getText())));
    }

    private void txtDDepbrealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbrealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbpesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbpeso.selectAll();
    }

    /**
     * Deposit peso entry, converted through calculaDbpeso.
     */
    private void txtDDepbpesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbpeso.getText().equals("")){
            txtDDepbpeso.setText("0,00");
        }
        calculaDbpeso();
        txtDDepbpeso.setText(ut.cambDecimal(ut.cambNumero(txtDDepbpeso.getText())));
    }

    private void txtDDepbpesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbpesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking enables the deposit amounts, bank combo and number and focuses the combo.
     * Unchecking resets the number to "0", the bank to index 0 and every amount to zero.
     */
    private void cbDepbancarioActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbDepbancario.isSelected() == true){
            habilitaDepb(true,0);
            cmbBanco.requestFocus();
        }else{
            habilitaDepb(false,1);
        }
    }

    private void cbDepbancarioKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter on the bank combo moves to the deposit number.
     */
    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNumdeposito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumdepositoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumdeposito.selectAll();
    }

    /**
     * Enter on the deposit number moves to the guaraní deposit amount.
     */
    private void txtNumdepositoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumdepositoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Enter on medio moves to the giro number, the second step of the giro chain.
     */
    private void txtMediogiroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNumgiro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMediogiroFocusGained(java.awt.event.FocusEvent evt) {
        txtMediogiro.selectAll();
    }

    /**
     * Medio accepts digits only, although it is stored as text.
     */
    private void txtMediogiroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtDnotadolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    /**
     * Credit note dollar entry: blank becomes zero, calculaNdolar updates saldo, then the text is
     * normalised.
     */
    private void txtDnotadolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotadolar.getText().equals("")){
            txtDnotadolar.setText("0,00");
        }
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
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

    /**
     * Credit note real entry, converted through calculaNreal.
     */
    private void txtDnotarealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotareal.getText().equals("")){
            txtDnotareal.setText("0,00");
        }
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotapesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotapeso.selectAll();
    }

    /**
     * Credit note peso entry, converted through calculaNpeso.
     */
    private void txtDnotapesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotapeso.getText().equals("")){
            txtDnotapeso.setText("0,00");
        }
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }

    private void txtDnotapesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDnotaeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotapesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Checking enables the credit note amounts and focuses the guaraní one. Unchecking zeroes them
     * and removes them from saldo.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbNota.isSelected() == true){
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }else{
            habilitaNota(false,1);
        }
    }

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Stand-alone launcher: opens the dialog with no owner and ends the JVM when it is closed.
     * Without pagaCliente, total and saldo stay 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroCompletomotel dialog = new FormCobroCompletomotel(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    /**
     * Cash guaraní amount currently counted in saldo. Each of these per-field totals holds the
     * last parsed value of its field, which is what the calcula method subtracts before adding the
     * new one.
     */
    private double totaleguarani;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoreal;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoeuro;
    
    private JTextField txtFefectivoguarani;
    private JTextField txtFchequeguarani;
    private JTextField txtFchequedolar;
    private JTextField txtFchequereal;
    private JTextField txtFtdebguarani;
    private JTextField txtFtdebdolar;
    private JTextField txtFtdebreal;
    private JTextField txtFtdebpeso;
    private JTextField txtFtdebeuro;
    private JTextField txtFnotapeso;
    private JTextField txtFnotaeuro;
    private JTextField txtFGiguarani;
    private JTextField txtFGidolar;
    private JTextField txtFGireal;
    private JTextField txtFGipeso;
    private JTextField txtFGieuro;
    private JTextField txtFDepbguarani;
    private JTextField txtFDepbdolar;
    private JTextField txtFDepbreal;
    private JTextField txtFDepbpeso;
    private JTextField txtFDepbeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvuereal;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvueeuro;
    private JTextField txtFchequepeso;
    private JTextField txtFchequeeuro;
    private JTextField txtFtcredolar;
    private JTextField txtFtcreeuro;
    private JTextField txtFnotareal;
    private JTextField txtFtcreguarani;
    private JTextField txtFnotaguarani;
    private JTextField txtFefectivodolar;
    private JTextField txtFefectivoreal;
    private JTextField txtFefectivopeso;
    private JTextField txtFefectivoeuro;
    private JTextField txtFtcrereal;
    private JTextField txtFtcrepeso;
    private JTextField txtFnotadolar;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequedolar;
    private JTextField txtVchequereal;
    private JTextField txtVchequepeso;
    private JTextField txtVchequeeuro;
    private JTextField txtVefectivoguarani;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivoreal;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivoeuro;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcredolar;
    private JTextField txtVtcrereal;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcreeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebreal;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebeuro;
    private JTextField txtVnotaguarani;
    private JTextField txtVnotapeso;
    private JTextField txtVnotaeuro;
    private JTextField txtVGiguarani;
    private JTextField txtVGidolar;
    private JTextField txtVGireal;
    private JTextField txtVGipeso;
    private JTextField txtVGieuro;
    private JTextField txtVDepbguarani;
    private JTextField txtVDepbdolar;
    private JTextField txtVDepbreal;
    private JTextField txtVDepbpeso;
    private JTextField txtVDepbeuro;
    private JTextField txtVnotadolar;
    private JTextField txtVnotareal;
    /**
     * The foreign-currency totals stay in their own currency. They are converted to guaraníes with
     * ut.aGuarani each time they are added to or removed from saldo.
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
    private double totalgguarani;
    private double totalgdolar;
    private double totalgreal;
    private double totalgpeso;
    private double totalgeuro;
    private double totaldbguarani;
    private double totaldbdolar;
    private double totaldbreal;
    private double totaldbpeso;
    private double totaldbeuro;
    /**
     * Per-kind sums in guaraníes shown in each tab's TOTAL label and stored by cargaPago; each is
     * kept by the same subtract-then-add steps as saldo.
     */
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private double totalgiro;
    private double totaldepbancario;
    /**
     * Session identifiers set by pagaCliente and copied into the payment row by cargaPago and
     * cargaPago2.
     */
    private int usuario;
    private int cobrador;
    private int vendedor;
    InteresVO inte=DAOInteres.buscaInt();
    /**
     * Loaded once per dialog, when the dialog is built. GrabaPago and cargaPago read its deposit,
     * pre-sale and business-type settings.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Payment date passed to pagaCliente and stored unchanged as the payment date.
     */
    private String fecha="";
    /**
     * Exit time set by setHorasalida and printed on the motel ticket and legal invoice.
     */
    private String horasalida = "";

    /**
     * GrabaPago sets it to 0 before building the payment, and cargaPago stores it as pven_interes.
     */
    private double totintpagado=0;
private ParametroVO para = buscaPar();
    /**
     * Formats used by this class's own fechaActual and getHora.
     */
    private SimpleDateFormat formato=new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora=new SimpleDateFormat("HH:mm:ss");
    
    /**
     * Must be called before saving if the printed ticket or invoice should show an exit time;
     * otherwise it prints empty.
     */
    public void setHorasalida(String horasalida){
    	this.horasalida=horasalida;
    }

    /**
     * Applies one state to all seven payment kinds. The constructor and cancelar pass (false,1) to
     * clear and uncheck everything; calculaVuelto passes (false,0) to lock the fields once the
     * amount due is covered, keeping the values already entered.
     */
    private void habilitaPago(boolean activo,int indice){
        habilitaEfectivo(activo,indice);
        habilitaCheque(activo,indice);
        habilitaTcredito(activo,indice);
        habilitaTdebito(activo,indice);
        habilitaNota(activo,indice);
        habilitaGiro(activo,indice);
        habilitaDepb(activo,indice);
    }

    //boton cancelar
    private void cancelar(){
        	// A confirmed cancel zeroes every kind, which brings saldo back to the pagaCliente
        	// value: with an initial 40.000 and 60.000 cash, the cash reset removes 60.000 and
        	// saldo returns to 40.000. The cheque list is dropped and ini redraws the header
        	// panels. A declined dialog changes nothing.
        	DialogoAviso d=new DialogoAviso(this,true,"Desea Cancelar pago?");
        	d.show();
   	    if(d.getReturnStatus()==DialogoAviso.RET_OK){
	            try{
	            	habilitaPago(false,1);
	            	cheques=null;
	        	ini();
	            }catch(Exception e){
	                e.printStackTrace();
	            }
	    }
    }

    //habilita botones por teclado
    private void botonGen(java.awt.event.KeyEvent evento){
    // F2, F3, F4, F6, F7, F1 and F12 select tabs 1 to 7 and click the kind's checkbox. Since
    // doClick toggles, pressing the same key twice unchecks that kind and clears its amounts. F5
    // and F8 click save and cancel. Nearly every key handler calls this method, so the keys work
    // wherever focus is.
    if(evento.getKeyCode()==KeyEvent.VK_F2){
        tpFormaPago.setSelectedIndex(1);
        cbEfectivo.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F3){
        tpFormaPago.setSelectedIndex(2);
        cbCheque.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F4){
        tpFormaPago.setSelectedIndex(3);
        cbTcredito.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F6){
        tpFormaPago.setSelectedIndex(4);
        cbTdebito.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F7){
        tpFormaPago.setSelectedIndex(5);
        cbNota.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F1){
        tpFormaPago.setSelectedIndex(6);
        cbGiro.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F12){
        tpFormaPago.setSelectedIndex(7);
        cbDepbancario.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F5){
        btnAceptar.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F8){
        btnCancelar.doClick();
    }
    if(evento.getKeyCode()==KeyEvent.VK_F11){

    }
}

//boton salir
private void salir(){
    	// Leaving after a confirmation only disposes the dialog; nothing is stored and the owner
    	// is not notified.
    	DialogoAviso d=new DialogoAviso(this,true,"Desea volver a Cobros?");
    	d.show();
    	if(d.getReturnStatus()==DialogoAviso.RET_OK){
            try{
                dispose();
            }catch(Exception e){
                    e.printStackTrace();
            }
    }
}

//establece los parametro concretos sobre el panel de pago de cobros
private void calculaFaltante(){
    
	// When total is at least saldo, the guaraní gap is shown as is and converted with
	// ut.aCambioRedondeo for the other currencies: with 100.000 due and 40.000 delivered every tab
	// shows 60.000 guaraníes missing. Otherwise every missing field reads zero.
	if(this.total>=this.saldo){
            double tot=total-saldo;
            double totdolar=ut.aCambioRedondeo(total-saldo, 1);
            double totreal=ut.aCambioRedondeo(total-saldo, 2);
            double totpeso=ut.aCambioRedondeo(total-saldo, 3);
            double toteuro=ut.aCambioRedondeo(total-saldo, 4);
            txtFefectivoguarani.setText(ut.cambDecimal(tot));
            txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            txtFefectivoreal.setText(ut.cambDecimal(totreal));
            txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            txtFefectivoeuro.setText(ut.cambDecimal(toteuro));

            txtFchequeguarani.setText(ut.cambDecimal(tot));
            txtFchequedolar.setText(ut.cambDecimal(totdolar));
            txtFchequereal.setText(ut.cambDecimal(totreal));
            txtFchequepeso.setText(ut.cambDecimal(totpeso));
            txtFchequeeuro.setText(ut.cambDecimal(toteuro));

            txtFtcreguarani.setText(ut.cambDecimal(tot));
            txtFtcredolar.setText(ut.cambDecimal(totdolar));
            txtFtcrereal.setText(ut.cambDecimal(totreal));
            txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            txtFtcreeuro.setText(ut.cambDecimal(toteuro));

            txtFtdebguarani.setText(ut.cambDecimal(tot));
            txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            txtFtdebreal.setText(ut.cambDecimal(totreal));
            txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            txtFtdebeuro.setText(ut.cambDecimal(toteuro));

            txtFnotaguarani.setText(ut.cambDecimal(tot));
            txtFnotadolar.setText(ut.cambDecimal(totdolar));
            txtFnotareal.setText(ut.cambDecimal(totreal));
            txtFnotapeso.setText(ut.cambDecimal(totpeso));
            txtFnotaeuro.setText(ut.cambDecimal(toteuro));

            txtFGiguarani.setText(ut.cambDecimal(tot));
            txtFGidolar.setText(ut.cambDecimal(totdolar));
            txtFGireal.setText(ut.cambDecimal(totreal));
            txtFGipeso.setText(ut.cambDecimal(totpeso));
            txtFGieuro.setText(ut.cambDecimal(toteuro));

            txtFDepbguarani.setText(ut.cambDecimal(tot));
            txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            txtFDepbreal.setText(ut.cambDecimal(totreal));
            txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            txtFDepbeuro.setText(ut.cambDecimal(toteuro));
    }else{
            double tot=0.00;
            double totdolar=0.00;
            double totreal=0.00;
            double totpeso=0.00;
            double toteuro=0.00;
            txtFefectivoguarani.setText(ut.cambDecimal(tot));
            txtFefectivodolar.setText(ut.cambDecimal(totdolar));
            txtFefectivoreal.setText(ut.cambDecimal(totreal));
            txtFefectivopeso.setText(ut.cambDecimal(totpeso));
            txtFefectivoeuro.setText(ut.cambDecimal(toteuro));

            txtFchequeguarani.setText(ut.cambDecimal(tot));
            txtFchequedolar.setText(ut.cambDecimal(totdolar));
            txtFchequereal.setText(ut.cambDecimal(totreal));
            txtFchequepeso.setText(ut.cambDecimal(totpeso));
            txtFchequeeuro.setText(ut.cambDecimal(toteuro));

            txtFtcreguarani.setText(ut.cambDecimal(tot));
            txtFtcredolar.setText(ut.cambDecimal(totdolar));
            txtFtcrereal.setText(ut.cambDecimal(totreal));
            txtFtcrepeso.setText(ut.cambDecimal(totpeso));
            txtFtcreeuro.setText(ut.cambDecimal(toteuro));

            txtFtdebguarani.setText(ut.cambDecimal(tot));
            txtFtdebdolar.setText(ut.cambDecimal(totdolar));
            txtFtdebreal.setText(ut.cambDecimal(totreal));
            txtFtdebpeso.setText(ut.cambDecimal(totpeso));
            txtFtdebeuro.setText(ut.cambDecimal(toteuro));

            txtFnotaguarani.setText(ut.cambDecimal(tot));
            txtFnotadolar.setText(ut.cambDecimal(totdolar));
            txtFnotareal.setText(ut.cambDecimal(totreal));
            txtFnotapeso.setText(ut.cambDecimal(totpeso));
            txtFnotaeuro.setText(ut.cambDecimal(toteuro));

            txtFGiguarani.setText(ut.cambDecimal(tot));
            txtFGidolar.setText(ut.cambDecimal(totdolar));
            txtFGireal.setText(ut.cambDecimal(totreal));
            txtFGipeso.setText(ut.cambDecimal(totpeso));
            txtFGieuro.setText(ut.cambDecimal(toteuro));

            txtFDepbguarani.setText(ut.cambDecimal(tot));
            txtFDepbdolar.setText(ut.cambDecimal(totdolar));
            txtFDepbreal.setText(ut.cambDecimal(totreal));
            txtFDepbpeso.setText(ut.cambDecimal(totpeso));
            txtFDepbeuro.setText(ut.cambDecimal(toteuro));
    }
}

//establece los parametro concretos sobre el panel de pago de cobros
private void calculaVuelto(){
    // The ENTREGA labels are refreshed first, converting saldo with ut.aCambio indices 1 to 4 for
    // dollar, real, peso and euro.
    lbSaldoguarani.setText(ut.cambDecimal(saldo));
    lbSaldodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
    lbSaldoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
    lbSaldopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
    lbSaldoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
    // Covered or exceeded: with 100.000 due and 130.000 delivered the V column of every tab and
    // the change totals show 30.000 guaraníes plus converted values. When the amounts are equal
    // the same branch shows zero change.
    if(total<=saldo){
        double edolar=ut.aCambio(saldo-total,1);
        double ereal=ut.aCambio(saldo-total, 2);
        double epeso=ut.aCambio(saldo-total, 3);
        double eeuro=ut.aCambio(saldo-total, 4);
        // Once the amount due is covered, all payment inputs are locked without clearing them
        // (acaba 0, which also avoids rerunning the calcula methods from inside one). To change a
        // figure the operator unchecks that kind, which resets it, or cancels.
        habilitaPago(false,0);
        btnAceptar.requestFocus();
        txtVefectivoguarani.setText(ut.cambDecimal(saldo-total));
        txtVefectivodolar.setText(ut.cambDecimal(edolar));
        txtVefectivoreal.setText(ut.cambDecimal(ereal));
        txtVefectivopeso.setText(ut.cambDecimal(epeso));
        txtVefectivoeuro.setText(ut.cambDecimal(eeuro));

        txtVchequeguarani.setText(ut.cambDecimal(saldo-total));
        txtVchequedolar.setText(ut.cambDecimal(edolar));
        txtVchequereal.setText(ut.cambDecimal(ereal));
        txtVchequepeso.setText(ut.cambDecimal(epeso));
        txtVchequeeuro.setText(ut.cambDecimal(eeuro));

        txtVtcreguarani.setText(ut.cambDecimal(saldo-total));
        txtVtcredolar.setText(ut.cambDecimal(edolar));
        txtVtcrereal.setText(ut.cambDecimal(ereal));
        txtVtcrepeso.setText(ut.cambDecimal(epeso));
        txtVtcreeuro.setText(ut.cambDecimal(eeuro));

        txtVtdebguarani.setText(ut.cambDecimal(saldo-total));
        txtVtdebdolar.setText(ut.cambDecimal(edolar));
        txtVtdebreal.setText(ut.cambDecimal(ereal));
        txtVtdebpeso.setText(ut.cambDecimal(epeso));
        txtVtdebeuro.setText(ut.cambDecimal(eeuro));

        txtVnotaguarani.setText(ut.cambDecimal(saldo-total));
        txtVnotadolar.setText(ut.cambDecimal(edolar));
        txtVnotareal.setText(ut.cambDecimal(ereal));
        txtVnotapeso.setText(ut.cambDecimal(epeso));
        txtVnotaeuro.setText(ut.cambDecimal(eeuro));

        txtVGiguarani.setText(ut.cambDecimal(saldo-total));
        txtVGidolar.setText(ut.cambDecimal(edolar));
        txtVGireal.setText(ut.cambDecimal(ereal));
        txtVGipeso.setText(ut.cambDecimal(epeso));
        txtVGieuro.setText(ut.cambDecimal(eeuro));

        txtVDepbguarani.setText(ut.cambDecimal(saldo-total));
        txtVDepbdolar.setText(ut.cambDecimal(edolar));
        txtVDepbreal.setText(ut.cambDecimal(ereal));
        txtVDepbpeso.setText(ut.cambDecimal(epeso));
        txtVDepbeuro.setText(ut.cambDecimal(eeuro));

        txtTotvueguarani.setText(ut.cambDecimal(saldo-total));
        txtTotvuedolar.setText(ut.cambDecimal(edolar));
        txtTotvuereal.setText(ut.cambDecimal(ereal));
        txtTotvuepeso.setText(ut.cambDecimal(epeso));
        txtTotvueeuro.setText(ut.cambDecimal(eeuro));

        // Only a strict surplus enables tab 8 and preloads saldo-total into txtEntvueguarani. When
        // total equals saldo the change is zero and tab 8 keeps whatever enabled state it had
        // before. doClick is used only while chkVueguarani is unchecked, so repeated calls leave
        // it checked.
        if(total<saldo){
        	tpFormaPago.setEnabledAt(8,true);
                tpFormaPago.setSelectedIndex(8);
                txtEntvueguarani.setText(ut.cambDecimal(saldo-total));
                if (!chkVueguarani.isSelected()) chkVueguarani.doClick();
                txtEntvueguarani.requestFocus();
        }

    }else{

        // Still short: every change field reads zero and tab 8 is disabled.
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

        txtVGiguarani.setText("0,00");
        txtVGidolar.setText("0,00");
        txtVGireal.setText("0,00");
        txtVGipeso.setText("0,00");
        txtVGieuro.setText("0,00");

        txtVDepbguarani.setText("0,00");
        txtVDepbdolar.setText("0,00");
        txtVDepbreal.setText("0,00");
        txtVDepbpeso.setText("0,00");
        txtVDepbeuro.setText("0,00");
        
        tpFormaPago.setEnabledAt(8,false);
    }
        // The missing column follows the same comparison: calculaFaltante when something is still
        // owed or the amounts are equal, zeros when there is a surplus.
        if(this.total>=this.saldo){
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

            txtFGiguarani.setText("0,00");
            txtFGidolar.setText("0,00");
            txtFGireal.setText("0,00");
            txtFGipeso.setText("0,00");
            txtFGieuro.setText("0,00");

            txtFDepbguarani.setText("0,00");
            txtFDepbdolar.setText("0,00");
            txtFDepbreal.setText("0,00");
            txtFDepbpeso.setText("0,00");
            txtFDepbeuro.setText("0,00");
        }
}
    private JLabel lbTotalefectivo;
    private JLabel lbTotalcheque;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalBoleta;

    /**
     * tipo enables or disables the five cash fields. With acaba 1 the checkbox is also set to
     * tipo, the texts are zeroed and every cash calcula method runs, so saldo and totalefectivo
     * lose the old cash amounts. With acaba 0 only the enabled state changes.
     */
    private void habilitaEfectivo(boolean tipo, int acaba) {
        txtDefectivoguarani.setEnabled(tipo);
        txtDefectivodolar.setEnabled(tipo);
        txtDefectivoreal.setEnabled(tipo);
        txtDefectivopeso.setEnabled(tipo);
        txtDefectivoeuro.setEnabled(tipo);
        // The texts are zeroed before the calculations, so each calcula subtracts its old
        // contribution and adds zero.
        if (acaba == 1) {
            cbEfectivo.setSelected(tipo);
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
    /**
     * Guaraní cash needs no conversion. With saldo 100.000, a counted 50.000 and a field now
     * reading 80.000, saldo drops to 50.000 and rises to 130.000, totalefectivo changes the same
     * way, and calculaVuelto redraws the columns.
     */
    private void calculaEGuarani() {
        final double valor = ut.cambNumero(txtDefectivoguarani.getText());
        saldo-=totaleguarani;
        totalefectivo-=totaleguarani;
        totaleguarani=valor;
        saldo+=totaleguarani;
        totalefectivo+=totaleguarani;
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    /**
     * Removes the old dollar amount and adds the new one, both converted at call time through
     * ut.aGuarani with index 1; totaledolar keeps the dollar figure.
     */
    private void calculaEdolar() {
        final double valor = ut.cambNumero(txtDefectivodolar.getText());
        saldo-=ut.aGuarani(totaledolar, 1);
        totalefectivo-=ut.aGuarani(totaledolar,1);
        totaledolar=valor;
        saldo+=ut.aGuarani(totaledolar, 1);
        totalefectivo+=ut.aGuarani(totaledolar,1);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    /**
     * Same swap for the real, using conversion index 2.
     */
    private void calculaEreal() {
        final double valor = ut.cambNumero(txtDefectivoreal.getText());
        saldo-= ut.aGuarani(totalereal, 2);
        totalefectivo-= ut.aGuarani(totalereal, 2);
        totalereal=valor;
        saldo+=ut.aGuarani(totalereal, 2);
        totalefectivo+=ut.aGuarani(totalereal, 2);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    /**
     * Same swap for the peso, using conversion index 3.
     */
    private void calculaEpeso() {
        final double valor = ut.cambNumero(txtDefectivopeso.getText());
        saldo-=ut.aGuarani(totalepeso, 3);
        totalefectivo-=ut.aGuarani(totalepeso, 3);
        totalepeso=valor;
        saldo+=ut.aGuarani(totalepeso, 3);
        totalefectivo+=ut.aGuarani(totalepeso, 3);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }
    /**
     * Same swap for the euro, using conversion index 4.
     */
    private void calculaEeuro() {
        final double valor = ut.cambNumero(txtDefectivoeuro.getText());
        saldo-= ut.aGuarani(totaleeuro, 4);
        totalefectivo-= ut.aGuarani(totaleeuro, 4);
        totaleeuro=valor;
        saldo+=ut.aGuarani(totaleeuro, 4);
        totalefectivo+=ut.aGuarani(totaleeuro, 4);
        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        calculaVuelto();
    }

    /**
     * Same rules as habilitaEfectivo for the cheque fields. This overload is separate from
     * habilitaCheque(List), which loads a cheque list and then calls this one.
     */
    private void habilitaCheque(boolean tipo, int acaba) {
        txtDchequeguarani.setEnabled(tipo);
        txtDchequedolar.setEnabled(tipo);
        txtDchequereal.setEnabled(tipo);
        txtDchequepeso.setEnabled(tipo);
        txtDchequeeuro.setEnabled(tipo);
        if (acaba == 1) {
            cbCheque.setSelected(tipo);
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
     * Guaraní cheque amount swapped into saldo and totalcheque without conversion.
     */
    private void calculaCguarani() {
        final double valor = ut.cambNumero(txtDchequeguarani.getText());
        saldo-=totalcguarani;
        totalcheque-=totalcguarani;
        totalcguarani=valor;
        saldo+=totalcguarani;
        totalcheque+=totalcguarani;
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Dollar cheque amount swapped through ut.aGuarani index 1.
     */
    private void calculaCdolar() {
        final double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo-=ut.aGuarani(totalcdolar, 1);
        totalcheque-=ut.aGuarani(totalcdolar,1);
        totalcdolar=valor;
        saldo+=ut.aGuarani(totalcdolar, 1);
        totalcheque+=ut.aGuarani(totalcdolar,1);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Real cheque amount swapped through ut.aGuarani index 2.
     */
    private void calculaCreal() {
        final double valor = ut.cambNumero(txtDchequereal.getText());
        saldo-= ut.aGuarani(totalcreal, 2);
        totalcheque-= ut.aGuarani(totalcreal, 2);
        totalcreal=valor;
        saldo+=ut.aGuarani(totalcreal, 2);
        totalcheque+=ut.aGuarani(totalcreal, 2);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Peso cheque amount swapped through ut.aGuarani index 3.
     */
    private void calculaCpeso() {
        final double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo-=ut.aGuarani(totalcpeso, 3);
        totalcheque-=ut.aGuarani(totalcpeso, 3);
        totalcpeso=valor;
        saldo+=ut.aGuarani(totalcpeso, 3);
        totalcheque+=ut.aGuarani(totalcpeso, 3);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }
    /**
     * Euro cheque amount swapped through ut.aGuarani index 4.
     */
    private void calculaCeuro() {
        final double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo-= ut.aGuarani(totalceuro, 4);
        totalcheque-= ut.aGuarani(totalceuro, 4);
        totalceuro=valor;
        saldo+=ut.aGuarani(totalceuro, 4);
        totalcheque+=ut.aGuarani(totalceuro, 4);
        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        calculaVuelto();
    }

    /**
     * Besides the amounts, it also enables the card number and combo. The reset writes "0" as the
     * number and selects index 0, so at least one card type must exist.
     */
    private void habilitaTcredito(boolean tipo, int acaba) {
        txtDtcreguarani.setEnabled(tipo);
        txtDtcredolar.setEnabled(tipo);
        txtDtcrereal.setEnabled(tipo);
        txtDtcrepeso.setEnabled(tipo);
        txtDtcreeuro.setEnabled(tipo);
        txtNumtcredito.setEnabled(tipo);
        cmbTcredito.setEnabled(tipo);
        if (acaba == 1) {
            cbTcredito.setSelected(tipo);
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
     * Guaraní credit card amount swapped into saldo and totaltcredito without conversion.
     */
    private void calculaTcguarani() {
        final double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo-=totaltcguarani;
        totaltcredito-=totaltcguarani;
        totaltcguarani=valor;
        saldo+=totaltcguarani;
        totaltcredito+=totaltcguarani;
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Dollar credit card amount swapped through ut.aGuarani index 1.
     */
    private void calculaTcdolar() {
        final double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo-=ut.aGuarani(totaltcdolar, 1);
        totaltcredito-=ut.aGuarani(totaltcdolar,1);
        totaltcdolar=valor;
        saldo+=ut.aGuarani(totaltcdolar, 1);
        totaltcredito+=ut.aGuarani(totaltcdolar,1);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Real credit card amount swapped through ut.aGuarani index 2.
     */
    private void calculaTcreal() {
        final double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo-= ut.aGuarani(totaltcreal, 2);
        totaltcredito-= ut.aGuarani(totaltcreal, 2);
        totaltcreal=valor;
        saldo+=ut.aGuarani(totaltcreal, 2);
        totaltcredito+=ut.aGuarani(totaltcreal, 2);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Peso credit card amount swapped through ut.aGuarani index 3.
     */
    private void calculaTcpeso() {
        final double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo-=ut.aGuarani(totaltcpeso, 3);
        totaltcredito-=ut.aGuarani(totaltcpeso, 3);
        totaltcpeso=valor;
        saldo+=ut.aGuarani(totaltcpeso, 3);
        totaltcredito+=ut.aGuarani(totaltcpeso, 3);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }
    /**
     * Euro credit card amount swapped through ut.aGuarani index 4.
     */
    private void calculaTceuro() {
        final double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo-= ut.aGuarani(totaltceuro, 4);
        totaltcredito-= ut.aGuarani(totaltceuro, 4);
        totaltceuro=valor;
        saldo+=ut.aGuarani(totaltceuro, 4);
        totaltcredito+=ut.aGuarani(totaltceuro, 4);
        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Same as habilitaTcredito for the debit fields, number and combo; it uses the same card list.
     */
    private void habilitaTdebito(boolean tipo, int acaba) {
        txtDtdebguarani.setEnabled(tipo);
        txtDtdebdolar.setEnabled(tipo);
        txtDtdebreal.setEnabled(tipo);
        txtDtdebpeso.setEnabled(tipo);
        txtDtdebeuro.setEnabled(tipo);
        txtNumtdebito.setEnabled(tipo);
        cmbTdebito.setEnabled(tipo);
        if (acaba == 1) {
            cbTdebito.setSelected(tipo);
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
     * The giro reset writes "0" as the number and zeroes the amounts before rerunning the giro
     * calculations.
     */
    private void habilitaGiro(boolean tipo, int acaba) {
        txtDGiguarani.setEnabled(tipo);
        txtDGidolar.setEnabled(tipo);
        txtDGireal.setEnabled(tipo);
        txtDGipeso.setEnabled(tipo);
        txtDGieuro.setEnabled(tipo);
        txtMediogiro.setEnabled(tipo);
        txtNumgiro.setEnabled(tipo);
        if (acaba == 1) {
            cbGiro.setSelected(tipo);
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
     * The deposit reset writes "0" as the number and selects bank index 0, so at least one bank
     * must exist.
     */
    private void habilitaDepb(boolean tipo, int acaba) {
        txtDDepbguarani.setEnabled(tipo);
        txtDDepbdolar.setEnabled(tipo);
        txtDDepbreal.setEnabled(tipo);
        txtDDepbpeso.setEnabled(tipo);
        txtDDepbeuro.setEnabled(tipo);
        cmbBanco.setEnabled(tipo);
        txtNumdeposito.setEnabled(tipo);
        if (acaba == 1) {
            cbDepbancario.setSelected(tipo);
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
     * Guaraní debit amount swapped into saldo and totaltdebito without conversion.
     */
    private void calculaTdguarani() {
        final double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo-=totaltdguarani;
        totaltdebito-=totaltdguarani;
        totaltdguarani=valor;
        saldo+=totaltdguarani;
        totaltdebito+=totaltdguarani;
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Dollar debit amount swapped through ut.aGuarani index 1.
     */
    private void calculaTddolar() {
        final double valor = ut.cambNumero(txtDtdebdolar.getText());
        saldo-=ut.aGuarani(totaltddolar, 1);
        totaltdebito-=ut.aGuarani(totaltddolar,1);
        totaltddolar=valor;
        saldo+=ut.aGuarani(totaltddolar, 1);
        totaltdebito+=ut.aGuarani(totaltddolar,1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Real debit amount swapped through ut.aGuarani index 2.
     */
    private void calculaTdreal() {
        final double valor = ut.cambNumero(txtDtdebreal.getText());
        saldo-= ut.aGuarani(totaltdreal, 2);
        totaltdebito-= ut.aGuarani(totaltdreal, 2);
        totaltdreal=valor;
        saldo+=ut.aGuarani(totaltdreal, 2);
        totaltdebito+=ut.aGuarani(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Peso debit amount swapped through ut.aGuarani index 3.
     */
    private void calculaTdpeso() {
        final double valor = ut.cambNumero(txtDtdebpeso.getText());
        saldo-=ut.aGuarani(totaltdpeso, 3);
        totaltdebito-=ut.aGuarani(totaltdpeso, 3);
        totaltdpeso=valor;
        saldo+=ut.aGuarani(totaltdpeso, 3);
        totaltdebito+=ut.aGuarani(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }
    /**
     * Euro debit amount swapped through ut.aGuarani index 4.
     */
    private void calculaTdeuro() {
        final double valor = ut.cambNumero(txtDtdebeuro.getText());
        saldo-= ut.aGuarani(totaltdeuro, 4);
        totaltdebito-= ut.aGuarani(totaltdeuro, 4);
        totaltdeuro=valor;
        saldo+=ut.aGuarani(totaltdeuro, 4);
        totaltdebito+=ut.aGuarani(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        calculaVuelto();
    }

    /**
     * Same enable and reset rules for the credit note amounts, which have no number or combo.
     */
    private void habilitaNota(boolean tipo, int acaba) {
        txtDnotaguarani.setEnabled(tipo);
        txtDnotadolar.setEnabled(tipo);
        txtDnotareal.setEnabled(tipo);
        txtDnotapeso.setEnabled(tipo);
        txtDnotaeuro.setEnabled(tipo);
        if (acaba == 1) {
            cbNota.setSelected(tipo);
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
     * Guaraní credit note amount swapped into saldo and totalnota without conversion.
     */
    private void calculaNguarani() {
        final double valor = ut.cambNumero(txtDnotaguarani.getText());
        saldo-=totalnguarani;
        totalnota-=totalnguarani;
        totalnguarani=valor;
        saldo+=totalnguarani;
        totalnota+=totalnguarani;
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Dollar credit note amount swapped through ut.aGuarani index 1.
     */
    private void calculaNdolar() {
        final double valor = ut.cambNumero(txtDnotadolar.getText());
        saldo-=ut.aGuarani(totalndolar, 1);
        totalnota-=ut.aGuarani(totalndolar,1);
        totalndolar=valor;
        saldo+=ut.aGuarani(totalndolar, 1);
        totalnota+=ut.aGuarani(totalndolar,1);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Real credit note amount swapped through ut.aGuarani index 2.
     */
    private void calculaNreal() {
        final double valor = ut.cambNumero(txtDnotareal.getText());
        saldo-= ut.aGuarani(totalnreal, 2);
        totalnota-= ut.aGuarani(totalnreal, 2);
        totalnreal=valor;
        saldo+=ut.aGuarani(totalnreal, 2);
        totalnota+=ut.aGuarani(totalnreal, 2);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Peso credit note amount swapped through ut.aGuarani index 3.
     */
    private void calculaNpeso() {
        final double valor = ut.cambNumero(txtDnotapeso.getText());
        saldo-=ut.aGuarani(totalnpeso, 3);
        totalnota-=ut.aGuarani(totalnpeso, 3);
        totalnpeso=valor;
        saldo+=ut.aGuarani(totalnpeso, 3);
        totalnota+=ut.aGuarani(totalnpeso, 3);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    /**
     * Euro credit note amount swapped through ut.aGuarani index 4.
     */
    private void calculaNeuro() {
        final double valor = ut.cambNumero(txtDnotaeuro.getText());
        saldo-= ut.aGuarani(totalneuro, 4);
        totalnota-= ut.aGuarani(totalneuro, 4);
        totalneuro=valor;
        saldo+=ut.aGuarani(totalneuro, 4);
        totalnota+=ut.aGuarani(totalneuro, 4);
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    private JLabel lbTotalDepbancario;
    private JLabel lbTotalGiro;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    /**
     * Interest figure from pagaCliente, shown in lbInteres.
     */
    private double totalinteres;
    /**
     * Instalment number stored as pven_nrosuboperacion.
     */
    private int numcuota;
    /**
     * Built by cargaPago and completed by cargaPago2; null until GrabaPago runs.
     */
    private PagoventaVO pago;
    /**
     * Operation type from pagaCliente. confirmaPago accepts 10, 11 and 12, GrabaPago updates the
     * reception row for 11 and prints for 12.
     */
    private int operacion;
    /**
     * Stored as pven_numventa and also used as the recepcionhotel rec_codigo for operations 11 and
     * 12.
     */
    private int crednum;
    /**
     * Client document number, stored with the payment and each cheque and used to look up the
     * invoice holder.
     */
    private String cliente;

      /**
       * Guaraní giro amount swapped into saldo and totalgiro without conversion.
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
     * Dollar giro amount swapped through ut.aGuarani index 1.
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
     * Real giro amount swapped through ut.aGuarani index 2.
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
     * Peso giro amount swapped through ut.aGuarani index 3.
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
     * Euro giro amount swapped through ut.aGuarani index 4.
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
	  * Guaraní deposit amount swapped into saldo and totaldepbancario without conversion.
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
     * Dollar deposit amount swapped through ut.aGuarani index 1.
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
     * Real deposit amount swapped through ut.aGuarani index 2.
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
     * Peso deposit amount swapped through ut.aGuarani index 3.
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
     * Euro deposit amount swapped through ut.aGuarani index 4.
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

    private void cargaCombos() {
        // Both card combos get the same card list in the same order. Items are written as "code -
        // description", the shape that cargaPago splits on " - " to recover the integer code.
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }
        List<BancoVO> list = DAOBanco.listaBanco();
        for (BancoVO b : list){
			cmbBanco.addItem(b.getCodigo() + " - " + b.getDescripcion());
        }
    }

    private void ini() {
        // Redraws the three header panels from total and saldo, converting with ut.aCambio indices
        // 1 to 4. It runs from pagaCliente and again after a cancel.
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
        // The exoneration panel shows saldo as it stands at this moment, before any entry of the
        // current session.
        lbExoneradoguarani.setText(ut.cambDecimal(saldo));
        lbExoneradodolar.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
        lbExoneradoreal.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
        lbExoneradopeso.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
        lbExoneradoeuro.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
        lbInteres.setText(ut.cambDecimal(totalinteres));
        // Tab 1 becomes current, while tabs 0 and 8 are disabled until calculaVuelto finds a
        // surplus.
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(8, false);
        calculaFaltante();
    }

     private void cargaPago() {
        // The code is DAOPagoventa.ultimoCod() plus one. GrabaPago later links the cheques through
        // this value.
        pago = new PagoventaVO();
        pago.setNroperacion(crednum);
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        // Each combo's selected text is split on " - " and its first part parsed as the card type.
        // Both combos therefore need a selected item even when no card is used, which the reset to
        // index 0 provides.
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
        // Totals are read back from the label texts, so the stored figures are the two-decimal
        // values shown on screen.
        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // Surplus case: with 100.000 due and 130.000 delivered the received amount is stored as
        // 100.000, and the 30.000 appears as change. Otherwise saldo and the ENTREGA labels are
        // stored as received.
        if (saldo > total) {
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
        // Missing amount and change come from the cash tab's guaraní F and V fields, which
        // calculaVuelto keeps equal to those of every other tab.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(0);
        // The day's rates are taken from ut at saving time, not from when the amounts were typed.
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
        // The card type and number are read again from the combo and field; the result matches the
        // values set above.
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
        if (cbGiro.isSelected()) {
            pago.setGiro(1);
        } else {
            pago.setGiro(0);
        }
        pago.setTotalgiro(totalgiro);
        pago.setTotgguarani(ut.cambNumero(txtDGiguarani.getText()));
        pago.setTotgdolar(ut.cambNumero(txtDGidolar.getText()));
        pago.setTotgreal(ut.cambNumero(txtDGireal.getText()));
        pago.setTotgpeso(ut.cambNumero(txtDGipeso.getText()));
        pago.setTotgeuro(ut.cambNumero(txtDGieuro.getText()));
        pago.setPven_giromedio(txtMediogiro.getText());
        pago.setPven_numgiro(txtNumgiro.getText());
        if (cbDepbancario.isSelected()) {
            pago.setDepbancario(1);
        } else {
            pago.setDepbancario(0);
        }
        pago.setTotaldepbancario(totaldepbancario);
        pago.setTotdbguarani(ut.cambNumero(txtDDepbguarani.getText()));
        pago.setTotdbdolar(ut.cambNumero(txtDDepbdolar.getText()));
        pago.setTotdbreal(ut.cambNumero(txtDDepbreal.getText()));
        pago.setTotdbpeso(ut.cambNumero(txtDDepbpeso.getText()));
        pago.setTotdbeuro(ut.cambNumero(txtDDepbeuro.getText()));
        // Bank code parsed from the selected "code - description" item; the deposit number is
        // stored as typed.
        String[] banco = cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString().split(" - ");
        pago.setPven_banco(Integer.parseInt(banco[0]));
        pago.setPven_numdeposito(txtNumdeposito.getText());
        pago.setBorrado(0);
        // Change amounts come from the EFECTIVO DEVUELTO fields of tab 8, which stay at 0,00
        // unless their checkbox was used.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        pago.setNrosuboperacion(numcuota);
        // The deposit value comes from the control panel settings loaded at construction.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
    }


    private void cargaPago2(){
        // Runs on the PagoventaVO that cargaPago created, so it must follow it. It rewrites the
        // same values and adds two that only this method sets: the seller, which alta binds, and
        // the receipt number.
        pago.setNroperacion(crednum);

    	pago.setFecha(fecha);

        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        // Only this method sets the seller, which alta binds as pven_vendedor.
        pago.setVendedor(vendedor);
        String tip = (String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        String [] temp = new String [2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip = (String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(cliente);
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);

        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // Same received-amount rule as cargaPago: the amount due when there is a surplus,
        // otherwise what was delivered.
        if (saldo>total){
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambio(total,1));
            pago.setMontorecir(ut.aCambio(total, 2));
            pago.setMontorecip(ut.aCambio(total, 3));
            pago.setMontorecie(ut.aCambio(total, 4));
        }

        else{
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
        //Efectivo
        if (cbEfectivo.isSelected()){
            pago.setEfectivo(1);
        }
        else{
            pago.setEfectivo(0);
        }
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
    //Cheque
        if (cbCheque.isSelected()){
            pago.setCheque(1);
        }
        else{
            pago.setCheque(0);
        }
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
    //Tarj.Credito
        if (cbTcredito.isSelected()){
            pago.setTcredito(1);
        }
        else{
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
    //Tarj.Debito
        if (cbTdebito.isSelected()){
            pago.setTdebito(1);
        }
        else{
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
    //NOTA
        if (cbNota.isSelected()){
            pago.setNota(1);
        }
        else{
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
    //Giro
        if (cbGiro.isSelected()){
            pago.setGiro(1);
        }
        else{
            pago.setGiro(0);
        }
        pago.setTotalgiro(totalgiro);
        pago.setTotgguarani(ut.cambNumero(txtDGiguarani.getText()));
        pago.setTotgdolar(ut.cambNumero(txtDGidolar.getText()));
        pago.setTotgreal(ut.cambNumero(txtDGireal.getText()));
        pago.setTotgpeso(ut.cambNumero(txtDGipeso.getText()));
        pago.setTotgeuro(ut.cambNumero(txtDGieuro.getText()));
        pago.setPven_giromedio(txtMediogiro.getText());
        pago.setPven_numgiro(txtNumgiro.getText());
    //Deposito bancario
        if (cbDepbancario.isSelected()){
            pago.setDepbancario(1);
        }
        else{
            pago.setDepbancario(0);
        }
        pago.setTotaldepbancario(totaldepbancario);
        pago.setTotdbguarani(ut.cambNumero(txtDDepbguarani.getText()));
        pago.setTotdbdolar(ut.cambNumero(txtDDepbdolar.getText()));
        pago.setTotdbreal(ut.cambNumero(txtDDepbreal.getText()));
        pago.setTotdbpeso(ut.cambNumero(txtDDepbpeso.getText()));
        pago.setTotdbeuro(ut.cambNumero(txtDDepbeuro.getText()));

        String [] banco = (cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString()).split(" - ");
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
        // The receipt number comes from DAOPagoventa.nextNrorecibo at saving time and is bound
        // last in alta.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
    }


    @Override
    public void habilitaCheque(List<ChequeVO>cheque) {
        // A non-null list checks the cheque box; null unchecks it and leads to the full reset
        // below.
        if (cheque!=null){
            cheques=cheque;
            cbCheque.setSelected(true);
        }
        else{
            cheques=null;
            cbCheque.setSelected(false);
        }
        if (cbCheque.isSelected()){
            for (int i=0;i<cheques.size();i++){
                ChequeVO cheque1=cheques.get(i);
                // Cheque currency codes 1 to 5 feed the guaraní, dollar, real, peso and euro
                // fields; other codes are skipped. Amounts are added to what the field already
                // holds: a field at 10.000 plus a 25.000 cheque reads 35.000.
                if (cheque1.getMoneda()==1){
                    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==2){
                    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==3){
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==4){
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==5){
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())+cheque1.getMonto()));
                }
            }
            // Fields are locked without reset (acaba 0) so the cheque amounts cannot be edited by
            // hand, and then each currency's calcula method counts the new text into saldo.
            habilitaCheque(false,0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        }
        else{
            // No cheques: the cheque tab is zeroed and unchecked and its amounts leave saldo.
            habilitaCheque(false, 1);
        }
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario,int vendedor, int cobrador,
            double total, double saldo, int numcuota,String cliente,double interes,String fecha) {
        // Stores the session context read by ini, the calcula methods and both cargaPago methods,
        // and ends with ini. It must run before the operator enters amounts, since saldo starts
        // from the value passed here.
        this.operacion=operacion;
        this.crednum=numcredito;
        this.usuario=usuario;
        this.cobrador=cobrador;
        this.vendedor=vendedor;
        this.total=total;
        this.saldo=saldo;
        this.numcuota=numcuota;
        this.cliente=cliente;
        this.totalinteres=interes;
        this.fecha = fecha;

        ini();
    }


    public void GrabaPago() {

        // Interest is reset to zero before the payment object is built, so pven_interes is always
        // stored as 0 from this dialog.
        totintpagado=0;
        cargaPago();
        cargaPago2();
        // If the insert fails, alta has already shown the error; the method returns, leaving the
        // dialog open and writing nothing else.
        if (!alta(pago)) {
            return;
        }

      // Acumula lo entregado en la recepcion
      if(operacion==11)
      {
          // Operation 11 adds to the reception the smaller of saldo and total: 130.000 delivered
          // against 100.000 due adds 100.000; 60.000 against 100.000 adds 60.000.
          double entregado = 0;
          if (saldo>total) {
            entregado = total;
          }else{
            entregado = saldo;
          }

        ut.executeSQLB("update recepcionhotel set rec_entregado = rec_entregado + "+entregado+" where rec_codigo = "+crednum);
      }
       
       // Cheques are stored only when the list exists and the payment was saved with the cheque
       // box checked, each tagged with the user, the client and pago.getCodigo().
       if (cheques!=null && pago.getCheque()==1){
            for (int i=0;i<cheques.size();i++){
                ChequeVO cheque=cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(cliente);
                DAOChequereci.abmCheque(cheque);
            }
        }
        // Printing happens only for operation 12; other operations skip straight to closing the
        // dialog.
        if (operacion==12){
            // With pre-sale off the operator is asked about the ticket; with it on, the else
            // branch below prints without asking.
            if(conf.getPc_preventa()==0)
            {
                DialogoAviso c = new DialogoAviso(this,true,"Imprimir Tikect??");
                c.show();
                if (c.getReturnStatus()==DialogoAviso.RET_OK){

                    // Business type 10 prints the itemised motel ticket; any other type prints the
                    // hospedaje ticket from the reception row.
                    if(conf.getPc_tipnegocio()==10){

                        impticketMotel();

                                                  }else{

                    RecepcionhotelVO rec = DAORecepcionhotel.busRec(
                            "select * from recepcionhotel "+
                            "where rec_estado = 1 and "+
                            "rec_codigo ="+crednum);

                    ImprimirTicket imp = new ImprimirTicket();
                    // The handed amount passed here is what was received plus change: 100.000
                    // received with 30.000 change prints 130.000.
                    imp.ticHospedaje(String.valueOf(rec.getCodigo())
                            , usuario
                            , pago.getVuelto()
                            , pago.getMontoreci() + pago.getVuelto()
                            , 12
                            , 0
                            , rec.getRec_totalhospedaje()
                            , rec.getRec_descuento()
                            , rec.getRec_totalapagar()
                            , rec.getRec_totalconsumicion()+rec.getRec_totalgastosvarios()
                            , busCanthuespedes(crednum));

                                                 }

                }else{

                    // Declining the ticket offers a legal invoice, for business type 10 only.
                    // After printing, the reception is marked with rec_facturalegal = 1.
                    if(conf.getPc_tipnegocio()==10){

                        DialogoAviso cs = new DialogoAviso(this,true,"Imprimir Factura Legal??");
                        cs.show();
                        if (cs.getReturnStatus()==DialogoAviso.RET_OK){

                           impLegalMotel();

                            ut.executeSQLB("update recepcionhotel set rec_facturalegal = 1 where rec_codigo = "+crednum);

                                                                       }

                                                  }

                    }

            }else{

                // Pre-sale on: the same ticket choice as above, without asking.
                if(conf.getPc_tipnegocio()==10){

                    impticketMotel();

                                              }else{

                    RecepcionhotelVO rec = DAORecepcionhotel.busRec(
                            "select * from recepcionhotel "+
                            "where rec_estado = 1 and "+
                            "rec_codigo ="+crednum);

                    ImprimirTicket imp = new ImprimirTicket();
                    imp.ticHospedaje(String.valueOf(rec.getCodigo())
                            , usuario
                            , pago.getVuelto()
                            , pago.getMontoreci() + pago.getVuelto()
                            , 12
                            , 0
                            , rec.getRec_totalhospedaje()
                            , rec.getRec_descuento()
                            , rec.getRec_totalapagar()
                            , rec.getRec_totalconsumicion()+rec.getRec_totalgastosvarios()
                            , busCanthuespedes(crednum));

                                             }

                    }

        }
        // The dialog closes after every successful insert, printed or not.
        this.dispose();

    }

    private void confirmaPago(){
        // Nothing happens unless the operator confirms in the modal dialog.
        DialogoAviso d= new DialogoAviso(this,true,"Desea Confirmar Cobro?");
        d.show();
        if (d.getReturnStatus()==DialogoAviso.RET_OK){
            if (operacion==10 || operacion==12){
                // Operations 10 and 12 need the full amount. Both sides are compared after
                // formatting to text and parsing back, the same form shown in the labels, so
                // differences below two decimals do not block saving.
                if (ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    // The owner window must implement InterfaceCobrocred for these operations; it
                    // is told to refresh after the payment is stored.
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }
                else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }
            }
            else if(operacion==11){
                // Operation 11 accepts a partial payment: any positive amount delivered is enough.
                // The owner is notified only if it implements the interface.
                if (ut.cambNumero(ut.cambDecimal(saldo))>0){
                    GrabaPago();
                    if (getOwner() instanceof InterfaceCobrocred) ((InterfaceCobrocred)getOwner()).actualizaCred();
                }
                else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor a pagar!!!");
                }
            }
        }
    }

    @Override
    public void actualizaCred() {
    }
    //BUSCA LAS CUOTAS DE UN CREDITO
    public static List<VentacoutVO> listaCuotas(int cred) {
        // Returns the unpaid, undeleted instalments of a credit, ordered by instalment number,
        // using the shared DB connection and result set. The finally block disconnects on every
        // path. An empty result gives an empty list; any exception, including trim on a null date
        // column, shows a message and returns null.
        try {
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();

            String busca="select * from vencuota " +
                    "where vcta_nrocredito="+cred+" and vcta_pagado=0 and vcta_borrado = 0 " +
                    "order by vcta_numcuota";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                VentacoutVO cuota=new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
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
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        }
        finally{
            DB.desconecta();
        }
    }
    private JLabel lbMoneda5Tcredito;
    private JLabel lbMoneda5Tdebito;
    private JLabel lbMoneda5Total;
    private JLabel lbMoneda5Vuelto;

    private static void cierra(ResultSet rs, PreparedStatement ps, Connection con) {
        // Each close has its own try, so a failure closing the result set or statement still lets
        // the others be closed. Any argument may be null.
        try { if (rs != null) rs.close(); } catch (Exception e) { e.printStackTrace(); }
        try { if (ps != null) ps.close(); } catch (Exception e) { e.printStackTrace(); }
        try { if (con != null) con.close(); } catch (Exception e) { e.printStackTrace(); }
    }

    public static boolean alta(PagoventaVO pago) {
        // Inserts one payment row, returning true on success and false after showing the error.
        // pven_nro is not taken from the object: the statement computes max(pven_nro)+1, or 1 on
        // an empty table. The 93 placeholders must follow the column list in order.
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = Conexion.conectar();
            String alta = "insert into pagoventa (pven_nro, pven_numventa,"
                    + " pven_tipventa,pven_fecha,pven_hora, pven_tiptcre,"
                    + " pven_numtcre,pven_tiptdeb, pven_numtdeb,pven_cliente,"
                    + " pven_vendedor,pven_totalgs,pven_totald,pven_totalr,"
                    + " pven_totalp,pven_totale, pven_montorgs,"
                    + " pven_montord,pven_montorr,pven_montorp,pven_montore,"
                    + " pven_vuelto,pven_moneda, pven_cdolar,pven_creal,"
                    + " pven_cpeso,pven_ceuro,pven_efectivo,pven_totalefectivo,"
                    + "pven_toteguarani,pven_totedolar,pven_totereal,pven_totepeso,"
                    + "pven_toteeuro,pven_cheque,pven_totalcheque,pven_totcguaranies,"
                    + "pven_totcdolar,pven_totcreal,pven_totcpeso,pven_totceuro,"
                    + "pven_tcredito,pven_totaltcredito,pven_tottcguarani,"
                    + "pven_tottcdolar,pven_tottcreal,pven_tottcpeso,pven_tottceuro,"
                    + "pven_tdebito,pven_totaltdebito,pven_tottdguarani,"
                    + "pven_tottddolar,pven_tottdreal,pven_tottdpeso,pven_tottdeuro,"
                    + "pven_nota, pven_totalnota, pven_totnguarani,pven_totndolar,"
                    + "pven_totnreal,pven_totnpeso,pven_totneuro,pven_borrado, pven_usuario,"
                    + "pven_cobrador, pven_caja, pven_totvueguarani, pven_totvuedolar,"
                    + "pven_totvuereal, pven_totvuepeso, pven_totvueeuro, pven_exoneracion,"
                    + " pven_nrosuboperacion, pven_deposito, pven_interes,"
                    + "pven_giro,pven_totalgiro,pven_totgguarani, pven_totgdolar, "
                    + "pven_totgreal, pven_totgpeso, pven_totgeuro, pven_giromedio,"
                    + " pven_numgiro, pven_depbancario, pven_totaldepbancario, "
                    + "pven_totdbguarani, pven_totdbdolar, pven_totdbreal, pven_totdbpeso,"
                    + "pven_totdbeuro, pven_banco, pven_numdeposito, pven_nrorecibo)"
                    + "values(CASE WHEN(select max(pven_nro)+1 from pagoventa) is null "
                    + "THEN 1 ELSE (select max(pven_nro)+1 from pagoventa) END,"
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
            ps = con.prepareStatement(alta);
            // Parameter 1 is pven_numventa and the numbering runs in column-list order through 93,
            // pven_nrorecibo; adding a column means adding a placeholder and shifting every later
            // index.
            ps.setInt(1, pago.getNroperacion());
            ps.setInt(2, pago.getTipooperacion());
            ps.setString(3, pago.getFecha());
            ps.setString(4, pago.getHora());
            ps.setInt(5, pago.getTiptcredito());
            ps.setString(6, pago.getNumtcredito());
            ps.setInt(7, pago.getTiptdebito());
            ps.setString(8, pago.getNumtdebito());
            ps.setString(9, pago.getCliente().getCedula());
            ps.setInt(10, pago.getVendedor());
            ps.setDouble(11, pago.getTotalgs());
            ps.setDouble(12, pago.getTotald());
            ps.setDouble(13, pago.getTotalr());
            ps.setDouble(14, pago.getTotalp());
            ps.setDouble(15, pago.getTotale());
            ps.setDouble(16, pago.getMontoreci());
            ps.setDouble(17, pago.getMontorecid());
            ps.setDouble(18, pago.getMontorecir());
            ps.setDouble(19, pago.getMontorecip());
            ps.setDouble(20, pago.getMontorecie());
            ps.setDouble(21, pago.getVuelto());
            ps.setInt(22, pago.getMoneda());
            ps.setDouble(23, pago.getCotizaciondia().getDolarventa());
            ps.setDouble(24, pago.getCotizaciondia().getRealventa());
            ps.setDouble(25, pago.getCotizaciondia().getPesoventa());
            ps.setDouble(26, pago.getCotizaciondia().getEuroventa());
            ps.setInt(27, pago.getEfectivo());
            ps.setDouble(28, pago.getTotalefectivo());
            ps.setDouble(29, pago.getToteguarani());
            ps.setDouble(30, pago.getTotedolar());
            ps.setDouble(31, pago.getTotereal());
            ps.setDouble(32, pago.getTotepeso());
            ps.setDouble(33, pago.getToteeuro());
            ps.setInt(34, pago.getCheque());
            ps.setDouble(35, pago.getTotalcheque());
            ps.setDouble(36, pago.getTotcguarani());
            ps.setDouble(37, pago.getTotcdolar());
            ps.setDouble(38, pago.getTotcreal());
            ps.setDouble(39, pago.getTotcpeso());
            ps.setDouble(40, pago.getTotceuro());
            ps.setInt(41, pago.getTcredito());
            ps.setDouble(42, pago.getTotaltcredito());
            ps.setDouble(43, pago.getTottcguarani());
            ps.setDouble(44, pago.getTottcdolar());
            ps.setDouble(45, pago.getTottcreal());
            ps.setDouble(46, pago.getTottcpeso());
            ps.setDouble(47, pago.getTottceuro());
            ps.setInt(48, pago.getTdebito());
            ps.setDouble(49, pago.getTotaltdebito());
            ps.setDouble(50, pago.getTottdguarani());
            ps.setDouble(51, pago.getTottddolar());
            ps.setDouble(52, pago.getTottdreal());
            ps.setDouble(53, pago.getTottdpeso());
            ps.setDouble(54, pago.getTottdeuro());
            ps.setInt(55, pago.getNota());
            ps.setDouble(56, pago.getTotalnota());
            ps.setDouble(57, pago.getTotnguarani());
            ps.setDouble(58, pago.getTotndolar());
            ps.setDouble(59, pago.getTotnreal());
            ps.setDouble(60, pago.getTotnpeso());
            ps.setDouble(61, pago.getTotneuro());
            // pven_borrado is always written as 0 here, whatever the object holds.
            ps.setDouble(62, 0);
            ps.setInt(63, pago.getUsuario());
            ps.setInt(64, pago.getCobrador());
            ps.setString(65, pago.getCaja());
            ps.setDouble(66, pago.getTotvueguarani());
            ps.setDouble(67, pago.getTotvuedolar());
            ps.setDouble(68, pago.getTotvuereal());
            ps.setDouble(69, pago.getTotvuepeso());
            ps.setDouble(70, pago.getTotvueeuro());
            ps.setDouble(71, pago.getExoneracion());
            ps.setInt(72, pago.getNrosuboperacion());
            ps.setInt(73, pago.getPven_deposito());
            ps.setDouble(74, pago.getPven_interes());
            ps.setInt(75, pago.getGiro());
            ps.setDouble(76, pago.getTotalgiro());
            ps.setDouble(77, pago.getTotgguarani());
            ps.setDouble(78, pago.getTotgdolar());
            ps.setDouble(79, pago.getTotgreal());
            ps.setDouble(80, pago.getTotgpeso());
            ps.setDouble(81, pago.getTotgeuro());
            ps.setString(82, pago.getPven_giromedio());
            ps.setString(83, pago.getPven_numgiro());
            ps.setInt(84, pago.getDepbancario());
            ps.setDouble(85, pago.getTotaldepbancario());
            ps.setDouble(86, pago.getTotdbguarani());
            ps.setDouble(87, pago.getTotdbdolar());
            ps.setDouble(88, pago.getTotdbreal());
            ps.setDouble(89, pago.getTotdbpeso());
            ps.setDouble(90, pago.getTotdbeuro());
            ps.setInt(91, pago.getPven_banco());
            ps.setString(92, pago.getPven_numdeposito());
            ps.setInt(93, pago.getPven_nrorecibo());
            // On success the statement and connection are closed here; on any exception cierra
            // closes whatever was opened.
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pago de venta!!!" + e);
            e.printStackTrace();
            cierra(null, ps, con);
            return false;
        }
    }

    private void cmbMoneda() {

        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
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
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    private void impticketMotel() {
        // Builds the motel ticket lines: the room, an optional extra line and each consumption,
        // then prints them with the payment figures.
        RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel"
                + " where rec_estado = 1 and rec_codigo =" + crednum);
        ImpTicketSelect imp = new ImpTicketSelect();
        List<DetticketsVO> d = new ArrayList<>();
        // The room's extra cost per unit is fetched first, so the extra line below can show a
        // quantity.
        double costoadicional = adicional(rec.getRec_habitaciones().getCodigo());
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            String sql = "select cons_codprod, pro_detalle, cons_precio, cons_cantidad, "
                    + " cons_total from consumiciondet  left join consumicioncab on cons_codigo = "
                    + "consc_codigo  left join productos on cons_codprod = pro_codori  where consc_estado = 1 "
                    + "and consc_habitacion = " + rec.getRec_habitaciones().getCodigo() + " and "
                    + "consc_recepcion = " + rec.getCodigo() + "  and cons_borrado = 0 and consc_borrado = 0";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            DetticketsVO ds = new DetticketsVO();
            ds.setCodigo("" + rec.getRec_habitaciones().getCodigo());
            ds.setDetalle("PIEZA NRO.: " + rec.getRec_habitaciones().getCodigo());
            ds.setCant(1.0);
            ds.setPunitario(rec.getRec_totalhospedaje());
            ds.setTotal(rec.getRec_totalhospedaje());
            d.add(ds);
            // An extra line appears only when the reception has an extra amount. Its quantity is
            // that amount divided by the unit cost: 60.000 with a 20.000 cost shows 3.
            if (rec.getRec_adicional() > 0) {
                DetticketsVO dr = new DetticketsVO();
                dr.setCodigo("" + rec.getRec_habitaciones().getCodigo());
                dr.setDetalle("ADICIONAL");
                dr.setCant(rec.getRec_adicional() / costoadicional);
                dr.setPunitario(costoadicional);
                dr.setTotal(rec.getRec_adicional());
                d.add(dr);
            }
            // Every undeleted consumption of this room and reception becomes one line with its
            // code, trimmed description, quantity, price and total.
            while (rs.next()) {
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
            // On a query error the message is shown and the connection closed, but printing still
            // goes ahead with the lines gathered so far.
            JOptionPane.showMessageDialog(null, "Error al buscar datos de ticket .!");
            ex.printStackTrace();
            cierra(rs, ps, con);
        }
        // The user comes from the current login rather than the usuario field, and the received
        // amount is printed without the change. Entry shows the stored entry date and time; exit
        // shows today's date and horasalida; the last figure is the room total plus extras.
        imp.ImpTickdisMotel(String.valueOf(rec.getCodigo()), Conexion.getUsua().getCodigo(), pago.getVuelto(),
                pago.getMontoreci(), 12, 0, rec.getRec_totalhospedaje(), rec.getRec_descuento(),
                rec.getRec_totalapagar(), rec.getRec_totalconsumicion() + rec.getRec_totalgastosvarios(),
                0, d, ut.trim(rec.getRec_fechaingreso()) + " " + ut.trim(rec.getRec_horaingreso()),
                ut.fechaActual() + " " + horasalida, rec.getRec_totalhospedaje() + rec.getRec_adicional());
    }

    private int busCanthuespedes(int rec) {
        // Counts the guests registered for a reception; returns 0 when there are none or after
        // showing an error.
        try {
            int cant = 0;
            Connection conn = Conexion.conectar();
            String sql = "select count(h_codigo) as cant from huespedes where h_recepcion = " + rec;
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return cant;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar huespedes .!");
            e.printStackTrace();
            return 0;
        }
    }

    private double adicional(int habitacion) {
        // Reads a room's extra cost per unit; returns 0 when the room is not found or after
        // showing an error.
        try {
            double costo = 0;
            Connection con = Conexion.conectar();
            String sql = "select h_costoadicional from habitaciones where h_codigo = " + habitacion;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                costo = rs.getDouble("h_costoadicional");
            }
            rs.close();
            con.close();
            return costo;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar valor adicional .!");
            ex.printStackTrace();
            return 0;
        }
    }
public static UsuarioVO buscaUsuaxcod(int codigo){
        // Builds a UsuarioVO from the usuario row with that number. If several rows match, the
        // last one wins; if none match, an empty object is returned; on error a message is shown
        // and null returned.
        try{
       
        Connection conn =  Conexion.conectar();
      
            
            UsuarioVO usuario = new UsuarioVO();
            String busca = "select * from usuario where us_nro="+codigo;
            ResultSet rs = conn.prepareStatement(busca).executeQuery();
            while (rs.next()) {
               
                usuario.setCodigo(rs.getInt("us_nro"));
                usuario.setNombapelli(rs.getString("us_nombre").trim());
                usuario.setLogin(rs.getString("us_login").trim());
                usuario.setContrasena(rs.getString("us_sena").trim());   
                usuario.setCargo(rs.getString("us_cargo").trim());
                usuario.setNumcaja(rs.getInt("us_numcaja"));
                usuario.setCodemple(rs.getInt("us_codemple"));
                usuario.setBorrado(rs.getInt("us_borrado"));
               
            }
            
            
            if (conn != null)
               conn.close();
          
            if (rs != null)
                rs.close();
            
            return usuario;
       
        }
        catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar usuario !!! "+e);
            e.printStackTrace();
            return null;
           
        }
        
    }
 public static ParametroVO buscaPar() {

        try {
            DB1.conecta();
            ParametroVO para = new ParametroVO();
            String busca = "select * from parametro";
            DB1.executeSQLQuery(busca);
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
        } finally {

            DB1.desconecta();

        }

    }
  public  String fechaActual(){
       // Today's date in the day/month/year pattern of formato.
       Date date = new Date();  
       formato.setLenient(false);
       
       return formato.format(date);
       
        
    }
  public  String getHora(){
       
        Date dates = new Date();   
         
        return hora.format(dates);
        
        
    }
  public  String cambDecimal(double num){  
        // Formats with the default locale and exactly two decimals: 1234.5 gives "1.234,50" where
        // the decimal mark is a comma.
        try{
            NumberFormat f = NumberFormat.getInstance();  
            f.setMaximumFractionDigits(2);
             f.setMinimumFractionDigits(2);
        return f.format(num);
        }
        catch(Exception e){
            
            JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
           
            return "0,00";
             
        }
        
    }
  public  String redondeo(double num){  
        // Rounds to one decimal and keeps the text before the first comma. In a comma-decimal
        // locale 12.75 becomes "12,8" and then "12"; a locale whose grouping mark is a comma would
        // cut at the grouping mark instead.
        try{
            NumberFormat f = NumberFormat.getInstance();  
            f.setMaximumFractionDigits(1);
             f.setMinimumFractionDigits(1);
        String myString = f.format(num);  
         String temp[]=new String[2];
         temp=myString.split(",");
        
        return temp[0];
        }
        catch(Exception e){
            
            JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
           
            return "0";
             
        }
        
    }
  
  
    /**
     * Prints legal invoices with at most nine item slots each, one invoice per group of nine
     * items, each with its own totals, amount in words and discount line.
     */
    private void impLegalMelos(List<VentadetVO> listaproducto,double descuento,String cliente){
      
    //Imprimir segun la lista (facturas legares)
  int numfact=1,art=9;
     
     // The chain of checks gives ceil(size/9) pages, stopping at 10: 20 items give 3 pages (0–8,
     // 9–17, 18–19), and items after the 90th fall outside every page.
     if(listaproducto.size()>art){
      numfact=2;   
     }
     if(listaproducto.size()>(art*2)){
      numfact=3;   
     }
     if(listaproducto.size()>(art*3)){
      numfact=4;   
     }
      if(listaproducto.size()>(art*4)){
      numfact=5;   
     }
     if(listaproducto.size()>(art*5)){
      numfact=6;   
     }
      if(listaproducto.size()>(art*6)){
      numfact=7;   
     }
      
      if(listaproducto.size()>(art*7)){
      numfact=8;   
     }
      
       if(listaproducto.size()>(art*8)){
      numfact=9;   
     }
        
        
       if(listaproducto.size()>(art*9)){
      numfact=10;  
     }
       // ind is the index of the first item of the current page and moves forward by nine after
       // each page.
       int ind=0;
       for(int i=1;i<=numfact;i++){

           // Totals are reset for each page, so each printed invoice carries only its own items.
           double totexenta=0,totiva5=0,totiva10=0,totfact=0;
           //llenar el list de producto de esta factura
           List<String[]> lis = new ArrayList();
          
           // Items skipped by the check below still use up one of the page's nine slots.
           for(int pro=0;(pro+ind)<listaproducto.size()&&pro<art;pro++){
              
               //impresion de facturas
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){  //si no es propina

                double exenta=0,iva5s=0,iva10s=0;
                int iva=0;
                iva=listaproducto.get(ind+pro).getIva();
               
                // Each item's net amount, total minus item discount, goes into the exempt, 5% or
                // 10% column by its iva value.
                if(iva==0){
                    exenta=exenta+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                }
                if(iva==5){
                    iva5s=iva5s+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                 
                }
                if(iva==10){
                    iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                }
              
                    // The page total adds every net amount, whether or not its iva value matched
                    // one of the three columns.
                    totfact=totfact+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                  
                
               totiva5=totiva5+iva5s;
               totiva10=totiva10+iva10s;
               totexenta=totexenta+exenta;
                
                // Row columns: code, quantity, description, unit price, then exempt, 5% and 10%
                // amounts.
                String[] dat={  listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                                listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                                ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                ut.redondeo(exenta),
                                ut.redondeo(iva5s),
                                ut.redondeo(iva10s)
                };
                       lis.add(dat);
                } //IF DE PROPINA
             
            }
           //llenado de los datos de las factura en string
           String[]meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
           String[] dat=new String[18];
            // Date parts assume the day/month/year layout of ut.fechaActual: day from positions
            // 0–1, the month number from 3–4 turned into its name (03 gives Marzo), and the year
            // from 6–9.
            dat[0]=ut.fechaActual().substring(0,2)+" de ";
            dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3,5))-1]+" del ";
            dat[2]=ut.fechaActual().substring(6,10);
            dat[3]="X";
            dat[4]="";
            // Single quotes in the document number are doubled before it is put into the query
            // text.
            ClienteVO cli =DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
            dat[5]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
            dat[6]=ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());
            dat[7]=ut.trim(cli.getDireccion());
            dat[8]=ut.trim(cli.getTelefono());
            
            dat[9]=ut.redondeoCompleto(totexenta);
            dat[10]=ut.redondeo(totiva5);
            dat[11]=ut.redondeo(totiva10);
            dat[12]=ut.redondeo(totfact);
            // Tax included in each column: 10% of a tax-inclusive amount is one eleventh and 5% is
            // one twenty-first, so 110.000 gives 10.000 and 105.000 gives 5.000.
            dat[13]=ut.redondeo((totiva5/21));
            dat[14]=ut.redondeo((totiva10/11));
            dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
            
            NtoLetras n = new NtoLetras();
            // Long.parseLong accepts only an optional sign and digits, so this step relies on
            // ut.redondeoCompleto returning the total in that form.
            dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            dat[17]="Descuento: "+ut.cambDecimal(descuento);
            
            //llamar a impresora
            ImpNotadis in = new ImpNotadis();
             
            // One call per page, with that page's rows and header values.
            in.runLegalMelos(lis, dat);
ind=ind+art;
}
             
} 
    
    private void impLegalMotel(){
        // Builds invoice lines for the reception, room, extras and consumption, all at the 10%
        // rate, and hands them to impLegalMelos.
        RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo ="+crednum);
        
        List<VentadetVO> d = new ArrayList();
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        double costoadicional = adicional(rec.getRec_habitaciones().getCodigo());
        
        try {
            con = Conexion.conectar();
            String sql = "select cons_codprod, pro_detalle, cons_precio, cons_cantidad, cons_total"
                    + " from consumiciondet " 
                    + " left join consumicioncab on cons_codigo = consc_codigo "
                    + " left join productos on cons_codprod = pro_codori "
                    + " where consc_estado = 1 "
                    + " and consc_habitacion = "+rec.getRec_habitaciones().getCodigo()+" "
                    + " and consc_recepcion = "+rec.getCodigo()+" " 
                    + " and cons_borrado = 0 "
                    + " and consc_borrado = 0";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            // The reception discount is split between room and extras by their shares: with 80.000
            // room, 20.000 extras and 10.000 discount, the room gets 80 percent, 8.000 off, and a
            // line of 72.000.
            double porcent=(rec.getRec_totalhospedaje()*100)/(rec.getRec_totalhospedaje()+rec.getRec_adicional());
            double desp=(rec.getRec_descuento()*porcent)/100;
            VentadetVO ds = new VentadetVO();
            ds.setProducto(new ProductosVO());
            ds.getProducto().setCodorigen(rec.getRec_habitaciones().getCodigo()+"");
            ds.getProducto().setDetalle("PIEZA NRO.: "+rec.getRec_habitaciones().getCodigo()+" Ent.:"+rec.getRec_horaingreso()+" Sal.:"+horasalida);
            ds.setCantidad(1);
            ds.setPrecioventa(rec.getRec_totalhospedaje());
            ds.setTotalitem(rec.getRec_totalhospedaje()-desp);
            ds.setIva(10);
            
            d.add(ds);

            // The extra line takes the remaining share: 20 percent of 10.000 is 2.000, leaving
            // 18.000, and its quantity is the extra amount divided by the unit cost.
            if (rec.getRec_adicional()>0){
                porcent=(rec.getRec_adicional()*100)/(rec.getRec_totalhospedaje()+rec.getRec_adicional());
                desp=(rec.getRec_descuento()*porcent)/100;
                VentadetVO dr = new VentadetVO();
                dr.setProducto(new ProductosVO());
                dr.getProducto().setCodorigen(rec.getRec_habitaciones().getCodigo()+"");
                dr.getProducto().setDetalle("ADICIONAL");
                dr.setCantidad(rec.getRec_adicional()/costoadicional);
                dr.setPrecioventa(costoadicional);
                dr.setTotalitem(rec.getRec_adicional()-desp);
                dr.setIva(10);
                d.add(dr);
            }
            
            // Consumption lines keep their full totals; the reception discount is only spread over
            // room and extras.
            while (rs.next()){
                VentadetVO dc = new VentadetVO();
                dc.setProducto(new ProductosVO());
                dc.getProducto().setCodorigen(rs.getString("cons_codprod"));
                dc.getProducto().setDetalle(ut.trim(rs.getString("pro_detalle")));
                dc.setCantidad(rs.getDouble("cons_cantidad"));
                dc.setPrecioventa(rs.getDouble("cons_precio"));
                dc.setTotalitem(rs.getDouble("cons_total"));
                dc.setIva(10);
                d.add(dc);
                
            }
            
            rs.close();
            con.close();
            
            
                    
        } catch (Exception ex) {
            // On a query error the message is shown and the connection closed, and the invoice
            // still prints with the lines gathered so far.
            JOptionPane.showMessageDialog(null, "Error al buscar datos de factura legal .!");
            ex.printStackTrace();
            cierra(rs, ps, con);
           
        }
        
        // The whole reception discount is also passed on, for the discount text printed on each
        // page.
        impLegalMelos(d, rec.getRec_descuento(),cliente);
         
    }

   
}
