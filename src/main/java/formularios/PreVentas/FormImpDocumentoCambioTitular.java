/*
 * Prints contract and promissory-note reports for one credit sale, whose sale number is given to
 * the constructor. The constructor finds the sale's credit and clears the venc_borrado and
 * vcta_borrado flags on it. It then fills the company combo, writing each company's logo image
 * into the working directory, and reads the credit and its instalments. Each print handler reads
 * form fields and the selected company item split on " - ", fills a String array through the
 * private SQL helpers that turn vehicle, client, currency and instalment rows into contract
 * wording, and passes that array to a report class. Several components and both table models are
 * static, so every open instance of the dialog shares them.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.HintTextFieldUI;
import Util.InterfaceClientes;
import Util.ReportContrato1;
import Util.ReportPagare;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import View.FIngresoFecha;

import com.toedter.calendar.JDateChooser;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormImpDesistirCuenta;
import formularios.FormPropietario;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal dialog that also implements InterfaceClientes through buscaCliente, which stores a client
 * looked up by cedula; most handlers reach the database either through the static DB helper or
 * through direct JDBC connections from Conexion.
 */
public class FormImpDocumentoCambioTitular extends JDialog implements InterfaceClientes {

    public static int reimpresion = 0;

    /**
     * Copies the logo of one company row to a JPEG file in the working directory, named after
     * emp_nombre. imagenP later returns that same name and the print handlers pass the directory
     * in a separate slot, so the two together locate the file. Any exception, including a failed
     * decode, ends the method through the empty outer catch without a message.
     */
    public static void imagen(int codigo) {
        try (Connection con = Conexion.conectar()) {
            // The company code is an int, so concatenating it into the SQL text yields a plain
            // numeric literal.
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                // Rows without a name are skipped, since the name becomes the output file name.
                if (nombre != null) {
                    byte[] bytes = rs.getBytes("emp_imagen");
                    Image archivo = ConvertirImagen(bytes);
                    ImageIcon i = new ImageIcon(archivo);
                    // The decoded image is redrawn onto a TYPE_INT_RGB buffer of the same size, so
                    // the image handed to the JPEG writer has no alpha channel.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);

                    try {
                        // The path is the user.dir property, then "/", then emp_nombre. A write
                        // failure is reported in a message dialog, and the loop then goes on with
                        // the next row.
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) { // el archivo no pudo guardarse :(
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }
            rs.close();
            con.close();
        } catch (Exception e) {
        }
    }

    /**
     * Decodes raw bytes with the first reader ImageIO lists for the "jpeg" format name and returns
     * the first image in the stream. Read failures surface to the caller as an IOException.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        // Este inputStream sirve para elegir nuestro origen
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        // Obtiene un "lector de imagen especifico"
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        // next() throws NoSuchElementException when no JPEG reader is available.
        ImageReader reader = (ImageReader) readers.next();
        // Origen de la imagen
        Object source = bis;
        // Crea un stream de imagenes
        ImageInputStream iis = ImageIO.createImageInputStream(source);
        // Asigna el stream al lector
        reader.setInput(iis, true);
        // Parametros de lectura
        ImageReadParam param = reader.getDefaultReadParam();
        // Lee la imagen de salida
        return reader.read(0, param);
    }

    /**
     * Opens the dialog for sale numventa. The order of steps matters. Components must exist before
     * table() binds the instalment model and before buscNumcred writes the total and balance
     * fields. The credit number buscNumcred returns is what the two UPDATE statements and
     * inicializar then work on.
     */
    public FormImpDocumentoCambioTitular(javax.swing.JDialog parent, boolean modal, int numventa) {

        super(parent, modal);
        // Field initializers, including the DAO lookups for interest, parameters and control
        // panel, have already run at this point, right after the super call.
        initComponents();
        table();
        this.numventa = numventa;
        // Also fills txtTotalventa and txtSaldo from the same ventacre row. When the sale has no
        // credit row the result is 0, and the two updates below then target credit number 0.
        numcredito = buscNumcred(numventa);
        // Clears the deleted flag on the credit and on every instalment of that credit before
        // inicializar reads them back through the DAOs.
        ut.executeSQL("UPDATE ventacre SET venc_borrado=0 WHERE venc_nro=" + numcredito);
        ut.executeSQL("UPDATE vencuota SET vcta_borrado=0 WHERE vcta_nrocredito=" + numcredito);
        // Static call: it refills the shared company combo and rewrites every company logo file
        // each time a dialog is built.
        carDeposito();
        // Must follow initComponents, because it writes the proposed due date into txtVencimiento.
        inicializar();

        // Puts the eight column headers on the shared delivery model and drops its rows.
        tabPopular();

    }

    /**
     * One helper instance shared by all static and instance code for number and date formatting,
     * parsing, key filters and SQL updates.
     */
    public static utGen ut = new utGen();
    /**
     * Instalments of numcredito, loaded by inicializar.
     */
    private List<VentacoutVO> liscuo;
    /**
     * Credit record of numcredito, loaded by inicializar.
     */
    private VentacredVO credito;
    private ClienteVO cli;
    /**
     * These three lookups run once per dialog instance, after super returns and before the
     * constructor body.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    private nroLetra n = new nroLetra();
    private String codvehiculo = "";
    private VehiculoVO vei;
    /**
     * Month names indexed 0 to 11. formWindowOpened and the print handlers each declare a local
     * copy with the same content.
     */
    String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private PagareVO pagare;
    /**
     * Client record filled by buscaCliente; that method is the only writer here.
     */
    private ClienteVO codeu;
    /**
     * Credit number of the sale as returned by buscNumcred, 0 when the sale has no credit.
     */
    private int numcredito;
    /**
     * Static models: every dialog instance reads and writes the same rows, and table() rebinds the
     * instalment model to each new dialog's table.
     */
    public static TableModel modeloCuota = new TableModel();
    public static TableModel modeloEntrega = new TableModel();
    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;
    private int numventa;

    /**
     * Sets three headers on the shared instalment model and binds it to tablaCuota. cargaCuotas
     * fills the first three cells of each row in the same order: note number, date and amount.
     */
    private void table() {
        String col[] = new String[3];
        col[0] = "N. PAGARE";
        col[1] = "FECHA";
        col[2] = "MONTO";
        modeloCuota.setColumnIdentifiers(col);
        // Replaces the four-column placeholder model that initComponents installs.
        tablaCuota.setModel(modeloCuota);

    }

    /**
     * Promissory notes read by pagareCargar, each held as a VentacoutVO with number, due date and
     * amount.
     */
    List<VentacoutVO> listacuot;

    /**
     * setDataVector with a null data vector empties the shared delivery model while setting its
     * headers. mostrar adds rows of exactly eight strings in this column order.
     */
    private void tabPopular() {

        String col[] = new String[8];
        col[0] = "COD.";
        col[1] = "TIPO OPETACION";
        col[2] = "DETALLE";
        col[3] = "MONTO";
        col[4] = "MONEDA";
        col[5] = "MONTO DE LA VENTA";
        col[6] = "MONTO FICTICIO";
        col[7] = "TOTAL FINAL";
        modeloEntrega.setDataVector(null, col);

    }

    /**
     * Fills the company combo with every non-deleted company, ordered by code, and writes each
     * company's logo file. Each item packs nine fields joined with " - ". The print handlers split
     * the selected item on that separator and read the fields by position, so the order here
     * defines their meaning: 0 code, 1 company, 2 owner, 3 cedula, 4 owner ruc, 5 seller name, 6
     * seller ruc, 7 seller nationality, 8 seller civil status. A value that itself contains " - "
     * shifts every later position.
     */
    public static void carDeposito() {
        // Items are removed first, so repeated calls do not duplicate entries.
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - "
                    + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - "
                    + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - "
                    + dep.getVendedorestadocivil());
            // Opens its own connection and writes one file per company, so the cost grows with the
            // number of companies.
            imagen(dep.getCodigo());
        }
    }

    /**
     * Appends the non-deleted delivery items of budget cod to the shared delivery model. The model
     * is not cleared first, so rows already in it stay unless tabPopular runs in between.
     */
    public static void mostrar(String cod) {
        try {
            DB.conecta();
            // The CASE maps currency codes 1 to 4 to labels and sends every other code, including
            // null, to the EURO label. cod is inserted into the SQL text as given.
            String sql = "SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, case when pen_moneda = 1 then '1 - GUARANIES'  when pen_moneda = 2 then '2 - DOLARES' when pen_moneda = 3 then '3 - REALES' when pen_moneda = 4 then '4 - PESOS' else '5 - EURO' END AS moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion FROM presupuesto_entrega where pen_borrado = 0 and pen_venta ="
                    + cod;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // Row layout: id, operation type, detail, loaded amount and currency label, then
                // the amount, a fixed "0" in the MONTO FICTICIO column, and the amount again as
                // TOTAL FINAL.
                String[] fila = {DB.resultset.getInt("pen_id") + "", DB.resultset.getString("pen_tipooperacion"),
                        DB.resultset.getString("pen_detalle"),
                        ut.cambDecimal(DB.resultset.getDouble("pen_montocargado")), DB.resultset.getString("moneda"),
                        ut.cambDecimal(DB.resultset.getDouble("pen_monto")), "0",
                        ut.cambDecimal(DB.resultset.getDouble("pen_monto"))};
                modeloEntrega.addRow(fila);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the sale's budget number, then reads into listacuot the generated promissory notes
     * whose pag_credito equals that budget number. Returns 1 when at least one note was found,
     * else 0. listacuot is replaced with a new list on every call, so entries from earlier calls
     * do not accumulate.
     */
    private int pagareCargar(String numventa) {
        int volver = 0;
        listacuot = new ArrayList<>();
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'PESOS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = "
                    + numventa;
            DB.executeSQLQuery(sql);
            int presu = 0;
            String moneda = "";
            // Only the first matching sale row is used. With no row the budget number stays 0, and
            // the second query then looks for notes of credit 0.
            if (DB.resultset.next()) {
                presu = DB.resultset.getInt("ven_nropresupuesto");
                moneda = DB.resultset.getString("moneda");
            }
            DB.desconecta();
            new nroLetra(0);
            DB.conecta();
            String sql2 = "SELECT * FROM pagaregenerado where pag_credito =" + presu;
            DB.executeSQLQuery(sql2);
            // Each row becomes one VentacoutVO holding the note number, the due date as text and
            // the amount.
            while (DB.resultset.next()) {
                volver = 1;
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcuota(DB.resultset.getInt("pag_nro"));
                cuota.setFechavencimiento(DB.resultset.getString("pag_fechavencimiento"));
                cuota.setTotalpagar(DB.resultset.getDouble("pag_monto"));
                listacuot.add(cuota);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private void botonGen(KeyEvent e) {
    }

    /**
     * Loads the instalments and the credit for numcredito and proposes a due date 30 days from
     * today for the promissory note.
     */
    private void inicializar() {
        liscuo = DAOVentacuota.listaCuotas(numcredito);
        credito = DAOVentacred.BuscaCon(numcredito);
        Date fecha = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        // DAY_OF_YEAR addition rolls over month and year ends. For example, day 10 of a 31-day
        // month plus 30 days gives day 9 of the next month.
        calendar.add(Calendar.DAY_OF_YEAR, 30);
        txtVencimiento.setText(ut.dataString(calendar.getTime()));
    }

    /**
     * Finds the first credit row of sale numven, copies its total and balance into the two
     * read-only fields and returns its credit number. The result is 0 when there is no row, and
     * also when the query fails, in which case the error message is shown first.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select * from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                txtTotalventa.setText(ut.redondeo(DB.resultset.getDouble("venc_totalc")));
                txtSaldo.setText(ut.redondeo(DB.resultset.getDouble("venc_saldo")));
                return DB.resultset.getInt("venc_nro");

            } else {
                return 0;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, including the returns inside the try, so the shared DB
            // connection is released before the value reaches the caller.
            DB.desconecta();
        }
        return 0;
    }

    @Override
    public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarClienteReducido(codeu);
    }

    /**
     * Builds the components, wires their listeners to the private handler methods, and lays out
     * the company row above a tabbed pane with four tabs.
     */
    private void initComponents() {

        jLabel16 = new JLabel();
        txtNumcuota = new JTextField();
        // Date chooser with a dd/MM/yyyy pattern and a matching input mask whose placeholder
        // character is a space.
        txtFecha1 = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jTextFieldDiasCuotas = new JTextField();
        jButtonGenerar = new JButton();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jLabel19 = new JLabel();
        txtTotalventa = new JTextField();
        txtSaldo = new JTextField();
        jLabel20 = new JLabel();
        jButton2 = new JButton();
        txtTotal = new JTextField();
        txtTotalTotal = new JTextField();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel14 = new JLabel();
        jTextField1 = new JTextField();
        jLabel15 = new JLabel();
        txtFecha = new JTextField();
        btnContrato = new JButton();
        jLabel24 = new JLabel();
        txtMontoAumentar = new JTextField();
        txtCliNombre = new JTextField();
        txtCodCliente = new JTextField();
        jLabel25 = new JLabel();
        cmbMoneda = new JComboBox<>();
        jPanel2 = new JPanel();
        jLabel26 = new JLabel();
        txtCodCliente1 = new JTextField();
        txtCliNombre1 = new JTextField();
        jButton3 = new JButton();
        jLabel21 = new JLabel();
        txtNroPagare = new JTextField();
        jLabel11 = new JLabel();
        // MaskFormatter's constructor declares ParseException, hence the try around the masked
        // due-date field and the components created after it.
        try {
            // Mascara de fecha para el vencimiento del pagare
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // Only digits fit the ##/##/#### positions, so the due date printed on the promissory
            // note keeps the dd/MM/yyyy shape.
            txtVencimiento = new JFormattedTextField(mascara);
            txtMontoPagare = new JTextField();
            jLabel23 = new JLabel();
            jPanel3 = new JPanel();
            jButton4 = new JButton();
            txtChasis = new JTextField();
            jLabel2 = new JLabel();
            jPanel5 = new JPanel();
            btnImpContranto = new JButton();
            jLabel28 = new JLabel();
            jTextField2 = new JTextField();
            jLabel29 = new JLabel();
            txtFecha2 = new JTextField();
            labelTotalNuevaVENTA = new JLabel();
            jLabel31 = new JLabel();
            txtTotalNuevo = new JTextField();
            txtCredito = new JTextField();
            jLabel34 = new JLabel();
            jLabel3 = new JLabel();
        } catch (Exception ex) {
        }
        txtVenta = new JTextField();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox<>();
        jButton1 = new JButton();

        jLabel16.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("CANTIDAD DE CUOTAS");

        txtNumcuota.setHorizontalAlignment(JTextField.CENTER);
        txtNumcuota.setText("0");
        // Gaining focus selects the whole count, so typing replaces it instead of appending.
        txtNumcuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });

        txtFecha1.setMinSelectableDate(new Date(-62135751502000L));

        jLabel17.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("FECHA DE INCIO DE PAG.");

        jLabel18.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("DIAS ENTRE CUOTAS");

        jTextFieldDiasCuotas.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        // Placeholder four-column model; table() replaces it in the constructor.
        tablaCuota.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        jLabel19.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("TOTAL VENTA");

        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(JTextField.CENTER);
        txtTotalventa.setText("0");

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(JTextField.CENTER);
        txtSaldo.setText("0");

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("SALDO");

        jButton2.setText("IMPRIMIR CONTRATO SIN VEHICULO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotal.setEnabled(false);

        txtTotalTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalTotal.setEnabled(false);

        // DISPOSE_ON_CLOSE releases the dialog when it is closed. The windowOpened hook fills the
        // contract date fields once the dialog first appears.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute layout: each child is placed with fixed x, y, width and height constraints,
        // where -1 means the preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jLabel14.setFont(new Font("Tahoma", 0, 12));
        jLabel14.setText("Fecha para el contrato:");

        jLabel15.setFont(new Font("Tahoma", 0, 12));
        jLabel15.setText("Fecha:");

        btnContrato.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContrato.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnContratoActionPerformed(evt);
            }
        });

        jLabel24.setFont(new Font("Tahoma", 0, 12));
        jLabel24.setText("Total de Venta:");

        txtMontoAumentar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtMontoAumentarFocusLost(evt);
            }
        });
        txtMontoAumentar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAumentarKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtMontoAumentarKeyTyped(evt);
            }
        });

        // Installs a hint UI with the given text. The field is read-only and is filled by the
        // client lookups on txtCodCliente.
        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true)
        );
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", 0, 12)); // NOI18N
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });

        txtCodCliente.setFont(new Font("Arial", 0, 12)); // NOI18N
        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCodClienteFocusLost(evt);
            }
        });
        txtCodCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodClienteActionPerformed(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        jLabel25.setFont(new Font("Tahoma", 0, 12));
        jLabel25.setText("Cliente:");

        cmbMoneda.setFont(new Font("Tahoma", 0, 10));
        // Two currencies. jButton3 turns the selected index into a code by adding 1, so GUARANIES
        // is 1 and DOLARES AMERICANOS is 2. Both print handlers that read this combo print the
        // item text after the amount.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"GUARANIES", "DOLARES AMERICANOS"}));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        // GroupLayout for the CONTRATO tab. The -2 and -1 arguments are GroupLayout.PREFERRED_SIZE
        // and DEFAULT_SIZE, so a component given (-2, 177, -2) keeps a fixed width of 177.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(250, 250, 250)
                                                .addComponent(jLabel15)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(txtFecha, -2, 177, -2))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(160, 160, 160)
                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                                                        .addComponent(jLabel14)
                                                                        .addComponent(jLabel24, -2, 97, -2)
                                                                        .addComponent(jLabel25, -2, 97, -2))
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                                                        .addComponent(jTextField1, -2, 476, -2)
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addComponent(txtMontoAumentar, -2, 175, -2)
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(cmbMoneda, -2, 220, -2))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addComponent(txtCodCliente, -2, 130, -2)
                                                                                .addGap(10, 10, 10)
                                                                                .addComponent(txtCliNombre, -2, 336, -2))))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(17, 17, 17)
                                                                .addComponent(btnContrato, -2, 533, -2)))))
                                .addGap(0, 22, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jLabel15)
                                        .addComponent(txtFecha, -2, -1, -2))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jLabel14)
                                        .addComponent(jTextField1, -2, -1, -2))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(txtMontoAumentar, -2, -1, -2)
                                        .addComponent(jLabel24, -2, 20, -2)
                                        .addComponent(cmbMoneda, -2, 20, -2))
                                .addGap(11, 11, 11)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(txtCliNombre, Alignment.TRAILING, -2, 21, -2)
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(txtCodCliente, -2, 20, -2)
                                                .addComponent(jLabel25, -2, 20, -2)))
                                .addGap(18, 18, 18)
                                .addComponent(btnContrato)
                                .addContainerGap(67, Short.MAX_VALUE))
        );

        btnContrato.setVisible(true);
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        // Tabs are added in the order the user sees them: contract, promissory note, desist
        // contract, new-client contract.
        cascada.addTab("CONTRATO", jPanel1);

        // The promissory-note tab uses absolute positions, like the outer panel.
        jPanel2.setLayout(new AbsoluteLayout());

        jLabel26.setFont(new Font("Tahoma", 0, 12));
        jLabel26.setText("Cliente:");
        jPanel2.add(jLabel26, new AbsoluteConstraints(20, 10, 97, 20));

        txtCodCliente1.setFont(new Font("Arial", 0, 12)); // NOI18N
        txtCodCliente1.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente1.setText("0");
        txtCodCliente1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodCliente1FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCodCliente1FocusLost(evt);
            }
        });
        txtCodCliente1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodCliente1ActionPerformed(evt);
            }
        });
        txtCodCliente1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodCliente1KeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodCliente1KeyTyped(evt);
            }
        });
        jPanel2.add(txtCodCliente1, new AbsoluteConstraints(130, 10, 130, 20));

        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true)
        );
        txtCliNombre1.setEditable(false);
        txtCliNombre1.setFont(new Font("Arial", 0, 12)); // NOI18N
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombre1ActionPerformed(evt);
            }
        });
        jPanel2.add(txtCliNombre1, new AbsoluteConstraints(270, 10, 336, -1));

        jButton3.setText("PAGARE");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new AbsoluteConstraints(20, 116, 291, -1));

        jLabel21.setText("NRO DE PAGARE:");
        jPanel2.add(jLabel21, new AbsoluteConstraints(20, 36, 100, 20));

        // Default note number text, printed as typed in the promissory note.
        txtNroPagare.setText("1 / 1");
        txtNroPagare.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNroPagareKeyPressed(evt);
            }
        });
        jPanel2.add(txtNroPagare, new AbsoluteConstraints(130, 36, 200, -1));

        jLabel11.setText("VENCIMIENTO:");
        jPanel2.add(jLabel11, new AbsoluteConstraints(20, 61, 100, 20));

        // The masked due-date field; inicializar fills it with today plus 30 days.
        jPanel2.add(txtVencimiento, new AbsoluteConstraints(130, 61, 200, -1));

        txtMontoPagare.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel2.add(txtMontoPagare, new AbsoluteConstraints(130, 86, 200, -1));

        jLabel23.setText("MONTO PAGARE:");
        jPanel2.add(jLabel23, new AbsoluteConstraints(20, 86, 100, 20));

        // Second tab, printed by jButton3ActionPerformed.
        cascada.addTab("PAGARE  NUEVO CLIENTE", jPanel2);

        jButton4.setText("IMPRIMIR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jLabel2.setText("CHASIS:");

        // GroupLayout for the desist tab, holding the chassis field and its print button.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(73, 73, 73)
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(jButton4, -2, 148, -2)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addComponent(jLabel2, -2, 81, -2)
                                                .addGap(18, 18, 18)
                                                .addComponent(txtChasis, -2, 539, -2)))
                                .addContainerGap(84, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(27, 27, 27)
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jLabel2, -1, -1, Short.MAX_VALUE)
                                        .addComponent(txtChasis, -1, 33, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addComponent(jButton4, -2, 43, -2)
                                .addContainerGap(111, Short.MAX_VALUE))
        );

        // Third tab, whose button hands off to a separate dialog.
        cascada.addTab("CONTRATO DE DESISTIR CUENTA", jPanel3);

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });

        jLabel28.setFont(new Font("Tahoma", 0, 12));
        jLabel28.setText("Fecha para el contrato:");

        jLabel29.setFont(new Font("Tahoma", 0, 12));
        jLabel29.setText("Fecha:");

        labelTotalNuevaVENTA.setText("DOLARES");

        jLabel31.setFont(new Font("Tahoma", 0, 12));
        jLabel31.setText("Total de Venta:");

        txtTotalNuevo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalNuevo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTotalNuevoKeyPressed(evt);
            }
        });

        txtCredito.setEditable(false);
        txtCredito.setHorizontalAlignment(JTextField.CENTER);
        // Read-only field. btnImpContrantoActionPerformed parses it with Integer.parseInt as the
        // credit number, so it must hold digits only. It is public static, so code outside this
        // dialog can set it.
        txtCredito.setText("9472");
        txtCredito.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtCreditoKeyTyped(evt);
            }
        });

        jLabel34.setText("NRO DE CREDITO");

        jLabel3.setText("NUMERO DE VENTA");

        txtVenta.setEditable(false);
        txtVenta.setHorizontalAlignment(JTextField.CENTER);
        // Read-only sale number. The new-client contract passes it to the instalment lookup and to
        // every monedaVenta2 call, and its key filter accepts digits only.
        txtVenta.setText("5089");
        txtVenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtVentaActionPerformed(evt);
            }
        });
        txtVenta.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtVentaKeyTyped(evt);
            }
        });

        // GroupLayout for the new-client contract tab: sale and credit numbers, dates, total and
        // the F4 print button.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 795, Short.MAX_VALUE)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                        .addGap(350, 350, 350)
                                                        .addComponent(jLabel3, -2, 100, -2)
                                                        .addGap(0, 0, 0)
                                                        .addComponent(txtVenta, -2, 150, -2))
                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                        .addGap(90, 90, 90)
                                                        .addComponent(jLabel29)
                                                        .addGap(14, 14, 14)
                                                        .addComponent(txtFecha2, -2, 190, -2)
                                                        .addGap(20, 20, 20)
                                                        .addComponent(jLabel34, -2, 100, -2)
                                                        .addGap(0, 0, 0)
                                                        .addComponent(txtCredito, -2, 150, -2))
                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                        .addComponent(jLabel28)
                                                        .addGap(13, 13, 13)
                                                        .addComponent(jTextField2, -2, 410, -2))
                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(jLabel31, -2, 110, -2)
                                                        .addGap(20, 20, 20)
                                                        .addComponent(txtTotalNuevo, -2, 169, -2)
                                                        .addGap(11, 11, 11)
                                                        .addComponent(labelTotalNuevaVENTA, -2, 98, -2))
                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                        .addGap(300, 300, 300)
                                                        .addComponent(btnImpContranto, -2, 260, -2)))
                                        .addGap(0, 0, Short.MAX_VALUE)))
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 232, Short.MAX_VALUE)
                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel3, -2, 20, -2)
                                                .addComponent(txtVenta, -2, -1, -2))
                                        .addGap(10, 10, 10)
                                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel29)
                                                .addComponent(txtFecha2, -2, -1, -2)
                                                .addComponent(jLabel34, -2, 20, -2)
                                                .addComponent(txtCredito, -2, -1, -2))
                                        .addGap(10, 10, 10)
                                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel28)
                                                .addComponent(jTextField2, -2, -1, -2))
                                        .addGap(10, 10, 10)
                                        .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel31, -2, 20, -2)
                                                .addComponent(txtTotalNuevo, -2, -1, -2)
                                                .addComponent(labelTotalNuevaVENTA, -2, 20, -2))
                                        .addGap(40, 40, 40)
                                        .addComponent(btnImpContranto, -2, 60, -2)
                                        .addGap(0, 0, Short.MAX_VALUE)))
        );

        // Fourth tab, printed by btnImpContrantoActionPerformed.
        cascada.addTab("CONTRATO DEL NUEVO CLIENTE", jPanel5);

        // The tabbed pane sits below the company combo at a fixed size of 800 by 260.
        jPanel4.add(cascada, new AbsoluteConstraints(10, 60, 800, 260));
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 10, -1, -1));

        // Item changes and actions on the company combo go to empty handlers; key presses are
        // forwarded to botonGen.
        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 30, 590, -1));

        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(630, 30, -1, -1));

        // The outer panel holds everything at a fixed position inside the content pane.
        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 820, 480));

        // Fixed dialog size; passing null centres the window on the screen.
        setSize(new Dimension(868, 421));
        setLocationRelativeTo(null);
    }

    private JButton btnContrato;
    private JButton btnImpContranto;
    private JTabbedPane cascada;
    public static JTextField txtChasis;
    /**
     * Static so the static carDeposito can fill it. Each new dialog's initComponents replaces this
     * shared reference with its own combo.
     */
    private static JComboBox cmbDeposito;
    /**
     * Public static currency combo read by the purchase contract and the promissory note.
     */
    public static JComboBox cmbMoneda;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButtonGenerar;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel34;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane4;
    private JTextField jTextField1;
    private JTextField jTextField2;
    public static JTextField jTextFieldDiasCuotas;
    public static JLabel labelTotalNuevaVENTA;
    private JLabel lbCliente;
    private JTable tablaCuota;
    public static JTextField txtCliNombre;
    public static JTextField txtCliNombre1;
    public static JTextField txtCodCliente;
    public static JTextField txtCodCliente1;
    public static JTextField txtCredito;
    private JTextField txtFecha;
    public static JDateChooser txtFecha1;
    private JTextField txtFecha2;
    public static JTextField txtMontoAumentar;
    public static JTextField txtMontoPagare;
    private JTextField txtNroPagare;
    public static JTextField txtNumcuota;
    public static JTextField txtSaldo;
    public static JTextField txtTotal;
    public static JTextField txtTotalNuevo;
    public static JTextField txtTotalTotal;
    public static JTextField txtTotalventa;
    private JTextField txtVencimiento;
    public static JTextField txtVenta;
    private DlgBuscadorCiente buscacli;

    private void tablaCuotaMouseClicked(MouseEvent evt) {
    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {
    }

    private void cmbDepositoActionPerformed(ActionEvent evt) {
    }

    /**
     * Key presses on the company combo are forwarded to botonGen, whose body is empty.
     */
    private void cmbDepositoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Opens the owner form modally; show() blocks until that form closes.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }

    /**
     * Formats today as "dd de <month> del yyyy". It writes that text plain into txtFecha and
     * txtFecha2, and prefixed with the city name into jTextField1 and jTextField2, so both
     * contract tabs start with today's date.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The month part of dd/MM/yyyy is 1-based while meses is 0-based, hence the -1: month "03"
        // selects meses[2], "Marzo".
        String ver = fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10);
        jTextField1.setText("CIUDAD DEL ESTE, " + ver);
        txtFecha.setText(ver);

        jTextField2.setText("CIUDAD DEL ESTE, " + ver);
        txtFecha2.setText(ver);

    }

    //REPORTE CONTRATO DE COMPRA DE VEHÍCULOS
    private void btnContratoActionPerformed(ActionEvent evt) {
        // Prints the vehicle purchase contract in which the client entered in the CONTRATO tab
        // sells a vehicle to the selected company. Values go into fixed slots of valor that the
        // report reads by index. Any exception is passed to ut.generarArchivo instead of being
        // shown.
        try {
            // Long dash pattern used as a filler source; each paragraph below takes a fixed-length
            // prefix of it.
            String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

            // 34 slots. In this contract slot 0, slots 13 to 19 and slot 33 stay null.
            String valor[] = new String[34];
            String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            ClienteVO clientes = new ClienteVO();
            clientes.setCedula(txtCodCliente.getText());
            // Looks up the full client by the cedula typed in txtCodCliente; the DAO result
            // replaces the object built here.
            clientes = DAOCliente.buscarCliente(clientes);

            valor[1] = txtFecha.getText();
            valor[2] = clientes.getNombre() + " " + clientes.getApellido();
            valor[3] = clientes.getCedula();
            valor[4] = clientes.getTelefono();
            valor[5] = clientes.getDireccion();
            valor[6] = clientes.getCodeudor();
            valor[7] = clientes.getCedcodeudor() + "";
            valor[8] = clientes.getTelcodeudor();
            valor[9] = clientes.getCoddireccion();

            // The vehicle text comes from the detail lines of this dialog's sale, split by the two
            // helpers into brand, model and year, then color, chassis and plate.
            valor[10] = marcaModeloAno(numventa);
            valor[11] = colorChasisChapa(numventa);

            nroLetra n = new nroLetra();
            // The total in words from nroLetra, followed in parentheses by the typed text and the
            // selected currency. For example, a typed "1.000" with GUARANIES ends in "(1.000
            // GUARANIES)".
            valor[12] = n.convertirLetras(ut.redondeo2(ut.cambNumero(txtMontoAumentar.getText()))) + "(" + txtMontoAumentar.getText() + " " + cmbMoneda.getSelectedItem().toString() + ")";

            // Company fields by position, as packed by carDeposito: 0 code, 1 company, 2 owner, 3
            // and 4 the two identity numbers, and 5 to 8 the seller's name, ruc, nationality and
            // civil status.
            String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
            String cero = "";
            // Companies with a code above 5 get an opening that names only depo[5] as the acting
            // person. The others get the identity, nationality and civil-status clauses built from
            // depo[6] to depo[8].
            if (Integer.parseInt(depo[0]) > 5) {
            	cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + "," + depo[5] + " Recurre al acto en nombre y Representación de la Firma " + depo[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo[3] + ", Propiedad del SR: " + depo[2] + ", con Cedula de Identidad Nº: " + depo[4] + ", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            } else {
            	cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", Entre El " + depo[5] + ", Con Cedula de Identidad " + depo[6] + ", de Nacionalidad " + depo[7] + ", con Estado Civil " + depo[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + depo[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo[3] + ", Propiedad del SR: " + depo[2] + ", con Cedula de Identidad Nº: " + depo[4] + ", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            }

            // The first clause, indented with spaces, has the client sell the vehicle to the
            // company, and appends the two vehicle description parts.
            String primera = "                       " + valor[2] + "dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma " + depo[1] + ",  Un vehículo usado, " + valor[10] + " " + valor[11];

            String segunda = "";
            segunda = "                      " + "El Precio total de la venta es de, " + valor[12] + ". Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
            // The start and end terms cancel: segunda.length() + 50 - segunda.length() is 50.
            // Exactly the first 50 characters of rayas are appended, whatever the paragraph's
            // length.
            segunda = segunda + rayas.substring(0, segunda.length() + 50 - segunda.length());
            // Raw company fields for the report, from the code through the first identity number.
            valor[20] = depo[0];
            valor[21] = depo[1];
            valor[22] = depo[2];
            valor[23] = depo[3];

            // These five slots get the remaining company fields. Slots 28 to 31 are assigned again
            // below with the paragraph texts, so only valor[32] keeps its company field.
            valor[28] = depo[4];
            valor[29] = depo[5];
            valor[30] = depo[6];
            valor[31] = depo[7];
            valor[32] = depo[8];

            // The company's emp_nombre, which imagen used as the logo file name. Together with
            // valor[25] it gives the path of that file.
            valor[24] = imagenP(depo[0]);
            valor[25] = System.getProperties().getProperty("user.dir") + "/";
            valor[26] = jTextField1.getText();
            // Closing clause. The currency comes from this dialog's sale, and monedaVenta2 returns
            // an empty string when the sale or its currency code is unknown.
            valor[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + jTextField1.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(numventa + "") + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
            // Opening paragraph plus 50 dash characters, replacing the company field stored in
            // this slot above.
            valor[28] = cero + rayas.substring(0, cero.length() + 50 - cero.length());
            valor[29] = primera + rayas.substring(0, primera.length() + 50 - primera.length());
            valor[30] = segunda;
            valor[31] = "";

            ReportContrato1 r = new ReportContrato1();

            // The same code threshold as the opening paragraph chooses between the two report
            // layouts.
            if (Integer.parseInt(depo[0]) > 5) {
            	 r.runReporthvnCompraMayorCab(valor);
            } else {
            	 r.runReporthvnCompra(valor);
            }
        } catch (Exception e) {
            ut.generarArchivo(e);
        }

    }

    private void jButton2ActionPerformed(ActionEvent evt) {
    }

    /**
     * Selecting all on focus lets a typed count replace the old one.
     */
    private void txtNumcuotaFocusGained(FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    private void txtNumcuotaFocusLost(FocusEvent evt) {
    }

    /**
     * Enter moves the focus into the date chooser's editor; the key is then also forwarded to
     * botonGen.
     */
    private void txtNumcuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha1.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumcuotaKeyTyped(KeyEvent evt) {
        // Every typed character passes through the utGen integer key filter.
        ut.soloEnteros(evt);

    }

    private void jTextFieldDiasCuotasFocusGained(FocusEvent evt) {
        jTextFieldDiasCuotas.selectAll();
    }

    private void jTextFieldDiasCuotasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
    }

    private void jTextFieldDiasCuotasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        // The generator does nothing unless the balance is positive and both the instalment count
        // and the days between them are non-empty positive integers. Because || stops at the first
        // true test, each emptiness check guards the parseInt call that follows it.
        if (!(ut.cambNumero(txtSaldo.getText()) > 0) || !(txtNumcuota.getText().length() > 0) || !(Integer.parseInt(txtNumcuota.getText()) > 0) || !(jTextFieldDiasCuotas.getText().length() > 0) || !(Integer.parseInt(jTextFieldDiasCuotas.getText()) > 0)) {
        } else {
            // The chooser must hold a date here, because format is applied to it directly.
            Date desde = txtFecha1.getDate();
            String fecha = new SimpleDateFormat("dd/MM/yyyy").format(desde);
            // The date is formatted back to text only so ut.fechaCorrecta can check it before the
            // schedule is built.
            if (ut.fechaCorrecta(fecha)) {
                cargaCuotas();
            }

        }
    }

    /**
     * Rebuilds the instalment schedule in the shared model. Each row holds the instalment number,
     * the due date and the balance divided evenly by the count, starting on the chosen date. When
     * the interval is exactly "30", the start day decides how dates advance: days up to 28 keep
     * the same day each month, 29 and 30 get a February correction, and 31 uses the last day of
     * each following month. Any other interval adds that many days per row.
     */
    private void cargaCuotas() {
        // Rows are removed from last to first, so each removeRow leaves the indexes still to be
        // removed unchanged.
        int i = modeloCuota.getRowCount() - 1;
        for (; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }

        try {
            int cantcuotas = Integer.parseInt(txtNumcuota.getText());

            //llenar tabla con sus datos parciales para pago
            int inicio = 1;
            // Day of the month of the start date, for example "30" from a date on the 30th.
            String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(txtFecha1.getDate()).split("/");
            int diav = Integer.parseInt(dia[0]);
            Date fechainicia = txtFecha1.getDate();
            String dat[] = new String[4];
            // Days 1 to 28 exist in every month, so only 29, 30 and 31 need special handling when
            // stepping by months.
            if (diav > 28) {
                if (diav != 31) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFecha1.getDate());
                    System.out.println("sss");
                    while (inicio <= cantcuotas) {
                        // The first row always uses the start date itself; the date advances only
                        // after the row is added.
                        String datos[] = new String[3];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        // Even split: a balance of 1000000 over 4 instalments gives 250000 on
                        // every row, each row showing the same rounded share.
                        datos[2] = ut.redondeo(ut.cambNumero(txtSaldo.getText()) / Integer.parseInt(txtNumcuota.getText()));
                        modeloCuota.addRow(datos);
                        // Month stepping applies only when the interval text is exactly "30";
                        // other text, such as "030", steps by days.
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            // Date.getMonth is 0-based, so 1 is February. Calendar.add(MONTH)
                            // clamps to the target month's last day, so in a non-leap year the
                            // 30th of January becomes the 28th of February. On the next row this
                            // branch restores the lost days: diaagregar is 30 − 28 = 2, so the
                            // 28th of February plus one month is the 28th of March, and plus 2
                            // days the 30th of March.
                            if (cal.getTime().getMonth() == 1) {
                                String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                                int diaf = Integer.parseInt(fe[0]);
                                int diaagregar = diav - diaf;
                                cal.add(Calendar.MONTH, 1);
                                cal.add(Calendar.DATE, diaagregar);
                                fechainicia = cal.getTime();
                            } else {
                                cal.add(Calendar.MONTH, 1);
                                fechainicia = cal.getTime();
                            }
                        } else {
                            // Any other interval shifts fechainicia in place by the given number
                            // of days; cal is not moved on this path.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }
                        inicio++;
                    }
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFecha1.getDate());
                    System.out.println("sss");
                    while (inicio <= cantcuotas) {
                        String datos[] = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = ut.redondeo(ut.cambNumero(txtSaldo.getText()) / Integer.parseInt(txtNumcuota.getText()));
                        modeloCuota.addRow(datos);
                        if (jTextFieldDiasCuotas.getText().equals("30")) {
                            // vencimiento siempre el ultimo dia del mes siguiente
                            cal.add(Calendar.MONTH, 1);
                            // After cal moves one month, the due date is that month's last day.
                            // From the 31st of January the next rows fall on the 28th or 29th of
                            // February, then the 31st of March and the 30th of April.
                            int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // The date is rebuilt from day/month/year text, with the 0-based
                            // Calendar month shifted up by one.
                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                        }
                        inicio++;
                    }
                }
            } else {
                // Start days 1 to 28: the same Date object advances through setMonth or setDate,
                // which normalise overflow, so a schedule starting on the 15th stays on the 15th.
                while (inicio <= cantcuotas) {
                    String datos[] = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.redondeo(ut.cambNumero(txtSaldo.getText()) / Integer.parseInt(txtNumcuota.getText()));
                    modeloCuota.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")) {
                        // setMonth with month 11 plus one rolls over into January of the next
                        // year.
                        fechainicia.setMonth(fechainicia.getMonth() + 1);
                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio++;
                }
            }

        } catch (Exception ex) {
            // On failure a generic message is shown, the stack trace printed and
            // CadConexion.rollback called.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
    }

    /**
     * Enter on the focused button triggers the same action as a click.
     */
    private void jButtonGenerarKeyPressed(KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }

    private void tablaCuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        // The F key opens the date-entry dialog prefilled with the selected row's due date. A row
        // must be selected: otherwise getSelectedRow returns -1 and getValueAt fails.
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            FIngresoFecha.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 1).toString());
            f.show();
            // FIngresoFecha.fecha is a static field read after the modal dialog closes. Only a
            // non-empty value is written back into the date column of the same row.
            if (FIngresoFecha.fecha.length() > 0) {
                int codigo = tablaCuota.getSelectedRow();
                modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
            }
        }
    }

    double totalvehiculo = 0.0;

    private void txtMontoAumentarFocusLost(FocusEvent evt) {
        montoFinal();
    }

    private void txtMontoAumentarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            montoFinal();
        }
    }

    public static void montoFinal() {
    }

    private void txtMontoAumentarKeyReleased(KeyEvent evt) {
        // Reformats the amount with the utGen decimal mask after every key release, so the
        // purchase contract reads the masked form of this text.
        txtMontoAumentar.setText(ut.mascaraDecimal(txtMontoAumentar.getText()));
    }

    private void txtMontoAumentarKeyTyped(KeyEvent evt) {
        // Typed characters pass through ut.soloDecimales.
        ut.soloDecimales(evt);
    }

    private void txtCliNombreActionPerformed(ActionEvent evt) {
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Leaving the field with an empty or "0" value resets both client fields. Otherwise the
     * reduced client is looked up by cedula and shown as "Apellido, Nombre", or the name is
     * cleared when no client with a positive code comes back.
     */
    private void txtCodClienteFocusLost(FocusEvent evt) {
        if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        } else {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // A code above 0 is what marks a found client here.
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            } else {
                txtCliNombre.setText("");
            }
        }
    }

    private void txtCodClienteActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter runs the same lookup as focus loss, with two differences: an empty value shows a
     * warning first, and an unknown cedula offers to create the client.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                } else {
                    txtCliNombre.setText("");
                    // Confirmation dialog; only RET_OK opens the client form.
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    	// The client form opens with the typed cedula.
                    	AbmClientes creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            }
        }
        // The key is then also forwarded to botonGen.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
        // Typed characters are filtered by ut.Alfanumerico.
        ut.Alfanumerico(evt);
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    private void txtCodCliente1FocusGained(FocusEvent evt) {
    }

    private void txtCodCliente1FocusLost(FocusEvent evt) {
        
    }

    private void txtCodCliente1ActionPerformed(ActionEvent evt) {
    }

    private void txtCodCliente1KeyPressed(KeyEvent evt) {
    }

    private void txtCodCliente1KeyTyped(KeyEvent evt) {
    }

    private void txtCliNombre1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Prints the promissory note for the client typed in the PAGARE tab. datos follows a fixed
     * slot layout read by ReportPagare; slot 0 and slots 19 to 24 stay null.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
    	List<VentacoutVO> listacuot = new ArrayList<>();
    	String datos[] = new String[25];
    	String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            ClienteVO pasa = new ClienteVO();
            // The lookup key is the text of txtCodCliente1, used as a cedula.
            pasa.setCedula(txtCodCliente1.getText());
         
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        
        // The client found here fills slots 2 to 9: name, cedula, phone, address and the four
        // co-debtor fields.
        ClienteVO cliente = DAOCliente.buscarClientePagare(pasa);
        // Today as "dd de <month> del yyyy", in the same format formWindowOpened builds.
        datos[1] = fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10);

        datos[2] = cliente.getNombre() + " " + cliente.getApellido();
        datos[3] = cliente.getCedula();
        datos[4] = cliente.getTelefono();
        datos[5] = cliente.getDireccion();
        datos[6] = cliente.getCodeudor();
        datos[7] = cliente.getCedcodeudor() + "";
        datos[8] = cliente.getTelcodeudor();
        datos[9] = cliente.getDireccioncodeudor();

        // Company code, name, owner and first identity number come from the packed combo item and
        // fill slots 10 to 13.
        String[] depo2 = cmbDeposito.getSelectedItem().toString().split(" - ");

            datos[10] = depo2[0];
            datos[11] = depo2[1];
            datos[12] = depo2[2];
            datos[13] = depo2[3];
            // Note number, due date and amount are taken as typed.
            datos[14] = txtNroPagare.getText();
            datos[15] = txtVencimiento.getText();
            datos[16] = txtMontoPagare.getText() + " " + cmbMoneda.getSelectedItem().toString();
            // The addition runs before the concatenation, so index 0 gives "1" and index 1 gives
            // "2".
            datos[17] = cmbMoneda.getSelectedIndex()+1 + "";
            nroLetra n1 = new nroLetra();
            // Amount in words, followed by the currency text.
            datos[18] = n1.convertirLetras(ut.redondeo2(ut.cambNumero(txtMontoPagare.getText()))) + " " + cmbMoneda.getSelectedItem().toString();
            ReportPagare p = new ReportPagare();
            p.runReportHvnunPagare2(datos);
    }

    private void txtNroPagareKeyPressed(KeyEvent evt) {
    }

    /**
     * Opens the desist dialog modally. The client cedula and chassis are passed through its static
     * method before show(), which blocks until that dialog closes.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);

        FormImpDesistirCuenta.pasarDatosSincre(txtCodCliente.getText(), txtChasis.getText());
        dialog.show();
    }

    private void btnImpContrantoActionPerformed(ActionEvent evt) {
            // Prints the sale contract for the new client, built from the credit number in
            // txtCredito, the sale number in txtVenta and the selected company. The opening
            // paragraph depends on the company code (1, above 5, or any other) and on whether the
            // client has a second buyer. Any exception is passed to ut.generarArchivo.
            try {
            String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
            // 35 slots, read by the report by index.
            String[] valor = new String[35];
            String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            // The credit number must be all digits, or parseInt throws and the catch takes over.
            VentacredVO cred = DAOVentacred.BuscaCon(Integer.parseInt(txtCredito.getText()));
            // The client comes from the credit record, not from the client fields of the form.
            ClienteVO cliente = DAOCliente.buscarCliente(cred.getCliente());
            // The sale number is the key for every monedaVenta2 call below.
            valor[0] = txtVenta.getText();
            valor[1] =txtFecha2.getText();
            valor[2] = cliente.getNombre() + " " + cliente.getApellido();
            valor[3] = cliente.getCedula();
            valor[4] = cliente.getTelefono();
            valor[5] = cliente.getDireccion();
            valor[6] = cliente.getCodeudor();
            valor[7] = cliente.getCedcodeudor() + "";
            valor[8] = cliente.getTelcodeudor();
            valor[9] = cliente.getCoddireccion();
            // Vehicle description from the detail lines of the credit's sale.
            valor[10] = marcaModeloAno(cred.getNumventa());
            valor[11] = colorChasisChapa(cred.getNumventa());
            // The total comes from the typed txtTotalNuevo text, not from the credit record.
            double ventaTotal = ut.cambNumero(this.txtTotalNuevo.getText());
            nroLetra n = new nroLetra();

            // si hay decimales se agregan en letras los centavos
            if (ventaTotal > ut.redondeo2(ventaTotal)) {
                // The fractional remainder times 100 gives the cents: a remainder of 0.25 gives
                // 25, which nroLetra spells after " CON ".
                Double valor2 = (ventaTotal - ut.redondeo2(ventaTotal)) * 100;
                valor[12]
                        = n.convertirLetras(ut.redondeo2(ventaTotal)).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor2)).toUpperCase()
                        + monedaVenta2(valor[0])+" ("  + monedaVenta2(valor[0])
                        + ut.redondeo(ventaTotal) +  ")";
            } else {
                valor[12] = n.convertirLetras(ut.redondeo2(ventaTotal)) + monedaVenta2(valor[0]) + " (" + ut.redondeo(ventaTotal) + monedaVenta2(valor[0]) + ")";
            }

            // Down payment in words and figures, taken from the credit record.
            valor[13] = n.convertirLetras(ut.redondeo2(cred.getEntrega())).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(valor[0])+ ")";
            // Balance in words in slot 14 and in figures in slot 15; the tercero paragraph joins
            // them again.
            valor[14] = n.convertirLetras(ut.redondeo2(cred.getSaldo())).toUpperCase();
            valor[15] = " (" + ut.redondeo(cred.getSaldo())+monedaVenta2(valor[0]) + ")";
            // Instalments of the sale in txtVenta; their count and the first due date fill slots
            // 16 and 18.
            List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtVenta.getText());
            // Count in figures and words: 12 instalments give "FIRMAN  (12), " followed by the
            // words for 12.
            valor[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
            // The same cents rule as the total, applied to the amount per instalment.
            if (cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo())) {
                Double valor2 = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
                valor[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor2)).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(valor[0]) + ")";
            } else {
                valor[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(valor[0]) + ")";
            }
            // Needs at least one instalment; with an empty list get(0) throws and the catch
            // handles it.
            valor[18] = listacuot.get(0).getFechavencimiento();
            // A missing or empty co-debtor prints as a row of asterisks.
            if (cliente.getCodeudor() != null && !cliente.getCodeudor().equals("")) {
                valor[19] = cliente.getCodeudor();
            } else {
                valor[19] = "********************************************";
            }
            // depo222 and depo below split the same selected item, so both arrays hold the same
            // company fields.
            String[] depo222 = cmbDeposito.getSelectedItem().toString().split(" - ");
            String cero = "";
            // 1 when the client row has a second name, that is a second buyer, else 0; 0 also
            // covers a missing client row.
            int vericli=Vericlii(cliente.getCedula());
        	String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
        	// Company 1 and the other codes up to 5 use openings that state the seller's identity,
        	// nationality and civil status. Codes above 5 name only depo222[5] as the acting
        	// person.
        	if (Integer.parseInt(depo[0])==1){
            // With vericli 0 the client is the only buyer. Otherwise verClisegu adds the second
            // buyer's name and cedula, and the sentence switches to the plural "se llamarán".
            if (vericli == 0){
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", Entre El " + depo222[5] + ", Con Cedula de Identidad " + depo222[6] + ", de Nacionalidad " + depo222[7] + ", con Estado Civil " + depo222[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + depo222[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo222[3] + ", Propiedad del SR: " + depo222[2] + ", con Cedula de Identidad Nº: " + depo222[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
            }else{
            	cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", Entre El " + depo222[5] + ", Con Cedula de Identidad " + depo222[6] + ", de Nacionalidad " + depo222[7] + ", con Estado Civil " + depo222[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + depo222[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo222[3] + ", Propiedad del SR: " + depo222[2] + ", con Cedula de Identidad Nº: " + depo222[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , y "+verClisegu(cliente.getCedula()) +" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
            }
            
        	} else if (Integer.parseInt(depo[0]) > 5) {
        		if (vericli == 0){
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", " + depo222[5] + "  Recurre al acto en nombre y Representación de la Firma " + depo222[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo222[3] + ", Propiedad del SR: " + depo222[2] + ", con Cedula de Identidad Nº: " + depo222[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
        		}else{
                	cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", " + depo222[5] + "  Recurre al acto en nombre y Representación de la Firma " + depo222[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                            + depo222[3] + ", Propiedad del SR: " + depo222[2] + ", con Cedula de Identidad Nº: " + depo222[4] + " Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , y "+verClisegu(cliente.getCedula())+" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
                	}
                } else {
            	if (vericli == 0){
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", Entre El " + depo222[5] + ", Con Cedula de Identidad " + depo222[6] + ", de Nacionalidad " + depo222[7] + ", con Estado Civil " + depo222[8] + " domiciliado en Ciudad del Este. Recurre al acto en nombre y Representación de la Firma " + depo222[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo222[3] + ", Propiedad del SR: " + depo222[2] + ", con Cedula de Identidad Nº: " + depo222[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
            	
            }else {
            	cero = "En Ciudad del Este, Republica del Paraguay a los día, " + valor[1] + ", Entre El " + depo222[5] + ", Con Cedula de Identidad " + depo222[6] + ", de Nacionalidad " + depo222[7] + ", con Estado Civil " + depo222[8] + " domiciliado en Ciudad del Este. Recurre al acto en nombre y Representación de la Firma " + depo222[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: "
                        + depo222[3] + ", Propiedad del SR: " + depo222[2] + ", con Cedula de Identidad Nº: " + depo222[4] + " Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + valor[2] + ", Con Cedula de Identidad  Nº: " + valor[3] + " , y "+ verClisegu(cliente.getCedula()) +" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
            	}
                
                }
            
            // First clause: the company sells and the client buys the vehicle described by the two
            // helper strings.
            String primera = "                       " + depo222[1] + ", vende y transfiere a la Sr(a). " + valor[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + valor[10] + " " + valor[11];
            String segunda = "";
            segunda = "                      "+ "El Precio total de la venta es de " + valor[12].toString().toUpperCase()
                    + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
            System.out.println(segunda.length());
            System.out.println(segunda);
            // Either side of the 1100-character test appends rayas.substring(0, 50), since length
            // + 50 − length is 50.
            if (segunda.length() <= 1100) {
                segunda = segunda + rayas.substring(0, segunda.length() + 50 - segunda.length());
            } else {
                segunda = segunda + rayas.substring(0, segunda.length() + 50 - segunda.length());
            }

            String tercero = "";
            // Balance clause. It uses the grouped instalment text from cuotastotal and a fixed 3%
            // monthly penalty interest on overdue instalments.
            tercero = "                      " + "El comprador se obliga a abonar Al Vendedor, el saldo de, " + valor[14] + " " + valor[15]  + ", pagadero de la siguiente forma: "+ cuotastotal(cred.getCodigo())+" . Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
            System.out.println("S ref=" + tercero.length());
            // Again exactly 50 dash characters.
            tercero = tercero + rayas.substring(0, tercero.length() + 50 - tercero.length());
            // Company code, name, owner and first identity number for the report.
            valor[20] = depo222[0];
            valor[21] = depo222[1];
            valor[22] = depo222[2];
            valor[23] = depo222[3];

            // All five of these slots are assigned again further down, so the company fields
            // stored here do not reach the report.
            valor[28] = depo222[4];
            valor[29] = depo222[5];
            valor[30] = depo222[6];
            valor[31] = depo222[7];
            valor[32] = depo222[8];

            // Logo file name; valor[25] supplies the directory.
            valor[24] = imagenP(depo222[0]);
            valor[25] = System.getProperties().getProperty("user.dir") + "/";
            valor[26] = jTextField2.getText();
            // Optional land clause for this client. When present it opens slot 27, followed by
            // three line breaks before the closing text.
            String veintidos = saberCliente(cliente);
            if (veintidos.length() > 0) {
                valor[27] = veintidos + "\n\n\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + jTextField2.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(valor[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
            } else {
                valor[27] = "\n\n\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + jTextField2.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(valor[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
            }
            if(vericli==0){
                // Both values of vericli give the same text: the opening plus the first 50 dash
                // characters.
                valor[28] = cero +  rayas.substring(0, 50) ;
               
            }else{
                valor[28] = cero +  rayas.substring(0, 50) ;
               
            }
            // The first clause gets only 20 dash characters.
            valor[29] = primera + rayas.substring(0, 20) ;
                       
            valor[30] = segunda;
            valor[31] = tercero;
            // The second buyer's name, null when there is none, followed in the next slot by the
            // credit number as typed.
            valor[32]=cliente.getCli_segundonombre();
            valor[33]=txtCredito.getText();
            // Companies above 5 use the report layout with the other header.
            if (Integer.parseInt(depo[0]) > 5) {
            	ReportContrato1 r = new ReportContrato1();
                r.runReporthvnCabeceraMayor(valor);
            } else {
            	ReportContrato1 r = new ReportContrato1();
                r.runReporthvn(valor);
            }

            
            } catch (Exception e) {
                ut.generarArchivo(e);
            }
    }

    /**
     * Describes the credit's instalments grouped by amount and currency, in ascending amount
     * order, each group ending with ", ". For example, 11 instalments of 500 and 1 of 800 give
     * "<eleven> Cuotas de <five hundred> ... (500 ...), <one> Cuota de <eight hundred> ... (800
     * ...), ". Rows with instalment number 0 are left out. The result is "" when nothing matches
     * or the query fails.
     */
    private String cuotastotal(int codigo) {
        String volver = "";
        nroLetra numero = new nroLetra(0);

        try {
            DB.conecta();
            // The CASE covers codes 1 to 5 and has no ELSE, so any other code comes back as SQL
            // NULL and the string concatenation prints it as "null".
            String sql = "SELECT vcta_totcuota as cuota, count(*) as cantidad,  case when venc_moneda = 1 then 'GUARANIES' WHEN venc_moneda = 2 then 'DOLARES' WHEN venc_moneda = 3 then 'REALES' WHEN venc_moneda = 4 then 'PESOS' WHEN venc_moneda = 5 then 'EUROS' END AS moneda " +
                    "  FROM vencuota inner join ventacre on venc_nro = vcta_nrocredito and vcta_numcuota <> 0 and  vcta_nrocredito = "+codigo+" group by vcta_totcuota, venc_moneda order by vcta_totcuota ";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                String moneda = DB.resultset.getString("moneda");
                double monto = DB.resultset.getDouble("cuota");
                int cantidad = DB.resultset.getInt("cantidad");
                String cuo = " Cuota de ";
                // Singular for one instalment, plural from two up.
                if(cantidad>1){
                    cuo = " Cuotas de ";
                }
                // The count is turned into a double first because convertirLetras is called with
                // double values throughout.
                volver+= numero.convertirLetras(Double.parseDouble(cantidad+"")) +cuo+" "+
                        numero.convertirLetras(monto) +" "+moneda+" (" + ut.cambDecimal(monto) +" "+ moneda + "), " ;
            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns the clausulaterreno text of the client's cliente_terreno row, or "" when there is
     * none or the query fails.
     */
    private String saberCliente(ClienteVO cliente) {
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from cliente_terreno where cli_cedula = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente.getCedula());
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getString("clausulaterreno");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private void txtTotalNuevoKeyPressed(KeyEvent evt) {
    }

    private void txtCreditoKeyTyped(KeyEvent evt) {
    }

    private void txtVentaActionPerformed(ActionEvent evt) {
    }

    private void txtVentaKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private String chasisAF = "";
    private String detalleAF = "";
    private int monedaAF = 0;
    private String precioAF = "";
    double montoVehiculo = 0;

    /**
     * Returns pven_nota of the client's payment row for the sale, read as an int; 0 when no row
     * exists or on error.
     */
    private int verificarSiVehiculo(int numventa, String cliente) {
        int volver = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT pven_nota FROM pagoventa where pven_cliente = ? and pven_numventa = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ps.setInt(2, numventa);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getInt("pven_nota");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Reads the delivery items of the sale's budget, ordered by operation type, and sets
     * visibility. A VEHICULO row shows the client fields and both contract buttons; any other row
     * hides the client fields. Each row overrides the previous one, so the last row in type order
     * decides whether the client fields stay visible.
     */
    private void verificarSiVeh(int numventa) {
        try {
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,"
                    + "   ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES' "
                    + "   when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String pc2 = DB.resultset.getString("tipo");
                // The type is trimmed before comparing, so trailing padding in the column does not
                // affect the match.
                if (pc2.trim().equals("VEHICULO")) {

                    txtCodCliente.setVisible(true);
                    txtCliNombre.setVisible(true);
                    btnContrato.setVisible(true);
                    jButton2.setVisible(true);
                } else {
                    txtCodCliente.setVisible(false);
                    txtCliNombre.setVisible(false);
                    
                }

            }
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when any of the five per-currency sums on the client's payment row for the sale is
     * positive. It returns 0 when all are zero, when there is no row, and on error. The query runs
     * on a separate Conexion connection with bound parameters.
     */
    private int verificarSiEfec(int numventa, String cliente) {
        int volver = 0;
        double guarani = 0, dolar = 0, real = 0, peso = 0, euro = 0;
        try {
            DB.conecta();
            String sql = "SELECT (pven_toteguarani  + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe, "
                    + "      (pven_totedolar  + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, "
                    + "       (pven_totereal  + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe,"
                    + "(pven_totepeso  + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe,"
                    + "(pven_toteeuro  + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe   "
                    + "FROM pagoventa where pven_cliente = ? and pven_numventa = ?";
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ps.setInt(2, numventa);
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            if (rs.next()) {
                guarani = rs.getDouble("guaraniefe");
                dolar = rs.getDouble("dolarefe");
                real = rs.getDouble("realefe");
                peso = rs.getDouble("pesoefe");
                euro = rs.getDouble("euroefe");
                // These checks only ever set 1, so one positive currency is enough.
                if (guarani > 0) {
                    volver = 1;
                }
                if (dolar > 0) {
                    volver = 1;
                }
                if (real > 0) {
                    volver = 1;
                }
                if (peso > 0) {
                    volver = 1;
                }
                if (euro > 0) {
                    volver = 1;
                }
            }
            rs.close();
            ps.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when the sale has at least one instalment of type 'R', else 0.
     */
    private int verificarRefuerzo(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }


    /**
     * Maps the sale's ven_moneda to a currency word. Codes other than 1 to 3, including the 0 left
     * when no row is found, fall to the last branch.
     */
    private String monedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";

        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;

            ResultSet rs = con.prepareStatement(sql).executeQuery();

            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (monedaFinal == 1) {
            volver = "GUARANIES ";
        } else if (monedaFinal == 2) {
            volver = "DOLARES AMERICANOS";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else {
           
                volver = "EURO";
            
        }

        return volver;
    }

    /**
     * Same lookup, with a leading space on each word so callers can append it directly after an
     * amount, as in "1.500" + " GUARANIES". Codes 1 to 5 are mapped; any other value, including 0
     * when the sale is not found, returns "".
     */
    private String monedaVenta2(String codigo) {
        int monedaFinal = 0;
        String volver = "";

        // try-with-resources closes the connection even when the query throws.
        try (Connection con = Conexion.conectar()) {
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;

            ResultSet rs = con.prepareStatement(sql).executeQuery();

            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (monedaFinal == 1) {
            volver = " GUARANIES";
        } else if (monedaFinal == 2) {
            volver = " DOLARES AMERICANOS";
        } else if (monedaFinal == 3) {
            volver = " REAL";
        } else if (monedaFinal == 4) {
            volver = " PESO";
        } else if (monedaFinal == 5) {
            volver = " EURO";
        }

        return volver;
    }

    /**
     * Builds the text for the 'R' instalments of a sale: count in figures and words, total amount
     * in words and figures with the sale currency, then every due date. Each date is prefixed with
     * ", ", so two rows with dates d1 and d2 end in "el día , d1, d2".
     */
    private String refuerzo(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        double i = 0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa + " order by vcta_nro";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer += DB.resultset.getDouble("monto");
                fecha += ", " + DB.resultset.getString("fecha");
                i += 1;
            }
            // i is kept as a double because convertirLetras is called with it; r is its integer
            // form for the figure.
            int r = (int) i;

            volver
                    = "(" + r + ") " + numero.convertirLetras(i).toUpperCase() + " REFUERZO(S) POR EL MONTO TOTAL DE, " + numero.convertirLetras(ut.redondeo2(primer))
                    + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + ") , con vencimiento el día " + fecha;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Builds the text for the 'C' instalments of a sale: count in figures and words, one
     * instalment amount, and the first due date.
     */
    private String cuota(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        double i = 0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa =" + numventa + " order by vcta_nro , vcta_fechavenci";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // The amount is overwritten on every row, so the text shows the last row's amount;
                // with equal instalments that is the instalment amount, and three rows of 500 give
                // 500.
                primer = DB.resultset.getDouble("monto");
                // Only the first row, by instalment number and due date, supplies the first
                // payment date.
                if (i == 0) {
                    fecha = DB.resultset.getString("fecha");
                }
                i += 1;
            }
            int r = (int) i;

            volver
                    = " (" + r + ") " + numero.convertirLetras(i).toUpperCase() + " CUOTA(S) POR LA SUMA DE, " + numero.convertirLetras(ut.redondeo2(primer))
                    + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + "), Siendo la primera fecha de Pago el día," + fecha.trim();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Lists the cheques received for the client's payment of the sale. It first finds the payment
     * number, which stays 0 when there is none. It then appends one ", (1) Un cheque de ..."
     * phrase per cheque with the bank, cheque number and value in words and figures. Cheques with
     * a currency code outside 1 to 5 add nothing.
     */
    private String chequeEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        int codigopago = 0;
        try {
            Connection con = Conexion.conectar();
            // The payment row is found by client and sale with bound parameters; only the first
            // row is used.
            String sql = "SELECT pven_nro FROM pagoventa where pven_cliente = ? and pven_numventa = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ps.setInt(2, numventa);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                codigopago = rs.getInt("pven_nro");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DB.conecta();
            // Cheques are joined to their bank and matched to the payment number through
            // che_numventa.
            String sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro "
                    + "FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = " + codigopago;

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");
                double monto = DB.resultset.getDouble("che_monto");
                if (moneda == 1) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " GUARANIES" + " (" + ut.redondeo(monto) + " GUARANIES)";
                }

                if (moneda == 2) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " DOLARES AMERICANOS" + " (" + ut.redondeo(monto) + " DOLARES AMERICANOS)";
                }

                if (moneda == 3) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " RS" + " (" + ut.redondeo(monto) + " RS)";
                }
                if (moneda == 4) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " PESOS" + " (" + ut.redondeo(monto) + " PESOS)";
                }
                if (moneda == 5) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " EUROS" + " (" + ut.redondeo(monto) + " EUROS)";
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole text is uppercased, bank names included.
        return volver.toUpperCase();
    }

    /**
     * Returns pven_cheque of the client's payment row for the sale, 0 when no row exists or on
     * error.
     */
    private int verificaSiCheque(int numventa, String cliente) {
        int volver = 0;

        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = ? and pven_numventa = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ps.setInt(2, numventa);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getInt("pven_cheque");
            }
            rs.close();
            ps.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Builds the cash-delivery text for the client's payment of the sale. For each currency whose
     * summed columns are positive it adds one ", LA SUMA DE ..." phrase with the amount in words
     * and figures, in the fixed order of the checks below. Unlike verificarSiEfec, each sum here
     * also includes the pven_totc column of that currency.
     */
    private String efectivoEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        try {
            DB.conecta();
            String sql = "SELECT (pven_toteguarani + pven_totcguarani + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe, "
                    + "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, "
                    + "       (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe,"
                    + "(pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe,"
                    + "(pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe   "
                    + "FROM pagoventa where pven_cliente = ? and pven_numventa = ?";

            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ps.setInt(2, numventa);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                double guarani = rs.getDouble("guaraniefe");
                double dolar = rs.getDouble("dolarefe");
                double real = rs.getDouble("realefe");
                double peso = rs.getDouble("pesoefe");
                double euro = rs.getDouble("euroefe");
                // Each positive currency adds its own phrase, so a payment in two currencies
                // yields two phrases.
                if (guarani > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(guarani)) + " GUARANIES" + " (" + ut.redondeo(guarani) + " GUARANIES" + ")";
                }
                if (dolar > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(dolar)) + " DOLARES AMERICANOS" + " (" + ut.redondeo(dolar) + " DOLARES AMERICANOS" + ")";
                }

                if (real > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(real)) + " RS" + " (" + ut.redondeo(real) + " RS" + ")";
                }
                if (peso > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(peso)) + " PESOS" + " (" + ut.redondeo(peso) + " PESOS" + ")";
                }
                if (euro > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(euro)) + " EUROS" + " (" + ut.redondeo(euro) + " EUROS" + ")";
                }

            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver.toUpperCase();
    }

    /**
     * Returns 1 when the client's row has a non-null cli_segundonombre. It returns 0 when that
     * value is null, when the row is missing, and when the query fails. The new-client contract
     * uses the result to decide whether to name a second buyer.
     */
    private int Vericlii(String cliente) {
        int volver = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT ( CASE WHEN cli_segundonombre is null THEN 0 ELSE 1 END) AS nro FROM clientes "
                    + "WHERE cli_cedula = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getInt("nro");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns the second buyer's sentence for the client, or "" when there is no row or the query
     * fails.
     */
    private String verClisegu(String cedula) {
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            // The sentence is concatenated in SQL with ||. The new-client contract calls this only
            // after Vericlii returned 1, so the name part is non-null there.
            String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getString("c");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Describes one vehicle by its ve_detprod code: brand, model, year, color, chassis and plate,
     * each added only when non-null. A missing plate prints as asterisks. The code goes into the
     * SQL between single quotes; no match gives "".
     */
    private String detalleEE(String num) {
        String volver = "";
        try {

            DB.conecta();
            String sql = "SELECT "
                    + "marca.mar_descripcion as marca, "
                    + "modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, "
                    + "vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, "
                    + "vehiculo.ve_chapanro as chapa  "
                    + "FROM "
                    + "vehiculo, "
                    + "marca, "
                    + "modelo, "
                    + "anfabricacion, "
                    + "color "
                    + "WHERE "
                    + "vehiculo.ve_marca = marca.mar_cod AND "
                    + "vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND "
                    + "ve_detprod='" + num + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String marca = "";
                String modelo = "";
                String ano = "";
                String color = "";
                String chasis = "";
                String chapa = "";

                if (DB.resultset.getString("marca") != null) {
                    marca = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    modelo = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    ano = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                if (DB.resultset.getString("color") != null) {
                    color = ", COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    chasis = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    chapa = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                } else {
                    chapa = " CHAPA: *****";
                }

                volver = marca + modelo + ano + color + chasis + chapa;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Reads ven_vehiculoentrega of the sale, a list of product codes separated by ';', and
     * describes each vehicle with the same joins as detalleEE plus productos. volver is reassigned
     * on each match, so only the last matched code's description is returned, minus its final
     * character. For example, "A1;B2" returns B2's text without its last character.
     */
    private String detalleVehiculocomprado(int numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A value without ';' gives a one-element array, so a single code is queried once.
        String vehicu[] = pro.split(";");
        String volver = "";
        for (int i = 0; i < vehicu.length; i++) {
        	String vehiculochasis = vehicu[i];
        
        
        try {

            DB.conecta();
            // The join on ve_detprod = pro_codori reads the product cost as the vehicle value. A
            // code without a matching productos row returns no row and leaves volver unchanged.
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, "
                    + "productos.pro_coststo as valor "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=pro_codori "
                    + "AND  vehiculo.ve_detprod = '" + vehiculochasis + "'";
            DB.executeSQLQuery(sql);
          

            if (DB.resultset.next()) {
                String marca = "";
                String modelo = "";
                String ano = "";
                String color = "";
                String chasis = "";
                String chapa = "";

                if (DB.resultset.getString("marca") != null) {
                    marca = " MARCA: " + DB.resultset.getString("marca").trim();
                }

                if (DB.resultset.getString("modelo") != null) {
                    modelo = ", MODELO: " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    ano = ", AÑO: " + DB.resultset.getString("ano").trim();
                }

                if (DB.resultset.getString("color") != null) {
                    color = ", COLOR: " + DB.resultset.getString("color").trim();
                }

                if (DB.resultset.getString("chasis") != null) {
                    chasis = ", CHASIS: " + DB.resultset.getString("chasis").trim();
                }

                if (DB.resultset.getString("chapa") != null) {
                    chapa = ", CHAPA: " + DB.resultset.getString("chapa").trim();
                } else {
                    chapa = " CHAPA: ********";
                }

                double valorvehiculo = DB.resultset.getDouble("valor");
                int moneda = DB.resultset.getInt("moneda");
                nroLetra numero = new nroLetra(0);

                volver = marca + modelo + ano + color + chasis + chapa;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            // The return inside the catch still runs the finally block, so the connection is
            // released.
            return volver;
        } finally {
            DB.desconecta();
        }

        }
      
        // Cutting one character needs a non-empty result: when no code matched, volver is "" and
        // substring(0, -1) throws.
        return volver.substring(0,volver.length() -1);
    }

    /**
     * Same loop as detalleVehiculocomprado, but the text is the vehicle value: "(" + currency +
     * amount + ") " + the amount in words + the currency, with the currency from monedaDetalle on
     * ve_moneda. Only the last matching code's value remains, minus its final character.
     */
    private String detalleVehiculocompradoDetalle(int numventa) {        
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");               
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");
        String volver = "";
        for (int i = 0; i < vehicu.length; i++) {
        String vehiculochasis =  vehicu[i];
        try {

            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, "
                    + "productos.pro_coststo as valor "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=pro_codori "
                    + "AND  vehiculo.ve_detprod = '" + vehiculochasis + "'";
            DB.executeSQLQuery(sql);
           

            if (DB.resultset.next()) {
                String marca = "";
                String modelo = "";
                String ano = "";
                String color = "";
                String chasis = "";
                String chapa = "";

                if (DB.resultset.getString("marca") != null) {
                    marca = " MARCA: " + DB.resultset.getString("marca").trim();
                }

                if (DB.resultset.getString("modelo") != null) {
                    modelo = ", MODELO: " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    ano = ", AÑO: " + DB.resultset.getString("ano").trim();
                }

                if (DB.resultset.getString("color") != null) {
                    color = ", COLOR: " + DB.resultset.getString("color").trim();
                }

                if (DB.resultset.getString("chasis") != null) {
                    chasis = ", CHASIS: " + DB.resultset.getString("chasis").trim();
                }

                if (DB.resultset.getString("chapa") != null) {
                    chapa = ", CHAPA: " + DB.resultset.getString("chapa").trim();
                } else {
                    chapa = " CHAPA: ********";
                }

                double valorvehiculo = DB.resultset.getDouble("valor");
                int moneda = DB.resultset.getInt("moneda");
                nroLetra numero = new nroLetra(0);

                // With ve_moneda 0 or 1 the currency label ends in a space, and that trailing
                // space is the character the final cut removes.
                volver = "(" + monedaDetalle(moneda) + ut.redondeo(valorvehiculo) + ") " + numero.convertirLetras(ut.redondeo2(valorvehiculo)).toUpperCase() + monedaDetalle(moneda).toUpperCase();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        }
        return volver.substring(0,volver.length() -1);
    }

    /**
     * Maps 0-based vehicle currency codes, unlike the 1-based sale codes of monedaVenta2: 0
     * guaraníes, 1 dollars, 2 real, 3 peso, 4 euro. Any other value returns "".
     */
    public String monedaDetalle(int monedaFinal) {
        String volver = "";

        if (monedaFinal == 0) {
            volver = " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver = " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver = " REAL";
        } else if (monedaFinal == 3) {
            volver = " PESO";
        }
        else if (monedaFinal == 4){
        	volver = " EURO";
        }
        return volver;
    }

    /**
     * Brand, model and year of the vehicle in the sale's detail lines, where det_nro is the sale
     * number, each labeled and joined. colorChasisChapa runs the same query for the rest, and the
     * contracts print the two parts side by side. Only the first matching row is used; none gives
     * "".
     */
    private String marcaModeloAno(int numventa) {
        String volver = "";
        try {

            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String marca = "";
                String modelo = "";
                String ano = "";

                if (DB.resultset.getString("marca") != null) {
                    marca = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }

                if (DB.resultset.getString("modelo") != null) {
                    modelo = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    ano = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                volver = marca + modelo + ano;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Color, chassis and plate of that same vehicle, with asterisks for a missing plate. The color
     * part has no leading comma because it opens the second half of the description.
     */
    private String colorChasisChapa(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String color = "";
                String chasis = "";
                String chapa = "";

                if (DB.resultset.getString("color") != null) {
                    color = " COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    chasis = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    chapa = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                } else {
                    chapa = " CHAPA: ********";
                }

                volver = color + chasis + chapa;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return volver;
    }

    /**
     * Returns the emp_nombre of the company whose code is given as text, or "" when none is found.
     * imagen saved the logo under this name, so the result doubles as the logo file name.
     */
    private String imagenP(String valor) {
        String volver = "";
        try (Connection con = Conexion.conectar()) {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            // When several rows match, the last one read wins.
            while (rs.next()) {
                volver = rs.getString("emp_nombre");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Standalone launcher: builds the dialog on the event dispatch thread for a fixed sale number
     * and exits the JVM when the window is closed.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
            	FormImpDocumentoCambioTitular dialog = new FormImpDocumentoCambioTitular(null, true, 4);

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

}
