/*
 * Records a discount on one sale. The static pasar looks the sale up with DAOVenta.BuscaVenta,
 * keeps it in the static venta, and writes its number, client, total and discount into static text
 * fields. Those fields are only assigned by initComponents, so pasar must be called after a dialog
 * has been constructed. GRABAR rejects a missing sale, an amount that is zero or less, and an
 * amount above the sale's total. Otherwise it passes the sale code and amount to
 * DAOVenta.descontar and closes only when that call returns true.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.VentacabVO;

import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Takes an amount off a sale of the sales report as a discount: shows the sale given to pasar
 * with its total and discount so far, and the amount typed is added to the discount and taken
 * off the total.
 */
public class MenosVenta extends javax.swing.JDialog {

    /**
     * Static because the static pasar uses it to format and trim.
     */
    private static utGen ut = new utGen();
    /**
     * Shared by every instance: only pasar sets it and only GRABAR reads it, so it keeps the last
     * sale loaded until pasar runs again.
     */
    private static VentacabVO venta;

    public MenosVenta(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtDescuento = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Descuento de Venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("DESCUENTO DE LA VENTA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 20));

        jLabel2.setText("VENTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 110, 25));

        txtVenta.setEditable(false);
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 45, 120, 25));

        jLabel3.setText("CLIENTE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 78, 110, 25));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 78, 340, 25));

        jLabel4.setText("TOTAL:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 111, 110, 25));

        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 111, 150, 25));

        jLabel5.setText("DESCUENTO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 144, 110, 25));

        txtDescuento.setText("0,00");
        txtDescuento.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDescuento.setEditable(false);
        getContentPane().add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 144, 150, 25));

        jLabel6.setText("MONTO A DESCONTAR:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 185, 130, 25));

        txtMonto.setText("0,00");
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 185, 130, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 225, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 225, 130, 30));

        setSize(new java.awt.Dimension(496, 300));
        setLocationRelativeTo(null);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // cambNumero turns the formatted text the user typed into a number.
        double monto = ut.cambNumero(txtMonto.getText());
        // A null venta or code 0 means pasar found no sale or was never called. Either case, like
        // a non-positive amount, gets the same message.
        if (venta == null || venta.getCodigo() == 0 || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el monto a descontar");
        } else if (monto > venta.getTotal()) {
            JOptionPane.showMessageDialog(this, "El descuento no puede superar el total de la venta");
        } else if (DAOVenta.descontar(venta.getCodigo(), monto)) {
            JOptionPane.showMessageDialog(this, "Descuento registrado");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /** The sale (its number) to discount. */
    public static void pasar(String numventa) {
        // numventa may be padded with spaces but must otherwise be digits, or parseInt throws.
        venta = DAOVenta.BuscaVenta(Integer.parseInt(numventa.trim()));
        // The number is shown even if no sale is found.
        txtVenta.setText(numventa.trim());
        if (venta != null && venta.getCodigo() > 0) {
            // The client is looked up by cedula only to add the name. If no client is found, only
            // the cedula is shown.
            ClienteVO cli = DAOCliente.buscarClienteCI(ut.trim(venta.getCliente().getCedula()));
            txtCliente.setText(ut.trim(venta.getCliente().getCedula()) + (cli != null && cli.getCodigo() > 0
                    ? " - " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()) : ""));
            txtTotal.setText(ut.cambDecimal(venta.getTotal()));
            txtDescuento.setText(ut.cambDecimal(venta.getDescuento()));
        } else {
            // In this branch the total and discount fields keep whatever they showed before.
            txtCliente.setText("VENTA NO ENCONTRADA");
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    /**
     * These public static fields are written by pasar. Each new dialog's initComponents replaces
     * them with that dialog's own fields, so pasar writes to the most recently built dialog.
     */
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtVenta;
    // End of variables declaration
}
