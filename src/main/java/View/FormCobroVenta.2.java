package View;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;

/**
 * Payment dialog for a sale. It is split into one tab per payment method, and each tab has five
 * currency rows: guaraní, dollar, real, Argentine peso and euro. It implements the three Util
 * interfaces so that other windows can hand data back into it.
 */
public class FormCobroVenta extends javax.swing.JDialog implements InterfaceVenta, InterfaceVentacred, InterfaceCheque {

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbSeña;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    private javax.swing.JCheckBox chkVuedolar;
    private javax.swing.JCheckBox chkVueeuro;
    private javax.swing.JCheckBox chkVueguarani;
    private javax.swing.JCheckBox chkVuepeso;
    private javax.swing.JCheckBox chkVuereal;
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

    /**
     * Layout is built entirely by the form designer. Changes here are lost when the form is
     * regenerated, so edit the designer form instead.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Button group for the four sale-type radio buttons, which makes them mutually exclusive.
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

        // The window does not close by itself. Closing goes through formWindowClosing, so that
        // handler decides whether and how the dialog is disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            // Opening the window is hooked so that setup that needs a visible dialog can run in
            // formWindowOpened.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute positioning is used throughout. Every component needs explicit coordinates, and
        // resizing the dialog does not reflow anything.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The F-key text on the buttons and tabs is only a label. The key handling is done in the
        // KeyPressed handlers, so the labels and the handlers must be kept in step by hand.
        btnAceptar.setText("F5 GUARDAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        // Each button also listens for key presses, so the shortcut keys still work while the
        // button has focus.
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
        // Key presses on the tab strip are handled separately, so the function-key shortcuts also
        // work when the tab header has focus.
        tpFormaPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        // An empty placeholder panel. It gives only a fixed preferred size of 614 by 318.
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

        // The blank first tab holds index 0. Because of it, no payment panel is shown until a tab
        // is chosen on purpose, and the indexes of all later tabs are shifted by one.
        tpFormaPago.addTab("", pNulo);

        // Every payment tab uses the same grid. The currency label is at x=20, the SALDO column
        // (txtF*) at x=110, the MONTO column (txtD*, or txtVehiculo*) at about x=280, and the
        // VUELTO column (txtV*) at x=460. Rows sit at y=55/70, 110, 150, 190 and 230 in the order
        // guaraní, dollar, real, peso, euro.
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

        // Fields with the F prefix show the balance still owed. They are read-only, so only code
        // changes them.
        txtFefectivoguarani.setEditable(false);
        // The guaraní row uses a larger 18-point font and a taller 40-pixel field than the other
        // currencies.
        txtFefectivoguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtFefectivoguarani.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // All amounts start as "0,00". The comma is the decimal separator, so any parsing of these
        // fields must accept that format.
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

        // Fields with the V prefix show change due. They are read-only and are filled in by code.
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

        // Fields with the D prefix are the amounts the user types. Focus handlers fire on entering
        // and leaving the field. Pressed, released and typed keys are each handled, so input can
        // be filtered, moved on with keys, and recalculated as the user types.
        txtDefectivoeuro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro.setText("0,00");
        // Focus gained and focus lost are both handled, so the value can be prepared for editing
        // on entry and normalised or recalculated on exit.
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

        // The tab's checkbox marks this payment method as in use, and its action handler reacts
        // when it is toggled.
        cbEfectivo.setText("EFECTIVO");
        cbEfectivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbEfectivoActionPerformed(evt);
            }
        });
        // The checkbox also listens for key presses, so keyboard navigation keeps working from it.
        cbEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cbEfectivoKeyPressed(evt);
            }
        });
        pEfectivo.add(cbEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("TOTAL:");
        pEfectivo.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, -1, 20));

        // The tab total starts at "0,00" and is updated from code. It is right-aligned in the
        // VUELTO column.
        lbTotalefectivo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 30, -1, 20));

        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        // The deposit tab copies the cash tab's grid. Its MONTO column is shifted 10 pixels left,
        // to x=270.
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

        // The deposit amount fields start disabled. They cannot take focus or input until code
        // enables them, presumably when the SEÑA checkbox is ticked.
        txtDefectivoeuro1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDefectivoeuro1.setText("0,00");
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
        // This guaraní field is 130 by 30 at y=60. It does not use the 140 by 40 size of the other
        // tabs, and its text stays at the default font.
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

        // This checkbox switches the deposit entry on and off through cbSeñaActionPerformed.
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

        // Cheque amount fields handle pressed and typed keys but not released keys. Unlike the
        // cash fields, any totals that depend on them are not recalculated on key release.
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
        jLabel58.setText("SALDO");
        pCheque.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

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

        // In the cheque, card and vehicle tabs, the guaraní row uses the normal 130 by 25 field at
        // y=70. Only the cash and deposit tabs enlarge it.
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

        // The card number field is centred. It filters typed keys and handles pressed keys, and
        // its focus gained event is handled but focus lost is not.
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

        // The card-type combo only listens for key presses, so it takes part in the Enter/shortcut
        // navigation. Its items are filled from code.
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
        jLabel60.setText("SALDO");
        pTargetadeb.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15, -1, -1));

        // The debit tab mirrors the credit tab's card combo and number field. Its components are
        // added in a different order, which changes the default focus traversal order.
        cmbTdebito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(cmbTdebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 110, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel8.setText("NUMERO");
        pTargetadeb.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(324, 10, -1, 20));

        // As with the credit card, only focus gained is handled on the debit card number.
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

        // The panel and checkbox names say nota/credito, but the visible text says VEHICULO. The
        // amount fields are the txtVehiculo* set and take the place of txtD* in this tab.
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

        // The vehicle amount fields are wired like the cash fields, including key release
        // handling.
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

        // This checkbox is labelled VEHICULO even though its field name is cbNota.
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

        // The total for this tab is held in lbTotalBoleta, which is not the name pattern used by
        // the other tab totals.
        lbTotalBoleta.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO");
        pNotaCredito.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, 20));

        tpFormaPago.addTab("F7: VEHICULO", pNotaCredito);

        // The change tab is a summary. It shows the total change per currency (txtTotvue*), a
        // checkbox per currency, and the cash actually handed back (txtEntvue*).
        panVuelto.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel70.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, -1, 20));

        // Total change fields are read-only and are filled by code.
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

        // The change checkboxes have no text. Their meaning comes from the row position next to
        // the currency labels, and their action handlers react to each currency being picked.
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

        // The handed-back fields start non-editable, yet they still carry focus and key handlers.
        // They are meant to become editable from code, for example when the matching change
        // checkbox is ticked.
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
        // The euro handed-back field has only key handlers, with no focus listeners unlike the
        // other four currencies. Entering or leaving it triggers no focus logic.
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

        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // A height of 385 is fixed for the tab pane, while the width comes from the widest tab
        // panel.
        getContentPane().add(tpFormaPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 87, -1, 385));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("TIPO DE VENTA"));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The four sale types share one ButtonGroup, so exactly one is selected. VENTA CONTADO is
        // selected by default.
        tipventa.add(rbContado);
        // Alt+V is given both to VENTA CONTADO and to VENTA PRE CONTADO.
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
        // The radio buttons are not placed in visual order. Contado is at x=10, pre contado at
        // 130, crédito con entrega at 290 and crédito at 490.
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

        // The pre-cash sale option belongs to the same group, so choosing it clears the other
        // three.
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

        // The TOTALES panel uses GroupLayout rather than the absolute layout. Each row pairs a
        // currency caption with a 170-pixel value label.
        lbMoneda1Total.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbMoneda1Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbMoneda1Total.setText("TOTAL GURANIES:");

        // Only the guaraní total uses the 18-point font and a 30-pixel height. The other
        // currencies use 12 points and 20 pixels.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        // The label is set opaque so that its light-blue background actually paints. JLabel is
        // transparent by default.
        lbTotalguarani.setOpaque(true);

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The non-guaraní totals start with the text "TOTAL A PAGAR" instead of "0,00". Code must
        // overwrite them before they show a number, and parsing the label text before that would
        // fail.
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
        // The horizontal gaps differ from row to row (21, 40, 51, 55, 50) so that the 170-pixel
        // value labels line up despite captions of different widths.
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

        // The TOTAL COBRADO panel mirrors TOTALES and holds the amounts collected so far, in
        // lbSaldo*.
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
        // In this panel the guaraní gap is 12 and the peso gap is 51, against 21 and 55 in
        // TOTALES, so the two panels' columns may not line up exactly.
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

        // The salesperson combo starts disabled and has to be enabled from code before a
        // salesperson can be chosen. The red asterisk beside it marks it as required.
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

        // The fixed 998 by 612 size matches the absolute coordinates above. Shrinking it would
        // clip the right-hand totals panels, which sit at x=650 to 980.
        setSize(new java.awt.Dimension(998, 612));
        // Passing null centres the dialog on the screen rather than over its owner.
        setLocationRelativeTo(null);
    }// </editor-fold>                        

}
