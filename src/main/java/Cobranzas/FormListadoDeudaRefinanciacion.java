/*
 * Lists the refinanced credits returned by DAOVentacred.listarRefinanciados for the typed text and
 * totals the balances per currency. The constructor sets the columns and runs the first search
 * with the still-empty text field. Every key release in the text field runs the search again,
 * clearing the table and recomputing both totals from zero. Each DAO row is a String array read by
 * position: 0 credit, 1 date, 2 client, 3 currency code, 4 balance, 5 days late, 6 installments
 * late.
 */
package Cobranzas;

import Controler.DAOVentacred;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The refinanced credits still open, searched by the client's cedula or name, with their
 * balances summed per currency.
 */
public class FormListadoDeudaRefinanciacion extends javax.swing.JDialog {

    public FormListadoDeudaRefinanciacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // This column order follows the positions of the DAO arrays. Only the currency column is
        // rewritten, to a name, when the rows are built.
        String columnas[] = {"CREDITO", "FECHA", "CLIENTE", "MONEDA", "SALDO", "DIAS ATRASO", "CUOTAS ATRASADAS"};
        modelo.setDataVector((Object[][]) null, columnas);
        // Column 2 is the client name, given the most width.
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        // The first search runs with txtBuscar still empty, so the list shows whatever the DAO
        // returns for an empty filter.
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        lbGuaranies = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbDolares = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DEUDAS REFINANCIADAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 400, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 860, 330));

        jLabel2.setText("SALDO GUARANIES");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 390, 130, 20));

        lbGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 390, 140, 20));

        jLabel3.setText("SALDO DOLARES");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 390, 120, 20));

        lbDolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 390, 140, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 390, 120, 30));

        setSize(new java.awt.Dimension(910, 470));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void buscar() {
        // The table is cleared first, so repeated searches never stack rows.
        modelo.setRowCount(0);
        // Both totals are local and start at zero on every search, so they cover only the rows now
        // shown.
        double guaranies = 0;
        double dolares = 0;
        List<String[]> lista = DAOVentacred.listarRefinanciados(txtBuscar.getText().trim());
        for (String[] c : lista) {
            // The balance arrives as text and must be a plain number Double.parseDouble accepts,
            // such as "150000.5".
            double saldo = Double.parseDouble(c[4]);
            // Code "1" counts as guaranies and any other code as dollars. For example, rows (1,
            // 100000) and (2, 50) give totals of 100000 and 50.
            if (c[3].equals("1")) {
                guaranies += saldo;
            } else {
                dolares += saldo;
            }
            // The currency column uses the same "1" rule as the totals, so each row's label always
            // matches the total it was added to.
            Object[] fila = {c[0], c[1], c[2], c[3].equals("1") ? "GUARANIES" : "DOLARES", ut.cambDecimal(saldo), c[5], c[6]};
            modelo.addRow(fila);
        }
        // The labels are set even when no rows come back, then showing ut.cambDecimal of 0.
        lbGuaranies.setText(ut.cambDecimal(guaranies));
        lbDolares.setText(ut.cambDecimal(dolares));
    }

    /**
     * One model is shared by the constructor, which sets its columns, and buscar, which refills
     * its rows.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbDolares;
    private javax.swing.JLabel lbGuaranies;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
