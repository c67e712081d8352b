/*
 * Collects at the till the cash of a sale made from a sales order. The caller sets the sale with
 * lPago and the currency with setMoneda, then fills the payment list through the static mostrar
 * after constructing the dialog. The change is recomputed while the cashier types the amount
 * received. COBRAR, or F5 in that field, checks that the amount covers the total, builds a
 * PagoventaVO and saves it with DAOPagoventa.altaEntrega. Only when that save succeeds does it
 * write the till entry, confirm the sale, pay the delivery instalment, add the receipt detail, set
 * FormCaja1's print flag and call confirmaVenta on the owning FormCaja1.
 */
package formularios.PreVentas;

import Controler.DAODet_recibo;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOPresupuesto_entrega;
import Controler.DAOVenta;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.PagoventaVO;
import Model.Presupuesto_entregaVO;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * The cashier collects the cash of a sale made from a sales order: with the order's payments in
 * view, the cash received is recorded as the sale's delivery receipt and enters the till; the
 * sale leaves the pending list and its down payment (instalment 0) is paid. The cashier screen is
 * told to print the sale's document (its static mostrarImprimir) and reloads its list through its
 * confirmaVenta.
 */
public class FormCajaCobro2 extends javax.swing.JDialog {

    /**
     * Static, so the static mostrar can fill it; it is shared by every instance, including
     * FormCajaCobro1's. The constructor empties it, so mostrar must run after construction.
     */
    private static TableModel modelo = new TableModel();

