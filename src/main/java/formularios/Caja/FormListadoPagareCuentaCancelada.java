/*
 * Lists credits from DAOVentacred.listarCanceladosConPagare that match the client text. The
 * PENDIENTE/ENTREGADO choice is applied in memory inside buscar, so only the client text reaches
 * the DAO. Rows are drawn by RenderMoroso1. ENTREGAR PAGARE takes the credit code from column 0 of
 * the selected row, calls DAOVentacred.entregarPagare and reloads the list. Login, required by
 * InterfaceSeguridad, does nothing, so the screen acts the same for every user.
 */
package formularios.Caja;

import Controler.DAOVentacred;

import Model.UsuarioVO;
import Model.VentacredVO;

import Util.InterfaceSeguridad;
import Util.RenderMoroso1;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Cancelled accounts that carry a promissory note, to hand the note back to the client: a
 * pending one is painted red, and ENTREGAR PAGARE marks the chosen one handed back.
 */
public class FormListadoPagareCuentaCancelada extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormListadoPagareCuentaCancelada(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The field initializers for modelo and ut have already run by this point, even though
        // they are declared further down, so modelo can be attached here.
        initComponents();
        tabla.setModel(modelo);
        // A null data vector sets the seven headers with no rows; buscar fills the rows
        // afterwards.
        modelo.setDataVector(null, new String[]{"CREDITO", "VENTA", "FECHA", "CEDULA", "CLIENTE", "TOTAL", "ESTADO PAGARE"});
        // Installed for Object.class and set before the first buscar, so the rows are drawn with
        // RenderMoroso1 from the first load.
        tabla.setDefaultRenderer(Object.class, new RenderMoroso1());
        // JTable.getValueAt uses view column indexes; blocking reordering keeps the credit code at
        // view column 0, where btnEntregarActionPerformed reads it.
        tabla.getTableHeader().setReorderingAllowed(false);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        cmbEstado = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbCantidad = new javax.swing.JLabel();
        btnEntregar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PAGARES DE CUENTAS CANCELADAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 850, -1));

        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 60, 20));

        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 35, 330, -1));

        // The order of the items matters: buscar compares the selected index minus one with the
        // note state.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "ENTREGADO" }));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 35, 140, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 35, 110, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 850, 330));

        // Stays empty until buscar sets the count.
        getContentPane().add(lbCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 405, 200, 20));

        btnEntregar.setText("ENTREGAR PAGARE");
        btnEntregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEntregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEntregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 405, 150, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 405, 110, -1));

        setSize(new java.awt.Dimension(885, 470));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtClienteKeyPressed
        // Enter in the client field runs the same search as the BUSCAR button.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }//GEN-LAST:event_txtClienteKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnEntregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEntregarActionPerformed
        // A null parent centres the message on the screen rather than over this dialog.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Seleccione la cuenta!");
            return;
        }
        // Column 0 holds the credit code as text, so a row showing "15" calls entregarPagare(15).
        // A false result shows nothing and leaves the list as it is.
        if (DAOVentacred.entregarPagare(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()))) {
            JOptionPane.showMessageDialog(null, "Pagare entregado!");
            buscar();
        }
    }//GEN-LAST:event_btnEntregarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Shared by the constructor and buscar; the constructor attaches it to the table and buscar
     * clears and refills it.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Nothing here depends on the user.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /**
     * The table is cleared first. When the DAO returns null the method returns early, so the table
     * stays empty and lbCantidad keeps its previous text.
     */
    private void buscar() {
        modelo.setRowCount(0);
        List<VentacredVO> lista = DAOVentacred.listarCanceladosConPagare(txtCliente.getText());
        if (lista == null) {
            return;
        }
        for (VentacredVO c : lista) {
            // combo index 1 keeps the pending notes (state 0), index 2 those handed back (state 1)
            if (cmbEstado.getSelectedIndex() > 0 && c.getEstadopagare() != cmbEstado.getSelectedIndex() - 1) {
                continue;
            }
            modelo.addRow(new String[]{c.getCodigo() + "", c.getNumventa() + "", c.getFecha(), ut.trim(c.getCliente().getCedula()),
                ut.trim(c.getCliente().getNombre()) + " " + ut.trim(c.getCliente().getApellido()), ut.cambDecimal(c.getTotalcredit()),
                c.getEstadopagare() == 1 ? "ENTREGADO" : "PENDIENTE"});
        }
        // Counts the rows that passed the state filter, not the number the DAO returned.
        lbCantidad.setText("CANTIDAD: " + modelo.getRowCount());
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnEntregar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantidad;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    // End of variables declaration//GEN-END:variables
}
