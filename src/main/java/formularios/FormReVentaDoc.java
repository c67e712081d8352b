/*
 * Loads a stored sale by number, lists its detail lines with each line total placed in one of
 * three tax columns, and prints the result as a legal invoice. pasarDatos does all the loading: it
 * resets the totals and row lists, reads the header, customer and lines through the DAOs, and
 * fills both the table and the lineas list with the same row arrays. btnImprimir then passes
 * lineas and the three totals to ImprimirLegal, so pasarDatos must be called before printing.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.ImprimirLegal;
import Util.TableModel;
import Util.utGen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Reprints the legal invoice of a sale: shows the sale's lines with their tax column (exenta, 5%,
 * 10% by the product's rate) and sends the invoice to the printer.
 */
public class FormReVentaDoc extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Rows handed to the printer; each is the same array added to the table, with seven cells in
     * the column order set in the constructor.
     */
    private List<String[]> lineas = new ArrayList<String[]>();
    /**
     * Null until pasarDatos finds a sale; printing refuses while it is null or has code 0.
     */
    private VentacabVO venta;
    private int tipoventa;
    /**
     * Sums of the line totals by rate, reset on each pasarDatos call; their sum is the invoice
     * total.
     */
    private double exenta, iva5, iva10;

    public FormReVentaDoc(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "CANTIDAD", "DESCRIPCION", "PRECIO", "EXENTA", "IVA 5%", "IVA 10%"});
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel2 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Reimpresion de Factura");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("REIMPRESION DE FACTURA LEGAL");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        txtVenta.setEditable(false);
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 760, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 760, 250));

        jLabel2.setText("TOTAL:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 335, 60, 25));

        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 335, 230, 25));

        btnImprimir.setText("F4 IMPRIMIR");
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

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (venta == null || venta.getCodigo() == 0) {
            JOptionPane.showMessageDialog(this, "Venta no encontrada");
            return;
        }
        // Prints with the totals computed on load, so nothing is read again from the database
        // here. The total passed is exenta + iva5 + iva10, the same figure shown in TOTAL.
        new ImprimirLegal().legalCredihogar(lineas, ut.trim(venta.getCliente().getCedula()), tipoventa, exenta, iva5, iva10,
                exenta + iva5 + iva10, venta.getCodigo());
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /** The sale to reprint and its condition (1 contado, else credito). */
    public void pasarDatos(String numventa, int tipo) {
        // Every accumulator and both row lists are cleared first, so calling pasarDatos again for
        // another sale does not add the previous sale's lines or totals.
        tipoventa = tipo;
        exenta = 0;
        iva5 = 0;
        iva10 = 0;
        lineas = new ArrayList<String[]>();
        modelo.setRowCount(0);
        // The number is trimmed and parsed, so a non-numeric string throws NumberFormatException
        // before any lookup.
        venta = DAOVenta.BuscaVenta(Integer.parseInt(numventa.trim()));
        if (venta == null || venta.getCodigo() == 0) {
            txtVenta.setText("VENTA " + numventa.trim() + " NO ENCONTRADA");
            return;
        }
        // The customer lookup only adds the name to the header text. When it finds no customer
        // (null or code 0), the header shows the cedula alone.
        ClienteVO cli = DAOCliente.buscarClienteCI(ut.trim(venta.getCliente().getCedula()));
        txtVenta.setText("VENTA " + venta.getCodigo() + " - " + ut.trim(venta.getFecha()) + " - " + ut.trim(venta.getCliente().getCedula())
                + (cli != null && cli.getCodigo() > 0 ? " " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()) : ""));
        List<VentadetVO> det = DAOVenta.listaDetalle(venta.getCodigo());
        for (int i = 0; det != null && i < det.size(); i++) {
            VentadetVO d = det.get(i);
            String codigo = ut.trim(d.getProducto().getCodorigen());
            ProductosVO p = DAOProductos.BuscaDetalleprod(codigo);
            // A product that is not found counts at rate 10 and gets an empty description.
            int iva = p == null ? 10 : p.getIva();
            double total = d.getTotalitem();
            // Each line total goes into exactly one tax column, and the other two get "0": rate 0
            // to EXENTA, rate 5 to IVA 5%, any other rate to IVA 10%. For example, a line with
            // total 110000 and a rate 5 product yields "0", the formatted 110000, "0", and adds
            // 110000 to iva5.
            String[] fila = {codigo, ut.cambDecimal(d.getCantidad()), p == null ? "" : ut.trim(p.getDetalle()), ut.cambDecimal(d.getPrecioventa()),
                iva == 0 ? ut.cambDecimal(total) : "0", iva == 5 ? ut.cambDecimal(total) : "0", iva != 0 && iva != 5 ? ut.cambDecimal(total) : "0"};
            exenta += iva == 0 ? total : 0;
            iva5 += iva == 5 ? total : 0;
            iva10 += iva != 0 && iva != 5 ? total : 0;
            lineas.add(fila);
            modelo.addRow(fila);
        }
        txtTotal.setText(ut.cambDecimal(exenta + iva5 + iva10));
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtVenta;
    // End of variables declaration
}
