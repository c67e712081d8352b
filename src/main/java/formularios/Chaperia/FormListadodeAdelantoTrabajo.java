/*
 * Fills a table of one worker's advances for a date range and sums them by currency, through one
 * static method that a caller runs after building the dialog. The table model, the formatter and
 * the total label are static, so every instance shares them. The listing therefore goes to
 * whichever dialog last ran initComponents, which is where lbTotal gets assigned. Each call clears
 * the rows before refilling.
 */
package formularios.Chaperia;

import Controler.DAOAdelantoschapista;

import Model.AdelantoschapistaVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The advances paid to a body-shop worker between two dates, with their totals per currency.
 */
public class FormListadodeAdelantoTrabajo extends javax.swing.JDialog {

    /**
     * Shared by every instance; the constructor resets its headers each time a dialog is built.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();

    public FormListadodeAdelantoTrabajo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setDataVector(null, new String[]{"NRO", "FECHA", "DETALLE", "MONEDA", "MONTO"});
        tabla.setModel(modelo);
        // Column 2 holds the free-text detail, so it gets the extra width.
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ADELANTOS DEL FUNCIONARIO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 600, 250));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 295, 460, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 295, 110, -1));

        setSize(new java.awt.Dimension(635, 365));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the worker's advances dated from desde to hasta (dd/MM/yyyy).
     */
    public static void listadoAdelantoschapista(String desde, String hasta, int funcionario) {
        // Clears what an earlier call listed, since the model outlives each dialog.
        modelo.setRowCount(0);
        double guaranies = 0, dolares = 0;
        List<AdelantoschapistaVO> lista = DAOAdelantoschapista.listarAdelantoschapista(desde, hasta, funcionario);
        // A null list leaves the table empty and both totals at zero.
        if (lista != null) {
            for (AdelantoschapistaVO a : lista) {
                modelo.addRow(new String[]{a.getId() + "", a.getFecha(), a.getDescripcion(),
                    a.getMoneda() == 2 ? "DOLARES" : "GUARANIES", ut.cambDecimal(a.getMonto())});
                // Currency code 2 counts as dollars, and every other code is shown and summed as
                // guaranies. For example, 100 under code 2 plus 50000 and 20000 under code 1 give
                // TOTAL DOLARES 100 and TOTAL GUARANIES 70000, each formatted by cambDecimal.
                if (a.getMoneda() == 2) {
                    dolares += a.getMonto();
                } else {
                    guaranies += a.getMonto();
                }
            }
        }
        // Written even when nothing was found, so both totals then show zero; lbTotal is set only
        // by initComponents, so a dialog must be built before the first call.
        lbTotal.setText("TOTAL GUARANIES: " + ut.cambDecimal(guaranies) + "    TOTAL DOLARES: " + ut.cambDecimal(dolares));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Static, but reassigned by each instance's initComponents.
     */
    private static javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
