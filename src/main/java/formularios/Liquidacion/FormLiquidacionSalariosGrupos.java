/*
 * Lays out a Swing dialog for an employee pay settlement and sends every user event on it to a
 * named handler method. The left side holds an employee code lookup, the last settlement date, a
 * from/to date range and a table with a sales total under it. The right side holds dollar buy and
 * sell rates, a currency selector and sections for commission, targets, salary, other income,
 * discount, company debt and advance, ending in a highlighted total to collect. The constructor
 * must build the components before tabPopular and inicializar run, since both come after them. The
 * two currency combo boxes are static, so all instances share them.
 */
package formularios.Liquidacion;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;
import Model.EmpleadoVO;
import Util.TableModel;
import Util.utGen;
import View.FormConempleado;
import java.awt.event.KeyEvent;
import javax.swing.JOptionPane;
import jdbc.DB;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.GastoVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.DialogoAviso;
import Util.reportCobrador;
import Util.reportDetalleVenta;
import Util.reportliscobranzas;
import View.FormCobroCred;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import Util.replistadelanto;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOLiquidaciones;
import Controler.DAOMarcacion;
import Model.InteresVO;
import Model.MarcacionesVO;
import Model.PagoventaVO;
import Util.FormCargando;
import Util.RenderLiqmarcacion;
import java.text.DateFormat;
import Controler.DAOVenta;
import jdbc.Conexion;
import Controler.DAOAdelanto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.AdelantoVO;
import Model.ClienteVO;
import Model.LiquidacionVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import jdbc.DB2;
import Util.reportLiquidacion;
import Controler.DAOCliente;
import Controler.DAOInideucliente;
import Model.InideuclienteVO;
import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Modal or modeless dialog that implements the three Util interfaces, so it can be passed wherever
 * those interface types are expected. All state lives in the Swing component fields declared at
 * the end. Each listener only forwards its event to a same-named handler method, so any change to
 * behaviour belongs in those handlers, not in the wiring.
 */
