package View;
import Util.InterfaceCheque;
import Util.InterfaceCompra;
import Util.InterfaceSeguridad;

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
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Payment dialog for a purchase. The buyer picks a purchase type (cash, credit, or credit with a
 * down payment) and splits the amount across cash, cheque, credit card, debit card and credit
 * note, each in five currencies. Change is shown on its own tab. All geometry is absolute, so
 * every component sits at fixed pixel coordinates.
 */
public class AbmTipoCompra extends JDialog implements InterfaceCompra,InterfaceCheque,InterfaceSeguridad{
  

    private JButton btnAceptar;
    private JButton btnCancelar;
    private JButton btnSalir;
	private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JFormattedTextField ftxtFechaVencimiento;
    private JFormattedTextField ftxtFechaactual;
    private JLabel jLabel13;
    private JLabel jLabel14;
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
    private JLabel jLabel72;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JTextPane jTextPane1;
    private JLabel lbChequeMoneda1;
    private JLabel lbChequeMoneda2;
    private JLabel lbChequeMoneda3;
    private JLabel lbChequeMoneda4;
    private JLabel lbChequeMoneda5;
    private JLabel lbEfectivoMoneda1;
    private JLabel lbEfectivoMoneda2;
    private JLabel lbEfectivoMoneda3;
    private JLabel lbEfectivoMoneda4;
    private JLabel lbEfectivoMoneda5;
    private JLabel lbIngresadoMoneda1;
    private JLabel lbIngresadoMoneda2;
    private JLabel lbIngresadoMoneda3;
    private JLabel lbIngresadoMoneda4;
    private JLabel lbIngresadoMoneda5;
    private JLabel lbNcreditoMoneda1;
    private JLabel lbNcreditoMoneda2;
    private JLabel lbNcreditoMoneda3;
    private JLabel lbNcreditoMoneda4;
    private JLabel lbNcreditoMoneda5;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTcreditoMoneda1;
    private JLabel lbTcreditoMoneda2;
    private JLabel lbTcreditoMoneda3;
    private JLabel lbTcreditoMoneda4;
    private JLabel lbTcreditoMoneda5;
    private JLabel lbTdebitoMoneda1;
    private JLabel lbTdebitoMoneda2;
    private JLabel lbTdebitoMoneda3;
    private JLabel lbTdebitoMoneda4;
    private JLabel lbTdebitoMoneda5;
    private JLabel lbTotalBoleta;
    private JLabel lbTotalMoneda1;
    private JLabel lbTotalMoneda2;
    private JLabel lbTotalMoneda3;
    private JLabel lbTotalMoneda4;
    private JLabel lbTotalMoneda5;
    private JLabel lbTotalTargetaCre;
    private JLabel lbTotalTargetaDeb;
    private JLabel lbTotalcheque;
    private JLabel lbTotaldolar;
    private JLabel lbTotalefectivo;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JLabel lbVueltoMoneda1;
    private JLabel lbVueltoMoneda2;
    private JLabel lbVueltoMoneda3;
    private JLabel lbVueltoMoneda4;
    private JLabel lbVueltoMoneda5;
    private JPanel pCheque;
    private JPanel pEfectivo;
    private JPanel pNotaCredito;
    private JPanel pNulo;
    private JPanel pTargetacre;
    private JPanel pTargetadeb;
    private JPanel panVuelto;
    private JRadioButton rbContado;
    private JRadioButton rbCredito;
    private JRadioButton rbCreditoEntrega;
    private ButtonGroup rbTipocompra;
    private JTabbedPane tpFormaPago;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;


