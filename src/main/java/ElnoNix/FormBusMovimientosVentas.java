/*
 * Lists maintenance sales headers for a date range and a free-text filter, and rebuilds a receipt
 * ticket for the row the user picks. The constructor builds the widgets, sets up the six-column
 * model, puts today's date in both fields and runs buscar, so the dialog opens on the current
 * day's sales. buscar and tablePopular share the modelo field. Reprinting reads the sale number
 * back from column 0, loads the header and detail lines by that number, and imprimir turns them
 * into plain text and sends it to the printer named by getPc_implegalRecibo in the record returned
 * by DAOPanControl.busca.
 */
package ElnoNix;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.ClienteVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.ImprimirTicket;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

/**
 * Searches the maintenance sales (ventaaceite_cab) between two dates, by client or chassis, and
 * reprints the ticket of the selected one on the receipt printer.
 */
public class FormBusMovimientosVentas extends javax.swing.JDialog {

    public FormBusMovimientosVentas(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // tablePopular has to run before buscar so the model already has its six columns when rows
        // are added.
        tablePopular();
        txtDesde.setText(ut.fechaActual());
        txtHasta.setText(ut.fechaActual());
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        try {
            // Each '#' in the mask takes one digit and the slashes are fixed, so both fields only
            // accept text shaped as dd/MM/yyyy.
            txtDesde = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        } catch (java.text.ParseException ex) {
        }
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnReimprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("VENTAS REALIZADAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("DESDE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 60, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 100, -1));

