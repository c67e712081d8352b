/*
 * Lists rows for a date range. Both date pickers start at today; the search button checks both
 * dates, clears the table and calls listar with them as dd/MM/yyyy text, and the text listar
 * returns becomes the total. By default listar reads receipt details through DAODet_recibo.
 * Subclasses use the protected constructor to set their own title, heading, columns and total
 * label, and override listar to add their rows.
 */
package formularios;

import Controler.DAODet_recibo;

import Model.Det_reciboVO;

import Util.TableModel;
import Util.utGen;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The instalments collected between two dates (det_recibo of the receipts), by receipt, with
 * their interest and the total collected. Its subclasses list other rows between two dates
 * (listar) under their own title and columns.
 */
public class FormConCobrosMod extends javax.swing.JDialog {

    /**
     * Protected so that subclass listar methods can add their rows to it; the table shows it.
     */
    protected TableModel modelo = new TableModel();
    protected utGen ut = new utGen();

    public FormConCobrosMod(java.awt.Frame parent, boolean modal) {
        // The default columns are the seven the base listar fills.
        this(parent, modal, "Cuotas Cobradas", "CUOTAS COBRADAS",
                new String[]{"RECIBO", "FECHA", "NRO. CREDITO", "NRO. CUOTA", "MONTO", "INTERES", "TOTAL"}, "TOTAL:");
    }

    /** The listing of a subclass: its title, heading, columns and the label of its total. */
    protected FormConCobrosMod(java.awt.Window parent, boolean modal, String titulo, String encabezado, String[] columnas, String total) {
        // The constructor takes a Window parent, so the boolean is turned into a modality type:
        // true gives the default modality, false a modeless dialog.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        // Set after initComponents so that the subclass title and heading replace the defaults it
        // writes.
        setTitle(titulo);
        jLabel1.setText(encabezado);
        jLabel4.setText(total);
        txtDesde.setDate(new java.util.Date());
        txtHasta.setDate(new java.util.Date());
        tabla.setModel(modelo);
        // The number of headers has to match the number of values each listar row adds.
        modelo.setColumnIdentifiers(columnas);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        jLabel3 = new javax.swing.JLabel();
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", '_');
        btnBuscar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cuotas Cobradas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CUOTAS COBRADAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        jLabel2.setText("DESDE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 50, 25));

        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 45, 120, 25));

        jLabel3.setText("HASTA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 45, 50, 25));

        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 45, 120, 25));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 45, 130, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 760, 290));

        jLabel4.setText("TOTAL:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 380, 60, 25));

        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 380, 150, 25));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 380, 130, 30));

        setSize(new java.awt.Dimension(796, 460));
        setLocationRelativeTo(null);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // The table is emptied before the date check, so a failed check also leaves it empty while
        // the previous total stays.
        modelo.setRowCount(0);
        // Uses the same dd/MM/yyyy pattern as the pickers, so listar gets dates in the form shown
        // on screen.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            javax.swing.JOptionPane.showMessageDialog(this, "Ingrese fechas validas");
            return;
        }
        // listar only appends rows; clearing happens here before each call, so overrides need not
        // clear.
        txtTotal.setText(listar(f.format(txtDesde.getDate()), f.format(txtHasta.getDate())));
    }

    /** Adds the rows between the two dates (dd/MM/yyyy) and gives the text of their total. */
    protected String listar(String desde, String hasta) {
        double total = 0;
        List<Det_reciboVO> lista = DAODet_recibo.listarFechas(desde, hasta);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            Det_reciboVO d = lista.get(i);
            // MONTO is the amount without interest and TOTAL the full amount: a payment of 110.000
            // with 10.000 interest shows 100.000, 10.000 and 110.000. Cuota number 0 is shown as
            // ENTREGA.
            modelo.addRow(new String[]{String.valueOf(d.getDr_nropago()), d.getDr_fecha(), String.valueOf(d.getDr_numcredito()),
                d.getDr_nrocuota() == 0 ? "ENTREGA" : String.valueOf(d.getDr_nrocuota()), ut.cambDecimal(d.getDr_monto() - d.getDr_montointeres()),
                ut.cambDecimal(d.getDr_montointeres()), ut.cambDecimal(d.getDr_monto())});
            // The total sums the full amount, interest included.
            total += d.getDr_monto();
        }
        return ut.cambDecimal(total);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtTotal;
    // End of variables declaration
}
