/*
 * Modal dialog that records a cash payment of one supplier invoice together with the matching
 * cash-box exit. The two integer fields and the amount field filter keystrokes as they are typed.
 * Grabar validates them, builds a PagocompraVO with a fresh code, the invoice, the supplier, the
 * guaraní value and one amount per currency, and writes it with DAOPagocompra.altaPago. Only when
 * that write succeeds does it add the DAOIngresoEgreso entry and close, so a failed write leaves
 * neither the payment nor the box movement. The paying user is read from Conexion at construction
 * and replaced by whatever Login later passes.
 */
package View;

import Controler.DAOIngresoEgreso;
import Controler.DAOPagocompra;
import Controler.DAOPanControl;

import Model.PagocompraVO;
import Model.ProveedoresVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Pays a supplier's invoice in cash from the box: the supplier's code, the invoice (purchase)
 * number, the amount and its currency. Grabar records the payment (pagocompra, cash) and takes the
 * money out of the box (an ingresoegreso entry "PAGO COMPRA"). The user is the one logged in,
 * or the one Login gives.
 */
public class FormPagocompracaja extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormPagocompracaja(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // With no logged-in user in Conexion, the payment is recorded under user 0 until Login
        // supplies one.
        usuario = Conexion.getUsua() == null ? 0 : Conexion.getUsua().getCodigo();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtProveedor = new javax.swing.JTextField();
        txtFactura = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pago de compra");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("PROVEEDOR NRO.:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 120, 25));
        // Supplier and invoice share txtEnteroKeyTyped, since both are read with Integer.parseInt
        // on save.
        txtProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEnteroKeyTyped(evt);
            }
        });
        getContentPane().add(txtProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 120, 25));

        jLabel2.setText("FACTURA NRO.:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 120, 25));
        txtFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEnteroKeyTyped(evt);
            }
        });
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 55, 120, 25));

        jLabel3.setText("MONTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 120, 25));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 90, 150, 25));

        jLabel4.setText("MONEDA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, 120, 25));
        // The order of these items matters: the selected index picks the slot in the per-currency
        // totals and, plus one, gives the stored currency code.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANI", "DOLAR", "REAL", "PESO", "EURO"}));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 125, 150, 25));

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 170, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 170, 120, 30));

        setSize(new java.awt.Dimension(390, 250));
        setLocationRelativeTo(null);
    }

    private void txtEnteroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * The amount goes to the currency's cash total; the guaraní totals carry its value at
     * today's rate.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty amount field counts as 0, which the check below rejects together with any
        // negative amount.
        double monto = txtMonto.getText().trim().length() > 0 ? ut.cambNumero(txtMonto.getText().trim()) : 0;
        if (txtProveedor.getText().trim().length() == 0 || txtFactura.getText().trim().length() == 0 || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar proveedor, factura y monto!!!");
            return;
        }
        // Index 0 to 4, in the order of cmbMoneda's items.
        int moneda = cmbMoneda.getSelectedIndex();
        double guarani = ut.aGuarani(monto, moneda);
        PagocompraVO p = new PagocompraVO();
        // The new payment's code is one past the value DAOPagocompra.ulttimoCodigo returns.
        p.setCodigo(DAOPagocompra.ulttimoCodigo() + 1);
        p.setNrocompra(Integer.parseInt(txtFactura.getText().trim()));
        p.setTipcompra(1);
        p.setTipmovi("PAGO CAJA");
        p.setFecha(ut.fechaActual());
        p.setHora(ut.getHora());
        p.setCaja(ut.nombrePC());
        p.setUsuario(usuario);
        p.setProveedor(new ProveedoresVO());
        p.getProveedor().setCodigo(Integer.parseInt(txtProveedor.getText().trim()));
        // Both the total and the amount received carry the guaraní value, not the typed amount.
        p.setTotalgs(guarani);
        p.setMontoreci(guarani);
        // Stored one-based: GUARANI, index 0, is saved as 1, and EURO, index 4, as 5.
        p.setMoneda(moneda + 1);
        p.setEfectivo(1);
        // All five totals start at 0 and only the chosen currency's slot gets the typed amount;
        // e.g. 100 in DOLAR gives totedolar 100 and the other four 0.
        double[] porMoneda = new double[5];
        porMoneda[moneda] = monto;
        p.setToteguarani(porMoneda[0]);
        p.setTotedolar(porMoneda[1]);
        p.setTotereal(porMoneda[2]);
        p.setTotepeso(porMoneda[3]);
        p.setToteeuro(porMoneda[4]);
        // The deposit is taken from the control panel record at the moment of saving.
        p.setPag_deposito(DAOPanControl.busca().getPc_deposito());
        if (DAOPagocompra.altaPago(p)) {
            // The box entry carries the amount in the chosen currency with the same one-based
            // currency code, not the guaraní value; its description names the invoice and the
            // supplier code.
            DAOIngresoEgreso.insertarA("PAGO COMPRA", p.getCodigo(), "PAGO DE FACTURA " + p.getNrocompra() + " AL PROVEEDOR "
                    + p.getProveedor().getCodigo(), moneda + 1, 0, monto, usuario);
            JOptionPane.showMessageDialog(this, "Pago de compra grabado");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private int usuario;
    private utGen ut = new utGen();
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField txtFactura;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtProveedor;
}
