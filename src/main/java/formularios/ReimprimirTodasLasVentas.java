/*
 * Lists every sale of one client and reprints the ticket of the selected sale. The caller fills
 * the static txtCedula and txtNombre before showing the dialog. When the window first opens, the
 * sales for that cedula are read into ventas and into the table in the same order. Reprinting
 * rebuilds the ticket lines from the sale's detail and prints the cash or the credit ticket,
 * depending on the sale's kind.
 */
package formularios;

import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.DetticketsVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.ImprimirTicket;
import Util.TableModel;
import Util.utGen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Lists every sale of the client whose cedula and name the sales report puts in txtCedula and
 * txtNombre, and reprints the ticket of the one selected.
 */
public class ReimprimirTodasLasVentas extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Kept so a selected row's index finds its sale; the table and this list are filled in the
     * same order.
     */
    private List<VentacabVO> ventas;

    public ReimprimirTodasLasVentas(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Only the headings are set here; rows come when the window opens, since the cedula is not
        // yet known at construction.
        modelo.setColumnIdentifiers(new String[]{"NRO. VENTA", "FECHA", "CONDICION", "FACTURA", "TOTAL"});
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Reimprimir Ventas");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("REIMPRIMIR VENTAS DEL CLIENTE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        jLabel2.setText("CEDULA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 60, 25));

        txtCedula.setEditable(false);
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 45, 130, 25));

        txtNombre.setEditable(false);
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 45, 560, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 760, 280));

        btnImprimir.setText("F4 REIMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 370, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 370, 130, 30));

        setSize(new java.awt.Dimension(796, 450));
        setLocationRelativeTo(null);
    }

    /**
     * Runs when the window is first opened, after the caller has set txtCedula; a cedula changed
     * later is not read again.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        modelo.setRowCount(0);
        ventas = DAOVenta.listaVentasCliente(txtCedula.getText());
        // A null list just leaves the table empty; ventas is then null, but there is no row that
        // could be selected.
        for (int i = 0; ventas != null && i < ventas.size(); i++) {
            VentacabVO v = ventas.get(i);
            // A tipoventa of 1 shows CONTADO and any other value CREDITO, the same test the
            // reprint uses to choose the ticket.
            modelo.addRow(new String[]{String.valueOf(v.getCodigo()), ut.trim(v.getFecha()), v.getTipoventa() == 1 ? "CONTADO" : "CREDITO",
                ut.trim(v.getFactura()), ut.cambDecimal(v.getTotal())});
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing to reprint without a selected sale.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar una venta");
            return;
        }
        VentacabVO v = ventas.get(tabla.getSelectedRow());
        List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
        // The detail lines are read again for the chosen sale's code; a null result gives a ticket
        // with no lines.
        List<VentadetVO> det = DAOVenta.listaDetalle(v.getCodigo());
        for (int i = 0; det != null && i < det.size(); i++) {
            DetticketsVO tic = new DetticketsVO();
            // The description comes from the product looked up by its trimmed origin code; when no
            // product is found, the line gets an empty description.
            ProductosVO p = DAOProductos.BuscaDetalleprod(ut.trim(det.get(i).getProducto().getCodorigen()));
            tic.setCodigo(ut.trim(det.get(i).getProducto().getCodorigen()));
            tic.setDetalle(p == null ? "" : ut.trim(p.getDetalle()));
            // Quantity, unit price and line total are copied from the stored detail, not
            // recomputed.
            tic.setCant(det.get(i).getCantidad());
            tic.setPunitario(det.get(i).getPrecioventa());
            tic.setTotal(det.get(i).getTotalitem());
            ltics.add(tic);
        }
        ImprimirTicket imp = new ImprimirTicket();
        // Kind 1 prints the cash ticket and any other kind the credit one; both receive the same
        // arguments, including the sale's user, total, discount and the trimmed cedula.
        if (v.getTipoventa() == 1) {
            imp.ticVentacont(ltics, String.valueOf(v.getCodigo()), v.getUsuario(), 0, v.getTotal(), v.getTipoventa(), v.getDescuento(), txtCedula.getText().trim());
        } else {
            imp.ticVentacred(ltics, String.valueOf(v.getCodigo()), v.getUsuario(), 0, v.getTotal(), v.getTipoventa(), v.getDescuento(), txtCedula.getText().trim());
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * Public and static so the caller can fill them before showing the dialog; being static, they
     * are shared by every instance.
     */
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtNombre;
    // End of variables declaration
}
