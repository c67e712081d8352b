/*
 * Moves the collection of a credit to another person. The constructor calls the overridable cargar
 * to fill the combo. The opener writes the row number into the static txtCodigo, and Guardar
 * passes that number with the chosen item text to the overridable cambiar. A subclass targets
 * another table by overriding both methods and relabelling jLabel2, whose text Guardar uses to
 * word its messages. txtCodigo is static and is reassigned by every new instance, so it always
 * belongs to the dialog constructed last.
 */
package Cobranzas;

import Controler.DAOResponsable;
import Controler.DAOVentacred;

import Model.ResponsableVO;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Gives the collection of the credit in txtCodigo to another responsible user. The same change on
 * another table sets its title and labels and overrides cargar and cambiar.
 */
public class FormCambioDeResponsable extends javax.swing.JDialog {

    public FormCambioDeResponsable(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // cargar runs from the superclass constructor, before a subclass's own field initializers
        // have run. An override must not rely on those fields.
        cargar();
    }

    /**
     * Fills the combo with whom the row can go to.
     */
    protected void cargar() {
        List<ResponsableVO> lista = DAOResponsable.listarResponsable();
        for (ResponsableVO r : lista) {
            // The "codigo - nombre" item text is the format cambiar splits. An override of cargar
            // must keep its items in step with its cambiar.
            cmbResponsable.addItem(r.getCodigo() + " - " + r.getNombre());
        }
    }

    /**
     * Gives row codigo to the one chosen in the combo; true when saved.
     */
    protected boolean cambiar(int codigo, String elegido) {
        // The code is the text before the first " - ". For example, "7 - NAME" gives 7.
        return DAOVentacred.cambiarResponsable(codigo, Integer.parseInt(elegido.split(" - ")[0]));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        cmbResponsable = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIO DE RESPONSABLE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CREDITO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        // Not editable: the credit number is set only through the static field by the opener.
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 100, -1));

        jLabel2.setText("RESPONSABLE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 100, 20));
        getContentPane().add(cmbResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 55, 280, -1));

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

    /**
     * The message word comes from jLabel2, which must not be empty. For example, "RESPONSABLE"
     * becomes "R" + "esponsable" = "Responsable", so the prompt reads "Seleccione el responsable!"
     * and the success message "Responsable cambiado!".
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // "Responsable", or the label another table gives the combo
        String quien = jLabel2.getText().charAt(0) + jLabel2.getText().substring(1).toLowerCase();
        // The index is -1 when the combo is empty or nothing is chosen.
        if (cmbResponsable.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione el " + quien.toLowerCase() + "!");
            return;
        }
        // txtCodigo must hold integer text. When cambiar returns false, no message shows and the
        // dialog stays open.
        if (cambiar(Integer.parseInt(txtCodigo.getText().trim()), cmbResponsable.getSelectedItem().toString())) {
            JOptionPane.showMessageDialog(this, quien + " cambiado!");
            dispose();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    /**
     * Protected so subclasses can fill it in cargar and read it the same way.
     */
    protected javax.swing.JComboBox<String> cmbResponsable;
    protected javax.swing.JLabel jLabel1;
    /**
     * Protected so a subclass can relabel it. Its text also words the Guardar messages.
     */
    protected javax.swing.JLabel jLabel2;
    /**
     * Static: every instance and subclass shares this one reference, which the latest
     * initComponents replaces.
     */
    public static javax.swing.JTextField txtCodigo;
    // End of variables declaration//GEN-END:variables
}