public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad,InterfaceAnulacion {

    /**
     * Builds the dialog in a fixed order: initComponents assigns every component field, and only
     * then do tabPopular and inicializar run, so those two calls can rely on the fields being
     * non-null. With modal set to true, showing the dialog blocks the calling code until the
     * dialog is closed, because that is how JDialog treats a modal dialog.
     */
    public FormLiquidacionSalariosGrupos(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializar();
    }

    /**
     * Creates every component first and configures each one afterwards, then places it at fixed
     * pixel coordinates inside jPanel2. That panel is the only tab of jTabbedPane1, which sits in
     * jPanel1, which fills the content pane. Configuration of one component never depends on
     * another being configured first. Creation must still come before configuration, because each
     * listener registration and each panel add uses a field assigned earlier in this method.
     */
    private void initComponents() {

        jLabel17 = new javax.swing.JLabel();
        txtCantdias = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtTotferiado = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtTothextra = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtMonferiado = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtMonextra = new javax.swing.JTextField();
        btnTotalVentas = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtComixUtilidad = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        txtComiCobros = new javax.swing.JTextField();
        btnComicutilidad = new javax.swing.JButton();
        btnCobros = new javax.swing.JButton();
        txtComiVentas = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtTotcomision = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        txtOtrosdescuentos = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        txtDescuentoxatraso = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        txtCodemp = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        txtNomempleado = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        // The MaskFormatter constructor declares ParseException, so the mask and every statement
        // after it down to the matching catch sit inside this try. In the mask, each # accepts one
        // digit, so the date fields take two digits, two digits and four digits separated by fixed
        // slashes.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // txtDesde and txtHasta, and txtUltLiquidacion further down, each receive their own
            // MaskFormatter with this mask.
            txtDesde = new javax.swing.JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            jLabel1 = new javax.swing.JLabel();
            // This nested try holds the creation of the remaining components and the configuration
            // of the first group. Its catch is empty, so control continues with the txtDesde setup
            // below whether this block finishes or stops part way.
            try {
                txtUltLiquidacion = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
                jLabel2 = new javax.swing.JLabel();
                txtNumliquidacion = new javax.swing.JTextField();
                txtTotalComisionGuarani = new javax.swing.JTextField();
                txtSueldo = new javax.swing.JTextField();
                txtDeuda = new javax.swing.JTextField();
                txtAdelantoDolar = new javax.swing.JTextField();
                txtTotalCobrar = new javax.swing.JTextField();
                btnLiquidar = new javax.swing.JButton();
                btnImprimir = new javax.swing.JButton();
                btnCancelar = new javax.swing.JButton();
                btnSalir = new javax.swing.JButton();
                btnBusMarc = new javax.swing.JButton();
                jButton5 = new javax.swing.JButton();
                jButton8 = new javax.swing.JButton();
                jLabel23 = new javax.swing.JLabel();
                jLabel14 = new javax.swing.JLabel();
                jLabel24 = new javax.swing.JLabel();
                txt12autos = new javax.swing.JTextField();
                txtTotalComisionDolar = new javax.swing.JTextField();
                jLabel26 = new javax.swing.JLabel();
                jLabel27 = new javax.swing.JLabel();
                txt8autos = new javax.swing.JTextField();
                jLabel28 = new javax.swing.JLabel();
                jLabel29 = new javax.swing.JLabel();
                txt5autos = new javax.swing.JTextField();
                jLabel30 = new javax.swing.JLabel();
                jLabel31 = new javax.swing.JLabel();
                txt2autos = new javax.swing.JTextField();
                jLabel32 = new javax.swing.JLabel();
                jLabel33 = new javax.swing.JLabel();
                jLabel34 = new javax.swing.JLabel();
                jLabel35 = new javax.swing.JLabel();
                jLabel36 = new javax.swing.JLabel();
                txtTotalSueldo = new javax.swing.JTextField();
                txtTotalComision = new javax.swing.JTextField();
                txtTotalMetas = new javax.swing.JTextField();
                jLabel37 = new javax.swing.JLabel();
                txtTotalDeuda = new javax.swing.JTextField();
                jLabel38 = new javax.swing.JLabel();
                jLabel39 = new javax.swing.JLabel();
                txtTotalAdelanto = new javax.swing.JTextField();
                txtAdelantoGuarani = new javax.swing.JTextField();
                jLabel15 = new javax.swing.JLabel();
                jLabel40 = new javax.swing.JLabel();
                cmbMonedaDeuda = new javax.swing.JComboBox<>();
                jLabel11 = new javax.swing.JLabel();
                txtTotalVenta = new javax.swing.JTextField();
                jLabel13 = new javax.swing.JLabel();
                txtDolarVenta = new javax.swing.JTextField();
                jLabel20 = new javax.swing.JLabel();
                txtDolarCompra = new javax.swing.JTextField();
                cmbMoneda = new javax.swing.JComboBox<>();
                jLabel41 = new javax.swing.JLabel();
                txtTotalOtroingreso = new javax.swing.JTextField();
                jLabel12 = new javax.swing.JLabel();
                jLabel42 = new javax.swing.JLabel();
                txtDescuento = new javax.swing.JTextField();
                txtDescuentoGuarani = new javax.swing.JTextField();
                jLabel25 = new javax.swing.JLabel();
                jLabel43 = new javax.swing.JLabel();
                txtDescuentoDolar = new javax.swing.JTextField();

                jLabel17.setText("CANT. DE DIAS");

                // setEditable(false) blocks typing but leaves the field focusable. The focus and
                // key listeners attached next can therefore still fire, and the field starts with
                // the text 0.
                txtCantdias.setEditable(false);
                txtCantdias.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtCantdias.setText("0");
                txtCantdias.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        txtCantdiasFocusGained(evt);
                    }

                    public void focusLost(java.awt.event.FocusEvent evt) {
                        txtCantdiasFocusLost(evt);
                    }
                });
                txtCantdias.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtCantdiasKeyPressed(evt);
                    }

                    public void keyTyped(java.awt.event.KeyEvent evt) {
                        txtCantdiasKeyTyped(evt);
                    }
                });

                jLabel3.setText("TOTAL FERIADOS");

                txtTotferiado.setEditable(false);
                txtTotferiado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel4.setText("TOT. HORAS EXTRAS");

                txtTothextra.setEditable(false);
                txtTothextra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel5.setText("MONTO POR FERIADO");

                txtMonferiado.setEditable(false);
                txtMonferiado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel8.setText("MONTO HRS. EXTRAS");

                txtMonextra.setEditable(false);
                txtMonextra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                btnTotalVentas.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                btnTotalVentas.setText("jButton5");
                btnTotalVentas.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnTotalVentasActionPerformed(evt);
                    }
                });

                jLabel9.setText("TOT. COMI. X UTIL. VENTAS");

                txtComixUtilidad.setEditable(false);
                txtComixUtilidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel16.setText("TOTAL COMISION COBROS");

                txtComiCobros.setEditable(false);
                txtComiCobros.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                btnComicutilidad.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                btnComicutilidad.setText("jButton4");
                btnComicutilidad.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnComicutilidadActionPerformed(evt);
                    }
                });

                btnCobros.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                btnCobros.setText("jButton5");
                btnCobros.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnCobrosActionPerformed(evt);
                    }
                });

                txtComiVentas.setEditable(false);
                txtComiVentas.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel10.setText("TOTAL COMISION");

                txtTotcomision.setEditable(false);
                txtTotcomision.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel21.setText("OTROS DESCUENTOS");

                jButton4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                jButton4.setText("jButton4");
                jButton4.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton4ActionPerformed(evt);
                    }
                });

                txtOtrosdescuentos.setEditable(false);
                txtOtrosdescuentos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                jLabel22.setText("DESCUENTO POR ATRASOS");

                txtDescuentoxatraso.setEditable(false);
                txtDescuentoxatraso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

                // DISPOSE_ON_CLOSE releases the dialog when the user closes its window, instead of
                // only hiding it. The windowOpened callback fires the first time the dialog
                // becomes visible, which is after the constructor has returned, so
                // formWindowOpened runs later than tabPopular and inicializar.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowOpened(java.awt.event.WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });

                // AbsoluteLayout places each child at the x, y, width and height given in its
                // AbsoluteConstraints. A width or height of -1 means the component's preferred
                // size. Moving a field means editing its numbers in the add call; nothing reflows
                // automatically.
                jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                // The code field gets focus and key hooks, so its
                // handlers can react to both leaving the field and individual keystrokes.
                txtCodemp.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtCodemp.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        txtCodempFocusGained(evt);
                    }

                    public void focusLost(java.awt.event.FocusEvent evt) {
                        txtCodempFocusLost(evt);
                    }
                });
                txtCodemp.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtCodempKeyPressed(evt);
                    }

                    public void keyReleased(java.awt.event.KeyEvent evt) {
                        txtCodempKeyReleased(evt);
                    }

                    public void keyTyped(java.awt.event.KeyEvent evt) {
                        txtCodempKeyTyped(evt);
                    }
                });
                jPanel2.add(txtCodemp, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 90, -1));

                // The search button responds to a click through its ActionListener and separately
                // to keys pressed while it has focus. A click and a key press therefore reach two
                // different handlers.
                btnBuscar.setText("F6 BUSCAR");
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
                jPanel2.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

                // Read-only display beside the code field. At x 210 and width 390 it reaches the
                // right edge of the left column at x 600, the same edge the table uses.
                txtNomempleado.setEditable(false);
                jPanel2.add(txtNomempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 11, 390, -1));

                jLabel6.setText("TOTAL DE VENTA:");
                jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 470, 110, 20));
            } catch (Exception e) {
            }
            // txtDesde is assigned inside the try above and only gets a keyPressed hook, with no
            // focus or typed-key handler. At x 320 it sits right of the Desde label.
            txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDesdeKeyPressed(evt);
                }
            });
            jPanel2.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 44, 110, -1));

            jLabel7.setText("Hasta");
            jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 44, 40, 20));
            // txtHasta shares the row at y 44 with the last settlement date and txtDesde. Together
            // they form the date line above the table, and like txtDesde it forwards only key
            // presses.
            txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtHastaKeyPressed(evt);
                }
            });
            jPanel2.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 44, 120, -1));

            // The table starts with four rows of nulls under the generic headers Title 1 to Title
            // 4. Code that reads rows or column names before another model is set sees these four
            // empty rows.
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
            // Mouse clicks and key presses on the table go to separate handlers. The hint label
            // further down tells the user that F1 and F2 mark and unmark all commissions while
            // working in this area.
            tabla.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    tablaMouseClicked(evt);
                }
            });
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });
            // The table is shown through the scroll pane's viewport, which also displays its
            // column header. The scroll pane, not the table, is what gets added to the panel, at
            // 590 by 360 pixels.
            jScrollPane1.setViewportView(tabla);

            jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 76, 590, 360));

            jLabel1.setText("ULTIMA LIQUIDACI\u00d3N");
            jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 44, 110, 20));
        } catch (Exception e) {
        }
        // From here to the end of the method the code runs outside both try blocks and works on
        // fields assigned inside them. The creation statements above must therefore stay ahead of
        // this point. This field is read-only but still masked, so it shows the same date layout
        // as the range fields.
        txtUltLiquidacion.setEditable(false);
        txtUltLiquidacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUltLiquidacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUltLiquidacionKeyPressed(evt);
            }
        });
        jPanel2.add(txtUltLiquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 44, 140, -1));

        jLabel2.setText("NRO. LIQ.");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 80, -1, -1));

        // Read-only settlement number that starts as 0. It sits at the top of the right column at
        // x 620, where all the section headers and amount inputs line up.
        txtNumliquidacion.setEditable(false);
        txtNumliquidacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtNumliquidacion.setText("0");
        jPanel2.add(txtNumliquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 80, 130, -1));

        // Read-only commission amount in guaraníes, next to its Guaranies label at x 750. The
        // matching dollar figure, txtTotalComisionDolar, is at x 810 on the same row, so both
        // currencies appear side by side under the TOTAL COMISION VENTAS header.
        txtTotalComisionGuarani.setEditable(false);
        txtTotalComisionGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Amount fields start as 0,00, using a comma as the decimal separator. Any handler that
        // parses these texts has to accept that format, for example 1.500,50 rather than 1,500.50.
        txtTotalComisionGuarani.setText("0,00");
        jPanel2.add(txtTotalComisionGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 131, 120, -1));

        // Salary input under the SUELDO header, editable and listening to all three key events. A
        // handler can therefore react before the character is inserted (pressed and typed) and
        // after the text has changed (released).
        txtSueldo.setEditable(true);
        txtSueldo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSueldo.setText("0,00");
        txtSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSueldoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSueldoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSueldoKeyTyped(evt);
            }
        });
        jPanel2.add(txtSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 290, 140, -1));

        // Debt amount on the row at y 430, with cmbMonedaDeuda at x 770 on the same row. Its focus
        // hooks allow work when the user enters or leaves the field, in addition to the three key
        // events.
        txtDeuda.setEditable(true);
        txtDeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDeuda.setText("0,00");
        txtDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDeudaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDeudaFocusLost(evt);
            }
        });
        txtDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDeudaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDeudaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDeudaKeyTyped(evt);
            }
        });
        jPanel2.add(txtDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 430, 140, -1));

        // Dollar advance on row y 510, under the guaraní advance on row y 480. Both sit below the
        // ADELANTO header, so an advance can be entered in either currency.
        txtAdelantoDolar.setEditable(true);
        txtAdelantoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtAdelantoDolar.setText("0,00");
        txtAdelantoDolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyTyped(evt);
            }
        });
        jPanel2.add(txtAdelantoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 510, 140, -1));

        // Final figure to collect: read-only, bold Tahoma 12, green and right-aligned in a 180 by
        // 30 box. Its right-aligned label, jLabel23, spans x 620 to 980, so the label text ends
        // just left of this field at x 1000.
        txtTotalCobrar.setEditable(false);
        txtTotalCobrar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtTotalCobrar.setForeground(new java.awt.Color(0, 102, 0));
        txtTotalCobrar.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalCobrar.setText("0,00");
        jPanel2.add(txtTotalCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 540, 180, 30));

        // Font style 1 is Font.BOLD. The four action buttons share the bottom row at y 540: print
        // at x 20, liquidate at 170, cancel at 310 and exit at 450. Each forwards its click to a
        // handler named after the button.
        btnLiquidar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnLiquidar.setText("F5 LIQUIDAR");
        btnLiquidar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLiquidarActionPerformed(evt);
            }
        });
        jPanel2.add(btnLiquidar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 540, 130, -1));

        btnImprimir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel2.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 540, 130, -1));

        btnCancelar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 540, 130, -1));

        btnSalir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 540, 120, -1));

        // The calculate button sits at the top of the right column on the date row, at x 620 and y
        // 43. Like the search button, it handles clicks and key presses separately.
        btnBusMarc.setText("F4 CALCULAR LIQUIDACION");
        btnBusMarc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMarcActionPerformed(evt);
            }
        });
        btnBusMarc.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusMarcKeyPressed(evt);
            }
        });
        jPanel2.add(btnBusMarc, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 43, 190, -1));

        // Small 30 by 20 button at x 950 on row y 460. The ADELANTO header ends at x 950 (620 +
        // 330), so this button sits right after it. jButton8 does the same on the DEUDA row at y
        // 400.
        jButton5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton5.setText("jButton5");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 460, 30, 20));

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton8.setText("jButton5");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 400, 30, 20));

        // JLabel.RIGHT aligns the text to the label's right edge, so over the 360 pixel width the
        // caption stays close to the total field beside it.
        jLabel23.setHorizontalAlignment(JLabel.RIGHT);
        jLabel23.setText("TOTAL A COBRAR:");
        jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 540, 360, 30));

        // Currency captions for the x 620 to 930 block. Each Guaranies or Dolares label sits
        // directly right of the input it describes, on the same y coordinate.
        jLabel14.setText("Guaranies");
        jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 130, 60, 20));

        jLabel24.setText("Guaranies");
        jPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 180, 80, 20));

        // First of four target inputs under the METAS header, for 12, 8, 5 and 2 cars. They sit on
        // rows y 180, 200, 220 and 240, 20 pixels apart, each between its caption at x 620 and a
        // Guaranies label at x 810. Each also forwards focus loss, so a value can be processed
        // when the user tabs away without pressing a key.
        txt12autos.setEditable(true);
        txt12autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txt12autos.setText("0,00");
        txt12autos.setEnabled(true);
        txt12autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt12autosFocusLost(evt);
            }
        });

        txt12autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt12autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt12autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt12autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt12autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 180, 120, -1));

        // Read-only dollar commission at x 810, 120 pixels wide. It is the companion of
        // txtTotalComisionGuarani, and its Dolares label is at x 940.
        txtTotalComisionDolar.setEditable(false);
        txtTotalComisionDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotalComisionDolar.setText("0,00");
        jPanel2.add(txtTotalComisionDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 130, 120, -1));

        jLabel26.setText("12 autos:");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 180, 60, 20));

        jLabel27.setText("8 autos:");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 200, 60, 20));

        txt8autos.setEditable(true);
        txt8autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txt8autos.setText("0,00");
        txt8autos.setEnabled(true);
        txt8autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt8autosFocusLost(evt);
            }
        });

        txt8autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt8autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt8autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt8autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt8autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 200, 120, -1));

        jLabel28.setText("Guaranies");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 200, 80, 20));

        jLabel29.setText("5 autos:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 220, 60, 20));

        txt5autos.setEditable(true);
        txt5autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txt5autos.setText("0,00");
        txt5autos.setEnabled(true);
        txt5autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt5autosFocusLost(evt);
            }
        });

        txt5autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt5autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt5autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt5autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt5autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 220, 120, -1));

        jLabel30.setText("Guaranies");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 220, 80, 20));

        jLabel31.setText("2 autos:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 240, 60, 20));

        txt2autos.setEditable(true);
        txt2autos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txt2autos.setText("0,00");
        txt2autos.setEnabled(true);
        txt2autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt2autosFocusLost(evt);
            }
        });

        txt2autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt2autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt2autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt2autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt2autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 240, 120, -1));

        jLabel32.setText("Guaranies");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 240, 80, 20));

        // Section headers share one pattern: an etched border, x 620, width 350 (330 for debt and
        // advance), and a total field at x 1000 on the same y. The pairs are commission at
        // 107/106, targets 160, salary 270, other income 320, discount 350, debt 400 and advance
        // 460.
        jLabel33.setText("SUELDO");
        jLabel33.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 270, 350, -1));

        jLabel34.setText("Dolares");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 130, 40, 20));

        jLabel35.setText("TOTAL COMISION VENTAS");
        jLabel35.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 107, 350, -1));

        jLabel36.setText("METAS");
        jLabel36.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 160, 350, -1));

        // The totals for commission, targets, salary and other income use green text (RGB
        // 0,153,0). Discount, debt and advance use red text, so increases and deductions can be
        // told apart on screen. All totals are right-aligned and start at 0,00.
        txtTotalSueldo.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalSueldo.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalSueldo.setText("0,00");
        // The total fields never call setEditable(false), so they stay editable. Each forwards
        // focus loss and all three key events, which lets a handler react to a manual correction
        // once the user leaves the field.
        txtTotalSueldo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalSueldoFocusLost(evt);
            }
        });
        txtTotalSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 270, 180, -1));

        txtTotalComision.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalComision.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalComision.setText("0,00");
        txtTotalComision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalComisionFocusLost(evt);
            }
        });
        txtTotalComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 106, 180, -1));

        txtTotalMetas.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalMetas.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalMetas.setText("0,00");
        txtTotalMetas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalMetasFocusLost(evt);
            }
        });
        txtTotalMetas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalMetas, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 160, 180, -1));

        jLabel37.setText("DEUDA CON LA EMPRESA");
        jLabel37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 400, 330, -1));

        // Debt total in pure red (255,0,0), on the same row as the DEUDA header and jButton8. Like
        // the other totals it can be edited, and it reports focus loss.
        txtTotalDeuda.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalDeuda.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalDeuda.setText("0,00");
        txtTotalDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalDeudaFocusLost(evt);
            }
        });
        txtTotalDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 400, 180, -1));

        // The Moneda caption is at x 770 on the salary input row at y 290, directly right of
        // txtSueldo, which ends at x 760.
        jLabel38.setText("Moneda");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 290, 80, 20));

        jLabel39.setText("ADELANTO");
        jLabel39.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 460, 330, -1));

        txtTotalAdelanto.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalAdelanto.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalAdelanto.setText("0,00");
        txtTotalAdelanto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalAdelantoFocusLost(evt);
            }
        });
        // Besides focus and key events, this total also has an ActionListener. A JTextField fires
        // actionPerformed when Enter is pressed in it, so Enter in this field reaches
        // txtTotalAdelantoActionPerformed as well as the keyPressed handler.
        txtTotalAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalAdelantoActionPerformed(evt);
            }
        });
        txtTotalAdelanto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 460, 180, -1));

        // Guaraní advance input on row y 480, with its caption at x 770. Unlike txtAdelantoDolar
        // it has no focus listener, only the three key events.
        txtAdelantoGuarani.setEditable(true);
        txtAdelantoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoGuarani.setEnabled(true);

        txtAdelantoGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyTyped(evt);
            }
        });
        jPanel2.add(txtAdelantoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 480, 140, -1));

        jLabel15.setText("Guaranies");
        jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 480, 80, 20));

        jLabel40.setText("Dolares");
        jPanel2.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 510, 80, 20));

        // Index 0 of the debt currency list is guaraníes and index 1 is dollars. Code that
        // compares the item text must match it exactly, including the two spaces after the dash in
        // the dollar entry. Font style 0 is Font.PLAIN.
        cmbMonedaDeuda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMonedaDeuda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        // Both an ItemListener and an ActionListener are attached. When the selection changes,
        // JComboBox sends itemStateChanged once for the deselected item and once for the selected
        // one, but actionPerformed only once. Logic placed in the item handler can therefore run
        // twice per change.
        cmbMonedaDeuda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaDeudaItemStateChanged(evt);
            }
        });
        cmbMonedaDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaDeudaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaDeudaFocusLost(evt);
            }
        });
        cmbMonedaDeuda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMouseEntered(evt);
            }

            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMousePressed(evt);
            }
        });
        cmbMonedaDeuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaDeudaActionPerformed(evt);
            }
        });
        cmbMonedaDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaDeudaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMonedaDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 430, 140, 20));

        jLabel11.setText("Desde");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 44, 40, 20));

        // Sales total under the table, disabled so the user cannot change it. setDisabledTextColor
        // keeps the text black, where a disabled field would normally show it greyed out. It
        // starts at plain 0 rather than 0,00.
        txtTotalVenta.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalVenta.setText("0");
        txtTotalVenta.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta.setEnabled(false);
        jPanel2.add(txtTotalVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(429, 470, 110, -1));

        // The exchange rate row at the top uses y 10: the sell rate field at x 810, the COMPRA
        // caption at x 940 and the buy rate field at x 1000.
        jLabel13.setText("COTIZACI\u00d3N:  DOLAR -> VENTA:");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, 190, 20));

        // The sell rate is editable and forwards all three key events. Its initial 0,00 uses the
        // comma format, so any conversion that divides by this rate has to deal with the starting
        // value of zero.
        txtDolarVenta.setText("0,00");
        txtDolarVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyTyped(evt);
            }
        });
        jPanel2.add(txtDolarVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 10, 120, -1));

        jLabel20.setText("COMPRA:");
        jPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 10, 60, 20));

        // The buy rate forwards only key release and key typed events, with no keyPressed hook.
        // Code that has to act as soon as a key goes down in this field has nothing to attach to
        // yet.
        txtDolarCompra.setText("0,00");
        txtDolarCompra.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDolarCompraKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDolarCompraKeyTyped(evt);
            }
        });
        jPanel2.add(txtDolarCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 10, 120, -1));

        // Main currency selector, placed in the right column between the rate row and the
        // commission header, 146 by 30 pixels. It has the same two entries and the same set of
        // listeners as cmbMonedaDeuda, so the double itemStateChanged call on each change applies
        // here too.
        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseEntered(evt);
            }

            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaMousePressed(evt);
            }
        });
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
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 58, 146, 30));

        jLabel41.setText("OTRO INGRESO");
        jLabel41.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 320, 350, -1));

        txtTotalOtroingreso.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalOtroingreso.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalOtroingreso.setText("0,00");
        txtTotalOtroingreso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalOtroingresoFocusLost(evt);
            }
        });
        txtTotalOtroingreso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalOtroingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 320, 180, -1));

        // Red hint line under the table that names the F1 and F2 keys to the user; the key
        // handling itself is not in this method. At width 590 it matches the table above it.
        jLabel12.setForeground(new java.awt.Color(255, 51, 51));
        jLabel12.setText("F1 MARCA TODAS LAS COMISIONES   -- F2 DESMARCAR TODAS LAS COMISIONES");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 590, -1));

        jLabel42.setText("DESCUENTO");
        jLabel42.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 350, 350, 20));

        // Discount total in a darker red (204,0,0) than the debt and advance totals. It sits on
        // row y 350 next to the DESCUENTO header, with the guaraní and dollar inputs on row y 370
        // below.
        txtDescuento.setForeground(new java.awt.Color(204, 0, 0));
        txtDescuento.setHorizontalAlignment(JTextField.RIGHT);
        txtDescuento.setText("0,00");
        txtDescuento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDescuentoFocusLost(evt);
            }
        });
        txtDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 350, 180, -1));

        // Guaraní discount input at x 620, 100 pixels wide, with its caption at x 720. The dollar
        // discount input sits at x 780 on the same row, 90 pixels wide, so the two currency
        // entries share one line.
        txtDescuentoGuarani.setEditable(true);
        txtDescuentoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDescuentoGuarani.setText("0,00");
        txtDescuentoGuarani.setEnabled(true);

        txtDescuentoGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuentoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 370, 100, -1));

        jLabel25.setText("Guaranies");
        jPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 370, 50, 20));

        jLabel43.setText("Dolares");
        jPanel2.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, 80, 20));

        txtDescuentoDolar.setEditable(true);
        txtDescuentoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDescuentoDolar.setText("0,00");
        txtDescuentoDolar.setEnabled(true);
        txtDescuentoDolar.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuentoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 370, 90, -1));

        // jPanel2 is the only tab. Its title is what the user sees on the tab strip, and every
        // component above lives on this one page.
        jTabbedPane1.addTab("LIQUIDACION DE EMPLEADOS", jPanel2);

        // The tabbed pane fills jPanel1 at 1200 by 600 pixels. The x 1000 column of totals, 180
        // wide, ends at 1180 and so fits inside this width.
        jPanel1.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1200, 600));

        // The content pane uses GroupLayout to hold jPanel1 alone. Horizontally the panel keeps
        // its preferred size and is followed by a gap of 0 to unlimited width, preferring 18.
        // Vertically it may stretch, with a preferred height of 610.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 18, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
        );

        // The fixed 1234 by 649 window leaves room around the 1200 by 600 tab area for borders and
        // title bar. Passing null to setLocationRelativeTo centres the dialog on the screen
        // instead of on the parent frame.
        setSize(new java.awt.Dimension(1234, 649));
        setLocationRelativeTo(null);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBusMarc;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobros;
    private javax.swing.JButton btnComicutilidad;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnLiquidar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnTotalVentas;
    /**
     * Static fields belong to the class, not to one dialog. Each new instance replaces these two
     * combo boxes, and other classes can reach the current ones through the class name, since they
     * are public.
     */
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbMonedaDeuda;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    /**
     * Its text, "GUARANIES" or anything else, sets the salary currency used in totalTotal.
     */
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Table shown in jScrollPane1. It holds the four-row placeholder model until some other code
     * sets a different model.
     */
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txt12autos;
    private javax.swing.JTextField txt2autos;
    private javax.swing.JTextField txt5autos;
    private javax.swing.JTextField txt8autos;
    private javax.swing.JTextField txtAdelantoDolar;
    private javax.swing.JTextField txtAdelantoGuarani;
    private javax.swing.JTextField txtCantdias;
    /**
     * Employee code typed by the user; it is passed to Integer.parseInt, so a blank or non-numeric
     * value throws before any query runs.
     */
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JTextField txtComiCobros;
    private javax.swing.JTextField txtComiVentas;
    private javax.swing.JTextField txtComixUtilidad;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoDolar;
    private javax.swing.JTextField txtDescuentoGuarani;
    private javax.swing.JTextField txtDescuentoxatraso;
    /**
     * Start of the date range, built with the ##/##/#### mask, so its text always has the
     * slashes in fixed places.
     */
    private javax.swing.JFormattedTextField txtDesde;
    /**
     * Source text for descuentaprestamo, which copies it into txtTotalDeuda.
     */
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JTextField txtDolarCompra;
    /**
     * Guarani amounts are divided by this rate to get dollars, while txtDolarCompra multiplies
     * dollar amounts into guaranies.
     */
    private javax.swing.JTextField txtDolarVenta;
    /**
     * End of the range; together with txtDesde it bounds both the query and the number of days
     * walked.
     */
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtMonextra;
    private javax.swing.JTextField txtMonferiado;
    private javax.swing.JTextField txtNomempleado;
    private javax.swing.JTextField txtNumliquidacion;
    private javax.swing.JTextField txtOtrosdescuentos;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTotalAdelanto;
    /**
     * Read-only, highlighted total to collect, the last field in the right column.
     */
    private javax.swing.JTextField txtTotalCobrar;
    private javax.swing.JTextField txtTotalComision;
    private javax.swing.JTextField txtTotalComisionDolar;
    private javax.swing.JTextField txtTotalComisionGuarani;
    private javax.swing.JTextField txtTotalDeuda;
    private javax.swing.JTextField txtTotalMetas;
    private javax.swing.JTextField txtTotalOtroingreso;
    private javax.swing.JTextField txtTotalSueldo;
    /**
     * Disabled field that shows the sales total under the table in black text.
     */
    private javax.swing.JTextField txtTotalVenta;
    private javax.swing.JTextField txtTotcomision;
    private javax.swing.JTextField txtTotferiado;
    private javax.swing.JTextField txtTothextra;
    /**
     * Read-only masked date field for the last settlement, to the left of the Desde label.
     */
    private javax.swing.JFormattedTextField txtUltLiquidacion;
    // End of variables declaration//GEN-END:variables


    /**
     * Backs the sales table filled by buscarComision; each row holds 18 values in the order built
     * there, ending with a Boolean false.
     */
    private TableModel modeloComision = new TableModel();

    /**
     * Shared helper for parsing, formatting and masking numbers. cmbMonedaDeudaItemStateChanged
     * also stores a default currency in it with setDefMoneda, and that setting stays on this
     * instance for later calls.
     */
    private utGen ut = new utGen();
    /**
     * The selected employee. The search button acts only while this is non-null with a positive
     * code, and every search query reads its code or numced, so it must be set before any search
     * runs.
     */
    private EmpleadoVO emp;
    private void txtCodempFocusGained(java.awt.event.FocusEvent evt) {
        txtCodemp.selectAll();
    }

    /**
     * An empty field becomes "0", so later parseInt calls on this field see a number rather than
     * empty text; the key handler then skips the lookup because 0 is not positive.
     */
    private void txtCodempFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCodemp.getText().length() == 0) {
            txtCodemp.setText("0");
        }
    }

    /**
     * On Enter with a positive code, inicializar2 runs before busEmpleado, and isEmpleado is
     * checked afterwards to report a miss. botonGen runs for every key, Enter or not. Text beyond
     * the int range makes parseInt throw NumberFormatException, which is not caught here.
     */
    private void txtCodempKeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
             if (txtCodemp.getText().length() > 0) {
                 if (Integer.parseInt(txtCodemp.getText()) > 0) {
                     inicializar2();
                     busEmpleado(Integer.parseInt(txtCodemp.getText()));
                     if (!isEmpleado()) {
                         JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                         txtCodemp.selectAll();
                     }
                 }
             }
         }
        botonGen(evt);
    }

    private void buscarComision() {
         // Rows are removed from the last index down so that removing one never shifts the indices
         // still to be visited.
         for (int i = (modeloComision.getRowCount()) - 1; i >= 0; i--) {
             modeloComision.removeRow(i);
         }
         try {
             String desde = this.txtDesde.getText();
             String hasta = this.txtHasta.getText();
             DB.conecta();
             // Joins sale header, quote, client, employee and product, keeping only confirmed,
             // non-deleted sales whose quote is not deleted and whose stored text date falls in
             // the period. Commission is split into two columns by prv_comisionmoneda: with code 2
             // and prv_comision 150 the row gets 0 guaraníes, 150 dólares and 'DOLARES'; with code
             // 0 both columns are 0 and the label is 'INGRESAR MONEDA'.
             String sql = " SELECT   ventacab.ven_nro as nroventa,   presupuesto_venta.prv_fecha as fecha,   presupuesto_venta.prv_cedula as cedula,   clientes.cli_nombre || ' ' || " +
                          "  clientes.cli_apelli as cliente,   presupuesto_venta.prv_vehiculo as chasis,  productos.pro_detalle as detalle,  case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, "+
                          "presupuesto_venta.prv_total as total, presupuesto_venta.prv_entregaminima as entregaminima,     presupuesto_venta.prv_entregatotal as entregado,   presupuesto_venta.prv_vendedor || ' - ' ||  empleado.emp_nombre || ' ' || " +
                          "   empleado.emp_apelli as vendedor,   case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then 'CREDITO CON ENTREGA' end AS formadepago, "+
                          "  presupuesto_venta.prv_cantidadcuota as cantidadcuota,   presupuesto_venta.prv_saldo as saldo,  case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies, "+
                          "  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,   "+
                          "  case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA' when prv_comisionmoneda = 1 then 'GUARANIES' when   "+
                          " prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision  FROM ventacab,presupuesto_venta, clientes, empleado, productos WHERE   "+
                          "ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND  presupuesto_venta.prv_cedula = clientes.cli_cedula AND  "+
                          "presupuesto_venta.prv_vendedor = empleado.emp_nro AND  presupuesto_venta.prv_vehiculo = productos.pro_codori AND  "+
                          "ventacab.ven_confirmado = 1 AND   ventacab.ven_borrado = 0 AND   presupuesto_venta.prv_borrado = 0   "+
                          "and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp('" +
                          fechaSql(desde) + "', 'dd/MM/yyyy')  and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy')  ";
             // parsed as a number so the field text never reaches the query verbatim
             sql += "and prv_vendedor=" + Integer.parseInt(this.txtCodemp.getText());
             sql += " order by prv_vendedor ";

             // The full query text, including the rebuilt dates and employee code, is echoed to
             // standard output.
             System.out.println(sql);

             DB.executeSQLQuery(sql);
             double montototalguaranies = 0;

             double montototaldolares = 0;

             int cant = 0;

             while (DB.resultset.next()) {
                 String nroventa = DB.resultset.getString("nroventa");
                 String fecha = DB.resultset.getString("fecha");
                 String cedula = DB.resultset.getString("cedula");
                 String cliente = DB.resultset.getString("cliente");
                 String chasis = DB.resultset.getString("chasis");
                 String detalle = DB.resultset.getString("detalle");
                 String moneda = DB.resultset.getString("moneda");
                 double total = DB.resultset.getDouble("total");
                 double entregaminima = DB.resultset.getDouble("entregaminima");
                 double entregado = DB.resultset.getDouble("entregado");
                 String vendedor = DB.resultset.getString("vendedor");
                 String formadepago = DB.resultset.getString("formadepago");
                 String cantidadcuota = DB.resultset.getString("cantidadcuota");
                 double saldo = DB.resultset.getDouble("saldo");
                 double comisionguaranies = DB.resultset.getDouble("comisionguaranies");
                 double comisiondolares = DB.resultset.getDouble("comisiondolares");
                 String monedacomision = DB.resultset.getString("monedacomision");
                 // Per-row commissions are added up in both currencies; a row counts in at most
                 // one of them because the query zeroes the other column.
                 montototalguaranies = (montototalguaranies + comisionguaranies);
                 montototaldolares = (montototaldolares + comisiondolares);
                 // Money values are passed through ut.cambDecimal before display. The position of
                 // each value must match the table model's column order, and the trailing Boolean
                 // false fills the last column.
                 Object[] dat = { nroventa, fecha, cedula, cliente, chasis, detalle, moneda, ut.cambDecimal(total), ut.cambDecimal(entregaminima), ut.cambDecimal(entregado), vendedor,
                                  formadepago, cantidadcuota, ut.cambDecimal(saldo), ut.cambDecimal(comisionguaranies), ut.cambDecimal(comisiondolares), monedacomision, Boolean.valueOf(false) };
                 modeloComision.addRow(dat);
                 cant++;
             }
             // Only the number of matching sales is written back to the form.
             this.txtTotalVenta.setText(cant + "");
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             DB.desconecta();
         }
     }

    private void txtCodempKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        FormConempleado form = new FormConempleado(this, true);
        form.setVisible(true);
    }

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter moves focus along the period fields, from txtDesde to txtHasta and then to btnBusMarc,
     * so the search can be reached from the keyboard.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           btnBusMarc.requestFocus();
       }
       botonGen(evt);
    }

    private void txtUltLiquidacionKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Does nothing unless an employee with a positive code is loaded.
     */
    private void btnBusMarcActionPerformed(java.awt.event.ActionEvent evt) {
        if (emp != null) {
            if (emp.getCodigo() > 0) {
                // The period fields are locked here, so the dates used by the searches cannot be
                // edited before liquidation.
                txtDesde.setEditable(false);
                txtHasta.setEditable(false);
                SwingUtilities.invokeLater(new Thread(th)::start);
                proc.setVisible(true);
                // Order matters only in that totalTotal runs last, after all four searches have
                // filled their fields and amount fields.
                buscarComision();
                buscarPrestamo();
                buscarAdelanto();
                buscarDescuento();
                totalTotal();
                // btnLiquidar is enabled only through a completed search.
                btnLiquidar.setEnabled(true);
            }
        }
    }


    /**
     * Public so that code outside the dialog can read them. They are assigned only after a query
     * succeeds, so if a query throws they keep the previous search's value.
     */
    public double montodolaradelanto = 0.0D;
    public double montoguaraniadelanto = 0.0D;
    private void buscarAdelanto() {
        try {
            String desde = this.txtDesde.getText();
            String hasta = this.txtHasta.getText();
            DB.conecta();


            // Sums advances of type 0 in currency 2 that are not deleted, not marked as an account
            // and not yet liquidated, for this employee and period. Because ad_empleado is fixed,
            // the GROUP BY yields at most one row.
            String sql = "select sum(ad_monto) as monto  from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) + "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy')   "
                    + "and ad_tipo = 0  and ad_empleado = " + emp.getCodigo() + " and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0  group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";



            DB.executeSQLQuery(sql);
            double montodolar = 0.0D;
            // When nothing matches, the grouped query returns no rows, so the amount stays 0
            // instead of a SQL null.
            while (DB.resultset.next()) {

                double monto = DB.resultset.getDouble("monto");
                montodolar = montodolar + monto;

            }

            this.txtAdelantoDolar.setText(ut.cambDecimal(montodolar));
            montodolaradelanto = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        // The same query repeated for currency 1, feeding txtAdelantoGuarani and
        // montoguaraniadelanto.
        try {
            String desde = this.txtDesde.getText();
            String hasta = this.txtHasta.getText();
            DB.conecta();


            String sql = "select sum(ad_monto) as monto  from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) + "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy')   "
                    + "and ad_tipo = 0  and ad_empleado = " + emp.getCodigo() + " and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0  group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";

            DB.executeSQLQuery(sql);
            double monto = 0.0D;
            while (DB.resultset.next()) {
                 monto += DB.resultset.getDouble("monto");
            }
            this.txtAdelantoGuarani.setText(ut.cambDecimal(monto));
            montoguaraniadelanto = monto;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Filled by buscarDescuento and, like the advance amounts, kept from the previous search when
     * a query throws.
     */
    public double montodolardescuento = 0.0D;
    public double montoguaranidescuento = 0.0D;

    private void buscarDescuento() {
         try {
             String desde = this.txtDesde.getText();
             String hasta = this.txtHasta.getText();
             DB.conecta();
             // Grouping by monto returns one row per distinct amount, and the loop adds those rows
             // back together. For discounts of 100, 100 and 50, the rows are 200 and 50, giving a
             // total of 250.
             String sql = " SELECT  sum(monto) as guaranies FROM descuentos where "+
                          "estado = 0 and borrado = 0 and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) +
                          "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy') "+
                          "AND   empleado = " + emp.getCodigo() + " and moneda = 1 group by monto ";


             System.out.println("" + sql);
             DB.executeSQLQuery(sql);
             double monto = 0.0D;
             while (DB.resultset.next()) {
                 monto += DB.resultset.getDouble("guaranies");
             }
             this.txtDescuentoGuarani.setText(ut.cambDecimal(monto));
             montoguaranidescuento = monto;
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             DB.desconecta();
         }
        try {
            String desde = this.txtDesde.getText();
            String hasta = this.txtHasta.getText();
            DB.conecta();
            // The currency 2 query reuses the alias guaranies, so the loop reads the same column
            // name as the currency 1 query.
            String sql = " SELECT  sum(monto) as guaranies FROM descuentos where "+
                         "estado = 0 and borrado = 0    and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) +
                         "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy') "+
                         "AND   empleado = " + emp.getCodigo() + " and moneda = 2 group by monto ";



            DB.executeSQLQuery(sql);
            double montodolar = 0.0D;
            while (DB.resultset.next()) {
                montodolar += DB.resultset.getDouble("guaranies");
            }
            this.txtDescuentoDolar.setText(ut.cambDecimal(montodolar));
            montodolardescuento = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Totals the open balance of unpaid, unliquidated installments on non-deleted credits whose
     * client field equals the employee's numced, due up to txtHasta. The lower date bound is fixed
     * in the SQL, not taken from txtDesde.
     */
    private void buscarPrestamo() {
        double totprestamosdolar = 0;
        try {
            int monedacuota = 0;

            DB.conecta();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro "+
                          "where vcta_pagado = 0 ";
            sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and " +
                          "to_timestamp('" + fechaSql(txtHasta.getText()) + "', 'dd/MM/yyyy') and vcta_cliente = '" + this.emp.getNumced() + "' and vcta_liquidado = 0 and venc_borrado = 0";


            DB.executeSQLQuery(sql4);

            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                // Each installment adds its total minus what was already paid: installments of 500
                // with 200 paid and 300 with 0 paid give 600.
                totprestamosdolar = totprestamosdolar + (DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
            }

            this.txtDeuda.setText(ut.cambDecimal(totprestamosdolar));
            
            // The currency shown is taken from the last row read. Only currency 1 selects index 0;
            // any other code, or no rows at all, selects index 1.
            if(monedacuota == 1)
            {
                cmbMonedaDeuda.setSelectedIndex(0);
            }
            else
            {
                 cmbMonedaDeuda.setSelectedIndex(1);
            }

        } catch (Exception e) {
            // Unlike the other searches, a failure here is also shown to the user.
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void txtCodempKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar();
    }

    private void btnLiquidarActionPerformed(java.awt.event.ActionEvent evt) {        
        insertarDatos();
    }
    /**
     * Created once with the dialog. When run, it calls busMarcacion, then calLiquidacion with the
     * current emp's code, then hides proc. emp must therefore be non-null by the time it runs.
     */
    Thread th = new Thread() {
        @Override
        public void run() {
            try {
                busMarcacion();
                calLiquidacion(emp.getCodigo());
            } finally {
                SwingUtilities.invokeLater(() -> proc.setVisible(false));
            }
        }
    };

	/**
	 * Starts at 0 and is written into lie_usuario and the expense's usuario, and passed to
	 * FormCobroCred.Login.
	 */
	private int usuario = 0;
	/**
	 * Loaded once when the dialog is built; its deposit is copied into every expense this form
	 * books.
	 */
	private PanControlVO conf = DAOPanControl.busca();
//</editor-fold>
     private String fechaSQL(String texto) throws ParseException {
        String valor = texto == null ? "" : texto.trim();
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date fecha = formato.parse(valor, pos);
        // parse(String, ParsePosition) stops without error at trailing text. Comparing the end
        // index with the length rejects input like a valid date followed by "x", which would stop
        // at index 10 of 11.
        if (fecha == null || pos.getIndex() != valor.length()) {
            // When the parser set no error index, the stop position is reported as the offset.
            throw new ParseException(valor, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
        }
        return formato.format(fecha);
     }
     /**
      * Runs the whole settlement in a fixed order: insert, mark budgets, optional expense, report,
      * discounts, then dollar and guaraní advances, then inicializar. Each statement runs on its
      * own, so if a later step throws, the earlier writes stay and the form is not reset.
      */
     private void insertarDatos(){
        try {
       
            // A blank or non-numeric number field throws here, before anything is written, and the
            // catch only prints the trace.
            int cod = Integer.parseInt(txtNumliquidacion.getText());
            int codemp = Integer.parseInt(txtCodemp.getText());
            // Both dates are validated before any write, so a malformed range stops the whole
            // settlement.
            String desde = fechaSQL(txtDesde.getText());
            String hasta = fechaSQL(txtHasta.getText());
             int moneda = 0;
             if(cmbMoneda.getSelectedIndex() == 0){ moneda = 1; }else{ moneda = 2;}
             double comision = ut.cambNumero(txtTotalComision.getText());
             double metastotal = ut.cambNumero(txtTotalMetas.getText());
             double autos12 = ut.cambNumero(txt12autos.getText());
             double autos8 = ut.cambNumero(txt8autos.getText());
             double autos5 = ut.cambNumero(txt5autos.getText());
             double autos2 = ut.cambNumero(txt2autos.getText());
             double sueldo = ut.cambNumero(txtTotalSueldo.getText());
             double otroingreso = ut.cambNumero(txtTotalOtroingreso.getText());
             double deuda = ut.cambNumero(txtTotalDeuda.getText());
             double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
             double descuento = ut.cambNumero(txtDescuento.getText());
             double cobrar = ut.cambNumero(txtTotalCobrar.getText());
            // The liquidation row takes every figure from the text fields as shown, not
            // recomputed. It records the machine name from ut.nombrePC alongside usuario.
            String insert = "INSERT INTO liquidacion_empleado( " +
            "            lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, lie_totalcomisiones, " +
            "             lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, " +
            "             lie_sueldo, lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_usuario, " +
            "             lie_maquina, lie_descuento) " +
            "    VALUES ("+cod+", "+codemp+", '"+desde+"', '"+hasta+"', "+moneda+", "+comision+", " +
            "             "+metastotal+", "+autos12+", "+autos8+", "+autos5+", "+autos2+", " +
            "             "+sueldo+", "+otroingreso+", "+deuda+", "+adelanto+", "+cobrar+", "+usuario+", " +
            "             '"+ut.nombrePC()+"', "+descuento+")";
            
            
            ut.executeSQL(insert);
            
               for (int i = 0; i < modeloComision.getRowCount(); i++) {
        
            // Compared as text, so a Boolean TRUE cell and a "true" string both select the row.
            // Unchecked rows keep their current liquidation and commission state.
            if(tabla.getValueAt(i, 17).toString().equals("true")){
           
                String cod4 = tabla.getValueAt(i, 0).toString();

            // Each checked budget gets this liquidation's id and prv_comisioncobrada=1, so the
            // same budget is marked with the latest liquidation.
            String sqls = "UPDATE presupuesto_venta SET prv_nroliquidacion="+cod+", prv_comisioncobrada=1 WHERE prv_id IN (select ven_nropresupuesto from ventacab where ven_nro="+cod4+")";

            ut.executeSQL(sqls);
     
            }
          
             }
            
               int x = JOptionPane.showConfirmDialog(this, "¿Desea ingresar en caja?", "Atencion", JOptionPane.YES_NO_OPTION);
               System.out.println("x"+x);
               
               // No or closing the dialog skips the expense but not the rest of the settlement.
               if(x == JOptionPane.YES_OPTION){
               // The cash amount is amount-to-collect plus debt. For example, 800000 to collect
               // and 200000 debt books 1000000.
               double total = ut.cambNumero(txtTotalCobrar.getText())+ut.cambNumero(txtTotalDeuda.getText());
               GastoVO gasto = new GastoVO();
			// Next code is the current highest plus one, read just before the insert.
			gasto.setCodigo(DAOGasto.ultimoCod() + 1);
			gasto.setCaja(ut.nombrePC());
			gasto.setFecha(ut.fechaActual());
			gasto.setMonto(total);
                        System.out.println("usuario "+usuario);
			gasto.setMoneda(moneda);
			gasto.setUsuario(usuario);
			gasto.setFechacarga(ut.fechaActual());
			// The motivo text carries the employee's name and the validated Hasta date.
			gasto.setMotivo("LIQUIDACION DE " + txtNomempleado.getText() + " HASTA "+hasta);
			gasto.setG_deposito(conf.getPc_deposito());
			int t_gasto = 1;
			gasto.setG_tipgasto(t_gasto);
			gasto.setValor(total);
			gasto.setIngresarencaja(1);
			
			// A false result only shows a message; the report and the settlement updates still
			// run.
			boolean estado = DAOGasto.alta(gasto);
			if (!estado) {
				JOptionPane.showMessageDialog(null, "no graba");

			}
               }
            
             // The summary report runs whether or not the expense was booked. Its array order is
             // comision, metas, sueldo, otro ingreso, deuda, adelanto, cobrar, name, descuento.
             reportCobrador r = new reportCobrador(); 
           String[] datoss = {ut.cambDecimal(comision), ut.cambDecimal(metastotal), ut.cambDecimal(sueldo), ut.cambDecimal(otroingreso),
           ut.cambDecimal(deuda), ut.cambDecimal(adelanto), ut.cambDecimal(cobrar), txtNomempleado.getText(),ut.cambDecimal(descuento)};
           
           r.runReportLIQUIDACION(datoss);
           
        
           // Marks every pending, non-deleted discount of the employee dated inside the range as
           // estado 1 with this liquidation's number. Discounts outside the range are left pending.
           String sqldesc = " update descuentos set estado = 1, liquidacion = "+cod+" where estado = 0 and borrado = 0 "
 +"   and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')"
 +" AND   empleado = "+emp.getCodigo()+"";
           
           ut.executeSQL(sqldesc);
           
            
          
           // Both branches mark all unsettled type-0 dollar advances in the range as liquidated.
           // They differ only in whether a shortfall becomes debt.
           if(montodolaradelanto > 0){
           double monto = ut.cambNumero(txtAdelantoDolar.getText());
            
            // Exact double comparison: any difference between the expected amount and the typed
            // amount goes to the partial-payment branch.
            if(montodolaradelanto == monto){
            
            String sql = "UPDATE adelanto set ad_liquidado=1, ad_nroliquidacion = "+cod+"  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
            
            }else{
            String sql = "UPDATE adelanto set ad_liquidado=1, ad_nroliquidacion = "+cod+"  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
            
            // Shortfall is expected minus typed. For example, 300 expected and 200 typed leaves
            // 100, which goes to debt. If the typed amount exceeds the expected one, the result is
            // negative and nothing more happens.
            double resta = montodolaradelanto-monto; 
            if(resta > 0){
                    
                
                  DialogoAviso d = new DialogoAviso(this, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO DOLARES");
                    d.show();
                    // Only a return status of 1 from the warning dialog books the shortfall
                    // through cargarCred with currency code 2.
                    if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    
                     
                    cargarCred(resta,2);
                      
                    }
            
            }
            }
           
           }
           // Guaraní counterpart of the dollar block, using ad_moneda 1 and currency code 1 for
           // cargarCred.
           if(montoguaraniadelanto > 0){
           double monto = ut.cambNumero(txtAdelantoGuarani.getText());
            
            if(montoguaraniadelanto == monto){
            
            String sql = "UPDATE adelanto set ad_liquidado=1, ad_nroliquidacion = "+cod+"  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
            
            }else{
            String sql = "UPDATE adelanto set ad_liquidado=1, ad_nroliquidacion = "+cod+"  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') "+
                     "  and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";           
            
            ut.executeSQL(sql);
             // Same shortfall rule as dollars. For example, 500000 expected and 350000 typed gives
             // 150000 to offer as debt.
             double resta = montoguaraniadelanto-monto; 
            if(resta > 0){
                DialogoAviso d = new DialogoAviso(this, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO GUARANIES");
                    d.show();
                    if(d.getReturnStatus() == DialogoAviso.RET_OK){
                    
                     cargarCred(resta,1);
                      
                    }
            
            }
            }
           
           }
            
           // Reached only when no step threw, so a failed settlement leaves the form's values in
           // place.
           inicializar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
    }
     
     
      
    
   




private void btnImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
    reportMarcaciones();       
	             
    
             
}//GEN-LAST:event_btnImprimirActionPerformed

private void btnBusMarcKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnBusMarcKeyPressed
    // Lets Enter on the focused search button act as a click.
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						btnBusMarc.doClick();
					}
}//GEN-LAST:event_btnBusMarcKeyPressed

private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    // Exchange rates are loaded each time the window opens and shown formatted. Focus then goes to
    // the employee code field.
    CotizacionVO cot = DAOCotizacion.consultar();
			txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
			txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtCodemp.requestFocus();
}//GEN-LAST:event_formWindowOpened

private void btnTotalVentasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnTotalVentasActionPerformed

	  // Without a selected employee with a positive code, the button does nothing.
	  if (emp != null && emp.getCodigo() > 0) {
		  List<String[]> lista = new ArrayList<String[]>();
            
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            
            try {
                String desdeSQL = fechaSQL(txtDesde.getText());
                String hastaSQL = fechaSQL(txtHasta.getText());
                DB.conecta();
               		// One row per detail line of confirmed, non-deleted sales by this seller that
               		// are still unliquidated (ven_liquidacion = 0) and dated inside the range.
               		String sql = "select det_codprod,det_preciov,det_descuento,det_cantidad,"
					+ "ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo " +
					" from ventadet inner join ventacab on det_nro=ven_nro " +
					" inner join productos on det_codprod=pro_codori " +
					" where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
					+ desdeSQL + "','dd/MM/yyyy') and to_timestamp('" + hastaSQL
                        + "','dd/MM/yyyy') and det_borrado=0  and ven_confirmado = 1 and ven_vendedor =" +emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0";
                
                
                DB.executeSQLQuery(sql);

                while(DB.resultset.next()){
                
                 // Each result row becomes a header object carrying exactly one detail, so a sale
                 // with three lines yields three entries.
                 VentacabVO ven = new VentacabVO();
                    ven.setTotal(DB.resultset.getDouble("ven_total"));
                    ven.setCodigo(DB.resultset.getInt("ven_nro"));
						ven.setFecha(DB.resultset.getString("ven_fecha"));
                    ven.setHora(DB.resultset.getString("ven_hora"));
                    ven.setDescuento(DB.resultset.getDouble("ven_descuento"));
						
						ven.setDetalle(new VentadetVO());
                    ven.getDetalle().setPrecioventa(DB.resultset.getDouble("det_preciov"));
						ven.getDetalle().setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                    ven.getDetalle().setCantidad(DB.resultset.getDouble("det_cantidad"));
                    ven.getDetalle().setProducto(new ProductosVO());
                   ven.getDetalle().getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                   ven.getDetalle().getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
						ven.getDetalle().getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                    list.add(ven);
                    
                    
                }
           
		double utilitario=0;
			double toti=0;
			double totc=0;
			double totv=0;
			double totuu=0;
			double totdes=0;
			for (VentacabVO ven : list) {
				double totdesxitem=0;
			// Share of the sale's gross (total plus header discount) taken by this line. For
			// example, 2 units at 50 with no item discount is 100; on a total of 180 with a 20
			// discount that is 100·100/200 = 50%. A sale whose total plus discount is 0 gives a
			// non-finite share.
			double porcent = (ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()))*100/(ven.getTotal()+ven.getDescuento());
			// The header discount is spread by that share; in the example, 20·50/100 = 10.
			double  desp = (ven.getDescuento()*porcent)/100;
				double util=ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad()
				-ven.getDetalle().getDescuentoitem()
						-(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad())-desp;
				// Unit margin: sale price minus item discount minus product cost.
				double utiluni=ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()-ven.getDetalle().getProducto().getCostototal();
				// Discount charged to this line: item discount plus its share of the header
				// discount.
				totdesxitem=ven.getDetalle().getDescuentoitem()+desp;
				String[] dat = { ven.getDetalle().getProducto().getCodorigen().trim(),
						String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim()+" "+ven.getHora().trim(),
						ven.getDetalle().getProducto().getDetalle().trim(),
						ut.cambDecimal(ven.getDetalle().getCantidad()),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), 0)),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), 0)), 
						ut.cambDecimal(ut.aCambio(utiluni, 0)), 
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*utiluni-desp, 0)), ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
				utilitario=utilitario+(ven.getDetalle().getCantidad()*utiluni-desp);
				toti=toti+ven.getDetalle().getCantidad();
				totc=totc+(ven.getDetalle().getProducto().getCostototal()*ven.getDetalle().getCantidad());
				// Gross sales sum price times quantity, before any discount. It is the base for
				// the report header's total.
				totv=totv+(ven.getDetalle().getPrecioventa()*ven.getDetalle().getCantidad());
				totuu=totuu+utiluni;
				totdes=totdes+totdesxitem;
				// Report row: product code, sale number, date and time, description, quantity, net
				// unit price, net line total, and discount share. Amounts pass through ut.aCambio
				// with 0 before formatting.
				String[] dat1 = { ven.getDetalle().getProducto().getCodorigen().trim(),
						String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim()+" "+ven.getHora().trim(),
						ven.getDetalle().getProducto().getDetalle().trim(),
						ut.cambDecimal(ven.getDetalle().getCantidad()),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem(), 0)),
						ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad()*(ven.getDetalle().getPrecioventa()-ven.getDetalle().getDescuentoitem()), 0)),
						 ut.cambDecimal(ut.aCambio(totdesxitem, 0))};
                lista.add(dat1);
			}
			// The total sales discount from descuentoVentasTotal is subtracted from gross sales in
			// the header and also printed on its own.
			double desventa = descuentoVentasTotal();
				String[] dat = new String[6];
				dat[0] = txtDesde.getText();
				dat[1] = txtHasta.getText();
				dat[2] = ut.trim(txtNomempleado.getText());
				// Net total shown is gross sales minus that discount.
				dat[3] = ut.cambDecimal(totv-desventa);
				dat[4] = "TODAS LAS VENTAS";
				dat[5] = ut.cambDecimal(desventa);
				reportDetalleVenta r = new reportDetalleVenta();
				
				r.runReportVenliquidacion(lista, dat);
                
            } catch (Exception e) {
            
               // Errors, including an invalid date, are shown in a message prefixed "total
               // ventas".
               JOptionPane.showMessageDialog(null, "total ventas "+e);
               e.printStackTrace();
            } finally {
                DB.desconecta();
            }
            
            
				
        
        
    }       
   
}//GEN-LAST:event_btnTotalVentasActionPerformed

