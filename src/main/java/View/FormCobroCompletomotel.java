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

/**
 * Payment dialog with one tab per payment method. Each tab has a row per currency (guaraníes,
 * dólar, real, peso argentino, euro) with saldo, monto and vuelto columns. A VUELTO tab and
 * right-hand panels for DEUDA, ENTREGA and EXONERADO complete it, plus a TOTAL INTERES line under
 * the tabs. It also implements the three Util interfaces named in its declaration.
 */
public class FormCobroCompletomotel extends javax.swing.JDialog 
                                     implements InterfaceCheque,
                                     InterfaceCobroCliente,InterfaceCobrocred{
   
    /**
     * The numbered jLabel fields hold fixed captions such as TOTAL:, MONTO, VUELTO and SALDO DE
     * DEUDA, each set once in initComponents. The lb and txt fields carry the amounts.
     */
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
    private JLabel lbExoneradodolar;
    private JLabel lbExoneradoeuro;
    private JLabel lbExoneradoguarani;
    private JLabel lbExoneradopeso;
    private JLabel lbExoneradoreal;
    private JLabel lbInteres;
    /**
     * Moneda1 to Moneda5 follow one fixed currency order everywhere, set by the label texts in
     * initComponents: 1 GUARANIES, 2 DOLAR, 3 REAL, 4 PESO ARG., 5 EUROS. The suffix names where
     * the label is shown. Efectivo, Cheque, Tcredito, Tdebito, Ncredito, Giro and Dbanco are the
     * payment tabs, and Vuelto is the change tab. Total, Cobrado and Exonerado are the DEUDA,
     * ENTREGA and EXONERADO panels.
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
     * Every component is constructed in the block at the top before any of them is configured or
     * added, and the configuration that follows refers back to most of them. Moving a setter,
     * listener or add call above its matching constructor call would dereference a null field.
     * Keep new components to the same split: construct first, then configure.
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

        // Closing from the title bar disposes the dialog and releases its native window instead of
        // merely hiding it. Showing the same instance again creates the native window anew and
        // fires windowOpened once more.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // This adapter and every one below only forward to a named method of this class, so the
        // behaviour lives in those methods. WindowAdapter, FocusAdapter and KeyAdapter leave the
        // events a listener does not override as empty no-ops.
        addWindowListener(new WindowAdapter() {
            // windowOpened fires the first time the dialog is made visible, not each time it
            // regains focus. That makes formWindowOpened the hook that runs after every component
            // in initComponents exists and the window is showing.
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout puts each component at the fixed x, y, width and height given in its
        // AbsoluteConstraints. Nothing moves or stretches when the window changes size. The
        // setBounds call at the end therefore has to leave room for the furthest component on both
        // axes.
        getContentPane().setLayout(new AbsoluteLayout());

        // The titled border is drawn inside the tabbed pane's 630 x 385 bounds. The content area
        // of each tab is therefore smaller than that box, and the fields placed out to x = 600
        // have to fit within what remains.
        tpFormaPago.setBorder(BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // Key events go only to the component that holds focus, so this listener runs just while
        // the tab strip itself is focused. That is why every field, check box, combo and button
        // below registers its own keyPressed handler too. A key press is seen only by the handler
        // of whatever component is focused at that moment.
        tpFormaPago.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        // The blank tab has no components. Its GroupLayout gaps, preferred 613 x 314 and free to
        // grow to Short.MAX_VALUE, give it a size and let it fill whatever tab area it is given.
        GroupLayout pNuloLayout = new GroupLayout(pNulo);
        pNulo.setLayout(pNuloLayout);
        pNuloLayout.setHorizontalGroup(pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 613, Short.MAX_VALUE)
        );
        pNuloLayout.setVerticalGroup(pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 314, Short.MAX_VALUE)
        );

        // This untitled blank tab is added first, so it takes index 0 and every payment tab after
        // it sits one place higher. The indices are EFECTIVO 1, CHEQUE 2, TARJETA DE CRÉDITO 3,
        // TARJETA DE DÉBITO 4, NOTA CRÉDITO 5, GIRO 6, DEP. BANCARIO 7 and VUELTO 8. Any code that
        // selects or tests tabs by index depends on this exact addTab order. Inserting, removing
        // or moving a tab anywhere in initComponents shifts every later number.
        tpFormaPago.addTab("", pNulo);

        pEfectivo.setLayout(new AbsoluteLayout());

        // Style 1 is Font.BOLD. If the Tahoma family is not installed, Java falls back to a
        // logical default font. Text width inside these fixed boxes can then differ between
        // machines.
        lbMoneda1Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo.setText("GUARANIES");
        // In AbsoluteConstraints a width or height of -1 means the component's preferred size.
        // Here the label is as wide as its text needs and a fixed 20 px tall.
        pEfectivo.add(lbMoneda1Efectivo, new AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda3Efectivo.setText("REAL");
        // This REAL label gets a fixed width of 50 where the other currency labels use -1. A
        // longer caption would be cut short with an ellipsis instead of widening the label, so
        // check the width if the text changes.
        pEfectivo.add(lbMoneda3Efectivo, new AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda5Efectivo.setText("EUROS");
        pEfectivo.add(lbMoneda5Efectivo, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("VUELTO");
        // On the cash tab the column headings sit at y = 20, while the other tabs put them at y =
        // 50. The larger guaraní boxes on this tab start at y = 55, so a 20 px high heading at y =
        // 50 would overlap them.
        pEfectivo.add(jLabel20, new AbsoluteConstraints(510, 20, -1, 20));

        lbMoneda4Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new AbsoluteConstraints(20, 190, -1, 20));

        // The txtF and txtV columns are read-only, and only the middle txtD column accepts typing.
        // setEditable(false) blocks typing but still lets the user focus the field, select its
        // text and copy it.
        txtFefectivodolar.setEditable(false);
        txtFefectivodolar.setHorizontalAlignment(JTextField.RIGHT);
        // Every amount field and total label in this form starts as "0,00", meaning zero written
        // with a comma as decimal mark and two decimals. Give any new amount component the same
        // starting text so all columns look alike before the first value arrives.
        txtFefectivodolar.setText("0,00");
        // Each payment tab uses the same three columns, lined up under the headings on its panel.
        // The txtF fields at x = 110 sit under SALDO DE DEUDA, whose label is at x = 130. The
        // editable txtD fields at x = 280 sit under MONTO at x = 330. The txtV fields at x = 460
        // sit under VUELTO at x = 510. Moving a field without its heading breaks that pairing.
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

        txtVefectivodolar.setEditable(false);
        txtVefectivodolar.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivodolar.setText("0,00");
        // The rows are 40 px apart, in the currency order used everywhere: guaraní at 70 (55 on
        // this tab), dólar 110, real 150, peso 190 and euro 230. Every column keeps the same y for
        // the same currency, so a row reads across from saldo to monto to vuelto.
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

        // Within each row only the editable txtD amount field carries handlers. Each one has
        // focusGained, focusLost, keyPressed and keyTyped, in the same pattern for every currency
        // on every payment tab. A new currency row needs all four wired the same way.
        txtDefectivoeuro.setHorizontalAlignment(JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
        // focusLost also fires on temporary losses, such as switching to another application
        // window, and FocusEvent.isTemporary tells these apart. The handler can therefore run
        // while the user has not really left the field.
        txtDefectivoeuro.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDefectivoeuroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtDefectivoeuroFocusLost(evt);
            }
        });
        // Function keys produce KEY_PRESSED but never KEY_TYPED events. Anything keyed to F1 to
        // F12 can therefore only be seen by keyPressed. keyTyped is where the character actually
        // entered is available through getKeyChar.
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
        // A check box fires actionPerformed on a mouse click or the space bar, after its selected
        // state has already flipped. isSelected inside the handler therefore returns the new
        // state, not the old one.
        cbEfectivo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbEfectivoActionPerformed(evt);
            }
        });
        // The check box can hold focus itself. Keys pressed while it is focused reach only this
        // keyPressed handler and not the tab strip's.
        cbEfectivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbEfectivoKeyPressed(evt);
            }
        });
        // Every payment tab places its check box at the same spot, (10, 10), at preferred size.
        // The caption text varies in width between tabs, so the component beside it, if any,
        // starts far enough right, from x = 80 onward, to leave room.
        pEfectivo.add(cbEfectivo, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel45.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new AbsoluteConstraints(340, 290, -1, 20));

        lbTotalefectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        // The tab total is a label rather than a field, so the user cannot edit it. It is
        // right-aligned under the VUELTO column at x = 460, and its TOTAL: caption sits at x = 340
        // on the same 290 line.
        pEfectivo.add(lbTotalefectivo, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new AbsoluteConstraints(330, 20, -1, 20));

        // The guaraní row on the cash tab is drawn larger than the others: 18 pt text in 140 x 40
        // boxes starting at y = 55. The other rows use the default font in 130 x 25 boxes. Its
        // label stays at y = 70, roughly level with the middle of the taller box.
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
            // Only the guaraní cash field also listens for keyReleased. By then the typed
            // character is already in the field's document, which is not yet the case inside
            // keyPressed or keyTyped. Those two run before Swing's key bindings insert the text.
            public void keyReleased(KeyEvent evt) {
                txtDefectivoguaraniKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtDefectivoguaraniKeyTyped(evt);
            }
        });
        // This box is 140 px wide, 10 more than the other amount boxes, so its right edge is at x
        // = 420 rather than 410. The same holds for the two read-only guaraní boxes beside it.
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

        // A prefix such as "F2:" in a title is plain text. JTabbedPane binds no key to a tab title
        // unless a mnemonic is set, and none is set here.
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
        // From the cheque tab onward the guaraní row uses the same 130 x 25 boxes at y = 70 as the
        // other currencies. Only the cash tab enlarges it.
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

        // The cheque tab holds only the check box and the amount grid. Unlike the card, draft and
        // deposit tabs, it has no reference number field or selector along the top row.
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

        // The card, draft and deposit number fields are centred and start empty instead of "0,00".
        // Each has focusGained and key handlers but no focusLost, so leaving one of them triggers
        // nothing of its own.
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
        // The number field spans x = 370 to 590, ending flush with the right edge of the amount
        // columns (460 + 130). Its NUMERO caption at x = 324 sits just left of it.
        pTargetacre.add(txtNumtcredito, new AbsoluteConstraints(370, 10, 220, -1));

        jLabel5.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setText("NUMERO");
        pTargetacre.add(jLabel5, new AbsoluteConstraints(324, 10, -1, 20));

        // initComponents adds no items to this combo. It is left non-editable, so it keeps focus
        // itself and this listener gets the key presses. An editable combo would send them to its
        // editor component instead.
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
        // Along the giro top row the MEDIO caption is at x = 80 and its field runs from 120 to
        // 310. NUMERO follows at x = 324, with its field from 370 to 590.
        jPanel6.add(jLabel9, new AbsoluteConstraints(80, 10, -1, 20));

        jLabel10.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel10.setText("NUMERO");
        jPanel6.add(jLabel10, new AbsoluteConstraints(324, 10, -1, 20));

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

        // The medium field sets no alignment and no initial text, so it keeps the JTextField
        // defaults: empty and leading-aligned. That differs from the centred number fields.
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

        // The F-number in a tab title is only text and does not follow the tab index. This tab is
        // titled F1 yet sits at index 6. In index order the titles run F2, F3, F4, F6, F7, F1,
        // F12, F9. Keep title, index and whatever key handling refers to them in step when
        // changing any one of them.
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
        // Along the deposit top row the BANCO caption is at x = 130 and the bank combo runs from
        // 170 to 280. DEP. NUMERO starts at 290, and the number field runs from 380 to 590,
        // matching the right edge used on the other tabs.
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

        // The VUELTO tab has three aligned columns per currency row. Read-only totals sit at x =
        // 100, an untitled check box at x = 260, and the EFECTIVO DEVUELTO field at x = 290. Rows
        // run at y = 60, 100, 140, 180 and 220, the same 40 px spacing as the payment tabs but 10
        // px higher.
        panVuelto.setLayout(new AbsoluteLayout());

        jLabel70.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new AbsoluteConstraints(100, 40, -1, 20));

        // The change totals are read-only, so their values can only come from code, never from
        // typing.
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

        // These check boxes carry no text. The row each belongs to is given only by its y
        // position, level with the currency label and the two amount fields. Its x of 260 falls in
        // the gap between the totals, which end at 230, and the delivered column, which starts at
        // 290.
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

        // The delivered-change fields are read-only, yet they can still gain focus and receive key
        // events. The focus and key handlers registered on them therefore still run, even though
        // typing does not change their text.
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
        // Unlike the four delivered-change fields above it, the euro one registers key handlers
        // only, with no focus handlers.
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
        // This DOLAR label on the change tab has a fixed width of 70, while the other four
        // currency labels there size to their text.
        panVuelto.add(lbMoneda2Vuelto, new AbsoluteConstraints(20, 100, 70, 20));

        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The tabbed pane gets an explicit 630 x 385 box. Its preferred size, including the blank
        // tab's 613 x 314, does not decide its size here. It covers x = 20 to 650 and y = 40 to
        // 425, and the panels below and to the right are placed around those edges.
        getContentPane().add(tpFormaPago, new AbsoluteConstraints(20, 40, 630, 385));

        // The right-hand column stacks three panels, each 330 wide from x = 670, ending at x =
        // 1000 inside the 1026 px window. DEUDA spans y = 0 to 200, ENTREGA 210 to 410 and
        // EXONERADO 420 to 610. The 45 px left between 610 and the window height of 655 must hold
        // the title bar and frame borders.
        jPanel3.setBorder(BorderFactory.createTitledBorder("DEUDA"));
        jPanel3.setLayout(new AbsoluteLayout());

        lbMoneda1Total.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");
        jPanel3.add(lbMoneda1Total, new AbsoluteConstraints(20, 22, -1, -1));

        // The guaraní total uses 18 pt in a 30 px high box, while the other currencies below use
        // 12 pt in 20 px boxes. This matches the larger guaraní row on the cash tab.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        // A JLabel is transparent by default. setOpaque(true) is needed for the background colour
        // set above to be painted at all. Every total, balance, exonerated and interest label here
        // uses the same pair of calls.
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

        // ENTREGA uses the same inner coordinates as DEUDA, with captions at x = 20, values at x =
        // 150 and rows at y = 20, 80, 110, 140 and 170. Each currency's delivered amount therefore
        // stands directly below its debt in the panel above.
        getContentPane().add(jPanel5, new AbsoluteConstraints(670, 210, 330, 200));

        jPanel2.setLayout(new AbsoluteLayout());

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
        // Only SALIR has a fixed width of 110; the other two buttons size to their text. Each
        // button registers its own keyPressed because key events reach whichever button holds
        // focus, not the window.
        jPanel2.add(btnSalir, new AbsoluteConstraints(320, 10, 110, -1));

        // The button strip spans x = 150 to 600 and y = 530 to 570. Inside it the buttons sit at
        // 70, 190 and 320, which puts them at absolute x = 220, 340 and 470. GUARDAR appears first
        // on screen even though CANCELAR is added before it.
        getContentPane().add(jPanel2, new AbsoluteConstraints(150, 530, 450, 40));

        jLabel1.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new Color(51, 0, 153));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
        // The heading spans x = 30 to 650, about the width of the tabbed pane below it, so its
        // centred text sits over the tabs.
        getContentPane().add(jLabel1, new AbsoluteConstraints(30, 10, 620, -1));

        // EXONERADO puts its rows at y = 20, 70, 100, 130 and 160, which is 10 px higher than
        // DEUDA and ENTREGA for every currency after guaraní. Its captions start at x = 10 rather
        // than 20.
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

        jPanel4.setLayout(new AbsoluteLayout());

        jLabel2.setText("TOTAL INTERES:");
        jPanel4.add(jLabel2, new AbsoluteConstraints(12, 12, -1, -1));

        // The interest label uses a darker blue (111, 197, 254) than the (153, 204, 255) of the
        // right-hand totals, and keeps the default font rather than a bold one.
        lbInteres.setBackground(new Color(111, 197, 254));
        lbInteres.setHorizontalAlignment(SwingConstants.RIGHT);
        lbInteres.setText("0,00");
        lbInteres.setOpaque(true);
        jPanel4.add(lbInteres, new AbsoluteConstraints(140, 10, 160, 30));

        // The interest panel spans x = 350 to 650, flush with the tabbed pane's right edge (20 +
        // 630). It spans y = 430 to 480, just below the pane's bottom at 425.
        getContentPane().add(jPanel4, new AbsoluteConstraints(350, 430, 300, 50));

        // Toolkit.getScreenSize reports the size of the default screen. On several monitors the
        // centring is worked out against that screen alone.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 1026 x 655 window with integer division. On a 1366 x 768 screen the
        // origin is ((1366-1026)/2, (768-655)/2) = (170, 56). On a screen narrower or shorter than
        // the window the offset goes negative: 1024 x 768 gives x = -1, and 800 x 600 gives (-113,
        // -27), so part of the dialog starts off screen. These two sizes must cover the content
        // layout, which reaches out to x = 1000 and down to y = 610.
        setBounds((screenSize.width-1026)/2, (screenSize.height-655)/2, 1026, 655);
    }
}
