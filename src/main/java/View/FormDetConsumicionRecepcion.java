/*
 * A read-only view. On construction it loads the consumption lines of one reception and room
 * through DAOConsumicion.detalle, fills the table and shows their summed total. Nothing is written
 * back, and Salir only closes the dialog.
 */
package View;

import Controler.DAOConsumicion;

import Model.HabitacionVO;
import Model.VentadetVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The detail of what was consumed in the room during the reception: each product with its
 * quantity, price and total, and what it all comes to.
 */
public class FormDetConsumicionRecepcion extends javax.swing.JDialog {

    public FormDetConsumicionRecepcion(java.awt.Frame parent, boolean modal, int numrec, HabitacionVO hab) {
        super(parent, modal);
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"CONSUMICION", "CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"});
        lbRecepcion.setText("RECEPCION " + numrec + " - HABITACION " + (hab == null ? "" : ut.trim(hab.getH_descripcion()) + " " + hab.getH_numerohabitacion()));
        double total = 0;
        // Without a room no query is made and the list stays null, so the loop adds no rows and
        // the total stays 0.
        List<VentadetVO> lis = hab == null ? null : DAOConsumicion.detalle(numrec, hab.getCodigo());
        // The null check in the loop condition also covers detalle returning null.
        for (int i = 0; lis != null && i < lis.size(); i++) {
            VentadetVO d = lis.get(i);
            // The first column shows the line's own code. The description is trimmed here behind
            // its own null check, while the origin code goes through ut.trim.
            modelo.addRow(new Object[]{d.getCodigo(), ut.trim(d.getProducto().getCodorigen()), d.getProducto().getDetalle() == null ? "" : d.getProducto().getDetalle().trim(),
                ut.cambDecimal(d.getCantidad()), ut.cambDecimal(d.getPrecioventa()), ut.cambDecimal(d.getTotalitem())});
            // The total is summed from the stored line totals, not recomputed from quantity and
            // price; lines of 37.50 and 12.00 give 49.50, formatted.
            total += d.getTotalitem();
        }
        // Set once here; later changes to the table do not update it.
        lbTotal.setText(ut.cambDecimal(total));
    }

    private void initComponents() {
        lbRecepcion = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detalle de consumicion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbRecepcion.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbRecepcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 500, 25));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 620, 230));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("TOTAL:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 280, 60, 25));
        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 280, 160, 25));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 315, 120, 30));

        setSize(new java.awt.Dimension(670, 395));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbRecepcion;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
}