    /**
     * Builds and lays out every component and wires each listener to a handler method. Every field
     * a handler touches is created here, so this must run before the dialog is shown or any
     * handler fires.
     */
    private void initComponents() {

        rbTipocompra = new ButtonGroup();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();
        jPanel1 = new JPanel();
        try {
            // The mask takes exactly one digit per # and keeps both slashes fixed, so a complete
            // date is always ten characters, such as 05/03/2024.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            ftxtFechaactual = new JFormattedTextField(mascara);
            jLabel13 = new JLabel();
            jLabel14 = new JLabel();
            try {
                // The due-date field uses its own mask instance. Each JFormattedTextField is given
                // its own formatter rather than one shared between them.
                MaskFormatter mascara1 = new MaskFormatter("##/##/####");
                ftxtFechaVencimiento = new JFormattedTextField(mascara1);
                jPanel2 = new JPanel();
                btnAceptar = new JButton();
                btnCancelar = new JButton();
                btnSalir = new JButton();
                tpFormaPago = new JTabbedPane();
                // This panel holds nothing. It exists so the tabbed pane has a neutral first tab
                // (see the addTab with the empty title).
                pNulo = new JPanel();
                pEfectivo = new JPanel();
                lbEfectivoMoneda1 = new JLabel();
                lbEfectivoMoneda3 = new JLabel();
                lbEfectivoMoneda5 = new JLabel();
                jLabel20 = new JLabel();
                lbEfectivoMoneda4 = new JLabel();
                txtFefectivoguarani = new JTextField();
                txtFefectivodolar = new JTextField();
                txtFefectivoreal = new JTextField();
                txtFefectivopeso = new JTextField();
                txtFefectivoeuro = new JTextField();
                txtVefectivoguarani = new JTextField();
                txtVefectivodolar = new JTextField();
                txtVefectivoreal = new JTextField();
                txtVefectivopeso = new JTextField();
                txtVefectivoeuro = new JTextField();
                lbEfectivoMoneda2 = new JLabel();
                txtDefectivoeuro = new JTextField();
                jLabel23 = new JLabel();
                txtDefectivoguarani = new JTextField();
                txtDefectivodolar = new JTextField();
                txtDefectivoreal = new JTextField();
                txtDefectivopeso = new JTextField();
                cbEfectivo = new JCheckBox();
                jLabel45 = new JLabel();
                lbTotalefectivo = new JLabel();
                jLabel57 = new JLabel();
                pCheque = new JPanel();
                lbChequeMoneda1 = new JLabel();
                lbChequeMoneda3 = new JLabel();
                lbChequeMoneda5 = new JLabel();
                jLabel27 = new JLabel();
                lbChequeMoneda4 = new JLabel();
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
                lbChequeMoneda2 = new JLabel();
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
                lbTcreditoMoneda1 = new JLabel();
                lbTcreditoMoneda3 = new JLabel();
                lbTcreditoMoneda5 = new JLabel();
                jLabel34 = new JLabel();
                lbTcreditoMoneda4 = new JLabel();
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
                lbTcreditoMoneda2 = new JLabel();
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
                lbTdebitoMoneda1 = new JLabel();
                lbTdebitoMoneda3 = new JLabel();
                lbTdebitoMoneda5 = new JLabel();
                jLabel41 = new JLabel();
                lbTdebitoMoneda4 = new JLabel();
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
                lbTdebitoMoneda2 = new JLabel();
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
                lbNcreditoMoneda1 = new JLabel();
                lbNcreditoMoneda3 = new JLabel();
                lbNcreditoMoneda5 = new JLabel();
                jLabel52 = new JLabel();
                lbNcreditoMoneda4 = new JLabel();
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
                lbNcreditoMoneda2 = new JLabel();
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
                jLabel72 = new JLabel();
                txtEntvueguarani = new JTextField();
                txtEntvuedolar = new JTextField();
                txtEntvuereal = new JTextField();
                txtEntvuepeso = new JTextField();
                txtEntvueeuro = new JTextField();
                lbVueltoMoneda1 = new JLabel();
                lbVueltoMoneda3 = new JLabel();
                lbVueltoMoneda5 = new JLabel();
                lbVueltoMoneda4 = new JLabel();
                lbVueltoMoneda2 = new JLabel();
                jPanel4 = new JPanel();
                rbContado = new JRadioButton();
                rbCredito = new JRadioButton();
                rbCreditoEntrega = new JRadioButton();
                jPanel3 = new JPanel();
                lbTotalMoneda1 = new JLabel();
                lbTotalguarani = new JLabel();
                lbTotaldolar = new JLabel();
                lbTotalMoneda2 = new JLabel();
                lbTotalreal = new JLabel();
                lbTotalMoneda3 = new JLabel();
                lbTotalpeso = new JLabel();
                lbTotalMoneda4 = new JLabel();
                lbTotaleuro = new JLabel();
                lbTotalMoneda5 = new JLabel();
                jPanel5 = new JPanel();
                lbSaldoguarani = new JLabel();
                lbIngresadoMoneda1 = new JLabel();
                lbSaldodolar = new JLabel();
                lbIngresadoMoneda2 = new JLabel();
                lbSaldoreal = new JLabel();
                lbIngresadoMoneda3 = new JLabel();
                lbSaldopeso = new JLabel();
                lbIngresadoMoneda4 = new JLabel();
                lbSaldoeuro = new JLabel();
                lbIngresadoMoneda5 = new JLabel();
                // The scroll pane and text pane are created and linked but never added to the
                // content pane, so they are not visible.
                jScrollPane1.setViewportView(jTextPane1);
                // Closing the window disposes of the dialog instead of hiding it, so reopening it
                // needs a new instance.
                setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                // Fixed size is needed because every child uses AbsoluteLayout coordinates;
                // resizing would not move anything.
                setResizable(false);
                // windowOpened fires only the first time the dialog is made visible, so setup done
                // in formWindowOpened runs once per instance.
                addWindowListener(new WindowAdapter() {
                    public void windowOpened(WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });
                // With AbsoluteLayout the content pane ignores preferred sizes. Each block's
                // position is the x, y, width and height given in its AbsoluteConstraints.
                getContentPane().setLayout(new AbsoluteLayout());
                jPanel1.setBorder(BorderFactory.createTitledBorder("COMPRA CRÉDITO"));
                jPanel1.setLayout(new AbsoluteLayout());
            } catch (Exception e1) {
                
            }
            // The current-date field starts disabled, so its key listener only has an effect once
            // the field is enabled.
            ftxtFechaactual.setHorizontalAlignment(SwingConstants.CENTER);
            ftxtFechaactual.setEnabled(false);
            ftxtFechaactual.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    ftxtFechaactualKeyPressed(evt);
                }
            });
            // This field is placed after the inner block that creates jPanel1. That order matters
            // because the add needs jPanel1 to exist.
            jPanel1.add(ftxtFechaactual, new AbsoluteConstraints(160, 20, 120, 28));

