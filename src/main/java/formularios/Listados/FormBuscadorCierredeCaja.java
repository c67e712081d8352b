/*
 * Lists a user's cash closings and voids the chosen one. The constructor prepares an eight-column
 * table, and each time the window opens buscar refills it from
 * DAOTransferencia_arqueocaja.listarCierres for the static usuario. ANULAR takes the closing
 * number from the first column of the selected row and asks for confirmation. Only when
 * DAOTransferencia_arqueocaja.anular succeeds does it void the cash-book rows through
 * DAOIngresoEgreso.anularCierre and read the list again.
 */
package formularios.Listados;

import Controler.DAOIngresoEgreso;
import Controler.DAOTransferencia_arqueocaja;

import Model.Transferencia_arqueocajaVO;

import Util.TableModel;
import Util.utGen;

import javax.swing.JOptionPane;

/**
 * The cash closings of a user, to void one: the closing and every cash-book row it wrote (the
 * transfers and the petty cash of both tills) are marked deleted. The caller sets usuario before
 * showing it; the list is read when the window opens.
 */
public class FormBuscadorCierredeCaja extends javax.swing.JDialog {

    /**
     * Static, so every instance shares it; buscar and the void action both read it. If the caller
     * never sets it, the default 0 is what gets listed and recorded.
     */
    public static int usuario = 0;

    public FormBuscadorCierredeCaja(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // A null data vector leaves no rows and only these eight headers; the String arrays that
        // buscar adds must follow this column order.
        modelo.setDataVector(null, new String[]{"NRO", "FECHA", "CAJA", "TOTAL GS", "TOTAL US", "TRANSF. GS", "TRANSF. US", "A USUARIO"});
        // With reordering off, view column 0 is always NRO, which the void action reads by view
        // index.
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAnular = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires once per window, so the list loads at opening and afterwards only
        // when buscar is called again after a void.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ANULAR CIERRE DE CAJA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 760, 300));

        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 345, 120, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 345, 120, -1));

        setSize(new java.awt.Dimension(795, 415));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        buscar();
    }//GEN-LAST:event_formWindowOpened

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        // getSelectedRow returns -1 when no row is selected.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Seleccione el cierre a anular!");
            return;
        }
        // NRO holds the closing code that buscar wrote as text, so it parses back to the same int.
        int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
        // The && short-circuits. A No answer never reaches anular, and a false result from anular
        // skips the cash-book step and the reload.
        if (JOptionPane.showConfirmDialog(this, "¿Desea anular el cierre " + codigo + "?", "ANULAR", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
                && DAOTransferencia_arqueocaja.anular(codigo, usuario, ut.nombrePC(), ut.fechaActual())) {
            // Uses the same code and user as the closing that has just been voided.
            DAOIngresoEgreso.anularCierre(codigo, usuario, "ANULACION DE CIERRE DE CAJA");
            JOptionPane.showMessageDialog(null, "Cierre anulado!");
            // Re-reads the list so the table shows what listarCierres returns after the change.
            buscar();
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    private void buscar() {
        // Clears the rows first so a reload does not append duplicates.
        modelo.setRowCount(0);
        for (Transferencia_arqueocajaVO t : DAOTransferencia_arqueocaja.listarCierres(usuario)) {
            // A type of 2 shows as CHAPA and any other value as EMPRESA. Amounts go through
            // cambDecimal, and appending "" turns the int fields into text.
            modelo.addRow(new String[]{t.getTac_codigo() + "", t.getTac_fecha(), t.getTac_tipo() == 2 ? "CHAPA" : "EMPRESA",
                ut.cambDecimal(t.getTac_totalguaranies()), ut.cambDecimal(t.getTac_totaldolares()),
                ut.cambDecimal(t.getTac_transferirguaranies()), ut.cambDecimal(t.getTac_transferirdolares()),
                t.getTac_transferidoa() + ""});
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
