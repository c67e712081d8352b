/*
 * Prints the documents for one sale: a sale contract, a contract in which the company buys a
 * vehicle from the client, a second sale contract whose price clause leaves out the vehicle
 * description, and a vehicle certificate. The constructor builds the form, fills the static
 * company combo from the empresa table, and writes each named company's picture into the working
 * folder. It then loads the sale, its client and its first vehicle product. When the dialog is
 * first shown, it fills the date fields and reveals the two extra contract buttons only if the
 * sale records vehicles handed in. Each print button gathers data through small query helpers
 * (vehicles handed in, cash, cheques), builds Spanish contract paragraphs padded with dashes to
 * fixed lengths, and passes an indexed String array to ReportContrato1 or ReportCertificado.
 */
package formularios;

import Controler.DAOAnFabricacion;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVehiculo;
import Controler.DAOVenta;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;

import Util.InterfaceClientes;
import Util.NtoLetras;
import Util.ReportCertificado;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceClientes through buscaCliente, which fills the codeu field from a cedula.
 */
public class FormImpDocumentoPreContado extends javax.swing.JDialog implements InterfaceClientes {

    /**
     * Both fields receive the sale number given to the constructor. numventa drives nearly every
     * query below, and fechaVpagare looks up installments through numcredito.
     */
    private int numcredito, numventa;

    private JButton btnContratoc;

    private JButton btnImpContranto;

    private JButton btnImpertificado;

    private JTabbedPane cascada;

    /**
     * Static, so every instance shares one field. Each new dialog's initComponents replaces it,
     * and carDeposito and the print handlers work on whichever combo was built last. Each item is
     * nine values joined by " - ", which the print handlers split back into valor[0] to valor[8].
     */
    private static JComboBox cmbDeposito;

    private JButton jButton1;

    private JButton jButton2;

    private JLabel jLabel1;

    private JLabel jLabel10;

    private JLabel jLabel14;

    private JLabel jLabel15;

    private JLabel jLabel2;

    private JPanel jPanel1;

    private JPanel jPanel3;

    private JPanel jPanel4;

    private JTextField jTextField1;

    private JLabel lbCliente;

    private JTextField txtFecha;

    private JTextField txtNumventa;

    private DlgBuscadorCiente buscacli;

