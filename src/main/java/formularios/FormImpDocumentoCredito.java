/*
 * Prints the documents of a credit sale from a modal Swing dialog: a purchase-and-pledge contract,
 * promissory notes, an instalment booklet, a vehicle certificate and the legal invoice. The
 * constructor takes a sale number and finds its credit number. It fills the company combo and
 * loads the credit, its instalments, the customer, any sold vehicle and the stored note into
 * fields. Each print handler re-reads the sale through the DAO classes and fills a String array
 * whose slot indexes the matching report class expects. Contract clauses are padded with dashes to
 * fixed lengths. The helpers query the database through either the static DB class
 * (conecta/desconecta) or a connection from Conexion.conectar closed by cerrar. The contract
 * handlers also run UPDATEs on ventadet and ventacre.
 */
package formularios;

import Controler.DAOAnFabricacion;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPagare;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVehiculo;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.DepstockVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PagareVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.TransporteVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNotadis;
import Util.InterfaceClientes;
import Util.NtoLetras;
import Util.ReportCertificado;
import Util.ReportContrato1;
import Util.ReportPagare;
import Util.ReportTalonario;
import Util.nroLetra;
import Util.utGen;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceClientes so that another dialog holding a reference to this one can hand
 * back a chosen customer through buscaCliente, which fills the co-debtor fields.
 */
public class FormImpDocumentoCredito extends javax.swing.JDialog implements InterfaceClientes {
    /**
     * numventa is the sale passed to the constructor. numcredito is the ventacre number found for
     * it by buscNumcred, and is 0 when the sale has no credit row.
     */
    private int numcredito, numventa;

