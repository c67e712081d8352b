package formularios;

import Controler.DAOCuenta;
import Controler.DAOPagoventa;

import Model.CuentaVO;
import Model.PagoventaVO;

import Util.TableModel;
import Util.utGen;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The collections deposited into a bank account between two dates: the payments whose deposit went
 * to the account chosen, with the deposit number and the total.
 */
public class ConsultaCuentasBancoCobrados extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    public ConsultaCuentasBancoCobrados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtDesde.setDate(new java.util.Date());
        txtHasta.setDate(new java.util.Date());
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"RECIBO", "FECHA", "CLIENTE", "NRO. DEPOSITO", "MONTO"});
        List<CuentaVO> cuentas = DAOCuenta.listaCuenta();
        for (int i = 0; cuentas != null && i < cuentas.size(); i++) {
            cmbCuenta.addItem(cuentas.get(i).getCodigo() + " - " + cuentas.get(i).getDescripcion() + " " + cuentas.get(i).getNumcuenta());
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        jLabel3 = new javax.swing.JLabel();
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        jLabel5 = new javax.swing.JLabel();
        cmbCuenta = new javax.swing.JComboBox();
        btnBuscar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cuentas Bancarias");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("COBROS DEPOSITADOS EN CUENTA BANCARIA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        jLabel2.setText("DESDE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 50, 25));

        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 45, 120, 25));

        jLabel3.setText("HASTA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 45, 50, 25));

        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 45, 120, 25));

        jLabel5.setText("CUENTA:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 45, 60, 25));

        getContentPane().add(cmbCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 45, 200, 25));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 45, 130, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 760, 290));

        jLabel4.setText("TOTAL:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 380, 60, 25));

        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 380, 150, 25));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 380, 130, 30));

        setSize(new java.awt.Dimension(796, 460));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        modelo.setRowCount(0);
        if (cmbCuenta.getSelectedIndex() < 0) {
            return;
        }
        double total = 0;
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        int cuenta = Integer.parseInt(cmbCuenta.getSelectedItem().toString().split(" - ")[0]);
        List<PagoventaVO> lista = DAOPagoventa.listarDepositos(cuenta, f.format(txtDesde.getDate()), f.format(txtHasta.getDate()));
        for (int i = 0; lista != null && i < lista.size(); i++) {
            PagoventaVO p = lista.get(i);
            modelo.addRow(new String[]{String.valueOf(p.getCodigo()), p.getFecha(), ut.trim(p.getCliente().getCedula()), ut.trim(p.getPven_numdeposito()),
                ut.cambDecimal(p.getTotaldepbancario())});
            total += p.getTotaldepbancario();
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbCuenta;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtTotal;
    // End of variables declaration
}
