package formularios;

import Controler.DAOGasto;
import Controler.DAOVehiculo;

import Model.GastoVO;
import Model.VehiculoVO;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Registers an expense made on a vehicle of the stock: the cash expense (gasto, out of the box when
 * SALE DE CAJA is ticked) and its charge to the vehicle's chassis (gastos_vehiculo), and lists the
 * vehicle's expenses with their total in guaranies.
 */
public class FormVehiculoGasto extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /** gv_estado of the expenses written. */
    private int estado;
    private int usuario;

    public FormVehiculoGasto(javax.swing.JDialog parent, boolean modal, int estado, int usuario) {
        super(parent, modal);
        this.estado = estado;
        this.usuario = usuario;
        initComponents();
        chkCaja.setSelected(true);
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"FECHA", "DETALLE", "MONEDA", "MONTO"});
        for (String t : DAOGasto.listarTipos()) {
            cmbTipo.addItem(t);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        txtVehiculo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel5 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        chkCaja = new javax.swing.JCheckBox();
        btnGrabar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel7 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gasto de Vehiculo");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("GASTO DE VEHICULO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, 20));

        jLabel2.setText("CHASIS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 90, 25));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 200, 25));

        txtVehiculo.setEditable(false);
        getContentPane().add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 45, 400, 25));

        jLabel3.setText("TIPO GASTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 90, 25));

        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 250, 25));

        jLabel4.setText("MONEDA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 60, 25));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 80, 130, 25));

        jLabel5.setText("DETALLE:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 90, 25));

        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 115, 460, 25));

        jLabel6.setText("MONTO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 90, 25));

        txtMonto.setText("0,00");
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 150, 150, 25));

        chkCaja.setText("SALE DE CAJA");
        getContentPane().add(chkCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 150, 150, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 150, 130, 30));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 700, 200));

        jLabel7.setText("TOTAL GS.:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 400, 80, 25));

        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 400, 150, 25));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 400, 130, 30));

        setSize(new java.awt.Dimension(736, 480));
        setLocationRelativeTo(null);
    }

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            VehiculoVO ve = DAOVehiculo.busca1(txtChasis.getText().trim());
            txtVehiculo.setText(ve != null && ve.getCodigo() > 0 ? ut.trim(ve.getVe_detprod().getDetalle()) : "");
            listar();
            txtDetalle.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        String chasis = txtChasis.getText().trim().toUpperCase();
        double monto = ut.cambNumero(txtMonto.getText());
        if (chasis.isEmpty() || txtDetalle.getText().trim().isEmpty() || monto <= 0 || cmbTipo.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar chasis, tipo, detalle y monto del gasto");
            return;
        }
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        gasto.setFecha(ut.fechaActual());
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMonto(monto);
        gasto.setMotivo("GASTO VEHICULO " + chasis + " - " + txtDetalle.getText().trim().toUpperCase());
        gasto.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        gasto.setUsuario(usuario);
        gasto.setCaja(ut.nombrePC());
        gasto.setG_tipgasto(Integer.parseInt(cmbTipo.getSelectedItem().toString().split(" - ")[0]));
        gasto.setG_numfactura("");
        gasto.setIngresarencaja(chkCaja.isSelected() ? 1 : 0);
        if (DAOGasto.alta(gasto) && DAOGasto.altaVehiculo(chasis, txtDetalle.getText().trim().toUpperCase(), monto, cmbMoneda.getSelectedIndex(),
                estado, gasto.getCodigo(), gasto.getG_tipgasto())) {
            txtDetalle.setText("");
            txtMonto.setText("0,00");
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void listar() {
        modelo.setRowCount(0);
        double total = 0;
        List<GastoVO> lista = DAOGasto.listarVehiculo(txtChasis.getText().trim());
        for (int i = 0; lista != null && i < lista.size(); i++) {
            GastoVO g = lista.get(i);
            modelo.addRow(new String[]{g.getFecha(), g.getMotivo(), g.getMoneda() == 0 ? "GUARANIES" : "DOLARES", ut.cambDecimal(g.getMonto())});
            total += g.getMoneda() == 0 ? g.getMonto() : ut.aGuarani(g.getMonto(), 1);
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCaja;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtVehiculo;
    // End of variables declaration
}
