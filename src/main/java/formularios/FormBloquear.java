/*
 * Lets the user look up a client by cedula, list that client's credits in a table and switch the
 * selected credit between blocked and active through DAOVentacred.bloquear. A search, by Enter or
 * through the search dialog, goes through buscaCliente, which fills the name and calls listar;
 * listar reads the credits by whatever cedula is in the code field. Both buttons read the selected
 * credit number from column 0 through creditoElegido, and refresh the list only when the write
 * returns true. The user code passed to bloquear comes from Login, so Login must run before any
 * block.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Blocks or unblocks a client's credits for collection: lists the client's active credits with
 * their state, and the one selected is blocked with the reason chosen and typed, or unblocked.
 */
public class FormBloquear extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * The table shows this model; column 0 holds the credit number that creditoElegido parses
     * back.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * User code passed to each bloquear call; it stays 0 until Login sets it.
     */
    private int usuario;

    public FormBloquear(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        cmbMotivo = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        btnBloquear = new javax.swing.JButton();
        btnDesbloquear = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bloquear Cliente");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("BLOQUEAR / DESBLOQUEAR CLIENTE PARA COBRANZA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 20));

        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 70, 25));

        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 45, 120, 25));

        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(205, 45, 85, 25));

        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 45, 395, 25));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 680, 220));

        jLabel3.setText("MOTIVO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 90, 25));

        cmbMotivo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CUOTAS VENCIDAS", "TELEFONO" }));
        getContentPane().add(cmbMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 310, 200, 25));

        jLabel4.setText("OBSERVACION:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 345, 90, 25));
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 345, 590, 25));

        btnBloquear.setText("BLOQUEAR");
        btnBloquear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBloquearActionPerformed(evt);
            }
        });
        getContentPane().add(btnBloquear, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 385, 130, 30));

        btnDesbloquear.setText("DESBLOQUEAR");
        btnDesbloquear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDesbloquearActionPerformed(evt);
            }
        });
        getContentPane().add(btnDesbloquear, new org.netbeans.lib.awtextra.AbsoluteConstraints(425, 385, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 385, 130, 30));

        setSize(new java.awt.Dimension(716, 466));
        setLocationRelativeTo(null);
    }

    /**
     * Keys are handled only while the code field has focus: Enter searches the typed cedula, and
     * F3 and F11 press the matching buttons, so both routes run the same handlers.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscaCliente(txtCodCliente.getText());
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // The search dialog is built with this dialog as parent and origen 1, the same setup
        // FormBuscadorDeudasParaCorregir uses.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.setVisible(true);
    }

    private void btnBloquearActionPerformed(java.awt.event.ActionEvent evt) {
        // creditoElegido returns 0 after showing its own message, so this check is all that is
        // needed to stop when no row is selected.
        int credito = creditoElegido();
        if (credito > 0) {
            // A block requires the observation, and text of only spaces counts as empty because it
            // is trimmed first.
            if (txtMotivo.getText().trim().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Favor ingresar el motivo del bloqueo");
            } else if (DAOVentacred.bloquear(credito, 1, cmbMotivo.getSelectedIndex(), txtMotivo.getText().trim().toUpperCase(), usuario)) {
                // Reached only when bloquear returned true; it was called with state 1, the combo
                // index as motive (0 CUOTAS VENCIDAS, 1 TELEFONO) and the observation trimmed and
                // upper-cased. The field is cleared and the list reloaded so the row shows
                // BLOQUEADO.
                txtMotivo.setText("");
                listar();
            }
        }
    }

    private void btnDesbloquearActionPerformed(java.awt.event.ActionEvent evt) {
        int credito = creditoElegido();
        // Unblocking writes state 0 with motive 0 and an empty observation, and needs no text; the
        // && skips bloquear when no credit is selected.
        if (credito > 0 && DAOVentacred.bloquear(credito, 0, 0, "", usuario)) {
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /** The credit of the selected row, 0 (after a message) when none is selected. */
    private int creditoElegido() {
        // The view row is used directly as the model row, which holds while the table is neither
        // sorted nor filtered.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar un credito");
            return 0;
        }
        // listar is the only method that adds rows, and it fills column 0 with
        // String.valueOf(getCodigo()), so parseInt gets a plain integer.
        return Integer.parseInt(modelo.getValueAt(tabla.getSelectedRow(), 0).toString());
    }

    private void tablaPopular() {
        // Column reordering is off so that column 0 stays the credit number the buttons read.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        // Six headers, matching the six values each listar row adds.
        modelo.setColumnIdentifiers(new String[]{"NRO. CREDITO", "NRO. VENTA", "FECHA", "TOTAL", "SALDO", "ESTADO"});
    }

    /** Loads the client of the cedula given (typed or chosen in the search) and lists its credits. */
    public void buscaCliente(String codigo) {
        ClienteVO cli = new ClienteVO();
        cli.setCedula(codigo.trim());
        cli = DAOCliente.buscarClienteReducido(cli);
        // Rows are cleared before the lookup result is known, so a failed search leaves an empty
        // table while the typed text stays in the code field.
        modelo.setRowCount(0);
        // A null result and a client code of 0 both count as not found.
        if (cli != null && cli.getCodigo() > 0) {
            // The field is rewritten with the stored cedula, trimmed, because listar reads the
            // credits by that text.
            txtCodCliente.setText(cli.getCedula().trim());
            txtCliNombre.setText(ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()));
            listar();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    private void listar() {
        // Each call reloads from scratch; a null list from the DAO leaves the table empty.
        modelo.setRowCount(0);
        List<VentacredVO> lista = DAOVentacred.listar(txtCodCliente.getText());
        for (int i = 0; lista != null && i < lista.size(); i++) {
            VentacredVO c = lista.get(i);
            // SALDO is total minus delivered: a credit of 1.000.000 with 250.000 delivered gives
            // 750.000 before cambDecimal formats it. Cobrar 0 shows ACTIVO, 1 shows BLOQUEADO, and
            // any other value shows ESTADO followed by the number.
            modelo.addRow(new String[]{String.valueOf(c.getCodigo()), String.valueOf(c.getNumventa()), ut.trim(c.getFecha()),
                ut.cambDecimal(c.getTotalcredit()), ut.cambDecimal(c.getTotalcredit() - c.getEntrega()),
                c.getCobrar() == 0 ? "ACTIVO" : c.getCobrar() == 1 ? "BLOQUEADO" : "ESTADO " + c.getCobrar()});
        }
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user code is kept; the login flag and the user object are not used here.
        this.usuario = usuario;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBloquear;
    private javax.swing.JButton btnDesbloquear;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JComboBox cmbMotivo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration
}
