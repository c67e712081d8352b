/*
 * Lists operations of the kind chosen with numOperacion, filtered by a date range and a search
 * text, and sends the number of the selected row to the owner. buscar rebuilds the list on every
 * released key in the search field and in either date field; it picks one of three DAO searches by
 * tipo and feeds each result through fila into the same five columns. The constructor fills the
 * range with the last thirty days and searches once as sales; numOperacion, called afterwards,
 * switches the kind and searches again. Aceptar, a double click and Enter in the table all end in
 * btnAceptarActionPerformed.
 */
package View;

import Controler.DAOPagoventa;
import Controler.DAOPresupuesto;
import Controler.DAOVenta;

import Model.PagoventaVO;
import Model.PresupuestoVO;
import Model.VentacabVO;

import Util.InterfaceOperacion;
import Util.utGen;

import java.util.Date;
import java.util.List;

import Util.TableModel;

import java.awt.event.KeyEvent;

/**
 * Searches the operations of one kind between two dates, by the client's cedula or name:
 * numOperacion says the kind (1 sales, 2 receipts, 4 quotes). The chosen operation's number goes
 * to the owner's InterfaceOperacion.numOperacion, which loads it.
 */
public class FormBusMovimientos extends javax.swing.JDialog {

    public FormBusMovimientos(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtHasta.setText(ut.fechaActual());
        // The L makes the product a long: 30 days is 2,592,000,000 milliseconds, more than the
        // 2,147,483,647 an int can hold, so int arithmetic would wrap to a negative offset.
        txtDesde.setText(ut.dataString(new Date(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000)));
        modelo.setColumnIdentifiers(new String[]{"NUMERO", "FECHA", "CLIENTE", "NOMBRE", "TOTAL"});
        // Runs with tipo still 1, so sales are listed until numOperacion changes the kind.
        buscar();
    }

    /**
     * The kind of operation listed: 1 sales, 2 receipts, 4 quotes.
     */
    public void numOperacion(int tipo) {
        this.tipo = tipo;
        // Any value other than 2 or 4 is titled and searched as sales, matching the else branch in
        // buscar.
        setTitle(tipo == 2 ? "Buscar recibos" : tipo == 4 ? "Buscar presupuestos" : "Buscar ventas");
        buscar();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtDesde = new javax.swing.JTextField();
        txtHasta = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscar ventas");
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

        jLabel2.setText("DESDE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 70, 25));
        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDesdeKeyReleased(evt);
            }
        });
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 45, 100, 25));

        jLabel3.setText("HASTA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 45, 70, 25));
        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // The end date shares the start date's handler, since a change to either needs the
                // same new search.
                txtDesdeKeyReleased(evt);
            }
        });
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 45, 100, 25));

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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 560, 250));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 340, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 340, 120, 30));

        setSize(new java.awt.Dimension(610, 420));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter and Down only move focus to the table, and the key-released handler skips these
        // same two keys, so moving there does not rebuild the list and lose the selection.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        }
        // Escape closes the dialog without telling the owner anything.
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_DOWN) {
            buscar();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click accepts; a single click just selects the row.
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming Enter keeps JTable from also treating it as a move to the next row before
            // Aceptar reads the selection.
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        // With no row selected nothing happens and the dialog stays open.
        if (r < 0) {
            return;
        }
        ((InterfaceOperacion) getOwner()).numOperacion(Integer.parseInt(tabla.getValueAt(r, 0).toString()));
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Operations of the kind asked between the two dates whose client holds the typed text; with a
     * date not yet complete the list stays as it was.
     */
    private void buscar() {
        // Rows are cleared before the dates are checked, so while ut.fechaCorrectaSinmensaje
        // returns false for either date the table stays empty.
        modelo.setRowCount(0);
        String texto = txtBuscar.getText().trim();
        if (!ut.fechaCorrectaSinmensaje(txtDesde.getText().trim()) || !ut.fechaCorrectaSinmensaje(txtHasta.getText().trim())) {
            return;
        }
        String desde = txtDesde.getText().trim();
        String hasta = txtHasta.getText().trim();
        // Each branch calls a different DAO but hands fila the same six values; a null list is
        // treated like an empty one by the loop condition.
        if (tipo == 2) {
            List<PagoventaVO> lis = DAOPagoventa.buscaRecibos(desde, hasta, texto);
            for (int i = 0; lis != null && i < lis.size(); i++) {
                PagoventaVO p = lis.get(i);
                fila(p.getCodigo(), p.getFecha(), p.getCliente().getCedula(), p.getCliente().getNombre(), p.getCliente().getApellido(), p.getTotalgs());
            }
        } else if (tipo == 4) {
            List<PresupuestoVO> lis = DAOPresupuesto.buscaPresupuestos(desde, hasta, texto);
            for (int i = 0; lis != null && i < lis.size(); i++) {
                PresupuestoVO p = lis.get(i);
                fila(p.getCodigo(), p.getPr_fecha(), p.getPr_cliente().getCedula(), p.getPr_cliente().getNombre(), p.getPr_cliente().getApellido(), p.getPr_total());
            }
        } else {
            List<VentacabVO> lis = DAOVenta.buscaMovimientos(desde, hasta, texto);
            for (int i = 0; lis != null && i < lis.size(); i++) {
                VentacabVO v = lis.get(i);
                fila(v.getCodigo(), v.getFecha(), v.getCliente().getCedula(), v.getCliente().getNombre(), v.getCliente().getApellido(), v.getTotal());
            }
        }
        if (modelo.getRowCount() > 0) {
            // Selecting the first row lets Enter or Aceptar pick it at once without a click.
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private void txtDesdeKeyReleased(java.awt.event.KeyEvent evt) {
        buscar();
    }

    private void fila(int nro, String fecha, String cedula, String nombre, String apellido, double total) {
        // A null name or surname is replaced by an empty string before ut.trim, and the two are
        // joined with one space; the total goes through ut.cambDecimal, while the number stays an
        // Integer so Aceptar can parse it.
        modelo.addRow(new Object[]{nro, fecha, cedula, ut.trim(nombre == null ? "" : nombre) + " " + ut.trim(apellido == null ? "" : apellido),
            ut.cambDecimal(total)});
    }

    /**
     * Defaults to 1 so the search in the constructor lists sales.
     */
    private int tipo = 1;
    private utGen ut = new utGen();

    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtDesde;
    private javax.swing.JTextField txtHasta;
}
