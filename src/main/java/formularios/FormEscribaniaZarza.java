/*
 * Shows a form of twelve text fields for a notary constancy and, on request, sends their text to
 * the report. The fields are public static, so the screen that opens the dialog writes the client
 * and vehicle data straight into them after construction. The user can still edit each field
 * before printing. Printing reads the fields at click time and passes them in one fixed order;
 * closing only disposes the window.
 */
package formularios;

import Util.ReportDocumentos;

/**
 * Prints the notary office's constancy of a plate account: the client's and the vehicle's data,
 * which the plate listing fills in before showing it and the user may correct.
 */
public class FormEscribaniaZarza extends javax.swing.JDialog {

    /**
     * The parent is a dialog, so this one opens on top of another dialog. initComponents creates
     * the static fields, so callers may fill them only after this constructor returns.
     */
    public FormEscribaniaZarza(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtNacionalidad = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtDomicilio = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtTipo = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtMarca = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtModelo = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtColor = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtAno = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        txtDia = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtMes = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing disposes the dialog, but the static fields keep pointing at its text boxes until
        // another instance is built.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Constancia");
        // Absolute layout: each control sits at fixed pixel coordinates, so moving one means
        // editing its constraint numbers by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CONSTANCIA DE ESCRIBANIA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 20));

        // Each label shares a row with its field. Rows start at y 45 and step down by 32 pixels,
        // ending with MES at 397.
        jLabel2.setText("NOMBRE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 110, 25));

        // Fields start at x 130 and are 440 pixels wide, so they end at x 570, the right edge of
        // the header.
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 45, 440, 25));

        jLabel3.setText("NACIONALIDAD:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 77, 110, 25));

        getContentPane().add(txtNacionalidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 77, 440, 25));

        jLabel4.setText("DOMICILIO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 109, 110, 25));

        getContentPane().add(txtDomicilio, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 109, 440, 25));

        jLabel5.setText("CEDULA:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 141, 110, 25));

        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 141, 440, 25));

        jLabel6.setText("TIPO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 173, 110, 25));

        getContentPane().add(txtTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 173, 440, 25));

        jLabel7.setText("MARCA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 205, 110, 25));

        getContentPane().add(txtMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 205, 440, 25));

        jLabel8.setText("MODELO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 237, 110, 25));

        getContentPane().add(txtModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 237, 440, 25));

        jLabel9.setText("COLOR:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 269, 110, 25));

        getContentPane().add(txtColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 269, 440, 25));

        jLabel10.setText("AÑO:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 301, 110, 25));

        getContentPane().add(txtAno, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 301, 440, 25));

        jLabel11.setText("CHASIS:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 333, 110, 25));

        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 333, 440, 25));

        jLabel12.setText("DIA:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 365, 110, 25));

        getContentPane().add(txtDia, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 365, 440, 25));

        jLabel13.setText("MES:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 397, 110, 25));

        getContentPane().add(txtMes, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 397, 440, 25));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        // Both buttons sit below the last row at y 434: printing at x 300 and closing at x 440.
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 434, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 434, 130, 30));

        // A size of 596 by 514 leaves a margin around the 570-pixel-wide content and the buttons,
        // which end at y 464.
        setSize(new java.awt.Dimension(596, 514));
        setLocationRelativeTo(null);
    }

    /**
     * Collects the fields in this order: name, nationality, address, identity card, type, brand,
     * model, color, year, chassis, day, month. runReportConstancia receives them by position, so
     * changing the order changes where each value lands in the report.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Text is sent as typed, with no trimming or checks, so an empty field goes as an empty
        // string.
        new ReportDocumentos().runReportConstancia(new String[]{txtNombre.getText(), txtNacionalidad.getText(), txtDomicilio.getText(),
            txtCedula.getText(), txtTipo.getText(), txtMarca.getText(), txtModelo.getText(), txtColor.getText(), txtAno.getText(),
            txtChasis.getText(), txtDia.getText(), txtMes.getText()});
    }

    /**
     * Only closes the window; this dialog stores nothing.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * Public static so that other screens can fill the fields without a reference to the dialog.
     * Each new instance replaces them with fresh boxes, so text written before a new dialog is
     * built stays in the old boxes and does not show.
     */
    public static javax.swing.JTextField txtAno;
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtColor;
    public static javax.swing.JTextField txtDia;
    public static javax.swing.JTextField txtDomicilio;
    public static javax.swing.JTextField txtMarca;
    public static javax.swing.JTextField txtMes;
    public static javax.swing.JTextField txtModelo;
    public static javax.swing.JTextField txtNacionalidad;
    public static javax.swing.JTextField txtNombre;
    public static javax.swing.JTextField txtTipo;
    // End of variables declaration
}
