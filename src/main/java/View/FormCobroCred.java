/*
 * Builds a form in which one action fills the next: buscaCliente2 fills the credit table and
 * selects its first row, and that selection runs cuotas. cuotas rebuilds three pieces of shared
 * state together: pendientes, moras (index-matched to pendientes) and deuda. Cobrar reads those,
 * so they always belong to the credit currently selected. Login supplies the user number that goes
 * on the receipt, the cash entry and the ticket. The interest rate and the station configuration
 * are read once, when the form is built. After a successful collection, the form reloads the same
 * client to show the new balances.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODet_recibo;
import Controler.DAOIngresoEgreso;
import Controler.DAOInteres;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.Det_reciboVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Collects a client's credit instalments: buscaCliente2 (or the cedula typed) lists the client's
 * open credits, and the credit chosen its unpaid instalments with the days overdue and the late
 * interest (interes.int_mora % a day on what is owed). Cobrar takes the amount received and pays
 * the instalments in order, late interest first: it records the receipt (pagoventa, operation 4,
 * 12 for an insurance credit, with the interest paid), one det_recibo per instalment touched,
 * what each instalment and the credit have received, the client's debt and the cash into the box
 * (ingresoegreso "CUOTA"); the receipt prints when the station prints sales at once.
 */
public class FormCobroCred extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Column names are set after initComponents because both tables are already bound to these
     * models. Cobrar starts disabled because cliente is still null.
     */
    public FormCobroCred(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modeloCred.setColumnIdentifiers(new String[]{"CREDITO", "VENTA", "FECHA", "CUOTAS", "SALDO"});
        modeloCuo.setColumnIdentifiers(new String[]{"CUOTA", "VENCIMIENTO", "MONTO", "ENTREGADO", "DIAS ATRASO", "MORA", "A PAGAR"});
        habilitarDesabilitarBotones();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the login flag and UsuarioVO are not stored.
        this.usuario = usuario;
    }

    /**
     * Loads the client with that cedula and his open credits.
     */
    public void buscaCliente2(String cedula) {
        txtCedula.setText(cedula == null ? "" : cedula.trim());
        // Both tables are emptied first, so a cedula that is not found leaves nothing from the
        // previous client on screen.
        modeloCred.setRowCount(0);
        modeloCuo.setRowCount(0);
        cliente = DAOCliente.buscarClienteCI(txtCedula.getText());
        // A codigo of 0 or less is treated as not found. Setting cliente to null makes
        // habilitarDesabilitarBotones disable Cobrar.
        if (cliente == null || cliente.getCodigo() <= 0) {
            cliente = null;
            lbNombre.setText("CLIENTE NO ENCONTRADO");
            return;
        }
        lbNombre.setText(ut.trim(cliente.getApellido()) + ", " + ut.trim(cliente.getNombre()));
        List<VentacredVO> lis = DAOVentacred.listar(txtCedula.getText());
        for (int i = 0; lis != null && i < lis.size(); i++) {
            VentacredVO c = lis.get(i);
            modeloCred.addRow(new Object[]{c.getCodigo(), c.getNumventa(), c.getFecha(), c.getCantcuota(), ut.cambDecimal(c.getSaldo())});
        }
        // Selecting row 0 fires tablaCredValueChanged, which loads the instalments through cuotas.
        if (modeloCred.getRowCount() > 0) {
            tablaCred.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Cobrar works only with a client that has an open credit chosen.
     */
    public void habilitarDesabilitarBotones() {
        boolean hay = cliente != null && tablaCred.getSelectedRow() >= 0;
        btnCobrar.setEnabled(hay);
        txtMonto.setEnabled(hay);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        lbNombre = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaCred = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaCuo = new javax.swing.JTable();
        lbDeuda = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobro de cuotas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("CEDULA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 70, 25));
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 15, 130, 25));
        lbNombre.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 15, 450, 25));

        tablaCred.setModel(modeloCred);
        tablaCred.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tablaCred.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                tablaCredValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(tablaCred);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 700, 110));

        tablaCuo.setModel(modeloCuo);
        jScrollPane2.setViewportView(tablaCuo);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 700, 180));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("DEUDA DEL CREDITO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 360, 150, 25));
        lbDeuda.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 360, 150, 25));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setText("MONTO RECIBIDO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 360, 130, 25));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 360, 130, 25));

        btnCobrar.setText("Cobrar");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 400, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 400, 120, 30));

        setSize(new java.awt.Dimension(750, 480));
        setLocationRelativeTo(null);
    }

    /**
     * Buttons are re-evaluated here because a client with no credits produces no selection event
     * to do it.
     */
    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscaCliente2(txtCedula.getText());
            habilitarDesabilitarBotones();
        }
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        // Key filtering is left to utGen.soloDecimales.
        ut.soloDecimales(evt);
    }

    private void tablaCredValueChanged(javax.swing.event.ListSelectionEvent evt) {
        cuotas();
        habilitarDesabilitarBotones();
    }

    private void btnCobrarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty field counts as 0 and gets the same message as a missing amount.
        double monto = txtMonto.getText().trim().length() > 0 ? ut.cambNumero(txtMonto.getText().trim()) : 0;
        // An empty pendientes means the chosen credit has no unpaid instalment.
        if (monto <= 0 || pendientes.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el monto recibido!!!");
            return;
        }
        // The 0.001 margin absorbs floating-point error. For example, with deuda 150000, a monto
        // of 150000.0005 is still accepted.
        if (monto > deuda + 0.001) {
            JOptionPane.showMessageDialog(this, "El monto pasa la deuda del credito (" + ut.cambDecimal(deuda) + ")");
            return;
        }
        // The credit number comes from column 0 of the selected credit row.
        int credito = Integer.parseInt(tablaCred.getValueAt(tablaCred.getSelectedRow(), 0).toString());
        PagoventaVO pago = new PagoventaVO();
        // The receipt code is the last stored code plus 1, read before the receipt is saved.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        List<Det_reciboVO> detalle = new ArrayList<Det_reciboVO>();
        double resto = monto;
        double capital = 0;
        double interes = 0;
        // Instalments are paid in listed order, interest before capital, until the money runs out.
        // For example, 100000 received against instalment 1 (interest 5000, owing 60000) and
        // instalment 2 (interest 2000, owing 50000): 5000 + 60000 go to the first, leaving it
        // paid; 2000 + 33000 go to the second; resto reaches 0 and the loop stops.
        for (int i = 0; i < pendientes.size() && resto > 0; i++) {
            VentacoutVO c = pendientes.get(i);
            double mora = Math.min(resto, moras.get(i));
            resto -= mora;
            double cap = Math.min(resto, c.getTotalpagar() - c.getEntregado());
            resto -= cap;
            c.setEntregado(c.getEntregado() + cap);
            c.setVcta_entinteres(c.getVcta_entinteres() + mora);
            // The unpaid part of the interest is kept in vcta_interes, and cuotas adds it again
            // the next time.
            c.setVcta_interes(moras.get(i) - mora);
            // Marked paid when at most 0.001 is still owed.
            c.setPagado(c.getEntregado() >= c.getTotalpagar() - 0.001 ? 1 : 0);
            // cuotas counts overdue days from the later of the due date and the last payment, so
            // days already settled here are not charged again.
            c.setFechapago(ut.fechaActual());
            c.setVcta_fechaultpago(ut.fechaActual());
            Det_reciboVO d = new Det_reciboVO();
            d.setDr_nropago(pago.getCodigo());
            d.setDr_nrocuota(c.getNumcuota());
            // The receipt line holds capital plus interest; the interest alone goes in
            // dr_montointeres.
            d.setDr_monto(cap + mora);
            d.setDr_fecha(ut.fechaActual());
            d.setDr_numcredito(credito);
            d.setDr_montointeres(mora);
            detalle.add(d);
            capital += cap;
            interes += mora;
        }
        // The credit is reloaded for its operation type and its current entrega and saldo.
        VentacredVO cred = DAOVentacred.BuscaCon(credito);
        // detalle always has at least one line, because monto > 0 and a non-empty pendientes make
        // the loop run once. The receipt's sub-operation is the first instalment touched.
        cargaPago(pago, credito, detalle.get(0).getDr_nrocuota(), monto, interes, cred.getTipoperacion());
        // The instalment objects were already changed in memory. cuotas reloads them from the
        // database so those changes are dropped when the receipt is not saved.
        if (!DAOPagoventa.alta(pago)) {
            cuotas();
            return;
        }
        // Index i matches detalle, because detalle got exactly one entry for each pendientes
        // index, starting at 0.
        for (int i = 0; i < detalle.size(); i++) {
            DAOVentacuota.updateCuota(pendientes.get(i));
        }
        // Only capital lowers the credit's saldo; the interest collected does not.
        cred.setEntrega(cred.getEntrega() + capital);
        cred.setSaldo(cred.getSaldo() - capital);
        cred.setCancelado(cred.getSaldo() <= 0.001 ? 1 : 0);
        DAOVentacred.updateCredito(cred);
        for (Det_reciboVO d : detalle) {
            DAODet_recibo.alta(d);
        }
        // The client's debt is recomputed as the sum of the saldos of his open credits after the
        // update, not lowered by the payment.
        double saldoCliente = 0;
        List<VentacredVO> abiertos = DAOVentacred.listar(cliente.getCedula());
        for (int i = 0; abiertos != null && i < abiertos.size(); i++) {
            saldoCliente += abiertos.get(i).getSaldo();
        }
        DAOCliente.actDeuda(saldoCliente, cliente.getCedula());
        // The cash entry is the full amount received, interest included.
        DAOIngresoEgreso.insertarA("CUOTA", pago.getCodigo(), "COBRO DE CUOTA DE " + lbNombre.getText(), 1, monto, 0, usuario);
        // A ticket prints only when pc_tipoimpresionventa is 1.
        if (conf.getPc_tipoimpresionventa() == 1) {
            new ImprimirTicket().ticRecibo(String.valueOf(pago.getCodigo()), usuario, 0, monto, pago.getTipooperacion(), detalle.get(0).getDr_nrocuota(),
                    credito, 0, monto, ut.trim(cliente.getCedula()));
        }
        JOptionPane.showMessageDialog(this, "Cobro grabado, recibo nro. " + pago.getPven_nrorecibo());
        txtMonto.setText("");
        // Reloading the client refreshes the credit list, and the instalments through the
        // selection.
        buscaCliente2(cliente.getCedula());
        habilitarDesabilitarBotones();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The unpaid instalments of the chosen credit, the days each is overdue and its late interest.
     */
    private void cuotas() {
        // pendientes, moras and deuda are rebuilt together, so Cobrar never mixes instalments from
        // two credits.
        modeloCuo.setRowCount(0);
        pendientes = new ArrayList<VentacoutVO>();
        moras = new ArrayList<Double>();
        deuda = 0;
        int r = tablaCred.getSelectedRow();
        if (r >= 0) {
            List<VentacoutVO> lis = DAOVentacuota.listaCuotas(Integer.parseInt(tablaCred.getValueAt(r, 0).toString()));
            for (int i = 0; lis != null && i < lis.size(); i++) {
                VentacoutVO c = lis.get(i);
                // Paid instalments are skipped, keeping pendientes and moras the same length and
                // in the same order.
                if (c.getPagado() != 0) {
                    continue;
                }
                double debe = c.getTotalpagar() - c.getEntregado();
                int dias = 0;
                // An invalid due date gives 0 days, so the instalment only carries its earlier
                // unpaid interest.
                if (ut.fechaCorrectaSinmensaje(ut.trim(c.getFechavencimiento()))) {
                    String desde = ut.trim(c.getFechavencimiento());
                    String ult = ut.trim(c.getVcta_fechaultpago());
                    // When the last payment is after the due date, days are counted from the last
                    // payment. This uses the same comparison as the day count below.
                    if (ut.fechaCorrectaSinmensaje(ult) && ut.comparaFecha(ut.stringData(desde), ut.stringData(ult)) > 0) {
                        desde = ult;
                    }
                    dias = Math.max(0, ut.comparaFecha(ut.stringData(desde), ut.stringData(ut.fechaActual())));
                }
                // The daily rate is applied to what is still owed and rounded to whole units. For
                // example, owing 100000 at int_mora 0.1 for 10 days gives 100000 × 0.1 / 100 × 10
                // = 10000, plus any carried vcta_interes. With no interest row the rate is 0.
                double mora = Math.round(debe * (inte == null ? 0 : inte.getIntmora()) / 100 * dias) + c.getVcta_interes();
                pendientes.add(c);
                moras.add(mora);
                // deuda is the most that Cobrar accepts for this credit.
                deuda += debe + mora;
                modeloCuo.addRow(new Object[]{c.getNumcuota(), c.getFechavencimiento(), ut.cambDecimal(c.getTotalpagar()),
                    ut.cambDecimal(c.getEntregado()), dias, ut.cambDecimal(mora), ut.cambDecimal(debe + mora)});
            }
        }
        lbDeuda.setText(ut.cambDecimal(deuda));
    }

    /**
     * Records the whole amount as a cash payment in currency 1. Operation type 12 is kept, and any
     * other type is recorded as 4.
     */
    private void cargaPago(PagoventaVO pago, int credito, int cuota, double monto, double interes, int tipoperacion) {
        pago.setNroperacion(credito);
        pago.setNrosuboperacion(cuota);
        pago.setTipooperacion(tipoperacion == 12 ? 12 : 4);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(cliente.getCedula()));
        CotizacionVO cot = DAOCotizacion.consultar();
        // When no exchange rate is found, an empty CotizacionVO is stored in its place.
        pago.setCotizaciondia(cot == null ? new CotizacionVO() : cot);
        pago.setMoneda(1);
        pago.setTotalgs(monto);
        pago.setMontoreci(monto);
        pago.setEfectivo(1);
        pago.setTotalefectivo(monto);
        pago.setToteguarani(monto);
        pago.setPven_interes(interes);
        pago.setPven_deposito(conf.getPc_deposito());
        // The receipt number is taken when the payment is filled in, just before it is saved.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
    }

    private int usuario;
    private ClienteVO cliente;
    /**
     * These lists are index-matched: moras.get(i) is the interest of pendientes.get(i).
     */
    private List<VentacoutVO> pendientes = new ArrayList<VentacoutVO>();
    private List<Double> moras = new ArrayList<Double>();
    private double deuda;
    /**
     * Read once per form, so a rate changed later is only seen when the form is opened again.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    private utGen ut = new utGen();
    private TableModel modeloCred = new TableModel();
    private TableModel modeloCuo = new TableModel();
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbDeuda;
    private javax.swing.JLabel lbNombre;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tablaCred;
    private javax.swing.JTable tablaCuo;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtMonto;
}
