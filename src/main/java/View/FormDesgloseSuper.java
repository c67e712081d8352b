/*
 * Moves stock between two products in one depot: a number of packs of one code go out, and packs
 * times units per pack of another code come in. The depot is read from the control panel once,
 * when the dialog is built. Every move is tagged "Desglose" with the logged user, the PC name and
 * the current date. Both codes must name an existing product, both quantities must be above zero,
 * and the pack stock must cover the packs opened before anything is moved.
 */
package View;

import Controler.DAODepstock;
import Controler.DAOPanControl;
import Controler.DAOProductos;

import Model.ProductosVO;

import Util.utGen;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Breaks packs down into units in the station's depot: the pack's code and how many are opened,
 * the unit product's code and how many units a pack holds. Desglosar takes the packs out of stock
 * and puts the units in, both written to the products' history ("Desglose").
 */
public class FormDesgloseSuper extends javax.swing.JDialog {

    public FormDesgloseSuper(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        txtCaja = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        txtUnidad = new javax.swing.JTextField();
        txtPorCaja = new javax.swing.JTextField();
        btnDesglosar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Desglose de productos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Labels and fields are laid out in pairs by index, each row 30 pixels below the one
        // before, starting at 20; the two arrays must keep the same length and order.
        String[] etiquetas = {"CODIGO CAJA:", "CAJAS:", "CODIGO UNIDAD:", "UNIDADES POR CAJA:"};
        javax.swing.JTextField[] campos = {txtCaja, txtCantidad, txtUnidad, txtPorCaja};
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20 + 30 * i, 140, 25));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20 + 30 * i, 170, 25));
        }
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPorCaja.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        btnDesglosar.setText("Desglosar");
        btnDesglosar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDesglosarActionPerformed(evt);
            }
        });
        getContentPane().add(btnDesglosar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 150, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, 120, 30));

        setSize(new java.awt.Dimension(380, 230));
        setLocationRelativeTo(null);
    }

    private void btnDesglosarActionPerformed(java.awt.event.ActionEvent evt) {
        // Blank fields count as 0 through numero, so they fail the check below.
        double cajas = numero(txtCantidad);
        double porCaja = numero(txtPorCaja);
        if (!existe(txtCaja.getText()) || !existe(txtUnidad.getText()) || cajas <= 0 || porCaja <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar los dos productos y las cantidades!!!");
            return;
        }
        // Stock is checked for the pack code in the same depot the moves use; opening 3 packs with
        // 2 on hand stops here.
        if (DAODepstock.cantidad(txtCaja.getText(), deposito) < cajas) {
            JOptionPane.showMessageDialog(this, "No hay stock suficiente de " + txtCaja.getText().trim());
            return;
        }
        // With no logged user the moves are recorded under user 0.
        int usuario = Conexion.getUsua() == null ? 0 : Conexion.getUsua().getCodigo();
        // Because of the short-circuit, the unit entry runs only if the pack removal returned
        // true. The message and closing happen only when both return true. Example: 2 packs of 12
        // move -2 packs and +24 units.
        if (DAODepstock.mueve(txtCaja.getText(), deposito, -cajas, "Desglose", usuario, ut.nombrePC(), ut.fechaActual())
                && DAODepstock.mueve(txtUnidad.getText(), deposito, cajas * porCaja, "Desglose", usuario, ut.nombrePC(), ut.fechaActual())) {
            JOptionPane.showMessageDialog(this, "Desglose realizado");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * A blank code is rejected without a query; otherwise the product must come back non-null with
     * a code above zero.
     */
    private boolean existe(String codigo) {
        ProductosVO p = codigo.trim().length() > 0 ? DAOProductos.AbmBuscar(codigo.trim()) : null;
        return p != null && p.getCodigo() > 0;
    }

    private double numero(javax.swing.JTextField t) {
        return t.getText().trim().length() > 0 ? ut.cambNumero(t.getText().trim()) : 0;
    }

    /**
     * A field initializer, so the depot is fixed before the constructor body runs and is not read
     * again for later breakdowns in the same dialog.
     */
    private int deposito = DAOPanControl.busca().getPc_deposito();
    private utGen ut = new utGen();
    private javax.swing.JButton btnDesglosar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JTextField txtCaja;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtPorCaja;
    private javax.swing.JTextField txtUnidad;
}
