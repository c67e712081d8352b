/*
 * Shows a sales order's payments in a six-column table together with their sum. The model, the
 * total label and mostrarEntregas are all static, so the caller builds the dialog and then calls
 * mostrarEntregas with the order number. The constructor rebuilds the model and sets the total to
 * 0, so a dialog built afterwards wipes what an earlier one shows.
 */
package formularios.PreVentas;

import Controler.DAOPresupuesto_entrega;

import Model.Presupuesto_entregaVO;

import Util.TableModel;
import Util.utGen;

/**
 * The payments handed in for a sales order: kind, detail, amount and currency, and the amount in
 * the order's currency, with their total.
 */
public class FormMostrarEntrega extends javax.swing.JDialog {

    /**
     * Shared by every instance, so mostrarEntregas needs no dialog reference.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();

    public FormMostrarEntrega(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setDataVector(null, new String[]{"TIPO", "DETALLE", "MONTO", "MONEDA", "MONTO VENTA", "FECHA"});
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Shown until mostrarEntregas runs.
        lbTotal.setText("0");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ENTREGAS DE LA VENTA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 700, 220));

        jLabel2.setText("TOTAL ENTREGADO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 265, 130, 20));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 265, 200, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 265, 110, -1));

        setSize(new java.awt.Dimension(735, 335));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the payments of the order; the total is in the order's currency.
     */
    public static void mostrarEntregas(int presupuesto) {
        // Clears the previous rows so that repeated calls don't stack payments.
        modelo.setRowCount(0);
        double total = 0;
        for (Presupuesto_entregaVO e : DAOPresupuesto_entrega.listar(presupuesto)) {
            // MONTO is the amount as loaded, in its own currency; MONTO VENTA is pen_monto, which
            // is the amount summed into the total.
            modelo.addRow(new String[]{e.getPen_tipooperacion(), e.getPen_detalle(), ut.cambDecimal(e.getPen_montocargado()),
                moneda(e.getPen_moneda()), ut.cambDecimal(e.getPen_monto()), e.getPen_fechadecreacion()});
            // Only pen_monto is summed, so payments made in different currencies add up to one
            // figure.
            total += e.getPen_monto();
        }
        lbTotal.setText(ut.cambDecimal(total));
    }

    /** Name of the currency code 1 to 5. */
    static String moneda(int moneda) {
        // Codes 1 to 4 are named; every other value, including 5 but also 0 or 6, falls through to
        // EUROS.
        switch (moneda) {
            case 1: return "GUARANIES";
            case 2: return "DOLARES";
            case 3: return "REALES";
            case 4: return "PESOS";
            default: return "EUROS";
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Static so that the static mostrarEntregas can write it; each new dialog replaces it.
     */
    private static javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
