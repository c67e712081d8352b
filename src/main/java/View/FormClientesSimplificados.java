/*
 * Shows a modal form of six label and field rows, with the cedula filled in by the constructor and
 * locked. buscaCliente copies the seller and collector of another client into the vendedor and
 * cobrador fields, which Grabar then puts on the new client. buscaCliente must therefore run
 * before Grabar is pressed, or both values stay at the int default of 0. Grabar checks the
 * required fields and refuses a cedula that already exists. It then saves through
 * DAOCliente.altaSimplificado and closes the dialog only when that call returns true.
 */
package View;

import Controler.DAOCliente;

import Model.ClienteVO;

import Util.InterfaceClientes;

import javax.swing.JOptionPane;

/**
 * Adds a client with only what a sale needs, when the cedula typed in the sale is not a client
 * yet: the cedula comes from the sale, the names are required, RUC, phone and address optional.
 * buscaCliente names the client whose seller and collector the new one takes (the sale passes
 * "1", its occasional client). Once saved the sale looks the cedula up again.
 */
public class FormClientesSimplificados extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Opens modal over the parent dialog. A null cedula becomes an empty field, which Grabar later
     * rejects, so such a dialog can only be cancelled.
     */
    public FormClientesSimplificados(java.awt.Dialog parent, String cedula) {
        super(parent, true);
        initComponents();
        // The field is made read-only in initComponents, so this trimmed value is the only cedula
        // the new client can get.
        txtCedula.setText(cedula == null ? "" : cedula.trim());
    }

    @Override
    public void buscaCliente(String codigo) {
        // The argument is looked up as a cedula, and a codigo above 0 counts as found. When
        // nothing is found, vendedor and cobrador keep what they had, which is 0 on a fresh
        // dialog.
        ClienteVO c = DAOCliente.buscarClienteCI(codigo);
        if (c != null && c.getCodigo() > 0) {
            vendedor = c.getVendedor();
            cobrador = c.getCobrador();
        }
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        txtApellido = new javax.swing.JTextField();
        txtRuc = new javax.swing.JTextField();
        txtTelefono = new javax.swing.JTextField();
        txtDireccion = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nuevo cliente");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The three arrays are matched by index: etiquetas[i] labels campos[i]. Row i sits at y =
        // 15 + 30·i, so the sixth row (i = 5) is at 165, above the buttons at 200.
        String[] etiquetas = {"CEDULA:", "NOMBRE:", "APELLIDO:", "RUC:", "TELEFONO:", "DIRECCION:"};
        javax.swing.JLabel[] labels = {jLabel1, jLabel2, jLabel3, jLabel4, jLabel5, jLabel6};
        javax.swing.JTextField[] campos = {txtCedula, txtNombre, txtApellido, txtRuc, txtTelefono, txtDireccion};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(etiquetas[i]);
            getContentPane().add(labels[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15 + 30 * i, 100, 25));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 15 + 30 * i, 300, 25));
        }
        // Locked so the cedula saved is always the one the sale passed in.
        txtCedula.setEditable(false);

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 200, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 200, 120, 30));

        setSize(new java.awt.Dimension(460, 280));
        setLocationRelativeTo(null);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // The checks use trimmed lengths, so a name of only spaces counts as empty. RUC, phone and
        // address are not checked.
        if (txtCedula.getText().trim().length() == 0 || txtNombre.getText().trim().length() == 0
                || txtApellido.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar cedula, nombre y apellido del cliente!!!");
            return;
        }
        // Same found test as buscaCliente (codigo > 0). It stops a second client from being saved
        // with this cedula.
        ClienteVO c = DAOCliente.buscarClienteCI(txtCedula.getText().trim());
        if (c != null && c.getCodigo() > 0) {
            JOptionPane.showMessageDialog(this, "Ya existe un cliente con esa cedula!!!");
            return;
        }
        ClienteVO cli = new ClienteVO();
        // The cedula was trimmed in the constructor. The other fields are stored as typed,
        // including any surrounding spaces.
        cli.setCedula(txtCedula.getText());
        cli.setNombre(txtNombre.getText());
        cli.setApellido(txtApellido.getText());
        cli.setRuc(txtRuc.getText());
        cli.setTelefono(txtTelefono.getText());
        cli.setDireccion(txtDireccion.getText());
        // Both are 0 unless buscaCliente earlier found the client it was given.
        cli.setVendedor(vendedor);
        cli.setCobrador(cobrador);
        // On false the dialog stays open with the data still entered. No message is shown here.
        if (DAOCliente.altaSimplificado(cli)) {
            JOptionPane.showMessageDialog(this, "Cliente grabado satisfactoriamente");
            dispose();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Filled only by buscaCliente and read only by Grabar.
     */
    private int vendedor;
    private int cobrador;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField txtApellido;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtNombre;
    private javax.swing.JTextField txtRuc;
    private javax.swing.JTextField txtTelefono;
}
