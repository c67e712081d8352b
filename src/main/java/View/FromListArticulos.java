/*
 * Shows the lines of one recorded sale in a read-only dialog. setNumventa clears the table, lists
 * each line's code, description, quantity, price and total, and sums the line totals into the
 * total label. The credit field is public and static, so the credit screens can fill it from
 * outside after calling setNumventa.
 */
package View;

import Controler.DAOVenta;

import Model.VentadetVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The articles of a credit's sale: setNumventa lists the lines of that sale (code, description,
 * quantity, price, total) and its total; the credit number is shown in the static txtCredito,
 * which the credit screens fill after setNumventa.
 */
public class FromListArticulos extends javax.swing.JDialog {

    public FromListArticulos(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The five columns are fixed once here. Each setNumventa call then only replaces the rows.
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"});
    }

    public void setNumventa(int numventa) {
        // The rows are cleared first, so calling again with another sale does not mix the lines of
        // both.
        modelo.setRowCount(0);
        txtVenta.setText(String.valueOf(numventa));
        double total = 0;
        List<VentadetVO> lis = DAOVenta.listaDetalle(numventa);
        // A null list leaves the table empty and the total at 0,00.
        for (int i = 0; lis != null && i < lis.size(); i++) {
            VentadetVO d = lis.get(i);
            modelo.addRow(new Object[]{ut.trim(d.getProducto().getCodorigen()), ut.trim(d.getProducto().getDetalle()),
                ut.cambDecimal(d.getCantidad()), ut.cambDecimal(d.getPrecioventa()), ut.cambDecimal(d.getTotalitem())});
            // The total is summed from the line totals shown, not read from the sale header.
            total += d.getTotalitem();
        }
        lbTotal.setText(ut.cambDecimal(total));
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        // Since the field is static, each new dialog replaces it, so it always refers to the field
        // of the last dialog built.
        txtCredito = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Articulos de la venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("VENTA NRO.:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 90, 25));
        txtVenta.setEditable(false);
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 15, 100, 25));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("CREDITO NRO.:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 15, 110, 25));
        // The credit number is shown read-only and is set only from outside this class.
        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 15, 100, 25));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 620, 220));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setText("TOTAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 280, 70, 25));
        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotal.setText("0,00");
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 280, 150, 25));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 315, 120, 30));

        setSize(new java.awt.Dimension(670, 400));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * Being public and static, this field is the hook through which other screens set the credit
     * number shown.
     */
    public static javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtVenta;
}
