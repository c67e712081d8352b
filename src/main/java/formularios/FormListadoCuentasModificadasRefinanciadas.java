/*
 * Lists deleted accounts that were modified or refinanced, for one cedula or for all. The search
 * button, which Enter or F3 in the cedula field also triggers, sends the combo index and the typed
 * text to DAOVentacred.listarModificadas and rebuilds the table from the result. Login only stores
 * the user code.
 */
package formularios;

import Controler.DAOVentacred;

import Model.UsuarioVO;
import Model.VentacredVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * The accounts that were modified or refinanced into a new one (deleted, with venc_referencia 1 or
 * 2): their reason and the sale they went to, of one client (cedula typed) or of all.
 */
public class FormListadoCuentasModificadasRefinanciadas extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Backs tabla. The constructor attaches it and sets the seven column titles, and the rows
     * built in btnBuscar must match them in order.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Set through Login from InterfaceSeguridad; it stays 0 until Login is called.
     */
    private int usuario;

    public FormListadoCuentasModificadasRefinanciadas(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"NRO. CREDITO", "FECHA", "CEDULA", "TIPO", "TOTAL", "MOTIVO", "DETALLE"});
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox();
        btnBuscar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cuentas Modificadas o Refinanciadas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("HISTORIAL DE CUENTAS MODIFICADAS O REFINANCIADAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 860, 20));

        jLabel2.setText("CEDULA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 60, 25));

        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 45, 120, 25));

        jLabel3.setText("TIPO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 45, 40, 25));

        // The selected index (0 TODAS, 1 MODIFICADAS, 2 REFINANCIADAS) is what reaches the DAO, so
        // reordering these items changes the filter that is sent.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODAS", "MODIFICADAS", "REFINANCIADAS" }));
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 45, 160, 25));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 45, 120, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 860, 320));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 410, 130, 30));

        setSize(new java.awt.Dimension(896, 490));
        setLocationRelativeTo(null);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        // doClick runs the same handler as the button, so a search from the keyboard and one from
        // the mouse behave the same.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears earlier results first; without this, each search would add its rows below the
        // previous ones.
        modelo.setRowCount(0);
        // The cedula is passed as typed, without trimming. The DAO decides what an empty text
        // selects.
        List<VentacredVO> lista = DAOVentacred.listarModificadas(cmbTipo.getSelectedIndex(), txtCodCliente.getText());
        // A null list is treated like an empty one and leaves the table empty.
        for (int i = 0; lista != null && i < lista.size(); i++) {
            VentacredVO c = lista.get(i);
            // Referencia 2 shows as REFINANCIADA and every other value as MODIFICADA. The motivo
            // column comes from the anulacion text, and the total is formatted by cambDecimal.
            modelo.addRow(new String[]{String.valueOf(c.getCodigo()), ut.trim(c.getFecha()), ut.trim(c.getCliente().getCedula()),
                c.getReferencia() == 2 ? "REFINANCIADA" : "MODIFICADA", ut.cambDecimal(c.getTotalcredit()), ut.trim(c.getAnulacion()),
                ut.trim(c.getDetallereferencia())});
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodCliente;
    // End of variables declaration
}
