/*
 * Manages the expense list of one plate account. Given an account number, the constructor loads it
 * through pasarChapa, which stores the account, currency and chassis in static fields and refills
 * the table. Saving needs an account, a detail and a positive amount. It writes the expense
 * through DAOGastos_chapa and, if the box is ticked, a cash-box exit through DAOIngresoEgreso,
 * then reloads. The table model and account data are static and shared by every dialog of this
 * class, so the latest pasarChapa call decides which account listing and saving use.
 */
package formularios;

import Controler.DAOGastos_chapa;
import Controler.DAOIngresoEgreso;
import Controler.DAOTipoIngreso;

import Model.GastoVO;
import Model.TipoIngresoVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Expenses of a plate account (a credit of the plate cash box): lists them and adds one, which goes
 * into the credit's total of expenses and, when SALE DE CAJA CHAPA is ticked, out of the plate cash box.
 * The account, its totals and pasarChapa are static: the screens that open it set them on the class.
 */
public class FormGastoChapa extends javax.swing.JDialog {

    /**
     * One model shared by every instance. Each constructor clears it, and listar empties and
     * refills it for the current account.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();
    /**
     * Account number used by both listing and saving; a value of 0 or less blocks saving.
     */
    private static int credito;
    /**
     * Currency of the account as given to pasarChapa, counted from 0 for guaranies.
     */
    private static int moneda;
    /**
     * Chassis text added to the cash-box description. It is never null, because pasarChapa turns
     * null into an empty string.
     */
    private static String chasis = "";
    /**
     * Unlike the account data, this is an instance field: the user stored with an expense and its
     * cash movement is the one of the dialog that saves.
     */
    private int usuario;

    /** credito is the plate account to show; 0 while pasarChapa has not given it. */
    public FormGastoChapa(java.awt.Frame parent, boolean modal, int credito, int usuario) {
        this(parent, modal, credito, usuario, false);
    }

