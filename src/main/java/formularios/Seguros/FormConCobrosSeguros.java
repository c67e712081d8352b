/*
 * Lists paid instalments and down payments of insurance sales for a date range in a modal Swing
 * dialog, and lets permitted users settle the ticked ones in one batch. Procesar, Enter on that
 * button, or any key released in the client box runs busCuota and then busCuotaCount. busCuota
 * rebuilds modeloCuota from a joined query and finally calls totalPagar, and busCuotaCount counts
 * distinct credits. totalPagar sums the ticked PENDIENTE paid rows into the three amount fields
 * and the counter label, and LIQUIDAR reads those same fields back through cargSeguroLiq to write
 * the settlement header before it walks the rows. Keys R and Q on the table write a row's receipt
 * number or insurance cost straight to the database.
 */
package formularios.Seguros;

import Controler.DAOEmpleado;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOLiq_seguro;
import Controler.DAOLiq_seguro_det;
import Controler.DAOOtros_ingresos;
import Controler.DAOPanControl;
import Controler.DAOVentacuota;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.Liq_seguroVO;
import Model.Liq_seguro_detVO;
import Model.Otros_ingresosVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.reportliscobranzas;
import Util.utGen;

import View.FIngresoMontoCostoSeguro;
import View.FIngresoNroReciboSeguro;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormConCobrosSeguros extends JDialog implements InterfaceSeguridad {
    /**
     * Builds the widgets, installs the 18-column model, hides the helper columns, and fills the
     * zone, collector and seller combos with code 0, so nothing is preselected. Only the four user
     * codes tested below see LIQUIDAR and LISTA LIQUIDACIONES. Every other user can search and
     * print but cannot settle.
     */
    public FormConCobrosSeguros(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);

        // The code comes from the connection's current user, not from the usuario field, because
        // Login can only be called after the constructor has returned.
        int us = Conexion.getUsua().getCodigo();
        System.err.println("us : " + us);
        if (us == 1989 || us == 2 || us == 23 || us == 1) {
            jButton3.setVisible(true);
            jButton4.setVisible(true);
        } else {
            jButton3.setVisible(false);
            jButton4.setVisible(false);
        }

        // Both fields start at today's date, so the first search covers one day. Both ends are
        // inclusive, because the queries parse each side to midnight.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
    }

    /**
     * Backs the result table. busCuota fills all 18 columns by index, and totalPagar, printing,
     * LIQUIDAR and the key handler read them back by the same indexes, so the column order must
     * stay in step across all of them. Index 11 is the tick, 10 the PENDIENTE/LIQUIDADO text, 12
     * the paid flag, 13 the instalment total, 9 the insurance cost, 14 the instalment id, 15 the
     * receipt row number, 16 the debt-start value and 17 the insurance receipt.
     */
    private DefaultTableModel modeloCuota = new DefaultTableModel(
            new Object[][]{},
            new String[]{
                    "FECHA CARGA", "FECHA RECIBO", "CLIENTE", "NUM. CUOTA",
                    "DM", "MONTO", "NRO PAGO", "TIPO CUENTA", "RESPONSABLE", "COSTO UNITARIO",
                    "ESTADO", "SELECCIONAR", "PAGADO", "MONTO CUOTA ", "Cod Cuota", "Recibo nro", "Ini deuda", "Rec Seguro"
            }) {
        // Every column is String except index 11, which is Boolean so JTable renders and edits it
        // as a checkbox. totalPagar and LIQUIDAR cast that cell straight to boolean.
        Class[] types = new Class[]{
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
        };

        public Class getColumnClass(int columnIndex) {
            return this.types[columnIndex];
        }

        // Keeping the other cells read-only means the only thing a user can change in the grid is
        // the tick. Cost and receipt changes go through the Q and R key dialogs instead.
        public boolean isCellEditable(int row, int column) {
            // only the selection column can be edited
            if (column == 11) {
                return true;
            }
            return false;
        }
    };
    ;
    /**
     * Header of the settlement being saved. cargSeguroLiq rebuilds it on each LIQUIDAR, which then
     * gives it its number and its expense and income codes.
     */
    private Liq_seguroVO lqseguro;
    /**
     * Detail record for the row being settled. A new one is created for each qualifying row in the
     * LIQUIDAR loop.
     */
    private Liq_seguro_detVO lqsegurodet;

    /**
     * User code handed over by Login. It stays 0 until Login is called, and it is stored as the
     * creator on the settlement header, the expense and the other-income row.
     */
    private int usuario = 0;

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        bgTipo = new ButtonGroup();
        rbAnulado = new JRadioButton();
        chkGastoscobranza = new JCheckBox();
        cmbVendedor = new JComboBox<>();
        chkVendedor = new JCheckBox();
        chkCobrador = new JCheckBox();
        chkZona = new JCheckBox();
        cmbZona = new JComboBox<>();
        cmbCobrador = new JComboBox<>();
        jSeparator1 = new JSeparator();
        rbENTREGAS = new JRadioButton();
        buttonGroup1 = new ButtonGroup();
        rbCUOTA = new JRadioButton();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jLabel2 = new JLabel();
        // MaskFormatter's constructor declares ParseException, so the date fields are created
        // inside this try. The block also creates most remaining widgets and sets up the table,
        // and the code after it assumes the block finished.
        try {
            // The mask accepts only digits in a dd/mm/yyyy shape, which is the pattern both
            // queries hand to to_timestamp.
            MaskFormatter mascara = new MaskFormatter ( "##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
        txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
        btnBuscar = new JButton();
        jButton1 = new JButton();
        cmbMoneda = new JComboBox<>();
        comboTipos = new JComboBox<>();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        comboTipos1 = new JComboBox<>();
        jLabel8 = new JLabel();
        rbMarDesTodo = new JRadioButton();
        jLabel39 = new JLabel();
        txtCli = new JTextFieldHint(new JTextField(),"vacio","Filtrar por nombre y apellido!");
        comboOrdenar = new JComboBox<>();
        jLabel11 = new JLabel();
        checkTrue = new JCheckBox();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        lbTotal = new JLabel();
        jLabel5 = new JLabel();
        txtCantidad = new JLabel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        txtMontopHvn = new JTextField();
        jLabel3 = new JLabel();
        txtMontogasto = new JTextField();
        txtMontoliq = new JTextField();
        jLabel4 = new JLabel();
        jLabel9 = new JLabel();
        lbcontador = new JLabel();
        jButton4 = new JButton();
        jLabel10 = new JLabel();

        bgTipo.add(rbAnulado);
        rbAnulado.setText("ANULADO");

        chkGastoscobranza.setText("SIN GASTOS COBRANZA");

        chkVendedor.setText("VENDEDOR");

        chkCobrador.setText("COBRADOR");

        chkZona.setText("ZONA");

        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        bgTipo.add(rbENTREGAS);
        rbENTREGAS.setText("ENTREGAS");

        // The three type radio buttons share bgTipo, so only one can be selected. CUOTAS starts
        // selected, which makes both queries keep only detail rows whose instalment number is not
        // 0.
        bgTipo.add(rbCUOTA);
        rbCUOTA.setSelected(true);
        rbCUOTA.setText("CUOTAS");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRANZAS - HVN  COPYRIGHT");
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // Designer placeholder model. tabPopular replaces it with modeloCuota right after
        // initComponents returns.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        table.getTableHeader().setReorderingAllowed(false);
        // JTable reports the start and stop of cell editing as a tableCellEditor property change.
        // Ticking a box therefore ends with a call to totalPagar after the new Boolean has been
        // stored, which keeps the totals in step with the ticks.
        table.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tablePropertyChange(evt);
            }
        });
        // R and Q act on the selected row; see tableKeyPressed.
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tableKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 120, 1110, 310));

        jLabel2.setText("DESDE, HASTA: FECHA DE CARGA O PAGO");
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 0, 230, 20));
        }catch (Exception e){
        }


        txtFechainicial.setHorizontalAlignment(JTextField.CENTER);
        // Enter moves focus from the start date to the end date, then to Procesar, so the range
        // can be entered without the mouse.
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(10, 30, 110, 20));

        txtFechafinal.setHorizontalAlignment(JTextField.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(130, 30, 110, 20));

        // Runs both queries. LIQUIDAR also clicks this button in code to refresh the grid after
        // saving.
        btnBuscar.setText("F2  Procesar");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(860, 10, 130, 40));

        jButton1.setText("F4 IMPRIMIR");
        // Passes the current grid and the summary fields to the report; does nothing when there
        // are no rows.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new AbsoluteConstraints(1000, 10, 120, 40));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10));
        // busCuota and busCuotaCount split the selected text on " - " and put the first part into
        // the query as venc_moneda. Each item must therefore start with its numeric code followed
        // by " - ". The second item has an extra space, but it still splits at the first " - "
        // into "2" and " DOLARES".
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(260, 30, 130, 20));
        cmbMoneda.setVisible(true);

        // Index 0 adds no filter, 1 adds venc_tiposeguro = 0 and 2 adds venc_tiposeguro = 1,
        // matching the TREBOL and TOTAL labels the query derives. A change takes effect on the
        // next search.
        comboTipos.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "TREBOL", "TOTAL"}));
        comboTipos.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        comboTipos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboTiposActionPerformed(evt);
            }
        });
        jPanel1.add(comboTipos, new AbsoluteConstraints(400, 30, 120, 20));

        jLabel6.setText("MONEDA:");
        jPanel1.add(jLabel6, new AbsoluteConstraints(273, 0, 90, 20));

        jLabel7.setText("TIPO:");
        jPanel1.add(jLabel7, new AbsoluteConstraints(410, 0, 120, 20));

        // Starts on PENDIENTE, so a first search shows only unsettled instalments. Index 1 maps to
        // vcta_seguroliquidado = 0 and index 2 to 1.
        comboTipos1.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "PENDIENTE", "LIQUIDADO"}));
        comboTipos1.setSelectedIndex(1);
        comboTipos1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        comboTipos1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboTipos1ActionPerformed(evt);
            }
        });
        jPanel1.add(comboTipos1, new AbsoluteConstraints(530, 30, 110, 20));

        jLabel8.setText("ORDERNAR :");
        jPanel1.add(jLabel8, new AbsoluteConstraints(650, 0, 110, 20));

        // Works as a single toggle: selected ticks every row, cleared unticks every row.
        rbMarDesTodo.setFont(new Font("Tahoma", 1, 10));
        rbMarDesTodo.setText("MARCAR TODO / DESMARCAR TODO");
        rbMarDesTodo.setHorizontalAlignment(SwingConstants.RIGHT);
        rbMarDesTodo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbMarDesTodoActionPerformed(evt);
            }
        });
        jPanel1.add(rbMarDesTodo, new AbsoluteConstraints(890, 90, 230, 30));

        jLabel39.setFont(new Font("Tahoma", 1, 11));
        jLabel39.setText("BUSCA CLIENTE : ");
        jPanel1.add(jLabel39, new AbsoluteConstraints(10, 60, 110, 20));

        // Each released key runs both queries again, so the filter is live and costs two database
        // round trips per keystroke.
        txtCli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCliKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtCliKeyReleased(evt);
            }
        });
        jPanel1.add(txtCli, new AbsoluteConstraints(10, 80, 510, 30));

        // Index 0 orders busCuota's rows by dr_nro, any other index by cli_nombre. The count query
        // ignores it.
        comboOrdenar.setModel(new DefaultComboBoxModel<>(new String[]{"POR CODIGO", "POR NOMBRE"}));
        jPanel1.add(comboOrdenar, new AbsoluteConstraints(650, 30, 100, 20));

        jLabel11.setText("ESTADO :");
        jPanel1.add(jLabel11, new AbsoluteConstraints(520, 0, 110, 20));

        // When ticked, both queries keep only instalments whose vcta_checkseguro is true, which is
        // the flag the R key sets together with a receipt number.
        checkTrue.setText("MARCAR CON RECIBO CARGADOS");
        jPanel1.add(checkTrue, new AbsoluteConstraints(530, 80, 210, 30));

        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 1140, 440));

        jPanel2.setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 1, 11));
        jLabel1.setText("TOTAL");
        jPanel2.add(jLabel1, new AbsoluteConstraints(330, 0, 80, 30));

        lbTotal.setBackground(new Color(134, 176, 203));
        lbTotal.setFont(new Font("Ubuntu", 0, 18));
        lbTotal.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel2.add(lbTotal, new AbsoluteConstraints(410, 0, 200, 30));

        jLabel5.setFont(new Font("Tahoma", 1, 11));
        jLabel5.setText("TOTAL DE CLUENTES:");
        jPanel2.add(jLabel5, new AbsoluteConstraints(0, 0, 120, 30));

        txtCantidad.setBackground(new Color(134, 176, 203));
        txtCantidad.setFont(new Font("Ubuntu", 0, 18));
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setOpaque(true);
        jPanel2.add(txtCantidad, new AbsoluteConstraints(120, 0, 200, 30));

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 440, 650, 40));

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        jButton2.setText("SALIR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(960, 440, 130, 50));

        jButton3.setText("LIQUIDAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new AbsoluteConstraints(790, 440, 150, 40));

        txtMontopHvn.setEditable(false);
        txtMontopHvn.setBackground(new Color(134, 176, 203));
        txtMontopHvn.setFont(new Font("Tahoma", 0, 18));
        txtMontopHvn.setHorizontalAlignment(SwingConstants.RIGHT);
        getContentPane().add(txtMontopHvn, new AbsoluteConstraints(440, 500, 200, 30));

        jLabel3.setFont(new Font("Tahoma", 1, 11));
        jLabel3.setText("MONTO PARA HVN");
        getContentPane().add(jLabel3, new AbsoluteConstraints(440, 470, 120, 30));

        txtMontogasto.setEditable(false);
        txtMontogasto.setBackground(new Color(134, 176, 203));
        txtMontogasto.setFont(new Font("Tahoma", 0, 18));
        txtMontogasto.setHorizontalAlignment(SwingConstants.RIGHT);
        getContentPane().add(txtMontogasto, new AbsoluteConstraints(230, 500, 190, 30));

        // Read-only outputs written by totalPagar. cargSeguroLiq parses their formatted text back
        // with cambNumero, so the header stores the amounts exactly as shown here.
        txtMontoliq.setEditable(false);
        txtMontoliq.setBackground(new Color(134, 176, 203));
        txtMontoliq.setFont(new Font("Tahoma", 0, 18));
        txtMontoliq.setHorizontalAlignment(SwingConstants.RIGHT);
        getContentPane().add(txtMontoliq, new AbsoluteConstraints(20, 500, 180, 30));

        jLabel4.setFont(new Font("Tahoma", 1, 11));
        jLabel4.setText("MONTO LIQ.");
        getContentPane().add(jLabel4, new AbsoluteConstraints(20, 470, 100, 30));

        jLabel9.setFont(new Font("Tahoma", 1, 11));
        jLabel9.setText("MONTO GASTO");
        getContentPane().add(jLabel9, new AbsoluteConstraints(230, 470, 120, 30));

        // Number of rows that would be settled. cargSeguroLiq reads it with Integer.parseInt, so
        // it must hold a plain integer, which is how totalPagar writes it.
        lbcontador.setBackground(new Color(134, 176, 203));
        lbcontador.setFont(new Font("Tahoma", 0, 18));
        getContentPane().add(lbcontador, new AbsoluteConstraints(780, 500, 60, 30));

        jButton4.setText("LISTA LIQUIDACIONES");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new AbsoluteConstraints(910, 500, 180, 30));

        jLabel10.setFont(new Font("Tahoma", 1, 11));
        jLabel10.setText("Cant. p/  Liquidar");
        getContentPane().add(jLabel10, new AbsoluteConstraints(760, 480, 100, 20));

        setSize(new Dimension(1153, 584));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing only disposes this dialog, in line with DISPOSE_ON_CLOSE.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void comboTiposActionPerformed(ActionEvent evt) {

    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(ItemEvent evt) {
    }

    /**
     * Summary values go into dato in a fixed order: client count, total, settle amount, expense
     * amount, HVN amount. Each row then contributes its client, instalment text, amount, type,
     * cost and state, and the currency text and client count are passed again as separate
     * arguments.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        if (modeloCuota.getRowCount() > 0) {
            String dato[] = new String[5];
            dato[0] = txtCantidad.getText();
            dato[1] = lbTotal.getText();
            dato[2] = txtMontoliq.getText();
            dato[3] = txtMontogasto.getText();
            dato[4] = txtMontopHvn.getText();

            ArrayList<String[]> liss = new ArrayList<>();

            for (int i = 0; i < table.getRowCount(); i++) {
                String dat[] = new String[14];
                dat[0] = table.getValueAt(i, 2).toString();
                dat[1] = table.getValueAt(i, 3).toString();
                dat[2] = table.getValueAt(i, 5).toString();
                dat[3] = table.getValueAt(i, 7).toString();
                dat[4] = table.getValueAt(i, 9).toString();
                dat[5] = table.getValueAt(i, 10).toString();
                liss.add(dat);
            }
            reportliscobranzas r = new reportliscobranzas();
            r.runReportseg(txtFechainicial.getText(), txtFechafinal.getText(), liss, dato,
                    cmbMoneda.getSelectedItem().toString(), txtCantidad.getText());
        }
    }

    /**
     * Enter on the focused button clicks it, so the keyboard path from the date fields ends by
     * running the search.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }

    private InteresVO inte = DAOInteres.buscaInt();

    /**
     * Sum of MONTO (payment minus interest) over every row of the last search, ticked or not.
     * busCuota resets it, accumulates it and shows it in lbTotal.
     */
    private double total;

    private List<String[]> listacuot;

    /**
     * Shared helper for dates, number formatting and parsing, hiding columns and running raw SQL.
     */
    private utGen ut = new utGen();

    /**
     * Control-panel settings, read once when the dialog is built. LIQUIDAR takes the expense
     * deposit from it, so later changes to the settings are not seen while the dialog is open.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Runs the detail query first and the distinct-credit count second. Each one opens and closes
     * its own DB connection.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        busCuota();
        busCuotaCount();
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void comboTipos1ActionPerformed(ActionEvent evt) {

    }

    /**
     * Must run before any search: it puts modeloCuota into the table, sets preferred widths for
     * the main columns, and then hides the helper columns.
     */
    private void tabPopular() {
        table.setModel(modeloCuota);

        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(260);
        table.getColumnModel().getColumn(3).setPreferredWidth(150);
        table.getColumnModel().getColumn(4).setPreferredWidth(100);
        table.getColumnModel().getColumn(5).setPreferredWidth(100);
        ocultarcolumnas();
    }

    private void botonGen(KeyEvent e) {
    }

    /**
     * table.setValueAt stores the value in the model without opening an editor, so no
     * tableCellEditor event fires. That is why totalPagar is called explicitly after the loop.
     */
    private void rbMarDesTodoActionPerformed(ActionEvent evt) {
        if (table.getRowCount() > 0) {
            if (rbMarDesTodo.isSelected()) {
                for (int i = 0; i < table.getRowCount(); i++) {
                    table.setValueAt(true, i, 11);
                }
            } else {
                for (int i = 0; i < table.getRowCount(); i++) {
                    table.setValueAt(false, i, 11);
                }
            }
            totalPagar();
        }
    }

    private void txtCliKeyPressed(KeyEvent evt) {
    }

    private void txtCliKeyReleased(KeyEvent evt) {

        busCuota();
        busCuotaCount();
    }

    /**
     * Empties the model, builds one SQL string from the filter widgets, and adds one row per
     * receipt detail whose payment load date falls in the range, adding MONTO into total as it
     * goes. On any exception it shows the message, and the finally block still disconnects.
     * totalPagar runs at the end in every case, so the settle fields match whatever rows were
     * loaded.
     */
    private void busCuota() {
        total = 0;
        int cont = 0;
        double totalliq = 0;
        double totalgasto = 0;
        double totalganancia = 0;

        // Rows are removed from last to first, so removing one never shifts an index still waiting
        // to be removed.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            DefaultTableModel model = modeloCuota;
            model.removeRow(i);
        }

        listacuot = new ArrayList<String[]>();

        // Example: "1 - GUARANIES" splits into "1" and "GUARANIES", and "venc_moneda = 1" is
        // appended.
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String temp[] = new String[2];
        temp = mone.split(" - ");

        try {
            DB.conecta();
            // Joins each payment to its receipt detail, client, credit, instalment and the
            // credit's user. monto is the detail amount minus its interest. generado maps
            // venc_tiposeguro 0 and 1 to TREBOL and TOTAL when venc_tipoperacion is 12.
            // segliquidado yields PENDIENTE or LIQUIDADO, the exact strings totalPagar and
            // LIQUIDAR compare against. The full outer join keeps a credit even when usuariosct
            // matches no user, leaving usuario null.
            String sql = "SELECT vcta_checkseguro,  vencuota.vcta_costoseguro, vencuota.vcta_nro, vencuota.vcta_fechavenci as venci," +
                    "   det_recibo.dr_nro, det_recibo.dr_nropago, venc_nro as credito, " +
                    "   trim(pagoventa.pven_fecha) AS fecha, trim(det_recibo.dr_fecha) as fechacarga, " +
                    " cli_nombre || ' ' || cli_apelli || ' - ' || pven_cliente as cliente, " +
                    " det_recibo.dr_nrocuota as nro,dr_montointeres, " +
                    " det_recibo.dr_monto - dr_montointeres as monto, " +
                    "case when venc_tipoperacion = 12 and venc_tiposeguro=0 then 'TREBOL' " +
                    " when venc_tipoperacion = 12 and venc_tiposeguro=1 then 'TOTAL' END AS generado, " +
                    "trim(us_nombre) as usuario, venc_montocuotaunit, vcta_totcuota, " +
                    "vcta_seguroliquidado, " +
                    " case when vcta_seguroliquidado=0 then 'PENDIENTE'" +
                    " when vcta_seguroliquidado=1 then 'LIQUIDADO' " +
                    " END AS segliquidado, vcta_pagado, det_recibo.dr_pagado as " +
                    " dr_pagado, venc_inideudaseguro, vcta_segrecibo" +
                    " FROM pagoventa, det_recibo, " +
                    " ventacre full outer join usuario on us_nro = ventacre.usuariosct, " +
                    "vencuota, clientes" +
                    " WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND " +
                    " pagoventa.pven_cliente = clientes.cli_cedula AND " +
                    " pagoventa.pven_cliente = ventacre.venc_cliente AND " +
                    " det_recibo.dr_numcredito = ventacre.venc_nro AND " +
                    " det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND " +
                    " ventacre.venc_nro = pagoventa.pven_numventa AND " +
                    " ventacre.venc_nro = vencuota.vcta_nrocredito  " +
                    " and (pven_tipventa = 12) and pven_borrado = 0 " +
                    " and dr_borrado = 0 AND vencuota.vcta_borrado = 0  " +
                    " AND to_timestamp(pven_fechacarga,'dd/mm/yyyy') between to_timestamp('" +
                    txtFechainicial.getText() + "','dd/mm/yyyy') and " + " to_timestamp('" +
                    txtFechafinal.getText() +
                    "','dd/mm/yyyy') " +
                    "and venc_moneda = " + temp[0];
            // ENTREGAS keeps details with instalment number 0 and CUOTAS the rest. With neither
            // selected, no filter is added.
            if (rbENTREGAS.isSelected()) {
                sql = sql.concat(" and dr_nrocuota = 0  ");
            }
            if (rbCUOTA.isSelected()) {
                sql = sql.concat(" and dr_nrocuota != 0 ");
            }
            // Every space-separated word must occur somewhere in "name surname", in any order.
            // Typing "AB CD" adds one ilike for %AB% and another for %CD%, joined with AND. Single
            // quotes are doubled so the word stays inside the SQL literal. Repeated spaces give
            // empty words, which become '%%' and match every row.
            if (txtCli.getText().trim().length() > 0) {
                String[] detalles = txtCli.getText().trim().toUpperCase().split(" ");
                for (String string : detalles) {
                    sql = sql + " and (";
                    sql = sql + " upper(cli_nombre||' '||cli_apelli) ilike '%" + string.toUpperCase().replace("'", "''") + "%'";

                    sql = sql + " )";
                }

            }
            if (comboTipos.getSelectedIndex() > 0) {
                if (comboTipos.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tiposeguro = 0 ");
                }
                if (comboTipos.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tiposeguro = 1 ");
                }
            }
            if (comboTipos1.getSelectedIndex() > 0) {
                if (comboTipos1.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 0 ");
                }
                if (comboTipos1.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 1 ");
                }
            }
            if (checkTrue.isSelected()) {
                sql = sql.concat(" AND vcta_checkseguro = true ");
            }
            if (comboOrdenar.getSelectedIndex() == 0) {
                sql = sql.concat(" order by dr_nro");
            } else {
                sql = sql.concat(" order by cli_nombre");
            }

            System.out.println(sql);
            DB.executeSQLQuery(sql);
            // One table row per result row. Every column except the tick is turned into text here.
            while (DB.resultset.next()) {
                // The value is already net of interest in SQL. It is shown in column 5 and also
                // added to total.
                double totalop = DB.resultset.getDouble("monto");

                Object[] dat = new Object[18];

                dat[0] = DB.resultset.getString("fechacarga");
                dat[1] = DB.resultset.getString("fecha");
                dat[2] = DB.resultset.getString("cliente");
                // Builds text such as "3 - DEL CREDITO - 1520". LIQUIDAR splits it on " - " and
                // reads index 0 as the instalment number and index 2 as the credit number, so this
                // format must not change.
                dat[3] = DB.resultset.getString("nro") + " - DEL CREDITO - " + DB.resultset.getInt("credito");
                // Hidden DM column: the result of comparaFecha on the due date and the payment
                // date, stored as text.
                dat[4] = ut.comparaFecha(ut.stringData(DB.resultset.getString("venci")), ut.stringData(DB.resultset.getString("fecha"))) + "";
                dat[5] = ut.cambDecimal(totalop);
                dat[6] = DB.resultset.getInt("dr_nropago") + "";
                dat[7] = DB.resultset.getString("generado");
                dat[8] = DB.resultset.getString("usuario");
                dat[9] = ut.cambDecimal(DB.resultset.getDouble("vcta_costoseguro"));
                dat[10] = DB.resultset.getString("segliquidado");
                // Kept as a real Boolean to match the column class. A row starts ticked when its
                // instalment already has vcta_checkseguro set.
                dat[11] = DB.resultset.getBoolean("vcta_checkseguro");
                // Stored as text. totalPagar and LIQUIDAR parse it back and treat only 1 as paid.
                dat[12] = DB.resultset.getInt("dr_pagado") + "";
                dat[13] = ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota"));
                dat[14] = DB.resultset.getInt("vcta_nro") + "";
                dat[15] = DB.resultset.getInt("dr_nro") + "";
                dat[16] = DB.resultset.getInt("venc_inideudaseguro") + "";
                dat[17] = DB.resultset.getInt("vcta_segrecibo") + "";

                total += totalop;
                modeloCuota.addRow(dat);

            }
            // The three settle fields and the counter are written again from the ticked rows by
            // totalPagar right after the finally block.
            lbTotal.setText(ut.cambDecimal(total));
            lbcontador.setText(cont + "");
            txtMontoliq.setText(ut.cambDecimal(totalliq));
            txtMontogasto.setText(ut.cambDecimal(totalgasto));
            txtMontopHvn.setText(ut.cambDecimal(totalliq - totalgasto));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the DB connection is always released.
            DB.desconecta();
        }
        totalPagar();
    }

    /**
     * Repeats busCuota's joins and filters without the user join and without ordering, and groups
     * by venc_nro so each credit is one row. Counting those rows gives the TOTAL DE CLIENTES
     * figure, so a client with two credits in the range counts twice.
     */
    private void busCuotaCount() {
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String temp[] = new String[2];
        temp = mone.split(" - ");
        try {
            DB.conecta();
            // Any filter added to busCuota has to be copied here as well, or the count will
            // describe a different set of rows than the table.
            String sql = "SELECT   venc_nro as cedula " +
                    " FROM pagoventa, det_recibo, ventacre, vencuota, clientes" +
                    " WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND " +
                    " pagoventa.pven_cliente = clientes.cli_cedula AND " +
                    " pagoventa.pven_cliente = ventacre.venc_cliente AND " +
                    " det_recibo.dr_numcredito = ventacre.venc_nro AND " +
                    " det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND " +
                    " ventacre.venc_nro = pagoventa.pven_numventa AND " +
                    " ventacre.venc_nro = vencuota.vcta_nrocredito  " +
                    " and (pven_tipventa = 12) and pven_borrado = 0 " +
                    " and dr_borrado = 0 AND vencuota.vcta_borrado = 0  " +
                    " AND ( to_timestamp(pven_fechacarga,'dd/mm/yyyy') between to_timestamp('" +
                    txtFechainicial.getText() +
                    "','dd/mm/yyyy') and " +
                    " to_timestamp('" +
                    txtFechafinal.getText() + "','dd/mm/yyyy')) " + "and venc_moneda = " + temp[0];
            if (rbENTREGAS.isSelected()) {
                sql = sql.concat(" and dr_nrocuota = 0  ");
            }
            if (rbCUOTA.isSelected()) {
                sql = sql.concat(" and dr_nrocuota != 0 ");
            }
            if (txtCli.getText().trim().length() > 0) {
                String[] detalles = txtCli.getText().trim().toUpperCase().split(" ");
                for (String string : detalles) {
                    sql = sql + " and (";
                    sql = sql + " upper(cli_nombre||' '||cli_apelli) ilike '%" + string.toUpperCase().replace("'", "''") + "%'";
                    sql = sql + " )";
                }
            }

            if (comboTipos.getSelectedIndex() > 0) {
                if (comboTipos.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tiposeguro = 0 ");
                }
                if (comboTipos.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tiposeguro = 1 ");
                }
            }
            if (comboTipos1.getSelectedIndex() > 0) {
                if (comboTipos1.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 0 ");
                }
                if (comboTipos1.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 1 ");
                }
            }
            if (checkTrue.isSelected()) {
                sql = sql.concat(" AND vcta_checkseguro = true ");
            }

            sql = sql.concat(" group by venc_nro");

            System.out.println(sql);

            DB.executeSQLQuery(sql);
            int cantidad = 0;
            // The grouped rows are only counted. With no matches the label shows 0.
            while (DB.resultset.next()) {
                cantidad++;
            }
            txtCantidad.setText(cantidad + "");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reloads the zone combo from DAOZona.listar, one "code - description" item per zone. With cod
     * > 0 it selects the item whose code matches, or index 0 when none does; if the list is empty,
     * setSelectedIndex(0) throws IllegalArgumentException. With 0, as the constructor passes, the
     * combo's own default selection is left alone.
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
     * Same pattern as addItemZona over DAOEmpleado.listaEmpl, labelling each entry "code -
     * surname, name" with the parts trimmed. The branch depends on the new EmpleadoVO's code,
     * which is set only when cod > 0.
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
     * Same as addItemVendedor, but fills the collector combo from DAOEmpleado.ListCobrador.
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
     * Returns a VentacredVO carrying only a credit's saldo, read through DB1 rather than DB.
     * numero 4 or 5 looks the credit up by venc_nro, and any other value by venc_numventa. With
     * several matching rows the last saldo wins, and with none the object keeps its default saldo.
     * On error it shows a dialog and returns null.
     */
    public static VentacredVO BuscaCon(int credito, int numero) {

        try {
            DB1.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "";

            if (numero != 4 && numero != 5) {
                listar = "select venc_saldo from ventacre where venc_numventa="
                        + credito + " and venc_borrado = 0";
            } else {
                listar = "select venc_saldo from ventacre where venc_nro="
                        + credito + " and venc_borrado = 0";
            }
            DB1.executeSQLQuery(listar);
            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB1.desconecta();
        }
    }

    /**
     * Builds the header from what totalPagar last wrote: the count from lbcontador and the three
     * amounts parsed from their formatted text, plus today's date and time, the logged user and
     * the machine name. The settlement number is not set here; LIQUIDAR assigns max + 1 right
     * after this call.
     */
    private void cargSeguroLiq() {
        lqseguro = new Liq_seguroVO();
        lqseguro.setLqs_fecha(ut.fechaActual());
        lqseguro.setLqs_hora(ut.getHora());
        lqseguro.setLqs_cantcuota(Integer.parseInt(lbcontador.getText()));
        lqseguro.setLqs_montototal(ut.cambNumero(txtMontoliq.getText()));
        lqseguro.setLqs_montogasto(ut.cambNumero(txtMontogasto.getText()));
        lqseguro.setLqs_montoganacia(ut.cambNumero(txtMontopHvn.getText()));
        lqseguro.setUsuariosct(usuario);
        lqseguro.setMaquinasct(ut.nombrePC());
    }

    private void and(boolean b) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * InterfaceSeguridad callback. Only the user code is kept; the login flag and the UsuarioVO
     * are not stored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
    }

    /**
     * Standalone launcher: applies the JTattoo Smart look and feel, printing the stack trace if
     * that fails. It then shows the dialog modally with no parent and exits the JVM when the
     * window closes.
     */
    public static void main(String args[]) {
        JFrame.setDefaultLookAndFeelDecorated(true);
        try {
            UIManager.setLookAndFeel("com.jtattoo.plaf.smart.SmartLookAndFeel");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        /*
         * Create and display the dialog
         */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConCobrosSeguros dialog = new FormConCobrosSeguros(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }

        });
    }

    /**
     * Sums the rows LIQUIDAR would settle. A row counts only if it is ticked, its state is exactly
     * PENDIENTE and its paid flag parses to 1. Column 13 goes into the settle total, column 9 into
     * the expense total, and the HVN amount is their difference. Example: two qualifying rows with
     * totals 150000 and 100000 and costs 30000 and 20000 give 250000, 50000 and 200000, with a
     * count of 2.
     */
    private void totalPagar() {
        double totalliq = 0;
        double totalgasto = 0;
        int cantidad = 0;
        for (int s = 0; s < table.getRowCount(); s++) {
            String[] ctat = table.getValueAt(s, 3).toString().split(" - ");
            // The cast relies on column 11 always holding a Boolean, which busCuota and the
            // checkbox editor both store.
            boolean estado = (boolean) table.getValueAt(s, 11);
            if (estado && table.getValueAt(s, 10).equals("PENDIENTE") &&
                    (Integer.parseInt(table.getValueAt(s, 12).toString()) == 1)) {
                totalliq += ut.cambNumero(table.getValueAt(s, 13).toString());
                totalgasto += ut.cambNumero(table.getValueAt(s, 9).toString().toString());

                cantidad++;
            }
        }
        lbcontador.setText(cantidad + "");
        txtMontoliq.setText(ut.cambDecimal(totalliq));
        txtMontogasto.setText(ut.cambDecimal(totalgasto));
        txtMontopHvn.setText(ut.cambDecimal(totalliq - totalgasto));
    }

    /**
     * Refuses when the settle total is below 1, meaning no row qualifies, and otherwise asks for
     * confirmation. The header is saved first, and the method stops if that insert fails. After
     * that, each qualifying row gets a detail record, and its instalment is marked settled only
     * once that detail is stored. Finally the expense and income entries are written, linked back
     * to the header, and the grid is refreshed.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        if (ut.cambNumero(txtMontoliq.getText()) < 1) {
            JOptionPane.showMessageDialog(null, "NO HAY CUENTAS PARA LIQUIDAR!!");
        } else {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma liquidacion?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                List<Liq_seguro_detVO> listaesea = new ArrayList<>();
                int sw = 0;
                double montototal = 0;

                cargSeguroLiq();
                // This number becomes the foreign key of every detail row and the vcta_segliqnro
                // of every instalment marked below.
                lqseguro.setLqs_nro(DAOLiq_seguro.maxLiqSeguro() + 1);
                if (DAOLiq_seguro.insert(lqseguro)) {
                    JOptionPane.showMessageDialog(null, "Liquidacion Grabada con exito!!");
                } else {
                    JOptionPane.showMessageDialog(null, "No se pudo grabar la liquidacion!!");
                    return;
                }

                // A single VentacoutVO is reused for all rows. Its settlement number is fixed
                // here, and only its code changes per row before liquidarCuotaSeg.
                VentacoutVO cuota = new VentacoutVO();
                cuota.setVcta_segliqnro(lqseguro.getLqs_nro());
                String nombres = "";
                // Uses the same three conditions as totalPagar, so when every insert succeeds the
                // number of settled rows equals lbcontador.
                for (int i = 0; i < modeloCuota.getRowCount(); i++) {
                    boolean seleccion = (boolean) table.getValueAt(i, 11);
                    if (seleccion) {
                        if (table.getValueAt(i, 10).equals("PENDIENTE") &&
                                (Integer.parseInt(table.getValueAt(i, 12).toString()) == 1)) {
                            int nropago = Integer.parseInt(table.getValueAt(i, 6).toString());
                            int nro_cuota = Integer.parseInt(table.getValueAt(i, 14).toString());
                            cuota.setCodigo(nro_cuota);
                            int nro_recibo = Integer.parseInt(table.getValueAt(i, 15).toString());
                            ;
                            double totalcuot = ut.cambNumero(table.getValueAt(i, 5).toString());
                            String fecha = ut.fechaActual();
                            // Column 2 is "name surname - id" as built by the query, so element 1
                            // is the client id.
                            String cliente[] = table.getValueAt(i, 2).toString().split(" - ");
                            // Element 0 is the instalment number and element 2 the credit number,
                            // taken from the text built in busCuota.
                            String credito[] = table.getValueAt(i, 3).toString().split(" - ");
                            String tiposeg = table.getValueAt(i, 7).toString().trim();
                            double pagado = ut.cambNumero(table.getValueAt(i, 13).toString());
                            // TREBOL maps to 0 and TOTAL to 1, mirroring the query's CASE. Any
                            // other text stays -1.
                            int tipnum = -1;
                            if (tiposeg.trim().equals("TREBOL")) {
                                tipnum = 0;
                            } else if (tiposeg.trim().equals("TOTAL")) {
                                tipnum = 1;
                            }

                            lqsegurodet = new Liq_seguro_detVO();
                            lqsegurodet.setLqsd_idliqseguro(lqseguro.getLqs_nro());
                            lqsegurodet.setLqsd_cliente(cliente[1]);
                            lqsegurodet.setLqsd_numcredito(Integer.parseInt(credito[2]));
                            lqsegurodet.setLqsd_nropago(nropago);
                            lqsegurodet.setLqsd_nrocuota(Integer.parseInt(credito[0]));
                            lqsegurodet.setLqsd_nrorecibo(nro_recibo);
                            lqsegurodet.setLqsd_fecha(fecha);
                            // Stores column 13, the instalment total, which is also the value
                            // totalPagar added into the settle amount.
                            lqsegurodet.setLqsd_monto(pagado);
                            lqsegurodet.setLqsd_tipo(tipnum);

                            // When the detail insert fails, that instalment is neither marked nor
                            // named, so it stays PENDIENTE and can be settled in a later run.
                            if (DAOLiq_seguro_det.insert(lqsegurodet)) {
                                DAOVentacuota.liquidarCuotaSeg(cuota);
                            } else {
                                continue;
                            }

                            // Collects "client CUOTA NRO: n" entries joined by " --- ". The result
                            // becomes part of the expense reason and the income detail.
                            if (nombres.length() == 0) {
                                nombres = table.getValueAt(i, 2).toString() + " CUOTA NRO: " + lqsegurodet.getLqsd_nrocuota();
                            } else {
                                nombres = nombres + " --- " + table.getValueAt(i, 2).toString() + " CUOTA NRO: " + lqsegurodet.getLqsd_nrocuota();
                            }
                        }
                    }
                }
                // Both objects are created even when nothing is written, so their codes can always
                // be copied onto the header. When no entry is written, the header gets whatever
                // code a fresh object holds.
                GastoVO gasto = new GastoVO();
                Otros_ingresosVO oi = new Otros_ingresosVO();

                // An expense is written only when the summed insurance cost is positive. Its code
                // is the last code plus one, and its currency is fixed at 1.
                if (lqseguro.getLqs_montogasto() > 0) {

                    gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                    gasto.setCaja(ut.nombrePC());
                    gasto.setFecha(ut.fechaActual());
                    gasto.setMonto(lqseguro.getLqs_montogasto());
                    gasto.setMoneda(1);
                    gasto.setUsuario(usuario);
                    gasto.setFechacarga(ut.fechaActual());
                    gasto.setMotivo("LIQUIDACION A LA AGRICOLA POR LOS CLIENTES: " + nombres);
                    gasto.setG_deposito(conf.getPc_deposito());

                    int t_gasto = 80;
                    gasto.setG_tipgasto(t_gasto);

                    gasto.setValor(lqseguro.getLqs_montogasto());
                    gasto.setG_numfactura("000-000-0000000");
                    gasto.setIngresarencaja(0);
                    DAOGasto.alta(gasto);

                }

                // The income row is written through raw SQL, with apostrophes in the client list
                // doubled. Its code is then taken from DAOOtros_ingresos.ultimoCod, on the basis
                // that it is the row just inserted.
                if (lqseguro.getLqs_montoganacia() > 0) {

                    int t_gasto = 0;

                    String s = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja)"
                            + " values('000-000-0000000', 'GANANCIA POR LIQUIDACION DE SEGURO DE LOS CLIENTES: "
                            + nombres.replace("'", "''") + "',to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), "
                            + lqseguro.getLqs_montoganacia() + " , " + t_gasto + ", 1, "
                            + usuario + ", 0, 0)";
                    ut.executeSQL(s);
                    oi.setOi_codigo(DAOOtros_ingresos.ultimoCod());
                }

                // Links the header to the expense and income codes, then searches again so the
                // settled rows show as LIQUIDADO, or drop out under the PENDIENTE filter.
                lqseguro.setLqs_gastoid(gasto.getCodigo());
                lqseguro.setLqs_otrosingresosid(oi.getOi_codigo());
                DAOLiq_seguro.actualizarcodexterno(lqseguro);
                btnBuscar.doClick();
            }
        }
    }

    private void tablePropertyChange(PropertyChangeEvent evt) {
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            totalPagar();
        }
    }

    /**
     * Opens the settlement list as a modal dialog with no parent. show blocks until that dialog
     * closes.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        FormListadoLiquidaciones fl = new FormListadoLiquidaciones(null, true);
        fl.show();

    }

    /**
     * R asks for a receipt number; if it is positive, the number goes into column 17 and the
     * database sets vcta_checkseguro and vcta_segrecibo for the instalment id in column 14. Q asks
     * for an insurance cost; if it is positive, the cost goes into column 9 and into
     * vcta_costoseguro. Both read the selected row, so a row must be selected before pressing
     * either key.
     */
    private void tableKeyPressed(KeyEvent evt) {
        int codigo = table.getSelectedRow();
        if (evt.getKeyCode() == KeyEvent.VK_R) {

            int cuota = Integer.parseInt(table.getValueAt(table.getSelectedRow(), 14).toString());
            System.err.println("cuota: " + cuota);
            FIngresoNroReciboSeguro f = new FIngresoNroReciboSeguro(this, true);
            f.show();
            // The dialog passes its result through the static nro field, and a value of 0 or less
            // writes nothing. The tick in column 11 is not changed here, so it shows the new flag
            // only after the next search.
            if (FIngresoNroReciboSeguro.nro > 0) {
                this.modeloCuota.setValueAt(FIngresoNroReciboSeguro.nro, codigo, 17);
                String sql = " UPDATE vencuota SET  vcta_checkseguro = true, vcta_segrecibo=" +
                        FIngresoNroReciboSeguro.nro + " WHERE vcta_nro=" + cuota;

                System.out.println("sql : " + sql);
                ut.executeSQL(sql);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_Q) {
            FIngresoMontoCostoSeguro f2 = new FIngresoMontoCostoSeguro(this, true);
            f2.show();
            int igual = Integer.parseInt(
                    table.getValueAt(table.getSelectedRow(), 16).toString()
            );
            String segliquidado = table.getValueAt(table.getSelectedRow(), 7).toString();
            // Only positive amounts are saved. The new cost reaches the expense total only at the
            // next totalPagar call, such as the next tick or search, because setting a model cell
            // fires no property event.
            if (FIngresoMontoCostoSeguro.monto > 0) {

                int cuota = Integer.parseInt(table.getValueAt(table.getSelectedRow(), 14).toString());

                this.modeloCuota.setValueAt(ut.cambDecimal(FIngresoMontoCostoSeguro.monto), codigo, 9);
                String cambiar = "UPDATE vencuota SET vcta_costoseguro=" + FIngresoMontoCostoSeguro.monto
                        + " WHERE vcta_nro=" + cuota;
                ut.executeSQL(cambiar);

            }

        }
    }

    /**
     * Hides nine helper columns: receipt date, DM, payment number, user, paid flag, instalment
     * total, instalment id, receipt row and debt start. The visible ones are load date, client,
     * instalment text, amount, type, cost, state, the tick and the insurance receipt.
     */
    private void ocultarcolumnas() {
        ut.ocultarColumna(table, 1);
        ut.ocultarColumna(table, 4);
        ut.ocultarColumna(table, 6);
        ut.ocultarColumna(table, 8);
        ut.ocultarColumna(table, 12);
        ut.ocultarColumna(table, 13);
        ut.ocultarColumna(table, 14);
        ut.ocultarColumna(table, 15);
        ut.ocultarColumna(table, 16);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup bgTipo;
    private JButton btnBuscar;
    private ButtonGroup buttonGroup1;
    private JCheckBox checkTrue;
    private JCheckBox chkCobrador;
    private JCheckBox chkGastoscobranza;
    private JCheckBox chkVendedor;
    private JCheckBox chkZona;
    private JComboBox cmbCobrador;
    /**
     * Raw JComboBox whose items are Strings. Both queries cast the selected item to String before
     * splitting it.
     */
    private JComboBox cmbMoneda;
    private JComboBox cmbVendedor;
    private JComboBox cmbZona;
    private JComboBox<String> comboOrdenar;
    private JComboBox comboTipos;
    private JComboBox comboTipos1;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JLabel lbTotal;
    private JLabel lbcontador;
    private JRadioButton rbAnulado;
    private JRadioButton rbCUOTA;
    private JRadioButton rbENTREGAS;
    private JRadioButton rbMarDesTodo;
    /**
     * Shows modeloCuota once tabPopular has run. Printing, totalPagar, LIQUIDAR and the key
     * handler read the rows through this table's getValueAt.
     */
    private JTable table;
    private JLabel txtCantidad;
    /**
     * Created as a JTextFieldHint, and both queries build the client filter from its getText.
     */
    private JTextField txtCli;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JTextField txtMontogasto;
    private JTextField txtMontoliq;
    private JTextField txtMontopHvn;
    // End of variables declaration//GEN-END:variables
}
