/*
 * Lists the rows of the promesa_pago table that are not marked deleted, joined with users and
 * clients, in a five-column table inside a modal Swing dialog, and can print that table as a
 * JasperReports listing. The constructor builds the widgets, fills the responsible combo, installs
 * the shared table model and runs a first search, in that order. Each BUSCAR press rebuilds the
 * SQL from the client, responsible and date filters, and the count label shows the size of the
 * last search. Printing copies the visible rows into a list and passes them to the report through
 * an in-memory data source.
 */
package Cobranzas;

import Controler.DAOCliente;
import Controler.DAOResponsable;

import Model.ClienteVO;
import Model.ResponsableVO;
import Model.UsuarioVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Through InterfaceSeguridad it receives a user number in Login, and through InterfaceClientes it
 * receives a client cedula in buscaCliente; both calls only write into this dialog's fields.
 */
public class FormListadoPromesaPago extends JDialog implements InterfaceSeguridad, InterfaceClientes {

    /**
     * Creates new form FormListadoPromesaPago
     */
    public FormListadoPromesaPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Every widget used by the helpers below is created here, so this call must come first.
        initComponents();
        // The combo is filled before the first search so that a responsible locked by
        // carResponsable already narrows the initial listing.
        carResponsable();
        // tabPopular calls setDataVector, which clears all rows, so the model has to be installed
        // before buscar adds any.
        tabPopular();
        buscar();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        // The dd/MM/yyyy pattern matches the format buscar uses when it writes these dates into
        // the SQL date filter.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        chkCliente = new javax.swing.JCheckBox();
        txtCodCliente = new JTextFieldHint(new javax.swing.JTextField(),
        "vacio","Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new javax.swing.JTextField(),
        "vacio","Nombre y apellido!");
        comboUsuario = new javax.swing.JComboBox<String>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADO DE PROMESA DE PAGOS");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 20, 252, 20));

