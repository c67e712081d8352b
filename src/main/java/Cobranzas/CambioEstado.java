/*
 * Changes the collection state of one credit. The constructor loads every state into the combo as
 * "id - descripcion" text. The opener then calls pasarDatos, which stores the credit number in
 * credito and preselects the current state. Guardar parses the id back out of the chosen item and
 * passes it with credito to DAOVentacred.cambiarEstado, closing only when that returns true.
 * pasarDatos has to be called before Guardar, since credito is 0 until then.
 */
package Cobranzas;

import Controler.DAOEstadoCobranza;
import Controler.DAOVentacred;

import Model.EstadocobranzaVO;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Changes the collection state of a credit, given with its client and current state by
 * pasarDatos, to one of the states of estadocobranza.
 */
public class CambioEstado extends javax.swing.JDialog {

    public CambioEstado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The states are loaded once, at construction. The "id - descripcion" item text built
        // below is the format that both Guardar and pasarDatos parse.
        List<EstadocobranzaVO> lista = DAOEstadoCobranza.listarEstadocobranza();
        for (EstadocobranzaVO e : lista) {
            // For example, id 3 with description " X " becomes the item "3 - X".
            cmbEstado.addItem(e.getId() + " - " + e.getDescripcion().trim());
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbCredito = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        lbEstado = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIO DE ESTADO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 400, 20));
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 400, 20));
        getContentPane().add(lbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 65, 400, 20));

        jLabel1.setText("NUEVO ESTADO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 95, 110, 20));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 95, 290, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 135, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 135, 120, 30));

        setSize(new java.awt.Dimension(460, 220));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The index is -1 when no item is selected, including when the state list came back empty.
        if (cmbEstado.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione el estado!");
            return;
        }
        // The id is the text before the first " - ". For example, "3 - X" gives 3, and a " - "
        // inside the description does not change that.
        int estado = Integer.parseInt(cmbEstado.getSelectedItem().toString().split(" - ")[0]);
        // When cambiarEstado returns false, no message shows and the dialog stays open.
        if (DAOVentacred.cambiarEstado(credito, estado)) {
            JOptionPane.showMessageDialog(this, "Estado cambiado!");
            dispose();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * The credit number, its client as shown in the list and its current state ("" when none).
     */
    public void pasarDatos(String cod, String cliente, String estado) {
        // The code is trimmed before parsing, so " 105" gives 105. Guardar sends this value.
        credito = Integer.parseInt(cod.trim());
        lbCredito.setText("CREDITO: " + credito);
        lbCliente.setText("CLIENTE: " + cliente);
        lbEstado.setText("ESTADO ACTUAL: " + estado);
        // Matching is by suffix on the trimmed current state. For example, " X" matches "3 - X".
        // The loop does not stop at the first hit, so when several items end the same way the last
        // one is selected. When nothing matches, the selection is left as it was.
        for (int i = 0; i < cmbEstado.getItemCount(); i++) {
            if (cmbEstado.getItemAt(i).endsWith(" - " + estado.trim())) {
                cmbEstado.setSelectedIndex(i);
            }
        }
    }

    /**
     * Stays 0 until pasarDatos sets it.
     */
    private int credito = 0;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbCredito;
    private javax.swing.JLabel lbEstado;
    // End of variables declaration//GEN-END:variables
}