/**
 * Lists non-deleted payments in the range from clients whose assigned collector is emp, excluding
 * payment type 3. It requires emp to be set; any failure is shown in a message, without output.
 */
private void btnCobrosActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCobrosActionPerformed

      
    try {
        List<String[]> listacuot = new ArrayList<String[]>();
       
        double total=0;
            String desdeSQL = fechaSQL(txtDesde.getText());
            String hastaSQL = fechaSQL(txtHasta.getText());
            DB.conecta();
            String sql = "select pven_tipventa,pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_numventa, pven_nrosuboperacion, cli_nombre, cli_apelli, cli_sal, emp_nombre, emp_apelli, emp_numced,cli_cedula, cli_cobrador"
            + " from pagoventa left join clientes on pven_cliente=cli_cedula left join empleado on cli_cobrador=emp_nro where "
            + " to_timestamp(pven_fecha,'dd/mm/yyyy') between to_timestamp('"+desdeSQL+"','dd/mm/yyyy') and to_timestamp('"+hastaSQL+"','dd/mm/yyyy') "
            + "and pven_borrado = 0 and pven_tipventa <> 3 and cli_cobrador = "+emp.getCodigo()+"";

            DB.executeSQLQuery(sql);
            
            
        while (DB.resultset.next()) {
            
            String tipo="";
            
            // Type 4 is labelled as a quota collection and type 5 as a partial quota payment; any
            // other type keeps an empty label.
            if(DB.resultset.getInt("pven_tipventa") == 4){
                
                tipo = "Cob. Cuota";
                
            }
            
            if(DB.resultset.getInt("pven_tipventa") == 5){
                
                tipo = "Pag. Par. Cuo.";
                
            }
            
           double totalop = 0;
            
            if(DB.resultset.getInt("pven_tipventa") == 3){
                
                totalop = DB.resultset.getDouble("pven_montorgs") - DB.resultset.getDouble("pven_vuelto");
            }else{
                totalop = DB.resultset.getDouble("pven_montorgs");
            }
            // Row layout: payment date, client "SURNAME ,NAME", amount, sub-operation number,
            // collector, and type label.
            String[] dat = new String[]{ 
                   DB.resultset.getString("pven_fecha"),DB.resultset.getString("cli_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("cli_nombre").trim().toUpperCase(), ut.cambDecimal(totalop),
                   ut.redondeoCompleto(DB.resultset.getDouble("pven_nrosuboperacion")), DB.resultset.getString("emp_numced").trim()+" - "+DB.resultset.getString("emp_apelli").trim().toUpperCase()+" ,"+DB.resultset.getString("emp_nombre").trim().toUpperCase()
                      ,tipo
                   };
            // The collector column is cut back to the part before " - ", so "1234 - PEREZ ,JUAN"
            // prints as "1234".
            String sp = dat[4];
					String[] tem = sp.split(" - ");

					dat[4] = tem[0];
           listacuot.add(dat);
           // The report total is the sum of the amounts listed.
           total = total + totalop;
        }
            
              reportliscobranzas r = new reportliscobranzas();
                      r.runReport(txtDesde.getText(), txtHasta.getText(), listacuot, ut.cambDecimal(total));
            
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al listar cobros "+e);
        e.printStackTrace();
    } finally {
        DB.desconecta();
    }
   
      
      
}//GEN-LAST:event_btnCobrosActionPerformed

