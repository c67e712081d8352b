/*
 * Drives both tables from the Enter key in the cedula field. That key clears both TableModels,
 * checks the client through DAOCliente, fills the receipt table from DAOPagoventa and selects its
 * first row. The selection listener then reloads the detail table from the receipt number in
 * column 0 of the selected row. The two models are the only state the handlers share. Login keeps
 * just the user number.
 */
package View;

import Controler.DAOCliente;
import Controler.DAODet_recibo;
import Controler.DAOPagoventa;

import Model.ClienteVO;
import Model.Det_reciboVO;
import Model.PagoventaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * A client's payment history: the cedula typed lists the client's receipts (pagoventa), newest
 * first; the receipt chosen shows the instalments it paid (det_recibo).
 */
public class FormHistorialpago extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormHistorialpago(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The column order must match the arrays passed to addRow in the two handlers. Column 0 of
        // the receipt table is later parsed back as the receipt number.
        modelo.setColumnIdentifiers(new String[]{"RECIBO", "FECHA", "HORA", "TIPO", "OPERACION", "MONTO", "TOTAL"});
        modeloDet.setColumnIdentifiers(new String[]{"CREDITO", "CUOTA", "MONTO", "INTERES", "FECHA"});
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the numeric user is stored; the login flag and the user object are not kept.
        this.usuario = usuario;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        lbNombre = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDet = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Historial de pagos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("CEDULA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 80, 25));

        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 15, 150, 25));

        lbNombre.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 15, 400, 25));

        tabla.setModel(modelo);
        // Single selection makes getSelectedRow name exactly one receipt.
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The listener fires on every selection change, including the clearing done by
        // setRowCount(0). That is why tablaValueChanged accepts a row of -1.
        tabla.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                tablaValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 660, 200));

        tablaDet.setModel(modeloDet);
        jScrollPane2.setViewportView(tablaDet);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 660, 120));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, 120, 30));

        setSize(new java.awt.Dimension(710, 470));
        setLocationRelativeTo(null);
    }

    /**
     * Enter looks the client up and lists his receipts.
     */
    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        // Any other key returns here, so typing a cedula does not query on every keystroke.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            return;
        }
        // Clearing comes before the lookup, so an unknown cedula leaves empty tables instead of
        // the previous client's rows.
        modelo.setRowCount(0);
        modeloDet.setRowCount(0);
        ClienteVO c = DAOCliente.buscarClienteCI(txtCedula.getText().trim());
        // A client with a code of 0 or below is treated as not found, the same as null.
        if (c == null || c.getCodigo() <= 0) {
            lbNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            return;
        }
        lbNombre.setText(ut.trim(c.getApellido()) + ", " + ut.trim(c.getNombre()));
        // The receipts are listed by the typed cedula, not by the code of the client just found.
        List<PagoventaVO> lis = DAOPagoventa.pagosCliente(txtCedula.getText().trim());
        for (int i = 0; lis != null && i < lis.size(); i++) {
            PagoventaVO p = lis.get(i);
            // Only the two amounts go through cambDecimal. Column 0 keeps the raw receipt code so
            // tablaValueChanged can parse it again.
            modelo.addRow(new Object[]{p.getCodigo(), p.getFecha(), p.getHora(), p.getTipooperacion(), p.getNroperacion(),
                ut.cambDecimal(p.getMontoreci()), ut.cambDecimal(p.getTotalgs())});
        }
        if (modelo.getRowCount() > 0) {
            // Selecting row 0 fires tablaValueChanged, so the first receipt's instalments appear
            // without a click.
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private void tablaValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // Cleared first, so an empty selection or an empty result shows no stale instalments.
        modeloDet.setRowCount(0);
        int r = tabla.getSelectedRow();
        if (r < 0) {
            return;
        }
        // Parses the text of the code that column 0 received from p.getCodigo. For example, a cell
        // holding 152 loads the det_recibo rows of receipt 152.
        List<Det_reciboVO> lis = DAODet_recibo.listarPorPago(Integer.parseInt(tabla.getValueAt(r, 0).toString()));
        for (int i = 0; lis != null && i < lis.size(); i++) {
            Det_reciboVO d = lis.get(i);
            modeloDet.addRow(new Object[]{d.getDr_numcredito(), d.getDr_nrocuota(), ut.cambDecimal(d.getDr_monto()),
                ut.cambDecimal(d.getDr_montointeres()), d.getDr_fecha()});
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private int usuario;
    private utGen ut = new utGen();
    /**
     * Receipts of the client found; column 0 holds the receipt code.
     */
    private TableModel modelo = new TableModel();
    /**
     * Instalments of the receipt selected in tabla. Refilled on every selection change.
     */
    private TableModel modeloDet = new TableModel();
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbNombre;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaDet;
    private javax.swing.JTextField txtCedula;
}
