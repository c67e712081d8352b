/*
 * Shows the results of a cash count in a read-only dialog. It computes nothing itself; the caller
 * writes text directly into the six public text fields and then shows the dialog. The fields form
 * two columns, guaranies at x 120 and dollars at x 280, across three rows: count, till and result.
 * ACEPTAR closes it.
 */
package formularios.Caja;

/**
 * Result of a cash count: what was counted, what the till holds and the difference (SOBRA or
 * FALTA), in guaranies and in dollars. The count screen fills the six fields before showing it.
 */
public class FormResultado extends javax.swing.JDialog {

    /**
     * Only builds the layout; all six fields stay empty until the caller fills them.
     */
    public FormResultado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtGsConteo = new javax.swing.JTextField();
        txtUsConteo = new javax.swing.JTextField();
        txtCajaGs = new javax.swing.JTextField();
        txtCajaUs = new javax.swing.JTextField();
        txtResultadoGs = new javax.swing.JTextField();
        txtResultadoUs = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("RESULTADO DEL CONTEO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("GUARANIES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 150, -1));

        jLabel2.setText("DOLARES");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 10, 150, -1));

        jLabel3.setText("CONTEO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 100, 20));

        jLabel4.setText("CAJA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 100, 20));

        jLabel5.setText("RESULTADO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, 100, 20));


        // Read-only for the user, but setText from the caller still works, which is how the values
        // get in.
        txtGsConteo.setEditable(false);
        getContentPane().add(txtGsConteo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 35, 150, -1));

        txtUsConteo.setEditable(false);
        getContentPane().add(txtUsConteo, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 35, 150, -1));

        txtCajaGs.setEditable(false);
        getContentPane().add(txtCajaGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 65, 150, -1));

        txtCajaUs.setEditable(false);
        getContentPane().add(txtCajaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 65, 150, -1));

        txtResultadoGs.setEditable(false);
        // Only the two result fields use a bold font, which sets the difference apart from the two
        // figures above it.
        txtResultadoGs.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        getContentPane().add(txtResultadoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 95, 150, -1));

        txtResultadoUs.setEditable(false);
        txtResultadoUs.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        getContentPane().add(txtResultadoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 95, 150, -1));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 135, 110, -1));

        // The size is fixed at 460x210, and a null argument centres the dialog on the screen.
        setSize(new java.awt.Dimension(460, 210));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // Only closes; the dialog returns nothing to the caller.
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    /**
     * Public so the caller can write to the fields directly; the names pair with the layout: Gs
     * for guaranies and Us for dollars, Conteo for counted, Caja for till and Resultado for
     * difference.
     */
    public javax.swing.JTextField txtCajaGs;
    public javax.swing.JTextField txtCajaUs;
    public javax.swing.JTextField txtGsConteo;
    public javax.swing.JTextField txtResultadoGs;
    public javax.swing.JTextField txtResultadoUs;
    public javax.swing.JTextField txtUsConteo;
    // End of variables declaration//GEN-END:variables
}
