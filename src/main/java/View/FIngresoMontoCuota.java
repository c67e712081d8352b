/*
 * Modal dialog that reads one amount and hands it back through the static monto. The constructor
 * resets monto to -1, Aceptar converts the typed text with utGen.cambNumero and disposes, and
 * Cancelar or closing the window leaves -1. Enter and Escape in the text field route to the two
 * buttons, so every way out runs through the same handlers. Because monto is static, this class
 * and FIngresoMontoCostoSeguro share one value, and building any new instance wipes the previous
 * answer, so the caller must read it before opening another.
 */
package View;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Asks for an instalment amount. The accepted amount is left in the static monto, which the
 * caller reads after the modal dialog closes; it is -1 when the dialog is left without accepting,
 * so that 0 can be entered on purpose. FIngresoMontoCostoSeguro asks the insurance cost with it.
 */
public class FIngresoMontoCuota extends javax.swing.JDialog {

    /**
     * Shared by every instance and subclass; its value means something only after the modal
     * setVisible call has returned.
     */
    public static double monto = -1;

    public FIngresoMontoCuota(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Reset here so an answer left by an earlier dialog is not read as this one's.
        monto = -1;
    }

    /**
     * The same question for another amount (the insurance cost): its title and label.
     */
    protected FIngresoMontoCuota(java.awt.Dialog parent, boolean modal, String titulo, String etiqueta) {
        // initComponents in the other constructor sets the default title and label first, so these
        // calls must come after it to replace them.
        this(parent, modal);
        setTitle(titulo);
        jLabel1.setText(etiqueta);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        // Closing with the window button disposes without touching monto, so it keeps the -1 set
        // in the constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingrese monto de cuota");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setText("MONTO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 30));

        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 180, 30));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 70, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 70, 110, 30));

        setSize(new java.awt.Dimension(340, 150));
        setLocationRelativeTo(null);
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter and Escape click the buttons instead of repeating their logic, so the empty-text
        // check also applies to Enter.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * The amount is typed as the screens show it (1.500,50).
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Blank or all-space text keeps the dialog open with monto still at -1.
        if (txtMonto.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar monto!!!");
            txtMonto.requestFocus();
            return;
        }
        // monto is written before dispose so it is already in place when the caller's modal
        // setVisible returns.
        monto = ut.cambNumero(txtMonto.getText().trim());
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        monto = -1;
        dispose();
    }

    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField txtMonto;
}
