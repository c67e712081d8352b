/*
 * Records how a purchase is paid: as a cash sale, a credit sale, or credit with a down payment,
 * with amounts entered per payment form (cash, cheque, credit card, debit card, credit note) and
 * per currency. Each amount field feeds a calcula method. That method swaps the field's old share
 * of saldo for its new one, with saldo kept in the guaraní units of total, and calculaVuelto then
 * redraws the entered, missing and change figures. confirmaPago validates the choice, fills a
 * PagocompraVO in cargaPago, and stores it and any cheques through the DAO classes. It then
 * updates cheque accounts, calls confirmaCompra on the owner and disposes.
 */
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
import Model.ChequeVO;
import Util.utGen;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import jdbc.Conexion;
import Controler.DAOPanControl;
import Model.PanControlVO;
import Util.DialogoAviso;
import java.awt.EventQueue;
import java.text.NumberFormat;
import javax.swing.JOptionPane;
import Controler.DAOCotizacion;
import Controler.DAOPagocompra;
import Model.CotizacionVO;
import Model.PagocompraVO;
import Model.ProveedoresVO;
import java.util.Calendar;
import Controler.DAOChequeemi;
import Controler.DAOCuenta;
import Controler.DAOTargeta;
import Model.CuentaVO;
import Model.TargetaVO;
import Model.UsuarioVO;

/**
 * Besides being the dialog, the class implements three interfaces: habilitaCheque(List) takes in
 * the cheques for a payment, while confirmaCompra and Login have empty bodies here. Almost all
 * state lives in fields shared by the handlers. Each typed amount is mirrored in a double field,
 * and saldo plus the per-form totals must stay equal to the sum of those mirrors. That is why
 * amounts only change through the calcula methods.
 */
public class AbmTipoCompra extends JDialog implements InterfaceCompra,InterfaceCheque,InterfaceSeguridad{

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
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
    /**
     * The three buttons share rbTipocompra, so only one is selected at a time. cargaPago turns the
     * selection into tipocompra 1 for contado, 2 for crédito and 3 for crédito con entrega.
     */
    private JRadioButton rbContado;
    private JRadioButton rbCredito;
    private JRadioButton rbCreditoEntrega;
    private ButtonGroup rbTipocompra;
    /**
     * Tab indices are fixed by the addTab order in initComponents: 0 is the blank pNulo, 1 cash, 2
     * cheque, 3 credit card, 4 debit card, 5 credit note and 6 change. rbContadoActionPerformed,
     * calculaVuelto, ini, cancelar and botonGen select and enable tabs by these numbers, so
     * inserting a tab would shift every one of them.
     */
    private JTabbedPane tpFormaPago;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;


    /**
     * Modal, like the other payment dialogs: the card combos are filled before the payment panels
     * start disabled.
     */
    public AbmTipoCompra(java.awt.Frame parent) {
        // Being modal, the owner's call that shows this dialog returns only after dispose. By then
        // getTipoCompra, getFechaVencimiento and getSaldo hold the outcome.
        super(parent, true);
        initComponents();
        // formato and date are field initializers, so they are already set here even though they
        // are declared further down. ftxtFechaactual shows the creation date, and cargaPago later
        // stores that text as the payment date.
        ftxtFechaactual.setValue(formato.format(date));
        cargaCombos();
        // With i = 1 every payment form is zeroed, unticked and disabled. total is still 0 at this
        // point, so each calculaVuelto run triggered by the reset finds total <= saldo. Those runs
        // write 0,00 into the change and missing-amount fields and fill the saldo labels,
        // replacing their TOTAL A PAGAR placeholder text.
        habilitaPago(false, 1);
    }

    /**
     * Builds every component, places it with absolute coordinates and wires each listener to a
     * private handler. The outer and inner try blocks exist because the MaskFormatter constructor
     * declares ParseException. Every statement after them relies on the components created inside
     * those blocks.
     */
    private void initComponents() {

        rbTipocompra = new ButtonGroup();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();
        jPanel1 = new JPanel();
        try {
            // The mask accepts only digits in the day, month and year slots and keeps the slashes
            // fixed. The text therefore always has the dd/MM/yyyy shape that the strict
            // SimpleDateFormat checks parse.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            ftxtFechaactual = new JFormattedTextField(mascara);
            jLabel13 = new JLabel();
            jLabel14 = new JLabel();
            try {
                MaskFormatter mascara1 = new MaskFormatter("##/##/####");
                ftxtFechaVencimiento = new JFormattedTextField(mascara1);
                jPanel2 = new JPanel();
                btnAceptar = new JButton();
                btnCancelar = new JButton();
                btnSalir = new JButton();
                tpFormaPago = new JTabbedPane();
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
                jScrollPane1.setViewportView(jTextPane1);
                // Closing with the window button disposes without going through salir. tipocompra
                // therefore keeps whatever it held before: 0 unless cargaPago or setTipocompra
                // changed it.
                setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                setResizable(false);
                // The windowOpened hook runs ini and the first cash click. Running them on open
                // rather than in the constructor lets the owner's setTotal and setOperacion calls
                // take effect first.
                addWindowListener(new WindowAdapter() {
                    public void windowOpened(WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });
                getContentPane().setLayout(new AbsoluteLayout());
                jPanel1.setBorder(BorderFactory.createTitledBorder("COMPRA CRÉDITO"));
                jPanel1.setLayout(new AbsoluteLayout());
            } catch (Exception e1) {
                
            }
            ftxtFechaactual.setHorizontalAlignment(SwingConstants.CENTER);
            // The current date is shown read-only. The constructor fills it, and cargaPago reads
            // it back as the payment date.
            ftxtFechaactual.setEnabled(false);
            ftxtFechaactual.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    ftxtFechaactualKeyPressed(evt);
                }
            });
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
        
