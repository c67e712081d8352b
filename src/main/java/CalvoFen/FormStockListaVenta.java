package CalvoFen;

import Controler.DAOProductos_calvofen;

import Model.Productos_calvofenVO;

import Util.TableModel;
import Util.utGen;

import ElnoNix.FormVentaCambioV;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Stock list of the workshop's products for the sale screens: typing filters by code or
 * description, and Enter or a double click on a row hands its code to the open sale screen's
 * buscarPro and closes. Another search list sets its title, columns, rows and hand-back by
 * overriding columnas, filas and pasar.
 */
public class FormStockListaVenta extends javax.swing.JDialog {

    /** The origin the caller opens it from; the sale screens pass 0. */
    private int origen;

    public FormStockListaVenta(java.awt.Frame parent, boolean modal, int origen) {
        super(parent, modal);
        this.origen = origen;
        initComponents();
        tablePopular();
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("STOCK DE PRODUCTOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("BUSCAR");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 400, -1));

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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 680, 330));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 390, 120, 30));

        setSize(new java.awt.Dimension(730, 470));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && tabla.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            elegir();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            elegir();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablePopular() {
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, columnas());
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
    }

    protected String[] columnas() {
        return new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO 1", "PRECIO 2"};
    }

    private void buscar() {
        modelo.setRowCount(0);
        for (Object[] fila : filas(txtBuscar.getText().trim())) {
            modelo.addRow(fila);
        }
    }

    /**
     * The rows that match the text typed, the code first.
     */
    protected List<Object[]> filas(String texto) {
        List<Object[]> filas = new ArrayList<>();
        for (Productos_calvofenVO p : DAOProductos_calvofen.listar(texto)) {
            filas.add(new Object[]{ut.trim(p.getPrc_codigo()), ut.trim(p.getPrc_descripcion()), ut.cambDecimal(p.getPrc_stock()),
                ut.cambDecimal(p.getPrc_venta1()), ut.cambDecimal(p.getPrc_venta2())});
        }
        return filas;
    }

    /**
     * Hands the selected row's code to the screen that opened the list and closes.
     */
    private void elegir() {
        if (tabla.getSelectedRow() >= 0) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            dispose();
            pasar(codigo);
        }
    }

    /**
     * The sale screens open the list without an owner: the code goes to the one that is showing.
     */
    protected void pasar(String codigo) {
        if (FormVentaCambioV.txtCodigoBarra != null && FormVentaCambioV.txtCodigoBarra.isShowing()) {
            FormVentaCambioV.buscarPro(codigo);
        } else {
            FormVentaCalvoFen.buscarPro(codigo);
        }
    }

    private TableModel modelo = new TableModel();
    protected utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
