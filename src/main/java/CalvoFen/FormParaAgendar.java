/*
 * Records the agreed date and detail of the maintenance for one sale. The caller writes the sale
 * number into the static txtCodigo after construction and before showing the dialog. When the
 * window opens, DAOAgenda_mantenimiento.busca uses that number to fill the client and chassis
 * labels and to prefill the detail and date. GUARDAR checks the date, then passes number, date and
 * detail to DAOAgenda_mantenimiento.agendar. It closes only when agendar returns true.
 */
package CalvoFen;

import Controler.DAOAgenda_mantenimiento;

import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Schedules the maintenance of the sale in txtCodigo: on opening it shows the client and vehicle
 * of that sale, and GUARDAR stores the agreed date and detail.
 */
public class FormParaAgendar extends javax.swing.JDialog {

    public FormParaAgendar(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        lbCliente = new javax.swing.JLabel();
        lbChasis = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AGENDAR MANTENIMIENTO");
        // windowOpened fires on first showing, after the caller has already set txtCodigo, which
        // the constructor could not read yet.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("VENTA NRO.");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 90, 20));

        // Not editable, so the sale number comes only from the caller.
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 100, -1));
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 430, 20));
        getContentPane().add(lbChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 430, 20));

        jLabel2.setText("FECHA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 105, 90, 20));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 105, 100, -1));

        jLabel3.setText("DETALLE");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 90, 20));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 135, 340, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 175, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 175, 120, 30));

        setSize(new java.awt.Dimension(490, 260));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The caller writes the sale number after building the dialog, so its data is read here.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // An empty or non-numeric txtCodigo makes parseInt throw. From the returned array, entries
        // 1 and 0 form the client text, 2 follows CEL., 4 is the chassis, 3 the detail and 5 a
        // stored date.
        String[] agenda = DAOAgenda_mantenimiento.busca(Integer.parseInt(txtCodigo.getText().trim()));
        // With no record the labels and fields stay blank, and focus still moves to the date.
        if (agenda != null) {
            lbCliente.setText("CLIENTE: " + ut.trim(agenda[1]) + " - " + ut.trim(agenda[0]) + "   CEL.: " + ut.trim(agenda[2]));
            lbChasis.setText("CHASIS: " + ut.trim(agenda[4]));
            txtDetalle.setText(ut.trim(agenda[3]));
            // The stored date is kept only if fechaCorrectaSinmensaje accepts it; a blank or
            // invalid stored date is replaced by ut.fechaActual.
            txtFecha.setText(ut.fechaCorrectaSinmensaje(ut.trim(agenda[5])) ? ut.trim(agenda[5]) : ut.fechaActual());
        }
        txtFecha.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // An invalid date keeps the dialog open with focus in the date field.
        if (!ut.fechaCorrecta(txtFecha.getText().trim())) {
            txtFecha.requestFocus();
            return;
        }
        // When agendar returns false, the dialog stays open with its fields intact, and this
        // method shows no message.
        if (DAOAgenda_mantenimiento.agendar(Integer.parseInt(txtCodigo.getText().trim()), txtFecha.getText().trim(), txtDetalle.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Agendado correctamente!");
            dispose();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbChasis;
    private javax.swing.JLabel lbCliente;
    /**
     * Public and static so the caller can write the sale number before showing the dialog; every
     * instance shares it and each construction reassigns it.
     */
    public static javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtFecha;
    // End of variables declaration//GEN-END:variables
}
