package View;

import Controler.DAOCuenta;

import Model.ChequeVO;
import Model.CuentaVO;
import Model.UsuarioVO;

import Util.InterfaceCheque;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Takes the cheques a purchase is paid with, drawn on the firm's own accounts (cuenta): account,
 * number, holder, amount and currency (1 guaraní, 2 dólar, 3 real, 4 peso, 5 euro), and whether it
 * is cashed now (al día) or on a later date (diferido). A cheque al día above the account's funds
 * carries the part not covered as the account's overdraft (sobregiro). Aceptar hands the list to
 * the owner's InterfaceCheque.habilitaCheque, which stores them with the payment and takes them
 * from the account; Cancelar hands it null.
 */
public class AbmChequeemi extends javax.swing.JDialog implements InterfaceSeguridad {

    public AbmChequeemi(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"CUENTA", "NRO. CHEQUE", "TITULAR", "MONEDA", "MONTO", "TIPO", "FECHA COBRO"});
        for (CuentaVO c : DAOCuenta.listaCuenta()) {
            if (c.getBorrado() == 0) {
                cuentas.add(c);
                cmbBanco.addItem(c.getNumcuenta() + " - " + c.getDescripcion());
            }
        }
        txtFecha.setText(ut.fechaActual());
        txtFechaplazo.setText(ut.fechaActual());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        cmbBanco = new javax.swing.JComboBox<>();
        txtNumcheque = new javax.swing.JTextField();
        txtTitular = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        cmbTipo = new javax.swing.JComboBox<>();
        txtFecha = new javax.swing.JTextField();
        txtFechaplazo = new javax.swing.JTextField();
        lbTotcheques = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAgregar = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cheques emitidos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CUENTA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 100, 25));
        getContentPane().add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 15, 250, 25));

        jLabel2.setText("NRO. CHEQUE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 15, 100, 25));
        getContentPane().add(txtNumcheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 15, 170, 25));

        jLabel3.setText("TITULAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 100, 25));
        getContentPane().add(txtTitular, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 45, 250, 25));

        jLabel5.setText("MONTO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 100, 25));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 75, 130, 25));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANI", "DOLAR", "REAL", "PESO", "EURO"}));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 75, 110, 25));

        jLabel6.setText("TIPO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 75, 100, 25));
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"AL DIA", "DIFERIDO"}));
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 75, 170, 25));

        jLabel7.setText("FECHA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 105, 100, 25));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 105, 130, 25));

        jLabel8.setText("FECHA COBRO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 105, 100, 25));
        getContentPane().add(txtFechaplazo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 105, 170, 25));

        btnAgregar.setText("Agregar");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 140, 105, 28));

        btnQuitar.setText("Quitar");
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(555, 140, 105, 28));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 175, 640, 160));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel10.setText("EN CHEQUES:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 345, 100, 25));
        lbTotcheques.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotcheques.setText("0,00");
        getContentPane().add(lbTotcheques, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 345, 130, 25));

        jLabel11.setText("(en guaranies)");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 345, 100, 25));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 380, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 380, 110, 30));

        setSize(new java.awt.Dimension(690, 460));
        setLocationRelativeTo(null);
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * A cheque needs an account, a number, an amount above zero and real dates.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if (cmbBanco.getSelectedItem() == null || txtNumcheque.getText().trim().length() == 0
                || txtMonto.getText().trim().length() == 0 || ut.cambNumero(txtMonto.getText()) <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar cuenta, numero y monto del cheque!!!");
            return;
        }
        if (!ut.fechaCorrecta(txtFecha.getText().trim()) || !ut.fechaCorrecta(txtFechaplazo.getText().trim())) {
            return;
        }
        ChequeVO c = new ChequeVO();
        CuentaVO cuenta = cuentas.get(cmbBanco.getSelectedIndex());
        c.setBanco(cuenta.getBanco());
        c.setChe_desbanco(cmbBanco.getSelectedItem().toString());
        c.setUsuario(usuario);
        c.setNumcheque(txtNumcheque.getText().trim());
        c.setTitular(txtTitular.getText().trim().toUpperCase());
        c.setMonto(ut.cambNumero(txtMonto.getText()));
        c.setCuenta(new CuentaVO());
        c.getCuenta().setNumcuenta(cuenta.getNumcuenta());
        double disponible = cuenta.getFondo();
        for (ChequeVO o : cheques) {
            if (o.getTipo() == 1 && String.valueOf(o.getCuenta().getNumcuenta()).equals(String.valueOf(cuenta.getNumcuenta()))) {
                disponible -= o.getMonto();
            }
        }
        if (cmbTipo.getSelectedIndex() == 0 && c.getMonto() > disponible) {
            c.getCuenta().setSobregiro(c.getMonto() - Math.max(disponible, 0));
        }
        c.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        c.setTipo(cmbTipo.getSelectedIndex() + 1);
        c.setTipoplazo(cmbTipo.getSelectedIndex() + 1);
        c.setFecha(txtFecha.getText().trim());
        c.setFechaplazo(cmbTipo.getSelectedIndex() == 0 ? txtFecha.getText().trim() : txtFechaplazo.getText().trim());
        cheques.add(c);
        modelo.addRow(new Object[]{c.getChe_desbanco(), c.getNumcheque(), c.getTitular(), cmbMoneda.getSelectedItem(),
            ut.cambDecimal(c.getMonto()), cmbTipo.getSelectedItem(), c.getFechaplazo()});
        txtNumcheque.setText("");
        txtMonto.setText("");
        totales();
        txtNumcheque.requestFocus();
    }

    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r >= 0) {
            cheques.remove(r);
            modelo.removeRow(r);
            totales();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (cheques.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor agregar al menos un cheque!!!");
            return;
        }
        ((InterfaceCheque) getOwner()).habilitaCheque(cheques);
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        ((InterfaceCheque) getOwner()).habilitaCheque(null);
        dispose();
    }

    /**
     * The cheques in guaraníes at today's selling rates (currency code minus one is utGen's code).
     */
    private void totales() {
        double t = 0;
        for (ChequeVO c : cheques) {
            t += ut.aGuarani(c.getMonto(), c.getMoneda() - 1);
        }
        lbTotcheques.setText(ut.cambDecimal(t));
    }

    private int usuario;
    private List<CuentaVO> cuentas = new ArrayList<CuentaVO>();
    private List<ChequeVO> cheques = new ArrayList<ChequeVO>();
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JComboBox<String> cmbBanco;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel lbTotcheques;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtFechaplazo;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNumcheque;
    private javax.swing.JTextField txtTitular;
}
