/*
 * Read-only view of one sale: a header with number, date, client and chassis, a five-column line
 * table, and the stored total. pasarPro reads the head through DAOVentaaceite_cab and hands it to
 * muestra, which sets the labels and clears the rows. pasarPro then adds one row per detail line
 * from DAOVentaaceite_det. muestra, modelo and ut are protected so a subclass can fill the same
 * layout from other tables. Here the model belongs to each instance, so separate dialogs do not
 * share rows.
 */
package CalvoFen;

import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The detail of one maintenance sale (ventaaceite_cab and its lines), given by pasarPro. The
 * detail of another sale table overrides pasarPro and fills it with muestra and modelo.
 */
public class FormDetalleVenta extends javax.swing.JDialog {

    public FormDetalleVenta(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        String columnas[] = {"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO"};
        modelo.setDataVector((Object[][]) null, columnas);
        // Column 1 is DESCRIPCION, widened to 250 so product descriptions fit.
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
        // A number that does not parse throws here, before any label changes.
        int codigo = Integer.parseInt(cod.trim());
        // The head is read directly without a check, so pasarPro expects the number to name an
        // existing sale.
        Ventaaceite_cabVO venta = DAOVentaaceite_cab.buscaVentaaceite_cab(codigo);
        // Chassis and chassis detail are joined with one space into a single label; the total
        // shown is the head's stored total, not a sum of the lines.
        muestra(codigo, venta.getVea_fecha(), venta.getVea_cedula(), ut.trim(venta.getVea_chasis()) + " " + ut.trim(venta.getVea_chasisdetalle()), venta.getVea_total());
        // muestra has already cleared the rows, so a second pasarPro shows only the second sale's
        // lines.
        List<Ventaaceite_detVO> lista = DAOVentaaceite_det.listar(codigo);
        for (Ventaaceite_detVO d : lista) {
            // Text fields are trimmed with ut.trim; quantity, price and amount are formatted with
            // cambDecimal in header order.
            Object[] fila = {ut.trim(d.getVed_codigopro()), ut.trim(d.getVed_detallepro()), ut.cambDecimal(d.getVed_cantidad()),
                ut.cambDecimal(d.getVed_precio()), ut.cambDecimal(d.getVed_monto())};
            modelo.addRow(fila);
        }
    }

    /**
     * Shows the head of the sale and empties the lines.
     */
    protected void muestra(int codigo, String fecha, String cedula, String chasis, double total) {
        lbVenta.setText("VENTA NRO.: " + codigo + "   FECHA: " + ut.trim(fecha));
        lbCliente.setText("CLIENTE: " + ut.trim(cedula));
        lbChasis.setText("CHASIS: " + chasis);
        lbTotal.setText(ut.cambDecimal(total));
        // Clearing here instead of in pasarPro means any overriding pasarPro that calls muestra
        // also starts from an empty table.
        modelo.setRowCount(0);
    }

    /**
     * Protected so subclasses add their own rows to this model.
     */
    protected TableModel modelo = new TableModel();
    protected utGen ut = new utGen();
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
