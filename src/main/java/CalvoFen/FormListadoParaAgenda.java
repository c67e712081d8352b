/*
 * Modal Swing dialog that lists rows from the agenda_mantenimiento table in a grid, optionally
 * narrowed by client cédula and by a case-insensitive chassis substring. busCuota is the single
 * refresh path: it clears the shared table model, queries with the active filters, refills the
 * grid and writes the row count into a label. It is triggered when the window opens, by the search
 * button, by Enter on a found client code, by ticking the zone box, and on each keystroke in the
 * chassis field while that filter is on. Double-clicking a row opens FormParaAgendar for that sale
 * number, then reloads the list. The class also holds a routine that formats a plain-text receipt
 * and sends it to a configured printer, and a batch update of overdue-instalment counts that runs
 * on a worker thread behind a loading dialog.
 */
package CalvoFen;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpresa;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * The widget fields below are assigned in initComponents. The non-widget fields declared near the
 * end of the class are initialised before the constructor body runs, because Java runs field
 * initialisers right after super(). That includes the DAOInteres lookup, so that lookup happens on
 * every construction.
 */
public class FormListadoParaAgenda extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {
    private ButtonGroup bgCuotas;
    private JButton btnSalir;
    private JButton btnVercli;
    private JCheckBox chkChasis;
    private JCheckBox chkCliente;
    private JCheckBox chkUltimoPago;
    private JCheckBox chkZona;
    private JComboBox cmbZona;
    /**
     * Static, so it is shared by every instance of the dialog. It holds the button built by
     * whichever instance last ran initComponents, and other code can click it through the class
     * name.
     */
    public static JButton jButtonBuscar;
    private JLabel jLabel1;
    private JLabel jLabel28;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JScrollPane jScrollPane1;
    private JLabel lbCantclientes5;
    private JLabel lbCantclientes6;
    private JLabel lbCantclientes7;
    private JLabel lbCantclientes8;
    /**
     * Starts with a four-column placeholder model. tabPopular swaps in the shared modelo, and from
     * then on busCuota fills it.
     */
    private JTable tabla;
    /**
     * Shows the number of rows the last successful busCuota returned, as text.
     */
    private JLabel txtCantidadDolar;
    /**
     * Its text is wrapped in % wildcards for the chassis condition, but only while chkChasis is
     * ticked.
     */
    private JTextField txtChasis;
    private JTextField txtCliNombre;
    /**
     * Holds a cédula as typed. The text "0" is the reset value and means no client filter, both
     * here and in busCuota.
     */
    private JTextField txtCodCliente;
    /**
     * Built with a dd/MM/yyyy pattern. The chkUltimoPago handler shows or hides this chooser and
     * the one below it.
     */
    private JDateChooser txtDesdeBloqueado;
    private JTextField txtDias1;
    private JDateChooser txtHastaBloqueado;

    /**
     * The order matters. initComponents must create tabla before tabPopular replaces its model.
     * The client controls start disabled with the checkbox cleared, so the first load has no
     * client filter. Rows are not loaded here but in formWindowOpened.
     */
    public FormListadoParaAgenda(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        // With 0 no zone is preselected, so the combo is filled with every zone from
        // DAOZona.listar in list order.
        addItemZona(0);
    }
    /**
     * Creates every widget, lays each one out at absolute coordinates with AbsoluteLayout, and
     * wires each listener to a private handler in this class. Anything added to the content pane
     * must come with AbsoluteConstraints, or the layout will not place it.
     */
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // The JDateChooser arguments are the date pattern, the input mask and the placeholder
        // character for unfilled mask positions.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel31 = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        txtCantidadDolar = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        lbCantclientes5 = new javax.swing.JLabel();
        lbCantclientes6 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbCantclientes7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbCantclientes8 = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This model and its canEdit flags only last until the constructor calls tabPopular, which
        // replaces them with modelo.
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

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // These resizable flags belong to the placeholder columns. When tabPopular sets a new
        // model, JTable by default rebuilds its columns from that model, so these settings do not
        // carry over to the seven real columns.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 123, 890, 300));

