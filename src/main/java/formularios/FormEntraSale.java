/*
 * Records money movements and shows their history with totals. Saving goes through graba and
 * reading goes through lista. These are two protected hooks that a subclass such as FormEntraSale1
 * overrides to point the same screen at another table. Each successful save and each currency
 * change calls listar, which rebuilds the whole table and recomputes the totals. Login must run
 * before saving, or the origin column gets user 0.
 */
package formularios;

import Controler.DAOEntrasale;

import Model.EntrasaleVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * History of the money spent and received (table entrasale): registers an entry or an exit of money with its description and
 * lists the history with the totals of each currency (those of the currency chosen).
 */
public class FormEntraSale extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Single table model for the dialog. listar empties and refills it, so rows never pile up
     * between reloads.
     */
    private TableModel modelo = new TableModel();
    /**
     * Helper that parses typed amounts and formats them back. It also supplies the date, time and
     * computer name stored with each movement.
     */
    private utGen ut = new utGen();
    /**
     * User number given by Login. It stays 0 until then, and a save before Login stores the origin
     * USUARIO 0.
     */
    private int usuario;

    public FormEntraSale(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "Historial de Gastos");
    }

    /** With the title of the history that a subclass keeps through graba and lista. */
    protected FormEntraSale(java.awt.Frame parent, boolean modal, String titulo) {
        super(parent, modal);
        // initComponents must come first: the lines below use the label, the table and the combos
        // it creates.
        initComponents();
        // The title given here replaces the default one set inside initComponents, and the header
        // label shows it in capitals.
        setTitle(titulo);
        jLabel1.setText(titulo.toUpperCase());
        tabla.setModel(modelo);
        // The seven headers match the order of the values that listar puts in each row.
        modelo.setColumnIdentifiers(new String[]{"FECHA", "HORA", "DESCRIPCION", "MONEDA", "ENTRADA", "SALIDA", "ORIGEN"});
        // lista is dispatched virtually, so a subclass's override already supplies the rows during
        // construction.
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox();
        jLabel5 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel6 = new javax.swing.JLabel();
        txtEntrada = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtSalida = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtSaldo = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Historial de Gastos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("HISTORIAL DE GASTOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        jLabel2.setText("DESCRIPCION:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 90, 25));

        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 330, 25));

        jLabel3.setText("MONEDA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 45, 60, 25));

        // The item's position plus one is the currency code that is saved and compared: GUARANIES
        // is 1 and DOLARES is 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 45, 130, 25));

        jLabel4.setText("TIPO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 90, 25));

        // On save, index 0 (ENTRADA) puts the amount in debito and index 1 (SALIDA) puts it in
        // credito.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "ENTRADA", "SALIDA" }));
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 130, 25));

        jLabel5.setText("MONTO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 80, 60, 25));

        // The 0,00 default fails the amount check, so an amount has to be typed before a save goes
        // through.
        txtMonto.setText("0,00");
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 80, 130, 25));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 80, 130, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 760, 260));

        jLabel6.setText("ENTRADAS:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 385, 70, 25));

        txtEntrada.setText("0,00");
        txtEntrada.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The three total boxes are read-only; only listar writes them.
        txtEntrada.setEditable(false);
        getContentPane().add(txtEntrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 385, 130, 25));

        jLabel7.setText("SALIDAS:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 385, 60, 25));

        txtSalida.setText("0,00");
        txtSalida.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtSalida.setEditable(false);
        getContentPane().add(txtSalida, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 385, 130, 25));

        jLabel8.setText("SALDO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 385, 50, 25));

        txtSaldo.setText("0,00");
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtSaldo.setEditable(false);
        getContentPane().add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 385, 130, 25));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 385, 130, 25));

        setSize(new java.awt.Dimension(796, 460));
        setLocationRelativeTo(null);
    }

    /**
     * Validates the form, builds the record and hands it to graba. On success it clears the inputs
     * and reloads the list; on failure it keeps them and reports the error.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        double monto = ut.cambNumero(txtMonto.getText());
        // A blank or whitespace-only description, or an amount of zero or less, stops the save
        // with a message.
        if (txtDescripcion.getText().trim().isEmpty() || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar descripcion y monto");
            return;
        }
        EntrasaleVO es = new EntrasaleVO();
        es.setEs_origen("USUARIO " + usuario);
        es.setEs_descripcion(txtDescripcion.getText().trim().toUpperCase());
        // Combo index plus one gives the stored currency: index 0 becomes 1 (guaranies) and index
        // 1 becomes 2 (dollars).
        es.setEs_moneda(cmbMoneda.getSelectedIndex() + 1);
        // Exactly one of debito and credito carries the amount. For example, SALIDA with 50000
        // stores debito 0 and credito 50000.
        es.setEs_debito(cmbTipo.getSelectedIndex() == 0 ? monto : 0);
        es.setEs_credito(cmbTipo.getSelectedIndex() == 1 ? monto : 0);
        // Computer name, date and time are taken from utGen at the moment of saving, not from the
        // user.
        es.setEs_pc(ut.nombrePC());
        es.setEs_fecha(ut.fechaActual());
        es.setEs_hora(ut.getHora());
        if (graba(es)) {
            txtDescripcion.setText("");
            txtMonto.setText("0,00");
            listar();
        } else {
            JOptionPane.showMessageDialog(this, "Error al grabar el movimiento");
        }
    }

    /**
     * Switching currency only changes which rows the totals add up, so the list is rebuilt. The
     * check keeps listar from running without a model.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo != null) {
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Rebuilds the table from lista. Every row is shown whatever its currency, but only rows in
     * the selected currency count toward ENTRADAS, SALIDAS and SALDO.
     */
    private void listar() {
        modelo.setRowCount(0);
        double entrada = 0, salida = 0;
        List<EntrasaleVO> lista = lista();
        // A null list from the data layer is treated as empty, which leaves the table blank and
        // all three totals at zero.
        for (int i = 0; lista != null && i < lista.size(); i++) {
            EntrasaleVO es = lista.get(i);
            // Any currency code other than 2 is shown as GUARANIES.
            modelo.addRow(new String[]{es.getEs_fecha(), es.getEs_hora(), es.getEs_descripcion(), es.getEs_moneda() == 2 ? "DOLARES" : "GUARANIES",
                ut.cambDecimal(es.getEs_debito()), ut.cambDecimal(es.getEs_credito()), es.getEs_origen()});
            // Example with GUARANIES selected: a guaranies row with entrada 100000 and a dollars
            // row with salida 20 give ENTRADAS 100000, SALIDAS 0 and SALDO 100000.
            if (es.getEs_moneda() == cmbMoneda.getSelectedIndex() + 1) {
                entrada += es.getEs_debito();
                salida += es.getEs_credito();
            }
        }
        txtEntrada.setText(ut.cambDecimal(entrada));
        txtSalida.setText(ut.cambDecimal(salida));
        // SALDO is entries minus exits, so it is negative when more has gone out than come in.
        txtSaldo.setText(ut.cambDecimal(entrada - salida));
    }

    /**
     * Save hook that returns whether the insert succeeded. FormEntraSale1 overrides it to send the
     * record to its own table.
     */
    protected boolean graba(EntrasaleVO es) {
        return DAOEntrasale.insert(es);
    }

    /**
     * Read hook: this class calls DAOEntrasale.listar with false, and FormEntraSale1 calls it with
     * true.
     */
    protected List<EntrasaleVO> lista() {
        return DAOEntrasale.listar(false);
    }

    /**
     * Called through InterfaceSeguridad. Only the user number is kept; the login flag and the user
     * record are not used here.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtEntrada;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtSaldo;
    private javax.swing.JTextField txtSalida;
    // End of variables declaration
}
