/*
 * Lists the mileages recorded for one sale, one row each with FECHA, MOTOR, CAJA and DIFERENCIAL.
 * listadoKm_mantenimiento sets the heading, clears the rows and fills them from
 * DAOKm_mantenimiento.listar. The table model belongs to each instance.
 */
package CalvoFen;

import Controler.DAOKm_mantenimiento;

import Model.Km_mantenimientoVO;

import Util.TableModel;

import java.util.List;

/**
 * The mileages recorded at each maintenance of a sale, given by listadoKm_mantenimiento.
 */
public class FormListadoVenta extends javax.swing.JDialog {

    public FormListadoVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model is attached before the headers are set, so the table shows the four columns
        // straight away.
        tabla.setModel(modelo);
        String columnas[] = {"FECHA", "MOTOR", "CAJA", "DIFERENCIAL"};
        modelo.setDataVector((Object[][]) null, columnas);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbVenta = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("KILOMETRAJE DE MANTENIMIENTOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 400, 20));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 520, 220));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 275, 120, 30));

        setSize(new java.awt.Dimension(570, 360));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the mileages of the sale with that number.
     */
    public void listadoKm_mantenimiento(String codigo) {
        lbVenta.setText("VENTA NRO.: " + codigo.trim());
        // Clearing first makes a repeated call replace the earlier sale's rows.
        modelo.setRowCount(0);
        // A code that does not parse throws here, after the heading is set and the rows are
        // cleared.
        List<Km_mantenimientoVO> lista = DAOKm_mantenimiento.listar(Integer.parseInt(codigo.trim()));
        for (Km_mantenimientoVO km : lista) {
            // Values go in as the DAO returns them, without formatting.
            Object[] fila = {km.getFecha(), km.getMotor(), km.getCaja(), km.getDiferencial()};
            modelo.addRow(fila);
        }
    }

    private TableModel modelo = new TableModel();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
