/*
 * Asks for the quantity of one sold product that comes back and passes it to the owning dialog.
 * The constructor takes the quantity sold, the number of sale lines and what was already returned;
 * these are only shown or used to check the entry. The product code is shown and also sent back
 * with the quantity. Enter in the field acts as Aceptar, and keystrokes go through
 * utGen.soloDecimales. Aceptar calls the owner only once the amount is valid, and Cancelar closes
 * without calling it.
 */
package View;

import Util.InterfaceDevoluciones;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Asks how much of a sold product comes back: it shows the product, the quantity sold and what
 * was already returned, and takes a quantity above zero that does not pass what is left. The
 * quantity goes to the returns screen's InterfaceDevoluciones.retornaDevuelto.
 */
public class FormDevuelve extends javax.swing.JDialog {

    /**
     * filas is only displayed; cantidad and devuelto set the upper limit checked on Aceptar.
     */
    public FormDevuelve(java.awt.Dialog parent, boolean modal, double cantidad, int filas, double devuelto, String procod) {
        super(parent, modal);
        this.cantidad = cantidad;
        this.devuelto = devuelto;
        this.procod = procod;
        initComponents();
        lbProducto.setText(procod);
        lbVendido.setText(ut.cambDecimal(cantidad));
        lbDevuelto.setText(ut.cambDecimal(devuelto));
        lbLineas.setText(String.valueOf(filas));
    }

    private void initComponents() {
        lbProducto = new javax.swing.JLabel();
        lbVendido = new javax.swing.JLabel();
        lbDevuelto = new javax.swing.JLabel();
        lbLineas = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cantidad a devolver");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        String[] etiquetas = {"PRODUCTO:", "VENDIDO:", "YA DEVUELTO:", "LINEAS DE LA VENTA:", "A DEVOLVER:"};
        javax.swing.JComponent[] campos = {lbProducto, lbVendido, lbDevuelto, lbLineas, txtCantidad};
        // Labels and components are placed in pairs by index, 30 pixels apart; the arrays must
        // stay the same length and order.
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15 + 30 * i, 140, 25));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 15 + 30 * i, 150, 25));
        }
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 170, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 170, 120, 30));

        setSize(new java.awt.Dimension(350, 250));
        setLocationRelativeTo(null);
    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick runs the same check as pressing the button, so Enter cannot skip the
            // validation.
            btnAceptar.doClick();
        }
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        // The filter runs in keyTyped, where the typed character is known, while Enter is handled
        // in keyPressed.
        ut.soloDecimales(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank field counts as 0, which the check below rejects.
        double q = txtCantidad.getText().trim().length() > 0 ? ut.cambNumero(txtCantidad.getText().trim()) : 0;
        // The limit is what can still be returned. With 10 sold and 4 returned, 6 is accepted but
        // 6.5 or 0 is refused; the message then shows 6, formatted, and focus goes back to the
        // field.
        if (q <= 0 || q > cantidad - devuelto) {
            JOptionPane.showMessageDialog(this, "La cantidad a devolver debe ser mayor a cero y no pasar de " + ut.cambDecimal(cantidad - devuelto));
            txtCantidad.requestFocus();
            return;
        }
        ((InterfaceDevoluciones) getOwner()).retornaDevuelto(q, procod);
        // The dialog closes only after the owner has received the quantity.
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private double cantidad;
    private double devuelto;
    private String procod;
    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel lbDevuelto;
    private javax.swing.JLabel lbLineas;
    private javax.swing.JLabel lbProducto;
    private javax.swing.JLabel lbVendido;
    private javax.swing.JTextField txtCantidad;
}
