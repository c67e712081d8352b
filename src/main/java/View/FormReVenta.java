/*
 * Modal dialog that reloads a recorded sale and sends its ticket to the printer again. Pressing
 * Enter in the number field looks the sale up with DAOVenta.BuscaVenta and fills the header label.
 * It then rebuilds both the table and the tickets list from DAOVenta.listaDetalle. The venta field
 * and that list are the state the Reimprimir button later prints from, choosing
 * ImprimirTicket.ticVentacont or ticVentacred by the sale type. The user printed on the ticket is
 * only what Login passes and stays 0 until then.
 */
package View;

import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.DetticketsVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Reprints a sale's ticket: the sale number typed shows its date, client, type and lines;
 * Reimprimir sends the cash or credit sale ticket again to the printer, by the user Login gives.
 */
public class FormReVenta extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormReVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"});
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        lbVenta = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Reimpresion de venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("VENTA NRO.:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 90, 25));
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumeroKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 15, 120, 25));
        getContentPane().add(lbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 15, 420, 25));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 650, 220));

        btnImprimir.setText("Reimprimir");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 285, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 285, 120, 30));

        setSize(new java.awt.Dimension(700, 365));
        setLocationRelativeTo(null);
    }

    private void txtNumeroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Enter loads the sale; a deleted or missing one is said and nothing is loaded.
     */
    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        // Other keys are left to the text field, and an empty field does nothing, so
        // Integer.parseInt never sees an empty string.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER || txtNumero.getText().trim().length() == 0) {
            return;
        }
        // Table and tickets are cleared before the lookup, so a failed search leaves nothing from
        // the previous sale behind.
        modelo.setRowCount(0);
        tickets = new ArrayList<DetticketsVO>();
        venta = DAOVenta.BuscaVenta(Integer.parseInt(txtNumero.getText().trim()));
        if (venta == null || venta.getCodigo() <= 0 || venta.getBorrado() != 0) {
            // Clearing venta makes Reimprimir refuse to print until a valid sale is loaded; a sale
            // with borrado other than 0 is treated the same as one not found.
            venta = null;
            lbVenta.setText("");
            JOptionPane.showMessageDialog(this, "Venta inexistente");
            return;
        }
        // Type 1 is shown as CONTADO and any other type as CREDITO, the same split the reprint
        // uses.
        lbVenta.setText(venta.getFecha() + "  CLIENTE: " + ut.trim(venta.getCliente().getCedula()) + "  "
                + (venta.getTipoventa() == 1 ? "CONTADO" : "CREDITO") + "  TOTAL: " + ut.cambDecimal(venta.getTotal()));
        List<VentadetVO> lis = DAOVenta.listaDetalle(venta.getCodigo());
        for (int i = 0; lis != null && i < lis.size(); i++) {
            VentadetVO d = lis.get(i);
            // The description is looked up by the product's origin code; when no product is found,
            // or it has no detail, the line prints with an empty description.
            ProductosVO p = DAOProductos.buscaSolodetalle(ut.trim(d.getProducto().getCodorigen()));
            DetticketsVO t = new DetticketsVO();
            t.setCodigo(ut.trim(d.getProducto().getCodorigen()));
            t.setDetalle(p == null || p.getDetalle() == null ? "" : p.getDetalle().trim());
            t.setCant(d.getCantidad());
            t.setPunitario(d.getPrecioventa());
            t.setTotal(d.getTotalitem());
            // Each line goes both to tickets, which is what gets printed, and to the table, which
            // only shows it.
            tickets.add(t);
            modelo.addRow(new Object[]{t.getCodigo(), t.getDetalle(), ut.cambDecimal(t.getCant()), ut.cambDecimal(t.getPunitario()),
                ut.cambDecimal(t.getTotal())});
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // venta is null until an Enter lookup succeeds, and null again after a failed one.
        if (venta == null) {
            JOptionPane.showMessageDialog(this, "Favor ingresar la venta a reimprimir");
            return;
        }
        ImprimirTicket tic = new ImprimirTicket();
        // The client's document number is trimmed once and passed to either ticket routine.
        String cedula = ut.trim(venta.getCliente().getCedula());
        // A cash sale passes its stored total and the constant 1 where the credit branch passes 0
        // and the sale type; both pass the stored discount.
        if (venta.getTipoventa() == 1) {
            tic.ticVentacont(tickets, String.valueOf(venta.getCodigo()), usuario, 0, venta.getTotal(), 1, venta.getDescuento(), cedula);
        } else {
            tic.ticVentacred(tickets, String.valueOf(venta.getCodigo()), usuario, 0, 0, venta.getTipoventa(), venta.getDescuento(), cedula);
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private int usuario;
    private VentacabVO venta;
    private List<DetticketsVO> tickets = new ArrayList<DetticketsVO>();
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtNumero;
}
