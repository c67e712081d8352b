/*
 * Lists, for the typed text, the products that DAOProductos.buscaStock returns for this station's
 * depot. Each row holds the code, description, stock and four prices, plus a cost column that is
 * filled only for users of level 1 or lower. The list is rebuilt on every key release in the
 * search field, and its first row is preselected. Enter or Down moves focus to the table; Enter
 * there, a double click or Aceptar hands the row's code and the depot to the owner's locProducto
 * and closes the dialog. Subclasses set conStockcero after this constructor has already searched
 * once, then call buscar again so rows at zero stock are kept.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOProductos;

import Model.ProductosVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.utGen;

import java.util.List;

import Util.TableModel;

import java.awt.event.KeyEvent;

/**
 * Product search of the sale and quote screens: the products in stock whose code or description
 * holds the text, with their stock in the station's depot and the four sale prices; the cost
 * shows only to a supervisor (level 1 or under). The chosen product goes to the owner's
 * InterfaceProductos.locProducto, which loads it into the sale line. The searches that also list
 * the products without stock set conStockcero.
 */
public class FormBusVentaNormal extends javax.swing.JDialog {

    /**
     * Field initializers, including modelo and deposito, run right after super returns, so
     * initComponents can attach modelo to the table and the first buscar already knows the depot.
     */
    public FormBusVentaNormal(java.awt.Dialog parent, boolean modal, UsuarioVO usua) {
        super(parent, modal);
        initComponents();
        this.usua = usua;
        // Column order must match the order of the values buscar puts in each row; COSTO is the
        // eighth column and holds an empty string for users who may not see it.
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO 1", "PRECIO 2", "PRECIO 3", "PRECIO 4", "COSTO"});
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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 760, 250));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 310, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 310, 120, 30));

        setSize(new java.awt.Dimension(810, 390));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter and Down only move focus to the table, where the first row is already selected;
        // txtBuscarKeyReleased skips these keys, so the list is not rebuilt and the selection
        // survives.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        // Every other key release, arrows and Backspace included, reruns the full search with the
        // current text.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming the event keeps the table's own Enter binding from also moving the
            // selection to the next row.
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The owner must implement InterfaceProductos; locProducto receives the CODIGO column
        // (codorigen), the depot read when the dialog was built and an empty third argument.
        int r = tabla.getSelectedRow();
        // -1 when no row is selected, as after a search with no matches; then the dialog stays
        // open.
        if (r < 0) {
            return;
        }
        ((InterfaceProductos) getOwner()).locProducto(tabla.getValueAt(r, 0).toString(), deposito, "");
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Products whose code or description holds the typed text.
     */
    protected void buscar() {
        // Clearing first means a null list leaves an empty table rather than the previous results.
        modelo.setRowCount(0);
        String texto = txtBuscar.getText().trim();
        List<ProductosVO> lis = DAOProductos.buscaStock(texto, deposito);
        // Cost is visible only with a user present and nivel 0 or 1; nivel 2, or the null user the
        // electro search passes, leaves the column blank.
        boolean costo = usua != null && usua.getNivel() <= 1;
        if (lis != null) {
            for (ProductosVO p : lis) {
                // With conStockcero false, a product with stock 0 or -3 is skipped; with it true,
                // every returned product is listed.
                if (p.getStock() <= 0 && !conStockcero) {
                    continue;
                }
                modelo.addRow(new Object[]{p.getCodorigen(), p.getDetalle(), ut.cambDecimal(p.getStock()), ut.cambDecimal(p.getVenta1()),
                    ut.cambDecimal(p.getVenta2()), ut.cambDecimal(p.getVenta3()), ut.cambDecimal(p.getVenta4()),
                    costo ? ut.cambDecimal(p.getCostototal()) : ""});
            }
        }
        // Preselecting row 0 lets Enter, Enter (focus the table, then accept) take the first match
        // without the mouse.
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private UsuarioVO usua;
    /**
     * Protected so subclasses can turn it on; it takes effect only on the next buscar call.
     */
    protected boolean conStockcero = false;
    /**
     * Read once per dialog from the station's control record; every search and the value sent to
     * locProducto use this depot.
     */
    private int deposito = DAOPanControl.busca().getPc_deposito();
    private utGen ut = new utGen();

    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
