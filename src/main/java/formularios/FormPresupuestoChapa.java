/*
 * Keeps a table of plate budgets in step with the presupuestochapa data through
 * DAOPresupuestochapa. The constructor, and each save or delete the DAO reports as successful,
 * call listar, which rebuilds the whole table from the DAO. Saving takes the typed chassis,
 * client, detail, currency index and amount, together with today's date and the user set by Login.
 * Deleting uses the code in the first column of the selected row.
 */
package formularios;

import Controler.DAOPresupuestochapa;

import Model.PresupuestochapaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Budgets of the plate and papers of a vehicle (table presupuestochapa): registers one for a
 * chassis, lists them, and deletes the one selected. A chassis with a budget shows as REGISTRADO
 * in the plate-account listings.
 */
public class FormPresupuestoChapa extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Backs tabla. Column 0 holds the budget code as text, which btnBorrar parses back into an
     * int.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Set by Login; until it is called, new budgets are saved with user 0.
     */
    private int usuario;

    public FormPresupuestoChapa(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"NRO.", "FECHA", "CHASIS", "CLIENTE", "DETALLE", "MONEDA", "MONTO"});
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel6 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Presupuesto de Chapa");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PRESUPUESTO DE CHAPA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        jLabel2.setText("CHASIS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 80, 25));

        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 45, 200, 25));

        jLabel3.setText("CLIENTE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 45, 70, 25));

        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 45, 400, 25));

        jLabel4.setText("DETALLE:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 80, 25));

        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 80, 680, 25));

        jLabel5.setText("MONEDA:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 80, 25));

        // The selected index is stored as the currency, 0 for guaranies and 1 for dollars; listar
        // maps it back the same way.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 115, 150, 25));

        jLabel6.setText("MONTO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 115, 60, 25));

        txtMonto.setText("0,00");
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 115, 150, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 115, 130, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 760, 230));

        btnBorrar.setText("F10 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 390, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 390, 130, 30));

        setSize(new java.awt.Dimension(796, 470));
        setLocationRelativeTo(null);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        double monto = ut.cambNumero(txtMonto.getText());
        // A chassis is required after trimming, and the amount must parse to more than zero;
        // client and detail may be left empty.
        if (txtChasis.getText().trim().isEmpty() || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar chasis y monto del presupuesto");
            return;
        }
        PresupuestochapaVO p = new PresupuestochapaVO();
        // Text fields are stored trimmed and upper-cased, so " ab123 " is saved as "AB123".
        p.setChasis(txtChasis.getText().trim().toUpperCase());
        p.setCliente(txtCliente.getText().trim().toUpperCase());
        p.setDetalle(txtDetalle.getText().trim().toUpperCase());
        // The date is always today's and cannot be typed.
        p.setFecha(ut.fechaActual());
        p.setMoneda(cmbMoneda.getSelectedIndex());
        p.setMonto(monto);
        p.setUsuario(usuario);
        // The form is cleared and the list refreshed only when alta reports success, so after a
        // failed save the input stays for another try.
        if (DAOPresupuestochapa.alta(p)) {
            txtChasis.setText("");
            txtCliente.setText("");
            txtDetalle.setText("");
            txtMonto.setText("0,00");
            listar();
        }
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // The conditions are checked in order and stop at the first false one. With no row
        // selected nothing is asked, a No answer calls no delete, and listar runs only if borrar
        // reports success.
        if (tabla.getSelectedRow() >= 0 && JOptionPane.showConfirmDialog(this, "Desea borrar el presupuesto?", "Aviso",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
                && DAOPresupuestochapa.borrar(Integer.parseInt(modelo.getValueAt(tabla.getSelectedRow(), 0).toString()))) {
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void listar() {
        // Clears every row before reading, so a refresh never duplicates entries.
        modelo.setRowCount(0);
        List<PresupuestochapaVO> lista = DAOPresupuestochapa.listar();
        // A null list from the DAO leaves the table empty.
        for (int i = 0; lista != null && i < lista.size(); i++) {
            PresupuestochapaVO p = lista.get(i);
            // Currency 1 shows as DOLARES and any other value as GUARANIES. The amount is
            // formatted by cambDecimal, while the other fields are shown as stored.
            modelo.addRow(new String[]{String.valueOf(p.getCodigo()), p.getFecha(), p.getChasis(), p.getCliente(), p.getDetalle(),
                p.getMoneda() == 1 ? "DOLARES" : "GUARANIES", ut.cambDecimal(p.getMonto())});
        }
    }

    /**
     * Required by InterfaceSeguridad. Only the user code is kept; the login flag and the UsuarioVO
     * are not used.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration
}
