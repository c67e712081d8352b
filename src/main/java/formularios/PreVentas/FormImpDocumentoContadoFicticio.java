/*
 * Builds and prints the sale contract for sale numventa. The dialog shows the sale number, a date
 * that defaults to today, a table of the sales order's payments and three totals. The document
 * total is recomputed as the sale total plus the typed increase on each key release. The payment
 * model, the order number, the total fields and the currency label are static, so the caller
 * builds the dialog first, then loads payments with mostrar and fills the totals; a later dialog
 * replaces what an earlier one shared. Printing looks up the sale, its client, the chassis of its
 * first detail line and the vehicle, packs them with the total and the paid sum into a positional
 * string array, and hands that array to imprimir, which the credit subclass overrides.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAOPresupuesto_entrega;
import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.Presupuesto_entregaVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.ReportContrato1;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import java.util.List;

/**
 * The sale contract of a cash sale made from a sales order, printed with the total the cashier
 * sets: the sale's total plus the amount typed to increase it (the document's total). The cashier
 * screen fills txtTotal, txtMontoAumentar, txtTotalTotal and the currency in jLabel3, and the
 * order's payments through mostrar.
 */
public class FormImpDocumentoContadoFicticio extends javax.swing.JDialog {

    /**
     * Static, so mostrar can fill it without an instance; every dialog of this class and of the
     * credit subclass shares the same rows.
     */
    protected static TableModel modelo = new TableModel();
    protected static utGen ut = new utGen();

    public FormImpDocumentoContadoFicticio(javax.swing.JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        this.numventa = numventa;
        // Rebuilds the shared model with these three columns and no data, so payments loaded by
        // mostrar before this constructor runs would not be kept; column 2 holds the amounts that
        // are summed on print.
        modelo.setDataVector(null, new String[]{"TIPO", "DETALLE", "MONTO"});
        tabla.setModel(modelo);
        // Widens DETALLE, the longest text column.
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        txtNumventa.setText(numventa + "");
        // The date stays editable; whatever it holds at print time goes into both datos[1] and
        // datos[26].
        txtFecha.setText(ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbTitulo = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtNumventa = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtMontoAumentar = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtTotalTotal = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbTitulo.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        lbTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lbTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTitulo.setText("DOCUMENTO DE VENTA CONTADO");
        getContentPane().add(lbTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 560, -1));

        jLabel1.setText("VENTA NRO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 100, 20));

        txtNumventa.setEditable(false);
        getContentPane().add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 35, 100, -1));

        jLabel2.setText("FECHA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 35, 60, 20));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 35, 100, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 560, 120));

        jLabel4.setText("TOTAL VENTA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 120, 20));

        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 200, 150, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 200, 120, 20));

