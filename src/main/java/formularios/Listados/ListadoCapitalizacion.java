/*
 * Shows the business's capital per currency when the dialog is built. mostrar reads each record
 * from DAOProductos.capitalStock and then from DAOVentacuota.capitalCobrar as [currency code,
 * quantity, amount]. It writes one row per record and adds each amount into a running total for
 * its currency. The totals are appended last, one row per currency that appeared in either list.
 */
package formularios.Listados;

import Controler.DAOProductos;
import Controler.DAOVentacuota;

import Util.TableModel;
import Util.utGen;

import java.util.Map;
import java.util.TreeMap;

/**
 * The business's capital per currency: the vehicles in stock at their purchase cost and what the
 * clients still owe on their credits, and the sum of both.
 */
public class ListadoCapitalizacion extends javax.swing.JDialog {

    public ListadoCapitalizacion(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Four columns, matching the four-element rows that mostrar adds.
        modelo.setDataVector(null, new String[]{"CONCEPTO", "MONEDA", "CANTIDAD", "MONTO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(250);
        // The report is built once, in the constructor; nothing reloads it while the dialog is
        // open.
        mostrar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CAPITALIZACION");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 560, 230));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 275, 110, -1));

        setSize(new java.awt.Dimension(595, 345));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    private void mostrar() {
        // A TreeMap keeps the total rows in ascending currency code, so code 1 is listed before
        // code 2.
        Map<Integer, Double> total = new TreeMap<>();
        for (double[] f : DAOProductos.capitalStock()) {
            modelo.addRow(new String[]{"VEHICULOS EN STOCK (COSTO)", moneda(f[0]), ut.cambDecimal(f[1]), ut.cambDecimal(f[2])});
            // merge inserts the first amount for a currency and adds any later ones. Example:
            // stock 100 in currency 1 plus credits 50 in currency 1 gives a total of 150. The cast
            // drops any fraction of the code.
            total.merge((int) f[0], f[2], Double::sum);
        }
        for (double[] f : DAOVentacuota.capitalCobrar()) {
            modelo.addRow(new String[]{"CUOTAS A COBRAR", moneda(f[0]), ut.cambDecimal(f[1]), ut.cambDecimal(f[2])});
            total.merge((int) f[0], f[2], Double::sum);
        }
        for (Map.Entry<Integer, Double> t : total.entrySet()) {
            // Only amounts are summed, so the quantity cell of a total row is blank.
            modelo.addRow(new String[]{"CAPITAL TOTAL", moneda(t.getKey()), "", ut.cambDecimal(t.getValue())});
        }
    }

    /**
     * Codes 1 and 2 have names; any other code, such as 3, shows as "MONEDA 3".
     */
    private static String moneda(double codigo) {
        return codigo == 1 ? "GUARANIES" : codigo == 2 ? "DOLARES" : "MONEDA " + (int) codigo;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
