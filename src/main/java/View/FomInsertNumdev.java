/*
 * Runs a sale return in two steps. Typing a sale number and pressing Enter runs carga, which loads
 * the sale header into venta, its lines into lineas, and the same lines in the same order into the
 * table. Devolver then takes the selected row, checks the quantity against that line, asks for
 * confirmation and calls DAOVenta.devuelve. Only when that succeeds does it move the stock back
 * into the panel-control depot, write the credit note through DAONota.alta and, for a cash sale,
 * record the money paid out. It ends by calling carga again so the table and venta show the sale
 * after the return.
 */
package View;

import Controler.DAODepstock;
import Controler.DAOIngresoEgreso;
import Controler.DAONota;
import Controler.DAOPanControl;
import Controler.DAOVenta;

import Model.NotacreditoVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * A return at the sale screen: the number of the sale typed shows its lines; the line chosen and
 * the quantity typed come back. Devolver takes the quantity off the sale, puts it back in the
 * station's depot, records the return note and, for a cash sale, gives the money back from the
 * box (an ingresoegreso entry "DEVOLUCION").
 */
public class FomInsertNumdev extends javax.swing.JDialog {

    public FomInsertNumdev(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The column order must match the Object arrays built in carga.
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "CANTIDAD", "DEVUELTO", "PRECIO", "TOTAL"});
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtNumventa = new javax.swing.JTextField();
        lbVenta = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCantidad = new javax.swing.JTextField();
        btnDevolver = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Devolucion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("VENTA NRO.:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 90, 25));
        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumventaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 15, 120, 25));
        getContentPane().add(lbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 15, 330, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 560, 180));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("CANTIDAD:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 245, 90, 25));
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 245, 100, 25));

        btnDevolver.setText("Devolver");
        btnDevolver.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDevolverActionPerformed(evt);
            }
        });
        getContentPane().add(btnDevolver, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 242, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 242, 120, 30));

        setSize(new java.awt.Dimension(610, 320));
        setLocationRelativeTo(null);
    }

    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtNumventaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on an empty field does nothing; any other number goes to carga, which clears the
        // table whether or not the sale exists.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtNumventa.getText().trim().length() > 0) {
            carga(Integer.parseInt(txtNumventa.getText().trim()));
        }
    }

    private void btnDevolverActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        // venta is null before any lookup and after a failed one, and r is -1 when no row is
        // selected, so both cases stop here.
        if (venta == null || r < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el producto a devolver!!!");
            return;
        }
        // The row index is used directly on lineas: rows were added in lineas order and the table
        // has no sorter, so view and list indexes match.
        VentadetVO d = lineas.get(r);
        double q = txtCantidad.getText().trim().length() > 0 ? ut.cambNumero(txtCantidad.getText().trim()) : 0;
        // The limit is the line's cantidad as last loaded; with cantidad 3, amounts from just
        // above 0 up to 3 pass, while 0, a blank field and 3.5 are rejected.
        if (q <= 0 || q > d.getCantidad()) {
            JOptionPane.showMessageDialog(this, "La cantidad debe ser mayor a cero y no pasar de " + ut.cambDecimal(d.getCantidad()));
            return;
        }
        // The refund is figured at the line's unit price, e.g. 2 units at 15.000 give 30.000; the
        // same value goes to the note and to the cash entry.
        double monto = q * d.getPrecioventa();
        DialogoAviso aviso = new DialogoAviso(this, true, "Devolver " + ut.cambDecimal(q) + " de " + d.getProducto().getCodorigen().trim() + "?");
        aviso.setVisible(true);
        // The && short-circuits: devuelve runs only after the user confirms, and if it returns
        // false nothing else is written, so stock, note and cash stay untouched.
        if (aviso.getReturnStatus() != DialogoAviso.RET_OK || !DAOVenta.devuelve(venta.getCodigo(), d.getProducto().getCodorigen(), q, d.getPrecioventa())) {
            return;
        }
        // Without a logged-in user, the stock move, the note and the cash entry carry user code 0.
        int usuario = Conexion.getUsua() == null ? 0 : Conexion.getUsua().getCodigo();
        DAODepstock.mueve(d.getProducto().getCodorigen(), DAOPanControl.busca().getPc_deposito(), q, "Devolución", usuario, ut.nombrePC(), ut.fechaActual());
        NotacreditoVO nota = new NotacreditoVO();
        nota.setN_fecha(ut.fechaActual());
        nota.setN_hora(ut.getHora());
        nota.setN_montodnota(monto);
        nota.setN_montototalventa(venta.getTotal());
        // Uses venta's total as loaded before this return: a 100.000 sale with a 30.000 return
        // leaves 70.000.
        nota.setN_montoventarestante(venta.getTotal() - monto);
        nota.setN_numventa(venta.getCodigo());
        nota.setN_usuario(usuario);
        // The line handed to DAONota.alta carries this return's quantity q, not a sum with earlier
        // returns.
        d.setDet_cantdevuelto(q);
        int nro = DAONota.alta(nota, d);
        // Tipoventa 1 is the sale carga shows as CONTADO; credit sales get the note but no cash
        // movement.
        if (venta.getTipoventa() == 1) {
            DAOIngresoEgreso.insertarA("DEVOLUCION", venta.getCodigo(), "DEVOLUCION DE " + d.getProducto().getCodorigen().trim()
                    + " DE LA VENTA " + venta.getCodigo(), 1, 0, monto, usuario);
        }
        JOptionPane.showMessageDialog(this, "Devolucion grabada, nota nro. " + nro);
        txtCantidad.setText("");
        // Reloading refreshes the header, the table and lineas, so the next selection indexes the
        // updated lines.
        carga(venta.getCodigo());
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void carga(int numventa) {
        // Emptied first so that after a failed lookup no rows from the previous sale can be
        // selected.
        modelo.setRowCount(0);
        venta = DAOVenta.BuscaVenta(numventa);
        // A missing, zero-coded or deleted sale clears venta, so Devolver refuses until a valid
        // sale is loaded.
        if (venta == null || venta.getCodigo() <= 0 || venta.getBorrado() != 0) {
            venta = null;
            lbVenta.setText("");
            JOptionPane.showMessageDialog(this, "Venta inexistente");
            return;
        }
        lbVenta.setText(venta.getFecha() + "  " + (venta.getTipoventa() == 1 ? "CONTADO" : "CREDITO") + "  TOTAL: " + ut.cambDecimal(venta.getTotal()));
        lineas = DAOVenta.listaDetalle(numventa);
        // A null lineas leaves the table empty; with no rows nothing can be selected, so Devolver
        // never indexes it.
        for (int i = 0; lineas != null && i < lineas.size(); i++) {
            VentadetVO d = lineas.get(i);
            modelo.addRow(new Object[]{d.getProducto().getCodorigen().trim(), ut.cambDecimal(d.getCantidad()), ut.cambDecimal(d.getDet_cantdevuelto()),
                ut.cambDecimal(d.getPrecioventa()), ut.cambDecimal(d.getTotalitem())});
        }
    }

    private VentacabVO venta;
    private List<VentadetVO> lineas;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnDevolver;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtNumventa;
}