        btnSalir.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 500, 140, 40));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The initial "0" keeps busCuota and the Enter handler treating the field as empty of a
        // client.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 59, 98, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 59, -1, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 59, 370, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 77, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("CEDULA                                         NOMBRE Y APELLIDO                                                ");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 34, 530, 20));

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        // The search button only calls busCuota. tablaMouseClicked also clicks it programmatically
        // to reload the list after the agenda dialog closes.
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 50, 120, 60));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - VENTAS PARA AGENDA DE MANTENIMIENTO");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 880, -1));

        // The titled panel frames the count label that busCuota writes to.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "CANTIDAD PARA AGENDA"));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidadDolar.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);
        jPanel2.add(txtCantidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 140, 30));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbCantclientes5.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes5.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbCantclientes5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes5.setOpaque(true);
        jPanel3.add(lbCantclientes5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes6.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes6.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbCantclientes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes6.setOpaque(true);
        jPanel3.add(lbCantclientes6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel4.setText("TOT. VENTA");
        jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel6.setText("CANTIDAD");
        jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel7.setText("TOT. COMPRA");
        jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes7.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes7.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbCantclientes7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes7.setOpaque(true);
        jPanel3.add(lbCantclientes7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel8.setText("TOT. GANANCIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes8.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes8.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbCantclientes8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes8.setOpaque(true);
        jPanel3.add(lbCantclientes8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 440, 160, 60));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 77, -1));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 540, -1));

        jLabel1.setText("GARANTIA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 30, -1, -1));

        jRadioButton1.setText("SIN GARANTIA");
        jPanel1.add(jRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 90, -1, -1));

        jRadioButton2.setText("TODOS");
        jPanel1.add(jRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 50, -1, -1));

        jRadioButton3.setText("CON GARANTIA");
        jPanel1.add(jRadioButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 70, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 920, 550));

        // Ticking or unticking this box calls busCuota. The query built there reads only the
        // client and chassis filters.
        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        // The combo's action handler is empty, so changing the selected zone does not trigger a
        // reload.
        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        // Fixed dialog size. setLocationRelativeTo(null) centres the dialog on the screen.
        setSize(new java.awt.Dimension(949, 596));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

        // The current date text is split on "/". Indexing fec[2] requires at least two slashes.
        // For text shaped dd/MM/yyyy, fech becomes the first day of the same month in the same
        // shape.
        String fec[] = ut.fechaActual().trim().split("/");
        String fech = "01" + "/" + fec[1] + "/" + fec[2];
        // The first load happens when the window opens, with whatever filters are set at that
        // moment. On a fresh dialog both filters are off, so every row with ven_nro > 0 is listed.
        busCuota();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        dispose();
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {

        // Selecting all the text lets a new cédula replace the "0" or the previous code instead of
        // being appended to it.
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {

        ut.Alfanumerico(evt);
    }

    /**
     * Enter resolves the typed cédula. If the text is neither empty nor "0", the client is looked
     * up. A result with codigo > 0 counts as found: the name is shown and the list reloads. Any
     * other result clears the name and shows a message. Empty or "0" just resets the field. F3
     * forwards to the search button, and a disabled button fires no action from doClick.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {

                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The lookup reuses the shared clientes field as both input and result. Only
                // getCodigo() > 0 is taken to mean a match.
                clientes = DAOCliente.buscarClienteReducido(clientes);

                if (clientes.getCodigo() > 0) {

                    // Apellido and nombre are each trimmed and upper-cased, then joined with ", "
                    // for display.
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    // busCuota filters on the text in txtCodCliente, not on the looked-up client.
                    // The grid's ci column must therefore equal the typed text exactly.
                    busCuota();
                } else {

                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {

                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
    
        if (evt.getKeyCode() == KeyEvent.VK_F3) {

            btnVercli.doClick();
        }
    }

    /**
     * Opens the client search dialog modally with origin 1. show() blocks until that dialog
     * closes. buscaCliente is the InterfaceClientes method through which a code can be handed back
     * to this form.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {

        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Both branches reset the code to "0", so busCuota's client condition stays off until a new
     * code is entered. Unticking the box does not reload the grid, so the rows stay as the last
     * search left them.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {

        if (chkCliente.isSelected()) {

            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);

            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }

    /**
     * Matches are exact and case-sensitive. "DOLARES" gives 1 and "EUROS" gives 4. "GUARANIES" and
     * any unrecognised name both give 0. A null name throws, because equals is called on it.
     */
    public static int monedaString(String nombreMoneda){
    
        int moneda = 0;
        if (nombreMoneda.equals("GUARANIES")) { moneda = 0; }
        if (nombreMoneda.equals("DOLARES")) { moneda  = 1; }
        if (nombreMoneda.equals("REALES")) { moneda  = 2; }
        if (nombreMoneda.equals("PESOS")) { moneda  = 3; }
        if (nombreMoneda.equals("EUROS")) { moneda  = 4; }
        return moneda;
    
    }

    /**
     * Only a double-click on a non-empty grid reacts. Column 0 holds the sale number as a String,
     * because busCuota builds every cell as text, so the cast holds. With no row selected,
     * getSelectedRow is -1, getValueAt throws, and the empty catch leaves the screen unchanged.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {

        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {

                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);

                    // Its code is set after the dialog is built but before show(), because show()
                    // on a modal dialog blocks until it closes. The click on the static search
                    // button then reloads the list with the current filters.
                    FormParaAgendar dialog = new   FormParaAgendar(this, true);
                    FormParaAgendar.txtCodigo.setText(cod);
                    dialog.show();
                    jButtonBuscar.doClick();
                    
                    
                } catch (Exception e) {
                }
            }

        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {


        busCuota();
    }

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {

       
    }

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {

        busCuota();
    }

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Only toggles the visibility of the two date choosers. The grid is not reloaded.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {

        if (chkUltimoPago.isSelected()) {
            
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
            
        } else {
            
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
            
        }
    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {


    }

    /**
     * keyTyped fires before the typed character reaches the field's text. Deferring busCuota with
     * invokeLater lets it read the text including that character. For example, typing "C" after
     * "AB" queries "%ABC%". One query runs per keystroke, and none runs while chkChasis is
     * unticked.
     */
    private void txtChasisKeyTyped(java.awt.event.KeyEvent evt) {

        if (chkChasis.isSelected()) {

            java.awt.EventQueue.invokeLater(new Runnable() {
                public void run() {
                    busCuota();
                }
            });
        }
    }
    
    /**
     * Builds a receipt as one string with "\n" line breaks. The parts are the company and phone
     * header, date, name, RUC with check digit, chassis, any non-zero current and next kilometre
     * readings, one two-line entry per item, the total and a signature gap. The bytes go to the
     * print service whose upper-cased name equals the trimmed pc_implegalRecibo setting. Any
     * exception is caught and only printed.
     */
    private void imprimir(Ventaaceite_cabVO ventaaceite_cab, List<Ventaaceite_detVO> listado){
        
        try {
            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            EmpresaVO empresa = DAOEmpresa.buscaEmpresa(ventaaceite_cab.getVea_empresa());
            
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(ut.trim(ventaaceite_cab.getVea_cedula()));
            cliente = DAOCliente.buscarClienteReducido(cliente);

            String imp = "";
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO "+darEspacio());
            imp = imp.concat(empresa.getEmp_empresa().trim().toUpperCase()+darEspacio());
            imp = imp.concat("TEL:"+ ut.trim(para.getTelefono()).toUpperCase()+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());

            imp = imp.concat("FECHA Y HORA : "+ ventaaceite_cab.getVea_fecha()+darEspacio());
            // The name printed is whatever the form's name field shows at that moment.
            imp = imp.concat("NOMBRE : "+ txtCliNombre.getText()+darEspacio());
            CalculoRuc cr = new CalculoRuc();
            // The check digit comes from CalculoRuc's routine, called with the cédula and the
            // argument 11, and is printed after a dash.
            int dv =cr.Pa_Calcular_Dv_11_A(ventaaceite_cab.getVea_cedula(),11);
            imp = imp.concat("RUC : "+ ventaaceite_cab.getVea_cedula()+" - "+dv+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            
            imp = imp.concat("CHASIS : "+ ventaaceite_cab.getVea_chasis()+darEspacio());
            imp = imp.concat("DETALLE : "+ ventaaceite_cab.getVea_chasisdetalle()+darEspacio());
            
            // The heading appears when any of the three current readings, once trimmed, is not
            // "0". Each reading then prints only if it is not "0". For example, motor "5000" with
            // caja and diferencial at "0" gives the heading line followed by "MOTOR: 5000 - ". An
            // empty reading is not "0", so it does print.
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0")||!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0")||!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
               imp = imp.concat("KILOMETRAJE ACTUAL:"+darEspacio());
            } 
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0")){
                imp = imp.concat("MOTOR: "+ ventaaceite_cab.getVea_kmactualmotor()+" - ");
            }
            if (!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0")){
                imp = imp.concat("CAJA: "+ ventaaceite_cab.getVea_kmactualcaja()+" ");
            }            
            if (!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")){
                imp = imp.concat("DIFERENCIAL: "+ ventaaceite_cab.getVea_kmactualdiferencial()+" ");
            }
            // The line break is appended even when all three readings are "0", which leaves an
            // empty line.
            imp = imp.concat(darEspacio());
            
            // The next-service block follows the same rule as the current readings: heading if any
            // is non-"0", then each non-"0" value.
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0")||!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0")||!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
               imp = imp.concat("PROXIMO MANTENIMIENTO:"+darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0")){
                imp = imp.concat("MOTOR: "+ ventaaceite_cab.getVea_kmproximomotor()+" - ");
            }
            if (!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0")){
                imp = imp.concat("CAJA: "+ ventaaceite_cab.getVea_kmproximocaja()+" ");
            }            
            if (!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")){
                imp = imp.concat("DIFERENCIAL: "+ ventaaceite_cab.getVea_kmproximodiferencial()+" ");
            }
            
            imp = imp.concat(darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat("CODIGO           DESCRIPCION    "+darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL"+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            for (int i = 0; i < listado.size(); i++) {
                Ventaaceite_detVO getPro = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24 characters. One
                // of exactly 24 characters is kept whole.
                if (getPro.getVed_detallepro().length()>24) {
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro())+" - "+getPro.getVed_detallepro().substring(0,24) + darEspacio());
                }else{
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro())+" - "+ getPro.getVed_detallepro() + darEspacio());
                }
                // Second line of each item: quantity x unit price, then the line amount, each
                // formatted by ut.cambDecimal.
                imp = imp.concat(ut.cambDecimal(getPro.getVed_cantidad()) + "   x   "  + ut.cambDecimal(getPro.getVed_precio())+ "       " + ut.cambDecimal(getPro.getVed_monto()) + darEspacio());

            }
            imp = imp.concat("----------------------------------------"+darEspacio());  
            imp = imp.concat("TOTAL: "+ut.cambDecimal(ventaaceite_cab.getVea_total())+" "+ ventaaceite_cab.getVea_monedadetalle()+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            
            // These empty lines leave blank paper above the signature caption.
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA"+darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
                               
            // Passing null twice returns every installed print service. getBytes uses the
            // platform's default charset, and AUTOSENSE leaves format detection to the service.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    // The service name is upper-cased but the configured name is only trimmed, so
                    // a match requires the setting to be stored in upper case. If several services
                    // match, the last one wins.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }
            // With no matching service, a message names the configured printer and nothing is
            // printed.
            if (job == null) {
                JOptionPane.showMessageDialog(this, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim());
                return;
            }
            try {
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Supplies the line terminator used between every line of the receipt text.
     */
    private String darEspacio() {
        return "\n";
    }
    /**
     * Standalone launch on the event thread. Closing the window exits the JVM, because this
     * listener calls System.exit after the dialog's own dispose-on-close.
     */
    public static void main(String[] args) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoParaAgenda dialog = new FormListadoParaAgenda(null, true);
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
     * The single model behind tabla. busCuota clears and refills it in place, so the grid updates
     * without a new model being set.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Rebuilt on every busCuota run with the same String arrays that go into the grid, in the same
     * order.
     */
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Fetched once per dialog instance during field initialisation, which comes before the
     * constructor body.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    private int usuario = 0;
    private UsuarioVO usu;
    private String zona = "";

    /**
     * Installs modelo with seven headers and no rows. A preferred width of 0 on the sale-number
     * column is clamped by TableColumn to its minimum width, so the column stays narrow but
     * present, and double-click still reads it as column 0. The last column keeps its default
     * width.
     */
    private void tabPopular() {

        tabla.setModel(modelo);

        String[] columnas = {"NRO DE VENTA", "FECHA", "CLIENTE", "CI","CELULAR","VEHICULO","CHASIS"};
        modelo.setDataVector(null, columnas);

        tabla.setRowHeight(20);

        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(150);
    }

    /**
     * Receives a code, puts it trimmed into the cédula field and focuses that field. It neither
     * looks the client up nor reloads the grid; pressing Enter does both.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Base condition ven_nro > 0 lets each active filter be appended as " and ...". Values go into
     * parametros in the same order as their ? placeholders and are bound as strings. Any failure
     * is printed. The grid stays cleared and the count label keeps its previous value.
     */
    private void busCuota() {

        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {

            modelo.removeRow(i);
        }

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            con = Conexion.conectar();

            String sql = "SELECT ven_nro, fecha, cliente, ci, celular, detalle, chasis FROM agenda_mantenimiento WHERE ven_nro > 0";
            List<String> parametros = new ArrayList<String>();
            
            // The client filter needs the checkbox on and a code. A code of "0",
            // which is the field's reset value, means no client filter.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {

                sql = sql.concat(" and ci = ?");
                parametros.add(txtCodCliente.getText());
            }
             if (chkChasis.isSelected()) {
                 
                // ilike is PostgreSQL's case-insensitive LIKE. With the box ticked and an empty
                // field the pattern is "%%", which matches every non-null chassis.
                sql = sql.concat(" and chasis ilike ?");
                parametros.add("%" + txtChasis.getText() + "%");
            }
           
            System.out.println("" + sql);

            // JDBC parameter indexes start at 1, hence p + 1.
            ps = con.prepareStatement(sql);
            for (int p = 0; p < parametros.size(); p++) {
                ps.setString(p + 1, parametros.get(p));
            }
            rs = ps.executeQuery();

            int cantguarani = 0;
            liss = new ArrayList<String[]>();

            while (rs.next()) {

                
                int ven_nro = rs.getInt("ven_nro");
                String fecha = rs.getString("fecha");
                String cliente = rs.getString("cliente");
                String ci = rs.getString("ci");
                String celular = rs.getString("celular");
                String detalle = rs.getString("detalle");
                String chasis = rs.getString("chasis");
                
              
               
                cantguarani++;
                
                // ven_nro is turned into text so every cell is a String. tablaMouseClicked relies
                // on this when it casts column 0.
                String[] datos = {ven_nro + "", fecha, cliente, ci, celular, detalle, chasis};
                modelo.addRow(datos);
                
                liss.add(datos);
            }
            rs.close();
            ps.close();
            con.close();
             // Written only after the loop and closes succeed. For example, three rows set the
             // label to "3".
             txtCantidadDolar.setText(cantguarani + "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These closes also cover the exception path. On the normal path the objects are
            // already closed, and JDBC treats closing a closed object as a no-op.
            try { if (rs != null) rs.close(); } catch (Exception e) { }
            try { if (ps != null) ps.close(); } catch (Exception e) { }
            try { if (con != null) con.close(); } catch (Exception e) { }
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu = usua;
        usuario = usuari;
    }
    /**
     * Maps F3 to the client search button and F11 to the exit button. VK_F3 is a static constant,
     * read here through the event instance.
     */
    private void botonGen(java.awt.event.KeyEvent e) {

        if (e.getKeyCode() == e.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == e.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Clears the combo and refills it with "codigo - description" entries. When cod > 0, the entry
     * whose code equals cod is selected. For example, cod 3 with zone codes 1, 3 and 7 selects
     * index 1. If no zone matches, index 0 is selected.
     */
    private void addItemZona(int cod) {

        cmbZona.removeAllItems();

        ZonaVO zonaElegida = new ZonaVO();

        if (cod > 0) {
            zonaElegida.setCodigo(cod);
        }

        // The branch depends on the ZonaVO's code, which this method sets only when cod > 0.
        if (zonaElegida.getCodigo() > 0) {

            List<ZonaVO> lista = DAOZona.listar();

            int index = 0;

            for (int i = 0; i < lista.size(); i++) {

                ZonaVO v = lista.get(i);

                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));

                if (zonaElegida.getCodigo() == v.getCodigo()) {

                    index = i;
                }
            }

            cmbZona.setSelectedIndex(index);

        } else {

            List<ZonaVO> lista = DAOZona.listar();

            for (int c = 0; c < lista.size(); c++) {

                ZonaVO v = lista.get(c);

                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Counts, per client, the instalments with vcta_pagado = 0 whose due date is before today. It
     * then writes that count into the matching client row, comparing cédulas trimmed and
     * upper-cased. Clients with no such instalment are absent from the result, so their stored
     * count is left as it was.
     */
    private void actualizaAtrazosClientes() {
        String sql = "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))";

        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            // The due date is stored as dd/MM/yyyy text. to_timestamp turns both sides into
            // timestamps so the comparison is chronological rather than character by character.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement upd = con.prepareStatement(sql);
            int i = 0;
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                // Updates are queued and sent in one executeBatch after the result set is read, on
                // the same connection.
                upd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            ps.close();
            rs.close();
            System.out.println(sql);
            upd.executeBatch();
            upd.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }

    }
    
    /**
     * The update runs on a new thread while the modal loading dialog is shown. show() blocks this
     * caller until the worker disposes the dialog after the update finishes.
     */
    private void ejecActDatos() {
        FormCargando p;
        p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }
    
    /**
     * Code 1 gives the GURANIES label, 2 gives DOLARES and 3 gives REAL. Every other value,
     * including 0 and 4, falls through to the EURO label. Each label starts with a space so it can
     * be appended directly after other text.
     */
    private String saberMoneda(int moneda) {
        String volver = "";
        if (moneda == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (moneda == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (moneda == 3) {
            volver = " (CUENTA EN REAL)";
        }else{
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }

}