        ftxtFechaVencimiento.setHorizontalAlignment(SwingConstants.CENTER);
        // The due date starts disabled. Only the crédito and crédito con entrega radio buttons
        // enable it, and confirmaPago checks it for those two types.
        ftxtFechaVencimiento.setEnabled(false);
        ftxtFechaVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                ftxtFechaVencimientoKeyPressed(evt);
            }
        });
        jPanel1.add(ftxtFechaVencimiento, new AbsoluteConstraints(160, 60, 120, 28));

        getContentPane().add(jPanel1, new AbsoluteConstraints(660, 0, 340, 110));

        jPanel2.setLayout(new AbsoluteLayout());

        // The F-key captions match botonGen, which maps F5, F8 and F11 to these three actions from
        // any component whose key listener forwards to it.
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

        getContentPane().add(jPanel2, new AbsoluteConstraints(310, 580, 340, 40));

        tpFormaPago.setBorder(BorderFactory.createTitledBorder("FORMA DE PAGO"));
        // Enter on the last currency field of each form moves focus to the tab pane, so this
        // listener keeps the F-key shortcuts working from there.
        tpFormaPago.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tpFormaPagoKeyPressed(evt);
            }
        });

        

        // pNulo is an empty page of fixed size. It becomes the visible tab when a credit sale
        // locks payment entry.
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

        // Tab 0 has no title and is disabled whenever payments are allowed, so only the credit
        // sale path ever shows it.
        tpFormaPago.addTab("", pNulo);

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

        // The F fields are read-only and show how much is still missing, per currency.
        // calculaFaltante writes them, and calculaVuelto zeroes them once saldo exceeds total.
        // Every payment form has the same five F fields, in guaraní, dollar, real, peso and euro
        // order.
        txtFefectivoguarani.setEditable(false);
        txtFefectivoguarani.setHorizontalAlignment(JTextField.RIGHT);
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

        // The V fields are read-only change amounts. calculaVuelto writes them as saldo minus
        // total in each currency, or 0,00 while total is not yet covered.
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

        // The D fields are the editable amounts. keyTyped filters characters through soloNumeros,
        // and focusGained selects the text so typing replaces it. focusLost folds the value into
        // saldo and reformats it, and keyPressed moves on with Enter and forwards F-keys to
        // botonGen. Every D field in every form is wired this same way.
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

        // Each payment form has a checkbox like this one. Ticking it enables the form's amount
        // fields; unticking it resets them to 0,00 and removes their share from saldo.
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

        // Card number field. keyTyped limits it to 16 digits, and confirmaPago rejects any other
        // length while the card form is ticked.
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

        // cargaCombos fills the card combos with entries of the form code - description, and
        // cargaPago reads the numeric code back from the selected entry.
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

        lbTotalBoleta.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbTotalBoleta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalBoleta.setText("0,00");
        pNotaCredito.add(lbTotalBoleta, new AbsoluteConstraints(460, 290, 130, 20));

        jLabel61.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel61.setText("SALDO");
        pNotaCredito.add(jLabel61, new AbsoluteConstraints(160, 50, -1, 20));

        tpFormaPago.addTab("F7: NOTA CRÉDITO", pNotaCredito);

        panVuelto.setLayout(new AbsoluteLayout());

        jLabel70.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel70.setText("TOTAL VUELTO");
        panVuelto.add(jLabel70, new AbsoluteConstraints(100, 40, -1, 20));

        // The TOTAL VUELTO fields show the change owed per currency, written by calculaVuelto. The
        // EFECTIVO DEVUELTO fields beside them hold what is actually handed back in each currency.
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

        // Each change checkbox makes its currency's returned-cash field editable. Unticking it
        // makes the field read-only and zero again.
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

        // The returned-cash fields start read-only and accept input only after the matching
        // checkbox is ticked. cargaPago stores their text as the change given per currency.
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

        // Index 6. calculaVuelto enables this tab only while saldo exceeds total, and ini disables
        // it again.
        tpFormaPago.addTab("F9: VUELTO", panVuelto);

        getContentPane().add(tpFormaPago, new AbsoluteConstraints(20, 60, 630, 385));

        jPanel4.setBorder(BorderFactory.createTitledBorder("TIPO DE COMPRA"));
        jPanel4.setLayout(new AbsoluteLayout());

        // Cash sale is the initial choice, which is why the due date and tab 0 start disabled.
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
        // Credit sale sits at the right edge and credit with down payment in the middle. The
        // arrow-key handlers step through the buttons in that on-screen order: contado, entrega,
        // crédito.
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

        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel3.add(lbTotalguarani, new AbsoluteConstraints(140, 20, 180, 40));

        lbTotaldolar.setBackground(new Color(153, 204, 255));
        lbTotaldolar.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        // The dollar, real, peso and euro totals start with placeholder text, which ini replaces
        // with the converted total.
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

        getContentPane().add(jPanel3, new AbsoluteConstraints(660, 110, 340, 220));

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
        // Every calculaVuelto run rewrites these saldo labels. cargaPago parses the dollar, real,
        // peso and euro ones back into numbers, so they must keep the cambDecimal format.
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

        getContentPane().add(jPanel5, new AbsoluteConstraints(660, 380, 340, 220));

        // Centers the fixed 1020 by 668 window on the screen. On a 1366 by 768 screen the origin
        // is (1366 - 1020) / 2 = 173 and (768 - 668) / 2 = 50.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1020)/2, (screenSize.height-668)/2, 1020, 668);
    }
    
    /**
     * The instant the dialog was created, including its time of day. Due-date checks compare a
     * parsed date, which is midnight, against this instant, not against today's midnight.
     */
    private Date date = new Date();

    // monto total a pagar
    private double total;
	/**
	 * Null when no cheques are attached. habilitaCheque(List) sets it, unticking cbCheque and
	 * cancelar clear it, and confirmaPago saves each entry when cbCheque is ticked.
	 */
	private List<ChequeVO> cheques;//recibe cheques
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivopeso;

    private JTextField txtDefectivoreal;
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
	 * Set by setUsuario. It is passed to the cheque dialog's Login and stored as the payment's
	 * user in cargaPago.
	 */
	private int usuario;
	/**
	 * Shared helper for currency conversion, number formatting and key filtering. The calcula
	 * methods call it for every non-guaraní amount.
	 */
	private utGen ut = new utGen();//utilitarios de funciones de cambios
    
    /**
     * On Enter, parses the current-date field strictly and warns when the date lies before the
     * creation day. Every key, Enter included, then goes to botonGen.
     */
    private void ftxtFechaactualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_ftxtFechaactualKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            df.setLenient(false);
            try {
                Date date1 = df.parse(ftxtFechaactual.getText());
                // dias is the millisecond gap divided by 86.400.000 ms per day, truncated toward
                // zero. If date holds 15:00, typing today's date gives -15 hours, so dias is 0 and
                // no warning appears. Typing the day before gives -39 hours, so dias is -1 and the
                // message is shown.
                long time = date1.getTime() - date.getTime();
                long dias = time / 86400000;
                if (dias<0) {
                    javax.swing.JOptionPane.showMessageDialog(this, "Introducir fecha actual o posterior!!");
                    ftxtFechaVencimiento.selectAll();
                }
            } catch (Exception e) {
                javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
                ftxtFechaVencimiento.selectAll();
            }
        }
        // Called for every key, so the F-key shortcuts work while this field has focus.
        botonGen(evt);
    }//GEN-LAST:event_ftxtFechaactualKeyPressed
    
    /**
     * A credit sale takes no payment now. The due date is enabled and focused, every payment form
     * is zeroed and disabled, and the tab pane is locked on the blank tab 0.
     */
    private void rbCreditoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbCreditoActionPerformed
        if(rbCredito.isSelected()){
            ftxtFechaVencimiento.setEnabled(true);
            ftxtFechaVencimiento.requestFocus();
            // Resetting with i = 1 removes each form's contribution from saldo, so switching from
            // a cash sale to a credit sale drops any amounts already entered.
            habilitaPago(false, 1);
            tpFormaPago.setEnabled(false);
            tpFormaPago.setSelectedIndex(0);
        }
    }//GEN-LAST:event_rbCreditoActionPerformed
    
    /**
     * A cash sale re-enables the tabs and opens the cash tab but does not reset any amounts. Tab 0
     * is disabled so the blank page cannot be chosen.
     */
    private void rbContadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbContadoActionPerformed
        ftxtFechaVencimiento.setEnabled(false);
        tpFormaPago.setEnabled(true);
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
    }//GEN-LAST:event_rbContadoActionPerformed
    
    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        cancelar();
    }//GEN-LAST:event_btnCancelarActionPerformed
    
    /**
     * Clicking btnAceptar, whether by mouse, Enter or F5, is the only route into confirmaPago.
     */
    private void btnAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        confirmaPago();
    }//GEN-LAST:event_btnAceptarActionPerformed
    
    /**
     * ini draws the totals and arranges the tabs for the given operacion. The cash click then
     * ticks cbEfectivo, which the constructor left unticked, so the dialog opens ready for a cash
     * amount.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        ini();
        cbEfectivo.doClick();
    }//GEN-LAST:event_formWindowOpened
    
    /**
     * Every D-field keyTyped handler below shares soloNumeros, which lets through only digits, the
     * decimal comma, backspace and delete.
     */
    private void txtDefectivoguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyTyped
    
    private void txtDefectivodolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyTyped
    
    private void txtDefectivorealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivorealKeyTyped
        
    private void txtDefectivopesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyTyped
    
    private void txtDefectivoeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyTyped
    
    private void txtDchequeeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequeeuroKeyTyped
    
    private void txtDchequeguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyTyped
    
    private void txtDchequedolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequedolarKeyTyped
    
    private void txtDchequerealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequerealKeyTyped
    
    private void txtDchequepesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDchequepesoKeyTyped
    
    private void txtDtcreeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyTyped
    
    private void txtDtcreguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcreguaraniKeyTyped
    
    private void txtDtcredolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcredolarKeyTyped
    
    private void txtDtcrerealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcrerealKeyTyped
    
    private void txtDtcrepesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyTyped
    
    private void txtDtdebeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebeuroKeyTyped
    
    private void txtDtdebguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyTyped
    
    private void txtDtdebdolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyTyped
    
    private void txtDtdebrealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebrealKeyTyped
    
    private void txtDtdebpesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyTyped
    
    private void txtDnotaeuroKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotaeuroKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotaeuroKeyTyped
    
    private void txtDnotaguaraniKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotaguaraniKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotaguaraniKeyTyped
    
    private void txtDnotadolarKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotadolarKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotadolarKeyTyped
    
    private void txtDnotarealKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotarealKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotarealKeyTyped
    
    private void txtDnotapesoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtDnotapesoKeyTyped
        soloNumeros(evt);
    }//GEN-LAST:event_txtDnotapesoKeyTyped
    
    /**
     * Credit with a down payment needs both a due date and some payment, so, unlike a credit sale,
     * it keeps the tabs enabled and opens the cash tab. Amounts already entered are kept.
     */
    private void rbCreditoEntregaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbCreditoEntregaActionPerformed
        if(rbCreditoEntrega.isSelected()){
            ftxtFechaVencimiento.setEnabled(true);
            ftxtFechaVencimiento.requestFocus();
            // Enabling the pane here undoes the lock that an earlier switch to credit sale put on
            // it.
            tpFormaPago.setEnabled(true);
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0, false);
        }
    }//GEN-LAST:event_rbCreditoEntregaActionPerformed
    
    /**
     * Focus-lost handlers share one pattern. Empty text becomes 0,00, the calcula method folds the
     * raw text into saldo, and the field is reformatted. Under a comma-decimal locale, typing
     * 1500,5 folds 1500.5 and leaves 1.500,50 in the field. Text that Double.parseDouble cannot
     * read after cambNumero throws before saldo changes, and the field keeps its raw text.
     */
    private void txtDefectivoguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusLost
        if(txtDefectivoguarani.getText().equals(""))
            txtDefectivoguarani.setText("0,00");
        calculaEGuarani();
        txtDefectivoguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivoguarani.getText()))));
    }//GEN-LAST:event_txtDefectivoguaraniFocusLost
    
    /**
     * Ticking enables the five cash fields and focuses the guaraní one. Unticking resets them
     * through habilitaEfectivo(false, 1), which also takes the cash amounts out of saldo.
     */
    private void cbEfectivoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbEfectivoActionPerformed
        if(cbEfectivo.isSelected()){
            habilitaEfectivo(true, 0);
            txtDefectivoguarani.requestFocus();
            // When the configured pc_empresa equals 68, the guaraní cash field is prefilled with
            // the whole total. That amount counts toward saldo only once the field loses focus and
            // calculaEGuarani runs.
            if (Conexion.getConf().getPc_empresa() == 68) {
                txtDefectivoguarani.setText(ut.cambDecimal(total));
            }
            // Selecting after setting the text lets the first keystroke replace the prefilled
            // total.
            txtDefectivoguarani.selectAll();
        }else{
            // With i = 1, habilitaEfectivo also writes 0,00 into every cash field before calling
            // the calcula methods, so saldo loses exactly the cash amounts.
            habilitaEfectivo(false, 1);
        }
    }//GEN-LAST:event_cbEfectivoActionPerformed
    
    /**
     * Enter walks the cash fields in guaraní, dollar, real, peso, euro order. The focus change
     * fires focusLost on this field, and that is what folds the amount into saldo. The other forms
     * chain the same way.
     */
    private void txtDefectivoguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivodolar.requestFocus();
        }
        // botonGen runs after the Enter handling, so an F-key pressed here still triggers its
        // shortcut.
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguaraniKeyPressed
    
    private void txtDefectivodolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusLost
        if(txtDefectivodolar.getText().equals(""))
            txtDefectivodolar.setText("0,00");
        calculaEdolar();
        txtDefectivodolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivodolar.getText()))));
    }//GEN-LAST:event_txtDefectivodolarFocusLost
    
    private void txtDefectivodolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivodolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivodolarKeyPressed
    
    private void txtDefectivorealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusLost
        if(txtDefectivoreal.getText().equals(""))
            txtDefectivoreal.setText("0,00");
        
        calculaEreal();
        txtDefectivoreal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivoreal.getText()))));
    }//GEN-LAST:event_txtDefectivorealFocusLost
    
    private void txtDefectivorealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivorealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivorealKeyPressed
    
    private void txtDefectivorealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivorealFocusGained
        txtDefectivoreal.selectAll();
    }//GEN-LAST:event_txtDefectivorealFocusGained
    
    private void txtDefectivopesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivopesoFocusLost
        if(txtDefectivopeso.getText().equals(""))
            txtDefectivopeso.setText("0,00");
        calculaEpeso();
        txtDefectivopeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivopeso.getText()))));
    }//GEN-LAST:event_txtDefectivopesoFocusLost
    
    private void txtDefectivopesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivopesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivopesoKeyPressed
    
    private void txtDefectivoeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoeuroFocusLost
        if(txtDefectivoeuro.getText().equals(""))
            txtDefectivoeuro.setText("0,00");
        calculaEeuro();
        txtDefectivoeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDefectivoeuro.getText()))));
    }//GEN-LAST:event_txtDefectivoeuroFocusLost
    
    /**
     * Enter on the last field hands focus to the tab pane, whose key listener still forwards
     * F-keys to botonGen.
     */
    private void txtDefectivoeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDefectivoeuroKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoeuroKeyPressed
    
    private void txtDchequeguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusLost
        if(txtDchequeguarani.getText().equals(""))
            txtDchequeguarani.setText("0,00");
        calculaCguarani();
        txtDchequeguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeguarani.getText()))));
    }//GEN-LAST:event_txtDchequeguaraniFocusLost
    
    private void txtDchequeguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequeguaraniFocusGained
        txtDchequeguarani.selectAll();
    }//GEN-LAST:event_txtDchequeguaraniFocusGained
    
    private void txtDchequeguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequeguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequeguaraniKeyPressed
    
    /**
     * Ticking opens the modal cheque dialog instead of enabling the fields; cheque amounts come in
     * through habilitaCheque(List). Unticking resets the cheque fields and drops the list, so
     * confirmaPago saves no cheques.
     */
    private void cbChequeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbChequeActionPerformed
        if(cbCheque.isSelected()){
            AbmChequeemi cheque = new AbmChequeemi(this, true);
            // usuario must already be set, since it is handed to the cheque dialog's Login here.
            cheque.Login(usuario, true, null);
            cheque.show();
        }else{
            habilitaCheque(false, 1);
            cheques = null;
        }
    }//GEN-LAST:event_cbChequeActionPerformed
    
    /**
     * Selecting on focus makes the first typed digit replace the old amount instead of being
     * appended to 0,00.
     */
    private void txtDefectivoguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivoguaraniFocusGained
        txtDefectivoguarani.selectAll();
    }//GEN-LAST:event_txtDefectivoguaraniFocusGained
    
    private void txtDefectivodolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDefectivodolarFocusGained
        txtDefectivodolar.selectAll();
    }//GEN-LAST:event_txtDefectivodolarFocusGained
    
    private void txtDchequedolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusGained
        txtDchequedolar.selectAll();
    }//GEN-LAST:event_txtDchequedolarFocusGained
    
    private void txtDchequedolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequedolarFocusLost
        if(txtDchequedolar.getText().equals(""))
            txtDchequedolar.setText("0,00");
        calculaCdolar();
        txtDchequedolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequedolar.getText()))));
    }//GEN-LAST:event_txtDchequedolarFocusLost
    
    private void txtDchequedolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequedolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequedolarKeyPressed
    
    private void txtDchequerealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusGained
        txtDchequereal.selectAll();
    }//GEN-LAST:event_txtDchequerealFocusGained
    
    private void txtDchequerealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequerealFocusLost
        if(txtDchequereal.getText().equals(""))
            txtDchequereal.setText("0,00");
        calculaCreal();
        txtDchequereal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequereal.getText()))));
    }//GEN-LAST:event_txtDchequerealFocusLost
    
    private void txtDchequerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequerealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequerealKeyPressed
    
    private void txtDchequepesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusGained
        txtDchequepeso.selectAll();
    }//GEN-LAST:event_txtDchequepesoFocusGained
    
    private void txtDchequepesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequepesoFocusLost
        if(txtDchequepeso.getText().equals(""))
            txtDchequepeso.setText("0,00");
        calculaCpeso();
        txtDchequepeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequepeso.getText()))));
    }//GEN-LAST:event_txtDchequepesoFocusLost
    
    private void txtDchequeeuroFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusGained
        txtDchequeeuro.selectAll();
    }//GEN-LAST:event_txtDchequeeuroFocusGained
    
    private void txtDchequepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequepesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDchequeeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequepesoKeyPressed
    
    private void txtDchequeeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDchequeeuroFocusLost
        if(txtDchequeeuro.getText().equals(""))
            txtDchequeeuro.setText("0,00");
        calculaCeuro();
        txtDchequeeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeeuro.getText()))));
    }//GEN-LAST:event_txtDchequeeuroFocusLost
    
    private void txtDchequeeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDchequeeuroKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDchequeeuroKeyPressed
    
    /**
     * The credit card form starts at its combo. Enter moves from the combo to the number field,
     * and from there to the guaraní amount.
     */
    private void cbTcreditoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbTcreditoActionPerformed
        if(cbTcredito.isSelected()){
            habilitaTcredito(true, 0);
            cmbTcredito.requestFocus();
        }else{
            // Unticking resets the card number to 0, the combo to its first entry and all five
            // amounts, removing them from saldo.
            habilitaTcredito(false, 1);
        }
    }//GEN-LAST:event_cbTcreditoActionPerformed
    
    private void txtDtcreguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusGained
        txtDtcreguarani.selectAll();
    }//GEN-LAST:event_txtDtcreguaraniFocusGained
    
    /**
     * Credit-card amounts follow the cash pattern and feed totaltcredito through the calculaTc
     * methods.
     */
    private void txtDtcreguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcreguaraniFocusLost
        if(txtDtcreguarani.getText().equals(""))
            txtDtcreguarani.setText("0,00");
        calculaTcguarani();
        txtDtcreguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcreguarani.getText()))));
    }//GEN-LAST:event_txtDtcreguaraniFocusLost
    
    private void txtDtcreguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcreguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcredolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcreguaraniKeyPressed
    
    private void txtDtcredolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusGained
        txtDtcredolar.selectAll();
    }//GEN-LAST:event_txtDtcredolarFocusGained
    
    private void txtDtcredolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcredolarFocusLost
        if(txtDtcredolar.getText().equals(""))
            txtDtcredolar.setText("0,00");
        calculaTcdolar();
        txtDtcredolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcredolar.getText()))));
    }//GEN-LAST:event_txtDtcredolarFocusLost
    
    private void txtDtcredolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcredolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcredolarKeyPressed
    
    private void txtDtcrerealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusGained
        txtDtcrereal.selectAll();
    }//GEN-LAST:event_txtDtcrerealFocusGained
    
    private void txtDtcrerealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcrerealFocusLost
        if(txtDtcrereal.getText().equals(""))
            txtDtcrereal.setText("0,00");
        calculaTcreal();
        txtDtcrereal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcrereal.getText()))));
    }//GEN-LAST:event_txtDtcrerealFocusLost
    
    private void txtDtcrerealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcrerealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrerealKeyPressed
    
    private void txtDtcrepesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusGained
        txtDtcrepeso.selectAll();
    }//GEN-LAST:event_txtDtcrepesoFocusGained
    
    private void txtDtcrepesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcrepesoFocusLost
        if(txtDtcrepeso.getText().equals(""))
            txtDtcrepeso.setText("0,00");
        calculaTcpeso();
        txtDtcrepeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcrepeso.getText()))));
    }//GEN-LAST:event_txtDtcrepesoFocusLost
    
    private void txtDtcrepesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcrepesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcrepesoKeyPressed
    
    private void txtDtcreeuroFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusGained
        txtDtcreeuro.selectAll();
    }//GEN-LAST:event_txtDtcreeuroFocusGained
    
    private void txtDtcreeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtcreeuroFocusLost
        if(txtDtcreeuro.getText().equals(""))
            txtDtcreeuro.setText("0,00");
        calculaTceuro();
        txtDtcreeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtcreeuro.getText()))));
    }//GEN-LAST:event_txtDtcreeuroFocusLost
    
    private void txtDtcreeuroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtcreeuroKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtcreeuroKeyPressed
    
    /**
     * Works like the credit card checkbox, for the debit card form with its own combo and number.
     */
    private void cbTdebitoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbTdebitoActionPerformed
        if(cbTdebito.isSelected()){
            habilitaTdebito(true, 0);
            cmbTdebito.requestFocus();
        }else{
            habilitaTdebito(false, 1);
        }
    }//GEN-LAST:event_cbTdebitoActionPerformed
    
    private void txtDtdebguaraniFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusGained
        txtDtdebguarani.selectAll();
    }//GEN-LAST:event_txtDtdebguaraniFocusGained
    
    /**
     * Debit-card amounts follow the cash pattern and feed totaltdebito through the calculaTd
     * methods.
     */
    private void txtDtdebguaraniFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebguaraniFocusLost
        if(txtDtdebguarani.getText().equals(""))
            txtDtdebguarani.setText("0,00");
        calculaTdguarani();
        txtDtdebguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebguarani.getText()))));
    }//GEN-LAST:event_txtDtdebguaraniFocusLost
    
    private void txtDtdebguaraniKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebguaraniKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebguaraniKeyPressed
    
    private void txtDtdebdolarFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusGained
        txtDtdebdolar.selectAll();
    }//GEN-LAST:event_txtDtdebdolarFocusGained
    
    private void txtDtdebdolarFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebdolarFocusLost
        if(txtDtdebdolar.getText().equals(""))
            txtDtdebdolar.setText("0,00");
        calculaTddolar();
        txtDtdebdolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebdolar.getText()))));
    }//GEN-LAST:event_txtDtdebdolarFocusLost
    
    private void txtDtdebdolarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebdolarKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebdolarKeyPressed
    
    private void txtDtdebrealFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusGained
        txtDtdebreal.selectAll();
    }//GEN-LAST:event_txtDtdebrealFocusGained
    
    private void txtDtdebrealFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebrealFocusLost
        if(txtDtdebreal.getText().equals(""))
            txtDtdebreal.setText("0,00");
        calculaTdreal();
        txtDtdebreal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebreal.getText()))));
    }//GEN-LAST:event_txtDtdebrealFocusLost
    
    private void txtDtdebrealKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebrealKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebrealKeyPressed
    
    private void txtDtdebpesoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusGained
        txtDtdebpeso.selectAll();
    }//GEN-LAST:event_txtDtdebpesoFocusGained
    
    private void txtDtdebpesoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebpesoFocusLost
        if(txtDtdebpeso.getText().equals(""))
            txtDtdebpeso.setText("0,00");
        calculaTdpeso();
        txtDtdebpeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebpeso.getText()))));
    }//GEN-LAST:event_txtDtdebpesoFocusLost
    
    private void txtDtdebpesoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtDtdebpesoKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER){
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDtdebpesoKeyPressed
    
    private void txtDtdebeuroFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusGained
        txtDtdebeuro.selectAll();
    }//GEN-LAST:event_txtDtdebeuroFocusGained
    
    private void txtDtdebeuroFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtDtdebeuroFocusLost
        if(txtDtdebeuro.getText().equals(""))
            txtDtdebeuro.setText("0,00");
        calculaTdeuro();
        txtDtdebeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDtdebeuro.getText()))));
    }//GEN-LAST:event_txtDtdebeuroFocusLost
	/**
	 * Uses the same dd/MM/yyyy pattern as the date masks. It formats the creation date for the
	 * current-date field and for cancelar's reset of the due date.
	 */
	private SimpleDateFormat formato =new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Stays 0 until a payment is saved, and is set back to 0 by salir. cargaPago sets it to 1, 2
	 * or 3 from the selected radio button, and the owner reads it through getTipoCompra.
	 */
	private int tipocompra;
	/**
	 * Copied from the due-date field only when confirmaPago saves, so it holds the field text even
	 * for a cash sale.
	 */
	private String fechavencimiento;
	private JTextField txtDnotadolar;
	private JTextField txtDnotaeuro;
	private JTextField txtDnotaguarani;
	private JTextField txtDnotapeso;
	private JTextField txtDnotareal;
	private JTextField txtEntvuedolar;
	private JTextField txtEntvueeuro;
	private JTextField txtEntvueguarani;
	private JTextField txtEntvuepeso;
	private JTextField txtEntvuereal;
	private JTextField txtNumtcredito;
	private JTextField txtNumtdebito;
	
	/**
	 * Last debit-card field. As on every form's euro field, Enter moves focus to the tab pane.
	 */
	private void txtDtdebeuroKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			tpFormaPago.requestFocus();
		}
		botonGen(e1);
	}
	
	/**
	 * Credit note form. Ticking enables its five amounts and focuses the guaraní one; unticking
	 * zeroes them and removes them from saldo.
	 */
	private void cbNotaActionPerformed(ActionEvent e) {
		if ( cbNota.isSelected() ) {
		    habilitaNota(true,0);
		    txtDnotaguarani.requestFocus();
		}
		else {
		    habilitaNota(false,1);
		}
	}
	
	private void txtDnotaguaraniFocusGained(FocusEvent e) {
		txtDnotaguarani.selectAll();
	}
	
	/**
	 * Same focus-lost pattern as the cash fields, feeding totalnota through calculaNguarani.
	 */
	private void txtDnotaguaraniFocusLost(FocusEvent e) {
		if (txtDnotaguarani.getText().equals("")) {
			txtDnotaguarani.setText("0,00");
		}
		calculaNguarani();
		txtDnotaguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotaguarani.getText()))));
	}
	
	private void txtDnotaguaraniKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotadolar.requestFocus();
		}
		botonGen(e1);
	}

	
	private void txtDnotadolarFocusGained(FocusEvent e) {
		txtDnotadolar.selectAll();
	}

	
	private void txtDnotadolarFocusLost(FocusEvent e) {
		if (txtDnotadolar.getText().equals("")) {
			txtDnotadolar.setText("0,00");
		}
		calculaNdolar();
	    txtDnotadolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotadolar.getText()))));
	}

	
	private void txtDnotadolarKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotareal.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtDnotarealFocusGained(FocusEvent e) {
		txtDnotareal.selectAll();

	}

	
	private void txtDnotarealFocusLost(FocusEvent e) {
		if (txtDnotareal.getText().equals("")) {
			txtDnotareal.setText("0,00");
		}
		calculaNreal();
		txtDnotareal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotareal.getText()))));
	}

	
	private void txtDnotarealKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotapeso.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtDnotapesoFocusGained(FocusEvent e) {
		txtDnotapeso.selectAll();
	}

	
	private void txtDnotapesoFocusLost(FocusEvent e) {
		if (txtDnotapeso.getText().equals("")) {
			txtDnotapeso.setText("0,00");
		}
		calculaNpeso();
		txtDnotapeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotapeso.getText()))));
	}

	
	private void txtDnotapesoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotaeuro.requestFocus();
		}
		botonGen(e1);
	}

	
	private void txtDnotaeuroFocusGained(FocusEvent e) {
		txtDnotaeuro.selectAll();

	}

	
	private void txtDnotaeuroFocusLost(FocusEvent e) {
		if (txtDnotaeuro.getText().equals("")) {
			txtDnotaeuro.setText("0,00");
		}
		calculaNeuro();
		txtDnotaeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotaeuro.getText()))));
	}

	
	private void txtDnotaeuroKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			tpFormaPago.requestFocus();
		}
		botonGen(e1);
	}

	
	private void txtDefectivopesoFocusGained(FocusEvent e) {
		txtDefectivopeso.selectAll();
	}

	
	private void txtDefectivoeuroFocusGained(FocusEvent e) {
		txtDefectivoeuro.selectAll();
	}
	
	/**
	 * Leaves without paying. salir asks first and, when confirmed, sets tipocompra to 0 before
	 * disposing.
	 */
	private void btnSalirActionPerformed(ActionEvent e) {
		salir();
	}
	
	/**
	 * Arrow keys follow the on-screen order of the radio buttons. Right from contado goes to
	 * entrega, left from crédito goes to entrega, and entrega goes either way. doClick fires the
	 * action handlers, so the due date and the tabs follow the new choice.
	 */
	private void rbContadoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_RIGHT) {
			rbCreditoEntrega.doClick();
			rbCreditoEntrega.requestFocus();  
		}
		botonGen(e1);
	}
	
	private void rbCreditoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_LEFT) {
			rbCreditoEntrega.doClick();
			rbCreditoEntrega.requestFocus();
		}
		botonGen(e1);
	}
	
	private void rbCreditoEntregaKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_LEFT) {
			rbContado.doClick();
			rbContado.requestFocus();
		}
		if (e1.getKeyCode() == KeyEvent.VK_RIGHT) {
			rbCredito.doClick();
			rbCredito.requestFocus();
		}
		botonGen(e1);
	}
	
	/**
	 * Enter on the focused save button clicks it, with the same effect as F5. The botonGen call
	 * afterwards ignores Enter.
	 */
	private void btnAceptarKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.doClick(); 
		}
		botonGen(e1);
	}
	
	/**
	 * Buttons and checkboxes only forward keys to botonGen, so the F-key shortcuts keep working
	 * while they have focus.
	 */
	private void btnCancelarKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void btnSalirKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbEfectivoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbChequeKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbTcreditoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbTdebitoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbNotaKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	/**
	 * The due date is not checked here; confirmaPago validates it when saving.
	 */
	private void ftxtFechaVencimientoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	/**
	 * The tab pane's only key handler is the shortcut dispatcher.
	 */
	private void tpFormaPagoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}

	/**
	 * Enter moves from the debit card combo to its number field.
	 */
	private void cmbTdebitoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtNumtdebito.requestFocus();
		}
		botonGen(e1);
	}
	
	/**
	 * Enter moves from the debit card number to the guaraní amount, where the amount entry chain
	 * starts.
	 */
	private void txtNumtdebitoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDtdebguarani.requestFocus();
		}
		botonGen(e1);
	}
	
	/**
	 * Enter moves from the credit card combo to its number field; the next Enter reaches the
	 * guaraní amount.
	 */
	private void cmbTcreditoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtNumtcredito.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtNumtcreditoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDtcreguarani.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtNumtcreditoFocusGained(FocusEvent e) {
		txtNumtcredito.selectAll();
	}
	
	private void txtNumtdebitoFocusGained(FocusEvent e) {
		txtNumtdebito.selectAll();
	}

	
	private void txtNumtdebitoKeyTyped(KeyEvent e1) {
		// limita el numero de tarjeta a 16 digitos
		String s = txtNumtdebito.getText();
	    int ln = s.length();
	    // When the field already holds 16 characters and none is selected, any further key
	    // except DELETE is consumed so the card number cannot grow.
	    if(ln == 16 && txtNumtdebito.getSelectedText() == null && e1.getKeyChar()!=KeyEvent.VK_DELETE) {
		    e1.consume();
	    } 
	    else if(ln > 16) {
	        // Only logs. The text is left unchanged, and confirmaPago rejects it because it does
	        // not have exactly 16 characters.
	        System.err.println("Character length is greater then specified in the database.");
	    }
	    // After the length check, soloNumerosn beeps and consumes anything that is not a digit,
	    // backspace or delete, so typing only ever adds digits to the field.
	    soloNumerosn(e1);
	}

	
	/**
	 * Same 16-digit limit as the debit card number field.
	 */
	private void txtNumtcreditoKeyTyped(KeyEvent e1) {
		// limita el numero de tarjeta a 16 digitos
		String s = txtNumtcredito.getText();
	    int ln = s.length();
	    if(ln == 16 && txtNumtcredito.getSelectedText() == null && e1.getKeyChar()!=KeyEvent.VK_DELETE) {
		    e1.consume();
	    } 
	    else if(ln > 16) {
	        System.err.println("Character length is greater then specified in the database.");
	    }
	    soloNumerosn(e1);
	}
	
	/**
	 * Change given in guaraníes. Ticking makes the returned-cash field editable and focuses it.
	 * Unticking makes it read-only and sets 0,00, which cargaPago then stores as nothing returned
	 * in that currency. calculaVuelto ticks this box itself when change is owed.
	 */
	private void chkVueguaraniActionPerformed(ActionEvent e) {
		if(chkVueguarani.isSelected()){
			txtEntvueguarani.setEditable(true);
			txtEntvueguarani.requestFocus();
		}
		else {
			// The other four currencies' change checkboxes below follow this same pattern with
			// their own fields.
			txtEntvueguarani.setEditable(false);
		    txtEntvueguarani.setText("0,00");
		}
	}
	private void chkVuedolarActionPerformed(ActionEvent e) {
		if(chkVuedolar.isSelected()){
			txtEntvuedolar.setEditable(true);
			txtEntvuedolar.requestFocus();
		}
		else {
			txtEntvuedolar.setEditable(false);
		    txtEntvuedolar.setText("0,00");
		}
	}
	private void chkVuerealActionPerformed(ActionEvent e) {
		if(chkVuereal.isSelected()){
			txtEntvuereal.setEditable(true);
			txtEntvuereal.requestFocus();
		}
		else {
			txtEntvuereal.setEditable(false);
		    txtEntvuereal.setText("0,00");
		}
	}
	private void chkVuepesoActionPerformed(ActionEvent e) {
		if(chkVuepeso.isSelected()){
			txtEntvuepeso.setEditable(true);
			txtEntvuepeso.requestFocus();
		}
		else {
			txtEntvuepeso.setEditable(false);
		    txtEntvuepeso.setText("0,00");
		}
	}
	private void chkVueeuroActionPerformed(ActionEvent e) {
		if(chkVueeuro.isSelected()){
			txtEntvueeuro.setEditable(true);
			txtEntvueeuro.requestFocus();
		}
		else {
			txtEntvueeuro.setEditable(false);
		    txtEntvueeuro.setText("0,00");
		}
	}
	
	private void txtEntvueguaraniFocusGained(FocusEvent e) {
		txtEntvueguarani.selectAll();
	}
	
	/**
	 * Empty text becomes 0,00; anything else is normalized through ut's parsing and formatting
	 * helpers rather than this class's private ones. This value is never added to saldo. cargaPago
	 * only stores it as the change handed back.
	 */
	private void txtEntvueguaraniFocusLost(FocusEvent e) {
		if(txtEntvueguarani.getText().equals("")) {
			txtEntvueguarani.setText("0,00");
		}
		else {
		    txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
		}
	}
	
	private void txtEntvuedolarFocusGained(FocusEvent e) {
		txtEntvuedolar.selectAll();
	}
	
	private void txtEntvuedolarFocusLost(FocusEvent e) {
		if(txtEntvuedolar.getText().equals("")) {
			txtEntvuedolar.setText("0,00");
		}
		else {
		    txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
		}
	}
	
	private void txtEntvuerealFocusGained(FocusEvent e) {
		txtEntvuereal.selectAll();
	}
	
	private void txtEntvuerealFocusLost(FocusEvent e) {
		if(txtEntvuereal.getText().equals("")) {
			txtEntvuereal.setText("0,00");
		}
		else {
		    txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
		}
	}
	
	private void txtEntvuepesoFocusGained(FocusEvent e) {
		txtEntvuepeso.selectAll();
	}
	
	private void txtEntvuepesoFocusLost(FocusEvent e) {
		if(txtEntvuepeso.getText().equals("")) {
			txtEntvuepeso.setText("0,00");
		}
		else {
		    txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
		}
	}

	
	/**
	 * The returned-cash fields filter keys with ut.soloDecimales instead of soloNumeros.
	 */
	private void txtEntvueguaraniKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	
	private void txtEntvuedolarKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	
	private void txtEntvuerealKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	
	private void txtEntvuepesoKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	private void txtEntvueeuroKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	/**
	 * Enter in any returned-cash field jumps straight to the save button, since the change tab is
	 * the last step.
	 */
	private void txtEntvueguaraniKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvuedolarKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvuerealKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvuepesoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvueeuroKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	/**
	 * The change checkboxes only forward shortcuts here. Ticking them by mouse or keyboard goes
	 * through their action handlers.
	 */
	private void chkVueguaraniKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void chkVuedolarKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void chkVuerealKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void chkVuepesoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}

	private void chkVueeuroKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Standalone launcher with no owner. total stays 0, and the owner callback in confirmaPago
		// is skipped because the shared owner frame is not an InterfaceCompra.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				AbmTipoCompra dialog = new AbmTipoCompra(null);
				dialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						// This listener belongs to the launcher only and ends the JVM. The dialog
						// itself just disposes on close.
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}
	/**
	 * tipmovi values. REGISTRO makes confirmaPago insert the payment; MODIFICA makes it update the
	 * payment and remove the purchase's earlier cheques. cargaPago writes the matching tipmovi
	 * text.
	 */
	private int REGISTRO = 1;
	private int MODIFICA = 2;
	/**
	 * Loaded once when the dialog is created. It supplies pc_empresa, pc_deposito and pc_moneda.
	 */
	PanControlVO conf=DAOPanControl.busca();

	/**
	 * Cancel keeps the dialog open but starts the payment over. After the user confirms, it
	 * restores a cash sale with today's due date, zeroes every form and drops the cheques.
	 */
	private void cancelar() {
	    DialogoAviso d=new DialogoAviso(this, true,"Desea Cancelar pago?");
	    d.show();
	    if(d.getReturnStatus()==DialogoAviso.RET_OK){
		    try{
		    	// Resetting the due date to today keeps the field parseable; it is disabled again
		    	// below.
		    	ftxtFechaVencimiento.setValue(formato.format(date));
		    	habilitaPago(false,1);
		    	// setSelected fires no ActionEvent, so rbContadoActionPerformed does not run, and
		    	// the next lines repeat its effects by hand.
		    	rbContado.setSelected(true);
		    	ftxtFechaVencimiento.setEnabled(false);
		    	// A credit sale may have disabled the pane, so it is enabled before a tab is
		    	// chosen.
		    	tpFormaPago.setEnabled(true);
		    	tpFormaPago.setSelectedIndex(1);
		    	tpFormaPago.setEnabledAt(0, false);
		    	// Dropping the list means confirmaPago saves no cheques unless the cheque dialog
		    	// supplies a new list.
		    	cheques=null;
		    	// ini redraws the totals and sets saldo to 0. The reset above already removed
		    	// every contribution, so the two agree.
		    	ini(); 
		    }
		    catch (Exception e){
		    	e.printStackTrace();
            }
	    }
	}
	
	/**
	 * Reached from the button and from F11. It asks before leaving; on confirmation tipocompra
	 * becomes 0, so the owner can tell that no payment was recorded, and the dialog is disposed.
	 */
	private void salir() {
		DialogoAviso d=new DialogoAviso(this, true,"Desea volver a la compra?");
	    d.show();
	    if(d.getReturnStatus()==DialogoAviso.RET_OK){
		    try{
		    	tipocompra=0;
		    	dispose(); 
		    }
		    catch (Exception e){
		    	e.printStackTrace();
            }
	    }
	}
	
	/**
	 * After a save this is 1 for a cash sale, 2 for a credit sale and 3 for credit with a down
	 * payment; after salir it is 0.
	 */
	public int getTipoCompra(){
		return tipocompra;
	}
	
	/**
	 * The due-date text as it stood when the payment was saved, or null if confirmaPago never
	 * reached the save step.
	 */
	public String getFechaVencimiento(){
		return fechavencimiento;
	}
	
	public void setTipocompra(int tipocompra){
		this.tipocompra=tipocompra;
	}
	
	/**
	 * Formats with the default locale's NumberFormat and exactly two fraction digits. Under a
	 * locale that groups with '.' and uses ',' for decimals, 1234567.891 becomes 1.234.567,89, the
	 * shape cambNumero expects back.
	 */
	private String cambDecimal(double num){
		try
        {
			// NumberFormat.getInstance() follows the JVM's default locale, so the separators in
			// the output depend on it.
			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(2);
			f.setMinimumFractionDigits(2);
			return f.format(num);
	    }
	    catch (Exception e)
	    {
			JOptionPane.showMessageDialog(this, "Favor ingresar numero Correcto");
			// If formatting fails, the caller still gets a parseable zero after the message.
			return "0,00";
	    }
	}
	
	/**
	 * Turns display text into Java number syntax by dropping '.' grouping marks and making ',' the
	 * decimal point, so 1.234,56 becomes 1234.56. A '.' typed as a decimal point would be dropped
	 * the same way, which is why soloNumeros admits only the comma.
	 */
	private String cambNumero(String numero){
		return numero.replace(".","").replace(",",".");
	}
	
	/**
	 * Purchase total in the guaraní units that saldo uses. ini reads it when the window opens, so
	 * it has to be set before the dialog is shown.
	 */
	public void setTotal(double total){
		this.total=total;
	}
	
	/**
	 * Parses the due date strictly. It returns true only when the date lies after the creation
	 * instant; otherwise it shows a message, selects the text and returns false.
	 */
	private boolean fechaOk() {
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		// rechaza fechas inválidas, p. ej. 29 de febrero de 2009
		df.setLenient(false);
		try{
		    Date date1=df.parse(ftxtFechaVencimiento.getText());
		    // The parsed date is midnight, so today's date is always earlier than the creation
		    // instant and is rejected. Tomorrow is the first day accepted.
		    if(date1.compareTo(date)>0){
		        return true;
		    }
		    else {
		    	JOptionPane.showMessageDialog(this, "Introducir fecha posterior!!");
		    	ftxtFechaVencimiento.selectAll();
			    return false;
		    }
	    }
	    catch(Exception e){
		    JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
		    ftxtFechaVencimiento.selectAll();
		    return false;
	    }
	}

    // muestra el monto faltante en cada forma de pago y moneda
    private void calculaFaltante() {
        // Called only while saldo does not exceed total, and from ini with saldo 0, so total -
        // saldo is never negative here. The guaraní gap is shown as is, and the other four columns
        // convert it with ut.aCambioCompra, codes 1 to 4 matching dollar, real, peso and euro. All
        // five payment forms show the same figures.
        txtFefectivoguarani.setText(cambDecimal(total-saldo));
        txtFefectivodolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFefectivoreal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFefectivopeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFefectivoeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFchequeguarani.setText(cambDecimal(total-saldo));
        txtFchequedolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFchequereal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFchequepeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFchequeeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFtcreguarani.setText(cambDecimal(total-saldo));
        txtFtcredolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFtcrereal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFtcrepeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFtcreeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFtdebguarani.setText(cambDecimal(total-saldo));
        txtFtdebdolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFtdebreal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFtdebpeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFtdebeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
        txtFnotaguarani.setText(cambDecimal(total-saldo));
        txtFnotadolar.setText(cambDecimal(ut.aCambioCompra(total-saldo, 1)));
        txtFnotareal.setText(cambDecimal(ut.aCambioCompra(total-saldo, 2)));
        txtFnotapeso.setText(cambDecimal(ut.aCambioCompra(total-saldo, 3)));
        txtFnotaeuro.setText(cambDecimal(ut.aCambioCompra(total-saldo, 4)));
    }

    // habilita para el ingreso de datos
    private void habilitaEfectivo(boolean t, int i) {
        // t enables or disables the five cash amounts. i = 1 also sets the checkbox to t, writes
        // 0,00 into each field and runs each calcula method, which takes the old cash amounts out
        // of saldo. i = 0 only toggles enabling; calculaVuelto uses that so it does not re-enter
        // the reset path.
        txtDefectivoguarani.setEnabled(t);
        txtDefectivodolar.setEnabled(t);
        txtDefectivoreal.setEnabled(t);
        txtDefectivopeso.setEnabled(t);
        txtDefectivoeuro.setEnabled(t);
        // The reset path runs when the form is unticked, when the type changes to credit sale, in
        // the constructor and in cancelar.
        if (i==1) {
            cbEfectivo.setSelected(t);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            // Each calcula call reads the 0,00 just written, so the form's mirror ends at 0 and
            // its earlier amount leaves saldo. Each call also redraws the figures.
            calculaEGuarani();
            calculaEdolar();
            calculaEreal();
            calculaEpeso();
            calculaEeuro();
        }
    }

    // calcula el total en efectivo guarani
    private void calculaEGuarani() {
        // Delta update: the previous guaraní cash amount is taken out of saldo and totalefectivo,
        // then the new one is stored and added back. If saldo is 120.000, of which 50.000 was
        // guaraní cash, typing 80.000 gives 120.000 - 50.000 + 80.000 = 150.000. Guaraní needs no
        // conversion.
        double valor = Double.parseDouble(cambNumero(txtDefectivoguarani.getText()));
        // Removing the stored amount first keeps saldo a true sum. Adding only the field value
        // would count an edited field twice.
        saldo-=totaleguarani;
        totalefectivo-=totaleguarani;
        totaleguarani = valor;
        saldo+=totaleguarani;
        totalefectivo+=totaleguarani;
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        // Every calcula method ends with calculaVuelto, so the saldo labels and the change and
        // missing figures are redrawn whenever any single amount changes.
        calculaVuelto();
    }
    
    // calcula el total en efectivo dolar
    private void calculaEdolar() {
        // Same delta update for dollars. The stored dollar amount is converted with
        // ut.aGuaraniCompra code 1 both when it is removed and when it is added, so saldo stays
        // balanced as long as the conversion gives the same result for the same input while the
        // dialog is open.
        double valor = Double.parseDouble(cambNumero(txtDefectivodolar.getText()));
        saldo-=ut.aGuaraniCompra(totaledolar, 1);
        totalefectivo-=ut.aGuaraniCompra(totaledolar, 1);
        totaledolar = valor;
        saldo+=ut.aGuaraniCompra(totaledolar, 1);
        totalefectivo+=ut.aGuaraniCompra(totaledolar, 1);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // actualiza el saldo y muestra el vuelto o el faltante
    private void calculaVuelto() {
        // Redraws the entered total per currency, then compares total with saldo, both in guaraní
        // units. When covered (total <= saldo), entry is locked, focus goes to save and the change
        // figures are filled. When not covered, the change figures read 0,00 and the change tab is
        // disabled. The second test then recomputes or zeroes the missing figures.
        lbSaldoguarani.setText(cambDecimal(saldo));
        // The saldo labels show the guaraní sum converted into each currency, not the amounts
        // typed in that currency.
        lbSaldodolar.setText(cambDecimal(ut.aCambioCompra(saldo, 1)));
        lbSaldoreal.setText(cambDecimal(ut.aCambioCompra(saldo, 2)));
        lbSaldopeso.setText(cambDecimal(ut.aCambioCompra(saldo, 3)));
        lbSaldoeuro.setText(cambDecimal(ut.aCambioCompra(saldo, 4)));
        // Total counts as covered as soon as saldo reaches it; equality is enough.
        if (total<=saldo) {
            // i = 0 only disables the amount fields and keeps their values. A form's fields are
            // enabled again only by toggling that form's checkbox.
            habilitaPago(false, 0);
            btnAceptar.requestFocus();
            // Every form shows the same change figures, so whichever tab is in view shows them.
            txtVefectivoguarani.setText(cambDecimal(saldo-total));
            txtVefectivodolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVefectivoreal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVefectivopeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVefectivoeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVchequeguarani.setText(cambDecimal(saldo-total));
            txtVchequedolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVchequereal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVchequepeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVchequeeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVtcreguarani.setText(cambDecimal(saldo-total));
            txtVtcredolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVtcrereal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVtcrepeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVtcreeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVtdebguarani.setText(cambDecimal(saldo-total));
            txtVtdebdolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVtdebreal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVtdebpeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVtdebeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtVnotaguarani.setText(cambDecimal(saldo-total));
            txtVnotadolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtVnotareal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtVnotapeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtVnotaeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            txtTotvueguarani.setText(cambDecimal(saldo-total));
            txtTotvuedolar.setText(cambDecimal(ut.aCambioCompra(saldo-total, 1)));
            txtTotvuereal.setText(cambDecimal(ut.aCambioCompra(saldo-total, 2)));
            txtTotvuepeso.setText(cambDecimal(ut.aCambioCompra(saldo-total, 3)));
            txtTotvueeuro.setText(cambDecimal(ut.aCambioCompra(saldo-total, 4)));
            // saldo strictly above total means change is owed. The change tab opens with the whole
            // change prefilled as guaraní cash handed back: with total 100.000 and saldo 120.000,
            // 20.000,00 is prefilled.
            if (total<saldo) {
                // mostrar el tab de vuelto
                tpFormaPago.setEnabledAt(6, true);
                tpFormaPago.setSelectedIndex(6);
                txtEntvueguarani.setText(ut.cambDecimal(saldo - total));
                // doClick runs only when the box is unticked, because a second click would untick
                // it and zero the prefilled amount.
                if (!chkVueguarani.isSelected()) chkVueguarani.doClick();
                txtEntvueguarani.requestFocus();
            }
        }
        else {
            // Not covered: every change figure goes back to 0,00, which also clears values left
            // from an earlier moment when saldo exceeded total.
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
            txtTotvueguarani.setText("0,00");
            txtTotvuedolar.setText("0,00");
            txtTotvuereal.setText("0,00");
            txtTotvuepeso.setText("0,00");
            txtTotvueeuro.setText("0,00");
            // The change tab is reachable only while saldo exceeds total, and botonGen's F9 check
            // mirrors this.
            tpFormaPago.setEnabledAt(6, false);
        }
        // When total equals saldo, the change figures show 0,00 from the first test and the
        // missing figures show 0,00 from calculaFaltante.
        if (total>=saldo) {
            calculaFaltante();
        }
        else {
            // Overpaid: nothing is missing, so every missing figure reads 0,00.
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

    // calcula el total en efectivo real
    private void calculaEreal() {
        // Real amounts use conversion code 2 in both directions; otherwise this matches
        // calculaEdolar.
        double valor = Double.parseDouble(cambNumero(txtDefectivoreal.getText()));
        saldo-=ut.aGuaraniCompra(totalereal, 2);
        totalefectivo-=ut.aGuaraniCompra(totalereal, 2);
        totalereal = valor;
        saldo+=ut.aGuaraniCompra(totalereal, 2);
        totalefectivo+=ut.aGuaraniCompra(totalereal, 2);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // calcula el total en efectivo peso
    private void calculaEpeso() {
        double valor = Double.parseDouble(cambNumero(txtDefectivopeso.getText()));
        saldo-=ut.aGuaraniCompra(totalepeso, 3);
        totalefectivo-=ut.aGuaraniCompra(totalepeso, 3);
        totalepeso = valor;
        saldo+=ut.aGuaraniCompra(totalepeso, 3);
        totalefectivo+=ut.aGuaraniCompra(totalepeso, 3);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // calcula el total en efectivo euro
    private void calculaEeuro() {
        double valor = Double.parseDouble(cambNumero(txtDefectivoeuro.getText()));
        saldo-=ut.aGuaraniCompra(totaleeuro, 4);
        totalefectivo-=ut.aGuaraniCompra(totaleeuro, 4);
        totaleeuro = valor;
        saldo+=ut.aGuaraniCompra(totaleeuro, 4);
        totalefectivo+=ut.aGuaraniCompra(totaleeuro, 4);
        lbTotalefectivo.setText(cambDecimal(totalefectivo));
        calculaVuelto();
    }

    // calcula el total en cheque guarani
    private void calculaCguarani() {
        // Cheque amounts use the same delta update against totalcheque. Their fields are filled
        // from the cheque list in habilitaCheque(List) rather than typed.
        double valor = Double.parseDouble(cambNumero(txtDchequeguarani.getText()));
        saldo-=totalcguarani;
        totalcheque-=totalcguarani;
        totalcguarani = valor;
        saldo+=totalcguarani;
        totalcheque+=totalcguarani;
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }
    
    /**
     * Same t and i contract as habilitaEfectivo, for the cheque amounts. With i = 1 it also sets
     * cbCheque to t, which fires no action, so the cheque dialog does not open.
     */
    private void habilitaCheque(boolean t, int i) {
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        if (i==1) {
            cbCheque.setSelected(t);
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

    // calcula el total en cheque dolar
    private void calculaCdolar() {
        // Cheque dollar amount, using code 1 in both directions. Real, peso and euro below use
        // codes 2, 3 and 4 the same way.
        double valor = Double.parseDouble(cambNumero(txtDchequedolar.getText()));
        saldo-=ut.aGuaraniCompra(totalcdolar, 1);
        totalcheque-=ut.aGuaraniCompra(totalcdolar, 1);
        totalcdolar = valor;
        saldo+=ut.aGuaraniCompra(totalcdolar, 1);
        totalcheque+=ut.aGuaraniCompra(totalcdolar, 1);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en cheque real
    private void calculaCreal() {
        double valor = Double.parseDouble(cambNumero(txtDchequereal.getText()));
        saldo-=ut.aGuaraniCompra(totalcreal, 2);
        totalcheque-=ut.aGuaraniCompra(totalcreal, 2);
        totalcreal = valor;
        saldo+=ut.aGuaraniCompra(totalcreal, 2);
        totalcheque+=ut.aGuaraniCompra(totalcreal, 2);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en cheque peso
    private void calculaCpeso() {
        double valor = Double.parseDouble(cambNumero(txtDchequepeso.getText()));
        saldo-=ut.aGuaraniCompra(totalcpeso, 3);
        totalcheque-=ut.aGuaraniCompra(totalcpeso, 3);
        totalcpeso = valor;
        saldo+=ut.aGuaraniCompra(totalcpeso, 3);
        totalcheque+=ut.aGuaraniCompra(totalcpeso, 3);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en cheque euro
    private void calculaCeuro() {
        double valor = Double.parseDouble(cambNumero(txtDchequeeuro.getText()));
        saldo-=ut.aGuaraniCompra(totalceuro, 4);
        totalcheque-=ut.aGuaraniCompra(totalceuro, 4);
        totalceuro = valor;
        saldo+=ut.aGuaraniCompra(totalceuro, 4);
        totalcheque+=ut.aGuaraniCompra(totalceuro, 4);
        lbTotalcheque.setText(cambDecimal(totalcheque));
        calculaVuelto();
    }

    // calcula el total en tarjeta de credito guarani
    private void calculaTcguarani() {
        // Credit-card guaraní amount, delta-updated into saldo and totaltcredito.
        double valor = Double.parseDouble(cambNumero(txtDtcreguarani.getText()));
        saldo-=totaltcguarani;
        totaltcredito-=totaltcguarani;
        totaltcguarani = valor;
        saldo+=totaltcguarani;
        totaltcredito+=totaltcguarani;
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        calculaVuelto();
    }

    // calcula el total en tarjeta de credito dolar
    private void calculaTcdolar() {
        double valor = Double.parseDouble(cambNumero(txtDtcredolar.getText()));
        saldo-=ut.aGuaraniCompra(totaltcdolar, 1);
        totaltcredito-=ut.aGuaraniCompra(totaltcdolar, 1);
        totaltcdolar = valor;
        saldo+=ut.aGuaraniCompra(totaltcdolar, 1);
        totaltcredito+=ut.aGuaraniCompra(totaltcdolar, 1);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        calculaVuelto();
    }

    // calcula el total en tarjeta de credito real
    private void calculaTcreal() {
        double valor = Double.parseDouble(cambNumero(txtDtcrereal.getText()));
        saldo-=ut.aGuaraniCompra(totaltcreal, 2);
        totaltcredito-=ut.aGuaraniCompra(totaltcreal, 2);
        totaltcreal = valor;
        saldo+=ut.aGuaraniCompra(totaltcreal, 2);
        totaltcredito+=ut.aGuaraniCompra(totaltcreal, 2);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        calculaVuelto();
    }

    /**
     * Cash mirrors. Each per-currency field holds the amount in its own currency as last folded
     * in, and totalefectivo holds their sum in guaraní units. cargaPago copies the per-currency
     * values into the payment.
     */
    private double totalefectivo, totaleguarani, totaledolar, totalereal, totalepeso, totaleeuro;
    /**
     * Cheque mirrors, kept the same way. cargaPago lets the cheque amounts set moneda only when
     * totalcheque is positive.
     */
    private double totalcheque, totalcguarani, totalcdolar, totalcreal, totalcpeso, totalceuro;
 //credito
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    /**
     * Credit-card sum in guaraní units. cargaPago lets the card amounts set moneda only when it is
     * positive.
     */
    private double totaltcredito;
    /**
     * Sum of every entered amount across all forms, in guaraní units. Only the calcula methods
     * change it, always removing the old contribution before adding the new one, and ini resets it
     * to 0, so it equals the sum of the mirrors.
     */
    private double saldo;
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
    // End of variables declaration//GEN-END:variables


	private int tipmovi;//tipo de movimiento de base de datos

 //elementos necesarios   
    CotizacionVO cotizacion=DAOCotizacion.consultar();
	/**
	 * Built fresh in confirmaPago and filled by cargaPago. It is the record sent to DAOPagocompra,
	 * and its codigo is copied into each saved cheque.
	 */
	private PagocompraVO pago;//valor de pago
	/**
	 * Purchase number. It is stored in the payment and matched against each cheque's numoperacion
	 * in anulaCheques.
	 */
	private int compnum;//numero de compra
	/**
	 * Supplier code. It is stored in the payment's ProveedoresVO and, as text, in each cheque's
	 * codpersona.
	 */
	private int proveedor;//codigo de prove
    private double totaltcpeso;
    private double totaltceuro;
 //debito
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro;
//notas
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;
    /**
     * Debit-card sum in guaraní units, maintained like totalefectivo.
     */
    private double totaltdebito;
    /**
     * Credit-note sum in guaraní units, shown in lbTotalBoleta.
     */
    private double totalnota;

     /**
      * Peso credit-card amount, code 3, with the same delta update as the other currencies.
      */
     private void calculaTcpeso(){
        double valor=Double.parseDouble(cambNumero(txtDtcrepeso.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltcpeso,3);
        totaltcredito=totaltcredito-ut.aGuaraniCompra(totaltcpeso,3);
        totaltcpeso=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltcpeso,3);
        totaltcredito=totaltcredito+ut.aGuaraniCompra(totaltcpeso,3);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    /**
     * Euro credit-card amount, code 4.
     */
    private void calculaTceuro(){
        double valor=Double.parseDouble(cambNumero(txtDtcreeuro.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltceuro,4);
        totaltcredito=totaltcredito-ut.aGuaraniCompra(totaltceuro,4);
        totaltceuro=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltceuro,4);
        totaltcredito=totaltcredito+ut.aGuaraniCompra(totaltceuro,4);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        this.calculaVuelto();

    }

    /**
     * Same t and i contract as habilitaEfectivo, extended to the card number and combo. The reset
     * writes 0 into the number, so confirmaPago rejects the form if it is ticked again without a
     * new 16-digit number being typed.
     */
    private void habilitaTcredito(boolean t,int i){
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        // The number field and the combo are enabled together with the amounts, so they can be
        // edited only while the form is ticked.
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if(i==1){
            cbTcredito.setSelected(t);
            txtNumtcredito.setText("0");
            // Index 0 is selected only when the combo has at least one item.
            if (cmbTcredito.getItemCount() > 0) cmbTcredito.setSelectedIndex(0);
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
     * Debit-card guaraní amount, folded into saldo and totaltdebito.
     */
    private void calculaTdguarani(){
        double valor=Double.parseDouble(cambNumero(txtDtdebguarani.getText()));
        saldo=saldo-totaltdguarani;
        totaltdebito=totaltdebito-totaltdguarani;
        totaltdguarani=valor;
        saldo=saldo+totaltdguarani;
        totaltdebito=totaltdebito+totaltdguarani;
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTddolar(){
        double valor=Double.parseDouble(cambNumero(txtDtdebdolar.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltddolar,1);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltddolar,1);
        totaltddolar=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltddolar,1);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltddolar,1);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdreal(){
        double valor=Double.parseDouble(cambNumero(txtDtdebreal.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltdreal,2);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltdreal,2);
        totaltdreal=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltdreal,2);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltdreal,2);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

     private void calculaTdpeso(){
        double valor=Double.parseDouble(cambNumero(txtDtdebpeso.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltdpeso,3);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltdpeso,3);
        totaltdpeso=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltdpeso,3);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltdpeso,3);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdeuro(){
        double valor=Double.parseDouble(cambNumero(txtDtdebeuro.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltdeuro,4);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltdeuro,4);
        totaltdeuro=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltdeuro,4);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltdeuro,4);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Debit-card version of habilitaTcredito, with the same contract.
     */
    private void habilitaTdebito(boolean t,int i){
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
            if (cmbTdebito.getItemCount() > 0) cmbTdebito.setSelectedIndex(0);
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
     * Credit-note guaraní amount, folded into saldo and totalnota; lbTotalBoleta shows the note
     * total.
     */
    private void calculaNguarani(){
        double valor=Double.parseDouble(cambNumero(txtDnotaguarani.getText()));
        saldo=saldo-totalnguarani;
        totalnota=totalnota-totalnguarani;
        totalnguarani=valor;
        saldo=saldo+totalnguarani;
        totalnota=totalnota+totalnguarani;
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    private void calculaNdolar(){
        double valor=Double.parseDouble(cambNumero(txtDnotadolar.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalndolar,1);
        totalnota=totalnota-ut.aGuaraniCompra(totalndolar,1);
        totalndolar=valor;
        saldo=saldo+ut.aGuaraniCompra(totalndolar,1);
        totalnota=totalnota+ut.aGuaraniCompra(totalndolar,1);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    private void calculaNreal(){
        double valor=Double.parseDouble(cambNumero(txtDnotareal.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalnreal,2);
        totalnota=totalnota-ut.aGuaraniCompra(totalnreal,2);
        totalnreal=valor;
        saldo=saldo+ut.aGuaraniCompra(totalnreal,2);
        totalnota=totalnota+ut.aGuaraniCompra(totalnreal,2);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

     private void calculaNpeso(){
        double valor=Double.parseDouble(cambNumero(txtDnotapeso.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalnpeso,3);
        totalnota=totalnota-ut.aGuaraniCompra(totalnpeso,3);
        totalnpeso=valor;
        saldo=saldo+ut.aGuaraniCompra(totalnpeso,3);
        totalnota=totalnota+ut.aGuaraniCompra(totalnpeso,3);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    private void calculaNeuro(){
        double valor=Double.parseDouble(cambNumero(txtDnotaeuro.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalneuro,4);
        totalnota=totalnota-ut.aGuaraniCompra(totalneuro,4);
        totalneuro=valor;
        saldo=saldo+ut.aGuaraniCompra(totalneuro,4);
        totalnota=totalnota+ut.aGuaraniCompra(totalneuro,4);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    /**
     * Credit-note version of habilitaEfectivo, with the same t and i contract.
     */
    private void habilitaNota(boolean t,int i){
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
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }

    }

    /**
     * Applies one t and i to all five forms. With i = 1 every contribution leaves saldo, so saldo
     * returns to 0 as long as the mirrors summed to it.
     */
    private void habilitaPago(boolean t,int i){
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
    }

    /**
     * REGISTRO (1) or MODIFICA (2). It decides between insert and update in confirmaPago and picks
     * the tipmovi text in cargaPago.
     */
    public void setTipmovi(int tipmovi) {
        this.tipmovi = tipmovi;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setCompnum(int compnum) {
        this.compnum = compnum;
    }

    public void setProveedor(int proveedor) {
        this.proveedor = proveedor;
    }

    /**
     * Copies the dialog state into pago, which confirmaPago must have created first. The payment
     * total is stored in all five currencies, the amounts per form and currency come from the
     * mirrors, and the rates come from cotizacion, loaded when the dialog was created.
     */
    private void cargaPago(){
        //relleno datos para realizar el pago
        //pagocompra
        if(rbContado.isSelected()){
            // rbContado starts selected in a ButtonGroup and nothing here clears the group, so one
            // of the three branches always applies.
            tipocompra=1;
        }else if(rbCredito.isSelected()){
            tipocompra=2;
        }else if(rbCreditoEntrega.isSelected()){
            tipocompra=3;
        }
        //total forma de pago
        pago.setCaja(ut.nombrePC());
        // The payment keeps the machine name from ut.nombrePC as its caja, and the purchase number
        // given to setCompnum.
        pago.setNrocompra(compnum);
        // The new code is one above the highest code DAOPagocompra reports. It is reused as the
        // numoperacion of every saved cheque.
        pago.setCodigo(DAOPagocompra.ulttimoCodigo()+1);
        pago.setTipcompra(tipocompra);
        // The payment date is the text of the read-only current-date field, in dd/MM/yyyy.
        pago.setFecha(ftxtFechaactual.getText());
        Calendar cal=Calendar.getInstance();
        // The parts are not zero-padded, so 09:05:03 is stored as 9:5:3.
        pago.setHora(cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+cal.get(Calendar.SECOND));
        pago.setUsuario(usuario);
        // A tipmovi other than REGISTRO or MODIFICA leaves the tipmovi text unset.
        if(tipmovi==this.REGISTRO){
            pago.setTipmovi("REGISTRO DE COMPRA");
        }else if(tipmovi==this.MODIFICA){
            pago.setTipmovi("MODIFICACION DE COMPRA");
        }
        // Total stored in guaraní units and converted with codes 1 to 4 for the other four
        // currencies.
        pago.setTotalgs(total);
        pago.setTotald(ut.aCambioCompra(total, 1));
        pago.setTotalr(ut.aCambioCompra(total, 2));
        pago.setTotalp(ut.aCambioCompra(total, 3));
        pago.setTotale(ut.aCambioCompra(total, 4));
        // A new ProveedoresVO that carries only the supplier code.
        pago.setProveedor(new ProveedoresVO());
        pago.getProveedor().setCodigo(proveedor);
        //total recibido
        if(saldo>total){
            // The amount received is capped at total. With total 100.000 and saldo 120.000,
            // montoreci is 100.000 and the 20.000 surplus goes into vuelto below.
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambioCompra(total, 1));
            pago.setMontorecir(ut.aCambioCompra(total, 2));
            pago.setMontorecip(ut.aCambioCompra(total, 3));
            pago.setMontorecie(ut.aCambioCompra(total, 4));
        }else{
            // Not over total: the guaraní saldo is stored as is, and the other currencies are
            // parsed back from the saldo labels, so they carry the two-decimal rounding of
            // cambDecimal.
            pago.setMontoreci(saldo);
            pago.setMontorecid(Double.parseDouble(cambNumero(lbSaldodolar.getText())));
            pago.setMontorecir(Double.parseDouble(cambNumero(lbSaldoreal.getText())));
            pago.setMontorecip(Double.parseDouble(cambNumero(lbSaldopeso.getText())));
            pago.setMontorecie(Double.parseDouble(cambNumero(lbSaldoeuro.getText())));
        }
        // Only credit with a down payment records a missing amount. If saldo is not below total,
        // only a message is shown and montofalt keeps the value a new PagocompraVO starts with.
        if(tipocompra==3){
            if(total>saldo){
                pago.setMontofalt(total-saldo);
            }else{
                JOptionPane.showMessageDialog(null,"error de concordancia en procedimientos, saldo excede al total");
            }
        }else{
            // Cash and credit sales record no missing amount.
            pago.setMontofalt(0);
        }
        if(saldo>total)pago.setVuelto(saldo-total);else{pago.setVuelto(0);}
        // This 0 never survives. The cash test below always sets 1 to 5, and each later form with
        // a positive total overwrites it, so the last form with an amount, in the order cheque,
        // credit card, debit card, note, decides.
        pago.setMoneda(0);
        // The rates are those loaded into cotizacion when the dialog was created, however long it
        // stays open.
        pago.setDolar(cotizacion.getDolarcompra());
        pago.setReal(cotizacion.getRealcompra());
        pago.setPeso(cotizacion.getPesocompra());
        pago.setEuro(cotizacion.getEurocompra());
        // The form flags follow the checkboxes, not the amounts, so a ticked form holding 0,00 is
        // still flagged.
        if(cbEfectivo.isSelected()){
            pago.setEfectivo(1);
        }else{
            pago.setEfectivo(0);
        }
        // Per-currency cash amounts as typed, each in its own currency.
        pago.setToteguarani(totaleguarani);
        pago.setTotedolar(totaledolar);
        pago.setTotereal(totalereal);
        pago.setTotepeso(totalepeso);
        pago.setToteeuro(totaleeuro);
        // moneda goes to 1 to 4 for the first currency with a positive amount in this payment
        // form, or 5 if there is none. Each later payment form with an amount runs the same check
        // and sets moneda again.
        if(pago.getToteguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTotedolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTotereal()>0){
            pago.setMoneda(3);
        }else if(pago.getTotepeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        // The cheque flag follows cbCheque. confirmaPago saves the cheque list only when this flag
        // is 1.
        if(cbCheque.isSelected()){
            pago.setCheque(1);
        }else{
            pago.setCheque(0);
        }
        pago.setTotcguarani(totalcguarani);
        pago.setTotcdolar(totalcdolar);
        pago.setTotcreal(totalcreal);
        pago.setTotcpeso(totalcpeso);
        pago.setTotceuro(totalceuro);
        if(totalcheque>0){
        if(pago.getTotcguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTotcdolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTotcreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTotcpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        }
        // Card type and number are recorded only when the credit card form is ticked.
        if(cbTcredito.isSelected()){
            pago.setTcredito(1);
            // The selected entry has the shape built in cargaCombos, code - description. Splitting
            // on " - " and parsing the first piece recovers the card type code, so an entry 3 -
            // ORO yields 3. With an empty combo the selected index is -1 and getItemAt returns
            // null, so split throws and confirmaPago's catch reports the error.
            String tcre=(String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
            String temp[]=new String[2];
            temp=tcre.split(" - ");
            // A first piece that is not an integer makes parseInt throw, and confirmaPago's catch
            // reports it.
            pago.setTiptcredito(Integer.parseInt(temp[0]));
            pago.setNumtcredito(txtNumtcredito.getText());
        }else{
            // Without a card the type is 0 and the number is "0", matching what the reset writes
            // into the field.
            pago.setTcredito(0);
            pago.setTiptcredito(0);
            pago.setNumtcredito("0");
        }
        pago.setTottcguarani(totaltcguarani);
        pago.setTottcdolar(totaltcdolar);
        pago.setTottcreal(totaltcreal);
        pago.setTottcpeso(totaltcpeso);
        pago.setTottceuro(totaltceuro);
        if(totaltcredito>0){
        if(pago.getTottcguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTottcdolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTottcreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTottcpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        }
        if(cbTdebito.isSelected()){
            pago.setTdebito(1);
            String tde=(String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
            String temp[]=new String[2];
            temp=tde.split(" - ");
            pago.setTiptdebito(Integer.parseInt(temp[0]));
            pago.setNumtdebito(txtNumtdebito.getText());
        }else{
            pago.setTdebito(0);
            pago.setTiptdebito(0);
            pago.setNumtdebito("0");
        }
        pago.setTottdguarani(this.totaltdguarani);
        pago.setTottddolar(this.totaltddolar);
        pago.setTottdreal(this.totaltdreal);
        pago.setTottdpeso(this.totaltdpeso);
        pago.setTottdeuro(this.totaltdeuro);
        if(totaltdebito>0){
        if(pago.getTottdguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTottddolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTottdreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTottdpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        }
        if(cbNota.isSelected()){
            pago.setNota(1);
        }else{
            pago.setNota(0);
        }
        pago.setTotnguarani(totalnguarani);
        pago.setTotndolar(totalndolar);
        pago.setTotnreal(totalnreal);
        pago.setTotnpeso(totalnpeso);
        pago.setTotneuro(totalneuro);
        if(totalnota>0){
        if(pago.getTotnguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTotndolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTotnreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTotnpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        }
        // Saved rows start with borrado 0.
        pago.setBorrado(0);
        // The change handed back per currency comes from the returned-cash fields, not from the
        // computed change.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The deposit comes from the configuration loaded into conf when the dialog was created.
        pago.setPag_deposito(conf.getPc_deposito());
    }

    /**
     * Entered total in guaraní units; it exceeds total when change is owed.
     */
    public double getSaldo(){
        return saldo;
    }
	/**
	 * Set by setOperacion. ini reads it to restrict the radio buttons: 1 leaves only cash sale
	 * enabled, and 2 disables cash sale.
	 */
	private int operacion;//que tipo de operacion
	
	/**
	 * Shortcut dispatcher called by nearly every key handler. F2, F3, F4, F6 and F7 open tabs 1 to
	 * 5 and click that form's checkbox, so pressing the same key twice unticks and resets the
	 * form. F9 opens the change tab only while saldo exceeds total. F5, F8 and F11 always save,
	 * cancel or leave.
	 */
	private void botonGen(KeyEvent e1) {
        // The payment shortcuts and F9 are off during a credit sale, when the tab pane sits
        // disabled on the blank tab.
        if (!rbCredito.isSelected()) {
            if (e1.getKeyCode() == KeyEvent.VK_F2) {
                tpFormaPago.setSelectedIndex(1);
                cbEfectivo.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F3) {
                tpFormaPago.setSelectedIndex(2);
                cbCheque.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F4) {
                tpFormaPago.setSelectedIndex(3);
                cbTcredito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F6) {
                tpFormaPago.setSelectedIndex(4);
                cbTdebito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F7) {
                tpFormaPago.setSelectedIndex(5);
                cbNota.doClick();
            }
            if (total < saldo) {
                if (e1.getKeyCode() == KeyEvent.VK_F9) {
                    tpFormaPago.setSelectedIndex(6);
                }
            }
        }
        if (e1.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (e1.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        // F11 calls salir directly instead of clicking btnSalir; both paths end in the same
        // method.
        if (e1.getKeyCode() == KeyEvent.VK_F11) {
            salir();
        }
    }

    /**
     * Key filter for amounts. Digits, the decimal comma, backspace and delete pass; anything else
     * beeps and is consumed, so it never reaches the field.
     */
    private void soloNumeros(KeyEvent e) {
        char c = e.getKeyChar();
        // The comma is the only decimal sign allowed, matching cambNumero, which treats '.' as a
        // grouping mark.
        if ((c != ',') && !Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) & (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Digits-only variant for card numbers; the comma is rejected too.
     */
    private void soloNumerosn(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) & (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }
    
    
    public void setOperacion(int operacion) {
    	this.operacion = operacion;
    }
    
    
    /**
     * Runs when the window opens and after cancelar. It shows total in five currencies, resets
     * saldo to 0, opens the cash tab with tabs 0 and 6 disabled, draws the missing amounts and
     * locks radio buttons according to operacion. It does not touch the per-form mirrors, so both
     * callers reach it with every form already reset.
     */
    private void ini(){
    	// Shows total in guaraní and, through ut.aCambioCompra codes 1 to 4, in the other four
    	// currencies.
    	lbTotalguarani.setText(cambDecimal(total));
    	lbTotaldolar.setText(cambDecimal(ut.aCambioCompra(total,1)));
    	lbTotalreal.setText(cambDecimal(ut.aCambioCompra(total,2)));
    	lbTotalpeso.setText(cambDecimal(ut.aCambioCompra(total,3)));
    	lbTotaleuro.setText(cambDecimal(ut.aCambioCompra(total,4)));
    	// Only saldo is reset, not its parts. That is consistent because the constructor and
    	// cancelar both reset every form before ini runs.
    	saldo = 0;
    	lbSaldoguarani.setText(cambDecimal(saldo));
    	tpFormaPago.setSelectedIndex(1);
    	tpFormaPago.setEnabledAt(0, false);  
    	tpFormaPago.setEnabledAt(6, false);
    	// With saldo at 0, the missing figures equal the whole total in every currency.
    	calculaFaltante();
    	// Any other operacion value leaves all three radio buttons enabled.
    	if (operacion == 1){
        	rbCredito.setEnabled(false);
        	rbCreditoEntrega.setEnabled(false);
    	}else
            if (operacion == 2){        	
            	// Disabling does not deselect it, so cash sale stays the selection until a credit
            	// button is clicked.
            	rbContado.setEnabled(false);
            	rbCredito.requestFocus();
            }
    }
    
	/**
	 * Required by InterfaceCompra and empty here. confirmaPago calls confirmaCompra on the owner,
	 * not on this dialog.
	 */
	@Override
	public void confirmaCompra() {
		
	}
	
/**
 * Saving path behind btnAceptar. Once the user confirms, only the check for the selected purchase
 * type can set dok, and the card checks can then clear it. If dok is true, the payment is stored,
 * cheques and their accounts are written, the owner is told and the dialog closes. Otherwise the
 * dialog stays open after the messages.
 */
private void confirmaPago(){
    	
    	// Nothing is validated or saved unless the user answers OK.
    	DialogoAviso d=new DialogoAviso(this,true,"Desea Confirmar compra?");
    	d.show();
    	if(d.getReturnStatus()==DialogoAviso.RET_OK){
    		
    		// Strict parsing rejects impossible dates, such as day 31 in a thirty-day month,
    		// instead of rolling them over into the next month.
    		DateFormat df=new SimpleDateFormat("dd/MM/yyyy");
    		df.setLenient(false);
    		// dok starts false. Only one of the three type checks can set it, since only one radio
    		// button is selected.
    		boolean dok = false;
    		// si es contado debe ingresar el total
    		if (rbContado.isSelected()){
    			// A cash sale must be fully covered. Overpaying is allowed, and the surplus
    			// becomes change.
    			if (saldo >= total){
    				dok = true;
    			}else{
    				JOptionPane.showMessageDialog(this, "Favor introducir valor total de Compra Contado");
    			}
    		}
    		// si es credito normal, debe ingresar la fecha de vencimiento
    		if (rbCredito.isSelected()){
    			// A credit sale needs only a valid future due date; no amount is required, and
    			// payment entry is locked anyway.
    			try{
    				Date date1 = df.parse(ftxtFechaVencimiento.getText());
    				// Same date rule as fechaOk: the parsed midnight must lie after the creation
    				// instant, so tomorrow is the earliest due date accepted.
    				if(date1.compareTo(date)>0){
    					dok = true;
    				}else{
    					JOptionPane.showMessageDialog(this, "Favor introducir fecha de vencimietno posterior a la actual");
        				ftxtFechaVencimiento.requestFocus();  					
    				}
    			}catch(Exception e){
    				// A parse failure lands here, including a field still holding the mask's blank
    				// slots.
    				JOptionPane.showMessageDialog(this, "FECHA INTRODUCIDA INCORRECTA");
    				ftxtFechaVencimiento.requestFocus();
    			}    
    		}
    		// si es credito con entrega, debe ingresar la fecha de vencimeinto y la entrega
    		if (rbCreditoEntrega.isSelected()){
    			// Credit with a down payment needs some amount entered plus a valid future due
    			// date. saldo at or above total is not rejected here.
    			if (saldo > 0){
        			try{
        				Date date1 = df.parse(ftxtFechaVencimiento.getText());
        				if(date1.compareTo(date)>0){
        					dok = true;
        				}else{
        					JOptionPane.showMessageDialog(this, "Favor introducir fecha de vencimietno posterior a la actual");
            				ftxtFechaVencimiento.requestFocus();  					
        				}
        			}catch(Exception e){
        				JOptionPane.showMessageDialog(this, "FECHA INTRODUCIDA INCORRECTA");
        				ftxtFechaVencimiento.requestFocus();
        			}    			
    			}else{
    				// A saldo of 0 or less means no down payment was entered.
    				JOptionPane.showMessageDialog(this, "Favor introducir entrega de Compra con Entrega");
    			}
    		}
    		// The card check runs only after the payment-type checks passed, so a valid
    		// 16-digit card number cannot set dok true when an earlier check failed.
    		if (dok && cbTcredito.isSelected()){
    			if ((!txtNumtcredito.getText().equals(""))&&
    				(txtNumtcredito.getText().length() == 16)){
    				dok = true;
    			}else{
    				JOptionPane.showMessageDialog(null, "Numero de Targeta de Crédito no es correcta");
    				dok = false;
    			}
    		}
    		// The debit card check runs last and only when the earlier checks passed, so it can
    		// only keep or clear dok.
    		if (dok && cbTdebito.isSelected()){
    			if ((!txtNumtdebito.getText().equals(""))&&
    				(txtNumtdebito.getText().length() == 16)){
    				dok = true;
    			}else{
    				JOptionPane.showMessageDialog(null, "Numero de Targeta de Débito no correcta");
    				dok = false;    				
    			}
    		}
    		// graba en pago de la firma y el cheque en caso de existir
    		if (dok){
            	// Everything from here to dispose runs in one try, so a failure midway skips the
            	// rest, including the owner callback and dispose.
            	try{
            		// Saved even for a cash sale, in which case it holds the field's current text.
            		fechavencimiento = ftxtFechaVencimiento.getText();
            		// guarda en la base los datos del pago 
            		pago = new PagocompraVO();
            		// pago must exist before cargaPago runs, since cargaPago only fills it.
            		cargaPago();
            		
            		if(tipmovi==REGISTRO){
            			DAOPagocompra.altaPago(pago);
            		}else if(tipmovi==MODIFICA){
            			// For an update, the purchase's earlier cheques are removed and their
            			// account effects reversed before the current list is saved below.
            			DAOPagocompra.modificacionPago(pago);
            			//remueve los cheques de la compra anterior
            			anulaCheques();
            		}
            		
            		// guarda el cheque en la base de datos
            		if (cheques!=null && pago.getCheque() == 1){
            			// Cheques are saved only when the list exists and the payment carries
            			// cheque flag 1, that is, when cbCheque was ticked as cargaPago ran.
            			for (int i = 0; i < cheques.size(); i++) {
            				ChequeVO cheque = cheques.get(i);
            				// Each cheque is tied to the new payment code and to the supplier
            				// before DAOChequeemi receives it.
            				cheque.setNumoperacion(pago.getCodigo());
            				// codpersona holds the supplier code as text.
            				cheque.setCodpersona(String.valueOf(proveedor));
            				// After the cheque is handed over, the account balance is adjusted
            				// only for cheques with tipo 1 and tipoplazo 1.
            				DAOChequeemi.abmCheque(cheque);
            				
            				//actualizar los cheques anticipados
    	        			if (cheque.getTipo()==1 && cheque.getTipoplazo()==1){
    	        				//busca y recalcula el nuevo saldo del girado en cuenta
    	        				List<CuentaVO> lista=DAOCuenta.buscar(cheque.getCuenta());
    	        				// When buscar returns several accounts, the last one is used. With
    	        				// none, cuentacal stays null and the resulting exception ends in
    	        				// the catch below, after the payment was already stored.
    	        				CuentaVO cuentacal=null;
    	        				for (int c = 0; c < lista.size(); c++) {
    	        					cuentacal = lista.get(c);
    	        				}
    	        				CuentaVO cuentas= new CuentaVO();
    	        				cuentas.setNumcuenta(cheque.getCuenta().getNumcuenta());
    	        				// Enough funds: the cheque amount comes off fondo, and the result
    	        				// is stored in all five currencies. With fondo 500.000 and a
    	        				// cheque of 200.000, the new fondo is 300.000.
    	        				if (cuentacal.getFondo()>cheque.getMonto()) {									
    	        					double m=cuentacal.getFondo()-cheque.getMonto();
    	        					cuentas.setFondo(m);
    	        					cuentas.setFondod(ut.aCambioCompra(m,1));
    	        					cuentas.setFondor(ut.aCambioCompra(m,2));
    	        					cuentas.setFondop(ut.aCambioCompra(m,3));
    	        					cuentas.setFondoe(ut.aCambioCompra(m,4));
    	        				}
    	        				else{
    	        					// Not enough funds: fondo goes to 0, and the sobregiro carried
    	        					// on the cheque's own account object is added to the stored
    	        					// one.
    	        					cuentas.setFondo( 0);
    	        					cuentas.setFondod(0);
    	        					cuentas.setFondor(0);
    	        					cuentas.setFondop(0);
    	        					cuentas.setFondoe(0);
    	        					// With a stored sobregiro of 100.000 and 40.000 on the
    	        					// cheque's account object, the new sobregiro is 140.000,
    	        					// written in all five currencies.
    	        					double g=cuentacal.getSobregiro()+cheque.getCuenta().getSobregiro();
    	        					cuentas.setSobregiro(g);
    	        					cuentas.setSobregirod(ut.aCambioCompra(g,1));
    	        					cuentas.setSobregiror(ut.aCambioCompra(g,2));
    	        					cuentas.setSobregirop(ut.aCambioCompra(g,3));
    	        					cuentas.setSobregiroe(ut.aCambioCompra(g,4));
    	        				}
    	        				// Only numcuenta and the fondo fields, plus sobregiro in the
    	        				// second branch, are set on cuentas when modificaGiro receives it.
    	        				DAOCuenta.modificaGiro(cuentas);
    	        			}

            			}
            		}
            		
            		// The owner is notified only when it implements InterfaceCompra. The call
            		// happens before dispose, while this dialog's getters already hold the saved
            		// values.
            		if (getOwner() instanceof InterfaceCompra) ((InterfaceCompra)getOwner()).confirmaCompra();
            		// Disposing ends the modal display and returns control to the owner.
            		dispose();
            	}
            	catch(Exception e){
            		// Any failure while saving lands here. The dialog stays open, and steps that
            		// already ran are not undone.
            		JOptionPane.showMessageDialog(this, "Error al definir tipo compra!!");
            		e.printStackTrace();
            	}
    		}
    	}
    }




/**
 * Receives the cheque list for this payment. A list ticks cbCheque and adds each cheque's monto
 * into the D field for its moneda (1 guaraní, 2 dollar, 3 real, 4 peso, 5 euro). null unticks the
 * box and resets the cheque form. setSelected fires no action, so the cheque dialog is not
 * reopened.
 */
@Override
public void habilitaCheque(List<ChequeVO> cheque) {
    // A non-null list replaces any earlier one; an empty list ticks cbCheque but adds nothing.
    if (cheque != null) {
        cheques = cheque;
        cbCheque.setSelected(true);
    } else {
        cheques = null;
        cbCheque.setSelected(false);
    }
    // The checkbox was set from the argument just above, so this test matches cheque != null.
    if (cbCheque.isSelected()) {
        //calcula el total de cheque por moneda
        for (int i = 0; i < cheques.size(); i++) {
            ChequeVO cheque1 = cheques.get(i);
            //guaranies
            if (cheque1.getMoneda() == 1) {
                // Amounts are added to whatever the field already holds. Two guaraní cheques of
                // 100.000 and 50.000 on a field showing 0,00 leave 150.000,00.
                txtDchequeguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeguarani.getText())) 
                            + cheque1.getMonto()));
            }
            //dolar
            if (cheque1.getMoneda() == 2) {
                txtDchequedolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequedolar.getText())) 
                            + cheque1.getMonto()));
            }
            //real
            if (cheque1.getMoneda() == 3) {
                txtDchequereal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequereal.getText())) 
                            + cheque1.getMonto()));
            }
            //peso
            if (cheque1.getMoneda() == 4) {
                txtDchequepeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequepeso.getText()))
                            + cheque1.getMonto()));
            }
            //euro
            if (cheque1.getMoneda() == 5) {
                txtDchequeeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDchequeeuro.getText()))
                            + cheque1.getMonto()));
            }
        }
        // i = 0 disables the fields without touching their values, so cheque amounts can change
        // only through the cheque list.
        habilitaCheque(false, 0);
        //calcula el totalizador
        calculaCguarani();
        // These calls fold the new field values into saldo with the usual delta update. Without
        // them the fields would show amounts that saldo does not count.
        calculaCdolar();
        calculaCreal();
        calculaCpeso();
        calculaCeuro();
       
    } else {//sin cheques
        // Without a list, the cheque form is reset and its amounts are taken out of saldo.
        habilitaCheque(false, 1);
    }
}

/**
 * Fills both card combos from the same DAOTargeta list, in list order. habilitaTcredito and
 * habilitaTdebito select index 0 only when entries exist.
 */
private void cargaCombos() {
    List<TargetaVO> lista = DAOTargeta.listaTargeta();
    for (int i = 0; i < lista.size(); i++) {
        TargetaVO targeta = lista.get(i);
        // The " - " separator is what cargaPago splits on to recover the numeric code.
        cmbTcredito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        cmbTdebito.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        
    }
    
}

/**
 * Undoes the cheques of an earlier save of this purchase. For every stored cheque whose
 * numoperacion equals compnum, a tipo 1 cheque gives its amount back to its account, and then the
 * cheque rows for compnum are removed.
 */
private void anulaCheques(){
	 // Every stored cheque is listed and filtered here by numoperacion.
	 List<ChequeVO> lista = DAOChequeemi.listaCheque();
     for(int i=0;i<lista.size();i++){
         ChequeVO cheq = lista.get(i);
         if (cheq.getNumoperacion()==compnum){
        	//restituye el fondo de la cuenta si el cheque es de tipo 1
        	List<CuentaVO> listacuen=DAOCuenta.buscar(cheq.getCuenta());
        	// As in confirmaPago, the last account returned by buscar is used; with none, cuencal
        	// stays null.
        	CuentaVO cuencal=null;
        	for (int c = 0; c < listacuen.size(); c++) {
        		cuencal = listacuen.get(c);
        	}
        	// Only tipo 1 cheques touch the account; other cheques are just removed.
        	if (cheq.getTipo()==1){
        		CuentaVO cuenac=new CuentaVO();
        		cuenac.setNumcuenta(cheq.getCuenta().getNumcuenta());
        		// The restored fondo is the stored fondo plus the cheque amount minus the
        		// sobregiro on the cheque's account object, and that sobregiro is taken off the
        		// stored one. With fondo 100.000, monto 300.000 and cheque sobregiro 50.000, fondo
        		// becomes 350.000 and sobregiro drops by 50.000. The same figures are written in
        		// the four other currencies.
        		cuenac.setFondo(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()));
        		cuenac.setFondod(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),1));
        		cuenac.setFondor(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),2));
        		cuenac.setFondop(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),3));
        		cuenac.setFondoe(ut.aCambioCompra(cuencal.getFondo()+(cheq.getMonto()-cheq.getCuenta().getSobregiro()),4));
        		cuenac.setSobregiro(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro());
        		cuenac.setSobregirod(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),1));
        		cuenac.setSobregiror(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),2));
        		cuenac.setSobregirop(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),3));
        		cuenac.setSobregiroe(ut.aCambioCompra(cuencal.getSobregiro()-cheq.getCuenta().getSobregiro(),4));
        		DAOCuenta.modificaGiro(cuenac);
        	}
        	// borrarCheque receives compnum rather than the individual cheque, and it is called
        	// once for each matching cheque.
        	DAOChequeemi.borrarCheque(compnum);
         }
     }
}