    public FormCajaCobro2(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // TIPO, DETALLE and MONTO match the three values that mostrar writes for each payment.
        modelo.setDataVector(null, new String[]{"TIPO", "DETALLE", "MONTO"});
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtRecibido = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        lbVuelto = new javax.swing.JLabel();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("COBRO DE LA VENTA");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 560, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 560, 130));

        jLabel1.setText("A COBRAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 100, 20));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 180, 300, 20));

        jLabel2.setText("RECIBIDO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 100, 20));

        txtRecibido.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRecibidoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtRecibidoKeyReleased(evt);
            }
        });
        getContentPane().add(txtRecibido, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 210, 180, -1));

        jLabel3.setText("VUELTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 100, 20));

        lbVuelto.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        getContentPane().add(lbVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 240, 300, 20));

        btnCobrar.setText("F5 COBRAR");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 270, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 270, 110, 30));

        setSize(new java.awt.Dimension(595, 350));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtRecibidoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRecibidoKeyPressed
        // F5 in the received field does the same as pressing COBRAR.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnCobrar.doClick();
        }
    }//GEN-LAST:event_txtRecibidoKeyPressed

    private void txtRecibidoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRecibidoKeyReleased
        // Handled on key release, so the field already includes the last key typed. Change is
        // received minus total, never below zero: with a total of 150000, typing 200000 shows
        // 50000 and typing 100000 shows 0.
        lbVuelto.setText(ut.cambDecimal(Math.max(ut.cambNumero(txtRecibido.getText()) - monto, 0)));
    }//GEN-LAST:event_txtRecibidoKeyReleased

    private void btnCobrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCobrarActionPerformed
        double recibido = ut.cambNumero(txtRecibido.getText());
        // An amount equal to the total is accepted, with zero change.
        if (recibido < monto) {
            JOptionPane.showMessageDialog(null, "El monto recibido no cubre lo que se debe cobrar!");
            txtRecibido.requestFocus();
            return;
        }
        PagoventaVO pago = new PagoventaVO();
        // The new code is one more than the value ultimoCod returns.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(numventa);
        pago.setTipooperacion(1);
        pago.setFecha(fecha);
        pago.setHora(ut.getHora());
        pago.setTiptcredito(1);
        pago.setNumtcredito(numventa + "");
        pago.setTiptdebito(1);
        pago.setNumtdebito("1");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(cliente);
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        // With moneda 1 the total and the amount received go into totald and montorecid; with any
        // other value they go into totalgs and montoreci.
        if (moneda == 1) {
            pago.setTotald(monto);
            pago.setMontorecid(recibido);
        } else {
            pago.setTotalgs(monto);
            pago.setMontoreci(recibido);
        }
        // Example: 200000 received on a total of 150000 stores 50000 change.
        pago.setVuelto(recibido - monto);
        pago.setMoneda(moneda);
        pago.setEfectivo(1);
        // The deposit comes from the record returned by DAOPanControl.busca.
        pago.setPven_deposito(DAOPanControl.busca().getPc_deposito());
        pago.setPven_entregaventa(1);
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        pago.setPven_formadepago("EFECTIVO");
        // If the save fails, nothing below runs: no till row, no confirmation, and the dialog
        // stays open.
        if (!DAOPagoventa.altaEntrega(pago)) {
            return;
        }
        // The till currency code is the sale's plus one, so 0 becomes 1 and 1 becomes 2. The total
        // is recorded as an entry with no exit, dated fecha and tied to the payment code.
        DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO DE LA VENTA NRO " + numventa, moneda + 1, monto, 0.0, usuario, fecha);
        DAOVenta.confirmar(numventa);
        DAOVentacuota.pagarEntrega(numventa);
        DAODet_recibo.altaEntrega(pago.getCodigo(), numventa, monto, fecha);
        // The static flag is set before confirmaVenta is called.
        FormCaja1.mostrarImprimir = 1;
        // There is an owner only when a parent was passed in. The cast requires that owner to be a
        // FormCaja1; any other dialog type throws ClassCastException.
        if (getOwner() != null) {
            ((FormCaja1) getOwner()).confirmaVenta(tipoventa, usuario, 0, recibido - monto, monto, 0, pago.getCodigo());
        }
        JOptionPane.showMessageDialog(null, "Cobrado! Vuelto: " + ut.cambDecimal(recibido - monto));
        dispose();
    }//GEN-LAST:event_btnCobrarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private static utGen ut = new utGen();
    /**
     * lPago fills these fields. moneda stays 0, meaning guaraníes, until setMoneda is called.
     */
    private double monto;
    private int usuario, numventa, tipoventa, moneda;
    private String cliente, fecha;

    /**
     * The currency of the sale, 0 guaranies and 1 dollars.
     */
    public void setMoneda(int moneda) {
        this.moneda = moneda;
        // Any value other than 1 is labelled GUARANIES.
        lbTotal.setText(ut.cambDecimal(monto) + (moneda == 1 ? " DOLARES" : " GUARANIES"));
    }

    /**
     * The amount to collect for the sale numventa of the client, its kind and the receipt's date.
     */
    public void lPago(double monto, int usuario, int numventa, String cliente, int tipoventa, String fecha) {
        // Stores the sale's data for COBRAR to use.
        this.monto = monto;
        this.usuario = usuario;
        this.numventa = numventa;
        this.cliente = cliente;
        this.tipoventa = tipoventa;
        this.fecha = fecha;
        // Redraws the label with the new total while keeping the currency already set, so
        // setMoneda may be called before or after lPago.
        setMoneda(moneda);
        // The received amount starts at the exact total. The change label stays empty until a key
        // is released in the field.
        txtRecibido.setText(ut.cambDecimal(monto));
    }

    /**
     * Shows the payments handed in for the sales order of that number.
     */
    public static void mostrar(String presupuesto) {
        // Clears the rows, then adds one row per payment listed for the trimmed order number; the
        // number must be digits, or parseInt throws.
        modelo.setRowCount(0);
        for (Presupuesto_entregaVO e : DAOPresupuesto_entrega.listar(Integer.parseInt(presupuesto.trim()))) {
            modelo.addRow(new String[]{e.getPen_tipooperacion(), e.getPen_detalle(), ut.cambDecimal(e.getPen_monto())});
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVuelto;
    private javax.swing.JTable tabla;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField txtRecibido;
    // End of variables declaration//GEN-END:variables
}
