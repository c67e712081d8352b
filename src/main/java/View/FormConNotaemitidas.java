/*
 * Builds a date-range browser that runs a search when it opens, over the last 30 days up to today.
 * buscar fills the notes table and selects its first row. That selection fires tablaValueChanged,
 * which fills the product detail of the chosen note. Dates are checked with utGen.fechaCorrecta
 * before DAONota is asked, and the trimmed text is what the DAO receives. Both tables live on
 * TableModel instances held as fields, so each search first clears them.
 */
package View;

import Controler.DAONota;

import Model.NotacreditoVO;
import Model.VentadetVO;

import Util.TableModel;
import Util.utGen;

import java.util.Date;
import java.util.List;

/**
 * The return notes issued (nota_cab) between two dates, newest first, with the sale each one
 * belongs to; the note chosen shows the products it gave back (notadet).
 */
public class FormConNotaemitidas extends javax.swing.JDialog {

    public FormConNotaemitidas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"NOTA", "FECHA", "HORA", "VENTA", "TOTAL VENTA", "MONTO NOTA", "RESTANTE"});
        modeloDet.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "LOTE", "CANTIDAD", "DEVUELTO", "PRECIO"});
        txtHasta.setText(ut.fechaActual());
        // 30L keeps the product in long arithmetic. 30 × 24 × 60 × 60 × 1000 = 2,592,000,000,
        // which is past the int limit of 2,147,483,647 and would wrap to a negative number.
        txtDesde.setText(ut.dataString(new Date(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000)));
        buscar();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDesde = new javax.swing.JTextField();
        txtHasta = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDet = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Notas emitidas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 60, 25));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 15, 100, 25));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 15, 60, 25));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 15, 100, 25));

        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 15, 100, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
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

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    /**
     * The notes between the two dates; a date that is not a real one is said and nothing listed.
     */
    private void buscar() {
        modelo.setRowCount(0);
        // The detail is cleared too, so it never shows a note from an earlier search.
        modeloDet.setRowCount(0);
        // When either date fails, both tables stay empty.
        if (!ut.fechaCorrecta(txtDesde.getText().trim()) || !ut.fechaCorrecta(txtHasta.getText().trim())) {
            return;
        }
        List<NotacreditoVO> lis = DAONota.listar(txtDesde.getText().trim(), txtHasta.getText().trim());
        for (int i = 0; lis != null && i < lis.size(); i++) {
            NotacreditoVO n = lis.get(i);
            modelo.addRow(new Object[]{n.getCodigo(), n.getN_fecha(), n.getN_hora(), n.getN_numventa(), ut.cambDecimal(n.getN_montototalventa()),
                ut.cambDecimal(n.getN_montodnota()), ut.cambDecimal(n.getN_montoventarestante())});
        }
        // Selecting row 0 fires tablaValueChanged, so the newest note's products show without a
        // click.
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private void tablaValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // When the selection is cleared, r is -1 and the detail is left empty.
        modeloDet.setRowCount(0);
        int r = tabla.getSelectedRow();
        if (r < 0) {
            return;
        }
        // The note number is read from column 0 of the chosen row.
        List<VentadetVO> lis = DAONota.detalle(Integer.parseInt(tabla.getValueAt(r, 0).toString()));
        for (int i = 0; lis != null && i < lis.size(); i++) {
            VentadetVO d = lis.get(i);
            // Each row reads the code and description from the product and the lot from the stock
            // entry of the line.
            modeloDet.addRow(new Object[]{d.getProducto().getCodorigen(), d.getProducto().getDetalle(), d.getStock().getLote(),
                ut.cambDecimal(d.getCantidad()), ut.cambDecimal(d.getDet_cantdevuelto()), ut.cambDecimal(d.getPrecioventa())});
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private TableModel modeloDet = new TableModel();
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaDet;
    private javax.swing.JTextField txtDesde;
    private javax.swing.JTextField txtHasta;
}
