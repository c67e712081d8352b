/*
 * Lists pending cash sales from a fixed query. On F5 COBRAR, with a row chosen and confirmed, it
 * builds a cash payment for that sale, stores it, confirms the sale and records a cash-box entry,
 * then reloads. The ventas list is in the same order as the table rows, and the selected row
 * indexes into it. The user written on the payment and on the entry comes from Login.
 */
package formularios;

import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.PagoventaVO;
import Model.UsuarioVO;
import Model.VentacabVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Collects the cash pre-sales waiting at the cash box (ven_tipo 1, ven_confirmado 4): the one
 * selected is paid in cash (its payment and the cash-box entry are written) and confirmed, which
 * takes it out of the list.
 */
public class FormConbraPreContado extends javax.swing.JDialog implements InterfaceSeguridad {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Holds the sales behind the rows, row i being ventas.get(i); each listar call replaces it.
     */
    private List<VentacabVO> ventas;
    /**
     * Stays 0 until Login sets it.
     */
    private int usuario;

    public FormConbraPreContado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"NRO. VENTA", "FECHA", "CLIENTE", "MONEDA", "TOTAL"});
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobro Pre Contado");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("COBRO DE VENTAS PRE CONTADO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 760, 300));

        btnCobrar.setText("F5 COBRAR");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 350, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 350, 130, 30));

        setSize(new java.awt.Dimension(796, 430));
        setLocationRelativeTo(null);
    }

    private void btnCobrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar una venta");
            return;
        }
        // The view row indexes ventas directly, which holds while the table is neither sorted nor
        // filtered.
        VentacabVO v = ventas.get(tabla.getSelectedRow());
        if (JOptionPane.showConfirmDialog(this, "Cobrar la venta nro. " + v.getCodigo() + " por " + ut.cambDecimal(v.getTotal()) + "?", "Aviso",
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        PagoventaVO pago = new PagoventaVO();
        // The new payment code is the highest stored code plus one.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setNroperacion(v.getCodigo());
        pago.setTipooperacion(1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(v.getCliente().getCedula()));
        // Moneda 2 puts the whole total in the dollar fields and leaves the guaraní fields at 0,
        // and any other currency does the reverse: a total of 150 in moneda 2 gives totalgs 0,
        // totald 150, montoreci 0 and montorecid 150.
        pago.setTotalgs(v.getMoneda() == 2 ? 0 : v.getTotal());
        pago.setTotald(v.getMoneda() == 2 ? v.getTotal() : 0);
        // The amounts received equal the totals because the sale is paid in full.
        pago.setMontoreci(pago.getTotalgs());
        pago.setMontorecid(pago.getTotald());
        pago.setMoneda(v.getMoneda());
        pago.setEfectivo(1);
        pago.setUsuario(usuario);
        pago.setCaja(ut.nombrePC());
        pago.setPven_entregaventa(1);
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        pago.setPven_formadepago("EFECTIVO");
        // The && short-circuits: the sale is confirmed only after the payment is stored, and the
        // cash-box entry, message and reload happen only when both calls return true.
        if (DAOPagoventa.altaEntrega(pago) && DAOVenta.confirmar(v.getCodigo())) {
            // The cash-box entry uses currency 2 for dollar sales and 1 for all others, with the
            // sale total.
            DAOIngresoEgreso.insertarA("VENTA CONTADO", v.getCodigo(), "COBRO DE VENTA PRE CONTADO NRO. " + v.getCodigo(),
                    v.getMoneda() == 2 ? 2 : 1, v.getTotal(), 0, usuario);
            JOptionPane.showMessageDialog(this, "Venta cobrada, recibo nro. " + pago.getPven_nrorecibo());
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void listar() {
        modelo.setRowCount(0);
        // Only sales with ven_tipo 1 and ven_confirmado 4 that are not deleted appear, ordered by
        // sale number.
        ventas = DAOVenta.listaVentaSql("select * from ventacab where ven_tipo = 1 and ven_confirmado = 4 and ven_borrado = 0 order by ven_nro");
        for (int i = 0; ventas != null && i < ventas.size(); i++) {
            VentacabVO v = ventas.get(i);
            // The currency cell shows DOLARES for moneda 2 and GUARANIES for every other code.
            modelo.addRow(new String[]{String.valueOf(v.getCodigo()), ut.trim(v.getFecha()), ut.trim(v.getCliente().getCedula()),
                v.getMoneda() == 2 ? "DOLARES" : "GUARANIES", ut.cambDecimal(v.getTotal())});
        }
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    // End of variables declaration
}
