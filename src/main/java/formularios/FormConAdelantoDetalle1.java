/*
 * Shows the expenses of one asset in a table, with their sum. The label, total field and model are
 * static and are written by the static pasar, so a dialog must be built first to create them, and
 * pasar then fills the one built last. Each call replaces both the rows and the total.
 */
package formularios;

import Controler.DAOGasto;

import Model.GastoVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

/**
 * The expenses charged to a fixed asset (table gastosbien) and their total, as the list of assets
 * passes them: pasar(codigo, descripcion) of the asset double-clicked.
 */
public class FormConAdelantoDetalle1 extends javax.swing.JDialog {

    /**
     * Every instance shares this model, so the constructor clears rows left by an earlier one.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();
    /** What the list opens it for; 0 the expenses of an asset. */
    private int tipo;

    public FormConAdelantoDetalle1(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        initComponents();
        // The model is attached and its four columns set only after initComponents has created the
        // table.
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"FECHA", "DETALLE", "MONTO", "COTIZACION"});
        modelo.setRowCount(0);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lbBien = new javax.swing.JLabel();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel2 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gastos del Bien");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbBien.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbBien.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbBien.setText("GASTOS DEL BIEN");
        getContentPane().add(lbBien, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 660, 20));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 660, 280));

        jLabel2.setText("TOTAL:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 330, 70, 25));

        // Shows the formatted zero until pasar writes the real sum.
        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 330, 220, 25));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 365, 130, 30));

        setSize(new java.awt.Dimension(696, 450));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /** Lists the expenses of the asset of that code; descripcion is shown as the title. */
    public static void pasar(String codigo, String descripcion) {
        // lbBien is static and only initComponents creates it, so a dialog must exist before this
        // is called.
        lbBien.setText("GASTOS DEL BIEN " + codigo + " - " + descripcion);
        modelo.setRowCount(0);
        // Only MONTO is summed and the COTIZACION column is left out: expenses of 100.000 and
        // 50.000 give a total of 150.000.
        double total = 0;
        List<GastoVO> lista = DAOGasto.listarGastosBien(codigo);
        // A null list from the DAO leaves the table empty and the total at zero.
        for (int i = 0; lista != null && i < lista.size(); i++) {
            GastoVO g = lista.get(i);
            modelo.addRow(new String[]{g.getFecha(), g.getMotivo(), ut.cambDecimal(g.getMonto()), ut.cambDecimal(g.getValor())});
            total += g.getMonto();
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel lbBien;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    public static javax.swing.JTextField txtTotal;
    // End of variables declaration
}