    /** With escribania, the expense is paid to the notary office chosen in the ESCRIBANIA list. */
    protected FormGastoChapa(java.awt.Frame parent, boolean modal, int credito, int usuario, boolean escribania) {
        super(parent, modal);
        this.usuario = usuario;
        initComponents();
        // Only the notary variant fills the list. In the plain variant it stays empty, so saving
        // sees no selection and records notary 0.
        if (escribania) {
            setTitle("Gastos Chapa Escribania");
            jLabel1.setText("GASTOS DE LA CUENTA CHAPA - ESCRIBANIA");
            List<TipoIngresoVO> escribanias = DAOTipoIngreso.listarEscribania();
            for (int i = 0; escribanias != null && i < escribanias.size(); i++) {
                // Items take the form "code - description", which the save handler splits back
                // apart.
                cmbEscribania.addItem(escribanias.get(i).getCodigo() + " - " + escribanias.get(i).getDescripcion());
            }
        }
        jLabel5.setVisible(escribania);
        cmbEscribania.setVisible(escribania);
        // The cash-box exit is on by default; the user must untick it for an expense that does not
        // leave the plate cash box.
        chkCaja.setSelected(true);
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"NRO.", "FECHA", "DETALLE", "MONTO"});
        // Clears rows left in the shared model by another dialog. With credito 0, the table stays
        // empty until a caller runs pasarChapa.
        modelo.setRowCount(0);
        if (credito > 0) {
            pasarChapa(credito, 0, "");
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        lbMoneda = new javax.swing.JLabel();
        chkCaja = new javax.swing.JCheckBox();
        btnGrabar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        cmbEscribania = new javax.swing.JComboBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gastos Chapa");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("GASTOS DE LA CUENTA CHAPA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 700, 25));

        jLabel2.setText("DETALLE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 90, 25));

        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 75, 610, 25));

        jLabel3.setText("MONTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 90, 25));

        txtMonto.setText("0,00");
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 110, 150, 25));

        // Stays empty until pasarChapa writes the currency name.
        lbMoneda.setText("");
        getContentPane().add(lbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 110, 120, 25));

        chkCaja.setText("SALE DE CAJA CHAPA");
        getContentPane().add(chkCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 110, 170, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 110, 130, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 145, 700, 200));

        jLabel4.setText("TOTAL GASTOS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 355, 100, 25));

        txtTotal.setText("0,00");
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setEditable(false);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 355, 150, 25));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 355, 130, 30));

        jLabel5.setText("ESCRIBANIA:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 355, 80, 25));

        getContentPane().add(cmbEscribania, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 355, 200, 25));

        setSize(new java.awt.Dimension(736, 435));
        setLocationRelativeTo(null);
    }

    /**
     * Saves one expense for the current account and, when SALE DE CAJA CHAPA is ticked, the
     * matching cash-box exit. It then clears the inputs and reloads the list.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        double monto = ut.cambNumero(txtMonto.getText());
        // Blocks saving when no account has been passed, when the detail is blank, or when the
        // amount is zero or less.
        if (credito <= 0 || txtDetalle.getText().trim().isEmpty() || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar detalle y monto del gasto");
            return;
        }
        String detalle = txtDetalle.getText().trim().toUpperCase();
        int escribania = 0;
        // With a notary selected, its code goes in the escribania argument and its name prefixes
        // the detail. For example, item 7 - CENTRO with detail FIRMA gives code 7 and detail
        // CENTRO: FIRMA. The split limit of 2 keeps any further " - " inside the name.
        if (cmbEscribania.getSelectedIndex() >= 0) {
            escribania = Integer.parseInt(cmbEscribania.getSelectedItem().toString().split(" - ")[0]);
            detalle = cmbEscribania.getSelectedItem().toString().split(" - ", 2)[1] + ": " + detalle;
        }
        // The cash movement is written only after alta succeeds. If alta returns false, nothing
        // more is recorded, no message shows and the inputs keep their text.
        if (DAOGastos_chapa.alta(credito, chasis, detalle, monto, moneda, escribania, usuario, ut.fechaActual())) {
            if (chkCaja.isSelected()) {
                // The stored currency counts from 0, so it is passed as moneda + 1. The
                // description joins the chassis and the final detail, for example GASTO CHAPA
                // ABC123 - CENTRO: FIRMA.
                DAOIngresoEgreso.insertarChapa("CAJA CHAPA", credito, "GASTO CHAPA " + chasis + " - " + detalle, moneda + 1, 0, monto, usuario, 1);
            }
            txtDetalle.setText("");
            txtMonto.setText("0,00");
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The plate account (credit) whose expenses are shown and added to, its currency (0
     * guaranies, 1 dollars ...) and chassis.
     */
    public static void pasarChapa(int cod, int mon, String chas) {
        // lbMoneda and txtTotal are created in initComponents, so a dialog must exist before this
        // runs.
        credito = cod;
        moneda = mon;
        chasis = chas == null ? "" : chas.trim();
        // Only the label is kept in range: a code outside 0 to 4 shows GUARANIES, while moneda
        // keeps the code as given. For example, 1 shows DOLARES.
        lbMoneda.setText(new String[]{"GUARANIES", "DOLARES", "REALES", "PESOS", "EUROS"}[mon < 0 || mon > 4 ? 0 : mon]);
        listar();
    }

    /**
     * Reloads the rows of the current account and sums all their amounts into TOTAL GASTOS. A null
     * list counts as empty and leaves the total at zero.
     */
    private static void listar() {
        modelo.setRowCount(0);
        double total = 0;
        List<GastoVO> lista = DAOGastos_chapa.listar(credito);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            GastoVO g = lista.get(i);
            // Values follow the headers set in the constructor: code, date, reason and formatted
            // amount.
            modelo.addRow(new String[]{String.valueOf(g.getCodigo()), g.getFecha(), g.getMotivo(), ut.cambDecimal(g.getMonto())});
            total += g.getMonto();
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCaja;
    private javax.swing.JComboBox cmbEscribania;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel lbMoneda;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtTotal;
    // End of variables declaration
}