private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
    // Opens the modal credit-collection dialog with the employee's ID number as the client, logged
    // in as usuario. Nothing happens without a selected employee.
    if (emp != null && emp.getCodigo() > 0) {
		FormCobroCred cobro = new FormCobroCred(null, true);
			cobro.Login(usuario, true, null);
			cobro.buscaCliente2(emp.getNumced());
			cobro.habilitarDesabilitarBotones();
			
    cobro.show();
}
  
}//GEN-LAST:event_jButton8ActionPerformed
    
   
    
    /**
     * Prints the employee's advances of ad_tipo 0 that are not marked deleted and whose date lies
     * between txtDesde and txtHasta, both ends included because BETWEEN is inclusive.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        if (emp != null && emp.getCodigo() > 0) {           
            List<String[]> lis = new ArrayList<String[]>();

            double total = 0;

            try {
                // The connection opened here is closed in the finally block, even when the query
                // or the code parsing fails.
                DB.conecta();

                // Both sides go through to_timestamp with dd/MM/yyyy, so ad_fecha is stored as
                // text in that pattern and the date fields must use it too. Single quotes are
                // doubled so a quote typed in a date stays inside the SQL literal.
                String sql = "select * from adelanto " + " left join empleado on emp_nro= ad_empleado "
                        + " left join usuario on us_nro = ad_usuario " + " where ad_borrado = 0 "
                        + " and to_timestamp(ad_fecha, 'dd/MM/yyyy') between "+ " to_timestamp('"
                        + txtDesde.getText().replace("'", "''") + "', 'dd/MM/yyyy') and " + " to_timestamp('"
                        + txtHasta.getText().replace("'", "''")
                        + "', 'dd/MM/yyyy') " + " and ad_tipo = 0 "; // adelanto por empleado

                // parseInt runs inside the try, so a blank or non-numeric code throws
                // NumberFormatException, which reaches the catch and shows the error dialog.
                sql = sql + " and ad_empleado ="+Integer.parseInt(txtCodemp.getText());

                DB.executeSQLQuery(sql);

                // Each row becomes seven strings: number, receipt, user name, formatted amount,
                // uppercased observation, date and time joined by a space, and the observation as
                // stored.
                while (DB.resultset.next()) {
                    String[] str = new String[7];
                    str[0] = DB.resultset.getString("ad_nro");
                    str[1] = DB.resultset.getString("ad_nrorecibo");
                    str[2] = ut.trim(DB.resultset.getString("us_nombre"));
                    str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
                    str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();
                    str[5] = ut.trim(DB.resultset.getString("ad_fecha")) + " "
                            + ut.trim(DB.resultset.getString("ad_hora"));
                    str[6] = ut.trim(DB.resultset.getString("ad_observacion"));

                    lis.add(str);
                    // The total sums the raw double, not the formatted text in str[3]. For
                    // example, 150000 and 50000.5 add to 200000.5 before cambDecimal formats it
                    // once.
                    total += DB.resultset.getDouble("ad_monto");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }

            // When no advance matches, no report opens and the user gets no message.
            if (lis.size() > 0) {
                // monto total
                String emps=txtNomempleado.getText();
                // Only slot 0 (the employee name from txtNomempleado) and slot 1 (the formatted
                // total) are filled here.
                String[] dat = new String[4];
                dat[0] = emps;
                dat[1] = ut.cambDecimal(total);

                replistadelanto a = new replistadelanto();
                a.runReportxEmpleado(lis, dat);
            }
        }
    }

    /**
     * Enter goes to txtDesde when it is editable, otherwise to txtHasta, and then locks
     * txtCantdias so the day count cannot be typed again on this form.
     */
    private void txtCantdiasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtDesde.isEditable()) {
                txtDesde.requestFocus();
            } else {
                txtHasta.requestFocus();
            }
            txtCantdias.setEditable(false);
        }
    }

    private void txtCantdiasFocusGained(FocusEvent evt) {
        txtCantdias.selectAll();
    }

    private void txtCantdiasFocusLost(FocusEvent evt) {
        // A blank field becomes "0", so later readers always get a number.
        if (txtCantdias.getText().length() <= 0) {
            txtCantdias.setText("0");
        }
    }

    private void txtCantdiasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnComicutilidadActionPerformed(ActionEvent evt) {
    }

    /**
     * Same flow as jButton5ActionPerformed but for ad_tipo 1, printed with
     * runReportxEmpleadoOtrosdescuentos. A change to the query or the row layout usually has to be
     * made in both methods.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {       

        if (emp != null && emp.getCodigo() > 0) {           
            List<String[]> lis = new ArrayList<String[]>();

            double total = 0;

            try {
                DB.conecta();

                String sql = "select * from adelanto " + " left join empleado on emp_nro= ad_empleado "
                        + " left join usuario on us_nro = ad_usuario " + " where ad_borrado = 0 "
                        + " and to_timestamp(ad_fecha, 'dd/MM/yyyy') between "+ " to_timestamp('"
                        + txtDesde.getText().replace("'", "''") + "', 'dd/MM/yyyy') and " + " to_timestamp('"
                        + txtHasta.getText().replace("'", "''")
                        + "', 'dd/MM/yyyy') " + " and ad_tipo = 1 "; // otro descuento

                sql = sql + " and ad_empleado ="+Integer.parseInt(txtCodemp.getText());

                DB.executeSQLQuery(sql);

                while (DB.resultset.next()) {
                    String[] str = new String[7];
                    str[0] = DB.resultset.getString("ad_nro");
                    str[1] = DB.resultset.getString("ad_nrorecibo");
                    str[2] = ut.trim(DB.resultset.getString("us_nombre"));
                    str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
                    str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();
                    str[5] = ut.trim(DB.resultset.getString("ad_fecha")) + " "
                            + ut.trim(DB.resultset.getString("ad_hora"));
                    str[6] = ut.trim(DB.resultset.getString("ad_observacion"));

                    lis.add(str);
                    total += DB.resultset.getDouble("ad_monto");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }

            if (lis.size() > 0) {
                // monto total
                String emps=txtNomempleado.getText();
                String[] dat = new String[4];                
                dat[0] = emps;
                dat[1] = ut.cambDecimal(total);

                replistadelanto a = new replistadelanto();
                a.runReportxEmpleadoOtrosdescuentos(lis, dat);
            }
        }
    }

    private void txtDeudaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Every key release rewrites the text through mascaraDecimal, so the field always shows the
     * masked form.
     */
    private void txtDeudaKeyReleased(KeyEvent evt) {
        txtDeuda.setText(ut.mascaraDecimal(txtDeuda.getText()));
    }

    /**
     * Enter applies descuentaprestamo, and botonGen then runs for every key, Enter included.
     */
    private void txtDeudaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            descuentaprestamo();
        }
        
        botonGen(evt);
    }

    private void txtDeudaFocusGained(FocusEvent evt) {
        txtDeuda.selectAll();
    }

    /**
     * A blank field becomes "0,00", and the text is then normalized by a cambNumero and
     * cambDecimal round trip before descuentaprestamo runs. Enter also calls descuentaprestamo, so
     * pressing Enter and then leaving the field runs it twice, and it must give the same result
     * when repeated.
     */
    private void txtDeudaFocusLost(FocusEvent evt) {
        if (txtDeuda.getText().equals("")) {
            txtDeuda.setText("0,00");
        }

        txtDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText())));
        descuentaprestamo();
    }

    private void txtTotalAdelantoActionPerformed(ActionEvent evt) {
    }

    /**
     * JComboBox fires ItemStateChanged for both the deselected and the newly selected item, so
     * this runs twice per change. Both calls read the current index, so the stored default ends as
     * 0 for the first entry and 1 for any other.
     */
    private void cmbMonedaDeudaItemStateChanged(ItemEvent evt) {
        if (cmbMonedaDeuda.getSelectedIndex() == 0) {
            ut.setDefMoneda(0);
        } else {
            ut.setDefMoneda(1);
        }
    }

    private void cmbMonedaDeudaFocusGained(FocusEvent evt) {
    }

    private void cmbMonedaDeudaFocusLost(FocusEvent evt) {
        ((String) cmbMonedaDeuda.getSelectedItem()).split(" - ");
    }

    private void cmbMonedaDeudaMouseClicked(MouseEvent evt) {
    }

    private void cmbMonedaDeudaMouseEntered(MouseEvent evt) {
    }

    private void cmbMonedaDeudaMousePressed(MouseEvent evt) {
    }

    private void cmbMonedaDeudaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaDeudaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        
        botonGen(evt);
    }

    private void txtDolarVentaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDolarVentaKeyReleased(KeyEvent evt) {
        txtDolarVenta.setText(ut.mascaraDecimal(txtDolarVenta.getText()));
    }

    private void txtDolarCompraKeyReleased(KeyEvent evt) {
        txtDolarCompra.setText(ut.mascaraDecimal(txtDolarCompra.getText()));
    }

    private void txtDolarCompraKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter only moves from the sale rate to the purchase rate. Nothing is recalculated here.
     */
    private void txtDolarVentaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDolarCompra.requestFocus();
        }
    }

    private void txt12autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt8autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt5autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt2autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt12autosKeyReleased(KeyEvent evt) {
        txt12autos.setText(ut.mascaraDecimal(txt12autos.getText()));
    }

    private void txt8autosKeyReleased(KeyEvent evt) {
        txt8autos.setText(ut.mascaraDecimal(txt8autos.getText()));
    }

    private void txt5autosKeyReleased(KeyEvent evt) {
        txt5autos.setText(ut.mascaraDecimal(txt5autos.getText()));
    }

    private void txt2autosKeyReleased(KeyEvent evt) {
        txt2autos.setText(ut.mascaraDecimal(txt2autos.getText()));
    }

    /**
     * Enter walks 12, 8, 5, 2 and then txtDeuda. Every key, Enter included, also reaches botonGen.
     */
    private void txt12autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt8autos.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txt8autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt5autos.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txt5autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt2autos.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txt2autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDeuda.requestFocus();
        }
        
        botonGen(evt);
    }

    /**
     * This also fires twice per change, which changes nothing because totalTotal recomputes
     * everything from the field text.
     */
    private void cmbMonedaItemStateChanged(ItemEvent evt) {
        totalTotal();
    }

    /**
     * Rebuilds each total field in the currency chosen in cmbMoneda, where index 0 is guaranies
     * and any other index is dollars, then reads those fields back to compute the net. Guarani
     * amounts become dollars by dividing by dolarventa, and dollar amounts become guaranies by
     * multiplying by dolarcompra.
     */
    private void totalTotal() {
        double dolarventa = ut.cambNumero(txtDolarVenta.getText());
        double dolarcompra = ut.cambNumero(txtDolarCompra.getText());

        // Example: a commission of 100000 guaranies plus 10 dollars at a purchase rate of 7000
        // gives 100000 + 70000 = 170000.
        if (cmbMoneda.getSelectedIndex() == 0) {// guaranies
            double guaranies = ut.cambNumero(txtTotalComisionGuarani.getText());
            double dolares = ut.cambNumero(txtTotalComisionDolar.getText()) * dolarcompra;
            double comision = guaranies + dolares;
            txtTotalComision.setText(ut.cambDecimal(comision));

            double autos12 = ut.cambNumero(txt12autos.getText());
            double autos8 = ut.cambNumero(txt8autos.getText());
            double autos5 = ut.cambNumero(txt5autos.getText());
            double autos2 = ut.cambNumero(txt2autos.getText());
            // The four goal fields are summed as they are in this branch and divided by dolarventa
            // in the dollars branch, so they are read as guarani amounts.
            double metastotal = autos12 + autos8 + autos5 + autos2;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));

            // jLabel38's text decides the salary currency. "GUARANIES" copies txtSueldo unchanged
            // here, and any other text multiplies it by dolarcompra.
            if (jLabel38.getText().equals("GUARANIES")) {
                txtTotalSueldo.setText(txtSueldo.getText());
            } else {
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) * dolarcompra));
            }

            // The debt currency comes from cmbMonedaDeuda, independently of cmbMoneda.
            if (cmbMonedaDeuda.getSelectedIndex() == 0) { // guaranies
                txtTotalDeuda.setText(txtDeuda.getText());
            } else { // dolares
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) * dolarcompra));
            }

            double adelanto = ut.cambNumero(txtAdelantoGuarani.getText())
                    + (ut.cambNumero(txtAdelantoDolar.getText()) * dolarcompra);
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            double descuento = ut.cambNumero(txtDescuentoGuarani.getText())
                    + (ut.cambNumero(txtDescuentoDolar.getText()) * dolarcompra);
            txtDescuento.setText(ut.cambDecimal(descuento));

        } else {// dolares
            // Example: 140000 guaranies at a sale rate of 7000 is 20, and adding 10 dollars gives
            // 30.
            double comision = (ut.cambNumero(txtTotalComisionGuarani.getText()) / dolarventa)
                    + ut.cambNumero(txtTotalComisionDolar.getText());
            txtTotalComision.setText(ut.cambDecimal(comision));

            double autos12 = ut.cambNumero(txt12autos.getText());
            double autos8 = ut.cambNumero(txt8autos.getText());
            double autos5 = ut.cambNumero(txt5autos.getText());
            double autos2 = ut.cambNumero(txt2autos.getText());
            double metastotal = (autos12 + autos8 + autos5 + autos2) / dolarventa;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));

            if (jLabel38.getText().equals("GUARANIES")) {
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) / dolarventa));
            } else {
                txtTotalSueldo.setText(txtSueldo.getText());
            }

            if (cmbMonedaDeuda.getSelectedIndex() == 0) { // guaranies
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) / dolarventa));
            } else {// dolares
                txtTotalDeuda.setText(txtDeuda.getText());
            }

            double adelanto = (ut.cambNumero(txtAdelantoGuarani.getText()) / dolarventa)
                    + ut.cambNumero(txtAdelantoDolar.getText());
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            double descuento = (ut.cambNumero(txtDescuentoGuarani.getText()) / dolarventa)
                    + ut.cambNumero(txtDescuentoDolar.getText());
            txtDescuento.setText(ut.cambDecimal(descuento));
        }

        // The net reads the formatted text fields back rather than the local doubles, so it uses
        // the values as displayed. txtTotalOtroingreso is never rewritten here and counts as
        // typed.
        double comisionS = ut.cambNumero(txtTotalComision.getText());
        double metastotalS = ut.cambNumero(txtTotalMetas.getText());
        double sueldoS = ut.cambNumero(txtTotalSueldo.getText());
        double otroingresoS = ut.cambNumero(txtTotalOtroingreso.getText());
        double deudaS = ut.cambNumero(txtTotalDeuda.getText());
        double adelantoS = ut.cambNumero(txtTotalAdelanto.getText());
        double descuentos = ut.cambNumero(txtDescuento.getText());

        // Example: (30 + 5 + 500 + 0) - (50 + 20 + 10) = 455.
        double cobrar = (comisionS + metastotalS + sueldoS + otroingresoS) - (deudaS + adelantoS + descuentos);
        txtTotalCobrar.setText(ut.cambDecimal(cobrar));

    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    }

    private void cmbMonedaFocusLost(FocusEvent evt) {
    }

    private void cmbMonedaMouseClicked(MouseEvent evt) {
    }

    private void cmbMonedaMouseEntered(MouseEvent evt) {
    }

    private void cmbMonedaMousePressed(MouseEvent evt) {
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
    }

    private void tablaMouseClicked(MouseEvent evt) {
        // Column 17 holds the selection flag, compared as text. "false" flips to true, and any
        // other value flips to false, after which the commission totals are recomputed.
        if (tabla.getValueAt(tabla.getSelectedRow(), 17).toString().equals("false")) {
            tabla.setValueAt(true, tabla.getSelectedRow(), 17);
        } else {
            tabla.setValueAt(false, tabla.getSelectedRow(), 17);
        }

        totalComision();
    }

    /**
     * Sums column 14 (guaranies) and column 15 (dollars) of the flagged rows into the two subtotal
     * fields, and then totalTotal converts them into txtTotalComision.
     */
    private void totalComision() {
        double totaldolar = 0;
        double totalguarani = 0;

        for (int i = 0; i < modeloComision.getRowCount(); i++) {
            if (tabla.getValueAt(i, 17).toString().equals("true")) {
                totalguarani += ut.cambNumero(tabla.getValueAt(i, 14).toString());
                totaldolar += ut.cambNumero(tabla.getValueAt(i, 15).toString());

            }
        }

        txtTotalComisionGuarani.setText(ut.cambDecimal(totalguarani));
        txtTotalComisionDolar.setText(ut.cambDecimal(totaldolar));
        totalTotal();

    }

    /**
     * Leaving any of the four goal fields runs totalmetas.
     */
    private void txt12autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    private void txt8autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    private void txt5autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    private void txt2autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    /**
     * Enter calls totalTotal, which overwrites txtTotalComision from the guarani and dollar
     * subtotals, so a value typed here is replaced.
     */
    private void txtTotalComisionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalMetas.requestFocus();
            totalTotal();
        }
        
        botonGen(evt);
    }

    private void txtTotalComisionKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalMetasKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalSueldoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalOtroingresoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalDeudaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalAdelantoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalComisionKeyReleased(KeyEvent evt) {
        txtTotalComision.setText(ut.mascaraDecimal(txtTotalComision.getText()));
    }

    private void txtTotalMetasKeyReleased(KeyEvent evt) {
        txtTotalMetas.setText(ut.mascaraDecimal(txtTotalMetas.getText()));
    }

    private void txtTotalSueldoKeyReleased(KeyEvent evt) {
        txtTotalSueldo.setText(ut.mascaraDecimal(txtTotalSueldo.getText()));
    }

    private void txtTotalOtroingresoKeyReleased(KeyEvent evt) {
        txtTotalOtroingreso.setText(ut.mascaraDecimal(txtTotalOtroingreso.getText()));
    }

    private void txtTotalDeudaKeyReleased(KeyEvent evt) {
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }

    private void txtTotalAdelantoKeyReleased(KeyEvent evt) {
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }

    /**
     * On Enter, totalTotal replaces the typed goal total with the sum of the four goal fields.
     */
    private void txtTotalMetasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalSueldo.requestFocus();
            totalTotal();
        }
        
        botonGen(evt);
    }

    /**
     * On Enter, totalTotal replaces the typed salary with txtSueldo, converted as jLabel38 and
     * cmbMoneda decide.
     */
    private void txtTotalSueldoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalOtroingreso.requestFocus();
            totalTotal();
        }
        
        botonGen(evt);
    }
    

    /**
     * Enter moves focus along the totals chain to txtTotalDeuda and
     * recomputes the grand total; every key is then offered to botonGen so function-key shortcuts
     * still work while typing here.
     */
    private void txtTotalOtroingresoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtTotalDeuda.requestFocus();
            totalTotal();
        }
        botonGen(evt);
}

    /**
     * Next step of the Enter chain, moving on to txtTotalAdelanto; like the previous field, it
     * also forwards every key to botonGen.
     */
    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtTotalAdelanto.requestFocus();
            totalTotal();
        }
        botonGen(evt);
    }

    /**
     * Every total field recomputes the grand total on focus loss, so a value typed without
     * pressing Enter is still counted once the user tabs or clicks away.
     */
    private void txtTotalComisionFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalMetasFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalSueldoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalOtroingresoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalAdelantoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    /**
     * Last field of the chain: Enter only recomputes, focus stays here and keys are not forwarded
     * to botonGen.
     */
    private void txtTotalAdelantoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
        totalTotal();
        }
    }

    /**
     * The total is recomputed before focus moves to the dollar advance, so the guarani amount is
     * counted even if the dollar field is left untouched.
     */
    private void txtAdelantoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            totalTotal();
            txtAdelantoDolar.requestFocus();
        }
    }

    private void txtAdelantoDolarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            totalTotal();
        }
    }

    /**
     * Re-masks the text after each key release; the paired KeyTyped handler has already passed the
     * typed character to soloDecimales.
     */
    private void txtAdelantoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoGuarani.setText(ut.mascaraDecimal(txtAdelantoGuarani.getText()));
    }

    private void txtAdelantoDolarKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoDolar.setText(ut.mascaraDecimal(txtAdelantoDolar.getText()));
    }

    private void txtAdelantoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtAdelantoDolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * F1 ticks the MARCAR check box, column 17, on every row and F2 clears it
     * on every row; other keys leave the marks alone, but totalComision runs after every key press
     * so the commission totals follow the marks.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

        if(evt.getKeyCode() == KeyEvent.VK_F1){
            for(int i = 0; i < modeloComision.getRowCount(); i++){
                            tabla.setValueAt(true, i, 17);
            }
        }

        if(evt.getKeyCode() == KeyEvent.VK_F2){
            for(int i = 0; i < modeloComision.getRowCount(); i++){
                            tabla.setValueAt(false, i, 17);
            }
        }

        totalComision();
    }

    private void txtSueldoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtSueldoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSueldo.setText(ut.mascaraDecimal(txtSueldo.getText()));
    }

    /**
     * Enter recomputes the grand total from the edited salary; unlike the total fields, there is
     * no focus move and no shortcut forwarding here.
     */
    private void txtSueldoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
           totalTotal();
        }
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyTyped(java.awt.event.KeyEvent evt) {
    }

    /**
     * Parses the four goal amounts with cambNumero, writes their sum into txtTotalMetas and only
     * then refreshes the grand total, so the goal total is in place before totalTotal runs.
     * Example: 1000 + 500 + 0 + 0 gives 1500.
     */
    private void totalmetas(){
        double autos12 = ut.cambNumero(txt12autos.getText());
        double autos8 =ut.cambNumero(txt8autos.getText());
        double autos5 = ut.cambNumero(txt5autos.getText());
        double autos2 = ut.cambNumero(txt2autos.getText());
        double total = autos12 + autos8 +autos5 + autos2;

        txtTotalMetas.setText(ut.cambDecimal(total));

        totalTotal();

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch: builds the dialog on the event thread with no owner and modal, and
        // exits the JVM when its window is closed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormLiquidacionSalariosGrupos dialog = new FormLiquidacionSalariosGrupos(null, true);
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
     * Header of modeloComision; tabPopular and tablaKeyPressed address the last entry, MARCAR, by
     * index 17, so adding or reordering headers means updating those indices.
     */
    private String[] col = {"NRO VENTA", "FECHA","CEDULA","CLIENTE", "CHASIS", "DETALLE", "MONEDA", "TOTAL", "ENTREGA MINIMA", "ENTREGADO", "VENDEDOR", "FORMA DE PAGO", "CANTIDAD CUOTA", "SALDO", "COMISION GUARANIES", "COMISION DOLARES", "MONEDA COMISION", "MARCAR"};
    /**
     * Headers prepared for modelo2, listing liquidations by number, employee, dates and amount.
     */
    private String[] col2 = {"NRO. LIQUIDACION", "EMPLEADO", "FECHA LIQ.", "DESDE", "HASTA", "MONTO LIQUIDADO"};
    private TableModel modelo2 = new TableModel();
    /**
     * Rows of the last search, in the order they were added to the table; replaced by a new list
     * on each call.
     */
    private List<String[]> lisMarcacion;
    /**
     * Interest settings are loaded once when the dialog is constructed; later database changes are
     * not seen by an open dialog.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Hour, minute and amount fields for overtime, holiday time and lateness; among them
     * inicializar resets only tothoraextra.
     */
    private double tothoraextra = 0;
    private double totminutoextra = 0;

    private double montohoraextra = 0;

    /**
     * Holiday totals; these are reset just before the holiday loop, not at the top of
     * calLiquidacion.
     */
    private double tothoraferiado = 0;
    private double totminferiado = 0;

    private double montohoraferiado = 0;

    /**
     * Late minutes, and the deduction derived from them; the deduction stays 0 when no late
     * minutes are found.
     */
    private double totminatraso = 0;
    /**
     * Late-arrival deduction total that regLiquidacion writes as liq_totdescxatraso.
     */
    private double totmontoatraso = 0;

    /**
     * Modal progress dialog owned by this form; the worker thread hides it when the liquidation
     * finishes.
     */
    private FormCargando proc = new FormCargando(this, true);
    /**
     * Payment under construction; cargaPago replaces it, and pagCuotas reads its code for receipt
     * rows before persisting it.
     */
    private PagoventaVO pago;
        /**
         * Totals from the profit pass over sales lines, kept as fields so other members can read
         * them after calLiquidacion finishes.
         */
    private double totpventas;
    private double totpcosto;
    private double totutilidad;
    private double totcomiuti;
    private double saldocomiuti;

    private double totcantitems;

    private RenderLiqmarcacion rm = new RenderLiqmarcacion();

    /**
     * Installs modeloComision with the col headers and no rows, then gives column 17 a check-box
     * editor and renderer. Auto-resize is off so columns keep their own widths instead of being
     * squeezed to the view width.
     */
    private void tabPopular(){
        tabla.setModel(modeloComision);
        modeloComision.setDataVector(null, col);
        tabla.getColumnModel().getColumn(17).setCellEditor(new Celda_CheckBox());
        tabla.getColumnModel().getColumn(17).setCellRenderer(new Render_CheckBox());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    /**
     * Maps F6 to search, F5 to liquidate, F8 to cancel, F11 to exit and F4 to print through
     * doClick, so each shortcut runs exactly the same listeners as a mouse click.
     */
    private void botonGen(KeyEvent e){


            if(e.getKeyCode() == KeyEvent.VK_F6){
                btnBuscar.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F5){
                btnLiquidar.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F8){
                btnCancelar.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F11){
                btnSalir.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F4){
                btnImprimir.doClick();
            }


        }
    /**
     * Fills code, full name, the value from DAOLiquidaciones.ultLiq, salary and the currency label
     * (1 means guaranies, anything else dollars). emp is overwritten even when the lookup fails,
     * but fields change only for a non-null employee with a positive code.
     */
    private void busEmpleado(int codigo) {
        emp = DAOEmpleado.buscaEmpl(codigo);

        if (emp != null && emp.getCodigo() > 0) {
            txtCodemp.setText(String.valueOf(emp.getCodigo()));

            txtNomempleado.setText(ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()));
            txtUltLiquidacion.setValue(DAOLiquidaciones.ultLiq(emp.getCodigo()));
            txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));

            if(emp.getMoneda() == 1){
                jLabel38.setText("GUARANIES");
            }else{
                jLabel38.setText("DOLARES");
            }
        }
    }
    /**
     * Validates by parsing txtCodemp and querying again; a code of zero or less gives false, and
     * so does any exception, such as a non-numeric code.
     */
    private boolean isEmpleado(){
        try{
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));

            if(em.getCodigo() <= 0){
                return false;
            }

            return true;
        }catch(Exception e){
            return false;
        }
    }
    /**
     * Fills the form, then re-checks the code now in txtCodemp. Not found shows a message and
     * selects the code for retyping; found sends focus to the start date, or, when fec holds a
     * date, locks txtDesde at the day after it and moves to txtHasta.
     */
    public void recCodigo(int codigo){
        busEmpleado(codigo);
        if (!isEmpleado()){
                        JOptionPane.showMessageDialog(null,"Empleado no encontrado !!");
                        txtCodemp.selectAll();
                    }else{
                        String fec = "";

                        if(fec.length() > 0){
                            txtDesde.setEnabled(false);

                            Date d = ut.stringData(fec);
                            // Date.setDate is lenient, so adding one to the last day of a month
                            // rolls into the next month.
                            d.setDate(d.getDate() + 1);
                            txtDesde.setValue(ut.dataString(d));
                            txtHasta.requestFocus();
                        }else{
                             txtDesde.requestFocus();

                        }

                    }
    }
    /**
     * Full reset: period from the first of the current month to today, employee code 0, Liquidar
     * disabled, next liquidation number, fresh exchange rates and every amount at 0,00.
     */
    private void inicializar(){
        tothoraextra = 0;



        // Expects fechaActual to give day, month and year separated by slashes; parts 1 and 2
        // become the month and year of the first-of-month start date.
        String[] fec = ut.fechaActual().split("/");

        txtDesde.setValue( "01/" + fec[1] + "/" + fec[2]);
        txtHasta.setValue(ut.fechaActual());
        txtDesde.setEditable(true);
        txtHasta.setEditable(true);
        btnLiquidar.setEnabled(false);
        jLabel38.setText("GUARANIES");
        txtCodemp.setText("0");
        // The proposed number is the last stored code plus one.
        txtNumliquidacion.setText(String.valueOf(DAOLiquidaciones.ultCod2() + 1));
        CotizacionVO cot = DAOCotizacion.consultar();
        txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
        txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));

        txtTotalComisionGuarani.setText("0,00");
        txtTotalComisionDolar.setText("0,00");

        txt12autos.setText("0,00");
        txt8autos.setText("0,00");
        txt5autos.setText("0,00");
        txt2autos.setText("0,00");
        txtSueldo.setText("0,00");
        txtDeuda.setText("0,00");
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoDolar.setText("0,00");
        txtTotalVenta.setText("0");
        txtDescuento.setText("0,00");
        txtDescuentoDolar.setText("0,00");
        txtDescuentoGuarani.setText("0,00");
        txtTotalComision.setText("0,00");
        txtTotalMetas.setText("0,00");
        txtTotalSueldo.setText("0,00");
        txtTotalDeuda.setText("0,00");
        txtTotalAdelanto.setText("0,00");
        txtTotalCobrar.setText("0,00");
        txtTotalOtroingreso.setText("0,00");

        // Rows are removed from the last index down so each removal leaves the indices still to be
        // visited unchanged.
        for(int i = modeloComision.getRowCount() - 1; i >= 0; i--){
            modeloComision.removeRow(i);
        }

    }

    /**
     * Lighter reset: clears amounts, table and number but keeps the period, employee code,
     * exchange rates, discount fields and the Liquidar button state.
     */
    private void inicializar2(){
        jLabel38.setText("GUARANIES");
        txtNumliquidacion.setText(String.valueOf(DAOLiquidaciones.ultCod2() + 1));

        txtTotalComisionGuarani.setText("0,00");
        txtTotalComisionDolar.setText("0,00");

        txt12autos.setText("0,00");
        txt8autos.setText("0,00");
        txt5autos.setText("0,00");
        txt2autos.setText("0,00");
        txtSueldo.setText("0,00");
        txtDeuda.setText("0,00");
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoDolar.setText("0,00");
        txtTotalVenta.setText("0");
        txtTotalComision.setText("0,00");
        txtTotalMetas.setText("0,00");
        txtTotalSueldo.setText("0,00");
        txtTotalDeuda.setText("0,00");
        txtTotalAdelanto.setText("0,00");
        txtTotalCobrar.setText("0,00");
        txtTotalOtroingreso.setText("0,00");

        for(int i = modeloComision.getRowCount() - 1; i >= 0; i--){
            modeloComision.removeRow(i);
        }

    }
    /**
     * Refills the table with one row per attendance record of the current employee between the two
     * dates, both included by between; rows also go to lisMarcacion, which is rebuilt on every
     * call.
     */
    private void busMarcacion(){

        for(int i = modeloComision.getRowCount() - 1; i >= 0; i--){
            modeloComision.removeRow(i);
        }

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<>();

        String desde;
        String hasta;
        // A date that cannot be parsed stops the load with a message, leaving the table already
        // emptied.
        try{
            desde = fechaSql(txtDesde.getText());
            hasta = fechaSql(txtHasta.getText());
        }catch(ParseException e){
            JOptionPane.showMessageDialog(null, "Error al convertir");
            return;
        }

        // mc_fecha is compared as text converted with to_timestamp, using the same dd/MM/yyyy
        // pattern as the normalized bounds.
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones where mc_empleado ="+Integer.parseInt(txtCodemp.getText())+" and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')";

        List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);

        for(MarcacionesVO mar : list){
            Date date1 = new Date();
            Date date2 = new Date();

            Date datep = new Date();

            // Row layout: 0 date, 1 entry, 2 exit, 3 worked time, 4 overtime, 5 and 6 the minute
            // fields from mc_ingmin and mc_salmin; index 7 is never filled.
            String dat[] = new String[8];

            dat[0] = ut.trim(mar.getMc_fecha());

            try{
                if(ut.trim(mar.getMc_inghora1()).length() > 0){
                    // The pattern " * " splits on any run of one or more spaces; token 0 is a date
                    // and token 2 a time, shown as time - date and parsed together as dd/MM/yyyy
                    // HH:mm:ss.
                    String tem[] = ut.trim(mar.getMc_inghora1()).split("" + " * "+ "");

                    dat[1] = tem[2] + " - " + tem [0];

                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);

                }else{
                    // Without an entry mark the exit mark serves as start, so the worked time
                    // computed below comes out zero.
                    dat[1] = "";
                    String tem[] = mar.getMc_salhora1().split("" + " * "+ "");
                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al convertir");
            }

            if(ut.trim(mar.getMc_salhora1()).length() > 0){
                String tem[] = mar.getMc_salhora1().split("" + " * "+ "");
                dat[2] = tem[2] + " - "  + tem [0];

                try{
                    date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                }catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                }

                // Splits the millisecond difference into hours, minutes and seconds. Example:
                // entry 08:00:00 and exit 17:30:15 give 34215000 ms, so 9 hours, a 1815000 ms
                // remainder gives 30 minutes, and 15000 ms gives 15 seconds, shown as 09:30:15.
                int hTrabj = (int) ((date2.getTime() -  date1.getTime() ) / (60 * 60 * 1000));
   		int mTrabj = (int) ((date2.getTime() -  date1.getTime() ) % (60 * 60 * 1000) / (60 * 1000));
   		int sTrabj = (int)( (date2.getTime() -  date1.getTime() )%(60*60*1000) %(60*1000) /1000) ;

                // A zero is added only to single-character values, so counts of 10 or more appear
                // as they are.
                String horaex = String.valueOf(hTrabj);
                if(horaex.length() == 1) horaex = "0" + horaex;

                String minex = String.valueOf(mTrabj);
                if(minex.length() == 1) minex = "0" + minex;

                String segex = String.valueOf(sTrabj);
                if(segex.length() == 1) segex = "0" + segex;

                dat[3] = horaex + ":" + minex + ":" + segex;

                if(ut.trim(mar.getMc_horaextra()).length() > 0){
                    // mc_horaextra holds hours and minutes separated by " - "; each part is
                    // zero-padded to two digits and seconds are fixed at 00.
                    String hor[] = mar.getMc_horaextra().split(" - ");
                    if(ut.trim(hor[0]).length() == 1) hor[0] = "0" + ut.trim(hor[0]);
                    if(ut.trim(hor[1]).length() == 1 ) hor[1] = "0" + ut.trim(hor[1]);

                    dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                }else{
                    dat[4] = "00:00:00";
                }

            }else{
                // No exit mark means the day is shown unmarked with zero worked time and overtime.
                dat[2] = "Sin Marcar";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
            }

            if(ut.trim(mar.getMc_ingmin()).length() > 0){
                // mc_ingmin and mc_salmin hold minutes and seconds separated by " - ", placed
                // after a zero hour without padding.
                String at[] = mar.getMc_ingmin().split(" - ");
                dat[5] = "00:" + at[0] + ":" + at[1];
            }else{
                dat[5] = "00:00:00";
            }

            if(ut.trim(mar.getMc_salmin()).length() > 0){
                String at[] = mar.getMc_salmin().split(" - ");
                dat[6] = "00:" + at[0] + ":" + at[1];
            }else{
                dat[6] = "00:00:00";
            }

            lisMarcacion.add(dat);

            modeloComision.addRow(dat);

        }

    }

    /**
     * Round-trips the text through dd/MM/yyyy to check and normalize it for the query; null
     * becomes an empty string, which fails to parse and throws. The default lenient parser rolls
     * an out-of-range day forward instead of failing.
     */
    private String fechaSql(String texto) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        return f.format(f.parse(texto == null ? "" : texto.trim()));
    }

    /**
     * Converts an amount in currency m to guaranies by multiplying by a buying rate: 1 unchanged,
     * 2 dollar, 3 real, 4 peso, 5 euro; any other code returns 0. Example: 100 with m = 2 and a
     * dollar buying rate of 7000 gives 700000. The quotation is queried on every call.
     */
    private double aGuarani(double valorg, int m){
        double resul = 0;

       CotizacionVO cotizacion = DAOCotizacion.consultar();


       if(m == 1){
            resul = valorg;
        }

        if(m == 2){
           resul = valorg * cotizacion.getDolarcompra();
        }

        if(m == 3){
           resul = valorg * cotizacion.getRealcompra();
        }

        if(m == 4){
           resul = valorg * cotizacion.getPesocompra();
        }

        if(m == 5){
           resul = valorg * cotizacion.getEurocompra();
        }

        return resul;

    }

    /**
     * Inverse of aGuarani, dividing by the same buying rates, so with an unchanged quotation
     * aCambio(aGuarani(x, m), m) returns x for codes 1 to 5. Example: 700000 with m = 2 and rate
     * 7000 gives 100. A zero rate gives Infinity or NaN instead of an exception, since this is
     * double division.
     */
    private double aCambio(double moneda, int m){
        double resul = 0;

        CotizacionVO cotizacion = DAOCotizacion.consultar();

        if(m == 1){
            resul = moneda;
        }

        if(m == 2){
            resul = moneda / cotizacion.getDolarcompra();
        }

        if(m == 3){
            resul = moneda / cotizacion.getRealcompra();
        }

        if(m == 4){
            resul = moneda / cotizacion.getPesocompra();
        }

        if(m == 5){
            resul = moneda / cotizacion.getEurocompra();
        }

        return resul;

    }

   
    /**
     * Keeps only digits and '/' from the formatted field, so blanks or mask characters left in the
     * mask are removed. The result is fed to to_timestamp with the 'dd/MM/yyyy' pattern in every
     * query.
     */
    private String fechaSql(javax.swing.JFormattedTextField campo) {
        return campo.getText().replaceAll("[^0-9/]", "");
    }

    /**
     * empleado only filters the attendance query; every later query and rate uses emp instead.
     */
    private void calLiquidacion(int empleado){
        tothoraextra = 0;
        totminatraso = 0;
        totmontoatraso = 0;
        totminutoextra = 0;
        montohoraextra = 0;
        
        totpventas = 0;
         totpcosto = 0;
        totutilidad = 0;
        totcomiuti = 0;
        saldocomiuti = 0;
        totcantitems = 0;
        // Both bounds are inclusive in every BETWEEN below.
        String fechaDesde = fechaSql(txtDesde);
        String fechaHasta = fechaSql(txtHasta);
        // Only unsettled marks with a non-blank mc_horaextra are read; mc_justificacion counts the
        // justifications for that employee and day, and the late-minute loop uses it.
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_feriado, mc_horaextra, mc_ingmin, mc_salmin,(select count(jus_codigo) from justificacion where mc_empleado = jus_empleado and mc_fecha = jus_fechajustificada) as mc_justificacion from marcaciones where mc_empleado ="+empleado+" and mc_liquidado = 0 and trim(mc_horaextra)<> '' and to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy')";
        
        List<MarcacionesVO>lism = DAOMarcacion.busLisMarcacion( sql);
        for(MarcacionesVO m : lism){
            // mc_horaextra holds hours and minutes split by " - ". For example "2 - 30" gives 2
            // hours and 30 minutes; a value without the separator would fail on hora[1].
            String[] hora = m.getMc_horaextra().split(" - ");
            int horaex = Integer.parseInt(ut.trim(hora[0]));
            int minex = Integer.parseInt(ut.trim(hora[1]));
            // Minutes are summed on their own and never carried into hours, so 40 + 35 minutes is
            // shown as 75 minutes.
            tothoraextra = tothoraextra+horaex;
            totminutoextra = totminutoextra + minex;
        }
        
        if(tothoraextra >=0){
            // Whole hours are paid at the hourly overtime rate, and minutes at one sixtieth of it.
            // With a rate of 6000, 2 h 30 min gives 2·6000 + 100·30 = 15000.
            montohoraextra = tothoraextra * emp.getHoraextra();
            if(totminutoextra >0){
                double minutohoraex= emp.getHoraextra()/60;
                montohoraextra = montohoraextra + (minutohoraex * totminutoextra);
            }
        }
        
        // A single-character result is padded with a leading zero, so 5 becomes "05" for the
        // hh:mm:00 display.
        String tothorex =  String.valueOf(ut.redondeo(tothoraextra));
        if( tothorex.length() == 1){
        
            tothorex = "0"+tothorex;
        
        }
        
        String totminex =  String.valueOf(ut.redondeo(totminutoextra));
        if( totminex.length() == 1){
        
            totminex = "0"+totminex;
        
        }
        txtTothextra.setText(tothorex+":"+totminex+":00");
        txtMonextra.setText(ut.cambDecimal(montohoraextra));
        
        montohoraferiado = 0;
        tothoraferiado = 0;
        totminferiado = 0;
        
        // Holiday time is taken from the same mc_horaextra values, but only for marks with
        // mc_feriado equal to 1. Those rows were also counted in the overtime totals above.
        for(MarcacionesVO m : lism){
            
            if(m.getMc_feriado() == 1){
                  String[] hora = m.getMc_horaextra().split(" - ");
            int horaex = Integer.parseInt(ut.trim(hora[0]));
            int minex = Integer.parseInt(ut.trim(hora[1]));
            tothoraferiado = tothoraferiado+horaex;
            totminferiado = totminferiado + minex;
            }
        
        }
        
          String tothorfer =  ut.redondeo(tothoraferiado);
        if( tothorfer.length() == 1){
        
            tothorfer = "0"+tothorfer;
        
        }
        
        String totminfer =  ut.redondeo(totminferiado);
        if( totminfer.length() == 1){
        
            totminfer = "0"+totminfer;
        
        }
        // Holiday pay uses the same whole-hours-plus-minutes rule as overtime, but with
        // emp.getFeriadocosto() as the hourly rate; it stays 0 when there are no whole holiday
        // hours.
        if(tothoraferiado >0){
            montohoraferiado = tothoraferiado * emp.getFeriadocosto();
            if(totminferiado >0){
                double minutohoraex= emp.getFeriadocosto()/60;
                montohoraferiado = montohoraferiado + (minutohoraex * totminferiado);
            }
        }
        
        txtTotferiado.setText(tothorfer+":"+totminfer+":00");
        txtMonferiado.setText(ut.cambDecimal(montohoraferiado));
        
        
        for(MarcacionesVO m : lism){
            // Late arrival (mc_ingmin) and early leave (mc_salmin) add up only on days with no
            // justification. Both use the "h - m" format, converted to minutes.
            if( ut.trim(m.getMc_ingmin()).length() > 0 && m.getMc_justificacion() == 0){
                String[] hora = m.getMc_ingmin().split(" - ");
                int horaex = Integer.parseInt(ut.trim(hora[0]));
                int minex = Integer.parseInt(ut.trim(hora[1]));
                
                // For example, an arrival of "0 - 15" and a leave of "1 - 05" add 15 + 65 = 80
                // minutes.
                totminatraso += horaex * 60;
                totminatraso += minex;
                
            }
            
            
             if( ut.trim(m.getMc_salmin()).length() > 0 && m.getMc_justificacion() == 0){
                String[] salhora = m.getMc_salmin().split(" - ");
                 int horaex = Integer.parseInt(ut.trim(salhora[0]));
                int minex = Integer.parseInt(ut.trim(salhora[1]));
                
                totminatraso += horaex * 60;
                totminatraso += minex;
                
            }
            
        
        
        }
        
        if(totminatraso > 0){
            
            // The deduction is minutes times conf.getPc_multxmin(), so 80 minutes at 500 gives
            // 40000.
            totmontoatraso = totminatraso * conf.getPc_multxmin();
        
        }
        
        
        txtDescuentoxatraso.setText(ut.cambDecimal(totmontoatraso));
        
         // First sales pass: confirmed, unsettled, not-deleted sales in the range that belong to
         // this employee, used for sales commission and the gross sales total.
         String sql2 = "select * from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') ";
        
        // When the configured company code is 66, the employee column depends on the work type:
        // seller column for type 0, guide column for type 1. Otherwise the seller column is always
        // used.
        if(Conexion.getConf().getPc_empresa() == 66){
        
            if(emp.getEmp_tiptrabajo() == 0){
            
                sql2 = sql2+" and ven_vendedor = "+emp.getCodigo()+ " ";
            
            }else if(emp.getEmp_tiptrabajo() == 1){
                sql2 = sql2+ " and ven_guia = "+emp.getCodigo()+ " ";
            }
        
        }else{
        
            sql2 = sql2+" and ven_vendedor ="+emp.getCodigo()+ " ";
        
        }
         
        sql2 = sql2 + " and ven_liquidacion =0 and ven_confirmado = 1 and ven_borrado = 0";
        
        double totalventas = 0;
        double totalcomision = 0;
        double totalcomiventas = 0;
        double totcomicontado = 0;
        double totcomicredito = 0;
        boolean prVenta = false;
        List<VentacabVO> lis = DAOVenta.listaVentaSql(sql2);
        for (VentacabVO ven : lis) {
            // The praVenta result for the sale's client chooses between the "pra" commission
            // columns and the normal ones for every line of that sale.
            prVenta = praVenta(ven.getCliente().getCedula());
            // Every sale in the list adds to the gross total, even when the employee gets no
            // commission for its sale type.
            totalventas += ven.getTotal();
            // Commission only applies when the sale type is enabled for the employee: type 1 needs
            // cash sales enabled, and types 2 or 3 need credit sales enabled.
            if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {

                // With commission type 1, pay is a fixed amount per unit sold: emp_comivfijocont
                // times the summed det_cantidad. For example, 4 units at 500 add 2000.
                if(emp.getComisiontipo() == 1){
                
                     try {
                DB.conecta();
                String sqlsum = "select SUM(det_cantidad) as total from ventadet where det_nro ="+ven.getCodigo();
                DB.executeSQLQuery(sqlsum); 
                     if(DB.resultset.next()){
                    totalcomision = totalcomision + (emp.getEmp_comivfijocont()* DB.resultset.getDouble("total"));
                    totalcomiventas = totalcomiventas + (emp.getEmp_comivfijocont()* DB.resultset.getDouble("total"));
                }
                
                 
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar itenes");
                ut.errorTxt("error al buscar itenes", "form liquidacion");
                e.printStackTrace();
                
            } finally {
                // The connection is closed even when the sum fails, and the loop then goes on with
                // the next sale.
                DB.desconecta();
            }
                }else{
                
                // The detail query joins product and category so each line carries its category's
                // commission rates.
                String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join categorias on cat_cod = pro_categoria   where det_nro ="+ven.getCodigo();
                List<VentadetVO> lis2 = DAOVenta.listaDetalleSQL(sql3);
                for (VentadetVO det : lis2) {
                    double precio = 0;
                    // Price type 1 uses the product's venta2 price instead of the price actually
                    // recorded on the line. The chosen price is then multiplied by the quantity.
                    if (emp.getPreciotipo() == 1) {
                        precio = det.getProducto().getVenta2();
                    } else {
                        precio = det.getPrecioventa();
                    }
                    precio = precio * det.getCantidad();
                    
                    // Sale type 1 uses the cash columns; every other commissionable type (2 or 3)
                    // uses the credit columns below.
                    if(ven.getTipoventa() == 1){
                                        if (prVenta) {
                        // Work type 0 uses the category's base column, and any other type uses the
                        // "ex" column. The employee's own rate is then added on top, so each line
                        // earns two rates.
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                        }
                        totalcomision = totalcomision+ ut.calculaPor(precio, emp.getEmp_comivpracont());
                        totalcomiventas = totalcomiventas+ ut.calculaPor(precio, emp.getEmp_comivpracont());
                        // totcomicontado and totcomicredito split the employee's own rate by sale
                        // type. They are not shown or used later in this method.
                        totcomicontado = totcomicontado+ ut.calculaPor(precio, emp.getEmp_comivpracont());
                    } else {
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                        }
                        
                        totalcomision = totalcomision+  ut.calculaPor(precio, emp.getComivcontado());
                        totalcomiventas = totalcomiventas+  ut.calculaPor(precio, emp.getComivcontado());
                        totcomicontado = totcomicontado+  ut.calculaPor(precio, emp.getComivcontado());
                    }
                    
                    }else{
                    
                            if (prVenta) {
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                        }
                        totalcomision = totalcomision+ ut.calculaPor(precio, emp.getEmp_comivpracred());
                        totalcomiventas = totalcomiventas+ ut.calculaPor(precio, emp.getEmp_comivpracred());
                        totcomicredito = totcomicredito+ ut.calculaPor(precio, emp.getEmp_comivpracred());
                    } else {
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                        }
                        
                         totalcomision = totalcomision+ ut.calculaPor(precio, emp.getComivcredito());
                         totalcomiventas = totalcomiventas+ ut.calculaPor(precio, emp.getComivcredito());
                         totcomicredito = totcomicredito+ ut.calculaPor(precio, emp.getComivcredito());
                    }
                    
                    }

                }
                
                }
                
             
            }

        }
        
        
        // The employee's cash rate is applied to descuentoVentasContado() and the credit rate to
        // descuentoVentasCredito(). The sum of both parts is then taken from both
        // commission totals.
        double desc = (ut.calculaPor(descuentoVentasContado(), emp.getComivcontado()))+(ut.calculaPor(descuentoVentasCredito(), emp.getComivcredito()));
        
        totalcomiventas = totalcomiventas-desc;
        totalcomision = totalcomision - desc;

        double cantcobro = 0;
   
        // This if has no braces, so the whole inner if/else is its body: non-collectors skip
        // collection commission and cantcobro stays 0.
        if(emp.getCobrador() == 1)
               
               if(inte.getTipIcobro() == 1){
        
                  try {
                DB.conecta();
                // Collection type 1 pays a rate on the amount collected: calculaPor of the summed
                // pven_montorgs for unsettled type 4 or 5 payments from clients assigned to this
                // collector.
                String sqlcob = "select sum(pven_montorgs) as suma from pagoventa left join clientes on pven_cliente = cli_cedula where cli_cobrador = "+emp.getCodigo()+" and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                DB.executeSQLQuery(sqlcob);
                if(DB.resultset.next()){
                          
                    cantcobro = cantcobro+ ut.calculaPor(DB.resultset.getDouble("suma"), inte.getIntcobrador());
                }
            } catch (Exception e) {
               JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                ut.errorTxt("Error al buscar comision cobros "+e, " fromulario liquidacion");
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
              totalcomision = totalcomision+  cantcobro;
               }else{
               
                try {
                DB.conecta();
                // Any other collection type pays a fixed amount per payment, for example 12
                // payments times a montocobrador of 1000 gives 12000.
                String sqlcob = "select count(pven_nro) as cantidad from pagoventa left join clientes on pven_cliente = cli_cedula where cli_cobrador = "+emp.getCodigo()+" and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                DB.executeSQLQuery(sqlcob);
                if(DB.resultset.next()){
               
                    cantcobro =  DB.resultset.getInt("cantidad") * inte.getMontocobrador();
                }
            } catch (Exception e) {
               JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                ut.errorTxt("Error al buscar comision cobros "+e, " fromulario liquidacion");
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
              totalcomision = totalcomision+  cantcobro;
               }
               
              
               
           
        
      

        // Loans are the employee's own unpaid, unsettled installments, found through their cedula
        // as the client. Installments from a fixed early date up to fechaHasta are included, so
        // overdue ones from earlier periods still count.
        double totprestamos = 0;
         int monedacuota = 0;
            try {
                DB.conecta();
                String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
                sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') and vcta_cliente = '"+emp.getNumced()+"' and vcta_liquidado = 0 and venc_borrado = 0";
                DB.executeSQLQuery(sql4);
                while (DB.resultset.next()) {
                    // Only the currency of the last row read is kept, and the whole sum is
                    // converted with it, through guaraníes, into the employee's currency.
                    monedacuota = DB.resultset.getInt("venc_moneda");
                    // When the configured company code is 53, the rows are still read but nothing
                    // is added, so the loan total stays 0.
                    if(conf.getPc_empresa() != 53){
                    totprestamos = totprestamos + (DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
                    }
                }
                
                totprestamos = aCambio(aGuarani(totprestamos, monedacuota), emp.getMoneda());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
              ut.errorTxt("Error al buscar prestamos"+e, " fromulario liquidacion");
                e.printStackTrace();
            }
          
                 // adelanto rows are split by ad_tipo: type 0 is an advance and type 1 goes to
                 // other deductions. Both read unsettled, non-deleted rows in the range.
                 double totadelanto = 0;
                 double tototrosdescuentos = 0;
            try {
                DB.conecta();
                String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo() + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('" + fechaDesde + "', 'dd/MM/yyyy') and to_timestamp('" + fechaHasta + "', 'dd/MM/yyyy') and ad_tipo = 0";
                DB.executeSQLQuery(sql5);
                if (DB.resultset.next()) {
                    totadelanto = totadelanto + DB.resultset.getDouble("suma");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
                ut.errorTxt(e.getStackTrace()+" Error al buscar adelantos"+e, " fromulario liquidacion");
                e.printStackTrace();
            }
            
            
              try {
                DB.conecta();
                String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo() + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('" + fechaDesde + "', 'dd/MM/yyyy') and to_timestamp('" + fechaHasta + "', 'dd/MM/yyyy') and ad_tipo = 1";
                DB.executeSQLQuery(sql5);
                if (DB.resultset.next()) {
                    tototrosdescuentos = tototrosdescuentos + DB.resultset.getDouble("suma");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
                ut.errorTxt(e.getStackTrace()+" Error al buscar adelantos"+e, " fromulario liquidacion");
                e.printStackTrace();
            }

        // Second sales pass, for profit commission. Under company code 66, work types 1 and 3 are
        // both matched on the guide column here.
        String sql4 = "select * from ventacab left join  empleado on ven_guia = emp_nro where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') ";
        
        if(Conexion.getConf().getPc_empresa() == 66){
        
            if(emp.getEmp_tiptrabajo() == 0){
            
                sql4 = sql4+" and ven_vendedor ="+emp.getCodigo()+ " ";
            
            }else if(emp.getEmp_tiptrabajo() == 1 || emp.getEmp_tiptrabajo() == 3){
                sql4 = sql4+ " and ven_guia ="+emp.getCodigo()+ " ";
            }
        
        }else{
            sql4 = sql4+" and ven_vendedor ="+emp.getCodigo()+ " ";
        
        }
        
        sql4 = sql4  + " and ven_liquidacion =0 and ven_confirmado = 1 and  ven_borrado = 0";

        double totalporcentajeutilidad = 0;
        double totalutilidad = 0;
     
        // This calls the local listaVentaSql, not the DAOVenta one used in the first pass.
        List<VentacabVO> lis2 = listaVentaSql(sql4);
        if (lis2 == null) {
            lis2 = new ArrayList<VentacabVO>();
        }
        for (VentacabVO ven : lis2) {
           // The same sale-type check as the commission pass decides which sales count toward
           // profit.
           if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {


                String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join categorias on cat_cod = pro_categoria   where det_nro ="+ven.getCodigo();
                List<VentadetVO> lis3 = DAOVenta.listaDetalleSQL(sql3);
                for (VentadetVO det : lis3) {
                    double precio = 0;
                    // Profit always uses the recorded line price and the product's total cost.
                    // Item count, sales and cost totals are only gathered for sales that pass the
                    // type check.
                    double compra = det.getProducto().getCostototal();
                
                    
                    precio =  det.getPrecioventa();
                    
                    totcantitems = totcantitems + det.getCantidad();
                    totpventas = totpventas +(precio*det.getCantidad());
                    totpcosto = totpcosto +(compra*det.getCantidad());
                    // Under company code 66, a seller (type 0) first gives up the sale's guide
                    // percentage of the unit margin, which lowers the price before profit is
                    // worked out.
                    if(Conexion.getConf().getPc_empresa() == 66){
                        if(emp.getEmp_tiptrabajo() == 0){
                        
                            double utilididadaux = precio- compra;
                            double porcentajeguia  = ut.calculaPor(utilididadaux, ven.getVen_porcentajeguia());
                            precio = precio-porcentajeguia;
                        }
                    }
                    // Line profit is unit margin times quantity, for example (100 − 60) · 3 = 120.
                    precio = (precio-compra)*det.getCantidad();
                  

                    double porcentaje = emp.getEmp_porcxutilidad();
                    // Work type 3 gets five points less than the employee's profit rate, for
                    // example 20 becomes 15.
                    if(emp.getEmp_tiptrabajo() == 3){
                        porcentaje = porcentaje-5;
                    }
                    
                    
                    totalporcentajeutilidad = totalporcentajeutilidad+ ut.calculaPor(precio, porcentaje);
                    totalutilidad = totalutilidad + precio;
                }

            }

        }
        
        totutilidad = totalutilidad;
        totcomiuti = totalporcentajeutilidad;
        // The remaining balance is the total profit minus the commission paid on it.
        saldocomiuti =totutilidad - totcomiuti;

        txtComixUtilidad.setText(ut.cambDecimal(totalporcentajeutilidad));
        txtAdelantoDolar.setText(ut.cambDecimal(totadelanto));
        txtDeuda.setText(ut.cambDecimal(totprestamos));
        txtComiVentas.setText(ut.cambDecimal(totalcomiventas));
        txtComiCobros.setText(ut.cambDecimal(cantcobro));
        // Salary type 0 is the fixed monthly salary. Any other type is days times the daily
        // salary, and parseInt throws if txtCantdias is empty or not a whole number.
        if (emp.getEmp_tipsalario() == 0) {
            txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));
        } else {
            int cantdias = Integer.parseInt(txtCantdias.getText());
            txtSueldo.setText(ut.cambDecimal(cantdias * emp.getEmp_sueldoxdia()));
        }
        
        // The profit commission is added to the total only after the sales commission was shown,
        // so txtComiVentas leaves it out.
        totalcomision = totalcomision + totalporcentajeutilidad;
        txtTotcomision.setText(ut.cambDecimal(totalcomision));
        // The guaraní commission field receives the same total commission, which totalTotal
        // adds to the amount to collect.
        txtTotalComisionGuarani.setText(ut.cambDecimal(totalcomision));
        txtOtrosdescuentos.setText(ut.cambDecimal(tototrosdescuentos));
        // The amount to collect is total commission plus salary, minus loans, advances, other
        // deductions and the late deduction. The salary is read back from txtSueldo, so it must be
        // written just above.
        txtTotalCobrar.setText(ut.cambDecimal((totalcomision + (ut.cambNumero(txtSueldo.getText()))) - (totprestamos + totadelanto + tototrosdescuentos+ totmontoatraso)));
    
    }
    


    /**
     * Returns true when the client has at most one confirmed, non-deleted sale. LIMIT 2 is enough
     * to tell one from more than one. Any error is shown, logged and answered with false.
     */
    private boolean praVenta(String cliente){
        try {
            DB.conecta();
            // Single quotes are doubled so the value stays inside the SQL literal
            String clienteSeguro = cliente == null ? null : cliente.replace("'", "''");
            String sql = "select ven_nro from ventacab where ven_cliente ='"+clienteSeguro+"' and ven_confirmado = 1 and ven_borrado = 0 limit 2";
            DB.executeSQLQuery(sql);
            int i = 0;
            while (DB.resultset.next()) {                
                i++;
            }
            // Zero rows also yields true, so a client with no sales counts the same as one with a
            // single sale.
            if (i<=1) {
                return true;
            }else{
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar primera venta ! "+e);
            ut.errorTxt("error al buscar primera venta "+e, "form liquidacion ");
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
        
    }

    /**
     * Used for every text value placed between quotes in the SQL built here; numeric values are
     * concatenated without it.
     */
    private String sqlTexto(String valor){
        // Single quotes are doubled so the value stays inside the SQL literal
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Builds one semicolon-separated batch that marks the period's records as settled under the
     * current number and runs it in a single call. Every update filters on its flag still being 0,
     * so rows already tied to an earlier settlement keep their original number.
     */
    private void liqRegistros(){
        int nroLiq = Integer.parseInt(txtNumliquidacion.getText());
        String desde = sqlTexto(txtDesde.getText());
        String hasta = sqlTexto(txtHasta.getText());
        String numced = sqlTexto(emp.getNumced());
        // Dates are stored as dd/MM/yyyy text, so both sides go through to_timestamp for the range
        // test; comparing the raw strings would order by day first.
        String sql = "update ventacab set ven_liquidacion = 1, ven_nroliquidacion = "+nroLiq+" where to_timestamp(ven_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and  ven_vendedor = "+emp.getCodigo()+" and ven_liquidacion = 0;";
        sql = sql+"update marcaciones set mc_liquidado = 1, mc_nroliquidacion = "+nroLiq+" where  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and mc_empleado ="+emp.getCodigo()+" and mc_liquidado = 0;";
        // Payments of sale types 4 and 5 are matched through the client's assigned collector
        // rather than by date, so every unsettled one for that collector is stamped.
        sql = sql+"update pagoventa set pven_liquidacion = 1, pven_nroliquidacion = "+nroLiq+" where (select cli_cobrador from clientes where cli_cedula = pven_cliente) = "+emp.getCodigo()+" and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0;";
        // The vencuota statement is left open here so one of the two branches can append its
        // conditions and the closing semicolon.
        sql = sql+"update vencuota set vcta_liquidado = 1, vcta_nroliquidacion = "+nroLiq+" where  vcta_liquidado = 0 ";
        if (conf.getPc_tipnegocio() == 5) {
            // For business type 5, installments of credits whose operation type is not 17 are
            // stamped whatever their due date. Type 17 installments are stamped only when they
            // fall due inside the period.
            sql = sql+" and vcta_cliente = '"+numced+"'  and ((select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and (select venc_tipoperacion from ventacre where vcta_nrocredito = venc_nro) = 17)) and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        }else{
            sql = sql+"  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy') and vcta_cliente = '"+numced+"' and (select venc_borrado from ventacre where vcta_nrocredito = venc_nro) = 0;";
        }        
        // Advances are matched by employee, date range and non-deleted state; the row created by
        // genAde is dated the next day and carries its own number.
        sql = sql+"update adelanto set ad_liquidado = 1, ad_nroliquidacion = "+nroLiq+" where ad_empleado = "+emp.getCodigo()+" and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy');";            
        ut.executeSQLB(sql);
    }


    /**
     * Copies the form's figures into a LiquidacionVO and inserts it into liquidaciones. It then
     * records the same amount to be collected as an expense entry tied to the settlement number.
     * Numeric fields pass through ut.cambNumero so formatted text becomes a double before
     * concatenation.
     */
    private void regLiquidacion(){
        LiquidacionVO lq = new LiquidacionVO();
        lq.setCodigo(Integer.parseInt(txtNumliquidacion.getText()));        
        lq.setLiq_adelanto(ut.cambNumero(txtAdelantoDolar.getText()));
        lq.setLiq_canthora("");
        lq.setLiq_descuotcompra(ut.cambNumero(txtDeuda.getText()));
        lq.setLiq_empledao(emp);
        lq.setLiq_fecha(ut.fechaActual());
        lq.setLiq_fechadesde(txtDesde.getText());
        lq.setLiq_fechahasta(txtHasta.getText());
        lq.setLiq_hora(ut.getHora());
        lq.setLiq_montferiado(ut.cambNumero(txtMonferiado.getText()));
        lq.setLiq_monthextra(ut.cambNumero(txtMonextra.getText()));
        lq.setLiq_saldo(ut.cambNumero(txtTotalCobrar.getText()));
        lq.setLiq_sueldo(ut.cambNumero(txtSueldo.getText()));
        lq.setLiq_totcomision(ut.cambNumero(txtTotcomision.getText()));
        // Extra-hour and holiday totals are kept as the raw field text and inserted as quoted
        // strings, unlike the numeric fields.
        lq.setLiq_totextra(txtTothextra.getText());
        lq.setLiq_totferiado(txtTotferiado.getText());
        lq.setLiq_totventas(ut.cambNumero(txtTotalComisionGuarani.getText()));
        lq.setLiq_usuario(usuario);
        lq.setLiq_ultliquidacion(txtUltLiquidacion.getText());
        lq.setLiq_totcomicobro(ut.cambNumero(txtComiCobros.getText()));
        lq.setLiq_totcomiventa(ut.cambNumero(txtComiVentas.getText()));
        lq.setLiq_totpventas(totpventas);
        lq.setLiq_totpcosto(totpcosto);
        lq.setLiq_totutilidad(totutilidad);
        lq.setLiq_totcomiuti(totcomiuti);
        lq.setLiq_saldocomiuti(saldocomiuti);
        lq.setLiq_tototrosdescuentos(ut.cambNumero(txtOtrosdescuentos.getText()));
        lq.setLiq_totdescxatraso(totmontoatraso);
        
        String sql = "insert into liquidaciones (liq_nro, liq_adelanto, liq_canthora, liq_descuotcompra,"+
                        "liq_empleado, liq_fecha,liq_hora, liq_montferiado, liq_monthextra, liq_saldo, "+
                        "liq_sueldo, liq_totcomision, liq_totextra, liq_totferiado,liq_totventas, "+
                        "liq_usuario,liq_totcomiventa, liq_totcomicobro, liq_fechadesde, liq_fechahasta, "+
                        "liq_ultliquidacion,liq_totpventas, liq_totpcosto, liq_totutilidad, liq_totcomiuti, "+
                        "liq_saldocomiuti, liq_tototrosdescuentos,liq_totdescxatraso)"+

                     "values("+lq.getCodigo()+","+lq.getLiq_adelanto()+",'"+sqlTexto(lq.getLiq_canthora())+"',"+lq.getLiq_descuotcompra()+","+
                        lq.getLiq_empledao().getCodigo()+",'"+
                        sqlTexto(lq.getLiq_fecha())+"','"+sqlTexto(lq.getLiq_hora())+"',"+lq.getLiq_montferiado()+","+lq.getLiq_monthextra()+","+
                        lq.getLiq_saldo()+","+lq.getLiq_sueldo()+","+lq.getLiq_totcomision()+",'"+
                        sqlTexto(lq.getLiq_totextra())+"','"+sqlTexto(lq.getLiq_totferiado())+"',"+lq.getLiq_totventas()+","+
                        lq.getLiq_usuario()+","+lq.getLiq_totcomiventa()+","+
                        lq.getLiq_totcomicobro()+",'"+sqlTexto(lq.getLiq_fechadesde())+"','"+sqlTexto(lq.getLiq_fechahasta())+"','"+sqlTexto(lq.getLiq_ultliquidacion())+"',"+
                        lq.getLiq_totpventas()+","+lq.getLiq_totpcosto()+","+lq.getLiq_totutilidad()+","+lq.getLiq_totcomiuti()+","+
                        lq.getLiq_saldocomiuti()+","+lq.getLiq_tototrosdescuentos()+","+lq.getLiq_totdescxatraso()
                      + ")";
        ut.executeSQLB(sql);
        // The expense uses the settlement number as its reference and the uppercased employee name
        // in its description, so it can be traced back to this settlement.
        DAOIngresoEgreso.insertarConFecha("GASTO", lq.getCodigo(), "GASTOS POR LIQUIDACION DE SALARIO DE  "+
                txtNomempleado.getText().toUpperCase(), 1, 0,
                ut.cambNumero(txtTotalCobrar.getText()), usuario, ut.fechaActual());
    }
    
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Reads liq_fechahasta of the employee's highest-numbered settlement. If that row is marked
     * deleted the query finds nothing and an empty string is returned. Errors are shown, logged
     * and also answered with an empty string.
     */
    private String recultfecha(int cod){
        try {
            String fecha = "";
            DB.conecta();
            String sql = "select liq_fechahasta from liquidaciones where liq_nro = (select max(liq_nro) as cod from liquidaciones where liq_empleado = "+emp.getCodigo()+") and liq_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = ut.trim(DB.resultset.getString("liq_fechahasta"));
            }
            return fecha;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultima liquidación ! "+e);
            ut.errorTxt("error al buscar ultima liquidación "+e, "form liquidacion ");
            e.printStackTrace();
            return "";
        }finally{
            DB.desconecta();
        }
        
    }

    /**
     * Pays off the employee's own unsettled credit installments, looked up by the employee's ID
     * number as a client, using the same period rules as liqRegistros. Each installment is marked
     * paid, gets a receipt detail row, and its credit's delivered amount and balance are adjusted.
     * It runs on the DB2 connection, which stays open for the whole loop while the DAOs are called
     * inside it.
     */
    private void pagCuotas(){
        try {
            DB2.conecta();
            String sql = "select vcta_numcuota, vcta_numventa,vcta_fechavenci, vcta_nrocredito,  vcta_totcuota, vcta_entrega, vcta_cliente, venc_nro from vencuota left join ventacre on venc_numventa = vcta_numventa where vcta_pagado = 0 ";
            if (conf.getPc_tipnegocio() == 5) {
                sql = sql+" and vcta_cliente = '"+sqlTexto(emp.getNumced())+"'  and vcta_liquidado = 0 and (venc_tipoperacion <> 17 or (to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+sqlTexto(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+sqlTexto(txtHasta.getText())+"', 'dd/MM/yyyy') and venc_tipoperacion = 17)) and venc_borrado = 0";
            }else{
                sql = sql+"  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('"+sqlTexto(txtDesde.getText())+"', 'dd/MM/yyyy') and to_timestamp('"+sqlTexto(txtHasta.getText())+"', 'dd/MM/yyyy') and vcta_cliente = '"+sqlTexto(emp.getNumced())+"' and vcta_liquidado = 0 and venc_borrado = 0";
            }     
            DB2.executeSQLQuery(sql);
            double total = 0;
            
            // Builds a provisional payment with total 0 so pago.getCodigo() is available for the
            // receipt rows inserted inside the loop.
            cargaPago(0, 11, total,Integer.parseInt(txtNumliquidacion.getText()));
            while (DB2.resultset.next()) {            
                // total is a running sum of what remains on each installment: with one installment
                // of 100 with 20 delivered and a next one of 50 with none, it is 80 and then 130.
                // Each receipt row gets only its own installment's remainder, 80 and then 50.
                total = total + DB2.resultset.getDouble("vcta_totcuota") - DB2.resultset.getDouble("vcta_entrega");
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(DB2.resultset.getInt("venc_nro"));
                cuota.setNumventa(DB2.resultset.getInt("vcta_numventa"));
                cuota.setNumcuota(DB2.resultset.getInt("vcta_numcuota"));        
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(DB2.resultset.getString("vcta_cliente")));
                // Fetched before updateCuota so cuotas still holds the pre-payment amounts that
                // the credit adjustment below relies on.
                VentacoutVO cuotas = BuscaCuot(cuota);
                cuota.setFechapago(ut.fechaActual());                                
                cuota.setTotalpagar(DB2.resultset.getDouble("vcta_totcuota"));
                cuota.setPagado(1);
                String sql2 = "";
                // dr_nro is max+1 over det_recibo, or 1 when the table is empty and max returns
                // null.
                sql2 = sql2.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)" +
                "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, " +
                pago.getCodigo() + ", "+cuota.getNumcuota()+", "+(DB2.resultset.getDouble("vcta_totcuota") - DB2.resultset.getDouble("vcta_entrega"))+", '"+ut.fechaActual()+"', "+cuota.getNumcredito()+","+0+");");
                ut.executeSQL(sql2);
                cuota.setEntregado(cuota.getTotalpagar());        
                cuota.setVcta_entinteres(cuota.getVcta_entinteres());
                DAOVentacuota.updateCuota(cuota);
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(DB2.resultset.getString("vcta_cliente"));
                credito.setCodigo(DB2.resultset.getInt("vcta_nrocredito"));
                credito = DAOVentacred.Busca(credito);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(DB2.resultset.getInt("vcta_nrocredito"));
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(DB2.resultset.getString("vcta_cliente"));
                // The credit's delivered amount rises and its balance falls by what was
                // outstanding on this installment before it was paid. For example, a balance of
                // 500 with an installment of 100 with 20 delivered leaves 420.
                credact.setEntrega(credito.getEntrega()+(cuotas.getTotalpagar()-cuotas.getEntregado()));
                credact.setSaldo(credito.getSaldo()-(cuotas.getTotalpagar()-cuotas.getEntregado()));
                // The credit is flagged cancelled only when the balance comes out exactly 0.
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                }else{
                    credact.setCancelado(0);
                }            
                DAOVentacred.updateCredito(credact);
            }
            // The payment is saved, and tagged with this liquidation, only when something was
            // actually owed. It is rebuilt first so its totals carry the final sum.
            if (total > 0) {
                this.cargaPago(0,11,total,Integer.parseInt(txtNumliquidacion.getText()));
                DAOPagoventa.alta(pago);
                this.pagDeudaLiq(pago.getCodigo());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"Error al pagar cuotas pendientes !!!!");        
            e.printStackTrace();
        }finally{
            DB2.desconecta();
        }
        
    }

    /**
     * Replaces pago with a fresh cash payment in guaraníes for the employee. Its code is the last
     * payment code plus one, read at the time of the call. Foreign-currency fields are derived
     * from total: aCambio indices 1 to 4 feed the dollar, real, peso and euro fields, and the
     * received amounts are total divided by each day's rate.
     */
    private void cargaPago(int nrocredito,int operacion, double total, int numcuota){
        pago = new PagoventaVO();        
        pago.setNroperacion(nrocredito);
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(emp.getNumced());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setExoneracion(0);
        pago.setTotalgs(total);
        pago.setTotald(ut.aCambio(total, 1));
        pago.setTotalr(ut.aCambio(total, 2));
        pago.setTotalp(ut.aCambio(total, 3));
        pago.setTotale(ut.aCambio(total, 4));
        pago.setMontoreci(total);
        // The divisions rely on the rates from ut being nonzero; a rate of 0 would store infinity,
        // or NaN when total is also 0.
        pago.setMontorecid(total/ut.getDolar());
        pago.setMontorecir(total/ut.getReal());
        pago.setMontorecip(total/ut.getPeso());
        pago.setMontorecie(total/ut.getEuro());
        pago.setMontofalt(0);
        pago.setVuelto(0);
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        pago.setEfectivo(1);
        pago.setTotalefectivo(total);
        pago.setToteguarani(total);
        pago.setTotedolar(ut.aCambio(total, 1));
        pago.setTotereal(ut.aCambio(total, 2));
        pago.setTotepeso(ut.aCambio(total, 3));
        pago.setToteeuro(ut.aCambio(total, 4));
        pago.setBorrado(0);
        // pagCuotas passes the settlement number here, so the sub-operation links the payment to
        // this settlement.
        pago.setNrosuboperacion(numcuota);
        pago.setVendedor(1);
    }

    /**
     * When the amount to collect is negative the employee ended the period owing money. The
     * shortfall becomes an advance dated the next day, so it lands in the following period and is
     * deducted there.
     */
    private void genAde(){
        if (ut.cambNumero(txtTotalCobrar.getText()) < 0) {
            AdelantoVO adelanto = new AdelantoVO();
            // The advance code and receipt number both come from separate ultCodigo calls before
            // the insert, so both equal the last code plus one.
            adelanto.setCodigo(DAOAdelanto.ultCodigo()+1);
            adelanto.setAd_empleado(new EmpleadoVO());
            adelanto.getAd_empleado().setCodigo(Integer.parseInt(txtCodemp.getText()));
            Date fecha = ut.stringData(ut.fechaActual());
            // java.util.Date normalises day overflow, so adding one to the last day of a month
            // rolls over to the first of the next month.
            fecha.setDate(fecha.getDate()+1);
            adelanto.setAd_fecha(ut.dataString(fecha));
            // Dropping the minus sign stores the shortfall as a positive amount: a total of
            // -150000 becomes an advance of 150000.
            adelanto.setAd_monto(ut.cambNumero(txtTotalCobrar.getText().replace("-", "")));
            adelanto.setAd_nrorecibo(DAOAdelanto.ultCodigo()+1);
            adelanto.setAd_observacion("Faltante en ultima liquidación");
            adelanto.setAd_usuario(usuario);
            adelanto.setAd_hora(ut.getHora());
            DAOAdelanto.altaAdelanto(adelanto);
            // Records which settlement generated the advance, so the advance can be traced to the
            // shortfall that produced it.
            String sql = "update adelanto set ad_liqgenerado = "+Integer.parseInt(txtNumliquidacion.getText())+" where ad_nro = "+adelanto.getCodigo();
            ut.executeSQLB(sql);
        }
    }

    /**
     * Looks up the non-deleted instalment matching the sale number and instalment number of the
     * given object. If no row matches, it returns a new VentacoutVO that keeps its default field
     * values. It returns null only when an exception is caught, after showing an error. The
     * connection is closed in finally on every path.
     */
    public static VentacoutVO BuscaCuot(VentacoutVO cuotas) {
        try {
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            String busca = "select * from vencuota where vcta_numventa="+cuotas.getNumventa()+" and vcta_borrado=0 and vcta_numcuota="
                    + cuotas.getNumcuota();
            DB.executeSQLQuery(busca);
            // Every matching row is copied into the same object, so if several rows match, the
            // last one read is what is returned.
            while (DB.resultset.next()) {
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // trim() throws a NullPointerException when the column is null. The catch block
                // handles it, so the method returns null in that case.
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago").trim());
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci").trim());
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
            }
            return cuota;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuota de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    private void impliquiq() {
        // The slot order is fixed and must match the positions the report methods read. Moving an
        // entry shifts every field after it on the printout.
        String[] liq = new String[20];
        liq[0] = ut.fechaActual()+" "+ut.getHora();
        // emp must already be set, or this line throws a NullPointerException.
        liq[1] = txtNomempleado.getText() + "    C.I.N.: " + ut.trim(emp.getNumced());
        liq[2] = txtNumliquidacion.getText();
        liq[3] = txtDesde.getText();
        liq[4] = txtHasta.getText();
        liq[5] = txtUltLiquidacion.getText();
        liq[6] = txtTotferiado.getText();
        liq[7] = txtTothextra.getText();
        liq[8] = txtMonferiado.getText();
        liq[9] = txtMonextra.getText();
        liq[10] = txtTotalComisionGuarani.getText();
        liq[11] = txtComiVentas.getText();
        liq[12] = txtComiCobros.getText();
        liq[13] = txtSueldo.getText();
        liq[14] = txtDeuda.getText();
        liq[15] = txtAdelantoDolar.getText();
        liq[16] = txtCantdias.getText();
        liq[17] = txtTotalCobrar.getText();
        liq[18] = txtOtrosdescuentos.getText();
        liq[19] = txtDescuentoxatraso.getText();

        reportLiquidacion l = new reportLiquidacion();
        // A pc_empresa value of 53 selects runReportZap. Any other value uses runReport with the
        // same 20-slot array.
        if (conf.getPc_empresa() != 53) {
            l.runReport(liq);            
        }
        else {
            l.runReportZap(liq);            
        }
    }

    /**
     * Marks one payment row with pven_liquidacion = 2 and stores the current liquidation number.
     * The statement must be prepared before setInt binds the number to the single placeholder.
     * Failures are only reported, so callers cannot tell if the row changed.
     */
    private void pagDeudaLiq(int pago) {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_liquidacion = 2, pven_nroliquidacion = ? where pven_nro = "+pago;
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(txtNumliquidacion.getText()));
            DB.stmt.executeUpdate();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al liquidar pago por deuda !!!");
            ex.printStackTrace();                        
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Sets the deleted flag on one payment row. It returns true once the update runs and false
     * when an exception is caught.
     */
    private boolean anPago(int numpago) {
        try {
            DB.conecta();
            String SQL = "update pagoventa set pven_borrado = 1 where pven_nro=" + numpago;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular recibo : " + e.getMessage());
            e.printStackTrace();
            return false;

        }
    }

    /**
     * Adds valorreci to the client's balance. For example, a cli_sal of 100000 with valorreci
     * 25000 becomes 125000, and a negative amount lowers the balance. It returns false when the
     * update throws.
     */
    private boolean acDeudacli(String cedula, double valorreci) {
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = cli_sal + " + valorreci + " where cli_cedula=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cedula);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Moves valorreci from the delivered total back into the outstanding balance and clears the
     * cancelled flag. For example, venc_entretot 300000 and venc_saldo 200000 with valorreci 50000
     * become 250000 and 250000. Their sum does not change.
     */
    private void acVencredito(int numcredito, double valorreci) {
        try {
            DB.conecta();
            String SQL = "update ventacre set venc_entretot = venc_entretot - " + valorreci
                    + ", venc_saldo= venc_saldo +" + valorreci + ", venc_cancelado=0  where venc_nro=" + numcredito;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Venta credito : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Takes montoreci off the amount delivered for one instalment, identified by credit number
     * plus instalment number. It then marks that instalment unpaid and blanks its payment date.
     */
    private void acPagcuota(double montoreci, int numcuota, int numcredito) {
        try {
            DB.conecta();
            String SQL = "update vencuota set vcta_entrega = vcta_entrega - " + montoreci
                    + ",vcta_pagado=0,vcta_fechapago='' where vcta_nrocredito=" + numcredito + " and vcta_numcuota=" + numcuota;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar cuotas : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the eight-slot summary: the date range from the text fields, followed by the item
     * count, sale and cost totals, profit, and both commission figures, for runReport2.
     */
    private void impliquiq2() {
        String[] liq = new String[8];
        liq[0] = txtDesde.getText();
        liq[1] = txtHasta.getText();
        liq[2] = ut.cambDecimal(totcantitems);
        liq[3] = ut.cambDecimal(totpventas);
        liq[4] = ut.cambDecimal(totpcosto);
        liq[5] = ut.cambDecimal(totutilidad);
        liq[6] = ut.cambDecimal(totcomiuti);
        liq[7] = ut.cambDecimal(saldocomiuti);

        reportLiquidacion l = new reportLiquidacion();
        l.runReport2(liq);
    }

    /**
     * Clears the table, queries the range, then for each day runs the same four-step pattern for
     * shifts 1 to 4: find the first record isNmar accepts, build a row from it, or add an absence
     * row. So a day yields between zero and four rows, always in shift order.
     */
    private void busMarcacionTurnos() {
        // Rows are removed from the last index down so that removing one row does not shift the
        // index of the rows still to be removed.
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        // Parses the "date time" pairs rebuilt from the stored punch stamps; its pattern must
        // match both tokens, or parse throws and the catch blocks below run.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<>();
        MarcacionesVO mar;
        // busca todas las marcaciones que esten dentro del rango de fechas
        SimpleDateFormat fmtFecha = new SimpleDateFormat("dd/MM/yyyy");
        // Re-formats both dates as dd/MM/yyyy so the SQL literals match the pattern given to
        // to_timestamp, whatever form the text fields hold.
        String desde = fmtFecha.format(ut.stringData(txtDesde.getText()));
        String hasta = fmtFecha.format(ut.stringData(txtHasta.getText()));
        // BETWEEN includes both ends, so records on the start and end days are loaded. Only the
        // code parsed as an int is concatenated for the employee.
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones where mc_empleado =" + Integer.parseInt(txtCodemp.getText())
                + " and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy')";
        // All matching records are loaded once, and every day and shift below scans this same list
        // in memory.
        List<MarcacionesVO> traeMarcacion = DAOMarcacion.busLisMarcacion(sql);
        // obtener la diferencia de días
        int cantd = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));
        // Current day of the walk; it is moved forward in place at the end of each iteration and
        // passed to isNmar and to the absence rows as text.
        Date fecini = ut.stringData(txtDesde.getText());
        // recorre cada día del rango y busca la marcación de cada turno
        for (int i = 0; i <= cantd; i++) {
            // Reset for each shift so a hit from an earlier shift of the same day does not carry
            // over.
            boolean localizado = false;
            mar = new MarcacionesVO();
            // turno 1
            for (MarcacionesVO marc : traeMarcacion) {
                // A record with an entry stamp is tested as kind 1 using that stamp; only a record
                // without one falls back to its exit stamp as kind 2. A record with neither stamp
                // is never matched.
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    // The regex " * " matches one or more spaces. The stored stamp must have at
                    // least three tokens: token 0 is the date and token 2 the time, and the middle
                    // token is ignored.
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(1, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        // The first accepted record wins, so when several records fit, the order
                        // returned by the DAO decides which one is shown.
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(1, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                // Columns: 0 date, 1 entry, 2 exit, 3 worked time, 4 extra time, 5 late, 6 early
                // leave. Index 7 is never assigned and stays null.
                String[] dat = new String[8];
                // For a hit, the date column comes from the record itself, not from fecini as in
                // the absence branch.
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    // When there is no entry stamp, date1 is taken from the exit stamp. The exit
                    // branch then gives date2 the same instant, so an exit-only record always
                    // shows 00:00:00 worked.
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        // Shown as time first, then date, for example "08:00:00 - 05/03/2024".
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    // Pads only one-character values to two digits; values of two or more
                    // characters are used as they are.
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    // mc_horaextra is read as "hours - minutes": "2 - 5" becomes "02:05:00". It
                    // needs the " - " separator, or hor[1] does not exist.
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        // Padding is applied to the trimmed value, but a part that is not one
                        // character long is used untrimmed for the hours.
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    // Entry without exit: the row is still listed, with no worked or extra time
                    // counted.
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // No record fits shift 1. An absence row is added only when the employee's shift-1
                // start is non-blank and is not 99:99:99, and both its start (turn1) and end
                // (turn2) pass ut.fechaHoraCorrecta when joined to today's date. Otherwise the
                // shift adds no row for that day.
                if (ut.trim(emp.getEmp_turn1()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn1()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn2())) {
                            String[] dat = new String[8];
                            // An absence row has no record to take the date from, so it uses the
                            // day being walked.
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }
            // turno 2
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : traeMarcacion) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(2, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(2, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            // Builds the shift-2 row exactly as for shift 1: entry, exit, worked time, extra time,
            // late and early-leave columns.
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // For shift 2 the absence check uses the employee's turn3 start and turn4 end,
                // under the same blank, 99:99:99 and validity rules as shift 1.
                if (ut.trim(emp.getEmp_turn3()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn3()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn4())) {
                            String[] dat = new String[8];
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }

            // turno 3
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : traeMarcacion) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(3, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(3, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            // The shift-3 row follows the same column rules. An exit-only hit gives an empty entry
            // column and 00:00:00 worked.
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // Shift 3 falls back to turn5 and turn6 for the absence decision.
                if (ut.trim(emp.getEmp_turn5()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn5()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn6())) {
                            String[] dat = new String[8];
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }

            // turno 4
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : traeMarcacion) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(4, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(4, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            // Shift-4 row, built the same way. Rows for the day were already added for shifts 1 to
            // 3, so this row follows them in the table.
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    // Extra time uses the same "hours - minutes" reading as the other shifts: "10
                    // - 3" becomes "10:03:00".
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // Shift 4 falls back to turn7 and turn8 for the absence decision.
                if (ut.trim(emp.getEmp_turn7()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn7()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn8())) {
                            String[] dat = new String[8];
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }
            // Moves the walked day forward by one. Date's lenient calendar rolls past month end,
            // so the 31st of March plus one becomes the 1st of April. This must stay after all
            // four shifts, because they all test the same day.
            fecini.setDate(fecini.getDate() + 1);
        }
    }


    /**
     * Returns true only for turno 1 when mhora falls in the entry window (horario 1) or the exit
     * window (any other horario) of the employee's first shift. Each window runs from 30 minutes
     * outside the shift edge to the shift's midpoint. Example for a shift of 08:00 to 16:00: the
     * length is 480 minutes and totMt is 240, so the entry window is 07:30 to 12:00 and the exit
     * window is 12:00 to 16:30. mhora must be a full date-time string that ut.fechaHoraCorrecta
     * accepts.
     */
    private boolean isNmar(int turno, int horario, String fechac, String mhora){
        boolean localizado = false;        
        // A blank or "99:99:99" turn1, a turno other than 1, or any date string that fails
        // validation makes the method return false without parsing.
        if(turno == 1 && ut.trim(emp.getEmp_turn1()).length() > 0 && !ut.trim(emp.getEmp_turn1()).equals("99:99:99")&& ut.fechaHoraCorrecta(fechac+" "+emp.getEmp_turn1()) && ut.fechaHoraCorrecta(fechac+" "+emp.getEmp_turn2()) && ut.fechaHoraCorrecta(mhora)){
            Date t1 = ut.stringDataHora(fechac+" "+emp.getEmp_turn1());
            Date t2 = ut.stringDataHora(fechac+" "+emp.getEmp_turn2());
            if(t1!=null && t2 != null){
                Date ha = ut.stringDataHora(mhora);            
                // A negative difference means turn2 is earlier on the clock than turn1. After one
                // of the two dates is shifted by a day, t1 comes before t2, so a shift from 22:00
                // to 06:00 gives 480 minutes.
                if(ut.comparaMinutos(t1, t2) < 0){
                // shift crosses midnight: move the start back or the end forward one day
                    if(ut.comparaMinutos(ha, ut.stringDataHora(fechac+" 00:00:00")) < 0)
                        t1.setDate(t1.getDate()-1);
                    else 
                        t2.setDate(t2.getDate()+1);
                }
                // Half the shift length in minutes; it is the inner bound of both windows, so the
                // entry and exit windows meet at the midpoint.
                int totMt = ut.comparaMinutos(t1,t2) / 2;
                if(horario == 1){
                    Date isEa = ut.stringDataHora(fechac+" "+emp.getEmp_turn1());
                    Date isEd = ut.stringDataHora(fechac+" "+emp.getEmp_turn1());
                    isEa.setMinutes(isEa.getMinutes()-30);
                    isEd.setMinutes(isEd.getMinutes()+totMt);
                    // The mark is inclusive at both ends: a mark at exactly 07:30 or 12:00 in the
                    // example still counts as an entry.
                    if(ut.comparaMinutos(isEa, ha)>=0 && ut.comparaMinutos(ha, isEd)>=0)
                        localizado = true;
                }else{
                    // The window dates are parsed again from fechac rather than copied from t1 and
                    // t2, so the setMinutes changes here do not alter t1 or t2.
                    Date isSa = ut.stringDataHora(fechac+" "+emp.getEmp_turn2());
                    Date isSd = ut.stringDataHora(fechac+" "+emp.getEmp_turn2());
                    isSa.setMinutes(isSa.getMinutes()-totMt);
                    isSd.setMinutes(isSd.getMinutes()+30);
                    if(ut.comparaMinutos(isSa, ha)>=0 && ut.comparaMinutos(ha, isSd)>=0)
                        localizado = true;
                }
            }
        }
        // Stays false when turno is not 1, when validation fails, or when a parsed shift date is
        // null.
        return localizado; 
    }

    /**
     * Adds up venc_saldo over every non-deleted credit whose trimmed client matches the trimmed
     * cedula, then stores that total as the client's debt. With no matching rows the total is 0.
     */
    private void saldoCli(String ced){
        double totsaldo = 0;
        Connection conn = null;
        try{
            conn = Conexion.conectar();
            // trim on both sides lets a cedula stored with padding still match the value the
            // caller passes.
            String  sql = "select venc_saldo from ventacre where trim(venc_cliente)=? and venc_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(ced));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                totsaldo += rs.getDouble("venc_saldo");
            }
            rs.close();
            ps.close();
        }catch (Exception e) {
           JOptionPane.showMessageDialog(null, e.getMessage());
           e.printStackTrace();
        }finally{
            if (conn != null) {
                try { conn.close(); } catch (Exception e) { e.printStackTrace(); }
            }
        }
        // This runs after the finally block, so it also runs when the query fails; in that case it
        // stores whatever was summed before the error, which may be 0.
        DAOCliente.actDeuda(totsaldo, ced);
    }
    
    /**
     * Sums ven_descuento over the employee's confirmed, not yet liquidated sales in the period, of
     * every sale type, skipping deleted ones. SQL SUM over no rows gives NULL, and
     * getDouble reads NULL as 0, so an empty period returns 0.
     */
    private double descuentoVentasTotal(){
        double descuento = 0;
        // ven_fecha is a text column, so both sides are converted with to_timestamp using
        // dd/MM/yyyy; the date fields must use that format or the query fails and 0 is returned.
        String sql = "select sum(ven_descuento) as total from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy')"
            + " between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy')"
            + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0";
        Connection conn = null;
        PreparedStatement ps = null;
        try{ 
            conn = Conexion.conectar();
            ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();
            // An aggregate query always returns one row, so this branch runs even when no sale
            // matches.
            if (rs.next()){
                descuento = rs.getDouble("total");
            }            
            if (rs != null)
                rs.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally{
            if (ps != null) {
                try { ps.close(); } catch (Exception e) { e.printStackTrace(); }
            }
            if (conn != null) {
                try { conn.close(); } catch (Exception e) { e.printStackTrace(); }
            }
        }
        return descuento;
    }
    /**
     * Same as descuentoVentasTotal, but only non-deleted sales with ven_tipo 1 are counted.
     */
    private double descuentoVentasContado(){
        double descuento = 0;
        String sql = "select sum(ven_descuento) as total from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy')"
            + " between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
            + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and ven_tipo = 1";
        try{ 
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();
            if (rs.next()){
                descuento = rs.getDouble("total");
            }
            if (conn != null)
                conn.close();
            if (rs != null)
                rs.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return descuento;
    }
    /**
     * Same as descuentoVentasTotal, but only non-deleted sales with ven_tipo 2 or 3 are counted.
     */
    private double descuentoVentasCredito(){
        double descuento = 0;
        String sql = "select sum(ven_descuento) as total from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy')"
            + " between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
            + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and (ven_tipo = 2 or ven_tipo = 3)";
        try{ 
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();
            if (rs.next()){
                descuento = rs.getDouble("total");
            }
            if (conn != null)
                conn.close();
            if (rs != null)
                rs.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return descuento;
    }
    
    /**
     * Implements the InterfaceEmpleado callback with an empty body, so calls to it change nothing
     * in this dialog.
     */
    @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {
    }

    /**
     * Runs the given SQL with no bound parameters and maps each row to a VentacabVO with a nested
     * ClienteVO and CotizacionVO. On any error it shows a message and returns null, so callers
     * must handle a null list.
     */
    private List<VentacabVO> listaVentaSql (String SQL) {
        Connection conn = Conexion.conectar();
        try {
            List<VentacabVO> lista = new ArrayList<VentacabVO>();
            PreparedStatement ps = conn.prepareStatement(SQL);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {                
                VentacabVO venta = new VentacabVO();
                venta.setCodigo(rs.getInt("ven_nro"));
                venta.setFecha(rs.getString("ven_fecha"));
                venta.setFechacarga(rs.getString("ven_fechacarga"));
                venta.setHora(rs.getString("ven_hora"));
                venta.setCliente(new ClienteVO());
                // A null ven_cliente throws here, and that makes the whole call return null.
                venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
                // Client name, surname and emp_porcxutilidad are optional columns; when the query
                // does not select them, the exception is swallowed and the field is left unset.
                try {venta.getCliente().setNombre(rs.getString("cli_nombre"));} catch (Exception e) {}
                try {venta.getCliente().setApellido(rs.getString("cli_apelli"));} catch (Exception e) {}
                venta.setTipoventa(rs.getInt("ven_tipo"));
                venta.setTotal(rs.getDouble("ven_total"));
                venta.setCotizaciondia(new CotizacionVO());
                venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
                venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
                venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
                venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));
                venta.setVendedor(rs.getInt("ven_vendedor"));
                venta.setMoneda(rs.getInt("ven_moneda"));
                venta.setDescuento(rs.getDouble("ven_descuento"));
                venta.setTotalivaexe(rs.getDouble("ven_totalexe"));
                venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
                venta.setTotaliva10(rs.getDouble("ven_totaliva10"));
                venta.setTotalitem(rs.getDouble("ven_totalitem"));
                venta.setTotaliva(rs.getDouble("ven_totaliva"));
                venta.setBorrado(rs.getInt("ven_borrado"));
                venta.setUsuario(rs.getInt("ven_usuario"));
                venta.setVen_regturista(rs.getInt("ven_regturista"));
                venta.setVen_confirmado(rs.getInt("ven_confirmado"));
                try {venta.setVen_porcentajeguia(rs.getDouble("emp_porcxutilidad"));} catch (Exception e) {}
                lista.add(venta);
            }
            ps.close();
            rs.close();
            conn.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Loads the compiled attendance report from the classpath, passes the period and employee name
     * as parameters, and feeds it lisMarcacion as the data source. It then opens the result in a
     * viewer.
     */
    public void reportMarcaciones(){
        try {
            URL master = getClass().getResource("/reportes/reportListaasistencia.jasper");
            System.out.println("master " + master);
            // If the report resource is missing or cannot be loaded, only this report is abandoned.
            if (master == null) {
              System.out.println("No encuentro el archivo del reporte maestro.");
              return;
            }
            JasperReport masterReport = null;
            try {
              masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
              System.out.println("Error cargando el reporte maestro: " + e.getMessage());
              e.printStackTrace();
              return;
            }
            Map parametro = new HashMap<>();
            parametro.put("periodo", txtDesde.getText()+" - "+txtHasta.getText());
            parametro.put("funcionario", txtNomempleado.getText());
            // Each report field is named by a digit, and that digit selects the array index of the
            // current row.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;    
                @Override
                public boolean next() throws JRException {
                    // inddet starts at -1, so the first next() moves to row 0, and an empty list
                    // produces a report with no detail rows. lisMarcacion must not be null.
                    return ++inddet < lisMarcacion.size();
                }
                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                 // String.valueOf turns a null entry into the text "null" instead of leaving the
                 // field empty. A field name other than 0 to 6 yields null.
                 Object value = null;
                 if ("0".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[0]);
                 }
                 if ("1".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[1]);
                 }
                 if ("2".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[2]);
                 }
                 if ("3".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[3]);
                 }
                 if ("4".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[4]);
                 }          
                 if ("5".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[5]);
                 }                         
                 if ("6".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[6]);
                 }

                 return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,parametro,data);
            // The false argument keeps the JVM running when the viewer window closes.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EXTRACTO ARQUEO DE CAJA - EXAMPLESOFT COPYRIGHT");
            // Lets the viewer be used while this modal dialog is still open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
         } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    /**
     * Copies the debt text without parsing it, then calls totalTotal.
     */
    private void descuentaprestamo(){
        txtTotalDeuda.setText(txtDeuda.getText());        
        totalTotal();
    }
    /**
     * Records monto in the given currency as a credit with one installment, no interest and no
     * down payment, dated today. It then inserts the installment row and a linked debt entry.
     * Example: monto 500000 gives totalcredit, montoxcuo, saldo and the installment total all
     * equal to 500000.
     */
    private void cargarCred(double monto, int moneda){
        VentacredVO ventacre = new VentacredVO();
        // The new code is the current highest code plus 1, and the installment and debt entry
        // below use the same scheme.
        ventacre.setCodigo(DAOVentacred.ultimoCod()+1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(emp.getNumced());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(8);
        ventacre.setTipopago(3);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(1);
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        ventacre.setInteres(0.0);
        ventacre.setMontoxcuo(monto);
        ventacre.setTotalcredit(monto);
        ventacre.setEntrega(0.0);
        ventacre.setMoneda(moneda);
        ventacre.setSaldo(monto);
        ventacre.setInientrega(0.0);
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        ventacre.setEmpleado(1);
        // The installment and the debt entry are written only when the credit insert reports
        // success.
        if(DAOVentacred.alta(ventacre)){
            VentacoutVO cuotas = new VentacoutVO();
            cuotas.setCodigo(DAOVentacuota.ultimoCod()+1);
            cuotas.setNumcuota(1);
            cuotas.setNumventa(0);
            // Links the installment to the credit just created through vcta_nrocredito.
            cuotas.setNumcredito(ventacre.getCodigo());
            cuotas.setTipcobro(0);
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(ut.trim(emp.getNumced()));
            cuotas.setFechapago("");
            cuotas.setFechavencimiento(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            cuotas.setVcta_fechaultpago(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            cuotas.setTotalpagar(monto);
            cuotas.setInterespaga(0.0);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
            // The insert is written here directly instead of through a DAO. Numeric values are
            // placed into the SQL text, while the cedula and the three date strings are bound as
            // parameters.
            String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar,"
            +" vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
            sql = sql.concat("("+cuotas.getCodigo()+","+cuotas.getNumcuota()+","+cuotas.getNumventa()+","+cuotas.getTipcobro()+",?,?,?,"+cuotas.getTotalpagar()+","+cuotas.getInterespaga()+","+cuotas.getCotizaciondia().getDolarventa()
                +","+cuotas.getCotizaciondia().getRealventa()+","+cuotas.getCotizaciondia().getPesoventa()
                +","+cuotas.getCotizaciondia().getEuroventa()+","+0+","+cuotas.getCobrador()+","+cuotas.getNumcredito()+","+0+",?, 'C')");
            Connection conn = null;
            try {
                conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql);
                // The four placeholders in order are client, payment date (empty because nothing
                // has been paid yet), due date and last-payment date; the last two are both today.
                ps.setString(1, ut.trim(cuotas.getCliente().getCedula()));
                ps.setString(2, cuotas.getFechapago());
                ps.setString(3, cuotas.getFechavencimiento());
                ps.setString(4, cuotas.getVcta_fechaultpago());
                ps.executeUpdate();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    try { conn.close(); } catch (Exception e) { e.printStackTrace(); }
                }
            }
            // debt entry for the employee's account
                InideuclienteVO deuda = new InideuclienteVO();
                // The debt entry is created even if the installment insert above failed, because
                // that failure is caught and only reported.
                deuda.setCodigo(DAOInideucliente.ultCod()+1);
                deuda.setCliente(emp.getNumced());
                deuda.setFecha(ut.fechaActual());
                deuda.setFecoperacion(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                deuda.setFecpago("");
                deuda.setUsuario(usuario);
                // Ties the debt entry to the same credit code as the installment.
                deuda.setNumcredito(ventacre.getCodigo());
                deuda.setNumcuofaltantes(0);
                // The description records today's date so the entry can be traced back to this
                // liquidation.
                deuda.setProducto("SALDO DE LA LIQUIDACION DEL DIA "+new SimpleDateFormat("dd/MM/yyyy").format(new Date())+" - ADELANTO");
                deuda.setTotoperacion(monto);
                deuda.setTotpagado(0.0);
                DAOInideucliente.alta(deuda);
        }
    }
}
