package formularios;

import Controler.DAOProductos;

import Model.ProductosVO;

import Util.InterfaceProductos;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * Product search: lists the products whose code or description hold the text typed and hands the
 * chosen code to the sale screen that opened it (InterfaceProductos.buscaProductos); the screen
 * reads it with getCodigo() and clears it with setCodigo("").
 */
public class DlgBuscadorProducto extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private String codigo = "";

    public DlgBuscadorProducto(javax.swing.JDialog parent, boolean modal, String titulo) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        jLabel1.setText(titulo.toUpperCase());
        tablaPopular();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 20));

        jLabel2.setText("CODIGO O DETALLE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 130, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 550, 25));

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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 680, 300));

        btnAceptar.setText("F5 ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 390, 130, 30));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 390, 130, 30));

        setSize(new java.awt.Dimension(716, 468));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && tabla.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
        botonGen(evt);
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            buscar();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            seleccionar();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            seleccionar();
        }
        botonGen(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        seleccionar();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void tablaPopular() {
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO"});
    }

    private void buscar() {
        modelo.setRowCount(0);
        if (txtBuscar.getText().trim().isEmpty()) {
            return;
        }
        ProductosVO busca = new ProductosVO();
        busca.setCodorigen(txtBuscar.getText().trim());
        busca.setDetalle(txtBuscar.getText().trim());
        List<ProductosVO> lista = DAOProductos.listaProductosbuscar(busca);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            ProductosVO p = lista.get(i);
            modelo.addRow(new String[]{p.getCodorigen(), p.getDetalle(), ut.cambDecimal(p.getStock()), ut.cambDecimal(p.getVenta1())});
        }
    }

    /**
     * Hands the selected row back and closes; nothing happens while no row is selected.
     */
    private void seleccionar() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        codigo = modelo.getValueAt(fila, 0).toString();
        dispose();
        if (getOwner() instanceof InterfaceProductos) {
            ((InterfaceProductos) getOwner()).buscaProductos(codigo);
        }
    }

    /** The code of the product chosen; empty until one is chosen or after the sale cleared it. */
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration
}
