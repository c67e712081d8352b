/*
 * Records a salary advance and the matching cash withdrawal. The constructor lists employees in
 * the combo as "codigo - apellido, nombre", and Login supplies the user code. Grabar checks the
 * input, builds an AdelantoVO with the next code and saves it with DAOAdelanto.altaAdelanto. Only
 * if that save succeeds does it write the box entry through DAOIngresoEgreso.insertarA and close.
 * The employee code and name are recovered by splitting the combo text, so that text format and
 * the parsing in Grabar must change together.
 */
package View;

import Controler.DAOAdelanto;
import Controler.DAOEmpleado;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * A salary advance paid from the box: the employee, the amount and its currency. Grabar records
 * the advance (adelanto, which the next salary settlement takes off) and takes the money out of
 * the user's box (an ingresoegreso entry "ADELANTO SALARIO").
 */
public class FormAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // A null list leaves the combo empty, and Grabar then refuses because no item is selected.
        List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
        for (int i = 0; lis != null && i < lis.size(); i++) {
            cmbEmpleado.addItem(lis.get(i).getCodigo() + " - " + lis.get(i).getApellido() + ", " + lis.get(i).getNombre());
        }
    }

    /**
     * usuario stays 0 until this is called, and both the advance and the box entry are stamped
     * with it.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cmbEmpleado = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtObservacion = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Adelanto de salario");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("EMPLEADO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 110, 25));
        getContentPane().add(cmbEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 280, 25));

        jLabel2.setText("MONTO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 110, 25));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 55, 150, 25));

        jLabel3.setText("MONEDA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 110, 25));
        // The stored currency is the index plus one, so GUARANI is 1 and EURO is 5; reordering
        // these names changes the codes saved.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANI", "DOLAR", "REAL", "PESO", "EURO"}));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 150, 25));

        jLabel4.setText("OBSERVACION:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, 110, 25));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 125, 280, 25));

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 170, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 170, 120, 30));

        setSize(new java.awt.Dimension(440, 250));
        setLocationRelativeTo(null);
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank field counts as 0, which the check below rejects.
        double monto = txtMonto.getText().trim().length() > 0 ? ut.cambNumero(txtMonto.getText().trim()) : 0;
        if (cmbEmpleado.getSelectedItem() == null || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar empleado e ingresar monto!!!");
            return;
        }
        AdelantoVO a = new AdelantoVO();
        // The next code is the highest existing one plus one, e.g. 41 gives 42, and the receipt
        // number reuses it.
        a.setCodigo(DAOAdelanto.ultCodigo() + 1);
        a.setAd_nrorecibo(a.getCodigo());
        a.setAd_empleado(new EmpleadoVO());
        // Takes the text before " - ", e.g. "7 - APELLIDO, NOMBRE" gives 7.
        a.getAd_empleado().setCodigo(Integer.parseInt(cmbEmpleado.getSelectedItem().toString().split(" - ")[0]));
        a.setAd_fecha(ut.fechaActual());
        a.setAd_hora(ut.getHora());
        a.setAd_monto(monto);
        a.setAd_moneda(cmbMoneda.getSelectedIndex() + 1);
        a.setAd_observacion(txtObservacion.getText().trim().toUpperCase());
        a.setAd_usuario(usuario);
        a.setAd_pc(ut.nombrePC());
        a.setAd_deposito(new DepositoVO());
        // The depot is the one set in the panel control, not a choice made on this screen.
        a.getAd_deposito().setCodigo(DAOPanControl.busca().getPc_deposito());
        // A failed save writes no box entry and keeps the dialog open with its data.
        if (DAOAdelanto.altaAdelanto(a)) {
            // The part after " - " is "apellido, nombre", and the advance's currency code and
            // amount are passed on so both records agree.
            DAOIngresoEgreso.insertarA("ADELANTO SALARIO", a.getCodigo(), "ADELANTO DE SALARIO A "
                    + cmbEmpleado.getSelectedItem().toString().split(" - ")[1], a.getAd_moneda(), 0, monto, usuario);
            JOptionPane.showMessageDialog(this, "Adelanto nro. " + a.getCodigo() + " grabado");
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
    private javax.swing.JComboBox<String> cmbEmpleado;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtObservacion;
}
