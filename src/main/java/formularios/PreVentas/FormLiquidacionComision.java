/*
 * Lists the commissions returned for two dates and one seller code, where 0 means all sellers, and
 * lets the user tick rows to pay them. Searching fills a table model whose last column, a Boolean
 * checkbox, is the only editable one. totales sums the ticked amounts per currency and runs after
 * a search, after a mouse release on the table and before liquidating. Liquidating takes one new
 * number and saves a payment for each ticked row, marking that row's order only when its save
 * succeeds. It then records one expense per currency with the amounts actually saved and reruns
 * the search. usuario comes from Login and is stored on both payments and expenses.
 */
package formularios.PreVentas;

import Controler.DAOEmpleado;
import Controler.DAOGasto;
import Controler.DAOPagocomision;
import Controler.DAOPanControl;
import Controler.DAOPresupuesto_venta;

import Model.EmpleadoVO;
import Model.GastoVO;
import Model.PagocomisionVO;
import Model.Presupuesto_ventaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Liquidation of the sellers' commissions: the commissions not yet paid of the confirmed sales
 * orders, by date and seller; the chosen ones are paid under one liquidation number (pagocomision,
 * the orders marked paid, and an expense per currency out of the till). The seller's company can
 * be corrected from here (RepararEmpresa), which searches again through the static jButton6.
 */
