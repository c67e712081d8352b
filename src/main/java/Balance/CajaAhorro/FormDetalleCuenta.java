/*
 * Shows one savings account's movement table and its balance per currency. The constructor
 * connects the shared static model to the table and sets six headers. buscar then clears and
 * refills the rows and the two balance labels. The model and all three labels are static, and each
 * new dialog reassigns them, so buscar always writes into the dialog built last. A dialog must
 * therefore be constructed before buscar is called, or the static labels have not been created
 * yet.
 */
package Balance.CajaAhorro;

import Controler.DAOCaja_ahorro;

import Model.Caja_ahorroVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The movements of one savings account and its balance in guaranies and dollars, loaded by
 * buscar with the account number. The table and totals are static, as buscar is called on the
 * class.
 */
public class FormDetalleCuenta extends javax.swing.JDialog {

    public FormDetalleCuenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model is static and shared, so building a second dialog resets the headers of the
        // one table model that every instance shows.
        tabla.setModel(modelo);
        String columnas[] = {"NRO.", "FECHA", "HORA", "MONEDA", "MONTO", "OBSERVACION"};
        // Null data with the six headers sets up the columns before buscar adds any row.
        modelo.setDataVector((Object[][]) null, columnas);
        // Column 5 is OBSERVACION, the free-text column, so it is widened to 250 while the others
        // keep their default width.
        tabla.getColumnModel().getColumn(5).setPreferredWidth(250);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbCuenta = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbGuaranies = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbDolares = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE DE CUENTA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 400, 20));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 700, 280));

        jLabel1.setText("SALDO GUARANIES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 335, 130, 20));

        lbGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 335, 130, 20));

        jLabel2.setText("SALDO DOLARES");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 335, 120, 20));

        lbDolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 335, 130, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 365, 120, 30));

        setSize(new java.awt.Dimension(750, 450));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the movements of the account with that number and sums them per currency (1
     * guaranies, 2 dollars).
     */
    public static void buscar(String codigo) {
        // codigo is trimmed both for the heading and for parsing, so " 15 " shows and loads
        // account 15.
        lbCuenta.setText("CUENTA NRO.: " + codigo.trim());
        // Clearing first makes a repeated buscar replace the previous account's rows instead of
        // appending to them.
        modelo.setRowCount(0);
        // Both totals start at zero, so an account with no movements shows 0 in both labels.
        double guaranies = 0;
        double dolares = 0;
        // A code that is not a whole number makes parseInt throw here, after the heading and rows
        // have already been reset.
        List<Caja_ahorroVO> lista = DAOCaja_ahorro.listarCuenta(Integer.parseInt(codigo.trim()));
        for (Caja_ahorroVO c : lista) {
            // Every currency other than 1 is added to the dollar total, so a movement with
            // currency 3 would count as dollars.
            if (c.getCah_moneda() == 1) {
                guaranies += c.getCah_monto();
            } else {
                dolares += c.getCah_monto();
            }
            // The row follows the header order. The code is turned into text by concatenation, and
            // the amount is formatted with cambDecimal like the totals.
            Object[] fila = {c.getCah_codigo() + "", c.getCah_fecha(), c.getCah_hora(), c.getCah_moneda() == 1 ? "GUARANIES" : "DOLARES",
                ut.cambDecimal(c.getCah_monto()), ut.trim(c.getCah_observacion())};
            modelo.addRow(fila);
        }
        // Totals are written once after the loop; amounts 150000 and 50000 in currency 1 and 10 in
        // currency 2 show 200000 and 10 in cambDecimal form.
        lbGuaranies.setText(ut.cambDecimal(guaranies));
        lbDolares.setText(ut.cambDecimal(dolares));
    }

    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Static so the static buscar can reach them; initComponents reassigns them each time a dialog
     * is built.
     */
    private static javax.swing.JLabel lbCuenta;
    private static javax.swing.JLabel lbDolares;
    private static javax.swing.JLabel lbGuaranies;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