        // Both date pickers start at today, so turning on the date filter with no edits limits the
        // search to promises fixed for today.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 40, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter(
            ) {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the start date moves focus to the end date, and both date editors also
                // pass every key to botonGen for the F10 and F11 shortcuts.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        }
        );

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 40, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter(
            ) {
            @Override
            public void keyPressed(KeyEvent e) {
                // In the end date Enter adds no action of its own, so only the F10 and F11
                // shortcuts from botonGen apply here.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                }
                botonGen(e);
            }
        }
        );

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, 140, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 492, 170, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 492, 140, 40));

        // This four-column placeholder model, with its read-only cells, is used only until
        // tabPopular replaces it with the shared five-column model.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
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

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 102, 990, 350));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 110, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 40, 90, 30));

        // The name field is read-only and is filled only by a client lookup. buscar applies the
        // client filter only when this field is not empty.
        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 40, 250, 30));

        // The combo starts disabled. carResponsable enables it only when the logged-in user is not
        // one of the listed responsibles.
        comboUsuario.setEnabled(false);
        comboUsuario.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUsuarioActionPerformed(evt);
            }
        });
        getContentPane().add(comboUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 70, 190, 25));

        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String mar = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {

            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The list is rebuilt on each print. Every row is copied as five trimmed strings in column
        // order, so any null cell would end the copy with an exception.
        listado = new ArrayList<>();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            String[] dat = new String[5];
            dat[0] = tabla.getValueAt(i, 0).toString().trim();
            dat[1] = tabla.getValueAt(i, 1).toString().trim();
            dat[2] = tabla.getValueAt(i, 2).toString().trim();
            dat[3] = tabla.getValueAt(i, 3).toString().trim();
            dat[4] = tabla.getValueAt(i, 4).toString().trim();
            listado.add(dat);
        }
        // Only slot 0 is filled: the current count text, which runReportListado sends as the
        // report's parameter1.
        String[] dato = new String[3];
        dato[0] = txtCantidad.getText();
        runReportListado(listado, dato);
    }

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // An empty entry or a trimmed "0" counts as no client and goes to the reset branch
            // below.
            if (!(txtCodCliente.getText().equals("")) && !(ut.trim(txtCodCliente.getText()).equals("0"))) {
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The lookup uses the typed cedula, and a codigo greater than zero on the result
                // is the only sign that a client was found.
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    // Shows the client as "APELLIDO, NOMBRE" in upper case, then moves focus to
                    // the start date.
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    txtDesdeFecha.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                // Resetting to "0" with an empty name makes buscar skip the client filter, because
                // it needs a non-empty name.
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }

        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            // F3 in the cedula field acts like the F3 VER button.
            btnVercli.doClick();
        }
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // The search dialog is modal with origin 1, so show() blocks until it closes.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void comboUsuarioActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Standalone start with no owner frame; closing the dialog here ends the whole
                // JVM.
                FormListadoPromesaPago dialog = new FormListadoPromesaPago(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * One model instance is shared by tabPopular, which sets its columns, buscar, which adds rows,
     * and vaciaTabla, which removes them.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * Holds the rows of the last print request. It is replaced on each print and read only by the
     * report data source.
     */
    private List<String[]> listado;
    /**
     * Last user number received through Login; it stays 0 until Login is called.
     */
    private int usuarios = 0;

    // configura el modelo y las columnas de la tabla
    private void tabPopular() {
        tabla.setModel(modelo);
        // Column order here fixes the indices used everywhere else: 0 id, 1 date, 2 client, 3
        // responsible, 4 note.
        String[] columnas = {"N° DE Programación", "FECHA DE PROMESA", "CLIENTE", "RESPONSABLE", "OBSERVACION"};
        // Passing null data sets the five headers with zero rows.
        modelo.setDataVector(null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(40);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(180);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the numeric user is kept; the login flag and the UsuarioVO are ignored.
        usuarios = usuario;
    }

    private void botonGen(KeyEvent e) {
        // getKeyCode is used here, so the function keys are caught even though they produce no
        // typed character.
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    public void runReportListado(List<String[]> list, String[] dat) {
        // A final alias lets the anonymous data source below read the row list.
        final List<String[]> prod = list;
        try {
            // The compiled report is looked up on the classpath. A null URL means the resource is
            // absent, and the method only logs and returns.
            URL master = this.getClass().getResource("/reportes/reportListadoPromesaPago.jasper");
            System.out.println("master " + master);
            // A missing or unloadable report file ends only this report, not the application.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                // A load failure is handled here and returns at once, so the outer catch deals
                // only with fill errors.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // The report gets one parameter, the count text taken from dat[0]; any other slots of
            // dat are ignored.
            parametro.put("parameter1", dat[0]);
            JRDataSource data = new JRDataSource() {

                // The row cursor starts at -1 because JasperReports calls next() before reading
                // the first row's fields.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Pre-increment moves the cursor first: with 3 rows next() returns true for
                    // indices 0, 1 and 2, then false when it reaches 3. An empty list yields a
                    // report with no detail rows.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // Report fields field1 to field4 map to table columns 1 to 4, so the id in
                    // column 0 is never printed.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    // Any field name other than the four mapped ones gets null.
                    return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false flag keeps closing the viewer from exiting the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA EJEMPLO");
            // Excluding the viewer from modal blocking lets the user interact with it while this
            // modal dialog stays open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // A fill error is logged and also shown to the user, and the dialog stays open.
            JOptionPane.showMessageDialog(this, "Mensaje de Error:" + j.getMessage());
        }
    }

    private void carResponsable() {
        comboUsuario.addItem("0 - TODOS");
        List<ResponsableVO> lisresponsable = DAOResponsable.listarResponsable();
        int indiceUsuario = 0;
        int contador = 0;
        for (ResponsableVO resp : lisresponsable) {
            comboUsuario.addItem(resp.getCodigo() + " - " + resp.getNombre());
            // The counter is bumped before the comparison, so it equals the combo index of the
            // current item. With responsibles coded 5 and 7 and a logged-in user coded 7,
            // indiceUsuario becomes 2, which selects "7 - …".
            contador++;
            // When more than one responsible has the user's code, the last match wins.
            if (Conexion.getUsua().getCodigo() == resp.getCodigo()) {
                indiceUsuario = contador;
            }
        }
        if (indiceUsuario == 0) {
            comboUsuario.setEnabled(true);
        } else {
            comboUsuario.setSelectedIndex(indiceUsuario);
            comboUsuario.setEnabled(false);
        }
    }

    private void buscar() {
        // Rows are cleared before the query, so a failing search leaves the table empty or partly
        // filled rather than showing stale rows.
        vaciaTabla();
        try {
            DB.conecta();
            // The cliente column joins cedula, name and surname. Left joins keep promises that
            // have no matching user or client, and pp_borrado=0 drops deleted rows.
            String sql = "SELECT pp_id, pp_clicedula || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, pp_observacion, pp_usuario, pp_borrado, \n"
                    + "       pp_fecfijada,\n"
                    + "   us_nro, us_nombre \n"
                    + "  FROM promesa_pago  left join usuario on pp_usuario = us_nro\n"
                    + " left join clientes on trim(cli_cedula) = pp_clicedula  where pp_borrado=0";
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().trim().length() > 0 && txtCliNombre.getText().trim().length() > 0) {
                    if (txtCliNombre.getText().trim().length() > 0) {
                        // Single quotes in the cedula are doubled so that the value stays inside
                        // the SQL string literal.
                        sql += " and trim(cli_cedula) = '" + txtCodCliente.getText().trim().replace("'", "''") + "'";
                    }
                } else if (comboUsuario.getSelectedIndex() > 0) {
                    // Items have the form "code - name"; splitting on " - " leaves the numeric
                    // code in resp[0], for example "12 - X" gives 12.
                    String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                    sql += " and us_nro = " + resp[0];
                }
            } else if (comboUsuario.getSelectedIndex() > 0) {
                String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                sql += " and us_nro = " + resp[0];
            }

            // The date filter is added only when its checkbox is ticked and both pickers hold a
            // date.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                // pp_fecfijada is text that is read as dd/MM/yyyy, and BETWEEN includes both ends.
                // For example, 01/03/2024 to 31/03/2024 keeps every promise fixed in that March.
                sql = sql.concat(" and (to_date(pp_fecfijada,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            // Newest ids come first, which is also the row order in the printed report.
            sql = sql.concat(" order by pp_id desc");
            System.err.println("sql " + sql);
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] dat = new String[5];
                dat[0] = String.valueOf(DB.resultset.getInt("pp_id"));
                dat[1] = ut.trim(DB.resultset.getString("pp_fecfijada"));
                dat[2] = ut.trim(DB.resultset.getString("cliente"));

                // A user number of 0, which includes rows with no joined user, or 1989 is shown as
                // "1989 - Programador". Any other number is shown with its user name.
                if (DB.resultset.getInt("us_nro") != 0 && DB.resultset.getInt("us_nro") != 1989) {
                    dat[3] = ut.trim(String.valueOf(DB.resultset.getInt("us_nro"))) + " - " + ut.trim(DB.resultset.getString("us_nombre"));
                } else {
                    dat[3] = ut.trim("1989") + " - " + ut.trim("Programador");
                }
                dat[4] = ut.trim(DB.resultset.getString("pp_observacion"));
                modelo.addRow(dat);
            }
            // The count label is updated only after a successful pass over the result set.
            txtCantidad.setText(tabla.getRowCount() + "");
        } catch (Exception e) {
            // Any failure, SQL or otherwise, is shown in a message box and logged, and the table
            // keeps the rows added so far.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            // The connection is closed on every path, including after an error.
            DB.desconecta();
        }
    }

    // limpa toda la tabla 
    private void vaciaTabla() {
        // Rows are removed from last to first so that each removal leaves the remaining indices
        // unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
        }
    }

    // Variables declaration - do not modify
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JButton btnVercli;
    private JCheckBox chkCliente;
    private JCheckBox chkFechaCarga;
    private JComboBox comboUsuario;
    private JLabel jLabelCANTIDAD;
    private JLabel jLabelLISTADOS;
    private JScrollPane jScrollPane;
    private JTable tabla;
    private JLabel txtCantidad;
    /**
     * Public static, so other classes can reach it without an instance; each new dialog overwrites
     * it in initComponents.
     */
    public static JTextField txtCliNombre;
    /**
     * Also public static and overwritten by each new dialog. buscar reads it for the cedula
     * filter, and buscaCliente writes to it.
     */
    public static JTextField txtCodCliente;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    // End of variables declaration

}
