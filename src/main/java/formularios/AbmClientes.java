/*
 * Edits one client record at a time against DAOCliente. Lookups use buscarClienteCI, a new client
 * is saved with the code after ultCod(), and deletion removes by the stored code. Pressing Enter
 * in the cedula field runs the lookup. The buttons then save, delete, clear or close, and they
 * rely on est and codigo as set by the last lookup or clear. The cedula field is the only field
 * that drives lookups, and limpiar never clears it.
 */
package formularios;

import Controler.DAOCliente;

import Model.ClienteVO;

import Util.InterfaceClientes;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Registers, modifies and deletes clients. It opens with the cedula the caller typed; buscaCliente
 * loads the client of the cedula in the field (or of the one chosen in its search) for
 * modification, or leaves the form ready to register a new one with that cedula. est is 0 while
 * registering and 1 while modifying.
 */
public class AbmClientes extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Because est is static, all instances and outside classes share the same mode value. The
     * constructor resets it, limpiar sets it back to 0, and a successful lookup sets it to 1.
     */
    public static int est = 0;
    /**
     * Database code of the client loaded for modification; 0 when none is loaded. Delete and
     * modify-save use this value.
     */
    private int codigo = 0;
    /**
     * The search dialog opened by btnBuscar is kept here so buscaCliente can take the cedula
     * picked in it. It is cleared once read.
     */
    private DlgBuscadorCiente buscacli;
    private utGen ut = new utGen();

    /**
     * The dialog is modal on the calling dialog. A null cedula becomes an empty field. The given
     * cedula is only placed in the field and is not looked up until the user presses Enter.
     */
    public AbmClientes(javax.swing.JDialog parent, String cedula) {
        super(parent, true);
        initComponents();
        txtCedula.setText(cedula == null ? "" : cedula.trim());
        est = 0;
    }

    /**
     * Places every component at fixed coordinates. Each button's listener only forwards to its
     * handler method below.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtApellido = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtRuc = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtDv = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtDireccion = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtTelefono = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtCorreo = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window disposes only this dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Registro de Clientes");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("REGISTRO DE CLIENTES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 20));

        jLabel2.setText("CEDULA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 120, 25));

        // Keys are handled only while the cedula field has focus.
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 150, 25));

        btnBuscar.setText("F3 VER");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 45, 100, 25));

        jLabel3.setText("NOMBRE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 120, 25));
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 80, 420, 25));

        jLabel4.setText("APELLIDO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 115, 120, 25));
        getContentPane().add(txtApellido, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 115, 420, 25));

        jLabel5.setText("RUC:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 120, 25));
        getContentPane().add(txtRuc, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 150, 150, 25));

        jLabel6.setText("DV:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 150, 40, 25));
        getContentPane().add(txtDv, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 150, 50, 25));

        jLabel7.setText("DIRECCION:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 185, 120, 25));
        getContentPane().add(txtDireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 185, 420, 25));

        jLabel8.setText("TELEFONO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 120, 25));
        getContentPane().add(txtTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 220, 200, 25));

        jLabel9.setText("CORREO:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 255, 120, 25));
        getContentPane().add(txtCorreo, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 255, 420, 25));

        jLabel10.setText("LIMITE CREDITO:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 120, 25));
        txtCredito.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // This is the same text limpiar restores, and cambNumero reads it when saving.
        txtCredito.setText("0,00");
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 290, 150, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 335, 125, 35));

        btnBorrar.setText("F10 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 335, 125, 35));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 335, 125, 35));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(425, 335, 125, 35));

        setSize(new java.awt.Dimension(596, 420));
        setLocationRelativeTo(null);
    }

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter looks up the cedula and then moves focus to the name, whether or not a client was
        // found.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscaCliente(txtCedula.getText());
            txtNombre.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            // doClick runs the same handler a mouse click would.
            btnBuscar.doClick();
        }
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // Each press opens a new search dialog with origin 1, and the reference to it is kept for
        // buscaCliente.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.setVisible(true);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // Cedula and name are required; only whitespace counts as empty because both are trimmed.
        if (txtCedula.getText().trim().isEmpty() || txtNombre.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar cedula y nombre del cliente");
            return;
        }
        // The duplicate check applies only when registering. A modification keeps its cedula
        // without being checked against other clients.
        if (est == 0 && DAOCliente.buscarClienteCI(txtCedula.getText().trim()).getCodigo() > 0) {
            JOptionPane.showMessageDialog(this, "Ya existe un cliente con la cedula " + txtCedula.getText().trim());
            return;
        }
        ClienteVO cli = new ClienteVO();
        // A new client takes the last code plus one; for example, if ultCod() returns 57, the new
        // client gets 58. A modification keeps the loaded codigo.
        cli.setCodigo(est == 0 ? DAOCliente.ultCod() + 1 : codigo);
        cli.setCedula(txtCedula.getText().trim());
        // Name, surname and address are stored in upper case. The other text fields are only
        // trimmed.
        cli.setNombre(txtNombre.getText().trim().toUpperCase());
        cli.setApellido(txtApellido.getText().trim().toUpperCase());
        cli.setRuc(txtRuc.getText().trim());
        cli.setDiv(txtDv.getText().trim());
        cli.setDireccion(txtDireccion.getText().trim().toUpperCase());
        cli.setTelefono(txtTelefono.getText().trim());
        cli.setCorreo(txtCorreo.getText().trim());
        // For example, "0,00" in the field is converted by cambNumero before it is stored as the
        // credit limit.
        cli.setCredito(ut.cambNumero(txtCredito.getText()));
        // The second argument tells grabar whether to insert (est 0) or update (est 1). The dialog
        // closes only when grabar reports success; otherwise the typed data stays in place.
        if (DAOCliente.grabar(cli, est == 0)) {
            JOptionPane.showMessageDialog(this, "Cliente guardado");
            dispose();
        }
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Conditions are checked left to right. With est 0 no confirmation is shown. The fields
        // are cleared only after a confirmed and successful delete, and limpiar then returns est
        // to 0.
        if (est == 1 && JOptionPane.showConfirmDialog(this, "Desea borrar el cliente " + txtNombre.getText() + "?", "Aviso",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION && DAOCliente.borrar(codigo)) {
            txtCedula.setText("");
            limpiar();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears the cedula as well as the other fields, and limpiar resets the mode, so the next
        // save registers a new client.
        txtCedula.setText("");
        limpiar();
        txtCedula.requestFocus();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The argument is not used: the cedula comes from the search dialog when it was used, else
     * from the field.
     */
    public void buscaCliente(String cod) {
        // A non-empty pick from the search dialog overwrites the field. Dropping the reference
        // makes later lookups use whatever is typed.
        if (buscacli != null && !buscacli.getCodigo().isEmpty()) {
            txtCedula.setText(buscacli.getCodigo());
            buscacli = null;
        }
        // The lookup runs before limpiar, because limpiar resets est. When no client is found, est
        // stays 0 and the cedula stays in its field, ready for a new registration.
        ClienteVO cli = DAOCliente.buscarClienteCI(txtCedula.getText().trim());
        limpiar();
        if (cli != null && cli.getCodigo() > 0) {
            codigo = cli.getCodigo();
            est = 1;
            // Each stored text value goes through ut.trim before display, and the credit limit is
            // formatted with cambDecimal.
            txtNombre.setText(ut.trim(cli.getNombre()));
            txtApellido.setText(ut.trim(cli.getApellido()));
            txtRuc.setText(ut.trim(cli.getRuc()));
            txtDv.setText(ut.trim(cli.getDiv()));
            txtDireccion.setText(ut.trim(cli.getDireccion()));
            txtTelefono.setText(ut.trim(cli.getTelefono()));
            txtCorreo.setText(ut.trim(cli.getCorreo()));
            txtCredito.setText(ut.cambDecimal(cli.getCredito()));
        }
    }

    /**
     * Resets the mode, codigo and every data field except the cedula. Callers clear the cedula
     * themselves when they need to.
     */
    private void limpiar() {
        codigo = 0;
        est = 0;
        txtNombre.setText("");
        txtApellido.setText("");
        txtRuc.setText("");
        txtDv.setText("");
        txtDireccion.setText("");
        txtTelefono.setText("");
        txtCorreo.setText("");
        txtCredito.setText("0,00");
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField txtApellido;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtCorreo;
    private javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtDv;
    private javax.swing.JTextField txtNombre;
    private javax.swing.JTextField txtRuc;
    private javax.swing.JTextField txtTelefono;
    // End of variables declaration
}