        jLabel2.setText("HASTA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 20, 60, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 20, 100, -1));

        jLabel3.setText("CLIENTE / CHASIS");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 20, 120, 20));
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 20, 180, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The button reruns buscar with whatever the date fields and the filter currently
                // hold.
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 18, 110, 25));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 780, 330));

        btnReimprimir.setText("REIMPRIMIR");
        btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 395, 130, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 395, 120, 30));

        setSize(new java.awt.Dimension(830, 480));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReimprimirActionPerformed
        // getSelectedRow returns -1 when no row is selected, so the user is asked to pick a sale
        // and nothing is loaded.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione la venta a reimprimir!");
            return;
        }
        // Column 0 holds the sale number as a String, built as code + "" in buscar, so it is
        // parsed back here: "1532" becomes 1532.
        int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
        // The header and the detail lines are both loaded by the same sale number before the
        // ticket is built.
        imprimir(DAOVentaaceite_cab.buscaVentaaceite_cab(codigo), DAOVentaaceite_det.listar(codigo));
    }//GEN-LAST:event_btnReimprimirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablePopular() {
        tabla.setModel(modelo);
        String columnas[] = {"NRO.", "FECHA", "CEDULA", "CHASIS", "DETALLE", "TOTAL"};
        // A null data vector plus the headers gives an empty table whose column indexes 0 to 5
        // match the order of the fila arrays built in buscar.
        modelo.setDataVector((Object[][]) null, columnas);
        // Only DETALLE, column index 4, gets a wider preferred width of 250.
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
    }

    private void buscar() {
        // Rows are cleared first, so an invalid date leaves an empty table instead of the results
        // of an earlier search.
        modelo.setRowCount(0);
        if (!ut.fechaCorrecta(txtDesde.getText()) || !ut.fechaCorrecta(txtHasta.getText())) {
            return;
        }
        // The dates are passed as typed and the filter is trimmed, so a filter of only spaces is
        // sent as an empty string.
        List<Ventaaceite_cabVO> lista = DAOVentaaceite_cab.listar(txtDesde.getText(), txtHasta.getText(), txtBuscar.getText().trim());
        for (Ventaaceite_cabVO v : lista) {
            // The array order has to match the headers. The number is turned into a String so
            // reimprimir can parse it, and the total is formatted with cambDecimal.
            Object[] fila = {v.getVea_codigo() + "", v.getVea_fecha(), ut.trim(v.getVea_cedula()), ut.trim(v.getVea_chasis()),
                ut.trim(v.getVea_chasisdetalle()), ut.cambDecimal(v.getVea_total())};
            modelo.addRow(fila);
        }
    }

    /**
     * The same ticket the sale screen prints, sent as text to the receipt printer of this station.
     */
    private void imprimir(Ventaaceite_cabVO venta, List<Ventaaceite_detVO> listado) {
        // The control record supplies the receipt printer name, and the parameters supply the
        // business name, phone and closing message.
        PanControlVO pan = DAOPanControl.busca();
        ParametroVO para = ImprimirTicket.buscaPar();
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(venta.getVea_cedula());
        // Only the cedula is set on the lookup object, and the returned client supplies the
        // surname and name printed on the ticket.
        cliente = DAOCliente.buscarClienteReducido(cliente);
        String imp = "----------------------------------------\n";
        imp += "RECIBO DE DINERO - REIMPRESION\n";
        imp += ut.trim(para.getRazon()).toUpperCase() + "\n";
        imp += "TEL:" + ut.trim(para.getTelefono()) + "\n";
        imp += "----------------------------------------\n";
        imp += "NRO. VENTA : " + venta.getVea_codigo() + "\n";
        imp += "FECHA : " + venta.getVea_fecha() + "\n";
        imp += "NOMBRE : " + ut.trim(cliente.getApellido()) + ", " + ut.trim(cliente.getNombre()) + "\n";
        imp += "RUC : " + ut.trim(venta.getVea_cedula()) + "\n";
        imp += "CHASIS : " + ut.trim(venta.getVea_chasis()) + "\n";
        imp += "DETALLE : " + ut.trim(venta.getVea_chasisdetalle()) + "\n";
        imp += "----------------------------------------\n";
        // Each detail line prints as two ticket lines: product code and description, then quantity
        // x price followed by the line amount.
        for (Ventaaceite_detVO d : listado) {
            imp += ut.trim(d.getVed_codigopro()) + " - " + ut.trim(d.getVed_detallepro()) + "\n";
            imp += ut.cambDecimal(d.getVed_cantidad()) + "   x   " + ut.cambDecimal(d.getVed_precio()) + "       " + ut.cambDecimal(d.getVed_monto()) + "\n";
        }
        imp += "----------------------------------------\n";
        imp += "TOTAL: " + ut.cambDecimal(venta.getVea_total()) + "\n";
        // The blank lines leave room on the paper for the cash desk signature and stamp.
        imp += "----------------------------------------\n\n\n\n";
        imp += "FIRMA Y SELLO DE LA CAJA\n" + ut.trim(para.getMessa()) + "\n\n\n";
        DocPrintJob job = null;
        // lookupPrintServices(null, null) returns every printer. Names are compared
        // case-insensitively, with only the configured name trimmed, and if several printers
        // match, the last one found is used.
        for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (service.getName().toUpperCase().equals(ut.trim(pan.getPc_implegalRecibo()).toUpperCase())) {
                job = service.createPrintJob();
            }
        }
        // With no matching printer the user is shown the configured name and nothing is sent.
        if (job == null) {
            JOptionPane.showMessageDialog(this, "No se encuentra la impresora de recibos " + pan.getPc_implegalRecibo());
            return;
        }
        try {
            // The ticket is sent as raw bytes in the platform default charset, and AUTOSENSE
            // leaves the print service to detect the data format.
            Doc doc = new SimpleDoc(imp.getBytes(), DocFlavor.BYTE_ARRAY.AUTOSENSE, null);
            job.print(doc, null);
        } catch (Exception e) {
            // A print failure is reported with its message and stack trace, and the dialog stays
            // open.
            JOptionPane.showMessageDialog(this, "Error al imprimir " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * This one model instance is installed by tablePopular and refilled by each buscar call.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnReimprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    // End of variables declaration//GEN-END:variables
}
