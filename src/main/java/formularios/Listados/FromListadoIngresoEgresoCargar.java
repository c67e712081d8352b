/*
 * Closes the logged-in user's tills for today and carries each non-zero balance to a load date.
 * The constructor proposes the next day, or Monday when that day is a Sunday. The static mostrar
 * fills the two shared table models, and it must run after the constructor, because the
 * constructor's setDataVector empties them. On CERRAR Y CARGAR the date is validated and a closing
 * is created with DAOIngresoEgreso.insertarCierre. Then every non-zero row of both tables is
 * written twice under that closing's number: once dated today and once dated on the load date,
 * with entry and exit swapped.
 */
package formularios.Listados;

import Controler.DAOIngresoEgreso;

import Util.TableModel;
import Util.utGen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Closes the day of the logged-in user's tills and loads their balances into the next working
 * day: for each balance of the body-shop till (CAJA CHAPA) and of the other one (CAJA) it writes
 * the exit today and the entry on the day to load, under one closing of ingresoegreso_cierre. The
 * caller hands the balances over through mostrar before showing it; each row is ENTRADA, SALIDA,
 * SALDO, "n - MONEDA", ORIGEN.
 */
public class FromListadoIngresoEgresoCargar extends javax.swing.JDialog {

    /**
     * btnCargar reads the balance from index 2 (SALDO) and the currency from index 3 (MONEDA), so
     * the rows given to mostrar must keep this order.
     */
    private static final String[] COLUMNAS = {"ENTRADA", "SALIDA", "SALDO", "MONEDA", "ORIGEN"};
    /**
     * Static so the static mostrar can fill them without an instance; every instance of the dialog
     * shares the same two models.
     */
    private static TableModel modeloChapa = new TableModel();
    private static TableModel modeloCaja = new TableModel();

    public FromListadoIngresoEgresoCargar(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Passing null drops any rows already loaded, which is why mostrar has to be called after
        // construction.
        modeloChapa.setDataVector(null, COLUMNAS);
        modeloCaja.setDataVector(null, COLUMNAS);
        tablaChapa.setModel(modeloChapa);
        tablaCaja.setModel(modeloCaja);
        Calendar ca = Calendar.getInstance();
        // Example: on a Saturday, adding one day gives Sunday, so the check below moves it to
        // Monday. Only Sunday is skipped, so on a Friday the date stays Saturday.
        ca.add(Calendar.DATE, 1);
        // the next working day skips Sunday
        if (ca.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            ca.add(Calendar.DATE, 1);
        }
        // The date stays editable; it is checked with fechaCorrecta only when the button is
        // pressed.
        txtFechaCarga.setText(new SimpleDateFormat("dd/MM/yyyy").format(ca.getTime()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaChapa = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaCaja = new javax.swing.JTable();
        jLabel4 = new javax.swing.JLabel();
        txtFechaCarga = new javax.swing.JTextField();
        btnCargar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CERRAR Y CARGAR DIA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, -1));

        jLabel2.setText("CAJA CHAPA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 200, -1));

        jScrollPane1.setViewportView(tablaChapa);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, 600, 90));

        jLabel3.setText("CAJA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 155, 200, -1));

        jScrollPane2.setViewportView(tablaCaja);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 175, 600, 90));

        jLabel4.setText("CARGAR EL DIA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 110, 20));
        getContentPane().add(txtFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 280, 100, -1));

        btnCargar.setText("CERRAR Y CARGAR");
        btnCargar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCargar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 280, 150, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 280, 110, -1));

        setSize(new java.awt.Dimension(635, 350));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnCargarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCargarActionPerformed
        // hoy dates the closing and the exit rows and appears in each row's detail text.
        String hoy = ut.fechaActual();
        String carga = txtFechaCarga.getText().trim();
        // An invalid date stops here, before any closing or cash-book row is created.
        if (!ut.fechaCorrecta(carga)) {
            JOptionPane.showMessageDialog(null, "Favor ingresar la fecha a cargar!");
            txtFechaCarga.requestFocus();
            return;
        }
        // The logged-in user from Conexion owns the closing and every row written below.
        int usuario = Conexion.getUsua().getCodigo();
        // The returned number links every row below to this closing. A result of 0 returns
        // silently, before any row is written.
        int operacion = DAOIngresoEgreso.insertarCierre(usuario, hoy, carga);
        if (operacion == 0) {
            return;
        }
        // Pass 0 writes the CAJA table and pass 1 writes the CAJA CHAPA table.
        for (int chapa = 0; chapa < 2; chapa++) {
            TableModel m = chapa == 1 ? modeloChapa : modeloCaja;
            for (int i = 0; i < m.getRowCount(); i++) {
                // SALDO holds formatted text, so cambNumero turns it back into a number.
                double saldo = ut.cambNumero(m.getValueAt(i, 2).toString());
                // The currency code is the part before " - ", so "2 - X" gives 2. The cell must
                // begin with digits, or parseInt throws.
                int moneda = Integer.parseInt(m.getValueAt(i, 3).toString().split(" - ")[0].trim());
                // a negative balance is carried as an entry today and an exit on the loaded day
                double sale = saldo > 0 ? saldo : 0, entra = saldo < 0 ? -saldo : 0;
                // Zero balances write no rows in either till.
                if (saldo == 0) {
                    continue;
                }
                if (chapa == 1) {
                    // Rows for the CAJA CHAPA till go through insertarConFechaChapa, which takes
                    // one more trailing argument than insertarConFecha.
                    DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA", operacion, "CIERRE DE CAJA DEL DIA " + hoy, moneda, entra, sale, usuario, hoy, 5);
                    // The second call is dated carga and swaps entry and exit, so the balance
                    // closed today opens the load date.
                    DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA", operacion, "SALDO DEL DIA " + hoy, moneda, sale, entra, usuario, carga, 5);
                } else {
                    DAOIngresoEgreso.insertarConFecha("CIERRE DE CAJA", operacion, "CIERRE DE CAJA DEL DIA " + hoy, moneda, entra, sale, usuario, hoy);
                    DAOIngresoEgreso.insertarConFecha("CIERRE DE CAJA", operacion, "SALDO DEL DIA " + hoy, moneda, sale, entra, usuario, carga);
                }
            }
        }
        // Reached after both passes finish; the dialog then closes.
        JOptionPane.showMessageDialog(null, "Caja cerrada y cargada al dia " + carga);
        dispose();
    }//GEN-LAST:event_btnCargarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Instance helper for dates, the date check and number parsing.
     */
    private utGen ut = new utGen();

    /**
     * Shows the balances of the body-shop till and of the other one.
     */
    public static void mostrar(List<String[]> chapa, List<String[]> caja) {
        // Empties both models and appends the arrays exactly as given, with no conversion. SALDO
        // must therefore be text that cambNumero can read, and MONEDA must start with the currency
        // code.
        modeloChapa.setRowCount(0);
        modeloCaja.setRowCount(0);
        for (String[] fila : chapa) {
            modeloChapa.addRow(fila);
        }
        for (String[] fila : caja) {
            modeloCaja.addRow(fila);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCargar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tablaCaja;
    private javax.swing.JTable tablaChapa;
    private javax.swing.JTextField txtFechaCarga;
    // End of variables declaration//GEN-END:variables
}