    /**
     * Writes the picture of company codigo to a file in the working folder (user.dir), named
     * exactly by its emp_nombre. imagenP later puts that same name in datos[24], next to the
     * folder in datos[25]. Rows with a null name are skipped. A failed write shows a message box.
     * Any other failure, such as picture bytes that are not JPEG, is only printed and the method
     * returns normally.
     */
    public static void imagen(int codigo) {

        try (Connection con = Conexion.conectar()) {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                if (nombre != null) {
                    Image archivo = ConvertirImagen(rs.getBytes("emp_imagen"));

                    ImageIcon i = new ImageIcon(archivo);
                    // The icon is drawn onto a new RGB buffer so that ImageIO can write it as
                    // "jpg". The drawing starts at offset (0,0), so the whole source reaches the
                    // buffer.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);
                    try {
                        // The file name is emp_nombre as stored, with no extension added. A name
                        // the file system refuses makes write throw, which ends in the message
                        // box.
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the bytes with the first JPEG reader ImageIO offers and returns image 0. Data in
     * another format makes read throw an IOException. Null bytes throw a NullPointerException from
     * ByteArrayInputStream. The stream is opened seek-forward-only, which is enough because only
     * the first image is read.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        ImageReader reader = (ImageReader) readers.next();
        Object source = bis;
        ImageInputStream iis = ImageIO.createImageInputStream(source);
        reader.setInput(iis, true);
        ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }

    /**
     * Order matters here. initComponents creates the combo, the tabs and the text fields that
     * carDeposito and inicializar use. numventa must be set before inicializar reads it.
     * formWindowOpened runs later, at first display, and reads numventa too.
     */
    public FormImpDocumentoPreContado(JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        this.numventa = numventa;
        // numcredito gets the sale number as well; fechaVpagare queries vencuota by this field.
        this.numcredito = numventa;
        carDeposito();
        inicializar();
    }

    /**
     * Places every control with AbsoluteLayout at fixed pixel positions. CONTRATO is added first,
     * as tab index 0, and CERTIFICADO second, as index 1. buscaVehi enables or disables index 1.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        btnImpContranto = new JButton();
        jLabel14 = new JLabel();
        jTextField1 = new JTextField();
        jLabel15 = new JLabel();
        txtFecha = new JTextField();
        btnContratoc = new JButton();
        jButton2 = new JButton();
        jPanel3 = new JPanel();
        btnImpertificado = new JButton();
        txtNumventa = new JTextField();
        jLabel2 = new JLabel();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox<>();
        jButton1 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Swing delivers windowOpened only the first time the dialog becomes visible, so the date
        // fields and the extra buttons are set once per dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpContranto, new AbsoluteConstraints(630, 160, 150, -1));

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new AbsoluteConstraints(10, 50, -1, -1));
        jPanel1.add(jTextField1, new AbsoluteConstraints(150, 50, 410, -1));

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel15.setText("Fecha:");
        jPanel1.add(jLabel15, new AbsoluteConstraints(100, 20, -1, -1));
        jPanel1.add(txtFecha, new AbsoluteConstraints(150, 20, 190, -1));

        btnContratoc.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnContratocActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoc, new AbsoluteConstraints(280, 160, 300, -1));
        // Hidden until verificarSiVeh finds vehicles handed in on the sale. jButton2 below starts
        // hidden for the same reason.
        btnContratoc.setVisible(false);

        jButton2.setText("IMPRIMIR CONTRATO VENTA SIN VEHICULO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new AbsoluteConstraints(280, 130, 300, -1));
        jButton2.setVisible(false);

        cascada.addTab("CONTRATO", jPanel1);

        jPanel3.setLayout(new AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });
        jPanel3.add(btnImpertificado, new AbsoluteConstraints(640, 170, 140, 20));

        cascada.addTab("CERTIFICADO", jPanel3);

        jPanel4.add(cascada, new AbsoluteConstraints(10, 100, 800, 230));

        // Read-only and "0" until inicializar writes the sale number. buscaVehi parses this text
        // with Integer.parseInt, and the contract handlers copy it into datos[0].
        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumventa.setText("0");
        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        jPanel4.add(txtNumventa, new AbsoluteConstraints(120, 0, 150, -1));

        jLabel2.setText("NUMERO DE VENTA");
        jPanel4.add(jLabel2, new AbsoluteConstraints(20, 0, -1, -1));
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 40, -1, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 60, 590, -1));

        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(630, 60, -1, -1));

        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 820, 340));

        setSize(new java.awt.Dimension(868, 423));
        setLocationRelativeTo(null);
    }

    /**
     * Reloads the combo from non-deleted companies and calls imagen for each one, so the picture
     * files exist before anything is printed. The item text is codigo - empresa - propietario -
     * cedula - rucpropietario - vendedornombre - vendedorruc - vendedornacionalidad -
     * vendedorestadocivil. The handlers depend on those positions after split(" - "). A value that
     * itself contains " - " shifts every later position. The method is static, so it can be called
     * without a reference to the dialog.
     */
    public static void carDeposito() {
        // Clearing first keeps a reload from listing a company twice.
        cmbDeposito.removeAllItems();
        // order by emp_cod fixes the list order. Adding to an empty default combo model selects
        // the first item, so the lowest code is selected after a reload.
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
            // One extra query per company, run while the combo is filled.
            imagen(dep.getCodigo());
        }

    }

    /**
     * Prints the sale contract through runReporthvnContado. datos[28] is the opening paragraph:
     * the company's representative (valor[5]) acts as seller, and the client is buyer, joined by a
     * second buyer when Vericlii finds one. datos[29] transfers the sold vehicle. datos[30] states
     * the price and how it was paid, chosen from vehicles handed in, cheques and cash. Any
     * exception goes to ut.generarArchivo; one raised before the last call means the report is not
     * run.
     */
    private void btnImpContrantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpContrantoActionPerformed
        try {
            // Filler for padding. rayas.substring(0, target - length) appends that many characters
            // of alternating dashes and spaces, so a paragraph of 900 characters padded to 1050
            // gets 150 more.
            String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
            // Slots 13 to 19 and 33 are never set here and stay null.
            String[] datos = new String[34];
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            // The sale is looked up again on every click instead of reusing the field credito. Its
            // client is replaced by the full record from buscarCliente.
            VentacabVO venta = DAOVenta.BuscaVenta(numventa);
            ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
            venta.setCliente(cliente);

            // Contract slots are filled from this form's own text: the sale number shown in
            // txtNumventa, then the date text that formWindowOpened wrote into txtFecha.
            // siglaMonedaVenta and codigoMonedaVenta are later called with datos[0], so the
            // currency lookups use this same number.
            datos[0] = txtNumventa.getText();//Numero Venta
            datos[1] = txtFecha.getText();//Fecha Contrato
            datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();//Nombre Cliente
            datos[3] = venta.getCliente().getCedula();// Ruc/CI Cliente
            datos[4] = venta.getCliente().getTelefono();// Celular Cliente
            datos[5] = venta.getCliente().getDireccion();//Direccion Cliente
            datos[6] = venta.getCliente().getCodeudor();// Nombre Codeudor
            datos[7] = venta.getCliente().getCedcodeudor() + "";// CC Codeudor
            datos[8] = venta.getCliente().getTelcodeudor();// Telefono Codeudor
            datos[9] = venta.getCliente().getCoddireccion();
            // Both describe only the first matching vehicle row among the sale's products, and
            // each is "" when the sale has no vehicle product.
            datos[10] = marcaModeloAno(numventa);// Marca Modelo Ano
            datos[11] = colorChasisChapa(numventa);// Color - chasis - chapa
            NtoLetras n = new NtoLetras();
            // datos[12] is the total in words, followed by the figure and the currency sign. When
            // the total is larger than the whole number ut.redondeoCompleto gives for it, the
            // fraction times 100 is spelled after CON. For example, if it gives 1500 for 1500.25,
            // the text reads the words for 1500, CON, the words for 25, then the figure. Otherwise
            // only the whole number is spelled. Long.parseLong throws unless the rounded text is
            // digits only.
            if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
                Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + siglaMonedaVenta(datos[0]) + ")";
            } else {

                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + siglaMonedaVenta(datos[0]) + ")";
            }
            // valor[0] to valor[8] come from the selected combo item in carDeposito's order. With
            // no selection, getSelectedItem is null and the click ends in the catch.
            String[] valor = cmbDeposito.getSelectedItem().toString().split(" - ");
            String cero = "";
            // Vericlii gives 1 only when the client's row has cli_segundonombre. The paragraph
            // then also names that person through verClisegu and uses the plural llamarán, and
            // further down it is padded to 952 instead of 872.
            int vericli = Vericlii(venta.getCliente().getCedula());
            if (vericli == 0) {
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El "
                        + valor[5] + ", Con Cedula de Identidad " + valor[6] + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            } else {
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El "
                        + valor[5] + ", Con Cedula de Identidad " + valor[6] + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            }
            // The sold vehicle is datos[10] and datos[11] joined by a space. This paragraph is
            // padded to 575 further down.
            String primera = "                       " + valor[5] + " Dice, que en nombre y representación de la firma, " + valor[1] + " que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor del " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
            String segunda = "";

            // These three flags pick the price clause. verivehi is 1 when ven_vehiculoentrega is
            // neither empty nor NULL. cheque is 1 when any pagoventa row exists for this client
            // and sale, whatever pven_cheque holds.
            int verivehi = verificarSiVehiculo(numventa, datos[3]);
            verificarSiEfec(numventa, datos[3]);
            int cheque = verificaSiCheque(numventa, datos[3]);
            // With vehicles and cheques, both values are converted to the sale currency and
            // compared with the total. For a total of 20000 with 8000 in vehicles and 5000 in
            // cheques, 13000 is below 20000, so a cash clause is added. The cash figure printed is
            // the sale's stored getTotalfalta(), not a difference computed here.
            if (verivehi == 1) {
                if (cheque == 1) {
                    int mon = codigoMonedaVenta(datos[0]);
                    double montovehi = montoVehiculoenntregado(numventa, mon);
                    double momtocheque = chequeEntregaMonto(numventa, datos[3], mon);
                    if ((momtocheque + montovehi) < venta.getTotal()) {
                        double faltaefe = venta.getTotalfalta();

                        String efecletra = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(faltaefe)))).toUpperCase() + " (" + ut.cambDecimal(faltaefe) + siglaMonedaVenta(datos[0]) + ")";
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", Del cual EL COMPRADOR entrega un vehículo da la," + detalleVehiculoenntregado(numventa) + " vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá la suma de " + efecletra + ", y recibirá " + chequeEntrega(numventa, datos[3]) + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        // Pads to 1050 characters. A text already longer than the target is left
                        // unpadded; so is every target below that vehicle, cash, cheque or name
                        // details can push past.
                        segunda += rayas.substring(0, Math.max(0, 1050 - segunda.length()));
                    } else {
                        // Vehicles and cheques reach the total, so only they are named and the
                        // paragraph is padded to 950.
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", Del cual EL COMPRADOR entrega un vehículo da la," + detalleVehiculoenntregado(numventa) + " vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá " + chequeEntrega(numventa, datos[3]) + ",  Suma que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        segunda += rayas.substring(0, Math.max(0, 950 - segunda.length()));
                    }

                } else {
                    int mon = codigoMonedaVenta(datos[0]);
                    double montovehi = montoVehiculoenntregado(numventa, mon);
                    // Without cheques, only the vehicle value is compared with the total. A
                    // shortfall adds the cash clause taken from getTotalfalta(), padded to 930.
                    // Otherwise the vehicle alone is named, padded to 700.
                    if (montovehi < venta.getTotal()) {
                        double faltaefe = venta.getTotalfalta();
                        String efecletra = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(faltaefe)))).toUpperCase() + " (" + ut.cambDecimal(faltaefe) + siglaMonedaVenta(datos[0]) + ")";
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", Del cual EL COMPRADOR entrega un vehículo da la," + detalleVehiculoenntregado(numventa) + " vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá la suma de " + efecletra + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";
                        segunda += rayas.substring(0, Math.max(0, 930 - segunda.length()));
                    } else {
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", Del cual EL COMPRADOR entrega un vehículo da la," + detalleVehiculoenntregado(numventa) + " vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
                        segunda += rayas.substring(0, Math.max(0, 700 - segunda.length()));
                    }
                }
            } else {
                if (cheque == 1) {
                    int mon = codigoMonedaVenta(datos[0]);

                    double momtocheque = chequeEntregaMonto(numventa, datos[3], mon);
                    if (momtocheque < venta.getTotal()) {
                        // Here the cash part is computed instead: the total minus the converted
                        // cheques. For example, 20000 - 5000 = 15000 is spelled by toLetras and
                        // followed by the figure and the currency sign.
                        double faltaefe = venta.getTotal() - momtocheque;

                        String efecletra = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(faltaefe)))).toUpperCase() + " (" + ut.cambDecimal(faltaefe) + siglaMonedaVenta(datos[0]) + ")";
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", y recibirá " + chequeEntrega(numventa, datos[3]) + ", y recibira efectivo " + efecletra + ". Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        System.out.println(segunda.length());
                        segunda += rayas.substring(0, Math.max(0, 700 - segunda.length()));
                    } else {
                        // Cheques cover the whole total, so no cash amount is named.
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", y recibirá " + chequeEntrega(numventa, datos[3]) + ", y Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        System.out.println(segunda.length());
                        segunda += rayas.substring(0, Math.max(0, 700 - segunda.length()));
                    }
                } else {
                    // Neither vehicles nor cheques, so the clause states only the price.
                    segunda = "                      El Precio total de la venta es de, " + datos[12] + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                    System.out.println(segunda.length());
                    // This pad length is not clamped with Math.max, so the text must stay within
                    // 635 characters. A longer one makes substring throw, and the catch below
                    // hands the exception to ut.generarArchivo.
                    segunda += rayas.substring(0, 635 - segunda.length());
                }
            }
            // Company values are copied in first. Slots 28 to 31 are then overwritten by the
            // padded paragraphs below, so only datos[32] keeps its company value.
            datos[20] = valor[0];//Cod. EMpresa
            datos[21] = valor[1];//Nombre Empresa
            datos[22] = valor[2];//Nombre Dueño
            datos[23] = valor[3];//Ruc Empresa
            datos[28] = valor[4];// RUC Propietario
            datos[29] = valor[5];// Nombre Vendedor
            datos[30] = valor[6];// RUC Vendedor
            datos[31] = valor[7];// Nacionalidad Vendedor
            datos[32] = valor[8];// Estado Civil Vendedor
            // datos[24] is the company's emp_nombre, the name under which imagen wrote its
            // picture. datos[25] is the folder it was written to, with a trailing slash.
            datos[24] = imagenP(valor[0]);
            datos[25] = System.getProperties().getProperty("user.dir") + "/";
            datos[26] = jTextField1.getText();//Fecha Detallada
            // The closing clause repeats the full date text from jTextField1 and names the sale
            // currency sign, so both depend on what the user left in that field and on the sale's
            // ven_moneda.
            datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "
                    + jTextField1.getText().trim()+ ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en "
                    + siglaMonedaVenta(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                    
            if (vericli == 0) {
                datos[28] = cero + rayas.substring(0, Math.max(0, 872 - cero.length()));
            } else {
                datos[28] = cero + rayas.substring(0, Math.max(0, 952 - cero.length()));
            }
            datos[29] = primera + rayas.substring(0, Math.max(0, 575 - primera.length()));
            datos[30] = segunda;
            datos[31] = "";
            ReportContrato1 r = new ReportContrato1();
            r.runReporthvnContado(datos);
        } catch (Exception e) {
            ut.generarArchivo(e);
        }

    }//GEN-LAST:event_btnImpContrantoActionPerformed

    /**
     * Currency name for the sale's ven_moneda: 1 GUARANIES, 2 DOLARES AMERICANOS, 3 REAL. Any
     * other value gives EURO, including the 0 left when the sale is missing or the query fails.
     */
    private String monedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";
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
     * Short currency sign with a leading space, meant to follow a formatted amount directly. Codes
     * 1 to 5 are mapped. Any other value, including 0 for a missing sale, gives "". Each call
     * opens its own connection, and one contract print calls this several times.
     */
    private String siglaMonedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";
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
            volver = " GS.";
        } else if (monedaFinal == 2) {
            volver = " USD.";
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
     * Returns ven_moneda as stored, on the same 1 to 5 scale as siglaMonedaVenta, or 0 when the
     * sale is missing or the query fails. Vehiculoenntregado subtracts 1 before using it with
     * ut.aCambio.
     */
    private int codigoMonedaVenta(String codigo) {
        int monedaFinal = 0;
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
        return monedaFinal;

    }

    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped

    /**
     * Prints the certificate for the vehicle in vei, with the client in cli and the date from
     * credito. The tab holding this button is enabled only after buscaVehi found a vehicle. Marca,
     * modelo, color and year are filled only when their lookups return a code above 0; otherwise
     * those slots stay null. Nothing here catches exceptions.
     */
    private void btnImpertificadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpertificadoActionPerformed
        // Read outside any try, so an empty combo or an item with fewer than two parts ends the
        // click with an exception on the event thread.
        String[] valor = cmbDeposito.getSelectedItem().toString().split(" - ");
        String[] datos = new String[15];

        // cli, vei and credito were loaded by inicializar when the dialog was built. Unlike the
        // contract handlers, this handler does not reload them per click.
        datos[0] = cli.getNombre().trim().toUpperCase() + ' ' + cli.getApellido().trim().toUpperCase();//NOMBRE
        datos[1] = String.valueOf(cli.getCedula());//CEDULA
        MarcasVO mar = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
        if (mar != null && mar.getCodigo() > 0) {
            datos[2] = mar.getDescripcion().trim().toUpperCase();//MARCA DEL VEHICULO
        }
        ModeloVO mod = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
        if (mod != null && mod.getCodigo() > 0) {
            datos[3] = mod.getMo_descripcion().trim().toUpperCase();//MODELO DEL VEHICULO 
        }
        datos[4] = String.valueOf(vei.getVe_nrochasis());//NUMERO DE CHASIS DEL VEHICULO
        datos[5] = String.valueOf(vei.getVe_nromotor());//NUMERO DE MOTOR DEL VEHICULO
        ColorVO col = DAOColor.buscar1(vei.getVe_color().getCodigo());
        if (col != null && col.getCodigo() > 0) {
            datos[6] = col.getCo_descripcion().trim().toUpperCase();//COLOR DEL VEHICULO
        }

        datos[7] = txtNumventa.getText();//NUMERO DE DOCUMENTO
        datos[8] = credito.getFecha();//FECHA DE EGRESO
        // The day is read from characters 0 to 1 of ut.fechaActual() and spelled by toLetras. The
        // month comes from characters 3 to 4, so a month part of 03 selects meses[2], Marzo.
        datos[9] = n.toLetras(Long.parseLong(ut.fechaActual().substring(0, 2))) + " día(s) del mes de " + meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];//FECHA DE EXPEDICION
        datos[10] = par.getMemo1().trim().toUpperCase();//LUGAR DE EXPEDICION 
        AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
        if (an != null && an.getCodigo() > 0) {
            datos[11] = ut.trim(an.getAnfa_descripcion());//AÑO DEL VEHICULO
        }
        // Same image convention as the contracts: file name, folder with a trailing slash, then
        // the company name.
        datos[12] = imagenP(valor[0]);
        datos[13] = System.getProperties().getProperty("user.dir") + "/";
        datos[14] = valor[1];

        ReportCertificado r = new ReportCertificado();
        r.runReport(datos);
    }//GEN-LAST:event_btnImpertificadoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed

    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Fills both date fields from today. The day keeps its leading zero, so day 05 of month 03
     * gives "05 de Marzo del " followed by the four-digit year. jTextField1 gets the same text
     * with the city in front. It then decides whether the trade-in buttons appear.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        String ver = fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10);
        jTextField1.setText("CIUDAD DEL ESTE, " + ver);
        txtFecha.setText(ver);

        verificarSiVeh(numventa);

    }//GEN-LAST:event_formWindowOpened

    /**
     * Shows btnContratoc and jButton2 only when the sale's ven_vehiculoentrega is neither empty
     * nor NULL; in SQL, NULL also fails <>''. Otherwise they stay hidden, as initComponents left
     * them.
     */
    private void verificarSiVeh(int numventa) {
        String pro = "";
        try {
            DB.conecta();
            String sql = "Select ven_vehiculoentrega from ventacab where ven_vehiculoentrega<>'' and ven_nro=" + numventa;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {

                btnContratoc.setVisible(true);
                jButton2.setVisible(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Describes the vehicles listed in ven_vehiculoentrega, a ';'-separated list of ve_detprod
     * codes. Each match is appended to 'volver' followed by " y", so every code that is found is
     * described. The final substring drops the last "y". If no code matches, volver is "" and
     * substring(0, -1) throws.
     */
    private String detalleVehiculocomprado(int numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ven_vehiculoentrega holds product codes separated by ';'. An empty value splits into one
        // empty code, which matches nothing. A NULL value leaves pro null, and split throws to the
        // caller.
        String vehicu[] = pro.split(";");

        String a = "";
        String b = "";
        String c = "";
        String d = "";
        String e = "";
        String f = "";
        String volver = "";
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                // Only the first row per code is used. NULL fields are left out, and a missing
                // plate number prints as asterisks with no leading comma.
                if (rs.next()) {
                    a = "";
                    b = "";
                    c = "";
                    d = "";
                    e = "";
                    f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }
                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }
                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }
                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }
                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }
                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver += a + b + c + d + e + f + " y";

                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(FormImpDocumentoPreContado.this, ex.getMessage());
                ex.printStackTrace();
                // On an error, the text built so far is returned without the final trim.
                return volver;
            } finally {
                DB.desconecta();
            }
        }
        return volver.substring(0, volver.length() - 1);
    }

    /**
     * Returns the price text for the vehicles handed in: "(" + currency name + formatted value +
     * ") " + value in words + currency name. volver is replaced, not appended, on each match, so
     * with several codes only the last one found is described. Errors show a message box and
     * return what was built.
     */
    private String detalleVehiculocompradoDetalle(int numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String vehicu[] = pro.split(";");

        String a = "";
        String b = "";
        String c = "";
        String d = "";
        String e = "";
        String f = "";
        String volver = "";
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    a = "";
                    b = "";
                    c = "";
                    d = "";
                    e = "";
                    f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }
                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }
                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }
                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }
                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }
                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = "(" + monedaDetalle(moneda) + ut.cambDecimal(valorvehiculo) + ") "+ numero.convertirLetras(valorvehiculo).toUpperCase()+ monedaDetalle(moneda).toUpperCase();

                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(FormImpDocumentoPreContado.this, ex.getMessage());
                ex.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
            }
        }
        // Removes the last character, which here is the trailing space of the currency name. It
        // throws when no vehicle was found.
        return volver.substring(0, volver.length() - 1);
    }

    /**
     * Prints the purchase contract through runReporthvnCompra. The roles are reversed: the company
     * is El Comprador and the client El Vendedor. The vehicle described is the one the client
     * hands in (detalleVehiculocomprado), not the one sold. The price clause uses that vehicle's
     * value from detalleVehiculocompradoDetalle instead of the sale total.
     */
    private void btnContratocActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnContratocActionPerformed
        try {
            String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

            String[] datos = new String[34];
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            VentacabVO venta = DAOVenta.BuscaVenta(numventa);
            ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
            venta.setCliente(cliente);

            datos[0] = txtNumventa.getText();//Numero Venta
            datos[1] = txtFecha.getText();//Fecha Contrato
            datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();//Nombre Cliente
            datos[3] = venta.getCliente().getCedula();// Ruc/CI Cliente
            datos[4] = venta.getCliente().getTelefono();// Celular Cliente
            datos[5] = venta.getCliente().getDireccion();//Direccion Cliente
            datos[6] = venta.getCliente().getCodeudor();// Nombre Codeudor
            datos[7] = venta.getCliente().getCedcodeudor() + "";// CC Codeudor
            datos[8] = venta.getCliente().getTelcodeudor();// Telefono Codeudor
            datos[9] = venta.getCliente().getCoddireccion();
            datos[10] = marcaModeloAno(numventa);// Marca Modelo Ano
            datos[11] = colorChasisChapa(numventa);// Color - chasis - chapa
            NtoLetras n = new NtoLetras();
            if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
                Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + siglaMonedaVenta(datos[0]) + ")";
            } else {

                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + siglaMonedaVenta(datos[0]) + ")";
            }
            String[] valor = cmbDeposito.getSelectedItem().toString().split(" - ");
            String cero = "";
            // There is no second-buyer variant here. The opening paragraph is always padded to
            // 872.
            cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El "
                    + valor[5] + ", Con Cedula de Identidad " + valor[6] + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            String primera = "                       " + datos[2] + " dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma " + valor[1] + ",  Un vehículo usado, " + detalleVehiculocomprado(numventa);
            // When no vehicle handed in is found, detalleVehiculocompradoDetalle throws from its
            // substring, and the catch below skips the report.
            String segunda = "                      El Precio total de la venta es de, " + 
                    detalleVehiculocompradoDetalle(numventa) + ". Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";

            // Pads to 650, and the opening paragraph is padded to 872 and the first paragraph to
            // 350. A longer text is left unpadded.
            segunda += rayas.substring(0, Math.max(0, 650 - segunda.length()));
            datos[20] = valor[0];//Cod. EMpresa
            datos[21] = valor[1];//Nombre Empresa
            datos[22] = valor[2];//Nombre Dueño
            datos[23] = valor[3];//Ruc Empresa
            datos[28] = valor[4];// RUC Propietario
            datos[29] = valor[5];// Nombre Vendedor
            datos[30] = valor[6];// RUC Vendedor
            datos[31] = valor[7];// Nacionalidad Vendedor
            datos[32] = valor[8];// Estado Civil Vendedor
            datos[24] = imagenP(valor[0]);
            datos[25] = System.getProperties().getProperty("user.dir") + "/";
            datos[26] = jTextField1.getText();//Fecha Detallada
            datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "
                    + jTextField1.getText().trim()+ ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en "
                    + siglaMonedaVenta(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";

            datos[28] = cero + rayas.substring(0, Math.max(0, 872 - cero.length()));
            datos[29] = primera + rayas.substring(0, Math.max(0, 350 - primera.length()));
            datos[30] = segunda;
            datos[31] = "";
            ReportContrato1 r = new ReportContrato1();
            r.runReporthvnCompra(datos);
        } catch (Exception e) {
            ut.generarArchivo(e);
        }
    }//GEN-LAST:event_btnContratocActionPerformed

    /**
     * Sale contract that leaves out the vehicle description from the price clause. When vehicles
     * were handed in, the amount in words is recomputed as the total minus the value of the
     * vehicles handed in. For example, a total of 20000 with a trade-in of 8000 prints 12000.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try {
            String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

            String[] datos = new String[34];
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            VentacabVO venta = DAOVenta.BuscaVenta(numventa);
            ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
            venta.setCliente(cliente);

            datos[0] = txtNumventa.getText();//Numero Venta
            datos[1] = txtFecha.getText();//Fecha Contrato
            datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();//Nombre Cliente
            datos[3] = venta.getCliente().getCedula();// Ruc/CI Cliente
            datos[4] = venta.getCliente().getTelefono();// Celular Cliente
            datos[5] = venta.getCliente().getDireccion();//Direccion Cliente
            datos[6] = venta.getCliente().getCodeudor();// Nombre Codeudor
            datos[7] = venta.getCliente().getCedcodeudor() + "";// CC Codeudor
            datos[8] = venta.getCliente().getTelcodeudor();// Telefono Codeudor
            datos[9] = venta.getCliente().getCoddireccion();
            datos[10] = marcaModeloAno(numventa);// Marca Modelo Ano
            datos[11] = colorChasisChapa(numventa);// Color - chasis - chapa
            NtoLetras n = new NtoLetras();
            if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
                Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + siglaMonedaVenta(datos[0]) + ")";
            } else {

                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + siglaMonedaVenta(datos[0]) + ")";
            }
            String[] valor = cmbDeposito.getSelectedItem().toString().split(" - ");
            String cero = "";
            int vericli = Vericlii(venta.getCliente().getCedula());
            if (vericli == 0) {
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El "
                        + valor[5] + ", Con Cedula de Identidad " + valor[6] + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            } else {
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El "
                        + valor[5] + ", Con Cedula de Identidad " + valor[6] + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3] + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
            }
            String primera = "                       " + valor[5] + " Dice, que en nombre y representación de la firma, " + valor[1] + " que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor del " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
            String segunda = "";

            // efe is 1 whenever the sale row exists with ven_borrado = 0, since verificarSiEfec
            // reads ven_totalfalta but does not compare it. So efe separates a found sale from a
            // missing or deleted one.
            int verivehi = verificarSiVehiculo(numventa, datos[3]);
            int efe = verificarSiEfec(numventa, datos[3]);
            int cheque = verificaSiCheque(numventa, datos[3]);
            // With vehicles handed in but efe at 0, no branch runs and segunda stays "", so the
            // price paragraph is empty.
            if (verivehi == 1) {
                if (efe == 1) {
                    if (cheque == 1) {
                        // Vehiculoenntregado sums every vehicle handed in, converted to the sale
                        // currency.
                        double total = venta.getTotal() - Vehiculoenntregado(numventa);
                        // Same words-and-fraction rule as datos[12] above, applied to the reduced
                        // total, so it replaces the full-price text.
                        if (total > Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) {
                            Double valorr = (total - Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) * 100;
                            datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valorr))).toUpperCase() + " (" + ut.cambDecimal(total) + siglaMonedaVenta(datos[0]) + ")";
                        } else {
                            datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase() + " (" + ut.cambDecimal(total) + siglaMonedaVenta(datos[0]) + ")";
                        }
                        // The cash part comes from efectivoEntrega, whose text already begins with
                        // ", LA SUMA DE", and the cheques come from chequeEntrega. Padded to 1000.
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", Del cual EL VENDEDOR recibirá la suma de " + efectivoEntrega(numventa, datos[3]) + ", y recibirá " + chequeEntrega(numventa, datos[3]) + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        segunda += rayas.substring(0, Math.max(0, 1000 - segunda.length()));
                    } else {
                        double total = venta.getTotal() - Vehiculoenntregado(numventa);
                        if (total > Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) {
                            Double valorr = (total - Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) * 100;
                            datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valorr))).toUpperCase() + " (" + ut.cambDecimal(total) + siglaMonedaVenta(datos[0]) + ")";
                        } else {

                            datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase() + " (" + ut.cambDecimal(total) + siglaMonedaVenta(datos[0]) + ")";
                        }
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", Del cual EL VENDEDOR recibirá la suma de " + efectivoEntrega(numventa, datos[3]) + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        segunda += rayas.substring(0, Math.max(0, 930 - segunda.length()));
                    }
                }

            } else {
                // Without vehicles handed in, datos[12] keeps the full price. With cheques the
                // chequeEntrega list is added and padding is clamped. The cash-only branch pads
                // without the clamp.
                if (efe == 1) {
                    if (cheque == 1) {
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ", y recibirá " + chequeEntrega(numventa, datos[3]) + ", y Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        System.out.println(segunda.length());
                        segunda += rayas.substring(0, Math.max(0, 635 - segunda.length()));
                    } else {
                        segunda = "                      El Precio total de la venta es de, " + datos[12] + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                        System.out.println(segunda.length());
                        // This text must stay within 635 characters. A longer one makes substring
                        // throw, and the catch hands the exception to ut.generarArchivo.
                        segunda += rayas.substring(0, 635 - segunda.length());
                    }
                }
            }
            datos[20] = valor[0];//Cod. EMpresa
            datos[21] = valor[1];//Nombre Empresa
            datos[22] = valor[2];//Nombre Dueño
            datos[23] = valor[3];//Ruc Empresa
            datos[28] = valor[4];// RUC Propietario
            datos[29] = valor[5];// Nombre Vendedor
            datos[30] = valor[6];// RUC Vendedor
            datos[31] = valor[7];// Nacionalidad Vendedor
            datos[32] = valor[8];// Estado Civil Vendedor
            datos[24] = imagenP(valor[0]);
            datos[25] = System.getProperties().getProperty("user.dir") + "/";
            datos[26] = jTextField1.getText();//Fecha Detallada
            datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "
                    + jTextField1.getText().trim()+ ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en "
                    + siglaMonedaVenta(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
            if (vericli == 0) {
                datos[28] = cero + rayas.substring(0, Math.max(0, 872 - cero.length()));
            } else {
                datos[28] = cero + rayas.substring(0, Math.max(0, 952 - cero.length()));
            }
            datos[29] = primera + rayas.substring(0, Math.max(0, 575 - primera.length()));
            datos[30] = segunda;
            datos[31] = "";
            ReportContrato1 r = new ReportContrato1();
            // Calls the same report method as btnImpContranto; only the paragraph texts passed
            // differ.
            r.runReporthvnContado(datos);
        } catch (Exception e) {
            ut.generarArchivo(e);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Opens the dialog for sale number 4 with no parent window and ends the program
                // when it is closed.
                FormImpDocumentoPreContado dialog = new FormImpDocumentoPreContado(null, true, 4);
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
     * Helper used throughout for rounding, number formatting, currency conversion, today's date
     * text, digit-only key filtering and writing exceptions out.
     */
    private utGen ut = new utGen();

    private List<VentacoutVO> liscuo;

    /**
     * The sale loaded in inicializar. In the code here, only the certificate reads it, for its
     * fecha.
     */
    private VentacabVO credito;

    /**
     * Client of the sale, loaded in inicializar by trimmed cedula and used for the label and the
     * certificate. The contract handlers load their own client record instead.
     */
    private ClienteVO cli;

    private InteresVO inte = DAOInteres.buscaInt();

    /**
     * Field initializers like this run once per instance, before the constructor body.
     * par.getMemo1() gives the certificate's place of issue.
     */
    private ParametroVO par = DAOParametro.busca();

    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Number-to-words converter for the certificate. The contract handlers declare a local n that
     * hides this field.
     */
    private NtoLetras n = new NtoLetras();

    /**
     * Product code of the vehicle buscaVehi found, or "0" when the sale has none.
     */
    private String codvehiculo = "";

    /**
     * The vehicle record behind codvehiculo. Left null when the sale has no vehicle product.
     */
    private VehiculoVO vei;

    /**
     * January sits at index 0, so callers subtract 1 from the month number.
     */
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

    private PagareVO pagare;

    /**
     * Set by buscaCliente.
     */
    private ClienteVO codeu;

    private void botonGen(KeyEvent e) {

    }

    /**
     * Loads the sale, shows its number, loads the client whose trimmed cli_cedula equals the sale
     * client's cedula, and shows cedula and name. txtNumventa must be set before buscaVehi, which
     * parses it for its query.
     */
    private void inicializar() {
        credito = DAOVenta.BuscaVenta(numventa);
        txtNumventa.setText(String.valueOf(numventa));
        // Single quotes in the cedula are doubled so the value stays one SQL string literal.
        cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(credito.getCliente().getCedula()).replace("'", "''") + "'");
        lbCliente.setText(cli.getCedula() + " - " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()));
        buscaVehi();
    }

    /**
     * Finds the first product of the sale flagged as a vehicle and loads it into vei. If there is
     * none, codvehiculo is set to "0". The certificate tab (index 1 in 'cascada') is enabled only
     * when a vehicle is found.
     */
    private void buscaVehi() {
        try {
            DB.conecta();
            // The pro_vehiculo=1 test in WHERE drops rows the left join left without a product.
            // Only detail lines whose product exists and is flagged remain, and the first one is
            // used.
            String sql = "select det_codprod from ventadet left join productos on det_codprod=pro_codori "
                    + "where pro_vehiculo=1 and det_nro=" + Integer.parseInt(txtNumventa.getText());
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                cascada.setEnabledAt(1, true);
                codvehiculo = DB.resultset.getString("det_codprod");
                vei = DAOVehiculo.busca1(codvehiculo);
            } else {
                cascada.setEnabledAt(1, false);
                codvehiculo = "0";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the venc_nro of the ventacre row for sale numven, or 0 when there is none or the
     * query fails.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                return DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    /**
     * Two steps: find the highest vcta_nro for the credito in the field numcredito, then read that
     * installment's due date. Returns "" when nothing is found.
     */
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
            // max() over no rows yields NULL, which getInt reads as 0, so the second query then
            // looks for vcta_nro = 0.
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + numcredito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numcuo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return fecha;
    }

    /**
     * Builds a ClienteVO holding only the cedula, then replaces codeu with whatever
     * buscarClienteReducido returns for it.
     */
    @Override
    public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarClienteReducido(codeu);
    }

    /**
     * Describes the vehicles handed in, for the sale contract. Each found code gives marca,
     * modelo, año, color, chasis and chapa, then the agreed value in words and in figures with its
     * currency from monedaDetalle, then " y". Each new description goes in front of the text
     * already built, so for codes "A;B" the text for B comes first.
     */
    private String detalleVehiculoenntregado(int numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same code list as detalleVehiculocomprado: an empty value gives one empty code that
        // matches nothing, and NULL makes split throw to the caller.
        String vehicu[] = pro.split(";");

        String a = "";
        String b = "";
        String c = "";
        String d = "";
        String e = "";
        String f = "";
        String volver = "";
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    a = "";
                    b = "";
                    c = "";
                    d = "";
                    e = "";
                    f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }
                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }
                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }
                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }
                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }
                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = a + b + c + d + e + f + ". Avaluado por ambas partes por la suma de, " + numero.convertirLetras(valorvehiculo).toUpperCase() + monedaDetalle(moneda).toUpperCase() + "(" + ut.cambDecimal(valorvehiculo) + monedaDetalle(moneda) + ") y" + volver;

                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(FormImpDocumentoPreContado.this, ex.getMessage());
                ex.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
            }
        }
        // Drops the last "y" and keeps the space before it. With no match volver is "", and
        // substring(0, -1) throws to the caller's catch.
        return volver.substring(0, volver.length() - 1);
    }

    /**
     * Total value of the vehicles handed in, in the sale currency 'monedaVenta'. Only sale
     * currencies 1 and 2 convert; for any other sale currency every vehicle adds 0. ve_moneda
     * counts from 0 (guaraní), so it is moved up by one to the sale codes; real, peso and euro
     * vehicles go through guaraní first when the sale is in currency 2. A lookup error
     * returns 0, which makes the contract mention the full cash payment.
     */
    private double montoVehiculoenntregado(int numventa, int monedaVenta) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String vehicu[] = pro.split(";");

        // Despite its name, this sums vehicle values, not cheques.
        double totalcheque = 0;

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    double monto = rs.getDouble("valor");
                    // After this shift, the branches below match those in chequeEntregaMonto,
                    // which already gets 1-based codes.
                    int moneda = rs.getInt("moneda") + 1;

                    if (moneda == 1) {
                        if (monedaVenta == 1) {
                            totalcheque += monto;
                        } else if (monedaVenta == 2) {
                            totalcheque += ut.aCambio(monto, monedaVenta - 1);
                        }
                    }
                    if (moneda == 2) {
                        if (monedaVenta == 1) {
                            totalcheque += ut.aGuarani(monto, monedaVenta);
                        } else if (monedaVenta == 2) {
                            totalcheque += monto;
                        }

                    }
                    // Real, peso and euro are first turned into guaraníes with their own code
                    // minus one. For a dollar sale, the result is then converted with code 1.
                    if (moneda == 3) {
                        if (monedaVenta == 1) {
                            totalcheque += ut.aGuarani(monto, moneda - 1);
                        } else if (monedaVenta == 2) {
                            totalcheque += ut.aCambio(ut.aGuarani(monto, moneda - 1), monedaVenta - 1);
                        }

                    }
                    if (moneda == 4) {
                        if (monedaVenta == 1) {
                            totalcheque += ut.aGuarani(monto, moneda - 1);
                        } else if (monedaVenta == 2) {
                            totalcheque += ut.aCambio(ut.aGuarani(monto, moneda - 1), monedaVenta - 1);
                        }

                    }
                    if (moneda == 5) {
                        if (monedaVenta == 1) {
                            totalcheque += ut.aGuarani(monto, moneda - 1);
                        } else if (monedaVenta == 2) {
                            totalcheque += ut.aCambio(ut.aGuarani(monto, moneda - 1), monedaVenta - 1);
                        }

                    }

                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(FormImpDocumentoPreContado.this, ex.getMessage());
                ex.printStackTrace();
                // An error on any one code drops the whole sum, not just that vehicle.
                return 0;
            } finally {
                DB.desconecta();
            }
        }
        return totalcheque;
    }

    /**
     * Currency name for a vehicle's ve_moneda. The mapping starts at 0 (0 GUARANIES, 1 DOLARES
     * AMERICANOS, ...), while siglaMonedaVenta starts at 1 for ven_moneda. Unknown codes give "".
     */
    public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {
            volver = " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver = " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver = " REALES ";
        } else if (monedaFinal == 3) {
            volver = " PESO ";
        } else if (monedaFinal == 4) {
            volver = " EURO ";
        }
        return volver;
    }

    /**
     * Reads the first vehicle among the sale's detail lines and returns "  MARCA:  x,  MODELO:  y,
     * AÑO:  z", leaving out NULL parts. Returns "" when the sale has no vehicle or the query
     * fails, after showing the error.
     */
    private String marcaModeloAno(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            // The inner joins keep only detail lines whose product is a vehicle with a marca,
            // modelo, year and color on record.
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String a = "";
                String b = "";
                String c = "";
                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }
                volver = a + b + c;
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
     * Same query as marcaModeloAno, but returns color, chasis and plate number. A missing plate
     * number gives " CHAPA: ********" with no comma. The early return for no row still runs the
     * finally block.
     */
    private String colorChasisChapa(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String a = "";
                String b = "";
                String c = "";
                if (DB.resultset.getString("color") != null) {
                    a = " COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                } else {
                    c = " CHAPA: ********";
                }
                volver = a + b + c;
            } else {
                return volver;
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
     * Returns the emp_nombre of company valor, which is the code text taken from the combo item.
     * If several rows match, the last one wins. Returns "" when none match or on error. The
     * contracts and the certificate use it as the picture file name.
     */
    private String imagenP(String valor) {
        String volver = "";
        try (Connection con = Conexion.conectar()) {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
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
     * Cash text for the sale's ven_totalfalta: ", LA SUMA DE " + amount in words + currency +
     * figure in parentheses, upper-cased. Codes 1 to 5 are mapped, and only one branch can match.
     * Another code, a missing or deleted sale, or an error gives "".
     */
    private String efectivoEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        try {
            DB.conecta();
            String sql = "SELECT ven_moneda, ven_totalfalta FROM ventacab WHERE ven_borrado = 0 AND ven_nro = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("ven_moneda");
                double total = DB.resultset.getDouble("ven_totalfalta");
                if (moneda == 1) {
                    volver = ", LA SUMA DE " + numero.convertirLetras(total) + " GS (" + ut.cambDecimal(total) + " GS)";
                }
                if (moneda == 2) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(total) + " US (" + ut.cambDecimal(total) + " US)";
                }
                if (moneda == 3) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(total) + " RS (" + ut.cambDecimal(total) + " RS)";
                }
                if (moneda == 4) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(total) + " PESOS (" + ut.cambDecimal(total) + " PESOS)";
                }
                if (moneda == 5) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(total) + " EUROS (" + ut.cambDecimal(total) + " EUROS)";
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver.toUpperCase();
    }

    /**
     * 1 when the sale's ven_vehiculoentrega is neither empty nor NULL; 0 otherwise or on error.
     * The cliente argument does not enter the query.
     */
    private int verificarSiVehiculo(int numventa, String cliente) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "Select ven_vehiculoentrega from ventacab where ven_vehiculoentrega<>'' and ven_nro=" + numventa;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * 1 when the sale row exists with ven_borrado = 0; 0 otherwise or on error. The result depends
     * only on the row existing, because ven_totalfalta is read but does not affect it.
     */
    private int verificarSiEfec(int numventa, String cliente) {
        int volver = 0;
        try {
            DB.conecta();

            String sql = "SELECT  ven_totalfalta FROM ventacab WHERE ven_borrado = 0 AND ven_nro = " + numventa;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                double total = DB.resultset.getDouble("ven_totalfalta");

                volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * 1 when the sale has at least one installment of type 'R' in vencuota; 0 otherwise or on
     * error.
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
     * Sums every 'R' installment of the sale in vcta_nro order and lists each due date after ", ".
     * For rows of 1000 and 1500, primer is 2500 and two dates are listed.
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
                i++;
            }
            // i is a double, so two rows print as "(2.0)". The count and the sum are spelled by
            // convertirLetras, and the currency sign comes from siglaMonedaVenta.
            volver = "FIRMAN, (" + i + ") " + numero.convertirLetras(i) + " REFUERZO(S) POR EL MONTO TOTAL DE, " + numero.convertirLetras(primer) + siglaMonedaVenta(numventa + "") + " (" + ut.cambDecimal(primer) + siglaMonedaVenta(numventa + "") + ") , con vencimiento el día  y más" + fecha;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Counts the 'C' installments of the sale in due-date order, keeps the first due date, and
     * reports the count and an amount as one sentence.
     */
    private String cuota(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        double i = 0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa =" + numventa + " order by vcta_fechavenci";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // primer is overwritten on each row, so the amount reported is that of the last
                // installment by due date. For three installments of 500 it reads 500 with a count
                // of 3.0.
                primer = DB.resultset.getDouble("monto");
                if (i == 0) {
                    fecha = DB.resultset.getString("fecha");
                }
                i++;
            }
            volver = " (" + i + ") " + numero.convertirLetras(i) + " PAGARE(S) POR LA SUMA DE, " + numero.convertirLetras(primer) + siglaMonedaVenta(numventa + "") + " (" + ut.cambDecimal(primer) + siglaMonedaVenta(numventa + "") + ") , Siendo la primera fecha de Pago el día," + fecha;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * 1 when the client's row has a non-NULL cli_segundonombre. 0 when it is NULL, when no row has
     * that cedula, or on error.
     */
    private int Vericlii(String cliente) {
        int volver = 0;
        String sql = "SELECT ( CASE WHEN cli_segundonombre is null THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = ?";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getInt("nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Sentence naming the client's second person with cli_segundonombre and cli_segundoci, joined
     * in SQL with ||. Returns "" when no row has that cedula or on error.
     */
    private String verClisegu(String cedula) {
        String volver = "";
        String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = ?";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getString("c");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * 1 when any pagoventa row exists for this client and sale, whatever pven_cheque holds; 0
     * otherwise or on error.
     */
    private int verificaSiCheque(int numventa, String cliente) {
        int volver = 0;
        String sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = ? and pven_numventa =" + numventa;
        System.out.println(sql);
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Describes the cheques of the first pagoventa row for this client and sale. If that row is
     * missing, codigopago stays 0 and the query uses che_numventa = 0. Every cheque, whatever its
     * currency, is appended to the text built from earlier rows.
     */
    private String chequeEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);

        int codigopago = 0;
        String sqlPago = "SELECT pven_nro FROM pagoventa where pven_cliente = ? and pven_numventa =" + numventa;
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sqlPago)) {
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                codigopago = rs.getInt("pven_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DB.conecta();
            String sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = " + codigopago;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");
                double monto = DB.resultset.getDouble("che_monto");
                // Each cheque adds ", (1) Un cheque de <bank> con Cta. Cte. nnro <number> de valor
                // <words> <currency> (<figure> <currency>)". A null bank name or cheque number
                // throws inside the loop, and the catch keeps the text built so far.
                if (moneda == 1) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(monto) + " GUARANIES (" + ut.cambDecimal(monto) + " GUARANIES)";
                }
                if (moneda == 2) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(monto) + " DOLARES AMERICANOS (" + ut.cambDecimal(monto) + " DOLARES AMERICANOS)";
                }
                if (moneda == 3) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(monto) + " RS (" + ut.cambDecimal(monto) + " RS)";
                }
                if (moneda == 4) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(monto) + " PESOS (" + ut.cambDecimal(monto) + " PESOS)";
                }
                if (moneda == 5) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(monto) + " EUROS (" + ut.cambDecimal(monto) + " EUROS)";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver.toUpperCase();
    }

    /**
     * Sums the cheques of the first pagoventa row for this client and sale, each converted to sale
     * currency monedaVenta. As in montoVehiculoenntregado, only sale currencies 1 and 2 receive
     * any value. An error partway through keeps what was summed so far. The local volver and
     * numero do not take part.
     */
    private double chequeEntregaMonto(int numventa, String cliente, int monedaVenta) {
        String volver = "";
        nroLetra numero = new nroLetra(0);

        int codigopago = 0;
        String sqlPago = "SELECT pven_nro FROM pagoventa where pven_cliente = ? and pven_numventa =" + numventa;
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sqlPago)) {
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                codigopago = rs.getInt("pven_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double totalcheque = 0;
        try {
            DB.conecta();
            String sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = " + codigopago;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");
                double monto = DB.resultset.getDouble("che_monto");

                // che_moneda already uses the 1-based sale codes, while ut.aGuarani and ut.aCambio
                // take the code minus one. So a dollar cheque on a guaraní sale is aGuarani(monto,
                // 1), and a real cheque on a dollar sale is aGuarani(monto, 2) and then
                // aCambio(..., 1).
                if (moneda == 1) {
                    if (monedaVenta == 1) {
                        totalcheque += monto;
                    } else if (monedaVenta == 2) {
                        totalcheque += ut.aCambio(monto, monedaVenta - 1);
                    }
                }
                if (moneda == 2) {
                    if (monedaVenta == 1) {
                        totalcheque += ut.aGuarani(monto, monedaVenta);
                    } else if (monedaVenta == 2) {
                        totalcheque += monto;
                    }

                }
                if (moneda == 3) {
                    if (monedaVenta == 1) {
                        totalcheque += ut.aGuarani(monto, moneda - 1);
                    } else if (monedaVenta == 2) {
                        totalcheque += ut.aCambio(ut.aGuarani(monto, moneda - 1), monedaVenta - 1);
                    }

                }
                if (moneda == 4) {
                    if (monedaVenta == 1) {
                        totalcheque += ut.aGuarani(monto, moneda - 1);
                    } else if (monedaVenta == 2) {
                        totalcheque += ut.aCambio(ut.aGuarani(monto, moneda - 1), monedaVenta - 1);
                    }

                }
                if (moneda == 5) {
                    if (monedaVenta == 1) {
                        totalcheque += ut.aGuarani(monto, moneda - 1);
                    } else if (monedaVenta == 2) {
                        totalcheque += ut.aCambio(ut.aGuarani(monto, moneda - 1), monedaVenta - 1);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalcheque;
    }

    /**
     * Sum of the values of the vehicles handed in, each converted from its ve_moneda (0 guaraní,
     * as in utGen) to the sale currency. It returns 0 on error.
     */
    private double Vehiculoenntregado(int numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String vehicu[] = pro.split(";");

        double volver = 0;
        // Shifted to the 0-based code ut.aCambio takes. A missing sale makes codigoMonedaVenta
        // return 0, so this becomes -1.
        int monedaventa = codigoMonedaVenta(String.valueOf(numventa)) - 1;
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    // Every vehicle goes through guaraníes first, even one already in the sale
                    // currency. Unlike montoVehiculoenntregado, any sale currency gets a value
                    // here.
                    volver += ut.aCambio(ut.aGuarani(valorvehiculo, moneda), monedaventa);

                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(FormImpDocumentoPreContado.this, ex.getMessage());
                ex.printStackTrace();
                // One failed code drops the whole sum, so the contract falls back to the
                // undiminished total.
                return 0;
            } finally {
                DB.desconecta();
            }
        }
        return volver;
    }
}