    /**
     * Looks up one company by code and saves its stored picture as a JPEG file in the working
     * directory, named after the company name. imagenP returns that same name and the contract
     * handlers put it with the working directory path into the report data, so a report built from
     * those two slots points at the file written here.
     */
    public static void imagen(int codigo) {
        try (Connection con = Conexion.conectar()) {
            // The code is an int, so only digits are joined into the SQL text.
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " +codigo;
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            // Each returned row overwrites the same file name if names repeat; a missing company
            // writes nothing.
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                // A null name is skipped because the name is used as the file name.
                if (nombre != null) {
               // ImageIcon built from an Image waits for it to load, so the width and height read
               // on the next line are known before the buffer is sized.
               Image archivo =ConvertirImagen(rs.getBytes("emp_imagen"));
               ImageIcon i = new ImageIcon(archivo);
               // The picture is redrawn onto a plain RGB buffer, with no alpha channel, before the
               // JPEG writer gets it.
               BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
               Graphics g = buf.getGraphics();
               g.drawImage(i.getImage(), 0, 0, null);
                    try {
                    // The target path is user.dir plus "/" plus the company name, the same
                    // directory the handlers place in datos[25] and datos[13].
                    ImageIO.write(buf,"jpg" , new File(System.getProperties().getProperty("user.dir") + "/"+nombre));
                    } catch (Exception ex) {
                    // A failed write only shows a message; the loop goes on with the next row and
                    // no exception leaves the method.
                    JOptionPane.showMessageDialog(null,"Error al grabar imagen !!!!"+ex);
                     }
                }
            }
        // These closes repeat what try-with-resources does for the connection; the result set is
        // closed by hand.
        rs.close();
        con.close();
        } catch (Exception e) {
            e.printStackTrace();
            }
        }
        /**
         * Decodes image bytes with the first JPEG reader ImageIO offers and returns the first
         * image in the stream. imagen calls it for each company picture it writes to disk.
         */
        public static Image ConvertirImagen(byte[] bytes) throws IOException {
         ByteArrayInputStream bis=new ByteArrayInputStream(bytes);
         // Readers are looked up by the format name "jpeg", so the bytes must hold JPEG data for
         // read to succeed.
         Iterator readers=ImageIO.getImageReadersByFormatName("jpeg");
         ImageReader reader=(ImageReader)readers.next();
         Object source=bis;
         ImageInputStream iis=ImageIO.createImageInputStream(source);
         // seekForwardOnly is true because only image index 0 is read.
         reader.setInput(iis, true);
         ImageReadParam param=reader.getDefaultReadParam();
         // The default read parameters decode the whole image at full size.
         return reader.read(0, param);
        }

    /**
     * The order of steps matters: initComponents creates every widget the later calls write to.
     * numventa must be set before buscNumcred. inicializar needs numcredito and fills txtNumventa,
     * which buscaVehi parses. Field initializers such as inte, par and conf have already run by
     * this point, since Java runs them right after the super call.
     */
    public FormImpDocumentoCredito(javax.swing.JDialog parent, boolean modal, int numventa) {
    	super(parent, modal);
    	initComponents();
    	this.numventa = numventa;
    	// When no ventacre row exists, or the query fails, numcredito stays 0 and inicializar then
    	// looks up credit 0.
    	numcredito = buscNumcred(numventa);
    	// carDeposito is static and writes the static combo, which initComponents has just
    	// replaced with this dialog's new combo.
    	carDeposito();
    	inicializar();
    }

    /**
     * Builds the dialog: a header, the sale number, a customer label, a company combo with an
     * AGREGAR button and a tab pane. The tabs are added in the order CONTRATO, PAGARE, TALONARIO,
     * CERTIFICADO, FACTURA LEGAL, so CERTIFICADO has index 3, the index buscaVehi enables or
     * disables.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        cascada = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        btnImpContranto = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        btnContratoCompraVehiculp = new javax.swing.JButton();
        btnContratoSinVehiculo = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        // MaskFormatter's constructor declares ParseException, so the PAGARE tab's widgets are
        // created inside this try. With the constant mask used here the catch has nothing to
        // handle.
        try
        {
        // Each '#' accepts one digit, giving a two-digit, two-digit, four-digit date layout with
        // fixed slashes.
        MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtVencimiento = new javax.swing.JFormattedTextField(mascara);
          jLabel3 = new javax.swing.JLabel();
          jLabel4 = new javax.swing.JLabel();
          txtInteres = new javax.swing.JTextField();
          jLabel6 = new javax.swing.JLabel();
          txtNrofactura = new javax.swing.JTextField();
          jLabel7 = new javax.swing.JLabel();
          txtConyuge = new javax.swing.JTextField();
          txtCiconyuge = new javax.swing.JTextField();
          jLabel8 = new javax.swing.JLabel();
          txtCodeudor = new javax.swing.JTextField();
          btnVercli = new javax.swing.JButton();
          txtCicodeudor = new javax.swing.JTextField();
          jLabel5 = new javax.swing.JLabel();
          txtTelcoconyuge = new javax.swing.JTextField();
          jLabel12 = new javax.swing.JLabel();
          jLabel13 = new javax.swing.JLabel();
          txtTelCodeudor = new javax.swing.JTextField();
          txtCodireccion = new javax.swing.JTextField();
          jLabel11 = new javax.swing.JLabel();
          jLabel9 = new javax.swing.JLabel();
          txtCicoconyuge = new javax.swing.JTextField();
          txtCoconyuge = new javax.swing.JTextField();
          jButton3 = new javax.swing.JButton();
          jButtonImprimirPagare = new javax.swing.JButton();
        }catch(Exception e){}
        jPanel2 = new javax.swing.JPanel();
        btnImpTalonario = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        btnImpertificado = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jButton4 = new javax.swing.JButton();
        txtNumventa = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();

        // Disposing on close releases the dialog without ending the program; only main adds a
        // listener that exits.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // formWindowOpened sets the contract date texts and decides whether the two vehicle-trade
        // contract buttons appear.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // AbsoluteLayout from the NetBeans awtextra library places each component at the x, y,
        // width, height given in its AbsoluteConstraints; -1 keeps the preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });

        jPanel1.add(btnImpContranto, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 160, 150, -1));

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 410, -1));

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel15.setText("Fecha:");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, -1, -1));

        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 190, -1));

        btnContratoCompraVehiculp.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoCompraVehiculp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnContratoCompraVehiculpActionPerformed(evt);
            }
        });

        jPanel1.add(btnContratoCompraVehiculp, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 160, 260, -1));
        // Hidden until verificarSiVeh finds that the sale's payment row has its vehicle flag
        // (pven_nota) set to 1.
        btnContratoCompraVehiculp.setVisible(false);

        btnContratoSinVehiculo.setText("IMPRIMIR CONTRATO SIN VEHICULO");
        btnContratoSinVehiculo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnContratoSinVehiculoActionPerformed(evt);
            }
        });

        jPanel1.add(btnContratoSinVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 130, 260, -1));
        // Shown together with the purchase-contract button, under the same vehicle-flag condition.
        btnContratoSinVehiculo.setVisible(false);

        // First tab, index 0.
        cascada.addTab("CONTRATO",jPanel1);

        // Gaining focus on the PAGARE panel passes it straight to the due-date field.
        jPanel5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jPanel5FocusGained(evt);
            }
        });

        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Enter in this field moves focus to the interest field.
        txtVencimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtVencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });
        
        jLabel3.setText("FECHA DE VENCIMIENTO");
        
        jLabel4.setText("INTERES POR MORA DE PAGARE");
        
        txtInteres.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0"; the focus-lost handler puts "0" back whenever the field is left empty.
        txtInteres.setText("0");
        txtInteres.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });
        
        jLabel6.setText("NRO. FACTURA");
        
        txtNrofactura.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0" and selects all its text on focus, so typing replaces the number.
        txtNrofactura.setText("0");
        txtNrofactura.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });
        
        jLabel7.setText("CONYUGE");
        
        txtConyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });
        
        // The identity-number fields start at "0", and their focus-lost handlers restore "0" when
        // emptied, so they never stay blank.
        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });
        
        jLabel8.setText("C.I.");
        
        txtCodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });
        
        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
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
        
        txtCicodeudor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // A co-debtor is looked up from this field when Enter is pressed; "0" or empty means no
        // co-debtor.
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCicodeudorFocusLost(evt);
            }
        });
        txtCicodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });
        
        jLabel5.setText("CODEUDOR");
        
        jLabel12.setText("TELEFONO 2");
        
        jLabel13.setText("TELEFONO 1");
        
        jLabel11.setText("DIRECCION");
        
        jLabel9.setText("CONYUGE");
        
        txtCicoconyuge.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });
        
        txtCoconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });
        
        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        
        // GroupLayout for the note panel: rows for due date, interest and invoice number, spouse,
        // co-debtor, co-debtor's spouse, address and two phones, with the save-and-print button
        // beside the phones.
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
      jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
        .addGap(0, 0, Short.MAX_VALUE)
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addComponent(jLabel3)
            .addGap(59, 59, 59)
            .addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addComponent(jLabel4)
            .addGap(72, 72, 72)
            .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
            .addGap(30, 30, 30)
            .addComponent(jLabel6)
            .addGap(14, 14, 14)
            .addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addComponent(jLabel7)
            .addGap(82, 82, 82)
            .addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
            .addGap(20, 20, 20)
            .addComponent(jLabel8)
            .addGap(11, 11, 11)
            .addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(jLabel9)
                .addGap(82, 82, 82)
                .addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE))
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(jLabel11)
                .addGap(73, 73, 73)
                .addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE))
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel6Layout.createSequentialGroup()
                    .addComponent(jLabel13)
                    .addGap(69, 69, 69)
                    .addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                  .addGroup(jPanel6Layout.createSequentialGroup()
                    .addComponent(jLabel12)
                    .addGap(69, 69, 69)
                    .addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addGap(176, 176, 176)
                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel5)
            .addGap(73, 73, 73)
            .addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            .addGap(20, 20, 20)
            .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
            .addGap(40, 40, 40)
            .addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))))
    );
    jPanel6Layout.setVerticalGroup(
      jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel6Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabel3)
          .addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabel4)
          .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(jLabel6)
          .addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(10, 10, 10)
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabel7)
          .addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(jLabel8)
          .addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jLabel5)
              .addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
              .addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addGap(18, 18, 18)
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jLabel9)
              .addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(10, 10, 10)
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jLabel11)
              .addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel13)
                  .addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel12)
                  .addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(jButton3)))))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // The inner note panel sits inside the PAGARE panel at a fixed position through
    // AbsoluteConstraints.
    jPanel5.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 730, 0));

        jButtonImprimirPagare.setText("IMPRIMIR");
        jButtonImprimirPagare.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonImprimirPagareActionPerformed(evt);
            }
        });

        jPanel5.add(jButtonImprimirPagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 160, 160, -1));

        // Second tab, index 1.
        cascada.addTab("PAGARE", jPanel5);

        btnImpTalonario.setText("IMPRIMIR");
        btnImpTalonario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpTalonarioActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(627, Short.MAX_VALUE)
                .addComponent(btnImpTalonario, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(168, Short.MAX_VALUE)
                .addComponent(btnImpTalonario)
                .addContainerGap())
        );
        // Third tab, index 2, holding only the booklet print button.
        cascada.addTab("TALONARIO", jPanel2);

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });

        jPanel3.add(btnImpertificado, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 170, 140, 20));

        // Fourth tab, index 3; buscaVehi enables it only when the sale has a product flagged as a
        // vehicle, so the certificate handler runs only after a vehicle was loaded into vei.
        cascada.addTab("CERTIFICADO", jPanel3);

        jButton4.setText("IMPRIMIR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap(575, Short.MAX_VALUE)
                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addContainerGap(168, Short.MAX_VALUE)
                .addComponent(jButton4)
                .addContainerGap())
        );
        // Fifth tab, index 4, which opens FormReVentaDoc for the sale.
        cascada.addTab("FACTURA LEGAL", jPanel7);

        // The tab pane fills most of the main panel below the company selector.
        jPanel4.add(cascada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 800, 230));

        // Read-only: inicializar fills it with the credit's sale number, and every handler reads
        // the sale number from here.
        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumventa.setText("0");
        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });

        jPanel4.add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, 150, -1));

        jLabel2.setText("NUMERO DE VENTA");
        jPanel4.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, -1));

        jPanel4.add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        // The item and action handlers are empty; only the key handler does something, and it
        // calls the empty botonGen.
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

        // The selected line of this combo feeds the company, owner and agent data of every
        // contract, note and certificate.
        jPanel4.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 590, -1));

        // AGREGAR opens FormPropietario modally.
        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel4.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 60, -1, -1));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 820, 340));

        // Fixed window size, centred on the screen.
        setSize(new java.awt.Dimension(868, 423));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents
     /**
      * Refills the shared company combo with one line per company whose emp_borrado is 0, in
      * company-code order. Each line joins nine values with " - ". The handlers split the chosen
      * line on " - " and read the parts by position, so any value that itself contains " - " moves
      * every later part to the wrong index.
      */
     public static void carDeposito(){
         // Clearing first keeps repeated calls from adding the list twice.
         cmbDeposito.removeAllItems();
         // The SQL text is passed to DAODeposito, which maps each row to an EmpresaVO.
         List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
         for(EmpresaVO dep : lisdepossito){
         // Positions after splitting: 0 code, 1 company, 2 owner, 3 owner cedula, 4 owner RUC, 5
         // agent name, 6 agent RUC, 7 agent nationality, 8 agent marital status. The contract
         // texts use exactly these positions.
         cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+" - "+dep.getPropietario()+" - "+dep.getCedula()+" - "+dep.getRucpropietario()+" - "+dep.getVendedornombre()+" - "+dep.getVendedorruc()+" - "+dep.getVendedornacionalidad()+" - "+dep.getVendedorestadocivil());
         }
     }
    /**
     * Prints the sale contract. It reads the sale, its credit and its customer, spells the amounts
     * in words, and builds four clauses whose wording depends on whether the buyer handed over a
     * vehicle, cash or cheques. It pads each clause with dashes to a set length, fills a 34-slot
     * array and passes it to ReportContrato1.runReporthvn. Before printing it also rewrites
     * det_total of a single-line sale and zeroes two ventacre columns. Any exception lands in
     * ut.generarArchivo and no report is produced, but SQL already run stays applied.
     */
    private void btnImpContrantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpContrantoActionPerformed
        try{
        // Filler of dashes and spaces. A clause gets rayas.substring(0, k) appended, so k is
        // simply how many filler characters are added to reach the target length.
        String rayas       = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
        // Slot layout: 0–19 sale, customer, vehicle and amount texts; 20–23 company code, name,
        // owner, owner cedula; 24–25 image file name and directory; 26–27 place-and-date line and
        // closing clause; 28–31 the four padded clauses; 32 the agent's marital status.
        String[] datos = new String[34];
         String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
         // The sale, the credit and the customer are each read once here, and the later slots are
         // built from these objects.
         VentacabVO venta = DAOVenta.BuscaVenta(numventa);
         VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
         // The sale's customer object is replaced with the full record so that the name, cedula,
         // phones and co-debtor fields below are filled.
         ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
         venta.setCliente(cliente);
         // The sale number is taken from the read-only field, which holds the same sale as
         // numventa.
         datos[0]  = txtNumventa.getText();
         // Uses the date text set in formWindowOpened, so editing that field changes the date in
         // the contract.
         datos[1]  = txtFecha.getText();
         datos[2]  = venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
         datos[3]  = venta.getCliente().getCedula();
         datos[4]  = venta.getCliente().getTelefono();
         datos[5]  = venta.getCliente().getDireccion();
         datos[6]  = venta.getCliente().getCodeudor();
         datos[7]  = venta.getCliente().getCedcodeudor()+"";
         datos[8]  = venta.getCliente().getTelcodeudor();
         datos[9] = venta.getCliente().getCoddireccion();
         // Both vehicle texts come from the first sale line that joins to a vehicle; each is empty
         // when the sale has none.
         datos[10] = marcaModeloAno(numventa);
         datos[11] = colorChasisChapa(numventa);
         // Local converter for numbers in words; the field n holds another instance used by the
         // certificate.
         NtoLetras n = new NtoLetras();
          // Cents are spelled only when the total is above the value ut.redondeoCompleto returns,
          // which the code treats as the whole part because it parses that value's text as a long.
          // For 1500.25 with a whole part of 1500, valor is 0.25 × 100 = 25 and the text reads
          // whole amount, "CON", then 25 in words.
          if( venta.getTotal()  >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))){
           Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
           // In this branch the currency name follows the words and also comes before the figure
           // in parentheses; in the else branch it comes after the figure.
           datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase()+" CON "
          +n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase()+monedaVenta2(datos[0])+ " ("+monedaVenta2(datos[0])+ut.cambDecimal(venta.getTotal())+")";
          }else{
         // Whole totals get no "CON" part: words, currency name, then the figure and currency in
         // parentheses.
         datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase()+monedaVenta2(datos[0])+ " ("+ut.cambDecimal(venta.getTotal())+monedaVenta2(datos[0])+")";
         }
          // The subquery counts the sale's non-deleted detail lines, so det_total is set to the
          // sale total only when there is exactly one line; a sale with two or more lines is left
          // as it is. This write happens before the report runs and stays even if a later step
          // throws.
          ut.executeSQL("UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+numventa+" AND det_borrado=0 AND (SELECT count(*) FROM ventadet d WHERE d.det_nro=ventadet.det_nro AND d.det_borrado=0)=1");
          // Down payment in words, followed by its figure and currency in parentheses.
          datos[13] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getEntrega())))).toUpperCase()+" ("+ ut.cambDecimal(cred.getEntrega())+monedaVenta2(datos[0])+")";
          // The balance in words and its figure go into separate slots because the third clause
          // joins them with a space between.
          datos[14] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getSaldo())))).toUpperCase();
          datos[15] =" ("+ut.cambDecimal(cred.getSaldo())+monedaVenta2(datos[0])+")";
          // The instalments are listed by the sale number text; their count is printed both as a
          // figure and in words.
          List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
          // With 12 instalments this reads "FIRMAN  (12), " followed by twelve in words and "
          // PAGARE(S) CADA UNO ".
          datos[16] ="FIRMAN  ("+ listacuot.size() +"), "+n.toLetras(Long.parseLong(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
          // Same whole-part and cents split as for the sale total, applied to the amount of each
          // instalment.
          if( cred.getMontoxcuo()  >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))){
          Double valor = (cred.getMontoxcuo() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))) * 100;
          datos[17] ="POR  LA  SUMA  DE,  "+n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))).toUpperCase()+" CON "
          +n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase()+" ("+ut.cambDecimal(cred.getMontoxcuo())+monedaVenta2(datos[0])+")";
          }else{
         datos[17] ="POR  LA  SUMA  DE,  "+n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))).toUpperCase()+" ("+ ut.cambDecimal(cred.getMontoxcuo())+monedaVenta2(datos[0])+")";
          }
         // Due date of the first listed instalment. If the list is empty, get(0) throws and the
         // catch below ends the print.
         datos[18] = listacuot.get(0).getFechavencimiento();
         // A null or empty co-debtor is replaced by a row of asterisks so the report slot is never
         // blank.
         if(venta.getCliente().getCodeudor() != null && !venta.getCliente().getCodeudor().equals("")){
         datos[19] = venta.getCliente().getCodeudor();
         }else{
         datos[19] = "********************************************";
         }
         System.out.println("numventa:"+numventa);
         // Splits the selected company line into the nine positions described at carDeposito.
         String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
         String cero    = "";
         // Vericlii returns 1 when the customer has a second name on record; that second buyer is
         // then named in the preamble, which switches to the plural "se llamarán".
         int vericli    =  Vericlii(venta.getCliente().getCedula());
         if(vericli == 0){
         // Preamble for a single buyer: the agent (positions 5–8) acts for the company (1), whose
         // owner data are positions 2–4; then the buyer's name and cedula.
         cero    = "En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre El "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil "+valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
         }else{
         // Preamble for two buyers: same text, with the second person's name and cedula from
         // verClisegu inserted after the first buyer.
         cero    = "En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre El "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil "+valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , y "+verClisegu(venta.getCliente().getCedula())+" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
         }
         // The first clause names the company as seller and the customer as buyer, followed by the
         // brand, model and year text and the colour, chassis and plate text.
         String primera  = "                       "+valor[1]+", vende y transfiere a la Sr(a). "+datos[2]+", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, "+datos[10]+" "+datos[11];
         String segunda  = "";
         // The three flags come from the sale's payment row for this customer's cedula: pven_nota
         // for a vehicle handed over, any positive cash total, and pven_cheque. Each is compared
         // only with 1, so any other value counts as not delivered.
         int verivehi    = verificarSiVehiculo(numventa,datos[3]);
         int efe         = verificarSiEfec(numventa,datos[3]);
         int cheque      = verificaSiCheque(numventa,datos[3]);
          String tercero = "";
         // The nested ifs choose one of eight wordings for the second clause, and each wording has
         // its own padding targets.
         if(verivehi == 1){               // VERIFICO QUE ENTREGA EL VEHICULO
             if(efe==1){                  // VERIFICO SI ENTREGA EFECTIVO
                 if(cheque==1){           // VERIFICO SI ENTREGA CHEQUE
      /* VEHICULO:TRUE  EFECTIVO:TRUE  CHEQUE:TRUE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", Del cual la entrega en este acto es de un vehículo da la,"+detalleVehiculoenntregado(numventa)+" vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+", y recibirá "+chequeEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + E ="+segunda.length());
      // Below 643 characters the clause is padded up to 643; otherwise it is padded to 820, or
      // left as it is once past that. For example, 600 gets 43 dashes, 700 gets 120, and 900 gets
      // none because Math.max gives 0.
      if(segunda.length()  < 643){
      segunda       = segunda+rayas.substring(0,(643)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(820)-segunda.length()));
      }
                 }else{
      /* VEHICULO:TRUE  EFECTIVO:TRUE  CHEQUE:FALSE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", Del cual la entrega en este acto es de un vehículo da la,"+detalleVehiculoenntregado(numventa)+" vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + E ="+segunda.length());
       if(segunda.length()  < 643){
      segunda       = segunda+rayas.substring(0,(643)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(820)-segunda.length()));
      }
                 }
             }else{
                 if(cheque==1){           // VERIFICO SI ENTREGA CHEQUE
      /* VEHICULO:TRUE   EFECTIVO:FALSE  CHEQUE:TRUE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", Del cual la entrega en este acto es de un vehículo da la,"+detalleVehiculoenntregado(numventa)+" vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra., y recibirá "+chequeEntrega(numventa,datos[3])+", Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + sE ="+segunda.length());
      // Here the threshold is 552 but the target is 558, so a 500-character clause gets 58 dashes;
      // 552 and longer are padded to 850.
      if(segunda.length()  < 552){
      segunda       = segunda+rayas.substring(0,(558)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(850)-segunda.length()));
      }
                 }else{
      /* VEHICULO:TRUE  EFECTIVO:FALSE  CHEQUE:FALSE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", Del cual la entrega en este acto es de un vehículo da la,"+detalleVehiculoenntregado(numventa)+" vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + sE ="+segunda.length());
      if(segunda.length()  < 552){
      segunda       = segunda+rayas.substring(0,(558)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(800)-segunda.length()));
      }
                 }
             }
         }else{
             if(efe==1){                  // VERIFICO SI ENTREGA EFECTIVO
                 if(cheque==1){           // VERIFICO SI ENTREGA CHEQUE
      /* VEHICULO:FALSE EFECTIVO:TRUE CHEQUE:TRUE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+",  EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+", y recibirá "+chequeEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("Sv + E ="+segunda.length());
      // Without a vehicle the clause is shorter: under 300 characters it is padded to 360,
      // otherwise to 700 (600 in the cash-only branch below).
      if(segunda.length()  < 300){
      segunda       = segunda+rayas.substring(0,(360)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(700)-segunda.length()));
      }
                 }else{
      /* VEHICULO:FALSE EFECTIVO:TRUE CHEQUE:FALSE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+",  EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("Sv + E ="+segunda.length());
      if(segunda.length()  < 300){
      segunda       = segunda+rayas.substring(0,(360)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(600)-segunda.length()));
      }
                 }
             }else{
                 if(cheque==1){           // VERIFICO SI ENTREGA CHEQUE
      /* VEHICULO:FALSE EFECTIVO:FALSE CHEQUE:TRUE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", y recibirá "+chequeEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("Sv + Se ="+segunda.length());
      // Cheque only: under 124 characters it is padded to 400, otherwise to 500.
      if(segunda.length()  < 124){
      segunda       = segunda+rayas.substring(0,(400)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(500)-segunda.length()));
      }
                 }else{
      /* VEHICULO:FALSE EFECTIVO:FALSE CHEQUE:FALSE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", SIN ENTREGA ";
      System.out.println("Sv + Se ="+segunda.length());
      // Nothing delivered: under 124 the target is 123, so 110 characters gain 13 dashes and 123
      // gain none; otherwise the clause is padded to 255, for example 130 characters gain 125.
      if(segunda.length()  < 124){
      segunda       = segunda+rayas.substring(0,(123)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,(255)-segunda.length());
      }
                 }
             }
         }
      // Console output of the final clause and its length; it does not change the report.
      System.out.println("SEGUNDA TOTAL LENGTH: "+segunda.length());
      System.out.println(segunda);
      // Returns 1 when the sale has at least one instalment of type 'R', which switches to the
      // third-clause wording that lists those payments before the regular instalments.
      int refuer      = verificarRefuerzo(numventa);
         if(refuer == 1){             // VERIFICO SI HAY REFUERZO
      // Balance in words and figure, the summary from refuerzo, then the regular instalments from
      // cuota and the fixed late-interest sentence.
      tercero         = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+refuerzo(numventa)+", y más "+cuota(numventa)+"Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que  EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";        
      System.out.println("ref ="+tercero.length());                                                        
      // Padded to 906 characters; for example, 800 characters gain 106 dashes.
      tercero         = tercero+rayas.substring(0,(906)-tercero.length());                                                        
         }else{
      // Without 'R' payments the clause lists only the regular instalments.
      tercero         = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+cuota(numventa)+"Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";        
      System.out.println("S ref="+tercero.length());
      // Padded to 616 characters.
      tercero         = tercero+rayas.substring(0,(616)-tercero.length());
         }   
      // Slots 20–23 carry the company code, name, owner and owner cedula from the combo line.
      datos[20]       = valor[0];
      datos[21]       = valor[1];
      datos[22]       = valor[2];
      datos[23]       = valor[3];
      // Slots 28–31 are overwritten further down by the padded clauses, so among these lines only
      // slot 32 (marital status) reaches the report with a combo value.
      datos[28]       = valor[4];
      datos[29]       = valor[5];
      datos[30]       = valor[6];
      datos[31]       = valor[7];
      datos[32]       = valor[8];
      // The company name from imagenP is also the file name imagen writes the company picture to.
      datos[24]       = imagenP(valor[0]);
      // Directory holding that picture; the report receives the name and the directory in separate
      // slots.
      datos[25]       = System.getProperties().getProperty("user.dir")+"/";
      // Place-and-date line, which formWindowOpened prefilled and the user may edit.
      datos[26]       = jTextField1.getText();
      // Closing clause: repeats the place-and-date text and names the sale currency from
      // monedaVenta2.
      datos[27]       = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+ jTextField1.getText().trim() +". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
        // The two-buyer preamble is longer, so it is padded to 950 characters instead of 884.
        if(vericli ==  0){
      datos[28]       = cero+rayas.substring(0,Math.max(0,(884)-cero.length()));            
        }else{
      datos[28]       = cero+rayas.substring(0,Math.max(0,(950)-cero.length()));            
        }
      // The first clause is padded to 500 characters, or left as it is when already longer.
      datos[29]       = primera+rayas.substring(0,Math.max(0,(500)-primera.length()));            
      datos[30]       = segunda;            
      datos[31]       = tercero;
      // Clears venc_otromonto and venc_montototal for the sale; imprimirSinVehiculo instead sets
      // them to 1 and to the price net of the trade-in vehicle, so whichever contract was printed
      // last decides these columns.
      ut.executeSQL("UPDATE ventacre SET venc_otromonto="+ 0 +", venc_montototal="+0+" WHERE venc_numventa="+numventa);
      // runReporthvn reads the slots by the indexes described above.
      ReportContrato1 r = new ReportContrato1();
      r.runReporthvn(datos);
        }catch(Exception e){
        // Any exception, including a bad array index or an empty instalment list, goes to
        // ut.generarArchivo.
        ut.generarArchivo(e);
                            }
    }//GEN-LAST:event_btnImpContrantoActionPerformed
    /**
     * Maps the sale's ven_moneda to a currency name: 1, 2 and 3 have their own names, and every
     * other value, including the 0 left when the sale is not found, gives "EURO".
     */
    private String monedaVenta(String codigo){
        int monedaFinal = 0;
        String volver ="";
        try(Connection con = Conexion.conectar()){
        String sql = "select ven_moneda from ventacab where ven_nro = "+codigo;
        ResultSet rs = con.prepareStatement(sql).executeQuery();
          // Only the first row is read; the sale number comes from the caller as text and is
          // joined into the SQL.
          if(rs.next()){
          monedaFinal = rs.getInt("ven_moneda");
         }
          rs.close();
          con.close();
        }catch(Exception e){
        e.printStackTrace();
        }
             // The names carry a trailing space in the first case only, unlike monedaVenta2, which
             // puts a leading space on each.
             if(monedaFinal == 1){
             volver = "GUARANIES ";
             }else if(monedaFinal == 2){
             volver = "DOLARES AMERICANOS";
             }else if(monedaFinal == 3){
             volver = "REAL";
             }else{
             volver = "EURO";
             }
     return volver;
    }
    /**
     * Same lookup as monedaVenta, but each name starts with a space so it can follow a number
     * directly. Codes 1 to 5 are mapped; any other value, including 0 when the sale is missing or
     * the query fails, returns an empty string and the currency simply drops out of the text.
     */
    private String monedaVenta2(String codigo){
        int monedaFinal = 0;
        String volver ="";
        try(Connection con = Conexion.conectar()){
        String sql = "select ven_moneda from ventacab where ven_nro = "+codigo;
        ResultSet rs = con.prepareStatement(sql).executeQuery();
          if(rs.next()){
          monedaFinal = rs.getInt("ven_moneda");
         }
          rs.close();
          con.close();
        }catch(Exception e){
        e.printStackTrace();
        }
             // The 1-based codes match ven_moneda and chequeEntrega; monedaDetalle uses 0-based
             // codes for vehicle currencies.
             if(monedaFinal == 1){
             volver = " GUARANIES";
             }else if(monedaFinal == 2){
             volver = " DOLARES AMERICANOS";
             }else if(monedaFinal == 3){
             volver = " REAL";
             }else if(monedaFinal == 4){
             volver = " PESO";
             }else if(monedaFinal == 5){
             volver = " EURO";
             }
     return volver;
    }
    /**
     * utGen.soloEnteros filters the typed keys of this field, like the other numeric fields.
     */
    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
       ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped
    /**
     * Enter moves focus along the note form: due date, interest, invoice number, spouse, spouse
     * ID, co-debtor, co-debtor ID.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
  if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtInteres.requestFocus();
              }
        // botonGen has an empty body, so this call has no effect.
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed
    /**
     * Builds one booklet row per instalment loaded by inicializar and prints them with
     * ReportTalonario. It reads the fields cli, credito, liscuo and inte, so it depends on
     * inicializar having run.
     */
    private void btnImpTalonarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpTalonarioActionPerformed
        List<String[]> lis = new ArrayList<String[]>();
        double recargo = 0;
        // Customers whose cobrador code is above 1 get the collector fee from the interest
        // settings added to every row, and the row shows "COBRADOR".
        if(cli.getCobrador() > 1)
            recargo = inte.getMontocobrador();
        
        // Rows follow the order in which DAOVentacuota.listaCuotas returned the instalments.
        for(VentacoutVO cuo : liscuo){
            double interes = 0;
            // Late interest is worked out only for unpaid instalments where comparaFecha(today,
            // due date) is negative; paid instalments and the others keep 0.
            if(cuo.getPagado() == 0 && ut.comparaFecha(ut.getDate(), ut.stringData(cuo.getFechavencimiento())) < 0){
                int dias = ut.comparaFecha(ut.stringData(cuo.getFechavencimiento()), ut.getDate());
                // Daily interest is the instalment total times the mora rate in percent, times the
                // day count. For 1,000,000, a rate of 0.1 and 10 days: 1,000,000 × 0.1 / 100 × 10
                // = 10,000.
                interes = (cuo.getTotalpagar() * inte.getIntmora() / 100.0) * dias;
            }

            String[] datos = new String[9];
            datos[0] = txtNumventa.getText();
            datos[1] = cuo.getFechavencimiento();
            datos[2] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            datos[3] = String.valueOf(cuo.getNumcuota());
            datos[4] = ut.cambDecimal(credito.getTotalcredit());
            // The fee column shows "COBRADOR" whenever a positive fee applies and "NINGUNO"
            // otherwise.
            if(recargo >  0)
                datos[5] = "COBRADOR";
            else
                datos[5] = "NINGUNO";
            // The printed amount includes the collector fee: an instalment of 500,000 with a fee
            // of 20,000 prints 520,000.
            datos[6] = ut.cambDecimal(cuo.getTotalpagar() + recargo);
            // When the configured pc_empresa equals 7, the booklet shows the mora rate itself
            // instead of the computed interest.
            if(Conexion.getConf().getPc_empresa() == 7) 
                datos[7] = ut.cambDecimal(inte.getIntmora());
            else
                datos[7] = ut.cambDecimal(interes);
            // Each row carries the customer's cedula in its last slot.
            datos[8] = cli.getCedula() + "";
            lis.add(datos);
        }

        // The report receives the full list at once.
        ReportTalonario r = new ReportTalonario();
        r.runReport(lis);
    }//GEN-LAST:event_btnImpTalonarioActionPerformed
    private void txtInteresKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtInteresKeyTyped
    /**
     * Leaving the interest field empty puts back "0" so it always holds a number.
     */
    private void txtInteresFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtInteresFocusLost
    if(txtInteres.getText().length() == 0) txtInteres.setText("0");
    }//GEN-LAST:event_txtInteresFocusLost
    private void txtInteresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyPressed
            if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtNrofactura.requestFocus();
              }
    }//GEN-LAST:event_txtInteresKeyPressed
    private void txtConyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtConyugeKeyPressed
             if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtCiconyuge.requestFocus();
              }
    }//GEN-LAST:event_txtConyugeKeyPressed
    private void txtCiconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyPressed
              if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtCodeudor.requestFocus();
              }
    }//GEN-LAST:event_txtCiconyugeKeyPressed
    private void txtCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
             if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtCicodeudor.requestFocus();
              }
    }//GEN-LAST:event_txtCodeudorKeyPressed
    /**
     * On Enter, looks up the co-debtor by the typed cedula. When found, it fills the co-debtor's
     * name, phone, spouse, spouse ID, address and second phone. When not found, it clears those
     * fields and offers to open AbmClientes to create the customer. An empty entry or "0" shows a
     * message and resets the whole block.
     */
    private void txtCicodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
                  if(evt.getKeyCode() == KeyEvent.VK_ENTER){
                  // ut.trim is applied before comparing with "0", so an entry made only of spaces
                  // and a zero also counts as no co-debtor.
                  if(!txtCicodeudor.getText().equals("") && !ut.trim(txtCicodeudor.getText()).equals("0")){
                  codeu = new ClienteVO();
                  codeu.setCedula(txtCicodeudor.getText());
                  // buscarCliente looks up by the cedula set on the VO; getCodigo() > 0 is how the
                  // code tells a found record from a missing one.
                  codeu = DAOCliente.buscarCliente(codeu);
                  // The cedula is written back from the record, so the field shows the stored
                  // value.
                  if(codeu.getCodigo() > 0){
                      txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                      txtCodeudor.setText(codeu.getApellido()+", "+ codeu.getNombre());
                      txtTelCodeudor.setText(codeu.getTelefono());
                      txtCoconyuge.setText(ut.trim(codeu.getCodeudor()).toUpperCase());
                      txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                      txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                      txtTelcoconyuge.setText(codeu.getTelcodeudor());   
                  }else{
                      // The typed cedula is kept here, unlike the empty-entry branch, so the
                      // creation dialog can be opened with it.
                      txtCodeudor.setText("");
                      txtCicoconyuge.setText("0");
                      txtCoconyuge.setText("");
                      txtTelCodeudor.setText("");
                      txtTelcoconyuge.setText("");
                      txtCodireccion.setText("");
                      // The dialog is modal, so show() blocks until the user answers.
                      DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
            	      d.show();
              if(d.getReturnStatus() == DialogoAviso.RET_OK){
                      // AbmClientes receives this dialog and the typed cedula.
                      AbmClientes creaCliente = new AbmClientes(this,txtCicodeudor.getText());
                      creaCliente.buscaCliente("1");
                      creaCliente.show();
              }
             }
        }else{
        // Reached for an empty or zero cedula; all co-debtor fields are reset, with both ID fields
        // back to "0".
        JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
         txtCicoconyuge.setText("0");
         txtCicodeudor.setText("0");
         txtCoconyuge.setText("");
         txtTelCodeudor.setText("");
         txtTelcoconyuge.setText("");
         txtCodireccion.setText("");
            }
         }
       // Called for every key, not only Enter; botonGen has an empty body.
       botonGen(evt);
    }//GEN-LAST:event_txtCicodeudorKeyPressed
    private void txtCoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
     if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtCicoconyuge.requestFocus();
              }
    }//GEN-LAST:event_txtCoconyugeKeyPressed
    private void txtCicoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
     if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtCodireccion.requestFocus();
              }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed
    /**
     * Sends focus to the first field of the note form whenever the panel gets focus.
     */
    private void jPanel5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPanel5FocusGained
      txtVencimiento.requestFocus();
    }//GEN-LAST:event_jPanel5FocusGained
    /**
     * Prints the vehicle certificate from the customer, the vehicle (vei) and credit loaded at
     * start-up, plus the company chosen in the combo. vei is set only when buscaVehi found a
     * vehicle line, and the CERTIFICADO tab is enabled only in that case.
     */
    private void btnImpertificadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpertificadoActionPerformed
              // Only positions 0 (code) and 1 (company name) of the combo line are used here.
              String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
              String[] datos = new String[15];
              datos[0] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
              datos[1] = String.valueOf(cli.getCedula());

              // The brand, model, colour and year slots are filled only when the lookup returns a
              // record with a positive code; otherwise the slot stays null.
              MarcasVO mar = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
              if(mar != null && mar.getCodigo() > 0)
                  datos[2] = mar.getDescripcion().trim().toUpperCase();
              // The model lookup follows the same found-or-null rule as the brand.
              ModeloVO mod = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                if(mod != null && mod.getCodigo() > 0)
                    datos[3] = mod.getMo_descripcion().trim().toUpperCase();
                datos[4] = String.valueOf(vei.getVe_nrochasis());
                datos[5] = String.valueOf(vei.getVe_nromotor());
            // The colour lookup follows the same rule.
            ColorVO col = DAOColor.buscar1(vei.getVe_color().getCodigo());
                if(col != null && col.getCodigo() > 0)
                datos[6] = col.getCo_descripcion().trim().toUpperCase();
                datos[7] = txtNumventa.getText();
                // Date of the credit as stored in the credit record.
                datos[8] = credito.getFecha();
                // Spells today's day and names the month from ut.fechaActual, reading characters
                // 0–1 as the day and 3–4 as the month. A month text of "03" selects meses[2],
                // "Marzo".
                datos[9] = n.toLetras(Long.parseLong(ut.fechaActual().substring(0, 2))) + " día(s) del mes de " + meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            // Free text from the parameter table, trimmed and upper-cased.
            datos[10] = par.getMemo1().trim().toUpperCase();
            // The year lookup uses the same found-or-null rule as the others.
            AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
              if(an != null && an.getCodigo() > 0)
                  datos[11] = ut.trim(an.getAnfa_descripcion());
                // The company name, as in the contract, doubles as the picture's file name.
                datos[12] = imagenP(valor[0]);
                datos[13] = System.getProperties().getProperty("user.dir")+"/";
                datos[14] = valor[1];

              // The report reads the fifteen slots by index.
              ReportCertificado r = new ReportCertificado();
              r.runReport(datos);
    }//GEN-LAST:event_btnImpertificadoActionPerformed

    /**
     * Each ID field restores "0" when left empty, so later parsing and the "0" checks always see a
     * number.
     */
    private void txtCiconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCiconyugeFocusLost
        if(txtCiconyuge.getText().length() == 0) txtCiconyuge.setText("0");
    }//GEN-LAST:event_txtCiconyugeFocusLost

    private void txtCicodeudorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if(txtCicodeudor.getText().length() == 0) txtCicodeudor.setText("0");
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicoconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
        if(txtCicoconyuge.getText().length() == 0) txtCicoconyuge.setText("0");
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    /**
     * These key-typed handlers pass every key through utGen.soloEnteros.
     */
    private void txtCiconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCiconyugeKeyTyped

    private void txtCicodeudorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCicoconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
    ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

   /**
    * Prints promissory notes for every instalment of the sale using the customer's main record. It
    * fills slots 0–9 only; the company slots that jButtonImprimirPagareActionPerformed fills stay
    * null here.
    */
   private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        String[] datos = new String[25];
        String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // Replaces the sale's partial customer with the full record before its fields are read.
        venta.setCliente(DAOCliente.buscarCliente(venta.getCliente()));
        datos[0]  = txtNumventa.getText();
        // Turns the sale date into "day de month del year" from fixed positions: characters 0–1
        // the day, 3–4 the month index into meses, and 8–9 the last two year digits of a
        // dd/MM/yyyy text.
        datos[1]  = venta.getFecha().substring(0,2)+ " de "+meses[Integer.parseInt(venta.getFecha().substring(3,5))-1]+" del "+ venta.getFecha().substring(8, 10);
         datos[2]  = venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
         datos[3]  = venta.getCliente().getCedula();
         datos[4]  = venta.getCliente().getTelefono();
         datos[5]  = venta.getCliente().getDireccion();
         datos[6]  = venta.getCliente().getCodeudor();
         datos[7]  = venta.getCliente().getCedcodeudor()+"";
         datos[8]  = venta.getCliente().getTelcodeudor();
         datos[9] = venta.getCliente().getCoddireccion();
         // Instalments are listed by the sale number text and sent with the header data.
         List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
         ReportPagare p = new ReportPagare();
         p.runReportHvn(datos, listacuot);
    }//GEN-LAST:event_jButton3ActionPerformed
    /**
     * Opens the customer search modally with origin 1.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        // The origin value is passed to DlgBuscadorCiente before it is shown.
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed
    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed
    private void txtNrofacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNrofacturaKeyPressed
            if(evt.getKeyCode() == KeyEvent.VK_ENTER){
              txtConyuge.requestFocus();
              }
    }//GEN-LAST:event_txtNrofacturaKeyPressed
    /**
     * Selecting all on focus lets typing replace the default "0".
     */
    private void txtNrofacturaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNrofacturaFocusGained
    txtNrofactura.selectAll();
    }//GEN-LAST:event_txtNrofacturaFocusGained

    /**
     * Prints the promissory notes with the customer record from buscarClientePagare and the
     * company data from the combo. It differs from jButton3ActionPerformed in slot 9, which holds
     * the co-debtor's address, and in slots 10–13, which hold the company code, name, owner and
     * owner cedula.
     */
    private void jButtonImprimirPagareActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonImprimirPagareActionPerformed

        String[] datos = new String[25];
        String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // buscarClientePagare fills the co-debtor address that slot 9 reads.
        ClienteVO cliente = DAOCliente.buscarClientePagare(venta.getCliente());
        venta.setCliente(cliente);
        datos[0]  = txtNumventa.getText();
        datos[1]  = venta.getFecha().substring(0,2)+ " de "+meses[Integer.parseInt(venta.getFecha().substring(3,5))-1]+" del "+ venta.getFecha().substring(8, 10);
        datos[2]  = venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
        datos[3]  = venta.getCliente().getCedula();
        datos[4]  = venta.getCliente().getTelefono();
        datos[5]  = venta.getCliente().getDireccion();
        datos[6]  = venta.getCliente().getCodeudor();
        datos[7]  = venta.getCliente().getCedcodeudor()+"";
        datos[8]  = venta.getCliente().getTelcodeudor();
        // getDireccioncodeudor here, where the contract handlers use getCoddireccion.
        datos[9] = venta.getCliente().getDireccioncodeudor();

        // Positions 0–3 of the combo line go to slots 10–13.
        String valor[] =((String)cmbDeposito.getSelectedItem()).split(" - ");

        datos[10] = valor[0];
        datos[11] = valor[1];
        datos[12] = valor[2];
        datos[13] = valor[3];

        // One note per listed instalment; the list and the header go to ReportPagare together.
        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        ReportPagare p = new ReportPagare();
        p.runReportHvn(datos, listacuot);
    }//GEN-LAST:event_jButtonImprimirPagareActionPerformed

    /**
     * Registered in initComponents, but both combo handlers have empty bodies, so changing the
     * company only matters when a print handler reads the selection.
     */
    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    /**
     * botonGen has an empty body, so keys on the combo do nothing extra.
     */
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    /**
     * Opens FormPropietario modally; the combo is not reloaded here after it closes.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    FormPropietario tg  = new FormPropietario(null,true);
    tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Runs once when the dialog first opens. It writes today's date as "dd de Mes del yyyy" into
     * the date field and the city plus that date into the place line, then shows the two trade
     * contract buttons if the sale's payment row marks a vehicle handed over.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    String ver        = "";
    // The day-month-year pattern gives fixed positions: 0–1 day, 3–4 month, 6–9 year.
    String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
    // Unlike the note date, this uses substring(6, 10), the full four-digit year.
    ver = (fecha.substring(0,2)+ " de "+ meses[Integer.parseInt(fecha.substring(3,5))-1]+" del "+ fecha.substring(6, 10));
    jTextField1.setText("CIUDAD DEL ESTE, "+ver);
    txtFecha.setText(ver);
    // verificarSiVeh may make both hidden contract buttons visible.
    verificarSiVeh(numventa);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Prints the contract in which the company buys the customer's vehicle, with the roles
     * reversed: the company side is "El Comprador" and the customer "El Vendedor". The price comes
     * from detalleVehiculocompradoDetalle, and the vehicle list from detalleVehiculocomprado. The
     * third clause is empty, and ReportContrato1.runReporthvnCompra prints the result. Unlike the
     * sale contract, nothing is written to the database here.
     */
    private void btnContratoCompraVehiculpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnContratoCompraVehiculpActionPerformed
        try{
        String rayas       = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
        String[] datos = new String[34];
        String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        datos[0]  = txtNumventa.getText();
        datos[1]  = txtFecha.getText();
        datos[2]  = venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
        datos[3]  = venta.getCliente().getCedula();
        datos[4]  = venta.getCliente().getTelefono();
        datos[5]  = venta.getCliente().getDireccion();
        datos[6]  = venta.getCliente().getCodeudor();
        datos[7]  = venta.getCliente().getCedcodeudor()+"";
        datos[8]  = venta.getCliente().getTelcodeudor();
        datos[9] = venta.getCliente().getCoddireccion();
        datos[10] = marcaModeloAno(numventa);
        datos[11] = colorChasisChapa(numventa);
        NtoLetras n = new NtoLetras();
          if( venta.getTotal()  >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))){
           Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
           datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase()+" CON "
          +n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase()+" ("+ ut.cambDecimal(venta.getTotal())+monedaVenta2(datos[0])+")";
          }else{
        datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase()+" ("+ ut.cambDecimal(venta.getTotal())+monedaVenta2(datos[0])+")";
         }
         // Same " - " split of the company line as in the sale contract.
         String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
         String cero    = "";
         // Preamble with the agent acting for the company, padded below to 872 characters.
         cero    = "En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre El "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil "+valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
         // The customer sells and transfers to the company the vehicles described by
         // detalleVehiculocomprado.
         String primera  = "                       "+datos[2]+"dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma "+valor[1]+",  Un vehículo usado, "+detalleVehiculocomprado(numventa);
         // The price text is the currency, figure and words built by
         // detalleVehiculocompradoDetalle.
         String segunda  = "                      El Precio total de la venta es de, "+detalleVehiculocompradoDetalle(numventa)+". Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
         // Padded to 650 characters, or left as it is when longer.
         segunda         = segunda+rayas.substring(0,Math.max(0,(650)-segunda.length()));       
         datos[20]       = valor[0];
         datos[21]       = valor[1];
         datos[22]       = valor[2];
         datos[23]       = valor[3];
         datos[28]       = valor[4];
         datos[29]       = valor[5];
         datos[30]       = valor[6];
         datos[31]       = valor[7];
         datos[32]       = valor[8];
         datos[24]       = imagenP(valor[0]);
         datos[25]       = System.getProperties().getProperty("user.dir")+"/";
         datos[26]       = jTextField1.getText();
         datos[27]       = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+ jTextField1.getText().trim() +". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";     
         // As in the sale contract, slots 28–31 are overwritten with the clauses after the combo
         // values were stored there.
         datos[28]       = cero+rayas.substring(0,Math.max(0,(872)-cero.length()));            
         // (length + 50) − length is always 50, so the first clause gets exactly 50 dashes
         // whatever its length.
         datos[29]       = primera+rayas.substring(0,((primera.length()+50)-primera.length()));            
         datos[30]       = segunda;            
         // An empty third clause, since a purchase has no instalments.
         datos[31]       = "";
         ReportContrato1 r = new ReportContrato1();
         // The purchase variant of the contract report takes the same slot layout.
         r.runReporthvnCompra(datos);
        }catch(Exception e){
        ut.generarArchivo(e);
                            }
    }//GEN-LAST:event_btnContratoCompraVehiculpActionPerformed

    /**
     * Runs imprimirSinVehiculo and sends any exception it throws to ut.generarArchivo; no report
     * is printed in that case.
     */
    private void btnContratoSinVehiculoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnContratoSinVehiculoActionPerformed
        try{
         imprimirSinVehiculo();
        }catch(Exception e){
        ut.generarArchivo(e);
                            }
    }//GEN-LAST:event_btnContratoSinVehiculoActionPerformed

    /**
     * Opens FormReVentaDoc modally with the sale number text and the value 1.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
    FormReVentaDoc re = new FormReVentaDoc(null,true);
    re.pasarDatos(txtNumventa.getText(),1);
    re.show();
    }//GEN-LAST:event_jButton4ActionPerformed

  /**
   * Prints the sale contract with a price net of the traded-in vehicles. When the payment row
   * marks a vehicle handed over, the price is the sale total minus their converted appraisal
   * values. That net total is stored in ventacre (venc_otromonto = 1, venc_montototal) and, for a
   * single-line sale, in det_total, and the trade is not described. Otherwise the cash and
   * no-delivery wordings are as in btnImpContranto. It has no try of its own, so exceptions reach
   * btnContratoSinVehiculoActionPerformed.
   */
  private void imprimirSinVehiculo(){
        String rayas       = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
        String[] datos = new String[34];
         String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
         VentacabVO venta = DAOVenta.BuscaVenta(numventa);
         VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
         ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
         venta.setCliente(cliente);
         datos[0]  = txtNumventa.getText();
         datos[1]  = txtFecha.getText();
         datos[2]  = venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
         datos[3]  = venta.getCliente().getCedula();
         datos[4]  = venta.getCliente().getTelefono();
         datos[5]  = venta.getCliente().getDireccion();
         datos[6]  = venta.getCliente().getCodeudor();
         datos[7]  = venta.getCliente().getCedcodeudor()+"";
         datos[8]  = venta.getCliente().getTelcodeudor();
         datos[9] = venta.getCliente().getCoddireccion();
         datos[10] = marcaModeloAno(numventa);
         datos[11] = colorChasisChapa(numventa);
         NtoLetras n = new NtoLetras();
          // Same whole-part and cents split as in btnImpContranto; this datos[12] is used only by
          // the branches without a vehicle.
          if( venta.getTotal()  >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))){
           Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
           datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase()+" CON "
          +n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase()+monedaVenta2(datos[0])+ " ("+monedaVenta2(datos[0])+ut.cambDecimal(venta.getTotal())+")";
          }else{
         datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase()+monedaVenta2(datos[0])+ " ("+ut.cambDecimal(venta.getTotal())+monedaVenta2(datos[0])+")";
         }
          datos[13] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getEntrega())))).toUpperCase()+" ("+ ut.cambDecimal(cred.getEntrega())+monedaVenta2(datos[0])+")";
          datos[14] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getSaldo())))).toUpperCase();
          datos[15] =" ("+ut.cambDecimal(cred.getSaldo())+monedaVenta2(datos[0])+")";
          List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
          datos[16] ="FIRMAN  ("+ listacuot.size() +"), "+n.toLetras(Long.parseLong(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
          if( cred.getMontoxcuo()  >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))){
          Double valor = (cred.getMontoxcuo() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))) * 100;
          datos[17] ="POR  LA  SUMA  DE,  "+n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))).toUpperCase()+" CON "
          +n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase()+" ("+ut.cambDecimal(cred.getMontoxcuo())+monedaVenta2(datos[0])+")";
          }else{
         datos[17] ="POR  LA  SUMA  DE,  "+n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))).toUpperCase()+" ("+ ut.cambDecimal(cred.getMontoxcuo())+monedaVenta2(datos[0])+")";
          }
         datos[18] = listacuot.get(0).getFechavencimiento();
         if(venta.getCliente().getCodeudor() != null && !venta.getCliente().getCodeudor().equals("")){
         datos[19] = venta.getCliente().getCodeudor();
         }else{
         datos[19] = "********************************************";
         }
         System.out.println("numventa:"+numventa);
         String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
         String cero    = "";
         int vericli    =  Vericlii(venta.getCliente().getCedula());
         if(vericli == 0){
         cero    = "En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre El "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil "+valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
         }else{
         cero    = "En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre El "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil "+valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , y "+verClisegu(venta.getCliente().getCedula())+" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
         }
         String primera  = "                       "+valor[1]+", vende y transfiere a la Sr(a). "+datos[2]+", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, "+datos[10]+" "+datos[11];
         String segunda  = "";
         // Same three flags as the sale contract: vehicle, cash and cheque from the customer's
         // payment row.
         int verivehi    = verificarSiVehiculo(numventa,datos[3]);
         int efe         = verificarSiEfec(numventa,datos[3]);
         int cheque      = verificaSiCheque(numventa,datos[3]);
          String sc = "";
          String tercero = "";
         // In the vehicle branches the price drops the traded vehicles. For a 50,000 total with
         // vehicles valued at 20,000 in the sale currency, the stored and printed price is 30,000.
         if(verivehi == 1){               // VERIFICO QUE ENTREGA EL VEHICULO
             if(efe==1){                  // VERIFICO SI ENTREGA EFECTIVO
                 if(cheque==1){           // VERIFICO SI ENTREGA CHEQUE
      /* VEHICULO:TRUE  EFECTIVO:TRUE  CHEQUE:TRUE*/
              double total   = venta.getTotal() - Vehiculoenntregado(numventa);
      // venc_otromonto = 1 together with the net amount; the sale contract handler sets both back
      // to 0.
      ut.executeSQL("UPDATE ventacre SET venc_otromonto="+ 1 +", venc_montototal="+total+" WHERE venc_numventa="+numventa);
      ut.executeSQL("UPDATE ventadet SET det_total="+total+" WHERE det_nro="+numventa+" AND det_borrado=0 AND (SELECT count(*) FROM ventadet d WHERE d.det_nro=ventadet.det_nro AND d.det_borrado=0)=1");
             // The net total is spelled with the same whole-part and cents rule as the gross
             // total.
             if(total   >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))){
              Double valora = (total - Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) * 100;
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+" CON "
              +n.toLetras(Long.parseLong(ut.redondeoCompleto(valora))).toUpperCase()+monedaVenta2(datos[0])+ " ("+monedaVenta2(datos[0])+ut.cambDecimal(total)+")";
              }else{
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+monedaVenta2(datos[0])+ " ("+ut.cambDecimal(total)+monedaVenta2(datos[0])+")";
               }
              // Padded to 500 characters when shorter, otherwise to 600.
              segunda         = "                      El Precio total de la venta es de, "+sc+", EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+", y recibirá "+chequeEntrega(numventa,datos[3])+" Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
              System.out.println("v + E ="+segunda.length());
              // A 450-character clause gains 50 dashes; a 550-character one gains 50 to reach 600.
              if(segunda.length()  < 500){
              segunda       = segunda+rayas.substring(0,(500)-segunda.length());
              }else{
              segunda       = segunda+rayas.substring(0,Math.max(0,(600)-segunda.length()));
              }
                 }else{
      /* VEHICULO:TRUE  EFECTIVO:TRUE  CHEQUE:FALSE*/
             double total   = venta.getTotal() - Vehiculoenntregado(numventa);
       // Same net total and database writes as the branch above, with only the cash wording.
       ut.executeSQL("UPDATE ventacre SET venc_otromonto="+ 1 +", venc_montototal="+total+" WHERE venc_numventa="+numventa);
       ut.executeSQL("UPDATE ventadet SET det_total="+total+" WHERE det_nro="+numventa+" AND det_borrado=0 AND (SELECT count(*) FROM ventadet d WHERE d.det_nro=ventadet.det_nro AND d.det_borrado=0)=1");
             if(total   >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))){
              Double valora = (total - Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) * 100;
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+" CON "
              +n.toLetras(Long.parseLong(ut.redondeoCompleto(valora))).toUpperCase()+monedaVenta2(datos[0])+ " ("+monedaVenta2(datos[0])+ut.cambDecimal(total)+")";
              }else{
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+monedaVenta2(datos[0])+ " ("+ut.cambDecimal(total)+monedaVenta2(datos[0])+")";
               }
              segunda         = "                      El Precio total de la venta es de, "+sc+", EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + E ="+segunda.length());
       if(segunda.length()  < 500){
      segunda       = segunda+rayas.substring(0,(500)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(600)-segunda.length()));
      }
                 }
             }else{
                 if(cheque==1){           // VERIFICO SI ENTREGA CHEQUE
      /* VEHICULO:TRUE   EFECTIVO:FALSE  CHEQUE:TRUE*/
              double total   = venta.getTotal() - Vehiculoenntregado(numventa);
       // Same net total and writes, with the cheque wording.
       ut.executeSQL("UPDATE ventacre SET venc_otromonto="+ 1 +", venc_montototal="+total+" WHERE venc_numventa="+numventa);
       ut.executeSQL("UPDATE ventadet SET det_total="+total+" WHERE det_nro="+numventa+" AND det_borrado=0 AND (SELECT count(*) FROM ventadet d WHERE d.det_nro=ventadet.det_nro AND d.det_borrado=0)=1");
             if(total   >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))){
              Double valora = (total - Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) * 100;
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+" CON "
              +n.toLetras(Long.parseLong(ut.redondeoCompleto(valora))).toUpperCase()+monedaVenta2(datos[0])+ " ("+monedaVenta2(datos[0])+ut.cambDecimal(total)+")";
              }else{
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+monedaVenta2(datos[0])+ " ("+ut.cambDecimal(total)+monedaVenta2(datos[0])+")";
               }
              segunda         = "                      El Precio total de la venta es de, "+sc+", y recibirá "+chequeEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + sE ="+segunda.length());
      // Threshold 552 with target 558, as in the sale contract; longer clauses are padded to 708.
      if(segunda.length()  < 552){
      segunda       = segunda+rayas.substring(0,(558)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(708)-segunda.length()));
      }
                 }else{
      /* VEHICULO:TRUE  EFECTIVO:FALSE  CHEQUE:FALSE*/
              double total   = venta.getTotal() - Vehiculoenntregado(numventa);
       // Vehicle only: same net total and writes, with no mention of cash or cheques.
       ut.executeSQL("UPDATE ventacre SET venc_otromonto="+ 1 +", venc_montototal="+total+" WHERE venc_numventa="+numventa);
       ut.executeSQL("UPDATE ventadet SET det_total="+total+" WHERE det_nro="+numventa+" AND det_borrado=0 AND (SELECT count(*) FROM ventadet d WHERE d.det_nro=ventadet.det_nro AND d.det_borrado=0)=1");
             if(total   >  Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))){
              Double valora = (total - Double.parseDouble(String.valueOf(ut.redondeoCompleto(total)))) * 100;
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+" CON "
              +n.toLetras(Long.parseLong(ut.redondeoCompleto(valora))).toUpperCase()+monedaVenta2(datos[0])+ " ("+monedaVenta2(datos[0])+ut.cambDecimal(total)+")";
              }else{
                     sc = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(total)))).toUpperCase()+monedaVenta2(datos[0])+ " ("+ut.cambDecimal(total)+monedaVenta2(datos[0])+")";
               }
              segunda         = "                      El Precio total de la venta es de, "+sc+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("v + sE ="+segunda.length());
      // Same 552/558 and 708 padding as the cheque branch.
      if(segunda.length()  < 552){
      segunda       = segunda+rayas.substring(0,(558)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(708)-segunda.length()));
      }
                 }
             }
         }else{
             // Without a vehicle only the cash flag is checked; a cheque alone falls into the
             // no-delivery wording here.
             if(efe==1){                  // VERIFICO SI ENTREGA EFECTIVO
      /* VEHICULO:FALSE EFECTIVO:TRUE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+",  EL VENDEDOR recibirá "+efectivoEntrega(numventa,datos[3])+",  Y la Firma "+valor[1]+", le expedirá el recibo calculatorio correspondiente en el mismo acto de su entrega.";
      System.out.println("Sv + E ="+segunda.length());
      // Under 300 characters padded to 360, otherwise to 600.
      if(segunda.length()  < 300){
      segunda       = segunda+rayas.substring(0,(360)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,Math.max(0,(600)-segunda.length()));
      }
             }else{
      /* VEHICULO:FALSE EFECTIVO:FALSE*/
      segunda         = "                      El Precio total de la venta es de, "+datos[12]+", SIN ENTREGA ";
      System.out.println("Sv + Se ="+segunda.length());
      // Under 124 padded to 123, otherwise to 255, as in the sale contract.
      if(segunda.length()  < 124){
      segunda       = segunda+rayas.substring(0,(123)-segunda.length());
      }else{
      segunda       = segunda+rayas.substring(0,(255)-segunda.length());
      }
             }
         }
      System.out.println("SEGUNDA TOTAL LENGTH: "+segunda.length());
      System.out.println(segunda);
      // Same refuerzo check and third-clause wordings as the sale contract.
      int refuer      = verificarRefuerzo(numventa);
         if(refuer == 1){             // VERIFICO SI HAY REFUERZO
      tercero         = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+refuerzo(numventa)+", y más "+cuota(numventa)+"Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que  EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";        
      System.out.println("ref ="+tercero.length());                                                        
      // Padded to 906 with 'R' payments, and to 616 without.
      tercero         = tercero+rayas.substring(0,(906)-tercero.length());                                                        
         }else{
      tercero         = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+cuota(numventa)+"Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";        
      System.out.println("S ref="+tercero.length());
      tercero         = tercero+rayas.substring(0,(616)-tercero.length());
         }   
      datos[20]       = valor[0];
      datos[21]       = valor[1];
      datos[22]       = valor[2];
      datos[23]       = valor[3];
      datos[28]       = valor[4];
      datos[29]       = valor[5];
      datos[30]       = valor[6];
      datos[31]       = valor[7];
      datos[32]       = valor[8];
      datos[24]       = imagenP(valor[0]);
      datos[25]       = System.getProperties().getProperty("user.dir")+"/";
      datos[26]       = jTextField1.getText();
      datos[27]       = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+ jTextField1.getText().trim() +". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
        // Preamble padding of 884 for one buyer and 950 for two, as in the sale contract.
        if(vericli ==  0){
      datos[28]       = cero+rayas.substring(0,Math.max(0,(884)-cero.length()));            
        }else{
      datos[28]       = cero+rayas.substring(0,Math.max(0,(950)-cero.length()));            
        }
      datos[29]       = primera+rayas.substring(0,Math.max(0,(500)-primera.length()));            
      datos[30]       = segunda;            
      // Slots 28–31 end up holding the four padded clauses, replacing the combo values stored
      // there above.
      datos[31]       = tercero;
      ReportContrato1 r = new ReportContrato1();
      // Same report and layout as the sale contract; only the price and second clause differ.
      r.runReporthvn(datos);
  }
  /**
   * Opens the dialog for a fixed sale number and exits the program when it is closed.
   */
  public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // There is no parent dialog; the window-closing listener below ends the program.
                FormImpDocumentoCredito dialog = new FormImpDocumentoCredito(null, true,4);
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
     * Shared helper for formatting, dates, filters, SQL execution and error logging.
     */
    private utGen ut = new utGen();
    /**
     * Instalments of the credit, loaded by inicializar and read only by the booklet handler.
     */
    private List<VentacoutVO> liscuo;
    /**
     * Credit record for numcredito; its getNumventa fills the sale number field.
     */
    private VentacredVO credito;
    /**
     * Customer found by the credit's cedula; read by the booklet and certificate handlers.
     */
    private ClienteVO cli;
    /**
     * Field initializers like this run during construction before initComponents, so the interest,
     * parameter and control settings are read once per dialog.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Parameter record whose memo1 text goes into the certificate.
     */
    private ParametroVO par = DAOParametro.busca();
    /**
     * Control settings read once per dialog.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Number-to-words converter for the certificate's day text.
     */
    private NtoLetras n = new NtoLetras();
    /**
     * Product code of the sold vehicle; "0" when the sale has none, and empty if buscaVehi failed.
     */
    private String codvehiculo = "";
    /**
     * Set only when buscaVehi finds a vehicle line; the certificate reads its brand, model,
     * colour, year, chassis and engine.
     */
    private VehiculoVO vei;
    /**
     * Month names used by the certificate; several handlers declare their own local copy.
     */
    String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
    /**
     * Many key handlers call this, but its body is empty.
     */
    private void botonGen(KeyEvent e){
    }
    /**
     * Stored note of the credit, loaded in inicializar to prefill the due date, interest, invoice
     * number and co-debtor.
     */
    private PagareVO pagare;
    /**
     * Current co-debtor record, replaced by each lookup in inicializar, the cedula Enter handler
     * and buscaCliente.
     */
    private ClienteVO codeu;
    /**
     * Sale lines filled by buscaDet and paged by impLegalMat.
     */
    private List<VentadetVO>   listaproducto;
    /**
     * Sale header filled by numOperacion; impLegalMat reads its type, date, currency and customer.
     */
    private VentacabVO       ventacab ;
    /**
     * Loads everything the tabs need, in order. It reads the instalments and the credit by
     * numcredito, puts the credit's sale number into its field, finds the customer by cedula and
     * shows it in the label, then checks for a vehicle. After that it fills the spouse, then the
     * stored note and its co-debtor. Last, it sets the due date from the final instalment.
     */
    private void inicializar(){
     // With numcredito 0 these lookups use credit 0.
     liscuo = DAOVentacuota.listaCuotas(numcredito);
     credito = DAOVentacred.BuscaCon(numcredito);
    // buscaVehi parses this field, so it has to be set first.
    txtNumventa.setText(String.valueOf(credito.getNumventa()));
    // The customer is found with SQL text containing the credit's cedula in quotes.
    cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='" + credito.getCliente().getCedula() + "'");
    lbCliente.setText(cli.getCedula() + " - " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()));
    // Enables or disables the CERTIFICADO tab and sets vei.
    buscaVehi();
    // Spouse data come from the customer's codeudor and cedcodeudor fields; an ID of 0 or less
    // leaves the default "0".
    if(cli != null && cli.getCodeudor() != null)
        txtConyuge.setText(cli.getCodeudor().trim().toUpperCase());
    if(cli != null && cli.getCedcodeudor() > 0)
        txtCiconyuge.setText(String.valueOf(cli.getCedcodeudor()));

    // The due date and interest are copied only from a note with a positive code.
    pagare = DAOPagare.busca(numcredito);
    if(pagare != null && pagare.getCodigo() > 0)
        txtVencimiento.setValue(pagare.getPa_fechavencimiento());
    if(pagare != null && pagare.getCodigo() > 0)
        txtInteres.setText(pagare.getPa_interes());
    txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
    // The co-debtor is looked up by the cedula stored on the note, and the seven fields are filled
    // only when a record is found.
    codeu = new ClienteVO();
    codeu.setCedula(pagare.getPa_cedcodeudor());
    codeu = DAOCliente.buscarCliente(codeu);
    if(codeu.getCodigo() > 0){
        txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
        txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
        txtTelCodeudor.setText(codeu.getTelefono());
        txtCoconyuge.setText(ut.trim(codeu.getCodeudor()).toUpperCase());
        txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
        txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
        txtTelcoconyuge.setText(codeu.getTelcodeudor());
    }
    // Runs last, so the date of the final instalment replaces any due date copied from the note.
    txtVencimiento.setValue(fechaVpagare(numcredito));
    }
  
    /**
     * Looks for a sale line whose product is flagged pro_vehiculo = 1. The first match enables the
     * CERTIFICADO tab (index 3) and loads the vehicle into vei. No match disables the tab and sets
     * codvehiculo to "0". Errors show a message and leave the tab as it was.
     */
    private void buscaVehi() {
      try {
                DB.conecta();
                // Integer.parseInt of the sale field; inicializar fills the field before this
                // runs.
                String sql = "select det_codprod from ventadet left join productos on det_codprod=pro_codori where pro_vehiculo=1 and det_nro=" + Integer.parseInt(txtNumventa.getText());
                DB.executeSQLQuery(sql);
                // Only the first vehicle line is used, even when the sale holds several.
                if (DB.resultset.next()) {
                    cascada.setEnabledAt(3, true);
                    codvehiculo =  DB.resultset.getString("det_codprod");
                    vei = DAOVehiculo.busca1(codvehiculo);
                } else {
                    // Disabling the tab keeps the certificate handler from running without a
                    // vehicle.
                    cascada.setEnabledAt(3, false);
                    codvehiculo = "0";
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
            } finally {
                // Every DB.conecta in this class has a matching DB.desconecta in a finally block.
                DB.desconecta();
            }
    }
    /**
     * Returns the venc_nro of the sale's credit, the first row read, or 0 when there is none or
     * the query fails.
     */
    private int buscNumcred(int numven) {
         try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa="+numven;
            DB.executeSQLQuery(sql);
            // A missing row returns 0, and the finally block still disconnects.
            if (!DB.resultset.next()) {
                return 0;
            } else {
                return DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta(); // es obligatorio desconectar de la base
        }
    }
    /**
     * Returns the due date of the credit's highest-numbered instalment, in two queries:
     * max(vcta_nro) for the credit, then that row's vcta_fechavenci. It filters on the field
     * numcredito; inicializar passes that same value, so the two agree. With no instalments max
     * gives 0, the second query finds no row and the result is empty.
     */
    private String fechaVpagare(int cred){
       int numcuo      = 0;
       String fecha     = "";
       try {
            DB.conecta();
            // The max over no rows comes back as SQL NULL, which getInt turns into 0.
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+numcredito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
            numcuo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            } finally {
            DB.desconecta(); // es obligatorio desconectar de la base
            }
        try {
            DB.conecta();
            // The second query runs on its own connect/disconnect cycle, after the first has
            // closed.
            String sql = "select vcta_fechavenci from vencuota where vcta_nro="+numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
            fecha = DB.resultset.getString("vcta_fechavenci");
            } else{
            // Returning inside the try still runs the finally block, so the connection is closed.
            return fecha;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            return fecha;  
        }
        finally {
            DB.desconecta(); // es obligatorio desconectar de la base
            }
        return fecha;
    }
     /**
      * Callback from InterfaceClientes. It looks up the given cedula and fills the co-debtor block
      * as the Enter handler does, but writes back the trimmed cedula it received. When no record
      * is found it resets the block to "0" and blanks and shows "Cliente no encontrado".
      */
     @Override
     public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarCliente(codeu);
        // A code above 0 marks a found record.
        if (codeu.getCodigo() > 0){
        txtCicodeudor.setText(ut.trim(codigo));
        txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
        txtTelCodeudor.setText(codeu.getTelefono());
        txtCoconyuge.setText(ut.trim(codeu.getCodeudor()).toUpperCase());
        txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
        txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
        txtTelcoconyuge.setText(codeu.getTelcodeudor());
        } else {
         // Unlike the Enter handler, this also resets the co-debtor cedula to "0" and does not
         // offer to create the customer.
         txtCicoconyuge.setText("0");
         txtCicodeudor.setText("0");
         txtCoconyuge.setText("");
         txtTelCodeudor.setText("");
         txtTelcoconyuge.setText("");
         txtCodireccion.setText("");
        JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }
     /**
      * Describes the vehicles the buyer handed over. ven_vehiculoentrega holds product codes
      * separated by ';'. Each code that joins to a vehicle adds brand, model, year, colour,
      * chassis and plate, plus its appraisal in words and figures. Each new text ends in " y" and
      * goes in front of what came before, so the last code is described first; the final character
      * is then dropped.
      */
     private String   detalleVehiculoenntregado(int numventa){
             String pro = "";
             try{
             DB.conecta();
             DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
             if(DB.resultset.next()){
                 pro = DB.resultset.getString("ven_vehiculoentrega");
             }
         }catch(Exception e){
          e.printStackTrace();
         }finally{
          DB.desconecta();
         }
         // For "A;B" the loop runs for A, then B, and the result reads B's description, then A's.
         String[] vehicu = pro.split(";");
         String volver = "";
          // Each code opens and closes its own Conexion connection.
          for(int i = 0; i < vehicu.length; i++){
          String vehiculochasis = vehicu[i];
        Connection con = null;
        try {
            con = Conexion.conectar();
            // The join keeps only vehicles with a brand, model, year, colour and product row; a
            // code without all of these adds nothing.
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=pro_codori "
                    + "AND  vehiculo.ve_detprod = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, vehiculochasis);
            ResultSet rs = ps.executeQuery();
            // Only the first matching row per code is used.
            if (rs.next()) {
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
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
                // A missing plate prints asterisks, with no leading comma.
                if (rs.getString("chapa") != null) {
                    f = ", CHAPA: " + rs.getString("chapa").trim();
                }else{
                  f = " CHAPA: ********";
                }
                    // The appraisal is the product's pro_coststo in the vehicle's own currency,
                    // named by monedaDetalle's 0-based codes.
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);
                // New text goes in front: with "…(X) y" already stored, a second vehicle gives
                // "…(Y) y…(X) y".
                volver = a + b + c + d + e + f+ ". Avaluado por ambas partes por la suma de, "+ numero.convertirLetras(valorvehiculo).toUpperCase()+ monedaDetalle(moneda).toUpperCase()+"("+ut.cambDecimal(valorvehiculo)+monedaDetalle(moneda)+") y" +volver;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            // An error on one code returns what was built so far, without dropping the last
            // character.
            return volver;
        } finally {
            cerrar(con); // es obligatorio desconectar de la base
        }
      }
          // Drops the final character; a text ending in ") y" ends in ") " afterwards.
          return volver.substring(0, volver.length() - 1);   
     } 
     /**
      * Sums the appraisal of every handed-over vehicle, converted into the sale's currency. Each
      * value goes through ut.aGuarani with the vehicle's currency, then ut.aCambio with the sale
      * currency minus 1, which turns the sale's 1-based code into the 0-based code the vehicles
      * use. Any error inside the loop returns 0.
      */
     private double   Vehiculoenntregado(int numventa){
             String pro = "";
             try{
             DB.conecta();
             DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
             if(DB.resultset.next()){
                 pro = DB.resultset.getString("ven_vehiculoentrega");
             }
         }catch(Exception e){
          e.printStackTrace();
         }finally{
          DB.desconecta();
         }
         // Same ';'-separated product codes as detalleVehiculoenntregado.
         String[] vehicu = pro.split(";");
         double volver = 0;
         // Sale currency 1 becomes index 0, 2 becomes 1, and so on.
         int monedaventa = DAOVenta.BuscaVenta(numventa).getMoneda() - 1;
          for(int i = 0; i < vehicu.length; i++){
          String vehiculochasis = vehicu[i];
        Connection con = null;
        try {
            con = Conexion.conectar();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=pro_codori "
                    + "AND  vehiculo.ve_detprod = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, vehiculochasis);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                 double valorvehiculo = rs.getDouble("valor");
                 int moneda = rs.getInt("moneda");
                 nroLetra numero = new nroLetra(0);
                 // Two vehicles worth 10,000 and 15,000 after conversion add up to 25,000.
                 volver = volver + ut.aCambio(ut.aGuarani(valorvehiculo, moneda), monedaventa);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            // A failure discards any partial sum and returns 0, so the net price would equal the
            // full sale total.
            return 0;
        } finally {
            cerrar(con); // es obligatorio desconectar de la base
        }
      }
          return volver;   
     } 
     /**
      * Lists the handed-over vehicles in the order of their codes, joined by " y", with brand,
      * model, year, colour, chassis and plate but no appraisal. The purchase contract uses it as
      * the object of the sale.
      */
     private String   detalleVehiculocomprado(int numventa){
             String pro = "";
             try{
             DB.conecta();
             DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
             if(DB.resultset.next()){
                 pro = DB.resultset.getString("ven_vehiculoentrega");
             }
         }catch(Exception e){
          e.printStackTrace();
         }finally{
          DB.desconecta();
         }
         String[] vehicu = pro.split(";");
         String volver = "";
          for(int i = 0; i < vehicu.length; i++){
          String vehiculochasis = vehicu[i];
        Connection con = null;
        try {
            con = Conexion.conectar();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=pro_codori "
                    + "AND  vehiculo.ve_detprod = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, vehiculochasis);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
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
                }else{
                  f = " CHAPA: ********";
                }
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);
                // " y" is put between vehicles only, never before the first.
                volver += (volver.equals("") ? "" : " y") + a + b + c + d + e + f;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            cerrar(con); // es obligatorio desconectar de la base
        }
      }
          return volver;   
     } 
       /**
        * Builds the price text for the purchase contract from the vehicles' appraisals: currency
        * and figure in parentheses, then the words and the currency. Each found vehicle replaces
        * the text, so only the last code that matches a vehicle is priced; the result is trimmed.
        */
       private String   detalleVehiculocompradoDetalle(int numventa){
             String pro = "";
             try{
             DB.conecta();
             DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
             if(DB.resultset.next()){
                 pro = DB.resultset.getString("ven_vehiculoentrega");
             }
         }catch(Exception e){
          e.printStackTrace();
         }finally{
          DB.desconecta();
         }
         String[] vehicu = pro.split(";");
         String volver = "";
          for(int i = 0; i < vehicu.length; i++){
          String vehiculochasis = vehicu[i];
        Connection con = null;
        try {
            con = Conexion.conectar();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                    + " FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=pro_codori "
                    + "AND  vehiculo.ve_detprod = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, vehiculochasis);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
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
                }else{
                  f = " CHAPA: ********";
                }
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);
                // Replaces rather than adds to the text, unlike the two describing methods.
                volver = "("+ monedaDetalle(moneda)+ut.cambDecimal(valorvehiculo)+") "+ numero.convertirLetras(valorvehiculo).toUpperCase()+ monedaDetalle(moneda).toUpperCase();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            cerrar(con); // es obligatorio desconectar de la base
        }
      }
          // trim removes the leading and trailing spaces the currency names bring.
          return volver.trim();   
     }
   /**
    * Names a vehicle currency by 0-based code: 0 GUARANIES, 1 DOLARES AMERICANOS, 2 REAL, 3 PESO,
    * 4 EURO; any other code gives an empty string. Sale and cheque currencies are 1-based and use
    * monedaVenta2 or their own texts.
    */
   public String   monedaDetalle(int monedaFinal){
        	String volver = "";
		// The first two names carry both a leading and a trailing space; the others only a leading
		// one.
		if(monedaFinal == 0){
			volver = " GUARANIES ";
		}else if(monedaFinal == 1){
			volver = " DOLARES AMERICANOS ";
		}else if(monedaFinal == 2){
			volver = " REAL";
		}else{
		// Codes above 2 reach these two checks; 5 or more match neither and leave the text empty.
		if(monedaFinal == 3){
			volver = " PESO";
		}
		if(monedaFinal == 4){
			volver = " EURO";
		}
			}
		return volver;
	}
   /**
    * Returns brand, model and year of the first sale line that joins to a vehicle, or an empty
    * string when none does or the query fails.
    */
   private String marcaModeloAno(int numventa) {
       String volver = "";
        try {
            DB.conecta();
            // The join starts from ventadet, so only products sold on this sale are searched.
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  "
                    + " FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod "
                    + "AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            // With no vehicle on the sale the empty string goes into slot 10 of the contract.
            if (!DB.resultset.next()) {
                return volver;
            }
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
                // Each part is added only when its column is not null.
                volver = a + b + c;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta(); // es obligatorio desconectar de la base
       }
         return volver;
    }   
    /**
     * Same join as marcaModeloAno, returning colour, chassis and plate of the first vehicle line;
     * a null plate prints asterisks.
     */
    private String colorChasisChapa(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod "
                    + "AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (!DB.resultset.next()) {
                return volver;
            }
                String a = "";
                String b = "";
                String c = "";
                if (DB.resultset.getString("color") != null) {
                    a = " COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                // The plate column read is ve_chapanro, aliased as chapa.
                if (DB.resultset.getString("chapa") != null) {
                    c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                }else{
                  c = " CHAPA: ********";
                }
                volver = a + b + c;
       }catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta(); // es obligatorio desconectar de la base
        }
          return volver; 
    }
   /**
    * Returns the emp_nombre of the company with the given code, which is also the file name under
    * which imagen saves the company picture; empty when not found.
    */
   private String  imagenP(String valor){
         String volver = "";
        try (Connection con = Conexion.conectar()) {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " +valor;
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            // If several rows match, the last one read wins.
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
    * Describes the cash the seller receives, per currency. For each currency it adds cash, credit
    * card, debit card and deposit amounts from the sale's payment row for this customer. Every
    * currency with a positive sum adds ", LA SUMA DE" plus words and figures, and the whole text
    * is upper-cased.
    */
   private String efectivoEntrega(int numventa, String cliente){
    String volver ="";
    nroLetra numero = new nroLetra(0);
    Connection con = null;
        try{
        con = Conexion.conectar();
        // The customer is bound as a parameter; the sale number is joined into the SQL text.
        String sql = "SELECT (pven_toteguarani + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe," + 
                      "      (pven_totedolar + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, " +
                      "       (pven_totereal + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe," + 
                      " (pven_totepeso + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe," +
                      " (pven_toteeuro + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe" +
                      "   FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
            double guarani = rs.getDouble("guaraniefe");
            double dolar = rs.getDouble("dolarefe");
            double real = rs.getDouble("realefe");
            double peso = rs.getDouble("pesoefe");
            double euro = rs.getDouble("euroefe");
            // The guarani phrase is assigned rather than appended, which is the same since the
            // text starts empty; with guaranies and dollars both positive the result holds two
            // phrases in that order.
            if(guarani > 0)volver = ", LA SUMA DE "+numero.convertirLetras(guarani)+" GUARANIES ("+ut.cambDecimal(guarani)+" GUARANIES)";
            if(dolar > 0)volver = volver + ", LA SUMA DE "+numero.convertirLetras(dolar)+" DOLARES AMERICANOS ("+ut.cambDecimal(dolar)+" DOLARES AMERICANOS)";
            if(real > 0)volver = volver + ", LA SUMA DE "+numero.convertirLetras(real)+" RS ("+ut.cambDecimal(real)+" RS)";
            if(peso > 0)volver = volver + ", LA SUMA DE "+numero.convertirLetras(peso)+" PESOS ("+ut.cambDecimal(peso)+" PESOS)";
            if(euro > 0)volver = volver + ", LA SUMA DE "+numero.convertirLetras(euro)+" EUROS ("+ut.cambDecimal(euro)+" EUROS)";
        }
        }catch(Exception e){
         e.printStackTrace();
        }finally{
         cerrar(con);
        }
    // Upper-casing also affects the words returned by convertirLetras.
    return volver.toUpperCase();
   }
   /**
    * Closes a connection if there is one and only logs a failure, so the finally blocks that call
    * it never throw.
    */
   private static void cerrar(Connection con){
        if(con != null){
            try{
                con.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
   }
   /**
    * Returns pven_nota from the sale's payment row for this customer, or 0 when there is no row or
    * the query fails. The contract code treats 1 as a vehicle handed over.
    */
   private int verificarSiVehiculo(int numventa,String cliente){
   int volver = 0;
   Connection con = null;
        try{
        con = Conexion.conectar();
        String sql = "SELECT pven_nota FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        // Only the first row counts.
        if(rs.next()){
        volver = rs.getInt("pven_nota");
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        cerrar(con);
        }
    return volver;
   }
   /**
    * Reads the customer of the sale's first payment row and shows both trade contract buttons when
    * that customer's vehicle flag is 1. Nothing hides them again, so they stay hidden for every
    * other value.
    */
   private void verificarSiVeh(int numventa){
   int volver = 0;
        try{
        DB.conecta();
        // Filtered by sale number only; the customer is read from the row.
        String sql = "SELECT pven_cliente FROM pagoventa where pven_numventa ="+numventa;
        DB.executeSQLQuery(sql);
        if(DB.resultset.next()){
        String ci = DB.resultset.getString("pven_cliente");
        // verificarSiVehiculo opens its own Conexion connection, separate from the open DB query.
        int verivehi    = verificarSiVehiculo(numventa,ci);
         if(verivehi == 1){     
         btnContratoCompraVehiculp.setVisible(true);
         btnContratoSinVehiculo.setVisible(true);
         }
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        DB.desconecta();
        }
   }
  /**
   * Returns 1 when any currency's cash, card and deposit sum on the sale's payment row for this
   * customer is positive, and 0 otherwise or on error. The sums match those efectivoEntrega
   * prints.
   */
  private int verificarSiEfec(int numventa,String cliente){
   int volver = 0;
   Connection con = null;
        try{
        con = Conexion.conectar();
        String sql = "SELECT (pven_toteguarani  + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe," + 
                      "      (pven_totedolar  + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, " +
                      "       (pven_totereal  + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe," + 
                      " (pven_totepeso  + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe," +
                      " (pven_toteeuro  + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe" +
                      "   FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        System.out.println(sql);
        if(rs.next()){
            double guarani = rs.getDouble("guaraniefe");
            double dolar = rs.getDouble("dolarefe");
            double real = rs.getDouble("realefe");
            double peso = rs.getDouble("pesoefe");
            double euro = rs.getDouble("euroefe");
            // Each check can only set 1, so their order does not matter.
            if(guarani > 0)volver = 1;
            if(dolar > 0)volver = 1;
            if(real > 0)volver = 1;
            if(peso > 0)volver = 1;
            if(euro > 0)volver = 1;
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        cerrar(con);
        }
    return volver;
   }
   /**
    * Returns 1 as soon as the sale has any instalment of type 'R', and 0 otherwise or on error.
    */
   private int verificarRefuerzo(int numventa){
   int volver = 0;
        try{
        DB.conecta();
        // Only whether a row exists matters; its content is not read.
        String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa ="+numventa;
        DB.executeSQLQuery(sql);
        if(DB.resultset.next()){
        volver = 1;      
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        DB.desconecta();
        }
    return volver;
   }
   /**
    * Summarises the sale's type 'R' instalments: their count as a figure and in words, the sum of
    * their amounts in words and figures with the sale currency, and every due date. Rows are read
    * in vcta_nro order.
    */
   private String refuerzo(int numventa){
   String  volver = "";
   double primer = 0.0;
   String fecha = "";
   nroLetra numero = new nroLetra(0);
   double i = 0.0;
        try{
        DB.conecta();
        // Ordering by vcta_nro fixes the order in which the dates are listed.
        String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa ="+numventa+" order by vcta_nro";
        DB.executeSQLQuery(sql);
        while(DB.resultset.next()){
            // For amounts 1,000 and 2,000 the total is 3,000.
            primer = primer + DB.resultset.getDouble("monto");
            // Each date gets ", " in front, so two rows give ", d1, d2" and the text after "el
            // día" starts with a comma.
            fecha = fecha + ", "+DB.resultset.getString("fecha");
            i++;
            }
        // The count is kept as a double for convertirLetras and cast to int for the figure.
        int r =( (int)i);
// monedaVenta2 takes the sale number as text, so each call runs another query.
volver = "FIRMAN, ("+r+") "+numero.convertirLetras(i).toUpperCase()+" REFUERZO(S) POR EL MONTO TOTAL DE, "+numero.convertirLetras(primer)+monedaVenta2(numventa+"")+" ("+ut.cambDecimal(primer)+monedaVenta2(numventa+"")+") , con vencimiento el día "+fecha;
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        DB.desconecta();
        }
    return volver;
   }
     /**
      * Summarises the regular instalments (type 'C'): their count, the amount of one instalment
      * and the first due date. The amount is overwritten on each row, so it is the last row's
      * value. The date is taken only from the first row, which the query orders by vcta_nro, then
      * due date.
      */
     private String cuota(int numventa){
   String  volver = "";
   double primer = 0.0;
   String fecha = "";
   nroLetra numero = new nroLetra(0);
   double i = 0;
        try{
        DB.conecta();
        // The order fixes which row gives the date and which gives the amount.
        String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa ="+numventa+" order by vcta_nro , vcta_fechavenci";
        DB.executeSQLQuery(sql);
        while(DB.resultset.next()){
            // Twelve instalments of 500 give an amount of 500 and a count of 12.
            primer = DB.resultset.getDouble("monto");
            // i is 0 only on the first row.
            if(i == 0)fecha = DB.resultset.getString("fecha");
            i++;
            }
        int r =( (int)i);
// The text ends with the date, and the callers append their late-interest sentence directly after
// it.
volver = " ("+r+") "+numero.convertirLetras(i).toUpperCase()+" PAGARE(S) POR LA SUMA DE, "+numero.convertirLetras(primer)+monedaVenta2(numventa+"")+" ("+ut.cambDecimal(primer)+monedaVenta2(numventa+"")+") , Siendo la primera fecha de Pago el día,"+fecha;
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        DB.desconecta();
        }
    return volver;
   }
   /**
    * Returns 1 when the customer with this cedula has a non-null second name, and 0 when the name
    * is null, the customer is missing or the query fails.
    */
   private int  Vericlii(String cliente){
   int volver = 0;
   Connection con = null;
        try{
        con = Conexion.conectar();
        // The CASE turns the null check into 0 or 1 in SQL, so only one integer is read.
        String sql = "SELECT ( CASE WHEN cli_segundonombre is null THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
        volver = rs.getInt("nro");
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        cerrar(con);
        }
    return volver;
   }
   /**
    * Returns the second buyer's name and cedula as one phrase built in SQL with ||, or an empty
    * string when the customer is missing. The two-buyer preamble inserts it after the first buyer.
    */
   private String verClisegu(String cedula){
   String volver = "";
   Connection con = null;
        try{
        con = Conexion.conectar();
        // The text is assembled in the query, so the Java side reads a single column.
        String  sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c "+
                      "FROM clientes where cli_cedula = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cedula);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
        volver = rs.getString("c");
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        cerrar(con);
        }
    return volver;
   }
   /**
    * Returns pven_cheque from the sale's payment row for this customer, or 0 when there is none;
    * the contracts treat 1 as cheques handed over.
    */
   private int verificaSiCheque(int numventa,String cliente){
   int volver = 0;
   Connection con = null;
        try{
        con = Conexion.conectar();
        String  sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
        volver = rs.getInt("pven_cheque");
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        cerrar(con);
        }
    return volver;
   } 
   /**
    * Lists the cheques received for the sale. The payment number (pven_nro) of the customer's
    * payment row is found first. Cheques whose che_numventa equals that number are then read with
    * their bank name. Each cheque adds "(1) Un cheque de …" with the bank, number and amount in
    * words and figures, and the result is upper-cased.
    */
   private String chequeEntrega(int numventa, String cliente){
    String volver = "";
    nroLetra numero = new nroLetra(0);
    int codigopago = 0;
    Connection con = null;
        try{
        con = Conexion.conectar();
        // With no payment row the number stays 0, and the cheque query runs with 0.
        String sql = "SELECT pven_nro FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
        codigopago      = rs.getInt("pven_nro");
        }
        }catch(Exception e){
        e.printStackTrace();
        }finally{
        cerrar(con);
        }
        try{
        DB.conecta();
        // The cheque query uses the DB class after the Conexion connection above has been closed.
        String sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = "+codigopago;
        DB.executeSQLQuery(sql);
        while(DB.resultset.next()){
            int moneda = DB.resultset.getInt("che_moneda");
            double monto = DB.resultset.getDouble("che_monto");
            // Cheque currency codes are 1-based, as in monedaVenta2; a code outside 1–5 adds
            // nothing for that cheque.
            if(moneda == 1)volver = volver + ", (1) Un cheque de "+DB.resultset.getString("ban_descripcion").trim()+" con Cta. Cte. nnro "+DB.resultset.getString("che_numcheque").trim()+" de valor "+numero.convertirLetras(monto)+" GUARANIES ("+ut.cambDecimal(monto)+" GUARANIES)";
            if(moneda == 2)volver = volver + ", (1) Un cheque de "+DB.resultset.getString("ban_descripcion").trim()+" con Cta. Cte. nnro "+DB.resultset.getString("che_numcheque").trim()+" de valor "+numero.convertirLetras(monto)+" DOLARES AMERICANOS ("+ut.cambDecimal(monto)+" DOLARES AMERICANOS)";
            if(moneda == 3)volver = volver + ", (1) Un cheque de "+DB.resultset.getString("ban_descripcion").trim()+" con Cta. Cte. nnro "+DB.resultset.getString("che_numcheque").trim()+" de valor "+numero.convertirLetras(monto)+" RS ("+ut.cambDecimal(monto)+" RS)";
            if(moneda == 4)volver = volver + ", (1) Un cheque de "+DB.resultset.getString("ban_descripcion").trim()+" con Cta. Cte. nnro "+DB.resultset.getString("che_numcheque").trim()+" de valor "+numero.convertirLetras(monto)+" PESOS ("+ut.cambDecimal(monto)+" PESOS)";
            if(moneda == 5)volver = volver + ", (1) Un cheque de "+DB.resultset.getString("ban_descripcion").trim()+" con Cta. Cte. nnro "+DB.resultset.getString("che_numcheque").trim()+" de valor "+numero.convertirLetras(monto)+" EUROS ("+ut.cambDecimal(monto)+" EUROS)";          
        }
        }catch(Exception e){
         e.printStackTrace();
        }finally{
         DB.desconecta();
        }
    // Every cheque phrase starts with ", ", so the text can follow the cash phrase directly.
    return volver.toUpperCase();
   }  
     /**
      * Loads a sale header with customer name, type, user, payment totals, discount, date,
      * currency, time, seller, transport and guide into ventacab, then loads its lines through
      * buscaDet. It shows a message when the sale is missing or on error.
      */
     public void numOperacion(int numero) {
        try{
        DB.conecta();
        // Left joins keep the sale even without a customer or payment row; only rows with
        // ven_borrado 0 count.
        String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, ven_vendedor, cli_nombre, cli_apelli, pven_totalgs,ven_regturista,pven_montorgs,ven_hora,ven_fecha, ven_saldoanterior, ven_moneda, ven_transporte, ven_guia from ventacab  left join clientes on cli_cedula=ven_cliente left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro where ven_nro=" + numero + " and ven_borrado = 0 ";
        System.out.println(SQL);
        SQL.concat(" limit 1");
        DB.executeSQLQuery(SQL);
        if (DB.resultset.next()) {
        // A new header object replaces the previous one on each successful lookup.
        ventacab = new VentacabVO();
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
        ventacab.getCliente().setNombre(DB.resultset.getString("cli_nombre").trim());
        ventacab.getCliente().setApellido(DB.resultset.getString("cli_apelli").trim());
        ventacab.setTipoventa(DB.resultset.getInt("ven_tipo"));
        ventacab.setUsuario(DB.resultset.getInt("ven_usuario"));
        ventacab.setPago(new PagoventaVO());
        ventacab.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
        ventacab.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
        ventacab.setDescuento(DB.resultset.getDouble("ven_descuento"));
        ventacab.setFecha(DB.resultset.getString("ven_fecha"));
        ventacab.setMoneda(DB.resultset.getInt("ven_moneda"));
        ventacab.setHora(DB.resultset.getString("ven_hora"));
        // The header total is set from the payment's pven_totalgs.
        ventacab.setTotal(DB.resultset.getDouble("pven_totalgs"));
        ventacab.setVendedor(DB.resultset.getInt("ven_vendedor"));
        ventacab.setVen_transporte(new TransporteVO());
        ventacab.getVen_transporte().setCodigo(DB.resultset.getInt("ven_transporte"));
        ventacab.setVen_guia(DB.resultset.getInt("ven_guia"));
        // The branch for sale type 3 has an empty body.
        if(ventacab.getTipoventa() == 3){
        }
        ventacab.setVen_regturista(DB.resultset.getInt("ven_regturista"));
        // Every header column is read before buscaDet runs its own DB query, so nothing after this
        // point reads DB.resultset.
        buscaDet(numero);
        } else {
        JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
        }
        } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
        e.printStackTrace();
        } finally {
        DB.desconecta();
        }
        }
     /**
      * Replaces listaproducto with the sale's non-deleted lines, joined to their products:
      * quantity, prices, discount, lot, line total, detail, tax rate and vehicle flag. On error
      * the list keeps whatever lines were read.
      */
     private void buscaDet(int numero){
        try{
        listaproducto  = new ArrayList<VentadetVO>();
        double totit        = 0.0;
        double tot          = 0.0;
        DB.conecta();
        // The inner join drops lines whose product code has no productos row.
        String SQL = "select det_codprod, det_cantidad, det_preciov, det_preciov, det_preciov1, det_descuento, det_lote, det_total, pro_detalle, pro_imppro, pro_vehiculo, pro_iva from ventadet inner join productos on det_codprod=pro_codori where det_nro=" + numero + " and det_borrado=0";
        DB.executeSQLQuery(SQL);
        while (DB.resultset.next()) {
        VentadetVO       ven   = new VentadetVO();
        ven.setProducto(new ProductosVO());
        ven.getProducto().setDstock(new DepstockVO());
        ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
        ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
        ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
        ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
        ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
        ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
        ven.setPrecioventa1(DB.resultset.getDouble("det_preciov1"));
        ven.setTotalitem(DB.resultset.getDouble("det_total"));
        ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
        ven.setIva(DB.resultset.getInt("pro_iva"));
        ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
        listaproducto.add(ven);
        }
        } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
        e.printStackTrace();
        } finally {
        DB.desconecta();
        }
        }
  /**
   * Prints the legal invoice in pages of 19 lines, up to 10 pages. It needs numOperacion to have
   * filled ventacab and listaproducto. Each page gets its line rows plus a 19-slot header with
   * type, date, customer, totals per tax rate, tax amounts and the amount in words. It then calls
   * ImpNotadis.runLegalHVN once per page.
   */
  private void impLegalMat(){
                int numfact = 1;
                // Lines per page. With 45 lines, 45 > 19 gives 2 pages and 45 > 38 gives 3,
                // printed as 19, 19 and 7 lines; past 190 lines the count stays at 10 pages.
                int art     = 19;
                    if(listaproducto .size() > art){
                        numfact = 2;
                     }
                    if(listaproducto .size() > art*2){
                        numfact = 3;
                     }
                    if(listaproducto .size() > art*3){
                        numfact = 4;
                     }
                    if(listaproducto .size() > art*4){
                        numfact = 5;
                     }
                    if(listaproducto .size() > art*5){
                        numfact = 6;
                     }
                    if(listaproducto .size() > art*6){
                        numfact = 7;
                     }
                    if(listaproducto .size() > art*7){
                    numfact = 8;
                     }
                    if(listaproducto .size() > art*8){
                    numfact = 9;
                     }
                    if(listaproducto .size() > art*9){
                    numfact = 10;
                     }
                // Offset of the first line of the current page in listaproducto.
                int ind = 0;
                for(int i = 1; i <= numfact; i++ ){
                   double totexenta = 0.0;
                   double totiva5 = 0.0;
                   double totiva10 = 0.0;
                   double totfact = 0.0;
                   double total = 0.0;
                   int pro = 0;
                   List<String[]> lis = new ArrayList<String[]>(); 
                   System.out.println("listaproducto.size() : "+listaproducto.size());
                   // Stops at the end of the list or after 19 lines, whichever comes first.
                   for(; pro + ind < listaproducto.size() && pro < art; pro++){
                           double exenta = 0.0;
                           double iva5s = 0.0;
                           double iva10s = 0.0;

                            int iva = 0;
                            iva = listaproducto.get(ind + pro).getIva();
                            // The line total goes into the exempt, 5% or 10% column according to
                            // the product's tax rate; other rates fill no column but still count
                            // in the invoice total.
                            if(iva == 0)exenta = exenta + listaproducto.get(ind + pro).getTotalitem();
                            if(iva == 5)iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem();
                            if(iva == 10)iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem();
                            totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
                            totiva5 = totiva5 + iva5s;
                            totiva10 = totiva10 + iva10s;
                            totexenta = totexenta + exenta;
                            // The amount in words adds unit prices, not line totals.
                            total = total + listaproducto.get(ind + pro).getPrecioventa();
                    String[] dat        = {ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()), detalled(listaproducto.get(ind+pro).getProducto().getCodorigen()), ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()),ut.cambDecimal(exenta), ut.cambDecimal(iva5s),ut.cambDecimal(iva10s)};
                    lis.add(dat);
                   }
                // Header slots 2 and 3 hold an empty string and the sale code.
                String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio", "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                String[] dat  = new String[19];
                // Type 1 prints CONTADO; any other type prints CREDITO.
                if(ventacab.getTipoventa() == 1){
                dat[0]        = "CONTADO";
                }else{
                dat[0]        = "CREDITO";
                }
                // The year comes from characters 6–9 of the sale date, the full four digits.
                dat[1]        = ventacab.getFecha().substring(0,2)+ " de "+meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1]+" del "+ ventacab.getFecha().substring(6, 10);
                dat[2]        = "";
                dat[3]        = ventacab.getCodigo()+"";
                // The customer is read again by trimmed cedula so that the RUC, check digit,
                // address and phone are available.
                ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(ventacab.getCliente().getCedula())+"'");
                dat[5]        = ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
                dat[6]        = ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());
                dat[7]        = ut.trim(cli.getDireccion());
                dat[8]        = ut.trim(cli.getTelefono());
                dat[9]        = ut.cambDecimal(totexenta);
                dat[10]       = ut.cambDecimal(totiva5);
                dat[11]       = ut.cambDecimal(totiva10);
                dat[12]       = ut.cambDecimal(totfact);
                // Prices include tax, so the tax part of a 5% total is total/21 and of a 10% total
                // total/11: 105,000/21 = 5,000 and 110,000/11 = 10,000.
                dat[13]       = ut.cambDecimal(totiva5/21);
                dat[14]       = ut.cambDecimal(totiva10/11);
                dat[15]       = ut.cambDecimal((totiva5/21) + (totiva10/11));
                nroLetra numero = new nroLetra(0);
                // Cents are spelled only for currencies other than 1; the guarani text has no
                // cents part.
                if(total - Math.floor(total) > 0){
                 // For 1234.56 the fraction times 100 is about 55.99999, which Math.round makes
                 // 56.
                 double ver = Math.round((total - Math.floor(total))*100);
                 if(ventacab.getMoneda()  == 1)
                    dat[16] = "GURANIES "+numero.convertirLetras(total);
                else
                    dat[16] = "DOLARES AMERICANOS "+numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
                }else{
                if(ventacab.getMoneda() == 1)
                    dat[16] = "GURANIES "+numero.convertirLetras(total);
                else
                    dat[16] = "DOLARES AMERICANOS "+numero.convertirLetras(total)+" con cero centavos";
                }
                 // Slot 17 is marked for currency 1 and slot 18 for any other currency.
                 if(ventacab.getMoneda() == 1){
                         dat[17] = "X";
                         dat[18] = "";
                         }else{
                         dat[17] = "";
                         dat[18] = "X";
                }
                // A new printer object per page; each page is printed on its own.
                ImpNotadis in = new ImpNotadis();
                in.runLegalHVN(lis, dat);
                // Moves the offset to the next block of 19 lines.
                ind = ind +art;
             }   
              
    }
    /**
     * Returns brand, model, year, colour, chassis and plate for one product code, with asterisks
     * for a missing plate, or an empty string when the code is not a vehicle. impLegalMat uses it
     * as the description of each invoice line.
     */
    private String detalled(String num) {
        String volver = "";
        Connection con = null;
        try {
            con = Conexion.conectar();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  "
                    + " FROM vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, num);
            ResultSet rs = ps.executeQuery();
            // Products without a vehicle row get an empty description on the invoice.
            if (!rs.next()) {
                return volver;
            }
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
                if (rs.getString("marca") != null) {
                    a = "  MARCA:  " + rs.getString("marca").trim();
                }
                if (rs.getString("modelo") != null) {
                    b = ",  MODELO:  " + rs.getString("modelo").trim();
                }
                if (rs.getString("ano") != null) {
                    c = ",  AÑO:  " + rs.getString("ano").trim();
                }
                if (rs.getString("color") != null) {
                    d = ", COLOR:  " + rs.getString("color").trim();
                }
                if (rs.getString("chasis") != null) {
                    e = ",  CHASIS:  " + rs.getString("chasis").trim();
                }
                 // This plate filler is shorter than the one the contract helpers use.
                 if (rs.getString("chapa") != null) {
                    f = ",  CHAPA:  " + rs.getString("chapa").trim();
                }else{
                  f = " CHAPA: *****";
                }
                volver = a + b + c + d + e + f;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            cerrar(con); // es obligatorio desconectar de la base
        }
         return volver;
    }
   /**
    * Both trade contract buttons start hidden and are shown only by verificarSiVeh.
    */
   private javax.swing.JButton btnContratoCompraVehiculp;
    private javax.swing.JButton btnContratoSinVehiculo;
    private javax.swing.JButton btnImpContranto;
    private javax.swing.JButton btnImpTalonario;
    private javax.swing.JButton btnImpertificado;
    private javax.swing.JButton btnVercli;
    /**
     * Tab pane whose index 3 (CERTIFICADO) buscaVehi enables or disables.
     */
    private javax.swing.JTabbedPane cascada;
    /**
     * Static, so every instance shares one combo. initComponents assigns a new combo to it, so the
     * most recently built dialog owns it, and carDeposito and every handler read that one.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButtonImprimirPagare;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCiconyuge;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextField txtConyuge;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtInteres;
    private javax.swing.JTextField txtNrofactura;
    /**
     * Holds the sale number used by every print handler.
     */
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelcoconyuge;
    /**
     * Formatted field; inicializar sets its value from the stored note, then from the last
     * instalment's due date.
     */
    private javax.swing.JFormattedTextField txtVencimiento;
    /**
     * Search dialog opened by the F3 VER button; kept as a field after it closes.
     */
    private DlgBuscadorCiente buscacli;
   
}