public class FormLiquidacionComision extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormLiquidacionComision(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
        cmbVendedor.addItem("0 - TODOS");
        List<EmpleadoVO> vendedores = DAOEmpleado.listaEmpl();
        if (vendedores != null) {
            for (EmpleadoVO e : vendedores) {
                cmbVendedor.addItem(e.getCodigo() + " - " + e.getNombre().trim() + " " + e.getApellido().trim());
            }
        }
        // Both dates start at today, so the first search covers a single day.
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel3 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();
        jButton6 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        btnEmpresa = new javax.swing.JButton();
        btnLiquidar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("LIQUIDACION DE COMISIONES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 900, -1));

        jLabel2.setText("DESDE - HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 100, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 35, 110, -1));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 35, 110, -1));

        jLabel3.setText("VENDEDOR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 35, 80, 20));
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 35, 300, -1));

        jButton6.setText("BUSCAR");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 35, 160, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tablaMouseReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 900, 330));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 405, 450, 20));

        btnEmpresa.setText("CORREGIR EMPRESA");
        btnEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEmpresaActionPerformed(evt);
            }
        });
        getContentPane().add(btnEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 405, 160, -1));

        btnLiquidar.setText("LIQUIDAR");
        btnLiquidar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLiquidarActionPerformed(evt);
            }
        });
        getContentPane().add(btnLiquidar, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 405, 130, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 405, 120, -1));

        setSize(new java.awt.Dimension(935, 470));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        modelo.setRowCount(0);
        int vendedor = Integer.parseInt(cmbVendedor.getSelectedItem().toString().split(" - ")[0]);
        // Dates are passed through dataString. The row layout fixed here is read back by position
        // in btnLiquidar, totales and btnEmpresaActionPerformed.
        for (Presupuesto_ventaVO p : DAOPresupuesto_venta.listarComisionesPendientes(ut.dataString(txtDesde.getDate()), ut.dataString(txtHasta.getDate()), vendedor)) {
            // Columns: 0 is the order id, 3 the vehicle used as chassis, 4 "code - seller", 6 the
            // formatted commission, 7 the currency name (code 2 becomes DOLARES, any other code
            // GUARANIES), and 8 starts unticked.
            modelo.addRow(new Object[]{p.getPrv_id() + "", p.getPrv_fecha(), ut.trim(p.getCliente()), ut.trim(p.getPrv_vehiculo()),
                p.getPrv_vendedor() + " - " + ut.trim(p.getVendedor()), "EMPRESA " + p.getEmpresavendedor(),
                ut.cambDecimal(p.getPrv_comision()), p.getPrv_comisionmoneda() == 2 ? "DOLARES" : "GUARANIES", false});
        }
        // New rows are all unticked, so this resets the label to zero in both currencies.
        totales();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void tablaMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseReleased
        // Ticking a checkbox with the mouse ends here, so the totals follow each click.
        totales();
    }//GEN-LAST:event_tablaMouseReleased

    /**
     * Opens the correction of the chosen row's seller company.
     */
    private void btnEmpresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEmpresaActionPerformed
        // Only the selection matters here, not the tick; the seller code is taken from column 4 of
        // that row.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Seleccione la venta del vendedor!");
            return;
        }
        RepararEmpresa reparar = new RepararEmpresa(this, true);
        // pasar is static and runs before setVisible, because setVisible blocks on this modal
        // dialog until it closes.
        RepararEmpresa.pasar(tabla.getValueAt(tabla.getSelectedRow(), 4).toString().split(" - ")[0]);
        reparar.setVisible(true);
    }//GEN-LAST:event_btnEmpresaActionPerformed

    private void btnLiquidarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLiquidarActionPerformed
        double[] total = totales();
        // Guaranies and dollars are added together only to tell whether anything is ticked.
        if (total[0] + total[1] <= 0) {
            JOptionPane.showMessageDialog(null, "Seleccione las comisiones a liquidar!");
            return;
        }
        // One number serves the whole run and is read once, so every payment and both expenses
        // share it.
        int liquidacion = DAOPagocomision.ultimaLiquidacion() + 1;
        String vendedores = "";
        double[] pagado = new double[2];
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Boolean.TRUE.equals also treats a null cell as unticked.
            if (Boolean.TRUE.equals(modelo.getValueAt(i, 8))) {
                PagocomisionVO pago = new PagocomisionVO();
                pago.setPagc_chasis(modelo.getValueAt(i, 3).toString());
                pago.setPagc_fechapago(ut.fechaActual());
                pago.setPagc_horapago(ut.getHora());
                pago.setPagc_vendedor(Integer.parseInt(modelo.getValueAt(i, 4).toString().split(" - ")[0]));
                // Maps column 7's text back to a currency code, DOLARES to 2 and anything else to
                // 1, reversing the mapping used by the search.
                pago.setPagc_moneda(modelo.getValueAt(i, 7).equals("DOLARES") ? 2 : 1);
                pago.setPagc_monto(ut.cambNumero(modelo.getValueAt(i, 6).toString()));
                pago.setPagc_maquina(ut.nombrePC());
                pago.setPagc_usuariopago(usuario);
                pago.setPagc_nroliquidacion(liquidacion);
                // A row whose payment fails to save is skipped entirely: its order stays
                // unliquidated, its amount is left out of the expense and its seller is left out
                // of the motive.
                if (DAOPagocomision.insert(pago)) {
                    DAOPresupuesto_venta.liquidarComision(Integer.parseInt(modelo.getValueAt(i, 0).toString()), liquidacion);
                    // Index 0 collects guaranies and index 1 dollars, matching totales.
                    pagado[modelo.getValueAt(i, 7).equals("DOLARES") ? 1 : 0] += ut.cambNumero(modelo.getValueAt(i, 6).toString());
                    String v = modelo.getValueAt(i, 4).toString();
                    // Each "code - seller" text is appended once, with a leading space, after a
                    // substring check; the motive ends with these texts.
                    vendedores += vendedores.contains(v) ? "" : " " + v;
                }
            }
        }
        // moneda 1 uses pagado[0] and moneda 2 uses pagado[1]; a currency with nothing saved gets
        // no expense. Example: 500000 in guaranies and 200 in dollars saved give two expenses
        // under the same liquidation number.
        for (int moneda = 1; moneda <= 2; moneda++) {
            if (pagado[moneda - 1] > 0) {
                GastoVO gasto = new GastoVO();
                // The code is read again for each expense, so the dollar expense takes the next
                // code after the guarani one.
                gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                gasto.setFecha(ut.fechaActual());
                gasto.setFechacarga(ut.fechaActual());
                gasto.setMonto(pagado[moneda - 1]);
                gasto.setValor(pagado[moneda - 1]);
                gasto.setMoneda(moneda);
                gasto.setMotivo("LIQUIDACION DE COMISION NRO " + liquidacion + " DE" + vendedores);
                gasto.setUsuario(usuario);
                gasto.setCaja(ut.nombrePC());
                // The deposit comes from the control panel record read at save time.
                gasto.setG_deposito(DAOPanControl.busca().getPc_deposito());
                gasto.setG_numfactura("");
                gasto.setIngresarencaja(1);
                DAOGasto.alta(gasto);
            }
        }
        JOptionPane.showMessageDialog(null, "Liquidacion " + liquidacion + " guardada!");
        // Reruns the search with the current filters, rebuilding the table and the totals.
        jButton6.doClick();
    }//GEN-LAST:event_btnLiquidarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private utGen ut = new utGen();
    /**
     * Stays 0 until Login is called.
     */
    private int usuario;
    private DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
            new String[]{"NRO", "FECHA", "CLIENTE", "CHASIS", "VENDEDOR", "EMPRESA", "COMISION", "MONEDA", "SELECCIONAR"}) {
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Declaring column 8 as Boolean makes JTable draw it as a checkbox; every other column
            // renders as text.
            return columnIndex == 8 ? Boolean.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the tick can change; the other cells are read back by position and must keep
            // their format.
            return column == 8;
        }
    };

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // The user given here is stored as the payer on each payment and on each expense.
        this.usuario = usuario;
    }

    /**
     * Totals of the chosen commissions in guaranies and in dollars, shown below the table.
     */
    private double[] totales() {
        // Index 0 holds guaranies and index 1 dollars. Example: ticked rows of 1000000 in
        // GUARANIES and 150 in DOLARES give {1000000, 150}.
        double[] total = new double[2];
        for (int i = 0; i < modelo.getRowCount(); i++) {
            if (Boolean.TRUE.equals(modelo.getValueAt(i, 8))) {
                total[modelo.getValueAt(i, 7).equals("DOLARES") ? 1 : 0] += ut.cambNumero(modelo.getValueAt(i, 6).toString());
            }
        }
        lbTotal.setText("A LIQUIDAR GS: " + ut.cambDecimal(total[0]) + "   US: " + ut.cambDecimal(total[1]));
        return total;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnEmpresa;
    private javax.swing.JButton btnLiquidar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbVendedor;
    /**
     * Public static and reassigned by each new dialog's initComponents, so it refers to the newest
     * dialog.
     */
    public static javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
