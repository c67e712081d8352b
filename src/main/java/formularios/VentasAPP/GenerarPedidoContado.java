/*
 * Shows a cash sale the app simulated and turns it into a stored sales order with its payments.
 * mostrarDatos must put the simulation array into the static datos before the dialog opens,
 * because formWindowOpened copies it into mostly read-only fields. On GENERAR PEDIDO,
 * btnGenerarActionPerformed builds up to three payment entries through entrega from the editable
 * amounts. It then fills a Presupuesto_ventaVO from datos and the edited commission, inserts it,
 * and saves the entries under the order's id. The dialog closes only when both writes return true.
 */
package formularios.VentasAPP;

import Controler.DAOPanControl;
import Controler.DAOPresupuesto_entrega;
import Controler.DAOPresupuesto_venta;

import Model.Presupuesto_entregaVO;
import Model.Presupuesto_ventaVO;

import Util.utGen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Cash sales order made from a sale the app simulated: the client, vehicle, price, seller and
 * commission come from the simulation, and the cash, the vehicle handed in and the exchange
 * (cambalache) it was paid with become the order's payments. The order then waits, in process, to
 * be approved among the sales orders.
 */
public class GenerarPedidoContado extends javax.swing.JDialog {

    /** The simulation handed over by mostrarDatos, in the order described there. */
    private static String[] datos;

