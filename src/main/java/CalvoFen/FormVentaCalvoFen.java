/*
 * Records a vehicle maintenance sale: the operator picks a customer by cedula and a chassis listed
 * from earlier sales, then adds products by code into a seven-column table of string cells.
 * Adding, changing and removing rows all end in actualizarTotal, which rebuilds the total, the
 * item count and the static totalcompra from the table. Saving writes a header, one detail per row
 * with a stock call, money movements and an otros_ingresos row. It can then print a ticket and a
 * legal invoice. Static components and prices let static methods fill the form without an
 * instance, and a background thread spells out exchange rates in a label.
 */
package CalvoFen;

import ElnoNix.FormBusMovimientosVentas;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;
import Controler.DAOProductos_calvofen;
import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_calvofenVO;
import Model.UsuarioVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * Implements InterfaceSeguridad to receive the logged user through Login, and Runnable to drive
 * the exchange-rate ticker. Many components are static, and initComponents assigns them on every
 * construction. A second instance therefore takes over the static fields that the static methods
 * of the class write to.
 */
public class FormVentaCalvoFen extends javax.swing.JDialog implements InterfaceSeguridad, Runnable {

    /**
     * Public static, so a caller holding no reference to the dialog can fill the customer. It
     * trusts the given code and name and does not check them through DAOCliente the way Enter in
     * txtCedula does. It then reloads the chassis combo from that code.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCedula.setText(codigo);
        txtCliNombre.setText(nombre);
        buscarchasis(txtCedula.getText());
    }

    /**
     * Adds the chassis upper-cased at the end of the combo without checking for an existing equal
     * entry. The same chassis can therefore appear twice. It also replaces the vehicle description
     * with the upper-cased detail.
     */
    static void pasarChasis(String chasis, String detalle) {
        comboChasis.addItem(chasis.toUpperCase());
        txtChasisdetalle.setText(detalle.toUpperCase());
    }