            jLabel13.setFont(new Font("Tahoma", 1, 11)); // NOI18N
            jLabel13.setText("FECHA ACTUAL");
            jPanel1.add(jLabel13, new AbsoluteConstraints(20, 20, -1, 20));

            jLabel14.setFont(new Font("Tahoma", 1, 11)); // NOI18N
            jLabel14.setText("FECHA DE VENCIMIENTO");
            jPanel1.add(jLabel14, new AbsoluteConstraints(20, 70, -1, 20));
        } catch (Exception e1) {
            System.out.println("no funca");

        }
        
        // The due-date field also starts disabled. It is set up after the outer try, so it depends
        // on the inner block having created it.
        ftxtFechaVencimiento.setHorizontalAlignment(SwingConstants.CENTER);
        ftxtFechaVencimiento.setEnabled(false);
        ftxtFechaVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                ftxtFechaVencimientoKeyPressed(evt);
            }
        });
        jPanel1.add(ftxtFechaVencimiento, new AbsoluteConstraints(160, 60, 120, 28));

        // Top-right corner: x 660, 340 wide, 110 tall. The TOTALES panel starts at y 110, directly
        // below it.
        getContentPane().add(jPanel1, new AbsoluteConstraints(660, 0, 340, 110));

        jPanel2.setLayout(new AbsoluteLayout());

        // "F5", "F8" and "F11" in the button texts are only labels. Any real keyboard shortcut has
        // to come from the key handlers wired below.
        btnAceptar.setText("F5 GUARDAR");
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
        // Width and height of -1 let AbsoluteLayout use the component's preferred size.
        jPanel2.add(btnAceptar, new AbsoluteConstraints(0, 10, -1, -1));

        btnCancelar.setText("F8 CANCELAR");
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
        jPanel2.add(btnCancelar, new AbsoluteConstraints(103, 10, -1, -1));

        btnSalir.setText("F11 SALIR");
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
        jPanel2.add(btnSalir, new AbsoluteConstraints(210, 10, 110, -1));

        // The button row sits at y 580, below the tabbed pane, which ends at 60 + 385 = 445.
        getContentPane().add(jPanel2, new AbsoluteConstraints(310, 580, 340, 40));

        // The tabbed pane gets its own key listener, so key handling can act while the tab strip
        // itself has focus.
        tpFormaPago.setBorder(BorderFactory.createTitledBorder("FORMA DE PAGO"));
        tpFormaPago.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        

        // GroupLayout is used only to give the blank tab a size of 613 × 330. Both gaps can
        // stretch up to Short.MAX_VALUE.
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

        // The blank tab is added first, so it is index 0 and the one shown when the dialog opens.
        // Tab order is: 0 blank, 1 cash, 2 cheque, 3 credit card, 4 debit card, 5 credit note, 6
        // change. The F-key texts in the tab titles do not switch tabs by themselves.
        tpFormaPago.addTab("", pNulo);

        // Every payment tab uses the same grid. Rows are at y 70, 110, 150, 190 and 230, for
        // guaraní, dollar, real, Argentine peso and euro. Columns are at x 110 for read-only
        // saldo, x 280 for the editable monto, and x 460 for read-only vuelto. Keep rows and
        // columns aligned across tabs when editing any of them.
        pEfectivo.setLayout(new AbsoluteLayout());

        lbEfectivoMoneda1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbEfectivoMoneda1.setText("GUARANIES");
        pEfectivo.add(lbEfectivoMoneda1, new AbsoluteConstraints(20, 70, -1, 20));

        lbEfectivoMoneda3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbEfectivoMoneda3.setText("REAL");
        pEfectivo.add(lbEfectivoMoneda3, new AbsoluteConstraints(20, 150, 50, 20));

        lbEfectivoMoneda5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbEfectivoMoneda5.setText("EUROS");
        pEfectivo.add(lbEfectivoMoneda5, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("VUELTO");
        pEfectivo.add(jLabel20, new AbsoluteConstraints(510, 50, -1, 20));

        lbEfectivoMoneda4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbEfectivoMoneda4.setText("PESO ARG.");
        pEfectivo.add(lbEfectivoMoneda4, new AbsoluteConstraints(20, 190, -1, 20));

        // F-prefixed fields are read-only and start at "0,00". They are filled in by code, never
        // typed by the user.
        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setHorizontalAlignment(JTextField.RIGHT);
        // Amounts are shown with a comma as the decimal separator, for example "1.500,00" style
        // text. Any parsing of these fields has to accept that format.
        txtFefectivoguarani.setText("0,00");
        pEfectivo.add(txtFefectivoguarani, new AbsoluteConstraints(110, 70, 130, 25));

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

        // V-prefixed fields hold change per currency. They are not editable, like the F column.
        txtVefectivoguarani.setEditable(false);
        txtVefectivoguarani.setHorizontalAlignment(JTextField.RIGHT);
        txtVefectivoguarani.setText("0,00");
        pEfectivo.add(txtVefectivoguarani, new AbsoluteConstraints(460, 70, 130, 25));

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

        lbEfectivoMoneda2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbEfectivoMoneda2.setText("DOLAR");
        pEfectivo.add(lbEfectivoMoneda2, new AbsoluteConstraints(20, 110, -1, 20));

        // D-prefixed fields are the only editable amounts in each tab. focusGained, focusLost,
        // keyPressed and keyTyped all route to per-field handlers. keyTyped is where each typed
        // character reaches the handler before it is inserted.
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
        // The euro row is y 230, matching the EUROS label, even though this field is created
        // before the other currencies.
        pEfectivo.add(txtDefectivoeuro, new AbsoluteConstraints(280, 230, 130, 25));

        jLabel23.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setText("SALDO");
        pEfectivo.add(jLabel23, new AbsoluteConstraints(160, 50, -1, 20));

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
            public void keyTyped(KeyEvent evt) {
                txtDefectivoguaraniKeyTyped(evt);
            }
        });
        pEfectivo.add(txtDefectivoguarani, new AbsoluteConstraints(280, 70, 130, 25));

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

        // Each payment tab has a checkbox at (10, 10). Its action handler is what switches that
        // payment method on or off for this purchase.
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

        // The per-method total is right-aligned under the vuelto column (x 460, y 290) and starts
        // at "0,00".
        lbTotalefectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalefectivo.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalefectivo.setText("0,00");
        pEfectivo.add(lbTotalefectivo, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel57.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO");
        pEfectivo.add(jLabel57, new AbsoluteConstraints(330, 50, -1, 20));

        tpFormaPago.addTab("F2: EFECTIVO", pEfectivo);

        pCheque.setLayout(new AbsoluteLayout());

        lbChequeMoneda1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbChequeMoneda1.setText("GUARANIES");
        pCheque.add(lbChequeMoneda1, new AbsoluteConstraints(20, 70, -1, 20));

        lbChequeMoneda3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbChequeMoneda3.setText("REAL");
        pCheque.add(lbChequeMoneda3, new AbsoluteConstraints(20, 150, 50, 20));

        lbChequeMoneda5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbChequeMoneda5.setText("EUROS");
        pCheque.add(lbChequeMoneda5, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel27.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("VUELTO");
        pCheque.add(jLabel27, new AbsoluteConstraints(510, 50, -1, 20));

        lbChequeMoneda4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbChequeMoneda4.setText("PESO ARG.");
        pCheque.add(lbChequeMoneda4, new AbsoluteConstraints(20, 190, -1, 20));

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

        lbChequeMoneda2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbChequeMoneda2.setText("DOLAR");
        pCheque.add(lbChequeMoneda2, new AbsoluteConstraints(20, 110, -1, 20));

        // The cheque tab repeats the cash tab's layout exactly. Only the field names and handlers
        // differ.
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
        jLabel58.setText("SALDO");
        pCheque.add(jLabel58, new AbsoluteConstraints(160, 50, -1, 20));

        tpFormaPago.addTab("F3: CHEQUE", pCheque);

        pTargetacre.setLayout(new AbsoluteLayout());

        lbTcreditoMoneda1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTcreditoMoneda1.setText("GUARANIES");
        pTargetacre.add(lbTcreditoMoneda1, new AbsoluteConstraints(20, 70, -1, 20));

        lbTcreditoMoneda3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTcreditoMoneda3.setText("REAL");
        pTargetacre.add(lbTcreditoMoneda3, new AbsoluteConstraints(20, 150, 50, 20));

        lbTcreditoMoneda5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTcreditoMoneda5.setText("EUROS");
        pTargetacre.add(lbTcreditoMoneda5, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel34.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("VUELTO");
        pTargetacre.add(jLabel34, new AbsoluteConstraints(510, 50, -1, 20));

        lbTcreditoMoneda4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTcreditoMoneda4.setText("PESO ARG.");
        pTargetacre.add(lbTcreditoMoneda4, new AbsoluteConstraints(20, 190, -1, 20));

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

        lbTcreditoMoneda2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTcreditoMoneda2.setText("DOLAR");
        pTargetacre.add(lbTcreditoMoneda2, new AbsoluteConstraints(20, 110, -1, 20));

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

        // Besides the shared grid, the card tabs add a card combo at x 210 and a number field at x
        // 370 on the checkbox row.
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
        jLabel59.setText("SALDO");
        pTargetacre.add(jLabel59, new AbsoluteConstraints(160, 50, -1, 20));

        // The card-number field has only a focusGained handler, unlike the amount fields, which
        // also react to focusLost. keyTyped and keyPressed are wired as well.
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

        // The card combo is created with no items here, so any card list has to be loaded before
        // the user can pick one.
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

        lbTdebitoMoneda1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTdebitoMoneda1.setText("GUARANIES");
        pTargetadeb.add(lbTdebitoMoneda1, new AbsoluteConstraints(20, 70, -1, 20));

        lbTdebitoMoneda3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTdebitoMoneda3.setText("REAL");
        pTargetadeb.add(lbTdebitoMoneda3, new AbsoluteConstraints(20, 150, 50, 20));

        lbTdebitoMoneda5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTdebitoMoneda5.setText("EUROS");
        pTargetadeb.add(lbTdebitoMoneda5, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel41.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("VUELTO");
        pTargetadeb.add(jLabel41, new AbsoluteConstraints(510, 50, -1, 20));

        lbTdebitoMoneda4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTdebitoMoneda4.setText("PESO ARG.");
        pTargetadeb.add(lbTdebitoMoneda4, new AbsoluteConstraints(20, 190, -1, 20));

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

        lbTdebitoMoneda2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTdebitoMoneda2.setText("DOLAR");
        pTargetadeb.add(lbTdebitoMoneda2, new AbsoluteConstraints(20, 110, -1, 20));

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
        jLabel60.setText("SALDO");
        pTargetadeb.add(jLabel60, new AbsoluteConstraints(160, 50, -1, 20));

        jLabel7.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setText("TARJETA");
        pTargetadeb.add(jLabel7, new AbsoluteConstraints(160, 15, -1, -1));

        // The debit tab mirrors the credit-card tab, including the combo and number field
        // positions.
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
            public void keyTyped(KeyEvent evt) {
                txtNumtdebitoKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtNumtdebitoKeyPressed(evt);
            }
        });
        pTargetadeb.add(txtNumtdebito, new AbsoluteConstraints(370, 10, 220, -1));

        tpFormaPago.addTab("F6: TARJETA DE DÉBITO", pTargetadeb);

        pNotaCredito.setLayout(new AbsoluteLayout());

        lbNcreditoMoneda1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbNcreditoMoneda1.setText("GUARANIES");
        pNotaCredito.add(lbNcreditoMoneda1, new AbsoluteConstraints(20, 70, -1, 20));

        lbNcreditoMoneda3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbNcreditoMoneda3.setText("REAL");
        pNotaCredito.add(lbNcreditoMoneda3, new AbsoluteConstraints(20, 150, 50, 20));

        lbNcreditoMoneda5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbNcreditoMoneda5.setText("EUROS");
        pNotaCredito.add(lbNcreditoMoneda5, new AbsoluteConstraints(20, 230, -1, 20));

        jLabel52.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel52.setText("VUELTO");
        pNotaCredito.add(jLabel52, new AbsoluteConstraints(510, 50, -1, 20));

        lbNcreditoMoneda4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbNcreditoMoneda4.setText("PESO ARG.");
        pNotaCredito.add(lbNcreditoMoneda4, new AbsoluteConstraints(20, 190, -1, 20));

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

        lbNcreditoMoneda2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbNcreditoMoneda2.setText("DOLAR");
        pNotaCredito.add(lbNcreditoMoneda2, new AbsoluteConstraints(20, 110, -1, 20));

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

        // Despite its name, this label is the credit-note tab's total and sits in the same spot as
        // the other tabs' totals.
        lbTotalBoleta.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO");
        pNotaCredito.add(jLabel61, new AbsoluteConstraints(160, 50, -1, 20));

        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

        // The change tab uses rows y 60 to 220 in steps of 40, not the payment tabs' 70 to 230.
        // TOTAL VUELTO is at x 100 and EFECTIVO DEVUELTO at x 290.
        panVuelto.setLayout(new AbsoluteLayout());

        jLabel70.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new AbsoluteConstraints(100, 40, -1, 20));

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

        // Each per-currency checkbox at x 260 sits next to the matching returned-cash field. Its
        // handler is the only wiring here that could make that field editable, since all of them
        // start non-editable.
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

        jLabel72.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel72.setText("EFECTIVO DEVUELTO");
        panVuelto.add(jLabel72, new AbsoluteConstraints(290, 40, -1, 20));

        // The returned-cash fields start read-only even though they have focus and key listeners.
        // Those listeners only take input once the field is made editable.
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
        // The euro returned-cash field has key listeners only, no focus listener, so any
        // focus-based formatting the other four get does not apply to it.
        txtEntvueeuro.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtEntvueeuroKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtEntvueeuroKeyPressed(evt);
            }
        });
        panVuelto.add(txtEntvueeuro, new AbsoluteConstraints(290, 220, 130, 25));

        lbVueltoMoneda1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbVueltoMoneda1.setText("GUARANIES");
        panVuelto.add(lbVueltoMoneda1, new AbsoluteConstraints(20, 60, -1, 20));

        lbVueltoMoneda3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbVueltoMoneda3.setText("REAL");
        panVuelto.add(lbVueltoMoneda3, new AbsoluteConstraints(20, 140, 50, 20));

        lbVueltoMoneda5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbVueltoMoneda5.setText("EUROS");
        panVuelto.add(lbVueltoMoneda5, new AbsoluteConstraints(20, 220, -1, 20));

        lbVueltoMoneda4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbVueltoMoneda4.setText("PESO ARG.");
        panVuelto.add(lbVueltoMoneda4, new AbsoluteConstraints(20, 180, -1, 20));

        lbVueltoMoneda2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbVueltoMoneda2.setText("DOLAR");
        panVuelto.add(lbVueltoMoneda2, new AbsoluteConstraints(20, 100, -1, 20));

        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        // The tabbed pane fills x 20 to 650 and y 60 to 445, below the purchase-type panel (y 0 to
        // 50) and left of the totals column at x 660.
        getContentPane().add(tpFormaPago, new AbsoluteConstraints(20, 60, 630, 385));

        jPanel4.setBorder(BorderFactory.createTitledBorder("TIPO DE COMPRA"));
        jPanel4.setLayout(new AbsoluteLayout());

        // The button group keeps the three purchase types mutually exclusive. Cash is preselected,
        // so one type is always chosen from the start.
        rbTipocompra.add(rbContado);
        rbContado.setSelected(true);
        rbContado.setText("COMPRA CONTADO");
        rbContado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbContadoActionPerformed(evt);
            }
        });
        rbContado.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                rbContadoKeyPressed(evt);
            }
        });
        jPanel4.add(rbContado, new AbsoluteConstraints(10, 20, -1, -1));

        rbTipocompra.add(rbCredito);
        rbCredito.setText("COMPRA CRÉDITO");
        rbCredito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbCreditoActionPerformed(evt);
            }
        });
        rbCredito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                rbCreditoKeyPressed(evt);
            }
        });
        // Credit sits at x 430 and credit-with-down-payment at x 170, so the on-screen order
        // differs from the order the buttons are created in.
        jPanel4.add(rbCredito, new AbsoluteConstraints(430, 20, -1, -1));

        rbTipocompra.add(rbCreditoEntrega);
        rbCreditoEntrega.setText("COMPRA CRÉDITO CON ENTREGA");
        rbCreditoEntrega.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbCreditoEntregaActionPerformed(evt);
            }
        });
        rbCreditoEntrega.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                rbCreditoEntregaKeyPressed(evt);
            }
        });
        jPanel4.add(rbCreditoEntrega, new AbsoluteConstraints(170, 20, -1, -1));

        getContentPane().add(jPanel4, new AbsoluteConstraints(20, 0, 590, 50));

        jPanel3.setBorder(BorderFactory.createTitledBorder("TOTALES"));
        jPanel3.setLayout(new AbsoluteLayout());

        lbTotalMoneda1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalMoneda1.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalMoneda1.setText("TOTAL GURANIES:");
        jPanel3.add(lbTotalMoneda1, new AbsoluteConstraints(10, 20, -1, -1));

        // Only the guaraní total uses an 18-point font in a 40-pixel-tall box. The other
        // currencies use 12 point and 20 pixels.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        // Only guaraní starts at "0,00". The other currency labels start with the text "TOTAL A
        // PAGAR" until code overwrites them.
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new AbsoluteConstraints(140, 20, 180, 40));

        lbTotaldolar.setBackground(new Color(153, 204, 255));
        lbTotaldolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("TOTAL A PAGAR");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new AbsoluteConstraints(140, 90, 180, 20));

        lbTotalMoneda2.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalMoneda2.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalMoneda2.setText("TOTAL DOLAR:");
        jPanel3.add(lbTotalMoneda2, new AbsoluteConstraints(10, 90, -1, -1));

        lbTotalreal.setBackground(new Color(153, 204, 255));
        lbTotalreal.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("TOTAL A PAGAR");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new AbsoluteConstraints(140, 120, 180, 20));

        lbTotalMoneda3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalMoneda3.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalMoneda3.setText("TOTAL REAL:");
        jPanel3.add(lbTotalMoneda3, new AbsoluteConstraints(10, 120, -1, -1));

        lbTotalpeso.setBackground(new Color(153, 204, 255));
        lbTotalpeso.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("TOTAL A PAGAR");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new AbsoluteConstraints(140, 150, 180, 20));

        lbTotalMoneda4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalMoneda4.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalMoneda4.setText("TOTAL PESO");
        jPanel3.add(lbTotalMoneda4, new AbsoluteConstraints(10, 150, -1, -1));

        lbTotaleuro.setBackground(new Color(153, 204, 255));
        lbTotaleuro.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("TOTAL A PAGAR");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new AbsoluteConstraints(140, 180, 180, 20));

        lbTotalMoneda5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotalMoneda5.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalMoneda5.setText("TOTAL EURO:");
        jPanel3.add(lbTotalMoneda5, new AbsoluteConstraints(10, 180, -1, -1));

        // Totals column: x 660, y 110 to 330. The TOTAL INGRESADO panel starts at y 380, leaving a
        // 50-pixel gap.
        getContentPane().add(jPanel3, new AbsoluteConstraints(660, 110, 340, 220));

        // These saldo labels mirror the TOTALES panel: guaraní is large and starts at "0,00",
        // while the others start as "TOTAL A PAGAR".
        jPanel5.setBorder(BorderFactory.createTitledBorder("TOTAL INGRESADO"));
        jPanel5.setLayout(new AbsoluteLayout());

        lbSaldoguarani.setBackground(new Color(153, 204, 255));
        lbSaldoguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbSaldoguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoguarani.setText("0,00");
        lbSaldoguarani.setOpaque(true);
        jPanel5.add(lbSaldoguarani, new AbsoluteConstraints(150, 20, 170, 40));

        lbIngresadoMoneda1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbIngresadoMoneda1.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIngresadoMoneda1.setText("TOTAL GUARANIES:");
        jPanel5.add(lbIngresadoMoneda1, new AbsoluteConstraints(20, 20, -1, -1));

        lbSaldodolar.setBackground(new Color(153, 204, 255));
        lbSaldodolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldodolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldodolar.setText("TOTAL A PAGAR");
        lbSaldodolar.setOpaque(true);
        jPanel5.add(lbSaldodolar, new AbsoluteConstraints(150, 90, 170, 20));

        lbIngresadoMoneda2.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbIngresadoMoneda2.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIngresadoMoneda2.setText("TOTAL DOLAR:");
        jPanel5.add(lbIngresadoMoneda2, new AbsoluteConstraints(20, 90, -1, -1));

        lbSaldoreal.setBackground(new Color(153, 204, 255));
        lbSaldoreal.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoreal.setText("TOTAL A PAGAR");
        lbSaldoreal.setOpaque(true);
        jPanel5.add(lbSaldoreal, new AbsoluteConstraints(150, 120, 170, 20));

        lbIngresadoMoneda3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbIngresadoMoneda3.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIngresadoMoneda3.setText("TOTAL REAL:");
        jPanel5.add(lbIngresadoMoneda3, new AbsoluteConstraints(20, 120, -1, -1));

        lbSaldopeso.setBackground(new Color(153, 204, 255));
        lbSaldopeso.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldopeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldopeso.setText("TOTAL A PAGAR");
        lbSaldopeso.setOpaque(true);
        jPanel5.add(lbSaldopeso, new AbsoluteConstraints(150, 150, 170, 20));

        lbIngresadoMoneda4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbIngresadoMoneda4.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIngresadoMoneda4.setText("TOTAL PESO:");
        jPanel5.add(lbIngresadoMoneda4, new AbsoluteConstraints(20, 150, -1, -1));

        lbSaldoeuro.setBackground(new Color(153, 204, 255));
        lbSaldoeuro.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbSaldoeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbSaldoeuro.setText("TOTAL A PAGAR");
        lbSaldoeuro.setOpaque(true);
        jPanel5.add(lbSaldoeuro, new AbsoluteConstraints(150, 180, 170, 20));

        lbIngresadoMoneda5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbIngresadoMoneda5.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIngresadoMoneda5.setText("TOTAL EURO:");
        jPanel5.add(lbIngresadoMoneda5, new AbsoluteConstraints(20, 180, -1, -1));

        // This panel runs from y 380 to 600, which is within the 668-pixel window height including
        // decorations.
        getContentPane().add(jPanel5, new AbsoluteConstraints(660, 380, 340, 220));

        // Centers the fixed 1020 × 668 window on the primary screen. For example, on 1920 × 1080
        // it is placed at x (1920−1020)/2 = 450, y (1080−668)/2 = 206. On a screen smaller than
        // the window the offset goes negative.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1020)/2, (screenSize.height-668)/2, 1020, 668);
    }

}