/**
 * Required by InterfaceSeguridad and empty here; this dialog gets its user through setUsuario
 * instead.
 */
@Override
public void Login(int usuario, boolean login,UsuarioVO usua) {
	
}

/**
 * Relabels every currency caption from conf.getPc_moneda(). The configured currency goes to the
 * first slot and guaraní takes that currency's usual slot, so 2 gives REAL, DOLAR, GUARANI, PESO,
 * EURO. Only captions change; field order and conversion codes stay the same. A value outside 0 to
 * 4 leaves all captions empty.
 */
private void cmbMoneda(){
	try{
		String moneda1 = ""; 
		String moneda2 = ""; 
		String moneda3 = ""; 
		String moneda4 = ""; 
		String moneda5 = ""; 
		
		// The five tests are independent, and each value sets all five captions.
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
		lbChequeMoneda1.setText(moneda1);
		lbChequeMoneda2.setText(moneda2);
		lbChequeMoneda3.setText(moneda3);
		lbChequeMoneda4.setText(moneda4);
		lbChequeMoneda5.setText(moneda5);
		
		lbEfectivoMoneda1.setText(moneda1);
		lbEfectivoMoneda2.setText(moneda2);
		lbEfectivoMoneda3.setText(moneda3);
		lbEfectivoMoneda4.setText(moneda4);
		lbEfectivoMoneda5.setText(moneda5);
		
		// Total captions get a TOTAL prefix, so under setting 0 slot 1 reads TOTAL GUARANI.
		lbIngresadoMoneda1.setText("TOTAL " + moneda1);
		lbIngresadoMoneda2.setText("TOTAL " + moneda2);
		lbIngresadoMoneda3.setText("TOTAL " + moneda3);
		lbIngresadoMoneda4.setText("TOTAL " + moneda4);
		lbIngresadoMoneda5.setText("TOTAL " + moneda5);
		
		lbNcreditoMoneda1.setText(moneda1);
		lbNcreditoMoneda2.setText(moneda2);
		lbNcreditoMoneda3.setText(moneda3);
		lbNcreditoMoneda4.setText(moneda4);
		lbNcreditoMoneda5.setText(moneda5);
		
		lbTcreditoMoneda1.setText(moneda1);
		lbTcreditoMoneda2.setText(moneda2);
		lbTcreditoMoneda3.setText(moneda3);
		lbTcreditoMoneda4.setText(moneda4);
		lbTcreditoMoneda5.setText(moneda5);
		
		lbTdebitoMoneda1.setText(moneda1);
		lbTdebitoMoneda2.setText(moneda2);
		lbTdebitoMoneda3.setText(moneda3);
		lbTdebitoMoneda4.setText(moneda4);
		lbTdebitoMoneda5.setText(moneda5);
		
		lbTotalMoneda1.setText("TOTAL " + moneda1);
		lbTotalMoneda2.setText("TOTAL " + moneda2);
		lbTotalMoneda3.setText("TOTAL " + moneda3);
		lbTotalMoneda4.setText("TOTAL " + moneda4);
		lbTotalMoneda5.setText("TOTAL " + moneda5);
		
		lbVueltoMoneda1.setText(moneda1);
		lbVueltoMoneda2.setText(moneda2);
		lbVueltoMoneda3.setText(moneda3);
		lbVueltoMoneda4.setText(moneda4);
		lbVueltoMoneda5.setText(moneda5); 

	}catch(Exception e){
		// Any exception is shown and printed, and captions already set stay as they are.
		JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
		e.printStackTrace();
	}
}

}