    /**
     * Order matters here: initComponents must create the components before tablePopular installs
     * the model and carDeposito fills the company combo. The rates must be loaded into cot before
     * start, because run reads cot as soon as the thread begins.
     */
    public FormVentaCalvoFen(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablePopular();
        carDeposito();
        // Rates are read once here. The ticker keeps showing these values for the life of the
        // dialog, even if they change in the database later.
        cot = DAOCotizacion.consultar();
        // Starts the ticker thread. formWindowOpened calls start again, but start does nothing
        // while hilo is set, so only one thread runs.
        start();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbNumventa = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        txtCedula = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        try {
            // The mask fixes the date text to dd/MM/yyyy positions. txtFechaFocusLost and
            // imprimirLegal cut the text by those fixed offsets: day 0-2, month 3-5 and year 6-10.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);

            comboChasis = new javax.swing.JComboBox<>();
            txtChasisdetalle = new javax.swing.JTextField();
            jLabel32 = new javax.swing.JLabel();
            jLabel30 = new javax.swing.JLabel();
            txtCodigoBarra = new javax.swing.JTextField();
            txtDetallePro = new javax.swing.JTextField();
            txtCantidad = new javax.swing.JTextField();
            txtMontoUnitario = new javax.swing.JTextField();
            cmbPrecio = new javax.swing.JComboBox<>();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            jLabel6 = new javax.swing.JLabel();
            txtItems = new javax.swing.JLabel();
            jLabel22 = new javax.swing.JLabel();
            lbTotalguarani = new javax.swing.JLabel();
            btnGuardar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnReimprimir = new javax.swing.JButton();
            btnEliminar = new javax.swing.JButton();
            btnAgregar = new javax.swing.JButton();
            cmbMoneda = new javax.swing.JComboBox<>();
            jLabel34 = new javax.swing.JLabel();
            jPanel2 = new javax.swing.JPanel();
            jLabel33 = new javax.swing.JLabel();
            txtKmactualdiferencial = new javax.swing.JTextField();
            txtKmactualcaja = new javax.swing.JTextField();
            jLabel36 = new javax.swing.JLabel();
            jLabel35 = new javax.swing.JLabel();
            txtKmactualmotor = new javax.swing.JTextField();
            jLabel1 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            jPanel3 = new javax.swing.JPanel();
            jLabel40 = new javax.swing.JLabel();
            txtKmproximodiferencial = new javax.swing.JTextField();
            txtKmproximocaja = new javax.swing.JTextField();
            jLabel41 = new javax.swing.JLabel();
            jLabel42 = new javax.swing.JLabel();
            txtKmproximomotor = new javax.swing.JTextField();
            jLabel5 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            jLabel8 = new javax.swing.JLabel();
            mensaje = new javax.swing.JLabel();
            cmbDeposito = new javax.swing.JComboBox<>();
            jLabel9 = new javax.swing.JLabel();
            txtComision = new javax.swing.JTextField();
            txtObservacion = new javax.swing.JTextField();
            jLabel43 = new javax.swing.JLabel();
            // The two radio buttons share buttonGroup1, so exactly one is selected. imprimirLegal
            // reads radioTriplicado to choose between the triplicate and the two-copy invoice
            // layout.
            radioNormal = new JRadioButton();
            radioTriplicado = new JRadioButton();

            lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
            lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
            lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbNumventa.setOpaque(true);

            jLabel2.setBackground(new java.awt.Color(51, 204, 0));
            jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("TICKET N°");
            jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jLabel2.setOpaque(true);

            btnAnular.setText("F7 ANULAR");

            // Closing disposes the dialog, which runs the overridden dispose and stops the ticker
            // thread.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // Opening the window resets the whole form through formWindowOpened, so the form
            // starts empty with today's date.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout places every component at fixed pixel coordinates. Moving or resizing
            // a field means editing its AbsoluteConstraints by hand.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtCedula.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            txtCedula.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The value "0" means that no customer is chosen. The Enter handler and validaciones
            // both treat "0" the same as empty.
            txtCedula.setText("0");
            // Focus loss runs the same customer lookup as Enter, but without the empty or "0"
            // check and without any message.
            txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCedulaFocusGained(evt);
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCedulaFocusLost(evt);
                }
            });
            txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCedulaKeyPressed(evt);
                }

                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCedulaKeyTyped(evt);
                }
            });
            getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 51, 120, 33));

            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            btnVercli.setText("F2: VER");
            btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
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
            getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(137, 51, 80, 33));

            // Not editable: the name is written only by a customer lookup or by buscaCliente.
            // validaciones rejects a save while it is empty, so an unknown cedula cannot be saved.
            txtCliNombre.setEditable(false);
            txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCliNombreKeyPressed(evt);
                }
            });
            getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(224, 51, 470, 33));
        } catch (Exception e) {
        }

        // The date is not editable, so it normally holds the value that iniciar writes. The
        // focus-lost check still runs whenever the field loses focus.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }

        });

        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(706, 54, 130, 30));

        comboChasis.setToolTipText("F3 - INGRESAR OTRO CHASIS");
        // Of the five chassis listeners, only keyPressed has any logic. It handles F1 to add a
        // chassis and Enter to load the vehicle description.
        comboChasis.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboChasisItemStateChanged(evt);
            }
        });
        comboChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                comboChasisFocusLost(evt);
            }
        });
        comboChasis.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                comboChasisMouseClicked(evt);
            }
        });
        comboChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboChasisActionPerformed(evt);
            }
        });
        comboChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboChasisKeyPressed(evt);
            }
        });
        getContentPane().add(comboChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 108, 206, 30));

        txtChasisdetalle.setEditable(false);
        txtChasisdetalle.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtChasisdetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisdetalleKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasisdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(222, 108, 470, 30));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CHASIS - F1 AGREGAR CHASIS               DETALLE DEL VEHICULO");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 574, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("CEDULA DEL CLIENTE                                  NOMBRE Y APELLIDO                                                                                                                                          FECHA");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1000, -1));

        // Enter here either looks up a product or, when the text starts with +, - or *, edits the
        // selected table row instead.
        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 162, 206, 28));

        txtDetallePro.setForeground(new java.awt.Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled so that only buscarPro writes the product description. The disabled text colour
        // is set to black so the text stays readable.
        txtDetallePro.setEnabled(false);
        getContentPane().add(txtDetallePro, new org.netbeans.lib.awtextra.AbsoluteConstraints(222, 162, 382, 28));

        // This default parses to zero, so btnAgregar refuses to add a row until a positive
        // quantity is typed.
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 162, 86, 28));

        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });
        getContentPane().add(txtMontoUnitario, new org.netbeans.lib.awtextra.AbsoluteConstraints(841, 162, 130, 28));

        cmbPrecio.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Index 0 shows precio1 and index 1 shows precio2 of the last looked-up product, through
        // cmbPrecioItemStateChanged.
        cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"PRECIO 1", "PRECIO 2"}));
        cmbPrecio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(702, 162, 133, 29));

        // Placeholder model with four columns. The constructor replaces it through tablePopular
        // with the shared seven-column model.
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
        // A double click opens the amount dialog and reprices the clicked row, through
        // tablaMouseClicked.
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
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
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 199, 960, 190));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel6.setText("EMPRESA");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 435, 82, -1));

        txtItems.setBackground(new java.awt.Color(153, 204, 255));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);
        getContentPane().add(txtItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(649, 399, 60, 30));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("TOTAL ");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(718, 399, 60, 30));

        // Holds the sum of the MONTO column, in whichever currency is selected despite its name.
        // It is written by actualizarTotal and iniciar, and read back when saving and in
        // imprimirLegal.
        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        getContentPane().add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(788, 399, 170, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(149, 527, 151, -1));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(306, 527, 152, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(623, 527, 145, -1));

        btnReimprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnReimprimir.setText("F8 REIMPRIMIR");
        btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(468, 527, -1, -1));

        btnEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-delete.png"))); // NOI18N
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 199, 40, 30));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/1-btn-add (2).png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 159, 40, 30));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Each item must keep the "code - NAME" shape. Callers split on " - " and parse index 0 as
        // the currency code, or compare index 1 with GUARANIES and DOLARES. The list order must
        // also match the code, because the save uses getSelectedIndex() + 1 as the code.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 - DOLARES"}));
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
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

            public void keyReleased(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyReleased(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 54, 170, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR             DETALLE DEL PRODUCTO                                                                                         CANTIDAD                    PRECIO                                 MONTO        ");
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 146, 961, -1));

        // The current-km panel holds motor, gearbox and differential readings. Leaving one of
        // these fields fills the matching next-change field.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", 0, 0, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");

        txtKmactualdiferencial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The "0" default matters for printing: imprimir leaves out a km value only when its
        // trimmed text is exactly "0".
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        txtKmactualdiferencial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        txtKmactualdiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });

        txtKmactualcaja.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualcajaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualcajaFocusLost(evt);
            }
        });
        txtKmactualcaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualcajaKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualcajaKeyTyped(evt);
            }
        });

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("CAJA");

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MOTOR");

        txtKmactualmotor.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmactualmotorFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmactualmotorFocusLost(evt);
            }
        });
        txtKmactualmotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmactualmotorActionPerformed(evt);
            }
        });
        txtKmactualmotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmactualmotorKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmactualmotorKeyTyped(evt);
            }
        });

        jLabel1.setText("Km");

        jLabel3.setText("Km");

        jLabel4.setText("Km");

        // GroupLayout lays out label, field and "Km" suffix in three rows inside the panel. The
        // panel itself is placed by the outer AbsoluteLayout.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(jLabel35, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel36, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel33, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(jPanel2Layout.createSequentialGroup()
                                                        .addComponent(txtKmactualdiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jLabel4))
                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                        .addComponent(txtKmactualcaja, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(jLabel3)))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                .addComponent(txtKmactualmotor, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel1)))
                                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtKmactualmotor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel1)))
                                .addGap(6, 6, 6)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtKmactualcaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel3)))
                                .addGap(6, 6, 6)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel33, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtKmactualdiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel4)))
                                .addGap(10, 10, 10))
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, -1, 110));

        // The next-change panel shows the km values proposed from the current readings. The
        // operator can still overwrite them.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", 0, 0, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0))); // NOI18N

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");

        txtKmproximodiferencial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Filled automatically when the current differential field loses focus with a positive
        // value.
        txtKmproximodiferencial.setText("0");
        txtKmproximodiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximodiferencialFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmproximodiferencialFocusLost(evt);
            }
        });
        txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });

        txtKmproximocaja.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmproximocaja.setText("0");
        txtKmproximocaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximocajaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtKmproximocajaFocusLost(evt);
            }
        });
        txtKmproximocaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmproximocajaKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximocajaKeyTyped(evt);
            }
        });

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("CAJA");

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel42.setText("MOTOR");

        txtKmproximomotor.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtKmproximomotorFocusGained(evt);
            }
        });
        txtKmproximomotor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtKmproximomotorActionPerformed(evt);
            }
        });
        txtKmproximomotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtKmproximomotorKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtKmproximomotorKeyTyped(evt);
            }
        });

        jLabel5.setText("Km");

        jLabel7.setText("Km");

        jLabel8.setText("Km");

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addGap(1, 1, 1)
                                                .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(txtKmproximomotor, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(5, 5, 5)
                                                .addComponent(txtKmproximocaja, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(5, 5, 5)
                                                .addComponent(txtKmproximodiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel7)
                                        .addComponent(jLabel5)
                                        .addComponent(jLabel8))
                                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel8)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtKmproximomotor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(6, 6, 6)
                                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                                .addComponent(txtKmproximocaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(jLabel7)))
                                                .addGap(6, 6, 6)
                                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                                .addComponent(txtKmproximodiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(jLabel5)))))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 400, -1, 110));

        // Written character by character from the ticker thread in run. It is cleared after each
        // full pass.
        mensaje.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        mensaje.setForeground(new java.awt.Color(255, 0, 51));
        mensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(mensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 9, 1060, 15));

        // Filled by carDeposito with items that begin with the numeric company code. The save
        // parses index 0 of the split text as vea_empresa, and the ticket prints index 1 as the
        // company name.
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
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(676, 435, 282, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 395, -1, 30));

        // Parsed at save time. A positive commission produces an extra expense movement and is
        // subtracted from the amount written to otros_ingresos.
        txtComision.setText("0.00");
        txtComision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtComisionFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtComisionFocusLost(evt);
            }
        });
        txtComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtComisionKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtComisionKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtComisionKeyTyped(evt);
            }
        });
        getContentPane().add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 489, 94, -1));
        // Free text stored as vea_observacion. It is also appended to the commission movement's
        // description.
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 489, 268, -1));

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel43.setText("COMISIÓN                OBSERVACIÓN     ");
        getContentPane().add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 472, 368, -1));

        buttonGroup1.add(radioNormal);
        radioNormal.setText("DOS VIAS");
        getContentPane().add(radioNormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 520, -1, -1));

        buttonGroup1.add(radioTriplicado);
        // Triplicate is the default invoice layout. iniciar does not reset this choice, so the
        // operator's last choice stays in place after a save.
        radioTriplicado.setSelected(true);
        radioTriplicado.setText("TRIPLICADO");
        getContentPane().add(radioTriplicado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, -1, -1));

        // The fixed dialog size must still contain the widest absolute placements, such as the
        // 1060-pixel message label that starts at x 10.
        setSize(new java.awt.Dimension(1047, 618));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtChasisdetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisdetalleKeyPressed

    }//GEN-LAST:event_txtChasisdetalleKeyPressed

    private void comboChasisItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboChasisItemStateChanged

    }//GEN-LAST:event_comboChasisItemStateChanged

    private void comboChasisFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_comboChasisFocusLost

    }//GEN-LAST:event_comboChasisFocusLost

    private void comboChasisMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_comboChasisMouseClicked

    }//GEN-LAST:event_comboChasisMouseClicked

    private void comboChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboChasisActionPerformed

    }//GEN-LAST:event_comboChasisActionPerformed

    private void comboChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboChasisKeyPressed
        // F1 opens the add-chassis dialog modally, so the code stops here until that dialog
        // closes.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            AgregarChasisVenta dialog = new AgregarChasisVenta(this, true);
            dialog.show();
        }
        // Enter loads the description of the selected chassis from the vehicle tables, then moves
        // on to the product code.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                // With an empty combo there is no query, and only the focus change happens.
                if (comboChasis.getItemCount() > 0) {
                    String chasis = comboChasis.getSelectedItem().toString();
                    DB.conecta();
                    // The description joins brand, model, year and colour from the vehicle linked
                    // through productos.pro_codori. The plate is appended as " CHAPA: " plus the
                    // number only when ve_chapanro is not the empty string.
                    String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle "
                            + "    FROM productos productos"
                            + "    JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis"
                            + "    JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod"
                            + "    JOIN color color ON vehiculo.ve_color = color.co_cod"
                            + "    JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod"
                            + "    JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod"
                            + "   WHERE trim(productos.pro_codori) = '" + chasis.replace("'", "''") + "'";
                    DB.executeSQLQuery(sql);
                    System.out.println(sql);
                    // Only the first matching row is used. When nothing matches, the description
                    // keeps its previous text.
                    if (DB.resultset.next()) {
                        String deta = DB.resultset.getString("detalle");
                        txtChasisdetalle.setText(deta);
                    }
                    DB.desconecta();
                }
                txtCodigoBarra.requestFocus();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {

        }
    }//GEN-LAST:event_comboChasisKeyPressed

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCedulaFocusGained
        txtCedula.selectAll();
    }//GEN-LAST:event_txtCedulaFocusGained

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        // Enter with an empty cedula or "0" shows a prompt and resets the field. Otherwise it
        // looks the customer up, where a code above 0 means found. It then loads the chassis list
        // and moves focus to the chassis combo.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCedula.getText().equals("") && !ut.trim(txtCedula.getText()).equals("0")) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // The name is shown as "Apellido, Nombre". Moving focus afterwards also fires
                    // txtCedulaFocusLost, which repeats the same lookup and reloads the chassis
                    // list.
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    buscarchasis(txtCedula.getText());
                    comboChasis.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCedula.setText("0");
                txtCliNombre.setText("");
            }
        }
        // F3 opens the customer search through btnVercli.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    /**
     * Public static, so it works without an instance. It lists the product code of every detail
     * line in non-deleted sales whose ven_cliente equals the given cedula. With no DISTINCT, a
     * chassis appears once for each matching detail row.
     */
    public static void buscarchasis(String cedula) {
        try {
            DB.conecta();
            String sql = "SELECT ven_cliente, pro_codori as chasis FROM  ventacab, ventadet,  productos "
                    + " WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 and ven_cliente = '" + cedula.replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println("sql->" + sql);
            // The combo is cleared only after the query has run. If the query throws, the previous
            // list stays in place.
            comboChasis.removeAllItems();
            while (DB.resultset.next()) {
                // Codes are trimmed before being added, so later equality checks against the
                // chassis text, which are also trimmed, match.
                String chasis = DB.resultset.getString("chasis").trim();
                comboChasis.addItem(chasis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCedulaKeyTyped

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed

        // The search dialog is modal, so this handler returns only after it closes. Origin 5 is
        // passed through setOrigen unchanged.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(5);
        buscacli.show();

    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCliNombreKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCliNombreKeyPressed

    /**
     * Expands a two-digit year and then checks the date strictly. For example, a year part of "25"
     * has length 2, so 25 + 2000 gives 2025, and the first six characters "dd/MM/" are kept in
     * front of it.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        // With lenient parsing off, impossible dates such as day 31 in month 02 throw instead of
        // rolling over into the next month.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);

        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            // Any parse failure, including a half-filled mask, falls back to today's date after
            // the warning.
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    /**
     * Swing fires this for both the deselect and the select event, so the price is set twice from
     * the same static value. iniciarProducto selects index 0 and then writes "0,00", so a reset
     * still ends with a zero price.
     */
    private void cmbPrecioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbPrecioItemStateChanged
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(precio2));
        }
    }//GEN-LAST:event_cmbPrecioItemStateChanged

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbPrecioActionPerformed

    }//GEN-LAST:event_cmbPrecioActionPerformed

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbPrecioKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMontoUnitario.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbPrecioKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Runs only on a double click with at least one row. The seven reads cast to String, which
        // holds because every cell is written as a String by addRow or setValueAt.
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            try {
                String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String detalle = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                String cantidad = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                String precio = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);
                String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
                String precom = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);

                // FIngresoMontoVenta is modal, and its result comes back through the static field
                // monto. A value of 0 or less leaves the row as it was.
                FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                dialog.show();
                if (FIngresoMontoVenta.monto > 0) {
                    // Replaces the unit price and recomputes the row amount from the row's
                    // quantity. For example, quantity 2 at a new price of 15000 gives 30000 in
                    // MONTO.
                    tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                    double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                    tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                    actualizarTotal();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // Enter in the table returns focus to the product code for the next item.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed

    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusGained

    }//GEN-LAST:event_cmbMonedaFocusGained

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter converts every row to the selected currency. It then enables the cedula field and
        // moves focus there.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cambiarPrecio();
            txtCedula.setEnabled(true);
            txtCedula.requestFocus();
        }
        botonGen(evt);

    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Goes through the overridden dispose, so the ticker thread ends together with the window.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancelling only resets the form. Nothing has been written to the database before a save,
        // so nothing needs undoing.
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtKmactualmotorActionPerformed

    }//GEN-LAST:event_txtKmactualmotorActionPerformed

    private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtKmproximomotorActionPerformed

    }//GEN-LAST:event_txtKmproximomotorActionPerformed

    private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialActionPerformed

    }//GEN-LAST:event_txtKmactualdiferencialActionPerformed

    private void txtKmactualmotorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualmotorKeyTyped
        // All six km fields filter typed keys through ut.soloDecimales in the same way.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtKmactualmotorKeyTyped

    private void txtKmactualcajaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualcajaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtKmactualcajaKeyTyped

    private void txtKmactualdiferencialKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtKmactualdiferencialKeyTyped

    private void txtKmproximomotorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximomotorKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtKmproximomotorKeyTyped

    private void txtKmproximocajaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximocajaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtKmproximocajaKeyTyped

    private void txtKmproximodiferencialKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximodiferencialKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtKmproximodiferencialKeyTyped

    private void txtKmactualmotorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualmotorKeyPressed
        // Enter moves through the km fields in this order: current motor, gearbox, differential,
        // then next motor and gearbox. From there it goes on to the next differential, which has
        // no keyPressed handler.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualcaja.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmactualmotorKeyPressed

    private void txtKmactualcajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualcajaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualdiferencial.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmactualcajaKeyPressed

    private void txtKmactualdiferencialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximomotor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmactualdiferencialKeyPressed

    private void txtKmproximomotorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximomotorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximocaja.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmproximomotorKeyPressed

    private void txtKmproximocajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtKmproximocajaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximodiferencial.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtKmproximocajaKeyPressed

    /**
     * Prices of the last looked-up product, already in the selected currency. buscarPro resets
     * both to 0 before each lookup, so an unknown code leaves zeros behind.
     */
    public static double precio1 = 0;
    public static double precio2 = 0;

    /**
     * Unit cost of the last looked-up product. It is copied into the PRECOM column only when a new
     * row is created, not when an existing row is merged.
     */
    public static double preciocompra = 0;
    /**
     * The sum over rows of PRECOM times CANTIDAD, recomputed by actualizarTotal and saved as
     * vea_compra.
     */
    public static double totalcompra = 0;
    /**
     * The result of the last lookup, kept in a static field so the static buscarPro can fill it.
     */
    public static Productos_calvofenVO producto;

    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Apostrophes become dashes before anything else runs. A code that starts with an
            // apostrophe is therefore read as a "-" quantity command.
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
            String signo = "";
            if (!txtCodigoBarra.getText().equals("")) {
                signo = txtCodigoBarra.getText().substring(0, 1);
                // A leading +, - or * turns the rest of the text into a number for the selected
                // row. For example, "+3" adds 3 to its quantity and "*12000" sets its unit price.
                if (signo.equals("+") || signo.equals("-") || signo.equals("*")) {
                    actualizarValor(signo);
                } else {
                    buscarPro(txtCodigoBarra.getText());
                }
            }

        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            // F3 opens the stock list modally with argument 0.
            FormStockListaVenta dialog = new FormStockListaVenta(null, true, 0);
            dialog.show();
        }
    }//GEN-LAST:event_txtCodigoBarraKeyPressed

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed

        // Rejects a quantity of zero or less with a prompt before any stock check.
        double cantidad = ut.cambNumero(txtCantidad.getText());
        if (cantidad > 0) {
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtMontoUnitario.getText());
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");

            // saberStock returns the stock still free, or 0 when the request does not fit. A
            // positive value therefore means the row may be added.
            if (saberStock() > 0) {
                int bandera = 0;
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    // A code already in the table is merged into its row instead of being added
                    // again. For example, a row of 2 at 10000 plus 3 more at 12000 becomes 5 at
                    // 12000, with MONTO 60000, so the whole row takes the new price.
                    if (codigopro.equals(cod)) {
                        bandera = 1;
                        double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                        tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);
                    }
                }
                if (bandera == 0) {
                    // A new row stores the currency name taken from the combo, such as
                    // "GUARANIES", and the cost from preciocompra. cambiarPrecio later compares
                    // the name in column 4.
                    String datos[] = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio), ut.cambDecimal(preciocompra)};
                    modelo.addRow(datos);
                }
                actualizarTotal();
                // Clears the product inputs and returns focus to the code field for the next item.
                iniciarProducto();
            }
        } else {

            JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        // Enter moves from quantity to the price choice, and Enter there moves to the unit price.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbPrecio.requestFocus();
        }
    }//GEN-LAST:event_txtCantidadKeyPressed

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    private void txtMontoUnitarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoUnitarioKeyPressed
        // Enter on the unit price adds the item, as if the add button had been clicked.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }//GEN-LAST:event_txtMontoUnitarioKeyPressed

    private void txtMontoUnitarioKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoUnitarioKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoUnitarioKeyTyped

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusLost
        // An empty quantity becomes "0,00". Any other text is parsed and rewritten in the shared
        // decimal format.
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }//GEN-LAST:event_txtCantidadFocusLost

    private void txtMontoUnitarioFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoUnitarioFocusLost
        if (txtMontoUnitario.getText().length() == 0) {
            txtMontoUnitario.setText("0,00");
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
        }
    }//GEN-LAST:event_txtMontoUnitarioFocusLost

    private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualmotorFocusLost
        // An empty field becomes "0,00". This text does not equal "0", so imprimir prints it as a
        // reading.
        if (txtKmactualmotor.getText().length() == 0) {
            txtKmactualmotor.setText("0,00");

        } else {
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
            // A positive reading proposes the next motor change 5000 km later. For example, 120000
            // gives 125000, which overwrites any value typed there before.
            if (ut.cambNumero(txtKmactualmotor.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));
            }
        }
    }//GEN-LAST:event_txtKmactualmotorFocusLost

    private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualcajaFocusLost
        if (txtKmactualcaja.getText().length() == 0) {
            txtKmactualcaja.setText("0,00");

        } else {
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
            // The gearbox interval is 10000 km. For example, 80000 gives 90000 in the next gearbox
            // field.
            if (ut.cambNumero(txtKmactualcaja.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));
            }
        }
    }//GEN-LAST:event_txtKmactualcajaFocusLost

    private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialFocusLost
        if (txtKmactualdiferencial.getText().length() == 0) {
            txtKmactualdiferencial.setText("0,00");

        } else {
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
            // The differential also uses 10000 km. For example, 45000 gives 55000.
            if (ut.cambNumero(txtKmactualdiferencial.getText()) > 0) {
                double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }
        }
    }//GEN-LAST:event_txtKmactualdiferencialFocusLost

    private void txtKmactualmotorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualmotorFocusGained
        txtKmactualmotor.selectAll();
    }//GEN-LAST:event_txtKmactualmotorFocusGained

    private void txtKmactualcajaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualcajaFocusGained
        txtKmactualcaja.selectAll();
    }//GEN-LAST:event_txtKmactualcajaFocusGained

    private void txtKmactualdiferencialFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmactualdiferencialFocusGained
        txtKmactualdiferencial.selectAll();
    }//GEN-LAST:event_txtKmactualdiferencialFocusGained

    private void txtKmproximomotorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximomotorFocusGained
        txtKmproximomotor.selectAll();
    }//GEN-LAST:event_txtKmproximomotorFocusGained

    private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximocajaFocusLost
        txtKmproximocaja.selectAll();
    }//GEN-LAST:event_txtKmproximocajaFocusLost

    private void txtKmproximodiferencialFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximodiferencialFocusLost
        txtKmproximodiferencial.selectAll();
    }//GEN-LAST:event_txtKmproximodiferencialFocusLost

    private void txtKmproximocajaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximocajaFocusGained
        txtKmproximocaja.selectAll();
    }//GEN-LAST:event_txtKmproximocajaFocusGained

    private void txtKmproximodiferencialFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtKmproximodiferencialFocusGained
        txtKmproximodiferencial.selectAll();
    }//GEN-LAST:event_txtKmproximodiferencialFocusGained

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // start does nothing here, because the constructor already started the thread. iniciar
        // then clears the form and sets today's date.
        start();
        iniciar();
    }//GEN-LAST:event_formWindowOpened

    private void txtMontoUnitarioFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoUnitarioFocusGained
        txtMontoUnitario.selectAll();
    }//GEN-LAST:event_txtMontoUnitarioFocusGained

    private void txtMontoUnitarioKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoUnitarioKeyReleased
        // The whole text is rewritten through ut.mascaraDecimal after every key release.
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
    }//GEN-LAST:event_txtMontoUnitarioKeyReleased

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        DialogoAviso dia = new DialogoAviso(this, true, "Confirma venta?");
        dia.show();
        // The confirm dialog runs first. Because of the && short-circuit, validaciones and its
        // prompts run only after the operator confirms.
        if (dia.getReturnStatus() == DialogoAviso.RET_OK && validaciones()) {
            Ventaaceite_cabVO ventaaceite_cab = new Ventaaceite_cabVO();
            // The new header code is one above the current maximum returned by
            // DAOVentaaceite_cab.max().
            ventaaceite_cab.setVea_codigo(DAOVentaaceite_cab.max() + 1);
            ventaaceite_cab.setVea_cedula(txtCedula.getText());
            ventaaceite_cab.setVea_fecha(txtFecha.getText());
            // The currency code is taken as the combo index plus one. This matches the numeric
            // prefix of the two items.
            ventaaceite_cab.setVea_moneda(cmbMoneda.getSelectedIndex() + 1);
            // getSelectedItem is not null here, because validaciones has just required at least
            // one chassis in the combo.
            ventaaceite_cab.setVea_chasis(comboChasis.getSelectedItem().toString().trim());
            ventaaceite_cab.setVea_chasisdetalle(txtChasisdetalle.getText());
            ventaaceite_cab.setVea_items(ut.cambNumero(txtItems.getText()));
            ventaaceite_cab.setVea_kmactualmotor(txtKmactualmotor.getText());
            ventaaceite_cab.setVea_kmactualcaja(txtKmactualcaja.getText());
            ventaaceite_cab.setVea_kmactualdiferencial(txtKmactualdiferencial.getText());
            ventaaceite_cab.setVea_kmproximomotor(txtKmproximomotor.getText());
            ventaaceite_cab.setVea_kmproximocaja(txtKmproximocaja.getText());
            ventaaceite_cab.setVea_kmproximodiferencial(txtKmproximodiferencial.getText());
            ventaaceite_cab.setVea_estado(1);
            ventaaceite_cab.setVea_borrado(0);
            ventaaceite_cab.setVea_usuario(usuario);
            ventaaceite_cab.setVea_pc(ut.nombrePC());

            // Index 0 of the company item is its numeric code. Integer.parseInt throws if the item
            // does not start with a number.
            String[] empresa = ((String) cmbDeposito.getSelectedItem()).split(" - ");
            ventaaceite_cab.setVea_empresa(Integer.parseInt(empresa[0]));
            // The stored total is the label text parsed back. It is therefore the sum that
            // actualizarTotal last wrote.
            ventaaceite_cab.setVea_total(ut.cambNumero(lbTotalguarani.getText()));
            String[] mon = ((String) cmbMoneda.getSelectedItem()).split(" - ");
            ventaaceite_cab.setVea_monedadetalle(mon[1]);
            // The parsed prefix is passed to the money movements, while otros_ingresos uses the
            // index plus one. Both give the same code for the current list.
            int moneda = Integer.parseInt(mon[0]);

            // totalcompra was set by the last actualizarTotal. Saving requires rows, and adding a
            // row recalculates it.
            ventaaceite_cab.setVea_compra(totalcompra);
            ventaaceite_cab.setVea_comision(ut.cambNumero(txtComision.getText()));
            ventaaceite_cab.setVea_observacion(txtObservacion.getText());
            // Detail rows, money movements and printing happen only when the header insert reports
            // success. Otherwise the form keeps its data.
            if(DAOVentaaceite_cab.insert(ventaaceite_cab)){
                List<Ventaaceite_detVO> listado = new ArrayList<>();
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    Ventaaceite_detVO ventaaceite_det = new Ventaaceite_detVO();
                    // max() is read again for every row after the previous row's insert. The
                    // detail codes therefore rise by one per row.
                    ventaaceite_det.setVed_codigo(DAOVentaaceite_det.max() + 1);
                    ventaaceite_det.setVed_venta(ventaaceite_cab.getVea_codigo());
                    ventaaceite_det.setVed_codigopro(tabla.getValueAt(s, 0).toString().trim());
                    ventaaceite_det.setVed_detallepro(tabla.getValueAt(s, 1).toString().trim());
                    ventaaceite_det.setVed_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                    ventaaceite_det.setVed_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                    ventaaceite_det.setVed_moneda(tabla.getValueAt(s, 4).toString().trim());
                    ventaaceite_det.setVed_monto(ut.cambNumero(tabla.getValueAt(s, 5).toString()));
                    ventaaceite_det.setVed_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));
                    // Only the product code and the sold quantity are passed to actualizaStock.
                    // This happens before the detail row itself is inserted.
                    Productos_calvofenVO prod = new Productos_calvofenVO();
                    prod.setPrc_codigo(ventaaceite_det.getVed_codigopro());
                    prod.setPrc_stock(ventaaceite_det.getVed_cantidad());
                    DAOVentaaceite_det.actualizaStock(prod);
                    DAOVentaaceite_det.insert(ventaaceite_det);

                    listado.add(ventaaceite_det);
                }
                // Starts at the sale total and loses the commission, if there is one. For example,
                // a total of 500000 with a commission of 50000 leaves 450000.
                double montootro = ventaaceite_cab.getVea_total();
                // The total goes in the first amount argument with 0.0 in the second. The
                // commission movement below swaps these slots.
                DAOIngresoEgreso.insertarConFecha("VENTA ACEITE", ventaaceite_cab.getVea_codigo(),
                    "PAGO DE MANTENIMIENTO DE " + txtCliNombre.getText().trim(), moneda, ventaaceite_cab.getVea_total(), 0.0, 
                    ventaaceite_cab.getVea_usuario(), ventaaceite_cab.getVea_fecha());
                double montocomi = ut.cambNumero(txtComision.getText());
                if (montocomi > 0) {
                    montootro -= montocomi;
                    DAOIngresoEgreso.insertarConFecha("VENTA ACEITE", ventaaceite_cab.getVea_codigo(),
                        "PAGO COMISION MANTENIMIENTO, " + txtObservacion.getText().trim(), moneda, 0.0, montocomi, 
                        ventaaceite_cab.getVea_usuario(), ventaaceite_cab.getVea_fecha());
                }
                // Written with tipo 2 and caja 1, dated from the form's dd/MM/yyyy text, and using
                // the net amount after commission. The customer name has its quotes doubled for
                // the SQL literal.
                String sql="INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
                    + "values('" + ventaaceite_cab.getVea_codigo() + "', 'PAGO DE MANTENIMIENTO DE " + txtCliNombre.getText().trim().replace("'", "''") 
                    + "',to_timestamp('" + ventaaceite_cab.getVea_fecha() + "', 'dd/MM/yyyy'), " + montootro + " ,  2, " + (cmbMoneda.getSelectedIndex() + 1) 
                    + ", " + usuario + ", " + ventaaceite_cab.getVea_codigo() + ", 1)";
                ut.executeSQL(sql);
                //imprime nota
                DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
                // The ticket is optional and uses the saved header together with the detail list
                // built above.
                ds.show();
                if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
                    imprimir(ventaaceite_cab, listado);
                }
                //imprimir factura
                DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir factura legal!!!");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                    // The invoice number comes back through the static
                    // FIngresoFacturacion.factura. It is compared with the all-blank pattern of
                    // spaces and dashes before the header is marked as invoiced.
                    FIngresoFactura f = new FIngresoFactura(this, true);
                    f.show();
                    if (!FIngresoFactura.factura.equals("   -   -       ")) {
                        ut.executeSQL("UPDATE ventaaceite_cab SET vea_facturado=1 , vea_factura='" + FIngresoFactura.factura.replace("'", "''") + "' WHERE vea_codigo=" + ventaaceite_cab.getVea_codigo());
                        // imprimirLegal reads the form fields, not the saved header. It must
                        // therefore run before iniciar clears them below.
                        imprimirLegal();
                    } else {
                        JOptionPane.showMessageDialog(null, "INGRESE NUMERO DE FACTURA PPARA PORDER IMPRIMIR!");
                    }
                }
                
                JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                // The reset comes last, after both prints have read the form.
                iniciar();
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void cmbMonedaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyReleased

    }//GEN-LAST:event_cmbMonedaKeyReleased

    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusLost
        // Leaving the currency combo converts the rows too. Rows already in the selected currency
        // are not changed, so the Enter and focus-loss calls do not convert twice.
        cambiarPrecio();
    }//GEN-LAST:event_cmbMonedaFocusLost

    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEliminarActionPerformed
        // Needs a selected row. The row is removed only after the operator confirms the prompt
        // naming its detail.
        if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            DialogoAviso d = new DialogoAviso(this, true, "¿DESEA QUITAR " + detalle + " ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }
    }//GEN-LAST:event_btnEliminarActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed

    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void txtCedulaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCedulaFocusLost
        // Runs on every focus loss, including "0" and empty text. A customer code above 0 fills
        // the name and chassis list. Any other result only clears the name.
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(txtCedula.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            buscarchasis(txtCedula.getText());
            comboChasis.requestFocus();
        } else {
            txtCliNombre.setText("");
        }
    }//GEN-LAST:event_txtCedulaFocusLost

    private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReimprimirActionPerformed
        // Reprinting is handled by a separate modal search dialog. This form's data is not
        // involved.
        FormBusMovimientosVentas dialog = new FormBusMovimientosVentas(this, true);
        dialog.show();
    }//GEN-LAST:event_btnReimprimirActionPerformed

    private void txtComisionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComisionKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtComisionKeyTyped

    private void txtComisionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComisionKeyReleased
        // Reformats the commission text through ut.mascaraDecimal after each key release, in the
        // same way as the unit price.
        txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
    }//GEN-LAST:event_txtComisionKeyReleased

    private void txtComisionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComisionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtObservacion.requestFocus();
        }
    }//GEN-LAST:event_txtComisionKeyPressed

    private void txtComisionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtComisionFocusGained
        txtComision.selectAll();
    }//GEN-LAST:event_txtComisionFocusGained

    private void txtComisionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtComisionFocusLost
        // An empty commission becomes "0,00". Any other text is normalised through the shared
        // parse and format pair.
        if (txtComision.getText().length() == 0) {
            txtComision.setText("0,00");
        } else {
            txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));
        }
    }//GEN-LAST:event_txtComisionFocusLost

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch on the event thread with a throwaway parent frame. Closing the
            // window exits the JVM.
            public void run() {
                FormVentaCalvoFen dialog = new FormVentaCalvoFen(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void botonGen(KeyEvent e) {
        //<editor-fold defaultstate="collapsed" desc=" Botones">
        if (e.getKeyCode() == KeyEvent.VK_F5) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        }// </editor-fold>
    }

    /**
     * Shared static helper for parsing and formatting numbers, dates and key filtering. It is
     * static so the static methods can use it too.
     */
    public static utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnReimprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    /**
     * Components declared static are reachable from the static methods, and the public ones from
     * other classes. Each construction reassigns them.
     */
    private static javax.swing.JComboBox cmbDeposito;
    /**
     * buscarPro reads this combo's selected index to decide whether prices are converted to
     * dollars.
     */
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbPrecio;
    public static javax.swing.JComboBox comboChasis;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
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
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel mensaje;
    private JRadioButton radioNormal;
    private JRadioButton radioTriplicado;
    private javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtChasisdetalle;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodigoBarra;
    private javax.swing.JTextField txtComision;
    public static javax.swing.JTextField txtDetallePro;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JLabel txtItems;
    private javax.swing.JTextField txtKmactualcaja;
    private javax.swing.JTextField txtKmactualdiferencial;
    private javax.swing.JTextField txtKmactualmotor;
    private javax.swing.JTextField txtKmproximocaja;
    private javax.swing.JTextField txtKmproximodiferencial;
    private javax.swing.JTextField txtKmproximomotor;
    public static javax.swing.JTextField txtMontoUnitario;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration//GEN-END:variables
    // Variables no generadas
    private TableModel modelo = new TableModel();
    /**
     * Loaded by a database call when the field initialisers run, which happens before the
     * constructor body.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * The handle of the ticker thread. run keeps looping only while this still refers to the
     * running thread, so setting it to null ends the loop.
     */
    Thread hilo;

    /**
     * Rates read in the constructor. run formats them once, at the start of the thread.
     */
    CotizacionVO cot;

    /**
     * Removes rows from last to first, so each removal leaves the indexes of the remaining rows
     * valid.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Column order is a contract with every table read in this class: 0 CODIGO, 1 DETALLE, 2
     * CANTIDAD, 3 PRECIO, 4 MONEDA name, 5 MONTO, 6 PRECOM unit cost.
     */
    private void tablePopular() {
        tabla.setModel(modelo);
        String columnas[] = {"CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "MONEDA", "MONTO", "PRECOM"};
        // Resets the model to zero rows with these seven headers.
        modelo.setDataVector((Object[][]) null, columnas);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        // The currency and cost columns ask for the narrowest width, so they stay mostly out of
        // sight while their values are still read.
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
    }

    /**
     * Clears every input and the table, and writes the item and total labels directly. The static
     * totalcompra is left as it is until the next actualizarTotal, which runs whenever a row is
     * added.
     */
    private void iniciar() {
        txtCedula.setText("0");
        txtCliNombre.setText("");
        // The date string must fit the ##/##/#### mask for the field to accept it.
        txtFecha.setText(ut.fechaActual());
        comboChasis.removeAllItems();
        txtChasisdetalle.setText("");
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        txtKmactualmotor.setText("0");
        txtKmactualcaja.setText("0");
        txtKmactualdiferencial.setText("0");
        txtKmproximomotor.setText("0");
        txtKmproximocaja.setText("0");
        txtKmproximodiferencial.setText("0");
        txtComision.setText("0,00");
        txtObservacion.setText("");
        // iniciarProducto moves focus to the code field, so the request below is made last and
        // focus ends on the cedula field.
        iniciarProducto();
        vaciaTabla();
        txtCedula.requestFocus();
    }

    private void iniciarProducto() {
        txtCodigoBarra.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        // Selecting index 0 fires the price item handler with the previous product's precio1. The
        // setText that follows then forces "0,00".
        cmbPrecio.setSelectedIndex(0);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
    }

    /**
     * Public static, so it can be called without an instance. It fills the code, description and
     * unit price, then moves focus to the quantity.
     */
    public static void buscarPro(String produ) {
        txtCodigoBarra.setText(produ);
        producto = DAOProductos_calvofen.buscaProductos_calvofen(produ);
        // Both prices are zeroed before the lookup, while preciocompra keeps its last value when
        // the code is not found.
        precio1 = 0;
        precio2 = 0;
        // A product code above 0 means the lookup found the product.
        if (producto.getPrc_cod() > 0) {
            // Index 0 is guaranies, where prices are used as stored. Otherwise all three prices go
            // through ut.aCambioDivCOMPRA with argument 1.
            if(cmbMoneda.getSelectedIndex() == 0){
                precio1 = producto.getPrc_venta1();
                precio2 = producto.getPrc_venta2();
                preciocompra = producto.getPrc_compra();
            }else{
                precio1 = ut.aCambioDivCOMPRA(producto.getPrc_venta1(), 1);
                precio2 = ut.aCambioDivCOMPRA(producto.getPrc_venta2(), 1);
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrc_compra(), 1);
            }
            txtDetallePro.setText(producto.getPrc_descripcion());
            // Starts each product on the first price, so the amount field matches precio1.
            cmbPrecio.setSelectedIndex(0);
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
            txtCantidad.requestFocus();

        } else {

            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }

    }

    /**
     * Returns the stock left after the quantity already in the table, or 0 when the requested
     * quantity does not fit. For example, stock 10 with 4 in the table leaves 6: a request of 5
     * returns 6, while 7 shows the message and returns 0.
     */
    private double saberStock() {
        double volver = 0;
        String codigopro = txtCodigoBarra.getText().trim();
        double montoactual = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String cod = tabla.getValueAt(s, 0).toString().trim();
            // With no break, the last row with a matching code wins. btnAgregar merges codes, so
            // normally only one row matches.
            if (codigopro.equals(cod)) {
                montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString());
            }
        }

        double stock = DAOProductos_calvofen.stock(codigopro);
        double cantidad = ut.cambNumero(txtCantidad.getText());
        double sobra = stock - montoactual;
        if (sobra < cantidad) {
            // sobra is a double, so the message shows values such as 6.0 units.
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
            txtCantidad.requestFocus();
        } else {
            volver = sobra;
        }
        return volver;
    }

    /**
     * MONTO sums into the total label and CANTIDAD into the item label, so the count shows units
     * rather than rows. For example, rows of 2 units and 1 unit at costs of 8000 and 5000 give
     * items 3 and totalcompra 21000.
     */
    private void actualizarTotal() {
        double montoactual = 0;
        double cantidad = 0;
        // The cost total is reset first, so it always reflects only the current rows.
        totalcompra = 0.0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            montoactual = montoactual + ut.cambNumero(tabla.getValueAt(s, 5).toString());
            cantidad += ut.cambNumero(tabla.getValueAt(s, 2).toString());
            totalcompra = totalcompra + (ut.cambNumero(tabla.getValueAt(s, 6).toString()) * ut.cambNumero(tabla.getValueAt(s, 2).toString()));
        }
        txtItems.setText(ut.cambDecimal(cantidad));
        lbTotalguarani.setText(ut.cambDecimal(montoactual));
    }

    private void actualizarValor(String signo) {
        // With no row selected, the command is ignored and the typed text stays in the field.
        if (tabla.getSelectedRow() < 0) {
            return;
        }
        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        // Everything after the sign is the number. For example, "+2" gives 2.
        double numeroIngresado = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (signo.equals("+")) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // Increases are checked against stock through saberStockDirecto. For example, a row of
            // 3 at 10000 with "+2" becomes 5 units and 50000 when there is enough stock.
            if (saberStockDirecto(codigo, cantidad, tabla.getSelectedRow()) > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad + numeroIngresado), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad + numeroIngresado) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (signo.equals("-")) {
            // A decrease must leave a positive quantity. For example, 3 with "-3" would give 0, so
            // the row stays unchanged and no message is shown.
            if (cantidad - numeroIngresado > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad - numeroIngresado), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad - numeroIngresado) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (signo.equals("*")) {
            // "*" replaces the unit price and recomputes MONTO from the row's quantity. A value of
            // 0 or less is ignored.
            if (numeroIngresado > 0) {
                tabla.setValueAt(ut.cambDecimal(numeroIngresado), tabla.getSelectedRow(), 3);
                tabla.setValueAt(ut.cambDecimal(cantidad * numeroIngresado), tabla.getSelectedRow(), 5);
            }
        }

        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Checks an increase for one row. It reads the amount to add again from the code field, after
     * the sign, and compares it with stock minus the row's current quantity. For example, stock
     * 10, row 3 and "+8" leave 7, which is less than 8, so it warns and returns 0.
     */
    private double saberStockDirecto(String codigopro, double cantidad, int fila) {
        double volver = 0;
        double stock = DAOProductos_calvofen.stock(codigopro);
        double sobra = stock - cantidad;
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (sobra < agregar) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
        } else {
            volver = sobra;
        }
        return volver;
    }

    /**
     * Set only through Login. usuario is 0 until then, and it is written into the header and the
     * otros_ingresos row.
     */
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua = usu;
        usuario = usuari;
    }

    /**
     * Brings every row to the currency selected in the combo. Dollar rows go to guaranies through
     * ut.aCambioXCOMPRA, and guarani rows go to dollars through ut.aCambioDivCOMPRA, both with
     * argument 1. Each converted row has its MONTO recomputed as quantity times the new price.
     */
    private void cambiarPrecio() {
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String monedatabla = tabla.getValueAt(s, 4).toString().trim();
            // Rows already in the target currency only have their name rewritten with the same
            // value, so their price is untouched.
            if (moneda[1].equals("GUARANIES")) {
                if (monedatabla.equals("GUARANIES")) {
                    tabla.setValueAt("GUARANIES", s, 4);
                }
                if (monedatabla.equals("DOLARES")) {
                    double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("GUARANIES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
                }
            }
            if (moneda[1].equals("DOLARES")) {
                if (monedatabla.equals("GUARANIES")) {
                    double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("DOLARES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
                }
                if (monedatabla.equals("DOLARES")) {
                    tabla.setValueAt("DOLARES", s, 4);
                }
            }

        }
        // Recomputes the totals so the labels match the converted row amounts.
        actualizarTotal();
    }

    @Override
    public void run() {
        //Toma los datos de Cotizacion
        String mensajeDolar = "DOLAR COMPRA: " + ut.cambDecimal(cot.getDolarcompra())
                + " - DOLAR VENTA: " + ut.cambDecimal(cot.getDolarventa())
                + "";
        //Esta cadena cargada con el mensaje se agrega a string que se muestra en JLabel    
        String mensajePanel = mensajeDolar;

        // i is the number of characters of the message already shown in the label.
        int i = 0;
        // The loop ends once dispose or stop changes hilo away from this thread.
        while (hilo == Thread.currentThread()) {
            try {
                // An interrupt from dispose cuts the sleep short. The empty catch then lets the
                // loop test run and end the thread.
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            // Shows the exchange-rate message one character every 100 ms. After the last character
            // it waits about 4.9 s, clears the label and starts again, until dispose lets go of
            // the thread.
            if (i < mensajePanel.length()) {
                mensaje.setText(mensaje.getText() + "" + mensajePanel.charAt(i));
                i++;
            } else {
                try {
                    Thread.sleep(4900);
                    i = 0;
                    mensaje.setText("");
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public void stop() {
        // Forces the thread to end and clears the handle, so a later start can create a new
        // thread.
        if (hilo != null) {
            hilo.stop();
            hilo = null;
        }
    }

    @Override
    public void dispose() {
        // The handle is copied first because it is cleared before the interrupt. Clearing it first
        // means the woken thread already fails the loop test.
        Thread t = hilo;
        hilo = null;
        if (t != null) {
            t.interrupt();
        }
        super.dispose();
    }

    public void start() {
        // Creates a thread only when none is held, so the repeated calls from the constructor and
        // from window opening start it once.
        if (hilo == null) {
            hilo = new Thread(this);
            hilo.start();
        }
    }

    /**
     * Checks run in this order: customer (cedula not empty or "0" and a name present), then at
     * least one chassis in the combo, then at least one table row. The first failure shows its
     * message, moves focus and returns false.
     */
    private boolean validaciones() {
        boolean volver = true;
        if (txtCedula.getText().trim().equals("0") || txtCedula.getText().trim().equals("") || txtCliNombre.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Ingrese cedula del cliente!");
            volver = false;
            txtCedula.requestFocus();
        } else {
            int cantidad = comboChasis.getItemCount();
            // Only the number of combo items is checked. The description field may still be empty.
            if (cantidad > 0) {
                if (modelo.getRowCount() > 0) {

                } else {

                    JOptionPane.showMessageDialog(this, "favor ingresar productos");
                    volver = false;
                    txtCodigoBarra.requestFocus();

                }
            } else {
                JOptionPane.showMessageDialog(null, "Ingrese chasis!");
                volver = false;
                comboChasis.requestFocus();
            }
        }

        return volver;
    }

    /**
     * Static, so it needs only the static combo. It lists non-deleted companies ordered by code.
     * Each item joins nine fields with " - ", so readers can use index 0 as the code and index 1
     * as the name only as long as those values contain no " - " themselves.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        String sql = "select * from empresa where emp_borrado=0 order by emp_cod";
        List<EmpresaVO> empresas = DAODeposito.ListaEmpresa(sql);
        for (EmpresaVO empresa : empresas) {
            cmbDeposito.addItem(empresa.getCodigo() + " - " + empresa.getEmpresa() + " - " + empresa.getPropietario() + " - " + empresa.getCedula() + " - "
                    + empresa.getRucpropietario() + " - " + empresa.getVendedornombre() + " - " + empresa.getVendedorruc() + " - " + empresa.getVendedornacionalidad()
                    + " - " + empresa.getVendedorestadocivil());
        }
    }

    /**
     * Builds the receipt as plain text, with one line per darEspacio newline, and sends the raw
     * bytes to the configured printer. Any exception is printed and the sale stays saved.
     */
    private void imprimir(Ventaaceite_cabVO ventaaceite_cab, List<Ventaaceite_detVO> listado) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            //datos de cabecera          
            String[] empresa = ((String) cmbDeposito.getSelectedItem()).split(" - ");
            CalculoRuc cr = new CalculoRuc();
            // The check digit shown after the RUC is computed from the cedula by CalculoRuc with
            // argument 11.
            int dv = cr.Pa_Calcular_Dv_11_A(ventaaceite_cab.getVea_cedula(), 11);
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat(ut.trim(empresa[1]).toUpperCase() + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            
            imp = imp.concat("FECHA Y HORA : " + ventaaceite_cab.getVea_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + txtCliNombre.getText() + darEspacio());
            imp = imp.concat("RUC : " + ventaaceite_cab.getVea_cedula() + " - " + dv + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CHASIS : " + ventaaceite_cab.getVea_chasis() + darEspacio());
            imp = imp.concat("DETALLE : " + ventaaceite_cab.getVea_chasisdetalle() + darEspacio());
            // The heading line is printed only when at least one current reading is not exactly
            // "0". The three values then follow on one line.
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0") || !ventaaceite_cab.getVea_kmactualcaja().trim().equals("0") || !ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
                imp = imp.concat("KILOMETRAJE ACTUAL:" + darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0")) {
                // The " - " and " " separators are added outside concat, but they still become
                // part of the assigned text.
                imp = imp.concat("MOTOR: " + ventaaceite_cab.getVea_kmactualmotor()) + " - ";
            }
            if (!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0")) {
                imp = imp.concat("CAJA: " + ventaaceite_cab.getVea_kmactualcaja()) + " ";
            }
            if (!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
                imp = imp.concat("DIFERENCIAL: " + ventaaceite_cab.getVea_kmactualdiferencial()) + " ";
            }
            imp = imp.concat("" + darEspacio());
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0") || !ventaaceite_cab.getVea_kmproximocaja().trim().equals("0") 
                    || !ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
                imp = imp.concat("PROXIMO MANTENIMIENTO:" + darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0")) {
                imp = imp.concat("MOTOR: " + ventaaceite_cab.getVea_kmproximomotor()) + " - ";
            }
            if (!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0")) {
                imp = imp.concat("CAJA: " + ventaaceite_cab.getVea_kmproximocaja()) + " ";
            }
            if (!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
                imp = imp.concat("DIFERENCIAL: " + ventaaceite_cab.getVea_kmproximodiferencial()) + " ";
            }
            imp = imp.concat("" + darEspacio());
             imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            //recorremos los detalles de la venta
            for (int i = 0; i < listado.size(); i++) {

                Ventaaceite_detVO getPro = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24. For example, a
                // 30-character text loses its last 6.
                if (getPro.getVed_detallepro().length() > 24) {
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro().substring(0, 24) + darEspacio());
                } else {
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro() + darEspacio());
                }
                
                // Each item takes a second line: quantity x unit price, then the row amount.
                imp = imp.concat(ut.cambDecimal(getPro.getVed_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVed_precio()) + "       " + ut.cambDecimal(getPro.getVed_monto()) + darEspacio());
            }
            
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL: " + ut.cambDecimal(ventaaceite_cab.getVea_total()) + " " + ventaaceite_cab.getVea_monedadetalle() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            // Eight blank lines leave room above the signature line.
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat("" + darEspacio());
            imp = imp.concat(" " + darEspacio());
            //<editor-fold defaultstate="collapsed" desc="esto imprime"> 
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            // getBytes uses the platform default charset, so accented letters reach the printer in
            // that encoding.
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    // If several services match, the last one checked receives the job.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }
            // With no matching printer, the operator is told and nothing is printed.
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
     * Line terminator used for every line of the ticket text.
     */
    private String darEspacio() {
        return "\n";
    }
    
    /**
     * Prints the legal invoice for the whole sale as a single item line. The triplicate layout
     * fills a 20-slot array, in which slot 0 stays unused, while the two-copy layout passes five
     * plain values.
     */
    private void imprimirLegal(){
        if(radioTriplicado.isSelected()){
           String fecha = txtFecha.getText();
        String cliente = txtCedula.getText();
        String detalle = "SERVICIO DE MANTENIMIENTO A " + txtChasisdetalle.getText().trim();
        // The invoice price is the total label parsed and reformatted with ut.cambDecimal2.
        String precio = ut.cambDecimal2(ut.cambNumero(lbTotalguarani.getText()));
        String[] mone = cmbMoneda.getSelectedItem().toString().split(" - ");
        int moneda = Integer.parseInt(mone[0]);
        String[] dat = new String[20];
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre",
            "Octubre", "Noviembre", "Diciembre"};
        // Builds the date in words from the fixed mask offsets. A month part of "03" selects index
        // 2, which gives "05 de Marzo del" followed by the four-digit year when the day is 05.
        dat[1] = fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10);
        dat[2] = "CONTADO";
        // Reads the invoice customer again by trimmed cedula, with the quotes doubled, and returns
        // the trimmed name, RUC and address columns.
        ClienteVO cli = DAOCliente.buscarClienteSQL("select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel, cli_contribuyente "
                + " from clientes where trim(cli_cedula)='" + ut.trim(cliente).replace("'", "''") + "'");

        dat[3] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
        // Contributors get "RUC - DV", while others get only the RUC value.
        if (cli.getCli_contribuyente() == 1) {
            dat[4] = ut.trim(cli.getCedula()) + " - " + ut.trim(cli.getDiv());
        } else {
            dat[4] = ut.trim(cli.getCedula());
        }
        dat[5] = ut.trim(cli.getDireccion());
        dat[6] = "1";
        dat[7] = detalle;
        // Slots 8 and 11 to 13 all carry the same price, because the invoice has one line whose
        // amount equals the total.
        dat[8] = precio;
        dat[9] = "0";
        dat[10] = "0";        
        dat[11] = precio;
        
        dat[12] = precio;
        dat[13] = precio;
        
        // Currency code 1 marks the first box with "X" and any other code marks the second.
        if(moneda == 1){
            dat[14] = "X";
            dat[15] = "";
        }else{
            dat[14] = "";
            dat[15] = "X";
        }
        dat[17] = "0";
        // Slots 18 and 19 both get one eleventh of the total. For example, 110000 gives 10000.
        dat[18] = ut.cambDecimal(ut.cambNumero(lbTotalguarani.getText()) / 11);
        dat[19] = ut.cambDecimal(ut.cambNumero(lbTotalguarani.getText()) / 11);

        nroLetra numero = new nroLetra(0);
        // Any fractional part becomes cents, e.g. 12.34 gives centavos = 34. The cents are spelled out
        // only for dollars.
        if (ut.cambNumero(lbTotalguarani.getText()) - Math.floor(ut.cambNumero(lbTotalguarani.getText())) > 0) {
            double centavos = Math.round((ut.cambNumero(lbTotalguarani.getText()) - Math.floor(ut.cambNumero(lbTotalguarani.getText()))) * 100);
            if(moneda == 1){
                dat[16] = "GURANIES " + numero.convertirLetras(ut.cambNumero(lbTotalguarani.getText()));
            }else{
                dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(ut.cambNumero(lbTotalguarani.getText())) + " con " + numero.convertirLetras(centavos) + " centavos";
            }

        } else {
            // With no fractional part, the dollar wording ends in "con cero centavos". Guaranies
            // get only the spelled-out amount.
            if(moneda == 1){
                dat[16] = "GURANIES " + numero.convertirLetras(ut.cambNumero(lbTotalguarani.getText()));
            }else{
                dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(ut.cambNumero(lbTotalguarani.getText())) + " con cero centavos";
            }
        }
        ImprimirLegal imp = new ImprimirLegal();
    imp.ImprimirLegalTriplicado(dat);
        }else{
            // The two-copy layout takes the raw date and cedula plus the detail, the price and the
            // numeric currency code, and builds its own layout from them.
            String fecha = txtFecha.getText();
        String cliente = txtCedula.getText();
        String detalle = "SERVICIO DE MANTENIMIENTO A " + txtChasisdetalle.getText().trim();
        String precio = ut.cambDecimal2(ut.cambNumero(lbTotalguarani.getText()));
        String[] mone = cmbMoneda.getSelectedItem().toString().split(" - ");
        int moneda = Integer.parseInt(mone[0]);
        ImprimirLegal imp = new ImprimirLegal();
        imp.ImprimirLegalMantenimiento(fecha, cliente, detalle, precio,moneda);
        }
        
    }
}
