/*
 * Lists sale-delivery receipts between two dates, optionally filtered by client text, and hands
 * the double-clicked or Enter-chosen row to the voiding screen. buscar fills the shared table
 * model from DAOPagoventa, and elegir reads the chosen row. Both are protected so that
 * FormBusMovimientosViejo can reuse the dialog, its date pickers, client box and keys while
 * searching and choosing other rows. F3 searches and Escape closes, from either the client box or
 * the table.
 */
package formularios.anulacion;

import Controler.DAOPagoventa;

import Model.PagoventaVO;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;

/**
 * Search of the sale-delivery receipts to void, by date and client: the chosen one is handed to
 * the voiding screen that opened it through its static pasar (receipt, client, date, amount, kind
 * and credit), which loads its detail lines.
 */
public class FormBuscadorAnularVentanew extends javax.swing.JDialog {

    /**
     * Only this public form searches straight away, over today's date in both pickers; the
     * protected constructor leaves the table empty until its subclass searches.
     */
    public FormBuscadorAnularVentanew(javax.swing.JDialog parent, boolean modal) {
        this(parent, modal, "BUSCAR ENTREGAS A ANULAR", new String[]{"N° OPERACION", "MOVIMIENTO", "N° CREDITO", "CLIENTE", "MONTO", "FECHA", "NRO RECIBO"});
        buscar();
    }

    /**
     * The same search over other rows (FormBusMovimientosViejo): its title and columns.
     */
    protected FormBuscadorAnularVentanew(javax.swing.JDialog parent, boolean modal, String titulo, String[] columnas) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        tabla.setModel(modelo);
        // Null data with the given headers sets the columns and leaves no rows.
        modelo.setDataVector(null, columnas);
        // Column 1 is widened to 300: here it holds the movement, and in FormBusMovimientosViejo
        // the client name.
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Both pickers start at today, so the first search covers only today's records.
        txtFechainicial.setDate(new Date());
        txtFechafinal.setDate(new Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtFechainicial = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel2 = new javax.swing.JLabel();
        txtFechafinal = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("DESDE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 110, -1));
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 28, 110, -1));

        jLabel2.setText("HASTA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 110, -1));
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 28, 110, -1));

        jLabel3.setText("CLIENTE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 110, -1));

        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 28, 380, 20));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 28, 110, 21));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 740, 350));

        setSize(new java.awt.Dimension(775, 460));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtClienteKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtClienteKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Only a double click chooses; a single click just selects a row.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            elegir();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            elegir();
        }
        // Runs after the Enter check, so F3 and Escape also work while the table has focus.
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Shared with the subclass, which fills it with its own columns through its buscar.
     */
    protected TableModel modelo = new TableModel();
    protected utGen ut = new utGen();

    protected void buscar() {
        // Clearing first makes each search replace the rows instead of adding to them.
        modelo.setRowCount(0);
        for (PagoventaVO p : DAOPagoventa.listarEntregas(ut.dataString(txtFechainicial.getDate()), ut.dataString(txtFechafinal.getDate()), txtCliente.getText())) {
            // Columns in order: receipt code, the fixed text "ENTREGA VENTA", credit number,
            // client first and last name, guarani total, date and time, and receipt number.
            modelo.addRow(new String[]{p.getCodigo() + "", "ENTREGA VENTA", p.getNroperacion() + "",
                ut.trim(p.getCliente().getNombre()) + " " + ut.trim(p.getCliente().getApellido()), ut.cambDecimal(p.getTotalgs()),
                ut.trim(p.getFecha()) + " " + ut.trim(p.getHora()), p.getPven_nrorecibo() + ""});
        }
    }

    /**
     * Hands over, by column index, the code (0), client (3), date and time (5), amount (4),
     * movement (1) and credit number (2); the receipt number in column 6 is not passed. With no
     * row selected nothing happens.
     */
    protected void elegir() {
        if (tabla.getSelectedRow() >= 0) {
            int f = tabla.getSelectedRow();
            FromAnulacionCobroVentanew.pasar(tabla.getValueAt(f, 0).toString(), tabla.getValueAt(f, 3).toString(), tabla.getValueAt(f, 5).toString(),
                    tabla.getValueAt(f, 4).toString(), tabla.getValueAt(f, 1).toString(), tabla.getValueAt(f, 2).toString());
            dispose();
        }
    }

    /**
     * F3 goes through the button, so it runs the same buscar as a click.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTable tabla;
    protected javax.swing.JTextField txtCliente;
    protected com.toedter.calendar.JDateChooser txtFechafinal;
    protected com.toedter.calendar.JDateChooser txtFechainicial;
    // End of variables declaration//GEN-END:variables
}
