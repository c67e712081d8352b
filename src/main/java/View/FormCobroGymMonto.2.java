package View;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.ParseException;

import javax.swing.GroupLayout;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Payment-collection dialog. Each payment tab (cash, cheque, credit card, debit card, credit note)
 * has one row per currency: guaraní, dollar, real, Argentine peso and euro. The side panels show
 * totals for debt, amount handed over, exemption and interest.
 */
public class FormCobroGymMonto extends javax.swing.JDialog implements InterfaceCheque,
        InterfaceCobroCliente, InterfaceCobrocred {

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
    private javax.swing.JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    private javax.swing.JLabel jLabel1;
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
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JFormattedTextField jTextFieldFecha;
    private javax.swing.JLabel lbExoneradodolar;
    private javax.swing.JLabel lbExoneradoeuro;
    private javax.swing.JLabel lbExoneradoguarani;
    private javax.swing.JLabel lbExoneradopeso;
    private javax.swing.JLabel lbExoneradoreal;
    private javax.swing.JLabel lbInteres;
    private javax.swing.JLabel lbMoneda1Cheque;
    private javax.swing.JLabel lbMoneda1Cobrado;
    private javax.swing.JLabel lbMoneda1Efectivo;
    private javax.swing.JLabel lbMoneda1Exonerado;
    private javax.swing.JLabel lbMoneda1Ncredito;
    private javax.swing.JLabel lbMoneda1Tcredito;
    private javax.swing.JLabel lbMoneda1Tdebito;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda1Vuelto;
    private javax.swing.JLabel lbMoneda2Cheque;
    private javax.swing.JLabel lbMoneda2Cobrado;
    private javax.swing.JLabel lbMoneda2Efectivo;
    private javax.swing.JLabel lbMoneda2Exonerado;
    private javax.swing.JLabel lbMoneda2Ncredito;
    private javax.swing.JLabel lbMoneda2Tcredito;
    private javax.swing.JLabel lbMoneda2Tdebito;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda2Vuelto;
    private javax.swing.JLabel lbMoneda3Cheque;
    private javax.swing.JLabel lbMoneda3Cobrado;
    private javax.swing.JLabel lbMoneda3Efectivo;
    private javax.swing.JLabel lbMoneda3Exonerado;
    private javax.swing.JLabel lbMoneda3Ncredito;
    private javax.swing.JLabel lbMoneda3Tcredito;
    private javax.swing.JLabel lbMoneda3Tdebito;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda3Vuelto;
    private javax.swing.JLabel lbMoneda4Cheque;
    private javax.swing.JLabel lbMoneda4Cobrado;
    private javax.swing.JLabel lbMoneda4Efectivo;
    private javax.swing.JLabel lbMoneda4Exonerado;
    private javax.swing.JLabel lbMoneda4Ncredito;
    private javax.swing.JLabel lbMoneda4Tcredito;
    private javax.swing.JLabel lbMoneda4Tdebito;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda4Vuelto;
    private javax.swing.JLabel lbMoneda5Cheque;
    private javax.swing.JLabel lbMoneda5Cobrado;
    private javax.swing.JLabel lbMoneda5Efectivo;
    private javax.swing.JLabel lbMoneda5Exonerado;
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

    /**
     * Builds and places every component on fixed pixel coordinates. All components are created
     * first, then configured and added. A listener body may refer to any field, so each field must
     * exist before the dialog can receive events.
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
        jTextFieldFecha = new javax.swing.JFormattedTextField();

        // Closing the window disposes only this dialog and releases its resources. It does not end
        // the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Setup that depends on the dialog being visible goes in formWindowOpened, which runs once
        // when the window first opens, not in the constructor.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each child at the x, y, width and height in its
        // AbsoluteConstraints. A width or height of -1 means the component's preferred size.
        // Nothing is resized or reflowed when the window changes size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // A key listener on the tab pane lets keystrokes reach tpFormaPagoKeyPressed while the
        // tabs themselves have focus.
        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        // pNulo holds no components. Its 613 x 330 gaps only give the tab area a minimum size
        // while this blank tab is selected.
        GroupLayout pNuloLayout = new GroupLayout(pNulo);
        pNulo.setLayout(pNuloLayout);
        pNuloLayout.setHorizontalGroup(
            pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 613, Short.MAX_VALUE)
        );
        pNuloLayout.setVerticalGroup(
            pNuloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 330, Short.MAX_VALUE)
        );

        // The untitled empty tab is added first, so it has index 0 and is the one selected when
        // the dialog opens. The payment tabs then take indexes 1 to 6 in the order they are added:
        // cash, cheque, credit card, debit card, credit note, change. Inserting or reordering tabs
        // shifts these indexes for any code that selects tabs by position.
        tpFormaPago.addTab("", pNulo);

        pEfectivo.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is Font.BOLD. All currency labels use bold 11-point Tahoma.
        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Efectivo.setText("GUARANIES");
        pEfectivo.add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Efectivo.setText("REAL");
        pEfectivo.add(lbMoneda3Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Efectivo.setText("EUROS");
        pEfectivo.add(lbMoneda5Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel20.setText("VUELTO");
        pEfectivo.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 30, -1, 20));

        lbMoneda4Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Efectivo.setText("PESO ARG.");
        pEfectivo.add(lbMoneda4Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // In every payment tab, the column at x=110 (SALDO DE DEUDA) and the column at x=460
        // (VUELTO) are read-only. Only the MONTO column at x=280 accepts input.
        txtFefectivodolar.setEditable(false);
        txtFefectivodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Amounts are shown with a comma as the decimal separator, for example "0,00". Any code
        // that reads these fields back has to parse that format, not the dot format
        // Double.parseDouble expects.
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

        lbMoneda2Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Efectivo.setText("DOLAR");
        pEfectivo.add(lbMoneda2Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, 20));

        // Each editable amount field has focus and key handlers that run per field. Adding a
        // currency row means wiring the same four handlers for the new field.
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
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDefectivoeuroKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 130, 25));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel23.setText("SALDO DE DEUDA");
        pEfectivo.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, -1, 20));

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

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalefectivo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 30, -1, 20));

        // The guaraní row on the cash tab uses an 18-point font and a 40-pixel height, unlike the
        // other rows. It sits at y=55 instead of y=70 so the larger field fits above the dollar
        // row at y=110.
        txtDefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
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
        // Only this field also listens for keyReleased. By the time that event arrives, the typed
        // character is already in the text, so the handler sees the updated value.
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

        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtVefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 55, 140, 40));

        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 55, 140, 40));

        // Each tab title starts with a function-key label. The labels skip F5 and F8 because the
        // save and cancel buttons use those keys.
        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        pCheque.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Cheque.setText("GUARANIES");
        pCheque.add(lbMoneda1Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Cheque.setText("REAL");
        pCheque.add(lbMoneda3Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Cheque.setText("EUROS");
        pCheque.add(lbMoneda5Cheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel27.setText("VUELTO");
        pCheque.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        lbMoneda2Cheque.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        lbTotalcheque.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalcheque.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalcheque.setText("0,00");
        pCheque.add(lbTotalcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel47.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel47.setText("TOTAL:");
        pCheque.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        jLabel58.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel58.setText("SALDO DE DEUDA");
        pCheque.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        tpFormaPago.addTab("F3: CHEQUE", pCheque);

        pTargetacre.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Tcredito.setText("GUARANIES");
        pTargetacre.add(lbMoneda1Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Tcredito.setText("REAL");
        pTargetacre.add(lbMoneda3Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Tcredito.setText("EUROS");
        pTargetacre.add(lbMoneda5Tcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("VUELTO");
        pTargetacre.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        lbMoneda2Tcredito.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel48.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel48.setText("TOTAL:");
        pTargetacre.add(jLabel48, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalTargetaCre.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalTargetaCre.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaCre.setText("0,00");
        pTargetacre.add(lbTotalTargetaCre, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel59.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel59.setText("SALDO DE DEUDA");
        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        // The card number field is centred and starts empty, with no "0,00" default, because it
        // holds an identifier, not an amount.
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

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel5.setText("NUMERO");
        pTargetacre.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        // The card-type combo box gets no items here. It stays empty until something else fills
        // it.
        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTcreditoKeyPressed(evt);
            }
        });
        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel6.setText("TARJETA");
        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        tpFormaPago.addTab("F4: TARJETA DE CRÉDITO", pTargetacre);

        pTargetadeb.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Tdebito.setText("GUARANIES");
        pTargetadeb.add(lbMoneda1Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Tdebito.setText("REAL");
        pTargetadeb.add(lbMoneda3Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Tdebito.setText("EUROS");
        pTargetadeb.add(lbMoneda5Tdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("VUELTO");
        pTargetadeb.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        lbMoneda2Tdebito.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel46.setText("TOTAL:");
        pTargetadeb.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalTargetaDeb.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalTargetaDeb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalTargetaDeb.setText("0,00");
        pTargetadeb.add(lbTotalTargetaDeb, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel60.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel60.setText("SALDO DE DEUDA");
        pTargetadeb.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        cmbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cmbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 10));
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

        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

        pNotaCredito.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Ncredito.setText("GUARANIES");
        pNotaCredito.add(lbMoneda1Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        lbMoneda3Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Ncredito.setText("REAL");
        pNotaCredito.add(lbMoneda3Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 50, 20));

        lbMoneda5Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Ncredito.setText("EUROS");
        pNotaCredito.add(lbMoneda5Ncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel52.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel52.setText("VUELTO");
        pNotaCredito.add(jLabel52, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 50, -1, 20));

        lbMoneda4Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        lbMoneda2Ncredito.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel55.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jLabel56.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel56.setText("TOTAL:");
        pNotaCredito.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalBoleta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel61.setText("SALDO DE DEUDA");
        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

        // The TOTAL VUELTO column is read-only and shows the change due for each currency.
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

        // The change checkboxes have no text. The currency label at x=20 on the same row
        // identifies each one.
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

        jLabel77.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel77.setText("EFECTIVO DEVUELTO");
        panVuelto.add(jLabel77, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, -1, 20));

        // The EFECTIVO DEVUELTO fields start out not editable even though they carry key and focus
        // handlers. Typing has no effect until something calls setEditable(true) on them.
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

        lbMoneda1Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Vuelto.setText("GUARANIES");
        panVuelto.add(lbMoneda1Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, 20));

        lbMoneda3Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda3Vuelto.setText("REAL");
        panVuelto.add(lbMoneda3Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 50, 20));

        lbMoneda5Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda5Vuelto.setText("EUROS");
        panVuelto.add(lbMoneda5Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, -1, 20));

        lbMoneda4Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda4Vuelto.setText("PESO ARG.");
        panVuelto.add(lbMoneda4Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, -1, 20));

        lbMoneda2Vuelto.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Vuelto.setText("DOLAR");
        panVuelto.add(lbMoneda2Vuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 20));

        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The tab pane occupies 630 x 385 at (20,40). This leaves x=670 onward for the DEUDA,
        // ENTREGA and EXONERADO panels stacked on the right.
        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 630, 385));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("DEUDA"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");
        jPanel3.add(lbMoneda1Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        // setOpaque(true) is required for the light-blue background colour to be painted. A JLabel
        // is transparent by default and would ignore setBackground.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda2Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Total.setText("TOTAL DOLAR:");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda3Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Total.setText("TOTAL REAL:");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda4Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Total.setText("TOTAL PESO");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda5Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Total.setText("TOTAL EURO:");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        // The right-hand panels are stacked at y=0, 210 and 420, each about 200 pixels tall.
        // Growing one of them would overlap the next, because the absolute layout does not shift
        // them.
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 0, 330, 200));

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("ENTREGA"));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbSaldoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbSaldoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);
        jPanel5.add(lbSaldoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda1Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Cobrado.setText("TOTAL GUARANIES:");
        jPanel5.add(lbMoneda1Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        lbSaldodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldodolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);
        jPanel5.add(lbSaldodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 170, 20));

        lbMoneda2Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda2Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Cobrado.setText("TOTAL DOLAR:");
        jPanel5.add(lbMoneda2Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

        lbSaldoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);
        jPanel5.add(lbSaldoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 170, 20));

        lbMoneda3Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda3Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Cobrado.setText("TOTAL REAL:");
        jPanel5.add(lbMoneda3Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        lbSaldopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);
        jPanel5.add(lbSaldopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 170, 20));

        lbMoneda4Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda4Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Cobrado.setText("TOTAL PESO:");
        jPanel5.add(lbMoneda4Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));

        lbSaldoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbSaldoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbSaldoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);
        jPanel5.add(lbSaldoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 170, 20));

        lbMoneda5Cobrado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda5Cobrado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Cobrado.setText("TOTAL EURO:");
        jPanel5.add(lbMoneda5Cobrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 210, 330, 200));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The button captions name their shortcut keys (F5, F8, F11). The keys themselves are
        // handled by the per-component key listeners, not by Swing mnemonics.
        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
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
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, -1, -1));

        btnAceptar.setFont(new java.awt.Font("Arial", 1, 12));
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
        jPanel2.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 110, -1));

        // The button bar sits at y=530, below the interest panel (y=430 to 480) and within the
        // 638-pixel window height set at the end of this method.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 530, 370, 40));

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(51, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 320, -1));

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("EXONERADO"));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbExoneradoreal.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoreal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradoreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoreal.setText("TOTAL A PAGAR");
        lbExoneradoreal.setOpaque(true);
        jPanel1.add(lbExoneradoreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 170, 20));

        lbMoneda3Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda3Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda3Exonerado.setText("EXO. REAL");
        jPanel1.add(lbMoneda3Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        lbExoneradodolar.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradodolar.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradodolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradodolar.setText("TOTAL A PAGAR");
        lbExoneradodolar.setOpaque(true);
        jPanel1.add(lbExoneradodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 170, 20));

        lbMoneda2Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda2Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda2Exonerado.setText("EXO. DOLAR");
        jPanel1.add(lbMoneda2Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        lbExoneradoguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoguarani.setFont(new java.awt.Font("Tahoma", 1, 18));
        lbExoneradoguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoguarani.setText("0,00");
        lbExoneradoguarani.setOpaque(true);
        jPanel1.add(lbExoneradoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 170, 30));

        lbMoneda1Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda1Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Exonerado.setText("EXO. GUARANI");
        jPanel1.add(lbMoneda1Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        lbExoneradopeso.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradopeso.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradopeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradopeso.setText("TOTAL A PAGAR");
        lbExoneradopeso.setOpaque(true);
        jPanel1.add(lbExoneradopeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 170, 20));

        lbMoneda4Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda4Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda4Exonerado.setText("EXO. PESO");
        jPanel1.add(lbMoneda4Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        lbExoneradoeuro.setBackground(new java.awt.Color(153, 204, 255));
        lbExoneradoeuro.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbExoneradoeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbExoneradoeuro.setText("TOTAL A PAGAR");
        lbExoneradoeuro.setOpaque(true);
        jPanel1.add(lbExoneradoeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 170, 20));

        lbMoneda5Exonerado.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbMoneda5Exonerado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda5Exonerado.setText("EXO. EURO");
        jPanel1.add(lbMoneda5Exonerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 420, 330, 190));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setText("TOTAL INTERES:");
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

        lbInteres.setBackground(new java.awt.Color(111, 197, 254));
        lbInteres.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbInteres.setText("0,00");
        lbInteres.setOpaque(true);
        jPanel4.add(lbInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 160, 30));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 300, 50));

        // The mask "##/##/####" lets only digits into each position, so a date like 05/03/2024 is
        // typed as 8 digits. The mask is a fixed literal, so the ParseException is not expected to
        // occur. If it did, the field would keep working without any formatting.
        try {
            jTextFieldFecha.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(jTextFieldFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(499, 10, 150, -1));

        // The dialog is centred on the primary screen at a fixed 1026 x 638 size. For example, on
        // a 1366 x 768 screen, x = (1366-1026)/2 = 170 and y = (768-638)/2 = 65. On a screen
        // smaller than 1026 x 638, the offsets go negative and part of the window falls
        // off-screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1026)/2, (screenSize.height-638)/2, 1026, 638);
    }

}
