/*
 * Modal dialog that collects a seller, an optional guide and the guide's amount, and publishes
 * them through three static fields instead of calling back its owner. The constructor resets those
 * fields and fills both combos from one DAOEmpleado.listaEmpl call, split by work type. Aceptar
 * validates the choice and writes all three fields before disposing; Cancelar only zeroes the
 * seller. Because the fields are static, each new dialog overwrites the previous choice.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Before a pre-sale is confirmed the user picks its seller (employees of work type 0) and, when a
 * guide brought the customer, the guide (work type 1) and the amount owed to him. The choice is
 * left in the static codigovendedor, codigoguia and montoguia, which the pre-sale reads after the
 * modal dialog closes; codigovendedor stays 0 when the dialog is left without accepting.
 */
public class FormSeleccionaVendedor extends javax.swing.JDialog {

    /**
     * Seller code of the last accepted choice; 0 means none, since the constructor and Cancelar
     * set it to 0.
     */
    public static int codigovendedor = 0;
    public static int codigoguia = 0;
    /**
     * A positive amount is only stored together with a guide other than 0.
     */
    public static double montoguia = 0;

    public FormSeleccionaVendedor(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Resetting here means that closing the window with its close button leaves all three at
        // 0, because only Aceptar assigns non-zero values.
        codigovendedor = 0;
        codigoguia = 0;
        montoguia = 0;
        addItems();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();
        cmbGuia = new javax.swing.JComboBox<>();
        txtMontoguia = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar vendedor");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("VENDEDOR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 110, 25));
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 260, 25));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("GUIA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 110, 25));
        getContentPane().add(cmbGuia, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 55, 260, 25));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setText("MONTO GUIA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 110, 25));

        txtMontoguia.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMontoguia.setText("0,00");
        txtMontoguia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoguiaKeyTyped(evt);
            }
        });
        getContentPane().add(txtMontoguia, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 150, 25));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 135, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 135, 110, 30));

        setSize(new java.awt.Dimension(420, 215));
        setLocationRelativeTo(null);
    }

    private void txtMontoguiaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Items read "code - name"; the guide combo starts with "0 - NINGUNO", no guide.
     */
    private void addItems() {
        // Added before the employees, so it is the guide combo's first and default item, which
        // keeps its selection non-null in Aceptar.
        cmbGuia.addItem("0 - NINGUNO");
        List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
        if (lis == null) {
            return;
        }
        for (EmpleadoVO e : lis) {
            String item = e.getCodigo() + " - " + e.getNombre() + " " + e.getApellido();
            // Employees with any work type other than 0 or 1 appear in neither combo.
            if (e.getEmp_tiptrabajo() == 0) {
                cmbVendedor.addItem(item);
            } else if (e.getEmp_tiptrabajo() == 1) {
                cmbGuia.addItem(item);
            }
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (cmbVendedor.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar vendedor!!!");
            return;
        }
        // The guide code is the text before " - "; the NINGUNO entry gives 0.
        int guia = Integer.parseInt(cmbGuia.getSelectedItem().toString().split(" - ")[0]);
        // An emptied field counts as 0.
        double monto = txtMontoguia.getText().trim().length() > 0 ? ut.cambNumero(txtMontoguia.getText().trim()) : 0;
        // An amount without a guide is refused; a guide with amount 0 is accepted.
        if (guia == 0 && monto > 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el guia del monto!!!");
            return;
        }
        // The three statics are assigned together only after every check passes, so a refused
        // Aceptar leaves them as they were.
        codigovendedor = Integer.parseInt(cmbVendedor.getSelectedItem().toString().split(" - ")[0]);
        codigoguia = guia;
        montoguia = monto;
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the seller is cleared, which is the value that marks the choice as abandoned.
        codigovendedor = 0;
        dispose();
    }

    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JComboBox<String> cmbGuia;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtMontoguia;
}
