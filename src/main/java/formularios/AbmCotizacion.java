/*
 * Edits the exchange rates of the day for four currencies, each with a buying (compra) and a
 * selling (venta) field. The constructor reads the current quotation with DAOCotizacion.consultar
 * and writes each amount as text with ut.cambDecimal. GRABAR does the reverse: ut.cambNumero turns
 * each field back into a number in a fresh CotizacionVO, which is sent to DAOCotizacion.alta. The
 * dialog closes only after a store that reports success. The eight text fields are the only state,
 * and they are shared by the load path and the save path.
 */
package formularios;

import Controler.DAOCotizacion;

import Model.CotizacionVO;

import Util.utGen;

import javax.swing.JOptionPane;

/**
 * The exchange rates of the day: shows those in force and stores the ones typed as the newest
 * quotation, which the program then converts with.
 */
public class AbmCotizacion extends javax.swing.JDialog {

    /**
     * Converts in both directions: cambDecimal turns a number into text on load and cambNumero
     * turns text into a number on save, so a value shown in a field must be text that cambNumero
     * can read back.
     */
    private utGen ut = new utGen();

    public AbmCotizacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Runs first because it creates the text fields, and the lines below write into them. If
        // the order were reversed, setText would be called on null fields.
        initComponents();
        CotizacionVO cot = DAOCotizacion.consultar();
        // consultar can return null here; in that case every field keeps the "0,00" placed by
        // initComponents.
        if (cot != null) {
            txtDolarcompra.setText(ut.cambDecimal(cot.getDolarcompra()));
            txtDolarventa.setText(ut.cambDecimal(cot.getDolarventa()));
            txtRealcompra.setText(ut.cambDecimal(cot.getRealcompra()));
            txtRealventa.setText(ut.cambDecimal(cot.getRealventa()));
            txtPesocompra.setText(ut.cambDecimal(cot.getPesocompra()));
            txtPesoventa.setText(ut.cambDecimal(cot.getPesoventa()));
            txtEurocompra.setText(ut.cambDecimal(cot.getEurocompra()));
            txtEuroventa.setText(ut.cambDecimal(cot.getEuroventa()));
        }
    }

    /**
     * The layout uses fixed pixel positions: buying amounts sit at x 150, selling amounts at x
     * 290, and the currency rows are spaced 35 px apart starting at y 65. A new row or wider text
     * means editing these constraints by hand.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbDolar = new javax.swing.JLabel();
        txtDolarcompra = new javax.swing.JTextField();
        txtDolarventa = new javax.swing.JTextField();
        lbReal = new javax.swing.JLabel();
        txtRealcompra = new javax.swing.JTextField();
        txtRealventa = new javax.swing.JTextField();
        lbPeso = new javax.swing.JLabel();
        txtPesocompra = new javax.swing.JTextField();
        txtPesoventa = new javax.swing.JTextField();
        lbEuro = new javax.swing.JLabel();
        txtEurocompra = new javax.swing.JTextField();
        txtEuroventa = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window with its frame button disposes the dialog without storing anything,
        // the same as SALIR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cotizacion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("COTIZACION DEL DIA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 20));

        jLabel2.setText("COMPRA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 130, 20));

        jLabel3.setText("VENTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 130, 20));

        lbDolar.setText("DOLAR:");
        getContentPane().add(lbDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 65, 120, 25));

        // Initial text for every amount field, in comma-decimal form; it stays in place when no
        // quotation is found and is what cambNumero reads if the user saves without typing.
        txtDolarcompra.setText("0,00");
        txtDolarcompra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtDolarcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 65, 130, 25));

        txtDolarventa.setText("0,00");
        txtDolarventa.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtDolarventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 65, 130, 25));

        lbReal.setText("REAL:");
        getContentPane().add(lbReal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 120, 25));

        txtRealcompra.setText("0,00");
        txtRealcompra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtRealcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 130, 25));

        txtRealventa.setText("0,00");
        txtRealventa.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtRealventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 100, 130, 25));

        lbPeso.setText("PESO:");
        getContentPane().add(lbPeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 120, 25));

        txtPesocompra.setText("0,00");
        txtPesocompra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPesocompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 135, 130, 25));

        txtPesoventa.setText("0,00");
        txtPesoventa.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPesoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 135, 130, 25));

        lbEuro.setText("EURO:");
        getContentPane().add(lbEuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 120, 25));

        txtEurocompra.setText("0,00");
        txtEurocompra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtEurocompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 170, 130, 25));

        txtEuroventa.setText("0,00");
        txtEuroventa.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtEuroventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 170, 130, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 210, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 210, 130, 30));

        // The size is fixed at 456x295, and a null argument centres the dialog on the screen.
        setSize(new java.awt.Dimension(456, 295));
        setLocationRelativeTo(null);
    }

    /**
     * Every field is parsed, but only the dollar selling rate is checked, so the other seven
     * amounts can be saved as zero. For example, if txtDolarventa is left at "0,00", it parses to
     * 0, the warning is shown and nothing is stored.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        CotizacionVO cot = new CotizacionVO();
        cot.setDolarcompra(ut.cambNumero(txtDolarcompra.getText()));
        cot.setDolarventa(ut.cambNumero(txtDolarventa.getText()));
        cot.setRealcompra(ut.cambNumero(txtRealcompra.getText()));
        cot.setRealventa(ut.cambNumero(txtRealventa.getText()));
        cot.setPesocompra(ut.cambNumero(txtPesocompra.getText()));
        cot.setPesoventa(ut.cambNumero(txtPesoventa.getText()));
        cot.setEurocompra(ut.cambNumero(txtEurocompra.getText()));
        cot.setEuroventa(ut.cambNumero(txtEuroventa.getText()));
        // Failing this check leaves the dialog open with the typed values, so the user can correct
        // them.
        if (cot.getDolarventa() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar la cotizacion del dolar");
        } else if (DAOCotizacion.alta(cot)) {
            JOptionPane.showMessageDialog(this, "Cotizacion guardada");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        // Leaves without storing; the fields are discarded.
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbDolar;
    private javax.swing.JLabel lbEuro;
    private javax.swing.JLabel lbPeso;
    private javax.swing.JLabel lbReal;
    /**
     * Each currency has a compra/venta pair of fields; the constructor and
     * btnGrabarActionPerformed access them in the same currency order.
     */
    private javax.swing.JTextField txtDolarcompra;
    private javax.swing.JTextField txtDolarventa;
    private javax.swing.JTextField txtEurocompra;
    private javax.swing.JTextField txtEuroventa;
    private javax.swing.JTextField txtPesocompra;
    private javax.swing.JTextField txtPesoventa;
    private javax.swing.JTextField txtRealcompra;
    private javax.swing.JTextField txtRealventa;
    // End of variables declaration
}
