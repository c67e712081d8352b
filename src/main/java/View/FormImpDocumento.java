/*
 * Runs a modal dialog that prints the documents of one credit sale: a contract, promissory notes,
 * an installment booklet and a vehicle certificate, one per tab. The constructor turns the sale
 * number into a credit number, then fills the company combo. Filling the combo also writes each
 * company's stored image to the working directory. inicializar then loads the credit, its
 * installments, the client, any vehicle and the promissory-note data into fields and text boxes.
 * Each print button builds string arrays from those fields, fresh database lookups and the " - "
 * separated text of the selected company item, and hands them to a report class. The combo is
 * static, so every open dialog shares it.
 */
package View;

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
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.NtoLetras;
import Util.ReportCertificado;
import Util.ReportContrato1;
import Util.ReportPagare;
import Util.ReportTalonario;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormPropietario;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceClientes so that other dialogs can call buscaCliente back with a cédula.
 * That call refills the co-debtor fields of this form.
 */
public class FormImpDocumento extends JDialog implements InterfaceClientes{

    
    
    /**
     * Reads the image and name of one company and saves the picture as a JPEG file in the working
     * directory, named after the company. imagenP later returns that same name, and the print
     * handlers pass it to the reports along with the directory. A row whose name is null is
     * skipped. Any exception is printed and ends the method.
     */
    public static void imagen(int codigo) {

        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = ?";
            // Each call opens its own connection, and carDeposito calls this once for every
            // company it lists.
            Connection con = Conexion.conectar();                
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setInt(1, codigo);
            ResultSet rs  = ps.executeQuery();
            

            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                System.out.println(nombre);
               if(nombre != null){
                // A null image column reaches the ByteArrayInputStream constructor, which throws.
                // The outer catch then stops the loop.
                Image archivo = ConvertirImagen(rs.getBytes("emp_imagen"));
                
                ImageIcon i = new ImageIcon(archivo);

                // An RGB buffer has no alpha channel, which the JPEG writer needs. The buffer
                // starts black, and drawing at (1,1) leaves the first row and column black while
                // the image's last row and column fall outside it.
                BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics g = buf.getGraphics();
                g.drawImage(i.getImage(), 1, 1, null);

                try {
                    // The company name is used unchanged as the file name, so a name containing
                    // path characters changes where the file lands. Each call to carDeposito
                    // writes the files again.
                    ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/"  + nombre));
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
     * Decodes image bytes with the first JPEG reader that ImageIO registers, reading image index 0
     * with default parameters. Bytes that are not a JPEG make reader.read throw, and the caller
     * receives the IOException.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");

        ImageReader reader = (ImageReader)readers.next();
        Object source = bis; // Obtenemos la referencia de bytes de imagen.
        ImageInputStream iis = ImageIO.createImageInputStream(source);

        // Passing true marks the stream as forward-only, which is enough because only the first
        // image is read.
        reader.setInput(iis, true);
        ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }
    
    
    /**
     * The steps must run in this order. initComponents creates the static combo and the text
     * fields that the later steps write. numventa must be set before buscNumcred resolves the
     * credit, and inicializar needs numcredito. If the sale has no credit row, or the lookup
     * fails, numcredito is 0.
     */
    public FormImpDocumento(JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();    
        this.numventa = numventa;
        this.numcredito = buscNumcred(numventa);
        carDeposito();
        inicializar();
    }

    
    /**
     * Builds four tabs in this order: CONTRATO (index 0), PAGARE (1), TALONARIO (2) and
     * CERTIFICADO (3). buscaVehi enables or disables index 3 by that position, so reordering the
     * tabs breaks that toggle.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        btnImpContranto = new JButton();
        jLabel14 = new JLabel();
        jTextField1 = new JTextField();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        try{
            // The mask takes digits only, in the shape dd/dd/dddd, which matches the dd/MM/yyyy
            // text the database dates use here.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new JFormattedTextField(mascara);
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        txtInteres = new JTextField();
        jLabel6 = new JLabel();
        txtNrofactura = new JTextField();
        jLabel7 = new JLabel();
        txtConyuge = new JTextField();
        txtCiconyuge = new JTextField();
        jLabel8 = new JLabel();
        txtCodeudor = new JTextField();
        btnVercli = new JButton();
        txtCicodeudor = new JTextField();
        jLabel5 = new JLabel();
        txtTelcoconyuge = new JTextField();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        txtTelCodeudor = new JTextField();
        txtCodireccion = new JTextField();
        jLabel11 = new JLabel();
        jLabel9 = new JLabel();
        txtCicoconyuge = new JTextField();
        txtCoconyuge = new JTextField();
        jButton3 = new JButton();
        jButtonImprimirPagare = new JButton();
        jPanel2 = new JPanel();
        btnImpTalonario = new JButton();
        jPanel3 = new JPanel();
        btnImpertificado = new JButton();
        txtNumventa = new JTextField();
        jLabel2 = new JLabel();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox<>();
        jButton1 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // When the window opens, formWindowOpened fills the contract date line. The constructor's
        // work has already run by then.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpContranto, new AbsoluteConstraints(630, 160, 150, -1));

        jLabel14.setFont(new Font("Tahoma", 0, 12));
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new AbsoluteConstraints(10, 20, -1, -1));
        // jTextField1 holds the free-text place and date line. The contract handler copies it into
        // the report twice: once on its own, and once trimmed inside the closing clause.
        jPanel1.add(jTextField1, new AbsoluteConstraints(150, 20, 410, -1));

        cascada.addTab("CONTRATO", jPanel1);

        // When the PAGARE panel gains focus, focus moves on to the due-date field, the first stop
        // in the Enter-key chain.
        jPanel5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jPanel5FocusGained(evt);
            }
        });
        jPanel5.setLayout(new AbsoluteLayout());

        }catch(Exception e){}
        txtVencimiento.setHorizontalAlignment(JTextField.CENTER);
        txtVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });

        jLabel3.setText("FECHA DE VENCIMIENTO");

        jLabel4.setText("INTERES POR MORA DE PAGARE");

        txtInteres.setHorizontalAlignment(JTextField.CENTER);
        // The interest field starts at "0", and focusLost puts "0" back whenever it is left empty.
        txtInteres.setText("0");
        txtInteres.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        jLabel6.setText("NRO. FACTURA");

        txtNrofactura.setHorizontalAlignment(JTextField.CENTER);
        txtNrofactura.setText("0");
        txtNrofactura.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });

        jLabel7.setText("CONYUGE");

        // Pressing Enter moves through the fields in this order: due date, interest, invoice,
        // spouse, spouse C.I., co-debtor, co-debtor C.I. (which also runs the lookup), co-spouse
        // name, co-spouse C.I., address.
        txtConyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });

        // The C.I. fields default to "0", and their focusLost handlers restore "0" when empty.
        // txtCicodeudorKeyPressed treats "0" as "nothing entered".
        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });

        jLabel8.setText("C.I.");

        txtCodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });

        btnVercli.setFont(new Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtCicodeudor.setHorizontalAlignment(JTextField.CENTER);
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicodeudorFocusLost(evt);
            }
        });
        txtCicodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });

        jLabel5.setText("CODEUDOR");

        jLabel12.setText("TELEFONO 2");

        jLabel13.setText("TELEFONO 1");

        jLabel11.setText("DIRECCION");

        jLabel9.setText("CONYUGE");

        txtCicoconyuge.setHorizontalAlignment(JTextField.CENTER);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });

        txtCoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });

        // Prints the promissory notes from the client record alone. The button at
        // jButtonImprimirPagare also sends the selected company's data.
        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Layout generated by the GUI builder for the promissory-note fields. Only sizes and gaps
        // are set here, no behaviour.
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

        jPanel5.add(jPanel6, new AbsoluteConstraints(30, 10, 730, 0));

        jButtonImprimirPagare.setText("IMPRIMIR");
        jButtonImprimirPagare.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonImprimirPagareActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonImprimirPagare, new AbsoluteConstraints(620, 160, 160, -1));

        // Tab index 1. Its inner panel holds the due date, interest, invoice and co-debtor fields
        // that inicializar and the co-debtor lookup fill.
        cascada.addTab("PAGARE", jPanel5);

        btnImpTalonario.setText("IMPRIMIR");
        btnImpTalonario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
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

        cascada.addTab("TALONARIO", jPanel2);

        jPanel3.setLayout(new AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });
        jPanel3.add(btnImpertificado, new AbsoluteConstraints(640, 170, 140, 20));

        // Tab index 3. buscaVehi enables it only when the sale contains a product flagged as a
        // vehicle, because the certificate handler reads vei.
        cascada.addTab("CERTIFICADO", jPanel3);

        jPanel4.add(cascada, new AbsoluteConstraints(10, 100, 800, 230));

        // Read-only. inicializar writes the credit's sale number here, and buscaVehi and the print
        // handlers read it back as the sale key.
        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(JTextField.CENTER);
        txtNumventa.setText("0");
        txtNumventa.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        jPanel4.add(txtNumventa, new AbsoluteConstraints(120, 0, 150, -1));

        jLabel2.setText("NUMERO DE VENTA");
        jPanel4.add(jLabel2, new AbsoluteConstraints(20, 0, -1, -1));
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 40, -1, -1));

        // Both combo handlers have empty bodies. A selection takes effect only when a print button
        // reads getSelectedItem.
        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 60, 590, -1));

        // Opens FormPropietario with no parent window. show() on a modal dialog blocks until that
        // form closes.
        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(630, 60, -1, -1));

        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 820, 340));

        // Sets a fixed size, because the content pane uses absolute positions.
        setSize(new Dimension(868, 423));
        setLocationRelativeTo(null);
    }

 
    /**
     * Static because cmbDeposito is static. It clears the combo and adds one item for each company
     * not marked deleted, ordered by code. Each item is nine values joined by " - ". The print
     * handlers split the item on " - " and read the parts by position: 0 is the code, 1 the
     * company and 2 the owner. A value that itself contains " - " shifts every later part. The
     * method also writes each company's image file through imagen.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+" - "+dep.getPropietario()+" - "+dep.getCedula() + " - "+dep.getRucpropietario() + " - "+dep.getVendedornombre() + " - "+dep.getVendedorruc() + " - "+dep.getVendedornacionalidad() + " - "+dep.getVendedorestadocivil());
            FormImpDocumento.imagen(dep.getCodigo());
        }
        
    }
    
    
    /**
     * Builds the 33 values for ReportContrato1. It reloads the sale, its credit row and the full
     * client. Sale dates are read as dd/MM/yyyy: characters 0-2 give the day, 3-5 the month, and
     * 6-10 the year. A month of 03 gives index 2, so "Marzo". Vehicle text comes from
     * marcaModeloAno and colorChasisChapa. Company data comes from the combo's split parts.
     */
    private void btnImpContrantoActionPerformed(ActionEvent evt) {
        String[] datos = new String[33];
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        datos[0] = this.txtNumventa.getText();
        datos[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(6, 10);
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
        datos[3] = venta.getCliente().getCedula();
        datos[4] = venta.getCliente().getTelefono();
        datos[5] = venta.getCliente().getDireccion();
        datos[6] = venta.getCliente().getCodeudor();
        datos[7] = venta.getCliente().getCedcodeudor() + "";
        datos[8] = venta.getCliente().getTelcodeudor();
        datos[9] = venta.getCliente().getCoddireccion();
        datos[10] = marcaModeloAno(numventa);
        datos[11] = colorChasisChapa(numventa);
        NtoLetras n = new NtoLetras();
        // Checks whether the total exceeds ut.redondeoCompleto of itself. If so, the difference
        // times 100 is spelled as a second number after CON. For example, if redondeoCompleto
        // gives 1500 for 1500.25, the remainder is 25, and the text reads the words for 1500, then
        // CON, then the words for 25. The amount in figures and the currency suffix follow in
        // parentheses.
        if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
            Double valor = ((venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100);
            datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
        } else {
            datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))).toUpperCase() + " (" + ut.cambDecimal(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
        }
        // The down payment is spelled from its redondeoCompleto value only, so any fraction shows
        // only in the figures inside the parentheses.
        datos[13] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getEntrega())))).toUpperCase() + " (" + ut.cambDecimal(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
        // The balance is split across two slots: the words go in slot 14 and the figures with
        // currency in slot 15.
        datos[14] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getSaldo())))).toUpperCase();
        datos[15] = " (" + ut.cambDecimal(cred.getSaldo()) + monedaVenta2(datos[0]) + ")";
        // Installments are fetched by the sale number text. Their count fills the "FIRMAN" line in
        // figures and in words; with 12 rows it shows (12) followed by 12 spelled out.
        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(this.txtNumventa.getText());
        datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.toLetras(Long.parseLong(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
        // The per-installment amount goes through the same whole-plus-CON-cents rule as the sale
        // total.
        if (cred.getMontoxcuo() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))) {
            Double valor = ((cred.getMontoxcuo() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))) * 100);
            datos[17] = "POR  LA  SUMA  DE,  " + n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))).toUpperCase() + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor))).toUpperCase() + " (" + ut.cambDecimal(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        } else {
            datos[17] = "POR  LA  SUMA  DE,  " + n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(cred.getMontoxcuo())))).toUpperCase() + " (" + ut.cambDecimal(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        }
        // Takes the first installment's due date. A sale with no installment rows throws here,
        // before the report is built.
        datos[18] = listacuot.get(0).getFechavencimiento();

        // A client with no co-debtor (null or an empty string) takes the asterisk placeholder.
        if (venta.getCliente().getCodeudor() != null && !venta.getCliente().getCodeudor().equals("")) {
            datos[19] = venta.getCliente().getCodeudor();
        } else {
            datos[19] = "********************";
        }
        // Throws if no company is selected, and needs at least nine " - " parts to fill slots
        // 20-23 and 28-32.
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        datos[20] = valor[0];
        datos[21] = valor[1];
        datos[22] = valor[2];
        datos[23] = valor[3];
        // Slot 24 gets the company name, which is the file name imagen wrote. Slot 25 gets the
        // working directory where that file sits.
        datos[24] = imagenP(valor[0]);
        datos[25] = System.getProperties().getProperty("user.dir") + "/";
        datos[26] = jTextField1.getText();
        // The closing clause includes the currency suffix, so each monedaVenta2 call here makes
        // one more database query.
        datos[27] = "BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+this.jTextField1.getText().trim()+". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
        datos[28] = valor[4];
        datos[29] = valor[5];
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];
        ReportContrato1 r = new ReportContrato1();
        r.runReporthvn(datos);
    }

    /**
     * Maps the sale's currency code to a long label. 1, 2 and 3 each have their own label. Every
     * other value, including 0 when no row is found, the text is not a number, or the query fails,
     * falls to the last branch.
     */
    private String monedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, Integer.parseInt(codigo.trim()));
            ResultSet rs = ps.executeQuery();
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
     * Like monedaVenta but returns a short suffix with a leading space. Codes outside 1-5,
     * including 0 from a missing sale or a failed query, return an empty string, so the amount
     * prints with no currency.
     */
    private String monedaVenta2(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            // btnImpContranto passes the txtNumventa text, so this reads the same ven_nro as
            // numventa. Text that is not a number is caught, which leaves the code at 0 and
            // returns an empty suffix.
            ps.setInt(1, Integer.parseInt(codigo.trim()));
            ResultSet rs = ps.executeQuery();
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
    
    
    private void txtNumventaKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtVencimientoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtInteres.requestFocus();
        botonGen(evt);
    }

    /**
     * Builds one nine-value row per installment in liscuo, the credit's installments loaded by
     * inicializar, and passes the rows to ReportTalonario. When the client's cobrador code is
     * above 1, the interest record's collector amount is added to every installment's printed
     * amount. Slot 5 reads COBRADOR only if that amount is above zero; a zero amount prints
     * NINGUNO even for such a client.
     */
    private void btnImpTalonarioActionPerformed(ActionEvent evt) {
        List<String[]> lis = new ArrayList<String[]>();
        double recargo = 0;
        if(cli.getCobrador() > 1){
            recargo = inte.getMontocobrador();
        }

        for (VentacoutVO cuo : liscuo) {
            double interes = 0;
            // Interest is computed only for unpaid installments (pagado 0) where
            // ut.comparaFecha(today, due) is negative. dias is the same comparison with the
            // arguments reversed. Interest is the installment amount times the mora rate divided
            // by 100, times dias. For example, 500000 at a rate of 0.1 over 10 days gives 500 a
            // day, so 5000.
            if(cuo.getPagado()==0 && ut.comparaFecha(ut.getDate(),ut.stringData(cuo.getFechavencimiento())) < 0){
                int dias = ut.comparaFecha(ut.stringData(cuo.getFechavencimiento()),ut.getDate());
                interes = ((cuo.getTotalpagar() * inte.getIntmora()/100))*dias;
            }
            String[] datos = new String[9];
            datos[0] = this.txtNumventa.getText();
            datos[1] = cuo.getFechavencimiento();
            datos[2] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            datos[3] = String.valueOf(cuo.getNumcuota());
            datos[4] = ut.cambDecimal(credito.getTotalcredit());
            //si el cliente tiene cobrador
            if (recargo > 0) {
                datos[5] = "COBRADOR";
            } else {
                datos[5] = "NINGUNO";
            }
            datos[6] = ut.cambDecimal(cuo.getTotalpagar()+recargo);
            // When the configured company is 7, slot 7 prints the mora rate itself instead of the
            // computed interest.
            if(Conexion.getConf().getPc_empresa() == 7){
            datos[7] = ut.cambDecimal(inte.getIntmora());
            }else{
            datos[7] = ut.cambDecimal(interes);
            }
            datos[8] = cli.getCedula()+"";
            lis.add(datos);
        }
        ReportTalonario r = new ReportTalonario();
        r.runReport(lis);
    }

    private void txtInteresKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Restores "0" when the field is left empty, so later number parsing never sees blank text.
     */
    private void txtInteresFocusLost(FocusEvent evt) {
        if (txtInteres.getText().length() == 0) {
            txtInteres.setText("0");
        }
    }

    private void txtInteresKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtNrofactura.requestFocus();
    }

    private void txtConyugeKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtCiconyuge.requestFocus();
    }

    private void txtCiconyugeKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtCodeudor.requestFocus();
    }

    private void txtCodeudorKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtCicodeudor.requestFocus();
    }

    /**
     * On Enter, looks up the co-debtor by the typed cédula, unless the field is empty or "0". A
     * hit fills the co-debtor's name, phone and address, and that client's own codeudor data fills
     * the co-spouse fields. A miss clears those fields but keeps the typed cédula. It then offers
     * to create the client with AbmClientes, passing this dialog and that cédula.
     */
    private void txtCicodeudorKeyPressed(KeyEvent evt) {
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCicodeudor.getText().equals("")&& !ut.trim(txtCicodeudor.getText()).equals("0")) {
                codeu = new ClienteVO();
                codeu.setCedula(txtCicodeudor.getText());
                codeu = DAOCliente.buscarCliente(codeu);
                if (codeu.getCodigo() > 0) {
                    this.txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                    this.txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
                    this.txtTelCodeudor.setText(codeu.getTelefono());
                    this.txtCoconyuge.setText(ut.trim(codeu.getCodeudor()).toUpperCase());
                    this.txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                    this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                    this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
                } else {
                    this.txtCodeudor.setText("");
                    this.txtCicoconyuge.setText("0");
                    this.txtCoconyuge.setText("");
                    this.txtTelCodeudor.setText("");
                    this.txtTelcoconyuge.setText("");
                    this.txtCodireccion.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        AbmClientes creaCliente = new AbmClientes(this, this.txtCicodeudor.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                 // An empty or "0" cédula shows a prompt and resets the co-debtor block to its
                 // defaults.
                 JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                 this.txtCicoconyuge.setText("0");
                 this.txtCicodeudor.setText("0");
                 this.txtCoconyuge.setText("");
                 this.txtTelCodeudor.setText("");
                 this.txtTelcoconyuge.setText("");
                 this.txtCodireccion.setText("");
             }
        }
        botonGen(evt);
    }

    private void txtCoconyugeKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtCicoconyuge.requestFocus();
    }

    private void txtCicoconyugeKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtCodireccion.requestFocus();
    }

    private void jPanel5FocusGained(FocusEvent evt) {
        txtVencimiento.requestFocus();
    }

    /**
     * Fills 15 values for ReportCertificado from cli, credito, vei, par and the selected company.
     * Marca, modelo, color and año stay null when their lookup returns null or a code of 0 or
     * less. vei is set only when buscaVehi found a vehicle, which is also the only case where this
     * tab is enabled.
     */
    private void btnImpertificadoActionPerformed(ActionEvent evt) {

        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        String[] datos = new String[15];
        datos[0] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
        datos[1] = String.valueOf(cli.getCedula());
        MarcasVO mar = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
        if (mar != null && mar.getCodigo() > 0) {
            datos[2] = mar.getDescripcion().trim().toUpperCase();
        }
        ModeloVO mod = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
        if (mod != null && mod.getCodigo() > 0) {
            datos[3] = mod.getMo_descripcion().trim().toUpperCase();
        }
        datos[4] = String.valueOf(vei.getVe_nrochasis());
        datos[5] = String.valueOf(vei.getVe_nromotor());
        ColorVO col = DAOColor.buscar1(vei.getVe_color().getCodigo());
        if (col != null && col.getCodigo() > 0) {
            datos[6] = col.getCo_descripcion().trim().toUpperCase();
        }
        datos[7] = txtNumventa.getText();
        datos[8] = credito.getFecha();
        // Slot 9 is today's day number in words, then the month name. Both are read from
        // ut.fechaActual() at positions 0-2 and 3-5; for month 03, meses[2] gives "Marzo".
        datos[9] = n.toLetras(Long.parseLong(ut.fechaActual().substring(0, 2))) + " d\u00eda(s) del mes de " + meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
        datos[10] = par.getMemo1().trim().toUpperCase();
        AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
        if (an != null && an.getCodigo() > 0) {
            datos[11] = ut.trim(an.getAnfa_descripcion());
        }
        datos[12] = imagenP(valor[0]);

        datos[13] = System.getProperties().getProperty("user.dir") + "/";
        datos[14] = valor[1];
        ReportCertificado r = new ReportCertificado();
        r.runReport(datos);
    }

    private void txtCiconyugeFocusLost(FocusEvent evt) {
        if (this.txtCiconyuge.getText().length() == 0) {
            this.txtCiconyuge.setText("0");
        }
    }

    private void txtCicodeudorFocusLost(FocusEvent evt) {
        if (this.txtCicodeudor.getText().length() == 0) {
            this.txtCicodeudor.setText("0");
        }
    }

    private void txtCicoconyugeFocusLost(FocusEvent evt) {
        if (this.txtCicoconyuge.getText().length() == 0) {
            this.txtCicoconyuge.setText("0");
        }
    }

    private void txtCiconyugeKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtCicodeudorKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtCicoconyugeKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Prints promissory notes with ten header values in a 25-slot array; slots 10-24 stay null.
     * The year is taken from characters 8-10 of the sale date, so only its last two digits print,
     * unlike the four-digit year in the contract.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
       List<String[]> lisCobranza = new ArrayList<String[]>();
       String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
       VentacabVO venta = DAOVenta.BuscaVenta(this.numventa);
       ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
       venta.setCliente(cliente);
       String[] cabecera = new String[25];
       cabecera[0] = this.txtNumventa.getText();
       cabecera[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
       cabecera[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
       cabecera[3] = venta.getCliente().getCedula();
       cabecera[4] = venta.getCliente().getTelefono();
       cabecera[5] = venta.getCliente().getDireccion();
       cabecera[6] = venta.getCliente().getCodeudor();
       cabecera[7] = venta.getCliente().getCedcodeudor() + "";
       cabecera[8] = venta.getCliente().getTelcodeudor();
       cabecera[9] = venta.getCliente().getCoddireccion();
       List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(this.txtNumventa.getText());
       ReportPagare p = new ReportPagare();
       p.runReportHvn(cabecera,listacuot);

    }

    /**
     * Opens the client search dialog with origen 1. show() on a modal dialog blocks until the
     * search closes.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNrofacturaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)txtConyuge.requestFocus();
    }

    /**
     * Selects the whole invoice text when the field gains focus, so typing replaces the default
     * "0".
     */
    private void txtNrofacturaFocusGained(FocusEvent evt) {
        txtNrofactura.selectAll();
    }

    /**
     * Like jButton3ActionPerformed, but loads the client with buscarClientePagare and takes the
     * address from getDireccioncodeudor. It also adds the selected company's first four " - "
     * parts in slots 10-13, which fails if nothing is selected.
     */
    private void jButtonImprimirPagareActionPerformed(ActionEvent evt) {        
       List<String[]> lisCobranza = new ArrayList<String[]>();
       String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
       VentacabVO venta = DAOVenta.BuscaVenta(this.numventa);
       ClienteVO cliente = DAOCliente.buscarClientePagare(venta.getCliente());
       venta.setCliente(cliente);
       String[] cabecera = new String[25];
       cabecera[0] = this.txtNumventa.getText();
       cabecera[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
       cabecera[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
       cabecera[3] = venta.getCliente().getCedula();
       cabecera[4] = venta.getCliente().getTelefono();
       cabecera[5] = venta.getCliente().getDireccion();
       cabecera[6] = venta.getCliente().getCodeudor();
       cabecera[7] = venta.getCliente().getCedcodeudor() + "";
       cabecera[8] = venta.getCliente().getTelcodeudor();
       cabecera[9] = venta.getCliente().getDireccioncodeudor();
       String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
       cabecera[10] = valor[0];
       cabecera[11] = valor[1];
       cabecera[12] = valor[2];
       cabecera[13] = valor[3];
       List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(this.txtNumventa.getText());
       ReportPagare p = new ReportPagare();
       p.runReportHvn(cabecera,listacuot);
    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {               
    }

    private void cmbDepositoActionPerformed(ActionEvent evt) {      
    }

    private void cmbDepositoKeyPressed(KeyEvent evt) {
         botonGen(evt);
    }


    private void jButton1ActionPerformed(ActionEvent evt) {
     FormPropietario tg = new FormPropietario(null,true);
     tg.show();
    }

    /**
     * Fills the contract date line with a fixed city prefix and today's date, for example "dd de
     * Marzo del yyyy". The user can edit it before printing.
     */
    private void formWindowOpened(WindowEvent evt) {
        String fecha = new SimpleDateFormat ("dd/MM/yyyy").format (new Date());
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        String ver = fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10);
        jTextField1.setText("CIUDAD DEL ESTE, "+ver);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens the dialog for sale 4 with no parent, and ends the process when the window closes.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormImpDocumento dialog = new FormImpDocumento(null, true,4);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton btnImpContranto;
    private JButton btnImpTalonario;
    private JButton btnImpertificado;
    private JButton btnVercli;
    private JTabbedPane cascada;
    /**
     * Static, so each new dialog's initComponents replaces the combo that every open dialog's
     * handlers read, and carDeposito fills whichever instance is current.
     */
    private static JComboBox cmbDeposito;
    private JButton jButton1;
    private JButton jButton3;
    private JButton jButtonImprimirPagare;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JTextField jTextField1;
    private JLabel lbCliente;
    private JTextField txtCicoconyuge;
    private JTextField txtCicodeudor;
    private JTextField txtCiconyuge;
    private JTextField txtCoconyuge;
    private JTextField txtCodeudor;
    private JTextField txtCodireccion;
    private JTextField txtConyuge;
    private JTextField txtInteres;
    private JTextField txtNrofactura;
    private JTextField txtNumventa;
    private JTextField txtTelCodeudor;
    private JTextField txtTelcoconyuge;
    private JFormattedTextField txtVencimiento;
    private DlgBuscadorCiente buscacli;

    // End of variables declaration                   

    /*--------------------------------------Declaro objetos globales-----------------------------------*/
    private utGen ut = new utGen();
    /**
     * The credit's installments, loaded by inicializar. The booklet handler prints exactly these
     * rows.
     */
    private List<VentacoutVO> liscuo;
    /**
     * Resolved from the sale by buscNumcred. 0 means no credit row was found or the lookup failed.
     */
    private int numcredito;
    private int numventa;
    private VentacredVO credito;
    private ClienteVO cli;
    /**
     * This and the next two initializers query the database once per dialog. They run after
     * super(parent, modal) and before initComponents, so the interest, parameter and control
     * records are ready for any handler.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    private NtoLetras n = new NtoLetras();
    private String codvehiculo = "";
    private VehiculoVO vei;
    /**
     * Indexed by month minus one. The certificate handler uses this field; the other handlers
     * declare their own copies.
     */
    String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private PagareVO pagare;
    /**
     * Holds the last co-debtor lookup. inicializar, the Enter lookup and buscaCliente each replace
     * it.
     */
    private ClienteVO codeu;
    
    private void botonGen(KeyEvent e) {
       
    }

    /**
     * Loads everything the print tabs read, for the credit in numcredito. txtNumventa must be set
     * from the credit before buscaVehi, because buscaVehi parses that text. The due date set from
     * the promissory note is overwritten at the end by fechaVpagare, which always runs. So the
     * field finally shows the due date of the credit's highest-numbered installment, or nothing
     * when none exists.
     */
    private void inicializar() {
        System.out.println("numcredito:"+this.numcredito);
        
        liscuo = DAOVentacuota.listaCuotas(this.numcredito);
        credito = DAOVentacred.BuscaCon(this.numcredito);
        this.txtNumventa.setText(String.valueOf(credito.getNumventa()));
        ClienteVO buscado = new ClienteVO();
        // The client is found by the credit's cédula after trimming it, not by the sale's client
        // reference that the print handlers use.
        buscado.setCedula(ut.trim(credito.getCliente().getCedula()));
        cli = DAOCliente.buscarCliente(buscado);
        this.lbCliente.setText(cli.getCedula()+" - "+ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido()));
        buscaVehi();
           // The client's own codeudor fields fill the spouse boxes. The co-debtor block is filled
           // later from the promissory note's cédula.
           if (cli != null && cli.getCodeudor() != null) {
            this.txtConyuge.setText(cli.getCodeudor().trim().toUpperCase());
        }
        if (cli != null && cli.getCedcodeudor() > 0) {
            txtCiconyuge.setText(String.valueOf(cli.getCedcodeudor()));
        }
        // busca gives an empty pagare for a credit with no promissory note row, and null only
        // after a database error it has shown; the invoice number below is read without a check.
        pagare = DAOPagare.busca(this.numcredito);

        if (pagare != null && pagare.getCodigo() > 0) {
            this.txtVencimiento.setValue(pagare.getPa_fechavencimiento());
        }
        if (pagare != null && pagare.getCodigo() > 0) {
            this.txtInteres.setText(pagare.getPa_interes());
        }
        this.txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
        codeu = new ClienteVO();
        // Looks up the co-debtor by the cédula stored on the promissory note. A code of 0 or less
        // leaves the co-debtor fields at their defaults.
        codeu.setCedula(pagare.getPa_cedcodeudor());
        codeu = DAOCliente.buscarCliente(codeu);
        if (codeu.getCodigo() > 0) {
            this.txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
            this.txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
            this.txtTelCodeudor.setText(codeu.getTelefono());
            this.txtCoconyuge.setText(ut.trim(codeu.getCodeudor()).toUpperCase());
            this.txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
            this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
            this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
        }
        txtVencimiento.setValue(fechaVpagare(this.numcredito));
    }
    
    // Habilita la pestana de certificado solo si la venta incluye un vehiculo
    private void buscaVehi(){
       // Joins the sale lines to products flagged pro_vehiculo=1 and uses the first match. A match
       // enables tab 3 and loads vei by that product code. No match disables the tab and sets
       // codvehiculo to "0", leaving vei null. The static DB connection is closed in finally
       // whether the query succeeds or fails.
       try {
              DB.conecta();
            String sql="select det_codprod from ventadet left join productos on det_codprod=pro_codori where pro_vehiculo=1 and det_nro="+Integer.parseInt(this.txtNumventa.getText());
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){ 
               cascada.setEnabledAt(3, true);
               codvehiculo=DB.resultset.getString("det_codprod");
               vei =   DAOVehiculo.busca1(codvehiculo);
            }else{
                cascada.setEnabledAt(3, false);
                codvehiculo="0";
            }
        
          } catch (Exception e) {
              JOptionPane.showMessageDialog(this,e.getMessage());
              e.printStackTrace();
          }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Returns the number of the first credit row linked to the sale. It returns 0 when there is
     * none, or after showing an error message. finally disconnects on every path, including the
     * early returns.
     */
    private int buscNumcred(int numven){
       try {
            DB.conecta();     
            String  sql="select venc_nro from ventacre where venc_numventa="+numven;
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            if(!DB.resultset.next())return 0;
            return DB.resultset.getInt("venc_nro");
        
          } catch (Exception e) {
              JOptionPane.showMessageDialog(this,e.getMessage());
              e.printStackTrace();
              return 0;
          }finally{
            DB.desconecta();
        }
    }
    
    
     /**
      * Uses two queries on the shared DB connection. The first takes the highest vcta_nro for
      * this.numcredito. The second selects the due date by that vcta_nro alone. For a credit whose
      * rows are numbered 101 to 112, it returns the due date of row 112. With no rows, getInt
      * reads the null maximum as 0, and the result stays "".
      */
     private String fechaVpagare(int cred){
        int numcuo = 0;
        String fecha = "";
      try {
            DB.conecta();     
            String  sql="select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+ this.numcredito;
            DB.executeSQLQuery(sql); 
            if(DB.resultset.next()){  
                numcuo = DB.resultset.getInt("codigo");
            }            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        
        
        try {
            DB.conecta();     
            String  sql="select vcta_fechavenci from vencuota where vcta_nro="+ numcuo;
            DB.executeSQLQuery(sql); 
            if(DB.resultset.next()){  
                fecha = DB.resultset.getString("vcta_fechavenci");
            }            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
      return fecha;
    }

    /**
     * Callback for InterfaceClientes. It fills the co-debtor block from the cédula it is given. On
     * a miss it resets the C.I. fields to "0", clears the others and reports that the client was
     * not found.
     */
    @Override
    public void buscaCliente(String codigo) {
       this.codeu = new ClienteVO();
       this.codeu.setCedula(codigo);
       codeu = DAOCliente.buscarCliente(codeu);
       if(codeu.getCodigo()>0){
            this.txtCicodeudor.setText(ut.trim(codigo));
            this.txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());
            this.txtTelCodeudor.setText(codeu.getTelefono());
            this.txtCoconyuge.setText(ut.trim(codeu.getCodeudor()).toUpperCase());
            this.txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
            this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
            this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
            
       }else{
            this.txtCicoconyuge.setText("0");
            this.txtCicodeudor.setText("0");
            this.txtCoconyuge.setText("");
            this.txtTelCodeudor.setText("");
            this.txtTelcoconyuge.setText("");
            this.txtCodireccion.setText("");
           JOptionPane.showMessageDialog(this, "Cliente no encontrado");
       }
    }
    
    /**
     * Joins the sale lines with the vehicle, brand, model, year and color tables, and reads only
     * the first row. Null columns are left out. Brand X with model Y gives "  MARCA:  X,  MODELO:
     * Y". No row, or an error after its message is shown, returns "".
     */
    private String marcaModeloAno(int numventa){
        String volver = "";
       try {
            DB.conecta();     
            String  sql="SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            DB.executeSQLQuery(sql);
            if(!DB.resultset.next())return volver;
            
            String a = "", b = "", c = "";
            if(DB.resultset.getString("marca") != null)a = "  MARCA:  "+DB.resultset.getString("marca").trim();
            if(DB.resultset.getString("modelo") != null)b = ",  MODELO:  "+DB.resultset.getString("modelo").trim();
            if(DB.resultset.getString("ano") != null)c = ",  A\u00d1O:  "+DB.resultset.getString("ano").trim();
            volver = a + b + c;
          } catch (Exception e) {
              JOptionPane.showMessageDialog(this,e.getMessage());
              e.printStackTrace();
              return volver;
          }finally{
            DB.desconecta();
        }
        return volver;
    }
    /**
     * Same join as marcaModeloAno, but builds color, chassis and plate text. A null plate becomes
     * " CHAPA: ********" with no leading comma. No vehicle row, or an error, returns "".
     */
    private String colorChasisChapa(int numventa){
        String volver = "";
       try {
            DB.conecta();     
            String  sql="SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            DB.executeSQLQuery(sql);
            if(!DB.resultset.next())return volver;
            
            String a = "", b = "", c = "";
            if(DB.resultset.getString("color") != null)a = " COLOR:  "+DB.resultset.getString("color").trim();
            if(DB.resultset.getString("chasis") != null)b = ",  CHASIS:  "+DB.resultset.getString("chasis").trim();
            if(DB.resultset.getString("chapa") != null)c = ",  CHAPA:  "+DB.resultset.getString("chapa").trim();
            else c = " CHAPA: ********";
            volver = a + b + c;
          } catch (Exception e) {
              JOptionPane.showMessageDialog(this,e.getMessage());
              e.printStackTrace();
              return volver;
          }finally{
            DB.desconecta();
        }
        return volver;
    }
    
    /**
     * Returns the company name for the code from the combo's first part, which is the file name
     * imagen saved. With several rows the last one wins. A code that is not a number, a missing
     * row or a query error returns "".
     */
    private String imagenP(String valor) {
        String volver = "";

        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = ?";
            Connection con = Conexion.conectar();                
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setInt(1, Integer.parseInt(valor.trim()));
            ResultSet rs  = ps.executeQuery();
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

}
