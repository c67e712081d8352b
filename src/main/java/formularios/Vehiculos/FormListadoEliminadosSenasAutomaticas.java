/*
 * A dialog that lists rows from senaseliminados whose borrado is 0, joined to their client and
 * deposit detail and optionally filtered by chassis text and a date range, and lets the user
 * reverse one selected row. The constructor builds the widgets and then tabPopular swaps in the
 * shared modelo with six columns. BUSCAR and each reversal call listadoSenaseliminados. It clears
 * modelo, builds a SQL string, reads rows through the static DB connection and result set, and
 * adds each row to both the table and listadoImprimir. RECUPERAR reads the id, chassis and client
 * of the selected row and sends four UPDATE statements through utGen. runReportListado fills a
 * Jasper report from string rows shaped like those rows.
 */
package formularios.Vehiculos;

import Model.SenaseliminadosVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jdbc.DB;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Login is the only InterfaceSeguridad method in this class; it stores the user number passed in.
 */
public class FormListadoEliminadosSenasAutomaticas extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Static, so every instance shares it. After a second dialog is built, it points to that
     * dialog's button.
     */
    public static JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private JButton jButton1;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;

    /**
     * initComponents must run first, because tabPopular uses tabla, which only exists after
     * initComponents builds it.
     */
    public FormListadoEliminadosSenasAutomaticas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    /**
     * Places every widget at fixed pixel positions in an AbsoluteLayout and wires each listener to
     * the handler methods below.
     */
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both choosers take and show dates as dd/MM/yyyy with a matching input mask. Both start
        // at today, so turning on the date filter without editing them limits the list to today's
        // fecha.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE SEÑAS QUITADOS AUTOMATICO");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 80, 25));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 410, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 30, 252, 20));

        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 50, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Key char 10 is the line feed Swing reports for Enter, which moves focus to the
                // end-date editor. botonGen still runs afterwards, so F11 also works from this
                // field.
                if (e.getKeyChar() == 10) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // In the end-date editor, botonGen is the only code that acts on a key press.
                if (e.getKeyChar() == 10) {
                }
                botonGen(e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 30, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 468, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 468, 120, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 468, 140, 40));

        // Placeholder four-column model. tabPopular replaces it with modelo, and the table then
        // rebuilds its columns, so the resizable flags set below apply only to these placeholder
        // columns.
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
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // canEdit holds false for every column, so no placeholder cell can be edited.
                return canEdit[columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 890, 370));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Clockwise-arrow.png"))); // NOI18N
        jButton1.setText("RECUPERAR");
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 90, 100, 60));

        // This size is wide enough for the table, which ends at x=900, and the RECUPERAR button at
        // x=890..990.
        setSize(new java.awt.Dimension(1033, 560));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click on a table with rows reads the first column. If nothing is selected,
        // getSelectedRow returns -1 and getValueAt throws, and the empty catch absorbs that.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {

            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        listadoSenaseliminados();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

    }

       private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // The guard skips the whole action on an empty table. With rows present but none selected,
        // getSelectedRow gives -1 and getValueAt throws; the catch then shows the select-a-row
        // message.
        if (modelo.getRowCount() > 0) {
            try {
                int i = tabla.getSelectedRow();
                // The cast holds because listadoSenaseliminados fills each row with String values;
                // column 0 is the senaseliminados id.
                String cod = (String) tabla.getValueAt(i, 0);
                // The dialog is modal, so show blocks here until the user answers; only the OK
                // status runs the updates.
                DialogoAviso d = new DialogoAviso(this, true, "Desea Anular seña automatico?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // Setting borrado to 1 takes the row out of this listing, since the query
                    // keeps only borrado = 0. The next statement flags the linked ganancia_perdida
                    // rows the same way through gse_borrado.
                    String sqleliminasena = "UPDATE senaseliminados SET borrado=1 WHERE id=" + cod;
                    String sqlgana = "UPDATE ganancia_perdida SET  gse_borrado=1 WHERE gse_senaseliminados_id=" + cod;
                    // Column 2 holds "cedula - nombre apellido", built that way in
                    // listadoSenaseliminados. Splitting on " - " puts the cedula at index 0; for
                    // example, "1234567 - JUAN PEREZ" gives "1234567".
                    String[] cliente = tabla.getValueAt(i, 2).toString().trim().split(" - ");
                    String chasis = tabla.getValueAt(i, 1).toString().trim();
                    // Marks the product whose pro_codori equals the chassis as holding a deposit
                    // for that client, doubling single quotes so the values stay inside their SQL
                    // literals.
                    String sqlpro = "UPDATE productos SET pro_sena=1, pro_cantidadsena=1, pro_clientesena='" + cliente[0].replace("'", "''") + "', pro_monedasena=1 WHERE pro_codori='" + chasis.replace("'", "''") + "'";
                    // Sets sen_borrado back to 0 on the deposit detail rows linked to this
                    // senaseliminados id.
                    String sqlsendet = "UPDATE senadetalle  SET sen_borrado=0 WHERE sen_senaseliminados_id=" + cod;
                    // Each statement goes through its own executeSQL call in this order. A thrown
                    // exception stops the remaining calls and reaches the catch below.
                    ut.executeSQL(sqleliminasena);
                    ut.executeSQL(sqlgana);
                    ut.executeSQL(sqlpro);
                    ut.executeSQL(sqlsendet);
                    // Reloading with the current filters drops the reversed row, whose borrado is
                    // now 1.
                    listadoSenaseliminados();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar una fila!");
            }
        }
    }

    /* @param args the command line arguments */
    public static void main(String args[]) {
        // Standalone entry point: a modal dialog with no parent, where closing the window ends the
        // JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoEliminadosSenasAutomaticas dialog = new FormListadoEliminadosSenasAutomaticas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Holds the rows shown in tabla. The listing, the reversal guard and the row clearing all go
     * through this one instance.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Set by Login; 0 until Login is called.
     */
    private int usuarios = 0;
    /**
     * Replaced on each search and filled with the same row arrays, in the same order, as the
     * table.
     */
    private List<String[]> listadoImprimir;

    /**
     * The six header positions match the datRow order in listadoSenaseliminados. RECUPERAR relies
     * on 0 being the id, 1 the chassis and 2 the client.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = new String[]{"ID", "CHASIS", "CLIENTE", "FECHA QUITADO", "FECHA CREADO", "MONTO SEÑA"};
        modelo.setDataVector((Object[][]) null, dat);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(120);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    private void botonGen(KeyEvent e) {
        // F11, matching the "F11 SALIR" button label. It closes the dialog from
        // the date fields.
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Loads the compiled report from the classpath, passes dat[0] as parameter1 and feeds list
     * through an in-memory data source. A load or fill failure is printed to standard output, and
     * the method returns with no viewer shown.
     */
    public void runReportListado(final List<String[]> list, String[] dat) {
        final List<String[]> prod = list;
        try {
            String nombreJasper = "/reportes/reportes.jasper";
            java.net.URL master = getClass().getResource(nombreJasper);
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A report not found or failed to load ends only this report, not the
                // application.
                return;
            }
            net.sf.jasperreports.engine.JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) net.sf.jasperreports.engine.util.JRLoader.loadObject(master);
            } catch (net.sf.jasperreports.engine.JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }

            Map parametro = new HashMap();
             // dat must have at least one element, or this line throws
             // ArrayIndexOutOfBoundsException, which the JRException catch does not handle.
             parametro.put("parameter1", dat[0]);

            net.sf.jasperreports.engine.JRDataSource data = new net.sf.jasperreports.engine.JRDataSource() {
                // The cursor starts before the first row. next moves it first and then compares:
                // with 3 rows it returns true for 0, 1 and 2 and false at 3, and an empty list
                // gives a report with no detail rows.
                int inddet = -1;

                public boolean next()
                        throws net.sf.jasperreports.engine.JRException {
                    return ++this.inddet < prod.size();
                }

                public Object getFieldValue(net.sf.jasperreports.engine.JRField jrf)
                        throws net.sf.jasperreports.engine.JRException {
                    // field1..field5 read row indexes 1..5, so index 0, the id, never reaches the
                    // report. Any other field name gets null.
                    Object value = null;

                    if ("field1".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[1];
                    }

                    if ("field2".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[2];
                    }

                    if ("field3".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[5];
                    }
                    return value;
                }
            };
            net.sf.jasperreports.engine.JasperPrint jasperPrint = net.sf.jasperreports.engine.JasperFillManager.fillReport(masterReport, parametro, data);
            // Passing false means closing the viewer leaves the application running.
            net.sf.jasperreports.view.JasperViewer jviewer = new net.sf.jasperreports.view.JasperViewer(jasperPrint, false);
            jviewer.setTitle("EJEMPLO COMERCIAL");
            // APPLICATION_EXCLUDE keeps the viewer usable while this modal dialog is open.
            jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (net.sf.jasperreports.engine.JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
        }

    }

    /**
     * Re-runs the search with the current filter widgets, replacing the table contents and the
     * printable list and updating the count label.
     */
    private void listadoSenaseliminados() {

        listadoImprimir = new ArrayList();

        // Removing from the last row down keeps the remaining indexes valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            // DB keeps its connection and result set in static members. The finally block
            // disconnects whether the query works or throws.
            DB.conecta();
            // The WHERE clause requires cli_cedula = cedula, so only rows with a matching client
            // survive the first left join. The join to senadetalle on chassis returns one row per
            // matching detail row, so one id can appear more than once.
            String busca = "select id, trim(chasis)chasis, trim(cedula)cedula, fecha, borrado,trim(sen_fecha)sen_fecha,sen_monto,trim(cli_nombre)cli_nombre,trim(cli_apelli)cli_apelli  from senaseliminados s left join clientes on trim(cli_cedula)=cedula \n" +
" left join senadetalle on trim(s.chasis)= trim(sen_chasis)    where cli_cedula = cedula and borrado = 0 ";

            // The chassis filter applies only when its box is checked and the text is not blank.
            // ilike with %...% does a case-insensitive substring match, so "abc" becomes '%ABC%'.
            if (chkChasis.isSelected()) {
                if (txtChasis.getText().trim().length() > 0) {
                    busca = busca.concat(" and upper(chasis) ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
                }
            }

            // The date filter needs the box checked and both dates set; if either date is null,
            // the filter is silently left out. fecha is text parsed as dd/MM/yyyy, and between
            // includes both end dates.
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }

              // Newest ids come first, since the ordering is on the id column.
              busca = busca.concat(" order by id desc");
            System.err.println("elimi : "+busca);
            DB.executeSQLQuery(busca);

            SenaseliminadosVO senaseliminados;
            int cantidad = 0;
            while (DB.resultset.next()) {
                senaseliminados = new SenaseliminadosVO();
                senaseliminados.setId(DB.resultset.getInt("id"));
                senaseliminados.setChasis(DB.resultset.getString("chasis"));
                // Builds the "cedula - nombre apellido" text that RECUPERAR later splits on " - ".
                // A null cli_nombre makes trim throw, ending the loop in the catch with the rows
                // added so far still shown.
                senaseliminados.setCedula(DB.resultset.getString("cedula")+ " - " +  DB.resultset.getString("cli_nombre").trim()+" "+DB.resultset.getString("cli_apelli"));
                senaseliminados.setFecha(DB.resultset.getString("fecha"));
                senaseliminados.setBorrado(DB.resultset.getInt("borrado"));
                // Every cell is a String, in header order. sen_monto is formatted by cambDecimal,
                // and sen_fecha is the detail row's date.
                String[] datRow = {
                    senaseliminados.getId() + "",
                    senaseliminados.getChasis(),
                    senaseliminados.getCedula(),
                    senaseliminados.getFecha(),
                    DB.resultset.getString("sen_fecha"),
                    ut.cambDecimal(DB.resultset.getDouble("sen_monto"))
                };
                modelo.addRow(datRow);
                // The same array goes to both the table and the printable list, so both hold the
                // rows in the same order.
                listadoImprimir.add(datRow);
                cantidad++;
    }
            // Equals the number of rows added. If the query fails, the catch below sets it to the
            // rows shown.
            txtCantidad.setText(cantidad + "");

        } catch (Exception e) {
            e.printStackTrace();
            txtCantidad.setText(modelo.getRowCount() + "");
            // The error message is shown after the count label is updated, so the label reflects
            // the partial list while the message is open.
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        } finally {
            DB.desconecta();
        }

    }

}
