/*
 * Loads a product and saves its prices. pasar must run before the dialog is used: it sets producto
 * and enables Grabar only when the exact code was found. Grabar copies the four price fields into
 * that same producto object and hands it to DAOProductos.modificaPrecios. Stock and cost are only
 * shown, and this dialog never writes them. producto is the single piece of state the two methods
 * share.
 */
package View;

import Controler.DAOProductos;

import Model.ProductosVO;

import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * The inventory card of a product with its four sale prices: pasar loads the product of that
 * code (description, stock in every depot, cost and the four prices); the prices can be changed
 * and saved. The credits screen opens it for each product of the sale chosen.
 */
public class FormInvSimple4precios extends javax.swing.JDialog {

    public FormInvSimple4precios(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public void pasar(String codigo) {
        // Reset first, so a code that is not found does not leave the previous product for Grabar
        // to save.
        producto = null;
        // The search can return several rows. Only a row whose origin code equals the trimmed
        // code, ignoring case, is taken.
        List<ProductosVO> lis = DAOProductos.buscaStock(codigo, 0);
        for (int i = 0; lis != null && i < lis.size(); i++) {
            // When several rows match, the last one in the list wins.
            if (lis.get(i).getCodorigen().equalsIgnoreCase(codigo.trim())) {
                producto = lis.get(i);
            }
        }
        // Not found: the code is echoed back as given and Grabar is disabled, so a save cannot run
        // on a null product.
        if (producto == null) {
            txtCodigo.setText(codigo);
            txtDescripcion.setText("PRODUCTO NO ENCONTRADO");
            btnGrabar.setEnabled(false);
            return;
        }
        txtCodigo.setText(producto.getCodorigen());
        txtDescripcion.setText(producto.getDetalle());
        // Every number shown goes through cambDecimal. Grabar reads the price fields back through
        // cambNumero.
        txtStock.setText(ut.cambDecimal(producto.getStock()));
        txtCosto.setText(ut.cambDecimal(producto.getCostototal()));
        txtPrecio1.setText(ut.cambDecimal(producto.getVenta1()));
        txtPrecio2.setText(ut.cambDecimal(producto.getVenta2()));
        txtPrecio3.setText(ut.cambDecimal(producto.getVenta3()));
        txtPrecio4.setText(ut.cambDecimal(producto.getVenta4()));
        btnGrabar.setEnabled(true);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtStock = new javax.swing.JTextField();
        txtCosto = new javax.swing.JTextField();
        txtPrecio1 = new javax.swing.JTextField();
        txtPrecio2 = new javax.swing.JTextField();
        txtPrecio3 = new javax.swing.JTextField();
        txtPrecio4 = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Inventario - 4 precios");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Three parallel arrays index the same row. Row i sits at y = 15 + 30·i; for example,
        // PRECIO 1 (i = 4) sits at y = 135.
        String[] etiquetas = {"CODIGO:", "DESCRIPCION:", "STOCK:", "COSTO:", "PRECIO 1:", "PRECIO 2:", "PRECIO 3:", "PRECIO 4:"};
        javax.swing.JLabel[] labels = {jLabel1, jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, jLabel7, jLabel8};
        javax.swing.JTextField[] campos = {txtCodigo, txtDescripcion, txtStock, txtCosto, txtPrecio1, txtPrecio2, txtPrecio3, txtPrecio4};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(etiquetas[i]);
            getContentPane().add(labels[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15 + 30 * i, 110, 25));
            // Only indexes 4 to 7, the four prices, can be edited. Code, description, stock and
            // cost stay read-only.
            campos[i].setEditable(i >= 4);
            // From stock onward the values are right-aligned numbers. The description (i == 1)
            // gets a wider box of 330 instead of 150.
            if (i >= 2) {
                campos[i].setHorizontalAlignment(javax.swing.JTextField.RIGHT);
            }
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 15 + 30 * i, i == 1 ? 330 : 150, 25));
        }
        // The key filter is attached only to the four price fields, starting at index 4.
        for (int i = 4; i < campos.length; i++) {
            campos[i].addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPrecioKeyTyped(evt);
                }
            });
        }

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 260, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 260, 120, 30));

        setSize(new java.awt.Dimension(500, 340));
        setLocationRelativeTo(null);
    }

    private void txtPrecioKeyTyped(java.awt.event.KeyEvent evt) {
        // The filtering itself lives in utGen and is shared by the four price fields.
        ut.soloDecimales(evt);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // Each price is parsed from its field into the product that pasar loaded. Stock and cost
        // keep the values that were read.
        producto.setVenta1(ut.cambNumero(txtPrecio1.getText().trim()));
        producto.setVenta2(ut.cambNumero(txtPrecio2.getText().trim()));
        producto.setVenta3(ut.cambNumero(txtPrecio3.getText().trim()));
        producto.setVenta4(ut.cambNumero(txtPrecio4.getText().trim()));
        // Only a true result shows the message and closes the dialog. On false the typed prices
        // stay on screen.
        if (DAOProductos.modificaPrecios(producto)) {
            JOptionPane.showMessageDialog(this, "Precios grabados satisfactoriamente");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Set by pasar; null until a product is found.
     */
    private ProductosVO producto;
    private utGen ut = new utGen();
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtCosto;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtPrecio1;
    private javax.swing.JTextField txtPrecio2;
    private javax.swing.JTextField txtPrecio3;
    private javax.swing.JTextField txtPrecio4;
    private javax.swing.JTextField txtStock;
}
