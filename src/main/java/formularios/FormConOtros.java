/*
 * Shows a modal dialog that lists rows of otros_ingresos joined to their tip_ingreso description,
 * filtered by a date range, a currency and an optional income type and detail text, with the sum
 * of amounts below the table. The constructor builds the widgets, installs the shared table model,
 * fills the combo boxes and sets both dates to today. busCuota runs each search: it rebuilds the
 * table rows, listacuot and total together, and the print button passes those to
 * reportliscobranzas. A double-click on a row opens FormPagoFacturas for that row's code, handing
 * over the user code that Login stored in the static usuario field.
 */
package formularios;

import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportliscobranzas;
import Util.utGen;

import View.FormPagoFacturas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

/**
 * Takes the logged-in user code through InterfaceSeguridad.Login and keeps it in the static
 * usuario, so every instance shares the last code received.
 */
public class FormConOtros extends JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormConOtros
     */
    public FormConOtros(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first: tabPopular, the combo loaders and the date setters all
        // touch widgets it creates. Field initializers such as modelo and ut have already run by
        // this point, because Java runs them right after super.
        initComponents();
        // Replaces the placeholder model with modelo, the one busCuota fills; a search before this
        // step would add rows to a model the table does not display.
        tabPopular();
        // Passing 0 takes the branch that lists every zone without choosing one; the cobrador and
        // vendedor loaders below behave the same way.
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        carTipogasto();
        // Both ends of the range start at today, so the first search covers a single day unless
        // the user edits the dates.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
    }

    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        rbAnulado = new javax.swing.JRadioButton();
        chkGastoscobranza = new javax.swing.JCheckBox();
        cmbVendedor = new javax.swing.JComboBox<>();
        chkVendedor = new javax.swing.JCheckBox();
        chkCobrador = new javax.swing.JCheckBox();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();
        cmbCobrador = new javax.swing.JComboBox<>();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        try {
            // The mask allows only digits in the form two, two, four (for example 05/03/2024),
            // which is the text busCuota sends to to_timestamp with the pattern 'dd/mm/yyyy'.
            MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
        } catch (Exception e) {
        }
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        cmbTipoIngreso = new javax.swing.JComboBox<>();
        txtMotivo = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();

        bgTipo.add(rbAnulado);
        rbAnulado.setText("ANULADO");

        chkGastoscobranza.setText("SIN GASTOS COBRANZA");

        chkVendedor.setText("VENDEDOR");

        chkCobrador.setText("COBRADOR");

        chkZona.setText("ZONA");

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRANZAS - XYZ COPYRIGHT");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model only; tabPopular replaces it in the constructor with the five-column
        // modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 820, 340));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, 20));

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 123, 20));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 119, 20));

        jLabel3.setText("MONEDA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 0, -1, -1));

        btnBuscar.setText("F2  Procesar");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, 130, 20));

        jButton1.setText("F4 IMPRIMIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 60, 120, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // busCuota splits the selected text on " - " and uses the part before it as oi_moneda: "1
        // - GUARANI" gives 1. For "2 -  DOLAR" the split gives "2" and " DOLAR", and only "2" is
        // used.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 20, 120, -1));
        cmbMoneda.setVisible(true);

        jLabel4.setText("DESCRIPCION:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(53, 60, 90, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("TIPO INGRESO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 0, -1, -1));

        cmbTipoIngreso.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbTipoIngreso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoIngresoActionPerformed(evt);
            }
        });
        cmbTipoIngreso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoIngresoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipoIngreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 20, 250, -1));

        // Two listeners feed the search. Each key release reruns busCuota, so the table filters
        // while the user types. Enter also clicks btnBuscar on key press, which runs the same
        // search once more.
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }
        });
        jPanel1.add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(149, 60, 360, -1));

        jLabel5.setText("HASTA");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 0, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 2, 840, 440));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("TOTAL");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 0, -1, -1));

        lbTotal.setBackground(new java.awt.Color(134, 176, 203));
        lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The background colour set above only paints because the label is opaque.
        lbTotal.setOpaque(true);
        jPanel2.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 0, 200, 30));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 450, 820, 40));

        setSize(new java.awt.Dimension(867, 530));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus on to the end date, so the user can walk through the fields from the
     * keyboard.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves focus to the Procesar button; pressing Enter again there runs the search.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Enter on the focused button calls doClick, which fires btnBuscarActionPerformed and so
     * busCuota, the same path as a mouse click.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBuscar.doClick();
        }

    }

    /**
     * Only busCuota adds rows, so a non-empty table means a search has already assigned listacuot.
     * The report gets the raw date texts, the same row arrays the table shows, the total formatted
     * by ut.cambDecimal, and the full currency text.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo.getRowCount() > 0) {
            reportliscobranzas r = new reportliscobranzas();
            r.runReportmoTROS(txtFechainicial.getText(), txtFechafinal.getText(), listacuot, ut.cambDecimal(total), cmbMoneda.getSelectedItem().toString());
        }
    }

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);

    }

    private void cmbTipoIngresoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void carTipogasto() {
        cmbTipoIngreso.removeAllItems();
        cmbTipoIngreso.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_ingreso where ti_borrado = 0 order by ti_codigo";
            // Try-with-resources closes the statement and result set even when reading fails; any
            // error lands in the catch below and is shown to the user.
            try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            int index = 0;
            int i = 0;
            while (rs.next()) {
                // The description is trimmed, then the whole text again: code 3 with description
                // "VENTA  " becomes "3 - VENTA".
                cmbTipoIngreso.addItem(ut.trim(rs.getString("ti_codigo") + " - " + ut.trim(rs.getString("ti_descripcion"))));
            }
            }
            cmbTipoIngreso.setSelectedIndex(0);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar tipos de ingreso!!!" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void cmbTipoIngresoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {

        }
    }

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {
        // Runs on every key release, including Enter and arrow keys, so each keystroke in the
        // field costs a full query.
        busCuota();
    }

    /**
     * Reads column 4, the CODIGO column that holds oi_codigo, from the selected row. It opens
     * FormPagoFacturas modally and calls Login before pasarDatos, so the form has the user code
     * before it receives the row's code.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 4).toString();
            final FormPagoFacturas g = new FormPagoFacturas(null, true);
            g.Login(usuario, true, null);
            g.pasarDatos(codigo);
            g.show();
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with no owner frame; closing the dialog ends the JVM.
                FormConOtros dialog = new FormConOtros(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private javax.swing.ButtonGroup bgTipo;
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkGastoscobranza;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipoIngreso;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JRadioButton rbAnulado;
    private javax.swing.JTable tabla;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration

    private TableModel modelo = new TableModel();
    /**
     * Fetched through DAOInteres once each time a dialog instance is created.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Sum of oi_monto over the rows of the last search; busCuota resets it to 0 first, and the
     * print button formats it for the report.
     */
    private double total;
    /**
     * Rows of the last search, the same String arrays added to modelo, in the column order FECHA,
     * DETALLE, TIPO INGRESO, MONTO, CODIGO.
     */
    private List<String[]> listacuot;
    private utGen ut = new utGen();

    /**
     * Defines the five columns and gives widths to the first four. CODIGO keeps the default width
     * and carries oi_codigo for tablaMouseClicked. Passing null data leaves the table with no
     * rows.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        final String[] col = {"FECHA", "DETALLE", "TIPO INGRESO", "MONTO", "CODIGO"};
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(220);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);

    }

    private void botonGen(java.awt.event.KeyEvent e) {
    }

    /**
     * Runs one search. It empties the table and listacuot and resets total, builds the query from
     * the current filters, then adds each row to the table, to listacuot and to total, so the
     * three always describe the same result set.
     */
    private void busCuota() {
        total = 0;
        // Removes rows from last to first, so each removal leaves the indexes still to visit
        // unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        listacuot = new ArrayList<String[]>();
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");
        try {
            Connection con = Conexion.conectar();
            // The two date placeholders are always parameters 1 and 2. The currency code from the
            // combo is written into the text, and only rows with oi_borrado = 0 are returned.
            String sql = "SELECT ti_descripcion, oi_codigo, oi_factura, oi_detalle, oi_fecha AS fecha, oi_monto, oi_tipo,  oi_borrado, oi_moneda, oi_usuario, oi_operacion, oi_caja FROM otros_ingresos, tip_ingreso WHERE oi_tipo = ti_codigo AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy') AND oi_borrado = 0 and oi_moneda = " + temp[0];
            if (cmbTipoIngreso.getSelectedIndex() > 0) {
                String[] v = cmbTipoIngreso.getSelectedItem().toString().split(" - ");
                sql = sql.concat(" and oi_tipo = " + v[0]);
            }
            String motivo = txtMotivo.getText();
            // The detail placeholder is appended last, so it is parameter 3 and is bound only
            // under the same condition below. Text of spaces only still counts, trims to nothing
            // and binds "%%", which keeps every row with a non-null detail.
            if (motivo.length() > 0) {
                sql = sql + " and oi_detalle ilike ?";
            }
            System.out.println(sql);
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, txtFechainicial.getText());
                ps.setString(2, txtFechafinal.getText());
                if (motivo.length() > 0) {
                    // Wrapping in % makes ilike match the text anywhere in oi_detalle: "luz"
                    // becomes "%LUZ%". ilike ignores case, so the upper-casing does not narrow the
                    // match.
                    ps.setString(3, "%" + motivo.trim().toUpperCase() + "%");
                }
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        double totalop= rs.getDouble("oi_monto");
                        // Values go in column order. The amount is shown through ut.cambDecimal
                        // and the code as text, while total adds the raw double: rows of 1500 and
                        // 2500 give total 4000.
                        String[] dat = new String[]{formato.format(rs.getDate("fecha")), rs.getString("oi_detalle"), rs.getString("ti_descripcion"), ut.cambDecimal(totalop), rs.getInt("oi_codigo") + ""};
                        modelo.addRow(dat);
                        listacuot.add(dat);
                        total += totalop;
                    }
                }
            }
            // Set only after every row has been read, so the label shows the sum of the rows just
            // listed.
            lbTotal.setText(ut.cambDecimal(total));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * For cod > 0, the zone whose code equals cod becomes selected; if none matches, index stays 0
     * and the first zone is chosen. Otherwise no selection is set here.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);

        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
            }

        }
    }

    /**
     * Lists employees from DAOEmpleado.listaEmpl as "code - surname, name" with both names
     * trimmed. The code is copied into the new EmpleadoVO only when cod > 0, and that code picks
     * the preselected item, which falls back to the first item when nothing matches.
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);

        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }

        }
    }

    /**
     * Same shape as addItemVendedor, but the list comes from DAOEmpleado.ListCobrador and fills
     * cmbCobrador.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);

        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }

        }
    }

    /**
     * Returns a VentacredVO holding only the balance of a non-deleted ventacre row. numero 4 or 5
     * looks up credito in venc_nro; any other value looks it up in venc_numventa. If several rows
     * match, the last one read sets the balance. With no match, the object comes back without a
     * balance set, and on error it returns null after a message.
     */
    public static VentacredVO BuscaCon(int credito, int numero) {
        try {
            DB1.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "";
            if (numero == 4 || numero == 5) {
                listar = "select venc_saldo from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
            } else {
                listar = "select venc_saldo from ventacre where venc_numventa=" + credito + " and venc_borrado = 0";
            }
            DB1.executeSQLQuery(listar);

            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            // Runs on every exit, including after the return statements above, so the DB1
            // connection is released in each case.
            DB1.desconecta();
        }
    }
    /**
     * Static, so the value set by Login on one instance is seen by every FormConOtros;
     * tablaMouseClicked forwards it to FormPagoFacturas.
     */
    public static int usuario;
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }
}
