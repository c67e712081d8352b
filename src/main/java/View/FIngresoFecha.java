package View;

import Util.utGen;

import java.awt.event.KeyEvent;

/**
 * Asks for a date in dd/MM/yyyy. The accepted date is left in the static fecha, which the caller
 * reads after the modal dialog closes; it stays empty when the dialog is left without accepting.
 * mostrar puts a date in the field of the dialog last built, before it is shown.
 */
public class FIngresoFecha extends javax.swing.JDialog {

    public static String fecha = "";

    public FIngresoFecha(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        fecha = "";
    }

    public static void mostrar(String f) {
        txtFecha.setText(f);
        txtFecha.selectAll();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingrese fecha");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setText("FECHA (dd/mm/aaaa):");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 180, 30));

        txtFecha.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 20, 120, 30));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 70, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 70, 110, 30));

        setSize(new java.awt.Dimension(360, 150));
        setLocationRelativeTo(null);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    /**
     * Only a real calendar date is taken (utLib checks it and says so when it is not).
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        String f = txtFecha.getText().trim();
        if (ut.fechaCorrecta(f)) {
            fecha = f;
            dispose();
        } else {
            txtFecha.requestFocus();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        fecha = "";
        dispose();
    }

    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private static javax.swing.JTextField txtFecha;
}
