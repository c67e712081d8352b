/*
 * A small dialog that records the handing of a credit's documents to a lawyer. The caller puts the
 * credit number in the read-only txtCodigo and passes the user through Login. The date starts at
 * today. GUARDAR requires a recipient and a date that ut.fechaCorrecta accepts, then sends the
 * credit, the upper-cased recipient, the date and the user to DAODocumento_abogado.insert. It
 * closes on success and reports the credit as not found otherwise.
 */
package Cobranzas;

import Controler.DAODocumento_abogado;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Records that the documents of the credit in txtCodigo were handed to a lawyer; they are then
 * listed in the report of documents with lawyers.
 */
public class FormMandarADocAbogado extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormMandarADocAbogado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Pre-filling today's date means the date check passes unless the user edits the field.
        txtFecha.setText(ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtEntregadoa = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DOCUMENTOS AL ABOGADO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CREDITO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        // Not editable, so the credit number can only come from the caller through the public
        // field.
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 100, -1));

        jLabel2.setText("ENTREGADO A");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 100, 20));
        getContentPane().add(txtEntregadoa, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 55, 280, -1));

        jLabel3.setText("FECHA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 100, 20));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 90, 100, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 130, 120, 30));

        setSize(new java.awt.Dimension(440, 210));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // Blank or whitespace-only recipients are rejected before anything is written.
        if (txtEntregadoa.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese a quien se entregan los documentos!");
            txtEntregadoa.requestFocus();
            return;
        }
        // When ut.fechaCorrecta rejects the date, focus moves back to it and no insert runs.
        if (!ut.fechaCorrecta(txtFecha.getText().trim())) {
            txtFecha.requestFocus();
            return;
        }
        // The recipient is stored trimmed and upper-cased; for example, " juan perez " becomes
        // "JUAN PEREZ". txtCodigo must parse as an integer here.
        if (DAODocumento_abogado.insert(Integer.parseInt(txtCodigo.getText().trim()), txtEntregadoa.getText().trim().toUpperCase(),
                txtFecha.getText().trim(), usuario)) {
            JOptionPane.showMessageDialog(this, "Documentos registrados!");
            dispose();
        } else {
            // Any false result from insert leads here, and the message names the credit that was
            // sent.
            JOptionPane.showMessageDialog(this, "No se encuentra el credito " + txtCodigo.getText().trim());
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Only the user number is kept, and it is stored with the documents. It stays 0 if Login
        // is never called.
        usuario = usuari;
    }

    private int usuario = 0;
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    public javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtEntregadoa;
    private javax.swing.JTextField txtFecha;
    // End of variables declaration//GEN-END:variables
}