    public GenerarPedidoContado(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Only the commission, its currency, the three payment amounts and the handed-in vehicle's
     * chassis are editable; every field that shows the simulation is set non-editable.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        lbMoneda = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtVendedor = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtComision = new javax.swing.JTextField();
        cmbMonedaComision = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        txtEfectivo = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtVehiculo = new javax.swing.JTextField();
        txtChasisVehiculo = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtCambalache = new javax.swing.JTextField();
        btnGenerar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window disposes the dialog without writing anything, just like SALIR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The fields are filled when the window first opens, so datos must be set before the
        // dialog is shown, though not necessarily before it is built.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("GENERAR PEDIDO CONTADO");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 560, -1));

        jLabel1.setText("CLIENTE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 90, 20));
        txtCedula.setEditable(false);
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 110, -1));
        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 40, 350, -1));

        jLabel2.setText("VEHICULO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 90, 20));
        txtChasis.setEditable(false);
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 110, -1));
        txtDetalle.setEditable(false);
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 70, 350, -1));

        jLabel3.setText("PRECIO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 90, 20));
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 150, -1));
        getContentPane().add(lbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 120, 20));

        jLabel4.setText("VENDEDOR:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 90, 20));
        txtVendedor.setEditable(false);
        getContentPane().add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 130, 470, -1));

        jLabel5.setText("COMISION:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 90, 20));
        getContentPane().add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 160, 150, -1));

        // Item order matters: index 0 GUARANIES and index 1 DOLARES match the 0/1 commission
        // currency code read from datos[8], and the index is stored plus one.
        cmbMonedaComision.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMonedaComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 160, 120, -1));

        jLabel6.setText("EFECTIVO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 90, 20));
        getContentPane().add(txtEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 200, 150, -1));

        jLabel7.setText("VEHICULO ENT.:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 90, 20));
        getContentPane().add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 230, 150, -1));

        txtChasisVehiculo.setToolTipText("Chasis del vehiculo entregado");
        getContentPane().add(txtChasisVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 230, 150, -1));

        jLabel8.setText("CAMBALACHE:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 90, 20));
        getContentPane().add(txtCambalache, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 260, 150, -1));

        btnGenerar.setText("GENERAR PEDIDO");
        btnGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 300, 150, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 300, 110, -1));

        setSize(new java.awt.Dimension(595, 370));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Index 0 (the sale currency code) and index 9 (the deposit) are not shown here; they are read
     * only when the order is generated. The array must hold at least 14 entries, up to the
     * exchange amount at index 13.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        txtCedula.setText(datos[1]);
        txtCliente.setText(datos[2]);
        txtChasis.setText(datos[3]);
        txtDetalle.setText(datos[4]);
        txtTotal.setText(datos[5]);
        txtComision.setText(datos[6]);
        txtVendedor.setText(datos[7]);
        // datos[8] must be the text "0" or "1"; any other text either fails the parse or is
        // outside the two-item combo and throws.
        cmbMonedaComision.setSelectedIndex(Integer.parseInt(datos[8]));
        lbMoneda.setText(datos[10]);
        txtEfectivo.setText(datos[11]);
        txtVehiculo.setText(datos[12]);
        txtCambalache.setText(datos[13]);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Stores the order, in process, with its payments.
     */
    private void btnGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGenerarActionPerformed
        // A handed-in vehicle with a positive amount must name its chassis, because the chassis
        // goes into that payment's detail; a zero amount skips both the check and the payment.
        double vehiculo = ut.cambNumero(txtVehiculo.getText());
        if (vehiculo > 0 && txtChasisVehiculo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el chasis del vehiculo entregado!");
            txtChasisVehiculo.requestFocus();
            return;
        }
        // Codes 0 and 1 become 1 and 2 (guaranies, dollars), the form stored for the order and for
        // every payment; for example, a dollar simulation with datos[0] "1" stores 2.
        int moneda = Integer.parseInt(datos[0]) + 1;
        String hoy = ut.fechaActual();
        // Needs a user set earlier through Conexion.setUsua, since getUsua returns only what was
        // last stored there.
        int usuario = Conexion.getUsua().getCodigo();
        List<Presupuesto_entregaVO> entregas = new ArrayList<>();
        // Each payment takes the sale currency, not one of its own, and is kept only when its
        // amount is above zero, so an order carries from none to three entries.
        entrega(entregas, "EFECTIVO", "ENTREGA DE EFECTIVO", ut.cambNumero(txtEfectivo.getText()), moneda, usuario, hoy);
        entrega(entregas, "VEHICULO", "ENTREGA DE VEHICULO : " + txtChasisVehiculo.getText().trim().toUpperCase(), vehiculo, moneda, usuario, hoy);
        entrega(entregas, "CAMBALACHE", "ENTREGA DE CAMBALACHE", ut.cambNumero(txtCambalache.getText()), moneda, usuario, hoy);
        Presupuesto_ventaVO p = new Presupuesto_ventaVO();
        p.setPrv_fecha(hoy);
        p.setPrv_cedula(datos[1].trim());
        p.setPrv_vehiculo(datos[3].trim());
        p.setPrv_total(ut.cambNumero(datos[5]));
        p.setPrv_formadepago(1);
        // The seller text is expected as "number - name": "12 - PEREZ" splits to "12" and is
        // stored as seller 12; text without a leading number fails the parse.
        p.setPrv_vendedor(Integer.parseInt(datos[7].split(" - ")[0].trim()));
        p.setPrv_moneda(moneda);
        // A cash order (payment form 1) asks for the whole price as its minimum delivery.
        p.setPrv_entregaminima(p.getPrv_total());
        // Adds the amount of every kept payment onto the order's delivered total.
        for (Presupuesto_entregaVO e : entregas) {
            p.setPrv_entregatotal(p.getPrv_entregatotal() + e.getPen_monto());
        }
        // The balance is the price minus the payments. For example, a price of 100,000,000 with
        // cash of 60,000,000 and a vehicle of 30,000,000 leaves 10,000,000 due; payments above the
        // price give a negative balance.
        p.setPrv_saldo(p.getPrv_total() - p.getPrv_entregatotal());
        // A blank datos[9] falls back to the deposit in the control-panel row that
        // DAOPanControl.busca returns.
        p.setPrv_deposito(datos[9].trim().length() > 0 ? Integer.parseInt(datos[9].trim()) : DAOPanControl.busca().getPc_deposito());
        p.setPrv_usuario(usuario);
        p.setPrv_comision(ut.cambNumero(txtComision.getText()));
        // Combo index 0 or 1 becomes currency code 1 or 2, the same coding as the sale currency.
        p.setPrv_comisionmoneda(cmbMonedaComision.getSelectedIndex() + 1);
        // The && means the payments are written only after the order insert returns true, under
        // the id p holds at that point. If either call returns false, the dialog stays open and no
        // message is shown from here.
        if (DAOPresupuesto_venta.insert(p) && DAOPresupuesto_entrega.grabar(p.getPrv_id(), entregas)) {
            JOptionPane.showMessageDialog(null, "Pedido " + p.getPrv_id() + " generado!");
            dispose();
        }
    }//GEN-LAST:event_btnGenerarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private utGen ut = new utGen();

    /**
     * The simulation to order: currency code (0 guaranies, 1 dollars), client's cedula and name,
     * chassis, detail, price, commission, seller ("number - name"), commission currency code,
     * deposit, currency name, and the cash, vehicle and exchange amounts it was paid with.
     */
    public static void mostrarDatos(String[] datos) {
        // The field is static, so every instance of this dialog reads the array from the last
        // call.
        GenerarPedidoContado.datos = datos;
    }

    /**
     * Each payment's amount is copied into both the charged and the counted amount, and the
     * machine name is read again for each entry.
     */
    private static void entrega(List<Presupuesto_entregaVO> entregas, String tipo, String detalle, double monto, int moneda, int usuario, String fecha) {
        if (monto > 0) {
            Presupuesto_entregaVO e = new Presupuesto_entregaVO();
            e.setPen_tipooperacion(tipo);
            e.setPen_detalle(detalle);
            e.setPen_montocargado(monto);
            e.setPen_monto(monto);
            e.setPen_moneda(moneda);
            e.setPen_usuario(usuario);
            e.setPen_maquina(new utGen().nombrePC());
            e.setPen_fechadecreacion(fecha);
            entregas.add(e);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGenerar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMonedaComision;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel lbMoneda;
    private javax.swing.JTextField txtCambalache;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtChasisVehiculo;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtComision;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtEfectivo;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtVehiculo;
    private javax.swing.JTextField txtVendedor;
    // End of variables declaration//GEN-END:variables
}
