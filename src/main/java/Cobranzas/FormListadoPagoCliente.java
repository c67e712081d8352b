/*
 * A dialog that lists one sale's payments in a six-column table and shows their sum in lbTotal.
 * listadoPagorecibo_cobro fills it and may be called more than once, because it clears the rows
 * first. SALIR only disposes the dialog.
 */
package Cobranzas;

import Controler.DAOPagoventa;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * How a sale was paid: its payments not deleted with their receipt, form of payment and amount,
 * listed by listadoPagorecibo_cobro. The caller titles it in jLabelLISTADOS.
 */
public class FormListadoPagoCliente extends javax.swing.JDialog {

    public FormListadoPagoCliente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // The header order fixes the indexes used below: index 4 is the form of payment, and index
        // 5 is the amount.
        String columnas[] = {"NRO. PAGO", "FECHA", "HORA", "RECIBO", "FORMA DE PAGO", "MONTO"};
        // A null data vector with these names gives an empty table that shows only its headers.
        modelo.setDataVector((Object[][]) null, columnas);
        // This must follow setDataVector, because resetting the data vector rebuilds the columns
        // and would drop the 250-pixel width.
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("FORMA DE PAGO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabelLISTADOS.setText("FORMA DE PAGO");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 600, 20));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 740, 280));

        jLabel1.setText("TOTAL PAGADO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 335, 110, 20));

        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 335, 170, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 365, 120, 30));

        setSize(new java.awt.Dimension(790, 450));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the payments of the sale with that number and their total.
     */
    public void listadoPagorecibo_cobro(String venta) {
        // Clearing first keeps a second call from adding its rows under the previous sale's rows.
        // It runs before the parse, so a non-numeric sale number leaves an empty table while
        // lbTotal keeps its old value.
        modelo.setRowCount(0);
        double total = 0;
        // The sale number must hold only digits after trimming. Otherwise Integer.parseInt throws
        // NumberFormatException.
        List<String[]> lista = DAOPagoventa.listarFormaPago(Integer.parseInt(venta.trim()));
        for (String[] p : lista) {
            // The sum uses the raw parsed amount, not the formatted text. For example, amounts
            // 150000 and 50000 give a total of 200000, which is formatted once at the end.
            double monto = Double.parseDouble(p[5]);
            total += monto;
            // The first four fields are shown as the DAO returns them. The form of payment is
            // trimmed, and the amount is formatted by ut.cambDecimal.
            Object[] fila = {p[0], p[1], p[2], p[3], ut.trim(p[4]), ut.cambDecimal(monto)};
            modelo.addRow(fila);
        }
        // With no payments the loop never runs, so the label shows 0 formatted.
        lbTotal.setText(ut.cambDecimal(total));
    }

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    /**
     * Public so the caller can change the title text shown above the table.
     */
    public javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
