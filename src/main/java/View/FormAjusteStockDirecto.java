/*
 * Looks a product up by the code typed when Enter is pressed, shows its description and its
 * quantity in the depot taken from the control panel, then on Ajustar moves the difference between
 * the typed count and the depot's current quantity through DAODepstock.mueve. The search stores
 * the code it found in codigoBuscado, and Ajustar refuses to run unless the code field still holds
 * that same text, so each adjustment needs a search first. The depot number is read once, when the
 * dialog is built, and both the lookup and the movement use it.
 */
package View;

import Controler.DAODepstock;
import Controler.DAOPanControl;
import Controler.DAOProductos;

import Model.ProductosVO;
import Model.UsuarioVO;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Sets a product's stock in the station's depot to what was counted: the code typed shows the
 * product and its stock there; Ajustar takes the difference to the count in or out of the depot
 * and writes the movement ("Ajuste directo") to the product's history, with the user given.
 */
public class FormAjusteStockDirecto extends javax.swing.JDialog {

    /**
     * usua supplies the user code written with each movement; it may be null, and then code 0 is
     * sent.
     */
    public FormAjusteStockDirecto(java.awt.Frame parent, boolean modal, UsuarioVO usua) {
        super(parent, modal);
        this.usua = usua;
        initComponents();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        lbDescripcion = new javax.swing.JLabel();
        lbStock = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        btnAjustar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ajuste de stock");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 120, 25));
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 170, 25));

        jLabel2.setText("PRODUCTO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 25));
        getContentPane().add(lbDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 300, 25));

        jLabel3.setText("STOCK ACTUAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 120, 25));
        getContentPane().add(lbStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 80, 170, 25));

        jLabel4.setText("CANTIDAD REAL:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 120, 25));
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 110, 170, 25));

        btnAjustar.setText("Ajustar");
        btnAjustar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAjustarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAjustar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 155, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 155, 120, 30));

        setSize(new java.awt.Dimension(470, 235));
        setLocationRelativeTo(null);
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        // Only Enter starts the lookup; every other key just edits the code.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            return;
        }
        ProductosVO p = DAOProductos.AbmBuscar(txtCodigo.getText().trim());
        // A null result and a result with a code of zero or less both count as not found; clearing
        // lbStock also blocks Ajustar, which requires that label to be filled.
        if (p == null || p.getCodigo() <= 0) {
            JOptionPane.showMessageDialog(this, "Producto inexistente");
            lbDescripcion.setText("");
            lbStock.setText("");
            return;
        }
        lbDescripcion.setText(p.getDetalle());
        // Kept untrimmed, exactly as the field holds it, because Ajustar compares it with the
        // field's raw text.
        codigoBuscado = txtCodigo.getText();
        lbStock.setText(ut.cambDecimal(DAODepstock.cantidad(txtCodigo.getText(), deposito)));
        txtCantidad.requestFocus();
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void btnAjustarActionPerformed(java.awt.event.ActionEvent evt) {
        // All three must hold: a shown stock, a typed count, and a code field unchanged since the
        // last successful search, so editing the code after searching forces a new search.
        if (lbStock.getText().length() == 0 || txtCantidad.getText().trim().length() == 0
                || !txtCodigo.getText().equals(codigoBuscado)) {
            JOptionPane.showMessageDialog(this, "Favor buscar el producto e ingresar la cantidad real!!!");
            return;
        }
        // The stock is read again here rather than taken from lbStock, so the movement is the
        // count minus the quantity at this moment: a count of 7 against 10 in the depot gives -3,
        // taken out, and a count of 12 gives +2.
        double delta = ut.cambNumero(txtCantidad.getText().trim()) - DAODepstock.cantidad(txtCodigo.getText(), deposito);
        // When mueve returns false nothing is shown and the typed count stays in place.
        if (DAODepstock.mueve(txtCodigo.getText(), deposito, delta, "Ajuste directo", usua == null ? 0 : usua.getCodigo(),
                ut.nombrePC(), ut.fechaActual())) {
            JOptionPane.showMessageDialog(this, "Stock ajustado");
            // Reading the depot again shows the quantity now stored after the movement.
            lbStock.setText(ut.cambDecimal(DAODepstock.cantidad(txtCodigo.getText(), deposito)));
            txtCantidad.setText("");
            txtCodigo.requestFocus();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private UsuarioVO usua;
    /**
     * Starts empty, so Ajustar is refused until a search succeeds; an empty code field would match
     * it, but lbStock is then empty too.
     */
    private String codigoBuscado = "";
    /**
     * Evaluated when the dialog is constructed, so a later change to the control panel's depot is
     * only seen by a new dialog.
     */
    private int deposito = DAOPanControl.busca().getPc_deposito();
    private utGen ut = new utGen();
    private javax.swing.JButton btnAjustar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel lbDescripcion;
    private javax.swing.JLabel lbStock;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
}
