/*
 * Prepares and prints a promissory note for an amount left over on a sale. The constructor looks
 * up the sale by its number and then its client, shows which sale was found, and proposes a due
 * date one month ahead. The caller may then set moneda and txtMonto, which are public. Printing
 * checks the client, the amount and the date, then packs the client, co-debtor, company and note
 * fields into an array that the report reads by position.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.ParametroVO;
import Model.VentacabVO;

import Util.ReportPagare;
import Util.utGen;

import java.util.Calendar;

import javax.swing.JOptionPane;

/**
 * Prints the promissory note for the difference left when an account is corrected: the client
 * and co-debtor of the sale, the amount in txtMonto in the currency moneda (the combo index: 0
 * guaranies, 1 dollars), the due date and the note's number.
 */
public class FormPagareResta extends javax.swing.JDialog {

    /**
     * Set by the caller before printing; it goes to the report as text in the last slot of the
     * data array.
     */
    public int moneda = 0;
    private utGen ut = new utGen();
    /**
     * Stays null when the sale is not found; btnImprimir checks for this before using it.
     */
    private ClienteVO cliente;

    public FormPagareResta(java.awt.Frame parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        Calendar c = Calendar.getInstance();
        // Calendar keeps the day of the month and clamps it to the length of the next month, so
        // the 31st, in a month followed by a 30-day month, gives the 30th.
        c.add(Calendar.MONTH, 1);
        txtVencimiento.setText(ut.dataString(c.getTime()));
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // The client is looked up only for a sale that was found with a positive code, using the
        // client stored on that sale.
        if (venta != null && venta.getCodigo() > 0) {
            cliente = DAOCliente.buscarClientePagare(venta.getCliente());
        }
        // The sale number is shown in both cases, so the user sees which sale failed to load.
        txtCliente.setText(cliente == null || cliente.getCodigo() == 0 ? "VENTA " + numventa + " NO ENCONTRADA"
                : "VENTA " + numventa + " - " + ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtVencimiento = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pagare");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PAGARE POR LA DIFERENCIA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 460, 25));

        jLabel2.setText("NRO. PAGARE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 110, 25));

        // Defaults to 1. The user may change it, and the text goes to the report without being
        // parsed.
        txtNumero.setText("1");
        getContentPane().add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 75, 100, 25));

        jLabel3.setText("VENCIMIENTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 108, 110, 25));

        getContentPane().add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 108, 120, 25));

        jLabel4.setText("MONTO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 141, 110, 25));

        txtMonto.setText("0,00");
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 141, 150, 25));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 185, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 185, 130, 30));

        setSize(new java.awt.Dimension(496, 265));
        setLocationRelativeTo(null);
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // One check covers every precondition: a loaded client, a monto that cambNumero reads as
        // above zero, and a vencimiento that fechaCorrecta accepts. Any failure shows a single
        // message and prints nothing.
        if (cliente == null || cliente.getCodigo() == 0 || ut.cambNumero(txtMonto.getText()) <= 0 || !ut.fechaCorrecta(txtVencimiento.getText())) {
            JOptionPane.showMessageDialog(this, "Favor verificar la venta, el monto y el vencimiento");
            return;
        }
        ParametroVO par = DAOParametro.busca();
        // Eighteen slots, read by position in runReportHvnResta. Slots 0, 10, 12 and 13 are not
        // filled here and stay null.
        String[] datos = new String[18];
        datos[1] = ut.fechaActual();
        datos[2] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());
        datos[3] = ut.trim(cliente.getCedula());
        datos[4] = ut.trim(cliente.getTelefono());
        datos[5] = ut.trim(cliente.getDireccion());
        datos[6] = ut.trim(cliente.getCodeudor());
        // The co-debtor's cedula is a number; zero or less prints as empty instead of 0.
        datos[7] = cliente.getCedcodeudor() > 0 ? String.valueOf(cliente.getCedcodeudor()) : "";
        datos[8] = ut.trim(cliente.getTelcodeudor());
        datos[9] = ut.trim(cliente.getDireccioncodeudor());
        // When there is no parameter row, the company name goes out empty.
        datos[11] = par == null ? "" : ut.trim(par.getRazon());
        datos[14] = txtNumero.getText().trim();
        datos[15] = txtVencimiento.getText().trim();
        // The monto is sent as typed (only trimmed), not as the parsed number, so its formatting
        // reaches the report unchanged.
        datos[16] = txtMonto.getText().trim();
        datos[17] = String.valueOf(moneda);
        new ReportPagare().runReportHvnResta(datos);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField txtCliente;
    public javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtVencimiento;
    // End of variables declaration
}
