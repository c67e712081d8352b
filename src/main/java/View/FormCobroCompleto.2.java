package View;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Payment dialog for one collection, split by payment form (cash, cheque, credit card, debit card,
 * credit note, transfer, bank deposit), with change handling. Each form shows five currencies in
 * fixed rows: guarani, dollar, real, Argentine peso and euro. It implements three callback
 * interfaces from Util, so other windows can write results back into it.
 */
public class FormCobroCompleto extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred{

	  /**
	   * Change-in-guarani checkbox on the change tab. It has its own import, while the other four
	   * change checkboxes use fully qualified names; both declare the same Swing type.
	   */
	  private JCheckBox chkVueguarani;
	    private JLabel lbExoneradodolar;
	    private JLabel lbExoneradoeuro;
	    private JLabel lbExoneradoguarani;
	    private JLabel lbExoneradopeso;
	    private JLabel lbExoneradoreal;
	    private JLabel lbInteres;
	    private JLabel lbMoneda1Cheque;
	    private JLabel lbMoneda1Cobrado;
	    private JLabel lbMoneda1Dbanco;
	    private JLabel lbMoneda1Efectivo;
	    /**
	     * The lbMonedaN<Form> labels always follow one currency order: 1 guarani, 2 dollar, 3
	     * real, 4 peso, 5 euro. Code that indexes currencies by this digit must keep that order.
	     */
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
	    private javax.swing.JComboBox cmbBanco;
	    private javax.swing.JComboBox cmbTcredito;
	    private javax.swing.JComboBox cmbTdebito;
	    private javax.swing.JCheckBox cbCheque;
	    private javax.swing.JCheckBox cbDepbancario;
	    private javax.swing.JCheckBox cbEfectivo;
	    private javax.swing.JCheckBox cbGiro;
	    private javax.swing.JCheckBox cbNota;
	    private javax.swing.JCheckBox cbTcredito;
	    private javax.swing.JCheckBox cbTdebito;
	    private javax.swing.JCheckBox chkVuedolar;
	    private javax.swing.JCheckBox chkVueeuro;
	    private javax.swing.JCheckBox chkVuepeso;
	    private javax.swing.JCheckBox chkVuereal;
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
	        private javax.swing.JButton btnAceptar;
	    private javax.swing.JButton btnCancelar;
	    private javax.swing.JButton btnSalir;

	    
	    
	    
	    /**
	     * Builds the whole widget tree. Every component is created first and configured
	     * afterwards, so no listener or constraint can refer to a component that has not been
	     * created yet. Every container uses AbsoluteLayout, so position and size come only from
	     * the AbsoluteConstraints values; moving a field means editing its x/y directly.
	     */
	    private void initComponents() {

	        // Every component is constructed up front. The same order is used later for
	        // configuration, per tab: label, saldo column, vuelto column, monto column, checkbox,
	        // totals.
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

	        // Closing the window disposes the dialog instead of hiding it, so a fresh instance is
	        // needed for each collection.
	        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	        addWindowListener(new java.awt.event.WindowAdapter() {
	            // Initial state (defaults, focus) is applied once the window is actually shown,
	            // not in this method.
	            public void windowOpened(java.awt.event.WindowEvent evt) {
	                formWindowOpened(evt);
	            }
	        });
	        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        tpFormaPago.setBorder(javax.swing.BorderFactory.createTitledBorder("FORMA DE PAGO"));
	        // The key listener sits on the tab pane itself. The F-key shortcuts printed in the tab
	        // titles are presumably handled there, not by Swing mnemonics.
	        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                tpFormaPagoKeyPressed(evt);
	            }
	        });

	        // Empty panel whose only job is to reserve the pane's minimum size of 613 x 314.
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

	        // Index 0 is a blank tab with no title, so the first real payment tab is at index 1.
	        // Any code that selects tabs by index depends on this position.
	        tpFormaPago.addTab("", pNulo);

	        // Column layout shared by every payment tab: x=110 read-only debt balance (txtF*),
	        // x=280 editable amount (txtD*), x=460 read-only change (txtV*). Rows are guarani y=70
	        // (y=55 here), dollar 110, real 150, peso 190, euro 230.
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

	        // Balance fields are never user-editable; they are filled in by code. The default text
	        // "0,00" uses a comma as the decimal separator, so whatever parses these fields must
	        // accept that format.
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

	        // Change fields for cash are also display-only.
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

	        // Editable amount field. Focus-gained, focus-lost, key-pressed and key-typed handlers
	        // are the points where input is filtered, reformatted and propagated to totals.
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

	        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel23.setText("SALDO DE DEUDA");
	        // On the cash tab the column headers sit at y=20, because the larger guarani row
	        // starts at y=55. The other tabs put their headers at y=50.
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

	        // Checking this box enables cash as a payment form; the action handler decides what
	        // that means for the amount fields.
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

	        // The guarani amount on the cash tab uses an 18pt font and a 40px high field, unlike
	        // the 11pt, 25px fields elsewhere. It is the primary entry point.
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
	            // Only this field also listens to keyReleased, so its handler sees the text after
	            // the keystroke has been applied. keyTyped and keyPressed run before the document
	            // changes.
	            public void keyReleased(java.awt.event.KeyEvent evt) {
	                txtDefectivoguaraniKeyReleased(evt);
	            }
	            public void keyTyped(java.awt.event.KeyEvent evt) {
	                txtDefectivoguaraniKeyTyped(evt);
	            }
	        });
	        pEfectivo.add(txtDefectivoguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 55, 140, 40));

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

	        // Tab order differs from the F-key numbers in the titles: efectivo=F2 at index 1,
	        // cheque=F3 at 2, credit card=F4 at 3, debit card=F6 at 4, credit note=F7 at 5,
	        // giro=F1 at 6, deposit=F12 at 7, vuelto=F9 at 8.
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
	        jLabel59.setText("SALDO DE DEUDA");
	        pTargetacre.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, -1, 20));

	        // Card number field is centered text with no "0,00" default, because it holds an
	        // identifier, not an amount.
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

	        // The card combo box is created without items here; its model has to be filled before
	        // the user can choose a card.
	        cmbTcredito.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cmbTcreditoKeyPressed(evt);
	            }
	        });
	        pTargetacre.add(cmbTcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

	        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel6.setText("TARJETA");
	        pTargetacre.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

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

	        // The medio field has no initial text and no alignment set, unlike the amount fields.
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

	        // The bank combo box is created empty and has to be populated elsewhere.
	        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
	            public void keyPressed(java.awt.event.KeyEvent evt) {
	                cmbBancoKeyPressed(evt);
	            }
	        });
	        jPanel7.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 110, -1));

	        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
	        jLabel12.setText("DEP.  NUMERO");
	        jPanel7.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 10, -1, 20));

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

	        tpFormaPago.addTab("F12: DEP. BANCARIO", jPanel7);

	        // Change tab: total change per currency (read-only, x=100), a checkbox choosing that
	        // currency, and the cash actually handed back (x=290).
	        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	        jLabel70.setText("TOTAL VUELTO");
	        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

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

	        // Starts non-editable even though it has input listeners. Editing is expected to be
	        // enabled by code, presumably when the matching change checkbox is ticked.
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

	        // The euro handed-back field registers key handlers only and no focus handlers, unlike
	        // the other four currencies.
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

	        tpFormaPago.addTab("F9: VUELTO", panVuelto);

	        // The tab pane occupies 630 x 385 at (20, 40). The summary panels start at x=670, so
	        // widening the pane would overlap them.
	        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 630, 385));

	        // DEUDA panel: total owed per currency. Only guarani starts at "0,00"; the other four
	        // show the placeholder "TOTAL A PAGAR" until code sets a value.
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

	        // ENTREGA panel: amount delivered per currency, using the same row layout and
	        // placeholder rule as DEUDA.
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

	        // The button labelled GUARDAR is the one named btnAceptar.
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

	        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
	        jLabel1.setForeground(new java.awt.Color(51, 0, 153));
	        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	        jLabel1.setText("SELECCIONE EL TIPO DE PAGO");
	        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 620, -1));

	        // EXONERADO panel: exempted amount per currency, with rows 10px tighter than the other
	        // summary panels.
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

	        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	        jLabel2.setText("TOTAL INTERES:");
	        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));

	        // Interest total uses a different background color from the other summary labels.
	        lbInteres.setBackground(new java.awt.Color(111, 197, 254));
	        lbInteres.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	        lbInteres.setText("0,00");
	        lbInteres.setOpaque(true);
	        jPanel4.add(lbInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 160, 30));

	        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 300, 50));

	        // Centers a 1026 x 655 window on the primary screen. On screens smaller than that, the
	        // computed origin goes negative.
	        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	        setBounds((screenSize.width-1026)/2, (screenSize.height-655)/2, 1026, 655);
	    }

	

}
