/*
 * Shows the payment rows that DAOPagos_elnonix.listar returns for a date range and adds up their
 * amounts into a total label. The constructor installs a seven-column model, puts today in both
 * date fields and runs buscar, so the dialog opens on the current day. Each search clears the
 * table and the total before checking the dates, then rebuilds both. Login only stores the user id
 * it receives.
 */
package ElnoNix;

import Controler.DAOPagos_elnonix;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.text.MaskFormatter;

/**
 * The payments made to the workers for steering wheel changes between two dates, with their
 * total.
 */
public class FormBusPagos extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormBusPagos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        String columnas[] = {"FECHA", "HORA", "CODIGO", "NOMBRE", "CHASIS", "MONTO", "USUARIO"};
        // A null data vector with the headers gives an empty table whose column indexes 0 to 6
        // match the p[0] to p[6] positions used in buscar.
        modelo.setDataVector((Object[][]) null, columnas);
        txtDesde.setText(ut.fechaActual());
        txtHasta.setText(ut.fechaActual());
        // The first search runs with today as both the start and the end date.
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        try {
            // Each '#' takes one digit with fixed slashes, so the date fields only accept
            // dd/MM/yyyy shaped text.
            txtDesde = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
        } catch (java.text.ParseException ex) {
        }
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGOS REALIZADOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("DESDE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 60, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 100, -1));

        jLabel2.setText("HASTA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 20, 60, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 20, 100, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 18, 110, 25));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 780, 320));

        jLabel3.setText("TOTAL PAGADO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 385, 110, 20));

        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 385, 150, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 385, 120, 30));

        setSize(new java.awt.Dimension(830, 460));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void buscar() {
        // The rows and the total are cleared first, so invalid dates leave an empty table and a
        // blank total, not stale figures.
        modelo.setRowCount(0);
        lbTotal.setText("");
        if (!ut.fechaCorrecta(txtDesde.getText()) || !ut.fechaCorrecta(txtHasta.getText())) {
            return;
        }
        double total = 0;
        // Each String[] is one payment in header order: date, time, code, name, chassis, amount,
        // user.
        List<String[]> lista = DAOPagos_elnonix.listar(txtDesde.getText(), txtHasta.getText());
        for (String[] p : lista) {
            // p[5] must parse as a number such as "150000" or "150000.0", and it is summed before
            // formatting so the total uses the raw values.
            double monto = Double.parseDouble(p[5]);
            total += monto;
            // Only name, chassis and user pass through ut.trim; date, time and code are shown
            // exactly as returned.
            Object[] fila = {p[0], p[1], p[2], ut.trim(p[3]), ut.trim(p[4]), ut.cambDecimal(monto), ut.trim(p[6])};
            modelo.addRow(fila);
        }
        // The total is written once after the loop: amounts of 150000 and 50000 show
        // cambDecimal(200000), and an empty result shows cambDecimal(0).
        lbTotal.setText(ut.cambDecimal(total));
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Only the numeric user id is kept; the login flag and the UsuarioVO are not stored.
        usuario = usuari;
    }

    /**
     * Stays 0 until Login is called.
     */
    private int usuario = 0;
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JFormattedTextField txtHasta;
    // End of variables declaration//GEN-END:variables
}
