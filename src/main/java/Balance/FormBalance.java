package Balance;

import Controler.DAOBalance_gastoxotros;

import Model.Balance_gastoxotrosVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.Caja.FormSaldoGastosOtrosIngresosNew1;

import java.util.List;

/**
 * The balance: one row for each balance line (code and account currency, 3 for the
 * currency-neutral lines) that has expense and income types linked. A double click opens the
 * expenses and other income of that line (formularios.Caja.FormSaldoGastosOtrosIngresosNew1),
 * whose CARGAR brings its total back into the row through pasarParaCargarEnTabla; the totals of
 * the guaranies and of the dollar rows are summed below. The table and totals are static, as
 * the expenses screen calls back on the class.
 */
public class FormBalance extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormBalance(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        String columnas[] = {"BALANCE", "CUENTA", "TOTAL"};
        modelo.setDataVector((Object[][]) null, columnas);
        List<Balance_gastoxotrosVO> lista = DAOBalance_gastoxotros.listarBalances();
        for (Balance_gastoxotrosVO b : lista) {
            Object[] fila = {b.getBgo_balance() + "", cuenta(b.getBgo_moneda()), ""};
            modelo.addRow(fila);
        }
        sumar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbGuaranies = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbDolares = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BALANCE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 560, 300));

        jLabel1.setText("TOTAL GUARANIES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 330, 130, 20));

        lbGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 330, 140, 20));

        jLabel2.setText("TOTAL DOLARES");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 330, 120, 20));

        lbDolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 330, 150, 20));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 365, 120, 30));

        setSize(new java.awt.Dimension(610, 450));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the expenses and other income of the line, telling it the row to bring its total
     * back to.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
            int fila = tabla.getSelectedRow();
            int codigo = Integer.parseInt(modelo.getValueAt(fila, 0).toString());
            int moneda = moneda(modelo.getValueAt(fila, 1).toString());
            FormSaldoGastosOtrosIngresosNew1 dialog = new FormSaldoGastosOtrosIngresosNew1(this, true, codigo, moneda);
            FormSaldoGastosOtrosIngresosNew1.filatabla = fila;
            dialog.Login(usuario, true, usua);
            dialog.setVisible(true);
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Puts the total computed for the line codigobalance of that currency into row fila, when
     * the row still holds that line, and sums the totals again.
     */
    public static void pasarParaCargarEnTabla(int codigobalance, int fila, String total, int moneda) {
        if (fila < modelo.getRowCount() && modelo.getValueAt(fila, 0).toString().equals(codigobalance + "")
                && modelo.getValueAt(fila, 1).toString().equals(cuenta(moneda))) {
            modelo.setValueAt(total, fila, 2);
        }
        sumar();
    }

    private static void sumar() {
        double guaranies = 0;
        double dolares = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            String texto = modelo.getValueAt(i, 2).toString().trim();
            double total = texto.isEmpty() ? 0 : ut.cambNumero(texto);
            if (moneda(modelo.getValueAt(i, 1).toString()) == 1) {
                guaranies += total;
            } else if (moneda(modelo.getValueAt(i, 1).toString()) == 2) {
                dolares += total;
            }
        }
        lbGuaranies.setText(ut.cambDecimal(guaranies));
        lbDolares.setText(ut.cambDecimal(dolares));
    }

    private static String cuenta(int moneda) {
        return moneda == 1 ? "GUARANIES" : moneda == 2 ? "DOLARES" : "NEUTRO";
    }

    private static int moneda(String cuenta) {
        return cuenta.equals("GUARANIES") ? 1 : cuenta.equals("DOLARES") ? 2 : 3;
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usuario = usuari;
        usua = usu;
    }

    private int usuario = 0;
    private UsuarioVO usua;
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private static javax.swing.JLabel lbDolares;
    private static javax.swing.JLabel lbGuaranies;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
