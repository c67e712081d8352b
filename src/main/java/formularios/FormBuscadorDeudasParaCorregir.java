/*
 * Looks up a client by cedula, lists that client's credits with currency, total, delivered and
 * balance, and hands the chosen one to the correction dialog. The table model, the code field, the
 * user, the type and modoref are static, so the static buscar() can refill the table without an
 * instance, and the values of the most recently built dialog are the ones used. After building the
 * dialog, callers set the type with setTipo and decide with seleccionarEstadoBotonSeleccionar
 * whether selection is allowed; until then the button is enabled. Selection reads the credit
 * number from column 0 and the balance from column 6.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOUsuario;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Finds a client's active debts to modify (tipo 1) or refinance (tipo 2) them: the debt selected
 * opens FormVentaCreditoParaCorregir with its balance, which generates the new credit with the
 * operation type modoref and then refreshes this list through buscar(). The user, the type and the
 * operation type stay in static fields for the screens that unify debts.
 */
public class FormBuscadorDeudasParaCorregir extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Operation type handed to ventaCre for each debt opened; because it is public and static, a
     * change made anywhere applies to every later selection.
     */
    public static int modoref = 10;
    /**
     * Each constructor sets this field; since it is static, the last dialog built overwrites it
     * for all of them.
     */
    public static int usua;
    public static int modipasar = 1;
    /**
     * Static so that buscar() can reach it; every instance shares it, which is why the constructor
     * clears it.
     */
    private static TableModel modelo = new TableModel();
    /**
     * Filled only on a successful lookup; it stays empty while no client has been found.
     */
    private String cedulaCliente = "";
    private static utGen ut = new utGen();

    public FormBuscadorDeudasParaCorregir(java.awt.Frame parent, boolean modal, int usuario) {
        super(parent, modal);
        usua = usuario;
        initComponents();
        tablaPopular();
        // Clears rows that an earlier instance of this dialog left in the shared model.
        modelo.setRowCount(0);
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
        btnSeleccionar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("MODIFICAR DEUDA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 740, 20));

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
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 45, 455, 25));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 740, 260));

        btnSeleccionar.setText("SELECCIONAR");
        btnSeleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSeleccionarActionPerformed(evt);
            }
        });
        getContentPane().add(btnSeleccionar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 350, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 350, 130, 30));

        setSize(new java.awt.Dimension(776, 430));
        setLocationRelativeTo(null);
    }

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
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.setVisible(true);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // A double-click selects only when the button is enabled, so users denied selection cannot
        // get around that from the table.
        if (evt.getClickCount() == 2 && btnSeleccionar.isEnabled()) {
            btnSeleccionar.doClick();
        }
    }

    /** Opens the correction of the debt selected. */
    private void btnSeleccionarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar una deuda");
            return;
        }
        // Column 0 is the credit number as buscar writes it; the view row is used as the model
        // row, which holds while the table is unsorted.
        int credito = Integer.parseInt(modelo.getValueAt(tabla.getSelectedRow(), 0).toString());
        // Column 6 holds the balance as cambDecimal text, so cambNumero turns it back into a
        // number; for a credit of 1.000.000 with 400.000 delivered it is 600.000.
        double saldo = ut.cambNumero(modelo.getValueAt(tabla.getSelectedRow(), 6).toString());
        // The correction dialog gets this dialog as parent. User and type are set before ventaCre,
        // which receives the balance, 0, the client's cedula, the credit and modoref.
        FormVentaCreditoParaCorregir corrige = new FormVentaCreditoParaCorregir(this, true);
        corrige.setUsuario(usua);
        corrige.setTipo(modipasar);
        corrige.ventaCre(saldo, 0, cedulaCliente, credito, modoref);
        corrige.setVisible(true);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaPopular() {
        // Column order is locked so that the indices 0 and 6 read on selection stay correct.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"NRO. CREDITO", "NRO. VENTA", "FECHA", "MONEDA", "TOTAL", "ENTREGADO", "SALDO", "ESTADO"});
    }

    /** 1 modifies the debt, 2 refinances it. */
    public void setTipo(int tipo) {
        // Any value other than 2 shows the modify title, but the value is still stored and passed
        // on as it is.
        modipasar = tipo;
        jLabel1.setText(tipo == 2 ? "REFINANCIAR DEUDA" : "MODIFICAR DEUDA");
    }

    /**
     * Only users allowed to refinance debts may select one; for the others the screen is a listing
     * of debts.
     */
    public void seleccionarEstadoBotonSeleccionar() {
        // The user is loaded by the static code given to the constructor.
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(usua);
        // User code 1989 passes without its record being read. Any other user needs a found record
        // with the refinancing flag at 1, and a missing record disables selection.
        btnSeleccionar.setEnabled(usua == 1989 || (u != null && u.getUs_refinanciar_deuda() == 1));
    }

    public void buscaCliente(String codigo) {
        ClienteVO cli = new ClienteVO();
        cli.setCedula(codigo.trim());
        cli = DAOCliente.buscarClienteReducido(cli);
        // A null result and a client code of 0 both count as not found.
        if (cli != null && cli.getCodigo() > 0) {
            txtCodCliente.setText(cli.getCedula().trim());
            // Kept apart from the text field because it is the value the correction dialog
            // receives.
            cedulaCliente = cli.getCedula().trim();
            txtCliNombre.setText(ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()));
            buscar();
        } else {
            // On failure the table and name are cleared, while cedulaCliente keeps its previous
            // value.
            modelo.setRowCount(0);
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /** Lists again the active debts of the client in the screen (after a correction). */
    public static void buscar() {
        // Rows are cleared first, so the table ends empty even when no dialog has been built.
        modelo.setRowCount(0);
        // The code field is static and only initComponents creates it; before any dialog exists
        // there is no cedula to list by.
        if (txtCodCliente == null) {
            return;
        }
        List<VentacredVO> lista = DAOVentacred.listar(txtCodCliente.getText());
        // Currency codes 1 to 5 index this array; 0 and any code outside that range show an empty
        // cell.
        String[] monedas = {"", "GUARANIES", "DOLARES", "REALES", "PESOS", "EUROS"};
        for (int i = 0; lista != null && i < lista.size(); i++) {
            VentacredVO c = lista.get(i);
            // Balance is total minus delivered, and any cobrar other than 0 shows BLOQUEADO.
            modelo.addRow(new String[]{String.valueOf(c.getCodigo()), String.valueOf(c.getNumventa()), ut.trim(c.getFecha()),
                c.getMoneda() > 0 && c.getMoneda() < monedas.length ? monedas[c.getMoneda()] : "", ut.cambDecimal(c.getTotalcredit()),
                ut.cambDecimal(c.getEntrega()), ut.cambDecimal(c.getTotalcredit() - c.getEntrega()), c.getCobrar() == 0 ? "ACTIVO" : "BLOQUEADO"});
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSeleccionar;
    private javax.swing.JButton btnVercli;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Static so that buscar() can read the cedula; each new dialog replaces it.
     */
    private static javax.swing.JTextField txtCodCliente;
    // End of variables declaration
}
