/*
 * Builds a product picker over DAOProductos.buscaStock for the depot in the PanControlVO that the
 * caller passes. Each row holds the code, description, stock and four formatted prices, with no
 * cost column. Unlike the search built on FormBusVentaNormal, it lists every returned product
 * whatever its stock, and it formats with the caller's utGen. The list is rebuilt on each key
 * release in the search field, with its first row preselected. Enter or a double click in the
 * table, or Aceptar, sends the row's code and the configured depot to the owner's locProducto and
 * closes the dialog.
 */
package View;

import Controler.DAOProductos;

import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.utGen;

import java.util.List;

import Util.TableModel;

import java.awt.event.KeyEvent;

/**
 * Product search of the quick sale screens (supermarket, general): the products whose code or
 * description holds the text, with their stock in the station's depot (conf) and the sale price in
 * the four lists. The chosen product goes to the owner's InterfaceProductos.locProducto, whose
 * sale line checks the stock.
 */
public class FormBusprodVenta extends javax.swing.JDialog {

    public FormBusprodVenta(java.awt.Dialog parent, boolean modal, PanControlVO conf, utGen ut, UsuarioVO usua) {
        super(parent, modal);
        // initComponents runs before conf and ut are set, which works because it does not search;
        // buscar is called only after both are assigned, since it reads conf and formats with ut.
        initComponents();
        this.conf = conf;
        this.ut = ut;
        this.usua = usua;
        // Seven columns, in the same order as the values buscar adds to each row.
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO 1", "PRECIO 2", "PRECIO 3", "PRECIO 4"});
        buscar();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscar productos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 70, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 15, 300, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 700, 250));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 310, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 310, 120, 30));

        setSize(new java.awt.Dimension(750, 390));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter and Down move focus to the already selected first row; txtBuscarKeyReleased skips
        // these keys, so the selection survives.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        // Any other key release reruns the search against the database.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_DOWN) {
            buscar();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        // Consuming stops the table's own Enter binding from moving the selection once this
        // listener has run.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The owner must implement InterfaceProductos. conf is not null here, because with conf
        // null buscar leaves the table empty and r is -1.
        int r = tabla.getSelectedRow();
        // No selection, for example after a search that matched nothing, leaves the dialog open.
        if (r < 0) {
            return;
        }
        ((InterfaceProductos) getOwner()).locProducto(tabla.getValueAt(r, 0).toString(), conf.getPc_deposito(), "");
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Products whose code or description holds the typed text.
     */
    private void buscar() {
        // Cleared before the null check, so a missing configuration shows an empty table rather
        // than stale rows.
        modelo.setRowCount(0);
        String texto = txtBuscar.getText().trim();
        // Without a configuration there is no depot to search, so the dialog shows no rows.
        if (conf == null) {
            return;
        }
        List<ProductosVO> lis = DAOProductos.buscaStock(texto, conf.getPc_deposito());
        if (lis != null) {
            // No stock filter: products at zero or negative stock are listed as returned.
            for (ProductosVO p : lis) {
                modelo.addRow(new Object[]{p.getCodorigen(), p.getDetalle(), ut.cambDecimal(p.getStock()), ut.cambDecimal(p.getVenta1()),
                    ut.cambDecimal(p.getVenta2()), ut.cambDecimal(p.getVenta3()), ut.cambDecimal(p.getVenta4())});
            }
        }
        // Selecting row 0 makes Enter, Enter from the search field pick the first match.
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Supplied by the caller and kept for the dialog's life; its depot drives both the search and
     * locProducto.
     */
    private PanControlVO conf;
    /**
     * The caller's formatter, used for every number shown.
     */
    private utGen ut;
    private UsuarioVO usua;

    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
