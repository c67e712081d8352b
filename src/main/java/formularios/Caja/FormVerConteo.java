/*
 * Shows one user's saved cash counts in an upper table and the bills of the selected count in a
 * lower one. The caller builds the dialog and then calls mostrarConteo with the user number. That
 * call fills the upper table, selects row 0 and loads that count's bills, and each later click on
 * a row reloads the lower table through mostrarDetalle from the count number in column 0. The two
 * table models are the only state, and every load rebuilds them from nothing.
 */
package formularios.Caja;

import Controler.DAOConteo;
import Controler.DAOConteo_detalle;

import Model.ConteoVO;
import Model.Conteo_detalleVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

/**
 * The cash counts a user saved, the latest first; the bills of the chosen count below.
 */
public class FormVerConteo extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Both headers are set here, so the tables show their columns before mostrarConteo supplies
     * any rows.
     */
    public FormVerConteo(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NRO", "FECHA", "MAQUINA", "GUARANIES", "DOLARES"});
        tablaDetalle.setModel(modeloDetalle);
        modeloDetalle.setDataVector(null, new String[]{"CANTIDAD", "BILLETE", "MONEDA", "TOTAL"});
        // Column dragging is off on the upper table because tablaMouseClicked reads the count
        // number from view column 0. A moved column would make it parse a date or a machine name
        // instead.
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDetalle = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CONTEOS DE DINERO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 580, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 580, 200));

        jScrollPane2.setViewportView(tablaDetalle);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 245, 580, 160));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 415, 120, -1));

        setSize(new java.awt.Dimension(615, 490));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A click that leaves no row selected (index -1) does nothing. Otherwise the NRO cell,
        // stored as text by mostrarConteo, is parsed back to the count number.
        if (tabla.getSelectedRow() >= 0) {
            mostrarDetalle(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Upper-table rows, one per count, with every cell held as a String.
     */
    private TableModel modelo = new TableModel();
    private TableModel modeloDetalle = new TableModel();
    private utGen ut = new utGen();
    /**
     * The counts listed are those of the user mostrarConteo names.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /**
     * Lists the user's counts; the bills of the first one are shown at once.
     */
    public void mostrarConteo(int usuario) {
        // The old rows are cleared first, so a second call for another user replaces the list
        // instead of adding to it. The count number is turned into text with + "" so that column 0
        // can be parsed back later.
        modelo.setRowCount(0);
        for (ConteoVO conteo : DAOConteo.listarUsuario(usuario)) {
            modelo.addRow(new String[]{conteo.getCon_id() + "", conteo.getCon_fecha(), conteo.getCon_maquina(),
                ut.cambDecimal(conteo.getCon_montoguarani()), ut.cambDecimal(conteo.getCon_montodolar())});
        }
        // The detail table is cleared even when no counts come back, so a previous count's bills
        // never stay under an empty list. When there is at least one count, row 0 is selected and
        // its bills are shown, so the two tables agree.
        modeloDetalle.setRowCount(0);
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
            mostrarDetalle(Integer.parseInt(modelo.getValueAt(0, 0).toString()));
        }
    }

    /**
     * Rebuilds the lower table for one count number. Each line's total is quantity times face
     * value, so 3 bills of 50000 give 150000. A moneda of 1 shows GUARANIES and any other value
     * shows DOLARES.
     */
    private void mostrarDetalle(int codigo) {
        modeloDetalle.setRowCount(0);
        for (Conteo_detalleVO d : DAOConteo_detalle.listar(codigo)) {
            modeloDetalle.addRow(new String[]{ut.cambDecimal(d.getCnd_cantidad()), ut.cambDecimal(d.getCnd_billete()),
                d.getCnd_moneda() == 1 ? "GUARANIES" : "DOLARES", ut.cambDecimal(d.getCnd_cantidad() * d.getCnd_billete())});
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaDetalle;
    // End of variables declaration//GEN-END:variables
}
