package CalvoFen;

import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The detail of one maintenance sale (ventaaceite_cab and its lines), given by pasarPro.
 */
public class FormDetalleVenta extends javax.swing.JDialog {

    public FormDetalleVenta(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        String columnas[] = {"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO"};
        modelo.setDataVector((Object[][]) null, columnas);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbVenta = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        lbChasis = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE DE VENTA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 600, 20));
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 600, 20));
        getContentPane().add(lbChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 65, 600, 20));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 95, 640, 240));

        jLabel1.setText("TOTAL");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 345, 60, 20));

        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 345, 180, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 375, 120, 30));

        setSize(new java.awt.Dimension(690, 460));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Loads the sale with that number and its lines.
     */
    public void pasarPro(String cod) {
        int codigo = Integer.parseInt(cod.trim());
        Ventaaceite_cabVO venta = DAOVentaaceite_cab.buscaVentaaceite_cab(codigo);
        lbVenta.setText("VENTA NRO.: " + codigo + "   FECHA: " + ut.trim(venta.getVea_fecha()));
        lbCliente.setText("CLIENTE: " + ut.trim(venta.getVea_cedula()));
        lbChasis.setText("CHASIS: " + ut.trim(venta.getVea_chasis()) + " " + ut.trim(venta.getVea_chasisdetalle()));
        lbTotal.setText(ut.cambDecimal(venta.getVea_total()));
        modelo.setRowCount(0);
        List<Ventaaceite_detVO> lista = DAOVentaaceite_det.listar(codigo);
        for (Ventaaceite_detVO d : lista) {
            Object[] fila = {ut.trim(d.getVed_codigopro()), ut.trim(d.getVed_detallepro()), ut.cambDecimal(d.getVed_cantidad()),
                ut.cambDecimal(d.getVed_precio()), ut.cambDecimal(d.getVed_monto())};
            modelo.addRow(fila);
        }
    }

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbChasis;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
