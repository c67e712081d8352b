/*
 * Collects a credit pre-sale's down payment. lPago loads the sale data, and txtRecibido shows the
 * change as the cash is typed. Cobrar writes, in order, the payment, the instalment 0 update, the
 * sale confirmation and the cash entry, then reports to the owning FormCaja1. Every step after the
 * payment runs only once DAOPagoventa.alta succeeds; a failed payment leaves the rest unwritten
 * and the dialog open. lPago must be called before Cobrar, since the total, sale number, client
 * and date all come from it and otherwise stay 0 or empty.
 */
package View;

import Controler.DAOCotizacion;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.InterfaceVenta;
import Util.utGen;

import formularios.PreVentas.FormCaja1;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * The cashier collects the down payment (instalment 0) of a credit pre-sale: lPago gives the
 * amount, the user, the sale, the client, the kind of sale and the date. Cobrar takes the cash
 * received, which must cover the amount: it records the payment (pagoventa), marks instalment 0
 * paid, confirms the pre-sale (so it leaves the cashier's list) and puts the cash in the box
 * (ingresoegreso "ENTREGA"). The cashier's screen (FormCaja1) is told through its
 * confirmaVenta(tipo, usuario, vendedor, vuelto, efectivo, legal, pago).
 */
public class FormCajaCobro extends javax.swing.JDialog implements InterfaceVenta {

    public FormCajaCobro(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
        // Stores the sale data for Cobrar; a null client becomes empty, so the label and the
        // payment's cedula never hold null.
        this.total = totalventa;
        this.usuario = usuario;
        this.numventa = numventa;
        this.cliente = cliente == null ? "" : cliente.trim();
        this.tipoperacion = tipoperacion;
        this.fecha = fecha;
        lbVenta.setText(numventa + " - " + this.cliente);
        lbTotal.setText(ut.cambDecimal(totalventa));
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
    }

    private void initComponents() {
        lbVenta = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        txtRecibido = new javax.swing.JTextField();
        lbVuelto = new javax.swing.JLabel();
        btnCobrar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobro de entrega");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Labels and fields are paired by index, so both arrays must keep the same length and
        // order; row i sits at y = 15 + 32 * i, giving 15, 47, 79 and 111.
        String[] etiquetas = {"VENTA:", "ENTREGA A COBRAR:", "EFECTIVO RECIBIDO:", "VUELTO:"};
        javax.swing.JComponent[] campos = {lbVenta, lbTotal, txtRecibido, lbVuelto};
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15 + 32 * i, 150, 25));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 15 + 32 * i, 200, 25));
        }
        txtRecibido.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtRecibido.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtRecibidoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtRecibidoKeyTyped(evt);
            }
        });

        btnCobrar.setText("Cobrar");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 150, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 120, 30));

        setSize(new java.awt.Dimension(400, 230));
        setLocationRelativeTo(null);
    }

    private void txtRecibidoKeyReleased(java.awt.event.KeyEvent evt) {
        // The change shown is the cash over the amount, never below 0: with 150000 due, 200000
        // typed shows 50000 and 100000 shows 0.
        lbVuelto.setText(ut.cambDecimal(Math.max(0, recibido() - total)));
        // Enter, on release, runs Cobrar, so Enter after typing the cash both updates the change
        // and tries to collect.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCobrar.doClick();
        }
    }

    private void txtRecibidoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void btnCobrarActionPerformed(java.awt.event.ActionEvent evt) {
        double recibido = recibido();
        // Cash under the amount stops here with nothing written; an empty field reads as 0, so it
        // is rejected whenever the amount is above 0.
        if (recibido < total) {
            JOptionPane.showMessageDialog(this, "El efectivo recibido no cubre la entrega!!!");
            return;
        }
        double vuelto = recibido - total;
        PagoventaVO pago = new PagoventaVO();
        // Next code after DAOPagoventa.ultimoCod; the same code ties the ingresoegreso entry and
        // is passed to the cashier's screen.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(numventa);
        // Sub-operation 0 matches instalment 0, the down payment.
        pago.setNrosuboperacion(0);
        pago.setTipooperacion(tipoperacion);
        // The date comes from lPago, while the time is the current one.
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(cliente);
        CotizacionVO cot = DAOCotizacion.consultar();
        // Without a rate for the day, an empty CotizacionVO is stored instead of null.
        pago.setCotizaciondia(cot == null ? new CotizacionVO() : cot);
        pago.setMoneda(1);
        // Example: 150000 due and 200000 received give totalgs and totalefectivo 150000, montoreci
        // and toteguarani 200000, vuelto and totvueguarani 50000.
        pago.setTotalgs(total);
        pago.setMontoreci(recibido);
        pago.setVuelto(vuelto);
        pago.setEfectivo(1);
        pago.setTotalefectivo(total);
        pago.setToteguarani(recibido);
        pago.setTotvueguarani(vuelto);
        pago.setPven_entregaventa(1);
        pago.setPven_deposito(DAOPanControl.busca().getPc_deposito());
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        // A failed payment ends the collection before any other table is touched, and the dialog
        // stays open.
        if (!DAOPagoventa.alta(pago)) {
            return;
        }
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        // Instalment 0 is marked paid only when a credit with a positive code exists for the sale;
        // entregado is set to the amount due, not the cash received.
        if (cred != null && cred.getCodigo() > 0) {
            VentacoutVO c = new VentacoutVO();
            c.setNumcredito(cred.getCodigo());
            c.setNumcuota(0);
            c.setCliente(new ClienteVO());
            c.getCliente().setCedula(cliente);
            c.setFechapago(fecha);
            c.setVcta_fechaultpago(fecha);
            c.setPagado(1);
            c.setEntregado(total);
            DAOVentacuota.updateCuota(c);
        }
        // The confirmation and the cash entry run even when no credit was found.
        DAOVenta.confirmar(numventa);
        // After this, the owner, which must be a FormCaja1, receives the sale kind, user, seller
        // 0, change, cash received, legal 0 and the payment code.
        DAOIngresoEgreso.insertarA("ENTREGA", pago.getCodigo(), "ENTREGA DE LA VENTA " + numventa, 1, total, 0, usuario);
        ((FormCaja1) getOwner()).confirmaVenta(tipoperacion, usuario, 0, vuelto, recibido, 0, pago.getCodigo());
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private double recibido() {
        // Empty text reads as 0; otherwise ut.cambNumero parses the typed text.
        return txtRecibido.getText().trim().length() > 0 ? ut.cambNumero(txtRecibido.getText().trim()) : 0;
    }

    /**
     * Amount due for the down payment, set by lPago and 0 until then.
     */
    private double total;
    private int usuario;
    private int numventa;
    private String cliente = "";
    private int tipoperacion;
    private String fecha = "";
    private utGen ut = new utGen();
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobrar;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JLabel lbVuelto;
    private javax.swing.JTextField txtRecibido;
}
