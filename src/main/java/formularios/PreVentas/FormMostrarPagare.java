/*
 * Loads the promissory notes stored for one sales order into a three-column table and prints them.
 * The constructor reads the notes once, fills the table and shows their sum; the print button
 * reuses that same list. Printing looks up the sale created from the order, the client's and
 * co-debtor's data and the company, packs them into a string array and hands the array and the
 * notes to the report.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAOPagaregenerado;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.VentacabVO;
import Model.VentacoutVO;

import Util.ReportPagare;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * The promissory notes generated for a sales order, to print them for the client to sign.
 */
public class FormMostrarPagare extends javax.swing.JDialog {

    /**
     * presupuesto is the sales order number. The notes are read here and kept in pagares, so the
     * table, the total and the printed report all show the same rows.
     */
    public FormMostrarPagare(javax.swing.JDialog parent, boolean modal, int presupuesto) {
        super(parent, modal);
        initComponents();
        this.presupuesto = presupuesto;
        tabla.setModel(modelo);
        // Passing null as the data leaves the table empty with just these three headers, ready for
        // the rows added below.
        modelo.setDataVector(null, new String[]{"N. PAGARE", "VENCIMIENTO", "MONTO"});
        pagares = DAOPagaregenerado.listar(presupuesto);
        double total = 0;
        for (VentacoutVO p : pagares) {
            // Each note becomes a row of strings: its number, its due date as stored, and its
            // amount formatted by cambDecimal.
            modelo.addRow(new String[]{p.getNumcuota() + "", p.getFechavencimiento(), ut.cambDecimal(p.getTotalpagar())});
            // The total is summed from the raw amounts, not from the formatted cells, so the
            // formatting cannot skew it.
            total += p.getTotalpagar();
        }
        lbTotal.setText(ut.cambDecimal(total));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PAGARES DE LA VENTA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 440, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 440, 220));

        jLabel2.setText("TOTAL:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 265, 60, 20));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 265, 130, 20));

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 265, 110, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 265, 110, -1));

        setSize(new java.awt.Dimension(475, 335));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Prints the notes with the sale's client and co-debtor and the company it was sold in.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // The sale is reached through the order number. An order that has not yet become a sale
        // gives a number for which BuscaVenta finds no sale.
        int numventa = DAOVenta.numeroPorPresupuesto(presupuesto);
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // Printing needs at least one note and an existing sale; a null sale or one with code 0
        // counts as missing. The checks run left to right, so getCodigo is only called on a
        // non-null sale.
        if (pagares.isEmpty() || venta == null || venta.getCodigo() == 0) {
            JOptionPane.showMessageDialog(null, "No hay pagares para imprimir!");
            return;
        }
        ClienteVO cli = DAOCliente.buscarClientePagare(venta.getCliente());
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
        String fecha = venta.getFecha().trim();
        String[] datos = new String[12];
        datos[0] = numventa + "";
        // Reads the sale date by position, as laid out by dd/MM/yyyy: characters 0-1 are the day,
        // 3-4 the month (1 to 12, minus one to index meses) and 8-9 the last two digits of the
        // year. The result reads "DD de <Mes> del YY".
        datos[1] = fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(8, 10);
        datos[2] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
        datos[3] = ut.trim(cli.getCedula());
        datos[4] = cli.getTelefono();
        datos[5] = cli.getDireccion();
        datos[6] = cli.getCodeudor();
        // The co-debtor's identity number is turned into text by concatenating it with an empty
        // string.
        datos[7] = cli.getCedcodeudor() + "";
        datos[8] = cli.getTelcodeudor();
        datos[9] = cli.getDireccioncodeudor();
        // The company the sale was made in goes in slot 11 of the array passed to the report.
        datos[11] = DAOVenta.empresa(numventa);
        // The report receives the header array and the same notes that fill the table.
        new ReportPagare().runReportHvn(datos, pagares);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Table model behind tabla; its rows are set once, in the constructor.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private int presupuesto;
    /**
     * The notes read in the constructor. Printing checks this list for emptiness and passes it to
     * the report.
     */
    private List<VentacoutVO> pagares;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
