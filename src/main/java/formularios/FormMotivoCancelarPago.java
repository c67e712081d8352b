/*
 * A read-only dialog that shows one reason text passed in by its caller through Mostrar; SALIR
 * closes it.
 */
package formularios;

/**
 * Shows the reason stored for a blocked or cancelled account (venc_anulacion), as the screen that
 * read it passes it to Mostrar.
 */
public class FormMotivoCancelarPago extends javax.swing.JDialog {

    public FormMotivoCancelarPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextArea();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Motivo");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("MOTIVO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 20));

        txtMotivo.setColumns(20);
        txtMotivo.setLineWrap(true);
        txtMotivo.setRows(5);
        // The area is not editable, so the dialog only shows the stored reason. Line wrap is on
        // but word wrap is not, so long text breaks at any character inside the fixed 460-pixel
        // area.
        txtMotivo.setEditable(false);
        jScrollPane1.setViewportView(txtMotivo);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 460, 140));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 190, 130, 30));

        setSize(new java.awt.Dimension(496, 270));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Call this before setVisible, because on a modal dialog setVisible blocks the caller until
     * the dialog closes. A null motivo shows as empty, and surrounding spaces and line breaks are
     * trimmed.
     */
    public void Mostrar(String motivo) {
        txtMotivo.setText(motivo == null ? "" : motivo.trim());
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtMotivo;
    // End of variables declaration
}
