package formularios;

import Util.ReportDocumentos;
import Util.TableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints the paper the client signs when the account is modified or refinanced: the operation,
 * the client, the reason and the new instalments, as the correction screen passes them.
 */
public class ImprimirDocumento extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private List<String[]> lista = new ArrayList<String[]>();
    private String[] datos = new String[4];

    public ImprimirDocumento(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"NRO. CUOTA", "VENCIMIENTO", "MONTO", "TIPO"});
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtTipo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Documento");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("DOCUMENTO PARA LA FIRMA DEL CLIENTE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 620, 20));

        jLabel2.setText("OPERACION:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 90, 25));

        txtTipo.setEditable(false);
        getContentPane().add(txtTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 530, 25));

        jLabel3.setText("CLIENTE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 78, 90, 25));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 78, 530, 25));

        jLabel4.setText("MOTIVO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 111, 90, 25));

        txtMotivo.setEditable(false);
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 111, 530, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 145, 620, 220));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 375, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 375, 130, 30));

        setSize(new java.awt.Dimension(656, 455));
        setLocationRelativeTo(null);
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        new ReportDocumentos().runReportDocumento(lista, new String[]{datos[0], datos[1], datos[2],
            datos[3] == null ? "" : datos[3].toUpperCase() + " LA CUENTA CON LAS CUOTAS SIGUIENTES"});
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * lista: one row per instalment (number, due date, amount, CUOTA or REFUERZO); dat: the
     * operation, the client, the reason and what the client agrees to (modificar, refinanciar).
     */
    public void pasar(List<String[]> lista, String[] dat) {
        this.lista = lista;
        this.datos = dat;
        txtTipo.setText(dat[0]);
        txtCliente.setText(dat[1]);
        txtMotivo.setText(dat[2]);
        modelo.setRowCount(0);
        for (String[] fila : lista) {
            modelo.addRow(fila);
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtMotivo;
    private javax.swing.JTextField txtTipo;
    // End of variables declaration
}