        jLabel5.setText("MONTO A AUMENTAR:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 120, 20));

        txtMontoAumentar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }
        });
        getContentPane().add(txtMontoAumentar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 230, 150, -1));

        jLabel6.setText("TOTAL DOCUMENTO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 120, 20));

        txtTotalTotal.setEditable(false);
        getContentPane().add(txtTotalTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, 150, -1));

        btnImprimir.setText("IMPRIMIR CONTRATO");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 290, 160, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 290, 100, -1));

        setSize(new java.awt.Dimension(595, 360));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on every key release, so txtTotalTotal follows the typing: with txtTotal at 10000000
     * and 500000 typed, it shows the cambDecimal form of 10500000. Until a key is released here,
     * txtTotalTotal keeps what the caller put in it, and that value is what gets printed.
     */
    private void txtMontoAumentarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoAumentarKeyReleased
        txtTotalTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText()) + ut.cambNumero(txtMontoAumentar.getText())));
    }//GEN-LAST:event_txtMontoAumentarKeyReleased

    /**
     * Prints the contract with the sale's client, co-debtor and vehicle, and the document's total.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // When no sale is found, or the sale has code 0, printing ends silently with no message.
        if (venta == null || venta.getCodigo() == 0) {
            return;
        }
        ClienteVO cli = DAOCliente.buscarClientePagare(venta.getCliente());
        String chasis = "";
        List<VentadetVO> detalle = DAOVenta.listaDetalle(numventa);
        if (detalle != null && !detalle.isEmpty()) {
            // Only the first detail line is used, and its product's codorigen is taken as the
            // chassis. With no detail lines, chasis stays empty and the vehicle lookup below gets
            // an empty key.
            chasis = ut.trim(detalle.get(0).getProducto().getCodorigen());
        }
        ProductosVO vehiculo = DAOProductos.AbmBuscar(chasis);
        // The printed total is the document total, not txtTotal, so the increase is included.
        double total = ut.cambNumero(txtTotalTotal.getText());
        double entregado = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Column 2 holds the amounts that mostrar wrote through cambDecimal, and they are read
            // back here, so the paid sum reflects whatever rows the shared model holds at print
            // time.
            entregado += ut.cambNumero(modelo.getValueAt(i, 2).toString());
        }
        // The leading space keeps the currency apart from the figure in the texts built below.
        String moneda = " " + jLabel3.getText().trim();
        // The report reads entries by position. Slots not assigned here stay null, and the credit
        // subclass fills 14 to 18 before its own report runs.
        String[] datos = new String[34];
        datos[0] = numventa + "";
        datos[1] = txtFecha.getText();
        datos[2] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
        datos[3] = ut.trim(cli.getCedula());
        datos[4] = cli.getTelefono();
        datos[5] = cli.getDireccion();
        datos[6] = cli.getCodeudor();
        datos[7] = cli.getCedcodeudor() + "";
        datos[8] = cli.getTelcodeudor();
        datos[9] = cli.getDireccioncodeudor();
        datos[10] = vehiculo == null ? "" : ut.trim(vehiculo.getDetalle());
        datos[11] = "CHASIS " + chasis;
        // Each amount goes in as words, followed by the figure and the currency in parentheses.
        datos[12] = letras(total) + " (" + ut.cambDecimal(total) + moneda + ")";
        datos[13] = letras(entregado) + " (" + ut.cambDecimal(entregado) + moneda + ")";
        datos[21] = DAOVenta.empresa(numventa);
        datos[26] = txtFecha.getText();
        // The hook also receives the raw numbers, so an override can derive further values such as
        // a balance without parsing datos back.
        imprimir(datos, total, entregado, moneda);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Set once in the constructor; each print looks up the sale, its detail and its company by
     * this number.
     */
    protected int numventa;
    /**
     * Static order number that holds "0" until mostrar runs; the credit subclass parses it to list
     * the order's notes, so it must hold an integer string by then.
     */
    protected static String presupuesto = "0";

    /** Prints the cash-sale contract. */
    protected void imprimir(String[] datos, double total, double entregado, String moneda) {
        // Cash sales print only datos; total, entregado and moneda are not used here.
        new ReportContrato1().runReporthvnContado(datos);
    }

    /** The amount in words. */
    protected static String letras(double monto) {
        // Converted with nroLetra and upper-cased to match the rest of the contract text.
        return new nroLetra(0).convertirLetras(monto).toUpperCase();
    }

    /**
     * Shows the payments handed in for the sales order of that number.
     */
    public static void mostrar(String pres) {
        presupuesto = pres.trim();
        // Clears the previous order's rows so that repeated calls don't stack payments.
        modelo.setRowCount(0);
        // By this point presupuesto is already stored and the table cleared; a non-numeric value
        // then makes Integer.parseInt throw NumberFormatException.
        for (Presupuesto_entregaVO e : DAOPresupuesto_entrega.listar(Integer.parseInt(presupuesto))) {
            // Only kind, detail and amount are shown; the amount is formatted here, and
            // btnImprimir parses it back to sum it.
            modelo.addRow(new String[]{e.getPen_tipooperacion(), e.getPen_detalle(), ut.cambDecimal(e.getPen_monto())});
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * Public static and reassigned by every new dialog's initComponents, so a caller writing the
     * currency reaches only the newest dialog; the credit subclass aliases it as jLabel23.
     */
    public static javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JLabel lbTitulo;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtNumventa;
    /**
     * Holds the increase typed by the cashier; its key listener keeps txtTotalTotal in step.
     */
    public static javax.swing.JTextField txtMontoAumentar;
    public static javax.swing.JTextField txtTotal;
    /**
     * Read at print time as the contract's total; the caller's value stands until a key is
     * released in txtMontoAumentar.
     */
    public static javax.swing.JTextField txtTotalTotal;
    // End of variables declaration//GEN-END:variables
}
