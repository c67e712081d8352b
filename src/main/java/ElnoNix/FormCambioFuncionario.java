package ElnoNix;

import Controler.DAOCambio_volantes;
import Controler.DAOTrabajadors;

import Model.TrabajadorsVO;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Gives the steering wheel change in txtCodigo to another worker, who is then paid for it.
 */
public class FormCambioFuncionario extends javax.swing.JDialog {

    public FormCambioFuncionario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        List<TrabajadorsVO> lista = DAOTrabajadors.listarTrabajadors();
        for (TrabajadorsVO t : lista) {
            cmbFuncionario.addItem(t.getTra_nombre().trim() + " - " + t.getTra_id());
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        cmbFuncionario = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIO DE FUNCIONARIO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 100, -1));

        jLabel2.setText("FUNCIONARIO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 100, 20));
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 55, 280, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 95, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 95, 120, 30));

        setSize(new java.awt.Dimension(440, 180));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        if (cmbFuncionario.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione el funcionario!");
            return;
        }
        String[] funcionario = cmbFuncionario.getSelectedItem().toString().split(" - ");
        if (DAOCambio_volantes.cambiarFuncionario(Integer.parseInt(txtCodigo.getText().trim()),
                Integer.parseInt(funcionario[funcionario.length - 1]), funcionario[0])) {
            JOptionPane.showMessageDialog(this, "Funcionario cambiado!");
            dispose();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbFuncionario;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    public static javax.swing.JTextField txtCodigo;
    // End of variables declaration//GEN-END:variables
}
